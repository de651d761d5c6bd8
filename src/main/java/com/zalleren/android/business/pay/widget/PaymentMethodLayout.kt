/*
 * Builds one payment-method row: a flex area with a logo and a title, an optional strip of
 * card-brand logos, and an optional subtitle that can open a dialog. Each `bindData` call clears
 * and rebuilds the logo and title. Card logos appear only if the check box is already checked when
 * `bindData` runs, so `setCheck` has to come first for them to show. `createImage` returns a
 * placeholder image at once and resizes it when Glide delivers the logo. Once disabled through
 * `setUnEnable`, the row stays disabled, and `isDisabled` reports this. The companion functions
 * build the same dialogs as the inline click listeners, for callers that pass the layout in.
 */
package com.zalleren.android.business.pay.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlideApp
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.util.FileUtil
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.common.PayChannelEnum

class PaymentMethodLayout : LinearLayout {
    /**
     * Only `setUnEnable` changes this field, and only to true. Nothing here resets it.
     */
    private var disabled = false
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.item_payment_method, this)
    }

    /**
     * `fixedWidth` is in dp. A value of 0 means the loaded drawable's own width in pixels is used
     * instead.
     */
    private fun createImage(logoUrl: String, fixedWidth: Int): AppCompatImageView {
        val params = FlexboxLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // This gives 6dp of space on the right and 2dp below each image inside the flex layout.
        params.setMargins(0, 0, getDp(6), getDp(2))
        val paymentImage = AppCompatImageView(context)
        paymentImage.scaleType = ImageView.ScaleType.FIT_XY
        LogUtils.d("logoUrl", logoUrl)
        // The placeholder keeps this 36x23dp size until a logo loads, or for good when the URL is
        // empty or the activity is destroyed.
        params.width = getDp(36)
        params.height = getDp(23)
        paymentImage.layoutParams = params


        paymentImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.uikit_ic_rect_placeholder_small
            )
        )

        if (!TextUtils.isEmpty(logoUrl)) {
            // No load starts for a destroyed activity, and the placeholder is returned as it is.
            if (context is Activity && (context as Activity).isDestroyed) {
                return paymentImage
            }
            EzGlideApp.with(context).asDrawable().load(logoUrl).into(
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Card logos pass 36, so they get a width of 36dp and the drawable's own
                        // height. The title logo passes 0, so it gets both of the drawable's own
                        // sizes.
                        if (fixedWidth != 0) {
                            params.width = getDp(fixedWidth)
                        } else {
                            params.width = resource!!.intrinsicWidth
                        }
                        params.height = resource!!.intrinsicHeight
                        // The layout params are assigned again so the view picks up the width and
                        // height changed after it was added.
                        paymentImage.layoutParams = params
                        paymentImage.setImageDrawable(resource)
                    }

                    // Nothing is kept from the loaded drawable, so there is nothing to release
                    // here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
        }
        return paymentImage
    }

    private fun loadImage(logoUrl: String) {
        findViewById<FlexboxLayout>(R.id.flMethod)?.addView(
            createImage(logoUrl, 0)
        )
    }

    fun bindData(
        labelIcon: String?,
        labelText: String?,
        subLabelText: Pair<Boolean, Pair<String, CharSequence>>?,
        cardList: List<CardTypeDTO>?,
        payNameCode: Int,
        showFromLayout: Boolean = true,
        payChannel: String? = ""
    ) {
        //add logo layout
        findViewById<FlexboxLayout>(R.id.flMethod)?.removeAllViews()
        // A null icon becomes an empty string. The image then shows only the placeholder and
        // starts no load.
        loadImage(labelIcon ?: "")

        //add title
        val titleView = AppCompatTextView(context)
        titleView.textSize = 14F
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.color_2B2B2B))
        titleView.text = labelText

        // Stripe iframe channel with the token switch on: append a help icon that opens the card tips
        if (FileUtil.loadString("LITB.PAGE.PLACE_ORDERAPP_STRIPE_TOKEN") == "1"
            && payChannel == PayChannelEnum.STR_CC_IFRAME_CHANNEL.name
        ) {
            // Three spaces are appended, and the span covers the last two of them. For example,
            // "Card" becomes "Card   " (length 7), and the icon replaces positions 5 to 7.
            val placeHolder = "$labelText   "
            val spannableText = SpannableString(placeHolder)
            val sourceDrawable = this@PaymentMethodLayout.resources.getDrawable(R.drawable.duty_insurance_quetion_mark)
            // The bounds use the intrinsic width for both sides, so the icon is drawn square.
            sourceDrawable?.setBounds(0, 0, sourceDrawable.intrinsicWidth, sourceDrawable.intrinsicWidth)
            spannableText.setSpan(VerticalImageSpan(sourceDrawable!!), (labelText?.length?:0)+1, spannableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            titleView.text = spannableText
            // The click listener is on the whole title view, so tapping any part of the title
            // opens the two-point tips dialog.
            titleView.setOnClickListener {
                EzDialog(context).apply {
                    message(
                        null,
                        StringBuilder("1.")
                            .append(context.getString(R.string.stripe_bind_card_tips))
                            .append("\n\n2.")
                            .append(context.getString(R.string.your_saved_cards_will_be_disassociated))
                            .toString()
                    )
                    positiveButton(R.string.OK)
                    show()
                }
            }
        }

        findViewById<FlexboxLayout>(R.id.flMethod)?.addView(titleView)
        // cardTypeItem

        val isSelect = findViewById<AppCompatCheckBox>(R.id.cbMethod)?.isChecked ?: false
        // Card logos show only when all three hold: the check box is checked at bind time,
        // `payNameCode` is 3, and `showFromLayout` is true.
        if (isSelect && payNameCode == 3 && showFromLayout) {
            // The strip is cleared before the logos are added, so binding again does not repeat
            // them.
            findViewById<FlexboxLayout>(R.id.flexboxLayout).removeAllViews()
            cardList?.forEach {
                findViewById<FlexboxLayout>(R.id.flexboxLayout).addView(
                    createImage(
                        it.logoUrl,
                        36
                    )
                )
            }
            findViewById<FlexboxLayout>(R.id.flexboxLayout).visibility = View.VISIBLE
        } else {
            findViewById<FlexboxLayout>(R.id.flexboxLayout).visibility = View.GONE
        }

        //subTitle
        showSubTitle(subLabelText)
    }

    /**
     * This returns false when the layout has no check box.
     */
    fun getCheck(): Boolean {
        return findViewById<AppCompatCheckBox>(R.id.cbMethod)?.isChecked ?: false
    }

    fun isDisabled(): Boolean {
        return disabled
    }

    fun setCheck(check: Boolean, disabled: Boolean) {
        // On the disabled path the check box's checked state is left as it was, and the row is
        // only greyed out.
        if (disabled) {
            setUnEnable()
        } else {
            findViewById<AppCompatCheckBox>(R.id.cbMethod)?.isChecked = check
        }
    }

    fun setUnEnable() {
        disabled = true
        // Only this layout is disabled and made not clickable. The check box itself changes only
        // its background.
        isEnabled = false
        isClickable = false
        findViewById<AppCompatCheckBox>(R.id.cbMethod).background = ContextCompat.getDrawable(
            context,
            R.drawable.selector_checkbox_unenable
        )
        // The logo and title area is faded to half opacity. The card strip and the subtitle keep
        // full opacity.
        findViewById<FlexboxLayout>(R.id.flMethod).alpha = 0.5F

    }

    fun showSubTitle(subLabelText: Pair<Boolean, Pair<String, CharSequence>>?) {
        // The subtitle is hidden first, so after a rebind with empty text it stays hidden.
        findViewById<AppCompatTextView>(R.id.tvSubTitle)?.visibility = View.GONE
        val subTitle = subLabelText?.second?.second
        if (!TextUtils.isEmpty(subTitle)) {
            findViewById<AppCompatTextView>(R.id.tvSubTitle)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvSubTitle)?.text = subTitle
            findViewById<AppCompatTextView>(R.id.tvSubTitle)?.setOnClickListener {
                // The first flag decides whether tapping opens a dialog. The dialog shows
                // `second.first`, while the visible subtitle is `second.second`.
                if (subLabelText?.first == true) {
                    EzDialog(context).apply {
                        message(
                            null,
                            subLabelText.second.first
                        )
                        positiveButton(R.string.OK)
                        show()
                    }
                }
            }
        }
    }

    companion object {
        /** DispatchingClickListener's case 11: the title's question mark explains the card binding. */
        @JvmStatic
        fun onBindTipsClick(layout: PaymentMethodLayout, view: View) {
            // This builds the same two-point message as the title click set in `bindData`, using
            // the given layout's context.
            val context = layout.context
            EzDialog(context).apply {
                message(
                    null,
                    StringBuilder("1.")
                        .append(context.getString(R.string.stripe_bind_card_tips))
                        .append("\n\n2.")
                        .append(context.getString(R.string.your_saved_cards_will_be_disassociated))
                        .toString()
                )
                positiveButton(R.string.OK)
                show()
            }
        }

        /** ItemClickDispatcher's case 10: the subtitle opens its dialog when the first flag is true. */
        @JvmStatic
        fun onSubTitleClick(subLabelText: Pair<Boolean, Pair<String, CharSequence>>, layout: PaymentMethodLayout, view: View) {
            // A false flag makes the tap do nothing. A true flag shows `second.first` with a
            // single OK button.
            if (subLabelText.first) {
                EzDialog(layout.context).apply {
                    message(
                        null,
                        subLabelText.second.first
                    )
                    positiveButton(R.string.OK)
                    show()
                }
            }
        }
    }
}
