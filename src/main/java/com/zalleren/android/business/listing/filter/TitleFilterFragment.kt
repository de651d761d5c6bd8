/*
 * Shows a filter bar with two parts: a text-styled CheckBox that opens a PopupWindowSpinner
 * dropdown of filter values, and a filter area whose clicks go to an outside listener next to a
 * count label. onActivityCreated reads the filters from the arguments and then runs initData.
 * initData builds the CheckBox and marks the first filter as checked. PopupWindowPicker connects
 * the CheckBox to the popup, swaps the fold and unfold arrow, shows the chosen label and forwards
 * item clicks to onItemClickListener. A listener set before the view exists is kept and applied
 * when initData runs.
 */
package com.zalleren.android.business.listing.filter

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.base.BaseLazyFragment
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.util.AppUtil

class TitleFilterFragment : BaseLazyFragment() {
    var filterClickListener: View.OnClickListener? = null
    /**
     * Stays empty until onActivityCreated reads the "filters" argument.
     */
    private var filters: ArrayList<FilterValue> = ArrayList()
    var onItemClickListener: PopupWindowSpinner.ItemOnClickListener? = null

    companion object {
        fun getInstance(filters: ArrayList<FilterValue>): TitleFilterFragment =
            TitleFilterFragment().apply {
                arguments = Bundle().apply {
                    // The list is stored as Serializable under "filters", the same key
                    // onActivityCreated reads back.
                    putSerializable("filters", filters)
                }
            }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_title_filter
    }

    override fun initView(view: View) {
    }

    private fun setFilterCheckListener() {
        // Before the view exists this does nothing, but initData calls it again, so a listener set
        // early still gets attached.
        view?.findViewById<LinearLayout>(R.id.ll_filter)?.setOnClickListener(filterClickListener)
    }

    override fun initData() {
        // Clearing first means a repeated initData rebuilds one CheckBox instead of adding
        // another.
        view?.findViewById<RadioGroup>(R.id.radio_group)?.removeAllViews()
        // With no filters, no picker and no filter-area click listener are attached.
        if (filters.size == 0) return
        val radioButton = CheckBox(context)
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.MATCH_PARENT
        )
        radioButton.apply {
            buttonDrawable = null
            setTextColor(ContextCompat.getColor(radioButton.context, R.color.colorPrimary))
            background = null
            layoutParams = params
            gravity = Gravity.CENTER
            // The first filter's name plus two trailing spaces, which leave room before the arrow
            // drawable.
            text = "${this@TitleFilterFragment.filters.firstOrNull()?.name}  "

            // The first filter is the default selection.
            this@TitleFilterFragment.filters.firstOrNull()?.checked = true
        }
        // The picker's init sets itself as the CheckBox's click listener, so the instance does not
        // need to be stored.
        PopupWindowPicker(filters, radioButton)
        view?.findViewById<RadioGroup>(R.id.radio_group)?.addView(radioButton)
        setFilterCheckListener()
    }


    inner class PopupWindowPicker constructor(
        filters: ArrayList<FilterValue>,
        checkBox: CheckBox,
    ) : View.OnClickListener, PopupWindowSpinner.ItemOnClickListener {
        var checkBox: CheckBox
        private var popupWindowSpinner: PopupWindowSpinner

        init {
            this.checkBox = checkBox
            this.checkBox.setOnClickListener(this)
            changeCheckoutDrawable(R.drawable.icon_filter_unfold)
            popupWindowSpinner = PopupWindowSpinner(
                this.checkBox.context,
                view?.findViewById<RelativeLayout>(R.id.rel_root),
                filters,
                this
            )
            popupWindowSpinner.setOnDismissListener {
                // changeCheckoutDrawable uses the fragment's context for dip2px, so the arrow is
                // only reset while the fragment is still attached.
                if (isAdded) {
                    changeCheckoutDrawable(R.drawable.icon_filter_unfold)
                }
            }
        }

        private fun changeCheckoutDrawable(@DrawableRes drawable: Int) {
            val src = ContextCompat.getDrawable(this.checkBox.context, drawable)
            val margin = AppUtil.DensityUtil.dip2px(context, 8f)
            // Bounds work out to 2*margin by margin. For example, at density 2, margin is 16px, so
            // the drawable is 32x16 px, which is 16dp by 8dp.
            src?.setBounds(0, 0, 4 * margin / 2, 2 * margin / 2)
            this.checkBox.setCompoundDrawables(null, null, src, null)
        }


        override fun onClick(v: View) {
            popupWindowSpinner.showAsDropDown(view?.findViewById<RelativeLayout>(R.id.rel_root))
            changeCheckoutDrawable(R.drawable.icon_filter_fold)
            checkBox.setText(
                SpannableString(
                    "${
                        this.checkBox.text.toString().trim { it <= ' ' }
                    }  "
                )
            )
        }

        /**
         * This restores the unfold arrow, the primary colour and the label, without notifying the
         * fragment's listener.
         */
        override fun onItemChecked(filterID: String?, xFilter: FilterValue) {
            val spannableStringBuilder =
                SpannableString("${xFilter.label?.trim { it <= ' ' }}  ")
            changeCheckoutDrawable(R.drawable.icon_filter_unfold)
            checkBox.setTextColor(
                ContextCompat.getColor(
                    this.checkBox.context,
                    R.color.colorPrimary
                )
            )
            checkBox.text = spannableStringBuilder
        }

        override fun onItemClickListener(filterValue: FilterValue) {
            val spannableStringBuilder =
                SpannableString("${filterValue.label?.trim { it <= ' ' }}  ")
            checkBox.text = spannableStringBuilder
            LogUtils.d("onItemClickListener  $filterValue")
            // The listener is read at click time, so setItemOnClickListener can be called at any
            // point.
            onItemClickListener?.onItemClickListener(filterValue)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a view the method returns early, leaving filters empty and the bar unbuilt.
        view ?: return
        // Only getInstance sets this argument; if it is missing, the null fails the cast and
        // throws.
        filters = (arguments?.getSerializable("filters") as ArrayList<FilterValue>)
        requireView().findViewById<TextView>(R.id.text_filter)?.text = resources.getString(R.string.Filter)
        initData()

    }

    fun setFilterOnClickListener(listener: View.OnClickListener) {
        this.filterClickListener = listener
        setFilterCheckListener()
    }

    fun setFiltrTipsCount(count:Int) {
        // A count of zero or less clears the label; for example, 3 shows "(3)".
        view?.findViewById<TextView>(R.id.text_filter_count)?.text=if (count<=0)""
        else"($count)"
    }

    fun setItemOnClickListener(listener: PopupWindowSpinner.ItemOnClickListener) {
        this.onItemClickListener = listener
    }

}
