package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class MultibancoResp extends com.google.protobuf.GeneratedMessageLite<
    MultibancoResp, MultibancoResp.Builder> implements
    // @@protoc_insertion_point(message_implements:MultibancoResp)
    MultibancoRespOrBuilder {
  private MultibancoResp() {
    ticketUrl_ = "";
    reference_ = "";
    expirationDate_ = "";
  }
  public static final int TICKETURL_FIELD_NUMBER = 1;
  private String ticketUrl_;
  /**
   * <pre>
   * The Multibanco ticket URL.
   * </pre>
   *
   * <code>string ticketUrl = 1;</code>
   */
  @Override
  public String getTicketUrl() {
    return ticketUrl_;
  }
  /**
   * <pre>
   * The Multibanco ticket URL.
   * </pre>
   *
   * <code>string ticketUrl = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getTicketUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ticketUrl_);
  }
  /**
   * <pre>
   * The Multibanco ticket URL.
   * </pre>
   *
   * <code>string ticketUrl = 1;</code>
   */
  private void setTicketUrl(
      String value) {
    Objects.requireNonNull(value);

    ticketUrl_ = value;
  }
  /**
   * <pre>
   * The Multibanco ticket URL.
   * </pre>
   *
   * <code>string ticketUrl = 1;</code>
   */
  private void clearTicketUrl() {

    ticketUrl_ = getDefaultInstance().getTicketUrl();
  }
  /**
   * <pre>
   * The Multibanco ticket URL.
   * </pre>
   *
   * <code>string ticketUrl = 1;</code>
   */
  private void setTicketUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ticketUrl_ = value.toStringUtf8();

  }

  public static final int REFERENCE_FIELD_NUMBER = 2;
  private String reference_;
  /**
   * <pre>
   * The Multibanco reference.
   * </pre>
   *
   * <code>string reference = 2;</code>
   */
  @Override
  public String getReference() {
    return reference_;
  }
  /**
   * <pre>
   * The Multibanco reference.
   * </pre>
   *
   * <code>string reference = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getReferenceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(reference_);
  }
  /**
   * <pre>
   * The Multibanco reference.
   * </pre>
   *
   * <code>string reference = 2;</code>
   */
  private void setReference(
      String value) {
    Objects.requireNonNull(value);

    reference_ = value;
  }
  /**
   * <pre>
   * The Multibanco reference.
   * </pre>
   *
   * <code>string reference = 2;</code>
   */
  private void clearReference() {

    reference_ = getDefaultInstance().getReference();
  }
  /**
   * <pre>
   * The Multibanco reference.
   * </pre>
   *
   * <code>string reference = 2;</code>
   */
  private void setReferenceBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    reference_ = value.toStringUtf8();

  }

  public static final int EXPIRATIONDATE_FIELD_NUMBER = 3;
  private String expirationDate_;
  /**
   * <pre>
   * The Multibanco reference expiration date.
   * </pre>
   *
   * <code>string expirationDate = 3;</code>
   */
  @Override
  public String getExpirationDate() {
    return expirationDate_;
  }
  /**
   * <pre>
   * The Multibanco reference expiration date.
   * </pre>
   *
   * <code>string expirationDate = 3;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getExpirationDateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(expirationDate_);
  }
  /**
   * <pre>
   * The Multibanco reference expiration date.
   * </pre>
   *
   * <code>string expirationDate = 3;</code>
   */
  private void setExpirationDate(
      String value) {
    Objects.requireNonNull(value);

    expirationDate_ = value;
  }
  /**
   * <pre>
   * The Multibanco reference expiration date.
   * </pre>
   *
   * <code>string expirationDate = 3;</code>
   */
  private void clearExpirationDate() {

    expirationDate_ = getDefaultInstance().getExpirationDate();
  }
  /**
   * <pre>
   * The Multibanco reference expiration date.
   * </pre>
   *
   * <code>string expirationDate = 3;</code>
   */
  private void setExpirationDateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    expirationDate_ = value.toStringUtf8();

  }

  public static MultibancoResp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MultibancoResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MultibancoResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MultibancoResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MultibancoResp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MultibancoResp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MultibancoResp parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MultibancoResp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MultibancoResp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MultibancoResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MultibancoResp parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static MultibancoResp parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MultibancoResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code MultibancoResp}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        MultibancoResp, Builder> implements
      // @@protoc_insertion_point(builder_implements:MultibancoResp)
      MultibancoRespOrBuilder {
    // Construct using MultibancoResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The Multibanco ticket URL.
     * </pre>
     *
     * <code>string ticketUrl = 1;</code>
     */
    @Override
    public String getTicketUrl() {
      return instance.getTicketUrl();
    }
    /**
     * <pre>
     * The Multibanco ticket URL.
     * </pre>
     *
     * <code>string ticketUrl = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTicketUrlBytes() {
      return instance.getTicketUrlBytes();
    }
    /**
     * <pre>
     * The Multibanco ticket URL.
     * </pre>
     *
     * <code>string ticketUrl = 1;</code>
     */
    public Builder setTicketUrl(
        String value) {
      copyOnWrite();
      instance.setTicketUrl(value);
      return this;
    }
    /**
     * <pre>
     * The Multibanco ticket URL.
     * </pre>
     *
     * <code>string ticketUrl = 1;</code>
     */
    public Builder clearTicketUrl() {
      copyOnWrite();
      instance.clearTicketUrl();
      return this;
    }
    /**
     * <pre>
     * The Multibanco ticket URL.
     * </pre>
     *
     * <code>string ticketUrl = 1;</code>
     */
    public Builder setTicketUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTicketUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * The Multibanco reference.
     * </pre>
     *
     * <code>string reference = 2;</code>
     */
    @Override
    public String getReference() {
      return instance.getReference();
    }
    /**
     * <pre>
     * The Multibanco reference.
     * </pre>
     *
     * <code>string reference = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getReferenceBytes() {
      return instance.getReferenceBytes();
    }
    /**
     * <pre>
     * The Multibanco reference.
     * </pre>
     *
     * <code>string reference = 2;</code>
     */
    public Builder setReference(
        String value) {
      copyOnWrite();
      instance.setReference(value);
      return this;
    }
    /**
     * <pre>
     * The Multibanco reference.
     * </pre>
     *
     * <code>string reference = 2;</code>
     */
    public Builder clearReference() {
      copyOnWrite();
      instance.clearReference();
      return this;
    }
    /**
     * <pre>
     * The Multibanco reference.
     * </pre>
     *
     * <code>string reference = 2;</code>
     */
    public Builder setReferenceBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setReferenceBytes(value);
      return this;
    }

    /**
     * <pre>
     * The Multibanco reference expiration date.
     * </pre>
     *
     * <code>string expirationDate = 3;</code>
     */
    @Override
    public String getExpirationDate() {
      return instance.getExpirationDate();
    }
    /**
     * <pre>
     * The Multibanco reference expiration date.
     * </pre>
     *
     * <code>string expirationDate = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getExpirationDateBytes() {
      return instance.getExpirationDateBytes();
    }
    /**
     * <pre>
     * The Multibanco reference expiration date.
     * </pre>
     *
     * <code>string expirationDate = 3;</code>
     */
    public Builder setExpirationDate(
        String value) {
      copyOnWrite();
      instance.setExpirationDate(value);
      return this;
    }
    /**
     * <pre>
     * The Multibanco reference expiration date.
     * </pre>
     *
     * <code>string expirationDate = 3;</code>
     */
    public Builder clearExpirationDate() {
      copyOnWrite();
      instance.clearExpirationDate();
      return this;
    }
    /**
     * <pre>
     * The Multibanco reference expiration date.
     * </pre>
     *
     * <code>string expirationDate = 3;</code>
     */
    public Builder setExpirationDateBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExpirationDateBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:MultibancoResp)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MultibancoResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "ticketUrl_",
            "reference_",
            "expirationDate_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MultibancoResp> parser = PARSER;
        if (parser == null) {
          synchronized (MultibancoResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MultibancoResp>(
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


  // @@protoc_insertion_point(class_scope:MultibancoResp)
  private static final MultibancoResp DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new MultibancoResp();
    GeneratedMessageLite.registerDefaultInstance(
      MultibancoResp.class, DEFAULT_INSTANCE);
  }

  public static MultibancoResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static MultibancoResp defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MultibancoResp> PARSER;

  public static com.google.protobuf.Parser<MultibancoResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void setTicketUrl2(MultibancoResp that, String value) {
    that.setTicketUrl(value);
  }
  public static void clearTicketUrl2(MultibancoResp that) {
    that.clearTicketUrl();
  }
  public static void setTicketUrlBytes2(MultibancoResp that, com.google.protobuf.ByteString value) {
    that.setTicketUrlBytes(value);
  }

  public static void setReference2(MultibancoResp that, String value) {
    that.setReference(value);
  }
  public static void clearReference2(MultibancoResp that) {
    that.clearReference();
  }
  public static void setReferenceBytes2(MultibancoResp that, com.google.protobuf.ByteString value) {
    that.setReferenceBytes(value);
  }

  public static void setExpirationDate2(MultibancoResp that, String value) {
    that.setExpirationDate(value);
  }
  public static void clearExpirationDate2(MultibancoResp that) {
    that.clearExpirationDate();
  }
  public static void setExpirationDateBytes2(MultibancoResp that, com.google.protobuf.ByteString value) {
    that.setExpirationDateBytes(value);
  }

}
