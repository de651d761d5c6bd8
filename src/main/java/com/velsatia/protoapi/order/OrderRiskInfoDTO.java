package com.velsatia.protoapi.order;

import java.util.Objects;

/**
 * <pre>
 *订单风控信息
 * </pre>
 *
 * Protobuf type {@code com.velsatia.protoapi.order.OrderRiskInfoDTO}
 */
public final class OrderRiskInfoDTO extends
    com.google.protobuf.GeneratedMessageLite<
        OrderRiskInfoDTO, OrderRiskInfoDTO.Builder> implements
    // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.order.OrderRiskInfoDTO)
    OrderRiskInfoDTOOrBuilder {
  private OrderRiskInfoDTO() {
    userRegisterCountryIso2_ = "";
    category1Name_ = "";
    category2Name_ = "";
    category3Name_ = "";
    category4Name_ = "";
    category5Name_ = "";
  }
  public static final int HASCHARGEBACK_FIELD_NUMBER = 1;
  private boolean hasChargeback_;
  /**
   * <pre>
   * 是否有chargeback
   * </pre>
   *
   * <code>bool hasChargeback = 1;</code>
   */
  @java.lang.Override
  public boolean getHasChargeback() {
    return hasChargeback_;
  }
  /**
   * <pre>
   * 是否有chargeback
   * </pre>
   *
   * <code>bool hasChargeback = 1;</code>
   */
  private void setHasChargeback(boolean value) {
    
    hasChargeback_ = value;
  }
  /**
   * <pre>
   * 是否有chargeback
   * </pre>
   *
   * <code>bool hasChargeback = 1;</code>
   */
  private void clearHasChargeback() {
    
    hasChargeback_ = false;
  }

  public static final int USERREGISTERCOUNTRYISO2_FIELD_NUMBER = 2;
  private java.lang.String userRegisterCountryIso2_;
  /**
   * <pre>
   *用户注册国家二字码
   * </pre>
   *
   * <code>string userRegisterCountryIso2 = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getUserRegisterCountryIso2() {
    return userRegisterCountryIso2_;
  }
  /**
   * <pre>
   *用户注册国家二字码
   * </pre>
   *
   * <code>string userRegisterCountryIso2 = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserRegisterCountryIso2Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userRegisterCountryIso2_);
  }
  /**
   * <pre>
   *用户注册国家二字码
   * </pre>
   *
   * <code>string userRegisterCountryIso2 = 2;</code>
   */
  private void setUserRegisterCountryIso2(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    userRegisterCountryIso2_ = value;
  }
  /**
   * <pre>
   *用户注册国家二字码
   * </pre>
   *
   * <code>string userRegisterCountryIso2 = 2;</code>
   */
  private void clearUserRegisterCountryIso2() {
    
    userRegisterCountryIso2_ = getDefaultInstance().getUserRegisterCountryIso2();
  }
  /**
   * <pre>
   *用户注册国家二字码
   * </pre>
   *
   * <code>string userRegisterCountryIso2 = 2;</code>
   */
  private void setUserRegisterCountryIso2Bytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userRegisterCountryIso2_ = value.toStringUtf8();
  }

  public static final int ACCOUNTAGE_FIELD_NUMBER = 3;
  private int accountAge_;
  /**
   * <pre>
   *注册时长
   * </pre>
   *
   * <code>int32 accountAge = 3;</code>
   */
  @java.lang.Override
  public int getAccountAge() {
    return accountAge_;
  }
  /**
   * <pre>
   *注册时长
   * </pre>
   *
   * <code>int32 accountAge = 3;</code>
   */
  private void setAccountAge(int value) {
    
    accountAge_ = value;
  }
  /**
   * <pre>
   *注册时长
   * </pre>
   *
   * <code>int32 accountAge = 3;</code>
   */
  private void clearAccountAge() {
    
    accountAge_ = 0;
  }

  public static final int HASSUCCESSORDERBEFORE180DAYS_FIELD_NUMBER = 4;
  private boolean hasSuccessOrderBefore180Days_;
  /**
   * <pre>
   *半年前是否有成功订单
   * </pre>
   *
   * <code>bool hasSuccessOrderBefore180Days = 4;</code>
   */
  @java.lang.Override
  public boolean getHasSuccessOrderBefore180Days() {
    return hasSuccessOrderBefore180Days_;
  }
  /**
   * <pre>
   *半年前是否有成功订单
   * </pre>
   *
   * <code>bool hasSuccessOrderBefore180Days = 4;</code>
   */
  private void setHasSuccessOrderBefore180Days(boolean value) {
    
    hasSuccessOrderBefore180Days_ = value;
  }
  /**
   * <pre>
   *半年前是否有成功订单
   * </pre>
   *
   * <code>bool hasSuccessOrderBefore180Days = 4;</code>
   */
  private void clearHasSuccessOrderBefore180Days() {
    
    hasSuccessOrderBefore180Days_ = false;
  }

  public static final int HASSUCCESSORDER_FIELD_NUMBER = 5;
  private boolean hasSuccessOrder_;
  /**
   * <pre>
   *是否有支付成功订单
   * </pre>
   *
   * <code>bool hasSuccessOrder = 5;</code>
   */
  @java.lang.Override
  public boolean getHasSuccessOrder() {
    return hasSuccessOrder_;
  }
  /**
   * <pre>
   *是否有支付成功订单
   * </pre>
   *
   * <code>bool hasSuccessOrder = 5;</code>
   */
  private void setHasSuccessOrder(boolean value) {
    
    hasSuccessOrder_ = value;
  }
  /**
   * <pre>
   *是否有支付成功订单
   * </pre>
   *
   * <code>bool hasSuccessOrder = 5;</code>
   */
  private void clearHasSuccessOrder() {
    
    hasSuccessOrder_ = false;
  }

  public static final int NUMBEROFTIMESUSERREFUND_FIELD_NUMBER = 6;
  private int numberOfTimesUserRefund_;
  /**
   * <pre>
   *用户refund的次数
   * </pre>
   *
   * <code>int32 numberOfTimesUserRefund = 6;</code>
   */
  @java.lang.Override
  public int getNumberOfTimesUserRefund() {
    return numberOfTimesUserRefund_;
  }
  /**
   * <pre>
   *用户refund的次数
   * </pre>
   *
   * <code>int32 numberOfTimesUserRefund = 6;</code>
   */
  private void setNumberOfTimesUserRefund(int value) {
    
    numberOfTimesUserRefund_ = value;
  }
  /**
   * <pre>
   *用户refund的次数
   * </pre>
   *
   * <code>int32 numberOfTimesUserRefund = 6;</code>
   */
  private void clearNumberOfTimesUserRefund() {
    
    numberOfTimesUserRefund_ = 0;
  }

  public static final int CATEGORY1NAME_FIELD_NUMBER = 7;
  private java.lang.String category1Name_;
  /**
   * <pre>
   *first- level category
   * </pre>
   *
   * <code>string category1Name = 7;</code>
   */
  @java.lang.Override
  public java.lang.String getCategory1Name() {
    return category1Name_;
  }
  /**
   * <pre>
   *first- level category
   * </pre>
   *
   * <code>string category1Name = 7;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCategory1NameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(category1Name_);
  }
  /**
   * <pre>
   *first- level category
   * </pre>
   *
   * <code>string category1Name = 7;</code>
   */
  private void setCategory1Name(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    category1Name_ = value;
  }
  /**
   * <pre>
   *first- level category
   * </pre>
   *
   * <code>string category1Name = 7;</code>
   */
  private void clearCategory1Name() {
    
    category1Name_ = getDefaultInstance().getCategory1Name();
  }
  /**
   * <pre>
   *first- level category
   * </pre>
   *
   * <code>string category1Name = 7;</code>
   */
  private void setCategory1NameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    category1Name_ = value.toStringUtf8();
  }

  public static final int CATEGORY2NAME_FIELD_NUMBER = 8;
  private java.lang.String category2Name_;
  /**
   * <pre>
   *second- category
   * </pre>
   *
   * <code>string category2Name = 8;</code>
   */
  @java.lang.Override
  public java.lang.String getCategory2Name() {
    return category2Name_;
  }
  /**
   * <pre>
   *second- category
   * </pre>
   *
   * <code>string category2Name = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCategory2NameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(category2Name_);
  }
  /**
   * <pre>
   *second- category
   * </pre>
   *
   * <code>string category2Name = 8;</code>
   */
  private void setCategory2Name(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    category2Name_ = value;
  }
  /**
   * <pre>
   *second- category
   * </pre>
   *
   * <code>string category2Name = 8;</code>
   */
  private void clearCategory2Name() {
    
    category2Name_ = getDefaultInstance().getCategory2Name();
  }
  /**
   * <pre>
   *second- category
   * </pre>
   *
   * <code>string category2Name = 8;</code>
   */
  private void setCategory2NameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    category2Name_ = value.toStringUtf8();
  }

  public static final int CATEGORY3NAME_FIELD_NUMBER = 9;
  private java.lang.String category3Name_;
  /**
   * <pre>
   *third- level category
   * </pre>
   *
   * <code>string category3Name = 9;</code>
   */
  @java.lang.Override
  public java.lang.String getCategory3Name() {
    return category3Name_;
  }
  /**
   * <pre>
   *third- level category
   * </pre>
   *
   * <code>string category3Name = 9;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCategory3NameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(category3Name_);
  }
  /**
   * <pre>
   *third- level category
   * </pre>
   *
   * <code>string category3Name = 9;</code>
   */
  private void setCategory3Name(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    category3Name_ = value;
  }
  /**
   * <pre>
   *third- level category
   * </pre>
   *
   * <code>string category3Name = 9;</code>
   */
  private void clearCategory3Name() {
    
    category3Name_ = getDefaultInstance().getCategory3Name();
  }
  /**
   * <pre>
   *third- level category
   * </pre>
   *
   * <code>string category3Name = 9;</code>
   */
  private void setCategory3NameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    category3Name_ = value.toStringUtf8();
  }

  public static final int CATEGORY4NAME_FIELD_NUMBER = 10;
  private java.lang.String category4Name_;
  /**
   * <pre>
   *fourth- level category
   * </pre>
   *
   * <code>string category4Name = 10;</code>
   */
  @java.lang.Override
  public java.lang.String getCategory4Name() {
    return category4Name_;
  }
  /**
   * <pre>
   *fourth- level category
   * </pre>
   *
   * <code>string category4Name = 10;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCategory4NameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(category4Name_);
  }
  /**
   * <pre>
   *fourth- level category
   * </pre>
   *
   * <code>string category4Name = 10;</code>
   */
  private void setCategory4Name(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    category4Name_ = value;
  }
  /**
   * <pre>
   *fourth- level category
   * </pre>
   *
   * <code>string category4Name = 10;</code>
   */
  private void clearCategory4Name() {
    
    category4Name_ = getDefaultInstance().getCategory4Name();
  }
  /**
   * <pre>
   *fourth- level category
   * </pre>
   *
   * <code>string category4Name = 10;</code>
   */
  private void setCategory4NameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    category4Name_ = value.toStringUtf8();
  }

  public static final int CATEGORY5NAME_FIELD_NUMBER = 11;
  private java.lang.String category5Name_;
  /**
   * <pre>
   *fifth- level category
   * </pre>
   *
   * <code>string category5Name = 11;</code>
   */
  @java.lang.Override
  public java.lang.String getCategory5Name() {
    return category5Name_;
  }
  /**
   * <pre>
   *fifth- level category
   * </pre>
   *
   * <code>string category5Name = 11;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCategory5NameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(category5Name_);
  }
  /**
   * <pre>
   *fifth- level category
   * </pre>
   *
   * <code>string category5Name = 11;</code>
   */
  private void setCategory5Name(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    category5Name_ = value;
  }
  /**
   * <pre>
   *fifth- level category
   * </pre>
   *
   * <code>string category5Name = 11;</code>
   */
  private void clearCategory5Name() {
    
    category5Name_ = getDefaultInstance().getCategory5Name();
  }
  /**
   * <pre>
   *fifth- level category
   * </pre>
   *
   * <code>string category5Name = 11;</code>
   */
  private void setCategory5NameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    category5Name_ = value.toStringUtf8();
  }

  public static OrderRiskInfoDTO parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderRiskInfoDTO parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderRiskInfoDTO parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderRiskInfoDTO parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderRiskInfoDTO parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderRiskInfoDTO parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderRiskInfoDTO parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderRiskInfoDTO parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderRiskInfoDTO parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderRiskInfoDTO parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderRiskInfoDTO parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderRiskInfoDTO parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderRiskInfoDTO prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   *订单风控信息
   * </pre>
   *
   * Protobuf type {@code com.velsatia.protoapi.order.OrderRiskInfoDTO}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderRiskInfoDTO, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.order.OrderRiskInfoDTO)
      OrderRiskInfoDTOOrBuilder {
    // Construct using com.velsatia.protoapi.order.OrderRiskInfoDTO.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 是否有chargeback
     * </pre>
     *
     * <code>bool hasChargeback = 1;</code>
     */
    @java.lang.Override
    public boolean getHasChargeback() {
      return instance.getHasChargeback();
    }
    /**
     * <pre>
     * 是否有chargeback
     * </pre>
     *
     * <code>bool hasChargeback = 1;</code>
     */
    public Builder setHasChargeback(boolean value) {
      copyOnWrite();
      instance.setHasChargeback(value);
      return this;
    }
    /**
     * <pre>
     * 是否有chargeback
     * </pre>
     *
     * <code>bool hasChargeback = 1;</code>
     */
    public Builder clearHasChargeback() {
      copyOnWrite();
      instance.clearHasChargeback();
      return this;
    }

    /**
     * <pre>
     *用户注册国家二字码
     * </pre>
     *
     * <code>string userRegisterCountryIso2 = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getUserRegisterCountryIso2() {
      return instance.getUserRegisterCountryIso2();
    }
    /**
     * <pre>
     *用户注册国家二字码
     * </pre>
     *
     * <code>string userRegisterCountryIso2 = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserRegisterCountryIso2Bytes() {
      return instance.getUserRegisterCountryIso2Bytes();
    }
    /**
     * <pre>
     *用户注册国家二字码
     * </pre>
     *
     * <code>string userRegisterCountryIso2 = 2;</code>
     */
    public Builder setUserRegisterCountryIso2(
        java.lang.String value) {
      copyOnWrite();
      instance.setUserRegisterCountryIso2(value);
      return this;
    }
    /**
     * <pre>
     *用户注册国家二字码
     * </pre>
     *
     * <code>string userRegisterCountryIso2 = 2;</code>
     */
    public Builder clearUserRegisterCountryIso2() {
      copyOnWrite();
      instance.clearUserRegisterCountryIso2();
      return this;
    }
    /**
     * <pre>
     *用户注册国家二字码
     * </pre>
     *
     * <code>string userRegisterCountryIso2 = 2;</code>
     */
    public Builder setUserRegisterCountryIso2Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserRegisterCountryIso2Bytes(value);
      return this;
    }

    /**
     * <pre>
     *注册时长
     * </pre>
     *
     * <code>int32 accountAge = 3;</code>
     */
    @java.lang.Override
    public int getAccountAge() {
      return instance.getAccountAge();
    }
    /**
     * <pre>
     *注册时长
     * </pre>
     *
     * <code>int32 accountAge = 3;</code>
     */
    public Builder setAccountAge(int value) {
      copyOnWrite();
      instance.setAccountAge(value);
      return this;
    }
    /**
     * <pre>
     *注册时长
     * </pre>
     *
     * <code>int32 accountAge = 3;</code>
     */
    public Builder clearAccountAge() {
      copyOnWrite();
      instance.clearAccountAge();
      return this;
    }

    /**
     * <pre>
     *半年前是否有成功订单
     * </pre>
     *
     * <code>bool hasSuccessOrderBefore180Days = 4;</code>
     */
    @java.lang.Override
    public boolean getHasSuccessOrderBefore180Days() {
      return instance.getHasSuccessOrderBefore180Days();
    }
    /**
     * <pre>
     *半年前是否有成功订单
     * </pre>
     *
     * <code>bool hasSuccessOrderBefore180Days = 4;</code>
     */
    public Builder setHasSuccessOrderBefore180Days(boolean value) {
      copyOnWrite();
      instance.setHasSuccessOrderBefore180Days(value);
      return this;
    }
    /**
     * <pre>
     *半年前是否有成功订单
     * </pre>
     *
     * <code>bool hasSuccessOrderBefore180Days = 4;</code>
     */
    public Builder clearHasSuccessOrderBefore180Days() {
      copyOnWrite();
      instance.clearHasSuccessOrderBefore180Days();
      return this;
    }

    /**
     * <pre>
     *是否有支付成功订单
     * </pre>
     *
     * <code>bool hasSuccessOrder = 5;</code>
     */
    @java.lang.Override
    public boolean getHasSuccessOrder() {
      return instance.getHasSuccessOrder();
    }
    /**
     * <pre>
     *是否有支付成功订单
     * </pre>
     *
     * <code>bool hasSuccessOrder = 5;</code>
     */
    public Builder setHasSuccessOrder(boolean value) {
      copyOnWrite();
      instance.setHasSuccessOrder(value);
      return this;
    }
    /**
     * <pre>
     *是否有支付成功订单
     * </pre>
     *
     * <code>bool hasSuccessOrder = 5;</code>
     */
    public Builder clearHasSuccessOrder() {
      copyOnWrite();
      instance.clearHasSuccessOrder();
      return this;
    }

    /**
     * <pre>
     *用户refund的次数
     * </pre>
     *
     * <code>int32 numberOfTimesUserRefund = 6;</code>
     */
    @java.lang.Override
    public int getNumberOfTimesUserRefund() {
      return instance.getNumberOfTimesUserRefund();
    }
    /**
     * <pre>
     *用户refund的次数
     * </pre>
     *
     * <code>int32 numberOfTimesUserRefund = 6;</code>
     */
    public Builder setNumberOfTimesUserRefund(int value) {
      copyOnWrite();
      instance.setNumberOfTimesUserRefund(value);
      return this;
    }
    /**
     * <pre>
     *用户refund的次数
     * </pre>
     *
     * <code>int32 numberOfTimesUserRefund = 6;</code>
     */
    public Builder clearNumberOfTimesUserRefund() {
      copyOnWrite();
      instance.clearNumberOfTimesUserRefund();
      return this;
    }

    /**
     * <pre>
     *first- level category
     * </pre>
     *
     * <code>string category1Name = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getCategory1Name() {
      return instance.getCategory1Name();
    }
    /**
     * <pre>
     *first- level category
     * </pre>
     *
     * <code>string category1Name = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCategory1NameBytes() {
      return instance.getCategory1NameBytes();
    }
    /**
     * <pre>
     *first- level category
     * </pre>
     *
     * <code>string category1Name = 7;</code>
     */
    public Builder setCategory1Name(
        java.lang.String value) {
      copyOnWrite();
      instance.setCategory1Name(value);
      return this;
    }
    /**
     * <pre>
     *first- level category
     * </pre>
     *
     * <code>string category1Name = 7;</code>
     */
    public Builder clearCategory1Name() {
      copyOnWrite();
      instance.clearCategory1Name();
      return this;
    }
    /**
     * <pre>
     *first- level category
     * </pre>
     *
     * <code>string category1Name = 7;</code>
     */
    public Builder setCategory1NameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCategory1NameBytes(value);
      return this;
    }

    /**
     * <pre>
     *second- category
     * </pre>
     *
     * <code>string category2Name = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getCategory2Name() {
      return instance.getCategory2Name();
    }
    /**
     * <pre>
     *second- category
     * </pre>
     *
     * <code>string category2Name = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCategory2NameBytes() {
      return instance.getCategory2NameBytes();
    }
    /**
     * <pre>
     *second- category
     * </pre>
     *
     * <code>string category2Name = 8;</code>
     */
    public Builder setCategory2Name(
        java.lang.String value) {
      copyOnWrite();
      instance.setCategory2Name(value);
      return this;
    }
    /**
     * <pre>
     *second- category
     * </pre>
     *
     * <code>string category2Name = 8;</code>
     */
    public Builder clearCategory2Name() {
      copyOnWrite();
      instance.clearCategory2Name();
      return this;
    }
    /**
     * <pre>
     *second- category
     * </pre>
     *
     * <code>string category2Name = 8;</code>
     */
    public Builder setCategory2NameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCategory2NameBytes(value);
      return this;
    }

    /**
     * <pre>
     *third- level category
     * </pre>
     *
     * <code>string category3Name = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getCategory3Name() {
      return instance.getCategory3Name();
    }
    /**
     * <pre>
     *third- level category
     * </pre>
     *
     * <code>string category3Name = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCategory3NameBytes() {
      return instance.getCategory3NameBytes();
    }
    /**
     * <pre>
     *third- level category
     * </pre>
     *
     * <code>string category3Name = 9;</code>
     */
    public Builder setCategory3Name(
        java.lang.String value) {
      copyOnWrite();
      instance.setCategory3Name(value);
      return this;
    }
    /**
     * <pre>
     *third- level category
     * </pre>
     *
     * <code>string category3Name = 9;</code>
     */
    public Builder clearCategory3Name() {
      copyOnWrite();
      instance.clearCategory3Name();
      return this;
    }
    /**
     * <pre>
     *third- level category
     * </pre>
     *
     * <code>string category3Name = 9;</code>
     */
    public Builder setCategory3NameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCategory3NameBytes(value);
      return this;
    }

    /**
     * <pre>
     *fourth- level category
     * </pre>
     *
     * <code>string category4Name = 10;</code>
     */
    @java.lang.Override
    public java.lang.String getCategory4Name() {
      return instance.getCategory4Name();
    }
    /**
     * <pre>
     *fourth- level category
     * </pre>
     *
     * <code>string category4Name = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCategory4NameBytes() {
      return instance.getCategory4NameBytes();
    }
    /**
     * <pre>
     *fourth- level category
     * </pre>
     *
     * <code>string category4Name = 10;</code>
     */
    public Builder setCategory4Name(
        java.lang.String value) {
      copyOnWrite();
      instance.setCategory4Name(value);
      return this;
    }
    /**
     * <pre>
     *fourth- level category
     * </pre>
     *
     * <code>string category4Name = 10;</code>
     */
    public Builder clearCategory4Name() {
      copyOnWrite();
      instance.clearCategory4Name();
      return this;
    }
    /**
     * <pre>
     *fourth- level category
     * </pre>
     *
     * <code>string category4Name = 10;</code>
     */
    public Builder setCategory4NameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCategory4NameBytes(value);
      return this;
    }

    /**
     * <pre>
     *fifth- level category
     * </pre>
     *
     * <code>string category5Name = 11;</code>
     */
    @java.lang.Override
    public java.lang.String getCategory5Name() {
      return instance.getCategory5Name();
    }
    /**
     * <pre>
     *fifth- level category
     * </pre>
     *
     * <code>string category5Name = 11;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCategory5NameBytes() {
      return instance.getCategory5NameBytes();
    }
    /**
     * <pre>
     *fifth- level category
     * </pre>
     *
     * <code>string category5Name = 11;</code>
     */
    public Builder setCategory5Name(
        java.lang.String value) {
      copyOnWrite();
      instance.setCategory5Name(value);
      return this;
    }
    /**
     * <pre>
     *fifth- level category
     * </pre>
     *
     * <code>string category5Name = 11;</code>
     */
    public Builder clearCategory5Name() {
      copyOnWrite();
      instance.clearCategory5Name();
      return this;
    }
    /**
     * <pre>
     *fifth- level category
     * </pre>
     *
     * <code>string category5Name = 11;</code>
     */
    public Builder setCategory5NameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCategory5NameBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.order.OrderRiskInfoDTO)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderRiskInfoDTO();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "hasChargeback_",
            "userRegisterCountryIso2_",
            "accountAge_",
            "hasSuccessOrderBefore180Days_",
            "hasSuccessOrder_",
            "numberOfTimesUserRefund_",
            "category1Name_",
            "category2Name_",
            "category3Name_",
            "category4Name_",
            "category5Name_",
          };
          java.lang.String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0007\u0002\u0208" +
              "\u0003\u0004\u0004\u0007\u0005\u0007\u0006\u0004\u0007\u0208\b\u0208\t\u0208\n\u0208" +
              "\u000b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderRiskInfoDTO> parser = PARSER;
        if (parser == null) {
          synchronized (OrderRiskInfoDTO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderRiskInfoDTO>(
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


  // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.order.OrderRiskInfoDTO)
  private static final OrderRiskInfoDTO DEFAULT_INSTANCE;
  static {
    OrderRiskInfoDTO defaultInstance = new OrderRiskInfoDTO();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OrderRiskInfoDTO.class, defaultInstance);
  }

  public static OrderRiskInfoDTO getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderRiskInfoDTO> PARSER;

  public static com.google.protobuf.Parser<OrderRiskInfoDTO> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
