/*
 * Fills the superclass's SKU picker with this screen's layouts and behavior: it supplies three
 * layout IDs, caches the product-name header, and builds each SKU attribute row as a wrapping list
 * of selectable values. For each row it picks item spacing by whether every value carries an
 * image, attaches an adapter, makes itself the click listener and records the row in the inherited
 * lineWrapViews list. The size-chart title gets a mask icon on the side matching the saved
 * language and forwards clicks to an optional listener; showing and hiding the chart itself do
 * nothing here.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.adapter.CustomLineWrapAdapter;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.util.FileUtil;

public class SkuContentView extends SkuContentAbsView {

    public SkuContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuContentView(Context context) {
        super(context);
    }

    @Override
    public int getSkuContentViewLayoutId() {
        return R.layout.sku_main_layout;
    }

    @Override
    public int getSkuSelectLayoutId() {
        return R.layout.sku_select_layout;
    }

    @Override
    public int getSkuQtSelectLayoutId() {
        return R.layout.sku_qt_select_layout;
    }

    private TextView mProductName;

    @Override
    public void initView(Context context) {
        super.initView(context);

        // Runs after super.initView, which is expected to have set skuContentView; mProductName
        // stays null until this runs, and initSkuList dereferences it.
        mProductName = (TextView) skuContentView.findViewById(R.id.sku_hedder_product_name);
    }


    /**
     * 显示尺码表
     */
    @Override
    public boolean showSkuSizeChartView(AdapterView<?> parent, View view, int position,
                                        long id) {
        return false;
    }

    /**
     * 隐藏尺码表
     */
    @Override
    public void hideSkuSizeChart(int position) {
    }

    @Override
    public void addSkuItemView(View view, int position, Sku sku,
                               String skuValue, TextView qtView) {

        LineWrapView lineWrapView = (LineWrapView) view.findViewById(R.id.sku_list);
        // True only when values is non-empty and every value's sku_img is neither empty nor the
        // text "null" in any case; e.g. images "a.jpg" and "null" give false, so spacing drops to
        // 20px.
        boolean isHaveImg = false;
        if (sku.values != null && sku.values.size() > 0) {
            isHaveImg = true;
            for (Value val : sku.values) {
                if (TextUtils.isEmpty(val.sku_img) || "null".equalsIgnoreCase(val.sku_img)) {
                    isHaveImg = false;
                    break;
                }
            }
        }
        if (isHaveImg) {
            // 所有SKU值都有图片时扩大item之间的间隙
            lineWrapView.setDividerWidth((int) getResources().getDimension(R.dimen.dip_size_44px));
        } else {
            lineWrapView.setDividerWidth((int) getResources().getDimension(R.dimen.dip_size_20px));
        }
        lineWrapView.setDividerHeight((int) getResources().getDimension(R.dimen.dip_size_20px));

        lineWrapView.setAdapter(new CustomLineWrapAdapter(context, position, sku.values, skuValue,
                qtView, isHaveImg));
        lineWrapView.setOnItemClickListener(this);
        lineWrapViews.add(lineWrapView);
    }

    @Override
    public void initSizeChartLayout(View view, String productId) {
        TextView tvTitle = (TextView) view.findViewById(com.facebook.R.id.title);
        int imgCount = context.getResources().getDimensionPixelSize(R.dimen.dip_size_40px);
        Drawable maskImg = context.getResources().getDrawable(R.drawable.sizechart_mask);
        maskImg.setBounds(0, 0, imgCount, imgCount);
        // A stored language of "ar" puts the icon at the start (left) for right-to-left text; any
        // other value, including none, puts it on the right.
        if (TextUtils.equals("ar", FileUtil.loadString("pref_language"))) {
            tvTitle.setCompoundDrawables(maskImg, null, null, null);
        } else {
            tvTitle.setCompoundDrawables(null, null, maskImg, null);
        }
        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after this method runs is still
                // used; with none set the click is ignored.
                if (sizeChartOnClickListener != null) {
                    sizeChartOnClickListener.onClick(v);
                }
            }
        });
    }


    @Override
    public void initSkuList(ProductInfo proInfo) {
        super.initSkuList(proInfo);
        // Uses the inherited productInfo field, not the proInfo argument, so it comes after the
        // superclass call.
        mProductName.setText(productInfo.item_name);
    }
}
