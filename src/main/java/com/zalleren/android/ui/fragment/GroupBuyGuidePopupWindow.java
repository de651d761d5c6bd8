/*
 * Shows a full-screen popup with one group-buy group's details: a countdown to its end, how many
 * friends are still needed (with the number highlighted), a row of member avatars and empty seats,
 * and the rules and tips text. The constructor inflates the layout, finds its views and attaches
 * one shared click listener. initGroupDetailData then fills every view from one group of a
 * GroupBuyGroupInfo. dismiss stops the countdown and releases references, so the calls must run in
 * order: construct, initGroupDetailData, show, then dismiss.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.ui.view.GroupBuyGuideCountingView;
import com.zalleren.android.ui.view.WarpLinearLayout;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

public class GroupBuyGuidePopupWindow extends PopupWindow {

    public TextView mNeedsCount;
    public TextView mGuideDetail;
    public TextView mJoinGroup;
    public RelativeLayout mSpaceContainer;

    public CircleImageView mHeaderImage;
    public ImageView mSponsor;
    public TextView mSponsorName;
    /**
     * The countdown view is set to null by dismiss, so it is only usable between construction and
     * dismissal.
     */
    public GroupBuyGuideCountingView mEndsinTime;
    public TextView mRuleOne;
    public TextView mRuleThree;
    public TextView mRuleFour;
    public TextView mTips;
    public WarpLinearLayout mList;
    public View mGroupBuyLearnMore;

    public Context mContext;
    public LayoutInflater mFlater;
    public View view;
    public GlideImageLoader mImageLoader;
    /**
     * Holds the default avatar backgrounds, picked by position when a member has no photo; dismiss
     * sets it to null.
     */
    public TypedArray mRandomResArray;

    /**
     * The one listener l handles the join button, the space container and the learn-more link, so
     * it must tell them apart by the clicked view; the join button also carries the group id as
     * its tag.
     */
    public GroupBuyGuidePopupWindow(Context context, View.OnClickListener l) {
        this.mContext = context;
        mFlater = LayoutInflater.from(mContext);
        mImageLoader = new GlideImageLoader(context, R.drawable.siderbar_head_ic);
        mRandomResArray = mContext.getResources().obtainTypedArray(R.array.group_buy_default_header_bg_array);

        view = mFlater.inflate(R.layout.join_group_pop_up_layout, null);
        mEndsinTime = (GroupBuyGuideCountingView) view.findViewById(R.id.join_group_pop_up_ends_in_time);
        mNeedsCount = (TextView) view.findViewById(R.id.join_group_pop_up_need_count_count);
        mGuideDetail = (TextView) view.findViewById(R.id.guide_text);
        mJoinGroup = (TextView) view.findViewById(R.id.join_group_pop_up_join_group_text);
        mJoinGroup.setOnClickListener(l);
        mSpaceContainer = (RelativeLayout) view.findViewById(R.id.join_group_pop_up_space_container);
        mSpaceContainer.setOnClickListener(l);
        mHeaderImage = (CircleImageView) view.findViewById(R.id.group_buy_group_custom_item_circle_image);
        mSponsor = (ImageView) view.findViewById(R.id.group_buy_group_custom_item_sponsor);
        mSponsorName = (TextView) view.findViewById(R.id.group_buy_group_custom_item_name);

        mRuleOne = (TextView)view.findViewById(R.id.guide_rule_1);
        mRuleThree = (TextView)view.findViewById(R.id.guide_rule_3);
        mRuleFour = (TextView)view.findViewById(R.id.guide_rule_4);
        mTips = (TextView)view.findViewById(R.id.guide_tips);
        mList = (WarpLinearLayout) view.findViewById(R.id.join_group_wrap_list);
        mGroupBuyLearnMore = view.findViewById(R.id.group_buy_learn_more);
        mGroupBuyLearnMore.setOnClickListener(l);

        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Alpha 0xb0 (176 of 255) over black gives a translucent dimmed backdrop behind the popup
        // content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

        this.setAnimationStyle(R.style.group_buy_pop_up);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Removing the callback stops the countdown's pending updates once the popup is gone;
        // after this, initGroupDetailData cannot run again on this instance because it uses both
        // nulled fields.
        if (mEndsinTime != null) {
            mEndsinTime.removeCallback();
            mEndsinTime = null;
        }

        mRandomResArray = null;
    }

    /**
     * index selects the group in item.groupList and must be in range, and endTime must parse as a
     * long or Long.valueOf throws NumberFormatException.
     */
    public void initGroupDetailData(final GroupBuyGroupInfo item,int index,int needCout,String endTime,String currencyCode) {
        GroupBuyGroupInfo.GroupBuyGroup group = item.groupList.get(index);
        if (!TextUtils.isEmpty(group.endTime)) {
            // Remaining milliseconds to the group's end timestamp, negative if that moment has
            // already passed.
            long time = Long.valueOf(group.endTime) - System.currentTimeMillis();
            mEndsinTime.setCountingMillSeconds(time);
        }

        String needs ;
        int pos ;
        if (group.needCount  > 1) {
            needs =  String.format(mContext
                    .getString(R.string.pay_zero_friend_needed), group.needCount);
            // pos is where the count's digits appear in the formatted text, or -1 if they do not
            // appear, in which case neither span branch below runs and the text stays unstyled.
            pos = needs.indexOf(String.valueOf(group.needCount));
        } else {
            needs = String.format(mContext
                    .getString(R.string.pay_zero_friend_needed), group.needCount);
            pos = needs.indexOf(String.valueOf(group.needCount));
        }

        // count is the digit length of needCount, so the highlight covers just the number, e.g. 12
        // gives 2.
        int count = 0;
        if (group.needCount >= 100) {
            count = 3;
        } else if (group.needCount >= 10) {
            count = 2;
        } else {
            count = 1;
        }

        SpannableStringBuilder style1 = new SpannableStringBuilder(needs);
        // Example: if the text starts with "5", pos is 0 and count is 1, so [0,1) is red and large
        // while [1,length) is black.
        if (pos == 0) {
            style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered)), 0, count,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style1.setSpan(new AbsoluteSizeSpan((int) mContext.getResources()
                    .getDimension(R.dimen.text_size_50px)), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style1.setSpan(new ForegroundColorSpan(Color.BLACK), count, needs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (pos > 0) {
            style1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, pos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered)), pos, pos + count,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style1.setSpan(new AbsoluteSizeSpan((int) mContext.getResources()
                    .getDimension(R.dimen.text_size_50px)), pos, pos + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style1.setSpan(new ForegroundColorSpan(Color.BLACK), pos + count, needs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mNeedsCount.setText(style1);

//        clear all items first
        int iveCount = group.needCount + group.customInfosList.size();
        mList.removeAllViews();
        // With two or fewer slots one gravity mode is used; otherwise the mode depends on the
        // stored language preference.
        if (iveCount <= 2) {
            mList.setGrivate(2);
        } else {
            String language = FileUtil.loadString("pref_language");
            if (TextUtils.equals(language, "ar")) {//阿语布局从右到左
                mList.setGrivate(0);
            } else {
                mList.setGrivate(1);
            }
        }

        for (int i = 0; i < iveCount; i++) {
            View rootView;
            // The item layout depends on the member count, and the same layout is used for every
            // slot in one call.
            if (group.customInfosList.size() > 1) {
                rootView = mFlater.inflate(R.layout.group_buy_group_customer_item_layout, null);
            } else {
                rootView = mFlater.inflate(R.layout.group_buy_group_customer_alone_item_layout, null);
            }

            CircleImageView header = (CircleImageView) rootView.findViewById(
                    R.id.group_buy_group_custom_item_circle_image);
            ImageView sponsorIcon = (ImageView) rootView.findViewById(
                    R.id.group_buy_group_custom_item_sponsor);
            TextView sponsorName = (TextView) rootView.findViewById(R.id.group_buy_group_custom_item_name);
            if (i < group.customInfosList.size()) {
                GroupBuyGroupInfo.GroupBuyGroupCustomInfo customer = group.customInfosList.get(i);
                sponsorName.setText(customer.customerName);
                if (customer.sponsor) {
                    sponsorIcon.setVisibility(View.VISIBLE);
                }
                // A literal "null" string is treated like an empty photo so no bad URL is loaded.
                if (!TextUtils.isEmpty(customer.customerPhoto) && !"null".equals(customer.customerPhoto)) {
                    if (customer.customerPhoto.startsWith("http")) {
                        mImageLoader.loadImage(customer.customerPhoto, header);
                    } else {
                        // A photo path that does not start with "http" is relative, so the image
                        // host is prepended.
                        String url = MatchInterfaceFactory.getMatchInterface().getImageHost();
                        url += customer.customerPhoto;
                        mImageLoader.loadImage(url, header);
                    }
                } else {
                    // (index + i) % 8 rotates through the array's first eight entries, e.g. index
                    // 3 and slot 6 give entry 1; the fallback drawable is used if that entry has
                    // no resource.
                    header.setImageResource(mRandomResArray.getResourceId((index + i) % 8, R.drawable.group_buy_default_header_bg3));
                }

                mList.addView(rootView);

            } else {
                // Empty-seat placeholders are added only when the group has more than one member;
                // otherwise the inflated view is dropped and just the member avatars appear.
                if (group.customInfosList.size() > 1) {
                    sponsorName.setVisibility(View.INVISIBLE);
                    sponsorIcon.setVisibility(View.INVISIBLE);
                    header.setImageResource(R.drawable.group_buy_buying_need_participant);
                    mList.addView(rootView);
                }
            }
        }

        // The listener reads this tag to know which group the user chose to join.
        mJoinGroup.setTag(group.groupbuyId);

        // The price is formatted with the currency symbol for the given currency code and fills
        // the title's first placeholder, needCout the second.
        String price = CountryExtKt.textSymbolLeftPrice(item.price,currencyCode);

        String gp = String.format(mContext.getString(R.string.group_buy_rules_title_new), price, needCout) + "\n\n"
                + "\u00b7" + mContext.getString(R.string.group_buy_participation_rule);


        mGuideDetail.setText(gp);

        int distance = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_50px);
        Drawable drawableOne = mContext.getResources().getDrawable(R.drawable.rule_payment_ic);
        // setCompoundDrawables uses the drawable's own bounds instead of its intrinsic size, so
        // each icon is sized here to a square of the dimension's pixel size.
        drawableOne.setBounds(0, 0, distance, distance);
        mRuleOne.setText(mContext.getString(R.string.group_buy_place_an_order));


        Drawable drawableTwo = mContext.getResources().getDrawable(R.drawable.rule_group_ic);
        drawableTwo.setBounds(0, 0, distance, distance);
        // The two strings are joined before formatting, so whichever one holds the placeholder
        // receives needCout.
        String Rule3 = mContext.getString(R.string.share_on_social_network) + ","
                + mContext.getString(R.string.invite_firends_to_join_new);
        Rule3 = String.format(Rule3, needCout);
        mRuleThree.setText(Rule3);

        Drawable drawableThree = mContext.getResources().getDrawable(R.drawable.rule_delivery_ic);
        drawableThree.setBounds(0, 0, distance, distance);
        mRuleFour.setText(mContext.getString(R.string.we_will_ship_to_door));


        // For the "ar" language preference the icons sit on the right side of each rule text,
        // otherwise on the left.
        if ("ar".equals(FileUtil.loadString("pref_language"))) {
            mRuleOne.setCompoundDrawables(null, null, drawableOne, null);
            mRuleThree.setCompoundDrawables(null, null, drawableTwo, null);
            mRuleFour.setCompoundDrawables(null, null, drawableThree, null);
        } else {
            mRuleOne.setCompoundDrawables(drawableOne, null, null, null);
            mRuleThree.setCompoundDrawables(drawableTwo, null, null, null);
            mRuleFour.setCompoundDrawables(drawableThree, null, null, null);
        }

        // The first argument is one less than needCout, and endTime uses integer division by 3600,
        // so e.g. 86400 becomes 24 and 5000 becomes 1.
        String tips = "\u00b7" + String.format(mContext.getString(R.string.group_buy_tip_1_1_new), needCout - 1,
                Long.valueOf(endTime) / 3600) + "\n";

        mTips.setText(tips);

    }
}
