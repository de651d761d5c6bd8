package com.zalleren.android.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.io.Serializable;

/**
 * One network a review can also be shared to, with its icons and whether it is chosen.
 */
public class SyncShareItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public Drawable drawableNormal;
    public Drawable drawableActive;
    public boolean selected;
    public int id;
    public ImageView icon;

    public SyncShareItem() {
    }

    public SyncShareItem(String name, Drawable drawableNormal, Drawable drawableActive, boolean selected, int id) {
        this.name = name;
        this.drawableNormal = drawableNormal;
        this.drawableActive = drawableActive;
        this.selected = selected;
        this.id = id;
    }
}
