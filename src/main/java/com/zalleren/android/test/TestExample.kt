/*
 * Fires one GET through the LitbService builder to the kingkong homepage path with no parameters,
 * typed as HomeKingKongEntity, and logs only whether it succeeded or failed under the TestService
 * tag.
 */
package com.zalleren.android.test

import android.util.Log
import com.zalleren.android.api.LitbService
import com.zalleren.android.model.HomeKingKongEntity

/**
 * 测试用例
 */
object TestExample {

    /**
     *  测试wrapper
     */
    fun testHttpWrapper() {
        // GET 请求：第一个回调处理成功结果，第二个处理失败
        LitbService
            .with()
            .path("/homepages/kingkong")
            .parameters(params = null)
            .get<HomeKingKongEntity>({
                // The parsed entity is not read here; success is only logged.
                Log.d("TestService", "请求成功")
            }) {
                // The error value can be null, and then the log line ends in the text "null".
                Log.d("TestService", "请求失败-->${it?.toString()}")
            }
    }


    fun testHttpWrapper2() {
    }
}
