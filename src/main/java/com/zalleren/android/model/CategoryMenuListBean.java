/*
 * Serializable holder for a category menu list and the category that was requested, null until
 * set.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryMenuListBean implements Serializable{

	public static final long serialVersionUID = -7925270346239998741L;
	
	public ArrayList<Category> mMenuList = new ArrayList<Category>();
	public Category mRequestCategory=null;
}
