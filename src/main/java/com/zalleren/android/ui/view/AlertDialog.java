/*
 * Provides a configurable alert dialog. Builder collects the icon, title, message, button texts
 * and listeners, custom view, colour mode and progress flag, and create() hands that builder to a
 * new AlertDialog. onCreate inflates the alert layout and looks up its views, and show() reads the
 * builder through its static getters and applies only the settings that were given. The first
 * super.show() triggers onCreate, so the views exist only after that call. Every show also sets
 * the window width from the display width.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;

public class AlertDialog extends Dialog {

  private ImageView mAlertImg;
  private Button mOKBut;
  private Button mCancelBut;
  private TextView mMessageTV;
  private TextView mTitleTV;
  private ViewGroup mToolBarLayout;
  private ImageView mProgressView;
  private ViewGroup mContainer;
  private ViewGroup mDefaultContainer;
  private View mTitleParentView;

  /**
   * Set by apply() inside create(). show() reads it, so a dialog made with the plain constructor
   * needs apply() before show().
   */
  private Builder mBuilder;

  public AlertDialog(Context context) {
    super(context, R.style.DialogStyle);
  }

  public void apply(Builder builder) {
    this.mBuilder = builder;
  }

  private void setAlertIcon(int resId) {
    this.mAlertImg.setImageResource(resId);
  }

  private void setCustomerView(View customerView) {
    // Hides the default message area so that only the custom view's container is visible.
    this.mDefaultContainer.setVisibility(View.GONE);
    this.mContainer.setVisibility(View.VISIBLE);
    // On a second show() the view is already in the container, so it is not added again.
    if (customerView.getParent() != this.mContainer) {
      this.mContainer.addView(customerView);
    }
  }

  private void setDialogTitle(String title) {
    this.mTitleParentView.setVisibility(View.VISIBLE);
    this.mTitleTV.setText(title);
  }

  private void setMessage(String msg) {
    this.mMessageTV.setText(msg);
  }

  /**
   * Replaces the dismiss-only listener set in onCreate. The caller's listener, if there is one,
   * runs first, and then the dialog dismisses.
   */
  private void setNegativeBut(String text, final View.OnClickListener listener) {
    this.mCancelBut.setText(text);
    this.mCancelBut.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v);
        }
        AlertDialog.this.dismiss();
      }
    });
    if (Builder.isNormalColor(mBuilder)) {
      Drawable right_btn_cln = Builder.getContext(mBuilder).getResources().getDrawable(R.drawable.right_btn_select, null);
      this.mCancelBut.setBackground(right_btn_cln);
    }
    this.mCancelBut.setVisibility(View.VISIBLE);
    if (TextUtils.isEmpty(text)) this.mCancelBut.setVisibility(View.GONE);
  }

  private void setPositiveBut(String text, final View.OnClickListener listener) {
    this.mOKBut.setText(text);
    this.mOKBut.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v);
        }
        AlertDialog.this.dismiss();
      }
    });
    // Normal-colour mode sets the primary text colour first. A positive colour resource above 0 is
    // applied after it, so with both set the final colour comes from mPosColor.
    if (Builder.isNormalColor(mBuilder)) {
      this.mOKBut.setTextColor(Builder.getContext(mBuilder).getResources().getColor(R.color.primary_text_on_light));
    }
    if (Builder.getPosColor(mBuilder) > 0)
      this.mOKBut.setTextColor(Builder.getContext(mBuilder).getResources().getColor(Builder.getPosColor(mBuilder)));
    this.mOKBut.setVisibility(View.VISIBLE);
  }

  /**
   * Must run after the first show(), because mToolBarLayout is assigned only in onCreate.
   */
  public void hideOriginalBtn() {
    mToolBarLayout.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.alert);

    this.mContainer = findViewById(R.id.container);
    this.mDefaultContainer = findViewById(R.id.defaultcontainer);
    this.mTitleParentView = findViewById(R.id.titleparent);
    this.mToolBarLayout = findViewById(R.id.toolbar);
    this.mAlertImg = findViewById(R.id.alertimg);
    this.mMessageTV = findViewById(R.id.message);
    this.mTitleTV = findViewById(R.id.title);
    this.mOKBut = findViewById(R.id.okbut);
    this.mCancelBut = findViewById(R.id.cancelbut);
    this.mProgressView = findViewById(R.id.loadingimg);
    // Dismiss-only listeners let a button with no configured text still close the dialog; show()
    // replaces them when button texts are set.
    this.mOKBut.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        AlertDialog.this.dismiss();
      }
    });
    this.mCancelBut.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        AlertDialog.this.dismiss();
      }
    });
  }

  public void show() {
    // Must come first: on the first call it runs onCreate, which assigns the view fields used
    // below.
    super.show();
    if (Builder.getContentView(mBuilder) != null)
      setCustomerView(Builder.getContentView(mBuilder));
    // An icon is applied only for a resource id above 0; the default 0 leaves the image as it is.
    if (Builder.getAlertIcon(mBuilder) > 0)
      setAlertIcon(Builder.getAlertIcon(mBuilder));
    // A null or empty message or title leaves the matching view unchanged.
    if (!TextUtils.isEmpty(Builder.getMessage(mBuilder)))
      setMessage(Builder.getMessage(mBuilder));
    if (!TextUtils.isEmpty(Builder.getTitle(mBuilder)))
      setDialogTitle(Builder.getTitle(mBuilder));
    if (!TextUtils.isEmpty(Builder.getPositiveText(mBuilder))) {
      setPositiveBut(Builder.getPositiveText(mBuilder), Builder.getPositiveListener(mBuilder));
    }
    if (!TextUtils.isEmpty(Builder.getNegativeText(mBuilder))) {
      setNegativeBut(Builder.getNegativeText(mBuilder), Builder.getNegativeListener(mBuilder));
    }
    // Progress mode runs after all the other settings and hides the default area, the custom
    // container and the button bar even when they were configured, leaving only the frame
    // animation visible.
    if (Builder.isProgress(mBuilder)) {
      this.mDefaultContainer.setVisibility(View.GONE);
      this.mContainer.setVisibility(View.GONE);
      this.mToolBarLayout.setVisibility(View.GONE);
      this.mProgressView.clearAnimation();
      this.mProgressView.setImageResource(R.drawable.loading_frame2);
      // The cast requires loading_frame2 to be an animation-list drawable.
      AnimationDrawable mAnimationDrawable = (AnimationDrawable) this.mProgressView.getDrawable();
      mAnimationDrawable.start();
      this.mProgressView.setVisibility(View.VISIBLE);
    }

    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();

    WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
    // For example, a 1080-pixel-wide display gives a dialog 864 pixels wide, with any fraction
    // dropped by the int cast.
    p.width = (int) (display.getWidth() * 0.8);    //宽度设置为屏幕的0.8
    getWindow().setAttributes(p);
  }

  /**
   * Holds the configuration that show() reads. Unset fields keep Java's defaults (null, 0, false),
   * and show() treats those as not set.
   */
  public static class Builder {

    private final Context mContext;
    private View mContentView;
    private int mAlertIcon;
    private String mTitle;
    private String mMessage;
    private String mPositiveText;
    private String mNegativeText;
    private android.view.View.OnClickListener mPositiveListener;
    private android.view.View.OnClickListener mNegativeListener;
    private int mPosColor;
    private boolean isProgress;
    private boolean isNormalColor = false;

    public Builder(Context context) {
      this.mContext = context;
    }


    /**
     * Does not call setCancelable, so the Dialog's default cancel behaviour applies.
     */
    public AlertDialog create() {
      AlertDialog dialog = new AlertDialog(mContext);
      dialog.apply(this);
      return dialog;
    }

    public Builder setAlertIcon(int resId) {
      this.mAlertIcon = resId;
      return this;
    }

    /**
     * Normal mode changes the negative button's background and the positive button's default text
     * colour.
     */
    public Builder setColorMod(boolean isNormal) {
      isNormalColor = isNormal;
      return this;
    }

    public Builder setContentView(View customerView) {
      this.mContentView = customerView;
      return this;
    }

    public Builder setDialogMessage(String msg) {
      this.mMessage = msg;
      return this;
    }

    public Builder setDialogTitle(String title) {
      this.mTitle = title;
      return this;
    }

    public Builder setNegativeBut(String text, View.OnClickListener listener) {
      this.mNegativeText = text;
      this.mNegativeListener = listener;
      return this;
    }

    public Builder setPositiveBut(String text, View.OnClickListener listener) {
      this.mPositiveText = text;
      this.mPositiveListener = listener;
      return this;
    }

    /**
     * Expects a colour resource id; 0 means none, since show() applies it only when it is above 0.
     */
    public Builder setPositiveColor(int colorRes) {
      this.mPosColor = colorRes;
      return this;
    }

    /**
     * Static accessors that AlertDialog uses to read this configuration, each taking the builder
     * as an argument.
     */
    public static View getContentView(Builder builder) {
      return builder.mContentView;
    }

    public static int getAlertIcon(Builder builder) {
      return builder.mAlertIcon;
    }

    public static Context getContext(Builder builder) {
      return builder.mContext;
    }

    public static int getPosColor(Builder builder) {
      return builder.mPosColor;
    }

    public static String getMessage(Builder builder) {
      return builder.mMessage;
    }

    public static String getTitle(Builder builder) {
      return builder.mTitle;
    }

    public static String getPositiveText(Builder builder) {
      return builder.mPositiveText;
    }

    public static View.OnClickListener getPositiveListener(Builder builder) {
      return builder.mPositiveListener;
    }

    public static String getNegativeText(Builder builder) {
      return builder.mNegativeText;
    }

    public static View.OnClickListener getNegativeListener(Builder builder) {
      return builder.mNegativeListener;
    }

    public static boolean isProgress(Builder builder) {
      return builder.isProgress;
    }

    public static boolean isNormalColor(Builder builder) {
      return builder.isNormalColor;
    }

    /**
     * useBackKeyDismiss goes to setCancelable; false stops the back key from cancelling the
     * dialog.
     */
    public AlertDialog create(boolean useBackKeyDismiss){
      AlertDialog dialog = new AlertDialog(mContext);
      dialog.apply(this);
      dialog.setCancelable(useBackKeyDismiss);
      return dialog;
    }

    /**
     * The flag is set after the dialog is created. This works because the dialog keeps this
     * builder and reads it only in show(). It also applies to every dialog created from this
     * builder afterwards.
     */
    public AlertDialog create(boolean useBackKeyDismiss, boolean isProgress){
      AlertDialog dialog = this.create(useBackKeyDismiss);
      this.isProgress = isProgress;
      return dialog;
    }
  }
}
