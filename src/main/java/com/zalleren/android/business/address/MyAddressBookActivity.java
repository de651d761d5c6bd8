/*
 * Shows the user's address book: one billing address as a list header and the shipping addresses
 * as list rows, each fetched by its own request whose result comes back through onSuccess.
 * onSuccess posts each result to mHandler keyed by the RequestType ordinal, and the handler routes
 * it to updateBillAddress, updateShipAddress or the post-delete cleanup. The loading view is
 * hidden only after both the billing and the shipping results have arrived, whichever comes last.
 * When opened from place-order, tapping a row picks that address and finishes with its id as the
 * result; otherwise tapping a row opens the editor. Edit mode shows per-row delete buttons, and
 * failed requests are retried up to three times unless the failure is a network error.
 */
package com.zalleren.android.business.address;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.address.request.AddressDeleteRequest;
import com.zalleren.android.business.address.request.AddressesRequest;
import com.zalleren.android.model.Address;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Rewards;

import java.io.Serializable;
import java.util.ArrayList;

public class MyAddressBookActivity extends SwipeBackBaseActivity implements View.OnClickListener, LoadingInfoView.RefreshListener {
	public static final String TYPE_USER_CENTER = "TYPE_USER_CENTER";
	public static final String TYPE_PLACEORDER = "TYPE_PLACEORDER";
	/**
	 * Key used both to receive the pre-selected shipping id and to return the chosen id from
	 * finshSelf; onSaveInstanceState also stores it.
	 */
	public static final String SELECTED_SHIPPING_ADDRESS_ID = "SELECTED_SHIPPING_ADDRESS_ID";
	/**
	 * Intent and saved-state key for the caller type; the value TYPE_PLACEORDER, matched
	 * case-insensitively, switches on selection mode.
	 */
	public static final String ORIGH_TYPE = "type";
	
	private TextView mTitle = null;
	
	
	
	public ImageView editImage;
	/**
	 * Both address requests ask for page mCurrentPageNo (1) with up to 200 entries, and no other
	 * page is requested.
	 */
	private static final int PAGE_COUNT = 200;
	private final int mCurrentPageNo = 1;

	/**
	 * ADD_ADDRESS_CODE and UPDATE_ADDRESS_CODE both make onActivityResult reload all data when the
	 * editor returns RESULT_OK.
	 */
	private static final int ADD_ADDRESS_CODE = 1;
	private static final int UPDATE_ADDRESS_CODE = 2;
	private static final int DEL_ADDRESS_CODE = 3;

	public LoadingInfoView loadingInfoView;
	/**
	 * Row chosen for deletion or picked in place-order mode; removeItem moves it to the first
	 * remaining address.
	 */
	public Address selectedAddress;

	/**
	 * These two flags are reset by loadData and set by the two update methods, and the loading
	 * view is dismissed only when both are true.
	 */
	private boolean mBillDataLoadted = false;
	private boolean mShipDataLoadted = false;
	private View headerView;
	public LinearLayout billLayout;
	public ImageView detailImage;
	public TextView billNameText;
	public TextView addAddressText;
	public TextView billAddress1Text;
	public TextView billAddress2Text;
	public TextView billPhoneText;
	public TextView billCountryText;
	private RelativeLayout mAddAddressLayout;
	private RelativeLayout mBillingAddressLayout;
	private ListView mListViewShip;
	public TextView billStateText;

	private AddressAdapter mShipAddressAdapter;

	/**
	 * Toggled by the right action-bar button; getView reads it to choose between delete buttons
	 * and the normal row.
	 */
	private boolean mIsEditStatus = false;

	/**
	 * Set in onCreate from the caller type; it hides the billing header, enables selection marks
	 * and makes finshSelf return a result.
	 */
	private boolean bIsFromPlaceOrder = false;
	private String mOrighType = "";
	private String mSelectedId = ""; //selected address id
	/**
	 * Stays null until a billing result with at least one entry arrives; billing-layout clicks are
	 * ignored while it is null.
	 */
	public Address billAddress;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaddressactivity);

		mTitle = (TextView) this.findViewById(R.id.title);
		mTitle.setText(resources.getString(R.string.AddressBook));
		this.findViewById(R.id.leftbutton).setOnClickListener(this);

		
		editImage = (ImageView)this.findViewById(R.id.rightbutton);
		editImage.setImageResource(R.drawable.actionbar_edit_ic);
		editImage.setVisibility(View.GONE);
		
		Intent intent = this.getIntent();
		// After recreation the mode comes from the saved Bundle, otherwise from the intent. A
		// missing extra leaves mOrighType null, and equalsIgnoreCase(null) is false, so the screen
		// opens in user-center mode.
		if (savedInstanceState == null) {
			mOrighType = intent.getStringExtra(ORIGH_TYPE);
			if(TYPE_PLACEORDER.equalsIgnoreCase(mOrighType)) {
				mSelectedId = intent.getStringExtra(SELECTED_SHIPPING_ADDRESS_ID);
				bIsFromPlaceOrder = true;
			}
		} else {
			mOrighType = savedInstanceState.getString(ORIGH_TYPE);
			if(TYPE_PLACEORDER.equalsIgnoreCase(mOrighType)) {
				mSelectedId = savedInstanceState.getString(SELECTED_SHIPPING_ADDRESS_ID);
				bIsFromPlaceOrder = true;
			}
		}

		this.findViewById(R.id.rightbutton).setOnClickListener(this);

		// initViews must run before loadData and setUiText, because loadBillAddress touches
		// billLayout, loadData touches loadingInfoView and setUiText reads headerView and
		// addAddressText.
		initViews();

		loadData(false);

		initHandler();
		setUiText();
		
		Rewards.getInstance().getRewardStatus(this);
	}

	/**
	 * Joins first and last name with a space, e.g. "Ann" and "Lee" give "Ann Lee"; with only a
	 * last name the result is " Lee", with a leading space.
	 */
	private String getName(final Address address) {
		String textString = "";

		if (!TextUtils.isEmpty(address.firstname)) {
			StringBuilder builder = new StringBuilder("");
			builder = builder.append(address.firstname);
			textString = builder.toString();
		}

		if (!TextUtils.isEmpty(address.lastname)) {
			StringBuilder builder = new StringBuilder(textString);
			builder = builder.append(" ").append(address.lastname);
			textString = builder.toString();
		}
		return textString;
	}

	/**
	 * Area code and number joined by a dash, e.g. "44" and "1234" give "44-1234"; with only an
	 * area code the result is "44-".
	 */
	private String getPhone(final Address address) {
		String textString = "";

		if (!TextUtils.isEmpty(address.phone_area_code)) {
			StringBuilder builder = new StringBuilder(textString);
			builder = builder.append(address.phone_area_code).append("-");
			textString = builder.toString();
		}

		if (!TextUtils.isEmpty(address.phone_number)) {
			StringBuilder builder = new StringBuilder(textString);
			builder = builder.append(address.phone_number);
			textString = builder.toString();
		}
		return textString;
	}

	/**
	 * Street line and extra line joined by a comma with no space, e.g. "1 Main St,Apt 2".
	 */
	private String getDetailAddress(final Address address) {
		String textString = "";

		if (!TextUtils.isEmpty(address.address)) {
			StringBuilder builder = new StringBuilder("");
			builder = builder.append(address.address);
			textString = builder.toString();
		}

		if (!TextUtils.isEmpty(address.address_extra)) {
			StringBuilder builder = new StringBuilder(textString);
			builder = builder.append(",").append(address.address_extra);
			textString = builder.toString();
		}

		return textString;
	}

	/**
	 * Builds "city,region,postcode", preferring zone.zone_name over state. E.g. city "Lyon", zone
	 * null, state "RA", postcode "69001" gives "Lyon,RA,69001"; with an empty city it gives
	 * ",RA,69001".
	 */
	private String getZone(final Address address) {
		String textString = "";

		if (!TextUtils.isEmpty(address.city)) {
			StringBuilder builder = new StringBuilder("");
			builder = builder.append(address.city);
			textString = builder.toString();
		}

		if (address.zone != null
				&& !TextUtils.isEmpty(address.zone.zone_name)) {
			StringBuilder builder = new StringBuilder(textString);
			builder = builder.append(",").append(address.zone.zone_name);
			textString = builder.toString();
		} else {
			if (!TextUtils.isEmpty(address.state)) {
				StringBuilder builder = new StringBuilder(textString);
				builder = builder.append(",").append(address.state);
				textString = builder.toString();
			}
		}

		if (!TextUtils.isEmpty(address.postcode)) {
			StringBuilder builder = new StringBuilder(textString);
			builder = builder.append(",").append(address.postcode);
			textString = builder.toString();
		}
		return textString;
	}

	private String getCountry(final Address address) {
		String textString = "";

		// The tax part below is added even when no country name precedes it, e.g. "Brazil#CPF:123"
		// or just "#CPF:123".
		if (address.country!=null && !TextUtils.isEmpty(address.country.country_name)) {
			StringBuilder builder = new StringBuilder("");
			builder = builder.append(address.country.country_name);
			textString = builder.toString();
		}

		if (!TextUtils.isEmpty(address.tax_code_type)) {
			StringBuilder builder = new StringBuilder(textString);
			builder = builder.append("#").append(address.tax_code_type)
					.append(":").append(address.tax_code);
			textString = builder.toString();
		}

		return textString;
	}

	
	/**
	 * Resets the visible texts from resources; it needs headerView and addAddressText, so it runs
	 * only after initViews.
	 */
	private void setUiText(){
		mTitle.setText(resources.getString(R.string.AddressBook));
		((TextView)headerView.findViewById(R.id.textViewBillingAddress)).setText(resources.getString(R.string.BillingAddress));
		((TextView)headerView.findViewById(R.id.textViewProfile)).setText(resources.getString(R.string.ShippingAddress));
		addAddressText.setText(resources.getString(R.string.AddaNewShippingAddress));
	}
	private Handler mHandler = null;

	@SuppressWarnings("unchecked")
	private void initHandler() {

		// Built in onCreate with no explicit Looper, so handleMessage runs on the main thread and
		// may touch views.
		this.mHandler = new Handler() {
			public void handleMessage(Message msg) {
				// The progress bar is hidden for every result, including the delete result that
				// showed it.
				hideProgressBar();
				// msg.what carries the RequestType ordinal set in onSuccess, so it maps back to
				// the same enum constant.
				switch (RequestType.values()[msg.what]) {
				// The plain and the formatted request types share one update path; loadData's
				// forceRefresh only picks which one is sent.
				case TYPE_USER_BILL_ADDRESSES_GET:
				case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
					updateBillAddress(msg.obj);
					break;
				case TYPE_USER_SHIP_ADDRESSES_GET:
				case TYPE_USER_SHIP_FORMAT_ADDRESSES_GET:
					updateShipAddress(msg.obj);
					break;

				case TYPE_USER_ADDRESS_REMOVE:
					if (mShipAddressAdapter != null) {
						// removeItem also moves selectedAddress to the first remaining address, so
						// in place-order mode, when the deleted address was the selected one, the
						// selected id below becomes that address rather than the deleted one.
						String deletedId = selectedAddress != null ? selectedAddress.address_book_id : null;
						mShipAddressAdapter.removeItem(selectedAddress);
						if(isFromPlaceOrder(MyAddressBookActivity.this)){
							if(selectedAddress != null && TextUtils.equals(deletedId, mSelectedId)){
								setSelectedId(MyAddressBookActivity.this, selectedAddress.address_book_id);
							}
						}
						// With one address left, edit mode is left and the edit button hidden,
						// mirroring updateShipAddress, which shows that button only for more than
						// one address.
						if(mShipAddressAdapter.getCount() == 1){
							setEditStatus(MyAddressBookActivity.this, false);
							editImage.setImageResource(R.drawable.actionbar_edit_ic);
							addAddressText.setClickable(true);
							addAddressText.setEnabled(true);
							detailImage.setVisibility(View.VISIBLE);
							editImage.setVisibility(View.GONE);
						}
						mShipAddressAdapter.notifyDataSetChanged();
					}
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	private void initViews() {

		// The billing view is the list's header, so it sits at adapter position 0 and shifts
		// shipping rows by one in onItemClick.
		headerView = layoutInflater.inflate(R.layout.billing_address_view, null);
		billLayout = (LinearLayout) headerView.findViewById(R.id.rl_bill_address);
		if(bIsFromPlaceOrder){
			billLayout.setVisibility(View.GONE);
		}

		detailImage = (ImageView)headerView.findViewById(R.id.imageview_billingDetail);
		
		// setaddressItem
		mBillingAddressLayout = (RelativeLayout) headerView.findViewById(R.id.billing_address_layout);
		mBillingAddressLayout.setOnClickListener(this);

		// setAddAddressLayout
		mAddAddressLayout = (RelativeLayout) this.findViewById(R.id.addAddressLayout);
		addAddressText = (TextView)this.findViewById(R.id.addAddress);
		addAddressText.setOnClickListener(this);

		billNameText = (TextView) headerView.findViewById(R.id.textView_name);
		billAddress1Text = (TextView) headerView.findViewById(R.id.textView_address1);
		billAddress2Text = (TextView) headerView.findViewById(R.id.textView_address2);

		billStateText = (TextView) headerView.findViewById(R.id.textView_state);
		billPhoneText = (TextView) headerView.findViewById(R.id.textView_phone);
		billCountryText = (TextView) headerView.findViewById(R.id.textView_country);

		mListViewShip = (ListView) findViewById(R.id.listView_ship);

		// Called before setAdapter, which older platform versions require for header views.
		mListViewShip.addHeaderView(headerView);
		// shipping address list
		mShipAddressAdapter = new AddressAdapter(this);
		mListViewShip.setAdapter(mShipAddressAdapter);
		mListViewShip.setOnItemClickListener(mShipAddressAdapter);
		// Kept hidden until updateShipAddress finds at least one address.
		mListViewShip.setVisibility(View.GONE);
		loadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
		loadingInfoView.setRefreshListener(this);

		
	}

	/**
	 * Clears both loaded flags, shows the loading view and sends both requests; forceRefresh true
	 * selects the FORMAT request types. Every call here passes false.
	 */
	private void loadData(boolean forceRefresh) {
		mBillDataLoadted = false;
		mShipDataLoadted = false;

		if (loadingInfoView != null) {
			loadingInfoView.setVisibility(View.VISIBLE);
			loadingInfoView.showLoading();
		}
		loadBillAddress(forceRefresh);
		loadShipAddress(forceRefresh);
	}

	private void loadBillAddress(boolean forceRefresh) {
		// Billing stays hidden until a non-empty billing result arrives, and in place-order mode
		// it stays hidden.
		billLayout.setVisibility(View.GONE);
		RequestType type = forceRefresh ? RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET
				: RequestType.TYPE_USER_BILL_ADDRESSES_GET;
		AddressesRequest getBillAddressRequest = new AddressesRequest(type,
				this);
		getBillAddressRequest.get(mCurrentPageNo, PAGE_COUNT);
	}

	private void loadShipAddress(boolean forceRefresh) {
		RequestType type = forceRefresh ? RequestType.TYPE_USER_SHIP_FORMAT_ADDRESSES_GET
				: RequestType.TYPE_USER_SHIP_ADDRESSES_GET;
		AddressesRequest addressesRequest = new AddressesRequest(type, this);
		addressesRequest.get(mCurrentPageNo, PAGE_COUNT);
	}

	private void updateBillAddress(Object result) {
		mBillDataLoadted = true;
		// A null or empty result leaves billAddress and the header texts as they were and keeps
		// billLayout hidden, but it still counts as loaded.
		ArrayList<Object> billAddressesTemp = (ArrayList<Object>) result;
		if (billAddressesTemp != null && billAddressesTemp.size() > 0) {
			Address billAddresses = (Address) billAddressesTemp.get(0);
			if (billAddresses!=null) {
				billAddress = billAddresses;
				billNameText.setText(getName(billAddresses));
				billAddress1Text.setText(billAddresses.address);

				if (!TextUtils.isEmpty(billAddresses.address_extra)) {
					billAddress2Text.setVisibility(View.VISIBLE);
					billAddress2Text.setText(billAddresses.address_extra);
				} else {
					billAddress2Text.setVisibility(View.GONE);
				}
				
				billPhoneText.setText(getPhone(billAddresses));
				billStateText.setText(getZone(billAddresses));
				billCountryText.setText(getCountry(billAddresses));
				if(!bIsFromPlaceOrder){
					billLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// mBillDataLoadted was just set, so this waits only for the shipping result; whichever
		// update runs second hides the loading view and shows the add-address bar.
		if(!mBillDataLoadted || !mShipDataLoadted){
			return;
		}
		loadingInfoView.setVisibility(View.GONE);
		mAddAddressLayout.setVisibility(View.VISIBLE);
	}

	private void updateShipAddress(Object result) {
		mShipDataLoadted = true;
		// AddData replaces the whole list, so a reload never duplicates rows.
		mShipAddressAdapter.AddData(result);
		
		if(mShipAddressAdapter.getCount() != 0){
			mListViewShip.setVisibility(View.VISIBLE);
		}
		
		// Edit mode is offered only when there are at least two addresses, e.g. a count of 2 shows
		// the button and a count of 1 does not.
		if(mShipAddressAdapter.getCount() > 1){
			editImage.setVisibility(View.VISIBLE);
		}
		
		mShipAddressAdapter.notifyDataSetChanged();
		
		if(!mBillDataLoadted || !mShipDataLoadted){
			return;
		}
		loadingInfoView.setVisibility(View.GONE);
		mAddAddressLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * View holder stored in each row's tag, so a recycled row skips the findViewById lookups.
	 */
	public static class AddressHolder {
		public RelativeLayout itemLayout;
		public TextView nameText;
		public TextView address1Text;
		public TextView address2Text;
		public TextView stateText;
		public TextView phoneText;
		public TextView countryText;
		public ImageView detailImage;
		public ImageView selectImage;
		public Button deleteButton;
	}

	public class AddressAdapter extends BaseAdapter implements
			AdapterView.OnItemClickListener {
		/**
		 * Shipping addresses in server order; list position i is ListView position i + 1 because
		 * of the header.
		 */
		private final ArrayList<Address> mArrayListAddress = new ArrayList<Address>();
		private final Context mContext;

		public AddressAdapter(Context context) {
			this.mContext = context;
		}

		/**
		 * Clears and refills from the result, which must be a non-null ArrayList of Address, then
		 * notifies the list.
		 */
		public void AddData(Object result) {
			mArrayListAddress.clear();
			mArrayListAddress.addAll((ArrayList<Address>)result);
			notifyDataSetChanged();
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			AddressHolder holder;
			if (convertView == null) {
				view = LayoutInflater.from(this.mContext).inflate(
						R.layout.myaddress_item, null);

				holder = new AddressHolder();
				holder.itemLayout = (RelativeLayout) view
						.findViewById(R.id.item_layout);
				holder.nameText = (TextView) view
						.findViewById(R.id.textView_name);
				holder.address1Text = (TextView) view
						.findViewById(R.id.textView_address1);
				holder.address2Text = (TextView) view
						.findViewById(R.id.textView_address2);

				holder.stateText = (TextView) view
						.findViewById(R.id.textView_state);
				holder.phoneText = (TextView) view
						.findViewById(R.id.textView_phone);
				holder.countryText = (TextView) view
						.findViewById(R.id.textView_country);
				holder.detailImage = (ImageView) view
						.findViewById(R.id.imageview_detail);
				holder.selectImage = (ImageView) view.findViewById(R.id.select);
				holder.deleteButton = (Button) view.findViewById(R.id.delhint);
				view.setTag(holder);
			} else {
				holder = (AddressHolder) view.getTag();
			}

			final Address address = mArrayListAddress.get(position);
			if (address == null) {
				return null;
			}

			holder.nameText.setText(getName(address));
			holder.address1Text.setText(address.address);

			if (!TextUtils.isEmpty(address.address_extra)) {
				holder.address2Text.setVisibility(View.VISIBLE);
				holder.address2Text.setText(address.address_extra);
			} else {
				holder.address2Text.setVisibility(View.GONE);
			}
			
			holder.phoneText.setText(getPhone(address));
			holder.stateText.setText(getZone(address));
			holder.countryText.setText(getCountry(address));

			if (isEditStatus(MyAddressBookActivity.this)) {
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.detailImage.setVisibility(View.INVISIBLE);
				holder.deleteButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Records the row to delete at tap time; the OK button of the confirmation
						// dialog then sends the delete for this address.
						selectedAddress = mArrayListAddress.get(position);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								AddressAdapter.this.mContext);
						builder.setDialogMessage(AddressAdapter.this.mContext
								.getString(R.string.Delete));
						builder.setPositiveBut(
								AddressAdapter.this.mContext.getString(R.string.OK),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										callDelAddress(MyAddressBookActivity.this);
									}
								});
						builder.setNegativeBut(
								AddressAdapter.this.mContext.getString(R.string.Cancel),
								null);
						builder.create().show();
					}
				});
				// In edit mode the selection mark is hidden, so a place-order user cannot pick
				// while deleting.
				if(isFromPlaceOrder(MyAddressBookActivity.this)){
					holder.selectImage.setVisibility(View.INVISIBLE);
				}
			} else {
				if(isFromPlaceOrder(MyAddressBookActivity.this)){
					holder.selectImage.setVisibility(View.VISIBLE);

					// The row whose address_book_id equals mSelectedId gets the selected_down mark
					// and every other row gets selected_up.
					if(address.address_book_id.equals(getSelectedId(MyAddressBookActivity.this))){
						holder.selectImage.setImageResource(R.drawable.selected_down);
					}else{
						holder.selectImage.setImageResource(R.drawable.selected_up);		
					}
				}
				holder.detailImage.setVisibility(View.VISIBLE);
				// When the selection mark is visible (place-order mode), only the detail icon
				// opens the editor, leaving the row tap to onItemClick for selection; otherwise
				// the whole row opens the editor.
				if(holder.selectImage.getVisibility() == View.VISIBLE){
					holder.detailImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(MyAddressBookActivity.this, AddressActivity.class);
							intent.putExtra(ORIGH_TYPE, TYPE_USER_CENTER);
							intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
							intent.putExtra("AddressType", "ship");
							intent.putExtra("EditAddress", (Serializable)mArrayListAddress.get(position));
							startActivityForResult(intent,
									UPDATE_ADDRESS_CODE);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});		
				}else{
					holder.itemLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(MyAddressBookActivity.this, AddressActivity.class);
							intent.putExtra(ORIGH_TYPE, TYPE_USER_CENTER);
							intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
							intent.putExtra("AddressType", "ship");
							intent.putExtra("EditAddress", (Serializable)mArrayListAddress.get(position));
							startActivityForResult(intent,
									UPDATE_ADDRESS_CODE);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
				}
				// Outside edit mode the delete button is hidden, as a recycled row may still be
				// showing one.
				holder.deleteButton.setVisibility(View.GONE);
			}
			return view;
		}

		/**
		 * Removes by equality and points selectedAddress at the new first address; if the list
		 * becomes empty, selectedAddress keeps the removed address.
		 */
		public void removeItem(Address address) {
			if (mArrayListAddress != null && mArrayListAddress.size() > 0) {
				mArrayListAddress.remove(address);
				if(mArrayListAddress.size()>0){
					selectedAddress=mArrayListAddress.get(0);
				}
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position 0 is the billing address header
			int i = position - 1;
			// Picking works only in place-order mode outside edit mode, and the bounds check drops
			// the header (i = -1). E.g. position 3 gives i = 2, the third shipping address.
			if (isFromPlaceOrder(MyAddressBookActivity.this) && !isEditStatus(MyAddressBookActivity.this) && i >= 0 && i <= mArrayListAddress.size() - 1) {
				selectedAddress = mArrayListAddress.get(i);
				setSelectedId(MyAddressBookActivity.this, selectedAddress.address_book_id);
				// Finishes at once, returning the newly chosen id through finshSelf.
				callFinshSelf(MyAddressBookActivity.this);
			}
		}
	}

	/**
	 * These static helpers give code that holds an activity reference access to its private fields
	 * and methods; the adapter uses several of them.
	 */
	public static String getAddressName(MyAddressBookActivity outer, Address address) {
		return outer.getName(address);
	}

	public static String getAddressPhone(MyAddressBookActivity outer, Address address) {
		return outer.getPhone(address);
	}

	public static void callDelAddress(MyAddressBookActivity outer) {
		outer.delAddress();
	}

	public static boolean isFromPlaceOrder(MyAddressBookActivity outer) {
		return outer.bIsFromPlaceOrder;
	}

	public static String getSelectedId(MyAddressBookActivity outer) {
		return outer.mSelectedId;
	}

	public static String setSelectedId(MyAddressBookActivity outer, String selectedIdTemp) {
		outer.mSelectedId = selectedIdTemp;
		return selectedIdTemp;
	}

	public static AddressAdapter getShipAddressAdapter(MyAddressBookActivity outer) {
		return outer.mShipAddressAdapter;
	}

	public static String getAddressZone(MyAddressBookActivity outer, Address address) {
		return outer.getZone(address);
	}
	
	public static String getAddressCountry(MyAddressBookActivity outer, Address address) {
		return outer.getCountry(address);
	}
	
	public static boolean isEditStatus(MyAddressBookActivity outer) {
		return outer.mIsEditStatus;
	}

	public static boolean setEditStatus(MyAddressBookActivity outer, boolean status) {
		outer.mIsEditStatus = status;
		return status;
	}
	
	public static void callFinshSelf(MyAddressBookActivity outer) {
		outer.finshSelf();
	}
	
	public static void callUpdateBillAddress(MyAddressBookActivity outer, Object result) {
		outer.updateBillAddress(result);
	}

	public static void callUpdateShipAddress(MyAddressBookActivity outer, Object result) {
		outer.updateShipAddress(result);
	}

	/**
	 * The first back press (repeat count 0) finishes through finshSelf, so place-order callers
	 * still get a result; the method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (android.view.KeyEvent.KEYCODE_BACK == keyCode) {
			if (event.getRepeatCount() == 0) {
				finshSelf();
			}
			return false;
		}
		return false;
	}

	/**
	 * In place-order mode this always returns RESULT_OK with the current mSelectedId, even if the
	 * user picked nothing new, then closes with the slide-right animation.
	 */
	private void finshSelf() {

		if (bIsFromPlaceOrder) {
			Intent data = new Intent();
			data.putExtra(SELECTED_SHIPPING_ADDRESS_ID, mSelectedId);
			setResult(RESULT_OK, data);
		}
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the ADD and UPDATE codes with RESULT_OK reload; a cancelled editor leaves the list
		// as it is.
		switch (requestCode) {
		case UPDATE_ADDRESS_CODE:
		case ADD_ADDRESS_CODE:
			if (resultCode == RESULT_OK) {
				loadData(false);
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    // Saves the caller type, and in place-order mode the selected id, so onCreate restores the
	    // same mode after recreation.
	    outState.putString(ORIGH_TYPE, mOrighType);
	    if(bIsFromPlaceOrder){
	    	outState.putString(SELECTED_SHIPPING_ADDRESS_ID, mSelectedId);
	    }
	    super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.leftbutton) {
			finshSelf();
		} else if (view.getId() == R.id.rightbutton) {
			// Flips edit mode; detailImage here is the billing header's icon, and the add-address
			// link is disabled while editing.
			mIsEditStatus = !mIsEditStatus;
			if (mIsEditStatus) {
				editImage.setImageResource(R.drawable.actionbar_done_ic);
				addAddressText.setClickable(false);
				addAddressText.setEnabled(false);
				detailImage.setVisibility(View.INVISIBLE);
			} else {
				editImage.setImageResource(R.drawable.actionbar_edit_ic);
				addAddressText.setClickable(true);
				addAddressText.setEnabled(true);
				detailImage.setVisibility(View.VISIBLE);
			}

			// Rebinding every row is what shows or hides the per-row delete buttons.
			if (mShipAddressAdapter != null) {
				mShipAddressAdapter.notifyDataSetChanged();
			}
		} else if (view.getId() == R.id.addAddress) {
			// Opens the editor for a new shipping address; a RESULT_OK return reloads through
			// ADD_ADDRESS_CODE.
			Intent intent = new Intent(this, AddressActivity.class);
			intent.putExtra(ORIGH_TYPE, TYPE_USER_CENTER);
			intent.putExtra("EDIT_TYPE", "EDIT_TYPE_NEW");
			intent.putExtra("AddressType", "ship");
			startActivityForResult(intent, ADD_ADDRESS_CODE);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else if (view.getId() == R.id.billing_address_layout) {
			// Taps on the billing header do nothing until a billing result has filled billAddress.
			if(billAddress == null){
				return;
			}
			Intent intent = new Intent(this, AddressActivity.class);
			intent.putExtra(ORIGH_TYPE, TYPE_USER_CENTER);
			intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
			intent.putExtra("AddressType", "bill");
			intent.putExtra("EditAddress", (Serializable)billAddress);
			startActivityForResult(intent, UPDATE_ADDRESS_CODE);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	/**
	 * Sends the delete for selectedAddress's id, or a null id when nothing is selected; the
	 * progress bar shown here is hidden by the handler or by onFailure.
	 */
	private void delAddress() {
		String addressId = null;
		if (selectedAddress != null) {
			addressId = selectedAddress.address_book_id;
		}
		AddressDeleteRequest request = new AddressDeleteRequest(this);
		request.get(addressId);
		showProgressBar();
	}

	@Override
	public void onSuccess(RequestType requestType, Object result) {
		// A success resets the retry counter, so each later failure gets a fresh set of retries.
		counter = 0;
		Message message = this.mHandler.obtainMessage(requestType.ordinal(),
				result);
		this.mHandler.sendMessage(message);
	}

	@Override
	public void onFailure(RequestType requestType, Object result) {
		// Retries while the error is not a network error and fewer than three retries have run:
		// counter values 0, 1 and 2 retry, and the fourth failure in a row shows the error. A
		// network error shows the error at once.
		if (!AppUtil.matchNetworkErrMsg((String) result)
				&& (this.counter < 3)) {
			this.counter++;
			// Only the two plain GET types and the delete are reissued here. The counter still
			// rises for other types.
			if (requestType == RequestType.TYPE_USER_BILL_ADDRESSES_GET) {
				loadBillAddress(false);
			} else if (requestType == RequestType.TYPE_USER_SHIP_ADDRESSES_GET) {
				loadShipAddress(false);
			} else if (requestType == RequestType.TYPE_USER_ADDRESS_REMOVE) {
				// The progress bar is hidden before delAddress shows it again, so the two calls
				// stay paired.
				hideProgressBar();
				delAddress();
			}
			return;
		}
		this.counter = 0;
		hideProgressBar();
		// The error view's refresh action calls onRefresh, which reloads both lists.
		loadingInfoView.showError(true);
	}

	/**
	 * Called from the LoadingInfoView refresh listener and reloads the billing and the shipping
	 * addresses together.
	 */
	public void onRefresh() {
		loadData(false);
	}

}
