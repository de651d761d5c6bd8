/*
 * Plain serializable holder of a customer id with amount and used point counts, with no logic.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A customer's points.
 */
public class UserPoints implements Serializable {
    private static final long serialVersionUID = 1L;

    public String customerId;
    public int amount;
    public int used;
}
