/*
 * Lists a user's saved billing or shipping addresses one page at a time, either as full Address
 * models or as preformatted AddressFormat entries. The RequestType given to the constructor is
 * kept in mRequestType and drives every step. get derives address_type and format_address from it,
 * and parseSuccessResult picks the parser with it. Each parser uses it again to choose the JSON
 * array to read. One instance shape thus serves four request types while sending the same method
 * name.
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.model.Address;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressesRequest extends VelaJsonObjectRequest {
    /**
     * One of the four bill or ship, plain or format address types; any other type gets null from
     * parseSuccessResult.
     */
    private final RequestType mRequestType;

    public AddressesRequest(RequestType requestType, RequestResultListener requestResultListener) {
        super(requestType, requestResultListener);
        setSid();
        mRequestType = requestType;
    }

    /**
     * Reads billing_addresses only for the plain bill type and shipping_addresses otherwise. Null
     * entries are skipped. A missing array returns null rather than an empty list. An exception,
     * such as an element that is not a JSONObject, discards the whole page and returns null.
     */
    private Object parseAddress(Object result) {
        try {
            ArrayList<Address> list = new ArrayList<>();
            JSONObject jsonObject = (JSONObject) result;
            JSONArray jsonArray;
            if (RequestType.TYPE_USER_BILL_ADDRESSES_GET == mRequestType) {
                jsonArray = jsonObject.optJSONArray("billing_addresses");
            } else {
                jsonArray = jsonObject.optJSONArray("shipping_addresses");
            }
            if (null != jsonArray) {
                JSONObject addressJson;
                for (int i = 0; i < jsonArray.length(); i++) {
                    addressJson = (JSONObject) jsonArray.opt(i);
                    if (null != addressJson) {
                        list.add(new Address(addressJson));
                    }
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies eleven named fields of each entry into an AddressFormat, using optString and
     * optBoolean so absent keys become empty strings or false; the array is chosen as in
     * parseAddress, keyed on the bill format type.
     */
    private Object parseFormatAddress(Object result) {
        try {
            ArrayList<AddressFormat> list = new ArrayList<>();
            JSONObject jsonObject = (JSONObject) result;
            JSONArray jsonArray;
            if (RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET == mRequestType) {
                jsonArray = jsonObject.optJSONArray("billing_addresses");
            } else {
                jsonArray = jsonObject.optJSONArray("shipping_addresses");
            }
            if (null != jsonArray) {
                JSONObject addressJson;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A new AddressFormat is created for every index, but it is added only when
                    // the entry is a non-null JSONObject.
                    AddressFormat addressFormat = new AddressFormat();
                    addressJson = (JSONObject) jsonArray.opt(i);
                    if (null != addressJson) {
                        addressFormat.address_book_id = addressJson.optString("address_book_id");
                        addressFormat.address_type = addressJson.optString("address_type");
                        addressFormat.full_name = addressJson.optString("full_name");
                        addressFormat.full_address = addressJson.optString("full_address");
                        addressFormat.full_address_extra = addressJson.optString("full_address_extra");
                        addressFormat.country_title = addressJson.optString("country_title");
                        addressFormat.full_phone = addressJson.optString("full_phone");
                        addressFormat.postcode = addressJson.optString("postcode");
                        addressFormat.city = addressJson.optString("city");
                        addressFormat.single_line_address = addressJson.optString("single_line_address");
                        addressFormat.is_valid = addressJson.optBoolean("is_valid");
                        list.add(addressFormat);
                    }
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * For example, TYPE_USER_BILL_FORMAT_ADDRESSES_GET sends address_type bill and format_address
     * true, while TYPE_USER_SHIP_ADDRESSES_GET sends ship and false; pageNo and pageSize are
     * passed through unchecked.
     */
    public void get(int pageNo, int pageSize) {

        if (mRequestType == RequestType.TYPE_USER_BILL_ADDRESSES_GET || mRequestType == RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET) {
            addRequiredParam("address_type", "bill");
        } else {
            addRequiredParam("address_type", "ship");
        }
        addRequiredParam("format_address",
                mRequestType == RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET || mRequestType == RequestType.TYPE_USER_SHIP_FORMAT_ADDRESSES_GET);

        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        switch (mRequestType) {
            case TYPE_USER_BILL_ADDRESSES_GET:
            case TYPE_USER_SHIP_ADDRESSES_GET:
                return parseAddress(result);
            case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
            case TYPE_USER_SHIP_FORMAT_ADDRESSES_GET:
                return parseFormatAddress(result);
            default:
                return null;

        }
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.addresses.get";
    }
}
