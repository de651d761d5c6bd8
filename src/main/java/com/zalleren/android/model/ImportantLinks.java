package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One link of a product's important links.
 */
public class ImportantLinks implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String url;
    public String img;
    public String classInfo;
}
