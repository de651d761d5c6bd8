/*
 * Carries a deep link's group-buy parameters (item id, group-buy id, sign, customer id) as a
 * Parcelable, so they can travel in Intents and Bundles between Android components.
 */
package com.zalleren.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeepLinkGroupBuy implements Parcelable {
    public String itemId;
    public String groupBuyId;
    public String groupBuySign;
    public String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public String getGroupBuySign() {
        return groupBuySign;
    }

    public String getItemId() {
        return itemId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public void setGroupBuySign(String groupBuySign) {
        this.groupBuySign = groupBuySign;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: item id, group-buy id,
        // sign, customer id; changing one without the other shifts every value.
        dest.writeString(itemId);
        dest.writeString(groupBuyId);
        dest.writeString(groupBuySign);
        dest.writeString(customerId);
    }

    public static final Parcelable.Creator<DeepLinkGroupBuy> CREATOR = new Parcelable.Creator<DeepLinkGroupBuy>() {
        // Rebuilds the object through the setters in the same order; null strings round-trip
        // because writeString and readString carry null.
        public DeepLinkGroupBuy createFromParcel(Parcel in) {
            DeepLinkGroupBuy groupBuy = new DeepLinkGroupBuy();
            groupBuy.setItemId(in.readString());
            groupBuy.setGroupBuyId(in.readString());
            groupBuy.setGroupBuySign(in.readString());
            groupBuy.setCustomerId(in.readString());
            return groupBuy;
        }

        // Used by the framework when unparcelling arrays of this type.
        public DeepLinkGroupBuy[] newArray(int size) {
            return new DeepLinkGroupBuy[size];
        }
    };
}
