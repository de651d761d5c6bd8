/*
 * Account screen that shows profile fields read from local preferences through FileUtil and opens
 * related screens such as password change, nickname, address list, coupons, rewards and viewed
 * items. Gender and birthday edits and log-off go through the shared AccountPresenter, and its
 * callbacks re-read the preferences to refresh the labels. An avatar change runs in stages: the
 * picker result is uploaded, onSuccess receives the returned path prefix, modifyAvatar stores it,
 * and then the full URL is saved and loaded. onCreate must find the rows before it attaches
 * listeners to them. The activity is registered on EventBus from onCreate until onDestroy, which
 * lets a back-home event close it.
 */
package com.zalleren.android.business.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.api.WebUrlManager;
import com.zalleren.android.business.account.view.ViewedActivity;
import com.zalleren.android.business.address.v2.AddressListActivity;
import com.zalleren.android.business.address.v2.AddressSource;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.upload.AvatarUploaderRequest;
import com.zalleren.android.request.user.SaveUserProfileImage;
import com.zalleren.android.request.user.UpdateUserProfileImage;
import com.zalleren.android.ui.activity.AccountSecurityActivity;
import com.zalleren.android.ui.activity.NickNameChangeActivity;
import com.zalleren.android.ui.activity.PasswordChangeActivity;
import com.zalleren.android.ui.activity.PhotoVideoPickerActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.WheelView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAccountActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    private RelativeLayout rlChangeMyPwd,mPhotoLayout;
    private RelativeLayout rlAccountSecurity;
    private TextView mUserName;
    private CircleImageView mHeaderImg;
    private TextView mEmail;
    private TextView mBirthday;
    private TextView mGender;
    private RelativeLayout mGenderLayout;
    private RelativeLayout mBirthdayLayout;
    private RelativeLayout mNamelayout;
    /**
     * Static, so the localized names written into it by initView stay for every later instance in
     * the process; the wheel shows these entries as its items.
     */
    private static String[] GENDERS = new String[] { "Male", "Female"};
    private static final int ACTIVIRT_CODE_FROME_PHOTO = 10086;
    private static final int ACTIVIRT_CODE_FROME_CHANGE_USER_NAME = 10087;
    private AlertDialog.Builder mGenderDialog;
    /**
     * One-based selection shared by the gender wheel and its OK handler; the wheel itself is
     * zero-based.
     */
    private int mGenderSelectIndex = 0; //1代表男 2代表女
    private String mUserGender;
    private String mUserBirthday;
    private GlideImageLoader mImageLoader;
    /**
     * Must run before initView, which attaches click listeners to the rows found here.
     */
    private void initTileView() {
        rlChangeMyPwd = findViewById(R.id.rlChangeMyPwd);
        mPhotoLayout = findViewById(R.id.user_center_photo_layout);
        rlAccountSecurity = findViewById(R.id.rlAccountSecurity);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    private void initView(){
        rlChangeMyPwd.setOnClickListener(this);
        rlAccountSecurity.setOnClickListener(this);
        mUserName = findViewById(R.id.user_center_name);
        mHeaderImg = findViewById(R.id.user_center_header_image);
        mEmail =  findViewById(R.id.user_center_email);
        mPhotoLayout.setOnClickListener(this);
        mBirthday = findViewById(R.id.user_center_birthday);
        mGender = findViewById(R.id.user_center_gender);
        mNamelayout = findViewById(R.id.user_center_name_layout);
        mNamelayout.setOnClickListener(this);

        // The address and coupon ids come from a second R class (com.ador.android.R), and onClick
        // matches them the same way.
        findViewById(R.id.tvRewards).setOnClickListener(this);
        findViewById(R.id.tvViewed).setOnClickListener(this);
        findViewById(com.ador.android.R.id.tvAddress).setOnClickListener(this);
        findViewById(com.ador.android.R.id.tvCoupon).setOnClickListener(this);
        // Hides the change-password row when no password sign-in is marked locally.
        if(TextUtils.isEmpty(FileUtil.loadString("pref_passwd"))){
            rlChangeMyPwd.setVisibility(View.GONE);
        }

        // The flag defaults to true, so the gender and birthday rows appear unless the flag has
        // been stored as false; only then are those rows found, which is why setReccomentProfile
        // and onClick null-check them.
        if(FileUtil.loadBoolean("feature_ab_personalize_recommend", true)) {
            mGenderLayout = findViewById(R.id.user_center_gender_layout);
            mGenderLayout.setVisibility(View.VISIBLE);
            mGenderLayout.setOnClickListener(this);
            mBirthdayLayout = findViewById(R.id.user_center_birthday_layout);
            mBirthdayLayout.setOnClickListener(this);
            mBirthdayLayout.setVisibility(View.VISIBLE);
            GENDERS[0] = getResources().getString(R.string.male);
            GENDERS[1] = getResources().getString(R.string.female);
        }
    }

    /**
     * Loads the profile from the server only when the stored user id is below zero; otherwise the
     * screen relies on preferences alone.
     */
    private void checkWhetherLoadUserData(){
        if(FileUtil.loadInt("pref_user_id") < 0){
            loadUserProfileData();
        }
    }



    private void loadUserProfileData() {
        // A new presenter is used here rather than the shared field. On success the labels are
        // re-read from preferences and a login intent is sent; on failure a generic error toast is
        // shown and the progress bar is hidden.
        new AccountPresenter().loadUserProfileData(user -> {
            setViewData();
            AppUtil.sendLoginIntent();
            return null;
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                ToastUtil.showToast(resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain));
                hideProgressBar();
                return null;
            }
        });
    }

    private void updateUserProfileImage(int userId, String httpPrefix){
        new UpdateUserProfileImage(this).post(httpPrefix, userId);
    }

    private void saveUserProfileImage(int userId, String httpPrefix){
        new SaveUserProfileImage(this).post(httpPrefix, userId);
    }
    /**
     * Returns null so it can serve as the Unit result of a Kotlin function type.
     */
    private static Unit showLogOffToast(String errMessage) {

        ToastUtil.showToast(errMessage);
        return null;
    }

    /**
     * The local log-off and a new session id request happen only in the success callback. A failed
     * log-out hides the progress bar and shows the server message.
     */
    private void requestLogOff() {
        showProgressBar();
        accountPresenter.logOut(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                hideProgressBar();
                onLoginOff();
                // This activity is passed both as context and as the second argument, right after
                // the local log-off.
                RequestUtil.getSessionId(MyAccountActivity.this, MyAccountActivity.this);
                return null;
            }
        }, errMessage -> {
            hideProgressBar();
            return showLogOffToast(errMessage);
        });
    }

    /**
     * Clears local login state, closes the screen and slides it out to the right, the reverse of
     * the push-left used when child screens open.
     */
    private void onLoginOff() {
        AppUtil.logOff();
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Dispatches on the clicked view's id; ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        switch (id) {
            case R.id.rlChangeMyPwd:
                intent = new Intent(this, PasswordChangeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.signOut:
                // Log-off is confirmed first; only the OK button resets the pre-order id to 0 and
                // starts the log-off request.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setDialogMessage(getString(R.string.logout_conform));
                alertDialog.setNegativeBut(getString(R.string.Cancel), null);
                alertDialog.setPositiveBut(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCartUtil.reSetUnPreorderId(0);
                        requestLogOff();
                    }
                });
                alertDialog.create().show();
                break;
            case R.id.user_center_name_layout:
                intent = new Intent(this, NickNameChangeActivity.class);
                startActivityForResult(intent, ACTIVIRT_CODE_FROME_CHANGE_USER_NAME);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tvRewards:
                LitbRouter.INSTANCE.navigation("https://" + WebUrlManager.INSTANCE.getRewardUrl());
                break;
            case com.ador.android.R.id.tvAddress:
                openAddressBookActivity();
                break;
            case R.id.tvViewed:
                startActivity(new Intent(this, ViewedActivity.class));
                break;
            case com.ador.android.R.id.tvCoupon:
                LitbRouter.INSTANCE.navigation("https://" + WebUrlManager.INSTANCE.getCouponUrl());
                break;
            case R.id.user_center_photo_layout:
                // The picked file comes back in onActivityResult under ACTIVIRT_CODE_FROME_PHOTO.
                startActivityForResult(new Intent(MyAccountActivity.this, PhotoVideoPickerActivity.class), ACTIVIRT_CODE_FROME_PHOTO);
                break;
            case R.id.user_center_gender_layout:
                View phoneDialogView = LayoutInflater.from(this).inflate(R.layout.gender_select_dialog, null);
                WheelView wheelView = phoneDialogView.findViewById(R.id.wheel_view_wv);
                wheelView.setOffset(1);
                wheelView.setItems(Arrays.asList(GENDERS));
                // Builds the one-based default, e.g. stored "female" gives index 2 and wheel
                // selection 1; an empty value falls back to the first entry with index 1 and
                // selection 0.
                if (TextUtils.isEmpty(mUserGender)) {
                    mUserGender = GENDERS[0];
                    mGenderSelectIndex = 1;
                } else {
                    mGenderSelectIndex = "Male".equalsIgnoreCase(mUserGender) ? 1 : 2;
                }
                wheelView.setSeletion(mGenderSelectIndex - 1);
                wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        mUserGender = item;
                        // The wheel's index is stored as-is; the OK handler below treats 1 as male
                        // and any other value as female.
                        mGenderSelectIndex = selectedIndex;
                    }
                });
                mGenderDialog = new AlertDialog.Builder(this);
                mGenderDialog.setContentView(phoneDialogView);
                mGenderDialog.setNegativeBut(getString(R.string.Cancel), null);
                mGenderDialog.setPositiveBut(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success the gender and birthday labels are re-read from preferences.
                        accountPresenter.modifyGender(mGenderSelectIndex == 1 ? "male" : "female", () -> {
                            setReccomentProfile();
                            return null;
                        });
                    }
                });
                mGenderDialog.create().show();
                break;
            case R.id.user_center_birthday_layout:
                // The stored birthday is read as year-month-day with a one-based month, e.g.
                // "1990-5-20" gives year 1990, month 4, day 20 for the zero-based picker;
                // "1970-1-1" is used when none is stored.
                String defDateString = "1970-1-1";
                if (!TextUtils.isEmpty(mUserBirthday)) {
                    defDateString = mUserBirthday;
                }
                try {
                    String[] defDateArray = defDateString.split("-");
                    int year = Integer.parseInt(defDateArray[0]);
                    int month = Integer.parseInt(defDateArray[1]) - 1;
                    int day = Integer.parseInt(defDateArray[2]);
                    DatePickerDialog dialog = new DatePickerDialog(this, DateListener, year, month, day);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlAccountSecurity:
                intent = new Intent(this, AccountSecurityActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                trackAccountSecurityClick();
                break;
            default:
                break;
        }
    }

    /**
     * Page key sent with the account security click event.
     */
    private final String GA_PAGE_KEY = "myaccount";
    public void trackAccountSecurityClick() {
        // The event passes 40, the page key, a label, an action, a description and null to the
        // tracker.
        Track.getSingleton().GAEventTrack(40, GA_PAGE_KEY, "AccountSecurity", "click", "open accountsecurity", null);
    }

    private void openAddressBookActivity() {
        // The address list opens only when AppUtil.jumpLogin, given the "fromAddress" tag, returns
        // false.
        if (!AppUtil.jumpLogin(MyAccountActivity.this, "fromAddress")) {
            AddressListActivity.Companion.openActivity(this, AddressSource.MINE);
        }
    }

    /**
     * Shared by the log-off, gender, birthday and avatar requests.
     */
    private final AccountPresenter accountPresenter = new AccountPresenter();
    /**
     * Order matters: initView needs the rows found by initTileView, and setViewData needs the view
     * fields set by initView. The EventBus registration here is matched by unregister in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        mImageLoader = new GlideImageLoader(this, R.drawable.siderbar_head_ic);
        initTileView();
        initView();
        checkWhetherLoadUserData();
        setViewData();
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps the last picked date in its own fields, then sends it as epoch milliseconds.
     */
    private final DatePickerDialog.OnDateSetListener DateListener = new DatePickerDialog.OnDateSetListener() {
        private int year;
        private int month;
        private int dayOfMonth;


        // The month is zero-based, as the picker reports it, and is passed to Calendar.set
        // unchanged.
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            this.year = year;
            this.month = month;
            this.dayOfMonth = dayOfMonth;
            updateDate();
        }

        // Returns null to satisfy the Unit result of the presenter's callback.
        private Unit reloadRecommentProfile(){
            setReccomentProfile();
            return null;
        }

        private void updateDate() {
            // Calendar.getInstance starts at the current moment and set changes only the date, so
            // the millis carry today's time of day in the default zone, e.g. picking 1990, 4, 20
            // gives 20 May 1990 at the current clock time.
            Calendar calendar  = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            long birthday = calendar.getTimeInMillis();
            accountPresenter.modifyBirth(birthday, ()-> reloadRecommentProfile());
        }
    };

    /**
     * Also refreshes mUserBirthday and mUserGender, which the birthday and gender dialogs use as
     * defaults. Gender is shown localized only for an exact, case-sensitive "Male" or "Female";
     * any other value leaves the label blank.
     */
    private void setReccomentProfile(){
        if(mBirthday != null) {
            mUserBirthday = FileUtil.loadString("pref_birthday");
            mBirthday.setText(TextUtils.isEmpty(mUserBirthday) ? "" : mUserBirthday);
        }
        if(mGender != null) {
            mUserGender = FileUtil.loadString("pref_gender");
            if ("Male".equals(mUserGender)) {
                mGender.setText(R.string.male);
            } else if ("Female".equals(mUserGender)) {
                mGender.setText(R.string.female);
            } else {
                mGender.setText("");
            }
        }
    }

    /**
     * Each field is null-checked before it is filled. The avatar is skipped when the stored URL is
     * empty or the literal text "null", and the name falls back to the stored email.
     */
    private void setViewData(){
        if (mHeaderImg != null) {
            String imgUrl = FileUtil.loadString("pref_header_img_url");
            if (!TextUtils.isEmpty(imgUrl) && !"null".equals(imgUrl)) {
                mImageLoader.loadImage(imgUrl, mHeaderImg);
            }
        }
        if(mEmail != null) {
            String email = FileUtil.loadString("pref_email");
            if (!TextUtils.isEmpty(email)) {
                mEmail.setText(email);
            }
        }
        if(mUserName != null) {
            String name = FileUtil.loadString("pref_nickname_or_defaultname");
            if (TextUtils.isEmpty(name)) {
                name = FileUtil.loadString("pref_email");
            }
            mUserName.setText(name);
            mUserName.setVisibility(View.VISIBLE);
        }
        setReccomentProfile();
    }

    /**
     * Only RESULT_OK results are handled; cancelled pickers and cancelled nickname changes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(ACTIVIRT_CODE_FROME_PHOTO == requestCode){
                // Missing data gives an empty path, which the empty check below skips.
                String path = data != null ? data.getStringExtra("SCROP_FILE") : "";
                if(!AppUtil.isEmptyString(path)){
                    File imageFile = new File(path);
                    if(imageFile.exists()){
                        // The file is uploaded as the "image1" part only if it exists. The
                        // progress bar is hidden later by the modifyAvatar callback in onSuccess
                        // or by onFailure.
                        OctetStreamUploadRequest uploadRequest = new AvatarUploaderRequest(this);
                        uploadRequest.addFileBody("image1", imageFile);
                        HttpManager.getInstance().post(uploadRequest);
                        showProgressBar();
                    }
                }
            }else if(ACTIVIRT_CODE_FROME_CHANGE_USER_NAME == requestCode){
                if(data != null) {
                    // Only the label is updated here; preferences are not written, so setViewData
                    // shows whatever they hold on the next load.
                    String nickname = data.getStringExtra("nick_name");
                    if(mUserName != null && !TextUtils.isEmpty(nickname)) {
                        mUserName.setText(nickname);
                    }
                }
            }
        }
    }

    /**
     * The progress bar is hidden before the activity is torn down; the unregister pairs with the
     * registration in onCreate.
     */
    @Override
    public void onDestroy() {
        hideProgressBar();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the screen on "BUSEVENT_BACK_HOME"; null events, empty content and any other content
     * are ignored.
     */
    @Subscribe
    public void onMessageEvent(BusEvent busEvent) {
        if (busEvent != null) {
            String eventContent = busEvent.getEventContent();
            if (!TextUtils.isEmpty(eventContent)) {
                switch (eventContent) {
                    case "BUSEVENT_BACK_HOME":
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Only upload results are handled. The returned path prefix is stored through modifyAvatar,
     * and then the image host is prepended to it, saved as pref_header_img_url so later
     * setViewData calls show it, and loaded into the header.
     */
    @Override
    public void onSuccess(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_OCTET_STREAM_UPLOAD: {
                if (data instanceof String) {
                    String httpPrefix = (String) data;
                    accountPresenter.modifyAvatar(httpPrefix, () -> {
                        hideProgressBar();
                        String imgUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + httpPrefix;
                        FileUtil.saveString("pref_header_img_url", imgUrl);
                        mImageLoader.loadImage(imgUrl, mHeaderImg);
                        return null;
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Each listed type hides the progress bar. Most show the error toast only when the data is a
     * String, which the instanceof check already rules out for null; TYPE_USER_LOGIN always shows
     * it. Any other type is ignored.
     */
    @Override
    public void onFailure(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_OCTET_STREAM_UPLOAD:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
                break;
            case TYPE_USER_LOGIN:
                Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                hideProgressBar();
                break;
            case TYPE_RPOFILE_RECOMMEND_UPDATE:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
                break;
            case TYPE_PROFILE_IMG_UPDATE:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
                break;
            case TYPE_NICKNAME_AND_DEFAULTNAME:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
                break;
            case TYPE_PROFILE_IMG_GET:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
                break;
            case TYPE_PROFILE_IMG_SAVE:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
                break;
            case TYPE_PROFILE_RECOMMEND_GET:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, resources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
                break;
            default:
                break;
        }
    }

}
