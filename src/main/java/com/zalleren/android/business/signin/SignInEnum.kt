/*
 * Lists the sign-in methods; the fragment saves EMAIL or MOBILE after login.
 */
package com.zalleren.android.business.signin

enum class SignInEnum {
    EMAIL, MOBILE, FACEBOOK, GOOGLE
}
