/*
 * Shows the user's saved payment card and lets them delete it. onCreate binds the views, then
 * starts a TokenGetRequest. The answer comes back through onSuccess or onFailure, which store the
 * token in mToken and call refreshData to show either the card or a tap-to-retry empty view. The
 * edit toggle (isEdit) only shows or hides the delete control. Deleting asks for confirmation,
 * sends a TokenRemoveRequest with the token's subscription_id, and closes the screen once that
 * succeeds; the hardware back key leaves edit mode before it closes anything.
 */
package com.zalleren.android.ui.activity;

import app.text.PathStringHelpers;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.CheckOut.Token;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.cardToken.TokenGetRequest;
import com.zalleren.android.request.cardToken.TokenRemoveRequest;
import com.zalleren.android.ui.view.AlertDialog;

import common.util.text.builder.MessageBuilder;

public class ManagePaymentActivity extends SwipeBackBaseActivity {

    /**
     * Token from the last successful load; null until one arrives and again after a removal.
     * refreshData treats null, or a token whose card_type is null, as no saved card.
     */
    public Token mToken = null;
    public View delete;
    public ImageView edit;
    public ImageView cardImage;
    public TextView cardName;
    public TextView cardNo;
    public RelativeLayout noResult;
    public View paymentContainer;
    /**
     * True while the delete control is shown; flipped by the edit button and cleared by the
     * hardware back key.
     */
    public boolean isEdit = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manage_payment);
        // initView must run before loadPayment, because the request callbacks call refreshData,
        // which uses the views bound there.
        initView();
        loadPayment();
    }

    /**
     * Shared by the back button, the delete control, the edit button and the empty view, and
     * dispatched on the clicked view's id.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_button:
                    finish();
                    ManagePaymentActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;
                case R.id.card_delete:
                    // The delete tap does nothing until a token has loaded, so removePayment is
                    // never reached with a null mToken.
                    if (null != mToken) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ManagePaymentActivity.this);
                        builder.setDialogMessage(getString(R.string.delete_confirm));
                        builder.setPositiveBut(getString(R.string.Delete), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Only the dialog's Delete button sends the remove request; Cancel
                                // is given a null listener.
                                removePayment();
                            }

                        });
                        builder.setNegativeBut(getString(R.string.Cancel), null);
                        builder.create().show();
                    }
                    break;
                case R.id.edit_button:
                    isEdit = !isEdit;
                    refreshEdit();
                    break;
                // Tapping the empty view hides it and retries the load; refreshData shows it again
                // if the card is still missing.
                case R.id.no_result:
                    noResult.setVisibility(View.GONE);
                    loadPayment();
                    break;

                default:
                    break;
            }
        }
    };

    private void initView() {
        findViewById(R.id.back_button).setOnClickListener(mOnClickListener);
        delete = findViewById(R.id.card_delete);
        delete.setOnClickListener(mOnClickListener);
        edit = (ImageView) findViewById(R.id.edit_button);
        edit.setOnClickListener(mOnClickListener);
        cardImage = (ImageView) findViewById(R.id.card_image);
        cardName = (TextView) findViewById(R.id.card_name);
        cardNo = (TextView) findViewById(R.id.card_no);
        noResult = (RelativeLayout) findViewById(R.id.no_result);
        noResult.setOnClickListener(mOnClickListener);
        paymentContainer = findViewById(R.id.payment_card);
        // Card, edit button and empty view all start hidden until the first load answers;
        // refreshEdit then hides delete, since isEdit starts false.
        paymentContainer.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        noResult.setVisibility(View.GONE);
        refreshEdit();
    }

    private void loadPayment() {
        // The result arrives later in onSuccess or onFailure as TYPE_TOKEN_GET, and both hide the
        // progress bar shown here.
        new TokenGetRequest(this).get();
        showProgressBar();
    }

    private void refreshData() {
        // A null card_type is handled the same as no token: the empty view is shown and the edit
        // button is hidden.
        if (null == mToken || null == mToken.card_type) {
            paymentContainer.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
            return;
        }
        // card icon resolved from the "cs_" prefix plus the card type
        cardImage.setImageResource(MessageBuilder.resolveDrawableId(mToken.card_type,
                PathStringHelpers.newBuilderFrom("cs_")));
        cardName.setText(mToken.pname);
        MessageBuilder.setTextAppended(PathStringHelpers.newBuilderFrom("***"), mToken.card_no, cardNo);
        noResult.setVisibility(View.GONE);
        paymentContainer.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
    }

    private void refreshEdit() {
        if (isEdit) {
            edit.setImageResource(R.drawable.actionbar_done_ic);
            delete.setVisibility(View.VISIBLE);
        } else {
            edit.setImageResource(R.drawable.actionbar_edit_ic);
            delete.setVisibility(View.GONE);
        }
    }

    private void removePayment() {
        // Reads subscription_id from the loaded token; the call only comes from the confirm
        // dialog, which is only built while mToken is set.
        new TokenRemoveRequest(this).get(mToken.subscription_id);
        showProgressBar();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(RequestType requestType, Object tag) {
        hideProgressBar();
        switch (requestType) {
            case TYPE_TOKEN_GET: {
                // A payload that is not a Token leaves mToken unchanged, and refreshData shows
                // whatever it still holds.
                if (tag instanceof Token) {
                    mToken = (Token) tag;
                }
                refreshData();
            }
                break;
            case TYPE_TOKEN_REMOVE: {
                // After a successful removal the token is dropped and the screen closes with the
                // same slide-out animation as the back button.
                mToken = null;
                finish();
                ManagePaymentActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object tag) {
        hideProgressBar();
        switch (requestType) {
            case TYPE_TOKEN_GET: {
                // A failed load keeps the current mToken, so on the first load, while it is still
                // null, this shows the tap-to-retry empty view.
                refreshData();
            }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; repeats from a held key are ignored. While editing, back
        // only leaves edit mode.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.getRepeatCount() == 0)) {
            if (isEdit) {
                isEdit = false;
                refreshEdit();
            } else {
                finish();
                ManagePaymentActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }

        }
        return false;
    }
}
