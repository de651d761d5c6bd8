/*
 * Wraps one inflated form row (title, input box, tip line, left and right icons, an arrow checkbox
 * and an expandable container) into a payment input whose behaviour depends on an integer form
 * type. Construction inflates the layout, caches the child views, reads styled attributes into
 * drawables, colours, sizes and texts, applies them, and then configures the input for the form
 * type. Callers read the value with getText or getExpiredDate and run checkPayValidate or
 * checkCurrencyValidate. Those checks reset the row through showNormalStatus before showErrorTips
 * paints the error background, shows the message and sends a GAEvent. For card-number rows,
 * onCreditCallback adds a watcher that detects the brand on every edit, sets the right icon and
 * decides whether the arrow and the expand container are shown.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.BankCardTextWatcher
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.pay.config.PayCreditRegex
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.business.pay.widget.textfilter.CreditCardInputDateFilter
import com.zalleren.android.config.LitbCardBrand
import com.zalleren.android.util.LanguageUtil
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.common.CurrencyDTO

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

class PaymentFormLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private var rlInput: ConstraintLayout? = null

    private var ivLeft: AppCompatImageView? = null
    private var ivRight: AppCompatImageView? = null
    private var llRight: LinearLayout? = null
    private var cbArrow: AppCompatCheckBox? = null

    private var etInput: AppCompatEditText? = null
    private var tvTitle: AppCompatTextView? = null
    private var tvInputTip: AppCompatTextView? = null
    private var inputExpand: FrameLayout? = null

    /**
     * Selects how initCardType configures the input and which branch checkPayValidate runs. It
     * defaults to 2 from the attributes, and setFormType can change it later.
     */
    private var formType = 0

    /**
     * Backgrounds swapped onto rlInput: the error one by setTips, the focus one while the input
     * has focus, and the plain one otherwise and by showNormalStatus.
     */
    private var errorTipDrawable: Drawable? = null
    private var inputBgFocusDrawable: Drawable? = null
    private var inputBgDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null

    private var formTitleSize = 14f
    private var formTitleColor: Int? = null
    private var inputTextSize = 14f
    private var inputTextColor: Int? = null
    private var inputHintTextColor: Int? = null
    private var formTipsSize = 12f
    private var formTipsColor: Int? = null
    private var formTitleText = ""
    private var formInputText = ""
    private var formInputHintText = ""

    /**
     * Read on every focus event rather than captured once, so setOnFocusListener works whether it
     * is called before or after the focus listener is installed.
     */
    private var focusChange: View.OnFocusChangeListener? = null

    /**
     * Stays null unless a caller sets it; while it is empty, sendErrorMsgGA sends nothing.
     */
    var mPayMethodName: String? = null

    init {
        // Inflates into this layout, so findView can look the children up with findViewById right
        // after; initEvent depends on that order.
        View.inflate(context, R.layout.item_payment_form, this)
        initEvent(context, attributeSet)
    }

    private fun arrowChangeListener() {
        // A checked arrow hides the expand container and an unchecked one shows it.
        cbArrow?.setOnCheckedChangeListener { _, isChecked ->
            expandViewVisible(!isChecked)
        }
        llRight?.setOnClickListener {
            // Taps only toggle while the arrow is visible, so a hidden arrow cannot reopen the
            // container.
            if (cbArrow?.visibility == View.VISIBLE) cbArrow?.isChecked = !cbArrow!!.isChecked
        }
    }

    private fun creditTextChanged(
        text: Editable,
        cardList: List<CardTypeDTO>,
        callback: ((LitbCardBrand, String, Boolean) -> Unit)?
    ) {
        val tempCardNum = text.toString().replace(" ", "")//去除信用卡中的空格，再来判断是否符合规则
        LogUtils.d("tempCardNum", tempCardNum)
        // findLast means that when several card types match, the one latest in cardList wins. Each
        // type's bins are joined into one prefix pattern; for bins "4" and "51" the pattern is
        // ^(4|51)[0-9]*$, which matches "4111111111111111". The bins go into the regex unescaped.
        val matchTypeDTO = cardList.findLast {
            val regPattern = it.getCardbinList().joinToString("|")
            // A type with no bins gives an empty pattern and never matches, so it can only be
            // chosen through the fromCardNumber fallback.
            return@findLast if (!TextUtils.isEmpty(regPattern)) {
                Pattern.compile("^($regPattern)[0-9]*$").matcher(tempCardNum).matches()
            } else {
                false
            }
        }
        val brand = if (matchTypeDTO != null) LitbCardBrand.fromCode(matchTypeDTO.code)
        else LitbCardBrand.fromCardNumber(tempCardNum)
        LogUtils.d("fromCardNumber", "${brand.displayName}")

        var showTextChange = false
        // Only unknown or Diners Club / Carte Bancaire numbers show the expand arrow
        if (formType == 3 && tempCardNum.length > 5) {
            if (brand == LitbCardBrand.Unknown || brand == LitbCardBrand.DinersClub_CarteBancaire) {
                showTextChange = true
            }
        }

        // The callback sees the same brand, space-free number and arrow flag used here.
        // expandViewVisible then shows or hides the container and takes focus on every edit.
        cbArrow?.visibility = if (showTextChange) View.VISIBLE else View.GONE
        callback?.invoke(brand, tempCardNum, showTextChange)
        expandViewVisible(showTextChange)
        ivRight?.setImageResource(brand.icon)
    }

    private fun findView() {
        cbArrow = findViewById(R.id.cbArrow)
        rlInput = findViewById(R.id.rlInput)
        ivLeft = findViewById(R.id.ivLeft)
        ivRight = findViewById(R.id.ivRight)
        llRight = findViewById(R.id.llRight)
        etInput = findViewById(R.id.etInput)
        tvTitle = findViewById(R.id.tvTitle)
        tvInputTip = findViewById(R.id.tvInputTip)
        inputExpand = findViewById(R.id.inputExpand)
    }

    private fun initCardType() {
        when (formType) {
            // Removing both focus flags and the clicks on the arrow area makes the row
            // display-only. expandViewVisible turns focus back on when it runs.
            1 -> { // not editable
                etInput?.isFocusable = false
                etInput?.isFocusableInTouchMode = false
                cbArrow?.isClickable = false
                llRight?.isClickable = false
            }

            3 -> { //信用卡输入框
                llRight?.apply {
                    visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.ivRight)?.setImageResource(R.drawable.icon_credit_default)
                }
                cbArrow?.visibility = View.GONE

                etInput?.apply {
                    // Spaces are allowed so the grouping that BankCardTextWatcher inserts is
                    // accepted. The 24-character cap counts those spaces too.
                    keyListener = DigitsKeyListener.getInstance("0123456789 ")
                    filters = arrayOf(InputFilter.LengthFilter(24))
                    addTextChangedListener(
                        BankCardTextWatcher(
                            this,
                            24
                        )
                    )//信用卡号码设置空格
                }
                arrowChangeListener()
            }

            4 -> { //信用卡过期时间

                etInput?.apply {
                    keyListener = DigitsKeyListener.getInstance("0123456789/")
                    // Five characters fit a two-digit month, a slash and two more digits, for
                    // example "12/27". Setting filters replaces any earlier array.
                    filters = arrayOf(InputFilter.LengthFilter(5), CreditCardInputDateFilter())
                }
            }
            5 -> { // digits only
                etInput?.apply {
                    keyListener = DigitsKeyListener.getInstance("0123456789")
                }
            }
        }
    }

    private fun initEvent(context: Context, attributeSet: AttributeSet?) {
        findView()
        // Every attribute is read by index below, and the array is recycled only after the last
        // read; any use after recycle would fail.
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.PaymentFormLayout, 0, 0)
        formType = typedArray.getInt(14, 2)
        // -1 marks an absent attribute; only a supplied resource sets the arrow background and
        // makes the arrow visible.
        val rightArrow = typedArray.getResourceId(13, -1)
        if (rightArrow != -1) {
            rightDrawable = AppCompatResources.getDrawable(context, rightArrow)
            cbArrow?.visibility = View.VISIBLE
        }
        errorTipDrawable = AppCompatResources.getDrawable(
            context,
            typedArray.getResourceId(
                0,
                R.drawable.shape_rect_radius4_e33124
            )
        )
        inputBgFocusDrawable = AppCompatResources.getDrawable(
            context,
            typedArray.getResourceId(
                8,
                R.drawable.shape_rect_radius4_2d6fff
            )
        )
        inputBgDrawable = AppCompatResources.getDrawable(
            context,
            typedArray.getResourceId(
                10,
                R.drawable.shape_rect_radius4_fdfdfd
            )
        )
        //配置字體大小顏色屬性等
        formTitleSize = typedArray.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics))
        formTitleColor = typedArray.getColor(
            5,
            ContextCompat.getColor(context, R.color.color_666666)
        )
        inputTextSize = typedArray.getDimension(12, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics))
        inputTextColor = typedArray.getColor(
            11,
            ContextCompat.getColor(context, R.color.color_333333)
        )
        inputHintTextColor = typedArray.getColor(
            9,
            ContextCompat.getColor(context, R.color.color_999999)
        )
        formTipsSize = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics))
        formTipsColor = typedArray.getColor(
            3,
            ContextCompat.getColor(context, R.color.color_e33124)
        )
        formTitleText = typedArray.getString(7) ?: ""
        formInputText = typedArray.getString(2) ?: ""
        formInputHintText = typedArray.getString(1) ?: ""
        typedArray.recycle()
        // initView runs before initCardType, so for type 3 the tip-hiding watcher is attached
        // before BankCardTextWatcher. clearFocus keeps the new row from starting in the focused
        // background.
        initView()
        etInput?.clearFocus()
        initCardType()
    }

    private fun initView() {
        rlInput?.background = inputBgDrawable
        cbArrow?.background = rightDrawable
        tvTitle?.apply {
            formTitleColor?.run { setTextColor(this) }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, formTitleSize)
            text = formTitleText
        }
        tvInputTip?.apply {
            formTipsColor?.run { setTextColor(this) }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, formTipsSize)
            visibility = View.GONE
        }
        etInput?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears a shown error tip, but the error background stays until
                    // focus changes or showNormalStatus runs.
                    tvInputTip?.visibility = View.GONE
                }

            })
            // setText runs after the watcher is added, so the initial text also goes through
            // afterTextChanged.
            setText(formInputText)
            hint = formInputHintText
            inputHintTextColor?.run { setHintTextColor(this) }
            inputTextColor?.run { setTextColor(this) }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize)
            onFocusChangeListener = OnFocusChangeListener { view, focus ->
                rlInput?.background = if (focus) inputBgFocusDrawable else inputBgDrawable
                focusChange?.onFocusChange(view, focus)
            }
        }
    }

    fun addExpandView(view: View) {
        // The container holds at most one child, because each call discards the previous view.
        inputExpand?.removeAllViews()
        inputExpand?.addView(view)
    }

    fun addTextChangedListener(textChange: (String) -> Unit) {
        // Every call adds another watcher, and none is ever removed. The callback gets the raw
        // text, including card spaces and surrounding whitespace.
        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textChange.invoke(s.toString())
            }
        })
    }

    fun arrowChecked(checked: Boolean) {
        cbArrow?.isChecked = checked
    }

    fun checkBankNumber(inputText: String, valid: Boolean): Boolean {
        // Returns true when the number is invalid. The flag starts from valid, so passing true
        // yields true even for a good number. Only the first failing check shows its message.
        var illegal = valid
        if (TextUtils.isEmpty(inputText)) {
            illegal = true
            showErrorTips(R.string.please_enter_your_card_number)
        } else {
            val numbers = inputText.replace(" ", "")
            // The length is counted after removing spaces: "4111 1111 1" leaves 9 digits and fails
            // here before the card-number check runs.
            if (numbers.length < 10) {
                illegal = true
                showErrorTips(R.string.card_numbers_must_contain_10_20_numerical_characters)
            } else {
                if (!PayCreditRegex.isValidCC(numbers)) {
                    illegal = true
                    showErrorTips(R.string.invalid_card_numbers)
                }
            }
        }
        return illegal
    }

    fun checkCurrencyValidate(selected: CurrencyDTO?, currencys: List<CurrencyDTO>?): Boolean {
        // A true result means the currency is not accepted. A null or empty list skips the check
        // and returns false with no error, after clearing any earlier tip.
        var contains = false
        showNormalStatus()
        if (!currencys.isNullOrEmpty()) {
            val findDto = isCurrencyValidate(selected, currencys)
            contains = findDto == null
        }
        if (contains) showErrorTips(R.string.currency_is_not_accepted_by_this_payment_please_select_another_currency)
        return contains
    }

    fun checkPayValidate(): Boolean {
        val trim = etInput?.text?.toString()?.trim() ?: ""
        var illegal = false
        // Clears the previous error first, so only this run's message stays on screen. Types other
        // than 2 to 5, such as 1, fall through and return false.
        showNormalStatus()
        when (formType) {
            3 -> { //信用卡
                illegal = checkBankNumber(trim, illegal)
            }
            4 -> { //信用卡失效日期
                val cardDate = LitbCardBrand.getValidDateFields(trim)
                // A missing or unparsed date becomes month 0 or year 0; month 0 then fails the
                // future-date test below.
                val cardMonth = cardDate?.first ?: 0
                val cardYear = cardDate?.second ?: 0
                val nowYear = SimpleDateFormat("yyyy").format(Date()).toSafeInt()
                val nowMonth = SimpleDateFormat("MM").format(Date()).toSafeInt()

                illegal = TextUtils.isEmpty(trim)
                if (illegal) {
                    showErrorTips(R.string.please_enter_your_card_expiration_month_and_year)
                } else {
                    // The date is expired when it has no fields, its month is 0 or less, its year
                    // is before the current year, or it is in the current year with an earlier
                    // month. With a current month of 6, month 5 of the same year fails.
                    illegal =
                        (cardDate == null || cardMonth <= 0 || nowYear > cardYear) || nowYear == cardYear && nowMonth > cardMonth
                    if (illegal) {
                        showErrorTips(R.string.expiration_month_together_must_be_a_date_in_the_future)
                    } else if (cardMonth > 12) {
                        illegal = true
                        showErrorTips(R.string.please_enter_the_valid_month)
                    }
                }
            }
            2 -> {
                illegal = TextUtils.isEmpty(trim)
                if (illegal) showErrorTips(R.string.the_input_box_cannot_be_empty)
            }
            5 -> {
                illegal = TextUtils.isEmpty(trim)
                if (illegal) showErrorTips(R.string.the_input_box_cannot_be_empty)
            }
        }
        return illegal
    }

    fun expandIsVisible(): Boolean {
        return inputExpand?.visibility == View.VISIBLE
    }

    fun expandViewVisible(visibile: Boolean) {
        // In both branches the input is made focusable and requests focus, so toggling the
        // container also moves focus to the input.
        inputExpand?.visibility = if (visibile) View.VISIBLE else View.GONE

        etInput?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    fun getExpandView(): FrameLayout? {
        return inputExpand
    }

    fun getExpiredDate(): String {
        // Only slashes are removed, so "12/27" becomes "1227".
        return getText().replace("/", "")
    }

    fun getInputTextView(): AppCompatEditText? {
        return etInput
    }

    fun getText(): String {
        return etInput?.text?.toString()?.trim() ?: ""
    }

    fun getTitleLabel(): AppCompatTextView? {
        return tvTitle
    }

    fun isCurrencyValidate(selected: CurrencyDTO?, currencys: List<CurrencyDTO>?): CurrencyDTO? {
        // Falls back to the app-wide currency unless the selection carries a non-empty code. The
        // first entry with an equal code is returned, and null is returned when there is no match
        // or no list.
        var currency = AppInfoManager.getInstance().currency
        var findDto: CurrencyDTO? = null
        if (selected != null && selected.code?.isNotEmpty() == true) {
            currency = selected.code
        }
        if (currencys != null) {
            findDto = currencys.firstOrNull { dto ->
                TextUtils.equals(dto.code, currency)
            }
        }
        return findDto
    }

    fun loadCreditIcon(icon: String) {
        ivRight?.let {
            it.loadImage(
                context,
                icon,
                R.drawable.uikit_ic_rect_placeholder_small
            )
        }
        // The checked listener fires only on a real change, so setting false and then true always
        // ends with a change to checked. That hides the expand container whatever its prior state.
        arrowChecked(false)
        arrowChecked(true)
    }

    fun loadCreditIcon(@DrawableRes @RawRes id: Int) {
        ivRight?.let { it.loadImage(context, id) }
        arrowChecked(false)
        arrowChecked(true)
    }

    fun onCreditCallback(cardList: List<CardTypeDTO>, callback: ((LitbCardBrand, String, Boolean) -> Unit)? = null) {
        // Each call stacks one more brand-detection watcher. A null Editable is skipped.
        etInput?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.run { creditTextChanged(this, cardList, callback) }
            }
        })
    }

    fun payResultInfo(): PayResultInfo {
        // Returns a new default instance on every call and keeps no reference to it.
        return PayResultInfo()
    }

    fun sendErrorMsgGA(error: CharSequence){
        if (!TextUtils.isEmpty(mPayMethodName)) {
            val ga = GAEvent()
            ga.eventAction = "pay_error"
            // The category joins the payment method name and the row title with a comma, for
            // example "Card,Card number".
            ga.eventCategory = "${mPayMethodName},${formTitleText}"
            ga.eventLabel = error.toString()
            Track.getSingleton().GAEventTrack(ga)
        }
    }

    fun setFormType(type: Int) {
        formType = type
        // Re-runs the type setup on the current views. The type 3 branch adds another
        // BankCardTextWatcher and resets the right area each time.
        initCardType()
    }

    fun setItemClick(listener: OnClickListener) {
        // Both the container and the input get the listener, so a tap anywhere on the box reaches
        // it, including when type 1 has made the input unfocusable.
        rlInput?.setOnClickListener(listener)
        etInput?.setOnClickListener(listener)
    }

    fun setLabelTitle(charSequence: CharSequence) {
        tvTitle?.setText(charSequence)
    }

    fun setLeftImage(icon: String) {
        if (icon.isNotEmpty()) {
            ivLeft?.visibility = View.VISIBLE
            ivLeft?.let {
                it.loadImage(
                    context,
                    icon,
                    R.drawable.uikit_ic_rect_placeholder_small
                )
            }
        } else ivLeft?.visibility = View.GONE
    }

    fun setLeftLabel(text: String) {
        ivLeft?.visibility = View.GONE
        tvTitle?.visibility = View.GONE
        // tvLeft and verticalLine are not cached by findView, so they are looked up on every call.
        findViewById<TextView>(R.id.tvLeft)?.apply {
            visibility = View.VISIBLE
            this.text = text
        }
        findViewById<View>(R.id.verticalLine)?.visibility = View.VISIBLE
    }

    fun setMaxLength(maxLength: Int) {
        val maxFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))//限制最长长度
        // Replaces the whole filter array, which also drops the date filter installed for type 4.
        etInput?.filters = maxFilter
    }

    fun setOnFocusListener(l: OnFocusChangeListener?) {
        focusChange = l
    }

    fun setText(charSequence: CharSequence) {
        etInput?.setText(charSequence)
    }

    fun setTips(charSequence: CharSequence) {
        // Empty text is ignored, so it neither clears an existing tip nor changes the background.
        if (!TextUtils.isEmpty(charSequence)) {
            rlInput?.background = errorTipDrawable
            tvInputTip?.text = charSequence
            tvInputTip?.visibility = View.VISIBLE
        }
    }

    fun showErrorTips(charSequence: CharSequence) {
        setTips(charSequence)
        // This overload tracks exactly the displayed text, even when setTips ignored it for being
        // empty.
        sendErrorMsgGA(charSequence)
    }

    fun showNormalStatus(){
        rlInput?.background = inputBgDrawable
        tvInputTip?.apply {
            text = ""
            visibility = View.GONE
        }
    }

    fun showErrorTips(@StringRes resId: Int) {
        setTips(context.getString(resId))
        // The user sees the localized string, while tracking receives the English text of the same
        // resource so labels stay comparable across languages.
        sendErrorMsgGA(LanguageUtil.getStringToEnglish(context, resId))
    }

    companion object {
        /** DispatchingClickListener's case 9: the right-hand area toggles the arrow while it is shown. */
        @JvmStatic
        fun arrowToggleClick(layout: PaymentFormLayout, view: View) {
            // This is the same toggle that arrowChangeListener installs on llRight. It reaches the
            // private cbArrow through the companion's access to class members.
            if (layout.cbArrow?.visibility == View.VISIBLE) layout.cbArrow?.isChecked = !layout.cbArrow!!.isChecked
        }

        /** The arrow's checked change (FavoriteCheckedListener kind 3): checked means collapsed. */
        @JvmStatic
        fun onOptionCheckedChanged(layout: PaymentFormLayout, button: CompoundButton, isChecked: Boolean) {
            // Goes through expandViewVisible, so the input also becomes focusable and takes focus.
            layout.expandViewVisible(!isChecked)
        }
    }
}
