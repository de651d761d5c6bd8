/*
 * Holds one share target, a name and an int drawable reference, set by the two-argument
 * constructor or left null and 0 by the empty one.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One app to share to.
 */
public class LitbShareItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public int drawable;

    public LitbShareItem() {
    }

    public LitbShareItem(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
