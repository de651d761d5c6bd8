/*
 * Shows a group-buy share panel. The arguments bundle supplies the title, description, link, end
 * time and needed participant count. onCreate tags the link with share-statistics query
 * parameters, and onViewCreated fills a countdown, a highlighted count line and a grid of share
 * icons. The icon list depends on which packages are installed and is laid out five per row. Each
 * icon view takes its drawable resource id as its view id, so onClick can route a tap back to the
 * matching shareVia method, which appends its own platform parameter to the tagged link, starts an
 * intent or share activity, and records an analytics event.
 */
package com.zalleren.android.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.LitbShareItem;
import com.zalleren.android.ui.activity.FacebookShareActivity;
import com.zalleren.android.ui.activity.FacebookShareMessengerActivity;
import com.zalleren.android.ui.activity.VKShareActivity;
import com.zalleren.android.ui.view.GroupBuyGuideCountingView;
import com.zalleren.android.util.AppUtil;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.twitter.sdk.android.tweetui.TweetUi;

import helper.outline.share.common.MessageBuilder;

import io.fabric.sdk.android.Fabric;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * The share fields are filled from the arguments in onCreate, and onViewCreated reads mEndTime and
 * mNeedCount, so the arguments must be set before the fragment is created.
 */
public class LitbGroupBuyShareFragment extends HomeBaseFragment implements View.OnClickListener {

    public static final ILogger logger = LoggerFactory.getLogger("KeyFeaturesFragment");

    public String mTitle;
    public String mDescription;
    /**
     * After onCreate this holds the link with the OS, source, type and scene parameters appended;
     * each share method adds one more platform parameter to it.
     */
    public String mUrl;
    /**
     * Treated as epoch milliseconds in decimal form, since onViewCreated subtracts
     * System.currentTimeMillis from it.
     */
    public String mEndTime;
    /**
     * Participants still needed; a value of 0 or less hides the count line.
     */
    public int mNeedCount;

    public LayoutInflater mFlater;
    public LinearLayout mIconContainer;
    public TextView mEndsInTimeHint;
    public GroupBuyGuideCountingView mEndsInTime;
    public TextView mNeedsCount;
    public View mView;

    public String mShareSource;
    public String mShareType;
    /**
     * -1 marks an absent scene and keeps the scene parameter off the link.
     */
    public int mShareScene = -1;

    /**
     * Image to share; when null, the image-only targets are left out of the icon list and mail
     * sends no attachment.
     */
    public Uri mUri;

    /**
     * The order of entries is the order in which icons appear; onViewCreated clears and rebuilds
     * it.
     */
    public ArrayList<LitbShareItem> mAvailableShareItemList = new ArrayList<LitbShareItem>();

    /**
     * Argument keys read from the bundle in onCreate.
     */
    public final static String SHARE_TITLE = "title";
    public final static String SHARE_DESCRIPTION = "description";
    public final static String SHARE_URL = "url";
    public final static String SHARE_URI = "uri";
    public final static String SHARE_END_TIME = "end_time";
    public final static String SHARE_NEED_COUNT = "need_count";
    public final static String SHARE_SCENE = "scene";
    public final static String SHARE_SOURCE = "source";
    public final static String SHARE_TYPE = "type";

    /**
     * Copies the description followed by the link tagged for the clipboard platform, labelled with
     * mTitle. Any exception makes it return false, while the finally block records the analytics
     * event whether or not the copy worked.
     */
    public boolean copyToClipboard() {
        boolean result = false;
        try {
            String url = mUrl + "&share_statistics_platform=Clipboard";

            ClipboardManager clipboard = (ClipboardManager) mActivity
                    .getSystemService(mActivity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(mTitle, mDescription + " " + url);

            clipboard.setPrimaryClip(clip);
            result = true;
        } catch (Exception e) {
            result = false;
        } finally {
            Track.getSingleton().GAEventTrack(40,
                    "share", mShareSource,
                    "Copy_Link", "复制分享链接", null);
        }
        return result;
    }

    /**
     * Appends to mAvailableShareItemList rather than replacing it, so callers clear the list
     * first. Optional entries are requested only when getLaunchIntentForPackage finds the target
     * app installed, and the image-only targets also need mUri. The last three entries are added
     * directly with localized labels, so copy, mail and more always close the list.
     */
    public void initAvailableShareIconList() {
        // will no consider if you not install fb app.
        MessageBuilder.addShareItem("Facebook", R.drawable.litb_share_icon_fb, mAvailableShareItemList);

        if (mActivity.getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
            MessageBuilder.addShareItem("Messenger", R.drawable.litb_share_icon_fb_m, mAvailableShareItemList);
        }

        MessageBuilder.addShareItem("Twitter", R.drawable.litb_share_icon_tw, mAvailableShareItemList);
        MessageBuilder.addShareItem("VK", R.drawable.litb_share_icon_vk, mAvailableShareItemList);

        if (mActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
            MessageBuilder.addShareItem("Whatsapp", R.drawable.litb_share_icon_whatsapp, mAvailableShareItemList);
        }
        if (mActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            if (mUri != null) {
                MessageBuilder.addShareItem("Instagram", R.drawable.litb_share_icon_instgram, mAvailableShareItemList);
            }
        }
        if (mActivity.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android") != null) {
            MessageBuilder.addShareItem("Line", R.drawable.litb_share_icon_line, mAvailableShareItemList);
        }
        if (mActivity.getPackageManager().getLaunchIntentForPackage("com.pinterest") != null) {
            if (mUri != null) {
                MessageBuilder.addShareItem("Pinterest", R.drawable.litb_share_icon_pinterest, mAvailableShareItemList);
            }
        }
        if (mActivity.getPackageManager().getLaunchIntentForPackage("com.snapchat.android") != null) {
            MessageBuilder.addShareItem("Snapchat", R.drawable.litb_share_icon_sn, mAvailableShareItemList);
        }

        mAvailableShareItemList.add(new LitbShareItem(mActivity.getString(R.string.litb_share_copy_link), R.drawable.litb_share_icon_copy));
        mAvailableShareItemList.add(new LitbShareItem(mActivity.getString(R.string.litb_share_mail), R.drawable.litb_share_icon_mail));
        mAvailableShareItemList.add(new LitbShareItem(mActivity.getString(R.string.litb_share_more), R.drawable.litb_share_icon_more));
    }

    @Override
    public void onClick(View v) {
        // Without a network, every tap only shows a toast, so no share or analytics call runs.
        if (!AppUtil.isNetworkAvailable(mActivity)) {
            Toast.makeText(mActivity, R.string.SorryYournetworkisnotavailabe, Toast.LENGTH_LONG).show();
            return;
        }
        // Cases are drawable resource ids because showAvailableShareIconList sets each icon view's
        // id to its item's drawable; a new item needs a matching case here or its taps start
        // nothing.
        switch (v.getId()) {
            case R.drawable.litb_share_icon_weibo:
                shareViaWeibo();
                break;
            case R.drawable.litb_share_icon_fb_m:
                shareViaFBMessenger();
                break;
            case R.drawable.litb_share_icon_fb:
                shareViaFB();
                break;
            case R.drawable.litb_share_icon_wx:
                shareViaWeixin();
                break;
            case R.drawable.litb_share_icon_copy:
                shareViaCopy();
                break;
            case R.drawable.litb_share_icon_mail:
                shareViaMail();
                break;
            case R.drawable.litb_share_icon_more:
                shareViaSystem();
                break;
            case R.drawable.litb_share_icon_whatsapp:
                // Goes through shareViaCommon with the package set, so the text goes straight to
                // that app without a chooser.
                shareViaCommon("com.whatsapp", mUrl + "&share_statistics_platform=Whatsapp");
                Track.getSingleton().GAEventTrack(40,
                        "share", mShareSource,
                        "Whatsapp", "分享到Whatsapp", null);
                break;
            case R.drawable.litb_share_icon_instgram:
                shareViaInstgram();
                break;
            case R.drawable.litb_share_icon_line:
                shareViaLine();
                break;
            case R.drawable.litb_share_icon_pinterest:
                shareViaPin();
                break;
            case R.drawable.litb_share_icon_sn:
                shareViaSnapchat();
                break;
            case R.drawable.litb_share_icon_tw:
                shareViaTW();
                break;
            case R.drawable.litb_share_icon_vk:
                shareViaVK();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default value.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(SHARE_TITLE);
            mDescription = bundle.getString(SHARE_DESCRIPTION);
            mUrl = bundle.getString(SHARE_URL);

            mShareScene = bundle.getInt(SHARE_SCENE, -1);
            mShareSource = bundle.getString(SHARE_SOURCE);
            mShareType = bundle.getString(SHARE_TYPE);

            // Parameters are added only to a non-empty link. Example: url "u", source "S", no type
            // and scene 3 give
            // "u?&share_statistics_OS=Android&share_statistics_source=S&share_statistics_scene=3".
            if (!TextUtils.isEmpty(mUrl)) {
                mUrl += "?&share_statistics_OS=Android";
                if (!TextUtils.isEmpty(mShareSource)) {
                    mUrl += "&share_statistics_source=" + mShareSource;
                }
                if (!TextUtils.isEmpty(mShareType)) {
                    mUrl += "&share_statistics_type=" + mShareType;
                }
                if (mShareScene != -1) {
                    mUrl += "&share_statistics_scene=" + mShareScene;
                }
            }
            mEndTime = bundle.getString(SHARE_END_TIME);
            // A missing key yields 0, which hides the count line.
            mNeedCount = bundle.getInt(SHARE_NEED_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept for inflating the icon items in showAvailableShareIconList.
        mFlater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.litb_group_buy_share_fragment_layout, container, false);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up on mView, the layout returned by onCreateView.
        mIconContainer = (LinearLayout) mView.findViewById(R.id.litb_group_share_icon_container);
        mEndsInTimeHint = (TextView) mView.findViewById(R.id.litb_group_share_ends_in_hint);
        mEndsInTime = (GroupBuyGuideCountingView) mView.findViewById(R.id.litb_group_share_ends_in_time);
        mNeedsCount = (TextView) mView.findViewById(R.id.litb_group_share_need_count_count);

        // Remaining time in milliseconds. For example, an end of 1,500,000 with now at 1,000,000
        // gives 500,000, which starts the countdown; zero or a negative value hides both countdown
        // views.
        long diff = Long.valueOf(mEndTime);
        diff -= System.currentTimeMillis();

        if (diff > 0) {
            mEndsInTimeHint.setVisibility(View.VISIBLE);
            mEndsInTime.setCountingMillSeconds(diff);
            mEndsInTime.setVisibility(View.VISIBLE);
        } else {
            mEndsInTime.setVisibility(View.GONE);
            mEndsInTimeHint.setVisibility(View.GONE);
        }

        if (mNeedCount > 0) {
            int endPos = 1;
            String needsCountStr = null;
            int numbersPos = -1;
            // A count above 1 and a count of exactly 1 use separate string resources, both
            // formatted with the count. The first occurrence of the count's digits in the text
            // marks where the highlight starts.
            if (mNeedCount > 1) {
                needsCountStr = String.format(mActivity.getString(R.string.group_buy_participants_need_i), mNeedCount);
                numbersPos = needsCountStr.indexOf(String.valueOf(mNeedCount));
            } else {
                needsCountStr = String.format(mActivity.getString(R.string.group_buy_participants_need_2), mNeedCount);
                numbersPos = needsCountStr.indexOf(String.valueOf(mNeedCount));
            }
            // highlight as many characters as the count has digits
            if (mNeedCount >= 100) {
                // Counts of 1000 or more still get only three highlighted characters.
                endPos = 3;
            }else if (mNeedCount >= 10) {
                endPos = 2;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(needsCountStr);

            // When the number opens the text there is no leading white span. Otherwise the text
            // splits into white before the number, red for the number and white after it; a text
            // without the number gets no spans.
            if (numbersPos == 0) {
                builder.setSpan(new ForegroundColorSpan(Color.RED), 0, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.WHITE), endPos, needsCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (numbersPos > 0) {

                // Example: the text "Need 25 more" with count 25 gives numbersPos 5 and endPos 2,
                // so white covers 0–5, red covers 5–7 and white covers 7–12.
                builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, numbersPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.RED), numbersPos, numbersPos + endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.WHITE), numbersPos + endPos, needsCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mNeedsCount.setText(builder);
            mNeedsCount.setVisibility(View.VISIBLE);
        } else {
            mNeedsCount.setVisibility(View.GONE);
        }

        // Clearing first keeps a recreated view from repeating icons, since
        // initAvailableShareIconList only appends.
        mAvailableShareItemList.clear();
        initAvailableShareIconList();
        // Must follow the findViewById calls above, because it adds rows to mIconContainer.
        showAvailableShareIconList();
    }


    public void shareViaCommon(String component, String url) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        if (!mDescription.contains("www.")) {
            share.putExtra(android.content.Intent.EXTRA_TEXT, mDescription + " " + url);
        } else {
            share.putExtra(android.content.Intent.EXTRA_TEXT, mDescription);
        }
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (component != null) {
            share.setPackage(component);
            mActivity.startActivity(share);
        } else {
            mActivity.startActivity(Intent.createChooser(share, mTitle));
        }
    }

    /**
     * The toast shows only on a successful copy; a failure stays silent.
     */
    public void shareViaCopy() {
        if (copyToClipboard()) {
            Toast.makeText(mActivity, "Copyed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the title and the platform-tagged link to FacebookShareActivity, and records the
     * analytics event after the launch.
     */
    public void shareViaFB() {
        String url = mUrl + "&share_statistics_platform=Facebook";

    	Intent intent = new Intent(mActivity, FacebookShareActivity.class);
    	intent.putExtra("title", mTitle);
    	intent.putExtra("url", url);
    	mActivity.startActivity(intent);

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"Facebook", "分享到Facebook", null);
    }

    public void shareViaFBMessenger() {
    	Intent intent = new Intent(mActivity, FacebookShareMessengerActivity.class);
    	// The link goes in as a parsed Uri rather than a String, so the receiving activity must
    	// read a Parcelable extra.
    	intent.putExtra("url", Uri.parse(mUrl + "&share_statistics_platform=Facebook_Messenger"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	mActivity.startActivity(intent);

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"Facebook Messenger", "分享到Facebook Messenger", null);
    }

    /**
     * Sends only the mUri image, with no text or link; initAvailableShareIconList offers this item
     * only when mUri is set. setPackage on the wrapped intent narrows the chooser to that one app.
     */
    public void shareViaInstgram() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, mUri);
        share.setPackage("com.instagram.android");
        mActivity.startActivity(Intent.createChooser(share, mTitle));

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"Instagram", "分享到Instagram", null);
    }

    public void shareViaWeibo() {
    }

    public void shareViaLine() {
        String url = mUrl + "&share_statistics_platform=Line";

        // Names the app's chat-selection activity explicitly, so the intent resolves straight to
        // that class.
        ComponentName componentName = new ComponentName("jp.naver.line.android","jp.naver.line.android.activity.selectchat.SelectChatActivity");

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
        intent.setComponent(componentName);
        mActivity.startActivity(Intent.createChooser(intent, mTitle));

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"Line", "分享到Line", null);
    }


    public void shareViaMail() {
        String url = mUrl + "&share_statistics_platform=Mail";

        // ACTION_SENDTO with a mailto: URI limits handlers to mail apps; the image is attached
        // only when mUri is set.
        Intent i = new Intent(android.content.Intent.ACTION_SENDTO);
        i.setType("text/plain");

        i.putExtra(android.content.Intent.EXTRA_SUBJECT, "");

        i.setData(Uri.parse("mailto:"));

        i.putExtra(android.content.Intent.EXTRA_TEXT, mDescription + " " + url);

        if (mUri != null) {
            i.putExtra(Intent.EXTRA_STREAM, mUri);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mActivity.startActivity(Intent.createChooser(i, mTitle));

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"Mail", "分享到邮件", null);

    }

    public void shareViaPin() {
        String url = mUrl + "&share_statistics_platform=Pinterest";

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setPackage("com.pinterest");
        // The description and link travel in the app's own extra key instead of EXTRA_TEXT, and
        // the intent starts directly without a chooser.
        share.putExtra("com.pinterest.EXTRA_DESCRIPTION", mDescription + " " + url);
        share.putExtra(Intent.EXTRA_STREAM, mUri);
        share.setType("image/*");
        mActivity.startActivity(share);

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"Pinterest", "分享到Pinterest", null);
    }

    public void shareViaSnapchat() {
        String url = mUrl + "&share_statistics_platform=Snapchat";

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mDescription + " " + url);
        intent.setPackage("com.snapchat.android");
        // A chooser titled with mTitle wraps an intent pinned to the one package.
        mActivity.startActivity(Intent.createChooser(intent, mTitle));

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"Snapchat", "分享到Snapchat", null);
    }

    /**
     * Uses the same text rule as shareViaCommon with a null package, but with the link tagged for
     * the More platform and an analytics event added.
     */
    public void shareViaSystem() {
        String url = mUrl + "&share_statistics_platform=More";

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        if (!mDescription.contains("www.")) {
            share.putExtra(android.content.Intent.EXTRA_TEXT, mDescription + " " + url);
        } else {
            share.putExtra(android.content.Intent.EXTRA_TEXT, mDescription);
        }
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mActivity.startActivity(Intent.createChooser(share, mTitle));

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"More", "更多分享", null);
    }

    public void shareViaTW() {
        try {

            String url = mUrl + "&share_statistics_platform=Twitter";

            // The key and secret come from MatchInterfaceFactory's match interface; the
            // Fabric.with calls set up the Twitter kits against the activity before a composer is
            // built.
            final TwitterAuthConfig authConfig = new TwitterAuthConfig(MatchInterfaceFactory.getMatchInterface().getTwitterKey(), MatchInterfaceFactory.getMatchInterface().getTwitterSecret());
            Fabric.with(mActivity, new Twitter(authConfig));
            Fabric.with(mActivity, new TwitterCore(authConfig), new TweetUi());

            Fabric.with(mActivity, new TwitterCore(authConfig), new TweetComposer());
            TweetComposer.Builder builder = new TweetComposer.Builder(mActivity);
            builder.text(mDescription);
            if (url.startsWith("http")) {
                builder.url(new URL(url));
            } else {
                builder.url(new URL("https://" + url));
            }
            builder.show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } finally {
            Track.getSingleton().GAEventTrack(40,
					"share", mShareSource,
					"Twitter", "分享到Twitter", null);
        }
    }

    public void shareViaVK() {
        String url = mUrl + "&share_statistics_platform=VK";

    	// Unlike shareViaFB, this also passes the description as its own extra, alongside the
    	// title and tagged link.
    	Intent intent = new Intent(mActivity, VKShareActivity.class);
    	intent.putExtra("title", mTitle);
    	intent.putExtra("description", mDescription);
    	intent.putExtra("url", url);
    	mActivity.startActivity(intent);

        Track.getSingleton().GAEventTrack(40,
				"share", mShareSource,
				"VK", "分享到VK", null);
    }

    public void shareViaWeixin() {
    }

    /**
     * Lays the items out in horizontal rows of maxSliceSize under mIconContainer. With 8 items,
     * indices 0–4 fill the first row and 5–7 fill a second, shorter row. It reads mFlater and
     * mIconContainer, so it must run after onCreateView and after the lookups in onViewCreated.
     */
    public void showAvailableShareIconList() {
        int i = 0;
        int maxSliceSize = 5;
        LinearLayout horizaontalLayout = null;
        LinearLayout.LayoutParams params = null;
        for (i = 0; i < mAvailableShareItemList.size(); i++) {
            // start a new row every maxSliceSize icons
            if (i % maxSliceSize == 0) {
                // Margins are in raw pixels, 6 on the left and right of each row.
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(6, 0, 6, 0);
                horizaontalLayout = new LinearLayout(mActivity);
                horizaontalLayout.setLayoutParams(params);
                horizaontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                mIconContainer.addView(horizaontalLayout);
            }

            LitbShareItem item = mAvailableShareItemList.get(i);
            // Inflated without a parent, so the root layout params of the item layout are not
            // applied.
            View view = mFlater.inflate(R.layout.litb_group_buy_share_icon_item_layout, null);
            // The drawable id doubles as the view id that onClick switches on.
            view.setId(item.drawable);
            view.setOnClickListener(this);
            TextView textView = (TextView) view.findViewById(R.id.litb_group_buy_share_icon_text_view);
            textView.setText(item.name);

            Drawable top;
            // The two-argument getDrawable exists from API 21; older versions use the deprecated
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                top = mActivity.getResources().getDrawable(item.drawable, null);
            } else {
                top = mActivity.getResources().getDrawable(item.drawable);
            }
            // Places the icon above the label text.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            horizaontalLayout.addView(view);
        }
    }
}
