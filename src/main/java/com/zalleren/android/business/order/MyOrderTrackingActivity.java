/*
 * Shows a parcel's tracking history. The courier slug and tracking number go in a list header,
 * followed by one row per checkpoint, newest first. onCreate reads a serialized Trackings object
 * from the intent, copies its checkpoint list in reverse order, and gives it to TrackAdapter. The
 * adapter shows the first row in red with extra top padding, shows the others in grey, and hides
 * the divider under the last row. Each checkpoint time is shifted from GMT-8 to the device's time
 * zone before display.
 */
package com.zalleren.android.business.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.Order.Tracking;
import com.zalleren.android.model.Order.Trackings;
import com.zalleren.android.ui.activity.TranslateAnimationActivity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Mine order tracking
 */
public class MyOrderTrackingActivity extends TranslateAnimationActivity {
    /**
     * Checkpoints in reverse order of packageTrackingList, so the list's last entry appears first.
     */
    public ArrayList<Tracking> mTrackingList;
    public TextView mCourier;
    public TextView mNumber;
    public ListView mTrackingListView;
    public TrackAdapter mTrackAdapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_trackings);
        initView();
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("trackings");
        if(serializable instanceof Trackings){
            Trackings trackings = (Trackings)serializable;
            mCourier.setText(trackings.slug);
            ArrayList<Tracking> list = trackings.packageTrackingList;
            mTrackingList = new ArrayList<Tracking>();
            if(list != null){
                // Walks backward, e.g. [a, b, c] becomes [c, b, a], so row 0 shows the newest
                // checkpoint, assuming the source list is ordered oldest first.
                for(int i = list.size() - 1; i >= 0; i--){
                    mTrackingList.add(list.get(i));
                }
                // Called only when the list is non-null; an empty list still gets an adapter
                // but no tracking number in the header.
                updateView(mTrackingList);
            }
        }
    }
    
    private void initView() {
        findViewById(R.id.back).setOnClickListener(mBackClickListener);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout headView = (LinearLayout)inflater.inflate(R.layout.myorder_tracking_head, null);
        mCourier = (TextView)headView.findViewById(R.id.courier);
        mNumber = (TextView)headView.findViewById(R.id.number);
        mTrackingListView = (ListView)findViewById(R.id.track_list);
        // The header is added before any adapter is set. ListView offsets header rows itself, so
        // the adapter's position 0 is the first checkpoint.
        mTrackingListView.addHeaderView(headView);
    }
    
    /**
     * Caches the row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder{
        public LinearLayout itemLayout;
        public TextView dateView;
        public TextView messageView;
        public ImageView iconView;
        public View splitLine;
    }

    private void updateView(ArrayList<Tracking> list) {
        // The tracking number comes from the newest checkpoint; an empty list leaves the header
        // number blank.
        if(!list.isEmpty()){
            Tracking tracking = list.get(0);
            mNumber.setText(tracking.tracking_number);
        }
        mTrackAdapter = new TrackAdapter(MyOrderTrackingActivity.this, list);
        mTrackingListView.setAdapter(mTrackAdapter);
    }
    
    public class TrackAdapter extends BaseAdapter{
        public Context mContext;
        public ArrayList<Tracking> mDataList;
        
        public TrackAdapter(Context context, ArrayList<Tracking> list){
            mContext = context;
            mDataList = list;
        }
        @Override
        public int getCount() {
            // A null list counts as empty, and getItem returns null for it as well.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList == null ? null : mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Tracking tracking = (Tracking)getItem(position);
            // Guards against the null that getItem returns when there is no list.
            if(tracking == null) return null;
            ViewHolder holder;
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.my_tracking_item, parent, false);
                holder = new ViewHolder();
                holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.track_item_layout);
                holder.dateView = (TextView)convertView.findViewById(R.id.track_data);
                holder.messageView = (TextView)convertView.findViewById(R.id.trackings);
                holder.iconView = (ImageView)convertView.findViewById(R.id.img);
                holder.splitLine = convertView.findViewById(R.id.split_line);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            // Only row 0, the newest checkpoint, gets the red icon, red message, darker date and
            // extra top padding.
            if(position == 0){
                holder.itemLayout.setPadding(0,
                        getResources().getDimensionPixelSize(R.dimen.dip_size_40px), 0, 0);
                holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.tracking_red));
                holder.dateView.setTextColor(Color.parseColor("#323232"));
                holder.messageView.setTextColor(getResources().getColor(R.color.titlered));
            }else{
                holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.tracking_black));
                holder.dateView.setTextColor(Color.parseColor("#8c8c8c"));
                holder.messageView.setTextColor(Color.parseColor("#8c8c8c"));
            }
            //convert the checkpoint time from GMT-8 to the local time zone
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The change is written back into the model. Once the "T" is gone, later binds of the
            // same row find nothing to replace and parse the same text.
            tracking.checkpoint_time = tracking.checkpoint_time.replace("T", " ");
            Date date = strToDate(tracking.checkpoint_time, sdf);
            // Only raw offsets are used, so daylight saving in either zone is not applied.
            TimeZone oldZone = TimeZone.getTimeZone("GMT-8:00");
            TimeZone newZone = TimeZone.getDefault(); //local time zone
            holder.dateView.setText(dateTransformBetweenTimeZone(date, sdf, oldZone, newZone));
            holder.messageView.setText(tracking.message);
            // The divider is hidden under the last row only; the else branch restores it on rows
            // that recycle a view from that last position.
            if(position == getCount() - 1){
                holder.splitLine.setVisibility(View.GONE);
            }else{
                holder.splitLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
        /**
         * Returns null when the text does not match the pattern; the parse error is only printed.
         */
        private Date strToDate(String strDate, DateFormat format) {
            Date date = null;
            try {
                date = format.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }
        private String dateTransformBetweenTimeZone(Date date, DateFormat sdf,
                TimeZone oldZone, TimeZone newZone) {
            String new_time = "";
            // The parse and the format both use the default zone, so the net effect is to move the
            // wall-clock time by newZone minus oldZone. With a local raw offset of GMT+1,
            // "10:00:00" becomes 10 + 8 + 1 = "19:00:00".
            Long timeStamp = date.getTime() - oldZone.getRawOffset() + newZone.getRawOffset();
            new_time = sdf.format(new Date(timeStamp));
            return new_time;
        }
    }
}
