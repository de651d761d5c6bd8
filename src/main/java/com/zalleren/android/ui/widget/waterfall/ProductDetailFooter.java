/*
 * Builds a footer for a product detail screen with three sections: a related-category grid, a
 * horizontal new-arrival strip and a horizontal supplier-product strip. Construction inflates one
 * layout, finds each section's views and gives each adapter a list that this class owns. The show
 * methods clear and refill those same list objects, notify the adapter and make the section
 * visible, so no adapter is ever handed a new list. The hide methods collapse a section to GONE.
 * Tapping an item opens a category list or a product detail screen, and a product tap also records
 * a click tracking event.
 */
package com.zalleren.android.ui.widget.waterfall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.ui.adapter.NewArrivalHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.adapter.RelatedCategoryAdapter;
import com.zalleren.android.ui.view.ProductItemSpaceDecoration;
import com.zalleren.android.ui.widget.AutoHeightGridView;

import java.util.ArrayList;

public class ProductDetailFooter extends LinearLayout {
    /**
     * Final and never reassigned, so the related-category adapter created in findViews keeps
     * working on this same object while showRelatedCategories swaps its contents.
     */
    private final ArrayList<RelatedCategory> mRelatedCategories = new ArrayList();
    /**
     * Given to the new-arrival adapter in findViews and refilled in place by showNewArrivals. It
     * is public, but the adapter is notified only from the show method, so outside edits are not
     * redrawn until then.
     */
    public ArrayList<ProductInfo> newArrivalProducts = new ArrayList();
    /**
     * Filled by both showSupplierProduct and showNewSupplierProduct, so whichever runs last
     * decides what the supplier strip shows.
     */
    public ArrayList<ProductInfo> supplierProducts = new ArrayList();
    private Context mContext;
    private LinearLayout mFooter;
    private int mItemSpace;
    /**
     * A single decoration instance, sized from mItemSpace, is added to both horizontal recycler
     * views so the two strips share the same item spacing.
     */
    private ProductItemSpaceDecoration mItemSpaceDecoration;
    /**
     * Shown by showNewSupplierProduct, which hides mLayoutProductSupplier at the same time;
     * showSupplierProduct leaves both of these views as they are.
     */
    private View mLayoutNewProductSupplier;
    private View mLayoutProductSupplier;
    /**
     * May stay null; the supplier-section click handler checks it at tap time, so it can be
     * registered after construction.
     */
    private OnSupplierProductLayoutListener mListener;
    private RecyclerView mNewArrivalHorizontalRecyclerView;
    private NewArrivalHorizontalRecyclerViewAdapter mNewArrivalHorizontalRecyclerViewAdapter;
    private LinearLayout mNewArrivalLayout;
    private RelatedCategoryAdapter mRelatedCatAdapter;
    private LinearLayout mRelatedCategoriesLl;
    private AutoHeightGridView mRelatedCategoriesGrid;
    private RecyclerView mSupplierProductHorizontalRecyclerView;
    private NewArrivalHorizontalRecyclerViewAdapter mSupplierProductHorizontalRecyclerViewAdapter;
    private LinearLayout mSupplierProductLayout;

    public ProductDetailFooter(Context context) {
        super(context);
        this.initViews(context);
    }

    public ProductDetailFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public ProductDetailFooter(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    /**
     * The layout is inflated with a null root, so its root layout params are lost; after addView
     * they are replaced with match-parent width (-1) and wrap-content height (-2). findViews must
     * run after addView because findViewById on this view only searches attached children.
     */
    @SuppressLint("InflateParams")
    private void initViews(Context context) {
        this.mContext = context;
        this.mItemSpace = context.getResources().getDimensionPixelSize(R.dimen.dip_size_24px);
        this.mItemSpaceDecoration = new ProductItemSpaceDecoration(this.mItemSpace);
        this.mFooter = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.layout_productdetail_listfooter, null);
        this.addView(this.mFooter);
        this.mFooter.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.findViews();
    }

    /**
     * Looks up each section by id inside the inflated footer and wires its adapter and click
     * handling. Section titles come from string resources, not from the layout.
     */
    private void findViews() {
        TextView title = this.findViewById(R.id.related_categories_textview);
        title.setText(this.mContext.getString(R.string.related_categories));
        this.mRelatedCategoriesLl = this.findViewById(R.id.related_categories_layout);
        this.mRelatedCategoriesGrid = this.findViewById(R.id.related_categories_grid);
        this.mRelatedCatAdapter = new RelatedCategoryAdapter(this.mContext, this.mRelatedCategories);
        this.mRelatedCategoriesGrid.setAdapter(this.mRelatedCatAdapter);
        this.mRelatedCategoriesGrid.setOnItemClickListener(this.mOnCategoryItemClickListener);
        title = this.findViewById(R.id.new_arrival_textview);
        title.setText(this.mContext.getString(R.string.newarrival));
        this.mNewArrivalLayout = this.findViewById(R.id.new_arrival_layout);
        this.mNewArrivalHorizontalRecyclerView = this.findViewById(R.id.new_arrival_horizontal_listview);
        // A staggered grid with one span and horizontal orientation gives a single row that
        // scrolls sideways; the supplier strip below is set up the same way.
        this.mNewArrivalHorizontalRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        this.mNewArrivalHorizontalRecyclerViewAdapter = new NewArrivalHorizontalRecyclerViewAdapter(this.mContext, this.newArrivalProducts);
        this.mNewArrivalHorizontalRecyclerViewAdapter.setSection("New Arrival");
        this.mNewArrivalHorizontalRecyclerViewAdapter.setOnRecyclerItemClickListener(this.mNewArrivalItemListener);
        this.mNewArrivalHorizontalRecyclerView.setAdapter(this.mNewArrivalHorizontalRecyclerViewAdapter);
        this.mNewArrivalHorizontalRecyclerView.addItemDecoration(this.mItemSpaceDecoration);
        this.mLayoutProductSupplier = findViewById(R.id.layout_product_supplier);
        this.mLayoutNewProductSupplier = findViewById(R.id.layout_new_product_supplier_title);
        this.mSupplierProductLayout = findViewById(R.id.supplier_product_layout);
        // A tap anywhere on the supplier section that no child consumes is forwarded to mListener.
        mSupplierProductLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        this.mSupplierProductHorizontalRecyclerView = this.findViewById(R.id.supplier_product_horizontal_listview);
        this.mSupplierProductHorizontalRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        this.mSupplierProductHorizontalRecyclerViewAdapter = new NewArrivalHorizontalRecyclerViewAdapter(this.mContext, this.supplierProducts);
        this.mSupplierProductHorizontalRecyclerViewAdapter.setSection("Supplier");
        this.mSupplierProductHorizontalRecyclerViewAdapter.setOnRecyclerItemClickListener(this.mSupplierProductItemListener);
        this.mSupplierProductHorizontalRecyclerView.setAdapter(this.mSupplierProductHorizontalRecyclerViewAdapter);
        this.mSupplierProductHorizontalRecyclerView.addItemDecoration(this.mItemSpaceDecoration);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden section takes no space in the footer.
     */
    public void hideNewArrivals() {
        this.mNewArrivalLayout.setVisibility(GONE);
    }

    public void hideRelatedCategories() {
        this.mRelatedCategoriesLl.setVisibility(GONE);
    }

    public void hideSupplierProduct() {
        this.mSupplierProductLayout.setVisibility(GONE);
    }

    public void setOnSupplierProductLayoutListener(OnSupplierProductLayoutListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A null argument keeps the previous products but still makes the section visible; an empty
     * list clears the strip and also shows it.
     */
    public void showNewArrivals(ArrayList<ProductInfo> newArrivalProducts) {
        if (newArrivalProducts != null) {
            this.newArrivalProducts.clear();
            this.newArrivalProducts.addAll(newArrivalProducts);
            this.mNewArrivalHorizontalRecyclerViewAdapter.notifyDataSetChanged();
        }

        this.mNewArrivalLayout.setVisibility(VISIBLE);
    }

    /**
     * Uses the same list and adapter as showSupplierProduct, but also swaps the headers:
     * mLayoutProductSupplier becomes GONE and the new-product title becomes VISIBLE.
     */
    public void showNewSupplierProduct(ArrayList<ProductInfo> newSupplierProducts) {
        if (newSupplierProducts != null) {
            this.supplierProducts.clear();
            this.supplierProducts.addAll(newSupplierProducts);
            this.mSupplierProductHorizontalRecyclerViewAdapter.notifyDataSetChanged();
        }
        this.mSupplierProductLayout.setVisibility(VISIBLE);
        mLayoutProductSupplier.setVisibility(GONE);
        mLayoutNewProductSupplier.setVisibility(VISIBLE);
    }

    /**
     * Null keeps the old categories; in every case the section is made visible afterwards.
     */
    public void showRelatedCategories(ArrayList<RelatedCategory> relatedCategories) {
        if (relatedCategories != null) {
            this.mRelatedCategories.clear();
            this.mRelatedCategories.addAll(relatedCategories);
            this.mRelatedCatAdapter.notifyDataSetChanged();
        }

        this.mRelatedCategoriesLl.setVisibility(VISIBLE);
    }

    public void showSupplierProduct(ArrayList<ProductInfo> supplierProducts) {
        if (supplierProducts != null) {
            this.supplierProducts.clear();
            this.supplierProducts.addAll(supplierProducts);
            this.mSupplierProductHorizontalRecyclerViewAdapter.notifyDataSetChanged();
        }

        this.mSupplierProductLayout.setVisibility(VISIBLE);
    }

    /**
     * Ignores a tap unless the position is inside the list, e.g. with 3 categories a position of 3
     * does nothing. Otherwise it opens the category list with that category's id and name, then
     * applies a slide-left transition when the context is an Activity.
     */
    private final AdapterView.OnItemClickListener mOnCategoryItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ProductDetailFooter.this.mRelatedCatAdapter != null
                    && ProductDetailFooter.this.mRelatedCategoriesGrid != null
                    && ProductDetailFooter.this.mRelatedCategories != null && position >= 0
                    && position < ProductDetailFooter.this.mRelatedCategories.size()) {
                RelatedCategory relatedCategory = ProductDetailFooter.this.mRelatedCategories.get(position);
                if (relatedCategory != null) {
                    ProductListActivity.Companion.openCategoryActivity(relatedCategory.categories_id, mContext,
                            relatedCategory.categories_name);

                    if (mContext != null && mContext instanceof Activity) {
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            }

        }
    };
    /**
     * Acts only when the context is an Activity. The tapped view's tag must hold its ProductInfo,
     * and the view id is used as the position, with negative ids clamped to 0 (an id of -1 is
     * logged as position 0). After jumping to product detail, it records a click whose price is
     * the group-buying price when is_group_buying is set and sale_price otherwise, turned into a
     * string (12.5 becomes "12.5"). The position tag is "product.detail_New Arrival".
     */
    private final NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mNewArrivalItemListener = new NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(View view) {
            if (mContext != null && mContext instanceof Activity) {
                ProductInfo product = (ProductInfo) view.getTag();
                String mItemId = product.item_id;
                int position = view.getId();
                if (position < 0) {
                    position = 0;
                }
                NativeJumper.INSTANCE.jumpProductDetail(mContext, mItemId);
                String mSectionType = "product.detail";
                String positionTag = mSectionType + "_New Arrival";
                String mPrice = (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price) + "";
                TrackDataManager.getInstance().insertTrackData(80,
                        "track_type_enhancement", mSectionType,
                        TrackDataManager.getInstance().generateProductTrackData(mSectionType,
                                product.item_id, product.item_name, product.mCategoryName, product.brand_name, null, position, positionTag,
                                TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(product.item_id,
                                product.item_name, product.mCategoryName, product.brand_name, null, position, mPrice,
                                TrackDataManager.ACTION.ACTION_CLICK));
            }
        }
    };

    /**
     * Same flow as the new-arrival listener: view tag as product, view id clamped at 0 as
     * position, a jump to product detail, then a click record. The only difference is the position
     * tag, "product.detail_Supplier".
     */
    private final NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mSupplierProductItemListener = new NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(View view) {
            if (mContext != null && mContext instanceof Activity) {
                ProductInfo product = (ProductInfo) view.getTag();
                String mItemId = product.item_id;
                int position = view.getId();
                if (position < 0) {
                    position = 0;
                }
                NativeJumper.INSTANCE.jumpProductDetail(mContext, mItemId);
                String mSectionType = "product.detail";
                String positionTag = mSectionType + "_Supplier";
                String mPrice = (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price) + "";
                TrackDataManager.getInstance().insertTrackData(80,
                        "track_type_enhancement", mSectionType,
                        TrackDataManager.getInstance().generateProductTrackData(mSectionType,
                                product.item_id, product.item_name, product.mCategoryName, product.brand_name, null, position, positionTag,
                                TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(product.item_id,
                                product.item_name, product.mCategoryName, product.brand_name, null, position, mPrice,
                                TrackDataManager.ACTION.ACTION_CLICK));
            }
        }
    };

    /**
     * Callback for a tap on the supplier section as a whole, not on one of its products.
     */
    public interface OnSupplierProductLayoutListener {
        void onClick();
    }
}
