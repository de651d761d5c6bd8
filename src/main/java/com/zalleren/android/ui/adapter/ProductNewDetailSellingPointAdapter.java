/*
 * Shows a product's selling points in a list, one row per SpecificationNewItem. It starts
 * collapsed, with two rows and single-line text, and shows everything after
 * expandAllSellingPoints(true). addData replaces the items and expandAllSellingPoints flips the
 * shared flag; both re-run getView, which rebuilds each row's child TextViews from scratch. A row
 * takes one of two layouts: a bold title followed by one line per value when several values carry
 * explanations, or a single title:values line otherwise. Whenever content is hidden, by the row or
 * value caps or by text ellipsized after layout, getView calls the registered listener so the host
 * can show an expand control.
 */
package com.zalleren.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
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

public class ProductNewDetailSellingPointAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * Backing data, replaced as a whole by addData and read by getView; when collapsed its size
     * can exceed what getCount reports.
     */
    public ArrayList<SpecificationNew.SpecificationNewItem> mList = new ArrayList<>();
    public LayoutInflater mInflater;

    /**
     * Optional: every notification checks it for null. It can be called several times during one
     * bind, including later from posted runnables.
     */
    public OnShowExpandSellingPointsListener mShowExpandSellingPointsListener;
    // 是否展开全部卖点标记
    public boolean mExpandAllSellingPoints = false;

    public ProductNewDetailSellingPointAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given items into mList rather than keeping the caller's list, so later changes to
     * that list do not show until addData runs again; a null list fails in addAll.
     */
    public void addData(ArrayList<SpecificationNew.SpecificationNewItem> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The flag changes both the row cap in getCount and the line limits set in getView, so the
     * whole list is redrawn.
     */
    public void expandAllSellingPoints(boolean isExpand) {
        mExpandAllSellingPoints = isExpand;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Collapsed, at most two rows show: five items give 2 and one item gives 1. Expanded,
        // every item shows.
        int count = mList.size();
        if (mExpandAllSellingPoints) {
            return count;
        } else {
            if (count > 2) {
                return 2;
            } else {
                return count;
            }
        }
    }

    /**
     * Reports the flag last set by expandAllSellingPoints, which is false until then.
     */
    public boolean getExpandSellingPoints() {
        return mExpandAllSellingPoints;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to an item across addData
        // calls.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SellingPointViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the inner container is looked up
        // only once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_product_selling_points_keyfeature, parent, false);
            holder = new SellingPointViewHolder();
            holder.attributeLayout = (LinearLayout) convertView.findViewById(R.id.layout_attribute);
            convertView.setTag(holder);
        } else {
            holder = (SellingPointViewHolder) convertView.getTag();
        }
        SpecificationNew.SpecificationNewItem item = mList.get(position);

        // Rows are rebuilt rather than updated, so the container is cleared on every bind; without
        // this a recycled row would keep the previous item's lines.
        holder.attributeLayout.removeAllViews();
        // This first child is the key line: it holds the bold title in the multi-value layout, or
        // the whole text in the single-line layout.
        @SuppressLint("InflateParams")
        View childView = mInflater.inflate(R.layout.item_product_new_detail_sellpoint_description, holder.attributeLayout, false);
        TextView keyTextView = (TextView) childView.findViewById(R.id.attribute_content);
        holder.attributeLayout.addView(childView);

        // The multi-value layout is used only when there are at least two values and at least one
        // has a non-empty explain; two values with no explanations fall back to the comma-joined
        // line. intent_items must be non-null here.
        boolean isAllEmpty = true;
        if (item.intent_items.size() > 1) {
            for (SpecificationNew.SpecificationIntentItem string : item.intent_items) {
                if (!AppUtil.isEmptyString(string.explain)) {
                    isAllEmpty = false;
                }
            }
        }
        if (item.intent_items.size() > 1 && !isAllEmpty) {
            keyTextView.setText(item.values_title + ":");
            keyTextView.setTypeface(keyTextView.getTypeface(), Typeface.BOLD);

            int listValueSize = item.intent_items.size();
            // When collapsed, at most three values show and the expand control is requested, e.g.
            // five values render three. With three or fewer values the control is still requested
            // if more than two selling points exist, since getCount hides the rest.
            if (!mExpandAllSellingPoints) {
                if (listValueSize > 3) {
                    listValueSize = 3;
                    if (mShowExpandSellingPointsListener != null) {
                        mShowExpandSellingPointsListener.onShowExpand();
                    }
                } else if (mList.size() > 2 && mShowExpandSellingPointsListener != null) {
                    mShowExpandSellingPointsListener.onShowExpand();
                }
            }
            for (int i = 0; i < listValueSize; i++) {
                @SuppressLint("InflateParams")
                View childView1 = mInflater.inflate(R.layout.item_product_new_detail_sellpoint_description, holder.attributeLayout, false);
                final TextView valueTextView = (TextView) childView1.findViewById(R.id.attribute_content);

                valueTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.font_color));

                // Only the attribute_value part is bold: for value "Cotton" with explain "soft"
                // the text is "Cotton - soft" and the span covers indexes 0 to 6.
                int length = item.intent_items.get(i).attribute_value.length();
                StringBuilder stringBuilder = new StringBuilder(item.intent_items.get(i).attribute_value);
                StringBuilder specialContent = new StringBuilder(stringBuilder);
                String explainStr = item.intent_items.get(i).explain;
                if (!AppUtil.isEmptyString(explainStr)) {
                    specialContent.append(" - ");
                    specialContent.append(explainStr);
                }

                SpannableString spannableString = new SpannableString(specialContent.toString());
                StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldStyleSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                valueTextView.setText(spannableString);
                holder.attributeLayout.addView(childView1);

                // Collapsed values are held to one line with a trailing ellipsis, which is what
                // the posted check below detects.
                if (mExpandAllSellingPoints) {
                    valueTextView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    valueTextView.setMaxLines(1);
                    valueTextView.setEllipsize(TextUtils.TruncateAt.END);
                }

                // 检查是否以省略号结尾
                valueTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check is posted because the TextView has no Layout until it is
                        // measured; getLayout can still return null, and that case is skipped. A
                        // non-zero ellipsis count on the last line means text was cut, which
                        // triggers the expand callback.
                        Layout layout = valueTextView.getLayout();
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
            // Single-line layout: the title, a colon, then all values joined by commas without
            // spaces. Title "Size" with S, M, L gives "Size:S,M,L"; with no values the text is
            // just "Size:".
            StringBuilder stringValue = new StringBuilder();
            stringValue.append(item.values_title);
            stringValue.append(":");

            switch (item.intent_items.size()) {
                case 0:
                    break;
                case 1:
                    stringValue.append(item.intent_items.get(0).attribute_value);
                    break;
                default:
                    for (int i = 0; i < item.intent_items.size(); i++) {
                        if ((i + 1) == item.intent_items.size()) {
                            //(最后一个不加，)
                            stringValue.append(item.intent_items.get(i).attribute_value);
                        } else {
                            stringValue.append(item.intent_items.get(i).attribute_value);
                            stringValue.append(",");
                        }
                    }
                    break;
            }
            StringBuilder specialContent = new StringBuilder(stringValue);
            // An explanation is appended only when there is exactly one value, e.g. "Color:Red -
            // matte". The bold span below covers stringValue, so the title and values are bold and
            // the explanation is not.
            if (item.intent_items.size() == 1) {
                String explainStr = item.intent_items.get(0).explain;
                if (!AppUtil.isEmptyString(explainStr)) {
                    specialContent.append(" - ");
                    specialContent.append(explainStr);
                }
            }
            keyTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.font_color));
            SpannableString spannableStringParams = new SpannableString(specialContent.toString());
            StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
            spannableStringParams.setSpan(boldStyleSpan, 0, stringValue.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            keyTextView.setText(spannableStringParams);

            if (mExpandAllSellingPoints) {
                // 展开全部卖点
                keyTextView.setMaxLines(Integer.MAX_VALUE);
            } else {
                // 收起全部卖点
                keyTextView.setMaxLines(1);
                keyTextView.setEllipsize(TextUtils.TruncateAt.END);
            }

            // With more than two selling points getCount already hides rows, so the expand control
            // is requested at once. Otherwise it is requested only if this line turns out
            // ellipsized after layout.
            if (mList.size() > 2) {
                if (mShowExpandSellingPointsListener != null) {
                    mShowExpandSellingPointsListener.onShowExpand();
                }
            } else {
                // 检查是否以省略号结尾
                keyTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = keyTextView.getLayout();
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
        }

        return convertView;
    }


    /**
     * 卖点被截断或未全部显示时回调，用于显示展开按钮
     */
    public interface OnShowExpandSellingPointsListener {
        void onShowExpand();
    }

    /**
     * Replaces any earlier listener. getView notifies while binding and skips the call when no
     * listener is set, so notifications made before this call are not replayed.
     */
    public void setOnShowExpandSellingPointsListener(OnShowExpandSellingPointsListener listener) {
        this.mShowExpandSellingPointsListener = listener;
    }

    /**
     * Holds the row's attribute container in the row view's tag.
     */
    public class SellingPointViewHolder {
        public LinearLayout attributeLayout;
    }

}
