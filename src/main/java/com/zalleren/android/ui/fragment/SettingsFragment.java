/*
 * Builds a settings screen. onViewCreated sends the country, language, currency and scan rows to
 * one listener, shows the app version and fires NewKnowledgeRequest with the fragment as its
 * callback. onSuccess accepts only a TYPE_TERMS answer carrying Info while the view is alive, and
 * rebuilds the policy rows from it. Each policy row calls onPolicyClick, which opens the entry
 * link with ACTION_VIEW. The two click handlers are static and take the fragment as an argument,
 * so code outside the fragment can call them.
 */
package com.zalleren.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.zalleren.android.R;
import com.zalleren.android.entity.Info;
import com.zalleren.android.entity.Polices;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.system.NewKnowledgeRequest;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity;
import com.zalleren.android.ui.activity.LanguageSelectFeatureBActivity;
import com.zalleren.android.util.AppUtil;

/**
 * The body of SettingsActivity: country, language and currency rows opening their pickers, a scan
 * row asking for the camera (the activity then opens the scan screen), the company policy links (asked from the static pages, one row per entry) and the app version.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Set in onViewCreated before the request is sent, so it exists when onSuccess fills it.
     */
    public LinearLayout mPoliciesLayout;

    /**
     * Rows of the settings list (also reached through FragmentClickListener, type 1).
     */
    public static void onSettingsClick(SettingsFragment fragment, View view) {
        // The intent stays null for the country and scan rows. Only the language and currency rows
        // reach the shared start-and-transition step below.
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.tv_settings_country) {
            // The country picker is opened through its own helper, so the push animation below is
            // not applied to it.
            CountrySelectActivity.openActivity(fragment.getActivity());
        } else if (id == R.id.tv_settings_language) {
            intent = new Intent(fragment.getActivity(), LanguageSelectFeatureBActivity.class);
        } else if (id == R.id.tv_settings_currency) {
            intent = new Intent(fragment.getActivity(), CurrencySelectFeatureBActivity.class);
        } else if (id == R.id.tv_settings_scan) {
            // SettingsActivity answers request code 3 by opening the scan screen once the camera is allowed.
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA}, 3);
        }
        if (intent != null) {
            fragment.startActivity(intent);
            // overridePendingTransition only affects the transition just started, so it must come
            // right after startActivity.
            fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * A company policy row (also reached through ItemClickDispatcher, id 29) opens the policy's page.
     */
    public static void onPolicyClick(SettingsFragment fragment, Polices polices, View view) {
        // A policy with a null or empty link does nothing when tapped.
        if (!TextUtils.isEmpty(polices.getEntryLink())) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(polices.getEntryLink())));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves all four rows, and onSettingsClick tells them apart by view id.
        View.OnClickListener settingsClick = v -> onSettingsClick(this, v);
        view.findViewById(R.id.tv_settings_country).setOnClickListener(settingsClick);
        view.findViewById(R.id.tv_settings_language).setOnClickListener(settingsClick);
        view.findViewById(R.id.tv_settings_currency).setOnClickListener(settingsClick);
        view.findViewById(R.id.tv_settings_scan).setOnClickListener(settingsClick);
        ((TextView) view.findViewById(R.id.tv_settings_version)).setText(AppUtil.getAppVersion());
        mPoliciesLayout = view.findViewById(R.id.ll_settings_policies);
        // The answer comes back through onSuccess with this fragment as the receiver.
        new NewKnowledgeRequest(this).get();
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        super.onSuccess(type, data);
        // Ignores answers of other request types, answers arriving after the view was destroyed,
        // and data that is not Info. In each of these cases the rows cannot be built.
        if (type != RequestType.TYPE_TERMS || viewDestroyed || !(data instanceof Info)) {
            return;
        }
        // Old rows are cleared before the null check. An answer without policies therefore leaves
        // an empty section rather than stale rows.
        mPoliciesLayout.removeAllViews();
        if (((Info) data).getCompanyPolicies() == null) {
            return;
        }
        for (Polices polices : ((Info) data).getCompanyPolicies()) {
            TextView row = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_settings_policy, mPoliciesLayout, false);
            row.setText(polices.getEntryName());
            // Each lambda captures its own polices from the loop, so every row opens its own link.
            row.setOnClickListener(v -> onPolicyClick(this, polices, v));
            mPoliciesLayout.addView(row);
        }
    }
}
