/*
 * Shows the favourites screen as a RecyclerView list mixing valid and invalid favourite products,
 * an empty-state card, a recommendations title and recommended products, plus one footer row after
 * `data`. Each entry's `type` ordinal is its view type, and `onCreateViewHolder` maps that ordinal
 * back to a holder class. `onBindViewHolder` casts `data[position]` to the entity matching that
 * holder, hands the adapter's callback fields to it and tags the view with 1-based position
 * events. `findSimilarId` is shared across rows, so only one product tracks the find-similar
 * action at a time. `onViewAttachedToWindow` then sets grid margins or full span.
 */
package com.zalleren.android.business.mine

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.RecentlyViewedProductItemView
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.util.AppUtil

class MineFavouriteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The callback fields are copied onto holders at bind time, so replacing one only reaches rows
     * bound afterwards.
     */
    var onItemChecked: (String, Boolean) -> Unit = { _, _ -> }
    var onItemRemove: (String) -> Unit = { _ -> }
    var onClickLogin:() -> Unit = {}
    var onRemoveClickListener:(String) -> Unit = {_ ->}
    var onLongClick: (String) -> Unit = { _ -> }
    /**
     * The third argument is the row's 1-based position as a string, captured when the row was
     * bound.
     */
    var fastAddToCart: ((String, View?, String) ->Unit)? = null
    /**
     * Handed to the footer on each bind, so a new value shows only after the footer at position
     * `data.size` is rebound.
     */
    var isLoading:Boolean = true
    var data = arrayListOf<FavoriteMultiEntity>()
    /**
     * Item id of the product that last asked for find-similar; `hideAll` uses it to locate the row
     * to refresh.
     */
    var findSimilarId: String? = null
    var isEditStatus = false
    var checkFavCallback: ((Boolean, String, ProductInfo) -> Unit)? = null
    var item: ProductItemEntity = ProductItemEntity()

    /**
     * Returns a new list of the valid and invalid favourite entries in list order, skipping title,
     * empty and recommend entries.
     */
    fun getAllFavItem():List<FavoriteMultiEntity>{
        val allFavItem = arrayListOf<FavoriteMultiEntity>()
        data.forEach {
            when(it){
                is GirdViewEntity,
                is GirdInvalidViewEntity->{allFavItem.add(it)}
            }
        }
        return allFavItem
    }

    /**
     * The extra row is the footer, so an empty `data` still yields one item.
     */
    override fun getItemCount(): Int {
        return data.size + 1
    }

    /**
     * Any position past the data is the footer: with 4 entries, position 4 gives `BOTTOM`.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < data.size) {
            return data[position].type.ordinal
        } else {
            TYPE.BOTTOM.ordinal
        }
    }
    /**
     * Rebinds only the grid row whose item id equals the current `findSimilarId`, so it must run
     * before that id is replaced.
     */
    fun hideAll(){
        data.forEachIndexed { index, favoriteMultiEntity ->
            if(favoriteMultiEntity is GirdViewEntity){
                if(findSimilarId == favoriteMultiEntity.item.item_id){
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Branches on the holder class and casts `data[position]` to the matching entity, so an entity
     * whose `type` disagrees with its class throws here. The footer branch never reads `data`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is GridProductViewHolder -> {
                holder.onItemChecked = onItemChecked
                holder.onLongClick = onLongClick
                holder.onRemoveClickListener = onRemoveClickListener
                // The event tag and the click tag carry the same 1-based position and item id; the
                // click variant adds an empty string before the id.
                holder.itemView.setTag(
                    R.id.eventTag,
                    ReportUtils.creatMineFavouriteEvent("${position + 1}", "product", null, (data[position] as GirdViewEntity).item.item_id)
                )
                holder.itemView.setTag(
                    R.id.clickTag,
                    ReportUtils.creatMineFavouriteEvent("${position + 1}", "product", null, "", (data[position] as GirdViewEntity).item.item_id)
                )
                holder.bindProduct(
                    (data[position] as GirdViewEntity).item,fastAddToCart = {id,view ->
                        fastAddToCart?.invoke(id, view, "${position + 1}")
                    },
                    showFindSimilarClick = {
                        if(findSimilarId != it){
                            hideAll()
                            findSimilarId = it
                        }
                    }
                )
            }
            is GridInvaildProductViewHolder->{
                holder.onLongClick = onLongClick
                holder.onItemRemove = onItemRemove
                holder.onItemChecked = onItemChecked
                holder.onRemoveClickListener = onRemoveClickListener
                holder.itemView.setTag(R.id.eventTag,
                    ReportUtils.creatMineFavouriteEvent("${position+1}", "product", null, (data[position] as GirdInvalidViewEntity).item.item_id)
                )
                holder.itemView.setTag(R.id.clickTag,
                    ReportUtils.creatMineFavouriteEvent("${position+1}", "product", null, "", (data[position] as GirdInvalidViewEntity).item.item_id)
                )
                holder.bindProduct(
                    (data[position] as GirdInvalidViewEntity).item)

            }
            is MineRecommendTitleViewHolder -> {
                // Full span makes the title stretch across every grid column.
                val layoutParams = holder.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                    holder.itemView.layoutParams = layoutParams

                }
                holder.itemView.findViewById<TextView>(R.id.tvRecommendTitle).text =
                    holder.itemView.resources?.getString(R.string.Recommendations)
            }
            is RecommendViewHolder -> {
                // The recommend index is the position minus the favourite count. For data [grid,
                // grid, invalid, title, recommend], the recommend at position 4 gets index 1.
                holder.onBind(data[position] as RecommendEntity, position - getAllFavItem().size,checkFavCallback)
            }
            is MineFavouriteEmptyViewHolder -> {
                val layoutParams = holder.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                    holder.itemView.layoutParams = layoutParams

                }
                // Login is checked on each bind. Signed-out users get the sign-in prompt wired to
                // `onClickLogin`, and signed-in users get the empty-favourites text.
                if(!AppUtil.isLogin(AppUtil.getAppContext())){
                    holder.itemView.findViewById<LinearLayout>(R.id.llEmpty).visibility= View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvFavourite).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tvSignIn).text = holder.itemView.resources?.getString(R.string.Sign_In_Mine)
                    holder.itemView.findViewById<TextView>(R.id.tvEmpty).text = holder.itemView.resources?.getString(R.string.to_view_your_favorites)
                    holder.itemView.findViewById<TextView>(R.id.tvSignIn).setOnClickListener {
                        onClickLogin()
                    }
                }else{
                    holder.itemView.findViewById<LinearLayout>(R.id.llEmpty).visibility= View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tvFavourite).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvFavourite).text = holder.itemView.resources?.getString(R.string.Your_favorites_are_empty)
                }
            }
            is BottomViewHolder -> {
                val layoutParams = holder.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                    holder.itemView.layoutParams = layoutParams
                }
                holder.onBind(isLoading)
            }
        }
    }

    /**
     * Valid and invalid products are tagged with the "myfavorites" trace area and recommendations
     * with "recommendation". The `else` branch builds the footer for `BOTTOM` and for any
     * unmatched view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TYPE.GRID.ordinal -> GridProductViewHolder(RecentlyViewedProductItemView(parent.context)
            ,"from_mine_favourite")
                .also {
                    TrackHooker.setTraceAreaParam(it.itemView, "myfavorites")
                }
            TYPE.GRIDINVALID.ordinal->GridInvaildProductViewHolder(parent)
                .also {
                    TrackHooker.setTraceAreaParam(it.itemView, "myfavorites")
                }
            TYPE.EMPTY_PAGE.ordinal->MineFavouriteEmptyViewHolder(parent)
            TYPE.RECOMMEND.ordinal->RecommendViewHolder(parent)
                .also {
                    TrackHooker.setTraceAreaParam(it.itemView, "recommendation")
                }
            TYPE.RECOMMEND_TITLE.ordinal->MineRecommendTitleViewHolder(parent)
            else -> BottomViewHolder(parent)
        }
    }

    /**
     * Runs on every attach and only for staggered-grid params. Grid and recommend cells get 5dp
     * side margins and a 9dp top margin, and all other rows are made full span.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.layoutParams?.let {
            if(it is StaggeredGridLayoutManager.LayoutParams){
                when(holder){
                    is GridProductViewHolder -> {
                        it.rightMargin = getDp(5)
                        it.leftMargin = getDp(5)
                        it.topMargin = getDp(9)
                        holder.itemView.layoutParams = it
                    }
                    is GridInvaildProductViewHolder->{
                        it.rightMargin = getDp(5)
                        it.leftMargin = getDp(5)
                        it.topMargin = getDp(9)
                        holder.itemView.layoutParams = it
                    }
                    is RecommendViewHolder  -> {
                        it.rightMargin = getDp(5)
                        it.leftMargin = getDp(5)
                        it.topMargin = getDp(9)
                        holder.itemView.layoutParams = it
                    }
                    else-> {
                        it.isFullSpan = true
                    }
                }
            }
        }
    }
}
