package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login operation.
 *
 * @param accessToken the new access token
 * @param recentlyGrantedPermissions the permissions that were recently granted
 * @param recentlyDeniedPermissions the permissions that were recently denied
 * @param authenticationToken the authentication token
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
