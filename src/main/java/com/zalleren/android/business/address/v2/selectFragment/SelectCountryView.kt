/*
 * Shows countries in a sticky-header list with a letter index strip and a search box, and passes
 * the chosen country to the presenter. setListData builds a new CountryListAdapter from the given
 * list, the presenter's current country and the letter strip, then wires item clicks. Typing
 * filters through the adapter's own filter. Touching a letter scrolls the list to that letter's
 * section while tvToast shows the letter. Until setListData runs, adapter is null, so search input
 * and letter touches leave the list unchanged.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.layouts.CountryListAdapter
import com.zalleren.android.model.Country
import com.zalleren.android.ui.activity.CountrySelectActivity
import com.zalleren.android.ui.view.MyLetterLinearView
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView

class SelectCountryView(context: Context, val presenter: AddressPresenter) :
    BaseAddressSelectView(context, presenter) {


    private var llSearch: LinearLayout? = null
    private var editTextInput: EditText? = null
    private var ivClear: ImageView? = null
    private var letterLl: MyLetterLinearView? = null
    private var countrylistView: StickyListHeadersListView? = null
    private var tvToast: AppCompatTextView? = null
    private var processingView: ProgressBar? = null
    /**
     * Replaced on each setListData call. Every listener reads this field, so each one acts on the
     * latest adapter.
     */
    var adapter: CountryListAdapter? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_select_country, this)
        llSearch = findViewById(R.id.llSearch)
        editTextInput = findViewById(R.id.editText_input)
        ivClear = findViewById(R.id.ivClear)
        letterLl = findViewById(R.id.letter_ll)
        countrylistView = findViewById(R.id.countrylistView)
        tvToast = findViewById(R.id.tvToast)
        processingView = findViewById(R.id.processingView)
    }

    private fun changeCountry(country: Country) {
        presenter.changeCountry(country)
    }

    override fun initView() {
        countrylistView?.setDivider(null)
        initEditListener()
        editTextInput?.setHint(R.string.Country)
    }

    fun setListData(ls: ArrayList<Country>) {
        // Each call makes a new adapter, seeded with presenter.selectCountry so the current choice
        // is marked in the new list.
        adapter = CountryListAdapter(context, ls, presenter.selectCountry, letterLl)
        adapter?.setCountryListView(countrylistView)
        countrylistView?.setAdapter(adapter)
        initEditListener()
        countrylistView?.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val country = adapter?.getItem(position) as Country
            changeCountry(country)
            adapter?.changeSelectCountry(position, country.mapper())
            // Clearing the query re-runs the filter with empty text and hides ivClear.
            editTextInput?.setText("")
        })
    }

    private val mOnTouchLetterChangeListener = object : CountrySelectActivity.OnTouchLetterChangeListener {
        override fun onTouchLetterChange(s: String?, i: Int) {
            // Letter jumps work only when the adapter reports that it draws sticky headers.
            if (adapter == null || !(adapter!!.isDrawStickyHeader())) return
            tvToast?.visibility = View.VISIBLE
            tvToast?.text = s
            // Jump the list to the first entry of the touched letter's section
            if (countrylistView != null) {
                // headerViewsCount is added because list positions count header views. For
                // example, a section starting at 40 with one header selects 41. The negative
                // padding offset puts that row at the list's top edge.
                countrylistView?.setSelectionFromTop(
                    adapter!!.getPositionForSection(i) + (countrylistView?.headerViewsCount ?: 0),
                    -(countrylistView?.paddingTop ?: 0)
                )
            }
        }


        override fun onTouchLetterUp() {
            tvToast?.visibility = View.GONE
        }

    }

    private fun initEditListener() {
        letterLl?.setOnTouchLetterChangeListener(mOnTouchLetterChangeListener)
        editTextInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val text = editTextInput?.text.toString()

                // Without an adapter, typing only toggles ivClear.
                if (adapter != null) adapter!!.filter.filter(text)

                if (text.isEmpty()) {
                    ivClear?.visibility = View.GONE
                } else {
                    ivClear?.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        ivClear?.setOnClickListener { v ->
            editTextInput?.setText("")
        }
    }

    /**
     * These only toggle the progress bar and leave the list and adapter untouched.
     */
    fun hideProcessingLoading() {
        processingView?.visibility = View.GONE
    }

    fun showProcessingLoading() {
        processingView?.visibility = View.VISIBLE
    }
}
