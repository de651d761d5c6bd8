/*
 * Drawer-menu ListView adapter keyed on each DrawerItem's numeric id. getView sets the title and
 * icon, then picks at most one right-side indicator per id: the cart count, a red dot for new
 * messages, customer-service replies or flash sales, or text for the stored country, language or
 * currency. The status setters change a flag and refresh the list only when the value actually
 * changes, and two of them also persist the flag. Every refresh recomputes existRecommendItem,
 * which records whether an item with id 12 is present.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.DrawerItem;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class SlideMenuAdapter extends BaseAdapter {

    public Context mContext;

    public LayoutInflater mInflater;

    /**
     * A raw list whose elements are cast to DrawerItem wherever they are read.
     */
    public List drawerItems = null;

    /**
     * Shown on item 5 only when it is all digits and greater than zero.
     */
    public String mCartNum = "0";

    /**
     * These flags are boxed Booleans, unboxed in getView conditions and in setter comparisons.
     */
    public Boolean bNewMsg = false;
    
    public Boolean bNewFlashSale = false;

    public Boolean bNewCustomerService = false;

    /**
     * True when any item has id 12. It is refreshed on every notifyDataSetChanged.
     */
    public Boolean existRecommendItem = false;

    public SlideMenuAdapter(Context context, List list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The constructor copies the caller's list; setData does not.
        drawerItems = new ArrayList<>(list);
        existRecommendItem = isRecommendItemExist();
    }

    @Override
    public int getCount() {
        return drawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return drawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((DrawerItem) drawerItems.get(position)).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChildHolder holder = null;
        final DrawerItem item = (DrawerItem) drawerItems.get(position);

        if (view == null) {
            // Inflated without a parent, so layout params from the item XML root are not applied.
            view = mInflater.inflate(R.layout.slidemenu_item, null);
            holder = new ChildHolder();
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.titleIcon = (ImageView) view.findViewById(R.id.title_icon);
            holder.cartNum = (TextView) view.findViewById(R.id.cart_num);
            holder.rightView = view.findViewById(R.id.right_view);
            holder.inviteIcon = (ImageView) view.findViewById(R.id.iv_slide_menu_item_titleicon);
            holder.redPoint = (ImageView) view.findViewById(R.id.red_point);
            holder.subtitle = (TextView) view.findViewById(R.id.tv_slide_menu_item_subtitle);
            holder.bottomHeight = view.findViewById(R.id.bottom_height);
            holder.rightText = (TextView) view.findViewById(R.id.tv_slidemenu_item_righttext);

            // The holder is stored in the tag so recycled rows skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }

        holder.titleIcon.setImageResource(item.getIcon());
        // Reset on every bind because a recycled row may have shown the invite subtitle and icon
        // for item 14.
        holder.subtitle.setVisibility(View.GONE);
        holder.inviteIcon.setVisibility(View.GONE);

        switch (item.getId()) {
            case 7:
                // Item 7's title string is a format whose argument is filled with "ExampleShop".
                String title = String.format(mContext.getString(item.getTitle()), "ExampleShop");
                holder.title.setText(title);
                break;
            case 14:
                holder.title.setText(item.getTitle());
                // Item 14 adds a subtitle formatted with the item's invite reward value, plus the
                // invite icon.
                holder.subtitle.setText(String.format(mContext.getString(R.string.to_get_rewards), item.getInviteRewards()));
                holder.inviteIcon.setImageResource(R.drawable.ic_side_menu_invitefriends);
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.inviteIcon.setVisibility(View.VISIBLE);
                break;
            default:
                holder.title.setText(item.getTitle());
                break;
        }
        // Only the first matching branch in this chain runs. Item 5 shows a numeric cart badge and
        // hides the red dot; a count of "0" hides the right view.
        if (item.getId() == 5 && !TextUtils.isEmpty(mCartNum) && TextUtils.isDigitsOnly(mCartNum)) {
            //when it comes to the top_red_point,mutually exclusive relations with the cart_num
            if (Integer.parseInt(mCartNum) > 0) {
                holder.cartNum.setText(mCartNum);
                holder.rightText.setVisibility(View.GONE);
                holder.rightView.setVisibility(View.VISIBLE);
                holder.redPoint.setVisibility(View.GONE);
                holder.cartNum.setVisibility(View.VISIBLE);
            } else {
                holder.rightView.setVisibility(View.GONE);
            }
        } else if (item.getId() == 4 && bNewMsg) {
            holder.cartNum.setText("1");
            holder.rightText.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.VISIBLE);
            holder.redPoint.setVisibility(View.VISIBLE);
            holder.cartNum.setVisibility(View.GONE);
        } else if (item.getId() == 15 && bNewCustomerService) {
            holder.cartNum.setText("1");
            holder.rightText.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.VISIBLE);
            holder.redPoint.setVisibility(View.VISIBLE);
            holder.cartNum.setVisibility(View.GONE);
        } else if((item.getId() == 1 || item.getTitle() == R.string.Deals_New) && bNewFlashSale) {
            holder.cartNum.setText("1");
            holder.rightText.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.VISIBLE);
            holder.redPoint.setVisibility(View.VISIBLE);
            holder.cartNum.setVisibility(View.GONE);
        } else if (item.getId() == 16) {
            // Country text is shown only when a stored value exists.
            String country = FileUtil.loadString("pref_country_name");
            if (!TextUtils.isEmpty(country)) {
                holder.rightText.setText(country);
                holder.rightText.setVisibility(View.VISIBLE);
                holder.rightView.setVisibility(View.GONE);
            }
        } else if (item.getId() == 17) {
            String language = FileUtil.loadString(mContext, "pref_language_show");
            // An unset language shows "English".
            if (TextUtils.isEmpty(language)) {
                language = "English";
            }
            holder.rightText.setText(language);
            holder.rightText.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
        } else if (item.getId() == 18) {
            // The stored currency code is looked up as a string resource name. getIdentifier
            // returns 0 when no resource matches, which falls back to the stored display text and
            // then to "US Dollar".
            int resId = mContext.getResources().getIdentifier(FileUtil.loadString("pref_currency"), "string", mContext.getPackageName());
            String currency;
            if (resId > 0) {
                currency = mContext.getResources().getString(resId);
            } else {
                currency = FileUtil.loadString(mContext, "pref_currency_text");
            }
            if (TextUtils.isEmpty(currency)) {
                currency = "US Dollar";
            }
            holder.rightText.setText(currency);
            holder.rightText.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
        } else {
            // Any other id, or a status item whose flag is off, hides both the text and the badge
            // area.
            holder.rightText.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
        }

        // Only item 21 shows the bottom spacer.
        if (item.getId() == 21) {
            holder.bottomHeight.setVisibility(View.VISIBLE);
        } else {
            holder.bottomHeight.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Linear scan that stops at the first id 12. A null or empty list gives false.
     */
    public boolean isRecommendItemExist() {
        boolean isExist = false;
        if (drawerItems != null && drawerItems.size() > 0) {
            for (int i = 0; i < drawerItems.size(); i++) {
                DrawerItem drawerItem = (DrawerItem) drawerItems.get(i);
                if (drawerItem.getId() == 12) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    public class ChildHolder {
        public TextView title;
        public ImageView titleIcon;
        public TextView cartNum;
        public View rightView;
        public ImageView inviteIcon;
        public ImageView redPoint;
        public TextView subtitle;
        public View bottomHeight;
        public TextView rightText;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the base refresh, so every setter's refresh also recomputes the flag.
        existRecommendItem = isRecommendItemExist();
    }

    public void setCartNum(String cnt) {
        // A null cnt is stored as well; getView treats it as empty and hides the cart badge.
        if (!mCartNum.equals(cnt)) {
            mCartNum = cnt;
            notifyDataSetChanged();
        }
    }

    public void setMsgStatus(boolean isNew) {
        if (bNewMsg != isNew) {
            bNewMsg = isNew;
            // The new-message and flash-sale flags are saved to preferences, but the
            // customer-service flag is kept only in memory.
            FileUtil.saveBoolean(mContext, "shared_preferences_app_new_notifications", bNewMsg);
            notifyDataSetChanged();
        }
    }
    
    public void setFlashSaleStatus(boolean isNew) {
        if (bNewFlashSale != isNew) {
            bNewFlashSale = isNew;
            FileUtil.saveBoolean(mContext, "shared_preferences_app_new_flash_sale", bNewFlashSale);
            notifyDataSetChanged();
        }
    }

    public void setCustomerServiceStatus(boolean isReplay) {
        if (bNewCustomerService != isReplay) {
            bNewCustomerService = isReplay;
            notifyDataSetChanged();
        }
    }

    public void setData(List data) {
        // Stores the caller's list directly, so later changes to it show on the next refresh.
        drawerItems = data;
        notifyDataSetChanged();
    }
}
