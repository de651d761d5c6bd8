/*
 * Builds and keeps current the header of the side drawer menu: the account area, the sign-in and
 * sign-up links, a foldable category list and a hidden WebView that preloads a web page. The
 * header is inflated once in onViewCreated. Cached categories and stored login values are then
 * applied, and profile requests are fired whose results come back through onSuccess and onFailure.
 * The flags mCategoriesReady and mCategoriesExpanded are shared by the category code paths and
 * decide what a tap on the category row does. The host activity must be a RootActivity that also
 * handles list item clicks, and a local broadcast reloads the profile.
 */
package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.category.CategoriesMainActivity;
import com.zalleren.android.business.webview.BaseLoginRegisterWebActivity;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.VelaHomeCategoryTreeBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.order.OrdersCountGetRequest;
import com.zalleren.android.request.user.GetNickNameAndDefaultNameRequest;
import com.zalleren.android.request.user.GetUserProfileImage;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.HomeCatAdapter;
import com.zalleren.android.ui.adapter.SlideMenuAdapter;
import com.zalleren.android.ui.widget.ExpandAnimation;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;

import common.util.text.builder.MessageBuilder;

import java.io.FileNotFoundException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlideMenuFragment extends BaseFragment {

    /**
     * Created in initView, so the public setters below do nothing until the view exists.
     */
    public SlideMenuAdapter mSlideMenuAdapter;
    public LinearLayout mSlideHeader;
    public RelativeLayout mCategoryCenter;
    public RelativeLayout mAccountHeader;
    public TextView mCategoryText;
    public LinearLayout mCategoriesLl;
    public ArrayList<CategoryTreeItem> categoryItems;
    public ListView mListView;
    public ImageView mCirclePhoto;
    public LinearLayout mSignInUpLayout;
    public TextView mSignInTv;
    public TextView mSignUpTv;
    public TextView mLoginEmailTv;
    public ImageView mCategoriesArrow;
    public InbuiltListView mCategoriesList;
    public HomeCatAdapter mHomeCatAdapter;
    /**
     * Full height that ExpandAnimation animates the category list to; stays 0 until refreshHomeCat
     * has computed it from the item count.
     */
    public int mCategoriesListHeight = 0;
    public int animationDuration = 500;
    /**
     * Provider name sent with the profile image request; it is recomputed in createSlideHeader
     * only when stored profile data is incomplete, otherwise LOCAL is used.
     */
    public String mUserProfileProvider = LOCAL_ROVIDER;
    public static String LOCAL_ROVIDER = "LOCAL";
    public static String FACEBOOK_ROVIDER = "FACEBOOK";

    public LayoutInflater mLayoutInflater;
    public GlideImageLoader mImageLoader;

    /**
     * Hidden WebView inflated from a ViewStub in the header; it stays null if that inflation
     * throws, and loadCheckoutCache then does nothing.
     */
    public WebView mCacheWebView;

    public SlideMenuFragment() {
        // Created here, not in onCreateView, because the same list object is later handed to the
        // category adapter and refilled in place.
        categoryItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drawable is passed as the loader's default image for the avatar.
        mImageLoader = new GlideImageLoader(mContext, R.drawable.siderbar_head_ic);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refresh.user.profile");
        // Paired with the unregister in onDestroy; a refresh broadcast arriving between the two
        // reloads the profile through mReceiver.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, filter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        // The fragment's whole view is a single ListView; the header is added to it later as a
        // list header view.
        mListView = (ListView) inflater.inflate(R.layout.fragment_slide_menu, container, false);
        return mListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // initView must run first, because it inflates mCacheWebView, which loadCheckoutCache
            // needs; any exception in either step is only printed, leaving the menu partly built.
            initView();

            loadCheckoutCache();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
    }

    private void initView() {
        createSlideHeader();
        // Both casts require the host to be a RootActivity that also implements
        // AdapterView.OnItemClickListener; otherwise a ClassCastException reaches the catch in
        // onViewCreated.
        mSlideMenuAdapter =new SlideMenuAdapter(mContext, ((RootActivity)mContext).getDrawerItems());
        ((RootActivity)mContext).initLiveChat();
        // The header was already added in createSlideHeader; adding header views before setAdapter
        // is what older platform versions require.
        mListView.setAdapter(mSlideMenuAdapter);
        mListView.setOnItemClickListener((AdapterView.OnItemClickListener)mContext);
    }

    private void createSlideHeader() {
        // Inflated with a null parent because it becomes a list header rather than a child of a
        // container.
        mSlideHeader = (LinearLayout) mLayoutInflater.inflate(R.layout.slide_menu_header, null);
        mAccountHeader = mSlideHeader.findViewById(R.id.account_rl);
        mCategoryCenter = mSlideHeader.findViewById(R.id.category_enter);
        mCategoryCenter.setOnClickListener(mCateCenterOnClickListener);
        mCategoryText = mSlideHeader.findViewById(R.id.cat_title);
        MessageBuilder.setTextRes(mContext,R.string.AllCategory,mCategoryText);
        mCategoriesLl = mSlideHeader.findViewById(R.id.categories_list_ll);
        mCategoriesList = mSlideHeader.findViewById(R.id.categories_list);
        mCategoriesArrow = mSlideHeader.findViewById(R.id.cat_arrow);

        String catStr = FileUtil.loadString("home_categories_cache");
        // Restores the category list from the cached JSON string so it shows before any network
        // refresh; an empty or invalid cache is swallowed inside initHomeCat.
        initHomeCat(catStr);

        String mText = mContext.getString(R.string.My_ZalleRen);
        mText = String.format(mText, "Storefront");
        TextView tv_mText = mSlideHeader.findViewById(R.id.slide_my_box);

        tv_mText.setText(mText);
        // Looked up once here and captured by the click listener below; -1 means the item was not
        // found, and the click then goes through postSwitchToMyLitbMenuItem instead of
        // onItemClick.
        final int fragmentIndex = ((RootActivity)mContext).getFragmentIndex(7);
        mAccountHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentIndex == -1) {
                    ((RootActivity)mContext).postSwitchToMyLitbMenuItem();
                    Track.getSingleton().GAEventTrack(40,"left_sidebar",
                            "my storefront","my_storefront","左侧边栏my storefront点击",null);

                } else if (mContext instanceof RootActivity) {
                    ((RootActivity) mContext).onItemClick(null,null,fragmentIndex,0);
                }
            }
        });
        mListView.addHeaderView(mSlideHeader);

        mSignInUpLayout = mSlideHeader.findViewById(R.id.slide_login_layout);
        mSignInTv = mSlideHeader.findViewById(R.id.slide_sigin_in);
        mSignInTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseLoginRegisterWebActivity.startLogin(getActivity(),null);
            }
        });
        mSignUpTv = mSlideHeader.findViewById(R.id.slide_sigin_up);
        mSignUpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseLoginRegisterWebActivity.startRegister(getActivity(),null);
            }
        });
        mCirclePhoto = mSlideHeader.findViewById(R.id.circle_image);

        mLoginEmailTv = mSlideHeader.findViewById(R.id.slide_email);

        // Logged-in users get their stored name and avatar; a userId below 0 means no profile is
        // stored yet, so the full profile is requested, and onSuccess then asks for image and
        // nickname.
        if (AppUtil.isLogin(mContext)){

            String nickName = FileUtil.loadString("pref_nickname_or_defaultname");
            String headImg = FileUtil.loadString("pref_header_img_url");
            int userId = FileUtil.loadInt("pref_user_id");
            // A userId of exactly 0 triggers neither this request nor the refresh below.
            if (userId < 0) {
                loadUserProfileData();
            }

            // The image and nickname are requested again only for a known user whose stored values
            // are empty or the literal text "null". A stored password mark selects the LOCAL provider,
            // and its absence selects FACEBOOK.
            if (userId > 0 && (TextUtils.isEmpty(headImg) || "null".equals(headImg) || TextUtils.isEmpty(nickName) || "null".equals(nickName))){
                String pref_passwd = FileUtil.loadString("pref_passwd");
                if (!TextUtils.isEmpty(pref_passwd)) {
                    mUserProfileProvider = LOCAL_ROVIDER;
                } else {
                    mUserProfileProvider = FACEBOOK_ROVIDER;
                }
                getUserProfileHeaderImg(mUserProfileProvider);
                getNickNameAndDefaultName();
            }
            // Shows whatever is stored now; the requests above call setLoginInInfo again when they
            // succeed.
            setLoginInInfo();
        }
        else {
            setLoginOutInfo();
        }

        ViewStub stubChoiceCountry =  mSlideHeader.findViewById(R.id.vs_slide_cachewebview);
        try {
            // inflate throws if the stub was already inflated or is missing; the catch leaves
            // mCacheWebView null.
            mCacheWebView = (WebView) stubChoiceCountry.inflate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getNickNameAndDefaultName( ) {
        // Reads the id again at call time, so a value stored after createSlideHeader ran is the
        // one used.
        int userId = FileUtil.loadInt("pref_user_id");
        GetNickNameAndDefaultNameRequest request = new GetNickNameAndDefaultNameRequest(this);
        request.get(userId);
    }

    /**
     * Static entry point used by the broadcast receiver to reach the private profile load.
     */
    public static void reloadUserProfile(SlideMenuFragment fragment) {
        fragment.loadUserProfileData();
    }
    private void loadUserProfileData() {
        // The fragment is the request's callback, so the result arrives in onSuccess as
        // TYPE_USER_PROFILE_GET.
        UserProfileGetRequest request = new UserProfileGetRequest(this);
        request.get();
    }

    private void getUserProfileHeaderImg(String providerName) {
        GetUserProfileImage request = new GetUserProfileImage(this);
        int userID=FileUtil.loadInt("pref_user_id");
        request.get(providerName,userID);
    }


    private void refreshHomeCat(VelaHomeCategoryTreeBean vBean){
        // The list is edited in place below, so the bean's own list is changed as well.
        ArrayList<CategoryTreeItem> menu1 = vBean.mSecondMenuList;

        if(menu1!=null&&menu1.size()>0){
            Animation anim = mCategoriesLl.getAnimation();
            if (anim != null) {
                // A running expand or collapse animation is cleared so it cannot override the
                // visibility set by showHideCategories.
                if (anim.hasStarted() && !anim.hasEnded()) {
                    mCategoriesLl.clearAnimation();
                }
            }

            mCategoriesReady = true;
            // Set to false because showHideCategories flips the flag first; the net effect is that
            // a refresh leaves the list expanded and visible.
            mCategoriesExpanded = false;
            showHideCategories();
            categoryItems.clear();

            try {
                ArrayList<CategoryTreeItem> removeArrayList = new ArrayList<>();
                for (CategoryTreeItem item : menu1) {
                    // Drops entries whose cid contains a dash, which is the same form as the
                    // synthetic "-400" item added below, and the one listed id.
                    if (item.cid.contains("-") || item.cid.equals("6829")) {
                        removeArrayList.add(item);
                    }
                }
                menu1.removeAll(removeArrayList);


                CategoryTreeItem categoryNewArrival = new CategoryTreeItem();
                categoryNewArrival.cid = "-400";
                categoryNewArrival.category_name = getString( R.string.newarrival);
                // Worked case: cids ["5999","12","3-4"] lose "3-4", and because the first is one
                // of the two listed ids the new-arrival item goes to index 1, giving
                // ["5999","-400","12"]. If removal empties the list, get(0) throws and the catch
                // skips the insertion.
                CategoryTreeItem firstItem =menu1.get(0);
                if ("5999".equals(firstItem.cid) || "11293".equals(firstItem.cid)) {
                    menu1.add(1, categoryNewArrival);
                }else{
                    menu1.add(0, categoryNewArrival);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            categoryItems.addAll(menu1);
            int tempHeight =(int)getResources().getDimension(R.dimen.dip_size_140px);
            // The expanded height is one fixed row height per item; for example, 3 items give 3
            // times the dimension value.
            mCategoriesListHeight = categoryItems.size() * tempHeight;
            // The adapter is built once around categoryItems; later refreshes only refill that
            // list and notify.
            if (mHomeCatAdapter == null) {
                mHomeCatAdapter =new HomeCatAdapter(categoryItems, mContext);
                mCategoriesList.setAdapter(mHomeCatAdapter );
                mCategoriesList.setOnItemClickListener(mHomeCatAdapter);

            }

            mHomeCatAdapter.notifyDataSetChanged();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCategoriesLl.getLayoutParams();
            int tempwidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(AppUtil.getScreenWidth(), View.MeasureSpec.EXACTLY);
            int tempheightMeasureSpec = View.MeasureSpec.makeMeasureSpec(tempwidthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
            // The category block is measured against the full screen width before the layout
            // request, with its bottom margin reset to 0.
            mCategoriesLl.measure(tempwidthMeasureSpec, tempheightMeasureSpec);
            params.bottomMargin =0;

            mCategoriesLl.requestLayout();

        }

    }

    /**
     * True while the category list is shown; it is flipped before the animation so animateView can
     * pick the matching arrow and tracking event.
     */
    public boolean mCategoriesExpanded = false;
    /**
     * True only after categories were parsed into the list; when false, a tap on the category row
     * opens the separate categories screen instead.
     */
    public boolean mCategoriesReady = false;
    public View.OnClickListener mCateCenterOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mCategoriesReady) {
                mCategoriesExpanded = !mCategoriesExpanded;
                // Expands or collapses the inline list in place.
                animateView(mCategoriesLl, mCategoriesArrow);
            } else {
                Intent intent = new Intent(mContext, CategoriesMainActivity.class);
                // With no inline categories to show, a tap opens the full categories screen with a
                // slide transition and closes the drawer.
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                ((RootActivity) mContext).closeDrawers();


            }


        }
    };

    public void animateView(View toHide, ImageView imageView) {
        // A tap during a running animation only stops it and returns, without starting a new one
        // or changing the arrow.
        Animation anim = toHide.getAnimation();
        if (anim != null) {
            if (anim.hasStarted() && !anim.hasEnded()) {
                toHide.clearAnimation();
                return;
            }
        }
        // ExpandAnimation gets the view, a 300 ms duration and the height from refreshHomeCat; if
        // that height is still 0, nothing can be expanded to.
        ExpandAnimation expandAni = new ExpandAnimation(toHide, 300L, mCategoriesListHeight);
        toHide.startAnimation(expandAni);
        Resources res = mContext.getResources();
        // The arrow shows the hide icon while expanded and the show icon while collapsed, and the
        // matching fold or unfold event is tracked.
        Drawable drawable = res.getDrawable(mCategoriesExpanded ? R.drawable.home_cat_hide : R.drawable.home_cat_show);
        imageView.setImageDrawable(drawable);

        if(mCategoriesExpanded){
            Track.getSingleton().GAEventTrack(40,"left_sidebar",
                    "categories-unfold","categories-unfold","左侧边栏展开categories",null);

        }else{
            Track.getSingleton().GAEventTrack(40,"left_sidebar",
                    "categories-fold","categories-fold","左侧边栏折叠categories",null);
        }
    }

    /**
     * Reloads the drawer items from the host activity; skipped until initView has created the
     * adapter.
     */
    public void notifyDrawer() {
        if (mSlideMenuAdapter != null) {
            mSlideMenuAdapter.setData(((RootActivity) mContext).getDrawerItems());
        }

    }

    /**
     * Forwards the value to the adapter; like the other setters it is ignored before the view
     * exists.
     */
    public void setCartNum(String count) {
        if (mSlideMenuAdapter != null) {
            mSlideMenuAdapter.setCartNum(count);
        }
    }


    public void setMsgStatus(boolean status) {
        if (mSlideMenuAdapter != null) {
            mSlideMenuAdapter.setMsgStatus(status);
        }
    }

    public void setFlashSaleStatus(boolean status) {
        if (mSlideMenuAdapter != null) {
            mSlideMenuAdapter.setFlashSaleStatus(status);
        }
    }

    public void setCustomerServiceStatus(boolean status) {
        if (mSlideMenuAdapter != null) {
            mSlideMenuAdapter.setCustomerServiceStatus(status);
        }
    }

    private void showHideCategories() {
        // Toggles first and then applies the new state, so callers that want it shown set the flag
        // to false before calling.
        mCategoriesExpanded = !mCategoriesExpanded;
        if (!mCategoriesExpanded) {
            mCategoriesLl.setVisibility(View.GONE);
            mCategoriesArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.home_cat_show));
        } else {
            mCategoriesLl.setVisibility(View.VISIBLE);
            mCategoriesArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.home_cat_hide));
        }

    }

    //update after country change
    public void onCountryChange() {
        // Only redraws the rows; the header text is left unchanged.
        if (mSlideMenuAdapter != null) {
            mSlideMenuAdapter.notifyDataSetChanged();
        }
    }

    //update language change
    public  void onLanguageChange(){

        // Rows are redrawn and header texts are reloaded in the new language; cached categories
        // are dropped because they were built in the old one.
        if (mSlideMenuAdapter != null){
            mSlideMenuAdapter.notifyDataSetChanged();
        }

        if (mSlideHeader != null){
            String mText = mContext.getString(R.string.My_ZalleRen);
            mText = String.format(mText, "Storefront");
            ((TextView) mSlideHeader.findViewById(R.id.slide_my_box)).setText(mText );

            MessageBuilder.setTextRes(mContext,R.string.AllCategory,mCategoryText);

            // reset categories
            mCategoriesReady = false;
            mCategoriesExpanded = false;
            if (mHomeCatAdapter!=null){

                if (categoryItems.size()>0){
                    categoryItems.clear();
                    mHomeCatAdapter.notifyDataSetChanged();
                    // Clearing the cached string keeps a later createSlideHeader or updateCatData
                    // from restoring old-language categories.
                    FileUtil.saveString("home_categories_cache","");
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCategoriesLl.getLayoutParams();
                    params.bottomMargin =0;
                    mCategoriesLl.requestLayout();

                    mCategoriesLl.setVisibility(View.GONE);
                    mCategoriesArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.home_cat_show));



                }
            }

        }

        // Sign-in and sign-up labels are updated even when the header check above failed.
        MessageBuilder.setTextRes(mContext,R.string.SignIn,mSignInTv);

        MessageBuilder.setTextRes(mContext,R.string.Register_SignUp,mSignUpTv);
    }


    //update after change currency
    public void onCurrencyChange() {
        if (mSlideMenuAdapter != null) {
            mSlideMenuAdapter.notifyDataSetChanged();
        }
    }

    public void setLoginInInfo(){
        // Returns quietly when the header views were never built, so callbacks that arrive before
        // onViewCreated do nothing.
        if (mSignInUpLayout == null || mLoginEmailTv == null) {
            return;
        }
        String name = FileUtil.loadString("pref_nickname_or_defaultname");
        if (TextUtils.isEmpty(name)) {
            // Falls back to the stored email when there is no nickname.
            name =FileUtil.loadString(mContext, "pref_email");
        }
        mLoginEmailTv.setVisibility(View.VISIBLE);
        mLoginEmailTv.setText(name);
        mSignInUpLayout.setVisibility(View.GONE);
        setUserHeaderImage();

        // get order count
        OrdersCountGetRequest ordersCountGetRequest = new OrdersCountGetRequest(null);
        ordersCountGetRequest.justGetCount();
    }

    public void setLoginOutInfo(){
        if (mSignInUpLayout == null || mLoginEmailTv == null) {
            return;
        }
        // Shows the sign-in links, clears the name and resets the avatar.
        mSignInUpLayout.setVisibility(View.VISIBLE);
        mLoginEmailTv.setVisibility(View.GONE);
        mLoginEmailTv.setText("");
        setUserHeaderImage();
    }



    public void onImageChange(String path) {
        Uri uri = Uri.parse(path);
        Bitmap bm = null;
        try {
            // openInputStream throws FileNotFoundException for an unreadable URI; bm then stays
            // null and setImageBitmap(null) clears the avatar.
            bm = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mCirclePhoto.setImageBitmap(bm);
    }

    public void setUserHeaderImage() {
        if (mCirclePhoto == null) {
            return;
        }
        String imageUrl = FileUtil.loadString("pref_header_img_url");
        // The flag defaults to true when unset, so the remote URL is loaded only when it is
        // present and the flag was stored as false.
        boolean isSaved = FileUtil.loadBoolean(mContext, "pref_header_img_saved", true);

        if (TextUtils.isEmpty(imageUrl) || isSaved) {
            mCirclePhoto.setImageResource(R.drawable.siderbar_head_ic);
        } else {
            mImageLoader.loadImage(imageUrl, mCirclePhoto);


        }
    }


    @Override
    public void onSuccess(RequestType request, Object object) {

        switch (request) {
            // A category request finished, so its stored JSON is read back from the cache and
            // applied.
            case TYPE_HOMESLIDECATEGORIES_GET:
                updateCatData();
                break;

            case TYPE_USER_PROFILE_GET:
                // A successful full profile load chains into the image and nickname requests,
                // whose results refresh the header in the cases below.
                getUserProfileHeaderImg(mUserProfileProvider);
                getNickNameAndDefaultName();
                break;
            case TYPE_NICKNAME_AND_DEFAULTNAME:
            case TYPE_PROFILE_IMG_GET:
                setLoginInInfo();
                break;

        }
    }

    public void updateCatData(){
        String catStr = FileUtil.loadString("home_categories_cache");
        // Both the empty string and the text "null" in any case count as no cached categories.
        if (!TextUtils.isEmpty(catStr) && ! "null".equalsIgnoreCase(catStr)){
            initHomeCat(catStr);
        } else {

            // Without categories the row goes back to its closed, not-ready state, so a tap opens
            // the full categories screen.
            mCategoriesReady = false;
            mCategoriesExpanded = false;
            mCategoriesLl.setVisibility(View.GONE);
            mCategoriesArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.home_cat_show));
        }
    }

    @Override
    public void onFailure(RequestType request, Object errorInfo) {
        switch (request) {
            case TYPE_NICKNAME_AND_DEFAULTNAME:
            case TYPE_PROFILE_IMG_GET:
                // Only string errors from the image or nickname requests raise a toast; other
                // request types and other error objects are ignored.
                if (errorInfo != null && errorInfo instanceof String) {

                    Toast.makeText(mContext, mResources.getString( R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void initHomeCat(String catStr){
        try {
            VelaHomeCategoryTreeBean vBean =new VelaHomeCategoryTreeBean();
            // An empty or non-JSON string throws here and is swallowed by the catch, leaving the
            // current categories untouched.
            JSONArray jsonArray = new JSONArray(catStr);
            JSONObject jsonObj;
            vBean.cid = "";
            vBean.display_text = "";
            vBean.category_name = "";

            int size =jsonArray.length();

            for (int i = 0; i < size; i++) {
                // Every element must be a JSON object; any other value throws, and the whole parse
                // is dropped.
                jsonObj = (JSONObject) jsonArray.get(i);
                vBean.mSecondMenuList.add(vBean.parseCategoryTree(jsonObj));
            }
            // refreshHomeCat runs only when at least one category was parsed.
            if(vBean.mSecondMenuList!=null&&vBean.mSecondMenuList.size()>0) {
                refreshHomeCat(vBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCheckoutCache(){
        if (mCacheWebView != null) {
            mCacheWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // The view only preloads the page and is hidden once the page has finished
                    // loading.
                    mCacheWebView.setVisibility(View.GONE);
                }


                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);

                }
            });
            mCacheWebView.getSettings().setJavaScriptEnabled(true);
            mCacheWebView.getSettings().setAllowFileAccess(true);
            mCacheWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            String language = FileUtil.loadString("pref_language");
            if (TextUtils.isEmpty(language)) {
                language = "en";
            }

            String checkOutCacheUrl = "https://"
                    + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                    + "/" + language + "/page/app_preload";

            // Cookies are written before loadUrl so that the first request of the page already
            // carries them.
            synCookies(getActivity(),checkOutCacheUrl);
            mCacheWebView.loadUrl(checkOutCacheUrl);
        }

    }

    private void synCookies(Context context, String url) {
        // createInstance must be called before CookieSyncManager.getInstance, which is used at the
        // end to flush the cookies.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String country = FileUtil.loadString("pref_country");
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String sid = FileUtil.loadString("pref_sid");
        String pref_email = FileUtil.loadString("pref_email");
        final String jupiterWebCookieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();

        String cookieToString;
        // All existing WebView cookies are cleared first, so values from an earlier session or
        // country do not remain.
        cookieManager.removeAllCookie();
        // each step sets the finished cookie and starts building the next one
        cookieToString = MessageBuilder.appendSetCookieThenBegin(
                MessageBuilder.setCookieThenBegin(cookieManager, url,
                        MessageBuilder.appendThree(MessageBuilder.setCookieThenBegin(cookieManager, url,
                                MessageBuilder.appendThree(MessageBuilder.setCookieThenBegin(cookieManager, url,
                                        MessageBuilder.appendThree(MessageBuilder.setCookieThenBegin(cookieManager, url,
                                                MessageBuilder.concat("ci-language=", language, ";domain=",
                                                        jupiterWebCookieHost, ";path=/;Secure;SameSite=None"),
                                                "ci-currency=", currency),
                                                ";domain=", jupiterWebCookieHost, ";path=/;Secure;SameSite=None"),
                                        "ci-country=", country),
                                        ";domain=", jupiterWebCookieHost, ";path=/;Secure;SameSite=None"),
                                "ci_sid=", sid),
                                ";domain=", jupiterWebCookieHost, ";path=/;Secure;SameSite=None"),
                        "ci-client=android;domain=", jupiterWebCookieHost),
                ";path=/;Secure;SameSite=None", cookieManager, url, "case-origin=android-storefront;domain=")
                .append(jupiterWebCookieHost).append(";path=/;Secure;SameSite=None").toString();

        cookieManager.setCookie(url,cookieToString);

        // This second chain adds the credential cookies, the session key and the stored email, all
        // with the same domain and attributes.
        String cookieToString2 = MessageBuilder.appendThree(MessageBuilder.setCookieThenBegin(cookieManager, url,
                MessageBuilder.appendFour(MessageBuilder.appendSetCookieThenBegin(
                        MessageBuilder.setCookieThenBegin(cookieManager, url,
                                MessageBuilder.appendThree(new StringBuilder(), "app_key=YOUR_APP_KEY;domain=",
                                        jupiterWebCookieHost, ";path=/;Secure;SameSite=None"),
                                "app_secret=YOUR_APP_SECRET;domain=", jupiterWebCookieHost),
                        ";path=/;Secure;SameSite=None", cookieManager, url, "sessionKey="),
                        sessionKey, ";domain=", jupiterWebCookieHost, ";path=/;Secure;SameSite=None"),
                "ci-email=", pref_email),
                ";domain=", jupiterWebCookieHost, ";path=/;Secure;SameSite=None");

        cookieManager.setCookie(url, cookieToString2);

        String exArsgs= AppUtil.getVersionEncode();
        // The version cookie is added only when an encoded value exists.
        if (!TextUtils.isEmpty(exArsgs)) {
            cookieManager.setCookie(url, MessageBuilder.concat("ex_args="
                    ,exArsgs,";domain=",jupiterWebCookieHost
                    ,";path=/;Secure;SameSite=None"));
        }

        cookieManager.setCookie(url,JupiterLogUtil.getCookieMSRV()+";domain="+jupiterWebCookieHost+";path=/;Secure;SameSite=None");


        // copy the __cust cookie of the api host
        List<HttpCookie> cookies = HttpManager.getInstance().getCookies();
        String apiHost = MatchInterfaceFactory.getMatchInterface().getApiHost();
        // Only the first __cust cookie whose domain occurs in the API host name is copied, and it
        // is set without a domain, so it applies to the preload URL's own host.
        if (cookies != null && cookies.size() > 0) {
            for (HttpCookie cookie:cookies){
                if (cookie.getName().equals("__cust")){
                    String domain = cookie.getDomain();
                    if (apiHost.contains(domain)){
                        cookieManager.setCookie(url,PathStringHelpers.newBuilderFrom("__cust=").append(cookie.getValue()).append(";path=/;Secure;SameSite=None").toString());
                        break;
                    }
                }
            }
        }

        ArrayList<HttpCookie> httpCookies = new ArrayList<>();
        httpCookies.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (httpCookies.size()>0){
            for (HttpCookie cookie:httpCookies) {
                String name = cookie.getName();
                // Log cookies are copied only when their name starts with "jupiter_"; the list is
                // copied first so that the loop works on a snapshot.
                if (name.startsWith("jupiter_")){
                    cookieManager.setCookie(url, name+"="+cookie.getValue()+";path=/;Secure;SameSite=None");
                }
            }
        }

        CookieSyncManager.getInstance().sync();

    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The only action handled is the one registered in onCreate; it triggers a full
            // profile reload.
            if (intent.getAction().equals("action.refresh.user.profile")) {
                reloadUserProfile(SlideMenuFragment.this);
            }
        }
    };


}
