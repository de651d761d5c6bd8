package com.zalleren.android.viewmodel

import com.zalleren.android.business.product.services.ProductDetailRepository

/**
 * Makes the view models that take a ProductDetailRepository.
 */
class ProductDetailViewModelFactory(repository: ProductDetailRepository) : RepositoryViewModelFactory(repository)
