/*
 * Shows a bottom sheet listing cart items, each with an image, a title, a status label and an
 * underlined remove link, plus a remove-all link and a close button. newInstance stores the item
 * list in the argument bundle, and onStart reads it back and rebuilds all rows each time the
 * fragment starts. Removing one row or all of them reports through deleteAllCallback with
 * INVALID_REMOVE_CLICK and then dismisses the sheet. Once layout is done, expandBottomSheet forces
 * the sheet fully open and caps its height at 80% of the PhoneInfoManager height.
 */
package com.zalleren.android.business.cart.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.telnedor.litbcore.utils.getDp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.CartEntity

import java.io.Serializable

class InvalidDialogFragment : BottomSheetDialogFragment() {
    private var mWindow: Window? = null
    private var bottomSheetDialog: Dialog? = null
    /**
     * Refilled from the arguments on every onStart; it is null when there are no arguments or the
     * stored value is not a MutableList.
     */
    var cartItems: MutableList<CartEntity.CartItem>? = null
    /**
     * As invoked here, the arguments are the modify type, true, the items to remove, false, and
     * the clicked view (the remove-all text or the item row).
     */
    var deleteAllCallback: ((CartItemModifyType, Boolean, List<CartEntity.CartItem>, Boolean, View?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        if (bottomSheetDialog != null) {
            mWindow = dialog?.window
            isCancelable = true
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invalid, null, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()

        val llProducts = view?.findViewById<LinearLayout>(R.id.llProducts)
        val ivClose = view?.findViewById<View>(R.id.ivClose)
        ivClose?.setOnClickListener { dismiss() }
        val args = arguments
        // The "cartItems" key must match the key used in newInstance.
        cartItems = args?.getSerializable("cartItems") as? MutableList<CartEntity.CartItem>
        val tvRemoveAll = view?.findViewById<TextView>(R.id.tvRemoveAll)
        tvRemoveAll?.setOnClickListener {
            // Remove-all hands over the whole list in one call; the sheet is dismissed even when
            // the list is null and nothing is reported.
            if (cartItems != null) {
                deleteAllCallback?.invoke(CartItemModifyType.INVALID_REMOVE_CLICK, true, cartItems!!, false, it)
            }

            dismiss()
        }

        val content = SpannableString(tvRemoveAll?.text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        tvRemoveAll?.text = content
        // onStart runs again whenever the fragment restarts, so old rows are cleared first to
        // avoid duplicates.
        llProducts?.removeAllViews()
        cartItems?.let {
            for (item in it) {
                val inflate = LayoutInflater.from(context).inflate(R.layout.view_invalid_item, llProducts, false)
                val ivImg = inflate.findViewById<ImageView>(R.id.ivImg) as ImageView
                val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle) as TextView
                val tvRemove = inflate.findViewById<TextView>(R.id.tvRemove) as TextView
                val tvOOS = inflate.findViewById<TextView>(R.id.tvOOS) as TextView
                // Any saleStatus other than "OOS", including null, is shown as "Not for sale".
                if (item.saleStatus == "OOS") {
                    tvOOS.text = "Out of stock"
                } else {
                    tvOOS.text ="Not for sale"
                }
                var imgUrl = item.thumbnailImgUrl
                // A non-null productDesign always wins over the thumbnail; if its mainImageUrl is
                // null the URL becomes empty rather than falling back to the thumbnail.
                if (item.productDesign != null) {
                    imgUrl = item.productDesign?.mainImageUrl ?: ""
                }

                // Square items get 120x120 dp; every other shape gets 120x160 dp.
                if (item.itemImgShape == "square") {
                    ivImg.layoutParams = ivImg.layoutParams.apply {
                        width = getDp(120)
                        height = getDp(120)
                    }
                } else {
                    ivImg.layoutParams = ivImg.layoutParams.apply {
                        width = getDp(120)
                        height = getDp(160)
                    }
                }
                ivImg.loadBitmap(imgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

                tvRemove?.setOnClickListener {
                    // A row's remove link sends a one-item list and the row view, then closes the
                    // sheet.
                    deleteAllCallback?.invoke(CartItemModifyType.INVALID_REMOVE_CLICK, true, listOf(item), false, inflate)
                    dismiss()
                }
                val content = SpannableString(tvRemove?.text)
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                tvRemove?.text = content
                val title = item.itemTitle ?: ""
                tvTitle.text = title
                llProducts?.addView(inflate)
            }
        }

        val rootView = view
        // expandBottomSheet reads view.height, which is still 0 before layout has run.
        rootView?.post { // 确保视图已经测量和布局完成
            expandBottomSheet(rootView)
        }
    }

    private fun expandBottomSheet(view: View) {
        // The fragment view's parent is the sheet container inside a CoordinatorLayout; both casts
        // throw if that layout differs.
        val parent = view.parent as View
        val lp = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as BottomSheetBehavior<*>?
        behavior?.peekHeight = (PhoneInfoManager.getInstance().height * 0.8).toInt()
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.skipCollapsed = true
        // With collapse skipped and hiding off, the sheet cannot be dragged to a collapsed or
        // hidden state; it closes only through dismiss or cancel.
        behavior?.isHideable = false
        view.layoutParams = view.layoutParams.apply {
            // The sheet keeps its measured height up to the cap: 2400 px of content on a 2000 px
            // screen becomes 1600 px, while 900 px stays 900 px.
            height = minOf((PhoneInfoManager.getInstance().height * 0.8).toInt(), view.height)
        }
        // Clearing the container background leaves only the inflated layout's own background
        // visible.
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 创建InvalidDialogFragment实例
         * @param cartItems 需要处理的无效商品数据
         * @return InvalidDialogFragment实例
         */
        fun newInstance(cartItems: MutableList<CartEntity.CartItem>): InvalidDialogFragment {
            val fragment = InvalidDialogFragment()
            val args = Bundle().apply {
                // The cast throws ClassCastException unless the list passed in is itself
                // Serializable, which holds for an ArrayList.
                putSerializable("cartItems", cartItems as Serializable)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
