/*
 * Holds one tracking checkpoint of a package as ten text fields, tracked_count included; this
 * class has no parser and sets none of them.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;

/**
 * One tracking record of a shipped package.
 */
public class Tracking implements Serializable {
    private static final long serialVersionUID = 1L;

    public String order_id;
    public String tracking_number;
    public String slug;
    public String tag;
    public String message;
    public String country_name;
    public String checkpoint_time;
    public String created_at;
    public String updated_at;
    public String tracked_count;
}
