/*
 * Builds a horizontal menu bar by inflating a linear layout into this relative layout and keeping
 * references to its recent, favourites and cart sections and the cart count label. Callers attach
 * click listeners to each section after construction and push the cart count as a string. The
 * setters do nothing when a lookup left a view null or the given listener is null.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;

public class TableHorizonMenuView extends RelativeLayout {

    private RelativeLayout mRecentView;
    private RelativeLayout mMyFavView;
    private RelativeLayout mCartView;
    private TextView mAddedCartNum;

    public TableHorizonMenuView(Context context) {
        super(context);
        initialize(context, null);
    }

    public TableHorizonMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public TableHorizonMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Clears existing children, then inflates with no parent so the layout can be added with
     * explicit wrap-content parameters. The count label is searched for only inside the cart
     * section. An IllegalStateException is printed, and any field not yet assigned stays null,
     * which the setters' null checks tolerate.
     */
    private void initialize(Context context, AttributeSet attrs) {
        try {
            this.removeAllViews();
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.table_horizon_linear_layout, null);
            addView(linearLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mRecentView = (RelativeLayout) linearLayout.findViewById(R.id.recent_view_content);
            mMyFavView = (RelativeLayout) linearLayout.findViewById(R.id.my_fav_content);
            mCartView = (RelativeLayout) linearLayout.findViewById(R.id.cart_content);
            mAddedCartNum = (TextView) mCartView.findViewById(R.id.menu_local_shortcut_number);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the label only for a non-empty, all-digit string above zero: "3" shows 3, while "0",
     * "", null or "-2" (the minus fails the digit check) clear and hide it. GONE also frees the
     * label's space.
     */
    public void setAddedCartNum(String addedCartNum) {
        if (!TextUtils.isEmpty(addedCartNum) && TextUtils.isDigitsOnly(addedCartNum)) {
            if (Integer.parseInt(addedCartNum) > 0) {
                if (null != mAddedCartNum) {
                    mAddedCartNum.setText(addedCartNum);
                    mAddedCartNum.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != mAddedCartNum) {
                    mAddedCartNum.setText("");
                    mAddedCartNum.setVisibility(View.GONE);
                }
            }
        } else {
            if (null != mAddedCartNum) {
                mAddedCartNum.setText("");
                mAddedCartNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null listeners are ignored, so this and the two setters below cannot clear a listener
     * already set.
     */
    public void setCartViewOnClickListener(OnClickListener cartListener) {
        if ((null != cartListener) && (null != mCartView)) {
            mCartView.setOnClickListener(cartListener);
        }
    }

    public void setMyFavoriteViewOnClickListener(OnClickListener myFavoriteClickListener) {
        if ((null != myFavoriteClickListener) && (null != mMyFavView)) {
            mMyFavView.setOnClickListener(myFavoriteClickListener);
        }
    }

    public void setRecentViewOnClickListener(OnClickListener recentViewClickListener) {
        if ((null != recentViewClickListener) && (null != mRecentView)) {
            mRecentView.setOnClickListener(recentViewClickListener);
        }
    }
}
