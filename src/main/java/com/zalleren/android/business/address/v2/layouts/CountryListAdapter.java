/*
 * Backs a sticky-header country picker: the constructor reorders the incoming list into a
 * current-country row, a popular block and the remaining countries in Country's natural order,
 * then derives section starts and letters for SectionIndexer. getView and the header methods draw
 * rows from that ordering, while ArrayFilter swaps in a prefix-matched list of at most 100 entries
 * and toggles sticky headers and the letter bar. mCountryList stays the full ordered list and
 * mCountryFilterList is what is shown, the same object until a filter result is published.
 * setCountryListView must be called for filter results to refresh the view.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.model.Country;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * 国家列表适配器
 *
 */
public class CountryListAdapter extends BaseAdapter implements Filterable,
        StickyListHeadersAdapter, SectionIndexer {

    //起始位置
    private static final int ORIGINAL_POSITION = 0;
    // 当前国家所在的位置
    private static final int UP_PEOPLE_SORT_RELUST = 0;
    // 最大匹配数量
    private final int maxMatch = 100;
    // 热门国家的下标，主要在根据字母查找所在组的第一个位置的方法中有用到
    public int popularBoundary = 0;
    // 上下文对象
    private Context mContext = null;
    // 每一组的开始下标
    private int[] mSectionIndices = null;
    // 每一组的首字母
    private Character[] mSectionsLetters = null;
    // 记录国家列表对象
    private ArrayList<Country> mCountryList = null;
    // 过滤后国家列表
    private ArrayList<Country> mCountryFilterList = null;
    // 数组过滤类对象
    private ArrayFilter mArrayFilter = null;
    // 国家列表控件对象
    private StickyListHeadersListView mCountryListView = null;
    // 是否顶部固定group的标识
    private boolean mIsDrawStickyHeader = true;

    private LayoutInflater mInflater = null;

    /**
     * Guards only the copy of mCountryList made for an empty prefix in performFiltering; the
     * prefix branch reads the list without it.
     */
    private final Object mLock = new Object();
    /**
     * Shown while sticky headers are drawn and hidden during a search; may be null, which
     * publishResults allows for.
     */
    private final View mMyLetterView;
    /**
     * A row with the same id and name is highlighted in getView; being non-null also makes
     * changeSelectCountry replace row 0.
     */
    private com.velsatia.protoapi.common.Country currentCountry;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param list    国家数据列表
     */
    public CountryListAdapter(Context context, ArrayList<Country> list, com.velsatia.protoapi.common.Country currentCountry, final View letterLayout) {
        mContext = context;
        popularBoundary = -1;
        /**
         * 在构造函数里面是修改热门国家的排序。
         */
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).country_id.equalsIgnoreCase("-1")) {
                popularBoundary = i;
                break;
            }
        }
        List<Country> popularCountriesList;
        List<Country> generalCountriesList;
        ArrayList<Country> countrySortedList = new ArrayList<>();
        if (popularBoundary != -1) {
            popularCountriesList = list.subList(0, popularBoundary);
            countrySortedList.addAll(popularCountriesList);
        }
        // With no marker popularBoundary is still -1 here, so the copy starts at index 0 and every
        // row counts as general; copying keeps the sort off the caller's list.
        generalCountriesList = new ArrayList<>(list.subList(popularBoundary + 1, list.size()));
        Collections.sort(generalCountriesList);
        countrySortedList.addAll(generalCountriesList);
        // 将当前国家赋值第一个
        if (currentCountry != null) {
            Country country = new Country(currentCountry);
            countrySortedList.add(0, country);
        }
        list = countrySortedList;
        // The increment shifts the boundary past the inserted current country: with the marker at
        // 3, popular rows now sit at 1 to 3 and popularBoundary becomes 4. With no marker it
        // becomes 0.
        if (currentCountry != null || popularBoundary == -1) {
            popularBoundary++;
        }
        mCountryList = list;
        mCountryFilterList = list;
        // Order matters: getStartingLetters reads mSectionIndices, and both read mCountryList,
        // which must already be set.
        mSectionIndices = getSectionIndices();
        mSectionsLetters = getStartingLetters();
        this.currentCountry = currentCountry;
        mInflater = LayoutInflater.from(mContext);
        this.mMyLetterView = letterLayout;
    }

    /**
     * 释放资源方法
     */
    public void releaseResource() {
        // Afterwards getCount returns 0 and getItem null, but getView, getResources and
        // getPositionForSection would throw, so the adapter must no longer be bound to a list.
        mSectionIndices = new int[]{};
        mSectionsLetters = new Character[]{};
        if (mCountryListView != null) {
            mCountryListView = null;
        }

        if (null != mCountryList) {
            // Until a filter result is published mCountryFilterList is this same list, so the
            // clear below then finds it already empty.
            mCountryList.clear();
            mCountryList = null;
        }

        if (null != mCountryFilterList) {
            mCountryFilterList.clear();
            mCountryFilterList = null;
        }

        if (null != mContext) {
            mContext = null;
        }
    }

    /**
     * 获取资源文件
     *
     * @return 系统资源
     */
    private Resources getResources() {
        // Throws once releaseResource has set mContext to null.
        return mContext.getResources();
    }

    /**
     * 通过原始列表数据，获取每一组的开始下标数组。
     * <p>
     * 例，原始数据为：[a,b,c] [a,b,c,d] [c,e,f]
     * <p>
     * 上面数据组合后：[a,a,b,b,c,c,d,c,e,f]
     * <p>
     * 上面数组的每一组的开始下标：[0, 2, 4, 7, 8]
     *
     * @return 每一组的开始下标数组
     */
    private int[] getSectionIndices() {
        // Row 0 always starts section 0 and the scan resumes at popularBoundary, so the current
        // and popular rows form one section whatever their names. Example: rows [China, P1, P2,
        // P3, Albania, Algeria, Brazil] with popularBoundary 4 give [0, 4, 6]; had the first
        // general name also begun with C, no section would start at 4.
        ArrayList<Integer> sectionIndices = new ArrayList<>();
        // Throws if the list is empty or row 0 has an empty name.
        char lastFirstChar = mCountryList.get(ORIGINAL_POSITION).country_name.charAt(0);
        sectionIndices.add(ORIGINAL_POSITION);

        for (int i = popularBoundary; i < mCountryList.size(); i++) {
            Country country = mCountryList.get(i);
            // Empty names are skipped, so such a row joins the preceding section instead of
            // failing on charAt(0).
            if (!TextUtils.isEmpty(country.country_name) && country.country_name.charAt(0) != lastFirstChar) {
                lastFirstChar = country.country_name.charAt(0);
                sectionIndices.add(i);
            }
        }
        int[] sections = new int[sectionIndices.size()];
        for (int j = 0; j < sectionIndices.size(); j++) {

            sections[j] = sectionIndices.get(j);
        }

        return sections;
    }

    /**
     * 取得每组的首字母数组
     *
     * @return 每组的首字母数组
     */
    private Character[] getStartingLetters() {
        // Letters line up with mSectionIndices by index: for starts [0, 4, 6] over the rows above
        // they are C, A and B, the first being row 0's letter even though it heads the current and
        // popular rows.
        Character[] letters = new Character[mSectionIndices.length];
        for (int i = 0; i < mSectionIndices.length; i++) {
            //获取每个位置上国家的第一个字母.
            letters[i] = mCountryList.get(mSectionIndices[i]).country_name.charAt(0);
        }
        return letters;
    }

    /**
     * 取得每组的起始位置
     *
     * @param position 序号
     * @return 该序号组的起始位置
     */
    @Override
    public int getPositionForSection(int position) {
        // Any request at or past the last section maps to the last section.
        if (position >= mSectionIndices.length - 1) {
            position = mSectionIndices.length - 1;
        } else if (position <= 0) {
            // Negative sections map to the first. With starts [0, 4, 6], section 1 gives 4,
            // section 5 gives 6 and -2 gives 0.
            position = 0;
        }
        return mSectionIndices[position];
    }

    /**
     * 取得目标序号的组
     *
     * @param position 序号
     * @return 序号所在的组号
     */
    @Override
    public int getSectionForPosition(int position) {
        // Finds the first section start beyond position and returns the section before it. With
        // starts [0, 4, 6], position 3 gives 0, 5 gives 1, 6 or more gives 2, and a negative
        // position gives -1.
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    /**
     * 取得组首字母
     *
     * @return 序号所在组的的首字母
     */
    @Override
    public Object[] getSections() {
        // Hands out the internal array itself, in the same order as mSectionIndices.
        return (Object[]) mSectionsLetters;
    }

    /**
     * 获取列表总数
     *
     * @return 列表总数
     */
    @Override
    public int getCount() {
        // Counts the shown, possibly filtered list rather than the full one.
        int size = 0;
        if (null != mCountryFilterList) {
            size = mCountryFilterList.size();
        }
        return size;
    }

    /**
     * 根据序号，取得数据对象
     *
     * @param position 序号
     * @return 国家数据对象
     */
    @Override
    public Object getItem(int position) {
        if (null == mCountryFilterList) {
            return null;
        }
        if ((0 <= position) && (position < mCountryFilterList.size())) {
            return mCountryFilterList.get(position);
        } else {
            return null;
        }
    }

    /**
     * 根据序号取得对应id
     *
     * @param position 序号
     * @return id
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions in the list shown now, so one id can name a different country after
        // filtering.
        return position;
    }

    /**
     * 获取视图
     *
     * @param position    序号
     * @param convertView 布局
     * @param parent      视图父类对象
     * @return 布局
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses convertView when given; new rows are inflated without a parent.
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_country_select, null);
        }

        Country country = mCountryFilterList.get(position);
        TextView tvName = view.findViewById(com.ador.android.R.id.tvName);
        tvName.setText(country.country_name);

        ImageView imageView = (ImageView) view.findViewById(com.ador.android.R.id.imageView2);
        // A row is marked current only when its id string and its name, ignoring case, both match
        // currentCountry. If currentCountry is null, getId throws NullPointerException and the
        // catch draws the plain style.
        try {
            if (country.country_id.equals(String.valueOf(currentCountry.getId())) && country.country_name.equalsIgnoreCase(currentCountry.getName())) {
                tvName.setTextColor(getResources().getColor(R.color.colorPrimary));
                imageView.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.black));
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvName.setTextColor(getResources().getColor(R.color.black));
            imageView.setVisibility(View.GONE);
        }

        // 设置golden底线
        View dividerLineView = view.findViewById(R.id.dividerLineView);
        // The divider is hidden on row 0 and on each row whose next position starts a section.
        // With starts [0, 4, 6], rows 0, 3 and 5 show no divider.
        dividerLineView.setVisibility(View.VISIBLE);
        if (position == ORIGINAL_POSITION) {
            dividerLineView.setVisibility(View.GONE);
        } else {
            for (int pos : mSectionIndices) {
                if (pos == position + 1) {
                    dividerLineView.setVisibility(View.GONE);
                }
            }
        }
        LogUtils.d(" LINE TEST " + " pos = " + " " + position + "  ,text = " + country.country_name);
        return view;
    }

    /**
     * 获取过滤器
     *
     * @return 过滤类
     */

    @Override
    public Filter getFilter() {
        // One ArrayFilter is created on first use and reused for every later filter request.
        if (mArrayFilter == null) {
            mArrayFilter = new ArrayFilter();
        }
        return mArrayFilter;
    }

    /**
     * 过滤类
     */
    public class ArrayFilter extends Filter {

        /**
         * Only the adapter creates instances, through getFilter.
         */
        private ArrayFilter() {
        }

        // 过滤
        @Override
        public FilterResults performFiltering(CharSequence prefix) {

            // Android runs this on a worker thread and publishResults on the UI thread; the list
            // returned here becomes the shown list.
            FilterResults results = new FilterResults();

            // A null or empty prefix restores the full list as a fresh copy and turns sticky
            // headers back on.
            if (prefix == null || prefix.length() == 0) {
                // 内部加锁
                synchronized (mLock) {
                    mIsDrawStickyHeader = true;// 不是搜索状态,复原
                    ArrayList<Country> list = new ArrayList<>(mCountryList);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Written here off the UI thread, then read by publishResults and getHeaderView.
                mIsDrawStickyHeader = false; // 不起就算是不需要再顶部画上字母
                // Both sides are lowercased with the default locale and tested with startsWith, so
                // "al" matches Albania and Algeria but not Portugal.
                String prefixString = prefix.toString().toLowerCase();

                final int count = mCountryList.size();
                // 新的集合
                final ArrayList<Country> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    Country country = mCountryList.get(i);
                    if (country.country_name.toLowerCase().startsWith(prefixString)) {
                        // contains relies on Country's equals, so a repeated country is kept once,
                        // at its first match.
                        if (!newValues.contains(country))
                            newValues.add(country);
                    }
                    // Stops once 100 matches are collected, since the test is size greater than
                    // 99.
                    if (newValues.size() > (maxMatch - 1)) {
                        break;
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        // 过滤之后
        @Override
        public void publishResults(CharSequence prefix, FilterResults results) {

            // The shown list is replaced even with no list view attached; only the notifications
            // and header toggling below need one.
            mCountryFilterList = (ArrayList<Country>) results.values;

            if (mCountryListView != null) {

                if (results.count > 0) {
                    mCountryListView.invalidateViews();
                    //当按遍历国家的过程中，查询搜索国家的时候,直接通知adaptor刷新即可
                    notifyDataSetChanged();
                } else {
                    //表示显示无搜索结果
                    notifyDataSetInvalidated();
                }

                // 绘制顶部letter
                if (mIsDrawStickyHeader) {
                    // The flag comes from the latest performFiltering: headers stick and the
                    // letter bar shows only for an empty prefix.
                    if (null != mMyLetterView) {
                        mMyLetterView.setVisibility(View.VISIBLE);
                    }
                    mCountryListView.setAreHeadersSticky(true);
                } else {
                    if (null != mMyLetterView) {
                        mMyLetterView.setVisibility(View.GONE);
                    }
                    mCountryListView.setAreHeadersSticky(false);
                }
            }
        }
    }

    /**
     * 获取HeaderId
     *
     * @return 序号
     */
    @Override
    public long getHeaderId(int position) {
        // With no list, each position is its own header id.
        if (null == mCountryList) {
            return position;
        }
        //当前国家分组
        if (position == UP_PEOPLE_SORT_RELUST) {
            // Ids group rows: 666 for row 0, 999 for rows before popularBoundary, otherwise the
            // first letter's char code, so Albania and Algeria both get 65 and share a header.
            return 666L;
        }

        //热门国家分组
        if (position < popularBoundary) {
            return 999L;
        }
        //普通国家分组
        Character ch = mCountryList.get(position).country_name.subSequence(0, 1).charAt(0);
        // The Character is unboxed and widened, so the id equals its char code.
        return ch;
    }

    /**
     * 获取HeaderView
     *
     * @param convertView 布局
     * @param parent      视图父类对象
     * @return 布局
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        // Header text follows getHeaderId's grouping: the current-country label for row 0, "# "
        // plus the popular label before popularBoundary, else the first letter.
        HeaderViewHolder holder;
        // 如果需要顶部固定就显示绘制letter
        if (mIsDrawStickyHeader) {
            // Views are inflated once and then reused through the HeaderViewHolder kept as the
            // tag; bold styling is reapplied on every call.
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = mInflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
                convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.titleView = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
                holder.titleView.setTextColor(Color.parseColor("#FF333333"));
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            holder.titleView.getPaint().setFakeBoldText(true);
            holder.titleView.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));

            //当前国家分组
            if (position == UP_PEOPLE_SORT_RELUST) {
                holder.titleView.setText(R.string.current_country);
            }
            //热门国家分组
            else if (position < popularBoundary) {
                String poppularCountry = "# " + mContext.getResources().getString(R.string.popular_country);
                holder.titleView.setText(poppularCountry);
            }
            //普通国家分组
            else {
                char ch = mCountryList.get(position).country_name.subSequence(0, 1).charAt(0);
                holder.titleView.setText(String.valueOf(ch));
            }
            LogUtils.d(" LINE TEST " + " pos = " + " " + position + "  ,text = " + holder.titleView.getText());
            return convertView;
        } else {
            // During a search no header view is returned at all.
            convertView = null;
            return convertView;
        }
    }

    /**
     * Reports the flag last set by performFiltering: true at first and after an empty prefix.
     */
    public boolean isDrawStickyHeader() {
        return mIsDrawStickyHeader;
    }

    /**
     * HeaderView
     */
    public class HeaderViewHolder {
        public TextView titleView;
    }

    /**
     * Without this, filter results still replace the shown list but nothing is refreshed and
     * headers are not toggled.
     */
    public void setCountryListView(StickyListHeadersListView countryListView) {
        mCountryListView = countryListView;
    }

    /**
     * With no previous current country there is no row 0 to replace, so only the highlight in
     * getView changes on the next redraw.
     */
    public void changeSelectCountry(int oldPos, com.velsatia.protoapi.common.Country country) {
        com.velsatia.protoapi.common.Country previousCountry = currentCountry;
        currentCountry = country;
        // When a current country row exists at position 0, it is replaced in place, in the shown
        // list too. oldPos is not used.
        if (previousCountry != null) {
            Country oldRow = mCountryList.remove(0);
            Country newRow = new Country(currentCountry);
            mCountryList.add(0, newRow);
            // When the shown list is a separate filtered copy, the old row is found by Country's
            // equals and swapped; if it was filtered out, that list is left as is.
            if (mCountryFilterList != mCountryList) {
                int index = mCountryFilterList.indexOf(oldRow);
                if (index >= 0) {
                    mCountryFilterList.set(index, newRow);
                }
            }
        }
        notifyDataSetChanged();
    }
}
