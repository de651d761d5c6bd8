/*
 * Lists the child categories of mCid, fetched with CategoryDataRequest, and puts an "All products"
 * row for mCid itself at the top. The screen switches between loading, error, empty and list
 * states. setCid and setCount must be called before onViewCreated, which starts the request, or
 * shows the empty state when there is no cid. onCreate builds the listeners before onCreateView
 * hands them to the views. Results arrive in onSuccess or onFailure. An exception while handling a
 * result retries the load up to twice before the error view is shown.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalleren.android.R;
import com.zalleren.android.business.search.ProductListActivity;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryMenuListBean;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoryDataRequest;
import com.zalleren.android.ui.adapter.CategoryTreeMenuItemAdapter;
import com.zalleren.android.ui.widget.LoadingInfoView;

import java.util.ArrayList;

public class CategoryTreeMenuFragment extends BaseFragment {

    public String mCid;
    public View mNoResultView;
    public LoadingInfoView mLoadingInfoView;
    public ListView mListView;
    public CategoryTreeMenuItemAdapter mAdapter;
    public ArrayList<Category> mGroupList = new ArrayList<>();
    public LoadingInfoView.RefreshListener mRefreshListener;
    public AdapterView.OnItemClickListener mOnCategoryTreeItemClickLsn;
    /**
     * mCount is shown on the "All products" row and becomes an empty string when not set.
     */
    public String mCount;

    /**
     * 事件监听
     */
    private void createListener() {
        // The error view's retry action reissues the same request.
        mRefreshListener = new LoadingInfoView.RefreshListener() {

            @Override
            public void onRefresh() {
                retryCategoryDetailLoad();
            }

        };

        mOnCategoryTreeItemClickLsn = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
                // Positions outside the adapter's range, such as header or footer rows, are
                // ignored.
                if (position < 0 || position >= adapter.getCount()) {
                    return;
                }
                // The top row carries mCid, so tapping it lists every product of the parent
                // category.
                Category item = (Category) adapter.getItem(position);
                if (item != null) {
                    ProductListData proListData = new ProductListData();
                    proListData.mCId = (item.cid);
                    proListData.mTitle = (item.category_name);
                    proListData.mFromType = ("category_type");
                    proListData.isNARROW = (false);
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);  // ProductListActivity为搜索操作界面
                        intent.putExtra("data", proListData);
                        getActivity().startActivity(intent);
                    }
                }
            }

        };
    }

    private void retryCategoryDetailLoad() {
        loadCategoryDetailListData();
    }

    private void initView(View v) {
        mNoResultView = v.findViewById(R.id.categort_detail_list_no_result);
        mLoadingInfoView = v.findViewById(R.id.categort_detail_list_loading);
        // mRefreshListener must already exist here, which is why createListener runs in onCreate.
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        mListView = v.findViewById(R.id.categort_detail_list_lv);
        // The adapter wraps mGroupList itself, so refreshDataList only changes the list and then
        // notifies the adapter.
        mAdapter = new CategoryTreeMenuItemAdapter(mContext, mGroupList);
        mListView.setOnItemClickListener(mOnCategoryTreeItemClickLsn);
        mListView.setAdapter(mAdapter);
    }

    private void loadCategoryDetailListData() {
        showLoadingView();
        CategoryDataRequest cDataReq = new CategoryDataRequest(this);
        cDataReq.setHoursCache(2);
        cDataReq.get(mCid);
    }

    private void refreshDataList(CategoryMenuListBean rlt) {
        // The header is inserted into the response's own list, which is then copied into
        // mGroupList.
        ArrayList<Category> gList = rlt.mMenuList;

        // For example, children A (count "3") and B (count "0") with mCount "12" give the rows All
        // (12) and A.
        if (gList != null && gList.size() > 0) {
            Category category = new Category();
            if (!TextUtils.isEmpty(mCount)) {
                category.count = mCount;
            } else {
                category.count = "";
            }
            category.cid = mCid;
            category.category_name = mContext.getResources().getString(R.string.AllProducts);
            // The header is inserted before zero-count rows are removed, so it is dropped too when
            // mCount is "0".
            gList.add(0, category);
            mGroupList.clear();
            gList = removeCountZeroItem(gList);
            mGroupList.addAll(gList);

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            if (mListView != null) {
                // Jumps back to the first row after the content is replaced.
                mListView.setSelection(0);
            }

            showResultView();
        } else {
            showNoResultView();
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing inside the for-each
     * loop would throw. Only a count of exactly "0" is removed. If an exception occurs, the list
     * is returned as it stands.
     */
    private ArrayList<Category> removeCountZeroItem(ArrayList<Category> gList) {
        try {
            ArrayList<Category> emptyCatList = new ArrayList<>();
            for (Category route : gList) {
                if ("0".equals(route.count)) {
                    emptyCatList.add(route);
                }
            }
            gList.removeAll(emptyCatList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gList;
    }

    private void showErrorView(String msg) {
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
        mNoResultView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
        mNoResultView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
    }

    private void showNoResultView() {
        mLoadingInfoView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    private void showResultView() {
        mLoadingInfoView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.category_detail_list, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onDestroy() {
        mGroupList.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailure(RequestType type, Object error) {
        // A null error still shows the error view, with no message.
        if (error == null) {
            showErrorView(null);
            return;
        }
        String err = (String) error;
        showErrorView(err);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        // A null result is handled as a failed menu request.
        if (data == null) {
            onFailure(RequestType.TYPE_CATEGORY_MENU_GET, null);
            return;
        }

        try {
            switch (type) {
                case TYPE_CATEGORY_MENU_GET: {
                    // Only a CategoryMenuListBean for the menu type updates the list. Other
                    // results are ignored but still reset the retry count.
                    if (data instanceof CategoryMenuListBean) {
                        refreshDataList((CategoryMenuListBean) data);
                    }
                    break;
                }
                default:
                    break;
            }
            // The count is reset after a response is processed without error.
            mRetryCount = 0;
        } catch (Exception e) {
            // A failing result is retried with counts 0 to 1 and 1 to 2. The third failure resets
            // the count to 0 and shows the error view.
            if (mRetryCount < 2) {
                mRetryCount++;
                loadCategoryDetailListData();
            } else {
                mRetryCount = 0;
                onFailure(RequestType.TYPE_CATEGORY_MENU_GET, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty cid shows the empty state without making a request.
        if (!TextUtils.isEmpty(mCid)) {
            loadCategoryDetailListData();
        } else {
            showNoResultView();
        }
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public void setCount(String mCount) {
        // The value is read only when a response arrives, so it must be set before the load
        // finishes.
        this.mCount = mCount;
    }
}
