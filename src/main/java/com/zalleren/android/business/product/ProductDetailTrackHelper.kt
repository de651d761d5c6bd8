/*
 * Sends product-page analytics to several backends: TrackDataManager event and enhanced-commerce
 * records, the TrackV2 action tracker, AppsFlyer, Adjust, and Firebase through Track. Callers use
 * the public functions, and the private helpers build the payloads. track and combineTrack write
 * category/action/label events under the screen name registered for ProductDetailActivity, while
 * trackAFProduct builds the AppsFlyer product payload. Add-to-cart and product-view records use
 * the group-buying price when the product is in a group buy and the sale price otherwise.
 * Language-suffixed content ids read the stored "pref_language" value, which falls back to "en".
 */
package com.zalleren.android.business.product

import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.telnedor.litbcore.utils.LogUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductTrackModel
import com.zalleren.android.util.FileUtil
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 商详统计
 */
object ProductDetailTrackHelper {

    /**
     * Label that track attaches to every click and show event; combineTrack takes its label from
     * the caller instead.
     */
    private const val PRODUCT_EVENT_LABEL = "product_page"

    /**
     * Writes the same kind of record as track, but the category is fixed to "complete_the_look"
     * and the label comes from the caller.
     */
    private fun combineTrack(label: String, eventAction: String, list: String) {
        try {
            val event =
                TrackerDataHelper.queryTrackerEvent(ProductDetailActivity::class.java.canonicalName)
            TrackDataManager.getInstance().insertTrackData(
                40,
                "track_type_event",
                event?.screenName ?: "",
                TrackDataManager.getInstance().generateEventTrackData(
                    "complete_the_look",
                    eventAction,
                    label
                ),
                TrackDataManager.getInstance()
                    .generateEventLogData("complete_the_look", eventAction, label)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun track(eventCategory: String, eventAction: String) {
        try {
            // The screen name comes from the tracker event registered for ProductDetailActivity
            // and is empty when none is found. Exceptions are printed and caught, so a tracking
            // error does not reach the caller.
            val event =
                TrackerDataHelper.queryTrackerEvent(ProductDetailActivity::class.java.canonicalName)
            TrackDataManager.getInstance().insertTrackData(
                40,
                "track_type_event",
                event?.screenName ?: "",
                TrackDataManager.getInstance().generateEventTrackData(
                    eventCategory,
                    eventAction,
                    PRODUCT_EVENT_LABEL
                ),
                TrackDataManager.getInstance()
                    .generateEventLogData(eventCategory, eventAction, PRODUCT_EVENT_LABEL)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun trackAFProduct(trackModel: ProductTrackModel, eventName: String) {
        val eventValues = HashMap<String, Any?>()
        val productId = trackModel.itemId
        // An empty stored language falls back to "en". The id is the item id plus the lower-cased
        // language, so item "123" with "EN" gives "123_en".
        var lan = FileUtil.loadString("pref_language") ?: ""
        if (TextUtils.isEmpty(lan)) lan = "en"
        eventValues[AFInAppEventParameterName.CONTENT_ID] =
            "${productId}_${lan.lowercase(Locale.getDefault())}"
        // This guard is needed because lastIndexOf returns -1 on an empty builder, and delete(-1,
        // ...) would throw.
        if (trackModel.categorys.size > 0) {
            val sbCat = StringBuilder("")
            for (cate in trackModel.categorys) {
                // Each category appends "name cID_ > ". For (Dresses, 5) and (Maxi, 9) this gives
                // "Dresses c5_ > Maxi c9_ > ", and the delete below cuts the last separator,
                // leaving "Dresses c5_ > Maxi c9_".
                sbCat.append("${cate.categoriesName} c${cate.categoriesId}_").append(" > ")
            }
            sbCat.delete(sbCat.lastIndexOf(" > "), sbCat.length)
            eventValues[AFInAppEventParameterName.CONTENT_TYPE] = sbCat.toString()
        }
        eventValues[AFInAppEventParameterName.PRICE] = trackModel.salePrice
        eventValues[AFInAppEventParameterName.CURRENCY] = trackModel.currency
        eventValues[AFInAppEventParameterName.QUANTITY] = trackModel.qty
        AppsFlyerHelper.trackEvent(BoxApplication.getInstance().applicationContext, eventName, eventValues)
        LogUtils.d("加购统计上报", eventValues.toString())
    }

    /**
     * Overloaded by the public trackAddToCart(ProductTrackModel, String). This private version
     * takes a product id and entity and records three things: the TrackV2 "addtocart_show" action
     * with the pid, the added product id, and an enhanced-commerce AddToCart record for quantity 1
     * in the given section.
     */
    private fun trackAddToCart(productId: String?, info: ProductEntity?, section: String, screenName: String) {
        // 1. TrackV2 记录加购事件
        val trackerEvent = TrackerEvent("", screenName, "addtocart_show")
        val pros = LinkedHashMap<String, Any?>()
        pros["pid"] = productId
        trackerEvent.addProperties(pros)
        trackActionEvent(trackerEvent)

        // 2. 增强型电商加购统计
        TrackDataManager.getInstance().insertAddedProduct(productId)

        val productItemEntity : ProductItemEntity? = info?.productItem
        var proPriceDouble: Double

        val isGroupByBuy = productItemEntity?.isGroupBuying
        // The group-buying price is used when isGroupBuying is true, otherwise salePrice, and a
        // null value becomes 0.0. For example, a group buy at 9.5 with a sale price of 12.0
        // records 9.5.
        proPriceDouble = if(isGroupByBuy==true){
            productItemEntity?.groupBuyingPrice ?: 0.0
        }else{
            info?.salePrice ?: 0.0
        }

        // Missing name, category url and brand are sent as empty strings. The log copy carries the
        // same price as a string.
        val impProductMap = TrackDataManager.getInstance().generateProductTrackData("AddToCart", productId, info?.itemName?:"", info?.categoryUrl?:"", productItemEntity?.brandName?:"", null, -1, proPriceDouble, 1, section, TrackDataManager.ACTION.ACTION_ADD)
        TrackDataManager.getInstance().insertTrackData(
            80,
            "track_type_enhancement",
            "AddToCart",
            impProductMap,
            TrackDataManager.getInstance().generateProductLogData(productId, info?.itemName?:"", info?.categoryUrl?:"", productItemEntity?.brandName?:"", null, -1, proPriceDouble.toString(), TrackDataManager.ACTION.ACTION_ADD)
        )
    }

    private fun trackClick(eventCategory: String) {
        track(eventCategory, "click")
    }

    private fun trackShow(eventCategory: String) {
        track(eventCategory, "show")
    }

    /**
     * Writes the add_to_cart click event first, then the add-to-cart records from the private
     * overload.
     */
    fun addToCartClick(info: ProductEntity?, productId: String, section: String, screenName: String) {
        trackClick("add_to_cart")
        trackAddToCart(productId, info, section, screenName)
    }

    /**
     * Reports one product view to four places: AppsFlyer "product_page" with id, category and
     * currency; a GA screen hit; a Firebase view_item with item_id; and an enhanced-commerce
     * ProductDetail record whose section is "ProductDetail_" plus the product id.
     */
    fun loadProductInfo(info: ProductEntity, productId: String, prmCod: String) {
        val eventValues = HashMap<String, Any?>()
        eventValues["product_id"] = productId
        eventValues["cat_id"] = info.cId
        eventValues["currency"] = info.currency
        AppsFlyerHelper.trackEvent(BoxApplication.getInstance().applicationContext, "product_page", eventValues)
        //send data on GA
        Track.getSingleton().GAScreenTrack(40, "view_item")
        val bundle = Bundle()
        bundle.putString("item_id", productId)
        Track.getSingleton().sendFireBaseEvent("view_item", bundle)

        val productItemEntity = info.productItem
        // Uses the same price rule as the add-to-cart record. Because info is non-null here, only
        // the group-buying price needs the 0.0 fallback.
        val proPriceDouble: Double = if(productItemEntity?.isGroupBuying==true){
            productItemEntity.groupBuyingPrice ?: 0.0
        }else{
            info.salePrice
        }
        val impPdDetailProductMap = TrackDataManager.getInstance().generateProductTrackData("ProductDetail", productId, info.itemName, info.categoryUrl, productItemEntity?.brandName?:"", null, -1, proPriceDouble, -1, "ProductDetail_$productId", TrackDataManager.ACTION.ACTION_DETAIL)
        TrackDataManager.getInstance().insertTrackData(
            80,
            "track_type_enhancement",
            "ProductDetail",
            impPdDetailProductMap,
            TrackDataManager.getInstance().generateProductLogData(productId, info.itemName, info.categoryUrl, productItemEntity?.brandName?:"", null, -1, proPriceDouble.toString(), TrackDataManager.ACTION.ACTION_DETAIL)
        )

    }

    /**
     * The Adjust payload mirrors trackAFProduct, with the same content id and " > "-joined
     * category path. joinToString leaves no trailing separator to trim, and content_type is sent
     * as "" when there are no categories rather than left out.
     */
    fun trackAdjustEvent(type: String, model: ProductTrackModel) {
        val eventValues = LinkedHashMap<String, Any>()
        var lan = FileUtil.loadString("pref_language") ?: ""
        if (TextUtils.isEmpty(lan)) lan = "en"
        val productId = model.itemId
        val contentId = "${productId}_${lan.lowercase(Locale.getDefault())}"
        var categoryType = ""
        if (model.categorys.size > 0) {
            categoryType = model.categorys.joinToString(" > ") { "${it.categoriesName} c${it.categoriesId}_" }
        }
        eventValues["content_id"] = contentId
        eventValues["price"] = model.salePrice
        eventValues["currency"] = model.currency
        eventValues["quantity"] = model.qty
        eventValues["content_type"] = categoryType
        AdjustHelper.trackEvent(type, eventValues)
    }

    fun trackOpenProduct(productId: String) {

        val eventValues = HashMap<String, Any?>()
        // Unlike the product payloads, this content id is the bare product id with no language
        // suffix.
        val contentId = "${productId}"
        eventValues[AFInAppEventParameterName.CONTENT_ID] = contentId
        AppsFlyerHelper.trackEvent("open_product_view", eventValues)
    }

    fun trackProduct(trackModel:ProductTrackModel, eventName:String){
        try {
            val bundle = Bundle()
            bundle.putString("item_id", trackModel.itemId)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, trackModel.cid)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, trackModel.itemName)
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, trackModel.salePrice)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, trackModel.currency)
            // Firebase gets add_to_cart only when eventName equals the AppsFlyer ADD_TO_CART name.
            // AppsFlyer gets the product event for any name, and exceptions are logged rather than
            // thrown.
            if (TextUtils.equals(eventName, AFInAppEventType.ADD_TO_CART))
                Track.getSingleton().sendFireBaseEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
            trackAFProduct(trackModel,  eventName)
        }catch (e:java.lang.Exception) {
            LogUtils.printException(e)
        }
    }

    fun trackProductError(productId: String) {
        val eventValues = HashMap<String, Any?>()
        // Sends the same bare-id payload as trackOpenProduct, under the error event name.
        val contentId = "${productId}"
        eventValues[AFInAppEventParameterName.CONTENT_ID] = contentId
        AppsFlyerHelper.trackEvent("af_content_view_error", eventValues)
    }

    /**
     * Public add-to-cart entry for a ProductTrackModel. It delegates to trackProduct, so the
     * Firebase add_to_cart event follows the same event-name check.
     */
    fun trackAddToCart(trackModel: ProductTrackModel, eventName: String) {
        try {
            trackProduct(trackModel,  eventName)
        } catch (e: java.lang.Exception) {
            LogUtils.printException(e)
        }
    }

}
