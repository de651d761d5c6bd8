/*
 * Abstract product-option panel: a RelativeLayout that inflates a subclass-supplied layout, shows
 * the product thumbnail, price and group-buy header, and builds a vertical list of rows from a
 * ProductInfo. The rows are a shipping/processing-time row, one row per option group, a quantity
 * stepper and a shipping-reach notice. Selection state lives in selectedSkus, one SelectSku per
 * option group, and the getters serialize it into the several string forms callers send or
 * restore. Stock per complete selection comes from initAvailableSkuItems and caps the quantity in
 * onItemClick, which also calls the subclass size-chart hooks and refreshes option availability
 * through skuUtils. setDefaultClick dereferences skuUtils, which only initAvailableSkuItems
 * creates, and walks the rows that initSkuList builds, so both must run first; the view listens on
 * EventBus only while attached.
 */
package com.zalleren.android.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.text.PathStringHelpers;

import com.telnedor.litbcore.utils.StringUtil;
import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.adapter.NewProductCustomLineWrapAdapter;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.LimitLinearLayout;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.SkuUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for option panels: subclasses supply the layout ids and the per-group row content, while
 * this class sets itself as the click, item-click, cancel-click and animation listener for the
 * views it builds. Each constructor runs initView at once, so getSkuContentViewLayoutId is called
 * from the superclass constructor before any subclass field initializers have run; it must return
 * a value that does not depend on subclass fields.
 */
public abstract class SkuContentAbsView extends RelativeLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener, Animation.AnimationListener, LineWrapView.OnItemCancelClickListener {

    /**
     * Scale given to the thumbnail when its shape is "rectangle"; other shapes use 1, or a value
     * that depends on whether the group-buy guide is showing (see updateProductThumbImage).
     */
    private static final float SCALE = 1.34F;
    public static final int CODE_CUSTOMER = 125;

    /**
     * Receives option clicks and cancel clicks; this class calls it before applying its own
     * stock-limit, size-chart and availability updates.
     */
    public interface IWrapViewItemClickListener {
        void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id);

        void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnShowGroupBuyDetailGuideDialogListener {
        void showGuideDialog();
    }

    /**
     * One entry per option group, created by initSkuList in the same order as ProductInfo.skus.
     * skuMod "select" means the value comes from a tapped option (valueId) or a custom string
     * (customSku); any other mode takes free text from editText, with valueId preset to the
     * group's first value id. skuId and valueId must parse as integers wherever the sorting
     * getters run, because their comparators call Integer.parseInt.
     */
    public static class SelectSku {
        public String skuId;
        public String skuMod;
        public String title;
        public String modeKey;
        public String valueId;
        /**
         * When non-empty, getUpdateSkuValue writes this string unchanged, and getmCurselectedSkus
         * splits it into comma-separated "id:value" pairs; it is set through
         * setCurrentSelectSkuData.
         */
        public String customSku;
        public EditText editText;
    }

    public static class SkuAdapterHolder {
        public NewProductCustomLineWrapAdapter adapter;
        public LineWrapView lineWrapView;
    }

    /**
     * Stock per complete selection, keyed in the same "skuId_valueId|..." form that
     * getSelectSkuValue produces, so onItemClick can look it up directly. It stays null until
     * initAvailableSkuItems sees a non-empty stock array, and a later call that sees an empty
     * array leaves the previous map in place.
     */
    public HashMap<String, Integer> availableSkuMap;

    public LayoutInflater inflater = null;
    @SuppressLint("InflateParams")
    public RelativeLayout skuContentView;

    public TextView processingTimeText;
    public TextView processingTimeTipsText;
    public TextView processingTimeTv; // 黄色标签的Shipping Time / Processing time名称
    public TextView shippingTimeText; // 白色标签的shipping time(1-3Business)
    public TextView shippingTimeTypeText;// 白色标签shipping time前面的
                                            // “Standerd”
    public TextView reachableTextView;// can't ship to '' area一行文本
    public LinearLayout processingTimeLayout;
    public RelativeLayout processingContentLayout;// 商品SKU下的黄色shipping
    // time/processing
    // time区域
    public LinearLayout shippingTimeLayout;// 白色标签的shipping
    // time(1-3Business)区域
    public RelativeLayout presaleLayout; // 预售提示语所在布局
    public TextView snapUpTextView; // 立即抢购
    public TextView presaleShippingDateText; // 预售的发货日期
    public ImageView qtAddView;
    public ImageView qtDecView;
    public LinearLayout skuListLayout = null;
    public EditText qtEditText = null;

    public boolean noSku = false; // 商品没有SKU规格
    public boolean isPreSale = false;

    /**
     * Quantity shown in qtEditText. increaseQty and decreaseQty keep it between minQty and the
     * effective ceiling; setCurrentQty and setSkuMinQty change the number without touching the
     * text, so updateSkuText must follow them.
     */
    public int currentQty = 1;
    public int maxQty = 1;
    public int minQty = 1;
    /**
     * Set by onItemClick from availableSkuMap; increaseQty only applies it when it is above zero,
     * so 0 falls back to maxQty just as -1 does.
     */
    public int stockLimitQty = -1; // -1：不限制
    public ArrayList<LineWrapView> lineWrapViews;
    /**
     * Rebuilt by every initSkuList call, with index i matching productInfo.skus index i; before
     * the first call it is null, which the getters treat as no selection.
     */
    public ArrayList<SelectSku> selectedSkus;
    /**
     * Target of setCurrentSelectSkuData, which writes to its editText; every entry built by
     * initSkuList has one.
     */
    public SelectSku currentSelectSku;
    /**
     * Set by initSkuList; its mCurselectedSkus decides which positions setDefaultClick and
     * rePerformItemClick replay.
     */
    public ProductInfo productInfo;
    public int skuColorIndex = 0;

    public View.OnClickListener sizeChartOnClickListener;
    public View.OnClickListener preSaleDescriptionOnClickListener = null;
    /**
     * Holds a color resource id, resolved through getColor when updateProcessingTime shows the
     * ships-in-hours text.
     */
    public int textColor = R.color.black;
    public String thumbImageUrl;
    public String thumbImageShape;
    public Context context;

    public SkuUtils skuUtils;

    /**
     * Names appended to the processing-time tip, joined with "; "; setFastDeliverySkuNames
     * replaces the contents rather than sharing the caller's list.
     */
    public ArrayList<String> fastDeliverySkuNames = new ArrayList<String>();

    public List<SkuAdapterHolder> adapterHolders = new ArrayList<SkuAdapterHolder>();

    public IWrapViewItemClickListener mWrapViewItemClickListener;
    /**
     * Custom-size label from the last select-mode group that had child entries; reset to null on
     * each initSkuList run, and it decides the processing-time title for template "204".
     */
    private String mCustomName;
    private TextView mLabelReceivingTime;
    private OnShowGroupBuyDetailGuideDialogListener mShowGroupBuyGuideDialogListener;

    public void updateSkuSelectedItem(List<String> sizesList, Map<String, String> uidSkuidMap) {
    }

    /**
     * Called by initSkuList only for groups whose sku_type is "1", with that group's inflated row
     * and its sizeSuggestion string.
     */
    public abstract void initSizeChartLayout(View skuView, String skusizeChartStr);

    public int getCurrentQty() {
        return currentQty;
    }

    /**
     * Clears only the chosen value and the custom string of each group; skuId, mode and editText
     * stay in place, so getSelectSkuValue returns "" whenever at least one select-mode group
     * exists, until those groups are chosen again.
     */
    public void clearSelectSkuValue() {
        if (selectedSkus != null && selectedSkus.size() > 0) {
            for (SelectSku select : selectedSkus) {
                select.valueId = null;
                select.customSku = null;
            }
        }
    }

    /**
     * Hides the tip that showProductImgTips made visible; initSkuList also hides it when
     * rebuilding.
     */
    public void dismissProductImgTips() {
        productImgTipsText.setVisibility(View.GONE);
    }

    /**
     * Serializes the selection as a bracketed list of [skuId,valueId] pairs, without first
     * checking that every group has a value. Example: groups (1988, 101179) and (50, 101202) give
     * "[[50,101202],[1988,101179]]". Returns "" when the product has no options or initSkuList has
     * not run.
     */
    public String getNewSkuValue() {
        if (!noSku && selectedSkus != null) {
            ArrayList<SelectSku> tempList = new ArrayList<>(selectedSkus);
            Collections.sort(tempList, new Comparator<SelectSku>() {

                // The copy is sorted so the output order does not depend on the order of
                // selectedSkus; values are compared as integers, not strings, so "50" sorts before
                // "1988".
                public int compare(SelectSku o1, SelectSku o2) {
                    int x1 = 0;
                    int x2 = 0;
                    x1 = Integer.parseInt(o1.skuId) - Integer.parseInt(o2.skuId);
                    if (x1 == 0) {// 若第一个字段相等，则获取第二个字段的比较结果
                        x2 = Integer.parseInt(o1.valueId) - Integer.parseInt(o2.valueId);
                        return x2;
                    } else
                        return x1;
                }
            });
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            for (int i = 0; i < tempList.size(); i++) {
                SelectSku ssku = tempList.get(i);
                builder.append("[").append(ssku.skuId).append(",")
                        .append(ssku.valueId).append("]");
                // The comma goes only between pairs, never after the last one.
                if (i != tempList.size() - 1) {
                    builder.append(",");
                }
            }
            builder.append("]");
            return builder.toString();
        }
        return "";
    }

    public HashMap<String, Integer> getAvailableSkuMap() {
        return this.availableSkuMap;
    }

    /**
     * 将多选规格属性id拼装成接口需要的形式 格式为sku1_value1|sku2_value2,如1988_101179|50_101202
     */
    public String getSelectSkuValue() {
        // Returns "" when nothing has been built yet, or when the selection is incomplete: a
        // select-mode group with neither valueId nor customSku, or a text group with empty input.
        // Callers read "" as "not every group chosen", and onItemClick then finds no stock entry
        // for it.
        if (selectedSkus == null) {
            return "";
        }
        for (int i = 0; i < selectedSkus.size(); i++) {
            SelectSku selectSku = selectedSkus.get(i);
            if ("select".equals(selectSku.skuMod)) {// 下拉的商品规格信息
                if (selectSku.valueId == null && TextUtils.isEmpty(selectSku.customSku)) {
                    return "";
                }
            } else if (TextUtils.isEmpty(selectSku.editText.getText().toString())) {// 输入的商品规格信息
                return "";
            }
        }
        // Sorted numerically by skuId, then by valueId, then joined as skuId_valueId with "|"
        // between entries. Example: (1988, 101179) and (50, 101202) give "50_101202|1988_101179";
        // this must match the key form of availableSkuMap for a stock lookup to hit.
        ArrayList<SelectSku> tempList = new ArrayList<>(selectedSkus);
        Collections.sort(tempList, new Comparator<SelectSku>() {
            public int compare(SelectSku o1, SelectSku o2) {
                int x1 = 0;
                int x2 = 0;
                x1 = Integer.parseInt(o1.skuId) - Integer.parseInt(o2.skuId);
                if (x1 == 0) {// 若第一个字段相等，则获取第二个字段的比较结果
                    x2 = Integer.parseInt(o1.valueId) - Integer.parseInt(o2.valueId);
                    return x2;
                } else
                    return x1;
            }
        });
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tempList.size(); i++) {
            SelectSku ssku = tempList.get(i);
            s.append(ssku.skuId).append("_").append(ssku.valueId);
            if (i != tempList.size() - 1) {
                s.append("|");
            }
        }
        return s.toString().trim();
    }

    public ArrayList<SelectSku> getSelectedSku() {
        return selectedSkus;
    }

    /**
     * 跟{@link #getSelectSkuValue()}方法不同之处在于，此处拼装成用"{}"括起来的"key":"value"形式
     */
    public String getUpdateSkuValue() {
        // Builds a brace-wrapped, comma-separated list of "key":"value" pairs, sorted like the
        // other getters. Select groups write "skuId":"valueId". Text groups use modeKey followed
        // by valueId as the key and the escaped input as the value. A group with customSku
        // contributes that string unchanged, with no quotes added. Example: modeKey "m_", valueId
        // "9" and input He said "hi" yield "m_9":"He said \"hi\"".
        if (!noSku && selectedSkus != null) {
            ArrayList<SelectSku> tempList = new ArrayList<>(selectedSkus);
            Collections.sort(tempList, new Comparator<SelectSku>() {
                @Override
                public int compare(SelectSku o1, SelectSku o2) {
                    int x1 = 0;
                    int x2 = 0;
                    x1 = Integer.parseInt(o1.skuId) - Integer.parseInt(o2.skuId);
                    if (x1 == 0) {// 若第一个字段相等，则获取第二个字段的比较结果
                        x2 = Integer.parseInt(o1.valueId) - Integer.parseInt(o2.valueId);
                        return x2;
                    } else
                        return x1;
                }
            });
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            for (int i = 0; i < tempList.size(); i++) {
                SelectSku ssku = tempList.get(i);
                if (!TextUtils.isEmpty(ssku.customSku)) {
                    builder.append(ssku.customSku);
                } else {
                    builder.append("\"");
                    if ("select".equals(ssku.skuMod)) {
                        builder.append(ssku.skuId).append("\":\"").append(ssku.valueId);
                    } else {
                        // escapeJsonText keeps quotes and backslashes in the user's input from
                        // closing the value early.
                        builder.append(ssku.modeKey).append(ssku.valueId).append("\":\"").append(escapeJsonText(ssku.editText.getEditableText().toString()));
                    }
                    builder.append("\"");
                }
                if (i != tempList.size() - 1) {
                    builder.append(",");
                }
            }
            builder.append("}");
            return builder.toString();
        }
        return "";
    }


    /**
     * Produces the JSON array form that initEditSku reads back. Each select group becomes
     * {"sku_id":"skuId","value":"valueId"}. Each text group uses modeKey+valueId as sku_id and the
     * escaped input as value, which is the same key initEditSku rebuilds to find the matching edit
     * text.
     */
    public String getmCurselectedSkus() {
        if (!noSku && selectedSkus != null) {
            ArrayList<SelectSku> tempList = new ArrayList<>(selectedSkus);
            Collections.sort(tempList, new Comparator<SelectSku>() {
                @Override
                public int compare(SelectSku o1, SelectSku o2) {
                    int x1 = 0;
                    int x2 = 0;
                    x1 = Integer.parseInt(o1.skuId) - Integer.parseInt(o2.skuId);
                    if (x1 == 0) {// 若第一个字段相等，则获取第二个字段的比较结果
                        x2 = Integer.parseInt(o1.valueId) - Integer.parseInt(o2.valueId);
                        return x2;
                    } else
                        return x1;
                }
            });
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            for (int i = 0; i < tempList.size(); i++) {
                SelectSku ssku = tempList.get(i);
                if (!TextUtils.isEmpty(ssku.customSku)) {
                    // customSku is read as comma-separated "id:value" pairs, each written with an
                    // unquoted id and value. Example: "12:3,14:5" gives
                    // {"sku_id":12,"value":3},{"sku_id":14,"value":5}. A piece that does not split
                    // into exactly two parts is dropped.
                    String[] temp = ssku.customSku.split(",");
                    for (int j = 0; j < temp.length; j++) {
                        String item = temp[j];
                        if (item != null) {
                            String[] mCurselectedSkuItem = item.split(":");
                            if (mCurselectedSkuItem.length == 2) {
                                builder.append("{\"sku_id\"").append(":")
                                        .append(mCurselectedSkuItem[0]).append(",")
                                        .append("\"value\":").append(mCurselectedSkuItem[1]).append("}");
                                if (j != temp.length - 1) {
                                    builder.append(",");
                                }
                            }
                        }
                    }
                } else {
                    builder.append("{\"sku_id\"").append(":").append("\"");
                    if ("select".equals(ssku.skuMod)) {
                        builder.append(ssku.skuId).append("\",\"value\":\"").append(ssku.valueId);
                    } else {
                        builder.append(ssku.modeKey).append(ssku.valueId).append("\",\"value\":\"").append(escapeJsonText(ssku.editText.getEditableText().toString()));
                    }
                    builder.append("\"");
                    builder.append("}");
                }
                if (i != tempList.size() - 1) {
                    builder.append(",");
                }
            }
            builder.append("]");
            return builder.toString();
        }
        return "";
    }

    /**
     * JSONObject.quote returns the text escaped and wrapped in double quotes; the substring
     * removes that outer pair so the result can sit inside quotes the caller writes. Example: a"b
     * becomes a\"b.
     */
    private static String escapeJsonText(String text) {
        String quoted = JSONObject.quote(text);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Returns the vertical position of the product image's top edge in window coordinates.
     */
    public int getTopMargin() {
        int[] location = new int[2];
        productImage.getLocationInWindow(location);
        return location[1];
    }

    public int getQty() {
        return currentQty;
    }

    public boolean isNoSku() {
        return noSku;
    }

    public LinearLayout startGroupBuyHintLayout;
    public TextView groupBuyHintText;
    public TextView groupBuyPriceText;


    public FixedShapeImageView productImage;
    public TextView productImgTipsText;
    public LinearLayout showGroupBuyDetailGuideLayout;
    public TextView buyerNameText;
    public CircleImageView sponsorImage;
    public LinearLayout groupBuyDetailGuideLayout;
    public GlideImageLoader imageLoader;
    public TypedArray defaultHeaderBgArray;


    public View popMsgView;
    public Animation popSlideDownIn, popSlideUpOut;

    public HashMap<String, SkuSizeChartItem> skuSizeChartItems;


    public SkuContentAbsView(Context context) {
        super(context);
        initView(context);
    }

    public SkuContentAbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Static, so it reads the language through the application instance rather than through this
     * view's context. Builds an HTTPS address whose host comes from the match interface and whose
     * first path segment is the stored "pref_language" value.
     */
    public static String getSkuReceivingTimeLearnMoreUrl() {
        String language = FileUtil.loadString(BoxApplication.getInstance(), "pref_language");
        return String.format("https://%s/%s/knowledge-base/c1229/4480.html?hide_model=true",
                MatchInterfaceFactory.getMatchInterface().getJupiterHost(),
                language);
    }

    /**
     * Clickable span that forwards clicks to sizeChartOnClickListener and does nothing when no
     * size-chart listener is set; through the private constructor, only code inside
     * SkuContentAbsView can create it.
     */
    public class SkuLearnMoreSpanClickListener extends ClickableSpan {

        private SkuLearnMoreSpanClickListener() {
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (sizeChartOnClickListener != null) {
                // 使用tag标识点击来源
                widget.setTag(R.id.sku_learn_more, "SkuContentAbsView");
                sizeChartOnClickListener.onClick(widget);
            }
        }
    }

    public void onSponsorInfoBound() {
    }

    /**
     * 团购发起人信息展示
     */
    public void initGroupBuySponsorInfo(boolean isGroupBuying, String sponsorImage, String sponsorName,
                                        int productIndex, boolean isShowPriceUI) {
        // While a group buy is in progress, shows the sponsor's avatar and name and hides the
        // start hint; otherwise the guide is hidden and the start hint follows isShowPriceUI. The
        // price text is made visible in every branch.
        if (isGroupBuying) {
            // A missing avatar, including the literal text "null", picks a fallback from
            // defaultHeaderBgArray using productIndex modulo COUNT_DEFAULT_HEADER_BG_COLOR.
            // Example: productIndex 10 gives 10 % 7 = 3, so entry 3; if that entry holds no
            // resource, the default drawable is used.
            if (TextUtils.isEmpty(sponsorImage) || "null".equals(sponsorImage)) {
                if (defaultHeaderBgArray != null && defaultHeaderBgArray.length() > 0) {
                    this.sponsorImage.setImageResource(
                            (defaultHeaderBgArray.getResourceId(
                                    productIndex % COUNT_DEFAULT_HEADER_BG_COLOR,
                                    R.drawable.group_buy_default_header_bg3)));
                }
            } else {
                // Relative avatar paths get the image host from the match interface prefixed
                // before loading.
                if (sponsorImage.startsWith("http")) {
                    imageLoader.loadImage(sponsorImage, this.sponsorImage);
                } else {
                    sponsorImage = MatchInterfaceFactory.getMatchInterface().getImageHost() + sponsorImage;
                    imageLoader.loadImage(sponsorImage, this.sponsorImage);
                }
            }
            groupBuyDetailGuideLayout.setVisibility(View.VISIBLE);
            onSponsorInfoBound();
            buyerNameText.setText(sponsorName);
            groupBuyPriceText.setVisibility(View.VISIBLE);
            startGroupBuyHintLayout.setVisibility(View.GONE);
        } else {
            if (isShowPriceUI) {
                groupBuyPriceText.setVisibility(View.VISIBLE);
                groupBuyDetailGuideLayout.setVisibility(View.GONE);
                showGroupBuyHint();
            } else {
                groupBuyDetailGuideLayout.setVisibility(View.GONE);
                hideGroupBuyHint();
                groupBuyPriceText.setVisibility(View.VISIBLE);
            }
        }

        // The thumbnail is reapplied because its scale depends on whether
        // groupBuyDetailGuideLayout is visible, which the branches above may have just changed. It
        // uses the last URL and shape stored by updateProductThumbImage, and does nothing if none
        // were stored.
        updateProductThumbImage(thumbImageUrl, thumbImageShape);
    }


    public void hideGroupBuyHint() {
        startGroupBuyHintLayout.setVisibility(GONE);
    }

    /**
     * Removes existing children first, so running it again does not stack a second content view.
     * The list area is capped at three fifths of the screen height; on a 1920-pixel screen that is
     * 1152 pixels. Registers this view as the click listener for the done button, the group-buy
     * hint and the guide, and as the slide-up animation's listener, so onAnimationEnd hides the
     * pop message.
     */
    public void initView(Context context) {
        removeAllViews();

        this.context = context;

        inflater = LayoutInflater.from(context);
        imageLoader = new GlideImageLoader(context);
        defaultHeaderBgArray = context.getResources().obtainTypedArray(R.array.group_buy_default_header_bg_array);

        // Inflated with a null parent, so the root's layout parameters come from the match-width,
        // wrap-height params passed to addView.
        skuContentView = (RelativeLayout) inflater
                .inflate(getSkuContentViewLayoutId(), null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(skuContentView, params);

        LimitLinearLayout limitLayout = (LimitLinearLayout) skuContentView
                .findViewById(R.id.list);
        limitLayout.setMaxHeight(AppUtil.getScreenHeight() * 3 / 5);

        skuListLayout = (LinearLayout) skuContentView.findViewById(R.id.skulist);

        skuContentView.findViewById(R.id.done).setOnClickListener(this);

        groupBuyPriceText = (TextView) skuContentView.findViewById(R.id.sku_hedder_group_buy_info_price);

        groupBuyHintText = (TextView) skuContentView.findViewById(R.id.sku_hedder_group_buy_info_hint);

        startGroupBuyHintLayout = (LinearLayout) skuContentView.findViewById(R.id.layout_sku_start_group_buy_hint);

        productImage = (FixedShapeImageView) skuContentView.findViewById(R.id.sku_hedder_product_image);
        productImgTipsText = (TextView) skuContentView.findViewById(R.id.tv_sku_pic_tips);
        showGroupBuyDetailGuideLayout = (LinearLayout) skuContentView.findViewById(R.id.layout_show_group_buy_detail_guide);

        buyerNameText = (TextView) skuContentView.findViewById(R.id.sku_hedder_group_buy_info_buyer_name);

        sponsorImage = (CircleImageView) skuContentView.findViewById(R.id.sku_hedder_group_buy_info_image);

        groupBuyDetailGuideLayout = (LinearLayout) skuContentView.findViewById(R.id.layout_sku_group_buy_detail_guide);

        popMsgView = (View) skuContentView.findViewById(R.id.sku_pop_msg);
        // The pop message starts hidden; showPopMsg reveals it.
        popMsgView.setVisibility(GONE);

        popSlideDownIn = AnimationUtils.loadAnimation(context, R.anim.pop_slide_down_in);

        popSlideUpOut = AnimationUtils.loadAnimation(context, R.anim.pop_slide_up_out);
        popSlideUpOut.setAnimationListener(this);

        startGroupBuyHintLayout.setOnClickListener(this);

        showGroupBuyDetailGuideLayout.setOnClickListener(this);
    }

    public abstract int getSkuContentViewLayoutId();

    /**
     * Rebuilds everything under skuListLayout from the product. The children end up in a fixed
     * order that other methods rely on: index 0 is the shipping/processing row, then one row per
     * option group, then the quantity row, and last the row holding reachableTextView.
     * updateProcessingTime reads child 0, and the row loops stop before the last child.
     */
    public void initSkuList(ProductInfo skuItems) {
        if (skuItems == null) {
            return;
        }
        adapterHolders.clear();

        productInfo = skuItems;

        // The thumbnail comes from the rectangle image of the "list" entry.
        if (skuItems.cateShapeImgs != null && !skuItems.cateShapeImgs.isEmpty()) {
            updateProductThumbImage(skuItems.cateShapeImgs.get("list").getImgUrl("rectangle"), skuItems.item_img_shape);
        }
        productImgTipsText.setVisibility(View.GONE);

        // For group buys, the header price is the group price, or zero with the matching hint text
        // for pay-zero offers. The start hint is set INVISIBLE rather than GONE when the guide is
        // visible, so it still takes up space.
        if (skuItems.is_group_buying) {
            groupBuyPriceText.setVisibility(View.VISIBLE);

            // 0元大促商品
            if (skuItems.is_pay_zero) {
                groupBuyHintText.setText(context.getResources().getText(R.string.pay_zero));
                String oPrice = CountryExtKt.textSymbolLeftPrice(0, skuItems.currency);
                groupBuyPriceText.setText(oPrice);
            } else {
                String oPrice = CountryExtKt.textSymbolLeftPrice(skuItems.group_buying_price, skuItems.currency);
                groupBuyPriceText.setText(oPrice);
            }

            if (groupBuyDetailGuideLayout.getVisibility() == View.VISIBLE) {
                startGroupBuyHintLayout.setVisibility(View.INVISIBLE);
            } else {
                showGroupBuyHint();
            }
        } else {
            String newSalePrice = CountryExtKt.textSymbolLeftPrice(skuItems.sale_price, skuItems.currency);
            groupBuyPriceText.setText(newSalePrice);
            groupBuyPriceText.setVisibility(View.VISIBLE);
            hideGroupBuyHint();
        }

        // Old rows are removed before new ones are added, so repeated calls do not duplicate rows;
        // the field references below are rebound to the new row's views.
        skuListLayout.removeAllViews();

        View rowLayout = inflater.inflate(R.layout.partial_shipping_processing_time_layout, null);
        processingTimeLayout = (LinearLayout) rowLayout.findViewById(R.id.processing_time_layout);
        processingContentLayout = (RelativeLayout) rowLayout.findViewById(R.id.processing_content_layout);
        shippingTimeLayout = (LinearLayout) rowLayout.findViewById(R.id.shipping_time_layout);
        shippingTimeTypeText = (TextView) rowLayout.findViewById(R.id.shippingtime_type);

        presaleLayout = (RelativeLayout) rowLayout.findViewById(R.id.presale_layout);
        presaleShippingDateText = (TextView) rowLayout.findViewById(R.id.presale_shipping_date);
        snapUpTextView = (TextView) rowLayout.findViewById(R.id.snap_up_tv);
        processingTimeTv = (TextView) rowLayout.findViewById(R.id.processing_time_tv);

        TextView shippingProcessingDayTextView = (TextView) rowLayout.findViewById(R.id.processing_day);
        TextView shippingDayTextView = (TextView) rowLayout.findViewById(R.id.shipping_day_tv);
        TextView shippingTimeTextTv = (TextView) rowLayout.findViewById(R.id.shipping_time_tv);

        String businessDays = context.getString(R.string.business_days);
        String shipTimeText = context.getString(R.string.ShippingTime);
        shipTimeText = StringUtil.addColonForString(processingTimeTv, shipTimeText);

        shippingTimeTextTv.setText(shipTimeText);
        shippingProcessingDayTextView.setText(businessDays);
        shippingDayTextView.setText(businessDays);

        // 预售业务
        if (skuItems.is_pre_sale && skuItems.presellTime > 0) {
            processingContentLayout.setBackground(null);
            presaleLayout.setVisibility(View.VISIBLE);
            int height = context.getResources().getDimensionPixelSize(R.dimen.dip_size_36px);
            int width = context.getResources().getDimensionPixelSize(R.dimen.dip_size_20px);
            Drawable drawable = context.getResources().getDrawable(R.drawable.presale_flash);

            // Bounds are required because setCompoundDrawables uses each drawable's bounds as
            // given, unlike the intrinsic-bounds variant.
            drawable.setBounds(0, 0, width, height);

            String lanCode = FileUtil.loadString("pref_language");
            // For "ar" the icon is passed as the right drawable; every other language gets it on
            // the left.
            if (TextUtils.equals("ar", lanCode)) {
                // 阿语的处理
                snapUpTextView.setCompoundDrawables(null, null, drawable, null);
            } else {
                snapUpTextView.setCompoundDrawables(drawable, null, null, null);
            }

            // 预售时间
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(skuItems.presellTime);
            String presaleDate = mSimpleDateFormat.format(date);
            if (!TextUtils.isEmpty(presaleDate)) {
                presaleShippingDateText.setText(presaleDate);
            }
            presaleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preSaleDescriptionOnClickListener != null) {
                        preSaleDescriptionOnClickListener.onClick(presaleLayout);
                    }
                }
            });

            processingTimeLayout.setVisibility(View.GONE);
            isPreSale = true;
        } else {
            processingContentLayout.setBackground(context.getResources().getDrawable(R.drawable.processing_bg));
            presaleLayout.setVisibility(View.GONE);
            processingTimeLayout.setVisibility(View.VISIBLE);
            isPreSale = false;
        }

        // 设置运输方式
        if (!TextUtils.isEmpty(skuItems.shipping_method_title)) {
            String showShippingType = PathStringHelpers.newBuilderFrom(" ").append(skuItems.shipping_method_title).toString();
            shippingTimeTypeText.setText(showShippingType);
        } else if ("1".equals(skuItems.shipping_time_type)) {
            String showShippingType = PathStringHelpers.newBuilderFrom(" ").append(getResources().getString(R.string.expedited_shipping_ab)).toString();//"Expedited shipping";
            shippingTimeTypeText.setText(showShippingType);
        } else if ("0".equals(skuItems.shipping_time_type)) {
            String showShippingType = PathStringHelpers.newBuilderFrom(" ").append(getResources().getString(R.string.Standard)).toString();//"Standard";
            shippingTimeTypeText.setText(showShippingType);
        } else if ("2".equals(skuItems.shipping_time_type)) {
            String showShippingType = PathStringHelpers.newBuilderFrom(" ").append(getResources().getString(R.string.local_standard_shipping)).toString();
            shippingTimeTypeText.setText(showShippingType);
        }
        shippingTimeText = (TextView) rowLayout.findViewById(R.id.shipping_time);
        processingTimeTipsText = (TextView) rowLayout.findViewById(R.id.tv_processing_time_tips);
        processingTimeText = (TextView) rowLayout.findViewById(R.id.processing_time);

        // The dash is added only when the min part left shipMin non-blank, so a lone maximum gets
        // no leading dash. The text and the red color are applied only when the result is
        // non-blank; otherwise the layout's own text stays.
        String shipMin = " ";
        if (skuItems.shipping_time_min != null) {
            shipMin = PathStringHelpers.newBuilderFrom(" ").append(skuItems.shipping_time_min.trim()).toString();
        }
        if (skuItems.shipping_time_max != null) {
            if (!"".equals(shipMin.trim())) {
                shipMin = PathStringHelpers.concatStrings(shipMin, "-");
            }
            shipMin = PathStringHelpers.newBuilderFrom(shipMin).append(skuItems.shipping_time_max.trim()).toString();
        }
        shipMin = PathStringHelpers.concatStrings(shipMin, " ");
        if (!"".equals(shipMin.trim())) {
            shippingTimeText.setText(shipMin);
            ViewLogHelpers.setTextColorRes(context, R.color.titlered, shippingTimeText);
        }
        // Added first so that it is child 0.
        skuListLayout.addView(rowLayout);

        selectedSkus = new ArrayList<SelectSku>();
        lineWrapViews = new ArrayList<LineWrapView>();

        // Each group gets its SelectSku added before its row is built, which keeps selectedSkus
        // index-aligned with skus.
        if (skuItems.skus != null && skuItems.skus.size() > 0) {
            noSku = false;
            boolean containsTextType = false;
            int skuCount = skuItems.skus.size();
            mCustomName = null;

            for (int i = 0; i < skuCount; i++) {
                SelectSku selectSku = new SelectSku();
                selectedSkus.add(selectSku);
                Sku sku = skuItems.skus.get(i);
                View skuLayout = inflater.inflate(getSkuSelectLayoutId(), null);
                final TextView titleTextView = (TextView) skuLayout.findViewById(com.facebook.R.id.title);
                titleTextView.setText(sku.name);
                boolean isRowShipping = false;
                // sku_type "1" rows get a size chart; "2" rows pass their title view on to
                // addSkuItemView, and all others pass null.
                if (TextUtils.equals("1", sku.sku_type)) {
                    initSizeChartLayout(skuLayout, sku.sizeSuggestion);
                    isRowShipping = false;
                } else if (TextUtils.equals("2", sku.sku_type)) {
                    isRowShipping = true;
                } else {
                    isRowShipping = false;
                }
                EditText skuEditText = (EditText) skuLayout.findViewById(R.id.skuedit);
                selectSku.editText = skuEditText;
                selectSku.skuId = sku.sku_id;
                selectSku.modeKey = sku.mode_key;
                selectSku.skuMod = sku.mode;
                selectSku.title = sku.name;
                if ("select".equals(selectSku.skuMod)) {
                    skuEditText.setVisibility(View.GONE);
                    // 自定义尺码的相关内容显示
                    if (sku.child != null && sku.child.size() > 0) {
                        String customSelectPrice = AppConfigUtil.getInstance().getSymbolLeft(skuItems.currency) + sku.custom_price;
                        if (sku.custom_price.startsWith("0.")) {
                            mCustomName = sku.custom_name;
                        } else {
                            mCustomName = String.format("%s(+%s)", sku.custom_name, customSelectPrice);
                        }

                        addSkuItemView(skuLayout, i, sku, mCustomName, isRowShipping ? titleTextView : null);
                    } else {
                        addSkuItemView(skuLayout, i, sku, null, isRowShipping ? titleTextView : null);
                    }
                } else {
                    skuEditText.setVisibility(View.VISIBLE);
                    containsTextType = true;
                    // Text groups need no tap, so valueId is preset from the first value; it forms
                    // part of the modeKey+valueId key used when the input is serialized and
                    // restored.
                    selectSku.valueId = sku.values.get(0).value_id;
                }
                skuListLayout.addView(skuLayout);

            }

            // Saved text input is restored only when editing an existing selection and at least
            // one text group exists; initEditSku needs the edit texts assigned above.
            if (skuItems.mIsFromSkuEdit && containsTextType) {
                initEditSku(skuItems.mCurselectedSkus);
            }

            String processingTime = context.getString(R.string.ProcessingTime);
            // mCustomName holds the last custom label seen in the loop, so any custom option on a
            // template "204" product switches to the tailoring title.
            if (TextUtils.equals(this.productInfo.template_id, "204") && !AppUtil.isEmptyString(mCustomName)) {
                processingTime = context.getString(R.string.TailoringAndHandlingTime);
            }
            processingTimeTv.setText(processingTime);
        } else {
            noSku = true;
        }

        // Inflating with the parent but attach set to false gives the row layout params from
        // skuListLayout before it is added explicitly.
        View skuQtView = inflater.inflate(getSkuQtSelectLayoutId(), skuListLayout, false);
        skuQtView.setOnClickListener(this);
        qtEditText = (EditText) skuQtView.findViewById(R.id.skuedit);
        // The quantity field is not focusable, so it changes only through the add and minus
        // buttons. Both buttons are made unclickable after their listeners are set; setSkuMaxQty
        // and setSkuMinQty turn them back on.
        qtEditText.setFocusable(false);
        qtEditText.setText(String.valueOf(currentQty));
        qtEditText.setGravity(Gravity.CENTER);

        qtAddView = (ImageView) skuQtView.findViewById(R.id.qtadd);
        qtAddView.setOnClickListener(this);
        qtAddView.setClickable(false);

        qtDecView = (ImageView) skuQtView.findViewById(R.id.qtdec);
        qtDecView.setOnClickListener(this);
        qtDecView.setClickable(false);
        skuListLayout.addView(skuQtView);

        // This row must stay last, because refreshSkuStatus, rePerformItemClick and
        // setDefaultClick all stop before the final child.
        View cantShipRow = inflater.inflate(R.layout.cant_ship_to_rl, null);
        reachableTextView = (TextView) cantShipRow.findViewById(R.id.item_shipping_reachable);
        skuListLayout.addView(cantShipRow);
    }

    /**
     * Expects the JSON array form that getmCurselectedSkus produces. Only entries whose sku_id
     * contains "txt" and not "cus" are kept, mapped to their value. Each SelectSku whose
     * modeKey+valueId equals a kept sku_id gets that text. Example:
     * [{"sku_id":"txt5","value":"Ann"}] fills the group with modeKey "txt" and valueId "5". A
     * parse failure, including a missing sku_id, ends the method before any text is set.
     */
    public void initEditSku(String sku) {
        if (selectedSkus == null || selectedSkus.isEmpty()) {
            return;
        }

        try {
            JSONArray skuArray = new JSONArray(sku);
            HashMap<String, String> customMap = new HashMap<String, String>();
            for (int i = 0; i < skuArray.length(); i++) {
                JSONObject skuObject = skuArray.optJSONObject(i);

                String skuId = skuObject.getString("sku_id");
                if (AppUtil.isEmptyString(skuId) || !skuId.contains("txt")||skuId.contains("cus")) {
                    continue;
                }

                customMap.put(skuId, skuObject.getString("value"));
            }

            for (SelectSku selectSku : selectedSkus) {
                String key = selectSku.modeKey + selectSku.valueId;
                if (customMap.containsKey(key) && selectSku.editText != null) {
                    selectSku.editText.setText(customMap.get(key));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads stock_availble_skus as a JSON array of [key, quantity] pairs. Entries that are not
     * arrays, or that have fewer than two items, are skipped, and a quantity that is not a number
     * reads as 0. Example: [["50_101202|1988_101179", 3]] maps that key to 3. skuUtils is rebuilt
     * even after a parse error, using whatever map exists at that point.
     */
    public void initAvailableSkuItems(ProductInfo skuItems) {
        if (skuItems == null)
            return;

        try {
            JSONArray availableSkuItems = null;
            if (!TextUtils.isEmpty(skuItems.stock_availble_skus)) {
                availableSkuItems = new JSONArray(skuItems.stock_availble_skus);
            }
            if (availableSkuItems != null && availableSkuItems.length() > 0) {
                JSONArray skuItem = null;
                availableSkuMap = new HashMap<String, Integer>();
                for (int i = 0; i < availableSkuItems.length(); i++) {// skuItem[0]为skukey,skuItem[1]为库存数量
                    skuItem = availableSkuItems.optJSONArray(i);
                    if (skuItem != null && skuItem.length() >= 2) {
                        String skuKey = skuItem.optString(0).trim();
                        // 接口中skukey拼法为：1199_36060|1977_1128739
                        int stockqty = skuItem.optInt(1);
                        availableSkuMap.put(skuKey, stockqty);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        skuUtils = new SkuUtils(skuItems, availableSkuMap);
    }

    /**
     * Called by onItemClick after the stock update; its return value is not used here.
     */
    public abstract boolean showSkuSizeChartView(
            AdapterView<?> parent, View view, int position, long id);

    /**
     * Called from onItemCancelClick with the position of the cancelled item within its row.
     */
    public abstract void hideSkuSizeChart(int selectItemPosition);

    public abstract int getSkuSelectLayoutId();

    public abstract int getSkuQtSelectLayoutId();

    /**
     * Builds the selectable options inside a group row. appendShowName is the custom-option label
     * or null, and title is non-null only for sku_type "2" groups.
     */
    public abstract void addSkuItemView(View wrapperLineItem,
                                        int wrapperLineViewPosition, Sku sku, String appendShowName, TextView title);


    //建议购买尺码
    public void skuSizeSelected(String sku) {

    }

    //取消尺码选择
    public void skuSizeCancelSelect() {

    }

    //规格自定义
    public void skuCustomSelected(String showName, String skuStr) {

    }


    public void showSkuView() {
    }

    /**
     * The effective ceiling is stockLimitQty when it is positive, otherwise maxQty. Example:
     * maxQty 10, stockLimitQty 3, currentQty 2: the quantity becomes 3 and the add icon turns
     * inactive. The add button stays clickable after that step; the next tap finds currentQty at
     * the ceiling and disables it. Any successful increase re-enables the minus button.
     */
    public void increaseQty() {
        int maxQty = this.maxQty;
        if (stockLimitQty > 0) {
            maxQty = stockLimitQty;
        }
        if (currentQty >= maxQty) {
            qtAddView.setClickable(false); // 按钮不响应点击
            qtAddView.setImageResource(R.drawable.product_add_ic_add_inactive);
        } else {
            currentQty++;
            qtDecView.setClickable(true);
            qtDecView.setImageResource(R.drawable.product_add_ic_dec);
            qtEditText.setText(String.valueOf(currentQty));
            // 到达最大值
            if (currentQty >= maxQty) {
                qtAddView.setImageResource(R.drawable.product_add_ic_add_inactive);
            } else {
                qtAddView.setClickable(true);
                qtAddView.setImageResource(R.drawable.product_add_ic_add);
            }
        }
    }

    /**
     * Mirrors increaseQty, with minQty as the floor. Example: minQty 1, currentQty 2: the quantity
     * becomes 1, the minus icon turns inactive, and the following tap disables the button. Any
     * successful decrease re-enables the add button.
     */
    public void decreaseQty() {
        if (currentQty <= minQty) {
            qtDecView.setImageResource(R.drawable.product_add_ic_dec_inactive);
            qtDecView.setClickable(false);
        } else {
            currentQty--;
            qtAddView.setClickable(true);
            qtAddView.setImageResource(R.drawable.product_add_ic_add);
            qtEditText.setText(String.valueOf(currentQty));
            // 已到达最小值
            if (currentQty <= minQty) {
                qtDecView.setImageResource(R.drawable.product_add_ic_dec_inactive);
            } else {
                qtDecView.setClickable(true);
                qtDecView.setImageResource(R.drawable.product_add_ic_dec);
            }
        }
    }

    /**
     * Pushes currentQty into the field; needed after setCurrentQty or setSkuMinQty, which change
     * only the number.
     */
    public void updateSkuText() {
        if (qtEditText != null) {
            qtEditText.setText(String.valueOf(currentQty));
        }
    }

    /**
     * Ignores an empty URL, and stores the URL and shape only when it loads, so
     * initGroupBuySponsorInfo can reapply them. Rectangles use SCALE; other shapes use the larger
     * fixed scale while the group-buy guide is visible, and 1 otherwise. The placeholder is set on
     * the shared loader before loading.
     */
    public void updateProductThumbImage(String thumbImageUrl, String thumbImageShape) {
        if (!TextUtils.isEmpty(thumbImageUrl) && productImage != null) {
            this.thumbImageUrl = thumbImageUrl;
            this.thumbImageShape = thumbImageShape;

            if ("rectangle".equals(thumbImageShape)) {
                imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
                productImage.setScale(SCALE);
            } else {
                imageLoader.setPlaceHolderResId(R.drawable.cateloading);
                if (groupBuyDetailGuideLayout.getVisibility() == View.VISIBLE) {
                    productImage.setScale(1.32142857142857f);
                } else {
                    productImage.setScale(1);
                }
            }

            // Relative paths get the image host prefixed, while the stored thumbImageUrl keeps the
            // unprefixed value.
            if (thumbImageUrl.startsWith("http")) {
                imageLoader.loadImage(thumbImageUrl, productImage);
            } else {
                thumbImageUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + thumbImageUrl;
                imageLoader.loadImage(thumbImageUrl, productImage);
            }
        }
    }

    /**
     * tipText fills the format placeholder of the sku_pic_tips string.
     */
    public void showProductImgTips(String tipText) {
        productImgTipsText.setText(String.format(getResources()
                .getString(R.string.sku_pic_tips), tipText));
        productImgTipsText.setVisibility(View.VISIBLE);
    }

    public void showGroupBuyHint() {
        startGroupBuyHintLayout.setVisibility(View.VISIBLE);
    }

    public void initSkuCoverImg() {
    }

    /**
     * For "1", shows the ships-in-hours text with its "24" in red and hides the business-days
     * label; any other value is shown as given, in red, with the label visible. The label is
     * reached through child 0 of skuListLayout, so initSkuList must have run. The catch covers
     * setSpan when the text has no "24": indexOf then returns -1 and the span range is rejected.
     */
    public void updateProcessingTime(String processingTime) {
        try {
            if (processingTime.equals("1")) {
                String ordersRecived = " " + context.getResources().getString(R.string.Shipsinhours);

                processingTimeText.setText(ordersRecived);
                processingTimeText.setTextColor(getResources().getColor(textColor));
                int location = processingTimeText.getText().toString().indexOf("24");
                // 文案中的24使用红色
                SpannableStringBuilder style = new SpannableStringBuilder(processingTimeText.getText().toString());
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.titlered)), location, location + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                processingTimeText.setText(style);

                skuListLayout.getChildAt(0).findViewById(R.id.processing_day).setVisibility(GONE);

            } else {
                processingTimeText.setTextColor(context.getResources().getColor(R.color.titlered));
                processingTimeText.setText(processingTime);
                skuListLayout.getChildAt(0).findViewById(R.id.processing_day).setVisibility(View.VISIBLE);

            }

            updateProcessingTimeTip();
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * With isSelectedAll true, the delivery blocks are shown (the pre-sale block instead of
     * processing time when isPreSale is set), and the processing text becomes the no-option tip in
     * the normal font color. With false, the content is hidden, the reachability line is shown,
     * and both time blocks are set INVISIBLE so they still reserve space. The tip is refreshed in
     * both cases.
     */
    public void updateProcessingTimeWhenNoSkuSelected(boolean isSelectedAll) {

        if (isSelectedAll) {
            processingContentLayout.setVisibility(View.VISIBLE);
            shippingTimeLayout.setVisibility(View.VISIBLE);

            if (!isPreSale) {
                presaleLayout.setVisibility(View.GONE);
                processingTimeLayout.setVisibility(View.VISIBLE);
            } else {
                processingTimeLayout.setVisibility(View.GONE);
                presaleLayout.setVisibility(View.VISIBLE);
            }

            reachableTextView.setVisibility(View.GONE);
            try {
                processingTimeText.setText(R.string.shipping_time_no_sku_tip);

                processingTimeText.setTextColor(getResources().getColor(R.color.font_color));
                skuListLayout.getChildAt(0).findViewById(R.id.processing_day).setVisibility(GONE);

            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        } else {
            processingContentLayout.setVisibility(View.GONE);
            reachableTextView.setVisibility(View.VISIBLE);

            processingTimeLayout.setVisibility(View.INVISIBLE);
            shippingTimeLayout.setVisibility(View.INVISIBLE);
        }
        updateProcessingTimeTip();
    }

    /**
     * Visibility and text are recomputed together. The placeholder gets the first two group titles
     * joined by "/", e.g. "Color/Size"; with a single group the second lookup throws and is
     * caught, leaving just "Color", and with no groups it stays "". If the localized string cannot
     * be formatted, an English default with the same placeholder is used.
     */
    private void updateProcessingTimeTip() {
        if (processingTimeTipsText == null || context == null) {
            return;
        }

        boolean showTip = isShowProcessingTimeTips();
        processingTimeTipsText.setVisibility(showTip ? VISIBLE : GONE);

        String skuPropertyString = "";
        try {
            skuPropertyString = selectedSkus.get(0).title;
            skuPropertyString += "/" + selectedSkus.get(1).title;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String shipsTips = "";
        try {
            shipsTips = String.format(context.getResources().getString(R.string.sku_processing_time_tips), skuPropertyString);
        } catch (Exception e) {
            e.printStackTrace();
            String defaultTips = "Available stock ready for other %s that will be shipped in 24 hours. Select and enjoy faster receiving time.";
            shipsTips = String.format(defaultTips, skuPropertyString);
        }

        // The "24" is colored red, then the fast-delivery names are appended after the formatted
        // text; e.g. ["Red/S", "Blue/M"] adds "Red/S; Blue/M".
        int location = shipsTips.indexOf("24");
        SpannableStringBuilder style = new SpannableStringBuilder(shipsTips);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.titlered)), location, location + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        for (int i = 0; i < fastDeliverySkuNames.size(); i++) {
            style.append(fastDeliverySkuNames.get(i));
            if (i < fastDeliverySkuNames.size() - 1) {
                style.append("; ");
            }
        }

        processingTimeTipsText.setText(style);

    }

    /**
     * Always false when there are no fast-delivery names.
     */
    private boolean isShowProcessingTimeTips() {
        if (fastDeliverySkuNames == null || fastDeliverySkuNames.size() == 0) {
            return false;
        }

        //如果处理时间文案中已含有24小时发货或未选SKU的提示，则不显示提示语
        String shipsIn24h = this.getResources().getString(R.string.Shipsinhours);
        String defaultShipsIn24h = this.getResources().getString(R.string.shipping_time_no_sku_tip);
        String timeText = this.processingTimeText.getText().toString();

        return !timeText.contains(shipsIn24h) && !timeText.contains(defaultShipsIn24h);
    }

    public void updateProcessingAndShippingTime(OverseaSkuItem overseaSkuItem) {
    }

    /**
     * Ignores null or empty names, leaving the current label in place.
     */
    public void updateShippingMethod(String methodName) {
        if (shippingTimeTypeText != null && !TextUtils.isEmpty(methodName)) {
            String displayMethodName = PathStringHelpers.concatStrings(" ", methodName);
            shippingTimeTypeText.setText(displayMethodName);
        }
    }

    /**
     * Follows the same show/hide rules as updateProcessingTimeWhenNoSkuSelected, but a complete
     * pick fills the processing time from overseaSkuItem.time and overwrites the shipping time and
     * method labels. The tip is refreshed only through the String overload.
     */
    public void updateProcessingTime(OverseaSkuItem overseaSkuItem, boolean isPickedAllItem) {
        if (isPickedAllItem) {
            processingContentLayout.setVisibility(View.VISIBLE);
            shippingTimeLayout.setVisibility(View.VISIBLE);

            if (!isPreSale) {
                presaleLayout.setVisibility(View.GONE);
                processingTimeLayout.setVisibility(View.VISIBLE);
            } else {
                processingTimeLayout.setVisibility(View.GONE);
                presaleLayout.setVisibility(View.VISIBLE);
            }

            reachableTextView.setVisibility(View.GONE);

            try {
                updateProcessingTime(overseaSkuItem.time);

                if (shippingTimeText != null) {
                    shippingTimeText.setText(overseaSkuItem.shippingTime);
                }
                if (shippingTimeTypeText != null) {
                    shippingTimeTypeText.setText(overseaSkuItem.shippingMethod);
                }
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        } else {
            processingContentLayout.setVisibility(View.GONE);
            reachableTextView.setVisibility(View.VISIBLE);
            processingTimeLayout.setVisibility(View.INVISIBLE);
            shippingTimeLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Formatting and setting the text happen in the CountryExtKt overload that takes the view.
     */
    public void updatePriceBySelectedSku(String currency, double price) {
        CountryExtKt.textSymbolLeftPrice(groupBuyPriceText, currency, price);
        groupBuyPriceText.setVisibility(View.VISIBLE);
    }

    /**
     * A visible detail guide always hides the start hint; otherwise the hint shows only when
     * isLastSkuItem is true. Nothing happens before initView has bound the hint layout.
     */
    public void updateGroupHintVisibility(boolean isLastSkuItem) {
        if (startGroupBuyHintLayout != null) {
            if (groupBuyDetailGuideLayout != null &&
                    groupBuyDetailGuideLayout.getVisibility() == VISIBLE) {
                startGroupBuyHintLayout.setVisibility(GONE);
            } else if (isLastSkuItem) {
                showGroupBuyHint();
            } else {
                hideGroupBuyHint();
            }
        }
    }

    private static final int COUNT_DEFAULT_HEADER_BG_COLOR = 7;//默认头像背景色的个数

    /**
     * Registering here pairs with unregistering in onDetachedFromWindow, so onMessageEvent runs
     * only while the view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The two group-buy areas share one handler. ship_to_layout casts context to Activity, so a
     * view that receives that click must have been created with an Activity context.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_sku_start_group_buy_hint:
            case R.id.layout_show_group_buy_detail_guide:
                if (mShowGroupBuyGuideDialogListener != null) {
                    mShowGroupBuyGuideDialogListener.showGuideDialog();
                }
                break;
            case R.id.qtadd:
                increaseQty();
                break;
            case R.id.qtdec:
                decreaseQty();
                break;
            case R.id.ship_to_layout:
                Intent intent = new Intent(context, CountrySelectActivity.class);
                context.startActivity(intent);
                ((Activity) context)
                        .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the external listener runs first, then the selection string is looked up
     * in availableSkuMap. A hit sets stockLimitQty and clamps the quantity; e.g. currentQty 5 with
     * stock 3 becomes 3, with add disabled. A miss, including the "" of an incomplete selection,
     * removes the limit. Then the size chart is shown and every row's availability is refreshed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mWrapViewItemClickListener != null) {
            mWrapViewItemClickListener.onWrapViewItemClick(parent, view, position, id);
        }
        String skuValue = getSelectSkuValue();
        if (availableSkuMap != null && availableSkuMap.containsKey(skuValue)) {
            stockLimitQty = availableSkuMap.get(skuValue);//关于Size+color两样都选择好后，要返回库存最大值：返回可选属性库存最大值
            if (currentQty > stockLimitQty) {
                currentQty = stockLimitQty;
                qtEditText.setText(String.valueOf(stockLimitQty));
                qtAddView.setClickable(false);
                qtAddView.setImageResource(R.drawable.product_add_ic_add_inactive);
            }
        } else {
            stockLimitQty = -1;
        }

        showSkuSizeChartView(parent, view, position, id);
        refreshSkuStatus();
    }

    /**
     * Forwards with a null parent and the item position as id, then hides the size chart for that
     * position and refreshes availability.
     */
    @Override
    public void onItemCancelClick(View view, View targetRowItem,
                                  int wrapperLineViewPosition, int wrapperLineViewItemPosition) {
        if (mWrapViewItemClickListener != null) {
            mWrapViewItemClickListener.onWrapViewItemCancelClick(null,
                    targetRowItem, wrapperLineViewPosition, wrapperLineViewItemPosition);
        }
        hideSkuSizeChart(wrapperLineViewItemPosition);

        refreshSkuStatus();
    }

    // 根据当前已选规格刷新各规格项的可点击状态
    public void refreshSkuStatus() {
        if (skuListLayout != null) {
            for (int rowIndex = 0; rowIndex < skuListLayout.getChildCount() - 1; rowIndex++) {
                if (skuListLayout.getChildAt(rowIndex) != null) {
                    LineWrapView lineWrapView = (LineWrapView) skuListLayout.getChildAt(rowIndex).findViewById(R.id.sku_list);
                    if (lineWrapView != null) {
                        LineWrapAdapter adapter = lineWrapView.getAdapter();
                        if (adapter instanceof NewProductCustomLineWrapAdapter) {
                            ArrayList<Value> datas = ((NewProductCustomLineWrapAdapter) adapter).getDatas();
                            skuUtils.refreshSkuClickableStatus(selectedSkus, datas);
                            adapter.notifyDataSetChanged(false);
                        }
                    }
                }
            }
        }
    }


    public void setSkuSizeChartItems(HashMap<String, SkuSizeChartItem> skuSizeChartItems) {
        this.skuSizeChartItems = skuSizeChartItems;
    }

    /**
     * Only popSlideUpOut has this listener, so this runs when the pop message finishes sliding
     * out.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        popMsgView.setAnimation(null);
        popMsgView.setVisibility(GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Shows the message and slides it in, then one second later starts the slide-out, whose end
     * hides the view. new Handler() binds to the calling thread's Looper, so this must be called
     * from a thread that has one, normally the main thread.
     */
    public void showPopMsg(String msg) {
        TextView msgTextView = (TextView) popMsgView.findViewById(R.id.msg);
        msgTextView.setText(msg);
        try {
            popMsgView.setVisibility(View.VISIBLE);
            popMsgView.startAnimation(popSlideDownIn);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popMsgView.startAnimation(popSlideUpOut);
            }
        }, 1000);
    }

    /**
     * Acts only on the refresh-selection event content, by replaying the default clicks; empty
     * content and other values are ignored.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (null != event) {
            String eventContent = event.getEventContent();

            if (TextUtils.isEmpty(eventContent)) {
                return;
            }

            switch (eventContent) {
                case "busevent_msg_refresh_selected_sdk":
                    setDefaultClick();
                    break;
            }
        }
    }

    public void rePerformItemClick() {
        rePerformItemClick(false);
    }

    /**
     * Replays selections by calling each row's item listener directly, with a null parent.
     * Positions come from the saved mCurselectedSkus when present, otherwise from the default
     * available positions. x advances once per option row while positions still has entries, so
     * keys 0, 1, ... map to option rows in order.
     */
    public void rePerformItemClick(boolean onlyPerformLastItemClick) {
        // productInfo may still be null here, in which case null is logged.
        Log.e("LITB", "rePerformItemClick mCurselectedSkus = " + (productInfo != null ? productInfo.mCurselectedSkus : null));
        HashMap<Integer, Integer> positions = null;// 已选择的商品规格在各自列表中位置的映射集合

        if (skuUtils != null) {
            if (productInfo != null && !AppUtil.isEmptyString(productInfo.mCurselectedSkus)) {
                positions = skuUtils.getSpecificSkuPosition(productInfo.mCurselectedSkus);
            } else {
                positions = skuUtils.getDefaultAvailableSkuPosition();
            }
        }
        if (skuListLayout != null) {
            int x = 0;
            // 最后一个子View不是规格行，跳过
            for (int rowIndex = 0; rowIndex < skuListLayout.getChildCount() - 1; rowIndex++) {
                if (skuListLayout.getChildAt(rowIndex) != null) {
                    LineWrapView lineWrapView = (LineWrapView) skuListLayout.getChildAt(rowIndex).findViewById(R.id.sku_list);
                    if (lineWrapView != null) {
                        LineWrapAdapter adapter = (LineWrapAdapter) lineWrapView
                                .getAdapter();

                        // 先获取item的点击事件监听，然后模拟点击事件
                        AdapterView.OnItemClickListener listener = null;
                        int currentIndex = 0;
                        if (adapter instanceof NewProductCustomLineWrapAdapter) {
                            listener = adapter.getItemClickListener();
                            currentIndex = ((NewProductCustomLineWrapAdapter) adapter).getCurrentIndex();
                        }

                        // A row without an item listener ends the whole replay, and later rows are
                        // not clicked.
                        if (listener == null) {
                            Log.e("LITB", " null == listener ：" + (listener == null));
                            return;
                        }

                        if (positions != null) {
                            if (positions.size() > x) {
                                Integer selectedPosition = positions.get(x);
                                if (selectedPosition != null) {
                                    // 先设置选中项的position
                                    Log.e("LITB", "rePerformItemClick setSelectedPosition " + selectedPosition);
                                    ((NewProductCustomLineWrapAdapter) adapter).setSelectedPosition(selectedPosition);
                                    // 手动触发选中项的点击事件,模拟用户点击
                                    listener.onItemClick(null,
                                            lineWrapView
                                                    .getChildAt(selectedPosition),
                                            selectedPosition, currentIndex);
                                }
                                x++;
                            }
                        } else {// 没有默认选择的商品规格项时，点击已选择过的项
                            Log.e("LITB", "rePerformItemClick positions == null ");
                            boolean isSelected = false;
                            int count = lineWrapView.getChildCount();
							for (int i = 0; i < count; i++) {
								View child = lineWrapView.getChildAt(i);
								if (child != null) {
									TextView t = (TextView) child
											.findViewById(R.id.content);
									if (t != null) {
										Value value = (Value) t.getTag();
										Log.e("LITB", "rePerformItemClick Value =" + value.toString());
										// 过滤不可选的项
										if ("true".equals(value.unavailable)) {
											continue;
										}

										// 只点击已选择过的Item
										for (SelectSku selectSku : selectedSkus) {
											String selectKey = selectSku.valueId;
											String key = value.value_id;
											if (key.equals(selectKey)) {
												listener.onItemClick(null,
														lineWrapView
																.getChildAt(i),
														i, currentIndex);
												isSelected = true;
												break;
											}
										}
										if (isSelected) {
											break;
										}
									}
								}
							}
                        }
                    }

                }
            }
        }
    }

    public void setPreSaleDescriptionOnClickListener(View.OnClickListener preSaleOnClickListener) {
        preSaleDescriptionOnClickListener = preSaleOnClickListener;
    }

    public void setSizeChartOnClickListener(View.OnClickListener sizeChartOnClickListener) {
        this.sizeChartOnClickListener = sizeChartOnClickListener;
    }

    public void setWrapViewItemClickListener(IWrapViewItemClickListener wrapViewItemClickListener) {
        mWrapViewItemClickListener = wrapViewItemClickListener;
    }

    public void setOnShowGroupBuyDetailGuideDialogListener(OnShowGroupBuyDetailGuideDialogListener listener) {
        this.mShowGroupBuyGuideDialogListener = listener;
    }

    /**
     * Re-enables the add button whatever the current quantity; at the ceiling, increaseQty
     * disables it again on the next tap.
     */
    public void setSkuMaxQty(int maxQty) {
        this.maxQty = maxQty;
        if (qtAddView != null) {
            qtAddView.setClickable(true);
            qtAddView.setImageResource(R.drawable.product_add_ic_add);
        }
    }

    /**
     * Raises currentQty to the new minimum when it is below it, without updating the field, and
     * enables the minus button only when the quantity is above the minimum.
     */
    public void setSkuMinQty(int minQty) {
        this.minQty = minQty;
        if (currentQty < minQty) {
            currentQty = minQty;
        }

        if (currentQty > minQty && qtDecView != null) {
            qtDecView.setClickable(true);
            qtDecView.setImageResource(R.drawable.product_add_ic_dec);
        }
    }


    public void setCurrentQty(int currentQty) {
        this.currentQty = currentQty;
    }

    public void updateSkuColorIndex(int skuColorIndex) {
        this.skuColorIndex = skuColorIndex;
    }

    public void setCurrentSelectSku(SelectSku selectSku) {
        this.currentSelectSku = selectSku;
    }

    /**
     * Stores the custom string on the group chosen by setCurrentSelectSku and shows the Custom
     * label in its edit text; does nothing when no group is current.
     */
    public void setCurrentSelectSkuData(String customSku) {
        if (currentSelectSku != null) {
            currentSelectSku.customSku = customSku;
            currentSelectSku.editText.setText(context.getResources().getString(R.string.Custom));
        }
    }

    /**
     * Detaches item listeners, clears the lists and drops the context reference.
     * updateProcessingTimeTip returns early once context is null, and other context users stop
     * working, so this belongs at teardown.
     */
    public void releaseResource() {
        if (lineWrapViews != null) {
            for (int i = 0; i < lineWrapViews.size(); i++) {
                LineWrapView item = lineWrapViews.get(i);
                item.setOnItemClickListener(null);
            }
            lineWrapViews.clear();
        }

        if (selectedSkus != null) {
            selectedSkus.clear();
        }

        if (popMsgView != null) {
            popMsgView.setAnimation(null);
        }

        if (context != null) {
            context = null;
        }
    }

    public void setDefaultClick() {
        setDefaultClick(false);
    }

    /**
     * Clears each row's selected position, then clicks through the views so their normal click
     * handling runs. With no positions, the first child whose Value is not marked unavailable is
     * clicked, or child 0 when all are unavailable. With positions, key x is the index among
     * option rows and its value is the child to click. Needs skuUtils from initAvailableSkuItems.
     */
    public void setDefaultClick(boolean onlyPerformLastItemClick) {
        HashMap<Integer, Integer> positions;
        if (productInfo != null && !AppUtil.isEmptyString(productInfo.mCurselectedSkus)) {
            positions = skuUtils.getSpecificSkuPosition(productInfo.mCurselectedSkus);
        } else {
            positions = skuUtils.getDefaultAvailableSkuPosition();
        }
        if (skuListLayout != null) {
            int x = 0;
            for (int rowIndex = 0; rowIndex < skuListLayout.getChildCount() - 1; rowIndex++) {
                if (skuListLayout.getChildAt(rowIndex) != null) {
                    LineWrapView lineWrapView = (LineWrapView) skuListLayout.getChildAt(rowIndex).findViewById(R.id.sku_list);
                    if (lineWrapView != null) {
                        LineWrapAdapter adapter = lineWrapView.getAdapter();
                        if (adapter instanceof NewProductCustomLineWrapAdapter) {
                            ((NewProductCustomLineWrapAdapter) adapter).setSelectedPosition(-1);
                        }
                        if (positions == null) {
                            // 点击第一个可选的项，没有可选项时点击第一项
                            boolean isClicked = false;
                            for (int i = 0; i < lineWrapView.getChildCount(); i++) {
                                View child = lineWrapView.getChildAt(i);
                                if (child != null) {
                                    TextView t = (TextView) child.findViewById(R.id.content);
                                    if (t != null) {
                                        Value value = (Value) t.getTag();
                                        if (value != null && !"true".equals(value.unavailable)) {
                                            lineWrapView.getChildAt(i).performClick();
                                            isClicked = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            View firstChild = lineWrapView.getChildAt(0);
                            if (firstChild != null && !isClicked) {
                                firstChild.performClick();
                            }
                        } else {
                            if (positions.size() > 0 && positions.containsKey(x)) {
                                Integer selectedPosition = positions.get(x);
                                if (selectedPosition != null) {
                                    View child = lineWrapView.getChildAt(selectedPosition);
                                    if (child != null) {
                                        child.performClick();
                                    }
                                }
                            }
                            x++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the names into the view's own list, so later changes to the argument have no effect
     * here, then rebuilds the tip.
     */
    public void setFastDeliverySkuNames(ArrayList<String> allFastDeliverySkuNames) {
        this.fastDeliverySkuNames.clear();
        this.fastDeliverySkuNames.addAll(allFastDeliverySkuNames);
        updateProcessingTimeTip();
    }
}
