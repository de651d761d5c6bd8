/*
 * Renders a list of orders as rows showing thumbnail, title, number, total, date, item count,
 * status, group-buy banner and action buttons (customer service, delete/cancel, edit,
 * checkout/pay), and opens an order's detail screen when its row is tapped. getView binds each row
 * in a fixed order: it resets the button labels, fills in the order fields, decides button
 * visibility from the order's status and flags, and finally calls setNewOrderLayout, which can
 * override those choices. Action buttons are only set up when a click listener was passed in. Each
 * visible button's tag is set to the row position so the shared listener can tell which order was
 * acted on.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.order.OrderDetailActivity;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderItem;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import shared.ui.text.helper.MessageBuilder;

import java.util.ArrayList;

public class MyOrderAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	/**
	 * Caches every view looked up in a row layout so recycled rows skip findViewById; one instance
	 * is stored as the row view's tag.
	 */
	public static final class MyOrderHolder {
		public ImageView mImageView1;
		public ImageView mImageView2;
		public ImageView mImageView3;
		public ImageView mImageView4;
		public LinearLayout mDivider;
		public ImageView mImageViewSplite3;
		public TextView mTextviewOrderNO;
		public TextView mTextViewPrice;
		public TextView mOrderNum;
		public TextView mOrderCreateTime;
		public View mImgLayoutView;
		public ViewGroup mOrderItems;
		public TextView mOrderTitle;
		public TextView mOrderStatus;
		public TextView mAddTicket;
		public LinearLayout mActionLayout;
		public TextView mDeleteOrder;
		public TextView mEditOrder;
		public TextView mCheckout;

		public RelativeLayout mGroupBuyingHeader;
		public RelativeLayout mGroupBuyingWarning;
		public TextView mGroupBuyingStatus;
		public LinearLayout mGroupBuyingTextLl;
		public TextView mGroupBuyingCount;
		public TextView mGroupBuyingText;
		public TextView mGroupBuyingIcon;
		public View layoutTip;
		public TextView mShippingAddressChangedHint;
	}

	public LayoutInflater mLayoutInflater;
	/**
	 * Held by reference rather than copied; must be non-null because getCount and getView call it
	 * without a check.
	 */
	public ArrayList<Order> mListMyOrders;
	public GlideImageLoader mImageLoader;
	public Context mContext;

	/**
	 * Shared handler for every row's action buttons; when null, getView hides the whole action
	 * layout.
	 */
	public View.OnClickListener mActionOnClickListener;
	/**
	 * Leaves the action listener null, so rows built by this adapter never show action buttons.
	 */
	public MyOrderAdapter(Context context, ArrayList<Order> listAddress) {
		this.mLayoutInflater = LayoutInflater.from(context);
		this.mListMyOrders = listAddress;

		this.mContext = context;
		mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
		this.mActionOnClickListener = null;
	}

	public MyOrderAdapter(Context context, ArrayList<Order> listAddress,
			View.OnClickListener listener) {
		this.mLayoutInflater = LayoutInflater.from(context);
		this.mListMyOrders = listAddress;

		this.mContext = context;
		mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
		this.mActionOnClickListener = listener;
	}

	@Override
	public int getCount() {
		return mListMyOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return mListMyOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are only stable while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		final MyOrderHolder viewHolder;
		if (null == convertView) {
			viewHolder = new MyOrderHolder();
			// Inflated without a parent, so the row's root layout params come from the ListView
			// rather than the XML.
			view = mLayoutInflater.inflate(R.layout.myorder_list_item, null);
			viewHolder.mImageView1 = (ImageView) view.findViewById(R.id.imageView1);
			viewHolder.mImageView2 = (ImageView) view
					.findViewById(com.ador.android.R.id.imageView2);
			viewHolder.mImageView3 = (ImageView) view.findViewById(R.id.imageView3);
			viewHolder.mImageView4 = (ImageView) view.findViewById(R.id.imageView4);
			viewHolder.mDivider = (LinearLayout) view.findViewById(R.id.order_list_item_header);
			viewHolder.mImageViewSplite3 = (ImageView) view.findViewById(R.id.imageview_splitview3);
			viewHolder.mTextviewOrderNO = (TextView) view.findViewById(R.id.textView_order_NO);
			viewHolder.mTextViewPrice = (TextView) view.findViewById(R.id.textView_order_price);
			viewHolder.mOrderNum = (TextView) view.findViewById(R.id.textView_order_nums);
			viewHolder.mOrderCreateTime = (TextView) view
					.findViewById(R.id.textView_order_create_time);
			viewHolder.mImgLayoutView = view.findViewById(R.id.image_layout);
			viewHolder.mOrderItems = (ViewGroup) view.findViewById(R.id.rt_orderinfor);

			viewHolder.mOrderTitle = (TextView) view
					.findViewById(R.id.textView_order_display_title);

			viewHolder.mOrderStatus = (TextView) view.findViewById(R.id.textView_order_status);

			viewHolder.mAddTicket = (TextView) view.findViewById(R.id.add_a_ticket);

			viewHolder.mActionLayout = (LinearLayout) view.findViewById(R.id.action_layout);
			viewHolder.mDeleteOrder = (TextView) view.findViewById(R.id.delete_order);
			viewHolder.mEditOrder = (TextView) view.findViewById(R.id.edit_order);
			viewHolder.mCheckout = (TextView) view.findViewById(R.id.checkout_order);
			//group buy
			viewHolder.mGroupBuyingHeader = (RelativeLayout) view.findViewById(R.id.group_header);
			viewHolder.mGroupBuyingWarning = (RelativeLayout) view.findViewById(R.id.group_buying_failed_warning);
			viewHolder.mGroupBuyingStatus = (TextView) view.findViewById(R.id.group_buying_status);
			viewHolder.mGroupBuyingTextLl = (LinearLayout) view.findViewById(R.id.group_buying_text_ll);
			viewHolder.mGroupBuyingCount = (TextView) view.findViewById(R.id.group_buying_count);
			viewHolder.mGroupBuyingText = (TextView) view.findViewById(R.id.group_buying_text);
			viewHolder.mGroupBuyingIcon = (TextView) view.findViewById(R.id.group_buying_icon);
			viewHolder.mShippingAddressChangedHint = (TextView) view.findViewById(R.id.shipping_address_changed_hint_text_id);
			viewHolder.layoutTip = view.findViewById(R.id.layoutTip);

			// Stores the holder on the view so a later recycled convertView can get it back in the
			// else branch.
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (MyOrderHolder) view.getTag();
		}

		// Labels are reset on every bind because later branches change the delete and checkout
		// text; without this a recycled row would keep the previous order's label.
		viewHolder.mDeleteOrder.setText(R.string.delete);
		viewHolder.mGroupBuyingIcon.setText(R.string.group_buy_group_buying);
		viewHolder.mShippingAddressChangedHint.setText(R.string.group_buy_not_enough_participants);
		viewHolder.mAddTicket.setText(R.string.customer_service);
		viewHolder.mEditOrder.setText(R.string.Edit);
		viewHolder.mCheckout.setText(R.string.Checkout);

		final Order order = mListMyOrders.get(position);
		// A null entry returns early, so only the labels reset above are refreshed for that row.
		if (order == null) {
			return view;
		}

		final ArrayList<OrderItem> orderItems = order.getOrderItems();

		// Only the first item's thumbnail is loaded, and always into the first image slot (index
		// 0).
		if (orderItems != null && orderItems.size() > 0) {
			final OrderItem orderItem = orderItems.get(0);
			final String thumb = orderItem.thumbnail_img_url;
			if (!TextUtils.isEmpty(thumb)) {
				final ImageView imageView = getImageView(viewHolder, 0);
				if (imageView != null) {
					mImageLoader.loadImage(thumb, imageView);
				}
			}

		}

		// The header divider is hidden on the first row only, so separators appear between orders
		// but not above the list.
		if (0 == position) {
			viewHolder.mDivider.setVisibility(View.GONE);
		} else {
			viewHolder.mDivider.setVisibility(View.VISIBLE);
		}

		//group buy
		if (order.group_count > 0) {
			viewHolder.mGroupBuyingHeader.setVisibility(View.VISIBLE);

			//group status
			if (!TextUtils.isEmpty(order.group_buying_order_status)) {
				viewHolder.mGroupBuyingStatus.setVisibility(View.VISIBLE);
				viewHolder.mGroupBuyingStatus.setText(order.group_buying_order_status);
			} else {
				viewHolder.mGroupBuyingStatus.setVisibility(View.GONE);
			}

			viewHolder.mGroupBuyingIcon.setBackgroundResource(R.drawable.groupbuying);

			// Only the expired status code turns the status red and shows the failure warning; any
			// other code, or none, gives black text and hides it.
			if (!TextUtils.isEmpty(order.group_buying_order_status_code) && "GROUPBUYING_EXPIRED".equals(order.group_buying_order_status_code)) {
				MessageBuilder.setTextColorRes(mContext, R.color.littlered, viewHolder.mGroupBuyingStatus);
				viewHolder.mGroupBuyingWarning.setVisibility(View.VISIBLE);
			} else {
				MessageBuilder.setTextColorRes(mContext, R.color.black, viewHolder.mGroupBuyingStatus);
				viewHolder.mGroupBuyingWarning.setVisibility(View.GONE);
			}

		} else {
			viewHolder.mGroupBuyingWarning.setVisibility(View.GONE);
			viewHolder.mGroupBuyingHeader.setVisibility(View.GONE);
		}

		if (orderItems != null && orderItems.size() > 0) {
			viewHolder.mOrderTitle.setText(orderItems.get(0).item_name);
		}
		final TextView OrderNumberView = (TextView) view.findViewById(R.id.textView_order_num);
		OrderNumberView.setText(mContext.getString(R.string.OrderNumber) + ": ");

		// A raw value of "-1" is shown as "--"; compareToIgnoreCase returning 0 means the strings
		// are equal.
		viewHolder.mTextviewOrderNO
				.setText(order.display_order_id.compareToIgnoreCase("-1") == 0 ? "--"
						: order.display_order_id);
		viewHolder.mTextViewPrice
				.setText(order.display_order_total.compareToIgnoreCase("-1") == 0 ? "--"
						: order.display_order_total);
		final TextView OrderDateView = (TextView) view.findViewById(R.id.textView_order_date);
		OrderDateView.setText(mContext.getString(R.string.Date) + ": ");
		viewHolder.mOrderCreateTime.setText(order.display_order_date);

		if (this.mActionOnClickListener != null) {

			// Customer service is hidden when the raw order id is "--" or the status id is 12;
			// otherwise its tag is the row position.
			if (order.display_order_id.compareToIgnoreCase("--") == 0
					|| order.current_order_status_id == 12) {
				viewHolder.mAddTicket.setVisibility(View.GONE);
			} else {
				viewHolder.mAddTicket.setVisibility(View.VISIBLE);
				viewHolder.mAddTicket.setTag(position);
				viewHolder.mAddTicket.setOnClickListener(this.mActionOnClickListener);
			}

			String lang = FileUtil.loadString("pref_language");

			// Since && binds tighter than ||, delete is hidden when the status id is outside {1,
			// 0, -1} or the payment code is "cod" in any case. For example, status 0 with a card
			// payment shows "Delete", status 1 shows "Cancel", and status 0 with "COD" hides the
			// button.
			if (order.current_order_status_id != 1 && order.current_order_status_id != -1
					&& order.current_order_status_id != 0 || "cod".equalsIgnoreCase
					(order.payment_method_code)) {

				viewHolder.mDeleteOrder.setVisibility(View.GONE);

			} else {

				viewHolder.mDeleteOrder.setVisibility(View.VISIBLE);
				viewHolder.mDeleteOrder.setTag(position);
				viewHolder.mDeleteOrder.setOnClickListener(this.mActionOnClickListener);

				if (order.current_order_status_id == 1) {
					viewHolder.mDeleteOrder.setText(R.string.Cancel);
				} else {
					viewHolder.mDeleteOrder.setText(R.string.Delete);
				}
			}

			if (order.allow_edit) {
				// An editable order shows Edit when it is flagged new or its status id is anything
				// other than 1.
				if (order.newOrder == true || order.current_order_status_id != 1) {
					viewHolder.mEditOrder.setVisibility(View.VISIBLE);
					viewHolder.mEditOrder.setTag(position);
					viewHolder.mEditOrder.setOnClickListener(this.mActionOnClickListener);
				} else {
					viewHolder.mEditOrder.setVisibility(View.GONE);
				}
			} else {
				viewHolder.mEditOrder.setVisibility(View.GONE);
			}

			// Label choice: Checkout when checkout is allowed and showOrderPay is false; otherwise
			// Pay when payment is allowed. If showOrderPay alone is true, the label stays
			// "Checkout" from the reset above.
			if (order.allow_complete_checkout || order.allow_complete_payment || order.showOrderPay()) {
				viewHolder.mCheckout.setVisibility(View.VISIBLE);
				if (order.allow_complete_checkout && !order.showOrderPay()) {
					MessageBuilder.setTextRes(mContext, R.string.Checkout, viewHolder.mCheckout);
				} else if (order.allow_complete_payment) {
					MessageBuilder.setTextRes(mContext, R.string.Pay, viewHolder.mCheckout);
				}
				viewHolder.mCheckout.setTag(position);
				viewHolder.mCheckout.setOnClickListener(this.mActionOnClickListener);

			} else if (order.showNewOrderOfflineStatus()) {
				viewHolder.mCheckout.setVisibility(View.VISIBLE);
				MessageBuilder.setTextRes(mContext, R.string.Pay, viewHolder.mCheckout);
				viewHolder.mCheckout.setTag(position);
				viewHolder.mCheckout.setOnClickListener(this.mActionOnClickListener);

				//new order add cancel btn
				viewHolder.mDeleteOrder.setVisibility(View.VISIBLE);
				viewHolder.mDeleteOrder.setTag(position);
				viewHolder.mDeleteOrder.setOnClickListener(this.mActionOnClickListener);
				viewHolder.mDeleteOrder.setText(R.string.Cancel);
			} else {
				viewHolder.mCheckout.setVisibility(View.GONE);
			}

			// Status id 12 hides all actions, which matches hiding customer service for the same
			// status above.
			if (order.current_order_status_id == 12) {
				viewHolder.mActionLayout.setVisibility(View.GONE);
			} else {
				viewHolder.mActionLayout.setVisibility(View.VISIBLE);
			}

			// setTextSize(float) uses scaled pixels, so these languages get 12sp buttons and all
			// others get 9sp.
			if (isBigTextSize(lang)) {
				viewHolder.mAddTicket.setTextSize(12);
				viewHolder.mDeleteOrder.setTextSize(12);
				viewHolder.mEditOrder.setTextSize(12);
				viewHolder.mCheckout.setTextSize(12);
			} else {
				viewHolder.mAddTicket.setTextSize(9);
				viewHolder.mDeleteOrder.setTextSize(9);
				viewHolder.mEditOrder.setTextSize(9);
				viewHolder.mCheckout.setTextSize(9);
			}

		} else {
			viewHolder.mActionLayout.setVisibility(View.GONE);
		}

		// Checkout visibility is not part of this test, so a row whose only visible action is
		// checkout also loses its action layout and splitter.
		if (viewHolder.mDeleteOrder.getVisibility() == View.GONE
				&& viewHolder.mAddTicket.getVisibility() == View.GONE
				&& viewHolder.mEditOrder.getVisibility() == View.GONE) {
			viewHolder.mActionLayout.setVisibility(View.GONE);
			viewHolder.mImageViewSplite3.setVisibility(View.GONE);
		}

		String temp;
		// A count above one uses the plural word and anything else, including 0, uses the
		// singular, so 3 gives "3 items" and 1 gives "1 item".
		if (order.order_items_count > 1) {
			temp = mContext.getString(R.string.items);
		} else {
			temp = mContext.getString(R.string.item);
		}

		viewHolder.mOrderNum.setText(order.order_items_count + " " + temp);

        ArrayList<String> order_latest_status = order.order_latest_status;

		// Only the first entry of the latest-status list is shown; when the list is empty or null
		// the status view keeps its earlier text.
		if ((order_latest_status != null) && (order_latest_status.size() > 0)) {
			viewHolder.mOrderStatus.setText(order.order_latest_status.get(0));
        }

		// Runs last, so its Cancel button and checkout styling override the choices made above.
		setNewOrderLayout(viewHolder, order, position);

        return view;
	}

	/**
	 * Shows a Cancel button for new-status orders that are not in the offline state, and on every
	 * bind restores the checkout button to enabled with red text and background and hides the tip
	 * layout.
	 */
	private void setNewOrderLayout(final MyOrderHolder viewHolder, final Order order, int position) {
		if (order.newOrderStatus() && !order.showNewOrderOfflineStatus()) {
			viewHolder.mDeleteOrder.setText(R.string.Cancel);
			viewHolder.mDeleteOrder.setVisibility(View.VISIBLE);
			viewHolder.mDeleteOrder.setTag(position);
			viewHolder.mDeleteOrder.setOnClickListener(this.mActionOnClickListener);
		}
		viewHolder.mCheckout.setEnabled(true);
		viewHolder.mCheckout.setTextColor(viewHolder.mCheckout.getResources().getColor(R.color.titlered));
		viewHolder.mCheckout.setBackground(viewHolder.mCheckout.getResources().getDrawable(R.drawable.bg_round_rectangle_red));
		viewHolder.layoutTip.setVisibility(View.GONE);
	}


	/**
	 * Maps slot indexes 0 to 2 to the first three image views and returns null for any other
	 * index; the fourth image view is never returned.
	 */
	private ImageView getImageView(MyOrderHolder viewHolder, int index) {
		ImageView imageView = null;

		switch (index) {
		case 0:
			imageView = viewHolder.mImageView1;
			break;
		case 1:
			imageView = viewHolder.mImageView2;
			break;
		case 2:
			imageView = viewHolder.mImageView3;
			break;
		default:
			break;
		}

		return imageView;
	}

	/**
	 * Returns true for the listed language codes. Because switch on a String calls hashCode, a
	 * null lang throws NullPointerException, so callers must pass a non-null code.
	 */
	public boolean isBigTextSize(String lang) {
		switch (lang) {
			case "en":
			case "cz":
			case "ja":
			case "ko":
			case "es":
			case "no":
			case "fi":
			case "da":
			case "tr":
				return true;
			default:
				return false;

		}
	}

	/**
	 * Reads the order through the parent's adapter so the position is resolved against that
	 * adapter. The context must be an Activity, since it is cast to one to start the detail screen
	 * and set the slide transition.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Order order = (Order) parent.getAdapter().getItem(position);
		if (order != null) {
			OrderDetailActivity.start((Activity) mContext, order);
			((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
