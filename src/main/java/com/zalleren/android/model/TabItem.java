/*
 * Holds one tab's id, title string resource, icon and fragment. The customTab flag has no setter
 * and so stays false.
 */
package com.zalleren.android.model;

import androidx.fragment.app.Fragment;

public class TabItem {

    private int     id       = 0;
    /**
     * Read and written through getTitle and setTitle, which handle this resource id and not text.
     */
    private int     titleId   = 0;
    private int     icon     = 0;
    private Fragment fragment = null;
    /** A tab whose click CustomTabManager handles instead of showing a fragment; none by default. */
    private boolean customTab = false;

    public TabItem(int id, int titleId, int icon, Fragment fragment) {
        this.id = id;
        this.titleId = titleId;
        this.icon = icon;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * No constructor or setter changes customTab, so this returns false.
     */
    public boolean isCustomTab() {
        return customTab;
    }

    public int getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public int getTitle() {
        return this.titleId;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(int titleId) {
        this.titleId = titleId;
    }

}
