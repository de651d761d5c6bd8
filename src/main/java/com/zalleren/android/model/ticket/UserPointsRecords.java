/*
 * Holds one page of UserPointItem records together with a total count; the list starts empty and
 * the class has no parsing of its own.
 */
package com.zalleren.android.model.ticket;

import com.zalleren.android.model.UserPointItem;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the customer's points records.
 */
public class UserPointsRecords implements Serializable {
    private static final long serialVersionUID = 1L;

    public int total;
    public ArrayList<UserPointItem> itemArrayList = new ArrayList<>();
}
