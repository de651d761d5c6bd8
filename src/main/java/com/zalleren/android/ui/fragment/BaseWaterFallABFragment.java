/*
 * Abstract base fragment that shows a paged, two-column staggered grid of items with
 * pull-to-refresh and full-screen loading, empty and error states. Subclasses implement
 * loadListData() to request the current page, and handleSuccess/handleFailure to consume the
 * responses. onSuccess sends null data to onFailure, and onFailure handles three known network
 * error strings with a toast before it delegates. Paging state is shared across the class:
 * loadListData(boolean) resets or advances page, and showNoResult and showLoadError read page and
 * isRefreshing to choose between full-screen states, end-of-list marking or page rollback.
 * onCreateView wires the views, then loads the first page when no items are held or the saved
 * currency preference has changed.
 */
package com.zalleren.android.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalleren.android.R;
import com.zalleren.android.model.IType;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.view.SwipeRefreshLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

public abstract class BaseWaterFallABFragment<T extends IType> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Joined in declaration order by the static block below into fieldNames; FIELDS must stay
     * non-empty because the join reads FIELDS[0] unconditionally.
     */
    private static final String FIELDS[] = {"item_id", "masterCategoryId","cate_show_imgs", "item_img_shape", "item_status", "currency", "sale_price", "original_price", "discount", "is_discount", "favorite_times", "is_freeshipping", "has_freegifts", "is_cash_on_delivery", "specialPromotionIcons", "display_text", "item_name", "is_show_name","super_sale","specialPromotionIconsUrl"};
    private final int mSpanCount = 2;
    public static final String fieldNames;

    // Comma-separated list of the item fields
    static {
        // The first name goes in without a separator and every later one gets a leading comma, so
        // the result is "item_id,masterCategoryId,...,specialPromotionIconsUrl" with no trailing
        // comma.
        StringBuilder sb = new StringBuilder(FIELDS.length);
        sb.append(FIELDS[0]);
        for (int i = 1; i < FIELDS.length; i++) {
            sb.append(',');
            sb.append(FIELDS[i]);
        }
        fieldNames = sb.toString();
    }

    public RecyclerView recyclerView;

    public StaggeredGridLayoutManager layoutManager;
    /**
     * One-based page number: set to 1 on create and refresh, incremented for load-more, and
     * stepped back by showLoadError when a later page fails.
     */
    public int page;
    /**
     * Set only by showNoResult when a page after the first comes back empty; cleared on refresh
     * and in onCreateView.
     */
    public boolean noMoreData;
    public int pageSize = 12;
    public String categoryId;
    public ArrayList<T> items = new ArrayList<T>();
    public String currency;
    public SwipeRefreshLayout refreshLayout;
    /**
     * True while a pull-to-refresh is in progress (set in onRefresh), so the header spinner is
     * used instead of the full-screen loading and error views.
     */
    public boolean isRefreshing;
    public ImageView headerProgressBar;
    public RelativeLayout noResultView;
    public LoadingInfoView loadingInfoView;

    public ImageButton back_to_top;
    public View rootBottomView;
    public RelativeLayout rl_loadingbg;
    /** Same view as rl_loadingbg. */
    public RelativeLayout loadingBackground;


    /**
     * Reports true only when the first child's top is above y = 1.0 and the first span's first
     * completely visible position is 0, i.e. the grid is scrolled fully to the top; the cast
     * requires a StaggeredGridLayoutManager.
     */
    private boolean checkListCanDoPullRefresh(RecyclerView listview) {
        if (listview == null) return false;
        StaggeredGridLayoutManager mLayoutManager = (StaggeredGridLayoutManager) (listview.getLayoutManager());
        int[] itemIndex = mLayoutManager.findFirstCompletelyVisibleItemPositions(null);
        float y = listview.getChildAt(0).getY();
        if (listview.getChildAt(0).getY() < 1.0f && itemIndex[0] == 0) {
            return true;
        } else {
            return false;
        }
    }

    private void initView(View rootView) {
        loadingInfoView = (LoadingInfoView) rootView.findViewById(R.id.loadingInfoView);
        noResultView = (RelativeLayout) rootView.findViewById(R.id.no_result);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.home_waterfall_refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until hideLoadingState enables it after a load, and
        // showLoadingView turns it off again.
        refreshLayout.setEnabled(false);

        RelativeLayout refresh_custom_layout = (RelativeLayout) rootView.findViewById(R.id.refresh_header_content);
        headerProgressBar = (ImageView) rootView.findViewById(R.id.header_progressbar);

        back_to_top = (ImageButton) rootView.findViewById(R.id.scrollToTopBtn);

        rootBottomView = rootView.findViewById(R.id.root_bottom_view);
        rl_loadingbg = (RelativeLayout) rootView.findViewById(R.id.loadingbg);
        loadingBackground = rl_loadingbg;
    }


    public abstract void loadListData();

    /**
     * A refresh restarts at page 1 and clears noMoreData before calling the subclass loader; e.g.
     * at page 3, loadListData(false) moves to page 4 first.
     */
    public void loadListData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            noMoreData = false;
            // During a pull-to-refresh the header animation already shows progress, so the
            // full-screen loading view is skipped.
            if (!isRefreshing) {
                showLoadingView();
            }
        } else {
            page++;
        }
        loadListData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to "0" when setCategoryId was not called before creation.
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "0";
        }
        page = 1;
        // Snapshot of the currency preference, compared again in onCreateView to detect a change.
        currency = FileUtil.loadString(getActivity(), "pref_currency");
    }

    public void setListRequestType(RequestType requestType) {
    }

    ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView can run again for a retained fragment whose items survive, so the per-view
        // flags are reset here.
        isRefreshing = false;
        noMoreData = false;
        View rootView = inflater.inflate(R.layout.recycler_fragment, container, false);
        initView(rootView);
        initListView(rootView);
        // An empty list triggers a first-page load; otherwise the held items are reused unless the
        // stored currency differs from the snapshot, in which case the list reloads and the
        // snapshot is updated.
        if (items.size() == 0) {
            loadListData(true);
        } else {
            String str = FileUtil.loadString(activity, "pref_currency");
            if (!currency.equals(str)) {
                loadListData(true);
                currency = str;
            }
        }
        return rootView;
    }


    public void initListView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_waterfall_recyclerview);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public abstract void handleFailure(RequestType type, Object error);

    @Override
    public void onFailure(RequestType type, Object error) {
        // The known network errors are matched case-insensitively and stop here after the toast,
        // so handleFailure never sees them; null and non-String errors always reach handleFailure.
        if (null != error && error instanceof String) {
            String err = (String) error;
            if ("can't resolve host".equalsIgnoreCase(err) || "socket time out".equalsIgnoreCase(err)
                    || "error, please try again".equalsIgnoreCase(err)) {
                String networkErr = resources.getString(R.string.SorryYournetworkisnotavailabe);
                ToastUtil.showMessage(activity, networkErr, Toast.LENGTH_LONG);
                return;
            }
        }

        handleFailure(type, error);
    }

    public abstract void handleSuccess(RequestType type, Object data);

    @Override
    public void onSuccess(RequestType type, Object data) {
        // A null payload is treated as a failure with a null error, which therefore goes straight
        // to handleFailure.
        if (null == data) {
            onFailure(type, null);
            return;
        }
        handleSuccess(type, data);
    }

    public void hideLoadingState() {
        loadingInfoView.hide();
        loadingInfoView.setVisibility(View.GONE);
        noResultView.setVisibility(View.GONE);
        refreshLayout.setEnabled(true);
    }

    public void showLoadingView() {
        // Does nothing until initView and initListView have assigned all four views.
        if (noResultView != null && recyclerView != null && loadingInfoView != null && refreshLayout != null) {
            noResultView.setVisibility(View.GONE);
            refreshLayout.setEnabled(false);
            loadingInfoView.setVisibility(View.VISIBLE);
            loadingInfoView.showLoading();
        }
    }

    /**
     * An empty first page clears the items and swaps the grid for the no-result view; an empty
     * later page only marks the end of the data and keeps the current list.
     */
    public void showNoResult() {
        if (page == 1) {
            items.clear();
            loadingInfoView.hide();
            loadingInfoView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (back_to_top != null) {
                back_to_top.setVisibility(View.GONE);
            }
        } else {
            noMoreData = true;
        }

    }

    /**
     * A failed refresh during a pull only stops the header animation and keeps the old list. A
     * failed first load shows the error state, and a failed later page rolls page back so the next
     * load-more asks for it again, e.g. page 3 fails, page becomes 2, and the retry increments it
     * to 3.
     */
    public void showLoadError() {
        if (page == 1) {
            if (isRefreshing) {
                onNormal();
            } else {
                noResultView.setVisibility(View.GONE);
                loadingInfoView.setVisibility(View.VISIBLE);
                loadingInfoView.showError(true);
            }
        } else {
            page = page - 1;
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void onNormal() {
        Drawable headerDrawable = headerProgressBar.getDrawable();
        if (headerDrawable != null && headerDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) headerProgressBar.getDrawable()).stop();
        }
    }

    @Override
    public void onLoose() {
    }

    @Override
    public void onRefresh() {
        // Set before loadListData(true) so that the refresh skips the full-screen loading view.
        isRefreshing = true;
        rotateImage();
        loadListData(true);
    }

    /**
     * Replaces the header image with the loading_frame2 frame animation and starts it; the cast
     * requires that drawable to be an AnimationDrawable, and onNormal stops it.
     */
    private void rotateImage() {
        headerProgressBar.clearAnimation();
        headerProgressBar.setImageResource(R.drawable.loading_frame2);
        ((AnimationDrawable) headerProgressBar.getDrawable()).start();
    }

    static class WaterFallClickListener implements View.OnClickListener {
        WaterFallClickListener() {
        }

        @Override
        public void onClick(View v) {
            throw null;
        }
    }
}
