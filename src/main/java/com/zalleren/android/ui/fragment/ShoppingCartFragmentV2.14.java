package com.zalleren.android.ui.fragment;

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
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.ui.adapter.BaseNestAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Cart screen with a normal mode and an edit mode. A select-all checkbox is kept in step with the
 * per-item flags of whichever mode is active.
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener,
		LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener,
		View.OnLongClickListener, IOSListView.IOSListViewListener
{

	public View mRootView;
	public CheckBox mCbAll;
	public Dialog mPopDialog;
	public PopupWindow mPopuWindow;
	public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
	public Order mCurrentOrder = null;

	public boolean mIsEditMode = false;
	public LayoutInflater mInflater;

	public PartialCheckoutCartItem mCurrentItem = null;
	public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();

	public class SimpleItemIdBean
	{
		public String item_id;
	}

	public class ShoppingCartListAdapter extends BaseNestAdapter
	{
		public PartialCheckoutShoppingCartListBean mBean;
		public ArrayList<PartialCheckoutCartItem> mDatas = new ArrayList<PartialCheckoutCartItem>();

		public void switchMode(boolean editMode, boolean completeData)
		{
			long start = System.currentTimeMillis();

			// Both references are cleared before addData so the adapter is rebuilt only from the
			// bean passed in. The edit bean is derived from the fragment's bean, not from the
			// adapter's own copy.
			mBean = null;
			mDatas = null;
			if (editMode)
			{
				//change to edit mode        		
				PartialCheckoutShoppingCartListBean bean = PartialCheckoutShoppingCartListBean
						.createEditBean(mPartialCheckoutShoppingCartListBean);
				addData(bean);
			} else
			{
				//change to normal mode
				addData(mPartialCheckoutShoppingCartListBean);
			}
			//update data
			if (completeData)
			{
				notifyDataChange();

			} else
			{
				notifyInCompletePartData(true);
			}

			// Reads the fragment's bean, not mBean, so this throws if
			// mPartialCheckoutShoppingCartListBean or its cart_items is null.
			LogUtils.d("shopcart", mPartialCheckoutShoppingCartListBean.cart_items.size() + "条数据更新数据耗时: " + (System.currentTimeMillis() - start));
		}

		@Override
		public long getItemId(int position)
		{
			// Row ids are positions, so an id changes whenever rows are inserted or removed.
			return position;
		}

		@Override
		public void notifyDataChange()
		{
			super.notifyDataChange();
			// sync the select-all checkbox
			boolean allchecked = true;
			// Edit mode checks editChecked and normal mode checks checked, so each mode keeps its
			// own selection. An empty list leaves allchecked true and ticks the select-all box.
			for (PartialCheckoutCartItem item : mDatas)
			{
				// An item counts as unchecked only by the flag of the current mode. For example,
				// in edit mode an item with checked false but editChecked true still counts as
				// selected.
				if ((!item.checked && !mIsEditMode) || (!item.editChecked && mIsEditMode))
				{
					allchecked = false;
					break;
				}
			}
			if (mCbAll != null)
			{
				mCbAll.setChecked(allchecked);
			}
		}

		@Override
		public void notifyInCompletePartData(boolean isCategoryItemClicked)
		{
			super.notifyInCompletePartData(isCategoryItemClicked);
			// sync the select-all checkbox
			boolean allchecked = true;
			for (PartialCheckoutCartItem item : mDatas)
			{
				if ((!item.checked && !mIsEditMode) || (!item.editChecked && mIsEditMode))
				{
					allchecked = false;
					break;
				}
			}
			if (mCbAll != null)
			{
				mCbAll.setChecked(allchecked);
			}
		}

		@Override
		public void notifyItemChange(int index)
		{
			super.notifyItemChange(index);
			// sync the select-all checkbox
			boolean allchecked = true;
			for (PartialCheckoutCartItem item : mDatas)
			{
				if ((!item.checked && !mIsEditMode) || (!item.editChecked && mIsEditMode))
				{
					allchecked = false;
					break;
				}
			}
			// Unlike the other two notify methods, this one has no null check on mCbAll and throws
			// if the checkbox has not been bound.
			mCbAll.setChecked(allchecked);
		}
	}

	public class TicketEnterListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
	{
		public LayoutInflater mInflater;
		public ArrayList<TicketReasonItem> mGroupList;

		public TicketEnterListAdapter(Context context, ArrayList<TicketReasonItem> items)
		{
			mGroupList = items;
			mInflater = LayoutInflater.from(context);
		}

		public void setDataList(ArrayList<TicketReasonItem> dataList)
		{
			this.mGroupList = dataList;
		}

		public int getCount()
		{
			return mGroupList == null ? 0 : mGroupList.size();
		}

		public Object getItem(int position)
		{
			return mGroupList == null ? null : mGroupList.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{

			final TicketReasonItem model = (TicketReasonItem) getItem(position);
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.top_popup_menu_item, null);
				holder.mTitleView = (TextView) convertView.findViewById(R.id.top_popup_menu_item_title);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// Throws if getItem returned null, which happens when mGroupList is null. getCount
			// reports 0 in that case, so a list view will not normally ask for this position.
			holder.mTitleView.setText(model.displayName);
			return convertView;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// The popup is dismissed before anything else, even when the reason or the current
			// order turns out to be null and no ticket is created.
			mPopuWindow.dismiss();
			final TicketReasonItem reason = (TicketReasonItem) getItem(position);
			if (reason != null && mCurrentOrder != null)
			{
				switch (reason.id)
				{
					case 30:
					case 8:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						// show dialog
						if (TextUtils.isEmpty(reason.msg) || "null".equalsIgnoreCase(reason.msg))
						{
							ShoppingCartFragmentV2.createTicket(ShoppingCartFragmentV2.this, reason, mCurrentOrder);
						} else
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
							builder.setDialogMessage(reason.msg);
							// isContinue decides whether the dialog leads on to ticket creation.
							// Without it the dialog is informational only and no ticket is made.
							if (reason.isContinue)
							{
								builder.setPositiveBut(mContext.getString(R.string.Contact), new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										ShoppingCartFragmentV2.createTicket(ShoppingCartFragmentV2.this, reason, mCurrentOrder);
									}
								});
								builder.setNegativeBut(mContext.getString(R.string.Cancel), null);
							} else
							{
								builder.setPositiveBut(mContext.getString(R.string.OK_I_know), null);
							}
							AlertDialog dialog = builder.create();
							dialog.show();
						}
						break;
					default:
						ShoppingCartFragmentV2.createTicket(ShoppingCartFragmentV2.this, reason, mCurrentOrder);
						break;
				}
			}
		}

		public class ViewHolder
		{
			public TextView mTitleView;
		}
	}

	public class ShoppingCartListMenuAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
	{
		public String[] mDataList;

		public ShoppingCartListMenuAdapter(Context context, String[] items)
		{
			mDataList = items;
		}

		public void setDataList(String[] dataList)
		{
			this.mDataList = dataList;
		}

		public int getCount()
		{
			return mDataList == null ? 0 : mDataList.length;
		}

		public Object getItem(int position)
		{
			return mDataList == null ? null : mDataList[position];
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{

			final String model = mDataList[position];
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();
				// Uses the fragment's mInflater because this adapter has no inflater of its own.
				// The context passed to the constructor is ignored.
				convertView = mInflater.inflate(R.layout.top_popup_menu_item, null);
				// The minimum width is set only when a row is first inflated. Recycled rows keep
				// the width they were given then.
				convertView.setMinimumWidth(AppUtil.getScreenWidth());
				holder.mTitleView = (TextView) convertView.findViewById(R.id.top_popup_menu_item_title);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTitleView.setText(model);
			return convertView;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Actions are bound to the row position, not to the text, so the order of the strings
			// in mDataList must match: 0 is move to favorites and 1 is delete.
			switch (position)
			{
				case 0:
					// Passes mCurrentItem as it stands, which is null unless a long-click has set
					// it.
					ShoppingCartFragmentV2.bridgeMoveToFavorite(ShoppingCartFragmentV2.this, mCurrentItem);
					if (mPopDialog != null)
					{
						mPopDialog.dismiss();
					}
					break;
				case 1:
					// The menu dialog is left open here, unlike case 0, which dismisses it after
					// the move.
					ShoppingCartFragmentV2.bridgeShowCartDeleteDialog(ShoppingCartFragmentV2.this, false);
					break;
				default:
					break;
			}
		}

		public class ViewHolder
		{
			public TextView mTitleView;
		}
	}
}
