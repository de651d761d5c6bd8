package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a product search or category list: the products, the narrowing categories and tags.
 */
public class NarrowSearchResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String total;
    public String categoryId;
    public ArrayList<ProductInfo> productItems = new ArrayList<>();
    public ArrayList<NarrowCategory> resultList = new ArrayList<>();
    public ArrayList<ProductTag> tagsInfo = new ArrayList<>();
    public BigWords bigWords;
    public ArrayList<Integer> engineIds = new ArrayList<>();
    public boolean isReplace;
    public boolean isFavorite;
    public boolean hasNext;
    public int countOfClearance;
    public int removeCount;
}
