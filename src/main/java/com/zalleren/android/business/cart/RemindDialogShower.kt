/*
 * Builds and shows a full-width dialog that rises from the bottom and previews the products in
 * filterList as a row of thumbnails, each with an "x" quantity label. Tapping checkout dismisses
 * the dialog first and then runs onCheckoutClick. The back-to-cart and close buttons only dismiss
 * it. The row's alignment and margins depend on the list size: four or fewer products are centred,
 * while more are left-aligned inside a horizontal scroll view.
 */
package com.zalleren.android.business.cart

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.checkout.OrderProductEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

// open remind dialog
internal class RemindDialogShower(
    private val filterList: ArrayList<OrderProductEntity>,
    private val onCheckoutClick: () -> Unit
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val remindDialog = CommonDialog.Builder(context, R.style.dialog)
            .setContentView(R.layout.dialog_check_remind)
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .create()
        remindDialog.setOnClickListener(
            R.id.btnCheckout,
            View.OnClickListener {
                remindDialog.dismiss()
                onCheckoutClick()
            }
        )
        remindDialog.setOnClickListener(
            R.id.btnBackCart,
            View.OnClickListener { remindDialog.dismiss() }
        )
        remindDialog.setOnClickListener(
            R.id.ivClose,
            View.OnClickListener { remindDialog.dismiss() }
        )

        val scrollView = remindDialog.getView<HorizontalScrollView>(R.id.scrollView)
        val scrollViewLayoutParams = scrollView.layoutParams as ConstraintLayout.LayoutParams

        val llProducts = remindDialog.getView<LinearLayout>(R.id.llProducts)
        // Clears any children left in the inflated layout, so the rows below come only from
        // filterList.
        llProducts.removeAllViews()
        val llProductsLayoutParams = llProducts.layoutParams as FrameLayout.LayoutParams
        // llProducts里只有4个商品的时候居中居中
        if (filterList.size <= 4) {
            llProductsLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
            scrollViewLayoutParams.setMargins(0, 16.dp, 0, 0)
        } else {
            // Five or more items lose centring and start 12dp in from the scroll view's edge. This
            // matches the 12dp end margin given to the last item.
            llProductsLayoutParams.gravity = Gravity.NO_GRAVITY
            scrollViewLayoutParams.marginStart = 12.dp
        }
        // The edited params are assigned back so the views request a new layout.
        scrollView.layoutParams = scrollViewLayoutParams
        llProducts.layoutParams = llProductsLayoutParams
        for (i in 0 until filterList.size) {
            val orderProductEntity = filterList[i]
            val item = LayoutInflater.from(context)
                .inflate(R.layout.item_check_out_product, null, false)
            item.findViewById<TextView>(R.id.tvProductCount).text =
                "x" + orderProductEntity.quantity.toString()
            val ivProductCover = item.findViewById<ImageView>(R.id.ivProductCover)
            ivProductCover.loadBitmap(
                orderProductEntity.thumbnailImageUrl,
                EImagePlaceholder.BOX_LOGO_PH,
                ImageView.ScaleType.FIT_XY
            )
            // The mask overlay is hidden when the item layout has one.
            item.findViewById<View>(R.id.flMask)?.visibility = View.GONE
            // Adding the item first gives it LinearLayout.LayoutParams from the parent, which the
            // cast below relies on.
            llProducts.addView(item)
            // 设置width和height
            val lp = item.layoutParams as LinearLayout.LayoutParams
            lp.height = 70.dp
            lp.width = 70.dp
            // 最后一个右边设置为12dp
            if (filterList.size > 4 && i == filterList.size - 1) {
                lp.marginEnd = 12.dp
            }
            // 第一个Item不用左边margin
            if (i != 0) {
                // Example with five items: item 0 gets no start margin, items 1 to 4 get 9dp, and
                // item 4 also gets a 12dp end margin.
                lp.marginStart = 9.dp
            }
            item.layoutParams = lp
        }

        // Shown only after every row is built and sized.
        remindDialog.show()
    }
}
