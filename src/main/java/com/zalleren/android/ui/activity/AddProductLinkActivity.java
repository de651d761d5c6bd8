/*
 * Lets the user attach one product to an ImageReviewItem and return it to the caller. onCreate
 * restores the item and index from saved state or the launching intent and binds the views. If the
 * item already has a product id, price and name, that product is shown in place of the search box.
 * onPostCreate reuses or adds the list fragment that gets keyword searches from the keyboard
 * search action. The public setProduct fills the card and the item from a chosen ProductInfo.
 * Submit returns the item as the result under image_review_item, and the cancel icon blanks its
 * product fields and shows the search box again.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.fragment.AddProductLinkFragment;
import com.zalleren.android.util.GlideImageLoader;

public class AddProductLinkActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private ImageView mCancel;
    private GlideImageLoader mImageLoader;
    private int mIndex;
    /**
     * The item edited and returned; it can be null when neither saved state nor the intent
     * supplied one, and then setProduct or setBack creates ImageReviewItem("try").
     */
    private ImageReviewItem mItem;
    /**
     * Assigned in onPostCreate, so doSearch's null check drops any search made before then.
     */
    private AddProductLinkFragment mListView;
    private ImageView mProductImg;
    private RelativeLayout mProductLayout;
    private TextView mProductName;
    private ProductInfo mProductInfo = null;
    private TextView mProductPrice;
    private EditText mSearchEt;
    private final TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the search action runs a search; other keyboard actions are left for
            // default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String keyWords = textView.getText().toString();
            // Goes through the static runSearch bridge to reach the private doSearch.
            AddProductLinkActivity.runSearch(AddProductLinkActivity.this, keyWords);
            ((InputMethodManager) AddProductLinkActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
            // Returning true marks the search action as consumed.
            return true;
        }
    };
    private TextView mSubmit;
    private TextView mTitle;

    /**
     * Ignores null, empty and whitespace-only input, e.g. "   " trims to length 0. Otherwise the
     * untrimmed text goes to the fragment, if one is attached.
     */
    private void doSearch(String keyWords) {
        if (!TextUtils.isEmpty(keyWords) && keyWords.trim().length() != 0) {
            AddProductLinkFragment addProductLinkFragment = this.mListView;
            if (addProductLinkFragment != null) {
                addProductLinkFragment.searchKeyWords(keyWords);
            }
        }
    }

    /**
     * Uses the views bound in onCreate, so it must run after them.
     */
    private void initView() {
        this.mTitle.setText(getResources().getString(R.string.add_product_link));
        this.mBack.setOnClickListener(this);
        this.mSubmit.setOnClickListener(this);
        this.mCancel.setOnClickListener(this);
        // A preselected product is shown only when its id, price and name are all non-empty. The
        // image is optional and falls back to the loader's placeholder.
        if (this.mItem != null && !TextUtils.isEmpty(this.mItem.product_id) && !TextUtils.isEmpty(this.mItem.price)
                && !TextUtils.isEmpty(this.mItem.product_name)) {
            this.mSearchEt.setVisibility(View.GONE);
            this.mProductLayout.setVisibility(View.VISIBLE);
            String imgUrl = this.mItem.product_img;
            if (!TextUtils.isEmpty(imgUrl)) {
                this.mImageLoader.loadImage(imgUrl, this.mProductImg);
            } else {
                this.mProductImg.setImageDrawable(null);
                this.mProductImg.setImageResource(this.mImageLoader.getPlaceHolderResId());
            }
            this.mProductName.setText(this.mItem.product_name);
            CountryExtKt.textSymbolLeftPrice(this.mProductPrice, this.mItem.currency, this.mItem.price);
            this.mSubmit.setVisibility(View.VISIBLE);
        }
        // The hint and search listener are set in both branches, so the search box still works
        // after cancel reveals it.
        this.mSearchEt.setHint(getResources().getString(R.string.product_name_id));
        this.mSearchEt.setOnEditorActionListener(this.mSearchEditorActionListener);
    }

    public static void runSearch(AddProductLinkActivity activity, String keyWords) {
        activity.doSearch(keyWords);
    }

    /**
     * Always finishes with RESULT_OK and a non-null item; if none was loaded or chosen, a new
     * ImageReviewItem("try") is sent.
     */
    private void setBack() {
        Intent intent = new Intent();
        if (this.mItem == null) {
            this.mItem = new ImageReviewItem("try");
        }
        intent.putExtra("image_review_item", this.mItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * commitAllowingStateLoss lets the add go ahead even after state has been saved, at the cost
     * that the transaction may not be kept across a restore.
     */
    private void setListFragment() {
        this.mListView = new AddProductLinkFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.listViewContainer, this.mListView);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // Cancel sets the product fields to empty strings, so initView's non-empty checks would
        // treat the item as having no product. The com.ador.android leftbutton finishes without
        // setting a result, and submit returns the item.
        int id = view.getId();
        if (id != R.id.cancel_btn) {
            if (id != com.ador.android.R.id.leftbutton) {
                if (id == R.id.submit_text) {
                    setBack();
                }
            } else {
                finish();
            }
        } else {
            this.mProductLayout.setVisibility(View.GONE);
            ImageReviewItem imageReviewItem = this.mItem;
            imageReviewItem.product_img = "";
            imageReviewItem.product_name = "";
            imageReviewItem.currency = "";
            imageReviewItem.price = "";
            imageReviewItem.product_id = "";
            this.mSearchEt.setVisibility(View.VISIBLE);
            this.mSearchEt.setHint(getResources().getString(R.string.product_name_id));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.add_product_link_activity);
        setSwipeBackEnable(false);
        Intent intent = getIntent();
        // Saved state takes priority over the intent, so a product chosen or cleared before a
        // recreation survives it; a missing saved index reads as 0.
        if (bundle != null) {
            this.mItem = (ImageReviewItem) bundle.getParcelable("image_review_item");
            this.mIndex = bundle.getInt("add_link_index");
        } else if (intent != null) {
            this.mItem = (ImageReviewItem) intent.getParcelableExtra("image_review_item");
            this.mIndex = intent.getIntExtra("add_link_index", 0);
        }
        // The loader is created before initView, which may load the preselected product's image.
        this.mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);
        this.mBack = (ImageView) findViewById(com.ador.android.R.id.leftbutton);
        this.mTitle = (TextView) findViewById(R.id.titleText);
        this.mSubmit = (TextView) findViewById(R.id.submit_text);
        this.mSubmit.setVisibility(View.VISIBLE);
        this.mProductLayout = (RelativeLayout) findViewById(R.id.select_product_rl);
        this.mSearchEt = (EditText) findViewById(R.id.search_et);
        this.mProductImg = (ImageView) findViewById(R.id.product_img);
        this.mProductName = (TextView) findViewById(R.id.product_name);
        this.mProductPrice = (TextView) findViewById(R.id.product_price);
        this.mCancel = (ImageView) findViewById(R.id.cancel_btn);
        // Runs after every findViewById above, because initView uses all of these views.
        initView();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // After a recreation the fragment manager restores the fragment in listViewContainer, so
        // it is reused rather than adding a second one.
        AddProductLinkFragment restored = (AddProductLinkFragment) getSupportFragmentManager().findFragmentById(R.id.listViewContainer);
        if (restored != null) {
            this.mListView = restored;
        } else {
            setListFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_review_item", this.mItem);
        outState.putInt("add_link_index", this.mIndex);
    }

    /**
     * Expects productInfo.cateShapeImgs to hold a "grid" entry, since its square image URL is read
     * with no null check; an empty URL shows the placeholder.
     */
    public void setProduct(ProductInfo productInfo) {
        this.mProductInfo = productInfo;
        this.mSearchEt.setVisibility(View.GONE);
        this.mProductLayout.setVisibility(View.VISIBLE);
        String imgUrl = productInfo.cateShapeImgs.get("grid").getImgUrl("square");
        if (!TextUtils.isEmpty(imgUrl)) {
            this.mImageLoader.loadImage(imgUrl, this.mProductImg);
        } else {
            this.mProductImg.setImageDrawable(null);
            this.mProductImg.setImageResource(this.mImageLoader.getPlaceHolderResId());
        }
        this.mProductName.setText(productInfo.item_name);
        CountryExtKt.textSymbolLeftPrice(this.mProductPrice, this.mProductInfo.currency, this.mProductInfo.sale_price);
        // A fresh item is made only when none exists; otherwise only the product fields below are
        // overwritten and the item's other fields are kept.
        if (this.mItem == null) {
            this.mItem = new ImageReviewItem("try");
        }
        ImageReviewItem imageReviewItem = this.mItem;
        imageReviewItem.product_img = imgUrl;
        imageReviewItem.product_name = this.mProductInfo.item_name;
        imageReviewItem.currency = this.mProductInfo.currency;
        // sale_price is converted with String.valueOf to fit the String price field that initView
        // checks and displays.
        imageReviewItem.price = String.valueOf(this.mProductInfo.sale_price);
        this.mItem.product_id = this.mProductInfo.item_id;
        this.mSubmit.setVisibility(View.VISIBLE);
    }
}
