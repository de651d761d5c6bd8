package com.zalleren.android.business.cart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.CheckoutParams;
import com.zalleren.android.business.checkout.OrderProductEntity;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.pay.PaymentActivity;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.entity.pay.PayWebResultEntity;
import com.zalleren.android.entity.pay.PaypalDetailInfo;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CartRemoveEntity;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ticket.TicketReasonItem;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.request.order.OrderCancelPendingOrder;
import com.zalleren.android.request.order.OrderDeleteDraftOderRequest;
import com.zalleren.android.request.order.OrderOnlinePaymentRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartUpdateRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/***
 *  购物车
 */
public class ShoppingCartFragmentNew extends HomeBaseFragment implements
		View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
		LitbNestListView.OnItemLongClickListener, View.OnLongClickListener,
		IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener {

	public static final ILogger logger;

	public View mRootView;
	public Order mCurrentOrder = null;

	public boolean hasShippedPackage = false;
	public boolean mReachable = true;

	public SkuContentNewProductView mSkuContentView;

	public int mAddType = 0;

	public ShoppingCartListAdapter mShoppingCartListAdapter;

	public PartialCheckoutCartItem mCurrentItem = null;

	public HashSet<PartialCheckoutCartItem> mEditCheckedItem;

	public ProductInfo mAddToCartProductInfo;

	public String mEdmKey;

	public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;

	public PayPalRepository payPalRepository;

	private void crteatTicket(TicketReasonItem item, Order order) {
		if (item == null || order == null) {
			return;
		}

		String language = FileUtil.loadString("pref_language");
		String url;
		// Status -1 marks a draft preorder, so the ticket is keyed by unique_preorder_id with a
		// "preorder" suffix; any other status uses order_id.
		if (order.current_order_status_id == -1) {
			url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.unique_preorder_id + "/" + item.id + "/" + "preorder";
		} else {
			url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order.order_id + "/" + item.id;
		}

		Intent intent = new Intent(mContext,
				TicketsWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", item.displayName);
		intent.putExtra("extra_key_setresult_finish", true);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
		// The current order is cleared once the ticket page opens, so a later result does not act
		// on it again.
		mCurrentOrder = null;
		return;
	}

	public static void accessGetTicketsEnter(ShoppingCartFragmentNew fragment, int type, String value) {
		fragment.getTicketsEnter(type, value);
	}

	/*************************************************************************/
	/********************************
	 * Order Process
	 *****************************************************************/
	private void checkoutOrder(Order order) {
		String action = "";
		if (order.allow_complete_checkout) {
			// A non-empty preorder id goes to native checkout; the web branch below then only runs
			// with an empty or null preorder id, so its preOrder stays 0.
			if (!TextUtils.isEmpty(order.unique_preorder_id)) {
				navigationCheckout(true, order);
			} else {
				Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
				intent.putExtra("fromType", false);
				int preOrder = 0;
				if (order.unique_preorder_id != null
						&& !"".equals(order.unique_preorder_id)
						&& !"-1".equals(order.unique_preorder_id))
					preOrder = Integer.valueOf(order.unique_preorder_id);
				// A usable order id (non-null, not "-1", not empty) builds a
				// ".../checkout/{preOrder}/complete/{orderId}" URL; otherwise
				// ".../checkout/{preOrder}/preorder" is used.
				intent.putExtra(
						"url",
						(order.order_id != null && !order.order_id.equals("-1"))
								&& !TextUtils.isEmpty(order.order_id) ? "https://"
								+ MatchInterfaceFactory.getMatchInterface().getJupiterHost()
								+ "/"
								+ FileUtil
								.loadString("pref_language")
								+ "/checkout/"
								+ preOrder
								+ "/complete/"
								+ order.order_id
								: ("https://" + MatchInterfaceFactory.getMatchInterface()
										.getJupiterHost()
										+ "/"
										+ FileUtil
												.loadString("pref_language")
										+ "/checkout/" + preOrder + "/preorder"));

				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
			action = "cart_placeorder";
		} else if (order.allow_complete_payment || order.showOrderPay()) {
			int preOrder = 0;
			// showOrderPay takes priority over allow_complete_payment: it opens the native payment
			// screen and returns before any tracking, so no "cart_payment" event is recorded on
			// this path. order_id must parse as a long or this throws.
			if (order.showOrderPay()) {
				PaymentActivity.Companion.openPaymentActivity(getActivity(),
						Long.parseLong(order.order_id));
				return;
			}
			if (order.offline_payment_detail == null) {

				// A non-empty preorder id that is not "-1" must be numeric here, or
				// Integer.valueOf throws NumberFormatException; an empty or "-1" id leaves
				// preOrder at 0, so the URL segment reads "/checkout/0/".
				if (order.unique_preorder_id != null
						&& !"".equals(order.unique_preorder_id)
						&& !"-1".equals(order.unique_preorder_id))
					preOrder = Integer.valueOf(order.unique_preorder_id);
				// This tests unique_preorder_id for null but dereferences order_id directly, so
				// order_id must be non-null whenever unique_preorder_id is set. Only an order with
				// a real order id (not "-1", not empty) goes to checkout or the web page;
				// otherwise the online payment request is sent and a loading state is shown until
				// it answers.
				if (order.unique_preorder_id != null
						&& !order.order_id.equals("-1") && !TextUtils.isEmpty(order.order_id)) {
					if (!TextUtils.isEmpty(order.order_id)
							&& !order.showOrderOffline()) {
						navigationCheckout(false, order);
					} else {

						Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
						intent.putExtra("fromType", false);
						intent.putExtra(
								"url",
								"https://"
										+ MatchInterfaceFactory.getMatchInterface().getJupiterHost()
										+ "/"
										+ FileUtil.loadString("pref_language")
										+ "/checkout/" + preOrder
										+ "/complete/" + order.order_id);
						mContext.startActivity(intent);
						((Activity) mContext).overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					}

				} else {
					new OrderOnlinePaymentRequest(this).get(order.order_id,
							order);
					showLoading();
				}
				action = "cart_payment";
			} else if (order.showOrderOffline()) {
				// The payment method is upper-cased first, so both spellings of wire transfer are
				// matched whatever their case. Any other offline method opens its own payment_url
				// in a web view.
				if (!order.getDisplayPaymentMethodUpCase().contains("WIRETRANSFER") &&
						!order.getDisplayPaymentMethodUpCase().contains("WIRE TRANSFER")) {
					Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
					intent.putExtra("title", order.getDisplayPaymentMethod());
					intent.putExtra("url", order.offline_payment_detail.payment_url);
					intent.putExtra("extra_status_dark", true);
					intent.putExtra("extra_title_bg_color", R.color.white);
					startActivity(intent);
				} else {
					// New-style wire transfer orders show the native result screen; order_id must
					// parse as a long.
					if (order.newOrder) {
						PayResultActivity.Companion.openActivity(getActivity(), Long.parseLong(order.order_id), "", 0);
					} else {
						Intent intent = new Intent(mContext, JupiterWebCheckoutActivity.class);
						intent.putExtra("fromType", false);
						int preOrderId = 0;
						if (order.unique_preorder_id != null && !"".equals(order.unique_preorder_id) && !"-1".equals(order.unique_preorder_id)) {
							preOrderId = Integer.valueOf(order.unique_preorder_id);
						}
						intent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + preOrderId + "/complete/" + order.order_id);
						startActivity(intent);
					}
				}
			}
		} else if (order.showNewOrderOfflineStatus()) {

			// The loading indicator is shown before the status query so it covers the whole
			// request.
			showLoading();
			queryNewOrderStatus(order);

		}

		// Tracking runs only when a checkout or payment action was started; the offline and status
		// branches leave action empty and send nothing.
		if (!AppUtil.isEmptyString(action)) {
			TrackDataManager.getInstance().insertTrackData(
					80,
					"track_type_enhancement",
					"Cart",
					TrackDataManager.getInstance()
							.generatePendingOrderCheckOutTrackData(order,
									action),
					TrackDataManager.getInstance()
							.generatePendingOrderCheckOutLogData(order, action));
			TrackDataManager.getInstance().insertTrackData(
					80,
					"track_type_enhancement",
					"Cart",
					TrackDataManager.getInstance()
							.generateCheckOutOptionTrackData(false, 2,
									"logged_in"),
					TrackDataManager.getInstance()
							.generateCheckOutOptionLogData(false, 2,
									"logged_in"), null);
		}

	}

	public static void accessCheckoutOrder(ShoppingCartFragmentNew fragment, Order order) {
		fragment.checkoutOrder(order);
	}

	private void editOrder(Order order) {
		navigationCheckout(true, order);
		TrackDataManager.getInstance().insertTrackData(
				80,
				"track_type_enhancement",
				"Cart",
				TrackDataManager.getInstance()
						.generatePendingOrderCheckOutTrackData(order,
								"cart_placeorder"),
				TrackDataManager.getInstance()
						.generatePendingOrderCheckOutLogData(order, "cart_placeorder"));
		TrackDataManager.getInstance().insertTrackData(
				80,
				"track_type_enhancement",
				"Cart",
				TrackDataManager.getInstance()
						.generateCheckOutOptionTrackData(false, 2,
								"logged_in"),
				TrackDataManager.getInstance()
						.generateCheckOutOptionLogData(false, 2,
								"logged_in"), null);
	}

	private void doAddToCartRequest() {
		// The preorder id is reset to 0 before the request reads it back through getPreorderId.
		ShoppingCartUtil.reSetUnPreorderId(0);
		ShopingCartAddRequest addreq = new ShopingCartAddRequest(this);
		// mAddToCartProductInfo and mSkuContentView must be set before this runs; addToCartDone
		// checks both.
		addreq.addRecommentID(mAddToCartProductInfo.recommend_id);
		addreq.get(mAddToCartProductInfo.item_id,
				mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(),
				ShoppingCartUtil.getPreorderId(), mAddType);
		TrackDataManager.getInstance().insertTrackData(
				80,
				"track_type_enhancement",
				"Cart",
				TrackDataManager.getInstance().generateProductTrackData(
						"Cart",
						mAddToCartProductInfo.item_id,
						mAddToCartProductInfo.item_name,
						mAddToCartProductInfo.mCategoryName,
						mAddToCartProductInfo.brand_name,
						null,
						0,
						"Cart_Frequently Bought Together",
						TrackDataManager.ACTION.ACTION_CLICK),
				TrackDataManager.getInstance().generateProductLogData(
						mAddToCartProductInfo.item_id,
						mAddToCartProductInfo.item_name,
						mAddToCartProductInfo.mCategoryName,
						mAddToCartProductInfo.brand_name,
						null,
						0,
						(mAddToCartProductInfo.is_group_buying ? mAddToCartProductInfo.group_buying_price.doubleValue()
								: mAddToCartProductInfo.sale_price) + ""
						, TrackDataManager.ACTION.ACTION_CLICK));
		addreq.trackAddToCart("Cart_Frequently Bought Together", mAddToCartProductInfo);

		showLoading();
	}

	private void doEditCartSkuRequest() {
		showLoading();
		ShoppingCartUtil.reSetUnPreorderId(0);
		ShopingCartUpdateRequest updateReq = new ShopingCartUpdateRequest(this);
		// Both the new quantity from the SKU view and the item's old quantity are sent, so the
		// server can apply the change.
		updateReq.get(mCurrentItem.checked, true, mCurrentItem.cart_item_key,
				mSkuContentView.getQty(), mCurrentItem.item_qty,
				mSkuContentView.getUpdateSkuValue());

		JupiterLogUtil
				.getInstance()
				.sendMsgJupiterLog(
						"sku/%s_%s?page=%s",
						mCurrentItem.item_name,
						mCurrentItem.item_id,
						"ShoppingCartFragmentNew");

	}

	/**
	 * Builds a minimal ProductInfo from the cart line, with its thumbnail as the only image, so
	 * the SKU editor can open without a full product fetch.
	 */
	private void editCartItemSku(PartialCheckoutCartItem item) {
		if (item == null) {
			return;
		}
		showLoading();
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
		img.img_url = item.thumbnail_img_url;
		ArrayList<ItemImg> imgs = new ArrayList<ItemImg>();
		imgs.add(img);
		info.item_imgs = imgs;
		info.mCurselectedSkus = item.selected_skus;
		// mIsFromSkuEdit and mCurselectedSkus mark this as an edit; addToCartDone sends an update
		// instead of an add when mCurselectedSkus is not empty.
		info.mIsFromSkuEdit = true;
		mAddToCartProductInfo = info;
		mEdmKey = "pref_edm_key_" + info.item_id;
		// The reachability check runs first, and its result sets mReachable, which gates
		// addToCartDone.
		new ItemShippingReachableGet(this).get(info.item_id, mEdmKey, "", true);
		if (mEditCheckedItem != null) {
			mEditCheckedItem.remove(item);
		}
	}

	private void addToCartDone() {
		// Nothing happens unless the SKU view and product exist and the item ships to the user.
		if (null != mSkuContentView && null != mAddToCartProductInfo && mReachable) {
			if (!mSkuContentView.isNoSku()) {
				// 取消sku选择直接提示错误
				ArrayList<SkuContentAbsView.SelectSku> selectSkuMap = mSkuContentView
						.getSelectedSku();
				// Index i is used in both the selected list and the product skus, so both lists
				// must share the same order and length.
				for (int i = 0; i < selectSkuMap.size(); i++) {
					SkuContentAbsView.SelectSku sku = selectSkuMap.get(i);
					// "select" SKUs need a chosen value or a custom entry; all others are text
					// inputs that must not be blank.
					if (sku.skuMod.equals("select")) {
						if (sku.valueId == null && TextUtils.isEmpty(sku.customSku)) {
							mSkuContentView.showPopMsg(mAddToCartProductInfo.skus.get(i).title);
							return;
						}
					} else {
						String text = sku.editText.getText().toString().trim();
						if (TextUtils.isEmpty(text)) {
							mSkuContentView.showPopMsg(mAddToCartProductInfo.skus.get(i).title);
							return;
						}
					}
				}
			}

			// 判断是否有货，如果是不存在，则弹出提示
			String selectSkuValue = mSkuContentView.getSelectSkuValue();
			// "distribute" items fail when the chosen combination is listed as unavailable;
			// "stock" items fail when it is missing from the available map. A null list or map
			// skips the check.
			if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
				if (mAddToCartProductInfo.distribute_unavailble_skus != null) {
					if (mAddToCartProductInfo.distribute_unavailble_skus
							.contains(selectSkuValue)) {
						mSkuContentView.showPopMsg(mResources
								.getString(R.string.OutOfStock));
						return;
					}
				}
			} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
				HashMap<String, Integer> skusQtyMap = mSkuContentView.getAvailableSkuMap();
				if (skusQtyMap != null && !skusQtyMap.containsKey(selectSkuValue)) {
					mSkuContentView.showPopMsg(mResources
							.getString(R.string.OutOfStock));
					return;
				}
			}

			if (!AppUtil
					.isEmptyString(mAddToCartProductInfo.mCurselectedSkus)) {
				doEditCartSkuRequest();
			} else {
				doAddToCartRequest();
			}

		}
	}

	/**
	 * 待支付订单取消，草稿订单删除
	 */
	private void deleteOrder(Order order) {
		try {
			// Statuses 1, 26 and 27 are cancelled as pending orders; -1 and 0 are drafts deleted
			// by preorder id. Any other status does nothing but log, and the loading state is
			// hidden because no request will answer.
			if (order.current_order_status_id == 1
					|| order.current_order_status_id == 26
					|| order.current_order_status_id == 27) {
				new OrderCancelPendingOrder(this).get(order);
			} else if (order.current_order_status_id == -1
					|| order.current_order_status_id == 0) {
				new OrderDeleteDraftOderRequest(this)
						.get(order.unique_preorder_id);
			} else {
				logger.w("deleteOrder mOrder is not Pending or PrePending, mOrderid = "
						+ order.order_id);
				hideLoading();
			}
		} catch (Exception e) {
			e.printStackTrace();
			hideLoading();
		}
	}

	private void fetchPaypalDetailInfo(Intent intent) {
		if (getActivity() instanceof RootActivity) {
			((RootActivity) getActivity()).showProgressBar();
		}
		// The intent must carry a PayWebResultEntity under its class simple name, or the next line
		// throws.
		final PayWebResultEntity resultEntity = (PayWebResultEntity) intent
				.getSerializableExtra(PayWebResultEntity.class.getSimpleName());
		payPalRepository.fetchPayPalDetailInfo(resultEntity.getThirdTranscationId(),
				new Function1<PaypalDetailInfo, Unit>() {
					@Override
					public Unit invoke(PaypalDetailInfo info) {
						String checkoutSessionkey = info.getCheckoutSessionkey();
						// Before the result is handled, a returned checkout session key is stored
						// so later requests use it.
						if (!TextUtils.isEmpty(checkoutSessionkey)) {
							AppUtil.handleSessionKey(1, checkoutSessionkey);
						}
						ShoppingCartFragmentNew.accessHandlePaypalDetailInfo(ShoppingCartFragmentNew.this, info, resultEntity);
						return Unit.INSTANCE;
					}
				}, new Function1<LitbError, Unit>() {
					@Override
					public Unit invoke(LitbError error) {
						if (ShoppingCartFragmentNew.this.getActivity() instanceof RootActivity) {
							((RootActivity) ShoppingCartFragmentNew.this.getActivity()).hideProgressBar();
						}
						// Any fetch error is shown as a cancelled payment.
						ToastUtil.showToast(ShoppingCartFragmentNew.this.getString(R.string.payment_canceled));
						return Unit.INSTANCE;
					}
				});
	}

	private ArrayList<CartRemoveEntity> getCartItemAndGifts(
			PartialCheckoutCartItem item) {
		ArrayList<CartRemoveEntity> entities = new ArrayList<CartRemoveEntity>();
		// The item comes first, followed by the free gifts that depend on it, so they are removed
		// together.
		entities.add(new CartRemoveEntity(item.checked ? 1 : 0,
				item.cart_item_key, item.item_qty));
		if (mPartialCheckoutShoppingCartListBean != null
				&& mPartialCheckoutShoppingCartListBean.cart_items != null) {
			for (PartialCheckoutCartItem gift : mPartialCheckoutShoppingCartListBean.cart_items) {
				if (null != item.slave_item_keys) {
					if (item.slave_item_keys
							.contains(gift.cart_item_id)
							&& gift.is_free_gift) {
						entities.add(new CartRemoveEntity(gift.checked ? 1
								: 0, gift.cart_item_key, gift.item_qty));
					}
				}
			}
		}

		return entities;
	}

	@NotNull
	private CheckoutParams getCheckoutParams() {
		CheckoutParams params = new CheckoutParams();
		ArrayList<OrderProductEntity> checkedItems = params.getCheckedItems();
		for (PartialCheckoutCartItem item : mShoppingCartListAdapter.getDatas()) {
			// Only checked lines go into checkout, keeping adapter order.
			if (item.checked) {
				OrderProductEntity entity = new OrderProductEntity();
				entity.setProductId(item.item_id_long);
				entity.setProductKey(item.cart_item_key);
				entity.setDisplaySkus(item.selectSkus);
				entity.setQuantity(item.item_qty);
				checkedItems.add(entity);
			}
		}
		params.setCheckedItems(checkedItems);
		return params;
	}

}
