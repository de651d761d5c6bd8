/*
 * Supplies the child views for a line-wrapping layout of option values, and can add one extra
 * "custom" entry with a scissor icon at the end. getView shows each value as text. When a title
 * TextView was passed, images are enabled and the value has an sku_img, it loads that image from a
 * host picked at random instead. Every content TextView carries a Value as its tag, and
 * setOnItemClickListener reads those tags back from lineWrapView's children, so it must run after
 * those children exist. A click restyles every available child so that only the clicked one looks
 * selected, then forwards the position and mCurrentIndex to the listener.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class CustomLineWrapAdapter extends LineWrapAdapter {

    private static final ILogger logger = LoggerFactory.getLogger(CustomLineWrapAdapter.class.getSimpleName());

    /**
     * All available image host names
     */
    public static HashMap<Integer, String> mImageHostMap = MatchInterfaceFactory.getMatchInterface().getSkuImageHostsMap();
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final ArrayList<Value> mList;
    /**
     * Passed as the id argument of onItemClick, so the listener can tell which adapter the click
     * came from.
     */
    private final int mCurrentIndex;
    /**
     * When non-null, it is appended as one extra item after all list values.
     */
    private final String mCustom;
    /**
     * When non-null, it enables the image branch of getView and receives "title: name" when an
     * image item is clicked.
     */
    private final TextView mTitleTv;
    private final boolean mUseImg;
    private final GlideImageLoader mImageLoader;
    /**
     * Title text captured once, so every click rebuilds "title: name" from the same base instead
     * of appending to the previous result.
     */
    private String mSkuTitle;

    public CustomLineWrapAdapter(Context context, int currentIndex, ArrayList<Value> list, String custom, TextView mSkuTitleTv, boolean isUseImg) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mCurrentIndex = currentIndex;
        mList = list;
        mCustom = custom;
        mTitleTv = mSkuTitleTv;
        if (mTitleTv != null) {
            // Read before any click has changed the title view's text.
            mSkuTitle = mSkuTitleTv.getText().toString();
        }
        mUseImg = isUseImg;
    }

    @Override
    public int getCount() {
        // Example: 3 values plus a custom string give a count of 4, and the custom entry sits at
        // position 3.
        int count = 0;
        if (mList != null) {
            count += mList.size();
        }
        if (mCustom != null) {
            count += 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The custom entry always takes the last position, and every other position indexes mList
        // directly.
        if (mCustom != null && position == getCount() - 1) {
            return mCustom;
        }
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.line_wrap_item, parent, false);
        }
        // A fresh Value is used as the custom entry's tag so setOnItemClickListener finds a
        // non-null tag whose unavailable field is not "true", which makes the entry clickable.
        if (mCustom != null && position == getCount() - 1) {
            TextView tv = (TextView) convertView.findViewById(R.id.content);
            tv.setText(mCustom);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.scissor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
            tv.setTag(new Value());
        } else {
            if (mTitleTv != null) {//展示SKU属性为图片的情况下
                final Value item = mList.get(position);
                TextView tv = (TextView) convertView.findViewById(R.id.content);
                tv.setTag(item);
                RelativeLayout imgRl = (RelativeLayout) convertView.findViewById(R.id.sku_img_rl);
                ImageView imgIv = (ImageView) convertView.findViewById(R.id.sku_img);
                View unavailableView = convertView.findViewById(R.id.unavailable_bg);
                // The literal string "null" counts as no image, the same as an empty string.
                if (!TextUtils.isEmpty(item.sku_img) && !"null".equalsIgnoreCase(item.sku_img) && mUseImg) {
                    tv.setVisibility(View.GONE);
                    imgRl.setVisibility(View.VISIBLE);
                    // The unavailable overlay starts hidden and is shown below only when
                    // unavailable is "true".
                    unavailableView.setVisibility(View.GONE);
                    mImageLoader.setPlaceHolderResId(R.color.bgcolor);
                    // nextInt needs a positive bound, so the host map must not be empty here. The
                    // lookup also expects keys 0 to size-1: with 3 hosts the index is 0, 1 or 2.
                    int mImageHostMapSize = mImageHostMap.size();
                    int index = new Random().nextInt(mImageHostMapSize);
                    String host = mImageHostMap.get(index);
                    String imgUrl = new StringBuilder().append("https://")
                            .append(host)
                            .append("/images/")
                            .append(item.sku_img)
                            .toString();
                    mImageLoader.loadImage(imgUrl, imgIv);
                    if ("true".equals(item.unavailable)) {
                        unavailableView.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv.setText(item.name);
                    if ("true".equals(item.unavailable)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.dividecolor));
                        tv.setBackgroundResource(R.drawable.bg_round_rectangle_transparent_unavailable);
                    }
                    tv.setVisibility(View.VISIBLE);
                    imgRl.setVisibility(View.GONE);
                }
            } else {
                // Without a title view, values are always shown as text and images are never used.
                final Value item = mList.get(position);
                TextView tv = (TextView) convertView.findViewById(R.id.content);
                tv.setText(item.name);
                if ("true".equals(item.unavailable)) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.dividecolor));
                    tv.setBackgroundResource(R.drawable.bg_round_rectangle_transparent_unavailable);
                }
                tv.setTag(item);
            }
        }
        return convertView;
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Child j of lineWrapView is taken to be the view for position j, so the children must be
        // laid out in adapter order.
        for (int j = 0; j < getCount(); j++) {
            final int tempIndex = j;
            View view = lineWrapView.getChildAt(j);
            TextView tv = (TextView) view.findViewById(R.id.content);
            final Value tag = (Value) tv.getTag();
            // Unavailable items get no click listener, so they can never be selected.
            if (tag != null && !"true".equals(tag.unavailable)) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click restyles all children: the clicked one as selected and the
                        // rest as normal. Unavailable children are left as they are.
                        for (int i = 0; i < getCount(); i++) {
                            TextView itemTextView = (TextView) lineWrapView.getChildAt(i).findViewById(R.id.content);
                            RelativeLayout imgRl = (RelativeLayout) lineWrapView.getChildAt(i).findViewById(R.id.sku_img_rl);
                            Value value = (Value) itemTextView.getTag();
                            if (value == null || !"true".equals(value.unavailable)) {
                                if (i == tempIndex) {
                                    // Image items show selection through their container
                                    // background and update the title. For example, title "Color"
                                    // and name "Red" give "Color: Red".
                                    if (!TextUtils.isEmpty(value.sku_img) && !"null".equalsIgnoreCase(value.sku_img) && !TextUtils.isEmpty(mSkuTitle) && mTitleTv != null && mUseImg) {
                                        mTitleTv.setText(new StringBuilder().append(mSkuTitle).append(": ").append(value.name).toString());
                                        imgRl.setBackgroundResource(R.drawable.sku_img_rl_bg_select);
                                    } else {
                                        itemTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                                        itemTextView.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent_red);
                                        // Position mList.size() is the custom entry, so its
                                        // scissor icon is swapped for the selected variant.
                                        if (i == mList.size()) {
                                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.scissor_selected);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            itemTextView.setCompoundDrawables(drawable, null, null, null);
                                        }
                                    }
                                } else {//未选中的属性
                                    if (!TextUtils.isEmpty(value.sku_img) && !"null".equalsIgnoreCase(value.sku_img) && !TextUtils.isEmpty(mSkuTitle) && mTitleTv != null && mUseImg) {
                                        imgRl.setBackgroundResource(R.drawable.sku_img_rl_bg_normal);
                                    } else {
                                        itemTextView.setTextColor(mContext.getResources().getColor(R.color.black));
                                        itemTextView.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent);
                                        // The custom entry gets the plain scissor icon back when
                                        // another item is selected.
                                        if (i == mList.size()) {
                                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.scissor);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            itemTextView.setCompoundDrawables(drawable, null, null, null);
                                        }
                                    }
                                }
                            }
                        }
                        // The parent is passed as null, and mCurrentIndex fills the id argument
                        // rather than getItemId.
                        CustomLineWrapAdapter.this.itemClickListener.onItemClick(null, v, tempIndex, mCurrentIndex);
                    }
                });
            }
        }
    }
}
