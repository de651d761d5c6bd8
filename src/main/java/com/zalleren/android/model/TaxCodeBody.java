/*
 * An entry for a wheel picker that pairs a tax code value with the text shown for it, plus length
 * bounds, a warning resource and a submit value.
 */
package com.zalleren.android.model;

import com.zalleren.android.ui.view.IWheelEntity;

public class TaxCodeBody implements IWheelEntity {
    public String value;
    public String displayValue = "";
    /**
     * The defaults of 1 and Integer.MAX_VALUE accept any non-empty length until setLength narrows
     * them. setLength does not check that min is no greater than max.
     */
    public int    minLength    = 1;
    public int    maxLength    = Integer.MAX_VALUE;
    public int    warningRes   = 0;
    public String submitValue = "";

    public TaxCodeBody(String value, String displayValue) {
        this.value = value;
        this.displayValue = displayValue;
    }

    @Override
    public String getWheelText() {
        return displayValue;
    }

    public void setLength(int min, int max) {
        minLength = min;
        maxLength = max;

    }

}
