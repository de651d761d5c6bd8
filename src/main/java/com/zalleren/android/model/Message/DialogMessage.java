/*
 * Builds the message-centre state from a JSON object through the static parseMessage. It reads the
 * message id, title, body and four new-item flags, and turns an optional nested button object into
 * a CssBody.
 */
package com.zalleren.android.model.Message;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * The message-centre state: what is new and the message to pop up.
 */
public class DialogMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public int msg_id;
    public String msg_title;
    public String msg_body;
    public CssBody cssButtonBody;
    public boolean isHaveNewMsgs;
    public boolean isHaveNewFlashSale;
    public boolean isHaveNewCommunity;
    public boolean isHaveNewCustomerService;

    /**
     * Never returns null: a null json gives a fresh message with id 0, null strings and all four
     * flags false. Keys missing from a present json read as 0, empty text or false.
     */
    public static DialogMessage parseMessage(JSONObject json) {
        DialogMessage message = new DialogMessage();
        if (json == null) {
            return message;
        }
        message.msg_id = json.optInt("msg_id");
        message.msg_title = json.optString("msg_title");
        message.msg_body = json.optString("msg_body");
        message.isHaveNewMsgs = json.optBoolean("isHaveNewMsgs");
        message.isHaveNewFlashSale = json.optBoolean("isHaveNewFlashSale");
        message.isHaveNewCommunity = json.optBoolean("isHaveNewCommunity");
        message.isHaveNewCustomerService = json.optBoolean("isHaveNewCustomerService");
        // cssButtonBody stays null unless this key holds a JSON object; button keys missing from
        // that object read as empty text, or 0 for fontSize.
        JSONObject button = json.optJSONObject("cssButtonBody");
        if (button != null) {
            CssBody body = new CssBody();
            body.name = button.optString("name");
            body.type = button.optString("type");
            body.text = button.optString("text");
            body.align = button.optString("align");
            body.fontSize = button.optInt("fontSize");
            message.cssButtonBody = body;
        }
        return message;
    }
}
