/*
 * Shows the second-level categories of one CategoryTreeItem in a three-column grid and routes taps
 * to deals, a deeper menu or a product list. onCreate reads the item from the "items" argument.
 * When the item has no sub-list, onCreate builds a one-entry list from the item itself and sets
 * isHead, which changes how clicks are routed. onCreateView inflates mView. onViewCreated then
 * builds the grid and attaches the adapter, in that order. onResume logs the category name.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.search.ProductListActivity;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.ui.adapter.CategoryItemRecyclerAdapter;
import com.zalleren.android.ui.adapter.HomeRecyclerViewAdapter;
import com.zalleren.android.ui.view.SpacesItemDecoration;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;

public class CategoryTreeItemFragment extends BaseFragment {

    public RecyclerView mCategoryRecyclerView;
    public View mView;
    /**
     * isHead is true only when the item came with an empty or missing second-level list.
     */
    public boolean isHead = false;
    public CategoryTreeItem mCategoryItem;
    /**
     * mSecondMenuItems is either the item's own list or a one-entry list built in onCreate. It
     * stays null when there are no arguments.
     */
    private ArrayList<Category> mSecondMenuItems;

    private void initViews() {
        mCategoryRecyclerView = mView.findViewById(R.id.category_list);
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        mCategoryRecyclerView.setLayoutManager(manager);
        SpacesItemDecoration dec = new SpacesItemDecoration(0, 0, 8, 8);
        dec.setHomeMode(true);
        mCategoryRecyclerView.addItemDecoration(dec);
    }


    private void loadCategoryTreeData() {
        // No adapter is set for an empty list, so the grid stays blank. In head mode the list
        // always has exactly one entry.
        if (null != mSecondMenuItems && mSecondMenuItems.size() > 0) {
            mAdapter = new CategoryItemRecyclerAdapter(mContext, mSecondMenuItems);
            mCategoryRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnRecyclerItemClickListener(mOnItemClickListener);
        }
    }

    public HomeRecyclerViewAdapter.OnRecyclerItemClickListener mOnItemClickListener = new HomeRecyclerViewAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view) {
            // The tapped view's tag is expected to hold a Category. A null tag makes the tap do
            // nothing.
            Category cat = (Category) view.getTag();
            if (cat != null) {
                // The analytics event is sent only for a non-empty cid. Navigation goes ahead
                // either way.
                if (!TextUtils.isEmpty(cat.cid))
                    Track.getSingleton().GAEventTrack(40, "all categories", "L2 category", cat.cid, "进入" + cat.cid + "品类页", null);

                if (isHead) {
                    // In head mode, cid "6829" or "9359" opens DealsActivity with only a title.
                    // Any other cid opens CategoryTreeMenuActivity.
                    if ("6829".equals(cat.cid) || "9359".equals(cat.cid)) {
                        Intent i = new Intent(mContext, DealsActivity.class);
                        i.putExtra("title", cat.category_name);
                        startActivity(i);
                    } else {
                        Intent classifyActivity = new Intent(mContext, CategoryTreeMenuActivity.class);
                        classifyActivity.putExtra("title", cat.category_name);
                        classifyActivity.putExtra("cid", cat.cid);
                        classifyActivity.putExtra("count", cat.count);
                        if (getActivity() != null) {
                            getActivity().startActivity(classifyActivity);
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                } else {
                    // is_parent is compared to "False" ignoring case, so "false" counts as a leaf
                    // and opens products. Any other value, null included, opens one more menu
                    // level.
                    if ("False".equalsIgnoreCase(cat.is_parent)) {
                        openProductList(CategoryTreeItemFragment.this, cat);
                    } else {
                        Intent classifyActivity = new Intent(mContext, CategoryTreeMenuActivity.class);
                        classifyActivity.putExtra("title", cat.category_name);
                        classifyActivity.putExtra("cid", cat.cid);
                        classifyActivity.putExtra("count", cat.count);
                        if (getActivity() != null) {
                            getActivity().startActivity(classifyActivity);
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                }

            }

        }
    };

    public CategoryItemRecyclerAdapter mAdapter;

    /**
     * A static entry point that forwards to the instance method, since skipToProductList needs the
     * fragment's context.
     */
    public static void openProductList(CategoryTreeItemFragment mCatTreeItemFr, Category item) {
        mCatTreeItemFr.skipToProductList(item);
    }

    private void skipToProductList(Category cat) {
        // Marks the list as opened from a category, with isNARROW false, and titles it with the
        // category name.
        ProductListData proListData = new ProductListData();
        proListData.mCId = (cat.cid);
        proListData.mTitle = (cat.category_name);
        proListData.mFromType = ("category_type");
        proListData.isNARROW = (false);
        Intent intent = new Intent(mContext, ProductListActivity.class);
        intent.putExtra("data", proListData);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArguments = getArguments();
        Log.v("vertical-OnCreate", this.toString());
        if (null != mArguments) {
            mCategoryItem = (CategoryTreeItem) mArguments.getSerializable("items");
            // The item's own list is used directly when it has entries.
            ArrayList<Category> categories = mCategoryItem.mSecondMenuList;
            mSecondMenuItems = categories;
            // For example, an item whose mSecondMenuList is empty becomes one Category with its
            // name, icon, count and cid, and clicks then follow the head rules.
            if (null == categories || categories.size() == 0) {
                Category c = new Category();
                c.category_name = mCategoryItem.category_name;
                c.category_img = mCategoryItem.category_icon;
                c.count = mCategoryItem.category_count;
                c.cid = mCategoryItem.cid;
                isHead = true;
                // The entry goes into a list owned by this page, so the shared item is left as is.
                mSecondMenuItems = new ArrayList<>();
                mSecondMenuItems.add(c);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.v("vertical-OnCreateView", this.toString());
        // The view is not attached to container here, because the fragment manager attaches it.
        mView = inflater.inflate(R.layout.category_tree_item_fr, container, false);
        return mView;
    }

    @Override
    public void onDestroy() {
        Log.v("vertical-OnDestroy", this.toString());
        mOnItemClickListener = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Log.v("vertical-OnResume", this.toString());
        super.onResume();
        // Spaces become underscores before logging, so "Home Decor" is sent as "Home_Decor" with
        // the "menu/%s" pattern. Empty names are not logged.
        if (!TextUtils.isEmpty(mCategoryItem.category_name)) {
            String name = mCategoryItem.category_name;
            name = name.replace(" ", "_");
            JupiterLogUtil.getInstance().sendMsgJupiterLog("menu/%s", name, "", "");
        }

    }

    @Override
    public void onStart() {
        Log.v("vertical-OnStart", this.toString());
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because loadCategoryTreeData sets the adapter on the recycler
        // view it finds.
        initViews();
        Log.v("vertical-OnCreated", this.toString());
        loadCategoryTreeData();
    }

}
