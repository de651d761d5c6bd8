/*
 * Passes the repository's user refresh through to the UI layer unchanged, so failures arrive as
 * null.
 */
package com.zalleren.android.business.account.vm

import androidx.lifecycle.ViewModel
import com.zalleren.android.model.User

class MineViewModel(private val repository: MineRepository) : ViewModel() {

    suspend fun updateUserInfo(): User? {
        return repository.updateUserInfo()
    }
}
