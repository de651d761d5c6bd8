package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A currency the app can show prices in, and how it is written.
 */
public class Currency implements Serializable {
    private static final long serialVersionUID = 1L;

    public String currency_code;
    public String currency_text;
    public String currency_symbol;
    public String symbol_left;
    public String decimal_point;
    public String thousands_point;
    public int decimal_places;
    public int position;
}
