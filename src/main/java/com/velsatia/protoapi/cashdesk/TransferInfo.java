package com.velsatia.protoapi.cashdesk;

import java.util.Objects;

/**
 * <pre>
 &#42; 银行转账信息
 * </pre>
 */
public final class TransferInfo extends
    com.google.protobuf.GeneratedMessageLite<
        TransferInfo, TransferInfo.Builder> implements
    TransferInfoOrBuilder {
  private TransferInfo() {
    companyName_ = "";
    accountNo_ = "";
    bankName_ = "";
    bankAddress_ = "";
    swiftCode_ = "";
  }
  public static final int COMPANYNAME_FIELD_NUMBER = 1;
  private java.lang.String companyName_;
  /**
   * <pre>
   &#42; 公司名
   * </pre>
   *
   * <code>string companyName = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getCompanyName() {
    return companyName_;
  }
  /**
   * <pre>
   &#42; 公司名
   * </pre>
   *
   * <code>string companyName = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCompanyNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(companyName_);
  }
  /**
   * <pre>
   &#42; 公司名
   * </pre>
   *
   * <code>string companyName = 1;</code>
   */
  private void setCompanyName(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    companyName_ = value;
  }
  /**
   * <pre>
   &#42; 公司名
   * </pre>
   *
   * <code>string companyName = 1;</code>
   */
  private void clearCompanyName() {
    
    companyName_ = getDefaultInstance().getCompanyName();
  }
  /**
   * <pre>
   &#42; 公司名
   * </pre>
   *
   * <code>string companyName = 1;</code>
   */
  private void setCompanyNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    companyName_ = value.toStringUtf8();
    
  }

  public static final int ACCOUNTNO_FIELD_NUMBER = 2;
  private java.lang.String accountNo_;
  /**
   * <pre>
   &#42; 银行帐号
   * </pre>
   *
   * <code>string accountNo = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getAccountNo() {
    return accountNo_;
  }
  /**
   * <pre>
   &#42; 银行帐号
   * </pre>
   *
   * <code>string accountNo = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAccountNoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(accountNo_);
  }
  /**
   * <pre>
   &#42; 银行帐号
   * </pre>
   *
   * <code>string accountNo = 2;</code>
   */
  private void setAccountNo(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    accountNo_ = value;
  }
  /**
   * <pre>
   &#42; 银行帐号
   * </pre>
   *
   * <code>string accountNo = 2;</code>
   */
  private void clearAccountNo() {
    
    accountNo_ = getDefaultInstance().getAccountNo();
  }
  /**
   * <pre>
   &#42; 银行帐号
   * </pre>
   *
   * <code>string accountNo = 2;</code>
   */
  private void setAccountNoBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    accountNo_ = value.toStringUtf8();
    
  }

  public static final int BANKNAME_FIELD_NUMBER = 3;
  private java.lang.String bankName_;
  /**
   * <code>string bankName = 3;</code>
   */
  @java.lang.Override
  public java.lang.String getBankName() {
    return bankName_;
  }
  /**
   * <code>string bankName = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBankNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bankName_);
  }
  /**
   * <code>string bankName = 3;</code>
   */
  private void setBankName(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    bankName_ = value;
  }
  /**
   * <code>string bankName = 3;</code>
   */
  private void clearBankName() {
    
    bankName_ = getDefaultInstance().getBankName();
  }
  /**
   * <code>string bankName = 3;</code>
   */
  private void setBankNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    bankName_ = value.toStringUtf8();
    
  }

  public static final int BANKADDRESS_FIELD_NUMBER = 4;
  private java.lang.String bankAddress_;
  /**
   * <code>string bankAddress = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getBankAddress() {
    return bankAddress_;
  }
  /**
   * <code>string bankAddress = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBankAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bankAddress_);
  }
  /**
   * <code>string bankAddress = 4;</code>
   */
  private void setBankAddress(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    bankAddress_ = value;
  }
  /**
   * <code>string bankAddress = 4;</code>
   */
  private void clearBankAddress() {
    
    bankAddress_ = getDefaultInstance().getBankAddress();
  }
  /**
   * <code>string bankAddress = 4;</code>
   */
  private void setBankAddressBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    bankAddress_ = value.toStringUtf8();
    
  }

  public static final int SWIFTCODE_FIELD_NUMBER = 5;
  private java.lang.String swiftCode_;
  /**
   * <code>string swiftCode = 5;</code>
   */
  @java.lang.Override
  public java.lang.String getSwiftCode() {
    return swiftCode_;
  }
  /**
   * <code>string swiftCode = 5;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSwiftCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(swiftCode_);
  }
  /**
   * <code>string swiftCode = 5;</code>
   */
  private void setSwiftCode(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    swiftCode_ = value;
  }
  /**
   * <code>string swiftCode = 5;</code>
   */
  private void clearSwiftCode() {
    
    swiftCode_ = getDefaultInstance().getSwiftCode();
  }
  /**
   * <code>string swiftCode = 5;</code>
   */
  private void setSwiftCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    swiftCode_ = value.toStringUtf8();
    
  }

  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.TransferInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.velsatia.protoapi.cashdesk.TransferInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   &#42; 银行转账信息
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.velsatia.protoapi.cashdesk.TransferInfo, Builder> implements
      com.velsatia.protoapi.cashdesk.TransferInfoOrBuilder {
    // Construct using com.velsatia.protoapi.cashdesk.TransferInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     &#42; 公司名
     * </pre>
     *
     * <code>string companyName = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getCompanyName() {
      return instance.getCompanyName();
    }
    /**
     * <pre>
     &#42; 公司名
     * </pre>
     *
     * <code>string companyName = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCompanyNameBytes() {
      return instance.getCompanyNameBytes();
    }
    /**
     * <pre>
     &#42; 公司名
     * </pre>
     *
     * <code>string companyName = 1;</code>
     */
    public Builder setCompanyName(
        java.lang.String value) {
      copyOnWrite();
      instance.setCompanyName(value);
      return this;
    }
    /**
     * <pre>
     &#42; 公司名
     * </pre>
     *
     * <code>string companyName = 1;</code>
     */
    public Builder clearCompanyName() {  
      copyOnWrite();
      instance.clearCompanyName();
      return this;
    }
    /**
     * <pre>
     &#42; 公司名
     * </pre>
     *
     * <code>string companyName = 1;</code>
     */
    public Builder setCompanyNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCompanyNameBytes(value);
      return this;
    }

    /**
     * <pre>
     &#42; 银行帐号
     * </pre>
     *
     * <code>string accountNo = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getAccountNo() {
      return instance.getAccountNo();
    }
    /**
     * <pre>
     &#42; 银行帐号
     * </pre>
     *
     * <code>string accountNo = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAccountNoBytes() {
      return instance.getAccountNoBytes();
    }
    /**
     * <pre>
     &#42; 银行帐号
     * </pre>
     *
     * <code>string accountNo = 2;</code>
     */
    public Builder setAccountNo(
        java.lang.String value) {
      copyOnWrite();
      instance.setAccountNo(value);
      return this;
    }
    /**
     * <pre>
     &#42; 银行帐号
     * </pre>
     *
     * <code>string accountNo = 2;</code>
     */
    public Builder clearAccountNo() {  
      copyOnWrite();
      instance.clearAccountNo();
      return this;
    }
    /**
     * <pre>
     &#42; 银行帐号
     * </pre>
     *
     * <code>string accountNo = 2;</code>
     */
    public Builder setAccountNoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAccountNoBytes(value);
      return this;
    }

    /**
     * <code>string bankName = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getBankName() {
      return instance.getBankName();
    }
    /**
     * <code>string bankName = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBankNameBytes() {
      return instance.getBankNameBytes();
    }
    /**
     * <code>string bankName = 3;</code>
     */
    public Builder setBankName(
        java.lang.String value) {
      copyOnWrite();
      instance.setBankName(value);
      return this;
    }
    /**
     * <code>string bankName = 3;</code>
     */
    public Builder clearBankName() {  
      copyOnWrite();
      instance.clearBankName();
      return this;
    }
    /**
     * <code>string bankName = 3;</code>
     */
    public Builder setBankNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBankNameBytes(value);
      return this;
    }

    /**
     * <code>string bankAddress = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getBankAddress() {
      return instance.getBankAddress();
    }
    /**
     * <code>string bankAddress = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBankAddressBytes() {
      return instance.getBankAddressBytes();
    }
    /**
     * <code>string bankAddress = 4;</code>
     */
    public Builder setBankAddress(
        java.lang.String value) {
      copyOnWrite();
      instance.setBankAddress(value);
      return this;
    }
    /**
     * <code>string bankAddress = 4;</code>
     */
    public Builder clearBankAddress() {  
      copyOnWrite();
      instance.clearBankAddress();
      return this;
    }
    /**
     * <code>string bankAddress = 4;</code>
     */
    public Builder setBankAddressBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBankAddressBytes(value);
      return this;
    }

    /**
     * <code>string swiftCode = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getSwiftCode() {
      return instance.getSwiftCode();
    }
    /**
     * <code>string swiftCode = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSwiftCodeBytes() {
      return instance.getSwiftCodeBytes();
    }
    /**
     * <code>string swiftCode = 5;</code>
     */
    public Builder setSwiftCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setSwiftCode(value);
      return this;
    }
    /**
     * <code>string swiftCode = 5;</code>
     */
    public Builder clearSwiftCode() {  
      copyOnWrite();
      instance.clearSwiftCode();
      return this;
    }
    /**
     * <code>string swiftCode = 5;</code>
     */
    public Builder setSwiftCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSwiftCodeBytes(value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.velsatia.protoapi.cashdesk.TransferInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new java.lang.Object[] {
            "companyName_",
            "accountNo_",
            "bankName_",
            "bankAddress_",
            "swiftCode_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.velsatia.protoapi.cashdesk.TransferInfo> parser = PARSER;
        if (parser == null) {
          synchronized (com.velsatia.protoapi.cashdesk.TransferInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.velsatia.protoapi.cashdesk.TransferInfo>(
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


  private static final com.velsatia.protoapi.cashdesk.TransferInfo DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new TransferInfo();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      TransferInfo.class, DEFAULT_INSTANCE);
  }

  public static com.velsatia.protoapi.cashdesk.TransferInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TransferInfo> PARSER;

  public static com.google.protobuf.Parser<TransferInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
