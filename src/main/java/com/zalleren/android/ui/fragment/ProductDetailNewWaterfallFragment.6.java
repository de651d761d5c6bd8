package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.ProductDetailBigImg;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.activity.ChooseBuyTogetherActivity;
import com.zalleren.android.ui.adapter.ProductBuyTogetherRecyclerAdapter;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.CenteredImageSpan;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {

    public ProductInfo mProductInfo;
    public ProductDetails mProductDetails;
    public LayoutInflater mInflater;
    public LinearLayout mHeader;
    public HorizontalViewPager mTopImgsViewPager;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
    public ArrayList<ProductPhotoItem> mProductPhotoList;

    public ImageView mProcudtMainPicIv;
    public ViewStub mBoughtTogetherStub;
    public View mBoughtTogetherLayout;
    public ProductBuyTogetherRecyclerAdapter mBuyTogetherAdapter;
    public RecyclerView mBoughtTogetherHorizontalList;

    public TextView mAddAlonePrice;

    public ImageView mAddCart;
    public TextView mAddGroupPrice;
    public TextView mAddGroupHint;
    public TextView mAddPayZeroHint;
    public ImageView mAddPayZeroHintBg;
    public RelativeLayout mGroupAddAloneLayout;
    public RelativeLayout mGroupAddGroupLayout;
    public RelativeLayout mNormalAddCartLayout;
    public LinearLayout mGroupAddCartLayout;
    public RelativeLayout mBottomFooterLayout;

    public RelativeLayout mLayoutAllReviews;
    public LinearLayout mLayoutWriteFirstReview;

    public TextView mBoughtTogetherSaveTv;
    public TextView mBoughtTogetherSelectTv;
    public TextView mBoughtTogetherPriceTv;

    public String mEdmKey;


    /**
     * 下方详情区域
     */
    public ProductDetailNewListFragment mListView;

    /**
     * add to cart
     */
    public RelativeLayout mBabyDetailPriceLayout;   // Baby,block和普通价格区域
    public LinearLayout mLayoutGroupBuyNew;             //group buy
    public RelativeLayout mGroupBuyInfoLayout;
    public RelativeLayout mPayZeroGuide;
    public LinearLayout mLayoutGroupBuyNewQuestion;         //group buy
    /**
     * group buy
     */
    public TextView mGroupBuyNewNormalPrice;
    public TextView mGroupBuyNewSpecialPrice;
    public TextView mGroupBuyNewDesc;
    public GroupBuyNewCountingView mGroupBuyNewCountingDownView;


    /**
     * 产品图片加载器
     */
    public GlideImageLoader mImageLoader;
    /**
     * SKU弹出面板
     */
    public SkuContentNewProductView mSkuContentView;

    /**
     * 弹出的SKU面板弹出以及关闭
     */
    public View mSkuPopShadowView;
    public Animation mSkuInAnimation;
    public Animation mSkuOutAnimation;
    public Animation.AnimationListener mSkuAnimationListener;
    public boolean mIsBackAnimation;

    public ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener;
    public ViewPager.OnPageChangeListener mTopImgPageChangeListener;
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener;
    public NoDoubleClickListener mOnclickListener;

    /**
     * 产品详情模块列表
     */
    public ArrayList<ModuleItem> mAddModuleList;


    /**
     * 是否返回了详情数据
     */
    public boolean mIsDetailSuccessResponse;


    /**
     * 是否已经初始化产品详情模块列表
     */
    public boolean mInitProductDetailBlocks;


    /**
     * 是否加载支付配置信息成功
     */
    public boolean mLoadPaymentConfigInfosResult;

    /**
     * 是否有支付信息
     */
    public boolean mHasPaymentInfo;

    /**
     * 当前商品图片浏览多个商品图片描述
     */
    public List<ProductPhotoItem> mProductCoverPhotoItemList;


    /**
     * 当前商品图片描述信息
     */
    public List<ProductDetailBigImg> mProductBigImgList;


    /**
     * bought-together section
     */
    public boolean isLoadingBuyTogether;


    /**
     * Init view
     */
    private void initHeaderView() {
        // Inflated with no parent and then handed to the list as a header. The global layout
        // listener is attached only while the tree observer is alive, since a dead observer
        // throws.
        mHeader = (LinearLayout) mInflater.inflate(R.layout.fragment_new_product_header, null);
        mListView.addListHeaderView(mHeader);
        ViewTreeObserver viewTreeObserver = mHeader.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    private void initBoughtTogether() {
        // The stub can be inflated only once. Later calls reuse the inflated layout and just
        // refill the adapter with the current buyTogetherItems.
        if (mBoughtTogetherLayout == null) {
            mBoughtTogetherLayout = mBoughtTogetherStub.inflate();
            mBoughtTogetherSelectTv = (TextView) mBoughtTogetherLayout.findViewById(R.id.select_tv);
            mBoughtTogetherPriceTv = (TextView) mBoughtTogetherLayout.findViewById(R.id.price_tv);
            mBoughtTogetherSaveTv = (TextView) mBoughtTogetherLayout.findViewById(R.id.save_price_tv);
            mProcudtMainPicIv = (ImageView) mBoughtTogetherLayout.findViewById(R.id.main_product_ic);
            mBoughtTogetherHorizontalList = (RecyclerView) mBoughtTogetherLayout.findViewById(R.id.bought_together_list);

            // Expects a "grid" entry in cateShapeImgs. If that entry is missing, the chained
            // getImgUrl call throws.
            String url = mProductInfo.cateShapeImgs.get("grid").getImgUrl("square");
            mImageLoader.loadImage(url, mProcudtMainPicIv);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);

            mBuyTogetherAdapter = new ProductBuyTogetherRecyclerAdapter(mActivity);
            mBoughtTogetherHorizontalList.setAdapter(mBuyTogetherAdapter);
            mBoughtTogetherHorizontalList.setLayoutManager(layoutManager);
            mBoughtTogetherHorizontalList.setItemAnimator(new DefaultItemAnimator());
            mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
        } else {
            if (mBuyTogetherAdapter != null) {
                mBuyTogetherAdapter.clearData();
                mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
            }
        }

        mBoughtTogetherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while bought-together data is still loading.
                if (isLoadingBuyTogether) {
                    return;
                }
                Intent intent = new Intent(mActivity, ChooseBuyTogetherActivity.class);
                intent.putExtra("buy_together_main_product", mProductInfo);
                // The size chart is sent only when the SKU panel exists and the chart has at least
                // one item.
                if (mSkuContentView != null && mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                    intent.putExtra("buy_together_main_product_sizechart", mProductDetails.sizeChart);
                }

                // The request code 9530 must match whatever handles the result in the host
                // activity. getActivity() is dereferenced here before the null check on the next
                // line.
                getActivity().startActivityForResult(intent, 9530);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//从右往左滑入
                }

            }
        });
        updateBuyTogetherSelect(mProductInfo.buyTogetherItems, false);

    }

    private void initListener() {
        mLayoutAllReviews.setOnClickListener(mOnclickListener);
        mLayoutWriteFirstReview.setOnClickListener(mOnclickListener);

        // 通过popup的sku ui 回调发起show group buying detail dialog
        mSkuContentView.setOnShowGroupBuyDetailGuideDialogListener(new SkuContentAbsView.OnShowGroupBuyDetailGuideDialogListener() {
            @Override
            public void showGuideDialog() {
                showGroupBuyGuideDetailDialog();
            }
        });
    }

    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_up_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        // Only the out animation gets the listener, so the end-of-hide handling happens only after
        // the panel has slid out.
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);
        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the shadow are ignored while the closing animation is already running,
                // so the hide is not started twice.
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });
        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }

    private void initFlowViewData() {

        if (mProductPhotoList == null) {
            mProductPhotoList = new ArrayList<ProductPhotoItem>();
        } else {
            mProductPhotoList.clear();
            if (mTopImgPagerAdapter != null) {
                mTopImgPagerAdapter.notifyDataSetChanged();
            }
        }
        // Assumes mProductCoverPhotoItemList and mProductBigImgList were created beforehand; this
        // method never allocates them.
        mProductCoverPhotoItemList.clear();


        final ArrayList<ItemImg> imgList = mProductInfo.item_imgs;
        if (imgList != null) {
            ProductPhotoItem photoItem;
            ItemImg img;

            // Walks the images backwards while inserting at index 0. This leaves both lists in the
            // same order as item_imgs, for example imgs [a,b,c] become [a,b,c].
            for (int i = imgList.size() - 1; i >= 0; i--) {
                photoItem = new ProductPhotoItem();
                img = mProductInfo.item_imgs.get(i);
                photoItem.isUserReviewPhoto = false;
                photoItem.isVideoSnapshot = false;
                photoItem.reviewImg.smallimage = photoItem.reviewImg.bigimage = img.img_url;
                // Until full detail data has arrived, tags_id and photo_by are set to -1 rather
                // than copied from the image.
                if (mIsDetailSuccessResponse) {
                    photoItem.tags_id = img.tags_id;
                    photoItem.photo_by = img.photo_by;
                } else {
                    photoItem.tags_id = -1;
                    photoItem.photo_by = -1;
                }
                photoItem.reviewImg.image_scale = img.image_scale;
                photoItem.reviewImg.image_scale_text = img.image_scale_text;
                photoItem.reviewImg.server_image_host = img.server_image_host;
                photoItem.reviewImg.server_image_url = img.server_image_url;
                photoItem.reviewImg.width = img.width;
                photoItem.reviewImg.height = img.height;

                mProductPhotoList.add(0, photoItem);
                mProductCoverPhotoItemList.add(0, photoItem);
            }
            if (mProductCoverPhotoItemList.size() > 0) {
                ArrayList<String> coverImagePathArrayList = new ArrayList<String>();
                // 更新商品详情顶图区域的图片
                if (mProductCoverPhotoItemList != null && mProductCoverPhotoItemList.size() > 0) {
                    coverImagePathArrayList.clear();
                    mProductBigImgList.clear();
                    for (int i = 0; i < mProductCoverPhotoItemList.size(); i++) {
                        ProductPhotoItem item = mProductCoverPhotoItemList.get(i);
                        String filePath = null;
                        // Builds the scaled server URL only when image_scale is not negative, and
                        // only for the first item or items that are not review photos. Every other
                        // case falls back to bigimage. A NaN scale passes the test, since NaN < 0
                        // is false.
                        if (!(item.reviewImg.image_scale < 0.0f) && (i == 0 || !item.isUserReviewPhoto)) {
                            if (item.reviewImg.server_image_url != null) {
                                StringBuilder builder = new StringBuilder().append(item.reviewImg.server_image_host).append(item.reviewImg.image_scale_text).append("/").append(item.reviewImg.server_image_url);
                                filePath = builder.toString();
                            }
                        } else {
                            filePath = item.reviewImg.bigimage;
                        }
                        if (AppUtil.isEmptyString(filePath)) {
                            continue;
                        }
                        ProductDetailBigImg bigImg = new ProductDetailBigImg();
                        bigImg.image_url = filePath;
                        mProductBigImgList.add(bigImg);
                        coverImagePathArrayList.add(filePath);
                    }
                    if (coverImagePathArrayList.size() > 0) {
                        ((ProductDetailWaterfallActivityV2) mActivity).updateProductCoverImageData(coverImagePathArrayList);
                    }
                }
            }
        }

        // The first photo is marked as the video snapshot. This works because the list keeps
        // item_imgs order, so it is the first product image.
        if (mProductInfo.hasVideoInfo && mProductPhotoList.size() > 0) {
            ProductPhotoItem photoItem = mProductPhotoList.get(0);
            photoItem.isVideoSnapshot = true;
            photoItem.videoUri = mProductInfo.video_url;
        }

        // The adapter is created once around mProductPhotoList. Later calls reuse it, refilling
        // the same list in place and then notifying the adapter.
        if (mTopImgPagerAdapter == null) {
            mTopImgPagerAdapter = new ProductDetailNewTopImgPagerAdapter(mActivity, mProductPhotoList, mTopImgsItemClickListener);
        }
        mTopImgPagerAdapter.notifyDataSetChanged();
        mTopImgsViewPager.setAdapter(mTopImgPagerAdapter);
        mTopImgsViewPager.setOnPageChangeListener(mTopImgPageChangeListener);
        // Keeps two pages on each side of the current one alive, then resets the pager to the
        // first image.
        mTopImgsViewPager.setOffscreenPageLimit(2);
        mTopImgsViewPager.setCurrentItem(0);

    }

    //初始化产品详情展示区域
    private synchronized void initProductDetailBlocks() {

        mInitProductDetailBlocks = true;

        if (mAddModuleList != null) {
            mAddModuleList.clear();
        } else {
            mAddModuleList = new ArrayList<ModuleItem>();
        }

        // Reads as hasPaymentInfo = !mLoadPaymentConfigInfosResult && mHasPaymentInfo. For
        // example, a successful config load (true) with info present (true) still yields false.
        mProductDetails.hasPaymentInfo = !(mLoadPaymentConfigInfosResult || !mHasPaymentInfo);
        if (mProductDetails.mBlockList != null && !mProductDetails.mBlockList.isEmpty()) {
            handleSizeChartView();
        } else {
            handleSizeChartDefaultView();
        }
    }

    private void initBottomAddCartLayout(boolean isBlock) {

        mBottomFooterLayout.setVisibility(View.VISIBLE);

        // Uses the same block and no-edm-key condition as initGroupBuyInfoView, so the bottom bar
        // and the price area always agree on group or normal mode.
        if (isBlock && TextUtils.isEmpty(mEdmKey)) {
            String alonePriceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
            mAddAlonePrice.setText(alonePriceStr);

            // Pay-zero products hide the group price and hint and show the pay-zero hint with its
            // background instead.
            if (mProductInfo.is_pay_zero) {
                mAddGroupPrice.setVisibility(View.GONE);
                mAddGroupHint.setVisibility(View.GONE);
                mAddPayZeroHint.setVisibility(View.VISIBLE);
                mAddPayZeroHintBg.setVisibility(View.VISIBLE);
            } else {
                mAddPayZeroHint.setVisibility(View.GONE);
                mAddPayZeroHintBg.setVisibility(View.GONE);
                CountryExtKt.textSymbolLeftPrice(mAddGroupPrice, mProductInfo.currency, mProductInfo.group_buying_price);

            }
            mGroupAddCartLayout.setVisibility(View.VISIBLE);
            mNormalAddCartLayout.setVisibility(View.GONE);
        } else {
            mGroupAddCartLayout.setVisibility(View.GONE);
            mNormalAddCartLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initGroupBuyInfoView(boolean isBlock) {

        // The group-buy layout applies only to block products that were not opened with an edm
        // key. In every other case the normal price area is shown.
        if (isBlock && TextUtils.isEmpty(mEdmKey)) {
            if (mIsDetailSuccessResponse) {
                loadGroupBuyingListInfo();
            }
            mBabyDetailPriceLayout.setVisibility(View.GONE);

            //group
            String oldPriceStr = null;
            String newPriceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price, mProductInfo.currency);
            oldPriceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.original_price, mProductInfo.currency);

            mLayoutGroupBuyNew.setVisibility(View.VISIBLE);
            mGroupBuyNewNormalPrice.setText(oldPriceStr);
            mGroupBuyNewSpecialPrice.setText(newPriceStr);

            String priceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price, mProductInfo.currency);
            String membsStr = String.valueOf(mProductInfo.groupbuy_member_num);
            String textGup = getString(R.string.group_buy_group_buying);
            int oldPriceColor = ContextCompat.getColor(mActivity, R.color.littlered);

            StringBuilder desc = new StringBuilder();
            desc.append("icon");
            desc.append("  ");
            desc.append(getString(R.string.group_buy_rules_title_new));


            int textGup_s = -1, textGup_e = 0;
            int priceStr_s = -1, priceStr_e = 0;
            int membsStr_s = -1, membsStr_e = 0;

            // Offsets are found in the partly built buffer. Each replacement below can shift later
            // text, so the bold range for textGup is only correct if textGup comes before the
            // placeholders in the rules string.
            int temp = desc.indexOf(textGup);
            if (temp >= 0) {
                textGup_s = temp;
                textGup_e = textGup_s + textGup.length();
            }
            // Each "%1$s" and "%2$s" placeholder is 4 characters, which is why the replace spans
            // temp to temp + 4. Only the first occurrence of each is replaced. The span end is
            // start plus the inserted length, for example a price "$9.99" at 10 gives 10 to 15.
            temp = desc.indexOf("%1$s");
            if (temp >= 0) {
                desc.replace(temp, temp + 4, priceStr);
                priceStr_s = temp;
                priceStr_e = priceStr_s + priceStr.length();
            }
            temp = desc.indexOf("%2$s");
            // Unlike the "%1$s" check above, this requires an index above 0. The buffer always
            // begins with "icon", so a placeholder can never sit at index 0 and the stricter test
            // excludes nothing.
            if (temp > 0) {
                desc.replace(temp, temp + 4, membsStr);
                membsStr_s = temp;
                membsStr_e = membsStr_s + membsStr.length();
            }
            SpannableString strSpan = new SpannableString(desc.toString());
            if (textGup_s >= 0) {
                strSpan.setSpan(new StyleSpan(Typeface.BOLD), textGup_s, textGup_e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (priceStr_s >= 0) {
                strSpan.setSpan(new ForegroundColorSpan(oldPriceColor), priceStr_s, priceStr_e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (membsStr_s >= 0) {
                strSpan.setSpan(new ForegroundColorSpan(oldPriceColor), membsStr_s, membsStr_e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            temp = 0;
            // Swaps the leading "icon" text (indices 0 to 4) for the drawable. It is added last so
            // the other spans, measured against the already-replaced text, stay independent of it.
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            strSpan.setSpan(new CenteredImageSpan(mActivity, R.drawable.icon_group_buy_desc), temp, 4, 33);
            mGroupBuyNewDesc.setText(strSpan);
            mGroupBuyInfoLayout.setVisibility(View.GONE);
            mPayZeroGuide.setVisibility(View.VISIBLE);

            mGroupBuyInfoLayout.setOnClickListener(mOnclickListener);
            mLayoutGroupBuyNewQuestion.setOnClickListener(mOnclickListener);
            if (!AppUtil.isEmptyString(mProductInfo.groupbuy_end_time)) {
                // groupbuy_end_time is parsed as epoch milliseconds. A non-numeric value throws
                // NumberFormatException. If the end time has already passed, the countdown
                // receives a negative remaining time.
                long time = Long.valueOf(mProductInfo.groupbuy_end_time);
                time = time - System.currentTimeMillis();
                mGroupBuyNewCountingDownView.setCountingMillSeconds(time);
            }

            // Before the detail response arrives, the buy buttons are disabled and shown with
            // their light colours. They are re-enabled with full colours once data is present.
            if (!mIsDetailSuccessResponse) {
                mGroupAddAloneLayout.setClickable(false);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor_light);
                mGroupAddGroupLayout.setClickable(false);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered_light);
                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound);
            } else {
                mGroupAddAloneLayout.setClickable(true);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor);
                mGroupAddGroupLayout.setClickable(true);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered);
                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);
            }

        } else {

            setBuyCarStatus();

            // setBuyCarStatus runs even when the price layout is missing. Only the view toggling
            // after it is skipped.
            if (mBabyDetailPriceLayout == null) {
                return;
            }
            mBabyDetailPriceLayout.setVisibility(View.VISIBLE);
            mGroupBuyInfoLayout.setVisibility(View.GONE);
            mLayoutGroupBuyNew.setVisibility(View.GONE);

            if (!mIsDetailSuccessResponse) {
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor_light);
                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);
            }
        }
    }


}
