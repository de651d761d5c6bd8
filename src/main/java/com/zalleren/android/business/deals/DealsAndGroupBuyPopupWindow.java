/*
 * Drop-down popup that shows a list of category choices for deals, one kind at a time. show()
 * picks the remembered selected row for the requested kind (sales category or product category)
 * and hands the list, that row and the kind to DealsGroupBuyPopupWindowAdapter, which draws the
 * rows and reports clicks to the listener set through setPopupWindowListener. Tapping the popup's
 * root view outside a row dismisses it.
 */
package com.zalleren.android.business.deals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;

import java.util.List;

public class DealsAndGroupBuyPopupWindow extends PopupWindow {
    public RecyclerView mRecyclerView;
    public DealsGroupBuyPopupWindowAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Highlighted row used when show() is called with TYPE_SALES_CATEGORY; the product field below
     * serves TYPE_PRODUCT_CATEGORY the same way.
     */
    public int mSalesCategorySelectedItemPosition = 0;
    public int mProductCategorySelectedItemPosition = 0;
    public Context mContext;

    public DealsAndGroupBuyPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        // The layout is inflated without a parent, so its root layout params are not applied. The
        // popup and list sizes are set in code below instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.deals_group_bug_popup_window, null);
        setContentView(rootView);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus, so the back key dismisses it rather than reaching
        // the activity underneath.
        setFocusable(true);
        initView(rootView);
    }

    private void initView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        ViewGroup.LayoutParams llLp = mRecyclerView.getLayoutParams();
        llLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRecyclerView.setLayoutParams(llLp);
        mAdapter = new DealsGroupBuyPopupWindowAdapter(mContext);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Clicks on rows are handled by the adapter's item listeners; only taps on the root itself
        // end up here.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null listener, or one set before the adapter exists, is ignored and any earlier listener
     * stays in place.
     */
    public void setPopupWindowListener(DealsPopupWindowClickListener listener) {
        if (listener != null && mAdapter != null) {
            mAdapter.setDealsPopupWindowClickListener(listener);
        }
    }

    /**
     * A popupWindowType other than the two known kinds keeps row 0 as the selected row.
     */
    public void show(View anchor, List<DealsGroupBuyPopupWindowModel> dataList, int popupWindowType) {
        int selectedItemPosition = 0;
        if (popupWindowType == DealsGroupBuyPopupWindowAdapter.TYPE_SALES_CATEGORY) {
            selectedItemPosition = mSalesCategorySelectedItemPosition;
        } else if (popupWindowType == DealsGroupBuyPopupWindowAdapter.TYPE_PRODUCT_CATEGORY) {
            selectedItemPosition = mProductCategorySelectedItemPosition;
        }
        mAdapter.addData(dataList, selectedItemPosition, popupWindowType);
        // Zero offsets place the popup directly below the anchor, aligned with its left edge.
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * Callbacks for a row click: the change callback matching the popup kind fires first, then
     * onItemClick.
     */
    public interface DealsPopupWindowClickListener {
        void onSalesCategoryChanged(int itemPosition);

        void onItemClick();

        void onProductCategoryChanged(String itemText, int itemPosition);

    }

}
