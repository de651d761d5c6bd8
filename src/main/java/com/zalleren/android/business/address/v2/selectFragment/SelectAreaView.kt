/*
 * Lets the user pick an area from a list that narrows as they type. setAreaData stores the full
 * list and fills the adapter. Each edit in the search box runs the Filter, which builds a matching
 * subset on the Filter's worker thread and hands it back to the adapter in publishResults. Rows
 * are highlighted by comparing them with presenter.selectArea. Tapping a row calls
 * presenter.setCheckArea and redraws all rows so the highlight moves.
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
import com.velsatia.protoapi.address.Area
import java.util.Locale

class SelectAreaView(context: Context, private val presenter: AddressPresenter) : BaseAddressSelectView(context, presenter) {

    /**
     * Full unfiltered list; the filter always searches this one, while the adapter keeps only the
     * list currently shown.
     */
    private var datas: List<Area>? = null
    private val adapter = SelectAdapter()
    private val filter: Filter = ArrayFilter()
    private var llSearch: LinearLayout?
    private var editTextInput: EditText?
    private var recyclerView: RecyclerView?
    private var btnClearText: ImageView?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this)
        llSearch = findViewById(R.id.llSearch)
        editTextInput = findViewById(R.id.editText_input)
        recyclerView = findViewById(com.ador.android.R.id.recyclerView)
        btnClearText = findViewById(R.id.btn_clear_text)
    }

    override fun initView() {
        initRecyclerView()
        initEditListener()
        editTextInput?.hint = resources.getString(R.string.area)
    }

    private fun initEditListener() {
        editTextInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Every change re-filters, including clearing; an empty query restores the whole
                // list.
                val chain = editTextInput?.text.toString()
                filter.filter(chain)

                if (chain.isNullOrEmpty()) {
                    btnClearText?.visibility = View.GONE
                } else {
                    btnClearText?.visibility = View.VISIBLE
                }
            }
        })

        btnClearText?.setOnClickListener {
            // Clearing fires afterTextChanged, which restores the full list and hides this button.
            editTextInput?.setText("")
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
    }

    fun setAreaData(area: List<Area>?) {
        // A null list is still stored, so later filtering yields no results, but the adapter keeps
        // whatever it showed before.
        datas = area
        area?.let {
            // The adapter is attached only once non-null data arrives, so the list stays empty
            // until then.
            recyclerView?.adapter = adapter
            adapter.setData(it)
        }
    }

    inner class ArrayFilter : Filter() {

        /**
         * Runs off the main thread; if datas is null, the results carry no values and
         * publishResults leaves the adapter unchanged.
         */
        override fun performFiltering(chain: CharSequence?): FilterResults {
            val results = FilterResults()
            datas?.let { value ->
                if (chain == null || chain.isEmpty()) {
                    synchronized(this) {
                        val list = ArrayList<Area>(value)
                        results.values = list
                        results.count = list.size
                    }
                } else {
                    // Matches by case-insensitive prefix in the default locale and keeps only the
                    // first area for each exact name: for Madrid, Madrid, Malaga and the query MA,
                    // the prefix is ma and the result is Madrid, Malaga.
                    val prefixString = chain.toString().lowercase(Locale.getDefault())
                    val count = value.size
                    val newValues = ArrayList<Area>(count)
                    for (i in 0 until count) {
                        val area = value[i]
                        val areaName = area.areaName
                        val valueText = areaName.lowercase(Locale.getDefault())
                        // keep only the first area with a given name
                        if (valueText.startsWith(prefixString) && newValues.none { it.areaName == areaName }) {
                            newValues.add(area)
                        }
                    }
                    results.values = newValues
                    results.count = newValues.size
                }
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.apply {
                // Only a list result replaces the adapter content; results with no values are
                // ignored.
                if (values is ArrayList<*>){
                    adapter.setData(values as ArrayList<Area>)
                }
            }
        }
    }

    inner class SelectAreaViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var tvName: AppCompatTextView? = null
        private var imageView2: AppCompatImageView? = null

        init {
            tvName = itemView.findViewById(com.ador.android.R.id.tvName)
            imageView2 = itemView.findViewById(com.ador.android.R.id.imageView2)
        }

        fun bindView(area: Area) {
            // The highlight colour and check icon mark the row equal to the presenter's current
            // selection.
            if (presenter.selectArea == area) {
                tvName?.setTextColor(resources.getColor(R.color.colorPrimary))
                imageView2?.visibility = View.VISIBLE
            } else {
                tvName?.setTextColor(resources.getColor(R.color.black))
                imageView2?.visibility = View.GONE
            }
            tvName?.text = area.areaName
            // The listener is rebound on each bind so it captures this row's area;
            // notifyDataSetChanged then rebinds all rows to move the highlight.
            itemView.setOnClickListener {
                presenter.setCheckArea(area)
                adapter.notifyDataSetChanged()
            }
        }
    }

    inner class SelectAdapter : RecyclerView.Adapter<SelectAreaViewHolder>() {
        private val datas = ArrayList<Area>()
        override fun getItemCount(): Int {
            return datas.size
        }

        fun setData(ls: List<Area>) {
            // Copies the given items rather than keeping the reference, so later changes to the
            // caller's list do not alter the rows.
            datas.clear()
            datas.addAll(ls)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SelectAreaViewHolder, position: Int) {
            holder.bindView(datas[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAreaViewHolder {
            return SelectAreaViewHolder(
                View.inflate(
                    parent.context, R.layout.item_country_select, null
                )
            )
        }
    }
}
