package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A city with its postcode, for the address form's look-up.
 */
public class CityPostcode implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cityName;
    public String postcode;
    public String stateName;
}
