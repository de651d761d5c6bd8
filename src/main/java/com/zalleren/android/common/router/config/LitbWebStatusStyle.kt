/*
 * Maps the numeric hs header-style codes 1 to 4 to the status-bar and navigation-bar layouts a web
 * page can ask for.
 */
package com.zalleren.android.common.router.config

enum class LitbWebStatusStyle(val hs: Int) {

    /**
     * 不要导航栏，有状态栏区域且显示
     */
    NO_NAVI_HAS_STATUS(1),

    /**
     * 不要导航栏，但需要无状态栏区域
     */
    NO_NAVI_NO_STATUS(2),

    /**
     * 浮在上面，可看到导航栏区域，有状态栏区域，状态栏透明
     */
    TRANSLUCENT_STATUS_BAR(3),

    /**
     * 浮在上面，可看到导航栏区域，无状态栏区域，即沉浸式
     */
    TRANSLUCENT_STATUS_BAR_IMMERSIVE(4);

    companion object {
        /**
         * Compares each code's decimal string with hs. For example, "3" gives
         * TRANSLUCENT_STATUS_BAR, while "03", " 3" or any unknown code gives null.
         */
        fun hsOf(hs: String): LitbWebStatusStyle? {
            for (value in LitbWebStatusStyle.values()) {
                if (value.hs.toString() == hs) return value
            }
            return null;
        }
    }


}
