/*
 * Feeds a list of important links into rows that each show an icon and a title and open the link
 * when tapped. addData replaces the backing list and asks the list view to redraw. getView then
 * inflates or reuses a row and picks its icon, either from the link's image URL or, when that is
 * empty, from a fixed mapping of class-info strings to bundled drawables. It also attaches a click
 * handler, which first offers the URL to CategoryWebViewActivity.shouldJumpActivity and opens a
 * web view screen only when that returns false.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.model.ImportantLinks;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BabyImportantLinksAdapter extends BaseAdapter {
    /**
     * Filled once, in the static block at the end of the class, with each of the twelve
     * LINKS_CLASS_INFO values below.
     */
    public static Set<String> sLinksClassInfoValueSet;

    /**
     * Values compared against ImportantLinks.classInfo in getView; each one maps to its own
     * bundled icon drawable.
     */
    public final static String LINKS_CLASS_INFO_VIDEOS = "litb-icon-note-videos";
    public final static String LINKS_CLASS_INFO_REAL_STORIES = "litb-icon-note-realstories";
    public final static String LINKS_CLASS_INFO_CREATION_PROCESS = "litb-icon-note-creationprocess";
    public final static String LINKS_CLASS_INFO_OUR_BRANDS = "litb-icon-note-ourbrands";
    public final static String LINKS_CLASS_INFO_CONTACT_US = "litb-icon-note-contactus";
    public final static String LINKS_CLASS_INFO_FAQS = "litb-icon-note-faqs";
    public final static String LINKS_CLASS_INFO_RETURN_POLICY = "litb-icon-note-returnpolicy";
    public final static String LINKS_CLASS_INFO_ORDER_SWATCH = "litb-icon-note-orderswatch";
    public final static String LINKS_CLASS_INFO_MEASURING_GUIDE = "litb-icon-note-measuringguide";
    public final static String LINKS_CLASS_INFO_WHOLE_SALE = "litb-icon-note-wholesale";
    public final static String LINKS_CLASS_INFO_DUTY_TAX_INSURANCE = "litb-icon-note-dutytaxinsurance";
    public final static String LINKS_CLASS_INFO_2018_TRENDS = "litb-icon-note-2018trends";

    /**
     * Backing data for getCount, getItem and getView; addData replaces its contents.
     */
    public ArrayList<ImportantLinks> mImportantLinksList = new ArrayList<ImportantLinks>();
    /**
     * Must be an Activity, because the click handler casts it to one.
     */
    public Context mContext;
    public GlideImageLoader imageLoader;
    public LayoutInflater mInflater;

    /**
     * Replaces rather than appends: the old items are cleared first, so calling it with 3 links
     * and then with 2 leaves 2. A null argument throws from addAll after the list has already been
     * cleared.
     */
    public void addData(ArrayList<ImportantLinks> linksList) {
        mImportantLinksList.clear();
        mImportantLinksList.addAll(linksList);
        notifyDataSetChanged();
    }

    public BabyImportantLinksAdapter(Context context) {
        mContext = context;
        // One loader per adapter, reused for every row that has an image URL.
        imageLoader = new GlideImageLoader(mContext);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mImportantLinksList.size();
    }

    @Override
    public ImportantLinks getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.
        return mImportantLinksList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the link, across addData
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row is inflated and its two views cached in a ViewHolder tag only when the list
        // has no row to reuse; otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_baby_important_links, parent, false);
            holder.titleText = (TextView) view.findViewById(R.id.title_important_links);
            holder.iconImage = (ImageView) view.findViewById(R.id.icon_important_links);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        final ImportantLinks link = getItem(position);
        String title = link.title;
        String image = link.img;
        // A non-empty image URL takes precedence, and classInfo is then ignored, including the
        // title unescaping below.
        if (!AppUtil.isEmptyString(image)) {
            imageLoader.loadImage(image, holder.iconImage, true);
        } else {
            final String classInfo = link.classInfo;
            // Only the duty/tax link has its title unescaped, e.g. "Duty &amp; Tax" becomes "Duty
            // & Tax". This happens before both setText calls below, so both get the unescaped
            // text.
            if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_DUTY_TAX_INSURANCE)) {
                if (title.contains("&amp;")) {
                    title = title.replace("&amp;", "&");
                }
            }
            // Zero means no match. The chain below covers each of the twelve constants, and
            // TextUtils.equals accepts null, so only an unknown or null classInfo stays at zero.
            int iconResId = 0;

            if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_ORDER_SWATCH)) {
                iconResId = R.drawable.icon_importantlinks_order;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_MEASURING_GUIDE)) {
                iconResId = R.drawable.icon_importantlinks_measure;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_RETURN_POLICY)) {
                iconResId = R.drawable.icon_importantlinks_return;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_CREATION_PROCESS)) {
                iconResId = R.drawable.icon_importantlinks_creation;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_FAQS)) {
                iconResId = R.drawable.icon_importantlinks_faqs;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_WHOLE_SALE)) {
                iconResId = R.drawable.icon_importantlinks_wholesale;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_2018_TRENDS)) {
                iconResId = R.drawable.icon_importantlinks_2018_trends;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_REAL_STORIES)) {
                iconResId = R.drawable.icon_importantlinks_real_stories;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_OUR_BRANDS)) {
                iconResId = R.drawable.icon_importantlinks_our_brands;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_VIDEOS)) {
                iconResId = R.drawable.icon_importantlinks_videos;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_CONTACT_US)) {
                iconResId = R.drawable.icon_importantlinks_contact_us;
            } else if (TextUtils.equals(classInfo, LINKS_CLASS_INFO_DUTY_TAX_INSURANCE)) {
                iconResId = R.drawable.icon_importantlinks_duty_tax_insuance;
            }

            if (iconResId != 0) {
                // Clears any image the loader put into a recycled row, so the drawable set as the
                // background is what shows.
                holder.iconImage.setImageDrawable(null);
                holder.iconImage.setBackgroundResource(iconResId);
                holder.titleText.setText(title);
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the views' space in the layout, so a link with
                // an unknown classInfo shows as a blank row.
                holder.iconImage.setVisibility(View.INVISIBLE);
                holder.titleText.setVisibility(View.INVISIBLE);
            }
        }
        // Runs on every branch, so rows with an image URL also get their title here.
        holder.titleText.setText(title);
        // Final copy of the possibly unescaped title, needed because title is reassigned and the
        // anonymous listener can only capture effectively final locals.
        final String linkTitle = title;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = link.url;
                // A true result means the URL has been handled elsewhere, so no web view opens.
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                if (CategoryWebViewActivity.shouldJumpActivity((Activity) mContext, url, false)) {
                    return;
                }
                Intent intent = new Intent(mContext, WebViewCookiesBaseActivity.class);
                intent.putExtra("url", url);
                // Sends linkTitle, so the duty/tax link's screen gets the unescaped title.
                intent.putExtra("title", linkTitle);
                intent.putExtra("is_show_title", true);
                intent.putExtra("EXTRA_LITB_WEB_VIEW_RENAME_TITLE", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the two row views so that recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public ImageView iconImage;
        public TextView titleText;
    }

    static {
        // Adds all twelve class-info constants; as a HashSet it keeps no order.
        sLinksClassInfoValueSet = new HashSet<String>();
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_MEASURING_GUIDE);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_ORDER_SWATCH);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_DUTY_TAX_INSURANCE);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_RETURN_POLICY);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_FAQS);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_CONTACT_US);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_OUR_BRANDS);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_CREATION_PROCESS);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_REAL_STORIES);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_VIDEOS);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_2018_TRENDS);
        sLinksClassInfoValueSet.add(LINKS_CLASS_INFO_WHOLE_SALE);
    }
}
