package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The answer to adding a favourite.
 */
public class FavoriteAddStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean add_status;
    public int favorite_times;
}
