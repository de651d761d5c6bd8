/*
 * Runs a two-pane sort and filter screen: a left list of attribute categories, and a right list
 * that shows either the sort options, a price list or the sub items of the tapped category.
 * Categories come from the launching Intent under "result_price", or, when that extra is absent
 * and a CID is given, from a NarrowSearchRequest whose onSuccess fills resultListCategory. The
 * sort and filter tabs swap the adapter and item listener on listChildView, and setSortString then
 * redraws the sort tab's label and arrow from the sort adapter's selected code. Selection lives in
 * the is_focused and is_selected flags of the shared NarrowCategory objects, which the done button
 * returns together with the chosen sort.
 */
package com.zalleren.android.business.search;

import app.text.PathStringHelpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.PriceInterval;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.request.system.SysSortsRequest;
import com.zalleren.android.ui.activity.TranslateAnimationActivity;
import com.zalleren.android.ui.adapter.FilterAdapter;
import com.zalleren.android.ui.adapter.SortSelectAdapter;
import com.zalleren.android.ui.widget.LoadingInfoView;

import helper.common.text.util.MessageBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NarrowSearchActivity extends TranslateAnimationActivity implements
        ListView.OnItemClickListener, LoadingInfoView.RefreshListener {
    public static final ILogger logger = LoggerFactory
            .getLogger("NarrowSearchActivity");

    /**
     * Intent extra keys read in onCreate; SELECTEDSORT is also written into the result Intent by
     * the done button.
     */
    public static final String CID = "CID";
    public static final String SELECTEDPRICE = "SELECTED_PRICE";
    public static final String SELECTEDSORT = "SELECTED_SORT";
    public static final String FROM_TYPE = "from_type";
    /**
     * Price intervals; their count bounds the positions that the price click handlers accept.
     */
    public ArrayList<PriceInterval> resultList;
    /**
     * Shared category tree: click handlers flip is_focused and is_selected on these objects in
     * place, and the same list is returned as "result_price", so the list itself holds the filter
     * selection.
     */
    public ArrayList<NarrowCategory> resultListCategory;
    /**
     * Built by loadSortTypes; a position in SortSelectAdapter indexes this list, which the done
     * button relies on.
     */
    public ArrayList<SysSortsRequest.SortItem> sortItems;

    public LoadingInfoView loadingInfoView;
    public ListView listFilterView;
    public ListView listChildView;
    public ListView listSortView;
    public TextView title;

    public String total;

    public TextView sortTitle;
    public TextView filterPriceTitle;
    public ImageView sortDirectionPrice;
    public RefineAdapter filterAdapater;
    public FilterAdapter filterLeftAdapater;
    public FilterAdapter filterChildAdapater;
    public SortSelectAdapter mSortSelectAdapter;
    public RelativeLayout container;

    /**
     * -1 means no price chosen. It comes from the Intent, and clickSortListenner uses it to tint
     * the filter tab red.
     */
    public int selectedPrice = -1;
    public int selectedSort = 0;
    /**
     * True while the right pane shows sort options; setSortString picks the white arrow images
     * when it is set and the red ones otherwise.
     */
    public boolean isSortFocused = true;

    public ArrayList<View> viewList = new ArrayList<View>();

    public int currentSelected = 0;
    public int currentSelectedNum = 0;
    public int lastSelected = 0;
    public int lastSelectedNum = 0;
    public String mCId;
    public String mFromType;

    /**
     * Switches the right pane to the sort options: highlights the sort tab, clears the filter
     * tab's background, and points listChildView at the sort adapter and its listener.
     */
    public View.OnClickListener clickSortListenner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                findViewById(R.id.navegator_sort_price_container).setBackgroundResource(R.drawable.narrow_search_litb);
                findViewById(R.id.navegator_filter_price).setBackgroundResource(0);
                listChildView.setAdapter(mSortSelectAdapter);
                listChildView.setOnItemClickListener(sortItemClickListner);

                sortTitle.setTextColor(getResources().getColor(R.color.white));
                filterPriceTitle.setTextColor(getResources().getColor(R.color.sort_item_n));
                // The filter tab stays red rather than grey when a price is chosen, either in the
                // adapter or through the Intent value.
                if ((filterAdapater != null && filterAdapater.getmSelectPos() != -1) || selectedPrice != -1) {
                    filterPriceTitle.setTextColor(getResources().getColor(R.color.littlered));
                }
                // Unfocuses every category so that no left row looks active while sort options are
                // shown.
                if (resultListCategory != null && resultListCategory.size() > 0) {
                    for (NarrowCategory narrowCategory : resultListCategory) {
                        narrowCategory.is_focused = false;
                    }
                    filterLeftAdapater.notifyDataSetChanged();
                    addLeftFilter();
                }
                // Must be set before setSortString so that the white arrow image is chosen.
                isSortFocused = true;
                setSortString(sortTitle, sortDirectionPrice);
            } catch (Exception e) {
                logger.d(e.getMessage());
            }
        }
    };
    /**
     * Mirrors clickSortListenner for the price list but leaves isSortFocused and the category
     * flags untouched.
     */
    public View.OnClickListener clickFilterListenner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                findViewById(R.id.navegator_sort_price_container).setBackgroundResource(0);
                findViewById(R.id.navegator_filter_price).setBackgroundResource(R.drawable.narrow_search_litb);
                listChildView.setAdapter(filterAdapater);
                listChildView.setOnItemClickListener(filterItemClickListner);
                filterPriceTitle.setTextColor(getResources().getColor(R.color.white));
                sortTitle.setTextColor(getResources().getColor(R.color.littlered));
            } catch (Exception e) {
                logger.d(e.getMessage());
            }
        }
    };
    public AdapterView.OnItemClickListener filterItemClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps past the end of resultList are ignored; a valid tap only marks the row and
            // sends no request.
            if (resultList != null && position < resultList.size()) {
                filterAdapater.setmSelectPos(position);
                filterAdapater.notifyDataSetChanged();
            }
        }
    };
    public AdapterView.OnItemClickListener sortItemClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Delegates to setSelectedSort, which also re-runs the sort tab switch before it
            // stores the position.
            setSelectedSort(position);
        }
    };

    /**
     * Adapter for the price labels; mSelectPos of -1 means no row shows as checked.
     */
    public class RefineAdapter extends BaseAdapter {

        public Context mContext;
        public LayoutInflater mInflater;
        public String datas[] = null;
        public int mSelectPos = -1;

        public RefineAdapter(Context mContext, String datas[]) {
            super();
            this.mContext = mContext;
            this.datas = datas;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return datas != null ? datas.length : 0;
        }

        @Override
        public Object getItem(int position) {
            // Like a plain array access, an out-of-range position throws.
            return datas != null ? datas[position] : null;
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0, so rows are identified only by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertViews, ViewGroup parent) {
            View convertView;
            // Reuses a recycled row when one is given and inflates refine_item only when there is
            // none.
            if (convertViews == null) {
                convertView = mInflater.inflate(R.layout.refine_item, null);
            } else {
                convertView = convertViews;
            }
            String text = datas[position];

            TextView name = (TextView) convertView.findViewById(R.id.name);
            View icon = convertView.findViewById(R.id.checked);

            // The selected row shows the check icon and red text; every other row hides the icon
            // but keeps its space.
            if (position == mSelectPos) {
                icon.setVisibility(View.VISIBLE);
                MessageBuilder.applyTextColor(mContext, R.color.littlered, name);
            } else {
                name.setTextColor(mContext.getResources().getColor(R.color.sort_item_n));
                icon.setVisibility(View.INVISIBLE);
            }
            logger.v(" price : " + text);
            if (text != null) {
                // Re-decodes the string's default-charset bytes as UTF-8, then strips the "USD "
                // prefix, e.g. "USD 10-20" becomes "10-20".
                text = new String(text.getBytes(), StandardCharsets.UTF_8).replace("USD ", "");
            }
            logger.v(" replaced price : " + text);
            // The second-to-last entry, if it contains a dash, is shown as the Above label plus
            // its text before the last dash: with five entries, position 3 holding "50-100"
            // becomes "<Above>  50".
            if (text != null && datas.length - 2 == position && (text.contains("-"))) {
                name.setText(PathStringHelpers.newBuilderFromTwo(getApplicationContext().getString(R.string.Above), "  ")
                        .append(text.substring(0, text.lastIndexOf("-"))).toString());
            } else {
                name.setText(text);
            }

            return convertView;

        }

        public int getmSelectPos() {
            return mSelectPos;
        }

        public void setmSelectPos(int mSelectPos) {
            this.mSelectPos = mSelectPos;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A first back press without repeats goes through backListener, the same path as the back
        // button; returning false reports the key as not handled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            backListener.onClick(null);
        }

        return false;
    }

    @Override
    public void onRefresh() {
        // Only shows the loading state again; the view is hidden by onSuccess or onFailure.
        loadingInfoView.showLoading();
    }

    /**
     * Builds a map from each selected category's group to an array of {"attributesValuesId": key}
     * objects, one per selected sub item. It returns null for a null or empty list, which makes
     * loadPriceIntervals send null params.
     */
    private JSONObject getSelectedAttributes() {
        if (resultListCategory == null || resultListCategory.size() == 0) {
            return null;
        }
        JSONObject parmJsonObject = new JSONObject();
        for (Iterator iterator = resultListCategory.iterator(); iterator.hasNext(); ) {
            NarrowCategory narrowCategory = (NarrowCategory) iterator.next();
            // A selected category with no selected sub items still gets an entry, holding an empty
            // array; categories that share a group overwrite each other because JSONObject.put
            // replaces the value.
            if (narrowCategory.is_selected) {
                JSONArray allAttributes = new JSONArray();
                String attributesId = narrowCategory.group;
                for (Iterator iterator2 = narrowCategory.subItemList.iterator(); iterator2.hasNext(); ) {
                    NarrowCategory subNarrow = (NarrowCategory) iterator2.next();
                    if (subNarrow.is_selected) {
                        JSONObject subAttribute = new JSONObject();
                        try {
                            subAttribute.put("attributesValuesId", subNarrow.key);
                            allAttributes.put(subAttribute);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    parmJsonObject.put(attributesId, allAttributes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return parmJsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_narrow_search);

        title = (TextView) findViewById(R.id.title);
        title.setText(context.getString(R.string.Results));


        title.setTextColor(getResources().getColor(R.color.black));


        sortTitle = (TextView) findViewById(R.id.navegator_sort_price);
        sortTitle.setTextColor(getResources().getColor(R.color.littlered));
        sortTitle.setVisibility(View.VISIBLE);

        filterPriceTitle = (TextView) findViewById(R.id.navegator_filter_price);
        filterPriceTitle.setTextColor(getResources().getColor(R.color.sort_item_n));
        filterPriceTitle.setVisibility(View.GONE);
        sortDirectionPrice = (ImageView) findViewById(R.id.direction);
        // Splits the screen width between the two panes.
        Display disp = getWindowManager().getDefaultDisplay();
        int width = disp.getWidth();
        float density = getResources().getDisplayMetrics().density;
        container = (RelativeLayout) findViewById(R.id.narrow_body_navegator);
        LinearLayout lefted = (LinearLayout) findViewById(R.id.narrow_body_choice);


        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The navigator gets a third of the width plus 6dp, rounded: width 1080 with density 3
        // gives 360 + 18 + 0.5 = 378.5, truncated to 378, and the choice pane below gets 720.
        params.width = (int) (((double) width) / 3 + (6f * density) + 0.5);

        ViewGroup.LayoutParams params1 = lefted.getLayoutParams();
        params1.width = (int) (((double) width) * 2 / 3);


        findViewById(R.id.back).setOnClickListener(backListener);
        findViewById(R.id.back).setVisibility(View.VISIBLE);
        // Done button: returns the sort item at the adapter's selected position, that index and
        // the mutated category list, then closes through backListener.
        findViewById(R.id.title_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    int selectedSort = mSortSelectAdapter.getmSelectPos();
                    // If the adapter's position is not a valid index into sortItems, this throws,
                    // the error is logged, no result is set, and the screen still closes on the
                    // line after the catch.
                    intent.putExtra("result_sort", sortItems.get(selectedSort));
                    intent.putExtra(SELECTEDSORT, selectedSort);
                    intent.putExtra("result_price", resultListCategory);
                    setResult(RESULT_OK, intent);
                } catch (Exception e) {
                    logger.e(e.getMessage());
                }
                backListener.onClick(v);
            }
        });

        listChildView = (ListView) findViewById(R.id.refine_child_list);
        listFilterView = (ListView) findViewById(R.id.filter_list);

        listFilterView.setVisibility(View.VISIBLE);
        listSortView = (ListView) findViewById(R.id.sort_list);
        loadingInfoView = (LoadingInfoView) findViewById(R.id.refine_loading);
        loadingInfoView.setRefreshListener(this);

        mCId = getIntent().getStringExtra(CID);
        total = getIntent().getStringExtra("total");
        selectedPrice = getIntent().getIntExtra(SELECTEDPRICE, -1);
        selectedSort = getIntent().getIntExtra(SELECTEDSORT, 0);
        mFromType = getIntent().getStringExtra(FROM_TYPE);
        // An unchecked cast of the serialized extra; it stays null when the extra is absent.
        resultListCategory = getIntent() != null ? (ArrayList<NarrowCategory>) getIntent().getSerializableExtra("result_price") : null;
        // Clears leftover focus from a previous visit before building the left list, so no
        // category starts highlighted.
        if (resultListCategory != null && resultListCategory.size() > 0) {
            for (NarrowCategory narrowCategory : resultListCategory) {
                narrowCategory.is_focused = false;
            }
            setFilterAdapter(resultListCategory);
        }
        // Always creates mSortSelectAdapter, so the block below runs and applies the Intent's sort
        // index.
        loadSortTypes();

        // When opened with "category_type" the title is hidden; every other source shows it.
        if ("category_type".equalsIgnoreCase(mFromType)) {

            title.setVisibility(View.GONE);
        } else {

            title.setVisibility(View.VISIBLE);
        }
        // The screen opens on the sort tab, matching isSortFocused's initial true.
        findViewById(R.id.navegator_sort_price_container).setBackgroundResource(R.drawable.narrow_search_litb);
        sortTitle.setTextColor(getResources().getColor(R.color.white));
        if (mSortSelectAdapter != null) {
            listChildView.setAdapter(mSortSelectAdapter);
            listChildView.setOnItemClickListener(sortItemClickListner);
            mSortSelectAdapter.setmSelectPos(selectedSort);
            mSortSelectAdapter.notifyDataSetChanged();
            setSortString(sortTitle, sortDirectionPrice);
        }

        // A null CID becomes "", which loadPriceIntervals treats as having no CID.
        mCId = (TextUtils.isEmpty(mCId)) ? "" : mCId;
        // A request is made only when no categories came with the Intent.
        if (resultListCategory == null) {
            loadPriceIntervals();
        }

        // Footer reset: clears focus and selection on every category and every sub item, then
        // redraws both lists; the sort choice is kept.
        findViewById(R.id.narrow_footer_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultListCategory != null && resultListCategory.size() > 0) {
                    for (NarrowCategory narrowCategory : resultListCategory) {
                        narrowCategory.is_focused = false;
                        narrowCategory.is_selected = false;
                        for (NarrowCategory category : narrowCategory.subItemList) {
                            category.is_selected = false;
                        }
                    }
                    if (filterLeftAdapater != null) {
                        filterLeftAdapater.notifyDataSetChanged();
                        addLeftFilter();
                    }
                    if (filterChildAdapater != null) {
                        filterChildAdapater.notifyDataSetChanged();
                    }
                }
            }
        });

        findViewById(R.id.navegator_sort_price).setOnClickListener(clickSortListenner);
        findViewById(R.id.navegator_filter_price).setOnClickListener(clickFilterListenner);

    }

    /**
     * Rebuilds the sort list and replaces the adapter, dropping its selection. Relevance comes
     * first only for the "search" source, so "Bestselling" is index 1 there and 0 elsewhere, and a
     * stored sort index means something different depending on mFromType.
     */
    private void loadSortTypes() {
        sortItems = new ArrayList<>(4);

        if ("search".equalsIgnoreCase(mFromType)) {
            sortItems.add(new SysSortsRequest.SortItem("Relevance", "2d"));
        }
        sortItems.add(new SysSortsRequest.SortItem("Bestselling", "6d"));


        sortItems.add(new SysSortsRequest.SortItem("New Arrival", "5d"));
        sortItems.add(new SysSortsRequest.SortItem("High to low", "4d"));
        sortItems.add(new SysSortsRequest.SortItem("Low to high", "4a"));

        mSortSelectAdapter = new SortSelectAdapter(this, sortItems);

    }

    /**
     * Shows the result count in the title: the sum over selected sub items,
     * or over all sub items when nothing is selected.
     */
    private void setTotleResult() {
        int selectedTotal = 0;
        int allTotal = 0;
        if (resultListCategory != null && resultListCategory.size() > 0) {
            for (NarrowCategory narrowCategory : resultListCategory) {
                for (NarrowCategory category : narrowCategory.subItemList) {
                    // Counts that fail to parse add 0: sub item counts "3", "x" and "5" with only
                    // the "5" item selected give selectedTotal 5 and allTotal 8, so the title
                    // reads 5 followed by the Results text.
                    int count;
                    try {
                        count = Integer.parseInt(category.count);
                    } catch (Exception e) {
                        logger.e(e.getMessage());
                        count = 0;
                    }
                    allTotal += count;
                    if (category.is_selected) {
                        selectedTotal += count;
                    }
                }
            }
        }
        // When both sums are 0 the title is left unchanged.
        if (selectedTotal != 0) {
            title.setText(selectedTotal + getResources().getString(R.string.Results));
        } else if (allTotal != 0) {
            title.setText(allTotal + getResources().getString(R.string.Results));
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object object) {
        // Hides both progress indicators whatever the request type; only TYPE_NS_DETAIL_GET is
        // handled further.
        hideProgressBar();
        loadingInfoView.setVisibility(View.GONE);

        if (requestType == RequestType.TYPE_NS_DETAIL_GET) {
            try {
                // Categories passed through the Intent take priority over the response's list.
                if (resultListCategory == null) {
                    resultListCategory = ((NarrowSearchResult) object).resultList;
                }

                if (resultListCategory != null && resultListCategory.size() > 0) {
                    findViewById(R.id.navegator_filter).setVisibility(View.VISIBLE);
                }
                // The total is shown with two spaces before the Results text.
                title.setText(((NarrowSearchResult) object).total + "" + "  " + getResources().getString(R.string.Results));

                setFilterAdapter(resultListCategory);
            } catch (ClassCastException e) {

            }
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object object) {
        // Defers error handling to the superclass, then hides both progress indicators.
        super.onFailure(requestType, object);
        hideProgressBar();
        loadingInfoView.setVisibility(View.GONE);

    }


    /**
     * 设置左侧的筛选信息
     *
     * @param categories
     */
    public void setFilterAdapter(final ArrayList<NarrowCategory> categories) {

        // The filter tab appears only when there is at least one category.
        if (categories != null && categories.size() > 0) {
            findViewById(R.id.navegator_filter).setVisibility(View.VISIBLE);
        }
        // A new adapter replaces the previous one, and the listener below captures this exact
        // list, so later taps change these same objects.
        filterLeftAdapater = new FilterAdapter(this, categories);
        listFilterView.setAdapter(filterLeftAdapater);
        listFilterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /** 重置右侧对应的值**/
                setFilterChildAdapter(categories, position);
                // Focuses exactly the tapped category after the right pane has been switched to
                // its sub items.
                for (NarrowCategory narrowCategory : categories) {
                    narrowCategory.is_focused = false;
                }
                categories.get(position).is_focused = true;
                filterLeftAdapater.notifyDataSetChanged();

                replaceOneLeftView(position);

                // Tapping a category leaves sort mode: the sort tab loses its highlight and
                // setSortString switches the arrow to the red variant.
                if (isSortFocused) {
                    isSortFocused = false;
                    findViewById(R.id.navegator_sort_price_container).setBackgroundResource(0);
                    sortTitle.setTextColor(getResources().getColor(R.color.littlered));
                    setSortString(sortTitle, sortDirectionPrice);
                }


            }
        });

    }

    private void replaceOneLeftView(final int position) {

    }

    private void addLeftFilter() {

    }

    /**
     * 设置右侧的筛选信息
     *
     * @param categories
     * @param categoryIndex
     */
    public void setFilterChildAdapter(final ArrayList<NarrowCategory> categories, final int categoryIndex) {
        // Shows the sub items of categories[categoryIndex] on the right, and replaces any sort or
        // price listener with a toggle listener.
        filterChildAdapater = new FilterAdapter(this, categories.get(categoryIndex).subItemList);
        listChildView.setAdapter(filterChildAdapater);

        listChildView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position >= 0 && filterChildAdapater != null) {
                    categories.get(categoryIndex).is_focused = true;
                    // Each tap toggles one sub item, so several sub items of one category can be
                    // selected at once.
                    categories.get(categoryIndex).subItemList.get(position).is_selected = !categories.get(categoryIndex).subItemList.get(position).is_selected;
                    boolean isSelected = false;
                    // The parent counts as selected when any of its sub items is, which is what
                    // getSelectedAttributes checks first.
                    for (int i = 0, size = categories.get(categoryIndex).subItemList.size(); i < size; i++) {
                        if (categories.get(categoryIndex).subItemList.get(i).is_selected) {
                            isSelected = true;
                        }
                    }
                    categories.get(categoryIndex).is_selected = isSelected;
                    filterLeftAdapater.notifyDataSetChanged();
                    // The adapter's position tracks only the last tapped row; the real
                    // multi-selection is in the is_selected flags.
                    filterChildAdapater.setmSelectPos(position);
                    filterChildAdapater.notifyDataSetChanged();
                    setSortString(sortTitle, sortDirectionPrice);
                }

            }
        });

    }

    /**
     * Switches to the filter tab first; -1 or a missing price adapter leaves the price selection
     * unchanged.
     */
    public void setSelectedPrice(int selectedPrice) {
        clickFilterListenner.onClick(filterPriceTitle);
        if (selectedPrice != -1 && filterAdapater != null) {
            filterAdapater.setmSelectPos(selectedPrice);
            filterAdapater.notifyDataSetChanged();
            setSortString(sortTitle, sortDirectionPrice);
        }
    }

    /**
     * Switches to the sort tab, stores the position in the adapter and refreshes the sort label
     * and arrow.
     */
    public void setSelectedSort(int selectedSort) {
        clickSortListenner.onClick(sortTitle);
        if (mSortSelectAdapter != null) {
            mSortSelectAdapter.setmSelectPos(selectedSort);
            mSortSelectAdapter.notifyDataSetChanged();
            setSortString(sortTitle, sortDirectionPrice);
        }
    }

    /**
     * Maps the adapter's selected code to a label on tv and an arrow on the direction view: "4a"
     * shows Price with an up arrow; "4d" Price, "6d" Popular, "5d" NewArrivals and "2d" Relevance
     * show down arrows. The _w image is used in sort mode and _r otherwise.
     */
    public void setSortString(TextView tv, ImageView priceIcon) {
        // Creates the sort adapter if it does not exist yet, so this can be called before onCreate
        // reaches loadSortTypes.
        if(mSortSelectAdapter==null){
            loadSortTypes();
        }
        if(mSortSelectAdapter==null){
            logger.w("setSortString, mSortSelectAdapter == null");
            return;
        }
        String sortCode = mSortSelectAdapter.getmSelectCode();
        ImageView direction = (ImageView) findViewById(R.id.direction);
        // Made visible before matching, so an unmatched code leaves the earlier label and image
        // showing.
        direction.setVisibility(View.VISIBLE);
        if (sortCode.equalsIgnoreCase("6d")) {
            tv.setText(context.getString(R.string.Popular));


            direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            if (isSortFocused) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_w);
            }

        } else if (sortCode.equalsIgnoreCase("4a")) {
            tv.setText(context.getString(R.string.Price));


            direction.setImageResource(R.drawable.baby_list_arrow_up_r);
            if (isSortFocused) {
                direction.setImageResource(R.drawable.baby_list_arrow_up_w);
            }
        } else if (sortCode.equalsIgnoreCase("4d")) {
            tv.setText(context.getString(R.string.Price));


            direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            if (isSortFocused) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_w);
            }
        } else if (sortCode.equalsIgnoreCase("5d")) {
            tv.setText(context.getString(R.string.NewArrivals));


            direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            if (isSortFocused) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_w);
            }
        } else if (sortCode.equalsIgnoreCase("2d")) {
            tv.setText(context.getString(R.string.Relevance));
            direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            if (isSortFocused) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_w);
            }
        }

    }

    private void loadPriceIntervals() {
        // Without a CID no request is made; the Intent's "total" string, if any, becomes the
        // title.
        if (TextUtils.isEmpty(mCId)) {
            if (!TextUtils.isEmpty(total)) {
                title.setText(total + "" + "  " + getResources().getString(R.string.Results));
            }
            return;
        }

        JSONObject parmJsonObject = getSelectedAttributes();
        String params = parmJsonObject != null ? parmJsonObject.toString() : null;
        NarrowSearchRequest request = new NarrowSearchRequest(this);
        // Sends the CID, the selected attributes as a JSON string or null, and the sort code "6d",
        // with this activity passed to the request.
        request.get(mCId, 1, 20, params, "6d", false, null);
        // The progress bar shown here is hidden by onSuccess or onFailure.
        showProgressBar();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Same price selection as filterItemClickListner: marks the row and redraws the list
        // without sending a request.
        if (position < resultList.size()) {
            filterAdapater.setmSelectPos(position);
            filterAdapater.notifyDataSetChanged();
        }

    }

}
