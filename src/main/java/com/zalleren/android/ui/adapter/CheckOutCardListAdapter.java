/*
 * Shows the checkout payment cards as image rows with a radio mark on the selected one. Each
 * card's drawable is resolved from its card_code with a "cs_" prefix through
 * MessageBuilder.resourceIdOf, and mSelectPos, set through setPos, decides which row gets the
 * selected radio image. Row views are recycled through a Holder stored in the view tag.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalleren.android.R;
import com.zalleren.android.model.CheckOut.Card;

import common.text.builder.helper.MessageBuilder;

import java.util.ArrayList;

/**
 * Checkout page Card Adapter
 */
public class CheckOutCardListAdapter extends BaseAdapter {
    public ArrayList<Card> mCardList;
    /**
     * -1 marks that no card is selected, since list positions start at 0.
     */
    public int mSelectPos = -1;
    public LayoutInflater mInflater;

    public CheckOutCardListAdapter(Context context, ArrayList<Card> pricePlanList, AdapterView.OnItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mCardList = pricePlanList;
    }

    /**
     * Does not trigger a redraw itself; the new selection only shows once rows are rebound.
     */
    public void setPos(int pop){
        mSelectPos = pop;
    }

    public ArrayList<Card> getCardList() {
        return mCardList;
    }

    @Override
    public int getCount() {
        return mCardList != null ? mCardList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position is not range-checked, so an out-of-range position throws from the list.
        return mCardList != null ? mCardList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.checkout_card_item, null);
            holder.cardImage= (ImageView) convertView.findViewById(R.id.card_image);
            holder.maskImage = (ImageView) convertView.findViewById(R.id.mask_image);
            convertView.setTag(holder);
        } else{
            holder = (Holder) convertView.getTag();
        }

        // Card drawables are looked up by the "cs_" prefix followed by the card code
        StringBuilder builder = PathStringHelpers.newBuilderFrom("cs_");
        int drawableId = MessageBuilder.resourceIdOf(mCardList.get(position).card_code, builder);
        // A result of zero or less is treated as no matching drawable, and both images are hidden
        // instead of showing an empty card.
        if(drawableId > 0){
            holder.cardImage.setBackgroundResource(drawableId);
            // With mSelectPos 2, row 2 shows radio_btn_select and every other row
            // radio_btn_normal.
            if(mSelectPos == position){
                holder.maskImage.setImageResource(R.drawable.radio_btn_select);
            } else {
                holder.maskImage.setImageResource(R.drawable.radio_btn_normal);
            }
        }else {
            holder.cardImage.setVisibility(View.GONE);
            holder.maskImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class Holder{
        public ImageView cardImage;
        public ImageView maskImage;
    }

}
