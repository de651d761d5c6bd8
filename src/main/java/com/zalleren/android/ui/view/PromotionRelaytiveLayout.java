/*
 * Builds the promotion panel of a product detail screen as rows inflated from one shared row
 * layout into a single container. setData stores the product, its currency and its promotion info.
 * showFirstThree then renders a short title-mode list, and the expand icon's click listener
 * switches between that list and showAll, which renders every promotion in detail mode. Each
 * promotion type goes to a row builder that fills localized string templates, rewrites strong tags
 * into red font tags through replaceColorText and getColor, and sets the text with Html.fromHtml
 * or colored spans. The builders share the container, expand icon, currency and category click
 * listener fields.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.zalleren.android.util.FileUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * A RelativeLayout whose content is one inflated panel. Its rendering state is kept in public
 * fields that the row builders and the inner click listener read and write directly.
 */
public class PromotionRelaytiveLayout extends RelativeLayout {

    /**
     * The arrow that toggles the list. isElip can also make it visible later, after layout, when a
     * title row is truncated.
     */
    public ImageView expandIcon;
    /**
     * Holds every promotion row. showAll and showFirstThree clear it before each render pass.
     */
    public LinearLayout promotionContainer;
    public LayoutInflater inflater;
    /**
     * True while the full detail list is shown. It is flipped by expandClickListener and set by
     * reSetDetailShown.
     */
    public boolean detailShown = false;
    /**
     * Attached to the category text of rows whose promotion has a category_id. The Promotion is
     * stored as that view's tag so the listener can read it.
     */
    public View.OnClickListener intentClickListener;
    public Context context;
    /**
     * Supplies reward_effect_value for the reward row and the currency used in detail mode. It is
     * null until setData runs.
     */
    public ProductInfo productInfo;

    /**
     * The promotion list that every render and count method iterates, so setData must have set it
     * before any of them run.
     */
    public PromotionInfor promotionInfor;

    /**
     * Each constructor ends by building the child views, so the panel is ready straight after
     * construction from code or from XML.
     */
    public PromotionRelaytiveLayout(Context context) {
        super(context);
        initialize(context);
    }

    public PromotionRelaytiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PromotionRelaytiveLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Currency code passed to AppConfigUtil for symbol lookups; setData or setCurrency sets it.
     * Title mode takes its symbol from this field, while detail mode uses productInfo.currency.
     */
    public String currency;

    /**
     * The expandClickListener field initializer runs after super() and before the constructor body
     * calls this method, so the listener attached to the icon here is already assigned. Existing
     * children are removed first, so the view only ever holds one copy of the panel.
     */
    private void initialize(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.removeAllViews();
        // Inflated with a null root, so the panel is added with default layout params rather than
        // the layout attributes declared on its XML root.
        RelativeLayout movieInfo = (RelativeLayout) inflater.inflate(
                R.layout.promotion_relaytivelayout, null);
        this.addView(movieInfo);
        promotionContainer = (LinearLayout) movieInfo
                .findViewById(R.id.promotion_infor_container);
        expandIcon = (ImageView) movieInfo.findViewById(R.id.promotion_ic);
        expandIcon.setOnClickListener(expandClickListener);

    }

    // 把加粗标签替换为红色字体
    public String replaceColorText(String replace) {
        // Every occurrence of both tags is replaced, and text with no strong tags comes back
        // unchanged, so callers can apply it again to text that was already converted. Example:
        // "<strong>10%</strong> off" becomes "<font color ='#rrggbb'>10%</font> off".
        return replace.replace("<strong>", "<font color ='" + getColor(context.getResources().getColor(R.color.littlered)) + "'>").replace("</strong>", "</font>");
    }

    /**
     * Only delegates to RelativeLayout; children are positioned as usual.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    // 价格promotion选项
    public void addPricePromotionItemLayout(String symbold, PromotionInfor.Promotion promotionData, boolean isOnlyShowTitle, int index) {
        // Adds one row for a price promotion, with all its tiers joined into one line. Each tier
        // shows discount_off as a percent and subtotal_min with a currency prefix. With one tier,
        // the category template is used when a category name exists. With several tiers, every
        // tier but the last is followed by " | " and only the last carries the category. Example:
        // tiers (10, 50) and (20, 100) with no category give two price_promotion texts joined by "
        // | ".
        RelativeLayout priceLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        TextView promotion_detail = (TextView) priceLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) priceLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) priceLayout.findViewById(R.id.promotion_split_line);

        String categoryName = promotionData.category_name;
        StringBuilder detail = new StringBuilder();
        // A specific category is underlined and, when it has an id, made tappable. An all-order
        // promotion shows the AllOrders string instead of its name. An empty name leaves the plain
        // templates in use.
        if (!TextUtils.isEmpty(categoryName)) {
            if (!promotionData.is_all_order) {
                categoryName = "<u>" + categoryName + "</u>";
                if (!TextUtils.isEmpty(promotionData.category_id)) {
                    promotion_detail.setTag(promotionData);
                    promotion_detail.setOnClickListener(intentClickListener);
                }
            } else {
                categoryName = getResources().getString(R.string.AllOrders);
            }
        }
        String price;
        int pricing_parameter;
        String currencyLeft = AppConfigUtil.getInstance().getSymbolLeft(currency);
        for (int i = 0; i < promotionData.promotionList.size(); i++) {
            // 折扣
            pricing_parameter = promotionData.promotionList.get(i).discount_off;

            // symbold is the default prefix, and a non-empty left symbol replaces it. subtotal_min
            // is appended as given, without trimming zeros.
            price = symbold + promotionData.promotionList.get(i).subtotal_min;

            if (!TextUtils.isEmpty(currencyLeft)) {
                price = currencyLeft + promotionData.promotionList.get(i).subtotal_min;
            }

            // The icon and split line are set only on the first tier. With an empty tier list the
            // row keeps the layout's defaults and gets empty text.
            if (0 == i) {
                promotionSplitLine.setVisibility(View.VISIBLE);
                promotionIcon.setVisibility(View.VISIBLE);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_sale);
            }
            // replaceColorText runs over the whole accumulated text on each pass. Earlier tiers
            // are already converted, so only the newly appended strong tags change.
            if (promotionData.promotionList.size() == 1 && categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.price_promotion).toString(), pricing_parameter + "%", price));
                // 价格high亮
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (promotionData.promotionList.size() == 1 && !categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.price_promotion_on).toString(), pricing_parameter + "%", price, categoryName));
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (i != (promotionData.promotionList.size() - 1)) {
                detail.append(String.format(context.getText(R.string.price_promotion).toString(), pricing_parameter + "%", price)).append(" | ");
                // 价格high亮
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (i == (promotionData.promotionList.size() - 1) && categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.price_promotion).toString(), pricing_parameter + "%", price));
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (i == (promotionData.promotionList.size() - 1) && !categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.price_promotion_on).toString(), pricing_parameter + "%", price, categoryName));
                detail = new StringBuilder(replaceColorText(detail.toString()));
            }
        }
        // Html.fromHtml turns the font and u tags into styled spans.
        promotion_detail.setText(Html.fromHtml(detail.toString()));
        // In title mode the row shows one ellipsized line with no divider, and a posted check may
        // then reveal the expand icon.
        if (isOnlyShowTitle) {
            promotion_detail.setSingleLine();
            promotion_detail.setEllipsize(TextUtils.TruncateAt.END);
            promotionSplitLine.setVisibility(View.GONE);
            isElip(promotion_detail);
        }
        // The row at position 0 hides its divider in both modes.
        if (index == 0) {
            promotionSplitLine.setVisibility(View.GONE);
        }

        promotionContainer.addView(priceLayout);
    }

    // 数量promotion选项
    public void addQuantityItemLayout(String symbold, PromotionInfor.Promotion promotionData, boolean isOnlyShowTitle, int index) {
        // 数量promotion选项
        RelativeLayout quantityLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        // Uses the same row structure and tier-joining rules as the price row. Each tier shows the
        // percentage saved, derived from pricing_parameter, and its minimum quantity. No currency
        // symbol is involved.
        TextView promotion_detail = (TextView) quantityLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) quantityLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) quantityLayout.findViewById(R.id.promotion_split_line);

        String categoryName = promotionData.category_name;
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(categoryName)) {
            if (!promotionData.is_all_order) {
                categoryName = "<u>" + categoryName + "</u>";
                if (!TextUtils.isEmpty(promotionData.category_id)) {
                    promotion_detail.setTag(promotionData);
                    promotion_detail.setOnClickListener(intentClickListener);
                }
            } else {
                categoryName = getResources().getString(R.string.AllOrders);
            }
        }
        double discount;
        int pricing_parameter;
        BigDecimal bigDecimal;
        String quantity_min;
        for (int i = 0; i < promotionData.promotionList.size(); i++) {
            // 折扣
            discount = (1 - promotionData.promotionList.get(i).pricing_parameter) * 100;
            // new BigDecimal(double) keeps the exact binary value, so a result such as
            // 14.999999999999998 still rounds half-up to 15.
            bigDecimal = new BigDecimal(discount);
            bigDecimal = bigDecimal.setScale(0, RoundingMode.HALF_UP);
            pricing_parameter = (int) bigDecimal.doubleValue();
            quantity_min = promotionData.promotionList.get(i).quantity_min;
            if (0 == i) {
                promotionSplitLine.setVisibility(View.VISIBLE);
                promotionIcon.setVisibility(View.VISIBLE);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_sale);
            }

            if (promotionData.promotionList.size() == 1 && categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.quantity_promotion).toString(), pricing_parameter + "%", quantity_min));
                // 价格high亮
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (promotionData.promotionList.size() == 1 && !categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.quantity_promotion_on).toString(), pricing_parameter + "%", quantity_min, categoryName));
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (i != (promotionData.promotionList.size() - 1)) {
                detail.append(String.format(context.getText(R.string.quantity_promotion).toString(), pricing_parameter + "%", quantity_min)).append(" | ");
                // 价格high亮
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (i == (promotionData.promotionList.size() - 1) && categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.quantity_promotion).toString(), pricing_parameter + "%", quantity_min));
                detail = new StringBuilder(replaceColorText(detail.toString()));
            } else if (i == (promotionData.promotionList.size() - 1) && !categoryName.equals("")) {
                detail.append(String.format(context.getText(R.string.quantity_promotion_on).toString(), pricing_parameter + "%", quantity_min, categoryName));
                detail = new StringBuilder(replaceColorText(detail.toString()));
            }
        }
        promotion_detail.setText(Html.fromHtml(detail.toString()));
        if (isOnlyShowTitle) {
            promotion_detail.setSingleLine();
            promotion_detail.setEllipsize(TextUtils.TruncateAt.END);
            promotionSplitLine.setVisibility(View.GONE);
            isElip(promotion_detail);
        }
        if (index == 0) {
            promotionSplitLine.setVisibility(View.GONE);
        }

        promotionContainer.addView(quantityLayout);
    }

    // 金额promotion选项
    public void addAmountGroupItemLayout(int i, String symbold, PromotionInfor.Promotion promotionData, boolean isOnlyShowtTitle, int index) {
        // Adds one reward row that lists every tier of an amount promotion. Each pricing_parameter
        // amount is paired with its subtotal_min threshold, rounded to a whole number. The
        // category suffix is built after the loop and appended once, so it always follows the last
        // tier, however many tiers there are.
        ArrayList<PromotionInfor.PromotionDetail> promotionLists = promotionData.promotionList;
        RelativeLayout amountLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        TextView promotion_detail = (TextView) amountLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) amountLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) amountLayout.findViewById(R.id.promotion_split_line);

        StringBuilder detail = new StringBuilder();
        float subtotal_min = 0;

        String currencyLeft = AppConfigUtil.getInstance().getSymbolLeft(currency);
        for (int j = 0; j < promotionLists.size(); j++) {
            // subtotal_min is a string parsed as a float, and a non-numeric value throws
            // NumberFormatException. Example: "49.6" rounds to 50.0, String.valueOf gives "50.0",
            // and subZeroAndDotTotal turns that into "50+".
            subtotal_min = Float.valueOf(promotionLists.get(j).subtotal_min);
            subtotal_min = Math.round(subtotal_min);
            if (0 == j) {
                promotionIcon.setVisibility(View.VISIBLE);
                promotionSplitLine.setVisibility(View.VISIBLE);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_rewards);
                // Only the first tier gets the red Reward prefix and the amount_promotion
                // template. Later tiers use amount_promotion_1.
                detail.append("<font color ='" + getColor(context.getResources().getColor(R.color.littlered)) + "'>"
                        + context.getString(R.string.Reward) + " </font>" + " :");
                if (!TextUtils.isEmpty(currencyLeft)) {
                    // Example: pricing_parameter 5.0 and subtotal 50.0 with left symbol "$" become
                    // "$5" and "$50+".
                    detail.append(String.format(context.getString(R.string.amount_promotion), currencyLeft + subZeroAndDot(promotionLists.get(j).pricing_parameter + ""), currencyLeft + subZeroAndDotTotal(String.valueOf(subtotal_min))));
                } else {
                    detail.append(String.format(context.getString(R.string.amount_promotion), symbold + subZeroAndDot(promotionLists.get(j).pricing_parameter + ""), symbold + subZeroAndDotTotal(String.valueOf(subtotal_min))));
                }
            } else {
                if (!TextUtils.isEmpty(currencyLeft)) {
                    detail.append(String.format(context.getString(R.string.amount_promotion_1), currencyLeft + subZeroAndDot(promotionLists.get(j).pricing_parameter + ""), currencyLeft + subZeroAndDotTotal(String.valueOf(subtotal_min))));
                } else {
                    detail.append(String.format(context.getString(R.string.amount_promotion_1), symbold + subZeroAndDot(promotionLists.get(j).pricing_parameter + ""), symbold + subZeroAndDotTotal(String.valueOf(subtotal_min))));
                }
            }

            // 折扣high亮
            detail = new StringBuilder(replaceColorText(detail.toString()));
            // The separator goes only between tiers, never after the last one.
            if (j != (promotionLists.size() - 1))
                detail.append(" | ");
        }

        String categoryName = promotionData.category_name;
        if (!TextUtils.isEmpty(categoryName)) {
            if (!promotionData.is_all_order) {
                // The " on " prefix is added here because this row appends the category directly
                // instead of passing it to a template.
                categoryName = " on <u>" + categoryName + "</u>";
                if (!TextUtils.isEmpty(promotionData.category_id)) {
                    promotion_detail.setTag(promotionData);
                    promotion_detail.setOnClickListener(intentClickListener);
                }
            } else {
                categoryName = getResources().getString(R.string.AllOrders);
            }
        }
        detail.append(categoryName);
        promotion_detail.setText(Html.fromHtml(detail.toString()));
        // In title mode this row allows two lines, not one, before ellipsizing.
        if (isOnlyShowtTitle || 0 == index) {
            promotionSplitLine.setVisibility(View.GONE);
        }
        if (isOnlyShowtTitle) {
            promotion_detail.setMaxLines(2);
            promotion_detail.setEllipsize(TextUtils.TruncateAt.END);
            isElip(promotion_detail);
        }
        promotionContainer.addView(amountLayout);

    }

    // CashOnDelivery Layout
    public RelativeLayout addCashOnDeliveryLayout(String price, int index) {
        // Builds and returns a cash-on-delivery row without adding it, so callers add it to the
        // container. The price is substituted into a localized template, and any strong or span
        // tags become red font tags.
        RelativeLayout shippingLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        TextView promotion_detail = (TextView) shippingLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) shippingLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) shippingLayout.findViewById(R.id.promotion_split_line);

        promotionIcon.setVisibility(View.VISIBLE);

        promotionIcon.setBackgroundResource(R.drawable.icon_cod_product_detail);
        String codAvailable = context.getString(R.string.cash_on_delivery_available);
        // Keeps the available string up to and including its closing strong tag; 9 is the length
        // of "</strong>".
        codAvailable = codAvailable.substring(0, codAvailable.indexOf("</strong>") + 9);
        // The tail is lowercased so that it reads as a continuation of the kept head.
        String codAvailableTail = codAvailable + " " + context.getString(R.string.cash_on_delivery_available_tail).toLowerCase();

        // TextUtils.equals handles a missing preference. The values "fi" and "cz" use the tail
        // template alone, and every other value, including none, uses head plus tail.
        String currentLanguageCountry = FileUtil.loadString("pref_language");
        String codDisplayText;
        if (TextUtils.equals(currentLanguageCountry, "fi")
                || TextUtils.equals(currentLanguageCountry, "cz")) {
            codDisplayText = String.format(context.getString(R.string.cash_on_delivery_available_tail), price);
        } else {
            codDisplayText = String.format(codAvailableTail, price);
        }
        // Both the strong and span tag pairs are mapped to the same red font tag.
        String codContult = getColor(context.getResources().getColor(R.color.littlered));
        codContult = "<font color ='" + codContult + "'>";
        codDisplayText = codDisplayText.replace("<strong>", codContult);
        codDisplayText = codDisplayText.replace("</strong>", "</font>");
        codDisplayText = codDisplayText.replace("<span>", codContult);
        codDisplayText = codDisplayText.replace("</span>", "</font>");

        promotion_detail.setText(Html.fromHtml(codDisplayText));
        if (0 == index) {
            promotionSplitLine.setVisibility(View.GONE);
        }

        return shippingLayout;
    }

    /**
     * Returns characters from start (inclusive) to end (exclusive). Indices out of range throw
     * StringIndexOutOfBoundsException.
     */
    public String getTextFromString(String s, int start, int end) {
        StringBuilder sb = new StringBuilder(s);
        return sb.substring(start, end);
    }

    // 颜色值转成#rrggbb，去掉alpha
    public String getColor(int resId) {
        // Takes a resolved ARGB color int, not a resource id. The hex digits are appended, then
        // the first two, which are the alpha byte, are deleted. Example: 0xFF112233 gives
        // "#ff112233", then "#112233". It expects a color whose hex form has eight digits, as an
        // opaque one does.
        StringBuilder colorSB = new StringBuilder("#");
        colorSB.append(Integer.toHexString(resId));
        colorSB.deleteCharAt(1);
        colorSB.deleteCharAt(1);
        return colorSB.toString();
    }

    /**
     * Builds and returns a row showing the extra reward percentage from productInfo without adding
     * it. Callers add it to the container, and setData must have run first.
     */
    public RelativeLayout addOrderRewardLayout(boolean isOnlyShowTitle, int index) {
        RelativeLayout shippingLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        TextView promotion_detail = (TextView) shippingLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) shippingLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) shippingLayout.findViewById(R.id.promotion_split_line);

        promotionIcon.setVisibility(View.VISIBLE);
        promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_rewards);
        // The value is rounded to the nearest whole percent. For example, 0.05 becomes 5, and
        // 0.29 * 100 = 28.999999999999996 becomes 29.
        int rewardsText = (int) Math.round(productInfo.reward_effect_value * 100);
        String orderMoreRewardEarn = String.format(context.getText(R.string.earn_additional).toString(), rewardsText + "");
        String earnContult = getColor(context.getResources().getColor(R.color.littlered));
        earnContult = "<font color ='" + earnContult + "'>";
        // The earn_additional template's inline-styled span becomes a font tag that Html.fromHtml
        // can color. Strong tags are dropped rather than recolored.
        orderMoreRewardEarn = orderMoreRewardEarn.replace("<span style=color:#cb2027;>", earnContult);
        orderMoreRewardEarn = orderMoreRewardEarn.replace("</span>", "</font>");
        orderMoreRewardEarn = orderMoreRewardEarn.replace("<strong>", "");
        orderMoreRewardEarn = orderMoreRewardEarn.replace("</strong>", "");
        promotion_detail.setText(Html.fromHtml(orderMoreRewardEarn));
        if (index == 0) {
            promotionSplitLine.setVisibility(View.GONE);
        }
        return shippingLayout;
    }

    /**
     * Returns desc in red, followed by a space, then desc1 in black, as one styled text. Neither
     * part is escaped, so any HTML inside them is interpreted.
     */
    public CharSequence getPromotionDetailText(String desc, String desc1) {
        String str1 = "";

        String littlered = getColor(context.getResources().getColor(R.color.littlered));
        desc = "" + "<font color ='" + littlered + "'>" + desc + " </font>";
        desc1 = str1 + "<font color ='#000000'>" + desc1 + "</font>";

        return Html.fromHtml(desc + desc1);
    }

    // 满足额外奖励，请详情弹窗显示的奖励promotion选项
    public CharSequence getRewardPromotionText(String desc, String desc1) {
        // Mirrors getPromotionDetailText: desc in black with a trailing space, then desc1 in red.
        String strReward = "<font color ='#000000'>" + desc + " </font>";
        String strReward1 = "<font color ='" + getColor(context.getResources().getColor(R.color.littlered)) + "'>" + desc1 + "</font>";

        return Html.fromHtml(strReward + strReward1);
    }

    // 设置RelativeLayout数据
    public void setData(ProductInfo productInfoLabel) {
        // Stores the product, its currency and its promotion info and shows the view, but renders
        // nothing. showFirstThree or the init methods must be called afterwards.
        this.productInfo = productInfoLabel;

        double salePrice = productInfoLabel.sale_price;
        currency = productInfoLabel.currency;

        promotionInfor = productInfoLabel.promotionInfor;

        this.setVisibility(View.VISIBLE);
    }

    // 设置货币类型
    public void setCurrency(String currency) {
        // Changes the currency used by title mode and by the row builders' left-symbol lookups.
        // Detail mode's symbold still comes from productInfo.currency.
        this.currency = currency;
    }

    /**
     * Adds a free shipping row built from promotionInfor's module fields rather than from a
     * Promotion entry, so setData must have run. The divider is shown in both modes except at
     * position 0.
     */
    public void addFreeShippingModuleLayout(boolean isOnlyShowtTitle, int index) {
        RelativeLayout shippingLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        TextView promotion_detail = (TextView) shippingLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) shippingLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) shippingLayout.findViewById(R.id.promotion_split_line);

        promotionSplitLine.setVisibility(View.VISIBLE);
        promotionIcon.setVisibility(View.VISIBLE);
        // Passes the module's method and title. For an unknown method, the row keeps whatever text
        // and icon the layout declares.
        setFreeShippingModulePromotionLayout(promotionInfor.free_shipping_module, promotionInfor.free_shipping_title, promotion_detail, promotionIcon);
        if (0 == index) {
            promotionSplitLine.setVisibility(View.GONE);
        }

        promotionContainer.addView(shippingLayout);
    }

    /**
     * Adds one row for detail entry i of a single-item shipping promotion. A discount_off of 100
     * shows the free shipping label and the shipping type as colored spans. Any other value fills
     * off_shipping_promotion with the percent and the type. The category name is not displayed; it
     * only affects the divider.
     */
    public void addShippingSinglePromotionLayout(int i, String symbold, PromotionInfor.Promotion promotionData, boolean isOnlyShowTitle, int index) {
        RelativeLayout shippingSinglePromotionLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        TextView promotion_detail = (TextView) shippingSinglePromotionLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) shippingSinglePromotionLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) shippingSinglePromotionLayout.findViewById(R.id.promotion_split_line);

        promotionSplitLine.setVisibility(View.VISIBLE);
        String categoryName = promotionData.category_name;

        promotionIcon.setVisibility(View.VISIBLE);
        PromotionInfor.PromotionDetail promotionDetail = promotionData.promotionList.get(i);
        int discount_off = promotionDetail.discount_off;
        if (discount_off == 100) {
            // 免运费：标签红色，运送方式黑色
            String free_shipping_label = context.getString(R.string.FreeShippingLabel);
            int free_shipping_label_length = free_shipping_label.length();
            String freeShippingContent = free_shipping_label + " " + getShippingType(promotionDetail);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(freeShippingContent);
            // The label is red, and the remainder, including its leading space, is in the primary
            // text color. The boundary between them is the label's length.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.littlered)), 0, free_shipping_label_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light)), free_shipping_label_length, freeShippingContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promotion_detail.setText(spannableString);
        } else if (discount_off != 100) {
            promotion_detail.setText(Html.fromHtml(replaceColorText(String.format(context.getString(R.string.off_shipping_promotion), promotionDetail.discount_off + "%", getShippingType(promotionDetail)))));
        }

        // A null method is mapped to an empty string before the switch. airmail gets the saving
        // icon, and every other value gets the expedited icon.
        switch (promotionDetail.shipping_method == null ? "" : promotionDetail.shipping_method) {
            case "chinaups":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case "airmail":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_super_saving_shipping);
                break;
            case "ems":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            default:
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
        }

        // The divider is hidden in title mode, at position 0, or for an uncategorized row when the
        // list begins with the free shipping module followed by shipping_single.
        if (isOnlyShowTitle || 0 == index || ((categoryName.equals("")) && isContainsShippingModuleShippingSingle())) {
            promotionSplitLine.setVisibility(View.GONE);
        }

        promotionContainer.addView(shippingSinglePromotionLayout);
    }

    /**
     * Adds one row for detail entry i of a group shipping promotion. One of four templates is
     * chosen by whether discount_off is 100 and whether a category name is present. Each template
     * shows the shipping type and the subtotal_min threshold with trailing zeros trimmed by
     * subZeroAndDot. The threshold is prefixed by the left currency symbol when AppConfigUtil
     * returns one, and by symbold otherwise.
     */
    public void addShippingPromotionLayout(int i, String symbold, PromotionInfor.Promotion promotionData, boolean isOnlyShowTitle, int index) {
        RelativeLayout amountLayout = (RelativeLayout) inflater.inflate(R.layout.promotion_layout, null);
        TextView promotion_detail = (TextView) amountLayout.findViewById(R.id.promotion_detail);
        ImageView promotionIcon = (ImageView) amountLayout.findViewById(R.id.promotion_icon);
        LinearLayout promotionSplitLine = (LinearLayout) amountLayout.findViewById(R.id.promotion_split_line);

        promotionSplitLine.setVisibility(View.VISIBLE);
        String categoryName = promotionData.category_name;

        promotionIcon.setVisibility(View.VISIBLE);
        PromotionInfor.PromotionDetail promotionDetail = promotionData.promotionList.get(i);
        if (!TextUtils.isEmpty(categoryName)) {
            if (!promotionData.is_all_order) {
                categoryName = "<u>" + categoryName + "</u>";
                if (!TextUtils.isEmpty(promotionData.category_id)) {
                    promotion_detail.setTag(promotionData);
                    promotion_detail.setOnClickListener(intentClickListener);
                }
            } else {
                categoryName = getResources().getString(R.string.AllOrders);
            }
        }

        String currencyLeft = AppConfigUtil.getInstance().getSymbolLeft(currency);
        String freeShippingContent = "";
        // Example: discount_off 100, no category, subtotal_min "30.00" and left symbol "$" fill
        // single_shipping_free_promotion with the shipping type and "$30".
        if (promotionDetail.discount_off == 100 && (categoryName.equals(""))) {
            String singleShippingFreePromotion = context.getString(R.string.single_shipping_free_promotion);
            if (!TextUtils.isEmpty(currencyLeft)) {
                freeShippingContent = String.format(singleShippingFreePromotion, getShippingType(promotionDetail), currencyLeft + subZeroAndDot(promotionDetail.subtotal_min));
            } else {
                freeShippingContent = String.format(singleShippingFreePromotion, getShippingType(promotionDetail), symbold + subZeroAndDot(promotionDetail.subtotal_min));
            }
            freeShippingContent = replaceColorText(freeShippingContent);
        } else if (promotionDetail.discount_off == 100 && !(categoryName.equals(""))) {
            String groupShippingFreePromotion = context.getString(R.string.group_shipping_free_promotion_on);
            if (!TextUtils.isEmpty(currencyLeft)) {
                freeShippingContent = String.format(groupShippingFreePromotion, getShippingType(promotionDetail), currencyLeft + subZeroAndDot(promotionDetail.subtotal_min), categoryName);
            } else {
                freeShippingContent = String.format(groupShippingFreePromotion, getShippingType(promotionDetail), symbold + subZeroAndDot(promotionDetail.subtotal_min), categoryName);
            }
            freeShippingContent = replaceColorText(freeShippingContent);
        } else if (promotionDetail.discount_off != 100 && (categoryName.equals(""))) {
            String singleShippingPromotion = context.getString(R.string.single_shipping_promotion);
            if (!TextUtils.isEmpty(currencyLeft)) {
                freeShippingContent = String.format(singleShippingPromotion, promotionDetail.discount_off + "%", getShippingType(promotionDetail), currencyLeft + subZeroAndDot(promotionDetail.subtotal_min));
            } else {
                freeShippingContent = String.format(singleShippingPromotion, promotionDetail.discount_off + "%", getShippingType(promotionDetail), symbold + subZeroAndDot(promotionDetail.subtotal_min));
            }
            freeShippingContent = replaceColorText(freeShippingContent);
        } else if (promotionDetail.discount_off != 100 && !(categoryName.equals(""))) {
            String groupShippingPromotionOn = context.getString(R.string.group_shipping_promotion_on);
            if (!TextUtils.isEmpty(currencyLeft)) {
                freeShippingContent = String.format(groupShippingPromotionOn, promotionDetail.discount_off + "%", getShippingType(promotionDetail), currencyLeft + subZeroAndDot(promotionDetail.subtotal_min), categoryName);
            } else {
                freeShippingContent = String.format(groupShippingPromotionOn, promotionDetail.discount_off + "%", getShippingType(promotionDetail), symbold + subZeroAndDot(promotionDetail.subtotal_min), categoryName);
            }
            freeShippingContent = replaceColorText(freeShippingContent);
        }

        promotion_detail.setText(Html.fromHtml(freeShippingContent));
        // Shipping methods other than the three listed leave the icon as the layout declares it.
        switch (promotionDetail.shipping_method) {
            case "chinaups":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            case "airmail":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_super_saving_shipping);
                break;
            case "ems":
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
        }

        if (isOnlyShowTitle || 0 == index || ((categoryName.equals("")) && isContainsShippingModuleShippingSingle())) {
            promotionSplitLine.setVisibility(View.GONE);
        }

        // Title mode ellipsizes to one line, and a posted check may then reveal the expand icon.
        if (isOnlyShowTitle) {
            promotion_detail.setSingleLine();
            promotion_detail.setEllipsize(TextUtils.TruncateAt.END);
            isElip(promotion_detail);
        }

        promotionContainer.addView(amountLayout);
    }

    /**
     * Only rows built after this call get the listener, because it is attached when each row is
     * created.
     */
    public void setIntentOnClickListener(View.OnClickListener onClickListener) {
        this.intentClickListener = onClickListener;
    }

    /**
     * Turns a decimal string into a whole number with a trailing plus. It removes the digits after
     * the last dot, then replaces that dot with "+". Example: "50.0" becomes "50." and then "50+",
     * and "1.25" becomes "1+". Strings with no dot, or whose only dot is the first character, are
     * returned unchanged.
     */
    public static String subZeroAndDotTotal(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("[0-9]+?$", "");//去掉小数点后的数字
            s = s.replaceAll("[.]$", "+");//最后一位的.替换为+
        }
        return s;
    }

    /**
     * Clears the container and renders every non-null promotion in detail mode. The loop index is
     * passed as the row position.
     */
    private void showAll() {
        this.promotionContainer.removeAllViews();
        for (int i = 0; i < promotionInfor.promotionArrayList.size(); i++) {
            PromotionInfor.Promotion promotion = promotionInfor.promotionArrayList.get(i);
            if (promotion != null) {
                initPromotionDetailItem(promotion, i);
            }
        }
    }

    /**
     * Clears the container and renders up to three promotions in title mode, or up to four when
     * the list starts with the free shipping module and shipping_single pair. Example: six
     * promotions starting with that pair render four rows, and six without it render three. The
     * expand icon is then set by isShowExpandedIcon, and the posted isElip checks may show it
     * afterwards if a row was truncated.
     */
    public void showFirstThree() {
        this.promotionContainer.removeAllViews();
        int len = this.promotionInfor.promotionArrayList.size();
        if (len > 3 && isContainsShippingModuleShippingSingle()) {
            len = 4;
        } else if (len > 3 && !isContainsShippingModuleShippingSingle()) {
            len = 3;
        }

        for (int i = 0; i < len; i++)
            initPromotionTitleItem(promotionInfor.promotionArrayList.get(i), i);

        if (isShowExpandedIcon()) {
            this.expandIcon.setVisibility(View.VISIBLE);
        } else {
            this.expandIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Syncs the flag and the arrow drawable without re-rendering, so the caller must render the
     * matching list. It does nothing when the icon is null.
     */
    public void reSetDetailShown(boolean shown) {
        if (expandIcon == null) {
            return;
        }

        this.detailShown = shown;
        if (shown) {
            expandIcon.setImageResource(R.drawable.promotion_up);
        } else {
            expandIcon.setImageResource(R.drawable.promotion_down);
        }
    }

    /**
     * Sends one promotion to its row builder in title mode, using the symbol for the currency
     * field. The single, local and group shipping types show only their first detail entry. The
     * single and group names of price and of quantity share one builder each. Types not listed add
     * nothing.
     */
    public void initPromotionTitleItem(PromotionInfor.Promotion promotionData, int index) { // init promotion at first show
        String symbold = AppConfigUtil.getInstance().getSymbold(currency);
        switch (promotionData.promotionType) {
            case "free_shipping_module":
                addFreeShippingModuleLayout(true, index);
                break;
            case "shipping_single":
                addShippingSinglePromotionLayout(0, symbold, promotionData, true, index);
                break;
            case "shipping_single_local":
                addShippingSinglePromotionLayout(0, symbold, promotionData, true, index);
                break;
            case "shipping_groups":
                addShippingPromotionLayout(0, symbold, promotionData, true, index);
                break;
            case "amount_group":
                addAmountGroupItemLayout(0, symbold, promotionData, true, index);
                break;
            case "reward_effect_value":
                // 剩余金额奖励
                RelativeLayout orderMoreRewardLayout = addOrderRewardLayout(true, index);
                this.promotionContainer.addView(orderMoreRewardLayout);
                break;
            case "cash_on_delivery":
                // cod
                RelativeLayout CashOnDelivery = addCashOnDeliveryLayout(promotionData.cash_on_delivery_price_text, index);
                this.promotionContainer.addView(CashOnDelivery);
                break;
            case "price_single":
                addPricePromotionItemLayout(symbold, promotionData, true, index);
                break;
            case "price_group":
                addPricePromotionItemLayout(symbold, promotionData, true, index);
                break;
            case "quantity_single":
                addQuantityItemLayout(symbold, promotionData, true, index);
                break;
            case "quantity_group":
                addQuantityItemLayout(symbold, promotionData, true, index);
                break;
        }
    }

    /**
     * The detail-mode counterpart. shipping_single and shipping_groups add one row per detail
     * entry, all with the same position, so at position 0 every one of them hides its divider.
     * shipping_single_local still shows only its first entry. The symbol comes from
     * productInfo.currency.
     */
    public void initPromotionDetailItem(PromotionInfor.Promotion promotionData, int index) {
        String symbold = AppConfigUtil.getInstance().getSymbold(productInfo.currency);
        switch (promotionData.promotionType) {
            case "free_shipping_module":
                addFreeShippingModuleLayout(false, index);
                break;
            case "shipping_single":
                for (int i = 0; i < promotionData.promotionList.size(); i++) {
                    addShippingSinglePromotionLayout(i, symbold, promotionData, false, index);
                }
                break;
            case "shipping_single_local":
                addShippingSinglePromotionLayout(0, symbold, promotionData, false, index);
                break;
            case "shipping_groups":
                for (int i = 0; i < promotionData.promotionList.size(); i++) {
                    addShippingPromotionLayout(i, symbold, promotionData, false, index);
                }
                break;
            case "amount_group":
                addAmountGroupItemLayout(0, symbold, promotionData, false, index);
                break;
            case "reward_effect_value":
                // 剩余金额奖励
                RelativeLayout orderMoreRewardLayout = addOrderRewardLayout(false, index);
                promotionContainer.addView(orderMoreRewardLayout);
                break;
            case "cash_on_delivery":
                // cod
                RelativeLayout CashOnDelivery = addCashOnDeliveryLayout(promotionData.cash_on_delivery_price_text, index);
                this.promotionContainer.addView(CashOnDelivery);
                break;
            case "price_single":
                addPricePromotionItemLayout(symbold, promotionData, false, index);
                break;
            case "price_group":
                addPricePromotionItemLayout(symbold, promotionData, false, index);
                break;
            case "quantity_single":
                addQuantityItemLayout(symbold, promotionData, false, index);
                break;
            case "quantity_group":
                addQuantityItemLayout(symbold, promotionData, false, index);
                break;
        }
    }

    /**
     * Posts the check so that it runs after the TextView has been laid out. If getLayout is still
     * null, nothing happens. If the last line is ellipsized, the expand icon is shown. This method
     * never hides the icon, so it stays visible until showFirstThree recomputes it.
     */
    public void isElip(TextView promotion_detail) {
        promotion_detail.post(new Runnable() {
            @Override
            public void run() {
                Layout l = promotion_detail.getLayout();
                if (l != null) {
                    int lines = l.getLineCount();
                    if (lines > 0) {
                        if (l.getEllipsisCount(lines - 1) > 0) {
                            // 被省略，说明没显示全，显示展开Icon
                            expandIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles between the short title list and the full detail list, swapping the arrow drawable
     * to match. detailShown changes only after the new list has been rendered.
     */
    public OnClickListener expandClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (detailShown) {
                expandIcon.setImageResource(R.drawable.promotion_down);
                showFirstThree();
                detailShown = false;
            } else {
                showAll();
                expandIcon.setImageResource(R.drawable.promotion_up);
                detailShown = true;
            }
        }
    };

    /**
     * Fills a free shipping module row: the red label, then either freeShippingTitle or a default
     * name for the method, in normal text. airmail_track and airmail share one case. A title that
     * is empty or the literal text "null" counts as absent. Any other shippingType leaves the text
     * and icon untouched.
     */
    public void setFreeShippingModulePromotionLayout(String shippingType, String freeShippingTitle, TextView promotion_detail, ImageView promotionIcon) {
        String free_shipping_label = context.getText(R.string.FreeShippingLabel).toString();
        int free_shipping_label_length = free_shipping_label.length();
        boolean hasFreeShippingTitle = !TextUtils.isEmpty(freeShippingTitle) && !"null".equals(freeShippingTitle);
        switch (shippingType) {
            case "airmail_track":
            case "airmail": {
                shippingType = free_shipping_label + " " + (!hasFreeShippingTitle ? context.getString(R.string.Super_Saver_Shipping_AB) : freeShippingTitle);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(shippingType);
                ForegroundColorSpan textBlueColorSpanRed = new ForegroundColorSpan(context.getResources().getColor(R.color.littlered));
                ForegroundColorSpan textBlueColorSpanBlack = new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light));
                // The spans split at the label length: red covers the label, and the dark color
                // covers the space and the name after it.
                spannableString.setSpan(textBlueColorSpanRed, 0, free_shipping_label_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textBlueColorSpanBlack, free_shipping_label_length, shippingType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promotion_detail.setText(spannableString);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_super_saving_shipping);
                break;
            }
            case "chinaups": {
                shippingType = context.getText(R.string.FreeShippingLabel).toString() + " " + (!hasFreeShippingTitle ? context.getString(R.string.expedited_shipping_ab) : freeShippingTitle);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(shippingType);
                ForegroundColorSpan textBlueColorSpanRed = new ForegroundColorSpan(context.getResources().getColor(R.color.littlered));
                ForegroundColorSpan textBlueColorSpanBlack = new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light));
                spannableString.setSpan(textBlueColorSpanRed, 0, free_shipping_label_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textBlueColorSpanBlack, free_shipping_label_length, shippingType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promotion_detail.setText(spannableString);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            }
            case "ems": {
                shippingType = free_shipping_label + " " + (!hasFreeShippingTitle ? context.getString(R.string.standard_shipping_ab) : freeShippingTitle);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(shippingType);
                ForegroundColorSpan textBlueColorSpanRed = new ForegroundColorSpan(context.getResources().getColor(R.color.littlered));
                ForegroundColorSpan textBlueColorSpanBlack = new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text_on_light));
                spannableString.setSpan(textBlueColorSpanRed, 0, free_shipping_label_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textBlueColorSpanBlack, free_shipping_label_length, shippingType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promotion_detail.setText(spannableString);
                promotionIcon.setBackgroundResource(R.drawable.icon_product_detail_expedited_shipping);
                break;
            }
        }
    }

    /**
     * Returns true when there are more than three promotions. It also returns true when some
     * promotion has several entries and the list does not start with the free shipping module and
     * shipping_single pair. Example: four promotions starting with the pair are all shown by
     * showFirstThree, yet the icon is still shown.
     */
    public boolean isShowExpandedIcon() { // 是否显示展开的Icon
        return (promotionInfor.promotionArrayList.size() > 3) || (!isContainsShippingModuleShippingSingle() && isContainMoreDetail());
    }

    public boolean isContainMoreDetail() { // 是否有promotion包含多个选项
        boolean isContainsMoreDetail = false;
        // Scans every promotion and skips null entry lists. A single list with two or more entries
        // is enough to return true.
        for (int i = 0; i < promotionInfor.promotionArrayList.size(); i++) {
            ArrayList<PromotionInfor.PromotionDetail> promotionLists = new ArrayList<>();
            promotionLists = promotionInfor.promotionArrayList.get(i).promotionList;
            if (promotionLists != null) {
                if (promotionLists.size() > 1) {
                    isContainsMoreDetail = true;
                }
            }
        }
        return isContainsMoreDetail;
    }

    public boolean isContainsShippingModuleShippingSingle() { // 判断有无免运费和单件运费
        // Checks only positions 0 and 1, in that order, so the pair anywhere else or in reverse
        // order gives false.
        if (promotionInfor.promotionArrayList.size() >= 2) {
            if (promotionInfor.promotionArrayList.get(0).promotionType.equals("free_shipping_module")
                    && promotionInfor.promotionArrayList.get(1).promotionType.equals("shipping_single")) {
                return true;
            }
        }

        return false;
    }

    public String getShippingType(PromotionInfor.PromotionDetail promotionDetail) {
        // Maps shipping_method to a default localized name, then lets a non-empty
        // shipping_method_title that is not the text "null" override it. A null detail, an empty
        // method, or an unknown method without a title gives an empty string.
        String shippingType = "";
        if (promotionDetail != null && !TextUtils.isEmpty(promotionDetail.shipping_method)) {
            switch (promotionDetail.shipping_method) {
                case "airmail": {
                    shippingType = context.getString(R.string.Super_Saver_Shipping_AB);
                    break;
                }
                case "chinaups": {
                    shippingType = context.getString(R.string.expedited_shipping_ab);
                    break;
                }
                case "ems": {
                    shippingType = context.getString(R.string.standard_shipping_ab);
                    break;
                }
            }
            if (!TextUtils.isEmpty(promotionDetail.shipping_method_title) && !"null".equals(promotionDetail.shipping_method_title)) {
                shippingType = promotionDetail.shipping_method_title;
            }
        }

        return shippingType;
    }

    public static String subZeroAndDot(String s) {
        // Trims trailing zeros after a decimal point, then a dangling dot. Examples: "12.50"
        // becomes "12.5", and "12.00" becomes "12." and then "12". Strings with no dot, such as
        // "100", keep their zeros.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
