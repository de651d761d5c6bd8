/*
 * DrawerLayout subclass that adds no behaviour of its own and only passes the context and optional
 * XML attributes to the parent constructors.
 */
package com.zalleren.android.ui.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class BaseDrawerLayout extends DrawerLayout
{
    public BaseDrawerLayout(Context context) {
        super(context);
    }

    public BaseDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
