/*
 * Opens with one ProductListParams from the intent, which the presenter and the filter tabs share.
 * onCreate wires the views and starts the first load through presenter.loadBigWord. Each page
 * comes back to showProductList. Sorting, the side filters, the category choice and scrolling near
 * the end call the presenter again and lead back to the same callback. Each success callback and
 * failure lambda hides the loading dialog. A refreshed answer also rebuilds the sort list and the
 * view model's filter data through showFilters.
 */
package com.zalleren.android.business.listing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.layouts.StaticDispatchClickListener
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.listing.common.EProductListType
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.ui.widget.LitbIconView

/**
 * The product list of a search word or a category: the products two a row, page by page, with
 * the sort and filter tabs above them and the filters in a side drawer.
 */
class ProductListActivity : BaseActivityV2() {

    /**
     * A missing extra, or one of another type, falls back to a default ProductListParams, and the
     * page opens with those defaults.
     */
    private val params: ProductListParams by lazy {
        intent.getSerializableExtra("params") as? ProductListParams ?: ProductListParams()
    }

    /**
     * Lazy, so it is built on first use in onCreate, when the intent is available.
     */
    private val presenter by lazy { ProductListPresenter(this, params) }

    private val viewModel by viewModels<ProductListViewModel>()

    private val productListAdapter by lazy {
        DoubleProductListAdapter().apply {
            onItemClick(this@ProductListActivity::onProductItemClick)
        }
    }

    private val sortAdapter by lazy {
        FilterSortAdapter().apply {
            onSortItemClick = { sortBy(it) }
        }
    }

    /**
     * Replaced by showFilters on each refreshed answer; it stays empty until the first one.
     */
    private var sortList: List<FilterValue> = ArrayList()

    /**
     * The side drawer's fragment is built from this list only at its first opening.
     */
    private var filters: List<ListFilter> = ArrayList()

    /**
     * Created once; the first answer adds it, and later answers only call initTab on it.
     */
    private val filterOptFragment by lazy {
        ProductListFilterOptFragment.newInstance(params.fromType, params.keywords).apply {
            onTabClick = { _, _, _ -> toggleSortList() }
            onFilterClick = { openSideFilter() }
        }
    }

    /**
     * Null until the drawer is first opened; after that the same fragment is reused.
     */
    private var filterFragment: FilterFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listing_product_list)
        viewModel.init()
        // Seeded from the params so that showFilters can mark the sort that is already applied.
        viewModel.currentSortAttrValue = params.sortType
        findViewById<ImageView>(R.id.leftbutton).setOnClickListener(StaticDispatchClickListener.productListClick)
        findViewById<EditText>(R.id.searchEdit).apply {
            // A search page shows its keywords; a category page shows the "title" extra.
            setText(if (params.pageType == EProductListType.SEARCH) params.keywords else intent.getStringExtra("title"))
            // Tapping the field opens the search words page instead of editing here.
            setOnClickListener { startActivity(Intent(this@ProductListActivity, SearchWordsActivity::class.java)) }
        }
        findViewById<LitbIconView>(R.id.iv_cart).setOnClickListener {
            startActivity(Intent(this, CartActivityV2::class.java))
        }
        findViewById<RecyclerView>(R.id.rvSort).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sortAdapter
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productListAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    // The back-to-top button shows once the first visible position is past 2, that
                    // is from the fourth row.
                    this@ProductListActivity.findViewById<ImageButton>(R.id.back_to_top).visibility =
                        if (lm.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
                    // Loads the next page only when scrolling down, with no request running, with
                    // more pages left and with the last visible row among the last four. For
                    // example, with itemCount 20 the load starts when position 16 is visible.
                    if (dy > 0 && !presenter.isLoading() && presenter.hasMore()
                        && lm.findLastVisibleItemPosition() >= lm.itemCount - 4) {
                        presenter.loadMoreData(::showProductList) { hideLoadingDialog() }
                    }
                }
            })
        }
        findViewById<ImageButton>(R.id.back_to_top).setOnClickListener {
            findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            // The button is hidden at once; the scroll listener shows it again after the list
            // scrolls back past the third row.
            it.visibility = View.GONE
        }
        // The first request runs behind the dialog, and both of its callbacks hide it.
        showLoadingDialog()
        presenter.loadBigWord(viewModel, ::showProductList) { hideLoadingDialog() }
    }

    private fun showProductList(resp: SearchResp?, isRefresh: Boolean) {
        hideLoadingDialog()
        // A refresh resets the view types and categories, scrolls to the top and, when there is an
        // answer, rebuilds the sort and filters. A null answer keeps the old ones.
        if (isRefresh) {
            productListAdapter.clearViewTypes()
            productListAdapter.setCategories(resp?.categoryInfoList ?: arrayListOf())
            findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            if (resp != null) showFilters(resp)
        }
        if (resp?.productDtoList.isNullOrEmpty()) {
            // No products gives the empty page on a refresh and the end marker on a later page.
            if (isRefresh) productListAdapter.showEmptyPage() else productListAdapter.showTheEnd()
        } else {
            productListAdapter.addProductData(resp?.productDtoList)
            // Once the presenter reports no more pages, the end marker follows the products just
            // added.
            if (!presenter.hasMore()) productListAdapter.showTheEnd()
        }
        productListAdapter.notifyDataSetChanged()
    }

    /**
     * The sort choices and filter groups of the answer: the first entry of filterSourceDataList
     * holds every group, then one entry per group.
     */
    private fun showFilters(resp: SearchResp) {
        sortList = resp.sortByRefList ?: ArrayList()
        // The label of the entry whose valueId equals the view model's sort value; if no entry
        // matches, the label is "".
        sortAdapter.currentSortAttrName = sortList.firstOrNull { it.valueId == viewModel.currentSortAttrValue }?.label ?: ""
        sortAdapter.setList(sortList)
        filters = resp.filters
        // Cleared so that a refresh replaces the entries. For example, three filters give four
        // entries: all groups under "", then one entry per filterId, with a null id becoming "".
        viewModel.filterSourceDataList.clear()
        viewModel.filterSourceDataList.add(Pair("", resp.filters))
        resp.filters.forEach { filter: ListFilter ->
            viewModel.filterSourceDataList.add(Pair(filter.filterId ?: "", listOf(filter)))
        }
        if (supportFragmentManager.findFragmentById(R.id.filterOptContainer) == null) {
            // commitAllowingStateLoss does not throw when an answer arrives after the activity's
            // state was saved.
            supportFragmentManager.beginTransaction().replace(R.id.filterOptContainer, filterOptFragment).commitAllowingStateLoss()
        } else {
            filterOptFragment.initTab()
        }
    }

    private fun toggleSortList() {
        val rvSort = findViewById<RecyclerView>(R.id.rvSort)
        rvSort.visibility = if (rvSort.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun sortBy(value: FilterValue) {
        findViewById<RecyclerView>(R.id.rvSort).visibility = View.GONE
        // A null valueId is stored as "", which matches no entry in the next showFilters.
        viewModel.currentSortAttrValue = value.valueId ?: ""
        showLoadingDialog()
        // Only the sort is passed here; any other request state is left to the presenter.
        presenter.filterList(sortedBy = value.valueId, success = ::showProductList, failure = { hideLoadingDialog() })
    }

    /** The filters of the answer in the side drawer; applying them reloads the list from its first page. */
    private fun openSideFilter() {
        findViewById<RecyclerView>(R.id.rvSort).visibility = View.GONE
        // On first opening, the fragment is made from a copy of the current filters, then cached
        // below.
        val fragment = filterFragment ?: FilterFragment.getInstance(ArrayList(filters)).apply {
            setOnFilterChangerListener(object : FilterFragment.OnFilterChangerListener {
                override fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>) {
                    // The one-argument form forwards to the two-argument one with an empty filter
                    // list.
                    onFilterChangerListener(selectAttribute, ArrayList())
                }

                override fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>, filters: ArrayList<ListFilter>) {
                    showLoadingDialog()
                    // New map and list containers are passed, so later changes to the fragment's
                    // own collections do not alter the request.
                    presenter.filterList(
                        selectedAttributes = HashMap(selectAttribute),
                        filters = ArrayList(filters),
                        success = ::showProductList,
                        failure = { hideLoadingDialog() }
                    )
                }
            })
            setCloseListener { this@ProductListActivity.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.END) }
            // A chosen category (or Any) narrows the list to it; the page's own category comes back with Any.
            setCategoryListener { value ->
                presenter.req.categoryId = value?.valueId?.takeIf { it.isNotBlank() } ?: presenter.reqArchive.categoryId
                showLoadingDialog()
                // The category set above is already on presenter.req when the list reloads.
                presenter.filterList(success = ::showProductList, failure = { hideLoadingDialog() })
            }
            // Stored before the fragment is attached, so later openings skip the creation block.
            filterFragment = this
            replaceToView(supportFragmentManager, R.id.sideFilterContainer)
        }
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.END)
    }

    private fun onProductItemClick(productParams: SearchProductItemParams) {
        // A product without an id does not open a detail page.
        if (productParams.productId.isNullOrEmpty()) return
        NativeJumper.jumpProductDetail(this, productParams.productId)
    }

    companion object {

        /** The back button of the list page closes it. */
        @JvmStatic
        fun onProductListClick(view: View) {
            (view.context as? Activity)?.finish()
        }

        /** The search results of a keyword. */
        fun openActivity(keyword: String?, context: Context?) {
            // A search keyword is also passed as the page title.
            open(context, ProductListParams().apply {
                keywords = keyword
                fromType = "search"
                pageType = EProductListType.SEARCH
            }, keyword)
        }

        /** The products of a category; the name is the page's title. */
        fun openCategoryActivity(categoryId: String?, context: Context?, categoryName: String?) {
            // Category pages opened this way are tagged with fromType "category".
            openCategoryActivity(context, categoryId, categoryName, "category")
        }

        fun openCategoryActivity(context: Context?, categoryId: String?, categoryName: String?, fromType: String?) {
            open(context, ProductListParams().apply {
                cid = categoryId
                this.fromType = fromType
                pageType = EProductListType.CATEGORY
            }, categoryName)
        }

        private fun open(context: Context?, params: ProductListParams, title: String?) {
            // A null context opens nothing.
            context ?: return
            val intent = Intent(context, ProductListActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("title", title)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
