/*
 * Holds the extra content of a product detail page: size chart, key features, specification, large
 * images, blocks, a payment text, two restriction flags, and a set of has...Info flags saying
 * which sections the page has. It has no parser of its own.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a product's detail page holds besides the product: size chart, images, blocks, and which sections it has.
 */
public class ProductDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    public SizeChart sizeChart;
    public SpecificationNew keyfeature;
    public SpecificationNew specification;
    public ArrayList<ProductDetailBigImg> productImageList = new ArrayList<>();
    public ArrayList<ProductDetailBlock> mBlockList = new ArrayList<>();
    public String payment_block_desc;
    public boolean couponRestrict;
    public boolean rewardRestrict;
    /**
     * The has...Info flags are separate from the data fields, so a flag and its matching object
     * are kept in step only by whatever code fills this class.
     */
    public boolean hasOthersInfo;
    public boolean hasPaymentInfo;
    public boolean hasHowToMeasureInfo;
    public boolean hasBasicFactsInfo;
    public boolean hasFaqInfo;
    public boolean hasHighlightInfo;
    public boolean hasLearnMoreInfo;
    public boolean hasMadeToOrderSkuInfo;
    public boolean hasPackageInfo;
    public boolean hasProductImgsInfo;
    public boolean hasProductInfo;
    public boolean hasProductModelCardInfo;
    public boolean hasProductVideosInfo;
    public boolean hasProductCloudFittingRoomInfo;
    public boolean hasSatisfactionGuaranteeInfo;
}
