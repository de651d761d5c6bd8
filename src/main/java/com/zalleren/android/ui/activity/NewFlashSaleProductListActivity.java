/*
 * Shows a flash-sale product list for one category, with a title, an optional countdown, an
 * optional brand banner and a sort popup. onCreate measures the status bar, builds the views,
 * takes the ProductListData from saved state or the launch intent and copies its fields in init.
 * onPostCreate then builds the NewFlashSaleWaterfallFragment from those fields, so init must run
 * first. Sort picks from the popup are forwarded to the fragment, which reloads its data. The
 * category id is published to ProductReferenceManager while the screen exists and is cleared in
 * onDestroy.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.model.NewSortModel;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.ui.fragment.NewFlashSaleWaterfallFragment;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.view.NewFlashSaleDetailCountingView;
import com.zalleren.android.ui.view.NewFlashSaleDetailPopupWindow;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;

public class NewFlashSaleProductListActivity extends SwipeBackBaseActivity {
    /**
     * End time string copied from the data; when it is empty the countdown view is hidden, and it
     * is also passed to the fragment.
     */
    private String endstime = null;
    private NewFlashSaleDetailCountingView mCountingView;
    private String mCId;
    /**
     * Index into sortItems of the active sort; it stays 0, the first entry, until the user picks
     * another.
     */
    private int mCurrentSelectIndex = 0;
    private String mFromType;
    private RelativeLayout mFunctionBottom;
    private LinearLayout mHeaderBannerContainer;
    private GlideImageLoader mImageLoader;
    private NewFlashSaleWaterfallFragment mListView;
    private NewFlashSaleDetailPopupWindow mPopupWindow;
    private ProductListData mProductListData;
    private String mQuery;
    private ImageView mSortBtn;
    private ImageView mSortTriangle;
    private String mTitle;
    private CustomMarqueeTextView mTitleTv;
    private String mBannerUrl;
    private FixedShapeImageView mBrandIv;
    /**
     * Measured in onCreate before initView, which sizes the mock status bar with it.
     */
    private int statusBarHeight;

    /**
     * The five sort options built by loadSortTypes; the popup shows them and onSortSelect reads
     * their codes by position.
     */
    private ArrayList<NewSortModel> sortItems;

    private final LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        @Override
        public void onRefresh() {
            if (TextUtils.isEmpty(mCId)) {
                return;
            }
        }
    };

    /**
     * Handles the back and sort-button taps through NoDoubleClickListener's onNoDoubleClick.
     */
    private final NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.icon_back) {
                NewFlashSaleProductListActivity.this.finish();
            } else if (id == R.id.new_sort_iv) {
                if (mPopupWindow != null) {
                    // Shows the options anchored to the bottom function bar and reveals the
                    // triangle marker, which the dismiss listener hides again.
                    mPopupWindow.show(mFunctionBottom, sortItems);
                    if (mSortTriangle != null) mSortTriangle.setVisibility(View.VISIBLE);
                }
            }
        }

    };

    private void init(ProductListData data) {
        if (data != null) {
            endstime = data.endtimes;
            mCId = data.mCId;
            mQuery = data.mQuery;
            mTitle = data.mTitle;
            mFromType = data.mFromType;
            mBannerUrl = data.mBrandImg;
        }
        // A null or empty query or category id becomes "", so later users get a non-null string.
        if (TextUtils.isEmpty(mQuery)) {
            mQuery = "";
        }
        if (TextUtils.isEmpty(mCId)) {
            mCId = "";
        }
        mTitleTv.setText(mTitle);
        if (!TextUtils.isEmpty(endstime)) {
            mCountingView.setEndTimeSeconds(endstime);
        } else {
            mCountingView.setVisibility(View.GONE);
        }
        loadSortTypes();
        // Records this category as the origin of product views; onDestroy resets it to null.
        ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(mCId);
    }

    private void initBannerHeader() {
        // Adds the banner as a list header only when a brand image URL exists. It uses
        // mImageLoader and mListView, which onCreate and setWaterfallListFragment create before
        // this runs.
        if (!AppUtil.isEmptyString(mBannerUrl)) {
            mHeaderBannerContainer = ((LinearLayout) layoutInflater.inflate(R.layout.flash_sale_waterfall_brand_rl, null));
            mBrandIv = (FixedShapeImageView) mHeaderBannerContainer.findViewById(R.id.brand_pic_long);
            mBrandIv.setScale(0.296f, true);
            mImageLoader.loadImage(mBannerUrl, mBrandIv);
            mListView.addListHeaderView(mHeaderBannerContainer);
        }
    }

    private void initView() {
        findViewById(R.id.icon_back).setOnClickListener(mNoDoubleClickListener);
        mFunctionBottom = (RelativeLayout) findViewById(R.id.function_bottom);
        mTitleTv = (CustomMarqueeTextView) findViewById(com.facebook.R.id.title);
        mCountingView = (NewFlashSaleDetailCountingView) findViewById(R.id.deals_counting);
        mSortBtn = (ImageView) findViewById(R.id.new_sort_iv);
        mSortBtn.setOnClickListener(mNoDoubleClickListener);
        mSortTriangle = (ImageView) findViewById(R.id.new_sort_triangle);
        mSortTriangle.setVisibility(View.GONE);


        View mView = (View) findViewById(R.id.product_mock_status_bar);
        // Lets content draw under a transparent status bar; the placeholder view below is given
        // the status bar's height so the header still starts beneath it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        mView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);

        mPopupWindow = new NewFlashSaleDetailPopupWindow(this);
        mPopupWindow.setPopupWindowListener(new NewFlashSaleDetailPopupWindow.NewSortPopupWindowClickListener() {
            @Override
            public void onSortSelect(int position) {
                // Positions outside the list are ignored. Otherwise, e.g. position 3 gives code
                // "4d": the index is stored in both the activity and the popup so the popup marks
                // it, the fragment gets the new sort code with 0, and it reloads with true.
                if (position < sortItems.size()) {
                    String code = sortItems.get(position).code;
                    mCurrentSelectIndex = position;
                    mPopupWindow.mSortItemSelectIndex = mCurrentSelectIndex;
                    mListView.updataSort(code, 0);
                    mListView.loadListData(true);
                }
            }

            @Override
            public void onItemClick() {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mSortTriangle != null) mSortTriangle.setVisibility(View.GONE);
            }
        });
    }

    private void loadSortTypes() {
        // A second call clears and refills the same list instance, so any holder of the reference
        // sees the new entries.
        if (sortItems == null) {
            sortItems = new ArrayList<NewSortModel>();
        } else {
            sortItems.clear();
        }
        sortItems.add(new NewSortModel(getString(R.string.Popular), "6d", 0, 0));
        sortItems.add(new NewSortModel(getString(R.string.sortSales), "7d", 0, 0));
        // The two Price entries differ only in code and in their up or down arrow icons; the other
        // entries pass 0 for no icons.
        sortItems.add(new NewSortModel(getString(R.string.Price), "4a", R.drawable.arrow_up_select, R.drawable.arrow_up_unselect));
        sortItems.add(new NewSortModel(getString(R.string.Price), "4d", R.drawable.arrow_down_select, R.drawable.arrow_down_unselect));
        sortItems.add(new NewSortModel(getString(R.string.New), "5d", 0, 0));
    }

    /**
     * Creates the list fragment, passes it the category, brand, supplier, optional tag and the
     * query, source and end-time parameters, adds the banner header, then places it in the
     * fragment container. The commit allows state loss, so the transaction still runs if state has
     * already been saved.
     */
    private void setWaterfallListFragment() {
        mListView = new NewFlashSaleWaterfallFragment();
        mListView.setHeaderRefreshListener(mRefreshListener);

        mListView.setCategoryId(mCId);
        mListView.setBrandId(mProductListData.mBrandId);
        mListView.setSupplierId(mProductListData.mSupplierId);
        mListView.setCategoryName(mTitle);
        if (mProductListData.isTag) {
            mListView.setTag(mProductListData.mTagId);
        }
        mListView.setParams(mQuery, mFromType, endstime);
        initBannerHeader();
        FragmentTransaction trac = getSupportFragmentManager().beginTransaction();
        trac.replace(R.id.fragment_container, mListView);
        trac.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_flash_sale_gradual);
        statusBarHeight = AppUtil.getStatusBarHeight(this);
        initView();
        Intent intent = getIntent();
        // Saved state wins over the intent; both use the "data" key that onSaveInstanceState
        // writes.
        if (savedInstanceState != null) {
            mProductListData = (ProductListData) savedInstanceState.getSerializable("data");
        } else if (intent != null) {
            mProductListData = (ProductListData) intent.getSerializableExtra("data");
        }
        // Created before init, because the banner loader uses it later in onPostCreate.
        mImageLoader = new GlideImageLoader(this);
        init(mProductListData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(null);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so init has already filled mCId, mQuery, mTitle and the other
        // fields the fragment reads.
        setWaterfallListFragment();
    }



    public void onResume() {
        super.onResume();
        // Sends the page path template with the category id as a separate argument.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales/detail?cid=%s", mCId, "", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Stores the data under the same key the intent uses, so onCreate restores it either
            // way.
            outState.putSerializable("data", mProductListData);
        }

        super.onSaveInstanceState(outState);
    }
}
