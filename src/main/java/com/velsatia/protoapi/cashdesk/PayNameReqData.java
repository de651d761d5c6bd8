package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PayNameReqData extends
    GeneratedMessageLite<PayNameReqData, PayNameReqData.Builder> implements
    // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.cashdesk.PayNameReqData)
    PayNameReqDataOrBuilder {
  private PayNameReqData() {
  }
  public static final int APPLEPAY_FIELD_NUMBER = 1;
  private com.velsatia.protoapi.cashdesk.ApplePayDTO applePay_;
  /**
   * <pre>
   *每个实现定义自己的数据结构
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
   */
  @java.lang.Override
  public boolean hasApplePay() {
    return applePay_ != null;
  }
  /**
   * <pre>
   *每个实现定义自己的数据结构
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
   */
  @java.lang.Override
  public com.velsatia.protoapi.cashdesk.ApplePayDTO getApplePay() {
    return applePay_ == null ? com.velsatia.protoapi.cashdesk.ApplePayDTO.getDefaultInstance() : applePay_;
  }
  /**
   * <pre>
   *每个实现定义自己的数据结构
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
   */
  private void setApplePay(com.velsatia.protoapi.cashdesk.ApplePayDTO value) {
    java.util.Objects.requireNonNull(value);
    applePay_ = value;
  }
  /**
   * <pre>
   *每个实现定义自己的数据结构
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeApplePay(com.velsatia.protoapi.cashdesk.ApplePayDTO value) {
    java.util.Objects.requireNonNull(value);
    if (applePay_ != null &&
        applePay_ != com.velsatia.protoapi.cashdesk.ApplePayDTO.getDefaultInstance()) {
      applePay_ =
          com.velsatia.protoapi.cashdesk.ApplePayDTO.newBuilder(applePay_).mergeFrom(value).buildPartial();
    } else {
      applePay_ = value;
    }
  }
  /**
   * <pre>
   *每个实现定义自己的数据结构
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void clearApplePay() {  applePay_ = null;
}
  public static final int GOOGLEPAY_FIELD_NUMBER = 2;
  private com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay_;
  /**
   * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
   */
  @java.lang.Override
  public boolean hasGooglePay() {
    return googlePay_ != null;
  }
  /**
   * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
   */
  @java.lang.Override
  public com.velsatia.protoapi.cashdesk.GooglePayDTO getGooglePay() {
    return googlePay_ == null ? com.velsatia.protoapi.cashdesk.GooglePayDTO.getDefaultInstance() : googlePay_;
  }
  /**
   * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
   */
  private void setGooglePay(com.velsatia.protoapi.cashdesk.GooglePayDTO value) {
    java.util.Objects.requireNonNull(value);
    googlePay_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeGooglePay(com.velsatia.protoapi.cashdesk.GooglePayDTO value) {
    java.util.Objects.requireNonNull(value);
    if (googlePay_ != null &&
        googlePay_ != com.velsatia.protoapi.cashdesk.GooglePayDTO.getDefaultInstance()) {
      googlePay_ =
          com.velsatia.protoapi.cashdesk.GooglePayDTO.newBuilder(googlePay_).mergeFrom(value).buildPartial();
    } else {
      googlePay_ = value;
    }
  }
  /**
   * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void clearGooglePay() {  googlePay_ = null;
}
  public static final int CKO_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<com.velsatia.protoapi.cashdesk.CkoTokenDTO> cko_ =
      emptyProtobufList();
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  @java.lang.Override
  public java.util.List<com.velsatia.protoapi.cashdesk.CkoTokenDTO> getCkoList() {
    return cko_;
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  public java.util.List<? extends com.velsatia.protoapi.cashdesk.CkoTokenDTOOrBuilder> 
      getCkoOrBuilderList() {
    return cko_;
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  @java.lang.Override
  public int getCkoCount() {
    return cko_.size();
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  @java.lang.Override
  public com.velsatia.protoapi.cashdesk.CkoTokenDTO getCko(int index) {
    return cko_.get(index);
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  public com.velsatia.protoapi.cashdesk.CkoTokenDTOOrBuilder getCkoOrBuilder(
      int index) {
    return cko_.get(index);
  }
  private void ensureCkoIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.velsatia.protoapi.cashdesk.CkoTokenDTO> tmp = cko_;
    if (!tmp.isModifiable()) {
      cko_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  private void setCko(
      int index, com.velsatia.protoapi.cashdesk.CkoTokenDTO value) {
    java.util.Objects.requireNonNull(value);
    ensureCkoIsMutable();
    cko_.set(index, value);
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  private void addCko(com.velsatia.protoapi.cashdesk.CkoTokenDTO value) {
    java.util.Objects.requireNonNull(value);
    ensureCkoIsMutable();
    cko_.add(value);
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  private void addCko(
      int index, com.velsatia.protoapi.cashdesk.CkoTokenDTO value) {
    java.util.Objects.requireNonNull(value);
    ensureCkoIsMutable();
    cko_.add(index, value);
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  private void addAllCko(
      java.lang.Iterable<? extends com.velsatia.protoapi.cashdesk.CkoTokenDTO> values) {
    ensureCkoIsMutable();
    com.google.protobuf.AbstractMessageLite
        .addAll(values, cko_);
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  private void clearCko() {
    cko_ = emptyProtobufList();
  }
  /**
   * <pre>
   *cko 返回list
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
   */
  private void removeCko(int index) {
    ensureCkoIsMutable();
    cko_.remove(index);
  }

  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.PayNameReqData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.velsatia.protoapi.cashdesk.PayNameReqData prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** <p>每个实现定义自己的数据结构</p>
   *
   * Protobuf type {@code com.velsatia.protoapi.cashdesk.PayNameReqData}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.velsatia.protoapi.cashdesk.PayNameReqData, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.cashdesk.PayNameReqData)
      com.velsatia.protoapi.cashdesk.PayNameReqDataOrBuilder {
    // Construct using com.velsatia.protoapi.cashdesk.PayNameReqData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *每个实现定义自己的数据结构
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
     */
    @java.lang.Override
    public boolean hasApplePay() {
      return instance.hasApplePay();
    }
    /**
     * <pre>
     *每个实现定义自己的数据结构
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.cashdesk.ApplePayDTO getApplePay() {
      return instance.getApplePay();
    }
    /**
     * <pre>
     *每个实现定义自己的数据结构
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
     */
    public Builder setApplePay(com.velsatia.protoapi.cashdesk.ApplePayDTO value) {
      copyOnWrite();
      instance.setApplePay(value);
      return this;
      }
    /**
     * <pre>
     *每个实现定义自己的数据结构
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
     */
    public Builder setApplePay(
        com.velsatia.protoapi.cashdesk.ApplePayDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setApplePay(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *每个实现定义自己的数据结构
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
     */
    public Builder mergeApplePay(com.velsatia.protoapi.cashdesk.ApplePayDTO value) {
      copyOnWrite();
      instance.mergeApplePay(value);
      return this;
    }
    /**
     * <pre>
     *每个实现定义自己的数据结构
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.ApplePayDTO applePay = 1;</code>
     */
    public Builder clearApplePay() {  copyOnWrite();
      instance.clearApplePay();
      return this;
    }

    /**
     * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
     */
    @java.lang.Override
    public boolean hasGooglePay() {
      return instance.hasGooglePay();
    }
    /**
     * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.cashdesk.GooglePayDTO getGooglePay() {
      return instance.getGooglePay();
    }
    /**
     * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
     */
    public Builder setGooglePay(com.velsatia.protoapi.cashdesk.GooglePayDTO value) {
      copyOnWrite();
      instance.setGooglePay(value);
      return this;
      }
    /**
     * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
     */
    public Builder setGooglePay(
        com.velsatia.protoapi.cashdesk.GooglePayDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setGooglePay(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
     */
    public Builder mergeGooglePay(com.velsatia.protoapi.cashdesk.GooglePayDTO value) {
      copyOnWrite();
      instance.mergeGooglePay(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.cashdesk.GooglePayDTO googlePay = 2;</code>
     */
    public Builder clearGooglePay() {  copyOnWrite();
      instance.clearGooglePay();
      return this;
    }

    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    @java.lang.Override
    public java.util.List<com.velsatia.protoapi.cashdesk.CkoTokenDTO> getCkoList() {
      return java.util.Collections.unmodifiableList(
          instance.getCkoList());
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    @java.lang.Override
    public int getCkoCount() {
      return instance.getCkoCount();
    }/**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.cashdesk.CkoTokenDTO getCko(int index) {
      return instance.getCko(index);
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder setCko(
        int index, com.velsatia.protoapi.cashdesk.CkoTokenDTO value) {
      copyOnWrite();
      instance.setCko(index, value);
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder setCko(
        int index, com.velsatia.protoapi.cashdesk.CkoTokenDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setCko(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder addCko(com.velsatia.protoapi.cashdesk.CkoTokenDTO value) {
      copyOnWrite();
      instance.addCko(value);
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder addCko(
        int index, com.velsatia.protoapi.cashdesk.CkoTokenDTO value) {
      copyOnWrite();
      instance.addCko(index, value);
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder addCko(
        com.velsatia.protoapi.cashdesk.CkoTokenDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addCko(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder addCko(
        int index, com.velsatia.protoapi.cashdesk.CkoTokenDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addCko(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder addAllCko(
        java.lang.Iterable<? extends com.velsatia.protoapi.cashdesk.CkoTokenDTO> values) {
      copyOnWrite();
      instance.addAllCko(values);
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder clearCko() {
      copyOnWrite();
      instance.clearCko();
      return this;
    }
    /**
     * <pre>
     *cko 返回list
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.cashdesk.CkoTokenDTO cko = 3;</code>
     */
    public Builder removeCko(int index) {
      copyOnWrite();
      instance.removeCko(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.cashdesk.PayNameReqData)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.velsatia.protoapi.cashdesk.PayNameReqData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "applePay_",
            "googlePay_",
            "cko_",
            com.velsatia.protoapi.cashdesk.CkoTokenDTO.class,
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\t\u0003" +
              "\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.velsatia.protoapi.cashdesk.PayNameReqData> parser = PARSER;
        if (parser == null) {
          synchronized (com.velsatia.protoapi.cashdesk.PayNameReqData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.velsatia.protoapi.cashdesk.PayNameReqData>(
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


  // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.cashdesk.PayNameReqData)
  private static final com.velsatia.protoapi.cashdesk.PayNameReqData DEFAULT_INSTANCE;
  static {
    PayNameReqData defaultInstance = new PayNameReqData();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PayNameReqData.class, defaultInstance);
  }

  public static com.velsatia.protoapi.cashdesk.PayNameReqData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PayNameReqData> PARSER;

  public static com.google.protobuf.Parser<PayNameReqData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
