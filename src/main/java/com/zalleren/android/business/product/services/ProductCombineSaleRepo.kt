/*
 * Builds the product page's network requests and turns raw item data into a SKU selection model.
 * Each fetch method sets up a request wrapper, often with the stored sid, and returns a cold Flow
 * on Dispatchers.IO. That flow makes the call only when collected and emits a Resource success or
 * error. A few calls are sent at once through HttpManager with listeners and return nothing.
 * parseSkuModel changes the SkuInfoEntity objects it is given (image prefixes, custom size values,
 * default positions), keys them by type and id, and pairs them with a ProductSkuModel that carries
 * size charts, service badges and processing-time text.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils
import androidx.annotation.StringRes
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeFloat
import com.google.gson.Gson
import com.zalleren.android.R
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.product.preSaleTimeDesc
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.product.CategoryTopEntity
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.ProductTrackModel
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProductCombineSaleRepo {
    /**
     * Shared tracking state; fetchProductAddToCart writes the requested quantity here when it is
     * called, not when its flow is collected.
     */
    internal var trackModel = ProductTrackModel()

    /**
     * Both request wrappers are built when this is called, but no network work happens until the
     * returned flow is collected; the collection then runs on the IO dispatcher.
     */
    suspend fun fetchProductItemInfo(
        productId: String,
        edmKey: String
    ): Flow<Resource<CombineSaleProductEntity>> {
        val queryItem = productItemGet(productId, edmKey)
        val queryItemPrice = productDetails(productId)
        // The item, its details and delivery skus are read by the FlowCollector form of
        // fetchProductItemInfo (FetchProductItemInfo.kt), the version whose CombineSaleProductEntity
        // the collectors read.
        return flow {
            // Hands the two prepared wrappers, this repo and the product id to the four-argument
            // fetchProductItemInfo, which runs inside this flow's collector and does the emitting.
            fetchProductItemInfo(queryItem, queryItemPrice, this@ProductCombineSaleRepo, productId)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the SKU groups keyed by (skuType, skuId) together with the assembled
     * ProductSkuModel; the SkuInfoEntity and SkuInfoValue objects passed in are changed in place,
     * so callers keep seeing the edits.
     */
    internal fun parseSkuModel(
        images: List<ProductItemEntity.ProductItemImage>?,
        skuInfo: List<SkuInfoEntity>?,
        itemInfo: ProductItemEntity,
        productInfo: ProductDetailEntity?
    ): Pair<Map<Pair<Int, String>, SkuInfoEntity?>, ProductSkuModel> {
        // The prefix comes only from the first image, and it is applied only when both the image
        // list and the SKU list are non-empty.
        if (!images.isNullOrEmpty() && !skuInfo.isNullOrEmpty()) {
            //加前缀 从 imagesInfo imagesUrlPre 中取值
            val imagePre = images[0].imagesInfo?.imagesUrlPre ?: ""
            // An empty prefix is not written, so any imagesUrlPre already on the values stays as
            // it is.
            if (!TextUtils.isEmpty(imagePre)) {
                //规格value 图片加前缀
                skuInfo?.forEach { skuDetail ->
                    skuDetail.values?.forEach {
                        it.imagesUrlPre = imagePre
                    }
                }
            }
        }
        // 产品是否开启了显示size
        val hasShowSize = skuInfo?.any { it.showSize } ?: false
        if (hasShowSize && skuInfo != null) {
            // A custom size entry is added only when the item status is NONE; for any other status
            // the groups keep their plain values.
            if (itemInfo.getItemStatusType() == ProductItemEntity.ProductItemStatusType.NONE) {
                for (skuDetail in skuInfo) {
                    // A group needs both showSize and a non-empty child list to get the custom
                    // entry, so the default-value logic below skips index 0 only for these groups.
                    if (skuDetail.showSize && !skuDetail.child.isNullOrEmpty()) {
                        skuDetail.hasCustom = true
                        // 将自定义sku作为第一条插入values
                        val customValue = SkuInfoValue().apply {
                            skuId = skuDetail.skuId
                            // The price suffix is added only when customPrice is above zero. For
                            // example, customName "Custom" with customPrice 5.0 becomes "Custom("
                            // plus the formatted price plus ")"; a null or zero price leaves just
                            // "Custom".
                            val price = if (skuDetail.customPrice ?: 0.0 > 0.0) {
                                "(${skuDetail.customPrice?.textSymbolLeftPrice(itemInfo.currency)})"
                            } else {
                                ""
                            }
                            title = skuDetail.customName + price
                            isCustom = true
                        }
                        // The values are copied into a mutable list before the insert, and a null
                        // list becomes an empty one, so a group with no values ends up holding
                        // only the custom entry.
                        val values = skuDetail.values?.toMutableList() ?: arrayListOf()
                        values.add(0, customValue)
                        skuDetail.values = values
                    }
                }
            }
        }

        // 全量属性组合
        val skuInfoMap = mutableMapOf<Pair<Int, String>, SkuInfoEntity?>().apply {
            skuInfo?.forEach {
                // A null skuType falls back to SkuTypeEnum.NONE.type and a null skuId to "". Two
                // groups with the same pair share one key, and the later group replaces the
                // earlier.
                put(Pair(it.skuType ?: SkuTypeEnum.NONE.type, it.skuId ?: ""), it)
            }
        }
        if (skuInfoMap.isNotEmpty()) {
            // 寻找默认值
            val selectedIds = skuInfoMap.map {
                var value = it.value?.values?.getOrNull(0)
                // 首项为自定义尺码时取第二项
                if (value != null && value.isCustom) {
                    value = it.value?.values?.getOrNull(1) ?: value
                }
                "${value?.skuId}_${value?.valueId}"
            }.sorted()
            // If that default combination is listed as unavailable, defaults are cleared only when
            // there are several groups. With a single group, defaultPosition is left as it was.
            if (itemInfo.unavailableSkus.contains(selectedIds)) {
                if (skuInfoMap.size > 1) {
                    skuInfoMap.values.forEach {
                        it?.defaultPosition = null
                    }
                }
            } else {
                // Position 1 skips the inserted custom entry and 0 takes the first value, matching
                // the index picked above.
                skuInfoMap.forEach {
                    it.value?.defaultPosition = if (it.value?.hasCustom == true) 1 else 0
                }
            }
        }

        // Missing shipping fields become "" or 0, so ShipInfo is always built.
        val shipInfo = ProductOverseaSkuEntity.ShipInfo(
            itemInfo.shippingMethodTitle ?: "",
            itemInfo.shippingTimeMax ?: 0,
            itemInfo.shippingTimeMin ?: 0,
            itemInfo.shippingTimeType ?: 0
        )
        val skuModel = ProductSkuModel(
            selectedSkuCombine = "",
            skuInfo = skuInfoMap,
            shippingInfo = shipInfo
        )
        // 获取尺寸表数据
        val productSizeChartList = productInfo?.info?.productSizeChart
        // Each chart becomes a map from its name to rows. A row's first cell is the key, and each
        // later cell becomes (column head, (display text, converted text)), using the head and
        // unit at the same column index.
        if (!productSizeChartList.isNullOrEmpty()) {
            // When several charts share a name, only the first one is kept.
            val head = productSizeChartList.groupBy { it.name }
            val sizeChartMap =
                head.mapValues {
                    it.let {
                        val dto = it.value.getOrNull(0)
                        dto?.let { chart ->
                            val heads = chart.head
                            val units = chart.unit
                            // Rows with one cell or fewer are dropped because there is nothing
                            // after the key.
                            chart.chartData?.filter { chartData -> chartData.size > 1 }?.map { chartData ->
                                chartData[0] to chartData.subList(1, chartData.size).mapIndexed { index, s ->
                                    val title = heads?.getOrNull(index + 1) ?: ""
                                    val unit = units?.getOrNull(index + 1)
                                    val hasUnit = !unit.isNullOrEmpty()
                                    // Positive numeric cell: the display is "value unit". CM and
                                    // MM are converted to inches, with MM divided by 10 first; for
                                    // example "25" in MM becomes 2.5, then cmToInch(2.5) plus "
                                    // inch". Other units repeat the value with its unit.
                                    val value = if (s.toSafeFloat() > 0) {
                                        val suffix = if (hasUnit) "$s $unit" else s
                                        val realNum = if (unit.equals("MM", true)) {
                                            s.toSafeFloat() / 10
                                        } else s.toSafeFloat()
                                        val convert = if (unit.equals("CM", true) || unit.equals(
                                                "MM",
                                                true
                                            )
                                        ) ProductSkuModel.cmToInch(realNum) + " inch" else "$s ${unit ?: ""}"
                                        suffix to convert
                                    } else {
                                        // Otherwise the cell is treated as a possible range. It
                                        // counts as one only if splitting on "-" gives at least
                                        // two non-empty parts, so "20-30" qualifies, while "-5" or
                                        // plain text gives empty content.
                                        val hasValue = s.split("-").filter { it.isNotEmpty() }.size >= 2
                                        val content = if (hasValue) {
                                            buildString {
                                                append(s)
                                                append(if (hasUnit) " $unit" else "")
                                            }
                                        } else ""
                                        val suffix = if (content.isEmpty()) "" else content
                                        val split = s.split("-").filter { num -> num.isNotEmpty() }
                                        // Anything that is not a range, or whose unit is not CM or
                                        // MM, shows the same content twice.
                                        if (split.size <= 1 || (!unit.equals("CM", true) && !unit.equals(
                                                "MM",
                                                true
                                            ))
                                        ) {
                                            suffix to content
                                        } else {
                                            // Only the first two parts are converted, so
                                            // "20-30-40" in CM shows cmToInch(20) to cmToInch(30)
                                            // joined by an em dash, while the display keeps the
                                            // full text with its unit.
                                            val realNum1 = split[0].toSafeFloat()
                                            val realNum = split[1].toSafeFloat()
                                            val first = if (unit.equals("MM", true)) {
                                                realNum1 / 10
                                            } else realNum1
                                            val end = if (unit.equals("MM", true)) {
                                                realNum / 10
                                            } else realNum
                                            val convert = ProductSkuModel.cmToInch(first) + "—" +
                                                    ProductSkuModel.cmToInch(end) + " inch"
                                            suffix to convert
                                        }
                                    }
                                    title to value
                                }
                            }?.toMap()
                        }
                    }
                }
            // The cast narrows the nullable per-chart values that mapValues produces to the type
            // that charts expects.
            @Suppress("UNCHECKED_CAST")
            skuModel.charts = sizeChartMap as Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>
        }


        // Badge order is fixed: made-to-measure, then the thirty-day return badge, then one badge
        // per block note.
        val skuProtections = mutableListOf<ProductItemEntity.SkuServiceInfo>()

        // 定制标签
        if (itemInfo.isMadeToOrder == true) {
            skuProtections.add(
                ProductItemEntity.SkuServiceInfo(
                    R.drawable.vector_product_icon_madetomeasure,
                    getString(R.string.Made_to_Measure),
                    getString(R.string.this_is_a_Made_to_Order_item)
                )
            )
        }

        // Both checks ignore case and a null blockTypeKey counts as no match. Either the note or
        // the icon alone adds the return badge, and it is added only once.
        val productNote = itemInfo.productNote?.firstOrNull {
            (it.blockTypeKey ?: "").equals("product_return_30", true)
        }
        val specialPromotionIcon =
            itemInfo.special_promotion_icons?.firstOrNull { it.equals("iconthirtyday", true) }
        if (productNote != null || specialPromotionIcon != null) {
            skuProtections.add(
                ProductItemEntity.SkuServiceInfo(
                    R.drawable.vector_product_icon_freereturn,
                    getString(R.string.thirty_day_free_returns),
                    getString(R.string.return_policy_new_text)
                )
            )
        }

        // Every block note gets the same icon; its name and description come straight from the
        // note.
        val service = itemInfo.blockNotes
        if (!service.isNullOrEmpty()) {
            val s = service.map {
                ProductItemEntity.SkuServiceInfo(
                    R.drawable.vector_service_ic_duty_insurance,
                    it.blockTypeName, it.blockDesc
                )
            }
            skuProtections.addAll(s)
        }

        skuModel.serviceInfos = skuProtections

        // 备注处理
        var preSaleNote: String? =
            getString(R.string.ProcessingTime) + " <font color='#333333'>" + getString(R.string.shipping_time_no_sku_tip) + "</font>"
        // 无sku隐藏排期时间text
        if (skuInfo is List<*> && skuInfo.isEmpty()) {
            // Only a non-null empty SKU list hides the processing text; a null list keeps the
            // default text.
            preSaleNote = ""
        }

        var saleTimeStatus = ProductSkuModel.ProcessTimeType.DEFAULT
        // Pre-sale information overrides the note: preSaleTimeDesc formats presellTimeStr, a blank
        // string gives "", and the type is set to PRE_SALE even when the text ends up empty.
        itemInfo.preSellInfo?.let { preSellInfo ->
            preSaleNote = if (!TextUtils.isEmpty(preSellInfo.presellTimeStr)) {
                preSellInfo.presellTimeStr?.run {
                    preSaleTimeDesc()
                }
            } else {
                ""
            }
            saleTimeStatus = ProductSkuModel.ProcessTimeType.PRE_SALE
        }
        skuModel.processTimeType = saleTimeStatus
        skuModel.shipProcessTime = preSaleNote

        // 产品是否有货
        skuModel.itemStatusType = itemInfo.getItemStatusType()
        skuModel.shippingMethodTitle = itemInfo.shippingMethodTitle ?: ""

        // The first element is the same map stored in skuModel.skuInfo.
        return Pair(skuInfoMap, skuModel)
    }

    /**
     * Any failure, including a network error, is logged and turned into null, so callers must
     * handle a null result.
     */
    internal suspend fun queryTopCategory(cid: String): BaseResultEntity<CategoryTopEntity>? {
        val request = LitbService.with().path(String.format("/categories/%s/path", cid))
        return try {
            request.asyncIO<CategoryTopEntity>()
        } catch (e: Throwable) {
            LogUtils.printException(e)
            null
        }
    }

    /**
     * Sends the discount key for the item without waiting; the success and failure listeners are
     * empty, so the result is ignored.
     */
    private fun fetchEdmKeyAdd(request: ProductAddCartParams) {
        val wrapper = LitbVelaService.with().path("vela.item.set.discountkey")
            .parameters(
                listOf(
                    "product_id" to request.itemId,
                    setSid(),
                    "discount_key" to request.discountKey
                )
            )
            .setRequestResultListener({ }) {
            }.onFailure {

            }
        HttpManager.getInstance()[wrapper]
    }

    /**
     * Returns a flow that posts to the cart add endpoint when collected and emits the response
     * data, which may be null, or an error carrying the server message.
     */
    fun fetchProductAddToCart(params: ProductAddCartParams): Flow<Resource<ProductAddCartEntity>> {
        // If serialization throws, an empty string is sent as skus instead of failing the call.
        val skuStr = try {
            Gson().toJson(params.skus)
        } catch (e: Exception) {
            ""
        }
        // Parameters are fixed when this method is called, so the preorder id and sid are the
        // values stored at that moment, not when the flow is collected.
        val map = mutableListOf(
            "item_id" to params.itemId,
            setSid(),
            "skus" to skuStr,
            "qty" to params.qty,
            "add_type" to params.addType,
            "group_buy_id" to params.groupBuyId,
            "needSubTotalFreeGift" to params.needSubTotalFreeGift,
            "unique_preorder_id" to ShoppingCartUtil.getPreorderId(),
            "useShippingDecouple" to false,
            "hold_invalid" to true,
            "V1077686" to 1
        )

        // The referral is sent only when TrackHooker returns a non-empty string, and it is
        // prefixed with "source:".
        val productReferral = TrackHooker.concatParamsOnAddCart()
        if (!TextUtils.isEmpty(productReferral)) {
            map.add("product_referral" to "source:$productReferral")
            LogUtils.d(productReferral)
        }

        // The cart item type is sent only when the params carry one.
        if (params.cartItemType != null) {
            map.add("cartItemType" to params.cartItemType)
        }

        val wrapper = LitbVelaService.with().path("vela.shoppingcart.add")
            .parameters(map)
        trackModel.qty = params.qty
        // The discount-key request is sent right away, before and separately from the cart add,
        // even if the returned flow is never collected.
        if (params.discountKey.isNotEmpty() == true) {
            fetchEdmKeyAdd(params)
        }
        return flow {
            val result = HttpManager.getInstance().asyncPost(wrapper, ProductAddCartEntity::class.java)
            if (result.isSuccessful) {
                emit(Resource.success(result.body()?.data))
            } else {
                emit(Resource.error(Throwable(result.errorMessage()), null))
            }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Returns a flow that requests the price for the chosen attributes when collected, using the
     * stored sid and country code, and emits the validation data or an error.
     */
    fun fetchProductItemPrice(params: ProductItemPriceParams): Flow<Resource<ProductSkuValidationEntity>> {
        // A serialization failure sends an empty attributes string rather than throwing.
        val attr = try {
            Gson().toJson(params.attr)
        } catch (e: Exception) {
            ""
        }
        val wrapper = LitbService.with()
            .path("/price/itemPrice/get")
            .parameters(
                listOf(
                    "product_id" to params.itemId,
                    setSid(),
                    "attributes" to attr,
                    "is_attributes_price" to params.isAttributesPrice,
                    "is_promotional_price" to params.isPromotionalPrice,
                    "useShippingDecouple" to false,
                    addCountryCode()
                )
            )
        return flow {
            val result =
                HttpManager.getInstance().asyncGet(wrapper, ProductSkuValidationEntity::class.java)
            if (result.isSuccessful) {
                emit(Resource.success(result.body()?.data))
            } else {
                emit(Resource.error(Throwable(result.errorMessage()), null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Always returns the "country" pair with the stored value, even when that value is empty.
     */
    private fun addCountryCode(): Pair<String, String> {
        val countryCode = FileUtil.loadString("pref_country_code3")
        if (!TextUtils.isEmpty(countryCode)) {
            return "country" to countryCode
        }
        return "country" to countryCode
    }

    /**
     * Only builds the request wrapper; the caller decides when to send it.
     */
    fun fetchFastRequest(orderId: String): LitbRequestWrapper {
        val wrapper = LitbService.with().path("/items/fastDelivery")
            .parameters(
                listOf(
                    "item_id" to orderId
                )
            )
        return wrapper
    }

    /**
     * A missing or null body counts as not favorited, so success always carries a non-null
     * Boolean.
     */
    fun fetchHasFavoriteProduct(productId: String): Flow<Resource<Boolean>> {
        val wrapper = LitbVelaService.with().path("vela.user.favorite.isMy")
            .parameters(
                listOf(
                    "item_id" to productId,
                    setSid()
                )
            )

        return flow {
            val result = HttpManager.getInstance().asyncGet(wrapper, Boolean::class.java)
            if (result.isSuccessful) {
                emit(Resource.success(result.body()?.data == true))
            } else {
                emit(Resource.error(Throwable(result.errorMessage()), null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * pair.first is the current favorite state: true removes the item and false adds it.
     * pair.second is the item id.
     */
    fun fetchFavoriteProduct(pair: Pair<Boolean, String>): Flow<Resource<Boolean>> {
        val wrapper = LitbVelaService.with()
            .path(if (pair.first) "vela.user.favorite.remove" else "vela.user.favorite.add")
            .parameters(
                listOf(
                    "item_id" to pair.second,
                    setSid()
                )
            )
        return flow {
            val result = HttpManager.getInstance().asyncPost(wrapper, String::class.java)
            if (result.isSuccessful) {
                // On success this emits true whatever the body contains; true means the toggle
                // went through, not the new favorite state.
                emit(Resource.success(true))
            } else {
                emit(Resource.error(Throwable(result.errorMessage()), null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Asks for the item's overseas SKU for the given attribute string with quantity fixed at 1,
     * and emits the entity or an error when collected.
     */
    fun fetchItemsOverseaSku(params: ProductItemPriceParams): Flow<Resource<ProductOverseaSkuEntity>> {

        val wrapper = LitbService.with().path("/items/getOverseaSku")
            .parameters(
                listOf(
                    "itemId" to params.itemId,
                    "useConfig" to 1,
                    "quantity" to 1,
                    "zeus5334" to true,
                    "attributes" to params.attrStr
                )
            )
        return flow {
            val result =
                HttpManager.getInstance().asyncGet(wrapper, ProductOverseaSkuEntity::class.java)
            if (result.isSuccessful) {
                emit(Resource.success(result.body()?.data))
            } else {
                emit(Resource.error(Throwable(result.errorMessage()), null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Does nothing when the product or its cId is null or empty. Otherwise it sends the request at
     * once and, on success, writes the result's string form into productInfo.topPath; failures
     * change nothing.
     */
    fun fetchCategoryPath(productInfo: ProductEntity?) {
        productInfo?.let {
            if (!TextUtils.isEmpty(productInfo.cId)) {
                val categoryId = productInfo.cId
                val wrapper = LitbService.with()
                    .path("/categories/$categoryId/path")
                    .parameters(
                        listOf(
                            "categoryId" to categoryId,
                            setSid(),
                            "language" to Locale.getDefault().language
                        )
                    )
                    .setRequestResultListener({ r ->
                        r?.toString()?.let { productInfo.topPath = it }
                    }, { f ->

                    })
                    .onFailure { error, e ->
                    }
                // The request is sent without waiting, so topPath is filled in later, after this
                // method has returned.
                HttpManager.getInstance().get(wrapper)
            }
        }
    }

    /**
     * Uses the top activity's resources when an activity is showing, and the application's
     * otherwise, so text follows the current activity's configuration when there is one.
     */
    internal fun getString(@StringRes resId: Int): String {
        return BoxApplication.getInstance().topActivity?.getString(resId)
            ?: BoxApplication.getInstance().getString(resId)
    }

    /**
     * The sid is read from storage on every call, so each request built afterwards picks up a
     * changed value.
     */
    private fun setSid(): Pair<String, String> {
        return "sid" to FileUtil.loadString("pref_sid")
    }

    private fun sessionKeyLoad(): Pair<String, Any> {
        val sessionkeyCode = AppUtil.handleSessionKey(null, 0, "")
        if (!sessionkeyCode.isNullOrEmpty()) {
            return "sessionkey" to sessionkeyCode
        }
        return "device" to FileUtil.loadString("appsflyer_uid")
    }

    /**
     * Builds the item request with the EDM discount key, free gifts, a page size of 30 and the
     * stored sid; it is sent by whoever collects fetchProductItemInfo.
     */
    fun productItemGet(productId: String, edmKey: String): LitbVelaRequestWrapper {
        return LitbVelaService.with().path("vela.item.get")
            .parameters(
                listOf(
                    "item_id" to productId,
                    "is_contain_freegifts" to 1,
                    "edmdiscountkey" to edmKey,
                    "useConfig" to 1,
                    "newLike" to false,
                    "page_size" to 30,
                    setSid(),
                    "show_item_reachable" to true
                )
            )
    }

    /**
     * Builds the details request with the size chart and specification features turned on;
     * parseSkuModel reads the size chart from this response.
     */
    fun productDetails(productId: String): LitbRequestWrapper {
        return LitbService.with().path("/product/getProductDetails")
            .parameters(
                listOf(
                    "pid" to productId,
                    "feature_pc_sizechart" to true,
                    "feature_pc_specification" to "1"
                ),
            )
    }
}
