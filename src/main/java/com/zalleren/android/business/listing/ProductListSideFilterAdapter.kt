/*
 * Renders the listing side filter as a tree of nodes in a RecyclerView. It registers three
 * full-span providers and maps each node class to the view type that picks its provider. Clicks,
 * review-score toggles, expand taps and price input raised inside the providers are relayed to the
 * adapter's own callback properties, which the hosting screen assigns.
 */
package com.zalleren.android.business.listing

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.LinkedList

class ProductListSideFilterAdapter: BaseNodeAdapter() {

    var query: String? = null

    /**
     * Nullable, so the relay from the child provider skips the call while no listener is set.
     */
    var onCategoryItemClick : ((FilterValue, Int) -> Unit)?= null

    /**
     * Receives the title, the category path and the position from the category root provider;
     * while this is null, those clicks are dropped.
     */
    var onTitleCategoryItemClick : ((title: String?, LinkedList<FilterValue>?, position:Int)->Unit)? = null

    /**
     * Defaults to an empty lambda so the relays can invoke it without a null check; the callbacks
     * below follow the same rule.
     */
    var onFilterItemClick : (List<FilterValue>, String, Int) -> Unit = {_, _, _,->}

    var onReviewScoreCheckedChange: (ListFilter, Boolean) ->Unit = {_, _ -> }

    var minPriceCallback : (String, ListFilter?) -> Unit = {_,_->}

    var maxPriceCallback : (String, ListFilter?) -> Unit = {_,_->}

    var onExpandClick:(Int, ListFilter) -> Unit = {_,_ ->}

    init {

        addFullSpanNodeProvider(FilterAttrRootProvider().apply {
            // The relay reads the adapter property at each call, so listeners assigned after
            // construction still receive the events.
            onReviewScoreCheckedChange = { listFilter, isChecked ->
                this@ProductListSideFilterAdapter.onReviewScoreCheckedChange(listFilter, isChecked)
            }
            onExpandClick = { position, listFilter ->
                this@ProductListSideFilterAdapter.onExpandClick(position, listFilter)
            }
        })

        addFullSpanNodeProvider(FilterAttrChildProvider().apply {
            this@ProductListSideFilterAdapter.query = query
            onFilterItemClick = { filter, key, position ->
                this@ProductListSideFilterAdapter.onFilterItemClick(filter, key, position)
            }
            onCategoryItemClick = {filterValue, position ->
                this@ProductListSideFilterAdapter.onCategoryItemClick?.invoke(filterValue, position)
            }
            minPriceCallback = { price, listFilter ->
                this@ProductListSideFilterAdapter.minPriceCallback(price, listFilter)
            }

            maxPriceCallback = { price, listFilter ->
                this@ProductListSideFilterAdapter.maxPriceCallback(price, listFilter)
            }

        })

        addFullSpanNodeProvider(FilterCategoryRootProvider().apply {
            onCategoryItemClick = { title, categoryPath, currentPosition ->
                onTitleCategoryItemClick?.invoke(title, categoryPath, currentPosition)
            }
        })


    }

    /**
     * Returns 3 for category root nodes, 1 for attribute root nodes, 2 for attribute child nodes
     * and -1 for any other node. Each row's provider is chosen by the type returned here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is FilterSideAttrCategoryRootNode -> {
                3
            }
            is FilterSideAttrRootNode -> {
                1
            }
            is FilterSideAttrChildNode -> {
                2
            }
            else -> -1
        }
    }
}
