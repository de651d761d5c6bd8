/*
 * Runs a checkout payment screen. On create it reads the preorder id, payment code and grand
 * total, either from the launching intent or from saved state, and then requests the payment
 * detail for that preorder. When the detail arrives in onSuccess, the screen fills in the billing
 * address and a grid of cards. Tapping a card stores its id and name in activity fields that the
 * inner adapter shares. The continue button checks that a card (and a bank, where the card needs
 * one) is chosen, locks the buttons and requests a payment URL, which on success opens a web view
 * activity. A successful address edit reloads the billing address.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.zalleren.android.business.webview.GCPaymentWebViewActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CheckOut.Card;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.model.CheckOut.GCUrlModel;
import com.zalleren.android.model.IDealBank;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.GlobalCollectPaymentUrlRequest;
import com.zalleren.android.request.checkout.PaymentDetailRequest;
import com.zalleren.android.ui.widget.AutoHeightGridView;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;

public class GlobalCollectPaymentActivity extends SwipeBackBaseActivity implements View.OnClickListener,LoadingInfoView.RefreshListener {
	
    /**
     * Shared by the activity and its inner adapter for verbose tracing of the payment code and
     * card clicks.
     */
    public static final ILogger logger = LoggerFactory.getLogger("CheckOutActivity");

	/**
	 * Request code for the address editor; onActivityResult reloads the address only when this
	 * code comes back with RESULT_OK.
	 */
	public static final int UPDATE_ADDRESS_CODE = 1;
	
	public TextView mTitle = null;
	
	public CheckOutListAdapter mCheckOutListAdapter;
	
    /**
     * Stays 0 if the intent carries no "unique_preorder_id" extra; it is sent with the detail
     * request and the payment URL request.
     */
    public int mUniquePreorderId = 0;
	/**
	 * Overwritten in onCreate by the intent or saved value, and reset to the realtimebank constant
	 * when that value is null or empty.
	 */
	public String currentPayment = "realtimebank";
	
	public LoadingInfoView loadingInfoView =null;
	
	/**
	 * Both stay empty until a bank is picked in the dialog; continue refuses a card named "iDEAL"
	 * while mBankCode is empty.
	 */
	public String mBankName ="";
	public String mBankCode ="";
	/**
	 * Null until a card is selected, either by the first getView call on an empty grid or by a
	 * tap; onClick tests it with TextUtils.isEmpty.
	 */
	public String mCardid;
	public String mCardName;
	/**
	 * Taken from the launching intent even after recreation, because onSaveInstanceState does not
	 * store it; it is forwarded to the web view.
	 */
	public String mCheckoutsessionkey;
	
	public EditText mBankNameSelect;
	public Button mContinueButton;
	public AutoHeightGridView mCardGrid;
	public TextView mNameText;
	public TextView mAddressText;
	public TextView mCountryText;
	public TextView mPhoneText;
	public TextView mGrandTotalText; 
    public String grandTotalText="";
    
    public RelativeLayout mShipAddressLayout;
	public CreditcardBillingDetail mCreditcardBillingDetail;
	public AddressFormat mAddressFormat;
	public static final String realtimebank = "realtimebank";
	/**
	 * When a card's card_class equals this value, its card_code is lower-cased before the drawable
	 * name is built.
	 */
	public static final String SOFTBANKNAME = "banking";

	public Dialog mPopDialog = null;	
	/**
	 * Filled lazily by initBankList the first time the bank dialog opens.
	 */
	public ArrayList<IDealBank> bankList = new ArrayList<IDealBank>();
	/**
	 * Parallel to iDealBankCode: index i of one pairs with index i of the other, so both arrays
	 * must keep the same length and order.
	 */
	public String iDealBankName[] ={"ABN AMRO","ASN Bank","ING","Rabobank","SNS Bank","Triodos Bank","RegioBank","Van Lanschot","Knab"};
	public String iDealBankCode[] ={"ABN_AMRO","ASN","ING","RABOBANK","SNS","TRIODOS","SNS_REGIO","VAN_LANSCHOT","KNAB"};

	// Position of the selected card in the card grid
	public int Pos = -1;
	

    /**
     * Builds the bank list once; the size guard stops later dialog openings from adding
     * duplicates. The sort uses IDealBank's natural ordering, so the final order comes from its
     * compareTo, not from the array order, and the sticky headers are computed from that sorted
     * list.
     */
    private void initBankList(){
    	if(bankList.size() != 0 ){
    		return;
    	}
    	for(int i=0;i<iDealBankName.length;i++){
    		IDealBank bank = new IDealBank(iDealBankName[i],iDealBankCode[i]);
    		bankList.add(bank);
    	}
    	Collections.sort(bankList);
    }


	
	public View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// finish comes first so that overridePendingTransition applies the slide-out animation
			// to this activity's exit.
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_payment_layout);

		mTitle = (TextView) findViewById(R.id.title);
		mTitle.setText(mContext.getString(R.string.Payment));
		// A null bundle means a fresh launch; otherwise the values come back from the keys written
		// in onSaveInstanceState, which reuse the intent extra names.
		if(savedInstanceState == null){
    		Intent intent = getIntent();
    		mUniquePreorderId = intent.getIntExtra("unique_preorder_id", mUniquePreorderId);
    		currentPayment = intent.getStringExtra("pm_code");
    		grandTotalText = intent.getStringExtra("grand_total");
    	}else{
	    	mUniquePreorderId = savedInstanceState.getInt("unique_preorder_id",0);
	    	currentPayment = savedInstanceState.getString("pm_code");    	
	    	grandTotalText = savedInstanceState.getString("grand_total");
    	}
		
		if(currentPayment == null || currentPayment.equalsIgnoreCase("")){
			currentPayment = realtimebank;
		}
		mCheckoutsessionkey = getIntent().getStringExtra("checkoutsessionkey");
	    logger.v("  currentPayment = " + currentPayment);
	    
		mNameText = (TextView) findViewById(R.id.textView_name);
		mAddressText = (TextView) findViewById(R.id.textView_address);
		mCountryText = (TextView) findViewById(R.id.textView_country);
		mBankNameSelect = (EditText) findViewById(R.id.bankName);
		mBankNameSelect.setOnClickListener(this);
		mGrandTotalText = (TextView) findViewById(R.id.grandTotal_text);
		mGrandTotalText.setText(grandTotalText);
		
		// The bank selector stays hidden until a card named "iDEAL" is selected or pre-selected by
		// the adapter.
		findViewById(R.id.bankSelectLayout).setVisibility(View.GONE);
		
		((TextView)findViewById(R.id.phone_number)).setText(mContext.getString(R.string.Phone)+":");
		
		mCardGrid = (AutoHeightGridView) findViewById(R.id.card_grid);
		
		mPhoneText = (TextView) findViewById(R.id.textView_phone);
		
		mContinueButton = (Button) findViewById(R.id.continue_button);
		mContinueButton.setOnClickListener(this);
		
		loadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
        loadingInfoView.setRefreshListener(this);
        
		findViewById(R.id.back).setOnClickListener(backListener);
		
		mShipAddressLayout = (RelativeLayout) findViewById(R.id.payment_shipaddress);
		mShipAddressLayout.setOnClickListener(this);

		findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
		
		// Starts the first request; its reply arrives in onSuccess under
		// TYPE_CHECKOUT_PAYMENT_DETAIL_GET, or in onFailure.
		getPaymentDetail();
	}
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	outState.putInt("unique_preorder_id", mUniquePreorderId);
    	outState.putString("pm_code", currentPayment);
    	outState.putString("grand_total", grandTotalText);
    	super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

	/**
	 * 获取账单详情
	 */
	private void getPaymentDetail() {
		// The activity is passed as the callback; the loading view stays up until onSuccess or
		// onFailure hides it.
		new PaymentDetailRequest(currentPayment, this).get(mUniquePreorderId);
		loadingInfoView.showLoading();
		loadingInfoView.setVisibility(View.VISIBLE);
	}

	private void loadBillFormatAddress(){
    	// The reply goes to onSuccess under TYPE_USER_BILL_FORMAT_ADDRESSES_GET, where only the
    	// address block is redrawn.
    	new AddressesRequest(RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET,this).get(1, 200);
		loadingInfoView.showLoading();
		loadingInfoView.setVisibility(View.VISIBLE);
    }

	/**
	 * Called only after mCreditcardBillingDetail is set, because setCardList reads its card list
	 * directly.
	 */
	private void setCheckOutData() {
		setAddress();
		setCardList();
	}

	/**
	 * Commas in the address parts become spaces, so "1 Main St,Apt 2" shows as "1 Main St Apt 2".
	 * A null part leaves its text view unchanged, and the layout is made visible only once an
	 * address exists.
	 */
	private void setAddress() {

		if(mAddressFormat == null){ 
			return ;
		}
		mNameText.setText(mAddressFormat.full_name);
		String string = "";
		string = mAddressFormat.full_address;
		if(string != null){
			string = string.replace(",", " ");
			mAddressText.setText(string);
		}
		string = mAddressFormat.full_address_extra;
		if(string != null){
			string = string.replace(",", " ");
			mCountryText.setText( string + " "+ mAddressFormat.country_title);
		}
		mPhoneText.setText(mAddressFormat.full_phone);
		mShipAddressLayout.setVisibility(View.VISIBLE);
	}

    /**
     * The same adapter is also the grid's click listener, so the selection index and the chosen
     * card id and name are all updated in one place.
     */
    private void setCardList() {
    	ArrayList<Card> cardlist = mCreditcardBillingDetail.mCardList; 
    	mCheckOutListAdapter = new CheckOutListAdapter(this, cardlist);
    	mCardGrid.setAdapter(mCheckOutListAdapter);
    	mCardGrid.setOnItemClickListener(mCheckOutListAdapter);
    }
    
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bankName:
			showBankNameDialog();
			break;
		case R.id.continue_button:
			// The card check runs before the bank check, so a missing card is reported first.
			if(TextUtils.isEmpty(mCardid)){
				Toast.makeText(GlobalCollectPaymentActivity.this, getString(R.string.PleaseSelectYourCreditCard), Toast.LENGTH_LONG).show();
				return ;
			}
			if(mCardName.equals("iDEAL") && TextUtils.isEmpty(mBankCode)){
				Toast.makeText(GlobalCollectPaymentActivity.this, getString(R.string.PleaseSelectABank), Toast.LENGTH_LONG).show();
				return ;
			}
			// Both buttons are locked so that no second URL request can start; onFailure and the
			// iframe branch of onSuccess unlock them again.
			mContinueButton.setClickable(false);
			mContinueButton.setEnabled(false);
			setBackButtonState(false);
			getJumpUrl();
			break;
		case R.id.payment_shipaddress:
			// Nothing can be edited until the payment detail has loaded.
			if(mCreditcardBillingDetail==null){
				return;
			}
			Intent intent = new Intent(GlobalCollectPaymentActivity.this,AddressActivity.class);
			intent.putExtra("type", "type_cybersource");
			intent.putExtra("unique_preorder_id", mCreditcardBillingDetail.unique_preorder_id);
			intent.putExtra("billing_address_id", mCreditcardBillingDetail.billing_address_id);
			intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
			// The first address of the detail's address list is the one handed to the editor.
			intent.putExtra("EditAddress", mCreditcardBillingDetail.mAddressFormatList.get(0));
			startActivityForResult(intent,UPDATE_ADDRESS_CODE);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		default:
			break;
		}
	}

	private void setBackButtonState(boolean state){
    	findViewById(R.id.back).setClickable(state);
    	findViewById(R.id.back).setEnabled(state);
    }
    /**
     * Only a card named "iDEAL" sends the chosen bank code; every other card sends an empty
     * string.
     */
    private void getJumpUrl() {
    	if(mCardName.equals("iDEAL")){
    		new GlobalCollectPaymentUrlRequest(this).get(mUniquePreorderId, mCardid, mBankCode);
    	}else{
    		new GlobalCollectPaymentUrlRequest(this).get(mUniquePreorderId, mCardid, "");
    	}
        loadingInfoView.showLoading();
        loadingInfoView.setVisibility(View.VISIBLE);
	}
    public String mRequestUrl="";
	@Override
	public void onSuccess(RequestType requestType, Object object) {
		// Every success unlocks the back button and hides the loading view, whatever the request
		// type.
		setBackButtonState(true);
		hideProgressBar();
		loadingInfoView.setVisibility(View.GONE);
		switch (requestType){
			case TYPE_CHECKOUT_PAYMENT_DETAIL_GET: {
				// A reply that is not a CreditcardBillingDetail closes the screen.
				if (object instanceof CreditcardBillingDetail) {
					mCreditcardBillingDetail = (CreditcardBillingDetail) object;
					mAddressFormat = mCreditcardBillingDetail.mAddressFormatList.get(0);
					setCheckOutData();
				} else {
					finish();
				}
				break;
			}
			case TYPE_CHECKOUT_GLOBALCOLLECT_IFRAME_GET: {
				mContinueButton.setClickable(true);
				mContinueButton.setEnabled(true);
				goToGCpaymentUrl((GCUrlModel) object);
				break;
			}
			// The first returned address replaces the displayed one; the card grid and its
			// selection are left alone.
			case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
				if(object!=null){
					@SuppressWarnings("unchecked")
					ArrayList<AddressFormat> addresslist =	(ArrayList<AddressFormat>) object;
					mAddressFormat = addresslist.get(0);
					setAddress();
				}
				break;
			default:
				break;
			}
	}

	@Override
	public void onFailure(RequestType requestType, Object object) {
		setBackButtonState(true);
		mContinueButton.setClickable(true);
		mContinueButton.setEnabled(true);
		if (object != null) {
			String errorMsg = (String) object;
			if (!TextUtils.isEmpty(errorMsg)) {
				Toast.makeText(GlobalCollectPaymentActivity.this, errorMsg, Toast.LENGTH_LONG)
						.show();
			}
		}
    	hideProgressBar();
		loadingInfoView.setVisibility(View.GONE);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled edit leaves the shown address as it is.
		if(requestCode == UPDATE_ADDRESS_CODE && resultCode == Activity.RESULT_OK){
	    	loadBillFormatAddress();
		}
	}

	// Nothing is reloaded on refresh
	@Override
	public void onRefresh() {
	}

	/**
	 * Stored as the tag of each card grid view, so onItemClick can reach and swap the radio images
	 * of children already on screen.
	 */
	public  class Holder {
		public ImageView cardImage;
		public ImageView maskImage;
	}
	
    /**
     * A null model does nothing. A failed model shows result_message if there is one; otherwise
     * the web view opens with the card name as its title.
     */
    private void goToGCpaymentUrl( final GCUrlModel gcUrlModel){
    	if(gcUrlModel==null){
    		return;
    	}
    	if(gcUrlModel.isSuccess){
 		   Intent intent = new Intent(this,GCPaymentWebViewActivity.class);
 		   intent.putExtra("url",gcUrlModel.gc_addon_url);
 		   intent.putExtra("checkoutsessionkey",mCheckoutsessionkey);
 		   intent.putExtra("title",mCardName);
 		   startActivity(intent);
 		   overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    	}else {
    		if (!TextUtils.isEmpty(gcUrlModel.result_message)) {
    			Toast.makeText(this, gcUrlModel.result_message, Toast.LENGTH_LONG).show();
    		}
    	}
    }
    
	/**
	 * Opens a bottom dialog listing the banks with sticky headers by first letter; picking one
	 * stores its name and code and closes the dialog.
	 */
	private void showBankNameDialog() {    	
    	initBankList();
    	if(bankList.size()==0){
    		return;
    	}
    	View view = mInflater.inflate(R.layout.address_poplist_layout, null);
    	ValueSelectAdapter<IDealBank> stickAdapter = new ValueSelectAdapter<IDealBank>(this, bankList) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if(convertView == null){
					convertView = mInflater.inflate(R.layout.idealbank_item, null);
				}
				IDealBank deal = bankList.get(position);
				TextView conunty = (TextView) convertView.findViewById(R.id.name);
				conunty.setText(deal.bankName);
				return convertView;
			}


			// The header id is the first character's code, so every bank starting with the same
			// letter shares one header; a name starting with 'S' gives 83.
			public long getHeaderId(int position) {
				if(bankList!=null){
					return bankList.get(position).bankName.subSequence(0, 1).charAt(0);
				}
				return position;
			}


			public View getHeaderView(int position, View convertView, ViewGroup parent) {
				HeaderViewHolder holder;
				if (convertView == null) {
				    holder = new HeaderViewHolder();
				    convertView = mInflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
				    holder.headerTitle = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
				    convertView.setTag(holder);
					} else {
				    holder = (HeaderViewHolder) convertView.getTag();
					}
				// Uses the same first character as getHeaderId, so each header title matches its
				// grouping.
				char tag = bankList.get(position).bankName.subSequence(0, 1).charAt(0);
				holder.headerTitle.setText(String.valueOf(tag));
				holder.headerTitle.getPaint().setFakeBoldText(true);
				return convertView;
			}


			class HeaderViewHolder {
				public TextView headerTitle;
			}

    	};
    	StickyListHeadersListView menuList  = (StickyListHeadersListView) view.findViewById(R.id.popmenulist);
    	menuList.setAdapter(stickAdapter);
    	// The dialog reference is kept so that the item click handler can dismiss it.
    	mPopDialog = IOSBottomPopDialog.showAlert(view);
    	
    	// The name is only displayed, while the code is what getJumpUrl sends.
    	menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String Name = bankList.get(position).bankName;
				mBankNameSelect.setText(Name);
				mBankName = Name;
				mBankCode=bankList.get(position).bankCode;
				if (mPopDialog != null && mPopDialog.isShowing()) {
					mPopDialog.dismiss();
					mPopDialog = null;
				}
			}
		});
	}
    
    /**
     * Adapter for the card grid; it shares selection state with the activity through Pos, mCardid
     * and mCardName.
     */
    public  class CheckOutListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    	
    	public ArrayList<Card> mCardList;
    	
    	public CheckOutListAdapter (Context context,ArrayList<Card>  list) {
    		mCardList= list;

    	}

		public ArrayList<Card> getCardList() {
			return mCardList;
		}

		@Override
        public int getCount() {
            // A null card list shows as an empty grid.
            return mCardList!=null?mCardList.size():0;
        }

        @Override
        public Object getItem(int position) {
            return (mCardList!=null)?mCardList.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	Holder holder = null;
        	if (convertView == null) {
        		holder = new Holder();
        		convertView = mInflater.inflate(R.layout.checkout_card_item,null);
        		holder.cardImage = (ImageView) convertView.findViewById(R.id.card_image);
        		holder.maskImage = (ImageView) convertView.findViewById(R.id.mask_image);
        		convertView.setTag(holder);
        	}else{
        		holder = (Holder) convertView.getTag();
        	}
        	// The drawable name is "cs_" + card_code + "_1", with the code lower-cased for the
        	// banking class, so a code "ABC" gives "cs_abc_1". A lookup that is not positive hides
        	// both images for that card.
        	int id=0;
		    if(SOFTBANKNAME.equals(mCardList.get(position).card_class)) {
		     id = AppUtil.getResId("cs_" + mCardList.get(position).card_code.toLowerCase() + "_" + "1");
		    }else{
		     id = AppUtil.getResId("cs_" + mCardList.get(position).card_code + "_" + "1");
		    }
       	
        	if (id > 0) {
        		holder.cardImage.setBackgroundResource(id);
        		if(Pos==position){
        			holder.maskImage.setImageResource(R.drawable.radio_btn_select);
        		}else{
        			holder.maskImage.setImageResource(R.drawable.radio_btn_normal);
        		}
        		// While the grid has no children yet, the view being bound is the first one shown,
        		// so that card is pre-selected and its id and name are stored as the current
        		// choice.
        		if(parent.getChildCount()<1){
        			holder.maskImage.setImageResource(R.drawable.radio_btn_select);
        			mCardid = mCardList.get(position).card_id;
        			mCardName=mCardList.get(position).card_name;
        			if(mCardName.equals("iDEAL")){
        				findViewById(R.id.bankSelectLayout).setVisibility(View.VISIBLE);
        			}
        		}
        	}else {
        		holder.cardImage.setVisibility(View.GONE);
        		holder.maskImage.setVisibility(View.GONE);
        	}
            return convertView;
        }
		/**
		 * Writes the activity-level selection index that getView compares against.
		 */
		public void setPos(int pos) {
			Pos = pos;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Stores the choice, then repaints the radio image of each attached child by comparing
			// its child index with the clicked position.
			Pos=position;
			mCardid = mCardList.get(position).card_id;
			mCardName=mCardList.get(position).card_name;
			logger.v("onItemClick - childCount:" + parent.getChildCount() + ",mCardid:" + mCardid);
			for(int i=0;i<parent.getChildCount();i++){
				View childView = parent.getChildAt(i);
				if(childView != null){
					Holder holder = (Holder) childView.getTag();
					if(holder != null){
						if(i == position){
							holder.maskImage.setImageResource(R.drawable.radio_btn_select);
							if(mCardList.get(i).card_name.equals("iDEAL")){
								findViewById(R.id.bankSelectLayout).setVisibility(View.VISIBLE);
							}
						}else{
							holder.maskImage.setImageResource(R.drawable.radio_btn_normal);
						}
					}
				}
			}
		}

    }
	
	/**
	 * Base for the bank dialog list: it supplies the count and item lookup over mValueList, and
	 * subclasses must supply getView and the StickyListHeadersAdapter header methods.
	 */
	public  abstract  class ValueSelectAdapter<T>  extends BaseAdapter implements StickyListHeadersAdapter{
	    public  ArrayList<T>  mValueList = null;

        public  ValueSelectAdapter(Context context,ArrayList<T> valueList){
	        mValueList = valueList;
	    }

		@Override
		public int getCount() {
			// The count is simply the size of the list passed to the constructor.
			return mValueList.size();
		}

		@Override
		public Object getItem(int position) {
			return (mValueList!=null)?mValueList.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0, so callers identify rows by position only.
			return 0;
		}

		
	}
	
}
