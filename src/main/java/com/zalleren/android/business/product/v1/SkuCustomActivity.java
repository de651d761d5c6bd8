/*
 * Lets the user fill in a custom SKU, one row per child attribute of the static CustomeSku, each
 * row either picked from a bottom-sheet list ("select" mode) or typed in. Inputs arrive through
 * the public static fields CustomeSku, mCustomString, mPinf and mOtherSelectedSkus; rows are
 * prefilled from mCustomString and kept in mSelectedSku in the same order as CustomeSku.child. A
 * price hint is shown either from static data (updateDescription) or from a price request whose
 * reply goes to showPriceAdd, and each later pick repeats that request once shouldRequest is set.
 * Pressing done checks that every row is filled, then sends a validation request; onSuccess either
 * returns the built strings in the result Intent and finishes, or marks the two size rows red and
 * shows the server message. The static getCustomSkuSelectedValues rebuilds the same payload, names
 * and type strings from a saved JSON array without any UI.
 */
package com.zalleren.android.business.product.v1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.PathStringHelpers;

import com.telnedor.litbcore.widget.ezdialog.EzDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.ProductAddPriceRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.ui.activity.TranslateAnimationActivity;
import com.zalleren.android.ui.adapter.CustomSkuItemSelectAdapter;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.ui.widget.TopPopMsgWindow;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkuCustomActivity extends TranslateAnimationActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    private static final ILogger logger = LoggerFactory.getLogger("SkuCustomActivity");
    /**
     * SKU being customised; its child list defines the rows and its mode ("select" or not) is
     * copied into every row's state.
     */
    public static Sku CustomeSku;
    private LinearLayout mSkuList = null;
    private Dialog mPopDialog = null;
    /**
     * Index into mSelectedSku of the row whose picker is open; onItemClick writes the picked value
     * into that entry.
     */
    private int mCurrentIndex = 0;
    /**
     * Set to true only when validation reports the SKU invalid; after that, leaving by back or the
     * back button returns an empty custom_sku with price -1.
     */
    private boolean isCheckedSkuValid = false;
    /**
     * Per-row state: momode_key is the child's mode_key, valueid the picked value id (or the
     * prefilled value), name the display name of the matching item, and editText the row's input
     * field.
     */
    public static class SelectCustomSku {
        public String title;
        public String momode_key;
        public String name;
        public String mode;
        public String valueid;
        public EditText editText;
    }
    private String  symbolLeft = "";
    /**
     * Holds one entry per CustomeSku child, in row order, so index i here matches row i on screen.
     */
    private ArrayList<SelectCustomSku> mSelectedSku;
    private EditText mCurrentEditSku;
    private Sku.CustomSku mCurrentSku;
    /**
     * Becomes true once a price description has been shown; from then on every pick in onItemClick
     * sends a new price request.
     */
    private boolean shouldRequest = false;
    private TextView mHollowToFloor, mHeight, mDescriptionTv;
    private EditText mHollowToFloorE, mHeightE;

    /**
     * Previously saved selection in the form "key":"value","key2":"value2", which
     * parseCustomSkuString turns into a map for prefilling rows.
     */
    public static String mCustomString;
    /**
     * Filled by getUpdateSkuValue right before the result Intent is built; null until then.
     */
    public StringBuilder selectedSkuNames;
    public StringBuilder selectedSkuResult;
    public ArrayList<NewSelectCustomSku> newSelectedSkus = new ArrayList<>();

    /**
     * Selections from other attributes, appended after this screen's rows in the payload built by
     * getInterfaceData.
     */
    public static ArrayList<SkuContentAbsView.SelectSku> mOtherSelectedSkus;
    /**
     * Reused across price requests so that a still-pending one can be cancelled before the next is
     * sent.
     */
    private ProductAddPriceRequest mPriceRquest;
    public static ProductInfo mPinf;
    private GlideImageLoader mImageLloader;

    /**
     * Last HTML string shown in mDescriptionTv.
     */
    private String mDetailFormatString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar with dark icons so the status text stays readable on the white
        // background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mImageLloader = new GlideImageLoader(this, R.drawable.cateloading);
        setContentView(R.layout.activity_custom_sku);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        findViewById(R.id.done).setOnClickListener(this);
         mCustomTitle = findViewById(R.id.title);
        if (CustomeSku != null && !TextUtils.isEmpty(CustomeSku.custom_name)) {
            mCustomTitle.setText(CustomeSku.custom_name);
        }
        mCustomDes = findViewById(R.id.customedes);
        // custom_text may hold the literal text "null" (any case), which is treated the same as
        // empty and hides the view.
        if (CustomeSku != null && !TextUtils.isEmpty(CustomeSku.custom_text) && !"null".equalsIgnoreCase(CustomeSku.custom_text)) {
            mCustomDes.setText(CustomeSku.custom_text);
            mCustomDes.setVisibility(View.VISIBLE);
        } else {
            mCustomDes.setVisibility(View.GONE);
        }
        if (mPinf != null) {
            symbolLeft = AppConfigUtil.getInstance().getSymbolLeft(mPinf.currency);
        }
        mDescriptionTv = findViewById(R.id.description_tv);
        mDescriptionTv.setVisibility(View.GONE);
        mCustomImage = findViewById(R.id.customeimg);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCustomImage.getLayoutParams();
        // Makes the image a square as wide as the screen; the cast assumes the image's parent is a
        // LinearLayout.
        params.width = params.height = AppUtil.getScreenWidth();
        mCustomImage.setLayoutParams(params);
        if (CustomeSku != null && CustomeSku.custom_img != null && !TextUtils.isEmpty(CustomeSku.custom_img.big)) {
            mImageLloader.loadImage(CustomeSku.custom_img.big, mCustomImage);
        }

        mSkuList = findViewById(R.id.skulist);
        // Rows must exist before the price request, since requestForPriceShow reads mSelectedSku
        // and the row inputs.
        initSkuList();
        // A live price is requested only when a saved selection exists for a non-third-party
        // product whose sku_id is 404 and both curtain price bounds are set; otherwise the static
        // description is shown.
        if (!TextUtils.isEmpty(mCustomString) && mPinf != null && !mPinf.is_third_product && CustomeSku.sku_id.equalsIgnoreCase("404") && !AppUtil.isEmptyString(CustomeSku.curtain_price_most) && !AppUtil.isEmptyString(CustomeSku.curtain_price_least)) {
            requestForPriceShow();
        } else {
            updateDescription();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first key-down, so holding back does not finish twice; the method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isCheckedSkuValid) {
                Intent in = new Intent();
                in.putExtra("custom_sku", "");
                // A price of -1 together with an empty custom_sku tells the caller to drop the
                // earlier custom choice after an invalid validation.
                in.putExtra("custom_sku_price", -1);
                setResult(Activity.RESULT_OK, in);
            }
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }

    private void initSkuList() {
        if (CustomeSku != null) {
            // Keys are the children's mode_key values; a missing or malformed mCustomString yields
            // an empty map and rows start blank.
            HashMap<String, String> selectvalues = parseCustomSkuString(mCustomString);
            ArrayList<Sku.CustomSku> child = CustomeSku.child;
            mSelectedSku = new ArrayList<>(child.size());
            for (int i = 0; i < child.size(); i++) {
                SelectCustomSku selectCustomSku = new SelectCustomSku();
                mSelectedSku.add(selectCustomSku);
                final Sku.CustomSku childSku = child.get(i);
                View skuView = layoutInflater.inflate(R.layout.sku_custom_select_layout, null);
                final TextView title = skuView.findViewById(R.id.title);
                title.setText(childSku.title);
                final EditText skuedit = skuView.findViewById(R.id.skuedit);
                if (selectvalues.containsKey(childSku.mode_key)){
                    String value = selectvalues.get(childSku.mode_key);
                    skuedit.setText(value);
                    // The prefilled value is stored as valueid whatever the mode, so a select row
                    // counts as filled without a new pick.
                    selectCustomSku.valueid = value;
                }
                // These two keys mark the rows that onSuccess colours red or black after
                // validation; if either is absent, validation success is accepted without
                // recolouring.
                if("txt_112_cus_925".equals(childSku.mode_key)) {
                    mHollowToFloor = title;
                    mHollowToFloorE = skuedit;
                } else if("txt_112_cus_8008".equals(childSku.mode_key)) {
                    mHeight = title;
                    mHeightE = skuedit;
                }
                selectCustomSku.momode_key = childSku.mode_key;
                selectCustomSku.mode = CustomeSku.mode;
                selectCustomSku.editText = skuedit;
                selectCustomSku.title = childSku.title;
                // Finds the display name for the prefilled value id; if several items share the
                // id, the last one wins, and name stays null when none match.
                for (Sku.CustomSkuItem subItem : childSku.customSkuItems) {
                    if (TextUtils.equals(selectCustomSku.valueid, subItem.value_id)) {
                        selectCustomSku.name = subItem.name;
                    }
                }
                if ("select".equals(CustomeSku.mode)) {
                    // Select rows are not focusable so the keyboard never opens and a tap only
                    // opens the picker.
                    skuedit.setFocusable(false);
                    final int index = i;
                    skuedit.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // mCurrentEditSku and mCurrentIndex are read only in onItemClick,
                            // which runs after this handler returns, so setting them after
                            // showSkuSelect still works.
                            mCurrentSku = childSku;
                            showSkuSelect();
                            mCurrentEditSku = skuedit;
                            mCurrentIndex = index;
                        }
                    });
                } else {
                    // Text rows are edited in place; their value is read from the EditText when
                    // the payload is built, not from valueid.
                    skuedit.setFocusable(true);
                }
                mSkuList.addView(skuView);
            }
        }
    }

    /**
     * Strips every double quote, splits on commas, then splits each part on a colon into key and
     * value; for example "a":"1","b":"2" gives a=1 and b=2. A null string, an empty string or a
     * part without a colon throws inside the try, and the map returned keeps only the pairs added
     * before the failure, so "" yields an empty map.
     */
    private HashMap<String, String> parseCustomSkuString (String originalstr) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            originalstr = originalstr.replace("\"", "");
            String[] maps = originalstr.split(",");
            String[] temps;
            for (String entry : maps)
            {
                temps = entry.split(":");
                // Only the first two colon-separated pieces are used, so a value containing a
                // colon is cut at that colon; a repeated key keeps its last value.
                map.put(temps[0], temps[1]);
            }
            return map;
        } catch (Exception e) {
            logger.d("parseCustomSkuString err:" + e);
        }
        return map;
    }

    /**
     * Lists mCurrentSku's items in a bottom dialog, with the list two thirds of the screen high;
     * the click goes to onItemClick of this activity, and mPopDialog is kept so that method can
     * dismiss it.
     */
    private void showSkuSelect() {
        View layout = layoutInflater.inflate(R.layout.poplist_layout, null);
        CustomSkuItemSelectAdapter popListAdapter = new CustomSkuItemSelectAdapter(SkuCustomActivity.this, mCurrentSku.customSkuItems);
        ListView listView = layout.findViewById(R.id.popmenulist);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.height = AppUtil.getScreenHeight() * 2 / 3;
        listView.setLayoutParams(params);
        listView.setAdapter(popListAdapter);
        mPopDialog = IOSBottomPopDialog.showAlert(layout);
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onSuccess(RequestType reqType, Object result) {
        switch (reqType) {
            case TYPE_ZEUS_SKU_VALIDATION_GET:
                hideProgressBar();
                if (result != null) {
                    final SkuValidationInfo info = (SkuValidationInfo) result;
                    try {
                        // Without both highlighted rows there is nothing to recolour, so any reply
                        // is accepted as a success; the break leaves the switch, and
                        // super.onSuccess still runs.
                        if (mHollowToFloor == null || mHeight == null) {
                            customSizeSelectSuccessfully(info);
                            break;
                        }
                        if (info.isSkuValid) {
                            mHeight.setTextColor(Color.BLACK);
                            mHollowToFloor.setTextColor(Color.BLACK);
                            mHeightE.setBackgroundResource(R.drawable.inputbg);
                            mHeightE.setTextColor(Color.BLACK);
                            mHollowToFloorE.setBackgroundResource(R.drawable.inputbg);
                            mHollowToFloorE.setTextColor(Color.BLACK);
                            customSizeSelectSuccessfully(info);
                        } else {
                            // Remembered so that leaving now clears the caller's earlier custom
                            // choice (see onKeyDown and backClickListener).
                            isCheckedSkuValid = true;
                            mHeight.setTextColor(Color.RED);
                            mHollowToFloor.setTextColor(Color.RED);
                            mHeightE.setBackgroundResource(R.drawable.inputbg_red);
                            mHeightE.setTextColor(Color.RED);
                            // The red background is applied with the padding below so the field
                            // keeps its inner spacing.
                            int padding = getResources().getDimensionPixelSize(R.dimen.dip_size_15px);
                            mHeightE.setPadding(padding, padding, padding, padding);
                            mHollowToFloorE.setBackgroundResource(R.drawable.inputbg_red);
                            mHollowToFloorE.setTextColor(Color.RED);
                            mHollowToFloorE.setPadding(padding, padding, padding, padding);
                            showSkuInvalidMessage(info.skuValidMessage, info.price, info.promotional_price, info.group_buying_price);
                        }
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                }
                break;
            case TYPE_ZUES_ITEM_PRICE_FOR_CUSTOME_GET:
                // A price reply that is not a String is ignored.
                if (result instanceof String) {
                    showPriceAdd((String) result);
                }
                break;
            default:
                break;
        }
        super.onSuccess(reqType, result);
    }
    /**
     * getUpdateSkuValue must run before the name and result extras are read, because it rebuilds
     * selectedSkuNames, selectedSkuResult and newSelectedSkus; the putExtra order keeps that true.
     */
    private void customSizeSelectSuccessfully(SkuValidationInfo info) {
        Intent in = new Intent();
        in.putExtra("custom_sku", getUpdateSkuValue());
        in.putExtra("custom_sku_name", selectedSkuNames.toString());
        in.putExtra("custom_sku_selected_result", selectedSkuResult.toString());
        in.putExtra("custom_sku_selected_NEW_result", newSelectedSkus);

        // Type key is the SKU name and id joined by an underscore, e.g. name "size" and id 404
        // give "size_404".
        in.putExtra("custom_sku_type", CustomeSku.name + "_" + CustomeSku.sku_id);
        if (info != null) {
            in.putExtra("custom_sku_price", info.price);
            in.putExtra("custom_sku_promotioanl_price", info.promotional_price);
            in.putExtra("custom_sku_group_buying_price", info.group_buying_price);
        }
        setResult(Activity.RESULT_OK, in);
        finish();
    }
    /**
     * Builds the request payload without braces: each row becomes "key":"value" joined by commas,
     * using valueid for select rows and the live text for others, followed by entries from
     * mOtherSelectedSkus. Example: rows a=1 and b=2 plus another selection c=3 give
     * "a":"1","b":"2","c":"3".
     */
    private String getInterfaceData() {
        String customSize = "";
        for (int i = 0; i < mSelectedSku.size(); i++) {
            SelectCustomSku selectedSku = mSelectedSku.get(i);
            customSize = PathStringHelpers.appendTwoStrings(PathStringHelpers.newBuilderFromTwo(customSize, "\""),selectedSku.momode_key, "\":\"");
            if ("select".equals(selectedSku.mode)) {
                customSize = PathStringHelpers.newBuilderFrom(customSize).append(selectedSku.valueid).toString();
            } else {
                customSize = PathStringHelpers.newBuilderFrom(customSize).append(selectedSku.editText.getEditableText().toString()).toString();
            }
            customSize = PathStringHelpers.concatStrings(customSize, "\"");
            if (i != mSelectedSku.size() - 1) {
                customSize = PathStringHelpers.concatStrings(customSize, ",");
            }
        }
        if(mOtherSelectedSkus != null) {
            // Adds a separator between this screen's rows and the other selections only when both
            // sides have content.
            if (mOtherSelectedSkus.size() > 0 && !TextUtils.isEmpty(customSize)) {
                customSize = PathStringHelpers.concatStrings(customSize, ",");
            }
            for (int i = 0; i < mOtherSelectedSkus.size(); i++) {
                SkuContentAbsView.SelectSku otherSelectedSku = mOtherSelectedSkus.get(i);
                if ("select".equalsIgnoreCase(otherSelectedSku.skuMod)) {
                    // An other selection with no value id but a customSku string has that string
                    // appended as it stands, without adding a key.
                    if(AppUtil.isEmptyString(otherSelectedSku.valueId) && !AppUtil.isEmptyString(otherSelectedSku.customSku)) {
                        customSize = PathStringHelpers.newBuilderFrom(customSize).append(otherSelectedSku.customSku).toString();
                    } else if (!AppUtil.isEmptyString(otherSelectedSku.valueId)){
                        customSize = PathStringHelpers.appendTwoStrings(PathStringHelpers.newBuilderFromTwo(customSize, "\""),otherSelectedSku.skuId, "\":\"");
                    customSize = PathStringHelpers.newBuilderFrom(customSize).append(otherSelectedSku.valueId).toString();
                    customSize = PathStringHelpers.concatStrings(customSize, "\"");
                    }
                } else {
                    String edittext = otherSelectedSku.editText.getEditableText().toString();
                    if (AppUtil.isEmptyString(edittext)) {
                        customSize = PathStringHelpers.newBuilderFrom(customSize).append(otherSelectedSku.customSku).toString();
                    } else {
                        customSize = PathStringHelpers.appendTwoStrings(PathStringHelpers.newBuilderFromTwo(customSize, "\""),otherSelectedSku.skuId, "\":\"");
                        customSize = PathStringHelpers.concatStrings(customSize, edittext);
                        customSize = PathStringHelpers.concatStrings(customSize, "\"");
                    }
                }
                // A skipped select entry (no value id and no customSku) still gets a separator,
                // which leaves doubled commas that the step below removes.
                if (i != mOtherSelectedSkus.size() - 1) {
                    customSize = PathStringHelpers.concatStrings(customSize, ",");
                }
            }
        }
        // Replaces each ",," with one comma, so a skipped entry between two others leaves a single
        // separator.
        if (customSize.contains(",,")) {
            customSize = customSize.replace(",,", ",");
        }
        // Drops a trailing comma left when the last other selection added nothing.
        if (customSize.endsWith(",") && customSize.length() > 1) {
            customSize = customSize.substring(0, customSize.length() - 1);
        }
        return customSize;
    }

    /**
     * Sends a price request only when every row is filled (a value id for select rows, non-empty
     * text for others); otherwise it returns without a request or a message.
     */
    private void requestForPriceShow(){
        if (mPinf == null) {
            return;
        }

        for (int i = 0; i < mSelectedSku.size(); i++) {
            SelectCustomSku selectedSku = mSelectedSku.get(i);
            if (selectedSku.mode.equals("select")) {
                if (selectedSku.valueid == null) {
                    return ;
                }
            } else {
                if (TextUtils.isEmpty(selectedSku.editText.getText().toString())) {
                    return ;
                }
            }
        }
        // Cancels the pending request before reusing the same object, so only the newest
        // selection's price reply is expected.
        if (mPriceRquest != null) {
            HttpManager.getInstance().cancelAll(mPriceRquest);
        } else {
            mPriceRquest = new ProductAddPriceRequest(this);
        }
        mPriceRquest.get(mPinf.item_id, PathStringHelpers.newBuilderFrom("{").append(getInterfaceData()).append("}").toString());
    }

    /**
     * Shows the price returned by the server; an empty reply, or "0" on most paths, leaves the
     * current description unchanged.
     */
    private void showPriceAdd(String data) {
        if (AppUtil.isEmptyString(data)) {
            return;
        }
        // For a non-third-party product with sku_id 404, the price is shown with the v2 template,
        // symbol first, e.g. symbol "$" and data "25" give "$25".
        if (mPinf != null && !mPinf.is_third_product && CustomeSku.sku_id.equalsIgnoreCase("404") && !"0".equalsIgnoreCase(data)) {
            shouldRequest = true;
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in3_v2),PathStringHelpers.appendTwoStrings(new StringBuilder(), symbolLeft, data));
            mDescriptionTv.setVisibility(View.VISIBLE);
            mDescriptionTv.setText(Html.fromHtml(mDetailFormatString));
            return;
        }
        // Without child attributes, or with a zero price, nothing is shown.
        if (CustomeSku.child == null || CustomeSku.child.size() <= 0 || "0".equalsIgnoreCase(data)) {
            return;
        }
        shouldRequest = true;
        if (CustomeSku.sku_id.equalsIgnoreCase("404")) {
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in3),PathStringHelpers.appendTwoStrings(new StringBuilder(), symbolLeft, data));
        } else if (CustomeSku.sku_id.equalsIgnoreCase("39")) {
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in5), PathStringHelpers.appendTwoStrings(new StringBuilder(), symbolLeft, data));
        } else if (CustomeSku.sku_id.equalsIgnoreCase("576")) {
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in4), PathStringHelpers.appendTwoStrings(new StringBuilder(), symbolLeft, data));
        } else {
            mDetailFormatString = getString(R.string.sku_customer_fill_in) + " " +  symbolLeft + CustomeSku.custom_price + " " + getString(R.string.sku_customer_fill_in2);
        }
        mDescriptionTv.setVisibility(View.VISIBLE);
        mDescriptionTv.setText(Html.fromHtml(mDetailFormatString));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Sku.CustomSkuItem item = mCurrentSku.customSkuItems.get(position);
        logger.v(PathStringHelpers.newBuilderFrom(" sku monkey = ").append(mCurrentSku.mode_key).append(" value = ").append(item.name).append("  value id =").append(item.value_id).append(" title = ").append(item.title).toString());
        mCurrentEditSku.setText(item.name);
        SelectCustomSku currentSelectCustomSku = mSelectedSku.get(mCurrentIndex);
        currentSelectCustomSku.momode_key = mCurrentSku.mode_key;
        currentSelectCustomSku.valueid = item.value_id;
        currentSelectCustomSku.name = item.name;
        if (mPopDialog != null) {
            mPopDialog.dismiss();
        }
        // Repeats the price request only after a price description has been shown once.
        if (shouldRequest) {
            requestForPriceShow();
        }

    }

    /**
     * Shows the price hint from static SKU data when no live price was requested in onCreate.
     */
    private void updateDescription() {
        if (mPinf != null && !mPinf.is_third_product && CustomeSku.sku_id.equalsIgnoreCase("404") && !AppUtil.isEmptyString(CustomeSku.curtain_price_most) && !AppUtil.isEmptyString(CustomeSku.curtain_price_least)) {
            shouldRequest = true;
            // For a 404 curtain SKU the hint shows a range, e.g. symbol "$", least 10 and most 50
            // give "$10~50".
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in3_v2), symbolLeft + CustomeSku.curtain_price_least + "~"  + CustomeSku.curtain_price_most);
            mDescriptionTv.setVisibility(View.VISIBLE);
            mDescriptionTv.setText(Html.fromHtml(mDetailFormatString));
            return;
        }
        // No children or a zero custom price means no hint; the view is hidden and shouldRequest
        // stays false, so picks never trigger price requests.
        if (CustomeSku == null  || CustomeSku.child == null || CustomeSku.child.size() <= 0 ||"0".equalsIgnoreCase(CustomeSku.custom_price)) {
            mDescriptionTv.setVisibility(View.GONE);
            return;
        }
        shouldRequest = true;
        // sku_ids 404, 39 and 576 each use their own format template; any other id builds the text
        // from two fixed strings around the price.
        if (CustomeSku.sku_id.equalsIgnoreCase("404")) {
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in3), symbolLeft + CustomeSku.custom_price);
        } else if (CustomeSku.sku_id.equalsIgnoreCase("39")) {
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in5), symbolLeft + CustomeSku.custom_price);
        } else if (CustomeSku.sku_id.equalsIgnoreCase("576")) {
            mDetailFormatString = String.format(getString(R.string.sku_customer_fill_in4), symbolLeft + CustomeSku.custom_price);
        } else {
            mDetailFormatString = getString(R.string.sku_customer_fill_in) + " " + symbolLeft + CustomeSku.custom_price + " " + getString(R.string.sku_customer_fill_in2);
        }
        mDescriptionTv.setVisibility(View.VISIBLE);
        mDescriptionTv.setText(Html.fromHtml(mDetailFormatString));
    }

    private TextView mCustomDes;

    private ImageView mCustomImage;

    private AppCompatTextView mCustomTitle;

    /**
     * Same exit path as the back key: an invalid validation result makes the screen return an
     * empty selection with price -1 before finishing.
     */
    public NoDoubleClickListener backClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            if (isCheckedSkuValid) {
                Intent intent = new Intent();
                intent.putExtra("custom_sku", "");
                intent.putExtra("custom_sku_price", -1);
                setResult(RESULT_OK, intent);
            }
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    };

    /**
     * Rebuilds, without a UI, the four strings this screen returns: [0] the payload, [1] item
     * names joined by the slight_pause string, [2] the name_sku_id type, [3] title:valueid pairs
     * joined by commas. customStr must be a JSON array of objects with "sku_id" and "value"; on a
     * null SKU, an empty string or a JSONException every element stays null.
     */
    public static String[] getCustomSkuSelectedValues (Sku customsku, String customStr) {
        String customSize="";
        String customSkuName ="";
        String customSelectedSkuResult ="";
        String customType="";
        String[] result = new String[4];
        if (customsku != null && !AppUtil.isEmptyString(customStr)) {
            try {
                JSONArray array = new JSONArray(customStr);
                HashMap<String, String> selectedvalues = new HashMap<String, String>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject subObject = array.optJSONObject(i);
                    String sku_name = subObject.getString("sku_id");
                    // Only entries whose sku_id contains "cus" are kept, e.g.
                    // [{"sku_id":"w_cus","value":"5"},{"sku_id":"color","value":"x"}] keeps only
                    // w_cus=5.
                    if (!AppUtil.isEmptyString(sku_name) && sku_name.contains("cus")) {
                        selectedvalues.put(sku_name, subObject.getString("value"));
                    }
                }
                ArrayList<Sku.CustomSku> child = customsku.child;
                ArrayList<SelectCustomSku> mSelectedSkus = new ArrayList<>(child.size());
                for (int i = 0; i < child.size(); i++) {
                    SelectCustomSku selectCustomSku = new SelectCustomSku();
                    mSelectedSkus.add(selectCustomSku);
                    final Sku.CustomSku childSku = child.get(i);
                     if (selectedvalues.containsKey(childSku.mode_key)){
                        selectCustomSku.valueid = selectedvalues.get(childSku.mode_key);
                    }
                    selectCustomSku.momode_key = childSku.mode_key;
                    selectCustomSku.mode = customsku.mode;
                    selectCustomSku.title = childSku.title;
                    // Resolves the display name from the stored value id; it stays null when no
                    // item matches, and then "null" is appended to the names.
                    for (Sku.CustomSkuItem subItem : childSku.customSkuItems) {
                        if (TextUtils.equals(selectCustomSku.valueid, subItem.value_id)) {
                            selectCustomSku.name = subItem.name;
                        }
                    }
                }
                StringBuilder selectNamebBuilder = new StringBuilder();
                StringBuilder selectResultBuilder = new StringBuilder();
                for (int i = 0; i < mSelectedSkus.size(); i++) {
                    SelectCustomSku selectedSku = mSelectedSkus.get(i);
                    selectNamebBuilder.append(selectedSku.name);
                    selectResultBuilder.append(selectedSku.title);
                    selectResultBuilder.append(":");
                    selectResultBuilder.append(selectedSku.valueid);
                    if (i + 1 != mSelectedSkus.size()) {
                        selectNamebBuilder.append(AppUtil.getAppContext().getString(R.string.slight_pause));
                        selectResultBuilder.append(",");
                    }
                    customSize = customSize + "\"";
                    customSize = customSize + selectedSku.momode_key + "\":\"";
                    if ("select".equals(selectedSku.mode)) {
                        customSize = PathStringHelpers.newBuilderFrom(customSize).append(selectedSku.valueid).toString();
                    } else {
                        // The SelectCustomSku objects built here never receive an editText, so
                        // the value parsed from customStr is used for any non-select mode.
                        customSize = PathStringHelpers.newBuilderFrom(customSize).append(selectedSku.valueid).toString();
                    }
                    customSize = customSize + "\"";
                    if (i != mSelectedSkus.size() - 1) {
                        customSize = customSize + ",";
                    }
                }
                customSkuName = selectNamebBuilder.toString();
                customSelectedSkuResult = selectResultBuilder.toString();
                customType = customsku.name + "_" + customsku.sku_id;
                // Results are assigned only after every step succeeds, so a parse failure returns
                // an array of nulls rather than partial strings.
                result[0] = customSize;
                result[1] = customSkuName;
                result[2] = customType;
                result[3] = customSelectedSkuResult;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Rebuilds the output fields and returns the payload for this screen's rows only, in the same
     * "key":"value" comma-joined form as getInterfaceData but without mOtherSelectedSkus.
     */
    private String getUpdateSkuValue() {
        String customSize = "";
        selectedSkuNames = new StringBuilder();
        selectedSkuResult = new StringBuilder();
        // Cleared first so that a second call does not append duplicate entries.
        newSelectedSkus.clear();
        for (int i = 0; i < mSelectedSku.size(); i++) {
            SelectCustomSku selectedSku = mSelectedSku.get(i);
            NewSelectCustomSku newCustomSelectedSku = new NewSelectCustomSku();
            newCustomSelectedSku.setMode(selectedSku.mode);
            newCustomSelectedSku.setMomode_key(selectedSku.momode_key);
            newCustomSelectedSku.setName(selectedSku.name);
            newCustomSelectedSku.setValueid(selectedSku.valueid);
            newCustomSelectedSku.setTitle(selectedSku.title);
            newSelectedSkus.add(newCustomSelectedSku);
            selectedSkuNames.append(selectedSku.name);
            // selectedSkuResult always records valueid, while the payload below reads the live
            // text for rows that are not in select mode.
            selectedSkuResult.append(selectedSku.title);
            selectedSkuResult.append(":");
            selectedSkuResult.append(selectedSku.valueid);
            if (i + 1 !=mSelectedSku.size()) {
                selectedSkuNames.append(AppUtil.getAppContext().getString(R.string.slight_pause));
                selectedSkuResult.append(",");
            }
            customSize = PathStringHelpers.appendTwoStrings(PathStringHelpers.newBuilderFromTwo(customSize , "\""), selectedSku.momode_key, "\":\"");
            if ("select".equals(selectedSku.mode)) {
                customSize = PathStringHelpers.newBuilderFrom(customSize).append(selectedSku.valueid).toString();
            } else {
                // Text rows take whatever is currently typed, so edits after prefilling are
                // included in the returned payload.
                customSize = PathStringHelpers.newBuilderFrom(customSize).append(selectedSku.editText.getEditableText().toString()).toString();
            }
            customSize = PathStringHelpers.concatStrings(customSize, "\"");
            if (i != mSelectedSku.size() - 1) {
                customSize = PathStringHelpers.concatStrings(customSize, ",");
            }
        }
        logger.v(" getUpdateSkuValue = " + customSize);
        return customSize;
    }

    @Override
    public void onClick(View v) {
        // mSelectedSku stays null when CustomeSku was null, in which case done does nothing.
        if (v.getId() == R.id.done) {
            if (mSelectedSku != null) {
                setData();
            }
        }
    }

    /**
     * Stops at the first unfilled row, showing its title in a top message, so the validation
     * request is sent only when all rows have values.
     */
    private void setData() {
        for (int i = 0; i < mSelectedSku.size(); i++) {
            SelectCustomSku selectedSku = mSelectedSku.get(i);
            if (selectedSku.mode.equals("select")) {
                if (selectedSku.valueid == null) {
                    TopPopMsgWindow popMsgWindow = new TopPopMsgWindow(this);
                    popMsgWindow.showToastMsg(selectedSku.title, findViewById(R.id.titleroot));
                    return ;
                }
            } else {
                if (TextUtils.isEmpty(selectedSku.editText.getText().toString())) {
                    TopPopMsgWindow popMsgWindow = new TopPopMsgWindow(this);
                    popMsgWindow.showToastMsg(selectedSku.title, findViewById(R.id.titleroot));
                    return ;
                }
            }
        }
        checkSkuValidation();
    }

    /**
     * Sends the full payload, this screen's rows plus other selections wrapped in braces, for
     * validation; the progress bar is hidden again in onSuccess or onFailure.
     */
    public void checkSkuValidation() {
        if (mPinf == null) {
            return;
        }
        showProgressBar();
        ZeusSkuValidationRequest validationRequest = new ZeusSkuValidationRequest(SkuCustomActivity.this);
        validationRequest.get(mPinf.item_id, PathStringHelpers.newBuilderFrom("{").append(getInterfaceData()).append("}").toString());
    }

    @Override
    public void onFailure(RequestType reqType, Object exception) {
        switch (reqType) {
            case TYPE_ZEUS_SKU_VALIDATION_GET:
                hideProgressBar();
                break;
            default:
                break;
        }
        super.onFailure(reqType, exception);
    }

    /**
     * Shows the server's message in a dialog with a single "ok" button that only dismisses it; the
     * user stays on the screen to correct the red fields.
     */
    public void showSkuInvalidMessage(String message, double price, double promotionalPrice, double groupBuyingPrice) {
        EzDialog dialog = new EzDialog(this);
        dialog.message(null, message);
        dialog.positiveButton(null, "ok", new Function1<EzDialog, Unit>() {
            @Override
            public Unit invoke(EzDialog ezDialog) {
                ezDialog.dismiss();
                return null;
            }
        });
       dialog.show();
    }
}
