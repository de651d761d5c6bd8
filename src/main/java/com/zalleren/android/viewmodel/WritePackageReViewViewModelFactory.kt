package com.zalleren.android.viewmodel

import com.zalleren.android.business.review.v2.PackageReviewRepository

/**
 * Makes the view models that take a PackageReviewRepository.
 */
class WritePackageReViewViewModelFactory(repository: PackageReviewRepository) : RepositoryViewModelFactory(repository)
