/*
 * Shows the cart's coupons in a full-screen popup, with a RecyclerView of coupon rows, an empty
 * message and a loading animation as alternative states. Coupons arrive through setCartCoupons or
 * the onSuccess callback of a CartCouponsGetRequest, and setData hands mCartCoupons to the adapter
 * by reference. Showing the popup calls showContentView after the superclass has shown it, so
 * setData sees isShowing() true and refreshes. Each bind derives display strings and writes them
 * back into the CartCoupon, and tapping a row copies its code to the clipboard, which later binds
 * read to mark that coupon as copied.
 */
package com.zalleren.android.ui.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.carts.CartCouponsGetRequest;
import com.zalleren.android.ui.view.CouponApplicationRangeView;
import com.zalleren.android.ui.view.SpacesItemDecoration;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class UseCouponPopupWindow extends PopupWindow implements View.OnClickListener, RequestResultListener {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final View mContentView;
    /**
     * Starts as an empty list so showing the popup before any data arrives binds zero rows;
     * onSuccess may replace it with null, which the adapter also reports as zero rows.
     */
    private ArrayList<CartCoupon> mCartCoupons = new ArrayList<>();
    private final TextView mTvConfirm;
    private final TextView mTvTitle;
    private final RecyclerView mRvCoupons;
    private final UseCouponsAdapter mUseCouponsAdapter;
    private final View mEmptyView;
    private final ImageView mIvLoadingView;
    private String mCartItemIds;

    public UseCouponPopupWindow(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Inflated with no parent because the popup itself hosts the view through setContentView
        // below.
        mContentView = mInflater.inflate(R.layout.layout_popup_usecoupon,
                null);
        mContentView.findViewById(R.id.liv_popup_usecoupon_close).setOnClickListener(this);
        mTvConfirm = mContentView.findViewById(R.id.tv_popup_usecoupon_confirm);
        mTvConfirm.setOnClickListener(this);
        mTvTitle = (TextView) mContentView.findViewById(R.id.tv_popup_usecoupon_title);
        mRvCoupons = (RecyclerView) mContentView.findViewById(R.id.rv_popup_usecoupon);
        mRvCoupons.setLayoutManager(new LinearLayoutManager(mContext));

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, context.getResources().getDimensionPixelSize(R.dimen.dip_size_24px), 0,
                context.getResources().getDimensionPixelSize(R.dimen.dip_size_24px));
        spacesItemDecoration.setCommunityMode(true);
        mRvCoupons.addItemDecoration(spacesItemDecoration);
        mUseCouponsAdapter = new UseCouponsAdapter();
        mRvCoupons.setAdapter(mUseCouponsAdapter);

        mEmptyView = mContentView.findViewById(R.id.tv_popup_usecoupon_empty);
        mIvLoadingView = mContentView.findViewById(R.id.iv_popup_usecoupon_loading);

        setContentView(mContentView);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // Semi-transparent black dims the screen behind the panel, since the window is
        // match-parent in both directions.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.popanimation);
        // Taps that reach the root, i.e. on the dimmed area rather than on a child that handles
        // its own clicks, close the popup.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Assumes the image's drawable is an AnimationDrawable, as showLoading sets; any other
     * drawable makes the cast throw ClassCastException.
     */
    private void hideLoading() {
        if (mIvLoadingView == null) {
            return;
        }
        AnimationDrawable loadAnimation = (AnimationDrawable) mIvLoadingView.getDrawable();
        loadAnimation.stop();
        mIvLoadingView.setVisibility(View.GONE);
    }

    private void refresh() {
        if (mTvTitle != null) {
            mTvTitle.setText(R.string.Coupon);
        }
        if (mTvConfirm != null) {
            mTvConfirm.setText(R.string.OK);
        }
    }

    /**
     * Starts the loading animation first; the outcome comes back through onSuccess or onFailure
     * with TYPE_ZEUS_COUPN_CART_GET, which switch to the list or the empty view.
     */
    private void requestCoupons() {
        showLoading();
        CartCouponsGetRequest request = new CartCouponsGetRequest(this);
        request.get(mCartItemIds);
    }

    /**
     * Re-applies the title and button labels, then hands the current mCartCoupons to the adapter;
     * unlike onSuccess it does not look at the list size.
     */
    private void showContentView() {
        refresh();
        mRvCoupons.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        if (mUseCouponsAdapter != null) {
            //setup data first
            mUseCouponsAdapter.setData(mCartCoupons);
        }
    }

    /**
     * Used when the request fails or returns no coupons: stops the animation and swaps the list
     * for the empty message.
     */
    private void showEmptyView() {
        hideLoading();
        mRvCoupons.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The resource is set again on every call so getDrawable returns an animation that start() can
     * run; loading_frame2 must be an animation-list, or the cast throws.
     */
    private void showLoading() {
        if (mIvLoadingView == null) {
            return;
        }
        mIvLoadingView.setImageResource(R.drawable.loading_frame2);
        AnimationDrawable loadAnimation = (AnimationDrawable) mIvLoadingView.getDrawable();
        loadAnimation.start();
        mIvLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Reports whether the clipboard's first item holds this coupon code; an empty code, a null
     * clip or a clip with no items gives false, and the result changes whenever anything else
     * replaces the clipboard.
     */
    public boolean copied(String couponCode) {
        if (AppUtil.isEmptyString(couponCode)) return false;
        android.content.ClipboardManager cm = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cm.getPrimaryClip();
        if (null != clipData && clipData.getItemCount() > 0) {
            // String.equals against the item's CharSequence is true only when that text is a
            // String with the same characters.
            return couponCode.equals(clipData.getItemAt(0).getText());
        }
        return false;
    }

    /**
     * Replaces the whole primary clip with a plain-text clip of the code and shows the toast; the
     * next bind of any row sees this code through copied().
     */
    public void copyToClipboard(String couponCode) {
        android.content.ClipboardManager cmb = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        String label = "Label";
        ClipData clipData = ClipData.newPlainText(label, couponCode);
        cmb.setPrimaryClip(clipData);
        showCopyToast();
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and the confirm text only dismiss the popup.
        int id = v.getId();
        if (id == R.id.liv_popup_usecoupon_close ||
                id == R.id.tv_popup_usecoupon_confirm) {
            dismiss();
        }
    }

    @Override
    public void onFailure(@Nullable LitbError error) {

    }

    @Override
    public void onFailure(RequestType type, Object extra) {
        // Only the cart-coupon request type is handled; failures of other types are ignored.
        switch (type) {
            case TYPE_ZEUS_COUPN_CART_GET:
                showEmptyView();
                break;
        }
    }

    @Override
    public void onSuccess(RequestType type, Object extra) {
        switch (type) {
            case TYPE_ZEUS_COUPN_CART_GET:
                // Unchecked cast, so extra must be an ArrayList of CartCoupon for this type. Null
                // or empty goes to the empty view; a list of three coupons goes to showContentView
                // and binds three rows.
                mCartCoupons = (ArrayList<CartCoupon>) extra;
                if (mCartCoupons == null || mCartCoupons.size() <= 0) {
                    showEmptyView();
                } else {
                    showContentView();
                }
                break;
        }
    }

    /**
     * The adapter keeps this same list instance; while the popup is hidden setData skips the
     * notify, and the rows appear once showAtLocation or showAsDropDown calls showContentView.
     */
    public void setCartCoupons(ArrayList<CartCoupon> dataList) {
        mCartCoupons = dataList;
        if (mUseCouponsAdapter != null) {
            //setup data first
            mUseCouponsAdapter.setData(mCartCoupons);
        }
    }

    public void setCouponPrice(TextView priceTextView, CartCoupon cartCoupon) {
        // Does nothing unless the value, the view and the show amount are all non-empty, so the
        // view keeps whatever text it had before.
        if (!AppUtil.isEmptyString(cartCoupon.mCouponValue) && (priceTextView != null) && !AppUtil.isEmptyString(cartCoupon.mCouponShowAmount)) {
            String symbol = CountryExtKt.textSymbolLeftPrice(cartCoupon.mCouponShowAmount, cartCoupon.mCouponCurrency);
            SpannableStringBuilder style = new SpannableStringBuilder(cartCoupon.mCouponValue);
            // index is where the text that textSymbolLeftPrice builds from the show amount and
            // currency starts inside mCouponValue; if it is absent the value is shown without
            // sizing.
            int index = cartCoupon.mCouponValue.indexOf(symbol);
            if (index >= 0) {
                // Text before the match gets 10sp and the match onward 14sp: for an
                // eight-character value whose match starts at index 6, characters 0 to 5 are 10sp
                // and 6 to 7 are 14sp.
                style.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_10sp)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_14sp)), index, cartCoupon.mCouponValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceTextView.setText(style);
            } else {
                priceTextView.setText(cartCoupon.mCouponValue);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // super runs first because setData refreshes the adapter only when isShowing() is already
        // true.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        showContentView();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Same order as showAsDropDown, so the adapter is notified after the window is up.
        super.showAtLocation(parent, gravity, x, y);
        showContentView();
    }

    public void showCopyToast() {
        // A toast with a custom centred view, shown for the long duration.
        Toast toast = new Toast(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_toast_coupon_copy_successfully, null);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * View type equals each coupon's mCouponType, so holders are recycled only among coupons of
     * the same type; type 0 inflates the tip layout and every other type the coupon layout.
     */
    public class UseCouponsAdapter extends RecyclerView.Adapter<UseCouponsAdapter.UseCouponsViewHolder> {

        private ArrayList<CartCoupon> mData;

        public UseCouponsAdapter() {
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        /**
         * No bounds or null check; callers only pass positions below getItemCount, which is zero
         * while mData is null.
         */
        public CartCoupon getItemData(int position) {
            return mData.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            return getItemData(position).mCouponType;
        }

        /**
         * Skips notifyDataSetChanged while hidden; the show overrides call this again through
         * showContentView once the popup is showing.
         */
        public void setData(ArrayList<CartCoupon> dataList) {
            mData = dataList;
            if (isShowing()) {
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull UseCouponsViewHolder holder, int position) {
            holder.bind(position);
        }

        @NonNull
        @Override
        public UseCouponsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_usecoupon_tip, parent, false);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_usecoupon, parent, false);
            }
            return new UseCouponsViewHolder(view);
        }

        /**
         * Looks up the views of both layouts; ids missing from the inflated layout yield null, and
         * bind touches only the tip view for type 0 and only the coupon views for other types.
         */
        public class UseCouponsViewHolder extends RecyclerView.ViewHolder {
            private final LitbIconView mLivShipping;
            private final TextView mTvCouponTitle;
            private final TextView mTvCouponCode;
            private final TextView mTvCouponContent;
            private final TextView mTvCouponCopy;
            private final CouponApplicationRangeView mCarvRange;
            private final View mRangeDivider;
            private final TextView mTvCouponTip;

            public UseCouponsViewHolder(@NonNull View itemView) {
                super(itemView);
                mLivShipping = itemView.findViewById(R.id.liv_item_usecoupon_shipping);
                mTvCouponTitle = itemView.findViewById(R.id.tv_item_usecoupon_title);
                mTvCouponCode = itemView.findViewById(R.id.tv_item_usecoupon_code);
                mTvCouponContent = itemView.findViewById(R.id.tv_item_usecoupon_content);
                mTvCouponCopy = itemView.findViewById(R.id.tv_item_usecoupon_copy);
                mCarvRange = itemView.findViewById(R.id.carv_item_usecoupon_range);
                mRangeDivider = itemView.findViewById(R.id.ll_item_usecoupon_divider);
                mTvCouponTip = itemView.findViewById(R.id.tv_item_usecoupon_tip);

            }

            /**
             * Derives display strings from the raw coupon fields and stores them back on the
             * CartCoupon, so the model carries mCouponValue, mCouponContent and the range texts
             * from the first bind onward.
             */
            public void bind(int position) {
                if (getItemViewType() == 0) {
                    mTvCouponTip.setText(R.string.use_coupon_tip);
                } else {
                    CartCoupon cartCoupon = getItemData(position);
                    if (cartCoupon == null) {
                        return;
                    }
                    // Type 1 shows the formatted amount and types 2 and 3 a discount with the OFF
                    // string; any other type keeps mCouponValue as received.
                    switch (cartCoupon.mCouponType) {
                        case 1:
                            if (!AppUtil.isEmptyString(cartCoupon.mCouponShowAmount)) {
                                cartCoupon.mCouponValue = CountryExtKt.textSymbolLeftPrice(cartCoupon.mCouponShowAmount, cartCoupon.mCouponCurrency);
                            }
                            break;
                        case 2:
                            if (!AppUtil.isEmptyString(cartCoupon.mCouponShowDiscount)) {
                                cartCoupon.mCouponValue = StringUtil.addForString(0, cartCoupon.mCouponShowDiscount, " ");
                                cartCoupon.mCouponValue = StringUtil.addForString(0, cartCoupon.mCouponShowDiscount, mContext.getString(R.string.OFF));
                            }
                            break;
                        case 3:
                            if (!AppUtil.isEmptyString(cartCoupon.mCouponShowDiscount)) {
                                cartCoupon.mCouponValue = StringUtil.addForString(0, cartCoupon.mCouponShowDiscount, " ");
                                cartCoupon.mCouponValue = StringUtil.addForString(0, cartCoupon.mCouponValue, mContext.getString(R.string.OFF));
                            }

                            // Type 3 also gets a usage line naming the valid shippings and the
                            // maximum discount, built only when both are present.
                            if (!AppUtil.isEmptyString(cartCoupon.mCouponMaxDiscountAmount) && !AppUtil.isEmptyString(cartCoupon.mCouponValidShippings)) {
                                cartCoupon.mCouponUsageRange = String.format(mContext.getString(R.string.coupon_shipping_usage), cartCoupon.mCouponValidShippings, CountryExtKt.textSymbolLeftPrice(cartCoupon.mCouponMaxDiscountAmount, cartCoupon.mCouponCurrency));
                            }
                            break;
                    }
                    // Rebuilt on every bind from the minimum order amount, whatever the coupon
                    // type.
                    cartCoupon.mCouponContent = String.format(mContext.getString(R.string.order_min_amount), CountryExtKt.textSymbolLeftPrice(cartCoupon.mOrderMinAmount, cartCoupon.mCouponCurrency));
                    // A null list leaves the category range as it was; an empty list means a
                    // product restriction.
                    if (cartCoupon.mRestrictItems != null) {
                        if (cartCoupon.mRestrictItems.size() == 0) {
                            cartCoupon.mCouponProductOrCategoriesRange = mContext.getString(R.string.coupon_product_limit);
                        } else {
                            int categoryShowCount;
                            categoryShowCount = 0;
                            StringBuilder stringBuilder = new StringBuilder();
                            // categoryShowCount counts every entry, not only the printed names, so
                            // just the first ten entries are examined: with twelve entries where
                            // entries 2 and 11 are named categories, only entry 2's name is shown.
                            for (CartCoupon.RestricItem restricItem : cartCoupon.mRestrictItems) {
                                if (categoryShowCount >= 10) {
                                    break;
                                } else {
                                    if (restricItem != null
                                            && restricItem.mIsCategory
                                            && !AppUtil.isEmptyString(restricItem.mItemName)) {
                                        if (stringBuilder.length() > 0) {
                                            stringBuilder.append(",");
                                        }
                                        // Names are comma-joined with no space, so categories A
                                        // and B give "A,B".
                                        stringBuilder.append(restricItem.mItemName);
                                    }
                                }
                                categoryShowCount++;
                            }
                            cartCoupon.mCouponProductOrCategoriesRange = String.format(mContext.getString(R.string.coupon_category_limit), stringBuilder);
                        }
                    }
                    // Type 1 keeps the spanned sizes from setCouponPrice, while other types get a
                    // fixed 52px size; since view type equals coupon type, that size never reaches
                    // a type-1 holder.
                    if (1 == getItemViewType()) {
                        mLivShipping.setVisibility(View.GONE);
                        setCouponPrice(mTvCouponTitle, cartCoupon);
                    } else {
                        if (3 == getItemViewType()) {
                            mLivShipping.setVisibility(View.VISIBLE);
                        } else {
                            mLivShipping.setVisibility(View.GONE);
                        }
                        mTvCouponTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_52px));
                        mTvCouponTitle.setText(cartCoupon.mCouponValue);
                    }
                    String codeLabel = StringUtil.addColonForString(mTvCouponCode, mContext.getString(R.string.Code));
                    String content = StringUtil.addForString(mTvCouponCode, codeLabel, cartCoupon.mCouponCode);
                    mTvCouponCode.setText(content);
                    mTvCouponContent.setText(cartCoupon.mCouponContent);

                    // A copied row loses its click listener so the same code isn't copied again;
                    // any other row gets a listener that copies after the login check.
                    if (copied(cartCoupon.mCouponCode)) {
                        mTvCouponTitle.setTextColor(ContextCompat.getColor(mContext, R.color.cor_8));
                        mTvCouponCopy.setText(R.string.Copied);
                        mTvCouponCopy.setBackgroundResource(R.drawable.shape_bg_btn_copied);
                        itemView.setOnClickListener(null);
                    } else {
                        mTvCouponTitle.setTextColor(ContextCompat.getColor(mContext, R.color.titlered));
                        mTvCouponCopy.setText(R.string.Copy);
                        mTvCouponCopy.setBackgroundResource(R.drawable.shape_bg_btn_copy);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies only when mContext is an Activity and AppUtil.jumpLogin
                                // returns false; notifyDataSetChanged then rebinds every row, so
                                // this row turns to Copied and a row that showed Copied for
                                // another code returns to Copy.
                                if (mContext instanceof Activity
                                        && !AppUtil.jumpLogin((Activity) mContext, "from_cart_coupon")) {
                                    copyToClipboard(cartCoupon.mCouponCode);
                                    UseCouponsAdapter.this.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    // The range block is hidden only when both the usage text and the product or
                    // category text are empty.
                    if (AppUtil.isEmptyString(cartCoupon.mCouponUsageRange) && AppUtil.isEmptyString(cartCoupon.mCouponProductOrCategoriesRange)) {
                        mCarvRange.setVisibility(View.GONE);
                        mRangeDivider.setVisibility(View.GONE);
                    } else {
                        mCarvRange.setVisibility(View.VISIBLE);
                        mRangeDivider.setVisibility(View.VISIBLE);
                        mCarvRange.setData(cartCoupon.mExpanded, cartCoupon.mCouponUsageRange, cartCoupon.mCouponProductOrCategoriesRange);
                        // Writing the toggle back into mExpanded lets a rebound or recycled row
                        // reopen in the same state, since setData above reads it.
                        mCarvRange.setCouponExpandedListener(new CouponApplicationRangeView.CouponExpandedListener() {
                            @Override
                            public void expanded(boolean expand) {
                                cartCoupon.mExpanded = expand;
                            }
                        });
                    }
                }
            }
        }
    }

}
