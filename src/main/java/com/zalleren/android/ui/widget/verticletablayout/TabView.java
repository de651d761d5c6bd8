/*
 * A checkable tab view: setChecked stores the state, copies it into the view's selected state so
 * selector drawables follow it, and then hands it to the subclass through onCheckedChanged.
 */
package com.zalleren.android.ui.widget.verticletablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * One tab of a {@link VerticalTabLayout}; the checked tab is the selected one.
 */
public abstract class TabView extends FrameLayout implements Checkable {

    private boolean mChecked;

    public TabView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // Selected state is what state-list backgrounds and colours react to. Toggle also goes
        // through setChecked, so all three steps always happen together.
        setSelected(checked);
        onCheckedChanged(checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    protected abstract void onCheckedChanged(boolean checked);
}
