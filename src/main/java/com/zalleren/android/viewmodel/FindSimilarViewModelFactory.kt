package com.zalleren.android.viewmodel

import com.zalleren.android.business.similar.FindSimilarRepository

/**
 * Makes the view models that take a FindSimilarRepository.
 */
class FindSimilarViewModelFactory(repository: FindSimilarRepository) : RepositoryViewModelFactory(repository)
