/*
 * A FrameLayout form field that inflates a title, an auto-complete edit text, a tip line below it,
 * a delete icon and an optional phone-code prefix, and validates what is typed. Text changes run
 * through a chain of text watchers: one default watcher, plus optional phone, postcode-template
 * and debounced search watchers that callers add and remove. Validation goes through checkInput
 * and the phone, postcode and regex checks, and each writes its result into the shared tip line
 * and the box background. The flags must, max, hasExtraTip and isSelectView, and the tips emptyTip
 * and errorTip, are shared state that decides which check runs and what tip it shows. Installing
 * the phone watcher replaces the focus listener, and removePhoneWatcher puts the default one back.
 */
package com.zalleren.android.business.address.v2.layouts

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.removeDrawableRight
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.utils.viewDebounceOnMainThread
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.views.BaseFormView
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.entity.address.TemplateBean
import com.zalleren.android.extensions.setInvalidClickListener
import com.zalleren.android.model.CityPostcode
import com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex
import java.util.regex.Pattern

/**
 * JvmOverloads gives the constructors that XML inflation needs. The init block inflates the child
 * layout before it reads any attribute, so the title TextView exists when the title is set.
 */
class TitleEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Strings shown in the popup built by initPopupArray. checkListContinuesText later compares
     * the typed text with the part of each entry before the first comma.
     */
    private var popupEntries: ArrayList<String>? = null
    /**
     * Set only through setTemplateBean. While it is non-null, the postcode watcher reformats
     * growing input through it and checkPostCodeRegex validates against it.
     */
    private var postcodeTemplateBean: TemplateBean? = null
    /**
     * Checked only by checkRegex, which needs a whole-text match. Null means every input passes.
     */
    var regex: Regex? = null
    /**
     * Checked inside checkInput. An entry whose pattern matches the whole text and whose
     * strongCheck is true fails the field with that entry's own tip. A matching entry without
     * strongCheck changes nothing.
     */
    var regexList: List<PostCodeOrPhoneNumberRegex>? = null

    // 是否显示底部的信息提示
    var canShowInfoTips = true
    /**
     * Stored by setMaxLength and used only to build the range text of the min-length tip in
     * checkInput. The length limit itself is the InputFilter.
     */
    var max = 0
    /**
     * When false, an empty field passes checkInput and the title loses its leading "*". A
     * non-empty field is still checked.
     */
    var must = true // 是否必填
    /**
     * True while the phone watcher is installed. It stops the default watcher from hiding the tip
     * and resetting the background, so the phone tips stay visible as the user types.
     */
    var hasExtraTip = false
    /**
     * Kept so that removePhoneWatcher can detach the same instance that initPhoneWatcher added.
     */
    var phoneWatcher: TextWatcher? = null
    /**
     * Select mode. CommonTextWatcher never shows the delete icon while this is true.
     */
    var isSelectView = false//是否是选择类型

    /**
     * Shown when a required field is empty. If it is still empty at that moment, checkInput fills
     * it with a default message and keeps it for later calls.
     */
    var emptyTip = ""
    /**
     * Overrides the min-length tip in checkInput and is the tip checkRegex shows. checkRegex shows
     * it even when it is empty.
     */
    var errorTip = ""

    // 是否校验纯数字
    var isCheckPureNumber = false

    /**
     * Receives the typed text from cityPostcodeAutoWatcher through the debounce wrapper below,
     * never directly.
     */
    var onCityPostcodeAutoSearchListener: ((String) -> Unit)? = null

    // 创建一个防抖动的函数
    private val debounceSearch = viewDebounceOnMainThread<String>(500L) { searchKey ->
        onCityPostcodeAutoSearchListener?.invoke(searchKey)
    }

    init {
        initView()
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleEditTextView)
            // Reads index 0 of the TitleEditTextView styleable as the title text. It only runs
            // when the view comes from XML attributes.
            findViewById<TextView>(R.id.tvTitle).text = ta.getString(0)
        }
    }

    /**
     * Builds the popup for a postcode or city field from cityPostList. For type "postCode", a row
     * with postcode 12345, city Town and no state becomes "12345,Town". For type "city" it becomes
     * "Town,12345", and a non-empty state adds ",Region". Any other type leaves the popup empty.
     */
    fun initPopupArray(
        type: String,
        cityPostList: List<CityPostcode>?,
        onAutoClickListener: BaseFormView.OnPostCitySelectListener?
    ) {
        var filterList = mutableListOf<String>()
        if (type == "postCode") {
            cityPostList?.let {
                filterList = it.map { "${it.postcode},${it.cityName}${if (it.stateName.isNullOrEmpty()) "" else ",${it.stateName}"}" }
                    .toMutableList()
            }
        } else if (type == "city") {
            cityPostList?.let {
                filterList =
                    it.map { "${it.cityName},${it.postcode}${if (it.stateName.isNullOrEmpty()) "" else ",${it.stateName}"}" }
                        .toMutableList()
            }
        }
        // The same list object backs both popupEntries and the adapter below.
        this.popupEntries = filterList as ArrayList<String>

        val adapter1 = ArrayAdapter(context, R.layout.city_postcode_item, R.id.display_tv, filterList)
        findViewById<MaterialAutoCompleteTextView>(R.id.editText)?.setAdapter(adapter1)

        // The popup rows use the city_postcode_item layout, and the text goes into its display_tv
        // view.
        adapter1.notifyDataSetChanged()
        // 选中后触发
        findViewById<MaterialAutoCompleteTextView>(R.id.editText)
            ?.setOnItemClickListener { parent, view, position, id ->
                var postCode: CityPostcode? = null
                var text: String? = null
                // The entity is found again by rebuilding the same display string and comparing it
                // with the clicked adapter item. If two rows format the same, the first one wins.
                // Only the postcode or only the city name is written back into the field.
                if (type == "postCode") {
                    postCode = cityPostList?.firstOrNull { (it.postcode + "," + it.cityName + if (it.stateName.isNullOrEmpty()) "" else ",${it.stateName}") == adapter1.getItem(position) }
                    text = postCode?.postcode
                } else if (type == "city") {
                    postCode = cityPostList?.firstOrNull { (it.cityName + "," + it.postcode + if (it.stateName.isNullOrEmpty()) "" else ",${it.stateName}") == adapter1.getItem(position) }
                    text = postCode?.cityName
                }
                // Nothing happens unless a matching entity was found. The listener only gets
                // onSelect after the field text has been set.
                postCode?.let {
                    // 设置最大
                    val tempMax = max
                    val tempFilters = findViewById<MaterialAutoCompleteTextView>(R.id.editText).filters
                    // The max-length filter is raised to 200 for the programmatic setText so a
                    // long selection is not cut by the field's own limit. The previous filters
                    // and max are then put back. setMaxLength also overwrites max, which is why
                    // the value is saved first.
                    setMaxLength(200)
                    findViewById<MaterialAutoCompleteTextView>(R.id.editText)?.setText(text)
                    findViewById<MaterialAutoCompleteTextView>(R.id.editText)?.setSelection(findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.length)
                    findViewById<MaterialAutoCompleteTextView>(R.id.editText).filters = tempFilters
                    max = tempMax
                    onAutoClickListener?.onSelect(it)
                }
            }

    }

    /**
     * Callback for notifyAutoCompleteText. It receives the key half of the chosen pair, not the
     * text that was shown.
     */
    interface AutoCompleteItemClickListener {
        fun onAutoCompleteItemClick(content: String)
    }

    private var mAutoCompleteItemClickListener: AutoCompleteItemClickListener? = null

    /**
     * 带分割线的自动完成适配器，每一项的样式由 bindCallback 调整
     */
    class AutoAdapter(
        context: Context,
        val resource: Int,
        val textViewResourceId: Int,
        val dividerResId: Int, // 分割线
        val objects: List<SpannableStringBuilder>,
        val bindCallback: (textView: TextView, divider: View, position: Int) -> Unit
    ) : ArrayAdapter<SpannableStringBuilder>(context, resource, textViewResourceId, objects) {

        /**
         * Reuses convertView when there is one. The text is set first, then bindCallback styles
         * that same row's text and divider.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(resource, parent, false)

            val textView = view.findViewById<TextView>(textViewResourceId)
            textView?.text = objects[position]

            val divider = view.findViewById<View>(dividerResId)
            bindCallback(textView, divider, position)

            return view
        }
    }

    /**
     * Each pair's second value is the text shown in the list, and its first value is what the
     * item-click listener reports. Both come from the same position, so the list order must stay
     * as given.
     */
    fun notifyAutoCompleteText(list: List<Pair<String, SpannableStringBuilder>>) {
        val textList = list.map { it.second }.toMutableList()
        // 扩展属性配合 AutoAdapter 设置
        val adapter1 =
            AutoAdapter(context, R.layout.item_auto_address, R.id.display_tv, R.id.dividerView, textList) { textView, divider, position ->
                // 修改为居中样式，最后一行控制
                val isLast = position == textList.size - 1
                // Only the last row shows the divider and centered text. The other rows keep the
                // divider's space with INVISIBLE. With 3 items, positions 0 and 1 are START with
                // no visible divider, and position 2 is CENTER with the divider visible.
                divider.visibility = if (isLast) VISIBLE else INVISIBLE
                textView.gravity = if (isLast) Gravity.CENTER else Gravity.START
            }
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).setAdapter(adapter1)
        adapter1.notifyDataSetChanged()

        // The dropdown only opens while the field has focus, so an update that arrives after focus
        // has moved on stays hidden.
        if (findViewById<MaterialAutoCompleteTextView>(R.id.editText).hasFocus()) {
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).showDropDown()
        }

        // 选中后触发
        findViewById<MaterialAutoCompleteTextView>(R.id.editText)
            .setOnItemClickListener { parent, view, position, id ->
                val selectContent = list[position]
                // Silently does nothing if no listener was set through
                // setAutoCompleteItemClickListener.
                mAutoCompleteItemClickListener?.onAutoCompleteItemClick(selectContent.first)
            }
    }

    /**
     * The click only reaches onClickListener while the edit text is not focusable, which is select
     * mode from setEditTextIsSelectView. A typing field only logs the click.
     */
    fun setOnEditTextClickListener(onClickListener: OnClickListener): TitleEditTextView {
        val editText = findViewById<MaterialAutoCompleteTextView>(R.id.editText)
        editText.setInvalidClickListener { v ->
            onEditTextClicked(this, onClickListener, v)
        }
        return this
    }

    /**
     * Attaches to the inner edit text, not to the frame, and ignores null. The given listener gets
     * this TitleEditTextView as its view. It takes the place of the default blur check, so
     * checkInput no longer runs on blur unless the listener calls it.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        if (l != null) {
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus -> dispatchFocusChanged(l, this, v, hasFocus) }
        }
    }

    /**
     * A count above 1 shows the field and switches it to select mode. A count of 0 or 1 hides it
     * with GONE, so checkInput then passes it as not visible.
     */
    fun setSelectSize(sizeSize: Int) {
        visibility = if (sizeSize > 1) {
            setEditTextIsSelectView()
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setAutoCompleteItemClickListener(listener: AutoCompleteItemClickListener) {
        this.mAutoCompleteItemClickListener = listener
    }

    fun getEditTextText(): String {
        return findViewById<MaterialAutoCompleteTextView>(R.id.editText).text?.toString() ?: ""
    }

    /**
     * True whenever the tip line is visible. This includes notice tips and phone hints, not only
     * error tips.
     */
    fun getInputIsError(): Boolean {
        return findViewById<TextView>(R.id.tvInputTip).visibility == View.VISIBLE
    }

    /**
     * Builds a code-dash-number string. A prefix "+44(0)" with text "7000" gives "44-7000". An
     * empty field gives "" without reading the prefix.
     */
    fun getPhoneNumber(): String? {
        return if (getEditTextText().isEmpty()) {
            ""
        } else {
            findViewById<TextView>(R.id.tvPhoneCode1).text.toString().replace("+", "").replace("(0)", "") + "-" + getEditTextText()
        }
    }

    private fun initView() {
        // Fills the width of the parent and wraps its height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflates into this frame. Every findViewById in the class depends on these ids.
        inflate(context, R.layout.item_title_edittext, this)

        // This watcher is added once and never removed, so it runs next to any phone, postcode or
        // search watcher added later.
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).addTextChangedListener(object :
            CommonTextWatcher(this) {
            override fun afterTextChanged(s: Editable?) {
                //判断是否显示下方的小红字
                if (!hasExtraTip) {
                    LogUtils.d("addTextChangedListener")
                    // Any edit clears the tip and restores the normal background unless phone mode
                    // is on, so an error disappears as soon as the user types.
                    findViewById<TextView>(R.id.tvInputTip).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.rlEmail).setBackgroundResource(R.drawable.edit_style)
                }
            }
        })
        // Installs the default listener: check on blur, cursor to the end on focus.
        setOnDefaultFocusChangeListener()
        // Clearing goes through setText, so every attached watcher reacts as it does to normal
        // typing.
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(View.OnClickListener { clearInput(this, it) })
    }

    private fun setOnDefaultFocusChangeListener() {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText)
            .onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> onDefaultFocusChanged(this, v, hasFocus) }
    }

    /**
     * Acts only when the view passed in is a TitleEditTextView. dispatchFocusChanged passes
     * exactly that, so this class or a subclass works with setOnFocusChangeListener.
     */
    open class OnDefaultFocusChangeListener : OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (view is TitleEditTextView) {
                if (!hasFocus) {
                    view.checkInput()
                    view.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                } else {
                    view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).setSelection(
                        view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).text?.length ?: 0
                    )
                    if (!TextUtils.isEmpty(
                            view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.toString().trim()
                        )
                    ) {
                        view.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Shows styled text in the tip line. Unlike showErrorTip it leaves the box background
     * unchanged.
     */
    private fun showErrorView(ss: SpannableString) {
        findViewById<TextView>(R.id.tvInputTip).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvInputTip)
            .setTextColor(ContextCompat.getColor(context, R.color.address_tip_text_red))
        findViewById<TextView>(R.id.tvInputTip).text = ss
    }

    /**
     * The error style: tip text in colorPrimary and the error background drawable on the box. Only
     * edit_style, set by the default watcher or checkItaly, resets the background.
     */
    fun showErrorTip(text: String) {
        findViewById<TextView>(R.id.tvInputTip).text = text
        findViewById<TextView>(R.id.tvInputTip).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvInputTip)
            .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        findViewById<LinearLayout>(R.id.rlEmail).setBackgroundResource(R.drawable.shape_rect_radius4_e33124)
    }

    /**
     * Notice style: a different text color, and the background is left as it is.
     */
    fun showNoticeTip(text: String) {
        findViewById<TextView>(R.id.tvInputTip).text = text
        findViewById<TextView>(R.id.tvInputTip)
            .setTextColor(ContextCompat.getColor(context, R.color.color_tip))
        findViewById<TextView>(R.id.tvInputTip).visibility = View.VISIBLE
    }

    /**
     * Phone hint with no prefix, used when the field is empty or the phone watcher has just been
     * installed.
     */
    private fun initDefaultPhoneTips() {
        val deliveryTips = resources.getString(
            R.string.Please_leave_your_personal_phone_number_here_for_delivery
        )
        initPhoneTips("", deliveryTips)
    }

    /**
     * Phone hint with the SMS text. beforeString may be an error prefix or "".
     */
    private fun initDefaultPhoneTips(beforeString: String) {
        val smsTips = resources.getString(
            R.string.Some_shipping_notes_will_be_sent_via_SMS_If_the_number_you_left_is
        )
        initPhoneTips(beforeString, smsTips)
    }

    /**
     * Turns a message marked with span tags into a colored tip. With no prefix and smsTips "Ab
     * <span>Cd</span> Ef": start is 3, end is 11 minus 6, so 5. The visible text is "Ab Cd Ef",
     * and "Cd" (3 to 5) is red while the text around it gets the fixed parsed color.
     */
    private fun initPhoneTips(beforeString: String, smsTips: String) {
        try {
            val smsText: String
            // trimIndent leaves the prefix and the message on separate lines. The tag indices are
            // then taken on the combined text, so they already count the prefix and the line
            // break.
            smsText = if (!TextUtils.isEmpty(beforeString)) {
                """
                        $beforeString
                        $smsTips
                        """.trimIndent()
            } else {
                smsTips
            }
            val start = smsText.indexOf("<span>")
            val end = smsText.indexOf("</span>") - "<span>".length
            val finalStr = smsText.replace("<span>", "").replace("</span>", "")
            val style = SpannableString(finalStr)
            // Without tags, start is -1 and end is -7, so the sum is negative and the message is
            // shown with no color spans.
            if (start + end > 2) {
                style.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff999999")),
                    0,
                    start,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                style.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff999999")),
                    end,
                    finalStr.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                style.setSpan(
                    ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Colors the prefix red. With an empty prefix this span covers nothing.
                style.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    beforeString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // Runs only if no span call threw. If one did, the catch prints the trace and the tip
            // line keeps its previous content.
            showErrorView(style)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the field into a phone field: hasExtraTip keeps tips from being cleared, the watcher
     * rechecks on every change, the default hint is shown at once, and the phone focus listener
     * replaces the default one.
     */
    fun initPhoneWatcher(id: String) {
        hasExtraTip = true
        phoneWatcher = object : CommonTextWatcher(this) {
            var beforeText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                this.beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The super call keeps the delete icon in sync before the country checks run.
                super.onTextChanged(s, start, before, count)
                val text = getEditTextText()
                // Empty text shows the plain delivery hint. Italy and Spain, decided by id through
                // AppInfoManager, get their live checks, and other countries keep the current tip.
                if (text.isEmpty()) {
                    initDefaultPhoneTips()
                } else {
                    if (AppInfoManager.getInstance().isItal(id)) {
                        checkItaly(text)
                    } else if (AppInfoManager.getInstance().isSpain(id)) {
                        checkSpain(text)
                    }
                }

                var str = getEditTextText()
                LogUtils.d("TemplateBean   ${postcodeTemplateBean?.template} ")
                if (postcodeTemplateBean != null) {
                    if (str.length > text.length) {
                        findViewById<MaterialAutoCompleteTextView>(R.id.editText).removeTextChangedListener(this)
                        str = postcodeTemplateBean?.formatTemplate(str)!!
                        findViewById<MaterialAutoCompleteTextView>(R.id.editText).setText(str)
                        findViewById<MaterialAutoCompleteTextView>(R.id.editText).setSelection(str.length)
                        LogUtils.d("onTextChanged $str")
                        findViewById<MaterialAutoCompleteTextView>(R.id.editText).addTextChangedListener(this)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).addTextChangedListener(phoneWatcher)
        initDefaultPhoneTips()
        setOnPhoneFocusListener(id)
    }

    /**
     * The check used while typing. It never runs checkInput, and a wrong length shows the hint
     * without the length prefix.
     */
    private fun checkItaly(strText: String): Boolean {
        return checkItaly(strText, false)
    }

    /**
     * The phone check on saving: Italian numbers by the final Italy check (with its "10
     * characters" tip), Spanish ones by the general check and then the 9-character rule, any other
     * country by the general check.
     */
    fun checkInputPhoneNumber(id: String): Boolean {
        // Decides the country by id through AppInfoManager.
        val text = getEditTextText()
        return when {
            AppInfoManager.getInstance().isItal(id) -> checkItaly(text, true)
            // The && stops early, so if checkInput fails its error tip stays and checkSpain does
            // not run.
            AppInfoManager.getInstance().isSpain(id) -> checkInput() && checkSpain(text)
            else -> checkInput()
        }
    }

    /**
     * Resets the background, then splits on the first digit. Text starting with "0" passes, after
     * checkInput when isAfterInput is true. Any other text must be exactly 10 characters:
     * "312345678" (9) returns false, and on the final check it shows the hint with the " 10 "
     * length prefix.
     */
    private fun checkItaly(strText: String, isAfterInput: Boolean): Boolean {
        findViewById<LinearLayout>(R.id.rlEmail).setBackgroundResource(R.drawable.edit_style)
        return if (strText.startsWith("0")) {
            if (isAfterInput && !checkInput()) {
                return false
            }
            initDefaultPhoneTips("")
            true
        } else {
            if (strText.length != 10) {
                if (isAfterInput) {
                    val format = resources.getString(R.string.Please_enter_characters, " 10 ")
                    initDefaultPhoneTips(
                        String.format(format)
                    )
                    return false
                }
                initDefaultPhoneTips("")
                false
            } else {
                initDefaultPhoneTips("")
                true
            }
        }
    }

    /**
     * Returns true only for exactly 9 characters, whatever the first digit. The length prefix is
     * dropped at 9. A leading "9" uses the SMS hint and anything else uses the delivery hint, so
     * "91234567" shows the prefix with the SMS text and returns false.
     */
    private fun checkSpain(strText: String): Boolean {
        val format = resources.getString(R.string.Please_enter_characters, " 9 ")
        var spainTip = String.format(format)
        if (strText.length == 9) {
            spainTip = ""
        }
        if (strText.startsWith("9")) {
            initDefaultPhoneTips(spainTip)
        } else {
            val textSmsTip = resources.getString(
                R.string.Please_leave_your_personal_phone_number_here_for_delivery
            )
            initPhoneTips(spainTip, textSmsTip)
        }
        return strText.length == 9
    }

    /**
     * Makes the keyboard show a Done action for this field.
     */
    fun setEditActionDone() {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * A hidden field, or an optional empty one, passes. The checks then run in order: empty, pure
     * number, strong regexList entries, then minimum length. The first failure shows its tip and
     * returns false. When isCheckPureNumber is on, its result is final and the regex and length
     * checks are skipped.
     */
    fun checkInput(): Boolean {
        val text = findViewById<MaterialAutoCompleteTextView>(R.id.editText).text
        val hasText = text.toString().isNotEmpty()
        if (visibility == View.VISIBLE && (must || hasText)) {
            if (!hasText) {
                if (emptyTip.isEmpty()) {
                    // The default empty message is built once and kept in emptyTip, so a tip set
                    // later through setEditEmptyTip replaces it.
                    emptyTip = String.format(resources.getString(R.string.please_enter_characters), "")
                }
                showErrorTip(emptyTip)
                return false
            }
            if (isCheckPureNumber) {
                return checkPureNumber()
            }
            if (regexList != null) {
                val regexList = this.regexList
                if (regexList?.isNotEmpty() == true) {
                    regexList.forEach {
                        // Pattern.matches needs the whole text to match. A pattern that finds only
                        // a substring does not trigger the tip.
                        if (Pattern.matches(it.regex, text)) {
                            if (it.strongCheck) {
                                showErrorTip(it.tip)
                                return false
                            }
                        }
                    }
                }
            }
            // minEms, set through setMinLength, is used here as the minimum character count. With
            // min 5, max 10 and "abc", the range is "5-10". With min equal to max it is just "5",
            // and max 0 leaves the range out.
            if (text.toString().length < findViewById<MaterialAutoCompleteTextView>(R.id.editText).minEms) {
                LogUtils.d(" editText.minEms = ${findViewById<MaterialAutoCompleteTextView>(R.id.editText).minEms}   editText.maxEms = $max ")
                // 最大大于0，且最大和最小不一样
                val smallRang =
                    "${findViewById<MaterialAutoCompleteTextView>(R.id.editText).minEms}${if (findViewById<MaterialAutoCompleteTextView>(R.id.editText).minEms != max) "-$max" else ""}"
                val tip = if (errorTip.isEmpty()) {
                    if (max > 0) {
                        String.format(resources.getString(R.string.please_enter_characters), " $smallRang ")
                    } else {
                        String.format(resources.getString(R.string.please_enter_characters), "")
                    }
                } else {
                    errorTip
                }
                showErrorTip(tip)
                return false
            }
        }
        return true
    }

    /**
     * Always returns true. A typed code that matches no entry's text before its first comma only
     * shows the notice, and only when the field is required and canShowInfoTips is on. Null or
     * empty entries count as no match.
     */
    fun checkListContinuesText(
        extraTips: String = resources.getString(
            R.string.to_ensure_that_your_items_are_delivered_in_a_timely_manner__please_double_check_the_provided_zippostal_code
        )
    ): Boolean {
        var checkPass = false
        val inputText = findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.toString()
        popupEntries?.forEachIndexed { index, str ->
            var endIndex = str.indexOf(",")
            if (endIndex <= 0) {
                endIndex = str.length - 1
            }
            // For "12345,Town" this takes "12345", and the comparison with the typed text is exact
            // and case-sensitive.
            val code = str.substring(0, endIndex)
            if (code == inputText) {
                checkPass = true
                LogUtils.d(" checkListContinuesText -----  $str ")
            }
        }

        if (!checkPass) {
            if (must) {
                if (canShowInfoTips) {
                    showRegexNoticeTip(extraTips)
                }
            }
        }
        return true
    }

    private fun showRegexNoticeTip(extraTips: String) {
        showNoticeTip(extraTips)
    }

    /**
     * Spaces are stripped first, so "12 34" counts as all digits and fails with the tip.
     */
    private fun checkPureNumber(): Boolean {
        // 判断字符串是否全部由数字组成
        val string = findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.toString().replace(" ", "")
        val isDigitsOnly = TextUtils.isDigitsOnly(string)
        if (isDigitsOnly) {
            // 全是数字
            val tip = context.getString(R.string.it_cant_be_all_numbers_please_fill_in_as_required)
            showErrorTip(tip)
            return false
        }
        return true
    }

    /**
     * Regex.matches needs a whole-text match. A null regex passes without touching the tip.
     */
    fun checkRegex(s: CharSequence) = if (regex != null && !(regex!!.matches(s))) {
        showErrorTip(errorTip)
        false
    } else {
        true
    }

    /**
     * Short-circuits, so the first failing check's tip is the one left showing.
     */
    fun checkRegexList(): Boolean = checkInput() && checkPostCodeRegex(getEditTextText()) && checkRegex(getEditTextText())

    /**
     * Applies only while a template bean with a non-empty regex is set. Otherwise it passes. The
     * match itself is TemplateBean.checkRegex.
     */
    fun checkPostCodeRegex(strText: String): Boolean {
        if (postcodeTemplateBean != null) {
            if (!TextUtils.isEmpty(postcodeTemplateBean?.regex)) {
                LogUtils.d("postcodeTemplateBean $postcodeTemplateBean")
                var matches = true
                postcodeTemplateBean?.let {
                    matches = it.checkRegex(strText)
                }
                if (!matches) {
                    showPostcodeError()
                }
                return matches
            }
        }
        return true
    }

    /**
     * Shows the template text after the format message, so the user sees the expected shape.
     */
    private fun showPostcodeError() {
        showErrorTip(
            "${resources.getString(
                R.string.the_format_must_be_like
            )} ${postcodeTemplateBean?.template}"
        )
    }


    /**
     * Hides only the tip line. The error background stays until the default watcher or checkItaly
     * resets it.
     */
    fun hindError() {
        findViewById<TextView>(R.id.tvInputTip).visibility = GONE
    }


    /**
     * Allows only the characters in digits while reporting a text input type. An empty string
     * keeps the current key listener.
     */
    fun setDigits(digits: String) {
        if (TextUtils.isEmpty(digits)) {
            return
        }
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).keyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return digits.toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }
        }
    }

    /**
     * Same character limit as setDigits, but reports the phone input type so a phone keypad is
     * offered.
     */
    fun setPhone(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            return
        }
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).keyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return phone.toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_PHONE
            }
        }
    }

    fun setTitleText(title: String?, isMust: Boolean) {
        this.must = isMust
        setTitleText(title)
    }

    /**
     * "Name:" becomes "Name", then "*Name:" when the field is required. The split is at the first
     * colon, so "A:B:" becomes "A".
     */
    fun setTitleText(text: String?) {
        var tmpText = text
        if (text != null && text.lastIndexOf(":") == text.length - 1) {
            tmpText = text.split(":")[0]
        }
        if (must) {
            findViewById<TextView>(R.id.tvTitle).text = "*$tmpText:"
        } else {
            findViewById<TextView>(R.id.tvTitle).text = "$tmpText:"
        }
    }

    fun setHint(text: CharSequence?) {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).hint = text
    }

    /**
     * The ImageSpan replaces the first of the two leading spaces, and the second space separates
     * the icon from the text.
     */
    fun setHint(@DrawableRes iconHintRes: Int, text: CharSequence, context: Context) {
        val span = ImageSpan(context, iconHintRes, ImageSpan.ALIGN_BASELINE)
        val hint = SpannableString("  $text")
        hint.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).hint = hint
    }

    /**
     * Appends one character at a time, so each watcher sees every step as if it were typed. The
     * postcode template watcher therefore reformats as the text grows.
     */
    fun setEditTextText(text: CharSequence?): TitleEditTextView {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).setText("")
        val charSequence = text ?: ""
        for (element in charSequence) {
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).append(element.toString())
        }
        return this
    }

    fun setEditEmptyTip(text: String) {
        emptyTip = text
    }

    fun setEditErrorTip(text: String) {
        errorTip = text
    }

    /**
     * setCompoundDrawables needs bounds, so the intrinsic size is applied first. Turning off focus
     * is what lets setOnEditTextClickListener forward clicks.
     */
    fun setEditTextIsSelectView(): TitleEditTextView {
        val drawable = ContextCompat.getDrawable(context, R.drawable.arrow_right)
        drawable?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).setCompoundDrawables(null, null, drawable, null)
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).isFocusableInTouchMode = false
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).isFocusable = false
        isSelectView = true
        return this
    }

    fun setIsMust(isMust: Boolean) {
        this.must = isMust
        // Rebuilds from the shown title. "*Name:" is stripped to "Name", then gets "*" again only
        // if isMust is true.
        setTitleText(findViewById<TextView>(R.id.tvTitle).text.toString().removeSuffix(":").removePrefix("*"))
    }

    fun setInputType(inputType: Int) {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).inputType = inputType
    }

    /**
     * Replaces every existing filter, not just the length one, and records the limit in max for
     * the tip text.
     */
    fun setMaxLength(maxLength: Int, inputFilter: InputFilter? = null) {
        var filters = arrayOf<InputFilter>()
        if (inputFilter != null) {
            filters = arrayOf(InputFilter.LengthFilter(maxLength), inputFilter)
        } else {
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        this.max = maxLength
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).filters = filters
    }

    fun setMinLength(minLength: Int) {
        // Stored in minEms, which checkInput reads as the minimum length. On a TextView, minEms
        // also sets a minimum width.
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).minEms = minLength
    }

    /**
     * Clears hasExtraTip, detaches the saved watcher and restores the default focus listener, so
     * blur checks run again.
     */
    fun removePhoneWatcher() {
        hasExtraTip = false
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).removeTextChangedListener(phoneWatcher)
        setOnDefaultFocusChangeListener()
    }

    fun showPhoneCodeView() {
        findViewById<TextView>(R.id.tvPhoneCode1).visibility = VISIBLE
        // Every prefix variant also limits the keys to PayAddressRegex.phoneNumberDigits.
        setPhone(PayAddressRegex.phoneNumberDigits)
    }

    fun showPhoneCodeView(phoneCode: String) {
        showPhoneCodeView()
        findViewById<TextView>(R.id.tvPhoneCode1).text = "+${phoneCode}"
        findViewById<View>(R.id.viewLine).visibility = View.VISIBLE

    }

    fun showPhoneCodeView(phoneCode: String, suffix: String) {
        showPhoneCodeView()
        // The suffix is part of the prefix text. A suffix of "(0)" is what getPhoneNumber strips
        // again.
        findViewById<TextView>(R.id.tvPhoneCode1).text = "+${phoneCode}${suffix}"
        findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
    }

    /**
     * The click listener is set either way. Passing null removes it.
     */
    fun showTitleRightIcon(isShow: Boolean, listener: OnClickListener?) {
        if (isShow) {
            findViewById<TextView>(R.id.tvTitle).setDrawableRight(R.drawable.placeorder_ic_question)
        } else {
            findViewById<TextView>(R.id.tvTitle).removeDrawableRight()
        }
        findViewById<TextView>(R.id.tvTitle).setOnClickListener(listener)
    }

    /**
     * Replaces the default focus listener. Blur then runs the phone checks instead of checkInput.
     */
    private fun setOnPhoneFocusListener(auId: String) {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(this, auId, v, hasFocus) }
    }

    fun removePostcodeWatcher() {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).removeTextChangedListener(
            postcodeTemplateInputWatcher
        )
    }

    fun setPostcodeWatcher() {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).addTextChangedListener(postcodeTemplateInputWatcher)
    }

    fun addCityPostAutoSearchWatcher() {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).addTextChangedListener(cityPostcodeAutoWatcher)
    }

    fun removeCityPostAutoSearchWatcher() {
        findViewById<MaterialAutoCompleteTextView>(R.id.editText).removeTextChangedListener(cityPostcodeAutoWatcher)
    }

    /**
     * Reformats through the template bean only when the text got longer than beforeText, so
     * deleting characters is never reformatted back.
     */
    private val postcodeTemplateInputWatcher = object : CommonTextWatcher(this) {
        var beforeText = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            this.beforeText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val str = getEditTextText()
            LogUtils.d("TemplateBean   ${postcodeTemplateBean?.template} ")
            if (postcodeTemplateBean != null) {
                if (str.length > beforeText.length) {
                    // Detaching first stops setText from calling this watcher again in a loop. It
                    // is added again after the cursor is moved to the end.
                    findViewById<MaterialAutoCompleteTextView>(R.id.editText).removeTextChangedListener(this)
                    val newString = postcodeTemplateBean?.formatTemplate(str)!!
                    findViewById<MaterialAutoCompleteTextView>(R.id.editText).setText(newString)
                    findViewById<MaterialAutoCompleteTextView>(R.id.editText).setSelection(newString.length)
                    LogUtils.d("onTextChanged $newString")
                    findViewById<MaterialAutoCompleteTextView>(R.id.editText).addTextChangedListener(this)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Empty text is never searched, so clearing the field sends no search key.
     */
    private val cityPostcodeAutoWatcher: TextWatcher = object : CommonTextWatcher(this) {
        override fun afterTextChanged(s: Editable?) {
            val editText = s?.toString()
            if (!editText.isNullOrEmpty()) {
                debounceSearch(s.toString()) // 调用防抖动函数
            }
        }
    }

    /**
     * 根据输入内容和焦点显示或隐藏删除图标
     */
    open class CommonTextWatcher(val view: TitleEditTextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Shows the delete icon only for non-empty text in an editable field while this view or
         * one of its children has focus. Otherwise the icon is hidden.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(s) && !view.isSelectView && view.hasFocus()) {
                view.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object {
        @JvmStatic
        private fun onDefaultFocusChanged(
            view: TitleEditTextView, v: View, hasFocus: Boolean
        ) {
            // On blur the field is validated and the delete icon hidden. On focus the cursor moves
            // to the end, and the icon appears only if the trimmed text is not blank.
            if (!hasFocus) {
                view.checkInput()
                view.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            } else {
                view.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                    .setSelection(view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.length)
                if (!TextUtils.isEmpty(
                        view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).text
                            .toString().trim { it <= ' ' })
                ) {
                    view.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        private fun onEditTextClicked(
            view: TitleEditTextView, onClickListener: OnClickListener, v: View
        ) {
            // Only a non-focusable field, meaning select mode, forwards the click.
            if (!view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).isFocusable) {
                onClickListener.onClick(v)
            } else {
                LogUtils.d(" editText.isFocusable == true ")
            }
        }

        @JvmStatic
        private fun onPhoneFocusChanged(view: TitleEditTextView, auId: String, v: View, hasFocus: Boolean) {
            // Acts only on blur. On focus the cursor is not moved and checkInput never runs,
            // unlike the default listener.
            if (!hasFocus) {
                val text = view.getEditTextText()
                if (text.isEmpty()) {
                    view.initDefaultPhoneTips()
                } else {
                    if (AppInfoManager.getInstance().isItal(auId)) {
                        view.checkItaly(text, true)
                    } else if (AppInfoManager.getInstance().isSpain(auId)) {
                        view.checkSpain(text)
                    }
                }
            }
        }

        @JvmStatic
        private fun dispatchFocusChanged(
            onFocusChangeListener: OnFocusChangeListener, view: TitleEditTextView, v: View, hasFocus: Boolean
        ) {
            // The outside listener gets the TitleEditTextView rather than the inner edit text, and
            // then the delete icon follows focus and text.
            onFocusChangeListener.onFocusChange(view, hasFocus)
            if (hasFocus) {
                if (!TextUtils.isEmpty(
                        view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.toString()
                    )
                ) {
                    view.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                }
            } else {
                view.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            }
        }

        @JvmStatic
        private fun clearInput(view: TitleEditTextView, v: View) {
            // setText("") fires the watchers. Without phone mode this hides the tip, and in phone
            // mode it shows the default hint.
            view.findViewById<MaterialAutoCompleteTextView>(R.id.editText).setText("")
        }
    }

    /**
     * A bean attaches the reformatting watcher, and null hides the tip and detaches it. Each
     * non-null call adds the watcher again.
     */
    fun setTemplateBean(bean: TemplateBean?) {
        LogUtils.d("setTemplateBean   ${bean?.template} ")
        postcodeTemplateBean = bean
        if (postcodeTemplateBean != null) {
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).addTextChangedListener(postcodeTemplateInputWatcher)
        } else {
            hindError()
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).removeTextChangedListener(postcodeTemplateInputWatcher)
        }
    }

    /**
     * false undoes select mode fully: no arrow, focus allowed again, and the delete icon can show
     * again.
     */
    fun setEditTextIsSelectView(isSelectView: Boolean) {
        if (isSelectView) {
            setEditTextIsSelectView()
        } else {
            this.isSelectView = false
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).setCompoundDrawables(
                null, null, null, null
            )
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).isFocusableInTouchMode = true
            findViewById<MaterialAutoCompleteTextView>(R.id.editText).isFocusable = true
        }
    }
}
