/*
 * Shows the user's rewards and credits as a list, with a header of summary lines above it. When
 * the view is created, it shows the loading view, asks Rewards for the reward status and fetches
 * the reward list. The reply arrives in onSuccess or onFailure. An empty reward list swaps in the
 * no-rewards layout; otherwise the summary lines are stacked into a header, expired rewards are
 * marked read and the adapter is set. A failure turns the loading view into an error state with a
 * toast, and its refresh callback runs the fetch again through loadData.
 */
package com.zalleren.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.model.RewardData;
import com.zalleren.android.model.RewardSummaryItem;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.reward.RewardCreditsRequest;
import com.zalleren.android.ui.adapter.RewardListAdapter;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.Rewards;

import java.util.ArrayList;

public class RewardsAndCreditFragment extends HomeBaseFragment implements View.OnClickListener,LoadingInfoView.RefreshListener {

    private ListView listView;
    private View view;
    private LoadingInfoView mLoadingInfoView;
    private LayoutInflater Inflater;
    private RelativeLayout relativeLayout;
    private RelativeLayout summaryContainer;

    private void loadData() {
        // Does nothing until onViewCreated has found the loading view.
        if (mLoadingInfoView != null) {
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showLoading();
            getRewards();
        }
    }

    public void getRewards() {
        RewardCreditsRequest request = new RewardCreditsRequest(this);
        request.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflater is kept so that onSuccess can inflate the summary header later.
        Inflater = inflater;
        view = inflater.inflate(R.layout.rewards_credit_fragment, container, false);
        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.rewardsAndCreditlist);
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.loading);
        mLoadingInfoView.setRefreshListener(this);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.noRewards);
        mLoadingInfoView.showLoading();
        Rewards.getInstance().getRewardStatus(activity);
        getRewards();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onSuccess(RequestType requestType, Object object) {
        // The reply is cast to RewardData, and its rewardList is read without a null check.
        RewardData data = (RewardData)object;
        if(data.rewardList.isEmpty()){
            listView.setVisibility(View.GONE);
            mLoadingInfoView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }else{
            RewardListAdapter adapter = new RewardListAdapter(activity,data.rewardList);
            // mark expired rewards as read
            Rewards.getInstance().markReadExpiredRewards(data.rewardList);

            ArrayList<RewardSummaryItem> summaryList = data.summaryList;
            View header=Inflater.inflate(R.layout.reward_credit_head,null);
            summaryContainer = (RelativeLayout)header.findViewById(R.id.r1);
            // Each summary item becomes a bold TextView in the header container, stacked one below
            // the other.
            for(int i=0;i<summaryList.size();i++){
                TextView textView = new TextView(activity);
                textView.setText(summaryList.get(i).display_txt);
                textView.setPadding(0,0,0,20);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(activity.getResources().getColor(R.color.font_color));
                textView.setTextSize(15f);
                // Ids start at 1 because RelativeLayout treats an anchor id of 0 as no rule, so
                // the view for item i, with id i+1, can sit below id i. For three items the ids
                // are 1, 2 and 3: 2 sits below 1, 3 below 2, and 1 gets the top margin of 40.
                textView.setId(i+1);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Arabic mirrors the layout, pinning the lines to the left edge with a left
                // margin; other languages use the right edge with a right margin.
                if("ar".equals(FileUtil.loadString("pref_language"))){
                    params.setMargins(30,0,0,0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                }else{
                    params.setMargins(0,0,30,0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                if(textView.getId() != 1) {
                    params.addRule(RelativeLayout.BELOW,i);
                }else{
                    params.topMargin = 40;
                }
                summaryContainer.addView(textView,params);
            }
            // The header is added before setAdapter, which older Android versions require for
            // ListView headers.
            listView.addHeaderView(header);
            listView.setAdapter(adapter);
            mLoadingInfoView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onFailure(RequestType requestType, Object object) {
        // The error state offers a refresh, which calls onRefresh and so runs loadData again.
        mLoadingInfoView.showError(true);
        Toast.makeText(activity,resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain),Toast.LENGTH_LONG).show();
    }
}
