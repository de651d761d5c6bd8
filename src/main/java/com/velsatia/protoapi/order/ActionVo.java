package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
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
 * Protobuf type {@code ActionVo}
 */
public final class ActionVo extends
    GeneratedMessageLite<ActionVo, ActionVo.Builder> implements
    // @@protoc_insertion_point(message_implements:ActionVo)
    ActionVoOrBuilder {
  private ActionVo() {
    actionCode_ = "";
    actionDesc_ = "";
    payNameCode_ = "";
    redirectUrl_ = "";
    redirectType_ = "";
    opcToken_ = "";
  }
  public static final int ACTIONCODE_FIELD_NUMBER = 1;
  private String actionCode_;
  /**
   * <pre>
   *操作类型
   * </pre>
   *
   * <code>string actionCode = 1;</code>
   */
  @Override
  public String getActionCode() {
    return actionCode_;
  }
  /**
   * <pre>
   *操作类型
   * </pre>
   *
   * <code>string actionCode = 1;</code>
   */
  @Override
  public ByteString
      getActionCodeBytes() {
    return ByteString.copyFromUtf8(actionCode_);
  }
  /**
   * <pre>
   *操作类型
   * </pre>
   *
   * <code>string actionCode = 1;</code>
   */
  private void setActionCode(
      String value) {
    Objects.requireNonNull(value);

    actionCode_ = value;
  }
  /**
   * <pre>
   *操作类型
   * </pre>
   *
   * <code>string actionCode = 1;</code>
   */
  private void clearActionCode() {

    actionCode_ = getDefaultInstance().getActionCode();
  }
  /**
   * <pre>
   *操作类型
   * </pre>
   *
   * <code>string actionCode = 1;</code>
   */
  private void setActionCodeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
      actionCode_ = value.toStringUtf8();

  }

  public static final int ACTIONDESC_FIELD_NUMBER = 2;
  private String actionDesc_;
  /**
   * <pre>
   *操作描述
   * </pre>
   *
   * <code>string actionDesc = 2;</code>
   */
  @Override
  public String getActionDesc() {
    return actionDesc_;
  }
  /**
   * <pre>
   *操作描述
   * </pre>
   *
   * <code>string actionDesc = 2;</code>
   */
  @Override
  public ByteString
      getActionDescBytes() {
    return ByteString.copyFromUtf8(actionDesc_);
  }
  /**
   * <pre>
   *操作描述
   * </pre>
   *
   * <code>string actionDesc = 2;</code>
   */
  private void setActionDesc(
      String value) {
    Objects.requireNonNull(value);

    actionDesc_ = value;
  }
  /**
   * <pre>
   *操作描述
   * </pre>
   *
   * <code>string actionDesc = 2;</code>
   */
  private void clearActionDesc() {

    actionDesc_ = getDefaultInstance().getActionDesc();
  }
  /**
   * <pre>
   *操作描述
   * </pre>
   *
   * <code>string actionDesc = 2;</code>
   */
  private void setActionDescBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
      actionDesc_ = value.toStringUtf8();

  }

  public static final int PAYNAMECODE_FIELD_NUMBER = 3;
  private String payNameCode_;
  /**
   * <pre>
   *支付方式编码
   * </pre>
   *
   * <code>string payNameCode = 3;</code>
   */
  @Override
  public String getPayNameCode() {
    return payNameCode_;
  }
  /**
   * <pre>
   *支付方式编码
   * </pre>
   *
   * <code>string payNameCode = 3;</code>
   */
  @Override
  public ByteString
      getPayNameCodeBytes() {
    return ByteString.copyFromUtf8(payNameCode_);
  }
  /**
   * <pre>
   *支付方式编码
   * </pre>
   *
   * <code>string payNameCode = 3;</code>
   */
  private void setPayNameCode(
      String value) {
    Objects.requireNonNull(value);

    payNameCode_ = value;
  }
  /**
   * <pre>
   *支付方式编码
   * </pre>
   *
   * <code>string payNameCode = 3;</code>
   */
  private void clearPayNameCode() {

    payNameCode_ = getDefaultInstance().getPayNameCode();
  }
  /**
   * <pre>
   *支付方式编码
   * </pre>
   *
   * <code>string payNameCode = 3;</code>
   */
  private void setPayNameCodeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
      payNameCode_ = value.toStringUtf8();

  }

  public static final int REDIRECTURL_FIELD_NUMBER = 4;
  private String redirectUrl_;
  /**
   * <pre>
   *跳转地址
   * </pre>
   *
   * <code>string redirectUrl = 4;</code>
   */
  @Override
  public String getRedirectUrl() {
    return redirectUrl_;
  }
  /**
   * <pre>
   *跳转地址
   * </pre>
   *
   * <code>string redirectUrl = 4;</code>
   */
  @Override
  public ByteString
      getRedirectUrlBytes() {
    return ByteString.copyFromUtf8(redirectUrl_);
  }
  /**
   * <pre>
   *跳转地址
   * </pre>
   *
   * <code>string redirectUrl = 4;</code>
   */
  private void setRedirectUrl(
      String value) {
    Objects.requireNonNull(value);

    redirectUrl_ = value;
  }
  /**
   * <pre>
   *跳转地址
   * </pre>
   *
   * <code>string redirectUrl = 4;</code>
   */
  private void clearRedirectUrl() {

    redirectUrl_ = getDefaultInstance().getRedirectUrl();
  }
  /**
   * <pre>
   *跳转地址
   * </pre>
   *
   * <code>string redirectUrl = 4;</code>
   */
  private void setRedirectUrlBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
      redirectUrl_ = value.toStringUtf8();

  }

  public static final int REDIRECTTYPE_FIELD_NUMBER = 5;
  private String redirectType_;
  /**
   * <code>string redirectType = 5;</code>
   */
  @Override
  public String getRedirectType() {
    return redirectType_;
  }
  /**
   * <code>string redirectType = 5;</code>
   */
  @Override
  public ByteString
      getRedirectTypeBytes() {
    return ByteString.copyFromUtf8(redirectType_);
  }
  /**
   * <code>string redirectType = 5;</code>
   */
  private void setRedirectType(
      String value) {
    Objects.requireNonNull(value);

    redirectType_ = value;
  }
  /**
   * <code>string redirectType = 5;</code>
   */
  private void clearRedirectType() {

    redirectType_ = getDefaultInstance().getRedirectType();
  }
  /**
   * <code>string redirectType = 5;</code>
   */
  private void setRedirectTypeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
      redirectType_ = value.toStringUtf8();

  }

  public static final int OPCTOKEN_FIELD_NUMBER = 6;
  private String opcToken_;
  /**
   * <pre>
   *换取token
   * </pre>
   *
   * <code>string opcToken = 6;</code>
   */
  @Override
  public String getOpcToken() {
    return opcToken_;
  }
  /**
   * <pre>
   *换取token
   * </pre>
   *
   * <code>string opcToken = 6;</code>
   */
  @Override
  public ByteString
      getOpcTokenBytes() {
    return ByteString.copyFromUtf8(opcToken_);
  }
  /**
   * <pre>
   *换取token
   * </pre>
   *
   * <code>string opcToken = 6;</code>
   */
  private void setOpcToken(
      String value) {
    Objects.requireNonNull(value);

    opcToken_ = value;
  }
  /**
   * <pre>
   *换取token
   * </pre>
   *
   * <code>string opcToken = 6;</code>
   */
  private void clearOpcToken() {

    opcToken_ = getDefaultInstance().getOpcToken();
  }
  /**
   * <pre>
   *换取token
   * </pre>
   *
   * <code>string opcToken = 6;</code>
   */
  private void setOpcTokenBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
      opcToken_ = value.toStringUtf8();

  }

  public static final int NEWOFFLINE_FIELD_NUMBER = 7;
  private boolean newOffline_;
  /**
   * <pre>
   *是否使用新的文案
   * </pre>
   *
   * <code>bool newOffline = 7;</code>
   */
  @Override
  public boolean getNewOffline() {
    return newOffline_;
  }
  /**
   * <pre>
   *是否使用新的文案
   * </pre>
   *
   * <code>bool newOffline = 7;</code>
   */
  private void setNewOffline(boolean value) {

    newOffline_ = value;
  }
  /**
   * <pre>
   *是否使用新的文案
   * </pre>
   *
   * <code>bool newOffline = 7;</code>
   */
  private void clearNewOffline() {

    newOffline_ = false;
  }

  public static final int UNIQUEPREORDERID_FIELD_NUMBER = 8;
  private int uniquePreOrderId_;
  /**
   * <pre>
   *发起支付的唯一标识
   * </pre>
   *
   * <code>int32 uniquePreOrderId = 8;</code>
   */
  @Override
  public int getUniquePreOrderId() {
    return uniquePreOrderId_;
  }
  /**
   * <pre>
   *发起支付的唯一标识
   * </pre>
   *
   * <code>int32 uniquePreOrderId = 8;</code>
   */
  private void setUniquePreOrderId(int value) {

    uniquePreOrderId_ = value;
  }
  /**
   * <pre>
   *发起支付的唯一标识
   * </pre>
   *
   * <code>int32 uniquePreOrderId = 8;</code>
   */
  private void clearUniquePreOrderId() {

    uniquePreOrderId_ = 0;
  }

  public static ActionVo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ActionVo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ActionVo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ActionVo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ActionVo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ActionVo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ActionVo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ActionVo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  @SuppressWarnings("unused")
  public static ActionVo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ActionVo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ActionVo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ActionVo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ActionVo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ActionVo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ActionVo, Builder> implements
      // @@protoc_insertion_point(builder_implements:ActionVo)
      ActionVoOrBuilder {
    // Construct using ActionVo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *操作类型
     * </pre>
     *
     * <code>string actionCode = 1;</code>
     */
    @Override
    public String getActionCode() {
      return instance.getActionCode();
    }
    /**
     * <pre>
     *操作类型
     * </pre>
     *
     * <code>string actionCode = 1;</code>
     */
    @Override
    public ByteString
        getActionCodeBytes() {
      return instance.getActionCodeBytes();
    }
    /**
     * <pre>
     *操作类型
     * </pre>
     *
     * <code>string actionCode = 1;</code>
     */
    public Builder setActionCode(
        String value) {
      copyOnWrite();
      instance.setActionCode(value);
      return this;
    }
    /**
     * <pre>
     *操作类型
     * </pre>
     *
     * <code>string actionCode = 1;</code>
     */
    public Builder clearActionCode() {
      copyOnWrite();
      instance.clearActionCode();
      return this;
    }
    /**
     * <pre>
     *操作类型
     * </pre>
     *
     * <code>string actionCode = 1;</code>
     */
    public Builder setActionCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setActionCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     *操作描述
     * </pre>
     *
     * <code>string actionDesc = 2;</code>
     */
    @Override
    public String getActionDesc() {
      return instance.getActionDesc();
    }
    /**
     * <pre>
     *操作描述
     * </pre>
     *
     * <code>string actionDesc = 2;</code>
     */
    @Override
    public ByteString
        getActionDescBytes() {
      return instance.getActionDescBytes();
    }
    /**
     * <pre>
     *操作描述
     * </pre>
     *
     * <code>string actionDesc = 2;</code>
     */
    public Builder setActionDesc(
        String value) {
      copyOnWrite();
      instance.setActionDesc(value);
      return this;
    }
    /**
     * <pre>
     *操作描述
     * </pre>
     *
     * <code>string actionDesc = 2;</code>
     */
    public Builder clearActionDesc() {
      copyOnWrite();
      instance.clearActionDesc();
      return this;
    }
    /**
     * <pre>
     *操作描述
     * </pre>
     *
     * <code>string actionDesc = 2;</code>
     */
    public Builder setActionDescBytes(
        ByteString value) {
      copyOnWrite();
      instance.setActionDescBytes(value);
      return this;
    }

    /**
     * <pre>
     *支付方式编码
     * </pre>
     *
     * <code>string payNameCode = 3;</code>
     */
    @Override
    public String getPayNameCode() {
      return instance.getPayNameCode();
    }
    /**
     * <pre>
     *支付方式编码
     * </pre>
     *
     * <code>string payNameCode = 3;</code>
     */
    @Override
    public ByteString
        getPayNameCodeBytes() {
      return instance.getPayNameCodeBytes();
    }
    /**
     * <pre>
     *支付方式编码
     * </pre>
     *
     * <code>string payNameCode = 3;</code>
     */
    public Builder setPayNameCode(
        String value) {
      copyOnWrite();
      instance.setPayNameCode(value);
      return this;
    }
    /**
     * <pre>
     *支付方式编码
     * </pre>
     *
     * <code>string payNameCode = 3;</code>
     */
    public Builder clearPayNameCode() {
      copyOnWrite();
      instance.clearPayNameCode();
      return this;
    }
    /**
     * <pre>
     *支付方式编码
     * </pre>
     *
     * <code>string payNameCode = 3;</code>
     */
    public Builder setPayNameCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPayNameCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string redirectUrl = 4;</code>
     */
    @Override
    public String getRedirectUrl() {
      return instance.getRedirectUrl();
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string redirectUrl = 4;</code>
     */
    @Override
    public ByteString
        getRedirectUrlBytes() {
      return instance.getRedirectUrlBytes();
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string redirectUrl = 4;</code>
     */
    public Builder setRedirectUrl(
        String value) {
      copyOnWrite();
      instance.setRedirectUrl(value);
      return this;
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string redirectUrl = 4;</code>
     */
    public Builder clearRedirectUrl() {
      copyOnWrite();
      instance.clearRedirectUrl();
      return this;
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string redirectUrl = 4;</code>
     */
    public Builder setRedirectUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRedirectUrlBytes(value);
      return this;
    }

    /**
     * <code>string redirectType = 5;</code>
     */
    @Override
    public String getRedirectType() {
      return instance.getRedirectType();
    }
    /**
     * <code>string redirectType = 5;</code>
     */
    @Override
    public ByteString
        getRedirectTypeBytes() {
      return instance.getRedirectTypeBytes();
    }
    /**
     * <code>string redirectType = 5;</code>
     */
    public Builder setRedirectType(
        String value) {
      copyOnWrite();
      instance.setRedirectType(value);
      return this;
    }
    /**
     * <code>string redirectType = 5;</code>
     */
    public Builder clearRedirectType() {
      copyOnWrite();
      instance.clearRedirectType();
      return this;
    }
    /**
     * <code>string redirectType = 5;</code>
     */
    public Builder setRedirectTypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRedirectTypeBytes(value);
      return this;
    }

    /**
     * <pre>
     *换取token
     * </pre>
     *
     * <code>string opcToken = 6;</code>
     */
    @Override
    public String getOpcToken() {
      return instance.getOpcToken();
    }
    /**
     * <pre>
     *换取token
     * </pre>
     *
     * <code>string opcToken = 6;</code>
     */
    @Override
    public ByteString
        getOpcTokenBytes() {
      return instance.getOpcTokenBytes();
    }
    /**
     * <pre>
     *换取token
     * </pre>
     *
     * <code>string opcToken = 6;</code>
     */
    public Builder setOpcToken(
        String value) {
      copyOnWrite();
      instance.setOpcToken(value);
      return this;
    }
    /**
     * <pre>
     *换取token
     * </pre>
     *
     * <code>string opcToken = 6;</code>
     */
    public Builder clearOpcToken() {
      copyOnWrite();
      instance.clearOpcToken();
      return this;
    }
    /**
     * <pre>
     *换取token
     * </pre>
     *
     * <code>string opcToken = 6;</code>
     */
    public Builder setOpcTokenBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOpcTokenBytes(value);
      return this;
    }

    /**
     * <pre>
     *是否使用新的文案
     * </pre>
     *
     * <code>bool newOffline = 7;</code>
     */
    @Override
    public boolean getNewOffline() {
      return instance.getNewOffline();
    }
    /**
     * <pre>
     *是否使用新的文案
     * </pre>
     *
     * <code>bool newOffline = 7;</code>
     */
    public Builder setNewOffline(boolean value) {
      copyOnWrite();
      instance.setNewOffline(value);
      return this;
    }
    /**
     * <pre>
     *是否使用新的文案
     * </pre>
     *
     * <code>bool newOffline = 7;</code>
     */
    public Builder clearNewOffline() {
      copyOnWrite();
      instance.clearNewOffline();
      return this;
    }

    /**
     * <pre>
     *发起支付的唯一标识
     * </pre>
     *
     * <code>int32 uniquePreOrderId = 8;</code>
     */
    @Override
    public int getUniquePreOrderId() {
      return instance.getUniquePreOrderId();
    }
    /**
     * <pre>
     *发起支付的唯一标识
     * </pre>
     *
     * <code>int32 uniquePreOrderId = 8;</code>
     */
    public Builder setUniquePreOrderId(int value) {
      copyOnWrite();
      instance.setUniquePreOrderId(value);
      return this;
    }
    /**
     * <pre>
     *发起支付的唯一标识
     * </pre>
     *
     * <code>int32 uniquePreOrderId = 8;</code>
     */
    public Builder clearUniquePreOrderId() {
      copyOnWrite();
      instance.clearUniquePreOrderId();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ActionVo)
  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActionVo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "actionCode_",
            "actionDesc_",
            "payNameCode_",
            "redirectUrl_",
            "redirectType_",
            "opcToken_",
            "newOffline_",
            "uniquePreOrderId_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
              "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0007\b\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ActionVo> parser = PARSER;
        if (parser == null) {
          synchronized (ActionVo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ActionVo>(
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


  // @@protoc_insertion_point(class_scope:ActionVo)
  private static final ActionVo DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new ActionVo();
    GeneratedMessageLite.registerDefaultInstance(
      ActionVo.class, DEFAULT_INSTANCE);
  }

  public static ActionVo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ActionVo> PARSER;

  public static com.google.protobuf.Parser<ActionVo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
