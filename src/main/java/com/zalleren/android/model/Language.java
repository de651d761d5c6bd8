/*
 * Serializable holder for one language entry, with its id, name, display text, code, URL prefix,
 * SEO key and list position; toString prints every field.
 */
package com.zalleren.android.model;

import java.io.Serializable;

public class Language implements Serializable{
	
	public String language_id;
	public String language_name;
	public String language_text;
	public String language_code;
	public int position;
	public String url_prefix;
	public String seo_key;
	@Override
	public String toString() {
		return "Language{" +
				"language_id='" + language_id + '\'' +
				", language_code='" + language_code + '\'' +
				", language_name='" + language_name + '\'' +
				", language_text='" + language_text + '\'' +
				", url_prefix='" + url_prefix + '\'' +
				", seo_key='" + seo_key + '\'' +
				", position=" + position +
				'}';
	}
}
