/*
 * Opens a quick add-to-cart flow by attaching a headless InvisibleAddCartFragment to the activity.
 * Two guards stop double opening: a 1500 ms throttle and a check for a quick add dialog that is
 * already showing.
 */
package com.zalleren.android.business.listing

import androidx.fragment.app.FragmentActivity
import com.zalleren.android.business.cart.InvisibleAddCartFragment
import com.zalleren.android.business.product.quick.AbsQuickAddCartDialogFragment
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.entity.product.ProductAddCartEntity

class QuickAddCartWrapper(private val context: FragmentActivity){
    private var lastOpenTime: Long = 0;
    companion object{
        private const val DEFAULT_TIME_OFFSET = 1500L
    }

    fun openQuickAddCartFragment(params: ProductDetailGetParams,
                                 block: (InvisibleAddCartFragment) -> Unit,
                                 addCartCallback: ((ProductAddCartEntity) -> Unit)? = null) {
        val currentTime = System.currentTimeMillis()
        // A call within 1500 ms of the last open is dropped. For example, with the last open at
        // 10000 and a call at 11200, the gap is 1200, which is below 1500, so the call returns.
        if (currentTime - lastOpenTime < DEFAULT_TIME_OFFSET) {
            return
        }
        // Skips opening while any existing InvisibleAddCartFragment still hosts an
        // AbsQuickAddCartDialogFragment child.
        context.supportFragmentManager.fragments.forEach {
            if (it is InvisibleAddCartFragment) {
                if (it.childFragmentManager.fragments.any { it is AbsQuickAddCartDialogFragment } ) {
                    return
                }
            }
        }

        val invisibleAddCartFragment = InvisibleAddCartFragment.newInstance(params)
        block(invisibleAddCartFragment)
        invisibleAddCartFragment.setOnAddCartSuccessCallBack(addCartCallback)
        context.supportFragmentManager.beginTransaction().apply {
            add(invisibleAddCartFragment, InvisibleAddCartFragment::class.java.name)
        }.commitAllowingStateLoss()
        // Set only after a commit, so blocked calls don't extend the throttle window.
        lastOpenTime = currentTime;
    }
}
