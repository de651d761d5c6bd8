/*
 * Lists app recommendations, each chosen by a string key, and opens that app's store page when its
 * row is tapped. getView fills a recycled row from one of three fixed resource sets and stores the
 * store URL for that position, choosing the link form by the channel name read at construction.
 * The adapter is its own click listener: each row's view id is set to its position, and onClick
 * uses that id to find the URL. A row can only open a URL after getView has bound it.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.ResizeableImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import outline.common.text.helper.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter implements OnClickListener {

    public Context mContext;
    public List<String> mData;
    /**
     * Store URLs indexed by list position, filled lazily by getView; unbound positions hold null
     * or are beyond the end.
     */
    public List<String> mRecommendUrl;
    /**
     * Read once in the constructor; a later change to the stored channel is not seen by this
     * adapter.
     */
    public String mChannelName;

    public RecommendAdapter(Context mContext, List<String> datas) {
        this.mContext = mContext;
        this.mData = datas;
        // The size is only an initial capacity; the list starts empty.
        mRecommendUrl = new ArrayList<>(mData.size());
        mChannelName = FileUtil.loadString("current_channel");
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.recommend_item_layout, null);
            holder = new Holder();
            holder.recommendImage = (ResizeableImageView) convertView.findViewById(R.id.recommend_img);
            holder.recommendText = (TextView) convertView.findViewById(R.id.recommend_text);
            holder.recommendBtnLayout = (RelativeLayout) convertView.findViewById(R.id.recommend_btn_layout);
            holder.appImage = (ImageView) convertView.findViewById(R.id.app_img);
            holder.downloadText = (TextView) convertView.findViewById(R.id.download_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.recommendKey = mData.get(position);

        // set data
        if(holder.recommendKey != null && holder.recommendKey.equals("litb")){
            holder.recommendImage.setImageResource(R.drawable.litb_banner);
            holder.recommendText.setText(R.string.litb_desc);
            holder.recommendBtnLayout.setBackgroundResource(R.drawable.recommend_litb_btn_bg);
            holder.appImage.setImageResource(R.drawable.litb_ic);
            MessageBuilder.setTextColorRes(mContext, R.color.red, holder.downloadText);
            // The channel name picks which of the two store link forms is stored for this row.
            if("Amazon".equals(mChannelName)){
                putRecommendUrl(position,"http://www.amazon.com/gp/mas/dl/android?p=com.zalleren.android");
            }else{
                putRecommendUrl(position,"https://play.google.com/store/apps/details?id=com.zalleren.android");
            }
        }else if(holder.recommendKey != null && holder.recommendKey.equals("mini")){
            holder.recommendImage.setImageResource(R.drawable.mini_banner);
            holder.recommendText.setText(R.string.mini_desc);
            holder.recommendBtnLayout.setBackgroundResource(R.drawable.recommend_mini_btn_bg);
            holder.appImage.setImageResource(R.drawable.mini_ic);
            MessageBuilder.setTextColorRes(mContext, R.color.mini_color, holder.downloadText);
            if("Amazon".equals(mChannelName)){
                putRecommendUrl(position,"http://www.amazon.com/gp/mas/dl/android?p=com.miniinthebox.android");
            }else {
                putRecommendUrl(position, "https://play.google.com/store/apps/details?id=com.miniinthebox.android");
            }
        }else if(holder.recommendKey != null && holder.recommendKey.equals("flash")){
            holder.recommendImage.setImageResource(R.drawable.flash_banner_06);
            holder.recommendText.setText(R.string.flash_desc);
            holder.recommendBtnLayout.setBackgroundResource(R.drawable.recommend_flash_btn_bg);
            holder.appImage.setImageResource(R.drawable.flash_ic);
            MessageBuilder.setTextColorRes(mContext, R.color.flash_color, holder.downloadText);
            if("Amazon".equals(mChannelName)){
                putRecommendUrl(position,"http://www.amazon.com/gp/mas/dl/android?p=com.flashinthebox.android");
            }else {
                putRecommendUrl(position, "https://play.google.com/store/apps/details?id=com.flashinthebox.android");
            }
        }

        // The view id carries the position to onClick; all rows share this adapter as their
        // listener.
        convertView.setId(position);
        convertView.setOnClickListener(this);
        return convertView;
    }

    // getView may run several times for one position, so replace instead of inserting again
    private void putRecommendUrl(int position, String url) {
        // add(position, ...) throws if position is greater than the size, so positions not yet
        // bound are padded with null first.
        if (position < mRecommendUrl.size()) {
            mRecommendUrl.set(position, url);
        } else {
            // Example: empty list, position 2 bound first: two nulls are added, then the URL goes
            // in at index 2, giving size 3.
            while (mRecommendUrl.size() < position) {
                mRecommendUrl.add(null);
            }
            mRecommendUrl.add(position, url);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ignores ids outside the list and positions with no stored URL.
        if (id < 0 || id >= mRecommendUrl.size() || mRecommendUrl.get(id) == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mRecommendUrl.get(id)));
        // Outside the compared channel, and only when the store package is installed, the intent
        // is aimed at that package's browser activity with FLAG_ACTIVITY_NEW_TASK; otherwise the
        // system resolves the plain ACTION_VIEW.
        if(!"Amazon".equals(mChannelName) && AppUtil.isAvilible("com.android.vending")){
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Row views found once per inflated row and kept on the row's tag.
     */
    public class Holder {
        public ResizeableImageView recommendImage;
        public TextView recommendText;
        public RelativeLayout recommendBtnLayout;
        public ImageView appImage;
        public TextView downloadText;

        public String recommendKey;
    }

}
