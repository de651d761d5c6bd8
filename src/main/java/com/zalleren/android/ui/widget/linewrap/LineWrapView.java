/*
 * Lays out children left to right and wraps them onto new rows when width runs out, with set
 * horizontal and vertical gaps. onMeasure predicts the height and reports whether all children fit
 * on one row. onLayout positions the children, tags each with its row and its row's last index,
 * then writes its own layout-params height. While the static add-child flag is set, each layout
 * starts a RefreshThread that, after 50 ms, has a main-thread handler clear the flag and rebuild
 * the children from the adapter.
 */
package com.zalleren.android.ui.widget.linewrap;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;

/**
 * 文本列表自适应控件 每行最大宽度必须是 父控件的 宽度
 */
public class LineWrapView extends RelativeLayout {
	public static final int DISPLAY_MODE_MULTILINE = 2;
	public static final int DISPLAY_MODE_SINGLELINE = 1;
	private static final ILogger logger = LoggerFactory
			.getLogger("LineWrapView");
	/**
	 * This flag is shared by all instances. setAdapter and notifyDataSetChanged() set it, and the
	 * handler clears it before rebuilding, so the rebuild's own layout starts no new thread.
	 */
	private static boolean mAddChildType = false;
	public static final int TYPE_NORMAL = 2;
	public static final int TYPE_SKU = 1;
	private LineWrapAdapter mAdapter;
	private int mContentHeight = 0;
	private int mDividerHeight = 0;
	private int mDividerWidth = 0;
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage (android.os.Message msg) {
			super.handleMessage(msg);
			// isDetach is true while attached, so messages arriving after onDetachedFromWindow are
			// dropped.
			if (!isDetach) {
				return;
			}
			try {
				if (msg.getData().containsKey("getRefreshThreadHandler")) {
					LineWrapView.setAddChildType(false);
					mAdapter.notifyCustomListView(LineWrapView.this);
				}
			} catch (Exception e) {
				logger.w(e + "");
			}
		}
	};
	private boolean isDetach = true;
	private int mSelectedPosition = -1;
	private int mShouldLayoutChild = 1;
	private int mDisplayMode = DISPLAY_MODE_MULTILINE;
	private int mType = TYPE_SKU;
	private OnMeasureFinishListener mOnMeasureFinishListener;

	public LineWrapView (Context context , AttributeSet attrs) {
		super(context, attrs);
	};

	@Override
	public void onLayout (boolean changed , int l , int t , int r , int b) {
		logger.i("onLayout L:" + l + " T:" + t + " R:" + r + " B:" + b);
		int line = 1;
		mContentHeight = 0;
		int childLeft = 0;
		int childRight = getPaddingLeft();
		int viewCount = getChildCount();
		for (int i = 0; i < viewCount; i++) {
			View childView = getChildAt(i);
			int childMeasuredWidth = childView.getMeasuredWidth();
			int childMeasuredHeight = childView.getMeasuredHeight();
			if (i != 0) {
				childRight += getDividerWidth();
			}
			// Example with l=0, r=300, 10 padding each side, divider 20 and 100-wide children: the
			// right edges are 110 and then 230, which fits since 240<=300. The third child's edge
			// reaches 350, so it wraps.
			childRight += childMeasuredWidth;
			// The right edge is offset by l and compared to r, so a child wraps when it would pass
			// the view's own width less the right padding. The first child never wraps.
			if (i == 0 || childRight + getPaddingRight() + l <= r) {
				childLeft = childRight - childMeasuredWidth;
			} else {
				if (mDisplayMode == DISPLAY_MODE_SINGLELINE) {
					break;
				}
				// 排列数据
				for (int j = 0; j < i; j++) {
					// Children already tagged with the current row record i-1 as that row's last
					// index before the row number advances.
					View childView2 = getChildAt(j);
					if ((Integer) childView2.getTag(R.id.linewrapview_item_tag_row) == line) {
						childView2.setTag(R.id.linewrapview_item_tag_row_lastposition, i - 1);
					}
				}
				// 换行啦
				line++;
				childLeft = getPaddingLeft();
				childRight = getPaddingLeft() + childMeasuredWidth;
				// The next row starts below the child just before the wrap plus the divider, not
				// below the row's tallest child.
				mContentHeight = mContentHeight
						+ getChildAt(i - 1).getMeasuredHeight();
				mContentHeight = mContentHeight + getDividerHeight();
			}
			childView.layout(childLeft, mContentHeight + getPaddingTop(), childRight,
					mContentHeight + getPaddingTop() + childMeasuredHeight);
			childView.setTag(R.id.linewrapview_item_tag_row_lastposition, i);
			childView.setTag(R.id.linewrapview_item_tag_row, line);
			if (i == viewCount - 1 && mShouldLayoutChild > 0) {
				mShouldLayoutChild--;
				childView.requestLayout();
			}
		}
		ViewGroup.LayoutParams lpLayout = getLayoutParams();
		int viewHeight = 0;
		// This adds the final row's height. With no children the view is as tall as its padding,
		// and getLayoutParams() must be non-null.
		if (viewCount > 0) {
			viewHeight = getChildAt(viewCount - 1).getMeasuredHeight();
		}
		mContentHeight = mContentHeight + viewHeight;
		// No wrap ever closes the final row, so its children get the overall last index here.
		for (int i = 0; i < viewCount; i++) {
			View childView = getChildAt(i);
			if (childView.getTag(R.id.linewrapview_item_tag_row) != null) {
				if ((Integer) childView.getTag(R.id.linewrapview_item_tag_row) == line) {
					childView.setTag(R.id.linewrapview_item_tag_row_lastposition, viewCount - 1);
				}
			}
		}

		// The view's height is set to the laid-out content height plus the vertical padding.
		lpLayout.height = mContentHeight + getPaddingTop() + getPaddingBottom();
		setLayoutParams(lpLayout);
		forceLayout();

		if (mAddChildType) {
			new Thread(new RefreshThread()).start();
		}
	}

	public void onMeasure (int widthMeasureSpec , int heightMeasureSpec) {
		logger.d("onMeasure width:" + widthMeasureSpec + ",height:" + heightMeasureSpec);
		// The measured width is always the full available size; only the height comes from the
		// children.
		int widthOfMax = MeasureSpec.getSize(widthMeasureSpec);

		// 测量子控件
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		// 宽度
		int horizontalPadding = getPaddingLeft() + getPaddingRight();
		int widthOfRow = 0;
		widthOfRow = widthOfRow + horizontalPadding;
		// 总高度
		int heightOfRow = getPaddingBottom() + getPaddingTop();
		// The first row counts the first child's height. Each wrap then adds the height of the
		// child opening the new row plus the divider height.
		if (getChildCount() > 0) {
			heightOfRow += getChildAt(0).getMeasuredHeight();
		}
		boolean succeed = true;

		// 当前行已占宽度（含分隔宽度）
		int widthOfRowv2 = widthOfRow;
		for (int i = 0; i < getChildCount(); i++) {
			View childView = getChildAt(i);
			int w = childView.getMeasuredWidth();
			int h = childView.getMeasuredHeight();
			// widthOfRowv2 includes both paddings and a trailing divider. With widthOfMax 300,
			// padding 20, divider 20 and 100-wide children it runs 20, 140, 260. The third child
			// then fails the check (360>300), starts a new row and resets the value to 140.
			if (widthOfRowv2 + w > widthOfMax) { // 新起一行
				// Here 1 is DISPLAY_MODE_SINGLELINE, so measuring stops and the height stays at
				// one row.
				if (mDisplayMode == 1) {
					succeed = false;
					break;
				}
				succeed = false;
				widthOfRow = w + horizontalPadding;
				widthOfRowv2 = widthOfRow + getDividerWidth();
				// 高度累加
				heightOfRow = heightOfRow + h + getDividerHeight();
			} else { // 未换行
				// 统计 每行 宽度
				widthOfRow = widthOfRowv2 + w;
				widthOfRowv2 = widthOfRow + getDividerWidth();
			}
		}
		
		this.setMeasuredDimension(widthOfMax, heightOfRow);
		if (mOnMeasureFinishListener != null) {
			mOnMeasureFinishListener.onMeasureFinished(succeed);
		}
	}

	public LineWrapAdapter getAdapter () {
		return this.mAdapter;
	}

	public int getContentHeight () {
		return mContentHeight;
	}

	public int getDividerHeight () {
		return mDividerHeight;
	}

	public int getDividerWidth () {
		return mDividerWidth;
	}

	/**
	 * Rows are recomputed from measured widths without padding. The result is -1 for an
	 * out-of-range index or when a later child has zero width.
	 */
	public int getRowLastIndex (final int index) {
		int count = getChildCount();
		if (index >= count) {
			return -1;
		}
		int lastIndex = count - 1;
		if (index == lastIndex) {
			return index;
		}
		int rowWidth = 0;
		int maxRowWidth = getMeasuredWidth();

		for (int i = 0; i <= index; i++) {
			int childMeasuredWidth = getChildAt(i).getMeasuredWidth();
			rowWidth = rowWidth + childMeasuredWidth;
			if (i > 0) {
				rowWidth = rowWidth + getDividerWidth();
			}
			if (rowWidth > maxRowWidth) {
				rowWidth = childMeasuredWidth;
			}
		}

		// Example with width 300, divider 20, 100-wide children and index 0: the row width goes
		// 100, then 220, then 340, which overflows, so 1 is returned.
		for (int i = index + 1; i < count; i++) {
			int w = getChildAt(i).getMeasuredWidth();

			if (w == 0) {
				return -1;
			}

			rowWidth = rowWidth + w + getDividerWidth();
			if (rowWidth > maxRowWidth) {
				return i - 1;
			} else {
				if (i == lastIndex) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 更新 刷新
	 */
	public final class RefreshThread implements Runnable {
		private RefreshThread () {
		}

		@Override
		public void run () {
			Bundle b = new Bundle();
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				// 被中断时仍然刷新
			} finally {
				b.putBoolean("getRefreshThreadHandler", true);
				sendMessageTo(LineWrapView.this, mHandler, b);
			}

		}
	}

	@Override
	public void onAttachedToWindow () {
		isDetach = true;
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow () {
		isDetach = false;
		super.onDetachedFromWindow();
	}

	private void sendMessage (Handler h , Bundle b) {
		Message msg = h.obtainMessage();
		msg.setData(b);
		h.sendMessage(msg);
	}

	/**
	 * 向某个 Handler 发送消息
	 */
	private static void sendMessageTo (LineWrapView lineWrapView , Handler h , Bundle b) {
		lineWrapView.sendMessage(h, b);
	}

	/**
	 * adapter must be non-null, and the flag set here makes the first layout schedule one extra
	 * rebuild.
	 */
	public void setAdapter (LineWrapAdapter adapter) {
		this.mAdapter = adapter;
		setAddChildType(true);
		adapter.notifyCustomListView(this);
	}

	public void setDisplayMode (int DisplayMode) {
		this.mDisplayMode = DisplayMode;
	}

	public void setDividerHeight (int mDividerHeight) {
		this.mDividerHeight = mDividerHeight;
	}

	public void setDividerWidth (int mDividerWidth) {
		this.mDividerWidth = mDividerWidth;
	}

	public void setOnItemCancelClickListener (LineWrapView.OnItemCancelClickListener listener) {
		mAdapter.setOnItemCancelClickListener(listener);
	}

	/**
	 * This delegates to the adapter, so setAdapter must be called first.
	 */
	public void setOnItemClickListener (AdapterView.OnItemClickListener listener) {
		mAdapter.setOnItemClickListener(listener);
	}

	public void setOnMeasureFinishListener (OnMeasureFinishListener listener) {
		this.mOnMeasureFinishListener = listener;
	}

	public void setSelectedPosition (int position) {
		this.mSelectedPosition = position;
	}

	public static void setAddChildType (boolean isAdd) {
		mAddChildType = isAdd;
	}

	public void setType (int TYPE) {
		this.mType = TYPE;
	}

	public void shouldLayoutChild (int should) {
		mShouldLayoutChild = should;
	}

	public interface OnItemCancelClickListener {
		public void onItemCancelClick (View view , View container , int position , int size);
	}

	public static interface OnMeasureFinishListener {
		public void onMeasureFinished (boolean succeed);
	}

}
