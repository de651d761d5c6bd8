/*
 * Asks the channel-info endpoint which channel matches a visited URI, and turns the JSON reply
 * into an OrdersUpdateResponse holding that channel id. The caller builds the request, calls get
 * with the URI, and the request base class with HttpManager carries the exchange.
 * parseSuccessResult is the hook that shapes the reply.
 */
package com.zalleren.android.network.ad;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.gson.Gson;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.util.GsonUtils;

import org.json.JSONObject;

/**
 * 获取频道Id
 */
public class AdChannelInfoService extends ZeusJsonObjectRequest {

    private static final Gson gson = GsonUtils.getGsonInstance();

    /**
     * The listener form uses RequestType.TYPE_NONE; the other constructor takes a type and
     * registers no listener.
     */
    public AdChannelInfoService(RequestResultListener relayTaskStatusListener) {
        super(RequestType.TYPE_NONE, relayTaskStatusListener);
    }

    public AdChannelInfoService(RequestType requestType) {
        super(requestType);
    }


    /**
     * Adds the URI as the required "visituri" parameter and then queues a GET on the shared
     * HttpManager. The parameter has to be in place before the request is handed over.
     */
    public void get(String url) {
        addRequiredParam("visituri", url);
        HttpManager.getInstance().get(this);
    }


    /**
     * Endpoint path this request gives the base class.
     */
    @Override
    public String getRequestMethod() {
        return "/channels/channelinfo/get";
    }

    /**
     * Only channel_id is read. optInt yields 0 when the key is absent or not numeric, so a 0 id
     * can mean that no channel came back. The cast assumes the base class passes a JSONObject, and
     * every other field of the result keeps its default.
     */
    @Override
    public Object parseSuccessResult(Object o) {

        OrdersUpdateResponse res = new OrdersUpdateResponse();
        JSONObject json = (JSONObject) o;
        int channelId = json.optInt("channel_id");
        OrdersUpdateResponse.assignChannelId(res, channelId);
        LogUtils.d("/channels/channelinfo/get  parseSuccessResult = " + res);
        return res;
    }


    /**
     * Holds the channel reply; parseSuccessResult sets channel_id alone, and the other fields get
     * values only through their setters.
     */
    public class OrdersUpdateResponse {

        private String value;
        private String method;
        private int priority;
        private int channel_id;
        private String channel_name;
        private Object keyword;
        private Object successor_id;
        private int second_priority;
        private int top_channel_id;


        /**
         * Writes channelId into res and returns the same value, so 42 in gives 42 out; a null res
         * throws NullPointerException.
         */
        public static int assignChannelId(OrdersUpdateResponse res, int channelId) {
            res.channel_id = channelId;
            return channelId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public Object getKeyword() {
            return keyword;
        }

        public void setKeyword(Object keyword) {
            this.keyword = keyword;
        }

        public Object getSuccessor_id() {
            return successor_id;
        }

        public void setSuccessor_id(Object successor_id) {
            this.successor_id = successor_id;
        }

        public int getSecond_priority() {
            return second_priority;
        }

        public void setSecond_priority(int second_priority) {
            this.second_priority = second_priority;
        }

        public int getTop_channel_id() {
            return top_channel_id;
        }

        public void setTop_channel_id(int top_channel_id) {
            this.top_channel_id = top_channel_id;
        }

        /**
         * Debug text used by the log line in parseSuccessResult; unset string fields print as
         * null.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("OrdersUpdateResponse{");
            sb.append("value='").append(value).append('\'');
            sb.append(", method='").append(method).append('\'');
            sb.append(", priority=").append(priority);
            sb.append(", channel_id=").append(channel_id);
            sb.append(", channel_name='").append(channel_name).append('\'');
            sb.append(", keyword=").append(keyword);
            sb.append(", successor_id=").append(successor_id);
            sb.append(", second_priority=").append(second_priority);
            sb.append(", top_channel_id=").append(top_channel_id);
            sb.append('}');
            return sb.toString();
        }
    }
}
