/*
 * Provides the shared base for deals list rows in a RecyclerView. The constructor hands the row
 * view to the subclass's initView so it can look up its widgets. showDealsDetail stores the bound
 * item, builds a fresh image loader, runs the subclass's handleView and routes row taps to
 * dealsItemClick. getRemainingTime turns an end-time string into the time left against the current
 * Los Angeles wall clock.
 */
package com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.util.GlideImageLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class BaseDealsViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public GlideImageLoader imageLoader;
    public DealsDetailsItemModel dealsItem;
    /**
     * Read by the footer holder's handleView to choose the loading animation or the no-more text;
     * this class never sets it.
     */
    public boolean mShowLoadingView = false;
    public View mDividerHint;

    public OnSalesCategoryClickListener salesCategoryClickListener;

    public BaseDealsViewHolder(View itemView, Context ctx) {
        super(itemView);
        this.context = ctx;
        // Runs inside the superclass constructor, before a subclass's field initializers and
        // constructor body, so a field that initView assigns must not also have a declaration
        // initializer.
        initView(itemView);
    }

    public abstract void initView(View itemView);

    private static Date StrToDate(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = simpleDateFormat.parse(str);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return d;
    }

    public long getRemainingTime(String endTimeStr) {
        DateFormat formatSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone desTimeZone = TimeZone.getTimeZone("America/Los_Angeles");
        // Now is printed as Los Angeles wall-clock text and read back in the device zone, so the
        // end time is compared as a Los Angeles wall-clock time. Example: an end one hour ahead
        // gives 3,600,000 ms; a past end gives a negative value; a parse failure gives 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.US);
        sdf.setTimeZone(desTimeZone);
        Date now = new Date(System.currentTimeMillis());
        long result = 0;
        String desDateString = sdf.format(now);
        Date current = StrToDate(desDateString);
        try {
            Date endDate = formatSdf.parse(endTimeStr);
            result = endDate.getTime() - current.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void addOnSalesCategoryClickListener(OnSalesCategoryClickListener listener) {
        salesCategoryClickListener = listener;
    }

    public abstract void handleView();

    public abstract void dealsItemClick();

    public interface OnSalesCategoryClickListener {
        void onClick(String url);
    }

    public void showDealsDetail(DealsDetailsItemModel item) {
        dealsItem = item;
        imageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        // A null item still replaces dealsItem and the loader, but it skips handleView and leaves
        // any earlier click listener in place.
        if (item == null) {
            return;
        }
        handleView();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealsItemClick();
            }
        });
    }
}
