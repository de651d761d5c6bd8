/*
 * Turns a list of CssBody entries into a vertical stack of horizontally centered TextViews, one
 * for each entry whose type is "label" or "button"; entries of any other type are skipped. Buttons
 * differ from labels only in their rounded background. Each call to setCssBodyList replaces the
 * children built by the previous call.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.Message.CssBody;

import java.util.List;

/**
 * Displays a list of CssBody entries as centered labels and buttons.
 */
public class CustomNotificationItemView extends LinearLayout {

    public LinearLayout mContainer;
    public LayoutInflater inflater;
    public Context mContext;
    
    public CustomNotificationItemView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public CustomNotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public CustomNotificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        this.removeAllViews();
        inflater = LayoutInflater.from(context);        
        // Inflating with this view as root attaches the layout and returns the root, so mContainer
        // is this view itself.
        mContainer = (LinearLayout) inflater.inflate(R.layout.message_list_custom_item, this);
    }
    
    /**
     * Clears all existing children first, so repeated calls on a reused view replace the rows
     * instead of appending to them; a null list throws.
     */
    public void setCssBodyList(List<CssBody> cssBodyList) {
        mContainer.removeAllViews();
        
        LayoutParams params = null;
        for (int postion = 0; postion < cssBodyList.size(); postion++) {
            CssBody cssBody = cssBodyList.get(postion);
            if ("label".equals(cssBody.type)) {
                TextView textView = new TextView(mContext);
                textView.setText(cssBody.text);
                // setTextSize with one argument reads fontSize as sp.
                textView.setTextSize(cssBody.fontSize);
                //Set the alpha to 100%.
                textView.setTextColor(0xFF000000 | cssBody.color);
                
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                mContainer.addView(textView, params);
            } else if("button".equals(cssBody.type)) {
                TextView textView = new TextView(mContext);
                textView.setText(cssBody.text);
                textView.setTextSize(cssBody.fontSize);
                //Set the alpha to 100%.
                textView.setTextColor(0xFF000000 | cssBody.color);
                // This background is the only thing that sets a button apart from a label.
                textView.setBackgroundResource(R.drawable.bg_round_rectangle_transparent_red_for_notification_item);
                
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                mContainer.addView(textView, params);
            }
        }
    }
}
