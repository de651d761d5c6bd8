/*
 * Read-only view of one order line: product identity and quantity, display text, a price held as a
 * string, two flags and three repeated message fields. As in the other OrBuilder interfaces here,
 * every string getter has a ByteString twin that returns its UTF-8 bytes.
 */
package com.velsatia.protoapi.order;

public interface OrderItemOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getProductId();

    com.google.protobuf.ByteString
    getProductIdBytes();

    /**
     * Quantity is a plain int, and this interface sets no lower bound on it.
     */
    int getQty();

    String getSkuCode();

    com.google.protobuf.ByteString
    getSkuCodeBytes();

    /**
     * Repeated fields can be read as a list, by an index below the matching count, or as a count
     * alone.
     */
    java.util.List<SkuPropertyDto> 
        getDisplaySkuListList();

    SkuPropertyDto getDisplaySkuList(int index);

    int getDisplaySkuListCount();

    String getProductImage();

    com.google.protobuf.ByteString
    getProductImageBytes();

    String getPrice();

    com.google.protobuf.ByteString
    getPriceBytes();

    String getProductName();

    com.google.protobuf.ByteString
    getProductNameBytes();

    String getProductUrl();

    com.google.protobuf.ByteString
    getProductUrlBytes();

    java.util.List<ActionVo> 
        getActionListList();

    ActionVo getActionList(int index);

    int getActionListCount();

    java.util.List<SelectAttributeVo> 
        getSelectAttributeListList();

    SelectAttributeVo getSelectAttributeList(int index);

    int getSelectAttributeListCount();

    boolean getReviewed();

    boolean getPreSale();

    String getOrderProductsId();

    com.google.protobuf.ByteString
    getOrderProductsIdBytes();

    String getOrderPackageId();

    com.google.protobuf.ByteString
    getOrderPackageIdBytes();

    String getAdditionalInfo();

    com.google.protobuf.ByteString
    getAdditionalInfoBytes();
}
