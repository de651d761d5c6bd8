/*
 * Holds one shopping cart line. Every value, prices and quantity included, is a string, and
 * isDeleteMode is a local flag.
 */
package com.zalleren.android.model;

/**
 * The data object of shopping cart
 *
 */

public class ShoppingCart {

	public String cart_item_key;
	public String cart_item_id;
    public String item_id;
	public String item_name;
	public String currency;
	public String item_title;
	public String sale_price;
	public String original_price;
	public String item_qty;
	public String discount;
	public String save_price;
	public String total_price;
	public String thumbnail_img_url;
	public String discount_end_date;
    public String is_discount;
    public String display_skus;

	/**
	 * Not part of the cart data; it starts false for every new line.
	 */
	public boolean isDeleteMode = false;

}
