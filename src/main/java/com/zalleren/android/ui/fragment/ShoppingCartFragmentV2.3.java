package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.business.product.v1.SizeChartPopupActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.request.shoppingcart.ShoppingCartItemCheckedRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 购物车 checkout page
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment implements
		View.OnClickListener, LoadingInfoView.RefreshListener,
		LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener,
		View.OnLongClickListener, IOSListView.IOSListViewListener {

	public static final String[] FIELDS = {
			"item_id",
			"masterCategoryId",
			"cate_show_imgs",
			"item_img_shape",
			"item_status",
			"currency",
			"sale_price",
			"original_price",
			"discount",
			"is_discount",
			"favorite_times",
			"is_freeshipping",
			"has_freegifts",
			"has_simple_video",
			"positionIcons",
			"specialPromotionIcons",
			"display_text",
			"item_name",
			"is_show_name",
			"super_sale",
			"specialPromotionIconsUrl",
			"is_groupbuying",
			"groupbuy_promotion_end_timestamp",
			"groupbuying_price",
			"item_images_info",
			"is_cash_on_delivery",
			"is_made_to_order"
	};

	public static final String mFields;

	public static final ILogger logger;

	static {
		// FIELDS must not be empty: FIELDS[0] is read before the loop, and an empty array would
		// fail the static initializer so the class could not load. The first field is appended
		// alone so the joined string has no leading comma, e.g. "item_id,masterCategoryId,...".
		// The constructor argument is only an initial capacity; the builder grows as needed.
		StringBuilder sbFields = new StringBuilder(FIELDS.length);
		sbFields.append(FIELDS[0]);
		for (int i = 1; i < FIELDS.length; i++) {
			sbFields.append(",").append(FIELDS[i]);
		}
		mFields = sbFields.toString();
		logger = LoggerFactory.getLogger("ShoppingCartFragmentV2");
	}

	public View mRootView;

	public LinearLayout mHeaderLayout;

	public WaterfallPullRefreshListView mListView;
	public CheckBox mCbAll;
	public SkuContentNewProductView mSkuContentView;
	public ShoppingCartListAdapter mShoppingCartListAdapter;
	public BaseGroupAdapter<ProductInfo> mListViewAdapter;
	public ProductInfo mAddToCartProductInfo;

	public View mFooterView;
	public View mSkuPopShadowView;
	public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

	/**
	 * 是否已经addtocart操作完成
	 */
	public boolean mIsAddToCartDone = false;

	/**
	 * 网络是否可用
	 */
	public boolean mReachable = true;

	public boolean mIsEditMode = false;
	// product edit checked
	public HashSet<PartialCheckoutCartItem> mEditCheckedItem;

	public boolean mIsLoading = false;
	// remaining item count at which the next page starts loading
	public int mDefaultTextSize = 18;
	public boolean mIsBackAnimation = false;

	public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			// The SKU panel, its shadow and the root view are hidden only after the closing
			// animation ends. The "added to cart" toast waits until then so it appears after the
			// panel is gone, and it shows once per add.
			mIsBackAnimation = false;
			mSkuContentView.setAnimation(null);
			mSkuContentView.setVisibility(View.GONE);
			mSkuPopShadowView.setAnimation(null);
			mSkuPopShadowView.setVisibility(View.GONE);
			mRootView.setAnimation(null);
			mRootView.setVisibility(View.GONE);
			if (mIsAddToCartDone) {
				mIsAddToCartDone = false;
				ToastUtil.showMessage(getActivity(), R.string.added_to_cart, 0);
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	public ArrayList<CartCoupon> mCartCoupons = new ArrayList<>();

	public View.OnClickListener mShowOnlyDialogOnClickListenner = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			showOnlyDialog(ShoppingCartFragmentV2.this);
		}
	};

	public View.OnClickListener mShoppingNowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Inside ShoppingCartActivity the user is sent back to an existing RootActivity,
			// cleared to the top. When the cart is a tab of RootActivity it just switches to the
			// first bottom item.
			if (getActivity() instanceof ShoppingCartActivity) {
				Intent intent = new Intent(getActivity(), RootActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("on_new_intent", "go_home");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				((RootActivity) mActivity).switchBottomItem(0);
			}
		}
	};

	public PLA_AbsListView.OnWaterfallScrollChangeListener mOnWaterfallScrollListener =
			new PLA_AbsListView.OnWaterfallScrollChangeListener() {
		@Override
		public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
								   int totalItemCount, int scrollY) {
			// Loading starts once fewer than mDefaultTextSize items remain past the visible
			// window. For example, with first 10, 8 visible, a threshold of 18 and 30 in total,
			// 10+8+18=36 > 30, so it triggers. mIsLoading blocks repeat triggers while a load
			// runs.
			if (!mIsLoading && firstVisibleItem + visibleItemCount + mDefaultTextSize > totalItemCount) {
				LogUtils.d("shopcart", "Load more data: " + mShoppingCartListAdapter.onDataLoadComplete);
				ShoppingCartListAdapter cartListAdapter = mShoppingCartListAdapter;
				// While the adapter has not finished loading its current data, only the partial
				// data is pushed to the list. The next page is requested only after
				// onDataLoadComplete is true.
				if (!cartListAdapter.onDataLoadComplete) {
					cartListAdapter.notifyInCompletePartData(false);
				} else {
					((WaterfallPullRefreshListView) view).showLoadingMore();
					loadCartData(ShoppingCartFragmentV2.this, false);
				}
			}
			if (mListViewAdapter != null) {
				((IViewVisibility) mListViewAdapter).setViewVisibility(0);
				// only report exposures while the list is not moving fast
				if (mListView.getTouchMoveVelocity() <= 10 && !(mListView.getFlingVelocity() > 5000.0F)) {
					((IViewVisibility) mListViewAdapter).setReportable(true);
				} else {
					((IViewVisibility) mListViewAdapter).setReportable(false);
				}
			}
		}

		@Override
		public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
			// Visibility is reported only when the scroll state becomes 0, not during movement.
			if (scrollState == 0) {
				ViewExtensionKt.visibleReport(view);
			}
		}

		@Override
		public void onScrollToTopDirectly(PLA_AbsListView view) {
		}
	};

	public View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.group_buy_learn_more) {
				Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
				intent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
				intent.putExtra("shoul_close_current_page", false);
				startActivity(intent);
			} else if (id == R.id.okTv) {
				if (mPayZeroGuidePopupWindow != null) {
					mPayZeroGuidePopupWindow.dismiss();
				}
			} else if (id == R.id.pay_zero_pop_up_space_container) {
				if (mPayZeroGuidePopupWindow != null) {
					mPayZeroGuidePopupWindow.dismiss();
				}
			}
		}
	};

	public View.OnClickListener mSizeChartOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			String tag = (String) view.getTag(R.id.sku_learn_more);
			if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
				Intent intent = new Intent(mActivity, SizeChartPopupActivity.class);
				intent.putExtra("url", SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
				// The popup height is the smaller of the space above the SKU panel minus a 48px
				// dimension and 30% of the screen. For example, on a 2000px screen with a top
				// margin of 900 and 48px = 96, min(804, 600) = 600. A non-positive result is left
				// out so the popup uses its default.
				int maxHeight = mSkuContentView.getTopMargin()
						- mResources.getDimensionPixelSize(R.dimen.dip_size_48px);
				int height = Math.min(maxHeight, (int) (AppUtil.getScreenHeight() * 0.3));
				if (height > 0) {
					intent.putExtra("height", height);
				}
				startActivity(intent);
				return;
			}
			if (view.getId() == R.id.layout_sku_size_chart) {
				if (mSkuContentView != null) {
					openWebPage(ShoppingCartFragmentV2.this, getString(R.string.SizeCharts),
							ProductExtKt.getProductSizeChartUrl(mAddToCartProductInfo.item_id,
									"?show_block=product_size_chart"));
				}
			}
		}
	};

	public View.OnClickListener mOnCheckChangedListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			CheckBox checkBox;
			boolean checked;
			// When the click lands on the wrapping FrameLayout, the checkbox has not toggled
			// itself, so the new state is the inverse of its current one. A direct checkbox click
			// has already toggled, so its current state is the new state.
			if (view instanceof FrameLayout) {
				checkBox = (CheckBox) ((FrameLayout) view).getChildAt(0);
				checked = !checkBox.isChecked();
			} else {
				checkBox = (CheckBox) view;
				checked = checkBox.isChecked();
			}
			// Outside edit mode a check change must reach the server, so when offline the box is
			// reverted and nothing else changes. Edit mode is local only and works offline.
			if (!mIsEditMode && !AppUtil.isNetworkAvailable(getActivity())) {
				Toast toast = Toast.makeText(getActivity(), R.string.internet_slow_tip, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				checkBox.setChecked(!checked);
				return;
			}
			// In edit mode the selection set is rebuilt on every click from the items' editChecked
			// flags. Clearing it first keeps stale entries out.
			if (mIsEditMode) {
				mEditCheckedItem.clear();
			}
			HashMap<String, Integer> itemQtyMap = new HashMap<>();
			if (mShoppingCartListAdapter != null && mShoppingCartListAdapter.getData() != null
					&& mShoppingCartListAdapter.getData().cart_items != null) {
				if (view.getId() == R.id.cb_cart_all) {
					if (checked) {
						for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getData().cart_items) {
							if (mIsEditMode) {
								item.editChecked = true;
								mEditCheckedItem.add(item);
							} else {
								item.checked = true;
							}
						}
					} else {
						for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getData().cart_items) {
							if (mIsEditMode) {
								item.editChecked = false;
								mEditCheckedItem.remove(item);
							} else {
								item.checked = false;
							}
						}
					}
					// Select-all and deselect-all send a null quantity map to the request instead
					// of per-item entries.
					itemQtyMap = null;
				} else {
					// Each row checkbox must carry its adapter position as an Integer tag, or this
					// cast fails.
					int position = (Integer) checkBox.getTag();
					PartialCheckoutCartItem cartItem = mShoppingCartListAdapter.getCartItem(position);
					if (cartItem != null) {
						// Free gifts cannot be toggled on their own. They change only through the
						// loop below, together with the item whose slave_item_keys lists them.
						if (cartItem.is_free_gift) {
							return;
						}
						if (mIsEditMode) {
							cartItem.editChecked = checked;
						} else {
							cartItem.checked = checked;
						}
						int checkedCount = 0;
						for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getData().cart_items) {
							// free gifts follow the item they belong to
							HashSet<String> slaveItemKeys = cartItem.slave_item_keys;
							if (slaveItemKeys != null && slaveItemKeys.contains(item.cart_item_id)
									&& item.is_free_gift) {
								if (mIsEditMode) {
									item.editChecked = checked;
								} else {
									item.checked = checked;
									// Gifts that follow the toggled item are sent with their own
									// quantities in the same request.
									itemQtyMap.put(item.cart_item_key, item.item_qty);
								}
							}
							if (mIsEditMode) {
								if (item.editChecked) {
									checkedCount++;
									mEditCheckedItem.add(item);
								} else {
									mEditCheckedItem.remove(item);
								}
							} else if (item.checked) {
								checkedCount++;
							}
						}
						// The select-all box is checked only when every row counts as checked.
						// Here the count of checked cart items is compared with the adapter's row
						// count.
						if (checkedCount == mShoppingCartListAdapter.getCount()) {
							mCbAll.setChecked(true);
						} else {
							mCbAll.setChecked(false);
						}
						itemQtyMap.put(cartItem.cart_item_key, cartItem.item_qty);
					}
				}
				// Only normal mode tells the server about the change, and a loading dialog is
				// shown until it answers. Edit-mode selections stay on the device.
				if (!mIsEditMode) {
					new ShoppingCartItemCheckedRequest(ShoppingCartFragmentV2.this)
							.post(checked, "NO", true, itemQtyMap);
					showLoadingDialog();
				}
				mShoppingCartListAdapter.notifyDataChange();
			}
		}
	};

	public static CheckoutParams callGetCheckoutParams(ShoppingCartFragmentV2 fragment) {
		return fragment.getCheckoutParams();
	}

	public static void callCheckoutOrder(ShoppingCartFragmentV2 fragment, Order order) {
		fragment.checkoutOrder(order);
	}

	public static void callGetTicketsEnter(ShoppingCartFragmentV2 fragment, int index, String key) {
		fragment.getTicketsEnter(index, key);
	}

	/**
	 * 添加FooterView
	 */
	private void addFooterView() {
		// Both the activity and resources are needed to build the views, so this returns early
		// when the fragment is not attached.
		if (mActivity == null || mResources == null) {
			return;
		}
		LinearLayout bottomSpaceLayout = new LinearLayout(mActivity);
		mFooterView = new View(mActivity);
		PLA_AbsListView.LayoutParams layoutParams = new PLA_AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) mResources.getDimension(R.dimen.dip_size_444px));
		bottomSpaceLayout.addView(mFooterView, layoutParams);
		if (null != mListView) {
			mListView.removeLoadMoreView(bottomSpaceLayout);
		}
	}

	/**
	 * 校验所选sku后加入购物车或修改购物车商品sku
	 */
	private void addToCartDone() {
		// Nothing is validated or sent while offline or before the SKU panel and product are set.
		if (mSkuContentView != null && mAddToCartProductInfo != null && mReachable) {
			if (!mSkuContentView.isNoSku()) {
				ArrayList<SkuContentAbsView.SelectSku> selectedSkuArr = mSkuContentView.getSelectedSku();
				// Index i of the selected SKUs must match index i in mAddToCartProductInfo.skus,
				// because the prompt title is read at the same index.
				for (int i = 0; i < selectedSkuArr.size(); i++) {
					SkuContentAbsView.SelectSku selectSku = selectedSkuArr.get(i);
					if (selectSku.skuMod.equals("select")) {
						// A "select" SKU counts as chosen when it has either a value id or custom
						// text. If skus is null the prompt is skipped and validation goes on.
						if (selectSku.valueId == null && TextUtils.isEmpty(selectSku.customSku)) {
							ArrayList<Sku> skus = mAddToCartProductInfo.skus;
							if (skus != null) {
								mSkuContentView.showPopMsg(skus.get(i).title);
								return;
							}
						}
					} else {
						// edit  check
						if (TextUtils.isEmpty(selectSku.editText.getText().toString().trim())) {
							mSkuContentView.showPopMsg(mAddToCartProductInfo.skus.get(i).title);
							return;
						}
					}
				}
			}
			String curSelectSkuValue = mSkuContentView.getSelectSkuValue();

			// Stock is checked by sales type. For "distribute" the chosen combination must not be
			// in the unavailable set. For "stock" it must be in the available map; a null map
			// skips the check.
			if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
				// distribute
				HashSet<String> distributeUnavaltbleSkus = mAddToCartProductInfo.distribute_unavailble_skus;
				if (distributeUnavaltbleSkus != null
						&& distributeUnavaltbleSkus.contains(curSelectSkuValue)) {
					String msg = mResources.getString(R.string.OutOfStock);
					mSkuContentView.showPopMsg(msg);
					return;
				}

			} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
				// normal
				HashMap<String, Integer> curSelectSku2IventoryItemMap = mSkuContentView.getAvailableSkuMap();
				if (curSelectSku2IventoryItemMap != null
						&& !curSelectSku2IventoryItemMap.containsKey(curSelectSkuValue)) {
					String skuOOS = mResources.getString(R.string.OutOfStock);
					mSkuContentView.showPopMsg(skuOOS);
					return;
				}
			}

			// A non-empty mCurselectedSkus means the product is already in the cart, so the chosen
			// SKU replaces the old one instead of adding a new line.
			if (!AppUtil.isEmptyString(mAddToCartProductInfo.mCurselectedSkus)) {
				//select another's sku, modify product sku
				doEditCartSkuRequest();
			} else {
				//add new product to cart
				doAddToCartRequest();
			}
		}
	}
}
