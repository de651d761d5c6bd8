/*
 * A bank option with a display name and a code, made sortable by name.
 */
package com.zalleren.android.model;

public class IDealBank implements Comparable<IDealBank> {
    public String bankName;
    public String bankCode;

    public IDealBank(String name, String code) {
        this.bankName = name;
        this.bankCode = code;
    }


    @Override
    public int compareTo(IDealBank another) {
        // Orders by bankName ignoring case, so "abn" sorts before "Bunq". A null bankName on
        // either side throws NullPointerException.
        return bankName.compareToIgnoreCase(another.bankName);
    }
}
