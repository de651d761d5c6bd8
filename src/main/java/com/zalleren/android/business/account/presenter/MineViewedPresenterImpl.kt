/*
 * Loads the user's browsing history from the local BrowseHistory store in pages of 20, posts each
 * page as JSON through RecentlyViewPostRequest, maps the returned ProductInfo records to
 * HomeProductEntity and hands them to the view. getHistoryData resets the paging state and shows
 * the first page. loadMoreHistoryData advances the page and uses the same request and mapping
 * path. Both methods share pageNo and totalItemNo, so getHistoryData must run before any
 * loadMoreHistoryData call. Each successful response adds its mapped item count to totalItemNo,
 * which loadMoreHistoryData compares with the server's total to stop paging.
 */
package com.zalleren.android.business.account.presenter

import com.telnedor.litbcore.utils.toSafeDouble
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.account.contract.MineViewedContract
import com.zalleren.android.business.productitem.ProductImageInfo
import com.zalleren.android.business.productitem.ProductTag
import com.zalleren.android.business.productitem.ProductTagInfo
import com.zalleren.android.business.productitem.TextModule
import com.zalleren.android.business.productitem.TitleText
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.model.BrowseHistoryData
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.RecentlyViewPostRequest
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.BrowseHistory
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.util.GsonUtils
import java.util.Locale

class MineViewedPresenterImpl(
    private val view: MineViewedContract.MineViewedView
) : MineViewedContract.MineViewedPresenter {

    /**
     * One-based page index; the history offset is (pageNo - 1) * pageSize, so page 3 starts at
     * offset 40.
     */
    private var pageNo = 1

    private val pageSize = 20

    /**
     * Counts items delivered to the view since the last getHistoryData and is checked against the
     * server total before each later page is shown.
     */
    private var totalItemNo = 0
    private val fields = arrayOf(
        "item_id", "masterCategoryId",
        "cate_item_img_shape",
        "cate_show_imgs",
        "item_img_shape",
        "item_status",
        "currency",
        "sale_price",
        "original_price",
        "discount",
        "is_discount",
        "is_freeshipping",
        "has_freegifts",
        "has_simple_video",
        "positionIcons",
        "specialPromotionIcons",
        "display_text",
        "item_name",
        "is_show_name",
        "super_sale",
        "specialPromotionIconsUrl",
        "group_type",
        "item_images_info",
        "is_cash_on_delivery",
        "is_made_to_order",
        "item_imgs_small",
        "review_rating",
        "reviewAvgRating",
        "salesCountFake"
    )
    private var mFields : String

    init {
        val sb = StringBuilder(fields.size)
        sb.append(fields[0])
        fields.forEach {
            sb.append(",")
            sb.append(it)
        }
        mFields = sb.toString()
    }

    private fun combineViewItems(viewItems: List<BrowseHistoryData>): String {
        val sb = StringBuilder("[")
        val viewItemsSize = viewItems.size
        var item = viewItems[0]
        sb.append("{\"item_id\":${item.item_id}" + ",\"times\":${item.times}" + ",\"visit_time\":${item.visit_time}" + "}")
        for (i in 1 until viewItemsSize) {
            item = viewItems[i]
            sb.append(",{\"item_id\":${item.item_id}" + ",\"times\":${item.times}" + ",\"visit_time\":${item.visit_time}" + "}")
        }
        sb.append("]")
        return sb.toString()
    }

    /**
     * Gson turns the page into {"view_items": [...], "is_hd": true}; the property names of
     * BrowseHistoryEntity become the JSON keys, so renaming them changes the request body.
     */
    private fun combineViewItemsWithPrice(viewItems: List<BrowseHistoryData>): String {
        return GsonUtils.getGsonInstance().toJson(BrowseHistoryEntity(viewItems.toMutableList()))
    }

    /**
     * A null product list yields an empty list, and input order is kept.
     */
    private fun mapper(productItems: ArrayList<ProductInfo>?): MutableList<HomeProductEntity> {
        val items: MutableList<HomeProductEntity> = arrayListOf()
        productItems?.forEach {
            items.add(mapperItem(it))
        }
        return items
    }

    private fun mapperItem(it: ProductInfo): HomeProductEntity {
        /** 商品主图片 **/

        val mainImageInfo = ProductImageInfo().apply {
            imgUrl = it.main_img_url
            // Width and height are set only when item_images_info is present; each is parsed as a
            // double and truncated, so "300.7" becomes 300.
            it.item_images_info?.also { img ->
                height = img.height.toSafeDouble().toInt()
                width = img.width.toSafeDouble().toInt()
            }
            val shape = it.item_img_shape
            // The shape string is uppercased with the device default locale.
            typeShapeEnum =
                shape.uppercase(Locale.getDefault())
        }
        /** 商品标题 **/
        val title = TitleText().apply {
            textInfo = TextModule(it.item_name)
            // Lightning-sale start and end times are converted with toSafeLong.
            startTime =
                it.lightningSaleStartTime.toSafeLong()
            endTime = it.lightningSaleEndTime.toSafeLong()
        }
        /** 商品角标 **/
        val pLT = it.getSpecialTopLeftIconUrl(it.specialPromotionIconType)
        // The top-left corner tag exists only when the special icon URL is non-blank; otherwise
        // productTagInfo stays null.
        val productTagInfo = if (pLT.isNullOrBlank()) {
            null
        } else {
            ProductTagInfo().apply {
                this.leftTopTag = ProductTag(img = pLT)
            }
        }
        /** 构建商品模型 **/
        val homeProductEntity = HomeProductEntity().apply {
            this.productId = it.item_id
            this.title = title
            this.mainImageInfo = mainImageInfo
            this.salePrice = it.sale_price
            this.originalPrice = it.original_price
            // Both price labels use the item's own currency; the sale price uses the left-symbol
            // formatter and the original price uses textSymbolPrice.
            this.salePriceDesc = it.sale_price.textSymbolLeftPrice(it.currency)
            this.originalPriceDesc = it.original_price.textSymbolPrice(it.currency)
            this.productTagInfo = productTagInfo
            this.fakeSalesCount = it.salesCountFake
            this.reviewAvgRating = it.reviewAvgRating.toFloat()
            this.productTip= it.productTip
            this.productTagsV2 = it.productTagsV2
        }
        return homeProductEntity
    }

    /**
     * Request payload for one page of history; is_hd defaults to true.
     */
    data class BrowseHistoryEntity(
        val view_items: List<BrowseHistoryData>,
        val is_hd: Boolean = true
    )

    override fun getHistoryData() {
        pageNo = 1
        totalItemNo = 0
        /**
         * With pageNo just reset to 1, this asks the store for the slice at offset 0 with count
         * 20.
         */
        val viewItems = BrowseHistory.getInstance()[(pageNo - 1) * pageSize, pageSize]
        JupiterLogUtil.getInstance()
            .sendMsgJupiterLog("history/%s", "$pageNo", "", "")
        /**
         * Empty history sends no request and tells the view there is no data.
         */
        if (viewItems.isNullOrEmpty()) {
            view.initData(null)
            return
        }
        val leafIdsStr = combineViewItemsWithPrice(viewItems)
        RecentlyViewPostRequest(object : RequestResultListener {
            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
            }

            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A null result counts as a success with no products: mapper(null) gives an empty
                // list, initData gets that empty list and totalItemNo stays 0. Any other result
                // type reports null instead.
                if (result == null || result is NarrowSearchResult) {
                    val productsResult = result as NarrowSearchResult?
                    val productItems = productsResult?.productItems
                    val items = mapper(productItems)
                    view.initData(items)
                    totalItemNo += items.size
                } else {
                    view.initData(null)
                }
            }

            override fun onFailure(errorCode: LitbError?) {
                view.initData(null)
            }
        }).get(leafIdsStr)
    }

    override fun loadMoreHistoryData() {
        // pageNo is advanced before the history is read, so the first call after getHistoryData
        // reads offset 20.
        pageNo++
        val viewItems = BrowseHistory.getInstance()[(pageNo - 1) * pageSize, pageSize]
        JupiterLogUtil.getInstance()
            .sendMsgJupiterLog("history/%s", "$pageNo", "", "")
        // No history left at this offset ends paging without a request.
        if (viewItems.isNullOrEmpty()) {
            view.loadMoreEnd()
            return
        }
        val leafIdsStr = combineViewItemsWithPrice(viewItems)

        RecentlyViewPostRequest(object : RequestResultListener {
            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
            }

            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result == null || result is NarrowSearchResult) {
                    // The end check runs before the new items are counted. For example, with a
                    // total of 45 and two pages already shown, totalItemNo is 40, so the third
                    // page is delivered and the next call ends. A null result or null total
                    // compares against 0 and ends paging.
                    if (totalItemNo >= ((result as NarrowSearchResult?)?.total?.toInt() ?: 0)) {
                        view.loadMoreEnd()
                        return
                    }
                    val productsResult = result as NarrowSearchResult?
                    val productItems = productsResult?.productItems
                    val items = mapper(productItems)
                    view.loadMoreData(items)
                    totalItemNo += items.size
                }
            }

            override fun onFailure(errorCode: LitbError?) {
                // A failed request calls loadMoreComplete rather than loadMoreEnd.
                view.loadMoreComplete()
            }
        }).get(leafIdsStr)
    }

}
