package com.zalleren.android.business.cart;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import java.util.ArrayList;

/**
 * @desc 購物車Fragment
 */
public class ShoppingCartFragmentNew extends HomeBaseFragment implements
        View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener,
        RecommendLayout.OnClickAddToCartListener {


    public View mRootView;
    public PopupWindow mPopuWindow;
    public LayoutInflater mInflater;
    public Order mCurrentOrder = null;

    public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();

    public CheckBox mCbAll;

    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public Dialog mPopDialog;
    public PartialCheckoutCartItem mCurrentItem = null;

    public class ShoppingCartListAdapter extends BaseNestAdapter {
        public PartialCheckoutShoppingCartListBean mBean;

        public ArrayList<PartialCheckoutCartItem> mDatas = new ArrayList<PartialCheckoutCartItem>();

        @Override
        public void notifyDataChange() {
            // Every refresh path (full change, partial data, single item) ends with notifyAllCheck
            // so the select-all box stays in step with the rows.
            super.notifyDataChange();
            notifyAllCheck();
        }

        /**
         * 判断全选
         */
        public void notifyAllCheck() {
            // Select-all reads as checked unless some row with a non-null item_id, whose
            // sale_status is neither "OOS" nor "DEL", is unchecked. Rows without an item_id and
            // out-of-stock or deleted rows never clear it, so an empty list also shows it checked.
            boolean checkFlag = true;
            for (PartialCheckoutCartItem item : mDatas) {
                if (item.item_id != null && !TextUtils.equals(item.sale_status, "OOS")
                        && !TextUtils.equals(item.sale_status, "DEL")
                        && !item.checked) {
                    checkFlag = false;
                    break;
                }
            }
            if (mCbAll != null) {
                // Detach the click listener before setChecked so that syncing the select-all box
                // to the rows is not handled as a user tap; the same listener is put back right
                // after.
                mCbAll.setOnClickListener(null);
                mCbAll.setChecked(checkFlag);
                mCbAll.setOnClickListener(mOnCheckChangedListener);
            }
        }

        @Override
        public void notifyInCompletePartData(boolean needCheck) {
            super.notifyInCompletePartData(needCheck);
            notifyAllCheck();
        }

        @Override
        public void notifyItemChange(int index) {
            super.notifyItemChange(index);
            notifyAllCheck();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 切换编辑模式
         */
        public void switchMode(boolean isEdit, boolean needCompute) {
            // Start time for the duration logged at the end of the switch.
            long now = System.currentTimeMillis();
            // Both fields are cleared before addData, so the bean and rows shown afterwards come
            // only from the selected source. In edit mode that source is the bean from
            // createEditBean; otherwise it is mPartialCheckoutShoppingCartListBean directly.
            mBean = null;
            mDatas = null;
            if (isEdit) {
                addData(PartialCheckoutShoppingCartListBean.createEditBean(mPartialCheckoutShoppingCartListBean));
            } else {
                addData(mPartialCheckoutShoppingCartListBean);
            }

            // needCompute picks a full notifyDataChange; otherwise only
            // notifyInCompletePartData(true) runs. Either path then re-syncs select-all.
            if (needCompute)
                notifyDataChange();
            else
                notifyInCompletePartData(true);

            // Logs the number of cart_items and the milliseconds the mode switch took; this
            // dereferences mPartialCheckoutShoppingCartListBean and its cart_items.
            LogUtils.d(mPartialCheckoutShoppingCartListBean.cart_items.size() + "条数据" + "更新数据耗时: " + (System.currentTimeMillis() - now));
        }
    }

    public class SimpleItemIdBean {
        public String item_id;
    }

    public class TicketEnterListAdapter extends BaseAdapter implements
            AdapterView.OnItemClickListener {

        public ArrayList<TicketReasonItem> mGroupList;
        public LayoutInflater mInflater;

        public TicketEnterListAdapter(Context context,
                                      ArrayList<TicketReasonItem> groupList) {
            mGroupList = groupList;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, and getItem then returns null for any position.
            return (mGroupList == null) ? 0 : mGroupList.size();
        }

        @Override
        public Object getItem(int position) {
            return (mGroupList == null) ? null : mGroupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            TicketReasonItem item = (TicketReasonItem) getItem(position);
            ViewHolder holder;

            if (contentView == null) {
                holder = new ViewHolder();
                contentView = mInflater.inflate(
                        R.layout.top_popup_menu_item, null);
                holder.mTitleView = (TextView) contentView
                        .findViewById(R.id.top_popup_menu_item_title);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            // getView reads item.displayName without a null check, so it relies on getCount having
            // already been zero for a null list.
            holder.mTitleView.setText(item.displayName);

            return contentView;
        }

        public class ViewHolder {
            public TextView mTitleView;
        }

        public void setDataList(ArrayList<TicketReasonItem> groupList) {
            mGroupList = groupList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The popup is dismissed before the reason is read, so it closes even when the reason
            // or mCurrentOrder is null and nothing else happens.
            mPopuWindow.dismiss();
            final TicketReasonItem reason = (TicketReasonItem) getItem(position);
            if (reason != null && mCurrentOrder != null) {
                switch (reason.id) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                    case 30:
                        // These reasons may carry a message to show before a ticket is created
                        if (TextUtils
                                .isEmpty(reason.msg)
                                || "null".equalsIgnoreCase(reason.msg)) {
                            callCreateTicket(ShoppingCartFragmentNew.this,
                                    reason, mCurrentOrder);
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                mActivity);
                        builder.setDialogMessage(reason.msg);
                        // When isContinue is true, the dialog offers Contact, which creates the
                        // ticket, plus Cancel. Otherwise it only acknowledges the message, and no
                        // ticket is created for this reason.
                        if (reason.isContinue) {
                            builder.setPositiveBut(
                                    getString(R.string.Contact),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            callCreateTicket(ShoppingCartFragmentNew.this, reason, mCurrentOrder);
                                        }
                                    }
                            );
                            builder.setNegativeBut(getString(R.string.Cancel), null);
                        } else {
                            builder.setPositiveBut(
                                    getString(R.string.OK_I_know), null);
                        }
                        builder.create().show();
                        break;
                    // Reason ids not listed above always create the ticket directly, even if they
                    // carry a msg.
                    default:
                        callCreateTicket(ShoppingCartFragmentNew.this,
                                reason, mCurrentOrder);
                        break;
                }
            }
        }
    }

    public class ShoppingCartListMenuAdapter extends BaseAdapter implements
            AdapterView.OnItemClickListener {

        public String[] mDataList;

        public ShoppingCartListMenuAdapter(Context context, String[] groupList) {
            mDataList = groupList;
        }

        @Override
        public int getCount() {
            return (mDataList == null) ? 0 : mDataList.length;
        }

        @Override
        public Object getItem(int position) {
            return (mDataList == null) ? null : mDataList[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            // Indexes mDataList directly, unlike getItem. This relies on getCount returning zero
            // when the array is null, so getView is never asked for a row.
            String item = mDataList[position];
            ViewHolder holder;
            if (contentView == null) {
                holder = new ViewHolder();
                // Uses the fragment's mInflater, since this adapter has no inflater of its own and
                // the constructor's context is not used.
                contentView = mInflater.inflate(
                        R.layout.top_popup_menu_item, null);
                // Each newly inflated row is given at least the full screen width. Recycled rows
                // keep the width they were first given.
                contentView.setMinimumWidth(AppUtil.getScreenWidth());
                holder.mTitleView = (TextView) contentView
                        .findViewById(R.id.top_popup_menu_item_title);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            holder.mTitleView.setText(item);

            return contentView;
        }

        public class ViewHolder {
            public TextView mTitleView;
        }

        public void setDataList(String[] groupList) {
            mDataList = groupList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Menu actions depend on row position, not on the text shown: row 0 moves mCurrentItem
            // to favorites, row 1 opens the delete dialog, and any other row does nothing.
            // Reordering the string array changes which action runs.
            switch (position) {
                case 0:
                    callMoveToFavorite(ShoppingCartFragmentNew.this, mCurrentItem);
                    // Only the move-to-favorite branch closes mPopDialog here; the delete branch
                    // leaves it open.
                    if (mPopDialog != null) {
                        mPopDialog.dismiss();
                    }
                    break;
                case 1:
                    callShowCartDeleteDialog(ShoppingCartFragmentNew.this, false);
                    break;
                default:
                    break;
            }
        }
    }
}
