/*
 * Records cart analytics for adding products, clicking cart items, checking out and removing
 * items. Most events go through TrackDataManager enhancement records, and every one of these is
 * inserted with the leading arguments 80 and "track_type_enhancement". Screen hits go through
 * Track, and action events go through trackActionEvent; a successful add also reaches Facebook app
 * events and Firebase. Most product records pair a track-data object and a log-data object built
 * from the same fields. The public entry points choose a private path by flag: addToCart picks
 * fast-add or SKU logging, and checkout tracking branches on PayPal.
 */
package com.zalleren.android.business.cart

import android.os.Bundle
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeDouble
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.utils.TrackUtils
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.model.CartEntity
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.ShoppingCartUtil

object CartTrackHelper {

    /**
     * Calls reSetUnPreorderId(0), then sends a Jupiter log with the format "sku/%s_%s?page=%s" and
     * three arguments in order: item name, product id and the fixed page name.
     */
    private fun editCartSkuTrack(productInfo: ProductEntity) {
        ShoppingCartUtil.reSetUnPreorderId(0)
        JupiterLogUtil.getInstance().sendMsgJupiterLog(
            "sku/%s_%s?page=%s",
            productInfo.itemName,
            productInfo.pId,
            "ShoppingCartFragmentV2"
        )
    }

    /**
     * Writes two records for a fast add labelled screenName + "_Frequently Bought Together". The
     * first is a click on screenName at position 0. The second is an "AddToCart" add at position
     * -1, which also passes the price as a double and 1.
     */
    private fun fastAddToCartTrack(screenName: String, productInfo: ProductEntity) {
        ShoppingCartUtil.reSetUnPreorderId(0)
        // Uses groupBuyingPrice only when isGroupBuying is exactly true, since null counts as
        // false. The toString applies to the nullable let result, so a missing productItem yields
        // the text "null".
        val insPrice = productInfo.productItem?.let {
            if (it.isGroupBuying == true) it.groupBuyingPrice else it.salePrice
        }.toString()

        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", screenName,
            TrackDataManager.getInstance().generateProductTrackData(
                screenName,
                productInfo.pId, productInfo.itemName,
                productInfo.categoryUrl, productInfo.productItem?.brandName ?: "",
                null, 0,
                screenName + "_Frequently Bought Together", TrackDataManager.ACTION.ACTION_CLICK),

            TrackDataManager.getInstance().generateProductLogData(
                productInfo.pId,
                productInfo.itemName,
                productInfo.categoryUrl,
                productInfo.productItem?.brandName ?: "",
                null,
                0,
                insPrice, TrackDataManager.ACTION.ACTION_CLICK)
        )
        // Registers the product id as added between the click and add records; trackRemoveFromCart
        // deletes entries by the same id string.
        TrackDataManager.getInstance().insertAddedProduct(productInfo.pId)
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "AddToCart",
            TrackDataManager.getInstance().generateProductTrackData("AddToCart",
                productInfo.pId, productInfo.itemName,
                productInfo.categoryUrl, productInfo.productItem?.brandName ?: "",
                null, -1, insPrice.toSafeDouble(), 1,
                screenName + "_Frequently Bought Together", TrackDataManager.ACTION.ACTION_ADD),
            TrackDataManager.getInstance().generateProductLogData(
                productInfo.pId,
                productInfo.itemName,
                productInfo.categoryUrl,
                productInfo.productItem?.brandName ?: "",
                null,
                -1,
                insPrice, TrackDataManager.ACTION.ACTION_ADD)
        )
    }



    /**
     * The cart list feeds both slots of the "paypal_click" record through the same generator. The
     * checkout-option record and the "add_payment_info" screen hit match the non-PayPal branch of
     * handleCheckout.
     */
    private fun trackPaypalCheckout(screenName: String, list: List<CartEntity.CartItem>) {
        TrackDataManager.getInstance().insertTrackData(
            80, "track_type_enhancement", screenName,
            TrackDataManager.getInstance().generateCheckTrackData("paypal_click", list),
            TrackDataManager.getInstance().generateCheckTrackData("paypal_click", list)
        )
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", screenName,
            TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
            TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"), null)
        Track.getSingleton().GAScreenTrack(40, "add_payment_info")
    }

    /**
     * isFastAdd has a default but comes before required parameters, so a caller must pass
     * screenName and productInfo by name to rely on that default.
     */
    fun addToCart(isFastAdd: Boolean = true,screenName: String, productInfo: ProductEntity) {
        if (isFastAdd){
            fastAddToCartTrack(screenName, productInfo)
        }else{
            editCartSkuTrack(productInfo)
        }
    }

    /**
     * Item and category ids are turned into strings and the brand is left empty. The label reuses
     * the "_Frequently Bought Together" suffix, whatever the screen.
     */
    fun clickProductDetail(screenName: String, cart: CartEntity.CartItem, position: Int) {
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", screenName,
            TrackDataManager.getInstance().generateProductTrackData(screenName,
                cart.itemId.toString(), cart.itemName,
                cart.baseCategoriesId.toString(), "", null,
                position,
                screenName + "_Frequently Bought Together", TrackDataManager.ACTION.ACTION_CLICK),
            TrackDataManager.getInstance().generateProductLogData(cart.itemId.toString(),
                cart.itemName, cart.baseCategoriesId.toString(), "", null,
                position,
                cart.salePrice.toString(), TrackDataManager.ACTION.ACTION_CLICK))
    }

    /**
     * Both branches end with the same "cartcheckout" action event. The PayPal case hands its
     * specific tracking to PaymentTrackHelper, while the other case records the checkout option
     * and the payment-info screen directly.
     */
    fun handleCheckout(screenName: String,isPaypal :Boolean){
        if(isPaypal){
            PaymentTrackHelper.paypalExpressCartClick(screenName)
        }else {
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", screenName,
                TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"),
                TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"), null)
            Track.getSingleton().GAScreenTrack(40, "add_payment_info")
        }
        val event = TrackerEvent("",screenName,"cartcheckout")
        trackActionEvent(event)
    }

    /**
     * A null product returns before anything is sent. Otherwise the steps run in order: the
     * latest-record entry (category id, product id), the Facebook added-to-cart event with
     * salePrice as its value, the GA screen hit, the "addtocart" action event carrying pid, and
     * the Firebase "add_to_cart" event.
     */
    fun trackAddToCartSuccess(screenName: String,productInfo: ProductEntity?){
        productInfo?:return
        LatestRecord.getInstance().record(productInfo.cId, productInfo.pId)
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productInfo.pId)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, productInfo.currency)
        Track.getSingleton().appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            productInfo.salePrice, params)
        Track.getSingleton().GAScreenTrack(40, screenName)
        val event = TrackerEvent("",screenName,"addtocart")
        val properties = HashMap<String,String>()
        properties["pid"] = productInfo.pId
        event.addProperties(properties)
        trackActionEvent(event)

        val params2 = Bundle()
        params2.putString(FirebaseAnalytics.Param.ITEM_ID, productInfo.pId)
        params2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productInfo.cId)
        params2.putString(FirebaseAnalytics.Param.ITEM_NAME, productInfo.itemName)
        params2.putDouble(FirebaseAnalytics.Param.PRICE, productInfo.salePrice)
        params2.putString(FirebaseAnalytics.Param.CURRENCY, productInfo.currency)
        Track.getSingleton().sendFireBaseEvent("add_to_cart", params2)

    }

    /**
     * The PayPal path returns early, so it never sends the "checkout_click" record or
     * TrackUtils.clickCheckoutEvent.
     */
    fun trackCheckout(screenName: String, list: List<CartEntity.CartItem>,isPaypal: Boolean){
        if(isPaypal){
            trackPaypalCheckout(screenName, list)
            return
        }
        TrackDataManager.getInstance().insertTrackData(
            80, "track_type_enhancement", screenName,
            TrackDataManager.getInstance().generateCheckTrackData("checkout_click", list),
            TrackDataManager.getInstance().generateCheckTrackData("checkout_click", list))
        TrackUtils.clickCheckoutEvent(screenName, "checkout_click")
    }

    /**
     * Each item drops its added-product entry and then gets a remove record labelled
     * "RemoveFromCart_" plus its id, so item 42 gives "RemoveFromCart_42". An empty list sends
     * nothing. A null salePrice becomes 0.0 in the track data, but becomes the text "null" in the
     * log data through string concatenation.
     */
    fun trackRemoveFromCart(list:List<CartEntity.CartItem>){
        // The try wraps the whole loop, so an exception on one item skips every item after it; the
        // exception is only logged.
        try {
            for (cartItemsBean in list) {
                TrackDataManager.getInstance().deleteAddedProduct(cartItemsBean.itemId.toString())
                TrackDataManager.getInstance().insertTrackData(
                    80, "track_type_enhancement", "RemoveFromCart",
                    TrackDataManager.getInstance().generateProductTrackData("RemoveFromCart",
                        cartItemsBean.itemId.toString(), cartItemsBean.itemName,
                        null, null, null, -1, cartItemsBean.salePrice ?: 0.0, 1,
                        "RemoveFromCart" + '_'.toString() + cartItemsBean.itemId, TrackDataManager.ACTION.ACTION_REMOVE),

                    TrackDataManager.getInstance().generateProductLogData(cartItemsBean.itemId.toString(),
                        cartItemsBean.itemName, null, null, null,
                        -1, "" + cartItemsBean.salePrice, TrackDataManager.ACTION.ACTION_REMOVE)
                )
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

}
