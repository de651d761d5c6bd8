/*
 * Collects YouTube links in a RecyclerView form and hands them to ImageReviewPreviewActivity once
 * the adapter has checked them. mEmbedVideos backs the adapter, which reports back through three
 * listeners: edits update the Next and add-link buttons, the keyboard Next key presses Next, and
 * check completion builds the preview list. The screen listens on the EventBus between onCreate
 * and onDestroy and closes when the review-photo-done message arrives.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.ui.adapter.YouTubeEmbedVideoAdapter;
import com.zalleren.android.ui.adapter.YouTubeEmbedVideoAdapter.EmbedVideo;
import com.zalleren.android.youtube.base.BaseYouTubeActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YouTubeEmbedVideoActivity extends BaseYouTubeActivity implements YouTubeEmbedVideoAdapter.OnEmbedVideoChangeListener, YouTubeEmbedVideoAdapter.OnCheckCompleteListener, YouTubeEmbedVideoAdapter.OnKeyboardNextClickListener {
    /**
     * Extra keys written by start and read back in initExtras.
     */
    private static final String EXTRA_KEY_MAX_COUNT = "bundle_key_max_count";
    private static final String EXTRA_KEY_IS_POST = "bundle_key_is_post";

    private RecyclerView mRvLinks;
    private View mBtnAddMore;
    private View mBtnNext;

    private final ArrayList<EmbedVideo> mEmbedVideos = new ArrayList<>();
    private YouTubeEmbedVideoAdapter mAdapter;

    private int mMaxCount;
    private boolean mIsPost;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_youtube_embed_video_next:
                    // Disabled while the adapter checks links so further taps cannot start a
                    // second check; onCheckComplete turns it back on.
                    mBtnNext.setEnabled(false);
                    mAdapter.checkAll(YouTubeEmbedVideoActivity.this);
                    break;
                case R.id.tv_youtube_embed_video_addlink:
                    mAdapter.addNewItem();
                    // Compares the list size after the add with mMaxCount: with a limit of 3 and
                    // three rows, the button is hidden.
                    if (mEmbedVideos.size() >= mMaxCount) {
                        mBtnAddMore.setVisibility(View.GONE);
                    } else {
                        mBtnAddMore.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.iv_youtube_embed_video_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_embed_video);

        initExtras();
        initViews();

        // Registered in onCreate and removed in onDestroy so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void initExtras() {
        Intent intent = getIntent();
        // A missing limit defaults to 0, which hides the add button from the start because the
        // single starting row already meets it.
        mMaxCount = intent.getIntExtra(EXTRA_KEY_MAX_COUNT, 0);
        mIsPost = intent.getBooleanExtra(EXTRA_KEY_IS_POST, false);
    }

    private void initViews() {
        findViewById(R.id.iv_youtube_embed_video_back).setOnClickListener(mOnClickListener);

        mRvLinks = findViewById(R.id.rv_youtube_embed_video_link);

        mBtnAddMore = findViewById(R.id.tv_youtube_embed_video_addlink);
        mBtnNext = findViewById(R.id.btn_youtube_embed_video_next);
        // Starts disabled because the starting row is empty; onEmbenVideoChanged enables it once a
        // row has text.
        mBtnNext.setEnabled(false);
        mBtnNext.setOnClickListener(mOnClickListener);
        mBtnAddMore.setOnClickListener(mOnClickListener);

        // One empty row so an input field shows from the start.
        mEmbedVideos.add(new EmbedVideo());

        mAdapter = new YouTubeEmbedVideoAdapter(this, mEmbedVideos);
        mRvLinks.setLayoutManager(new LinearLayoutManager(this));
        mRvLinks.setAdapter(mAdapter);
        mAdapter.setOnEmbedVideoChangeListener(this);
        mAdapter.setOnCheckCompleteListener(this);
        mAdapter.setOnKeyboardNextClickListener(this);

        // With a limit of 1 or less the starting row already uses the whole limit, so adding is
        // hidden.
        if (mMaxCount > 1) {
            mBtnAddMore.setVisibility(View.VISIBLE);
        } else {
            mBtnAddMore.setVisibility(View.GONE);
        }
    }

    public static void start(Activity activity, int maxCount, boolean isPost) {
        Intent intent = new Intent(activity, YouTubeEmbedVideoActivity.class);
        intent.putExtra(EXTRA_KEY_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_KEY_IS_POST, isPost);
        activity.startActivity(intent);
    }

    @Override
    public void onNextClick() {
        // Presses Next only when it is enabled, so the keyboard key cannot start a check with no
        // text or while a check is running.
        if (mBtnNext.isEnabled()) {
            mBtnNext.performClick();
        }
    }

    @Override
    public void onEmbenVideoChanged() {
        boolean isEnabled = false;
        // Next turns on if any row has non-empty display text; all-empty rows leave it off.
        for (EmbedVideo embedVideo : mEmbedVideos) {
            if (!TextUtils.isEmpty(embedVideo.displayText)) {
                isEnabled = true;
                break;
            }
        }
        mBtnNext.setEnabled(isEnabled);

        if (mEmbedVideos.size() >= mMaxCount) {
            mBtnAddMore.setVisibility(View.GONE);
        } else {
            mBtnAddMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckComplete() {
        // Enabled again whatever the result, so the user can edit and retry after a failed check.
        mBtnNext.setEnabled(true);

        boolean allValid = true;
        for (EmbedVideo video : mEmbedVideos) {
            // A row blocks moving on only when it has text but is not marked available; empty rows
            // are ignored.
            if (!TextUtils.isEmpty(video.displayText) && !video.available) {
                allValid = false;
                break;
            }
        }

        if (allValid) {
            ArrayList<ImageReviewItem> videoItems = new ArrayList<>();
            for (EmbedVideo video : mEmbedVideos) {
                // Only rows with a non-empty link become preview items, so empty rows are dropped.
                if (video != null && !TextUtils.isEmpty(video.link)) {
                    ImageReviewItem item = new ImageReviewItem(getCacheDir().toString());
                    item.mVideoLink = video.link;
                    videoItems.add(item);
                }
            }

            Intent intent = new Intent(this, ImageReviewPreviewActivity.class);
            intent.putExtra("product_photo_list", videoItems);
            intent.putExtra("is_create", true);
            intent.putExtra("is_post", mIsPost);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onMessageEvent(BusEvent eventMessage) {
        if (eventMessage == null) {
            return;
        }
        String msg = eventMessage.getEventContent();
        if (TextUtils.isEmpty(msg)) { // 判断是否为空
            return;
        }

        switch (msg) {
            case "busevent_msg_review_photo_done":
                finish();
                break;
            default:
                break;
        }
    }
}
