/*
 * Shows a searchable list of state, province or region entries and records the user's pick through
 * the presenter. setListData keeps the full list in datas and hands a copy to SelectAdapter; each
 * text change runs ArrayFilter over datas, and its results replace the adapter's rows. Tapping a
 * row calls presenter.setCheckState and redraws every row, so the highlight follows
 * presenter.selectState. initView attaches the layout manager, the text listener and the hint.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.annotation.SuppressLint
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
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressPresenter
import com.velsatia.protoapi.address.StateProvinceRegion
import java.util.Locale

class SelectStateView(context: Context, val presenter: AddressPresenter) : BaseAddressSelectView(context,presenter) {

    private var llSearch: LinearLayout?=null
    private var editTextInput: EditText?=null
    private var recyclerView: RecyclerView?=null
    private var btnClearText: ImageView?=null
    /**
     * Full unfiltered list, null until setListData gets a non-null list; the adapter keeps its own
     * copy, so filtering never shrinks this list.
     */
    private var datas: MutableList<StateProvinceRegion>? =null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view,this)
        llSearch=findViewById(R.id.llSearch)
        editTextInput=findViewById(R.id.editText_input)
        recyclerView=findViewById(com.ador.android.R.id.recyclerView)
        btnClearText=findViewById(R.id.btn_clear_text)
    }

    inner class ArrayFilter : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()
            // Read into a local once, so the null check and the loop below see the same list.
            val list=datas
            // With no data yet, values stays null, and publishResults ignores it because null is
            // not an ArrayList.
            if (list==null){
                return results
            }
            // An empty query copies the whole list, which restores every row once the search box
            // is cleared.
            if (prefix == null || prefix.isEmpty()) {
                val list =  ArrayList<StateProvinceRegion>(list)
                results.values = list
                results.count = list.size
            } else {
                // Case-insensitive prefix match in the default locale: "ca" keeps "California" but
                // not "North Carolina".
                val searchStr = prefix.toString().lowercase(Locale.getDefault())
                val count = list.size
                val newValues =  ArrayList<StateProvinceRegion>(count)
                for (i in 0 until count) {
                    val pc = list[i]
                    val valueText = pc.stateName.lowercase(Locale.getDefault())
                    if (valueText.startsWith(searchStr)) {
                        // contains uses equals, so entries equal to one already kept are dropped;
                        // the linear scan makes this step quadratic in the list size.
                        if (!newValues.contains(pc))
                            newValues.add(pc)
                    }
                }
                results.values = newValues
                results.count = newValues.size
            }

            return results
        }

        override fun publishResults(prefix: CharSequence?, results: FilterResults?) {
            results ?: return
            val value = results.values
            // Any other value type, or null, leaves the adapter unchanged.
            if (value is ArrayList<*>) {
                adapter.setData(value as ArrayList<StateProvinceRegion>)
            }
        }
    }

    /**
     * Redraws every row, for example after the presenter's selection changes.
     */
    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }


    /**
     * A null list clears datas but leaves the adapter's current rows and its attachment as they
     * were.
     */
    fun setListData(data: MutableList<StateProvinceRegion>?) {
        datas=data
        if (data==null){
            return
        }
        recyclerView?.adapter=adapter
        adapter.setData(data)
    }

    private fun initEditListener() {
        editTextInput?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                LogUtils.d("afterTextChanged ")
                // Filter.filter runs performFiltering off the main thread and publishResults back
                // on it, so rows update asynchronously.
                val text = editTextInput?.text.toString()
                filter.filter(text)
                // The clear button is shown only while there is text to clear.
                if (text.isEmpty()) {
                    btnClearText?.visibility = View.GONE
                } else {
                    btnClearText?.visibility = View.VISIBLE
                }
            }
        })
        btnClearText?.setOnClickListener {
            // Setting empty text fires afterTextChanged again, which restores the full list and
            // hides this button.
            editTextInput?.setText("")
        }
    }

    private fun initRecyclerView() {
        val layoutManager=LinearLayoutManager(context)
        layoutManager.orientation=RecyclerView.VERTICAL
        recyclerView?.layoutManager=layoutManager
    }
    override fun initView() {
        initRecyclerView()
        initEditListener()

        editTextInput?.setHint(R.string.StateProvinceRegion)
    }
    inner class SelectAdapter : RecyclerView.Adapter<SelectCountryViewHolder>() {
        /**
         * Separate from the outer datas: setData clears this list and copies the given one in.
         */
        private var datas = ArrayList<StateProvinceRegion>()
        override fun getItemCount(): Int {
            return datas.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(ls: MutableList<StateProvinceRegion>) {
            datas.clear()
            datas.addAll(ls)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
            holder.bindView(datas[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_select, parent, false)
            return SelectCountryViewHolder(view)
        }
    }

    /**
     * These initializers run after the init block above, so init must not touch adapter or filter.
     */
    val adapter = SelectAdapter()
    val filter: Filter = ArrayFilter()
    inner class SelectCountryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var tvName =itemView.findViewById<AppCompatTextView>(com.ador.android.R.id.tvName)
        private var imageView2 =itemView.findViewById<AppCompatImageView>(com.ador.android.R.id.imageView2)

        @SuppressLint("CutPasteId")
        fun bindView(country: StateProvinceRegion) {
            // Highlighting compares names, not objects; with no selection the name is "", so only
            // an entry with an empty name would be highlighted.
            val selectState = presenter.selectState
            val name = selectState?.stateName ?: ""
            if (name == country.stateName) {
                tvName?.setTextColor(resources.getColor(R.color.colorPrimary))
                imageView2?.visibility=View.VISIBLE
            } else {
                tvName?.setTextColor(resources.getColor(R.color.black))
                imageView2?.visibility=View.GONE
            }
            tvName?.text = country.stateName
            // notifyDataSetChanged here is the outer view's, which redraws all rows so the
            // previously highlighted row is reset.
            itemView.setOnClickListener {
                presenter.setCheckState(country)
                notifyDataSetChanged()
            }
        }
    }
}
