/*
 * Shows a full-width, focusable popup with a single-choice list of filter values over a
 * translucent dark background. The constructor inflates the layout, wires a button that dismisses
 * it, and, when values exist, adds a divider and a FilterItemDetailLayout bound to a ListFilter
 * built from those values. Checking a value reports it through ItemOnClickListener and closes the
 * popup.
 */
package com.zalleren.android.business.listing.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.entity.listing.FilterValue;
import com.zalleren.android.entity.listing.ListFilter;
import com.zalleren.android.util.DensityPixel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PopupWindowSpinner extends PopupWindow {


    /**
     * Receives the value the user picks in the popup.
     */
    public interface ItemOnClickListener {
        void onItemClickListener(FilterValue filterValue);
        void onItemChecked(String key, FilterValue filterValue);
    }

    public PopupWindowSpinner(Context context, ViewGroup parent, ArrayList<FilterValue> itemList, final ItemOnClickListener listener) {
        // The last argument makes the window focusable, so it takes key events such as back; width
        // matches the parent and height wraps the content.
        super(LayoutInflater.from(context).inflate(R.layout.popup_window_picker, parent, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        // Together with the background drawable, this lets a touch outside the content dismiss the
        // popup.
        setOutsideTouchable(true);


        getContentView().findViewById(R.id.btnView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        final RadioGroup popup_radio = (RadioGroup) getContentView().findViewById(R.id.popup_radio);

        // With an empty list only the button remains: no divider or value layout is added.
        if(itemList.size()>0){
            //分割线
            int height = DensityPixel.dip2px(context, 1.0F);
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            view.setBackgroundColor(Color.parseColor("#F2F2F2"));
            popup_radio.addView(view);

            FilterItemDetailLayout layoutRadioValue = new FilterItemDetailLayout(context);
            ListFilter filter = new ListFilter();
            filter.setValues(itemList);
            ViewGroup.LayoutParams lparamsR = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutRadioValue.setLayoutParams(lparamsR);
            layoutRadioValue.bindPopupFilter(filter, new FilterItemDetailLayout.OnFilterItemCheckedChangeListener() {
                @Override
                public void onCheckedChanged(@NotNull View buttonView, boolean isChecked, @NotNull FilterValue itemRadioValue) {

                    // Unchecking reports nothing, yet the popup is still dismissed on any change.
                    if (isChecked) {
                        listener.onItemClickListener(itemRadioValue);
                    }
                    dismiss();
                }
            });

            popup_radio.addView(layoutRadioValue);
        }

    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        // Logs on every call, including the one the constructor makes.
        LogUtils.d("PopupWindowSpinner","我被点击了");
    }
}
