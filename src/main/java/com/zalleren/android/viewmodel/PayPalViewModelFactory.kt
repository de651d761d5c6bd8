package com.zalleren.android.viewmodel

import com.zalleren.android.business.pay.repository.PayPalRepository

/**
 * Makes the view models that take a PayPalRepository.
 */
class PayPalViewModelFactory(repository: PayPalRepository) : RepositoryViewModelFactory(repository)
