package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One large image of a product's detail page.
 */
public class ProductDetailBigImg implements Serializable {
    private static final long serialVersionUID = 1L;

    public String image_url;
}
