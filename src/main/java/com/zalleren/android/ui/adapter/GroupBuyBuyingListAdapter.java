/*
 * Feeds a ListView of open group-buy groups, one row per GroupBuyGroup in the list given at
 * construction. getView inflates a row and caches its child views in a GroupHolder on the first
 * call. On every call it then fills the row from mData with the sponsor's avatar, a sentence
 * giving how many more people are needed with the number drawn in red, and a countdown to the
 * group's end time. Both clickable areas share the one listener passed in, and each bind writes
 * tags on them so that listener can tell which group or row was hit.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;

public class GroupBuyBuyingListAdapter extends BaseAdapter {
    public final LayoutInflater mLayoutInflater;
    public GlideImageLoader mImageLoader;
    /**
     * Array of fallback header backgrounds; a row without a sponsor photo picks entry i % 7 by its
     * position, or group_buy_default_header_bg3 if that entry has no resource.
     */
    public TypedArray mRandomResArray;
    public final Context mContext;

    /**
     * Replaced by the constructor's list, which is kept by reference rather than copied.
     */
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mData = new ArrayList<>();
    public NoDoubleClickListener mOnClicker;

    /**
     * The loader shows siderbar_head_ic as its default image; the clicker is attached once per
     * inflated row, not on every bind.
     */
    public GroupBuyBuyingListAdapter(Context context, ArrayList<GroupBuyGroupInfo.GroupBuyGroup> datas, NoDoubleClickListener clicker) {
        mData = datas;
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.siderbar_head_ic);
        mRandomResArray = mContext.getResources().obtainTypedArray(
                R.array.group_buy_default_header_bg_array);
        mLayoutInflater = LayoutInflater.from(mContext);
        mOnClicker = clicker;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row position rather than the group.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        GroupHolder holder;
        // Listeners are attached only when a row is inflated, since the same listener serves every
        // row; recycled rows reuse the holder stored in the view's tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.group_buy_buying_list_item, null);
            holder = new GroupHolder();
            holder.mHeaderIcon = (CircleImageView) convertView.findViewById(R.id.group_buy_buying_list_item_circle_image);
            holder.mNeedCount = (TextView) convertView.findViewById(R.id.group_buy_buying_list_item_need_count);
            holder.mCountDownView = (GroupBuyDetailCountingView) convertView.findViewById(R.id.group_buy_buying_list_item_endsin_time);
            holder.mJoinGroupLayout = (RelativeLayout) convertView.findViewById(R.id.group_buy_buying_list_item_join_group_layout);
            holder.mJoinGroupLayout.setOnClickListener(mOnClicker);
            holder.mGroupDetailLayout = (RelativeLayout) convertView.findViewById(R.id.group_buy_buying_list_item_detail_layout);
            holder.mGroupDetailLayout.setOnClickListener(mOnClicker);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        GroupBuyGroupInfo.GroupBuyGroup group = mData.get(i);
        // A null group leaves the row's views as they were and returns the row unchanged.
        if(group != null) {
            ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> mCustomInfoList = group.customInfosList;
            if(mCustomInfoList != null && mCustomInfoList.size() > 0) {
                ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> boughtList = group.customInfosList;
                // Uses the first entry with sponsor set; if no entry has it, the icon is not
                // touched. A photo that is empty or the literal text "null" counts as missing.
                for (int k = 0; k < boughtList.size(); k++) {
                    GroupBuyGroupInfo.GroupBuyGroupCustomInfo one = boughtList.get(k);
                    if (!one.sponsor) {
                        continue;
                    } else {
                        // load the headerview
                        if(!TextUtils.isEmpty(one.customerPhoto) && !"null".equals(one.customerPhoto)) {
                            // Paths starting with http load as given; any other path is treated as
                            // relative and appended to the image host.
                            if(one.customerPhoto.startsWith("http")){
                                mImageLoader.loadImage(one.customerPhoto,holder.mHeaderIcon);
                            } else {
                                String imageUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + one.customerPhoto;
                                mImageLoader.loadImage(imageUrl,holder.mHeaderIcon);
                            }
                        } else {
                            holder.mHeaderIcon.setImageResource(mRandomResArray.getResourceId(i % 7,R.drawable.group_buy_default_header_bg3));
                        }
                        break;
                    }
                }
            } else {
                // With no members listed, the icon falls back to the same position-based
                // background as a missing photo; for example, row 9 uses entry 2.
                holder.mHeaderIcon.setImageResource(mRandomResArray.getResourceId(i % 7,R.drawable.group_buy_default_header_bg3));
            }

                int textColorstartIndex = 0;
                int textColorendIndex = 1;
                String needCountSentence;
                // Both resources take the count as a format argument, and the plural one is used
                // above 1. The number's first position in the result marks where the red run
                // begins.
                if(group.needCount > 1){
                    needCountSentence = String.format(mContext.getString(R.string.group_buy_participants_need_i),group.needCount);
                    textColorstartIndex = needCountSentence.indexOf(String.valueOf(group.needCount));

                } else {
                    needCountSentence = String.format(mContext.getString(R.string.group_buy_participants_need_2),group.needCount);
                    textColorstartIndex = needCountSentence.indexOf(String.valueOf(group.needCount));
                }

                // The red run is as long as the count's digit count, up to three; for example, 12
                // gives 2 and 5 gives 1.
                if(group.needCount >=100){
                    textColorendIndex = 3;
                } else if(group.needCount <100 && group.needCount >= 10) {
                    textColorendIndex = 2;
                } else if(group.needCount < 10) {
                    textColorendIndex = 1;
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(needCountSentence);

                // When the sentence starts with the number, red covers [0, end) and black the
                // rest. Otherwise the runs are black, red, black; for example, a sentence with 12
                // at offset 5 gets red on [5, 7).
                if(textColorstartIndex ==0) {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
                    ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.BLACK);
                    ssb.setSpan(fcs, 0, textColorendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(fcs2, textColorendIndex, needCountSentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.BLACK);
                    ssb.setSpan(fcs3, 0, textColorstartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan fcs4 = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(fcs4, textColorstartIndex, textColorstartIndex+textColorendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan fcs5 = new ForegroundColorSpan(Color.BLACK);
                    ssb.setSpan(fcs5, textColorstartIndex+textColorendIndex, needCountSentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.mNeedCount.setText(ssb);
                // endTime is parsed as epoch milliseconds, and a non-numeric value throws
                // NumberFormatException. The difference to now, negative once the end has passed,
                // goes straight to the countdown view.
                if(!TextUtils.isEmpty(group.endTime)){
                    long endTimeMillseconds = Long.valueOf(group.endTime) ;
                    long currentTimemillseconds = System.currentTimeMillis();
                    long needTime = endTimeMillseconds - currentTimemillseconds;
                    holder.mCountDownView.setCountingMillSeconds(needTime);
                }
                // Tags are rewritten on each bind, so a recycled row carries its current group id
                // on the join area and its position on the detail area.
                holder.mJoinGroupLayout.setTag(group.groupbuyId);
                holder.mGroupDetailLayout.setTag(i);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    public static final class GroupHolder {
        public CircleImageView mHeaderIcon;
        public TextView mNeedCount;
        public GroupBuyDetailCountingView mCountDownView;
        public RelativeLayout mJoinGroupLayout;
        public RelativeLayout mGroupDetailLayout;
    }
}
