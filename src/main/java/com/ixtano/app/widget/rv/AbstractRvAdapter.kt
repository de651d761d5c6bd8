/*
 * Base RecyclerView adapter: a subclass supplies a layout for each view type and binds its views,
 * and this class inflates that layout into a plain ItemViewHolder. Each holder gets one click
 * listener that passes the clicked item and its position to onItemClick. The item count is read
 * from dataList.
 */
package com.ixtano.app.widget.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRvAdapter<T>(
    var dataList: List<T> = ArrayList<T>()) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * The default does nothing, so clicks are ignored until a handler is assigned.
     */
    var onItemClick: (T, Int) -> Unit = { _: T, _: Int -> }
    var onRecyclerItemClickedListener: AbstractRvAdapter.OnRecyclerItemClickedListener<T>? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // With attachToRoot false, RecyclerView attaches the view itself, while parent still
        // supplies its layout params.
        val view = layoutInflater.inflate(getItemLayoutId(viewType), parent, false)
        val itemViewHolder = ItemViewHolder(view)
        itemViewHolder.itemView.setOnClickListener {
            val position = itemViewHolder.getAdapterPosition()
            // NO_POSITION means the holder is being removed or is not laid out yet, and indexing
            // dataList with -1 would throw.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick(dataList[position], position)
        }
        return itemViewHolder
    }

    @LayoutRes
    abstract fun getItemLayoutId(viewType: Int): Int

    interface OnRecyclerItemClickedListener<T> {
        fun onRecyclerItemClicked(itemInfo: T)
    }
}
