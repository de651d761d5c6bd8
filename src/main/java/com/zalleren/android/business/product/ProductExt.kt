/*
 * Turns product promotion, shipping, SKU and processing-time data into display strings, mostly
 * HTML fragments built with font and strong tags, and into older model objects. The
 * ProductPromotionInfo mapper is the main path: it first lets tileType append shipping labels
 * through promotionShippingFormat and addShippingPromotionLabel, then appends one label for each
 * amount, quantity or price tier group that is present. Text templates come from string resources
 * through the private getString, which reads from the top Activity or else the application. Most
 * templates have their HTML tags stripped before String.format fills them. Other helpers format
 * processing and shipping time tips, parse SKU selections into id maps, convert SkuInfoEntity to
 * Sku, build a size chart URL and style a processing-time TextView with spans.
 */
package com.zalleren.android.business.product

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.toSafeDouble
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.cart.common.CartItemEnum
import com.zalleren.android.business.listing.view.RoundCornerBackgroundSpan
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.Sku
import com.zalleren.android.model.Sku.CustomImag
import com.zalleren.android.model.Sku.CustomSku
import com.zalleren.android.model.Sku.CustomSkuItem
import com.zalleren.android.model.Value
import com.zalleren.android.util.FileUtil
import com.zalleren.android.business.listing.view.VerticalImageSpan

fun String?.mapperRewardPromotion(): ProductItemEntity.PromotionLabel {
    // The receiver is a fraction as converted by toSafeDouble, so "0.05" becomes a rate of 5.0 for
    // the template.
    val rewardRate = this.toSafeDouble() * 100
    // 归为返利
    val rewardLabel = getString(R.string.Reward)
    // The template is stripped of all HTML tags before formatting, so the label text carries no
    // markup from the resource.
    val labelDesc =
        String.format(
            getString(R.string.earn_additional).reservePromotionHtmlTag(),
            rewardRate
        )
    return ProductItemEntity.PromotionLabel(
        rewardLabel,
        labelDesc,
        ProductItemEntity.PromotionLabelEnum.REWARD
    )
}

/**
 * Returns labels in a fixed order: shipping labels from tileType first, then amount,
 * single-quantity, group-quantity and price tiers, each only when its group is non-null.
 */
fun ProductItemEntity.ProductPromotionInfo.mapper(currency: String?): MutableList<ProductItemEntity.PromotionLabel> {
    val tips = mutableListOf<ProductItemEntity.PromotionLabel>()
    val labelShipping = getString(R.string.FreeShippingLabel)
    val labelReward = getString(R.string.Reward)
    // tileType appends straight into tips, so shipping labels always come before any tier label.
    this.tileType(tips, labelShipping, currency)

    if (this.amountGroup != null) {
        // 金额阶梯促销
        val itemsDesc = mutableListOf<String>()
        val baseDesc =
            getString(R.string.amount_promotion).reservePromotionHtmlTag()
        // Each tier parameter becomes one fragment, and a missing pricingParameter or subtotalMin
        // is formatted as 0.0. promotionPriceInteger trims a trailing ".00" from each price, e.g.
        // "$10.00" becomes "$10".
        this.amountGroup?.parameters?.forEach {
            var desc = String.format(
                baseDesc,
                textSymbolLeftPrice(it.pricingParameter ?: 0.0, currency).promotionPriceInteger(),
                textSymbolLeftPrice(it.subtotalMin ?: 0.0, currency).promotionPriceInteger()
            )
            // The category suffix is appended to every tier fragment, not only the last one.
            if (!TextUtils.isEmpty(this.amountGroup?.categoryName)) {
                desc += " on " + this.amountGroup?.categoryName
            }
            itemsDesc.add(desc)
        }
        // All fragments share one REWARD label, joined by a grey "|" separator.
        tips.add(
            ProductItemEntity.PromotionLabel(
                labelReward,
                itemsDesc.joinToString(" <font color='#DEDEDE'>|</font> "),
                ProductItemEntity.PromotionLabelEnum.REWARD
            )
        )
    }
    if (this.quantitySingle != null) {
        // 数量阶梯促销(单个商品为主商品)
        val itemsDesc = mutableListOf<String>()
        val offShipping = getString(R.string.off_shipping_promotion).reservePromotionHtmlTag()
        val baseDesc =
            getString(R.string.quantity_promotion).reservePromotionHtmlTag()
        var title = ""
        // title is reassigned on every parameter, so the label title reflects the last tier in the
        // list.
        this.quantitySingle?.parameters?.forEach {
            // 标题
            title =
                String.format(offShipping, String.format("%.0f%%", (1 - (it.pricingParameter ?: 0.0)) * 100), "")
            // pricingParameter is the price multiplier, so 0.8 gives (1 - 0.8) * 100 = 20 and the
            // text "20%"; a missing value gives "100%".
            val discount = String.format("%.0f%%", (1 - (it.pricingParameter ?: 0.0)) * 100)
            val desc = String.format(baseDesc, discount, (it.quantityMin ?: 0).toString())
            itemsDesc.add(desc)
        }
        tips.add(
            ProductItemEntity.PromotionLabel(
                title,
                itemsDesc.joinToString(" <font color='#DEDEDE'>|</font> "),
                ProductItemEntity.PromotionLabelEnum.DISCOUNT,
                link = this.quantitySingle?.link.toString()
            )
        )
    }
    if (this.quantityGroup != null) {
        // 数量阶梯促销(组合商品)
        val itemsDesc = mutableListOf<String>()
        val offShipping = getString(R.string.off_shipping_promotion).reservePromotionHtmlTag()
        val baseDesc =
            getString(R.string.quantity_promotion).reservePromotionHtmlTag()
        val baseDescV2 =
            getString(R.string.quantity_promotion_on).reservePromotionHtmlTag()
        var title = ""
        // Indexed iteration is used so that only the last tier can take the category-specific
        // template.
        this.quantityGroup?.parameters?.forEachIndexed { index, parameter ->
            // 标题
            title =
                String.format(offShipping, String.format("%.0f%%", (1 - (parameter.pricingParameter ?: 0.0)) * 100), "")
            val discount = String.format("%.0f%%", (1 - (parameter.pricingParameter ?: 0.0)) * 100)
            // Tiers before the last use the plain template; the last uses baseDescV2 with the
            // category name when one exists, otherwise the plain template.
            val desc = if (index < this.quantityGroup?.parameters!!.size - 1) {
                String.format(baseDesc, discount, (parameter.quantityMin ?: 0).toString())
            } else {
                if (TextUtils.isEmpty(this.quantityGroup?.categoryName)) {
                    String.format(baseDesc, discount, (parameter.quantityMin ?: 0).toString())
                } else {
                    String.format(
                        baseDescV2,
                        discount,
                        (parameter.quantityMin ?: 0).toString(),
                        this.quantityGroup?.categoryName ?: ""
                    )
                }
            }
            itemsDesc.add(desc)
        }
        tips.add(
            ProductItemEntity.PromotionLabel(
                title,
                itemsDesc.joinToString(" <font color='#DEDEDE'>|</font> "),
                ProductItemEntity.PromotionLabelEnum.DISCOUNT,
                link = this.quantityGroup?.link.toString()
            )
        )
    }
    if (this.priceGroup != null) {
        // 金额步长阶梯促销(组合商品)
        val itemsDesc = mutableListOf<String>()
        val offShipping =
            getString(R.string.off_shipping_promotion).reservePromotionHtmlTag()
        val baseDescV1 = getString(R.string.price_promotion).reservePromotionHtmlTag()
        val baseDesc = getString(R.string.price_promotion_on).reservePromotionHtmlTag()
        // The template is chosen once for the whole group: with no category name the plain price
        // template is used for every tier.
        val baseDesc1 = if (TextUtils.isEmpty(this.priceGroup?.categoryName)) {
            baseDescV1
        } else {
            baseDesc
        }
        var title = ""
        this.priceGroup?.parameters?.forEach {
            // 标题
            title =
                String.format(offShipping, String.format("%.0f%%", (1 - (it.pricingParameter ?: 0.0)) * 100), "")
            // categoryName is passed even to the plain template; String.format ignores arguments
            // beyond the template's placeholders.
            var desc = String.format(
                baseDesc1,
                String.format("%.0f%%", (1 - (it.pricingParameter ?: 0.0)) * 100),
                textSymbolLeftPrice(it.subtotalMin ?: 0.0, currency).promotionPriceInteger(),
                this.priceGroup?.categoryName ?: ""
            )
            itemsDesc.add(desc)
        }
        tips.add(
            ProductItemEntity.PromotionLabel(
                title,
                itemsDesc.joinToString(" <font color='#DEDEDE'>|</font> "),
                ProductItemEntity.PromotionLabelEnum.DISCOUNT,
                link = this.priceGroup?.link.toString()
            )
        )
    }
    return tips
}

/**
 * 促销文案(移除<strong>标签及其内容)
 */
fun String.removePromotionHtmlTag() =
    this.replace("<strong[^>]*?>[\\s\\S]*?<\\/strong>".toRegex(), "")


/**
 * 促销文案(移除所有html标签，保留文本)
 */
fun String.reservePromotionHtmlTag() = this.replace("<[^>]+>".toRegex(), "")

/**
 * 促销:去掉数字后面的.00
 */
fun String.promotionPriceInteger(): String {
    // Only a string ending in ".00" is cut, at the first ".00" found, e.g. "$25.00" becomes "$25";
    // anything else, including "$25.50", is returned unchanged.
    try {
        if (this.endsWith(".00")) {
            val lastIndex = this.indexOf(".00")
            if (lastIndex != -1) {
                return this.substring(0, lastIndex)
            }
        }
    } catch (e: Exception) {
    }
    return this
}


fun String.colorUnAvailable(sku: String): String {
    // Joins the receiver and the SKU with "|", e.g. "Red" and "123" give "Red|123".
    return "${this}|${sku}"
}

/**
 * 购物车角标数量展示，超过99显示99+
 */
fun TextView?.refreshCartIcon(cString: String) {
    // isDigitsOnly rejects signs and separators, so "-1", "1,000" or an empty string hide the
    // badge.
    if (!TextUtils.isEmpty(cString) && TextUtils.isDigitsOnly(cString)) {
        val count = cString.toInt()
        if (count > 0) {
            // Counts above 99 are capped in the text, e.g. "150" shows "99+"; 1 to 99 show as
            // given.
            this?.text = if (count > 99) "99+" else cString
            this?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            this?.text = ""
            this?.visibility = View.INVISIBLE
        }
    } else {
        this?.text = ""
        this?.visibility = View.INVISIBLE
    }
}

private fun ProductItemEntity.ProductPromotionInfo.promotionShippingFormat(
    currency: String?,
    item: ProductItemEntity.ProductPromotionInfo.ProductPromotionItem?,
    freeShippingLabel: String,
    content: MutableList<ProductItemEntity.PromotionLabel>,
    link: String?
) {
    // Requires a non-null item with at least one parameter; callers check that parameters are
    // non-empty, and only the first parameter is used.
    val itemParameter = item!!.parameters!![0]
    // The shipping method id is looked up in mutableMap; a missing method, map or entry yields an
    // empty name.
    val shippingName: String = this.mutableMap?.get(itemParameter.shippingMethod ?: "") ?: ""

    val singleFreeShipping = getString(R.string.single_shipping_free_promotion)
    val multiSingleShipping = getString(R.string.group_shipping_promotion_on)
    val singleDesc = getString(R.string.single_shipping_promotion)
    // discountOff 100 means the whole fee is waived, so the free-shipping label is used; any other
    // value uses the shipping note label.
    val promotionLabel = if (itemParameter.discountOff == 100) {
        freeShippingLabel
    } else {
        getString(R.string.shipping_note)
    }
    // A category name switches to the group template, which also takes the category.
    val tempDesc = if (TextUtils.isEmpty(item.categoryName)) {
        singleDesc
    } else {
        multiSingleShipping
    }
    // The free-shipping template has its strong elements removed together with their content,
    // while the discount template only loses its tags.
    val baseDesc = singleFreeShipping.removePromotionHtmlTag()
    val baseDesc1 = tempDesc.reservePromotionHtmlTag()

    var title = ""
    if (itemParameter.discountOff != 100) {
        // 折扣运费模版
        title = String.format(
            baseDesc1,
            "${itemParameter.discountOff}%",
            shippingName,
            textSymbolLeftPrice(itemParameter.subtotalMin ?: 0.0, currency).promotionPriceInteger(),
            item.categoryName ?: "",
            item.link
        )
    } else {
        // 免运费模板
        title = String.format(
            baseDesc,
            shippingName,
            textSymbolLeftPrice(itemParameter.subtotalMin ?: 0.0, currency).promotionPriceInteger()
        )
    }
    val promotion = ProductItemEntity.PromotionLabel(
        promotionLabel,
        title,
        ProductItemEntity.PromotionLabelEnum.SHIPPING,
        link ?: ""
    )
    // contains uses PromotionLabel's equals, so an equal label already in the list is not added a
    // second time.
    if (!content.contains(promotion)) {
        content.add(promotion)
    }
}

/**
 * Unlike tileType, shows at most one shipping label: the first shippingGroups entry when the map
 * is non-empty, otherwise the first shippingSingle parameter.
 */
private fun ProductItemEntity.ProductPromotionInfo.showOnlyType(
    currency: String?,
    freeShippingLabel: String,
    content: MutableList<ProductItemEntity.PromotionLabel>
) {
    // 仅展示第一个运费模板
    if (this.shippingGroups != null && this.shippingGroups!!.isNotEmpty()) {
        // firstOrNull follows the map's own iteration order to decide which template counts as
        // first.
        val itemGroup = this.shippingGroups!!.values.firstOrNull()
        itemGroup?.let {
            // 有可能没有参数
            if (it.parameters?.isNotEmpty() == true) {
                this.promotionShippingFormat(currency, it, freeShippingLabel, content, it.link.toString())
            }
        }
    } else {
        val itemSingle = this.shippingSingle
        if (itemSingle?.parameters?.isNotEmpty() == true) {
            val itemParameter = itemSingle.parameters!![0]
            this.addShippingPromotionLabel(itemParameter, freeShippingLabel, content)
        }
    }
}

/**
 * The four checks are independent, so one promotion can yield labels from shippingGroup, every
 * shippingGroups entry, shippingSingle and freeShippingModule together, appended in that order.
 */
private fun ProductItemEntity.ProductPromotionInfo.tileType(
    content: MutableList<ProductItemEntity.PromotionLabel>, freeShippingLabel: String, currency: String?
) {
    // The group path passes an empty link, unlike showOnlyType which passes the group's link.
    if (this.shippingGroup != null && this.shippingGroup?.parameters?.isNotEmpty() == true) {
        // 组合商品(国家列表)
        val item = this.shippingGroup
        // 有可能没有参数
        item?.let {
            if (it.parameters?.isNotEmpty() == true) {
                this.promotionShippingFormat(currency, it, freeShippingLabel, content, "")
            }
        }
    }
    // Every template in the map is formatted; equal results are collapsed by the contains check in
    // promotionShippingFormat.
    if (this.shippingGroups != null && this.shippingGroups!!.isNotEmpty()) {
        // 组合商品(一个国家多个运费模板)
        for (item in this.shippingGroups!!.values) {
            // 有可能没有参数
            if (item?.parameters?.isNotEmpty() == true) {
                this.promotionShippingFormat(currency, item, freeShippingLabel, content, "")
            }
        }
    }
    if (this.shippingSingle != null) {
        // 单个商品 b
        this.shippingSingle!!.parameters?.getOrNull(0)?.let { item ->
            this.addShippingPromotionLabel(item, freeShippingLabel, content)
        }
    }
    if (this.freeShippingModule != null) {
        // 单个商品 a
        val shippingName: String = this.mutableMap?.get(this.freeShippingModule) ?: ""
        content.add(
            ProductItemEntity.PromotionLabel(
                freeShippingLabel, shippingName, ProductItemEntity.PromotionLabelEnum.SHIPPING
            )
        )
    }
}

private fun ProductItemEntity.ProductPromotionInfo.addShippingPromotionLabel(
    item: ProductItemEntity.ProductPromotionInfo.PromotionDiscountParameter,
    freeShippingLabel: String, content: MutableList<ProductItemEntity.PromotionLabel>
) {
    // A missing discountOff counts as 0, and a label is added only for a positive discount; unlike
    // promotionShippingFormat there is no duplicate check.
    if ((item.discountOff ?: 0) > 0) {
        val shippingName: String = if (this.mutableMap != null) {
            this.mutableMap!![item.shippingMethod ?: ""] ?: ""
        } else ""
        val promotionLabel = if (item.discountOff == 100) {
            freeShippingLabel
        } else {
            getString(R.string.shipping_note)
        }
        val baseDesc = getString(R.string.off_shipping_promotion)
            .reservePromotionHtmlTag()
        // The template gets the percentage and the shipping method name, e.g. discountOff 50 gives
        // "50%".
        val tempDesc = String.format(
            baseDesc, "${item.discountOff}%", shippingName
        )
        val promotion1 = ProductItemEntity.PromotionLabel(
            promotionLabel,
            tempDesc,
            ProductItemEntity.PromotionLabelEnum.SHIPPING,
            this.shippingSingle?.link.toString()
        )
        content.add(promotion1)
    }
}

fun String.shippingTime(
    tips: String,
    title: String,
    days: Boolean,
    tipBold: Boolean = true
): String {
    // When days is true the given tips text is replaced by the Shipsinhours resource and shown in
    // green; otherwise tips is kept and shown in dark grey.
    var tipsLabel = tips
    val indeedColor = if (!days) {
        "#333333"
    } else {
        tipsLabel = getString(R.string.Shipsinhours)
        "#00A65A"
    }
    // With tipBold only tipsLabel sits inside strong, and title stays regular weight inside the
    // same coloured font tag.
    return if (tipBold)
        "$this <font color='$indeedColor'>$title<strong>$tipsLabel</strong></font>"
    else
        "$this <font color='$indeedColor'>$title$tipsLabel</font>"
}

fun SkuInfoValue.mapperSkuAttr(): HashMap<String,String> {
    val attr = hashMapOf<String,String>()
    // Custom values come from a parsed selectedCustomAttr string; other values yield one skuId to
    // valueId entry, both turned into strings.
    if (this.isCustom) {
       val  resultCustomMap = parseCustomSkuString(this.selectedCustomAttr)
       attr.putAll(resultCustomMap)
    } else {
        attr[this.skuId.toString()] = this.valueId.toString()
    }
    return attr
}

private fun parseCustomSkuString(content: String): HashMap<String,String> {
    val resultCustomMap = hashMapOf<String,String>()
    try {
        // Expects text such as "\"1\":\"2\",\"3\":\"4\""; with the quotes removed it splits into
        // "1:2" and "3:4", giving {1=2, 3=4}.
        val tempSku = content.replace("\"", "")
        val skuValues = tempSku.split(",")
        skuValues.forEach {
            val valueSingleArr = it.split(":")
            // An entry without ":" throws on index 1; the catch keeps the entries parsed before it
            // and drops the rest, so an empty string gives an empty map. A repeated key keeps its
            // last value.
            resultCustomMap[valueSingleArr[0]] = valueSingleArr[1]
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return resultCustomMap
}

/**
 * 预售商品预计发货时间展示
 */
fun String.preSaleTimeDesc(): String {
    // An empty date yields an empty string, so callers can append the result without a check.
    return if (!TextUtils.isEmpty(this)) {
        getString(R.string.snapUp) + " " + getString(R.string.estimatedShippingDate) + " <strong><font color='#333333'>$this</font></strong>"
    } else {
        ""
    }
}

 fun String.processingTime(tips: String, days: Boolean): String {
    var tipsLabel = tips
    // Same colour rule as shippingTime, but the whole tip is bold and no title is inserted.
    val indeedColor = if (!days) {
        "#333333"
    } else {
        tipsLabel = getString(R.string.Shipsinhours)
        "#00A65A"
    }

    val ret = StringBuilder().append(this)
        .append(" ").append("<strong><font color='").append(indeedColor).append("'>").append(tipsLabel)
        .append("</font></strong>")
    return ret.toString()

}

/**
 * Copies the entity into the Sku model: values become Value objects, child groups become CustomSku
 * objects with CustomSkuItem lists, and the rest is copied field by field onto a new Sku.
 */
fun SkuInfoEntity.mapOldSku(): Sku {
    val skuValues = mutableListOf<Value>()
    val customSkus = mutableListOf<CustomSku>()
    values?.forEach {
        val reV = Value()
        reV.value_id = it.valueId
        reV.sku_id = it.skuId
        reV.sku_img = it.showSkuColorImage
        reV.name = it.name
        reV.title = it.title
        reV.price = it.price
        reV.quantity = it.quantity
        // A missing image position becomes 0.
        reV.image_position = it.imagePosition ?: 0
        skuValues.add(reV)
    }

    child?.forEach { custom ->
        val customSkuItems = mutableListOf<CustomSkuItem>()
        custom.items?.forEach {
            val customSkuItem = CustomSkuItem()
            customSkuItem.quantity = it.quantity
            customSkuItem.title = it.title
            // The Sku model stores item ids as strings and price as an Int via toSafeInt.
            customSkuItem.value_id = it.valueId.toString()
            customSkuItem.price = it.price.toSafeInt()
            customSkuItem.name = it.name
            customSkuItem.sku_id = it.skuId.toString()
            customSkuItems.add(customSkuItem)
        }
        val customSku = CustomSku()
        customSku.title = custom.title
        customSku.mode_key = custom.modeKey
        // Lists are wrapped in new ArrayLists, so the Sku holds lists separate from the local
        // builders.
        customSku.customSkuItems = ArrayList(customSkuItems)
        customSkus.add(customSku)
    }
    // customImg is read once here and split into the big and small image fields of CustomImag
    // below.
    val customImg = customImageInfo()
    return Sku().apply {
        this.sku_id = this@mapOldSku.skuId
        this.parent_id = this@mapOldSku.parentId
        this.name = this@mapOldSku.name
        this.title = this@mapOldSku.title
        this.mode = this@mapOldSku.mode
        this.mode_key = this@mapOldSku.modeKey
        this.allow_blank = this@mapOldSku.allowBlank.toString()
        this.values = ArrayList(skuValues)
        this.child = ArrayList(customSkus)
        this.custom_name = this@mapOldSku.customName
        this.custom_price = this@mapOldSku.customPrice.toString()
        this.custom_text = this@mapOldSku.customText
        this.sku_type = this@mapOldSku.skuType.toString()
        this.curtain_price_least = this@mapOldSku.curtainPriceLeast
        this.curtain_price_most = this@mapOldSku.curtainPriceMost
        this.custom_img = CustomImag().apply {
            this.big = customImg.bigImg
            this.small = customImg.smallImg
        }
    }
}

fun ProductEntity?.itemType(): CartItemEnum? {
    // Gives NEW_USER_PRICE when any discount has the new-user discount type; a null entity, item
    // or discount list gives null.
    val newUserPrice =
        this?.productItem?.discounts?.firstOrNull { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type }
    return if (newUserPrice != null) CartItemEnum.NEW_USER_PRICE else null
}

/**
 * 计算SKU发货时间展示
 */
 fun Context.calculateProcessingTimeDesc(skuInfoModel: ProductEntity?): String {

    // Builds a fixed "processing time" label followed by the no-SKU hint in dark grey, the same
    // text as the fallback branch of productProcessingTimeDesc.
    return StringBuilder().apply {
        append(getString(R.string.ProcessingTime))
        append(" ")
        append("<font color='#333333'>")
        append(getString(R.string.shipping_time_no_sku_tip))
        append("</font>")

    }.toString()
}

private fun getString(@StringRes resId: Int): String{

    // Prefers the top Activity's resources and falls back to the application when no Activity is
    // on top.
    var activity : Activity? = BoxApplication.instance.topActivity
    return if(activity != null) {
        activity!!.getString(resId)
    } else {
        BoxApplication.instance.getString(resId)
    }
}
/**
 * 获取到详情页SizeChart地址
 */
fun getProductSizeChartUrl(productId: String, query: String): String {
    // A missing or empty language preference falls back to "en".
    var currentLanguage = FileUtil.loadString("pref_language")
    currentLanguage = if (TextUtils.isEmpty(currentLanguage)) "en" else currentLanguage
    val host = MatchInterfaceFactory.getMatchInterface().jupiterHost
    // With productId "123" and an empty query this gives host +
    // "/en/description/xxx_p123.html?J1191877=B". A non-empty query is expected to start with its
    // own "?", since the fixed parameter is then joined with "&".
    return host + "/" + currentLanguage + "/" + "description" + "/" + "xxx_p" + productId + ".html" +
            query + if (TextUtils.isEmpty(query)) "?J1191877=B" else "&J1191877=B"
}

fun AppCompatTextView?.showProcessTips(textDesc: CharSequence, attr: String, show: Boolean) {

    if (this == null) return
    // Two layouts: without show, a multi-line hint with a trailing question-mark icon; with show,
    // a one-line "processing time" label with a ship-in-24-hours badge.
    if(!show) {
        // runCatching skips the width change when the layout params are not
        // ConstraintLayout.LayoutParams, so the text is still set.
        runCatching {
            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            lp.width = 0
            this.layoutParams = lp
        }
        this@showProcessTips.setBackgroundColor(resources.getColor(R.color.white))

        // Semicolon-separated options are shown slash-separated, e.g. "A;B" becomes "A/B".
        val hourGetarr = attr.replace(";","/")
        val hourGet = String.format(getString(R.string.select_other_to_enjoy_hours_processing_time),hourGetarr)
        val htmlTip = hourGet.formatAsHtml()
        val physicalBuilder = SpannableStringBuilder()
        physicalBuilder.append(textDesc)
        physicalBuilder.append("\n")
        physicalBuilder.append(htmlTip)
        physicalBuilder.append("    ")
        val drawableT: ImageSpan = ImageSpan(this@showProcessTips.context, R.drawable.duty_insurance_quetion_mark)
        // The text is textDesc, "\n", htmlTip and four spaces, so the span starts one past the
        // newline and covers the last three spaces; with textDesc 10 and htmlTip 20 chars the span
        // is 32 to 35.
        physicalBuilder.setSpan(drawableT, textDesc.length + htmlTip.length + 1+1, physicalBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        this@showProcessTips.text = physicalBuilder
    }else {
        //设置finish的排版
        runCatching {
            // In this layout the view wraps its content instead of taking width 0.
            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            this.layoutParams = lp
        }
        val htmlTip = "<font color='#333333'>${getString(R.string.ProcessingTime)}</font>".formatAsHtml()
        val finshTip = "<font color='#00A65A'>${getString(R.string.ship_24_hrs)}</font>".formatAsHtml()
        val physicalBuilder = SpannableStringBuilder()
        physicalBuilder.append(htmlTip)
        physicalBuilder.append("  ")
        physicalBuilder.append(finshTip)
        physicalBuilder.append(" ")

        val drawable: Drawable = this@showProcessTips.context.resources.getDrawable(R.drawable.icon_ship_in_24hrs)
        // Bounds must be set before the Drawable goes into an ImageSpan, or it has no size to
        // draw.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val drawableT: ImageSpan = VerticalImageSpan(drawable)
        // The badge icon replaces the second of the two spaces after htmlTip.
        physicalBuilder.setSpan(drawableT, htmlTip.length + 1, htmlTip.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        this@showProcessTips.background =    this@showProcessTips.resources.getDrawable(R.drawable.shape_processing_time_bg)
        val roundCornerBackgroundSpan =
            RoundCornerBackgroundSpan(this@showProcessTips.context.resources.getColor(R.color.color_EAF9E9),  2f.dp.toFloat())
        // The rounded green background runs from just after the icon to the end, covering the
        // 24-hours text and its trailing space.
        physicalBuilder.setSpan(roundCornerBackgroundSpan, htmlTip.length + 2, physicalBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val backgroundSpan : BackgroundColorSpan = BackgroundColorSpan(this@showProcessTips.resources.getColor(R.color.white))
        // The white span over the first label keeps the view background from showing behind it.
        physicalBuilder.setSpan(backgroundSpan, 0, htmlTip.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        this@showProcessTips.text  = physicalBuilder


    }
}

/**
 * SKU处理时间展示，SKU未选全时展示提示文案
 */
fun Context?.productProcessingTimeDesc(
    skuInfo:Pair<ProductOverseaSkuEntity.ProcessTime?, ProductOverseaSkuEntity.ShipInfo?>,
    skuInfoModel:ProductEntity?,isOnlyDesign:Boolean? = null
):String{
    // A null Context gives an empty string; otherwise the result starts from the entity's
    // shipProcessTime and may be replaced below.
    return this?.run {
        StringBuilder().apply {
            val preSaleTips = getString(R.string.business_days)
            val processTime = getString(R.string.ProcessingTime)
            var tempTime: String? = skuInfoModel?.shipProcessTime
            // A progressTime of exactly "1" switches processingTime to the green hours text
            // instead of the day count.
            val isSnapup = TextUtils.equals(skuInfo?.first?.progressTime, "1")
            // Pre-sale products and a missing progressTime keep shipProcessTime unchanged.
            if(skuInfoModel?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE && skuInfo?.first?.progressTime != null) {
                // Compares the number of SELECT-mode SKU attributes with the number selected, e.g.
                // 3 attributes with 2 selected shows the hint. When skuModel is null both counts
                // are null and therefore equal.
                val skuCount = skuInfoModel?.skuModel?.skuMap?.filter {
                    it.value?.modeType == SkuModeType.SELECT
                }?.count()
                val selectCount = skuInfoModel?.skuModel?.selectSkus?.count()
                if(skuCount == selectCount || isOnlyDesign == true){
                    // e.g. progressTime "5" gives "5" followed by the business-days resource,
                    // shown in dark grey.
                    val shippedValue = "${skuInfo?.first?.progressTime} $preSaleTips"
                    tempTime = processTime.processingTime(shippedValue,isSnapup)
                }else{
                    tempTime = StringBuilder().apply {
                        append(getString(R.string.ProcessingTime))
                        append(" <font color='#333333'>")
                        append(getString(R.string.shipping_time_no_sku_tip))
                        append("</font>")
                    }.toString()
                }
            }
            // A null result, such as a missing shipProcessTime on a skipped branch, is appended as
            // an empty string.
            append(tempTime ?: "")
        }.toString()
    }?:""
}
