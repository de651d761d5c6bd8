package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Why loading a home category failed.
 */
public class NewHomePagesFailureResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String categoryId;
    public String errorMsg;
    public Object errorObj;
}
