/*
 * Shows a horizontal strip of category tabs over a HotSelectionFragment list, with a popup for
 * choosing the sort order. initViews sets up the see-through status bar, the tab strip, the
 * fragment and the popup, and then starts the category request. The response arrives in onSuccess,
 * which fills the tabs and selects the first category on the fragment. A tab click calls
 * setCurrentCid on the fragment, and a sort choice calls setCurrentSort with that item's code. The
 * anonymous listeners reach the activity's private fields through the static accessors.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;
import com.zalleren.android.model.NewHomePagesCategoriesBean;
import com.zalleren.android.model.NewSortModel;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.NewHomePagesCategoriesRequest;
import com.zalleren.android.ui.adapter.FlashSaleTopTabRecyclerViewAdapter;
import com.zalleren.android.ui.fragment.HotSelectionFragment;
import com.zalleren.android.ui.view.NewFlashSaleDetailPopupWindow;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSelectionActivity extends SwipeBackBaseActivity{

    private ImageView mSortTriangle;

    private NewFlashSaleDetailPopupWindow mPopupWindow;

    /**
     * Holds the five fixed sort options; the position the popup reports is an index into this
     * list.
     */
    private ArrayList<NewSortModel> sortItems;

    private RecyclerView mRvCategory;

    private FlashSaleTopTabRecyclerViewAdapter mTabAdapter;

    private HotSelectionFragment mFragment;

    /**
     * Built from the category response and passed to the tab adapter; index 0 is the category
     * chosen first.
     */
    private final List<DealsGroupBuyPopupWindowModel> mCategoriesData = new ArrayList<>();

    /**
     * A view that stands in for the status bar: the window draws under the real one, so this
     * view's gradient shows there.
     */
    private View mProductMockStatusBar;

    /**
     * Order matters: mFragment is created before requestCategories, because onSuccess calls
     * setCurrentCid on it, and sortItems is filled before the popup can use it.
     */
    private void initViews(){
        mProductMockStatusBar = findViewById(R.id.product_mock_status_bar);
        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN with a transparent status bar lets the content reach the top edge of
        // the screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        mProductMockStatusBar.setBackgroundResource(R.drawable.new_flash_sale_gradual_bg);
        mProductMockStatusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mProductMockStatusBar.getLayoutParams();
        // The mock bar is given the real status bar height, so the content below it starts where
        // it would normally.
        layoutParams.height = AppUtil.getStatusBarHeight(HotSelectionActivity.this);
        mProductMockStatusBar.setLayoutParams(layoutParams);
        findViewById(R.id.iv_hot_selection_back).setOnClickListener(mOnClickListener);
        findViewById(R.id.iv_hot_selection_sort).setOnClickListener(mOnClickListener);
        mRvCategory = (RecyclerView) findViewById(R.id.rv_hotselection_category);
        mTabAdapter = new FlashSaleTopTabRecyclerViewAdapter(activity);
        mRvCategory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRvCategory.setItemAnimator(new DefaultItemAnimator());
        mRvCategory.setAdapter(mTabAdapter);
        mTabAdapter.setFlashSaleTopTabClickListener(new FlashSaleTopTabRecyclerViewAdapter.FlashSaleTopTabClickListener() {
            @Override
            public void onSalesCategoryChanged(String code,String name) {
                // The fragment is null-checked before the tab change is forwarded.
                if (null != getFragment(HotSelectionActivity.this)) {
                    getFragment(HotSelectionActivity.this).setCurrentCid(code, name);
                }
            }
        });
        // Create a new Fragment to be placed in the activity layout
        mFragment = new HotSelectionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_hotselection_container, mFragment);
        transaction.commitAllowingStateLoss();

        requestCategories();
        loadSortTypes();
        mSortTriangle = (ImageView) findViewById(R.id.new_sort_triangle);
        mSortTriangle.setVisibility(View.INVISIBLE);
        mPopupWindow = new NewFlashSaleDetailPopupWindow(this);
        // The popup fills the space below the title bar: screen height minus title bar height
        // minus status bar height, for example 2000 - 150 - 80 = 1770 px.
        mPopupWindow.setPopwindowHeight(AppUtil.getScreenHeight() - activity.getResources().getDimensionPixelSize(R.dimen.title_bar_height)-AppUtil.getStatusBarHeight(activity));
        mPopupWindow.setPopupWindowListener(new NewFlashSaleDetailPopupWindow.NewSortPopupWindowClickListener() {
            @Override
            public void onItemClick() {
                getPopupWindow(HotSelectionActivity.this).dismiss();
            }

            //用于显示筛选页点击后的筛选结果
            @Override
            public void onSortSelect(int position) {
                // The bounds check drops positions outside the list; with five items only 0 to 4
                // are used.
                if (position < getSortItems(HotSelectionActivity.this).size()) {
                    String code = ((NewSortModel) getSortItems(HotSelectionActivity.this).get(position)).code;
                    // The chosen index is stored on the popup so that it can mark that item the
                    // next time it opens.
                    getPopupWindow(HotSelectionActivity.this).mSortItemSelectIndex = position;
                    getFragment(HotSelectionActivity.this).setCurrentSort(code);
                }
            }
        });

        // The triangle is shown when the popup opens and hidden again however the popup is closed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(getSortTriangle(HotSelectionActivity.this) !=null) {
                    getSortTriangle(HotSelectionActivity.this).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Clears the list before refilling so a second call does not duplicate entries; the two Price
     * entries differ by code and by up or down arrow icons, and the others pass 0 for both icons.
     */
    private void loadSortTypes(){
        if (sortItems ==null) {
            sortItems=new ArrayList<NewSortModel>();
        } else {
            sortItems.clear();
        }
        sortItems.add(new NewSortModel(getString(R.string.Popular), "6d", 0, 0));
        sortItems.add(new NewSortModel(getString(R.string.sortSales), "7d", 0, 0));
        sortItems.add(new NewSortModel(getString(R.string.Price),"4a", R.drawable.arrow_up_select, R.drawable.arrow_up_unselect));
        sortItems.add(new NewSortModel(getString(R.string.Price),"4d", R.drawable.arrow_down_select, R.drawable.arrow_down_unselect));
        sortItems.add(new NewSortModel(getString(R.string.New), "5d", 0, 0));
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_hot_selection_back:
                    finish();
                    break;
                case R.id.iv_hot_selection_sort:
                    // The triangle is made visible before the popup is shown anchored to it, and
                    // it stays visible until onDismiss hides it.
                    if (getPopupWindow(HotSelectionActivity.this) != null) {
                        if (null != getSortTriangle(HotSelectionActivity.this)) {
                            getSortTriangle(HotSelectionActivity.this).setVisibility(View.VISIBLE);
                        }
                        getPopupWindow(HotSelectionActivity.this).show(getSortTriangle(HotSelectionActivity.this), getSortItems(HotSelectionActivity.this));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static accessors let the anonymous listeners read the private fields of a given activity
     * instance.
     */
    public static HotSelectionFragment getFragment(HotSelectionActivity activity) {
        return activity.mFragment;
    }

    public static ArrayList getSortItems(HotSelectionActivity activity) {
        return activity.sortItems;
    }

    public static NewFlashSaleDetailPopupWindow getPopupWindow(HotSelectionActivity activity) {
        return activity.mPopupWindow;
    }

    public static ImageView getSortTriangle(HotSelectionActivity activity) {
        return activity.mSortTriangle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hot_selection);
        initViews();
    }

    private void requestCategories(){
        // The request is given this activity, and onSuccess handles its
        // TYPE_NEW_HOME_PAGES_CATEGORIES_GET response.
        NewHomePagesCategoriesRequest request = new NewHomePagesCategoriesRequest(this);
        request.get();
    }

    @Override
    public void onSuccess(RequestType api, Object object) {
        super.onSuccess(api, object);
        switch (api) {
            case TYPE_NEW_HOME_PAGES_CATEGORIES_GET: {
                // The instanceof test already rules out null; list items are assumed to be
                // NewHomePagesCategoriesBean without a check.
                if (object != null && object instanceof List<?>) {
                    List<NewHomePagesCategoriesBean> navSameCateBeans = (List<NewHomePagesCategoriesBean>) object;
                    for (NewHomePagesCategoriesBean bean : navSameCateBeans) {
                        DealsGroupBuyPopupWindowModel model = new DealsGroupBuyPopupWindowModel();
                        // Concatenating with "" turns the numeric id into the String that the
                        // model and setCurrentCid expect.
                        model.categoryId = bean.categoryId + "";
                        model.itemLabel = bean.categoryName;
                        mCategoriesData.add(model);
                    }
                    mTabAdapter.addData(mCategoriesData);
                    // Tab clicks are switched on only once data is in the adapter.
                    mTabAdapter.setTabClickEnable(true);
                    if (!mCategoriesData.isEmpty()) {
                        // The first category is selected right away: for categories [A, B], the
                        // fragment gets A's id and label.
                        mFragment.setCurrentCid(mCategoriesData.get(0).categoryId, mCategoriesData.get(0).itemLabel);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
