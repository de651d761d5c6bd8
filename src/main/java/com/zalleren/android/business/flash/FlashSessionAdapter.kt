/*
 * Shows flash-sale sessions as a row of cells, one per FlashDealItemEntity, and highlights the
 * cell at selectPosition. When the adapter is attached, it picks the layout manager from the list
 * size at that moment: under four items it uses a grid with one span per item, otherwise a
 * horizontal scrolling list. Each bind sizes the cell from the screen width and fills two texts
 * from flashSessionTime. It colours the selected cell white and the others semi-transparent white.
 * bindSelectPosition moves the highlight and redraws every cell.
 */
package com.zalleren.android.business.flash

import android.content.Context
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.ixtano.app.widget.rv.AbstractRvAdapter
import com.ixtano.app.widget.rv.ItemViewHolder

class FlashSessionAdapter(val context: Context?) :
    AbstractRvAdapter<FlashDealItemEntity>() {

    /**
     * Computed once, on the first bind. It falls back to 0f when context is null, which makes
     * every cell 0 px wide.
     */
    private val screenWidth: Float by lazy {
        context?.run {
            getScreenWidth(this)
        }?.toFloat() ?: 0f
    }

    /**
     * Index of the highlighted cell; the first cell is highlighted until bindSelectPosition is
     * called.
     */
    private var selectPosition = 0

    fun bindSelectPosition(position: Int) {
        this.selectPosition = position
        // Every cell is redrawn because both the old and the new selected cells change colour.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = if (dataList.size < 4) {
            GridLayoutManager(recyclerView.context, 1).apply {
                // With 3 sessions there are 3 spans, so all of them sit in one row.
                // coerceAtLeast(1) keeps an empty list from producing a span count of 0, which
                // GridLayoutManager rejects.
                spanCount = dataList.size.coerceAtLeast(1)
            }
        } else {
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun getItemLayoutId(viewType: Int) = R.layout.item_flash_deal_session

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // dataList is non-empty here because a position is being bound, so the division below
        // never divides by zero.
        val item = dataList[position] as FlashDealItemEntity
        // With 4 or more sessions each one takes 1/3.6 of the screen width.
        // With fewer than 4 sessions the screen width is split evenly between them.
        holder.itemView.findViewById<LinearLayout>(R.id.llSession).layoutParams =
            if (dataList.size < 4) {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // On a 1080 px screen with 3 sessions, each cell is 1080 / 3 = 360 px wide.
                    width = (screenWidth / dataList.size).toInt()
                }
            } else {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // On a 1080 px screen, each cell is 1080 / 3.6 = 300 px wide, so 3.6 cells fit
                    // across and the row visibly scrolls.
                    width = (screenWidth / 3.6).toInt()
                }
            }

        // The pair's second value is the session heading and its first value is the description
        // under it.
        val flashSessionTime = flashSessionTime(
            item.countdownToStart,
            item.countdownToEnd,
            item.startTime.toLong(),
            holder.itemView.context
        )
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvSession).text =
            flashSessionTime.second
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvSessionDesc).text =
            flashSessionTime.first
        // Both branches set the colour because holders are reused; without the else, a recycled
        // view would keep the white selected colour.
        if (position == selectPosition) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvSession).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvSessionDesc).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvSession).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white_alpha_60
                )
            )
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvSessionDesc).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white_alpha_60
                )
            )
        }
    }
}
