/*
 * Shows a list of chat bubbles one at a time on a timer driven by a Handler. showData fills the
 * bubble, fades it in and schedules a fade-out. When the fade-out ends, the view hides and either
 * schedules the next bubble or, after the last one, resets the index and later asks the listener
 * to load messages again. mCurBubbleIndex and mHandler are shared by all these steps. After
 * detaching, the handler is cleared, which stops any further scheduling.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.model.ProductDetailBubbleMsg;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

/**
 * 实现商品详情页聊天气泡View。该气泡出现后自动循环显示内容。
 */

public class ProductDetailBubbleView extends LinearLayout {

  /**
   * 气泡各种动画显示的时间。
   */
  private static final long TIME_ANIMATION_SHOWING = 1000L;
  /**
   * 气泡内容显示时间。
   */
  private static final long TIME_BUBBLE_SHOWING = 5000L;
  /**
   * 气泡之间显示的间隔时间。
   */
  private static final long INTERVAL_BUBBLE_SHOWING = 3000L;

  /**
   * 数据加载的间隔时间。
   */
  private static final long INTERVAL_MSG_LOAD = 300_000;

  /**
   * Handler message codes: fade out the current bubble, show the next bubble, and ask the listener
   * to reload.
   */
  private static final int MSG_FADE_OUT = 1;
  private static final int MSG_NEXT_BUBBLE = 2;
  private static final int MSG_LOAD_MSG_AGAIN = 3;

  private CircleImageView mCivAvatar;
  private TextView mTvMsg;

  /**
   * Entries are read with get(mCurBubbleIndex), which looks up by key, so only entries keyed 0 to
   * size()-1 are shown. A missing key returns null and is skipped.
   */
  private SparseArray<ProductDetailBubbleMsg> mData;
  /**
   * 当前气泡所显示的数据所在列表中的索引。
   */
  private int mCurBubbleIndex = 0;

  private GlideImageLoader mImageLoader;

  private Animation mAmFadeIn;
  private Animation mAmFadeOut;

  private Handler mHandler;

  private final AnimationListener mAnimationListener = new AnimationListener() {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
      setVisibility(GONE);
      // showData has already moved the index forward, so an index equal to size() means the last
      // bubble has just faded out.
      if (mCurBubbleIndex < mData.size()) {
        if (mHandler != null) {
          // Timeline for one bubble: fade-in from 0 to 1000 ms, fade-out starts at 6000 ms and
          // ends at 7000 ms, and the next bubble starts at 10000 ms.
          mHandler.sendEmptyMessageDelayed(MSG_NEXT_BUBBLE, INTERVAL_BUBBLE_SHOWING);
        }
      } else {
        loadAgain();
      }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
  };

  public interface OnLoadMsgListener {

    void onLoadMsg();
  }

  private OnLoadMsgListener mOnLoadMsgListener;

  public ProductDetailBubbleView(Context context) {
    super(context);
    init();
  }

  public ProductDetailBubbleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ProductDetailBubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }


  public ProductDetailBubbleView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    // The handler is created during construction and is bound to the looper of the thread that
    // builds the view.
    mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null) {
          switch (msg.what) {
            case MSG_FADE_OUT:
              startAnimation(mAmFadeOut);
              break;
            case MSG_NEXT_BUBBLE:
              showData();
              break;
            case MSG_LOAD_MSG_AGAIN:
              if (mOnLoadMsgListener != null) {
                mOnLoadMsgListener.onLoadMsg();
              }
              break;
            default:
              break;
          }
        }
      }
    };
    initViews();
    initAnimation();
  }

  private void initAnimation() {
    mAmFadeIn = new AlphaAnimation(0, 1);
    mAmFadeIn.setDuration(TIME_ANIMATION_SHOWING);
    mAmFadeOut = new AlphaAnimation(1, 0);
    mAmFadeOut.setDuration(TIME_ANIMATION_SHOWING);
    mAmFadeOut.setAnimationListener(mAnimationListener);
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_productdetail_bubble, this);
    mCivAvatar = (CircleImageView) findViewById(R.id.civ_productdetail_bubble_avatar);
    mTvMsg = (TextView) findViewById(R.id.tv_productdetail_bubble_msg);
    mImageLoader = new GlideImageLoader(getContext());
  }

  /**
   * 预加载当前索引所指数据的头像图片。
   */
  private void prepareData() {
    if (mData != null && mData.size() > mCurBubbleIndex) {
      final ProductDetailBubbleMsg msg = mData.get(mCurBubbleIndex);
      if (msg != null) {
        // Fetches the avatar for the current index into Glide's cache without showing it, so it is
        // ready when showData loads it.
        new Thread(new Runnable() {
          @Override
          public void run() {
            Glide.with(getContext()).load(msg.customerPhoto)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
          }
        }).start();
      }
    }
  }

  /**
   * 加载当前气泡所显示的数据。
   */
  private void showData() {
    if (mData != null && mData.size() > mCurBubbleIndex) {
      ProductDetailBubbleMsg msg = mData.get(mCurBubbleIndex);
      // Null entries are skipped by recursion. If all remaining entries are null, the index
      // reaches size() with no fade-out scheduled, so loadAgain is never reached and the cycle
      // stops.
      if (msg == null) {
        mCurBubbleIndex++;
        showData();
        return;
      }

      // Text direction follows the saved language preference: right-to-left for "ar",
      // left-to-right for everything else.
      String currentLanguage = FileUtil.loadString("pref_language");
      if ("ar".equalsIgnoreCase(currentLanguage)) {
        mTvMsg.setTextDirection(View.TEXT_DIRECTION_RTL);
      } else {
        mTvMsg.setTextDirection(View.TEXT_DIRECTION_LTR);
      }

      mTvMsg.setText(msg.content);
      mImageLoader
          .loadImage(msg.customerPhoto, mCivAvatar, null,
              ContextCompat.getDrawable(getContext(), R.drawable.ic_product_deatail_default_avatar), false);
      setVisibility(VISIBLE);
      startAnimation(mAmFadeIn);
      if (mHandler != null) {
        // The delay of 6000 ms includes the 1000 ms fade-in, so the message stays fully visible
        // for 5000 ms.
        mHandler.sendEmptyMessageDelayed(MSG_FADE_OUT, TIME_BUBBLE_SHOWING + TIME_ANIMATION_SHOWING);
      }
      // The index moves forward before prefetching, so prepareData loads the avatar for the next
      // bubble, not the one on screen.
      mCurBubbleIndex++;
      prepareData();
    }
  }

  public void loadAgain() {
    // The index is reset right away, but the reload request only goes out 300000 ms later.
    mCurBubbleIndex = 0;
    if (mHandler != null) {
      mHandler.sendEmptyMessageDelayed(MSG_LOAD_MSG_AGAIN, INTERVAL_MSG_LOAD);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mHandler != null) {
      // Passing null removes every pending message. Clearing the field then turns every later
      // schedule call, including those from a fade-out that is still running, into a no-op.
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
    if (mOnLoadMsgListener != null) {
      mOnLoadMsgListener = null;
    }
  }

  public void setData(SparseArray<ProductDetailBubbleMsg> datas,
      OnLoadMsgListener onLoadMsgListener) {
    // A null list is replaced with an empty one. The index is not reset here; it is zero at first
    // and after loadAgain. Nothing is shown until start is called.
    mData = datas;
    if (mData == null) {
      mData = new SparseArray<>();
    }
    mOnLoadMsgListener = onLoadMsgListener;
    prepareData();
  }


  public void start() {
    // With no data this does nothing, so no timer chain begins.
    if (mData != null && mData.size() != 0) {
      showData();
    }
  }
}
