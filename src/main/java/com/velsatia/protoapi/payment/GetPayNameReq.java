package com.velsatia.protoapi.payment;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class GetPayNameReq extends
    com.google.protobuf.GeneratedMessageLite<
        GetPayNameReq, GetPayNameReq.Builder> implements
    GetPayNameReqOrBuilder {
  private GetPayNameReq() {
    payNameCode_ = "";
  }
  public static final int PAYNAMECODE_FIELD_NUMBER = 1;
  private String payNameCode_;

  public static void assignPayNameCode(GetPayNameReq self, String value) {
    self.setPayNameCode(value);
  }
  public static void clearPayNameCodeOf(GetPayNameReq self) {
    self.clearPayNameCode();
  }

  private void clearPayNameCode() {
    payNameCode_ = getDefaultInstance().getPayNameCode();
  }

  public static GetPayNameReq defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void assignPayNameCodeBytes(GetPayNameReq self,
      ByteString value) {
    self.setPayNameCodeBytes(value);
  }

  @java.lang.Override
  public String getPayNameCode() {
    return payNameCode_;
  }
  public static GetPayNameReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public ByteString
      getPayNameCodeBytes() {
    return ByteString.copyFromUtf8(payNameCode_);
  }

  private void setPayNameCode(String value) {
    java.util.Objects.requireNonNull(value);
    payNameCode_ = value;
  }

  private void setPayNameCodeBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    payNameCode_ = value.toStringUtf8();
  }

  public static com.velsatia.protoapi.payment.GetPayNameReq.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static com.google.protobuf.Parser<GetPayNameReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.velsatia.protoapi.payment.GetPayNameReq, Builder> implements
      com.velsatia.protoapi.payment.GetPayNameReqOrBuilder {
    // Construct using com.velsatia.protoapi.payment.GetPayNameReq.newBuilder()
    private Builder() {
      super(GetPayNameReq.defaultInstance());
    }

    public Builder clearPayNameCode() {
      copyOnWrite();
      GetPayNameReq.clearPayNameCodeOf(instance);
      return this;
    }

    @java.lang.Override
    public String getPayNameCode() {
      return instance.getPayNameCode();
    }

    @java.lang.Override
    public ByteString
        getPayNameCodeBytes() {
      return instance.getPayNameCodeBytes();
    }
    public Builder setPayNameCode(
        String value) {
      copyOnWrite();
      GetPayNameReq.assignPayNameCode(instance, value);
      return this;
      }

    public Builder setPayNameCodeBytes(
        ByteString value) {
      copyOnWrite();
      GetPayNameReq.assignPayNameCodeBytes(instance, value);
      return this;
      }
  }

  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetPayNameReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "payNameCode_",
          };
          // Field layout descriptor read by the lite runtime
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetPayNameReq> parser = PARSER;
        if (parser == null) {
          synchronized (GetPayNameReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetPayNameReq>(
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
  private static final GetPayNameReq DEFAULT_INSTANCE;
  static {
    GetPayNameReq defaultInstance = new GetPayNameReq();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetPayNameReq.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<GetPayNameReq> PARSER;


  public static GetPayNameReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPayNameReq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetPayNameReq.Builder newBuilder(GetPayNameReq prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static GetPayNameReq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPayNameReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPayNameReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetPayNameReq parseFrom(
      java.nio.ByteBuffer _byteBuffer)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, _byteBuffer);
  }

  public static GetPayNameReq parseFrom(
      java.nio.ByteBuffer _byteBuffer,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, _byteBuffer, extensionRegistry);
  }

  public static GetPayNameReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry)
        ;
  }


  public static GetPayNameReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPayNameReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry)
        ;
  }


  public static GetPayNameReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPayNameReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

}
