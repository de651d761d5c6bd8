package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestListener;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductDetailBigImg;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.item.ItemSetEdmKeyRequest;
import com.zalleren.android.request.promotion.PromotionJoinSuperSaleRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ShoppingCartUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public ProductDetails mProductDetails;
    public ProductInfo mProductInfo;
    public SpecificationNew mSpecificationNew;
    public ArrayList<ProductPhotoItem> mProductImageList;

    public Map<Integer, int[]> mProductImgSizes = new HashMap<>();
    public LinearLayout mLayoutImages;
    public LayoutInflater mInflater;
    public int mDownloadSuccessCount;
    public Handler mProductImgHandler;

    public String mEdmKey;
    public int mSelectedGroupId;
    public boolean mAddToCartGroupBuy;
    public String mProductID;
    public String mRecommendId;
    public boolean isLightningSale = false;
    public CategoryPath mCurrentPath;

    public ArrayList<BlockNote> mBlockNoteList = new ArrayList<>();
    public LinearLayout mFreeDutyInsuranceLl;

    public GlideImageLoader mImageLoader;

    public RequestListener mRequestListener;

    public int mCurrentIndex;

    public long lastSkuConfirmTime = 0;

    public SkuContentNewProductView mSkuContentView;

    // Static accessors for members used from inner classes
    public static void invokeHideContentView(ProductDetailWaterfallFragmentV2 _this){
        _this.hideContentView();
    }

    public static void invokeLoadProductBubbleMsg(ProductDetailWaterfallFragmentV2 _this){
        _this.loadProductBubbleMsg();
    }


    public static void invokeLoadBabyDetail(ProductDetailWaterfallFragmentV2 _this) {
        _this.loadBabyDetail();
    }

    public static void invokeLoadBabyReviews(ProductDetailWaterfallFragmentV2 _this) {
        _this.loadBabyReviews();
    }

    public static void invokeShowProductPhotos(ProductDetailWaterfallFragmentV2 _this) {
        _this.showProductPhotos();
    }

    /**
     * A non-positive resource id is ignored, so a missing fragment tag adds nothing.
     */
    private void addModuleList(String tag, int fragmentTag, int moduleName) {
        if(fragmentTag > 0) {
            addModuleList(tag, getResources().getString(fragmentTag), moduleName);
        }
    }

    private void addToCartDone() {
        if (mSkuContentView != null && mProductInfo != null) {
            if (mProductInfo.is_group_buying) {
                // groupbuy_end_time is parsed as epoch milliseconds. For example, an end of 1000
                // against a current time of 1500 gives -500, so the group buy is treated as
                // expired. A non-numeric value throws NumberFormatException.
                long expiredTime = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
                if (expiredTime <= 0) {
                    showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                    return;
                }
            }

            if (!mSkuContentView.isNoSku()) {
                ArrayList<SkuContentAbsView.SelectSku> selectSkuArrayList = mSkuContentView.getSelectedSku();
                if (selectSkuArrayList != null) {
                    // Selected SKUs are matched to mProductInfo.skus by position, so both lists
                    // must keep the same order and length.
                    for (int i = 0; i < selectSkuArrayList.size(); i++) {
                        SkuContentAbsView.SelectSku selectedSku = selectSkuArrayList.get(i);
                        // The "select" mode needs either a chosen value id or custom text. Every
                        // other mode is treated as free text from editText, which must be
                        // non-null.
                        if (selectedSku.skuMod.equals("select")) {
                            if (selectedSku.valueId == null && TextUtils.isEmpty(selectedSku.customSku)) {
                                mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(selectedSku.editText.getText().toString().trim())) {
                                mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                                return;
                            }
                        }
                    }
                }
            }

            String sku = mSkuContentView.getSelectSkuValue();
            // The availability check depends on sales_type. With "distribute" the product is out
            // of stock if the SKU is in the blocked list. With "stock" it is out of stock if the
            // SKU is absent from the available map. A null map skips the check entirely.
            if ("distribute".equals(mProductInfo.sales_type)) {
                if (mProductInfo.distribute_unavailble_skus != null
                        && mProductInfo.distribute_unavailble_skus.contains(sku)) {
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    return;
                }
            } else if ("stock".equals(mProductInfo.sales_type)){
                HashMap<String,Integer> map =mSkuContentView.getAvailableSkuMap();
                if (map!=null && !map.containsKey(sku)){
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    return;
                }
            }

            // The EDM key is only sent when the EDM price differs from the sale price. A null
            // edm_price throws here.
            if (!TextUtils.isEmpty(mEdmKey) && !mProductInfo.edm_price.equalsIgnoreCase(String.valueOf(mProductInfo.sale_price))) {
                new ItemSetEdmKeyRequest().get(mProductID, mEdmKey);
            }


            //TODO  团购item不走特卖
            if (!mProductInfo.is_group_buying && isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                PromotionJoinSuperSaleRequest request = new PromotionJoinSuperSaleRequest(this);
                request.get(mProductInfo.lightningSaleRuleId, mProductInfo.item_id);
            } else {
                doAddToCartRequest();
            }
        }
    }

    /**
     * The same factor scales both axes. For example, 0.5 turns a 200x100 bitmap into 100x50. A new
     * bitmap is returned and the source is not recycled.
     */
    private Bitmap compressBitmap(float scaleNum, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleNum, scaleNum);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return newBitmap;
    }

    private void doAddToCartRequest() {
        // The unpreorder id is reset before the request reads getPreorderId.
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartAddRequest request = new ShopingCartAddRequest(ProductDetailWaterfallFragmentV2.this);
        request.addRecommentID(mRecommendId);
        // Group-buy adds pass the selected group id as an extra argument.
        if (mAddToCartGroupBuy) {
            request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType, mSelectedGroupId);
        } else {
            request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        }
        request.trackAddToCart(null, mProductInfo);
        showProgressDialog();
        // The dialog is made non-cancelable so the user cannot dismiss it while the cart request
        // is in flight.
        mProgressDialog.setCancelable(false);
    }

    public int mAddType;

    private void downloadProductDetailImagesBitmap() {
        // When the details carry no image list, mProductBigImgList becomes the fallback. It must
        // be non-null by then, or addAll throws.
        if (mProductDetails.productImageList == null || mProductDetails.productImageList.size() == 0) {
            mProductDetails.productImageList = new ArrayList<>();
            mProductDetails.productImageList.addAll(mProductBigImgList);
        }
        // This copy is iterated so the tasks started below see a fixed list. It holds the same
        // elements, so the indexOf result is the first match. Duplicate image entries would give
        // the same index to more than one task.
        ArrayList<ProductDetailBigImg> sortProductImgs = new ArrayList<>(mProductDetails.productImageList);
        if (sortProductImgs.size() > 0) {
            for (ProductDetailBigImg img : sortProductImgs) {
                int index = sortProductImgs.indexOf(img);
                String imageUrl = mImageLoader.changeDomainString(img.image_url);
                ProductPhotoItem item = new ProductPhotoItem();
                item.isUserReviewPhoto = false;
                item.reviewImg.bigimage = imageUrl;
                // Photo items are appended in list order, which gives the indices that
                // ProductImageClickListener passes to the gallery.
                mProductImageList.add(item);
                // One raw thread is started per image. Completion is reported through
                // handleAfterProductImgSizesDownload, which relies on every task calling it
                // exactly once.
                new Thread(new DownloadProductDetailImagesBitmapRunnable(index, imageUrl)).start();
            }
        }
    }

    private void favoriteAdd(String recommendId, ProductInfo productInfo) {
        if (AppUtil.isLogin(mActivity)) {
            FavoriteAddRequest request = new FavoriteAddRequest(this);
            request.addRecommendID(mRecommendId);
            // When logged in, the favorite is only recorded temporarily in the local store,
            // alongside the server request. Guests are stored locally and also logged in the
            // latest-record history.
            request.addItem(recommendId);
            LocalFavorites.getInstance().tmpAdd(recommendId);
        } else {
            LatestRecord.getInstance().recordFav(mProductInfo.cid, mProductInfo.item_id);
            LocalFavorites.getInstance().add(recommendId, productInfo);
        }
    }

    private void favoriteRemove(String recommendId) {
        if (AppUtil.isLogin(mActivity)) {
            FavoriteRemoveRequest request = new FavoriteRemoveRequest(this);
            request.removeItem(recommendId);
            LocalFavorites.getInstance().tmpRemove(recommendId);
        } else {
            LatestRecord.getInstance().removeFav(mProductInfo.item_id);
            LocalFavorites.getInstance().remove(recommendId);
        }
    }

    private void goProductDetailPage() {
        // There is no page to open without a description URL.
        if (TextUtils.isEmpty(mProductInfo.desc_url)) {
            return;
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("description/%s", mProductInfo.item_id, "", "");

        Intent intent = new Intent(mActivity, WebViewCookiesActivity.class);
        String productDetailUrl = mProductInfo.desc_url;
        intent.putExtra("is_show_title", true);
        intent.putExtra("url", productDetailUrl);
        intent.putExtra("title", getString(R.string.ProductDetails));
        // The current category path is preferred. Otherwise the item's own cid is sent with an
        // empty name.
        if (mCurrentPath != null){
            intent.putExtra("extra_category_id", mCurrentPath.categories_id);
            intent.putExtra("extra_category_name", mCurrentPath.categories_name);
        }else {
            intent.putExtra("extra_category_id", mProductInfo.cid);
            intent.putExtra("extra_category_name", "");
        }
        Bundle extras = new Bundle();
        extras.putSerializable("extra_specifications_new", mSpecificationNew);
        intent.putExtras(extras);
        startActivity(intent);

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void goQASubmitPage() {
        ArrayList<ItemImg> itemImg_list = mProductInfo.item_imgs_small;
        String itemImg = "";
        // An empty thumbnail list leaves the image URL as "".
        if (itemImg_list != null && itemImg_list.size() > 0) {
            itemImg = mProductInfo.item_imgs_small.get(0).img_url;
        }
        String price = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

        UserReview userReview = new UserReview();
        userReview.pid = mProductID;
        userReview.productDetail = mProductInfo.item_name;
        userReview.productPrice = price;
        userReview.productImgUrl = itemImg;

        Intent intent = new Intent(mActivity, ProductQaSubmitActivity.class);

        JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s/create", mProductInfo.item_id, "", "");

        intent.putExtra("item_info", userReview);
        startActivity(intent);

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    public class ProductImageClickListener implements View.OnClickListener {

        public int mIndex = 0;

        public ProductImageClickListener(int position) {
            mIndex = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mActivity, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", mProductImageList);
            intent.putExtra("product_photo_list_index", mIndex);
            mActivity.startActivity(intent);
        }
    }

    private synchronized void handleAfterProductImgSizesDownload() {
        mDownloadSuccessCount++;

        // Every download task calls this once, so the image views are built only when the count
        // reaches the size of productImageList. It is synchronized because the download threads
        // increment the counter concurrently. The count is never reset here, so a second batch of
        // downloads would overshoot and never match again.
        if (mDownloadSuccessCount == mProductDetails.productImageList.size()) {
            // View inflation and Glide loading must run on the thread that owns
            // mProductImgHandler, not on the download thread that reached the final count.
            mProductImgHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The child-count check keeps a second post from adding the whole image
                        // column again.
                        if (mLayoutImages.getChildCount() == 0) {
                            // This assumes mProductImgSizes holds keys 0..size-1 with no gaps. A
                            // missing key gives a null sizes array, and the resulting exception is
                            // caught below, which leaves the column partly built.
                            for (int i = 0; i < mProductImgSizes.size(); i++) {
                                int[] sizes = mProductImgSizes.get(i);
                                View item = mInflater.inflate(R.layout.item_product_image, mLayoutImages, false);
                                ImageView imageView = (ImageView) item.findViewById(R.id.image);
                                EzGlideApp.with(mActivity)
                                        .asBitmap()
                                        .load(mProductDetails.productImageList.get(i).image_url)
                                        .listener(mRequestListener)
                                        .override(sizes[0], sizes[1])
                                        .into(imageView);
                                // The click index matches the position in mProductImageList only
                                // while both lists are filled in the same order from
                                // productImageList.
                                imageView.setOnClickListener(new ProductImageClickListener(i));
                                mLayoutImages.addView(item);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    private void handleBlockNoteData() {
        mBlockNoteList.clear();
        // The section is hidden and the list stays empty when there are no server notes, the item
        // is not made-to-order, and there is no thirty-day badge. The badge shows only when
        // is_show_thiry_day_icon is set and is_pay_zero is false.
        if (AppUtil.isEmptyString(mProductInfo.block_notes) && !mProductInfo.is_made_to_order && (!mProductInfo.is_show_thiry_day_icon || mProductInfo.is_pay_zero)) {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
            return;
        }
        Type listType = new TypeToken<ArrayList<BlockNote>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson returns null for null or empty input, and that case is handled below.
        ArrayList<BlockNote> list = gson.fromJson(mProductInfo.block_notes, listType);

        if(list != null){
            for(BlockNote blockNote : list){
                // Server notes with an empty type name are dropped.
                if(!AppUtil.isEmptyString(blockNote.block_type_name)){
                    mBlockNoteList.add(blockNote);
                }
            }
        }

        if (mProductInfo.is_made_to_order) {
            BlockNote blockNote = new BlockNote();
            blockNote.block_type_name = getString(R.string.Made_to_Measure);
            blockNote.block_desc = getString(R.string.this_is_a_Made_to_Order_item);
            mBlockNoteList.add(blockNote);
        }
        // This condition mirrors the badge clause in the early return above.
        if (mProductInfo.is_show_thiry_day_icon && !mProductInfo.is_pay_zero) {
            BlockNote blockNote = new BlockNote();
            blockNote.block_type_name = getString(R.string.thirty_day_free_returns);
            blockNote.block_desc = getString(R.string.return_policy);
            mBlockNoteList.add(blockNote);
        }
        if (mBlockNoteList.size() > 0) {
            mFreeDutyInsuranceLl.setVisibility(View.VISIBLE);
            updateBlockNotesView();
        } else {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
        }
    }

    public List<ProductDetailBigImg> mProductBigImgList;

}
