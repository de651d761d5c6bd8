/*
 * Shows a list of option values as cells in a wrap-around row through the LineWrapAdapter base,
 * with at most one cell selected at a time. getView binds each Value in one of two ways. Type 1
 * entries become a text chip or a remote thumbnail, styled by availability and selection; other
 * types become a size chart row built from inch and cm strings. Selection is held in
 * mSelectedPosition. SkuSelectionClickListener toggles it, restyles cells and reports to
 * itemClickListener or itemCancelClickListener along with mCurrentIndex. Thumbnails are cached per
 * position and fetched from a randomly chosen host in mImageHostMap.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class NewProductCustomLineWrapAdapter extends LineWrapAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final GlideImageLoader mImageLoader;
    /**
     * Shared by every instance and filled once when the class loads; getSkuImgHost reads it by
     * integer key.
     */
    public static HashMap<Integer, String> mImageHostMap = MatchInterfaceFactory.getMatchInterface().getSkuImageHostsMap();
    /**
     * Never changes after construction; it is passed to both click callbacks as their last
     * argument.
     */
    private final int mCurrentIndex;
    private ArrayList<Value> mList;
    /**
     * -1 means nothing is selected; getView compares each position with this value to choose
     * between selected and normal styling.
     */
    private int mSelectedPosition = -1;
    /**
     * Thumbnail cache keyed by adapter position, created on the first image miss and filled when
     * Glide delivers a bitmap. Soft references let the system reclaim bitmaps under memory
     * pressure, so an entry must be checked for null and for recycling before reuse.
     */
    private           HashMap<Integer, SoftReference<Bitmap>> mColorImgs;
    private final boolean                                     mUseImg;
    private final TextView                                    mTitleTv;
    /**
     * Text of mTitleTv captured at construction; an empty title makes the click listener treat
     * every item as a text chip.
     */
    private       String                                      mSkuTitle;

    public NewProductCustomLineWrapAdapter(Context context, int currentIndex, ArrayList<Value> list, TextView textView, boolean useImg) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mCurrentIndex = currentIndex;
        mList = list;
        mTitleTv = textView;
        // mTitleTv may be null; then mSkuTitle stays null and image mode is off both in getView
        // and in onClick.
        if (mTitleTv != null) {
            mSkuTitle = mTitleTv.getText().toString();
        }
        mUseImg = useImg;
    }

    @Override
    public int getCount() {
        // A null list yields zero, so no cells are built; getItem likewise returns null rather
        // than throwing.
        int count = 0;
        if (mList != null) {
            count += mList.size();
        }
        return count;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public ArrayList<Value> getDatas() {
        return mList;
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Only stores the index; no cell is restyled until the next bind or refresh.
     */
    public void setSelectedPosition(int mSelectedPosition) {
        Log.e("LITB", "setSelectedPosition = " + mSelectedPosition);
        this.mSelectedPosition = mSelectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        // Holder pattern: inflate and look up children once, then reuse the tagged holder when a
        // view is recycled. Each branch below sets visibility explicitly because a recycled view
        // may still carry the other kind of row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.line_wrap_new_product_item, parent, false);
            h = new ViewHolder();
            h.contentText = convertView.findViewById(R.id.content);
            h.skuImgLayout = convertView.findViewById(R.id.sku_img_rl);
            h.skuImage = convertView.findViewById(R.id.sku_img);
            h.unavailableBg = convertView.findViewById(R.id.unavailable_bg);
            h.sizeChartInchLayout = convertView.findViewById(R.id.ll_sku_sizechart_item_inch);
            h.sizeChartAreaLayout = convertView.findViewById(R.id.ll_sku_sizechart_item_area);
            h.sizeChartCmLayout = convertView.findViewById(R.id.ll_sku_sizechart_item_cm);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        Value skuBean = mList.get(position);
        // The bound Value is stored as a tag on the text view so it can be recovered from the view
        // later.
        h.contentText.setTag(skuBean);

        // mType 1 is an option cell; any other value renders a size chart row.
        if (skuBean.mType == 1) {
            h.contentText.setVisibility(View.VISIBLE);
            h.skuImgLayout.setVisibility(View.VISIBLE);
            h.sizeChartAreaLayout.setVisibility(View.GONE);
            // Image mode needs a title view, the useImg flag and a non-empty sku_img; without any
            // one of these the item falls back to a text chip.
            if (mTitleTv != null && mUseImg && !AppUtil.isEmptyString(skuBean.sku_img)) {
                h.contentText.setVisibility(View.GONE);
                h.skuImgLayout.setVisibility(View.VISIBLE);
                // The cached bitmap is reused only if the map holds more entries than the position
                // value and the soft reference still points to a live bitmap. For example, with
                // two cached entries position 1 can hit the cache but position 2 cannot, and any
                // miss starts a fresh load.
                if (mColorImgs != null && !mColorImgs.isEmpty() && mColorImgs.size() > position && mColorImgs.get(position) != null && mColorImgs.get(position).get() != null && !mColorImgs.get(position).get().isRecycled()) {
                    Bitmap b = mColorImgs.get(position).get();
                    h.skuImage.setImageBitmap(b);
                } else {
                    if (mColorImgs == null) {
                        mColorImgs = new HashMap<>(getCount());
                    }
                    mImageLoader.setPlaceHolderResId(R.color.bgcolor);
                    String imgUrl = "https://"+getSkuImgHost()+"/images/"+skuBean.sku_img;
                    mImageLoader.loadImage(imgUrl, h.skuImage, new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Caches the delivered bitmap under the bound position; returning
                            // false from both callbacks lets Glide still set the bitmap or error
                            // image on the target itself.
                            mColorImgs.put(position, new SoftReference<>(resource));
                            return false;
                        }
                    });
                }

                // 不可用或不可售
                if (TextUtils.equals("true", skuBean.unavailable) || skuBean.mSkuButtonStatus == -1) {
                    h.unavailableBg.setVisibility(View.VISIBLE);
                } else {
                    h.unavailableBg.setVisibility(View.GONE);
                    // 选中或不选中
                    if (position == mSelectedPosition) {
                        h.skuImgLayout.setBackgroundResource(R.drawable.sku_img_rl_bg_new_product_select);
                    } else {
                        h.skuImgLayout.setBackgroundResource(R.drawable.sku_img_rl_bg_new_product_normal);
                    }
                }
            } else {
                h.contentText.setVisibility(View.VISIBLE);
                h.skuImgLayout.setVisibility(View.GONE);
                h.contentText.setText(skuBean.name);
                h.contentText.setContentDescription(skuBean.name);

                // 不可用或不可售
                if (TextUtils.equals("true", skuBean.unavailable) || skuBean.mSkuButtonStatus == -1) {
                    h.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.dividecolor));
                    h.contentText.setBackgroundResource(R.drawable.bg_round_rectangle_transparent_unavailable_new_product);
                } else {
                    // 选中或不选中
                    if (position == mSelectedPosition) {
                        h.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.snap_up_color));
                        h.contentText.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent_red_new_product);
                    } else {
                        h.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
                        h.contentText.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent_new_product);
                    }
                }
            }
            // Clicks are wired only for available cells whose status is exactly 1, so a status
            // other than 1 or -1 keeps normal styling but stays unclickable. Clearing the listener
            // matters because a recycled view may still hold one for an earlier position.
            if (TextUtils.equals("true", skuBean.unavailable)
                    || skuBean.mSkuButtonStatus != 1) {
                convertView.setOnClickListener(null);
            } else {
                SkuSelectionClickListener selectionClickListener = new SkuSelectionClickListener(h, position);
                convertView.setOnClickListener(selectionClickListener);
            }
            // Size chart row
        } else {
            h.contentText.setVisibility(View.GONE);
            h.skuImgLayout.setVisibility(View.GONE);
            h.sizeChartAreaLayout.setVisibility(View.VISIBLE);
            // Layout direction depends on the stored country
            if ("223".equals(FileUtil.loadString("pref_country"))) {
                h.sizeChartAreaLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            } else {
                h.sizeChartAreaLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            // Keeps the first child of each column and drops every view added by an earlier bind,
            // so a recycled row does not pile up stale entries.
            h.sizeChartInchLayout.removeViews(1, Math.max(0, h.sizeChartInchLayout.getChildCount() - 1));
            h.sizeChartCmLayout.removeViews(1, Math.max(0, h.sizeChartCmLayout.getChildCount() - 1));
            if (skuBean.mSkuSizeChartItem != null) {


                // Insertion starts at child index 1, so the layout must already hold a child at
                // index 0. Views added by an earlier bind are removed above before new ones are
                // added.
                int itemIndex = 1;
                // Each string becomes a text view inserted in order after the fixed first child;
                // with two inch values they land at indexes 1 and 2.
                for (String sizeInchData : skuBean.mSkuSizeChartItem.mInchDatas) {
                    TextView textView = new TextView(mContext);
                    textView.setText(sizeInchData);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.cor_8));
                    // getDimension already returns pixels, so the size is applied with
                    // COMPLEX_UNIT_PX to keep it from being scaled a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_12sp));
                    textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_12px);
                    h.sizeChartInchLayout.addView(textView, itemIndex, params);
                    itemIndex++;
                }
                int cmItemIndex = 1;
                // The cm column is built the same way but counted separately, so the two columns
                // may differ in length.
                for (String sizeCmData : skuBean.mSkuSizeChartItem.mCmDatas) {
                    TextView textView = new TextView(mContext);
                    textView.setText(sizeCmData);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.cor_8));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_12sp));
                    textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_12px);
                    textView.setLayoutParams(params);
                    h.sizeChartCmLayout.addView(textView, cmItemIndex, params);
                    cmItemIndex++;
                }
            }

        }


        return convertView;
    }

    /**
     * Replaces the list reference as given and notifies the base class with false; the selection
     * index and the thumbnail cache are left unchanged.
     */
    public void refreshData(ArrayList<Value> list) {
        mList = list;
        notifyDataSetChanged(false);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Picks a key uniformly from 0 to size-1 and returns the host stored under it. The map
     * therefore needs at least one entry, since nextInt rejects a zero bound, and its keys are
     * expected to run from 0 to size-1.
     */
    private String getSkuImgHost() {
        int HostCnt = mImageHostMap.size();
        Random rm = new Random();
        int skuHostId = rm.nextInt(HostCnt);
        return mImageHostMap.get(skuHostId);
    }

    /**
     * A new listener is created on each bind with that bind's holder and position, so a recycled
     * view gets a listener pointing at its new item.
     */
    public class SkuSelectionClickListener implements View.OnClickListener {

        private final ViewHolder mHolder;
        private final int mPosition;

        public SkuSelectionClickListener(ViewHolder h, int position) {
            mHolder = h;
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the selected cell clears the selection and fires the cancel callback;
            // tapping any other cell selects it and fires the item callback. For example, with 2
            // selected, tapping 2 sets -1 while tapping 3 sets 3.
            if (mPosition == mSelectedPosition) {
                mSelectedPosition = -1;
                Value skuBean = mList.get(mPosition);
                // Text chips are restyled through the holder, then the whole line wrap view is
                // refreshed. Image cells only reset this cell's frame, looked up by using the
                // adapter position as the child index.
                if (TextUtils.isEmpty(skuBean.sku_img) || "null".equalsIgnoreCase(skuBean.sku_img)
                        || TextUtils.isEmpty(mSkuTitle) || mTitleTv == null || !mUseImg) {
                    mHolder.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
                    mHolder.contentText.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent_new_product);
                    LineWrapView.setAddChildType(false);
                    notifyCustomListView(lineWrapView);
                } else {
                    View view = lineWrapView.getChildAt(mPosition);
                    RelativeLayout relativeLayout = view.findViewById(R.id.sku_img_rl);
                    relativeLayout.setBackgroundResource(R.drawable.sku_img_rl_bg_new_product_normal);
                }
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onItemCancelClick(null, v, mPosition, mCurrentIndex);
                }
            } else {
                mSelectedPosition = mPosition;
                Value skuBean = mList.get(mPosition);
                if (TextUtils.isEmpty(skuBean.sku_img) || "null".equalsIgnoreCase(skuBean.sku_img)
                        || TextUtils.isEmpty(mSkuTitle) || mTitleTv == null || !mUseImg) {
                    mHolder.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.snap_up_color));
                    mHolder.contentText.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent_red_new_product);
                    LineWrapView.setAddChildType(false);
                    notifyCustomListView(lineWrapView);
                } else {
                    // Repaints every image frame in place so the old selection loses its highlight
                    // without a rebind; this relies on lineWrapView holding one child per item, in
                    // list order.
                    int size = getCount();
                    for (int i = 0; i < size; i++) {
                        View view = lineWrapView.getChildAt(i);
                        RelativeLayout relativeLayout = view.findViewById(R.id.sku_img_rl);
                        relativeLayout.setBackgroundResource(i == mPosition ? R.drawable.sku_img_rl_bg_new_product_select : R.drawable.sku_img_rl_bg_new_product_normal);
                    }
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, v, mPosition, mCurrentIndex);
                }
            }
        }
    }

    /**
     * Clears the selection and refreshes the line wrap view, so every cell is rebound in its
     * normal style.
     */
    public void selectCustomItem() {
        mSelectedPosition = -1;
        LineWrapView.setAddChildType(false);
        notifyCustomListView(lineWrapView);
    }

    /**
     * Holds the views looked up once per inflated cell; the image and size chart views exist in
     * every cell even while hidden.
     */
    public static class ViewHolder {
        public TextView            contentText;
        public RelativeLayout      skuImgLayout;
        public ImageView           skuImage;
        public View                unavailableBg;
        public LinearLayout        sizeChartInchLayout;
        public LinearLayout        sizeChartCmLayout;
        public LinearLayout        sizeChartAreaLayout;
    }
}
