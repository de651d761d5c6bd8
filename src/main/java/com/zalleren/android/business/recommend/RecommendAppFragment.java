/*
 * Shows a list of recommended-app rows, handing RecommendAdapter one type string per row. Which
 * rows appear is decided by two flags in Constants each time the view is created.
 */
package com.zalleren.android.business.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalleren.android.R;
import com.zalleren.android.ui.adapter.RecommendAdapter;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class RecommendAppFragment extends HomeBaseFragment {

    /**
     * Row type keys for the adapter; this class adds only the litb and mini keys to mData.
     */
    public static final String TYPE_LITB = "litb";
    public static final String TYPE_MINI = "mini";
    public static final String TYPE_FLASH = "flash";

    public ListView mListView;
    public RecommendAdapter mAdapter;
    public List<String> mData;
    public String mRecommendUrl;

    public RecommendAppFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.recommend_app_layout, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is rebuilt on every view creation, with litb before mini, so with both flags on
        // it has two entries and with both off it is empty and the list shows no rows.
        mData = new ArrayList<>();
        if (Constants.recommendLITB) {
            mData.add(TYPE_LITB);
        }
        if (Constants.recommendMini) {
            mData.add(TYPE_MINI);
        }
        mListView = (ListView) view.findViewById(R.id.recommend_list);
        mAdapter = new RecommendAdapter(getActivity(), mData);
        mListView.setAdapter(mAdapter);
    }
}
