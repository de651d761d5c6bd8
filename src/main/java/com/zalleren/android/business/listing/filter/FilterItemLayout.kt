/*
 * A single row of a listing filter panel that inflates one layout and, depending on how it is
 * bound, shows a name with an "Any" value, a switch, min/max price fields, grid/list icons, a
 * view-more toggle, or one single- or multi-choice option. bindView stores the ListFilter in
 * mValue and picks the mode from its filterType, while bindCheckBoxView and bindMultiBoxView bind
 * one FilterValue instead. getValueAndApply, isInitialState and reset read or clear the widgets by
 * mValue.filterType, so they need bindView to have run first. Switch toggles and price edits call
 * checkRestBtnState unless needCheckStatBtn is false. Click handlers delegate to static companion
 * functions that receive the row explicitly.
 */
package com.zalleren.android.business.listing.filter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.listing.DoubleProductListAdapter.Companion.ProductViewType
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.extensions.greaterThan
import com.zalleren.android.util.FileUtil
import kotlinx.android.synthetic.main.item_filter_layout.view.*

class FilterItemLayout : FrameLayout {



    /**
     * 整个item的值
     */
    lateinit var mValue: ListFilter

    // Gate for checkRestBtnState callbacks; reset sets it false while it clears the widgets and
    // back to true at the end.
    var needCheckStatBtn = true

    // Per-row counter: each bindCheckBoxView call gives radioButton the current value and then
    // increments it, so binding the same row twice yields ids 1 then 2.
    var radioButtonId = 1

    // Called on every price text change and switch toggle while needCheckStatBtn is true; when
    // null, those changes notify nobody.
    var checkRestBtnState: (() -> Unit)? = null

    // Told the new isViewMore value after each toggle of the view-more row.
    private var onViewMoreClickListener: OnViewMoreClickListener? = null

    /**
     * 是否是view more（默认 view more）
     */
    var isViewMore = true

    // Both shorter constructors chain to the three-argument one, so initView runs once whichever
    // constructor is used.
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Attaches item_filter_layout as this row's child; the synthetic references such as tvName
        // and switchView resolve against it, so this must run before any bind call.
        inflate(context, R.layout.item_filter_layout, this)
    }

    fun setOnViewMoreClickListener(onViewMoreClickListener: OnViewMoreClickListener) {
        this.onViewMoreClickListener = onViewMoreClickListener
    }

    /**
     * 设置名称描述
     */
    fun setNameDesc(text: String? = "") {
        tvName.visibility = View.VISIBLE
        // The four known keys map to string resources; any other text is shown as given, and null
        // shows as empty.
        when (text) {
            "Category" -> {
                tvName.text = resources.getString(R.string.Category)
            }
            "View" -> {
                tvName.text = resources.getString(R.string.View)
            }
            "Price" -> {
                tvName.text = resources.getString(R.string.Price)
            }
            "Any" -> {
                tvName.text = resources.getString(R.string.Any)
            }
            else -> {
                tvName.text = text ?: ""
            }
        }
    }

    /**
     * 禁止整个item点击
     */
    private fun setNotClick() {
        // Disables the row and drops its click listener so input goes only to the inner controls.
        isEnabled = false
        setOnClickListener(null)
    }

    private fun showCheckBoxSelect(item: ListFilter) {
        // This filter id also shows the rating view and replaces the name set by bindView with
        // "4.0 " followed by the A_Up string.
        if (item.filterId == "REVIEW_SCORE_FILTER_2") {
            rating.visibility = View.VISIBLE
            switchView.visibility = View.VISIBLE
            tvName.text = StringBuilder().append("4.0 ").append(resources.getString(R.string.A_Up)).toString()

        }
        // Switch state comes from the first value's checked flag; a null or empty values list
        // leaves it unchecked.
        switchView.isChecked = item?.values?.firstOrNull()?.checked == true
        switchView.visibility = View.VISIBLE
        // Attached after the initial state is set, so applying that state does not trigger this
        // call's listener.
        switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            showCheckBoxSelectCheckedChanged(this, buttonView, isChecked)
        }
        setNotClick()
    }

    // Normalizes a price field as it is typed; each setText below re-enters onTextChanged with the
    // rewritten text, so rules apply again until the text is stable.
    private fun addPriceRule(editText: EditText) {

        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Notifies before normalizing, so it also fires for text that is about to be
                // rewritten.
                if (needCheckStatBtn) {
                    checkRestBtnState?.invoke()
                }
                // A leading dot gets a zero: ".5" becomes "0.5", which re-enters and is kept
                // because "0." is allowed; the cursor moves to the end only for the two-character
                // "0." result.
                if (s.toString().startsWith(".")) {
                    val es = "0$s"
                    editText.setText(es)
                    if (es.toString().length == 2) {
                        editText.setSelection(es.length)
                    }
                } else {
                    // A leading zero not followed by a dot is dropped, so "007" becomes "07" and
                    // then "7" on re-entry; the return skips the decimal check for the text that
                    // was replaced.
                    if (s.toString().startsWith("0") && s.toString().length > 1) {
                        val substring = s.toString().substring(1, 2)
                        if (substring != ".") {
                            val es = s.toString().substring(1, s.toString().length)
                            editText.setText(es)
                            editText.setSelection(es.length)
                            return
                        }
                    }

                    // More than two decimals are cut: "12.345" has 6 - 1 - 2 = 3 digits after the
                    // dot, so it becomes subSequence(0, 5) = "12.34".
                    if (s.toString().contains(".") && s.toString().length - 1 - s.toString()
                                    .indexOf(".") > 2
                    ) {
                        val es = s.toString().subSequence(
                                0,
                                s.toString().indexOf(".") + 3
                        )
                        editText.setText(es)
                        editText.setSelection(es.length)
                    }


                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun showPriceSelect(item: ListFilter) {
        // Prefills from the first value's num1 and num2; missing values show as empty fields.
        var min = item?.values?.firstOrNull()?.num1
        var max = item?.values?.firstOrNull()?.num2

        edit_min.setText(min ?: "")  // 设置默认值
        edit_max.setText(max ?: "")  // 设置默认值
        llPrice.visibility = View.VISIBLE
        setNotClick()
    }

    private fun showSingleSelect(item: ListFilter) {
        // Select rows always start by showing "Any" as their value, whatever the item holds;
        // isInitialState compares against that text.
        setValuesDesc("Any")
    }

    // Hides the name, radio button and divider so only the view-more toggle is visible.
    private fun showViewMore() {
        tvName.visibility = View.GONE
        radioButton.visibility = View.GONE
        bottom_divide.visibility = View.GONE
        llViewMore.visibility = View.VISIBLE
        llViewMore.setOnClickListener { showViewMoreClick(this) }
    }

    private fun showViewMoreClick(filterItemLayout: FilterItemLayout) {
        // isViewMore starts true, so the first click flips it to false, shows View_Less with the
        // up arrow and passes false to the listener.
        isViewMore = !isViewMore
        if (isViewMore) {
            tv_view_more.text = resources.getString(R.string.View_More)
            iv_view_more.setImageResource(R.drawable.arrow_filter_down)
        } else {
            tv_view_more.text = resources.getString(R.string.View_Less)
            iv_view_more.setImageResource(R.drawable.arrow_filter_up)
        }
        onViewMoreClickListener?.onViewMoreClick(filterItemLayout, isViewMore)
    }


    /**
     * 显示类型（Grid or List）
     */
    private fun showViewType(item: ListFilter) {
        // The active icon gets font_color and the other cor_9; any stored value other than LIST's
        // ordinal is treated as grid.
        if (FileUtil.loadInt("product_list_type") == ProductViewType.LIST.ordinal) { // List
            viewGrid.setIconColor(ContextCompat.getColor(context, R.color.cor_9))
            viewList.setIconColor(ContextCompat.getColor(context, R.color.font_color))
        } else { // Grid
            viewGrid.setIconColor(ContextCompat.getColor(context, R.color.font_color))
            viewList.setIconColor(ContextCompat.getColor(context, R.color.cor_9))
        }
        // The row is disabled, but unlike setNotClick its click listener is left in place.
        isEnabled = false
        llViewType.visibility = View.VISIBLE
    }

    // Each icon click recolors both icons, saves the choice under "product_list_type" and notifies
    // the listener.
    fun setOnViewTypeClickListener(onViewTypeClickListener: OnViewTypeClickListener) {
        viewList.setOnClickListener { setOnViewTypeListClick(this, onViewTypeClickListener, it) }
        viewGrid.setOnClickListener { setOnViewTypeGridClick(this, onViewTypeClickListener, it) }
    }

    /**
     * 多选bindView
     */
    fun bindMultiBoxView(
            filterValue: FilterValue,
            isAny: Boolean = false
    ) {
        // tag keeps the FilterValue so callers can read it back from the view; with isAny the box
        // is shown but its state is not set and no row click listener is attached.
        setNameDesc(filterValue.label)
        radioMultipleButton.visibility = View.VISIBLE
        tag = filterValue
        if(!isAny) {
            radioMultipleButton.isChecked = filterValue.checked
            setOnClickListener {  //切换radioMultipleButton的选中状态
                bindMultiBoxViewClick(this, it)
            }
        }
    }

    /**
     * 单选bindView
     */
    fun bindCheckBoxView(
            filterValue: FilterValue,
            listener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener?
    ) {
        // Applied before this call's listener is attached, so the initial state is not reported.
        setChecked(filterValue.checked)
        radioButton.visibility = View.VISIBLE
        setNameDesc(filterValue.label)
        // Uses the current counter value, then increments it.
        radioButton.id = radioButtonId++
        radioButton.setTag(filterValue)
        // With a null listener no change callback is attached, though a row click still toggles
        // the button.
        listener?.also {
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                bindCheckBoxViewCheckedChanged(it, this, filterValue, buttonView, isChecked)
            }
        }
        // A row click flips radioButton, which fires the listener above with the new state.
        setOnClickListener {
            //调用radioButton的点击
            bindCheckBoxViewClick(this, it)
        }

    }

    fun bindView(item: ListFilter) {
        mValue = item
        //设置名称描述
        setNameDesc(item.name)
        // Select and Multiselect share the "Any" summary; types not listed keep only the name.
        when (item.filterType) {
            FilterType.XFilterTypeSelect, FilterType.XFilterTypeMultiselect -> {
                showSingleSelect(item)
            }
            FilterType.XFilterTypeSwitch -> {
                showCheckBoxSelect(item)
            }
            FilterType.XFilterTypePrice -> {
                showPriceSelect(item)
            }
            FilterType.XFilterTypeViewType -> {
                showViewType(item)
            }
            FilterType.XFilterViewMoreType -> {
                showViewMore()
            }
            else -> {

            }
        }

        // Attached after the mode setup, so the price prefill in showPriceSelect is neither
        // normalized nor reported; the watchers are added for every filter type.
        addPriceRule(edit_min)
        addPriceRule(edit_max)
    }

    // Rebuilds mValue.values from the widgets and returns the same mValue object, or null when the
    // filter is inactive or is not a switch or price filter; a null values list is first replaced
    // by an empty one.
    fun getValueAndApply(): ListFilter? {
        if (mValue.values == null) {
            mValue.values = arrayListOf()
        }

        when (mValue.filterType) {
            FilterType.XFilterTypeSwitch -> {
                // An enabled switch yields exactly one FilterValue with checked = true; when off,
                // values stays empty and null is returned.
                mValue.values?.clear()
                if (switchView.isChecked) {
                    val filterValue = FilterValue()
                    filterValue?.checked = true
                    mValue?.values?.add(filterValue)
                } else {
                    return null
                }
            }
            FilterType.XFilterTypePrice -> {
                mValue.values?.clear()

                // Both fields blank returns null with values already cleared; if only one is
                // blank, its empty string is stored as that bound.
                if (edit_min.text.toString().isNullOrBlank() && edit_max.text.toString()
                                .isNullOrBlank()
                ) {
                    return null
                }

                var min = edit_min.text.toString()
                var max = edit_max.text.toString()

                // Bounds given in reverse are swapped in both the fields and the result: min "500"
                // and max "100" give num1 "100" and num2 "500"; the setText calls re-run the price
                // watchers.
                if (min.greaterThan(max)) {
                    edit_min.setText(max)
                    edit_max.setText(min)
                    val temp = min
                    min = max
                    max = temp
                }

                val filterValue = FilterValue().apply {
                    num1 = min
                    num2 = max
                }
                mValue.values?.add(filterValue)
            }

            else -> {
                // Other types return null and leave values untouched apart from the null-to-empty
                // replacement above.
                return null
            }
        }
        return mValue
    }

    /**
     * 是否隐藏分割线
     */
    fun hideDivideLine(isHide: Boolean) {
        // INVISIBLE keeps the divider's space, so hiding it does not change the row height.
        if (isHide) bottom_divide.visibility = View.INVISIBLE
        else bottom_divide.visibility = View.VISIBLE
    }

    /**
     * 是否是初始状态
     */
    fun isInitialState(): Boolean = when (mValue.filterType) {
        // A select row counts as initial while tvValue shows the Any string that
        // setValuesDesc("Any") writes; each check is logged under LITB_CHECKINITIAL.
        FilterType.XFilterTypeSelect, FilterType.XFilterTypeMultiselect -> {
            LogUtils.i(
                    "LITB_CHECKINITIAL",
                    "TypeSelect ${tvValue.text} == ${resources.getString(R.string.Any)} ${tvValue.text == resources.getString(
                            R.string.Any
                    )}"
            )
            tvValue.text == resources.getString(R.string.Any)
        }
        FilterType.XFilterTypeSwitch -> {
            LogUtils.i("LITB_CHECKINITIAL", "TypeSwitch ${!switchView.isChecked}")
            !switchView.isChecked
        }
        FilterType.XFilterTypePrice -> {
            LogUtils.i(
                    "LITB_CHECKINITIAL",
                    "TypePrice ${edit_min.text.isNullOrBlank() && edit_max.text.isNullOrBlank()}"
            )
            edit_min.text.isNullOrBlank() && edit_max.text.isNullOrBlank()
        }
        else -> {
            // Types without user input always count as initial.
            true
        }
    }

    // The literal "Any" is shown localized through R.string.Any in grey #999999; any other text is
    // shown unchanged in #333333.
    fun setValuesDesc(text: String) {
        tvValue.visibility = View.VISIBLE
        if (text == "Any") {
            tvValue.setTextColor(Color.parseColor("#999999"))
        } else {
            tvValue.setTextColor(Color.parseColor("#333333"))
        }

        tvValue.text = if (text == "Any") {
            resources.getString(R.string.Any)
        } else {
            text
        }
    }

    // Only the visible control is updated, so the one hidden in this mode keeps its state.
    fun setIsChecked(isChecked: Boolean) {
        if (radioButton.visibility == View.VISIBLE) {
            radioButton.isChecked = isChecked
        }

        if (radioMultipleButton.visibility == View.VISIBLE) {
            radioMultipleButton.isChecked = isChecked
        }
    }

    fun reset() {
        // Silences checkRestBtnState while the switch and price fields are cleared below; select
        // rows also clear every value's checked flag, while switch and price rows leave
        // mValue.values as it was.
        needCheckStatBtn = false
        when (mValue.filterType) {
            FilterType.XFilterTypeSelect, FilterType.XFilterTypeMultiselect -> {
                setValuesDesc("Any")
                mValue?.values?.forEach {
                    it.checked = false
                }
            }
            FilterType.XFilterTypeSwitch -> {
                switchView.isChecked = false
            }
            FilterType.XFilterTypePrice -> {
                edit_min.setText("")
                edit_max.setText("")
            }
            else -> {
            }
        }
        needCheckStatBtn = true
    }

    // Recolors only the name, while setChecked below also sets radioButton.
    fun setCheckedStyle(checked: Boolean) {
        if (checked) {
            tvName.setTextColor(
                    ContextCompat.getColor(
                            radioButton.context,
                            R.color.cor_red
                    )
            )
        } else {
            tvName.setTextColor(
                    ContextCompat.getColor(
                            radioButton.context,
                            R.color.color_333333
                    )
            )
        }
    }

    fun setChecked(checked: Boolean) {
        if (checked) {
            radioButton.isChecked = true
            tvName.setTextColor(
                    ContextCompat.getColor(
                            radioButton.context,
                            R.color.cor_red
                    )
            )
        } else {
            tvName.setTextColor(
                    ContextCompat.getColor(
                            radioButton.context,
                            R.color.color_333333
                    )
            )
            radioButton.isChecked = false
        }
    }

    // Sets both buttons whatever their visibility, unlike setIsChecked.
    fun setBoxChecked(checked: Boolean) {
        radioButton.isChecked = checked
        radioMultipleButton.isChecked = checked
    }

    // A fun interface, so callers can pass a lambda.
    fun interface OnViewMoreClickListener {
        fun onViewMoreClick(view: FilterItemLayout, isViewMore: Boolean)
    }

    fun interface OnViewTypeClickListener {
        fun onViewTypeClick(view: FilterItemLayout, viewType: ProductViewType)
    }

    // Handlers take the row as a parameter instead of reading this.
    companion object {
        @JvmStatic
        private fun showCheckBoxSelectCheckedChanged(
                filterItemLayout: FilterItemLayout,
                switchView: CompoundButton,
                isChecked: Boolean
        ) {
            // Same gate as the price watcher, so reset's switchView.isChecked = false does not
            // call checkRestBtnState.
            if (filterItemLayout.needCheckStatBtn) {
                filterItemLayout.checkRestBtnState?.invoke()
            }
        }

        /**
         * Only flips the box; no listener is told about the change.
         */
        @JvmStatic
        private fun bindMultiBoxViewClick(filterItemLayout: FilterItemLayout, it: View?) {
            //切换radioMultipleButton的选中状态
            filterItemLayout.radioMultipleButton.isChecked = !filterItemLayout.radioMultipleButton.isChecked
        }

        @JvmStatic
        private fun setOnViewTypeGridClick(
                filterItemLayout: FilterItemLayout,
                onViewTypeClickListener: OnViewTypeClickListener,
                it: View?
        ) {
            filterItemLayout.viewList.setIconColor(
                    ContextCompat.getColor(
                            filterItemLayout.context,
                            R.color.cor_9
                    )
            )
            filterItemLayout.viewGrid.setIconColor(
                    ContextCompat.getColor(
                            filterItemLayout.context,
                            R.color.font_color
                    )
            )
            // Saved under the same key that showViewType reads, so a later bind shows grid as
            // active.
            val viewType = ProductViewType.GRID
            FileUtil.saveInt("product_list_type", viewType.ordinal)
            onViewTypeClickListener.onViewTypeClick(filterItemLayout, viewType)
        }

        /**
         * Flipping radioButton fires the change listener from bindCheckBoxView if one was set; a
         * click on a checked row unchecks it.
         */
        @JvmStatic
        private fun bindCheckBoxViewClick(filterItemLayout: FilterItemLayout, it: View) {
            //调用radioButton的点击
            filterItemLayout.radioButton.isChecked = !filterItemLayout.radioButton.isChecked
        }

        @JvmStatic
        private fun setOnViewTypeListClick(
                filterItemLayout: FilterItemLayout,
                onViewTypeClickListener: OnViewTypeClickListener,
                it: View?
        ) {
            filterItemLayout.viewList.setIconColor(
                    ContextCompat.getColor(
                            filterItemLayout.context,
                            R.color.font_color
                    )
            )
            filterItemLayout.viewGrid.setIconColor(
                    ContextCompat.getColor(
                            filterItemLayout.context,
                            R.color.cor_9
                    )
            )
            val viewType = ProductViewType.LIST
            FileUtil.saveInt("product_list_type", viewType.ordinal)
            onViewTypeClickListener.onViewTypeClick(filterItemLayout, viewType)
        }

        @JvmStatic
        private fun bindCheckBoxViewCheckedChanged(
                listener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener,
                filterItemLayout: FilterItemLayout,
                filterValue: FilterValue,
                buttonView: CompoundButton?,
                checked: Boolean
        ) {
            // Forwards the row, the new state and the bound value.
            listener.onCheckedChanged(filterItemLayout, checked, filterValue)
        }
    }
}
