/*
 * Builds and runs a full-screen share sheet. The constructor adds statistics query parameters to
 * the share URL, inflates the layout, and fills two icon lists, one for link sharing and one for
 * picture sharing, from the apps installed on the device; it then draws the link icons in rows of
 * five. Each icon view's id is its drawable resource id, so onClick switches on the drawable to
 * pick a target. Most targets first go through getShortLink, and onSuccess or onFailure then
 * dispatch on the stored icon id to the matching shareVia method. Those methods read shared state
 * (mUrl, mDescription, mTitle, the poster Uri from the radio group and savedImagePath), start an
 * Intent, SDK composer or helper activity, and log an analytics event.
 */
package com.zalleren.android.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.telnedor.litbcore.utils.DimensionsExKt;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareButton;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.base.BaseActivityV2;
import com.zalleren.android.business.product.v1.SentryOptionsConfigurator;
import com.zalleren.android.business.webview.JSCallbackType;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.business.webview.NCJParams;
import com.zalleren.android.common.image.EImagePlaceholder;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.entity.ShareParams;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.LitbShareItem;
import com.zalleren.android.model.ProductSharePosterData;
import com.zalleren.android.model.ShortLinkItem;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ShortLinkCreateRequest;
import com.zalleren.android.request.points.AddUserPointsRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.FacebookShareMessengerActivity;
import com.zalleren.android.ui.activity.VKShareActivity;
import com.zalleren.android.ui.view.ShareFormRadioGroup;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LitbBitmapUtil;
import com.permissionx.guolindev.PermissionX;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the click listener for the icons and the backdrop, the form-change listener for the
 * radio group and the result listener for the short-link request, so all three routes share this
 * one object's state.
 */
public class LitbSharePopupWindow extends PopupWindow implements View.OnClickListener, ShareFormRadioGroup.OnShareFormSelectChangedListener, RequestResultListener {

    /**
     * Intent extra keys read by the VK and Messenger helper activities: title, description, link,
     * poster Uri and path, and the statistics source taken from mShareSource.
     */
    public static final String SHARE_IMAGE_PATH = "image_path";
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_DESCRIPTION = "description";
    public static final String SHARE_URL = "url";
    public static final String SHARE_URI = "uri";
    public static final String SHARE_STATISTICS_SOURCE = "share_statistics_source";
    public static final String TYPE_SHARE_PRODUCT = "product";
    /**
     * When the type argument equals this value, the constructor hides the default title and shows
     * the group-buy title view.
     */
    public static final String TYPE_SHARE_GROUPBY = "groupbuy";
    private static final String SHARE_ITEM_NAME_PREFIX = "litb_share_item_";
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Icons offered in link mode, when the form type has bit 0x1 set. The list always ends with
     * Copy Link, Mail, SMS and More, so it is never empty.
     */
    private final ArrayList<LitbShareItem> mAvailableShareItemList = new ArrayList<>();
    /**
     * Icons offered in picture mode. The list always ends with SMS and More, so it is never empty.
     */
    private final ArrayList<LitbShareItem> mAvailablePicShareItemList = new ArrayList<>();
    private final LinearLayout mIconContainer;
    private final RelativeLayout mSpaceContainer;
    /**
     * Absolute path of the last image written by saveImage. It is set on the download thread in
     * requestPermissionAndLoad and read afterwards by the mail and Pinterest continuations.
     */
    public String savedImagePath;
    private final String mTitle;
    private final String mDescription;
    private final String mShareSource;
    private final String mShareType;
    private final View mView;
    private final ShareFormRadioGroup mShareFormRadioGroup;
    /**
     * -1 means no scene, and the constructor then adds no share_statistics_scene parameter.
     */
    private int mShareScene = -1;
    /**
     * Decorated in the constructor. Every platform link is later built by appending
     * &share_statistics_platform=<name>, which relies on the constructor having ensured a '?'
     * whenever the URL is non-empty.
     */
    private String mUrl;
    private final Uri mUri;
    private String linkId;
    private String mImgUrl;
    /**
     * Current share form, starting at 1 (link mode). onShareFormSelectChanged tests bit 0x1 to
     * choose the icon list, and hasNewPicUri tests for the value 2 to choose which poster Uri to
     * use.
     */
    private int mCurrentShareFormType = 0x00000001;
    /**
     * pointFrom and linkId come from setPointTypeAndId. Points are requested only when pointFrom >
     * 0 and linkId is non-empty.
     */
    private int pointFrom;
    /**
     * When false, getShortLink skips the server and reports the long link as if it were the short
     * one, and the constructor adds no statistics parameters to the URL.
     */
    private boolean needShortLink;
    private LinearLayout llContent;

    /**
     * Requests short links by default and passes an empty image URL, so the promo card and the
     * description stay hidden.
     */
    @SuppressLint("InflateParams")
    public LitbSharePopupWindow(Context context, String title,
                                String description, String url, Uri uri, int scene, String type, String shareSource) {
        this(context, title, description, url, uri, scene, type, shareSource, true, "");
    }

    /**
     * Order matters here: mUrl is decorated before any click can read it, and mUri is stored
     * before the icon lists are built because the Instagram and Pinterest entries depend on it.
     */
    @SuppressLint("InflateParams")
    public LitbSharePopupWindow(Context context, String title,
                                String description, String url, Uri uri, int scene, String type, String shareSource, boolean needShortLink, String imgUrl) {
        mContext = context;

        mTitle = title;
        mDescription = description;
        mUrl = url;
        mUri = uri;

        mInflater = LayoutInflater.from(context);
        mShareScene = scene;
        mShareSource = shareSource;
        mShareType = type;
        this.mImgUrl = imgUrl;
        this.needShortLink = needShortLink;
        if (!TextUtils.isEmpty(mUrl)) {
            if (needShortLink) {
                if (!mUrl.contains("?") && !mUrl.contains("share_statistics_OS")) {
                    mUrl += "?&share_statistics_OS=Android";
                } else if (!mUrl.contains("share_statistics_OS")) {
                    mUrl += "&share_statistics_OS=Android";
                }
                if (!TextUtils.isEmpty(shareSource) && !mUrl.contains("share_statistics_source")) {
                    mUrl += "&share_statistics_source=" + shareSource;
                }
                if (!TextUtils.isEmpty(type) && !mUrl.contains("share_statistics_type")) {
                    mUrl += "&share_statistics_type=" + type;
                }
                if (mShareScene != -1 && !mUrl.contains("share_statistics_scene")) {
                    mUrl += "&share_statistics_scene=" + mShareScene;
                }
            } else if (!mUrl.contains("?")) {
                mUrl += "?";
            }
        }

        // Inflated with a null parent, hence the InflateParams suppression. The popup gets
        // MATCH_PARENT size explicitly below.
        mView = mInflater.inflate(R.layout.litb_share_pop_up_layout, null);

        mIconContainer = mView.findViewById(R.id.litb_share_popup_icon_container);
        mSpaceContainer = mView.findViewById(R.id.share_space_container);
        // The space container is the backdrop. A click on it dismisses the popup in onClick, and
        // it is the only id that skips the network check. The card view also routes to onClick, so
        // taps on it are consumed and end in the default case.
        mSpaceContainer.setOnClickListener(this);
        mView.findViewById(R.id.cardView).setOnClickListener(this);
        llContent = mView.findViewById(com.ador.android.R.id.llContent);
        mView.findViewById(com.ador.android.R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The form selector starts hidden, and the popup shows the link icon list until
        // onShareFormSelectChanged switches it.
        mShareFormRadioGroup = mView.findViewById(R.id.sfrg_share_popup);
        mShareFormRadioGroup.setVisibility(View.GONE);
        if (TYPE_SHARE_GROUPBY.equals(type)) {
            mView.findViewById(R.id.litb_share_popup_title).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_litb_share_title_groupby).setVisibility(View.VISIBLE);
        }

        // Both lists are built up front, but only the link list is drawn now because
        // mCurrentShareFormType starts at 1.
        initAvailableShareIconList();
        initAvailablePicShareIconList();
        showAvailableShareIconList();

        setOutsideTouchable(true);
        setContentView(mView);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Being focusable lets the popup take key events such as back, and outside-touchable lets
        // taps outside its content reach it.
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(R.style.group_buy_pop_up);
        Track.getSingleton().GAScreenTrack(40, "share");

        final ImageView adImage = mView.findViewById(R.id.iv_ad);
        FrameLayout cardView = mView.findViewById(R.id.cardView);
        // The promo card is shown only when an image URL is given. Otherwise the card and the
        // content block stay hidden and no blur is applied.
        if (!TextUtils.isEmpty(mImgUrl)) {
            llContent.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            // Posted so that it runs after layout, when adImage.getWidth() and the container
            // height are known. The image is then forced square at its measured width.
            adImage.post(new Runnable() {
                @Override
                public void run() {
                    adImage.setLayoutParams(new LinearLayout.LayoutParams(adImage.getWidth(), adImage.getWidth()));
                    ImageLoaderKtxKt.loadBitmap(adImage, mImgUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.FIT_XY);
                    final TextView descView = mView.findViewById(com.ador.android.R.id.tv_desc);

                    // The description is shown only if it is non-empty and at least 40dp remain
                    // after subtracting 80dp and the square image from the container height.
                    // Example at 2x density: container 1600px, image 1000px gives 1600 − 160 −
                    // 1000 = 440 ≥ 80, so the text shows; with a 1400px image the result is 40 <
                    // 80, so it is hidden.
                    if (mSpaceContainer.getHeight() - DimensionsExKt.dip2px(descView.getContext(), 80) - adImage.getWidth() >= DimensionsExKt.dip2px(descView.getContext(), 40)
                            && !TextUtils.isEmpty(mDescription)) {
                        descView.setVisibility(View.VISIBLE);
                        descView.setText(mDescription);
                    } else {
                        descView.setVisibility(View.GONE);
                    }
                    // Blur runs from inside this posted runnable, so it happens only in the image
                    // case and only after the card is laid out.
                    applyBlurBackground();
                }
            });
        } else {
            llContent.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Unpacks ShareParams into the main constructor, passing its own short-link flag and image URL
     * instead of the defaults.
     */
    public LitbSharePopupWindow(Context context, ShareParams params) {
        this(context, params.getTitle(), params.getDescription(), params.getUrl(), params.getUri(), params.getScene(), params.getType(), params.getSource(), params.getNeedShortLink(), params.getImgUrl());
    }


    /**
     * Sends a points request for pointFrom and linkId. The listener ignores every result, so the
     * share flow never waits on it or reacts to it.
     */
    private void addPoints() {
        AddUserPointsRequest addUserPointsRequest = new AddUserPointsRequest(new RequestResultListener() {
            @Override
            public void onFailure(@Nullable LitbError error) {
            }

            @Override
            public void onFailure(@Nullable RequestType requestType, @Nullable Object response) {

            }

            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object response) {

            }
        });
        addUserPointsRequest.get(pointFrom, linkId);
    }

    /**
     * Returns true only when the clip was set without an exception, while the analytics event in
     * finally is sent either way. The clip text is the description plus the short link, or, when
     * the short link is empty, the description plus mUrl with the Copy_Link parameter.
     */
    private boolean copyToClipboard(String shortLink) {
        boolean result = false;
        String shareLink = mUrl + "&share_statistics_platform=Copy_Link";
        try {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (!TextUtils.isEmpty(shortLink)) {
                ClipData clip = ClipData.newPlainText(mTitle,
                        mDescription + ' ' + shortLink);
                clipboard.setPrimaryClip(clip);
            } else {
                ClipData clip = ClipData.newPlainText(mTitle,
                        mDescription + ' ' + shareLink);
                clipboard.setPrimaryClip(clip);
            }
            result = true;
        } catch (Exception e) {
        } finally {
            Track.getSingleton().GAEventTrack(40, "share",
                    mShareSource, "Copy Link", "复制分享链接", null);
        }

        return result;
    }

    /**
     * Asks for image storage permission and hands the result to requestPermissionAndLoad, which
     * later runs the given continuation. API 33 and up request READ_MEDIA_IMAGES; older versions
     * request external storage read and write. When the context is not a FragmentActivity, nothing
     * is requested and the continuation does not run.
     */
    private void downloadShareImage(Runnable runnable) {
        if (mContext instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mContext;
            if (Build.VERSION.SDK_INT >= 33) {
                String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                PermissionX.init(activity)
                        .permissions(permissions)
                        .request((allGranted, grantedList, deniedList) ->
                                requestPermissionAndLoad(activity, runnable, allGranted, grantedList, deniedList));
            } else {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionX.init(activity)
                        .permissions(permissions)
                        .request((allGranted, grantedList, deniedList) ->
                                requestPermissionAndLoad(activity, runnable, allGranted, grantedList, deniedList));
            }
        }

    }

    /**
     * Opens the image URL through the Firebase Performance wrapper so the request is measured.
     * Returns null on any IOException, including a malformed URL.
     */
    private InputStream getImageStream(String imageUrl) {
        InputStream inputStream = null;
        try {
            URL url = new URL(imageUrl);
            inputStream = FirebasePerfUrlConnection.openStream(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    private Uri getPicUri(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                return uri;
            }
        }
        return null;
    }

    /**
     * With short links on, the request is given this object as its listener together with the icon
     * id, and the progress bar stays up until a callback hides it. Otherwise a ShortLinkItem with
     * shortUrl equal to the long link is built and onSuccess is called right away, so one dispatch
     * handles both paths.
     */
    private void getShortLink(String longLink, int iconId) {
        if (needShortLink) {
            final ShortLinkCreateRequest request = new ShortLinkCreateRequest(this);
            request.setDaysCache(2);
            request.get(longLink, iconId);
            showProgressBar();
        } else {
            ShortLinkItem shortLinkItem = new ShortLinkItem();
            shortLinkItem.longUrl = longLink;
            shortLinkItem.shortUrl = longLink;
            shortLinkItem.iconId = iconId;
            onSuccess(RequestType.TYPE_SOCIAL_SHORTLINK_CREATE_GET, shortLinkItem);
        }

    }

    /**
     * Returns the poster image chosen in the radio group, or null when the group has no poster
     * data; null sends every share method down its text path. Form type 2 picks sharePosterUri and
     * any other value picks sharePosterCustomUri, so with the default type 1 the custom poster is
     * used.
     */
    private Uri hasNewPicUri() {
        ProductSharePosterData pos = mShareFormRadioGroup.getProductSharePosterData();
        Uri picUri = null;
        if (pos != null) {
            if (2 == mCurrentShareFormType) {
                picUri = pos.sharePosterUri;
            } else {
                picUri = pos.sharePosterCustomUri;
            }
        }
        return picUri;
    }

    /**
     * The two checks are independent, so a context that is both kinds of activity gets both calls,
     * and any other context is ignored.
     */
    private void hideProgressBar() {
        if (mContext != null) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).hideProgressBar();
            }
            if (mContext instanceof BaseActivityV2) {
                ((BaseActivityV2) mContext).hideLoadingDialog();
            }
        }

    }

    /**
     * Builds the picture-mode list in display order. Facebook is detected with getApplicationInfo
     * and the other apps by having a launch intent; Instagram and Pinterest also require mUri.
     */
    private void initAvailablePicShareIconList() {
        mAvailablePicShareItemList.clear();
        ApplicationInfo info = null;
        try {
            info = mContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            SentryOptionsConfigurator.addLitbShareItem("Facebook", R.drawable.litb_share_icon_fb, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Messenger", R.drawable.litb_share_icon_fb_m, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Twitter", R.drawable.litb_share_icon_tw, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.vkontakte.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("VK", R.drawable.litb_share_icon_vk, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Whatsapp", R.drawable.litb_share_icon_whatsapp, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null && mUri != null) {
            SentryOptionsConfigurator.addLitbShareItem("Instagram", R.drawable.litb_share_icon_instgram, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Line", R.drawable.litb_share_icon_line, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.pinterest") != null && mUri != null) {
            SentryOptionsConfigurator.addLitbShareItem("Pinterest", R.drawable.litb_share_icon_pinterest, mAvailablePicShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.snapchat.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Snapchat", R.drawable.litb_share_icon_sn, mAvailablePicShareItemList);
        }

        mAvailablePicShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_sms),
                R.drawable.litb_share_icon_sms));

        mAvailablePicShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_more),
                R.drawable.litb_share_icon_more));
    }

    /**
     * Builds the link-mode list in display order. Facebook and Twitter are always listed; other
     * apps appear only when they have a launch intent, and Instagram and Pinterest also require
     * mUri.
     */
    private void initAvailableShareIconList() {
        mAvailableShareItemList.clear();

        SentryOptionsConfigurator.addLitbShareItem("Facebook", R.drawable.litb_share_icon_fb, mAvailableShareItemList);
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Messenger", R.drawable.litb_share_icon_fb_m, mAvailableShareItemList);
        }
        SentryOptionsConfigurator.addLitbShareItem("Twitter", R.drawable.litb_share_icon_tw, mAvailableShareItemList);

        if (mContext.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Whatsapp", R.drawable.litb_share_icon_whatsapp, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.plus") != null) {
            SentryOptionsConfigurator.addLitbShareItem("G+", R.drawable.litb_share_icon_gplus, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null && mUri != null) {
            SentryOptionsConfigurator.addLitbShareItem("Instagram", R.drawable.litb_share_icon_instgram, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Line", R.drawable.litb_share_icon_line, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.pinterest") != null && mUri != null) {
            SentryOptionsConfigurator.addLitbShareItem("Pinterest", R.drawable.litb_share_icon_pinterest, mAvailableShareItemList);
        }
        if (mContext.getPackageManager().getLaunchIntentForPackage("com.snapchat.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Snapchat", R.drawable.litb_share_icon_sn, mAvailableShareItemList);
        }
        mAvailableShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_copy_link),
                R.drawable.litb_share_icon_copy));

        mAvailableShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_mail),
                R.drawable.litb_share_icon_mail));

        mAvailableShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_sms),
                R.drawable.litb_share_icon_sms));

        mAvailableShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_more),
                R.drawable.litb_share_icon_more));

    }

    /**
     * Inside a web view host, a click on any icon whose drawable appears in the link-mode list
     * tells the page the share completed and dismisses the popup. It runs before onClick's switch,
     * so the share still starts afterwards through mContext. The backdrop id is not one of the
     * list's drawables, so backdrop clicks do not trigger this.
     */
    private void onShareComponentClick(int resId) {
        if (null != mContext && mContext instanceof LitbWebViewActivity && null != mAvailablePicShareItemList) {
            Set<Integer> set = new HashSet<>();

            for (LitbShareItem item : mAvailableShareItemList) {
                set.add(item.drawable);
            }
            if (set.contains(resId)) {
                ((LitbWebViewActivity) mContext).callH5Action(JSCallbackType.SHARE_COMPLETE, new NCJParams(JSCallbackType.SHARE_COMPLETE.getType(), Collections.emptyMap()));
                dismiss();

            }
        }

    }

    /**
     * Writes a JPEG at quality 100 to Pictures/my_app_images/image_<key>.jpg and registers it with
     * MediaStore. The caller passes an MD5 of the image URL as the key, so an existing file for
     * the same URL is reused without being rewritten. Returns the absolute path, or null if any
     * step throws.
     */
    private String saveImage(Bitmap bitmap, String imgUrl) {
        String savePath = null;
        try {
            // 保存图片
            String fileName =  "image_" + imgUrl +".jpg";
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "my_app_images");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            File file = new File(storageDir, fileName);
            if (!file.exists()) {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);

            }
            savePath = file.getAbsolutePath();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return savePath;
    }

    /**
     * The third argument is allGranted. Without it the image is not saved, but the runnable still
     * runs and uses the last savedImagePath. If there is no image URL or the download or decode
     * fails, the runnable still runs, so the progress bar is hidden and the share goes on.
     */
    private void requestPermissionAndLoad(FragmentActivity activity, final Runnable runnable, boolean toMarketFlag, List<String> grantedList, List<String> deniedList) {
        // The progress bar stays up until the continuation, shareViaMailIntent or
        // shareViaPinIntent, hides it.
        showProgressBar();
        if (!TextUtils.isEmpty(mImgUrl)) {
            // Download and decode run on a new thread because network I/O is not allowed on the
            // main thread. The continuation is posted back to the UI thread because it starts an
            // activity.
            new Thread(() -> {
                InputStream inputStream = getImageStream(mImgUrl);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    String key = AppUtil.MD5(mImgUrl);
                    if (toMarketFlag) {
                        savedImagePath = saveImage(bitmap, key);
                    }

                }
                activity.runOnUiThread(runnable);

            }).start();

        } else {
            runnable.run();
        }
    }

    private void shareViaCommon(String packageName, String fullLink, String shortLink) {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = hasNewPicUri();
        if (uri != null) {
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "");
            if (!TextUtils.isEmpty(shortLink)) {
                if (!mDescription.contains(shortLink)) {
                    share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shortLink);
                } else {
                    share.putExtra(Intent.EXTRA_TEXT, mDescription);
                }
            } else {
                if (!mDescription.contains("www.")) {
                    share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + fullLink);
                } else {
                    share.putExtra(Intent.EXTRA_TEXT, mDescription);
                }
            }
        }
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (null != packageName) {
            share.setPackage(packageName);
            mContext.startActivity(share);
        } else {
            mContext.startActivity(Intent.createChooser(share, mTitle));
        }
    }

    /**
     * The Copied toast shows only if copyToClipboard reports success.
     */
    private void shareViaCopy(String shortLink) {
        if (copyToClipboard(shortLink)) {
            Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the share to FacebookShareMessengerActivity through extras. With a poster it passes
     * the Uri and its path. Otherwise SHARE_URL holds the short link as a String, or the long link
     * with the Facebook_Messenger parameter as a parsed Uri.
     */
    private void shareViaFBMessenger(String shortLink) {
        Uri uri = hasNewPicUri();
        Intent facebookShareMessengerActivity = new Intent(mContext,
                FacebookShareMessengerActivity.class);
        if (uri != null) {
            facebookShareMessengerActivity.putExtra(SHARE_URI, uri);
            facebookShareMessengerActivity.putExtra(SHARE_IMAGE_PATH, uri.getPath());
        } else {
            if (!TextUtils.isEmpty(shortLink)) {
                facebookShareMessengerActivity.putExtra(SHARE_URL, shortLink);
            } else {
                facebookShareMessengerActivity.putExtra(SHARE_URL, Uri.parse(mUrl + "&share_statistics_platform=Facebook_Messenger"));
            }
        }
        facebookShareMessengerActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(facebookShareMessengerActivity);
        Track.getSingleton().GAEventTrack(40, "share",
                mShareSource, "Facebook Messenger", "分享到Facebook Messenger", null);
    }

    /**
     * Always sends an image: the poster if one is chosen, else mUri, which both icon lists require
     * before they offer Instagram.
     */
    private void shareViaInstgram() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        Uri uri = hasNewPicUri();
        if (uri != null) {
            share.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            share.putExtra(Intent.EXTRA_STREAM, mUri);
        }
        share.setPackage("com.instagram.android");
        mContext.startActivity(Intent.createChooser(share, mTitle));
        Track.getSingleton().GAEventTrack(40, "share",
                mShareSource, "Instagram", "分享到Instagram", null);
    }

    /**
     * Targets Line's chat picker activity explicitly. It sends the poster image if one is chosen;
     * otherwise it sends the description plus the short link, or plus the long link with the Line
     * parameter.
     */
    private void shareViaLine(String shortLink) {
        String shareLink = mUrl + "&share_statistics_platform=" + "Line";

        ComponentName cn = new ComponentName("jp.naver.line.android",
                "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        Uri uri = hasNewPicUri();
        if (uri != null) {
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            share.setType("text/plain");
            if (!TextUtils.isEmpty(shortLink)) {
                share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shortLink);
            } else {
                share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shareLink);
            }
        }
        share.setComponent(cn);

        mContext.startActivity(Intent.createChooser(share, mTitle));
        Track.getSingleton().GAEventTrack(40, "share",
                mShareSource, "Line", "分享到Line", null);
    }

    /**
     * With a poster, the mail chooser starts at once with the image. Otherwise subject and body
     * are filled in, and downloadShareImage fetches mImgUrl so that shareViaMailIntent can attach
     * it to the intent held by the lambda.
     */
    private void shareViaMail(String shortLink) {
        String shareLink = mUrl + "&share_statistics_platform=" +
                "Mail";
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        Uri uri = hasNewPicUri();
        if (uri != null) {
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(Intent.createChooser(intent, mTitle));
            Track.getSingleton().GAEventTrack(40, "share",
                    mShareSource, "Mail", "分享到邮件", null);
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, mDescription == null ? "" : mDescription);
            if (!TextUtils.isEmpty(shortLink)) {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shortLink);
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shareLink);
            }
            intent.setData(Uri.parse("mailto:"));
            showProgressBar();
            downloadShareImage(() -> shareViaMailIntent(intent));
        }
    }

    /**
     * Runs on the UI thread after the download. It attaches savedImagePath as a file Uri if that
     * file exists, and otherwise sends text only.
     */
    private void shareViaMailIntent(Intent intent) {
        hideProgressBar();
        Uri picUri = getPicUri(savedImagePath);
        if (picUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, picUri);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share",
                mShareSource, "Mail", "分享到邮件", null);
    }

    /**
     * Sends the analytics event first. A ShareButton is created in code and clicked
     * programmatically to start the Facebook SDK share with the content set on it. The short link
     * is used only if it starts with http; otherwise the long link with the Facebook parameter is
     * used.
     */
    private void shareViaNewFB(String shortLink) {
        Track.getSingleton().GAEventTrack(40, "share",
                mShareSource, "Facebook", "分享到Facebook", null);
        ShareButton button = new ShareButton(mContext);
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        SharePhotoContent.Builder photoBuilder = new SharePhotoContent.Builder();
        String shareLink = mUrl + "&share_statistics_platform=" +
                "Facebook";
        if (!TextUtils.isEmpty(shortLink) && shortLink.startsWith("http")) {
            builder.setContentUrl(Uri.parse(shortLink));
        } else {
            builder.setContentUrl(Uri.parse(shareLink));
        }

        // A poster is shared as a photo and the method returns early. If reading the bitmap
        // throws, the method falls through to link sharing.
        Uri uri = hasNewPicUri();
        if (uri != null) {
            try {
                Bitmap bitmap = LitbBitmapUtil.getSourceBitmapFormUri(mContext, uri);
                SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(bitmap).build();
                button.setShareContent(new SharePhotoContent.Builder().addPhoto(sharePhoto).build());
                button.performClick();
                return;
            } catch (IOException e) {
                Log.e("litb", "shareViaNewFB" + e.getMessage());
                e.printStackTrace();
            }
        }
        button.setShareContent(builder.build());
        button.performClick();
    }

    /**
     * With a poster, the Pinterest chooser opens immediately. Otherwise the link goes into
     * Pinterest's description extra, and the share waits for downloadShareImage to fetch mImgUrl
     * before it continues in shareViaPinIntent.
     */
    private void shareViaPin(String shortLink) {
        String shareLink = mUrl + "&share_statistics_platform=" +
                "Pinterest";
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.pinterest");
        Uri uri = hasNewPicUri();
        if (uri != null) {
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            mContext.startActivity(Intent.createChooser(share, mTitle));
        } else {
            if (TextUtils.isEmpty(shortLink)) {
                share.putExtra("com.pinterest.EXTRA_DESCRIPTION", mDescription + ' ' + shareLink);
            } else {
                share.putExtra("com.pinterest.EXTRA_DESCRIPTION", mDescription + ' ' + shortLink);
            }

            showProgressBar();
            downloadShareImage(() -> shareViaPinIntent(share));
        }

    }

    /**
     * Attaches the saved image through withPicUri. From Android N that is a FileProvider content
     * Uri, so read and write grants are added for the receiving app.
     */
    private void shareViaPinIntent(Intent share) {
        hideProgressBar();
        Uri pinUri = withPicUri(savedImagePath);
        if (pinUri != null) {
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, pinUri);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        mContext.startActivity(Intent.createChooser(share, mTitle));
        Track.getSingleton().GAEventTrack(40, "share",
                mShareSource, "Pinterest", "分享到Pinterest", null);
    }

    private void shareViaSms(String shortLink) {
        try {
            String shareLink = mUrl + "&share_statistics_platform=" +
                    "Message";
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            Uri uri = hasNewPicUri();
            if (uri != null) {
                share.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                share.putExtra(Intent.EXTRA_SUBJECT, "");
                if (!TextUtils.isEmpty(shortLink) && shortLink.startsWith("http")) {
                    share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shortLink);
                } else {
                    share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shareLink);
                }
                if (null != mUri) {
                    share.putExtra(Intent.EXTRA_STREAM, mUri);
                }
            }

            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(mContext);
            if (defaultSmsPackageName != null) {
                share.setPackage(defaultSmsPackageName);
            }

            mContext.startActivity(Intent.createChooser(share, mTitle));
            Track.getSingleton().GAEventTrack(40, "share",
                    mShareSource, "Message", "分享到短信", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the poster image if one is chosen; otherwise it sends the description plus the short
     * link, or plus the long link with the Snapchat parameter, to Snapchat through a chooser.
     */
    private void shareViaSnapchat(String shortLink) {
        String shareLink = mUrl + "&share_statistics_platform=" +
                "Snapchat";
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        Uri uri = hasNewPicUri();
        if (uri != null) {
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            share.setType("text/plain");
            if (TextUtils.isEmpty(shortLink)) {
                share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shareLink);
            } else {
                share.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shortLink);
            }
        }
        share.setPackage("com.snapchat.android");

        mContext.startActivity(Intent.createChooser(share, mTitle));
        Track.getSingleton().GAEventTrack(40, "share",
                mShareSource, "Snapchat", "分享到Snapchat", null);
    }

    /**
     * Builds a custom chooser. It queries every activity that handles ACTION_SEND for the chosen
     * type, drops packages whose name contains sms, mms or messaging, and builds one explicit
     * intent per remaining activity. The first intent becomes the chooser's base and the rest go
     * into EXTRA_INITIAL_INTENTS.
     */
    private void shareViaSystem(String shortLink) {
        try {
            String shareLink = mUrl + "&share_statistics_platform=" + "More";
            Intent shareIntent = null;
            List<Intent> intentList = new ArrayList<>();
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri uri = hasNewPicUri();
            if (uri != null) {
                shareIntent.setType("image/*");
            } else {
                shareIntent.setType("text/plain");
            }
            List<ResolveInfo> infoList = mContext.getPackageManager().queryIntentActivities(shareIntent, 0);
            if (!infoList.isEmpty()) {
                for (int i = 0; i < infoList.size(); i++) {
                    String packageName = infoList.get(i).activityInfo.packageName;
                    if (packageName.toLowerCase().contains("sms")
                            || packageName.toLowerCase().contains("mms")
                            || packageName.toLowerCase().contains("messaging")) {
                        continue;
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    if (uri != null) {
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    } else {
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "");
                        if (!mDescription.contains("www.")) {
                            if (!TextUtils.isEmpty(shortLink)) {
                                intent.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shortLink);
                            } else {
                                intent.putExtra(Intent.EXTRA_TEXT, mDescription + ' ' + shareLink);
                            }
                        } else {
                            intent.putExtra(Intent.EXTRA_TEXT, mDescription);
                        }
                    }

                    intent.setComponent(
                            new ComponentName(
                                    infoList.get(i).activityInfo.packageName,
                                    infoList.get(i).activityInfo.name));
                    intent.setPackage(infoList.get(i).activityInfo.packageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentList.add(intent);
                }
                // Nothing starts if every handler was filtered out, but the event is still tracked
                // whenever the query found any handler.
                if (!intentList.isEmpty()) {
                    Intent openInChooser = Intent.createChooser(intentList.remove(0), mTitle);
                    Parcelable[] parcelables = intentList.toArray(new Parcelable[]{});
                    openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, parcelables);
                    mContext.startActivity(openInChooser);
                }
                Track.getSingleton().GAEventTrack(40, "share",
                        mShareSource, "More", "更多分享", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses TweetComposer: a poster goes in as an image, otherwise the description goes in as text
     * plus a URL. The analytics event in finally is sent even when building the URL fails.
     */
    private void shareViaTW(String shortLink) {
        try {
            String shareLink = mUrl + "&share_statistics_platform=" +
                    "Twitter";
            TwitterAuthConfig authConfig = new TwitterAuthConfig(MatchInterfaceFactory.getMatchInterface().getTwitterKey(),
                    MatchInterfaceFactory.getMatchInterface().getTwitterSecret());

            TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
            Uri uri = hasNewPicUri();
            if (uri != null) {
                builder.image(uri);
            } else {
                builder.text(mDescription);
                if (!TextUtils.isEmpty(shortLink)) {
                    builder.url(new URL(shortLink));
                } else {
                    if (shareLink.startsWith("http")) {
                        builder.url(new URL(shareLink));
                    } else {
                        builder.url(new URL("https://" + shareLink));
                    }
                }
            }
            builder.show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } finally {
            Track.getSingleton().GAEventTrack(40, "share",
                    mShareSource, "Twitter", "分享到Twitter", null);
        }
    }

    /**
     * Hands the share to VKShareActivity through the SHARE_ extras. The title and source are
     * always passed; the description and link are passed only when there is no poster.
     */
    private void shareViaVK(String shortLink) {
        String shareLink = mUrl + "&share_statistics_platform=" +
                "VK";
        Intent vkShareActivity = new Intent(mContext, VKShareActivity.class);
        vkShareActivity.putExtra(SHARE_TITLE, mTitle);
        Uri uri = hasNewPicUri();
        if (uri != null) {
            vkShareActivity.putExtra(SHARE_URI, uri);
            vkShareActivity.putExtra(SHARE_IMAGE_PATH, uri.getPath());
        } else {
            vkShareActivity.putExtra(SHARE_DESCRIPTION, mDescription);
            if (!TextUtils.isEmpty(shortLink)) {
                vkShareActivity.putExtra(SHARE_URL, shortLink);
            } else {
                vkShareActivity.putExtra(SHARE_URL, shareLink);
            }
        }
        vkShareActivity.putExtra(SHARE_STATISTICS_SOURCE, mShareSource);
        mContext.startActivity(vkShareActivity);
        Track.getSingleton().GAEventTrack(40, "share", mShareSource, "VK", "分享到VK", null);
    }

    private void shareViaWeibo() {

    }

    private void shareViaWeixin() {

    }

    /**
     * Redraws the picture-mode icons in rows of five, starting a new horizontal row at indices 0,
     * 5, 10 and so on; for example, 7 items give rows of 5 and 2. The list always has items, so
     * lineContainer is set before its first use.
     */
    private void showAvailablePicShareIconList() {
        mIconContainer.removeAllViews();

        LinearLayout lineContainer = null;
        for (int i = 0; i < mAvailablePicShareItemList.size(); ++i) {
            if (i % 5 == 0) {
                LinearLayout.LayoutParams lineContainerParam = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lineContainer = new LinearLayout(mContext);
                lineContainer.setLayoutParams(lineContainerParam);
                lineContainer.setOrientation(LinearLayout.HORIZONTAL);
                mIconContainer.addView(lineContainer);
            }

            LitbShareItem item = mAvailablePicShareItemList.get(i);
            View shareItem = mInflater.inflate(R.layout.litb_share_icon_item_layout, null);

            // The view id is the drawable id, and onClick and the short-link callbacks switch on
            // this value.
            shareItem.setId(item.drawable);
            shareItem.setOnClickListener(this);

            TextView tv = shareItem.findViewById(R.id.litb_share_icon_text_view);
            tv.setText(item.name);
            tv.setCompoundDrawablesWithIntrinsicBounds(null,
                    mContext.getResources().getDrawable(item.drawable, null),
                    null, null
            );

            lineContainer.addView(shareItem);

        }
    }

    /**
     * Uses the same row layout as the picture list, but rows here have weightSum 5 and each item
     * has width 0 and weight 1, so icons fill equal fifths even in a short last row.
     */
    private void showAvailableShareIconList() {
        mIconContainer.removeAllViews();

        LinearLayout lineContainer = null;
        for (int i = 0; i < mAvailableShareItemList.size(); ++i) {
            if (i % 5 == 0) {
                LinearLayout.LayoutParams lineContainerParam = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lineContainer = new LinearLayout(mContext);
                lineContainer.setWeightSum(5);
                lineContainer.setLayoutParams(lineContainerParam);
                lineContainer.setOrientation(LinearLayout.HORIZONTAL);
                mIconContainer.addView(lineContainer);
            }

            LitbShareItem item = mAvailableShareItemList.get(i);
            View shareItem = mInflater.inflate(R.layout.litb_share_icon_item_layout, null);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareItem.getLayoutParams();
            shareItem.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            shareItem.setId(item.drawable);
            shareItem.setOnClickListener(this);

            TextView tv = shareItem.findViewById(R.id.litb_share_icon_text_view);
            tv.setText(item.name);
            tv.setCompoundDrawablesWithIntrinsicBounds(null,
                    mContext.getResources().getDrawable(item.drawable, null),
                    null, null
            );

            lineContainer.addView(shareItem);

        }
    }

    /**
     * Mirrors hideProgressBar: each activity type present on the context gets its own show call.
     */
    private void showProgressBar() {
        if (mContext != null) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showProgressBar();
            }
            if (mContext instanceof BaseActivityV2) {
                ((BaseActivityV2) mContext).showLoadingDialog();
            }
        }
    }

    private Uri withPicUri(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                Uri uri = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(file);
                    return uri;
                } else {
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
                    return uri;
                }
            }
        }
        return null;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Every click except the backdrop needs a network connection. Without one, a toast is
        // shown and nothing else runs, including onShareComponentClick.
        int resId = v.getId();
        if (resId != R.id.share_space_container && !AppUtil.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, R.string.SorryYournetworkisnotavailabe, Toast.LENGTH_LONG).show();
            return;
        }
        boolean needshortlink;
        // A short link is requested unless a poster image is chosen and needShortLink is false; in
        // that case the sharer is called directly with an empty short link. When needShortLink is
        // false but there is no poster, getShortLink still runs and fakes its result.
        needshortlink = hasNewPicUri() == null || needShortLink;
        int iconId = v.getId();
        // Runs before the switch, so in a web view host the popup may already be dismissed when
        // the share starts.
        onShareComponentClick(iconId);
        switch (v.getId()) {
            case R.drawable.litb_share_icon_fb:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=Facebook", iconId);
                } else {
                    shareViaNewFB("");
                }
                // Points are requested as soon as the share is started or the short link is
                // requested, not after the share finishes, and only for a logged-in user with
                // linkId and pointFrom set.
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                // For invite shares, an extra click report is sent naming the chosen media.
                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("facebook"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_weibo:
                shareViaWeibo();
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                break;
            case R.drawable.litb_share_icon_fb_m:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Facebook_Messenger", iconId);
                } else {
                    shareViaFBMessenger("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("messenger"), ECtrLogAction.CLICK);

                }
                break;
            // Instagram never uses a link, so it skips the short-link step.
            case R.drawable.litb_share_icon_instgram:
                shareViaInstgram();
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                break;
            case R.drawable.litb_share_icon_line:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" + "Line", iconId);
                } else {
                    shareViaLine("");
                }

                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("line"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_mail:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "Mail", iconId);
                } else {
                    shareViaMail("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("mail"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_tw:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "Twitter", iconId);
                } else {
                    shareViaTW("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {

                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("twitter"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_vk:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "VK", iconId);
                } else {
                    shareViaVK("");
                }

                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                break;
            // The copy link, with its platform parameter, is passed in the short-link slot, so
            // copyToClipboard puts it into the clipboard text unchanged.
            case R.drawable.litb_share_icon_copy:
                String shareCopyLink = mUrl + "&share_statistics_platform=" + "Copy_Link";
                if (needshortlink) {
                    getShortLink(shareCopyLink, iconId);
                } else {
                    shareViaCopy(shareCopyLink);
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("copylink"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_sms:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "Message", iconId);
                } else {
                    shareViaSms("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("message"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_more:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "More", iconId);
                } else {
                    shareViaSystem("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("more"), ECtrLogAction.CLICK);
                }
                break;
            // Whatsapp is tracked here rather than inside shareViaCommon, so its event is logged
            // before any short link returns.
            case R.drawable.litb_share_icon_whatsapp:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "Whatsapp", iconId);
                } else {
                    String shareLink = mUrl + "&share_statistics_platform=" +
                            "Whatsapp";
                    shareViaCommon("com.whatsapp", shareLink, "");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                Track.getSingleton().GAEventTrack(40, "share",
                        mShareSource, "Whatsapp", "分享到Whatsapp", null);
                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("whatsapp"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_pinterest:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "Pinterest", iconId);
                } else {
                    shareViaPin("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }

                if ("invite".equals(mShareType)) {
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createMediaEvent("pinterest"), ECtrLogAction.CLICK);
                }
                break;
            case R.drawable.litb_share_icon_sn:
                if (needshortlink) {
                    getShortLink(mUrl + "&share_statistics_platform=" +
                            "Snapchat", iconId);
                } else {
                    shareViaSnapchat("");
                }
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                break;
            case R.drawable.litb_share_icon_wx:
                shareViaWeixin();
                if (AppUtil.isLogin(mContext) && !TextUtils.isEmpty(linkId) && pointFrom > 0) {
                    addPoints();
                }
                break;
            case R.id.share_space_container:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(@Nullable LitbError error) {
    }

    /**
     * On short-link failure, every target falls back to its long link because it is given an empty
     * short link. The data is expected to be the ShortLinkItem carrying the icon id passed to
     * getShortLink.
     */
    @Override
    public void onFailure(RequestType requestType, Object data) {
        hideProgressBar();
        switch (requestType) {
            case TYPE_SOCIAL_SHORTLINK_CREATE_GET:
                ShortLinkItem shortLinkItem = (ShortLinkItem) data;
                if (shortLinkItem != null) {
                    switch (shortLinkItem.iconId) {
                        case R.drawable.litb_share_icon_fb:
                            shareViaNewFB("");
                            break;
                        case R.drawable.litb_share_icon_fb_m:
                            shareViaFBMessenger("");
                            break;
                        case R.drawable.litb_share_icon_line:
                            shareViaLine("");
                            break;
                        case R.drawable.litb_share_icon_mail:
                            shareViaMail("");
                            break;
                        case R.drawable.litb_share_icon_tw:
                            shareViaTW("");
                            break;
                        case R.drawable.litb_share_icon_vk:
                            shareViaVK("");
                            break;
                        case R.drawable.litb_share_icon_copy:
                            shareViaCopy("");
                            break;
                        case R.drawable.litb_share_icon_sms:
                            shareViaSms("");
                            break;
                        case R.drawable.litb_share_icon_more:
                            shareViaSystem("");
                            break;
                        case R.drawable.litb_share_icon_whatsapp:
                            // Whatsapp builds its long link here because shareViaCommon takes it
                            // as a parameter.
                            String shareLink = mUrl + "&share_statistics_platform=" +
                                    "Whatsapp";
                            shareViaCommon("com.whatsapp", shareLink, "");
                            break;
                        case R.drawable.litb_share_icon_pinterest:
                            shareViaPin("");
                            break;
                        case R.drawable.litb_share_icon_sn:
                            shareViaSnapchat("");
                            break;

                        default:
                            break;
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stores the form type and redraws the icons: bit 0x1 set shows the link list, bit clear shows
     * the picture list. Example: typeId 2 shows the picture list and makes hasNewPicUri return
     * sharePosterUri.
     */
    @Override
    public void onShareFormSelectChanged(int typeId) {
        mCurrentShareFormType = typeId;
        if ((typeId & 0x1) == 0x1) {
            showAvailableShareIconList();
        } else {
            showAvailablePicShareIconList();
        }
    }

    /**
     * Also reached synchronously from getShortLink when short links are off. Dispatches on the
     * icon id stored in the item. Instagram has no case because its click never goes through
     * getShortLink.
     */
    @Override
    public void onSuccess(RequestType requestType, Object response) {
        hideProgressBar();
        switch (requestType) {
            case TYPE_SOCIAL_SHORTLINK_CREATE_GET:
                ShortLinkItem shortLinkItem = (ShortLinkItem) response;
                if (shortLinkItem != null) {
                    switch (shortLinkItem.iconId) {
                        case R.drawable.litb_share_icon_fb:
                            shareViaNewFB(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_fb_m:
                            shareViaFBMessenger(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_line:
                            shareViaLine(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_mail:
                            shareViaMail(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_tw:
                            shareViaTW(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_vk:
                            shareViaVK(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_copy:
                            shareViaCopy(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_sms:
                            shareViaSms(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_more:
                            shareViaSystem(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_whatsapp:
                            // An empty fullLink does no harm here because shareViaCommon uses it
                            // only when the short link is empty.
                            shareViaCommon("com.whatsapp", "", shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_pinterest:
                            shareViaPin(shortLinkItem.shortUrl);
                            break;
                        case R.drawable.litb_share_icon_sn:
                            shareViaSnapchat(shortLinkItem.shortUrl);
                            break;

                        default:
                            break;
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Passes poster data to the radio group, which hasNewPicUri reads back later; exceptions are
     * only logged.
     */
    public void setPicFormData(ProductSharePosterData productSharePosterData) {
        try {
            mShareFormRadioGroup.setPicData(productSharePosterData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before a click for points to be requested, because addPoints reads both
     * values.
     */
    public void setPointTypeAndId(int pointFrom, String id) {
        this.pointFrom = pointFrom;
        this.linkId = id;
    }

    /**
     * Posted so that mSpaceContainer has its size. Takes a snapshot of the host activity's decor
     * view from its drawing cache, blurs it with RenderScript into a bitmap sized like the
     * container, sets that bitmap as the backdrop, and then rounds llContent. Does nothing if the
     * context is not an Activity.
     */
    public void applyBlurBackground() {
        mSpaceContainer.post(new Runnable() {
            @Override
            public void run() {
                if (!(mContext instanceof Activity)) {
                    return;
                }
                View view = ((Activity) mContext).getWindow().getDecorView();
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap source = Bitmap.createBitmap(view.getDrawingCache());
                RenderScript rs = RenderScript.create(getContentView().getContext());
                Bitmap dest = Bitmap.createBitmap(mSpaceContainer.getWidth(), mSpaceContainer.getHeight(), Bitmap.Config.ARGB_8888);

                Allocation allocIn = Allocation.createFromBitmap(rs, source);
                Allocation allocOut = Allocation.createFromBitmap(rs, dest);

                ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                scriptIntrinsicBlur.setInput(allocIn);
                int radio = 25;
                // 25 is the largest radius ScriptIntrinsicBlur accepts.
                scriptIntrinsicBlur.setRadius(radio);
                scriptIntrinsicBlur.forEach(allocOut);
                allocOut.copyTo(dest);
                source.recycle();
                rs.destroy();

                mSpaceContainer.setBackground(new BitmapDrawable(getContentView().getContext().getResources(),
                        dest));
                ViewExtensionsKt.setRadius(llContent, 6);
            }
        });
    }
}
