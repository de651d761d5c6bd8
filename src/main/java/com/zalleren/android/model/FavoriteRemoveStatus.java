package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The answer to removing a favourite.
 */
public class FavoriteRemoveStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean delete_status;
    public int favorite_times;
}
