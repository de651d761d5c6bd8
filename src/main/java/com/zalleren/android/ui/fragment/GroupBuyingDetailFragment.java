/*
 * Shows one group-buy group's details: onCreate reads the product, group-buy id, group code,
 * status, currency and price from the fragment arguments, and onViewCreated binds the views and
 * sends the group-info request. onSuccess then hands the first group of the response to
 * initGroupDetailData, which fills the countdown, the needed-count text, the avatar grid and the
 * guide text, and only then reveals the content. The status from the arguments, not anything in
 * the response, picks the hint texts and what the bottom button does. Depending on status, that
 * button either finishes the host activity or opens a share screen with an invite link built from
 * the product id and group code. A failed request shows the no-result view, and a response with no
 * groups finishes the activity.
 */
package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.LitbGroupBuyShareActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemGroupBuyInfoRequest;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyGuideCountingView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import common.text.format.util.MessageBuilder;

public class GroupBuyingDetailFragment extends HomeBaseFragment implements View.OnClickListener {
    public static final ILogger logger = LoggerFactory.getLogger("GroupBuyingDetailFragment");

    /**
     * Product id and group-buy id are sent with the info request; the product id and group code
     * also make up the invite link, which is built only when both are non-empty.
     */
    public String mProductId;
    public String mGroupBuyingId;
    public String mGroupBuyCode;

    public LayoutInflater mFlater;
    public CustomScrollView mContentLayout;
    public TextView mEndsinTimeHint;
    public GroupBuyGuideCountingView mEndsinTime;
    public TextView mNeedsCount;
    public TextView mGuideDetail;
    public LinearLayout mBoughtListView;
    public TextView mJoinGroupText;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    /**
     * Copied from the displayed group by initGroupDetailData and passed as extras to the share
     * screen, so they stay unset until a response has been rendered.
     */
    public String mEndTime;
    public int mNeedCount;
    /**
     * Comes from the "status" argument; a missing key or missing arguments leave it at 0, which
     * equals STATUS_CANCEL.
     */
    public int mStatus;
    public String mPrice;
    public String mCurrency;

    public GlideImageLoader mImageLoader;

    /**
     * Default avatar backgrounds, picked by position modulo 8 for customers without a photo.
     */
    public TypedArray mRandomResArray;

    /**
     * Values compared with mStatus in both initGroupDetailData and onClick; an unmatched value
     * falls through both switches without action.
     */
    public static final int STATUS_CANCEL = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_AUTO_SUCCESS = 3;
    public View mView;
    public View noResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductId = bundle.getString("product_id");
            mGroupBuyingId = bundle.getString("groupbuying_id");
            mGroupBuyCode = bundle.getString("groupbuy_code");
            mStatus = bundle.getInt("status");
            mCurrency = bundle.getString("currency");
            mPrice = bundle.getString("price");
        }
        mFlater = LayoutInflater.from(mContext);
        mImageLoader = new GlideImageLoader(mContext, R.drawable.siderbar_head_ic);
        mRandomResArray = mContext.getResources().obtainTypedArray(R.array.group_buy_default_header_bg_array);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.group_buying_detail_fragment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the request is sent, so the response callbacks always find the
        // fields set.
        initViews();
        loadGroupBuyingListInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        noResult = mView.findViewById(R.id.no_result);
        mContentLayout = (CustomScrollView) mView.findViewById(R.id.countent_layout);
        mEndsinTimeHint = (TextView) mView.findViewById(R.id.join_group_pop_up_ends_in_hint);
        mEndsinTime = (GroupBuyGuideCountingView) mView.findViewById(R.id.join_group_pop_up_ends_in_time);
        mNeedsCount = (TextView) mView.findViewById(R.id.join_group_pop_up_need_count_count);
        mGuideDetail = (TextView) mView.findViewById(R.id.join_group_pop_up_guide_text);
        mBoughtListView = (LinearLayout) mView.findViewById(R.id.join_group_pop_up_buying_listview);
        mJoinGroupText = (TextView) mView.findViewById(R.id.join_group_pop_up_join_group_text);
        mJoinGroupText.setOnClickListener(this);
    }

    private void loadGroupBuyingListInfo() {
        // The request is given this fragment as its listener; its results arrive in onSuccess and
        // onFailure under TYPE_ITEM_GROUP_BUY_INFO.
        new ItemGroupBuyInfoRequest(this).get(mProductId, mGroupBuyingId);
        showLoading();
    }

    /**
     * Renders groupList entry index; index also offsets the default avatar choice. The only shown
     * caller passes 0, after checking that the list is non-empty.
     */
    public void initGroupDetailData(GroupBuyGroupInfo groupBuyGroupInfo, int index) {
        GroupBuyGroupInfo.GroupBuyGroup group = groupBuyGroupInfo.groupList.get(index);
        mEndTime = group.endTime;
        mNeedCount = group.needCount;
        Resources res = getActivity().getResources();
        // Each case sets the hint, the needed-count text and the button label; the avatar grid and
        // guide text below are built for every status.
        switch (mStatus) {
            case STATUS_CANCEL:
                // hide counting view and set status hint
                mEndsinTime.setVisibility(View.GONE);
                mEndsinTimeHint.setText(R.string.group_buy_group_buying_expired);
                mEndsinTimeHint.setTextColor(res.getColor(R.color.red));
                mNeedsCount.setText(R.string.group_buy_you_can_start_new_group);
                mNeedsCount.setTextColor(res.getColor(R.color.black));
                mNeedsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dip_size_10px));
                mJoinGroupText.setText(R.string.group_buy_start_your_group);
                break;
            case STATUS_PENDING:
                long counting = 0;
                // A null or empty endTime leaves counting at 0. A non-numeric endTime still
                // throws before the guard on the next line is reached.
                counting = TextUtils.isEmpty(group.endTime) ? 0 : Long.valueOf(group.endTime) - System.currentTimeMillis();
                // The countdown becomes visible only for a future end time; otherwise the hint and
                // countdown keep whatever the layout gives them.
                if (!TextUtils.isEmpty(group.endTime) && counting > 0) {
                    mEndsinTimeHint.setText(R.string.group_buy_ends_in);
                    mEndsinTimeHint.setTextColor(res.getColor(R.color.dividecolor));
                    mEndsinTime.setCountingMillSeconds(counting);
                    mEndsinTime.setVisibility(View.VISIBLE);
                }
                SpannableStringBuilder stringBuilder;
                String infoString;
                int headPos;
                // A count above 1 uses one format resource, otherwise another; in both, headPos is
                // the first index where the count's decimal digits appear in the formatted text.
                if (group.needCount > 1) {
                    infoString = String.format(mContext.getString(R.string.group_buy_participants_need_i), group.needCount);
                    headPos = infoString.indexOf(String.valueOf(group.needCount));
                } else {
                    infoString = String.format(mContext.getString(R.string.group_buy_participants_need_2), group.needCount);
                    headPos = infoString.indexOf(String.valueOf(group.needCount));
                }

                // number of digits of the needed count, highlighted in red
                int countWordLen;
                // Example: needCount 7 gives 1, 25 gives 2, 150 gives 3; any count from 100 up
                // gets 3.
                if (group.needCount < 100) {
                    countWordLen = group.needCount >= 10 ? 2 : 1;
                } else {
                    countWordLen = 3;
                }
                stringBuilder = new SpannableStringBuilder(infoString);
                // With the number at the start, the digits are red and the rest black; otherwise
                // there is a black prefix, red digits and a black tail. Example: text of length
                // 20, number at 5, count 3: black 0–5, red 5–6, black 6–20.
                if (headPos == 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, countWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), countWordLen, infoString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, headPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.RED), headPos, headPos + countWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), headPos + countWordLen, infoString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mNeedsCount.setText(stringBuilder);
                mNeedsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dip_size_20px));
                mJoinGroupText.setText(R.string.group_buy_invite_more_friends);
                break;
            case STATUS_AUTO_SUCCESS:
            case STATUS_SUCCESS:
                // hide counting view and set status hint
                mEndsinTime.setVisibility(View.GONE);
                mEndsinTimeHint.setText(R.string.group_buy_group_buying_completed);
                mEndsinTimeHint.setTextColor(res.getColor(R.color.red));
                mNeedsCount.setText(R.string.group_buy_congratulations);
                mNeedsCount.setTextColor(res.getColor(R.color.black));
                mNeedsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dip_size_10px));
                mJoinGroupText.setText(R.string.group_buy_continue_shopping);
                break;
        }
        // add bought people avatars
        LinearLayout layout = null;
        // Joined customers fill slots 0 to size-1 and the remaining needCount slots become empty
        // placeholders. Example: 2 customers and needCount 6 give 8 items.
        for (int i = 0; i < group.needCount + group.customInfosList.size(); i++) {
            // new a layout when needed
            if (i % 5 == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixel values, so these margins do not scale with screen
                // density.
                lp.setMargins(50, 0, 40, 0);
                layout = new LinearLayout(mContext);
                layout.setLayoutParams(lp);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                mBoughtListView.addView(layout);
            }
            View view = mFlater.inflate(R.layout.group_buy_group_customer_item_layout, null);
            CircleImageView circleImage = (CircleImageView) view.findViewById(R.id.group_buy_group_custom_item_circle_image);
            ImageView sponsorImage = (ImageView) view.findViewById(R.id.group_buy_group_custom_item_sponsor);
            TextView nameText = (TextView) view.findViewById(R.id.group_buy_group_custom_item_name);
            if (i < group.customInfosList.size()) {
                GroupBuyGroupInfo.GroupBuyGroupCustomInfo group_custom = group.customInfosList.get(i);
                nameText.setText(group_custom.customerName);
                if (group_custom.sponsor) {
                    sponsorImage.setVisibility(View.VISIBLE);
                } else {
                    sponsorImage.setVisibility(View.INVISIBLE);
                }

                // A missing photo or the literal text "null" gets a background from the array at
                // (index + i) % 8, falling back to header bg3 if that entry has no resource.
                // Example: index 0, i 10 uses entry 2.
                if (TextUtils.isEmpty(group_custom.customerPhoto) || "null".equals(group_custom.customerPhoto)) {
                    circleImage.setImageResource(mRandomResArray.getResourceId((index + i) % 8, R.drawable.group_buy_default_header_bg3));
                } else if (group_custom.customerPhoto.startsWith("http")) {
                    mImageLoader.loadImage(group_custom.customerPhoto, circleImage);
                } else {
                    String customerUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + group_custom.customerPhoto;
                    mImageLoader.loadImage(customerUrl, circleImage);
                }

            } else {
                // INVISIBLE rather than GONE, so placeholder slots keep the same size as filled
                // ones.
                nameText.setVisibility(View.INVISIBLE);
                sponsorImage.setVisibility(View.INVISIBLE);
                circleImage.setImageResource(R.drawable.group_buy_buying_need_participant);
            }

            layout.addView(view);
        }
        mJoinGroupText.setTag(group.groupbuyId);
        String symbolStr = AppConfigUtil.getInstance().getSymbold(mCurrency);

        // Currency symbol followed by the price text that CountryExtKt formats from the price and
        // currency arguments.
        String priceStr = PathStringHelpers.newBuilderFrom(symbolStr).append(CountryExtKt.textSymbolLeftPrice(mPrice, mCurrency)).toString();
        StringBuilder sb = new StringBuilder();
        // The header is formatted with the price string and needCount + 1 (needCount 2 passes 3).
        // Four numbered rule lines with prefixes 1. to 4. follow, then the shipment text.
        sb.append(String.format(mContext.getString(R.string.group_buy_group_buying_is_now), priceStr, group.needCount + 1));
        sb.append("\n\n");
        MessageBuilder.appendString(mContext, R.string.group_buy_participation_rule, sb, "\n\n 1.");
        MessageBuilder.appendString(mContext, R.string.group_buy_place_an_order, sb, "\n\n 2.");
        MessageBuilder.appendString(mContext, R.string.group_buy_share_the_product, sb, "\n\n 3.");
        MessageBuilder.appendString(mContext, R.string.group_buy_complete_the_group_need, sb, "\n\n 4.");
        String descString = sb.append(mContext.getString(R.string.group_buy_shipment_and_delivery)).append("\n").toString();
        mGuideDetail.setText(descString);

        // The content is revealed only after every view has been filled.
        mContentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_group_pop_up_join_group_text:
                // STATUS_PENDING opens the invite flow; cancelled and completed groups close the
                // host activity.
                switch (mStatus) {
                    case STATUS_CANCEL:
                        getActivity().finish();
                        break;
                    case STATUS_PENDING:
                        inviteMoreFriends();
                        break;
                    case STATUS_AUTO_SUCCESS:
                    case STATUS_SUCCESS:
                        getActivity().finish();
                        break;
                }
                break;
        }
    }

    /**
     * 邀请好友
     */
    private void inviteMoreFriends() {
        if (!TextUtils.isEmpty(mProductId) && !TextUtils.isEmpty(mGroupBuyCode)) {
            String language = FileUtil.loadString("pref_language");
            if (TextUtils.isEmpty(language)) {
                language = "en";
            }
            String jupiterHost = MatchInterfaceFactory.getMatchInterface().getJupiterHost();
            String link = String.format("http://%s/%s/groupbuy/%s/%s", jupiterHost, language, mProductId, mGroupBuyCode);
            String description = getString(R.string.group_buy_invite_share);
            Intent intent = new Intent(mContext, LitbGroupBuyShareActivity.class);
            intent.putExtra("title", mContext.getString(R.string.group_buy_group_buying));
            intent.putExtra("description", description);
            intent.putExtra("url", link);
            intent.putExtra("end_time", mEndTime);
            intent.putExtra("need_count", mNeedCount);
            intent.putExtra("scene", -1);
            intent.putExtra("type", "groupbuy");
            intent.putExtra("source", "order_detail_groupbuy");
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(RequestType type, Object entity) {
        switch (type) {
            case TYPE_ITEM_GROUP_BUY_INFO:
                mGroupBuyGroupInfo = (GroupBuyGroupInfo) entity;
                hideLoading();
                // Only a non-empty list is rendered, and only its first group; a null entity or an
                // empty list finishes the activity.
                if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                    initGroupDetailData(mGroupBuyGroupInfo,0);
                } else {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object entity) {
        switch (type) {
            case TYPE_ITEM_GROUP_BUY_INFO:
                hideLoading();
                // The content layout stays as inflated, since only initGroupDetailData makes it
                // visible.
                noResult.setVisibility(View.VISIBLE);
                break;
        }
    }
}
