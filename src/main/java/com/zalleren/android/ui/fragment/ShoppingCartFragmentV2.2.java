package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentAbsView.IWrapViewItemClickListener;
import com.zalleren.android.ui.view.SkuContentAbsView.SelectSku;
import com.zalleren.android.ui.view.SkuContentAbsView.SkuAdapterHolder;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;

import shared.view.sku.util.SkuViewStateUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Fragment hosting the cart and the SKU picker used for add-to-cart. The picker's selection state
 * lives in the public fields below and is read back by the listeners.
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener,
		LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
		LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {

	public LinearLayout mHeaderLayout;

	public RelativeLayout mAddToCartBtn;

	public TextView mAddToCartTv;

	public ProductInfo mAddToCartProductInfo;

	public SkuContentNewProductView mSkuContentView;

	public View mRootView;

	public int mCartItemCount;

	public boolean isFromSkuCustomer = false;

	public boolean mReachable = true;
	
	/**
	 * Maps "skuName_skuId" to the display name of the chosen value. mSkuSelectedNameKeyList keeps
	 * those keys in the order they were first picked. Both must be updated together, because
	 * updateSkuSelectedItem receives them as a pair.
	 */
	public Map<String, String> mSkuSelectNameValueMap = new HashMap<String, String>();
	public List<String> mSkuSelectedNameKeyList = new ArrayList<String>();

	public IWrapViewItemClickListener mWrapViewItemClickListener = new IWrapViewItemClickListener() {

		// Here id is the index of the SKU group and position is the index of the value inside it.
		// A position equal to sku.values.size() is the trailing custom entry, not a real value.
		public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (mSkuContentView == null) {
				return;
			}
			
			// Checked before indexing, because skus and the selected list are accessed by the same
			// id. A mismatch in their sizes would throw.
			if (mAddToCartProductInfo == null || mAddToCartProductInfo.skus == null) {
				return;
			}
			
			ArrayList<SelectSku> selectskulist = mSkuContentView.getSelectedSku();
			
			SelectSku ss = selectskulist.get((int) id);
			Sku sku = mAddToCartProductInfo.skus.get((int) id);
			//更新规格图片
			if (position < sku.values.size()) {
				int imagePosition = sku.values.get(position).image_position;
				// image_position 0 or less means the value has no image of its own. The else
				// branch then shows the missing-image tip, but only for the colour group.
				if (imagePosition > 0) {
					ArrayList<ItemImg> imgList = mAddToCartProductInfo.item_imgs_small;
					if (imgList != null && imgList.size() > 0) {
						for (ItemImg itemImg : imgList) {
							if (itemImg != null && itemImg.postion == imagePosition) {
								String imgUrl = itemImg.img_url;
								// Prefer the scaled server image when all three parts exist. For
								// example, host "h/" plus scale "s" plus url "u" gives "h/s/u".
								// Otherwise the plain img_url is used.
								if (!TextUtils.isEmpty(itemImg.image_scale_text) && !TextUtils.isEmpty(itemImg.server_image_url) && !TextUtils.isEmpty(itemImg.server_image_host)) {
									imgUrl = itemImg.server_image_host + itemImg.image_scale_text + "/" + itemImg.server_image_url;
								}
								mSkuContentView.updateProductThumbImage(imgUrl, mAddToCartProductInfo.item_img_shape);
								// 去更新色擇规格的位置
								mSkuContentView.updateSkuColorIndex(position);
								// 图片找到，去掉提示
								mSkuContentView.dismissProductImgTips();
								break;
							} else {
								//遍历没有找到，且能显示提示信息就显示缺图提示
								if (mCanShowNoImgTip) {
									String skuName = sku.values.get(position).name;
									// 没找到图，显示提示
									mSkuContentView.showProductImgTips(skuName);
									try {
										// Any missing link in the cateShapeImgs chain throws an
										// NPE, which is caught. The tip and colour index are still
										// updated when that happens.
										String catLoge = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl(
												"rectangle");
										mSkuContentView.updateProductThumbImage(catLoge, mAddToCartProductInfo.item_img_shape);
									} catch (NullPointerException e) {
										e.printStackTrace();
									}
									// 去更新色擇规格的位置
									mSkuContentView.updateSkuColorIndex(position);
								}
							}
						}
					}
				} else {
					//没有小图标，点中的是色择规格，在能显示salsTips时就显示缺图提示。
					if (id == mColorSkuIndex && mCanShowNoImgTip) {
						String skuName = sku.values.get(position).name;
						// 没找到图，显示提示
						mSkuContentView.showProductImgTips(skuName);
						try {
							String catLoge = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl(
									"rectangle");
							mSkuContentView.updateProductThumbImage(catLoge, mAddToCartProductInfo.item_img_shape);
						} catch (NullPointerException e) {
							e.printStackTrace();
						}
						// 去更新色擇规格的位置
						mSkuContentView.updateSkuColorIndex(position);
					}
				}
				// Picking a standard value always drops any custom text held for this group.
				ss.customSku = null; // 只要点击左边的规格，必须去掉自定义
			}
			// 如果点击的是自定义，
			if (position == sku.values.size()) {
				mSkuContentView.setCurrentSelectSku(ss);
				// The custom screen reads its input from static fields. These must be set before
				// the activity starts, and they stay set after it returns.
				SkuCustomActivity.CustomeSku = sku;
				SkuCustomActivity.mCustomString = ss.customSku;
				Intent intent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;
				// 对于sizecolor选择的话，custom是每一种color有一个
				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> currentSelList = mSkuContentView.getSelectedSku();
					for (int j = 0; j < currentSelList.size(); j++) {
						SelectSku selSku = currentSelList.get(j);
						if (ss.skuId.equals(selSku.skuId) && TextUtils.isEmpty(selSku.customSku)) {
							selSku.valueId = null;
							break;
						}
					}
				}

				if (getActivity() != null) {
					// Marks that the result for request 125 comes from the custom screen.
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(intent, 125);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			// 单击到另外的规格
			if (sku.values != null && position < sku.values.size()) {
				ss.valueId = sku.values.get(position).value_id;
				// Runs after valueId is set, so the price check sees the new selection.
				checkSkuValidationAndPrice();// 保证选中规格时会判断当前价格与改变
				String curSkuName = sku.values.get(position).name;

				//更新已选的
				if ((sku.child != null) && (sku.child.size() > 0)) {
					// Groups that have children notify the view that a size was chosen, keyed the
					// same way as the selection map.
					mSkuContentView.skuSizeSelected(sku.name+"_"+sku.sku_id);
				}

				String sName = sku.name+"_"+sku.sku_id;
				// Keeps the key list free of duplicates. Reselecting in the same group only
				// replaces the map value.
				if(!mSkuSelectedNameKeyList.contains(sName)){
					mSkuSelectedNameKeyList.add(sName);
				}
				mSkuSelectNameValueMap.put(sName, curSkuName);
			}
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			String value = mSkuContentView.getSelectSkuValue();
			// An empty value means the selection is incomplete. In that case only the
			// processing-time view is refreshed, and mReachable keeps its last value.
			if (!TextUtils.isEmpty(value)) {
				String tempValue = mSkuContentView.getSelectSkuValue();
				// Stock checks apply only to sales_type "distribute" or "stock". For any other
				// type the button state is left unchanged.
				if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
					//经销sku判断
					HashSet<String> disUnbailSku = mAddToCartProductInfo.distribute_unavailble_skus;
					// For distribute products, a combination is out of stock when it appears in
					// the unavailable set. A null set means every combination is available.
					if (disUnbailSku != null && disUnbailSku.contains(tempValue)) {
						String oos = mResources.getString(R.string.OutOfStock);
						mSkuContentView.showPopMsg(oos);
						mReachable = false;
						// Out of stock greys the button but does not disable it. mReachable
						// carries the blocked state instead.
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this, mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						// When editing an existing cart item, the button confirms with OK instead
						// of adding to the cart.
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
					//现货sku判断
					HashMap<String, Integer> stockMap = mSkuContentView.getAvailableSkuMap();
					// For stock products, a combination is available only if it is a key of the
					// available map. A null map counts as available.
					if (stockMap != null && !stockMap.containsKey(tempValue)) {
						String oos = mResources.getString(R.string.OutOfStock);
						mSkuContentView.showPopMsg(oos);
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						mReachable = false;
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this,
								mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				}
			} else {
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}

		// Undoes a selection in group id. Unlike the click handler, it does not check
		// mAddToCartProductInfo or skus for null before indexing.
		public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
			if (mSkuContentView == null) {
				return;
			}
			ArrayList<SelectSku> selectskulist = mSkuContentView.getSelectedSku();
			SelectSku ss = selectskulist.get((int) id);
			ss.valueId = null;
			Sku sku = mAddToCartProductInfo.skus.get((int) id);
			
			// Cancelling the custom entry reopens the custom screen, the same way a click on it
			// does.
			if (position == sku.values.size()) {
				mSkuContentView.setCurrentSelectSku(ss);
				SkuCustomActivity.CustomeSku = sku;
				SkuCustomActivity.mCustomString = ss.customSku;
				Intent intent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;

				// 对于sizecolor选择的话，custom是每一种color有一个
				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> currentSelList = mSkuContentView.getSelectedSku();

					for (int j = 0; j < currentSelList.size(); j++) {
						SelectSku selSku = currentSelList.get(j);
						if (ss.skuId.equals(selSku.skuId) && TextUtils.isEmpty(selSku.customSku)) {
							selSku.valueId = null;
							break;
						}
					}

				}

				if (getActivity() != null) {
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(intent, 125);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			// 单击到另外的规格
			if (sku.values != null && position < sku.values.size()) {
				if ((sku.child != null) && (sku.child.size() > 0)) {
					mSkuContentView.skuSizeCancelSelect();
				}
				String sName = sku.name+"_"+sku.sku_id;
				// Removes the group from both the key list and the value map, so the summary no
				// longer lists it.
				mSkuSelectedNameKeyList.remove(sName);
				mSkuSelectNameValueMap.remove(sName);
			}
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			String value = mSkuContentView.getSelectSkuValue();
			// The availability logic matches the click handler's and must be kept in step with it.
			if (!TextUtils.isEmpty(value)) {
				String tempValue = mSkuContentView.getSelectSkuValue();
				if ("distribute".equals(mAddToCartProductInfo.sales_type)) {
					HashSet<String> disUnbailSku = mAddToCartProductInfo.distribute_unavailble_skus;
					if (disUnbailSku != null && disUnbailSku.contains(tempValue)) {
						String oos = mResources.getString(R.string.OutOfStock);
						mSkuContentView.showPopMsg(oos);
						mReachable = false;
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this, mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				} else if ("stock".equals(mAddToCartProductInfo.sales_type)) {
					HashMap<String, Integer> stockMap = mSkuContentView.getAvailableSkuMap();
					if (stockMap != null && !stockMap.containsKey(tempValue)) {
						mSkuContentView.showPopMsg(mResources.getString(R.string.OutOfStock));
						mAddToCartBtn.setBackgroundResource(R.color.dividecolor);
						mAddToCartTv.setText(R.string.OutOfStock);
						mReachable = false;
						SkuViewStateUtil.setUnavailable(true,mSkuContentView);
					} else {
						ShoppingCartFragmentV2.callLoadProcessingTime(ShoppingCartFragmentV2.this,
								mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
						if (mAddToCartProductInfo != null && mAddToCartProductInfo.mIsFromSkuEdit) {
							mAddToCartTv.setText(R.string.OK);
						} else {
							mAddToCartTv.setText(R.string.AddToCart);
						}
					}
				}
			} else {
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}
	};

	/**
	 * Enables the missing-image tip and category fallback on value clicks.
	 */
	public boolean mCanShowNoImgTip = false;
	/**
	 * 色择规格的index
	 */
	public int mColorSkuIndex = 0;
	/**
	 * 规格区展开动画结束后刷新各规格列表
	 */
	public Animation.AnimationListener mSkuOpenAnimationListener = new Animation.AnimationListener() {

		public void onAnimationStart(Animation animation) {

		}

		public void onAnimationRepeat(Animation animation) {

		}

		// Refreshes every group's wrap view after the open animation, with child-add type reset to
		// false for each one. It assumes mSkuContentView is already set.
		public void onAnimationEnd(Animation animation) {
			if (mSkuContentView.getSkuAdapterHolderList() != null && mSkuContentView.getSkuAdapterHolderList().size() > 0) {
				for (SkuAdapterHolder holder : mSkuContentView.getSkuAdapterHolderList()) {
					LineWrapView.setAddChildType(false);
					holder.adapter.notifyCustomListView(holder.lineWrapView);
				}
			}
		}
	};

}
