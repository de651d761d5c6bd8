package com.zalleren.android.viewmodel

import com.zalleren.android.api.BaseRepository

/**
 * The factory shared by the screens whose repository is a BaseRepository.
 */
class CommonViewModelFactory(repository: BaseRepository) : RepositoryViewModelFactory(repository)
