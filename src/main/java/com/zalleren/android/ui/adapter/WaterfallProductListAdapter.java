/*
 * Binds a waterfall-style product list, turning each ProductInfo into one of four row kinds: a
 * product card, a one-image category, a three-image category or a search flash-sale row.
 * getItemType picks the kind, getView re-inflates a recycled view when its holder class does not
 * match that kind, and then binds the matching holder. Product cards take their image size,
 * prices, badges, countdown, favorite state and tracking tags from the item and from settings made
 * through the setters before the list is shown. The image width measured on the first bound card
 * is stored and reused by computePreloadSize. Favorite taps come back through onClick, which finds
 * the item by the position stored on the button.
 */
package com.zalleren.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportOnClickListener;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.flash.FlashTrackHelper;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.CateShapImg;
import com.zalleren.android.model.IType;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.ui.fragment.MyFavoritesFragment;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.RichTextUtil;

import java.util.ArrayList;

public class WaterfallProductListAdapter extends BaseGroupAdapter implements View.OnClickListener,
    IViewVisibility {

  /*新版商品列表图片的宽度*/
  private int mItemWidth = Integer.MIN_VALUE;
  /**内交易图片全部显示成正方形*/
  private final boolean mAllSquareImageView = false;
  private final LayoutInflater mInflater;
  /**
   * When true, product cards show the add-to-cart icon and forward its clicks to
   * mCartIcOnClickListener.
   */
  private boolean mShowCartIc = false;
  /**
   * Chosen once in the constructor; selects the alternate product layout, forces square images and
   * hides product names.
   */
  private boolean mNewProduct = false;
  //宫格显示的参数
  private boolean mPalaceFormat = false;
  private String mPalaceShape = "rectangle";
  /**
   * Height-to-width ratio used for every card in grid mode; setmPalaceShape changes it to 1.0 for
   * "square".
   */
  private float mPalaceScale = 1.351351F;
  /**
   * Size segment inserted into composed image URLs in grid mode, set by setmPalaceShape to match
   * the chosen ratio.
   */
  private String mPalaceScaleText = "PALACE_SCALE_TEXT_RECTANGLE";
  /**
   * Last visibility passed to setViewVisibility; compared with the next value to detect a
   * reappearance.
   */
  private int mVisibility = View.VISIBLE;
  /** 当前状态是否第一次由消息不可见变成可见 */
  private boolean mReAppear = false;
  /**
   * Returned by reportable() so analytics code can ask whether this list should report.
   */
  private boolean mReportable = true;
  /**
   * Category id passed into the Category and Filter tracking payloads built in getView.
   */
  private String cid = "";
  /**
   * Search keywords passed into the search-result tracking payloads.
   */
  private String keywords = "";
  /**
   * Product ids passed into the shopping-cart tracking payloads.
   */
  private String cartPids = "";
  /**
   * Shape of the most recently bound product card, overwritten on each bind.
   */
  private String mItemShape;
  private boolean mShowFavoriteBtn = true;
  private String mTrackPage;
  /**
   * The page name decides which tracking payloads getView attaches to product rows; other values
   * attach none.
   */
  private String mTrackSection;
  /**
   * Sort or filter name for tracking; getView sets a default the first time it is empty and keeps
   * it afterwards.
   */
  private String mFilter;
  /**
   * Receives cart icon clicks after the clicked view's tag has been set to that row's ProductInfo.
   */
  private View.OnClickListener mCartIcOnClickListener;

  public WaterfallProductListAdapter(Context context, ArrayList<ProductInfo> list) {
    this(context, list, false);
  }

  /**
   * isNewProduct cannot be changed after construction, because initConvertView and setViewHolder
   * read it on every bind.
   */
  public WaterfallProductListAdapter(Context context, ArrayList<ProductInfo> list, boolean isNewProduct) {
    super(context, list);
    mInflater = LayoutInflater.from(context);
    mNewProduct = isNewProduct;
  }

  public void setShowCartIc(boolean showCartIc) {
    mShowCartIc = showCartIc;
  }

  public void setFilter(String filter) {
    mFilter = filter;
  }

  /**
   * Grid mode makes card images use mPalaceScale and mPalaceShape instead of each item's own scale
   * and shape, keeps the name height fixed, and hides the original price as INVISIBLE instead of
   * GONE so card heights stay aligned.
   */
  public void setmPalaceFormat(boolean mPalaceFormat) {
    this.mPalaceFormat = mPalaceFormat;
  }

  /**
   * Only "rectangle" and "square" change the ratio and size text; any other string is stored as
   * the shape but leaves the previous ratio and size text in place. Example: "square" gives ratio
   * 1.0 and size text "296x296", so a 300 px wide image is 300 px high.
   */
  public void setmPalaceShape(String shape) {
    mPalaceShape = shape;
    if ("rectangle".equals(mPalaceShape)) {
      mPalaceShape = "rectangle";
      mPalaceScale = 1.351351F;
      mPalaceScaleText = "296x396";
    } else if ("square".equals(mPalaceShape)) {
      mPalaceShape = "square";
      mPalaceScale = 1.0F;
      mPalaceScaleText = "296x296";
    }
  }

  public void setCid(String cid) {
    this.cid = cid;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public void setCartPids(String cartPids) {
    this.cartPids = cartPids;
  }

  /**
   * Read when a product view is first inflated, so changing it later affects only views created
   * afterwards.
   */
  public void showFavoriteBtn(boolean showFavoriteBtn) {
    mShowFavoriteBtn = showFavoriteBtn;
  }

  @SuppressLint("InflateParams")
  private View initConvertView(int position) {
    View convertView = null;
    switch (getItemType(position)) {
      case TYPE_PRODUCT://产品商品
        int layoutId;
        if (mNewProduct) {
          layoutId = R.layout.product_new_list_item;
        } else {
          layoutId = R.layout.layout_item_product_list_new;
        }
        // Inflated with no parent, so the list sets the row's layout parameters when it adds the
        // view.
        convertView = mInflater.inflate(layoutId, null);
        BabyListViewHolder holder = initViewHolder(convertView);
        convertView.setTag(holder);
        break;
      case 1://分类一张图
        convertView = mInflater.inflate(R.layout.product_list_item_one_image, null);
        BabyListViewHolderForOneImage bh = initViewHolderForOneImage(convertView);
        convertView.setTag(bh);
        break;
      case 2://分类三张图
        convertView = mInflater.inflate(R.layout.product_list_item_three_image, null);
        BabyListViewHolderForThreeImage bth = initViewHolderForThreeImage(convertView);
        convertView.setTag(bth);
        break;
      case 3://search返回的flahsale商品数据
        convertView = mInflater.inflate(R.layout.layout_item_product_list_search_flashsale, null);
        BabyListViewHolderForSearchFlashSale bsfs = initViewHolderForSearchFlashSale(convertView);
        convertView.setTag(bsfs);
        break;
    }
    return convertView;
  }

  /**
   * 为图片和商品详情初始化
   */
  private BabyListViewHolder initViewHolder(View convertView) {
    BabyListViewHolder holder = new BabyListViewHolder();
    holder.image = (FixedShapeImageView) convertView.findViewById(R.id.baby_list_image);
    holder.ivLabel = (AppCompatImageView) convertView.findViewById(R.id.ivLabel);
    holder.originalPrice = (TextView) convertView.findViewById(R.id.baby_list_original_price);
    holder.salePrice = (TextView) convertView.findViewById(R.id.baby_list_sale_price);
    holder.favoriteButton = (FavoriteButtonView) convertView.findViewById(R.id.fav_layout);
    // The favorite button's visibility is fixed here at inflation, while its tag and state are set
    // again on every bind.
    if (mShowFavoriteBtn) {
      holder.favoriteButton.setVisibility(View.VISIBLE);
    } else {
      holder.favoriteButton.setVisibility(View.GONE);
    }
    // Each favorite button shares the adapter as its listener; onClick tells rows apart by the
    // position tag that setViewHolder sets.
    holder.favoriteButton.setOnClickListener(this);
    holder.productNameTv = (TextView) convertView.findViewById(R.id.productName);
    holder.lightning_counting_tv = (LightningCountingView)convertView.findViewById(R.id.lightning_counting_tv);
    holder.video_ic = (ImageView)convertView.findViewById(R.id.video_tips);
    // Hidden at inflation; setViewHolder shows it again for items that need a badge.
    holder.video_ic.setVisibility(View.GONE);
    holder.cart_ic = (ImageView)convertView.findViewById(R.id.add_to_cart_iv);
    holder.cart_ic.setVisibility(View.GONE);
    return holder;
  }

  /**
   * 为一张图初始化
   */
  private BabyListViewHolderForOneImage initViewHolderForOneImage(View convertView) {
    BabyListViewHolderForOneImage bh = new BabyListViewHolderForOneImage();
    bh.oneBigImage = (FixedShapeImageView) convertView.findViewById(R.id.item_one_image);
    bh.categoryName = (TextView) convertView.findViewById(R.id.category_name_tv);
    return bh;
  }

  /**
   * 为searchflashsale初始化
   */
  private BabyListViewHolderForSearchFlashSale initViewHolderForSearchFlashSale(
      View convertView) {
    BabyListViewHolderForSearchFlashSale bh = new BabyListViewHolderForSearchFlashSale();
    bh.mFsivFlashImg = (FixedShapeImageView) convertView.findViewById(R.id.fsiv_item_search_flashsale);
    bh.mTvFlashTitle = (TextView) convertView.findViewById(R.id.tv_item_search_flashsale);
    return bh;
  }

  /**
   * 为三张图初始化
   */
  private BabyListViewHolderForThreeImage initViewHolderForThreeImage(View convertView) {
    BabyListViewHolderForThreeImage bth = new BabyListViewHolderForThreeImage();
    bth.secondImage = (FixedShapeImageView) convertView.findViewById(R.id.item_three_second_image);
    bth.thirdImage = (FixedShapeImageView) convertView.findViewById(R.id.item_three_third_image);
    bth.categoryNameTv = (TextView) convertView.findViewById(R.id.category_name_tv);
    ((FixedShapeImageView) bth.secondImage).setScale(1.35F);
    ((FixedShapeImageView) bth.thirdImage).setScale(1.35F);
    return bth;
  }

  /**
   * A logged-in user gets a request built with the item and its recommend id plus a temporary
   * local mark. A guest's favorite is stored only on the device, in both LatestRecord and
   * LocalFavorites.
   */
  private void favoriteAdd(String pid, ProductInfo info) {
    if (AppUtil.isLogin(context)) {
      FavoriteAddRequest request = new FavoriteAddRequest();
      request.addRecommendID(info.recommend_id);
      request.addItem(pid);
      LocalFavorites.getInstance().tmpAdd(pid);
    } else {
      LatestRecord.getInstance().recordFav(info.cid, info.item_id);
      LocalFavorites.getInstance().add(pid, info);
    }
  }

  /**
   * Mirrors favoriteAdd: a removal request and a temporary local unmark for a logged-in user, or
   * removal from both local stores for a guest.
   */
  private void favoriteRemove(String pid) {
    if (AppUtil.isLogin(context)) {
      FavoriteRemoveRequest request = new FavoriteRemoveRequest();
      request.removeItem(pid);
      LocalFavorites.getInstance().tmpRemove(pid);
    } else {
      LatestRecord.getInstance().removeFav(pid);
      LocalFavorites.getInstance().remove(pid);
    }
  }

  /**
   * Row kinds 1 to 3 are written as bare numbers in getItemType, initConvertView and getView; only
   * the product kind has a name.
   */
  private static final int TYPE_PRODUCT = 0;

  @Override
  public RequestBuilder buildPreloadRequest(IType model) {
    ProductInfo info = (ProductInfo) model;
    RequestBuilder<Bitmap> builder = null;
    if (info == null) {
      builder = imageLoader.beginImageLoad("", null, false);
    } else {
      //是分类的item类型
      if (info.mCategoryId != 0) {
        // Any non-zero category id means a category row, so mCategoryImage must hold at least one
        // entry.
        builder = imageLoader.beginImageLoad(info.mCategoryImage[0], null, false);
      } else {
        String recomendItemShape = "square";
        if ("rectangle".equals(info.item_img_shape)) {
          recomendItemShape = info.item_img_shape;
        }
        String url = "";
        // Unlike getView, this ignores server_image_url and server_image_host, so preloading only
        // uses the cateShapeImgs URL.
        if (info.cateShapeImgs != null) {
          CateShapImg csi = info.cateShapeImgs.get("grid");
          if (csi != null) {
            url = csi.getImgUrl(recomendItemShape);
          }
          if (url != null) {
            builder = imageLoader.beginImageLoad(url, null, false);
          } else {
            builder = imageLoader.beginImageLoad("", null, false);
          }
        }
        if (builder == null) {
          builder = imageLoader.beginImageLoad("", null, false);

        }
      }
    }
    return builder;
  }

  @Override
  public int[] computePreloadSize(IType model, int i, int i2) {
    ProductInfo info = (ProductInfo) model;

    int width = mItemWidth;
    int height;
    if (mPalaceFormat) {
      if (info == null) {
        // A null item is preloaded as a square.
        height = width;
      } else {
        if (mPalaceScale < 0) {
          if ("rectangle".equals(mPalaceShape)) {
            height = (int) (mItemWidth * mPalaceScale);
          } else {
            height = mItemWidth;
          }
        } else {
          height = (int) (mItemWidth * mPalaceScale);
        }
      }
    } else {
      if (info == null) {
        height = width;
      } else {
        if (info.image_scale < 0) {
          if ("rectangle".equals(info.item_img_shape)) {
            height = (int) (mItemWidth * 1.34F);
          } else {
            height = mItemWidth;
          }
        } else {
          height = (int) (mItemWidth * info.image_scale);
        }
      }
    }
    return new int[] {
        width, height
    };
  }

  /**
   * Checks run in order, so a search flash-sale item is kind 3 even if it also has a category id.
   * Otherwise a category with a non-empty second image is kind 2, a category with only one image
   * is kind 1, and anything else is a product. The item at the position must not be null, because
   * its fields are read without a check.
   */
  public int getItemType(int position) {
    ProductInfo info = (ProductInfo) getItem(position);
    if (info.mIsSearchFlashSale) {
      return 3;
    } else if (info.mCategoryId != 0
        && !StringUtil.isStringNull(info.mCategoryImage[1])) {
      return 2;
    } else if (info.mCategoryId != 0) {
      return 1;
    }
    return TYPE_PRODUCT;
  }

  /**
   * Shared static helper that fills the top-left promotion slot, using either the image view iv or
   * the text label tv, and returns whether the caller should show a line under it. Example:
   * ICONCLEARANCE on an item that is not pre-sale sets textId to Clearance, reaches the textId
   * branch, shows the "Clearance" text, hides the image and returns true. A null promotion type
   * hides both and returns false before the pre-sale check.
   */
  public static boolean setPromotionTopLeftIconImage(Context context, GlideImageLoader glideImageLoader, ProductInfo info,
                                                      ImageView iv, TextView tv) {
    ProductInfo.PromotionType promotionType = info.specialPromotionIconType;
    String url;
    boolean isSetUnderText = false;
    boolean isPayZero = false;
    boolean isGroupBuying = false;
    boolean isLightningSale = false;
    int textId = 0;
    if (promotionType == null) {
      iv.setVisibility(View.GONE);
      tv.setVisibility(View.GONE);
      return false;
    } else {
      switch (promotionType) {
        case SUPERSALESUPERICON:
        case NEWYEARSUPERICON:
        case CHRISTMASSUPERICON:
        case CYBERMONDAYSUPERICON:
        case BLACKFRIDAYSUPERICON:
        case THANKSGIVINGSUPERICON:
        case PRODUCTICON:
          // These holiday and product icon types set no text, so they can only show the icon URL
          // from getSpecialTopLeftIconUrl in the last branch.
          break;
        case PAYZERO:
          isPayZero = true;
          break;
        case GROUPBUYING:
          isGroupBuying = true;
          textId = R.string.group_buy_group_buying;
          break;
        case ICONNEW:
          textId = R.string.New;
          break;
        case ICONCLEARANCE:
          textId = R.string.Clearance;
          isSetUnderText = true;
          break;
        case LIGHTNINGSALESUPERICON:
          isSetUnderText = true;
          isLightningSale = true;
          break;
        case CATCHINGFIRESUPERICON:
          textId = R.string.catching_fire;
          break;
        // An unlisted type hides both views here, but the code below still runs and can show them
        // again, for example for a pre-sale item.
        default:
          iv.setVisibility(View.GONE);
          tv.setVisibility(View.GONE);
          break;
      }
    }
    // Pre-sale comes first and replaces whatever the promotion type chose with the "presale" text.
    if (info.is_pre_sale) {
      iv.setVisibility(View.GONE);
      tv.setText(context.getString(R.string.presale));
      tv.setVisibility(View.VISIBLE);
    } else if (isPayZero) {
      tv.setVisibility(View.GONE);
      iv.setVisibility(View.VISIBLE);
      // Looks up a drawable named after the stored language preference; a result of zero or less
      // means no such drawable, so the English one is used.
      int resId = AppUtil.getResId("payzero_" + FileUtil.loadString("pref_language"));
      if (resId <= 0) {
        resId = R.drawable.payzero_en;
      }
      iv.setImageDrawable(context.getResources().getDrawable(resId));
    } else if (isGroupBuying) {
      tv.setVisibility(View.GONE);
      iv.setVisibility(View.VISIBLE);
      int resId = AppUtil.getResId("groupbuy_" + FileUtil.loadString("pref_language"));
      if (resId <= 0) {
        resId = R.drawable.groupbuy_en;
      }
      iv.setImageDrawable(context.getResources().getDrawable(resId));
    } else if (isLightningSale) {
      iv.setVisibility(View.GONE);
      tv.setText(context.getString(R.string.lightning_sale));
      tv.setVisibility(View.VISIBLE);
    } else {
      ProductInfo.PromotionType promotionType1 = info.specialPromotionIconType;
      url = info.getSpecialTopLeftIconUrl(promotionType1);
      if (info.mIsDiscountPromotion) {
        isSetUnderText = true;
      }
      // An explicit PRODUCTICON type or a "promotion_icon" block key forces the image branch,
      // ahead of any text label for the type; an empty URL then leaves both views hidden.
      if (promotionType1 == ProductInfo.PromotionType.PRODUCTICON||info.mBlockTypeKeys.containsKey("promotion_icon")) {
        tv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(url)) {
          glideImageLoader.loadImage(url, iv);
          iv.setVisibility(View.VISIBLE);
        } else {
          iv.setVisibility(View.GONE);
        }
      } else if (textId != 0) {
        iv.setVisibility(View.GONE);
        tv.setText(context.getString(textId));
        tv.setVisibility(View.VISIBLE);
      } else if (!StringUtil.isStringNull(url)) {
        tv.setVisibility(View.GONE);
        glideImageLoader.loadImage(url, iv);
        iv.setVisibility(View.VISIBLE);
      } else {
        iv.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
      }
    }
    return isSetUnderText;
  }

  /**
   * Shows the countdown for group buying, from one second before now until the item's group-buy
   * end, or for items where isShowProductInfo() is true, using the lightning-sale start and end.
   * Otherwise the countdown is hidden. Returns true on every path.
   */
  private boolean setSpecialPromotions(BabyListViewHolder holder, ProductInfo info) {
    // 团购或限时抢购时显示倒计时
    if (info.is_group_buying) {
      holder.lightning_counting_tv.setCountingSeconds(
          System.currentTimeMillis() - 1000,
        Long.valueOf(info.groupbuy_end_time));
      holder.lightning_counting_tv.setVisibility(View.VISIBLE);
    } else if (info.isShowProductInfo()) {
      holder.lightning_counting_tv.setCountingSeconds(
          info.lightningSaleStartTime,
          info.lightningSaleEndTime);
      holder.lightning_counting_tv.setVisibility(View.VISIBLE);
    } else {
      holder.lightning_counting_tv.setVisibility(View.GONE);
    }
    return true;
  }

  /**
   * Fills a product card from the item. Besides the views, this changes adapter state: it sets
   * mItemShape, and it sets the placeholder on the shared imageLoader, which later rows and
   * getView's empty-URL fallback then use. Order inside getView matters: this runs before the
   * image URL is chosen, so the placeholder already matches this card's shape.
   */
  private void setViewHolder(BabyListViewHolder holder, final ProductInfo info, int position) {
    // 图片的高度，由于需要宫格显示，需要限制图片高度
    if (mNewProduct) {
      FixedShapeImageView img = ((FixedShapeImageView) holder.image);
      img.setScale(1.0f);
    } else {
      float imageScale = mPalaceFormat ? mPalaceScale : info.image_scale;
      // A negative scale means the item gives no ratio, so one is taken from the shape: 1.34 for
      // "rectangle", square otherwise.
      if (imageScale < 0){
        if ("rectangle".equals(info.item_img_shape)) {
            mItemShape = info.item_img_shape;
            ((FixedShapeImageView) holder.image).setScale(1.34F);
            imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
        } else {
            mItemShape = "square";
            ((FixedShapeImageView) holder.image).setScale(1.0f);
            imageLoader.setPlaceHolderResId(R.drawable.cateloading);
        }
      } else {
          mItemShape = info.item_img_shape;
          ((FixedShapeImageView) holder.image).setScale(imageScale);
          imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
      }
    }
    // 促销标签
    boolean noProductInfo = setSpecialPromotions(holder, info);
    //限时抢购价格
    String pricePayZeroText;
    // Pay-zero shows a price of 0, group buying shows the group price, and every other item shows
    // its sale price, each formatted with the item's currency symbol on the left.
    if (info.is_pay_zero) {
      pricePayZeroText = CountryExtKt.textSymbolLeftPrice(0, info.currency);
    } else if (info.is_group_buying) {
      pricePayZeroText =
          CountryExtKt.textSymbolLeftPrice(info.group_buying_price, info.currency);
    } else {
      pricePayZeroText =
          CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
    }
    holder.salePrice.setText(pricePayZeroText);
    //原价
    if (!dataFromBabyProductDetailPage && noProductInfo) {
      if (info.discount > 0) {
        CountryExtKt.textSymbolPrice(holder.originalPrice, info.currency, info.original_price);
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing stay on this
        // price text.
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.originalPrice.setVisibility(View.VISIBLE);
      } else {
        holder.originalPrice.setVisibility(mPalaceFormat ? View.INVISIBLE : View.GONE);
      }
    } else {
      holder.originalPrice.setVisibility(mPalaceFormat ? View.INVISIBLE : View.GONE);
    }
    // Whatever the branches above chose, this line sets the final visibility: the original price
    // shows exactly when the sale price differs from it.
    holder.originalPrice.setVisibility(info.sale_price != info.original_price ? View.VISIBLE : View.GONE);
    //是否显示商品标题,如果是newproduct时,隐藏title
    if (mNewProduct) {
      holder.productNameTv.setVisibility(View.GONE);
    } else {
      holder.productNameTv.setVisibility(info.is_show_name ? View.VISIBLE : View.GONE);
    }
    //如果是宫格的需要限定产品名字的高度
    if (mPalaceFormat) {
      ViewGroup.LayoutParams params = holder.productNameTv.getLayoutParams();
      params.height = (int) context.getResources().getDimension(R.dimen.dip_size_90px);
      holder.productNameTv.setLayoutParams(params);
    }
    //商品名字
    holder.productNameTv.setText(info.item_name);
    // Runs on every bind, so a recycled view never keeps the cart icon state from a previous item.
    holder.cart_ic.setVisibility(mShowCartIc?View.VISIBLE : View.GONE);
    if(mShowCartIc){
      final ReportOnClickListener clickListener = new ReportOnClickListener() {
        @Override public void onClick(View v) {
          super.onClick(v);
          // The cart listener gets the clicked product from the view's plain tag, so the tag must
          // be set before forwarding.
          v.setTag(info);
          if(mCartIcOnClickListener!=null){
            mCartIcOnClickListener.onClick(v);
          }
        }
      };
      holder.cart_ic.setOnClickListener(clickListener);
    }

    boolean is_cash_on_delivery = info.is_cash_on_delivery;
    // Only one badge fits this slot; priority is cash on delivery, then video, then made-to-order.
    if(holder.video_ic!=null){
      if(is_cash_on_delivery){
        holder.video_ic.setVisibility(View.VISIBLE);
        holder.video_ic.setBackgroundResource(R.drawable.icon_water_fall_cod);
      }else if(info.hasSimpleVideo){
        holder.video_ic.setVisibility(View.VISIBLE);
        holder.video_ic.setBackgroundResource(R.drawable.waterfall_video_ic);
      }else if(info.is_made_to_order){
        holder.video_ic.setVisibility(View.VISIBLE);
        holder.video_ic.setBackgroundResource(R.drawable.icon_category_madetomeasure);
      }else{
        holder.video_ic.setVisibility(View.GONE);
      }
    }
    //收藏按钮 更新收藏状态
    holder.favoriteButton.changeButtonStatus(info.is_favorited, true);
    ProductFlashInfoEntity flashInfo = info.mFlashInfoEntity;


    if (flashInfo != null) {
      // Without a flash tag URL or icon URL the label is hidden; a tag URL loads into the label;
      // an icon URL on its own leaves the label's visibility as set by an earlier bind.
      if (TextUtils.isEmpty(flashInfo.getTagUrl()) && TextUtils.isEmpty(flashInfo.getIconUrl())) {
        holder.ivLabel.setVisibility(View.GONE);
      } else if (!TextUtils.isEmpty(flashInfo.getTagUrl())) {
        holder.ivLabel.setVisibility(View.VISIBLE);
        imageLoader.loadImage(flashInfo.getTagUrl(), holder.ivLabel);
      }
      if (!TextUtils.isEmpty(flashInfo.getIconUrl())) {
        // The flash icon is drawn inline with the product name, replacing the plain name text set
        // above.
        RichTextUtil.richText(flashInfo.getIconUrl(), info.item_name, holder.productNameTv);
      }
      // Flash tracking runs on every bind of a flash item, including binds caused by scrolling the
      // same row back into view.
      FlashTrackHelper.INSTANCE.flashItemonListingShow();
    } else {
      holder.ivLabel.setVisibility(View.GONE);
    }
    //favoritebutton和位置关联 以备后用
    holder.favoriteButton.setTag(position);
  }

  @Override
  public View getView(final int position, View view, ViewGroup arg2) {
    // A recycled view is reused only if its holder class matches the kind at this position; any
    // mismatch inflates a new view so the casts in the switch below are valid.
    if (view == null) {
      view = initConvertView(position);
    } else {
      if (view.getTag() instanceof BabyListViewHolder
          && getItemType(position) != TYPE_PRODUCT) {//如果缓存中的类型是产品，而要显示的不是产品，需要重新inflate 对应type 的 View
        view = initConvertView(position);
      } else if (view.getTag() instanceof BabyListViewHolderForOneImage
          && getItemType(position) != 1) {//如果缓存中的类型是一张图，而要显示的不是，需要重新inflate 对应type 的 View
        view = initConvertView(position);
      } else if (view.getTag() instanceof BabyListViewHolderForThreeImage
          && getItemType(position) != 2) {//如果缓存中的类型是三张图，而要显示的不是，需要重新inflate 对应type 的 View
        view = initConvertView(position);
      } else if (view.getTag() instanceof BabyListViewHolderForSearchFlashSale
          && getItemType(position) != 3) {//如果缓存中的类型是flashsale，而要显示的不是，需要重新inflate 对应type 的 View
        view = initConvertView(position);
      }
    }
    final ProductInfo info = (ProductInfo) getItem(position);

    // Kinds 1 to 3 read info without a null check, while the product kind skips binding when the
    // item is null.
    switch (getItemType(position)) {
      case TYPE_PRODUCT:
        if (null != info) {
          BabyListViewHolder holder = (BabyListViewHolder) view.getTag();
          setViewHolder(holder, info, position);
          // The cart, Category, Filter and search-result pages each attach a click payload under
          // clickTag and an event payload under eventTag, with a one-based position. Example: the
          // fourth row is reported as "4". Other page names attach no payloads.
          if("shoppingcart.withouttab".equals(mTrackPage)||"shoppingcart.withtab".equals(mTrackPage)){
            holder.cart_ic.setTag(R.id.clickTag,ReportUtils.INSTANCE.createAddToCart(
                (position + 1)+"","", info.item_id,cartPids));
            view.setTag(R.id.clickTag,ReportUtils.INSTANCE.createBuyTogether(
                (position + 1)+"","", info.item_id,cartPids,"",null));
            view.setTag(R.id.eventTag,ReportUtils.INSTANCE.createBuyTogether(
                (position + 1)+"",info.item_id,"",cartPids,"",null));
          }else if("Category".equals(mTrackPage)){
            // The default filter is written back to mFilter, so it stays for later rows until
            // setFilter changes it.
            if(TextUtils.isEmpty(mFilter)){
              mFilter = "popular";
            }
            view.setTag(R.id.clickTag, ReportUtils.INSTANCE.createProductsCategory(
                (position + 1) + "", "", cid, info.item_id, "", mFilter));
            view.setTag(R.id.eventTag, ReportUtils.INSTANCE.createProductsCategory(
                (position + 1) + "", info.item_id, cid, "", "", mFilter));
          }else if("Filter".equals(mTrackPage)){
            if(TextUtils.isEmpty(mFilter)){
              mFilter = "popular";
            }
            view.setTag(R.id.clickTag, ReportUtils.INSTANCE.createNarrowSearch(
                (position + 1) + "", "", cid, info.item_id, mFilter));
            view.setTag(R.id.eventTag, ReportUtils.INSTANCE.createNarrowSearch(
                (position + 1) + "", info.item_id, cid, "", mFilter));
          }else if("listing.searchresult".equals(mTrackPage)){
            if(TextUtils.isEmpty(mFilter)){
              mFilter = "relevance";
            }
            view.setTag(R.id.clickTag, ReportUtils.INSTANCE.createSearchResult(
                (position + 1)+"","",info.item_id,mFilter,keywords,"product_list"));
            view.setTag(R.id.eventTag, ReportUtils.INSTANCE.createSearchResult(
                (position + 1)+"",info.item_id,"",mFilter,keywords,"product_list"));
          }
          //设置图片
          if (mItemWidth == Integer.MIN_VALUE) {
            final ImageView image = holder.image;
            holder.image.post(new Runnable() {
              @Override
              public void run() {
                mItemWidth = image.getWidth();
              }
            });
          }
          String scaleText = null;
          float imageScale = mPalaceFormat ? mPalaceScale : info.image_scale;
          String shape = mPalaceFormat ? mPalaceShape : info.item_img_shape;
          // With no ratio given, any shape other than "rectangle" is treated as "square" when
          // choosing the URL.
          if (imageScale < 0 && !TextUtils.equals("rectangle", shape)) {
            shape = "square";
          }
          // Without a server path, the URL comes from the "grid" entry of cateShapeImgs for the
          // chosen shape. With one, it is host + size text + "/" + path; for example, host H, size
          // text 296x396 and path P give H296x396/P. A null size text leaves no URL.
          if (TextUtils.isEmpty(info.server_image_url)) {
            if (info.cateShapeImgs != null) {
              CateShapImg csi = info.cateShapeImgs.get("grid");
              if (csi != null) {
                scaleText = csi.getImgUrl(shape);
              }
            }
          } else {
            String sizeScaleText = mPalaceFormat ? mPalaceScaleText : info.image_scale_text;
            if (sizeScaleText != null) {
              //组装成 图片host + 尺寸 + "/" + 图片路径
              scaleText = info.server_image_host + sizeScaleText + "/"
                  + info.server_image_url;
            }
          }
          if (TextUtils.isEmpty(scaleText)) {
            // Clearing the drawable first removes any image a recycled view still holds before the
            // placeholder is set.
            holder.image.setImageDrawable(null);
            holder.image.setImageResource(imageLoader.getPlaceHolderResId());
          } else {
            imageLoader.loadImage(scaleText, holder.image);
          }
        }
        break;
      //分类一张图的逻辑
      case 1:
        BabyListViewHolderForOneImage holderForOneImage = (BabyListViewHolderForOneImage) view.getTag();
        String url = info.mCategoryImage[0];
        if (!TextUtils.isEmpty(url)) {
          imageLoader.loadImage(url, holderForOneImage.oneBigImage);
        } else {
          holderForOneImage.oneBigImage.setImageDrawable(null);
          holderForOneImage.oneBigImage.setImageResource(imageLoader.getPlaceHolderResId());
        }
        holderForOneImage.categoryName.setText(info.mCategoryName);
        break;
      //分类三张图的逻辑
      case 2:
        BabyListViewHolderForThreeImage holderForThreeImage = (BabyListViewHolderForThreeImage) view.getTag();
        String url1 = info.mCategoryImage[0];
        String url2 = info.mCategoryImage[1];
        holderForThreeImage.categoryNameTv.setText(info.mCategoryName);
        // When category_tag_id is not -1 and either URL is that marker string, the two local
        // clearance drawables are shown and no download happens; every other case loads both URLs.
        if (info.category_tag_id != -1) {
          if ("zheliyoukeng".equals(url1) || "zheliyoukeng".equals(url2)) {
            ((FixedShapeImageView) holderForThreeImage.secondImage).setImageResource(R.drawable.clearance1);
            ((FixedShapeImageView) holderForThreeImage.thirdImage).setImageResource(R.drawable.clearance2);
          } else {
            imageLoader.loadImage(url1, ((FixedShapeImageView) holderForThreeImage.secondImage));
            imageLoader.loadImage(url2, ((FixedShapeImageView) holderForThreeImage.thirdImage));
          }
        } else {
          imageLoader.loadImage(url1, ((FixedShapeImageView) holderForThreeImage.secondImage));
          imageLoader.loadImage(url2, ((FixedShapeImageView) holderForThreeImage.thirdImage));
        }
        break;
      case 3:
        BabyListViewHolderForSearchFlashSale holderForSearchFlashSale = (BabyListViewHolderForSearchFlashSale) view.getTag();
        // Sizes the flash-sale image by the same scale and shape rules as product cards and sets
        // the shared placeholder to match.
        float imageScale = info.image_scale;
        if (imageScale < 0){
          if ("rectangle".equals(info.item_img_shape)) {
            ((FixedShapeImageView) holderForSearchFlashSale.mFsivFlashImg).setScale(1.34F);
            imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
          } else {
            ((FixedShapeImageView) holderForSearchFlashSale.mFsivFlashImg).setScale(1.0f);
            imageLoader.setPlaceHolderResId(R.drawable.cateloading);
          }
        } else {
          ((FixedShapeImageView) holderForSearchFlashSale.mFsivFlashImg).setScale(imageScale);
          imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
        }
        holderForSearchFlashSale.mTvFlashTitle.setText(info.mCategoryName);
        String scaleText = null;
        // With no image host, the first category image is used as a complete URL; otherwise the
        // URL is host + size text + "/" + path, and a null size text leaves none.
        if (TextUtils.isEmpty(info.server_image_host)) {
          scaleText = info.mCategoryImage[0];
        } else if(info.image_scale_text != null){
            scaleText = info.server_image_host + info.image_scale_text + "/" + info.server_image_url;
        }
        if (!TextUtils.isEmpty(scaleText)) {
          imageLoader.loadImage(scaleText, holderForSearchFlashSale.mFsivFlashImg);
        } else {
          holderForSearchFlashSale.mFsivFlashImg.setImageDrawable(null);
          holderForSearchFlashSale.mFsivFlashImg.setImageResource(imageLoader.getPlaceHolderResId());
        }
        break;
    }
    return view;
  }

  @Override
  public int getViewVisibility() {
    return mVisibility;
  }

  @Override
  public void setViewVisibility(int visibility) {
    // Reappearance is true only for a change from INVISIBLE to VISIBLE; GONE to VISIBLE, or
    // VISIBLE to VISIBLE, gives false.
    mReAppear = mVisibility == View.INVISIBLE && visibility == View.VISIBLE;
    mVisibility = visibility;
  }

  @Override
  public boolean reportable() {
    return mReportable;
  }

  @Override
  public void setReportable(boolean reportable) {
    mReportable = reportable;
  }

  @Override
  public boolean reAppear() {
    return mReAppear;
  }

  public void setTrackPage(String trackPage) {
    this.mTrackPage = trackPage;
  }

  /** The page section ("Cart_You May Also Like" ...) the list is shown in, for tracking. */
  public void setTrackSection(String trackSection) {
    this.mTrackSection = trackSection;
  }

  @Override public void onClick(View v) {
    // Handles only favorite button taps; the button's tag must be the Integer position set by
    // setViewHolder.
    if(v.getId() == R.id.fav_layout) {
      Object tag = v.getTag();
      if (tag == null) {
        return;
      }
      if (tag instanceof Integer) {
        int pos = ((Integer) tag).intValue();
        final ProductInfo info = (ProductInfo) getItem(pos);
        // The favorites-update broadcast goes out on every tap with a position tag, before the
        // item is checked for null.
        Intent intent = new Intent();
        intent.setAction(MyFavoritesFragment.UPDATE_FAVOURITE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.sendBroadcast(intent);
        if (info != null) {
          FavoriteButtonView favBtn = (FavoriteButtonView) v;
          // The item's flag is flipped first, and the add or remove path then follows the new
          // state; the button is redrawn from the flipped flag.
          if (info.is_favorited){
            info.is_favorited = false;
            WaterfallProductListAdapter.this.favoriteRemove(info.item_id);
          }else{
            info.is_favorited = true;
            WaterfallProductListAdapter.this.favoriteAdd(info.item_id, info);
          }
          favBtn.changeButtonStatus(info.is_favorited, false);
        }
      }
    }
  }

  /**
   * Must be set before cart icon clicks arrive; with no listener set, clicks are reported but go
   * nowhere else.
   */
  public void setCartIcOnClickListener(View.OnClickListener cartIcOnClickListener) {
    mCartIcOnClickListener = cartIcOnClickListener;
  }
}
