/*
 * Fetches the ticket reasons offered for an order in a given status and turns the JSON array reply
 * into a list of TicketReasonItem. get() adds the session key, status id, order id and stored
 * language, then issues a GET to "/ticket/getTicketReasonsByOrderStatus". parseSuccessResult then
 * maps each array element to an item with its display name, id and optional tip. The listener
 * always receives an ArrayList, which may be empty or partly filled.
 */
package com.zalleren.android.request.tickets;

import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根據订单状态获取reason List
 */
public class TicketReasonsByOrderStatusGet extends ZeusInfoJsonArrayRequest
{
    public static final int REASON_TRACK_MY_PACKAGE = 1;
    public static final int REASON_ASK_ABOUT_CUSTOMS_DUTIES = 4;
    public static final int REASON_CHANGING_SHIPPING_ADDRESS = 2;
    public static final int REASON_RESOLVE_A_PAYPENT_ISSUE = 3;
    public static final int REASON_RETURN_AND_REFUNDS = 5;
    public static final int REASON_INCORRECT_PACKAGE_RECIEVED = 6;
    public static final int REASON_CANCEL_THIS_ORDER = 8;
    public static final int REASON_CHECK_YOUR_ORDER_PROGRESS = 30;
    public static final int REASON_CHECK_REFUND_PROGRESS = 2106;

    public TicketReasonsByOrderStatusGet(RequestResultListener listener)
    {
        super(RequestType.TYPE_TICKET_REASONS_GET, listener);
    }

    /**
     * 获取数据
     * sessionkey=业务平台sessionkey&order_status_id=订单状态&order_id=订单号&language_code=语言
     */
    public void get(int orderStatusId, String orderId)
    {
        // handleSessionKey is called with a null context, 0 and an empty string. Its result is
        // added as the session key with no emptiness check.
        String sessionId = AppUtil.handleSessionKey(null, 0, "");
        addRequiredParam("sessionkey", sessionId);
        addRequiredParam("order_status_id", orderStatusId);
        addRequiredParam("order_id", orderId);
        // The language comes from the "pref_language" preference, read each time get() runs.
        addRequiredParam("language_code", FileUtil.loadString("pref_language"));
        HttpManager.getInstance().get(this);
    }

    /**
     * 解析reason list
     */
    @Override
    public Object parseSuccessResult(Object result)
    {
        // The list is created before the try, so a failure partway through still returns the items
        // parsed up to that point.
        ArrayList<TicketReasonItem> list = new ArrayList<TicketReasonItem>();
        try
        {
            JSONArray array = (JSONArray) result;
            for (int i = 0; i < array.length(); i++)
            {
                // An element that is not a JSON object throws on this cast, and the catch ends the
                // loop. For example, [obj, 5, obj] yields one item.
                JSONObject obj = (JSONObject) array.get(i);
                TicketReasonItem reasonItem = new TicketReasonItem();
                reasonItem.displayName = obj.optString("displayName");
                // -1 marks an element that has no usable numeric "id".
                reasonItem.id = obj.optInt("id", -1);
                JSONObject tipObj = obj.optJSONObject("tip");
                // Without a "tip" object, msg and isContinue keep the item's defaults.
                if (tipObj != null)
                {
                    reasonItem.msg = tipObj.optString("msg");
                    reasonItem.isContinue = tipObj.optBoolean("continue", false);
                }
                list.add(reasonItem);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String getRequestMethod()
    {
        return "/ticket/getTicketReasonsByOrderStatus";
    }
}
