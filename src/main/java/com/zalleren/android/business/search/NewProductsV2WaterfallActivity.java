/*
 * Shows a list of newly added products for a category over a chosen date interval, and builds the
 * date filter tree that a separate filter screen edits. On create, the class reads a category id,
 * interval, header statuses and an optional filter bundle from the intent. If no interval was
 * passed, it requests the available dates, builds day and week groups from the reply and loads the
 * first day. The filter screen gets the tree and returns an edited copy through onActivityResult,
 * where refresh finds the selected item and reloads the fragment's list. Header taps reselect
 * within the tree, and category taps open another instance of this activity carrying the current
 * state.
 */
package com.zalleren.android.business.search;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalleren.android.R;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NewProductsAddedDateResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.GetNewProductDateRequest;
import com.zalleren.android.request.GetNewProductDaysRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.NewProductsCategoriesHorizontalAdapter;
import com.zalleren.android.ui.fragment.NewProductsFragment;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * 新品页
 */
public class NewProductsV2WaterfallActivity extends SwipeBackBaseActivity {
    /**
     * Keys for the intent extras read in initData. The category click listener writes the same
     * strings as literals, so a changed key must be changed in both places.
     */
    public static final String BUNDLE_KEY_CATEGORYID = "bundle_key_categoryid";
    public static final String BUNDLE_KEY_CATEGORYNAME = "bundle_key_categoryname";
    public static final String BUNDLE_KEY_ENDDATE = "bundle_key_enddate";
    public static final String BUNDLE_KEY_FILTERDATA = "bundle_key_filterdata";
    public static final String BUNDLE_KEY_STARTDATE = "bundle_key_startdate";
    public static final String BUNDLE_KEY_TODAY_STATUS = "bundle_key_today_status";
    public static final String BUNDLE_KEY_WEEK_STATUS = "bundle_key_week_status";
    /**
     * Date-only pattern used by sdf, so every start and end date produced here carries no time of
     * day.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Request code for the filter screen. onActivityResult handles a result only when it carries
     * this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_NEW_PRODUCTS = 1001;
    public static final String TYPE_NEW_PRODUCTS = "type_new_products";
    private NewProductsCategoriesHorizontalAdapter mAdapter;
    private View mBtnFilter;
    /**
     * Index of the group the filter screen should open expanded. -1 means none, and it becomes 0
     * whenever the day group is built.
     */
    private int mCurExpandPosition = -1;
    private NarrowCategory mCurNarrowCategory;
    /**
     * Status for the today header: -1 when there is no day data, 1 when the first day item is
     * selected, otherwise 0, as set by checkHeader, initData and refresh.
     */
    private int mCurTodayStatus = -1;
    /**
     * Status for the week header, on the same scheme: -1 with no week data, 1 when the first week
     * item is selected, otherwise 0. checkHeader starts it at 0 when week data exists.
     */
    private int mCurWeekStatus = -1;
    private String mCName;
    private String mCid;
    private String mEndDate;
    private View mMockStatusBar;
    /**
     * Month entries built from the full day list by makeMoreMonths. They are passed to the filter
     * screen and replaced by whatever it returns.
     */
    private ArrayList<NarrowCategory> mMoreMonths;
    private ArrayList<NarrowCategory> mMoreWeeks;
    private NewProductsFragment mNewProductsFragment;
    /**
     * Filter tree: each element is a group whose subItemList holds selectable items with start and
     * end dates. Index 0 is the day group and index 1 the week group, an order that refresh and
     * checkHeader rely on.
     */
    private ArrayList<NarrowCategory> mResultListCategory;
    private RecyclerView mRvCategories;
    private String mStartDate;
    private NarrowCategory mViewMoreDaysItem;
    private ArrayList<NarrowCategory> mViewMoreItems;
    private NarrowCategory mViewMoreMonthsItem;
    private NarrowCategory mViewMoreWeeksItem;
    /**
     * Handles clicks on the back and filter buttons. The filter button gets this listener only
     * once an interval is known or the date request has finished.
     */
    private final NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_activity_new_products_back:
                    finish();
                    break;
                case R.id.iv_activity_new_products_filter:
                    Intent intent = new Intent(NewProductsV2WaterfallActivity.this, NarrowSearchFilterActivity.class);
                    // The filter screen receives the current tree, the extra week and month lists,
                    // and the expanded group index. "-400" is the same fallback category id that
                    // initViews gives the fragment.
                    intent.putExtra("CID", "-400");
                    intent.putExtra("result_price", getResultListCategory(NewProductsV2WaterfallActivity.this));
                    intent.putExtra("result_data_more_weeks", getMoreWeeks(NewProductsV2WaterfallActivity.this));
                    intent.putExtra("result_data_more_months", getMoreMonths(NewProductsV2WaterfallActivity.this));
                    intent.putExtra("result_data_more_items", getViewMoreItems(NewProductsV2WaterfallActivity.this));
                    intent.putExtra("from_type", "type_new_products");
                    intent.putExtra("expand_position", getCurExpandPosition(NewProductsV2WaterfallActivity.this));
                    startActivityForResult(intent, REQUEST_CODE_NEW_PRODUCTS);
                    overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Tapping a category in the horizontal row opens a new instance of this activity for that
     * category. The current interval, header statuses and whole filter bundle go along, so the new
     * screen's initViews finds non-empty dates and skips the date requests.
     */
    private final NewProductsCategoriesHorizontalAdapter.OnItemClickListener mOnCategoryClickListener = new NewProductsCategoriesHorizontalAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, ProductInfo info) {
            Intent intent = new Intent(NewProductsV2WaterfallActivity.this, NewProductsV2WaterfallActivity.class);
            intent.putExtra("bundle_key_categoryid", "" + info.mCategoryId);
            intent.putExtra("bundle_key_categoryname", info.mCategoryName);
            intent.putExtra("bundle_key_startdate", getStartDate(NewProductsV2WaterfallActivity.this));
            intent.putExtra("bundle_key_enddate", getEndDate(NewProductsV2WaterfallActivity.this));
            intent.putExtra("bundle_key_today_status", getCurTodayStatus(NewProductsV2WaterfallActivity.this));
            intent.putExtra("bundle_key_week_status", getCurWeekStatus(NewProductsV2WaterfallActivity.this));
            intent.putExtra("bundle_key_filterdata", outputFileterData());
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };
    /**
     * True when neither the today nor the week header applies. While it is true, refresh skips all
     * header status updates.
     */
    private boolean mNoHeader = false;
    /**
     * One shared formatter serves all parsing and formatting here. SimpleDateFormat keeps mutable
     * state, so calls on it must not overlap across threads.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

    /**
     * Sets the header statuses from the date reply and decides mNoHeader. A missing fragment or a
     * null reply means no header. Otherwise today is 1 when day data exists and week is 0 when
     * week data exists; each is -1 when its list is null or empty. Must run after
     * makeNewProductsFilterData, because it reads mResultListCategory, which must be non-null
     * here.
     */
    private void checkHeader(NewProductsAddedDateResult newProductsAddedDateResult) {
        if (this.mNewProductsFragment == null) {
            this.mNoHeader = true;
        } else if (newProductsAddedDateResult == null) {
            this.mNewProductsFragment.setHeaderStatus(-1, -1);
            this.mNoHeader = true;
        } else {
            ArrayList<String> arrayList = newProductsAddedDateResult.newProductAddedDateByDay;
            if (arrayList == null || arrayList.isEmpty()) {
                this.mCurTodayStatus = -1;
            } else {
                this.mCurTodayStatus = 1;
                // Makes the first day item current, the same object the initial load in onSuccess
                // shows, so a later refresh that finds this object selected does not load the list
                // again.
                if (this.mResultListCategory.size() > 0 && this.mResultListCategory.get(0).subItemList != null && this.mResultListCategory.get(0).subItemList.size() > 0) {
                    this.mCurNarrowCategory = this.mResultListCategory.get(0).subItemList.get(0);
                }
            }
            ArrayList<String> arrayList2 = newProductsAddedDateResult.newProductAddedDateByWeek;
            if (arrayList2 == null || arrayList2.isEmpty()) {
                this.mCurWeekStatus = -1;
            } else {
                this.mCurWeekStatus = 0;
            }
            // Header labels are set only when both the day and the week group exist and have
            // items. The week label is the display text of the first week item.
            if (this.mResultListCategory.size() > 1 && this.mResultListCategory.get(0).subItemList != null && this.mResultListCategory.get(0).subItemList.size() > 0 && this.mResultListCategory.get(1).subItemList != null && this.mResultListCategory.get(1).subItemList.size() > 0) {
                this.mNewProductsFragment.initHeader(getString(R.string.Today), this.mResultListCategory.get(1).subItemList.get(0).display_text);
            }
            this.mNewProductsFragment.setHeaderStatus(this.mCurTodayStatus, this.mCurWeekStatus);
            // Statuses here are only -1, 0 or 1, so a sum of -2 happens only when both are -1,
            // that is, when neither day nor week data exists.
            this.mNoHeader = this.mCurTodayStatus + this.mCurWeekStatus == -2;
        }
    }

    /**
     * Reads the filter state packed by outputFileterData in the launching instance. A null bundle
     * leaves all these fields unchanged.
     */
    private void getFilterData(Bundle bundle) {
        if (bundle != null) {
            this.mResultListCategory = (ArrayList) bundle.getSerializable("result_price");
            this.mMoreWeeks = (ArrayList) bundle.getSerializable("result_data_more_weeks");
            this.mMoreMonths = (ArrayList) bundle.getSerializable("result_data_more_months");
            this.mViewMoreItems = (ArrayList) bundle.getSerializable("result_data_more_items");
            this.mCurExpandPosition = bundle.getInt("expand_position", -1);
        }
    }

    /**
     * Turns a date string into a start and end date for a period. Period 1 gives the
     * Sunday-to-Saturday week containing the date and period 2 the calendar month. A dated string
     * with any other period, or one that fails to parse, yields two empty strings.
     */
    private String[] getStartEndDate(String str, int period) {
        String[] strArr = new String[2];
        String beginDate = "";
        if (str.contains("-")) {
            try {
                Date parse = this.sdf.parse(str);
                Calendar instance = Calendar.getInstance();
                instance.setTime(parse);
                if (period == 1) {
                    beginDate = getSupportBeginDayofWeek(parse);
                    str = getSupportEndDayofWeek(parse);
                } else if (period != 2) {
                    str = beginDate;
                } else {
                    beginDate = getSupportBeginDayofMonth(parse);
                    str = getSupportEndDayofMonth(parse);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                str = "";
            }
        } else {
            beginDate = PathStringHelpers.concatStrings(str, "-01-01");
            str = PathStringHelpers.concatStrings(str, "-12-31");
        }
        strArr[0] = beginDate;
        strArr[1] = str;
        return strArr;
    }

    /**
     * Returns the first day of the date's month. Calendar.getInstance follows the device's default
     * time zone and locale.
     */
    private String getSupportBeginDayofMonth(Date date) {
        date.getTime();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Only the date part reaches the output, because sdf formats yyyy-MM-dd.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return this.sdf.format(instance.getTime());
    }

    /**
     * Returns the Sunday that starts the date's week. The passed Date is not modified, because all
     * changes go to a fresh Calendar.
     */
    private String getSupportBeginDayofWeek(Date date) {
        date.getTime();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Weeks run from Sunday to Saturday. Setting DAY_OF_WEEK to SUNDAY moves to the Sunday of
        // the same week.
        instance.setFirstDayOfWeek(Calendar.SUNDAY);
        instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return this.sdf.format(instance.getTime());
    }

    /**
     * Returns the last day of the date's month. getActualMaximum makes this 28, 29, 30 or 31 as
     * the month requires, so February of a leap year ends on day 29. The 23:59:59.999 time is
     * dropped by the date-only format.
     */
    private String getSupportEndDayofMonth(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 999);
        return this.sdf.format(instance.getTime());
    }

    /**
     * Returns the Saturday that ends the date's Sunday-first week. Together with
     * getSupportBeginDayofWeek it gives a seven-day inclusive interval.
     */
    private String getSupportEndDayofWeek(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.setFirstDayOfWeek(Calendar.SUNDAY);
        instance.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 999);
        return this.sdf.format(instance.getTime());
    }

    /**
     * Labels a date by how many weeks before the current week it lies: this week, last week or a
     * formatted count. Both moments are taken at local midnight, and a parse failure returns an
     * empty string.
     */
    private String getWeekDisplay(String date) {
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(this.sdf.parse(date));
            instance.setFirstDayOfWeek(Calendar.SUNDAY);
            instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            long weekStartMillis = instance.getTimeInMillis();
            instance.setTimeInMillis(System.currentTimeMillis());
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            long todayMillis = instance.getTimeInMillis();
            // Whole days from the Sunday of the date's week to today, with both ends at local
            // midnight.
            long daysSinceWeekStart = (todayMillis - weekStartMillis) / DateUtils.DAY_IN_MILLIS;
            int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
            int daysIntoWeek = dayOfWeek - 1;
            // Removes the days already elapsed in the current week, where Sunday is 0 and Saturday
            // is 6, then counts whole weeks back. For example, today is a Wednesday
            // (daysIntoWeek = 3) and the date's week began on the Sunday 10 days ago:
            // (10 - 3) / 7 = 1, which gives "last week".
            int weeksAgo = (int) ((daysSinceWeekStart - daysIntoWeek) / 7);
            // Example: for a date in the current week, weekStartMillis is this week's Sunday, so
            // daysSinceWeekStart equals daysIntoWeek and weeksAgo is 0.
            if (weeksAgo == 0) {
                return getString(R.string.this_week);
            }
            if (weeksAgo == 1) {
                return getString(R.string.last_week);
            }
            // weeks_ago is a format string with one integer placeholder. For example, a date whose
            // week began 17 days before a Tuesday gives (17 - 2) / 7 = 2.
            return String.format(getString(R.string.weeks_ago), Integer.valueOf(weeksAgo));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies intent extras into fields before initViews uses them. Missing status extras read as
     * 0, because getInt defaults to 0, not -1.
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mCid = extras.getString("bundle_key_categoryid", null);
            this.mStartDate = extras.getString("bundle_key_startdate", null);
            this.mEndDate = extras.getString("bundle_key_enddate", null);
            this.mCName = extras.getString("bundle_key_categoryname", null);
            this.mCurTodayStatus = extras.getInt("bundle_key_today_status");
            this.mCurWeekStatus = extras.getInt("bundle_key_week_status");
            getFilterData(extras.getBundle("bundle_key_filterdata"));
            // Records the category id, or null when none was passed, as the product reference's
            // source. onDestroy sets it back to null.
            ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(this.mCid);
        }
    }

    /**
     * Must run after setContentView, because it looks up the mock bar view in the inflated layout.
     */
    private void initStatusBar() {
        this.mMockStatusBar = findViewById(R.id.view_activity_new_product_mock_status_bar);
        // Content is drawn under the now-transparent status bar. The mock view below is sized to
        // the status bar height so it fills that strip with the page background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        this.mMockStatusBar.setBackgroundResource(R.drawable.shape_bg_new_products_v2);
        this.mMockStatusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = this.mMockStatusBar.getLayoutParams();
        layoutParams.height = AppUtil.getStatusBarHeight(this);
        this.mMockStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Needs initData to have run first, because the title, the fragment's category and the choice
     * between two load paths all come from those fields. With no interval, the dates are requested
     * and the filter button gets no listener here. With an interval, the list loads at once and
     * the button is enabled.
     */
    private void initViews() {
        findViewById(R.id.iv_activity_new_products_back).setOnClickListener(this.mNoDoubleClickListener);
        this.mBtnFilter = findViewById(R.id.iv_activity_new_products_filter);
        if (!AppUtil.isEmptyString(this.mCName)) {
            ((TextView) findViewById(R.id.tv_activity_new_products_title)).setText(this.mCName);
        }
        this.mRvCategories = (RecyclerView) findViewById(R.id.rv_new_products_categories);
        // One horizontal span makes a single horizontally scrolling row of categories.
        this.mRvCategories.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        this.mNewProductsFragment = new NewProductsFragment();
        // commitAllowingStateLoss schedules the transaction instead of running it at once, so the
        // setter calls below reach the fragment object before it is attached.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fl_activity_new_products_container, this.mNewProductsFragment);
        beginTransaction.show(this.mNewProductsFragment);
        beginTransaction.commitAllowingStateLoss();
        // "-400" is the category id used when none was passed, the same value the filter screen
        // receives.
        this.mNewProductsFragment.setCategoryId(AppUtil.isEmptyString(this.mCid) ? "-400" : this.mCid);
        if (AppUtil.isEmptyString(this.mStartDate) || AppUtil.isEmptyString(this.mEndDate)) {
            loadFilterData();
            return;
        }
        this.mNewProductsFragment.setNewProductsInterval(this.mStartDate, this.mEndDate);
        this.mNewProductsFragment.loadListData(true);
        this.mBtnFilter.setOnClickListener(this.mNoDoubleClickListener);
        int todayStatus = this.mCurTodayStatus;
        int weekStatus = this.mCurWeekStatus;
        // Statuses passed in from the launching screen decide mNoHeader by the same sum test as
        // checkHeader. They are handed to the fragment through saveHeaderStatus.
        this.mNoHeader = todayStatus + weekStatus == -2;
        this.mNewProductsFragment.saveHeaderStatus(todayStatus, weekStatus);
    }

    /**
     * Starts two requests whose replies come back through onSuccess or onFailure. The date reply
     * builds the filter tree and the first load, and the days reply builds the extra week and
     * month lists; each reply writes its own fields.
     */
    private void loadFilterData() {
        new GetNewProductDateRequest(this).get();
        loadNewProductDays();
    }

    private void loadNewProductDays() {
        GetNewProductDaysRequest getNewProductDaysRequest = new GetNewProductDaysRequest(this);
        Calendar instance = Calendar.getInstance();
        // Asks for every day from the fixed lower bound in the code up to today, formatted with
        // the shared date-only formatter.
        getNewProductDaysRequest.get("2008-01-01", this.sdf.format(instance.getTime()));
    }

    /**
     * Builds one month entry per run of dates in the same month. Only consecutive dates are
     * compared, so each month appears once only when the input is grouped by month; for example,
     * two dates in one month followed by one in the next give two entries. Unparsable strings are
     * skipped and do not reset the comparison.
     */
    private void makeMoreMonths(ArrayList<String> arrayList) {
        this.mMoreMonths = new ArrayList<>();
        String previousMonth = "";
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            try {
                Date parse = this.sdf.parse(it.next());
                Calendar instance = Calendar.getInstance();
                instance.setTime(parse);
                // %tb prints the month abbreviation in the default locale, so both the label and
                // the duplicate test depend on the device language.
                String monthName = String.format("%tb", Long.valueOf(instance.getTimeInMillis()));
                String month = monthName + " " + instance.get(Calendar.YEAR);
                if (!month.equals(previousMonth)) {
                    NarrowCategory narrowCategory = new NarrowCategory();
                    narrowCategory.display_text = month;
                    narrowCategory.startDate = getSupportBeginDayofMonth(parse);
                    narrowCategory.endDate = getSupportEndDayofMonth(parse);
                    narrowCategory.count = "0";
                    this.mMoreMonths.add(narrowCategory);
                }
                previousMonth = month;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the extra week list from the full day list. It keeps at most one entry per week and
     * none before a cutoff about two years back, and it labels each entry with getWeekDisplay and
     * spans it from Sunday to Saturday.
     */
    private void makeMoreWeeks(ArrayList<String> arrayList) {
        this.mMoreWeeks = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(currentTimeMillis);
        // The cutoff starts at local midnight on the first of the current month, two years back;
        // the steps below then align it with a Sunday.
        instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) - 2);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        long cutoffMillis = instance.getTimeInMillis();
        instance.setTimeInMillis(cutoffMillis);
        instance.setFirstDayOfWeek(Calendar.SUNDAY);
        instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        if (instance.get(Calendar.DAY_OF_MONTH) != 1) {
            instance.set(Calendar.MONTH, instance.get(Calendar.MONTH));
            instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
            instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            cutoffMillis = instance.getTimeInMillis();
        }
        long lastKeptWeekMillis = 0;
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            try {
                String next = it.next();
                Date parse = this.sdf.parse(next);
                // The Calendar still has Sunday as its first day of week from the cutoff step, so
                // each date moves back to the Sunday of its own week.
                instance.setTime(parse);
                instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                long weekStartMillis = instance.getTimeInMillis();
                // Keeps at most one entry per week and drops weeks that start before the cutoff.
                // The seven-day gap is measured against the last kept entry only, so this assumes
                // the dates arrive in order. Starting lastKeptWeekMillis at 0 means the first entry
                // is always tested against the cutoff alone.
                if (Math.abs(lastKeptWeekMillis - weekStartMillis) >= DateUtils.WEEK_IN_MILLIS && weekStartMillis >= cutoffMillis) {
                    NarrowCategory narrowCategory = new NarrowCategory();
                    narrowCategory.display_text = getWeekDisplay(next);
                    narrowCategory.startDate = getSupportBeginDayofWeek(parse);
                    narrowCategory.endDate = getSupportEndDayofWeek(parse);
                    narrowCategory.count = "0";
                    this.mMoreWeeks.add(narrowCategory);
                    lastKeptWeekMillis = weekStartMillis;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the filter tree in place from the date reply, clearing any old list. Each day
     * item's start and end equal its day string. Each week item has Sunday-to-Saturday bounds, and
     * the week list ends with a view-more item that has no dates. The reply's day and week lists
     * must be non-null.
     */
    private void makeNewProductsFilterData(NewProductsAddedDateResult newProductsAddedDateResult) {
        ArrayList<NarrowCategory> arrayList = this.mResultListCategory;
        if (arrayList != null) {
            arrayList.clear();
        } else {
            this.mResultListCategory = new ArrayList<>();
        }
        // Groups are added in loop order, so the day group ends at index 0 and the week group at
        // index 1, the positions that refresh and checkHeader expect.
        for (int i = 0; i < 2; i++) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            NarrowCategory yearGroup = new NarrowCategory();
                            yearGroup.display_text = getString(R.string.view_by_year);
                            ArrayList<NarrowCategory> yearItems = new ArrayList<>();
                            Iterator<String> it = newProductsAddedDateResult.newProductAddedDateByYear.iterator();
                            while (it.hasNext()) {
                                String next = it.next();
                                NarrowCategory yearItem = new NarrowCategory();
                                yearItem.display_text = next;
                                String[] startEndDate = getStartEndDate(next, 3);
                                yearItem.startDate = startEndDate[0];
                                yearItem.endDate = startEndDate[1];
                                yearItem.count = "0";
                                yearItems.add(yearItem);
                            }
                            yearGroup.subItemList = yearItems;
                            this.mResultListCategory.add(yearGroup);
                        }
                    } else {
                        NarrowCategory monthGroup = new NarrowCategory();
                        monthGroup.display_text = getString(R.string.view_by_month);
                        ArrayList<NarrowCategory> monthItems = new ArrayList<>();
                        for (int i2 = 0; i2 < newProductsAddedDateResult.newProductAddedDateByMonth.size(); i2++) {
                            NarrowCategory monthItem = new NarrowCategory();
                            try {
                                Date parse = this.sdf.parse(newProductsAddedDateResult.newProductAddedDateByMonth.get(i2));
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(parse);
                                monthItem.display_text = String.format("%tb", Long.valueOf(instance.getTimeInMillis())) + " " + instance.get(Calendar.YEAR);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String[] startEndDate2 = getStartEndDate(newProductsAddedDateResult.newProductAddedDateByMonth.get(i2), 2);
                            monthItem.startDate = startEndDate2[0];
                            monthItem.endDate = startEndDate2[1];
                            monthItem.count = "0";
                            monthItems.add(monthItem);
                        }
                        NarrowCategory viewMoreMonths = new NarrowCategory();
                        viewMoreMonths.display_text = getString(R.string.view_more_months);
                        viewMoreMonths.count = "0";
                        this.mViewMoreMonthsItem = viewMoreMonths;
                        monthItems.add(viewMoreMonths);
                        monthGroup.subItemList = monthItems;
                        this.mResultListCategory.add(monthGroup);
                    }
                } else {
                    NarrowCategory weekGroup = new NarrowCategory();
                    weekGroup.display_text = getString(R.string.view_by_week);
                    ArrayList<NarrowCategory> weekItems = new ArrayList<>();
                    for (int i3 = 0; i3 < newProductsAddedDateResult.newProductAddedDateByWeek.size(); i3++) {
                        NarrowCategory weekItem = new NarrowCategory();
                        weekItem.display_text = getWeekDisplay(newProductsAddedDateResult.newProductAddedDateByWeek.get(i3));
                        // Weeks are merged by label, not by dates. A later date whose
                        // getWeekDisplay text matches an earlier item is dropped, so the first
                        // date seen for each label sets that item's interval.
                        boolean alreadyListed = false;
                        Iterator<NarrowCategory> it2 = weekItems.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                if (weekItem.display_text.equals(it2.next().display_text)) {
                                    alreadyListed = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyListed) {
                            String[] startEndDate3 = getStartEndDate(newProductsAddedDateResult.newProductAddedDateByWeek.get(i3), 1);
                            weekItem.startDate = startEndDate3[0];
                            weekItem.endDate = startEndDate3[1];
                            weekItem.count = "0";
                            weekItems.add(weekItem);
                        }
                    }
                    // The view-more item has no start or end date. It is kept in
                    // mViewMoreWeeksItem and always comes last in the week list.
                    NarrowCategory viewMoreWeeks = new NarrowCategory();
                    viewMoreWeeks.display_text = getString(R.string.view_more_weeks);
                    viewMoreWeeks.count = "0";
                    this.mViewMoreWeeksItem = viewMoreWeeks;
                    weekItems.add(viewMoreWeeks);
                    weekGroup.subItemList = weekItems;
                    this.mResultListCategory.add(weekGroup);
                }
            } else {
                NarrowCategory dayGroup = new NarrowCategory();
                dayGroup.display_text = getString(R.string.view_by_day);
                ArrayList<NarrowCategory> dayItems = new ArrayList<>();
                Iterator<String> it3 = newProductsAddedDateResult.newProductAddedDateByDay.iterator();
                while (it3.hasNext()) {
                    String next2 = it3.next();
                    NarrowCategory dayItem = new NarrowCategory();
                    dayItem.display_text = next2;
                    dayItem.startDate = next2;
                    dayItem.endDate = next2;
                    dayItem.count = "0";
                    dayItems.add(dayItem);
                }
                // When the day list is non-empty, its first entry becomes the selected item, and
                // its text is copied into the group's count field for display.
                if (!dayItems.isEmpty()) {
                    dayItems.get(0).is_selected = true;
                    dayGroup.is_selected = true;
                    dayGroup.count = dayItems.get(0).display_text;
                }
                // The expand position is set to 0 even when the day list is empty.
                this.mCurExpandPosition = 0;
                dayGroup.subItemList = dayItems;
                this.mResultListCategory.add(dayGroup);
            }
        }
    }

    /**
     * Finds the first selected sub item, scanning groups in order and the items within each group,
     * records its group as the expanded position and updates the header. When the found item
     * differs by reference from mCurNarrowCategory, its interval becomes current and the list
     * reloads. Every group needs a non-null subItemList.
     */
    private void refresh() {
        NarrowCategory narrowCategory;
        ArrayList<NarrowCategory> arrayList = this.mResultListCategory;
        if (arrayList != null && !arrayList.isEmpty()) {
            NarrowCategory narrowCategory2 = null;
            boolean found = false;
            int i = 0;
            while (i < this.mResultListCategory.size() && !found) {
                int i2 = 0;
                while (true) {
                    if (i2 < this.mResultListCategory.get(i).subItemList.size() && !found) {
                        narrowCategory2 = this.mResultListCategory.get(i).subItemList.get(i2);
                        if (narrowCategory2.is_selected) {
                            this.mCurExpandPosition = i;
                            if (!this.mNoHeader) {
                                // Statuses that are not -1 reset to 0, and then only the first day
                                // item or the first week item raises its own status to 1.
                                if (this.mCurTodayStatus != -1) {
                                    this.mCurTodayStatus = 0;
                                }
                                if (this.mCurWeekStatus != -1) {
                                    this.mCurWeekStatus = 0;
                                }
                                // Example: selecting the second week item leaves each status at 0,
                                // or at -1 where that data is missing.
                                if (i == 0 && i2 == 0) {
                                    this.mCurTodayStatus = 1;
                                } else if (i == 1 && i2 == 0) {
                                    this.mCurWeekStatus = 1;
                                }
                                this.mNewProductsFragment.setHeaderStatus(this.mCurTodayStatus, this.mCurWeekStatus);
                            }
                            narrowCategory = narrowCategory2;
                            found = true;
                        }
                        i2++;
                    } else {
                        narrowCategory = narrowCategory2;
                        break;
                    }
                }
                i++;
                narrowCategory2 = narrowCategory;
            }
            // The list reloads only on a change of item. When the found object is already current,
            // the fragment keeps its list.
            if (narrowCategory2 != null && this.mCurNarrowCategory != narrowCategory2) {
                this.mCurNarrowCategory = narrowCategory2;
                this.mStartDate = narrowCategory2.startDate;
                this.mEndDate = narrowCategory2.endDate;
                this.mNewProductsFragment.setNewProductsInterval(this.mStartDate, this.mEndDate);
                this.mNewProductsFragment.loadListData(true);
            }
        }
    }

    // Static accessors used by the listeners above.
    public static ArrayList getResultListCategory(NewProductsV2WaterfallActivity activity) {
        return activity.mResultListCategory;
    }

    public static ArrayList getMoreWeeks(NewProductsV2WaterfallActivity activity) {
        return activity.mMoreWeeks;
    }

    public static ArrayList getMoreMonths(NewProductsV2WaterfallActivity activity) {
        return activity.mMoreMonths;
    }

    public static ArrayList getViewMoreItems(NewProductsV2WaterfallActivity activity) {
        return activity.mViewMoreItems;
    }

    public static int getCurExpandPosition(NewProductsV2WaterfallActivity activity) {
        return activity.mCurExpandPosition;
    }

    public static String getStartDate(NewProductsV2WaterfallActivity activity) {
        return activity.mStartDate;
    }

    public static String getEndDate(NewProductsV2WaterfallActivity activity) {
        return activity.mEndDate;
    }

    public static int getCurTodayStatus(NewProductsV2WaterfallActivity activity) {
        return activity.mCurTodayStatus;
    }

    public static int getCurWeekStatus(NewProductsV2WaterfallActivity activity) {
        return activity.mCurWeekStatus;
    }

    /**
     * Applies the filter screen's result; with RESULT_OK, data must be non-null. A null tree keeps
     * the current one and skips refresh, while the three extra lists are always overwritten, even
     * with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_NEW_PRODUCTS == requestCode && Activity.RESULT_OK == resultCode) {
            ArrayList<NarrowCategory> arrayList = (ArrayList) data.getSerializableExtra("result_price");
            if (arrayList != null) {
                this.mResultListCategory = arrayList;
                refresh();
            }
            this.mMoreWeeks = (ArrayList) data.getSerializableExtra("result_data_more_weeks");
            this.mMoreMonths = (ArrayList) data.getSerializableExtra("result_data_more_months");
            this.mViewMoreItems = (ArrayList) data.getSerializableExtra("result_data_more_items");
        }
    }

    /**
     * Order matters: initViews reads the fields that initData fills, and both initViews and
     * initStatusBar look up views in the layout set just before them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_products_v2_waterfall);
        initData();
        initViews();
        initStatusBar();
    }

    /**
     * Clears the source category that initData recorded for this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(null);
    }

    /**
     * A failed date request still enables the filter button. Tapping it then opens the filter
     * screen with whatever tree exists, possibly null.
     */
    @Override
    public void onFailure(RequestType requestType, Object obj) {
        super.onFailure(requestType, obj);
        if (requestType != RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS_DATE) {
            return;
        }
        this.mBtnFilter.setOnClickListener(this.mNoDoubleClickListener);
    }

    /**
     * Selects the first item of the given group and nothing else, then lets refresh apply it.
     * groupIndex must be a valid index into the tree, and every group's subItemList must be
     * non-null.
     */
    public void onHeaderClick(int groupIndex) {
        Iterator<NarrowCategory> it = this.mResultListCategory.iterator();
        while (it.hasNext()) {
            NarrowCategory next = it.next();
            next.is_selected = false;
            Iterator<NarrowCategory> it2 = next.subItemList.iterator();
            while (it2.hasNext()) {
                it2.next().is_selected = false;
            }
        }
        this.mResultListCategory.get(groupIndex).is_selected = true;
        // The group at groupIndex must exist and have at least one sub item. Its first sub item
        // becomes the only selection in the whole tree.
        this.mResultListCategory.get(groupIndex).subItemList.get(0).is_selected = true;
        this.mCurExpandPosition = groupIndex;
        refresh();
    }

    /**
     * Sends a log message keyed by the category id, or by "root" when none was passed. It runs on
     * every resume, not only the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtil.isEmptyString(this.mCid)) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("newproducts/%s", "root", "", "");
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("newproducts/%s", this.mCid, "", "");
        }
    }

    /**
     * The date reply builds the tree, sets the header statuses, loads the first day and enables
     * the filter button. A null or wrong-typed object there is ignored and does not enable the
     * button. The days reply builds both extra lists from the same string list.
     */
    @Override
    public void onSuccess(RequestType requestType, Object obj) {
        switch (requestType) {
            case TYPE_ITEMS_GET_NEW_PRODUCTS_DATE:
                if (obj != null && (obj instanceof NewProductsAddedDateResult)) {
                    NewProductsAddedDateResult newProductsAddedDateResult = (NewProductsAddedDateResult) obj;
                    makeNewProductsFilterData(newProductsAddedDateResult);
                    checkHeader(newProductsAddedDateResult);
                    // The initial list shows a single day, the first entry of the day list, as
                    // both start and end. It is loaded only when the day list is non-empty.
                    if (!newProductsAddedDateResult.newProductAddedDateByDay.isEmpty()) {
                        String endDate = newProductsAddedDateResult.newProductAddedDateByDay.get(0);
                        String startDate = newProductsAddedDateResult.newProductAddedDateByDay.get(0);
                        this.mNewProductsFragment.setNewProductsInterval(startDate, endDate);
                        this.mNewProductsFragment.loadListData(true);
                    }
                    // The filter button is enabled only after the tree exists, so the filter
                    // screen opens with a built tree on this path.
                    this.mBtnFilter.setOnClickListener(this.mNoDoubleClickListener);
                    return;
                }
                return;
            case TYPE_ITEMS_GET_NEW_PRODUCTS_DAYS:
                if (obj != null) {
                    ArrayList<String> arrayList = (ArrayList) obj;
                    makeMoreWeeks(arrayList);
                    // Both methods read the same list, and neither changes it.
                    makeMoreMonths(arrayList);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Packs the filter state under the keys getFilterData reads, so a new instance launched with
     * this bundle starts from the same tree and expand position.
     */
    public Bundle outputFileterData() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result_price", this.mResultListCategory);
        bundle.putSerializable("result_data_more_weeks", this.mMoreWeeks);
        bundle.putSerializable("result_data_more_months", this.mMoreMonths);
        bundle.putSerializable("result_data_more_items", this.mViewMoreItems);
        bundle.putInt("expand_position", this.mCurExpandPosition);
        return bundle;
    }

    /**
     * The first call creates the row's adapter with the category click listener, and later calls
     * pass the new list to that adapter's updateData. Must run after initViews has set
     * mRvCategories.
     */
    public void updateCategories(ArrayList<ProductInfo> arrayList) {
        NewProductsCategoriesHorizontalAdapter newProductsCategoriesHorizontalAdapter = this.mAdapter;
        if (newProductsCategoriesHorizontalAdapter == null) {
            this.mAdapter = new NewProductsCategoriesHorizontalAdapter(this, arrayList, this.mOnCategoryClickListener);
            this.mRvCategories.setAdapter(this.mAdapter);
            return;
        }
        newProductsCategoriesHorizontalAdapter.updateData(arrayList);
    }
}
