package com.zalleren.android.common.router.config

/**
 * Query keys a web page can set to ask for native behaviour.
 */
object LitbUrlQueryConst {

    /**
     *  内嵌的 WEB 页面要求显示样式
     */
    const val HEADER_STYLE = "hs"

    /**
     *  Web 请求原生隐藏背后的导航栏
     */
    const val HIDE_NAVI = "hideNavi"

    /**
     * Web 请求原生隐藏背后的状态栏
     */
    const val HIDE_STATUS_BAR = "hideStatusBar"

    /**
     * Key asking the page behind to reload on return.
     */
    const val BACK_REFRESH = "backRefresh"

}
