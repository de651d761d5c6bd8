/*
 * Shows a two-level category tree as a sticky-header expandable list and lets the user pick an
 * entry, handing the updated selection back to the caller. The CategoryTreeBean comes from the
 * launching intent, or after recreation from the saved state, under the same "category_tree_been"
 * key. The listeners and initView read and write its current_select_treeitem,
 * current_select_category and select_positon fields. Each close through finish packs the bean into
 * a RESULT_OK intent. createListener must run before initView, because initView hands the item
 * click listener to the adapter.
 */
package com.zalleren.android.business.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.CategoryTreeExpandItemAdapter;
import com.zalleren.android.ui.adapter.CategoryTreeExpandStickyLvAdapter;
import com.zalleren.android.ui.widget.slideExpandablelistview.CategoryStickyExpandListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

import java.util.ArrayList;

public class CategoriesFilterActivity extends SwipeBackBaseActivity {

    private ImageView mBackBtn;

    private CategoryTreeBean mCategoryTreeBeen;
    private AdapterView.OnItemClickListener mOnCategoryTreeItemClickLsn;
    private StickyListHeadersListView.OnHeaderClickListener mOnHeaderClickListener;

    private void createListener() {
        mOnCategoryTreeItemClickLsn = new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only clicks from a CategoryTreeExpandItemAdapter are handled; a click from any
                // other adapter changes nothing and leaves the screen open.
                BaseAdapter baseAdapter = (BaseAdapter) parent.getAdapter();

                if (baseAdapter instanceof CategoryTreeExpandItemAdapter) {
                    CategoryTreeExpandItemAdapter categoryTreeExpandLvAdapter = (CategoryTreeExpandItemAdapter) baseAdapter;
                    ArrayList<Category> adapterDataList = categoryTreeExpandLvAdapter.getAllData();

                    // Guards against a null or empty list and an out-of-range position: with 3
                    // items, position 3 returns here without touching the bean or closing.
                    if (adapterDataList == null || adapterDataList.size() <= 0 || position < 0
                            || position >= adapterDataList.size()) {
                        return;
                    }
                    final Category category = adapterDataList.get(position);
                    // Picking a second-level category stores it in the bean, and finish then
                    // returns the bean to the caller.
                    getmCategoryTreeBeen().current_select_category = category;
                    finish();
                }
            }
        };

        mOnHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener() {

            @Override
            public void onHeaderClick(StickyListHeadersListView l, View header, int select_positon,
                    long headerId, boolean currentlySticky) {
                if (null != categoryListView) {
                    // The header position is mapped through the list to its CategoryTreeItem. The
                    // item must not be null, because mSecondMenuList is read on it next.
                    final CategoryTreeItem categoryTreeItem = (CategoryTreeItem) categoryListView
                            .getItemAtPosition(select_positon);

                    // A header with children toggles its section open or closed and keeps the
                    // screen open. A header without children acts as a final choice and closes the
                    // screen.
                    if (categoryTreeItem.mSecondMenuList.size() > 0) {
                        if (categoryListView.performExpandToggleViewClick(l, header, select_positon)) {

                            // Switching to a header with a different cid clears the previously
                            // chosen category, so a child of another header is not returned with
                            // the new tree item.
                            if (getmCategoryTreeBeen().current_select_treeitem != null
                                    && !categoryTreeItem.cid
                                            .equals(getmCategoryTreeBeen().current_select_treeitem.cid)) {
                                getmCategoryTreeBeen().current_select_category = null;
                            }

                            getmCategoryTreeBeen().current_select_treeitem = categoryTreeItem;
                            getmCategoryTreeBeen().select_positon = select_positon;

                        } else {
                            // When the toggle returns false, -1 marks that no section is selected,
                            // the same value initView checks. The adapter is refreshed and both
                            // selections are cleared.
                            getmCategoryTreeBeen().select_positon = -1;
                            categoryListView.notifyAdapterDatasetChanged();
                            getmCategoryTreeBeen().current_select_treeitem = null;
                            getmCategoryTreeBeen().current_select_category = null;
                        }
                    } else {
                        // Tapping the already selected childless header deselects it. With
                        // select_positon 2, a tap on header 2 sets it to -1 and the tree item to
                        // null. Any other header becomes the selection, and both cases close the
                        // screen.
                        if (getmCategoryTreeBeen().select_positon == select_positon) {
                            getmCategoryTreeBeen().select_positon = -1;
                            getmCategoryTreeBeen().current_select_treeitem = null;
                        } else {
                            getmCategoryTreeBeen().select_positon = select_positon;
                            getmCategoryTreeBeen().current_select_treeitem = categoryTreeItem;
                        }

                        finish();
                    }
                }

            }
        };
    }

    private void initView() {
        ((TextView) findViewById(com.facebook.R.id.title)).setText(getString(R.string.AllCategory));
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
        mBackBtn = (ImageView) findViewById(com.ador.android.R.id.leftbutton);
        mBackBtn.setOnClickListener(finishPushRightListener);

        categoryListView = (CategoryStickyExpandListView) findViewById(R.id.categort_menu_list_lv);

        // A new adapter is built from the bean only when none exists. An existing one restores its
        // expanded view, and the list is told which section is expanded.
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryTreeExpandStickyLvAdapter(this, getmCategoryTreeBeen());
        } else {
            categoryAdapter.restoreExpandView();
            categoryListView.setExpandSectionIndex(categoryAdapter.getExpandSectionIndex());
        }

        categoryAdapter.setOnItemClickListener(mOnCategoryTreeItemClickLsn);

        categoryListView.setAdapter(categoryAdapter);

        // A stored section index other than -1 is replayed as a toggle on that section, which
        // scrolls the list to it and expands it. It is called directly, with no list or header
        // view.
        int temSectionIndex = getmCategoryTreeBeen().select_positon;
        if (temSectionIndex != -1) {
            // 通知列表滚动到指定位置,并展开
            categoryListView.performExpandToggleViewClick(null, null, temSectionIndex);
        }

        categoryListView.setOnHeaderClickListener(mOnHeaderClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_filter);

        // The saved bean takes priority over the intent extra, so selections made before the
        // activity was recreated are not lost.
        if (savedInstanceState != null) {
            mCategoryTreeBeen = (CategoryTreeBean) savedInstanceState.getSerializable("category_tree_been");
        } else {
            mCategoryTreeBeen = (CategoryTreeBean) getIntent().getSerializableExtra("category_tree_been");
        }

        createListener();
        initView();

    }

    /**
     * Null until initView assigns it; the header listener checks for null before using it.
     */
    public CategoryStickyExpandListView categoryListView;

    public CategoryTreeExpandStickyLvAdapter categoryAdapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putSerializable("category_tree_been", getmCategoryTreeBeen());
    }

    @Override
    public void finish() {
        // Any call to finish, including the one in each listener, sets RESULT_OK with the current
        // bean, so the caller receives the bean even when the selection did not change.
        Intent data = new Intent();
        data.putExtra("category_tree_been", getmCategoryTreeBeen());
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    public CategoryTreeBean getmCategoryTreeBeen() {
        return mCategoryTreeBeen;
    }
}
