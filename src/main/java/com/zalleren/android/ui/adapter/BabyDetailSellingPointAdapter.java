/*
 * Turns a list of specification items into numbered selling-point rows and rebuilds each row's
 * text views on every bind. A row with more than one intent item, at least one of which has an
 * explanation, becomes a bold title plus one line per value. Any other row becomes a single merged
 * "title:values" line. The mExpandAllSellingPoints flag controls line limits and how many values
 * are shown. The host listener is told whenever something is hidden, either because values were
 * cut to three or because a line is ellipsized after layout, so the host can offer an expand
 * control. addData replaces the data and expandAllSellingPoints toggles the mode, and both trigger
 * a redraw.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalleren.android.R;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class BabyDetailSellingPointAdapter extends BaseAdapter {
    /**
     * Called with no argument and no deduplication. One bind can call it several times (once for
     * the three-item cut and once per ellipsized line), and every redraw calls it again.
     */
    public interface OnShowExpandSellingPointsListener {
        void onShowExpand();
    }

    public Context mContext;
    public LayoutInflater mInflater;
    public ArrayList<SpecificationNew.SpecificationNewItem> mList = new ArrayList<>();
    /**
     * When false, each text view is limited to one ellipsized line and a multi-value row shows at
     * most three values.
     */
    public boolean mExpandAllSellingPoints = false;
    public OnShowExpandSellingPointsListener mShowExpandSellingPointsListener;

    public BabyDetailSellingPointAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Replaces the list instead of appending to it. A null argument throws in addAll after the
     * list has already been cleared.
     */
    public void addData(ArrayList<SpecificationNew.SpecificationNewItem> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void expandAllSellingPoints(boolean expand) {
        mExpandAllSellingPoints = expand;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public boolean getExpandSellingPoints() {
        return mExpandAllSellingPoints;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay the same for a position, not for an item, across addData
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SellingPointViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_selling_points_keyfeature, parent, false);
            viewHolder = new SellingPointViewHolder();
            viewHolder.attributeLayout = (LinearLayout) convertView.findViewById(R.id.layout_attribute);
            viewHolder.indexText = (TextView) convertView.findViewById(R.id.index);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SellingPointViewHolder) convertView.getTag();
        }

        // Shown numbers start at 1, so position 0 displays "1".
        viewHolder.indexText.setText(String.valueOf(position + 1));

        SpecificationNew.SpecificationNewItem spec = mList.get(position);
        // A recycled convertView still holds the children from its previous bind, so they are
        // removed before inflating the first line, which becomes either the title or the merged
        // text.
        viewHolder.attributeLayout.removeAllViews();
        View specItemView = mInflater.inflate(R.layout.item_baby_sellpoint_description, viewHolder.attributeLayout, false);
        TextView specAttributeView = (TextView) specItemView.findViewById(R.id.attribute_content);
        viewHolder.attributeLayout.addView(specItemView);

        // isGroup true means "merge into one line". For example, three values where one has an
        // explanation give isGroup false and one line per value. Three values with no explanations
        // give "Title:a,b,c". A single value always merges, even with an explanation.
        boolean isGroup = true;
        //超过1个SpecificationIntentItem且其中有说明时，标题下逐条显示；否则合并为一行
        if (spec.intent_items.size() > 1) {
            isGroup = true;
            for (SpecificationNew.SpecificationIntentItem item : spec.intent_items) {
                if (!AppUtil.isEmptyString(item.explain)) {
                    isGroup = false;
                }
            }
        } else {
            isGroup = true;
        }

        if (spec.intent_items.size() > 1 && isGroup == false) {
            specAttributeView.setText(spec.values_title + ":");
            specAttributeView.setTypeface(specAttributeView.getTypeface(), Typeface.BOLD);
            int count = spec.intent_items.size();
            // When collapsed and there are more than three values, only three are shown and the
            // host is notified. For example, five values show three rows when collapsed and all
            // five when expanded.
            if (!mExpandAllSellingPoints && count > 3) {
                count = 3;
                if (mShowExpandSellingPointsListener != null) {
                    mShowExpandSellingPointsListener.onShowExpand();
                }
            }

            for (int i = 0; i < count; i++) {
                View valueItemView = mInflater.inflate(R.layout.item_baby_sellpoint_description, viewHolder.attributeLayout, false);
                final TextView valueAttributeView = (TextView) valueItemView.findViewById(R.id.attribute_content);
                valueAttributeView.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
                // boldString is copied before the explanation is added, so the bold span covers
                // only attribute_value. For example, "Cotton" with explain "soft" shows "Cotton -
                // soft" with characters 0–6 in bold.
                StringBuilder allString = new StringBuilder(spec.intent_items.get(i).attribute_value);
                StringBuilder boldString = new StringBuilder(allString);
                String explain = spec.intent_items.get(i).explain;
                if (!AppUtil.isEmptyString(explain)) {
                    allString.append(" - ").append(explain);
                }
                SpannableString spanString = new SpannableString(allString.toString());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(boldSpan, 0, boldString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                valueAttributeView.setText(spanString);
                viewHolder.attributeLayout.addView(valueItemView);

                if (mExpandAllSellingPoints) {
                    valueAttributeView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    valueAttributeView.setMaxLines(1);
                    valueAttributeView.setEllipsize(TextUtils.TruncateAt.END);
                }

                // Deferred with post() because getLayout() is null until the view has been laid
                // out. A positive ellipsis count on the last line means the text was cut off, and
                // a still-null layout is skipped.
                valueAttributeView.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = valueAttributeView.getLayout();
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > 0) {
                                if (layout.getEllipsisCount(lines - 1) > 0) {
                                    if (mShowExpandSellingPointsListener != null) {
                                        mShowExpandSellingPointsListener.onShowExpand();
                                    }
                                }
                            }
                        }
                    }
                });
            }

        } else {
            // Values are joined with commas and no spaces after "title:". For example, title
            // "Size" with S and M gives "Size:S,M", and an empty list gives "Size:".
            StringBuilder allString = new StringBuilder();
            allString.append(spec.values_title).append(":");
            if (spec.intent_items.size() == 1) {
                allString.append(spec.intent_items.get(0).attribute_value);
            } else if (spec.intent_items.size() != 0) {
                for (int i = 0; i < spec.intent_items.size(); i++) {
                    if (i + 1 == spec.intent_items.size()) {
                        allString.append(spec.intent_items.get(i).attribute_value);
                    } else {
                        allString.append(spec.intent_items.get(i).attribute_value).append(",");
                    }
                }
            }
            // Snapshot taken before the explanation is added, so the bold part is the title plus
            // the values. An explanation is only added when there is exactly one value.
            StringBuilder boldString = new StringBuilder(allString);
            if (spec.intent_items.size() == 1) {
                String explain = spec.intent_items.get(0).explain;
                if (!AppUtil.isEmptyString(explain)) {
                    allString.append(" - ").append(explain);
                }
            }
            specAttributeView.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));

            SpannableString spanString = new SpannableString(allString.toString());
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(boldSpan, 0, boldString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            specAttributeView.setText(spanString);
            // The same collapsed and expanded line limits as in the multi-value branch, applied to
            // the single merged line.
            if (mExpandAllSellingPoints) {
                specAttributeView.setMaxLines(Integer.MAX_VALUE);
            } else {
                specAttributeView.setMaxLines(1);
                specAttributeView.setEllipsize(TextUtils.TruncateAt.END);
            }

            // The same post-layout ellipsis check as in the multi-value branch, applied to the
            // merged line.
            specAttributeView.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = specAttributeView.getLayout();
                    if (layout != null) {
                        int lines = layout.getLineCount();
                        if (lines > 0) {
                            if (layout.getEllipsisCount(lines - 1) > 0) {
                                if (mShowExpandSellingPointsListener != null) {
                                    mShowExpandSellingPointsListener.onShowExpand();
                                }
                            }
                        }
                    }
                }
            });


        }

        return convertView;
    }

    /**
     * Rows bound before a listener is set report nothing, so the listener should be set before
     * data is added.
     */
    public void setOnShowExpandSellingPointsListener(OnShowExpandSellingPointsListener listener) {
        mShowExpandSellingPointsListener = listener;
    }

    /**
     * Stored as the convertView tag so a recycled row skips the findViewById lookups.
     */
    public class SellingPointViewHolder {
        public TextView indexText;
        public LinearLayout attributeLayout;
    }
}
