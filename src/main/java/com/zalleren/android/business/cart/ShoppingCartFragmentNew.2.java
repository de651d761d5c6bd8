package com.zalleren.android.business.cart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.business.recommend.RecommendLayout;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.Value;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentAbsView.SelectSku;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;

import helper.widget.view.util.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragmentNew extends HomeBaseFragment implements View.OnClickListener, LoadingInfoView.RefreshListener,
												 LightNavActionBarWrapper.IRightButtonClickListener, LitbNestListView.OnItemLongClickListener,
												 View.OnLongClickListener, IOSListView.IOSListViewListener, RecommendLayout.OnClickAddToCartListener {
	public View mRootView;
	
	public boolean isFromSkuCustomer = false;
	public ProductInfo mAddToCartProductInfo;
	public SkuContentNewProductView mSkuContentView;
	public RelativeLayout mAddToCartBtn;
	public TextView mAddToCartTv;
	public LinearLayout bottomBar;
	public boolean mReachable = true;
	
	public Map<String, String> mSkuSelectNameValueMap = new HashMap<String, String>();
	public List<String> mSkuSelectedNameKeyList = new ArrayList<String>();
	
	public boolean mCanShowNoImgTip = false;
	public int mColorSkuIndex = 0;

    public ZeusCartstoreGetRequest cartstoreGetRequest = new ZeusCartstoreGetRequest(cartstoreGetRequestResultListener);

	public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
		@Override
		public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			if (mSkuContentView == null || mAddToCartProductInfo == null || mAddToCartProductInfo.skus == null) {
				return;
			}

			ArrayList<SelectSku> sku_list = mSkuContentView.getSelectedSku();
			// The adapter id is used as the index of the SKU attribute row; selected-SKU list and
			// product skus are assumed to share order, so a mismatch picks the wrong attribute or
			// throws IndexOutOfBoundsException.
			SelectSku select_sku = sku_list.get((int) id);
			Sku origin_sku = mAddToCartProductInfo.skus.get((int) id);
			
			if ((position < origin_sku.values.size())) {
				int position_tag = origin_sku.values.get(position).image_position;

				// A positive image_position links the value to a small product image with the same
				// postion; zero or less means the value has no image of its own.
				if (position_tag > 0) {
					ArrayList<ItemImg> item_imgs_small = mAddToCartProductInfo.item_imgs_small;

					if (item_imgs_small != null && item_imgs_small.size() > 0) {

						for (ItemImg img : item_imgs_small) {
							if (img != null && img.postion == position_tag) {
								String productThumbUrl = img.img_url;

								if (!TextUtils.isEmpty(img.image_scale_text) && !TextUtils.isEmpty(img.server_image_url)
										&& !TextUtils.isEmpty(img.server_image_host)) {
									productThumbUrl = img.server_image_host + img.image_scale_text + "/" + img.server_image_url;
								}

								mSkuContentView.updateProductThumbImage(productThumbUrl, mAddToCartProductInfo.item_img_shape);
								mSkuContentView.updateSkuColorIndex(position);
								mSkuContentView.dismissProductImgTips();
								break;
							}

							// Runs for each image that does not match, before a later match can
							// break out, so the no-image tip may be shown and then dismissed
							// within one click.
							if (mCanShowNoImgTip) {
								String colorStr = origin_sku.values.get(position).name;
								mSkuContentView.showProductImgTips(colorStr);

								try {
									// Any missing link in cateShapeImgs, its "list" entry or the
									// URL ends up in the catch, leaving the old thumbnail in
									// place.
									String productThumbUrl = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
									mSkuContentView.updateProductThumbImage(productThumbUrl, mAddToCartProductInfo.item_img_shape);
								} catch (NullPointerException e) {
									e.printStackTrace();
								}

								mSkuContentView.updateSkuColorIndex(position);
							}
						}
					}
				} else {
					// Without a linked image, the fallback thumbnail is shown only when the
					// clicked row is the colour attribute.
					if (id == mColorSkuIndex) {
						if (mCanShowNoImgTip) {
							String colorStr = origin_sku.values.get(position).name;
							mSkuContentView.showProductImgTips(colorStr);

							try {
								String productThumbUrl = mAddToCartProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
								mSkuContentView.updateProductThumbImage(productThumbUrl, mAddToCartProductInfo.item_img_shape);
							} catch (NullPointerException e) {
								e.printStackTrace();
							}

							mSkuContentView.updateSkuColorIndex(position);
						}
					}
				}

				// Choosing a normal value drops any custom text entered earlier for this
				// attribute.
				select_sku.customSku = null;
			}
			
			// Positions 0..values.size()-1 are real values; the position equal to values.size() is
			// the extra custom-entry cell, so a row with 3 values has its custom cell at position
			// 3.
			if (position == origin_sku.values.size()) { // -- click custom item
				mSkuContentView.setCurrentSelectSku(select_sku);

				// SkuCustomActivity reads its input from these static fields, so they must be set
				// before the activity is started.
				SkuCustomActivity.CustomeSku = origin_sku;
				SkuCustomActivity.mCustomString = select_sku.customSku;
				Intent mIntent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;

				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> selectSku = mSkuContentView.getSelectedSku();

					for (int i = 0; i < selectSku.size(); i++) {
						SelectSku selectedSku = selectSku.get(i);

						if (select_sku.skuId.equals(selectedSku.skuId)) {

							// Only the entry for this attribute with no custom text loses its
							// value, so an earlier custom entry stays selected until the custom
							// screen returns.
							if (TextUtils.isEmpty(selectedSku.customSku)) { // -- reset selected edit item
								selectedSku.valueId = null;
								break;
							}
						}
					}
				}

				if (getActivity() != null) {
					// Set before starting the activity so the result for request code 125 can be
					// told apart from other returns to this fragment.
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(mIntent, 125);
					getActivity().overridePendingTransition(com.zalleren.android.R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			
			
			// Fires only for a real value, not the custom cell, which has already returned.
			if (origin_sku.values!=null&&position < origin_sku.values.size()) {
				select_sku.valueId = origin_sku.values.get(position).value_id;
				checkSkuValidationAndPrice();
				
				
				
				String valueStr = origin_sku.values.get(position).name;
				
				if (origin_sku.child != null && origin_sku.child.size() > 0) {
					mSkuContentView.skuSizeSelected(origin_sku.name + "_" + origin_sku.sku_id);
				}
				
				// Key is name plus sku_id, so two attributes with the same name stay separate; the
				// list keeps first-selection order without duplicates, while the map holds the
				// latest value.
				String skuNameKey = origin_sku.name + "_" + origin_sku.sku_id;

				if (!mSkuSelectedNameKeyList.contains(skuNameKey)) {
					mSkuSelectedNameKeyList.add(skuNameKey);
				}

				mSkuSelectNameValueMap.put(skuNameKey, valueStr);
				
			} 
			
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			
			// An empty combined value means not every attribute is chosen yet, so only the
			// processing-time text is updated.
			if(!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())){
				
				String sku=mSkuContentView.getSelectSkuValue();
				
				
				// Availability is checked in two ways: "distribute" products list unavailable
				// combinations, "stock" products list available ones. Any other sales_type leaves
				// the button as it was.
				if (("distribute").equals(mAddToCartProductInfo.sales_type)) {
					
					
					if (mAddToCartProductInfo.distribute_unavailble_skus != null&& mAddToCartProductInfo.distribute_unavailble_skus.contains(sku)) {
						
						mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
						mReachable = false;
						
						// Only the look of the button changes here; clickable and enabled flags
						// are set solely on the available path.
						mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
						mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
						MessageBuilder.updateUnavailableState(true, mSkuContentView);
					} else {
												
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						
						if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
							mAddToCartTv.setText(com.zalleren.android.R.string.OK);
						}else{
							mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
						}
					}
					
				} else if (("stock").equals(mAddToCartProductInfo.sales_type)) {
					
					HashMap<String, Integer> skuAvailableMap = mSkuContentView.getAvailableSkuMap();
	                // A null map is treated as everything in stock.
	                if ((skuAvailableMap != null) && !skuAvailableMap.containsKey(sku)) {
	                    mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
	                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
	                    mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
	                    mReachable = false;
	                    MessageBuilder.updateUnavailableState(true, mSkuContentView);
	                } else {
	                   
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
	                    mAddToCartBtn.setClickable(true);
	                    mAddToCartBtn.setEnabled(true);
	                    
	                    mReachable = true;
	                    // The stock path restores the add-to-cart colour after an earlier
	                    // out-of-stock state; the distribute path does not reset the background.
	                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
	                    // When editing a SKU that is already in the cart, the button confirms with
	                    // OK instead of adding a new item.
	                    if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.OK);
	                    }else{
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
	                    }
	                   
	                }
				}
				
			}else{
				
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}

		@Override
		public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {

			if (mSkuContentView == null) {
				return;
			}

			ArrayList<SelectSku> sku_list = mSkuContentView.getSelectedSku();
			SelectSku sku = sku_list.get((int) id);
			// Cancelling clears the value before the custom-cell check, so the custom cell also
			// starts with nothing selected.
			sku.valueId = null;
			// Unlike the click handler, this path does not check mAddToCartProductInfo or its skus
			// for null.
			Sku origin_sku = mAddToCartProductInfo.skus.get((int) id);

			if (position == origin_sku.values.size()) {
				mSkuContentView.setCurrentSelectSku(sku);

				SkuCustomActivity.CustomeSku = origin_sku;
				SkuCustomActivity.mCustomString = sku.customSku;
				Intent mIntent = new Intent(mContext, SkuCustomActivity.class);
				SkuCustomActivity.mPinf = mAddToCartProductInfo;

				if (!mSkuContentView.isNoSku()) {
					ArrayList<SelectSku> selectSku = mSkuContentView.getSelectedSku();

					for (int i = 0; i < selectSku.size(); i++) {
						SelectSku selectedSku = selectSku.get(i);

						if (sku.skuId.equals(selectedSku.skuId)) {

							if (TextUtils.isEmpty(selectedSku.customSku)) { // -- reset selected edit item
								selectedSku.valueId = null;
								break;
							}
						}
					}
				}

				if (getActivity() != null) {
					isFromSkuCustomer = true;
					getActivity().startActivityForResult(mIntent, 125);
					getActivity().overridePendingTransition(com.zalleren.android.R.anim.push_left_in, R.anim.push_left_out);
				}

				return;
			}
			
			if (origin_sku.values!=null&&position < origin_sku.values.size()) {//-- clear deselected value
				if (origin_sku.child != null && origin_sku.child.size() > 0) {
					mSkuContentView.skuSizeCancelSelect();
				}
				
				String skuNameKey = origin_sku.name + "_" + origin_sku.sku_id;

				// Removing the key from both list and map keeps them in step; removing a missing
				// key does nothing.
				mSkuSelectedNameKeyList.remove(skuNameKey);
				mSkuSelectNameValueMap.remove(skuNameKey);
			} 
			
			mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
			
			// Availability is checked again after a deselect, because the remaining selection may
			// still form a full combination.
			if(!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())){
				String sku=mSkuContentView.getSelectSkuValue();
				if (("distribute").equals(mAddToCartProductInfo.sales_type)) {
										
					if (mAddToCartProductInfo.distribute_unavailble_skus != null&& mAddToCartProductInfo.distribute_unavailble_skus.contains(sku)) {
						mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
						mReachable = false;
						
						mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
						mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
						MessageBuilder.updateUnavailableState(true, mSkuContentView);
					} else {
						
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
						mAddToCartBtn.setClickable(true);
						mAddToCartBtn.setEnabled(true);
						mReachable = true;
						
						if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
							mAddToCartTv.setText(com.zalleren.android.R.string.OK);
						}else{
							mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
						}
						
					}
					
				} else if (("stock").equals(mAddToCartProductInfo.sales_type)) {
					
					HashMap<String, Integer> skuAvailableMap = mSkuContentView.getAvailableSkuMap();
	                if ((skuAvailableMap != null) && !skuAvailableMap.containsKey(sku)) {
	                    mSkuContentView.showPopMsg(mAppContext.getString(com.zalleren.android.R.string.OutOfStock));
	                    mAddToCartBtn.setBackgroundResource(com.zalleren.android.R.color.dividecolor);
	                    mAddToCartTv.setText(com.zalleren.android.R.string.OutOfStock);
	                    mReachable = false;
	                    MessageBuilder.updateUnavailableState(true, mSkuContentView);
	                } else {
	                   
						callLoadProcessingTime(ShoppingCartFragmentNew.this,mSkuContentView.getNewSkuValue());
	                    mAddToCartBtn.setClickable(true);
	                    mAddToCartBtn.setEnabled(true);
	                    mReachable = true;
	                   
	                    mAddToCartBtn.setBackgroundResource(R.color.product_add_cart_cor);
	                    if(mAddToCartProductInfo!=null&&mAddToCartProductInfo.mIsFromSkuEdit){
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.OK);
	                    }else{
	                    	 mAddToCartTv.setText(com.zalleren.android.R.string.AddToCart);
	                    }
	                    
	                }
				}
				
			}else{
				mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
			}
		}
	};

}
