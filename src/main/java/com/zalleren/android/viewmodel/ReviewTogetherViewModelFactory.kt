package com.zalleren.android.viewmodel

import com.zalleren.android.business.review.ReviewTogetherRepository

/**
 * Makes the view models that take a ReviewTogetherRepository.
 */
class ReviewTogetherViewModelFactory(repository: ReviewTogetherRepository) : RepositoryViewModelFactory(repository)
