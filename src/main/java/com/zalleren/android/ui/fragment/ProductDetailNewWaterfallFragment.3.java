package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.R;
import com.zalleren.android.business.webview.QAWebViewActivity;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.CategoryPath;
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
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ShoppingCartUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 下滑详情页
 */
public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener{

    public ProductInfo mProductInfo;
    public ArrayList<BlockNote> mBlockNoteList;
    public String mProductID;
    public String mRecommendId;
    public String mEdmKey;
    public SpecificationNew mSpecificationNew;
    public ProductDetails mProductDetails;
    public int mSelectedGroupId;
    public boolean mAddToCartGroupBuy;
    public int mAddType;

    public GlideImageLoader mImageLoader;
    public ArrayList<ProductPhotoItem> mProductImageList;

    public boolean isLightningSale;//是否处于闪购状态
    public SkuContentNewProductView mSkuContentView;
    public CategoryPath mCurrentPath;

    public LinearLayout mFreeDutyInsuranceLl;

    public int mDownloadSuccessCount;
    public Handler mProductImgHandler;

    public List<ProductDetailBigImg> mProductBigImgList;

    private void addModuleList(String tag, int moduleNameRes, int imgRes) {
        // Non-positive resource ids are ignored rather than passed to getString.
        if (moduleNameRes > 0) {
            addModuleList(tag, getResources().getString(moduleNameRes), imgRes);
        }
    }

    private void addToCartDone() {
        if (mSkuContentView == null || mProductInfo == null) {
            return;
        }
        //团购过期弹框

        if (mProductInfo.is_group_buying && (Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis() <= 0)) {
            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
            return;
        }

        if (!mSkuContentView.isNoSku()) {
            ArrayList<SkuContentAbsView.SelectSku> selectSkuList = mSkuContentView.getSelectedSku();
            if (selectSkuList != null) {
                // Index i is used both for the selection list and mProductInfo.skus, so the two
                // lists must stay in the same order and length.
                for (int i = 0; i < selectSkuList.size(); i++) {

                    SkuContentAbsView.SelectSku tempSelectSku = selectSkuList.get(i);
                    // "select" rows need a chosen value or a custom value; every other mode is
                    // read from its text field after trimming, so whitespace-only input counts as
                    // empty.
                    if (tempSelectSku.skuMod.equals("select")) {
                        if (tempSelectSku.valueId == null && TextUtils.isEmpty(tempSelectSku.customSku)) {
                            mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(tempSelectSku.editText.getText().toString().trim())) {
                            mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                            return;
                        }
                    }
                }
            }
        }

        String selectedSkuValue = mSkuContentView.getSelectSkuValue();
        // Stock rules differ by sales type: distribute products list unavailable combinations,
        // stock products list available ones. A null map skips the stock check.
        if ("distribute".equals(mProductInfo.sales_type)) {
            if (mProductInfo.distribute_unavailble_skus != null && mProductInfo.distribute_unavailble_skus.contains(selectedSkuValue)) {
                mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                return;
            }
        } else if ("stock".equals(mProductInfo.sales_type)) {
            HashMap<String, Integer> skuMap = mSkuContentView.getAvailableSkuMap();
            if (skuMap != null && !skuMap.containsKey(selectedSkuValue)) {
                mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                return;
            }
        }

        // The EDM key is sent only when an EDM price differs from the sale price; edm_price must
        // be non-null when a key is set.
        if (!TextUtils.isEmpty(mEdmKey) && !mProductInfo.edm_price.equalsIgnoreCase("" + mProductInfo.sale_price)) {
            new ItemSetEdmKeyRequest().get(mProductID, mEdmKey);
        }

        // Version-2 lightning sales outside group buying first join the super sale; the cart
        // request is not sent from this path.
        if (!mProductInfo.is_group_buying && isLightningSale && mProductInfo.lightningSaleVersion == 2) {
            PromotionJoinSuperSaleRequest joinSuperSaleRequest = new PromotionJoinSuperSaleRequest(this);
            joinSuperSaleRequest.get(mProductInfo.lightningSaleRuleId, mProductInfo.item_id);
        } else {
            doAddToCartRequest();
        }
    }

    private void doAddToCartRequest() {
        // The preorder id is reset before it is read back into the request below.
        ShoppingCartUtil.reSetUnPreorderId(0);
        final ShopingCartAddRequest shopingCartAddRequest = new ShopingCartAddRequest(this);
        shopingCartAddRequest.addRecommentID(mRecommendId);

        // Group-buy additions also carry the selected group id; otherwise the shorter overload is
        // used.
        if (mAddToCartGroupBuy) {
            shopingCartAddRequest.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType, mSelectedGroupId);
        } else {
            shopingCartAddRequest.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        }
        shopingCartAddRequest.trackAddToCart(null, mProductInfo);
        showProgressDialog();
        // Not cancelable so the user cannot interact while the cart request is pending.
        mProgressDialog.setCancelable(false);
    }

    private void downloadProductDetailImagesBitmap() {
        // Falls back to the big-image list when the details carry no images, so the download loop
        // and the completion count both use the same list.
        if (mProductDetails.productImageList == null || mProductDetails.productImageList.size() == 0) {
            mProductDetails.productImageList = new ArrayList<>();
            mProductDetails.productImageList.addAll(mProductBigImgList);
        }

        // Iterates over a copy so each worker's index refers to a stable snapshot. indexOf returns
        // the first equal element, so duplicate entries would share one index.
        ArrayList<ProductDetailBigImg> downloadImageList = new ArrayList<>(mProductDetails.productImageList);
        if (downloadImageList.size() > 0) {
            for (ProductDetailBigImg bitmapImg : downloadImageList) {
                String imgUrl = mImageLoader.changeDomainString(bitmapImg.image_url);
                ProductPhotoItem tmp = new ProductPhotoItem();
                tmp.isUserReviewPhoto = false;
                tmp.reviewImg.bigimage = imgUrl;
                // Photo items are appended in list order before their threads start, so their
                // positions match the index handed to each worker.
                mProductImageList.add(tmp);
                new Thread(new DownloadProductDetailImagesBitmapRunnable(downloadImageList.indexOf(bitmapImg), imgUrl)).start();
            }
        }
    }


    private void favoriteAdd(String item_id, ProductInfo productInfo) {
        // Logged-in users update the server and mark the item in a temporary local set; guests
        // keep favorites only locally and in the latest record.
        if (AppUtil.isLogin(mActivity)) {
            FavoriteAddRequest favoriteAddRequest = new FavoriteAddRequest(this);
            favoriteAddRequest.addRecommendID(mRecommendId);
            favoriteAddRequest.addItem(item_id);
            LocalFavorites.getInstance().tmpAdd(item_id);
        } else {
            LatestRecord.getInstance().recordFav(mProductInfo.cid, mProductInfo.item_id);
            LocalFavorites.getInstance().add(item_id, productInfo);
        }
    }

    private void favoriteRemove(String item_id) {
        if (AppUtil.isLogin(mActivity)) {
            FavoriteRemoveRequest favoriteRemoveRequest = new FavoriteRemoveRequest(this);
            favoriteRemoveRequest.removeItem(item_id);
            LocalFavorites.getInstance().tmpRemove(item_id);
        } else {
            LatestRecord.getInstance().removeFav(mProductInfo.item_id);
            LocalFavorites.getInstance().remove(item_id);
        }
    }


    private void goProductDetailPage() {
        // Without a description URL there is nothing to open, so no log is sent either.
        if (TextUtils.isEmpty(mProductInfo.desc_url)) {
            return;
        }

        JupiterLogUtil.getInstance().sendMsgJupiterLog("description/%s", mProductInfo.item_id, "", "");
        Intent intent = new Intent(mActivity, WebViewCookiesBaseActivity.class);
        String url = mProductInfo.desc_url;
        intent.putExtra("is_show_title", true);
        intent.putExtra("url", url);
        intent.putExtra("title", getString(R.string.ProductDetails));
        // Prefers the current category path; falling back to the product's cid with an empty name.
        if (mCurrentPath != null) {
            intent.putExtra("extra_category_id", mCurrentPath.categories_id);
            intent.putExtra("extra_category_name", mCurrentPath.categories_name);
        } else {
            intent.putExtra("extra_category_id", mProductInfo.cid);
            intent.putExtra("extra_category_name", "");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_specifications_new", mSpecificationNew);

        intent.putExtras(bundle);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void goQASubmitPage() {
        String photoUrl = "";
        // Uses the first small image when present; otherwise an empty URL is passed.
        if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
            photoUrl = mProductInfo.item_imgs_small.get(0).img_url;
        }
        String price = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
        UserReview userReview = new UserReview();
        userReview.pid = mProductID;
        userReview.productDetail = mProductInfo.item_name;
        userReview.productPrice = price;
        userReview.productImgUrl = photoUrl;
        Intent intent = new Intent(mActivity, ProductQaSubmitActivity.class);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s/create", mProductInfo.item_id, "", "");
        intent.putExtra("item_info", userReview);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void goToQaPages() {
        String lang = FileUtil.loadString("pref_language");
        String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + lang + "/qa/" + mProductInfo.products_url + "_p" + mProductID + ".html";
        Intent intent = new Intent(mActivity, QAWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Runs on each download worker thread; synchronized keeps the increment and compare atomic so
     * exactly one thread sees the count reach the list size and posts showProductPhotos once.
     * Counts must only be made equal here, so a failed download that skips this call leaves the
     * gallery unshown.
     */
    private synchronized void handleAfterProductImgBitmapDownload() {
        mDownloadSuccessCount += 1;
        if (mDownloadSuccessCount == mProductDetails.productImageList.size()) {
            // The workers are background threads, so the view update is posted to the handler
            // rather than run here.
            mProductImgHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProductPhotos();
                }
            });
        }
    }

    private void handleBlockNoteData() {
        // Cleared first so repeated calls rebuild the list instead of appending duplicates.
        mBlockNoteList.clear();
        // nothing to show: no notes from the server and no local notes apply
        if (AppUtil.isEmptyString(mProductInfo.block_notes) && !mProductInfo.is_made_to_order && (!mProductInfo.is_show_thiry_day_icon || mProductInfo.is_pay_zero)) {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
            return;
        }

        Type objectType = new TypeToken<ArrayList<BlockNote>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<BlockNote> tmpBlockNoteList = gson.fromJson(mProductInfo.block_notes, objectType);
        if (tmpBlockNoteList != null) {
            for (BlockNote tmpBlockNote : tmpBlockNoteList) {
                // Server notes without a type name are dropped, so a non-empty JSON array can
                // still leave the block hidden below.
                if (!AppUtil.isEmptyString(tmpBlockNote.block_type_name)) {
                    mBlockNoteList.add(tmpBlockNote);
                }
            }
        }

        if (mProductInfo.is_made_to_order) {
            BlockNote tmpBlockNote = new BlockNote();
            tmpBlockNote.block_type_name = getString(R.string.Made_to_Measure);
            tmpBlockNote.block_desc = getString(R.string.this_is_a_Made_to_Order_item);
            mBlockNoteList.add(tmpBlockNote);
        }

        if (mProductInfo.is_show_thiry_day_icon && !mProductInfo.is_pay_zero){
            BlockNote tmpBlockNote = new BlockNote();
            tmpBlockNote.block_type_name = getString(R.string.thirty_day_free_returns);
            tmpBlockNote.block_desc = getString(R.string.return_policy);
            mBlockNoteList.add(tmpBlockNote);
        }

        // Checked again because filtering can empty the list even when block_notes was non-empty.
        if (mBlockNoteList.size() > 0) {
            mFreeDutyInsuranceLl.setVisibility(View.VISIBLE);
            updateBlockNotesView();
        } else {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
        }
    }

    private void alphaAnimationView(float alpha, View view) {
        if (view != null) {
            // Start and end alpha are equal with zero duration and fill-after, so the view jumps
            // to the given alpha and stays there.
            AlphaAnimation alphaAni = new AlphaAnimation(alpha, alpha);
            alphaAni.setDuration(0);
            alphaAni.setFillAfter(true);
            view.startAnimation(alphaAni);
        }
    }

    /**
     * Compress bitmap by scale, remember call 'recycle' manually
     */
    private Bitmap compressBitmap(float scale, Bitmap bitmap) {
        // Scale applies to both axes; for example 0.5 on a 400x300 bitmap yields 200x150. The
        // source bitmap is not recycled here.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // recreate the new Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
