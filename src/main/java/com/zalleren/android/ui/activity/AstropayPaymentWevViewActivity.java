/*
 * Shows a payment page in a WebView and turns the result the page returns into a native checkout
 * request. onCreate reads the URL, title and checkout session key from the intent, hands
 * mInterface to the JavaScript bridge, then calls initWebView. initWebView sets up the WebView,
 * loads pageUrl and registers the bridge under the name "Android". When a finished page's URL
 * contains the return path, the client injects script that passes the first script tag's contents
 * to the bridge. show_html cuts the JSON out of that markup and posts it as an
 * AstropayCheckRequest; the api field of the returned model then decides in onSuccess whether to
 * open the success screen, close, or open the order detail page.
 */
package com.zalleren.android.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.business.order.MyOrderDetailWebViewActivity;
import com.zalleren.android.javascriptinterface.LitbCybersourceJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CheckOut.CybersourceIframeCheckModel;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.AstropayCheckRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import org.json.JSONObject;

public class AstropayPaymentWevViewActivity extends SwipeBackBaseActivity
        implements View.OnClickListener {

	public LitbCybersourceJavaScriptInterface mLitbJavaScriptInterface;
	public WebView webView = null;
	
	/**
	 * should do with success token in order
	 */
	public static final String SUCCESS_TOKEN = "local.zalleren.com";

	/**
	 * should do with failure token in order
	 */
	public static final String FAILED_TOKEN = "checkout_gc_billing";

	/**
	 * should do with failure token in my order;
	 */
	public static final String VIEW_ORDERS_TOKEN = "view_orders";

	public static final ILogger logger = LoggerFactory.getLogger("[AstropayPaymentWevViewActivity]");
	public static final String URL = "url";
	public static final String TITLE = "title";
	public static final String CHECKOUTSESSIONKEY = "checkoutsessionkey";
	/**
	 * Read from the intent in onCreate and loaded by initWebView, so it has to be set before
	 * initWebView runs.
	 */
	public String pageUrl = null;
	public String pageTitle = null;
	public TextView titleView = null;
	public RelativeLayout _layout;
	/**
	 * Passed on to CheckoutSuccessActivity when the check reports success.
	 */
	public String mCheckoutsessionkey;
	public AstropayPaymentWevViewActivity(){
		// The bridge is created at construction, so onCreate can attach mInterface to it before
		// initWebView registers it with the WebView.
		mLitbJavaScriptInterface = new LitbCybersourceJavaScriptInterface(this);
		// built but never attached to a WebView
		new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				logger.v("onpage finish url = " + url);
				if (url.contains("https://gm.zalleren.com/en/checkout/cyber_return")) {
					view.loadUrl("javascript:window.Android.cybersource_showhtml('<head>'+"
							+ "document.getElementsByTagName('script')[0].innerHTML+'</head>');");
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler,
					SslError error) {
				AlertDialog.Builder builder = new AlertDialog.Builder(AstropayPaymentWevViewActivity.this);
				builder.setMessage("Invalid ssl cert");
				builder.setPositiveButton(R.string.Continue, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.cancel();
					}
				});
				builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.cancel();
					}
				});
				builder.create().show();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				logger.v("override url = " + url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}
		};
	}
	/**
	 * Listener for the bridge: show_html receives the head markup that the injected script builds
	 * on the return page.
	 */
	public LitbCybersourceJavaScriptInterface.JavaScriptInterface mInterface = new LitbCybersourceJavaScriptInterface.JavaScriptInterface() {
		
		@Override
		public void show_html(String html) {
			
			logger.v("HTML="+html);
			// the JSON object runs from the first '{' to the first '}'
			int start = html.indexOf("{");
			// For the markup x{ab}y, start is 1 and end is 4 + 1 = 5, so substring(1, 5) gives
			// {ab}.
			int end = html.indexOf("}") + 1;
			try {
				// If there is no '{', start is -1 and substring throws; the catch swallows it, so
				// no request is posted and no progress bar appears.
				String json = html.substring(start, end);
				JSONObject req = new JSONObject(json);
				AstropayCheckRequest request = new AstropayCheckRequest(AstropayPaymentWevViewActivity.this);
				request.post(req);
				// The progress bar shown here is hidden again in onSuccess or onFailure.
				showProgressBar();
				logger.v("json="+json);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.d("astropay", "show_html");
		}

		// Left empty, so results delivered through this callback are ignored.
		@Override
		public void call_back(JSONObject paramJSONObject) {
			
		}
	};

	public NoDoubleClickListener backClickListener = new NoDoubleClickListener() {
		
		@Override
		public void onNoDoubleClick(View v) {
			// Closes the page with a right-slide transition and sends no request.
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			
		}
	};

	/**
	 * Needs webView and pageUrl, so it is called last in onCreate, after both are assigned.
	 */
	private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load fetch from the network rather than from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Paired with onPageStarted: the progress bar shows for each page load and hides
				// when that page finishes.
				hideProgressBar();
				logger.v("onpage finish url = " + url);
				// The match is a substring test, so any URL containing the return address also
				// triggers the script. The script wraps the first script element's innerHTML in
				// head tags and passes it to the bridge's cybersource_showhtml.
				if (url.contains("https://gm.zalleren.com/en/checkout/cyber_return")) {
					view.loadUrl("javascript:window.Android.cybersource_showhtml('<head>'+"
							+ "document.getElementsByTagName('script')[0].innerHTML+'</head>');");
				}
			}			

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Returning true for every request stops the WebView from following links or
				// redirects on its own, so the loaded page stays in place.
				return true;//不做额外的跳转
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				showProgressBar();
			}
			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler,
					SslError error) {
				AlertDialog.Builder builder = new AlertDialog.Builder(AstropayPaymentWevViewActivity.this);  
			    builder.setMessage("Invalid ssl cert");  
			    builder.setPositiveButton(R.string.Continue, new DialogInterface.OnClickListener() {  
			        @Override  
			        public void onClick(DialogInterface dialog, int which) {  
			            handler.cancel();
			        }  
			    });  
			    builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {  
			        @Override  
			        public void onClick(DialogInterface dialog, int which) {  
			            handler.cancel();  
			        }  
			    });  
			    builder.create().show();  			    
			}
		});

		webView.setWebChromeClient(mWebChromeClient);
		webView.loadUrl(pageUrl);
		//WebView 启用JavaScriptInterface对象
		webView.addJavascriptInterface(mLitbJavaScriptInterface, "Android");
	}
	
	public WebChromeClient mWebChromeClient = new WebChromeClient() {
	    // Raises the quota to twice the estimated size; for an estimatedSize of 5 MB the new quota
	    // is 10 MB.
	    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
	            long estimatedSize, long totalUsedQuota,
	            WebStorage.QuotaUpdater quotaUpdater) {
	        // Double the quota when EXCEEDED_QUOTA_ERROR
	        // error is detected. A more useful function of this callback
	        // could be to query the user for a larger quota.
	        quotaUpdater.updateQuota(estimatedSize * 2);
	    }
	    // Only calls super; progress display is driven by the WebViewClient instead.
	    public void onProgressChanged(WebView view, int newProgress) {
	        super.onProgressChanged(view, newProgress);
	        return ;
	    }
	};
	
	/**
	 * Returns null until onCreate has found the view.
	 */
	public WebView getWebView() {
		return webView;
	}

	@Override
	public void onClick(View v) {

		// No ids are handled, so clicks routed here do nothing.
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = getIntent().getStringExtra(TITLE);
		setContentView(R.layout.astropay_web);
		// The listener is set before initWebView so the bridge has somewhere to deliver markup
		// before any page loads.
		mLitbJavaScriptInterface.setJavaScriptInterface(mInterface);
		pageUrl = getIntent().getStringExtra(URL);
		webView = (WebView) findViewById(R.id.webviewshow);
		titleView = (TextView) findViewById(R.id.title);
		findViewById(R.id.back).setOnClickListener(backClickListener);
		// Hides the cart button from the shared layout on this screen.
		findViewById(R.id.buycar).setVisibility(View.GONE);
		_layout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		// A missing or empty title extra leaves the layout's default title text.
		if (!TextUtils.isEmpty(pageTitle)) {
			titleView.setText(pageTitle);
		}
		mCheckoutsessionkey = getIntent().getStringExtra(CHECKOUTSESSIONKEY);
		initWebView();

	}

	@Override
	public void onFailure(RequestType requestType, Object paramObject) {
		// Expects paramObject to be the error message String; a null or empty message shows no
		// toast, but the progress bar is hidden in every case.
		if (paramObject != null) {
			String errorMsg = (String) paramObject;
			if (!TextUtils.isEmpty(errorMsg)) {
				Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
			}
		}
		hideProgressBar();
	}

	@Override
	public void onSuccess(RequestType requestType, Object paramObject) {
		
		hideProgressBar();
		// Only the Astropay check result is handled; for any other request type this method just
		// hides the progress bar.
		switch (requestType) {
			case TYPE_CHECKOUT_ASTROPAY_CHECK:
				CybersourceIframeCheckModel detail = (CybersourceIframeCheckModel) paramObject;
				if (detail != null) {
					
					// The api name returned by the check picks the next screen; an api value with
					// no matching case only reaches the log line.
					switch(detail.api){
						case "vela.checkout.success.detail.get":
							Intent intent = new Intent(AstropayPaymentWevViewActivity.this, CheckoutSuccessActivity.class);
							intent.putExtra("checkoutsessionkey", mCheckoutsessionkey);
							// from_type marks the payment source for CheckoutSuccessActivity, and
							// the session key identifies the checkout.
							intent.putExtra("from_type", "cybersource_payment");
							startActivity(intent);
							overridePendingTransition(R.anim.push_left_in,
									R.anim.push_left_out);
							finish();
							AppUtil.sendCheckOutSuccessIntent();
						break;
						case "vela.checkout.detail.get":
							// The checkout detail case only closes this page, returning to the
							// screen underneath.
							overridePendingTransition(R.anim.push_left_in,
									R.anim.push_left_out);
							finish();
						break;
						case "vela.order.get":
							Intent intent2 = new Intent(AstropayPaymentWevViewActivity.this, MyOrderDetailWebViewActivity.class);

					        // With host H and language en, a unique_preorder_id of 123 gives
					        // H/en/order/123/preorder. A preorder id of -1 with order_id 456 gives
					        // H/en/order/456, and if both ids are empty the URL stays H/en/order/.
					        String url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/"
					                + FileUtil.loadString("pref_language") + "/order/";
					        if (!TextUtils.isEmpty(detail.unique_preorder_id)
					                && !"-1".equals(detail.unique_preorder_id)) {
					            url = url + detail.unique_preorder_id
					                    + "/preorder";
					        } else {
					            if (!TextUtils.isEmpty(detail.order_id)) {
					                url += detail.order_id;
					            }
					        }
					        
				 	        intent2.putExtra("url",  url);
				 	        intent2.putExtra("title", getString(R.string.Order_Details));
					        // Unlike the other cases this one does not finish, so this page stays
					        // under the order detail page.
					        startActivity(intent2);
							overridePendingTransition(R.anim.push_left_in,
									R.anim.push_left_out);
						break;
						case "vela.checkout.cybersource.payment.detail.get":
							finish();
							showProgressBar();
						break;
					}
					
					logger.v("re ="+detail.api);
				}
			break;
		}
	}

}
