/*
 * Runs the CyberSource card payment step of checkout inside an embedded WebView. On creation it
 * reads the preorder id, payment code and total from the intent or from saved state, then requests
 * the payment detail. That reply fills in the billing address and posts the form data to the
 * detail's action URL. When a loaded URL contains "return", injected script hands the page's first
 * script text to the bridge, and show_html pulls a JSON object from it and posts it to a check
 * request. The check result's api name then decides whether to open the success screen, close,
 * show order details or fetch the payment detail again.
 */
package com.zalleren.android.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.zalleren.android.R;
import com.zalleren.android.business.address.AddressActivity;
import com.zalleren.android.business.address.request.AddressesRequest;
import com.zalleren.android.business.order.MyOrderDetailWebViewActivity;
import com.zalleren.android.javascriptinterface.LitbCybersourceJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CheckOut.Card;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.model.CheckOut.CybersourceIframeCheckModel;
import com.zalleren.android.model.IDealBank;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.CybersourceIframeCheckRequest;
import com.zalleren.android.request.checkout.PaymentDetailRequest;
import com.zalleren.android.ui.widget.AutoHeightGridView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CybersourcePaymentActivity extends SwipeBackBaseActivity implements View.OnClickListener, LoadingInfoView.RefreshListener {

	/**
	 * Logs under the "CheckOutActivity" tag and is shared by the bridge callbacks, the adapter and
	 * onSuccess.
	 */
	public final static ILogger logger = LoggerFactory.getLogger("CheckOutActivity");

	/**
	 * Intent extra key for the checkout session key, which is read from the launching intent and
	 * forwarded to the success screen.
	 */
	public static final String CHECKOUTSESSIONKEY = "checkoutsessionkey";

	/**
	 * A card_class equal to this value makes getView build a lowercase image name with an "_1"
	 * suffix.
	 */
	public static final String SOFTBANKNAME = "banking";

	/**
	 * Request code for the address editor; onActivityResult reloads the billing address only for
	 * this code together with RESULT_OK.
	 */
	public final static int UPDATE_ADDRESS_CODE = 1;

	/**
	 * Default payment code, used when the intent or saved state supplies none or an empty one.
	 */
	public static final String realtimebank = "realtimebank";

	public TextView mNameText, mGrandTotalText, mPhoneText;

	public TextView mAddressText, mCountryText;

	public AutoHeightGridView mCardGrid;

	public RelativeLayout mShipAddressLayout;

	public CheckOutListAdapter mCheckOutListAdapter;

	public AddressFormat mAddressFormat;

	/**
	 * Set true by the bridge's call_back and reset to false each time a "return" page finishes
	 * loading.
	 */
	public boolean isRecieveCallBack = false;

	public TextView mTitle = null;

	/**
	 * Preorder id sent with the payment detail request; onSaveInstanceState keeps it across
	 * recreation.
	 */
	public int mUniquePreorderId = 0;

	public String currentPayment = realtimebank;

	public LoadingInfoView loadingView = null;

	public WebView mIframe;

	public String grandTotal_text = "";

	/**
	 * Server reply holding the form action URL, its post body and the address list whose first
	 * entry is displayed and edited.
	 */
	public CreditcardBillingDetail mCreditcardBillingDetail;

	public String mBankName = "";
	public String mBankCode = "";
	public String mCardName;
	public String mCardid;
	public String mRequestUrl = "";
	public Dialog mPopDialog = null;
	public ArrayList<IDealBank> bankList = new ArrayList<>();
	/**
	 * Read only from the launching intent, never from saved state.
	 */
	public String mCheckoutsessionkey;

	/**
	 * Bridge object exposed to page script under the name "parent"; onCreate routes its callbacks
	 * to mInterface.
	 */
	public LitbCybersourceJavaScriptInterface mCybersourceInterface = new LitbCybersourceJavaScriptInterface(this);

	public LitbCybersourceJavaScriptInterface.JavaScriptInterface mInterface = new LitbCybersourceJavaScriptInterface.JavaScriptInterface() {

		@Override
		public void call_back(JSONObject json) {

			// Only records that a callback arrived; the JSON argument is not read.
			isRecieveCallBack = true;
		}

		@Override
		public void show_html(String html) {
			logger.v("HTML=" + html);
			String json;
			int start, end;
			// For "<head>var r = {"a":1};</head>", start finds the first brace and end lands one
			// past the first closing brace, so substring yields {"a":1}. Nested objects get cut at
			// the first inner closing brace, so the parse throws into the catch. With no braces at
			// all, start is -1 and substring throws, which the catch also absorbs.
			start = html.indexOf("{");
			end = html.indexOf("}") + 1;
			try {
				json = html.substring(start, end);
				JSONObject jObject;
				jObject = new JSONObject(json);
				// onSuccess handles this request's reply under TYPE_CHECKOUT_CYBERSOURCE_CHECK and
				// casts it to CybersourceIframeCheckModel.
				CybersourceIframeCheckRequest request = new CybersourceIframeCheckRequest(CybersourcePaymentActivity.this);
				request.post(jObject);
				logger.v("json=" + json);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.d("cybersource", "show_html");
		}

	};

	/**
	 * Runs only after the payment detail has arrived, because setCardList reads
	 * mCreditcardBillingDetail.
	 */
	private void setCheckOutData() {
		setAddress();
		setCardList();
	}

	/**
	 * Get payment detail
	 */
	private void getPaymentDetail() {
		// Also called again from onSuccess when the check result's api asks for the payment
		// detail.
		String pm_code = currentPayment;
		PaymentDetailRequest request = new PaymentDetailRequest(pm_code, CybersourcePaymentActivity.this);
		request.get(mUniquePreorderId);
		loadingView.showLoading();
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Load billing address
	 */
	private void loadBillFormatAddress() {

		// The reply arrives under TYPE_USER_BILL_FORMAT_ADDRESSES_GET, where only the first
		// returned address is shown.
		AddressesRequest addressesRequest = new AddressesRequest(RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET, this);
		addressesRequest.get(1, 200);
		loadingView.showLoading();
		loadingView.setVisibility(View.VISIBLE);

	}

	private void setAddress() {
		// Without an address nothing is written, and the address layout keeps its layout-file
		// visibility.
		if (mAddressFormat == null) {
			return;
		}
		mNameText.setText(mAddressFormat.full_name);
		String address = mAddressFormat.full_address;
		if (address != null) {
			// Commas become spaces, so "12 Main St,Apt 4" shows as "12 Main St Apt 4".
			address = address.replace(",", " ");
			mAddressText.setText(address);
		}
		String country = mAddressFormat.full_address_extra;
		if (country != null) {
			country = country.replace(",", " ");
			mCountryText.setText(country + " " + mAddressFormat.country_title);
		}
		mPhoneText.setText(mAddressFormat.full_phone);
		mShipAddressLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * onSuccess and onFailure call this with true once a payment detail or failure result arrives.
	 */
	private void setBackButtonState(boolean able) {
		findViewById(R.id.back).setClickable(able);
		findViewById(R.id.back).setEnabled(able);
	}

	public WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the size the page asked for, so an estimate of 5,000,000 bytes gets a
			// quota of 10,000,000.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	};

	/**
	 * Adapter position of the tapped card. It stays -1 until a tap or setPos, so until then no row
	 * matches it in getView.
	 */
	public int Pos = -1;

	/**
	 * The clients are installed before the form is posted, so the first page's start and finish
	 * events already reach them.
	 */
	private void setCardList() {
		mIframe.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {

				hideProgressBar();
				Log.d("cybersource", "onPageFinishednot:" + url);

				// Only URLs containing "return" are treated as result pages. The injected script
				// wraps the text of the first script element in a head tag and passes it to the
				// bridge, where show_html parses it.
				if (url.contains("return")) {
					// Hand the page's first script back to the JavaScript interface
					view.loadUrl("javascript:window.parent.cybersource_showhtml('<head>'+document.getElementsByTagName('script')[0].innerHTML+'</head>');");
					// Clears the callback flag for each result page.
					isRecieveCallBack = false;
					Log.d("cybersource", "onPageFinished:" + url);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				showProgressBar();
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// The base implementation cancels the load, so a page with a certificate error is
				// not shown.
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

				// Returning true tells the WebView the app handled the request, so the WebView
				// never loads that URL itself.
				return true;
			}

		});
		mIframe.setWebChromeClient(mWebChromeClient);

		// post_data is encoded with the platform default charset. mCreditcardBillingDetail must be
		// non-null here.
		mIframe.postUrl(mCreditcardBillingDetail.action_url, mCreditcardBillingDetail.post_data.getBytes());
		// The name "parent" is what the injected window.parent.cybersource_showhtml call refers
		// to.
		mIframe.addJavascriptInterface(mCybersourceInterface, "parent");

	}

	/**
	 * Stored as each grid cell's tag so recycled cells reuse the looked-up image views.
	 */
	public class Holder {
		public ImageView cardImage;
		public ImageView maskImage;
	}

	/**
	 * Selection state lives in the outer fields Pos, mCardid and mCardName, not in the adapter.
	 */
	public class CheckOutListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

		public ArrayList<Card> mCardList;

		public ArrayList<Card> getCardList() {
			return mCardList;
		}

		public CheckOutListAdapter(Context context, ArrayList<Card> data) {
			mCardList = data;
		}

		@Override
		public int getCount() {
			return (mCardList != null ? mCardList.size() : 0);
		}

		@Override
		public Object getItem(int position) {
			return (mCardList != null ? mCardList.get(position) : null);
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			final Holder holder;
			if (convertView == null) {
				holder = new Holder();
				v = inflater.inflate(R.layout.checkout_card_item, null);
				holder.cardImage = (ImageView) v.findViewById(R.id.card_image);
				holder.maskImage = (ImageView) v.findViewById(R.id.mask_image);
				v.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			int cardResouce;
			// A "banking" card with code "ABC" gives "cs_abc_1"; any other class with code "VISA"
			// gives "cs_VISA", with case kept.
			if (SOFTBANKNAME.equals(mCardList.get(position).card_class)) {
				cardResouce = AppUtil.getResId("cs_" + mCardList.get(position).card_code.toLowerCase() + "_1");
			} else {
				cardResouce = AppUtil.getResId("cs_" + mCardList.get(position).card_code);
			}
			// A non-positive resource id hides both images in this cell.
			if (cardResouce > 0) {
				holder.cardImage.setBackgroundResource(cardResouce);

				if (Pos == position) {
					holder.maskImage.setImageResource(R.drawable.radio_btn_select);
				} else {
					holder.maskImage.setImageResource(R.drawable.radio_btn_normal);
				}
				// While the grid has no children, the cell being built is drawn as selected and
				// its card becomes the current choice. If that card is named "iDEAL", the bank
				// selection layout is also shown.
				if (parent.getChildCount() < 1) {
					holder.maskImage.setImageResource(R.drawable.radio_btn_select);
					mCardid = mCardList.get(position).card_id;
					mCardName = mCardList.get(position).card_name;
					if (mCardName.equals("iDEAL"))
						findViewById(R.id.bankSelectLayout).setVisibility(View.VISIBLE);
				}
			} else {
				holder.cardImage.setVisibility(View.GONE);
				holder.maskImage.setVisibility(View.GONE);
			}

			return v;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Stores the tapped position so later getView calls draw that row's radio as selected.
			Pos = position;
			mCardid = mCardList.get(position).card_id;
			mCardName = mCardList.get(position).card_name;
			logger.v("onItemClick - childCount:" + parent.getChildCount() + ",mCardid:" + mCardid);
			// Redraws the radio image on each visible child; child index i is compared directly
			// with the adapter position.
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (v != null) {
					Holder holder = (Holder) v.getTag();
					if (holder != null) {
						if (i == position) {
							holder.maskImage.setImageResource(R.drawable.radio_btn_select);
							// Reveals the bank selector for an "iDEAL" card; this method never
							// hides it again.
							if (mCardList.get(i).card_name.equals("iDEAL"))
								findViewById(R.id.bankSelectLayout).setVisibility(View.VISIBLE);

						} else {

							holder.maskImage.setImageResource(R.drawable.radio_btn_normal);

						}
					}
				}
			}
		}

		public void setPos(int pos) {
			Pos = pos;
		}
	}

	/**
	 * The annotation covers deprecated setters such as setSavePassword.
	 */
	@SuppressWarnings("deprecation")
	private void initWebView() {
		WebSettings mWebSetting = mIframe.getSettings();
		mWebSetting.setBuiltInZoomControls(true);
		// The javascript: URL injected in onPageFinished and the bridge both need script enabled.
		mWebSetting.setJavaScriptEnabled(true);// 加上支持ＪＡＶＡＳＣＲＩＰＴ
		mWebSetting.setDomStorageEnabled(true);
		mWebSetting.setDatabaseEnabled(true);
		mWebSetting.setAllowFileAccess(true);
		// LOAD_NO_CACHE fetches every page from the network rather than from the cache.
		mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebSetting.setAppCacheEnabled(true);
		mWebSetting.setSavePassword(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Taps before the payment detail arrives do nothing. get(0) needs the detail's address
			// list to hold at least one entry.
			case R.id.payment_shipaddress: {
				if (mCreditcardBillingDetail != null) {
					Intent intent = new Intent(this, AddressActivity.class);
					intent.putExtra("type", "type_cybersource");
					intent.putExtra("unique_preorder_id", mCreditcardBillingDetail.unique_preorder_id);
					intent.putExtra("billing_address_id", mCreditcardBillingDetail.billing_address_id);
					intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
					intent.putExtra("EditAddress", mCreditcardBillingDetail.mAddressFormatList.get(0));
					startActivityForResult(intent, UPDATE_ADDRESS_CODE);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
				break;
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cybersource_payment);
		mCybersourceInterface.setJavaScriptInterface(mInterface);

		mTitle = (TextView) findViewById(com.facebook.R.id.title);
		mTitle.setText(context.getString(R.string.Payment));
		// A fresh start reads the intent extras, while recreation reads the keys written by
		// onSaveInstanceState.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			mUniquePreorderId = intent.getIntExtra("unique_preorder_id", mUniquePreorderId);
			currentPayment = intent.getStringExtra("pm_code");
			grandTotal_text = intent.getStringExtra("grand_total");
		} else {
			mUniquePreorderId = savedInstanceState.getInt("unique_preorder_id", 0);
			currentPayment = savedInstanceState.getString("pm_code");
			grandTotal_text = savedInstanceState.getString("grand_total");
		}
		if (currentPayment == null || currentPayment.equalsIgnoreCase("")) {
			currentPayment = realtimebank;
		}
		mCheckoutsessionkey = getIntent().getStringExtra(CHECKOUTSESSIONKEY);
		logger.v("  currentPayment = " + currentPayment);
		mNameText = (TextView) findViewById(R.id.textView_name);
		mAddressText = (TextView) findViewById(R.id.textView_address);
		mCountryText = (TextView) findViewById(R.id.textView_country);
		mIframe = (WebView) findViewById(R.id.cyber_web);
		mGrandTotalText = (TextView) findViewById(R.id.grandTotal_text);
		mGrandTotalText.setText(grandTotal_text);

		((TextView) findViewById(R.id.phone_number)).setText(context.getString(R.string.Phone) + ":");

		mPhoneText = (TextView) findViewById(R.id.textView_phone);
		loadingView = (LoadingInfoView) findViewById(R.id.nowallitem);
		loadingView.setRefreshListener(this);
		findViewById(R.id.back).setOnClickListener(backListener);
		mShipAddressLayout = (RelativeLayout) findViewById(R.id.payment_shipaddress);
		mShipAddressLayout.setOnClickListener(this);
		findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
		// Settings are applied before getPaymentDetail, because its reply triggers the first page
		// load.
		initWebView();
		getPaymentDetail();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("unique_preorder_id", mUniquePreorderId);
		outState.putString("pm_code", currentPayment);
		outState.putString("grand_total", grandTotal_text);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed edit leaves the shown address unchanged.
		if (requestCode == UPDATE_ADDRESS_CODE && resultCode == RESULT_OK) {
			loadBillFormatAddress();
		}
	}

	@Override
	public void onSuccess(RequestType type, Object data) {
		int errorCode;
		// Hidden for every request type before the switch on its result.
		hideProgressBar();
		switch (type) {
			case TYPE_CHECKOUT_CYBERSOURCE_CHECK:
				CybersourceIframeCheckModel models = (CybersourceIframeCheckModel) data;
				if (models != null) {
					// Maps the api name to a code, so "vela.order.get" gives 2; any unknown name
					// gives -1, which the next switch ignores.
					switch (models.api) {
						case "vela.checkout.success.detail.get":
							errorCode = 0;
							break;
						case "vela.checkout.detail.get":
							errorCode = 1;
							break;
						case "vela.order.get":
							errorCode = 2;
							break;
						case "vela.checkout.cybersource.payment.detail.get":
							errorCode = 3;
							break;
						default:
							errorCode = -1;
							break;
					}

					switch (errorCode) {
						case 0: // checkout succeeded
							Intent intent = new Intent(CybersourcePaymentActivity.this, CheckoutSuccessActivity.class);
							intent.putExtra(CHECKOUTSESSIONKEY, mCheckoutsessionkey);
							intent.putExtra("from_type", "cybersource_payment");
							startActivity(intent);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							// Finishing after starting the success screen removes this screen from
							// the back stack; the success broadcast comes after.
							finish();
							AppUtil.sendCheckOutSuccessIntent();

							break;
						case 1:// back to checkout
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							finish();
							break;
						case 2:// show order details
							Intent intent2 = new Intent(CybersourcePaymentActivity.this, MyOrderDetailWebViewActivity.class);
							String lan = FileUtil.loadString("pref_language");
							String server_host = MatchInterfaceFactory.getMatchInterface().getJupiterHost();
							// With language "en", a unique_preorder_id of "123" gives
							// host/en/order/123/preorder. An empty id or "-1" with order_id "456"
							// gives host/en/order/456, and if both are empty the URL ends at
							// "/order/".
							String jupiterUrl = server_host + "/" + lan + "/order/";
							//判断post只会是unique_id,还是orderid
							if (!TextUtils.isEmpty(models.unique_preorder_id) && !"-1".equals(models.unique_preorder_id)) {
								jupiterUrl = jupiterUrl + models.unique_preorder_id + "/preorder";
							} else if (!TextUtils.isEmpty(models.order_id)) {
								jupiterUrl = jupiterUrl + models.order_id;
							}
							intent2.putExtra("url", jupiterUrl);
							intent2.putExtra("title", getString(R.string.Order_Details));
							startActivity(intent2);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 3:// retry payment
							// The new detail reply runs setCheckOutData again, which re-posts the
							// payment form.
							getPaymentDetail();
							showProgressBar();
							break;
						default:
							break;
					}
					logger.v("re =" + models.api);
				}
				break;

			case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
				if (data != null) {
					// This is an unchecked cast, and get(0) needs a non-empty list.
					ArrayList<AddressFormat> list = (ArrayList<AddressFormat>) data;
					mAddressFormat = list.get(0);
					setAddress();
				}
				break;
			case TYPE_CHECKOUT_PAYMENT_DETAIL_GET:
				setBackButtonState(true);
				loadingView.setVisibility(View.GONE);
				if (data instanceof CreditcardBillingDetail) {
					mCreditcardBillingDetail = (CreditcardBillingDetail) data;
					// The first address of the detail becomes the one shown and later edited.
					mAddressFormat = mCreditcardBillingDetail.mAddressFormatList.get(0);
					setCheckOutData();
				} else {
					//error wrong data
					finish();
				}

				break;
			default:
				break;
		}
	}

	@Override
	public void onFailure(RequestType type, Object data) {
		setBackButtonState(true);
		if (data != null) {
			// data must be a String here, otherwise the cast throws.
			String msg = (String) data;
			if (!TextUtils.isEmpty(msg)) {
				Toast.makeText(CybersourcePaymentActivity.this, msg, Toast.LENGTH_LONG).show();
			}
		}
		hideProgressBar();
		// Hides the loading view for every failure type, whichever request failed.
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * Fetches a URL's body as text with a blocking Apache HTTP call, so it must not run on the
	 * main thread.
	 */
	private String getHtml(String url) {

		String html = null;

		HttpGet request = new HttpGet(url);

		DefaultHttpClient httpClient = new DefaultHttpClient();

		ResponseHandler<String> res = new ResponseHandler<String>() {

			@Override
			public String handleResponse(HttpResponse response) throws IOException {

				HttpEntity entity = response.getEntity();

				if (entity != null) {

					// Reads the whole entity using the charset from its content type, or the
					// library default.
					return EntityUtils.toString(entity);

				}

				// A response without an entity yields null, and that null drives the retry loop
				// below.
				return null;

			}

		};

		// A null body sends the same request again with no limit or delay. Only a protocol or I/O
		// exception stops the loop, and then null is returned.
		while (html == null) {
			try {
				html = FirebasePerfHttpClient.execute(httpClient, request, res);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				break;
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}

		return html;

	}

	/**
	 * Exposes the payment WebView to callers outside the activity.
	 */
	public WebView getWebView() {
		return mIframe;
	}
}
