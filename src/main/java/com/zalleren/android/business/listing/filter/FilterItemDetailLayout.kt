/*
 * Shows one listing filter's options in an inflated layout that holds a fixed "Any" row, a divider
 * and a flex container, where one row or image tile is added per value. bindView clears the
 * previous views and stores the filter in mValue. It then builds image tiles, radio-style rows or
 * checkbox rows, chosen by the filter's picture flag and type; bindPopupFilter builds radio-style
 * rows with Any hidden. Option listeners write the checked flag back into the FilterValue and
 * forward the change. While isNeedResetUpdate is true they also report checkInitialState() to
 * resetListener.
 */
package com.zalleren.android.business.listing.filter

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter

class FilterItemDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 选中状态改变的监听器
     */
    interface OnFilterItemCheckedChangeListener {

        /**
         * Receives the row or tile that changed, its new checked state and the FilterValue behind
         * it.
         */
        fun onCheckedChanged(view: View, checked: Boolean, filterValue: FilterValue)

    }

    /**
     * Filter last bound; its picture flag decides which view list clear(), reset() and
     * checkInitialState() use, and its filterType selects the multi-select branches.
     */
    var mValue: ListFilter? = null

    /**
     * Option rows added to llRoot for non-picture filters, removed together with their views in
     * clear().
     */
    var valueViews: ArrayList<FilterItemLayout> = ArrayList()
    /**
     * Image tiles added to llRoot for picture filters.
     */
    var imageViews: ArrayList<ImageFilterLayout> = ArrayList()
    private var onSelectChangeListener: OnFilterItemCheckedChangeListener? = null

    fun setOnSelectChangeListener(onSelectChangeListener: OnFilterItemCheckedChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener
    }

    /**
     * Value behind the fixed Any row, the same object across every bind of this view; it starts
     * checked and bindCheckbox unchecks it when an option arrives already checked.
     */
    private val filterValue: FilterValue by lazy {
        FilterValue().apply {
            this.label = "Any"
            this.checked = true
        }
    }

    /**
     * Builds radio-style rows; checkBoxView tracks the current row, starting at the Any row when
     * it is visible and at null otherwise.
     */
    private fun bindCheckbox(filter: ListFilter, onSelectChangeListener: OnFilterItemCheckedChangeListener?) {
        var checkBoxView: FilterItemLayout? = findViewById<FilterItemLayout>(R.id.filterItemLayout).takeIf { it.visibility == View.VISIBLE }
        filterValue.checked = true
        val onCheckedChangeListener = object : OnFilterItemCheckedChangeListener {
            override fun onCheckedChanged(view: View, isChecked: Boolean, filterValue: FilterValue) {
                // The filterValue parameter shadows the field, so this updates the changed row's
                // own value; for the Any row both are the same object.
                filterValue.checked = isChecked
                // Unchecking the current row re-checks it, so one row stays selected as in a radio
                // group.
                if (isChecked) {
                    val temp = checkBoxView
                    checkBoxView = view as FilterItemLayout
                    view.setCheckedStyle(true)
                    // Hands the selection from the old row to the new one; the old row is only
                    // unchecked when it is a different view.
                    if (temp !== view) temp?.setChecked(false)
                    onSelectChangeListener?.onCheckedChanged(view, isChecked, filterValue)
                    // With an option checked, checkInitialState() finds a selection and
                    // resetListener receives false.
                    if (isNeedResetUpdate) {
                        resetListener?.invoke(checkInitialState())
                    }
                } else if (view == checkBoxView) {
                    (view as FilterItemLayout).setChecked(true)
                }
            }
        }
        // An option arriving checked becomes the current row and unchecks Any; if several arrive
        // checked, the last one becomes checkBoxView.
        filter.values?.let {
            for ((i, value) in it.withIndex()) {
                val filterItemLayout = FilterItemLayout(context)
                if (value.checked == true) {
                    checkBoxView = filterItemLayout
                    filterValue.checked = false
                }
                // Only the last row hides its divider; for 3 values that is index 2.
                if (i == it.size - 1) {
                    filterItemLayout.hideDivideLine(true)
                }
                filterItemLayout.bindCheckBoxView(value, onCheckedChangeListener)
                findViewById<FlexboxLayout>(R.id.llRoot).addView(filterItemLayout)
                valueViews.add(filterItemLayout)
            }
        }
        // Any is bound last with the same listener, so picking it unchecks the current option row.
        findViewById<FilterItemLayout>(R.id.filterItemLayout).bindCheckBoxView(filterValue, onCheckedChangeListener)
    }

    private fun bindSingleSelect(filter: ListFilter) {
        bindCheckbox(filter, null)
    }

    private fun bindMultiSelect(filter: ListFilter) {
        val filterItemLayout = findViewById<FilterItemLayout>(R.id.filterItemLayout)
        // Any row in multi-select mode; a click anywhere on the row toggles its checkbox.
        filterItemLayout.bindMultiBoxView(filterValue, true)
        filterItemLayout.setOnClickListener {
            val anyButton = findViewById<FilterItemLayout>(R.id.filterItemLayout)
                .findViewById<AppCompatCheckBox>(R.id.radioMultipleButton)
            anyButton.isChecked = !anyButton.isChecked
        }
        val checkBox = filterItemLayout.findViewById<AppCompatCheckBox>(R.id.radioMultipleButton)
        // Checking Any calls reset(), which unchecks every option row.
        checkBox.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
            if (checked) {
                reset()
            }
        }
        filter.values?.let {
            for ((i, value) in it.withIndex()) {
                var radioMultipleButton: AppCompatCheckBox?
                val filterItemLayout2 = FilterItemLayout(context).also { layout ->
                    layout.bindMultiBoxView(value)
                    radioMultipleButton =
                        layout.findViewById(R.id.radioMultipleButton)
                }
                // Each option writes its flag, forwards the change and reports checkInitialState()
                // before unchecking Any, so the check sees the option's new state.
                radioMultipleButton?.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
                    value.checked = checked
                    onSelectChangeListener?.onCheckedChanged(filterItemLayout2, checked, value)
                    if (isNeedResetUpdate) {
                        resetListener?.invoke(checkInitialState())
                    }
                    if (checked) {
                        val multipleButton =
                            findViewById<FilterItemLayout>(R.id.filterItemLayout).findViewById<AppCompatCheckBox>(
                                R.id.radioMultipleButton
                            )
                        // Checking an option clears Any, so picking one option takes the view out
                        // of the Any state.
                        multipleButton.isChecked = false
                    }
                }
                if (i == it.size - 1) {
                    filterItemLayout2.hideDivideLine(true)
                }
                findViewById<FlexboxLayout>(R.id.llRoot).addView(filterItemLayout2)
                valueViews.add(filterItemLayout2)
            }
        }
    }

    fun bindView(item: ListFilter) {
        // clear() runs before mValue is replaced, so it removes the list that matches the previous
        // item's picture flag.
        clear()
        mValue = item
        if (item.picture == true) {
            createImageFilter()
        } else {
            findViewById<FilterItemLayout>(R.id.filterItemLayout).visibility = View.VISIBLE
            findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
            when (item.filterType) {
                FilterType.XFilterTypeSelect -> {
                    filterValue.isMultiSelect = false
                    bindCheckbox(item, object : OnFilterItemCheckedChangeListener {
                        override fun onCheckedChanged(view: View, checked: Boolean, filterValue: FilterValue) {
                            onSelectChangeListener?.onCheckedChanged(view, checked, filterValue)
                        }
                    })
                }
                FilterType.XFilterTypeMultiselect ->
                    bindMultiSelect(item)
                else -> {}
            }
        }
        // Set only after all rows are bound, so listeners fired while binding do not call
        // resetListener.
        isNeedResetUpdate = true
    }

    /**
     * 判断是否处于初始状态：没有任何选项被选中。
     * 多选时会重新选中 "Any" 项。
     */
    fun checkInitialState(): Boolean {
        // Picture filters read the tiles' selection state; other filters read the values' checked
        // flags.
        val haveSelected = if (mValue?.picture == true) {
            imageViews.any { it.isSelectedState() }
        } else {
            mValue?.values?.any { it.checked } == true
        }
        if (!haveSelected) {
            // 多选时选中 Any
            if (mValue?.filterType == FilterType.XFilterTypeMultiselect) {
                findViewById<FilterItemLayout>(R.id.filterItemLayout).setIsChecked(true)
            }
        }
        // Returns true when nothing is selected; a null mValue or an empty values list also gives
        // true.
        return !haveSelected
    }
    fun clear() {
        // Removes only the list that matches the current mValue's picture flag; the other list is
        // left as it is.
        if (mValue?.picture == true) {
            imageViews.forEach {
                findViewById<FlexboxLayout>(R.id.llRoot).removeView(it)
            }
            imageViews.clear()
        } else {
            valueViews.forEach {
                findViewById<FlexboxLayout>(R.id.llRoot).removeView(it)
            }
            valueViews.clear()
        }
    }

    /**
     * Receives true when no option remains selected after a change, false otherwise.
     */
    private var resetListener: ((resetAll: Boolean) -> Unit)? = null

    fun setResetListener(listener: (resetAll: Boolean) -> Unit) {
        this.resetListener = listener
    }

    init {
        initView()
    }

    fun createImageFilter() {
        // Picture filters have no Any row or divider; one tile is added per value.
        findViewById<FilterItemLayout>(R.id.filterItemLayout).visibility = View.GONE
        findViewById<View>(R.id.viewLine).visibility = View.GONE
        mValue?.values?.forEach {
            Log.i("LITB_LISTING", "createImageFilter: add image ${it.label}")
            ImageFilterLayout(context).also { imgFilter ->
                imgFilter.bindView(it) { isSelected ->
                    it.checked = isSelected
                    // In single select, picking a tile resets every other tile; the value's flag
                    // is written before that and the change is forwarded after.
                    if (mValue?.filterType == FilterType.XFilterTypeSelect) {
                        resetImage(imgFilter)
                    }
                    onSelectChangeListener?.onCheckedChanged(imgFilter, isSelected, it)
                }
                findViewById<FlexboxLayout>(R.id.llRoot).addView(imgFilter)
                imageViews.add(imgFilter)
            }


        }
    }

    /**
     * Gate for resetListener calls from option listeners: false until bindView finishes and while
     * reset() runs.
     */
    var isNeedResetUpdate: Boolean = false
    /**
     * Checks Any when visible, then clears options: picture filters reset every tile and set each
     * value's checked flag to false, multi-select rows are unchecked, and single-select option
     * rows are not touched here. The flag is off during this, so listeners fired by these changes
     * skip resetListener.
     */
    fun reset() {
        this.isNeedResetUpdate = false
        val filterItemLayout = findViewById<FilterItemLayout>(R.id.filterItemLayout)
        if (filterItemLayout.visibility == View.VISIBLE) {
            filterItemLayout.setIsChecked(true)
        }
        if (mValue?.picture == true) {
            imageViews.forEach {
                it.reset()
            }
            mValue?.values?.forEach {
                it.checked = false
            }
        } else {
            if (mValue?.filterType == FilterType.XFilterTypeMultiselect) {
                // 多选状态
                valueViews.forEach {
                    it.setIsChecked(false)
                }
            }
        }
        this.isNeedResetUpdate = true
    }

    private fun initView() {
        inflate(context, R.layout.item_filter_detail_layout, this)
    }

    /**
     * A null ignoreView matches no tile, so every tile is reset; passing a tile resets all the
     * others.
     */
    fun resetImage(ignoreView: ImageFilterLayout? = null) {
        imageViews.forEach {
            if (it != ignoreView) {
                it.reset()
            }
        }
    }

    /**
     * Popup 弹出框点击选项
     */
    fun bindPopupFilter(item: ListFilter, onCheckedChangeListener: OnFilterItemCheckedChangeListener) {
        // With Any hidden, bindCheckbox starts with no current row; this path leaves
        // isNeedResetUpdate as it is.
        findViewById<FilterItemLayout>(R.id.filterItemLayout).visibility = View.GONE
        findViewById<View>(R.id.viewLine).visibility = View.GONE
        bindCheckbox(item, onCheckedChangeListener)
    }
}
