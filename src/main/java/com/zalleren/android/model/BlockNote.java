/*
 * Data holder for one block's id, type key and name, description and sort order.
 */
package com.zalleren.android.model;

public class BlockNote {
	public int block_id;
	public String block_type_key;
	public String block_type_name;
	public String block_desc;
    public int sort_order;
}
