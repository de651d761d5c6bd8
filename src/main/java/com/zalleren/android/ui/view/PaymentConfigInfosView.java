package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.PaymentConfigInfosResult.PaymentConfigLogoBean;
import com.zalleren.android.ui.adapter.PaymentLogoImagesAdapter;

import java.util.List;

/**
 * The payment methods the shop accepts, as a title, a divider and a grid of payment logos
 * (PaymentLogoImagesAdapter). The cart shows the logos of the last payment configuration loaded.
 */
public class PaymentConfigInfosView extends LinearLayout {

    /** Logos of the last payment configuration loaded in this process. */
    public static List<PaymentConfigLogoBean> sCachedLogos;

    private final TextView mTitle;
    private final View mDivider;
    private final PaymentLogoImagesAdapter mAdapter;
    private boolean mCanShowNativeLogos;

    public PaymentConfigInfosView(Context context) {
        this(context, null);
    }

    public PaymentConfigInfosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mTitle.setText(R.string.payment_config_infos_title);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDivider = new View(context);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        GridView logoGrid = new GridView(context);
        logoGrid.setNumColumns(GridView.AUTO_FIT);
        mAdapter = new PaymentLogoImagesAdapter(context);
        logoGrid.setAdapter(mAdapter);
        addView(logoGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showTitle(boolean show) {
        mTitle.setVisibility(show ? VISIBLE : GONE);
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    /** Whether this view may show the logos itself (else the page shows them another way). */
    public void canShowNativeLogos(boolean can) {
        mCanShowNativeLogos = can;
    }

    /** Shows the cached logos, when this view may show logos and a configuration was loaded. */
    public void showCache() {
        if (mCanShowNativeLogos) {
            mAdapter.addData(sCachedLogos);
        }
    }
}
