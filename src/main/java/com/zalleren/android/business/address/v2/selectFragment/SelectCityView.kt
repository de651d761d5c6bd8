/*
 * Shows a searchable list of cities and records the user's pick with the presenter. setListData
 * keeps the full list in datas and copies it into SelectAdapter, so filtering never changes datas.
 * Each edit of the search box runs ArrayFilter: performFiltering builds a prefix-matched copy of
 * datas off the UI thread, and publishResults hands that copy to the adapter on the UI thread. Row
 * binding reads presenter.selectCity to highlight the chosen city, and a row click updates the
 * presenter and then rebinds every row.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressPresenter
import com.velsatia.protoapi.address.City
import java.util.ArrayList
import java.util.Locale

class SelectCityView(context: Context, val presenter: AddressPresenter) : BaseAddressSelectView(context, presenter) {

    /**
     * Shows the filtered view of datas. It is created once and is only attached to recyclerView in
     * setListData.
     */
    private val adapter = SelectAdapter()
    private var llSearch: LinearLayout? = null
    private var editTextInput: EditText? = null
    private var recyclerView: RecyclerView? = null
    private var btnClearText: ImageView? = null
    /**
     * Unfiltered source list. While it is null, performFiltering leaves results.values unset, so
     * publishResults ignores the result and the shown rows stay as they are.
     */
    private var datas: List<City>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this)
        llSearch = findViewById(R.id.llSearch)
        editTextInput = findViewById(R.id.editText_input)
        recyclerView = findViewById(R.id.recyclerView)
        btnClearText = findViewById(R.id.btn_clear_text)
    }

    private val filter = ArrayFilter()

    inner class ArrayFilter : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()
            if (datas != null) {
                // An empty query restores a copy of the full list, for example after the clear
                // button empties the box.
                if (prefix == null || prefix.isEmpty()) {
                    synchronized(this) {
                        datas?.run {
                            val list = ArrayList(datas)
                            results.values = list
                            results.count = list.size
                        }
                    }
                } else {
                    // Matching is a case-insensitive prefix test on cityName in the default
                    // locale: the query "ber" keeps "Berlin" and "Bergen" but not "Oberhausen".
                    val prefixString = prefix.toString().toLowerCase(Locale.getDefault())
                    val values = datas
                    val count = values!!.size
                    val newValues = ArrayList<City>(count)
                    for (i in 0 until count) {
                        val value = values[i]
                        val valueText = value.cityName.toLowerCase(Locale.getDefault())

                        if (valueText.startsWith(prefixString)) {
                            // A city already added, judged by City equality, is skipped, so
                            // duplicates in datas appear once.
                            if (!newValues.contains(value)) {
                                newValues.add(value)
                            }
                        }
                    }
                    results.values = newValues
                    results.count = newValues.size
                }
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values is ArrayList<*>) {
                adapter.setData(results.values as ArrayList<City>)
            }
        }
    }

    override fun initView() {
        initRecyclerView()
        initEditListener()
        editTextInput?.setHint(R.string.City)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    private fun initEditListener() {
        editTextInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val text = editTextInput?.text.toString()

                // Filtering is asynchronous, so the rows change when publishResults runs, not on
                // this line.
                filter.filter(text)

                if (text.isEmpty()) {
                    btnClearText?.visibility = View.GONE
                } else {
                    btnClearText?.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Clearing the text fires afterTextChanged again, which restores the full list and hides
        // this button.
        btnClearText?.setOnClickListener { v ->
            editTextInput?.setText("")
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = manager
    }

    fun setListData(stateList: List<City>?) {
        datas = stateList
        // Nothing is shown before the first call. With a null list, the adapter keeps the rows it
        // already held.
        recyclerView?.adapter = adapter
        if (stateList != null) {
            adapter.setData(stateList)
        }
    }

    inner class SelectAdapter : RecyclerView.Adapter<SelectCountryViewHolder>() {

        private var datas: ArrayList<City> = ArrayList()

        /**
         * Copies ls into the adapter's own list, so later changes to the caller's list reach the
         * rows only through another setData call.
         */
        fun setData(ls: List<City>) {
            datas.clear()
            datas.addAll(ls)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
            holder.bindView(datas[position])
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
            return SelectCountryViewHolder(View.inflate(parent.context, R.layout.item_country_select, null))
        }
    }

    inner class SelectCountryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var tvName: AppCompatTextView? = null
        private var imageView2: AppCompatImageView? = null

        init {
            tvName = itemView.findViewById(R.id.tvName)
            imageView2 = itemView.findViewById(R.id.imageView2)
        }

        fun bindView(country: City) {
            // A row counts as selected when its name equals the presenter's selected city name.
            if ((presenter.selectCity?.cityName ?: "") == country.cityName) {
                tvName?.setTextColor(resources.getColor(R.color.colorPrimary))
                imageView2?.visibility = View.VISIBLE
            } else {
                tvName?.setTextColor(resources.getColor(R.color.black))
                imageView2?.visibility = View.GONE
            }
            tvName?.text = country.cityName
            // Stores the choice in the presenter first, then calls the outer notifyDataSetChanged
            // so every row rebinds, the old highlight clears and the new one shows.
            this.itemView.setOnClickListener {
                presenter.setCheckCity(country)
                notifyDataSetChanged()
            }
        }
    }

}
