package com.zalleren.android.viewmodel

import com.zalleren.android.business.cart.vm.CartRepository

/**
 * Makes the view models that take a CartRepository.
 */
class CartViewModelFactory(repository: CartRepository) : RepositoryViewModelFactory(repository)
