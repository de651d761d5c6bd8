package com.velsatia.protoapi.cashdesk;

import com.velsatia.protoapi.common.PayNameEnum;

import java.util.Objects;

/**
 * <pre>
 * 计算分期费
 * </pre>
 */
public final class CalculateInstallmentReq extends
        com.google.protobuf.GeneratedMessageLite<
                CalculateInstallmentReq, CalculateInstallmentReq.Builder> implements
        CalculateInstallmentReqOrBuilder {
  private CalculateInstallmentReq() {
    cardTypeCode_ = "";
    cardNo_ = "";
    payNameCodeStr_ = "";
  }
  public static final int PAYNAMECODE_FIELD_NUMBER = 1;
  private int payNameCode_;
  /**
   * <code>PayNameEnum payNameCode = 1;</code>
   * @return The enum numeric value on the wire for payNameCode.
   */
  @java.lang.Override
  @SuppressWarnings("deprecation")
  public int getPayNameCodeValue() {
    return payNameCode_;
  }
  /**
   * <code>PayNameEnum payNameCode = 1;</code>
   * @return The payNameCode.
   */
  @java.lang.Override
  @SuppressWarnings("deprecation")
  public PayNameEnum getPayNameCode() {
    PayNameEnum result = PayNameEnum.forNumber(payNameCode_);
    return result == null ? PayNameEnum.UNRECOGNIZED : result;
  }
  /**
   * <code>PayNameEnum payNameCode = 1;</code>
   * @param value The enum numeric value on the wire for payNameCode to set.
   */
  private void setPayNameCodeValue(int value) {

    payNameCode_ = value;
  }
  /**
   * <code>PayNameEnum payNameCode = 1;</code>
   * @param value The payNameCode to set.
   */
  @SuppressWarnings("deprecation")
  private void setPayNameCode(PayNameEnum value) {
    payNameCode_ = value.getNumber();

  }
  /**
   * <code>PayNameEnum payNameCode = 1;</code>
   */
  private void clearPayNameCode() {

    payNameCode_ = 0;
  }

  public static final int ORDERID_FIELD_NUMBER = 2;
  private long orderId_;
  /**
   * <pre>
   * 订单id
   * </pre>
   *
   * <code>int64 orderId = 2;</code>
   * @return The orderId.
   */
  @java.lang.Override
  public long getOrderId() {
    return orderId_;
  }
  /**
   * <pre>
   * 订单id
   * </pre>
   *
   * <code>int64 orderId = 2;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(long value) {

    orderId_ = value;
  }
  /**
   * <pre>
   * 订单id
   * </pre>
   *
   * <code>int64 orderId = 2;</code>
   */
  private void clearOrderId() {

    orderId_ = 0L;
  }

  public static final int CARDTYPEID_FIELD_NUMBER = 3;
  private long cardTypeId_;
  /**
   * <pre>
   * 银行卡类型id
   * </pre>
   *
   * <code>int64 cardTypeId = 3;</code>
   * @return The cardTypeId.
   */
  @java.lang.Override
  public long getCardTypeId() {
    return cardTypeId_;
  }
  /**
   * <pre>
   * 银行卡类型id
   * </pre>
   *
   * <code>int64 cardTypeId = 3;</code>
   * @param value The cardTypeId to set.
   */
  private void setCardTypeId(long value) {

    cardTypeId_ = value;
  }
  /**
   * <pre>
   * 银行卡类型id
   * </pre>
   *
   * <code>int64 cardTypeId = 3;</code>
   */
  private void clearCardTypeId() {

    cardTypeId_ = 0L;
  }

  public static final int CARDTYPECODE_FIELD_NUMBER = 4;
  private String cardTypeCode_;
  /**
   * <pre>
   * 银行卡类型code
   * </pre>
   *
   * <code>string cardTypeCode = 4;</code>
   * @return The cardTypeCode.
   */
  @java.lang.Override
  public String getCardTypeCode() {
    return cardTypeCode_;
  }
  /**
   * <pre>
   * 银行卡类型code
   * </pre>
   *
   * <code>string cardTypeCode = 4;</code>
   * @return The bytes for cardTypeCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
          getCardTypeCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cardTypeCode_);
  }
  /**
   * <pre>
   * 银行卡类型code
   * </pre>
   *
   * <code>string cardTypeCode = 4;</code>
   * @param value The cardTypeCode to set.
   */
  private void setCardTypeCode(
      String value) {
    Objects.requireNonNull(value);

    cardTypeCode_ = value;
  }
  /**
   * <pre>
   * 银行卡类型code
   * </pre>
   *
   * <code>string cardTypeCode = 4;</code>
   */
  private void clearCardTypeCode() {

    cardTypeCode_ = getDefaultInstance().getCardTypeCode();
  }
  /**
   * <pre>
   * 银行卡类型code
   * </pre>
   *
   * <code>string cardTypeCode = 4;</code>
   * @param value The bytes for cardTypeCode to set.
   */
  private void setCardTypeCodeBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);

    cardTypeCode_ = value.toStringUtf8();
  }

  public static final int CARDNO_FIELD_NUMBER = 5;
  private String cardNo_;
  /**
   * <code>string cardNo = 5;</code>
   * @return The cardNo.
   */
  @java.lang.Override
  public String getCardNo() {
    return cardNo_;
  }
  /**
   * <code>string cardNo = 5;</code>
   * @return The bytes for cardNo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
          getCardNoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cardNo_);
  }
  /**
   * <code>string cardNo = 5;</code>
   * @param value The cardNo to set.
   */
  private void setCardNo(
      String value) {
    Objects.requireNonNull(value);

    cardNo_ = value;
  }
  /**
   * <code>string cardNo = 5;</code>
   */
  private void clearCardNo() {

    cardNo_ = getDefaultInstance().getCardNo();
  }
  /**
   * <code>string cardNo = 5;</code>
   * @param value The bytes for cardNo to set.
   */
  private void setCardNoBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);

    cardNo_ = value.toStringUtf8();
  }

  public static final int PAYNAMECODESTR_FIELD_NUMBER = 6;
  private String payNameCodeStr_;
  /**
   * <code>string payNameCodeStr = 6;</code>
   * @return The payNameCodeStr.
   */
  @java.lang.Override
  public String getPayNameCodeStr() {
    return payNameCodeStr_;
  }
  /**
   * <code>string payNameCodeStr = 6;</code>
   * @return The bytes for payNameCodeStr.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
          getPayNameCodeStrBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(payNameCodeStr_);
  }
  /**
   * <code>string payNameCodeStr = 6;</code>
   * @param value The payNameCodeStr to set.
   */
  private void setPayNameCodeStr(
      String value) {
    Objects.requireNonNull(value);

    payNameCodeStr_ = value;
  }
  /**
   * <code>string payNameCodeStr = 6;</code>
   */
  private void clearPayNameCodeStr() {

    payNameCodeStr_ = getDefaultInstance().getPayNameCodeStr();
  }
  /**
   * <code>string payNameCodeStr = 6;</code>
   * @param value The bytes for payNameCodeStr to set.
   */
  private void setPayNameCodeStrBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);

    payNameCodeStr_ = value.toStringUtf8();
  }

  public static CalculateInstallmentReq parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static CalculateInstallmentReq parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CalculateInstallmentReq parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static CalculateInstallmentReq parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CalculateInstallmentReq parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static CalculateInstallmentReq parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CalculateInstallmentReq parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static CalculateInstallmentReq parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CalculateInstallmentReq parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input);
  }
  public static CalculateInstallmentReq parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CalculateInstallmentReq parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static CalculateInstallmentReq parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CalculateInstallmentReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 计算分期费
   * </pre>
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  CalculateInstallmentReq, Builder> implements
          CalculateInstallmentReqOrBuilder {
    // Construct using CalculateInstallmentReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>PayNameEnum payNameCode = 1;</code>
     * @return The enum numeric value on the wire for payNameCode.
     */
    @java.lang.Override
    public int getPayNameCodeValue() {
      return instance.getPayNameCodeValue();
    }
    /**
     * <code>PayNameEnum payNameCode = 1;</code>
     * @param value The enum numeric value on the wire for payNameCode to set.
     * @return This builder for chaining.
     */
    public Builder setPayNameCodeValue(int value) {
      copyOnWrite();
      instance.setPayNameCodeValue(value);
      return this;
    }
    /**
     * <code>PayNameEnum payNameCode = 1;</code>
     * @return The payNameCode.
     */
    @java.lang.Override
    public PayNameEnum getPayNameCode() {
      return instance.getPayNameCode();
    }
    /**
     * <code>PayNameEnum payNameCode = 1;</code>
     * @param value The payNameCode to set.
     * @return This builder for chaining.
     */
    public Builder setPayNameCode(PayNameEnum value) {
      copyOnWrite();
      instance.setPayNameCode(value);
      return this;
    }
    /**
     * <code>PayNameEnum payNameCode = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPayNameCode() {
      copyOnWrite();
      instance.clearPayNameCode();
      return this;
    }

    /**
     * <pre>
     * 订单id
     * </pre>
     *
     * <code>int64 orderId = 2;</code>
     * @return The orderId.
     */
    @java.lang.Override
    public long getOrderId() {
      return instance.getOrderId();
    }
    /**
     * <pre>
     * 订单id
     * </pre>
     *
     * <code>int64 orderId = 2;</code>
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
     * 订单id
     * </pre>
     *
     * <code>int64 orderId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderId() {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }

    /**
     * <pre>
     * 银行卡类型id
     * </pre>
     *
     * <code>int64 cardTypeId = 3;</code>
     * @return The cardTypeId.
     */
    @java.lang.Override
    public long getCardTypeId() {
      return instance.getCardTypeId();
    }
    /**
     * <pre>
     * 银行卡类型id
     * </pre>
     *
     * <code>int64 cardTypeId = 3;</code>
     * @param value The cardTypeId to set.
     * @return This builder for chaining.
     */
    public Builder setCardTypeId(long value) {
      copyOnWrite();
      instance.setCardTypeId(value);
      return this;
    }
    /**
     * <pre>
     * 银行卡类型id
     * </pre>
     *
     * <code>int64 cardTypeId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCardTypeId() {
      copyOnWrite();
      instance.clearCardTypeId();
      return this;
    }

    /**
     * <pre>
     * 银行卡类型code
     * </pre>
     *
     * <code>string cardTypeCode = 4;</code>
     * @return The cardTypeCode.
     */
    @java.lang.Override
    public String getCardTypeCode() {
      return instance.getCardTypeCode();
    }
    /**
     * <pre>
     * 银行卡类型code
     * </pre>
     *
     * <code>string cardTypeCode = 4;</code>
     * @return The bytes for cardTypeCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCardTypeCodeBytes() {
      return instance.getCardTypeCodeBytes();
    }
    /**
     * <pre>
     * 银行卡类型code
     * </pre>
     *
     * <code>string cardTypeCode = 4;</code>
     * @param value The cardTypeCode to set.
     * @return This builder for chaining.
     */
    public Builder setCardTypeCode(
            String value) {
      copyOnWrite();
      instance.setCardTypeCode(value);
      return this;
    }
    /**
     * <pre>
     * 银行卡类型code
     * </pre>
     *
     * <code>string cardTypeCode = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearCardTypeCode() {
      copyOnWrite();
      instance.clearCardTypeCode();
      return this;
    }
    /**
     * <pre>
     * 银行卡类型code
     * </pre>
     *
     * <code>string cardTypeCode = 4;</code>
     * @param value The bytes for cardTypeCode to set.
     * @return This builder for chaining.
     */
    public Builder setCardTypeCodeBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCardTypeCodeBytes(value);
      return this;
    }

    /**
     * <code>string cardNo = 5;</code>
     * @return The cardNo.
     */
    @java.lang.Override
    public String getCardNo() {
      return instance.getCardNo();
    }
    /**
     * <code>string cardNo = 5;</code>
     * @return The bytes for cardNo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCardNoBytes() {
      return instance.getCardNoBytes();
    }
    /**
     * <code>string cardNo = 5;</code>
     * @param value The cardNo to set.
     * @return This builder for chaining.
     */
    public Builder setCardNo(
            String value) {
      copyOnWrite();
      instance.setCardNo(value);
      return this;
    }
    /**
     * <code>string cardNo = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCardNo() {
      copyOnWrite();
      instance.clearCardNo();
      return this;
    }
    /**
     * <code>string cardNo = 5;</code>
     * @param value The bytes for cardNo to set.
     * @return This builder for chaining.
     */
    public Builder setCardNoBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCardNoBytes(value);
      return this;
    }

    /**
     * <code>string payNameCodeStr = 6;</code>
     * @return The payNameCodeStr.
     */
    @java.lang.Override
    public String getPayNameCodeStr() {
      return instance.getPayNameCodeStr();
    }
    /**
     * <code>string payNameCodeStr = 6;</code>
     * @return The bytes for payNameCodeStr.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPayNameCodeStrBytes() {
      return instance.getPayNameCodeStrBytes();
    }
    /**
     * <code>string payNameCodeStr = 6;</code>
     * @param value The payNameCodeStr to set.
     * @return This builder for chaining.
     */
    public Builder setPayNameCodeStr(
            String value) {
      copyOnWrite();
      instance.setPayNameCodeStr(value);
      return this;
    }
    /**
     * <code>string payNameCodeStr = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearPayNameCodeStr() {
      copyOnWrite();
      instance.clearPayNameCodeStr();
      return this;
    }
    /**
     * <code>string payNameCodeStr = 6;</code>
     * @param value The bytes for payNameCodeStr to set.
     * @return This builder for chaining.
     */
    public Builder setPayNameCodeStrBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPayNameCodeStrBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CalculateInstallmentReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "payNameCode_",
                "orderId_",
                "cardTypeId_",
                "cardTypeCode_",
                "cardNo_",
                "payNameCodeStr_",
        };
        String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0002"+
                        "\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CalculateInstallmentReq> parser = PARSER;
        if (parser == null) {
          synchronized (CalculateInstallmentReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<CalculateInstallmentReq>(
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


  private static final CalculateInstallmentReq DEFAULT_INSTANCE;
  static {
    CalculateInstallmentReq defaultInstance = new CalculateInstallmentReq();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            CalculateInstallmentReq.class, defaultInstance);
  }

  public static CalculateInstallmentReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CalculateInstallmentReq> PARSER;

  public static com.google.protobuf.Parser<CalculateInstallmentReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
