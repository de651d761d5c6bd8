/*
 * Shows one product as a header (photo, name, price) above a list fragment that loads related
 * items for that product. start() puts the ProductInfo into the launch Intent, and onCreate reads
 * it back in initData() before initViews(), because initViews() reads mProductInfo on nearly every
 * line. initViews() builds the photo URL from one of two sources, fills in the header, then sets
 * up ProductDetailNewListFragment with the item id, a request type and the header, and places it
 * in the container.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.fragment.ProductDetailNewListFragment;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import outline.string.text.helper.MessageBuilder;

public class YouMayAlsoLikeActivity extends SwipeBackBaseActivity {

	/**
	 * Extras key that both start() and initData() use, so the two must keep the same string.
	 */
	public static final String BUNDLE_KEY_PRODUCTINFO = "bundle_key_productinfo";
	public ProductInfo mProductInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_youmayalsolike);
		// Order matters: initViews() dereferences mProductInfo, so running it first would throw a
		// NullPointerException.
		initData();
		initViews();
	}

	private void initViews() {
		findViewById(R.id.iv_activity_ymal_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		View headerView = View.inflate(this, R.layout.layout_header_youmayalsolike, null);
		ImageView mProductPhotoIv = headerView.findViewById(R.id.iv_activity_ymal_photo);
		GlideImageLoader glideImageLoader = new GlideImageLoader(this, R.drawable.cateloading);

		//初始化图片路径
		float imageScale = mProductInfo.image_scale;
		String shape = mProductInfo.item_img_shape;
		String photoShap;
		// Shape fallback: a negative scale forces "square" unless the shape is "rectangle". For
		// example, scale -1 with "circle" gives "square", scale -1 with "rectangle" keeps
		// "rectangle", and scale 1.0 keeps whatever shape came in, even null.
		if (imageScale < 0 && !TextUtils.equals("rectangle", shape)) {
			photoShap = "square";
		} else {
			photoShap = shape;
		}

		String photoUrl = null;
		// With no server URL, the "grid" entry of cateShapeImgs supplies the URL for the chosen
		// shape. Otherwise the URL is the host, scale text and "/" appended to the builder, then
		// the server path. If image_scale_text is null, photoUrl stays null even though a server
		// path exists.
		if (TextUtils.isEmpty(mProductInfo.server_image_url)) {
			if (mProductInfo.cateShapeImgs != null && mProductInfo.cateShapeImgs.get("grid") != null) {
				photoUrl = mProductInfo.cateShapeImgs.get("grid").getImgUrl(photoShap);
			}
		} else {
			String image_scale = mProductInfo.image_scale_text;
			if (image_scale != null) {
				StringBuilder builder = new StringBuilder();
				MessageBuilder.appendAll(builder, mProductInfo.server_image_host, image_scale, "/");
				photoUrl = builder.append(mProductInfo.server_image_url).toString();
			}
		}
		//加载图片
		if (TextUtils.isEmpty(photoUrl)) {
			mProductPhotoIv.setImageDrawable(null);
			mProductPhotoIv.setImageResource(glideImageLoader.getPlaceHolderResId());
		} else {
			glideImageLoader.loadImage(photoUrl, mProductPhotoIv, glideImageLoader);
		}

		TextView mProductNameTv = headerView.findViewById(R.id.tv_activity_ymal_name);
		mProductNameTv.setText(mProductInfo.item_name);

		// The currency code read under "pref_currency" is passed with sale_price to the extension
		// that writes the price text into the TextView.
		String currencyCode = FileUtil.loadString("pref_currency");

		TextView mProductPriceTv = headerView.findViewById(R.id.tv_activity_ymal_price);
		CountryExtKt.textSymbolLeftPrice(mProductPriceTv, currencyCode, mProductInfo.sale_price);

		// The fragment is fully set up before the transaction, so it already has its product id,
		// request type and header when it is attached. Pull-to-refresh is turned off.
		ProductDetailNewListFragment productDetailNewListFragment = new ProductDetailNewListFragment();
		productDetailNewListFragment.setDataFromBabyProductDetailPage(false);
		productDetailNewListFragment.setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
		productDetailNewListFragment.setProductID(mProductInfo.item_id);
		productDetailNewListFragment.setListPullRefreshEnable(false);
		productDetailNewListFragment.addListHeaderView(headerView);

		FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
		beginTransaction.replace(R.id.fl_activity_ymal_container, productDetailNewListFragment);
		// commitAllowingStateLoss lets the replace go through even after state has been saved, at
		// the price of the fragment not being restored from that state.
		beginTransaction.commitAllowingStateLoss();
	}

	/**
	 * getExtras() returns null when the Intent has no extras, so this only works when the activity
	 * is launched through start() or with the same key.
	 */
	private void initData() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		mProductInfo = (ProductInfo) extras.getSerializable(BUNDLE_KEY_PRODUCTINFO);
	}

	/**
	 * Does nothing for a null product, so this launch path never hands the activity a null extra.
	 * The slide-left transition is applied right after startActivity.
	 */
	public static void start(Activity context, ProductInfo productItemInfo) {
		if (productItemInfo == null) {
			return;
		}
		Intent intent = new Intent(context, YouMayAlsoLikeActivity.class);
		intent.putExtra(BUNDLE_KEY_PRODUCTINFO, productItemInfo);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
