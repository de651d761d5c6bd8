/*
 * Holds a display-ready address (full name, address lines, phone and a single-line form) read from
 * a JSON object, and is Serializable.
 */
package com.zalleren.android.model;

import java.io.Serializable;

import org.json.JSONObject;

public class AddressFormat implements Serializable {
	private static final long serialVersionUID = 5513029990139746437L;

	public String address_book_id;
	public String address_type;
	public String full_name;
	public String full_address;
	public String full_address_extra;
	public String country_title;
	public String full_phone;
	public String postcode;
	public String city;
	public String single_line_address;
	public boolean is_valid;

	public AddressFormat() {
	}

	/**
	 * A null obj returns at once, leaving every String null and is_valid false; otherwise each
	 * missing key becomes an empty string, since optString without a fallback returns "".
	 */
	public AddressFormat(JSONObject obj) {
		if (obj == null) {
			return;
		}
		address_book_id = obj.optString("address_book_id");
		address_type = obj.optString("address_type");
		full_name = obj.optString("full_name");
		full_address = obj.optString("full_address");
		full_address_extra = obj.optString("full_address_extra");
		country_title = obj.optString("country_title");
		full_phone = obj.optString("full_phone");
		postcode = obj.optString("postcode");
		city = obj.optString("city");
		single_line_address = obj.optString("single_line_address");
		is_valid = obj.optBoolean("is_valid");
	}
}
