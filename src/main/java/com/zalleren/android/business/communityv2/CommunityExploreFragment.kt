/*
 * Runs the explore feed page by page through the view model: writing a page number to exploreEvent
 * asks for it, and exploreResource brings back the answer. The answer replaces the list on page 1
 * and is appended on later pages. An order from setFirstItemData stays pinned at the top and is
 * kept out of every page. A heart tap stores its target in the temp fields and then either posts
 * the favourite at once or waits for the sign-in event to replay it. productFavoriteResource then
 * sets that heart.
 */
package com.zalleren.android.business.communityv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.base.BaseLazyFragment
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.viewmodel.CommunityViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The community tab's "customers' picks" page: the explore feed of recent orders, 20 a page, each
 * with the pictures of the products bought; the heart on a picture flips that product's favourite.
 */
class CommunityExploreFragment : BaseLazyFragment() {

    companion object {
        fun newInstance(): CommunityExploreFragment {
            return CommunityExploreFragment()
        }
    }

    private val viewModel: CommunityViewModel by viewModels(factoryProducer = {
        CommunityViewModelFactory(CommunityRepository())
    })

    /**
     * Last page that loaded. It only moves on success, so a failed load-more asks for the same
     * page again.
     */
    private var pageNo = 1

    /**
     * An order handed over by the home community floor: shown first, above the feed.
     */
    private var firstItem: CommunityExploreData.OrderProductDto? = null

    // The favourite tapped last, kept for its result and for a retry after signing in.
    private var tempOrderId: Int? = null
    /**
     * -1 until a heart has been tapped.
     */
    private var tempIndex = -1
    private var tempItemId: Int? = null
    private var tempFavorite: Boolean? = false

    private val mAdapter by lazy {
        CommunityExploreAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { loadMore() }
            // Stores the tap before anything else, because both the direct post and the replay
            // after sign-in read these fields. The fifth argument is not used.
            onFavoriteClick = { itct, orderId, index, itemId, _ ->
                tempOrderId = orderId
                tempIndex = index
                tempItemId = itemId
                tempFavorite = itct
                if (!AppUtil.jumpLoginForResult(requireActivity(), "fromCommunityExplore", 0)) {
                    // Reached only when jumpLoginForResult returns false; otherwise the stored tap
                    // waits for onLoginCallBack.
                    postFavorite()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_community_explore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so a sign-in event is
        // still received while the view is rebuilt.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.rvCommunityExplore).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        viewModel.exploreResource.observe(viewLifecycleOwner, ::onPrimaryResourceChanged)
        viewModel.productFavoriteResource.observe(viewLifecycleOwner, ::onSecondaryResourceChanged)
    }

    override fun initData() {
        pageNo = 1
        // Page 1 is what onPrimaryResourceChanged reads back to replace the list rather than
        // append to it.
        viewModel.exploreEvent.value = pageNo
    }

    private fun loadMore() {
        // pageNo is not raised here; the success handler sets it from the page it reads back.
        viewModel.exploreEvent.value = pageNo + 1
    }

    /**
     * Puts the order at the top of the list (once; a later page with the same order skips it).
     */
    fun setFirstItemData(item: CommunityExploreData.OrderProductDto?) {
        firstItem = item
        // With an empty list only the field is set, and the first page's success puts the order on
        // top.
        if (item != null && mAdapter.data.isNotEmpty()) {
            // If the order is already listed it is moved to the top; for example, order 42 at row
            // 7 goes to row 0. Otherwise it is inserted at row 0.
            if (mAdapter.data.removeAll { it.orderId == item.orderId }) {
                mAdapter.data.add(0, item)
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.addData(0, item)
            }
            view?.findViewById<RecyclerView>(R.id.rvCommunityExplore)?.scrollToPosition(0)
        }
    }

    private fun onPrimaryResourceChanged(resource: Resource<CommunityExploreData>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val first = firstItem
                // Drops the pinned order from the page so that it shows only once.
                val list = resource.data?.communityRecommendOrderList
                    ?.filter { first == null || it.orderId != first.orderId } ?: emptyList()
                // The page is read back from the request value, not from the answer.
                val page = viewModel.exploreEvent.value ?: 1
                if (page == 1) {
                    mAdapter.clearCache()
                    mAdapter.setNewInstance((listOfNotNull(first) + list).toMutableList())
                } else {
                    mAdapter.addData(list)
                }
                pageNo = page
                // Uses the filtered list. A page whose only order is the pinned one counts as
                // empty and ends paging.
                if (list.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // A failed page marks load-more failed and leaves the rows as they are.
            Status.ERROR -> mAdapter.loadMoreModule.loadMoreFail()
            else -> {
            }
        }
    }

    private fun postFavorite() {
        // Sends (state passed in by the tap, item id as text); a null state goes as false.
        viewModel.productFavoriteEvent.value = Pair(tempFavorite ?: false, tempItemId.toString())
    }

    private fun onSecondaryResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> showLoadingDialog()
            Status.SUCCESS -> {
                hideLoadingDialog()
                // Sets the heart at the stored order and index to the answer's value, or false
                // when the answer has no data.
                mAdapter.updateFavorite(tempOrderId, tempIndex, resource.data ?: false)
            }
            // On failure only the dialog is closed and the heart keeps its state.
            Status.ERROR -> hideLoadingDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(event: BusEvent) {
        // Signed in from a heart tap: the tap is replayed.
        if (event.eventContent == "bus_event_community_explore") {
            // Replays the stored tap, so it uses whatever heart was tapped last.
            postFavorite()
        }
    }
}
