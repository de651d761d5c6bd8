/*
 * Shows a group-buy invitation page for one product opened from a deep link, letting the user join
 * that group, open the product, or share the group. Two independent requests (product info and
 * group-buy info) report back through onSuccess and onFailure, and the page is drawn only once
 * both results are stored while in single-group mode. The first group's end time and need count
 * decide whether it is open, full or expired, and that state drives the texts, avatars and
 * join-button action. A full, unexpired group triggers a second request without a group id, whose
 * result is shown as a list of other open groups. Every click inside group rows, the banner
 * adapter and the detail popup goes through one no-double-click listener that dispatches on the
 * view id; joining opens the SKU screen, and an OK result from it moves on to the cart.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.product.v1.SkuContentActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.DeepLinkGroupBuy;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.GroupBuyGroupInfo.GroupBuyGroup;
import com.zalleren.android.model.GroupBuyGroupInfo.GroupBuyGroupCustomInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ItemGroupBuyInfoRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.adapter.GroupItemAdapter;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.VerticalBannerView;
import com.zalleren.android.ui.view.countingView.BaseCountingView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class JoinGroupBuyFragment extends BaseFragment {

    /**
     * Request mode: in SINGLE the deep-linked group is requested, and each successful response
     * re-checks whether the whole page can now be drawn.
     */
    public static final int GROUP_BUY_REQUEST_STATUS_SINGLE = 0;
    /**
     * Any mode above SINGLE makes onSuccess send group-buy results to handleGroupbuyBanner, and
     * stops both the page redraw and the product-detail fallback.
     */
    public static final int GROUP_BUY_REQUEST_STATUS_ALL_FOR_ALREADY_FULL = 1;
    /**
     * Request code for the SKU screen; onActivityResult only reacts when RESULT_OK comes back with
     * this code.
     */
    public static final int ACTIVIRT_CODE_FROM_ADD_TO_CART = 10000;

    /**
     * onLoadFinished fires after the page has been drawn from both responses; onLoadFailed fires
     * only when the product request fails.
     */
    public interface OnLoadDataListener {
        void onLoadFinished();
        void onLoadFailed();
    }

    /**
     * Values for handleGroupBuyFinishedStatus; any value other than EXPIRED falls into the full
     * branch through the switch's default.
     */
    public static final int FINISHED_STATUS_ALREADY_FULL = 1;
    public static final int FINISHED_STATUS_EXPIRED = 2;

    /**
     * Together with mTitleHeight and mStatusBarHeight, sets the height of mMarkDividerView once
     * layout has run.
     */
    public int mPageTopTotalHeight;
    public int mTitleHeight;
    public int mStatusBarHeight;
    public LayoutInflater mInflater;
    public View mMarkDividerView;
    public FixedShapeImageView mProductCover;
    public TextView mProductTitle;
    public TextView mGroupBuyDesc;
    public GroupBuyNewCountingView mCountingDownView;
    public TextView mOriginPrice;
    public TextView mGroupBuyDisplayPrice;
    public LinearLayout mLayoutCustomUserInfo;
    public TextView mBtnJoinGroupBuy;
    public TextView mGuideDetail;
    public TextView mRuleParticipation;
    public TextView mGuideRule1;
    public TextView mGuideRule2;
    public TextView mGuideRule3;
    public TextView mGuideTips;
    public RelativeLayout mLayoutLearnMore;
    public TextView mGroupBuyFinishedTips;
    public TextView mGroupBuyFinishedShouldDo;
    public View mBottomView;

    public ProductInfo mProductInfo;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    /**
     * Filled from the deep link in initPages, and used for both requests, the SKU intent, product
     * detail and the share URL.
     */
    public String mProductID = "";
    public DeepLinkGroupBuy mDeepLinkGroupBuy;
    /**
     * Set only in SINGLE mode, to the deep-linked group id; the join button does nothing while it
     * is empty.
     */
    public String mGroupID = "";
    /**
     * True after handleGroupBuyFinishedStatus and false after handleGroupBuyDetail; when true, the
     * join button opens product detail instead of the SKU screen.
     */
    public boolean mGroupBuyFinished = false;
    public int mGroupBuyInfoRequestStatus = GROUP_BUY_REQUEST_STATUS_SINGLE;
    /**
     * Copied from the first group's needCount; a value of 0 or less means the group is full, and
     * it also sets how many empty avatar slots are drawn.
     */
    public int mNeedCount;

    /**
     * Set when under 1000 ms remain at render time, or when the countdown ends; it hides member
     * names and zeroes the counter.
     */
    public boolean mHasExpired = false;
    public OnLoadDataListener mOnLoadListener;

    public LinearLayout mLayoutGroupBuyListBanner;
    public VerticalBannerView mGroupBuyBuyingBanner;
    public LinearLayout mLayoutSingleGroupBuyInfo;

    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;

    /**
     * Default avatar backgrounds; entries 0 to 7 are read, with a drawable fallback used for any
     * entry that cannot be resolved.
     */
    public TypedArray mRandomResArray;
    public GlideImageLoader imageLoader;

    /**
     * Copy of the group list, used only when two or fewer groups are built as static rows.
     */
    public ArrayList<GroupBuyGroup> mGroupsArray = new ArrayList<GroupBuyGroup>();

    /**
     * 防重复点击
     */
    public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.group_buy_buying_list_item_detail_layout: {
                    // Tag was set to group.index when the row was built; an index at or past the
                    // size of groupList is ignored.
                    int groupIndex = (int) v.getTag();
                    if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null
                            && groupIndex < mGroupBuyGroupInfo.groupList.size()) {
                        showGroupDetailPopupWindow(groupIndex);
                    }
                    break;
                }
                case R.id.group_buy_buying_list_item_detail_layout2: {
                    int groupIndex = (int) v.getTag();
                    if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null
                            && groupIndex < mGroupBuyGroupInfo.groupList.size()) {
                        showGroupDetailPopupWindow(groupIndex);
                    }
                    break;
                }
                // Closes the popup first, then finds the first group whose groupbuyId equals the
                // tag and opens the SKU screen with that group's first member and its id; a
                // missing, non-Integer or non-positive tag does nothing.
                case R.id.join_group_pop_up_join_group_text: {
                    if (mGroupDetailPopupWindow != null && mGroupDetailPopupWindow.isShowing()) {
                        mGroupDetailPopupWindow.dismiss();
                    }
                    if (v.getTag() != null && v.getTag() instanceof Integer) {
                        int groupBuyId = (int) v.getTag();
                        if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null && groupBuyId > 0) {
                            for (int i = 0; i < mGroupBuyGroupInfo.groupList.size(); i++) {
                                GroupBuyGroup mGroupBuyGroupg
                                        = mGroupBuyGroupInfo.groupList.get(i);
                                if (mGroupBuyGroupg.groupbuyId == groupBuyId) {
                                    showSkuContentView(mGroupBuyGroupg.customInfosList.get(0), groupBuyId + "");
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                // Tapping the empty space around the popup content closes it.
                case R.id.join_group_pop_up_space_container: {
                    if (mGroupDetailPopupWindow != null) {
                        mGroupDetailPopupWindow.dismiss();
                    }
                    break;
                }
            }
        }
    };

    public void setOnLoadDataListener(OnLoadDataListener listener) {
        mOnLoadListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must carry this parcel, because initPages reads the deep link without a
        // null check.
        mDeepLinkGroupBuy = getArguments().getParcelable("com.zalleren.android.ui.activity.");
        mPageTopTotalHeight = getResources().getDimensionPixelSize(R.dimen.dip_size_246px);
        mTitleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        mStatusBarHeight = AppUtil.getStatusBarHeight(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_join_group_buy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before initPages, which styles views, sets listeners and starts the
        // requests.
        initView(view);
        initPages();
    }

    /**
     * Binds every view field from fragment_join_group_buy; all of these ids must exist in that
     * layout.
     */
    private void initView(View view) {
        mMarkDividerView = view.findViewById(R.id.mark_divider_view);
        mProductCover = view.findViewById(R.id.product_cover);
        mProductTitle = view.findViewById(R.id.product_title);
        mGroupBuyDesc = view.findViewById(R.id.group_buy_desc);
        mCountingDownView = view.findViewById(R.id.counting_down_view);
        mOriginPrice = view.findViewById(R.id.origin_price);
        mGroupBuyDisplayPrice = view.findViewById(R.id.group_buy_display_price);
        mLayoutCustomUserInfo = view.findViewById(R.id.layout_custom_user_info);
        mBtnJoinGroupBuy = view.findViewById(R.id.btn_join_group);
        mGuideDetail = view.findViewById(R.id.guide_detail);
        mRuleParticipation = view.findViewById(R.id.rule_participation);
        mGuideRule1 = view.findViewById(R.id.guide_rule_1);
        mGuideRule2 = view.findViewById(R.id.guide_rule_2);
        mGuideRule3 = view.findViewById(R.id.guide_rule_3);
        mGuideTips = view.findViewById(R.id.guide_tips);
        mLayoutLearnMore = view.findViewById(R.id.group_buy_learn_more);
        mGroupBuyFinishedTips = view.findViewById(R.id.group_buy_finished_tips);
        mGroupBuyFinishedShouldDo = view.findViewById(R.id.group_buy_finished_should_do);
        // This view is the anchor both popups are shown at, aligned to the bottom centre.
        mBottomView = view.findViewById(R.id.scroll_view);
        mLayoutGroupBuyListBanner = view.findViewById(R.id.layout_more_group_buy_buying);
        mGroupBuyBuyingBanner = view.findViewById(R.id.group_buy_buying_banner);
        mLayoutSingleGroupBuyInfo = view.findViewById(R.id.layout_single_group_buy_info);
    }

    /**
     * Resets to SINGLE mode, prepares the inflater, avatar array and image loader, and strikes
     * through the original price. It then starts both requests; they may finish in either order.
     */
    private void initPages() {
        mProductID = mDeepLinkGroupBuy.getItemId();
        mGroupBuyInfoRequestStatus = GROUP_BUY_REQUEST_STATUS_SINGLE;
        mInflater = LayoutInflater.from(mContext);
        mRandomResArray = mContext.getResources().obtainTypedArray(
                R.array.group_buy_default_header_bg_array);
        imageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
        // The cover stays unclickable until onSuccess has drawn the page, because its click
        // handler builds a product intent.
        mProductCover.setEnabled(false);
        initListener();
        loadProductInfo();
        loadGroupBuyInfo();
    }

    private void loadProductInfo() {
        // The result comes back to this fragment through onSuccess or onFailure as TYPE_ITEM_GET.
        ItemGetRequest itemGetRequest = new ItemGetRequest(this);
        itemGetRequest.get(mProductID);
    }

    /**
     * In SINGLE mode it requests the deep-linked group and records its id in mGroupID; otherwise
     * it sends an empty group id, and onSuccess passes that response to the banner.
     */
    private void loadGroupBuyInfo() {
        ItemGroupBuyInfoRequest request = new ItemGroupBuyInfoRequest(this);
        String groupId = "";
        if (mGroupBuyInfoRequestStatus == GROUP_BUY_REQUEST_STATUS_SINGLE) {
            groupId = mDeepLinkGroupBuy.getGroupBuyId();
            mGroupID = groupId;
        }
        request.get(mProductID, groupId);
    }

    private void initListener() {
        // Posted so it runs after layout, when layout params exist. For example, with 700 px top
        // height, 60 px status bar and 150 px title, the divider becomes 490 px tall.
        mMarkDividerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) mMarkDividerView.getLayoutParams();
                layoutParams.height = mPageTopTotalHeight - mStatusBarHeight - mTitleHeight;
                mMarkDividerView.setLayoutParams(layoutParams);
            }
        });

        // When the countdown reaches zero the page switches to the expired state, and the avatars
        // are rebuilt so that member names hide.
        mCountingDownView.setOnCountDownListener(new BaseCountingView.OnCountDownListener() {
            @Override
            public void onCountDownEnded() {
                mHasExpired = true;
                handleGroupBuyFinishedStatus(FINISHED_STATUS_EXPIRED);
                initGroupBuyCustomUserInfo();
            }
        });

        mLayoutLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CategoryWebViewActivity.class);
                intent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
                // Tells the web page activity not to close this page.
                intent.putExtra("shoul_close_current_page", false);
                startActivity(intent);
            }
        });

        mProductCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProductDetailActivity(false);
            }
        });

        // A finished group opens product detail without closing this page. An open group opens the
        // SKU screen for the first group's first member, but nothing happens before group info has
        // loaded, when the list is empty, or when mGroupID is empty.
        mBtnJoinGroupBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupBuyFinished) {
                    startProductDetailActivity(false);
                } else {
                    if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                        if (TextUtils.isEmpty(mGroupID)) {
                            return;
                        }
                        showSkuContentView(mGroupBuyGroupInfo.groupList.get(0)
                                .customInfosList.get(0), mGroupID);
                    }
                }
            }
        });
    }

    /**
     * A group-buy failure in SINGLE mode leaves for product detail and closes this page; in list
     * mode it is ignored. A product failure is only reported to the listener.
     */
    @Override
    public void onFailure(RequestType requestType, Object object) {
        super.onFailure(requestType, object);

        switch (requestType) {
            case TYPE_ITEM_GROUP_BUY_INFO:
                if (mGroupBuyInfoRequestStatus == GROUP_BUY_REQUEST_STATUS_SINGLE) {
                    startProductDetailActivity(true);
                }
                break;
            case TYPE_ITEM_GET:
                if (mOnLoadListener != null) {
                    mOnLoadListener.onLoadFailed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores each result and then runs the shared redraw check. A SINGLE-mode group result with no
     * groups leaves for product detail and closes this page, since there is nothing to join.
     */
    @Override
    public void onSuccess(RequestType requestType, Object object) {
        switch (requestType) {
            case TYPE_ITEM_GET:
                mProductInfo = (ProductInfo) object;
                break;
            case TYPE_ITEM_GROUP_BUY_INFO:
                mGroupBuyGroupInfo = (GroupBuyGroupInfo) object;
                if (mGroupBuyInfoRequestStatus > GROUP_BUY_REQUEST_STATUS_SINGLE) {
                    handleGroupbuyBanner();
                } else if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null
                        && mGroupBuyGroupInfo.groupList.size() != 0) {
                    // shown below once the product info has arrived as well
                } else {
                    startProductDetailActivity(true);
                }
                break;
            default:
                break;
        }

        // Because the two responses can arrive in either order, this check runs after each one and
        // draws only when both are stored. If showGroupBuyInfo switches the mode to list, the
        // later list response skips this block.
        synchronized (JoinGroupBuyFragment.class) {
            if (mGroupBuyInfoRequestStatus == GROUP_BUY_REQUEST_STATUS_SINGLE
                    && mProductInfo != null && mGroupBuyGroupInfo != null) {
                showProductInfo();
                showGroupBuyInfo();
                initGroupBuyGuideData();
                if (mOnLoadListener != null) {
                    mOnLoadListener.onLoadFinished();
                }
                mProductCover.setEnabled(true);
            }
        }
    }

    private void showProductInfo() {
        // The cover image, title and struck-through original price all come from the product
        // response.
        imageLoader.loadImage(mProductInfo.thumbnail_img_url, mProductCover);
        mProductTitle.setText(mProductInfo.display_text);
        CountryExtKt.textSymbolLeftPrice(mOriginPrice, mProductInfo.currency,
                mProductInfo.original_price);
    }

    /**
     * When AppUtil.jumpLogin returns true, this method returns and nothing is opened. The product,
     * member and group extras are added only when the product info is loaded, so before that only
     * the product id is sent.
     */
    private void showSkuContentView(GroupBuyGroupCustomInfo groupBuyOnlyInfo, String groupId) {
        if (AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
            return;
        } else {
            Intent intent = new Intent(mContext, SkuContentActivity.class);
            intent.putExtra("productId", mProductID);
            if (mProductInfo != null) {
                intent.putExtra("bundle_key_productinfo", mProductInfo);
                intent.putExtra("group_buy_info", groupBuyOnlyInfo);
                intent.putExtra("groupId", groupId);
                intent.putExtra("is_group_buy_only", true);
                intent.putExtra("from_page_name", "JoinGroupBuyFragment");
                String customerId = mDeepLinkGroupBuy.getCustomerId();
                // The customer id from the deep link is forwarded only when the chosen group is
                // the deep-linked one (compared ignoring case) and that id is non-empty.
                if (groupId.equalsIgnoreCase(mDeepLinkGroupBuy.getGroupBuyId())
                        && !TextUtils.isEmpty(customerId)) {
                    intent.putExtra("customer_id", customerId);
                }
            }
            // Set before launching, so the SKU screen records this page as its track section.
            SkuContentActivity.setTrackSection("JoinGroupBuy");
            startActivityForResult(intent, ACTIVIRT_CODE_FROM_ADD_TO_CART);
        }
    }

    /**
     * Uses only the first group. Expiry takes precedence over fullness, and a need count of 0 or
     * less counts as full because it leaves the need text empty.
     */
    private void showGroupBuyInfo() {
        if (mGroupBuyGroupInfo == null || mGroupBuyGroupInfo.groupList == null
                || mGroupBuyGroupInfo.groupList.size() <= 0) {
            return;
        }
        mNeedCount = mGroupBuyGroupInfo.groupList.get(0).needCount;
        String groupBuyNeedPeopleCount = "";
        // A count of 1 uses its own string resource; counts of 2 or more use the other, so the
        // text matches the number.
        if (mNeedCount == 1) {
            groupBuyNeedPeopleCount = getString(R.string.group_buy_participants_need_2, mNeedCount);
        } else if (mNeedCount > 1) {
            groupBuyNeedPeopleCount = getString(R.string.group_buy_participants_need_i, mNeedCount);
        }
        String temp = mGroupBuyGroupInfo.groupList.get(0).endTime;
        long millisInFuture;
        // endTime is epoch milliseconds as text and must parse as a long. An end 5000 ms from now
        // leaves 5000 (open); one 500 ms away gives 500, which is under 1000 and so expired. An
        // empty endTime gives exactly 1000, which counts as open.
        if (!AppUtil.isEmptyString(temp)) {
            millisInFuture = Long.valueOf(temp) - System.currentTimeMillis();
        } else {
            millisInFuture = 1000L;
        }
        mHasExpired = (millisInFuture < 1000);

        if (mHasExpired) {
            handleGroupBuyFinishedStatus(FINISHED_STATUS_EXPIRED);
        } else if (AppUtil.isEmptyString(groupBuyNeedPeopleCount)) {
            handleGroupBuyFinishedStatus(FINISHED_STATUS_ALREADY_FULL);
        } else {
            handleGroupBuyDetail(groupBuyNeedPeopleCount);
        }

        // The mode changes before the request is sent, so this request goes out without a group id
        // and its response is routed to the list banner instead of redrawing the page.
        if (mNeedCount <= 0 && !mHasExpired) {
            mGroupBuyInfoRequestStatus = GROUP_BUY_REQUEST_STATUS_ALL_FOR_ALREADY_FULL;
            loadGroupBuyInfo();
        }
        if (mHasExpired || mNeedCount <= 0) {
            // Expired and full groups show a frozen 00 countdown instead of counting down.
            mCountingDownView.showCountingTime(0L, 0L, 0L, 0L);
        } else {
            mCountingDownView.setCountingMillSeconds(millisInFuture);
        }
        // The group price is shown in the product's currency, so this line needs the product info
        // loaded.
        CountryExtKt.textSymbolLeftPrice(mGroupBuyDisplayPrice, mProductInfo.currency,
                mGroupBuyGroupInfo.price);
        initGroupBuyCustomUserInfo();

    }

    /**
     * Sends the product id, plus the loaded product when there is one, and plays the slide
     * animation. When asked, it also closes the host, which is done where this page has nothing to
     * show.
     */
    private void startProductDetailActivity(boolean needToFinishSelf) {
        Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
        intent.putExtra("product_id", mProductID);
        if (mProductInfo != null) {
            intent.putExtra("bundle_key_productinfo", mProductInfo);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        if (needToFinishSelf) {
            getActivity().finish();
        }
    }

    /**
     * Highlights the first place where the need count's digits appear in the text. For example,
     * count 12 inside a text where "12" starts at index 5 gives spans on 5 to 7; if the digits are
     * not found the index is -1 and no span is set.
     */
    private void handleGroupBuyDetail(String groupBuyNeedPeopleCount) {
        mGroupBuyFinished = false;

        String temp = groupBuyNeedPeopleCount;
        int number = mNeedCount;
        int numberStringLength = String.valueOf(number).length();
        int numberIndex = temp.indexOf(String.valueOf(number));
        int endIndex = numberIndex + numberStringLength;
        SpannableStringBuilder builder = new SpannableStringBuilder(temp);
        if (numberIndex >= 0) {
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.like_color)),
                    numberIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(
                    mContext.getResources().getDimensionPixelSize(R.dimen.text_size_44px)), numberIndex,
                    endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), numberIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        mGroupBuyDesc.setText(builder);
        mGroupBuyDisplayPrice.setTextColor(ContextCompat.getColor(mContext, R.color.like_color));
        mGroupBuyFinishedTips.setVisibility(View.GONE);
        mGroupBuyFinishedShouldDo.setVisibility(View.GONE);
        mBtnJoinGroupBuy.setBackgroundResource(R.drawable.group_buy_join_group_button_bg);
        mBtnJoinGroupBuy.setText(R.string.group_buy_join_group);
    }

    /**
     * Greys out the description and price, shows the two tip lines, and gives the button the start
     * background. The button action itself is set only by mGroupBuyFinished, so whatever its text
     * says, it opens product detail.
     */
    private void handleGroupBuyFinishedStatus(int finishedStatus) {
        mGroupBuyFinished = true;
        mGroupBuyDesc.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        mGroupBuyDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.text_size_33px));
        mGroupBuyDisplayPrice.setTextColor(ContextCompat.getColor(mContext, R.color.cor_737373));
        mGroupBuyFinishedTips.setVisibility(View.VISIBLE);
        mGroupBuyFinishedShouldDo.setVisibility(View.VISIBLE);

        switch (finishedStatus) {
            case FINISHED_STATUS_ALREADY_FULL:
            default:
                mGroupBuyDesc.setText(R.string.group_buy_group_buying_full);
                mGroupBuyFinishedTips.setText(R.string.group_buy_group_buying_full);
                mGroupBuyFinishedShouldDo.setText(R.string.group_buy_you_can_join_other);
                mBtnJoinGroupBuy.setText(R.string.group_buy_start_your_group);
                break;
            case FINISHED_STATUS_EXPIRED:
                mGroupBuyDesc.setText(R.string.group_buy_group_buying_expired);
                mGroupBuyFinishedTips.setText(R.string.group_buy_group_buying_expired);
                long endTime = 0;
                try {
                    // The product's own group-buy end time is read in milliseconds; a missing or
                    // unparsable value stays 0 and so counts as already ended.
                    if (!AppUtil.isEmptyString(mProductInfo.groupbuy_end_time)) {
                        endTime = Long.valueOf(mProductInfo.groupbuy_end_time);
                    }
                } catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                }
                // Once the product's group buying has ended, the user is pointed to buy at the
                // original price; otherwise they are invited to join or start another group.
                if (endTime <= System.currentTimeMillis()) {
                    mBtnJoinGroupBuy.setText(R.string.GoShoppingNow);
                    mGroupBuyFinishedShouldDo.setText(
                            R.string.group_buy_you_can_buy_original_price);
                } else {
                    mGroupBuyFinishedShouldDo.setText(R.string.group_buy_you_can_join_other);
                    mBtnJoinGroupBuy.setText(R.string.group_buy_start_your_group);
                }
                break;
        }

        mBtnJoinGroupBuy.setBackgroundResource(R.drawable.shape_join_group_buy_start_bg);
    }

    /**
     * Rebuilds the row from scratch: one avatar for each member who has joined the first group,
     * then mNeedCount empty slots. For example, 2 members and a need of 3 give 5 views; a need of
     * 0 or less gives members only.
     */
    private void initGroupBuyCustomUserInfo() {
        mLayoutCustomUserInfo.removeAllViews();
        for (int i = 0; i < mGroupBuyGroupInfo.groupList.get(0).customInfosList.size(); i++) {
            showSingleCustomUserInfo(i, true);
        }
        if (mNeedCount > 0) {
            for (int j = 0; j < mNeedCount; j++) {
                showSingleCustomUserInfo(j, false);
            }
        }
    }

    private void showSingleCustomUserInfo(int index, boolean isAlreadyJoined) {
        View customInfoView = mInflater.inflate(R.layout.layout_join_group_buy_custom_info,
                mLayoutCustomUserInfo, false);
        CircleImageView iconAvatarImageView = customInfoView.findViewById(R.id.icon_avatar);
        ImageView iconSponsor = customInfoView.findViewById(R.id.icon_sponsor);
        TextView labelNameTextView = customInfoView.findViewById(R.id.label_name);
        // Every view except the first joined member gets an 80 px start gap, placed on the right
        // when the stored language is "ar" and on the left otherwise.
        if (index > 0 || !isAlreadyJoined) {
            // These params are LinearLayout params because the view was inflated against
            // mLayoutCustomUserInfo without being attached.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    customInfoView.getLayoutParams();
            String lan = FileUtil.loadString("pref_language");
            if (TextUtils.equals("ar", lan)) {
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dip_size_80px);
            } else {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dip_size_80px);

            }
            customInfoView.setLayoutParams(params);
        }
        String customerPhoto;
        String customerName;
        boolean sponsor;
        if (isAlreadyJoined) {
            GroupBuyGroupCustomInfo groupBuyGroupCustomInfo
                    = mGroupBuyGroupInfo.groupList.get(0).customInfosList.get(index);
            customerPhoto = groupBuyGroupCustomInfo.customerPhoto;
            if (!AppUtil.isEmptyString(customerPhoto)) {
                // Photo paths starting with "http" load as they are; any other path is prefixed
                // with the image host.
                if (customerPhoto.startsWith("http")) {
                    imageLoader.loadImage(customerPhoto, iconAvatarImageView);
                } else {
                    customerPhoto = MatchInterfaceFactory.getMatchInterface().getImageHost()
                            + customerPhoto;
                    imageLoader.loadImage(customerPhoto, iconAvatarImageView);
                }
            } else {
                // nextInt(16) % 8 keeps the index within 0 to 7; for example, 13 gives 5.
                Random rnd = new Random();
                int randomNum = rnd.nextInt(16);
                iconAvatarImageView.setImageResource(mRandomResArray.getResourceId(
                        randomNum % 8,
                        R.drawable.group_buy_default_header_bg3));
            }
            // Names are hidden once the group is full or expired.
            if (mNeedCount == 0 || mHasExpired) {
                labelNameTextView.setVisibility(View.GONE);
            } else {
                customerName = groupBuyGroupCustomInfo.customerName;
                labelNameTextView.setText(customerName);
                labelNameTextView.setVisibility(View.VISIBLE);
            }
            sponsor = groupBuyGroupCustomInfo.sponsor;
            if (sponsor) {
                iconSponsor.setVisibility(View.VISIBLE);
            } else {
                iconSponsor.setVisibility(View.GONE);
            }
        } else {
            // Empty slots show the waiting avatar with no name and no sponsor mark.
            iconAvatarImageView.setImageResource(R.drawable.icon_waiting_for_join_group_bug_avatar);
            labelNameTextView.setVisibility(View.GONE);
            iconSponsor.setVisibility(View.GONE);
        }

        mLayoutCustomUserInfo.addView(customInfoView);
    }

    /**
     * Builds the rule texts, each bulleted with a middle dot and a space, from the product's
     * member count, the group price and the product currency. It needs both responses loaded and
     * is called only from the redraw in onSuccess.
     */
    public void initGroupBuyGuideData() {
        int memberNumber = mProductInfo.groupbuy_member_num;
        String groupBuyCurrency = mProductInfo.currency;
        double groupBuyPrice = mGroupBuyGroupInfo.price;
        String guideDetail = "";
        StringBuilder guideDetailBuilder = new StringBuilder();
        guideDetailBuilder.append("\u00B7")
                .append(" ");
        guideDetailBuilder.append(String.format(mContext.getString(R.string.group_buy_rules_title_new), CountryExtKt.textSymbolLeftPrice(groupBuyPrice, groupBuyCurrency), memberNumber));
        guideDetail = guideDetailBuilder.toString();
        mGuideDetail.setText(guideDetail);
        String participationString = "\u00B7" + " " +
                getString(R.string.group_buy_participation_rule);
        mRuleParticipation.setText(participationString);
        int drawableSizePixel = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_50px);
        Drawable ruleDrawable1 = mContext.getResources()
                .getDrawable(R.drawable.icon_join_group_buy_rule_payment);
        // setCompoundDrawables draws nothing without bounds, so each icon is given a square size
        // taken from the 50px dimension.
        ruleDrawable1.setBounds(0, 0, drawableSizePixel, drawableSizePixel);
        mGuideRule1.setText(mContext.getString(R.string.group_buy_place_an_order));
        Drawable ruleDrawable2 = mContext.getResources()
                .getDrawable(R.drawable.icon_join_group_buy_rule_group);
        ruleDrawable2.setBounds(0, 0, drawableSizePixel, drawableSizePixel);

        String guideRule2Template = "";
        StringBuilder guideRule2Builder = new StringBuilder();
        guideRule2Builder.append(mContext.getString(R.string.share_on_social_network));
        guideRule2Builder.append(",");
        guideRule2Builder.append(mContext.getString(R.string.invite_firends_to_join_new));
        guideRule2Template = guideRule2Builder.toString();
        // The combined template is formatted with members minus one, so a 3-member group asks for
        // 2 friends.
        guideRule2Template = String.format(guideRule2Template, memberNumber - 1);
        mGuideRule2.setText(guideRule2Template);

        Drawable ruleDrawable3 = mContext.getResources()
                .getDrawable(R.drawable.icon_join_group_buy_rule_delivery);
        ruleDrawable3.setBounds(0, 0, drawableSizePixel, drawableSizePixel);
        mGuideRule3.setText(mContext.getString(R.string.we_will_ship_to_door));
        String lan = FileUtil.loadString("pref_language");
        // Stored language "ar" puts the icons after the text, on the right; all other languages
        // put them on the left.
        if (TextUtils.equals("ar", lan)) {
            mGuideRule1.setCompoundDrawables(null, null, ruleDrawable1, null);
            mGuideRule2.setCompoundDrawables(null, null, ruleDrawable2, null);
            mGuideRule3.setCompoundDrawables(null, null, ruleDrawable3, null);
        } else {
            mGuideRule1.setCompoundDrawables(ruleDrawable1, null, null, null);
            mGuideRule2.setCompoundDrawables(ruleDrawable2, null, null, null);
            mGuideRule3.setCompoundDrawables(ruleDrawable3, null, null, null);
        }
        String guideTips = "";
        StringBuilder guideTipsBuilder = new StringBuilder();
        String template = mContext.getString(R.string.group_buy_tip_1_1_new);
        guideTipsBuilder.append("\u00B7").append(" ");
        // groupbuy_effective_time must parse as a long, and integer division by 3600 drops any
        // remainder: 86400 gives 24 and 5400 gives 1.
        guideTipsBuilder.append(String.format(template, memberNumber - 1, Long.valueOf(mProductInfo.groupbuy_effective_time) / 3600));
        guideTipsBuilder.append("\n");
        guideTips = guideTipsBuilder.toString();
        mGuideTips.setText(guideTips);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the SKU screen opened with ACTIVIRT_CODE_FROM_ADD_TO_CART leads
        // to the cart. The cast assumes the host is a BaseActivity.
        if (resultCode == Activity.RESULT_OK
                && requestCode == ACTIVIRT_CODE_FROM_ADD_TO_CART) {
            startActivity(new Intent(mContext, ShoppingCartActivity.class));
            ((BaseActivity) mContext).overridePendingTransition(
                    R.anim.push_left_in, R.anim.push_left_out);
            ((BaseActivity) mContext).finish();
        }
    }

    public void shareGroupBuyInfo() {
        String currentLanguage = FileUtil.loadString("pref_language");
        if (TextUtils.isEmpty(currentLanguage)) {
            currentLanguage = "en";
        }
        String jupiterDomain = MatchInterfaceFactory.getMatchInterface().getJupiterHost();
        String protocol = "https";
        String shareTemplate = "%s://%s/%s/p/_p%s.html?groupbuy=%s";
        String shareUrl = String.format(Locale.getDefault(), shareTemplate, protocol, jupiterDomain,
                currentLanguage, mProductID, mDeepLinkGroupBuy.getGroupBuySign());
        String shareTitle = getString(R.string.group_buy_invite_share);
        // The description is read from the title view, so it stays empty if sharing happens before
        // the page has been drawn.
        String shareDescription = mProductTitle.getText().toString();

        new LitbSharePopupWindow(getActivity(), shareDescription, shareTitle, shareUrl,
                null, -1, "groupbuy", "").showAtLocation(mBottomView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Neither stored response is cleared, so the first response after a refresh can redraw the
     * page alongside the other result still left from the earlier load.
     */
    public void loadDataRefresh() {
        mGroupBuyInfoRequestStatus = GROUP_BUY_REQUEST_STATUS_SINGLE;
        loadProductInfo();
        loadGroupBuyInfo();
    }

    /**
     * Shows the other groups after a full-group list request. Two or fewer groups become static
     * rows; more become a vertical banner fed from verticalList, and no groups hide the section.
     */
    private void handleGroupbuyBanner() {
        if (mGroupBuyGroupInfo == null || mGroupBuyGroupInfo.groupList == null
                || mGroupBuyGroupInfo.groupList.size() == 0) {
            mLayoutGroupBuyListBanner.setVisibility(View.GONE);
            return;
        }

        mLayoutGroupBuyListBanner.setVisibility(View.VISIBLE);
        if (mGroupBuyGroupInfo.groupList.size() <= 2) {
            mLayoutSingleGroupBuyInfo.removeAllViews();
            mLayoutSingleGroupBuyInfo.setVisibility(View.VISIBLE);
            mGroupBuyBuyingBanner.setVisibility(View.GONE);

            mGroupsArray.clear();
            mGroupsArray.addAll(mGroupBuyGroupInfo.groupList);
            for (int i = 0; i < mGroupsArray.size(); i++) {
                View singleGroupBuy =
                        mInflater.inflate(R.layout.group_buy_single_item,
                                mLayoutSingleGroupBuyInfo, false);
                ProductDetailNewWaterfallFragment.GroupHolder holder =
                        new ProductDetailNewWaterfallFragment.GroupHolder();
                holder.avatarImage = singleGroupBuy
                        .findViewById(R.id.group_buy_buying_list_item_circle_image);
                holder.needCountText = singleGroupBuy
                        .findViewById(R.id.group_buy_buying_list_item_need_count);
                holder.countdownView = singleGroupBuy
                        .findViewById(R.id.group_buy_buying_list_item_endsin_time);
                holder.joinButton = singleGroupBuy.findViewById(R.id.join_group_btn);
                holder.container = singleGroupBuy
                        .findViewById(R.id.group_buy_buying_list_item_detail_layout);
                GroupBuyGroup group = mGroupsArray.get(i);
                // Null groups and groups without members are skipped, so their inflated row is
                // never added.
                if (group == null) {
                    continue;
                }
                ArrayList<GroupBuyGroupCustomInfo> customerPhotos = group.customInfosList;
                if (customerPhotos == null || customerPhotos.size() <= 0) {
                    continue;
                }

                // The tag is the group's index, which the shared click listener checks against
                // groupList before opening the detail popup.
                holder.container.setTag(group.index);
                holder.container.setOnClickListener(mOnclickListener);

                // The avatar comes from the first sponsor member found; an empty photo or the
                // literal text "null" shows the first default background instead.
                for (int j = 0; j < customerPhotos.size(); j++) {
                    GroupBuyGroupCustomInfo photoInfo = customerPhotos.get(j);
                    if (!photoInfo.sponsor) {
                        continue;
                    }

                    String photoUrl = photoInfo.customerPhoto;
                    if (TextUtils.isEmpty(photoUrl) || "null".equals(photoUrl)) {
                        holder.avatarImage.setImageResource(
                                mRandomResArray.getResourceId(0,
                                        R.drawable.group_buy_default_header_bg3));
                    } else {
                        imageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                        if (photoInfo.customerPhoto.startsWith("http")) {
                            imageLoader.loadImage(photoUrl, holder.avatarImage);
                        } else {
                            photoUrl = MatchInterfaceFactory.getMatchInterface().getImageHost()
                                    + photoInfo.customerPhoto;
                            imageLoader.loadImage(photoUrl, holder.avatarImage);
                        }
                    }
                    break;
                }
                int needCount = group.needCount;
                String originalTemplate;
                int highlightIndex;
                if (needCount > 1) {
                    originalTemplate = String.format(mContext.getString(R.string.pay_zero_friend_needed),
                            group.needCount);
                    highlightIndex = originalTemplate.indexOf(String.valueOf(group.needCount));
                } else {
                    originalTemplate = String.format(mContext.getString(R.string.pay_zero_friend_needed),
                            group.needCount);
                    highlightIndex = originalTemplate.indexOf(String.valueOf(group.needCount));
                }
                // The highlight covers the count's digits, capped at 3. For example, 7 gives 1, 42
                // gives 2, and 150 or more gives 3.
                int highlightWidth = (group.needCount >= 100) ? 3
                        : (group.needCount >= 10) ? 2 : 1;
                SpannableStringBuilder spannableStringBuilder =
                        new SpannableStringBuilder(originalTemplate);
                // A count at index 0 (or not found, -1) is coloured red from the start; otherwise
                // the text before, the count and the text after get black, red and black spans.
                // For example, "Need 12 more" puts red on 5 to 7.
                if (highlightIndex <= 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(
                                    mContext.getResources().getColor(R.color.littlered)), 0, highlightWidth,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(
                                    Color.BLACK), highlightWidth, originalTemplate.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(Color.BLACK), 0, highlightIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered)),
                            highlightIndex, highlightIndex + highlightWidth,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(Color.BLACK), highlightIndex + highlightWidth,
                            originalTemplate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.needCountText.setText(spannableStringBuilder);
                // Remaining time is now subtracted from endTime, and the result is passed on even
                // when it is negative.
                if (!TextUtils.isEmpty(group.endTime)) {
                    long remain = Long.valueOf(group.endTime) - System.currentTimeMillis();
                    holder.countdownView.setCountingMillSeconds(remain);
                }

                View bottomDivideView = singleGroupBuy.findViewById(com.ador.android.R.id.bottom_divide);
                // The last row's divider is made INVISIBLE rather than GONE, so the row keeps its
                // height.
                if (i == mGroupsArray.size() - 1) {
                    bottomDivideView.setVisibility(View.INVISIBLE);
                } else {
                    bottomDivideView.setVisibility(View.VISIBLE);
                }
                mLayoutSingleGroupBuyInfo.addView(singleGroupBuy);
            }
        } else {
            mGroupBuyBuyingBanner.setVisibility(View.VISIBLE);
            mLayoutSingleGroupBuyInfo.setVisibility(View.GONE);

            mGroupBuyBuyingBanner.setBackgroundResource(
                    R.drawable.shape_join_group_buy_list_banner);
            // The adapter's item clicks and join clicks both go through the shared listener, so
            // its views must carry the same ids and tags.
            GroupItemAdapter groupItemAdapter = new GroupItemAdapter(
                    mGroupBuyGroupInfo.verticalList, mContext, true);
            groupItemAdapter.setOnItemClickListener(mOnclickListener);
            groupItemAdapter.setJoinClickListener(mOnclickListener);
            mGroupBuyBuyingBanner.setAdapter(groupItemAdapter);
            mGroupBuyBuyingBanner.start();
        }
    }

    /**
     * Creates a new popup on every call and replaces the stored reference. It needs the product
     * info for the member count, effective time and currency.
     */
    private void showGroupDetailPopupWindow(int groupIndex) {
        mGroupDetailPopupWindow = new GroupBuyGuidePopupWindow(mContext, mOnclickListener);
        mGroupDetailPopupWindow.initGroupDetailData(mGroupBuyGroupInfo, groupIndex,
                mProductInfo.groupbuy_member_num, mProductInfo.groupbuy_effective_time,
                mProductInfo.currency);
        mGroupDetailPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
