/*
 * Builds a product page's promotion panel, where each promotion in the product's promotion data
 * becomes an inflated row added to one inner vertical container. Row text comes from localized
 * format strings, is turned into colored HTML or colored spans, and is paired with an icon and an
 * optional separator line. setData stores the product, its currency and its promotion data.
 * showFirstThree then renders a limited collapsed list through initPromotionTitleItem, and tapping
 * the arrow icon switches to showAll, which renders every promotion through
 * initPromotionDetailItem. Both dispatchers choose a row builder by the promotion type string and
 * share the container, the arrow icon and the detailShown flag, so setData has to run before any
 * rows are rendered.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Every collapse or expand clears the container and rebuilds all rows from the stored promotion
 * data, so no row state survives from one render to the next.
 */
public class PromotionNewRelaytiveLayout extends RelativeLayout {

    public Context context;
    public LayoutInflater inflater;
    public PromotionInfor promotionInfor;
    public LinearLayout promotionContainer;
    public ImageView expandIcon;
    /**
     * True while every promotion is rendered and the arrow shows the up image; false for the
     * collapsed list. The click listener flips it only after the matching render has run.
     */
    public boolean detailShown = false;
    /**
     * Currency code used to look up symbols; setData copies it from the product and setCurrency
     * can replace it afterwards. Collapsed rows look up their symbol with this field, while
     * expanded rows read productInfo.currency directly.
     */
    public String currency;
    public ProductInfo productInfo;
    /**
     * Attached to the text of rows whose promotion has both a category name and a category id,
     * with that Promotion set as the TextView's tag. It is read when each row is built, so setting
     * it later does not change rows already on screen.
     */
    public View.OnClickListener intentOnClickListener;

    public PromotionNewRelaytiveLayout(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Shared handler for the arrow icon, set once in initialize.
     */
    public View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expanded goes back to the collapsed title list; collapsed renders everything. After
            // each tap the arrow image and the flag both describe the new state.
            if (detailShown) {
                expandIcon.setImageResource(R.drawable.promotion_down);
                showFirstThree();
                detailShown = false;
            } else {
                expandAll(PromotionNewRelaytiveLayout.this);
                expandIcon.setImageResource(R.drawable.promotion_up);
                detailShown = true;
            }
        }
    };

    public void setIntentOnClickListener(View.OnClickListener intentOnClickListener) {
        this.intentOnClickListener = intentOnClickListener;
    }

    public PromotionNewRelaytiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PromotionNewRelaytiveLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Runs from every constructor. Existing children are cleared first; the wrapper is inflated
     * with a null parent, so its XML root layout params are not applied, then added as the only
     * child. The row container and arrow found in it are kept for every later render.
     */
    private void initialize(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        removeAllViews();
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_relaytivelayout, null);
        addView(relativeLayout);
        promotionContainer = (LinearLayout) relativeLayout.findViewById(R.id.promotion_infor_container);
        expandIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_ic);
        expandIcon.setOnClickListener(expandClickListener);
    }

    /**
     * Adds one row for the detail at index i of a grouped shipping promotion. The row text comes
     * from one of four templates, the icon from the shipping method, and the row is appended to
     * the container at once. The expanded list calls this once per detail, the collapsed list only
     * for index 0.
     */
    public void addShippingPromotionLayout(int i, String symbold, PromotionInfor.Promotion data, boolean isTitle, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        split_line.setVisibility(View.VISIBLE);
        String category_name = data.category_name;
        promotionIcon.setVisibility(View.VISIBLE);
        PromotionInfor.PromotionDetail pd = data.promotionList.get(i);
        String content = "";
        // A non-empty category name is wrapped in underline tags and made clickable only when a
        // category id is also present; whole-order promotions swap the name for the localized
        // all-orders label. An empty name stays empty and selects the no-category templates below.
        if (!TextUtils.isEmpty(category_name)) {
            if (!data.is_all_order) {
                category_name = new StringBuilder()
                        .append("<u>")
                        .append(category_name)
                        .append("</u>").toString();
                if(!TextUtils.isEmpty(data.category_id)){
                    promotionDetailTxt.setTag(data);
                    promotionDetailTxt.setOnClickListener(intentOnClickListener);
                }
            } else {
                category_name = getResources().getString(R.string.AllOrders);
            }
        }
        // A left-side symbol from the app config for the stored currency takes priority; only when
        // it is empty is the symbol passed in by the dispatcher used as the prefix.
        String currencySign_left=AppConfigUtil.getInstance().getSymbolLeft(currency);
        String subTotalStr = "";
        // The template is chosen by whether the discount is a full 100 percent and whether a
        // category is shown. Example: discount_off 50, subtotal_min "30.00", left symbol "$", no
        // category gives the single shipping template filled with "50%", the shipping type name
        // and "$30".
        if (pd.discount_off == 100 && category_name.equals("")) {
            String promotion_shipping = context
                    .getString(R.string.single_shipping_free_promotion);
            if(!TextUtils.isEmpty(currencySign_left)) {
                subTotalStr = currencySign_left+subZeroAndDot(pd.subtotal_min);
                content = String.format(promotion_shipping, getShippingType(pd),subTotalStr);
            }else{
                subTotalStr = symbold+subZeroAndDot(pd.subtotal_min);
                content = String.format(promotion_shipping, getShippingType(pd),subTotalStr);
            }
            content = replaceColorText(content);
        } else if (pd.discount_off == 100
                && !category_name.equals("")) {
            String Financial_Summary_group_shipping_free_promotion_on = context
                    .getString(R.string.group_shipping_free_promotion_on);
            if(!TextUtils.isEmpty(currencySign_left)){
                subTotalStr = currencySign_left+subZeroAndDot(pd.subtotal_min);
                content = String.format(Financial_Summary_group_shipping_free_promotion_on, getShippingType(pd), subTotalStr, category_name);
            }else{
                subTotalStr = symbold+subZeroAndDot(pd.subtotal_min);
                content = String.format(Financial_Summary_group_shipping_free_promotion_on, getShippingType(pd), subTotalStr, category_name);
            }

            content = replaceColorText(content);
        } else if (pd.discount_off != 100
                && category_name.equals("")) {
            String promotion_shipping = context
                    .getString(R.string.single_shipping_promotion);
            if(!TextUtils.isEmpty(currencySign_left)){
                subTotalStr = currencySign_left+subZeroAndDot(pd.subtotal_min);
                content = String.format(promotion_shipping, pd.discount_off + "%", getShippingType(pd), subTotalStr);
            }else{
                subTotalStr = symbold+subZeroAndDot(pd.subtotal_min);
                content = String.format(promotion_shipping, pd.discount_off + "%", getShippingType(pd), subTotalStr);
            }
            content = replaceColorText(content);
        } else if (pd.discount_off != 100
                && !category_name.equals("")) {
            String Financial_Summary_group_shipping_promotion_on = context
                    .getString(R.string.group_shipping_promotion_on);
            if(!TextUtils.isEmpty(currencySign_left)) {
                subTotalStr = currencySign_left+subZeroAndDot(pd.subtotal_min);
                content = String.format(
                        Financial_Summary_group_shipping_promotion_on,
                        pd.discount_off + "%", getShippingType(pd),
                        subTotalStr, category_name);
            }else{
                subTotalStr = symbold+subZeroAndDot(pd.subtotal_min);
                content = String.format(
                        Financial_Summary_group_shipping_promotion_on,
                        pd.discount_off + "%", getShippingType(pd),
                        subTotalStr, category_name);
            }
            content = replaceColorText(content);
        }
        // Each branch has already replaced strong tags with the colored font tag, so the text is
        // parsed as HTML once here.
        promotionDetailTxt.setText(Html.fromHtml(content));
        // Only "airmail" gets the super-saving icon; "chinaups", "ems" and any other method string
        // all show the expedited icon.
        switch (pd.shipping_method) {
            case "airmail":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_super_saving_shipping);
                break;
            case "chinaups":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case "ems":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            default:
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
        }
        // The separator is hidden on collapsed rows, on the first row of a render, and on
        // no-category rows when the list begins with the free-shipping module followed by a single
        // shipping promotion.
        if (isTitle || (position == 0) || ((category_name.equals("")) && isContainsShippingModuleShippingSingle())) {
            split_line.setVisibility(View.GONE);
        }
        // Collapsed rows are cut to one line with a trailing ellipsis; isElip then reveals the
        // arrow if that cut actually happened.
        if (isTitle) {
            promotionDetailTxt.setSingleLine();
            promotionDetailTxt.setEllipsize(TextUtils.TruncateAt.END);
            isElip(promotionDetailTxt);
        }
        promotionContainer.addView(relativeLayout);
    }


    /**
     * Trims trailing zeros and then a bare trailing dot from a decimal string: "30.00" becomes
     * "30" and "10.50" becomes "10.5". Strings with no dot after the first character come back
     * unchanged.
     */
    public static String subZeroAndDot(String s) {
        // Requiring a dot past index zero keeps whole numbers intact; without this check "100"
        // would lose its zeros and become "1".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Drops the digits after the last dot and turns that dot into a plus sign, so "50.0" becomes
     * "50+" and "12.5" becomes "12+". Strings with no dot after the first character come back
     * unchanged.
     */
    public static String subZeroAndDotTotal(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("[0-9]+?$", "");
            s = s.replaceAll("[.]$", "+");
        }
        return s;
    }


    /**
     * Shows the arrow when a truncated row's text did not fit. It only ever makes the arrow
     * visible and never hides it.
     */
    public void isElip(TextView expandableView) {
        // The TextView has a layout only after it has been measured, so the check is posted to run
        // after the current layout pass. Because it runs after showFirstThree has set the arrow's
        // visibility, a truncated row can turn an arrow that was set to gone back to visible.
        expandableView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = expandableView.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    if (lineCount > 0) {
                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            expandIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds one row for the detail at index i of a single shipping promotion, with no category
     * wording. The title flag only affects the separator here; the text is not truncated to one
     * line.
     */
    public void addShippingSinglePromotionLayout(int i, PromotionInfor.Promotion data, boolean isTitle, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        split_line.setVisibility(View.VISIBLE);
        String category_name = data.category_name;
        promotionIcon.setVisibility(View.VISIBLE);
        PromotionInfor.PromotionDetail pd = data.promotionList.get(i);
        String content = "";
        // A full discount is shown as the free-shipping label followed by a space and the shipping
        // type. The first span colors indices 0 up to the label's length in the red resource
        // color, and the second span colors the space and the type in the primary text color.
        if (pd.discount_off == 100) {
            String freeShippingStr = context.getString(R.string.FreeShippingLabel);
            int freeShippingStrSize = freeShippingStr.length();
            content = freeShippingStr + " " + getShippingType(pd);
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.littlered)), 0, freeShippingStrSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light)), freeShippingStrSize, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            promotionDetailTxt.setText(ssb);
        } else {
            content = String.format(context.getString(R.string.off_shipping_promotion), pd.discount_off + "%", getShippingType(pd));
            content = replaceColorText(content);
            promotionDetailTxt.setText(Html.fromHtml(content));
        }

        // A null shipping method is switched on as an empty string and so falls to the default.
        // For airmail the icon depends on the discount: fully free airmail shows the expedited
        // icon, partial discounts show the super-saving icon.
        switch (pd.shipping_method == null ? "" : pd.shipping_method) {
            case "airmail":
                if (pd.discount_off == 100) {
                    promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                } else {
                    promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_super_saving_shipping);
                }
                break;
            case "chinaups":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case "ems":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            default:
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
        }
        // The separator rule reads the raw category name from the data, since this method never
        // rewrites it.
        if (isTitle || (position == 0) || ((category_name.equals("")) && isContainsShippingModuleShippingSingle())) {
            split_line.setVisibility(View.GONE);
        }
        promotionContainer.addView(relativeLayout);
    }

    /**
     * Returns the characters from startIndex inclusive to endIndex exclusive; out-of-range or
     * reversed indices throw StringIndexOutOfBoundsException.
     */
    public String getTextFromString(String content, int startIndex, int endIndex) {
        return new StringBuilder(content).substring(startIndex, endIndex);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Only stores the product, its currency and its promotion data and makes the panel visible; no
     * rows are built here. A later showFirstThree or expandAll renders them.
     */
    public void setData(ProductInfo productInfo) {
        this.productInfo = productInfo;
        double unitPrice = productInfo.sale_price;
        currency = productInfo.currency;
        promotionInfor = productInfo.promotionInfor;
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Maps "airmail", "chinaups" and "ems" to localized shipping names and returns an empty string
     * for a null detail, an empty method or any other method.
     */
    public String getShippingType(PromotionInfor.PromotionDetail detailValue) {
        String shipTypeStr = "";
        if (detailValue != null && !TextUtils.isEmpty(detailValue.shipping_method)) {
            String shippingMethod = detailValue.shipping_method;
            switch (shippingMethod) {
                case "airmail":
                    shipTypeStr = context.getString(R.string.Super_Saver_Shipping_AB);
                    break;
                case "chinaups":
                    shipTypeStr = context.getString(R.string.expedited_shipping_ab);
                    break;
                case "ems":
                    shipTypeStr = context.getString(R.string.standard_shipping_ab);
                    break;
            }
            // A custom method title replaces the mapped name unless it is empty or the literal
            // text "null", which is treated as absent. For an unmapped method a valid custom title
            // still becomes the result.
            if (TextUtils.isEmpty(detailValue.shipping_method_title) || "null".equals(detailValue.shipping_method_title)) {
            } else {
                shipTypeStr = detailValue.shipping_method_title;
            }
        }
        return shipTypeStr;
    }

    /**
     * Produces a color string for HTML font tags. Example: 0xFF112233 gives "ff112233", which
     * becomes "#ff112233", and removing index 1 twice leaves "#112233".
     */
    public String getColor(int color) {
        // drop the alpha channel from the "#aarrggbb" form
        StringBuilder sb = new StringBuilder("#" + Integer.toHexString(color));
        sb.deleteCharAt(1);
        sb.deleteCharAt(1);
        return sb.toString();
    }

    /**
     * Turns every strong pair in a template into a font tag in the red resource color, so text
     * marked bold in translations renders as colored text after Html.fromHtml. Running it again on
     * the same text changes nothing, as no strong tag remains.
     */
    public String replaceColorText(String content) {
        content = content.replace("<strong>", "<font color ='" + getColor(context.getResources().getColor(R.color.littlered)) + "'>");
        content = content.replace("</strong>", "</font>");
        return content;
    }

    /**
     * Builds black leading text followed by a space and then the number in the red resource color.
     */
    public CharSequence getRewardPromotionText(String addString, String numberString) {
        String numberColor = getColor(context.getResources().getColor(R.color.littlered));
        CharSequence promotionDetail = Html.fromHtml(new StringBuilder().append("<font color ='#000000'>").append(addString).append(" ").append("</font>").toString()
                + new StringBuilder().append("<font color ='").append(numberColor).append("'>").append(numberString).append("</font>").toString());
        return promotionDetail;
    }


    /**
     * Reverse of the reward layout: the order number and a trailing space in the red resource
     * color, then the description in black.
     */
    public CharSequence getPromotionDetailText(String orderNumber, String desc) {
        String orderNumberColor = getColor(context.getResources().getColor(R.color.littlered));
        CharSequence promotionDetail = Html.fromHtml(new StringBuilder().append("<font color ='").append(orderNumberColor).append("'>").append(orderNumber).append(" ").append("</font>").toString()
                + new StringBuilder().append("<font color ='#000000'>").append(desc).append("</font>").toString());
        return promotionDetail;
    }


    /**
     * Builds one row that lists every quantity tier of a promotion, joined by " | ", with the
     * category wording only on the last tier.
     */
    public void addQuantityItemLayout(String symbold, PromotionInfor.Promotion data, boolean isTitle, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        String category_name = data.category_name;
        int offSh = 0;
        String content = "";
        if (!TextUtils.isEmpty(category_name)) {
            if (!data.is_all_order) {
                category_name = new StringBuilder()
                        .append("<u>")
                        .append(category_name)
                        .append("</u>").toString();
                if(!TextUtils.isEmpty(data.category_id)){
                    promotionDetailTxt.setTag(data);
                    promotionDetailTxt.setOnClickListener(intentOnClickListener);
                }
            } else {
                category_name = getResources().getString(R.string.AllOrders);

            }
        }
        for (int i = 0; i < data.promotionList.size(); i++) {
            // pricing_parameter is treated as the fraction of the price still paid. Example: 0.875
            // gives 0.125 times 100, which is 12.5, rounded half-up to 13, so "13%" is shown.
            double off = (1 - data.promotionList.get(i).pricing_parameter) * 100;
            BigDecimal temp = new BigDecimal(off);
            double cost = temp.setScale(0, RoundingMode.HALF_UP).doubleValue();
            offSh = (int) cost;
            String quantity = data.promotionList.get(i).quantity_min;
            // The icon and separator become visible only inside the loop, so an empty tier list
            // leaves them as the inflated layout defines them and the row text empty.
            if (i == 0) {
                split_line.setVisibility(View.VISIBLE);
                promotionIcon.setVisibility(View.VISIBLE);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_sale);
            }
            // Example: tiers 0.9 for quantity "2" and 0.8 for quantity "5" with a category give
            // the plain template with "10%" and "2", then " | ", then the on-category template
            // with "20%", "5" and the underlined name.
            if (data.promotionList.size() == 1 && category_name.equals("")) {
                content += String.format(context.getText(R.string.quantity_promotion).toString(), offSh + "%", quantity);
                content = replaceColorText(content);
            } else if (data.promotionList.size() == 1 && !category_name.equals("")) {
                content += String.format(context.getText(R.string.quantity_promotion_on).toString(), offSh + "%", quantity, category_name);
                content = replaceColorText(content);
            } else {
                if (i != data.promotionList.size() - 1) {
                    content += String.format(context.getText(R.string.quantity_promotion).toString(), offSh + "%", quantity) + " | ";
                    content = replaceColorText(content);
                } else if (i == data.promotionList.size() - 1 && category_name.equals("")) {
                    content += String.format(context.getText(R.string.quantity_promotion).toString(), offSh + "%", quantity);
                    content = replaceColorText(content);
                } else if (i == data.promotionList.size() - 1 && !category_name.equals("")) {
                    content += String.format(context.getText(R.string.quantity_promotion_on).toString(), offSh + "%", quantity, category_name);
                    content = replaceColorText(content);
                }
            }
        }
        promotionDetailTxt.setText(Html.fromHtml(content));
        // Collapsed rows are limited to one line, lose their separator and report truncation to
        // the arrow.
        if (isTitle) {
            promotionDetailTxt.setSingleLine();
            promotionDetailTxt.setEllipsize(TextUtils.TruncateAt.END);
            split_line.setVisibility(View.GONE);
            isElip(promotionDetailTxt);
        }
        // The first row of any render never shows a separator, whether collapsed or expanded.
        if (position == 0) {
            split_line.setVisibility(View.GONE);
        }
        promotionContainer.addView(relativeLayout);
    }


    /**
     * Builds one row for a price-threshold promotion, listing every tier joined by " | " with the
     * category wording only on the last tier, in the same way as the quantity rows.
     */
    public void addPricePromotionItemLayout(String symbold, PromotionInfor.Promotion data, boolean isTitle, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        String category_name = data.category_name;
        String content = "";
        if (!TextUtils.isEmpty(category_name)) {
            if (!data.is_all_order) {
                category_name = new StringBuilder()
                        .append("<u>")
                        .append(category_name)
                        .append("</u>").toString();
                if(!TextUtils.isEmpty(data.category_id)){
                    promotionDetailTxt.setTag(data);
                    promotionDetailTxt.setOnClickListener(intentOnClickListener);
                }
            } else {
                category_name = getResources().getString(R.string.AllOrders);
            }
        }
        String currencySign_left=AppConfigUtil.getInstance().getSymbolLeft(currency);
        String price;
        for (int i = 0; i < data.promotionList.size(); i++) {
            // discount_off is already a whole percent here, and subtotal_min is shown exactly as
            // stored, without the zero trimming that shipping rows apply.
            int offSh = data.promotionList.get(i).discount_off;
            if(!TextUtils.isEmpty(currencySign_left)){
                price = currencySign_left + data.promotionList.get(i).subtotal_min;
            }else{
                price = symbold + data.promotionList.get(i).subtotal_min;
            }
            if (i == 0) {
                split_line.setVisibility(View.VISIBLE);
                promotionIcon.setVisibility(View.VISIBLE);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_sale);
            }
            if (data.promotionList.size() == 1 && category_name.equals("")) {
                content += String.format(context.getText(R.string.price_promotion).toString(), offSh + "%", price);
                content = replaceColorText(content);
            } else if (data.promotionList.size() == 1 && !category_name.equals("")) {
                content += String.format(context.getText(R.string.price_promotion_on).toString(), offSh + "%", price, category_name);
                content = replaceColorText(content);
            } else {
                if (i != data.promotionList.size() - 1) {
                    content += String.format(context.getText(R.string.price_promotion).toString(), offSh + "%", price) + " | ";
                    content = replaceColorText(content);
                } else if (i == data.promotionList.size() - 1 && category_name.equals("")) {
                    content += String.format(context.getText(R.string.price_promotion).toString(), offSh + "%", price);
                    content = replaceColorText(content);
                } else if (i == data.promotionList.size() - 1 && !category_name.equals("")) {
                    content += String.format(context.getText(R.string.price_promotion_on).toString(), offSh + "%", price, category_name);
                    content = replaceColorText(content);
                }
            }
        }
        promotionDetailTxt.setText(Html.fromHtml(content));
        if (isTitle) {
            promotionDetailTxt.setSingleLine();
            promotionDetailTxt.setEllipsize(TextUtils.TruncateAt.END);
            split_line.setVisibility(View.GONE);
            isElip(promotionDetailTxt);
        }
        if (position == 0) {
            split_line.setVisibility(View.GONE);
        }
        promotionContainer.addView(relativeLayout);
    }

    /**
     * Not added to the container here; the caller adds the returned view. The reward is rounded
     * to the nearest whole percent after scaling, so 0.05 becomes 5 and 0.29 becomes 29.
     */
    public RelativeLayout addOrderRewardLayout(int position) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        promotionIcon.setVisibility(View.VISIBLE);
        promotionIcon.setBackgroundResource(R.drawable.icon_product_new_rewards);
        // The reward amount comes from the stored product rather than from a promotion item, so
        // setData must have run first.
        double rewardValue = productInfo.reward_effect_value;
        int reward = (int) Math.round(rewardValue * 100);
        String promotion_store_credit = context.getText(R.string.earn_additional).toString();
        String content = String.format(promotion_store_credit, reward+"");
        String numberColor = getColor(context.getResources().getColor(R.color.littlered));
        // The template's inline styled span is rewritten as a font tag in the resource color and
        // its bold markers are removed, so only the span's text is colored.
        content = content.replace("<span style=color:#cb2027;>", "<font color ='" + numberColor + "'>");
        content = content.replace("</span>", "</font>");
        content = content.replace("<strong>", "");
        content = content.replace("</strong>", "");
        promotionDetailTxt.setText(Html.fromHtml(content));
        if (position == 0) {
            split_line.setVisibility(View.GONE);
        }
        return relativeLayout;
    }

    /**
     * Builds a cash-on-delivery row and returns it without adding it; the dispatchers add it
     * themselves. condition fills the template's format argument.
     */
    public RelativeLayout addCashOnDeliveryLayout(String condition, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        promotionIcon.setVisibility(View.VISIBLE);
        promotionIcon.setBackgroundResource(R.drawable.icon_cod_product_detail);
        String cash_on_delivery_available = context.getString(R.string.cash_on_delivery_available);
        // Keeps the head of the template up to and including its first closing strong tag (9 is
        // the length of that tag), then a space and the lowercased tail string are appended.
        String the_order = cash_on_delivery_available.substring(0, cash_on_delivery_available.indexOf("</strong>") + 9);
        String total_price = " ";
        String price_end = context.getString(R.string.cash_on_delivery_available_tail).toLowerCase();
        String language = FileUtil.loadString("pref_language");
        cash_on_delivery_available = the_order + total_price + price_end;
        // For the "fi" and "cz" language preferences, only the tail string, not lowercased, is
        // formatted with the condition; every other language formats the combined head and tail.
        if (TextUtils.equals(language, "fi") || TextUtils.equals(language, "cz")) {
            String cash_on_delivery_available_condition = context.getString(R.string.cash_on_delivery_available_tail);
            cash_on_delivery_available = String.format(cash_on_delivery_available_condition, condition);
        }else {
            cash_on_delivery_available = String.format(cash_on_delivery_available, condition);
        }
        cash_on_delivery_available = "" + cash_on_delivery_available;
        String numberColor = getColor(context.getResources().getColor(R.color.littlered));
        // Both the strong pair and a plain span pair are turned into font tags in the red resource
        // color.
        cash_on_delivery_available = cash_on_delivery_available.replace("<strong>", "<font color ='" + numberColor + "'>");
        cash_on_delivery_available = cash_on_delivery_available.replace("</strong>", "</font>");
        cash_on_delivery_available = cash_on_delivery_available.replace("<span>", "<font color ='" + numberColor + "'>");
        cash_on_delivery_available = cash_on_delivery_available.replace("</span>", "</font>");
        promotionDetailTxt.setText(Html.fromHtml(cash_on_delivery_available));
        if (position == 0) {
            split_line.setVisibility(View.GONE);
        }
        return relativeLayout;
    }

    /**
     * Builds one row that lists every reward tier of an amount promotion, with the category
     * wording appended once at the end. Collapsed rows may wrap to two lines before being cut.
     */
    public void addAmountGroupItemLayout(int i, String symbold, PromotionInfor.Promotion data, boolean isTitle, int position) {
        ArrayList<PromotionInfor.PromotionDetail> detailList = data.promotionList;
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        String content = "";
        StringBuilder conten2 = new StringBuilder();
        String currencySign_left=AppConfigUtil.getInstance().getSymbolLeft(currency);
        for (int j = 0; j < detailList.size(); j++) {
            float start_at = 0;
            double off = 0;
            // The threshold is rounded to a whole number but stored as a float, so it always
            // prints with ".0". Example: "49.6" rounds to 50, prints as "50.0" and becomes "50+";
            // a reward value of 5.0 prints as "5.0" and becomes "5".
            start_at = Math.round(Float.valueOf(detailList.get(j).subtotal_min));
            off = detailList.get(j).pricing_parameter;
            // Only the first tier gets the red "Reward" prefix and the first template; later tiers
            // use the shorter template and rely on the " | " separators.
            if (j == 0) {
                promotionIcon.setVisibility(View.VISIBLE);
                split_line.setVisibility(View.VISIBLE);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_rewards);
                String rewards_on = new StringBuilder().append("<font color ='").append(getColor(context.getResources().getColor(R.color.littlered))).append("'>")
                        .append(context.getString(R.string.Reward)).append(" ").append("</font>").toString();
                conten2.append(rewards_on + " :");
                if(!TextUtils.isEmpty(currencySign_left)) {
                    String ammount = context.getString(R.string.amount_promotion);
                    conten2.append(String.format(ammount, currencySign_left + subZeroAndDot(off + ""), currencySign_left + subZeroAndDotTotal(String.valueOf(start_at))));
                }else{
                    String ammount = context.getString(R.string.amount_promotion);
                    conten2.append(String.format(ammount, symbold + subZeroAndDot(off + ""), symbold + subZeroAndDotTotal(String.valueOf(start_at))));
                }

            } else {
                if(!TextUtils.isEmpty(currencySign_left)) {
                    String ammount = context.getString(R.string.amount_promotion_1);
                    conten2.append(String.format(ammount, currencySign_left+subZeroAndDot(off + ""), currencySign_left+subZeroAndDotTotal(String.valueOf(start_at))));
                }else{
                    String ammount = context.getString(R.string.amount_promotion_1);
                    conten2.append(String.format(ammount, symbold+subZeroAndDot(off + ""), symbold+ subZeroAndDotTotal(String.valueOf(start_at))));
                }

            }
            // Strong tags are recolored after each tier, and the separator is added only between
            // tiers, never after the last.
            conten2 = new StringBuilder(replaceColorText(conten2.toString()));
            if(j!=(detailList.size()-1)){
                conten2.append(" | ");
            }
        }
        content = conten2.toString();
        // The category goes after all tiers, joined with a literal " on " before the underlined
        // name; the all-orders label is appended with no connecting word.
        String category_name = data.category_name;
        if (!TextUtils.isEmpty(category_name)) {
            if (!data.is_all_order) {
                category_name = new StringBuilder()
                        .append(" on <u>")
                        .append(category_name)
                        .append("</u>").toString();
                if(!TextUtils.isEmpty(data.category_id)){
                    promotionDetailTxt.setTag(data);
                    promotionDetailTxt.setOnClickListener(intentOnClickListener);
                }
            } else {
                category_name = getResources().getString(R.string.AllOrders);
            }
        }
        content += category_name;
        promotionDetailTxt.setText(Html.fromHtml(content));
        if (isTitle || (position == 0)) {
            split_line.setVisibility(View.GONE);
        }
        // Collapsed amount rows may use up to two lines, not one, before the ellipsis, and still
        // report truncation to the arrow.
        if (isTitle) {
            promotionDetailTxt.setMaxLines(2);
            promotionDetailTxt.setEllipsize(TextUtils.TruncateAt.END);
            isElip(promotionDetailTxt);
        }
        promotionContainer.addView(relativeLayout);
    }

    /**
     * The text and icon come from the promotion data's shared free-shipping fields, not from a
     * Promotion item, so every free_shipping_module entry renders the same row.
     */
    public void addFreeShippingModuleLayout(boolean isTitle, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_new_product_layout, null);
        TextView promotionDetailTxt = (TextView) relativeLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) relativeLayout.findViewById(R.id.promotion_icon);
        LinearLayout split_line = (LinearLayout) relativeLayout.findViewById(R.id.promotion_split_line);
        split_line.setVisibility(View.VISIBLE);
        promotionIcon.setVisibility(View.VISIBLE);
        setFreeShippingModulePromotionLayout(promotionInfor.free_shipping_module, promotionInfor.free_shipping_title, promotionDetailTxt, promotionIcon);
        if (position == 0) {
            split_line.setVisibility(View.GONE);
        }
        promotionContainer.addView(relativeLayout);
    }

    /**
     * Every branch renders the free-shipping label in the red resource color followed by a
     * shipping name in the primary text color, and every branch sets the expedited icon.
     */
    public void setFreeShippingModulePromotionLayout(String shipping_method, String shipping_method_title, TextView promotionDetailTxt, ImageView promotionIcon) {
        String freeShippingStr = context.getText(R.string.FreeShippingLabel).toString();
        int freeShippingStrSize = freeShippingStr.length();
        String content = "";
        String shippingMethodTitle = "";
        boolean isSystemCreate = true;
        // A custom title counts as present unless it is empty or the literal text "null"; when
        // present it replaces the built-in name in the three known cases.
        if (!TextUtils.isEmpty(shipping_method_title) && !"null".equals(shipping_method_title)) {
            isSystemCreate = false;
        }
        // "airmail_track" shares the airmail name. An unknown method uses the custom title or
        // nothing, leaving the label followed by a single space.
        switch (shipping_method) {
            case "airmail_track":
            case "airmail":
                shippingMethodTitle = isSystemCreate ? context.getString(R.string.Super_Saver_Shipping_AB) : shipping_method_title;
                content = freeShippingStr + " " + shippingMethodTitle;
                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.littlered)), 0, freeShippingStrSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light)), freeShippingStrSize, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                promotionDetailTxt.setText(ssb);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case "chinaups":
                shippingMethodTitle = isSystemCreate ? context.getString(R.string.expedited_shipping_ab) : shipping_method_title;
                content = context.getText(R.string.FreeShippingLabel).toString() + " " + shippingMethodTitle;
                SpannableStringBuilder ssb2 = new SpannableStringBuilder(content);
                ssb2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.littlered)), 0, freeShippingStrSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light)), freeShippingStrSize, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                promotionDetailTxt.setText(ssb2);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case "ems":
                shippingMethodTitle = isSystemCreate ? context.getString(R.string.standard_shipping_ab) : shipping_method_title;
                content = freeShippingStr + " " + shippingMethodTitle;
                SpannableStringBuilder ssb3 = new SpannableStringBuilder(content);
                ssb3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.littlered)), 0, freeShippingStrSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light)), freeShippingStrSize, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                promotionDetailTxt.setText(ssb3);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            default:
                shippingMethodTitle = AppUtil.isEmptyString(shipping_method_title) ? "" : shipping_method_title;
                content = freeShippingStr + " " + shippingMethodTitle;
                SpannableStringBuilder ssb4 = new SpannableStringBuilder(content);
                ssb4.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.littlered)), 0, freeShippingStrSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb4.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light)), freeShippingStrSize, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                promotionDetailTxt.setText(ssb4);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
        }
    }

    /**
     * Static entry point used by the arrow's click handler to render every promotion on the given
     * panel.
     */
    public static void expandAll(PromotionNewRelaytiveLayout PromotionNewRelaytiveLayout) {
        PromotionNewRelaytiveLayout.showAll();
    }

    /**
     * Clears the container and renders each non-null promotion with its list index as the
     * position, so only the entry at index 0 is treated as the first row.
     */
    private void showAll() {
        promotionContainer.removeAllViews();
        for (int i = 0; i < promotionInfor.promotionArrayList.size(); i++) {
            PromotionInfor.Promotion data = promotionInfor.promotionArrayList.get(i);
            if (data != null) {
                initPromotionDetailItem(data, i);
            }
        }
    }

    /**
     * Expanded-mode dispatcher, called once for each promotion. Unknown promotion types add no
     * row. Shipping single and shipping group promotions add one row per detail, while every other
     * type renders all its tiers in one row.
     */
    public void initPromotionDetailItem(PromotionInfor.Promotion data, int position) {
        // The symbol is looked up from the product's own currency, not from the currency field
        // that setCurrency can change.
        String symbold = AppConfigUtil.getInstance().getSymbold(productInfo.currency);
        switch (data.promotionType) {
            case "free_shipping_module":
                addFreeShippingModuleLayout(false, position);
                break;
            case "shipping_single":
                for (int i = 0; i < data.promotionList.size(); i++) {
                    addShippingSinglePromotionLayout(i, data, false, position);
                }
                break;
            case "shipping_single_local":
                addShippingSinglePromotionLayout(0, data, false, position);
                break;
            case "shipping_groups":
                for (int i = 0; i < data.promotionList.size(); i++) {
                    addShippingPromotionLayout(i, symbold, data, false, position);
                }
                break;
            case "amount_group":
                addAmountGroupItemLayout(0, symbold, data, false, position);
                break;
            // These two builders return their row instead of adding it, so it is added to the
            // container here.
            case "reward_effect_value":
                promotionContainer.addView(addOrderRewardLayout(position));
                break;
            case "cash_on_delivery":
                promotionContainer.addView(addCashOnDeliveryLayout(data.cash_on_delivery_price_text, position));
                break;
            case "price_single":
                addPricePromotionItemLayout(symbold, data, false, position);
                break;
            case "price_group":
                addPricePromotionItemLayout(symbold, data, false, position);
                break;
            case "quantity_single":
                addQuantityItemLayout(symbold, data, false, position);
                break;
            case "quantity_group":
                addQuantityItemLayout(symbold, data, false, position);
                break;
        }
    }

    /**
     * Collapsed-mode dispatcher: at most one row per promotion, always built from detail 0 and
     * with the title flag set, so rows are truncated. Unknown types add nothing.
     */
    public void initPromotionTitleItem(PromotionInfor.Promotion data, int position) {
        String symbold = AppConfigUtil.getInstance().getSymbold(currency);
        switch (data.promotionType) {
            case "free_shipping_module":
                addFreeShippingModuleLayout(true, position);
                break;
            case "shipping_single":
                addShippingSinglePromotionLayout(0, data, true, position);
                break;
            case "shipping_single_local":
                addShippingSinglePromotionLayout(0, data, true, position);
                break;
            case "shipping_groups":
                addShippingPromotionLayout(0, symbold, data, true, position);
                break;
            case "amount_group":
                addAmountGroupItemLayout(0, symbold, data, true, position);
                break;
            case "reward_effect_value":
                promotionContainer.addView(addOrderRewardLayout(position));
                break;
            case "cash_on_delivery":
                promotionContainer.addView(addCashOnDeliveryLayout(data.cash_on_delivery_price_text, position));
                break;
            case "price_single":
                addPricePromotionItemLayout(symbold, data, true, position);
                break;
            case "price_group":
                addPricePromotionItemLayout(symbold, data, true, position);
                break;
            case "quantity_single":
                addQuantityItemLayout(symbold, data, true, position);
                break;
            case "quantity_group":
                addQuantityItemLayout(symbold, data, true, position);
                break;
        }
    }


    /**
     * Renders the collapsed list, capped at three rows, or four when the list starts with the
     * free-shipping module followed by a single shipping promotion. Example: five promotions
     * beginning with that pair show four rows; five other promotions show three; two show both.
     */
    public void showFirstThree() {
        promotionContainer.removeAllViews();
        int showSize = promotionInfor.promotionArrayList.size();
        if (showSize > 3 && isContainsShippingModuleShippingSingle()) {
            showSize = 4;
        } else if (showSize > 3 && !isContainsShippingModuleShippingSingle()) {
            showSize = 3;
        }
        for (int i = 0; i < showSize; i++) {
            PromotionInfor.Promotion data = promotionInfor.promotionArrayList.get(i);
            initPromotionTitleItem(data, i);
        }
        // The arrow is set here from the promotion data; a truncated row's posted check in isElip
        // may still make it visible afterwards.
        if (isShowExpandedIcon()) {
            expandIcon.setVisibility(View.VISIBLE);
        } else {
            expandIcon.setVisibility(View.GONE);
        }
    }

    /**
     * True only when there are at least two promotions, the first is of type free_shipping_module
     * and the second of type shipping_single.
     */
    public boolean isContainsShippingModuleShippingSingle() {
        if (promotionInfor.promotionArrayList.size() >= 2
                && promotionInfor.promotionArrayList.get(0).promotionType.equals("free_shipping_module")
                && promotionInfor.promotionArrayList.get(1).promotionType.equals("shipping_single")) {
            return true;
        }
        return false;
    }

    /**
     * True when any promotion has more than one detail; promotions with a null detail list are
     * skipped.
     */
    public boolean isContainMoreDetail() {
        boolean isQuanityExist = false;
        for (int i = 0; i < promotionInfor.promotionArrayList.size(); i++) {
            ArrayList<PromotionInfor.PromotionDetail> detailList = new ArrayList<>();
            PromotionInfor.Promotion data = promotionInfor.promotionArrayList.get(i);
            detailList = data.promotionList;
            if (detailList != null) {
                if (detailList.size() > 1) {
                    isQuanityExist = true;
                }
            }
        }
        return isQuanityExist;
    }

    /**
     * More than three promotions always show the arrow. Otherwise a leading module-plus-single
     * pair hides it, and in the remaining cases it is shown only if some promotion has several
     * tiers that the collapsed rows leave out.
     */
    public boolean isShowExpandedIcon() {
        if (promotionInfor.promotionArrayList.size() > 3) {
            return true;
        } else if (isContainsShippingModuleShippingSingle()) {
            return false;
        } else return isContainMoreDetail();
    }

    /**
     * Updates only the flag and the arrow image; the rows already on screen are not rebuilt, so
     * the next tap toggles away from the state given here. It does nothing when the arrow has not
     * been assigned.
     */
    public void reSetDetailShown(boolean isExpandView) {
        if (expandIcon == null) {
            return;
        }
        detailShown = isExpandView;
        expandIcon.setImageResource(detailShown ? R.drawable.promotion_up : R.drawable.promotion_down);
    }
}
