package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The days, weeks, months and years new products were added on.
 */
public class NewProductsAddedDateResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<String> newProductAddedDateByDay = new ArrayList<>();
    public ArrayList<String> newProductAddedDateByWeek = new ArrayList<>();
    public ArrayList<String> newProductAddedDateByMonth = new ArrayList<>();
    public ArrayList<String> newProductAddedDateByYear = new ArrayList<>();
}
