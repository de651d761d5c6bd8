/*
 * Parses the quick-cart router parameters from a Uri into LiveData that the screen can observe. It
 * also answers whether the favorite button should show. restoreRouterParams must run first, or
 * checkShowFavoriteBtn falls back to its default.
 */
package com.zalleren.android.business.product.quick

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.business.product.quick.beans.QuickCartRouterBean

class QuickAddCartViewModel : ViewModel() {

    //懒加载，只init一次
    val routerParamsResource by lazy {
        MutableLiveData<QuickCartRouterBean>()
    }

    //未解析到参数时默认返回true
    fun checkShowFavoriteBtn(): Boolean {
        // For example, favoriteHidden=true gives false, while no parsed value yet gives true.
        return routerParamsResource.value?.favoriteHidden?.not() ?: true
    }
    /**
     * 获取传过来的参数
     * > pid 请求接口详情参数
     * > page 页面来源
     * > buttonTitle 按钮文本
     * > favoriteHidden 收藏按钮是否隐藏
     * > callback 回调url
     */
    fun restoreRouterParams(uri: Uri) {
        uri.apply {
            // Query lookups are unsupported on opaque URIs, so these leave any earlier value
            // untouched.
            if (!isHierarchical) return
            // Absent keys become null, and absent favoriteHidden becomes false.
            routerParamsResource.value = QuickCartRouterBean(
                getQueryParameter("pid"),
                getQueryParameter("page"),
                getQueryParameter("buttonTitle"),
                getBooleanQueryParameter("favoriteHidden", false),
                getQueryParameter("callback")
            )
        }
    }
}
