/*
 * Supplies up to seven plain keyword chips to a line-wrapping container through LineWrapAdapter,
 * reusing the hot-keyword chip layout with its hot icon always hidden. Each chip has a hidden
 * delete icon that passes its position to OnDeleteListener. When the adapter is built with
 * showDeleteBtn, the long-click setter makes a long press show that chip's delete icon and hide
 * the one shown before, tracked in mLastLongClickedView. Click and long-click handlers go onto
 * children already in the container, so those setters must run after the chips are laid out.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;

import java.util.ArrayList;

public class SearchKeywordAdapterV3 extends LineWrapAdapter {

    public Context mContext = null;
    public LayoutInflater mInflater = null;
    public ArrayList<String> mDataList = null;

    /**
     * Set only by the constructor; it gates the long-press delete behaviour.
     */
    public boolean mShowDeleteBtn = false;
    public View mLastLongClickedView = null;

    public OnDeleteListener mOnDeleteListener;
    public boolean mIsNewUI = false;
    public boolean mNewTop = false;

    public SearchKeywordAdapterV3(Context context, ArrayList<String> list) {
        this(context, list, false);
    }

    public SearchKeywordAdapterV3(Context context, ArrayList<String> list, boolean showDeleteBtn) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = list;

        mShowDeleteBtn = showDeleteBtn;
    }

    /**
     * Hides the delete icon on the last long-pressed chip, if there is one; the reference stays
     * set, so later calls just hide it again.
     */
    public void dismissDeleteBtn() {
        if (mLastLongClickedView != null) {
            mLastLongClickedView.findViewById(R.id.iv_seatch_keyword_item_delete).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {

        // A list of 10 keywords gives 7 chips, and a null list gives 0.
        if (mDataList == null) {
            return 0;
        }else if (mDataList.size() > 7) {
            return 7;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_keyword_item_v22,
                    parent, false);
        }

        String key = (String) getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.content);
        TextView icon = (TextView) convertView.findViewById(R.id.tv_hoticon);
        textView.setText(key);
        // The shared layout has a hot icon that these chips never show.
        icon.setVisibility(View.GONE);

        // Reset on every bind so a reused view starts with its delete icon hidden and its click
        // tied to the current position.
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

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        itemClickListener = l;
        // Listeners are attached to existing children of lineWrapView, so the chips must already be
        // added. Child i maps to item i.
        for (int i = 0; i < this.getCount(); i++) {
            final int index = i;
            lineWrapView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback receives a null AdapterView and an id of 0.
                    itemClickListener.onItemClick(null, view, index, 0);
                }
            });
        }
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener l) {

        // The given listener is ignored; only the reveal-delete behaviour is installed, and only
        // in delete mode.
        if (!mShowDeleteBtn) return;

        for (int i = 0; i < this.getCount(); i++) {
            lineWrapView.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The earlier icon is hidden first, which keeps at most one delete icon
                    // visible.
                    dismissDeleteBtn();
                    view.findViewById(R.id.iv_seatch_keyword_item_delete).setVisibility(View.VISIBLE);
                    mLastLongClickedView = view;
                    // Consumes the long press so no click fires after it.
                    return true;
                }
            });
        }
    }

    public interface OnDeleteListener {
        public void onDelete(View v, int index);
    }

    public void setmIsNewUI(boolean mIsNewUI) {
        this.mIsNewUI = mIsNewUI;
    }

}
