/*
 * Shows the user's shipping addresses in a list, returns the tapped one to the caller, and opens
 * AddressActivity to add or edit an address. onCreate builds the views, sends the first address
 * request and then creates the Handler. AddressesRequest reports back through onSuccess or
 * onFailure; onSuccess posts the response to mHandler keyed by the request type's ordinal, and
 * handleMessage replaces the adapter's contents. A successful add or edit result resets the page
 * number and reloads. The static format helpers let the inner adapter and the Handler reach the
 * activity's private formatting methods.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.address.AddressActivity;
import com.zalleren.android.business.address.request.AddressesRequest;
import com.zalleren.android.model.Address;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class ShipAddressListActivity extends SwipeBackBaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, LoadingInfoView.RefreshListener {
	/**
	 * Intent extra key under which onItemClick hands the chosen Address back to the caller through
	 * setResult.
	 */
	public static final String SELECT_KEY = "SelectKey";
	/** Failed loads retried so far; see onFailure. */
	public int mRetryCount = 0;

	/**
	 * Static bridges used by AddressAdapter.getView and the Handler; each one forwards to the
	 * matching private instance method of the given activity.
	 */
	public static String formatDetailAddress(ShipAddressListActivity activity,
			Address address) {
		return activity.getDetailAddress(address);
	}

	public static String formatName(ShipAddressListActivity activity,
			Address address) {
		return activity.getName(address);
	}

	public static String formatPhone(ShipAddressListActivity activity,
			Address address) {
		return activity.getPhone(address);
	}

	public static String formatZone(ShipAddressListActivity activity,
			Address address) {
		return activity.getZone(address);
	}

	public static void applyShipAddresses(ShipAddressListActivity activity,
			Object response) {
		activity.updateShipAddress(response);
	}

	public AddressAdapter mShipAddressAdapter;
	public ListView mListViewShip;
	public TextView mTitle = null;
	/**
	 * Page passed to each request; it starts at 1, is only ever set back to 1 before a reload, and
	 * is never advanced in this class.
	 */
	public int mCurrentPageNo = 1;
	/**
	 * Page size passed to AddressesRequest.get, so each request asks for pages of 200 addresses.
	 */
	public static final int PAGE_COUNT = 200;
	/**
	 * Request codes for AddressActivity: ADD comes from the Add button and UPDATE from a row's
	 * detail view; onActivityResult reloads on RESULT_OK for either.
	 */
	public static final int ADD_ADDRESS_CODE = 1;
	public static final int UPDATE_ADDRESS_CODE = 2;
	public LoadingInfoView mLoadingInfoView = null;

	public Handler mHandler = null;

	/**
	 * Row view holder, stored as the row view's tag so that recycled rows skip the findViewById
	 * lookups.
	 */
	public static class AddressHolder {
		public TextView nameView;
		public TextView addressView;
		public TextView stateView;
		public TextView phoneView;
		public TextView detailView;
	}

	public class AddressAdapter extends BaseAdapter {
		public Context mContext;
		public ArrayList<Address> mArrayListAddress = new ArrayList<Address>();

		public AddressAdapter(Context context) {
			super();
			mContext = context;
		}

		/**
		 * The response must be an ArrayList<Address>, or the cast throws ClassCastException.
		 * updateShipAddress clears first, so the list holds only the latest response.
		 */
		@SuppressWarnings("unchecked")
		public void addData(final Object response) {
			mArrayListAddress.addAll((ArrayList<Address>) response);
			notifyDataSetChanged();
		}

		/**
		 * Clears without notifying the list; the addData call that follows it calls
		 * notifyDataSetChanged.
		 */
		public void clearData() {
			if (mArrayListAddress != null) {
				mArrayListAddress.clear();
			}
		}

		public ArrayList<Address> getArrayListAddress() {
			return mArrayListAddress;
		}

		@Override
		public int getCount() {
			return mArrayListAddress.size();
		}

		@Override
		public Object getItem(int position) {
			return mArrayListAddress.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Swaps the backing list reference without notifying the ListView.
		 */
		public void setArrayListAddress(ArrayList<Address> arrayListAddress) {
			mArrayListAddress = arrayListAddress;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			AddressHolder holder = null;
			// Inflates a row and looks up its child views only for a fresh row; a recycled row
			// reuses the holder kept in its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.address_item, null);
				holder = new AddressHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.textView_name);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.textView_address);
				holder.stateView = (TextView) convertView
						.findViewById(R.id.textView_state);
				holder.phoneView = (TextView) convertView
						.findViewById(R.id.textView_phone);
				holder.detailView = (TextView) convertView
						.findViewById(R.id.imageview_detail);
				convertView.setTag(holder);
			} else {
				holder = (AddressHolder) convertView.getTag();
			}

			Address address = mArrayListAddress.get(position);
			if (address == null) {
				return null;
			}

			holder.nameView.setText(formatName(ShipAddressListActivity.this,
					address));
			holder.addressView
					.setText(formatDetailAddress(
							ShipAddressListActivity.this, address));
			holder.stateView.setText(formatZone(ShipAddressListActivity.this,
					address));
			holder.phoneView.setText(formatPhone(ShipAddressListActivity.this,
					address));
			// A new listener is set on each bind, so a recycled row's detail view edits the
			// address at its current position. The address is read from the list again at click
			// time.
			holder.detailView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Address address = mArrayListAddress.get(position);
					Intent intent = new Intent(ShipAddressListActivity.this,
							AddressActivity.class);
					// These extras tell AddressActivity to edit an existing ship address; onClick
					// sends EDIT_TYPE_NEW instead when adding one.
					intent.putExtra("type", "TYPE_USER_CENTER");
					intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
					intent.putExtra("AddressType", "ship");
					intent.putExtra("EditAddress", address);
					ShipAddressListActivity.this.startActivityForResult(intent,
							UPDATE_ADDRESS_CODE);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			});
			return convertView;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful add or edit reloads the first page; a cancelled result leaves the list
		// as it is.
		if ((ADD_ADDRESS_CODE == requestCode || UPDATE_ADDRESS_CODE == requestCode)
				&& resultCode == RESULT_OK) {
			mCurrentPageNo = 1;
			loadData(false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.buycar) {
			Intent intent = new Intent(this, AddressActivity.class);
			intent.putExtra("type", "TYPE_USER_CENTER");
			intent.putExtra("EDIT_TYPE", "EDIT_TYPE_NEW");
			intent.putExtra("AddressType", "ship");
			startActivityForResult(intent, ADD_ADDRESS_CODE);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adresslistactivity);
		mTitle = (TextView) findViewById(R.id.title);
		mTitle.setText(mContext.getString(R.string.ShippingAddress));
		findViewById(R.id.back).setOnClickListener(mBackClickListener);
		TextView buyBtn = (TextView) findViewById(R.id.buycar);
		buyBtn.setText(mContext.getString(R.string.Add));
		buyBtn.setOnClickListener(this);
		// initViews runs before loadData so that mLoadingInfoView exists and the loading state is
		// shown. initHandler runs after the request is sent, and onSuccess needs mHandler to be
		// set by the time it is called.
		initViews();
		loadData(false);
		initHandler();
	}

	/**
	 * For example, firstname "Ana" and lastname "Li" give "Ana Li". A null part is written as
	 * "null" by string concatenation.
	 */
	private String getName(Address address) {
		return address.firstname + " " + address.lastname;
	}

	/**
	 * address_extra is appended after a comma only when it is non-empty; for example, "12 Main St"
	 * and "Apt 4" give "12 Main St,Apt 4".
	 */
	private String getDetailAddress(Address address) {
		String result = address.address;
		if (!TextUtils.isEmpty(address.address_extra)) {
			result = result + "," + address.address_extra;
		}
		return result;
	}

	/**
	 * Builds "zone,country#taxType:taxCode". The zone name is used in preference to the state, and
	 * each later part is added only when present. For example, zone "Bavaria", country "Germany",
	 * tax type "VAT" and code "123" give "Bavaria,Germany#VAT:123". With neither zone nor state
	 * but a country, the result starts with a comma: ",Germany".
	 */
	private String getZone(Address address) {
		String result = "";
		if (address.zone != null && !TextUtils.isEmpty(address.zone.zone_name)) {
			result += address.zone.zone_name;
		} else if (!TextUtils.isEmpty(address.state)) {
			result += address.state;
		}
		if (address.country != null
				&& !TextUtils.isEmpty(address.country.country_name)) {
			result = result + "," + address.country.country_name;
		}

		if (!TextUtils.isEmpty(address.tax_code_type)) {
			result = result + "#" + address.tax_code_type + ":"
					+ address.tax_code;
		}
		return result;
	}

	/**
	 * For example, area code "49" and number "1234" give "49-1234".
	 */
	private String getPhone(Address address) {
		return address.phone_area_code + "-" + address.phone_number;
	}

	@Override
	public void onFailure(RequestType type, Object response) {
		// A network error message, or a failure once three retries have been made, shows the error
		// view and resets the count. Trace: failures one to three each raise the count to 1, 2 and
		// 3 and resend, and the fourth failure stops. The response is cast to String, so a failure
		// payload of another type throws ClassCastException.
		if (AppUtil.matchNetworkErrMsg((String) response) || mRetryCount >= 3) {
			mRetryCount = 0;
			mLoadingInfoView.showError(true);
			return;
		}
		mRetryCount++;
		// A retry always sends the non-format request type, whichever type failed.
		loadShipAddress(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Address address = null;
		// Returns the tapped address to the caller under SELECT_KEY and closes the list with a
		// slide-right animation.
		if (mShipAddressAdapter != null) {
			address = (Address) mShipAddressAdapter.getArrayListAddress().get(
					position);
			Intent intent = new Intent();
			intent.putExtra(SELECT_KEY, address);
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
	}

	@Override
	public void onSuccess(RequestType type, Object response) {
		// A success resets the retry count. The request type's ordinal is carried in the message's
		// what field, and handleMessage maps it back through RequestType.values().
		mRetryCount = 0;
		mLoadingInfoView.setVisibility(View.GONE);
		Message message = mHandler.obtainMessage(type.ordinal(), response);
		mHandler.sendMessage(message);
	}

	private void initViews() {
		mListViewShip = (ListView) findViewById(R.id.listView_ship);
		mListViewShip.setDivider(null);
		mListViewShip.setOnItemClickListener(this);
		mShipAddressAdapter = new AddressAdapter(this);
		mListViewShip.setAdapter(mShipAddressAdapter);
		mListViewShip.setOnItemClickListener(this);
		mLoadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
		mLoadingInfoView.setRefreshListener(this);
	}

	private void updateShipAddress(Object response) {
		mShipAddressAdapter.clearData();
		mShipAddressAdapter.addData(response);
	}

	/**
	 * isFormat chooses the request type; every call in this class passes false.
	 */
	private void loadData(boolean isFormat) {
		// The null check covers any call made before initViews has run; in that case the request
		// is sent without showing the loading state.
		if (mLoadingInfoView != null) {
			mLoadingInfoView.setVisibility(View.VISIBLE);
			mLoadingInfoView.showLoading();
		}
		loadShipAddress(isFormat);
	}

	private void loadShipAddress(boolean isFormat) {
		AddressesRequest request;
		if (isFormat) {
			request = new AddressesRequest(
					RequestType.TYPE_USER_SHIP_FORMAT_ADDRESSES_GET, this);
		} else {
			request = new AddressesRequest(
					RequestType.TYPE_USER_SHIP_ADDRESSES_GET, this);
		}
		request.get(mCurrentPageNo, PAGE_COUNT);
	}

	@Override
	public void onRefresh() {
	}

	private void initHandler() {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only TYPE_USER_SHIP_ADDRESSES_GET results are applied. Any other type, including
				// the format request, leaves the list unchanged.
				RequestType type = RequestType.values()[msg.what];
				switch (type) {
				case TYPE_USER_SHIP_ADDRESSES_GET:
					ShipAddressListActivity.applyShipAddresses(
							ShipAddressListActivity.this, msg.obj);
					break;
				}
				super.handleMessage(msg);
			}

		};
	}
}
