/*
 * Builds an address entry screen from a bundled JSON row template, prefills it from an address
 * passed in the intent or fetched by id, and sends the entered values as a flat string map to an
 * add or update request. Each template row becomes a form view whose class is picked by the row's
 * template name. The rows with special behaviour (country, state, city, postcode, phones, address
 * lines, tax code) are also held in fields, so country changes, picker results and network
 * callbacks can reconfigure them in place. Per-country flags set in getCountryCities decide
 * whether state and city are pickers fed by a country-cities request, or free text with postcode
 * and city autocomplete. The submit button is re-enabled or disabled by check whenever a form
 * reports an edit, the tax picker is confirmed, the keyboard closes or the form is rebuilt, and
 * each request reports back through onSuccess or onFailure keyed by RequestType.
 */
package com.zalleren.android.business.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.zalleren.android.R;
import com.zalleren.android.application.UserInfoManager;
import com.zalleren.android.business.address.request.AddressAddRequest;
import com.zalleren.android.business.address.request.AddressCountryCitiesGet;
import com.zalleren.android.business.address.request.AddressRequest;
import com.zalleren.android.business.address.request.AddressUpdateRequest;
import com.zalleren.android.business.address.request.CheckoutPostcodeRequest;
import com.zalleren.android.business.address.request.PostcodeRegexRequest;
import com.zalleren.android.business.address.views.BaseFormView;
import com.zalleren.android.business.address.views.MultiLineInputView;
import com.zalleren.android.business.address.views.NoteInputView;
import com.zalleren.android.business.address.views.SelectThenInputView;
import com.zalleren.android.business.address.views.SingleLineInputView;
import com.zalleren.android.business.address.views.SingleLineSelectView;
import com.zalleren.android.business.address.views.SingleSelectOrPickerView;
import com.zalleren.android.entity.address.TemplateBean;
import com.zalleren.android.model.Address;
import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.model.CheckOut.ZeusCheckoutDetailModel;
import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.model.Country;
import com.zalleren.android.model.CountryCitiesBean;
import com.zalleren.android.model.TaxCodeBody;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.activity.StateOrCitySelectActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.WhyAskMessagePopupWindow;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.view.WheelPickerView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.velsatia.protoapi.address.City;
import com.velsatia.protoapi.address.StateProvinceRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the submit and back buttons. The request objects it creates are
 * given this activity and deliver their results to its onSuccess and onFailure overrides, so most
 * screen state changes happen in those callbacks rather than where the request is sent.
 */
public class AddNewAddressActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    /**
     * Holds the views in template row order. check and onSubmit walk it in that order, which is
     * why the name length rule in onSubmit only fires on whichever name row comes second.
     * initFormList clears and refills it on every rebuild.
     */
    private final ArrayList<BaseFormView> mFormViewList = new ArrayList<>(); // 存储form对象的数组列表

    private TextView mSubmitBtn; // 页面底部提交按钮
    /**
     * Created on the first submit and cleared at the start of each onSubmit, so a retry after a
     * failed request never carries keys from the previous attempt.
     */
    private HashMap<String, String> mSubmitMap; // 从AddressInputModel的内容中提取出来的Map 用于提交给服务器

    /**
     * Set only from the passed-in address, so new addresses leave it null. It is used only as the
     * address id in the JupiterLogUtil messages.
     */
    private String mAddressBookId;
    /**
     * refreshAddressData replaces it with the address fetched by id, which also makes onSubmit
     * choose the update request.
     */
    private Address mPassInAddress; // 页面请求时传入的地址对象 当为null时为添加新的 不为null时 为编辑 数据为该地址的数据

    private AlertDialog mDialog;
    private View mBottomView; // why-ask弹窗显示时的锚点

    private Country mCurrentCountry; // 当前选中的国家
    /**
     * onCreate overwrites this default from the AddressType extra, then from the passed-in
     * address, and falls back to "ship" again. onSubmit sends it as address_type and marks the
     * proto builder as a billing address when it equals "bill".
     */
    private String mAddressType = "ship"; // 地址类型 ship 还是 bill
    private String mBillingAddressId; // 按ID加载地址时使用的地址ID
    /**
     * Filled by the TYPE_ZEUS_CHECKOUT_DETAIL_GET result. A non-null model triggers a form rebuild
     * only once the billing address has loaded.
     */
    private ZeusCheckoutDetailModel mCheckoutModel;
    private boolean mBillingAddressLoaded = false; // 帐单是否已经加载过数据
    private String mPreorderId;

    /**
     * True only when both the address_id and preorder_id extras are non-empty. In that case
     * onCreate fetches the address and builds no form until refreshAddressData runs.
     */
    public boolean shouldLoadAddressById = false;
    private String mOrderId;

    private LinearLayout mFormContainerLl;
    /**
     * Upper bound for the combined first name plus last name length, checked in onSubmit.
     */
    private static final int MAX_LENGTH_OF_NAME = 34;


    private PopupWindow mTaxPickerPopupWindow;
    private WheelPickerView<TaxCodeBody> mTaxPicker;
    private TextView mTaxPickerTitle;
    private RelativeLayout mBottomRl;
    /**
     * Index into mTaxCodeList of the tax type shown by mTaxForm. initTaxCodeList always leaves
     * exactly two entries, so valid values are 0 and 1. It is reset to 0 on a change into a
     * tax-code country and set from the saved tax_code_type when editing.
     */
    private int posOfTax = 0;

    /**
     * Created on first use in showWhyAsk and reused afterwards.
     */
    private WhyAskMessagePopupWindow mWhyAskWindow;

    /**
     * These references point into mFormViewList and are assigned in initFormList by row key. Each
     * stays null when the template has no matching row, so the country and callback paths
     * null-check them before use.
     */
    private BaseFormView mCountryForm; // 第一项 国家form
    private BaseFormView mCityForm;// 按照国家查询得到的 城市form
    private BaseFormView mStateForm;// 按照国家查询得到的 州form
    private BaseFormView mPhoneForm;// 按照国家查询得到的 电话号码form
    private BaseFormView mPhoneForm2; // 第二个电话号码
    private BaseFormView mPostcodeForm; // 按照国家查询得到 邮政编码form
    private BaseFormView mAddressForm; //第一行
    private BaseFormView mAddressForm2; // 第二行 根据国家决定是否显示
    private BaseFormView mTaxForm; // 税码 根据国家决定是否显示

    /**
     * Set in onSuccess from the add or update result and returned to the caller as
     * SELECTED_SHIPPING_ADDRESS_ID.
     */
    private String mAddressId; // 添加或更新地址成功后返回的地址ID


    /**
     * Replaced by each cities response and by the bean returned from the state and city pickers.
     * It is nulled before each new cities request, so the state picker waits for fresh data.
     */
    private CountryCitiesBean mCountryCities; // 城市返回结果属性 与页面关联
    private CityPostcode mCurrentCode; //根据国家查询得到的邮政编码所关联的城市信息 由于是自动联想不一定用户会去选中 所以需要与EditText做比较
    /**
     * Created in onCreate before any form is built, because initFormList calls loadPostcodeRegex,
     * which uses it.
     */
    private PostcodeRegexRequest postcodeRegexRequest;

    /**
     * Enables the button first, then disables it if any form's getSubmitAble returns false, so an
     * empty list leaves it enabled. With isSubmit false the loop stops at the first failing form.
     * With isSubmit true every form is asked with true; onCreate uses this mode for an edited
     * address and getCountryCities uses it after a country change.
     */
    private void check(boolean isSubmit) {
        mSubmitBtn.setEnabled(true);
        mSubmitBtn.setClickable(true);
        if (mFormViewList != null && mFormViewList.size() > 0) {
            for (BaseFormView view : mFormViewList) {
                if (!view.getSubmitAble(isSubmit)) {
                    mSubmitBtn.setEnabled(false);
                    mSubmitBtn.setClickable(false);
                    // Only the non-submit pass stops early; the submit pass keeps calling
                    // getSubmitAble(true) on the remaining forms.
                    if (!isSubmit)
                        break;
                }
            }
        }
    }

    /**
     * While true, updateStatesOrCities skips checkSelectForm for a new address. checkSelectForm
     * and a country change both clear it.
     */
    private boolean isFirstCheck = true;

    // 通過判斷是否兩個下拉菜單都板黑 决定提交按钮是否可显示
    private void checkSelectForm() {
        // Unlike check, this pass can only disable the button, never enable it. It looks only at
        // SingleSelectOrPickerView forms, the input-select rows such as state and city, and it
        // runs after the cities data arrive, so an unfilled picker blocks submission.
        isFirstCheck = false;
        if (mFormViewList != null && mFormViewList.size() > 0) {
            for (BaseFormView view : mFormViewList) {
                if (view instanceof SingleSelectOrPickerView) {
                    if (!view.getSubmitAble(true)) {
                        mSubmitBtn.setEnabled(false);
                        mSubmitBtn.setClickable(false);
                    }
                }
            }
        }
    }

    // 当地址解析模板数据回来之后 从模板数据开始构建页面
    private void initFormAndData(boolean isSubmit) {
        // The order matters. initTaxPicker fills mTaxCodeList, which initFormList indexes with
        // posOfTax. getCountryCities sets isCitySelect, isStateSelect, isShowPhoneNum2 and
        // isShowAddress2, which initFormList reads when configuring rows. initInputModel must
        // refill mInputModelList before initFormList turns it into views. getCountryCities also
        // fires the requests whose callbacks later fill the state, city and postcode forms.
        initTaxPicker();
        getCountryCities(false);
        initInputModel();
        initFormList(isSubmit);
    }

    /**
     * Set per country in getCountryCities from AppConfigUtil. Together they decide whether
     * postcode and city autocomplete applies, whether city and state are pickers or free text, and
     * whether the second phone and second address line are shown.
     */
    private boolean isPostCodeWithCity = false;


    private boolean isCitySelect = false;
    private boolean isStateSelect = false;
    private boolean isShowPhoneNum2 = false;
    private boolean isShowAddress2 = true;
/**
     * 税码相关
     */

    private final ArrayList<TaxCodeBody> mTaxCodeList = new ArrayList<>();

    /**
     * Refills mTaxCodeList with the two tax types for the current country and returns the picker
     * title. Country id "209" gets PID and VAT, each 12 to 14 characters. Id "10" gets CUIL and
     * CUIT, each exactly 11. Every other id, or a null country, gets CPF with 11 and CNPJ with 14.
     * In every branch the first entry submits "CPF" and the second "CNPJ", so only the labels,
     * lengths and warnings differ by country.
     */
    private String initTaxCodeList(){
        String mTaxTitle;
        TaxCodeBody mTaxCodeBody1;
        TaxCodeBody mTaxCodeBody2;
        mTaxCodeList.clear();
        if (mCurrentCountry != null && "209".equalsIgnoreCase(mCurrentCountry.country_id)){
            mTaxTitle = getString(R.string.select_pid_vat_title);
            String pid_dis = getString(R.string.pid_dis);
            String vat_dis = getString(R.string.vat_dis);
            mTaxCodeBody1 = new TaxCodeBody("PID",pid_dis);
            mTaxCodeBody1.setLength(12,14);
            mTaxCodeBody1.warningRes = R.string.pid_warning;
            mTaxCodeBody1.submitValue = "CPF";
            mTaxCodeBody2 = new TaxCodeBody("VAT",vat_dis);
            mTaxCodeBody2.setLength(12,14);
            mTaxCodeBody2.warningRes = R.string.vat_warning;
            mTaxCodeBody2.submitValue = "CNPJ";
            mTaxCodeList.add(mTaxCodeBody1);
            mTaxCodeList.add(mTaxCodeBody2);
        }else if (mCurrentCountry!= null && "10".equalsIgnoreCase(mCurrentCountry.country_id)){
            mTaxTitle = getString(R.string.select_cuil_cuit_title);
            String cuit_dis = getString(R.string.cuit_dis);
            String cuil_dis =  getString(R.string.cuil_dis);
            mTaxCodeBody1 = new TaxCodeBody("CUIL",cuil_dis);
            mTaxCodeBody1.setLength(11,11);
            mTaxCodeBody1.submitValue = "CPF";
            mTaxCodeBody1.warningRes = R.string.cuil_warning;
            mTaxCodeBody2 = new TaxCodeBody("CUIT",cuit_dis);
            mTaxCodeBody2.setLength(11,11);
            mTaxCodeBody2.warningRes = R.string.cuit_warning;
            mTaxCodeBody2.submitValue = "CNPJ";
            mTaxCodeList.add(mTaxCodeBody1);
            mTaxCodeList.add(mTaxCodeBody2);
        }
        else{
            mTaxTitle = getString(R.string.select_cpf_cnpj_title);
            String cpf_dis = getString(R.string.cpf_dis);
            String cpnj_dis =  getString(R.string.cpnj_dis);
            mTaxCodeBody1 = new TaxCodeBody("CPF",cpf_dis);
            mTaxCodeBody1.setLength(11,11);
            mTaxCodeBody1.warningRes = R.string.cpf_warning;
            mTaxCodeBody2 = new TaxCodeBody("CNPJ",cpnj_dis);
            mTaxCodeBody2.setLength(14,14);
            mTaxCodeBody2.warningRes = R.string.cpnj_warning;
            mTaxCodeBody1.submitValue = "CPF";
            mTaxCodeBody2.submitValue = "CNPJ";
            mTaxCodeList.add(mTaxCodeBody1);
            mTaxCodeList.add(mTaxCodeBody2);
        }
        return mTaxTitle;
    }
    /**
     * Rebuilds the tax list on every call, but inflates the picker popup only on the first call,
     * so later calls keep the original title. getCountryCities updates mTaxPickerTitle itself on a
     * country change.
     */
    private void initTaxPicker(){
        String mTaxTitle = initTaxCodeList();
        View view;
        View cancelBtn,okBtn;
        if (mTaxPicker == null) {
            view = LayoutInflater.from(AddNewAddressActivity.this).inflate(R.layout.bottom_cpf_picker_layout, null);
            mTaxPicker = (WheelPickerView<TaxCodeBody>) view.findViewById(R.id.count_picker);
            mTaxPickerTitle = view.findViewById(R.id.title);
            mTaxPickerTitle.setText(mTaxTitle);
            // Scrolling the wheel changes nothing here. The position is read only when OK is
            // tapped, so cancelling leaves posOfTax as it was.
            mTaxPicker.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener<TaxCodeBody>() {
                @Override
                public void onItemSelected(WheelPickerView picker, final TaxCodeBody data, int position) {


                }
            });
            okBtn = view.findViewById(R.id.ok_btn);
            okBtn.setOnClickListener(new View.OnClickListener() {
                // Copies the chosen tax type into the tax form. extDisplayValue becomes the label
                // plus " Code", extValue becomes the type that onSubmit sends under extKey, and
                // the input length range and warning follow the type. For example, with the
                // default list and posOfTax 1, the form shows "CNPJ Code", accepts exactly 14
                // characters and submits "CNPJ".
                private void resetCpfOrCnpj(){
                    if (mTaxForm != null) {
                        AddressInputModel model = mTaxForm.getFormData();
                        model.extDisplayValue = mTaxCodeList.get(posOfTax).value+" Code";
                        model.extValue = mTaxCodeList.get(posOfTax).submitValue; // tax_code_type -> extValue
                        ((SelectThenInputView)mTaxForm).setInputLimit(mTaxCodeList.get(posOfTax).minLength,mTaxCodeList.get(posOfTax).maxLength);
                        ((SelectThenInputView)mTaxForm).setWarningRes(mTaxCodeList.get(posOfTax).warningRes);
                        mTaxForm.updateForm();
                    }
                }

                @Override
                public void onClick(View v) {
                    // posOfTax must be stored before resetCpfOrCnpj, which reads it. The submit
                    // check runs last, so the new length limits decide whether the button is
                    // enabled.
                    posOfTax = mTaxPicker.getSelectedItemPosition();
                    resetCpfOrCnpj();
                    mTaxPickerPopupWindow.dismiss();
                    checkSubmit(AddNewAddressActivity.this, false);

                }
            });
            cancelBtn = view.findViewById(R.id.cancel_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTaxPickerPopupWindow.dismiss();
                }
            });

            // Focusable and dismissable by outside touches. The empty BitmapDrawable gives the
            // window a background, so touches outside it can dismiss it.
            mTaxPickerPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mTaxPickerPopupWindow.setTouchable(true);
            mTaxPickerPopupWindow.setOutsideTouchable(true);
            mTaxPickerPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            mTaxPickerPopupWindow.setAnimationStyle(R.style.bottom_popup_anim_style);
        }
    }

    /**
     * Does nothing until initTaxPicker has created the popup. The wheel position and data are
     * refreshed on every show, so a country change between shows is reflected. mBottomRl only
     * supplies the window the popup is shown in.
     */
    private void showTaxPicker(int pos) {
        if (mTaxPickerPopupWindow != null) {
            mTaxPicker.setmSelectedItemPosition(pos);
            mTaxPicker.setData(mTaxCodeList);
            mTaxPickerPopupWindow.showAtLocation(mBottomRl, Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * The same title and phone-number explanation are shown on every call, anchored to the bottom
     * of the window through mBottomView.
     */
    private void showWhyAsk(boolean isCountryAus) {
        if (mWhyAskWindow == null)
            mWhyAskWindow = new WhyAskMessagePopupWindow(AddNewAddressActivity.this);

        mWhyAskWindow.setTitleAndDetail(getString(R.string.why_ask),
                getString(R.string.We_ask_for_your_phone_number_desc));
        mWhyAskWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Attached to every form in initFormList, so any form can ask for a non-submit re-check of the
     * whole list after an edit.
     */
    private final BaseFormView.OnSubmitCheckListener mOnSubmitCheckListener = new BaseFormView.OnSubmitCheckListener() {
        @Override
        public void submitCheck() {
            checkSubmit(AddNewAddressActivity.this, false);
        }
    };

    /**
     * Attached to both phone rows; tapping their tip opens the why-ask popup.
     */
    private final BaseFormView.OnTipClickListener mOnTipClickListener = new BaseFormView.OnTipClickListener() {
        @Override
        public void onClick(boolean isCountryAus) {
            openWhyAsk(AddNewAddressActivity.this, isCountryAus);
        }
    };

    /**
     * 从表单模板解析出来的输入项列表
     */
    private final ArrayList<AddressInputModel> mInputModelList = new ArrayList<AddressInputModel>();

    /**
     * Parses the raw address_normal_form resource into one AddressInputModel per row; the resource
     * must hold a top-level "rows" array. The country row is prefilled with the current country,
     * and the phone row gets that country's dialing code in extValue. For countries where
     * isUAECountry holds, the city row is relabelled Area and its first validation rule's error
     * key is changed. mCurrentCountry must be set. A JSONException is only printed: thrown before
     * the loop it leaves the previous list untouched, thrown inside it leaves the rows parsed so
     * far.
     */
    private void initInputModel() {
        String json = loadListFile(AppUtil.getAppContext().getResources().openRawResource(R.raw.address_normal_form));
        try {
            AddressInputModel model;
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.optJSONArray("rows");
            mInputModelList.clear();
            for (int i = 0, count = array.length(); i < count; i++) {
                model = AddressInputModel.parse((JSONObject) array.get(i));
                if (model.key.equalsIgnoreCase("country_id")) {
                    model.displayValue = mCurrentCountry.country_name;
                    model.value = mCurrentCountry.country_id;
                } else if (model.key.equalsIgnoreCase("phone")) {
                    model.extValue = AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry.country_id);
                } else if (model.key.equalsIgnoreCase("city")) {
                    if (AppConfigUtil.getInstance().isUAECountry(mCurrentCountry.country_iso_code_2)) {
                        model.placeholderRes = resources.getString(R.string.Area);
                        model.placeholder = resources.getString(R.string.Area);
                        if (!model.validateRules.isEmpty()) {
                            model.validateRules.get(0).errorMessageRes = "PleaseSelectYourArea";
                        }
                    }
                }

                mInputModelList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects every form's model into mSubmitMap and fills the proto Address builder in parallel
     * from the same values. The map is sent with AddressUpdateRequest when an address was passed
     * in or loaded, otherwise with AddressAddRequest. The result arrives in onSuccess as
     * TYPE_USER_ADDRESS_UPDATE or TYPE_USER_ADDRESS_ADD.
     */
    private void onSubmit() {
        if (mSubmitMap == null) {
            mSubmitMap = new HashMap<String, String>();
        }
        mSubmitMap.clear();
        com.velsatia.protoapi.address.Address.Builder addressBuilder = com.velsatia.protoapi.address.Address.newBuilder();

        AddressInputModel model;
        // Lengths of the name rows seen so far. The combined check runs when the second of the two
        // rows is reached and the first was non-empty. For example, 20 + 15 = 35 is over 34, so a
        // toast is shown and onSubmit returns before any request is sent or the progress bar
        // appears; 20 + 14 = 34 passes.
        int mFirstNameLength = 0, mLastNameLength = 0;
        for (BaseFormView view : mFormViewList) {
            model = view.getFormData();

            if (null == model) {
                continue;
            }

            // This chain only fills the proto builder. These rows still reach mSubmitMap through
            // the view-based branches below, usually the final else.
            if (model.key.equalsIgnoreCase("firstname")) {
                mFirstNameLength = model.value.length();
                if (mLastNameLength != 0 && (mFirstNameLength + mLastNameLength) > MAX_LENGTH_OF_NAME) {
                    LitbToast.makeText(this,activity.getString(R.string.full_name_warning),Toast.LENGTH_LONG).show();
                    return;
                }
                addressBuilder.setFirstName(model.value);
            } else if (model.key.equalsIgnoreCase("lastname")) {
                mLastNameLength = model.value.length();
                if (mFirstNameLength != 0 && (mLastNameLength + mFirstNameLength) > MAX_LENGTH_OF_NAME) {
                    LitbToast.makeText(this,activity.getString(R.string.full_name_warning),Toast.LENGTH_LONG).show();
                    return;
                }
                addressBuilder.setLastName(model.value);
            } else if (model.key.equalsIgnoreCase("address")) {
                addressBuilder.setAddressLine1(model.value);
            } else if (model.key.equalsIgnoreCase("address_extra")) {
                addressBuilder.setAddressLine2(model.value);
            } else if (model.key.equalsIgnoreCase("postcode")) {
                addressBuilder.setPostCode(model.value);
            }

                // Map entries are chosen by which view the model came from, not by its key, so
                // each row lands in exactly one of these branches.
                if (view == mPhoneForm) {
                    // Both the number under key and the dialing code under extKey are put, even
                    // when empty.
                    mSubmitMap.put(model.key, model.value);
                    mSubmitMap.put(model.extKey, model.extValue);
                    // For example, dialing code "44" and number "12345" give "44-12345".
                    addressBuilder.setAreaCodePhoneNumber(model.extValue+"-"+model.value);
                    addressBuilder.setPhoneNumber(model.value);
                } else if (view == mPhoneForm2) {
                    // The second number enters the map only when filled; its dialing code is never
                    // put in the map.
                    if (!TextUtils.isEmpty(model.value)) {
                        mSubmitMap.put(model.key, model.value);
                    }
                    addressBuilder.setAreaCodePhoneNumber2(model.extValue+"-"+model.value);
                    addressBuilder.setPhoneNumber2(model.value);
                } else if (view == mStateForm) {
                    StateProvinceRegion.Builder stateBuilder = StateProvinceRegion.newBuilder();
                    // In picker mode model.value holds the zone id, which Integer.valueOf requires
                    // to be numeric. In text mode the typed state name is sent with zone_id "0",
                    // and an empty state still sends "state" as "" and zone_id "0".
                    if (isStateSelect) {
                        mSubmitMap.put("zone_id", model.value);
                        stateBuilder.setStateId(Integer.valueOf(model.value));
                    }
                    else {
                        if (! TextUtils.isEmpty(model.value)) {
                            mSubmitMap.put("state", model.value);
                            mSubmitMap.put("zone_id", "0");

                            stateBuilder.setStateName(model.value);
                        }
                        else {
                            mSubmitMap.put("state", "");
                            mSubmitMap.put("zone_id", "0");
                            stateBuilder.setStateName("");
                        }
                    }
                    addressBuilder.setStateProvinceRegion(stateBuilder.build());
                } else if (view == mCityForm) {
                    City.Builder cityBuilder = City.newBuilder();
                    // Picker mode sends the city id from value and the city name from
                    // displayValue. Text mode sends only the typed name as city.
                    if (isCitySelect) {
                        mSubmitMap.put("city_id", model.value);
                        cityBuilder.setCityId(Integer.valueOf(model.value));
                        mSubmitMap.put("city", model.displayValue);
                        cityBuilder.setCityName(model.displayValue);
                    }
                    else {
                        mSubmitMap.put("city", model.value);
                        cityBuilder.setCityName(model.value);
                    }
                    addressBuilder.setCity(cityBuilder.build());
                }  else if (view == mTaxForm) {
                    // extValue is the tax type chosen in the picker and is put under extKey. A
                    // hidden tax form was emptied in getCountryCities, so an empty value is sent.
                    mSubmitMap.put(model.key, model.value);
                    mSubmitMap.put(model.extKey, model.extValue);
                    addressBuilder.setTaxCodeOrIdCard(model.value);
                } else {
                    // The remaining rows, including names, address lines and postcode, are sent
                    // only when non-empty.
                    if (! TextUtils.isEmpty(model.value)) {
                        mSubmitMap.put(model.key, model.value);
                    }
                }

        }

        // Put after the loop, so it overrides any row that used address_type as its key.
        mSubmitMap.put("address_type", mAddressType);

        if ("bill".equalsIgnoreCase(mAddressType)) {
            addressBuilder.setBillAddress(true);
        }

        // toSafeInt converts the stored user id string for the proto builder. No customer id is
        // set when there is no user info or its id is empty.
        if (UserInfoManager.Companion.getInfo().getUserInfo() != null
                && !TextUtils.isEmpty(UserInfoManager.Companion.getInfo().getUserInfo().user_id)) {
            addressBuilder.setCustomersId(StringExtensionsKt.toSafeInt(UserInfoManager.Companion.getInfo().getUserInfo().user_id));
        }

        addressBuilder.setCountry(com.velsatia.protoapi.common.Country.newBuilder().setId(Integer.valueOf(mCurrentCountry.country_id))
                                                                              .setName(mCurrentCountry.country_name)
                                                                              .build());

        // An existing address carries its address_book_id, so the server updates that entry.
        if (mPassInAddress != null) {
            mSubmitMap.put("address_book_id", mPassInAddress.address_book_id);
            new AddressUpdateRequest(AddNewAddressActivity.this).getFromMap(mSubmitMap);
        } else {
            new AddressAddRequest(AddNewAddressActivity.this).getFromMap(mSubmitMap);
        }

        // The bar is hidden again by onSuccess or onFailure.
        showProgressBar();
    }

    /**
     * Tracked by the global layout listener in onCreate. Only the change from shown to hidden
     * triggers a submit check.
     */
    private boolean isKeyboardShowing ;

    /**
     * Receives the result of loadAddressById. It marks the billing address as loaded, adopts the
     * fetched address and its country, and rebuilds the whole form with a non-submit check. A bean
     * of any other type is ignored.
     */
    private void refreshAddressData(Object successBean) {
        if (successBean instanceof Address) {
            mBillingAddressLoaded = true;
            mPassInAddress = (Address) successBean;
            mCurrentCountry = mPassInAddress.country; // 从地址中取出其国家对象
            initFormAndData(false);
        }
    }

    /**
     * Opens the country list with request code 1 and the current country id. The chosen country
     * comes back through onActivityResult case 1.
     */
    private final BaseFormView.OnSelectClickListener mOnCountrySelectClick = new BaseFormView.OnSelectClickListener() {
        @Override
        public void onSelectItemClick() {
            Intent intent = new Intent(AddNewAddressActivity.this, CountrySelectActivity.class);
            intent.putExtra("intent_data_savechange", false);
            intent.putExtra("intent_data_current_country", getCurrentCountry(AddNewAddressActivity.this).country_id);
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };

    /**
     * Needs the cities bean. If it has not arrived yet, the tap only shows the progress bar, which
     * the TYPE_ADDRESS_COUNTRY_CITIES_GET callback later hides. The whole bean is passed under
     * request code 2 and returned with its selected zone index. is_need_default_city is false for
     * countries where isUAECountry holds.
     */
    private final BaseFormView.OnSelectClickListener mOnStateSelectClick = new BaseFormView.OnSelectClickListener() {
        @Override
        public void onSelectItemClick() {
            if (getCountryCitiesBean(AddNewAddressActivity.this) == null) {
                showProgressBar();
                return;
            }
            Intent intent = new Intent(AddNewAddressActivity.this, StateOrCitySelectActivity.class);
            intent.putExtra("intent_data_country_city_bean", getCountryCitiesBean(AddNewAddressActivity.this));
            intent.putExtra("intent_data_select_type", "select_type_state");
            intent.putExtra("is_need_default_city", !AppConfigUtil.getInstance().isUAECountry(getCurrentCountry(AddNewAddressActivity.this).country_iso_code_2));
            startActivityForResult(intent, 2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };

    /**
     * Ignored until the cities bean exists and a zone has been chosen, meaning mSelectedZoneIndex
     * is not -1. The picker returns the bean under request code 3.
     */
    private final BaseFormView.OnSelectClickListener mOnCitySelectClick = new BaseFormView.OnSelectClickListener() {
        @Override
        public void onSelectItemClick() {
            if (getCountryCitiesBean(AddNewAddressActivity.this) == null || getCountryCitiesBean(AddNewAddressActivity.this).mSelectedZoneIndex == -1) {
                return;
            }
            Intent intent = new Intent(AddNewAddressActivity.this, StateOrCitySelectActivity.class);
            intent.putExtra("intent_data_country_city_bean", getCountryCitiesBean(AddNewAddressActivity.this));
            intent.putExtra("intent_data_select_type", "select_type_city");
            startActivityForResult(intent, 3);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };


    /**
     * 这个两个方法中的点击 都是 自动联想的点击回调
     */
    private final BaseFormView.OnPostCitySelectListener mPostcodeAutoCompleteListener = new BaseFormView.OnPostCitySelectListener() {

        // Once a suggestion has been picked (mCurrentCode set), the postcode row passes only if
        // its text equals the picked postcode, ignoring case. For example, after picking "1000", a
        // typed "1001" returns false. With no suggestion picked, any text passes.
        @Override
        public boolean onCheck(String text) {
            if (getCurrentCode(AddNewAddressActivity.this) != null) {//输入的邮编和当前提示的邮编不一致就不提交
                AddressInputModel postcodeModel = getPostcodeForm(AddNewAddressActivity.this).getFormData();
                if (TextUtils.isEmpty(postcodeModel.value) || !getCurrentCode(AddNewAddressActivity.this).postcode.equalsIgnoreCase(postcodeModel.value)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onSelect(CityPostcode code) {
            setCurrentCode(AddNewAddressActivity.this, code);
            if (getCityForm(AddNewAddressActivity.this) != null) {
                getCityForm(AddNewAddressActivity.this).getFormData().value = getCurrentCode(AddNewAddressActivity.this).cityName;
                getCityForm(AddNewAddressActivity.this).updateForm();
            }
        }
    };

    /**
     * Mirrors the postcode listener. The city row passes only when it matches the picked
     * suggestion's city name, and picking a city suggestion writes its postcode into the postcode
     * row.
     */
    private final BaseFormView.OnPostCitySelectListener mCityAutoCompleteListener = new BaseFormView.OnPostCitySelectListener() {

        @Override
        public boolean onCheck(String text) {
            if (getCurrentCode(AddNewAddressActivity.this) != null) {
                AddressInputModel cityModel = getCityForm(AddNewAddressActivity.this).getFormData();
                if (TextUtils.isEmpty(cityModel.value) || !getCurrentCode(AddNewAddressActivity.this).cityName.equalsIgnoreCase(cityModel.value))
                    return false;
            }
            return true;
        }

        @Override
        public void onSelect(CityPostcode code) {
            setCurrentCode(AddNewAddressActivity.this, code);
            if (getPostcodeForm(AddNewAddressActivity.this) != null) {
                getPostcodeForm(AddNewAddressActivity.this).getFormData().value = getCurrentCode(AddNewAddressActivity.this).postcode;
                getPostcodeForm(AddNewAddressActivity.this).updateForm();
            }
        }
    };

    /**
     * 当国家选择之后 会根据这个接口 请求城市省份和邮编城市自动完成的列表 至于列表的数据 请参考
     * @see CheckoutPostcodeRequest
     */
    private void getCountryCities(boolean isChangeCountry) {
        // Returns with the progress bar hidden only when no request was sent. needRequest starts
        // true, becomes false when neither city nor state is a picker, and becomes true again when
        // the postcode list request is sent. For example, a country with both rows in text mode
        // and postcode autocomplete sends only CheckoutPostcodeRequest, and the bar stays until
        // TYPE_CHECKOUT_POST_CODE arrives.
        showProgressBar();
        isPostCodeWithCity = AppConfigUtil.getInstance().isPostCodeWithCity(mCurrentCountry.country_id);
        isCitySelect = AppConfigUtil.getInstance().isCitySelectCountry(mCurrentCountry.country_id);
        isStateSelect = AppConfigUtil.getInstance().isZoneSelectCountry(mCurrentCountry.country_id);
        isShowPhoneNum2 = AppConfigUtil.getInstance().isShowPhoneNum2(mCurrentCountry.country_iso_code_2);
        isShowAddress2 = AppConfigUtil.getInstance().isShowAddress2(mCurrentCountry.country_iso_code_2);

        // On the first build the form does not exist yet, and initFormList sets the country
        // instead.
        if (mPostcodeForm != null) {
            mPostcodeForm.setCurrentCountry(mCurrentCountry);
        }
        boolean needRequest = true;
        // True only when called from onActivityResult. The existing forms are reconfigured in
        // place instead of rebuilding the list.
        if (isChangeCountry) {
            // These are the same country ids that initFormList uses to show the tax row. Id "30"
            // has no branch of its own in initTaxCodeList, so it gets the default CPF/CNPJ list.
            if (mCurrentCountry.country_id.equalsIgnoreCase("209")||mCurrentCountry.country_id.equalsIgnoreCase("30")||mCurrentCountry.country_id.equalsIgnoreCase("10")) {
                String mTaxTitle = initTaxCodeList();
                if (mTaxForm != null) {
                    mTaxPickerTitle.setText(mTaxTitle);
                    // A country change always starts from the first tax type, and the row becomes
                    // required.
                    posOfTax = 0;
                    mTaxForm.getFormData().extDisplayValue = mTaxCodeList.get(posOfTax).value+" Code";
                    ((SelectThenInputView) mTaxForm).setInputLimit(mTaxCodeList.get(posOfTax).minLength, mTaxCodeList.get(posOfTax).maxLength);
                    ((SelectThenInputView)mTaxForm).setWarningRes(mTaxCodeList.get(posOfTax).warningRes);
                    mTaxForm.getFormData().extValue = mTaxCodeList.get(posOfTax).submitValue; // tax_code_type -> extValue
                    mTaxForm.getFormData().must = true;
                    mTaxForm.updateForm();
                    mTaxForm.setVisibility(View.VISIBLE);
                }

            } else {
                // Outside those countries the tax row is hidden, optional and emptied.
                if (mTaxForm != null) {
                    mTaxForm.getFormData().must = false;
                    mTaxForm.getFormData().value = "";
                    mTaxForm.setVisibility(View.GONE);
                }

            }
                // State switches between picker and text per country, is required only as a
                // picker, and loses its old value.
                if (mStateForm != null) {
                ((SingleSelectOrPickerView) mStateForm).setSelectMode(isStateSelect);
                mStateForm.getFormData().must = isStateSelect;
                mStateForm.getFormData().value = "";
                mStateForm.getFormData().displayValue = "";
                mStateForm.updateForm();
            }
            if (mCityForm != null) {
                ((SingleSelectOrPickerView) mCityForm).setSelectMode(isCitySelect);
                // With mCurrentCode cleared, both autocomplete checks pass until a new suggestion
                // is picked. In text mode the old pick is kept.
                if (isCitySelect)
                    mCurrentCode = null;//切换国家时城市不保留
                mCityForm.getFormData().value = "";
                mCityForm.getFormData().displayValue = "";
                mCityForm.updateForm();
            }

            // A hidden second phone is emptied, so onSubmit leaves it out of the map.
            if (mPhoneForm2 != null) {
                if (!isShowPhoneNum2) {
                    mPhoneForm2.getFormData().value = "";
                    mPhoneForm2.updateForm();
                }
                mPhoneForm2.setVisibility(isShowPhoneNum2 ? View.VISIBLE : View.GONE);
            }

                // The isGermanyForm result sets userHolder2 on both address lines and makes the
                // second line required.
                boolean is_de = AppConfigUtil.getInstance().isGermanyForm(mCurrentCountry.country_iso_code_2);

                if (mAddressForm != null) {
                    AddressInputModel model = mAddressForm.getFormData();
                    model.userHolder2 = is_de;
                    mAddressForm.updateForm();
                }

                if (mAddressForm2 != null) {
                    AddressInputModel model = mAddressForm2.getFormData();
                    model.userHolder2 = is_de;
                    model.must = is_de;
                    // A hidden second line is emptied; its visibility follows isShowAddress2.
                    if(!isShowAddress2)
                        model.value = "";
                    mAddressForm2.updateForm();
                    mAddressForm2.setVisibility(isShowAddress2 ? View.VISIBLE : View.GONE);
                }


            // After all rows are reconfigured, every form is checked in submit mode.
            isFirstCheck = false;
            check(true);
        }
        // Without pickers no cities data are needed. Otherwise the old bean is dropped first, so
        // state and city taps wait for the new country's data.
        if ((!isCitySelect && !isStateSelect)) {
            check(false);
            needRequest = false;
        } else {
            mCountryCities = null;
            new AddressCountryCitiesGet(AddNewAddressActivity.this).get(mCurrentCountry.country_id);
        }

        // Autocomplete applies only to a text-mode city in countries with a postcode/city list.
        // Elsewhere both popups and listeners are removed, so suggestions from the previous
        // country are not offered.
        if (isCitySelect || !isPostCodeWithCity) {
            if (mPostcodeForm != null) {
                ((SingleLineInputView) mPostcodeForm).removePopupArray();
                mPostcodeForm.setmOnAutoClickListener(null);
            }
            if (mCityForm != null) {
                ((SingleSelectOrPickerView) mCityForm).removePopupArray();
                mCityForm.setmOnAutoClickListener(null);
            }
        } else {
            new CheckoutPostcodeRequest(AddNewAddressActivity.this).get(mCurrentCountry.country_iso_code_2);
            needRequest = true;
        }

        if (!needRequest)
            hideProgressBar();
    }

    /**
     * The TemplateBean result is stored on the postcode model in onSuccess and cleared on failure.
     */
    private void loadPostcodeRegex() {
        showProgressBar();
        postcodeRegexRequest.get(mCurrentCountry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because initFormAndData, run below, reaches loadPostcodeRegex through
        // initFormList.
        postcodeRegexRequest = new PostcodeRegexRequest(this);
        setContentView(R.layout.add_update_address_activity);
        findViewById(R.id.rightbutton).setVisibility(View.GONE);
        findViewById(R.id.leftbutton).setOnClickListener(this);
        mSubmitBtn = (TextView) findViewById(R.id.submitBtn);
        // Stays disabled until the first check after the form is built.
        mSubmitBtn.setClickable(false);
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        mBottomView = findViewById(R.id.bottom_view);
        mFormContainerLl = (LinearLayout) findViewById(R.id.address_form_container);
        mBottomRl = findViewById(R.id.addAddressLayout);
        // A passed-in address puts the screen in edit mode.
        mPassInAddress = (Address) getIntent().getSerializableExtra("EditAddress");

        if (null != mPassInAddress)
            mAddressBookId = mPassInAddress.address_book_id;

        mAddressType = getIntent().getStringExtra("AddressType");

        mBillingAddressId = getIntent().getStringExtra("address_id");
        mPreorderId = getIntent().getStringExtra("preorder_id");
        mOrderId = getIntent().getStringExtra("order_id");

        // The type comes from the AddressType extra, then from the passed address's type, then
        // defaults to "ship".
        if (TextUtils.isEmpty(mAddressType)) {
            if (mPassInAddress != null) {
                mAddressType = mPassInAddress.address_type;
            } else {
                mAddressType = "ship";
            }
        }


        // There are three start modes. With both address_id and preorder_id, the address is
        // fetched and mCurrentCountry stays null until refreshAddressData. With no address, a new
        // one is created in the country saved under "pref_country". Otherwise the passed address
        // is edited in its own country.
        if (!TextUtils.isEmpty(mBillingAddressId) && !TextUtils.isEmpty(mPreorderId)) {
            title.setText(getString(R.string.update_address));
            mSubmitBtn.setText(getString(R.string.update_address));
            shouldLoadAddressById = true;
        } else {
            if (mPassInAddress == null) {
                title.setText(getString(R.string.AddaNewShippingAddress));
                mSubmitBtn.setText(getString(R.string.create_address));
                mCurrentCountry = (Country) AppConfigUtil.getInstance().getCountryMap().get(FileUtil.loadString("pref_country"));
            } else {
                title.setText(getString(R.string.update_address));
                mSubmitBtn.setText(getString(R.string.update_address));
                mCurrentCountry = mPassInAddress.country;
            }
        }

        if (shouldLoadAddressById) {
            loadAddressById();
        } else {
            // An edited address is checked in submit mode straight away.
            initFormAndData((null != mPassInAddress));
        }

        // 监听软键盘事件
        final View activityRootView = findViewById(android.R.id.content);
        // Treats the keyboard as open when the part hidden below the visible frame is over 15
        // percent of the root height. With a 2000 px root, a visible bottom of 1200 gives 800 >
        // 300, so the keyboard counts as open; a bottom of 1950 gives 50, so it counts as closed.
        // Closing the keyboard re-runs the non-submit check.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                activityRootView.getWindowVisibleDisplayFrame(r);

                int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true;
                    }
                } else if (isKeyboardShowing) {
                    isKeyboardShowing = false;
                    checkSubmit(AddNewAddressActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                onSubmit();
                break;
            case R.id.leftbutton:
                if (mDialog == null) {
                    mDialog = new AlertDialog.Builder(activity)
                            .setMessage(R.string.create_address_left_tips)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mDialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.Leave, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Logs a cancel event with the order id, else the preorder id,
                                    // else only the address id, then closes with the slide-right
                                    // animation.
                                    mDialog.dismiss();
                                    if (!TextUtils.isEmpty(mOrderId))
                                        JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/cancel?preorder_id=%s&address_id=%s&source=%s",mOrderId,mAddressBookId,"");
                                    else if (!TextUtils.isEmpty(mPreorderId))
                                        JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/cancel?preorder_id=%s&address_id=%s&source=%s",mPreorderId,mAddressBookId,"");
                                    else
                                        JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/cancel?address_id=%s&source=%s",mAddressBookId,"","");
                                    finish();
                                    AddNewAddressActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                }
                            }).create();
                    mDialog.show();
                }
                mDialog.show();
                break;
        }

    }

    /**
     * Moves focus to the postcode row and then to the city row; both forms must exist.
     */
    private void hideAutoCompleteTextView() {
        mPostcodeForm.requestFocus();
        mCityForm.requestFocus();

    }

    /**
     * 州/城市选择页返回之后
     * 根据返回的数据去更新页面
     */
    private void updateFromActivityResult() {
        // Applies the bean returned by the state or city picker. Only when state is a picker and
        // the selected zone index lies inside mZones does it write that zone's id and name into
        // the state row. It then writes the zone's selected city into the city row if city is a
        // picker and selectCityIndex is in range; otherwise the city row is cleared. For example,
        // zone index 2 of 5 with selectCityIndex -1 fills the state and empties the city.
        if (mStateForm != null && mCityForm != null) {
            ((SingleSelectOrPickerView) mStateForm).setSelectMode(isStateSelect);
            ((SingleSelectOrPickerView) mCityForm).setSelectMode(isCitySelect);

            //判断state选框是否有返回值
            if (mCountryCities != null && mCountryCities.mZones != null && mCountryCities.mZones.size() > mCountryCities.mSelectedZoneIndex
                    && mCountryCities.mSelectedZoneIndex >= 0 && isStateSelect) {
                mStateForm.setmOnSelectClickListener(mOnStateSelectClick);
                AddressInputModel data = mStateForm.getFormData();
                CountryCitiesBean.Zone zone = mCountryCities.mZones.get(mCountryCities.mSelectedZoneIndex);
                data.value = zone.mId;
                data.displayValue = zone.mName;
                if (isCitySelect && (zone.mCities != null) && (zone.mCities.size() > zone.selectCityIndex) && (zone.selectCityIndex >= 0)) {
                    mCityForm.setmOnSelectClickListener(mOnCitySelectClick);
                    data = mCityForm.getFormData();
                    CountryCitiesBean.Zone city = zone.mCities.get(zone.selectCityIndex);
                    data.value = city.mId;
                    data.displayValue = city.mName;
                } else {
                    mCityForm.setmOnSelectClickListener(mOnCitySelectClick);
                    data = mCityForm.getFormData();
                    data.value = "";
                    data.displayValue = "";
                }
            }

            mStateForm.updateForm();
            mCityForm.updateForm();
        }
    }

    /**
     * 城市和州的数据请求回来之后 更新这两个form
     *
     * @see AddNewAddressActivity#updateFromActivityResult()
     */
    private void updateStatesOrCities() {
        // Reconciles the state and city values already in the forms, such as those prefilled from
        // an edited address, with freshly loaded zones. A matching zone becomes mSelectedZoneIndex
        // and its cities are searched. Without a match, countries where isUAECountry holds clear
        // both rows, while others take the bean's current selected zone and city. Finally
        // checkSelectForm may disable the button for an empty picker.
        if (mStateForm == null || mCityForm == null) {
            return;
        }
        ((SingleSelectOrPickerView) mStateForm).setSelectMode(isStateSelect);
        ((SingleSelectOrPickerView) mCityForm).setSelectMode(isCitySelect);

        if (mCountryCities != null && mCountryCities.mZones != null && mCountryCities.mZones.size() > mCountryCities.mSelectedZoneIndex && isStateSelect) {
            mStateForm.setmOnSelectClickListener(mOnStateSelectClick);
            AddressInputModel data = mStateForm.getFormData();
            // In isUAECountry countries a prefilled state carries only the saved name in value, so
            // zones are matched by name and value is replaced by the zone id. Elsewhere both id
            // and name must match.
            boolean isUAE = AppConfigUtil.getInstance().isUAECountry(mCurrentCountry.country_iso_code_2);
            boolean isZoneSame = false;
            CountryCitiesBean.Zone zone = null;
            // 如果国家是 阿联酋
            if (isUAE && TextUtils.isEmpty(data.displayValue) && !TextUtils.isEmpty(data.value)) {
                // 初始化地址的时候会缺了displayValue 如果有value，就遍历zones的表格 用名字去做相等
                for (int i = 0; i < mCountryCities.mZones.size(); i++) {
                    zone = mCountryCities.mZones.get(i);
                    if (zone.mName.equalsIgnoreCase(data.value)) {
                        mCountryCities.mSelectedZoneIndex = i;
                        data.value = zone.mId;
                        data.displayValue = zone.mName;
                        isZoneSame = true;
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(data.value) && !TextUtils.isEmpty(data.displayValue)) {
                for (int i = 0; i < mCountryCities.mZones.size(); i++) {
                    zone = mCountryCities.mZones.get(i);
                    if (data.value.equalsIgnoreCase(zone.mId) && data.displayValue.equalsIgnoreCase(zone.mName)) {
                        mCountryCities.mSelectedZoneIndex = i;
                        isZoneSame = true;
                        break;
                    }
                }
            }

            // zone holds the last zone inspected, so it is used only when isZoneSame confirms a
            // match.
            if (zone != null && isZoneSame) {
                if (isCitySelect && zone.mCities != null) {
                    data = mCityForm.getFormData();
                    CountryCitiesBean.Zone city = null;
                    // A city matches on id or on name. For example, a saved city "X" with no saved
                    // id has value "X", matches by name and takes the zone's city id. Without a
                    // match, isUAECountry countries clear the city and others fall back to the
                    // zone's existing selectCityIndex.
                    if (!TextUtils.isEmpty(data.value) && !TextUtils.isEmpty(data.displayValue)) {
                        boolean isSameCity = false;
                        for (int j = 0; j < zone.mCities.size(); j++) {
                            city = zone.mCities.get(j);
                            if (data.value.equalsIgnoreCase(city.mId) || data.displayValue.equalsIgnoreCase(city.mName)) {
                                zone.selectCityIndex = j;
                                data.value = city.mId;
                                data.displayValue = city.mName;
                                isSameCity = true;
                                break;
                            }
                        }
                        if (!isSameCity) {
                            if (AppConfigUtil.getInstance().isUAECountry(mCurrentCountry.country_iso_code_2)) {
                                data.value = "";
                                data.displayValue = "";
                                zone.selectCityIndex = -1;
                            } else {
                                city = zone.mCities.get(zone.selectCityIndex);
                                data.value = city.mId;
                                data.displayValue = city.mName;
                            }
                        }
                    } else {
                        // An empty city row leaves the zone without a selected city.
                        data.value = "";
                        data.displayValue = "";
                        zone.selectCityIndex = -1;
                    }
                    mCityForm.setmOnSelectClickListener(mOnCitySelectClick);
                }
            } else {
                // No zone matched the form's state.
                if (isUAE) {
                    data.value = "";
                    data.displayValue = "";
                    if (isCitySelect) {
                        mCityForm.setmOnSelectClickListener(mOnCitySelectClick);
                        data = mCityForm.getFormData();
                        data.value = "";
                        data.displayValue = "";
                    }
                    mCountryCities.mSelectedZoneIndex = -1;
                } else {
                    // Falls back to the bean's selected zone and its selected city.
                    zone = mCountryCities.mZones.get(mCountryCities.mSelectedZoneIndex);
                    data.value = zone.mId;
                    data.displayValue = zone.mName;
                    if (isCitySelect && zone.mCities != null && zone.mCities.size() > zone.selectCityIndex) {
                        mCityForm.setmOnSelectClickListener(mOnCitySelectClick);
                        data = mCityForm.getFormData();
                        CountryCitiesBean.Zone city = zone.mCities.get(zone.selectCityIndex);
                        data.value = city.mId;
                        data.displayValue = city.mName;
                    }
                }
            }
        }

        mStateForm.updateForm();
        mCityForm.updateForm();

        // For a new address before any country change, empty pickers do not disable the button
        // here.
        if (mPassInAddress != null || !isFirstCheck) {
            checkSelectForm();
        }
    }

    /**
     * 在搜索邮编自动完成时 根据搜索列表而来
     */
    private final ArrayList<CityPostcode> mPostcodeList = new ArrayList<CityPostcode>();


    /**
     * Request codes 1, 2 and 3 come from the country, state and city listeners. Results other than
     * RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理其他activity返回的结果携带的数据
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 更换国家时候拉起的
                case 1:
                    if (data != null) {
                        Country country = (Country) data.getSerializableExtra("intent_data_country");
                        if (country != null) {
                            // 看用户是否选择了一个新的国家 如果是那么就需要刷新页面
                            if (!country.country_id.equalsIgnoreCase(mCurrentCountry.country_id)) {
                                // mCurrentCountry must be replaced first, since resetData,
                                // getCountryCities and the row updates below all read it.
                                mCurrentCountry = country;
                                resetData(); // 重置邮编校验模板和城市的提示信息
                                hideAutoCompleteTextView();
                                getCountryCities(true); // 有国家id就可以拉城市省份选择器 邮政编码
                                if (mCountryForm != null) {
                                    // 显示出新的国家
                                    AddressInputModel model = mCountryForm.getFormData();
                                    model.value = mCurrentCountry.country_id;
                                    model.displayValue = mCurrentCountry.country_name;
                                    mCountryForm.updateForm();
                                }
                                if (mPhoneForm != null) {
                                    // 显示新的区号
                                    mPhoneForm.getFormData().extValue = AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry.country_id);
                                    mPhoneForm.setCurrentCountry(mCurrentCountry);
                                    mPhoneForm2.getSubmitAble(true);
                                    mPhoneForm.updateForm();
                                }
                                if (mPhoneForm2 != null) {
                                    // 显示新的区号
                                    mPhoneForm2.getFormData().extValue = AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry.country_id);
                                    mPhoneForm2.setCurrentCountry(mCurrentCountry);
                                    mPhoneForm2.getSubmitAble(true);
                                    mPhoneForm2.updateForm();
                                }
                            }
                        }
                    }
                    break;
                case 2:
                case 3:
                    if (data != null) {
                        // The pickers return the whole bean with their selection applied, which
                        // replaces mCountryCities.
                        CountryCitiesBean countryCitiesBean = (CountryCitiesBean) data.getSerializableExtra("intent_data_country_city_bean");
                        if (countryCitiesBean != null) {
                            mCountryCities = countryCitiesBean;
                            updateFromActivityResult();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drops the old postcode template and requests the new country's. The city row's placeholder
     * and first validation error switch between Area for isUAECountry countries and City for the
     * rest; the City branch expects at least one validation rule.
     */
    private void resetData() {
        if (mPostcodeForm != null) {
            mPostcodeForm.getFormData().bean = null;
            mPostcodeForm.updateForm();
            loadPostcodeRegex();
        }
        if (mCityForm != null) {
            if (AppConfigUtil.getInstance().isUAECountry(mCurrentCountry.country_iso_code_2)) {
                AddressInputModel model = mCityForm.getFormData();
                model.placeholderRes = resources.getString(R.string.Area);
                model.placeholder = resources.getString(R.string.Area);
                if (!model.validateRules.isEmpty()) {
                    model.validateRules.get(0).errorMessageRes = "PleaseSelectYourArea";
                }
            } else {
                AddressInputModel model = mCityForm.getFormData();
                model.placeholderRes = resources.getString(R.string.City);
                model.placeholder = resources.getString(R.string.City);
                model.validateRules.get(0).errorMessageRes = "city_empty_warning";
            }
        }
    }

    /**
     * Dispatches each request's result by type. Most branches hide the progress bar that their
     * request showed.
     */
    @Override
    public void onSuccess(final RequestType requestType, final Object successBean) {
        switch (requestType) {
            case TYPE_POSTCODE_REGEX:
                hideProgressBar();
                // A TemplateBean is stored on the postcode model for the postcode form to use.
                if (successBean instanceof TemplateBean) {
                    if (mPostcodeForm != null) {
                        TemplateBean bean = (TemplateBean) successBean;
                        AddressInputModel model = mPostcodeForm.getFormData();
                        model.bean = bean;
                        mPostcodeForm.updateForm();
                    }
                }
                break;
            case TYPE_USER_ADDRESS_GET:
                refreshAddressData(successBean);
                break;
            case TYPE_USER_ADDRESS_ADD:
            case TYPE_USER_ADDRESS_UPDATE:
                // The result must be a non-empty String, which the condition also assigns to
                // mAddressId. It is returned to the caller, along with uat_address_is_modify for
                // isUAECountry countries. The success log below runs whatever the result was.
                if (successBean instanceof String && !TextUtils.isEmpty(mAddressId = (String) successBean)) {
                    hideProgressBar();
                    Intent intent = new Intent();
                    intent.putExtra("SELECTED_SHIPPING_ADDRESS_ID", mAddressId);
                    if (AppConfigUtil.getInstance().isUAECountry(mCurrentCountry.country_iso_code_2)) {
                        intent.putExtra("uat_address_is_modify", true);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    AddNewAddressActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }

                if (!TextUtils.isEmpty(mOrderId))
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/success?preorder_id=%s&address_id=%s&source=%s",mOrderId,mAddressBookId,"");
                else if (!TextUtils.isEmpty(mPreorderId))
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/success?preorder_id=%s&address_id=%s&source=%s",mPreorderId,mAddressBookId,"");
                else
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/success?address_id=%s&source=%s",mAddressBookId,"","");
                break;

            case TYPE_ADDRESS_COUNTRY_CITIES_GET:
                // The progress bar is hidden even when the bean has another type.
                if (successBean instanceof CountryCitiesBean) {
                    mCountryCities = (CountryCitiesBean) successBean;
                    updateStatesOrCities();
                }

                hideProgressBar();
                break;

            case TYPE_CHECKOUT_POST_CODE:
                if (successBean != null) {
                    // The list is used only for a text-mode city with postcode autocomplete, and
                    // an empty response keeps the previous mPostcodeList. Postcode suggestions
                    // read "postcode,city" and city suggestions read "city,postcode", for example
                    // "1000,CityA" and "CityA,1000".
                    if (!isCitySelect && isPostCodeWithCity) {
                        ArrayList<CityPostcode> postCodeList = (ArrayList<CityPostcode>) successBean;
                        if (postCodeList.size() > 0) {
                            mPostcodeList.clear();
                            mPostcodeList.addAll(postCodeList);
                        }

                        ArrayList<String> postcodeArray = new ArrayList<>();
                        ArrayList<String> cityArray = new ArrayList<>();
                        for (CityPostcode code : mPostcodeList) {
                            postcodeArray.add(code.postcode + "," + code.cityName);
                            cityArray.add(code.cityName + "," + code.postcode);
                        }
                        if (mPostcodeForm != null) {
                            ((SingleLineInputView) mPostcodeForm).initPopupArray(postcodeArray, true);
                            mPostcodeForm.setmOnAutoClickListener(mPostcodeAutoCompleteListener);
                        }
                        if (mCityForm != null) {
                            ((SingleSelectOrPickerView) mCityForm).initPopupArray(cityArray);
                            mCityForm.setmOnAutoClickListener(mCityAutoCompleteListener);
                        }
                    }
                }

                hideProgressBar();
                break;

            case TYPE_ZEUS_CHANGE_ADDRESS_GET:
                hideProgressBar();
                // Switches the app country to the address's country before returning mAddressId to
                // the caller.
                AppUtil.changeAppCountry(getApplicationContext(), mCurrentCountry.country_id, null, false);
                Intent intent = new Intent();
                intent.putExtra("SELECTED_SHIPPING_ADDRESS_ID", mAddressId);

                setResult(RESULT_OK, intent);
                finish();
                AddNewAddressActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case TYPE_ZEUS_CHECKOUT_DETAIL_GET:
                mCheckoutModel = (ZeusCheckoutDetailModel) successBean;
                if (null != mCheckoutModel) {
                    // The form is rebuilt only once the billing address has loaded.
                    if (mBillingAddressLoaded) {
                        initFormAndData(false);
                    }
                }
                break;
                case TYPE_CHECKOUT_METHOD_CHOOSE_ADDRESS_UPDATA:
                    hideProgressBar();
                    // The preorder id from the response is returned to the caller.
                    if (successBean instanceof String) {
                        String preorder_id = (String)successBean;
                        Intent hintent = new Intent();
                        hintent.putExtra("preorder_id", preorder_id);
                        setResult(RESULT_OK, hintent);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }

                break;
            default:
                break;
        }
    }

    /**
     * @param errorTips 请求失败时返回的错误信息
     */
    @Override
    public void onFailure(final RequestType requestType, final Object errorTips) {

        // Hides the progress bar for every type. A failed postcode regex request with a
        // TemplateBean clears the postcode template and returns with no toast. Other failures
        // treat errorTips as the message, map three network messages to a localized one, show it,
        // and log a failure event only when editing.
        hideProgressBar();
        String errorTip = "";
        if (requestType == RequestType.TYPE_POSTCODE_REGEX) {
            if (errorTips instanceof TemplateBean) {
                if (mPostcodeForm != null) {
                    AddressInputModel model = mPostcodeForm.getFormData();
                    model.bean = null;
                    mPostcodeForm.updateForm();
                }
            }
            return;
        }
        errorTip = (String) errorTips;
        if ("can't resolve host".equalsIgnoreCase(errorTip) || "socket time out".equalsIgnoreCase(errorTip) || "error, please try again".equalsIgnoreCase(errorTip)) {
            errorTip = resources.getString(R.string.SorryYournetworkisnotavailabe);
        }
        Toast.makeText(AddNewAddressActivity.this, errorTip, Toast.LENGTH_LONG).show();
        if (null != mPassInAddress){
            if (!TextUtils.isEmpty(mOrderId))
                JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/failed/%s?preorder_id=%s&address_id=%s&source=%s",errorTip,mOrderId,mAddressBookId);
            else if (!TextUtils.isEmpty(mPreorderId))
                JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/failed/%s?preorder_id=%s&address_id=%s&source=%s",errorTip,mPreorderId,mAddressBookId);
            else
                JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit/failed/%s?address_id=%s&source=%s",errorTip,mAddressBookId,"");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the form view references when the screen is destroyed.
        if (mFormViewList != null) {
            mFormViewList.clear();
        }
    }

    @Override
    public void onResume() {
        // Logs a page event on every resume, with the order id, else the preorder id, else only
        // the address id.
        super.onResume();
        if (!TextUtils.isEmpty(mOrderId))
            JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit?preorder_id=%s&address_id=%s&source=%s",mOrderId,mAddressBookId,"");
        else if (!TextUtils.isEmpty(mPreorderId))
            JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit?preorder_id=%s&address_id=%s&source=%s",mPreorderId,mAddressBookId,"");
        else
            JupiterLogUtil.getInstance().sendMsgJupiterLog("address/edit?address_id=%s&source=%s",mAddressBookId,"","");
    }

    /**
     * Rebuilds the container from mInputModelList. The template name picks the view class, rows
     * without a template are skipped, and unknown names get a single-line input. The special rows
     * are also stored in their fields and prefilled from mPassInAddress. Each view gets the
     * submit-check listener and is added to both the container and mFormViewList in row order, and
     * a final check runs with the given mode.
     */
    private void initFormList(boolean isSubmit) {
        mFormContainerLl.removeAllViews();
        mFormViewList.clear();
        // Requests the postcode template for the current country before the rows exist. The result
        // reaches the postcode form through onSuccess.
        loadPostcodeRegex();
        for (int i = 0; i < mInputModelList.size(); i++) {
            AddressInputModel model = mInputModelList.get(i);
            if (model != null && !TextUtils.isEmpty(model.rowTemplate)) {
                BaseFormView view = null;
                switch (model.rowTemplate) {
                    case "input-picker":
                        view = new SelectThenInputView(this);
                        if (model.key.equalsIgnoreCase("tax_code")) {
                            // The tax row is shown only for country ids "209", "30" and "10",
                            // matching getCountryCities.
                            boolean  forUat = mCurrentCountry.country_id.equalsIgnoreCase("209")||mCurrentCountry.country_id.equalsIgnoreCase("30")||mCurrentCountry.country_id.equalsIgnoreCase("10");
                            mTaxForm = view;
                            mTaxForm.setVisibility(forUat? View.VISIBLE:View.GONE);
                            if (forUat){
                                if ((mPassInAddress != null)){
                                    if (!TextUtils.isEmpty(mPassInAddress.tax_code))
                                       model.value = mPassInAddress.tax_code;
                                    if (!TextUtils.isEmpty(mPassInAddress.tax_code_type)){
                                        // posOfTax becomes the index whose submitValue matches the
                                        // saved tax_code_type, so "CNPJ" gives 1. Without a match
                                        // it keeps its current value.
                                        for (int i1 = 0;i1<mTaxCodeList.size();i1++){
                                            if (mTaxCodeList.get(i1).submitValue.equalsIgnoreCase(mPassInAddress.tax_code_type)){
                                                posOfTax = i1;
                                            }
                                        }
                                    }
                                }
                            }
                            model.must = forUat;
                            // In countries without the tax row, posOfTax still indexes the default
                            // list, so extValue is set but the row is optional.
                            model.extValue = mTaxCodeList.get(posOfTax).submitValue; // tax_code_type -> extValue
                            model.extDisplayValue = mTaxCodeList.get(posOfTax).value+" Code";
                            ((SelectThenInputView)mTaxForm).setInputLimit(mTaxCodeList.get(posOfTax).minLength,mTaxCodeList.get(posOfTax).maxLength);
                            ((SelectThenInputView)mTaxForm).setWarningRes(mTaxCodeList.get(posOfTax).warningRes);
                            view.setmOnSelectClickListener(new BaseFormView.OnSelectClickListener() {
                                @Override
                                public void onSelectItemClick() {
                                    // Opens the tax picker at the current posOfTax.
                                    openTaxPicker(AddNewAddressActivity.this, getPosOfTax(AddNewAddressActivity.this));
                                }
                            });
                        }
                        ((SelectThenInputView) view).initFromData(model);
                        break;
                    case "input":
                        view = new SingleLineInputView(this);
                        if (model.key.equalsIgnoreCase("postcode")) {
                            mPostcodeForm = view;
                            mPostcodeForm.setCurrentCountry(mCurrentCountry);
                            // Postcode accepts 3 to 10 characters and is prefilled when editing.
                            if((mPassInAddress != null)&&!TextUtils.isEmpty(mPassInAddress.postcode))
                                model.value = mPassInAddress.postcode;
                            ((SingleLineInputView) view).setLenghtLimit(3,10);

                        } else if (model.key.equalsIgnoreCase("lastname")) {
                            if((mPassInAddress != null)&&!TextUtils.isEmpty(mPassInAddress.lastname))
                                model.value = mPassInAddress.lastname;
                        } else if (model.key.equalsIgnoreCase("firstname")) {
                            if((mPassInAddress != null)&&!TextUtils.isEmpty(mPassInAddress.firstname))
                                model.value = mPassInAddress.firstname;
                        }
                        ((SingleLineInputView) view).initFromData(model);
                        break;
                    case "note-input":
                        view = new NoteInputView(this);
                        if (model.key.equalsIgnoreCase("phone_number")) {
                            // The phone row gets the current country's dialing code in both modes;
                            // only an edited address prefills the number.
                            if(mPassInAddress != null) {
                                model.extValue = AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry.country_id);
                                model.value = mPassInAddress.phone_number;
                                mPhoneForm = view;
                            }else {
                                model.extValue = AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry.country_id);
                                mPhoneForm = view;
                            }
                            mPhoneForm.setmOnTipClickListener(mOnTipClickListener);
                        } else if (model.key.equalsIgnoreCase("phone_number_2")) {
                            model.extValue = AppConfigUtil.getInstance().getPhoneCode(mCurrentCountry.country_id);
                            // Only a non-empty, numeric saved second number is prefilled.
                            if (mPassInAddress != null && !AppUtil.isEmptyString(mPassInAddress.phone_number_2) && AppUtil.isNumric(mPassInAddress.phone_number_2)) {
                                model.value = mPassInAddress.phone_number_2;
                            }
                            mPhoneForm2 = view;
                            mPhoneForm2.setmOnTipClickListener(mOnTipClickListener);
                            mPhoneForm2.setVisibility(isShowPhoneNum2 ? View.VISIBLE : View.GONE);
                        }

                        view.setCurrentCountry(mCurrentCountry);
                        ((NoteInputView) view).initFromData(model);
                        break;
                    case "multiline-input":
                        // The isGermanyForm result makes the second address line required and sets
                        // userHolder2 on both lines.
                        boolean is_de = AppConfigUtil.getInstance().isGermanyForm(mCurrentCountry.country_iso_code_2);
                        view = new MultiLineInputView(this);
                        if (model.key.equalsIgnoreCase("address_extra")) {
                            model.must = is_de;
                            model.userHolder2 = is_de;
                            mAddressForm2 = view;
                            if((mPassInAddress != null)&&!AppUtil.isEmptyString(mPassInAddress.address_extra))
                                model.value = mPassInAddress.address_extra;
                            // The second line's visibility follows isShowAddress2 as set by
                            // getCountryCities.
                            mAddressForm2.setVisibility(isShowAddress2? View.VISIBLE:View.GONE);

                        } else if (model.key.equalsIgnoreCase("address")) {
                            model.userHolder2 = is_de;
                            mAddressForm = view;
                            if((mPassInAddress != null)&&!AppUtil.isEmptyString(mPassInAddress.address))
                                model.value = mPassInAddress.address;
                        }

                        ((MultiLineInputView) view).initFromData(model);
                        break;
                    case "select":
                        view = new SingleLineSelectView(this);
                        ((SingleLineSelectView) view).initFromData(model);
                        // The country row opens the country list when tapped.
                        if (model.key.equalsIgnoreCase("country_id")) {
                            mCountryForm = view;
                            view.setmOnSelectClickListener(mOnCountrySelectClick);
                        }
                        break;
                    case "input-select":
                        view = new SingleSelectOrPickerView(this);
                        if ("city".equalsIgnoreCase(model.key)) {
                            mCityForm = view;
                            ((SingleSelectOrPickerView) mCityForm).setSelectMode(isCitySelect);
                            // In picker mode, value is the saved city_id, or the city name when no
                            // id was saved; updateStatesOrCities later matches that name. In text
                            // mode, value and displayValue are both the name. City accepts 2 to 30
                            // characters.
                            if (isCitySelect) {
                                if (mPassInAddress != null && !AppUtil.isEmptyString(mPassInAddress.city)) {
                                    model.displayValue = mPassInAddress.city;
                                    if (!AppUtil.isEmptyString(mPassInAddress.city_id)) {
                                        model.value = mPassInAddress.city_id;
                                    } else {
                                        model.value = mPassInAddress.city;
                                    }
                                }
                            } else {
                                if (mPassInAddress != null && !AppUtil.isEmptyString(mPassInAddress.city)) {
                                    model.displayValue = mPassInAddress.city;
                                    model.value = mPassInAddress.city;
                                }
                            }
                            ((SingleSelectOrPickerView) view).setLenghtLimit(2,30);
                        } else if ("province".equalsIgnoreCase(model.key)) {
                            mStateForm = view;
                            ((SingleSelectOrPickerView) mStateForm).setSelectMode(isStateSelect);
                            model.must = isStateSelect;
                            // A saved free-text state goes into value without touching
                            // displayValue; otherwise the zone name and id fill displayValue and
                            // value. State accepts up to 32 characters.
                            if (mPassInAddress != null) {
                                if (!AppUtil.isEmptyString(mPassInAddress.state)) {
                                    model.value = mPassInAddress.state;
                                } else if (mPassInAddress.zone != null &&!TextUtils.isEmpty(mPassInAddress.zone.zone_name) && !TextUtils.isEmpty(mPassInAddress.zone_id)) {
                                    model.displayValue = mPassInAddress.zone.zone_name;
                                    model.value = mPassInAddress.zone_id;
                                }
                            }
                            ((SingleSelectOrPickerView) view).setLenghtLimit(0,32);
                        }
                        ((SingleSelectOrPickerView) view).initFromData(model);
                        break;
                    default:
                        view = new SingleLineInputView(this);
                        ((SingleLineInputView) view).initFromData(model);
                        break;
                }

                // Every row reports edits through this listener, which re-runs the non-submit
                // check.
                view.setmOnSubmitCheckListener(mOnSubmitCheckListener);
                mFormContainerLl.addView(view);
                mFormViewList.add(view);

            }
        }
        check(isSubmit);
    }

    /**
     * Static entry point that lets the listeners and the tax picker re-run check on an activity
     * instance.
     */
    public static void checkSubmit(AddNewAddressActivity context, boolean isSubmit) {
        context.check(isSubmit);
    }

    /**
     * Clears the loaded flag before fetching. The result comes back as TYPE_USER_ADDRESS_GET and
     * reaches refreshAddressData.
     */
    private void loadAddressById() {
        mBillingAddressLoaded = false;
        new AddressRequest(this).get(mBillingAddressId);
    }

    /**
     * Reads the whole stream into a string
     *
     * @return the content, or null on a read error
     */
    public String loadListFile(final InputStream stream) {
        // Reads line by line with the platform default charset, adding "\n" after every line, so a
        // non-empty result always ends in a newline. The stream is closed only after a full read,
        // and an IOException returns null.
        InputStreamReader stream_reader = null;
        try {
            stream_reader = new InputStreamReader(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BufferedReader buffered_reader = new BufferedReader(stream_reader);
        String line;
        StringBuffer string_buffer = new StringBuffer();
        try {
            while ((line = buffered_reader.readLine()) != null) {
                string_buffer.append(line);
                string_buffer.append("\n");
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return string_buffer.toString();
    }
    /**
     * This and the following static methods read or write the given activity's private fields for
     * the listeners. openTaxPicker and openWhyAsk only forward to the instance methods.
     */
    public static void openTaxPicker(AddNewAddressActivity context, int pos) {
        context.showTaxPicker(pos);

    }
    public static void openWhyAsk(AddNewAddressActivity context, boolean isCountryAus){
        context.showWhyAsk(isCountryAus);
    }

    public static String getAddressBookId(AddNewAddressActivity context) {
        return context.mAddressBookId;
    }

    public static int getPosOfTax(AddNewAddressActivity context) {
        return context.posOfTax;
    }

    /**
     * Stores the position and returns it unchanged.
     */
    public static int setPosOfTax(AddNewAddressActivity context,int pos) {
        context.posOfTax = pos;
        return pos;
    }

    public static WheelPickerView getTaxPicker(AddNewAddressActivity context) {
        return context.mTaxPicker;
    }

    public static BaseFormView getTaxForm(AddNewAddressActivity context) {
        return context.mTaxForm;
    }

    public static ArrayList getTaxCodeList(AddNewAddressActivity context) {
        return context.mTaxCodeList;
    }

    public static PopupWindow getTaxPickerPopupWindow(AddNewAddressActivity context) {
        return context.mTaxPickerPopupWindow;
    }

    public static Country getCurrentCountry(AddNewAddressActivity context) {
        return context.mCurrentCountry;
    }

    public static String getPreorderId(AddNewAddressActivity context){
        return context.mPreorderId;
    }
    public static String getOrderId(AddNewAddressActivity context){
        return context.mOrderId;
    }
    public static AlertDialog getDialog(AddNewAddressActivity context){
        return context.mDialog;
    }

    public static CityPostcode getCurrentCode(AddNewAddressActivity context) {
        return context.mCurrentCode;
    }

    /**
     * A null code clears the pick, after which both autocomplete checks pass.
     */
    public static CityPostcode setCurrentCode(AddNewAddressActivity context,CityPostcode code) {
        context.mCurrentCode = code;
        return code;
    }

    public static BaseFormView getCityForm(AddNewAddressActivity context) {
        return context.mCityForm;
    }

    public static BaseFormView getPostcodeForm(AddNewAddressActivity context) {
        return context.mPostcodeForm;
    }

    public static CountryCitiesBean getCountryCitiesBean(AddNewAddressActivity context) {
        return context.mCountryCities;
    }

    public static boolean isKeyboardShowing(AddNewAddressActivity context) {
        return context.isKeyboardShowing;
    }

    /**
     * Stores the flag and returns it unchanged.
     */
    public static boolean setKeyboardShowing(AddNewAddressActivity context,boolean isKeyBoardShowing) {
        context.isKeyboardShowing = isKeyBoardShowing;
        return isKeyBoardShowing;
    }


}
