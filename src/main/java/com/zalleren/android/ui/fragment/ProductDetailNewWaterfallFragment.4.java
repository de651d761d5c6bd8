package com.zalleren.android.ui.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.telnedor.litbcore.utils.StringUtil;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductDetailBlock;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.PromotionNewRelaytiveLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BrowseHistory;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.NoDoubleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {
    public FrameLayout mDetailHeaderView;
    public ImageView mSpecialIconLayout;
    public TextView mPresaleShippingDateTv;
    public ImageView mIconExpandSpecifications;
    public LinearLayout mLayoutQAView;
    public LinearLayout mLayoutQAContent;
    public LinearLayout mLayoutSizeChartView;

    public ArrayList<QAItem> mQAItems;


    public GlideImageLoader mImageLoader;
    public String mProductID;
    public ProductInfo mProductInfo;
    public ProductDetails mProductDetails;

    public boolean hasFavLoaded;

    public Action mViewAction;
    public OverseaSkuItem mSkuItem;

    public LayoutInflater mInflater;


    public LinearLayout mLayoutSpecifications;
    public LinearLayout mLayoutSpecificationsDetail;
    public SpecificationNew mSpecificationNew;
    public boolean mExpandSpecification;
    public Map<String, List<View>> mSpecificationViewMap;
    public List<String> mSpecificationGroupTitleList;

    public TextView mQaAskNewQuestion;
    public TextView mQaViewMoreQuestions;

    public ProductDetailNewListFragment mListView;
    public FrameLayout mFragmentContainerLayout;
    public boolean hasSpecialIcon;
    public LoadingInfoView mLoadingInfoView;

    public PromotionNewRelaytiveLayout mPromotionRelaytiveLayout;

    public LinearLayout mBlockViewLayout;
    public LinearLayout mDetailHeaderViewForce;

    public boolean mCanShowNoImgTip;

    public int mColorSkuIndex;

    public GoogleApiClient mClient;
    public String mEdmKey;
    public RelativeLayout mPresaleRl;
    public RelativeLayout mShareBtn;
    public TextView mSnapUp;
    public NoDoubleClickListener mOnclickListener;

    private void handleProductInfo() {
        if (null == mProductInfo) {
            return;
        }

        if (mListView != null) {
            mListView.setProductName(mProductInfo.products_url);
        }

        if (mProductInfo.item_url != null) {
            String language = FileUtil.loadString("pref_language");
            if (TextUtils.isEmpty(language)){
                language = "en";
            }
            // The placeholder host in item_url is swapped for the matching host plus a language
            // path, e.g. "<host>/en", with "en" used when no language is stored.
            String hostUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language;
            String nItemUrl = mProductInfo.item_url.replace("api.shop.example", hostUrl);
            mViewAction = Action.newAction(
                    Action.TYPE_VIEW,
                    mProductInfo.item_name,
                    Uri.parse(nItemUrl),
                    Uri.parse("android-app://app.shop.example/shop/product/" + mProductID));
            AppIndex.AppIndexApi.start(mClient, mViewAction);
        }

        // The presale bar is shown only when the product is presale and presellTime is positive.
        // presellTime is treated as epoch milliseconds and formatted as yyyy-MM-dd in the default
        // time zone.
        if (mProductInfo.is_pre_sale
                && mProductInfo.presellTime > 0) {
            mPresaleRl.setVisibility(View.VISIBLE);

            int mLogoHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_36px);
            int mLogoWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_20px);

            Drawable mLogo = mContext.getResources().getDrawable(R.drawable.presale_flash);
            mLogo.setBounds(0, 0, mLogoWidth, mLogoHeight);

            String mLanguage = FileUtil.loadString("pref_language");
            // For Arabic the flash icon goes on the right side because the text runs right to
            // left.
            if (TextUtils.equals("ar", mLanguage)) {
                mSnapUp.setCompoundDrawables(null,null,mLogo,null);
            } else {
                mSnapUp.setCompoundDrawables(mLogo,null,null,null);
            }

            SimpleDateFormat presaleSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String presaleShippingDate = presaleSimpleDateFormat.format(new Date(mProductInfo.presellTime));
            if (!TextUtils.isEmpty(presaleShippingDate)) {
                mPresaleShippingDateTv.setText(presaleShippingDate);
            }

            mPresaleRl.setOnClickListener(mOnclickListener);
        } else {
            mPresaleRl.setVisibility(View.GONE);
        }

        // When promotions exist, the reward_effect_value entry is appended once, so repeated calls
        // do not duplicate it. Otherwise the list is replaced by reward only, or by reward plus
        // cash-on-delivery when cod_effect_velue is set and is not the literal string "null".
        if (mProductInfo.promotionInfor != null && mProductInfo.promotionInfor.promotionArrayList != null
                && !mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {

            boolean exist = false;

            for (int i = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++){
                PromotionInfor.Promotion promotion = mProductInfo.promotionInfor.promotionArrayList.get(i);
                if ("reward_effect_value".equals(promotion.promotionType)){
                    exist = true;
                    break;
                }
            }

            if (!exist){
                PromotionInfor rewardPromotion = new PromotionInfor(null,mProductInfo.reward_effect_value);
                mProductInfo.promotionInfor.promotionArrayList.addAll(rewardPromotion.promotionArrayList);
            }
            mPromotionRelaytiveLayout.setData(mProductInfo);

            mPromotionRelaytiveLayout.showFirstThree();
        } else {

            PromotionInfor promotionInfor;
            if(mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue) && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)){
                promotionInfor = new PromotionInfor(null,mProductInfo.reward_effect_value, mProductInfo.currency, mProductInfo.cod_effect_velue);
            }else{
                promotionInfor = new PromotionInfor(null,mProductInfo.reward_effect_value);
            }

            mProductInfo.promotionInfor = promotionInfor;
            mPromotionRelaytiveLayout.setData(mProductInfo);

            mPromotionRelaytiveLayout.showFirstThree();
        }
        mPromotionRelaytiveLayout.reSetDetailShown(false);

        Track.getSingleton().GAScreenTrack(40, "view_item");

        Bundle singleBundle = new Bundle();
        singleBundle.putString("item_id", mProductInfo.item_id);
        Track.getSingleton().sendFireBaseEvent("view_item", singleBundle);

        // The video feature flag defaults to true, so video info is cleared only when the flag has
        // been stored as false.
        boolean bVideoFeature = FileUtil.loadBoolean("feature_ab_product_detail_video", true);

        if (!bVideoFeature && mProductInfo != null) {
            mProductInfo.hasVideoInfo = false;
        }
        updateItemReachable(mProductInfo, mSkuItem);
        initGroupBuyInfoView(mProductInfo.is_group_buying);
        if (mProductInfo.is_group_buying){
            // For group-buying products the share button is moved up with a negative top margin so
            // it does not overlap the group-buy view.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShareBtn.getLayoutParams();
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dip_size_minus_175px);
            mShareBtn.setLayoutParams(layoutParams);
        }
        // The top-left badge follows a fixed priority: presale, then pay-zero, then group buy,
        // then the server icon URL. Pay-zero and group-buy badges are skipped when an mEdmKey is
        // present. Localized drawables are looked up by name, e.g. "presale_ar", and fall back to
        // the English drawable when the id is not positive.
        if (mProductInfo.is_pre_sale) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            String currentLanguage = FileUtil.loadString("pref_language");
            int id = AppUtil.getResId("presale_" + currentLanguage);
            if (id > 0) {
                mSpecialIconLayout.setImageResource(id);
            }else {
                mSpecialIconLayout.setImageResource(R.drawable.presale_en);
            }
        }else if (mProductInfo.is_pay_zero && TextUtils.isEmpty(mEdmKey)) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            String currentLanguage = FileUtil.loadString("pref_language");
            int id = AppUtil.getResId("payzero_" + currentLanguage);
            if (id > 0) {
                mSpecialIconLayout.setImageResource(id);
            }else {
                mSpecialIconLayout.setImageResource(R.drawable.payzero_en);
            }
        } else if (mProductInfo.is_group_buying && TextUtils.isEmpty(mEdmKey)) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            String currentLanguage = FileUtil.loadString("pref_language");
            int id = AppUtil.getResId("groupbuy_" + currentLanguage);
            if (id > 0) {
                mSpecialIconLayout.setImageResource(id);
            }else {
                mSpecialIconLayout.setImageResource(R.drawable.groupbuy_en);
            }
        } else {
            String url = mProductInfo.getSpecialTopLeftIconUrl(mProductInfo.specialPromotionIconType);
            if (!StringUtil.isStringNull(url)) {
                hasSpecialIcon =true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                mImageLoader.loadImage(url, mSpecialIconLayout);
            } else {
                mSpecialIconLayout.setVisibility(View.GONE);
            }
        }
        setLightingLogoStatus();
        // Favorite status is loaded only once per fragment, so later refreshes of the product info
        // do not reload it.
        if (!hasFavLoaded) {
            loadFavoriteStatus();
        }
        initSelectAttributesView();
        initSkuViewData();
        setBabyDetailInfo();
        initUserReview();

        initBottomAddCartLayout(mProductInfo.is_group_buying);

        // Records the category and item for recent-browsing history; BrowseHistory is keyed by
        // mProductID, not item_id.
        LatestRecord.getInstance().record(mProductInfo.cid, mProductInfo.item_id);
        BrowseHistory.getInstance().update(mProductID);


        showResultView();

        mDetailHeaderView.setVisibility(View.VISIBLE);
        mDetailHeaderViewForce.setVisibility(View.VISIBLE);

        // This is reset on every call so a product without positioned SKU images does not keep a
        // previous product's state.
        mCanShowNoImgTip = false;
        ArrayList<Sku> skus = mProductInfo.skus;

        if (skus != null && !skus.isEmpty()){
            for (int i = 0; i < mProductInfo.skus.size(); i++){
                Sku sku = mProductInfo.skus.get(i);
                if (sku != null && sku.values != null){
                    for (int j = 0; j < sku.values.size(); j ++){
                        Value value = sku.values.get(j);
                        // The first value with image_position > 0 picks the color SKU index and
                        // allows the no-image tip. Setting i to size stops the outer loop as well
                        // as the inner one.
                        if (value != null && value.image_position > 0){
                            mCanShowNoImgTip = true;
                            mColorSkuIndex = i;
                            i = mProductInfo.skus.size();
                            break;
                        }
                    }
                }
            }
        }

    }

    private void handleSizeChartView() {
        if (null != mProductDetails && null != mProductDetails.mBlockList && mProductDetails.mBlockList.size() > 0) {
            for(ProductDetailBlock block:mProductDetails.mBlockList) {
                if (TextUtils.equals(block.block_type_key,"product_size_chart")){
                    handleSizeChartDefaultView();
                    break;
                }
            }
        }
    }
    private void handleSpecificationsView() {
        if (null != mProductDetails && null != mProductDetails.specification
                && null != mProductDetails.specification.specificationItemList
                && mProductDetails.specification.specificationItemList.size() > 0) {
            mSpecificationNew = mProductDetails.specification;
            mLayoutSpecifications.setVisibility(View.VISIBLE);
            int maxSize;
            ArrayList<SpecificationNew.SpecificationNewItem> allSpecificationItems = mProductDetails.specification.specificationItemList;
            int size = allSpecificationItems.size();
            boolean foldView = false;
            // With more than three items the list is folded to three rows with single-line values
            // until mExpandSpecification is set. The expand icon is shown in both cases so the
            // user can toggle between them.
            if (size > 3) {
                mIconExpandSpecifications.setVisibility(View.VISIBLE);
                if (!mExpandSpecification) {
                    maxSize = 3;
                    foldView = true;
                } else  {
                    maxSize = size;
                }
            }else {
                maxSize = size;
                mIconExpandSpecifications.setVisibility(View.GONE);
            }
            // All three containers are cleared before rebuilding, so calling this again (for
            // example after toggling expand) does not duplicate rows.
            mSpecificationViewMap.clear();
            mSpecificationGroupTitleList.clear();
            mLayoutSpecificationsDetail.removeAllViews();


            for (int i = 0; i < maxSize; i++) {
                SpecificationNew.SpecificationNewItem item = allSpecificationItems.get(i);
                if (!mSpecificationGroupTitleList.contains(item.group_title)) {
                    mSpecificationGroupTitleList.add(item.group_title);
                }

                View view = mInflater.inflate(R.layout.item_new_product_specifications_content_view, mLayoutSpecificationsDetail, false);
                TextView specificationGroupTitle = view.findViewById(R.id.specification_group_title);
                specificationGroupTitle.setText(item.group_title);

                TextView specificationValueTxt = view.findViewById(R.id.specification_value);
                specificationValueTxt.setMovementMethod(LinkMovementMethod.getInstance());
                if (foldView) {
                    specificationValueTxt.setMaxLines(1);
                } else {
                    specificationValueTxt.setMaxLines(Integer.MAX_VALUE);
                }

                String language = FileUtil.loadString("pref_language");
                if (TextUtils.equals("ar", language)) {
                    ViewCompat.setLayoutDirection(specificationValueTxt, ViewCompat.LAYOUT_DIRECTION_RTL);
                } else {
                    ViewCompat.setLayoutDirection(specificationValueTxt, ViewCompat.LAYOUT_DIRECTION_LTR);
                }
                StringBuilder stringBuilder = new StringBuilder(item.values_title);
                stringBuilder.append(" ");
                Set<String> attributeValueIds = new HashSet<>();
                List<SpecificationNew.SpecificationIntentItem> featureList = new ArrayList<>();
                List<SpecificationNew.SpecificationIntentItem> normalList = new ArrayList<>();
                List<SpecificationNew.SpecificationIntentItem> sortList = new ArrayList<>();
                boolean hasFeature = false;
                for (int k = 0; k < item.intent_items.size(); k++) {
                    SpecificationNew.SpecificationIntentItem intentItem = item.intent_items.get(k);
                    // Set.add returns false for an id already seen, so each attribute_value_id is
                    // listed once and the first occurrence wins.
                    if (attributeValueIds.add(intentItem.attribute_value_id)) {
                        if (intentItem.isFeature == 1) {
                            featureList.add(intentItem);
                            hasFeature = true;
                        } else  {
                            normalList.add(intentItem);
                        }
                    }
                }
                // Normal values are listed before feature values, so every feature value appears
                // at the end of the line, just before the star icon.
                sortList.addAll(normalList);
                sortList.addAll(featureList);

                Map<String, Integer> indexMap = new HashMap<>();
                for (SpecificationNew.SpecificationIntentItem intentItem : sortList) {
                    // indexOf finds the first element equal to this one, so the separator check
                    // depends on sortList holding no duplicate elements; the attribute_value_id
                    // filter above removes duplicate ids.
                    int position = sortList.indexOf(intentItem);
                    stringBuilder.append(intentItem.attribute_value);
                    if (position < (sortList.size() - 1)) {
                        //不是最后一个
                        stringBuilder.append(",");
                        stringBuilder.append(" ");
                    }
                    // Records where this value starts so the color, underline and click spans can
                    // be placed later; lastIndexOf finds the copy just appended, because appending
                    // the ", " separator first does not move that start.
                    indexMap.put(intentItem.attribute_value_id, stringBuilder.lastIndexOf(intentItem.attribute_value));
                }
                // Two trailing spaces are appended; the last one is replaced on screen by the star
                // ImageSpan below, and the other one separates the star from the text.
                if (hasFeature) {
                    stringBuilder.append("  ");
                }

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder);
                // The text starts with values_title, so this finds position 0 unless values_title
                // is empty.
                int groupTitlePosition = stringBuilder.indexOf(item.values_title);
                int groupTitleLength = item.values_title.length();
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), groupTitlePosition, groupTitlePosition + groupTitleLength,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_color)), groupTitlePosition,
                        groupTitlePosition + groupTitleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                for (SpecificationNew.SpecificationIntentItem intentItem : sortList) {
                    String attributeValue = intentItem.attribute_value;
                    // Every id in sortList was put into indexMap above, so unboxing here does not
                    // meet a null.
                    int position = indexMap.get(intentItem.attribute_value_id);
                    int len = attributeValue.length();
                    // Feature values take the titlered color and all other values take cor_8;
                    // narrow values are also underlined and clickable.
                    int color = (intentItem.isFeature == 1) ? R.color.titlered : R.color.cor_8;
                    if (intentItem.isNarrow) {
                        spannableStringBuilder.setSpan(new SpecificationSpanClickListener(intentItem),
                                position, position + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.setSpan(new UnderlineSpan(), position, position + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, color)),
                            position, position + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                if (hasFeature) {
                    Drawable featureIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_product_specifications_star);
                    if (featureIcon != null) {
                        int size1 = getResources().getDimensionPixelSize(R.dimen.dip_size_40px);
                        featureIcon.setBounds(0, 0, size1, size1);
                    }
                    ImageSpan imageSpan = new ImageSpan(featureIcon, DynamicDrawableSpan.ALIGN_BOTTOM);
                    // The image span covers only the final appended space, so it must stay
                    // directly after the hasFeature padding and before any other text is appended.
                    spannableStringBuilder.setSpan(imageSpan, stringBuilder.length() - 1, stringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                specificationValueTxt.setText(spannableStringBuilder);
                List<View> views = mSpecificationViewMap.get(item.group_title);
                if (null == views) {
                    views = new ArrayList<>();
                    mSpecificationViewMap.put(item.group_title, views);
                }
                views.add(view);
            }

            // Group titles appear only when there are two or more distinct groups, and then only
            // on the first row of each group. Rows are added group by group in order of first
            // appearance, so rows of the same group end up together even if the source list
            // interleaves them.
            boolean isShowGroupTitle = mSpecificationViewMap.size() > 1;
            for (String title:mSpecificationGroupTitleList) {
                List<View> views = mSpecificationViewMap.get(title);
                // Every title in mSpecificationGroupTitleList was also put into
                // mSpecificationViewMap in the loop above, so this list is never null here.
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    TextView tvGroupTitle = view.findViewById(R.id.specification_group_title);
                    if (isShowGroupTitle && i == 0) {
                        tvGroupTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvGroupTitle.setVisibility(View.GONE);
                    }
                    mLayoutSpecificationsDetail.addView(view);
                }
            }
        } else {
            mLayoutSpecifications.setVisibility(View.GONE);
        }

    }

    private void handleQAView() {
        mLayoutQAView.setVisibility(View.VISIBLE);
        // Runs only when mProductDetails.mBlockList contains a "product_size_chart" block; the
        // chart view is shown only when the size chart has at least one item, and this method
        // never hides it again.
        if (null != mQAItems && mQAItems.size() > 0) {
            mQaAskNewQuestion.setVisibility(View.GONE);
            mQaViewMoreQuestions.setVisibility(View.VISIBLE);
            mLayoutQAContent.removeAllViews();
            for (QAItem qaItem : mQAItems) {
                View view = mInflater.inflate(R.layout.item_qa_each_content, mLayoutQAContent, false);
                TextView contentTxt = view.findViewById(R.id.qa_question_content);
                contentTxt.setText(qaItem.question_text);
                mLayoutQAContent.addView(view);
            }
        } else {
            mQaAskNewQuestion.setVisibility(View.VISIBLE);
            mQaViewMoreQuestions.setVisibility(View.GONE);
        }
    }

    private void handleSizeChartDefaultView() {
        if (mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
            mLayoutSizeChartView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding the block area still calls showResultView so the result content becomes visible.
     */
    private void hideBlockView() {
        if (mBlockViewLayout != null) {
            mBlockViewLayout.setVisibility(View.GONE);
        }
        showResultView();
    }

    private void hideContentView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.GONE);
    }

    // Static entry point so the private review loading can be triggered from outside an instance method.
    public static void callLoadBabyReviews(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadBabyReviews();
    }
}
