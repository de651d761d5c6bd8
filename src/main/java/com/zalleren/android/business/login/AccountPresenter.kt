/*
 * Wraps the account gRPC service for the sign-in and profile screens. Each public method builds a
 * protobuf request, sends it through one async stub and reports the outcome through lambdas the
 * caller passes in. Email and phone registration, password login and third-party login share one
 * success path. When the response holds a non-empty session key, onSessionKeySuccess hands that
 * key to AppUtil and runs the follow-up device, login and favorites calls before the caller's
 * success lambda. Registration, PayPal and third-party requests attach the stored invite code and
 * device uid only when both are present in FileUtil. Most profile edits go through modifyUserInfo,
 * cache the new value in FileUtil on success, and show a network-error toast on failure.
 */
package com.zalleren.android.business.login

import android.text.TextUtils
import com.telnedor.litbcore.utils.format2DateString
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.login.reuqest.InviteTipRequest
import com.zalleren.android.business.login.reuqest.Tips
import com.zalleren.android.api.LitbError
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.entity.login.RegisterResp
import com.zalleren.android.model.ThirdPartSignInModel
import com.zalleren.android.model.User
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LocalFavorites
import com.zalleren.android.util.ToastUtil
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.GetUserInfoFakeResp
import com.velsatia.protoapi.account.GetUserInfoReq
import com.velsatia.protoapi.account.LoginFakeResp
import com.velsatia.protoapi.account.LogoutFakeResp
import com.velsatia.protoapi.account.LogoutReq
import com.velsatia.protoapi.account.ModifyUserInfoFakeResp
import com.velsatia.protoapi.account.ModifyUserInfoReq
import com.velsatia.protoapi.account.RegisterFakeResp
import com.velsatia.protoapi.account.UserExistReq
import com.velsatia.protoapi.account.UserExistReqFakeResp
import com.velsatia.protoapi.common.ChangeTypeEnum
import com.velsatia.protoapi.common.GenderEnum
import com.velsatia.protoapi.common.Source
import com.velsatia.protoapi.account.LoginReq as LoginReq2
import com.velsatia.protoapi.account.RegisterReq as RegisterReq2

class AccountPresenter {

    /**
     * Built on first use from the shared grpcClient and reused by every call below. Results arrive
     * through RpcStreamObserver callbacks, so no method here returns a value.
     */
    private val accountService: AccountGrpc.AccountStub by lazy { AccountGrpc.newStub(grpcClient) }

    /**
     * Called only after a response has yielded a non-empty session key. The key is handed to
     * AppUtil first, and the device, continuous-login and favorites calls follow it. encryptPwd
     * matters only for emptiness: third-party login passes "", so the "pref_passwd" marker is
     * written only for password-based sign-ins.
     */
    private fun onSessionKeySuccess(sessionKey: String, encryptPwd: String) {
        AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey)
        AppUtil.registerDevice(AppUtil.getAppContext())
        AppUtil.continuousLogin(AppUtil.getAppContext())
        LocalFavorites.getInstance().upload()
        if (encryptPwd.isNotEmpty()) {
            FileUtil.saveString("pref_passwd", "LOCAL")
        }
    }

    //邮箱注册
    fun emailRegister(
        req: RegisterReq,
        success: ((RegisterResp) -> Unit),
        error: ((String) -> Unit)
    ) {
        // Both values must be non-empty for either to be sent. If only one is stored, the request
        // goes out without invite code and device uid, as in the else branch.
        val inviteCode = FileUtil.loadString("INVITE_CODE")
        val appsflyerUid = FileUtil.loadString("appsflyer_uid")

        // The encrypted form is what the server receives. The same value is passed to
        // onSessionKeySuccess, which only checks whether it is empty.
        val encryptPwd = AppUtil.encryptDES(req.password)
        // The two branches differ only in the device uid and invite code fields. Any field added
        // to one branch must be added to the other as well.
        var registerReq: RegisterReq2
        if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(appsflyerUid)) {
            registerReq = RegisterReq2.newBuilder()
                .setPassword(encryptPwd)
                .setAgreePrivacy(true)
                .setSource(Source.SOURCE_EMAIL)
                .setEmail(req.email)
                .setEnterpriseCaptcha(req.enterpriseCaptcha)
                .setDeviceUid(appsflyerUid)
                .setInviteCode(inviteCode).build()
        } else {
            registerReq = RegisterReq2.newBuilder()
                .setPassword(encryptPwd)
                .setAgreePrivacy(true)
                .setSource(Source.SOURCE_EMAIL)
                .setEmail(req.email)
                .setEnterpriseCaptcha(req.enterpriseCaptcha)
                .build()
        }
        accountService.register(registerReq, object : RpcStreamObserver<RegisterFakeResp>() {
            override fun onResponse(response: RegisterFakeResp?) {
                // A null response or null data collapses to "", which takes the error branch. A
                // missing coupon status becomes -1 rather than failing.
                val sessionKey = response?.data?.sessionKey ?: ""
                val couponStatus = response?.data?.couponStatus ?: -1
                if (sessionKey.isNotEmpty()) {
                    onSessionKeySuccess(
                        sessionKey, encryptPwd
                    )
                    val registerResp = RegisterResp()
                    registerResp.sessionkey = sessionKey
                    registerResp.coupon_status = couponStatus
                    success.invoke(registerResp)
                } else {
                    // With no session key the caller gets an empty message, while a transport
                    // error below passes the server message or "".
                    error.invoke("")
                }
            }

            override fun onError(message: String?) {
                error.invoke(message ?: "")
            }
        })
    }

    /**
     * Sends an empty request. A response without data is reported through the same no-argument
     * error lambda as a transport failure.
     */
    fun loadUserProfileData(success: ((User) -> Unit), error: (() -> Unit)) {
        accountService.getUserInfo(GetUserInfoReq.newBuilder().build(),
            object : RpcStreamObserver<GetUserInfoFakeResp>() {
                override fun onError(message: String?) {
                    error.invoke()
                }

                override fun onResponse(response: GetUserInfoFakeResp?) {
                    response?.data?.let {
                        val user = User.mapper(it)
                        success.invoke(user)
                    } ?: error.invoke()

                }

            })

    }

    fun logOut(success: () -> Unit, fail: (String?) -> Unit) {
        accountService.logout(
            LogoutReq.newBuilder().build(),
            object : RpcStreamObserver<LogoutFakeResp>() {
                override fun onError(message: String?) {
                    fail.invoke(message)
                }

                override fun onResponse(response: LogoutFakeResp?) {
                    // Success needs both a non-null data payload and an explicit true result.
                    // Anything else passes the server's message, which may be null, to fail.
                    if (response?.data != null && response.result?.result == true) {
                        success.invoke()
                    } else {
                        fail.invoke(response?.result?.msg)
                    }
                }
            })
    }

    /**
     * A null req never reaches the network: the trailing elvis calls error("") at once.
     */
    fun login(req: LoginReq?, success: ((String) -> Unit), error: ((String) -> Unit)) {
        req?.let {
            val encryptPwd = AppUtil.encryptDES(it.password)
            // Phone wins whenever mobilephone is non-empty. For example, mobilephone "" with email
            // set gives SOURCE_EMAIL. Email and phone number are both copied into the request
            // either way, and the source tells them apart.
            val source = if (it.mobilephone.isNotEmpty()) Source.SOURCE_PHONE
            else Source.SOURCE_EMAIL

            // The plain captcha is always sent as "", and only the enterprise captcha from the
            // caller is forwarded.
            val loadReq = LoginReq2.newBuilder()
                .setEmail(it.email)
                .setPhoneNumber(req.mobilephone)
                .setSource(source)
                .setPassword(encryptPwd)
                .setCaptcha("")
                .setEnterpriseCaptcha(it.enterpriseCaptcha)
                .build()


            accountService.login(loadReq, object : RpcStreamObserver<LoginFakeResp>() {
                override fun onResponse(response: LoginFakeResp?) {
                    val sessionKey = response?.data?.sessionKey ?: ""
                    if (sessionKey.isNotEmpty()) {
                        onSessionKeySuccess(
                            sessionKey, encryptPwd
                        )
                        // The caller receives only the raw session key, and onSessionKeySuccess
                        // has already run by then.
                        success.invoke(sessionKey)
                    } else {
                        error.invoke("")
                    }
                }

                override fun onError(message: String?) {
                    error.invoke(message ?: "")
                }
            })
        } ?: error.invoke("")
    }

    /**
     * Only success is reported back to the caller. A transport error or a response without data or
     * without a true result just shows the network-error toast.
     */
    fun modifyAvatar(url: String, onSuccess: () -> Unit) {
        val req = ModifyUserInfoReq.newBuilder()
            .setChangeType(ChangeTypeEnum.CHANGE_TYPE_PROFILE)
            .setProfileImageUrl(url)
            .build()

        accountService.modifyUserInfo(req, object : RpcStreamObserver<ModifyUserInfoFakeResp>() {
            override fun onError(message: String?) {
                ToastUtil.showToast(R.string.common_network_error)
            }

            override fun onResponse(response: ModifyUserInfoFakeResp?) {
                if (response?.data != null && response.result?.result == true) {
                    onSuccess.invoke()
                } else {
                    ToastUtil.showToast(R.string.common_network_error)
                }
            }

        })
    }

    /**
     * birthday is sent unchanged as a Long. Only after the server confirms is it formatted with
     * the "yyyy-MM-dd" pattern and cached under "pref_birthday", so the cache never holds an
     * unconfirmed date.
     */
    fun modifyBirth(birthday: Long, onSuccess: () -> Unit) {

        val req = ModifyUserInfoReq.newBuilder()
            .setChangeType(ChangeTypeEnum.CHANGE_TYPE_PROFILE)
            .setBirth(birthday)
            .build()

        accountService.modifyUserInfo(req, object : RpcStreamObserver<ModifyUserInfoFakeResp>() {
            override fun onError(message: String?) {
                ToastUtil.showToast(R.string.common_network_error)
            }

            override fun onResponse(response: ModifyUserInfoFakeResp?) {
                if (response?.data != null && response.result?.result == true) {
                    FileUtil.saveString(
                        "pref_birthday",
                        birthday.format2DateString("yyyy-MM-dd")
                    )
                    onSuccess.invoke()
                } else {
                    ToastUtil.showToast(R.string.common_network_error)
                }
            }
        })
    }

    fun modifyCountry() {
        val req = ModifyUserInfoReq.newBuilder()
            .setChangeType(ChangeTypeEnum.CHANGE_TYPE_PROFILE)
            .build()

        accountService.modifyUserInfo(req, object : RpcStreamObserver<ModifyUserInfoFakeResp>() {
            override fun onError(message: String?) {
            }

            override fun onResponse(response: ModifyUserInfoFakeResp?) {
            }

        })
    }

    /**
     * There is no callback to the caller, so the outcome is visible only through the toast in the
     * failure cases below.
     */
    fun modifyCountryCode(countryCode3: String?) {
        val req = ModifyUserInfoReq.newBuilder()
            .setChangeType(ChangeTypeEnum.CHANGE_TYPE_PROFILE)
            .setCountryCode3(countryCode3)
            .build()

        accountService.modifyUserInfo(req, object : RpcStreamObserver<ModifyUserInfoFakeResp>() {
            override fun onError(message: String?) {
                ToastUtil.showToast(R.string.common_network_error)
            }

            override fun onResponse(response: ModifyUserInfoFakeResp?) {
                // A missing result counts as success; only an explicit failure is reported
                if (response?.data == null || response.result?.result == false) {
                    ToastUtil.showToast(R.string.common_network_error)
                }
            }

        })
    }

    fun modifyGender(gender: String, onSuccess: () -> Unit) {
        // The mapping goes as follows: a non-empty value starting with "m" gives m, and any other
        // non-empty value gives f (for example "x" gives f). An empty string gives GENDER_UNKNOWN.
        val genderEnum = if (gender.isNotEmpty()) {
            if (gender.startsWith("m")) GenderEnum.m else GenderEnum.f
        } else {
            GenderEnum.GENDER_UNKNOWN
        }

        val builder = ModifyUserInfoReq.newBuilder()
            .setChangeType(ChangeTypeEnum.CHANGE_TYPE_PROFILE)
        // For GENDER_UNKNOWN the gender field is left unset, so the request carries only the
        // change type.
        if (genderEnum != GenderEnum.GENDER_UNKNOWN) {
            builder.setGender(genderEnum)
        }
        accountService.modifyUserInfo(
            builder.build(),
            object : RpcStreamObserver<ModifyUserInfoFakeResp>() {
                override fun onError(message: String?) {
                    ToastUtil.showToast(R.string.common_network_error)
                }

                override fun onResponse(response: ModifyUserInfoFakeResp?) {

                    if (response?.data != null && response.result?.result == true) {
                        // The cache checks the raw string again rather than genderEnum. "male"
                        // stores Male and "female" stores Female, but a value like "x" that was
                        // sent as f caches nothing. onSuccess still runs in every case.
                        if (gender.startsWith("m")) {
                            FileUtil.saveString("pref_gender", "Male")
                        } else if (gender.startsWith("f")) {
                            FileUtil.saveString("pref_gender", "Female")
                        }

                        onSuccess.invoke()
                    } else {
                        ToastUtil.showToast(R.string.common_network_error)
                    }
                }
            })
    }

    /**
     * Unlike the other profile edits, failures here both toast and call error, so the caller can
     * restore its UI. On success the nickname is cached and passed back unchanged.
     */
    fun modifyNickName(nickName: String, onSuccess: ((String) -> Unit), error: (() -> Unit)) {
        val req = ModifyUserInfoReq.newBuilder()
            .setChangeType(ChangeTypeEnum.CHANGE_TYPE_PROFILE)
            .setNickname(nickName)
            .build()

        accountService.modifyUserInfo(req, object : RpcStreamObserver<ModifyUserInfoFakeResp>() {
            override fun onError(message: String?) {
                ToastUtil.showToast(R.string.common_network_error)
                error.invoke()
            }

            override fun onResponse(response: ModifyUserInfoFakeResp?) {
                if (response?.data != null && response.result?.result == true) {
                    FileUtil.saveString("pref_nickname_or_defaultname", nickName)
                    onSuccess.invoke(nickName)
                } else {
                    ToastUtil.showToast(R.string.common_network_error)
                    error.invoke()
                }
            }

        })
    }

    /**
     * Unlike login, this path does no session-key check and skips onSessionKeySuccess. The raw
     * response, possibly null, goes straight to success, and the caller must handle the session
     * key.
     */
    fun paypalLogin(
        token: String,
        amount: String,
        success: ((LoginFakeResp?) -> Unit),
        error: ((Throwable) -> Unit)
    ) {
        var req: LoginReq2
        val inviteCode = FileUtil.loadString("INVITE_CODE")
        val appsflyerUid = FileUtil.loadString("appsflyer_uid")
        if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(appsflyerUid)) {
            req = LoginReq2.newBuilder()
                .setSource(Source.SOURCE_PAYPAL)
                .setAccessToken(token)
                .setCurrency(AppInfoManager.getInstance().currency)
                .setAmount(amount)
                .setDeviceUid(appsflyerUid)
                .setInviteCode(inviteCode)
                .build()
        } else {
            req = LoginReq2.newBuilder()
                .setSource(Source.SOURCE_PAYPAL)
                .setAccessToken(token)
                .setCurrency(AppInfoManager.getInstance().currency)
                .setAmount(amount)
                .build()
        }
        accountService.login(req, object : RpcStreamObserver<LoginFakeResp>() {
            // Overrides the Throwable form of onError and calls super first. A null throwable
            // invokes neither lambda, so the caller hears nothing in that case.
            override fun onError(t: Throwable?) {
                super.onError(t)
                t?.let {
                    error.invoke(t)
                }
            }

            override fun onResponse(response: LoginFakeResp?) {
                success.invoke(response)
            }
        })
    }


    /**
     * Phone registration carries no phone number or email. The account is identified through
     * req.firebaseID, sent as the Firebase ID token. The error lambda takes no message, so a
     * transport failure and a missing session key look the same to the caller.
     */
    fun phoneRegister(req: RegisterReq, success: ((RegisterResp) -> Unit), error: (() -> Unit)) {
        val inviteCode = FileUtil.loadString("INVITE_CODE")
        val appsflyerUid = FileUtil.loadString("appsflyer_uid")
        var registerReq: RegisterReq2

        val encryptPwd = AppUtil.encryptDES(req.password)
        if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(appsflyerUid)) {
            registerReq = RegisterReq2.newBuilder()
                .setPassword(encryptPwd)
                .setFirebaseIdToken(req.firebaseID)
                .setAgreePrivacy(true)
                .setSource(Source.SOURCE_PHONE)
                .setDeviceUid(appsflyerUid)
                .setInviteCode(inviteCode)
                .build()
        } else {
            registerReq = RegisterReq2.newBuilder()
                .setPassword(encryptPwd)
                .setFirebaseIdToken(req.firebaseID)
                .setAgreePrivacy(true)
                .setSource(Source.SOURCE_PHONE)
                .build()
        }
        accountService.register(registerReq, object : RpcStreamObserver<RegisterFakeResp>() {
            override fun onResponse(response: RegisterFakeResp?) {
                val sessionKey = response?.data?.sessionKey ?: ""
                val couponStatus = response?.data?.couponStatus ?: -1
                if (sessionKey.isNotEmpty()) {
                    onSessionKeySuccess(
                        sessionKey, encryptPwd
                    )
                    val registerResp = RegisterResp()
                    registerResp.sessionkey = sessionKey
                    registerResp.coupon_status = couponStatus
                    success.invoke(registerResp)
                } else {
                    error.invoke()
                }
            }

            override fun onError(message: String?) {
                error.invoke()
            }
        })
    }

    /**
     * Every outcome maps to a Boolean: either failure overload, a result that is not Tips, or a
     * null displayTips gives false. Only a Tips result whose displayTips is true gives true. The
     * listener is attached before get() is called on the request.
     */
    fun showInviteCouponTips(onCallback: (Boolean) -> Unit) {
        InviteTipRequest(object : RequestResultListener {
            override fun onFailure(litbError: LitbError?) {
                super.onFailure(litbError)
                onCallback.invoke(false)
            }

            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result is Tips) {
                    onCallback.invoke(result.displayTips ?: false)
                } else {
                    onCallback.invoke(false)
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
                onCallback.invoke(false)
            }

        }).get()
    }

    /**
     * providerUid, accessToken and email are forwarded as given, and source is supplied by the
     * caller rather than derived here.
     */
    fun thirdPartBindingLogin(
        providerUid: String?,
        accessToken: String?,
        email: String?,
        source: Source,
        success: ((ThirdPartSignInModel) -> Unit),
        fail: ((String?) -> Unit)
    ) {

        val inviteCode = FileUtil.loadString("INVITE_CODE")
        val appsflyerUid = FileUtil.loadString("appsflyer_uid")
        var req: LoginReq2
        if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(appsflyerUid)) {
            req = LoginReq2.newBuilder()
                .setEmail(email)
                .setSource(source)
                .setProviderUid(providerUid)
                .setAccessToken(accessToken)
                .setInviteCode(inviteCode)
                .setDeviceUid(appsflyerUid)
                .build()
        } else {
            req = LoginReq2.newBuilder()
                .setEmail(email)
                .setSource(source)
                .setProviderUid(providerUid)
                .setAccessToken(accessToken)
                .build()
        }
        accountService.login(req, object : RpcStreamObserver<LoginFakeResp>() {
            override fun onResponse(response: LoginFakeResp?) {
                val sessionKey = response?.data?.sessionKey ?: ""
                if (sessionKey.isNotEmpty()) {
                    // "" is passed as the password, so onSessionKeySuccess writes no "pref_passwd"
                    // marker for third-party accounts.
                    onSessionKeySuccess(
                        sessionKey, ""
                    )
                    // couponStatus goes through Kotlin's nullable toString, so a missing value
                    // becomes the text "null", not null. email and newAppCustomer pass through as
                    // they are.
                    val model = ThirdPartSignInModel(
                        response?.data?.sessionKey,
                        response?.data?.couponStatus.toString(),
                        response?.data?.email,
                        response?.data?.newAppCustomer
                    )
                    success.invoke(model)
                } else {
                    fail.invoke("")
                }
            }

            override fun onError(message: String?) {
                fail.invoke(message)
            }
        })
    }


    /**
     * Both passwords are sent as given, without the encryptDES step that login and registration
     * apply. The change type marks this as a password change, not a profile edit.
     */
    fun updatePassword(
        oldPassWord: String,
        newPassWord: String,
        success: () -> Unit,
        fail: (String?) -> Unit
    ) {
        val modifyUserInfoReq = ModifyUserInfoReq.newBuilder().setExistingPassword(
            oldPassWord
        )
            .setPassword(newPassWord)
            .setChangeType(ChangeTypeEnum.CHANGE_TYPE_PASSWORD).build()

        accountService.modifyUserInfo(
            modifyUserInfoReq, object : RpcStreamObserver<ModifyUserInfoFakeResp>() {
                override fun onError(message: String?) {
                    fail.invoke(message)
                }

                override fun onResponse(response: ModifyUserInfoFakeResp?) {
                    // Success needs non-null data and an explicit true result. Otherwise fail gets
                    // the server message, which may be null, just as a transport error passes its
                    // own message.
                    if (response?.data != null && response.result?.result == true) {
                        success.invoke()
                    } else {
                        fail.invoke(response?.result?.msg)
                    }
                }

            })
    }

    /**
     * 用户是否存在
     */
    fun userExits(email: String = "", phoneNumber: String = "", onSuccess: ((Boolean) -> Unit)) {
        // Both fields are always set, and an omitted one goes out as the default "". The caller
        // supplies whichever identifier it is checking.
        val req = UserExistReq.newBuilder()
            .setEmail(email)
            .setPhoneNumber(phoneNumber)
            .build()
        accountService.userExist(req, object : RpcStreamObserver<UserExistReqFakeResp>() {
            override fun onError(message: String?) {
                // A transport failure reports that the user exists, so callers treat "unknown" the
                // same as "taken".
                onSuccess.invoke(true)
            }

            override fun onResponse(response: UserExistReqFakeResp?) {
                // A null response or null data also defaults to true. Only an explicit false from
                // the server reports that the user does not exist.
                val exits = response?.data?.exist ?: true
                onSuccess.invoke(exits)
            }

        })
    }
}
