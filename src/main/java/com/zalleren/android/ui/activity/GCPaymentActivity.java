/*
 * Payment-method screen for one preorder: it reads the preorder id, payment code and total,
 * requests the payment detail, then shows the billing address and a grid of payable cards. Picking
 * a card fills the shared fields mCardid, mCardName and Pos; the "iDEAL" card also needs a bank
 * from a sticky-header popup, stored in mBankCode. Continue sends these fields in a URL request,
 * and the reply either opens the payment web view or, as a CallbackModel, resets cart ids and
 * returns to order placement. Every network reply comes back through onSuccess or onFailure keyed
 * by RequestType, which hide the loading view and re-enable buttons. Editing the address runs
 * through AddressActivity with a request code and reloads the address on return.
 */
package com.zalleren.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.business.address.AddressActivity;
import com.zalleren.android.business.address.request.AddressesRequest;
import com.zalleren.android.business.order.ZeusPlaceOrderActivity;
import com.zalleren.android.business.webview.GCPaymentWebViewActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.Card;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.model.CheckOut.GCUrlModel;
import com.zalleren.android.model.IDealBank;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.GCPaymentUrlRequest;
import com.zalleren.android.request.checkout.PaymentDetailRequest;
import com.zalleren.android.ui.widget.AutoHeightGridView;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.Collections;

public class GCPaymentActivity extends SwipeBackBaseActivity implements OnClickListener, LoadingInfoView.RefreshListener {
	
	public static final ILogger logger = LoggerFactory.getLogger("CheckOutActivity");

	public TextView mTitle = null;

	public TextView mNameText;

	public TextView mAddressText;

	public TextView mCountryText;

	public TextView mPhoneText;

	public AutoHeightGridView mCardGrid;

	public CheckOutListAdapter mCheckOutListAdapter;

	public Button mContinueButton;

	/**
	 * Request code for the address editor; onActivityResult acts only on results carrying this
	 * code.
	 */
	public final static int UPDATE_ADDRESS_CODE = 1;

	/**
	 * Sent with every payment, URL and address-edit request; stays 0 when neither the intent nor
	 * the saved state holds it.
	 */
	public int mUniquePreorderId = 0;
	
	public LoadingInfoView loadingInfoView = null;
	public String mBankName="";
	
	/**
	 * Empty until a bank is chosen in the popup; Continue refuses an "iDEAL" card while it is
	 * empty.
	 */
	public String mBankCode="";
	public String mRequestUrl="";
	/**
	 * Payment method code for the detail request; onCreate replaces a null or empty value with
	 * "realtimebank".
	 */
	public String currentPayment = "realtimebank";
	public String grandTotalText="";

	/**
	 * Bank popup; the item click dismisses it and sets it back to null.
	 */
	public Dialog mPopDialog = null;
	/**
	 * Result-intent key under which the address editor may return a serializable CallbackModel.
	 */
	public final static String UPDATE_CALLBACK = "update_callback";
	public final static String realtimebank = "realtimebank";
	/**
	 * Set together with mCardName by the grid's default selection in getView or by a tap in
	 * onItemClick; Continue checks only this one for emptiness.
	 */
	public String mCardid;
	public String mCardName;
	public String mCheckoutsessionkey;
	/**
	 * card_class value whose icon drawable takes an extra "_1" suffix in getView.
	 */
	public final static String SOFTBANKNAME="banking";
	/**
	 * Position of the tapped card, shared with the grid adapter; -1 means nothing tapped yet.
	 */
	public int Pos = -1;
	/*** View ***/
	public RelativeLayout mShipAddressLayout;

	public TextView mGrandTotalText;
	public EditText mBankNameSelect;
	public CreditcardBillingDetail mCreditcardBillingDetail;
	public AddressFormat mAddressFormat;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_payment_layout);
		
		mTitle = (TextView) findViewById(com.facebook.R.id.title);
		mTitle.setText(context.getString(R.string.Payment));
		// A fresh start reads from the intent; a recreation reads the same keys that
		// onSaveInstanceState writes.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			mUniquePreorderId = intent.getIntExtra("unique_preorder_id", mUniquePreorderId);
			currentPayment = intent.getStringExtra("pm_code");
			grandTotalText=intent.getStringExtra("grand_total");
		} else {
			mUniquePreorderId = savedInstanceState.getInt("unique_preorder_id",0);
			currentPayment = savedInstanceState.getString("pm_code");
			grandTotalText=savedInstanceState.getString("grand_total");
		}
		
		if (currentPayment == null || currentPayment.equalsIgnoreCase("")) {
			currentPayment = "realtimebank";
		}
		// Read from the intent in both cases, because onSaveInstanceState does not put it in the
		// bundle.
		mCheckoutsessionkey=getIntent().getStringExtra("checkoutsessionkey");
		logger.v("  currentPayment = " + currentPayment);
			mNameText = (TextView) findViewById(R.id.textView_name);
			mAddressText = (TextView) findViewById(R.id.textView_address);
			mCountryText = (TextView) findViewById(R.id.textView_country);
			mBankNameSelect = (EditText) findViewById(R.id.bankName);
			mBankNameSelect.setOnClickListener(this);
			mGrandTotalText=(TextView) findViewById(R.id.grandTotal_text);
			mGrandTotalText.setText(grandTotalText);
			// Hidden at first; the card grid shows it again only while an "iDEAL" card is
			// selected.
			findViewById(R.id.bankSelectLayout).setVisibility(View.GONE);
			TextView mPhoneNumber = (TextView) findViewById(R.id.phone_number);
			mPhoneNumber.setText(context.getString(R.string.Phone) + ":");
			mCardGrid = (AutoHeightGridView) findViewById(R.id.card_grid);
			mPhoneText = (TextView) findViewById(R.id.textView_phone);
			mContinueButton = (Button) findViewById(R.id.continue_button);
			mContinueButton.setOnClickListener(this);
			loadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
			loadingInfoView.setRefreshListener(this);
			findViewById(R.id.back).setOnClickListener(this.backClickListener);
			
			mShipAddressLayout = (RelativeLayout) findViewById(R.id.payment_shipaddress);
			mShipAddressLayout.setOnClickListener(this);
			findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
		// Starts the first request; its reply reaches onSuccess as
		// TYPE_CHECKOUT_PAYMENT_DETAIL_GET, which fills the address and card grid.
		getPaymentDetail();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only these three values survive recreation; the card and bank choices do not.
		outState.putInt("unique_preorder_id", mUniquePreorderId);
		outState.putString("pm_code", currentPayment);
		outState.putString("grand_total", grandTotalText);
		super.onSaveInstanceState(outState);
	}

	/**
	 * The bank code goes out only for the "iDEAL" card and an empty string for any other. The
	 * reply arrives as TYPE_CHECKOUT_GC_IFRAME_GET. The caller must have set mCardName, because
	 * equals is called on it.
	 */
	private void getJumpUrl() {
		GCPaymentUrlRequest gcPaymentRequest=new GCPaymentUrlRequest(this);
		if(mCardName.equals("iDEAL")){
			gcPaymentRequest.get(mUniquePreorderId,mCardid,mBankCode);
		}else{
			gcPaymentRequest.get(mUniquePreorderId,mCardid,"");
		}
		loadingInfoView.showLoading();
		loadingInfoView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 
	 * 
	* @function get payment detail
	*
	 */
	private void getPaymentDetail(){
		// The payment code picks the detail request, and the preorder id selects which order it
		// describes.
		PaymentDetailRequest paymentDetailRequest=new PaymentDetailRequest(currentPayment,this);
		paymentDetailRequest.get(mUniquePreorderId);
		loadingInfoView.showLoading();
		loadingInfoView.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * A null model is ignored. On success it opens the web view with the returned URL, the session
	 * key and the card name as title. On failure it shows the server message only when that
	 * message is not empty.
	 */
	private void goToGCpaymentUrl(GCUrlModel gcModel){
		if(gcModel==null) return;
		if (gcModel.isSuccess) {
			Intent intent = new Intent(this, GCPaymentWebViewActivity.class);
			intent.putExtra("url", gcModel.gc_addon_url);
			intent.putExtra("checkoutsessionkey",mCheckoutsessionkey);
			intent.putExtra("title",mCardName);
			startActivity(intent);
			GCPaymentActivity.this.overridePendingTransition(
					R.anim.push_left_in, R.anim.push_left_out);
		} else if (!TextUtils.isEmpty(gcModel.result_message)) {
			Toast.makeText(GCPaymentActivity.this, gcModel.result_message, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Paired by index with iDealBankCode: entry i here is the display name for code i, so both
	 * arrays must keep the same length and order.
	 */
	public String[] iDealBankName={"ABN AMRO",
			"ASN Bank", 
			"ING",
			"Rabobank", 
			"SNS Bank", 
			"Triodos Bank",
			"RegioBank",
			"Van Lanschot", 
			"Knab"};
	
	public String[] iDealBankCode={"ABN_AMRO",
			"ASN", 
			"ING",
			"RABOBANK", 
			"SNS", 
			"TRIODOS",
			"SNS_REGIO",
			"VAN_LANSCHOT", 
			"KNAB"};
	
	public ArrayList<IDealBank> bankList=new ArrayList<IDealBank>();
	/**
	 * Builds the list once and returns early on later calls. It zips the two arrays, then sorts
	 * with IDealBank's natural order. The popup's sticky headers group by first letter, so they
	 * need this order to keep banks with the same initial next to each other.
	 */
	private void initBankList(){
		if(bankList.size()!=0){
			return;
		}
		for(int i=0;i<iDealBankName.length;i++){
			IDealBank eBB=new IDealBank(iDealBankName[i],iDealBankCode[i]);
			bankList.add(eBB);
		}
		Collections.sort(bankList);
	}
	
	/**
	 * Closes the screen with a right-slide animation; setBackButtonState turns the button off
	 * while a payment URL request is running.
	 */
	public OnClickListener backClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			GCPaymentActivity.this.finish();
			GCPaymentActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	};
	/**
	 * A null model, or one from any other API, only reloads the billing address. For the
	 * checkout-detail API, a non-empty preorder id is parsed and stored as both preorder and cart
	 * id, while an empty one resets both to 0. A non-numeric id throws NumberFormatException. A
	 * message that is empty or the literal "null" is replaced by a generic prompt. The screen then
	 * opens order placement with the preorder id read back from ShoppingCartUtil and finishes
	 * itself.
	 */
	private void onDoCallBack(CallbackModel callbackModel) {
		if(callbackModel == null) {
			loadBillFormatAddress();
			return;
		}
		if(callbackModel.api.contains("vela.checkout.detail.get")) {
			if(callbackModel.unique_preorder_id != null && !"".equals(callbackModel.unique_preorder_id)) {
				int orderId = Integer.parseInt(callbackModel.unique_preorder_id);
				ShoppingCartUtil.reSetUnPreorderId(orderId);
				ShoppingCartUtil.reSetCartId(orderId);
			} else {
				ShoppingCartUtil.reSetUnPreorderId(0);
				ShoppingCartUtil.reSetCartId(0);
			}
			if(!TextUtils.isEmpty(callbackModel.result_message) && !("null".equals(callbackModel.result_message))) {
				Toast.makeText(this, callbackModel.result_message, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, getString(R.string.choose_payment_method_again), Toast.LENGTH_LONG).show();
			}
			Intent intent = new Intent(this, ZeusPlaceOrderActivity.class);
			intent.putExtra("fromType", false);
			intent.putExtra("unique_preorder_id",ShoppingCartUtil.getPreorderId());
			startActivity(intent);
			GCPaymentActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
		} else {
			loadBillFormatAddress();
		}
		
	}
	/**
	 * Cancelled or foreign results are ignored. An OK result without data or without a callback
	 * model just reloads the billing address.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == UPDATE_ADDRESS_CODE) {
			if (resultCode == RESULT_OK) {
				if(data != null) {
					CallbackModel callbackModel = (CallbackModel) data.getSerializableExtra(UPDATE_CALLBACK);
					if(callbackModel != null) {
						onDoCallBack(callbackModel);
					} else {
						loadBillFormatAddress();
					}
				} else {
					loadBillFormatAddress();
				}
				
			}
		}
	}

	/**
	 * The address goes first, then the card grid, both from the payment detail just received.
	 */
	private void setCheckOutData() {
		setAddress();
		setCardList();
	}
	/**
	 * 设置收货地址
	 */
	private void setAddress() {
		// Commas become spaces, so "12 Main St,Apt 4" is shown as "12 Main St Apt 4". When
		// full_address_extra is null, the country line keeps its previous text even though
		// country_title may be set.
		if(mAddressFormat == null) {
			return;
		}
		mNameText.setText(mAddressFormat.full_name);
		String addressText=mAddressFormat.full_address;
		if(addressText!=null){
			addressText = addressText.replace(",", " ");
			mAddressText.setText(addressText);
		}
		String addressCountext = mAddressFormat.full_address_extra;
		if(addressCountext!=null){
			addressCountext = addressCountext.replace(",", " ");
			mCountryText.setText(addressCountext + " " + mAddressFormat.country_title);
		}
		mPhoneText.setText(mAddressFormat.full_phone);
		mShipAddressLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Each call makes a new adapter and also sets it as the grid's click listener. A null card
	 * list gives an empty grid, because getCount returns 0.
	 */
	private void setCardList() {
		ArrayList<Card> CardList = mCreditcardBillingDetail.mCardList;
		mCheckOutListAdapter = new CheckOutListAdapter(this, CardList);
		mCardGrid.setAdapter(mCheckOutListAdapter);
		mCardGrid.setOnItemClickListener(mCheckOutListAdapter);
	}
	/**
	 * 重新根据支付方式加载收货地址
	 */
	private void loadBillFormatAddress() {
		// The reply arrives as TYPE_USER_BILL_FORMAT_ADDRESSES_GET, and only its first entry is
		// shown.
		AddressesRequest req = new AddressesRequest(
				RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET, this);
		req.get(1, 200);
		loadingInfoView.showLoading();
		loadingInfoView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Every reply first re-enables back and hides the progress and loading views. The address
	 * branch takes element 0 of the returned list, so an empty list throws. A payment detail of
	 * any other type closes the screen. The URL branch re-enables Continue, which onClick turned
	 * off, then routes a CallbackModel to onDoCallBack and any other object to goToGCpaymentUrl as
	 * a GCUrlModel.
	 */
	@Override
	public void onSuccess(RequestType type, Object data) {
		setBackButtonState(true);
		hideProgressBar();
		loadingInfoView.setVisibility(View.GONE);
		switch (type) {
		case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
			if (data != null) {
				mAddressFormat = ((ArrayList<AddressFormat>) data).get(0);
				setAddress();
			}
			break;
		case TYPE_CHECKOUT_PAYMENT_DETAIL_GET:
			if (data instanceof CreditcardBillingDetail) {
				mCreditcardBillingDetail = ((CreditcardBillingDetail) data);
				mAddressFormat = mCreditcardBillingDetail.mAddressFormatList.get(0);
				setCheckOutData();
				
			} else {
				finish();
			}
			break;
		case TYPE_CHECKOUT_GC_IFRAME_GET:
			// 获得刷卡url
			mContinueButton.setClickable(true);
			mContinueButton.setEnabled(true);
			if (data != null) {
				if(data instanceof CallbackModel) {
					onDoCallBack((CallbackModel) data);
				} else {
					goToGCpaymentUrl((GCUrlModel) data);
				}
			}
			break;
		}
	}
	/**
	 * Looks the back view up each time, so it works no matter when it is called.
	 */
	private void setBackButtonState(boolean enabled) {
		findViewById(R.id.back).setClickable(enabled);
		findViewById(R.id.back).setEnabled(enabled);
	}
	
	@Override
	public void onFailure(RequestType type, Object data) {
		setBackButtonState(true);
		mContinueButton.setClickable(true);
		mContinueButton.setEnabled(true);
		if (data != null) {
			String sData = (String) data;
			if (!TextUtils.isEmpty(sData)) {
				Toast.makeText(this, sData, Toast.LENGTH_LONG).show();
			}
		}
		hideProgressBar();
		loadingInfoView.setVisibility(View.GONE);
	}
	/*** adapter of card list ***/
	public class CheckOutListAdapter extends BaseAdapter implements
			AdapterView.OnItemClickListener {
		/**
		 * Card list from the payment detail; getCount and getItem treat null as an empty list.
		 */
		public ArrayList<Card> mCardList;

		/*** constructor ***/
		public CheckOutListAdapter(Context ctx, ArrayList<Card> list) {
			this.mCardList = list;
		}

		public ArrayList<Card> getCardList() {
			return this.mCardList;
		}

		@Override
		public int getCount() {
			if (null != mCardList) {
				return mCardList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (null != mCardList) {
				return mCardList.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			// Every item gets id 0; selection works by position through Pos.
			return 0;
		}

		/**
		 * Reuses the Holder kept as the row's tag, so its mask image can be found again later in
		 * onItemClick.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			View view = convertView;
			if (null == convertView) {
				holder = new Holder();
				view = inflater.inflate(R.layout.checkout_card_item, null);
				holder.cardImage = (ImageView) view.findViewById(R.id.card_image);
				holder.maskImage = (ImageView) view.findViewById(R.id.mask_image);
				view.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
				view = convertView;
			}
			// The icon name comes from the card code. Code "ABC" gives "cs_abc", or "cs_abc_1"
			// when card_class is "banking". A resource id of 0 or less hides both images.
			int drawableId = 0;
			if(SOFTBANKNAME.equals(mCardList.get(position).card_class)){
				drawableId=AppUtil.getResId("cs_" + mCardList.get(position).card_code.toLowerCase() + "_1");
			}else{
				drawableId=AppUtil.getResId("cs_" + mCardList.get(position).card_code.toLowerCase());
			}
			if(drawableId>0){
				holder.cardImage.setBackgroundResource(drawableId);
				if (Pos == position) {
					holder.maskImage.setImageResource(R.drawable.radio_btn_select);
				} else {
					holder.maskImage.setImageResource(R.drawable.radio_btn_normal);
				}
				// An empty parent means this is the first row being drawn. That row is marked
				// selected and becomes the default card, and the bank selector is shown when it is
				// "iDEAL".
				if(parent.getChildCount()<1){
					holder.maskImage.setImageResource(R.drawable.radio_btn_select);
					mCardid = mCardList.get(position).card_id;
					mCardName=mCardList.get(position).card_name;
					if(mCardName.equals("iDEAL")){findViewById(R.id.bankSelectLayout).setVisibility(View.VISIBLE);}
				}
			}else{
				holder.cardImage.setVisibility(View.GONE);
				holder.maskImage.setVisibility(View.GONE);
			}
			return view;
		}

		/**
		 * Records the tap in Pos and the card fields, then repaints the radio image of each
		 * visible child from its Holder tag. The bank selector becomes visible for "iDEAL" and
		 * invisible for any other card. mBankCode keeps any earlier choice.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View convertView,
								int position, long id) {
			Pos = position;
			mCardid = mCardList.get(position).card_id;
			mCardName=mCardList.get(position).card_name;
			logger.v("onItemClick - childCount:" + parent.getChildCount() + ",mCardid:" + mCardid);
			for (int i = 0; i < parent.getChildCount(); i++) {
				View thisView = parent.getChildAt(i);
				if (thisView != null) {
					Holder imageViewHolder = (Holder) thisView.getTag();
					if (imageViewHolder != null) {
						if (i == position) {
							imageViewHolder.maskImage
									.setImageResource(R.drawable.radio_btn_select);
							if(mCardList.get(i).card_name.equals("iDEAL")){
								findViewById(R.id.bankSelectLayout).setVisibility(View.VISIBLE);
							}else{
								findViewById(R.id.bankSelectLayout).setVisibility(View.INVISIBLE);
							}
						} else {
							imageViewHolder.maskImage
									.setImageResource(R.drawable.radio_btn_normal);
						}
					}
				}
			}
		}

		/**
		 * Only stores the position; the images change on the next getView.
		 */
		public void setPos(int position) {
			Pos = position;
		}
	}

	/**
	 * Kept as each card row's tag so the click handler can reach its radio image without looking
	 * it up again.
	 */
	public class Holder {
		public ImageView cardImage;
		public ImageView maskImage;
	}

	/****** onclick *******/
	@Override
	public void onClick(View v) {
		// Address editing stays closed until the payment detail has loaded, because it passes that
		// detail's ids and first address. Continue checks that a card is chosen, and for "iDEAL" a
		// bank too. It then turns off Continue and back until onSuccess or onFailure turns them on
		// again, so the URL request cannot be sent twice.
		switch (v.getId()) {
			case R.id.payment_shipaddress:
				if(mCreditcardBillingDetail == null) {
					break;
				}
				Intent intent = new Intent(this, AddressActivity.class);
				intent.putExtra("type", "type_realtime");
				intent.putExtra("unique_preorder_id", mCreditcardBillingDetail.unique_preorder_id);
				intent.putExtra("billing_address_id", mCreditcardBillingDetail.billing_address_id);
				intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
				intent.putExtra("EditAddress", mCreditcardBillingDetail.mAddressFormatList.get(0));
				startActivityForResult(intent, UPDATE_ADDRESS_CODE);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case R.id.continue_button:
				if(TextUtils.isEmpty(mCardid)){
					Toast.makeText(this, getString(R.string.PleaseSelectYourCreditCard), Toast.LENGTH_LONG).show();
					return;
				}
				if(this.mCardName.equals("iDEAL") && TextUtils.isEmpty(this.mBankCode)){
					Toast.makeText(this, getString(R.string.PleaseSelectABank), Toast.LENGTH_LONG).show();
					return;
				}
				mContinueButton.setClickable(false);
				mContinueButton.setEnabled(false);
				setBackButtonState(false);
				getJumpUrl();
				break;
			case R.id.bankName:
				showBankNameDialog();
				break;
		}
	}
	
	/**
	 * Builds the bank list on first use and returns when it is empty. The header id is the first
	 * character of the bank name as a number, so "A" gives 65 and all names starting with it share
	 * one header. A tap stores the bank's name and code, fills the field and dismisses the popup.
	 */
	private void showBankNameDialog(){
		initBankList();
		if(bankList.size()==0) return;
		View popView=inflater.inflate(R.layout.address_poplist_layout, null);
		ValueSelectAdapter<IDealBank> adapter = new ValueSelectAdapter<IDealBank>(this,bankList) {
			
			@Override
			public long getHeaderId(int position) {
				if(bankList != null) {
					char header = bankList.get(position).bankName.subSequence(0, 1).charAt(0);
					return header;
				}
				return position;
			}
			
			@Override
			public View getHeaderView(int position, View convertView, ViewGroup parent) {
				HeaderViewHolder holder;
		        if (convertView == null) {
		            holder = new HeaderViewHolder();
		            convertView = inflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
		            holder.headerTitle = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
		            convertView.setTag(holder);
		        } else {
		            holder = (HeaderViewHolder) convertView.getTag();
		        }                
		        char header = bankList.get(position).bankName.subSequence(0, 1).charAt(0);
		        holder.headerTitle.setText(String.valueOf(header));
		        holder.headerTitle.getPaint().setFakeBoldText(true);
		        return convertView;
			}
			
			@Override
			public View getView(int position, View convertView,ViewGroup parent) {
	    		if(convertView==null){
        			convertView = inflater.inflate(R.layout.idealbank_item, null);
	    		}
	    		IDealBank bank = bankList.get(position);
        	    ((TextView)convertView.findViewById(R.id.name)).setText(bank.bankName);
	    		return convertView;
			}
		};
		
		StickyListHeadersListView lv=(StickyListHeadersListView)popView.findViewById(R.id.popmenulist);
		lv.setAdapter(adapter);
		mPopDialog=IOSBottomPopDialog.showAlert(popView);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String bankName=bankList.get(i).bankName;
                mBankNameSelect.setText(bankName);
                mBankName=bankName;
                mBankCode=bankList.get(i).bankCode;
                if(mPopDialog!=null && mPopDialog.isShowing()){
                    mPopDialog.dismiss();
                    mPopDialog=null;
                }
            }
        });
	}

	/**
	 * Retry from the loading view does nothing on this screen.
	 */
	@Override
	public void onRefresh() {
		
	}
	
	/**
	 * Cached as the tag of each sticky header view so that header views can be reused.
	 */
	class HeaderViewHolder {
        TextView headerTitle;
    }
	
	/**
	 * Base for value pickers in sticky-header lists; subclasses supply getView and the header
	 * methods. getCount reads mValueList directly, so the list passed in must not be null.
	 */
	public abstract class ValueSelectAdapter<T> extends BaseAdapter implements StickyListHeadersAdapter {
		public ArrayList<T> mValueList = null;
		public ValueSelectAdapter(Context ctx, ArrayList<T> list){
			mValueList = list;
		}
		@Override
		public int getCount() {
			return mValueList.size();
		}

		@Override
		public Object getItem(int position) {
			if(mValueList != null) {
				return mValueList.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	}
}
