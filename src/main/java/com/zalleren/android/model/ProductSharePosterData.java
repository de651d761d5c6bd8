/*
 * Holds the data for a product share poster (description, link, two prices, currency, image URIs,
 * image URL lists, and QR code and price options) and flattens it into an Android Parcel so it can
 * pass between components. writeToParcel and CREATOR.createFromParcel must read and write the
 * fields in the same order. mFormType and sharePosterCustomUri are not part of that order, so a
 * recreated copy holds 0 and null for them.
 */
package com.zalleren.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductSharePosterData implements Parcelable {

    public int mFormType;
    public String itemDesc;//描述
    public String itemUrl;//产品Url
    public double productPrice;//商品价格
    public double customerPrice;//自定义价格
    public String currency;//货币单位

    public Uri coverUri;//封面图片的URI
    public Uri sharePosterUri;

    /**
     * These defaults hold only for an object built directly; createFromParcel overwrites
     * isShowQRCode, startEditPriceActivity and priceType with the values from the parcel.
     */
    public boolean isShowQRCode = true;
    public List<String> productCoverImgUrlList = new ArrayList<>();
    public List<String> selectedImgUrlList = new ArrayList<>();

    public boolean startEditPriceActivity = false;
    public int priceType = 1;

    public Uri sharePosterCustomUri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemDesc);
        dest.writeString(this.itemUrl);
        dest.writeDouble(this.productPrice);
        dest.writeDouble(this.customerPrice);
        dest.writeString(this.currency);
        dest.writeParcelable(this.coverUri, flags);
        dest.writeParcelable(this.sharePosterUri, flags);
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats only 1
        // as true.
        dest.writeInt(this.isShowQRCode ? 1 : 0);
        // priceType comes between the QR flag and the two lists. Moving this write without moving
        // the matching read in createFromParcel would shift every later value.
        dest.writeInt(this.priceType);
        dest.writeList(this.productCoverImgUrlList);
        dest.writeList(this.selectedImgUrlList);
        dest.writeInt(this.startEditPriceActivity ? 1 : 0);
    }

    public static final Parcelable.Creator<ProductSharePosterData> CREATOR = new Parcelable.Creator<ProductSharePosterData>() {
        @Override
        public ProductSharePosterData createFromParcel(Parcel in) {
            // Each list is read into a temporary list and then appended to the bean's own list,
            // which starts empty. An empty list in the parcel therefore leaves an empty list,
            // never null.
            ProductSharePosterData bean = new ProductSharePosterData();
            bean.itemDesc = in.readString();
            bean.itemUrl = in.readString();
            bean.productPrice = in.readDouble();
            bean.customerPrice = in.readDouble();
            bean.currency = in.readString();
            bean.coverUri = in.readParcelable(Uri.class.getClassLoader());
            bean.sharePosterUri = in.readParcelable(Uri.class.getClassLoader());
            bean.isShowQRCode = in.readInt() == 1;
            bean.priceType = in.readInt();

            List<String> productCoverImgUrlList = new ArrayList<>();
            in.readList(productCoverImgUrlList, List.class.getClassLoader());
            if (productCoverImgUrlList.size() > 0)
                bean.productCoverImgUrlList.addAll(productCoverImgUrlList);

            List<String> selectedImgUrlList = new ArrayList<>();
            in.readList(selectedImgUrlList, List.class.getClassLoader());
            if (selectedImgUrlList.size() > 0)
                bean.selectedImgUrlList.addAll(selectedImgUrlList);

            bean.startEditPriceActivity = in.readInt() == 1;
            return bean;
        }

        @Override
        public ProductSharePosterData[] newArray(int size) {
            return new ProductSharePosterData[size];
        }
    };
}
