/*
 * Wraps SmartRefreshLayout with shorter refresh and load-more calls that forward to the matching
 * superclass methods. initRefresh registers static default header and footer creators shared by
 * every SmartRefreshLayout rather than configuring one instance.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class EzRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {
    companion object {
        fun initRefresh(@ColorRes vararg colors: Int) {
            // Each creator call builds a new MaterialHeader and calls setColorSchemeResources once
            // per given color, each time with that single color.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                val header = MaterialHeader(context)
                for (color in colors) {
                    header.setColorSchemeResources(color)
                }
                header
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context)
            }
        }
    }

    /**
     * Returns this for chaining, and the listener receives this layout instead of the library
     * interface.
     */
    fun setEzRefreshCallBack(listener: (refreshLayout: EzRefreshLayout) -> Unit): EzRefreshLayout {
        super.setOnRefreshListener { listener(this) };
        return this
    }

    fun setEzRefreshEnable(enabled: Boolean) {
        super.setEnableRefresh(enabled)
    }

    /**
     * Shares its name with the superclass method but takes a Kotlin function, so the lambda passed
     * here is wrapped and forwarded.
     */
    fun setOnLoadMoreListener(listener: (refreshLayout: RefreshLayout) -> Unit) {
        super.setOnLoadMoreListener { listener(it) }
    }

    fun finishEzLoadMore() {
        super.finishLoadMore()
    }

    fun loadMoreEnabled(enabled: Boolean) {
        super.setEnableLoadMore(enabled)
    }

    /**
     * The default of true reports the refresh as successful.
     */
    fun completeEzRefresh(success: Boolean = true) {
        this.finishRefresh(success)
    }

    /**
     * Starts a refresh from code, as if the user had pulled.
     */
    fun callRefresh() {
        autoRefresh()
    }
}
