package com.zalleren.android.viewmodel

import com.zalleren.android.business.account.vm.MineRepository

/**
 * Makes the view models that take a MineRepository.
 */
class MineViewModelFactory(repository: MineRepository) : RepositoryViewModelFactory(repository)
