/*
 * Shows a list of category names and turns a tap on one into navigation plus an analytics event. A
 * tap is not handled at once: the public click callback wraps the item in a message, and mHandler
 * receives that message 250 ms later. The private onItemClick then chooses the target. Category id
 * "-400" opens the new-products screen, either natively or through a deep-link bus event,
 * depending on NameSpaceGetInfoRequestV2.NEW_PRODUCT_URL. Template "157" asks the hosting
 * RootActivity for a sub-category view. The casts mean mContext must be an Activity, and must be a
 * RootActivity for that template.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.request.review.NameSpaceGetInfoRequestV2;
import com.zalleren.android.ui.activity.RootActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeCatAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Backing list, used as given; getCount returns 0 when it is null or empty.
     */
    public ArrayList<CategoryTreeItem> categories;
    public LayoutInflater mInflater;
    public Context mContext;

    /**
     * No Looper is passed, so the handler delivers on the looper of the thread that builds the
     * adapter. Only a message with what 1000 and a non-null item triggers navigation. Returning
     * false also lets the Handler's own handleMessage run.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1000){
                CategoryTreeItem item = (CategoryTreeItem) msg.obj;
                if(item != null){
                    onItemClick(item);
                }
            }
            return false;
        }
    });

    public HomeCatAdapter(ArrayList<CategoryTreeItem> items, Context context){
        categories = items;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        if(categories != null && categories.size() > 0){
            return categories.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // There is no null or bounds check here; this relies on the list view asking only for
        // positions below getCount.
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeCatHolder holder;
        CategoryTreeItem item = (CategoryTreeItem)getItem(position);

        if(convertView == null){
            convertView = mInflater.inflate(R.layout.home_cat_item, null);
            holder = new HomeCatHolder();
            holder.mCatName = (TextView) convertView.findViewById(R.id.title);
            // The holder keeps the title view, so recycled rows skip findViewById.
            convertView.setTag(holder);
        }else{
            holder = (HomeCatHolder)convertView.getTag();
        }

        if(item != null){
            holder.mCatName.setText(item.category_name);
        }
        return convertView;
    }

    /**
     * Each tap posts its own delayed message, so two quick taps on the same row lead to two
     * navigations 250 ms later.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CategoryTreeItem item = (CategoryTreeItem)getItem(position);
        if (item != null){
            Message msg = new Message();
            msg.what = 1000;
            msg.obj = item;
            mHandler.sendMessageDelayed(msg, 250);
        }

    }

    private void onItemClick(CategoryTreeItem item) {
        // Category id "-400" goes to the new-products screen; when NEW_PRODUCT_URL is empty, the
        // native screen opens.
        if ("-400".equals(item.cid)) {
            if (TextUtils.isEmpty(NameSpaceGetInfoRequestV2.NEW_PRODUCT_URL)) { //native
                Intent waterfallIntent = new Intent(mContext, NewProductsV2WaterfallActivity.class);
                mContext.startActivity(waterfallIntent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {    //H5
                // A URL that contains either of the two new-products paths also opens the native
                // screen. Any other URL is parsed into deep-link parameters and posted on the
                // EventBus for a subscriber to open.
                if(NameSpaceGetInfoRequestV2.NEW_PRODUCT_URL.contains("m.zalleren.com/np") |
                        NameSpaceGetInfoRequestV2.NEW_PRODUCT_URL.contains("m.miniinthebox.com/np")){ //native
                    Intent waterfallIntent = new Intent(mContext, NewProductsV2WaterfallActivity.class);
                    mContext.startActivity(waterfallIntent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else {
                    String[] params = ParseDeepLinkActivity.parseUri(Uri.parse(NameSpaceGetInfoRequestV2.NEW_PRODUCT_URL));
                    Intent intent = new Intent();
                    intent.putExtra("deep_link_data", params);
                    BusEvent event = new BusEvent("busevent_jumpto_deeplink");
                    event.setData(intent);
                    EventBus.getDefault().post(event);
                }
            }
        } else {
            // Template "157" passes the cid and name joined by "_&_"; for example, cid "12" and
            // name "Shoes" give "12_&_Shoes".
            if (!TextUtils.isEmpty(item.template_id) && "157".equalsIgnoreCase(item.template_id)) {
                ((RootActivity) mContext).requestVelaSecondThreeFloor(item.cid + "_&_" + item.category_name);
            }
        }

        // This runs after every branch, including categories that navigate nowhere, with the cid
        // as the event label.
        Track.getSingleton().GAEventTrack(40,  "left_sidebar", "categories", item.cid, "左侧边栏进入Categories页面" + item.cid + "品类", null);
    }

    public class HomeCatHolder{
        public TextView mCatName;
    }

}
