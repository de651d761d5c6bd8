/*
 * Payment screen for one preorder and payment method. It loads the payment detail, shows the
 * billing address, and offers a grid of card choices. On continue, it requests a payment URL for
 * the chosen card and opens it in a web-view screen. Request results come back through onSuccess
 * and onFailure, which route on the request type. mCreditcardBillingDetail, filled by the detail
 * response, is shared by the address click, the card grid and the continue action. Pos, written by
 * the grid adapter, picks which card the URL request uses, so continue depends on the detail
 * having loaded first.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.business.address.AddressActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CheckOut.AstropayModel;
import com.zalleren.android.model.CheckOut.Card;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.AstropayUrlGet;
import com.zalleren.android.request.checkout.PaymentDetailRequest;
import com.zalleren.android.ui.widget.AutoHeightGridView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class AstropayPaymentActivity extends SwipeBackBaseActivity implements View.OnClickListener,
        LoadingInfoView.RefreshListener {

    public static final ILogger logger = LoggerFactory.getLogger(AstropayPaymentActivity.class.getSimpleName());

    public TextView mTitle = null;
    /**
     * Identifies the preorder for both the detail and the URL request. It survives recreation
     * through onSaveInstanceState.
     */
    public int mUniquePreorderId = 0;
    public String grandTotalText = "";
    public TextView mGrandTotalText;
    public String currentPayment;

    public LoadingInfoView loadingInfoView = null;
    public AutoHeightGridView mCardGrid;
    public String mCheckoutsessionkey;

    public String mCardid;
    public String mCardName;

    /**
     * Sent with the URL request as the address to return to after payment.
     */
    public static final String RETURN_URL = "https://checkout.example/en/checkout/cyber_return";

    public TextView mNameText;
    public TextView mAddressText;
    public TextView mCountryText;
    public TextView mPhoneText;

    public Button mContinueButton;
    public RelativeLayout mShipAddressLayout;
    public AddressFormat mAddressFormat;
    public CreditcardBillingDetail mCreditcardBillingDetail;
    /**
     * card_class value that switches the card icon lookup from card id to card brand; see getView.
     */
    public static final String SOFTBANKNAME = "banking";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.astropay_payment_layout);
        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText(mResources.getString(R.string.Payment));
        // First launch reads the intent extras; recreation reads the bundle written by
        // onSaveInstanceState under the same keys.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mUniquePreorderId = intent.getIntExtra("unique_preorder_id", mUniquePreorderId);
            currentPayment = intent.getStringExtra("pm_code");
            grandTotalText = intent.getStringExtra("grand_total");
        } else {
            mUniquePreorderId = savedInstanceState.getInt("unique_preorder_id", 0);
            currentPayment = savedInstanceState.getString("pm_code");
            grandTotalText = savedInstanceState.getString("grand_total");
        }
        // Both null and an empty code count as missing.
        if (currentPayment == null || currentPayment.equalsIgnoreCase("")) {
            finish();
        }
        // The session key is always read from the intent and is not saved in the bundle; it is
        // only passed on to the web-view screen.
        mCheckoutsessionkey = getIntent().getStringExtra("checkoutsessionkey");
        logger.v("  currentPayment = " + currentPayment);
        mNameText = (TextView) findViewById(R.id.textView_name);
        mAddressText = (TextView) findViewById(R.id.textView_address);
        mCountryText = (TextView) findViewById(R.id.textView_country);
        TextView tv = (TextView) findViewById(R.id.phone_number);
        tv.setText(mResources.getString(R.string.Phone) + ":");
        mCardGrid = (AutoHeightGridView) findViewById(R.id.card_grid);
        mPhoneText = (TextView) findViewById(R.id.textView_phone);
        loadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
        loadingInfoView.setRefreshListener(this);
        mContinueButton = (Button) findViewById(R.id.continue_button);
        mContinueButton.setOnClickListener(this);
        mGrandTotalText = (TextView) findViewById(R.id.grandTotal_text);
        mGrandTotalText.setText(grandTotalText);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        mShipAddressLayout = (RelativeLayout) findViewById(R.id.payment_shipaddress);
        mShipAddressLayout.setOnClickListener(this);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
        // Starts the first load. Its result arrives in onSuccess as
        // TYPE_CHECKOUT_PAYMENT_DETAIL_GET, which fills the address and the card grid.
        getPaymentDetail();
    }

    /**
     * Closes the screen with the right-slide animation, the mirror of the left slide used when
     * opening the next screens.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    };

    /**
     * The request is built with the payment code and this activity as listener. The loading
     * overlay shown here is hidden again in both onSuccess and onFailure.
     */
    private void getPaymentDetail() {
        PaymentDetailRequest request = new PaymentDetailRequest(currentPayment, this);
        request.get(mUniquePreorderId);
        loadingInfoView.showLoading();
        loadingInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful address edit triggers a reload, so the shown address and the card list
        // match the server again. Other request codes and cancelled edits change nothing.
        switch (requestCode) {
            case UPDATE_ADDRESS_CODE:
                if (resultCode == RESULT_OK) {
                    getPaymentDetail();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_button:
                // Disabling the button stops repeated URL requests while one is pending. onSuccess
                // and onFailure enable it again.
                mContinueButton.setClickable(false);
                mContinueButton.setEnabled(false);
                getIframeUrl();
                break;
            case R.id.payment_shipaddress:
                // Address editing opens only once the detail has loaded. It edits the first entry
                // of the detail's address list and passes the preorder and billing address ids the
                // editor needs.
                if (mCreditcardBillingDetail != null) {
                    Intent intents = new Intent(this, AddressActivity.class);
                    intents.putExtra("type", "type_atropay");
                    intents.putExtra("unique_preorder_id", mCreditcardBillingDetail.unique_preorder_id);
                    intents.putExtra("billing_address_id", mCreditcardBillingDetail.billing_address_id);
                    intents.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
                    intents.putExtra("EditAddress",
                            mCreditcardBillingDetail.mAddressFormatList.get(0));
                    startActivityForResult(intents, UPDATE_ADDRESS_CODE);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
        }
    }

    private void getIframeUrl() {
        AstropayUrlGet astropayUrlGet = new AstropayUrlGet(this);
        // Uses the card at Pos, the grid selection. Pos starts at 0, so with no tap the first card
        // is sent. This reads mCreditcardBillingDetail, so it relies on the detail response having
        // arrived.
        astropayUrlGet.get(mUniquePreorderId, mCreditcardBillingDetail.mCardList.get(Pos).card_id, RETURN_URL);
        loadingInfoView.showLoading();
        loadingInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Feeds the card grid and handles its taps. The current selection is stored in the activity's
     * Pos and mCardid/mCardName rather than in the adapter.
     */
    public class CheckOutListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        public ArrayList<Card> mCardList = null;

        public CheckOutListAdapter(Context context, ArrayList<Card> cardList) {
            this.mCardList = cardList;
        }

        public ArrayList<Card> getCardList() {
            return mCardList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of an error.
            return (mCardList != null) ? mCardList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mCardList != null) ? mCardList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so the grid gets no stable ids.
            return 0;
        }

        public void setPos(int pos) {
            Pos = pos;
        }

        /**
         * Reuses convertView when given, taking its cached Holder from the view tag, and only
         * inflates and looks up the two images for a new cell.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view = null;
            if (convertView == null) {
                holder = new Holder();
                view = mInflater.inflate(R.layout.checkout_card_item, null);
                holder.cardImage = (ImageView) view.findViewById(R.id.card_image);
                holder.maskImage = (ImageView) view.findViewById(R.id.mask_image);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (Holder) view.getTag();

            }
            // Icon names are built from card data. Example: class "banking" with brand "ABC" gives
            // "cs_abc_1"; any other class with card_id "12" gives "cs_12". A card named "VISA"
            // always uses "cs_vc" instead.
            int cardResId = 0;
            if (SOFTBANKNAME.equals(mCardList.get(position).card_class)) {
                String cardname = "cs_" + mCardList.get(position).card_brand.toLowerCase() + "_1";
                cardResId = AppUtil.getResId(cardname);
            } else {
                String cardname = "cs_" + mCardList.get(position).card_id;
                cardResId = AppUtil.getResId(cardname);
            }
            if (mCardList.get(position).card_name.equals("VISA")) {
                holder.cardImage.setBackgroundResource(AppUtil.getResId("cs_vc"));
            } else {
                holder.cardImage.setBackgroundResource(cardResId);
            }
            // The radio mask follows Pos, so a recycled cell is redrawn with the right state.
            if (Pos == position) {
                holder.maskImage.setImageResource(R.drawable.radio_btn_select);
            } else {
                holder.maskImage.setImageResource(R.drawable.radio_btn_normal);
            }
            // 第一项默认选中
            if (parent.getChildCount() < 1) {
                holder.maskImage.setImageResource(R.drawable.radio_btn_select);
                mCardid = mCardList.get(position).card_id;
                mCardName = mCardList.get(position).card_name;
                // Only an iDEAL card reveals the bank selection layout, and nothing in this screen
                // hides it again.
                if (mCardName.equals("iDEAL")) {
                    findViewById(R.id.bankSelectLayout).setVisibility(View.VISIBLE);
                }
            }
            return view;
        }

        /**
         * Saves the tapped position and card, then repaints the masks of the grid's current child
         * views. Each child's index is compared with the tapped position.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Pos = position;
            mCardid = mCardList.get(position).card_id;
            mCardName = mCardList.get(position).card_name;
            logger.v("onItemClick - childCount:" + parent.getChildCount() + ",mCardid:" + mCardid);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View card = parent.getChildAt(i);
                if (card != null) {
                    Holder holder = (Holder) card.getTag();

                    if (holder != null) {
                        if (i == position) {
                            holder.maskImage.setImageResource(R.drawable.radio_btn_select);
                        } else {
                            holder.maskImage.setImageResource(R.drawable.radio_btn_normal);
                        }
                    }
                }

            }
        }

    }

    /**
     * Caches a cell's two image views so getView and onItemClick can update them without looking
     * them up again.
     */
    public class Holder {
        public ImageView cardImage;
        public ImageView maskImage;
    }

    public CheckOutListAdapter mCheckOutListAdapter;
    /**
     * Selected card index, shared by the adapter and getIframeUrl. A reload creates a new adapter
     * but does not reset it.
     */
    public int Pos = 0;
    public static final int UPDATE_ADDRESS_CODE = 0x01;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in onCreate. The session key is not stored here.
        outState.putInt("unique_preorder_id", mUniquePreorderId);
        outState.putString("pm_code", currentPayment);
        outState.putString("grand_total", grandTotalText);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(RequestType type, Object obj) {
        // Whatever the request type, the back button is enabled again and both progress indicators
        // are hidden before the result is handled.
        setBackButtonState(true);
        hideProgressBar();
        loadingInfoView.setVisibility(View.GONE);
        switch (type) {
            case TYPE_ASTROPAY_URL_GET:
                mContinueButton.setClickable(true);
                mContinueButton.setEnabled(true);
                AstropayModel astropayModel = (AstropayModel) obj;
                // A URL wins; if there is none, the server's detail text is shown as a toast. If
                // both are empty, nothing visible happens apart from the button being enabled
                // again.
                if (!TextUtils.isEmpty(astropayModel.url)) {
                    goToAstropayUrl(astropayModel.url);
                } else if (!TextUtils.isEmpty(astropayModel.detail)) {
                    Toast.makeText(this, astropayModel.detail, Toast.LENGTH_LONG).show();
                }
                break;
            case TYPE_CHECKOUT_PAYMENT_DETAIL_GET:
                if (obj instanceof CreditcardBillingDetail) {
                    // The first address of the detail becomes the shown address, and then both the
                    // address block and the card grid are filled.
                    mCreditcardBillingDetail = (CreditcardBillingDetail) obj;
                    mAddressFormat = mCreditcardBillingDetail.mAddressFormatList.get(0);
                    setCheckOutData();
                }
                break;
            case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
                if (obj != null) {
                    // The list is cast unchecked, and only its first address is shown.
                    ArrayList<AddressFormat> addressList = (ArrayList<AddressFormat>) obj;
                    mAddressFormat = addressList.get(0);
                    setAddress();
                }
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object obj) {
        // Any failure restores the buttons. A non-null obj is treated as a message string and
        // shown unless it is empty.
        mContinueButton.setClickable(true);
        mContinueButton.setEnabled(true);
        setBackButtonState(true);
        if (obj != null) {
            String string = (String) obj;
            if (!TextUtils.isEmpty(string)) {
                Toast.makeText(this, string, Toast.LENGTH_LONG).show();
            }
        }
        hideProgressBar();
        loadingInfoView.setVisibility(View.GONE);
    }

    private void goToAstropayUrl(String url) {
        // Passes the URL, the session key and the chosen card name as the title. This screen stays
        // open underneath.
        Intent i = new Intent(this, AstropayPaymentWevViewActivity.class);
        i.putExtra("url", url);
        i.putExtra("checkoutsessionkey", mCheckoutsessionkey);
        i.putExtra("title", mCardName);
        startActivity(i);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void setCheckOutData() {
        setAddress();
        setCardList();
    }

    private void setAddress() {
        // Nothing is drawn until an address exists, and the layout stays in its previous
        // visibility.
        if (mAddressFormat == null) {
            return;
        }
        mNameText.setText(mAddressFormat.full_name);

        String address = mAddressFormat.full_address;
        if (address != null) {
            // Commas become spaces, so "12 Main St,Apt 3" shows as "12 Main St Apt 3". A null part
            // leaves its text view as it was.
            address = address.replace(",", " ");
            mAddressText.setText(address);
        }

        String country = mAddressFormat.full_address_extra;
        if (country != null) {
            country = country.replace(",", " ");
            // The country line is the extra address part followed by the country title, separated
            // by one space.
            mCountryText.setText(country + " " + mAddressFormat.country_title);
        }

        mPhoneText.setText(mAddressFormat.full_phone);
        mShipAddressLayout.setVisibility(View.VISIBLE);
    }

    private void setCardList() {
        // A new adapter is built on each detail load, and it also becomes the grid's click
        // listener.
        mCheckOutListAdapter = new CheckOutListAdapter(this, mCreditcardBillingDetail.mCardList);
        mCardGrid.setAdapter(mCheckOutListAdapter);
        mCardGrid.setOnItemClickListener(mCheckOutListAdapter);
    }

    /**
     * Sets clickable and enabled together so the back view both ignores taps and looks disabled
     * when false.
     */
    private void setBackButtonState(boolean state) {
        findViewById(R.id.back).setClickable(state);
        findViewById(R.id.back).setEnabled(state);
    }

    /**
     * Refresh taps on the loading view do nothing here.
     */
    @Override
    public void onRefresh() {

    }

}
