package com.zalleren.android.viewmodel

import com.zalleren.android.business.communityv2.CommunityRepository

/**
 * Makes the view models that take a CommunityRepository.
 */
class CommunityViewModelFactory(repository: CommunityRepository) : RepositoryViewModelFactory(repository)
