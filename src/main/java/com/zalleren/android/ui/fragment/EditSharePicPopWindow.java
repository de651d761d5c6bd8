/*
 * A full-screen popup for choosing how a price appears on a product share poster: hidden (0), the
 * original sale price (1), or a custom price (2). initGroupBuyGuideData binds a
 * ProductSharePosterData, shows its original price and restores its saved price type. Row taps
 * change the pending type and the check icons. OK writes the choice into that same data object and
 * posts a bus event. Every click is ignored until data has been bound.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ProductSharePosterData;

import org.greenrobot.eventbus.EventBus;

public class EditSharePicPopWindow extends PopupWindow {
    private final RelativeLayout mSaveBtn;
    private final RelativeLayout mHideRl;
    private final RelativeLayout mOriginSalePriceRl;
    private final RelativeLayout mOwnPriceRl;
    private final View view;
    private final TextView mOriginSalePriceTv;
    private final LayoutInflater mFlater;
    private final Context mContext;
    private final RelativeLayout mSpaceContainer;
    private final EditText mPriceEt;
    private final ImageView mHideIc;
    private final ImageView mOriginIc;
    private final ImageView mOwnIc;
    /**
     * Pending choice (0 hidden, 1 original, 2 custom), copied to the data only when OK is pressed.
     */
    private int mCurrentPriceType = 0;
    /**
     * Shared with the caller; OK changes its fields in place.
     */
    private ProductSharePosterData mProductSharePosterData;
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (mProductSharePosterData == null) {
                return;
            }

            switch (viewId) {
                // Tapping the input field also selects the custom-price option.
                case R.id.price_input:
                case R.id.set_price_rl:
                    mCurrentPriceType = 2;
                    break;
                case R.id.hide_price_rl:
                    mCurrentPriceType = 0;
                    break;
                case R.id.origin_price_rl:
                    mCurrentPriceType = 1;
                    break;
                case R.id.ok_layout:

                    // For a custom price, empty or unparsable input closes the popup without
                    // saving anything. Example: "12.5" stores 12.5, "0" is accepted, "-3" and
                    // "abc" (parsed as -1) just close.
                    if(mCurrentPriceType == 2) {
                        String priceInput = mPriceEt.getText().toString();
                        if (TextUtils.isEmpty(priceInput)) {
                            dismiss();
                            return;
                        }
                        double customPrice;
                        try {
                            customPrice = Double.parseDouble(priceInput);
                        } catch (Exception e) {
                            customPrice = -1;
                            e.printStackTrace();
                        }
                        if (customPrice >= 0) {
                            mProductSharePosterData.customerPrice = customPrice;
                        } else {
                            dismiss();
                            return;
                        }
                    }

                    //更新价格
                    mProductSharePosterData.priceType = mCurrentPriceType;
                    // Posted after the data fields are set, so receivers read the new price type
                    // and price.
                    BusEvent busEvent = new BusEvent("busevent_msg_update_edit_product_share_price");
                    EventBus.getDefault().post(busEvent);
                    EditSharePicPopWindow.this.dismiss();
                    break;

            }
            // Redraws the check icons for the new choice; after OK this runs on the already
            // dismissed popup.
            setPriceType();
        }
    };

    /**
     * Marks exactly one of the three icons as selected for types 0 to 2; any other type leaves the
     * icons unchanged.
     */
    private void setPriceType() {
        if(mProductSharePosterData == null) {
            return;
        }

        switch (mCurrentPriceType) {
            case 0:

                mHideIc.setImageResource(R.drawable.distributor_form_selected_icon);
                mOriginIc.setImageResource(R.drawable.distributor_form_unselected_icon);
                mOwnIc.setImageResource(R.drawable.distributor_form_unselected_icon);
                break;
            case 1:
                mHideIc.setImageResource(R.drawable.distributor_form_unselected_icon);
                mOriginIc.setImageResource(R.drawable.distributor_form_selected_icon);
                mOwnIc.setImageResource(R.drawable.distributor_form_unselected_icon);
                break;
            case 2:
                mHideIc.setImageResource(R.drawable.distributor_form_unselected_icon);
                mOriginIc.setImageResource(R.drawable.distributor_form_unselected_icon);
                mOwnIc.setImageResource(R.drawable.distributor_form_selected_icon);
                // Puts the saved custom price in an empty field and moves the cursor to its end.
                if (mProductSharePosterData.customerPrice > 0 && TextUtils.isEmpty(mPriceEt.getText())){
                    mPriceEt.setText(String.valueOf(mProductSharePosterData.customerPrice));
                    mPriceEt.setSelection(mPriceEt.getText().length());
                }
                break;

            default:
                break;
        }
    }

    /**
     * popUpSpaceListener receives taps on the space container, while the option rows, input and OK
     * button share mOnClickListener.
     */
    public EditSharePicPopWindow(Context mContext, View.OnClickListener popUpSpaceListener) {
        this.mContext = mContext;
        this.mFlater = LayoutInflater.from(mContext);
        //找到自定义布局
        this.view = mFlater.inflate(R.layout.edit_product_price_pop_layout, null);
        this.mHideRl = view.findViewById(R.id.hide_price_rl);
        this.mOriginSalePriceRl = view.findViewById(R.id.origin_price_rl);
        this.mOwnPriceRl = view.findViewById(R.id.set_price_rl);
        mHideRl.setOnClickListener(mOnClickListener);
        mOriginSalePriceRl.setOnClickListener(mOnClickListener);
        mOwnPriceRl.setOnClickListener(mOnClickListener);
        this.mOriginSalePriceTv = view.findViewById(R.id.origin_sale_price_tv);
        mHideIc = view.findViewById(R.id.check_ic_one);
        mOriginIc = view.findViewById(R.id.check_ic_two);
        mOwnIc = view.findViewById(R.id.check_ic_three);

        mSaveBtn = view.findViewById(R.id.ok_layout);
        mSaveBtn.setOnClickListener(mOnClickListener);

        mSpaceContainer = view.findViewById(R.id.edit_price_pop_up_space_container);
        mSpaceContainer.setOnClickListener(popUpSpaceListener);

        mPriceEt = view.findViewById(R.id.price_input);
        mPriceEt.setOnClickListener(mOnClickListener);

        this.setOutsideTouchable(true);

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体半透明背景
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(0xb0, 0x00, 0x00, 0x00)));
        this.setOutsideTouchable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.group_buy_pop_up);

    }

    public void initGroupBuyGuideData(ProductSharePosterData productSharePosterData) {
        // Null input is ignored and any previously bound data stays in place.
        if (productSharePosterData == null) {
            return;
        }
        mProductSharePosterData = productSharePosterData;
        // Shows the product price with its currency symbol on the original-price row.
        CountryExtKt.textSymbolLeftPrice(mOriginSalePriceTv,productSharePosterData.currency ,productSharePosterData.productPrice);
        // Starts from the type saved in the data, so reopening the popup shows the last confirmed
        // choice.
        mCurrentPriceType = mProductSharePosterData.priceType;
        setPriceType();
    }
}
