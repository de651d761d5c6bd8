package com.zalleren.android.viewmodel

import com.zalleren.android.business.pay.repository.PaymentRepository

/**
 * Makes the view models that take a PaymentRepository.
 */
class PaymentViewModelFactory(repository: PaymentRepository) : RepositoryViewModelFactory(repository)
