package com.zalleren.android.entity.product

import com.zalleren.android.business.product.services.ProductSkuModel
import java.io.Serializable

/**
 * One product as the complete-the-look sku sheet (CombineSaleSkuBottomDialogFragment) shows it,
 * made from the product's ProductEntity once it has loaded: prices, the sku table and its
 * unavailable combinations, processing and shipping times, status and reachability. It travels to
 * the sheet as a Serializable argument.
 *
 * The constructor takes the product page's names; the sheet reads the image as [defaultImage],
 * the size charts as [charts], the quantity limits as [qtyOrder], the product as [productInfo] and
 * the skus with their processing times as [skuTipList].
 */
class SkuInfoModel(
    imgUrl: String,
    var salePrice: Double,
    var originPrice: Double,
    var skuMap: Map<Pair<Int, String>, SkuInfoEntity?>?,
    var unavailableSkus: List<List<String>>?,
    chart: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>?,
    maxLimit: Pair<Int, Int>,
    var shipProcessTime: String,
    var processTimeType: ProductSkuModel.ProcessTimeType,
    var currency: String,
    var shippingInfo: ProductOverseaSkuEntity.ShipInfo?,
    var itemStatusType: ProductItemEntity.ProductItemStatusType,
    var shippingMethodTitle: String?,
    var isPromotions: Boolean,
    var isThirdProduct: Boolean?,
    var pId: String,
    isReachable: Boolean,
    skus: List<OrderDeliverySkuEntity.OrderDeliverySku>,
    var processTimeInfo: ProductOverseaSkuEntity.ProcessTime?,
    productEntity: ProductEntity,
) : Serializable {

    val defaultImage: String = imgUrl
    val charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>? = chart
    val qtyOrder: Pair<Int, Int> = maxLimit
    val productInfo: ProductEntity? = productEntity
    val skuTipList: List<OrderDeliverySkuEntity.OrderDeliverySku>? = skus

    private val reachable = isReachable

    /** False when the product cannot be shipped to the chosen country. */
    fun isReachable(): Boolean = reachable
}
