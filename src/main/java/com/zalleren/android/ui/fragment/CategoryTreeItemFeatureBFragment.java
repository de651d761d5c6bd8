/*
 * Shows one top-level category tab as a list of rows, each a title over a grid of child
 * categories, and routes taps to the deals screen, a web view or the product listing. onCreate
 * picks this tab's CategoryTreeItem from the parent CategoriesVerticalFragment by the "tab"
 * argument, and onCreateView binds ListItemAdapter to that item's mVelaOnlineMenuCategoryList. If
 * that list is empty, a request fetches it; onSuccess refills the same list in place, prepends
 * "view all" entries and notifies the adapter, while empty or failed results may open the product
 * listing directly. Each row builds a GridItemAdapter over its child list, and grid taps reach
 * mOnItemClickListener, which picks the destination. The lists belong to the shared
 * CategoryTreeItem, so their contents persist across view recreation; this is why initViews guards
 * against adding duplicate entries.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.common.image.EImagePlaceholder;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.common.track.TrackHooker;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoryTemplateOneFiveSevenZeusRequest;
import com.zalleren.android.request.category.VelaSecondCategoryGet;
import com.zalleren.android.ui.widget.InbuildGridView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.xlistview.XListView;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryTreeItemFeatureBFragment extends BaseFragment {

    /**
     * Taken by reference from the parent's mGroupList, so every change to its lists is visible to
     * the parent and is still there when this view is rebuilt. It stays null when the arguments
     * are missing or the tab index is out of range; no adapter is bound in that case.
     */
    private CategoryTreeItem mCategoryItem;
    private ListView mListView;
    private ListItemAdapter mAdapter;
    /**
     * Set by initData when the tab has no second-level menu entries. It switches click routing to
     * the branch that checks the two deal ids instead of is_parent.
     */
    private boolean isHead = false;
    private LoadingInfoView mLoadingView;
    /**
     * Created in initViews and called directly by onSuccess, so a response must not be delivered
     * before the view exists.
     */
    private XListView.OnXScrollListener scrollListener;
    /**
     * Decides where a tapped category leads and then records the tap through TrackHooker. Null
     * categories are ignored.
     */
    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onSecondItemClick(View view, Category category) {
            if (category != null) {
                if (isHead) {
                    // these category ids open the deals page
                    if ("6829".equals(category.cid) || "9359".equals(category.cid)) {
                        Intent in = new Intent(activity, DealsActivity.class);
                        in.putExtra("title", category.category_name);
                        startActivity(in);
                    } else {
                        ProductListActivity.Companion.openCategoryActivity(String.valueOf(category.cid),
                            getActivity(), category.category_name);
                    }
                } else {
                    // Any is_parent value except a case-insensitive "False", including null, opens
                    // the category by its cid. "False" goes through skipToProductList, which opens
                    // the same activity with String.valueOf(cid).
                    if (!"False".equalsIgnoreCase(category.is_parent)) {
                        ProductListActivity.Companion.openCategoryActivity(category.cid, activity,
                            category.category_name);
                    } else {
                        skipToProductList(category);
                    }
                }
                TrackHooker.INSTANCE.traceRootParam(view);
            }
        }

        @Override
        public void onThirdItemClick(View view, Category category) {
            if (category != null) {
                // A non-empty link_url takes precedence over every other rule, so a head tab or a
                // deal id with a link still opens the web view.
                if (!AppUtil.isEmptyString(category.link_url) && getContext() != null) {
                    Intent intent = new Intent(getContext(), WebViewCookiesActivity.class);
                    intent.putExtra("url", category.link_url);
                    getContext().startActivity(intent);
                } else {
                    if (isHead) {
                        if ("6829".equals(category.cid) || "9359".equals(category.cid)) {
                            Intent in = new Intent(activity, DealsActivity.class);
                            in.putExtra("title", category.category_name);
                            startActivity(in);
                        } else {
                            ProductListActivity.Companion.openCategoryActivity(String.valueOf(category.cid), activity,
                                category.category_name);
                        }
                    } else {
                        if (!"False".equalsIgnoreCase(category.is_parent)) {
                            if (category.link_url != null && !"".equals(category.link_url)
                                && getContext() != null) {
                                Intent intent = new Intent(getContext(), WebViewCookiesActivity.class);
                                intent.putExtra("url", category.link_url);
                                getContext().startActivity(intent);
                            } else {
                                ProductListActivity.Companion
                                    .openCategoryActivity(String.valueOf(category.cid), activity,
                                        category.category_name);
                            }
                        } else {
                            skipToProductList(category);
                        }
                    }
                }
                TrackHooker.INSTANCE.traceRootParam(view);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so that mCategoryItem and isHead are set before onCreateView binds the
        // adapter.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View convertView = inflater
            .inflate(R.layout.fragment_category_tree_item_featureb, container, false);
        initViews(convertView);
        return convertView;
    }

    @Override
    public void onFailure(RequestType requestType, Object result) {
        super.onFailure(requestType, result);
        switch (requestType) {
            // Both request types fill the same list, so they share one handler.
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE:
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
                mLoadingView.hide();
                mLoadingView.setVisibility(View.GONE);
                // A String result is treated as a cid. The product listing opens only when nothing
                // has been loaded, so a failed refresh of a list that already has data leaves it
                // on screen.
                if (result instanceof String) {
                    if (mCategoryItem.mVelaOnlineMenuCategoryList.size() <= 0) {
                        String cid = (String) result;
                        ProductListActivity.Companion.openCategoryActivity(cid, activity, null);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches every time the fragment becomes visible again. The loading view is hidden
        // first so that the existing list stays in view without a spinner.
        if (!hidden) {
            mLoadingView.hide();
            requestVelaSecondCategory();
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object result) {
        super.onSuccess(requestType, result);
        switch (requestType) {
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE:
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
                VelaOnlineCategoryMenu velaOnlineCategoryMenu = null;
                mLoadingView.hide();
                mLoadingView.setVisibility(View.GONE);
                // Copies the response into a new list so that the stored list can be cleared and
                // refilled in place below.
                ArrayList<Category> categoryList = new ArrayList<>();
                if (result instanceof VelaOnlineCategoryMenu) {
                    velaOnlineCategoryMenu = (VelaOnlineCategoryMenu) result;
                    categoryList.addAll(velaOnlineCategoryMenu.categoryList);
                }
                // Each main item with children gets a view-all copy at index 0 that carries its
                // name, cid and image, falling back to the tab icon. For example, children [A, B]
                // become [ViewAll, A, B]. An empty child list stays empty and later shows the item
                // itself.
                if (categoryList.size() > 0) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        Category mainItem = categoryList.get(i);
                        Category viewAllItem = new Category();
                        viewAllItem.category_name = mainItem.category_name;
                        viewAllItem.is_view_all = true;
                        viewAllItem.cid = mainItem.cid;
                        viewAllItem.category_img = mainItem.category_img;
                        if (AppUtil.isEmptyString(viewAllItem.category_img)) {
                            viewAllItem.category_img = mCategoryItem.category_icon;
                        }
                        if (mainItem.mChildList.size() > 0) {
                            mainItem.mChildList.add(0, viewAllItem);
                        }
                    }
                    // Clearing and refilling the list in place is required because the adapter
                    // holds this exact list reference.
                    mCategoryItem.mVelaOnlineMenuCategoryList.clear();
                    mCategoryItem.mVelaOnlineMenuCategoryList.addAll(categoryList);
                    mAdapter.notifyDataSetChanged();
                    // 0 is SCROLL_STATE_IDLE. Calling it here reports the now-visible rows and
                    // resumes Glide for the new data without waiting for a scroll.
                    scrollListener.onScrollStateChanged(mListView, 0);
                } else {
                    // An empty response takes the failure path. The cid comes from the menu, or
                    // from a fixed fallback when the result was not a menu at all.
                    onFailure(requestType,
                        (velaOnlineCategoryMenu == null) ? "1180" : velaOnlineCategoryMenu.cid);
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // The -1 default means the argument is absent, and nothing is selected.
        int tab = args.getInt("tab", -1);
        if (tab > -1) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof CategoriesVerticalFragment) {
                ArrayList<CategoryTreeItem> data = ((CategoriesVerticalFragment) fragment)
                    .mGroupList;
                // Guards against an index past the parent's list, for example tab 5 with only 5
                // groups.
                if (data != null && tab < data.size()) {
                    mCategoryItem = data.get(tab);
                    // A tab with no second-level menu is shown as a head tab. Its own category is
                    // added as the single entry when the menu list exists.
                    if (mCategoryItem != null && (mCategoryItem.mSecondMenuList == null
                        || mCategoryItem.mSecondMenuList.size() == 0)) {
                        Category title = new Category();
                        title.category_name = mCategoryItem.category_name;
                        title.category_img = mCategoryItem.category_icon;
                        title.count = mCategoryItem.category_count;
                        title.cid = mCategoryItem.cid;
                        isHead = true;
                        // When mSecondMenuList is null, isHead is still set, but no title entry is
                        // stored.
                        if (mCategoryItem.mSecondMenuList != null) {
                            mCategoryItem.mSecondMenuList.add(title);
                        }
                    }
                }
            }
        }
    }

    private void initViews(View contentView) {
        mLoadingView = (LoadingInfoView) contentView.findViewById(R.id.loading_view);
        mListView = (ListView) contentView.findViewById(R.id.ilv_fragment_category_tree_item);
        if (mCategoryItem != null) {
            // The adapter wraps the stored list itself, not a copy, so later in-place refills show
            // up after notifyDataSetChanged.
            mAdapter = new ListItemAdapter(activity, mCategoryItem.mVelaOnlineMenuCategoryList);
            mListView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(mOnItemClickListener);

            // Data is fetched only when nothing is stored yet. Otherwise the earlier result is
            // reused and only checked for view-all entries.
            if (mCategoryItem.mVelaOnlineMenuCategoryList.size() <= 0) {
                mLoadingView.showLoading();
                requestVelaSecondCategory();
            } else {
                // prepend a "view all" entry to every category that has children
                for (int i = 0; i < mCategoryItem.mVelaOnlineMenuCategoryList.size(); i++) {
                    Category mainItem = mCategoryItem.mVelaOnlineMenuCategoryList.get(i);
                    Category viewAllItem = new Category();
                    viewAllItem.category_name = mainItem.category_name;
                    viewAllItem.is_view_all = true;
                    viewAllItem.cid = mainItem.cid;
                    viewAllItem.category_img = mainItem.category_img;
                    if (AppUtil.isEmptyString(viewAllItem.category_img)) {
                        viewAllItem.category_img = mCategoryItem.category_icon;
                    }
                    // Skips rows whose first child is already a view-all entry, or is the item
                    // itself (the self-entry added by getView for leaf rows). Without this check,
                    // each view recreation would prepend another view-all cell.
                    if (mainItem.mChildList.size() > 0 && !mainItem.mChildList.get(0).is_view_all
                        && mainItem.mChildList.get(0) != mainItem) {
                        mainItem.mChildList.add(0, viewAllItem);
                    }
                }
            }
        }

        scrollListener = new XListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Idle reports visible items and resumes image loading, fling pauses it, and a
                // touch scroll leaves the Glide state unchanged.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    ViewExtensionKt.visibleReport(mListView);

                    Glide.with(activity).resumeRequests();
                } else if (AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState) {
                    Glide.with(activity).pauseRequests();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            }

            @Override
            public void onXScrolling(View view) {
            }
        };

        mListView.setOnScrollListener(scrollListener);
    }

    private void requestVelaSecondCategory() {
        // A template_id of "157" selects the template request, which also sends the category name.
        // Every other value, including an empty one, uses the plain second-category request. Both
        // answer through onSuccess or onFailure.
        String cid = mCategoryItem.cid;
        if (!TextUtils.isEmpty(mCategoryItem.template_id)
            && "157".equalsIgnoreCase(mCategoryItem.template_id)) {
            CategoryTemplateOneFiveSevenZeusRequest templateRequest = new CategoryTemplateOneFiveSevenZeusRequest(
                this);
            templateRequest.get(cid, mCategoryItem.category_name);
        } else {
            VelaSecondCategoryGet request = new VelaSecondCategoryGet(this);
            request.get(cid);
        }
    }

    /**
     * Opens the product listing for the category, with its name as the title.
     */
    private void skipToProductList(Category category) {
        ProductListActivity.Companion
            .openCategoryActivity(String.valueOf(category.cid), activity, category.category_name);
    }

    /**
     * Separates taps on second-level rows from taps on third-level grid cells. Within this class,
     * the grid click handler calls onThirdItemClick.
     */
    public interface OnItemClickListener {

        void onSecondItemClick(View view, Category position);

        void onThirdItemClick(View view, Category position);
    }

    /**
     * Renders one row per second-level category, with a title, a grid of its children and a
     * divider on the last row. mData is the list passed in, not a copy.
     */
    public class ListItemAdapter extends BaseAdapter {

        private final Context mContext;
        private final List<Category> mData;
        private final LayoutInflater mInflater;
        private OnItemClickListener mOnItemClickListener;

        public ListItemAdapter(Context context, List<Category> data) {
            this.mContext = context;
            this.mData = data;
            this.mInflater = LayoutInflater.from(context);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of failing.
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Category getItem(int position) {
            return mData != null ? mData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListItemViewHolder holder;
            if (convertView == null) {
                convertView = mInflater
                    .inflate(R.layout.layout_item_tree_category_list, parent, false);
                holder = new ListItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ListItemViewHolder) convertView.getTag();
            }
            // Assumes the row's category is non-null and that its mChildList exists.
            final Category item = getItem(position);
            for (int i = 0; i < item.mChildList.size(); i++) {

            }
            holder.mTvTitle.setText(item.category_name);
            // The grid adapter wraps the same child list that is modified on the next lines. When
            // a leaf row's empty list receives the item itself, the grid shows one cell for the
            // row's own category.
            GridItemAdapter adapter = new GridItemAdapter(mContext, item.mChildList);
            adapter.setParentData(item);
            if (item.mChildList.isEmpty()) {
                item.mChildList.add(item);
            }
            holder.mIgvItem.setAdapter(adapter);
            // A new listener is attached on every bind and captures this row's item, so a recycled
            // view routes taps to the current row, not an earlier one.
            holder.mIgvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mOnItemClickListener != null) {
                        // A click report is sent only for a non-empty cid that parses to a
                        // positive integer. The position is 1-based, so the third cell reports
                        // "3". The event carries the tab cid, the row cid and the child cid. The
                        // listener runs whether or not a report was sent.
                        if (!TextUtils.isEmpty(item.mChildList.get(position).cid)
                            && Integer.valueOf(item.mChildList.get(position).cid) > 0) {
                            ReportUtils reportUtils = ReportUtils.INSTANCE;
                            reportUtils.sendReportEvent(
                                reportUtils.createCategoryEvent("category_list",
                                    mCategoryItem.cid, String.valueOf(position + 1),
                                    null, item.cid,
                                    item.mChildList.get(position).cid), ECtrLogAction.CLICK);
                        }
                        mOnItemClickListener
                            .onThirdItemClick(view, item.mChildList.get(position));
                    }
                }
            });
            // Only the last row shows its divider. With 5 rows, only position 4 shows one.
            if (position == getCount() - 1) {
                holder.mDivider.setVisibility(View.VISIBLE);
            } else {
                holder.mDivider.setVisibility(View.GONE);
            }
            return convertView;
        }

        public class ListItemViewHolder {

            public TextView mTvTitle;
            public InbuildGridView mIgvItem;
            public View mDivider;

            public ListItemViewHolder(View convertView) {
                mTvTitle = (TextView) convertView.findViewById(R.id.tv_listitem_tree_category_title);
                mIgvItem = (InbuildGridView) convertView
                    .findViewById(R.id.igv_listitem_tree_category_item);
                mDivider = convertView.findViewById(R.id.view_item_tree_category_list_divider);
            }
        }
    }

    /**
     * Renders one cell per child category, with an image and a title.
     */
    public class GridItemAdapter extends BaseAdapter {

        private final Context mContext;
        private final List<Category> mData;
        private final LayoutInflater mInflater;
        /**
         * The parent row's category, set through setParentData. getView reads its cid for show
         * events, so it must be set before the grid binds; ListItemAdapter sets it right after
         * construction.
         */
        private Category mPCategory;

        public GridItemAdapter(Context context, List<Category> data) {
            this.mContext = context;
            this.mData = data;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Category getItem(int position) {
            return mData != null ? mData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridItemViewHolder holder;
            if (convertView == null) {
                convertView = mInflater
                    .inflate(R.layout.layout_item_tree_category_grid, parent, false);
                holder = new GridItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GridItemViewHolder) convertView.getTag();
            }
            final Category item = getItem(position);
            if (item != null) {
                // Attaches a show event only to cells whose cid parses to a positive integer. The
                // event carries the tab cid, the 1-based position, the cell cid and the parent cid
                // from mPCategory.
                if (!TextUtils.isEmpty(item.cid) && Integer.valueOf(item.cid) > 0) {
                    ViewExtensionKt.setCtrShowEvent(convertView,
                        ReportUtils.INSTANCE.createCategoryEvent("category_list",
                            mCategoryItem.cid, String.valueOf(position + 1)
                            , item.cid, mPCategory.cid, null));
                }
                // View-all cells show the localized "view all" label instead of the category name,
                // but keep the parent's image.
                if (item.is_view_all) {
                    holder.mTvTitle.setText(mContext.getString(R.string.view_all));
                } else {
                    holder.mTvTitle.setText(item.category_name);
                }
                // Loads the category image, showing the box-logo placeholder until it arrives.
                ImageLoaderKtxKt.loadBitmap(holder.mFsivImg, item.category_img,
                    EImagePlaceholder.BOX_LOGO_PH);
            }
            return convertView;
        }

        public void setParentData(Category item) {
            mPCategory = item;
        }

        public class GridItemViewHolder {

            public ImageView mFsivImg;
            public TextView mTvTitle;

            public GridItemViewHolder(View convertView) {
                mFsivImg = (ImageView) convertView.findViewById(R.id.fsiv_griditem_tree_category_img);
                mTvTitle = (TextView) convertView
                    .findViewById(R.id.tv_griditem_tree_category_title);
            }
        }
    }
}
