/*
 * Shows a modal confirmation after an item is added to the cart, with a go-to-cart action, a
 * continue-shopping action and a message that carries the cart count. The constructor inflates the
 * layout and caches its text views, then addDialogClickListener routes all three action views to
 * one listener. showDialog picks which go-to-cart view is visible from the stored language, fills
 * in the texts and finally shows the dialog.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalleren.android.R;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;

public class ProductAddedToShoppingCartDialog extends Dialog {

    private final Context mContext;

    private TextView mContentView;
    private TextView mGoToCartView;
    private TextView mContinueShoppingView;
    private TextView mMultiLanguageGotoCartView;

    public ProductAddedToShoppingCartDialog(@NonNull Context context) {
        super(context, R.style.AddedToCartDialogStyle);

        // Taps outside the dialog are ignored, so it closes only through its own views or the back
        // key.
        setCanceledOnTouchOutside(false);

        mContext = context;

        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_cart_confirm, null);
        mContentView = rootView.findViewById(R.id.dialog_content);
        mGoToCartView = rootView.findViewById(R.id.dialog_go_to_cart);
        mContinueShoppingView = rootView.findViewById(R.id.dialog_continue_shopping);
        mMultiLanguageGotoCartView = rootView.findViewById(R.id.dialog_multi_language_go_to_cart);
        setContentView(rootView);
    }

    /**
     * One listener serves all three action views, so it has to tell them apart by the clicked
     * view's id. Views that the layout does not contain are skipped.
     */
    public void addDialogClickListener(View.OnClickListener listener) {
        if (mGoToCartView != null) {
            mGoToCartView.setOnClickListener(listener);
        }

        if (mContinueShoppingView != null) {
            mContinueShoppingView.setOnClickListener(listener);
        }

        if (mMultiLanguageGotoCartView != null) {
            mMultiLanguageGotoCartView.setOnClickListener(listener);
        }
    }

    public void showDialog() {
        String language = FileUtil.loadString(mContext, "pref_language");
        // Only a stored value of exactly "en" uses the plain go-to-cart view. Any other value,
        // including no stored value at all, shows the alternative view instead. Both views get the
        // same string; only which one is visible changes.
        if (TextUtils.equals(language, "en")) {
            mGoToCartView.setVisibility(View.VISIBLE);
            mMultiLanguageGotoCartView.setVisibility(View.GONE);

            mGoToCartView.setText(R.string.go_to_cart);
        } else {
            mGoToCartView.setVisibility(View.GONE);
            mMultiLanguageGotoCartView.setVisibility(View.VISIBLE);
            mMultiLanguageGotoCartView.setText(R.string.go_to_cart);
        }
        mContinueShoppingView.setText(R.string.continue_shopping);
        mContentView.setText(R.string.added_to_cart);

        String mAddedToCartContent = mContext.getString(R.string.you_have_items_in_shopping_cart);
        // The resource string is used as a format pattern and filled with Constants.CART_COUNT as
        // it stands when showDialog runs, so the count must be updated before this call.
        mAddedToCartContent = String.format(mAddedToCartContent, Constants.CART_COUNT);

        mContentView.setText(mAddedToCartContent);

        show();
    }
}
