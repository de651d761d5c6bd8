package com.velsatia.protoapi.storecredit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class StoreCreditRefFakeResp extends GeneratedMessageLite<StoreCreditRefFakeResp, StoreCreditRefFakeResp.Builder> implements StoreCreditRefFakeRespOrBuilder {
  public static final int CODE_FIELD_NUMBER = 3;
  public static final int DATA_FIELD_NUMBER = 4;
  private static final StoreCreditRefFakeResp DEFAULT_INSTANCE;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private static volatile Parser<StoreCreditRefFakeResp> PARSER = null;
  public static final int RESULT_FIELD_NUMBER = 1;
  private String code_;
  private Internal.ProtobufList<StoreCreditRef> data_;
  private String message_;
  private boolean result_;

  static {
    StoreCreditRefFakeResp storeCreditRefFakeResp = new StoreCreditRefFakeResp();
    DEFAULT_INSTANCE = storeCreditRefFakeResp;
    GeneratedMessageLite.registerDefaultInstance(StoreCreditRefFakeResp.class, storeCreditRefFakeResp);
  }

  private StoreCreditRefFakeResp() {
    String name = "";
    this.message_ = name;
    this.code_ = name;
    this.data_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void addAllData(Iterable<? extends StoreCreditRef> values) {
    ensureDataIsMutable();
    AbstractMessageLite.addAll(values, this.data_);
  }

  private void addData(StoreCreditRef value) {
    Objects.requireNonNull(value);
    ensureDataIsMutable();
    this.data_.add(value);
  }

  private void addData(int index, StoreCreditRef value) {
    Objects.requireNonNull(value);
    ensureDataIsMutable();
    this.data_.add(index, value);
  }

  private void clearCode() {
    this.code_ = getDefaultInstance().getCode();
  }

  private void clearData() {
    this.data_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void clearMessage() {
    this.message_ = getDefaultInstance().getMessage();
  }

  private void clearResult() {
    this.result_ = false;
  }

  private void ensureDataIsMutable() {
    if (!this.data_.isModifiable()) {
      this.data_ = GeneratedMessageLite.mutableCopy(this.data_);
    }
  }

  public static StoreCreditRefFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(StoreCreditRefFakeResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StoreCreditRefFakeResp parseDelimitedFrom(InputStream input) throws IOException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StoreCreditRefFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StoreCreditRefFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StoreCreditRefFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StoreCreditRefFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StoreCreditRefFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StoreCreditRefFakeResp parseFrom(CodedInputStream input) throws IOException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StoreCreditRefFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StoreCreditRefFakeResp parseFrom(InputStream input) throws IOException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StoreCreditRefFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StoreCreditRefFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StoreCreditRefFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StoreCreditRefFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<StoreCreditRefFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeData(int index) {
    ensureDataIsMutable();
    this.data_.remove(index);
  }

  private void setCode(String value) {
    Objects.requireNonNull(value);
    this.code_ = value;
  }

  private void setCodeBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.code_ = value.toStringUtf8();
  }

  private void setData(int index, StoreCreditRef value) {
    Objects.requireNonNull(value);
    ensureDataIsMutable();
    this.data_.set(index, value);
  }

  private void setMessage(String value) {
    Objects.requireNonNull(value);
    this.message_ = value;
  }

  private void setMessageBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.message_ = value.toStringUtf8();
  }

  private void setResult(boolean value) {
    this.result_ = value;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StoreCreditRefFakeResp();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0007\u0002Ȉ\u0003Ȉ\u0004\u001b", new Object[]{"result_", "message_", "code_", "data_", StoreCreditRef.class});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<StoreCreditRefFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (StoreCreditRefFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public String getCode() {
    return this.code_;
  }

  public ByteString getCodeBytes() {
    return ByteString.copyFromUtf8(this.code_);
  }

  public StoreCreditRef getData(int index) {
    return (StoreCreditRef) this.data_.get(index);
  }

  public int getDataCount() {
    return this.data_.size();
  }

  public List<StoreCreditRef> getDataList() {
    return this.data_;
  }

  public StoreCreditRefOrBuilder getDataOrBuilder(int index) {
    return (StoreCreditRefOrBuilder) this.data_.get(index);
  }

  public List<? extends StoreCreditRefOrBuilder> getDataOrBuilderList() {
    return this.data_;
  }

  public String getMessage() {
    return this.message_;
  }

  public ByteString getMessageBytes() {
    return ByteString.copyFromUtf8(this.message_);
  }

  public boolean getResult() {
    return this.result_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<StoreCreditRefFakeResp, Builder> implements StoreCreditRefFakeRespOrBuilder {
    private Builder() {
      super(StoreCreditRefFakeResp.DEFAULT_INSTANCE);
    }

    public Builder addAllData(Iterable<? extends StoreCreditRef> values) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).addAllData(values);
      return this;
    }

    public Builder addData(int index, StoreCreditRef value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).addData(index, value);
      return this;
    }

    public Builder addData(StoreCreditRef value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).addData(value);
      return this;
    }

    public Builder addData(int index, StoreCreditRef.Builder builderForValue) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).addData(index, (StoreCreditRef) builderForValue.build());
      return this;
    }

    public Builder addData(StoreCreditRef.Builder builderForValue) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).addData((StoreCreditRef) builderForValue.build());
      return this;
    }

    public Builder clearCode() {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).clearCode();
      return this;
    }

    public Builder clearData() {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).clearData();
      return this;
    }

    public Builder clearMessage() {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).clearMessage();
      return this;
    }

    public Builder clearResult() {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).clearResult();
      return this;
    }

    public String getCode() {
      return ((StoreCreditRefFakeResp) this.instance).getCode();
    }

    public ByteString getCodeBytes() {
      return ((StoreCreditRefFakeResp) this.instance).getCodeBytes();
    }

    public StoreCreditRef getData(int index) {
      return ((StoreCreditRefFakeResp) this.instance).getData(index);
    }

    public int getDataCount() {
      return ((StoreCreditRefFakeResp) this.instance).getDataCount();
    }

    public List<StoreCreditRef> getDataList() {
      return Collections.unmodifiableList(((StoreCreditRefFakeResp) this.instance).getDataList());
    }

    public String getMessage() {
      return ((StoreCreditRefFakeResp) this.instance).getMessage();
    }

    public ByteString getMessageBytes() {
      return ((StoreCreditRefFakeResp) this.instance).getMessageBytes();
    }

    public boolean getResult() {
      return ((StoreCreditRefFakeResp) this.instance).getResult();
    }

    public Builder removeData(int index) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).removeData(index);
      return this;
    }

    public Builder setCode(String value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).setCode(value);
      return this;
    }

    public Builder setCodeBytes(ByteString value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).setCodeBytes(value);
      return this;
    }

    public Builder setData(int index, StoreCreditRef value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).setData(index, value);
      return this;
    }

    public Builder setData(int index, StoreCreditRef.Builder builderForValue) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).setData(index, (StoreCreditRef) builderForValue.build());
      return this;
    }

    public Builder setMessage(String value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).setMessage(value);
      return this;
    }

    public Builder setMessageBytes(ByteString value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).setMessageBytes(value);
      return this;
    }

    public Builder setResult(boolean value) {
      copyOnWrite();
      ((StoreCreditRefFakeResp) this.instance).setResult(value);
      return this;
    }
  }
}
