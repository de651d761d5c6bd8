/*
 * Lets a user pick preferred categories from a two-column grid and posts the picks to the server.
 * onCreate sets up the views and requests the category list; onSuccess builds the adapter from it,
 * and confirming posts the adapter's selected ids before closing. A failed category load closes
 * the screen.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.NewHomePagesCategoriesRequest;
import com.zalleren.android.request.user.NewUserCategoryPreferenceRequest;
import com.zalleren.android.ui.adapter.ChooseCategoryPreferenceAdapter;
import com.zalleren.android.ui.adapter.DividerGridItemDecoration;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.StatusBarUtil;

import java.util.List;

public class ChooseCategoryPreferenceActivity extends SwipeBackBaseActivity
        implements RequestResultListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public ChooseCategoryPreferenceAdapter adapter;

    private void initViews() {
        findViewById(R.id.iv_choose_category_preference_close).setOnClickListener(this);
        findViewById(R.id.btn_choose_category_preference_confirm).setOnClickListener(this);

        recyclerView = findViewById(R.id.rv_choose_category_preference);
        // Two categories per row, with white dividers between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this,
                getResources().getDimensionPixelSize(R.dimen.dip_size_5px), R.color.white));

        StatusBarUtil.setStatusBarLightColor(this, Color.WHITE);
        // Despite its name, id holds the status bar height, used as the title area's top margin so
        // the title sits below the bar.
        int id = AppUtil.getStatusBarHeight(this);
        RelativeLayout top_title = findViewById(R.id.rl_choose_category_preference_titlearea);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) top_title.getLayoutParams();
        params.setMargins(0, id, 0, 0);
        top_title.setLayoutParams(params);
    }

    private void loadData() {
        NewHomePagesCategoriesRequest request = new NewHomePagesCategoriesRequest(this);
        // Category data may be served from a cache up to one day old.
        request.setDaysCache(1);
        request.get();
    }

    /**
     * Opens the screen with the same slide-in animation used by the other activities.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChooseCategoryPreferenceActivity.class));
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_category_preference_close:
                finish();
                break;
            case R.id.btn_choose_category_preference_confirm:
                // Posts only once the adapter exists and has a non-null selection; the screen
                // closes either way.
                if (adapter != null && adapter.getSelectedCategoryIds() != null) {
                    new NewUserCategoryPreferenceRequest(this)
                            .post(adapter.getSelectedCategoryIds());
                }
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category_preference);
        setSwipeBackEnable(false);
        initViews();
        loadData();
    }

    /**
     * Errors reported through this overload are ignored.
     */
    @Override
    public void onFailure(@Nullable LitbError litbError) {
    }

    @Override
    public void onSuccess(RequestType br, Object result) {
        // The raw List is passed straight to the adapter, so its element type is not checked here.
        if (br == RequestType.TYPE_NEW_HOME_PAGES_CATEGORIES_GET && result instanceof List) {
            List categoryItems = (List) result;
            if (categoryItems == null) return;
            adapter = new ChooseCategoryPreferenceAdapter(this, categoryItems);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(RequestType br, Object result) {
        // Only a failed category load closes the screen; failures of other requests are ignored.
        if (br == RequestType.TYPE_NEW_HOME_PAGES_CATEGORIES_GET) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the inherited tips flag to true on every resume.
        mCanShowTips = true;
    }
}
