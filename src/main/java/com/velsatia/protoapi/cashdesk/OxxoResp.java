package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OxxoResp extends GeneratedMessageLite<OxxoResp, OxxoResp.Builder> implements OxxoRespOrBuilder {
  public static final int TICKETURL_FIELD_NUMBER = 1;
  private String ticketUrl_ = "";

  private OxxoResp() {}

  public static OxxoResp defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void assignTicketUrl(OxxoResp instance, String value) {
    instance.setTicketUrl(value);
  }

  public static void clearTicketUrlOf(OxxoResp instance) {
    instance.clearTicketUrl();
  }

  private void clearTicketUrl() {
    ticketUrl_ = getDefaultInstance().getTicketUrl();
  }

  public static void assignTicketUrlBytes(OxxoResp instance, ByteString value) {
    instance.setTicketUrlBytes(value);
  }

  public static OxxoResp getDefaultInstance() { return DEFAULT_INSTANCE; }

  public static OxxoResp.Builder newBuilder() {
    return (OxxoResp.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static OxxoResp parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static OxxoResp parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<OxxoResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setTicketUrl(String value) {
    java.util.Objects.requireNonNull(value);
ticketUrl_ = value;
  }

  private void setTicketUrlBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    ticketUrl_ = value.toStringUtf8();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OxxoResp();
      }
      case NEW_BUILDER: {
        return new OxxoResp.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "ticketUrl_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OxxoResp> parser = PARSER;
        if (parser == null) {
          synchronized (OxxoResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OxxoResp>(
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

  @Override
  public String getTicketUrl() {
    return ticketUrl_;
  }

  @Override
  public ByteString getTicketUrlBytes() {
    return ByteString.copyFromUtf8(ticketUrl_);
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OxxoResp, OxxoResp.Builder> implements
      OxxoRespOrBuilder {
    private Builder() {
      super(defaultInstance());
    }

    public OxxoResp.Builder clearTicketUrl() {
      copyOnWrite();
      OxxoResp.clearTicketUrlOf(instance);
      return this;
    }

    @Override
    public String getTicketUrl() {
      return instance.getTicketUrl();
    }

    @Override
    public ByteString getTicketUrlBytes() {
      return instance.getTicketUrlBytes();
    }

    public OxxoResp.Builder setTicketUrl(String value) {
      copyOnWrite();
      OxxoResp.assignTicketUrl(instance, value);
      return this;
    }

    public OxxoResp.Builder setTicketUrlBytes(ByteString value) {
      copyOnWrite();
      OxxoResp.assignTicketUrlBytes(instance, value);
      return this;
    }
  }

  private static final OxxoResp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OxxoResp();
    GeneratedMessageLite.registerDefaultInstance(OxxoResp.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<OxxoResp> PARSER;

  public static OxxoResp.Builder newBuilder(OxxoResp prototype) {
    return (OxxoResp.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static OxxoResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OxxoResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OxxoResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static OxxoResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OxxoResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static OxxoResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OxxoResp parseFrom(InputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static OxxoResp parseFrom(CodedInputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static OxxoResp parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OxxoResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
