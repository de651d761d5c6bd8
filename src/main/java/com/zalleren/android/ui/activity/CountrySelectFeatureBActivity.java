/*
 * Shows a searchable, letter-indexed list of countries and either applies the tapped one to the
 * app or hands it back to the caller. On create it requests phone codes, and only that request's
 * success asks for the country list. The country list response has banned countries removed and
 * builds CountryListAdapter, which orders rows as current country, server-ordered popular entries,
 * then the rest sorted, and derives letter sections from that order. The search box, sticky
 * headers and side letter bar all work through the adapter: typing runs its ArrayFilter, which
 * swaps the shown rows and hides headers and the letter bar while text is present, and header or
 * letter touches turn sections into row positions. A failed request shows an error view whose
 * retry restarts the chain from phone codes.
 */
package com.zalleren.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telnedor.litbcore.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Country;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.ui.view.MyLetterLinearView;
import com.zalleren.android.ui.view.TitleView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * onSuccess and onFailure receive the results of RequestUtil calls made with this activity. The
 * RefreshListener role lets the error view's retry reach onRefresh.
 */
@SuppressWarnings("FieldCanBeLocal")
@SuppressLint("DefaultLocale")
public class CountrySelectFeatureBActivity extends SwipeBackBaseActivity implements View.OnClickListener, LoadingInfoView.RefreshListener  {
    private static final ILogger logger = LoggerFactory.getLogger("CountrySelectActivity");
    public CountryListAdapter mCountryListAdapter;
    private TitleView mTitleView;
    private StickyListHeadersListView mCountryList;
    private LoadingInfoView mLoadingInfoView;
    private LinearLayout mContentView;
    private ImageView mBtnClearText;
    private EditText mEditTextView;
    private MyLetterLinearView mMyLetterView;
    private TextView mLetterToastTv;

    /**
     * Overwritten in onCreate by the intent_data_current_country extra, so it is null when that
     * extra is absent; each read goes through TextUtils.isEmpty first.
     */
    public String mCurrentCountryId = "";
    /**
     * Defaults to true when the intent_data_savechange extra is missing, as with openActivity.
     * When true a tap changes the app country; when false the country is returned as a result and
     * posted on the event bus.
     */
    private boolean mSaveChanges = true;

    /**
     * Used only after a tap, to send the chosen ISO-3 code when the user is logged in.
     */
    private AccountPresenter accountPresenter = new AccountPresenter();

    /**
     * Each edit re-filters from the adapter's full list using the whole current text, rather than
     * narrowing the previous result.
     */
    private void initEditTextView() {
        mBtnClearText = (ImageView) findViewById(R.id.btn_clear_text);
        mBtnClearText.setOnClickListener(this);

        mEditTextView = (EditText) findViewById(R.id.editText_input);
        mEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String name = mEditTextView.getText().toString();
                if (mCountryListAdapter != null) {
                    mCountryListAdapter.getFilter().filter(name);
                }
                // The clear button is visible only while the box has text. Clearing through
                // onClick comes back here with empty text, which restores the full list and hides
                // the button again.
                if (name.length() == 0) {
                    mBtnClearText.setVisibility(View.GONE);
                } else {
                    mBtnClearText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only ACTION_DOWN gets the keyboard check plus normal Activity dispatch. Other actions go
     * straight to the window and then to onTouchEvent, which is the order Activity's own dispatch
     * uses for them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppUtil.isShouldHideInputMethod(v, event)) { // 判断用户点击的是否是输入框以外的区域
                AppUtil.hideKeyboard(this); // 收起键盘
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) { // 必不可少，否则所有的组件都不会有TouchEvent了
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Starts the screen without extras, so changes are saved and the highlighted country comes
     * from the pref_country preference.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CountrySelectFeatureBActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The clear button is the only view registered here. Setting empty text fires the watcher,
        // which resets the filter.
        switch (v.getId()) {
            case R.id.btn_clear_text: {
                mEditTextView.setText("");
                break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country_featureb);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        mSaveChanges = getIntent().getBooleanExtra("intent_data_savechange", true);
        mCurrentCountryId = getIntent().getStringExtra("intent_data_current_country");

        mTitleView = (TitleView) findViewById(R.id.titleLayout);
        // The select_country title is used only when a caller passes a country id and asks for it
        // to be returned. All other cases get the Country title.
        if(mSaveChanges || TextUtils.isEmpty(mCurrentCountryId)){
            mTitleView.setText(resources.getString(R.string.Country));
        }else{
            mTitleView.setText(resources.getString(R.string.select_country));
        }
        mMyLetterView = (MyLetterLinearView) findViewById(R.id.letter_ll);
        mLetterToastTv = (TextView) findViewById(R.id.country_letter_toast_tv);
        // The listener is attached before any data arrives, and it checks for a null adapter
        // before using it.
        mMyLetterView.setOnTouchLetterChangeListener(mOnTouchLetterChangeListener);
        mContentView = (LinearLayout) findViewById(R.id.country_content_layout);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
        mLoadingInfoView.setRefreshListener(this);
        mCountryList = (StickyListHeadersListView) findViewById(R.id.countrylist);

        // Starts the two-step load. The loading view stays until the country list arrives or
        // either request fails.
        RequestUtil.getPhoneCodesList(this);
        showLoadingView();

        initEditTextView();
    }

    @Override
    public void onDestroy() {
        // Nulling mCountryListAdapter makes the text watcher and both listeners skip their adapter
        // work if they fire after this point.
        if (mCountryListAdapter != null) {
            mCountryListAdapter.releaseResource();
            mCountryListAdapter = null;
        }
        if (mMyLetterView != null) {
            mMyLetterView.releaseResource();
            mMyLetterView = null;
        }
        if (mOnTouchLetterChangeListener != null) {
            mOnTouchLetterChangeListener = null;
        }
        if (mOnHeaderClickListener != null) {
            mOnHeaderClickListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(RequestType requestType, Object o) {
        // Both steps of the load chain arrive here. A phone-codes success only starts the country
        // request, so the adapter is built once per chain.
        switch (requestType) {
            case TYPE_SYS_COUNTRIES_GET_V2: {
                try {
                    // The cast, the ban removal and the adapter build all share one try. Any
                    // exception, such as a wrong payload type or a list the adapter cannot split,
                    // is only logged, and showResultView still runs afterwards.
                    @SuppressWarnings("unchecked") final ArrayList<Country> countrys = (ArrayList<Country>) o;
                    LogUtils.d("initCountry size =   " + countrys.size());

                    ArrayList<Country> banedCountrys = AppConfigUtil.getInstance().getBanedCountryList();
                    if (banedCountrys != null && banedCountrys.size() > 0) {
                        // removeAll matches entries by Country.equals and edits the response list
                        // in place, before the adapter copies it.
                        countrys.removeAll(banedCountrys);
                    }
                    LogUtils.d("initCountry size - banedCountrys =   " + countrys.size());

                    //current country is not empty and not save change, current item set current country
                    if (!TextUtils.isEmpty(mCurrentCountryId) && !mSaveChanges) {
                        // This constructor highlights the id passed by the caller. The other
                        // constructor reads the saved pref_country id instead.
                        mCountryListAdapter = new CountryListAdapter(this, countrys, mCurrentCountryId);
                    } else {
                        mCountryListAdapter = new CountryListAdapter(this, countrys, mSaveChanges);
                    }

                    // Must be set before any filtering, because publishResults calls
                    // invalidateViews on this view whenever matches exist.
                    mCountryListAdapter.setCountryListView(mCountryList);
                    mCountryList.setAdapter(mCountryListAdapter);
                    // The adapter itself handles row taps, reading from its filtered list.
                    mCountryList.setOnItemClickListener(mCountryListAdapter);
                    mCountryList.setOnHeaderClickListener(mOnHeaderClickListener);
                } catch (Exception e) {
                    logger.d("onSuccess parse error:" + e);
                }
                // Runs on the error path too, so a parse failure leaves the content layout shown
                // without a new adapter.
                showResultView();
                break;
            }
            case TYPE_SYS_COUNTRY_PHONECODES_GET: {
                RequestUtil.getCountryListV2(this);
                break;
            }

        }
    }
    @Override
    public void onFailure(RequestType requestType, Object o) {
        // A failure at either step shows the error view. Its retry calls onRefresh, which restarts
        // from phone codes.
        showErrorView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Sends a log message tagged "country" on every resume, including returns from other
        // screens.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("country","","","");
    }

    /**
     * getSectionStart treats the int received here as a row position: it maps the row to its
     * section, then to that section's first row. With sections [0, 3, 4], a value of 3 gives
     * section 1 and scrolls to row 3, so clicking a header scrolls to the start of its group.
     */
    private StickyListHeadersListView.OnHeaderClickListener mOnHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener() {
        @Override
        public void onHeaderClick(StickyListHeadersListView stickyListHeadersListView, View view, int section, long l, boolean b) {
            if (mCountryList == null || mCountryListAdapter == null) {
                return;
            }

            int sectionStartPosition = mCountryListAdapter.getSectionStart(section);
            // Adapter positions do not count the list's own header views, so their count is added
            // before scrolling.
            mCountryList.smoothScrollToPositionFromTop(
                    sectionStartPosition + mCountryList.getHeaderViewsCount(),
                    -mCountryList.getPaddingTop());
        }
    };

    private CountrySelectActivity.OnTouchLetterChangeListener mOnTouchLetterChangeListener = new CountrySelectActivity.OnTouchLetterChangeListener() {
        @Override
        public void onTouchLetterChange(String s, int section) {
            // While a search is active, sticky headers are off and letter touches are ignored
            // entirely, including the toast. Before the adapter exists, the toast still shows but
            // no jump happens.
            if (mCountryListAdapter != null && !mCountryListAdapter.isDrawStickyHeader()) {
                return;
            }

            if (mLetterToastTv != null) {
                mLetterToastTv.setVisibility(View.VISIBLE);
                mLetterToastTv.setText(s);
            }
            if (mCountryList == null || mCountryListAdapter == null) {
                return;
            }
            //这里需要注意如果有header可能需要考虑加上header的position偏移
            int position = mCountryListAdapter.getPositionForSection(section);
            //定位到该元素顶部
            mCountryList.setSelectionFromTop(
                    position + mCountryList.getHeaderViewsCount(),
                    mCountryList.getPaddingTop());
        }

        @Override
        public void onTouchLetterUp() {
            // Lifting the finger hides the letter toast even when the touch was ignored above.
            if (mLetterToastTv != null) {
                mLetterToastTv.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onRefresh() {
        logger.d("onRefresh");
        showLoadingView();
        RequestUtil.getPhoneCodesList(this);
    }

    /**
     * Loading and error states both hide the content layout; only showResultView shows it.
     */
    private void showLoadingView() {
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
        mContentView.setVisibility(View.GONE);
    }

    private void showResultView() {
        mLoadingInfoView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * Keeps two lists. mCountryList is the full ordered list, used for sections, header ids and
     * titles, and as the filter's source. mCountryFilterList holds what getCount, getItem, getView
     * and taps read. Both start as the same list object, and each filter run replaces
     * mCountryFilterList with a new list.
     */
    public class CountryListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, Filterable, StickyListHeadersAdapter, SectionIndexer {
        /**
         * Holds the first row of each section, starting with 0, computed once in the constructor
         * from mCountryList.
         */
        private int[] mSectionIndices = null;
        private Character[] mSectionsLetters = null;
        private ArrayList<Country> mCountryList = null;
        private ArrayList<Country> mCountryFilterList = null;
        private ArrayFilter mArrayFilter = null;
        private StickyListHeadersListView mCountryListView = null;
        /**
         * True while the search text is empty. Set by performFiltering and read by getHeaderView,
         * publishResults and the letter listener.
         */
        private boolean mIsDrawStickyHeader = true;
        /**
         * Held only in the empty-prefix branch of performFiltering.
         */
        private final Object mLock = new Object();
        private final String mCountryID;
        /**
         * A copy of the matched entry placed at row 0. It stays null when the id is not in the
         * list.
         */
        private Country currentCountry;
        /**
         * The filter stops scanning once this many matches are collected.
         */
        private final int maxMatch = 100;
        /**
         * After construction, this is the number of rows before the sorted part: the current
         * country, if found, plus the popular entries. Rows below it get the current or popular
         * header.
         */
        private int spiteInt = 0;
        private final boolean mSaveChange ;
        private Context mContext;

        /**
         * Reads the highlighted id from the pref_country preference; otherwise it builds the list
         * the same way as the id constructor below.
         */
        public CountryListAdapter(Context context, ArrayList<Country> list, boolean change) {
            mSaveChange = change ;
             mContext = context;
             mCountryID = FileUtil.loadString(context, "pref_country");
             spiteInt = -1;
             int maxSize = list.size();
             // Finds the first entry whose country_id is -1, which splits the server list. If no
             // such entry exists, spiteInt stays -1 and subList(0, -1) throws; onSuccess catches
             // and logs that.
             for (int i = 0; i < list.size(); i++) {
                if (list.get(i).country_id.equalsIgnoreCase("-1")) {
                    spiteInt = i;
                    break;
                }
            }

            // Example: [A, B, marker, Z, C] gives spiteInt 2, head [A, B] and tail [Z, C]. The
            // tail is copied, sorted by Country's natural order and appended, giving [A, B, C, Z];
            // the marker entry is dropped.
            ArrayList<Country> head = new ArrayList<>(list.subList(0, spiteInt));
            List<Country> tail = list.subList(spiteInt + 1, maxSize);

            ArrayList<Country> tmp = new ArrayList<>(tail);
            Collections.sort(tmp);
            head.addAll(tmp);

            // If the remembered id is present, a copy of that entry goes to row 0 and spiteInt
            // grows by one. The original keeps its place, so the country shows twice. With B
            // matched: [B', A, B, C, Z] and spiteInt 3. The loop breaks right after the insert, so
            // the changed list is not iterated further.
            Country myCountries = new Country();
            for (Country countries : head) {
                if (mCountryID.equals(countries.country_id)) {
                    myCountries.country_id = mCountryID;
                    myCountries.country_title = countries.country_title;
                    myCountries.country_name = countries.country_name;
                    myCountries.country_iso_code_2 = countries.country_iso_code_2;
                    myCountries.country_iso_code_3 = countries.country_iso_code_3;
                    // position the current location at the top
                    head.add(0, myCountries);
                    spiteInt++;
                    currentCountry = myCountries;
                    break;
                }
            }

             // getStartingLetters reads mSectionIndices, so it must run after getSectionIndices.
             mCountryList = head;
             mCountryFilterList = head;
             mSectionIndices = getSectionIndices();
             mSectionsLetters = getStartingLetters();
        }

        public CountryListAdapter(Context context, ArrayList<Country> list, String countryId) {
            // This constructor never saves changes; a tap always returns the country to the
            // caller.
            mSaveChange = false;
            mContext = context;
            mCountryID = countryId;

            spiteInt = -1;
            int maxSize = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).country_id.equalsIgnoreCase("-1")) {
                    spiteInt = i;
                    break;
                }
            }

            ArrayList<Country> head = new ArrayList<>(list.subList(0, spiteInt));
            List<Country> tail = list.subList(spiteInt + 1, maxSize);

            ArrayList<Country> tmp = new ArrayList<>(tail);
            Collections.sort(tmp);
            head.addAll(tmp);

            Country myCountries = new Country();
            for (Country countries : head) {
                if (mCountryID.equals(countries.country_id)) {
                    myCountries.country_id = mCountryID;
                    myCountries.country_title = countries.country_title;
                    myCountries.country_name = countries.country_name;
                    myCountries.country_iso_code_2 = countries.country_iso_code_2;
                    myCountries.country_iso_code_3 = countries.country_iso_code_3;
                    // position the current location at the top
                    head.add(0, myCountries);
                    spiteInt++;
                    currentCountry = myCountries;
                    break;
                }
            }

            mCountryList = head;
            mCountryFilterList = head;
            mSectionIndices = getSectionIndices();
            mSectionsLetters = getStartingLetters();
        }

        /**
         * Section 0 always starts at row 0 and spans the current and popular rows. The scan starts
         * at spiteInt and opens a section whenever the first character of country_name differs,
         * case-sensitively, from the previous one. With [B', A, B, C, Z] and spiteInt 3, the last
         * character starts as 'B'; C adds 3 and Z adds 4, giving [0, 3, 4]. Sorted rows starting
         * with row 0's letter join section 0. This needs a non-empty list and non-empty names.
         */
        private int[] getSectionIndices() {
            ArrayList<Integer> sectionIndices = new ArrayList<>();
            char lastFirstChar = mCountryList.get(0).country_name.charAt(0);
            sectionIndices.add(0);

            for (int i = spiteInt; i < mCountryList.size(); i++) {
                Country it = mCountryList.get(i);

                if (it.country_name.charAt(0) != lastFirstChar) {
                    lastFirstChar = it.country_name.charAt(0);
                    sectionIndices.add(i);
                }

            }

            int[] sections = new int[sectionIndices.size()];
            for (int i = 0; i < sectionIndices.size(); i++) {
                sections[i] = sectionIndices.get(i);
            }
            return sections;
        }

        /**
         * One letter per section, taken from the section's first row; section 0 takes row 0's
         * initial.
         */
        private Character[] getStartingLetters() {
            Character[] letters = new Character[mSectionIndices.length];
            for (int i = 0; i < mSectionIndices.length; i++) {
                letters[i] = mCountryList.get(mSectionIndices[i]).country_name.charAt(0);
            }
            return letters;
        }

        @Override
        public int getCount() {
            // Counts the filtered list, so the count drops to the number of matches during a
            // search and is 0 after releaseResource.
            if (mCountryFilterList != null) {
                return mCountryFilterList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Filter getFilter() {
            if (mArrayFilter == null) {
                mArrayFilter = new ArrayFilter();
            }
            return mArrayFilter;
        }

        /**
         * Header ids come from mCountryList, not the filtered rows. Row 0 gets one fixed id and
         * the other rows below spiteInt share a second, so the popular rows form one group. Later
         * rows use their name's first character, so rows with the same initial share a header.
         * With spiteInt 3: row 0 alone, rows 1–2 popular, row 3 under 'C'.
         */
        @Override
        public long getHeaderId(int position) {
            if (mCountryList != null) {
                if (position == 0) {
                    return 0x29A;
                } else {
                    if (position < spiteInt) {
                        return 0x3e7;
                    } else {
                        return mCountryList.get(position).country_name.subSequence(0, 1).charAt(0);
                    }
                }
            } else {
                return position;
            }
        }

        public class HeaderViewHolder {
            public TextView titleView;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // Returning null while a search is active leaves the filtered rows without headers.
            if (!mIsDrawStickyHeader) {
                return null;
            }

            HeaderViewHolder holder;
            // Color and size are set only when a header view is first inflated; recycled views
            // keep them through the holder.
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = layoutInflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
                holder.titleView.setTextColor(Color.parseColor("#FF333333"));
                holder.titleView.setTextSize(14);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            holder.titleView.getPaint().setFakeBoldText(true);
            holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            // Uses the same split as getHeaderId: current country at row 0, popular below
            // spiteInt, otherwise the row's initial.
            if (position == 0) {
                holder.titleView.setText(R.string.current_country);
            } else{
                if (position < spiteInt) {
                    String popular = mContext.getResources().getString(R.string.popular_country);
                    holder.titleView.setText(popular);
                } else {
                    char c = mCountryList.get(position).country_name.subSequence(0, 1).charAt(0);
                    String subStrResult = String.valueOf(c);
                    holder.titleView.setText(subStrResult);
                }
            }

            return convertView;
        }

        @Override
        public Object getItem(int position) {
            if (mCountryFilterList == null) {
                return null;
            }
            // Positions outside the filtered list give null instead of throwing.
            if (position >= 0 && position < mCountryFilterList.size()) {
                return mCountryFilterList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Clamps out-of-range sections. With [0, 3, 4], section 7 becomes 2 and returns row 4, and
         * section -1 returns row 0.
         */
        @Override
        public int getPositionForSection(int section) {
            if (section >= mSectionIndices.length) {
                section = mSectionIndices.length - 1;
            } else if (section < 0) {
                section = 0;
            }
            return mSectionIndices[section];
        }

        /**
         * Finds the first section start greater than position and returns the section before it,
         * which is the last section starting at or before position. With [0, 3, 4]: row 2 gives 0,
         * row 3 gives 1, row 9 gives 2, and a negative row gives -1.
         */
        @Override
        public int getSectionForPosition(int position) {
            for (int i = 0; i < mSectionIndices.length; i++) {
                if (position < mSectionIndices[i]) {
                    return i - 1;
                }
            }
            return mSectionIndices.length - 1;
        }

        /**
         * Treats its argument as a row and returns the first row of the section containing it.
         * With [0, 3, 4], row 2 maps to section 0 and returns 0.
         */
        public int getSectionStart(int section) {
            int position = getSectionForPosition(section);
            return getPositionForSection(position);
        }

        @Override
        public Object[] getSections() {
            return mSectionsLetters;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated without a parent and reused through convertView; every field is
            // set on each bind.
            if (null == convertView) {
                convertView = layoutInflater.inflate(R.layout.item_country_select, null);
            }
            Country item = mCountryFilterList.get(position);

            TextView textView = (TextView) convertView
                    .findViewById(com.ador.android.R.id.tvName);
            textView.setText(item.country_name);

            ImageView imageView = (ImageView) convertView
                    .findViewById(com.ador.android.R.id.imageView2);
            // The copy at row 0 and its original share id and name, so both rows are highlighted.
            // When currentCountry is null, the exception this throws is caught and the row is
            // drawn as unselected.
            try {
                if (item.country_id.equals(String.valueOf(currentCountry.getCountryId()))
                        && item.country_name.equalsIgnoreCase(currentCountry.getCountryName())) {
                    textView.setTextColor(getResources().getColor(R.color.cor_red));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.black));
                    imageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                textView.setTextColor(getResources().getColor(R.color.black));
                imageView.setVisibility(View.GONE);
            }
            // Only row 0 hides its divider; the loop below can only set the divider visible again.
            View line = convertView.findViewById(R.id.dividerLineView);
            line.setVisibility(View.VISIBLE);
            if (position == 0) { //first line
                line.setVisibility(View.GONE);
            } else {
                for (int i : mSectionIndices) {
                    if (i == (position + 1)) {
                        line.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Logs on every row bind.
            LogUtils.d(" LINE TEST  pos =  " + position +"  ,text = " + item.country_name);
            return convertView;
        }

        /**
         * Lets the letter listener ignore touches while a search is active.
         */
        public boolean isDrawStickyHeader() {
            return mIsDrawStickyHeader;
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the filtered list, so taps during a search pick the matched
            // row.
            Country item = mCountryFilterList.get(position);
            if (mSaveChange) {
                AppUtil.changeAppCountry(CountrySelectFeatureBActivity.this, item.country_id,
                        item.country_name, item.country_iso_code_2, item.country_iso_code_3);
            } else {
                // The result intent and the bus event both carry the same Country object.
                Intent intent = new Intent();
                intent.putExtra("intent_data_country", item);
                setResult(RESULT_OK, intent);
                BusEvent busEvent = new BusEvent("busevent_msg_got_personalize_countrycurrency");
                busEvent.setData(item);
                EventBus.getDefault().post(busEvent);
            }

            // Runs in both modes, after the country is applied or returned.
            if(AppUtil.isLogin(CountrySelectFeatureBActivity.this)){
                accountPresenter.modifyCountryCode(item.country_iso_code_3);
            }

            // The screen is closed through the base class's finishPushRightListener, with a null
            // view.
            finishPushRightListener.onClick(null);
        }

        /**
         * Leaves the adapter empty: sections become zero-length, and both lists are cleared and
         * dropped. Until a filter has run, the two lists are one object, so the second clear finds
         * it already empty.
         */
        public void releaseResource() {
            mSectionIndices = new int[0];
            mSectionsLetters = new Character[0];

            if (mCountryListView != null) {
                mCountryListView = null;
            }

            if (mCountryList != null) {
                mCountryList.clear();
                mCountryList = null;
            }

            if (mCountryFilterList != null) {
                mCountryFilterList.clear();
                mCountryFilterList = null;
            }

            if (mContext != null) {
                mContext = null;
            }
        }

        /**
         * As with any Android Filter, performFiltering runs on a worker thread and publishResults
         * on the UI thread. The private constructor leaves getFilter as the only creator.
         */
        @SuppressWarnings("unchecked")
        public class ArrayFilter extends Filter {
            private ArrayFilter() {
            }

            @Override
            public FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // Empty text restores a copy of the full list and turns headers back on, so
                // mCountryFilterList becomes a separate list from mCountryList.
                if (prefix == null || prefix.length() == 0) {
                    synchronized (mLock) {
                        mIsDrawStickyHeader = true;
                        ArrayList<Country> cList = new ArrayList<>(mCountryList);
                        results.values = cList;
                        results.count = cList.size();
                    }
                } else {
                    mIsDrawStickyHeader = false;
                    // The match is case-insensitive: the lowercased prefix is compared with the
                    // start of each lowercased name, using the default locale. For example, "ch"
                    // matches "China" and "Chile" but not "French Guiana".
                    String prefixString = prefix.toString().toLowerCase();
                    int count = mCountryList.size();
                    final ArrayList<Country> matchValues = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        final Country value = mCountryList.get(i);
                        final String valueText = value.country_name.toLowerCase();

                        // Match against the whole value
                        if (valueText.startsWith(prefixString)) {
                            // contains relies on Country.equals, so an entry equal to one already
                            // matched is kept once.
                            if (!matchValues.contains(value)) {
                                matchValues.add(value);
                            }
                        }

                        // Checked after each row: once 100 matches are held, the scan stops, so
                        // later rows are never examined.
                        if (matchValues.size() > maxMatch - 1) { // at most maxMatch results
                            break;
                        }
                    }

                    results.values = matchValues;
                    results.count = matchValues.size();
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Any match refreshes the list; zero matches invalidate the data set, leaving an
                // empty list.
                mCountryFilterList = (ArrayList<Country>) results.values;
                if (results.count > 0) {
                    mCountryListView.invalidateViews();
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

                // Uses the mode performFiltering just set: the activity's letter bar and sticky
                // headers are shown with no search text and hidden during a search.
                if (mCountryListView != null) {
                    if (mIsDrawStickyHeader) {
                        if (mMyLetterView != null) {
                            mMyLetterView.setVisibility(View.VISIBLE);
                        }
                        mCountryListView.setAreHeadersSticky(true);
                    } else {
                        if (mMyLetterView != null) {
                            mMyLetterView.setVisibility(View.GONE);
                        }
                        mCountryListView.setAreHeadersSticky(false);
                    }
                }
            }
        }

        /**
         * Must be called before any filter result is published.
         */
        public void setCountryListView(StickyListHeadersListView countryListView) {
            this.mCountryListView = countryListView;
        }
    }
}
