package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.SelectableRoundedImageView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 瀑布流方式显示产品详情
 */
public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements
    CustomScrollView.OnScrollViewListener,
    ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

  public ImageView mAddCart;
  public boolean mReachable = false;
  // 商品的轮播图布局
  public HorizontalViewPager mTopImgsViewPager;
  // SKU选择数据
  public Map<String, String> mSkuSelectNameValueMap;
  // SKU选择名字键值串
  public List<String> mSkuSelectedNameKeyList;
  public SkuContentNewProductView mSkuContentView;
  // 图片加载
  public GlideImageLoader mImageLoader;
  public RelativeLayout mBottomFooterLayout;
  // 开团提示
  public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
  // 滚动标题栏透明接口
  public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;
  public LayoutInflater mInflater;
  // 商品主体信息
  public ProductInfo mProductInfo;
  public ArrayList<BabyReview> mReviewDataList;
  public boolean mHasReadPayZeroGuide = false;
  public int mAddType;
  public TextView mBoughtTogetherSelectTv;
  public TextView mBoughtTogetherPriceTv;
  public TextView mBoughtTogetherSaveTv;
  public CategoryPath mCurrentPath;
  public int mAddToCartBtnType;
  public ArrayList<ProductPhotoItem> mProductImageList;
  public Map<Integer, int[]> mProductImgSizes;
  public ArrayList<ModuleItem> mAddModuleList;
  public TextView mAddToCartTv;
  public NoDoubleClickListener mOnclickListener;

  public interface OnTitleBarAlphaChangeListener {

    void onAlphaChangeListener(float alpha);

    void onLightningSaleListener(float show_percentage);

    void onLightningSaleVisibleListener(boolean isVisible);
  }

  public static final class GroupHolder {

    public CircleImageView avatarView;

    public TextView nameTv;

    public GroupBuyDetailCountingView countdownView;

    public TextView joinButton;

    public RelativeLayout contentLayout;
  }

  public void setCustomSelectSku(String sku_id, String property_value_id, String group,
      String value) {
    // An empty group still refreshes the SKU view but is not recorded. A group is added to the key
    // list only once, which keeps selection order without duplicates.
    if (!AppUtil.isEmptyString(group)) {
      mSkuSelectNameValueMap.put(group, property_value_id);
      if (!mSkuSelectedNameKeyList.contains(group)) {
        mSkuSelectedNameKeyList.add(group);
      }
    }

    if (mSkuContentView != null) {
      mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
      mSkuContentView.skuCustomSelected(group, value);
      mSkuContentView.setCurrentSelectSkuData(sku_id);
      // With no SKU value selected the processing time falls back to the reachability-based
      // default. Otherwise it is loaded for the chosen SKU.
      if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {//没有选择SKU后，缺省处理时效
        mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
      } else {
        String sSelectSkuData = mSkuContentView.getNewSkuValue();
        loadProcessingTime(sSelectSkuData);
      }
    }
  }

  public void setTitleBarAlphaChangeListener(OnTitleBarAlphaChangeListener l) {
    mTitleBarAlphaChangeListener = l;
  }

  public void setTopImgsViewflowSelection(int selectPosition) {
    if (mTopImgsViewPager != null) {
      mTopImgsViewPager.setCurrentItem(selectPosition, false);
    }
  }

  public void showGroupBuyFailedReasonDialog(int title, int value) {
    // Both title and value are string resource ids, not literal text.
    View view = mInflater.inflate(R.layout.place_order_reson_dialog, null);
    TextView infoTv = (TextView) view.findViewById(R.id.info_tv);
    infoTv.setText(value);
    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
    builder.setContentView(view);
    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setTitle(title);
    builder.create(true).show();
  }

  /**
   * 显示开团指南
   */
  public void showGroupBuyGuideDetailDialog() {
    // Stores the read flag before the popup is built, so the guide state is persisted even if
    // showing fails. mProductInfo must be non-null here.
    FileUtil.saveBoolean("has_read_pay_zero_guide", mHasReadPayZeroGuide);
    mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(mContext, mOnclickListener);
    mPayZeroGuidePopupWindow.initGroupBuyGuideData(mProductInfo.groupbuy_effective_time,
        mProductInfo.groupbuy_member_num, mProductInfo.currency, mProductInfo.group_buying_price);
    mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout,
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  public void updateBuyTogetherSelect(ArrayList<ProductBuyTogetherItem> mBuyTogetherItems,
      boolean isRefreshData) {
    // A null or empty list leaves the previous selection text and price untouched.
    if (mBuyTogetherItems != null && mBuyTogetherItems.size() > 0) {
      if (isRefreshData) {
        // Replaces the product's list in place. The caller's list is kept as the new content, not
        // stored as a reference.
        mProductInfo.buyTogetherItems.clear();
        mProductInfo.buyTogetherItems.addAll(mBuyTogetherItems);
      }
      double defaultPrice = mProductInfo.sale_price;
      double save = 0;
      double saveAll = 0;
      int size = 0;
      for (int i = 0; i < mBuyTogetherItems.size(); i++) {
        ProductBuyTogetherItem prod = mBuyTogetherItems.get(i);
        if (prod.isSelected) {
          defaultPrice += prod.sale_price;
          save += (prod.original_price - prod.sale_price);
          size++;
        }
        // saveAll counts every item, selected or not, so the "up to" figure is the saving if all
        // are picked. save and the total price count only selected items, and the total starts
        // from this product's price.
        saveAll += (prod.original_price - prod.sale_price);
      }
      final String selectStr = size + "/" + mBuyTogetherItems.size() + " " + mContext.getResources()
          .getString(R.string.selected_format_string);
      mBoughtTogetherSelectTv.setText(selectStr);
      //美元符号靠前
      String sCurrency = FileUtil.loadString("pref_currency");
      CountryExtKt.textSymbolLeftPrice(mBoughtTogetherPriceTv, sCurrency, defaultPrice);
      String saveString;
      if (size > 0) {
        mBoughtTogetherSaveTv.setVisibility(View.VISIBLE);
        StringBuilder i = new StringBuilder();
        i.append(mContext.getString(R.string.Save));
        i.append(": ");
        i.append(CountryExtKt.textSymbolLeftPrice(save, sCurrency));
        saveString = i.toString();
        mBoughtTogetherSaveTv.setText(saveString);
      } else {
        String language = FileUtil.loadString("pref_language");
        String saveTimes = getString(R.string.Up_to_save) + " " + CountryExtKt.textSymbolLeftPrice(saveAll, sCurrency);
        // The plain "label + amount" text is kept unless the language is Korean, Japanese or
        // Turkish and the string has a %s slot. In those languages the amount is put into the
        // slot, since word order differs.
        if(TextUtils.isEmpty(language) || !saveTimes.contains("%s")){
          // 保持默认文案
        } else if(language.equalsIgnoreCase("ko") || language.equalsIgnoreCase("ja")
                || language.equalsIgnoreCase("tr")){
          saveTimes = String.format(getString(R.string.Up_to_save), CountryExtKt.textSymbolLeftPrice(saveAll, sCurrency));
        }
        saveString = saveTimes;
        mBoughtTogetherSaveTv.setText(saveString);
        mBoughtTogetherSaveTv.setVisibility(View.VISIBLE);
      }
    }
  }

  public void updateCustomSkuPrice(double sale_price, double promotionPrice, double group_buy) {
    if (mSkuContentView == null || mProductInfo == null) {
      return;
    }
    // A positive add type means a group-buy add. Pay-zero products then always show 0, and a
    // missing or NaN group price falls back to the product's group price.
    if (mAddType > 0) {
      double fGroupPrice = 0;
      if (group_buy <= 0 || Double.isNaN(group_buy)) {
        fGroupPrice = mProductInfo.group_buying_price;
      } else {
        fGroupPrice = group_buy;
      }
      if (mProductInfo.is_pay_zero) {
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, 0);
      } else {
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, fGroupPrice);
      }
      mSkuContentView.updateGroupHintVisibility(true);
    } else {
      //更新价格//原价或者限时促销价
      if (mProductInfo.is_promotions) {
        double fPromotionPrice = 0;
        if (promotionPrice <= 0 || Double.isNaN(promotionPrice)) {
          fPromotionPrice = mProductInfo.sale_price;
        } else {
          fPromotionPrice = promotionPrice;
        }
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, fPromotionPrice);
      } else {
        double skuPrice = 0;
        if (sale_price <= 0 || Double.isNaN(sale_price)) {
          skuPrice = mProductInfo.sale_price;
        } else {
          skuPrice = sale_price;
        }
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, skuPrice);
      }
      mSkuContentView.updateGroupHintVisibility(false);
    }
  }

  public void updateItemReachable(ProductInfo data, OverseaSkuItem itemSelected) {
    if (data != null && itemSelected != null) {
      mReachable = data.reachable_local || data.reachable_china;
      // Only button type 1 is updated. A label that already reads out of stock keeps the button
      // disabled whatever the reachability is.
      if (mAddToCartBtnType == 1) {
        String currentText = mAddToCartTv.getText().toString();
        String outText = mContext.getResources().getString(R.string.OutOfStock);
        if (outText.equalsIgnoreCase(currentText)) {
          mAddCart.setClickable(false);
          mAddCart.setEnabled(false);
        } else {
          mAddCart.setClickable(mReachable);
          mAddCart.setEnabled(mReachable);
          if (mReachable) {
            if (mProductInfo != null && mProductInfo.is_group_buying) {
              mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
            } else {
              mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
            }
          } else {
            mAddCart.setBackgroundResource(R.color.dividecolor);
          }
        }
      }
    } else {
      // Without product or SKU data the item counts as reachable by default.
      mReachable = true;
    }
  }

  public void updateReply(final int reviewId, final int replyCount) {
    if (mReviewDataList == null) {
      return;
    }
    ((Activity) mContext).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        for (BabyReview babyReview : mReviewDataList) {
          if (babyReview.review_id.equalsIgnoreCase(String.valueOf(reviewId))) {
            babyReview.reply_count = replyCount;
            break;
          }
        }
      }
    });
  }

  public class SpecificationSpanClickListener extends ClickableSpan {

    public SpecificationNew.SpecificationIntentItem mSpecificationItem;

    public SpecificationSpanClickListener(SpecificationNew.SpecificationIntentItem item) {
      mSpecificationItem = item;
    }

    @Override
    public void onClick(View widget) {
      // Falls back to the product's own category when no category path has been loaded yet. In
      // that case the title stays empty.
      String cid = mProductInfo.cid;
      String searchName = "";
      if (mCurrentPath != null) {
        cid = mCurrentPath.categories_id;
        searchName = mCurrentPath.categories_name;
      }
      String attribute_url = mSpecificationItem.attribute_url;
      String regex = "_";
      String[] array = attribute_url.split(regex);
      NarrowCategory category = new NarrowCategory();
      category.cid = "";
      category.display_text = mSpecificationItem.values_title;
      // Takes the second "_"-separated token of attribute_url as the filter group. A URL with no
      // "_" throws ArrayIndexOutOfBoundsException.
      category.group = array[1];
      category.is_selected = true;
      category.is_expanded = true;
      category.count = "1";

      NarrowCategory category2 = new NarrowCategory();
      category2.display_text = mSpecificationItem.attribute_value;
      category2.key = mSpecificationItem.attribute_value_id + "";
      category2.count = "0";
      category2.is_selected = true;
      category.subItemList.add(category2);
      ProductListData data = new ProductListData();
      data.mCId = cid;
      data.mTitle = searchName;
      data.mFromType = "category_type";
      data.isNARROW = false;
      Intent intent = new Intent(mContext, com.zalleren.android.business.search.ProductListActivity.class);
      intent.putExtra("data", data);
      intent.putExtra("AID", mSpecificationItem.attribute_value_id + "");
      intent.putExtra("INTENTCATEGORY", category);
      startActivity(intent);
      if (getActivity() != null) {
        getActivity()
            .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      int rId = R.color.cor_8;
      // Feature attributes are drawn in the highlight colour and the rest in the normal link
      // colour.
      if (mSpecificationItem.isFeature == 1) {
        rId = R.color.titlered;
      }
      ds.setColor(ContextCompat.getColor(mContext, rId));
    }
  }

  private void addModuleList(String tag, String moduleName, int imgRes) {
    ModuleItem item = new ModuleItem();
    item.tag = tag;
    item.moduleName = moduleName;
    item.imgRes = imgRes;
    mAddModuleList.add(item);
  }

  private void loadCategoryPath(String pro_cid) {
    CategoriesPathRequest request = new CategoriesPathRequest(this);
    request.get(pro_cid);
  }

  public class ProductImageClickListener implements View.OnClickListener {

    public int mIndex = 0;

    public ProductImageClickListener(int index) {
      mIndex = index;
    }

    @Override
    public void onClick(View v) {
      Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
      intent.putExtra("product_photo_list", mProductImageList);
      intent.putExtra("product_photo_list_index", mIndex);
      mContext.startActivity(intent);
    }
  }

  public class DownloadProductDetailImagesBitmapRunnable implements Runnable {

    public int mImgIndex;
    public String mImageUrl;

    public DownloadProductDetailImagesBitmapRunnable(int imgIndex, String imageUrl) {
      mImgIndex = imgIndex;
      mImageUrl = imageUrl;
    }

    @Override
    public void run() {
      Bitmap originalbitmap = null;
      try {
        // Blocks until the full-size bitmap is loaded, so this runnable must run off the main
        // thread.
        originalbitmap = Glide.with(mContext).asBitmap().load(mImageUrl)
            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
      } catch (Exception e) {
        // If the download fails, the size is taken from the placeholder drawable so the slot still
        // gets an entry. When the fragment is detached there are no resources, so nothing is
        // stored and no callback fires.
        if (isAdded() && getResources() != null) {
          originalbitmap = BitmapFactory
              .decodeResource(ProductDetailWaterfallFragmentV2.this.getResources(),
                  R.drawable.cateloading);
        } else {
          originalbitmap = null;
        }
        e.printStackTrace();
      }
      if (originalbitmap != null) {
        int originWidth = originalbitmap.getWidth();
        int originHeight = originalbitmap.getHeight();
        int imgWidth = AppUtil.getScreenWidth();
        // Scales the image to full screen width and keeps its aspect ratio, e.g. a 800x1200 source
        // on a 1080-wide screen gives 1080x1620. A bitmap of zero width would divide by zero here.
        int imgHeight = (imgWidth * originHeight) / originWidth;
        int[] imgArr = new int[]{imgWidth, imgHeight};
        // The map is keyed by image index, so a repeated index replaces the earlier size.
        mProductImgSizes.put(mImgIndex, imgArr);
        callHandleAfterProductImgSizesDownload(ProductDetailWaterfallFragmentV2.this);
      }
    }
  }

  public class BrandProductItemAdapter extends
      RecyclerView.Adapter<BrandProductItemAdapter.BrandItemViewHolder> {

    public List<ProductInfo> mDataList = new ArrayList<>();
    public LayoutInflater mInflater;
    public Context mContext;

    public BrandProductItemAdapter(Context context) {
      mInflater = LayoutInflater.from(context);
      mContext = context;
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void addData(List<ProductInfo> list) {
      mDataList.clear();
      mDataList.addAll(list);
      notifyDataSetChanged();
    }

    @Override
    public BrandItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.item_brand_product_item, parent, false);
      BrandItemViewHolder viewHolder = new BrandItemViewHolder(view);
      return viewHolder;
    }

    @Override
    public void onBindViewHolder(BrandItemViewHolder holder, final int position) {
      final ProductInfo productInfo = mDataList.get(position);
      String coverImg = null;
      // The cover URL is built only when an image path exists. Otherwise the placeholder is shown,
      // and the drawable is cleared first so a recycled holder doesn't keep an old image.
      if (productInfo.server_image_url != null) {
        coverImg = productInfo.server_image_host + productInfo.image_scale_text + "/"
            + productInfo.server_image_url;
      }
      if (!TextUtils.isEmpty(coverImg)) {
        mImageLoader.loadImage(coverImg, holder.productImage);
      } else {
        holder.productImage.setImageDrawable(null);
        holder.productImage.setImageResource(R.drawable.cateloading);
      }
      String priceStr;
      // Price priority is pay-zero first (shown as 0), then group-buy price, then sale price.
      if (productInfo.is_pay_zero) {
        priceStr = CountryExtKt.textSymbolLeftPrice(0, productInfo.currency);
      } else if (productInfo.is_group_buying) {
        priceStr = CountryExtKt.textSymbolLeftPrice(productInfo.group_buying_price, productInfo.currency);
      } else {
        priceStr = CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
      }
      holder.priceTv.setText(priceStr);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
          intent.putExtra("product_id", productInfo.item_id);
          intent.putExtra("bundle_key_productinfo", productInfo);
          // The list position goes into the reference code, so each tile's code shows where it
          // sat.
          intent.putExtra("prm_code",
              ProductReferenceManager.getInstance().getPagePrmCode(
                  "-3.3.732.", position));
          mContext.startActivity(intent);
          ((Activity) mContext)
              .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
      });
    }

    @Override
    public int getItemCount() {
      return mDataList.size();
    }


    public class BrandItemViewHolder extends RecyclerView.ViewHolder {

      public SelectableRoundedImageView productImage;
      public TextView priceTv;

      public BrandItemViewHolder(View itemView) {
        super(itemView);
        productImage = (SelectableRoundedImageView) itemView
            .findViewById(R.id.product_cover_img);
        priceTv = (TextView) itemView.findViewById(R.id.price);
      }
    }
  }
}
