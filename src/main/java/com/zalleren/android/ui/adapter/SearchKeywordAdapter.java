/*
 * Supplies keyword chips to a line-wrapping container through LineWrapAdapter, and uses its
 * inherited lineWrapView and itemClickListener fields. getView picks the chip layout and colours
 * from the mNewTop, mIsNewUI and mShowDeleteBtn flags, and every chip carries a hidden delete icon
 * wired to OnDeleteListener. Click and long-click handlers are attached directly to the
 * container's existing children, so the chips must be added before those setters run. In delete
 * mode, a long press shows that chip's delete icon and hides the one shown before, which is
 * tracked in mLastLongClickedView.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;

import java.util.ArrayList;

public class SearchKeywordAdapter extends LineWrapAdapter {

    public Context mContext = null;
    public LayoutInflater mInflater = null;
    public ArrayList<String> mDataList = null;

    /**
     * Turns on the long-press delete mode and the history chip style.
     */
    public boolean mShowDeleteBtn = false;
    /**
     * The one chip whose delete icon is currently shown, or null if none has been shown yet.
     */
    public View mLastLongClickedView = null;

    public OnDeleteListener mOnDeleteListener;
    public boolean mIsNewUI = false;
    public boolean mNewTop = false;

    public SearchKeywordAdapter(Context context, ArrayList<String> list) {
        this(context, list, false);
    }

    public SearchKeywordAdapter(Context context, ArrayList<String> list, boolean showDeleteBtn) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = list;

        mShowDeleteBtn = showDeleteBtn;
    }

    /**
     * The reference is kept after hiding, so repeated calls only hide the same icon again.
     */
    public void dismissDeleteBtn() {
        if (mLastLongClickedView != null) {
            mLastLongClickedView.findViewById(R.id.iv_seatch_keyword_item_delete).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {

        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The flags choose the layout only when a view is inflated, so changing them later
            // does not swap the layout of a convertView passed back in.
            if (mNewTop || mIsNewUI) {
                convertView = mInflater.inflate(R.layout.search_key_word_item_v2,
                        parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.search_keyword_item,
                        parent, false);
            }
        }

        String key = (String) getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.content);
        textView.setText(key);

        // Styles apply in order: mNewTop, then mIsNewUI, then mShowDeleteBtn, then the default;
        // with both mNewTop and mShowDeleteBtn set, for example, the chip takes the mNewTop look.
        if (mNewTop) {
            textView.setBackgroundResource(R.drawable.new_top_key_word_bg_v2);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.titlered));
        } else if (mIsNewUI) {
            textView.setBackgroundResource(R.drawable.new_top_key_word_bg);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        } else if (mShowDeleteBtn) {
            textView.setBackgroundResource(R.drawable.shape_search_history);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_rectangle_red);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.like_color));
        }

        // Every bind hides the delete icon again and rebinds its click to the current position, so
        // a reused view keeps neither an earlier reveal nor an old index.
        convertView.findViewById(R.id.iv_seatch_keyword_item_delete).setVisibility(View.INVISIBLE);
        convertView.findViewById(R.id.iv_seatch_keyword_item_delete).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDeleteListener != null) {
                            mOnDeleteListener.onDelete(v, position);
                        }
                    }
                });

        return convertView;

    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    /**
     * Listeners are attached to the children already in lineWrapView, so this must run after the
     * chips are added. Child i is assumed to hold item i. The callback gets a null AdapterView and
     * an id of 0.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        // Handlers read this field when a click fires, so a later call also redirects chips that
        // were wired earlier.
        itemClickListener = l;
        for (int i = 0; i < this.getCount(); i++) {
            final int index = i;
            lineWrapView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(null, view, index, 0);
                }
            });
        }
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener l) {

        // The given listener is not stored; this only installs the reveal-delete behaviour, and
        // only in delete mode.
        if (!mShowDeleteBtn) return;

        for (int i = 0; i < this.getCount(); i++) {
            lineWrapView.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The earlier icon is hidden first, so no more than one delete icon shows at a
                    // time.
                    dismissDeleteBtn();
                    view.findViewById(R.id.iv_seatch_keyword_item_delete).setVisibility(View.VISIBLE);
                    mLastLongClickedView = view;
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    public interface OnDeleteListener {
        public void onDelete(View v, int index);
    }

    /**
     * Affects only views bound after the call; chips already shown keep their style until getView
     * runs again.
     */
    public void setmIsNewUI(boolean mIsNewUI) {
        this.mIsNewUI = mIsNewUI;
    }

    public void setmNewTop(boolean mNewTop) {
        this.mNewTop = mNewTop;
    }
}
