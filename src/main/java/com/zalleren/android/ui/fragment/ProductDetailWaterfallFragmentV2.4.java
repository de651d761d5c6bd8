package com.zalleren.android.ui.fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.ui.activity.ChooseBuyTogetherActivity;
import com.zalleren.android.ui.adapter.ProductBuyTogetherRecyclerAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.fliptimerview.CountDownTimerView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.GlideImageLoader;
import java.util.ArrayList;

public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {
    public GlideImageLoader mImageLoader;
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener;

    public String mEdmKey;
    public ProductInfo mProductInfo;
    public ProductDetails mProductDetails;

    public ProductDetailFootWaterFallFragment mListView;
    public RelativeLayout mBottomFooterLayout;
    public LinearLayout mGroupAddCartLayout;
    public TextView mAddAlonePrice;
    public TextView mAddGroupPrice;
    public TextView mAddGroupHint;
    public TextView mAddPayZeroHint;//限时免费下单
    public ImageView mAddPayZeroHintBg;
    public RelativeLayout mNormalAddCartLayout;
    public View mBoughtTogetherLayout;
    public TextView mBoughtTogetherSelectTv;
    public TextView mBoughtTogetherPriceTv;
    public TextView mBoughtTogetherSaveTv;
    public RecyclerView mBoughtTogetherHorizontalList;
    public ProductBuyTogetherRecyclerAdapter mBuyTogetherAdapter;
    public boolean isLoadingBuyTogether;
    public ImageView mProcudtMainPicIv;

    public ViewStub mBoughtTogetherStub;
    public SkuContentNewProductView mSkuContentView;
    //预售
    public CountDownTimerView mCountTimer;
    public ImageView iv_success_icon;
    public ProgressBar pb;
    public LinearLayout ll_top_one;
    public LinearLayout ll_bottom_two;
    public TextView tv_first_progress;
    public TextView tv_top_price;
    public TextView tv_top_progress;
    public TextView tv_bottom_price;
    public TextView tv_bottom_progress;
    public RelativeLayout rl_desc_layout;
    public TextView tv_top_up_one;
    public TextView tv_bottom_up_two;
    public LinearLayout new_presale_layout;
    public RelativeLayout rl_progressBar;
    public TextView tv_label_progress;

    private void initBodyListItems(View view) {
        initCommonView(view);
    }

    /**
     * Pre-sale pages bind the shared views plus the countdown, progress and price-tier views,
     * which must all exist in the pre-sale layout or the click listener below fails.
     */
    private void initBodyListItemsPreSale(View view){
        initCommonView(view);

        mCountTimer = (CountDownTimerView)view.findViewById(R.id.countDownTimer);
        pb = (ProgressBar)view.findViewById(R.id.pb);
        iv_success_icon = (ImageView)view.findViewById(R.id.iv_success_icon);
        ll_top_one = (LinearLayout)view.findViewById(R.id.ll_top_one);
        ll_bottom_two = (LinearLayout)view.findViewById(R.id.ll_bottom_two);
        tv_first_progress = (TextView)view.findViewById(R.id.tv_first_progress);
        tv_top_price = (TextView)view.findViewById(R.id.tv_top_price);
        tv_top_progress = (TextView)view.findViewById(R.id.tv_top_progress);
        tv_bottom_price = (TextView)view.findViewById(R.id.tv_bottom_price);
        tv_bottom_progress = (TextView)view.findViewById(R.id.tv_bottom_progress);
        rl_desc_layout = (RelativeLayout)view.findViewById(R.id.rl_desc_layout);
        tv_top_up_one = (TextView)view.findViewById(R.id.tv_top_up_one);
        tv_bottom_up_two = (TextView)view.findViewById(R.id.tv_bottom_up_two);
        rl_progressBar = (RelativeLayout)view.findViewById(R.id.rl_progressBar);
        new_presale_layout = (LinearLayout)view.findViewById(R.id.new_presale_layout);
        tv_label_progress = (TextView)view.findViewById(R.id.tv_label_progress);

        rl_desc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreSaleShowPopupWindow preSaleShowPopupWindow = new PreSaleShowPopupWindow(mActivity);
                // The popup is anchored to the bottom footer, so mBottomFooterLayout must be bound
                // before the description is tapped.
                preSaleShowPopupWindow.showAtLocation(mBottomFooterLayout,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
    }

    private void initBodyListView() {
        // The footer fragment is created and added only once; a second call would otherwise add a
        // second copy to fragmentContainer.
        if (mListView != null){
            return;
        }
        mListView = new ProductDetailFootWaterFallFragment();
        mListView.addScrollChangeListener(mOnScrollChangeListener);
        mListView.setOnHeadersVisibilityChangedListener(this);
        // The header view is prepared before the transaction so it exists when the child fragment
        // attaches.
        initHeaderView();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer,mListView);
        // commitAllowingStateLoss lets this run after the state has been saved; if the state is
        // restored, the add may be lost.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initBottomAddCartLayout(boolean showGroupCart) {
        mBottomFooterLayout.setVisibility(View.VISIBLE);
        // The group-buy footer appears only when group cart is requested and no mEdmKey is set;
        // otherwise the normal add-to-cart footer is shown.
        if (showGroupCart && TextUtils.isEmpty(mEdmKey)) {
            mAddAlonePrice.setText(CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price,mProductInfo.currency));
            // A pay-zero product swaps the group price and hint for the free-order hint and its
            // background.
            if (mProductInfo.is_pay_zero) {
                mAddGroupPrice.setVisibility(View.GONE);
                mAddGroupHint.setVisibility(View.GONE);
                mAddPayZeroHint.setVisibility(View.VISIBLE);
                mAddPayZeroHintBg.setVisibility(View.VISIBLE);
            } else {
                mAddPayZeroHint.setVisibility(View.GONE);
                mAddPayZeroHintBg.setVisibility(View.GONE);
                // The group price is unboxed here, so a null group_buying_price throws on a
                // product that is not pay-zero.
                CountryExtKt.textSymbolLeftPrice(mAddGroupPrice, mProductInfo.currency, mProductInfo.group_buying_price.doubleValue());
            }

            mGroupAddCartLayout.setVisibility(View.VISIBLE);
            mNormalAddCartLayout.setVisibility(View.GONE);
        } else {
            mGroupAddCartLayout.setVisibility(View.GONE);
            mNormalAddCartLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initBoughtTogether() {
        // The stub can be inflated only once, so the first call inflates it and caches the child
        // views, and later calls only refill the adapter.
        if (mBoughtTogetherLayout == null) {
            mBoughtTogetherLayout = mBoughtTogetherStub.inflate();
            mBoughtTogetherSelectTv = mBoughtTogetherLayout.findViewById(R.id.select_tv);
            mBoughtTogetherPriceTv = mBoughtTogetherLayout.findViewById(R.id.price_tv);
            mBoughtTogetherSaveTv = mBoughtTogetherLayout.findViewById(R.id.save_price_tv);
            mProcudtMainPicIv = mBoughtTogetherLayout.findViewById(R.id.main_product_ic);
            mBoughtTogetherHorizontalList = mBoughtTogetherLayout.findViewById(R.id.bought_together_list);

            // This assumes cateShapeImgs holds a "grid" entry; a missing entry throws before the
            // list is set up.
            String url = mProductInfo.cateShapeImgs.get("grid").getImgUrl("square");
            mImageLoader.loadImage(url,mProcudtMainPicIv);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
            mBuyTogetherAdapter = new ProductBuyTogetherRecyclerAdapter(mActivity);
            mBoughtTogetherHorizontalList.setAdapter(mBuyTogetherAdapter);
            mBoughtTogetherHorizontalList.setLayoutManager(layoutManager);
            mBoughtTogetherHorizontalList.setItemAnimator(new DefaultItemAnimator());
            mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
        } else {
            // On refresh the old items are cleared first so addData does not append a duplicate
            // copy of the same buy-together list.
            if (mBuyTogetherAdapter != null) {
                mBuyTogetherAdapter.clearData();
                mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
            }
        }

        // The listener is set again on every call, so refreshing the same product replaces the
        // earlier one rather than stacking handlers.
        mBoughtTogetherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while isLoadingBuyTogether is true, so the chooser never opens
                // on a list that is still being replaced.
                if (isLoadingBuyTogether) {
                    return;
                }
                Intent intent = new Intent(mActivity, ChooseBuyTogetherActivity.class);
                intent.putExtra("buy_together_main_product", mProductInfo);
                // The size chart is attached only when a SKU view exists and the chart has at
                // least one item; an empty or null chart leaves the extra absent.
                if (mSkuContentView != null) {//传递衣服尺寸标单
                    SizeChart sizeChart = mProductDetails.sizeChart;
                    if (sizeChart != null) {
                        ArrayList<SizeChart.SizeChartItem> items = sizeChart.items;
                        if (items != null && items.size() > 0) {
                            intent.putExtra("buy_together_main_product_sizechart", mProductDetails.sizeChart);
                        }
                    }
                }
                // The result for this launch arrives in the hosting activity's onActivityResult
                // under request code 9530, not in this fragment's, because the activity starts it.
                getActivity().startActivityForResult(intent, 9530);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        //初始化选择文本框状态
        updateBuyTogetherSelect(mProductInfo.buyTogetherItems, false);
    }
}
