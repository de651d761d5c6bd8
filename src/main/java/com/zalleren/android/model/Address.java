/*
 * Holds one address record for Java serialization, filled key by key from a JSON object by the
 * second constructor, with the nested country and zone built from their own sub-objects; the
 * no-argument constructor leaves every field at its default.
 */
package com.zalleren.android.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Address implements Serializable {
	private static final long serialVersionUID = -3988388519731715559L;
	public String address_book_id;
	public String address_type;
	public String lastname;
	public String firstname;
	public String gender;
	public String company;
	public String address;
	public String address_extra;
	public String city;
	public String city_id;
	public String country_id;
	public Country country;
	public Zone zone;
	public String state;
	public String tax_code_type;
	public String tax_code;
	public String postcode;
	public String phone_area_code;
	public String phone_number;
	public String phone_number_2;
	public String format_id;
	public String zone_id;
	public boolean is_valid;

	public Address() {

	}

	/**
	 * obj must not be null. A missing key yields null for the ID, type, name, gender, company and
	 * address fields but an empty string for most others, and optJSONObject hands null to Country
	 * and Zone when their key is absent or not an object.
	 */
	public Address(JSONObject obj) {
		address_book_id = obj.optString("address_book_id", null);
		address_type = obj.optString("address_type", null);
		lastname = obj.optString("lastname", null);
		firstname = obj.optString("firstname", null);
		gender = obj.optString("gender", null);
		company = obj.optString("company", null);
		address = obj.optString("address", null);
		address_extra = obj.optString("address_extra", "");
		city = obj.optString("city", "");
		city_id = obj.optString("city_id", "");
		country_id = obj.optString("country_id");
		country = new Country(obj.optJSONObject("country"));
		state = obj.optString("state", "");
		tax_code_type = obj.optString("tax_code_type", "");
		tax_code = obj.optString("tax_code", "");
		postcode = obj.optString("postcode", "");
		phone_area_code = obj.optString("phone_area_code", "");
		phone_number = obj.optString("phone_number", "");
		phone_number_2 = obj.optString("phone_number_2", "");
		// An absent key gives false.
		is_valid = obj.optBoolean("is_valid");
		format_id = obj.optString("format_id");
		zone_id = obj.optString("zone_id", "");
		zone = new Zone(obj.optJSONObject("zone"));

	}

}
