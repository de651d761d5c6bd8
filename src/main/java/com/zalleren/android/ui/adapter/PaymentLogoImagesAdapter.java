/*
 * Feeds payment method logos into an AdapterView, one image cell per bean. The adapter owns its
 * list: addData copies the given beans into it, and getView loads each bean's logo URL into a
 * recycled FixedShapeImageView.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalleren.android.R;
import com.zalleren.android.model.PaymentConfigInfosResult.PaymentConfigLogoBean;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PaymentLogoImagesAdapter extends BaseAdapter {

    private final List<PaymentConfigLogoBean> mLogoList;
    private final GlideImageLoader            mImageLoader;
    private final LayoutInflater              mInflater;


    public PaymentLogoImagesAdapter(Context context) {
        mLogoList = new ArrayList<>();
        mImageLoader = new GlideImageLoader(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored, so the current logos stay on screen; non-empty input
     * replaces the whole list rather than appending to it.
     */
    public void addData(List<PaymentConfigLogoBean> list) {
        if (list != null && list.size() > 0) {
            mLogoList.clear();
            mLogoList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mLogoList.size();
    }

    @Override
    public PaymentConfigLogoBean getItem(int position) {
        return mLogoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        // Holder pattern: the image view is looked up once per inflated cell and reused when
        // convertView is recycled.
        if (convertView == null) {
            h = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_payment_logo_image, parent, false);
            h.logoImage = convertView.findViewById(R.id.logo_image);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        // Applied on every bind so new and recycled cells get the same scale before the logo
        // loads.
        h.logoImage.setScale(0.6f);
        PaymentConfigLogoBean bean = getItem(position);
        String logo = bean.logo;
        mImageLoader.loadImage(logo, h.logoImage);

        return convertView;
    }

    public static class ViewHolder {
        public FixedShapeImageView logoImage;
    }
}
