/*
 * Shows the pre-sale layout as a full-screen, focusable popup. It closes on a tap of the close
 * icon, a tap on the space container, or a touch outside it. The close icon draws its glyph from
 * an icon font loaded from assets.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;

public class PreSaleShowPopupWindow extends PopupWindow{
    public Context mContext;
    public LayoutInflater mInflater;
    public RelativeLayout mSpaceContainer;
    public TextView tv_close_icon;
    public View view;
    public PreSaleShowPopupWindow(Context context) {
        super();
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        view = mInflater.inflate(R.layout.new_pre_sale_pop_up_layout, null);

        // Typeface.createFromAsset throws if this asset cannot be found, so the font file must
        // ship with the app.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
        tv_close_icon = (TextView) view.findViewById(R.id.tv_close_icon);
        tv_close_icon.setTypeface(typeface);
        tv_close_icon.setText(mContext.getString(R.string.new_presale_popup_close));
        tv_close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mSpaceContainer = (RelativeLayout)view.findViewById(R.id.pre_sale_pop_up_space_container);
        // dissmissListener is a field initializer, so it is already set when the constructor body
        // reaches this line.
        mSpaceContainer.setOnClickListener(dissmissListener);

        this.setOutsideTouchable(true);
        this.setContentView(view);
        // MATCH_PARENT for both height and width makes the popup cover the whole window.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key input, so the back key dismisses it.
        this.setFocusable(true);
        // A background drawable is set because older platform versions require one for outside
        // touches to dismiss a PopupWindow.
        this.setBackgroundDrawable(new ColorDrawable(-0x50000000));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.group_buy_pop_up);
    }

    /**
     * Dismisses the popup on click. It is shared with the space container.
     */
    public View.OnClickListener dissmissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
