/*
 * Lists one item's questions and answers page by page, fetching them with ItemQAsGetRequest and
 * appending them to mDataList, which the adapter displays. mPageNo is the shared cursor:
 * onLoadMore moves it forward, onRefresh sets it back to 1 and clears the list, and onFailure
 * steps it back so the failed page is asked for again. The item info, id and name come from the
 * intent, or from saved state after recreation. Asking a new question passes a login check first;
 * when that check starts a login for a result, onActivityResult opens the submit screen once it
 * returns OK.
 */
package com.zalleren.android.business.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.QAResults;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemQAsGetRequest;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.ProductQAListAdapter;
import com.zalleren.android.ui.view.MyIOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;

public class ProductQAListActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener,
        MyIOSListView.IOSListViewListener {
    /**
     * Sent as the page size with every page request.
     */
    public static final int PAGE_SIZE = 8;

    public MyIOSListView mListView;
    public ArrayList<QAItem> mDataList = new ArrayList<QAItem>();

    public ProductQAListAdapter mQaListAdapter;

    /**
     * 1-based number of the most recently requested page.
     */
    public int mPageNo = 1;

    public boolean mIsLoadMore;
    public String mItemId;
    public String mItemName;
    public LoadingInfoView mLoadingInfoView;
    public RelativeLayout mNoResultView;
    public RelativeLayout mWriteQARl;

    /**
     * Forwarded to the submit screen whenever a new question is started.
     */
    public UserReview mIteminfo;
    /**
     * Request code given to the login check and matched again in onActivityResult.
     */
    public static final int RESULT_FOR_QA_SUBMIT = 10086;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_qa_list);

        mPageNo = 1;
        // Saved state takes priority over the intent, so a recreated activity keeps its item; the
        // keys match onSaveInstanceState.
        if (savedInstanceState != null) {
            mIteminfo = (UserReview) savedInstanceState.getParcelable("item_info");
            mItemId = savedInstanceState.getString("item_id", "");
            mItemName = savedInstanceState.getString("item_name", "");
        } else {
            mIteminfo = getIntent().getParcelableExtra("item_info");
            mItemId = getIntent().getStringExtra("item_id");
            mItemName = getIntent().getStringExtra("item_name");
        }

        // A missing id becomes "", so the request is sent with an empty id rather than null.
        if (TextUtils.isEmpty(mItemId)) {
            mItemId = "";
        }

        initTitleView();
        initView();

        // The first page loads behind the full-screen loading view.
        loadQasList(false);
    }

    @Override
    public void onDestroy() {
        if (mDataList != null) {
            mDataList.clear();
        }
        super.onDestroy();
    }

    private void initTitleView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.Q_And_A_Title);

        findViewById(R.id.back).setOnClickListener(mOnBackClickListener);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
    }

    private void initView() {
        mListView = (MyIOSListView) findViewById(R.id.product_qa_list);
        // This activity receives the list's load-more callbacks, and both the list header and the
        // write button start a new question.
        mListView.setIOSListViewListener(this);
        mListView.setHeaderClickListener(mOnAskNewClickListener);
        mListView.setHeaderText(getResources().getString(R.string.Q_And_A_Add_New), R.drawable.add_red_icon);
        mListView.setHeaderVisibility(true);

        mQaListAdapter = new ProductQAListAdapter(this, mDataList);
        mListView.setAdapter(mQaListAdapter);

        mLoadingInfoView = ((LoadingInfoView) findViewById(R.id.product_qa_list_loading));
        mLoadingInfoView.setRefreshListener(this);

        mWriteQARl = (RelativeLayout) findViewById(R.id.doQABtn);
        mWriteQARl.setOnClickListener(mOnAskNewClickListener);
        mNoResultView = (RelativeLayout) findViewById(R.id.product_qa_list_no_result);
    }

    /**
     * Stops here when jumpLoginForResult returns true; the request code it receives brings control
     * back through onActivityResult, which opens the submit screen there.
     */
    public NoDoubleClickListener mOnAskNewClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {

            if (AppUtil.jumpLoginForResult(ProductQAListActivity.this, "fromQaSubmit", RESULT_FOR_QA_SUBMIT)) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(ProductQAListActivity.this, ProductQaSubmitActivity.class);
            intent.putExtra("item_info", mIteminfo);
            // The create log is sent only on this direct path, not when the submit screen opens
            // after login.
            JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s/create", mItemId, "", "");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    };

    /**
     * Only a first-page load swaps in the loading view; a load-more keeps the current list on
     * screen.
     */
    private void loadQasList(boolean loadMore) {
        mIsLoadMore = loadMore;
        if (!loadMore) {
            showLoadingView();
        }
        // Uses mPageNo as it is, so callers set it before calling.
        new ItemQAsGetRequest(ProductQAListActivity.this).get(mItemId, mPageNo, PAGE_SIZE);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("item_info", mIteminfo);
            outState.putString("item_id", mItemId);
            outState.putString("item_name", mItemName);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(RequestType type, Object result) {
        // Replies for any other request type are ignored.
        if (type.ordinal() == RequestType.TYPE_ITEMS_QAS_GET.ordinal()) {
            mListView.stopLoadMore();
            // A null reply shows the empty view only on page 1; on later pages the loaded items
            // stay and load-more stays enabled.
            if (result == null) {
                if (mPageNo == 1) {
                    showEmptyView();
                }
                return;
            }
            QAResults qaItems = (QAResults) result;

            ArrayList<QAItem> items = qaItems.items;
            // An empty page ends paging: load-more is switched off, and on page 1 the empty view
            // is shown. mPageNo is not stepped back.
            if (items == null || items.size() <= 0) {
                if (mPageNo == 1) {
                    showEmptyView();
                }
                mListView.setPullLoadEnable(false);
                return;
            }
            mListView.setPullLoadEnable(true);
            // Pages pile up in the list; onRefresh clears it before reloading page 1.
            mDataList.addAll(items);
            mQaListAdapter.notifyDataSetChanged();
            showResultView();
        }
    }

    @Override
    public void onFailure(RequestType type, Object result) {
        if (type.ordinal() == RequestType.TYPE_ITEMS_QAS_GET.ordinal()) {
            mListView.stopLoadMore();
            // firstPage is taken before the decrement. A failed page 2 drops mPageNo to 1 but does
            // not count as a first-page failure, so the error view shows only if the list is
            // empty. A failed page 3 leaves mPageNo at 2, so the next onLoadMore asks for page 3
            // again.
            boolean firstPage = mPageNo == 1;
            if (mPageNo > 1) {
                mPageNo--;
            }

            // only show the error view when nothing is displayed yet or the first page failed
            if (mDataList.size() == 0 || firstPage) {
                showErrorView();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the shown items before reloading page 1 behind the loading
        // view.
        mPageNo = 1;
        mDataList.clear();
        mQaListAdapter.notifyDataSetChanged();
        mListView.stopLoadMore();
        loadQasList(false);
    }

    @Override
    public void onLoadMore() {
        // Moves forward first so loadQasList asks for the next page; onFailure undoes this step.
        mPageNo++;
        loadQasList(true);
    }

    private void showLoadingView() {
        mListView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.GONE);
        mWriteQARl.setVisibility(View.GONE);
        mLoadingInfoView.showLoading();
    }

    private void showResultView() {
        mListView.setVisibility(View.VISIBLE);
        mNoResultView.setVisibility(View.GONE);
        mWriteQARl.setVisibility(View.GONE);
        mLoadingInfoView.hide();
    }


    private void showErrorView() {
        mListView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.GONE);
        mWriteQARl.setVisibility(View.GONE);
        mLoadingInfoView.showError(true);
    }

    /**
     * The write button is visible only in this empty state.
     */
    private void showEmptyView() {
        mListView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.VISIBLE);
        mWriteQARl.setVisibility(View.VISIBLE);
        mLoadingInfoView.hide();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the item name and id, either of which may be empty.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s_%s", mItemName, mItemId, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // Reached after the login started by the ask-new listener returns OK, and opens the
            // submit screen without sending the create log.
            case RESULT_FOR_QA_SUBMIT:
                Intent intent = new Intent();
                intent.setClass(this, ProductQaSubmitActivity.class);
                intent.putExtra("item_info", mIteminfo);

                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

}
