/*
 * Builds a full-screen rule popup for either a group-buy or a zero-price purchase campaign. The
 * constructor inflates one layout, caches its text views and attaches a single caller-supplied
 * click listener to the confirm button, the empty backdrop area and the learn-more button. Before
 * showing the window, the caller fills its texts by calling one of the two init methods. Each init
 * method writes the detail text, three icon rules and the tips, and places the icons at the right
 * edge when the stored language is Arabic and at the left otherwise. Both init methods turn the
 * campaign duration from seconds into whole hours.
 */
package com.zalleren.android.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.util.FileUtil;

/**
 * 活动规则弹出窗口
 */
public class PayZeroGuidePopupWindow extends PopupWindow {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final View view;//0元购规则view
    private final TextView mGuideTitle;//0元购/拼单规则标题
    private final TextView mGuideDetail;//0元购/拼单规则描述
    private final TextView mRuleOne;//0元购/拼单规则第一条
    private final TextView mRuleThree;//0元购/拼单规则第三条
    private final TextView mRuleFour;//0元购/拼单规则第四条
    private final TextView mTips;//活动说明
    private final TextView mOK;//确认按钮
    private final RelativeLayout mSpaceContainer;//空处
    private final View mGroupBuyLearnMore;//拼单玩法按钮

    @SuppressLint("InflateParams")
    public PayZeroGuidePopupWindow(final Context context, View.OnClickListener clickListener) {
        // The context is kept for the window's lifetime because both init methods resolve strings,
        // dimensions and drawables through it after construction.
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The layout is inflated with a null parent because the popup, not a view hierarchy, hosts
        // it, which is why the InflateParams lint warning is suppressed.
        view = mInflater.inflate(R.layout.pay_zero_pop_up_layout, null);
        mGuideTitle = (TextView) view.findViewById(R.id.guide_title);
        mGuideDetail = (TextView) view.findViewById(R.id.guide_text);
        mRuleOne = (TextView) view.findViewById(R.id.guide_rule_1);
        mRuleThree = (TextView) view.findViewById(R.id.guide_rule_3);
        mRuleFour = (TextView) view.findViewById(R.id.guide_rule_4);
        mTips = (TextView) view.findViewById(R.id.guide_tips);

        mOK = (TextView) view.findViewById(R.id.okTv);
        // The same listener is attached to the confirm button, the backdrop container and the
        // learn-more button, so the caller has to tell the clicks apart by the clicked view's id.
        mOK.setOnClickListener(clickListener);
        mSpaceContainer = (RelativeLayout) view.findViewById(R.id.pay_zero_pop_up_space_container);
        mSpaceContainer.setOnClickListener(clickListener);
        mGroupBuyLearnMore = view.findViewById(R.id.group_buy_learn_more);
        mGroupBuyLearnMore.setOnClickListener(clickListener);

        setOutsideTouchable(true);
        setContentView(view);
        // Match-parent in both directions plus the translucent black background set below make the
        // window cover the whole screen as a dimmed overlay, with mSpaceContainer catching taps on
        // the dimmed part.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events, so the Back key can dismiss it.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.group_buy_pop_up);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 初始化弹出窗口数据
     *
     * @param groupBuyTime  拼单活动时长
     * @param userNumber    参加拼单用户的数量
     * @param currencyCode  币种
     * @param commonCashPay 拼单商品原价
     */
    public void initGroupBuyGuideData(String groupBuyTime, int userNumber, String currencyCode, double commonCashPay) {
        mGuideTitle.setText(mContext.getString(R.string.Rules));
        StringBuilder guide = new StringBuilder();
        // The detail text is two bullets separated by a blank line: the first formats the price
        // with its currency symbol on the left together with userNumber, and the second is the
        // fixed participation rule.
        guide.append("·")
                .append(String.format(mContext.getString(R.string.group_buy_rules_title_new),
                        CountryExtKt.textSymbolLeftPrice(commonCashPay, currencyCode), userNumber))
                .append("\n\n")
                .append("·")
                .append(mContext.getString(R.string.group_buy_participation_rule));
        mGuideDetail.setText(guide.toString());
        int imageWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_50px);
        Drawable drawableOne = mContext.getResources().getDrawable(R.drawable.rule_payment_ic);
        // setCompoundDrawables draws each icon with the drawable's own bounds, so every icon first
        // gets an explicit imageWidth square; without it the icon would have empty bounds and not
        // appear.
        drawableOne.setBounds(0, 0, imageWidth, imageWidth);
        mRuleOne.setText(mContext.getString(R.string.group_buy_place_an_order));

        Drawable drawableThree = mContext.getResources().getDrawable(R.drawable.rule_group_ic);
        drawableThree.setBounds(0, 0, imageWidth, imageWidth);
        String ruleThree = mContext.getString(R.string.share_on_social_network) + "," + mContext.getString(R.string.invite_firends_to_join_new);
        // The joined string carries a format placeholder filled with userNumber - 1, the number of
        // friends to invite besides the user; for example, userNumber 3 gives 2.
        mRuleThree.setText(String.format(ruleThree, userNumber - 1));


        Drawable drawableFour = mContext.getResources().getDrawable(R.drawable.rule_delivery_ic);
        drawableFour.setBounds(0, 0, imageWidth, imageWidth);
        mRuleFour.setText(mContext.getString(R.string.we_will_ship_to_door));
        String languageType = FileUtil.loadString("pref_language");
        // Arabic is laid out right to left, so the icons go into the right-hand drawable slot
        // instead of the left one.
        if (TextUtils.equals("ar", languageType)) {
            mRuleOne.setCompoundDrawables(null, null, drawableOne, null);
            mRuleThree.setCompoundDrawables(null, null, drawableThree, null);
            mRuleFour.setCompoundDrawables(null, null, drawableFour, null);
        } else {
            mRuleOne.setCompoundDrawables(drawableOne, null, null, null);
            mRuleThree.setCompoundDrawables(drawableThree, null, null, null);
            mRuleFour.setCompoundDrawables(drawableFour, null, null, null);
        }

        // groupBuyTime is read as a count of seconds in a decimal string, and integer division by
        // 3600 truncates it to whole hours: "86400" gives 24 and "5400" gives 1. This method has
        // no empty-string default, so the caller must pass a number.
        long hour = Long.valueOf(groupBuyTime) / (60 * 60);
        StringBuilder tips = new StringBuilder()
                .append("·")
                .append(String.format(mContext.getString(R.string.group_buy_tip_1_1_new), userNumber - 1, hour))
                .append("\n");
        mTips.setText(tips.toString());
    }


    /**
     * 初始化弹出窗口数据
     *
     * @param groupBuyTime 拼单活动时长
     * @param userNumber   参加拼单用户的数量
     */
    public void initPayZeroGuideData(String groupBuyTime, int userNumber) {
        String rule = mContext.getString(R.string.pay_zero_guide);
        // The literal token " N " becomes the friend count with its surrounding spaces kept; for
        // example, userNumber 4 turns " N " into " 3 ".
        rule = rule.replace(" N ", " " + (userNumber - 1) + " ");
        // An empty duration becomes "0" so that Long.valueOf below can parse it, which yields 0
        // hours.
        if (TextUtils.isEmpty(groupBuyTime)) {
            groupBuyTime = "0";
        }
        // Every "24" in the rule text is replaced by the computed hour count, so 172800 seconds
        // shows as "48"; any other "24" in the translated text is replaced as well.
        rule = rule.replace("24", String.valueOf(Long.valueOf(groupBuyTime) / (60 * 60)));
        StringBuilder guide = new StringBuilder();
        guide.append("·").append(rule)
                .append("\n\n")
                .append("·")
                .append(mContext.getString(R.string.group_buy_participation_rule));
        mGuideDetail.setText(guide.toString());

        int imageWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_50px);
        Drawable drawableOne = mContext.getResources().getDrawable(R.drawable.rule_payment_ic);
        drawableOne.setBounds(0, 0, imageWidth, imageWidth);
        mRuleOne.setText(mContext.getString(R.string.group_buy_place_an_order));

        Drawable drawableThree = mContext.getResources().getDrawable(R.drawable.rule_group_ic);
        drawableThree.setBounds(0, 0, imageWidth, imageWidth);
        String ruleThree = mContext.getString(R.string.group_buy_share_the_product) + "," +
                mContext.getString(R.string.group_buy_complete_the_group_need);
        // This rule three has no format placeholder and is shown as it is.
        mRuleThree.setText(ruleThree);

        Drawable drawableFour = mContext.getResources().getDrawable(R.drawable.rule_delivery_ic);
        drawableFour.setBounds(0, 0, imageWidth, imageWidth);
        mRuleFour.setText(mContext.getString(R.string.group_buy_shipment_and_delivery));
        String languageType = FileUtil.loadString("pref_language");
        if (TextUtils.equals("ar", languageType)) {
            mRuleOne.setCompoundDrawables(null, null, drawableOne, null);
            mRuleThree.setCompoundDrawables(null, null, drawableThree, null);
            mRuleFour.setCompoundDrawables(null, null, drawableFour, null);
        } else {
            mRuleOne.setCompoundDrawables(drawableOne, null, null, null);
            mRuleThree.setCompoundDrawables(drawableThree, null, null, null);
            mRuleFour.setCompoundDrawables(drawableFour, null, null, null);
        }

        long hour = Long.valueOf(groupBuyTime) / (60 * 60);
        // The tips here are four bullets separated by blank lines, and only the first is
        // formatted, with the friend count and the hours.
        StringBuilder tips = new StringBuilder()
                .append("·")
                .append(String.format(mContext.getString(R.string.group_buy_tip_1_1), userNumber - 1, hour))
                .append("\n")
                .append("\n")
                .append("·")
                .append(mContext.getString(R.string.group_buy_tip_2))
                .append("\n")
                .append("\n")
                .append("·")
                .append(mContext.getString(R.string.pay_zero_tip_3))
                .append("\n")
                .append("\n")
                .append("·")
                .append(mContext.getString(R.string.pay_zero_tip_4))
                .append("\n");
        mTips.setText(tips.toString());
    }
}
