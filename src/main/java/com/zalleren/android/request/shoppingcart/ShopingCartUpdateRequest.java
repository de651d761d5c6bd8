/*
 * Sends a change to one cart line, with its new and previous quantity, through HttpManager.get;
 * the CartVelaRequest superclass parses the reply. All three overloads add the free-gift flag and
 * the shipping-decouple parameter. The first two send unique_preorder_id, and the second also
 * sends skus. The third sends no preorder id and adds activeStatus and partial_check_out flags
 * instead.
 */
package com.zalleren.android.request.shoppingcart;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.util.AppUtil;

public class ShopingCartUpdateRequest extends CartVelaRequest {
    public ShopingCartUpdateRequest(RequestResultListener listener) {
        super(RequestType.TYPE_SHOPPINGCART_UPDATE, listener);
        setSid();
    }

    /**
     * Sent with every overload so the reply carries the subtotal free-gift data.
     */
    public void addGiftStatus() {
        addRequiredParam("needSubTotalFreeGift", true);
    }

    public void get(String cart_item_key, int qty, int oldQty, int uniquePreorderId) {
        addGiftStatus();
        addRequiredParam("cart_item_key", cart_item_key);
        addRequiredParam("qty", qty);
        addRequiredParam("old_qty", oldQty);
        addRequiredParam("unique_preorder_id", uniquePreorderId);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    // for update skus
    public void get(String cart_item_key, int qty, int oldQty, int uniquePreorderId, String skus) {
        addGiftStatus();
        addRequiredParam("cart_item_key", cart_item_key);
        addRequiredParam("qty", qty);
        addRequiredParam("old_qty", oldQty);
        addRequiredParam("unique_preorder_id", uniquePreorderId);
        addRequiredParam("skus", skus);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    public void get(boolean activeStatus, boolean partialCheckOut, String cart_item_key, int qty, int oldQty,
                    String skus) {
        addGiftStatus();
        // Both booleans go to the server as 1 or 0.
        addRequiredParam("activeStatus", activeStatus ? 1 : 0);
        addRequiredParam("partial_check_out", partialCheckOut ? 1 : 0);
        addRequiredParam("cart_item_key", cart_item_key);
        addRequiredParam("qty", qty);
        addRequiredParam("old_qty", oldQty);
        // The second overload always sends skus, but this one omits it when AppUtil.isEmptyString
        // reports it empty.
        if (!AppUtil.isEmptyString(skus)) {
            addRequiredParam("skus", skus);
        }
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // Adds no parsing of its own; the reply is handled entirely by CartVelaRequest.
        return super.parseSuccessResult(result);
    }

    @Override
    public String getRequestMethod() {
        return "vela.shoppingcart.update";
    }
}
