// Stand-in for Bouncer CardScan (com.getbouncer:cardscan-base; the app calls its R8-renamed classes
// b0, f_2, h_2, w_2), which is not served here. No camera scanning is done.
package com.getbouncer.cardscan.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The card scan screen: a shaded background with a card window, the "position your card" title,
 * a close button, a flashlight button and a manual-entry button, all in one ConstraintLayout. It
 * asks for the camera permission; the stand-in reads no card, so {@link #g} and {@link #c} are
 * never called by it. Close finishes with RESULT_CANCELED.
 */
public class ScanActivityImpl extends Activity {
    private static final int PERMISSION_REQUEST_CODE = 110;

    protected boolean mIsPermissionCheckDone;
    protected boolean wasPermissionDenied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout layout = new ConstraintLayout(this);
        layout.setBackgroundColor(Color.BLACK);

        View background = new w_2(this, null);
        background.setId(id("shadedBackground"));
        layout.addView(background, fill(new ConstraintLayout.LayoutParams(0, 0)));

        View card = new View(this);
        card.setId(id("cardRectangle"));
        ConstraintLayout.LayoutParams cardParams = fill(new ConstraintLayout.LayoutParams(0, 0));
        cardParams.dimensionRatio = "H,85.6:54";
        layout.addView(card, cardParams);

        TextView positionCard = new TextView(this);
        positionCard.setId(id("positionCard"));
        positionCard.setTextColor(Color.WHITE);
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.bottomToTop = id("cardRectangle");
        layout.addView(positionCard, titleParams);

        Button closeButton = new Button(this);
        closeButton.setId(id("closeButton"));
        closeButton.setText("\u2715");
        closeButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layout.addView(closeButton, closeParams);

        View flashlightButton = new View(this);
        flashlightButton.setId(id("flashlightButton"));
        ConstraintLayout.LayoutParams flashParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flashParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        flashParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layout.addView(flashlightButton, flashParams);

        View scanCard = new View(this);
        scanCard.setId(id("scanCard"));
        ConstraintLayout.LayoutParams scanParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scanParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        scanParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        scanParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layout.addView(scanCard, scanParams);

        setContentView(layout);
        // Once laid out, the shade (or whatever view now has its id) cuts out the card window.
        layout.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            View shade = findViewById(id("shadedBackground"));
            View window = findViewById(id("cardRectangle"));
            if (shade instanceof w_2 && window != null) {
                ((w_2) shade).setRect(new RectF(window.getLeft(), window.getTop(), window.getRight(),
                        window.getBottom()), 0);
            }
        });

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mIsPermissionCheckDone = true;
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    /** The id of that name (the app's resources define the screen's ids). */
    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private static ConstraintLayout.LayoutParams fill(ConstraintLayout.LayoutParams params) {
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        return params;
    }

    /** The scanner has been looking at a card for spentTime ms. */
    public void g(long spentTime) {
    }

    /** A card was read. */
    public void c(String cardNumber, String expiryMonth, String expiryYear) {
    }
}
