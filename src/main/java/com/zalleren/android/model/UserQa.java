/*
 * Parses one user question with its answers from JSON into a QAItem, plus flags and URLs kept on
 * this object. Question text, author name and answer text are passed through Html.fromHtml, so
 * markup and entities turn into plain text, for example "&amp;" becomes "&". parseObject reports
 * success as a boolean and never throws.
 */
package com.zalleren.android.model;

import android.text.Html;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class to presenting user qa
 */

public class UserQa {

    public boolean hasImages;
    public QAItem mQAItem;
    public String photoUrl;
    public String productSmallImageUrl;
    public boolean isRecommended;
    public String productDetail;

    /**
     * Returns false on any exception. Fields set before the failure keep their values, and mQAItem
     * has already been replaced, so a false result can leave a half-filled QAItem.
     */
    public boolean parseObject(JSONObject jsonObject) {
        try {
            mQAItem = new QAItem();
            hasImages = jsonObject.optBoolean("has_imgs");
            mQAItem.question_title = Html.fromHtml(jsonObject.optString("question_title")).toString();
            mQAItem.question_type = jsonObject.optString("question_type");
            photoUrl = jsonObject.optString("photo_url");
            mQAItem.customer_name = Html.fromHtml(jsonObject.optString("customer_name")).toString();
            mQAItem.answer_count = jsonObject.optInt("answer_count");
            mQAItem.question_text = Html.fromHtml(jsonObject.optString("question_text")).toString();
            mQAItem.formated_date = jsonObject.optString("formated_date");
            mQAItem.item_id = jsonObject.optString("item_id");
            isRecommended = jsonObject.optBoolean("is_recommended");
            mQAItem.question_id = jsonObject.optInt("question_id");
            mQAItem.answer_list = new ArrayList<QAanswerItem>();
            // Unlike the opt reads, getJSONArray throws when "answers" is missing or not an array,
            // so such input makes parseObject return false.
            JSONArray answerArray = jsonObject.getJSONArray("answers");
            for (int m = 0; m < answerArray.length(); m++) {
                QAanswerItem qaAnswerItem = new QAanswerItem();
                // A non-object answer element gives null here, and the next read throws, which
                // also makes the method return false.
                JSONObject jsonObjectanswer = answerArray.optJSONObject(m);
                qaAnswerItem.answer_is_admin = jsonObjectanswer.optBoolean("answer_is_admin");
                qaAnswerItem.answer_text = Html.fromHtml(jsonObjectanswer.optString("answer_text", "")).toString();
                qaAnswerItem.formated_date = jsonObjectanswer.optString("formated_date", "");
                // The JSON key customer_name goes into the field custom_name.
                qaAnswerItem.custom_name = jsonObjectanswer.optString("customer_name", "");
                // The answer keeps question_id as a string, while the question holds it as an int.
                qaAnswerItem.question_id = jsonObjectanswer.optString("question_id", "");
                mQAItem.answer_list.add(qaAnswerItem);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
