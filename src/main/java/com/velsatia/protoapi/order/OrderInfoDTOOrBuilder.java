/*
 * Read-only view of an order record, with getters for scalar order, user and delivery fields, for
 * three repeated message fields, and for the UTF-8 bytes of every string field. OrderFeeBaseDTO in
 * this package shows the pattern: both the message and its Builder implement their OrBuilder
 * interface, so code written against it can read either a finished message or one still being
 * built.
 */
package com.velsatia.protoapi.order;

public interface OrderInfoDTOOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Identifiers and the order time are 64-bit longs, while the order number is kept apart as
     * text.
     */
    long getOrderId();

    String getOrderNo();

    /**
     * Each string field has a ByteString twin that gives the same value as UTF-8 bytes;
     * OrderFeeBaseDTO, for example, builds it with ByteString.copyFromUtf8 on every call.
     */
    com.google.protobuf.ByteString
    getOrderNoBytes();

    long getOrderTime();

    long getUserId();

    String getUserEmail();

    com.google.protobuf.ByteString
    getUserEmailBytes();

    String getDeliveryName();

    com.google.protobuf.ByteString
    getDeliveryNameBytes();

    String getDeliveryCompany();

    com.google.protobuf.ByteString
    getDeliveryCompanyBytes();

    String getDeliveryCountry();

    com.google.protobuf.ByteString
    getDeliveryCountryBytes();

    String getDeliveryPhone();

    com.google.protobuf.ByteString
    getDeliveryPhoneBytes();

    String getDeliveryStreetAddress();

    com.google.protobuf.ByteString
    getDeliveryStreetAddressBytes();

    String getDeliveryPostcode();

    com.google.protobuf.ByteString
    getDeliveryPostcodeBytes();

    String getDeliverySuburb();

    com.google.protobuf.ByteString
    getDeliverySuburbBytes();

    String getDeliveryCity();

    com.google.protobuf.ByteString
    getDeliveryCityBytes();

    String getDeliveryState();

    com.google.protobuf.ByteString
    getDeliveryStateBytes();

    String getCurrency();

    com.google.protobuf.ByteString
    getCurrencyBytes();

    /**
     * Money values, here and in getOrderUsdAmount and getRealAmount, are strings, so a caller that
     * needs arithmetic must parse them itself.
     */
    String getCurrencyValue();

    com.google.protobuf.ByteString
    getCurrencyValueBytes();

    String getCouponCode();

    com.google.protobuf.ByteString
    getCouponCodeBytes();

    String getPayChannel();

    com.google.protobuf.ByteString
    getPayChannelBytes();

    String getOrderUsdAmount();

    com.google.protobuf.ByteString
    getOrderUsdAmountBytes();

    String getRealAmount();

    com.google.protobuf.ByteString
    getRealAmountBytes();

    String getShippingMethod();

    com.google.protobuf.ByteString
    getShippingMethodBytes();

    String getOrderStatus();

    com.google.protobuf.ByteString
    getOrderStatusBytes();

    boolean getDeliveryPhoneChecked();

    String getDeliveryFirstName();

    com.google.protobuf.ByteString
    getDeliveryFirstNameBytes();

    String getDeliveryLastName();

    com.google.protobuf.ByteString
    getDeliveryLastNameBytes();

    String getShippingStateIso2();

    com.google.protobuf.ByteString
    getShippingStateIso2Bytes();

    String getShippingStateIso3();

    com.google.protobuf.ByteString
    getShippingStateIso3Bytes();

    /**
     * Each repeated field comes as a list, an indexed getter and a count; indexes passed to the
     * getter should lie from 0 to the count minus 1.
     */
    java.util.List<OfflinePayOrderTimeoutConfigDTO> 
        getTimeoutDtoList();

    OfflinePayOrderTimeoutConfigDTO getTimeoutDto(int index);

    int getTimeoutDtoCount();

    java.util.List<OrderProductDTO> 
        getOrderProductsList();

    OrderProductDTO getOrderProducts(int index);

    int getOrderProductsCount();

    java.util.List<OrderFeeBaseDTO> 
        getOrderFeeListList();

    OrderFeeBaseDTO getOrderFeeList(int index);

    int getOrderFeeListCount();
}
