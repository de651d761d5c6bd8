/*
 * Plain holder pairing a module name and tag with an int image value. It has no logic.
 */
package com.zalleren.android.model;

public class ModuleItem {

    public String moduleName;
    public String tag;
    public int imgRes;

}
