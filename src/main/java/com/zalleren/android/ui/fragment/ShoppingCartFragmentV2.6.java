package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.checkout.PayPalExpressUrlRequest;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.item.ItemCartRecommendRequest;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.order.OrdersGetRequest;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.adapter.MyOrderAdapter;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.PaymentConfigInfosView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.WheelPickerView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.OnBeefedScrollListener;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {

    /**
     * Paging for the pending order request starts at page 1 with 20 orders per page.
     */
    public int mCurPage = 1;
    public int mPageNum = 20;

    public RelativeLayout totalContainer;

    public RelativeLayout mBrandRl;
    public CustomMarqueeTextView mTextBrand;

    public TextView mTvCoupons;

    public AppCompatTextView tvCodTips;

    public LoadingInfoView mLoadingInfoView = null;
    public LitbNestListView mLnlvCartItemListView;
    public LinearLayout mCombineCartLayout;

    public TextView mTvTotalAmount = null;
    public TextView mTvTotalSave = null;
    public AppCompatTextView mBtnCheck;

    public CheckBox mCbAll;
    public View mTotalArea;
    public View mEditArea;
    public View mCheckoutArea;
    public TextView mBtnDelete ;
    public TextView mBtnMoveFavorites;

    public AppCompatImageView mBtnPayCheck ;

    public View mNoResult = null;

    public TextView tvShippingFeeHeaderView;
    public PaymentConfigInfosView mPaymentView;
    public LinearLayout mHeaderLayout;
    public LinearLayout mFavRecommendHeader;
    public InbuiltListView mPendingOrdersListView;
    public TextView mYouMightAlsoLike;

    public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
    public View mInYourCartHeader;
    public TextView mInYourCartView;
    public View mResultTopView;
    public View mContentView;

    public boolean mIsLoading = false;

    public SkuContentNewProductView mSkuContentView;
    public View mSkuPopShadowView;
    public RelativeLayout mAddToCartBtn;
    public TextView mAddToCartTv;
    public PopupWindow mPopupPannel;
    public WheelPickerView<Integer> mCountPicker;
    public PartialCheckoutCartItem mCurrentItem = null;
    public int newCount = 1;
    public ProductInfo mAddToCartProductInfo;

    public View mBottomView;

    public MyOrderAdapter mPendingOrderAdapter;

    public static final String mFields;
    public int mCartItemCount;
    /**
     * The selected total is kept as text and sent as is with promotion-based recommendation
     * requests.
     */
    public String mSelectTotalAmount ="0.0";
    public int mDefaultTextSize = 18;

    public ShoppingCartListAdapter mShoppingCartListAdapter;

    public boolean isABRecommend = false;
    public Gson mGson;

    public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();

    //pendingOrder
    public ArrayList<Order> mArrayListOrders = new ArrayList<Order>();
    //Waterfall listView
    public WaterfallPullRefreshListView mListView;
    public OnBeefedScrollListener mOnScrollChangeListener;
    public BaseGroupAdapter<ProductInfo> mListViewAdapter;

    private void initViews(View view) {
        RelativeLayout popview = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.shoppingcart_count_select_layout, null);
        mCountPicker = (WheelPickerView<Integer>) popview.findViewById(R.id.count_picker);
        mCountPicker.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelPickerView picker, Integer data, int position) {
                // The picker's tag may hold the TextView that opened it, which then mirrors the
                // selected number at once.
                if (mCountPicker.getTag()!= null && mCountPicker.getTag() instanceof TextView){
                    ((TextView)mCountPicker.getTag()).setText(String.valueOf(data));
                }
                if (mCurrentItem!= null && mShoppingCartListAdapter!= null){
                    // Only records the choice. The request goes out from the dismiss listener.
                    newCount = data;
                }
            }
        });
        // The final true makes the popup focusable, so the back key and outside taps close it.
        mPopupPannel = new PopupWindow(popview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The new quantity is sent only when the popup closes, not on every wheel movement. This
        // gives one update per selection session, using the last value the picker reported.
        mPopupPannel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCurrentItem!= null && mShoppingCartListAdapter!= null){
                    updateCartItemCount(ShoppingCartFragmentV2.this,mCurrentItem, newCount);
                }
            }
        });
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        // A non-null background drawable, even one without a bitmap, lets PopupWindow react to
        // outside touches and dismiss. That dismissal is what triggers the quantity update.
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(mResources, (Bitmap) null));

        totalContainer = (RelativeLayout)view.findViewById(R.id.total_container);
        totalContainer.setVisibility(View.GONE);

        mBrandRl = (RelativeLayout) view.findViewById(R.id.brand_rl);
        mBrandRl.setVisibility(View.GONE);

        mTextBrand = (CustomMarqueeTextView) view.findViewById(R.id.textView_brand);
        // Caps the marquee text at 85% of the screen width. For example, a 1080 px screen gives
        // 918 px.
        mTextBrand.setMaxWidth((int) (AppUtil.getScreenWidth() * 0.85));

        // mHeaderLayout must already be inflated, because createHeaderView runs from
        // initWaterFallView, and these lookups dereference it directly.
        mResultTopView = mHeaderLayout.findViewById(R.id.listViewresult);

        mInYourCartHeader = mHeaderLayout.findViewById(R.id.ll_shoppingcart_header);
        mInYourCartView = (TextView) mHeaderLayout.findViewById(R.id.listViewHeader);
        mCombineCartLayout = (LinearLayout)mHeaderLayout.findViewById(R.id.combin_cart_hint_layout);

        mInYourCartView.setText(mResources.getString(R.string.In_Your_Cart));

        tvShippingFeeHeaderView = (TextView) mHeaderLayout.findViewById(R.id.tv_fee_shipping);

        mTvCoupons = (TextView) mHeaderLayout.findViewById(R.id.tv_shopingcart_header_coupons);
        mTvCoupons.setVisibility(View.GONE);

        tvCodTips = (AppCompatTextView) mHeaderLayout.findViewById(com.ador.android.R.id.tvCodTips);
        tvCodTips.setVisibility(View.GONE);

        mPaymentView = (PaymentConfigInfosView) mHeaderLayout.findViewById(R.id.payment_config_infos_view);
        mPaymentView.showTitle(false);
        mPaymentView.showDivider(false);
        mPaymentView.canShowNativeLogos(true);
        mPaymentView.showCache();
        mPaymentView.setVisibility(View.GONE);

        mYouMightAlsoLike = (TextView) mHeaderLayout.findViewById(R.id.listViewFooter);
        mYouMightAlsoLike.setText(mResources.getString(R.string.shopping_cart_frquently_brought_together));
        mYouMightAlsoLike.setVisibility(View.GONE);




        mLnlvCartItemListView = (LitbNestListView)mHeaderLayout.findViewById(R.id.listView_ship);
        mShoppingCartListAdapter = new ShoppingCartListAdapter(getActivity());
        mLnlvCartItemListView.setAdapter(mShoppingCartListAdapter);
        mLnlvCartItemListView.setOnItemLongClickListener(this);

        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.nowallitem);
        mLoadingInfoView.setRefreshListener(this);

        mNoResult = ((View)view.findViewById(R.id.no_result));
        mNoResult.findViewById(R.id.no_result_img).setOnClickListener(mShoppingNowClickListener);

        mTvTotalAmount = (TextView) view.findViewById(R.id.tv_cart_subtotal);
        mTvTotalSave = (TextView) view.findViewById(R.id.tv_cart_totalsave);

        mBtnPayCheck = (AppCompatImageView) view.findViewById(R.id.btn_cart_paycheckout);
        mBtnPayCheck.setOnClickListener(this);
        mBtnCheck = (AppCompatTextView) view.findViewById(R.id.btn_cart_checkout);
        mBtnCheck.setOnClickListener(this);

        mSkuContentView = (SkuContentNewProductView) view.findViewById(R.id.sku_content_new_product_view);
        mSkuPopShadowView = view.findViewById(R.id.sku_bg_shadow_view);

        mSkuPopShadowView.setVisibility(View.GONE);

        mAddToCartBtn = (RelativeLayout) view.findViewById(R.id.normal_add_cart_layout);
        mAddToCartBtn.setOnClickListener(this);
        // INVISIBLE keeps the add-to-cart bar's space in the layout, while GONE would collapse it.
        mAddToCartBtn.setVisibility(View.INVISIBLE);

        mBottomView = view.findViewById(R.id.bottom_view);
        mAddToCartTv = (TextView) view.findViewById(R.id.add_to_cart_tv);
        // The add-to-cart views above must be bound before the SKU popup setup uses them.
        initPopUpWindowSkuView();

        //top view
        initTopView();

        mBtnDelete = (TextView) view.findViewById(R.id.tv_cart_edit_delete);
        mBtnMoveFavorites = (TextView) view.findViewById(R.id.tv_cart_edit_favorites);
        mBtnDelete.setOnClickListener(this);
        mBtnMoveFavorites.setOnClickListener(this);

        mTotalArea = view.findViewById(R.id.ll_cart_total_area);
        mCheckoutArea = view.findViewById(R.id.ll_cart_checkout_area);
        mEditArea = view.findViewById(R.id.ll_cart_edit_area);
        // Edit mode starts hidden, and the total and checkout areas show by default.
        mEditArea.setVisibility(View.GONE);
        mCbAll = (CheckBox) view.findViewById(R.id.cb_cart_all);
        mCbAll.setOnClickListener(mOnCheckChangedListener);

    }

    private void initWaterFallView(View rootView){
        mListView = (WaterfallPullRefreshListView)rootView.findViewById(R.id.listView);

        // The scroll listener is reused if it already exists, so the waterfall listener is added
        // to it again on each call.
        if (mOnScrollChangeListener == null) {
            mOnScrollChangeListener = new OnBeefedScrollListener();
        }
        mOnScrollChangeListener.addListener(mOnWaterfallScrollListener);
        mListView.setOnScrollChangeListener(mOnScrollChangeListener);
        createHeaderView();

        mListView.setSelector(R.color.transparent);

        mListView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
                // Positions from the waterfall include its header views. The header count is
                // subtracted to index mDataList, and anything outside the list, such as a header
                // tap, is ignored. For example, with 1 header, position 3 maps to mDataList index
                // 2.
                int pos = position - ((WaterfallPullRefreshListView) parent).getHeaderViewsCount();
                if (pos < mDataList.size() && pos >= 0){
                    // add for general tracking area
                    if (view.getTag(R.id.clickTag) != null && view.getTag(R.id.clickTag) instanceof HashMap){
                        ReportUtils.INSTANCE.sendReportEvent((HashMap<String, String>) view.getTag(R.id.clickTag), "click", true);
                    }
                    ProductInfo info = mDataList.get(pos);
                    String section = mResources.getString(R.string.Product);
                    // Uses the product's display_text as the detail page title when present, and
                    // falls back to the generic "Product" string.
                    if (info.display_text != null && info.display_text.length() != 0) {
                        section = info.display_text;
                    }
                    Intent intent = new Intent(getActivity(), ProductDetailWaterfallActivityV2.class);
                    // The prm code uses the data index rather than the raw adapter position, so
                    // headers do not shift it.
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.10.750.", pos));
                    intent.putExtra("title", section);
                    BabyTextUtil.setBabyIntent(info, intent);
                    intent.putExtra("product_id", info.item_id);
                    intent.putExtra("bundle_key_productinfo", info);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    TrackDataManager.getInstance().insertTrackData(80,
                            "track_type_enhancement",
                            "Cart",
                            TrackDataManager.getInstance().generateProductTrackData("Cart", info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, pos, "Cart_Frequently Bought Together", TrackDataManager.ACTION.ACTION_CLICK),
                            TrackDataManager.getInstance().generateProductLogData(info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, pos, (info.is_group_buying ? info.group_buying_price.doubleValue() : info.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                }

            }
        });

        // The adapter shares mDataList by reference. Changes to the list reach the grid after a
        // notify call.
        mListViewAdapter = new WaterfallProductListAdapter(mContext, mDataList);
        ((WaterfallProductListAdapter)mListViewAdapter).setShowCartIc(true);
        ((WaterfallProductListAdapter)mListViewAdapter).setCartIcOnClickListener(this);
        ((IViewVisibility)mListViewAdapter).setReportable(true);
        mListView.setAdapter(mListViewAdapter);
        ((WaterfallProductListAdapter) mListViewAdapter).setTrackPage("Cart");
        ((WaterfallProductListAdapter) mListViewAdapter).setTrackSection("Cart_Frequently Bought Together");

    }

    /**
     * Builds a minimal ProductInfo from the cart row so the detail page has name, prices and a
     * single image, the thumbnail, to show before its own data loads.
     */
    private void intentToProduct(PartialCheckoutCartItem item,int position) {
        Intent intent = new Intent(getActivity(), ProductDetailWaterfallActivityV2.class);
        intent.putExtra("title", item.item_name);
        intent.putExtra("product_id", item.item_id);
        // Cart rows use a different prm page code from the recommendation grid, with the row
        // position appended.
        intent.putExtra("prm_code",ProductReferenceManager.getInstance().getPagePrmCode("-3.10.740.",position));
        ProductInfo info = new ProductInfo();
        info.item_name = item.item_name;
        info.original_price = item.original_price;
        info.sale_price = item.sale_price;
        info.save_price = item.save_price;
        info.currency = item.currency;
        info.item_id = item.item_id;
        info.discount = item.getDiscount();
        info.is_discount = item.is_discount;
        info.group_type = item.group_type;
        info.is_group_buying = item.is_group_buying;
        info.is_pay_zero = item.is_pay_zero;
        info.thumbnail_img_url = item.thumbnail_img_url;
        ItemImg img = new ItemImg();
        img.img_url =item.thumbnail_img_url;
        ArrayList<ItemImg> imgs = new ArrayList<ItemImg>();
        imgs.add(img);
        info.item_imgs = imgs;
        BabyTextUtil.setBabyIntent(info, intent);
        intent.putExtra("bundle_key_productinfo", info);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * Returns true whenever the bean carries any message, even if every message is marked hidden
     * and nothing is inserted. refreshItemList runs in both cases, so the list is redrawn with or
     * without messages.
     */
    private boolean isQueHuo(PartialCheckoutShoppingCartListBean partialCheckoutShoppingCartListBean) {
        boolean isQueHuo = partialCheckoutShoppingCartListBean.messages != null &&
                partialCheckoutShoppingCartListBean.messages.size()> 0;
        if (isQueHuo){
            int tag = 0;
            for (int i = 0; i < partialCheckoutShoppingCartListBean.messages.size(); i++){
                ZeusCartstoreGetRequest.Message message = ZeusCartstoreGetRequest.parseMessage(partialCheckoutShoppingCartListBean.messages.get(i));
                // Messages whose params contain "hidden", or that fail to parse, never become list
                // rows.
                if (message != null && message.params!= null && !message.params.contains("hidden") ){
                    PartialCheckoutCartItem item = new PartialCheckoutCartItem();
                    // A message row is an ordinary PartialCheckoutCartItem flagged with mIsMsg, so
                    // code reading cart_items must check this flag before treating an entry as a
                    // product.
                    item.mIsMsg = true;
                    item.mMsgClass = message.strClass;
                    item.mMsgType = message.params;
                    item.mMsgContent = message.text;
                    if (partialCheckoutShoppingCartListBean.cart_items != null) {
                        // tag grows only when a message is actually inserted. Visible messages
                        // therefore sit at the head of cart_items in their original order, ahead
                        // of the real items. If cart_items is null the message is dropped and no
                        // toast is shown.
                        partialCheckoutShoppingCartListBean.cart_items.add(tag++, item);
                        // Only messages whose params contain "alert" also pop a centred short
                        // toast, in addition to their list row.
                        if (item.mMsgType!= null && item.mMsgType.contains("alert")){
                            Toast toast = Toast.makeText(getActivity(), item.mMsgContent, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
            }
        }
        refreshItemList(partialCheckoutShoppingCartListBean, true);
        return isQueHuo;
    }

    private void loadPayPalExpressUrl(){
        PayPalExpressUrlRequest mPayPalExpressUrlRequest = new PayPalExpressUrlRequest(this);
        mPayPalExpressUrlRequest.get();
    }

    private void loadPendingOrderData(){
        OrdersGetRequest ordersGetRequest = new OrdersGetRequest(this, true);
        ordersGetRequest.getPenddingOrderInWeek(mCurPage,mPageNum);
    }

    /**
     * Cached pending orders are shown first if the stored JSON parses into a non-empty list. The
     * network request always follows, even when the cache is empty or unreadable.
     */
    private void loadOrdersData(){
        try {
            String orderListData = FileUtil.loadString(mContext, "pref_local_pending_order");
            if (!AppUtil.isEmptyString(orderListData)){
                ArrayList<Order> orderList = mGson.fromJson(orderListData, new TypeToken<ArrayList<Order>>(){}.getType());
                if (orderList != null && orderList.size()> 0){
                    mLoadingInfoView.setVisibility(View.GONE);
                    mArrayListOrders.clear();
                    mArrayListOrders.addAll(orderList);

                    // The header views may not exist yet. In that case the data is still copied,
                    // but nothing is shown until later.
                    if (mFavRecommendHeader != null){
                        mFavRecommendHeader.findViewById(R.id.order_list_title).setVisibility(View.VISIBLE);
                        mPendingOrdersListView.setVisibility(View.VISIBLE);
                        mPendingOrderAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        loadPendingOrderData();
    }

    /**
     * mCartItemCount is the page number of the recommendation feed. A first request resets it to 1
     * and scrolls to the top, and each later call asks for the next page.
     */
    private void loadNewRecommendData(boolean isFirstRequest) {
        // Marks a load in progress. Clearing it is left to the response handling.
        mIsLoading = true;
        if (isFirstRequest) {
            mCartItemCount = 1;
            if (mListView!= null){
                mListView.addLoadMoreView();
                mListView.scrollToTopDirect();
            }
        } else{
            mCartItemCount ++;
        }
        int engineId = getCurrentEngineId();
        boolean isABTest = AppUtil.getRecommendState();
        ItemCartRecommendRequest index_np = new ItemCartRecommendRequest(this);
        // When the cart has promotions, only the first one's type and minimum subtotal are sent,
        // together with the selected total, so recommendations can target that promotion.
        if (mPartialCheckoutShoppingCartListBean!= null && mPartialCheckoutShoppingCartListBean.showPromotionList!= null && mPartialCheckoutShoppingCartListBean.showPromotionList.size()> 0) {
            index_np.get("0", mCartItemCount, mDefaultTextSize, mFields, isABRecommend, false, isABTest, engineId,
                    mPartialCheckoutShoppingCartListBean.showPromotionList.get(0).getType(),
                    mSelectTotalAmount, mPartialCheckoutShoppingCartListBean.showPromotionList.get(0).getSubtotalMin());
        }else {
            index_np.get("0", mCartItemCount, mDefaultTextSize, mFields, isABRecommend, false, isABTest, engineId);
        }
    }

    private void loadProcessingTime(String amountFrom) {
        ItemsOverseaSkuGet skuGet = new ItemsOverseaSkuGet(this);
        // mAddToCartProductInfo must be set before this call, or it throws a NullPointerException.
        skuGet.get(mAddToCartProductInfo.item_id, amountFrom);
    }

    /**
     * Marks a product as favorited locally only if it is not stored yet. Calling this twice does
     * not bump favorite_times twice.
     */
    private void loadFavoriteStatus(ProductInfo info){
        if (LocalFavorites.getInstance().get(info.item_id) == null) {
            LocalFavorites.getInstance().add(info.item_id, info);
            info.favorite_times += 1;
            info.is_favorited = true;
        }
    }

    /**
     * Static entry points let code holding a fragment reference reach these private loaders.
     */
    public static void callLoadProcessingTime(ShoppingCartFragmentV2 activity, String amountFrom) {
        activity.loadProcessingTime(amountFrom);
    }

    public static void callShowPreSaleDescription(ShoppingCartFragmentV2 activity) {
        activity.showPreSaleDescription();
    }

    public static void callLoadNewRecommendData(ShoppingCartFragmentV2 activity, boolean isLoadNewData) {
        activity.loadNewRecommendData(isLoadNewData);
    }


}
