/*
 * Holds one navigation drawer row: an id, a title resource id, a counter, an icon, a tag colour, a
 * flag for a group title, a cart flag, an optional Fragment and the invite reward text. Each
 * constructor sets a different subset of these. Fields a constructor does not set keep their
 * initial values. Setters cover most fields, but isCartItem can only be set through the
 * constructor.
 */
package com.zalleren.android.model;

import androidx.fragment.app.Fragment;

public class DrawerItem {
	/**
	 * These initial values (0, null, false) are what each constructor leaves in the fields it does
	 * not assign.
	 */
	private int id = 0;
	private int titleId = 0;
	private int counter = 0;
	private boolean isGroupTitle = false;
	private int icon = 0;
	private String tagColor = null;
	private Fragment fragment = null;
	private boolean isCartItem = false;

	/* 邀请赠券文案 */
	private String mInviteRewards = "";

	/**
	 * Returns an empty string, not null, until a value is set.
	 */
	public String getInviteRewards() {
		return mInviteRewards;
	}

	public void setInviteRewards(String mInviteRewards) {
		this.mInviteRewards = mInviteRewards;
	}

	public DrawerItem(int id, int titleId, Fragment fragment,
					  int counter, int icon) {
		this.id = id;
		this.titleId = titleId;
		this.counter = counter;
		this.icon = icon;
		this.fragment = fragment;
	}

	/**
	 * Row with no fragment, counter or icon. Pass true for isGroupTitle to make a group title row.
	 */
	public DrawerItem(int id, int titleId, boolean isGroupTitle) {
		this.id = id;
		this.titleId = titleId;
		this.isGroupTitle = isGroupTitle;
	}

	public DrawerItem(int id, int titleId, int counter, boolean isGroupTitle) {
		this.id = id;
		this.titleId = titleId;
		this.counter = counter;
		this.isGroupTitle = isGroupTitle;
	}

	public DrawerItem(int id, int titleId, Fragment fragment, int counter) {
		this.id = id;
		this.titleId = titleId;
		this.counter = counter;

		this.fragment = fragment;
	}

	/**
	 * Here the icon stays 0 and a tag colour string is stored instead.
	 */
	public DrawerItem(int id, int titleId, Fragment fragment,
					  int counter, String tagColor) {
		this.id = id;
		this.titleId = titleId;
		this.counter = counter;
		this.tagColor = tagColor;
		this.fragment = fragment;
	}

	public DrawerItem(int id, int titleId, int icon, Fragment fragment) {
		this.id = id;
		this.titleId = titleId;
		this.icon = icon;
		this.fragment = fragment;
	}

	public DrawerItem(int id, int titleId, int icon, Fragment fragment,
					  boolean isCartItem) {
		this.id = id;
		this.titleId = titleId;
		this.icon = icon;
		this.isCartItem = isCartItem;
		this.fragment = fragment;
	}

	public int getTitle() {
		return titleId;
	}

	public int getCounter() {
		return counter;
	}

	public int getId() {
		return id;
	}

	public String getTagColor() {
		return tagColor;
	}

	public boolean isGroupTitle() {
		return isGroupTitle;
	}

	public int getIcon() {
		return icon;
	}

	/**
	 * Returns the isCartItem flag; only the five-argument constructor that takes a boolean can set
	 * it to true.
	 */
	public boolean isCartTitle() {
		return isCartItem;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Stores a title resource id and is read back through getTitle.
	 */
	public void setTitle(int titleId) {
		this.titleId = titleId;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public void setTagColor(String tagColor) {
		this.tagColor = tagColor;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	/**
	 * A setter despite its name: it overwrites the group-title flag.
	 */
	public void isGroupTitle(boolean isGroupTitle) {
		this.isGroupTitle = isGroupTitle;
	}
}
