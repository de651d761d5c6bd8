package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.velsatia.protoapi.common.Result;

import java.util.Collections;
import java.util.List;

public final class CalculateInstallmentFakeResp extends
    GeneratedMessageLite<
        CalculateInstallmentFakeResp, CalculateInstallmentFakeResp.Builder> implements
    // @@protoc_insertion_point(message_implements:CalculateInstallmentFakeResp)
    CalculateInstallmentFakeRespOrBuilder {
  private CalculateInstallmentFakeResp() {
    data_ = emptyProtobufList();
  }
  public static final int RESULT_FIELD_NUMBER = 1;
  private Result result_;
  /**
   * <code>.Result result = 1;</code>
   */
  @Override
  public boolean hasResult() {
    return result_ != null;
  }
  /**
   * <code>.Result result = 1;</code>
   */
  @Override
  public Result getResult() {
    return result_ == null ? Result.getDefaultInstance() : result_;
  }
  /**
   * <code>.Result result = 1;</code>
   */
  private void setResult(Result value) {
    value.getClass();
  this.result_ = value;
    }
  /**
   * <code>.Result result = 1;</code>
   */
  private void mergeResult(Result value) {
    value.getClass();
  if (result_ != null &&
        result_ != Result.getDefaultInstance()) {
      result_ =
        Result.newBuilder(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
    }
  /**
   * <code>.Result result = 1;</code>
   */
  private void clearResult() {  result_ = null;
  }

  public static final int DATA_FIELD_NUMBER = 2;
  private Internal.ProtobufList<CalculateInstallmentDTO> data_;
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  @Override
  public List<CalculateInstallmentDTO> getDataList() {
    return data_;
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  public List<? extends CalculateInstallmentDTOOrBuilder>
      getDataOrBuilderList() {
    return data_;
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  @Override
  public int getDataCount() {
    return data_.size();
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  @Override
  public CalculateInstallmentDTO getData(int index) {
    return data_.get(index);
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  public CalculateInstallmentDTOOrBuilder getDataOrBuilder(
      int index) {
    return data_.get(index);
  }
  private void ensureDataIsMutable() {
    Internal.ProtobufList<CalculateInstallmentDTO> tmp = data_;
    if (!tmp.isModifiable()) {
      data_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  private void setData(
      int index, CalculateInstallmentDTO value) {
    value.getClass();
  ensureDataIsMutable();
    data_.set(index, value);
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  private void addData(CalculateInstallmentDTO value) {
    value.getClass();
  ensureDataIsMutable();
    data_.add(value);
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  private void addData(
      int index, CalculateInstallmentDTO value) {
    value.getClass();
  ensureDataIsMutable();
    data_.add(index, value);
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  private void addAllData(
      Iterable<? extends CalculateInstallmentDTO> values) {
    ensureDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, data_);
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  private void clearData() {
    data_ = emptyProtobufList();
  }
  /**
   * <code>repeated .CalculateInstallmentDTO data = 2;</code>
   */
  private void removeData(int index) {
    ensureDataIsMutable();
    data_.remove(index);
  }

  public static CalculateInstallmentFakeResp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CalculateInstallmentFakeResp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CalculateInstallmentFakeResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CalculateInstallmentFakeResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CalculateInstallmentFakeResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CalculateInstallmentFakeResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CalculateInstallmentFakeResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CalculateInstallmentFakeResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CalculateInstallmentFakeResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CalculateInstallmentFakeResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CalculateInstallmentFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CalculateInstallmentFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CalculateInstallmentFakeResp prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code CalculateInstallmentFakeResp}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CalculateInstallmentFakeResp, Builder> implements
      // @@protoc_insertion_point(builder_implements:CalculateInstallmentFakeResp)
      CalculateInstallmentFakeRespOrBuilder {
    // Construct using com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.Result result = 1;</code>
     */
    @Override
    public boolean hasResult() {
      return instance.hasResult();
    }
    /**
     * <code>.Result result = 1;</code>
     */
    @Override
    public Result getResult() {
      return instance.getResult();
    }
    /**
     * <code>.Result result = 1;</code>
     */
    public Builder setResult(Result value) {
      copyOnWrite();
      instance.setResult(value);
      return this;
      }
    /**
     * <code>.Result result = 1;</code>
     */
    public Builder setResult(
        Result.Builder builderForValue) {
      copyOnWrite();
      instance.setResult(builderForValue.build());
      return this;
    }
    /**
     * <code>.Result result = 1;</code>
     */
    public Builder mergeResult(Result value) {
      copyOnWrite();
      instance.mergeResult(value);
      return this;
    }
    /**
     * <code>.Result result = 1;</code>
     */
    public Builder clearResult() {  copyOnWrite();
      instance.clearResult();
      return this;
    }

    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    @Override
    public List<CalculateInstallmentDTO> getDataList() {
      return Collections.unmodifiableList(
          instance.getDataList());
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    @Override
    public int getDataCount() {
      return instance.getDataCount();
    }/**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    @Override
    public CalculateInstallmentDTO getData(int index) {
      return instance.getData(index);
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder setData(
        int index, CalculateInstallmentDTO value) {
      copyOnWrite();
      instance.setData(index, value);
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder setData(
        int index, CalculateInstallmentDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setData(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder addData(CalculateInstallmentDTO value) {
      copyOnWrite();
      instance.addData(value);
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder addData(
        int index, CalculateInstallmentDTO value) {
      copyOnWrite();
      instance.addData(index, value);
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder addData(
        CalculateInstallmentDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addData(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder addData(
        int index, CalculateInstallmentDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addData(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder addAllData(
        Iterable<? extends CalculateInstallmentDTO> values) {
      copyOnWrite();
      instance.addAllData(values);
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
    /**
     * <code>repeated .CalculateInstallmentDTO data = 2;</code>
     */
    public Builder removeData(int index) {
      copyOnWrite();
      instance.removeData(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:CalculateInstallmentFakeResp)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CalculateInstallmentFakeResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "data_",
            CalculateInstallmentDTO.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CalculateInstallmentFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (CalculateInstallmentFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CalculateInstallmentFakeResp>(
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


  // @@protoc_insertion_point(class_scope:CalculateInstallmentFakeResp)
  private static final CalculateInstallmentFakeResp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CalculateInstallmentFakeResp();
    GeneratedMessageLite.registerDefaultInstance(
      CalculateInstallmentFakeResp.class, DEFAULT_INSTANCE);
  }

  public static CalculateInstallmentFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CalculateInstallmentFakeResp> PARSER;

  public static com.google.protobuf.Parser<CalculateInstallmentFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
