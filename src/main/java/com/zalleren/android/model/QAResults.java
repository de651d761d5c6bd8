package com.zalleren.android.model;

import java.util.ArrayList;

/**
 * the list of q & a
 */

public class QAResults {

    /**
     * The total may exceed the number of items loaded.
     */
    public int total_results;
    public ArrayList<QAItem> items = new ArrayList<QAItem>();

}
