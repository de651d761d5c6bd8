/*
 * One sort option of a product list: a label, the code it stands for, and two int image
 * references, one for the selected state and one for the unselected.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One sort option of a product list, with its icons.
 */
public class NewSortModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String code;
    public int selectImg;
    public int unselectImg;

    public NewSortModel() {
    }

    /**
     * The value argument is stored in code.
     */
    public NewSortModel(String name, String value, int selectImg, int unselectImg) {
        this.name = name;
        this.code = value;
        this.selectImg = selectImg;
        this.unselectImg = unselectImg;
    }
}
