/*
 * Draws its text with a strike-through line across it.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HorizontalLineTextView extends AppCompatTextView {

	public HorizontalLineTextView(Context context) {
		super(context);
	}

	public HorizontalLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public void onDraw(Canvas canvas) {
		// setFlags replaces the whole flag set, so anti-aliasing is turned back on straight after,
		// before each draw.
		getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		getPaint().setAntiAlias(true);
		super.onDraw(canvas);
	}
}
