/*
 * Shows a product's specification list from a SpecificationNew object passed in the fragment
 * arguments, or a no-result view when there is nothing to show. onCreate reads the specifications
 * and the category id and name from the arguments. onCreateView inflates the layout into mView,
 * and onViewCreated then finds the child views and fills the list. The list is filled only after
 * the views are found, because the filling step uses mSpecificationList and noResult. A request
 * result arriving in onSuccess goes through the same rendering rule, and onFailure shows the
 * no-result view.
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
import com.zalleren.android.request.item.ItemSpecificationZeusRequest;
import com.zalleren.android.ui.adapter.SpecificationNewAdapter;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;

import java.util.ArrayList;

public class SpecificationFragment extends HomeBaseFragment {
    public static final ILogger logger = LoggerFactory
            .getLogger(SpecificationFragment.class.getSimpleName());
    public View noResult;
    public LoadingInfoView mLoadingInfoView;
    public View mView;
    public InbuiltListView mSpecificationList;
    public SpecificationNew mSpecifications;
    public SpecificationNewAdapter mSpecificationsAdapter;
    public String mProductId;
    public String mCategoriesId;
    public String mCategoriesName;
    

    /**
     * Looks the child views up in mView, so it must run after onCreateView has set mView;
     * otherwise it throws a NullPointerException.
     */
    private void initViews() {

        noResult = mView.findViewById(R.id.no_result);
        mLoadingInfoView = (LoadingInfoView) mView.findViewById(R.id.refine_loading);
        mSpecificationList = mView.findViewById(R.id.specification_list);

    }
    
    /**
     * Starts a specification request for the given product id and passes this fragment to the
     * request; the parameter hides the field of the same name.
     */
    private void loadSpecifications(String mProductId) {

        new ItemSpecificationZeusRequest(this).get(mProductId);
    }

    /**
     * The list is shown only when at least one item exists. A null object, a null item list and an
     * empty list (size 0) each hide the list and show noResult instead. For example, one item
     * gives size 1, so the adapter is built.
     */
    private void loadSpecificationsData() {
        if (mSpecifications != null && mSpecifications.specificationItemList != null
                && mSpecifications.specificationItemList.size() > 0) {
            // The adapter gets the category id and name wrapped in a CategoryPath. Either value is
            // null if the arguments did not carry it.
            CategoryPath data =new CategoryPath();
            data.categories_id=mCategoriesId;
            data.categories_name=mCategoriesName;
            this.mSpecificationsAdapter = new SpecificationNewAdapter(mSpecifications,
                    context,data);
            this.mSpecificationList.setAdapter(mSpecificationsAdapter);
            this.mSpecificationsAdapter.notifyDataSetChanged();
            this.mSpecificationList.setVisibility(View.VISIBLE);
        }else{
            this.mSpecificationList.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
    }

 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // getSerializable returns null when "items" is absent, which leads to the no-result
            // view. A Serializable of another type makes the cast throw ClassCastException.
            mSpecifications = (SpecificationNew) data.getSerializable("items");
            mCategoriesId =data.getString("categories_id");
                                mCategoriesName=data.getString("categories_name");
        }
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.specification_fragment, container, false);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(RequestType requestType, Object object) {
        // values()[ordinal()] gives back the same constant as requestType, so the switch matches
        // it directly. Other request types are ignored.
        switch (com.zalleren.android.request.RequestType.values()[requestType.ordinal()]) {
            case TYPE_ITEMS_SPECIFICATIONS:
                this.mSpecificationList.setVisibility(View.GONE);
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
    public void onSuccess(RequestType requestType, Object object) {
        switch (com.zalleren.android.request.RequestType.values()[requestType.ordinal()]) {
            case TYPE_ITEMS_SPECIFICATIONS:
                // The response replaces the specifications that came from the arguments. A null
                // object passes the cast and ends in the no-result branch.
                mSpecifications = (SpecificationNew)object;
                if (mSpecifications != null) {

                    // This uses the same non-empty rule as loadSpecificationsData, so a response
                    // with zero items shows noResult.
                    if (mSpecifications.specificationItemList != null
                            && mSpecifications.specificationItemList.size() > 0) {
                        
                        CategoryPath data =new CategoryPath();
                        data.categories_id=mCategoriesId;
                        data.categories_name=mCategoriesName;
                        this.mSpecificationsAdapter = new SpecificationNewAdapter(mSpecifications,
                                context,data);
                        this.mSpecificationList.setAdapter(mSpecificationsAdapter);
                        this.mSpecificationsAdapter.notifyDataSetChanged();
                        this.mSpecificationList.setVisibility(View.VISIBLE);
                    }else{
                        this.mSpecificationList.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                    }
                }else{
                    this.mSpecificationList.setVisibility(View.GONE);
                    noResult.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

   

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before loadSpecificationsData, which dereferences the views found here.
        initViews();
        
        loadSpecificationsData();
    }
    
     
}
