/*
 * Plain record of an item's favorite flag and counts. It has no logic.
 */
package com.zalleren.android.model;

public class IsMyFavorite {
    public String item_id;
    public boolean is_favorited;
    public int favorite_times;
    public int total_num;
}
