/*
 * Shows a full-screen popup grid of share targets for one captured image and sends that image to
 * whichever target the user taps. The constructor first fills mAvailableShareItemList from
 * installed-app checks, then builds one icon view per item in rows of five. Each icon view takes
 * its item's drawable resource id as its view id, so onClick can switch on drawable ids to pick
 * the matching shareVia method. The image Uri, file path and title set in the constructor are
 * shared by every share method, and a null Uri changes which targets are listed and what each
 * intent carries.
 */
package com.zalleren.android.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.product.v1.SentryOptionsConfigurator;
import com.zalleren.android.model.LitbShareItem;
import com.zalleren.android.ui.activity.FacebookShareActivity;
import com.zalleren.android.ui.activity.FacebookShareMessengerActivity;
import com.zalleren.android.ui.activity.VKShareActivity;
import com.zalleren.android.util.AppUtil;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.ArrayList;
import java.util.List;

/**
 * 截图分享的分享框对象
 *
 */
public class LitbShareCapturePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Extra keys read by the share activities this class starts; SHARE_IMAGE_PATH, SHARE_URI and
     * SHARE_TITLE carry mPath, mUri and mTitle.
     */
    public static final String SHARE_DESCRIPTION = "description";
    public static final String SHARE_IMAGE_PATH = "image_path";
    private static final String SHARE_ITEM_NAME_PREFIX = "litb_share_item_";
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_URI = "uri";
    public static final String SHARE_URL = "url";

    /**
     * Used to inflate views, query the package manager and start every share activity, so it must
     * be able to start activities.
     */
    private final Context mContext;
    private final View mView;
    /**
     * 分享列表容器 顶部为图标，底部为文本
     */
    private final LinearLayout mIconContainer;
    /**
     * popupwindow 布局 最上方退出类似区域
     */
    private final RelativeLayout mSpaceContainer;

    private final LayoutInflater mFlater;
    /**
     * Filled once by initAvailableShareIconList in the order its checks run, with the SMS and More
     * entries always appended last; that order is the on-screen grid order.
     */
    private final ArrayList<LitbShareItem> mAvailableShareItemList = new ArrayList<LitbShareItem>();
    /**
     * 要分享的截图
     */
    private final Uri mUri;
    /**
     * Local file path of the capture; the Facebook, Messenger and VK screens receive this path
     * rather than, or as well as, the Uri.
     */
    private final String mPath;
    /**
     * Used as the chooser title for every chooser intent and passed to the VK screen as its title.
     */
    private final String mTitle;

    public LitbShareCapturePopupWindow(Context context, Uri imageUri, String imagePath, String title) {
        mContext = context;
        mUri = imageUri;
        mPath = imagePath;
        mTitle = title;

        mFlater = LayoutInflater.from(mContext);
        mView = mFlater.inflate(R.layout.litb_share_pop_up_layout, null);

        mIconContainer = (LinearLayout) mView.findViewById(R.id.litb_share_popup_icon_container);
        mSpaceContainer = (RelativeLayout) mView.findViewById(R.id.share_space_container);

        // Tapping the area around the icon grid reaches onClick, which dismisses the popup for
        // this id without checking the network.
        mSpaceContainer.setOnClickListener(this);
        //先隐去分享的第一行
        mView.findViewById(R.id.sfrg_share_popup).setVisibility(View.GONE);

        // The list must be filled before the icons are built, because showAvailableShareIconList
        // only reads mAvailableShareItemList.
        initAvailableShareIconList();
        showAvailableShareIconList();
        // 设置外部可点击
        this.setOutsideTouchable(true);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(mView);
        // 设置弹出窗体的宽和高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);

        // Both dimensions are MATCH_PARENT, so the popup covers the screen and the space container
        // fills whatever the icon panel does not.
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可获取焦点
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 设置外部可点击
        this.setOutsideTouchable(true);
        //设置弹出动画
        this.setAnimationStyle(R.style.group_buy_pop_up);
    }

    /**
     * 通过短信分享截图
     */
    private void shareViaSms() {
        // Any failure, such as no activity accepting the intent, is printed and swallowed; the
        // tracking call is then skipped because it follows startActivity.
        try {
            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            if (mUri != null)
                sendIntent.putExtra(Intent.EXTRA_STREAM, mUri);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null result leaves the intent unrestricted, so the chooser may list any app that
            // accepts an image send instead of only the default SMS app.
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(mContext);
            if (defaultSmsPackage != null) {
                sendIntent.setPackage(defaultSmsPackage);
            }
            mContext.startActivity(Intent.createChooser(sendIntent, mTitle));
            Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Message", "截图分享到短信", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    /**
     * 检测本机是否安装好某应用
     */
    public void initAvailableShareIconList() {
        // Each app is listed only when the package manager returns a launch intent for its
        // package, which means the app is installed and launchable on this device.
        final PackageManager packageManager = mContext.getPackageManager();
        if (packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Facebook", R.drawable.litb_share_icon_fb, mAvailableShareItemList);
        }
        if (packageManager.getLaunchIntentForPackage("com.facebook.orca") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Messenger", R.drawable.litb_share_icon_fb_m, mAvailableShareItemList);
        }
        if (packageManager.getLaunchIntentForPackage("com.twitter.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Twitter", R.drawable.litb_share_icon_tw, mAvailableShareItemList);
        }
        if (packageManager.getLaunchIntentForPackage("com.vkontakte.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("VK", R.drawable.litb_share_icon_vk, mAvailableShareItemList);
        }
        if (packageManager.getLaunchIntentForPackage("com.whatsapp") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Whatsapp", R.drawable.litb_share_icon_whatsapp, mAvailableShareItemList);
        }
        // Instagram also needs a non-null mUri, because shareViaInstgram always puts mUri as the
        // stream extra and has no text fallback.
        if (packageManager.getLaunchIntentForPackage("com.instagram.android") != null && mUri != null) {
            SentryOptionsConfigurator.addLitbShareItem("Instagram", R.drawable.litb_share_icon_instgram, mAvailableShareItemList);
        }
        if (packageManager.getLaunchIntentForPackage("jp.naver.line.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Line", R.drawable.litb_share_icon_line, mAvailableShareItemList);
        }
        // Pinterest is gated on mUri for the same reason as Instagram.
        if (packageManager.getLaunchIntentForPackage("com.pinterest") != null && mUri != null) {
            SentryOptionsConfigurator.addLitbShareItem("Pinterest", R.drawable.litb_share_icon_pinterest, mAvailableShareItemList);
        }
        if (packageManager.getLaunchIntentForPackage("com.snapchat.android") != null) {
            SentryOptionsConfigurator.addLitbShareItem("Snapchat", R.drawable.litb_share_icon_sn, mAvailableShareItemList);
        }

        // SMS and More are added without any check, so the list always has at least two items and
        // the grid always has at least one row.
        mAvailableShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_sms),
                R.drawable.litb_share_icon_sms));

        mAvailableShareItemList.add(new LitbShareItem(mContext.getString(R.string.litb_share_more),
                R.drawable.litb_share_icon_more));
    }

    @Override
    public void onClick(View v) {
        //空白区域特殊处理
        if (v.getId() != R.id.share_space_container) {
            // Every tap other than the blank area is refused while offline: a toast is shown and
            // no share starts, even for targets that would work locally.
            if (!AppUtil.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, R.string.SorryYournetworkisnotavailabe, Toast.LENGTH_LONG).show();
                return;
            }
        }
        switch (v.getId()) {
            // Case labels are drawable ids because showAvailableShareIconList sets each icon
            // view's id to its item's drawable id.
            case R.drawable.litb_share_icon_fb:
                shareViaFB();
                break;
            case R.drawable.litb_share_icon_fb_m:
                shareViaFBMessenger();
                break;
            case R.drawable.litb_share_icon_tw:
                shareViaTW();
                break;
            case R.drawable.litb_share_icon_whatsapp:
                shareViaCommon("com.whatsapp");
                Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Whatsapp", "截图分享到Whatsapp", null);
                break;
            case R.drawable.litb_share_icon_wx:
                shareViaWeixin();
                break;
            case R.drawable.litb_share_icon_weibo:
                shareViaWeibo();
                break;
            case R.drawable.litb_share_icon_vk:
                shareViaVK();
                break;
            case R.drawable.litb_share_icon_line:
                shareViaLine();
                break;
            case R.drawable.litb_share_icon_instgram:
                shareViaInstgram();
                break;
            case R.drawable.litb_share_icon_pinterest:
                shareViaPin();
                break;
            case R.drawable.litb_share_icon_sn:
                shareViaSnapchat();
                break;
            case R.drawable.litb_share_icon_sms:
                shareViaSms();
                break;
            case R.drawable.litb_share_icon_more:
                shareViaSystem();
                break;
            case R.drawable.litb_share_icon_mail:
                shareViaMail();
                break;
            case R.id.share_space_container:
                dismiss();
                break;
        }
    }

    /**
     * 截图分享到指定应用，包名为空时弹出选择框
     *
     * @param packageName
     */
    public void shareViaCommon(String packageName) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        if (mUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, mUri);
        } else {
            intent.setType("text/plain");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A package name opens that app directly; null shows a chooser titled with mTitle.
        // Whatsapp calls this with "com.whatsapp".
        if (packageName != null) {
            intent.setPackage(packageName);
            mContext.startActivity(intent);
        } else {
            mContext.startActivity(Intent.createChooser(intent, mTitle));
        }

    }

    /***
     * 分享到Facebook
     */
    public void shareViaFB() {
        // Without both the Uri and the path, nothing opens and nothing is tracked, so the tap has
        // no visible effect.
        if (mUri != null && mPath != null) {
            Intent intent1 = new Intent(mContext, FacebookShareActivity.class);
            intent1.putExtra(SHARE_IMAGE_PATH, mPath);
            mContext.startActivity(intent1);
            Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Facebook", "截图分享到Facebook", null);
        }
    }

    /**
     * 截图分享到FacebookMessenger
     */
    public void shareViaFBMessenger() {
        if (mUri != null && mPath != null) {
            Intent intent = new Intent(mContext, FacebookShareMessengerActivity.class);
            intent.putExtra(SHARE_URI, mUri);
            intent.putExtra(SHARE_IMAGE_PATH, mPath);
            mContext.startActivity(intent);
            Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "FacebookMessenger", "截图分享到FacebookMessenger", null);
        }
    }

    /**
     * 截图分享到Instgram
     */
    public void shareViaInstgram() {
        // Not wrapped in a try, so a failed start propagates to the caller; the entry is only
        // listed when mUri is non-null.
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, mUri);
        intent.setPackage("com.instagram.android");
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Instagram", "截图分享到Instagram", null);
    }

    /**
     * 截图分享到Line
     */
    public void shareViaLine() {
        // Targets Line's chat selection activity by explicit component, so the chooser shown next
        // has only that single target.
        ComponentName cn = new ComponentName("jp.naver.line.android",
                "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, mUri);
        intent.setComponent(cn);
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Line", "截图分享到Line", null);
    }

    /**
     * 分享到邮箱
     */
    public void shareViaMail() {
        // ACTION_SENDTO with mailto data is meant to reach mail apps; EXTRA_SUBJECT is an empty
        // string and the stream is attached only when mUri is set.
        final Intent mEmailIntent = new Intent(Intent.ACTION_SENDTO);
        mEmailIntent.setType("image/*");
        mEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        mEmailIntent.setData(Uri.parse("mailto:"));
        if (mUri != null)
            mEmailIntent.putExtra(Intent.EXTRA_STREAM, mUri);
        mEmailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(mEmailIntent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Email", "截图分享到Email", null);
    }

    /**
     * 截图分享到Pinterest
     */
    public void shareViaPin() {
        // Starts Pinterest directly without a chooser, so Pinterest opens straight away when the
        // intent resolves.
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setPackage("com.pinterest");
        sendIntent.putExtra(Intent.EXTRA_STREAM, mUri);
        sendIntent.setType("image/*");
        mContext.startActivity(sendIntent);
        Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Pinterest", "截图分享到Pinterest", null);

    }

    /**
     * 截图分享到Snapchat
     */
    public void shareViaSnapchat() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, mUri);
        intent.setPackage("com.snapchat.android");
        mContext.startActivity(Intent.createChooser(intent, mTitle));
        Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Snapchat", "截图分享到Snapchat", null);
    }

    /**
     * 其他分享，屏蔽短信、彩信类应用
     */
    public void shareViaSystem() {
        try {
            // Collects one explicit intent per accepting activity, excluding messaging apps, so
            // the chooser matches the system list minus those apps.
            final ArrayList<Intent> intents = new ArrayList<>();
            Intent selectIntent = new Intent();
            selectIntent.setAction(Intent.ACTION_SEND);
            selectIntent.setType("image/*");
            final List<ResolveInfo> resolveInfoList = mContext.getPackageManager().queryIntentActivities(selectIntent, 0);
            if (!resolveInfoList.isEmpty()) {
                for (ResolveInfo resInfo : resolveInfoList) {
                    String packageName = resInfo.activityInfo.packageName;
                    // Matching is by substring of the lowercased package name, so any package
                    // containing "sms", "mms" or "messaging" anywhere is dropped.
                    if (packageName.toLowerCase().contains("sms") || packageName.toLowerCase().contains("mms") || packageName.toLowerCase().contains("messaging")) {
                        continue;
                    }
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, mUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Pins each intent to one exact activity, so the chooser shows one entry per
                    // activity rather than resolving the intent again.
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setPackage(packageName);
                    intents.add(intent);
                }
                if (!intents.isEmpty()) {
                    // The first collected intent becomes the chooser target and the rest go in
                    // EXTRA_INITIAL_INTENTS; for packages A, com.android.mms and B, A is the
                    // target and B the one extra entry.
                    final Intent chooserIntent = Intent.createChooser(intents.remove(0), mTitle);
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
                    mContext.startActivity(chooserIntent);
                }
                // Tracked whenever the query returned any activity, even if every one was filtered
                // out and no chooser appeared.
                Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "More", "截图分享到More", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 截图分享到TW
     */
    public void shareViaTW() {
        try {
            // The builder gets only the image Uri, with no text; any exception from building or
            // showing it is printed and swallowed.
            TweetComposer.Builder builder = new TweetComposer.Builder(mContext).image(mUri);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the Twitter event is recorded even when building or showing the
            // composer throws.
            Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "Twitter", "截图分享到Twitter", null);
        }
    }

    /**
     * 截图分享到VK
     */
    public void shareViaVK() {
        // Unlike Facebook, VK starts with no null check, so its screen can receive a null Uri or
        // path and must handle that itself.
        Intent intent = new Intent(mContext, VKShareActivity.class);
        intent.putExtra(SHARE_TITLE, mTitle);
        intent.putExtra(SHARE_URI, mUri);
        intent.putExtra(SHARE_IMAGE_PATH, mPath);
        mContext.startActivity(intent);
        Track.getSingleton().GAEventTrack(40, "share", "screen_capture", "VK", "截图分享到VK", null);
    }

    public void shareViaWeixin() {
    }

    public void shareViaWeibo() {
    }

    /**
     * 根据分享方式列表动态添加分享项
     */
    public void showAvailableShareIconList() {
        // Stays null only until the first pass; index 0 satisfies i % 5 == 0, so a row always
        // exists before the first addView.
        LinearLayout linearLayout = null;
        for (int i = 0; i < mAvailableShareItemList.size(); i++) {
            // A new horizontal row starts at indices 0, 5, 10 and so on; seven items give a row of
            // five and a row of two.
            if (i % 5 == 0) {
                //每一排最多5个
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                mainParams.setMargins(6, 0, 6, 0);
                linearLayout = new LinearLayout(mContext);
                linearLayout.setLayoutParams(mainParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                mIconContainer.addView(linearLayout);
            }
            final LitbShareItem item = mAvailableShareItemList.get(i);
            View view = mFlater.inflate(R.layout.litb_share_icon_item_layout, null);
            // Reusing the drawable id as the view id is what lets onClick tell the icons apart, so
            // two items must never share a drawable.
            view.setId(item.drawable);
            view.setOnClickListener(this);
            final TextView textView = (TextView) view.findViewById(R.id.litb_share_icon_text_view);
            textView.setText(item.name);
            // Draws the item's icon above its label as a top compound drawable, so each cell is a
            // single TextView.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(item.drawable, null), null, null);
            linearLayout.addView(view);
        }


    }
}
