/*
 * Confirmation dialog for removing cart items, with a title, body text, and cancel and delete
 * buttons from one inflated layout. Callers attach one click listener to both buttons, can flag a
 * multi-item removal, and then call showDialog, which picks the text set before showing.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalleren.android.R;

/*
* 购物车对单品或多品进行删除时会出现的自定义dialog
* */
public class CartItemDeleteDialog extends Dialog {

    /**
     * Read only by showDialog, so it must be set before that call to change the text.
     */
    public boolean mIsMultiRemove = false;
    public Context mContext = null;
    public TextView mTitleView, mContentView, mCancelView, mDeleteView;

    public CartItemDeleteDialog(@NonNull Context context) {
        super(context, R.style.AddedToCartDialogStyle);
        // Touches outside the dialog do not dismiss it, so a button choice is needed; the back key
        // is not blocked here.
        setCanceledOnTouchOutside(false);
        mContext = context;
        //默认是false，如果需要 可以进行显式设置为true
        mIsMultiRemove = false;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_remove_item_in_cart, null);
        mTitleView = contentView.findViewById(R.id.dialog_title);
        mContentView = contentView.findViewById(R.id.dialog_content);
        mCancelView = contentView.findViewById(R.id.cancel_btn);
        mDeleteView = contentView.findViewById(R.id.delete_btn);
        setContentView(contentView);
    }


    /**
     * The same listener serves both buttons, so it has to tell them apart by the clicked view;
     * neither button dismisses the dialog unless the listener does.
     */
    public void addDialogClickListener(View.OnClickListener listener) {
        if (mCancelView != null) {
            mCancelView.setOnClickListener(listener);
        }
        if (mDeleteView != null) {
            mDeleteView.setOnClickListener(listener);
        }
    }

    public boolean isMultiRemove() {
        return mIsMultiRemove;
    }


    public void setMultiRemove(boolean isMultiRemove) {
        mIsMultiRemove = isMultiRemove;
    }


    public void showDialog(boolean isValid) {
        // An invalid item or a multi-item removal gets the short delete prompt with no title; only
        // a valid single item gets the titled remove text.
        if (!isValid || mIsMultiRemove) {
            //移除多个的dialog与普通的删除dialog内容一致
            mTitleView.setVisibility(View.GONE);
            mContentView.setText(mContext.getString(R.string.delete_confirm));
            mDeleteView.setText(mContext.getString(R.string.Delete));
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(mContext.getString(R.string.are_you_sure_want_remove));
            mContentView.setText(mContext.getString(R.string.buy_together_remove_tip));
            mDeleteView.setText(mContext.getString(R.string.Remove));
        }
        mCancelView.setText(mContext.getString(R.string.Cancel));
        show();
    }
}
