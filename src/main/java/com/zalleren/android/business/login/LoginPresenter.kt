/*
 * Wraps request objects for phone registration, login and profile loading, and turns their
 * RequestResultListener callbacks into Kotlin success and error lambdas. Each working method
 * builds a request around an anonymous listener and starts it at once. The presenter holds no
 * state, so its methods need no call order. A success lambda gets the result only when it is
 * non-null and of the expected type. Other outcomes go to the error lambda; in login that lambda
 * gets a message that falls back to an empty string.
 */
package com.zalleren.android.business.login

import com.zalleren.android.api.LitbError
import com.zalleren.android.business.login.reuqest.LoginRequest
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.entity.login.RegisterResp
import com.zalleren.android.model.User
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.user.GetUserProfileImage
import com.zalleren.android.request.user.RegisterRequest
import com.zalleren.android.request.user.UserProfileGetRequest
import com.zalleren.android.util.FileUtil

class LoginPresenter {

    fun sendOTP() {}

    fun verifyOTP() {}

    fun checkRegister() {}

    fun register(req: RegisterReq?, success: (RegisterResp)->Unit, error:()->Unit){

    }

    //手机注册
    fun phoneRegister(req: RegisterReq, success: (RegisterResp)->Unit, error:()->Unit) {
        RegisterRequest(object :RequestResultListener{
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A null result counts as an error. A non-null result is cast straight to
                // RegisterResp.
                if (result != null){
                    success(result as RegisterResp)
                }else{
                    error()
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                error()
            }

            // Only the super implementation runs here, so neither success nor error is called on
            // this failure path.
            override fun onFailure(e: LitbError?) {
                super.onFailure(e)
            }
        }).phoneRegister(req.firebaseID, req.mobilephone, req.password, req.registerToken, req.countryId)
    }

    fun login(req: LoginReq?, success: (String)->Unit, error:(String) -> Unit){
        // A null request reports error("") at once, and no LoginRequest is built.
        if (req != null){
            LoginRequest(object :RequestResultListener{
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    if (result != null){
                        // A non-null result that is not a String, for example a data object, is
                        // reported as error("").
                        if (result is String) {
                            success(result)
                        }else{
                            error("")
                        }

                    }else{
                        error("")
                    }

                }

                override fun onFailure(requestType: RequestType?, result: Any?) {
                    super.onFailure(requestType, result)
                    // The safe cast gives "" for a null or non-String failure result, so the error
                    // lambda never receives null.
                    val error_msg = result as? String ?: ""
                    error(error_msg)
                }

                override fun onFailure(litbError: LitbError?) {
                    super.onFailure(litbError)
                    val error_msg = litbError?.message ?: ""
                    error(error_msg)
                }
            }).get(req)
        }else{
            error("")
        }
    }

    private fun getUserProfileHeaderImg(provider: String) {
        // No listener is passed, so nothing here receives this request's result. The user id is
        // read through FileUtil.loadInt with the key pref_user_id.
        GetUserProfileImage(null).get(provider, FileUtil.loadInt("pref_user_id"))
    }

    //获取用户profile
    fun loadUserProfileData(sessionkey: String, success: (User?)->Unit, error:()->Unit){
        val userGetReq = UserProfileGetRequest(object:RequestResultListener{
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A null result calls neither success nor error, so the caller gets no callback in
                // that case.
                if(result != null){
                    if (result is User)
                        success(result)
                    else{
                        error()
                    }
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
                error()
            }

            override fun onFailure(litbError: LitbError?) {
                super.onFailure(litbError)
                error()
            }
        })
        userGetReq.get(sessionkey)
    }

    fun loginByGoogle() {
    }


    fun loginByFacebook() {
    }

}
