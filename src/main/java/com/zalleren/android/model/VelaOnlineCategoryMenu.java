/*
 * Pairs a category id, cid, with a Category list that starts empty, so it is never null unless
 * reassigned.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The category menu of one category.
 */
public class VelaOnlineCategoryMenu implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cid;
    public ArrayList<Category> categoryList = new ArrayList<>();
}
