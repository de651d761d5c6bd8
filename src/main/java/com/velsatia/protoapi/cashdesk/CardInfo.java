package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CardInfo extends GeneratedMessageLite<CardInfo, CardInfo.Builder> implements CardInfoOrBuilder {
  private static final CardInfo DEFAULT_INSTANCE;
  public static final int CARDNO_FIELD_NUMBER = 3;
  public static final int CARDTYPECODE_FIELD_NUMBER = 2;
  public static final int CARDTYPEID_FIELD_NUMBER = 1;
  public static final int EXPIREDDATE_FIELD_NUMBER = 4;
  public static final int NAME_FIELD_NUMBER = 6;
  private static volatile Parser<CardInfo> PARSER = null;
  public static final int SECURITYCODE_FIELD_NUMBER = 5;
  private String cardNo_ = "";
  private String cardTypeCode_ = "";
  private long cardTypeId_;
  private String expiredDate_ = "";
  private String name_ = "";
  private String securityCode_ = "";

  public static final class Builder extends GeneratedMessageLite.Builder<CardInfo, CardInfo.Builder> implements CardInfoOrBuilder {

    private Builder() {
      super(CardInfo.defaultInstance());
    }

    public long getCardTypeId() {
      return ((CardInfo) this.instance).getCardTypeId();
    }

    public CardInfo.Builder setCardTypeId(long value) {
      copyOnWrite();
      CardInfo.setCardTypeIdOn((CardInfo) this.instance, value);
      return this;
    }

    public CardInfo.Builder clearCardTypeId() {
      copyOnWrite();
      CardInfo.clearCardTypeIdOn((CardInfo) this.instance);
      return this;
    }

    public String getCardTypeCode() {
      return ((CardInfo) this.instance).getCardTypeCode();
    }

    public ByteString getCardTypeCodeBytes() {
      return ((CardInfo) this.instance).getCardTypeCodeBytes();
    }

    public CardInfo.Builder setCardTypeCode(String value) {
      copyOnWrite();
      CardInfo.setCardTypeCodeOn((CardInfo) this.instance, value);
      return this;
    }

    public CardInfo.Builder clearCardTypeCode() {
      copyOnWrite();
      CardInfo.clearCardTypeCodeOn((CardInfo) this.instance);
      return this;
    }

    public CardInfo.Builder setCardTypeCodeBytes(ByteString value) {
      copyOnWrite();
      CardInfo.setCardTypeCodeBytesOn((CardInfo) this.instance, value);
      return this;
    }

    public String getCardNo() {
      return ((CardInfo) this.instance).getCardNo();
    }

    public ByteString getCardNoBytes() {
      return ((CardInfo) this.instance).getCardNoBytes();
    }

    public CardInfo.Builder setCardNo(String value) {
      copyOnWrite();
      CardInfo.setCardNoOn((CardInfo) this.instance, value);
      return this;
    }

    public CardInfo.Builder clearCardNo() {
      copyOnWrite();
      CardInfo.clearCardNoOn((CardInfo) this.instance);
      return this;
    }

    public CardInfo.Builder setCardNoBytes(ByteString value) {
      copyOnWrite();
      CardInfo.setCardNoBytesOn((CardInfo) this.instance, value);
      return this;
    }

    public String getExpiredDate() {
      return ((CardInfo) this.instance).getExpiredDate();
    }

    public ByteString getExpiredDateBytes() {
      return ((CardInfo) this.instance).getExpiredDateBytes();
    }

    public CardInfo.Builder setExpiredDate(String value) {
      copyOnWrite();
      CardInfo.setExpiredDateOn((CardInfo) this.instance, value);
      return this;
    }

    public CardInfo.Builder clearExpiredDate() {
      copyOnWrite();
      CardInfo.clearExpiredDateOn((CardInfo) this.instance);
      return this;
    }

    public CardInfo.Builder setExpiredDateBytes(ByteString value) {
      copyOnWrite();
      CardInfo.setExpiredDateBytesOn((CardInfo) this.instance, value);
      return this;
    }

    public String getSecurityCode() {
      return ((CardInfo) this.instance).getSecurityCode();
    }

    public ByteString getSecurityCodeBytes() {
      return ((CardInfo) this.instance).getSecurityCodeBytes();
    }

    public CardInfo.Builder setSecurityCode(String value) {
      copyOnWrite();
      CardInfo.setSecurityCodeOn((CardInfo) this.instance, value);
      return this;
    }

    public CardInfo.Builder clearSecurityCode() {
      copyOnWrite();
      CardInfo.clearSecurityCodeOn((CardInfo) this.instance);
      return this;
    }

    public CardInfo.Builder setSecurityCodeBytes(ByteString value) {
      copyOnWrite();
      CardInfo.setSecurityCodeBytesOn((CardInfo) this.instance, value);
      return this;
    }

    public String getName() {
      return ((CardInfo) this.instance).getName();
    }

    public ByteString getNameBytes() {
      return ((CardInfo) this.instance).getNameBytes();
    }

    public CardInfo.Builder setName(String value) {
      copyOnWrite();
      CardInfo.setNameOn((CardInfo) this.instance, value);
      return this;
    }

    public CardInfo.Builder clearName() {
      copyOnWrite();
      CardInfo.clearNameOn((CardInfo) this.instance);
      return this;
    }

    public CardInfo.Builder setNameBytes(ByteString value) {
      copyOnWrite();
      CardInfo.setNameBytesOn((CardInfo) this.instance, value);
      return this;
    }
  }

  private CardInfo() {
  }

  public long getCardTypeId() {
    return this.cardTypeId_;
  }

  private void setCardTypeId(long value) {
    this.cardTypeId_ = value;
  }

  // Static accessors used by the Builder to reach the private mutators.
  public static void setCardTypeIdOn(CardInfo info, long value) {
    info.setCardTypeId(value);
  }

  private void clearCardTypeId() {
    this.cardTypeId_ = 0;
  }

  public static void clearCardTypeIdOn(CardInfo info) {
    info.clearCardTypeId();
  }

  public String getCardTypeCode() {
    return this.cardTypeCode_;
  }

  public ByteString getCardTypeCodeBytes() {
    return ByteString.copyFromUtf8(this.cardTypeCode_);
  }

  private void setCardTypeCode(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.cardTypeCode_ = value;
  }

  public static void setCardTypeCodeOn(CardInfo info, String value) {
    info.setCardTypeCode(value);
  }

  private void clearCardTypeCode() {
    this.cardTypeCode_ = getDefaultInstance().getCardTypeCode();
  }

  public static void clearCardTypeCodeOn(CardInfo info) {
    info.clearCardTypeCode();
  }

  private void setCardTypeCodeBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.cardTypeCode_ = value.toStringUtf8();
  }

  public static void setCardTypeCodeBytesOn(CardInfo info, ByteString value) {
    info.setCardTypeCodeBytes(value);
  }

  public String getCardNo() {
    return this.cardNo_;
  }

  public ByteString getCardNoBytes() {
    return ByteString.copyFromUtf8(this.cardNo_);
  }

  private void setCardNo(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.cardNo_ = value;
  }

  public static void setCardNoOn(CardInfo info, String value) {
    info.setCardNo(value);
  }

  private void clearCardNo() {
    this.cardNo_ = getDefaultInstance().getCardNo();
  }

  public static void clearCardNoOn(CardInfo info) {
    info.clearCardNo();
  }

  private void setCardNoBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.cardNo_ = value.toStringUtf8();
  }

  public static void setCardNoBytesOn(CardInfo info, ByteString value) {
    info.setCardNoBytes(value);
  }

  public String getExpiredDate() {
    return this.expiredDate_;
  }

  public ByteString getExpiredDateBytes() {
    return ByteString.copyFromUtf8(this.expiredDate_);
  }

  private void setExpiredDate(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.expiredDate_ = value;
  }

  public static void setExpiredDateOn(CardInfo info, String value) {
    info.setExpiredDate(value);
  }

  private void clearExpiredDate() {
    this.expiredDate_ = getDefaultInstance().getExpiredDate();
  }

  public static void clearExpiredDateOn(CardInfo info) {
    info.clearExpiredDate();
  }

  private void setExpiredDateBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.expiredDate_ = value.toStringUtf8();
  }

  public static void setExpiredDateBytesOn(CardInfo info, ByteString value) {
    info.setExpiredDateBytes(value);
  }

  public String getSecurityCode() {
    return this.securityCode_;
  }

  public ByteString getSecurityCodeBytes() {
    return ByteString.copyFromUtf8(this.securityCode_);
  }

  private void setSecurityCode(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.securityCode_ = value;
  }

  public static void setSecurityCodeOn(CardInfo info, String value) {
    info.setSecurityCode(value);
  }

  private void clearSecurityCode() {
    this.securityCode_ = getDefaultInstance().getSecurityCode();
  }

  public static void clearSecurityCodeOn(CardInfo info) {
    info.clearSecurityCode();
  }

  private void setSecurityCodeBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.securityCode_ = value.toStringUtf8();
  }

  public static void setSecurityCodeBytesOn(CardInfo info, ByteString value) {
    info.setSecurityCodeBytes(value);
  }

  public String getName() {
    return this.name_;
  }

  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(this.name_);
  }

  private void setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.name_ = value;
  }

  public static void setNameOn(CardInfo info, String value) {
    info.setName(value);
  }

  private void clearName() {
    this.name_ = getDefaultInstance().getName();
  }

  public static void clearNameOn(CardInfo info) {
    info.clearName();
  }

  private void setNameBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.name_ = value.toStringUtf8();
  }

  public static void setNameBytesOn(CardInfo info, ByteString value) {
    info.setNameBytes(value);
  }

  public static CardInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CardInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CardInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    DEFAULT_INSTANCE = new CardInfo();
    GeneratedMessageLite.registerDefaultInstance(CardInfo.class, DEFAULT_INSTANCE);
  }

  public static CardInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CardInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CardInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CardInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CardInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CardInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CardInfo parseFrom(InputStream input) throws IOException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CardInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CardInfo parseDelimitedFrom(InputStream input) throws IOException {
    return (CardInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CardInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CardInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CardInfo parseFrom(CodedInputStream input) throws IOException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CardInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CardInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CardInfo.Builder newBuilder() {
    return (CardInfo.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CardInfo.Builder newBuilder(CardInfo cardInfo) {
    return (CardInfo.Builder) DEFAULT_INSTANCE.createBuilder(cardInfo);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", new Object[]{"cardTypeId_", "cardTypeCode_", "cardNo_", "expiredDate_", "securityCode_", "name_"});
      case NEW_MUTABLE_INSTANCE:
        return new CardInfo();
      case NEW_BUILDER:
        return new CardInfo.Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CardInfo> parser = PARSER;
        if (parser == null) {
          synchronized (CardInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
