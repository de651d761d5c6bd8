/*
 * Binds items of a vertical banner, where each item shows up to two open groups: data.mHeaderInfo
 * fills the upper half and data.mFooterInof, when present, fills the lower half. getView chooses
 * one of two layouts by the mJoinGroupBuy flag given at construction. setItem then looks up both
 * halves' views and fills each with the sponsor avatar, a needed-count sentence with the number
 * colored, a countdown and click handlers. The click handlers read mJoinClickListener and
 * mOnItemClickListener only when clicked, so the setters may be called before or after items are
 * bound.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.VerticalGroupBuyGroupInfo;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.VerticalBannerView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupItemAdapter extends BaseBannerAdapter<VerticalGroupBuyGroupInfo> {

    public Context mContext;
    public List<VerticalGroupBuyGroupInfo> mDatas;

    /**
     * Chooses the layout in getView: false gives group_buy_list_item and true gives
     * item_join_group_buy_list.
     */
    public boolean mJoinGroupBuy = false;
    /**
     * Fallback header backgrounds; only entry 0 is read in this adapter.
     */
    public TypedArray mRandomResArray;
    /**
     * One loader serves every bound item, so the placeholder set on it in setItem stays in effect
     * for all later loads.
     */
    public GlideImageLoader mImageLoader;

    public GroupItemAdapter(List<VerticalGroupBuyGroupInfo> datas, Context context) {
        // Defaults to the group_buy_list_item layout.
        this(datas, context,false);
    }
    public GroupItemAdapter(List<VerticalGroupBuyGroupInfo> datas, Context context, boolean joinGroupBuy) {
        super(datas);
        this.mContext = context;
        this.mImageLoader = new GlideImageLoader(mContext);
        this.mRandomResArray = mContext.getResources().obtainTypedArray(
                R.array.group_buy_default_header_bg_array);
        this.mJoinGroupBuy = joinGroupBuy;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // The default layout is inflated first and replaced when mJoinGroupBuy is set; the parent
        // supplies layout params, but the view is not attached to it here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.group_buy_list_item, parent, false);
        if(mJoinGroupBuy) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_join_group_buy_list, parent, false);
        }
        return view;
    }

    /**
     * Holds fields for the views of both halves of a banner item.
     */
    public static class GroupItemHolder {
        public CircleImageView mHeaderIcon;
        public TextView mNeedCount;
        public GroupBuyDetailCountingView mCountDownView;
        public RelativeLayout mJoinGroupLayout;
        public RelativeLayout mGroupDetailLayout;

        public CircleImageView mHeaderIcon2;
        public TextView mNeedCount2;
        public GroupBuyDetailCountingView mCountDownView2;
        public RelativeLayout mJoinGroupLayout2;
        public RelativeLayout mGroupDetailLayout2;
    }

    /**
     * Receives clicks on either detail area; the clicked view's tag holds that group's index.
     */
    public View.OnClickListener mOnItemClickListener;
    public void setJoinClickListener(View.OnClickListener listener) {
        mJoinClickListener = listener;
    }
    /**
     * Receives clicks on either join button; the clicked view's tag holds that group's groupbuyId.
     */
    public View.OnClickListener mJoinClickListener;

    public void setOnItemClickListener(View.OnClickListener listener){
        mOnItemClickListener = listener;
    }

    @Override
    public void setItem(View itemView, VerticalGroupBuyGroupInfo data) {

        // Views are looked up again on every bind; a join button may be absent from a layout, and
        // the null checks below allow for that.
        CircleImageView mHeaderIcon = (CircleImageView) itemView.findViewById(R.id.group_buy_buying_list_item_circle_image);
        TextView mNeedCount = (TextView) itemView.findViewById(R.id.group_buy_buying_list_item_need_count);
        GroupBuyDetailCountingView mCountDownView = (GroupBuyDetailCountingView) itemView.findViewById(R.id.group_buy_buying_list_item_endsin_time);
        TextView mJoinGroupLayout = (TextView) itemView.findViewById(R.id.join_group_btn);
        RelativeLayout mGroupDetailLayout = (RelativeLayout) itemView.findViewById(R.id.group_buy_buying_list_item_detail_layout);

        CircleImageView mHeaderIcon2 = (CircleImageView) itemView.findViewById(R.id.group_buy_buying_list_item_circle_image2);
        TextView mNeedCount2 = (TextView) itemView.findViewById(R.id.group_buy_buying_list_item_need_count2);
        GroupBuyDetailCountingView mCountDownView2 = (GroupBuyDetailCountingView) itemView.findViewById(R.id.group_buy_buying_list_item_endsin_time2);
        TextView mJoinGroupLayout2 = (TextView) itemView.findViewById(R.id.join_group_btn2);
        RelativeLayout mGroupDetailLayout2 = (RelativeLayout) itemView.findViewById(R.id.group_buy_buying_list_item_detail_layout2);
        // The header group and its member list are dereferenced without checks, so they must be
        // non-null; only the footer group is optional.
        GroupBuyGroupInfo.GroupBuyGroup mGroup = data.mHeaderInfo;
        ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> mCustomInfoList = mGroup.customInfosList;
        // A fresh wrapper listener replaces the previous one on each bind and forwards to
        // mJoinClickListener as it stands at click time.
        if(mJoinGroupLayout != null){
            mJoinGroupLayout.setTag(mGroup.groupbuyId);
            mJoinGroupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mJoinClickListener != null){
                        mJoinClickListener.onClick(view);
                    }
                }
            });
        }
        // Tagged with the group's index, so the detail listener can locate the group from the
        // clicked view.
        mGroupDetailLayout.setTag(mGroup.index);
        mGroupDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!= null){
                    mOnItemClickListener.onClick(view);
                }
            }
        });
        // Only the first sponsor is used; if no entry is a sponsor, the icon keeps its current
        // image.
        for (int k = 0; k < mCustomInfoList.size(); k++) {
            GroupBuyGroupInfo.GroupBuyGroupCustomInfo one = mCustomInfoList.get(k);
            if (!one.sponsor) {
                continue;
            } else {
                // load the headerview
                if(!TextUtils.isEmpty(one.customerPhoto) && !"null".equals(one.customerPhoto)) {
                    // Sets the shared loader's placeholder before loading; paths not starting with
                    // http are appended to the image host.
                    mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                    if(one.customerPhoto.startsWith("http")){
                        mImageLoader.loadImage(one.customerPhoto,mHeaderIcon);
                    } else {
                        String imageUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + one.customerPhoto;
                        mImageLoader.loadImage(imageUrl,mHeaderIcon);
                    }
                } else {
                    // A missing photo (empty or the literal "null") uses entry 0 of the background
                    // array, or group_buy_default_header_bg3 if that entry has none.
                    mHeaderIcon.setImageResource(mRandomResArray.getResourceId(0,R.drawable.group_buy_default_header_bg3));
                }

                break;
            }
        }

        int textColorstartIndex = 0;

        int textColorendIndex = 1;
        String needCountSentence = "";
        // Both branches format pay_zero_friend_needed with the count. indexOf gives where the
        // number first appears in the result, or -1 if it does not appear.
        if(data.mHeaderInfo.needCount > 1){
            needCountSentence = String.format(mContext.getString(R.string.pay_zero_friend_needed),data.mHeaderInfo.needCount);
            textColorstartIndex = needCountSentence.indexOf(String.valueOf(data.mHeaderInfo.needCount));

        } else {
            needCountSentence = String.format(mContext.getString(R.string.pay_zero_friend_needed),data.mHeaderInfo.needCount);
            textColorstartIndex = needCountSentence.indexOf(String.valueOf(data.mHeaderInfo.needCount));
        }

        // The colored run spans as many characters as the count has digits, capped at 3: 7 gives
        // 1, 42 gives 2 and 150 gives 3.
        if(data.mHeaderInfo.needCount >=100){
            textColorendIndex = 3;
        } else if(data.mHeaderInfo.needCount <100 && data.mHeaderInfo.needCount >= 10) {
            textColorendIndex = 2;
        } else if(data.mHeaderInfo.needCount < 10) {
            textColorendIndex = 1;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(needCountSentence);

        // A start of 0, or -1 when the number is not found, colors [0, end) littlered and the rest
        // black. Otherwise the number is littlered between two black runs; for example, count 42
        // at offset 6 colors [6, 8).
        if(textColorstartIndex <=0) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
            ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.BLACK);
            ssb.setSpan(fcs, 0, textColorendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(fcs2, textColorendIndex, needCountSentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.BLACK);
            ssb.setSpan(fcs3, 0, textColorstartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs4 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
            ssb.setSpan(fcs4, textColorstartIndex, textColorstartIndex+textColorendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs5 = new ForegroundColorSpan(Color.BLACK);
            ssb.setSpan(fcs5, textColorstartIndex+textColorendIndex, needCountSentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mNeedCount.setText(ssb);
        // endTime is epoch milliseconds held as text, and a non-numeric value throws
        // NumberFormatException. The countdown gets the raw difference to now, which is negative
        // once the end has passed.
        if(!TextUtils.isEmpty(data.mHeaderInfo.endTime)){
            long endTimeMillseconds = Long.valueOf(data.mHeaderInfo.endTime) ;
            long currentTimemillseconds = System.currentTimeMillis();
            long needTime = endTimeMillseconds - currentTimemillseconds;
            mCountDownView.setCountingMillSeconds(needTime);
        }

        // Without a footer group the lower half is hidden. With one, it is set VISIBLE explicitly,
        // so a view hidden on one bind is shown again on the next.
        GroupBuyGroupInfo.GroupBuyGroup mFooterDatas = data.mFooterInof;
        if(mFooterDatas != null){
            if(mJoinGroupLayout2 != null){
                mJoinGroupLayout2.setTag(mFooterDatas.groupbuyId);
                mJoinGroupLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mJoinClickListener != null){
                            mJoinClickListener.onClick(view);
                        }
                    }
                });
            }
            // The footer detail area carries the footer group's index, so the shared item listener
            // tells the two halves apart by tag.
            mGroupDetailLayout2.setTag(mFooterDatas.index);
            mGroupDetailLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnItemClickListener!= null){
                        mOnItemClickListener.onClick(view);
                    }
                }
            });
            mGroupDetailLayout2.setVisibility(View.VISIBLE);
            ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> mCustomInfoList2 = data.mFooterInof.customInfosList;
            // Same first-sponsor lookup as the header, written into the second avatar.
            for (int k = 0; k < mCustomInfoList2.size(); k++) {
                GroupBuyGroupInfo.GroupBuyGroupCustomInfo one = mCustomInfoList2.get(k);
                if (!one.sponsor) {
                    continue;
                } else {
                    // load the headerview
                    if(!TextUtils.isEmpty(one.customerPhoto) && !"null".equals(one.customerPhoto)) {
                        mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                        if(one.customerPhoto.startsWith("http")){
                            mImageLoader.loadImage(one.customerPhoto,mHeaderIcon2);
                        } else {
                            String imageUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + one.customerPhoto;
                            mImageLoader.loadImage(imageUrl,mHeaderIcon2);
                        }
                    } else {
                        mHeaderIcon2.setImageResource(mRandomResArray.getResourceId(0,R.drawable.group_buy_default_header_bg3));
                    }
                    break;
                }
            }
            String needCountSentence2;
            if(data.mFooterInof.needCount > 1){
                needCountSentence2 = String.format(mContext.getString(R.string.pay_zero_friend_needed),data.mFooterInof.needCount);
                // textColorstartIndex and textColorendIndex are carried over from the header and
                // recomputed here before any use.
                textColorstartIndex = needCountSentence2.indexOf(String.valueOf(data.mFooterInof.needCount));

            } else {
                needCountSentence2 = String.format(mContext.getString(R.string.pay_zero_friend_needed),data.mFooterInof.needCount);
                textColorstartIndex = needCountSentence2.indexOf(String.valueOf(data.mFooterInof.needCount));
            }

            if(data.mFooterInof.needCount >=100){
                textColorendIndex = 3;
            } else if(data.mFooterInof.needCount <100 && data.mFooterInof.needCount >= 10) {
                textColorendIndex = 2;
            } else if(data.mFooterInof.needCount < 10) {
                textColorendIndex = 1;
            }
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(needCountSentence2);

            // Same coloring rule as the header, applied to the footer sentence.
            if(textColorstartIndex <=0) {
                ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.BLACK);
                ssb2.setSpan(fcs, 0, textColorendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb2.setSpan(fcs2, textColorendIndex, needCountSentence2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.BLACK);
                ssb2.setSpan(fcs3, 0, textColorstartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcs4 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                ssb2.setSpan(fcs4, textColorstartIndex, textColorstartIndex+textColorendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcs5 = new ForegroundColorSpan(Color.BLACK);
                ssb2.setSpan(fcs5, textColorstartIndex+textColorendIndex, needCountSentence2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mNeedCount2.setText(ssb2);
            // Same countdown rule as the header, using the footer group's end time.
            if(!TextUtils.isEmpty(data.mFooterInof.endTime)){
                long endTimeMillseconds = Long.valueOf(data.mFooterInof.endTime) ;
                long currentTimemillseconds = System.currentTimeMillis();
                long needTime = endTimeMillseconds - currentTimemillseconds;
                mCountDownView2.setCountingMillSeconds(needTime);
            }

        } else {
            mGroupDetailLayout2.setVisibility(View.GONE);
        }
    }

}
