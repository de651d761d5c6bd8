/*
 * Binds a list of UserPointItem records to RecyclerView rows, one row per points gain or spend.
 * onCreateViewHolder inflates points_list_item and PointViewHolder looks up its child views once.
 * onBindViewHolder fetches the record with the bounds-checked getItem and hands it to bind. bind
 * picks the icon from the sign of amount and the point_from code, shows or hides the source-text
 * row, formats the creation time and writes the signed amount in a colour chosen by its sign. The
 * adapter holds the caller's list by reference, so changes to that list appear once the caller
 * notifies the adapter.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.UserPointItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 积分列表适配器
 */
public class PointsListItemAdapter extends RecyclerView.Adapter<PointsListItemAdapter.PointViewHolder> {
    private final Context mContext;
    /**
     * Owned by the caller; null is allowed and counts as zero rows.
     */
    private final ArrayList<UserPointItem> mDatas;
    private final LayoutInflater mInflater;


    public PointsListItemAdapter(Context context, ArrayList<UserPointItem> datas) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when rows are inserted or removed
        // before it.
        return position;
    }

    /**
     * 当前位置的数据
     *
     * @param position 传递position
     * @return UserPointItem
     */
    public UserPointItem getItem(int position) {
        // Returns null instead of throwing for a null list or an index outside 0..size-1; bind
        // then skips the row.
        if (mDatas != null && (position >= 0 && position < mDatas.size())) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        UserPointItem item = getItem(position);
        holder.bind(mContext,item);
    }


    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.points_list_item, null);
        return new PointViewHolder(inflate);
    }


    public class PointViewHolder extends RecyclerView.ViewHolder {
        private final View mSrcContentLayout;
        private final ImageView leftIc;
        private final TextView pointsType;
        private final TextView srcContent;
        private final TextView startSymbol;
        private final TextView createTime;
        private final TextView addPoints;


        public PointViewHolder(View itemView) {
            super(itemView);
            leftIc = (ImageView) itemView.findViewById(R.id.start_ic);
            pointsType = (TextView) itemView.findViewById(R.id.display_type);
            srcContent = (TextView) itemView.findViewById(R.id.tv_src_content);
            mSrcContentLayout = itemView.findViewById(R.id.ll_src_content);
            startSymbol = (TextView) itemView.findViewById(R.id.start_symbol);
            createTime = (TextView) itemView.findViewById(R.id.create_time);
            addPoints = (TextView) itemView.findViewById(R.id.add_points);
        }

        /**
         * A null item leaves the recycled row showing whatever it showed before.
         */
        public void bind(Context context, UserPointItem item) {
            if (item != null) {
                // Any negative amount gets the redeem icon whatever its point_from; codes are only
                // checked for zero or positive amounts, so amount -50 with code 601 still shows
                // the redeem icon.
                if (item.amount < 0) {//积分消耗-优惠券
                    leftIc.setImageResource(R.drawable.icon_point_details_redeem_coupon);
                } else {
                    if (item.point_from == 601 || item.point_from == 105 || item.point_from == 106 || item.point_from == 107 || item.point_from == 802) {//分享积分
                        leftIc.setImageResource(R.drawable.icon_mypoints_share);

                    } else if (item.point_from == 401) {//新用户
                        leftIc.setImageResource(R.drawable.icon_mypoints_new_user);

                    } else if (item.point_from == 201) {//发评论
                        leftIc.setImageResource(R.drawable.mypoints_comment_icon);

                    } else if (item.point_from == 104) {//喜欢评论
                        leftIc.setImageResource(R.drawable.icon_mypoints_like_review);

                    } else if (item.point_from == 503 || item.point_from == 502) {//积分消费
                        leftIc.setImageResource(R.drawable.icon_mypoints_pay);

                    } else if (item.point_from > 700 && item.point_from < 800) {//签到
                        leftIc.setImageResource(R.drawable.mypoints_check_in);

                    } else if (item.point_from == 801) {
                        leftIc.setImageResource(R.drawable.icon_mypoints_groupbuycomplete);//分享拼团成功

                    } else {
                        // Any code not listed above, for example 301, falls through to this icon.
                        leftIc.setImageResource(R.drawable.mypoints_writereviewpost);

                    }

                }


                if (!TextUtils.isEmpty(item.display_content)) {
                    pointsType.setText(item.display_content);
                }

                // Code 104 always hides the source row, even when src_content has text.
                if (item.point_from == 104) {//喜欢评论
                    mSrcContentLayout.setVisibility(View.GONE);
                }
                else if (((item.point_from == 101 || item.point_from == 103 || item.point_from == 102 || item.point_from == 201) && !TextUtils.isEmpty(item.src_content))) {
                    mSrcContentLayout.setVisibility(View.VISIBLE);
                    srcContent.setText(item.src_content);

                    // Posted so it runs after layout, when getWidth returns measured sizes rather
                    // than 0. The max width leaves room for two symbol widths: a 600px row with a
                    // 40px symbol gives 520px.
                    srcContent.post(new Runnable() {
                        @Override
                        public void run() {
                            int i = mSrcContentLayout.getWidth();
                            int start_symbol_width = startSymbol.getWidth();

                            int maxWidth = i - start_symbol_width * 2;
                            srcContent.setMaxWidth(maxWidth);
                        }
                    });

                } else if (item.point_from == 601 || item.point_from == 105 || item.point_from == 106 || item.point_from == 107) {//分享积分
                    mSrcContentLayout.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.src_content)) {
                        mSrcContentLayout.setVisibility(View.VISIBLE);
                        srcContent.setText(item.src_content);

                        srcContent.post(new Runnable() {
                            @Override
                            public void run() {
                                int i = mSrcContentLayout.getWidth();
                                int start_symbol_width = startSymbol.getWidth();

                                int maxWidth = i - start_symbol_width * 2;
                                srcContent.setMaxWidth(maxWidth);
                            }
                        });
                    } else {
                        mSrcContentLayout.setVisibility(View.GONE);
                    }

                }

                // Date(long) reads create_date as milliseconds since the epoch; the pattern puts
                // two spaces between date and time and uses the device's default locale and time
                // zone.
                String create_date = new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date(item.create_date));
                if (!TextUtils.isEmpty(create_date)) {
                    createTime.setText(create_date);
                }


                // Zero counts as non-positive: amount 0 shows "0" in register_hint colour, 25
                // shows "+25" in like_color, and -30 shows "-30" because the minus sign comes from
                // the number itself.
                if (item.amount > 0) {
                    addPoints.setText(PathStringHelpers.newBuilderFrom("+").append(item.amount).toString());
                    addPoints.setTextColor(ContextCompat.getColor(context, R.color.like_color));
                } else {
                    addPoints.setText(String.valueOf(item.amount));//负号自带
                    addPoints.setTextColor(ContextCompat.getColor(context, R.color.register_hint));
                }

            }

        }
    }

}
