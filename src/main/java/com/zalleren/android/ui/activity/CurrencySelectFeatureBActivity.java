/*
 * Shows a list of currencies fetched by RequestUtil.getCurrencyList and lets the user pick one,
 * with a LoadingInfoView switched between loading, error and list states. onCreate reads the save
 * flag and optional start currency from the intent, loads the stored "pref_currency" code, then
 * sends the request. onSuccess moves the start currency to the top and installs an adapter that is
 * also the item click listener. A tap either applies the currency through AppUtil or, when saving
 * is off, returns it as the activity result and posts a bus event; either way the screen then
 * closes.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Currency;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CurrencySelectFeatureBActivity extends BaseActivity implements LoadingInfoView.RefreshListener {

    private static final ILogger logger = LoggerFactory.getLogger("CurrencySelectActivity");
    private ListView mCurrencyList;
    private LoadingInfoView mLoadingInfoView;
    private CurrencyListAdapter mCurrencyListAdapter;

    /**
     * Replaced in onCreate by the stored preference before any row is drawn, so "USD" is never
     * what a row is compared against.
     */
    private String mCurrencyCode = "USD";
    private String mStartCurrency;
    /**
     * Copied into the adapter in onSuccess; the intent extra defaults to true, so a caller that
     * passes nothing gets the apply-and-save path.
     */
    private boolean mSaveChanges = true;

    /**
     * One object serves as both the row source and the click handler, so a click resolves the same
     * list position that getView drew.
     */
    public class CurrencyListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        private ArrayList<Currency> mCurrencyList = null;
        private final boolean mSaveChange;

        /**
         * Same as passing saveChange = true.
         */
        public CurrencyListAdapter(ArrayList<Currency> currencylist) {
            mCurrencyList = currencylist;
            mSaveChange = true;
        }

        public CurrencyListAdapter(ArrayList<Currency> currencylist, boolean saveChange) {
            mCurrencyList = currencylist;
            mSaveChange = saveChange;
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of failing.
            return mCurrencyList == null ? 0 : mCurrencyList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCurrencyList != null ? mCurrencyList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row id is 0, so onItemClick goes by position, never by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled: a new one is inflated only when the ListView has none to
                // reuse, so every branch below must reset what it changes.
                convertView = layoutInflater.inflate(R.layout.item_select_currency, null);
            }

            Currency currency = mCurrencyList.get(position);
            TextView currencyName = ((TextView) convertView.findViewById(R.id.tvCurrencyName));
            TextView currencySymbol = ((TextView) convertView.findViewById(R.id.tvCurrencySymbol));

            // getIdentifier returns 0 when no string resource is named after the currency code;
            // then the server text is shown instead. Example: code "EUR" with a string named EUR
            // shows the localized name.
            int currencyResId = getResources().getIdentifier(currency.currency_code, "string", getPackageName());
            if (currencyResId > 0) {
                currencyName.setText(currencyResId);
            } else {
                currencyName.setText(currency.currency_text);
            }

            if (TextUtils.isEmpty(currency.currency_symbol)) {
                // INVISIBLE keeps the symbol's layout space, unlike GONE.
                currencySymbol.setVisibility(View.INVISIBLE);
            } else {
                currencySymbol.setVisibility(View.VISIBLE);
                currencySymbol.setText(currency.currency_symbol);
            }

            // A start currency from the intent takes priority over the saved preference when
            // marking the selected row. Both branches set the check mark and the text color,
            // because a recycled row may still carry the marks of another currency. Codes are
            // compared ignoring case, so "eur" marks the "EUR" row.
            if (!TextUtils.isEmpty(getStartCurrency(CurrencySelectFeatureBActivity.this))) {
                if (currency.currency_code.compareToIgnoreCase(getStartCurrency(CurrencySelectFeatureBActivity.this)) == 0) {
                    convertView.findViewById(R.id.imageView1).setVisibility(View.VISIBLE);
                    currencyName.setTextColor(getResources().getColor(R.color.cor_red));
                } else {
                    convertView.findViewById(R.id.imageView1).setVisibility(View.GONE);
                    currencyName.setTextColor(getResources().getColor(R.color.color_333333));
                }
            } else {
                if (currency.currency_code.equalsIgnoreCase(getCurrencyCode(CurrencySelectFeatureBActivity.this))) {
                    convertView.findViewById(R.id.imageView1).setVisibility(View.VISIBLE);
                    currencyName.setTextColor(getResources().getColor(R.color.cor_red));
                } else {
                    convertView.findViewById(R.id.imageView1).setVisibility(View.GONE);
                    currencyName.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Currency currency = mCurrencyList.get(position);
            // true: AppUtil.changeAppCurrency gets the code and display text. false: nothing is
            // saved here; the Currency goes back in the result intent under "intent_data_currency"
            // and is also posted on EventBus for subscribers to that message.
            if (mSaveChange) {
                AppUtil.changeAppCurrency(CurrencySelectFeatureBActivity.this, currency.currency_code, currency.currency_text);
            } else {
                Intent intent = new Intent();
                intent.putExtra("intent_data_currency", currency);
                setResult(Activity.RESULT_OK, intent);
                BusEvent event = new BusEvent("busevent_msg_got_personalize_countrycurrency");
                event.setData(currency);
                EventBus.getDefault().post(event);
            }

            // Runs on both paths, so any tap closes the screen; the listener is given a null view.
            finishPushRightListener.onClick(null);
        }
    }

    /**
     * The error, loading and result helpers always set both views, so only one of the list and the
     * status view is visible at a time.
     */
    private void showErrorView() {
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
        mCurrencyList.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
        mCurrencyList.setVisibility(View.GONE);
    }

    private void showResultView() {
        mLoadingInfoView.setVisibility(View.GONE);
        mCurrencyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_currency_featureb);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // Both extras are optional; without "intent_data_start_currency" the preference code
        // decides which row is marked.
        mSaveChanges = getIntent().getBooleanExtra("intent_data_savechange", true);
        mStartCurrency = getIntent().getStringExtra("intent_data_start_currency");
        mLoadingInfoView = findViewById(R.id.nowallitem);
        mLoadingInfoView.setRefreshListener(this);
        mCurrencyList = findViewById(R.id.currencylist);
        mCurrencyCode = FileUtil.loadString(this, "pref_currency");
        RequestUtil.getCurrencyList(this);
        showLoadingView();
    }

    @Override
    public void onRefresh() {
        logger.d("onRefresh");
        showLoadingView();
        RequestUtil.getCurrencyList(this);
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        showErrorView();
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        try {
            // Unchecked cast: a reply that is not an ArrayList throws here and only the log line
            // below runs. A null reply with no start currency gives an adapter with zero rows.
            ArrayList<Currency> mCurrencyDataList = (ArrayList<Currency>) data;
            // Moves the start currency to index 0 with a case-sensitive match, unlike the
            // case-insensitive marking in getView. Example: [USD, EUR, GBP] with start "GBP"
            // becomes [GBP, USD, EUR]; with no match the order is kept.
            if (!TextUtils.isEmpty(mStartCurrency)) {
                Currency defaultCurrency = null;
                for (Currency currency : mCurrencyDataList) {
                    if (TextUtils.equals(currency.currency_code, mStartCurrency)) {
                        defaultCurrency = currency;
                        break;
                    }
                }
                if (defaultCurrency != null) {
                    mCurrencyDataList.remove(defaultCurrency);
                    mCurrencyDataList.add(0, defaultCurrency);
                }
            }
            mCurrencyListAdapter = new CurrencyListAdapter(mCurrencyDataList, mSaveChanges);
            mCurrencyList.setAdapter(mCurrencyListAdapter);
            mCurrencyList.setOnItemClickListener(mCurrencyListAdapter);
        } catch (Exception e) {
            logger.d("onSuccess parse error:" + e);
        }
        // Runs even after a parse error, so the list area is shown, possibly empty, instead of the
        // error view.
        showResultView();
    }

    @Override
    public void onResume() {
        super.onResume();
        JupiterLogUtil.getInstance().sendMsgJupiterLog("currency", "", "", "");
    }

    /**
     * Static accessors through which the adapter reads the activity's start and preference codes.
     */
    public static String getStartCurrency(CurrencySelectFeatureBActivity context) {
        return context.mStartCurrency;
    }

    public static String getCurrencyCode(CurrencySelectFeatureBActivity context) {
        return context.mCurrencyCode;
    }
}
