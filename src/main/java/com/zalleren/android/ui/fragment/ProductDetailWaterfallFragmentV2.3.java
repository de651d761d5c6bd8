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
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.SpecificationNew.SpecificationIntentItem;
import com.zalleren.android.model.SpecificationNew.SpecificationNewItem;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.PromotionNewLinearLayoutV2;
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

public class ProductDetailWaterfallFragmentV2 extends BaseFragment
        implements CustomScrollView.OnScrollViewListener,
        ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public boolean isLitb;
    public LinearLayout mBlockViewLayout;
    public GoogleApiClient mClient;
    public FrameLayout mDetailHeaderView;
    public LinearLayout mDetailHeaderViewForce;
    public String mEdmKey;
    public FrameLayout mFragmentContainerLayout;
    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    public LinearLayout mLayoutSizeChartView;
    public LinearLayout mLayoutSpecifications;
    public LinearLayout mLayoutSpecificationsDetail;
    public LoadingInfoView mLoadingInfoView;
    public RelativeLayout mPresaleRl;
    public TextView mPresaleShippingDateTv;
    public ProductDetails mProductDetails;
    public ProductInfo mProductInfo;
    public PromotionNewLinearLayoutV2 mPromotionDetailView;
    public PromotionNewLinearLayoutV2 mPromotionLinearLayout;
    public RelativeLayout mShareBtn;
    public OverseaSkuItem mSkuItem;
    public TextView mSnapUp;
    public ImageView mSpecialIconLayout;
    public SpecificationNew mSpecificationNew;
    public Action mViewAction;
    public boolean hasFavLoaded;
    public boolean hasSpecialIcon;
    public String mProductID;
    public boolean mCanShowNoImgTip;
    public int mColorSkuIndex;
    public NoDoubleClickListener mOnclickListener;
    public boolean mExpandSpecification;
    public Map<String, List<View>> mSpecificationViewMap;
    public List<String> mSpecificationGroupTitleList;

    private void handleProductInfo() {
        if (mProductInfo != null) {
            // show info
            if (mProductInfo.item_url != null) {
                String language = FileUtil.loadString("pref_language");
                if (TextUtils.isEmpty(language)) {
                    language = "en";
                }
                String baseUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language;
                // The api host in item_url is replaced by the web host plus a language path,
                // falling back to "en" when no language is saved. For example, language "fr" gives
                // host + "/fr" in place of "api.zalleren.com".
                String url = mProductInfo.item_url.replace("api.zalleren.com", baseUrl);
                mViewAction = Action.newAction(Action.TYPE_VIEW,
                        mProductInfo.item_name,
                        Uri.parse(url),
                        Uri.parse("android-app://com.ador.android/litb/product/" + mProductID));
                AppIndex.AppIndexApi.start(mClient, mViewAction);
            }
            
                          //presale
            if (mProductInfo.is_pre_sale && mProductInfo.presellTime > 0) {
                mPresaleRl.setVisibility(View.VISIBLE);
                int heightSize = context.getResources().getDimensionPixelSize(R.dimen.dip_size_36px);
                int widthSize = context.getResources().getDimensionPixelSize(R.dimen.dip_size_20px);
                Drawable drawble = context.getResources().getDrawable(R.drawable.presale_flash);
                drawble.setBounds(0, 0, widthSize, heightSize);
                
                // For Arabic the flash icon goes on the right side of the text, to match
                // right-to-left reading.
                if(TextUtils.equals("ar", FileUtil.loadString("pref_language")))
                    mSnapUp.setCompoundDrawables(null, null, drawble, null);
                else
                    mSnapUp.setCompoundDrawables(drawble, null, null, null);
                
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // presellTime is taken as milliseconds since the epoch and shown as a yyyy-MM-dd
                // date in the device time zone.
                String s2 = sdf.format(new Date(mProductInfo.presellTime));
                if (!TextUtils.isEmpty(s2)) {
                    mPresaleShippingDateTv.setText(s2);
                }
                mPresaleRl.setOnClickListener(mOnclickListener);
            } else {
                mPresaleRl.setVisibility(View.GONE);
            }
            
            if (mProductInfo.promotionInfor != null
                    && mProductInfo.promotionInfor.promotionArrayList != null
                    && !mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {
                boolean hasReward = false;
                for (int j = 0; j < mProductInfo.promotionInfor.promotionArrayList.size(); j++) {
                    if ("reward_effect_value"
                            .equals(mProductInfo.promotionInfor.promotionArrayList.get(j).promotionType)) {
                        hasReward = true;
                        break;
                    }
                }
                
                // A reward entry is appended only when none exists yet, so calling this again on
                // the same ProductInfo does not add a second one.
                if (!hasReward) {
                    PromotionInfor promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                    mProductInfo.promotionInfor.promotionArrayList.addAll(promotionInfor.promotionArrayList);
                }
                
                mPromotionLinearLayout.setData(mProductInfo);
                mPromotionLinearLayout.showAll();
                if (mPromotionDetailView != null) {
                    mPromotionDetailView.setData(mProductInfo);
                    mPromotionDetailView.showAll();
                }
            } else {
                // With no promotions from the server, a list is built from the reward value, plus
                // the cash on delivery value when it is set and not the text "null".
                PromotionInfor promotionInfor;
                if (mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue)
                        && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)) {
                    promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value,
                            mProductInfo.currency, mProductInfo.cod_effect_velue);
                } else {
                    promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                }
                mProductInfo.promotionInfor = promotionInfor;
                mPromotionLinearLayout.setData(mProductInfo);
                mPromotionLinearLayout.showAll();
                if (mPromotionDetailView != null) {
                    mPromotionDetailView.setData(mProductInfo);
                    mPromotionDetailView.showAll();
                }
            }


            Track.getSingleton().GAScreenTrack(40, "view_item");
            Bundle params = new Bundle();
            params.putString("item_id", mProductInfo.item_id);
            Track.getSingleton().sendFireBaseEvent("view_item", params);
            
            // abtest goal for video entry
            boolean hasVideoInfo = FileUtil.loadBoolean("feature_ab_product_detail_video", true);
            // The flag defaults to true when unset, so video info is only cleared when the test
            // value is stored as false.
            if (!hasVideoInfo && mProductInfo != null) {// abtest not hit
                mProductInfo.hasVideoInfo = hasVideoInfo;
            }
            
            updateItemReachable(mProductInfo, mSkuItem);
            initGroupBuyInfoView(mProductInfo.is_group_buying);
            if(mProductInfo.is_group_buying){
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mShareBtn.getLayoutParams();
                // A group buying product moves the share button by a negative top margin.
                int dimen = (int) getResources().getDimension(R.dimen.dip_size_minus_175px);
                params2.topMargin = dimen;
                mShareBtn.setLayoutParams(params2);
            }
            
                          //pre_sale has top priority
            if(mProductInfo.is_pre_sale){
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                // A language-specific icon is used when a resource with that name exists; resId 0
                // means none was found, so the English icon is shown instead.
                int resId = AppUtil.getResId("presale_" + FileUtil.loadString("pref_language"));
                if(resId > 0){
                    mSpecialIconLayout.setImageResource(resId);
                }else{
                    mSpecialIconLayout.setImageResource(R.drawable.presale_en);
                    
                }
            } else if(mProductInfo.is_pay_zero && TextUtils.isEmpty(mEdmKey)){
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                int resId  = AppUtil.getResId("payzero_" + FileUtil.loadString("pref_language"));
                if(resId > 0){
                    mSpecialIconLayout.setImageResource(resId);
                }else{
                    mSpecialIconLayout.setImageResource(R.drawable.payzero_en);
                    
                }
            } else if(mProductInfo.is_group_buying && TextUtils.isEmpty(mEdmKey)){
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                int resId  = AppUtil.getResId("groupbuy_" + FileUtil.loadString("pref_language"));
                if(resId > 0){
                    mSpecialIconLayout.setImageResource(resId);
                }else{
                    mSpecialIconLayout.setImageResource(R.drawable.groupbuy_en);
                    
                }
            }  else {
                // With none of the flags set, the icon comes from a URL, and the view is hidden
                // when that URL is empty.
                String url = mProductInfo.getSpecialTopLeftIconUrl(mProductInfo.specialPromotionIconType);
                if(!StringUtil.isStringNull(url)){
                    hasSpecialIcon = true;
                    mSpecialIconLayout.setVisibility(View.VISIBLE);
                    mImageLoader.loadImage(url, mSpecialIconLayout);
                }else{
                    mSpecialIconLayout.setVisibility(View.GONE);
                }
            }
            
            setLightingLogoStatus();

            if (!hasFavLoaded) {
                loadFavoriteStatus();
            }
            
            initSelectAttributesView();
            initSkuViewData();
            setBabyDetailInfo();
            initUserReview();
            
            initBottomAddCartLayout(mProductInfo.is_group_buying);
            
            LatestRecord.getInstance().record(mProductInfo.cid, mProductInfo.item_id);
            BrowseHistory.getInstance().update(mProductID);
            
            showResultView();
            mDetailHeaderView.setVisibility(View.VISIBLE);
            mDetailHeaderViewForce.setVisibility(View.VISIBLE);
            
            // This is reset before the scan, so it stays false when no sku value has an
            // image_position above zero.
            mCanShowNoImgTip = false;
            if (mProductInfo.skus != null && !mProductInfo.skus.isEmpty()) {
                for (int i = 0; i < mProductInfo.skus.size(); i++) {
                    Sku sku = mProductInfo.skus.get(i);
                    if (sku == null || sku.values == null) {
                        continue;
                    }
                    for (int j = 0; j < sku.values.size(); j++) {
                        Value value = sku.values.get(j);
                        if (value == null) {
                            continue;
                        }
                        if (value.image_position > 0) {
                            mCanShowNoImgTip = true;
                            mColorSkuIndex = i;
                            // Setting i to the size ends the outer loop once the break leaves the
                            // inner one, so mColorSkuIndex holds the first sku with a value whose
                            // image_position is above zero.
                            i = mProductInfo.skus.size();
                            break;
                        }
                    }
                }
            }
            
            updateShippingTime();

            if(isLitb) {
                updatePreSaleUIData(mProductInfo);
            }
        }
    }
    
    private void handleSizeChartView() {
        if (mProductDetails == null) {
            return;
        }
        
        ArrayList<ProductDetailBlock> productDetailBlockList = mProductDetails.mBlockList;
        // Without blocks, or without a size chart block, the size chart view keeps its current
        // visibility.
        if (productDetailBlockList == null || productDetailBlockList.size() <= 0) {
            return;
        }
        
        for (ProductDetailBlock block : productDetailBlockList) {
            if (TextUtils.equals(block.block_type_key, "product_size_chart")) {
                handleSizeChartDefaultView();
                break;
            }
        }
    }
    
    private void handleSizeChartDefaultView() {
        SizeChart sizeChart = mProductDetails.sizeChart;
        // The view is only made visible here, never hidden, so an empty chart leaves it as it was.
        if (sizeChart != null && sizeChart.items != null && sizeChart.items.size() > 0) {
            mLayoutSizeChartView.setVisibility(View.VISIBLE);
        }
    }
    
    private void handleSpecificationsView() {
        if (mProductDetails != null &&
                mProductDetails.specification != null &&
                mProductDetails.specification.specificationItemList != null &&
                mProductDetails.specification.specificationItemList.size() > 0) {
            mSpecificationNew = mProductDetails.specification;
            mLayoutSpecifications.setVisibility(View.VISIBLE);
        } else {
            mLayoutSpecifications.setVisibility(View.GONE);
            mLayoutSpecificationsDetail.setVisibility(View.GONE);
            return;
        }
        
        // When collapsed, only the header stays; rows are rebuilt on each expand.
        if (!mExpandSpecification) {
            mLayoutSpecificationsDetail.setVisibility(View.GONE);
            return;
        }
        
        final LinearLayout layout_specifications_detail = mLayoutSpecificationsDetail;
        final ArrayList<SpecificationNewItem> specificationItemList = mProductDetails.specification.specificationItemList;
        // Both collections are cleared and the layout emptied first so a rebuild does not
        // duplicate rows.
        mSpecificationViewMap.clear();
        mSpecificationGroupTitleList.clear();
        
        layout_specifications_detail.setVisibility(View.VISIBLE);
        layout_specifications_detail.removeAllViews();
        
        for (int i = 0; i < specificationItemList.size(); i ++) {
            SpecificationNewItem newItem = specificationItemList.get(i);
            if (!mSpecificationGroupTitleList.contains(newItem.group_title)) {
                mSpecificationGroupTitleList.add(newItem.group_title);
            }

            View view = mInflater.inflate(R.layout.item_new_product_specifications_content_view,
                    layout_specifications_detail, false);
            TextView specification_group_title = (TextView) view.findViewById(R.id.specification_group_title);
            specification_group_title.setText(newItem.group_title);
            
            TextView specification_value = (TextView) view.findViewById(R.id.specification_value);
            specification_value.setMovementMethod(LinkMovementMethod.getInstance());
            if(TextUtils.equals("ar", FileUtil.loadString("pref_language"))){
                ViewCompat.setLayoutDirection(specification_value, ViewCompat.LAYOUT_DIRECTION_RTL);
            } else {
                ViewCompat.setLayoutDirection(specification_value, ViewCompat.LAYOUT_DIRECTION_LTR);
            }
            
            StringBuilder resBuilder = new StringBuilder(newItem.values_title);
            resBuilder.append(" ");
            
            Set<String> attributeValueIds = new HashSet<String>();
            List<SpecificationIntentItem> specificationIntentFeatureItems = new ArrayList<>();
            List<SpecificationIntentItem> specificationIntentItems = new ArrayList<>();
            List<SpecificationIntentItem> groupAllSpecificationIntentItems = new ArrayList<>();
            boolean hasFeatureAttributePlus = false;
            for (int k = 0; k < newItem.intent_items.size(); k++) {
                SpecificationIntentItem intentItem = newItem.intent_items.get(k);
                // Set.add returns false for a repeated attribute_value_id, so duplicates within
                // one item are listed and styled once.
                if (attributeValueIds.add(intentItem.attribute_value_id)) {
                    if (intentItem.isFeature == 1) {
                        specificationIntentFeatureItems.add(intentItem);
                        hasFeatureAttributePlus = true;
                        
                    } else {
                        specificationIntentItems.add(intentItem);
                    }
                    
                }
            }
            
            // feature attributes are listed after the ordinary ones
            groupAllSpecificationIntentItems.addAll(specificationIntentItems);
            groupAllSpecificationIntentItems.addAll(specificationIntentFeatureItems);
            
            Map<String, Integer> indexMap = new HashMap<String, Integer>();
            
            for (SpecificationIntentItem intentItem : groupAllSpecificationIntentItems) {
                // The loop variable is already an element of this list, so indexOf returns its
                // first match by equals; each attribute_value_id occurs once here, so p is that
                // item's own position unless equals treats two items as equal. Only the last item
                // gets no ", " after it.
                int p = groupAllSpecificationIntentItems.indexOf(intentItem);
                resBuilder.append(intentItem.attribute_value);
                if (p < (groupAllSpecificationIntentItems.size() - 1)) {
                    resBuilder.append(",");
                    resBuilder.append(" ");
                    
                }
                
                // lastIndexOf finds the most recent occurrence of the text, which is the one just
                // appended, so an earlier value with the same text, or the values_title, does not
                // take its span. This start offset is later paired with attribute_value.length()
                // to bound the colour, underline and click spans.
                indexMap.put(intentItem.attribute_value_id, resBuilder.lastIndexOf(intentItem.attribute_value));
            }
            
            // Two spaces are appended so the star image span has a character to replace.
            if (hasFeatureAttributePlus) {
                // room for the star image span
                resBuilder.append("  ");
            }
            
            int color_value = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder(resBuilder);
            
            // indexOf finds the title at offset 0, since resBuilder began with values_title.
            int groupTitleSizeStart = resBuilder.indexOf(newItem.values_title);
            int groupTitleSizeEnd = groupTitleSizeStart + newItem.values_title.length();
            
            builder.setSpan(new StyleSpan(Typeface.BOLD), groupTitleSizeStart, groupTitleSizeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_color)), groupTitleSizeStart, groupTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            
            for (SpecificationIntentItem intentItem : groupAllSpecificationIntentItems) {
                String subTitle = intentItem.attribute_value;
                
                // This unboxes the Integer stored above; each item in the loop was put into
                // indexMap, so the lookup finds an entry unless attribute_value_id is null for
                // some items and collides.
                int specificationTitleSizeStart = indexMap.get(intentItem.attribute_value_id);
                int specificationTitleSizeEnd = specificationTitleSizeStart + subTitle.length();
                
                if (intentItem.isFeature == 1) {
                    color_value = R.color.titlered;
                } else {
                    color_value = R.color.cor_8;
                }
                
                if(intentItem.isNarrow){
                    SpecificationSpanClickListener spanClickListener = new SpecificationSpanClickListener(intentItem);
                    builder.setSpan(spanClickListener, specificationTitleSizeStart, specificationTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(new UnderlineSpan(), specificationTitleSizeStart, specificationTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color_value)), specificationTitleSizeStart, specificationTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            
            if (hasFeatureAttributePlus) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_product_specifications_star);  
                if (drawable != null) {
                    int imgSize = getResources().getDimensionPixelSize(R.dimen.dip_size_40px);
                    drawable.setBounds(0, 0, imgSize, imgSize);  
                }
                // The image replaces the last character, which is the second of the two trailing
                // spaces added above, so the star follows the list with one space between; without
                // those spaces it would cover the last letter of the final value.
                builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM), resBuilder.length() -1, resBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            
            specification_value.setText(builder);
            
            List<View> viewList = mSpecificationViewMap.get(newItem.group_title);
            if (viewList == null) {
                viewList = new ArrayList<View>();
                mSpecificationViewMap.put(newItem.group_title, viewList);
            }
            viewList.add(view);
            
        }
        
        // Group titles show only when items come from more than one distinct group, and then only
        // on the first row of each group; with a single group every title row is hidden.
        boolean hasSameTitle = mSpecificationViewMap.size() > 1;
        // Rows are added grouped by title in first-seen order, so items of one group are placed
        // together even when the source list interleaves groups.
        for (String title: mSpecificationGroupTitleList) {
            List<View> viewList = mSpecificationViewMap.get(title);
            for (int j = 0; j < viewList.size(); j++){
                View view = viewList.get(j);
                TextView specification_group_title = (TextView) view.findViewById(R.id.specification_group_title);
                if (hasSameTitle) {
                    if (j == 0) {
                        specification_group_title.setVisibility(View.VISIBLE);
                    } else {
                        specification_group_title.setVisibility(View.GONE);
                    }
                } else {
                    specification_group_title.setVisibility(View.GONE);
                }
                
                layout_specifications_detail.addView(view);
            }
        }
    }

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

    public static void loadProductDetailsOf(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.loadProductDetails();
    }
}
