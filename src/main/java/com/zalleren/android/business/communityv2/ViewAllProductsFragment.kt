/*
 * Shows a bottom sheet listing the recommended products passed in through the fragment arguments
 * for one video, where each row can be opened or favourited. A favourite tap stores the tapped
 * position, product id and flag. Those values are pushed to the view model either at once or
 * later, when the login bus event arrives. The view model's favourite resource drives a loading
 * dialog and, on success, updates the stored row and posts a bus event carrying index, flag and
 * video id. changeFav separately adjusts rows by product id when the base class reports favourite
 * changes.
 */
package com.zalleren.android.business.communityv2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.base.impl.FavBaseBottomSheetFragment
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.viewmodel.InjectorUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewAllProductsFragment : FavBaseBottomSheetFragment() {

    private var recyclerView: RecyclerView? = null
    private var rvTrack: DeduplicationReport? = null

    internal val viewModel: CommunityViewModel by viewModels(factoryProducer = {
        InjectorUtil.communityViewModelFactory
    })

    companion object {
        // The argument keys "videoId" and "data" must match the keys that the lazy videoId and
        // mData properties read back.
        fun newInstance(videoId: String?, data: ArrayList<ProductRecommendEntity.RecommendItem>): ViewAllProductsFragment {
            val fragment = ViewAllProductsFragment()
            val bundle = Bundle().also {
                it.putString("videoId", videoId)
                it.putSerializable("data", data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val videoId: String? by lazy {
        arguments?.getString("videoId")
    }

    /**
     * Needs the "data" argument that newInstance sets. The list is first read in onCreateDialog
     * through bindProducts.
     */
    private val mData: ArrayList<ProductRecommendEntity.RecommendItem?> by lazy {
        arguments?.getSerializable("data") as ArrayList<ProductRecommendEntity.RecommendItem?>
    }

    private val adapter: ViewAllProductsAdapter by lazy {
        ViewAllProductsAdapter(videoId).apply {
            onFavoriteClick = { productId, position, isFavorite ->
                tempFavoriteIndex = position
                temFavoriteProductId = productId
                tempFavorite = isFavorite
                // When no login is needed, toggle the favourite right away; otherwise onLoginCallBack retries it
                if (!AppUtil.jumpLoginForResult(
                        requireActivity(), "fromVideoDetail", 0)
                ) {
                    // A null isFavorite flag is sent as false.
                    val event = Pair(isFavorite ?: false, productId)
                    viewModel.productFavoriteEvent.value = event
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val context = context ?: return dialog
        setTitle(context.resources.getString(R.string.view_all_products))
        // Builds the list in code and adds it to the base sheet through addView, instead of
        // inflating a layout.
        RecyclerView(context).apply {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = (ViewGroup.LayoutParams(-1, -2))
            layoutManager = LinearLayoutManager(context)
            adapter = this@ViewAllProductsFragment.adapter
            // A zero change duration stops rows from cross-fading when notifyItemChanged refreshes
            // a single favourite.
            itemAnimator?.changeDuration = 0L
            recyclerView = this
            this@ViewAllProductsFragment.addView(this)
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 24.getDp()
                layoutParams = this
            }
        }
        // Must run after recyclerView is assigned, because DeduplicationReport is built from it.
        bindProducts(mData)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observer is bound to the fragment itself. Favourite results therefore arrive only
        // while it is started.
        viewModel.productFavoriteResource.observe(this, ::onFavoriteResourceChanged)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Only the most recent tap is stored. A second tap before the result arrives overwrites the
     * position used by onFavoriteResourceChanged and onLoginCallBack.
     */
    private var tempFavoriteIndex = -1
    private var temFavoriteProductId = ""
    private var tempFavorite: Boolean? = false

    private fun onFavoriteResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> {
                (requireActivity() as? BaseActivityV2)?.showLoadingDialog()
            }
            Status.SUCCESS -> {
                (requireActivity() as? BaseActivityV2)?.hideLoadingDialog()
                // The row comes from the stored tap index, not from the resource. For example, a
                // tap at position 3 sets and refreshes row 3.
                adapter.data[tempFavoriteIndex]?.isFavorite = resource.data
                adapter.notifyItemChanged(tempFavoriteIndex)
                EventBus.getDefault().post(BusEvent("bus_event_video_detail_favorite").apply {
                    setData("index", tempFavoriteIndex)
                    setData("isFavorite", resource.data ?: false)
                    setData("key", videoId)
                })
            }
            Status.ERROR -> {
                (requireActivity() as? BaseActivityV2)?.hideLoadingDialog()
            }
            else -> {
            }
        }
    }

    private fun bindProducts(products: MutableList<ProductRecommendEntity.RecommendItem?>) {
        adapter.setNewInstance(products)
        rvTrack = DeduplicationReport(recyclerView, lifecycle).also {
            it.startTrack()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            val event = ReportUtils.createCommunityVideoDetailEvent("",
                (position + 1).toString(), "vertical", info?.itemId.toString(), videoId)
            ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
            NativeJumper.jumpProductDetail(context, info?.itemId.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(event: BusEvent) {
        // Only login events with this content replay the stored favourite request. Every other
        // BusEvent is ignored.
        if (event.eventContent == "bus_event_video_detail") {
            viewModel.productFavoriteEvent.value = Pair(tempFavorite ?: false, temFavoriteProductId)
        }
    }

    fun changeFav(pid: String, isFav: Boolean) {
        // Every row whose itemId string equals pid is updated, not just the first. A null
        // favoriteTimes stays null.
        for ((i, p) in adapter.data.withIndex()) {
            if (pid == p?.itemId?.toString()) {
                adapter.data[i]?.isFavorite = isFav
                if (isFav) {
                    // For example, a count of 5 becomes 6 on favourite and 4 on removal.
                    adapter.data[i]?.favoriteTimes = adapter.data[i]?.favoriteTimes?.plus(1L)
                } else {
                    adapter.data[i]?.favoriteTimes = adapter.data[i]?.favoriteTimes?.minus(1L)
                }
                adapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * Both overrides only update the local rows; no request is sent from here.
     */
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }
}
