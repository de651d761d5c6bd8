/*
 * Shows the user's billing address in a list header and their shipping addresses as list rows,
 * and, when opened while placing an order, lets the user pick a shipping address to hand back.
 * onCreate reads the origin type, order id and preselected id from the launching intent or from
 * saved state, builds the views, then loadData sends address requests whose replies come back
 * through onSuccess and onFailure keyed by RequestType. The spinner is hidden and the add button
 * shown only once both the billing and shipping load flags are set. An Edit/Done toggle switches
 * rows between selection and edit mode; in edit mode a tap opens AddNewAddressActivity and the
 * delete icon leads through a confirm dialog to a remove request. Picking a UAE address first
 * checks it against that country's cities, opening the editor if the check fails, and finshSelf
 * returns the chosen id through setResult.
 */
package com.zalleren.android.business.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.business.address.request.AddressCountryCitiesGet;
import com.zalleren.android.business.address.request.AddressDeleteRequest;
import com.zalleren.android.business.address.request.AddressesRequest;
import com.zalleren.android.model.Address;
import com.zalleren.android.model.CountryCitiesBean;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.AddressAboutDialog;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.LoadingInfoView.RefreshListener;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;

/**
 * Listens for clicks on the title bar buttons, the add button and, in edit mode only, the billing
 * header; also registers as the loading view's refresh listener.
 */
public class LitbAddressBookActivity extends SwipeBackBaseActivity implements OnClickListener, RefreshListener
{
    
    private TextView mTitle = null;
    
    private LitbNewAddressListAdapter mShipAddressAdapter;
    
    private RelativeLayout mEmptyResult;
    
    private ListView mListViewShip;
    
    public TextView mEditButton;
    
    /**
     * Request code for a plain add; its OK result shows a toast and reloads both lists.
     */
    private static final int ADD_ADDRESS_CODE = 1;
    
    /**
     * Request code shared by billing edits, shipping edits and the UAE fix-up editor; its OK
     * result reloads both lists.
     */
    private static final int UPDATE_ADDRESS_CODE = 2;
    
    /**
     * Request code for an add made while choosing an address for an order; its OK result closes
     * this screen with the new id instead of reloading.
     */
    private static final int ADD_ADDRESS_FOR_SHIPPING = 3;
    
    private RelativeLayout mAddAddressLayout;
    
    public TextView mAddAddressButton;
    
    public TextView mBillNameView;
    
    public TextView mBillPhoneView;
    
    public TextView mBillAddressView;
    
    public TextView mBillTitleView;
    
    private View mHeaderView;
    
    /**
     * Each load asks for page 1 with up to 200 entries; no later page is ever requested.
     */
    public static final int PAGE_COUNT = 200;
    
    public static final String ORDER_ID = "order_id";
    
    public static final String ORIGH_TYPE = "type";
    
    /**
     * Page number passed with every load request; final, so it is always 1.
     */
    private final int mCurrentPageNo = 1;
    
    public LoadingInfoView mLoadingView;
    
    public RelativeLayout mBillAddressLayout;
    
    private ImageView mBillArrow;
    
    /**
     * Read by getView, onItemClick and onFailure, so every change is followed by
     * notifyDataSetChanged to redraw the rows.
     */
    private boolean mIsEditStatus = false;
    
    /**
     * True only while there is more than one shipping address and the screen was not opened for
     * order placement; when false the delete icon stays hidden even in edit mode.
     */
    private boolean mIsDeleteAble = true;
    
    private final boolean mIsFromJupiter = false;
    
    /**
     * Set by onCreate when the origin type matches TYPE_PLACEORDER, ignoring case, before
     * initViews reads it to hide the billing header.
     */
    private boolean bIsFromPlaceOrder = false;
    
    public static final String SELECTED_SHIPPING_ADDRESS_ID = "SELECTED_SHIPPING_ADDRESS_ID";
    
    /**
     * The billing flag and the next one are both cleared by loadData, and the UI is finalised only
     * when both are true again.
     */
    private boolean mBillDataLoadted = false;
    
    private boolean mShipDataLoadted = false;
    
    private String mOrighType = "";
    
    public static final String TYPE_USER_CENTER = "TYPE_USER_CENTER";
    
    public static final String TYPE_PLACEORDER = "TYPE_PLACEORDER";
    
    /**
     * Id of the shipping address currently ticked; onCreate turns null into an empty string so
     * equalsIgnoreCase can be called on it.
     */
    private String mSelectedId = "";
    
    public Address mActionAddress;
    
    public Address mBillAddress;
    
    private Address mSelectedAddress;
    
    private AddressAboutDialog mDialog;
    
    private String mOrderId;
    
    /**
     * Id preselected by the caller; set only from the launching intent, so after recreation from
     * saved state it keeps its empty default.
     */
    private String mOriginSelectId = "";
    
    /**
     * Id returned by the edit screen after an update; when it equals mOriginSelectId, leaving this
     * screen reports the original id with an "_update" suffix.
     */
    private String mCurrentUpdateId = "";
    
    /**
     * The tapped UAE address waiting for its city check; it and mTargetSelectId stay set so a
     * later reload can finish the pick.
     */
    private Address mTargetAddress;
    
    private String mTargetSelectId;
    
    /**
     * Cities of the target country, fetched once and then reused for later UAE picks.
     */
    private CountryCitiesBean mCountryCities;
    
    /**
     * True when an order id was passed; it skips the billing load and makes the add button use
     * ADD_ADDRESS_FOR_SHIPPING.
     */
    private boolean isShippingSelect = false;
    
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.litb_new_addressbook_activity);
        mTitle = findViewById(com.facebook.R.id.title);
        mTitle.setText(resources.getString(R.string.AddressBook));
        findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(this);
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
        Intent svIntent = getIntent();
        // A null bundle means a fresh launch, so values come from the intent; otherwise they come
        // from what onSaveInstanceState stored.
        if (null == savedInstanceState)
        {
            mOrighType = svIntent.getStringExtra("type");
            mOrderId = svIntent.getStringExtra(ORDER_ID);
            if (TYPE_PLACEORDER.equalsIgnoreCase(mOrighType))
            {
                // Both ids start equal; only mSelectedId changes as the user picks or deletes
                // rows.
                mOriginSelectId = mSelectedId = svIntent.getStringExtra(SELECTED_SHIPPING_ADDRESS_ID);
                bIsFromPlaceOrder = true;
            }
        } else
        {
            mOrighType = savedInstanceState.getString("type");
            mOrderId = savedInstanceState.getString(ORDER_ID);
            if (TYPE_PLACEORDER.equalsIgnoreCase(mOrighType))
            {
                mSelectedId = savedInstanceState.getString(SELECTED_SHIPPING_ADDRESS_ID);
                bIsFromPlaceOrder = true;
            }
        }
        
        // TextUtils.isEmpty also treats null as empty, so this replaces a missing extra with "".
        if (TextUtils.isEmpty(mSelectedId))
        {
            mSelectedId = "";
        }
        
        mEditButton = findViewById(com.ador.android.R.id.right_tv);
        mEditButton.setOnClickListener(this);
        mEditButton.setVisibility(View.GONE);
        // Must run before loadData and setUiText, which use the loading view, the header and the
        // add button that it looks up.
        initViews();
        if (!TextUtils.isEmpty(mOrderId))
        {
            isShippingSelect = true;
        }
        
        // isShippingSelect is already set here, so loadData knows whether to skip the billing
        // request.
        loadData();
        setUiText();
    }
    
    /**
     * Starts a load round: both flags are cleared so stale replies from an earlier round cannot
     * reveal the list early, and in shipping-select mode the billing flag is preset to true so
     * only the shipping reply is awaited.
     */
    private void loadData()
    {
        mBillDataLoadted = false;
        mShipDataLoadted = false;
        if (null != mLoadingView)
        {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
        }
        if (isShippingSelect)
        {
            mBillDataLoadted = true;
        } else
        {
            loadBillAddress();
        }
        
        loadShipAddress();
    }
    
    /**
     * Sets the title and the header section titles from resources and labels the add button.
     */
    private void setUiText()
    {
        mTitle.setText(resources.getString(R.string.AddressBook));
        ((TextView)mHeaderView.findViewById(R.id.billing_address_title)).setText(resources
                .getString(R.string.BillingAddress));
        ((TextView)mHeaderView.findViewById(R.id.shipping_address_title)).setText(resources
                .getString(R.string.ShippingAddress));
        mAddAddressButton.setText(resources.getString(R.string.AddaNewShippingAddress));
    }
    
    /**
     * Looks up the views and wires the list; the header is added before setAdapter, and because it
     * sits at position 0 every row's adapter index is its list position minus one.
     */
    private void initViews()
    {
        mLoadingView = (LoadingInfoView)findViewById(R.id.nowallitem);
        mLoadingView.setRefreshListener(this);
        mEmptyResult = (RelativeLayout)findViewById(R.id.no_result_bg);
        mEmptyResult.setVisibility(View.GONE);
        mHeaderView = layoutInflater.inflate(R.layout.litb_new_addressbook_header, null);
        mBillAddressLayout = mHeaderView.findViewById(R.id.billing_address_layout);
        mBillTitleView = mHeaderView.findViewById(R.id.billing_address_title);
        // Order placement only deals with shipping addresses, so the billing block stays hidden.
        if (bIsFromPlaceOrder)
        {
            mBillAddressLayout.setVisibility(View.GONE);
            mBillTitleView.setVisibility(View.GONE);
        }
        mBillArrow = mHeaderView.findViewById(R.id.imageview_detail);
        mBillNameView = mHeaderView.findViewById(R.id.billing_address_name);
        mBillAddressView = mHeaderView.findViewById(R.id.billing_address_address);
        mBillPhoneView = mHeaderView.findViewById(R.id.billing_address_phone);
        mListViewShip = (ListView)findViewById(R.id.listView_ship);
        mListViewShip.addHeaderView(mHeaderView);
        mShipAddressAdapter = new LitbNewAddressListAdapter(this);
        mListViewShip.setAdapter(mShipAddressAdapter);
        mListViewShip.setOnItemClickListener(mShipAddressAdapter);
        // The list stays hidden until a shipping reply with at least one row arrives.
        mListViewShip.setVisibility(View.GONE);
        mAddAddressLayout = (RelativeLayout)findViewById(R.id.addAddressLayout);
        mAddAddressButton = (TextView)findViewById(R.id.addAddress);
        mAddAddressButton.setOnClickListener(this);
    }
    
    /**
     * Billing and shipping loads use the same request class; the RequestType passed in is what
     * routes the reply to the matching case in onSuccess or onFailure.
     */
    private void loadBillAddress()
    {
        RequestType requestType = RequestType.TYPE_USER_BILL_ADDRESSES_GET;
        new AddressesRequest(requestType, this).get(mCurrentPageNo, PAGE_COUNT);
    }
    
    private void loadShipAddress()
    {
        RequestType requestType = RequestType.TYPE_USER_SHIP_ADDRESSES_GET;
        new AddressesRequest(requestType, this).get(mCurrentPageNo, PAGE_COUNT);
    }
    
    public void onRefresh()
    {
        
    }
    
    /**
     * Handles only the first press of back, ignoring key repeats; the result logic matches the
     * title bar's left button, and false is returned in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Only in order placement with a caller-supplied id: if that address was edited here,
            // the reply is the id plus "_update", e.g. "57" becomes "57_update"; otherwise no
            // result is set.
            if (bIsFromPlaceOrder && !TextUtils.isEmpty(mOriginSelectId))
            {
                if (mOriginSelectId.equalsIgnoreCase(mCurrentUpdateId))
                {
                    Intent intent = new Intent();
                    intent.putExtra(SELECTED_SHIPPING_ADDRESS_ID, mOriginSelectId + "_update");
                    setResult(android.app.Activity.RESULT_OK, intent);
                }
            }
            
            finish();
            
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }
    
    /**
     * Routes clicks from the add button, the billing header, the title bar's back button and the
     * Edit/Done text.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.addAddress:
            {
                Intent intent = new Intent(LitbAddressBookActivity.this, AddNewAddressActivity.class);
                intent.putExtra(ORDER_ID, mOrderId);
                
                // In shipping-select mode the new address is chosen at once when the editor
                // returns, which is why a separate request code is used.
                if (isShippingSelect)
                {
                    startActivityForResult(intent, ADD_ADDRESS_FOR_SHIPPING);
                } else
                {
                    startActivityForResult(intent, ADD_ADDRESS_CODE);
                }
                
                ((Activity)activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            }
            // This listener is attached only in edit mode, so this case runs only while editing.
            case R.id.billing_address_layout:
            {
                Intent intent = new Intent(LitbAddressBookActivity.this, AddNewAddressActivity.class);
                intent.putExtra("EditAddress", mBillAddress);
                intent.putExtra("AddressType", "bill");
                intent.putExtra(ORDER_ID, mOrderId);
                startActivityForResult(intent, UPDATE_ADDRESS_CODE);
                ((Activity)activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            }
            // Same result logic as the back key; a cancel event is logged only when not in edit
            // mode, with the order id when there is one.
            case com.ador.android.R.id.leftbutton:
            {
                if (bIsFromPlaceOrder && !TextUtils.isEmpty(mOriginSelectId))
                {
                    if (mOriginSelectId.equalsIgnoreCase(mCurrentUpdateId))
                    {
                        Intent intent = new Intent();
                        intent.putExtra(SELECTED_SHIPPING_ADDRESS_ID, mOriginSelectId + "_update");
                        setResult(android.app.Activity.RESULT_OK, intent);
                    }
                }
                
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                if (!mIsEditStatus)
                {
                    if (TextUtils.isEmpty(mOrderId))
                    {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/cancel?source=%s", "", "", "");
                    } else
                    {
                        JupiterLogUtil.getInstance()
                                .sendMsgJupiterLog("address/list/cancel?preorder_id=%s", mOrderId, "", "");
                    }
                }
                break;
            }
            // Toggles edit mode; with no shipping rows the tap is ignored and the button keeps its
            // text.
            case com.ador.android.R.id.right_tv:
            {
                if (null == mShipAddressAdapter || mShipAddressAdapter.getCount() <= 0)
                {
                    return;
                }
                mIsEditStatus = !mIsEditStatus;
                
                mEditButton.setText(getString(mIsEditStatus ? R.string.Done : R.string.Edit));
                
                // In edit mode the billing header shows an arrow and becomes clickable; leaving
                // edit mode removes both.
                mBillArrow.setVisibility(mIsEditStatus ? View.VISIBLE : View.GONE);
                
                mBillAddressLayout.setOnClickListener(mIsEditStatus ? this : null);
                
                mShipAddressAdapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * Joins first and last name with a space added only before a present last name, e.g.
     * "Ana"/"Diaz" gives "Ana Diaz", "Ana"/empty gives "Ana", and empty/"Diaz" gives " Diaz".
     */
    private String getName(Address address)
    {
        StringBuilder name = new StringBuilder("");
        if (!AppUtil.isEmptyString(address.firstname))
        {
            name.append(address.firstname);
        }
        if (!AppUtil.isEmptyString(address.lastname))
        {
            name.append(" ");
            name.append(address.lastname);
        }
        return name.toString();
    }
    
    /**
     * Builds "area-number-second": "971","501234","" gives "971-501234"; a present area code
     * always gets its trailing dash, so "971","","" gives "971-".
     */
    private String getPhone(Address address)
    {
        StringBuilder phone = new StringBuilder("");
        if (!AppUtil.isEmptyString(address.phone_area_code))
        {
            phone.append(address.phone_area_code);
            phone.append("-");
        }
        
        if (!AppUtil.isEmptyString(address.phone_number))
        {
            phone.append(address.phone_number);
        }
        
        if (!AppUtil.isEmptyString(address.phone_number_2))
        {
            phone.append("-");
            phone.append(address.phone_number_2);
        }
        return phone.toString();
    }
    
    /**
     * Joins the present parts with commas in a fixed order: street, extra line, city, zone name or
     * else state, postcode, country name. Example: "12 Road", "", "Town", zone "North", "100",
     * "Land" gives "12 Road,Town,North,100,Land"; an empty street makes the text start with a
     * comma.
     */
    private String getAddressDisplayText(Address address)
    {
        StringBuilder displayText = new StringBuilder("");
        
        if (!AppUtil.isEmptyString(address.address))
        {
            displayText.append(address.address);
        }
        
        if (!AppUtil.isEmptyString(address.address_extra))
        {
            displayText.append(",");
            displayText.append(address.address_extra);
        }
        
        if (!AppUtil.isEmptyString(address.city))
        {
            displayText.append(",");
            displayText.append(address.city);
            
        }
        
        // address.zone is read without a null check here, while country is checked below.
        if (!AppUtil.isEmptyString(address.zone.zone_name))
        {
            displayText.append(",");
            displayText.append(address.zone.zone_name);
            
        } else if (!AppUtil.isEmptyString(address.state))
        {
            displayText.append(",");
            displayText.append(address.state);
            
        }
        
        if (!AppUtil.isEmptyString(address.postcode))
        {
            displayText.append(",");
            displayText.append(address.postcode);
        }
        
        if (address.country != null && !AppUtil.isEmptyString(address.country.country_name))
        {
            displayText.append(",");
            displayText.append(address.country.country_name);
        }
        
        return displayText.toString();
    }
    
    /**
     * Only OK results are handled; any other result code goes straight to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (Activity.RESULT_OK == resultCode)
        {
            if (ADD_ADDRESS_CODE == requestCode || UPDATE_ADDRESS_CODE == requestCode)
            {
                if (ADD_ADDRESS_CODE == requestCode)
                {
                    LitbToast.makeText(this, activity.getString(R.string.create_address_success), Toast.LENGTH_LONG)
                            .show();
                } else
                {
                    // The edit screen may return the updated id, which the back handlers compare
                    // with mOriginSelectId.
                    if (data.hasExtra(SELECTED_SHIPPING_ADDRESS_ID))
                    {
                        mCurrentUpdateId = data.getStringExtra(SELECTED_SHIPPING_ADDRESS_ID);
                    }
                    
                    LitbToast.makeText(this, activity.getString(R.string.update_address_success), Toast.LENGTH_LONG)
                            .show();
                }
                
                // Reload so the list shows the added or changed address; after a UAE fix-up edit,
                // the shipping reply of this reload finishes the pending pick in onSuccess.
                loadData();
            } else if (ADD_ADDRESS_FOR_SHIPPING == requestCode)
            {
                // A non-empty new id closes the screen, returning it as the selection when opened
                // for order placement.
                if (data.hasExtra(SELECTED_SHIPPING_ADDRESS_ID))
                {
                    mSelectedId = data.getStringExtra(SELECTED_SHIPPING_ADDRESS_ID);
                    if (!TextUtils.isEmpty(mSelectedId))
                    {
                        finshSelf();
                    }
                }
                
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Casts the error to String. Network errors show the error view at once; other errors re-send
     * the billing or shipping load while the inherited counter is below 3, so counts 0, 1 and 2
     * each retry and the fourth failure in a row shows the error and resets the counter. The
     * counter is shared by both load types, and other types increment it without retrying.
     */
    @Override
    public void onFailure(RequestType requestType, Object responseError)
    {
        String msg = (String)responseError;
        // The remove request showed a progress bar in delAddress, so its failure has to hide it.
        if (requestType == RequestType.TYPE_USER_ADDRESS_REMOVE)
        {
            hideProgressBar();
        }
        if (AppUtil.matchNetworkErrMsg(msg))
        {
            counter = 0;
            mLoadingView.showError(true);
        } else
        {
            if (counter < 3)
            {
                counter++;
                if (requestType == RequestType.TYPE_USER_BILL_ADDRESSES_GET)
                {
                    loadBillAddress();
                } else if (requestType == RequestType.TYPE_USER_SHIP_ADDRESSES_GET)
                {
                    loadShipAddress();
                }
            } else
            {
                counter = 0;
                mLoadingView.showError(true);
            }
        }
        
        // In edit mode the failure is logged against the address last acted on; otherwise it is
        // logged as a list load failure.
        if (mIsEditStatus)
        {
            if (mActionAddress != null)
            {
                if (!TextUtils.isEmpty(mOrderId))
                {
                    
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/failed/%s?preorder_id=%s&address_id=%s&source=%s",
                            "error, please try again", mOrderId, mActionAddress.address_book_id);
                } else
                {
                    JupiterLogUtil.getInstance().sendMsgJupiterLog(
                            "address/edit/failed/%s?address_id=%s&source=%s", "error, please try again",
                            mActionAddress.address_book_id, "");
                }
            }
        } else
        {
            if (TextUtils.isEmpty(mOrderId))
            {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/failed/%s?source=%s",
                        "error, please try again", "", "");
            } else
            {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/failed/%s?preorder_id=%s",
                        "error, please try again", mOrderId, "");
            }
        }
    }
    
    /**
     * Saves the three values that onCreate's saved-state branch reads back after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("type", mOrighType);
        outState.putString(ORDER_ID, mOrderId);
        outState.putString(SELECTED_SHIPPING_ADDRESS_ID, mSelectedId);
    }
    
    /**
     * Logs a list view event on every resume, tagged with the order id when there is one.
     */
    @Override
    public void onResume()
    {
        
        super.onResume();
        if (!TextUtils.isEmpty(mOrderId))
        {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list?preorder_id=%s", mOrderId, "", "");
        } else
        {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list?source=%s", "", "", "");
        }
    }
    
    /**
     * Dispatches each reply by the RequestType it was sent with.
     */
    @Override
    public void onSuccess(RequestType requestType, Object result)
    {
        switch (requestType)
        {
            // The format variants are handled exactly like the plain billing and shipping loads.
            case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
            case TYPE_USER_BILL_ADDRESSES_GET:
                updateBillAddress(result);
                if (!TextUtils.isEmpty(mOrderId))
                {
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/success?preorder_id=%s",
                            mOrderId, "", "");
                } else
                {
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/success?source=%s", "", "", "");
                }
                break;
            
            case TYPE_USER_SHIP_FORMAT_ADDRESSES_GET:
            case TYPE_USER_SHIP_ADDRESSES_GET:
                updateShipAddress(result);
                // With an order id the case continues to the auto-select block below; without one
                // the break inside the else ends the case after logging.
                if (!TextUtils.isEmpty(mOrderId))
                {
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/success?preorder_id=%s",
                            mOrderId, "", "");
                } else
                {
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/success?source=%s", "", "", "");
                    break;
                }
                
                // only when placing an order: auto-select the pending UAE address once it is in the list
                if (!TextUtils.isEmpty(mTargetSelectId) && mTargetAddress != null
                        && AppConfigUtil.getInstance().isUAECountry(mTargetAddress.country.country_iso_code_2))
                {
                    // The reload's fresh rows are searched for the pending id; the match replaces
                    // mTargetAddress, is selected, switches the app country and closes the screen.
                    // With no match the pending pick stays as it is.
                    ArrayList<Address> addresses = mShipAddressAdapter.mArrayListAddress;
                    for (int i = 0; i < addresses.size(); i++)
                    {
                        if (mTargetSelectId.equalsIgnoreCase(addresses.get(i).address_book_id))
                        {
                            mTargetAddress = addresses.get(i);
                            mSelectedId = mTargetSelectId;
                            mSelectedAddress = mTargetAddress;
                            AppUtil.changeAppCountry(getApplicationContext(), mSelectedAddress.country.country_id,
                                    null, false);
                            mShipAddressAdapter.notifyDataSetChanged();
                            finshSelf();
                            break;
                        }
                    }
                }
                
                break;
            
            // Deleting an address succeeded: the row is removed and the progress bar from
            // delAddress is hidden.
            case TYPE_USER_ADDRESS_REMOVE:
                hideProgressBar();
                if (null != mShipAddressAdapter)
                {
                    mShipAddressAdapter.removeItem(mActionAddress);
                    if (bIsFromPlaceOrder)
                    {
                        if (null != mActionAddress)
                        {
                            // removeItem has just pointed mActionAddress at the first remaining
                            // row, so this selects that row, not the deleted one.
                            mSelectedId = mActionAddress.address_book_id;
                        }
                    }
                    
                    // With one address left nothing more may be deleted, so edit mode is turned
                    // off and the billing header reverts to its non-edit state.
                    if (mShipAddressAdapter.getCount() == 1)
                    {
                        mIsEditStatus = false;
                        mIsDeleteAble = false;
                        mEditButton.setText(getString(R.string.Edit));
                        mBillArrow.setVisibility(View.GONE);
                        mBillAddressLayout.setOnClickListener(null);
                    }
                    mShipAddressAdapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(mOrderId))
                    {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog(
                                "address/edit/success?preorder_id=%s&address_id=%s&source=%s", mOrderId, mSelectedId,
                                "");
                    } else
                    {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/success?address_id=%s&source=%s",
                                mSelectedId, "", "");
                    }
                }
                break;
            
            // Applies the selected address's country when there is one, then closes the screen.
            case TYPE_ZEUS_CHANGE_ADDRESS_GET:
                if (null != mSelectedAddress && mSelectedAddress.country != null)
                {
                    AppUtil.changeAppCountry(getApplicationContext(), mSelectedAddress.country.country_id, null, false);
                }
                finshSelf();
                break;
            // The cities reply hides the spinner shown by onItemClick, caches the list and runs
            // the pending UAE check.
            case TYPE_ADDRESS_COUNTRY_CITIES_GET:
                mLoadingView.setVisibility(View.GONE);
                if (result instanceof CountryCitiesBean)
                {
                    mCountryCities = (CountryCitiesBean)result;
                    checkoutUAEAddress();
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Only the first billing entry is shown; the header is revealed only outside order placement.
     * The finishing step runs only when the shipping reply has also arrived, whichever comes last.
     */
    private void updateBillAddress(Object result)
    {
        mBillDataLoadted = true;
        // Unchecked cast; the request is expected to deliver a list of Address.
        ArrayList<Address> data = (ArrayList<Address>)result;
        if (data != null && data.size() > 0)
        {
            Address address = data.get(0);
            if (address != null)
            {
                mBillAddress = address;
                mBillNameView.setText(getName(address));
                mBillPhoneView.setText(getPhone(address));
                mBillAddressView.setText(getAddressDisplayText(address));
                if (!bIsFromPlaceOrder)
                {
                    mBillAddressLayout.setVisibility(View.VISIBLE);
                    mBillTitleView.setVisibility(View.VISIBLE);
                }
            }
        }
        
        if (data != null && data.size() > 0)
        {
            mEmptyResult.setVisibility(View.GONE);
        }
        
        if (mBillDataLoadted && mShipDataLoadted)
        {
            mLoadingView.setVisibility(View.GONE);
            mAddAddressLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Replaces the adapter rows with the reply, shows the list and the edit button only when it is
     * non-empty, and once both loads are in, moves the selected address to the top.
     */
    private void updateShipAddress(Object result)
    {
        mShipDataLoadted = true;
        mShipAddressAdapter.AddData(result);
        if (mShipAddressAdapter.getCount() != 0)
        {
            mListViewShip.setVisibility(View.VISIBLE);
            mEmptyResult.setVisibility(View.GONE);
        }
        
        if (mShipAddressAdapter.getCount() > 0)
        {
            mEditButton.setVisibility(View.VISIBLE);
            // Deletion is allowed only with two or more rows outside order placement, e.g. 3 rows
            // from the user centre gives true, 1 row gives false.
            mIsDeleteAble = mShipAddressAdapter.getCount() > 1 && !bIsFromPlaceOrder;
        } else
        {
            mEditButton.setVisibility(View.GONE);
        }
        
        if (mBillDataLoadted && mShipDataLoadted)
        {
            mShipAddressAdapter.resort();
            mShipAddressAdapter.notifyDataSetChanged();
            mLoadingView.setVisibility(View.GONE);
            mAddAddressLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Runs the same finishing step as the loaders, but resorts the rows only when there are more
     * than one.
     */
    private void updateOrderInfo()
    {
        if (mBillDataLoadted && mShipDataLoadted)
        {
            if (mShipAddressAdapter.getCount() > 1)
            {
                mShipAddressAdapter.resort();
                mShipAddressAdapter.notifyDataSetChanged();
            }
            mLoadingView.setVisibility(View.GONE);
            
            mAddAddressLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Adapter and tap handler for the shipping rows; as an inner class it reads and writes the
     * activity's mode and selection fields directly.
     */
    public class LitbNewAddressListAdapter extends BaseAdapter implements OnItemClickListener
    {
        
        /**
         * Final, so it is never null; AddData swaps its contents in place.
         */
        private final ArrayList<Address> mArrayListAddress = new ArrayList<Address>();
        
        private final Context mContext;
        
        public LitbNewAddressListAdapter(Context context)
        {
            super();
            mContext = context;
        }
        
        /**
         * Replaces the current rows with the given list rather than appending; a null argument
         * makes addAll throw.
         */
        public void AddData(Object addresses)
        {
            mArrayListAddress.clear();
            mArrayListAddress.addAll((ArrayList<Address>)addresses);
        }
        
        public int getCount()
        {
            return mArrayListAddress.size();
        }
        
        public Object getItem(int position)
        {
            return mArrayListAddress.get(position);
        }
        
        /**
         * Uses the position as the id, so ids shift when rows are removed or resorted.
         */
        public long getItemId(int position)
        {
            return position;
        }
        
        @Override
        public View getView(final int position, View view, ViewGroup parent)
        {
            
            // Views are inflated once per recycled row and their child lookups are cached in a
            // holder stored as the view's tag.
            LitbAddressHolder holder;
            if (view == null)
            {
                view = LayoutInflater.from(mContext).inflate(R.layout.litb_new_address_list_item, null);
                holder = new LitbAddressHolder();
                holder.deleteIcon = view.findViewById(R.id.delete_ic);
                holder.selectIcon = view.findViewById(R.id.select_ic);
                holder.nameView = (TextView)view.findViewById(R.id.address_name);
                holder.addressView = (TextView)view.findViewById(R.id.address_display_tv);
                holder.phoneView = (TextView)view.findViewById(R.id.address_phone);
                holder.detailArrow = (ImageView)view.findViewById(R.id.imageview_detail);
                view.setTag(holder);
            } else
            {
                holder = (LitbAddressHolder)view.getTag();
            }
            
            Address address = mArrayListAddress.get(position);
            if (null == address)
            {
                return null;
            }
            
            holder.nameView.setText(getName(address));
            holder.addressView.setText(getAddressDisplayText(address));
            holder.phoneView.setText(getPhone(address));
            
            // Edit mode shows the detail arrow and, if deletion is allowed, the delete icon, and
            // hides the selection tick.
            if (mIsEditStatus)
            {
                holder.deleteIcon.setVisibility(mIsDeleteAble ? View.VISIBLE : View.GONE);
                holder.detailArrow.setVisibility(View.VISIBLE);
                // The click listener is set again on every bind, so a recycled view always refers
                // to the position it now shows.
                holder.deleteIcon.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mActionAddress = mArrayListAddress.get(position);
                        showAddressDeleteDialog();
                    }
                });
                holder.selectIcon.setVisibility(View.GONE);
            } else
            {
                // Outside edit mode the tick appears only during order placement on the row whose
                // id matches mSelectedId.
                if (bIsFromPlaceOrder && address.address_book_id.equalsIgnoreCase(mSelectedId))
                {
                    holder.selectIcon.setVisibility(View.VISIBLE);
                } else
                {
                    holder.selectIcon.setVisibility(View.GONE);
                }
                holder.deleteIcon.setVisibility(View.GONE);
                holder.detailArrow.setVisibility(View.GONE);
            }
            
            return view;
        }
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // the list has a header view, so item positions are shifted by one
            int index = position - 1;
            // The upper bound is inclusive, so an index equal to the list size passes this
            // check; the get calls inside then depend on the list holding that index.
            if (index >= 0 && index <= mArrayListAddress.size())
            {
                // In edit mode a tap opens the editor for that row under the user-centre type; the
                // result reloads both lists.
                if (mIsEditStatus)
                {
                    Intent intent =
                            new Intent(LitbAddressBookActivity.this, AddNewAddressActivity.class);
                    intent.putExtra("type", TYPE_USER_CENTER);
                    intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
                    intent.putExtra("AddressType", "ship");
                    intent.putExtra("EditAddress", mArrayListAddress.get(index));
                    intent.putExtra(ORDER_ID, mOrderId);
                    startActivityForResult(intent, UPDATE_ADDRESS_CODE);
                    LitbAddressBookActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (bIsFromPlaceOrder && !mSelectedId.equalsIgnoreCase(mArrayListAddress.get(index).address_book_id))
                {
                    // Tapping the already selected row does nothing; a different row becomes the
                    // pending target.
                    mTargetSelectId = mArrayListAddress.get(index).address_book_id;
                    mTargetAddress = mArrayListAddress.get(index);
                    if (AppConfigUtil.getInstance().isUAECountry(mTargetAddress.country.country_iso_code_2))
                    {
                        // Once cities are cached the check runs at once; otherwise the fetch's
                        // reply runs it from onSuccess.
                        if (mCountryCities != null)
                        {
                            checkoutUAEAddress();
                        } else
                        {
                            mLoadingView.setVisibility(View.VISIBLE);
                            mLoadingView.showLoading();
                            new AddressCountryCitiesGet(LitbAddressBookActivity.this).get(mTargetAddress.country_id);
                        }
                    } else
                    {
                        // Non-UAE picks need no check: the row is selected, the app country is
                        // switched and the id is returned.
                        mSelectedId = mArrayListAddress.get(index).address_book_id;
                        mSelectedAddress = mArrayListAddress.get(index);
                        AppUtil.changeAppCountry(getApplicationContext(), mSelectedAddress.country.country_id, null,
                                false);
                        notifyDataSetChanged();
                        finshSelf();
                    }
                }
            }
        }
        
        /**
         * Removes the first element equal to the given address and, if rows remain, points
         * mActionAddress at the new first row for onSuccess to use.
         */
        public void removeItem(Address address)
        {
            if (null != mArrayListAddress && mArrayListAddress.size() > 0)
            {
                mArrayListAddress.remove(address);
                if (mArrayListAddress.size() > 0)
                {
                    mActionAddress = mArrayListAddress.get(0);
                }
            }
        }
        
        /**
         * Moves the selected address to the front and redraws, e.g. ids [a, b, c] with "c"
         * selected become [c, a, b]; with no selection or no match the order stays.
         */
        public void resort()
        {
            if (TextUtils.isEmpty(mSelectedId))
            {
                return;
            }
            
            if (mArrayListAddress.size() > 0)
            {
                Address cuAddress = null;
                for (Address address : mArrayListAddress)
                {
                    if (address.address_book_id.equalsIgnoreCase(mSelectedId))
                    {
                        cuAddress = address;
                        break;
                    }
                }
                
                if (null != cuAddress && mArrayListAddress.contains(cuAddress))
                {
                    mArrayListAddress.remove(cuAddress);
                    mArrayListAddress.add(0, cuAddress);
                }
                notifyDataSetChanged();
            }
        }
    }
    
    /**
     * Cached child views of one shipping row, kept in the row's tag by getView.
     */
    public static class LitbAddressHolder
    {
        public ImageView deleteIcon;
        
        public TextView nameView;
        
        public TextView phoneView;
        
        public TextView addressView;
        
        public ImageView selectIcon;
        
        public ImageView detailArrow;
    }
    
    /**
     * Builds the confirm dialog once and reuses it; its listener reads mActionAddress at click
     * time, so it always acts on the row whose delete icon was tapped last.
     */
    private void showAddressDeleteDialog()
    {
        if (null == mActionAddress)
        {
            return;
        }
        if (mDialog == null)
        {
            mDialog = new AddressAboutDialog(activity);
            mDialog.addDialogClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    switch (v.getId())
                    {
                        case R.id.confirm_btn:
                            delAddress();
                            mDialog.dismiss();
                            break;
                        case R.id.cancel_btn:
                            mDialog.dismiss();
                            
                            if (null != mActionAddress)
                            {
                                if (TextUtils.isEmpty(mOrderId))
                                {
                                    JupiterLogUtil.getInstance().sendMsgJupiterLog(
                                            "address/edit/cancel?address_id=%s&source=%s",
                                            mActionAddress.address_book_id, "", "");
                                } else
                                {
                                    JupiterLogUtil.getInstance().sendMsgJupiterLog(
                                            "address/edit/cancel?preorder_id=%s&address_id=%s&source=%s", mOrderId,
                                            mActionAddress.address_book_id, "");
                                }
                            }
                            
                            break;
                    }
                    
                }
            });
        }
        mDialog.showDialog(true);
    }
    
    /**
     * Logs the delete attempt, then sends the remove request for the action address's id, which
     * stays null when no address is set.
     */
    private void delAddress()
    {
        String id = null;
        if (null != mActionAddress)
        {
            id = mActionAddress.address_book_id;
        }
        if (TextUtils.isEmpty(mOrderId))
        {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit?address_id=%s&source=%s", id, "", "");
        } else
        {
            JupiterLogUtil.getInstance()
                    .sendMsgJupiterLog("address/edit?preorder_id=%s&address_id=%s&source=%s", mOrderId, id, "");
        }
        
        // A progress bar covers the screen until the remove request replies. The success path
        // hides it, and so does the failure path.
        new AddressDeleteRequest(LitbAddressBookActivity.this).get(id);
        showProgressBar();
    }
    
    /**
     * If the target fails the state/city check, the editor is opened so the user can fix it;
     * otherwise the target becomes the selection, the app country follows it and the screen
     * closes.
     */
    private void checkoutUAEAddress()
    {
        if (!AppConfigUtil.getInstance().checkoutUAEStateOrCities(mCountryCities, mTargetAddress))
        {
            showModifyAddressDialog();
        } else 
        {
            mSelectedId = mTargetSelectId;
            mSelectedAddress = mTargetAddress;
            AppUtil.changeAppCountry(getApplicationContext(), mSelectedAddress.country.country_id, null, false);
            mShipAddressAdapter.notifyDataSetChanged();
            finshSelf();
        }
    }
    
    /**
     * Opens AddNewAddressActivity to edit the target address rather than showing a dialog;
     * UPDATE_ADDRESS_CODE makes its OK result reload the list, where onSuccess completes the pick.
     */
    private void showModifyAddressDialog()
    {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        intent.putExtra("EDIT_TYPE", "EDIT_TYPE_EDIT");
        intent.putExtra("AddressType", "ship");
        intent.putExtra("EditAddress", mTargetAddress);
        intent.putExtra(ORDER_ID, mOrderId);
        startActivityForResult(intent, UPDATE_ADDRESS_CODE);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    
    /**
     * Closes the screen; only when opened for order placement is mSelectedId returned as an OK
     * result, otherwise the caller gets no result from here.
     */
    private void finshSelf()
    {
        if (bIsFromPlaceOrder)
        {
            Intent intent = new Intent();
            intent.putExtra(SELECTED_SHIPPING_ADDRESS_ID, mSelectedId);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
