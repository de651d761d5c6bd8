/*
 * Runs the order checkout screen. It first gets a ZeusCheckoutDetailModel in one of three ways:
 * parsing a JSON string from the intent, requesting the detail by preorder id, or requesting it
 * with a PayPal express token. It then draws the address, the per-package shipping methods,
 * insurance, payment method, rewards and order totals from that model. Each user change (shipping
 * method, package choice, insurance, coupon, address, limit reward, payment method) sends a
 * request that carries the current selection fields. onSuccess passes the returned model back into
 * setCheckOutData, which redraws the whole screen. Placing the order sends PlaceorderRequest, and
 * the type of its response picks the next screen: a card or bank payment activity, the PayPal web
 * view, the success screen, or a cart or order redirect.
 */
package com.zalleren.android.business.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.address.AddressActivity;
import com.zalleren.android.business.address.MyAddressBookActivity;
import com.zalleren.android.business.webview.PayPalWebViewActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.model.CheckOut.PayPalDetail;
import com.zalleren.android.model.CheckOut.PaymentMethod;
import com.zalleren.android.model.CheckOut.ShippingInsurance;
import com.zalleren.android.model.CheckOut.ZeusCheckoutDetailModel;
import com.zalleren.android.model.CheckOut.ZeusLimitRewardItem;
import com.zalleren.android.model.CheckOut.ZeusShippingMethod;
import com.zalleren.android.model.InsuranceDutyAndTax;
import com.zalleren.android.model.MaxDutyInsuranceCompensation;
import com.zalleren.android.model.Order.Coupon;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.PayPalExpressZeusDetailRequest;
import com.zalleren.android.request.checkout.PlaceorderRequest;
import com.zalleren.android.request.checkout.ZeusCheckOutDetailRequest;
import com.zalleren.android.request.checkout.ZeusCheckoutLimitRewardUpdateRequest;
import com.zalleren.android.request.checkout.ZeusInsuranceDutyAndTaxRequest;
import com.zalleren.android.request.checkout.ZeusPaymentMethodRequest;
import com.zalleren.android.request.checkout.ZeusShippingAddressRequest;
import com.zalleren.android.request.checkout.ZeusShippingCouponRemoveRequest;
import com.zalleren.android.request.checkout.ZeusShippingCouponUpdateRequest;
import com.zalleren.android.request.checkout.ZeusShippingInsuranceRequest;
import com.zalleren.android.request.checkout.ZeusShippingMethodRequest;
import com.zalleren.android.request.order.OrderCollect;
import com.zalleren.android.request.user.LoginRequest;
import com.zalleren.android.ui.activity.AstropayPaymentActivity;
import com.zalleren.android.ui.activity.CheckoutSuccessActivity;
import com.zalleren.android.ui.activity.CybersourcePaymentActivity;
import com.zalleren.android.ui.activity.GCPaymentActivity;
import com.zalleren.android.ui.activity.GlobalCollectPaymentActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.SizeChangeListenRelativeLayout;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.Rewards;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeusPlaceOrderActivity extends SwipeBackBaseActivity
    implements View.OnClickListener,  LoadingInfoView.RefreshListener, CompoundButton.OnCheckedChangeListener
{
    
	public static final ILogger logger = LoggerFactory.getLogger(ZeusPlaceOrderActivity.class.getSimpleName());
	/** Set to 0 once the checkout detail is in. */
	private int mLoadState;
	/**
	 * Key for the partial-checkout flag, used both as an intent extra and as a saved-state key.
	 */
	public static final String PARTIALCHECKOUT = "partialCheckout";
	public TextView mGrandtotalTitle;
	public TextView mGrandtotalValue;
	public TextView mGrandtotalCurrecny;
	public TextView mTitle = null;

	public View mSummryView;
	public TextView mSubtotalTitle;
	public TextView mSubtotalValue;
	public TextView mShippingChargesTitle;
	public TextView mShippingChargesValue;
	public TextView mShippingInsurancesTitle;
	public TextView mShippingInsurancesValue;
	public TextView mSummTotal;
	public TextView mSummTotalValue;
	public TextView mSummCouponTitle;
	public TextView mSummCouponTotal;

	public TextView mSmallOrderTitle;
	public TextView mSmallOrderTotal;

	public TextView mRewardTitle;
	public TextView mRewardTotal;
	
	public LoadingInfoView loadingView = null;


	public TextView mNoAddressTips;
    public LinearLayout mShipAddressLayout;
    public TextView mShipName;
    public TextView mShipAddress;
    public TextView mShipCounty;
    public TextView mShipPhone;
    public TextView mShippingAddressTextView;
    
    public LinearLayout mAboutShippingTime;
    public LinearLayout mPackageOneShippingMethodList;
    public LinearLayout mPackageTwoShippingMethodList;

    public RelativeLayout mShipMethodLayout;
    public TextView mShipMethodTtle;
    public TextView mShipMethodMoney;
    public TextView mShipMethodTime;

    public CheckBox mShipInsurance;
    public TextView mShippingInsurancePrice;
    public TextView mInsuranceDutyAndTaxTitle;
    public TextView mInsuranceDutyAndTaxValue;
    public TextView mInsuranceDutyAndTaxPrice;
    public CheckBox mInsuranceDuty;

    public TextView mShippingMethodTextView;

    public TextView mPaymentMethod;
    public TextView mPaymentMethodTextView;

    public ImageView mCounpNarrow;
    public View mCoupView;
    public boolean mIsCounpShow = false;
    public Button mCoupButton;
    public EditText mCoupEdit;
    public RelativeLayout mCoupLayout;
    public TextView mCoupTips;

    public TextView mOderSummaryTextView;


	public TextView mDutyAndTaxTitle;
	public ImageView mReasonForDutyAndTax;
	public TextView mDutyAndTaxValue;
    
    public CustomDialog.Builder ibuilder;
    public Dialog mPopDialog = null;

    public boolean mIsPartRewardSelected = false;
    public boolean isShipmethodAlternative = false;
    public ArrayList<PaymentMethod> mPaymentMethodList = new ArrayList<PaymentMethod>();
    public ArrayList<AddressFormat> mArrayListAddress = new ArrayList<AddressFormat>();
    public PaymentMethodListAdapter mPaymentMethodListAdapter;
    public ShipMethodListAdapter mShipMethodListAdapter;
    public boolean isApply = true;
    public boolean isUseReward = false;
    public String mOriginSelectPaymentMethod = "";

    public Button mPlaceorderButton;

    /**
     * Intent extra holding a checkout model as a JSON string. When it is present, the screen is
     * drawn from it without a detail request.
     */
    public static final String CHECKOUT_MODE_STRING = "checkoutmodestring";
    /**
     * Key for the PayPal express flag, read from the intent and from saved state.
     */
    public static final String FROMTYPE = "fromType";
    /**
     * Key for the numeric preorder id, which is sent with every checkout request.
     */
    public static final String UN_PREORDER_ID = "unique_preorder_id";
    public int mUnPreorderid = 0;
    public boolean isHasUnPreorderid = false;
    public boolean isPartialCheckout = false;
    public OrderTotal mOrderTotal = null;
    /**
     * Request code for adding a first address. Its result comes back as a checkout JSON string in
     * onActivityResult.
     */
    public static final int ADD_ADDRESS_CODE = 101;
    /**
     * Request code for picking an existing address from the address book. The click handler passes
     * the literal 100, which equals this value.
     */
    public static final int REQUEST_CODE_SHIPPING_ADDRESS = 100;

    /**
     * Static, so these two flags are shared by every instance of this screen. onCreate resets them
     * to true and false, then setSummryView overwrites them from the model. They are echoed into
     * every update request as the insurance choices.
     */
    public static boolean mShipInsuranceChecked = true;
    public static boolean mInsuranceDutyChecked = false;

    public ZeusLimitRewardItem mSelectLimitRewardItem;
    public ZeusCheckoutDetailModel mCheckoutDetailModel;
    public CheckBox mFullFillRioBtn;
    public CheckBox mTryOneRioBtn;
    public LinearLayout mSplitPackageChoice;
    public LinearLayout mSplitePackageHintLayout;
    public LinearLayout mAddChangedHintLayout;
    public LinearLayout mPackageOneLayout;
    public LinearLayout mPackageTwoLayout;
    public RelativeLayout mPackageChoiceFullFillLayout;
    public RelativeLayout mPackageChoiceTryOneLayout;
    public RelativeLayout mPackageOneTitleLayout;
    public RelativeLayout mPackageTwoTitleLayout;
    public TextView mPackageOneLocate;
    public TextView mPackageOneTitleText;
    public TextView mPackageTwoTitleText;
    public TextView mPackageOneItemIdText;
    public TextView mPackageTwoItemIdText;

    public CheckBox mUseReward;
    public TextView rewardPrompt;
    public TextView reward;
    /**
     * Selected limit reward snapshot. Both -1 (the initial value) and 0 (set when the user unticks
     * the box) mean nothing is selected. The value is sent as a string in every update request.
     */
    public long mSnapshotId = -1;
    public CheckBox mUseLimitReward;
    public EditText mLimitReward;
    public RelativeLayout mLimitRewardPrompt;
    public RelativeLayout mPayMethodLayout;
    public RelativeLayout mPromptRewardLayout;
    public LimitRewardsListAdapter mLimitRewardsAdapter;
    /**
     * Classification of the last root layout resize. SMALLER causes a posted scroll; BIGGER causes
     * nothing.
     */
    public static final int SMALLER = 2;
    public static final int BIGGER = 1;
    /**
     * Keyboard height, recorded once from the first shrink seen while mIsFocus is true. It stays 0
     * until then.
     */
    public int mSoftHeight = 0;
    public boolean mIsFocus = false;
    public int mChange = BIGGER;
    public ScrollView mScrollView;
    public boolean mIsPaypalExpress = false;
    public View mLimitRewardSplit;
    public String ec_token;
    public String coupon_code;
    public String invoiceNum;
    public String mGrandPrice;
    public String grand_total_text;
    public String encryptedPassword;
    public String currentCountry;

    /**
     * Backs the payment method popup. It holds a reference to the activity's filtered
     * mPaymentMethodList. A row click sends that row's pm_code as a payment update request and
     * closes the popup.
     */
    public class PaymentMethodListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
    {
    	public ArrayList<PaymentMethod> paymethodList;
    	public PaymentMethodListAdapter(Context context,ArrayList<PaymentMethod> paymethodList) {
			this.paymethodList = paymethodList;
		}
		@Override
		public int getCount() {
			// A null list reports zero rows, so the ListView draws nothing instead of failing.
			if (paymethodList != null) {
				return paymethodList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int pos) {
			if (paymethodList != null) {
				return paymethodList.get(pos);
			}
			return null;
		}

		@Override
		public long getItemId(int pos) {
			// Every row reports id 0. Clicks are resolved by position, never by id.
			return 0;
		}

		@Override
		public View getView(int pos, View converView, ViewGroup group) {
			MethodHolder holder;
			// Standard view recycling: the holder is created once per inflated row and fetched
			// from the tag on reuse.
			if (converView == null) {
				holder = new MethodHolder();
				// Inflates with the activity's inflater through the static accessor and no parent,
				// so the row's layout params come from the ListView.
				converView = paymentMethodInflater(ZeusPlaceOrderActivity.this).inflate(R.layout.placeorder_methodlist_item, null);
				holder.titleView = (TextView) converView.findViewById(R.id.shipmethod_title);
				converView.setTag(holder);
			} else {
				holder = (MethodHolder) converView.getTag();
			}
			holder.titleView.setText(paymethodList.get(pos).title);
			return converView;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long pos) {
			// The position maps straight into paymethodList, which is the same list the adapter
			// was built with in showPaymentMethodSelect.
			String code = paymethodList.get(position).pm_code;
			updatePaymentMethodFromAdapter(ZeusPlaceOrderActivity.this, code);
			if (mPopDialog != null) {
				mPopDialog.dismiss();
			}
		}
	}
    

    /**
     * Backs the limit reward popup. Each row shows the reward amount, the spend limit and the
     * expiry date. A click stores the chosen snapshot id and sends a limit reward update.
     */
    public class LimitRewardsListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
    {
    	public ArrayList<ZeusLimitRewardItem> limitRewardsList;
    	public LimitRewardsListAdapter(Context context,ArrayList<ZeusLimitRewardItem> limitRewards) {
			this.limitRewardsList = limitRewards;
		}

		@Override
		public int getCount() {
			if (limitRewardsList != null) {
				return limitRewardsList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int pos) {
			if (limitRewardsList != null) {
				return limitRewardsList.get(pos);
			}
			return null;
		}

		@Override
		public long getItemId(int pos) {
			return 0;
		}

		@Override
		public View getView(int pos, View converView, ViewGroup group) {
			MethodHolder holder;
			if (converView == null) {
				holder = new MethodHolder();
				converView = limitRewardInflater(ZeusPlaceOrderActivity.this).inflate(R.layout.placeorder_methodlist_item, null);
				holder.titleView = (TextView) converView.findViewById(R.id.shipmethod_title);
				converView.setTag(holder);
			} else {
				holder = (MethodHolder) converView.getTag();
			}
			
			ZeusLimitRewardItem myLimitReward = limitRewardsList.get(pos);
			// Amount and limit are both formatted with the reward's own currency symbol on the
			// left.
			String amount = CountryExtKt.textSymbolLeftPrice(myLimitReward.amount, myLimitReward.currency);
			String limitAmount = CountryExtKt.textSymbolLeftPrice(myLimitReward.limit_amount, myLimitReward.currency);
			// Pattern M-d-yy gives month and day without leading zeros and a two-digit year.
			String date = DateFormat.format("M-d-yy", myLimitReward.expire_date).toString();
			
			// The localized template takes amount, limit and date in that order. The same three
			// values are built again in setPaymentmethod for the selected reward's label.
			String tip = String.format(getResources().getString(R.string.LimitRewardDesText), amount, limitAmount, date);
			
			holder.titleView.setText(tip);
			return converView;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long pos) {
			// The chosen id is stored in the field before the request, so later unrelated updates
			// (insurance, coupon, address, shipping) also carry this reward.
			mSnapshotId = limitRewardsList.get(position).snapshot_id;
			updateLimitRewardFromAdapter(ZeusPlaceOrderActivity.this, mSnapshotId);
			if (mPopDialog != null) {
			    // Dismisses only a dialog that is still showing.
			    if(mPopDialog.isShowing()) {
				    mPopDialog.dismiss();
			    }
			}
		}
	}
    

    /**
     * Backs the popup list of package-two shipping methods opened by showShipMethodSelect. Each
     * row shows title, price and a shortened delivery time.
     */
    public class ShipMethodListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
    {
    	public ArrayList<ZeusShippingMethod> shipmethodList;
    	public ShipMethodListAdapter(Context context,ArrayList<ZeusShippingMethod> shipmethodList) {
			this.shipmethodList = shipmethodList;
		}

		@Override
		public int getCount() {
			if (shipmethodList != null) {
				return shipmethodList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int pos) {
			if (shipmethodList != null) {
				return shipmethodList.get(pos);
			}
			return null;
		}

		@Override
		public long getItemId(int pos) {
			return 0;
		}

		@Override
		public View getView(int pos, View converView, ViewGroup group) {
			MethodHolder holder;
			if (converView == null) {
				holder = new MethodHolder();
				converView = shipMethodInflater(ZeusPlaceOrderActivity.this).inflate(R.layout.placeorder_methodlist_item, null);
				holder.titleView = (TextView) converView.findViewById(R.id.shipmethod_title);
				holder.moneyView = (TextView) converView.findViewById(R.id.shipping_method_money);
				holder.timeView = (TextView) converView.findViewById(R.id.shipping_method_time);
				converView.setTag(holder);
			} else {
				holder = (MethodHolder) converView.getTag();
			}
			holder.titleView.setText(shipmethodList.get(pos).title);
			CountryExtKt.textSymbolLeftPrice(holder.moneyView, shipmethodList.get(pos).currency, shipmethodList.get(pos).price);
			// Drops the description's last character. For example, a description "ABC;" shows
			// "ABC". A one-character description gives an empty string, and the time view keeps
			// its layout visibility.
			String time = shipmethodList.get(pos).description.substring(0,shipmethodList.get(pos).description.length() - 1);
			if (!TextUtils.isEmpty(time)) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(time);
			}
			return converView;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long pos) {
			// Reads the code from the model's package-two list by position. This matches
			// shipmethodList because showShipMethodSelect builds the adapter from that same list.
			String code = mCheckoutDetailModel.mChinaShippingMethodList.get(position).sm_code;
			updateShipMethodFromAdapter(ZeusPlaceOrderActivity.this, code);
			if (mPopDialog != null) {
				mPopDialog.dismiss();
			}
		}
	}
    

    /**
     * Holds the child views of one method row. Popup rows fill only title, money and time. The
     * inline shipping rows built in setChinaPackageShipMethod and setLocalPackageShipMethod also
     * fill the checkbox, recommend badge, VAT row and click target.
     */
    public class MethodHolder {
		public TextView titleView;
		public TextView moneyView;
		public TextView timeView;
		public CheckBox selectCheckBox;
		public ImageView recommendImage;
		public TextView vatValue;
		public RelativeLayout vatLayout;
		public RelativeLayout itemLayout;
		public TextView recommendText;
	}

    /**
     * Reads the entry mode and ids, binds every view and wires the click listeners, then loads the
     * checkout model by one of three routes. The views must be bound first, because
     * setCheckOutData may run synchronously from the JSON route.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zeusplaceorderactivity);
        // The static flags and the per-screen modes are reset so that nothing carries over from an
        // earlier instance.
        mShipInsuranceChecked = true;
        mInsuranceDutyChecked = false;
        isPartialCheckout = false;
        isShipmethodAlternative = false;
        Intent intent = getIntent();
		// On a fresh start the mode and ids come from the intent. On recreation they come from the
		// saved bundle. The partial-checkout flag is read from the intent in both cases.
		if (savedInstanceState == null) {
			mIsPaypalExpress = intent.getBooleanExtra(FROMTYPE, false);
			isPartialCheckout = intent.getBooleanExtra(PARTIALCHECKOUT, false);
			if (!mIsPaypalExpress) {
				mUnPreorderid = intent.getIntExtra(UN_PREORDER_ID, 0);
			} else {
				ec_token = intent.getStringExtra("paypal_ec_token");
			}
		} else {
			mIsPaypalExpress = savedInstanceState.getBoolean(FROMTYPE, false);
			isPartialCheckout = intent.getBooleanExtra(PARTIALCHECKOUT, false);
			if (!mIsPaypalExpress) {
				mUnPreorderid = savedInstanceState.getInt(UN_PREORDER_ID, 0);
				logger.v("onCreate mUnPreorderid = "+mUnPreorderid);
			} else {
				ec_token = savedInstanceState.getString("paypal_ec_token");
			}
		}

        // A preorder id supplied at entry stops setCheckOutData from writing the cart ids back
        // into ShoppingCartUtil on the first model.
        if (mUnPreorderid != 0) {
        	isHasUnPreorderid = true;
        }

        mSummryView = findViewById(R.id.placeorder_view);
        // The summary stays hidden until a model has been drawn; setCheckOutData makes it visible.
        mSummryView.setVisibility(View.GONE);

        mGrandtotalTitle = (TextView)findViewById(R.id.grandtotal_title);
        mGrandtotalValue = (TextView)findViewById(R.id.grandtotal_value);
        mGrandtotalCurrecny = (TextView)findViewById(R.id.grandtotal_currency);
        mTitle = (TextView)this.findViewById(com.facebook.R.id.title);
        mTitle.setText(mContext.getString(R.string.PlaceOrder));
        mSubtotalTitle = (TextView)findViewById(R.id.subtotal_title);
        mSubtotalValue = (TextView)findViewById(R.id.subtotal_value);
        mShippingChargesTitle = (TextView)findViewById(R.id.shipping_charges_title);
        mShippingChargesValue = (TextView)findViewById(R.id.shipping_charges_value);
        mShippingInsurancesTitle = (TextView)findViewById(R.id.shipping_insurances_title);
        mShippingInsurancesValue = (TextView)findViewById(R.id.shipping_insurances_value);

        mSummTotal = (TextView)findViewById(R.id.shipping_ground_title);
        mSummTotalValue = (TextView)findViewById(R.id.shipping_ground_value);
        mSummCouponTitle = (TextView)findViewById(R.id.shipping_coupon_title);
        mSummCouponTotal = (TextView)findViewById(R.id.shipping_coupon_value);

        mSmallOrderTitle = (TextView)findViewById(R.id.small_order_title);
        mSmallOrderTotal = (TextView)findViewById(R.id.small_order_value);
		
        mRewardTitle = (TextView)findViewById(R.id.reward_title);
        mRewardTotal = (TextView)findViewById(R.id.reward_value);

        mDutyAndTaxTitle = (TextView)findViewById(R.id.duty_tax_title);
        mReasonForDutyAndTax = (ImageView) findViewById(R.id.duty_and_tax_reason);
        mDutyAndTaxValue = (TextView)findViewById(R.id.duty_tax_value);

        mNoAddressTips = (TextView) findViewById(R.id.noAddress_tips);
        mNoAddressTips.setOnClickListener(this);
        mShipAddressLayout = (LinearLayout)findViewById(R.id.shipaddress);
        mShipAddressLayout.setOnClickListener(this);
        mShipName = (TextView)findViewById(R.id.textView_name);
        mShipAddress = (TextView)findViewById(R.id.textView_address);
        mShipCounty = (TextView)findViewById(R.id.textView_state);
        mShipPhone = (TextView)findViewById(R.id.textView_phone);
        mShippingAddressTextView = (TextView)findViewById(R.id.textViewProfile);
        mShippingAddressTextView.setText(getResources().getString(R.string.ShippingAddress));
        
        mAboutShippingTime = (LinearLayout) findViewById(R.id.about_shippint_time_layout);
        mAboutShippingTime.setOnClickListener(this);

        mPackageOneShippingMethodList = (LinearLayout) findViewById(R.id.package_one_shipping_method_list);
        mPackageTwoShippingMethodList = (LinearLayout)findViewById(R.id.package_two_shipping_method_list);

        mShipInsurance = (CheckBox)findViewById(R.id.ship_insurance);
        mShipInsurance.setOnClickListener(this);
        mShippingMethodTextView = (TextView)findViewById(R.id.shipMethodtextViewProfile);
        mShippingMethodTextView.setText(getResources().getString(R.string.ShippingMethod));

        mInsuranceDuty = (CheckBox)findViewById(R.id.insurance_for_duty_checkbox);
        mInsuranceDuty.setOnClickListener(this);
        mShippingInsurancePrice = (TextView)findViewById(R.id.shipping_insurance_value);
        mShippingInsurancePrice.setOnClickListener(this);
        mInsuranceDutyAndTaxPrice = (TextView)findViewById(R.id.insurance_for_duty_value);
        mInsuranceDutyAndTaxPrice.setOnClickListener(this);

        mInsuranceDutyAndTaxTitle = (TextView)findViewById(R.id.insurances_duty_and_tax_title);
        mInsuranceDutyAndTaxValue = (TextView)findViewById(R.id.insurances_duty_and_tax_value);
        findViewById(R.id.insurance_for_duty_reason).setOnClickListener(this);
        findViewById(R.id.shipping_insurance_reason).setOnClickListener(this);

        mPaymentMethod = (TextView)findViewById(R.id.paymethod);
        mPaymentMethodTextView = (TextView)findViewById(R.id.payMethodTextViewProfile);
        mPaymentMethodTextView.setText(getResources().getString(R.string.PaymentMethod));

        mLimitRewardSplit = findViewById(R.id.limit_reward_split_line);
        
        mLimitReward = (EditText)findViewById(R.id.limit_reward_list);
        mLimitReward.setOnClickListener(this);
        mUseLimitReward = (CheckBox)findViewById(R.id.use_limit_reward);
        mUseLimitReward.setOnClickListener(this);
        mLimitRewardPrompt = (RelativeLayout) findViewById(R.id.limitRewardPrompt);
        
        mPromptRewardLayout = (RelativeLayout)findViewById(R.id.rewardPrompt_layout);
        rewardPrompt = (TextView)findViewById(R.id.rewardPrompt);
        reward = (TextView)findViewById(R.id.reward);
        mUseReward = (CheckBox) findViewById(R.id.use_reward);
        mUseReward.setOnClickListener(this);

        mOderSummaryTextView = (TextView)findViewById(R.id.oderSummary);
        mOderSummaryTextView.setText(getResources().getString(R.string.OrderSummary));

        mCoupView = findViewById(R.id.couponview);
        mCounpNarrow = (ImageView)findViewById(R.id.coupon_narrow);
        mCoupButton = (Button) findViewById(R.id.couponapply);
        mCoupButton.setOnClickListener(this);
        mCoupEdit = (EditText) findViewById(R.id.couponinput);
        mCoupLayout = (RelativeLayout)findViewById(R.id.coupon_layout);
        mCoupLayout.setOnClickListener(this);
        mCoupTips = (TextView)findViewById(R.id.coupon_tips);

        // The apply button starts disabled and only the text watcher enables it.
        mCoupButton.setEnabled(false);
        mCoupEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String priceStr = mCoupEdit.getText().toString();
				// Only a completely empty field disables the button. Any character, including a
				// space, turns it red and enabled.
				if (priceStr.equals("")) {
					mCoupButton.setBackgroundResource(R.drawable.apply_button_grey_bg);
					mCoupButton.setEnabled(false);
				} else {
					mCoupButton.setBackgroundResource(R.drawable.apply_button_red_bg);
					mCoupButton.setEnabled(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
        // Must run before any model is drawn, so the keyboard-driven scrolling is ready when
        // fields get focus.
        initOnRootLayoutSizeChangeListener();
        
        mPlaceorderButton = (Button)findViewById(R.id.gocheckout);
        mPlaceorderButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(mBackClickListener);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
        loadingView = (LoadingInfoView) this.findViewById(R.id.nowallitem);
        loadingView.setRefreshListener((LoadingInfoView.RefreshListener) this);

        mFullFillRioBtn = (CheckBox) findViewById(R.id.fullfill_checkbox_id);
        mTryOneRioBtn = (CheckBox) findViewById(R.id.tryone_checkbox_id);
        mSplitPackageChoice = (LinearLayout) findViewById(R.id.shipping_split_package_choice_layout);
        mSplitePackageHintLayout = (LinearLayout) findViewById(R.id.split_package_hint_layout);
        mPackageOneLayout = (LinearLayout) findViewById(R.id.split_package_one_layout);
        mPackageTwoLayout = (LinearLayout) findViewById(R.id.split_package_two_layout);
        mAddChangedHintLayout = (LinearLayout) findViewById(R.id.shipping_address_changed_hint_layout);
        mPackageTwoTitleLayout = (RelativeLayout) findViewById(R.id.split_package_two_title_layout);
        mPackageOneTitleLayout = (RelativeLayout) findViewById(R.id.split_package_one_title_layout);
        mPackageOneLocate = (TextView) findViewById(R.id.split_package_one_locate_id);
        mPackageOneTitleText = (TextView) findViewById(R.id.split_package_one_title_id);
        mPackageTwoTitleText = (TextView) findViewById(R.id.split_package_two_title_id);
        mPackageChoiceFullFillLayout = (RelativeLayout) findViewById(R.id.package_choice_fullfill_layout);
        mPackageChoiceTryOneLayout = (RelativeLayout) findViewById(R.id.package_choice_tryone_layout);

        mPackageChoiceFullFillLayout.setOnClickListener(this);
        mPackageChoiceTryOneLayout.setOnClickListener(this);

        mPackageOneItemIdText = (TextView) findViewById(R.id.split_package_one_item_id);
        mPackageTwoItemIdText = (TextView) findViewById(R.id.split_package_two_item_id);

        mPayMethodLayout = (RelativeLayout) findViewById(R.id.paymethod_layout);
        mPayMethodLayout.setOnClickListener(this);

        // Three loading routes: a model passed inline as JSON, a detail request by preorder id, or
        // a PayPal express detail request by token.
        if (!mIsPaypalExpress) {
        	String checkoutModeString = intent.getStringExtra(CHECKOUT_MODE_STRING);
        	if (!TextUtils.isEmpty(checkoutModeString)) {
        		try {
        			JSONObject obj = new JSONObject(checkoutModeString);
        			ZeusCheckoutDetailModel model = (ZeusCheckoutDetailModel) ZeusCheckOutDetailRequest.parserCheckOutModel(obj);
        			// The model's checkout session key is compared with the key handleSessionKey
        			// returns in mode 0. If both are non-empty and differ, the stored key is reset
        			// in mode 1 with null, the login screen opens, and this screen closes without
        			// drawing anything.
        			String beforeSessionKey =  AppUtil.handleSessionKey(ZeusPlaceOrderActivity.this, 0, null);
        			if (!TextUtils.isEmpty(beforeSessionKey)) {
        				if (!TextUtils.isEmpty(model.checkout_sessionkey) && !beforeSessionKey.equals(model.checkout_sessionkey)) {
        					logger.d("sessionkey differs from checkout_sessionkey");
        					AppUtil.handleSessionKey(ZeusPlaceOrderActivity.this, 1,null);
        					AppUtil.jumpLogin(ZeusPlaceOrderActivity.this);
        					this.finish();
        					return;
        				}
        			} else {
        				// With no key already held, a non-empty model key is stored in mode 1
        				// before drawing.
        				if (!TextUtils.isEmpty(model.checkout_sessionkey)) {
        					logger.d("checkout_sessionkey received");
        					AppUtil.handleSessionKey(ZeusPlaceOrderActivity.this, 1,model.checkout_sessionkey);
        				}
        			}
        			setCheckOutData(model);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
	        } else {
	        	// With no inline JSON, the detail is requested by mUnPreorderid and the loading
	        	// view covers the screen until onSuccess draws the result.
	        	getZeusCheckoutDetail();
	        	loadingView.showLoading();
	        	loadingView.setVisibility(View.VISIBLE);
	        }
        } else {
        	logger.v(" call paypal express pay============");
        	getPayPalExpressDetail();
        	loadingView.showLoading();
        	loadingView.setVisibility(View.VISIBLE);
        }

        mRewardTitle.setText("(-) "+getResources().getString(R.string.Rewards_Credit));
        // Asks the shared Rewards helper for the user's reward status, on every creation.
        Rewards.getInstance().getRewardStatus(ZeusPlaceOrderActivity.this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Watches the root layout for keyboard-driven resizes. When the visible area shrinks, it
     * scrolls the content down a fixed amount so the focused field stays in view.
     */
    private void initOnRootLayoutSizeChangeListener() {
    	mScrollView = (ScrollView)findViewById(R.id.content_scroll_view);
		 SizeChangeListenRelativeLayout layout = (SizeChangeListenRelativeLayout)
		 findViewById(R.id.place_order_relative_layout);
		 layout.setOnResizeListener(new SizeChangeListenRelativeLayout.OnResizeListener() {
			@Override
			public void OnResize(int w, final int h, int oldw, final int oldh) {
				// For example, the layout going from 1800 to 1000 pixels while focused records a
				// keyboard height of 800.
				if (mIsFocus && mSoftHeight == 0) {
					mSoftHeight = oldh - h;
				}
				// A shrink is SMALLER. A growth smaller than the recorded keyboard height also
				// counts as SMALLER. With mSoftHeight 800, growing 1000 to 1500 is SMALLER, but
				// growing 1000 to 1800 is BIGGER. While mSoftHeight is 0, every growth is BIGGER.
				mChange = BIGGER;
				if (h < oldh) {
					mChange = SMALLER;
				} else {
					if ((h - oldh) < mSoftHeight) {
						mChange = SMALLER;
					}
				}

				// The scroll is posted so it runs after the current layout pass. The check inside
				// skips it when the screen is finishing or the change was BIGGER.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						if (mChange == BIGGER||null==ZeusPlaceOrderActivity.this||ZeusPlaceOrderActivity.this.isFinishing()) {
							return;
						}
						mScrollView.scrollBy(0, (int)getResources().getDimension(R.dimen.dip_size_384px));
					}
				});
			}
		 });
	}

    /**
     * Requests the full checkout detail for the current preorder id. The response comes back to
     * onSuccess, which redraws through setCheckOutData or follows a callback redirect.
     */
    private void getZeusCheckoutDetail() {
    	ZeusCheckOutDetailRequest request = new ZeusCheckOutDetailRequest(this);
    	request.get(mUnPreorderid, 0, false, false,isShipmethodAlternative);
    }
    
    /**
     * Requests the checkout detail for a PayPal express return, keyed by the stored ec_token plus
     * the preorder id.
     */
    private void getPayPalExpressDetail() {
    	PayPalExpressZeusDetailRequest request = new PayPalExpressZeusDetailRequest(this);
    	request.get(ec_token,mUnPreorderid, 0, false, isShipmethodAlternative);
    }

    /**
     * Sends the final order with the model, both insurance flags as 1 or 0, and the two reward
     * checkbox states. It also logs an add-payment-info event with the selected payment code. The
     * progress bar is hidden again in onSuccess or onFailure.
     */
    private void getPlaceorder() {
    	PlaceorderRequest  placeorderrequest = new PlaceorderRequest(this);
    	placeorderrequest.get(mCheckoutDetailModel,mShipInsuranceChecked?1:0,
    			mInsuranceDutyChecked?1:0,mUseReward.isChecked(),mUseLimitReward.isChecked());
    	Bundle params = new Bundle();
        params.putString("fb_content_id",
                mCheckoutDetailModel.selected_payment_method_code);
        Track.getSingleton().getAppEventsLogger().logEvent(
        		"fb_mobile_add_payment_info", params);
    	showProgressBar();
    }

	/**
	 * Retry from the loading view: the detail is fetched again and the summary is hidden until it
	 * arrives.
	 */
	public void onRefresh() {
		getZeusCheckoutDetail();
		loadingView.showLoading();
		mSummryView.setVisibility(View.GONE);
	}

	/**
	 * Applies or removes a coupon code. Both requests carry the same selection state as every
	 * other update, so the server returns a full model that is drawn with the coupon change.
	 * Integer.valueOf needs a loaded model with a numeric unique_preorder_id.
	 */
	private void getZeusShippingCoupon(RequestType type , String couponcode) {
		if (RequestType.TYPE_ZEUS_REMOVE_COUPON_GET == type) {
			ZeusShippingCouponRemoveRequest zeusRequest = new ZeusShippingCouponRemoveRequest(this);
	        zeusRequest.get(couponcode,mCheckoutDetailModel.shipping_duty_selected, mShipInsuranceChecked, false, mIsPartRewardSelected,String.valueOf(mSnapshotId), mInsuranceDutyChecked,Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		} else {
	        ZeusShippingCouponUpdateRequest zeusRequest = new ZeusShippingCouponUpdateRequest(this);
	        zeusRequest.get(couponcode, mCheckoutDetailModel.shipping_duty_selected, mShipInsuranceChecked, false,  mIsPartRewardSelected,String.valueOf(mSnapshotId),mInsuranceDutyChecked,Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		}
		showProgressBar();
	}

	/**
	 * Does nothing, and shows no progress, unless a model, its preorder id and a selected shipping
	 * method code are all present. The caller has already updated mShipInsuranceChecked by then.
	 */
	private void getZeusShippingInsurance() {
		if (mCheckoutDetailModel == null
            || mCheckoutDetailModel.unique_preorder_id == null
            || mCheckoutDetailModel.selected_shipping_method_code == null) {
			return;
		}
		ZeusShippingInsuranceRequest zeusRequest = new ZeusShippingInsuranceRequest(this);
        zeusRequest.get(mCheckoutDetailModel.shipping_duty_selected, mShipInsuranceChecked,false, mIsPartRewardSelected, mCheckoutDetailModel.selected_shipping_method_code,String.valueOf(mSnapshotId),mInsuranceDutyChecked,Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		showProgressBar();
	}

	/**
	 * Unlike the shipping insurance request, this has no model guard. It relies on onClick
	 * returning early while mCheckoutDetailModel is null.
	 */
	private void getZeusInsuranceDutyAndTax() {
		ZeusInsuranceDutyAndTaxRequest zeusRequest = new ZeusInsuranceDutyAndTaxRequest(this);
        zeusRequest.get(mCheckoutDetailModel.shipping_duty_selected, mShipInsuranceChecked,false, mIsPartRewardSelected,  mCheckoutDetailModel.selected_shipping_method_code, String.valueOf(mSnapshotId),   mInsuranceDutyChecked, Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		showProgressBar();
	}

	/**
	 * Switches the shipping address. The response redraws the screen with the new address and any
	 * repriced shipping.
	 */
	private void updateZeusShippingAddress(int addressId) {
		ZeusShippingAddressRequest zeusRequest = new ZeusShippingAddressRequest(this);
		zeusRequest.get(mCheckoutDetailModel.shipping_duty_selected, mShipInsuranceChecked, false, mIsPartRewardSelected, addressId, String.valueOf(mSnapshotId), mInsuranceDutyChecked, Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		showProgressBar();
	}

	/**
	 * smcode is either a real method code from a row tag or the package-split choice "seperate" or
	 * "whole" from the package choice rows.
	 */
	private void updateZeusShippingMethod(String smcode) {
		ZeusShippingMethodRequest zeusRequest = new ZeusShippingMethodRequest(this);
		zeusRequest.get(mCheckoutDetailModel.shipping_duty_selected, mShipInsuranceChecked, false, mIsPartRewardSelected, smcode, String.valueOf(mSnapshotId), mInsuranceDutyChecked,  Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		showProgressBar();
	}

	/**
	 * Sends the given snapshot id rather than the field, and always passes false for the
	 * partial-reward flag. 0 is passed when the user clears the reward.
	 */
	private void updateZeusLimitReward(long snapShotId) {
		ZeusCheckoutLimitRewardUpdateRequest zeusRequest = new ZeusCheckoutLimitRewardUpdateRequest(this);
		zeusRequest.get(mCheckoutDetailModel.shipping_duty_selected, mShipInsuranceChecked, false, false,mCheckoutDetailModel.selected_shipping_method_code, String.valueOf(snapShotId), mInsuranceDutyChecked,Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		showProgressBar();
	}

	/**
	 * Always passes false for the partial-reward flag and the current mSnapshotId as a string.
	 */
	private void updateZeusPaymentMethod(String paymCode) {
		ZeusPaymentMethodRequest zeusRequest = new ZeusPaymentMethodRequest(this);
		zeusRequest.get(mCheckoutDetailModel.shipping_duty_selected,mShipInsuranceChecked, false, false,paymCode,String.valueOf(mSnapshotId), mInsuranceDutyChecked,Integer.valueOf(mCheckoutDetailModel.unique_preorder_id),isShipmethodAlternative);
		showProgressBar();
	}

	/**
	 * Handles results from the address picker, the add-address form and request code 102.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored for every request code, including a RESULT_OK on 102.
        if (data == null) return;
        // The address book returns the chosen id as a string. The changed-address hint is shown
        // before the update is sent, and an empty or missing id sends nothing.
        if (requestCode == REQUEST_CODE_SHIPPING_ADDRESS) {
            if (resultCode == RESULT_OK) {
            	mAddChangedHintLayout.setVisibility(View.VISIBLE);
                String addressId = data.getStringExtra("SELECTED_SHIPPING_ADDRESS_ID");
                if (addressId != null && !"".equals(addressId)) {
                	updateZeusShippingAddress(Integer.valueOf(addressId));
                }
            }
        } else if (requestCode == ADD_ADDRESS_CODE) {
            String checkoutModeString = data.getStringExtra(CHECKOUT_MODE_STRING);
            refreshCheckOutData(checkoutModeString);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
        	paypalPaymentSuccsess(invoiceNum);
        	Intent intent = new Intent(this, CheckoutSuccessActivity.class);
        	intent.putExtra("checkoutsessionkey", mCheckoutDetailModel.checkout_sessionkey);
        	startActivity(intent);
        	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        	finish();
        	AppUtil.sendCheckOutSuccessIntent();
        }
    }

    /**
     * Fire-and-forget: OrderCollect is built with a null callback, so its result is not handled
     * here.
     */
    private void paypalPaymentSuccsess(String number) {
    	logger.v("invoiceNum = "+number);
    	OrderCollect orderRequest = new OrderCollect(null);
		orderRequest.get(number);
	}

	/**
	 * The parser can return either a detail model, which is drawn, or a CallbackModel, which
	 * triggers a redirect. Any other result is ignored, and JSON errors are only printed.
	 */
	private void refreshCheckOutData(String checkoutModeString) {
    	if (!TextUtils.isEmpty(checkoutModeString)) {
    		try {
    			JSONObject obj = new JSONObject(checkoutModeString);
    			Object model = ZeusCheckOutDetailRequest.parserCheckOutModel(obj);
    			if (model instanceof ZeusCheckoutDetailModel) {
    				setCheckOutData(model);
    			} else if (model instanceof CallbackModel) {
    				onDoCallBack((CallbackModel)model);
    			}
    			
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
        }
	}
    
    /**
     * Central redraw. It replaces the current model and draws address, shipping, insurance,
     * payment and summary from it. setShipAddress runs before setPaymentmethod because the Brazil
     * rule there reads currentCountry. setPaymentmethod runs before setSummryView because the
     * summary uses the limit reward item it selects.
     */
    private void setCheckOutData(Object model) {
    	// The loading view is hidden and the summary shown before the null check, so a null model
    	// leaves the previous content visible.
    	loadingView.setVisibility(View.GONE);
        mSummryView.setVisibility(View.VISIBLE);
        mCheckoutDetailModel = (ZeusCheckoutDetailModel)model;
        if (mCheckoutDetailModel == null) return;
        logger.v("111111111111 check id = "+mCheckoutDetailModel.unique_preorder_id);
        // Integer.parseInt throws on a missing or non-numeric preorder id.
        mUnPreorderid = Integer.parseInt(mCheckoutDetailModel.unique_preorder_id);
    	// Only when no id came with the intent is the server's id written into the cart helpers,
    	// and only once per screen.
    	if (!isHasUnPreorderid){
        	ShoppingCartUtil.reSetUnPreorderId(mUnPreorderid);
        	ShoppingCartUtil.reSetCartId(mUnPreorderid);
        	isHasUnPreorderid = true;
        }
        // An empty or null address list shows the add-address tip in place of the address block.
        if (mCheckoutDetailModel.mAddressFormatList == null || mCheckoutDetailModel.mAddressFormatList.size() == 0) {
            mShipAddressLayout.setVisibility(View.GONE);
            mNoAddressTips.setVisibility(View.VISIBLE);
        } else {
            mShipAddressLayout.setVisibility(View.VISIBLE);
            mNoAddressTips.setVisibility(View.GONE);
        	setShipAddress();
        }
        // With no shipping methods in either package, both package blocks are hidden. Payment,
        // coupon, both insurance boxes and the place-order button are also disabled until a later
        // model brings methods.
        if ((mCheckoutDetailModel.mChinaShippingMethodList == null || mCheckoutDetailModel.mChinaShippingMethodList.size() == 0) &&(mCheckoutDetailModel.mLocalShippingMethodList == null || mCheckoutDetailModel.mLocalShippingMethodList.size() == 0)) {
            mPackageOneLayout.setVisibility(View.GONE);
            mPackageTwoLayout.setVisibility(View.GONE);
            mPaymentMethod.setEnabled(false);
            mPaymentMethod.setTextColor(getResources().getColor(R.color.placeorder_title_color));
            mCoupLayout.setClickable(false);
            mShipInsurance.setClickable(false);
            mInsuranceDuty.setClickable(false);
            mPlaceorderButton.setClickable(false);
            mPlaceorderButton.setEnabled(false);
        } else {
        	mPaymentMethod.setEnabled(true);
        	mPaymentMethod.setTextColor(getResources().getColor(R.color.primary_text_on_light));
            mCoupLayout.setClickable(true);
            mShipInsurance.setClickable(true);
            mPlaceorderButton.setClickable(true);
            mPlaceorderButton.setEnabled(true);
            mInsuranceDuty.setClickable(true);
            setShipMethod();
            setInsurance();
        }
        // Payment and summary are drawn in both branches, so totals are shown even when shipping
        // is unavailable.
        setPaymentmethod();
        setSummryView();
        
        // For a guest, a session key in the model is stored and a profile-refresh broadcast goes
        // out through the app's local broadcast manager.
        if (!AppUtil.isLogin(this)) {
            if (!TextUtils.isEmpty(mCheckoutDetailModel.checkout_sessionkey)) {
            	logger.d("setCheckOutData sessionKey received");
            	AppUtil.handleSessionKey(this, 1, mCheckoutDetailModel.checkout_sessionkey);
            	Intent successIntent = new Intent("action.refresh.user.profile");
            	BoxApplication.getLocalBroadcastManager().sendBroadcast(successIntent);
            }
        }
        
        // The message is cleared after showing, so redrawing the same model (as the use-reward
        // click does) does not toast it again.
        if (!TextUtils.isEmpty(mCheckoutDetailModel.result_message)){
        	Toast.makeText(this, mCheckoutDetailModel.result_message, 1).show();
        	mCheckoutDetailModel.result_message = null;
        }
	}

	/**
	 * Fills the insurance price labels. The duty insurance row and its divider appear only when
	 * the model carries a duty insurance object.
	 */
	private void setInsurance() {
	    if(null == mCheckoutDetailModel) {
	        return;
       }
        ShippingInsurance insurance = mCheckoutDetailModel.shipping_insurances;
        if (insurance!=null) {
        	CountryExtKt.textSymbolLeftPrice(mShippingInsurancePrice, insurance.currency, insurance.price);
        }
        InsuranceDutyAndTax duty = mCheckoutDetailModel.mInsurancesDutyAndTax;
        if (duty!=null) {
        	findViewById(R.id.insurance_for_duty_SplitLine).setVisibility(View.VISIBLE);
        	findViewById(R.id.insurance_for_duty_RelativeLayout).setVisibility(View.VISIBLE);
        	CountryExtKt.textSymbolLeftPrice(mInsuranceDutyAndTaxPrice, duty.currency, duty.price);
        } else {
        	findViewById(R.id.insurance_for_duty_SplitLine).setVisibility(View.GONE);
        	findViewById(R.id.insurance_for_duty_RelativeLayout).setVisibility(View.GONE);
		}
	}

	/**
	 * Lays out the package blocks from package_type. Package one shows the local list and package
	 * two the China list. "only_whole_package_china" and "only_whole_package_local" show one
	 * package. "only_seperate_package" shows both with no choice. "both_package" shows the split
	 * choice. Any other value leaves the layout as it is.
	 */
	private void setShipMethod() {
		if (mCheckoutDetailModel != null) {
			if ("only_whole_package_china".equals(mCheckoutDetailModel.package_type)) {// china
				mPackageTwoTitleLayout.setVisibility(View.GONE);
				mPackageOneLayout.setVisibility(View.GONE);
				setChinaPackageShipMethod();
			} else if ("only_whole_package_local".equals(mCheckoutDetailModel.package_type)) {// local
				mPackageOneTitleLayout.setVisibility(View.GONE);
				mPackageTwoLayout.setVisibility(View.GONE);
				setLocalPackageShipMethod();
			} else if ("only_seperate_package".equals(mCheckoutDetailModel.package_type)) {
				mSplitePackageHintLayout.setVisibility(View.VISIBLE);
				mPackageOneTitleLayout.setVisibility(View.VISIBLE);
				mPackageTwoTitleLayout.setVisibility(View.VISIBLE);
				mSplitPackageChoice.setVisibility(View.GONE);
				setLocalPackageShipMethod();
				setChinaPackageShipMethod();
			} else if ("both_package".equals(mCheckoutDetailModel.package_type)) {
				// With both package modes offered, isSeperateChecked picks which radio is ticked.
				// Split ticks fullfill and draws both lists.
				mSplitePackageHintLayout.setVisibility(View.VISIBLE);
				mSplitPackageChoice.setVisibility(View.VISIBLE);
				if (mCheckoutDetailModel.isSeperateChecked) {
					mPackageOneTitleLayout.setVisibility(View.VISIBLE);
					mPackageTwoTitleLayout.setVisibility(View.VISIBLE);
					mFullFillRioBtn.setChecked(true);
					mTryOneRioBtn.setChecked(false);

					setLocalPackageShipMethod();
					setChinaPackageShipMethod();
				} else {
					// For a whole shipment the China list wins when non-empty; otherwise the local
					// list is drawn. If both are empty, neither block is touched.
					mSplitePackageHintLayout.setVisibility(View.GONE);
					if (mCheckoutDetailModel.mChinaShippingMethodList != null && mCheckoutDetailModel.mChinaShippingMethodList.size() != 0 ) {
						mPackageTwoTitleLayout.setVisibility(View.GONE);
						mPackageOneLayout.setVisibility(View.GONE);
						setChinaPackageShipMethod();
					} else if (mCheckoutDetailModel.mLocalShippingMethodList != null && mCheckoutDetailModel.mLocalShippingMethodList.size() != 0) {
						mPackageOneTitleLayout.setVisibility(View.GONE);
						mPackageTwoLayout.setVisibility(View.GONE);
						setLocalPackageShipMethod();
					}
					mFullFillRioBtn.setChecked(false);
					mTryOneRioBtn.setChecked(true);
				}
			}
		}
	}

	/**
	 * Rebuilds the package-two rows from the model's China list. It marks the selected method and
	 * the recommended one, and fills the package item id line from the recommended method's items.
	 */
	private void setChinaPackageShipMethod() {
		mPackageTwoShippingMethodList.removeAllViews();
		// Reads the list size without a null check. This is only reached after setCheckOutData
		// found at least one shipping list non-empty, and setShipMethod routes here for
		// China-bearing types.
		int listSize = mCheckoutDetailModel.mChinaShippingMethodList.size();
		for (int i = 0; i < listSize; i++) {
			final ZeusShippingMethod method = mCheckoutDetailModel.mChinaShippingMethodList.get(i);
			MethodHolder holder = new MethodHolder();
			View convertView = this.mInflater.inflate(R.layout.zeus_shipping_methodlist_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.shipmethod_title);
			holder.moneyView = (TextView) convertView.findViewById(R.id.shipmethod_money);
			holder.timeView = (TextView) convertView.findViewById(R.id.shipmethod_time);
			holder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.shipmethod_select);
			holder.recommendImage = (ImageView) convertView.findViewById(R.id.shipping_method_item_recommend_id);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.shipmethod_layout);
			holder.recommendText = (TextView) convertView.findViewById(R.id.shipmethod_recommend_text);
			holder.titleView.setText(method.title);
			// The delivery text loses its last character. The first row shows it wrapped in
			// parentheses, for example "(X)", and other rows show it bare. An empty description
			// hides the time view.
			final String time = method.description;
			if (!TextUtils.isEmpty(time)) {
				final String value = time.substring(0, time.length() - 1);
				if (i == 0) {
					holder.timeView.setText("(" + value + ")");
				} else {
					holder.timeView.setText(value);
				}
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			CountryExtKt.textSymbolLeftPrice(holder.moneyView, method.currency,method.price);
			// For the recommended method, item sequence numbers go into a HashSet to drop
			// duplicates and are sorted ascending. Sequences 3, 1, 3, 2 become "1,2,3".
			if (method.sm_code.equals(mCheckoutDetailModel.recommendShippingModule)) {
				holder.recommendImage.setVisibility(View.VISIBLE);
				holder.recommendText.setVisibility(View.VISIBLE);
				if (method.mShippingItemInfoList != null&& method.mShippingItemInfoList.size() > 0) {
					HashSet<Integer> dataList = new HashSet<Integer>();
					for (int w = 0; w < method.mShippingItemInfoList.size(); w++) {
						dataList.add(method.mShippingItemInfoList.get(w).sequence);
					}
					Integer[] item = new Integer[dataList.size()];
					item = dataList.toArray(item);
					Arrays.sort(item);
					String str = "";
					// Numbers are comma-joined with a newline after the 11th, 21st and so on, and
					// the final character is trimmed. For 1 to 12 this gives "1,...,11," then a
					// new line with "12".
					for (int q = 0; q < item.length; q++) {
						 str += item[q] + ",";
						if (q != 0 && q % 10 == 0) {
							str += "\n";
						}
					}
					if (str != null) {
						String package_item_id_text = str.substring(0, str.length() - 1);
						mPackageTwoItemIdText.setText(getString(R.string.PackageItemID) + ":" + package_item_id_text);
					}
				}
			}
			// The checkbox mirrors the model's selected code. It is display only; taps are handled
			// on the row through onClick.
			if (method.sm_code.equals(mCheckoutDetailModel.selected_shipping_method_code)) {
				holder.selectCheckBox.setChecked(true);
			} else {
				holder.selectCheckBox.setChecked(false);
			}
			// The row's tag carries the method code that onClick reads for R.id.shipmethod_layout.
			holder.itemLayout.setTag(method.sm_code);
			// With a single method the row gets no click listener, so it cannot be re-requested.
			if (listSize != 1) {
				holder.itemLayout.setOnClickListener(this);
			}
			mPackageTwoShippingMethodList.addView(convertView);
			// The package-two block becomes visible once any row is added. An empty list leaves
			// its visibility as it was.
			mPackageTwoLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds the package-one rows from the model's local list. It shows an optional VAT row per
	 * method and ticks the method that matches localRecommendShippingModule. These rows get no row
	 * click listener, so a local method cannot be changed from here.
	 */
	private void setLocalPackageShipMethod() {
		mPackageOneLocate.setText(mCheckoutDetailModel.local_package_text);
		mPackageOneShippingMethodList.removeAllViews();
		for (final ZeusShippingMethod method : mCheckoutDetailModel.mLocalShippingMethodList) {
			MethodHolder holder = new MethodHolder();
			View convertView = this.mInflater.inflate(R.layout.zeus_local_shipping_methodlist_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.shipmethod_title);
			holder.moneyView = (TextView) convertView.findViewById(R.id.shipmethod_money);
			holder.timeView = (TextView) convertView.findViewById(R.id.shipmethod_time);
			holder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.shipmethod_select);
			holder.recommendImage= (ImageView) convertView.findViewById(R.id.shipping_method_item_recommend_id);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.shipmethod_layout);
			holder.titleView.setText(method.title);
			holder.vatLayout = (RelativeLayout) convertView.findViewById(R.id.vat_duty_tax_layout);
			holder.vatLayout.setVisibility(View.GONE);
			// The VAT row routes to onClick's R.id.vat_duty_tax_layout case, which shows the
			// model's VAT description.
			holder.vatLayout.setOnClickListener(this);
			holder.vatValue = (TextView) convertView.findViewById(R.id.vat_duty_tax_value);
			holder.recommendText = (TextView) convertView.findViewById(R.id.shipmethod_recommend_text);
			// The VAT row is shown only when vat_total parses to more than zero, for example
			// "3.50". An empty or missing total keeps it hidden, and a non-numeric total throws.
			if (mCheckoutDetailModel.vat_total != null && !"".equals(mCheckoutDetailModel.vat_total)) {
				double vatTotal = Double.parseDouble(mCheckoutDetailModel.vat_total);
				if (vatTotal > 0.00) {
					CountryExtKt.textSymbolLeftPrice(holder.vatValue, mCheckoutDetailModel.vat_currency, mCheckoutDetailModel.vat_total);
					holder.vatLayout.setVisibility(View.VISIBLE);
				}
			}
			final String time = method.description;
			if (!TextUtils.isEmpty(time)) {
				final String value = time.substring(0, time.length() - 1);
				// Only the method whose code is "local" wraps its time in parentheses.
				if (method.sm_code.equals( "local")) {
					holder.timeView.setText("(" + value + ")");
				} else {
					holder.timeView.setText(value);
				}
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			CountryExtKt.textSymbolLeftPrice(holder.moneyView, method.currency, method.price);
			// Here the tick follows the local recommendation, not selected_shipping_method_code.
			// The checkbox is also made non-clickable.
			if (method.sm_code.equals(mCheckoutDetailModel.localRecommendShippingModule)) {
				holder.selectCheckBox.setChecked(true);
				holder.selectCheckBox.setClickable(false);
				holder.recommendImage.setVisibility(View.VISIBLE);
				holder.recommendText.setVisibility(View.VISIBLE);
				// Same dedupe, sort and comma-join as the package-two list, with the result
				// written to the package-one item id line.
				if (method.mShippingItemInfoList != null && method.mShippingItemInfoList.size() > 0) {
					HashSet<Integer> dataList = new HashSet<Integer>();
					for (int w = 0; w < method.mShippingItemInfoList.size(); w++) {
						dataList.add(method.mShippingItemInfoList.get(w).sequence);
					}
					Integer[] item = new Integer[dataList.size()];
					item = dataList.toArray(item);
					Arrays.sort(item);
					String str = "";
					for (int q = 0; q < item.length; q++) {
						str += item[q] + ",";
						if (q != 0 && q % 10 == 0) {
							str += "\n";
						}
					}
					if (str != null) {
						String package_item_id_text = str.substring(0, str.length() - 1);
						mPackageOneItemIdText.setText(getString(R.string.PackageItemID) + ":"+ package_item_id_text);
					}
				}
			} else {
				holder.selectCheckBox.setChecked(false);
				holder.recommendImage.setVisibility(View.GONE);
			}
			mPackageOneShippingMethodList.addView(convertView);
			mPackageOneLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds the selectable payment list and its label. It then sets up the limit reward
	 * controls and applies the store credit rules, which may rewrite selected_payment_method_code
	 * to "store" or back to the remembered choice.
	 */
	private void setPaymentmethod() {
		if (mPaymentMethodList.size() != 0) {
			mPaymentMethodList.clear();
		}
        String currency = FileUtil.loadString("pref_currency");
		for (final PaymentMethod method : mCheckoutDetailModel.mPaymentMethodList) {
			// Entries with code "-1" are placeholders and are left out of the popup. The label
			// loop below still checks them.
			if (!"-1".equals(method.pm_code)) {
				mPaymentMethodList.add(method);
			}
			if (method.pm_code.equals(mCheckoutDetailModel.selected_payment_method_code)) {
				// For a Brazil address with the BRL currency preference, a selected method whose
				// title does not contain "PayPal" is switched to "astropay_credit". The label
				// still shows the original method's title.
				if (!method.title.contains("PayPal") && "Brazil".equals(currentCountry) && currency.equals("BRL")) {
					mCheckoutDetailModel.selected_payment_method_code = "astropay_credit";
				}
				mPaymentMethod.setText(method.title);
			}
		}
		// "-1" means no payment method is chosen yet, so the label prompts for one.
		if (mCheckoutDetailModel.selected_payment_method_code.equals("-1")) {
			mPaymentMethod.setEnabled(true);
			mPaymentMethod.setTextColor(getResources().getColor(R.color.placeorder_title_color));
			mPaymentMethod.setText(getResources().getString(R.string.PleaseSelectYourPaymentMethod));
		}
		
		// The model's limit reward list is dereferenced directly, so the model must supply a list,
		// even an empty one.
		if (mCheckoutDetailModel.mLimitRewardsList.size()>0) {
			// A snapshot id other than -1 or 0 means the server has a reward applied. The box is
			// ticked, the field is stored in mSnapshotId and the label is filled from the matching
			// item.
			if (mCheckoutDetailModel.selected_limit_reward_snapshot_id != -1 && mCheckoutDetailModel.selected_limit_reward_snapshot_id != 0) {
				
				mUseLimitReward.setChecked(true);
				mLimitReward.setVisibility(View.VISIBLE);
				
				mSnapshotId = mCheckoutDetailModel.selected_limit_reward_snapshot_id;
				
				for (ZeusLimitRewardItem limitRewardItem : mCheckoutDetailModel.mLimitRewardsList) {
					if (limitRewardItem.snapshot_id == mCheckoutDetailModel.selected_limit_reward_snapshot_id) {
						String amount = CountryExtKt.textSymbolLeftPrice(limitRewardItem.amount, limitRewardItem.currency);
						
						String limitAmount = CountryExtKt.textSymbolLeftPrice(limitRewardItem.limit_amount, limitRewardItem.currency);
						
						String date = DateFormat.format("M-d-yy", limitRewardItem.expire_date).toString();
						
						String tip = String.format(getResources().getString(R.string.LimitRewardDesText), amount, limitAmount, date);
						
						mLimitReward.setText(tip);
						
						mSelectLimitRewardItem = limitRewardItem;
						break;
					}
				}
				
			} else {
				// No reward applied: the selection is cleared so setSummryView deducts nothing for
				// it.
				mSelectLimitRewardItem = null;
				mUseLimitReward.setChecked(false);
				mLimitReward.setVisibility(View.GONE);
			}
		} else {
			mLimitRewardSplit.setVisibility(View.GONE);
			mLimitReward.setVisibility(View.GONE);
			mLimitRewardPrompt.setVisibility(View.GONE);
		}

		// A local that shadows the isUseReward field. Here it means the model reports store credit
		// used greater than zero. A parse failure leaves it false.
		Boolean isUseReward = false;
		try {
			if (mCheckoutDetailModel != null&&mCheckoutDetailModel.storeCredits != null) {
				isUseReward = Double.parseDouble(mCheckoutDetailModel.storeCredits.storecredit_used_currency_value)> 0 ? true : false;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		if (isUseReward) {
			// The current code is remembered before the full-credit case overwrites it with
			// "store", so unticking can restore it.
			mOriginSelectPaymentMethod = mCheckoutDetailModel.selected_payment_method_code;
			CountryExtKt.textSymbolLeftPrice(reward, mCheckoutDetailModel.storeCredits.currency,
					Double.parseDouble(mCheckoutDetailModel.storeCredits.storecredit_used_currency_value) );
			if (mUseReward.isChecked()) {
				// Full credit pays for everything: the picker is locked and the code becomes
				// "store". Partial credit keeps the picker open, flags mIsPartRewardSelected, and
				// restores the remembered method.
				if ("full".equals(mCheckoutDetailModel.storeCredits.type)) {
					mPaymentMethod.setEnabled(false);
					mPaymentMethod.setTextColor(getResources().getColor(R.color.placeorder_title_color));
					mIsPartRewardSelected = false;
					mCheckoutDetailModel.selected_payment_method_code = "store";
				} else {
					mPaymentMethod.setEnabled(true);
					mIsPartRewardSelected = true;
					mPaymentMethod.setTextColor(getResources().getColor(R.color.primary_text_on_light));
					mCheckoutDetailModel.selected_payment_method_code = mOriginSelectPaymentMethod;
				}
			} else {
				mIsPartRewardSelected = false;
				mPaymentMethod.setEnabled(true);
				mPaymentMethod.setTextColor(getResources().getColor(R.color.primary_text_on_light));
			}
		} else {
	        // With no usable credit, the reward box is unticked and the prompt hidden, so later
	        // requests send the part-reward flag as false.
	        mIsPartRewardSelected = false;
			mPaymentMethod.setEnabled(true);
            mPaymentMethod.setTextColor(getResources().getColor(R.color.primary_text_on_light));
			mUseReward.setChecked(false);
			mPromptRewardLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Finds the address whose id equals the model's selected id and shows its name, full address
	 * and phone. If the address country title contains "Brazil", currentCountry becomes "Brazil";
	 * otherwise it becomes empty. With no match, the fields and currentCountry keep their old
	 * values.
	 */
	private void setShipAddress() {
		if (mCheckoutDetailModel == null) return;
		for (AddressFormat address : mCheckoutDetailModel.mAddressFormatList) {
			if (address.address_book_id.equals(mCheckoutDetailModel.selected_shipping_address_id)) {
                mShipName.setText(address.full_name);
                mShipAddress.setText(address.full_address);
                currentCountry = address.country_title.contains("Brazil")?"Brazil":"";
                mShipPhone.setText(address.full_phone);
                break;
			}
		}
	}

	/**
	 * Walks the model's order total lines by ot_id into the summary rows and the grand total bar.
	 * It syncs both insurance checkboxes from the model, then subtracts the chosen rewards from
	 * the grand total.
	 */
	private void setSummryView() {
		if (mCheckoutDetailModel != null) {
			// ot and dt record whether a shipping line and a duty or VAT line were seen, so their
			// rows can be hidden afterwards when missing.
			int ot=0;
			int dt=0;
			String subTotal="";
			String currency="";
			for (final OrderTotal total : mCheckoutDetailModel.OrderTotalList) {
				// After the loop, currency holds the last line's currency. It is used below when
				// no store credit is ticked.
				currency=total.currency;
				if ("ot_subtotal".equals(total.ot_id)) {
					mSubtotalTitle.setText(total.title);
					CountryExtKt.textSymbolLeftPrice(mSubtotalValue, total.currency,
							total.price);
				} else if ("ot_shipping".equals(total.ot_id)) {
					mShippingChargesTitle.setText(total.title);
					CountryExtKt.textSymbolLeftPrice(mShippingChargesValue, total.currency,
							total.price);
					mShippingChargesTitle.setVisibility(View.VISIBLE);
					mShippingChargesValue.setVisibility(View.VISIBLE);
					ot=1;
				} else if ("ot_total".equals(total.ot_id)) {
					mGrandtotalTitle.setText(total.title + ":");
					mGrandtotalCurrecny.setText(total.currency);
					CountryExtKt.textSymbolLeftPrice(mGrandtotalValue, total.currency,
							total.price);
					grand_total_text =CountryExtKt.textSymbolLeftPrice(total.price, total.currency);
					
					mOrderTotal = total;
					mSummTotal.setText(total.title);
					// subTotal holds the ot_total price, which is the base for the reward
					// deduction below.
					subTotal = total.price;
					CountryExtKt.textSymbolLeftPrice(mSummTotalValue, total.currency,
							total.price);
				} else if ("ot_vat".equals(total.ot_id) || "ot_duty".equals(total.ot_id)) {
					mDutyAndTaxTitle.setText(total.title);
					CountryExtKt.textSymbolLeftPrice(mDutyAndTaxValue, total.currency, total.price);
					mDutyAndTaxTitle.setVisibility(View.VISIBLE);
					mReasonForDutyAndTax.setVisibility(View.VISIBLE);
					mReasonForDutyAndTax.setOnClickListener(this);
					mDutyAndTaxValue.setVisibility(View.VISIBLE);
					dt=1;
				} else if ("ot_insurance".equals(total.ot_id)) {
					mShippingInsurancesTitle.setText(total.title);
					CountryExtKt.textSymbolLeftPrice(mShippingInsurancesValue, total.currency,
							total.price);
				} else if ("ot_coupon".equals(total.ot_id)) {
					mSummCouponTitle.setText(total.title);
					CountryExtKt.textSymbolLeftPrice(mSummCouponTotal, total.currency,
							total.price);
					mSummCouponTitle.setVisibility(View.VISIBLE);
					mSummCouponTotal.setVisibility(View.VISIBLE);
				} else if ("ot_tariff_insurance".equals(total.ot_id)) {
					mInsuranceDutyAndTaxTitle.setText(total.title);
					CountryExtKt.textSymbolLeftPrice(mInsuranceDutyAndTaxValue, total.currency,
							total.price);
				} else if ("ot_order_processing".equals(total.ot_id)) {
					mSmallOrderTitle.setText(total.title);
					CountryExtKt.textSymbolLeftPrice(mSmallOrderTotal, total.currency, total.price);
					mSmallOrderTitle.setVisibility(View.VISIBLE);
					mSmallOrderTotal.setVisibility(View.VISIBLE);
				}
			
				// The insurance flags are copied from the model for every line, so an empty total
				// list leaves the previous flags and checkbox states untouched.
				mShipInsuranceChecked=mCheckoutDetailModel.shipping_insurance_selected;
				mInsuranceDutyChecked=mCheckoutDetailModel.insurancesDutyAndTaxSelected;
				logger.v(" shipinsurancechecked  "+mShipInsuranceChecked+" mInsuranceDutyChecked  "+mInsuranceDutyChecked);
				
				mShipInsurance.setChecked(mShipInsuranceChecked);
				if (mShipInsuranceChecked) {
					mShippingInsurancesTitle.setVisibility(View.VISIBLE);
					mShippingInsurancesValue.setVisibility(View.VISIBLE);
				} else {
					mShippingInsurancesTitle.setVisibility(View.GONE);
					mShippingInsurancesValue.setVisibility(View.GONE);
				}
				mInsuranceDuty.setChecked(mInsuranceDutyChecked);
				if (mInsuranceDutyChecked) {
					mInsuranceDutyAndTaxTitle.setVisibility(View.VISIBLE);
					mInsuranceDutyAndTaxValue.setVisibility(View.VISIBLE);
				} else {
					mInsuranceDutyAndTaxTitle.setVisibility(View.GONE);
					mInsuranceDutyAndTaxValue.setVisibility(View.GONE);
				}
				
			}
			if (dt==0) {
				mDutyAndTaxTitle.setVisibility(View.GONE);
				mDutyAndTaxValue.setVisibility(View.GONE);
				mReasonForDutyAndTax.setVisibility(View.GONE);
			}
			if (ot==0) {
				mShippingChargesTitle.setVisibility(View.GONE);
				mShippingChargesValue.setVisibility(View.GONE);
			}

			// The reward deduction is the selected limit reward amount plus the store credit used
			// when its box is ticked. Example: a total of 100.00, a limit reward of 5 and credit
			// of 10 gives 15.
			double mLirmitRewardsPrice = mSelectLimitRewardItem!=null? Double.parseDouble(mSelectLimitRewardItem.amount):0.0;
			double mRewardsPrice = mUseReward.isChecked()?Double.parseDouble(mCheckoutDetailModel.storeCredits.storecredit_used_currency_value):0.0;

			double rewards = mLirmitRewardsPrice+mRewardsPrice;
			if (rewards>0) {
				CountryExtKt.textSymbolLeftPrice(mRewardTotal, mCheckoutDetailModel.storeCredits.currency, rewards);
				mRewardTitle.setVisibility(View.VISIBLE);
				mRewardTotal.setVisibility(View.VISIBLE);
				
				
				if (mUseReward.isChecked()) {
					
					// Continuing the example, 100.00 minus 15 rounds to 85.00 for both total views
					// and grand_total_text. This needs an ot_total line whenever a reward applies,
					// since subTotal is parsed here.
					mGrandPrice = AppUtil.round(Double.parseDouble(subTotal)-rewards, 2);
					CountryExtKt.textSymbolLeftPrice(mSummTotalValue, mCheckoutDetailModel.storeCredits.currency, mGrandPrice);
					CountryExtKt.textSymbolLeftPrice(mGrandtotalValue, mCheckoutDetailModel.storeCredits.currency, mGrandPrice);
					grand_total_text = CountryExtKt.textSymbolLeftPrice(mGrandPrice, mCheckoutDetailModel.storeCredits.currency);
					
				} else {
					
					// Same arithmetic as above, but shown in the currency of the last order total
					// line instead of the store credit currency.
					mGrandPrice = AppUtil.round(Double.parseDouble(subTotal)-rewards,2);
					CountryExtKt.textSymbolLeftPrice(mSummTotalValue,currency, mGrandPrice);
					CountryExtKt.textSymbolLeftPrice(mGrandtotalValue,currency, mGrandPrice);
					grand_total_text = CountryExtKt.textSymbolLeftPrice(mGrandPrice, currency);
				}
				
			} else {
				mRewardTitle.setVisibility(View.GONE);
				mRewardTotal.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Single click dispatcher for every control. It ignores all taps until the first model is
     * loaded, so the request helpers below can dereference mCheckoutDetailModel.
     */
    public void onClick(View v)
    {
        if(null == mCheckoutDetailModel) {
            return;
        }
    	int Id = v.getId();
        switch (Id) {
        	case R.id.about_shippint_time_layout:
        		showShippingInsuranceReason(getString(R.string.place_order_shipping_time_estimated_hint));
                break;
        	// Tapping the already-ticked split option does nothing. Otherwise the radios swap and
        	// the whole-or-split choice is sent as a shipping method update.
        	case R.id.package_choice_fullfill_layout:
        		if (mFullFillRioBtn.isChecked()) {
        			return;
				}
        		mFullFillRioBtn.setChecked(true);
        		mTryOneRioBtn.setChecked(false);
        		updateZeusShippingMethod("seperate");
        		break;
        	case R.id.package_choice_tryone_layout:
        		if (mTryOneRioBtn.isChecked()) {
        			return;
				}
        		mTryOneRioBtn.setChecked(true);
        		mFullFillRioBtn.setChecked(false);
        		updateZeusShippingMethod("whole");
        		break;
        	// Ticking shows an empty reward field and re-sends only a previously chosen snapshot;
        	// a new pick comes from the limit reward popup. Unticking hides the field and, if a
        	// reward was set, resets the snapshot to 0 and sends that.
        	case R.id.use_limit_reward:
        	case R.id.limitRewardPrompt:
        		
        		if (mUseLimitReward.isChecked()) {
        			mLimitReward.setText("");
        			mLimitReward.setVisibility(View.VISIBLE);
        			if (mSnapshotId != -1 && mSnapshotId != 0) {
        				updateZeusLimitReward(mSnapshotId);
        			}
				} else {
					mSelectLimitRewardItem = null;
					mLimitReward.setVisibility(View.GONE);
					if (mSnapshotId != -1 && mSnapshotId != 0) {
        				mSnapshotId = 0;
        				updateZeusLimitReward(mSnapshotId);
        			}
				}
        		
				break;
        	case R.id.noAddress_tips:
        		// Opens the new-address form in checkout mode with the current preorder id. Its
        		// result arrives under ADD_ADDRESS_CODE as a checkout JSON string.
        		Intent addressIntent =new Intent(this,AddressActivity.class);
				addressIntent.putExtra("type", "TYPE_CHECKOUT");
				addressIntent.putExtra("EDIT_TYPE", "EDIT_TYPE_NEW");
				addressIntent.putExtra("unique_preorder_id", ""+mUnPreorderid);
				startActivityForResult(addressIntent, ADD_ADDRESS_CODE);
	        	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        		break;
            case R.id.duty_and_tax_reason: 
            	showShippingInsuranceReason(getString(R.string.reasonfordutyandtax));
            	break;
            case R.id.shipmethod_layout:
                // The row tag is the method code set when the row was built. Tapping the
                // already-ticked row sends nothing.
                String smcode = (String) v.getTag();
                CheckBox box = (CheckBox) v.findViewById(R.id.shipmethod_select);
                if (box.isChecked())
                    return;
                updateZeusShippingMethod(smcode);
                break;
            case R.id.shipping_insurance_reason:
            	showShippingInsuranceReason(getString(R.string.shipping_insurance_sentence));
            	break;
            case R.id.insurance_for_duty_reason:
            	MaxDutyInsuranceCompensation duty = mCheckoutDetailModel.mMaxDutyInsuranceCompensation;
            	if(null != duty) {
            	    showShippingInsuranceReason(duty.description);
            	}
            	break;
            case R.id.paymethod_layout:
                showPaymentMethodSelect();
            	break;
            case R.id.limit_reward_list:
            	showLimitRewardsSelect();
            	break;
            case R.id.ship_insurance:
				// The checkbox has already toggled itself before this click fires, so its new
				// state is read directly.
				mShipInsuranceChecked = mShipInsurance.isChecked();
				logger.d(" onCheckedChanged=========mShipInsuranceChecked = "+mShipInsuranceChecked);
				getZeusShippingInsurance();
				break;
            case R.id.shipping_insurance_value:
				// Tapping the price label toggles the checkbox by hand, then follows the same path
				// as a direct tap.
				mShipInsurance.setChecked(!mShipInsurance.isChecked());
				mShipInsuranceChecked = mShipInsurance.isChecked();
				getZeusShippingInsurance();
				break;
            case R.id.insurance_for_duty_checkbox:
            case R.id.insurance_for_duty_value:
            	// Only the price label needs the manual toggle; the checkbox toggles itself.
            	if (Id == R.id.insurance_for_duty_value) {
                	mInsuranceDuty.setChecked(!mInsuranceDuty.isChecked());
    			}
            	mInsuranceDutyChecked = mInsuranceDuty.isChecked();
            	getZeusInsuranceDutyAndTax();
            	break;
             case R.id.shipaddress:
            	 // Opens the address book with the current selection so it can be highlighted. The
            	 // picked id comes back under request code 100.
            	 Intent intent = new Intent(this, MyAddressBookActivity.class);
                    intent.putExtra("type", "TYPE_PLACEORDER");
                    intent.putExtra("SELECTED_SHIPPING_ADDRESS_ID", mCheckoutDetailModel.selected_shipping_address_id);
				 startActivityForResult(intent, 100);
            	 overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            	 break;
            case R.id.use_reward:
            	if(mUseReward.isChecked()){
            		// setCheckOutData redraws with the box ticked, which applies the full or
            		// partial credit rules. The lines after it force the picker state and colour
            		// again. No request is sent.
            		setCheckOutData(mCheckoutDetailModel);
                	isUseReward = true;
                	mPaymentMethod.setEnabled(false);
                	
                	if ("full".equals(mCheckoutDetailModel.storeCredits.type)) {
						mCheckoutDetailModel.selected_payment_method_code = "store";
                		mPaymentMethod.setEnabled(false);
                		mPaymentMethod.setTextColor(getResources().getColor(R.color.buttoncolor));
                	} else {
                		mCheckoutDetailModel.selected_payment_method_code = mOriginSelectPaymentMethod;
                		mPaymentMethod.setEnabled(true);
                		mPaymentMethod.setTextColor(getResources().getColor(R.color.primary_text_on_light));
                	}
                	return;
            	} else {
            		// Restores the method remembered before "store" was forced, then redraws with
            		// the box unticked.
            		mCheckoutDetailModel.selected_payment_method_code = mOriginSelectPaymentMethod;
            		setCheckOutData(mCheckoutDetailModel);
            		isUseReward = false;
            		mPaymentMethod.setEnabled(true);
            		mPaymentMethod.setTextColor(getResources().getColor(R.color.black));
				}
            	return;
            case R.id.gocheckout:
        		"paypalwpp".equals(mCheckoutDetailModel.selected_payment_method_code);
        		// The checks run in order: shipping method, shipping address, address validity,
        		// then payment method. The first failure toasts and stops.
        		if ("-1".equals(mCheckoutDetailModel.selected_shipping_method_code)) {
        		    Toast.makeText(this, getString(R.string.PleaseSelectYourShippingMethod), 1).show();
        		    return;
        		}
        		if ("-1".equals(mCheckoutDetailModel.selected_shipping_address_id)) {
        		    Toast.makeText(this, getString(R.string.PleaseSelectYourShippingAddress), 1).show();
        		    return;
        		}
        		if (!mCheckoutDetailModel.isValidAddress) {
        		    Toast.makeText(this, getString(R.string.shipping_address_invalid), 1).show();
        		    return;
        		}
            	if (mUseReward.isChecked()) {
            		// Full store credit skips the payment check, because setPaymentmethod has set
            		// the code to "store".
            		if ("full".equals(mCheckoutDetailModel.storeCredits.type)) {
            			getPlaceorder();
            		} else {
            			mPaymentMethod.setEnabled(true);
                		mPaymentMethod.setTextColor(getResources().getColor(R.color.black));
                		
            			if (mCheckoutDetailModel.selected_payment_method_code.equals("-1")) {
                		    Toast.makeText(this, getString(R.string.PleaseSelectYourPaymentMethod), 1).show();
                		} else {
                			getPlaceorder();
                		}
				   }
			    } else {
				   if (mUseLimitReward.isChecked()) {
	            		if ("-1".equals(mCheckoutDetailModel.selected_payment_method_code)) {
	            		    Toast.makeText(this, getString(R.string.PleaseSelectYourPaymentMethod), 1).show();
	            		} else {
	            			getPlaceorder();
	            		}
				   } else {
					   if ("-1".equals(mCheckoutDetailModel.selected_payment_method_code)) {
	            		   Toast.makeText(this, getString(R.string.PleaseSelectYourPaymentMethod), 1).show();
					   } else {
	            		   getPlaceorder();
					   }
				   }
				}
				break;
            case R.id.coupon_layout:
               	// Expands or collapses the coupon input and flips the arrow; mIsCounpShow tracks
               	// the state.
               	if (!mIsCounpShow) {
					mCounpNarrow.setImageResource(R.drawable.categories_list_narrow_up);
					mCoupView.setVisibility(View.VISIBLE);
				} else {
					mCounpNarrow.setImageResource(R.drawable.categories_list_narrow_down);
					mCoupView.setVisibility(View.GONE);
				}
               	mIsCounpShow = mIsCounpShow ? false : true;
            	break;
            case R.id.couponapply:
                    coupon_code = mCoupEdit.getText().toString();
                    // isApply is true until a coupon is accepted. After that the same button
                    // removes the code typed at that time.
                    if (isApply) {
                    	getZeusShippingCoupon(RequestType.TYPE_ZEUS_UPDATE_COUPON_GET,coupon_code);
                    } else {
                    	getZeusShippingCoupon(RequestType.TYPE_ZEUS_REMOVE_COUPON_GET,coupon_code);
                    }
                break;
            case R.id.vat_duty_tax_layout:
            	String vatDescription= mCheckoutDetailModel .vat_description;
            	if (vatDescription != null && !"".equals(vatDescription)) {
            		showShippingInsuranceReason(mCheckoutDetailModel .vat_description);
				}
                break;
            default:
            	break;
        }
    }
    
	/**
	 * Returns the coupon area to its apply state: Apply label, input shown, accepted tip and
	 * summary coupon row hidden.
	 */
	private void onCouponRemove(Object model) {
		isApply = true;
		mCoupButton.setText(mContext.getString(R.string.Apply));
		mCoupLayout.setVisibility(View.VISIBLE);
		mCoupEdit.setVisibility(View.VISIBLE);
		mCoupTips.setVisibility(View.GONE);
		mSummCouponTitle.setVisibility(View.GONE);
		mSummCouponTotal.setVisibility(View.GONE);
	}

	/**
	 * A model with a non-empty coupon list means the code was accepted. The first coupon's code,
	 * amount and expiry fill the tip, and the button becomes Remove. An empty list toasts that the
	 * code is invalid and keeps Apply.
	 */
	private void onCouponUpdate(Object model) {
		if (model instanceof ZeusCheckoutDetailModel) {
			ZeusCheckoutDetailModel modelC = (ZeusCheckoutDetailModel) model;
			if (modelC.mCouponList != null && modelC.mCouponList.size() > 0) {
				isApply = false;
				mCoupButton.setText(mContext.getString(R.string.Remove));
				mCoupLayout.setVisibility(View.GONE);
				mCoupEdit.setVisibility(View.GONE);
				mCoupTips.setVisibility(View.VISIBLE);
				Coupon coupon = modelC.mCouponList.get(0);
				// The expiry arrives as a millisecond timestamp string and is formatted as M-d-yy.
				// A non-numeric value throws.
				String date = DateFormat.format("M-d-yy", Long.parseLong(coupon.coupon_expire_date)).toString();
				mCoupTips.setText(getString(R.string.ThecouponcodeisvalidYourdiscountisexpirationdate, coupon.coupon_code, coupon.coupon_amount, date));
			} else {
				mContext.getString(R.string.Yourcouponcodeisinvalid,coupon_code);
				Toast.makeText(this, R.string.Yourcouponcodeisinvalid, Toast.LENGTH_SHORT).show();
				isApply = true;
				mCoupButton.setText(mContext.getString(R.string.Apply));
			}
		}
	}

 
    /**
     * Follows a server redirect by matching the api name. A cart redirect resets the cart ids and
     * opens the cart with any items flagged invalid. An order redirect opens the order detail web
     * page. Both close this screen. Any other api leaves the screen as it is.
     */
    private void onDoCallBack(CallbackModel model) {
		if (model == null) {
			return;
		}
		if (model.api.contains("vela.shoppingcart.get")) {
			// A non-empty id from the server becomes the new cart and preorder id; otherwise both
			// are reset to 0.
			if (model.unique_preorder_id != null&& !"".equals(model.unique_preorder_id)) {
				mUnPreorderid = Integer.parseInt(model.unique_preorder_id);
				ShoppingCartUtil.reSetUnPreorderId(mUnPreorderid);
				ShoppingCartUtil.reSetCartId(mUnPreorderid);
			} else {
				ShoppingCartUtil.reSetUnPreorderId(0);
				ShoppingCartUtil.reSetCartId(0);
			}
			Intent intent = new Intent(this, ShoppingCartActivity.class);
			if(null != model.itemsWithInvalidAttributes) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("itemsWithInvalidAttributes", model.itemsWithInvalidAttributes);
				intent.putExtras(bundle);
			}
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			this.finish();
		}
		if (model.api.contains("vela.order.get")) {
			if (model.order_id != null && !"".equals(model.order_id)) {
				Intent intent = new Intent(ZeusPlaceOrderActivity.this,MyOrderDetailWebViewActivity.class);
				String lang = FileUtil.loadString("pref_language");
				// The order page URL is built from the match host, the saved language preference
				// and the order id.
				intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + lang + "/order/"+ model.order_id);
				intent.putExtra("title", getString(R.string.Order_Details));
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
			// The screen closes on an order redirect even when no order id came back to open.
			this.finish();
		}
	}

	/**
	 * Routes every request response. The place-order response picks the payment screen; all
	 * checkout update and detail responses redraw the screen; a login response retries placing the
	 * order.
	 */
	@Override
	public void onSuccess(RequestType type, Object data) {
		hideProgressBar();
		switch (type) {
		case TYPE_CHECKOUT_PLACEORDER_GET:
			if (data instanceof CallbackModel) {
				onGetPlaceOrder((CallbackModel) data);
			}
			// A billing detail means the order needs card or bank payment. The cart ids and
			// cookies are cleared first, and the server's preorder id is kept for the payment
			// screen.
			if (data instanceof CreditcardBillingDetail) {
				ShoppingCartUtil.reSetUnPreorderId(0);
				ShoppingCartUtil.reSetCartId(0);
				HttpManager.getInstance().clearCookies();
				CreditcardBillingDetail model = (CreditcardBillingDetail) data;
				mUnPreorderid = Integer.parseInt(model.unique_preorder_id);
				String country = FileUtil.loadString("pref_country");
				String currency = FileUtil.loadString("pref_currency");
				logger.v(country);
				logger.v(currency);
				Intent intent = null;
				// The Brazil and BRL check comes first and wins over any selected code. Then come
				// realtimebank and globalcollect. wordpay, ebanx_credit, cybersource and every
				// other code go to the card screen with pm_code "cybersource".
				if (currency.equals("BRL") && currentCountry.equals("Brazil")) {
					intent = new Intent(this, AstropayPaymentActivity.class);
					intent.putExtra("checkoutsessionkey", mCheckoutDetailModel.checkout_sessionkey);
					intent.putExtra("pm_code", "astropay");
					intent.putExtra("grand_total", grand_total_text);
					Track.getSingleton().GAEventTrack(100,"place_order", "astropay", "place_order","astropay方式下单按钮点击", null);
				} else if("realtimebank".equalsIgnoreCase(mCheckoutDetailModel.selected_payment_method_code)) {
					intent = new Intent(this, GCPaymentActivity.class);
					intent.putExtra("checkoutsessionkey", mCheckoutDetailModel.checkout_sessionkey);
					intent.putExtra("grand_total", grand_total_text);
					intent.putExtra("pm_code", mCheckoutDetailModel.selected_payment_method_code);
					Track.getSingleton().GAEventTrack(100,"place_order",mCheckoutDetailModel.selected_payment_method_code , "place_order",
							mCheckoutDetailModel.selected_payment_method_code+"方式下单按钮点击", null);
				} else if ("globalcollect".equalsIgnoreCase(mCheckoutDetailModel.selected_payment_method_code)) {
					intent = new Intent(this, GlobalCollectPaymentActivity.class);
					intent.putExtra("checkoutsessionkey", mCheckoutDetailModel.checkout_sessionkey);
					intent.putExtra("grand_total", grand_total_text);
					intent.putExtra("pm_code", "globalcollect");
					Track.getSingleton().GAEventTrack(100,"place_order",mCheckoutDetailModel.selected_payment_method_code , "place_order",
							mCheckoutDetailModel.selected_payment_method_code+"方式下单按钮点击", null);
				} else if ("wordpay".equalsIgnoreCase(mCheckoutDetailModel.selected_payment_method_code)
						|| "ebanx_credit".equalsIgnoreCase(mCheckoutDetailModel.selected_payment_method_code) 
						|| "cybersource".equalsIgnoreCase(mCheckoutDetailModel.selected_payment_method_code)) {
					intent = new Intent(this, CybersourcePaymentActivity.class);
					intent.putExtra("checkoutsessionkey", mCheckoutDetailModel.checkout_sessionkey);
					intent.putExtra("pm_code", "cybersource");
					intent.putExtra("grand_total", grand_total_text);
					Track.getSingleton().GAEventTrack(100,"place_order", "cybersource", "place_order","cybersource方式下单按钮点击", null);
				} else{
					intent = new Intent(this, CybersourcePaymentActivity.class);
					intent.putExtra("checkoutsessionkey", mCheckoutDetailModel.checkout_sessionkey);
					intent.putExtra("pm_code", "cybersource");
					intent.putExtra("grand_total", grand_total_text);
					Track.getSingleton().GAEventTrack(100,"place_order", "cybersource", "place_order","cybersource方式下单按钮点击", null);
				}
				
				// This screen stays open under the payment screen; only the PayPal return path in
				// onActivityResult closes it.
				intent.putExtra("unique_preorder_id", mUnPreorderid);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				return;
			}
			// A PayPal detail opens the web view with the approval, return and cancel URLs after
			// clearing the cart ids and cookies.
			if (data instanceof PayPalDetail) {
				Track.getSingleton().GAEventTrack(100,"place_order",mCheckoutDetailModel.selected_payment_method_code , "place_order",
						mCheckoutDetailModel.selected_payment_method_code+"方式下单按钮点击", null);
				ShoppingCartUtil.reSetUnPreorderId(0);
				ShoppingCartUtil.reSetCartId(0);
				HttpManager.getInstance().clearCookies();
				PayPalDetail  model= (PayPalDetail) data;
				String fromJump="placeOrder";
				Intent intent = new Intent(this,PayPalWebViewActivity.class);
				intent.putExtra("fromType", fromJump);
				intent.putExtra("url", model.paypal_url);
				intent.putExtra("paypal_return_url", model.return_url);
				intent.putExtra("paypal_cancel_url", model.cancel_url);
				intent.putExtra("checkoutsessionkey", mCheckoutDetailModel.checkout_sessionkey);
				intent.putExtra("title", mContext.getString(R.string.PayPal));
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				return;
			}
			
			// A success detail means no further payment step is needed. The success screen
			// receives the detail itself.
			if (data instanceof CheckoutSuccessDetail) {
				ShoppingCartUtil.reSetUnPreorderId(0);
				ShoppingCartUtil.reSetCartId(0);
				HttpManager.getInstance().clearCookies();
				Intent intent = new Intent(this,CheckoutSuccessActivity.class);
				intent.putExtra("from_type", "wt_wu");
				CheckoutSuccessDetail model = (CheckoutSuccessDetail) data;
				intent.putExtra("success_data", model);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				return;
			}

			return;
		// Every checkout update and detail response shares one path: optional coupon handling,
		// then a redirect or a full redraw.
		case TYPE_CHECKOUT_ADD_COUPON_GET:
		case TYPE_CHECKOUT_SHIPPING_METHOD:
		case TYPE_SHIPPING_INSURANCE_GET:
		case TYPE_CHECKOUT_UPDATE_ADDRESS_GET:
		case TYPE_CHECKOUT_SHIPPING_TYPE_GET:
		case TYPE_CHECKOUT_REWARD_UPDATE_GET:
		case TYPE_CHECKOUT_PAYMENT_UPDATE_GET:
		case TYPE_CHECKOUT_DETAIL_V2_GET:
		case TYPE_CHECKOUT_SHIPMETHOD_ALTERNATIVE_GET:
		case TYPE_ZEUS_UPDATE_COUPON_GET:
		case TYPE_ZEUS_REMOVE_COUPON_GET:
		case TYPE_ZEUS_SHIPPING_COUPON_GET:
		case TYPE_ZEUS_SHIPPING_INSURANCE_GET:
		case TYPE_ZEUS_CHECKOUT_UPDATE_ADDRESS_GET:
		case TYPE_ZEUS_CHECKOUT_SHIPPING_TYPE_GET:
		case TYPE_ZEUS_CHECKOUT_DETAIL_GET:
		case TYPE_ZEUS_CHECKOUT_REWARD_UPDATE_GET:
		case TYPE_ZEUS_CHECKOUT_PAYMENT_UPDATE_GET:
		case TYPE_ZEUS_CHECKOUT_SHIPMETHOD_ALTERNATIVE_GET:
		case TYPE_ZEUS_LIMIT_REWARD_UPDATE_GET:
		case TYPE_ZEUS_INSURANCE_AND_TAX_GET:

			// The coupon hooks run before the redraw, so the coupon area and the new totals update
			// from the same response.
			if (RequestType.TYPE_ZEUS_UPDATE_COUPON_GET == type) {
				onCouponUpdate(data);
			} else if (RequestType.TYPE_ZEUS_REMOVE_COUPON_GET == type) {
				onCouponRemove(data);
			} else if (RequestType.TYPE_CHECKOUT_DETAIL_GET == type) {
				mLoadState = 0;
			}
			
			if (data instanceof CallbackModel) {
				onDoCallBack((CallbackModel) data);
			} else if (data instanceof ZeusCheckoutDetailModel) {
				setCheckOutData(data);
			}
			return;
		case TYPE_USER_LOGIN_REQUEST:
			logger.d("login onSuccess");
			// After a successful login with a password entered, a marker is saved to the password
			// preference, then the order is placed again.
			if (!TextUtils.isEmpty(encryptedPassword)) {
				FileUtil.saveString(this, "pref_passwd", "LOCAL");
			}
			getPlaceorder();
			break;
		default:
			break;
		}

    }

	/**
	 * Handles a redirect returned by place order. Any message is toasted first. A
	 * "vela.checkout.detail.get" redirect means the checkout changed, so the cart ids are reset
	 * and the detail is fetched again. Any other redirect goes through onDoCallBack.
	 */
	private void onGetPlaceOrder(CallbackModel model) {
		if (model == null) {
			return;
		}
		if (model.result_message != null && !TextUtils.isEmpty(model.result_message))
			Toast.makeText(this, model.result_message, 1).show();
		if (model.api.contains("vela.checkout.detail.get")) {
			if (model.unique_preorder_id != null) {
				// Integer.parseInt throws on a non-numeric id; a null id resets both cart ids to
				// 0.
				mUnPreorderid = Integer.parseInt(model.unique_preorder_id);
				ShoppingCartUtil.reSetUnPreorderId(mUnPreorderid);
				ShoppingCartUtil.reSetCartId(mUnPreorderid);
			} else {
				ShoppingCartUtil.reSetUnPreorderId(0);
				ShoppingCartUtil.reSetCartId(0);
			}
			getZeusCheckoutDetail();
			showProgressBar();
		} else {
			onDoCallBack(model);
		}
	}
    
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(null == mCheckoutDetailModel) {
			return;
		}
		buttonView.getId();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Hides the progress bar and toasts the payload. The payload must be a String or null, because
	 * it is cast directly.
	 */
	@Override
	public void onFailure(RequestType type, Object data) {
		hideProgressBar();
		if (data != null) {
			Toast.makeText(this, (String) data, 1).show();
		}
	}

    /**
     * Re-enters the screen with a new intent. It reloads through the same three routes as onCreate
     * but does not reset the static insurance flags. In express mode mUnPreorderid keeps its
     * previous value.
     */
    @Override
    public void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	mIsPaypalExpress = intent.getBooleanExtra(FROMTYPE, false);
    	isPartialCheckout = intent.getBooleanExtra(PARTIALCHECKOUT, false);
    	if (!mIsPaypalExpress) {
    		mUnPreorderid = intent.getIntExtra(UN_PREORDER_ID, 0);
		} else {
			ec_token = intent.getStringExtra("paypal_ec_token");
		}

    	// Once set, isHasUnPreorderid stays true, so a later model never rewrites the cart ids.
    	if (mUnPreorderid != 0) {
    		isHasUnPreorderid = true;
    	}

    	if (!mIsPaypalExpress) {
    		String checkoutModeString = intent.getStringExtra(CHECKOUT_MODE_STRING);
    		if (!TextUtils.isEmpty(checkoutModeString)) {
    			try {
    				JSONObject obj = new JSONObject(checkoutModeString);
    				ZeusCheckoutDetailModel model = (ZeusCheckoutDetailModel) ZeusCheckOutDetailRequest.parserCheckOutModel(obj);
    				String beforeSessionKey =  AppUtil.handleSessionKey(ZeusPlaceOrderActivity.this, 0, null);
    				if (!TextUtils.isEmpty(beforeSessionKey)) {
    					if (!TextUtils.isEmpty(model.checkout_sessionkey) && !beforeSessionKey.equals(model.checkout_sessionkey)) {
							logger.d("sessionkey differs from checkout_sessionkey");
    						AppUtil.handleSessionKey(ZeusPlaceOrderActivity.this, 1,null);
    						AppUtil.jumpLogin(ZeusPlaceOrderActivity.this);
    						this.finish();
    						return;
    					}
    				} else {
    					if (!TextUtils.isEmpty(model.checkout_sessionkey)) {
							logger.d("checkout_sessionkey received");
    						AppUtil.handleSessionKey(ZeusPlaceOrderActivity.this, 1,model.checkout_sessionkey);
    					}
    				}
    				setCheckOutData(model);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		} else {
    			getZeusCheckoutDetail();
    			loadingView.showLoading();
    			loadingView.setVisibility(View.VISIBLE);
    		}
    	} else {
    		logger.v(" call paypal express pay============");
    		getPayPalExpressDetail();
    		loadingView.showLoading();
    		loadingView.setVisibility(View.VISIBLE);
    	}
    }

	/**
	 * Saves the mode plus either the PayPal token or the preorder id, matching what onCreate reads
	 * back on recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(FROMTYPE, mIsPaypalExpress);
		outState.putBoolean(PARTIALCHECKOUT, isPartialCheckout);

		if (mIsPaypalExpress) {
			outState.putString("paypal_ec_token", ec_token);
		} else {
			outState.putInt(UN_PREORDER_ID, mUnPreorderid);
		}

		super.onSaveInstanceState(outState);
	}
    
    /**
     * Entry points the adapters use to reach the private update requests. Each takes the activity
     * explicitly.
     */
    public static void updatePaymentMethodFromAdapter(ZeusPlaceOrderActivity uc, String pmcode) {
    	uc.updateZeusPaymentMethod(pmcode);
    }

    public static void updateShipMethodFromAdapter(ZeusPlaceOrderActivity uc, String pmcode) {
    	uc.updateZeusShippingMethod(pmcode);
    }
    
    public static void updateLimitRewardFromAdapter(ZeusPlaceOrderActivity uc, long snapShotId) {
    	uc.updateZeusLimitReward(snapShotId);
    }
    
    
	/**
	 * All three accessors return the same inflater, inherited from the base activity, for the
	 * adapters' row inflation.
	 */
	public static LayoutInflater paymentMethodInflater(ZeusPlaceOrderActivity uc) {
		return uc.mInflater;
	}
	
    public static LayoutInflater limitRewardInflater(ZeusPlaceOrderActivity uc) {
		return uc.mInflater;
	}

    public static LayoutInflater shipMethodInflater(ZeusPlaceOrderActivity uc) {
		return uc.mInflater;
	}
    
	/**
	 * Builds a fresh adapter over the shared filtered list each time. The dialog is kept in
	 * mPopDialog so a row click can close it.
	 */
	private void showPaymentMethodSelect() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View content = inflater.inflate(R.layout.poplist_layout, null);
		ListView listView = (ListView)content.findViewById(R.id.popmenulist);
		mPaymentMethodListAdapter = new PaymentMethodListAdapter(this, mPaymentMethodList);
		listView.setAdapter(mPaymentMethodListAdapter);
		listView.setOnItemClickListener(mPaymentMethodListAdapter);
		mPopDialog = IOSBottomPopDialog.showAlert(content);
	}
	
	private void showShipMethodSelect() {
		// Returns without showing anything until a model with a package-two method list exists.
		if (mCheckoutDetailModel==null ||mCheckoutDetailModel.mChinaShippingMethodList == null) return;
		LayoutInflater inflater = LayoutInflater.from(this);

		View content = inflater.inflate(R.layout.poplist_layout, null);
		ListView listView = (ListView)content.findViewById(R.id.popmenulist);
		mShipMethodListAdapter = new ShipMethodListAdapter(this, mCheckoutDetailModel.mChinaShippingMethodList);
		listView.setAdapter(mShipMethodListAdapter);
		listView.setOnItemClickListener(mShipMethodListAdapter);
		mPopDialog = IOSBottomPopDialog.showAlert(content);
	}
	
	
	/**
	 * Lists the model's limit rewards. Picking one sets mSnapshotId and sends a limit reward
	 * update through the adapter.
	 */
	private void showLimitRewardsSelect() {
		LayoutInflater inflater = LayoutInflater.from(this);

		View content = inflater.inflate(R.layout.poplist_layout, null);
		ListView listView = (ListView)content.findViewById(R.id.popmenulist);
		mLimitRewardsAdapter = new LimitRewardsListAdapter(this, mCheckoutDetailModel.mLimitRewardsList);
		listView.setAdapter(mLimitRewardsAdapter);
		listView.setOnItemClickListener(mLimitRewardsAdapter);
		mPopDialog = IOSBottomPopDialog.showAlert(content);
	}
	
    
    /**
     * Copies the list into mArrayListAddress, then redraws the selected address. setShipAddress
     * reads the model's address list, not this copy.
     */
    private void updateShipAddress(ArrayList<AddressFormat> list) {
        mArrayListAddress.clear();
        mArrayListAddress.addAll(list);
        setShipAddress();
    }

    /**
     * Asks for the password of the saved email. OK passes the typed password to doLogin; Cancel
     * only closes the dialog.
     */
    public void showPasswordConfirmDialog() {
        String email = FileUtil.loadString(this,"pref_email");
        ibuilder = new CustomDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.placeorder_dialog, null);
        final EditText passwordView = (EditText)view.findViewById(R.id.password);
        TextView emailView = (TextView)view.findViewById(R.id.email);
        emailView.setText(getResources().getString(R.string.Email)+": "+email);
        TextView infoView = (TextView)view.findViewById(R.id.info);
        infoView.setText("    "+getResources().getString(R.string.PasswordConfirmDesc));
        ibuilder.setContentView(view);
        ibuilder.setTitle(R.string.ConfirmPassword);
        ibuilder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
            	// Dialog callbacks can arrive while the screen is finishing; they then do nothing.
            	if(null == ZeusPlaceOrderActivity.this || ZeusPlaceOrderActivity.this.isFinishing()){
            		return;
            	}
                dialog.dismiss();
                String password = passwordView.getText().toString();
                doLogin(email,password);
            }
        });
        ibuilder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
            	if(null == ZeusPlaceOrderActivity.this || ZeusPlaceOrderActivity.this.isFinishing()){
            		return;
            	}
                dialog.dismiss();
            }
        });
        ibuilder.create().show();
    }
    
    /**
     * Shows a one-button information dialog with the given text. It is used for shipping time,
     * duty, insurance and VAT explanations.
     */
    public void showShippingInsuranceReason(String message) {
    	LayoutInflater _inflater = LayoutInflater.from(this);
        final View view = _inflater.inflate(R.layout.place_order_reson_dialog, null);
        TextView tv_info = (TextView) view.findViewById(R.id.info_tv);
        tv_info.setText(message);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	if(null == ZeusPlaceOrderActivity.this || ZeusPlaceOrderActivity.this.isFinishing()){
            		return;
            	}
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shown when the password is rejected locally. Retry reopens the password dialog.
     */
    public void showPasswordInvalidDialog() {
    	CustomDialog.Builder builder = new CustomDialog.Builder(this);
    	builder.setMessage(R.string.PasswordInvalid);
    	builder.setNegativeButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if(null == ZeusPlaceOrderActivity.this || ZeusPlaceOrderActivity.this.isFinishing()){
					return;
				}
				dialog.dismiss();
			}
		});
    	builder.setPositiveButton(getResources().getString(R.string.Retry), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if(null == ZeusPlaceOrderActivity.this || ZeusPlaceOrderActivity.this.isFinishing()){
					return;
				}
				dialog.dismiss();
				showPasswordConfirmDialog();
			}
		});
    	Dialog Dialog = builder.create();
    	Dialog.show();
	}
    
    /**
     * Builds a low-reward dialog whose Retry button fetches the checkout detail again behind the
     * loading view.
     */
    public void showRewardTooLowDialog() {
    	CustomDialog.Builder builder = new CustomDialog.Builder(this);
    	builder.setMessage(R.string.RewardTooLow);
    	builder.setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if(null == ZeusPlaceOrderActivity.this || ZeusPlaceOrderActivity.this.isFinishing()){
					return;
				}
				dialog.dismiss();
				refreshCheckoutDetail(ZeusPlaceOrderActivity.this);
				loadingView.showLoading();
				loadingView.setVisibility(View.VISIBLE);
			}
		});
	}
    
    /**
     * Rejects an empty password or one shorter than 5 characters (for example "abcd") before any
     * request is sent. Otherwise it encrypts the password and sends the login. A successful login
     * places the order again through onSuccess.
     */
    public void doLogin(String email, String password) {
		if (TextUtils.isEmpty(password)) {
			showPasswordInvalidDialog();
			return;
		}
		if (password.length() < 5) {
			showPasswordInvalidDialog();
			return;
		}
		try {
			// An encryption failure is only printed, and the request below still goes out with
			// whatever encryptedPassword holds.
			encryptedPassword = AppUtil.encryptDES(password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LoginRequest request = new LoginRequest(this);
		request.get(email, encryptedPassword);
		showProgressBar();
	}

	/**
	 * Static entry used by the low-reward dialog to fetch the checkout detail again for the
	 * current preorder id.
	 */
	public static void refreshCheckoutDetail(ZeusPlaceOrderActivity uc) {
		uc.getZeusCheckoutDetail();	
	}


}
