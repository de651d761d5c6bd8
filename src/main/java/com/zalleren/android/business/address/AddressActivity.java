/*
 * Lets the user create or edit a postal address, either from the account's address book or during
 * checkout and payment, and sends it to the server. onCreate reads the caller kind and the
 * new-or-edit mode from the launching intent or from saved state, fills the form in initViews, and
 * requests the country list. Server replies come back through onSuccess and onFailure, which build
 * the country adapter, refill the form from a loaded address, or finish the screen with a result.
 * The country, zone and tax code type fields each open a bottom pop-up list, whose click handler
 * writes the chosen name into the field and any id into mCountryId or mZoneId. The right button
 * runs saveOrUpdateAddress, which checks each field in turn and then picks a request by mOrighType
 * and mIsEditMode.
 */
package com.zalleren.android.business.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.business.address.request.AddressAddRequest;
import com.zalleren.android.business.address.request.AddressRequest;
import com.zalleren.android.business.address.request.AddressUpdateRequest;
import com.zalleren.android.business.order.ZeusPlaceOrderActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.Address;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.model.Country;
import com.zalleren.android.model.Zone;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.checkout.AstropayAddressUpdateRequest;
import com.zalleren.android.request.checkout.CheckoutAddressAddRequest;
import com.zalleren.android.request.checkout.CybersourceAddressUpdateRequest;
import com.zalleren.android.request.checkout.RealtimeAddressUpdateRequest;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.activity.TranslateAnimationActivity;
import com.zalleren.android.ui.view.MyLetterLinearView;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.TopPopMsgWindow;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

/**
 *
 * 收货地址管理
 */
public class AddressActivity extends TranslateAnimationActivity implements
        View.OnClickListener, LoadingInfoView.RefreshListener {

    private static final ILogger logger = LoggerFactory.getLogger("AddressActivity");

    /**
     * Country id that turns on the tax code type and tax code rows and their checks; it is
     * compared with mCountryId ignoring case.
     */
    private static final String BZ_TYPE = "30";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Address handed in by the user-center caller or loaded by id; initViews copies its fields
     * into the form, and its address_book_id goes into edit requests.
     */
    private Address mPassInAddress = null;

    /**
     * Address handed in by the payment callers; in edit mode its presence makes onCreate load the
     * full address by billing_address_id.
     */
    private AddressFormat mPassInAddressFormat = null;

	/**
	 * Address kind sent with every save: new addresses take it from the "AddressType" extra or
	 * fall back to "ship", edited ones take it from the passed-in object.
	 */
	private String mAddressType = "";

	/**
	 * Caller kind from the "type" extra, compared ignoring case with "TYPE_USER_CENTER",
	 * "TYPE_CHECKOUT", "type_cybersource", "type_atropay" and "type_realtime"; it picks both how
	 * the address is read in and which request saves it.
	 */
	private String mOrighType = "";

	/**
	 * Only "EDIT_TYPE_NEW" means a new address; any other value, including null, puts the screen
	 * in edit mode.
	 */
	private String mEditType = "";

	/**
	 * Pre-order id passed through to the checkout and payment requests; it is read from the intent
	 * or saved state in both modes.
	 */
	private String unique_preorder_id;

	/**
	 * Id of the billing address edited in the payment flows; it is used both to load that address
	 * and to name it in the update request.
	 */
	private String billing_address_id;

	private TextView mTitle = null;

	private EditText mFirstName = null;

	private EditText mLastName = null;

	private EditText mAddress = null;

	private EditText mAddressExtra = null;

	private EditText mCity = null;

	private EditText mCountry = null;

	/**
	 * The single bottom pop-up open for country, zone or tax code type; each picker's click
	 * handler dismisses it and sets it back to null.
	 */
	private Dialog mPopDialog = null;

	private EditText mZip = null;

	private EditText mPhone = null;

	/**
	 * Shows the phone area code with a leading "+" for display only; saves look the code up again
	 * from mCountryId.
	 */
	private TextView mMCC = null;

	/**
	 * Anchor under which the validation pop-up messages appear.
	 */
	private View mTitleLayout = null;

	/**
	 * Once a country is known, only one of the zone row and the state row is shown: the zone row
	 * when the country has zones, the state row otherwise.
	 */
	private View mZoneRl;

	private EditText mZone;

	private View mStateRl;

	private EditText mState;

	private View mTaxCodeTypeRl;

	private EditText mTaxCodeType;

	private View mTaxCodeRl;

	private EditText mTaxCode;

	/**
	 * Set by onInitIntent or onRestoreState before initViews runs; it picks the title text, the
	 * prefill, and update instead of add.
	 */
	private boolean mIsEditMode = false;

	/**
	 * Final and created here, so it is never null; the zone and tax-code adapters test it in
	 * getHeaderId and so always take their first-letter branch.
	 */
	private final ArrayList<Country> mCountryList = new ArrayList<Country>();

	/**
	 * Id of the selected country, null until the user picks one or an address supplies it; save
	 * stops without it, and it drives the zone list, phone code and tax rows.
	 */
	private String mCountryId = null;

	/**
	 * Empty means no zone chosen; it is filled from a loaded address or from the zone picker.
	 */
	private String mZoneId = "";

	private LoadingInfoView mLoadingInfoView = null;
    
    /**
     * Country list inside the pop-up, kept in a field so the letter bar listener can scroll it.
     */
    private StickyListHeadersListView menuList;
	
	/**
	 * Side letter bar of the country pop-up; mLetterToastTv shows the letter being touched.
	 */
	private MyLetterLinearView mMyLetterView;
	private TextView mLetterToastTv;
    
	/**
	 * Shows the loading overlay while the first requests are running; onSuccess and onFailure hide
	 * it again for any reply.
	 */
	private void initLoadingInfoView() {
		mLoadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
		mLoadingInfoView.setRefreshListener(this);
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showLoading();
	}

    /**
     * Binds the form widgets and, in edit mode with an address, copies it into the form. It must
     * run after onInitIntent or onRestoreState, which set mIsEditMode and mPassInAddress, and
     * after mTitle is found, since setUiText writes to it. refreshAddressData calls it again once
     * an address is loaded.
     */
    private void initViews() {
        mFirstName = (EditText) findViewById(R.id.firstname);
        mLastName = (EditText) findViewById(R.id.lastname);
        mAddress = (EditText) findViewById(R.id.address);
        mAddressExtra = (EditText) findViewById(R.id.address_extra);
        mCity = (EditText) findViewById(R.id.city);
        mCountry = (EditText) findViewById(R.id.country);
        mCountry.setOnClickListener(this);
        mZip = (EditText) findViewById(R.id.zip);
        mPhone = (EditText) findViewById(R.id.phone);
        mMCC = (TextView) findViewById(R.id.mcc);
        mZoneRl = findViewById(R.id.zoneRlin);
        mZone = (EditText) findViewById(R.id.zone);
        findViewById(R.id.zone).setOnClickListener(this);
        mStateRl = findViewById(R.id.stateRl);
        mState = (EditText) findViewById(R.id.state);
        mTaxCodeTypeRl = findViewById(R.id.taxcodetypeRlin);
        mTaxCodeType = (EditText) findViewById(R.id.tcodetype);
        mTaxCodeType.setOnClickListener(this);
        mTaxCodeRl = findViewById(R.id.taxcodeRlin);
        mTaxCode = (EditText) findViewById(R.id.tcode);
        // A new address starts with neither the zone row nor the state row; picking a country
        // shows one of them.
        if (mIsEditMode == false) {
            mZoneRl.setVisibility(View.GONE);
            mStateRl.setVisibility(View.GONE);
        } else {

            if (mPassInAddress != null) {
                mFirstName.setText(mPassInAddress.firstname);
                mLastName.setText(mPassInAddress.lastname);
                mAddress.setText(mPassInAddress.address);
                mAddressExtra.setText(mPassInAddress.address_extra);
                mCity.setText(mPassInAddress.city);

                if (mPassInAddress.country != null) {
                    mCountry.setText(mPassInAddress.country.country_name);
                    mCountryId = mPassInAddress.country.country_id;
                }
                // A non-empty zone name picks the zone row and keeps its zone_id for the save;
                // otherwise the free-text state row is shown.
                if (mPassInAddress.zone != null
                        && false == TextUtils.isEmpty(mPassInAddress.zone.zone_name)) {
                    mZoneRl.setVisibility(View.VISIBLE);
                    mStateRl.setVisibility(View.GONE);
                    mZone.setText(mPassInAddress.zone.zone_name);
                    mZoneId = mPassInAddress.zone.zone_id;
                } else {
                    mZoneRl.setVisibility(View.GONE);
                    mStateRl.setVisibility(View.VISIBLE);
                }
                // The state text is copied even when its row is hidden, so a save still sends it
                // through mState.
                mState.setText(mPassInAddress.state);

                mTaxCodeType.setText(mPassInAddress.tax_code_type);
                mTaxCode.setText(mPassInAddress.tax_code);
                mZip.setText(mPassInAddress.postcode);
                // The area code comes from the stored address here; picking a new country replaces
                // it with that country's code.
                mMCC.setText("+" + mPassInAddress.phone_area_code);
                if (!TextUtils.isEmpty(mPassInAddress.phone_number))
                    mPhone.setText(mPassInAddress.phone_number);

                // Tax rows follow the country: shown only for BZ_TYPE.
                if (BZ_TYPE.equalsIgnoreCase(mCountryId)) {
                    mTaxCodeTypeRl.setVisibility(View.VISIBLE);
                    mTaxCodeRl.setVisibility(View.VISIBLE);
                } else {
                    mTaxCodeTypeRl.setVisibility(View.GONE);
                    mTaxCodeRl.setVisibility(View.GONE);
                }
            }
        }
        setUiText();
    }

	/**
	 * Fetches a stored address by id while showing both the loading overlay and the progress bar;
	 * onSuccess passes a TYPE_USER_ADDRESS_GET reply to refreshAddressData, and either callback
	 * hides both.
	 */
	private void loadShipAddress(String id) {
		if (mLoadingInfoView != null) {
			mLoadingInfoView.setVisibility(View.VISIBLE);
			mLoadingInfoView.showLoading();
		}
		AddressRequest request = new AddressRequest(this);
		request.get(id);
		showProgressBar();
	}

	/**
	 * Reads the launch extras. In edit mode the "EditAddress" extra is cast to Address for
	 * "TYPE_USER_CENTER" and to AddressFormat for the three payment types, so the extra must be of
	 * the matching class. Any other type, such as "TYPE_CHECKOUT", leaves both address fields
	 * null.
	 */
	private void onInitIntent(Intent intent) {

		mOrighType = intent.getStringExtra("type");
		mEditType = intent.getStringExtra("EDIT_TYPE");
		unique_preorder_id = intent.getStringExtra("unique_preorder_id");

		if ("EDIT_TYPE_NEW".equalsIgnoreCase(mEditType)) {
			mAddressType = intent.getStringExtra("AddressType");
			if (TextUtils.isEmpty(mAddressType)) {
				mAddressType = "ship";
			}

		} else {
			mIsEditMode = true;
			if ("TYPE_USER_CENTER"
                    .equalsIgnoreCase(mOrighType)) {
				Serializable serial = intent
						.getSerializableExtra("EditAddress");
				if (serial != null) {
					mPassInAddress = (Address) serial;
					mAddressType = mPassInAddress.address_type;
				}

			} else if ("type_cybersource"
                    .equalsIgnoreCase(mOrighType)) {
				Serializable serial = intent
						.getSerializableExtra("EditAddress");
				if (serial != null) {
					mPassInAddressFormat = (AddressFormat) serial;
					mAddressType = mPassInAddressFormat.address_type;
					unique_preorder_id = intent
							.getStringExtra("unique_preorder_id");
					billing_address_id = intent
							.getStringExtra("billing_address_id");
				}
			} else if ("type_atropay"
                    .equalsIgnoreCase(mOrighType)) {
				Serializable serial = intent
						.getSerializableExtra("EditAddress");
				if (serial != null) {
					mPassInAddressFormat = (AddressFormat) serial;
					mAddressType = mPassInAddressFormat.address_type;
					unique_preorder_id = intent
							.getStringExtra("unique_preorder_id");
					billing_address_id = intent
							.getStringExtra("billing_address_id");
				}
			} else if ("type_realtime"
                    .equalsIgnoreCase(mOrighType)) {
				Serializable serial = intent
						.getSerializableExtra("EditAddress");
				if (serial != null) {
					mPassInAddressFormat = (AddressFormat) serial;
					mAddressType = mPassInAddressFormat.address_type;
					unique_preorder_id = intent
							.getStringExtra("unique_preorder_id");
					billing_address_id = intent
							.getStringExtra("billing_address_id");
				}
			}
		}
	}

	/**
	 * Mirror of onInitIntent over the bundle written by onSaveInstanceState; the keys here must
	 * stay in step with that method.
	 */
	private void onRestoreState(final Bundle savedInstanceState) {
		mOrighType = savedInstanceState.getString("type");
		mEditType = savedInstanceState.getString("EDIT_TYPE");
		unique_preorder_id = savedInstanceState.getString("unique_preorder_id");

		if ("EDIT_TYPE_NEW".equalsIgnoreCase(mEditType)) {
			mAddressType = savedInstanceState.getString("AddressType");
			if (TextUtils.isEmpty(mAddressType)) {
				mAddressType = "ship";
			}
		} else {
			mIsEditMode = true;
			if ("TYPE_USER_CENTER"
                    .equalsIgnoreCase(mOrighType)) {
				Serializable serial = savedInstanceState
						.getSerializable("EditAddress");
				if (serial != null) {
					mPassInAddress = (Address) serial;
					mAddressType = mPassInAddress.address_type;
				}

			} else if ("type_cybersource"
                    .equalsIgnoreCase(mOrighType)) {

				Serializable serial = savedInstanceState
						.getSerializable("EditAddress");
				if (serial != null) {
					mPassInAddressFormat = (AddressFormat) serial;
					mAddressType = mPassInAddressFormat.address_type;
					unique_preorder_id = savedInstanceState
							.getString("unique_preorder_id");
					billing_address_id = savedInstanceState
							.getString("billing_address_id");
				}
			} else if ("type_atropay"
                    .equalsIgnoreCase(mOrighType)) {

				Serializable serial = savedInstanceState
						.getSerializable("EditAddress");
				if (serial != null) {
					mPassInAddressFormat = (AddressFormat) serial;
					mAddressType = mPassInAddressFormat.address_type;
					unique_preorder_id = savedInstanceState
							.getString("unique_preorder_id");
					billing_address_id = savedInstanceState
							.getString("billing_address_id");
				}

			} else if ("type_realtime"
                    .equalsIgnoreCase(mOrighType)) {

				Serializable serial = savedInstanceState
						.getSerializable("EditAddress");
				if (serial != null) {
					mPassInAddressFormat = (AddressFormat) serial;
					mAddressType = mPassInAddressFormat.address_type;
					unique_preorder_id = savedInstanceState
							.getString("unique_preorder_id");
					billing_address_id = savedInstanceState
							.getString("billing_address_id");
				}
			}
		}

	}

	/**
	 * Shows the message exactly as given, under the title bar.
	 */
	private void popupFullMsg(String message) {
		TopPopMsgWindow compTopPop = new TopPopMsgWindow(this);
		compTopPop.showPopMsg(message, mTitleLayout);
	}

	/**
	 * Builds "Please input your"-style text from the localized prefix, a space and the field
	 * label, e.g. prefix plus " City".
	 */
	private void popupMsg(String field) {
		TopPopMsgWindow compTopPop = new TopPopMsgWindow(this);

		String message = resources.getString(R.string.Pleaseinputyour)
				+ " " + field;
		compTopPop.showPopMsg(message, mTitleLayout);
	}

	/**
	 * Anything that is not an Address is ignored, so a reply of another shape leaves the form as
	 * it was.
	 */
	private void refreshAddressData(Object data) {
		if (data instanceof Address) {
			mPassInAddress = (Address) data;
			initViews();
		}
	}

	/**
	 * Checks the fields in on-screen order and stops at the first failure with one pop-up, so at
	 * most one message shows per tap. Limits use String.length(): first and last name 1 to 32,
	 * address 5 to 32, city 2 to 30, zip 4 to 32, and phone 7 up to 15 minus the area code length.
	 * A request is sent only when every check passes.
	 */
	private void saveOrUpdateAddress() {
		int maxLen = 32;
		int minLen = 1;
		String strValue = mFirstName.getText().toString();
		// Only the first name is trimmed for the empty test, so all spaces is rejected here; the
		// length test below and the other fields count the text untrimmed.
		if (TextUtils.isEmpty(strValue.trim())) {
			popupMsg(resources.getString(R.string.FirstName));
			return;
		}
		if (strValue.length() < minLen || strValue.length() > maxLen) {
			popupFullMsg(resources.getString(R.string.YourFirstNameIs2Invalid));
			return;
		}
		strValue = mLastName.getText().toString();
		if (TextUtils.isEmpty(strValue)) {
			popupMsg(resources.getString(R.string.LastName));
			return;
		}
		if (strValue.length() < minLen || strValue.length() > maxLen) {
			popupFullMsg(resources.getString(R.string.YourLastNameIsInvalid));
			return;
		}

		strValue = mAddress.getText().toString();
		if (TextUtils.isEmpty(strValue)) {
			popupMsg(resources.getString(R.string.Address));
			return;
		}
		// The address line has its own minimum of 5 and keeps the 32 maximum.
		if (strValue.length() < 5 || strValue.length() > maxLen) {
			popupFullMsg(resources.getString(R.string.YourAddressIsInvalid));
			return;
		}

		strValue = mCity.getText().toString();
		if (TextUtils.isEmpty(strValue)) {
			popupMsg(resources.getString(R.string.City));
			return;
		}
		// maxLen and minLen are reused, so each field's limits must be reassigned before its
		// check.
		maxLen = 30;
		minLen = 2;
		if (strValue.length() < minLen || strValue.length() > maxLen) {
			popupFullMsg(resources.getString(R.string.YourCityIsInvalid));
			return;
		}
        
        // Both are needed: the text shows the choice, while the id is what gets sent.
        if (TextUtils.isEmpty(mCountry.getText().toString()) 
                || TextUtils.isEmpty(mCountryId)) {
            popupFullMsg(resources.getString(R.string.PleaseSelectYourCountry));
            return;
        }

		// isShown is true only when the row and all its parents are visible, so a zone is required
		// only for countries whose zone row is on screen.
		if (mZoneRl.isShown()) {
			strValue = mZone.getText().toString();
			if (TextUtils.isEmpty(strValue)) {
				popupFullMsg(resources.getString(R.string.PleaseSelectYourZone));
				return;
			}
		}

		strValue = mZip.getText().toString();
		if (TextUtils.isEmpty(strValue)) {
			popupMsg(resources.getString(R.string.ZIPPostalCode));
			return;
		}
		maxLen = 32;
		minLen = 4;
		if (strValue.length() < minLen || strValue.length() > maxLen) {
			popupFullMsg(resources.getString(R.string.YourPostalCodeIsInvalid));
			return;
		}

		String areaCode = AppConfigUtil.getInstance().getPhoneCode(
                mCountryId);
		int areaCodeLen = 0;
		if (!TextUtils.isEmpty(areaCode)) {
			areaCodeLen = areaCode.length();
		}
		strValue = mPhone.getText().toString();
		if (TextUtils.isEmpty(strValue)) {
			popupMsg(resources.getString(R.string.PhoneNumber));
			return;
		} else {
			// The phone limit shrinks by the area code: if getPhoneCode returns "44", areaCodeLen
			// is 2 and the number may be 7 to 13 characters; with no code it may be up to 15.
			maxLen = 15 - areaCodeLen;
			minLen = 7;
			if (strValue.length() < minLen || strValue.length() > maxLen) {
				popupFullMsg(resources
						.getString(R.string.YourPhoneNumberIsInvalid));
				return;
			}
		}
		// this country also needs a tax code type and a tax code
		if (BZ_TYPE.equalsIgnoreCase(mCountryId)) {
			if (TextUtils.isEmpty(mTaxCodeType.getText().toString())) {
				popupMsg(resources.getString(R.string.selecttaxcodetype));
				return;
			}
			if (TextUtils.isEmpty(mTaxCode.getText().toString())) {
				popupFullMsg(resources.getString(R.string.TaxCode));
				return;
			}
		}

		// These callers send the form as one JSON string built from a map; the user-center caller
		// passes each field as a separate argument instead.
		if ("TYPE_CHECKOUT"
						.equalsIgnoreCase(mOrighType)
 || "type_cybersource"
						.equalsIgnoreCase(mOrighType) || "type_atropay"
						.equalsIgnoreCase(mOrighType) || "type_realtime"
						.equalsIgnoreCase(mOrighType)) {
			HashMap<String, String> mData = new HashMap<String, String>();
			// The book id is sent only when an Address object is held; the payment flows fill
			// mPassInAddress only after loadShipAddress returns.
			if (mIsEditMode && mPassInAddress != null) {
				mData.put("address_book_id", mPassInAddress.address_book_id);
			}
			mData.put("address_type", mAddressType);
			mData.put("firstname", mFirstName.getText().toString());
			mData.put("lastname", mLastName.getText().toString());
			mData.put("address", mAddress.getText().toString());
			mData.put("address_extra", mAddressExtra.getText().toString());
			mData.put("city", mCity.getText().toString());
			mData.put("country_id", mCountryId);
			// An empty zone id is sent as "0" on this path; the assignment stays in the field, so
			// a later save from this screen also sends "0".
			if (TextUtils.isEmpty(mZoneId)) {
				mZoneId = "0";
			}
			mData.put("zone_id", mZoneId);
			mData.put("state", mState.getText().toString());
			mData.put("tax_code_type", mTaxCodeType.getText().toString());
			mData.put("tax_code", mTaxCode.getText().toString());
			mData.put("postcode", mZip.getText().toString());
			// The area code is looked up again from the country id, not read from the mMCC text.
			mData.put("phone_area_code", AppConfigUtil.getInstance().getPhoneCode(
                    mCountryId));
			mData.put("phone_number", mPhone.getText().toString());
			// JSONObject built from the map carries every value as a string, including empty ones
			// such as a blank address_extra.
			JSONObject object = new JSONObject(mData);
			// "TYPE_CHECKOUT" and the three payment types all build the payload. Checkout always
			// adds the address; the payment types send it only in edit mode, yet the progress bar
			// below is still shown in every case.
			if ("TYPE_CHECKOUT".equalsIgnoreCase(mOrighType)) {
				new CheckoutAddressAddRequest(this).get(unique_preorder_id, object.toString(), 1);
			} else if ("type_cybersource"
                    .equalsIgnoreCase(mOrighType)) {
				if (mIsEditMode) {
					new CybersourceAddressUpdateRequest(this).get(
							unique_preorder_id, object.toString(),
							billing_address_id);
				}
			} else if ("type_atropay"
                    .equalsIgnoreCase(mOrighType)) {
				if (mIsEditMode) {
					new AstropayAddressUpdateRequest(this).get(
							unique_preorder_id, object.toString(),
							billing_address_id);
				}
			} else if ("type_realtime"
                    .equalsIgnoreCase(mOrighType)) {
				if (mIsEditMode) {
					new RealtimeAddressUpdateRequest(this).get(
							unique_preorder_id, object.toString(),
							billing_address_id);
				}
			}

		} else if ("TYPE_USER_CENTER"
                .equalsIgnoreCase(mOrighType)) {
			if (mIsEditMode) {
				// Uses the book id of the passed-in address, or null when there is none.
				String address_book_id = mPassInAddress != null ? mPassInAddress.address_book_id : null;
				AddressUpdateRequest request = new AddressUpdateRequest(this);
				request.get(address_book_id,
						mFirstName.getText().toString(), mLastName
								.getText().toString(), mAddressType,
						mAddress.getText().toString(), mAddressExtra
								.getText().toString(), mCity.getText()
								.toString(), mState.getText()
								.toString(), mCountryId, mZoneId,
						mTaxCodeType.getText().toString(), mTaxCode
								.getText().toString(), mZip.getText()
								.toString(), AppConfigUtil.getInstance().getPhoneCode(
                                mCountryId), mPhone
								.getText().toString());
			} else {
				// A new address from the user center is sent without any book id; mZoneId may
				// still be empty here.
				AddressAddRequest request = new AddressAddRequest(this);
				request.get(mFirstName.getText().toString(), mLastName
						.getText().toString(), mAddressType, mAddress
						.getText().toString(), mAddressExtra.getText()
						.toString(), mCity.getText().toString(),
						mState.getText().toString(), mCountryId, mZoneId,
						mTaxCodeType.getText().toString(), mTaxCode
								.getText().toString(), mZip.getText()
								.toString(), AppConfigUtil.getInstance().getPhoneCode(
                                mCountryId), mPhone.getText().toString());
			}
		}

		// The progress bar is hidden again by onSuccess or onFailure.
		showProgressBar();
	}

	/**
	 * The title reads Edit or New by mode; all field labels are set from the localized resources.
	 */
	private void setUiText() {
		String strValue = mIsEditMode ? resources
				.getString(R.string.Edit) : resources
				.getString(R.string.New);
		mTitle.setText(strValue);
		((TextView) findViewById(R.id.textViewFirstName))
				.setText(resources.getString(R.string.FirstName));
		((TextView) findViewById(R.id.textViewLastName))
				.setText(resources.getString(R.string.LastName));
		((TextView) findViewById(R.id.textViewAddress))
				.setText(resources.getString(R.string.Address));
		((TextView) findViewById(R.id.textViewAddressExtra))
				.setText(resources.getString(R.string.AddressExtra));
		((TextView) findViewById(R.id.textViewcity))
				.setText(resources.getString(R.string.City));
		((TextView) findViewById(R.id.textViewselecttaxcodetype))
				.setText(resources.getString(R.string.selecttaxcodetype));
		((TextView) findViewById(R.id.textViewtaxcode))
				.setText(resources.getString(R.string.TaxCode));
		((TextView) findViewById(R.id.textViewZIP_PostalCode))
				.setText(resources.getString(R.string.ZIPPostalCode));
		((TextView) findViewById(R.id.textViewPhoneNumber))
				.setText(resources.getString(R.string.PhoneNumber));
		((TextView) findViewById(R.id.textViewaddresscountry))
				.setText(resources.getString(R.string.SelectYourCountryRegion));
		((TextView) findViewById(R.id.textViewaddresszone))
				.setText(resources
						.getString(R.string.SelectYourStateProvinceRegion));
		((TextView) findViewById(R.id.textViewaddressstate))
				.setText(resources.getString(R.string.StateProvinceRegion));
	}

	/**
	 * Builds a fresh pop-up on each tap around mCountryListAdapter, which serves both as the list
	 * adapter and as its click listener; that adapter exists only once the country list has
	 * arrived in onSuccess. The letter bar and toast views go into fields so the shared letter
	 * listener can reach them.
	 */
	private void showContryDialog() {
		View layout = layoutInflater.inflate(R.layout.address_poplist_layout, null);
        
		menuList = (StickyListHeadersListView)layout.findViewById(R.id.popmenulist);
		menuList.setAdapter(mCountryListAdapter);
        menuList.setOnItemClickListener(mCountryListAdapter);
        
		mMyLetterView = (MyLetterLinearView) layout.findViewById(R.id.letter_ll);
		mLetterToastTv = (TextView) layout.findViewById(R.id.country_letter_toast_tv);
		mMyLetterView.setOnTouchLetterChangeListener(mOnTouchLetterChangeListener);
	    mPopDialog = IOSBottomPopDialog.showAlert(layout);
	}
    
    /**
     * Created in onSuccess from the country list reply and replaced by each later reply.
     */
    public CountryListAdapter mCountryListAdapter;
    
    /**
     * 收货国家列表
     *
     */
    public class CountryListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, StickyListHeadersAdapter, SectionIndexer {
        /**
         * Start position of each first-letter section in the sorted list; for Albania, Angola,
         * Benin, Chad it is [0, 2, 3], and mSectionsLetters holds the matching [A, B, C].
         */
        private int[] mSectionIndices = null;
		private Character[] mSectionsLetters = null;
        private ArrayList<Country> mCountryList = null;
        /**
         * Starts as the same object as mCountryList, so counts from this list and rows from the
         * other line up.
         */
        private ArrayList<Country> mCountryFilterList = null;
        private final boolean mIsDrawStickyHeader = true;
        private final int maxMatch = 100;
        private final Context mContext;
        private final String mCountryID;
        
        /**
         * Sorts the given list in place with Country's own ordering before indexing it, so the
         * caller's list is reordered too. The section arrays are computed once here and group
         * letters only if that order puts names with the same initial together.
         */
        public CountryListAdapter(final Context context, final ArrayList<Country> mCountryList) {
            mContext = context;
            Collections.sort(mCountryList);
            this.mCountryList = mCountryList;
            mCountryFilterList = mCountryList;
            // getStartingLetters reads mSectionIndices, so it must run after this line.
            mSectionIndices = getSectionIndices();
            mSectionsLetters = getStartingLetters();
            mCountryID = FileUtil.loadString(context, "pref_country");
        }
        
        @Override
        public int getCount() {
            return mCountryFilterList != null ? mCountryFilterList.size() : 0;
        }
        
        /**
         * Scans once and records i whenever the first character differs from the one before. It
         * reads element 0 first, so the list must hold at least one country, and every name must
         * be non-empty for charAt(0).
         */
        private int[] getSectionIndices() {
            ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
            char lastFirstChar = mCountryList.get(0).country_name.charAt(0);
            sectionIndices.add(0);
            for (int i = 1; i < mCountryList.size(); i++) {
                Country country = mCountryList.get(i);
                if (country.country_name.charAt(0) != lastFirstChar) {
                    lastFirstChar = country.country_name.charAt(0);
                    sectionIndices.add(i);
                }
            }
            int[] sections = new int[sectionIndices.size()];
            for (int i = 0; i < sectionIndices.size(); i++) {
                sections[i] = sectionIndices.get(i);
            }
            return sections;
        }

        
        /**
         * Picks the first character of the country at each section start, one letter per section.
         */
        private Character[] getStartingLetters() {
            Character[] letters = new Character[mSectionIndices.length];
            for (int i = 0; i < mSectionIndices.length; i++) {
                Country country = mCountryList.get(mSectionIndices[i]);
                letters[i] = country.country_name.charAt(0);
            }
            return letters;
        }
        
        @Override
        public Object getItem(final int position) {
            // A null list or an out-of-range position both give null rather than an exception.
            if (mCountryFilterList == null) {
                return null;
            }
            if (position >= 0 && position < mCountryFilterList.size()) {
                return mCountryFilterList.get(position);
            }
            return null;
        }
        
        @Override
        public long getItemId(final int position) {
            return position;
        }

        /**
         * Uses the first character's code as the header id, e.g. 'B' gives 66, so neighbouring
         * rows with the same initial share one sticky header.
         */
        @Override
        public long getHeaderId(int position) {
            if (mCountryList != null) {
                return mCountryList.get(position).country_name.subSequence(0, 1).charAt(0);
            }
            return position;
        }

        /**
         * Header views are reused through the tagged holder; the title is the row's first
         * character drawn in fake bold.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            final HeaderViewHolder mHeaderViewHolder;
            if (convertView == null) {
                mHeaderViewHolder = new HeaderViewHolder();
                convertView = layoutInflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
                mHeaderViewHolder.titleView = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
                convertView.setTag(mHeaderViewHolder);
            } else {
                mHeaderViewHolder = (HeaderViewHolder) convertView.getTag();
            }

            //set header text as first char in name
            CharSequence headerChar = mCountryList.get(position).country_name.subSequence(0, 1);
            mHeaderViewHolder.titleView.setText(String.valueOf(headerChar.charAt(0)));
            TextPaint tp = mHeaderViewHolder.titleView.getPaint(); 
            tp.setFakeBoldText(true);
            return convertView;
        }

        public class HeaderViewHolder {
            public TextView titleView;
        }

        /**
         * Rows reuse convertView and only set the country name.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView=layoutInflater.inflate(R.layout.value_item, null);
            }

            Country country = mCountryList.get(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(country.country_name);

            return convertView;
        }

        /**
         * Section numbers are clamped into range: with [0, 2, 3], section 5 becomes 2 and returns
         * 3, and -1 becomes 0 and returns 0.
         */
        @Override
        public int getPositionForSection(int section) {
            if (section >= mSectionIndices.length) {
                section = mSectionIndices.length - 1;
            } else if (section < 0) {
                section = 0;
            }
            return mSectionIndices[section];
        }

        /**
         * Returns the last section starting at or before position: with [0, 2, 3], position 2
         * stops at i = 2 (2 < 3) and returns 1, and position 3 or more passes every start and gets
         * the last section, 2.
         */
        @Override
        public int getSectionForPosition(int position) {
            for (int i = 0; i < mSectionIndices.length; i++) {
                if (position < mSectionIndices[i]) {
                    return i - 1;
                }
            }
            return mSectionIndices.length - 1;
        }

        @Override
        public Object[] getSections() {
            return mSectionsLetters;
        }

        /**
         * Picking a country closes the pop-up and clears the zone, state and tax fields that
         * belonged to the previous country. It then shows the zone row when AppConfigUtil has a
         * non-empty zone list for the new id, and the state row otherwise.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Country country = mCountryList.get(position);
            mCountry.setText(country.country_name);
            mCountryId = country.country_id;
            if (mPopDialog != null && mPopDialog.isShowing()) {
                mPopDialog.dismiss();
                mPopDialog = null;
            }   

            mZone.setText("");
            mState.setText("");
            mZoneId = "";
            ArrayList<Zone> zones = AppConfigUtil.getInstance().getZoneList(mCountryId);
            if (zones != null && zones.size() > 0) {
                mZoneRl.setVisibility(View.VISIBLE);
                mStateRl.setVisibility(View.GONE);                    
            } else {
                mZoneRl.setVisibility(View.GONE);
                mStateRl.setVisibility(View.VISIBLE);
            }
            if (BZ_TYPE.equalsIgnoreCase(mCountryId)) {
                mTaxCodeTypeRl.setVisibility(View.VISIBLE);
                mTaxCodeRl.setVisibility(View.VISIBLE);
            } else {
                mTaxCodeTypeRl.setVisibility(View.GONE);
                mTaxCodeRl.setVisibility(View.GONE);
            }
            mTaxCode.setText("");
            mTaxCodeType.setText("");
            // The displayed area code is refreshed from the new country, e.g. "+" followed by its
            // phone code.
            mMCC.setText("+" + AppConfigUtil.getInstance().getPhoneCode(mCountryId));
        }
        
        /**
         * The flag is fixed to true, so the letter listener never returns early for this adapter.
         */
        public boolean isDrawStickyHeader() {
            return mIsDrawStickyHeader;
        }
    }
    
    
    /**
     * 可选值列表适配器
     */
    public abstract class ValueSelectAdapter<T> extends BaseAdapter implements StickyListHeadersAdapter {
        /**
         * Shared base for the zone and tax code type pickers; subclasses supply header and row
         * views, while this class holds only count and item lookup. The Context argument is not
         * stored.
         */
        private ArrayList<T> mValueList;
        
        public ValueSelectAdapter(Context mContext,ArrayList<T> mValueList) {
            super();
            this.mValueList = mValueList;
        }
        
        @Override
        public int getCount() {
            // The list must be non-null here, since its size is read directly.
            return mValueList.size();
        }

        @Override
        public Object getItem(int position) {
            if (mValueList != null) {
                return mValueList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handlers work from position alone.
            return 0;
        }
    }


	/**
	 * Drives the country pop-up from the letter bar: while a letter is touched it shows the letter
	 * in the toast and scrolls so that section starts at the top, and on release it hides the
	 * toast.
	 */
	private final CountrySelectActivity.OnTouchLetterChangeListener 
	    mOnTouchLetterChangeListener = new CountrySelectActivity.OnTouchLetterChangeListener() {

		@Override
		public void onTouchLetterChange(final String currentCharacter, int pos) {
			if (mCountryListAdapter != null && !mCountryListAdapter.isDrawStickyHeader()) {
				return;
			}
			if (mLetterToastTv != null) {
				mLetterToastTv.setVisibility(View.VISIBLE);
				mLetterToastTv.setText(currentCharacter);
			}

			if (menuList != null && mCountryListAdapter != null) {
				// pos is used as a section index; header view count is added because list
				// positions include them, and the negative top padding puts the row at the very
				// top edge.
				menuList.setSelectionFromTop(mCountryListAdapter.getPositionForSection(pos)
                        + menuList.getHeaderViewsCount(),
						-menuList.getPaddingTop());
			}
		}

		@Override
		public void onTouchLetterUp() {
			if (mLetterToastTv != null) {
				mLetterToastTv.setVisibility(View.GONE);
			}
		}
	};

	
	/**
	 * Does nothing unless the country is BZ_TYPE, matching when the tax rows are visible. It
	 * offers the two fixed values "CPF" and "CNPJ", and the picked string is shown and later sent
	 * as tax_code_type.
	 */
	private void showTaxCodeTypeDialog() {
		if (!BZ_TYPE.equalsIgnoreCase(mCountryId)) {
			return;
		}

		final ArrayList<String> valueList = new ArrayList<String>();

		valueList.add("CPF");
		valueList.add("CNPJ");

		final ValueSelectAdapter mValueSelectAdapter = new ValueSelectAdapter<String>(
				this, valueList) {
			public class HeaderViewHolder {
				public TextView titleView;
			}

			@Override
			public long getHeaderId(int position) {
				// mCountryList is the activity's never-null list, so the header id is always the
				// value's first character, e.g. 'C' for both entries.
				if (mCountryList != null) {
                    return valueList.get(position).subSequence(0, 1).charAt(0);
				}
				return position;
			}

			@Override
			public View getHeaderView(int position, View convertView,
					ViewGroup parent) {
				final HeaderViewHolder mHeaderViewHolder;
				if (convertView == null) {
					mHeaderViewHolder = new HeaderViewHolder();
					convertView = layoutInflater.inflate(R.layout.country_sticky_header_list_item, parent,false);
					mHeaderViewHolder.titleView = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
					convertView.setTag(mHeaderViewHolder);
				} else {
					mHeaderViewHolder = (HeaderViewHolder) convertView.getTag();
				}

				// set header text as first char in name
				CharSequence headerChar = valueList.get(position).subSequence(0, 1);
				mHeaderViewHolder.titleView.setText(String.valueOf(headerChar.charAt(0)));
				TextPaint tp = mHeaderViewHolder.titleView.getPaint();
				tp.setFakeBoldText(true);
				return convertView;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = layoutInflater.inflate(R.layout.value_item,null);
				}

				String value = valueList.get(position);
				((TextView) convertView.findViewById(R.id.name)).setText(value);

				return convertView;
			}
		};

		// Opens a plain ListView in a bottom pop-up; a tap writes the value and closes the pop-up.
		View layout = layoutInflater.inflate(R.layout.poplist_layout, null);
		ListView menuList = (ListView) layout.findViewById(R.id.popmenulist);
		menuList.setAdapter(mValueSelectAdapter);
		mPopDialog = IOSBottomPopDialog.showAlert(layout);

		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String value = valueList.get(position);
	            mTaxCodeType.setText(value);
				if (mPopDialog != null) {
					mPopDialog.dismiss();
					mPopDialog = null;
				}
			}
		});
	}

	/**
	 * Lists the zones AppConfigUtil holds for mCountryId and returns without a dialog when that
	 * list is null. Choosing a zone stores its name in the field and its zone_id in mZoneId, which
	 * the save sends.
	 */
	private void showZoneDialog() {
		final ArrayList<Zone> zones = AppConfigUtil.getInstance().getZoneList(mCountryId);
		if (zones == null) {
			return;
		}
		View layout = layoutInflater.inflate(R.layout.address_poplist_layout, null);
        final ValueSelectAdapter mValueSelectAdapter = new ValueSelectAdapter<Zone>(this, zones) {
			public class HeaderViewHolder {
				public TextView titleView;
			}

			@Override
			public long getHeaderId(int position) {
				// As in the tax code picker, this test always passes, so headers group zones by
				// the first character of zone_name, which must be non-empty.
				if (mCountryList != null) {
                    return zones.get(position).zone_name.subSequence(0, 1).charAt(0);
				}
				return position;
			}

            @Override
            public View getHeaderView(int position, View convertView, ViewGroup parent) {
                final HeaderViewHolder mHeaderViewHolder;
                if (convertView == null) {
                    mHeaderViewHolder = new HeaderViewHolder();
                    convertView = layoutInflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
                    mHeaderViewHolder.titleView = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
                    convertView.setTag(mHeaderViewHolder);
                } else {
                    mHeaderViewHolder = (HeaderViewHolder) convertView.getTag();
                }

                //set header text as first char in name
                CharSequence headerChar = zones.get(position).zone_name.subSequence(0, 1);
                mHeaderViewHolder.titleView.setText(String.valueOf(headerChar.charAt(0)));
                TextPaint tp = mHeaderViewHolder.titleView.getPaint();
                tp.setFakeBoldText(true);
                return convertView;
            }

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = layoutInflater.inflate(R.layout.value_item, null);
				}

				Zone zone = zones.get(position);
				((TextView) convertView.findViewById(R.id.name)).setText(zone.zone_name);

				return convertView;
			}
		};

		StickyListHeadersListView menuList = (StickyListHeadersListView) layout.findViewById(R.id.popmenulist);
		menuList.setAdapter(mValueSelectAdapter);
		mPopDialog = IOSBottomPopDialog.showAlert(layout);

		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Zone zone = zones.get(position);
				mZone.setText(zone.zone_name);
				mZoneId = zone.zone_id;
				if (mPopDialog != null && mPopDialog.isShowing()) {
					mPopDialog.dismiss();
					mPopDialog = null;
				}

			}
		});
	}

	/**
	 * The order matters: state or intent is read first, then the title and loading views are
	 * found, then initViews fills the form, and only then are the lists requested and the saved
	 * address loaded.
	 */
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setContentView(R.layout.addressactivity);

		View mLeftButton = findViewById(com.ador.android.R.id.leftbutton);
		mLeftButton.setOnClickListener(this);
		
		ImageView mRightButton = (ImageView) findViewById(com.ador.android.R.id.rightbutton);
		mRightButton.setImageResource(R.drawable.actionbar_done_ic);
		mRightButton.setOnClickListener(this);
        
		final Intent intent = this.getIntent();
		// A non-null bundle means the activity is being recreated, so the saved state is used
		// instead of the original intent.
		if (arg0 != null) {
			onRestoreState(arg0);
		} else {
			if (intent != null)
				onInitIntent(intent);
		}

		// mTitle must be found before initViews, whose setUiText writes the title.
		mTitleLayout = findViewById(R.id.light_custom_title_layout);
		mTitle = (TextView) findViewById(com.facebook.R.id.title);
		mLoadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
		mLoadingInfoView.setRefreshListener(this);

		initViews();

		// The Next key on the first-name keyboard moves focus to the last name; returning false
		// lets the default handling run as well.
		mFirstName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
				switch (actionId) {
				case EditorInfo.IME_ACTION_NEXT: {
					mLastName.setFocusable(true);
					mLastName.setFocusableInTouchMode(true);
					mLastName.requestFocus();
				}
					break;
				}

				return false;
			}
		});
        // The country list reply builds mCountryListAdapter in onSuccess; until then the country
        // pop-up has no adapter.
        RequestUtil.getCountryList(this);

        RequestUtil.getPhoneCodesList(null);
		initLoadingInfoView();

		// Payment callers pass only an AddressFormat, so the full address is fetched by
		// billing_address_id; the user-center caller has already passed the Address.
		if (mIsEditMode) {
			if ((mPassInAddressFormat != null)
					&& (!"TYPE_USER_CENTER"
                    .equalsIgnoreCase(mOrighType))) {
				loadShipAddress(billing_address_id);
			}
		}
	}

	/**
	 * Every failure hides the overlay and progress bar; only the address add and update types show
	 * the message, and a toast appears only for a String parameter except on user add.
	 */
	@Override
	public void onFailure(final RequestType requestType, Object param) {
		mLoadingInfoView.setVisibility(View.GONE);
		hideProgressBar();
		switch (requestType) {
		case TYPE_CHECKOUT_ADDRESS_ADD:
		case TYPE_CHECKOUT_GLOBALCOLLECT_ADDRESS_UPDATE:
		case TYPE_CHECKOUT_CYBERSOURCE_ADDRESS_UPDATE:
		case TYPE_CHECKOUT_ASTROPAY_ADDRESS_UPDATE: {
			if (param != null && param instanceof String)
				Toast.makeText(this, param.toString(), Toast.LENGTH_SHORT)
						.show();
		}
			break;
		case TYPE_USER_ADDRESS_ADD: {
			Toast.makeText(this, param.toString(), Toast.LENGTH_LONG).show();
		}
			break;
		case TYPE_USER_ADDRESS_UPDATE: {
			if (param != null && param instanceof String)
				Toast.makeText(this, param.toString(), Toast.LENGTH_SHORT)
						.show();
		}
			break;
		}
	}

	/**
	 * Writes the same keys onRestoreState reads. For the user-center caller it saves
	 * mPassInAddress; for the payment callers it saves the AddressFormat and both ids.
	 */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		if (outState != null) {
			outState.putString("type", mOrighType);
			outState.putString("EDIT_TYPE", mEditType);
			outState.putString("unique_preorder_id", unique_preorder_id);
			if ("EDIT_TYPE_NEW".equalsIgnoreCase(mEditType)) {
				outState.putString("AddressType", mAddressType);
			} else {
				if ("TYPE_USER_CENTER"
                        .equalsIgnoreCase(mOrighType)) {
					outState.putSerializable("EditAddress", mPassInAddress);
				} else if ("type_cybersource"
                        .equalsIgnoreCase(mOrighType)) {
					outState.putSerializable("EditAddress",
							mPassInAddressFormat);
					outState.putString("unique_preorder_id",
							unique_preorder_id);
					outState.putString("billing_address_id",
							billing_address_id);
				} else if ("type_atropay"
                        .equalsIgnoreCase(mOrighType)) {
					outState.putSerializable("EditAddress",
							mPassInAddressFormat);
					outState.putString("unique_preorder_id",
							unique_preorder_id);
					outState.putString("billing_address_id",
							billing_address_id);
				} else if ("type_realtime"
                        .equalsIgnoreCase(mOrighType)) {
					outState.putSerializable("EditAddress",
							mPassInAddressFormat);
					outState.putString("unique_preorder_id",
							unique_preorder_id);
					outState.putString("billing_address_id",
							billing_address_id);
				}
			}
		}
		// The superclass call comes last, after the own keys are in the bundle.
		super.onSaveInstanceState(outState);
	}

	/**
	 * Any reply first hides the overlay and progress bar, then the request type picks what happens
	 * next.
	 */
	@Override
	public void onSuccess(final RequestType requestType, Object param) {
		mLoadingInfoView.setVisibility(View.GONE);
		hideProgressBar();

        switch (requestType) {
        case TYPE_CHECKOUT_GLOBALCOLLECT_ADDRESS_UPDATE:
        case TYPE_CHECKOUT_CYBERSOURCE_ADDRESS_UPDATE:
        case TYPE_CHECKOUT_ASTROPAY_ADDRESS_UPDATE: {
            // The caller gets RESULT_OK only when the reply is a CreditcardBillingDetail;
            // otherwise the screen closes without setting a result.
            if (param instanceof CreditcardBillingDetail) {
                finishSelf(true);
            } else {
                finishSelf(false);
            }
        }
            break;
        case TYPE_CHECKOUT_ADDRESS_ADD:
            // The checkout comes back with the checkout the added address gives.
            setResult(Activity.RESULT_OK, new Intent().putExtra(
                    ZeusPlaceOrderActivity.CHECKOUT_MODE_STRING, String.valueOf(param)));
            finishSelf(false);
            break;
        case TYPE_USER_ADDRESS_ADD: {
            // A non-empty string reply counts as success; anything else leaves the screen open for
            // another try.
            if (param instanceof String && !TextUtils.isEmpty((String) param)) {
                finishSelf(true);
            }
        }
            break;
        case TYPE_USER_ADDRESS_UPDATE: {
            if (param instanceof String && !TextUtils.isEmpty((String) param)) {
                finishSelf(true);
            }
        }
            break;
        // A loaded address refills the form through refreshAddressData and initViews.
        case TYPE_USER_ADDRESS_GET:
            refreshAddressData(param);
            mLoadingInfoView.setVisibility(View.GONE);
            break;
        case TYPE_SYS_COUNTRIES_GET: {
            mLoadingInfoView.setVisibility(View.GONE);
            // The reply must be an ArrayList of Country, as it is cast unchecked; the adapter then
            // sorts that same list in place.
            ArrayList<Country> data = (ArrayList<Country>) param;
            ArrayList<Country> mHempList = data;
            mCountryListAdapter = new CountryListAdapter(this, mHempList);
        }
            break;
        }
    }

	@Override
	public void onHomeLongPressed() {
	}

	@Override
	public void onHomePressed() {
	}

	/**
	 * Both home callbacks and this refresh callback do nothing, so the loading view's refresh
	 * action has no effect on this screen.
	 */
	@Override
	public void onRefresh() {
	}

    private Dialog mPopDelDialog;
    
	/**
	 * On a touch down it hides the keyboard when AppUtil.isShouldHideInputMethod says the touch
	 * lies outside the focused input, then dispatches normally.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (AppUtil.isShouldHideInputMethod(getCurrentFocus(), event)) {
				AppUtil.hideKeyboard(this);
			}
			return super.dispatchTouchEvent(event);
		}

		// Other touch events go to the window first and fall back to onTouchEvent, the same order
		// Activity.dispatchTouchEvent uses.
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	/**
	 * With isNeedResult the caller receives RESULT_OK; without it any result set earlier, as for
	 * checkout add, is kept.
	 */
	public void finishSelf(boolean isNeedResult) {
		if (isNeedResult) {
			setResult(Activity.RESULT_OK);
		}
		finish();
		// Called after finish so the closing screen uses the push-right animation.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Back closes without a result, Done validates and saves, and the three picker fields open
	 * their pop-ups.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case com.ador.android.R.id.leftbutton:
			finishSelf(false);
			break;
		case com.ador.android.R.id.rightbutton:
			this.saveOrUpdateAddress();
			break;
		case R.id.country:
			this.showContryDialog();
			break;
		case R.id.zone:
			this.showZoneDialog();
			break;
		case R.id.tcodetype:
			this.showTaxCodeTypeDialog();
			break;
			
		default:
			break;
		}
	}
}
