package com.velsatia.protoapi.storecredit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code StoreCreditRef}
 */
public  final class StoreCreditRef extends
        GeneratedMessageLite<StoreCreditRef, StoreCreditRef.Builder> implements
        // @@protoc_insertion_point(message_implements:StoreCreditRef)
        StoreCreditRefOrBuilder {
  private StoreCreditRef() {
    amount_ = "";
    currency_ = "";
    currencyValue_ = "";
    requestId_ = "";
  }
  public static final int ORDERSID_FIELD_NUMBER = 1;
  private int ordersId_;
  /**
   * <code>int32 ordersId = 1;</code>
   * @return The ordersId.
   */
  @java.lang.Override
  public int getOrdersId() {
    return ordersId_;
  }
  private void setOrdersId(int value) {

    ordersId_ = value;
  }
  private void clearOrdersId() {

    ordersId_ = 0;
  }

  public static final int SNAPSHOTID_FIELD_NUMBER = 2;
  private int snapshotId_;
  /**
   * <code>int32 snapshotId = 2;</code>
   * @return The snapshotId.
   */
  @java.lang.Override
  public int getSnapshotId() {
    return snapshotId_;
  }
  private void setSnapshotId(int value) {

    snapshotId_ = value;
  }
  private void clearSnapshotId() {

    snapshotId_ = 0;
  }

  public static final int AMOUNT_FIELD_NUMBER = 3;
  private String amount_;
  /**
   * <code>string amount = 3;</code>
   * @return The amount.
   */
  @java.lang.Override
  public String getAmount() {
    return amount_;
  }
  /**
   * <code>string amount = 3;</code>
   * @return The bytes for amount.
   */
  @java.lang.Override
  public ByteString
      getAmountBytes() {
    return ByteString.copyFromUtf8(amount_);
  }
  /**
   * <code>string amount = 3;</code>
   * @param value The amount to set.
   */
  private void setAmount(
      String value) {
    Objects.requireNonNull(value);

    amount_ = value;
  }
  /**
   * <code>string amount = 3;</code>
   */
  private void clearAmount() {

    amount_ = getDefaultInstance().getAmount();
  }
  /**
   * <code>string amount = 3;</code>
   * @param value The bytes for amount to set.
   */
  private void setAmountBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    amount_ = value.toStringUtf8();

  }

  public static final int CURRENCY_FIELD_NUMBER = 4;
  private String currency_;
  /**
   * <code>string currency = 4;</code>
   * @return The currency.
   */
  @java.lang.Override
  public String getCurrency() {
    return currency_;
  }
  /**
   * <code>string currency = 4;</code>
   * @return The bytes for currency.
   */
  @java.lang.Override
  public ByteString
      getCurrencyBytes() {
    return ByteString.copyFromUtf8(currency_);
  }
  /**
   * <code>string currency = 4;</code>
   * @param value The currency to set.
   */
  private void setCurrency(
      String value) {
    Objects.requireNonNull(value);

    currency_ = value;
  }
  /**
   * <code>string currency = 4;</code>
   */
  private void clearCurrency() {

    currency_ = getDefaultInstance().getCurrency();
  }
  /**
   * <code>string currency = 4;</code>
   * @param value The bytes for currency to set.
   */
  private void setCurrencyBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    currency_ = value.toStringUtf8();

  }

  public static final int CURRENCYVALUE_FIELD_NUMBER = 5;
  private String currencyValue_;
  /**
   * <code>string currencyValue = 5;</code>
   * @return The currencyValue.
   */
  @java.lang.Override
  public String getCurrencyValue() {
    return currencyValue_;
  }
  /**
   * <code>string currencyValue = 5;</code>
   * @return The bytes for currencyValue.
   */
  @java.lang.Override
  public ByteString
      getCurrencyValueBytes() {
    return ByteString.copyFromUtf8(currencyValue_);
  }
  /**
   * <code>string currencyValue = 5;</code>
   * @param value The currencyValue to set.
   */
  private void setCurrencyValue(
      String value) {
    Objects.requireNonNull(value);

    currencyValue_ = value;
  }
  /**
   * <code>string currencyValue = 5;</code>
   */
  private void clearCurrencyValue() {

    currencyValue_ = getDefaultInstance().getCurrencyValue();
  }
  /**
   * <code>string currencyValue = 5;</code>
   * @param value The bytes for currencyValue to set.
   */
  private void setCurrencyValueBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    currencyValue_ = value.toStringUtf8();

  }

  public static final int REQUESTID_FIELD_NUMBER = 6;
  private String requestId_;
  /**
   * <code>string requestId = 6;</code>
   * @return The requestId.
   */
  @java.lang.Override
  public String getRequestId() {
    return requestId_;
  }
  /**
   * <code>string requestId = 6;</code>
   * @return The bytes for requestId.
   */
  @java.lang.Override
  public ByteString
      getRequestIdBytes() {
    return ByteString.copyFromUtf8(requestId_);
  }
  /**
   * <code>string requestId = 6;</code>
   * @param value The requestId to set.
   */
  private void setRequestId(
      String value) {
    Objects.requireNonNull(value);

    requestId_ = value;
  }
  /**
   * <code>string requestId = 6;</code>
   */
  private void clearRequestId() {

    requestId_ = getDefaultInstance().getRequestId();
  }
  /**
   * <code>string requestId = 6;</code>
   * @param value The bytes for requestId to set.
   */
  private void setRequestIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    requestId_ = value.toStringUtf8();

  }

  public static StoreCreditRef parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StoreCreditRef parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StoreCreditRef parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StoreCreditRef parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StoreCreditRef parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StoreCreditRef parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StoreCreditRef parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static StoreCreditRef parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StoreCreditRef parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StoreCreditRef parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StoreCreditRef parseFrom(
          CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StoreCreditRef parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(
          StoreCreditRef prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code StoreCreditRef}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  StoreCreditRef, Builder> implements
          // @@protoc_insertion_point(builder_implements:StoreCreditRef)
          StoreCreditRefOrBuilder {
    // Construct using com.velsatia.protoapi.storecredit.StoreCreditRef.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 ordersId = 1;</code>
     * @return The ordersId.
     */
    @java.lang.Override
    public int getOrdersId() {
      return instance.getOrdersId();
    }
    /**
     * <code>int32 ordersId = 1;</code>
     * @param value The ordersId to set.
     * @return This builder for chaining.
     */
    public Builder setOrdersId(int value) {
      copyOnWrite();
      instance.setOrdersId(value);
      return this;
    }
    /**
     * <code>int32 ordersId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrdersId() {
      copyOnWrite();
      instance.clearOrdersId();
      return this;
    }

    /**
     * <code>int32 snapshotId = 2;</code>
     * @return The snapshotId.
     */
    @java.lang.Override
    public int getSnapshotId() {
      return instance.getSnapshotId();
    }
    /**
     * <code>int32 snapshotId = 2;</code>
     * @param value The snapshotId to set.
     * @return This builder for chaining.
     */
    public Builder setSnapshotId(int value) {
      copyOnWrite();
      instance.setSnapshotId(value);
      return this;
    }
    /**
     * <code>int32 snapshotId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSnapshotId() {
      copyOnWrite();
      instance.clearSnapshotId();
      return this;
    }

    /**
     * <code>string amount = 3;</code>
     * @return The amount.
     */
    @java.lang.Override
    public String getAmount() {
      return instance.getAmount();
    }
    /**
     * <code>string amount = 3;</code>
     * @return The bytes for amount.
     */
    @java.lang.Override
    public ByteString
        getAmountBytes() {
      return instance.getAmountBytes();
    }
    /**
     * <code>string amount = 3;</code>
     * @param value The amount to set.
     * @return This builder for chaining.
     */
    public Builder setAmount(
        String value) {
      copyOnWrite();
      instance.setAmount(value);
      return this;
    }
    /**
     * <code>string amount = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAmount() {
      copyOnWrite();
      instance.clearAmount();
      return this;
    }
    /**
     * <code>string amount = 3;</code>
     * @param value The bytes for amount to set.
     * @return This builder for chaining.
     */
    public Builder setAmountBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAmountBytes(value);
      return this;
    }

    /**
     * <code>string currency = 4;</code>
     * @return The currency.
     */
    @java.lang.Override
    public String getCurrency() {
      return instance.getCurrency();
    }
    /**
     * <code>string currency = 4;</code>
     * @return The bytes for currency.
     */
    @java.lang.Override
    public ByteString
        getCurrencyBytes() {
      return instance.getCurrencyBytes();
    }
    /**
     * <code>string currency = 4;</code>
     * @param value The currency to set.
     * @return This builder for chaining.
     */
    public Builder setCurrency(
        String value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
    }
    /**
     * <code>string currency = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrency() {
      copyOnWrite();
      instance.clearCurrency();
      return this;
    }
    /**
     * <code>string currency = 4;</code>
     * @param value The bytes for currency to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCurrencyBytes(value);
      return this;
    }

    /**
     * <code>string currencyValue = 5;</code>
     * @return The currencyValue.
     */
    @java.lang.Override
    public String getCurrencyValue() {
      return instance.getCurrencyValue();
    }
    /**
     * <code>string currencyValue = 5;</code>
     * @return The bytes for currencyValue.
     */
    @java.lang.Override
    public ByteString
        getCurrencyValueBytes() {
      return instance.getCurrencyValueBytes();
    }
    /**
     * <code>string currencyValue = 5;</code>
     * @param value The currencyValue to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyValue(
        String value) {
      copyOnWrite();
      instance.setCurrencyValue(value);
      return this;
    }
    /**
     * <code>string currencyValue = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrencyValue() {
      copyOnWrite();
      instance.clearCurrencyValue();
      return this;
    }
    /**
     * <code>string currencyValue = 5;</code>
     * @param value The bytes for currencyValue to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyValueBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCurrencyValueBytes(value);
      return this;
    }

    /**
     * <code>string requestId = 6;</code>
     * @return The requestId.
     */
    @java.lang.Override
    public String getRequestId() {
      return instance.getRequestId();
    }
    /**
     * <code>string requestId = 6;</code>
     * @return The bytes for requestId.
     */
    @java.lang.Override
    public ByteString
        getRequestIdBytes() {
      return instance.getRequestIdBytes();
    }
    /**
     * <code>string requestId = 6;</code>
     * @param value The requestId to set.
     * @return This builder for chaining.
     */
    public Builder setRequestId(
        String value) {
      copyOnWrite();
      instance.setRequestId(value);
      return this;
    }
    /**
     * <code>string requestId = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearRequestId() {
      copyOnWrite();
      instance.clearRequestId();
      return this;
    }
    /**
     * <code>string requestId = 6;</code>
     * @param value The bytes for requestId to set.
     * @return This builder for chaining.
     */
    public Builder setRequestIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRequestIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:StoreCreditRef)
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StoreCreditRef();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "ordersId_",
            "snapshotId_",
            "amount_",
            "currency_",
            "currencyValue_",
            "requestId_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<StoreCreditRef> parser = PARSER;
        if (parser == null) {
          synchronized (StoreCreditRef.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StoreCreditRef>(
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


  // @@protoc_insertion_point(class_scope:StoreCreditRef)
  private static final StoreCreditRef DEFAULT_INSTANCE;
  static {
    StoreCreditRef defaultInstance = new StoreCreditRef();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StoreCreditRef.class, defaultInstance);
  }

  public static StoreCreditRef getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StoreCreditRef> PARSER;

  public static com.google.protobuf.Parser<StoreCreditRef> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
