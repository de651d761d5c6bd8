package com.zalleren.android.ui.fragment;

import android.view.View;

/**
 * Every click throws a NullPointerException from throw null.
 */
class WaterFallClickListener implements View.OnClickListener {
    WaterFallClickListener() {
    }

    @Override
    public void onClick(View v) {
        throw null;
    }
}
