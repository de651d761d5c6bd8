package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;

/**
 * Shows the payment-methods note of a product ("block_desc", HTML from the product details) under
 * a plain title bar; the product page opens it only when the note is not empty.
 */
public class PaymentMethodActivity extends SwipeBackBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        ((TextView) findViewById(R.id.title)).setText(R.string.PaymentMethod);
        findViewById(R.id.leftbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String blockDesc = getIntent().getStringExtra("block_desc");
        if (!TextUtils.isEmpty(blockDesc)) {
            ((TextView) findViewById(R.id.tv_payment_method_desc)).setText(Html.fromHtml(blockDesc));
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
