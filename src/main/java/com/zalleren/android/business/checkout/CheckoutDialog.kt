/*
 * Builds a centred checkout dialog that lists order products and offers two buttons, one whose
 * label depends on the caller and one labelled for changing the address. The constructor inflates
 * the layout, stores it in dialogView, applies a 6dp rounded background and sets the content view
 * at 90% of the screen width. The show methods rebuild the product rows from a list of
 * OrderProduct, relabel the buttons and then display the dialog. The setters and listeners look
 * views up with findViewById, so they only work after the constructor has set the content view.
 */
package com.zalleren.android.business.checkout

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil
import com.zalleren.android.R
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.business.checkout.layouts.OrderProductItemLayout
import com.velsatia.protoapi.common.ReferenceTypeEnum
import com.velsatia.protoapi.order.OrderProduct

class CheckoutDialog @JvmOverloads constructor(
    private val windowContext: Context,
    @StyleRes val theme: Int = R.style.EzDialog_Light
) : Dialog(windowContext, theme) {

    /**
     * Corner radius in pixels, filled from dp or a dimension resource by cornerRadius(); when
     * null, the theme attribute ezdialog_corner_radius is used instead.
     */
    var cornerRadius: Float? = null
        internal set
    var cancelable = false
        internal set
    var dialogView: View? = null

    /**
     * Computed once on first access and truncated, e.g. a 1080px screen width gives (1080 *
     * 0.9).toInt() = 972px.
     */
    val dialogWidth: Int by lazy {
        (PhoneInfoManager.getInstance().width * 0.9).toInt()
    }

    init {
        // Inflated with no parent, so the FrameLayout params passed to setContentView below decide
        // its size.
        val view = LayoutInflater.from(windowContext).inflate(R.layout.dialog_checkout, null)
        // Must be assigned before cornerRadius(), because setBackgroundColor only paints
        // dialogView when it is non-null.
        dialogView = view
        // 6dp converted to pixels, e.g. 18px at a density of 3.
        cornerRadius(6f, null)
        setCancelable(false)
        setContentView(
            view,
            FrameLayout.LayoutParams(
                dialogWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        )
        this.cancelable = true
    }

    /**
     * Takes either a literal dp value or a dimension resource; the resource wins when non-null,
     * otherwise literalDp is required and converted with the display metrics. It then repaints the
     * background, so the new radius shows at once.
     */
    private fun cornerRadius(literalDp: Float?, @DimenRes res: Int?): CheckoutDialog {
        EzDialogUtil.assertOneSet("cornerRadius", literalDp, res)
        cornerRadius = if (res != null) {
            windowContext.resources.getDimension(res)
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                literalDp!!,
                windowContext.resources.displayMetrics
            )
        }
        invalidateBackgroundColorAndRadius()
        return this
    }

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tvTitle).text = title
    }
    fun setMessage(message: String) {
        findViewById<AppCompatTextView>(R.id.tvMessage).text = message
    }

    fun setBottomText(s: String) {
        findViewById<AppCompatTextView>(R.id.btnCancel).text = s
    }

    fun setBottomButtonVisibility(visibility: Int) {
        findViewById<AppCompatTextView>(R.id.btnCancel).visibility=visibility
        LogUtils.d("setBottomButtonVisibility visibility == $visibility")
    }
    fun setOnTopButtonClickListener(listener: View.OnClickListener): CheckoutDialog {
        findViewById<AppCompatTextView>(R.id.btnSubmit)?.setOnClickListener(listener)
        return this
    }

    fun setOnBottomButtonClickListener(listener: View.OnClickListener): CheckoutDialog {
        findViewById<AppCompatTextView>(R.id.btnCancel).setOnClickListener(listener)
        return this
    }

    fun showContinuePurchaseDialog(
        products: List<OrderProduct>, countryName: String) {
        initDialogView(products,countryName)

        findViewById<AppCompatTextView>(R.id.btnSubmit)?.text = (context.resources.getString(R.string.continue_purchase))
        show()
    }

    fun showBackCartDialog(
        products: List<OrderProduct>,
        countryName: String,
        type: Int
    ) {
        initDialogView(products,countryName)

        // The incoming type is compared with the enum's ordinal, so it must be sent as that
        // integer position and not as another code.
        if (type == ReferenceTypeEnum.SLASH.ordinal) {
            findViewById<AppCompatTextView>(R.id.btnSubmit).text=context.resources
                .getString(R.string.back_to_slash)
        } else {
            findViewById<AppCompatTextView>(R.id.btnSubmit).text=context.resources
                .getString(R.string.back_to_cart)
        }

        show()
    }

    private fun initDialogView(
        products: List<OrderProduct>,
        countryName: String
    ) {
        initProductViews(products)

        findViewById<AppCompatTextView>(R.id.btnCancel).text =
            context.resources.getString(R.string.change_address)
    }

    private fun initProductViews(products: List<OrderProduct>) {
        // Cleared first so that showing the dialog again replaces the rows instead of appending
        // duplicates.
        findViewById<LinearLayout>(R.id.llContainer).removeAllViews()
        products.forEach {
            val productItem = OrderProductItemLayout(windowContext)
            // Each OrderProduct is copied field by field into an OrderProductItemInfo, and the
            // last three arguments are fixed to false, "" and "".
            productItem.bindUnAvailableView(
                OrderProductItemInfo(
                    it.productKey,
                    it.productId,
                    it.productName,
                    it.salePrice,
                    it.quantity,
                    it.displaySkusList,
                    it.imageUrl,
                    it.adjustQuantity,
                    false,
                    "",
                    ""
                )
            )
            findViewById<LinearLayout>(R.id.llContainer).addView(productItem)
        }
    }

    private fun invalidateBackgroundColorAndRadius() {
        // Reads ezdialog_background_color from the theme, with the lambda's
        // colorBackgroundFloating lookup as the alternative.
        val backgroundColor =
            EzDialogUtil.resolveColor(windowContext, null, R.attr.ezdialog_background_color) {
                EzDialogUtil.resolveColor(windowContext, null, R.attr.colorBackgroundFloating)
            }
        val radius = cornerRadius
            ?: EzDialogUtil.resolveDimen(windowContext, R.attr.ezdialog_corner_radius)

        // The window background is made transparent so only the rounded GradientDrawable on
        // dialogView shows its corners.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(backgroundColor, radius)
    }

    private fun setBackgroundColor(@ColorInt color: Int, cornerRounding: Float) {
        dialogView?.let { dialog ->
            val background = GradientDrawable().apply {
                setCornerRadius(cornerRounding)
                setColor(color)
            }
            dialog.background = background
        }
    }

    /**
     * Runs after super.show() so the layout changes apply to the window that is now shown.
     */
    override fun show() {
        super.show()
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes?.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }?.let {
                // Reassigning attributes pushes the edited LayoutParams back to the window;
                // editing them in place would not update it.
                attributes = it
            }
        }
    }
}
