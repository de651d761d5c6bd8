package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One category tab of the home page.
 */
public class NewHomePagesCategoriesBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int categoryId;
    public String categoryName;
    public String image;
    public int template_id;
    public boolean isSelectd;
}
