package com.zalleren.android.business.cart;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import com.telnedor.litbcore.utils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.business.login.LogInActivity;
import com.zalleren.android.business.login.LoginParams;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.tickets.TicketReasonsByOrderStatusGet;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.adapter.MyOrderAdapter;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.PaymentConfigInfosView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.WheelPickerView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.ProductReferenceManager;
import java.util.ArrayList;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener,
        LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
        LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener,
        RecommendLayout.OnClickAddToCartListener {
    public View mRootView;
    public Animation mSkuInAnimation;
    public Animation mSkuOutAnimation;
    public View mSkuPopShadowView;
    public int cartItemCount;
    public RelativeLayout totalContainer;
    public TextView mRewards;
    public RelativeLayout mBrandRl;
    public TextView mTextBrand;
    public RelativeLayout mAddToCartBtn;
    public TextView mAddToCartTv;
    public RecommendLayout recommendLayout;
    public NestedScrollView mNSV;
    public SkuContentNewProductView mSkuContentView;
    public PaymentConfigInfosView mPaymentView;
    public LinearLayout mCombineCartLayout;

    /**
     * Ticket entry popup, created once and reused on every later show.
     */
    public PopupWindow mPopuWindow;
    public int mPopWindowHeight;
    public int mScreenHeight;
    public PopupWindow mPopupPannel;
    public AppCompatTextView mBtnCheck;
    public AppCompatImageView mBtnPayCheck;
    public InbuiltListView mPendingOrdersListView;
    public TextView mTvOrderTitle;
    public MyOrderAdapter mPendingOrderAdapter;

    public ListView mTicketEnterList;
    public View mPopupView;
    public TextView mPopCancel;
    public TicketEnterListAdapter mTicketEnterListAdapter;

    public boolean hasUnreceivedShippedPackage = false;
    public ProductInfo mAddToCartProductInfo;
    public PartialCheckoutCartItem mCurrentItem = null;
    /**
     * Quantity chosen on the wheel, held until the count panel is dismissed.
     */
    public int newCount = 1;

    public LinearLayout bottomBar;
    public LitbNestListView mLnlvCartItemListView;
    public ShoppingCartListAdapter mShoppingCartListAdapter;
    public LoadingInfoView mLoadingInfoView = null;
    public TextView mTvTotalAmount;
    public TextView mTvTotalPrice;
    public TextView mTvTotalSave = null;
    public WheelPickerView<Integer> mCountPicker;
    public View mNoResult = null;
    public int mPageSize = 18;
    public ArrayList<Order> mArrayListOrders = new ArrayList<>();

    public CheckBox mCbAll;
    public View mTotalArea;
    public View mCheckoutArea;
    public TextView mLogin;
    public View mBottomView;

    public boolean mIsBackAnimation = false;

    public int cartNums = 0;

    /**
     * Shared listener that only opens the pre-sale description for the SKU panel.
     */
    public View.OnClickListener mShowOnlyDialogOnClickListenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callShowPreSaleDescription(ShoppingCartFragmentNew.this);
        }
    };

    private String getCurrencySysm(String currency) {
        String symb = AppConfigUtil.getInstance().getSymbold(currency);
        // A missing currency symbol becomes an empty string, so callers can concatenate it without
        // a null check.
        if (symb == null) {
            return "";
        }
        return symb;
    }

    private void getTicketsEnter(int ticket_number, String date) {
        TicketReasonsByOrderStatusGet trgosg = new TicketReasonsByOrderStatusGet(this);
        trgosg.get(ticket_number, date);

    }

    private String getTotalTips() {
        String total_str;
        // VAT wording takes priority over GST. Subtotal is used when neither applies.
        if (AppUtil.isShowVatIncluded()) {
            total_str = getResources().getString(R.string.Total_Incl_VAT);
        } else if (AppUtil.isShowGstIncluded()) {
            total_str = getResources().getString(R.string.Total_Incl_GST);
        } else {
            total_str = getResources().getString(R.string.Subtotal);
        }
        return total_str;
    }

    /**
     * Static entry point that hides the loading state of the given fragment. It behaves the same
     * as hideLoadingFor.
     */
    public static void callHideLoading(ShoppingCartFragmentNew fragment) {
        fragment.hideLoading();
    }

    public static void hideLoadingFor(ShoppingCartFragmentNew fragment) {
        fragment.hideLoading();
    }

    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.cart_pop_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        mSkuInAnimation.setAnimationListener(mSkuOpenAnimationListener);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);
        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the closing animation runs, so the hide is not started
                // twice.
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });
        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }

    private void initPopuWindow() {
        ViewGroup dv = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View rootView = dv.getChildAt(0);
        // The popup, its list and the warning row are built only on the first call. A later change
        // to hasUnreceivedShippedPackage does not change the warning's visibility, because that
        // branch never runs again.
        if (mPopuWindow == null) {
            mPopupView = LayoutInflater.from(mActivity).inflate(R.layout.poplist_layout, null);
            mTicketEnterList = (ListView) mPopupView.findViewById(R.id.popmenulist);
            mTicketEnterList.setAdapter(mTicketEnterListAdapter);
            mTicketEnterList.setOnItemClickListener(mTicketEnterListAdapter);

            if (hasUnreceivedShippedPackage) {
                mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.VISIBLE);

            } else {
                mPopupView.findViewById(R.id.ticket_warning_rl).setVisibility(View.GONE);
            }

            mPopCancel = (TextView) mPopupView.findViewById(R.id.pop_cancel);
            mPopCancel.setVisibility(View.VISIBLE);
            mPopCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mPopuWindow.dismiss();
                }
            });

            // The last argument makes the popup focusable, so it receives key events such as back.
            mPopuWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so the content reports its
            // natural height before it is shown. That height feeds the y offset used on API 24 and
            // later.
            mPopuWindow.getContentView().measure(0, 0);
            mPopWindowHeight = mPopuWindow.getContentView().getMeasuredHeight();

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            mScreenHeight = dm.heightPixels;

            mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

        }
        // The transparent background is set on every show. A PopupWindow needs a non-null
        // background for outside touches to dismiss it on older platforms.
        ColorDrawable cd = new ColorDrawable(0x0);
        mPopuWindow.setBackgroundDrawable(cd);

        mPopuWindow.setAnimationStyle(R.style.Animation); // 设置动画
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // On API 24 and later the popup is placed by its top edge: y is the screen height
            // minus the popup's measured height, so its bottom lands on the screen's bottom edge.
            // For example, a 1920 px screen and a 600 px popup give y = 1320. Older versions
            // anchor to the bottom centre directly.
            mPopuWindow.showAtLocation(rootView, Gravity.LEFT, 0, mScreenHeight - mPopWindowHeight);

        } else {
            mPopuWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        mPopuWindow.update();

    }


    private void initResumeView() {
        initTitle();
        initTopView();
        // The title is set up first, then the stored cart count is shown in the title.
        updateTitleNum(cartNums);
        setTopBottonHeight();
    }

    private void initSkuViewData() {

        if (mAddToCartProductInfo != null) {
            if (!mAddToCartProductInfo.mIsFromSkuEdit) {
                // Adding to the cart from outside the edit flow always clears the group-buying
                // flag on the product.
                mAddToCartProductInfo.is_group_buying = false;
            } else {
                // In SKU-edit mode this reads mCurrentItem.item_qty, so mCurrentItem must be set
                // before the edit flow opens the panel.
                mSkuContentView.setCurrentQty(mCurrentItem.item_qty);
            }
            mSkuContentView.initAvailableSkuItems(mAddToCartProductInfo);
            mSkuContentView.initSkuList(mAddToCartProductInfo);
            mSkuContentView.setSizeChartOnClickListener(mSizeChartOnClickListener);
            mSkuContentView.setPreSaleDescriptionOnClickListener(mShowOnlyDialogOnClickListenner);
            // A product with no SKUs still needs a processing time, so it is loaded with an empty
            // selection.
            if (mSkuContentView.isNoSku()) {
                loadProcessingTime("");
            }
            mSkuContentView.setOnShowGroupBuyDetailGuideDialogListener(new SkuContentAbsView.OnShowGroupBuyDetailGuideDialogListener() {
                @Override
                public void showGuideDialog() {
                    showGroupBuyGuideDetailDialog();
                }
            });
        }
        // The add button is re-enabled even when there is no product to show.
        mAddToCartBtn.setEnabled(true);
    }

    private void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white);
        LogUtils.d("initTitle ----  isHidden = " + isHidden());

        // The action bar is set up only while this fragment is shown. The cart list below loads in
        // every case.
        if (mActionBarWrapper != null && isShow()) {
            mActionBarWrapper.resetActionBar();
            mActionBarWrapper.setTitleVisible(View.VISIBLE);
            mActionBarWrapper.setTitle(R.string.Cart);
            mActionBarWrapper.setRightButtonVisible(View.GONE);
            mActionBarWrapper.setLeftButtonVisible(View.GONE);
            mActionBarWrapper.setTitleBarBg(R.color.white);
            mActionBarWrapper.setTitleColor(R.color.font_color);
            mActionBarWrapper.getRightTextButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightButtonClick();
                }
            });
            mActionBarWrapper.setRightTextVisibility(View.GONE);
            mActionBarWrapper.showShadow(true);
            // A back button appears only when the cart is hosted in its own activity. Back then
            // finishes that activity.
            if (getActivity() instanceof ShoppingCartActivity) {
                mActionBarWrapper.setLeftButtonVisible(View.VISIBLE);
                mActionBarWrapper.setLeftButtonImg(R.drawable.back_button_gray);
                mActionBarWrapper.getLeftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
            mActionBarWrapper.setTitleBold();

        }
        loadShopingCartList();
    }

    // Mask over the status and title bars; tapping it closes the SKU panel
    private void initTopView() {
        // Covers the status bar plus the title bar, with one extra pixel so no gap shows at the
        // seam.
        int titleBarHeight = AppUtil.getStatusBarHeight(getActivity()) + (int) getResources().getDimension(R.dimen.title_bar_height) + 1;
        mRootView = new View(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight);
        // ARGB colour: black with alpha 0x68, a partial dim over the bars while the SKU panel is
        // open.
        mRootView.setBackgroundColor(0x68000000);
        mRootView.setLayoutParams(params);

        mRootView.setOnClickListener(view -> {
            // Same guard as the shadow view: do nothing while the panel's closing animation is
            // running.
            if (mIsBackAnimation) {
                return;
            }
            hidePopUpSkuView();
        });
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
        // The mask is attached only when the content container exists. It starts hidden and is
        // shown alongside the SKU panel.
        if (null != content) {
            content.addView(mRootView);
            mRootView.setVisibility(View.GONE);
        }
        // In RootActivity the mock status bar background is set to white to match the white title
        // bar.
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).setmRootMockStatusBarBg(R.color.white);
        }
    }


    private void initViewInFavRecommendHeader(View paramView) {
        mPendingOrdersListView = (InbuiltListView) paramView.findViewById(R.id.order_list);
        mTvOrderTitle = (TextView) paramView.findViewById(R.id.order_list_title);
        mPendingOrderAdapter = new MyOrderAdapter(mActivity, mArrayListOrders, mActionsClickListener);
        mPendingOrdersListView.setAdapter(mPendingOrderAdapter);
        mPendingOrdersListView.setOnItemClickListener(mPendingOrderAdapter);
    }


    private void initViews(View paramView) {
        RelativeLayout localRelativeLayout =
                (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.shoppingcart_count_select_layout, null);
        mCountPicker = (WheelPickerView<Integer>) localRelativeLayout.findViewById(R.id.count_picker);
        mCountPicker.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelPickerView<Integer> picker, Integer value, int position) {
                // The picker's tag holds the TextView being edited, so the number the user sees
                // follows the wheel before anything is sent.
                if (mCountPicker.getTag() != null && mCountPicker.getTag() instanceof TextView) {
                    ((TextView) mCountPicker.getTag()).setText(String.valueOf(value));
                }
                if (mCurrentItem != null && mShoppingCartListAdapter != null) {
                    // newCount is recorded only while there is a current item and an adapter.
                    // These are the same conditions the dismiss listener checks before it sends
                    // the count.
                    newCount = value;
                }
            }
        });
        // Wraps its content and is focusable, so back or an outside tap dismisses it and triggers
        // the count update.
        mPopupPannel = new PopupWindow(localRelativeLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupPannel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCurrentItem != null && mShoppingCartListAdapter != null) {
                    // The chosen quantity is sent only when the panel is dismissed, not on each
                    // wheel change. If the wheel was never moved, newCount still holds its earlier
                    // value, which starts at 1.
                    callUpdateShoppingCartCount(ShoppingCartFragmentNew.this, mCurrentItem, newCount);
                }
            }
        });
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        // A BitmapDrawable with a null bitmap acts as an empty background. Outside touches can
        // then close the panel, and closing it commits the count.
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        totalContainer = (RelativeLayout) paramView.findViewById(R.id.total_container);
        totalContainer.setVisibility(View.GONE);
        mBrandRl = (RelativeLayout) paramView.findViewById(R.id.brand_rl);
        mBrandRl.setVisibility(View.GONE);
        mTextBrand = (TextView) paramView.findViewById(R.id.textView_brand);
        //购物车列表
        mCombineCartLayout = (LinearLayout) bottomBar.findViewById(R.id.combin_cart_hint_layout);
        mPaymentView = (PaymentConfigInfosView) bottomBar.findViewById(R.id.payment_config_infos_view);
        mPaymentView.showTitle(false);
        mPaymentView.showDivider(false);
        mPaymentView.canShowNativeLogos(true);
        mPaymentView.showCache();
        mPaymentView.setVisibility(View.GONE);
        mLnlvCartItemListView = (LitbNestListView) bottomBar.findViewById(R.id.listView_ship);
        mShoppingCartListAdapter = new ShoppingCartListAdapter(getActivity());
        // The cart list handles long presses through this fragment's OnItemLongClickListener.
        mLnlvCartItemListView.setAdapter(mShoppingCartListAdapter);
        mLnlvCartItemListView.setOnItemLongClickListener(this);
        mLoadingInfoView = (LoadingInfoView) paramView.findViewById(R.id.nowallitem);
        mLoadingInfoView.setRefreshListener(this);
        mNoResult = paramView.findViewById(R.id.no_result);

        // Tapping the empty-cart image runs the shop-now action.
        mNoResult.findViewById(R.id.no_result_img).setOnClickListener(mShoppingNowClickListener);
        mTvTotalAmount = (TextView) paramView.findViewById(R.id.tv_cart_subtotal);
        mTvTotalPrice = (TextView) paramView.findViewById(R.id.tv_total_price);
        mTvTotalSave = (TextView) paramView.findViewById(R.id.tv_cart_totalsave);
        mRewards = (TextView) paramView.findViewById(R.id.tv_rewards);
        mBtnPayCheck = (AppCompatImageView) paramView.findViewById(R.id.btn_cart_paycheckout);
        mBtnCheck = (AppCompatTextView) paramView.findViewById(R.id.btn_cart_checkout);
        mBtnPayCheck.setOnClickListener(this);
        mBtnCheck.setOnClickListener(this);
        mSkuContentView = (SkuContentNewProductView) paramView.findViewById(R.id.sku_content_new_product_view);
        mSkuPopShadowView = paramView.findViewById(R.id.sku_bg_shadow_view);
        mSkuPopShadowView.setVisibility(View.GONE);
        mAddToCartBtn = (RelativeLayout) paramView.findViewById(R.id.normal_add_cart_layout);
        mAddToCartBtn.setOnClickListener(this);
        // INVISIBLE keeps the button's layout space while it is hidden, unlike GONE.
        mAddToCartBtn.setVisibility(View.INVISIBLE);
        //底部底导航遮罩
        mBottomView = paramView.findViewById(R.id.bottom_view);
        mAddToCartTv = (TextView) paramView.findViewById(R.id.add_to_cart_tv);
        initPopUpWindowSkuView();
        initTopView();
        mTotalArea = paramView.findViewById(R.id.ll_cart_total_area);
        mCheckoutArea = paramView.findViewById(R.id.ll_cart_checkout_area);
        mCbAll = (CheckBox) paramView.findViewById(R.id.cb_cart_all);
        mCbAll.setOnClickListener(mOnCheckChangedListener);
        mLogin = (TextView) paramView.findViewById(R.id.tv_login);
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginParams event = new LoginParams();
                LogInActivity.Companion.openActivity(v.getContext(), event);
            }
        });

        mNSV = (NestedScrollView) paramView.findViewById(R.id.nsv);
        mNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling upward never triggers a load.
                if (scrollY > oldScrollY) {
                    // Recommendations load more only when a downward scroll stops exactly at the
                    // bottom. The bottom is the child's height minus the viewport height. For
                    // example, a 3000 px child in a 1200 px viewport triggers at scrollY == 1800.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        callLoadNewRecommendMore(ShoppingCartFragmentNew.this);
                    }
                }
            }
        });
    }

    private void initWaterFallView(View paramView) {
        recommendLayout = ((RecommendLayout) paramView.findViewById(R.id.recommendLayout));
        bottomBar = (LinearLayout) paramView.findViewById(R.id.listViewresult);
        this.recommendLayout.setOnClickAddToCartListener(this);
        // Tracking page and section names label events coming from this recommendation block.
        this.recommendLayout.setMTrackPage("Cart");
        this.recommendLayout.setMTrackSection("Cart_Frequently Bought Together");
    }


    private void intentToProduct(final PartialCheckoutCartItem product, int position) {
        Intent intent = new Intent(getActivity(), ProductDetailWaterfallActivityV2.class);

        intent.putExtra("title", product.item_name);
        intent.putExtra("product_id", product.item_id);
        // The reference code carries the item's list position, so the detail page can attribute
        // where the visit came from.
        intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.10.740.", position));

        // Cart item fields are copied into a ProductInfo so the detail screen can render price and
        // group-buy state at once.
        ProductInfo info = new ProductInfo();
        info.item_name = product.item_name;
        info.original_price = product.original_price;
        info.sale_price = product.sale_price;
        info.save_price = product.save_price;
        info.currency = product.currency;
        info.item_id = product.item_id;
        info.discount = product.getDiscount();
        info.is_discount = product.is_discount;
        info.group_type = product.group_type;
        info.is_group_buying = product.is_group_buying;
        info.is_pay_zero = product.is_pay_zero;
        info.thumbnail_img_url = product.thumbnail_img_url;

        // The detail page gets a one-image gallery built from the cart thumbnail, so it has an
        // image before its own data arrives.
        ItemImg itemIm = new ItemImg();
        itemIm.img_url = product.thumbnail_img_url;

        ArrayList<ItemImg> myItems = new ArrayList<>();
        myItems.add(itemIm);
        info.item_imgs = myItems;
        BabyTextUtil.setBabyIntent(info, intent);
        intent.putExtra("bundle_key_productinfo", info);

        startActivity(intent);
        // The left-push transition must be set straight after startActivity to apply to this
        // navigation.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
