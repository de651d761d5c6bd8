/*
 * Drives a favourites list in a RecyclerView. The data list holds favourite, invalid,
 * recommendation, title and empty-page entries, and one extra row at the end shows the loading
 * footer. Each entry's TYPE ordinal picks its holder. Binding hands the adapter's callbacks and
 * edit flag to favourite holders, and reporting tags to favourite and recommendation rows.
 * Full-width rows span every column of a staggered grid, while recommendations keep single cells
 * with margins. Helper methods collect the favourite entries to build an id list or mark a
 * selection.
 */
package com.zalleren.android.business.mine

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.model.ProductInfo

class MyFavouriteAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied into normal and invalid holders only while binding, so visible rows show a change
     * only after they are rebound.
     */
    var isEditStatus = false

    var mAddToCartClickListener: View.OnClickListener? = null
    /**
     * Handed to the footer holder on each bind; the footer is always the last row.
     */
    var isLoading = true
    /**
     * Favourite and invalid entries are expected at the front of this list, because divider hiding
     * and recommendation positions both count from the favourite total.
     */
    var data = ArrayList<FavoriteMultiEntity>()
    /**
     * Given to each normal holder as its add-to-cart listener.
     */
    var mAddToCart: (String) -> Unit = {}
    var onItemChecked: (String, Boolean) -> Unit = { _, _ -> }
    var onLongClick: (String) -> Unit = {}
    var onItemRemove: (String) -> Unit = {}
    var onClickLogin: () -> Unit = {}
    var item = ProductItemEntity()
    /**
     * Passed to recommendation holders on bind, and stays null until the owner sets it.
     */
    var checkFavCallback: ((Boolean, String, ProductInfo) -> Unit)? = null
    var fastAddToCart: ((String, View) -> Unit)? = null

    /**
     * Keeps normal and invalid entries in list order and drops recommendations, titles and
     * empty-page rows.
     */
    fun getAllFavItem(): List<FavoriteMultiEntity> {
        val all = ArrayList<FavoriteMultiEntity>()
        data.forEach {
            if (it is NormalEntity || it is InvalidEntity) {
                all.add(it)
            }
        }
        return all
    }

    fun getPids(): String {
        val favs = getAllFavItem()
        // Takes each item's id, so ids 12 and 34 give "12,34". With no favourites the result is
        // empty.
        return favs.map {
            when (it) {
                is NormalEntity -> {
                    it.item.item_id
                }
                else -> (it as InvalidEntity).item.item_id
            }
        }.joinToString(",")
    }

    /**
     * Marks the favourite with this item id as selected (a long press starts editing with it
     * ticked) and redraws the list.
     */
    fun setSelectPid(pid: String) {
        // Every entry with a matching id is marked, and selections already made are not cleared.
        getAllFavItem().forEach {
            val item = if (it is NormalEntity) it.item else (it as InvalidEntity).item
            if (item.item_id == pid) item.is_selected = true
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        //额外一项用于底部加载视图
        return data.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // Positions past the data map to the footer, so index data.size is always BOTTOM.
        return if (position < data.size) {
            data[position].type.ordinal
        } else {
            TYPE.BOTTOM.ordinal
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast of data[position] below relies on getItemViewType and onCreateViewHolder
        // pairing each entry type with its own holder.
        if (holder is NormalProductViewHolder) {
            holder.mAddToCartClickListener = mAddToCart
            holder.onItemChecked = onItemChecked
            holder.isEditStatus = isEditStatus
            holder.onLongClick = onLongClick
            // The exposure tag and the click tag get the same event with a 1-based position, so
            // index 0 reports "1".
            holder.itemView.setTag(
                R.id.eventTag, ReportUtils.createFavoriteEvent(
                    area = "favorites_list",
                    pos = "${position + 1}",
                    pids = (data[position] as NormalEntity).item.item_id
                )
            )
            holder.itemView.setTag(
                R.id.clickTag, ReportUtils.createFavoriteEvent(
                    area = "favorites_list",
                    pos = "${position + 1}",
                    pids = (data[position] as NormalEntity).item.item_id
                )
            )
            holder.bindProduct((data[position] as NormalEntity).item)
            // Hides the divider under the last favourite. For example, with 3 favourites the row
            // at position 2 has no line.
            if (position == getAllFavItem().size - 1) {
                holder.itemView.findViewById<View>(R.id.divide_line).visibility = View.GONE
            } else {
                holder.itemView.findViewById<View>(R.id.divide_line).visibility = View.VISIBLE
            }
        } else if (holder is InvalidProductViewHolder) {
            holder.itemView.setTag(
                R.id.eventTag, ReportUtils.createFavoriteEvent(
                    area = "favorites_list",
                    pos = "${position + 1}",
                    pids = (data[position] as InvalidEntity).item.item_id
                )
            )
            holder.itemView.setTag(
                R.id.clickTag, ReportUtils.createFavoriteEvent(
                    area = "favorites_list",
                    pos = "${position + 1}",
                    pids = (data[position] as InvalidEntity).item.item_id
                )
            )
            holder.isEditStatus = isEditStatus
            holder.onLongClick = onLongClick
            holder.onItemRemove = onItemRemove
            holder.onItemChecked = onItemChecked

            if (position == getAllFavItem().size - 1) {
                holder.itemView.findViewById<View>(R.id.divide_line1).visibility = View.GONE
            } else {
                holder.itemView.findViewById<View>(R.id.divide_line1).visibility = View.VISIBLE
            }

            holder.bindProduct((data[position] as InvalidEntity).item)
        } else if (holder is RecommendTitleViewHolder) {
            // Full-span rows stretch across every column of a staggered grid; with other layout
            // managers the params are left as they are.
            val params = holder.itemView.layoutParams
            if (params is StaggeredGridLayoutManager.LayoutParams) {
                params.isFullSpan = true
                holder.itemView.layoutParams = params
            }
            holder.onBind()

        } else if (holder is EmptyPageViewHolder) {
            val params = holder.itemView.layoutParams
            if (params is StaggeredGridLayoutManager.LayoutParams) {
                params.isFullSpan = true
                holder.itemView.layoutParams = params
            }

        } else if (holder is RecommendViewHolder) {
            // Recommendation positions count from the end of the favourites, so with 3 favourites
            // the row at position 5 reports "2".
            holder.itemView.setTag(
                R.id.clickTag, ReportUtils.createFavoriteEvent(
                    area = "bought_together",
                    pos = "${position - getAllFavItem().size}",
                    pids = (data[position] as RecommendEntity).info.productId.toString()
                )
            )
            holder.itemView.setTag(
                R.id.eventTag, ReportUtils.createFavoriteEvent(
                    area = "bought_together",
                    pos = "${position - getAllFavItem().size}",
                    pids = (data[position] as RecommendEntity).info.productId.toString()
                )
            )
            // Receives the same offset position used in the tags, together with the
            // favourite-check callback.
            holder.onBind(
                data[position] as RecommendEntity,
                position - getAllFavItem().size,
                checkFavCallback
            )
        } else if (holder is BottomViewHolder) {
            val params = holder.itemView.layoutParams
            if (params is StaggeredGridLayoutManager.LayoutParams) {
                params.isFullSpan = true
                holder.itemView.layoutParams = params
            }
            holder.onBind(isLoading)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE.NORMAL.ordinal -> {
                NormalProductViewHolder(parent)
            }
            TYPE.INVALID.ordinal -> {
                InvalidProductViewHolder(parent)
            }
            TYPE.RECOMMEND.ordinal -> {
                RecommendViewHolder(parent)
            }
            TYPE.RECOMMEND_TITLE.ordinal -> {
                RecommendTitleViewHolder(parent)
            }
            TYPE.EMPTY_PAGE.ordinal -> {
                EmptyPageViewHolder(parent)
            }
            else -> {
                // Any view type not listed above, including BOTTOM, becomes the footer.
                BottomViewHolder(parent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach. Recommendations get 6dp side margins and a 10dp top margin and
        // stay in one column; every other row spans the full width.
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            if (holder is RecommendViewHolder) {
                params.rightMargin = getDp(6)
                params.leftMargin = getDp(6)
                params.topMargin = getDp(10)
                holder.itemView.layoutParams = params
            } else {
                params.isFullSpan = true
            }
        }
    }

}
