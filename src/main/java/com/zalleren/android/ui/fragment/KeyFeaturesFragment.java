/*
 * Shows the key-feature selling points of a specification as a list, or a no-result view when
 * there is nothing to show. onCreate reads the specification (argument key "items") and a category
 * id and name from the arguments. onCreateView inflates mView, and onViewCreated looks up the
 * child views before rendering, so that order is required. Rendering wraps the category in a
 * CategoryPath and builds a SellingPointAdapter from the specification, the context and that
 * category. A key-feature request answers through onSuccess and onFailure, which apply the same
 * render or fallback for TYPE_ITEMS_KEYFEATURE only.
 */
package com.zalleren.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemKeyFeatureZeusRequest;
import com.zalleren.android.ui.adapter.KeyFeatureAdpter;
import com.zalleren.android.ui.adapter.SellingPointAdapter;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;

/**
 * The Class KeyFeaturesFragment.
 */
public class KeyFeaturesFragment extends HomeBaseFragment {

    /**
     * The Constant logger.
     */
    public static final ILogger logger = LoggerFactory.getLogger("KeyFeaturesFragment");
    /**
     * The m loading info view.
     */
    public LoadingInfoView mLoadingInfoView;
    /**
     * The m key feature adpter.
     */
    public KeyFeatureAdpter mKeyFeatureAdpter;
    /**
     * The noResult.
     */
    public View noResult;

    /**
     * The m key feature list.
     */
    public InbuiltListView mKeyFeatureList;

    /**
     * The m view.
     */
    public View mView;

    /**
     * The m selling point adapter.
     */
    public SellingPointAdapter mSellingPointAdapter;
    /**
     * The m specifications.
     */
    public SpecificationNew mSpecifications;


    public String mProductId;

    public String mCategoriesId;
    public String mCategoriesName;


    /**
     * Inits the views.
     */
    private void initViews() {

        // Every later render reads these views, so this must run after mView is inflated.
        noResult = mView.findViewById(R.id.no_result);
        mLoadingInfoView = (LoadingInfoView) mView.findViewById(R.id.refine_loading);
        mKeyFeatureList = (InbuiltListView) mView.findViewById(R.id.key_feature_list);
    }

    /**
     * Load key feature.
     *
     * @param pid the pid
     */
    private void loadKeyFeature(String pid) {
        // Passes this fragment as the callback, so the result arrives in onSuccess or onFailure
        // with TYPE_ITEMS_KEYFEATURE.
        new ItemKeyFeatureZeusRequest(this).get(pid);
    }

    /**
     * Load key feature data.
     */
    private void loadKeyFeatureData() {
        // A null specification, a null item list or an empty item list all fall back to the
        // no-result view.
        if (mSpecifications != null && mSpecifications.specificationItemList != null && mSpecifications.specificationItemList.size() > 0) {

            CategoryPath category = new CategoryPath();
            category.categories_id = mCategoriesId;
            category.categories_name = mCategoriesName;

            mSellingPointAdapter = new SellingPointAdapter(mSpecifications, mContext, category);

            mKeyFeatureList.setAdapter(mSellingPointAdapter);
            mSellingPointAdapter.notifyDataSetChanged();
            mKeyFeatureList.setVisibility(View.VISIBLE);
        } else {
            mKeyFeatureList.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave all three fields null, which later renders the no-result
            // view.
            mSpecifications = (SpecificationNew) bundle.getSerializable("items");
            mCategoriesId = bundle.getString("categories_id");
            mCategoriesName = bundle.getString("categories_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded; only this fragment's own layout is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.keyfeature_fragment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadKeyFeatureData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(RequestType type, Object arg) {
        // Other request types are ignored here.
        switch (type) {
            case TYPE_ITEMS_KEYFEATURE:
                mKeyFeatureList.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onSuccess(RequestType type, Object arg) {
        switch (type) {
            case TYPE_ITEMS_KEYFEATURE:
                // The fetched specification replaces the one from the arguments and is rendered
                // with the same category id and name.
                mSpecifications = (SpecificationNew) arg;
                if (mSpecifications != null && mSpecifications.specificationItemList != null && mSpecifications.specificationItemList.size() > 0) {

                    CategoryPath category = new CategoryPath();
                    category.categories_id = mCategoriesId;
                    category.categories_name = mCategoriesName;

                    mSellingPointAdapter = new SellingPointAdapter(mSpecifications, mContext, category);
                    mKeyFeatureList.setAdapter(mSellingPointAdapter);
                    mSellingPointAdapter.notifyDataSetChanged();
                    mKeyFeatureList.setVisibility(View.VISIBLE);
                } else {
                    mKeyFeatureList.setVisibility(View.GONE);
                    noResult.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
