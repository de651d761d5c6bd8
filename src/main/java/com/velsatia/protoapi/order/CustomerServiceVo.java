package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

public final class CustomerServiceVo extends
    com.google.protobuf.GeneratedMessageLite<
        CustomerServiceVo, CustomerServiceVo.Builder> implements
    CustomerServiceVoOrBuilder {
  private CustomerServiceVo() {
    reasonId_ = "";
    displayName_ = "";
    flowName_ = "";
  }
  public static final int REASONID_FIELD_NUMBER = 1;
  private java.lang.String reasonId_;
  /**
   * <code>optional string reasonId = 1;</code>
   */
  public java.lang.String getReasonId() {
    return reasonId_;
  }
  /**
   * <code>optional string reasonId = 1;</code>
   */
  public com.google.protobuf.ByteString
      getReasonIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(reasonId_);
  }
  /**
   * <code>optional string reasonId = 1;</code>
   */
  private void setReasonId(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    reasonId_ = value;
  }
  /**
   * <code>optional string reasonId = 1;</code>
   */
  private void clearReasonId() {

    reasonId_ = getDefaultInstance().getReasonId();
  }
  /**
   * <code>optional string reasonId = 1;</code>
   */
  private void setReasonIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);

    reasonId_ = value.toStringUtf8();
  }

  // Accessors used by the builder to modify its instance.
  public static void assignReasonId(CustomerServiceVo vo, java.lang.String value) {
    vo.setReasonId(value);
  }
  public static void resetReasonId(CustomerServiceVo vo) {
    vo.clearReasonId();
  }
  public static void assignReasonIdBytes(CustomerServiceVo vo, com.google.protobuf.ByteString value) {
    vo.setReasonIdBytes(value);
  }

  public static final int DISPLAYNAME_FIELD_NUMBER = 2;
  private java.lang.String displayName_;
  /**
   * <code>optional string displayName = 2;</code>
   */
  public java.lang.String getDisplayName() {
    return displayName_;
  }
  /**
   * <code>optional string displayName = 2;</code>
   */
  public com.google.protobuf.ByteString
      getDisplayNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(displayName_);
  }
  /**
   * <code>optional string displayName = 2;</code>
   */
  private void setDisplayName(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    displayName_ = value;
  }
  /**
   * <code>optional string displayName = 2;</code>
   */
  private void clearDisplayName() {

    displayName_ = getDefaultInstance().getDisplayName();
  }
  /**
   * <code>optional string displayName = 2;</code>
   */
  private void setDisplayNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);

    displayName_ = value.toStringUtf8();
  }

  public static void assignDisplayName(CustomerServiceVo vo, java.lang.String value) {
    vo.setDisplayName(value);
  }
  public static void resetDisplayName(CustomerServiceVo vo) {
    vo.clearDisplayName();
  }
  public static void assignDisplayNameBytes(CustomerServiceVo vo, com.google.protobuf.ByteString value) {
    vo.setDisplayNameBytes(value);
  }

  public static final int CANCREATE_FIELD_NUMBER = 3;
  private boolean canCreate_;
  /**
   * <code>optional bool canCreate = 3;</code>
   *
   * @return The canCreate.
   */
  public boolean getCanCreate() {
    return canCreate_;
  }
  /**
   * <code>optional bool canCreate = 3;</code>
   *
   * @param value The canCreate to set.
   */
  private void setCanCreate(boolean value) {

    canCreate_ = value;
  }
  /**
   * <code>optional bool canCreate = 3;</code>
   */
  private void clearCanCreate() {

    canCreate_ = false;
  }

  public static void assignCanCreate(CustomerServiceVo vo, boolean value) {
    vo.setCanCreate(value);
  }
  public static void resetCanCreate(CustomerServiceVo vo) {
    vo.clearCanCreate();
  }

  public static final int TICKETID_FIELD_NUMBER = 4;
  private int ticketId_;
  /**
   * <code>optional int32 ticketId = 4;</code>
   *
   * @return The ticketId.
   */
  public int getTicketId() {
    return ticketId_;
  }
  /**
   * <code>optional int32 ticketId = 4;</code>
   *
   * @param value The ticketId to set.
   */
  private void setTicketId(int value) {

    ticketId_ = value;
  }
  /**
   * <code>optional int32 ticketId = 4;</code>
   */
  private void clearTicketId() {

    ticketId_ = 0;
  }

  public static void assignTicketId(CustomerServiceVo vo, int value) {
    vo.setTicketId(value);
  }
  public static void resetTicketId(CustomerServiceVo vo) {
    vo.clearTicketId();
  }

  public static final int FLOWNAME_FIELD_NUMBER = 5;
  private java.lang.String flowName_;
  /**
   * <code>optional string flowName = 5;</code>
   *
   * @return The flowName.
   */
  public java.lang.String getFlowName() {
    return flowName_;
  }
  /**
   * <code>optional string flowName = 5;</code>
   *
   * @return The bytes for flowName.
   */
  public com.google.protobuf.ByteString
      getFlowNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(flowName_);
  }
  /**
   * <code>optional string flowName = 5;</code>
   *
   * @param value The flowName to set.
   */
  private void setFlowName(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    flowName_ = value;
  }
  /**
   * <code>optional string flowName = 5;</code>
   *
   * @param value The bytes for flowName to set.
   */
  private void setFlowNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);

    flowName_ = value.toStringUtf8();
  }
  /**
   * <code>optional string flowName = 5;</code>
   */
  private void clearFlowName() {

    flowName_ = getDefaultInstance().getFlowName();
  }

  public static void assignFlowName(CustomerServiceVo vo, java.lang.String value) {
    vo.setFlowName(value);
  }
  public static void resetFlowName(CustomerServiceVo vo) {
    vo.clearFlowName();
  }
  public static void assignFlowNameBytes(CustomerServiceVo vo, com.google.protobuf.ByteString value) {
    vo.setFlowNameBytes(value);
  }

  public static CustomerServiceVo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CustomerServiceVo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CustomerServiceVo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CustomerServiceVo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CustomerServiceVo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CustomerServiceVo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CustomerServiceVo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CustomerServiceVo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CustomerServiceVo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CustomerServiceVo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CustomerServiceVo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CustomerServiceVo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CustomerServiceVo prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
           CustomerServiceVo, Builder> implements
      CustomerServiceVoOrBuilder {
    // Construct using com.velsatia.protoapi.order.CustomerServiceVo.newBuilder()
    private Builder() {
      super(CustomerServiceVo.defaultInstance());
    }


    /**
     * <code>optional string reasonId = 1;</code>
     */
    public java.lang.String getReasonId() {
      return instance.getReasonId();
    }
    /**
     * <code>optional string reasonId = 1;</code>
     */
    public com.google.protobuf.ByteString
        getReasonIdBytes() {
      return instance.getReasonIdBytes();
    }
    /**
     * <code>optional string reasonId = 1;</code>
     */
    public Builder setReasonId(
        java.lang.String value) {
      copyOnWrite();
      CustomerServiceVo.assignReasonId(instance, value);
      return this;
    }
    /**
     * <code>optional string reasonId = 1;</code>
     */
    public Builder clearReasonId() {      copyOnWrite();
      CustomerServiceVo.resetReasonId(instance);
      return this;
    }
    /**
     * <code>optional string reasonId = 1;</code>
     */
    public Builder setReasonIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CustomerServiceVo.assignReasonIdBytes(instance, value);
      return this;
    }

    /**
     * <code>optional string displayName = 2;</code>
     */
    public java.lang.String getDisplayName() {
      return instance.getDisplayName();
    }
    /**
     * <code>optional string displayName = 2;</code>
     */
    public com.google.protobuf.ByteString
        getDisplayNameBytes() {
      return instance.getDisplayNameBytes();
    }
    /**
     * <code>optional string displayName = 2;</code>
     */
    public Builder setDisplayName(
        java.lang.String value) {
      copyOnWrite();
      CustomerServiceVo.assignDisplayName(instance, value);
      return this;
    }
    /**
     * <code>optional string displayName = 2;</code>
     */
    public Builder clearDisplayName() {      copyOnWrite();
      CustomerServiceVo.resetDisplayName(instance);
      return this;
    }
    /**
     * <code>optional string displayName = 2;</code>
     */
    public Builder setDisplayNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CustomerServiceVo.assignDisplayNameBytes(instance, value);
      return this;
    }

    /**
     * <code>optional bool canCreate = 3;</code>
     *
     * @return The canCreate.
     */
    public boolean getCanCreate() {
      return instance.getCanCreate();
    }
    /**
     * <code>optional bool canCreate = 3;</code>
     *
     * @param value The canCreate to set.
     * @return This builder for chaining.
     */
    public Builder setCanCreate(boolean value) {
      copyOnWrite();
      CustomerServiceVo.assignCanCreate(instance, value);
      return this;
    }
    /**
     * <code>optional bool canCreate = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearCanCreate() {      copyOnWrite();
      CustomerServiceVo.resetCanCreate(instance);
      return this;
    }

    /**
     * <code>optional int32 ticketId = 4;</code>
     *
     * @return The ticketId.
     */
    public int getTicketId() {
      return instance.getTicketId();
    }
    /**
     * <code>optional int32 ticketId = 4;</code>
     *
     * @param value The ticketId to set.
     * @return This builder for chaining.
     */
    public Builder setTicketId(int value) {
      copyOnWrite();
      CustomerServiceVo.assignTicketId(instance, value);
      return this;
    }
    /**
     * <code>optional int32 ticketId = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearTicketId() {      copyOnWrite();
      CustomerServiceVo.resetTicketId(instance);
      return this;
    }

    /**
     * <code>optional string flowName = 5;</code>
     *
     * @return The flowName.
     */
    public java.lang.String getFlowName() {
      return instance.getFlowName();
    }
    /**
     * <code>optional string flowName = 5;</code>
     *
     * @return The bytes for flowName.
     */
    public com.google.protobuf.ByteString
        getFlowNameBytes() {
      return instance.getFlowNameBytes();
    }
    /**
     * <code>optional string flowName = 5;</code>
     *
     * @param value The flowName to set.
     * @return This builder for chaining.
     */
    public Builder setFlowName(
        java.lang.String value) {
      copyOnWrite();
      CustomerServiceVo.assignFlowName(instance, value);
      return this;
    }
    /**
     * <code>optional string flowName = 5;</code>
     *
     * @param value The bytes for flowName to set.
     * @return This builder for chaining.
     */
    public Builder setFlowNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CustomerServiceVo.assignFlowNameBytes(instance, value);
      return this;
    }
    /**
     * <code>optional string flowName = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearFlowName() {      copyOnWrite();
      CustomerServiceVo.resetFlowName(instance);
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
        return new CustomerServiceVo();
      }
      case NEW_BUILDER: {
        return new CustomerServiceVo.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "reasonId_",
            "displayName_",
            "canCreate_",
            "ticketId_",
            "flowName_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0007\u0004\u0004\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CustomerServiceVo> parser = PARSER;
        if (parser == null) {
          synchronized (CustomerServiceVo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(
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


  private static final CustomerServiceVo DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new CustomerServiceVo();
    GeneratedMessageLite.registerDefaultInstance(
      CustomerServiceVo.class, DEFAULT_INSTANCE);
  }

  /**
   * @return the default instance
   */
  public static CustomerServiceVo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * @return the default instance, used as the builder's prototype
   */
  public static CustomerServiceVo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<CustomerServiceVo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static volatile com.google.protobuf.Parser<CustomerServiceVo> PARSER;
}
