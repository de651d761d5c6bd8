package com.zalleren.android.business.account

import android.content.Intent
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.grpc.LitbGrpc
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account tab of the root screen shows the signed-in user: a stored user signs in and the
 * profile is loaded (as the sign-in page does), then the tab shows the user's nickname.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    @After
    fun tearDown() {
        RootActivity.mCurrentPage = 0 // the root screen's selected tab is static: the next test starts on home
        StartChain.stopBackend()
    }

    @Test
    fun accountTabShowsTheSignedInUser() {
        StartChain.startBackend()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        var profileLoaded = false
        val presenter = AccountPresenter()
        presenter.login(LoginReq().apply { email = "test@example.com"; password = "secret123" }, {
            presenter.loadUserProfileData({ profileLoaded = true }, {})
        }, {})
        assertTrue(StartChain.runUntil(10_000) { profileLoaded })

        val root = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
        StartChain.selectTab(root, 4)
        val shown = StartChain.runUntil(10_000) { StartChain.screen(root).texts.contains("tester") }
        assertTrue(StartChain.screen(root).toString(), shown)
    }
}
