/*
 * Turns one server JSON object into an inbox entry that a multi-type list adapter can show. The
 * constructor copies the text fields and formats a timestamp as a US-English date in the device
 * time zone. It keeps at most four product image URLs and maps the four-letter msg_type code to an
 * int type. It also parses the css_body string into styled CssBody segments, and formats "time"
 * segments with the same date pattern. Null JSON or the empty constructor leaves every field at
 * its default, with type -1 and an empty segment list.
 */
package com.zalleren.android.model.Message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalleren.android.util.AppUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxMessage implements Serializable,MultiItemEntity {
    // base
    public String title;
    public String body;
    public String date;
    public String msgType;
    // promotion
    public String endTime;
    public String httpLink;
    public String imgUrl;
    public String extra;
    // order
    public String[] pidUrls;

    /**
     * Stays -1 when msg_type is missing or is not one of the eight codes checked in the JSON
     * constructor.
     */
    public int type = -1;// 0:promotion,1:rewards,2:order,3:review,4:other,5:ticket,6:multiItem,7:price drop
    public List<CssBody> cssBodyList = new ArrayList<>();
    public boolean isExposure;

    //extends parameter
    public String parameters;
    public String priceDrop;
    public InboxMessage( ) {
    }

    @Override
    public int getItemType() {
        // Gives the same view type for every message, whatever its type field, so the adapter uses
        // one layout for all inbox entries.
        return NotificationType.InboxType.ordinal();
    }

    public InboxMessage(JSONObject json) {
        // Returning early leaves the strings null, pidUrls null, type -1 and cssBodyList empty.
        if (json == null)
            return;
        this.title = json.optString("msg_title", "");
        this.body = json.optString("msg_body", "");

        // Date(time) reads the value as epoch milliseconds; if both keys are missing or 0, the
        // shown date is the epoch, e.g. "Jan 01,1970" in a UTC zone.
        long time = json.optLong("begin_valid_time", 0);
        if (time == 0) {
            time = json.optLong("last_modified", 0);
        }
        // Unlike the optString fields with a "" default, these two stay null when their key is
        // absent.
        if(json.has("parameters")){
            this.parameters = json.optString("parameters");
        }
        if(json.has("priceDrop")){
            this.priceDrop = json.optString("priceDrop");
        }
        TimeZone tz = TimeZone.getDefault();
        // Locale.US keeps month abbreviations in English on any device; the css "time" segments
        // below reuse this formatter.
        SimpleDateFormat df = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
        df.setTimeZone(tz);

        this.date = df.format(new Date(time));
        this.imgUrl = json.optString("pic_url", "");
        JSONArray pidUrlsJsonArray = json.optJSONArray("pidUrls");
        if (pidUrlsJsonArray != null) {
            ArrayList<String> urlList = new ArrayList<>();
            int len = pidUrlsJsonArray.length();
            // count grows only after a successful getString, so an entry that throws is skipped
            // without using one of the four slots.
            int count = 0;//only display max 4 images.
            for (int i = 0; i < len; i++) {
                try {
                    urlList.add(pidUrlsJsonArray.getString(i));
                    count ++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (count>=4){
                    break;
                }
            }
            // pidUrls stays null, not an empty array, when the key is missing or no entry could be
            // read.
            int size = urlList.size();
            if (size > 0) {
                pidUrls = new String[size];
                urlList.toArray(pidUrls);
            }

        }
        this.extra = json.optString("template_variable", "");
        this.msgType = json.optString("msg_type");
        // Only promotion messages read end_valid_time; every other type leaves endTime null.
        if ("PROM".equals(msgType)) {
            this.type = 0;
            this.endTime = json.optString("end_valid_time");
        } else if ("REWD".equals(msgType)) {
            this.type = 1;
        } else if ("ORDR".equals(msgType)) {
            this.type = 2;
        } else if ("REVW".equals(msgType)) {
            this.type = 3;
        } else if ("TICK".equals(msgType)) {
            this.type = 5;
        } else if ("OTHR".equals(msgType)) {
            this.type = 4;
        } else if("DROP".equals(msgType)){
            this.type = 7;
        }else if("AGGR".equals(msgType)){
            this.type = 6;
        }
        this.httpLink = json.optString("http_link");
        // css_body is a JSON array encoded as a string; when the key is missing optString gives
        // "", new JSONArray("") throws, and the catch leaves cssBodyList empty.
        String cssBody = json.optString("css_body");
        try {
            // An exception partway through ends the loop, but segments already added stay in the
            // list.
            JSONArray jsonArray = new JSONArray(cssBody);
            for (int i = 0; i < jsonArray.length(); i++) {
                CssBody css = new CssBody();
                css.text = jsonArray.optJSONObject(i).optString("text");
                css.name = jsonArray.optJSONObject(i).optString("name");
                css.fontSize = jsonArray.optJSONObject(i).optInt("fontSize");
                css.color = jsonArray.optJSONObject(i).optInt("color");
                css.align = jsonArray.optJSONObject(i).optString("align");
                css.type = jsonArray.optJSONObject(i).optString("type");
                // Numeric text in a "time" segment is read as epoch milliseconds and reformatted,
                // e.g. "0" gives the epoch date; other text is kept as sent.
                if ("time".equals(css.type) && AppUtil.isNumric(css.text)) {
                    css.text = df.format(new Date(Long.parseLong(css.text)));
                }
                cssBodyList.add(css);
            }
        } catch (Exception e) {
        }

    }
}
