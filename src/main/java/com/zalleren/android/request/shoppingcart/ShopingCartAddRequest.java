/*
 * Builds and sends the "vela.shoppingcart.add" request and separately records add-to-cart
 * tracking. The get overloads chain from the widest down to the four-argument get, and each one
 * adds its own parameter before delegating. The base get then adds the shared parameters and
 * dispatches through HttpManager. postWithBody sends the core fields plus add_type with a body
 * object instead. The success result is parsed into a ShoppingCartAddBean, or null if parsing
 * throws.
 */
package com.zalleren.android.request.shoppingcart;

import android.text.TextUtils;

import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.flash.FlashTrackHelper;
import com.zalleren.android.common.track.TrackHooker;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class ShopingCartAddRequest extends VelaJsonObjectRequest {

    /**
     * Null means no cartItemType param is sent. It is read inside the four-argument get, so
     * setItemCartType must come before any get call.
     */
    private Integer itemCartType = null;

    public ShopingCartAddRequest(RequestResultListener callback) {
        super(RequestType.TYPE_SHOPPINGCART_ADD, callback);
        setSid();
    }

    /**
     * add subtotal free gift status
     */
    public void addGiftStatus(){
        addRequiredParam("needSubTotalFreeGift", true);
    }

    public void addProductReference() {
        // Sent only when TrackHooker returns a non-empty value, prefixed with "source:". For
        // example, "home" is sent as "source:home".
        String fromPage = TrackHooker.INSTANCE.concatParamsOnAddCart();
        if (!TextUtils.isEmpty(fromPage)) {
            addRequiredParam("product_referral", "source:" + fromPage);
        }
    }

    public void addRecommentID(String recommendId) {
        // Also rejects the literal text "null" in any case, such as "NULL".
        if(!TextUtils.isEmpty(recommendId)
                && !"null".equalsIgnoreCase(recommendId)) {
            addRequiredParam("recommend_ID", recommendId);
        }
    }

    /*******************************************
     * 
     * vela.shoppingcart.add
     * 
     *******************************************/

    public void get(String itemId, String skus, int count, int uniquePreorderId,int addType) {
        // Added before delegating, because the four-argument get dispatches the request, and
        // params added after that call would be too late.
        addRequiredParam("add_type", addType);
        get(itemId, skus, count, uniquePreorderId);
    }

    /**
     * Converts the id to text, so 12 is sent as "12", then follows the String overload.
     */
    public void get(String itemId, String skus, int count, int uniquePreorderId,int addType, int group_buy) {
        get(itemId, skus, count, uniquePreorderId,addType, String.valueOf(group_buy));
    }

    public void get(String itemId, String skus, int count, int uniquePreorderId,int addType, String group_buy) {
        // The chain runs seven-argument to six-argument to five-argument to four-argument, so
        // shareCustomersId, group_buy_id and add_type are all set before dispatch.
        addRequiredParam("group_buy_id", group_buy);
        get(itemId, skus, count, uniquePreorderId,addType);
    }

    public void get(String itemId, String skus, int count, int uniquePreorderId,int addType, String group_buy, String shareCode) {
        addRequiredParam("shareCustomersId", shareCode);
        get(itemId, skus, count, uniquePreorderId,addType,group_buy);
    }

    public void get(String itemId, String skus, int count, int uniquePreorderId) {
        addGiftStatus();
        addUseShippingDecoupleParam();
        addProductReference();
        addRequiredParam("item_id", itemId);
        addRequiredParam("skus", skus);
        addRequiredParam("qty", count);
        addRequiredParam("unique_preorder_id", uniquePreorderId);
        // partial_check_out is always 1 on this path. postWithBody never sends it.
        addOptionalParam("partial_check_out", 1);

        // Read through the getter after the required params, and sent only when set.
        Integer cartType = getItemCartType();
        if(cartType != null){
            addOptionalParam("cartItemType", cartType.intValue());

        }

        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    /**
     * Sends the same core params as get, with add_type required, but without partial_check_out or
     * cartItemType. The item object goes out as the body through postWithBodyWithoutGson.
     */
    public void postWithBody(String itemId, String skus, int qty, int uniquePreorderId, int addType, Object itemBean) {
        addGiftStatus();
        addProductReference();
        addUseShippingDecoupleParam();
        addRequiredParam("item_id", itemId);
        addRequiredParam("skus", skus);
        addRequiredParam("qty", qty);
        addRequiredParam("unique_preorder_id", uniquePreorderId);
        addRequiredParam("add_type", addType);
        addBody(itemBean);
        HttpManager.getInstance().postWithBodyWithoutGson(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            // Any exception while casting or parsing yields null.
            return ShoppingCartAddBean.parseItem((JSONObject)object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.shoppingcart.add";
    }

    public Integer getItemCartType() {
        return itemCartType;
    }

    public void setItemCartType(Integer itemCartType) {
        this.itemCartType = itemCartType;
    }

    /**
     * Track Add To Cart
     */

    public void trackAddToCart(String cat, ProductInfo product) {
        // Records the product id before inserting the tracking event.
        TrackDataManager.getInstance().insertAddedProduct(product.item_id);

        // Both the track data and the log data use the group-buying price when is_group_buying is
        // set and the sale price otherwise. The log data takes that price as text.
        TrackDataManager.getInstance().insertTrackData(
                80,
                "track_type_enhancement",
                "AddToCart",
                TrackDataManager.getInstance().generateProductTrackData(
                        "AddToCart",
                        product.item_id,
                        product.item_name,
                        product.mCategoryName,
                        product.brand_name,
                        null,
                        -1,
                        (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price),
                        1,
                        cat,
                        TrackDataManager.ACTION.ACTION_ADD),
                TrackDataManager.getInstance().generateProductLogData(
                        product.item_id,
                        product.item_name,
                        product.mCategoryName,
                        product.brand_name,
                        null,
                        -1,
                        (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price) + "",
                        TrackDataManager.ACTION.ACTION_ADD)
        );
        // The flash-channel click is reported only for products carrying flash info.
        if ((product.mFlashInfoEntity) != null) {
            FlashTrackHelper.INSTANCE.itemOnFlashChannelClick("product.detail");
        }
    }

}
