package com.zalleren.android.common.thirdsdk

/**
 * Names the three third-party share targets that a ShareResultEvent reports on.
 */
enum class ThirdShareEnum {

    FACEBOOK,

    MESSAGE,

    TWITTER
}
