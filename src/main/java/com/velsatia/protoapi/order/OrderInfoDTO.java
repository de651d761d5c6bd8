package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

public final class OrderInfoDTO extends GeneratedMessageLite<
        OrderInfoDTO, OrderInfoDTO.Builder> implements OrderInfoDTOOrBuilder {
  private OrderInfoDTO() {
    orderNo_ = "";
    userEmail_ = "";
    currency_ = "";
    realAmount_ = "";
    deliveryName_ = "";
    deliveryCompany_ = "";
    deliveryStreetAddress_ = "";
    deliverySuburb_ = "";
    deliveryCity_ = "";
    deliveryPostcode_ = "";
    deliveryState_ = "";
    deliveryCountry_ = "";
    deliveryPhone_ = "";
    orderStatus_ = "";
    orderUsdAmount_ = "";
    shippingMethod_ = "";
    shippingStateIso2_ = "";
    shippingStateIso3_ = "";
    orderProducts_ = emptyProtobufList();
    couponCode_ = "";
    currencyValue_ = "";
    payChannel_ = "";
    timeoutDto_ = emptyProtobufList();
    deliveryFirstName_ = "";
    deliveryLastName_ = "";
    orderFeeList_ = emptyProtobufList();
  }
  public static final int ORDERID_FIELD_NUMBER = 1;
  private long orderId_;
  /**
   * <pre>
   * ID of the order
   * </pre>
   *
   * <code>int64 orderId = 1;</code>
   * @return The orderId.
   */
  @java.lang.Override
  public long getOrderId() {
    return orderId_;
  }
  /**
   * <pre>
   * ID of the order
   * </pre>
   *
   * <code>int64 orderId = 1;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(long value) {
    
    orderId_ = value;
  }
  /**
   * <pre>
   * ID of the order
   * </pre>
   *
   * <code>int64 orderId = 1;</code>
   */
  private void clearOrderId() {

    orderId_ = 0L;
  }

  public static final int ORDERNO_FIELD_NUMBER = 2;
  private java.lang.String orderNo_;
  /**
   * <pre>
   * Order number
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   * @return The orderNo.
   */
  @java.lang.Override
  public java.lang.String getOrderNo() {
    return orderNo_;
  }
  /**
   * <pre>
   * Order number
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   * @return The bytes for orderNo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOrderNoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderNo_);
  }
  /**
   * <pre>
   * Order number
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   * @param value The orderNo to set.
   */
  private void setOrderNo(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    orderNo_ = value;
  }
  /**
   * <pre>
   * Order number
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   */
  private void clearOrderNo() {
    
    orderNo_ = getDefaultInstance().getOrderNo();
  }
  /**
   * <pre>
   * Order number
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   * @param value The bytes for orderNo to set.
   */
  private void setOrderNoBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderNo_ = value.toStringUtf8();
    
  }

  public static final int USERID_FIELD_NUMBER = 3;
  private long userId_;
  /**
   * <pre>
   * ID of the user
   * </pre>
   *
   * <code>int64 userId = 3;</code>
   * @return The userId.
   */
  @java.lang.Override
  public long getUserId() {
    return userId_;
  }
  /**
   * <pre>
   * ID of the user
   * </pre>
   *
   * <code>int64 userId = 3;</code>
   * @param value The userId to set.
   */
  private void setUserId(long value) {
    
    userId_ = value;
  }
  /**
   * <pre>
   * ID of the user
   * </pre>
   *
   * <code>int64 userId = 3;</code>
   */
  private void clearUserId() {

    userId_ = 0L;
  }

  public static final int USEREMAIL_FIELD_NUMBER = 4;
  private java.lang.String userEmail_;
  /**
   * <pre>
   * User Email
   * </pre>
   *
   * <code>string userEmail = 4;</code>
   * @return The userEmail.
   */
  @java.lang.Override
  public java.lang.String getUserEmail() {
    return userEmail_;
  }
  /**
   * <pre>
   * User Email
   * </pre>
   *
   * <code>string userEmail = 4;</code>
   * @return The bytes for userEmail.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userEmail_);
  }
  /**
   * <pre>
   * User Email
   * </pre>
   *
   * <code>string userEmail = 4;</code>
   * @param value The userEmail to set.
   */
  private void setUserEmail(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    userEmail_ = value;
  }
  /**
   * <pre>
   * User Email
   * </pre>
   *
   * <code>string userEmail = 4;</code>
   */
  private void clearUserEmail() {
    
    userEmail_ = getDefaultInstance().getUserEmail();
  }
  /**
   * <pre>
   * User Email
   * </pre>
   *
   * <code>string userEmail = 4;</code>
   * @param value The bytes for userEmail to set.
   */
  private void setUserEmailBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userEmail_ = value.toStringUtf8();
    
  }

  public static final int CURRENCY_FIELD_NUMBER = 5;
  private java.lang.String currency_;
  /**
   * <pre>
   * Currency used in payment
   * </pre>
   *
   * <code>string currency = 5;</code>
   * @return The currency.
   */
  @java.lang.Override
  public java.lang.String getCurrency() {
    return currency_;
  }
  /**
   * <pre>
   * Currency used in payment
   * </pre>
   *
   * <code>string currency = 5;</code>
   * @return The bytes for currency.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrencyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currency_);
  }
  /**
   * <pre>
   * Currency used in payment
   * </pre>
   *
   * <code>string currency = 5;</code>
   * @param value The currency to set.
   */
  private void setCurrency(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    currency_ = value;
  }
  /**
   * <pre>
   * Currency used in payment
   * </pre>
   *
   * <code>string currency = 5;</code>
   */
  private void clearCurrency() {
    
    currency_ = getDefaultInstance().getCurrency();
  }
  /**
   * <pre>
   * Currency used in payment
   * </pre>
   *
   * <code>string currency = 5;</code>
   * @param value The bytes for currency to set.
   */
  private void setCurrencyBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currency_ = value.toStringUtf8();
    
  }

  public static final int REALAMOUNT_FIELD_NUMBER = 6;
  private java.lang.String realAmount_;
  /**
   * <pre>
   * Consistent with the `currency` field to indicate the final payment amount
   * </pre>
   *
   * <code>string realAmount = 6;</code>
   * @return The realAmount.
   */
  @java.lang.Override
  public java.lang.String getRealAmount() {
    return realAmount_;
  }
  /**
   * <pre>
   * Consistent with the `currency` field to indicate the final payment amount
   * </pre>
   *
   * <code>string realAmount = 6;</code>
   * @return The bytes for realAmount.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRealAmountBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(realAmount_);
  }
  /**
   * <pre>
   * Consistent with the `currency` field to indicate the final payment amount
   * </pre>
   *
   * <code>string realAmount = 6;</code>
   * @param value The realAmount to set.
   */
  private void setRealAmount(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    realAmount_ = value;
  }
  /**
   * <pre>
   * Consistent with the `currency` field to indicate the final payment amount
   * </pre>
   *
   * <code>string realAmount = 6;</code>
   */
  private void clearRealAmount() {
    
    realAmount_ = getDefaultInstance().getRealAmount();
  }
  /**
   * <pre>
   * Consistent with the `currency` field to indicate the final payment amount
   * </pre>
   *
   * <code>string realAmount = 6;</code>
   * @param value The bytes for realAmount to set.
   */
  private void setRealAmountBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    realAmount_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYNAME_FIELD_NUMBER = 7;
  private java.lang.String deliveryName_;
  /**
   * <pre>
   * Recipient's name
   * </pre>
   *
   * <code>string deliveryName = 7;</code>
   * @return The deliveryName.
   */
  @java.lang.Override
  public java.lang.String getDeliveryName() {
    return deliveryName_;
  }
  /**
   * <pre>
   * Recipient's name
   * </pre>
   *
   * <code>string deliveryName = 7;</code>
   * @return The bytes for deliveryName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryName_);
  }
  /**
   * <pre>
   * Recipient's name
   * </pre>
   *
   * <code>string deliveryName = 7;</code>
   * @param value The deliveryName to set.
   */
  private void setDeliveryName(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryName_ = value;
  }
  /**
   * <pre>
   * Recipient's name
   * </pre>
   *
   * <code>string deliveryName = 7;</code>
   */
  private void clearDeliveryName() {
    
    deliveryName_ = getDefaultInstance().getDeliveryName();
  }
  /**
   * <pre>
   * Recipient's name
   * </pre>
   *
   * <code>string deliveryName = 7;</code>
   * @param value The bytes for deliveryName to set.
   */
  private void setDeliveryNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryName_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYCOMPANY_FIELD_NUMBER = 8;
  private java.lang.String deliveryCompany_;
  /**
   * <pre>
   * The recipient company
   * </pre>
   *
   * <code>string deliveryCompany = 8;</code>
   * @return The deliveryCompany.
   */
  @java.lang.Override
  public java.lang.String getDeliveryCompany() {
    return deliveryCompany_;
  }
  /**
   * <pre>
   * The recipient company
   * </pre>
   *
   * <code>string deliveryCompany = 8;</code>
   * @return The bytes for deliveryCompany.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryCompanyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryCompany_);
  }
  /**
   * <pre>
   * The recipient company
   * </pre>
   *
   * <code>string deliveryCompany = 8;</code>
   * @param value The deliveryCompany to set.
   */
  private void setDeliveryCompany(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryCompany_ = value;
  }
  /**
   * <pre>
   * The recipient company
   * </pre>
   *
   * <code>string deliveryCompany = 8;</code>
   */
  private void clearDeliveryCompany() {
    
    deliveryCompany_ = getDefaultInstance().getDeliveryCompany();
  }
  /**
   * <pre>
   * The recipient company
   * </pre>
   *
   * <code>string deliveryCompany = 8;</code>
   * @param value The bytes for deliveryCompany to set.
   */
  private void setDeliveryCompanyBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryCompany_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYSTREETADDRESS_FIELD_NUMBER = 9;
  private java.lang.String deliveryStreetAddress_;
  /**
   * <pre>
   * Recipient address (part1)
   * </pre>
   *
   * <code>string deliveryStreetAddress = 9;</code>
   * @return The deliveryStreetAddress.
   */
  @java.lang.Override
  public java.lang.String getDeliveryStreetAddress() {
    return deliveryStreetAddress_;
  }
  /**
   * <pre>
   * Recipient address (part1)
   * </pre>
   *
   * <code>string deliveryStreetAddress = 9;</code>
   * @return The bytes for deliveryStreetAddress.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryStreetAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryStreetAddress_);
  }
  /**
   * <pre>
   * Recipient address (part1)
   * </pre>
   *
   * <code>string deliveryStreetAddress = 9;</code>
   * @param value The deliveryStreetAddress to set.
   */
  private void setDeliveryStreetAddress(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryStreetAddress_ = value;
  }
  /**
   * <pre>
   * Recipient address (part1)
   * </pre>
   *
   * <code>string deliveryStreetAddress = 9;</code>
   */
  private void clearDeliveryStreetAddress() {
    
    deliveryStreetAddress_ = getDefaultInstance().getDeliveryStreetAddress();
  }
  /**
   * <pre>
   * Recipient address (part1)
   * </pre>
   *
   * <code>string deliveryStreetAddress = 9;</code>
   * @param value The bytes for deliveryStreetAddress to set.
   */
  private void setDeliveryStreetAddressBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryStreetAddress_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYSUBURB_FIELD_NUMBER = 10;
  private java.lang.String deliverySuburb_;
  /**
   * <pre>
   * Recipient's address (part2)
   * </pre>
   *
   * <code>string deliverySuburb = 10;</code>
   * @return The deliverySuburb.
   */
  @java.lang.Override
  public java.lang.String getDeliverySuburb() {
    return deliverySuburb_;
  }
  /**
   * <pre>
   * Recipient's address (part2)
   * </pre>
   *
   * <code>string deliverySuburb = 10;</code>
   * @return The bytes for deliverySuburb.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliverySuburbBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliverySuburb_);
  }
  /**
   * <pre>
   * Recipient's address (part2)
   * </pre>
   *
   * <code>string deliverySuburb = 10;</code>
   * @param value The deliverySuburb to set.
   */
  private void setDeliverySuburb(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliverySuburb_ = value;
  }
  /**
   * <pre>
   * Recipient's address (part2)
   * </pre>
   *
   * <code>string deliverySuburb = 10;</code>
   */
  private void clearDeliverySuburb() {
    
    deliverySuburb_ = getDefaultInstance().getDeliverySuburb();
  }
  /**
   * <pre>
   * Recipient's address (part2)
   * </pre>
   *
   * <code>string deliverySuburb = 10;</code>
   * @param value The bytes for deliverySuburb to set.
   */
  private void setDeliverySuburbBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliverySuburb_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYCITY_FIELD_NUMBER = 11;
  private java.lang.String deliveryCity_;
  /**
   * <pre>
   * The recipient place
   * </pre>
   *
   * <code>string deliveryCity = 11;</code>
   * @return The deliveryCity.
   */
  @java.lang.Override
  public java.lang.String getDeliveryCity() {
    return deliveryCity_;
  }
  /**
   * <pre>
   * The recipient place
   * </pre>
   *
   * <code>string deliveryCity = 11;</code>
   * @return The bytes for deliveryCity.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryCityBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryCity_);
  }
  /**
   * <pre>
   * The recipient place
   * </pre>
   *
   * <code>string deliveryCity = 11;</code>
   * @param value The deliveryCity to set.
   */
  private void setDeliveryCity(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryCity_ = value;
  }
  /**
   * <pre>
   * The recipient place
   * </pre>
   *
   * <code>string deliveryCity = 11;</code>
   */
  private void clearDeliveryCity() {
    
    deliveryCity_ = getDefaultInstance().getDeliveryCity();
  }
  /**
   * <pre>
   * The recipient place
   * </pre>
   *
   * <code>string deliveryCity = 11;</code>
   * @param value The bytes for deliveryCity to set.
   */
  private void setDeliveryCityBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryCity_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYPOSTCODE_FIELD_NUMBER = 12;
  private java.lang.String deliveryPostcode_;
  /**
   * <pre>
   * Postal Code
   * </pre>
   *
   * <code>string deliveryPostcode = 12;</code>
   * @return The deliveryPostcode.
   */
  @java.lang.Override
  public java.lang.String getDeliveryPostcode() {
    return deliveryPostcode_;
  }
  /**
   * <pre>
   * Postal Code
   * </pre>
   *
   * <code>string deliveryPostcode = 12;</code>
   * @return The bytes for deliveryPostcode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryPostcodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryPostcode_);
  }
  /**
   * <pre>
   * Postal Code
   * </pre>
   *
   * <code>string deliveryPostcode = 12;</code>
   * @param value The deliveryPostcode to set.
   */
  private void setDeliveryPostcode(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryPostcode_ = value;
  }
  /**
   * <pre>
   * Postal Code
   * </pre>
   *
   * <code>string deliveryPostcode = 12;</code>
   */
  private void clearDeliveryPostcode() {
    
    deliveryPostcode_ = getDefaultInstance().getDeliveryPostcode();
  }
  /**
   * <pre>
   * Postal Code
   * </pre>
   *
   * <code>string deliveryPostcode = 12;</code>
   * @param value The bytes for deliveryPostcode to set.
   */
  private void setDeliveryPostcodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryPostcode_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYSTATE_FIELD_NUMBER = 13;
  private java.lang.String deliveryState_;
  /**
   * <pre>
   * The recipient state
   * </pre>
   *
   * <code>string deliveryState = 13;</code>
   * @return The deliveryState.
   */
  @java.lang.Override
  public java.lang.String getDeliveryState() {
    return deliveryState_;
  }
  /**
   * <pre>
   * The recipient state
   * </pre>
   *
   * <code>string deliveryState = 13;</code>
   * @return The bytes for deliveryState.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryStateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryState_);
  }
  /**
   * <pre>
   * The recipient state
   * </pre>
   *
   * <code>string deliveryState = 13;</code>
   * @param value The deliveryState to set.
   */
  private void setDeliveryState(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryState_ = value;
  }
  /**
   * <pre>
   * The recipient state
   * </pre>
   *
   * <code>string deliveryState = 13;</code>
   */
  private void clearDeliveryState() {
    
    deliveryState_ = getDefaultInstance().getDeliveryState();
  }
  /**
   * <pre>
   * The recipient state
   * </pre>
   *
   * <code>string deliveryState = 13;</code>
   * @param value The bytes for deliveryState to set.
   */
  private void setDeliveryStateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryState_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYCOUNTRY_FIELD_NUMBER = 14;
  private java.lang.String deliveryCountry_;
  /**
   * <pre>
   * Country name
   * </pre>
   *
   * <code>string deliveryCountry = 14;</code>
   * @return The deliveryCountry.
   */
  @java.lang.Override
  public java.lang.String getDeliveryCountry() {
    return deliveryCountry_;
  }
  /**
   * <pre>
   * Country name
   * </pre>
   *
   * <code>string deliveryCountry = 14;</code>
   * @return The bytes for deliveryCountry.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryCountryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryCountry_);
  }
  /**
   * <pre>
   * Country name
   * </pre>
   *
   * <code>string deliveryCountry = 14;</code>
   * @param value The deliveryCountry to set.
   */
  private void setDeliveryCountry(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryCountry_ = value;
  }
  /**
   * <pre>
   * Country name
   * </pre>
   *
   * <code>string deliveryCountry = 14;</code>
   */
  private void clearDeliveryCountry() {
    
    deliveryCountry_ = getDefaultInstance().getDeliveryCountry();
  }
  /**
   * <pre>
   * Country name
   * </pre>
   *
   * <code>string deliveryCountry = 14;</code>
   * @param value The bytes for deliveryCountry to set.
   */
  private void setDeliveryCountryBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryCountry_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYPHONE_FIELD_NUMBER = 15;
  private java.lang.String deliveryPhone_;
  /**
   * <pre>
   * Recipient's Contact Information
   * </pre>
   *
   * <code>string deliveryPhone = 15;</code>
   * @return The deliveryPhone.
   */
  @java.lang.Override
  public java.lang.String getDeliveryPhone() {
    return deliveryPhone_;
  }
  /**
   * <pre>
   * Recipient's Contact Information
   * </pre>
   *
   * <code>string deliveryPhone = 15;</code>
   * @return The bytes for deliveryPhone.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryPhoneBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryPhone_);
  }
  /**
   * <pre>
   * Recipient's Contact Information
   * </pre>
   *
   * <code>string deliveryPhone = 15;</code>
   * @param value The deliveryPhone to set.
   */
  private void setDeliveryPhone(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryPhone_ = value;
  }
  /**
   * <pre>
   * Recipient's Contact Information
   * </pre>
   *
   * <code>string deliveryPhone = 15;</code>
   */
  private void clearDeliveryPhone() {
    
    deliveryPhone_ = getDefaultInstance().getDeliveryPhone();
  }
  /**
   * <pre>
   * Recipient's Contact Information
   * </pre>
   *
   * <code>string deliveryPhone = 15;</code>
   * @param value The bytes for deliveryPhone to set.
   */
  private void setDeliveryPhoneBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryPhone_ = value.toStringUtf8();
    
  }

  public static final int ORDERSTATUS_FIELD_NUMBER = 16;
  private java.lang.String orderStatus_;
  /**
   * <pre>
   * Order Status string
   * </pre>
   *
   * <code>string orderStatus = 16;</code>
   * @return The orderStatus.
   */
  @java.lang.Override
  public java.lang.String getOrderStatus() {
    return orderStatus_;
  }
  /**
   * <pre>
   * Order Status string
   * </pre>
   *
   * <code>string orderStatus = 16;</code>
   * @return The bytes for orderStatus.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOrderStatusBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderStatus_);
  }
  /**
   * <pre>
   * Order Status string
   * </pre>
   *
   * <code>string orderStatus = 16;</code>
   * @param value The orderStatus to set.
   */
  private void setOrderStatus(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    orderStatus_ = value;
  }
  /**
   * <pre>
   * Order Status string
   * </pre>
   *
   * <code>string orderStatus = 16;</code>
   */
  private void clearOrderStatus() {
    
    orderStatus_ = getDefaultInstance().getOrderStatus();
  }
  /**
   * <pre>
   * Order Status string
   * </pre>
   *
   * <code>string orderStatus = 16;</code>
   * @param value The bytes for orderStatus to set.
   */
  private void setOrderStatusBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderStatus_ = value.toStringUtf8();
    
  }

  public static final int ORDERTIME_FIELD_NUMBER = 17;
  private long orderTime_;
  /**
   * <pre>
   * Order Time
   * </pre>
   *
   * <code>int64 orderTime = 17;</code>
   * @return The orderTime.
   */
  @java.lang.Override
  public long getOrderTime() {
    return orderTime_;
  }
  /**
   * <pre>
   * Order Time
   * </pre>
   *
   * <code>int64 orderTime = 17;</code>
   * @param value The orderTime to set.
   */
  private void setOrderTime(long value) {
    
    orderTime_ = value;
  }
  /**
   * <pre>
   * Order Time
   * </pre>
   *
   * <code>int64 orderTime = 17;</code>
   */
  private void clearOrderTime() {

    orderTime_ = 0L;
  }

  public static final int ORDERUSDAMOUNT_FIELD_NUMBER = 18;
  private java.lang.String orderUsdAmount_;
  /**
   * <pre>
   * Order USD Amount
   * </pre>
   *
   * <code>string orderUsdAmount = 18;</code>
   * @return The orderUsdAmount.
   */
  @java.lang.Override
  public java.lang.String getOrderUsdAmount() {
    return orderUsdAmount_;
  }
  /**
   * <pre>
   * Order USD Amount
   * </pre>
   *
   * <code>string orderUsdAmount = 18;</code>
   * @return The bytes for orderUsdAmount.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOrderUsdAmountBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderUsdAmount_);
  }
  /**
   * <pre>
   * Order USD Amount
   * </pre>
   *
   * <code>string orderUsdAmount = 18;</code>
   * @param value The orderUsdAmount to set.
   */
  private void setOrderUsdAmount(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    orderUsdAmount_ = value;
  }
  /**
   * <pre>
   * Order USD Amount
   * </pre>
   *
   * <code>string orderUsdAmount = 18;</code>
   */
  private void clearOrderUsdAmount() {
    
    orderUsdAmount_ = getDefaultInstance().getOrderUsdAmount();
  }
  /**
   * <pre>
   * Order USD Amount
   * </pre>
   *
   * <code>string orderUsdAmount = 18;</code>
   * @param value The bytes for orderUsdAmount to set.
   */
  private void setOrderUsdAmountBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderUsdAmount_ = value.toStringUtf8();
    
  }

  public static final int SHIPPINGMETHOD_FIELD_NUMBER = 19;
  private java.lang.String shippingMethod_;
  /**
   * <pre>
   * Shipping method
   * </pre>
   *
   * <code>string shippingMethod = 19;</code>
   * @return The shippingMethod.
   */
  @java.lang.Override
  public java.lang.String getShippingMethod() {
    return shippingMethod_;
  }
  /**
   * <pre>
   * Shipping method
   * </pre>
   *
   * <code>string shippingMethod = 19;</code>
   * @return The bytes for shippingMethod.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getShippingMethodBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(shippingMethod_);
  }
  /**
   * <pre>
   * Shipping method
   * </pre>
   *
   * <code>string shippingMethod = 19;</code>
   * @param value The shippingMethod to set.
   */
  private void setShippingMethod(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    shippingMethod_ = value;
  }
  /**
   * <pre>
   * Shipping method
   * </pre>
   *
   * <code>string shippingMethod = 19;</code>
   */
  private void clearShippingMethod() {
    
    shippingMethod_ = getDefaultInstance().getShippingMethod();
  }
  /**
   * <pre>
   * Shipping method
   * </pre>
   *
   * <code>string shippingMethod = 19;</code>
   * @param value The bytes for shippingMethod to set.
   */
  private void setShippingMethodBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    shippingMethod_ = value.toStringUtf8();
    
  }

  public static final int SHIPPINGSTATEISO2_FIELD_NUMBER = 20;
  private java.lang.String shippingStateIso2_;
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso2 = 20;</code>
   * @return The shippingStateIso2.
   */
  @java.lang.Override
  public java.lang.String getShippingStateIso2() {
    return shippingStateIso2_;
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso2 = 20;</code>
   * @return The bytes for shippingStateIso2.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getShippingStateIso2Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(shippingStateIso2_);
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso2 = 20;</code>
   * @param value The shippingStateIso2 to set.
   */
  private void setShippingStateIso2(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    shippingStateIso2_ = value;
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso2 = 20;</code>
   */
  private void clearShippingStateIso2() {
    
    shippingStateIso2_ = getDefaultInstance().getShippingStateIso2();
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso2 = 20;</code>
   * @param value The bytes for shippingStateIso2 to set.
   */
  private void setShippingStateIso2Bytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    shippingStateIso2_ = value.toStringUtf8();
    
  }

  public static final int SHIPPINGSTATEISO3_FIELD_NUMBER = 21;
  private java.lang.String shippingStateIso3_;
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso3 = 21;</code>
   * @return The shippingStateIso3.
   */
  @java.lang.Override
  public java.lang.String getShippingStateIso3() {
    return shippingStateIso3_;
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso3 = 21;</code>
   * @return The bytes for shippingStateIso3.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getShippingStateIso3Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(shippingStateIso3_);
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso3 = 21;</code>
   * @param value The shippingStateIso3 to set.
   */
  private void setShippingStateIso3(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    shippingStateIso3_ = value;
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso3 = 21;</code>
   */
  private void clearShippingStateIso3() {
    
    shippingStateIso3_ = getDefaultInstance().getShippingStateIso3();
  }
  /**
   * <pre>
   * Use ISO encoded state information
   * </pre>
   *
   * <code>string shippingStateIso3 = 21;</code>
   * @param value The bytes for shippingStateIso3 to set.
   */
  private void setShippingStateIso3Bytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    shippingStateIso3_ = value.toStringUtf8();
    
  }

  public static final int ORDERPRODUCTS_FIELD_NUMBER = 22;
  private com.google.protobuf.Internal.ProtobufList<OrderProductDTO> orderProducts_;
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  @java.lang.Override
  public java.util.List<OrderProductDTO> getOrderProductsList() {
    return orderProducts_;
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  public java.util.List<? extends OrderProductDTOOrBuilder> 
      getOrderProductsOrBuilderList() {
    return orderProducts_;
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  @java.lang.Override
  public int getOrderProductsCount() {
    return orderProducts_.size();
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  @java.lang.Override
  public OrderProductDTO getOrderProducts(int index) {
    return orderProducts_.get(index);
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  public OrderProductDTOOrBuilder getOrderProductsOrBuilder(
      int index) {
    return orderProducts_.get(index);
  }
  private void ensureOrderProductsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<OrderProductDTO> tmp = orderProducts_;
    if (!tmp.isModifiable()) {
      orderProducts_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  private void setOrderProducts(
      int index, OrderProductDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureOrderProductsIsMutable();
    orderProducts_.set(index, value);
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  private void addOrderProducts(OrderProductDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureOrderProductsIsMutable();
    orderProducts_.add(value);
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  private void addOrderProducts(
      int index, OrderProductDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureOrderProductsIsMutable();
    orderProducts_.add(index, value);
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  private void addAllOrderProducts(
      java.lang.Iterable<? extends OrderProductDTO> values) {
    ensureOrderProductsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, orderProducts_);
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  private void clearOrderProducts() {
    orderProducts_ = emptyProtobufList();
  }
  /**
   * <code>repeated OrderProductDTO orderProducts = 22;</code>
   */
  private void removeOrderProducts(int index) {
    ensureOrderProductsIsMutable();
    orderProducts_.remove(index);
  }

  public static final int COUPONCODE_FIELD_NUMBER = 23;
  private java.lang.String couponCode_;
  /**
   * <pre>
   * Coupon code string
   * </pre>
   *
   * <code>string couponCode = 23;</code>
   * @return The couponCode.
   */
  @java.lang.Override
  public java.lang.String getCouponCode() {
    return couponCode_;
  }
  /**
   * <pre>
   * Coupon code string
   * </pre>
   *
   * <code>string couponCode = 23;</code>
   * @return The bytes for couponCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCouponCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(couponCode_);
  }
  /**
   * <pre>
   * Coupon code string
   * </pre>
   *
   * <code>string couponCode = 23;</code>
   * @param value The couponCode to set.
   */
  private void setCouponCode(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    couponCode_ = value;
  }
  /**
   * <pre>
   * Coupon code string
   * </pre>
   *
   * <code>string couponCode = 23;</code>
   */
  private void clearCouponCode() {
    
    couponCode_ = getDefaultInstance().getCouponCode();
  }
  /**
   * <pre>
   * Coupon code string
   * </pre>
   *
   * <code>string couponCode = 23;</code>
   * @param value The bytes for couponCode to set.
   */
  private void setCouponCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    couponCode_ = value.toStringUtf8();
    
  }

  public static final int CURRENCYVALUE_FIELD_NUMBER = 24;
  private java.lang.String currencyValue_;
  /**
   * <pre>
   * Currency Value
   * </pre>
   *
   * <code>string currencyValue = 24;</code>
   * @return The currencyValue.
   */
  @java.lang.Override
  public java.lang.String getCurrencyValue() {
    return currencyValue_;
  }
  /**
   * <pre>
   * Currency Value
   * </pre>
   *
   * <code>string currencyValue = 24;</code>
   * @return The bytes for currencyValue.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrencyValueBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currencyValue_);
  }
  /**
   * <pre>
   * Currency Value
   * </pre>
   *
   * <code>string currencyValue = 24;</code>
   * @param value The currencyValue to set.
   */
  private void setCurrencyValue(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    currencyValue_ = value;
  }
  /**
   * <pre>
   * Currency Value
   * </pre>
   *
   * <code>string currencyValue = 24;</code>
   */
  private void clearCurrencyValue() {
    
    currencyValue_ = getDefaultInstance().getCurrencyValue();
  }
  /**
   * <pre>
   * Currency Value
   * </pre>
   *
   * <code>string currencyValue = 24;</code>
   * @param value The bytes for currencyValue to set.
   */
  private void setCurrencyValueBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currencyValue_ = value.toStringUtf8();
    
  }

  public static final int PAYCHANNEL_FIELD_NUMBER = 25;
  private java.lang.String payChannel_;
  /**
   * <pre>
   * Payment Channel
   * </pre>
   *
   * <code>string payChannel = 25;</code>
   * @return The payChannel.
   */
  @java.lang.Override
  public java.lang.String getPayChannel() {
    return payChannel_;
  }
  /**
   * <pre>
   * Payment Channel
   * </pre>
   *
   * <code>string payChannel = 25;</code>
   * @return The bytes for payChannel.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPayChannelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(payChannel_);
  }
  /**
   * <pre>
   * Payment Channel
   * </pre>
   *
   * <code>string payChannel = 25;</code>
   * @param value The payChannel to set.
   */
  private void setPayChannel(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    payChannel_ = value;
  }
  /**
   * <pre>
   * Payment Channel
   * </pre>
   *
   * <code>string payChannel = 25;</code>
   */
  private void clearPayChannel() {
    
    payChannel_ = getDefaultInstance().getPayChannel();
  }
  /**
   * <pre>
   * Payment Channel
   * </pre>
   *
   * <code>string payChannel = 25;</code>
   * @param value The bytes for payChannel to set.
   */
  private void setPayChannelBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    payChannel_ = value.toStringUtf8();
    
  }

  public static final int TIMEOUTDTO_FIELD_NUMBER = 26;
  private com.google.protobuf.Internal.ProtobufList<OfflinePayOrderTimeoutConfigDTO> timeoutDto_;
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  @java.lang.Override
  public java.util.List<OfflinePayOrderTimeoutConfigDTO> getTimeoutDtoList() {
    return timeoutDto_;
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  public java.util.List<? extends OfflinePayOrderTimeoutConfigDTOOrBuilder> 
      getTimeoutDtoOrBuilderList() {
    return timeoutDto_;
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  @java.lang.Override
  public int getTimeoutDtoCount() {
    return timeoutDto_.size();
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  @java.lang.Override
  public OfflinePayOrderTimeoutConfigDTO getTimeoutDto(int index) {
    return timeoutDto_.get(index);
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  public OfflinePayOrderTimeoutConfigDTOOrBuilder getTimeoutDtoOrBuilder(
      int index) {
    return timeoutDto_.get(index);
  }
  private void ensureTimeoutDtoIsMutable() {
    com.google.protobuf.Internal.ProtobufList<OfflinePayOrderTimeoutConfigDTO> tmp = timeoutDto_;
    if (!tmp.isModifiable()) {
      timeoutDto_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  private void setTimeoutDto(
      int index, OfflinePayOrderTimeoutConfigDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureTimeoutDtoIsMutable();
    timeoutDto_.set(index, value);
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  private void addTimeoutDto(OfflinePayOrderTimeoutConfigDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureTimeoutDtoIsMutable();
    timeoutDto_.add(value);
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  private void addTimeoutDto(
      int index, OfflinePayOrderTimeoutConfigDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureTimeoutDtoIsMutable();
    timeoutDto_.add(index, value);
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  private void addAllTimeoutDto(
      java.lang.Iterable<? extends OfflinePayOrderTimeoutConfigDTO> values) {
    ensureTimeoutDtoIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, timeoutDto_);
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  private void clearTimeoutDto() {
    timeoutDto_ = emptyProtobufList();
  }
  /**
   * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
   */
  private void removeTimeoutDto(int index) {
    ensureTimeoutDtoIsMutable();
    timeoutDto_.remove(index);
  }

  public static final int DELIVERYFIRSTNAME_FIELD_NUMBER = 27;
  private java.lang.String deliveryFirstName_;
  /**
   * <pre>
   * Recipient's first name
   * </pre>
   *
   * <code>string deliveryFirstName = 27;</code>
   * @return The deliveryFirstName.
   */
  @java.lang.Override
  public java.lang.String getDeliveryFirstName() {
    return deliveryFirstName_;
  }
  /**
   * <pre>
   * Recipient's first name
   * </pre>
   *
   * <code>string deliveryFirstName = 27;</code>
   * @return The bytes for deliveryFirstName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryFirstNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryFirstName_);
  }
  /**
   * <pre>
   * Recipient's first name
   * </pre>
   *
   * <code>string deliveryFirstName = 27;</code>
   * @param value The deliveryFirstName to set.
   */
  private void setDeliveryFirstName(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryFirstName_ = value;
  }
  /**
   * <pre>
   * Recipient's first name
   * </pre>
   *
   * <code>string deliveryFirstName = 27;</code>
   */
  private void clearDeliveryFirstName() {
    
    deliveryFirstName_ = getDefaultInstance().getDeliveryFirstName();
  }
  /**
   * <pre>
   * Recipient's first name
   * </pre>
   *
   * <code>string deliveryFirstName = 27;</code>
   * @param value The bytes for deliveryFirstName to set.
   */
  private void setDeliveryFirstNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryFirstName_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYLASTNAME_FIELD_NUMBER = 28;
  private java.lang.String deliveryLastName_;
  /**
   * <pre>
   * Recipient's last name
   * </pre>
   *
   * <code>string deliveryLastName = 28;</code>
   * @return The deliveryLastName.
   */
  @java.lang.Override
  public java.lang.String getDeliveryLastName() {
    return deliveryLastName_;
  }
  /**
   * <pre>
   * Recipient's last name
   * </pre>
   *
   * <code>string deliveryLastName = 28;</code>
   * @return The bytes for deliveryLastName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeliveryLastNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deliveryLastName_);
  }
  /**
   * <pre>
   * Recipient's last name
   * </pre>
   *
   * <code>string deliveryLastName = 28;</code>
   * @param value The deliveryLastName to set.
   */
  private void setDeliveryLastName(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deliveryLastName_ = value;
  }
  /**
   * <pre>
   * Recipient's last name
   * </pre>
   *
   * <code>string deliveryLastName = 28;</code>
   */
  private void clearDeliveryLastName() {
    
    deliveryLastName_ = getDefaultInstance().getDeliveryLastName();
  }
  /**
   * <pre>
   * Recipient's last name
   * </pre>
   *
   * <code>string deliveryLastName = 28;</code>
   * @param value The bytes for deliveryLastName to set.
   */
  private void setDeliveryLastNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deliveryLastName_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYPHONECHECKED_FIELD_NUMBER = 29;
  private boolean deliveryPhoneChecked_;
  /**
   * <pre>
   * Whether phone is checked
   * </pre>
   *
   * <code>bool deliveryPhoneChecked = 29;</code>
   * @return The deliveryPhoneChecked.
   */
  @java.lang.Override
  public boolean getDeliveryPhoneChecked() {
    return deliveryPhoneChecked_;
  }
  /**
   * <pre>
   * Whether phone is checked
   * </pre>
   *
   * <code>bool deliveryPhoneChecked = 29;</code>
   * @param value The deliveryPhoneChecked to set.
   */
  private void setDeliveryPhoneChecked(boolean value) {
    
    deliveryPhoneChecked_ = value;
  }
  /**
   * <pre>
   * Whether phone is checked
   * </pre>
   *
   * <code>bool deliveryPhoneChecked = 29;</code>
   */
  private void clearDeliveryPhoneChecked() {

    deliveryPhoneChecked_ = false;
  }

  public static final int ORDERFEELIST_FIELD_NUMBER = 30;
  private com.google.protobuf.Internal.ProtobufList<OrderFeeBaseDTO> orderFeeList_;
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  @java.lang.Override
  public java.util.List<OrderFeeBaseDTO> getOrderFeeListList() {
    return orderFeeList_;
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  public java.util.List<? extends OrderFeeBaseDTOOrBuilder> 
      getOrderFeeListOrBuilderList() {
    return orderFeeList_;
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  @java.lang.Override
  public int getOrderFeeListCount() {
    return orderFeeList_.size();
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  @java.lang.Override
  public OrderFeeBaseDTO getOrderFeeList(int index) {
    return orderFeeList_.get(index);
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  public OrderFeeBaseDTOOrBuilder getOrderFeeListOrBuilder(
      int index) {
    return orderFeeList_.get(index);
  }
  private void ensureOrderFeeListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<OrderFeeBaseDTO> tmp = orderFeeList_;
    if (!tmp.isModifiable()) {
      orderFeeList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  private void setOrderFeeList(
      int index, OrderFeeBaseDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureOrderFeeListIsMutable();
    orderFeeList_.set(index, value);
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  private void addOrderFeeList(OrderFeeBaseDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureOrderFeeListIsMutable();
    orderFeeList_.add(value);
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  private void addOrderFeeList(
      int index, OrderFeeBaseDTO value) {
    value.getClass();  // minimal bytecode null check
    ensureOrderFeeListIsMutable();
    orderFeeList_.add(index, value);
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  private void addAllOrderFeeList(
      java.lang.Iterable<? extends OrderFeeBaseDTO> values) {
    ensureOrderFeeListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, orderFeeList_);
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  private void clearOrderFeeList() {
    orderFeeList_ = emptyProtobufList();
  }
  /**
   * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
   */
  private void removeOrderFeeList(int index) {
    ensureOrderFeeListIsMutable();
    orderFeeList_.remove(index);
  }

  public static OrderInfoDTO parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderInfoDTO parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderInfoDTO parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderInfoDTO parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderInfoDTO parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderInfoDTO parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderInfoDTO parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderInfoDTO parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderInfoDTO parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderInfoDTO parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderInfoDTO parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderInfoDTO parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderInfoDTO prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code OrderInfoDTO}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderInfoDTO, Builder> implements
      OrderInfoDTOOrBuilder {
    // Construct using OrderInfoDTO.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * ID of the order
     * </pre>
     *
     * <code>int64 orderId = 1;</code>
     * @return The orderId.
     */
    @java.lang.Override
    public long getOrderId() {
      return instance.getOrderId();
    }
    /**
     * <pre>
     * ID of the order
     * </pre>
     *
     * <code>int64 orderId = 1;</code>
     * @param value The orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderId(long value) {
      copyOnWrite();
      instance.setOrderId(value);
      return this;
    }
    /**
     * <pre>
     * ID of the order
     * </pre>
     *
     * <code>int64 orderId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderId() {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }

    /**
     * <pre>
     * Order number
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @return The orderNo.
     */
    @java.lang.Override
    public java.lang.String getOrderNo() {
      return instance.getOrderNo();
    }
    /**
     * <pre>
     * Order number
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @return The bytes for orderNo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderNoBytes() {
      return instance.getOrderNoBytes();
    }
    /**
     * <pre>
     * Order number
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @param value The orderNo to set.
     * @return This builder for chaining.
     */
    public Builder setOrderNo(
        java.lang.String value) {
      copyOnWrite();
      instance.setOrderNo(value);
      return this;
    }
    /**
     * <pre>
     * Order number
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderNo() {
      copyOnWrite();
      instance.clearOrderNo();
      return this;
    }
    /**
     * <pre>
     * Order number
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @param value The bytes for orderNo to set.
     * @return This builder for chaining.
     */
    public Builder setOrderNoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOrderNoBytes(value);
      return this;
    }

    /**
     * <pre>
     * ID of the user
     * </pre>
     *
     * <code>int64 userId = 3;</code>
     * @return The userId.
     */
    @java.lang.Override
    public long getUserId() {
      return instance.getUserId();
    }
    /**
     * <pre>
     * ID of the user
     * </pre>
     *
     * <code>int64 userId = 3;</code>
     * @param value The userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserId(long value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <pre>
     * ID of the user
     * </pre>
     *
     * <code>int64 userId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }

    /**
     * <pre>
     * User Email
     * </pre>
     *
     * <code>string userEmail = 4;</code>
     * @return The userEmail.
     */
    @java.lang.Override
    public java.lang.String getUserEmail() {
      return instance.getUserEmail();
    }
    /**
     * <pre>
     * User Email
     * </pre>
     *
     * <code>string userEmail = 4;</code>
     * @return The bytes for userEmail.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserEmailBytes() {
      return instance.getUserEmailBytes();
    }
    /**
     * <pre>
     * User Email
     * </pre>
     *
     * <code>string userEmail = 4;</code>
     * @param value The userEmail to set.
     * @return This builder for chaining.
     */
    public Builder setUserEmail(
        java.lang.String value) {
      copyOnWrite();
      instance.setUserEmail(value);
      return this;
    }
    /**
     * <pre>
     * User Email
     * </pre>
     *
     * <code>string userEmail = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserEmail() {
      copyOnWrite();
      instance.clearUserEmail();
      return this;
    }
    /**
     * <pre>
     * User Email
     * </pre>
     *
     * <code>string userEmail = 4;</code>
     * @param value The bytes for userEmail to set.
     * @return This builder for chaining.
     */
    public Builder setUserEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserEmailBytes(value);
      return this;
    }

    /**
     * <pre>
     * Currency used in payment
     * </pre>
     *
     * <code>string currency = 5;</code>
     * @return The currency.
     */
    @java.lang.Override
    public java.lang.String getCurrency() {
      return instance.getCurrency();
    }
    /**
     * <pre>
     * Currency used in payment
     * </pre>
     *
     * <code>string currency = 5;</code>
     * @return The bytes for currency.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyBytes() {
      return instance.getCurrencyBytes();
    }
    /**
     * <pre>
     * Currency used in payment
     * </pre>
     *
     * <code>string currency = 5;</code>
     * @param value The currency to set.
     * @return This builder for chaining.
     */
    public Builder setCurrency(
        java.lang.String value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
    }
    /**
     * <pre>
     * Currency used in payment
     * </pre>
     *
     * <code>string currency = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrency() {
      copyOnWrite();
      instance.clearCurrency();
      return this;
    }
    /**
     * <pre>
     * Currency used in payment
     * </pre>
     *
     * <code>string currency = 5;</code>
     * @param value The bytes for currency to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrencyBytes(value);
      return this;
    }

    /**
     * <pre>
     * Consistent with the `currency` field to indicate the final payment amount
     * </pre>
     *
     * <code>string realAmount = 6;</code>
     * @return The realAmount.
     */
    @java.lang.Override
    public java.lang.String getRealAmount() {
      return instance.getRealAmount();
    }
    /**
     * <pre>
     * Consistent with the `currency` field to indicate the final payment amount
     * </pre>
     *
     * <code>string realAmount = 6;</code>
     * @return The bytes for realAmount.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRealAmountBytes() {
      return instance.getRealAmountBytes();
    }
    /**
     * <pre>
     * Consistent with the `currency` field to indicate the final payment amount
     * </pre>
     *
     * <code>string realAmount = 6;</code>
     * @param value The realAmount to set.
     * @return This builder for chaining.
     */
    public Builder setRealAmount(
        java.lang.String value) {
      copyOnWrite();
      instance.setRealAmount(value);
      return this;
    }
    /**
     * <pre>
     * Consistent with the `currency` field to indicate the final payment amount
     * </pre>
     *
     * <code>string realAmount = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearRealAmount() {
      copyOnWrite();
      instance.clearRealAmount();
      return this;
    }
    /**
     * <pre>
     * Consistent with the `currency` field to indicate the final payment amount
     * </pre>
     *
     * <code>string realAmount = 6;</code>
     * @param value The bytes for realAmount to set.
     * @return This builder for chaining.
     */
    public Builder setRealAmountBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRealAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * Recipient's name
     * </pre>
     *
     * <code>string deliveryName = 7;</code>
     * @return The deliveryName.
     */
    @java.lang.Override
    public java.lang.String getDeliveryName() {
      return instance.getDeliveryName();
    }
    /**
     * <pre>
     * Recipient's name
     * </pre>
     *
     * <code>string deliveryName = 7;</code>
     * @return The bytes for deliveryName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryNameBytes() {
      return instance.getDeliveryNameBytes();
    }
    /**
     * <pre>
     * Recipient's name
     * </pre>
     *
     * <code>string deliveryName = 7;</code>
     * @param value The deliveryName to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryName(value);
      return this;
    }
    /**
     * <pre>
     * Recipient's name
     * </pre>
     *
     * <code>string deliveryName = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryName() {
      copyOnWrite();
      instance.clearDeliveryName();
      return this;
    }
    /**
     * <pre>
     * Recipient's name
     * </pre>
     *
     * <code>string deliveryName = 7;</code>
     * @param value The bytes for deliveryName to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * The recipient company
     * </pre>
     *
     * <code>string deliveryCompany = 8;</code>
     * @return The deliveryCompany.
     */
    @java.lang.Override
    public java.lang.String getDeliveryCompany() {
      return instance.getDeliveryCompany();
    }
    /**
     * <pre>
     * The recipient company
     * </pre>
     *
     * <code>string deliveryCompany = 8;</code>
     * @return The bytes for deliveryCompany.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryCompanyBytes() {
      return instance.getDeliveryCompanyBytes();
    }
    /**
     * <pre>
     * The recipient company
     * </pre>
     *
     * <code>string deliveryCompany = 8;</code>
     * @param value The deliveryCompany to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryCompany(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryCompany(value);
      return this;
    }
    /**
     * <pre>
     * The recipient company
     * </pre>
     *
     * <code>string deliveryCompany = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryCompany() {
      copyOnWrite();
      instance.clearDeliveryCompany();
      return this;
    }
    /**
     * <pre>
     * The recipient company
     * </pre>
     *
     * <code>string deliveryCompany = 8;</code>
     * @param value The bytes for deliveryCompany to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryCompanyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryCompanyBytes(value);
      return this;
    }

    /**
     * <pre>
     * Recipient address (part1)
     * </pre>
     *
     * <code>string deliveryStreetAddress = 9;</code>
     * @return The deliveryStreetAddress.
     */
    @java.lang.Override
    public java.lang.String getDeliveryStreetAddress() {
      return instance.getDeliveryStreetAddress();
    }
    /**
     * <pre>
     * Recipient address (part1)
     * </pre>
     *
     * <code>string deliveryStreetAddress = 9;</code>
     * @return The bytes for deliveryStreetAddress.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryStreetAddressBytes() {
      return instance.getDeliveryStreetAddressBytes();
    }
    /**
     * <pre>
     * Recipient address (part1)
     * </pre>
     *
     * <code>string deliveryStreetAddress = 9;</code>
     * @param value The deliveryStreetAddress to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryStreetAddress(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryStreetAddress(value);
      return this;
    }
    /**
     * <pre>
     * Recipient address (part1)
     * </pre>
     *
     * <code>string deliveryStreetAddress = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryStreetAddress() {
      copyOnWrite();
      instance.clearDeliveryStreetAddress();
      return this;
    }
    /**
     * <pre>
     * Recipient address (part1)
     * </pre>
     *
     * <code>string deliveryStreetAddress = 9;</code>
     * @param value The bytes for deliveryStreetAddress to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryStreetAddressBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryStreetAddressBytes(value);
      return this;
    }

    /**
     * <pre>
     * Recipient's address (part2)
     * </pre>
     *
     * <code>string deliverySuburb = 10;</code>
     * @return The deliverySuburb.
     */
    @java.lang.Override
    public java.lang.String getDeliverySuburb() {
      return instance.getDeliverySuburb();
    }
    /**
     * <pre>
     * Recipient's address (part2)
     * </pre>
     *
     * <code>string deliverySuburb = 10;</code>
     * @return The bytes for deliverySuburb.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliverySuburbBytes() {
      return instance.getDeliverySuburbBytes();
    }
    /**
     * <pre>
     * Recipient's address (part2)
     * </pre>
     *
     * <code>string deliverySuburb = 10;</code>
     * @param value The deliverySuburb to set.
     * @return This builder for chaining.
     */
    public Builder setDeliverySuburb(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliverySuburb(value);
      return this;
    }
    /**
     * <pre>
     * Recipient's address (part2)
     * </pre>
     *
     * <code>string deliverySuburb = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliverySuburb() {
      copyOnWrite();
      instance.clearDeliverySuburb();
      return this;
    }
    /**
     * <pre>
     * Recipient's address (part2)
     * </pre>
     *
     * <code>string deliverySuburb = 10;</code>
     * @param value The bytes for deliverySuburb to set.
     * @return This builder for chaining.
     */
    public Builder setDeliverySuburbBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliverySuburbBytes(value);
      return this;
    }

    /**
     * <pre>
     * The recipient place
     * </pre>
     *
     * <code>string deliveryCity = 11;</code>
     * @return The deliveryCity.
     */
    @java.lang.Override
    public java.lang.String getDeliveryCity() {
      return instance.getDeliveryCity();
    }
    /**
     * <pre>
     * The recipient place
     * </pre>
     *
     * <code>string deliveryCity = 11;</code>
     * @return The bytes for deliveryCity.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryCityBytes() {
      return instance.getDeliveryCityBytes();
    }
    /**
     * <pre>
     * The recipient place
     * </pre>
     *
     * <code>string deliveryCity = 11;</code>
     * @param value The deliveryCity to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryCity(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryCity(value);
      return this;
    }
    /**
     * <pre>
     * The recipient place
     * </pre>
     *
     * <code>string deliveryCity = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryCity() {
      copyOnWrite();
      instance.clearDeliveryCity();
      return this;
    }
    /**
     * <pre>
     * The recipient place
     * </pre>
     *
     * <code>string deliveryCity = 11;</code>
     * @param value The bytes for deliveryCity to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryCityBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryCityBytes(value);
      return this;
    }

    /**
     * <pre>
     * Postal Code
     * </pre>
     *
     * <code>string deliveryPostcode = 12;</code>
     * @return The deliveryPostcode.
     */
    @java.lang.Override
    public java.lang.String getDeliveryPostcode() {
      return instance.getDeliveryPostcode();
    }
    /**
     * <pre>
     * Postal Code
     * </pre>
     *
     * <code>string deliveryPostcode = 12;</code>
     * @return The bytes for deliveryPostcode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryPostcodeBytes() {
      return instance.getDeliveryPostcodeBytes();
    }
    /**
     * <pre>
     * Postal Code
     * </pre>
     *
     * <code>string deliveryPostcode = 12;</code>
     * @param value The deliveryPostcode to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryPostcode(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryPostcode(value);
      return this;
    }
    /**
     * <pre>
     * Postal Code
     * </pre>
     *
     * <code>string deliveryPostcode = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryPostcode() {
      copyOnWrite();
      instance.clearDeliveryPostcode();
      return this;
    }
    /**
     * <pre>
     * Postal Code
     * </pre>
     *
     * <code>string deliveryPostcode = 12;</code>
     * @param value The bytes for deliveryPostcode to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryPostcodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryPostcodeBytes(value);
      return this;
    }

    /**
     * <pre>
     * The recipient state
     * </pre>
     *
     * <code>string deliveryState = 13;</code>
     * @return The deliveryState.
     */
    @java.lang.Override
    public java.lang.String getDeliveryState() {
      return instance.getDeliveryState();
    }
    /**
     * <pre>
     * The recipient state
     * </pre>
     *
     * <code>string deliveryState = 13;</code>
     * @return The bytes for deliveryState.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryStateBytes() {
      return instance.getDeliveryStateBytes();
    }
    /**
     * <pre>
     * The recipient state
     * </pre>
     *
     * <code>string deliveryState = 13;</code>
     * @param value The deliveryState to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryState(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryState(value);
      return this;
    }
    /**
     * <pre>
     * The recipient state
     * </pre>
     *
     * <code>string deliveryState = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryState() {
      copyOnWrite();
      instance.clearDeliveryState();
      return this;
    }
    /**
     * <pre>
     * The recipient state
     * </pre>
     *
     * <code>string deliveryState = 13;</code>
     * @param value The bytes for deliveryState to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryStateBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryStateBytes(value);
      return this;
    }

    /**
     * <pre>
     * Country name
     * </pre>
     *
     * <code>string deliveryCountry = 14;</code>
     * @return The deliveryCountry.
     */
    @java.lang.Override
    public java.lang.String getDeliveryCountry() {
      return instance.getDeliveryCountry();
    }
    /**
     * <pre>
     * Country name
     * </pre>
     *
     * <code>string deliveryCountry = 14;</code>
     * @return The bytes for deliveryCountry.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryCountryBytes() {
      return instance.getDeliveryCountryBytes();
    }
    /**
     * <pre>
     * Country name
     * </pre>
     *
     * <code>string deliveryCountry = 14;</code>
     * @param value The deliveryCountry to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryCountry(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryCountry(value);
      return this;
    }
    /**
     * <pre>
     * Country name
     * </pre>
     *
     * <code>string deliveryCountry = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryCountry() {
      copyOnWrite();
      instance.clearDeliveryCountry();
      return this;
    }
    /**
     * <pre>
     * Country name
     * </pre>
     *
     * <code>string deliveryCountry = 14;</code>
     * @param value The bytes for deliveryCountry to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryCountryBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryCountryBytes(value);
      return this;
    }

    /**
     * <pre>
     * Recipient's Contact Information
     * </pre>
     *
     * <code>string deliveryPhone = 15;</code>
     * @return The deliveryPhone.
     */
    @java.lang.Override
    public java.lang.String getDeliveryPhone() {
      return instance.getDeliveryPhone();
    }
    /**
     * <pre>
     * Recipient's Contact Information
     * </pre>
     *
     * <code>string deliveryPhone = 15;</code>
     * @return The bytes for deliveryPhone.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryPhoneBytes() {
      return instance.getDeliveryPhoneBytes();
    }
    /**
     * <pre>
     * Recipient's Contact Information
     * </pre>
     *
     * <code>string deliveryPhone = 15;</code>
     * @param value The deliveryPhone to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryPhone(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryPhone(value);
      return this;
    }
    /**
     * <pre>
     * Recipient's Contact Information
     * </pre>
     *
     * <code>string deliveryPhone = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryPhone() {
      copyOnWrite();
      instance.clearDeliveryPhone();
      return this;
    }
    /**
     * <pre>
     * Recipient's Contact Information
     * </pre>
     *
     * <code>string deliveryPhone = 15;</code>
     * @param value The bytes for deliveryPhone to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryPhoneBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryPhoneBytes(value);
      return this;
    }

    /**
     * <pre>
     * Order Status string
     * </pre>
     *
     * <code>string orderStatus = 16;</code>
     * @return The orderStatus.
     */
    @java.lang.Override
    public java.lang.String getOrderStatus() {
      return instance.getOrderStatus();
    }
    /**
     * <pre>
     * Order Status string
     * </pre>
     *
     * <code>string orderStatus = 16;</code>
     * @return The bytes for orderStatus.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderStatusBytes() {
      return instance.getOrderStatusBytes();
    }
    /**
     * <pre>
     * Order Status string
     * </pre>
     *
     * <code>string orderStatus = 16;</code>
     * @param value The orderStatus to set.
     * @return This builder for chaining.
     */
    public Builder setOrderStatus(
        java.lang.String value) {
      copyOnWrite();
      instance.setOrderStatus(value);
      return this;
    }
    /**
     * <pre>
     * Order Status string
     * </pre>
     *
     * <code>string orderStatus = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderStatus() {
      copyOnWrite();
      instance.clearOrderStatus();
      return this;
    }
    /**
     * <pre>
     * Order Status string
     * </pre>
     *
     * <code>string orderStatus = 16;</code>
     * @param value The bytes for orderStatus to set.
     * @return This builder for chaining.
     */
    public Builder setOrderStatusBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOrderStatusBytes(value);
      return this;
    }

    /**
     * <pre>
     * Order Time
     * </pre>
     *
     * <code>int64 orderTime = 17;</code>
     * @return The orderTime.
     */
    @java.lang.Override
    public long getOrderTime() {
      return instance.getOrderTime();
    }
    /**
     * <pre>
     * Order Time
     * </pre>
     *
     * <code>int64 orderTime = 17;</code>
     * @param value The orderTime to set.
     * @return This builder for chaining.
     */
    public Builder setOrderTime(long value) {
      copyOnWrite();
      instance.setOrderTime(value);
      return this;
    }
    /**
     * <pre>
     * Order Time
     * </pre>
     *
     * <code>int64 orderTime = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderTime() {
      copyOnWrite();
      instance.clearOrderTime();
      return this;
    }

    /**
     * <pre>
     * Order USD Amount
     * </pre>
     *
     * <code>string orderUsdAmount = 18;</code>
     * @return The orderUsdAmount.
     */
    @java.lang.Override
    public java.lang.String getOrderUsdAmount() {
      return instance.getOrderUsdAmount();
    }
    /**
     * <pre>
     * Order USD Amount
     * </pre>
     *
     * <code>string orderUsdAmount = 18;</code>
     * @return The bytes for orderUsdAmount.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderUsdAmountBytes() {
      return instance.getOrderUsdAmountBytes();
    }
    /**
     * <pre>
     * Order USD Amount
     * </pre>
     *
     * <code>string orderUsdAmount = 18;</code>
     * @param value The orderUsdAmount to set.
     * @return This builder for chaining.
     */
    public Builder setOrderUsdAmount(
        java.lang.String value) {
      copyOnWrite();
      instance.setOrderUsdAmount(value);
      return this;
    }
    /**
     * <pre>
     * Order USD Amount
     * </pre>
     *
     * <code>string orderUsdAmount = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderUsdAmount() {
      copyOnWrite();
      instance.clearOrderUsdAmount();
      return this;
    }
    /**
     * <pre>
     * Order USD Amount
     * </pre>
     *
     * <code>string orderUsdAmount = 18;</code>
     * @param value The bytes for orderUsdAmount to set.
     * @return This builder for chaining.
     */
    public Builder setOrderUsdAmountBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOrderUsdAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * Shipping method
     * </pre>
     *
     * <code>string shippingMethod = 19;</code>
     * @return The shippingMethod.
     */
    @java.lang.Override
    public java.lang.String getShippingMethod() {
      return instance.getShippingMethod();
    }
    /**
     * <pre>
     * Shipping method
     * </pre>
     *
     * <code>string shippingMethod = 19;</code>
     * @return The bytes for shippingMethod.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getShippingMethodBytes() {
      return instance.getShippingMethodBytes();
    }
    /**
     * <pre>
     * Shipping method
     * </pre>
     *
     * <code>string shippingMethod = 19;</code>
     * @param value The shippingMethod to set.
     * @return This builder for chaining.
     */
    public Builder setShippingMethod(
        java.lang.String value) {
      copyOnWrite();
      instance.setShippingMethod(value);
      return this;
    }
    /**
     * <pre>
     * Shipping method
     * </pre>
     *
     * <code>string shippingMethod = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearShippingMethod() {
      copyOnWrite();
      instance.clearShippingMethod();
      return this;
    }
    /**
     * <pre>
     * Shipping method
     * </pre>
     *
     * <code>string shippingMethod = 19;</code>
     * @param value The bytes for shippingMethod to set.
     * @return This builder for chaining.
     */
    public Builder setShippingMethodBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setShippingMethodBytes(value);
      return this;
    }

    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso2 = 20;</code>
     * @return The shippingStateIso2.
     */
    @java.lang.Override
    public java.lang.String getShippingStateIso2() {
      return instance.getShippingStateIso2();
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso2 = 20;</code>
     * @return The bytes for shippingStateIso2.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getShippingStateIso2Bytes() {
      return instance.getShippingStateIso2Bytes();
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso2 = 20;</code>
     * @param value The shippingStateIso2 to set.
     * @return This builder for chaining.
     */
    public Builder setShippingStateIso2(
        java.lang.String value) {
      copyOnWrite();
      instance.setShippingStateIso2(value);
      return this;
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso2 = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearShippingStateIso2() {
      copyOnWrite();
      instance.clearShippingStateIso2();
      return this;
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso2 = 20;</code>
     * @param value The bytes for shippingStateIso2 to set.
     * @return This builder for chaining.
     */
    public Builder setShippingStateIso2Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setShippingStateIso2Bytes(value);
      return this;
    }

    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso3 = 21;</code>
     * @return The shippingStateIso3.
     */
    @java.lang.Override
    public java.lang.String getShippingStateIso3() {
      return instance.getShippingStateIso3();
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso3 = 21;</code>
     * @return The bytes for shippingStateIso3.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getShippingStateIso3Bytes() {
      return instance.getShippingStateIso3Bytes();
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso3 = 21;</code>
     * @param value The shippingStateIso3 to set.
     * @return This builder for chaining.
     */
    public Builder setShippingStateIso3(
        java.lang.String value) {
      copyOnWrite();
      instance.setShippingStateIso3(value);
      return this;
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso3 = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearShippingStateIso3() {
      copyOnWrite();
      instance.clearShippingStateIso3();
      return this;
    }
    /**
     * <pre>
     * Use ISO encoded state information
     * </pre>
     *
     * <code>string shippingStateIso3 = 21;</code>
     * @param value The bytes for shippingStateIso3 to set.
     * @return This builder for chaining.
     */
    public Builder setShippingStateIso3Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setShippingStateIso3Bytes(value);
      return this;
    }

    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    @java.lang.Override
    public java.util.List<OrderProductDTO> getOrderProductsList() {
      return java.util.Collections.unmodifiableList(
          instance.getOrderProductsList());
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    @java.lang.Override
    public int getOrderProductsCount() {
      return instance.getOrderProductsCount();
    }/**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    @java.lang.Override
    public OrderProductDTO getOrderProducts(int index) {
      return instance.getOrderProducts(index);
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder setOrderProducts(
        int index, OrderProductDTO value) {
      copyOnWrite();
      instance.setOrderProducts(index, value);
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder setOrderProducts(
        int index, OrderProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setOrderProducts(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder addOrderProducts(OrderProductDTO value) {
      copyOnWrite();
      instance.addOrderProducts(value);
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder addOrderProducts(
        int index, OrderProductDTO value) {
      copyOnWrite();
      instance.addOrderProducts(index, value);
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder addOrderProducts(
        OrderProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderProducts(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder addOrderProducts(
        int index, OrderProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderProducts(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder addAllOrderProducts(
        java.lang.Iterable<? extends OrderProductDTO> values) {
      copyOnWrite();
      instance.addAllOrderProducts(values);
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder clearOrderProducts() {
      copyOnWrite();
      instance.clearOrderProducts();
      return this;
    }
    /**
     * <code>repeated OrderProductDTO orderProducts = 22;</code>
     */
    public Builder removeOrderProducts(int index) {
      copyOnWrite();
      instance.removeOrderProducts(index);
      return this;
    }

    /**
     * <pre>
     * Coupon code string
     * </pre>
     *
     * <code>string couponCode = 23;</code>
     * @return The couponCode.
     */
    @java.lang.Override
    public java.lang.String getCouponCode() {
      return instance.getCouponCode();
    }
    /**
     * <pre>
     * Coupon code string
     * </pre>
     *
     * <code>string couponCode = 23;</code>
     * @return The bytes for couponCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCouponCodeBytes() {
      return instance.getCouponCodeBytes();
    }
    /**
     * <pre>
     * Coupon code string
     * </pre>
     *
     * <code>string couponCode = 23;</code>
     * @param value The couponCode to set.
     * @return This builder for chaining.
     */
    public Builder setCouponCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setCouponCode(value);
      return this;
    }
    /**
     * <pre>
     * Coupon code string
     * </pre>
     *
     * <code>string couponCode = 23;</code>
     * @return This builder for chaining.
     */
    public Builder clearCouponCode() {
      copyOnWrite();
      instance.clearCouponCode();
      return this;
    }
    /**
     * <pre>
     * Coupon code string
     * </pre>
     *
     * <code>string couponCode = 23;</code>
     * @param value The bytes for couponCode to set.
     * @return This builder for chaining.
     */
    public Builder setCouponCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCouponCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     * Currency Value
     * </pre>
     *
     * <code>string currencyValue = 24;</code>
     * @return The currencyValue.
     */
    @java.lang.Override
    public java.lang.String getCurrencyValue() {
      return instance.getCurrencyValue();
    }
    /**
     * <pre>
     * Currency Value
     * </pre>
     *
     * <code>string currencyValue = 24;</code>
     * @return The bytes for currencyValue.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyValueBytes() {
      return instance.getCurrencyValueBytes();
    }
    /**
     * <pre>
     * Currency Value
     * </pre>
     *
     * <code>string currencyValue = 24;</code>
     * @param value The currencyValue to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyValue(
        java.lang.String value) {
      copyOnWrite();
      instance.setCurrencyValue(value);
      return this;
    }
    /**
     * <pre>
     * Currency Value
     * </pre>
     *
     * <code>string currencyValue = 24;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrencyValue() {
      copyOnWrite();
      instance.clearCurrencyValue();
      return this;
    }
    /**
     * <pre>
     * Currency Value
     * </pre>
     *
     * <code>string currencyValue = 24;</code>
     * @param value The bytes for currencyValue to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyValueBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrencyValueBytes(value);
      return this;
    }

    /**
     * <pre>
     * Payment Channel
     * </pre>
     *
     * <code>string payChannel = 25;</code>
     * @return The payChannel.
     */
    @java.lang.Override
    public java.lang.String getPayChannel() {
      return instance.getPayChannel();
    }
    /**
     * <pre>
     * Payment Channel
     * </pre>
     *
     * <code>string payChannel = 25;</code>
     * @return The bytes for payChannel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPayChannelBytes() {
      return instance.getPayChannelBytes();
    }
    /**
     * <pre>
     * Payment Channel
     * </pre>
     *
     * <code>string payChannel = 25;</code>
     * @param value The payChannel to set.
     * @return This builder for chaining.
     */
    public Builder setPayChannel(
        java.lang.String value) {
      copyOnWrite();
      instance.setPayChannel(value);
      return this;
    }
    /**
     * <pre>
     * Payment Channel
     * </pre>
     *
     * <code>string payChannel = 25;</code>
     * @return This builder for chaining.
     */
    public Builder clearPayChannel() {
      copyOnWrite();
      instance.clearPayChannel();
      return this;
    }
    /**
     * <pre>
     * Payment Channel
     * </pre>
     *
     * <code>string payChannel = 25;</code>
     * @param value The bytes for payChannel to set.
     * @return This builder for chaining.
     */
    public Builder setPayChannelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPayChannelBytes(value);
      return this;
    }

    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    @java.lang.Override
    public java.util.List<OfflinePayOrderTimeoutConfigDTO> getTimeoutDtoList() {
      return java.util.Collections.unmodifiableList(
          instance.getTimeoutDtoList());
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    @java.lang.Override
    public int getTimeoutDtoCount() {
      return instance.getTimeoutDtoCount();
    }/**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    @java.lang.Override
    public OfflinePayOrderTimeoutConfigDTO getTimeoutDto(int index) {
      return instance.getTimeoutDto(index);
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder setTimeoutDto(
        int index, OfflinePayOrderTimeoutConfigDTO value) {
      copyOnWrite();
      instance.setTimeoutDto(index, value);
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder setTimeoutDto(
        int index, OfflinePayOrderTimeoutConfigDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setTimeoutDto(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder addTimeoutDto(OfflinePayOrderTimeoutConfigDTO value) {
      copyOnWrite();
      instance.addTimeoutDto(value);
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder addTimeoutDto(
        int index, OfflinePayOrderTimeoutConfigDTO value) {
      copyOnWrite();
      instance.addTimeoutDto(index, value);
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder addTimeoutDto(
        OfflinePayOrderTimeoutConfigDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addTimeoutDto(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder addTimeoutDto(
        int index, OfflinePayOrderTimeoutConfigDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addTimeoutDto(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder addAllTimeoutDto(
        java.lang.Iterable<? extends OfflinePayOrderTimeoutConfigDTO> values) {
      copyOnWrite();
      instance.addAllTimeoutDto(values);
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder clearTimeoutDto() {
      copyOnWrite();
      instance.clearTimeoutDto();
      return this;
    }
    /**
     * <code>repeated OfflinePayOrderTimeoutConfigDTO timeoutDto = 26;</code>
     */
    public Builder removeTimeoutDto(int index) {
      copyOnWrite();
      instance.removeTimeoutDto(index);
      return this;
    }

    /**
     * <pre>
     * Recipient's first name
     * </pre>
     *
     * <code>string deliveryFirstName = 27;</code>
     * @return The deliveryFirstName.
     */
    @java.lang.Override
    public java.lang.String getDeliveryFirstName() {
      return instance.getDeliveryFirstName();
    }
    /**
     * <pre>
     * Recipient's first name
     * </pre>
     *
     * <code>string deliveryFirstName = 27;</code>
     * @return The bytes for deliveryFirstName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryFirstNameBytes() {
      return instance.getDeliveryFirstNameBytes();
    }
    /**
     * <pre>
     * Recipient's first name
     * </pre>
     *
     * <code>string deliveryFirstName = 27;</code>
     * @param value The deliveryFirstName to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryFirstName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryFirstName(value);
      return this;
    }
    /**
     * <pre>
     * Recipient's first name
     * </pre>
     *
     * <code>string deliveryFirstName = 27;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryFirstName() {
      copyOnWrite();
      instance.clearDeliveryFirstName();
      return this;
    }
    /**
     * <pre>
     * Recipient's first name
     * </pre>
     *
     * <code>string deliveryFirstName = 27;</code>
     * @param value The bytes for deliveryFirstName to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryFirstNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryFirstNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Recipient's last name
     * </pre>
     *
     * <code>string deliveryLastName = 28;</code>
     * @return The deliveryLastName.
     */
    @java.lang.Override
    public java.lang.String getDeliveryLastName() {
      return instance.getDeliveryLastName();
    }
    /**
     * <pre>
     * Recipient's last name
     * </pre>
     *
     * <code>string deliveryLastName = 28;</code>
     * @return The bytes for deliveryLastName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliveryLastNameBytes() {
      return instance.getDeliveryLastNameBytes();
    }
    /**
     * <pre>
     * Recipient's last name
     * </pre>
     *
     * <code>string deliveryLastName = 28;</code>
     * @param value The deliveryLastName to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryLastName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeliveryLastName(value);
      return this;
    }
    /**
     * <pre>
     * Recipient's last name
     * </pre>
     *
     * <code>string deliveryLastName = 28;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryLastName() {
      copyOnWrite();
      instance.clearDeliveryLastName();
      return this;
    }
    /**
     * <pre>
     * Recipient's last name
     * </pre>
     *
     * <code>string deliveryLastName = 28;</code>
     * @param value The bytes for deliveryLastName to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryLastNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeliveryLastNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Whether phone is checked
     * </pre>
     *
     * <code>bool deliveryPhoneChecked = 29;</code>
     * @return The deliveryPhoneChecked.
     */
    @java.lang.Override
    public boolean getDeliveryPhoneChecked() {
      return instance.getDeliveryPhoneChecked();
    }
    /**
     * <pre>
     * Whether phone is checked
     * </pre>
     *
     * <code>bool deliveryPhoneChecked = 29;</code>
     * @param value The deliveryPhoneChecked to set.
     * @return This builder for chaining.
     */
    public Builder setDeliveryPhoneChecked(boolean value) {
      copyOnWrite();
      instance.setDeliveryPhoneChecked(value);
      return this;
    }
    /**
     * <pre>
     * Whether phone is checked
     * </pre>
     *
     * <code>bool deliveryPhoneChecked = 29;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeliveryPhoneChecked() {
      copyOnWrite();
      instance.clearDeliveryPhoneChecked();
      return this;
    }

    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    @java.lang.Override
    public java.util.List<OrderFeeBaseDTO> getOrderFeeListList() {
      return java.util.Collections.unmodifiableList(
          instance.getOrderFeeListList());
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    @java.lang.Override
    public int getOrderFeeListCount() {
      return instance.getOrderFeeListCount();
    }/**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    @java.lang.Override
    public OrderFeeBaseDTO getOrderFeeList(int index) {
      return instance.getOrderFeeList(index);
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder setOrderFeeList(
        int index, OrderFeeBaseDTO value) {
      copyOnWrite();
      instance.setOrderFeeList(index, value);
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder setOrderFeeList(
        int index, OrderFeeBaseDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setOrderFeeList(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder addOrderFeeList(OrderFeeBaseDTO value) {
      copyOnWrite();
      instance.addOrderFeeList(value);
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder addOrderFeeList(
        int index, OrderFeeBaseDTO value) {
      copyOnWrite();
      instance.addOrderFeeList(index, value);
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder addOrderFeeList(
        OrderFeeBaseDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderFeeList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder addOrderFeeList(
        int index, OrderFeeBaseDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderFeeList(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder addAllOrderFeeList(
        java.lang.Iterable<? extends OrderFeeBaseDTO> values) {
      copyOnWrite();
      instance.addAllOrderFeeList(values);
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder clearOrderFeeList() {
      copyOnWrite();
      instance.clearOrderFeeList();
      return this;
    }
    /**
     * <code>repeated OrderFeeBaseDTO orderFeeList = 30;</code>
     */
    public Builder removeOrderFeeList(int index) {
      copyOnWrite();
      instance.removeOrderFeeList(index);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderInfoDTO();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "orderId_",
            "orderNo_",
            "userId_",
            "userEmail_",
            "currency_",
            "realAmount_",
            "deliveryName_",
            "deliveryCompany_",
            "deliveryStreetAddress_",
            "deliverySuburb_",
            "deliveryCity_",
            "deliveryPostcode_",
            "deliveryState_",
            "deliveryCountry_",
            "deliveryPhone_",
            "orderStatus_",
            "orderTime_",
            "orderUsdAmount_",
            "shippingMethod_",
            "shippingStateIso2_",
            "shippingStateIso3_",
            "orderProducts_",
            OrderProductDTO.class,
            "couponCode_",
            "currencyValue_",
            "payChannel_",
            "timeoutDto_",
            OfflinePayOrderTimeoutConfigDTO.class,
            "deliveryFirstName_",
            "deliveryLastName_",
            "deliveryPhoneChecked_",
            "orderFeeList_",
            OrderFeeBaseDTO.class,
          };
          java.lang.String info =
              "\u0000\u001e\u0000\u0000\u0001\u001e\u001e\u0000\u0003\u0000\u0001\u0002\u0002\u0208" +
              "\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208" +
              "\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0002\u0012" +
              "\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u001b\u0017\u0208\u0018\u0208\u0019" +
              "\u0208\u001a\u001b\u001b\u0208\u001c\u0208\u001d\u0007\u001e\u001b";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderInfoDTO> parser = PARSER;
        if (parser == null) {
          synchronized (OrderInfoDTO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderInfoDTO>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final OrderInfoDTO DEFAULT_INSTANCE;
  static {
    OrderInfoDTO defaultInstance = new OrderInfoDTO();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderInfoDTO.class, defaultInstance);
  }

  public static OrderInfoDTO getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderInfoDTO> PARSER;

  public static com.google.protobuf.Parser<OrderInfoDTO> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
