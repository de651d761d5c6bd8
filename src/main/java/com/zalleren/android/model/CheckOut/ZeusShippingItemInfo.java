/*
 * Serializable holder for a single int sequence value.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;

public class ZeusShippingItemInfo implements Serializable {

    public int sequence;

}
