/*
 * A coupon card widget that inflates its layout, looks up its text and arrow views, and fills them
 * from a CouponCardInfo in bindData. The bound info also holds whether the coupon detail is
 * opened. The arrow flips that flag, and refreshCouponDetailViewState renders it as the detail's
 * visibility plus the ic_up or ic_next icon. A one-shot global layout listener checks after layout
 * whether the summary wraps past one line, and if so replaces it with a fixed label and shows the
 * arrow. bindData must run before the arrow is clicked, because the click handler reads the bound
 * info.
 */
package com.zalleren.android.business.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.zalleren.android.R;

/**
 * Child views are found once in initView and reused across every bindData call, so each bind must
 * reset any view state a previous coupon could leave behind.
 */
public class CouponCardView extends FrameLayout {
    private ImageView btnSummaryArrow;
    /**
     * Set only by bindData, and only with a non-null value, so it stays null until the first bind.
     */
    private CouponCardInfo couponCardInfo;
    private TextView tvContent;
    private TextView tvCouponDetail;
    private TextView tvSaving;
    private TextView tvSummary;
    private TextView tvTag;
    private TextView tvTitle;
    private TextView tvValidityPeriod;

    /**
     * Data holder for one coupon. couponDetailOpened lives on the info object, so rebinding the
     * same info keeps its opened or closed state.
     */
    public static class CouponCardInfo {
        private String bottomSavingText;
        private boolean couponDetailOpened = false;
        private String content;
        private String couponIntro;
        private String displayTag;
        private String endTime;
        private String startTime;
        private String title;

        /**
         * These static accessors read the same fields as the instance getters, and they are what
         * CouponCardView uses internally.
         */
        public static String endTimeOf(CouponCardInfo info) {
            return info.endTime;
        }

        public static String contentOf(CouponCardInfo info) {
            return info.content;
        }

        public static String startTimeOf(CouponCardInfo info) {
            return info.startTime;
        }

        /**
         * Returns the value it stored, so a caller can set the flag and use it in one expression.
         */
        public static boolean setCouponDetailOpened(CouponCardInfo info, boolean couponDetailOpened) {
            info.couponDetailOpened = couponDetailOpened;
            return couponDetailOpened;
        }

        public static String titleOf(CouponCardInfo info) {
            return info.title;
        }

        public static String bottomSavingTextOf(CouponCardInfo info) {
            return info.bottomSavingText;
        }

        public static boolean isCouponDetailOpened(CouponCardInfo info) {
            return info.couponDetailOpened;
        }

        public static String couponIntroOf(CouponCardInfo info) {
            return info.couponIntro;
        }

        public static String displayTagOf(CouponCardInfo info) {
            return info.displayTag;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getTitle() {
            return this.title;
        }

        public String getContent() {
            return this.content;
        }

        public String getBottomSavingText() {
            return this.bottomSavingText;
        }

        public String getDisplayTag() {
            return this.displayTag;
        }

        public String getCouponIntro() {
            return this.couponIntro;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setBottomSavingText(String bottomSavingText) {
            this.bottomSavingText = bottomSavingText;
        }

        public void setDisplayTag(String displayTag) {
            this.displayTag = displayTag;
        }

        public void setCouponIntro(String couponIntro) {
            this.couponIntro = couponIntro;
        }
    }

    /**
     * This is the only constructor, and it takes attrs. The layout is inflated into this view
     * before initView looks up its children, because findViewById needs them attached.
     */
    public CouponCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_cart_coupons_layout, this);
        initView();
    }

    /**
     * These static helpers give the anonymous layout listener in bindData access to private
     * members of the view.
     */
    public static TextView getSummaryView(CouponCardView couponCardView) {
        return couponCardView.tvSummary;
    }

    public static String getStringById(CouponCardView couponCardView, int resId) {
        return couponCardView.getString(resId);
    }

    public static void setTextOn(CouponCardView couponCardView, TextView textView, CharSequence charSequence) {
        couponCardView.setViewText(textView, charSequence);
    }

    public static ImageView getSummaryArrow(CouponCardView couponCardView) {
        return couponCardView.btnSummaryArrow;
    }

    private String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    /**
     * btnSummaryArrow, tvSummary and tvCouponDetail are used without null checks in bindData and
     * refreshCouponDetailViewState, so item_cart_coupons_layout must contain those ids.
     */
    private void initView() {
        this.tvTitle = (TextView) findViewById(R.id.tv_coupon_amount);
        this.tvContent = (TextView) findViewById(R.id.tv_threshold_intro);
        this.tvValidityPeriod = (TextView) findViewById(R.id.tv_expired_time);
        this.tvTag = (TextView) findViewById(R.id.tv_coupon_tag);
        this.btnSummaryArrow = (ImageView) findViewById(R.id.btn_more);
        this.tvSummary = (TextView) findViewById(R.id.tv_coupon_intro);
        this.tvCouponDetail = (TextView) findViewById(R.id.tv_detail);
        this.tvSaving = (TextView) findViewById(R.id.tv_coupon_requirements);
        if (this.btnSummaryArrow != null) {
            // The listener stays attached across binds, so each click acts on whichever info was
            // bound last.
            this.btnSummaryArrow.setOnClickListener(this::onArrowClick);
        }
    }

    private void onArrowClick(View view) {
        // Flips the flag stored in the bound info, for example false becomes true, then redraws so
        // the detail text and arrow icon match the new state.
        CouponCardInfo.setCouponDetailOpened(this.couponCardInfo, !CouponCardInfo.isCouponDetailOpened(this.couponCardInfo));
        refreshCouponDetailViewState();
    }

    private void refreshCouponDetailViewState() {
        // When opened, tvCouponDetail is shown with ic_up. When closed, it is set to GONE, so it
        // takes no space, and the arrow shows ic_next.
        if (CouponCardInfo.isCouponDetailOpened(this.couponCardInfo)) {
            this.tvCouponDetail.setVisibility(View.VISIBLE);
            this.btnSummaryArrow.setImageResource(R.drawable.ic_up);
            return;
        }
        this.tvCouponDetail.setVisibility(View.GONE);
        this.btnSummaryArrow.setImageResource(R.drawable.ic_next);
    }

    /**
     * Null views are skipped, so binding does not fail on a text view that is absent from the
     * layout.
     */
    private void setViewText(TextView textView, CharSequence charSequence) {
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    public void bindData(CouponCardInfo couponCardInfo) {
        // A null info is ignored, and the view keeps showing its previous data.
        if (couponCardInfo != null) {
            this.couponCardInfo = couponCardInfo;
            setViewText(this.tvTitle, CouponCardInfo.titleOf(couponCardInfo));
            setViewText(this.tvContent, CouponCardInfo.contentOf(couponCardInfo));
            // Start and end are joined with " - ", so "A" and "B" become "A - B". Java string
            // concatenation writes a null part as the word null.
            setViewText(this.tvValidityPeriod, CouponCardInfo.startTimeOf(couponCardInfo) + " - " + CouponCardInfo.endTimeOf(couponCardInfo));
            if (this.tvTag != null) {
                // The tag is hidden first and shown only for a non-empty displayTag, so a reused
                // card drops the previous coupon's tag.
                this.tvTag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(CouponCardInfo.displayTagOf(couponCardInfo))) {
                    this.tvTag.setVisibility(View.VISIBLE);
                    this.tvTag.setText(CouponCardInfo.displayTagOf(couponCardInfo));
                }
            }

            // The arrow starts hidden on every bind, and only the layout listener below can make
            // it visible again.
            this.btnSummaryArrow.setVisibility(View.GONE);
            // Once laid out, a multi-line summary is collapsed and the expand arrow is shown.
            this.tvSummary.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Registered before the summary text is set, the listener fires on the layout
                    // pass that follows. For example, an intro that wraps to three lines is
                    // replaced by the detailed_information string, while the full intro stays in
                    // tvCouponDetail.
                    if (CouponCardView.getSummaryView(CouponCardView.this).getLineCount() > 1) {
                        CouponCardView.setTextOn(CouponCardView.this, CouponCardView.getSummaryView(CouponCardView.this), CouponCardView.getStringById(CouponCardView.this, R.string.detailed_information));
                        CouponCardView.getSummaryArrow(CouponCardView.this).setVisibility(View.VISIBLE);
                    }
                    // The listener removes itself after its first run, so the check happens once
                    // per bind and does not run again when the replaced text triggers another
                    // layout.
                    CouponCardView.getSummaryView(CouponCardView.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // The same intro fills both the summary line and the expandable detail, so the full
            // text stays reachable after the summary is replaced.
            setViewText(this.tvSummary, CouponCardInfo.couponIntroOf(couponCardInfo));
            setViewText(this.tvCouponDetail, CouponCardInfo.couponIntroOf(couponCardInfo));
            // An empty saving text clears tvSaving, so a reused view does not keep the previous
            // coupon's saving line.
            if (!TextUtils.isEmpty(CouponCardInfo.bottomSavingTextOf(couponCardInfo))) {
                setViewText(this.tvSaving, StringExtensionsKt.formatAsHtml(CouponCardInfo.bottomSavingTextOf(couponCardInfo)));
            } else {
                setViewText(this.tvSaving, "");
            }
            // Applies the stored opened state, so a rebound info shows the detail as it was left,
            // and a new info, whose flag starts false, shows it collapsed.
            refreshCouponDetailViewState();
        }
    }

    /**
     * Static entry point to the private arrow handler, with the same effect as clicking the arrow.
     */
    public static void handleArrowClick(CouponCardView couponCardView, View view) {
        couponCardView.onArrowClick(view);
    }
}
