package com.zalleren.android.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnedor.litbcore.utils.actionBarHeight
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.entity.product.ProductAddCartEntity

object AddCartUtil {

    /**
     * The cart count refresh runs only when the animation completes, so the badge changes after
     * the image lands.
     */
    private fun showAddCartAnimation(
        imageView: ImageView,
        cartCountTextView: TextView,
        cartNum: Int,
        delay: Int
    ) {
        imageView.visibility = View.VISIBLE
        //加购动画
        AnimationUtil.addCartSuccessAnimation(
            AnimationUtil.AddCartAnimationParams(
                mainImageView = imageView,
                mainImageCartView = cartCountTextView,
                completeListener = { refreshCartNum(cartCountTextView, cartNum, true) },
                delay = delay / 2
            )
        )
    }

    fun onAddCartSuccess(
        entity: ProductAddCartEntity?,
        imageView: ImageView,
        cartCountTextView: TextView
    ) {
        // The animation starts only inside the toast callback; a null entity shows a count of
        // zero.
        ProductAddCartEntity.toastMessage(entity) {
            val cartNum = entity?.totalResults ?: 0
            showAddCartAnimation(
                imageView,
                cartCountTextView,
                cartNum,
                imageView.context.actionBarHeight()
            )
        }
    }
}

/**
 * Keeps the cart count as Constants.CART_COUNT and shows it on the badge (99+ above 99); a count of
 * zero keeps the stored count, as the screens' own refreshCartNum do. With isAnimation the badge
 * fades in.
 */
fun refreshCartNum(view: TextView?, num: Int, isAnimation: Boolean = false) {
    if (num != 0) {
        Constants.CART_COUNT = num.toString()
    }
    view.refreshCartIcon(Constants.CART_COUNT)
    if (isAnimation && view != null) {
        AnimationUtil.opaqueAnimation(view).start()
    }
}
