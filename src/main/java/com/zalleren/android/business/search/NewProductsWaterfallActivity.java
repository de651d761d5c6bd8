/*
 * Shows new products in a waterfall list hosted by NewProductsFragment, limited to a category id
 * and a start/end date interval taken from the launching intent. When either date is missing, a
 * GetNewProductDateRequest asks the server, and onSuccess applies the reply. The filter button
 * gets its listener only once that interval is settled. Filter state (price groups, more weeks,
 * more months, more items and the expanded group) goes to NarrowSearchFilterActivity and comes
 * back through onActivityResult, where refresh reloads the list for the selected sub-item. The
 * category id sits in the shared ProductReferenceManager from initData until onDestroy clears it.
 */
package com.zalleren.android.business.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NewProductsAddedDateResult;
import com.zalleren.android.request.GetNewProductDateRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.NewProductsFragment;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;

/**
 * 瀑布流形式的new products 展示页面
 */

public class NewProductsWaterfallActivity extends SwipeBackBaseActivity {

    /**
     * Extra keys read by initData; callers pass the category id, both interval dates, the title
     * and the filter bundle under these names.
     */
    public static final String BUNDLE_KEY_CATEGORYID = "bundle_key_categoryid";
    public static final String BUNDLE_KEY_STARTDATE = "bundle_key_startdate";
    public static final String BUNDLE_KEY_ENDDATE = "bundle_key_enddate";
    public static final String BUNDLE_KEY_CATEGORYNAME = "bundle_key_categoryname";
    //filter date from category
    public static final String BUNDLE_KEY_FILTERDATA = "bundle_key_filterdata";

    //new products
    public String mCid;

    public String mStartDate;
    public String mEndDate;
    public String mCName;

    /**
     * Sent as from_type so the filter screen knows this page launched it.
     */
    public static final String TYPE_NEW_PRODUCTS = "type_new_products";

    public NewProductsFragment mNewProductsFragment;


    /**
     * Gets its click listener only when the interval is settled: at once when the intent has both
     * dates, otherwise when the date request succeeds or fails.
     */
    public View mBtnFilter;

    //narrow category for new products
    public ArrayList<NarrowCategory> mResultListCategory;
    /**
     * Passed to the filter screen and stored again from its result; only mResultListCategory is
     * searched for a selection here.
     */
    public ArrayList<NarrowCategory> mMoreWeeks;
    public ArrayList<NarrowCategory> mMoreMonths;
    public ArrayList<NarrowCategory> mViewMoreItems;
    /**
     * Matched in onActivityResult to pick up the filter screen's result.
     */
    public static final int REQUEST_CODE_NEW_PRODUCTS = 1001;
    /**
     * Sub-item whose interval is loaded now; refresh compares against it to skip reloading the
     * same object.
     */
    public NarrowCategory mCurNarrowCategory;

    //expanded items position
    public int mCurExpandPosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_products);
        // initData must run first, because initViews reads the mCid, mCName and date fields that
        // it fills in.
        initData();

        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the category id that initData put into the shared product reference, so the
        // reference stops carrying it once this page is gone.
        ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(null);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no extras every field stays null; the fragment then gets the default category and
        // the dates come from the server.
        Bundle bundle = getIntent().getExtras();
        //获取CategoryId
        if (bundle != null) {
            mCid = bundle.getString(BUNDLE_KEY_CATEGORYID, null);
            //Start Date
            mStartDate = bundle.getString(BUNDLE_KEY_STARTDATE, null);
            //End Date
            mEndDate = bundle.getString(BUNDLE_KEY_ENDDATE, null);

            // Category Name
            mCName = bundle.getString(BUNDLE_KEY_CATEGORYNAME,null);

            //filter data
            Bundle filterData = bundle.getBundle(BUNDLE_KEY_FILTERDATA);
            getFilterData(filterData);

            // Stored even when mCid is null, which clears any earlier value.
            ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(mCid);
        }
    }

    /**
     * Reads the keys that outputFileterData writes; a null bundle leaves the lists null and the
     * expand position at -1, meaning no group is expanded.
     */
    private void getFilterData(Bundle filterData) {
        if (filterData != null) {
            mResultListCategory = (ArrayList<NarrowCategory>) filterData.getSerializable("result_price");
            mMoreWeeks = (ArrayList<NarrowCategory>) filterData.getSerializable("result_data_more_weeks");
            mMoreMonths = (ArrayList<NarrowCategory>) filterData.getSerializable("result_data_more_months");
            mViewMoreItems = (ArrayList<NarrowCategory>) filterData.getSerializable("result_data_more_items");
            mCurExpandPosition = filterData.getInt("expand_position", -1);
        }
    }




    private void initViews() {

        findViewById(R.id.iv_activity_new_products_back).setOnClickListener(mNoDoubleClickListener);

        mBtnFilter = findViewById(R.id.iv_activity_new_products_filter);

        // With an empty name the title keeps whatever the layout sets.
        if (!AppUtil.isEmptyString(mCName)) {
            TextView textView = (TextView) findViewById(R.id.tv_activity_new_products_title);
            textView.setText(mCName);
        }

        // New Products 默认是 "-400" 哈~
        mNewProductsFragment = new NewProductsFragment();
        //show fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is set up by direct calls after this commit rather than through arguments.
        transaction.add(R.id.fl_activity_new_products_container, mNewProductsFragment);
        transaction.show(mNewProductsFragment);
        transaction.commitAllowingStateLoss();

        // A null or empty mCid falls back to the fixed id "-400", so an intent without a category
        // loads with "-400".
        String categoryId = AppUtil.isEmptyString(mCid) ? "-400" : mCid;
        mNewProductsFragment.setCategoryId(categoryId);

        // Both dates are needed to load at once; if only one is given, it is ignored and the
        // interval comes from the server reply.
        if(AppUtil.isEmptyString(mStartDate) || AppUtil.isEmptyString(mEndDate)){
            //如果开始时间或者结束时间为空，则从getNewProductAddedDate接口获取
            GetNewProductDateRequest request = new GetNewProductDateRequest(this);
            request.get();
        }else{
            mNewProductsFragment.setNewProductsInterval(mStartDate, mEndDate);
            mNewProductsFragment.loadListData(true);

            mBtnFilter.setOnClickListener(mNoDoubleClickListener);
        }
    }

    /**
     * Walks the groups in order and their sub-items in order, looking for the first is_selected
     * entry and recording its group index in mCurExpandPosition. Example: groups [[a, b*], [c*]]
     * pick b and set the position to 0, and c is never reached. The list reloads only when
     * something is selected and it is a different object from mCurNarrowCategory. With no
     * selection, nothing changes, not even the expand position.
     */
    private void refresh(){
        if (mResultListCategory != null && !mResultListCategory.isEmpty()){
            //find the selected target and reload its date interval
            boolean isSelect = false;
            NarrowCategory targetNarrowCategory = null;
            out:for(int i=0; i<mResultListCategory.size(); i++){
                for(int j=0;j<mResultListCategory.get(i).subItemList.size();j++){
                    // The check comes before the assignment, so targetNarrowCategory keeps the
                    // selected item instead of being overwritten by the next one.
                    if(isSelect){
                        break out;
                    }
                    targetNarrowCategory = mResultListCategory.get(i).subItemList.get(j);
                    if(targetNarrowCategory.is_selected){
                        isSelect = true;
                        mCurExpandPosition = i;

                    }
                }
            }
            // The comparison is by reference, so an equal but separate object still reloads the
            // list.
            if(isSelect && targetNarrowCategory != null && mCurNarrowCategory != targetNarrowCategory){
                mCurNarrowCategory = targetNarrowCategory;
                mNewProductsFragment.setNewProductsInterval(targetNarrowCategory.startDate,targetNarrowCategory.endDate);
                mNewProductsFragment.loadListData(true);

            }
        }
    }

    /**
     * Both the back button and the filter button use this listener and are told apart by view id.
     */
    public NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_activity_new_products_back:
                    finish();
                    break;
                case R.id.iv_activity_new_products_filter:
                    //跳转筛选页面
                    Intent intent  = new Intent(NewProductsWaterfallActivity.this,NarrowSearchFilterActivity.class);
                    // The filter screen always gets the fixed id "-400", not mCid, along with the
                    // current lists and the expanded group.
                    intent.putExtra("CID","-400");
                    intent.putExtra("result_price",mResultListCategory);
                    intent.putExtra("result_data_more_weeks",mMoreWeeks);
                    intent.putExtra("result_data_more_months",mMoreMonths);
                    intent.putExtra("result_data_more_items",mViewMoreItems);
                    intent.putExtra("from_type",TYPE_NEW_PRODUCTS);
                    intent.putExtra("expand_position",mCurExpandPosition);
                    // Its result comes back in onActivityResult under REQUEST_CODE_NEW_PRODUCTS.
                    startActivityForResult(intent,REQUEST_CODE_NEW_PRODUCTS);
                    overridePendingTransition(R.anim.slide_up_in,R.anim.hold);
                    break;
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Logs under "root" when no category was passed, otherwise under mCid.
        if(AppUtil.isEmptyString(mCid)){
            JupiterLogUtil.getInstance().sendMsgJupiterLog("newproducts/%s", "root", "", "");
        }else{
            JupiterLogUtil.getInstance().sendMsgJupiterLog("newproducts/%s", mCid, "", "");
        }

    }

    @Override
    public void onSuccess(RequestType type, Object result) {
        // Comparing ordinals gives the same result as comparing the two enum constants directly.
        if(type.ordinal() == RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS_DATE.ordinal()){
            // instanceof already rejects null; a reply of any other type leaves the filter button
            // with no listener.
            if(result != null && result instanceof NewProductsAddedDateResult){
                NewProductsAddedDateResult newProductsAddedDateResult = (NewProductsAddedDateResult) result;
                // Both bounds are read from the first entry of newProductAddedDateByDay, when there
                // is one.
                if (!newProductsAddedDateResult.newProductAddedDateByDay.isEmpty()) {
                    String beforeYesterday = newProductsAddedDateResult.newProductAddedDateByDay.get(0);
                    String yesterday = newProductsAddedDateResult.newProductAddedDateByDay.get(0);
                    mNewProductsFragment.setNewProductsInterval(yesterday,beforeYesterday);
                    mNewProductsFragment.loadListData(true);
                }
                // The filter is enabled even when the reply lists no dates, and in that case no
                // list load starts here.
                mBtnFilter.setOnClickListener(mNoDoubleClickListener);
            }
        }
    }

    @Override
    public void onFailure(RequestType type, Object result) {
        super.onFailure(type, result);
        if(type.ordinal() == RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS_DATE.ordinal()){
            // After a failed date request the filter screen can still be opened, while the list
            // stays unloaded.
            mBtnFilter.setOnClickListener(mNoDoubleClickListener);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_NEW_PRODUCTS && resultCode == RESULT_OK){
            //获得所选筛选条件并刷新
            ArrayList<NarrowCategory> temp = (ArrayList<NarrowCategory>) data.getSerializableExtra("result_price");
            if (temp != null){
                mResultListCategory = temp;
                refresh();
            }
            mMoreWeeks = (ArrayList<NarrowCategory>) data.getSerializableExtra("result_data_more_weeks");
            mMoreMonths = (ArrayList<NarrowCategory>) data.getSerializableExtra("result_data_more_months");
            mViewMoreItems = (ArrayList<NarrowCategory>) data.getSerializableExtra("result_data_more_items");
        }
    }

    /**
     * Packs the current filter state under the same keys getFilterData reads, so the bundle fits
     * BUNDLE_KEY_FILTERDATA for a new instance of this page.
     */
    public Bundle outputFileterData() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result_price",mResultListCategory);
        bundle.putSerializable("result_data_more_weeks",mMoreWeeks);
        bundle.putSerializable("result_data_more_months",mMoreMonths);
        bundle.putSerializable("result_data_more_items",mViewMoreItems);
        bundle.putInt("expand_position",mCurExpandPosition);
        return bundle;
    }
}
