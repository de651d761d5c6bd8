/*
 * Static helpers for product display. Rating, review and favorite-count views are shown or hidden
 * depending on whether the count is positive. Counts are abbreviated in thousands, characters
 * outside the accepted ranges are flagged, and empty or "null" text is treated as empty. Product
 * fields are copied into and out of an Intent's extras under shared keys, and a table maps
 * currency codes to Locales.
 */
package com.zalleren.android.util;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalleren.android.model.Order.OrderItem;
import com.zalleren.android.model.ProductInfo;

import java.util.HashMap;
import java.util.Locale;

public class BabyTextUtil {
    public final static float SCALE = 1.335f;

    public static void setReviewStar(RatingBar star, int count){
        // Only positive counts show the stars. Zero or negative hides them with INVISIBLE, which
        // keeps their layout space, unlike the GONE used for favorites.
        if(count>0)
        {
            star.setRating(count);
            star.setVisibility(View.VISIBLE);
        }else{
            star.setVisibility(View.INVISIBLE);
        }
    }

    public static void setReviewCount(TextView review, int count) {
        if (count > 0) {
            // Example: a count of 12 shows as "(12)".
            review.setText("(" + count + ")");
            review.setVisibility(View.VISIBLE);
        }
        else {
            review.setVisibility(View.INVISIBLE);
        }
    }

    public static void setFaviroteCount(TextView favoriteTV, int count) {
        // Positive counts go through formatFavoriteCount. Otherwise GONE removes the view from the
        // layout entirely.
        if (count > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(formatFavoriteCount(count));
            favoriteTV.setText(sb.toString());
            favoriteTV.setVisibility(View.VISIBLE);
        }
        else {
            favoriteTV.setVisibility(View.GONE);
        }
    }

    public static String formatFavoriteCount(int count) {
        String result;
        // temp is the number of whole thousands; counts below 1000, negatives included, print as
        // plain numbers.
        int temp = count / 1000;
        if (temp <= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(count);
            result = sb.toString();
        } else if (0 < temp && temp < 10) {
            // For 1000 to 9999 one decimal is kept: the hundreds digit, rounded up when the tens
            // digit is 5 or more, with the units ignored. For example, 1250 gives "1.3K" and 1049
            // gives "1K". 1960 gives "1.9K" because a 9 is never rounded into the next thousand.
            int rest = count % 1000;
            int hundredPlace = rest / 100;
            int tenPlace = (rest % 100) / 10;
            if ( 5 <= tenPlace && hundredPlace < 9) {
                hundredPlace = hundredPlace + 1;
            }
            if (hundredPlace == 0) {
                result = temp + "K";
            } else {
                result = temp + "." + hundredPlace +"K";
            }
        } else {
            // From 10000 up the fraction is dropped, so 12345 gives "12K".
            result = temp + "K";
        }
        return result;
    }

    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        int len = source.length();
        // Tests each UTF-16 char on its own. Characters above U+FFFF arrive as surrogate pairs
        // whose halves lie in 0xD800 to 0xDFFF, so they count as emoji.
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    // 不在普通字符范围内的字符视为表情
    public static boolean isEmojiCharacter(char codePoint) {
        // True for any char outside the listed ranges: control chars other than NUL, tab, LF and
        // CR, surrogate halves, and 0xFFFE to 0xFFFF.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }


    public static boolean isEmptyOrEqualsNull(CharSequence str){
        // "null" in any letter case counts as empty, but whitespace is not trimmed, so " null"
        // does not.
        if (str == null || str.length() == 0 || "null".equalsIgnoreCase(str.toString())){
            return true;
        }
        return false;
    }

    /**
     * Public and mutable; several codes share Locale.ENGLISH, and a code not listed makes
     * getLocale return null.
     */
    public static HashMap<String, Locale> currencyLocaleMap = new HashMap<String, Locale>();

    static {
        currencyLocaleMap.put("USD", Locale.ENGLISH);
        currencyLocaleMap.put("DKK", new Locale("da", "DK"));
        currencyLocaleMap.put("NOK", new Locale("nb", "NO"));
        currencyLocaleMap.put("BRL", new Locale("pt", "BR"));
        currencyLocaleMap.put("RUB", new Locale("ru", "RU"));

        currencyLocaleMap.put("EUR", Locale.ENGLISH);
        currencyLocaleMap.put("GBP", Locale.ENGLISH);
        currencyLocaleMap.put("CAD", Locale.ENGLISH);
        currencyLocaleMap.put("AUD", Locale.ENGLISH);
        currencyLocaleMap.put("CHF", Locale.ENGLISH);
        currencyLocaleMap.put("HKD", Locale.ENGLISH);

        currencyLocaleMap.put("CLP", new Locale("es", "CL"));
        currencyLocaleMap.put("JPY", new Locale("ja", "JP"));
        currencyLocaleMap.put("SEK", new Locale("sv", "SE"));
        currencyLocaleMap.put("KRW", new Locale("ko"));
        currencyLocaleMap.put("ILS", new Locale("iw", "IL"));

        currencyLocaleMap.put("MXN", new Locale("es", "MX"));
    }

    private static Locale getLocale(String currency) {
        return currencyLocaleMap.get(currency);
    }

    public final static void setBabyIntent(ProductInfo product, Intent intent){
        // These extra keys are shared with getBabyIntent, so renaming a key on one side breaks the
        // round trip.
        intent.putExtra("product_name", product.item_name);
        intent.putExtra("orignal_price", product.original_price);
        intent.putExtra("sale_price", product.sale_price);
        intent.putExtra("save_price", product.save_price);
        intent.putExtra("review_count",product.review_count);
        intent.putExtra("review_rate",product.review_rating);
        intent.putExtra("free_shipping",product.is_freeshipping);
        intent.putExtra("item_status", product.item_status);
        intent.putExtra("currency", product.currency);
    }

    public final static void setBabyIntent(OrderItem product, Intent intent){
        // Writes only the name, prices and currency, so getBabyIntent on such an Intent leaves the
        // review, shipping and status fields at 0, false or null.
        intent.putExtra("product_name", product.item_name);
        intent.putExtra("orignal_price", product.original_price);
        intent.putExtra("sale_price", product.sale_price);
        intent.putExtra("currency", product.currency);
    }

    public final static void getBabyIntent(ProductInfo product, Intent intent){
        product.item_name = intent.getStringExtra("product_name");
        // The typed getters return the given default (0 or false) when a key is absent or was
        // stored with another type.
        product.original_price = intent.getDoubleExtra("orignal_price", 0);
        product.sale_price = intent.getDoubleExtra("sale_price",0);
        product.save_price = intent.getDoubleExtra("save_price",0);
        product.review_count = intent.getIntExtra("review_count",0);
        product.review_rating = intent.getIntExtra("review_rate",0);
        product.is_freeshipping = intent.getBooleanExtra("free_shipping", false);
        product.item_status = intent.getStringExtra("item_status");
        product.currency = intent.getStringExtra("currency");
    }
}
