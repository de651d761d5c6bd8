/*
 * Inflates its own layout and shows the flash products in a horizontal list whose adapter reads
 * the products field. fetchFlashData requests the nearest flash sale, stores its flashId, builds a
 * HomeFlashDealData and hands it to onBindData. onBindData binds the countdown, the view-more link
 * and the products, and it can also be called on its own with data kept from an earlier fetch.
 * Taps report through the onItemClick given to onBindData and then open the flash sale.
 */
package com.zalleren.android.business.flash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.flash.service.HomeFlashDealRequest
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.HomeFlashDealProductInfo
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

/**
 * The home page's flash floor: the nearest flash sale's countdown and its products in a row. A
 * product opens the flash sale with that product first; "view more" opens the flash sale.
 */
class HomeFlashDealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Set only by fetchFlashData; onBindData and every tap use whatever it holds, so binding kept
     * data on its own reuses the last fetched id or the empty string.
     */
    private var flashId: String = ""

    /**
     * Set by onBindData and passed on to the flash sale when a product or view more is tapped.
     */
    private var flashCategoryId: String = ""

    /**
     * A no-op until onBindData sets the caller's callback.
     */
    private var onItemClick: (flashId: String, position: Int, productId: String) -> Unit = { _, _, _ -> }

    /**
     * The adapter's backing list, replaced in place by onBindData.
     */
    private val products = ArrayList<FlashDealProductInfoItem>()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_home_flash_deal, this, true)
        findViewById<RecyclerView>(R.id.rvFlashDeal).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // One adapter serves the layout's whole life; new data only changes products and
            // notifies it.
            adapter = ProductsAdapter()
        }
    }

    /**
     * Fetches the nearest flash sale and shows it. [onData] gets it to keep, [onEmpty] is told when
     * it has no products, [onCountDownEnd] when its countdown ends, [onShow] once it is shown and
     * [onFail] when the call fails.
     */
    fun fetchFlashData(
        screenName: String,
        flashCategoryId: String,
        onData: (HomeFlashDealData) -> Unit,
        onEmpty: () -> Unit,
        onCountDownEnd: () -> Unit,
        onShow: () -> Unit,
        onFail: () -> Unit
    ) {
        HomeFlashDealRequest(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                val info = result as? HomeFlashDealProductInfo
                val list = info?.productFlashSaleDtoList
                // A missing or empty product list reports onEmpty and binds nothing new.
                if (info == null || list.isNullOrEmpty()) {
                    onEmpty()
                    return
                }
                // Stored before onBindData, whose view-more listener takes this id.
                flashId = info.baseInfoDto?.flashId ?: ""
                // The end time is now plus the seconds left, e.g. 3600 seconds left at now =
                // 1,000,000 ms gives 4,600,000 ms; a missing countdown gives an end time of now.
                val data = HomeFlashDealData(
                    System.currentTimeMillis() + (info.baseInfoDto?.countdownToEnd ?: 0) * 1000L,
                    ArrayList(list),
                    onCountDownEnd
                )
                // onData runs before binding so the caller can keep the data to bind again later.
                onData(data)
                onBindData(screenName, data, onItemClick, flashCategoryId)
                onShow()
            }

            override fun onFailure(type: RequestType?, result: Any?) {
                onFail()
            }
        }).get()
    }

    /** Shows the flash sale: [data]'s countdown (its end time) and its products. */
    fun onBindData(
        screenName: String,
        data: HomeFlashDealData,
        onItemClick: (flashId: String, position: Int, productId: String) -> Unit,
        flashCategoryId: String
    ) {
        this.onItemClick = onItemClick
        this.flashCategoryId = flashCategoryId
        // When the counter reports it has stopped running, the data's countDownEnd runs, which is
        // the onCountDownEnd passed to fetchFlashData.
        findViewById<LightningCountingView>(R.id.lcvFlashDeal).setCountingSeconds(data.countTime, callback = { running ->
            if (!running) data.countDownEnd()
        })
        // The listener takes flashId as it is at this moment, so a later fetch needs another bind
        // to update it.
        findViewById<TextView>(R.id.tvFlashDealMore).setOnClickListener(FlashClickListener(this, flashId, 1))
        products.clear()
        products.addAll(data.flashDeals)
        // The adapter is the one set in init, so this redraws it from the new products.
        findViewById<RecyclerView>(R.id.rvFlashDeal).adapter?.notifyDataSetChanged()
    }

    private inner class ProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flash_view, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = products[position]
            val view = holder.itemView
            view.findViewById<AppCompatImageView>(R.id.ivProduct)
                .loadBitmap(product.imageUrlDto?.smallImageUrl, EImagePlaceholder.BOX_LOGO_PH)
            view.findViewById<TextView>(R.id.tvPrice).text = product.salePrice
            view.findViewById<TextView>(R.id.tvLeft).text =
                String.format(view.context.getString(R.string.flash_channel_left), product.remainStock)
            // The callback gets the position from bind time, and then the flash sale opens with
            // this product passed on.
            view.setOnClickListener {
                onItemClick(flashId, position, product.productId.toString())
                jumpToFlashHome(it.context, flashId, null, flashCategoryId, product.productId.toString())
            }
        }
    }

    companion object {
        /** "View more": the flash sale of this floor. */
        @JvmStatic
        fun onViewMoreClick(layout: HomeFlashDealLayout, flashId: String, view: View) {
            // Opens the flash sale with this layout's category and no product.
            jumpToFlashHome(view.context, flashId, null, layout.flashCategoryId)
        }
    }
}
