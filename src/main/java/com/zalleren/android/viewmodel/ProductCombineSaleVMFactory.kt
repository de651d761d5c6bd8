package com.zalleren.android.viewmodel

import com.zalleren.android.business.product.services.ProductCombineSaleRepo

/**
 * Makes the view models that take a ProductCombineSaleRepo.
 */
class ProductCombineSaleVMFactory(repository: ProductCombineSaleRepo) : RepositoryViewModelFactory(repository)
