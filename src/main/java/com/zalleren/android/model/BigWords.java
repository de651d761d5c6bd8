package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A category suggested for a search word.
 */
public class BigWords implements Serializable {
    private static final long serialVersionUID = 1L;

    public String categoryID;
    public String categoryName;
    public String categoryUrl;
    public int categoryLevel;
}
