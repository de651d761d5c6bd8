/*
 * Holds two lists of top-nav categories whose entries each choose their own tab fragment; both
 * lists stay null unless assigned.
 */
package com.zalleren.android.model;

import java.util.ArrayList;

public class ZeusTopNavCatsItem {

    public ArrayList<HomeTopNavData> categories;
    public ArrayList<HomeTopNavData> new_categories;


}
