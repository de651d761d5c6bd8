/*
 * Plain serializable holder of a keyword, its source and a markRed flag, with no logic.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The top search keywords.
 */
public class TopKeySearch implements Serializable {
    private static final long serialVersionUID = 1L;

    public String keywords;
    public String source;
    public boolean markRed;
}
