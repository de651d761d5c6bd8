package com.zalleren.android.model.CheckOut;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What placing an order answered: the order, its pre-order id and the message.
 */
public class CallbackModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String api;
    public String source;
    public String order_id;
    public String pre_order_id;
    public String unique_preorder_id;
    public String result_message;
    public int result_code;
    public HashMap<String, String> itemsWithInvalidAttributes;
}
