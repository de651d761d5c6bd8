package com.zalleren.android.business.community;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CommunityFilterBusEventData;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

/**
 * The reviewers' filter of a community page (extra_current_group_id): review status, rating,
 * reply and featured, each "All" or one value, opened on the page's last filter
 * (extra_filter_data). Apply posts the choice as busevent_msg_community_filter_apply for that
 * group id and closes; Reset clears every choice.
 */
public class CommunityFilterActivity extends SwipeBackBaseActivity {

    private CommunityFilterBusEventData mFilterData;

    private RadioGroup mRgStatus;
    private RadioGroup mRgRating;
    private RadioGroup mRgReply;
    private RadioGroup mRgFeature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_filter);

        Serializable last = getIntent().getSerializableExtra("extra_filter_data");
        mFilterData = last instanceof CommunityFilterBusEventData
                ? (CommunityFilterBusEventData) last : new CommunityFilterBusEventData();
        mFilterData.currentGroupId = getIntent().getStringExtra("extra_current_group_id");

        mRgStatus = (RadioGroup) findViewById(R.id.rgFilterStatus);
        mRgRating = (RadioGroup) findViewById(R.id.rgFilterRating);
        mRgReply = (RadioGroup) findViewById(R.id.rgFilterReply);
        mRgFeature = (RadioGroup) findViewById(R.id.rgFilterFeature);
        check(mRgStatus, mFilterData.selectedStatus);
        check(mRgRating, mFilterData.selectedRating);
        check(mRgReply, mFilterData.selectedReply);
        check(mRgFeature, mFilterData.selectedFeature);

        findViewById(R.id.leftbutton).setOnClickListener(v -> finish());
        findViewById(R.id.btnFilterReset).setOnClickListener(this::onResetClick);
        findViewById(R.id.btnFilterApply).setOnClickListener(this::onApplyClick);
    }

    private void onResetClick(View view) {
        check(mRgStatus, null);
        check(mRgRating, null);
        check(mRgReply, null);
        check(mRgFeature, null);
    }

    private void onApplyClick(View view) {
        mFilterData.selectedStatus = valueOf(mRgStatus);
        mFilterData.selectedRating = valueOf(mRgRating);
        mFilterData.selectedReply = valueOf(mRgReply);
        mFilterData.selectedFeature = valueOf(mRgFeature);
        BusEvent event = new BusEvent("busevent_msg_community_filter_apply");
        event.setData(mFilterData);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Checks the button whose tag is value; a null or empty value checks "All" (tag "").
     */
    private static void check(RadioGroup group, String value) {
        String wanted = value == null ? "" : value;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (wanted.equals(child.getTag())) {
                // RadioGroup gave its buttons ids when they were added.
                group.check(child.getId());
                return;
            }
        }
    }

    /**
     * The checked button's tag, "" for "All" or nothing checked.
     */
    private static String valueOf(RadioGroup group) {
        RadioButton checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? "" : (String) checked.getTag();
    }
}
