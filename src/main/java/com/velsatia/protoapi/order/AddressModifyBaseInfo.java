package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class AddressModifyBaseInfo extends
    com.google.protobuf.GeneratedMessageLite<
        AddressModifyBaseInfo, AddressModifyBaseInfo.Builder> implements
    // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.order.AddressModifyBaseInfo)
    AddressModifyBaseInfoOrBuilder {
  private AddressModifyBaseInfo() {
  }
  public static final int MODIFYENABLE_FIELD_NUMBER = 1;
  private boolean modifyEnable_;
  @java.lang.Override
  public boolean getModifyEnable() {
    return modifyEnable_;
  }
  private void setModifyEnable(boolean value) {
    
    modifyEnable_ = value;
  }
  private void clearModifyEnable() {
    
    modifyEnable_ = false;
  }
  public static void assignModifyEnable(
      AddressModifyBaseInfo message, boolean value) {
    message.setModifyEnable(value);
  }
  public static void resetModifyEnable(AddressModifyBaseInfo message) {
    message.clearModifyEnable();
  }

  public static final int TICKETID_FIELD_NUMBER = 2;
  private long ticketId_;
  @java.lang.Override
  public long getTicketId() {
    return ticketId_;
  }
  private void setTicketId(long value) {
    
    ticketId_ = value;
  }
  private void clearTicketId() {
    
    ticketId_ = 0L;
  }
  public static void assignTicketId(
      AddressModifyBaseInfo message, long value) {
    message.setTicketId(value);
  }
  /**
   * <pre>
   * 表单id
   * </pre>
   *
   * <code>int64 ticketId = 2;</code>
   */
  public static void resetTicketId(AddressModifyBaseInfo message) {
    message.clearTicketId();
  }

  public static final int STATUS_FIELD_NUMBER = 3;
  private int status_;
  @java.lang.Override
  public int getStatus() {
    return status_;
  }
  private void setStatus(int value) {
    
    status_ = value;
  }
  private void clearStatus() {
    
    status_ = 0;
  }
  /**
   * <pre>
   * 表单当前状态
   * </pre>
   *
   * <code>int32 status = 3;</code>
   *
   * @param value The status to set.
   */
  public static void assignStatus(
      AddressModifyBaseInfo message, int value) {
    message.setStatus(value);
  }
  /**
   * <pre>
   * 表单当前状态
   * </pre>
   *
   * <code>int32 status = 3;</code>
   */
  public static void resetStatus(AddressModifyBaseInfo message) {
    message.clearStatus();
  }

  public static final int PENDINGADDRESS_FIELD_NUMBER = 4;
  private OrderAddress pendingAddress_;
  /**
   * <pre>
   * 待修改的地址信息
   * </pre>
   *
   * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
   */
  @java.lang.Override
  public boolean hasPendingAddress() {
    return pendingAddress_ != null;
  }
  /**
   * <pre>
   * 待修改的地址信息
   * </pre>
   *
   * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
   */
  @java.lang.Override
  public OrderAddress getPendingAddress() {
    return pendingAddress_ == null ? OrderAddress.getDefaultInstance() : pendingAddress_;
  }
  private void setPendingAddress(OrderAddress value) {
    value.getClass();
  pendingAddress_ = value;
    
    }
  private void clearPendingAddress() {  pendingAddress_ = null;
    
  }
  /**
   * <pre>
   * 待修改的地址信息
   * </pre>
   *
   * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
   */
  public static void assignPendingAddress(
      AddressModifyBaseInfo message,
      OrderAddress value) {
    message.setPendingAddress(value) ;
  }
  /**
   * <pre>
   * 待修改的地址信息
   * </pre>
   *
   * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
   */
  public static void resetPendingAddress(AddressModifyBaseInfo message) {
    message.clearPendingAddress();
  }
  private void mergePendingAddress(OrderAddress value) {
    value.getClass();
  if (pendingAddress_ != null &&
        pendingAddress_ != OrderAddress.getDefaultInstance()) {
      pendingAddress_ =
        OrderAddress.newBuilder(pendingAddress_).mergeFrom(value).buildPartial();
    } else {
      pendingAddress_ = value;
    }
    
  }
  /**
   * <pre>
   * 待修改的地址信息
   * </pre>
   *
   * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
   */
  public static void mergeIntoPendingAddress(
      AddressModifyBaseInfo message,
      OrderAddress value) {
    message.mergePendingAddress(value) ;
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.order.AddressModifyBaseInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AddressModifyBaseInfo, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.order.AddressModifyBaseInfo)
      AddressModifyBaseInfoOrBuilder {
    // Construct using com.velsatia.protoapi.order.AddressModifyBaseInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean getModifyEnable() {
      return instance.getModifyEnable();
    }
    public Builder setModifyEnable(boolean value) {
      copyOnWrite();
      instance.setModifyEnable(value);
      return this;
    }
    public Builder clearModifyEnable() {
      copyOnWrite();
      instance.clearModifyEnable();
      return this;
    }

    @java.lang.Override
    public long getTicketId() {
      return instance.getTicketId();
    }
    /**
     * <pre>
     * 表单id
     * </pre>
     *
     * <code>int64 ticketId = 2;</code>
     * @param value The ticketId to set.
     */
    
    public Builder setTicketId(long value) {
      copyOnWrite();
      instance.setTicketId(value);
      return this;
    }
    /**
     * <pre>
     * 表单id
     * </pre>
     *
     * <code>int64 ticketId = 2;</code>
     */
    public Builder clearTicketId() {
      copyOnWrite();
      instance.clearTicketId();
      return this;
    }

    @java.lang.Override
    public int getStatus() {
      return instance.getStatus();
    }
    /**
     * <pre>
     * 表单当前状态
     * </pre>
     *
     * <code>int32 status = 3;</code>
     * @param value The status to set.
     */
    
    public Builder setStatus(int value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <pre>
     * 表单当前状态
     * </pre>
     *
     * <code>int32 status = 3;</code>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <pre>
     * 待修改的地址信息
     * </pre>
     *
     * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
     */
    @java.lang.Override
    public boolean hasPendingAddress() {
      return instance.hasPendingAddress();
    }
    /**
     * <pre>
     * 待修改的地址信息
     * </pre>
     *
     * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
     */
    @java.lang.Override
    public OrderAddress getPendingAddress() {
      return instance.getPendingAddress();
    }
    /**
     * <pre>
     * 待修改的地址信息
     * </pre>
     *
     * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
     */
    public Builder setPendingAddress(OrderAddress value) {
      copyOnWrite();
      instance.setPendingAddress(value);
      return this;
      }
    /**
     * <pre>
     * 待修改的地址信息
     * </pre>
     *
     * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
     */
    public Builder setPendingAddress(
        OrderAddress.Builder builderForValue) {
      copyOnWrite();
      instance.setPendingAddress(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 待修改的地址信息
     * </pre>
     *
     * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
     */
    public Builder mergePendingAddress(OrderAddress value) {
      copyOnWrite();
      instance.mergePendingAddress(value);
      return this;
    }
    /**
     * <pre>
     * 待修改的地址信息
     * </pre>
     *
     * <code>.com.velsatia.protoapi.order.OrderAddress pendingAddress = 4;</code>
     */
    public Builder clearPendingAddress() {  copyOnWrite();
      instance.clearPendingAddress();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.order.AddressModifyBaseInfo)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.velsatia.protoapi.order.AddressModifyBaseInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "modifyEnable_",
            "ticketId_",
            "status_",
            "pendingAddress_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0002" +
              "\u0003\u0004\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.velsatia.protoapi.order.AddressModifyBaseInfo> parser = PARSER;
        if (parser == null) {
          synchronized (com.velsatia.protoapi.order.AddressModifyBaseInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.velsatia.protoapi.order.AddressModifyBaseInfo>(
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


  // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.order.AddressModifyBaseInfo)
  private static final com.velsatia.protoapi.order.AddressModifyBaseInfo DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    AddressModifyBaseInfo defaultInstance = new AddressModifyBaseInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AddressModifyBaseInfo.class, defaultInstance);
  }

  public static com.velsatia.protoapi.order.AddressModifyBaseInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.velsatia.protoapi.order.AddressModifyBaseInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AddressModifyBaseInfo> PARSER;

  public static com.google.protobuf.Parser<AddressModifyBaseInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AddressModifyBaseInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AddressModifyBaseInfo parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AddressModifyBaseInfo parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddressModifyBaseInfo parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddressModifyBaseInfo parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddressModifyBaseInfo parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddressModifyBaseInfo parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddressModifyBaseInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddressModifyBaseInfo parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddressModifyBaseInfo parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddressModifyBaseInfo parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddressModifyBaseInfo parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddressModifyBaseInfo parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
