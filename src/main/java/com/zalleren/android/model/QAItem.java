/*
 * Parses one product question and its answers from JSON into a QAItem holding a list of
 * QAanswerItem entries. parseQAItem does not set isElapsed, so parsed items start with it false.
 */
package com.zalleren.android.model;

import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QAItem implements Serializable {
    public int question_id;
    public String question_type;
    public String customer_name;
    public String question_title;
    public String question_text;
    public String formated_date;
    public int answer_count;
    public List<QAanswerItem> answer_list;
    public String item_id;
    public boolean isElapsed = false;

    /**
     * Returns null for a null object; otherwise every field is filled, and answer_list is never
     * null.
     */
    public static QAItem parseQAItem(JSONObject jsonObject){
        if(jsonObject == null){
            return null;
        }
        QAItem item = new QAItem();
        // Missing keys get explicit defaults: -1 for question_id, 0 for answer_count and empty
        // strings for text. answer_count is taken as sent and is not derived from the length of
        // the answers array.
        item.question_id = jsonObject.optInt("question_id", -1);
        item.question_type = jsonObject.optString("question_type", "");
        // Html.fromHtml strips markup and decodes entities, so "&amp;" becomes "&"; formated_date
        // and item_id are kept as raw text.
        item.customer_name = Html.fromHtml(jsonObject.optString("customer_name", "")).toString();
        item.question_title = Html.fromHtml(jsonObject.optString("question_title", "")).toString();
        item.question_text = Html.fromHtml(jsonObject.optString("question_text", "")).toString();
        item.formated_date = jsonObject.optString("formated_date", "");
        item.answer_count = jsonObject.optInt("answer_count", 0);
        item.item_id = jsonObject.optString("item_id", "");
        item.answer_list = new ArrayList<>();
        // A missing "answers" array gives null here and is treated as an empty list.
        JSONArray ansWerArray = jsonObject.optJSONArray("answers");
        int len = ansWerArray == null ? 0 : ansWerArray.length();
        for(int i = 0; i < len; i++){
            // Only answer_text is decoded from HTML here. The answer's customer_name is stored raw
            // in custom_name, and its question_id is kept as a string, unlike the parent's int
            // question_id.
            QAanswerItem answerItem = new QAanswerItem();
            JSONObject answerObj = ansWerArray.optJSONObject(i);
            answerItem.answer_is_admin = answerObj.optBoolean("answer_is_admin");
            answerItem.answer_text = Html.fromHtml(answerObj.optString("answer_text", "")).toString();
            answerItem.formated_date = answerObj.optString("formated_date", "");
            answerItem.custom_name = answerObj.optString("customer_name", "");
            answerItem.question_id = answerObj.optString("question_id", "");
            item.answer_list.add(answerItem);
        }


        return item;
    }

}
