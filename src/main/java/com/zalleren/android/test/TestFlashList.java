/*
 * Plain data holder for one flash-sale product entry: public fields with matching getter and
 * setter pairs, plus a nested bean for its image URLs. No method checks or changes a value, so
 * whatever is set, null included, is returned unchanged. Fields are public, so callers can also
 * read and write them directly, past the accessors.
 */
package com.zalleren.android.test;

public class TestFlashList {

    /**
     * A double score; nothing here limits its range.
     */
    public double commentScore;
    public String currency;
    public String flashId;
    public String iconUrl;
    public TestImageUrlDtoBean imageUrlDto;
    public int likeCount;
    /**
     * Both prices are held as text, so any currency formatting is kept exactly as supplied and
     * nothing here does arithmetic on them.
     */
    public String listPrice;
    public int productId;
    public String productName;
    public String productsLinkUrl;
    public String productsUrl;
    /**
     * stock and remainStock are separate ints; nothing here keeps one at or below the other.
     */
    public int remainStock;
    /**
     * Booleans default to false until set; the accessors use the is- prefix that bean conventions
     * expect for booleans.
     */
    public boolean remindStatus;
    public String salePrice;
    public boolean saleStatus;
    public int stock;
    public String tagUrl;

    /**
     * Every getter returns its field as is and every setter overwrites it with no validation, so
     * an empty or null string is stored as given.
     */
    public double getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(double commentScore) {
        this.commentScore = commentScore;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFlashId() {
        return flashId;
    }

    public void setFlashId(String flashId) {
        this.flashId = flashId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the same nested bean instance that was set, not a copy, so changes made through it
     * show up here.
     */
    public TestImageUrlDtoBean getImageUrlDto() {
        return imageUrlDto;
    }

    public void setImageUrlDto(TestImageUrlDtoBean imageUrlDto) {
        this.imageUrlDto = imageUrlDto;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductsLinkUrl() {
        return productsLinkUrl;
    }

    public void setProductsLinkUrl(String productsLinkUrl) {
        this.productsLinkUrl = productsLinkUrl;
    }

    public String getProductsUrl() {
        return productsUrl;
    }

    public void setProductsUrl(String productsUrl) {
        this.productsUrl = productsUrl;
    }

    public int getRemainStock() {
        return remainStock;
    }

    public void setRemainStock(int remainStock) {
        this.remainStock = remainStock;
    }

    public boolean isRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(boolean remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public boolean isSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(boolean saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    /**
     * Static nested type, so it can be built and filled on its own without an enclosing
     * TestFlashList. Its three string fields follow the same pass-through accessor pattern as the
     * outer class.
     */
    public static class TestImageUrlDtoBean {
        public String bigImageUrl;
        public String shape;
        public String smallImageUrl;

        public String getBigImageUrl() {
            return bigImageUrl;
        }

        public void setBigImageUrl(String bigImageUrl) {
            this.bigImageUrl = bigImageUrl;
        }

        public String getShape() {
            return shape;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        public void setSmallImageUrl(String smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }
    }
}
