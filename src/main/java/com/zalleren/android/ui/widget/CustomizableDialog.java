package com.zalleren.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;

/**
 * 可定制的对话框
 * 
 *         可以通过Builder自定义标题、消息和按钮的显示与隐藏 注：不定义消息和消息布局会导致没有消息区域
 * 
 */
public class CustomizableDialog extends Dialog {
	/**
	 * Collects the title, message, button and size settings, then builds the dialog in create();
	 * nothing is inflated until create() runs.
	 */
	public static class Builder {

		private final Context mContext;
		/**
		 * -1 is passed straight to LimitLinearLayout.setMaxWidth when no width was set; what -1
		 * means is up to that class.
		 */
		private int mLayoutMaxWidth = -1;
		private int mLayoutMaxHeight = -1;

		private String mMessage;
		/**
		 * Message padding defaults to 20 on every side and goes to setPadding unchanged, so it is
		 * in pixels.
		 */
		private int mMessageLeftPadding = 20;
		private int mMessageTopPadding = 20;
		private int mMessageRightPadding = 20;
		private int mMessageBottomPadding = 20;
		private View mMessageContentView;

		private String mNegativeBtnText;
		private DialogInterface.OnClickListener mNegativeBtnClickListener;

		private String mNeutralBtnText;
		private DialogInterface.OnClickListener mNeutralBtnClickListener;

		private String mPositiveBtnText;
		private DialogInterface.OnClickListener mPositiveBtnClickListener;

		private String mTitle;
		/**
		 * Applied with TextPaint.setFakeBoldText, so the weight is drawn over the current
		 * typeface, not switched to a bold font.
		 */
		private boolean mTitleTextBold = true;
		/**
		 * Title padding defaults to 20 left and right and 10 top and bottom; the values go to
		 * setPadding unchanged, so they are in pixels.
		 */
		private int mTitleLeftPadding = 20;
		private int mTitleTopPadding = 10;
		private int mTitleRightPadding = 20;
		private int mTitleBottomPadding = 10;
		private View mTitleContentView;

		public Builder(Context context) {
			mContext = context;
		}

		/**
		 * Title and message are set before the buttons. The buttons need the finished dialog
		 * instance so their click handlers can pass it to listeners or dismiss it.
		 */
		public CustomizableDialog create() {
			LayoutInflater layoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so layout params in the root of customizable_dialog are not
			// applied; create() sets WRAP_CONTENT itself.
			View layout = layoutInflater.inflate(
					R.layout.customizable_dialog, null);

			((LimitLinearLayout) layout.findViewById(R.id.layout))
					.setMaxWidth(mLayoutMaxWidth);
			((LimitLinearLayout) layout.findViewById(R.id.layout))
					.setMaxHeight(mLayoutMaxHeight);

			// The dialog takes its window look from R.style.DialogStyle, not from the default
			// theme.
			final CustomizableDialog dialog = new CustomizableDialog(mContext,
					R.style.DialogStyle);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// Each init method hides its own area when nothing was given for it, so setting
			// nothing leaves only the button row.
			initTitle(layout);
			initMessage(layout);
			initButtons(layout, dialog);

			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * Set the maximum height of the dialog
		 * 
		 * @param max
		 *            The maximum height of the dialog.
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setLayoutMaxHeight(int max) {
			mLayoutMaxHeight = max;
			return this;
		}

		/**
		 * Set the maximum width of the dialog
		 * 
		 * @param max
		 *            The maximum width of the dialog.
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setLayoutMaxWidth(int max) {
			mLayoutMaxWidth = max;
			return this;
		}

		/**
		 * Set a mMessage to display in the dialog.
		 */
		public Builder setMessage(int mMessage) {
			// getString returns the resource text as a String, dropping any span styling in it.
			this.mMessage = mContext.getString(mMessage);
			return this;
		}

		/**
		 * Set a mMessage to display in the dialog.
		 */
		public Builder setMessage(String mMessage) {
			this.mMessage = mMessage;
			return this;
		}

		/**
		 * Set a view to display as the message of the dialog.
		 */
		public Builder setMessageContentView(View v) {
			mMessageContentView = v;
			return this;
		}

		/**
		 * Set the padding of the message text
		 * 
		 * @param left
		 *            Left padding
		 * @param top
		 *            Top padding
		 * @param right
		 *            Right padding
		 * @param bottom
		 *            Bottom padding
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setMessagePadding(int left, int top, int right, int bottom) {
			mMessageLeftPadding = left;
			mMessageTopPadding = top;
			mMessageRightPadding = right;
			mMessageBottomPadding = bottom;
			return this;
		}

		/**
		 * Set a listener to be invoked when the negative button of the dialog
		 * is pressed.
		 * 
		 * @param mNegativeBtnText
		 *            The text to display in the negative button
		 * @param listener
		 *            The {@link DialogInterface.OnClickListener} to use.
		 * 
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setNegativeButton(int mNegativeBtnText,
				DialogInterface.OnClickListener listener) {
			this.mNegativeBtnText = mContext.getString(mNegativeBtnText);
			mNegativeBtnClickListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the negative button of the dialog
		 * is pressed.
		 * 
		 * @param mNegativeBtnText
		 *            The text to display in the negative button
		 * @param listener
		 *            The {@link DialogInterface.OnClickListener} to use.
		 * 
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setNegativeButton(String mNegativeBtnText,
				DialogInterface.OnClickListener listener) {
			this.mNegativeBtnText = mNegativeBtnText;
			mNegativeBtnClickListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the neutral button of the dialog is
		 * pressed.
		 * 
		 * @param mNeutralBtnText
		 *            The text to display in the neutral button
		 * @param listener
		 *            The {@link DialogInterface.OnClickListener} to use.
		 * 
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setNeutralButton(int mNeutralBtnText,
				DialogInterface.OnClickListener listener) {
			this.mNeutralBtnText = mContext.getString(mNeutralBtnText);
			mNeutralBtnClickListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the neutral button of the dialog is
		 * pressed.
		 * 
		 * @param mNeutralBtnText
		 *            The text to display in the neutral button
		 * @param listener
		 *            The {@link DialogInterface.OnClickListener} to use.
		 * 
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setNeutralButton(String mNeutralBtnText,
				DialogInterface.OnClickListener listener) {
			this.mNeutralBtnText = mNeutralBtnText;
			mNeutralBtnClickListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the positive button of the dialog
		 * is pressed.
		 * 
		 * @param mPositiveBtnText
		 *            The text to display in the positive button
		 * @param listener
		 *            The {@link DialogInterface.OnClickListener} to use.
		 * 
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setPositiveButton(int mPositiveBtnText,
				DialogInterface.OnClickListener listener) {
			this.mPositiveBtnText = mContext.getString(mPositiveBtnText);
			mPositiveBtnClickListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the positive button of the dialog
		 * is pressed.
		 * 
		 * @param mPositiveBtnText
		 *            The text to display in the positive button
		 * @param listener
		 *            The {@link DialogInterface.OnClickListener} to use.
		 * 
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setPositiveButton(String mPositiveBtnText,
				DialogInterface.OnClickListener listener) {
			this.mPositiveBtnText = mPositiveBtnText;
			mPositiveBtnClickListener = listener;
			return this;
		}

		/**
		 * Set the title using the given resource id.
		 */
		public Builder setTitle(int title) {
			mTitle = mContext.getString(title);
			return this;
		}

		public Builder setTitle(String title) {
			mTitle = title;
			return this;
		}

		/**
		 * Set a view to display as the title of the dialog.
		 */
		public Builder setTitleContentView(View v) {
			mTitleContentView = v;
			return this;
		}

		/**
		 * Set the padding of the title text
		 * 
		 * @param left
		 *            Left padding
		 * @param top
		 *            Top padding
		 * @param right
		 *            Right padding
		 * @param bottom
		 *            Bottom padding
		 * @return This Builder object to allow for chaining of calls to set
		 *         methods.
		 */
		public Builder setTitlePadding(int left, int top, int right, int bottom) {
			mTitleLeftPadding = left;
			mTitleTopPadding = top;
			mTitleRightPadding = right;
			mTitleBottomPadding = bottom;
			return this;
		}

		/**
		 * Set whether the title is bold
		 * 
		 * @param b
		 */
		public Builder setTitleTextBold(boolean b) {
			mTitleTextBold = b;
			return this;
		}

		private void initButtons(View layout, final CustomizableDialog dialog) {
			// 负面
			TextView negativeBtn = (TextView) layout
					.findViewById(R.id.negative_btn);
			// A null text hides the button and its divider. An empty string still shows an empty
			// button.
			if (mNegativeBtnText != null) {
				negativeBtn.setText(mNegativeBtnText);
				// With no listener, a tap only dismisses the dialog. With a listener, the dialog
				// stays open unless the listener dismisses it.
				if (mNegativeBtnClickListener != null) {
					negativeBtn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mNegativeBtnClickListener.onClick(dialog,
									Dialog.BUTTON_NEGATIVE);
						}
					});
				} else {
					negativeBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
			} else {
				// line_1 is hidden together with the negative button so no divider is left beside
				// a missing button.
				negativeBtn.setVisibility(View.GONE);
				layout.findViewById(R.id.line_1).setVisibility(View.GONE);
			}

			// 正面
			TextView positiveBtn = (TextView) layout
					.findViewById(R.id.positive_btn);
			if (mPositiveBtnText != null) {
				positiveBtn.setText(mPositiveBtnText);
				if (mPositiveBtnClickListener != null) {
					positiveBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mPositiveBtnClickListener.onClick(dialog,
									Dialog.BUTTON_POSITIVE);
						}
					});
				} else {
					positiveBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
			} else {
				// line_2 is hidden here when the positive button is absent, and again below when
				// the neutral button is absent. Either one being missing is enough to hide it.
				positiveBtn.setVisibility(View.GONE);
				layout.findViewById(R.id.line_2).setVisibility(View.GONE);
			}

			// 中间
			TextView neutralBtn = (TextView) layout
					.findViewById(R.id.neutral_btn);
			if (mNeutralBtnText != null) {
				neutralBtn.setText(mNeutralBtnText);
				if (mNeutralBtnClickListener != null) {
					neutralBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mNeutralBtnClickListener.onClick(dialog,
									Dialog.BUTTON_NEUTRAL);
						}
					});
				} else {
					neutralBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
			} else {
				neutralBtn.setVisibility(View.GONE);
				layout.findViewById(R.id.line_2).setVisibility(View.GONE);
			}
		}

		private void initMessage(View layout) {
			// Message text wins over a content view. When both are set, the custom view is ignored
			// and mMessageContentView is never attached.
			if (!TextUtils.isEmpty(mMessage)) {
				TextView messageTextView = (TextView) layout
						.findViewById(R.id.messageText);
				messageTextView.setText(mMessage);
				messageTextView.setPadding(mMessageLeftPadding,
						mMessageTopPadding, mMessageRightPadding,
						mMessageBottomPadding);
			} else if (mMessageContentView != null) {
				RelativeLayout messagePanel = (RelativeLayout) layout
						.findViewById(R.id.message);
				// The default message children are removed before the custom view is added, so the
				// custom view is the only child of the panel.
				messagePanel.removeAllViews();
				// The custom view must not already have a parent, or addView throws. Building
				// twice from one Builder reuses the same view.
				messagePanel.addView(mMessageContentView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				((RelativeLayout) layout.findViewById(R.id.message))
						.setVisibility(View.GONE);
			}
		}

		private void initTitle(View layout) {
			// An empty title counts as no title (TextUtils.isEmpty), so the code falls through to
			// the title content view or hides the title area.
			if (!TextUtils.isEmpty(mTitle)) {
				TextView titleTextView = (TextView) layout
						.findViewById(R.id.titleText);
				titleTextView.setText(mTitle);
				TextPaint tp = titleTextView.getPaint();
				tp.setFakeBoldText(mTitleTextBold);
				titleTextView.setPadding(mTitleLeftPadding, mTitleTopPadding,
						mTitleRightPadding, mTitleBottomPadding);
			} else if (mTitleContentView != null) {
				// The title panel is looked up with an id from com.facebook.R. It is cast to
				// RelativeLayout, so the inflated layout must hold a RelativeLayout under that id.
				RelativeLayout titlePanel = (RelativeLayout) layout
						.findViewById(com.facebook.R.id.title);
				titlePanel.removeAllViews();
				titlePanel.addView(mTitleContentView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				((RelativeLayout) layout.findViewById(com.facebook.R.id.title))
						.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * theme is a style resource id that sets the dialog window's appearance.
	 */
	public CustomizableDialog(Context context, int theme) {
		super(context, theme);
	}
}
