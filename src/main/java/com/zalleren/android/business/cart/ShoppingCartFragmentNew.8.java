package com.zalleren.android.business.cart;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.pay.PaymentWebActivity;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.productitem.ProductImageInfo;
import com.zalleren.android.business.productitem.ProductItemEntity;
import com.zalleren.android.business.productitem.TitleText;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.entity.home.HomeProductEntity;
import com.zalleren.android.entity.pay.PaypalECDetailEntity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartUpdateRequest;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.fragment.OnlyMessagePopupWindow;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.WheelPickerView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONException;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener{

    public boolean mIsAddToCartDone = false;
    public View mRootView;

    public boolean mReachable = true;
    public int cartItemCount;
    public RecommendLayout recommendLayout;

    public ArrayList<ProductInfo> mDataList = new ArrayList<>();
    public PayPalRepository payPalRepository;

    public int mSameEngineIdTime = 0;
    public int mUserEngineIdTime = 0;
    public ArrayList<Integer> mCurrentEngineIds;

    public WheelPickerView<Integer> mCountPicker;
    public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public ShoppingCartListAdapter mShoppingCartListAdapter;
    public OverseaSkuItem mSkuItem;
    public boolean mIsCartLoading = false;
    public boolean mIsBackAnimation = false;
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();

    private void showPopUpWindowSkuView(){
        if(mAddToCartProductInfo == null){
            return;
        }
        Log.e("LITB", "showPopUpWindowSkuView");
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
        mAddToCartBtn.setVisibility(View.VISIBLE);
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;

        if(mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit){
            mAddToCartTv.setText(R.string.OK);
        }else{
            mAddToCartTv.setText(R.string.AddToCart);
        }

        if(TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())){
            mSkuContentView.setDefaultClick(mAddToCartProductInfo.mIsFromSkuEdit);
        }else{
            String selectSkuValue = mSkuContentView.getSelectSkuValue();
            if("distribute".equals(mAddToCartProductInfo.sales_type)){
                //遍历不可买的尺码。
                HashSet<String> unAvailableSkus = mAddToCartProductInfo.distribute_unavailble_skus;
                if(unAvailableSkus != null && unAvailableSkus.contains(selectSkuValue)){
                    mSkuContentView.showPopMsg(mActivity.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
                }else{
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.product_add_cart_cor);
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                }
            }else if("stock".equals(mAddToCartProductInfo.sales_type)){
                HashMap<String, Integer> skuMap = mSkuContentView.getAvailableSkuMap();
                if(skuMap != null && !skuMap.containsKey(selectSkuValue)){
                    mSkuContentView.showPopMsg(mActivity.getString(R.string.OutOfStock));
                    mReachable = false;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
                } else {
                    mAddToCartBtn.setClickable(true);
                    mAddToCartBtn.setEnabled(true);
                    mReachable = true;
                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.product_add_cart_cor);
                }
            }
        }
        mSkuContentView.startAnimation(mSkuInAnimation);
        if(!allSkusSelected()){
            if (mAddType > 0) {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.group_buying_price);
            } else {
                mSkuContentView.updatePriceBySelectedSku(mAddToCartProductInfo.currency, mAddToCartProductInfo.sale_price);
            }
        }
        if(mAddToCartProductInfo != null)
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mAddToCartProductInfo.item_name, mAddToCartProductInfo.item_id, "ShoppingCartFragmentNew");
        mSkuPopShadowView.setVisibility(View.VISIBLE);
        mRootView.setVisibility(View.VISIBLE);
        AlphaAnimation aa = new AlphaAnimation(0F, 1F);
        aa.setInterpolator(new DecelerateInterpolator());
        aa.setDuration(800);
        mSkuPopShadowView.startAnimation(aa);
        mRootView.startAnimation(aa);
        mSkuContentView.setVisibility(View.VISIBLE);
    }

    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
    private void showPreSaleDescription() {
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(mContext);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(mContext.getString(R.string.presaleDescription));
        mOnlyMsgPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showSelectShoppingCartCountPicker(View v){
        if(mPopupPannel != null){
            ArrayList<Integer> countList = new ArrayList<Integer>(1);

            int selectPosition = 0;
            for(int i = mCurrentItem.qty_order_min;i <= mCurrentItem.qty_order_max;i ++){
                countList.add(i);
                if(mCurrentItem.item_qty == i){
                    selectPosition = countList.size() -1;
                }
            }

            mCountPicker.setmSelectedItemPosition(selectPosition);
            mCountPicker.setData(countList);
            mCountPicker.setTag(v);
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            if("ar".equals(FileUtil.loadString("pref_language"))){
                int height=v.getHeight();
                mPopupPannel.showAtLocation(v,Gravity.NO_GRAVITY, loc[0], loc[1] + height);
            }else{
                mPopupPannel.showAsDropDown(v,0,0);
            }
        }
    }

    private void updateBoughtTogether(ArrayList<ProductInfo> products){

        if(cartItemCount == 1){
            refreshListData(products);
        } else {
            updateListData(products);
        }

    }

    private void updateListData(final ArrayList<ProductInfo> products){
        if(products == null || mDataList == null){
            return;
        }
        mDataList.addAll(products);
        bindProduct(products, true);
    }

    private void updateShopingCart(int num , PartialCheckoutCartItem item) {
        showLoading();
        ShoppingCartUtil.reSetUnPreorderId(0);
        int quantity = item.item_qty + num;
        new ShopingCartUpdateRequest(this).get(
                item.checked,
                true,
                item.cart_item_key,
                quantity,
                item.item_qty,
                null);
    }

    private void updateShoppingCartCount(PartialCheckoutCartItem item, int quantity) {
        //避免数量没变化的空网络请求
        if(quantity != preCount){
            showLoading();
            ShoppingCartUtil.reSetUnPreorderId(0);
            new ShopingCartUpdateRequest(this).get(
                    item.checked,
                    true,
                    item.cart_item_key,
                    quantity,
                    item.item_qty,
                    null);
        }
    }

    private boolean useJupiterCheckout(boolean isPayPal) {
        CheckoutParams checkoutParams = getCheckoutParams();
        if (isPayPal) {
            showLoading();
            try {
                payPalRepository.fetchPayPalStart(
                        data -> {
                            hideLoading();
                            PaypalECDetailEntity detail = data.getPaypalDetail();
                            if (detail == null || TextUtils.isEmpty(detail.getPaypalUrl())) {
                                ToastUtil.showToast(getString(R.string.common_network_error));
                            } else {
                                Intent mIntent = new Intent(getActivity(), PaymentWebActivity.class);
                                mIntent.putExtra("url", detail.getPaypalUrl());
                                mIntent.putExtra("title", "");
                                mIntent.putExtra("pay_pal_ec_token", detail.getEcToken());
                                mIntent.putExtra("extra_status_dark", true);
                                mIntent.putExtra("extra_title_bg_color", R.color.white);
                                startActivityForResult(mIntent, 10086);
                            }
                            return Unit.INSTANCE;
                        },
                        error -> {
                            hideLoading();
                            ToastUtil.showToast(getString(R.string.common_network_error));
                            return Unit.INSTANCE;
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;

        } else {
            CheckoutActivity.Companion.openActivity(getActivity(), checkoutParams);
            return false;
        }
    }

    private boolean verifySelectedItems(boolean clickCheckoutBtn){
        LitbToast toast = LitbToast.makeText(this.getActivity(), getString(R.string.internet_slow_tip), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if(clickCheckoutBtn && !AppUtil.isNetworkAvailable(getActivity())){
            toast.show();
            return false;
        }else{
            toast.setText(getString(R.string.select_at_least_one_item));
            if (mIsEditMode && !clickCheckoutBtn) {
                if(mEditCheckedItem != null && !mEditCheckedItem.isEmpty()){
                    return true;
                } else {
                    toast.show();
                    return false;
                }
            }

            boolean isAnyItemChecked = false;

            if(mPartialCheckoutShoppingCartListBean != null
                    && mPartialCheckoutShoppingCartListBean.groupItems != null
                    && !mPartialCheckoutShoppingCartListBean.groupItems.isEmpty()) {

                List<PartialCheckoutCartItem> dataList = mShoppingCartListAdapter.getDatas();
                for (PartialCheckoutCartItem item : dataList) {
                    if (item != null && item.checked) {
                        isAnyItemChecked = true;
                    }
                }
            }

            if (!isAnyItemChecked) {
                toast.show();
            }
            return isAnyItemChecked;
        }
    }

    public boolean allSkusSelected(){
        if(mSkuContentView == null || mSkuContentView.isNoSku()){
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> selectedSkus = mSkuContentView.getSelectedSku();
        for(int index = 0; index < selectedSkus.size(); index++){
            SkuContentAbsView.SelectSku sku = selectedSkus.get(index);
            if(sku.skuMod.equals("select")){
                // a select sku counts as chosen with either a value id or a custom value
                if(sku.valueId == null && TextUtils.isEmpty(sku.customSku)){
                    return false;
                }
            } else if(TextUtils.isEmpty(sku.editText.getText().toString().trim())){
                return false;
            }
        }
        return true;
    }

    public void bindProduct(ArrayList<ProductInfo> pr, boolean append) {
        List<ProductItemEntity> dataList = new ArrayList<>();
        for (ProductInfo info : pr) {
            ProductItemEntity entity = new HomeProductEntity();
            if (info.item_images_info != null) {
                entity.setMainImageInfo(new ProductImageInfo(info.server_image_host + "/" + info.image_scale_text + "/" + info.server_image_url,
                        Integer.valueOf((int) Double.valueOf(info.item_images_info.getWidth()).doubleValue()),
                        Integer.valueOf((int) Double.valueOf(info.item_images_info.getHeight()).doubleValue()), ""));
            } else {
                entity.setMainImageInfo(new ProductImageInfo(info.server_image_host + "/" + info.image_scale_text + "/" + info.server_image_url, 800, 800, ""));
            }
            entity.setOriginalPriceDesc(CountryExtKt.textSymbolPrice(info.original_price, info.currency));
            entity.setSalePriceDesc(CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency));
            entity.setOriginalPrice(info.original_price);
            entity.setSalePrice(info.sale_price);
            entity.setReviewRating((float)info.review_rating/1);
            entity.setUrl(info.item_url);
            entity.setProductId(info.item_id);
            entity.setFakeSalesCount(info.salesCountFake);
            entity.setOriginProduct(info);
            if (info.mFlashInfoEntity != null && info.mFlashInfoEntity.getCountdownToEnd() > 0) {
                TitleText titleText = new TitleText();
                titleText.setCountdownToEnd(info.mFlashInfoEntity.getCountdownToEnd());
                entity.setTitle(titleText);
            }
            dataList.add(entity);
        }
        recommendLayout.setData(dataList, append);
    }

    public int getCurrentEngineId() {
        int currentPrType = FileUtil.loadInt("pref_recommend_pr_type");
        if (currentPrType > -1) {
            mUserEngineIdTime++;
            if (mUserEngineIdTime > 2) {
                FileUtil.saveInt("pref_recommend_pr_type", -1);
                mUserEngineIdTime = 0;
            } else {
                return currentPrType;
            }
        }
        int current = FileUtil.loadInt("pref_engineid_index");
        if (current < 0) {
            mSameEngineIdTime = 0;
            return -1;
        }
        if(mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()){
            String engineIds = FileUtil.loadString("pref_engineid_array");
            if(!TextUtils.isEmpty(engineIds)){
                try {
                    JSONArray array = new JSONArray(engineIds);
                    mCurrentEngineIds = new ArrayList<>();
                    for(int index = 0;index<array.length();index++){
                        mCurrentEngineIds.add(array.getInt(index));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty() ) {
            return -1;
        }
        mSameEngineIdTime ++;
        if (mSameEngineIdTime > 2) {
            current++;
        }
        if (current >= mCurrentEngineIds.size()
        ) {
            current = 0;
        }
        FileUtil.saveInt("pref_engineid_index", current);
        return (int) mCurrentEngineIds.get(current);
    }

    public boolean mIsEditMode = false;
    //add or edit sku layer
    public int mAddType = 0;
    public SkuContentNewProductView mSkuContentView;
    public Animation mSkuInAnimation,mSkuOutAnimation;
    public PopupWindow mPopupPannel;
    public View mSkuPopShadowView;
    public ProductInfo mAddToCartProductInfo;
    public ZeusSkuValidationRequest mSkuValidationRequest;
    public RelativeLayout mAddToCartBtn;
    public int mAddToCartBtnType = 2;
    public TextView mAddToCartTv;
    public View mBottomView;

    public PartialCheckoutCartItem mCurrentItem = null;
    public int preCount = 1;

    public void checkSkuValidationAndPrice(){
        if(!allSkusSelected()){
            return;
        }
        if(mSkuValidationRequest != null){
            HttpManager.getInstance().cancelAll(mSkuValidationRequest);
        }else{
            mSkuValidationRequest = new ZeusSkuValidationRequest(ShoppingCartFragmentNew.this);
        }

        final String sku = mSkuContentView.getUpdateSkuValue();
        if(!TextUtils.isEmpty(sku)){
            mSkuValidationRequest.mIsEdittingShoppingCartSku = false;
            mSkuValidationRequest.get(mAddToCartProductInfo.item_id, sku);
        }
    }
    public void hidePopUpSkuView(){
        if(mSkuContentView.getVisibility() == View.GONE){
            return;
        }
        LogUtils.d("hidePopUpSkuView ------");
        mAddToCartBtn.setClickable(true);
        mAddToCartBtn.setEnabled(true);
        mIsBackAnimation = true;
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);
        AlphaAnimation aa = new AlphaAnimation(1F, 0F);
        aa.setInterpolator(new AccelerateInterpolator());
        aa.setDuration(300);
        mSkuPopShadowView.startAnimation(aa);
        mRootView.startAnimation(aa);
        mAddToCartProductInfo = null;
        mSkuItem = null;

        mSkuSelectedNameKeyList.clear();
        mSkuSelectNameValueMap.clear();

        mRootView.setVisibility(View.GONE);
        mSkuPopShadowView.setVisibility(View.GONE);
        mAddToCartBtn.setVisibility(View.INVISIBLE);
    }

    public boolean ismIsEditMode(){
        return mIsEditMode;
    }

    public void loadData(){
        if(mIsCartLoading){
            return;
        }
        loadShopingCartList();
        loadTopTips();
    }
}
