/*
 * Plain serializable holder of a short and long url pair plus an icon id, with no logic.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A shortened share link.
 */
public class ShortLinkItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String shortUrl;
    public String longUrl;
    public int iconId;
}
