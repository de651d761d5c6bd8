/*
 * Serializable shipment record that joins a per-package list of Tracking entries with the order
 * id, slug, tracking number, counts, status and expected delivery.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;
import java.util.ArrayList;

public class Trackings implements Serializable {
    //shipment tracking info model

    public String shipment_type;
    public String shipment_package_count;
    /**
     * Stays null until assigned, because no constructor creates it.
     */
    public ArrayList<Tracking> packageTrackingList;
    public String order_id;

    public String slug;
    public String tracking_number;

    public String title;
    public String tracked_count;
    public String active;
    public String expected_delivery;
}
