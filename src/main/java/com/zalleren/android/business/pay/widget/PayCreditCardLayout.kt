/*
 * Renders and validates the credit-card payment form, which has card number, expiry, security
 * code, holder name, a hidden currency selector and a billing address. initEvent looks up the
 * child views and attaches blur listeners; bindData then builds the card-brand picker and hooks
 * the card-number callback. Clicks on brand logos, the number callback and checkCreditCard all
 * write the shared selectCardInfo, which checkCardType, checkSecurityCode and payResultInfo read.
 * Each check method returns true when it finds an error, and checkPayValidate joins those results.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.config.PayCreditRegex
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.LitbCardBrand
import com.velsatia.protoapi.cashdesk.CardTypeDTO

/**
 * Pay Credit Card
 */
class PayCreditCardLayout(context: Context, attributeSet: AttributeSet? = null) :
    AbsCreditCardLayout(context, attributeSet) {
    private var llCreditInput: LinearLayout? = null
    private var inputCreditCard: PaymentFormLayout? = null
    private var inputCreditDate: PaymentFormLayout? = null
    /**
     * Raw card number from the input callback; it is sent as cardNo and given to checkBankNumber
     * and changeMethodLabel.
     */
    private var inputCardNo: String = ""

    /**
     * Each field is validated when it loses focus, so its error tip shows before submit; the
     * card-number field runs the full checkCreditCard, which may also swap selectCardInfo for the
     * configured entry.
     */
    private fun creditInputListener() {
        inputCreditCard?.let {
            it.setOnFocusListener { _, hasFocus ->
                if (!hasFocus) {
                    checkCreditCard()
                }
            }
        }
        inputCreditDate?.setOnFocusListener { _, hasFocus ->
            if (!hasFocus) {
                inputCreditDate?.checkPayValidate()
            }
        }
        inputCreditCvn?.setOnFocusListener { _, hasFocus ->
            if (!hasFocus) {
                checkSecurityCode()
            }
        }
        inputCreditName?.setOnFocusListener { _, hasFocus ->
            if (!hasFocus) {
                checkCardName()
            }
        }
        billAddressLayout?.enableAddress(true)
    }

    private var tvCreditTips: AppCompatTextView? = null

    /**
     * Builds the expandable brand picker under the card-number field and registers the number
     * callback that switches which row of logos is shown.
     */
    private fun loadCreditCard() {
        methodLabelDefault()
        val cardsList: List<CardTypeDTO> = payMethodInfo?.cardListList ?: listOf()
        val model = AppCompatTextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            textSize = 11f
            text = context.getString(R.string.your_card_type_cannot_be_recognized__please_select)
        }

        val expendMargin = getDp(11)

        val backgroundDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.shape_rect_radius4_fdfdfd
        )

        // Top padding is expendMargin plus 5dp, so 11 + 5 = 16dp above the hint text and 11dp on
        // the other sides.
        val expendView = LinearLayout(context).apply {
            setPadding(expendMargin, expendMargin + getDp(5), expendMargin, expendMargin)
            background = backgroundDrawable
            orientation = LinearLayout.VERTICAL
        }
        // create flexboxLayout
        val supportedCardLayout = createFlexboxLayout()
        val supportedCardLayout1 = createFlexboxLayout()
        // add icon
        if (payMethodInfo?.cardListCount != 0) {
            cardsList.forEach { bankInfo ->
                val cardImage = createCardImage(expendMargin)
                cardImage.loadImage(
                    context,
                    bankInfo.logoUrl,
                    R.drawable.uikit_ic_rect_placeholder_small
                )
                cardImage.setOnClickListener {
                    inputCreditCard?.loadCreditIcon(bankInfo.logoUrl)
                    selectCardInfo = bankInfo
                }
                supportedCardLayout.addView(cardImage)
            }
        }
        // These two built-in entries carry only code and name, so their logos come from local icon
        // resources rather than a URL.
        val iconList = arrayListOf(
            CardTypeDTO.newBuilder().setCode(LitbCardBrand.DinersClub.code)
                .setName(LitbCardBrand.DinersClub.displayName).build(),
            CardTypeDTO.newBuilder().setCode(LitbCardBrand.CarteBancaire.code)
                .setName(LitbCardBrand.CarteBancaire.displayName).build()
        )
        // add Diners Club / Carte Bancaire icons
        iconList.forEach { cardType ->
            val cardImage = createCardImage(expendMargin)
            val logoRes =
                if (cardType.code == LitbCardBrand.DinersClub.code) LitbCardBrand.DinersClub.icon else LitbCardBrand.CarteBancaire.icon
            cardImage.loadImage(context, logoRes)
            cardImage.setOnClickListener {
                inputCreditCard?.loadCreditIcon(logoRes)
                // prefer the configured card type with the same code, else the built-in one
                selectCardInfo =
                    cardsList.lastOrNull { card -> card.code == cardType.code } ?: cardType
            }
            supportedCardLayout1.addView(cardImage)
        }
        // layout add
        expendView.addView(model)
        expendView.addView(supportedCardLayout)
        expendView.addView(supportedCardLayout1)
        // add to input
        inputCreditCard?.addExpandView(expendView)
        inputCreditCard?.onCreditCallback(
            mData?.cardList ?: listOf()
        ) { card, cardNum, isMax ->
            LogUtils.d("信用卡监听回调", card.code)
            inputCardNo = cardNum
            // Index 0 of the expand container is expected to be the expendView added above; if it
            // isn't a LinearLayout, both rows stay untouched.
            val expendInfo = inputCreditCard?.getExpandView()?.getChildAt(0) as? LinearLayout
            val firstCardModel = expendInfo?.getChildAt(1)
            val secondCardModel = expendInfo?.getChildAt(2)
            firstCardModel?.visibility = View.GONE
            secondCardModel?.visibility = View.GONE
            // visible icon model
            when (card) {
                // Only the combined DinersClub_CarteBancaire result shows the built-in row; every
                // other brand shows the configured row.
                LitbCardBrand.DinersClub_CarteBancaire -> {
                    secondCardModel?.visibility = View.VISIBLE
                }
                else -> firstCardModel?.visibility = View.VISIBLE
            }
            // When isMax is false, the detected brand becomes a code-and-name-only selection, and
            // checkCreditCard later replaces it with the configured entry that has the same code.
            if (!isMax) {
                selectCardInfo = CardTypeDTO.newBuilder().setName(card.displayName)
                    .setCode(card.code).build()
            } else {
                // 选中选项, 关闭卡种推荐列表时, 清除卡种信息用于判空
                if (inputCreditCard?.expandIsVisible() == false) {
                    selectCardInfo = null
                }
            }
        }
    }

    /**
     * Each logo is 41x26dp with expendMargin on its top and right, so with 11dp logos sit 11dp
     * apart and wrap inside the flexbox.
     */
    private fun createCardImage(expendMargin: Int): AppCompatImageView {
        val cardImage = AppCompatImageView(context)
        val params = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            width = getDp(41)
            height = getDp(26)
            setMargins(0, expendMargin, expendMargin, 0)
        }
        cardImage.layoutParams = params
        return cardImage
    }

    private fun createFlexboxLayout(): FlexboxLayout {
        return FlexboxLayout(context).apply {
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.CENTER
            flexWrap = FlexWrap.WRAP
        }
    }

    /**
     * loadCreditCard reads payMethodInfo and mData, so it runs after super.bindData; the currency
     * input gets the method name but stays hidden.
     */
    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        loadCreditCard()
        inputCreditCard?.mPayMethodName = payMethodName
        inputCreditDate?.mPayMethodName = payMethodName
        inputCreditCvn?.mPayMethodName = payMethodName
        inputCreditName?.mPayMethodName = payMethodName
        inputCurrency?.apply {
            mPayMethodName = payMethodName
            visibility = View.GONE
        }
    }

    /**
     * The base check returns true on error, and in that case the currency choice is offered in a
     * bottom dialog.
     */
    override fun checkCurrencyValidate(): Boolean {
        val hasCurrencyErr = super.checkCurrencyValidate()
        if (hasCurrencyErr) {
            showCurrencyBottomDialog(payMethodInfo?.currencyListList, currencyDTO)
        }
        return hasCurrencyErr
    }

    /**
     * Every check is stored in a val before the OR, so all run and each field shows its own error
     * tip. The result is true when any check fails, and a missing input view counts as no error.
     */
    override fun checkPayValidate(): Boolean {
        //1. Credit Card
        val creditCardInfoIsValid = checkCreditCard()
        //2. Check the card number
        val isCreditBankNumberPass = inputCreditCard?.let {
            it.checkBankNumber(inputCardNo, checkCardType())
        } ?: false
        // Check card expiry date
        val edDate = inputCreditDate?.let {
            it.checkPayValidate()
        } ?: false
        val cvnIsValid = checkSecurityCode()
        val isLengthOutOfLimit = checkCardName()
        val currencyError = checkCurrencyValidate()

        // checkBillingAddressDialog reports validity, so it is negated to fit the error-is-true
        // convention.
        val billDialogIsNotValid = !checkBillingAddressDialog()
        return creditCardInfoIsValid || isCreditBankNumberPass || edDate
                || cvnIsValid || isLengthOutOfLimit ||
                currencyError || billDialogIsNotValid
    }

    /**
     * The views must be looked up before creditInputListener runs, because the listeners use safe
     * calls and are silently skipped on null views.
     */
    override fun initEvent(context: Context, attributeSet: AttributeSet?) {
        //tip view
        tvCreditTips = findViewById(R.id.tvCreditTips)
        billAddressLayout = findViewById(R.id.billAddressLayout)
        //card number input
        inputCreditCard = findViewById(R.id.inputCreditCard)
        llCreditInput = findViewById(R.id.llCreditInput)
        //Expiration Date
        inputCreditDate = findViewById(R.id.inputCreditDate)
        //Security code
        inputCreditCvn = findViewById(R.id.inputCreditCvn)
        //name
        inputCreditName = findViewById(R.id.inputCreditName)
        // currency
        inputCurrency = findViewById(R.id.currencySelect)

        creditInputListener()
        setSecurityCode()

        inputCreditCard?.setLabelTitle(showColonText(R.string.card_number))
        inputCreditCvn?.setLabelTitle(showColonText(R.string.security_code))
        inputCreditName?.setLabelTitle(showColonText(R.string.card_holder))
        // The security code is capped at 4 characters and the holder name at 51.
        inputCreditCvn?.setMaxLength(4)
        inputCreditName?.setMaxLength(51)
        tvCreditTips?.visibility = View.GONE
    }

    /**
     * With no card type selected, the result carries id 0 and an empty code.
     */
    override fun payResultInfo(): PayResultInfo {
        return PayResultInfo(
            cardTypeId = selectCardInfo?.id ?: 0,
            cardTypeCode = selectCardInfo?.code ?: "",
            cardNo = inputCardNo,
            expiredDate = inputCreditDate?.getExpiredDate() ?: "",
            securityCode = inputCreditCvn?.getText() ?: "",
            name = inputCreditName?.getText() ?: ""
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.item_payment_credit_card
    }

    /**
     * Nothing changes while disabled. Unchecking shows a label built from the entered number,
     * checking restores the default label, and the billing address follows the new state.
     */
    override fun setCheck(checked: Boolean, disabled: Boolean, isDefaultCheck: Boolean) {
        super.setCheck(checked, disabled, isDefaultCheck)
        if (!disabled) {
            this.checked = checked
            if (!checked) {
                changeMethodLabel(inputCardNo)
            } else {
                methodLabelDefault()
            }
            billAddressLayout?.setCheck(this.checked)
        }
    }

    /**
     * Returns true on error; the field is reset to normal status before the tip, and only when
     * there is an error.
     */
    private fun checkCardName(): Boolean {
        val mCardName = inputCreditName?.getText() ?: ""
        val isError = PayCreditRegex.regexCardName(context, mCardName)
        if (isError.first) {
            inputCreditName?.showNormalStatus()
            inputCreditName?.showErrorTips(isError.second)
        }
        return isError.first
    }

    /**
     * Returns true, and flags the number field as invalid, when no card type has been picked or
     * detected yet.
     */
    private fun checkCardType(): Boolean {
        return if (selectCardInfo == null) {
            inputCreditCard?.showNormalStatus()
            inputCreditCard?.showErrorTips(R.string.invalid_card_numbers)
            true
        } else {
            false
        }
    }

    /**
     * Returns true when the field's own check fails or when the selected code is missing from the
     * configured list. As a side effect, a selection whose code matches a configured card is
     * replaced by that card, so its id and name are used.
     */
    private fun checkCreditCard(): Boolean {
        val cardsList: List<CardTypeDTO> = payMethodInfo?.cardListList ?: listOf()
        val isInputValidate = inputCreditCard?.checkPayValidate() ?: false
        var codeNoEquals = false
        // With nothing selected, codeNoEquals stays false, so an empty selection is left for
        // checkCardType to report.
        selectCardInfo?.let {
            codeNoEquals = (cardsList.none { card -> card.code == it.code })
        }
        val tempCardType = cardsList.lastOrNull {
            it.code == selectCardInfo?.code
        }
        if (tempCardType != null) {
            selectCardInfo = tempCardType
        }
        // The error names the unsupported brand from selectCardInfo's name.
        if (codeNoEquals) {
            inputCreditCard?.showNormalStatus()
            inputCreditCard?.showErrorTips(
                String.format(
                    context.getString(R.string.s_card_is_not_supported_please_enter_the_card_number_of_another_card_type),
                    selectCardInfo?.name
                )
            )
        }
        return isInputValidate || codeNoEquals
    }

    /**
     * Validate Security code
     */
    private fun checkSecurityCode(): Boolean {
        // The normal status is reset first so that an earlier error tip clears when the code is
        // now valid.
        inputCreditCvn?.showNormalStatus()
        val mCardNumbers: String = inputCreditCard?.getText() ?: ""
        val mCardSafe: String = inputCreditCvn?.getText() ?: ""
        // The card number and the selected code are passed along with the security code, so the
        // expected CVN rule can depend on the brand.
        val isError =
            PayCreditRegex.regexCVN(context, mCardNumbers, mCardSafe, selectCardInfo?.code)
        if (isError.first) {
            inputCreditCvn?.showErrorTips(isError.second)
        }
        return isError.first
    }

    companion object {
        /** ItemClickDispatcher's case 9: a card logo shows its icon in the card input and picks that card type. */
        @JvmStatic
        fun onCardLogoClick(layout: PayCreditCardLayout, bankInfo: CardTypeDTO, view: View) {
            // Mirrors the click handler set on configured logos in loadCreditCard.
            layout.inputCreditCard?.loadCreditIcon(bankInfo.logoUrl)
            layout.selectCardInfo = bankInfo
        }
    }
}
