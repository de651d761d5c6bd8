/*
 * Holds the pages' items in its own list and leaves the choice of layout and the binding to
 * subclasses. The layout id returned for a position doubles as the view type, so
 * onCreateViewHolder inflates it directly. Each bind attaches a click handler that reports the
 * adapter, the view and the bound position.
 */
package com.telnedor.litbcore.widget.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter of an EzBannerView's pages: the view type of a page is its layout id, and a click
 * on a page goes to the item click listener with the page's position.
 */
abstract class EzBannerAdapter<T> : RecyclerView.Adapter<EzBannerAdapter<T>.ItemHelper>() {

    val data: MutableList<T> = ArrayList()

    private var onItemClickListener: ((EzBannerAdapter<*>, View, Int) -> Unit)? = null

    /**
     * Copies list into data instead of keeping it, then refreshes every page.
     */
    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (EzBannerAdapter<*>, View, Int) -> Unit) {
        onItemClickListener = listener
    }

    @LayoutRes
    abstract fun getLayoutId(position: Int): Int

    abstract fun bindData(helper: ItemHelper, data: T)

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHelper =
        ItemHelper(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ItemHelper, position: Int) {
        bindData(holder, data[position])
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(this, it, position) }
    }

    inner class ItemHelper(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context

        /**
         * V is chosen by the caller and not checked here, so a wrong type fails only where the
         * result is used.
         */
        fun <V : View> findViewById(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
