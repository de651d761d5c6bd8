/*
 * Drives the new-product SKU picker: rows of selectable values, optional custom-entry rows, a
 * quantity stepper, size-chart entries inserted into rows, and cover images for the header
 * gallery. addSkuItemView builds each row's adapter and appends it to the parent's lineWrapViews
 * and adapterHolders, so a row's position in those lists is its index for later calls. When a row
 * has a custom value, it also stores a CustomViewHolder under the key "name_skuId".
 * skuCustomSelected, skuSizeSelected and updateCustomSkuSelected find rows again through that key.
 * initSkuCoverImg turns productInfo's images into the list that the header image click sends to
 * the gallery, and initSkuList resets this class's per-product state before the parent handles a
 * new product.
 */
package com.zalleren.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.adapter.NewProductCustomLineWrapAdapter;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the three layout ids the parent inflates and overrides its hooks for rows, quantity,
 * size charts, custom entries and the selected-value summary.
 */
public class SkuContentNewProductView extends SkuContentAbsView {

    /**
     * Rebuilt by each initSkuCoverImg call: either one item per value of every sku_type "2" SKU,
     * when any value matched a positioned image, or a single fallback item.
     */
    private final ArrayList<ProductPhotoItem> mProductImageList = new ArrayList<ProductPhotoItem>();
    /**
     * Filled only when initSkuCoverImg found at least one positioned image, and emptied by
     * initSkuList; getAvailableImageCount filters it.
     */
    private final ArrayList<ProductPhotoItem> mSkuAvailableColorList = new ArrayList<ProductPhotoItem>();
    /**
     * Incremented once per value of a SKU whose sku_type is "2" and sku_id is "1", with or without
     * an icon, and reset to zero by initSkuList; a SKU like that with four values gives 4.
     */
    private int mAvailableColorCount = 0;
    /**
     * Created on the first custom row; a second row with the same name and id replaces the earlier
     * holder under that key.
     */
    private HashMap<String, CustomViewHolder> mCustomHolderMap;
    /**
     * Summary of the chosen values; initSkuList empties it and updateSkuSelectedItem rewrites it.
     */
    private TextView mSkuItemSelected;
    /** Image shown for a colour when the product has no images of its own; none by default. */
    public String defaultImageUrl = "";

    /**
     * Made visible when sponsor info is bound and set INVISIBLE, which keeps its space, while the
     * group-buy hint shows.
     */
    public LinearLayout groupBuyUserInfoLayout;

    public SkuContentNewProductView(Context context) {
        super(context);
    }

    public SkuContentNewProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSkuContentViewLayoutId() {
        return R.layout.sku_new_product_main_layout;
    }

    @Override
    public int getSkuSelectLayoutId() {
        return R.layout.sku_new_product_select_layout;
    }

    @Override
    public int getSkuQtSelectLayoutId() {
        return R.layout.sku_qt_select_new_product_layout;
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // Routes header image taps to this class's onClick, which opens the gallery.
        productImage.setOnClickListener(this);
        mSkuItemSelected = (TextView) skuContentView.findViewById(R.id.sku_item_selected);
        groupBuyUserInfoLayout = (LinearLayout) skuContentView.findViewById(R.id.layout_group_buy_user_info);
    }

    @Override
    public void onSponsorInfoBound() {
        groupBuyUserInfoLayout.setVisibility(VISIBLE);
    }

    @Override
    public void addSkuItemView(View parent, int pos, Sku sku, String customValue, TextView title) {
        Log.e("LITB", "showSkuSelect" + sku.toString());
        LineWrapView lineWrapView = (LineWrapView) parent.findViewById(R.id.sku_list);
        // True when at least one value carries an icon that is neither empty nor the literal text
        // "null"; the adapter receives it for the whole row.
        boolean hasSkuIcon = false;
        if (sku.values != null && sku.values.size() > 0) {
            for (Value item : sku.values) {
                if (!TextUtils.isEmpty(item.sku_img) && !"null".equalsIgnoreCase(item.sku_img)) {
                    hasSkuIcon = true;
                    // Both branches apply the same test, so the colour counter grows for every
                    // value of a matching SKU whatever its icon.
                    if (TextUtils.equals("2", sku.sku_type) && TextUtils.equals("1", sku.sku_id)) {
                        mAvailableColorCount++;
                    }
                } else {
                    if (TextUtils.equals("2", sku.sku_type) && TextUtils.equals("1", sku.sku_id)) {
                        mAvailableColorCount++;
                    }
                }
            }
        }
        // Horizontal and vertical gaps between values use the same dimension.
        lineWrapView.setDividerWidth(getResources().getDimensionPixelSize(R.dimen.product_detail_new_border_divider));
        lineWrapView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.product_detail_new_border_divider));
        NewProductCustomLineWrapAdapter adapter = new NewProductCustomLineWrapAdapter(context, pos, sku.values, title, hasSkuIcon);
        lineWrapView.setAdapter(adapter);
        // Item taps and cancel taps on values both come back to this view.
        lineWrapView.setOnItemClickListener(this);
        lineWrapView.setOnItemCancelClickListener(this);

        // Added in row order, so getSkuAdapterHolderList returns holders indexed the same way as
        // lineWrapViews.
        SkuAdapterHolder holder = new SkuAdapterHolder();
        holder.adapter = adapter;
        holder.lineWrapView = lineWrapView;
        adapterHolders.add(holder);
        LinearLayout itemCustomContainer = (LinearLayout) parent.findViewById(R.id.layout_custom);
        // Any non-null customValue, even an empty one, shows the custom area; null hides it with
        // GONE so it takes no space.
        if (customValue != null) {
            itemCustomContainer.setVisibility(View.VISIBLE);
            // Uses the same "name_skuId" format that skuCustomSelected looks up and
            // updateCustomSkuSelected compares against; a SKU named Size with id 3 gives "Size_3".
            String mapKey = sku.name + "_" + sku.sku_id;
            if (mCustomHolderMap == null) mCustomHolderMap = new HashMap<String, CustomViewHolder>();
            CustomViewHolder CustomHolder = new CustomViewHolder();
            CustomHolder.adapter = adapter;
            View customLayout = inflater.inflate(R.layout.item_new_product_sku_custom_layout, itemCustomContainer, false);
            CustomHolder.contentView = (TextView) customLayout.findViewById(R.id.content);
            CustomHolder.contentView.setText(customValue);
            CustomHolder.selectedResultView = (LineWrapView) customLayout.findViewById(R.id.layout_custom_selected_result);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            Drawable customLogo = context.getResources().getDrawable(R.drawable.scissor);
            customLogo.setBounds(0, 0, customLogo.getMinimumWidth(), customLogo.getMinimumHeight());
            CustomHolder.contentView.setCompoundDrawables(customLogo, null, null, null);
            // pos is later used to index both selectedSkus and productInfo.skus, so a row's
            // position must match its SKU's place in both lists.
            CustomHolder.contentView.setOnClickListener(new CustomClickListener(pos));

            itemCustomContainer.addView(customLayout);
            Log.e("LITB", "mCustomHolderMap.put key = " + mapKey);
            mCustomHolderMap.put(mapKey, CustomHolder);

        } else {
            itemCustomContainer.setVisibility(View.GONE);

        }

        // Row index in this list is the index that hideSkuSizeChart(int) and showSkuSizeChartView
        // use.
        lineWrapViews.add(lineWrapView);
    }


    @Override
    public void hideGroupBuyHint() {
        groupBuyDetailGuideLayout.setVisibility(GONE);
    }

    @Override
    public void showGroupBuyHint() {
        groupBuyDetailGuideLayout.setVisibility(VISIBLE);
        groupBuyUserInfoLayout.setVisibility(INVISIBLE);

    }

    @Override
    public void increaseQty() {
        // stockLimitQty overrides maxQty only when it is positive; for example, with maxQty 10 and
        // stockLimitQty 3 the cap is 3.
        int max = maxQty;
        if (stockLimitQty > 0) {
            max = stockLimitQty;
        }
        // At the cap, a tap changes nothing and disables the add button.
        if (currentQty >= max) {
            qtAddView.setClickable(false);
            qtAddView.setBackgroundResource(R.drawable.sku_qt_right_bg_cant_add);
        } else {
            currentQty++;
            qtDecView.setClickable(true);
            qtDecView.setBackgroundResource(R.drawable.sku_qt_left_bg_reduce);
            qtEditText.setText(String.valueOf(currentQty));
            // Reaching the cap switches the add background at once but leaves it clickable; the
            // next tap takes the branch above and disables it. With cap 3, a tap at 2 shows 3, and
            // the following tap disables the button.
            if (currentQty >= max) {
                qtAddView.setBackgroundResource(R.drawable.sku_qt_right_bg_cant_add);
            } else {
                qtAddView.setClickable(true);
                qtAddView.setBackgroundResource(R.drawable.sku_qt_right_bg_normal);
            }

        }
    }

    /**
     * Count built up by addSkuItemView since the last initSkuList.
     */
    public int getAvailableColorCount() {
        return mAvailableColorCount;
    }

    /**
     * Rebuilds the cover images on every call and returns a new list holding only items with a
     * positioned image, not a number.
     */
    public List<ProductPhotoItem> getAvailableImageCount() {
        initSkuCoverImg();
        ArrayList<ProductPhotoItem> availableImg = new ArrayList<>();
        for (ProductPhotoItem item : mSkuAvailableColorList) {
            if(item.hasImg == true)
                availableImg.add(item);
        }
        return availableImg;
    }

    public List<SkuAdapterHolder> getSkuAdapterHolderList() {
        return adapterHolders;
    }


    @Override
    public void decreaseQty() {
        // Mirrors increaseQty with minQty as the floor: at or below it, a tap only disables the
        // minus button.
        if (currentQty <= minQty) {
            qtDecView.setClickable(false);
            qtDecView.setBackgroundResource(R.drawable.sku_qt_left_bg_normal);
        } else {
            currentQty--;
            qtAddView.setClickable(true);
            qtAddView.setBackgroundResource(R.drawable.sku_qt_right_bg_normal);
            qtEditText.setText(String.valueOf(currentQty));
            // Reaching minQty switches the background but leaves the button clickable until the
            // next tap.
            if (currentQty <= minQty) {
                qtDecView.setBackgroundResource(R.drawable.sku_qt_left_bg_normal);
            } else {
                qtDecView.setClickable(true);
                qtDecView.setBackgroundResource(R.drawable.sku_qt_left_bg_reduce);
            }
        }
    }


    /**
     * Views of one custom row plus the adapter of the value row it belongs to, so selecting a
     * custom entry can update that row's selection.
     */
    public static class CustomViewHolder {
        public TextView contentView;
        public LineWrapView selectedResultView;
        public NewProductCustomLineWrapAdapter adapter;
    }

    /**
     * Opens the custom-entry screen for the row at mIndex, passing data through the screen's
     * static fields, which are set before it starts.
     */
    public class CustomClickListener implements OnClickListener {
        private final int mIndex;

        public CustomClickListener(int index) {
            super();
            this.mIndex = index;
        }

        @Override
        public void onClick(View view) {
            // mIndex must be a valid index in both selectedSkus and productInfo.skus.
            SelectSku selectSku = selectedSkus.get(mIndex);
            final Sku customeSelectedSku = productInfo.skus.get(mIndex);
            // Gives the screen every selection except this row's, as a separate list so the live
            // selectedSkus is not shortened.
            ArrayList<SelectSku> otherSelectedSkus = new ArrayList<SelectSku>();
            otherSelectedSkus.addAll(selectedSkus);
            otherSelectedSkus.remove(mIndex);
            SkuCustomActivity.mOtherSelectedSkus = otherSelectedSkus;
            // Records which selection is being customised.
            currentSelectSku = selectSku;
            SkuCustomActivity.CustomeSku = customeSelectedSku;
            SkuCustomActivity.mCustomString = selectSku.customSku;
            SkuCustomActivity.mPinf = productInfo;
            // For a product with SKUs, it clears the value of the first selected entry with this
            // skuId and no custom string. The plain value choice is dropped while a custom entry
            // is made, and the break stops after that one entry.
            if (!isNoSku()) {
                ArrayList<SelectSku> allSeelctedSku = getSelectedSku();
                for (int i = 0; i < allSeelctedSku.size(); i++) {
                    SelectSku subSelectedSku = allSeelctedSku.get(i);
                    if (selectSku.skuId.equals(subSelectedSku.skuId) && TextUtils.isEmpty(subSelectedSku.customSku)) {
                        subSelectedSku.valueId = null;
                        break;
                    }
                }
            }
            // Starts via the context when it is an Activity, otherwise via the activity the view
            // is attached to; if neither exists nothing starts, though the static fields are
            // already set. Request code 125 is used either way.
            if (context instanceof Activity) {
                Intent it = new Intent(context, SkuCustomActivity.class);
                ((Activity) context).startActivityForResult(it, 125);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                if (ViewExtensionsKt.getAttachedActivity(view) != null) {
                    Intent it = new Intent(ViewExtensionsKt.getAttachedActivity(view), SkuCustomActivity.class);
                    ViewExtensionsKt.getAttachedActivity(view).startActivityForResult(it, 125);
                    ViewExtensionsKt.getAttachedActivity(view).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    }

    @Override
    public void initSizeChartLayout(View sizeView, String suggest) {
        // Fills the size-chart header with the localised title and the given suggestion text and
        // makes both visible.
        String sizeChartStr = context.getString(R.string.SizeCharts);
        TextView sizeChartTv = (TextView) sizeView.findViewById(R.id.size_chart_tv);
        sizeChartTv.setText(sizeChartStr);
        TextView sizeSuggestTv = (TextView) sizeView.findViewById(com.ador.android.R.id.tvSizeSuggestion);
        sizeSuggestTv.setVisibility(View.VISIBLE);
        sizeSuggestTv.setText(suggest);
        LinearLayout sizeChartLayout = (LinearLayout) sizeView.findViewById(R.id.layout_sku_size_chart);
        sizeChartLayout.setVisibility(View.VISIBLE);
        // Reads sizeChartOnClickListener at tap time, so the listener may be set after this layout
        // is built; a null listener makes the tap do nothing.
        sizeChartLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sizeChartOnClickListener != null) {
                    sizeChartOnClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void hideSkuSizeChart(int selectedSize) {
        // A negative index clears chart entries from every row; any other value must be a valid
        // row index, or get throws.
        if (lineWrapViews != null) {
            if (selectedSize < 0) {
                for (int i = 0; i < lineWrapViews.size(); i++) {
                    final LineWrapView lineWrapView = lineWrapViews.get(i);
                    hideSkuSizeChart(lineWrapView);
                }
            } else {
                final LineWrapView lineWrapView = lineWrapViews.get(selectedSize);
                hideSkuSizeChart(lineWrapView);
            }
        }
    }

    /**
     * Removes the first entry with mType 2, which is the size-chart entry built in
     * showSkuSizeChartView, and refreshes the adapter. The break stops the loop right after the
     * removal, so length is not read past the shortened list.
     */
    private void hideSkuSizeChart(LineWrapView lineWrapView) {
        NewProductCustomLineWrapAdapter adapter = (NewProductCustomLineWrapAdapter) lineWrapView.getAdapter();
        ArrayList<Value> values = adapter.getDatas();
        int length = values.size();
        for (int i = 0; i < length; i++) {
            Value value = values.get(i);
            if (value.mType == 2) {
                values.remove(value);
                adapter.refreshData(values);
                break;
            }
        }
    }

    @Override
    public void initSkuCoverImg() {
        // Does nothing before productInfo is set, which leaves both image lists as they were.
        if (productInfo != null) {
            mProductImageList.clear();
            ArrayList<ProductPhotoItem> skuAvailable = new ArrayList<>();
            boolean isColorImg = false;
            // Only SKUs with sku_type "2" produce items; each of their values adds exactly one
            // item to skuAvailable.
            for (Sku sku : productInfo.skus) {
                if (!TextUtils.equals(sku.sku_type, "2")) {
                    continue;
                }
                for (Value skuValue : sku.values) {
                    int imagePositon = skuValue.image_position;
                    ProductPhotoItem photoItem = null;
                    // A positive image_position is matched against item_imgs by postion, taking
                    // the first image whose photo_by is 0 or 1; a position of 0 or below skips the
                    // search.
                    if (imagePositon > 0) {
                        if (productInfo.item_imgs != null && productInfo.item_imgs.size() > 0) {
                            for (ItemImg item : productInfo.item_imgs) {
                                if (item.postion == imagePositon && (item.photo_by == 0 || item.photo_by == 1)) {
                                    photoItem = new ProductPhotoItem();
                                    photoItem.reviewImg.bigimage = item.img_url;
                                    photoItem.hasImg = true;
                                    photoItem.reviewImg.image_scale = item.image_scale;
                                    photoItem.reviewImg.image_scale_text = item.image_scale_text;
                                    photoItem.reviewImg.server_image_host = item.server_image_host;
                                    photoItem.reviewImg.server_image_url = item.server_image_url;
                                    photoItem.reviewImg.width = item.width;
                                    photoItem.reviewImg.height = item.height;
                                    // Prefer the scaled server image when one is available
                                    if (photoItem.reviewImg.image_scale > 0.0F && photoItem.reviewImg.server_image_url != null
                                            && !photoItem.isUserReviewPhoto) {
                                        photoItem.reviewImg.bigimage = photoItem.reviewImg.server_image_host
                                                + photoItem.reviewImg.image_scale_text + "/"
                                                + photoItem.reviewImg.server_image_url;
                                    }

                                    // One match anywhere is enough to keep the full per-value list
                                    // below.
                                    isColorImg = true;
                                    break;
                                }
                            }
                        }
                    }
                    // With no match, the value falls back to the product's first image marked
                    // hasImg false, or to defaultImageUrl when the product has no images.
                    if (photoItem == null) {
                        if (productInfo.item_imgs != null && productInfo.item_imgs.size() > 0) {
                            ItemImg item = productInfo.item_imgs.get(0);
                            photoItem = new ProductPhotoItem();
                            photoItem.reviewImg.bigimage = item.img_url;
                            photoItem.hasImg = false;
                            photoItem.reviewImg.image_scale = item.image_scale;
                            photoItem.reviewImg.image_scale_text = item.image_scale_text;
                            photoItem.reviewImg.server_image_host = item.server_image_host;
                            photoItem.reviewImg.server_image_url = item.server_image_url;
                            photoItem.reviewImg.width = item.width;
                            photoItem.reviewImg.height = item.height;

                            if (photoItem.reviewImg.image_scale > 0.0F && photoItem.reviewImg.server_image_url != null
                                    && !photoItem.isUserReviewPhoto) {
                                photoItem.reviewImg.bigimage = photoItem.reviewImg.server_image_host
                                        + photoItem.reviewImg.image_scale_text + "/"
                                        + photoItem.reviewImg.server_image_url;
                            }
                        } else {
                            photoItem = new ProductPhotoItem();
                            photoItem.hasImg = false;
                            photoItem.reviewImg.bigimage = defaultImageUrl;
                        }
                    }
                    // Values with positions 0, 2 and 5, where only postion 2 has an image with
                    // photo_by 1, give three items with only the middle one marked hasImg, so
                    // getAvailableImageCount returns one.
                    photoItem.isUserReviewPhoto = false;
                    photoItem.skuName = skuValue.name;
                    skuAvailable.add(photoItem);
                }
            }
            // Without any match, the header gets a single image: the gallery rectangle shape image
            // if no sku_type "2" values exist, otherwise the first fallback item with its name
            // cleared and hasImg forced true.
            if (!isColorImg) {
                if (skuAvailable.size() == 0) {
                    ProductPhotoItem photoItem = new ProductPhotoItem();
                    photoItem.hasImg = true;
                    photoItem.reviewImg.bigimage = productInfo.cateShapeImgs.get("gallery").getImgUrl("rectangle");

                    photoItem.isUserReviewPhoto = false;
                    mProductImageList.add(photoItem);
                } else {
                    skuAvailable.get(0).hasImg = true;
                    skuAvailable.get(0).skuName = "";
                    mProductImageList.add(skuAvailable.get(0));
                }
            } else {
                // Only matched color images feed mSkuAvailableColorList, which
                // getAvailableImageCount filters by hasImg; it is cleared here first, so repeated
                // calls do not append duplicates.
                mProductImageList.addAll(skuAvailable);
                mSkuAvailableColorList.clear();
                mSkuAvailableColorList.addAll(mProductImageList);
            }
        }
    }

    @Override
    public boolean showSkuSizeChartView(AdapterView<?> parent, View view, int position, long id) {
        boolean isSuccess = false;
        // id is used as the row index, so it must be below the number of rows.
        if (view != null && lineWrapViews != null && lineWrapViews.size() > id) {
            final View content = view.findViewById(R.id.content);
            if (content != null) {
                // The value's view carries its Value as the tag of its content view.
                Value value = (Value) content.getTag();
                final LineWrapView lineWrapView = lineWrapViews.get((int) id);
                NewProductCustomLineWrapAdapter adapter = (NewProductCustomLineWrapAdapter) lineWrapView.getAdapter();
                ArrayList<Value> values = adapter.getDatas();
                int length = values.size();
                // Removes any chart entry already in this row, so the row holds at most one chart
                // entry.
                for (int i = 0; i < length; i++) {
                    Value _value = values.get(i);
                    if (_value.mType == 2) {
                        values.remove(_value);
                        adapter.refreshData(values);
                        break;
                    }
                }
                // A chart entry is added only when the tapped value's value_id has a chart item;
                // it is appended with mType 2 so the removal loops can find it later.
                if (value != null && skuSizeChartItems != null && skuSizeChartItems.containsKey(value.value_id)) {
                    final Value sizeValue = new Value();
                    sizeValue.mType = 2;
                    SkuSizeChartItem item = skuSizeChartItems.get(value.value_id);
                    sizeValue.mSkuSizeChartItem = item;
                    sizeValue.value_id = value.value_id;
                    values.add(sizeValue);
                    lineWrapView.shouldLayoutChild(10);
                    adapter.refreshData(values);
                    // Returns true only when a chart entry was added; a removal alone returns
                    // false.
                    isSuccess = true;

                }

            }
        }

        return isSuccess;
    }

    @Override
    public void initSkuList(ProductInfo productInfo) {
        // Clears this class's colour list, colour count and summary before the parent handles the
        // new product, so counts from an earlier product do not carry over.
        mSkuAvailableColorList.clear();
        mAvailableColorCount = 0;
        mSkuItemSelected.setText("");
        super.initSkuList(productInfo);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.sku_hedder_product_image:
                // With no images there is nothing to show; a single image forces index 0 so a
                // stale skuColorIndex cannot point past it.
                if (mProductImageList.size() <= 0) return;
                Intent it = new Intent(context, BabyDetailImageGalleryActivity.class);
                it.putExtra("product_photo_list", mProductImageList);
                if (mProductImageList.size() == 1) skuColorIndex = 0;
                it.putExtra("product_photo_list_index", skuColorIndex);
                it.putExtra("sku_show_approve", false);
                context.startActivity(it);
                break;
            default:
                break;
        }
    }

    /**
     * Restores the unselected look for the custom row whose key equals mCustomSku ignoring case,
     * hiding its chosen-values area.
     */
    @Override
    public void skuSizeSelected(String mCustomSku) {
        super.skuSizeSelected(mCustomSku);
        if (mCustomHolderMap != null) {
            Set<String> keys = mCustomHolderMap.keySet();
            for (String key : keys) {

                if (key.equalsIgnoreCase(mCustomSku)) {
                    CustomViewHolder holder = mCustomHolderMap.get(key);
                    if (holder != null) {
                        holder.selectedResultView.setVisibility(View.GONE);
                        Drawable customLogo = context.getResources().getDrawable(R.drawable.scissor);
                        customLogo.setBounds(0, 0, customLogo.getMinimumWidth(), customLogo.getMinimumHeight());
                        holder.contentView.setCompoundDrawables(customLogo, null, null, null);
                        holder.contentView.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent_new_product);
                        holder.contentView.setTextColor(ContextCompat.getColor(context,R.color.font_color));
                    }
                }
            }

        }

    }

    @Override
    public void skuSizeCancelSelect() {
    }

    @Override
    public void skuCustomSelected(String customSku, String customValue) {
        super.skuCustomSelected(customSku, customValue);
        if (mCustomHolderMap != null) {
            final CustomViewHolder holder = mCustomHolderMap.get(customSku);
            if (holder != null) {

                if (!AppUtil.isEmptyString(customValue)) {
                    // Each comma-separated piece becomes one label; an input made only of commas,
                    // such as ",,", splits into zero pieces and hides the area, while "A,B" gives
                    // two labels.
                    String[] customData = customValue.split(",");
                    if (customData.length <= 0) {
                        holder.selectedResultView.setVisibility(View.GONE);
                    } else {
                        holder.selectedResultView.removeAllViews();
                        holder.selectedResultView.setVisibility(View.VISIBLE);
                        holder.selectedResultView.setDividerWidth(context.getResources().getDimensionPixelSize(R.dimen.product_detail_new_border_divider));
                        holder.selectedResultView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.product_detail_new_border_divider));

                        for (String data : customData) {
                            TextView valueView = (TextView) inflater.inflate(R.layout.item_custom_value, holder.selectedResultView, false);
                            valueView.setText(data);
                            holder.selectedResultView.addView(valueView);
                        }
                        // Posted so it runs after layout, when the first label has a measured
                        // height that can serve as the area's minimum height.
                        holder.selectedResultView.getChildAt(0).post(new Runnable() {
                            @Override
                            public void run() {
                                int sizeSelectedHeight = holder.selectedResultView.getChildAt(0).getMeasuredHeight();

                                holder.selectedResultView.setMinimumHeight(sizeSelectedHeight);
                            }
                        });
                    }
                }

                // The selected styling is applied even when customValue is empty; in that case the
                // chosen-values area is left as it was.
                Drawable customLogo = context.getResources().getDrawable(R.drawable.scissor_selected);
                customLogo.setBounds(0, 0, customLogo.getMinimumWidth(), customLogo.getMinimumHeight());
                holder.contentView.setCompoundDrawables(customLogo, null, null, null);
                holder.contentView.setBackgroundResource(R.drawable.sku_bg_round_rectangle_transparent_red_new_product);
                holder.contentView.setTextColor(ContextCompat.getColor(context,R.color.snap_up_color));
                // Marks the custom item in the row, removes every row's chart entry, then lets the
                // parent recompute SKU states.
                holder.adapter.selectCustomItem();
                hideSkuSizeChart(-1);
                refreshSkuStatus();
            }
        }
    }

    /**
     * Sets CustomSku on each selection with a skuId but no value and no custom string, when a SKU
     * with a custom name has the same id (ignoring case) and skuName equals that SKU's
     * "name_skuId" key.
     */
    public void updateCustomSkuSelected(String CustomSku, String skuName) {
        for (SelectSku selectedSku : selectedSkus) {
            if (!TextUtils.isEmpty(selectedSku.skuId) && TextUtils.isEmpty(selectedSku.valueId) && TextUtils.isEmpty(selectedSku.customSku)) {
                for (Sku sku : productInfo.skus) {
                    if (!TextUtils.isEmpty(sku.custom_name)) {
                        if (selectedSku.skuId.equalsIgnoreCase(sku.sku_id) && skuName.equalsIgnoreCase(sku.name + "_" + selectedSku.skuId)) {
                            selectedSku.customSku = CustomSku;
                        }
                    }
                }
            }
        }
    }


    /**
     * Joins the chosen values in the order of allName, putting the localised pause separator after
     * each entry until the count reaches the map's size; with Color and Size chosen as Red and M,
     * the text is Red, the separator, then M.
     */
    @Override
    public void updateSkuSelectedItem(List<String> allName, Map<String, String> selectedSkuName) {
        int count = 0;
        StringBuilder sb = new StringBuilder();
        for (String name : allName) {
            count++;
            sb.append(selectedSkuName.get(name));
            if (count != selectedSkuName.size()) {
                sb.append(AppUtil.getAppContext().getString(R.string.slight_pause));
            }
        }
        mSkuItemSelected.setText(sb.toString());
    }

}
