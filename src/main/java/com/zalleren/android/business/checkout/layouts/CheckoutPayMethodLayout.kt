/*
 * Shows one payment-method row at checkout: construction inflates item_checkout_paymethod, and
 * bindData loads the method's logo into the icon, using a colour placeholder, and sets the prompt
 * text.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.widget.RoundImageView
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.velsatia.protoapi.payment.PayNameBaseDTO

/**
 * @description CheckoutPayMethodLayout 结算支付方式
 */
class CheckoutPayMethodLayout: FrameLayout {

    constructor(context: Context): this(context,null)

    constructor(context: Context,attrs: AttributeSet?): this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.item_checkout_paymethod, this)
    }

    /**
     * The ?. calls mean that a layout without either view just skips that part instead of
     * throwing.
     */
    fun bindData(data: PayNameBaseDTO) {
        val ivIcon = findViewById<RoundImageView>(R.id.ivPayIcon)
        ivIcon?.loadBitmap(data.logoUrl, EImagePlaceholder.COLOR_PH)

        val textView = findViewById<AppCompatTextView?>(R.id.tvPayName)

        textView?.text = data.promptText
    }

}
