/*
 * Pairs a tab index with a result of any type; callers must cast result themselves.
 */
package com.zalleren.android.model;

public class NewHomeFavoritesSearchBean{

    /**
     * 选中的搜索结果的下标
     */
    public int tabSelectedIndex;
    public Object result;
}
