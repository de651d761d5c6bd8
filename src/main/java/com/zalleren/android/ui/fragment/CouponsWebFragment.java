/*
 * Shows the coupons web page embedded, without a header. When the view is built it hides the
 * header and its divider, stretches the content to fill the space with zero margins, and turns
 * embedded mode on. The first time the page becomes visible it reports a screen event under a name
 * chosen from the fragment arguments.
 */
package com.zalleren.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.v2.TrackerDataHelper;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerUtilsKt;

import java.util.Map;

public class CouponsWebFragment extends BaseWebJumpNativeFragment {

  public static final String COUPON_FROM_KEY = "coupon_from_key";

  /**
   * Left empty, so a request to open rewards from this page has no effect.
   */
  @Override
  public void openRewardsActivity() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    shouldClearCookies(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = null;
    try {
      // If the parent view setup throws, null is returned and the fragment shows no UI.
      view = super.onCreateView(inflater, container, savedInstanceState);
    } catch(Exception e) {
      e.printStackTrace();
      return null;
    }

    if (headerLayout != null) {
      headerLayout.setVisibility(View.GONE);
    }

    if (contentLayout != null) {
      // Full-size params with zero margins let the content take the space of the hidden header.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      layoutParams.setMargins(0, 0, 0, 0);
      contentLayout.setLayoutParams(layoutParams);
    }

    if (headerDivider != null) {
      headerDivider.setVisibility(View.GONE);
    }

    return view;
  }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmbeddedMode(true);
    }

  @Override
  public void onVisibleFirst() {
    super.onVisibleFirst();
    String screenName = screenName();
    Map<String, Object> p = trackProperties();
    // The screen name is used for both of the first two fields of the event; it then receives the
    // page's track properties before it is sent.
    TrackerEvent event = new TrackerEvent(screenName, screenName, "");
    event.addProperties(p);
    TrackerDataHelper.updateTrackEvent(event);
    TrackerUtilsKt.trackScreenEvent(event);
    Track.getSingleton().GAScreenTrack(40, screenName);
  }

  @NonNull
  @Override
  public String screenName() {
    String screenName = "webview.coupon";
    Bundle args = getArguments();
    // "webview.rewards" is used only when arguments exist and COUPON_FROM_KEY is explicitly false;
    // a missing key defaults to true and keeps "webview.coupon".
    if (args != null && !args.getBoolean(COUPON_FROM_KEY, true)) {
      screenName = "webview.rewards";
    }
    return screenName;
  }

}
