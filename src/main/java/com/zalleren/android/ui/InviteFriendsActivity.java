/*
 * Shows the invite-friends screen. onCreate binds the views, looks up the preferred currency
 * symbol, sends a rewards-info request and registers on the default EventBus. onSuccess stores the
 * result in mInviteRewardsResult and fills the tip and total texts. Both the invite share popup
 * and the rules dialog read that stored result, so they do nothing until it exists. A BusEvent
 * carrying the invite-friends message triggers a fresh request, and onDestroy unregisters from the
 * bus.
 */
package com.zalleren.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.StringLogHelpers;

import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.InviteRewardsResult;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.reward.GetInviteRewardsInfoRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InviteFriendsActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    private View mBottomView;
    private TextView mBtnInvite;
    /**
     * Currency symbol placed with every reward amount; it is set in initData before the rewards
     * request is made, so any response can use it.
     */
    private String mCurrency;
    /**
     * Built on the first rules click and reused on later clicks.
     */
    private Dialog mDialogRules;
    /**
     * Stays null until a rewards-info request succeeds with a non-null result, and guards both the
     * share popup and the rules dialog.
     */
    private InviteRewardsResult mInviteRewardsResult;
    private TextView mTvInviteTip;
    private TextView mTvRewardsCount;
    private TextView mTvRules;
    private TextView mTvRules2;
    private TextView mTvRules4;

    /**
     * Turns the stored currency preference into its display symbol, then requests the rewards
     * info; onSuccess handles the TYPE_ZUES_GET_INVITE_REWARDS_INFO response.
     */
    private void initData() {
        this.mCurrency = AppConfigUtil.getInstance().getSymbold(FileUtil.loadString("pref_currency"));
        new GetInviteRewardsInfoRequest(this).get();
    }

    private void initViews() {
        findViewById(R.id.iv_invite_friends_back).setOnClickListener(this);
        this.mTvInviteTip = (TextView) findViewById(R.id.tv_invite_friends_to_get_rewards);
        TextView textView = (TextView) findViewById(R.id.tv_invite_friends_rules);
        this.mTvRules = textView;
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, so the rules text is drawn underlined.
        textView.getPaint().setFlags(8);
        this.mTvRules.setOnClickListener(this);
        this.mTvRewardsCount = (TextView) findViewById(R.id.tv_invite_friends_rewards);
        TextView textView2 = (TextView) findViewById(R.id.tv_invite_friends_invite);
        this.mBtnInvite = textView2;
        textView2.setOnClickListener(this);
        // Anchor view for the share popup that inviteFriends shows.
        this.mBottomView = findViewById(R.id.view_invite_friends_bottomview);
    }

    /**
     * Does nothing until rewards info has loaded, because the share URL comes from the stored
     * result.
     */
    private void inviteFriends() {
        InviteRewardsResult inviteRewardsResult = this.mInviteRewardsResult;
        if (inviteRewardsResult != null) {
            // Gravity 81 is BOTTOM (80) plus CENTER_HORIZONTAL (1), so the popup sits at the
            // bottom centre of mBottomView's window with zero offset.
            new LitbSharePopupWindow(this, getTitle().toString(), getString(R.string.invite_friends_share_tip), inviteRewardsResult.mShareUrl, null, -1, "invite", "sidebar_invite").showAtLocation(this.mBottomView, 81, 0, 0);
        }
    }

    /**
     * Needs a non-null mInviteRewardsResult, which onClick checks first. The view is inflated and
     * filled only on the first call, and later calls just show the cached dialog. Its amounts
     * therefore stay those of the result held at that first call.
     */
    private void showRulesDialog() {
        if (this.mDialogRules == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_invite_friends_rules, null);
            this.mTvRules2 = (TextView) inflate.findViewById(R.id.tv_invite_friends_rules_2);
            this.mTvRules4 = (TextView) inflate.findViewById(R.id.tv_invite_friends_rules_4);
            // Example: the symbol "$" and a register reward of 5 give "$5" as the format argument.
            this.mTvRules2.setText(String.format(getString(R.string.inite_friends_rules_2), this.mCurrency + this.mInviteRewardsResult.mOldCustomerRewardsAmountByRegister));
            this.mTvRules4.setText(String.format(getString(R.string.inite_friends_rules_4), this.mCurrency + this.mInviteRewardsResult.mOldCustomerRewardsAmountByFirstOrder));
            this.mDialogRules = IOSBottomPopDialog.showAlert(inflate);
            return;
        }
        this.mDialogRules.show();
    }

    /**
     * Opens this screen from the given activity and replaces the default transition with the
     * push-left animations; overridePendingTransition comes after startActivity so it applies to
     * that launch.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onClick(View view) {
        // Back finishes the screen, and invite shares only when AppUtil.jumpLogin returns false.
        // The rules link is ignored until rewards info exists.
        int id = view.getId();
        if (id != R.id.iv_invite_friends_back) {
            if (id != R.id.tv_invite_friends_invite) {
                if (id == R.id.tv_invite_friends_rules && this.mInviteRewardsResult != null) {
                    showRulesDialog();
                }
            } else if (!AppUtil.jumpLogin(this, "fromInviteFriends")) {
                inviteFriends();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invite_friends);
        initViews();
        initData();
        // Lets onMessageEvent receive BusEvents; the unregister in onDestroy matches it.
        EventBus.getDefault().register(this);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("invitefriends", "", "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(BusEvent busEvent) {
        if (busEvent != null) {
            String eventContent = busEvent.getEventContent();
            if (!TextUtils.isEmpty(eventContent) && eventContent.equals("busevent_msg_invite_friends")) {
                new GetInviteRewardsInfoRequest(this).get(true);
            }
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object obj) {
        switch (requestType) {
            case TYPE_ZUES_GET_INVITE_REWARDS_INFO:
                if (obj != null) {
                    InviteRewardsResult inviteRewardsResult = (InviteRewardsResult) obj;
                    this.mInviteRewardsResult = inviteRewardsResult;
                    // The total reward is the register amount plus the first-order amount, e.g. 5
                    // + 10 = 15. StringLogHelpers.appendAmount formats it with the currency
                    // symbol, and the same text goes into both the tip and the count.
                    int i = inviteRewardsResult.mOldCustomerRewardsAmountByRegister + this.mInviteRewardsResult.mOldCustomerRewardsAmountByFirstOrder;
                    String rewardsText = StringLogHelpers.appendAmount(new StringBuilder(), this.mCurrency, i);
                    this.mTvInviteTip.setText(String.format(getString(R.string.to_get_rewards_for_yourself), rewardsText));
                    this.mTvRewardsCount.setText(rewardsText);
                    // When the result sets this flag, the share popup opens at once without a
                    // click.
                    if (this.mInviteRewardsResult.mOpenInviteFriends) {
                        inviteFriends();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Failures are ignored, so mInviteRewardsResult keeps its previous value; if that was null,
     * the invite and rules clicks keep doing nothing.
     */
    @Override
    public void onFailure(RequestType requestType, Object obj) {
    }
}
