/*
 * Shows a filter list for a narrow search, lets the user pick values in each group, and reports
 * changed selections over EventBus. A caller launches it through start with a list of
 * NarrowCategory groups. That same list object goes to the RecyclerView adapter, and its row
 * holders flip is_selected flags on groups and children in place. notifyChange builds a selection
 * signature from those flags; if it differs from the one taken on open, it posts the list and the
 * expanded-selected group string, then shows a progress bar. Refresh or failure events arriving on
 * the bus hide that bar again.
 */
package com.zalleren.android.business.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NarrowSearchFilterActivityV2 extends SwipeBackBaseActivity {

    // 调用方传入的时间戳，附加在筛选变化事件名之后
    public static long mStartTime;

    // 事件数据中已展开且有筛选项被选中的分组的Key
    public static final String KEY_BUSEVENT_DATA_SELECTEDEXPANED_PARENTS = "key_busevent_data_selectedexpanded_parents";

    // Intent中传递筛选数据的Key
    public static final String BUNDLE_KEY_NARROWSEARCH_FILTER_DATAS = "bundle_key_narrowsearch_filter_datas";

    // 是否打开了A/B04944测试
    public boolean mEnableA04944 = false;

    /**
     * Groups being edited; initViews, the adapter and every click handler share this one list, so
     * flags set by rows are exactly what getSelectedStuff reads, and a refresh event replaces the
     * reference.
     */
    public ArrayList<NarrowCategory> mResultListCategory;

    public RecyclerView mRvFilter;
    public NarrowSearchFilterAdapter mAdapter;
    // 当前已展开且有筛选项被选中的分组，以逗号分隔
    public String mCurrentExpandedSelectedParents = "";

    // 打开页面时被选中的筛选项
    public String mLastSelectedStuff = "";

    /**
     * One listener serves the back icon, done button, mask and clear-all button; the three closing
     * views post pending changes first only when mEnableA04944 is true, because otherwise every
     * change was already posted as it happened.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_narrowsearch_filter_back:
                case R.id.tv_narrowsearch_filter_done:
                case R.id.mask_narrowsearch_filter:
                    if (mEnableA04944) {
                        notifyChange();
                    }
                    finish();
                    break;
                // Clear-all resets the flag on every non-null group and child, redraws, and then
                // posts at once when mEnableA04944 is false, matching what a child tap does.
                case R.id.tv_narrowsearch_filter_clearall:
                    if (mResultListCategory != null) {
                        for (NarrowCategory category : mResultListCategory) {
                            if (category != null) {
                                category.is_selected = false;
                                if (category.subItemList != null) {
                                    for (NarrowCategory child : category.subItemList) {
                                        if (child != null) {
                                            child.is_selected = false;
                                        }
                                    }
                                }
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                            if (!mEnableA04944) {
                                notifyChange();
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * startTime goes into a static field rather than the Intent, so it is shared by all instances
     * and a later call overwrites it; the list travels as a serializable extra that initViews
     * reads back under the same key.
     */
    public static final void start(Activity activity, ArrayList<NarrowCategory> datas, long startTime) {
        mStartTime = startTime;
        Intent intent = new Intent(activity, NarrowSearchFilterActivityV2.class);
        intent.putExtra(BUNDLE_KEY_NARROWSEARCH_FILTER_DATAS, datas);
        activity.startActivity(intent);
        // Called right after startActivity so the slide animation applies to this launch.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_narrowsearch_filter_v2);
        initViews();
        // Registration follows initViews so a refresh delivered right away finds mAdapter set;
        // onDestroy unregisters so the bus stops delivering to a finished page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        String msg = event.getEventContent();
        Object data = event.getData();
        switch (msg) {
            case "busevent_msg_refresh_narrowsearch_filter":
                // The payload is cast straight to a list and passed to the adapter, so rows then
                // show the new groups and later signatures read them.
                mResultListCategory = (ArrayList<NarrowCategory>) data;
                if (mAdapter != null) {
                    mAdapter.updateData(mResultListCategory);
                }
                hideProgressBar();
                break;
            case "busevent_msg_narrowsearch_filter_request_failed":
                hideProgressBar();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        // Reset on every create, so with this code changes are posted per tap rather than on
        // closing.
        mEnableA04944 = false;
        mResultListCategory = (ArrayList<NarrowCategory>) getIntent().getSerializableExtra(BUNDLE_KEY_NARROWSEARCH_FILTER_DATAS);

        findViewById(R.id.iv_narrowsearch_filter_back).setOnClickListener(mOnClickListener);
        findViewById(R.id.tv_narrowsearch_filter_done).setOnClickListener(mOnClickListener);
        findViewById(R.id.tv_narrowsearch_filter_clearall).setOnClickListener(mOnClickListener);
        findViewById(R.id.mask_narrowsearch_filter).setOnClickListener(mOnClickListener);

        mRvFilter = (RecyclerView) findViewById(R.id.rv_narrowsearch_filter);
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NarrowSearchFilterAdapter(this, mResultListCategory);
        mRvFilter.setAdapter(mAdapter);

        // Signature at open; notifyChange compares against it, so a selection that ends up equal
        // to the opening one posts nothing.
        mLastSelectedStuff = getSelectedStuff();
    }

    /**
     * Example: opening with no tags, no category and no attributes gives "nullnullnull"; after the
     * user picks tag 7 the signature becomes "7nullnull", differs, and an event is posted.
     */
    private void notifyChange() {
        String selectedStuff = getSelectedStuff();
        if (mLastSelectedStuff.equals(selectedStuff)) {
            return;
        }

        // The caller's timestamp is appended to the name, e.g. startTime 42 gives
        // "busevent_msg_narrowsearch_filter_change42", so each launch posts under its own event
        // name.
        BusEvent eventWithData = new BusEvent("busevent_msg_narrowsearch_filter_change" + mStartTime);
        eventWithData.setData(mResultListCategory);
        // The two setData calls store the whole list as the main data and the expanded-selected
        // group string under the key constant.
        eventWithData.setData(KEY_BUSEVENT_DATA_SELECTEDEXPANED_PARENTS, mCurrentExpandedSelectedParents);
        EventBus.getDefault().post(eventWithData);
        showProgressBar();
    }

    /**
     * Joins tag_id of each selected child inside selected tag groups with commas, e.g. children 3
     * and 7 give "3,7"; index counts appended ids so no comma leads; a null or empty list returns
     * null.
     */
    private String getSelectedTagIds() {
        if (mResultListCategory == null || mResultListCategory.size() == 0) {
            return null;
        }
        StringBuilder tagids = new StringBuilder();
        int index = 0;
        for (NarrowCategory category : mResultListCategory) {
            if (category.is_selected && category.isTag()) {
                for (NarrowCategory child : category.subItemList) {
                    if (child.is_selected) {
                        if (index > 0) {
                            tagids.append(",");
                        }
                        tagids.append(child.tag_id);
                        index++;
                    }
                }
            }
        }
        return tagids.toString();
    }

    @Nonnull
    private String getFilterCategory() {
        if (mResultListCategory == null || mResultListCategory.size() == 0) {
            return null;
        }
        for (NarrowCategory category : mResultListCategory) {
            if (category.isCategory() && category.is_selected) {
                for (NarrowCategory child : category.subItemList) {
                    if (child.is_selected) {
                        return child.key;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds an OR-within-group, AND-between-groups query over normal groups only, skipping
     * unselected, tag and category groups; returns null when no normal group is selected.
     */
    @Nullable
    private String getFilterAttributes() {
        if (mResultListCategory == null || mResultListCategory.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        boolean isUnselected = true;
        String glue = " OR ";

        for (NarrowCategory category : mResultListCategory) {
            if (!category.is_selected || category.isTag() || category.isCategory()) {
                continue;
            }
            isUnselected = false;
            // Trace: group A with a1 and a2 selected, then group B with b1: a1 is appended bare,
            // a2 gets " OR ", B switches glue to ") AND (", giving "a1 OR a2) AND (b1".
            if (stringBuilder.length() > 0) {
                glue = ") AND (";
            }
            for (NarrowCategory attribute : category.subItemList) {
                if (attribute.is_selected) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(glue);
                    }
                    stringBuilder.append(attribute.key);
                    // Resetting to " OR " after each value makes only the first value of a later
                    // group take the AND glue.
                    glue = " OR ";
                }
            }
        }

        if (isUnselected) {
            return null;
        } else {
            String subQuery = stringBuilder.toString();
            // The AND case gets an extra pair of parentheses to close the split groups, so the
            // trace above returns "attributes:((a1 OR a2) AND (b1))", while one group gives
            // "attributes:(a1 OR a2)".
            if (subQuery.contains("AND")) {
                return "attributes:(" + "(" + subQuery + ")" + ")";
            }
            return "attributes:(" + subQuery + ")";
        }
    }

    private String getSelectedStuff() {
        // StringBuilder writes a null part as the text "null", so each missing part still adds a
        // fixed token to the signature.
        return new StringBuilder()
                .append(getSelectedTagIds())
                .append(getFilterCategory())
                .append(getFilterAttributes())
                .toString();
    }


    /**
     * 顶级类别，可能的值为：
     * - 正常的顶级筛选项
     * - category
     * - tag
     */
    public final class NarrowSearchFilterAdapter extends RecyclerView.Adapter<NarrowSearchFilterViewHolder> {

        /**
         * Rows for top-level groups; each row holds its own child adapter for the group's values.
         */
        public Context mContext;
        /**
         * Same list object as mResultListCategory until updateData swaps in another reference.
         */
        public ArrayList<NarrowCategory> mData;

        public NarrowSearchFilterAdapter(Context context, ArrayList<NarrowCategory> data) {
            this.mContext = context;
            mData = data;
        }

        @Override
        public NarrowSearchFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NarrowSearchFilterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_parent_narrowsearch_filter, null));
        }

        @Override
        public void onBindViewHolder(NarrowSearchFilterViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return mData == null ? 0 : mData.size();
        }

        public NarrowCategory getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        /**
         * Full redraw because the whole list may differ.
         */
        public void updateData(ArrayList<NarrowCategory> data) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Binds one group row and holds the click logic that edits selection and expansion flags.
     */
    public final class NarrowSearchFilterViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;

        public View mDivider;
        public View mHeader;
        public TextView mTvHeaderName;
        public TextView mTvHeaderAll;
        public ImageView mIvHeaderAll;
        public LineWrapView mLwvFilterChildren;

        public NarrowSearchFilterViewHolder(final View itemView) {
            super(itemView);
            mItemView = itemView;

            mHeader = itemView.findViewById(R.id.rl_item_parent_narrowsearch_filter_header);
            mTvHeaderName = (TextView) itemView.findViewById(R.id.tv_item_parent_narrowsearch_filter_header);
            mTvHeaderAll = (TextView) itemView.findViewById(R.id.tv_item_parent_narrowsearch_filter_all);
            mIvHeaderAll = (ImageView) itemView.findViewById(R.id.iv_item_parent_narrowsearch_filter_all);

            mLwvFilterChildren = (LineWrapView) itemView.findViewById(R.id.lwv_item_parent_narrowsearch_filter);
            mDivider = itemView.findViewById(R.id.divider_item_parent_narrowsearch_filter);
        }

        public void bind(final int position) {

            if (mAdapter == null) {
                return;
            }
            final NarrowCategory category = mAdapter.getItem(position);
            // Groups without children are hidden but keep their position, so positions still match
            // the list.
            if (category == null || category.subItemList == null || category.subItemList.isEmpty()) {
                mItemView.setVisibility(View.GONE);
                return;
            }
            mItemView.setVisibility(View.VISIBLE);

            // Normal groups show a header and no divider; tag groups show a divider only; category
            // groups show both.
            if (category.isNormal()) {
                mDivider.setVisibility(View.GONE);
                mHeader.setVisibility(View.VISIBLE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
                if (category.isTag()) {
                    mHeader.setVisibility(View.GONE);
                } else {
                    mHeader.setVisibility(View.VISIBLE);
                }
            }

            // Tags always use display mode 2, the same mode an expanded group uses; other groups
            // switch between 1 and 2 with is_expanded.
            mLwvFilterChildren.setType(2);
            if (category.isTag()) {
                /**
                 * 如果是Tag，默认为展开态
                 */
                mLwvFilterChildren.setDisplayMode(2);
            } else {
                /**
                 * 非Tag（正常的顶级筛选项及category）需要显示标题并处理展开点击
                 */
                mTvHeaderName.setText(category.display_text);

                if (category.is_expanded) {
                    mIvHeaderAll.setImageResource(R.drawable.ic_arrow_filter_all_up);
                    mLwvFilterChildren.setDisplayMode(2);
                } else {
                    mIvHeaderAll.setImageResource(R.drawable.ic_arrow_filter_all_down);
                    mLwvFilterChildren.setDisplayMode(1);
                }

                // The header carries its group as a tag so the click listener reads the group
                // bound last, not a captured one.
                mHeader.setTag(category);
                mHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final NarrowCategory category = (NarrowCategory) v.getTag();
                        if (category == null) {
                            return;
                        }
                        if (category.is_expanded) {
                            mIvHeaderAll.setImageResource(R.drawable.ic_arrow_filter_all_down);
                            mLwvFilterChildren.setDisplayMode(1);
                        } else {
                            mIvHeaderAll.setImageResource(R.drawable.ic_arrow_filter_all_up);
                            mLwvFilterChildren.setDisplayMode(2);
                        }
                        // The icon and mode change first for instant feedback; flipping the flag
                        // and redrawing all rows then makes the next bind apply the same state.
                        category.is_expanded = !(category.is_expanded);

                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

                // 测量完成后根据结果显示或隐藏“全部”按钮
                mLwvFilterChildren.setOnMeasureFinishListener(new LineWrapView.OnMeasureFinishListener() {
                    @Override
                    public void onMeasureFinished(final boolean isAllGone) {
                        // INVISIBLE rather than GONE hides the expand controls while keeping
                        // header layout stable when the measure reports isAllGone.
                        mIvHeaderAll.setVisibility(isAllGone ? View.INVISIBLE : View.VISIBLE);
                        mTvHeaderAll.setVisibility(isAllGone ? View.INVISIBLE : View.VISIBLE);
                    }
                });
            }

            // Child
            final LineWrapAdapter adapter = new NarrowSearchFilterChildAdapter(NarrowSearchFilterActivityV2.this, category.subItemList);
            // Horizontal and vertical gaps between value chips use the same dimension.
            mLwvFilterChildren.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dip_size_21px));
            mLwvFilterChildren.setDividerWidth(getResources().getDimensionPixelSize(R.dimen.dip_size_21px));
            mLwvFilterChildren.setAdapter(adapter);
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                    if (category != null) {
                        // Toggling lets a second tap on a selected value deselect it.
                        category.subItemList.get(childPosition).is_selected = !category.subItemList.get(childPosition).is_selected;
                        /**
                         * 单选
                         */
                        if (category.isTag() || category.isCategory()) {
                            // Tag and category groups are single choice: every other child is
                            // cleared, so at most one stays selected.
                            for (int i = 0; i < category.subItemList.size(); i++) {
                                if (i != childPosition) {
                                    category.subItemList.get(i).is_selected = false;
                                }
                            }
                        }

                        // 先全不选
                        category.is_selected = false;
                        // The group is first taken out of the expanded-selected string, then
                        // re-added below only if a child is still selected and the group is
                        // expanded.
                        mCurrentExpandedSelectedParents = mCurrentExpandedSelectedParents.replace(category.group, "");

                        // 再逐个判断是否要"选中"
                        for (NarrowCategory child : category.subItemList) {
                            if (child.is_selected) {
                                category.is_selected = true;
                                if (category.is_expanded) {
                                    mCurrentExpandedSelectedParents += category.group;
                                    mCurrentExpandedSelectedParents += ",";
                                }
                                break;
                            }
                        }

                        // Only this row is redrawn, since a tap affects one group.
                        mAdapter.notifyItemChanged(position);
                        // When mEnableA04944 is false each tap posts at once; notifyChange still
                        // skips posting if the signature matches the opening one.
                        if (!mEnableA04944) {
                            notifyChange();
                        }
                    }
                }
            });
        }
    }

    /**
     * Supplies value chips for one group to the LineWrapView, reading and showing each child's
     * is_selected flag.
     */
    public final class NarrowSearchFilterChildAdapter extends LineWrapAdapter {

        public Context mContext;
        public LayoutInflater mInflater;
        public ArrayList<NarrowCategory> mDataList;

        public NarrowSearchFilterChildAdapter(Context context, ArrayList<NarrowCategory> data) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mDataList = data;
        }

        @Override
        public int getCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return mDataList == null ? null : mDataList.get(i);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = mInflater.inflate(R.layout.layout_item_child_narrowsearch_filter, viewGroup, false);
            }

            // A fresh holder is built and the TextView looked up on every call, whether or not the
            // view was recycled.
            viewHolder = new ViewHolder();
            viewHolder.content = (TextView) view.findViewById(R.id.content);

            NarrowCategory category = (NarrowCategory) getItem(i);
            String text;
            // Counts show only on normal groups and not when the count is "0", e.g. display "Red"
            // with count "12" gives "Red(12)".
            if ("0".equals(category.count) || !category.isNormal()) {
                text = category.display_text;
            } else {
                text = category.display_text + "(" + category.count + ")";
            }
            viewHolder.content.setText(text);

            // 重置状态
            if (category.is_selected) {
                // Both branches set background and color so a recycled view never keeps the
                // previous chip's state.
                viewHolder.content.setBackgroundResource(R.drawable.shape_bg_narrowsearch_filter_child_selected);
                viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.titlered));
            } else {
                viewHolder.content.setBackgroundResource(R.drawable.shape_bg_narrowsearch_filter_child_normal);
                viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.font_color));
            }
            return view;
        }

        public class ViewHolder {
            public TextView content;
        }
    }
}
