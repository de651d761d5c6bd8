/*
 * Fetches recommended products page by page through ItemQueryZeusRequest and converts the returned
 * ProductInfo records into ProductItemEntity objects for display, with a reverse conversion back
 * to ProductInfo. loadRecommendProduct resets paging to the first page and records the reported
 * total, while loadMoreRecommendProduct sends pageNo and then advances it, so the first-page load
 * should come before paged loads. Both hand mapped results to the caller's success callback, or
 * call fail when the response is null or of an unexpected type. Every request shares the field
 * list built in init.
 */
package com.zalleren.android.business.listing.recommend

import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.business.productitem.ProductImageInfo
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.ProductTag
import com.zalleren.android.business.productitem.ProductTagInfo
import com.zalleren.android.business.productitem.TextModule
import com.zalleren.android.business.productitem.TitleText
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.item.ItemQueryZeusRequest
import java.util.Locale

open class RecommendProductPresenter {
    /**
     * Page that loadMoreRecommendProduct requests next; loadRecommendProduct resets it to 1.
     */
    var pageNo:Int = 1
    /**
     * Overwritten from the first-page response's total; keeps its prior value (100 at first) if
     * that conversion throws.
     */
    var total:Int = 100
    var pageSize:Int = 24
    private val FIELDS = arrayOf("item_id", "masterCategoryId", "cate_show_imgs", "item_img_shape", "item_status",
        "currency", "sale_price", "original_price", "discount",
        "is_discount", "favorite_times", "is_freeshipping", "has_freegifts", "is_cash_on_delivery", "specialPromotionIcons",
        "display_text", "item_name", "is_show_name", "super_sale", "specialPromotionIconsUrl", "review_rating", "salesCountFake", "reviewAvgRating", "imageUrlDto")
    private var mFields: String? = null

    /**
     * Joins FIELDS into one comma-separated string, which both load methods send as the requested
     * field list.
     */
    init {
        val buffer = StringBuilder(FIELDS.size)
        buffer.append(FIELDS[0])
        for (field in FIELDS) {
            buffer.append(",")
            buffer.append(field)
        }
        mFields = buffer.toString()
    }




    /**
     * 获取推荐商品的数据
     */
    fun loadMoreRecommendProduct(cid:String, searchWords:String? = "",pids:String = "",success: (ArrayList<ProductItemEntity>) -> Unit, fail: () -> Unit) {
        // Only a NarrowSearchResult counts as success; a null result or any other type goes to
        // fail.
        val request = ItemQueryZeusRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result != null) {
                   if (result is NarrowSearchResult) {
                       success.invoke(mapper(result.productItems))
                   } else {
                       fail()
                   }
                } else {
                    fail()
                }
            }
        })
        // Post-increment sends the current page, e.g. 2, and leaves pageNo at 3 for the next call.
        request.get(cid, pageNo++, pageSize, mFields,searchWords, pids)
    }

    fun loadRecommendProduct(cid:String, searchWords:String? = "", pids:String = "", success: (ArrayList<ProductItemEntity>) -> Unit, fail: () -> Unit) {
        pageNo = 1
        val request = ItemQueryZeusRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result != null) {
                    if (result is NarrowSearchResult) {
                        success.invoke(mapper(result.productItems))
                        try {
                            // Runs after success has already been invoked, so a failing conversion
                            // is only printed and the delivered list still stands.
                            total = result.total.toInt()

                        } catch (e:Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        fail()
                    }
                } else {
                    fail()
                }
            }
        })
        request.get(cid, pageNo, pageSize, mFields,searchWords, pids)

    }

    /**
     * 转换为全局使用的实体
     */
    fun mapper(items: ArrayList<ProductInfo>): ArrayList<ProductItemEntity> {
        val tmpList = ArrayList<ProductItemEntity>()
        // An empty input list yields an empty result list.
        for (item in items) {
            // 跳过没有商品ID的条目
            if (!item.item_id.isNullOrEmpty()) {
                tmpList.add(mapperItem(item))
            }
        }
        return tmpList
    }

    /**
     * 转换为商品实体
     */
    fun mapperFavItem(item:ProductItemEntity) :ProductInfo{
        val product = ProductInfo()
        val imageUrlDtoToBeAdded = ProductRecommendEntity.ImageUrlDto()
        imageUrlDtoToBeAdded.smallImageUrl = item.mainImageInfo?.imgUrl
        imageUrlDtoToBeAdded.shape = item.mainImageInfo?.typeShapeEnum
        product.imageUrlDto = imageUrlDtoToBeAdded
        product.item_name = item.title?.textInfo?.content.toString()
        product.item_id = item.productId
        // salePrice, originalPrice and reviewAvgRating must be non-null here, or the !! throws a
        // NullPointerException.
        product.sale_price = item.salePrice!!
        product.original_price = item.originalPrice!!
        product.productTags = item.productTags
        product.reviewAvgRating = item.reviewAvgRating!!.toDouble()
        product.isShowFindSimilar = item.isShowFindSimilar
        // A missing favourite flag is treated as favourited.
        product.is_favorited = item.isFavorite?: true
        return product
    }

    fun mapperItem(info: ProductInfo): ProductItemEntity {
        //构造主图
        val mainImageInfo = ProductImageInfo()
        mainImageInfo.imgUrl = info.imageUrlDto?.smallImageUrl
        // Locale.ROOT keeps the uppercased shape name independent of the device language, avoiding
        // cases such as the Turkish dotted-I mapping.
        mainImageInfo.typeShapeEnum = info.imageUrlDto?.shape?.uppercase(Locale.ROOT)
        //构造标题
        val title = TitleText()
        title!!.textInfo = TextModule(info.item_name)

        //设置闪购倒计时及起止时间
        if (info.mFlashInfoEntity != null) {
            title!!.countdownToEnd =
                info.mFlashInfoEntity?.countdownToEnd?.toLong() ?: 0L

            // The flash-sale end time is multiplied by 1000 (e.g. 1700 becomes 1700000), while the
            // lightning-sale times below are used as they come; any missing value becomes 0.
            title!!.endTime = (info.mFlashInfoEntity?.endTime?.toLong() ?: 0L) * 1000
        } else {
            title!!.startTime = info.lightningSaleStartTime.toSafeLong()
            title!!.endTime = info.lightningSaleEndTime.toSafeLong()
        }
        //构造角标
        var tagInfo:ProductTagInfo? = null
        val specialTopLeftIconUrl = info.getSpecialTopLeftIconUrl(info.specialPromotionIconType)

        // Only a non-blank top-left promotion icon produces tag info; otherwise the entity gets a
        // null tag.
        if (!specialTopLeftIconUrl.isNullOrBlank()) {
            tagInfo = ProductTagInfo()
            tagInfo!!.leftTopTag = ProductTag(img = specialTopLeftIconUrl)
        }


        // Prices go in both as raw values and as currency-formatted text, and is_favorited fills
        // two slots, positionally and as isFavorite.
        return ProductItemEntity(
            info.item_id,
            title,
            mainImageInfo,
            info.sale_price, info.original_price,
            info.sale_price.textSymbolLeftPrice(info.currency),
            info.original_price.textSymbolPrice(info.currency),
            null,info.salesCountFake, info.reviewAvgRating.toFloat(),
            tagInfo,
            null, null,
            info.productTags,
            info.productTagsV2,
            info.is_favorited,
            info.showTip,
            isFavorite = info.is_favorited,
            isShowFindSimilar = info.isShowFindSimilar,
        )

    }
}
