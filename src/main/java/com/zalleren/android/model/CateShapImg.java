/*
 * Holds a square and a rectangle image URL and returns one of them for a shape string, matched
 * case-insensitively. Any other shape, null included, gives an empty string. The ProductInfo
 * overload takes the shape from item_img_shape.
 */
package com.zalleren.android.model;

import java.io.Serializable;

public class CateShapImg implements Serializable {
    private final String squareUrl;
    private final String rectangleUrl;

    public CateShapImg(String squareUrl, String rectangleUrl) {
        this.squareUrl = squareUrl;
        this.rectangleUrl = rectangleUrl;
    }

    public String getImgUrl(String shape) {
        if ("square".equalsIgnoreCase(shape)) {
            return squareUrl;
        } else if ("rectangle".equalsIgnoreCase(shape)) {
            return rectangleUrl;
        } else {
            return "";
        }
    }

    @Override
    public String toString() {
        return squareUrl + "::" + rectangleUrl;
    }

    public String getImgUrl(ProductInfo productInfo) {
        return getImgUrl(productInfo.item_img_shape);
    }
}
