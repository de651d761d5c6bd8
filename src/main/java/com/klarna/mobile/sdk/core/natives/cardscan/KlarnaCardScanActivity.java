/*
 * Runs a card-scanning screen on top of a base scanning activity. It restyles the views that the
 * base layout inflated and shows instruction text taken from configuration or from string
 * resources. It moves through the HOLD, SCANNING and SUCCESS states as the base class calls g and
 * c. After a short delay it returns the card number and expiry as an OK result. If camera
 * permission is refused, a dialog that cannot be cancelled ends the activity with
 * RESULT_REJECTED_PERMISSION. Each UI step catches its own failures, then logs them and reports
 * them as an analytics event, so the screen keeps running.
 */
package com.klarna.mobile.sdk.core.natives.cardscan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.getbouncer.cardscan.base.R;
import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.getbouncer.cardscan.base.f_2;
import com.getbouncer.cardscan.base.h_2;
import com.klarna.mobile.sdk.analytics.AnalyticsManager;
import com.klarna.mobile.sdk.analytics.AnalyticsManager2;
import com.klarna.mobile.sdk.analytics.payload.EventCreator;
import com.klarna.mobile.sdk.internal.io.configuration.controller.manager.ConfigManager;
import com.klarna.mobile.sdk.log.LogConfig;
import com.klarna.mobile.sdk.util.DeviceInfo;
import com.klarna.mobile.sdk.util2.Dimens;
import com.klarna.mobile.sdk.core.io.configuration.model.config.TextItem;

import java.util.ArrayList;

/**
 * Changes only views the base class created, looked up through the base library's R ids, and
 * reacts to the base class calling g and c.
 */
public class KlarnaCardScanActivity extends ScanActivityImpl {
    /**
     * Result code set when the camera-access dialog's button is pressed; it comes with no data
     * intent, unlike RESULT_OK, which carries the card extras.
     */
    public static final int RESULT_REJECTED_PERMISSION = 51000;

    /**
     * Built in onCreate from the intent's session id before customizeUi runs, because every catch
     * block, including those reached from customizeUi, sends its event through this field.
     */
    private AnalyticsManager2 analyticsManager;
    /**
     * Each key is looked up first as a configuration text object, then as a string resource name
     * in the app package; see getText.
     */
    private String holdTextId = "paymentView.card.instructions.hold";
    private String scanningTextId = "paymentView.card.instructions.scanning";
    private String successTextId = "paymentView.card.instructions.success";
    private String cameraAccessTitleTextId = "paymentView.card.access.title";
    private String cameraAccessDescriptionTextId = "paymentView.card.access.description";
    private String cameraAccessActionTextId = "paymentView.card.access.action";
    /**
     * Starts as HOLD and is never set back to it; showScanning and showSuccessful act only when
     * the state differs from theirs, so repeated callbacks do not add more icons.
     */
    private CARD_SCAN_STATE cardScanState = CARD_SCAN_STATE.HOLD;
    /**
     * Delay in milliseconds, given to postDelayed, during which the success state stays visible
     * before the result is returned.
     */
    private final int RESULT_DELAY = 700;
    /**
     * Id of the loader icon made in showScanning; it stays -1 (View.NO_ID) until then, so
     * findViewById in showSuccessful returns null and the loader step is skipped.
     */
    private int loadingViewId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before customizeUi, which finds the base views by id; if one is missing, the
        // exception is caught and logged there.
        super.onCreate(savedInstanceState);

        // A missing extra gives null, which is passed on unchanged as the session id.
        String sessionId = getIntent().getStringExtra("session_id");
        analyticsManager = new AnalyticsManager2(null, AnalyticsManager.Companion.newInstance(null, sessionId));

        customizeUi();
    }

    /**
     * Finish native scanning with camera permission disallow result code
     */
    private void finishWithPermissionRejected(DialogInterface dialog, int which) {
        // The dialog and button arguments are ignored.
        setResult(RESULT_REJECTED_PERMISSION);
        finish();
    }

    /**
     * Customize the UI for Card Scanning
     */
    private void customizeUi() {
        // One try covers every step, so the first failure skips the rest of the restyling and can
        // leave the layout partly changed while the activity keeps running.
        try {
            /** Add margins for close button */
            View cancelButton = findViewById(R.id.closeButton);
            ConstraintLayout layout = (ConstraintLayout)cancelButton.getParent();

            // Cloned from the parent so that applying it keeps every other child's constraints and
            // changes only the close button's horizontal anchoring.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);

            Button cancelButtonImage = (Button) findViewById(R.id.closeButton);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) cancelButtonImage.getLayoutParams();

            // Id 0 is ConstraintSet.PARENT_ID, so the button's end is tied to the parent end and
            // its start constraint is dropped, moving it to the end edge.
            constraintSet.connect(cancelButtonImage.getId(), ConstraintSet.END, 0, ConstraintSet.END, 0);
            constraintSet.clear(cancelButtonImage.getId(), ConstraintSet.START);
            constraintSet.applyTo(layout);

            // Sets a 20 dp end margin and a 20 dp top margin through setMargins below;
            // Dimens.dpToPx converts dp to pixels.
            lp.setMarginEnd(Dimens.dpToPx(20));
            lp.setMarginStart(0);
            lp.setMargins(0, Dimens.dpToPx(20), 0, 0);
            cancelButtonImage.setLayoutParams(lp);

            /** Set margins for card scanner */
            View card = findViewById(R.id.cardRectangle);
            // Margins are set even though the view is hidden next; INVISIBLE, unlike GONE, keeps
            // the view's space, so it still shapes the layout.
            ConstraintLayout.MarginLayoutParams cardMargins = (ConstraintLayout.LayoutParams) card.getLayoutParams();
            cardMargins.setMarginEnd(Dimens.dpToPx(28));
            cardMargins.setMarginStart(Dimens.dpToPx(28));
            card.setLayoutParams(cardMargins);

            /** Hide card rectangle. */
            card.setVisibility(View.INVISIBLE);

            /** Hide components that are not needed in our UI. */
            View selectManuallyButton = findViewById(R.id.scanCard);
            selectManuallyButton.setVisibility(View.INVISIBLE);

            /** Set margins for position your card title */
            TextView positionCard = ((TextView) findViewById(R.id.positionCard));
            ViewGroup.MarginLayoutParams textParams = (ConstraintLayout.LayoutParams) positionCard.getLayoutParams();
            textParams.setMargins(textParams.leftMargin, Dimens.dpToPx(28), textParams.rightMargin, textParams.bottomMargin);
            positionCard.setLayoutParams(textParams);
            positionCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            // Shows the initial HOLD text; getText returns null when neither source has the key,
            // and a TextView shows null as empty text.
            positionCard.setText(getText(holdTextId));

            /** Hide flashlight button. */
            View toggleFlashlightButton = findViewById(R.id.flashlightButton);
            toggleFlashlightButton.setVisibility(View.GONE);

            /** Replace the shaded background with the Klarna overlay. */
            View backgroundLayout = findViewById(R.id.shadedBackground);
            // The replacement takes the old view's layout params and id, so constraints that point
            // at that id still resolve to the new view.
            View kcOverlay = new KlarnaCardScanOverlay(this, null);
            kcOverlay.setLayoutParams(backgroundLayout.getLayoutParams());
            kcOverlay.setId(backgroundLayout.getId());
            // Adds kcOverlay in the same position as backgroundLayout
            ViewGroup viewGroup = ((ViewGroup) backgroundLayout.getParent());
            // addView appends the new view as the last child, which draws it above earlier
            // children, so bringToFront below puts the title back on top.
            viewGroup.removeView(backgroundLayout);
            viewGroup.addView(kcOverlay);

            findViewById(R.id.positionCard).bringToFront();
        } catch (Throwable e) {
            String errorMessage = "Error setting up the card scanning view. Error: " + e.getMessage();
            // Every catch block in this class reports with the same event name and differs only in
            // the message text.
            logAnalyticEvent(EventCreator.INSTANCE.create(null, "failedToSetupCardScanningView", errorMessage));
            LogConfig.formatLog(this, errorMessage);
        }
    }

    /**
     * Get the view text
     * @param textId the key of the text in the configuration or the string resources
     * @param placeholders values that replace the text's placeholders in order
     * @return text, or null if it could not be resolved
     */
    private String getText(String textId, String... placeholders) {
        String text = null;
        try {
            // Configuration text wins when its localization for the device locale is present and
            // non-empty.
            ConfigManager manager = ConfigManager.getInstance(null);
            TextItem textTitle = manager.getConfig().readTextObject(textId);

            if (textTitle != null) {
                text = textTitle.readLocalizationValue(DeviceInfo.getLocale(this));
            }

            if (text == null || text.isEmpty()) {
                try {
                    // Falls back to a string resource named exactly as the key; getIdentifier
                    // returns 0 when no such resource exists, and getString(0) then throws, which
                    // the inner catch absorbs.
                    text = getString(getResources().getIdentifier(textId, "string", getPackageName()));
                } catch (Throwable ignored) {
                    // A missing string resource is handled by the empty check below
                }
                if (text == null || text.isEmpty()  ) {
                    return null;
                }
            }

            // Placeholders are replaced pairwise in order: with configured placeholders [P1, P2]
            // and one argument "Card", only P1 becomes "Card". replaceAll treats each placeholder
            // as a regular expression.
            ArrayList<String> placeholderList = getTextPlaceholders(textId);
            if (placeholderList != null && placeholderList.size() > 0) {
                if (placeholders != null && placeholders.length > 0) {
                    for (int x = 0; x < placeholders.length; x++) {
                        text = text.replaceAll(placeholderList.get(x), placeholders[x]);
                    }
                }
            }
        } catch (Throwable error) {
            String errorMessage = "Error getting the text value in card scanning. Error: " + error.getMessage();
            logAnalyticEvent(EventCreator.INSTANCE.create(null, "failedToSetupCardScanningView", errorMessage));
            LogConfig.formatLog(this, errorMessage);
            return null;
        }

        return text;
    }

    /**
     * Returns the placeholder list for the text
     * @param textId the key of the text in the configuration
     * @return placeholders
     */
    private ArrayList<String> getTextPlaceholders(String textId) {
        // Reads the same text object as getText and returns null when the key is absent or reading
        // fails, which getText treats as having no placeholders.
        try {
            ConfigManager manager = ConfigManager.getInstance(null);
            TextItem textTitle = manager.getConfig().readTextObject(textId);
            if (textTitle != null) {
                return textTitle.getPlaceholders();
            }
        } catch (Throwable error) {
            String errorMessage = "Error reading the text placeholder from config file in card scanning. Error: " + error.getMessage();
            logAnalyticEvent(EventCreator.INSTANCE.create(null, "failedToSetupCardScanningView", errorMessage));
            LogConfig.formatLog(this, errorMessage);
        }
        return null;
    }

    /**
     * @param assetEventSink An asset event sink instance that will be sent to Analytics
     */
    private void logAnalyticEvent(EventCreator.AssetEventSink assetEventSink) {
        analyticsManager.sendEvent(assetEventSink);
    }

    /** Switches the screen into the scanning state and shows the loader. */
    private void showScanning() {
        try {
            // This guard means repeated g callbacks add only one loader icon.
            if (cardScanState != CARD_SCAN_STATE.SCANNING) {
                cardScanState = CARD_SCAN_STATE.SCANNING;
                // title
                View cancelButton = findViewById(R.id.closeButton);
                ConstraintLayout clContent = (ConstraintLayout)cancelButton.getParent();
                TextView title = ((TextView) findViewById(R.id.positionCard));
                title.setText(getText(scanningTextId));
                final ViewGroup.LayoutParams textTitleParam = title.getLayoutParams();
                // Wrap-content width lets the title sit next to the icon in the chain instead of
                // filling the row.
                textTitleParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ConstraintSet set = new ConstraintSet();

                // icon
                ImageView icon = new AppCompatImageView(this);
                icon.setId(View.generateViewId());
                loadingViewId = icon.getId();
                // Added before set.clone so the cloned set already holds an entry for the new
                // view.
                clContent.addView(icon);
                set.clone(clContent);
                icon.setImageDrawable(AppCompatResources.getDrawable(this, com.klarna.mobile.R.drawable.cardscanning_loading_klarna_inapp_sdk));
                Drawable drawable = icon.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // Centres the icon vertically on the title and places it between the parent start
                // and the title start, forming a chain with the title.
                set.connect(icon.getId(), ConstraintSet.TOP, title.getId(), ConstraintSet.TOP);
                set.connect(icon.getId(), ConstraintSet.BOTTOM, title.getId(), ConstraintSet.BOTTOM);
                set.connect(icon.getId(), ConstraintSet.END, title.getId(), ConstraintSet.START);
                set.connect(icon.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);

                // A packed style set on the chain head keeps the icon and title next to each
                // other.
                set.setHorizontalChainStyle(icon.getId(), ConstraintSet.CHAIN_PACKED);

                // title
                set.connect(title.getId(), ConstraintSet.START, icon.getId(), ConstraintSet.END);

                set.applyTo(clContent);
            }
        } catch (Throwable error) {
            String errorMessage = "Error showing the scanning state in card scanning. Error: " + error.getMessage();
            logAnalyticEvent(EventCreator.INSTANCE.create(null, "failedToSetupCardScanningView", errorMessage));
            LogConfig.formatLog(this, errorMessage);
        }
    }

    /**
     * Shows the successful state and stops loader
     * @param cardNumber The card number
     */
    private void showSuccessful(String cardNumber) {
        try {
            if (cardScanState != CARD_SCAN_STATE.SUCCESS) {
                cardScanState = CARD_SCAN_STATE.SUCCESS;
                // Hide loader
                ImageView loadingView = findViewById(loadingViewId);
                if (loadingView != null) {
                    Drawable drawable = loadingView.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).stop();
                    }
                    loadingView.setVisibility(View.GONE);
                }

                // title
                View cancelButton = findViewById(R.id.closeButton);
                ConstraintLayout layout = (ConstraintLayout)cancelButton.getParent();
                TextView title = ((TextView) findViewById(R.id.positionCard));
                // If h_2.b returns f_2.UNKNOWN, the literal "Card" is used; otherwise the value of
                // a() is used.
                f_2 cardNetwork = h_2.b(cardNumber);
                String cardName = cardNetwork == f_2.UNKNOWN ? "Card" : cardNetwork.a();

                // The name fills the first configured placeholder of the success text.
                title.setText(getText(successTextId, cardName));
                final ViewGroup.LayoutParams textTitleParam = title.getLayoutParams();
                textTitleParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ConstraintSet set = new ConstraintSet();

                // success icon
                ImageView successIcon = new AppCompatImageView(this);
                // Unlike the loader, this icon's id is not stored, so no later code looks it up.
                successIcon.setId(View.generateViewId());
                layout.addView(successIcon);
                set.clone(layout);
                successIcon.setImageDrawable(AppCompatResources.getDrawable(this, h_2.b(h_2.b(cardNumber))));
                set.connect(successIcon.getId(), ConstraintSet.TOP, title.getId(), ConstraintSet.TOP);
                set.connect(successIcon.getId(), ConstraintSet.BOTTOM, title.getId(), ConstraintSet.BOTTOM);
                set.connect(successIcon.getId(), ConstraintSet.END, title.getId(), ConstraintSet.START);
                set.connect(successIcon.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.setHorizontalChainStyle(successIcon.getId(), ConstraintSet.CHAIN_PACKED);

                // title
                set.connect(title.getId(), ConstraintSet.START, successIcon.getId(), ConstraintSet.END);

                set.applyTo(layout);
            }
        } catch (Throwable error) {
            String errorMessage = "Error showing the successful state in card scanning. Error: " + error.getMessage();
            logAnalyticEvent(EventCreator.INSTANCE.create(null, "failedToSetupCardScanningView", errorMessage));
            LogConfig.formatLog(this, errorMessage);
        }
    }

    /**
     * The base class calls this method; its argument is unused, and only a call made outside the
     * SCANNING state changes the UI.
     */
    @Override
    public void g(long mSpentTime) {
        showScanning();
    }

    @Override
    public void c(String cardNumber, String expiryMonth, String expiryYear) {
        showSuccessful(cardNumber);
        final String cn = cardNumber;
        final String em = expiryMonth;
        final String ey = expiryYear;
        // Shows the success state first and finishes after RESULT_DELAY ms on the looper of the
        // thread that called c.
        new Handler(Looper.myLooper()).postDelayed(() -> finishWithCardDetails(cn, em, ey), RESULT_DELAY);
    }

    /**
     * Finishes the native screen with card details
     * @param cardNumber The card number
     * @param expiryMonth the expiry month
     * @param expiryYear the expiry year
     */
    private void finishWithCardDetails(String cardNumber, String expiryMonth, String expiryYear) {
        /** Put extra values in an intent and return it. */
        Intent returnIntent = new Intent();
        // Extra keys the caller reads back; the expiry values are passed exactly as c received
        // them.
        returnIntent.putExtra("cardNumber", cardNumber);
        returnIntent.putExtra("expiryMonth", expiryMonth);
        returnIntent.putExtra("expiryYear", expiryYear);

        /** Set result as OK, include intent and return. */
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Callback for the result from requesting permissions.
     *
     * @param requestCode  int: The request code passed in ActivityCompat.requestPermissions(android.app.Activity, String[], int)
     * @param permissions  @NonNull String: The requested permissions. Never null.
     * @param grantResults @NonNull int: The grant results for the corresponding permissions which is either PERMISSION_GRANTED
     *                                  or PERMISSION_DENIED. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        try {
            // Only the first grant result is checked, whatever the requestCode is; an empty array
            // throws here and ends in the catch block, so no dialog appears.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Sets the inherited flag only when permission is granted.
                mIsPermissionCheckDone = true;
            } else {
                wasPermissionDenied = true;
                // The dialog can be closed only through its button, because the outside-touch and
                // back-key cancellations are turned off below.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getText(cameraAccessDescriptionTextId))
                        .setTitle(getText(cameraAccessTitleTextId));
                builder.setPositiveButton(getText(cameraAccessActionTextId), (dialog, which) -> finishWithPermissionRejected(dialog, which));
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Throwable error) {
            String errorMessage = "Error processing the camera permission result in card scanning. Error: " + error.getMessage();
            logAnalyticEvent(EventCreator.INSTANCE.create(null, "failedToSetupCardScanningView", errorMessage));
            LogConfig.formatLog(this, errorMessage);
        }
    }

    /**
     * States follow the screen's progress; the guards in the show methods are the only code that
     * changes the state.
     */
    public enum CARD_SCAN_STATE {
        HOLD,
        SCANNING,
        SUCCESS
    }
}
