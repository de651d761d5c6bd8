/*
 * Builds the promotion rows for a product inside a LinearLayout, in one of two modes fixed at
 * construction: a horizontal strip of short one-line badges, or a vertical list of full sentences.
 * setData stores the product and its promotion data. showAll then clears the layout, logs a show
 * event, and sends each promotion by its type string to a builder. Each builder inflates a row,
 * sets its icon and text, and appends it through addPromotionView, which also records the row in
 * mChildren and sets its spacing. Multi-line rows fill localized templates and turn their strong
 * and span tags into font tags in the littlered colour. In single-line mode a more view is added
 * last, and onMeasure drops the badges that do not fit the width.
 */
package com.zalleren.android.ui.view;

import app.text.PathStringHelpers;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import helper.text.builder.util.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * One instance serves one product. showAll and several builders read the fields that setData
 * fills, so setData must run first. The add methods append to the rows already present, and only
 * showAll clears them before rebuilding.
 */
public class PromotionNewLinearLayoutV2 extends LinearLayout {

    /**
     * Set by initialize from the constructor argument; the row builders use it for their string,
     * colour, dimension and drawable lookups.
     */
    public Context context;
    /**
     * Created once from context and reused to inflate each promotion row and the more view.
     */
    public LayoutInflater inflater;
    /**
     * Taken from the product in setData. showAll, the free-shipping module builder and the three
     * query methods near the end read it, so they throw NullPointerException until it is set.
     */
    public PromotionInfor promotionInfor;
    /**
     * Currency code passed to AppConfigUtil.getSymbolLeft; when that returns a non-empty symbol,
     * it replaces the symbold argument as the price prefix. setData fills it from the product, and
     * setCurrency can override it afterwards.
     */
    public String currency;
    /**
     * Read by initPromotionDetailItem for the currency that yields symbold, and by
     * addOrderRewardLayout for the reward rate.
     */
    public ProductInfo productInfo;
    /**
     * Horizontal mode: each row is a short one-line badge, showAll adds a trailing more view, and
     * onMeasure trims the badges that do not fit.
     */
    public static final int MODE_DISPLAY_SINGLELINE = 1;
    /**
     * Vertical mode: each row is a full sentence, no more view is added, and onMeasure does no
     * trimming.
     */
    public static final int MODE_DISPLAY_MULTILINES = 2;

    /**
     * Holds the rows in the order addPromotionView added them. Its size decides whether a row gets
     * a leading margin, and onMeasure treats its last entry as the more view. onMeasure sets it to
     * null after trimming, and the next addPromotionView starts a fresh list.
     */
    public ArrayList<View> mChildren;
    /**
     * Chosen once in initialize from the orientation; each builder branches on it.
     */
    public int mDisplayMode = MODE_DISPLAY_SINGLELINE;


    /**
     * The mode is read from the orientation once, here. The AttributeSet constructors let
     * LinearLayout apply an XML orientation before this runs, so a vertical layout becomes
     * multi-line. The plain constructor keeps LinearLayout's default horizontal orientation and so
     * single-line mode. Calling setOrientation later does not change the mode.
     */
    private void initialize(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        removeAllViews();
        if (getOrientation() == VERTICAL) {
            mDisplayMode = MODE_DISPLAY_MULTILINES;
        } else {
            mDisplayMode = MODE_DISPLAY_SINGLELINE;
        }
    }

    /**
     * Every constructor calls initialize after super, so that getOrientation already reflects the
     * parsed attributes.
     */
    public PromotionNewLinearLayoutV2(Context context) {
        super(context);
        initialize(context);
    }

    public PromotionNewLinearLayoutV2(Context context, AttributeSet attri) {
        super(context, attri);
        initialize(context);
    }

    public PromotionNewLinearLayoutV2(Context context, AttributeSet attri, int def_style) {
        super(context, attri, def_style);
        initialize(context);
    }


    /**
     * Trims trailing zeros after a decimal point, then a dot left at the end: "12.50" gives "12.5"
     * and "12.00" gives "12". A string with no dot, or whose dot is at index 0, comes back
     * unchanged, so "1200" keeps its zeros. A null argument throws NullPointerException.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Drops the digits after the decimal point and turns the dot into a plus sign: "120.0" becomes
     * "120." and then "120+". The reluctant pattern can only match where the digits reach the end,
     * so it still removes the whole trailing run: "99.95" gives "99+". Input with no dot after
     * index 0 is returned as is.
     */
    public static String subZeroAndDotTotal(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("[0-9]+?$", "");
            s = s.replaceAll("[.]$", "+");
        }
        return s;
    }


    /**
     * Caches the product, its currency and its promotion data, and makes the view visible. It
     * builds no rows, so showAll must follow before anything is displayed. data must be non-null,
     * because its fields are read directly.
     */
    public void setData(ProductInfo data) {
        productInfo = data;
        double discount = productInfo.sale_price;
        currency = productInfo.currency;
        promotionInfor = productInfo.promotionInfor;
        setVisibility(VISIBLE);
    }

    /**
     * Affects only rows built afterwards, and only the symbol looked up through getSymbolLeft;
     * symbold still comes from productInfo.currency.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }


    /**
     * Fills an already inflated row for the free-shipping module. In single-line mode the detail
     * shows only the free-shipping label, in titlered on one line, and the switches below at most
     * pick the icon. In multi-line mode the text is the label, a space and a shipping name,
     * coloured in two spans. shippingType must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public void setFreeShippingModulePromotionLayout(String shippingType, String shippingMethodTitle, TextView tvDetail, ImageView iconView) {
        String freeStr;
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            freeStr = context.getText(R.string.FreeShippingLabel).toString();
            tvDetail.setText(freeStr);
            tvDetail.setMaxLines(1);
            TextUtil.setTextColorRes(context, R.color.titlered, tvDetail);
        } else {
            freeStr = context.getText(R.string.FreeShippingLabel).toString();
        }
        // Length of the label, which is the prefix of every multi-line text built below. The red
        // span covers characters 0 to index and the dark span the rest. For example, a
        // 13-character label followed by " Express" colours 13 characters red and the remaining 8,
        // space included, dark.
        int index = freeStr.length();
        SpannableStringBuilder style;
        // True when the title is non-empty and is not the literal string "null"; only then does
        // the title from the data replace the default name for the shipping type.
        boolean isNull = !TextUtils.isEmpty(shippingMethodTitle) && !"null".equals(shippingMethodTitle);
        String text = "";
        int typeFinal = -1;
        // Maps the module's method string to a branch. airmail_track (0) and airmail (1) share one
        // branch, chinaups is 2 and ems is 3. Any other value leaves -1 and falls to the default
        // branch.
        switch (shippingType) {
            case "airmail":
                typeFinal = 1;
                break;
            case "chinaups":
                typeFinal = 2;
                break;
            case "ems":
                typeFinal = 3;
                break;
            case "airmail_track":
                typeFinal = 0;
                break;

        }
        switch (typeFinal) {
            case 0:
            case 1:
                if (mDisplayMode == MODE_DISPLAY_MULTILINES) {
                    // For the airmail branches the default name is the Super_Saver_Shipping_AB
                    // string.
                    text = PathStringHelpers.newBuilderFromTwo(freeStr, " ").append(isNull ? shippingMethodTitle : context.getString(R.string.Super_Saver_Shipping_AB)).toString();

                    // Both spans are exclusive at their ends, so text inserted later at either
                    // boundary takes neither colour.
                    style = new SpannableStringBuilder(text);
                    style.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.littlered)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light))
                            , index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDetail.setText(style);
                }
                iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case 2:
                if (mDisplayMode == MODE_DISPLAY_MULTILINES) {
                    // The prefix is rebuilt from the same FreeShippingLabel resource as freeStr,
                    // so index still matches its length.
                    text = PathStringHelpers.newBuilderFromTwo(context.getText(R.string.FreeShippingLabel).toString(), " ").
                            append(isNull ? shippingMethodTitle : context.getString(R.string.expedited_shipping_ab)).toString();
                    style = new SpannableStringBuilder(text);
                    style.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.littlered)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light))
                            , index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDetail.setText(style);
                }
                iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case 3:
                if (mDisplayMode == MODE_DISPLAY_MULTILINES) {
                    text = PathStringHelpers.newBuilderFromTwo(freeStr, " ").append(isNull ? shippingMethodTitle : context.getString(R.string.standard_shipping_ab)).toString();
                    style = new SpannableStringBuilder(text);
                    style.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.littlered)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light))
                            , index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDetail.setText(style);
                    iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                }
                break;
            default:
                if (mDisplayMode == MODE_DISPLAY_MULTILINES) {
                    // Methods outside the mapped ones get no default name. When
                    // AppUtil.isEmptyString reports the title empty, only the label and a trailing
                    // space remain, and the space falls in the dark span.
                    text = PathStringHelpers.newBuilderFromTwo(freeStr, " ").append(AppUtil.isEmptyString(shippingMethodTitle) ? "" : shippingMethodTitle).toString();
                    style = new SpannableStringBuilder(text);
                    style.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.littlered)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light))
                            , index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDetail.setText(style);
                }
                iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
        }

    }

    /**
     * Inflates a cash-on-delivery row and returns it without attaching it; initPromotionDetailItem
     * passes it to addPromotionView.
     */
    public View addCashOnDeliveryLayout(String cashOnDeliveryPrice) {

        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);

        TextView tvDetail = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        iconView.setVisibility(VISIBLE);
        iconView.setBackgroundResource(R.drawable.icon_cod_product_detail);
        // The single-line badge shows the price text as given, in littlered, on the rounded item
        // background.
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
            tvDetail.setText(cashOnDeliveryPrice);
            tvDetail.setTextColor(context.getResources().getColor(R.color.littlered));
            tvDetail.setMaxLines(1);
        } else {
            // The lead-in of the template runs up to and including its closing strong tag; 9 is
            // the length of "</strong>". If the tag is missing, indexOf returns -1 and only the
            // first 8 characters are kept.
            String getText1 = context.getString(R.string.cash_on_delivery_available);
            int second = getText1.indexOf("</strong>");
            String substring = getText1.substring(0, second + 9);
            // The lead-in is followed by a space and the lower-cased tail template, so one
            // sentence is built from two resources.
            String text1 = PathStringHelpers.newBuilderFromTwo(substring, " ").append(context.getString(R.string.cash_on_delivery_available_tail).toLowerCase()).toString();
            String old_tail_string = context.getString(R.string.cash_on_delivery_available_tail);
            // For the fi and cz language preferences, the combined sentence is replaced by the
            // tail template alone, with its case unchanged.
            String language = FileUtil.loadString("pref_language");
            if (TextUtils.equals(language, "fi") || TextUtils.equals(language, "cz")) {
                text1 = old_tail_string;
            }
            // The price fills the format specifier of whichever template was chosen. String.format
            // ignores the argument if the template has no specifier, and throws if the template
            // expects more arguments.
            String text = String.format(text1, cashOnDeliveryPrice);
            String color = getColor(context.getResources().getColor(R.color.littlered));

            // Both strong and span tags become font tags in littlered before Html.fromHtml parses
            // the markup, so every highlighted part is shown in red.
            tvDetail.setText(Html.fromHtml(("" + text.replace("<strong>", "<font color ='" + color + "'>")
                    .replace("</strong>", "</font>")).replace("<span>", "<font color ='" + color + "'>")
                    .replace("</span>", "</font>")));
        }
        return moduleLayout;
    }

    /**
     * Returns an unattached reward row built from productInfo.reward_effect_value, so setData must
     * have run first.
     */
    public View addOrderRewardLayout() {

        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);


        TextView tvDetail = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        iconView.setVisibility(VISIBLE);
        iconView.setBackgroundResource(R.drawable.icon_product_new_rewards);

        // Rounded to the nearest whole percent. For example, 0.05 * 100 gives 5, and the result is
        // shown as that percentage.
        double refundPrice = productInfo.reward_effect_value;
        int discount = (int) Math.round(refundPrice * 100);

        // The single-line badge shows only the whole percentage, such as 5%, in littlered.
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
            tvDetail.setText(discount + "%");
            tvDetail.setTextColor(context.getResources().getColor(R.color.littlered));
            tvDetail.setMaxLines(1);
        } else {
            // The whole percentage fills the earn_additional template through
            // TextUtil.intWithSuffix with an empty suffix.
            String discountStr = context.getText(R.string.earn_additional).toString();
            String text = String.format(discountStr, TextUtil.intWithSuffix(discount, ""));
            String color = getColor(context.getResources().getColor(R.color.littlered));
            // Only a span written with exactly the inline style string below becomes a littlered
            // font tag. Strong tags are removed, so in this template only the colour marks the
            // highlighted part.
            tvDetail.setText(Html.fromHtml(("" + text).replace("<span style=color:#cb2027;>", "<font color ='" + color + "'>")
                    .replace("</span>", "</font>").replace("<strong>", "").replace("</strong>", "")));
        }
        return moduleLayout;
    }


    /**
     * Builds and attaches the free-shipping module row from promotionInfor.free_shipping_module
     * and free_shipping_title, not from the Promotion that initPromotionDetailItem is dispatching;
     * promotionInfor must be set.
     */
    public void addFreeShippingModuleLayout() {

        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);
        // Only single-line badges get the rounded item background; multi-line rows keep the
        // background from the layout.
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
        }


        TextView detailTv = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        iconView.setVisibility(VISIBLE);
        setFreeShippingModulePromotionLayout(promotionInfor.free_shipping_module, promotionInfor.free_shipping_title, detailTv, iconView);
        addPromotionView(moduleLayout);
    }


    /**
     * 价格促销
     *
     * @param symbold 货币符号
     */
    public void addPricePromotionItemLayout(String symbold, PromotionInfor.Promotion promotion) {

        // Builds and attaches a price-tier row. Single-line mode shows the largest discount_off
        // among the tiers. Multi-line mode turns every tier into a sentence built from its
        // discount and threshold, joins the tiers with " | ", and can add a category.
        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);

        TextView detailTv = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        iconView.setVisibility(VISIBLE);
        iconView.setBackgroundResource(R.drawable.icon_product_detail_sale);
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
            // Starts at 0, so an empty list or only non-positive discounts gives 0% with the OFF
            // string. Exactly 100 shows the Free label in titlered instead of a percentage. Tiers
            // of 10, 25 and 15 give 25%.
            int freeptomo = 0;
            for (int i = 0; i < promotion.promotionList.size(); i++) {

                if (promotion.promotionList.get(i).discount_off > freeptomo) {
                    freeptomo = promotion.promotionList.get(i).discount_off;
                }
            }

            if (freeptomo == 100) {
                detailTv.setText(R.string.Free);
                TextUtil.setTextColorRes(context, R.color.titlered, detailTv);
            } else {
                detailTv.setText(freeptomo + "% " + context.getString(R.string.OFF));
                TextUtil.setTextColorRes(context, R.color.littlered, detailTv);
            }

            detailTv.setMaxLines(1);
        } else {
            // Shows the arrow and makes the row open the promotion's link only when a link exists.
            setPromoLink(promotion.link, moduleLayout.findViewById(com.ador.android.R.id.iv_arrow), moduleLayout);
            String categoryName = promotion.category_name;
            StringBuilder detailBuilder = new StringBuilder();
            // A named category is underlined unless the promotion covers all orders; in that case
            // the AllOrders text replaces the name. When there is a category_id, the promotion is
            // stored as the TextView's tag and its click listener is cleared. category_name must
            // not be null, because categoryName.equals is called on it in the loop.
            if (!TextUtils.isEmpty(categoryName)) {
                if (!promotion.is_all_order) {
                    categoryName = PathStringHelpers.concatThreeStrings("<u>", categoryName, "</u>");
                    if (!TextUtils.isEmpty(promotion.category_id)) {
                        detailTv.setTag(promotion);
                        detailTv.setOnClickListener(null);
                    }
                } else {
                    categoryName = getResources().getString(R.string.AllOrders);

                }
            }
            // A non-empty left symbol for currency takes precedence over symbold as the price
            // prefix.
            String amountSymbol = AppConfigUtil.getInstance().getSymbolLeft(currency);
            for (int i = 0; i < promotion.promotionList.size(); i++) {

                int discount_off = promotion.promotionList.get(i).discount_off;
                String price = PathStringHelpers.newBuilderFrom(symbold).append(promotion.promotionList.get(i).subtotal_min).toString();
                if (!TextUtils.isEmpty(amountSymbol)) {
                    price = PathStringHelpers.newBuilderFrom(amountSymbol).append(promotion.promotionList.get(i).subtotal_min).toString();
                }

                // Template choice: a single tier uses price_promotion, or price_promotion_on when
                // there is a category. With several tiers, every tier but the last gets
                // price_promotion plus " | ", and the last gets the category form if there is one.
                // Two tiers, 10% at 50 and 20% at 100, with no category, give two sentences joined
                // by " | ".
                if (promotion.promotionList.size() == 1 && categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.price_promotion)
                            .toString(), TextUtil.intWithSuffix(discount_off, "%"), price));
                    // replaceColorText runs over the whole builder after each append. Tags
                    // converted in earlier passes no longer match, so only the newly appended
                    // strong tags change.
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                } else if (promotion.promotionList.size() == 1 && !categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.price_promotion_on)
                            .toString(), TextUtil.intWithSuffix(discount_off, "%"), price, categoryName));
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                } else if (i != promotion.promotionList.size() - 1) {
                    detailBuilder.append(String.format(context.getText(R.string.price_promotion)
                            .toString(), TextUtil.intWithSuffix(discount_off, "%"), price)).append(" | ");
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));

                } else if (i == promotion.promotionList.size() - 1 && categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.price_promotion)
                            .toString(), TextUtil.intWithSuffix(discount_off, "%"), price));
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));

                } else if (i == promotion.promotionList.size() - 1 && !categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.price_promotion_on)
                            .toString(), TextUtil.intWithSuffix(discount_off, "%"), price, categoryName));
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                }
            }
            // Html.fromHtml renders the underline and font tags, and the result replaces any text
            // already on detailTv.
            detailTv.setText(Html.fromHtml(detailBuilder.toString()));

        }
        addPromotionView(moduleLayout);

    }

    /**
     * Turns strong tags into font tags in the littlered colour, so that Html.fromHtml shows the
     * highlighted template parts in red; other tags pass through unchanged.
     */
    public String replaceColorText(String text) {
        String color = getColor(context.getResources().getColor(R.color.littlered));
        return text.replace("<strong>", "<font color ='" + color + "'>").replace("</strong>", "</font>");
    }

    /**
     * 数量范围的促销
     */
    public void addQuantityItemLayout(PromotionInfor.Promotion promotion) {

        // Builds and attaches a quantity-tier row. Each tier's percentage is derived from (1 -
        // pricing_parameter) * 100, rounded half up to a whole number.
        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);

        TextView detailTv = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        iconView.setVisibility(VISIBLE);
        iconView.setBackgroundResource(R.drawable.icon_product_detail_sale);
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
            int promotionRate = 0;
            for (int i = 0; i < promotion.promotionList.size(); i++) {

                // BigDecimal with HALF_UP rounding: a pricing_parameter of 0.875 gives 12.5, which
                // rounds to 13, and 0.85 gives about 15.000000000000002, which rounds to 15. The
                // highest rate is kept, starting from 0.
                double discount = (1 - promotion.promotionList.get(i).pricing_parameter) * 100;
                BigDecimal discount_rate = new BigDecimal(discount);
                discount_rate = discount_rate.setScale(0, RoundingMode.HALF_UP);
                int price = (int) discount_rate.doubleValue();
                if (price > promotionRate) {
                    promotionRate = price;
                }
            }
            // Exactly 100 shows the Free label in titlered; any other value shows the percentage
            // with the OFF string in littlered.
            if (promotionRate == 100) {
                detailTv.setText(R.string.Free);
                TextUtil.setTextColorRes(context, R.color.titlered, detailTv);
            } else {
                detailTv.setText(promotionRate + "% " + context.getString(R.string.OFF));
                TextUtil.setTextColorRes(context, R.color.littlered, detailTv);
            }
            detailTv.setMaxLines(1);
        } else {
            setPromoLink(promotion.link, moduleLayout.findViewById(com.ador.android.R.id.iv_arrow), moduleLayout);

            // Category handling matches addPricePromotionItemLayout, including the rule that
            // category_name must not be null for the equals checks below.
            String categoryName = promotion.category_name;
            StringBuilder detailBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(categoryName)) {
                if (!promotion.is_all_order) {
                    categoryName = PathStringHelpers.concatThreeStrings("<u>", categoryName, "</u>");
                    if (!TextUtils.isEmpty(promotion.category_id)) {
                        detailTv.setTag(promotion);
                        detailTv.setOnClickListener(null);
                    }
                } else {
                    categoryName = getResources().getString(R.string.AllOrders);
                }
            }
            for (int i = 0; i < promotion.promotionList.size(); i++) {
                double discount = (1 - promotion.promotionList.get(i).pricing_parameter) * 100;
                BigDecimal discount_rate = new BigDecimal(discount);
                discount_rate = discount_rate.setScale(0, RoundingMode.HALF_UP);
                int price = (int) discount_rate.doubleValue();
                // quantity_min is inserted as given, as the second template argument after the
                // formatted percentage.
                String quantity = promotion.promotionList.get(i).quantity_min;

                // Same template selection as for the price tiers, using the quantity_promotion and
                // quantity_promotion_on strings.
                if (promotion.promotionList.size() == 1 && categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.quantity_promotion)
                            .toString(), TextUtil.intWithSuffix(price, "%"), quantity));
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                } else if (promotion.promotionList.size() == 1 && !categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.quantity_promotion_on)
                            .toString(), TextUtil.intWithSuffix(price, "%"), quantity, categoryName));
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                } else if (i != promotion.promotionList.size() - 1) {
                    detailBuilder.append(String.format(context.getText(R.string.quantity_promotion)
                            .toString(), TextUtil.intWithSuffix(price, "%"), quantity)).append(" | ");
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                } else if (i == promotion.promotionList.size() - 1 && categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.quantity_promotion)
                            .toString(), TextUtil.intWithSuffix(price, "%"), quantity));
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                } else if (i == promotion.promotionList.size() - 1 && !categoryName.equals("")) {
                    detailBuilder.append(String.format(context.getText(R.string.quantity_promotion_on)
                            .toString(), TextUtil.intWithSuffix(price, "%"), quantity, categoryName));
                    detailBuilder = new StringBuilder(replaceColorText(detailBuilder.toString()));
                }

            }
            detailTv.setText(Html.fromHtml(detailBuilder.toString()));
        }
        addPromotionView(moduleLayout);
    }

    /**
     * price range(amount_group)
     *
     * @param symbold 货币符号
     */
    public void addAmountGroupItemLayout(String symbold, PromotionInfor.Promotion promotion) {
        // Builds and attaches an amount-group row. Single-line mode shows the largest
        // discount_off, as the price rows do. Multi-line mode shows a red Reward label, then one
        // sentence per tier from pricing_parameter and a rounded subtotal_min, then the category
        // text once at the end.
        ArrayList<PromotionInfor.PromotionDetail> promotionArrayList = promotion.promotionList;
        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);


        TextView detailTv = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        StringBuilder detailBuilder = new StringBuilder();
        // A non-empty left symbol for currency replaces symbold in every tier below.
        String amountSymbol = AppConfigUtil.getInstance().getSymbolLeft(currency);
        iconView.setVisibility(VISIBLE);
        iconView.setBackgroundResource(R.drawable.icon_product_detail_rewards);

        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
            int totalRewardedMultiply=0;
            for (int i = 0; i < promotionArrayList.size(); i++) {

                if (promotionArrayList.get(i).discount_off > totalRewardedMultiply) {
                    totalRewardedMultiply = promotionArrayList.get(i).discount_off;
                }
            }

            // As in the other badges, exactly 100 shows the Free label in titlered.
            if (totalRewardedMultiply == 100) {
                detailTv.setText(R.string.Free);
                TextUtil.setTextColorRes(context, R.color.titlered, detailTv);
            } else {
                detailTv.setText(totalRewardedMultiply + "% " + context.getString(R.string.OFF));
                TextUtil.setTextColorRes(context, R.color.littlered, detailTv);
            }
            detailTv.setMaxLines(1);
        } else {
            setPromoLink(promotion.link, moduleLayout.findViewById(com.ador.android.R.id.iv_arrow), moduleLayout);
            for (int i = 0; i < promotionArrayList.size(); i++) {
                // subtotal_min is parsed as a float and rounded to a whole number, so it must be
                // numeric or Float.valueOf throws NumberFormatException. 119.6 becomes 120, is
                // printed as "120.0", and subZeroAndDotTotal turns it into "120+".
                float price = Math.round(Float.valueOf(promotionArrayList.get(i).subtotal_min));
                // Only the first tier gets the red Reward label and the amount_promotion template;
                // later tiers use amount_promotion_1, so the label appears once per row.
                if (i == 0) {
                    String tempStr = PathStringHelpers.newBuilderFromParts(
                            "<font color ='",
                            getColor(context.getResources()
                                    .getColor(R.color.littlered)),
                            "'>").append(context.getString(R.string.Reward)).append(" </font>").toString();
                    detailBuilder.append(tempStr + " :");
                    if (!TextUtils.isEmpty(amountSymbol)) {
                        // pricing_parameter is printed through subZeroAndDot, so 5.0 shows as 5.
                        // With a symbol of $, the first tier's two values would read $5 and $120+.
                        detailBuilder.append(
                                String.format(
                                        context.getString(R.string.amount_promotion),
                                        PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDot(promotionArrayList.get(i).pricing_parameter + "")).toString(),
                                        PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDotTotal(String.valueOf(price))).toString()));
                    } else {
                        detailBuilder.append(
                                String.format(
                                        context.getString(R.string.amount_promotion),
                                        PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDot(promotionArrayList.get(i).pricing_parameter + "")).toString(),
                                        PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDotTotal(String.valueOf(price))).toString()));
                    }
                } else {
                    if (!TextUtils.isEmpty(amountSymbol)) {
                        detailBuilder.append(
                                String.format(
                                        context.getString(R.string.amount_promotion_1),
                                        PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDot(promotionArrayList.get(i).pricing_parameter + "")).toString(),
                                        PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDotTotal(String.valueOf(price))).toString()));
                    } else {
                        detailBuilder.append(
                                String.format(
                                        context.getString(R.string.amount_promotion_1),
                                        PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDot(promotionArrayList.get(i).pricing_parameter + "")).toString(),
                                        PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDotTotal(String.valueOf(price))).toString()));
                    }
                }
                // Colour conversion runs after each tier. The " | " separator is added afterwards
                // and is skipped after the last tier.
                detailBuilder=new StringBuilder(replaceColorText(detailBuilder.toString()));

                if (i != promotionArrayList.size() - 1) {

                    detailBuilder.append(" | ");
                }
            }
            // The category comes after all the tiers. A named one becomes " on " plus the
            // underlined name, and an all-orders promotion appends the AllOrders text without a
            // leading space. An empty name adds nothing.
            String categoryName = promotion.category_name;
            if (!TextUtils.isEmpty(categoryName)) {
                if (!promotion.is_all_order) {
                    categoryName = PathStringHelpers.concatThreeStrings(" on <u>", categoryName, "</u>");
                    if (!TextUtils.isEmpty(promotion.category_id)) {
                        detailTv.setTag(promotion);
                        detailTv.setOnClickListener(null);
                    }
                } else {
                    categoryName = getResources().getString(R.string.AllOrders);
                }
            }
            detailTv.setText(Html.fromHtml(detailBuilder.append(categoryName).toString()));
        }
        addPromotionView(moduleLayout);

    }

    // hex color string without the alpha digits
    public String getColor(int color) {
        // Writes "#" followed by the digits from TextUtil.appendHex, then deletes index 1 twice.
        // Each deletion shifts the next character into index 1, so the two characters right after
        // "#" are removed.
        StringBuilder builder = new StringBuilder(TextUtil.appendHex(color, PathStringHelpers.newBuilderFrom("#")));
        builder.deleteCharAt(1).deleteCharAt(1);
        return builder.toString();
    }


    /**
     * Sends one promotion, by its type string, to the matching builder. symbold is looked up from
     * productInfo.currency, so setData must have run. Types not listed add no row, and a null
     * promotionType throws NullPointerException.
     */
    public void initPromotionDetailItem(PromotionInfor.Promotion promotion) {
        String symbold = AppConfigUtil.getInstance().getSymbold(productInfo.currency);
        switch (promotion.promotionType) {
            case "free_shipping_module":
                addFreeShippingModuleLayout();
                break;
            case "shipping_groups":
                // shipping_groups and shipping_single add one row per tier, in list order.
                for (int i = 0; i < promotion.promotionList.size(); i++) {
                    addShippingPromotionLayout(i, symbold, promotion);
                }
                break;
            case "amount_group":
                addAmountGroupItemLayout(symbold, promotion);

                break;
            // These two builders return the row instead of attaching it, so it is added here.
            case "cash_on_delivery":
                addPromotionView(addCashOnDeliveryLayout(promotion.cash_on_delivery_price_text));
                break;
            case "quantity_group":
            case "quantity_single":
                addQuantityItemLayout(promotion);

                break;
            case "reward_effect_value":
                addPromotionView(addOrderRewardLayout());
                break;

            case "price_group":
            case "price_single":
                addPricePromotionItemLayout(symbold, promotion);

                break;
            case "shipping_single":
                for (int i = 0; i < promotion.promotionList.size(); i++) {
                    addShippingSinglePromotionLayout(i, promotion);
                }
                break;
            case "shipping_single_local":
                // Only tier 0 is used, so promotionList must have at least one entry.
                addShippingSinglePromotionLayout(0, promotion);
                break;
        }
    }


    /**
     * With no link, the arrow is hidden and no listener is set. Otherwise the arrow shows, and
     * tapping anywhere on the row logs a promotion-area click event and opens
     * WebViewCookiesBaseActivity with the link in the "url" extra. Each listener captures its own
     * row's link.
     */
    private void setPromoLink(final String link, View showmoreIcon, View showmoreLayout) {
        if (TextUtils.isEmpty(link)) {
            showmoreIcon.setVisibility(View.GONE);
        } else {
            showmoreIcon.setVisibility(View.VISIBLE);
            showmoreLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackDataManager.getInstance().insertTrackData(40, "track_type_event",
                            "androiddetailpage", TrackDataManager.getInstance().generateEventTrackData("promotion area",
                                    "click", "click_promtionpopup_android"), TrackDataManager.getInstance().generateEventLogData("promotion area",
                                    "click", "click_promtionpopup_android"));
                    Intent intent = new Intent(getContext(), WebViewCookiesBaseActivity.class);
                    intent.putExtra("url", link);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * 运费促销
     */
    public void addShippingPromotionLayout(int index, String symbold, PromotionInfor.Promotion promotion) {
        // Builds and attaches the row for the tier at index of a shipping-group promotion; index
        // must be within promotionList. Single-line mode shows the free-shipping label in titlered
        // when discount_off is 100, otherwise the percentage with the OFF string in littlered.
        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);

        TextView detailTv = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        String categoryName = promotion.category_name;
        iconView.setVisibility(VISIBLE);
        PromotionInfor.PromotionDetail shippingPromotion = promotion.promotionList.get(index);
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
            if (shippingPromotion.discount_off == 100) {
                detailTv.setText(R.string.FreeShippingLabel);
                TextUtil.setTextColorRes(context, R.color.titlered, detailTv);
            } else {
                detailTv.setText(shippingPromotion.discount_off + "% " + context.getString(R.string.OFF));
                TextUtil.setTextColorRes(context, R.color.littlered, detailTv);
            }
            detailTv.setMaxLines(1);
        } else {
            setPromoLink(promotion.link

                    , moduleLayout.findViewById(com.ador.android.R.id.iv_arrow), moduleLayout);
            // Category handling matches the other tier rows; category_name must not be null for
            // the equals checks below.
            if (!TextUtils.isEmpty(categoryName)) {
                if (!promotion.is_all_order) {
                    categoryName = PathStringHelpers.concatThreeStrings("<u>", categoryName, "</u>");
                    if (!TextUtils.isEmpty(promotion.category_id)) {
                        detailTv.setTag(promotion);
                        detailTv.setOnClickListener(null);
                    }
                } else {
                    categoryName = getResources().getString(R.string.AllOrders);

                }
            }
            String content = "";

            // Four templates cover two choices. A discount_off of exactly 100 uses a free-shipping
            // template with no percentage, and any other value passes the percentage first. A
            // non-empty category selects the _on variant, with the category as the last argument.
            // The threshold is subtotal_min trimmed by subZeroAndDot, so "50.00" shows as 50 after
            // the symbol.
            String amountSymbol = AppConfigUtil.getInstance().getSymbolLeft(currency);
            if (shippingPromotion.discount_off == 100 && categoryName.equals("")) {
                String shippingText = context.getString(R.string.single_shipping_free_promotion);
                if (!TextUtils.isEmpty(amountSymbol)) {
                    shippingText = String.format(
                            shippingText
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString());
                } else {
                    shippingText = String.format(
                            shippingText
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString());
                }
                content = replaceColorText(shippingText);

            } else if (shippingPromotion.discount_off == 100 && !categoryName.equals("")) {
                String shippingText = context.getString(R.string.group_shipping_free_promotion_on);
                if (!TextUtils.isEmpty(amountSymbol)) {
                    shippingText = String.format(
                            shippingText
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString()
                            , categoryName);
                } else {
                    shippingText = String.format(
                            shippingText
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString()
                            , categoryName);
                }
                content = replaceColorText(shippingText);

            } else if (shippingPromotion.discount_off != 100 && categoryName.equals("")) {
                String shippingText = context.getString(R.string.single_shipping_promotion);
                if (!TextUtils.isEmpty(amountSymbol)) {
                    shippingText = String.format(
                            shippingText
                            , PathStringHelpers.appendIntString(new StringBuilder(), shippingPromotion.discount_off, "%")
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString());
                } else {
                    shippingText = String.format(
                            shippingText
                            , PathStringHelpers.appendIntString(new StringBuilder(), shippingPromotion.discount_off, "%")
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString());
                }
                content = replaceColorText(shippingText);
            } else if (shippingPromotion.discount_off != 100 && !categoryName.equals("")) {
                String shippingText = context.getString(R.string.group_shipping_promotion_on);
                if (!TextUtils.isEmpty(amountSymbol)) {
                    shippingText = String.format(
                            shippingText
                            , PathStringHelpers.appendIntString(new StringBuilder(), shippingPromotion.discount_off, "%")
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(amountSymbol).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString()
                            , categoryName);
                } else {
                    shippingText = String.format(
                            shippingText
                            , PathStringHelpers.appendIntString(new StringBuilder(), shippingPromotion.discount_off, "%")
                            , getShippingType(shippingPromotion)
                            , PathStringHelpers.newBuilderFrom(symbold).append(subZeroAndDot(shippingPromotion.subtotal_min)).toString()
                            , categoryName);
                }
                content = replaceColorText(shippingText);
            }
            detailTv.setText(Html.fromHtml(content));
        }

        // shipping_method must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (shippingPromotion.shipping_method) {
            case "airmail":
            case "ems":
            case "chinaups":
                iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;

            default:
                iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
        }

        addPromotionView(moduleLayout);
    }

    /**
     * Builds and attaches the row for tier index of a single shipping promotion. It branches on
     * discount_off first and on the display mode second. A discount of 100 shows the free-shipping
     * label, alone in single-line mode or followed by the shipping name in multi-line mode. Other
     * values show the percentage with the OFF string, or the off_shipping_promotion sentence.
     */
    public void addShippingSinglePromotionLayout(int index, PromotionInfor.Promotion promotion) {
        View moduleLayout = inflater
                .inflate(R.layout.promotion_new_product_layout_v2, null);

        TextView detailTv = (TextView) moduleLayout.findViewById(R.id.promotion_detail);
        ImageView iconView = (ImageView) moduleLayout.findViewById(R.id.promotion_icon);
        ImageView moreIconView = (ImageView) moduleLayout.findViewById(com.ador.android.R.id.iv_arrow);
        iconView.setVisibility(View.VISIBLE);

        PromotionInfor.PromotionDetail shippingPromotion = promotion.promotionList.get(index);
        if (shippingPromotion.discount_off == 100) {
            if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
                moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
                detailTv.setText(context.getString(R.string.FreeShippingLabel));
                TextUtil.setTextColorRes(context, R.color.littlered, detailTv);
            } else {
                setPromoLink(promotion.link, moreIconView, moduleLayout);
                String freeShippingStr = context.getString(R.string.FreeShippingLabel);
                // The label's length marks where the red span ends and the dark span for the
                // shipping name begins.
                int index2 = freeShippingStr.length();
                // getShippingType can return an empty string, which leaves only the label and a
                // trailing space.
                String text = PathStringHelpers.newBuilderFromTwo(freeShippingStr, " ").append(getShippingType(shippingPromotion)).toString();

                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.littlered)), 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light))
                        , index2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                detailTv.setText(style);
            }
        } else {
            if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
                moduleLayout.setBackgroundResource(R.drawable.shape_bg_product_promotion_item);
                detailTv.setText(shippingPromotion.discount_off + "% " + context.getString(R.string.OFF));
                TextUtil.setTextColorRes(context, R.color.littlered, detailTv);
            } else {
                setPromoLink(promotion.link, moreIconView, moduleLayout);
                String content = context.getString(R.string.off_shipping_promotion);
                // The template receives the percentage first and the shipping name second.
                String shippingText = String.format(content, PathStringHelpers.appendIntString(new StringBuilder(), shippingPromotion.discount_off, "%"), getShippingType(shippingPromotion));
                shippingText = replaceColorText(shippingText);
                detailTv.setText(Html.fromHtml(shippingText));
            }
        }


        // A missing shipping_method is switched on as an empty string, so it reaches the default
        // branch instead of throwing.
        switch (shippingPromotion.shipping_method == null ? "" : shippingPromotion.shipping_method) {
            case "airmail":
            case "ems":
            case "chinaups":
                iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;

            default:
                if (shippingPromotion.discount_off == 100) {
                    iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                } else {
                    iconView.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                }
                break;
        }

        // The single-line limit is applied after the text is set, and covers both discount
        // branches.
        if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
            detailTv.setMaxLines(1);
        }
        addPromotionView(moduleLayout);
    }

    /**
     * Every row passes through here, so mChildren stays in the same order as the child views;
     * onMeasure depends on that order.
     */
    private void addPromotionView(View view) {

        if (mChildren == null) {
            mChildren = new ArrayList<View>();
        }
        // 设置margin间距
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A view inflated with a null parent has no layout parameters, so a wrap-content pair is
        // created. Existing parameters must be LinearLayout.LayoutParams, or the cast throws.
        if (param == null) {
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The first row gets no extra margin. Each later row is separated by dip_size_24px, as a
        // start margin in the horizontal strip or a top margin in the vertical list.
        if (mChildren.size() > 0) {
            if (mDisplayMode == MODE_DISPLAY_SINGLELINE) {
                param.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dip_size_24px));
            } else {
                param.topMargin = getResources().getDimensionPixelSize(R.dimen.dip_size_24px);
            }
        }
        view.setLayoutParams(param);

        mChildren.add(view);
        addView(view);
    }


    /**
     * && binds tighter than ||. So this is true for more than three promotions, or for any count
     * when some promotion has several tiers and the list does not start with free_shipping_module
     * followed by shipping_single. Two promotions starting with price_single, one of them with
     * three tiers, give true.
     */
    public boolean isShowExpandedIcon() {
        return promotionInfor.promotionArrayList.size() > 3 || !isContainsShippingModuleShippingSingle() && isContainMoreDetail();
    }

    // 是否包含 free_shipping_module和shipping_single均从promotionArrayList的index=0和1的位置，因此，为有顺序要求得时候，直接用此做判断
    public boolean isContainsShippingModuleShippingSingle() {
        // True only for that exact pair at positions 0 and 1; the same types elsewhere, or in
        // reverse order, give false. The first two promotions and their promotionType must be
        // non-null.
        if ((promotionInfor.promotionArrayList.size() >= 2) && promotionInfor.promotionArrayList.get(0).promotionType.equals("free_shipping_module") && promotionInfor.promotionArrayList.get(1).promotionType.equals("shipping_single")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * True if any promotion has more than one detail entry; a promotion with a null list counts as
     * single. The loop keeps going after a match, which does not change the result.
     */
    public boolean isContainMoreDetail() {
        boolean result = false;
        for (int i = 0; i < promotionInfor.promotionArrayList.size(); i++) {
            ArrayList<PromotionInfor.PromotionDetail> promotionList = new ArrayList<>();
            promotionList = promotionInfor.promotionArrayList.get(i).promotionList;
            if (promotionList != null && promotionList.size() > 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Rebuilds every row from promotionInfor. It clears the views and the child list first, so
     * repeated calls do not duplicate rows, then logs one promotion-area show event per call. Rows
     * are built in list order, null entries are skipped, and in single-line mode the more view is
     * added last, where onMeasure expects it.
     */
    public void showAll() {
        removeAllViews();// 统一移除
        if (mChildren != null) {
            mChildren.clear();
        }

        TrackDataManager.getInstance().insertTrackData(40, "track_type_event",
                "androiddetailpage", TrackDataManager.getInstance().generateEventTrackData("promotion area",
                        "show", "show_promtionarea_android"), TrackDataManager.getInstance().generateEventLogData("promotion area",
                        "show", "show_promtionarea_android"));
        for (int i = 0; i < promotionInfor.promotionArrayList.size(); i++) {
            PromotionInfor.Promotion promotion = promotionInfor.promotionArrayList.get(i);
            if (promotion != null) {
                initPromotionDetailItem(promotion);
            }
        }

        if (mDisplayMode == MODE_DISPLAY_SINGLELINE)
            addMorePromotionLayout();
    }

    /**
     * The inflated root must be a LinearLayout for the cast. It goes through addPromotionView, so
     * it gets the same start margin that onMeasure adds to its reserved width.
     */
    public void addMorePromotionLayout() {
        LinearLayout moduleLayout = (LinearLayout) inflater.inflate(
                R.layout.promotion_new_product_layout_more, null);

        addPromotionView(moduleLayout);
    }

    /**
     * Only defers to LinearLayout; all trimming happens in onMeasure.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * In single-line mode, after the normal measure, this keeps as many badges as fit the content
     * width, with the more view at the end. For example, with a width of 300, badges of 100 each
     * including margins and a more width of 90: the first two fit (totals 100 and 200), the third
     * reaches 300, which is not below the width, so count is 2. Since 200 + 90 = 290 is under 300,
     * two badges and the more view remain.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Multi-line lists and layouts with no tracked rows are left as measured. After a trim
        // mChildren is null, so the measure that requestLayout triggers stops here.
        if (mDisplayMode != MODE_DISPLAY_SINGLELINE || mChildren == null || mChildren.isEmpty()) {
            return;
        }
        // The available width excludes horizontal padding. Each child's measured width plus its
        // start and end margins is added to a running total and compared against it.
        int widthsize = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        boolean isOverflow = false;
        int count = mChildren.size();
        int width = 0;
        // 最后一个view是查看更多view
        View view = mChildren.get(mChildren.size() - 1);
        int moreWidth = getResources().getDimensionPixelSize(R.dimen.dip_size_93px);// 更多view的width,dimen.xml中指定

        // The width reserved for the more view is its dimension plus the margins that
        // addPromotionView gave it.
        moreWidth = moreWidth + ((LinearLayout.LayoutParams) view.getLayoutParams()).getMarginStart() + ((LinearLayout.LayoutParams) view.getLayoutParams()).getMarginEnd();
        // 递增所有view的宽度，计算可显示view的数量
        for (int i = 0; i < mChildren.size() - 1; i++) {
            // The loop skips the last entry, the more view. A badge that brings the total to or
            // past the width ends the scan, and count becomes that badge's index.
            View child = mChildren.get(i);
            int childWidth = child.getMeasuredWidth() + ((LinearLayout.LayoutParams) child.getLayoutParams()).getMarginStart()
                    + ((LinearLayout.LayoutParams) child.getLayoutParams()).getMarginEnd() + width;
            if (childWidth < widthsize) {
                width = childWidth;
                continue;
            }
            isOverflow = true;
            count = i;
            // 放不下更多view时再少显示一个
            if (width + moreWidth >= widthsize) {
                // One more badge is dropped when the ones before it leave no room for the more
                // view. If the first badge already overflows, count is 0 or -1, and either way
                // only the more view is shown.
                count--;
            }
            break;
        }
        if (!isOverflow) {
            // Every badge fits, so the more view is detached; it stays in mChildren as the last
            // entry.
            removeView(view);
            return;
        }
        // Rebuilds the layout with the first count badges and then the more view; the dropped
        // badges remain only in the list, which is discarded right after.
        removeAllViews();

        // 重新布局,显示指定个数view及更多view
        for (int i = 0; i < count; i++) {
            addView(mChildren.get(i));
        }
        addView(view);

        // Dropping the list stops further trimming until showAll rebuilds it; requestLayout then
        // measures the reduced set of children.
        mChildren = null;
        requestLayout();
    }

    /**
     * Returns the characters from index1 up to but not including index2, so ("promotion", 0, 5)
     * gives "promo". Indexes that are out of range or reversed throw
     * StringIndexOutOfBoundsException.
     */
    public String getTextFromString(String input, int index1,
                                    int index2) {
        StringBuilder sb = new StringBuilder(input);
        return sb.substring(index1, index2);
    }

    /**
     * Builds markup with fixedText and a trailing space in a black font tag, then replaceText in a
     * littlered font tag. The closing tag is appended here, before Html.fromHtml turns the markup
     * into styled text.
     */
    public CharSequence getRewardPromotionText(String fixedText, String replaceText) {
        String color = getColor(context.getResources().getColor(R.color.littlered));
        StringBuilder builder = TextUtil.builderOfFive(PathStringHelpers.concatThreeStrings("<font color ='#000000'>", fixedText, " </font>"),
                "<font color ='", color, "'>", replaceText);
        return Html.fromHtml(builder.append("</font>").toString());

    }

    /**
     * Resolves the display name for a tier's shipping method. airmail, chinaups and ems map to
     * their default name strings, and a non-empty shipping_method_title other than "null"
     * overrides any of them. A null tier or an empty method returns an empty string even when a
     * title exists; an unknown method without a title also returns an empty string.
     */
    public String getShippingType(PromotionInfor.PromotionDetail shippingPromotion) {
        String shippingType = "";


        if (shippingPromotion == null || TextUtils.isEmpty(shippingPromotion.shipping_method)) {
            return shippingType;
        }

        switch (shippingPromotion.shipping_method) {
            case "airmail":
                shippingType = context.getString(R.string.Super_Saver_Shipping_AB);
                break;
            case "chinaups":
                shippingType = context.getString(R.string.expedited_shipping_ab);
                break;
            case "ems":
                shippingType = context.getString(R.string.standard_shipping_ab);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(shippingPromotion.shipping_method_title) && !"null".equals(shippingPromotion.shipping_method_title)) {
            shippingType = shippingPromotion.shipping_method_title;
        }
        return shippingType;
    }

    /**
     * Returns the first string in littlered with a trailing space, followed by the second string
     * in black, parsed as HTML.
     */
    public CharSequence getPromotionDetailText(String content_adapter_clear_cart, String buy_more) {
        String text = TextUtil.concatFive("<font color ='", getColor(context.getResources().getColor(R.color.littlered)), "'>", content_adapter_clear_cart, " </font>");
        return Html.fromHtml(text + "<font color ='#000000'>" + buy_more + "</font>");
    }
}
