package com.velsatia.protoapi.payment;

import com.velsatia.protoapi.common.HisTypeEnum;

import java.util.Objects;

public final class GetPaymentHistoryDTO extends
    com.google.protobuf.GeneratedMessageLite<
        GetPaymentHistoryDTO, GetPaymentHistoryDTO.Builder> implements
    GetPaymentHistoryDTOOrBuilder {
  private GetPaymentHistoryDTO() {
    orderNo_ = "";
    paymentMethod_ = "";
    amountDesc_ = "";
  }
  public static final int ORDERID_FIELD_NUMBER = 1;
  private long orderId_;
  /**
   * @return The orderId.
   */
  @Override
  public long getOrderId() {
    return orderId_;
  }
  /**
   * @param value The orderId to set.
   */
  private void setOrderId(long value) {
    
    orderId_ = value;
  }
  private void clearOrderId() {
    
    orderId_ = 0L;
  }

  public static final int ORDERNO_FIELD_NUMBER = 2;
  private String orderNo_;
  /**
   * @return The orderNo.
   */
  @Override
  public String getOrderNo() {
    return orderNo_;
  }
  /**
   * @return The bytes for orderNo.
   */
  @Override
  public com.google.protobuf.ByteString
      getOrderNoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderNo_);
  }
  /**
   * @param value The orderNo to set.
   */
  private void setOrderNo(
      String value) {
    Objects.requireNonNull(value);
    orderNo_ = value;
  }
  private void clearOrderNo() {
    
    orderNo_ = getDefaultInstance().getOrderNo();
  }
  /**
   * @param value The bytes for orderNo to set.
   */
  private void setOrderNoBytes(
     com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderNo_ = value.toStringUtf8();
    
  }

  public static final int UPDATETIME_FIELD_NUMBER = 3;
  private long updateTime_;
  /**
   * @return The updateTime.
   */
  @Override
  public long getUpdateTime() {
    return updateTime_;
  }
  /**
   * @param value The updateTime to set.
   */
  private void setUpdateTime(long value) {
    
    updateTime_ = value;
  }
  private void clearUpdateTime() {
    
    updateTime_ = 0L;
  }

  public static final int PAYMENTMETHOD_FIELD_NUMBER = 4;
  private String paymentMethod_;
  /**
   * @return The paymentMethod.
   */
  @Override
  public String getPaymentMethod() {
    return paymentMethod_;
  }
  /**
   * @return The bytes for paymentMethod.
   */
  @Override
  public com.google.protobuf.ByteString
      getPaymentMethodBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(paymentMethod_);
  }
  /**
   * @param value The paymentMethod to set.
   */
  private void setPaymentMethod(
      String value) {
    Objects.requireNonNull(value);
    paymentMethod_ = value;
  }
  private void clearPaymentMethod() {
    
    paymentMethod_ = getDefaultInstance().getPaymentMethod();
  }
  /**
   * @param value The bytes for paymentMethod to set.
   */
  private void setPaymentMethodBytes(
     com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    paymentMethod_ = value.toStringUtf8();
    
  }

  public static final int AMOUNTDESC_FIELD_NUMBER = 5;
  private String amountDesc_;
  /**
   * @return The amountDesc.
   */
  @Override
  public String getAmountDesc() {
    return amountDesc_;
  }
  /**
   * @return The bytes for amountDesc.
   */
  @Override
  public com.google.protobuf.ByteString
      getAmountDescBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(amountDesc_);
  }
  /**
   * @param value The amountDesc to set.
   */
  private void setAmountDesc(
      String value) {
    Objects.requireNonNull(value);
    amountDesc_ = value;
  }
  private void clearAmountDesc() {
    
    amountDesc_ = getDefaultInstance().getAmountDesc();
  }
  /**
   * @param value The bytes for amountDesc to set.
   */
  private void setAmountDescBytes(
     com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    amountDesc_ = value.toStringUtf8();
    
  }

  public static final int HISTYPE_FIELD_NUMBER = 6;
  private int hisType_;
  /**
   * @return The enum numeric value on the wire for hisType.
   */
  @Override
  public int getHisTypeValue() {
    return hisType_;
  }
  /**
   * @param value The enum numeric value on the wire for hisType to set.
   */
  private void setHisTypeValue(int value) {
    hisType_ = value;
  }
  /**
   * @return The hisType.
   */
  @Override
  public HisTypeEnum getHisType() {
    HisTypeEnum result = HisTypeEnum.forNumber(hisType_);
    return result == null ? HisTypeEnum.UNRECOGNIZED : result;
  }
  private void setHisType(HisTypeEnum value) {
    hisType_ = value.getNumber();
    
  }
  private void clearHisType() {
    
    hisType_ = 0;
  }

  public static GetPaymentHistoryDTO parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryDTO parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryDTO parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryDTO parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryDTO parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryDTO parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryDTO parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryDTO parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPaymentHistoryDTO parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryDTO parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPaymentHistoryDTO parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryDTO parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetPaymentHistoryDTO prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetPaymentHistoryDTO, Builder> implements
      GetPaymentHistoryDTOOrBuilder {
    // Construct using GetPaymentHistoryDTO.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The orderId.
     */
    @Override
    public long getOrderId() {
      return instance.getOrderId();
    }
    /**
     * @param value The orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderId(long value) {
      copyOnWrite();
      instance.setOrderId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearOrderId() {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }

    /**
     * @return The orderNo.
     */
    @Override
    public String getOrderNo() {
      return instance.getOrderNo();
    }
    /**
     * @return The bytes for orderNo.
     */
    @Override
    public com.google.protobuf.ByteString
        getOrderNoBytes() {
      return instance.getOrderNoBytes();
    }
    /**
     * @param value The orderNo to set.
     * @return This builder for chaining.
     */
    public Builder setOrderNo(
        String value) {
      copyOnWrite();
      instance.setOrderNo(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearOrderNo() {
      copyOnWrite();
      instance.clearOrderNo();
      return this;
    }
    /**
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
     * @return The updateTime.
     */
    @Override
    public long getUpdateTime() {
      return instance.getUpdateTime();
    }
    /**
     * @param value The updateTime to set.
     * @return This builder for chaining.
     */
    public Builder setUpdateTime(long value) {
      copyOnWrite();
      instance.setUpdateTime(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearUpdateTime() {
      copyOnWrite();
      instance.clearUpdateTime();
      return this;
    }

    /**
     * @return The paymentMethod.
     */
    @Override
    public String getPaymentMethod() {
      return instance.getPaymentMethod();
    }
    /**
     * @return The bytes for paymentMethod.
     */
    @Override
    public com.google.protobuf.ByteString
        getPaymentMethodBytes() {
      return instance.getPaymentMethodBytes();
    }
    /**
     * @param value The paymentMethod to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentMethod(
        String value) {
      copyOnWrite();
      instance.setPaymentMethod(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPaymentMethod() {
      copyOnWrite();
      instance.clearPaymentMethod();
      return this;
    }
    /**
     * @param value The bytes for paymentMethod to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentMethodBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPaymentMethodBytes(value);
      return this;
    }

    /**
     * @return The amountDesc.
     */
    @Override
    public String getAmountDesc() {
      return instance.getAmountDesc();
    }
    /**
     * @return The bytes for amountDesc.
     */
    @Override
    public com.google.protobuf.ByteString
        getAmountDescBytes() {
      return instance.getAmountDescBytes();
    }
    /**
     * @param value The amountDesc to set.
     * @return This builder for chaining.
     */
    public Builder setAmountDesc(
        String value) {
      copyOnWrite();
      instance.setAmountDesc(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAmountDesc() {
      copyOnWrite();
      instance.clearAmountDesc();
      return this;
    }
    /**
     * @param value The bytes for amountDesc to set.
     * @return This builder for chaining.
     */
    public Builder setAmountDescBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAmountDescBytes(value);
      return this;
    }

    /**
     * @return The enum numeric value on the wire for hisType.
     */
    @Override
    public int getHisTypeValue() {
      return instance.getHisTypeValue();
    }
    /**
     * @param value The enum numeric value on the wire for hisType to set.
     * @return This builder for chaining.
     */
    public Builder setHisTypeValue(int value) {
      copyOnWrite();
      instance.setHisTypeValue(value);
      return this;
    }
    /**
     * @return The hisType.
     */
    @Override
    public HisTypeEnum getHisType() {
      return instance.getHisType();
    }
    /**
     * @param value The hisType to set.
     * @return This builder for chaining.
     */
    public Builder setHisType(HisTypeEnum value) {
      copyOnWrite();
      instance.setHisType(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearHisType() {
      copyOnWrite();
      instance.clearHisType();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetPaymentHistoryDTO();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orderId_",
            "orderNo_",
            "updateTime_",
            "paymentMethod_",
            "amountDesc_",
            "hisType_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002"
              + "\u0208\u0003\u0002\u0004\u0208\u0005\u0208\u0006\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetPaymentHistoryDTO> parser = PARSER;
        if (parser == null) {
          synchronized (GetPaymentHistoryDTO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetPaymentHistoryDTO>(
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


  private static final GetPaymentHistoryDTO DEFAULT_INSTANCE;
  static {
    GetPaymentHistoryDTO defaultInstance = new GetPaymentHistoryDTO();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetPaymentHistoryDTO.class, defaultInstance);
  }

  public static GetPaymentHistoryDTO getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetPaymentHistoryDTO> PARSER;

  public static com.google.protobuf.Parser<GetPaymentHistoryDTO> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
