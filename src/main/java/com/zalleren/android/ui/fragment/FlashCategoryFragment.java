/*
 * Shows a two-level category tree for category "71", requested with a two-hour cache, and lists
 * its second-level menus. showCategoryTree switches between the list and a no-result view. Any
 * exception while the response is handled triggers up to two reloads before onFailure is called.
 */
package com.zalleren.android.ui.fragment;

import android.view.View;

import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoryTreeRequest;

public class FlashCategoryFragment extends CategoryFragment {

    @Override
    public void loadCategories() {
        showLoadingView();
        final CategoryTreeRequest mCategoryTreeRequest = new CategoryTreeRequest(this);
        mCategoryTreeRequest.setHoursCache(2);
        mCategoryTreeRequest.get("71", 2);
    }

    public void showCategoryTree(CategoryTreeBean categoryTreeBean) {
        // A null or empty second-level list shows the no-result view instead of the tree.
        if (categoryTreeBean.mSecondMenuList != null && categoryTreeBean.mSecondMenuList.size() > 0) {
            categoryItems.clear();
            // The menus are filtered before they are copied into categoryItems, so the adapter
            // only sees the kept entries.
            removeUselessItem(categoryTreeBean.mSecondMenuList);
            categoryItems.addAll(categoryTreeBean.mSecondMenuList);
            if (treeAdapter != null)
                treeAdapter.notifyDataSetChanged();

            if (expandListView != null)
                expandListView.setSelection(0);
            mLoadingInfoView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.GONE);
            expandListView.setVisibility(View.VISIBLE);
        } else {
            mLoadingInfoView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.VISIBLE);
            expandListView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onSuccess(RequestType type, Object data) {
        try {
            switch (type) {
                case TYPE_CATEGORIES_TREE_GET:
                    if (data instanceof CategoryTreeBean) {
                        CategoryTreeBean categoryTreeBean = (CategoryTreeBean) data;
                        showCategoryTree(categoryTreeBean);
                    }
                    break;
                default:
                    break;
            }
            // A handled response resets the retry budget for the next load.
            mRetryCount = 0;
        } catch (Exception e) {
            // With the counter starting at 0, the first two exceptions each trigger a reload
            // (counter 1, then 2); the third resets the counter and reports failure with null
            // data.
            if (mRetryCount < 2) {
                loadCategories();
                mRetryCount++;
            } else {
                mRetryCount = 0;
                onFailure(type, null);
            }
        }
    }
}
