package com.velsatia.protoapi.tips;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TipsOuterClass {
  private TipsOuterClass() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * <pre>
   *获取tips的请求
   * </pre>
   */
  public static final class GetTipsReq extends
      GeneratedMessageLite<GetTipsReq, GetTipsReq.Builder> implements
      GetTipsReqOrBuilder {
    private GetTipsReq() {
    }

    public static final int VIPRULEID_FIELD_NUMBER = 1;

    /**
     * <code>int64 vipRuleId = 1;</code>
     */
    private long vipRuleId_;

    /**
     * <code>int64 vipRuleId = 1;</code>
     *
     * @return The vipRuleId.
     */
    @Override
    public long getVipRuleId() {
      return vipRuleId_;
    }

    /**
     * <code>int64 vipRuleId = 1;</code>
     *
     * @param value The vipRuleId to set.
     */
    private void setVipRuleId(long value) {

      vipRuleId_ = value;
    }

    /**
     * <code>int64 vipRuleId = 1;</code>
     */
    private void clearVipRuleId() {

      vipRuleId_ = 0L;
    }

    public static GetTipsReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsReq parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsReq parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsReq parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static GetTipsReq parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTipsReq parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTipsReq parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTipsReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static GetTipsReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetTipsReq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *获取tips的请求
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            GetTipsReq, Builder> implements
        GetTipsReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>int64 vipRuleId = 1;</code>
       *
       * @return The vipRuleId.
       */
      @Override
      public long getVipRuleId() {
        return instance.getVipRuleId();
      }

      /**
       * <code>int64 vipRuleId = 1;</code>
       *
       * @param value The vipRuleId to set.
       * @return This builder for chaining.
       */
      public Builder setVipRuleId(long value) {
        copyOnWrite();
        instance.setVipRuleId(value);
        return this;
      }

      /**
       * <code>int64 vipRuleId = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearVipRuleId() {
        copyOnWrite();
        instance.clearVipRuleId();
        return this;
      }

    }

    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetTipsReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "vipRuleId_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<GetTipsReq> parser = PARSER;
          if (parser == null) {
            synchronized (GetTipsReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetTipsReq>(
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


    private static final GetTipsReq DEFAULT_INSTANCE;

    static {
      GetTipsReq defaultInstance = new GetTipsReq();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          GetTipsReq.class, defaultInstance);
    }

    public static GetTipsReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetTipsReq> PARSER;

    public static Parser<GetTipsReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  public interface GetTipsReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 vipRuleId = 1;</code>
     *
     * @return The vipRuleId.
     */
    long getVipRuleId();
  }

  /**
   * <pre>
   * Tips的返回包
   * </pre>
   */
  public static final class GetTipsFakeResp extends
      GeneratedMessageLite<GetTipsFakeResp, GetTipsFakeResp.Builder> implements
      GetTipsFakeRespOrBuilder {
    private GetTipsFakeResp() {
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private Result result_;

    /**
     * <code>Result result = 1;</code>
     *
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return result_ != null;
    }

    /**
     * <code>Result result = 1;</code>
     *
     * @return The result.
     */
    @Override
    public Result getResult() {
      return result_ == null ? Result.getDefaultInstance() : result_;
    }

    /**
     * <code>Result result = 1;</code>
     */
    private void setResult(Result value) {
      value.getClass();
      result_ = value;
    }

    /**
     * <code>Result result = 1;</code>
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
     * <code>Result result = 1;</code>
     */
    private void clearResult() {
      result_ = null;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private GetTipsResp data_;

    /**
     * <code>GetTipsResp data = 2;</code>
     *
     * @return Whether the data field is set.
     */
    @Override
    public boolean hasData() {
      return data_ != null;
    }

    /**
     * <code>GetTipsResp data = 2;</code>
     *
     * @return The data.
     */
    @Override
    public GetTipsResp getData() {
      return data_ == null ? GetTipsResp.getDefaultInstance() : data_;
    }

    /**
     * <code>GetTipsResp data = 2;</code>
     */
    private void setData(GetTipsResp value) {
      value.getClass();
      data_ = value;
    }

    /**
     * <code>GetTipsResp data = 2;</code>
     */
    private void clearData() {
      data_ = null;
    }

    /**
     * <code>GetTipsResp data = 2;</code>
     */
    @SuppressWarnings("unused")
    private void mergeData(GetTipsResp value) {
      value.getClass();
      if (data_ != null &&
          data_ != GetTipsResp.getDefaultInstance()) {
        data_ =
            GetTipsResp.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    public static GetTipsFakeResp parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsFakeResp parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsFakeResp parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsFakeResp parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsFakeResp parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsFakeResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsFakeResp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static GetTipsFakeResp parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTipsFakeResp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTipsFakeResp parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTipsFakeResp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static GetTipsFakeResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetTipsFakeResp prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Tips的返回包
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            GetTipsFakeResp, Builder> implements
        GetTipsFakeRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>Result result = 1;</code>
       *
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return instance.hasResult();
      }

      /**
       * <code>Result result = 1;</code>
       *
       * @return The result.
       */
      @Override
      public Result getResult() {
        return instance.getResult();
      }

      /**
       * <code>Result result = 1;</code>
       */
      public Builder setResult(Result value) {
        copyOnWrite();
        instance.setResult(value);
        return this;
      }

      /**
       * <code>Result result = 1;</code>
       */
      public Builder setResult(
          Result.Builder builderForValue) {
        copyOnWrite();
        instance.setResult(builderForValue.build());
        return this;
      }

      /**
       * <code>Result result = 1;</code>
       */
      public Builder mergeResult(Result value) {
        copyOnWrite();
        instance.mergeResult(value);
        return this;
      }

      /**
       * <code>Result result = 1;</code>
       */
      public Builder clearResult() {
        copyOnWrite();
        instance.clearResult();
        return this;
      }

      /**
       * <code>GetTipsResp data = 2;</code>
       *
       * @return Whether the data field is set.
       */
      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * <code>GetTipsResp data = 2;</code>
       *
       * @return The data.
       */
      @Override
      public GetTipsResp getData() {
        return instance.getData();
      }

      /**
       * <code>GetTipsResp data = 2;</code>
       */
      public Builder setData(GetTipsResp value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }

      /**
       * <code>GetTipsResp data = 2;</code>
       */
      public Builder setData(
          GetTipsResp.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }

      /**
       * <code>GetTipsResp data = 2;</code>
       */
      public Builder mergeData(GetTipsResp value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      /**
       * <code>GetTipsResp data = 2;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }

    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetTipsFakeResp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "result_",
              "data_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<GetTipsFakeResp> parser = PARSER;
          if (parser == null) {
            synchronized (GetTipsFakeResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetTipsFakeResp>(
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


    private static final GetTipsFakeResp DEFAULT_INSTANCE;

    static {
      GetTipsFakeResp defaultInstance = new GetTipsFakeResp();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          GetTipsFakeResp.class, defaultInstance);
    }

    public static GetTipsFakeResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetTipsFakeResp> PARSER;

    public static Parser<GetTipsFakeResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  public interface GetTipsFakeRespOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>Result result = 1;</code>
     *
     * @return Whether the result field is set.
     */
    boolean hasResult();

    /**
     * <code>Result result = 1;</code>
     *
     * @return The result.
     */
    Result getResult();

    /**
     * <code>GetTipsResp data = 2;</code>
     *
     * @return Whether the data field is set.
     */
    boolean hasData();

    /**
     * <code>GetTipsResp data = 2;</code>
     *
     * @return The data.
     */
    GetTipsResp getData();
  }

  /**
   * <pre>
   * 对每一个Tips的详细描述
   * </pre>
   */
  public static final class TipsMap extends
      GeneratedMessageLite<TipsMap, TipsMap.Builder> implements
      TipsMapOrBuilder {
    private TipsMap() {
      content_ = "";
    }

    public static final int TIPSTYPEENUM_FIELD_NUMBER = 1;
    private int tipsTypeEnum_;

    /**
     * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
     *
     * @return The enum numeric value on the wire for tipsTypeEnum.
     */
    @Override
    public int getTipsTypeEnumValue() {
      return tipsTypeEnum_;
    }

    /**
     * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
     *
     * @return The tipsTypeEnum.
     */
    @Override
    public TipsTypeEnum getTipsTypeEnum() {
      TipsTypeEnum result = TipsTypeEnum.forNumber(tipsTypeEnum_);
      return result == null ? TipsTypeEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
     *
     * @param value The enum numeric value on the wire for tipsTypeEnum to set.
     */
    private void setTipsTypeEnumValue(int value) {
      tipsTypeEnum_ = value;
    }

    /**
     * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
     *
     * @param value The tipsTypeEnum to set.
     */
    private void setTipsTypeEnum(TipsTypeEnum value) {
      tipsTypeEnum_ = value.getNumber();
    }

    /**
     * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
     */
    private void clearTipsTypeEnum() {

      tipsTypeEnum_ = 0;
    }

    public static final int CONTENT_FIELD_NUMBER = 2;
    private String content_;

    /**
     * <code>string content = 2;</code>
     *
     * @return The content.
     */
    @Override
    public String getContent() {
      return content_;
    }

    /**
     * <code>string content = 2;</code>
     *
     * @return The bytes for content.
     */
    @Override
    public com.google.protobuf.ByteString
    getContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }

    /**
     * <code>string content = 2;</code>
     *
     * @param value The content to set.
     */
    private void setContent(
        String value) {
      Objects.requireNonNull(value);

      content_ = value;
    }

    /**
     * <code>string content = 2;</code>
     */
    private void clearContent() {

      content_ = getDefaultInstance().getContent();
    }

    /**
     * <code>string content = 2;</code>
     *
     * @param value The bytes for content to set.
     */
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();

    }

    public static TipsMap parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static TipsMap parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TipsMap parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static TipsMap parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TipsMap parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static TipsMap parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TipsMap parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static TipsMap parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TipsMap parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TipsMap parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TipsMap parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static TipsMap parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TipsMap prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 对每一个Tips的详细描述
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            TipsMap, Builder> implements
        TipsMapOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
       *
       * @return The enum numeric value on the wire for tipsTypeEnum.
       */
      @Override
      public int getTipsTypeEnumValue() {
        return instance.getTipsTypeEnumValue();
      }

      /**
       * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
       *
       * @param value The enum numeric value on the wire for tipsTypeEnum to set.
       * @return This builder for chaining.
       */
      public Builder setTipsTypeEnumValue(int value) {
        copyOnWrite();
        instance.setTipsTypeEnumValue(value);
        return this;
      }

      /**
       * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
       *
       * @return The tipsTypeEnum.
       */
      @Override
      public TipsTypeEnum getTipsTypeEnum() {
        return instance.getTipsTypeEnum();
      }

      /**
       * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
       *
       * @param value The tipsTypeEnum to set.
       * @return This builder for chaining.
       */
      public Builder setTipsTypeEnum(TipsTypeEnum value) {
        copyOnWrite();
        instance.setTipsTypeEnum(value);
        return this;
      }

      /**
       * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearTipsTypeEnum() {
        copyOnWrite();
        instance.clearTipsTypeEnum();
        return this;
      }

      /**
       * <code>string content = 2;</code>
       *
       * @return The content.
       */
      @Override
      public String getContent() {
        return instance.getContent();
      }

      /**
       * <code>string content = 2;</code>
       *
       * @return The bytes for content.
       */
      @Override
      public com.google.protobuf.ByteString
      getContentBytes() {
        return instance.getContentBytes();
      }

      /**
       * <code>string content = 2;</code>
       *
       * @param value The content to set.
       * @return This builder for chaining.
       */
      public Builder setContent(
          String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }

      /**
       * <code>string content = 2;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }

      /**
       * <code>string content = 2;</code>
       *
       * @param value The bytes for content to set.
       * @return This builder for chaining.
       */
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

    }

    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TipsMap();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "tipsTypeEnum_",
              "content_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TipsMap> parser = PARSER;
          if (parser == null) {
            synchronized (TipsMap.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TipsMap>(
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


    private static final TipsMap DEFAULT_INSTANCE;

    static {
      TipsMap defaultInstance = new TipsMap();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          TipsMap.class, defaultInstance);
    }

    public static TipsMap getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TipsMap> PARSER;

    public static Parser<TipsMap> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  public interface TipsMapOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
     *
     * @return The enum numeric value on the wire for tipsTypeEnum.
     */
    int getTipsTypeEnumValue();

    /**
     * <code>TipsTypeEnum tipsTypeEnum = 1;</code>
     *
     * @return The tipsTypeEnum.
     */
    TipsTypeEnum getTipsTypeEnum();

    /**
     * <code>string content = 2;</code>
     *
     * @return The content.
     */
    String getContent();

    /**
     * <code>string content = 2;</code>
     *
     * @return The bytes for content.
     */
    com.google.protobuf.ByteString
    getContentBytes();
  }

  /**
   * <pre>
   *返回的tips列表，会有多条tips内容
   * </pre>
   */
  public static final class GetTipsResp extends
      GeneratedMessageLite<GetTipsResp, GetTipsResp.Builder> implements
      GetTipsRespOrBuilder {
    private GetTipsResp() {
    }

    public static final int TIPSMAP_FIELD_NUMBER = 1;
    private Internal.ProtobufList<TipsMap> tipsMap_ = emptyProtobufList();

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    @Override
    public List<TipsMap> getTipsMapList() {
      return tipsMap_;
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    public List<? extends TipsMapOrBuilder>
    getTipsMapOrBuilderList() {
      return tipsMap_;
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    @Override
    public int getTipsMapCount() {
      return tipsMap_.size();
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    @Override
    public TipsMap getTipsMap(int index) {
      return tipsMap_.get(index);
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    public TipsMapOrBuilder getTipsMapOrBuilder(
        int index) {
      return tipsMap_.get(index);
    }

    private void ensureTipsMapIsMutable() {
      Internal.ProtobufList<TipsMap> tmp = tipsMap_;
      if (!tmp.isModifiable()) {
        tipsMap_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    private void setTipsMap(
        int index, TipsMap value) {
      value.getClass();
      ensureTipsMapIsMutable();
      tipsMap_.set(index, value);
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    private void addTipsMap(TipsMap value) {
      value.getClass();
      ensureTipsMapIsMutable();
      tipsMap_.add(value);
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    private void addTipsMap(
        int index, TipsMap value) {
      value.getClass();
      ensureTipsMapIsMutable();
      tipsMap_.add(index, value);
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    private void addAllTipsMap(
        Iterable<? extends TipsMap> values) {
      ensureTipsMapIsMutable();
      AbstractMessageLite.addAll(
          values, tipsMap_);
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    private void clearTipsMap() {
      tipsMap_ = emptyProtobufList();
    }

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    private void removeTipsMap(int index) {
      ensureTipsMapIsMutable();
      tipsMap_.remove(index);
    }

    public static GetTipsResp parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsResp parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsResp parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsResp parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsResp parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static GetTipsResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTipsResp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static GetTipsResp parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTipsResp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTipsResp parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTipsResp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static GetTipsResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetTipsResp prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *返回的tips列表，会有多条tips内容
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            GetTipsResp, Builder> implements
        GetTipsRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      @Override
      public List<TipsMap> getTipsMapList() {
        return Collections.unmodifiableList(
            instance.getTipsMapList());
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      @Override
      public int getTipsMapCount() {
        return instance.getTipsMapCount();
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      @Override
      public TipsMap getTipsMap(int index) {
        return instance.getTipsMap(index);
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder setTipsMap(
          int index, TipsMap value) {
        copyOnWrite();
        instance.setTipsMap(index, value);
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder setTipsMap(
          int index, TipsMap.Builder builderForValue) {
        copyOnWrite();
        instance.setTipsMap(index,
            builderForValue.build());
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder addTipsMap(TipsMap value) {
        copyOnWrite();
        instance.addTipsMap(value);
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder addTipsMap(
          int index, TipsMap value) {
        copyOnWrite();
        instance.addTipsMap(index, value);
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder addTipsMap(
          TipsMap.Builder builderForValue) {
        copyOnWrite();
        instance.addTipsMap(builderForValue.build());
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder addTipsMap(
          int index, TipsMap.Builder builderForValue) {
        copyOnWrite();
        instance.addTipsMap(index,
            builderForValue.build());
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder addAllTipsMap(
          Iterable<? extends TipsMap> values) {
        copyOnWrite();
        instance.addAllTipsMap(values);
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder clearTipsMap() {
        copyOnWrite();
        instance.clearTipsMap();
        return this;
      }

      /**
       * <code>repeated TipsMap tipsMap = 1;</code>
       */
      public Builder removeTipsMap(int index) {
        copyOnWrite();
        instance.removeTipsMap(index);
        return this;
      }

    }

    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetTipsResp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "tipsMap_",
              TipsMap.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<GetTipsResp> parser = PARSER;
          if (parser == null) {
            synchronized (GetTipsResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetTipsResp>(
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


    private static final GetTipsResp DEFAULT_INSTANCE;

    static {
      GetTipsResp defaultInstance = new GetTipsResp();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          GetTipsResp.class, defaultInstance);
    }

    public static GetTipsResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetTipsResp> PARSER;

    public static Parser<GetTipsResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  public interface GetTipsRespOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    List<TipsMap> getTipsMapList();

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    TipsMap getTipsMap(int index);

    /**
     * <code>repeated TipsMap tipsMap = 1;</code>
     */
    int getTipsMapCount();
  }

  public enum TipsTypeEnum
      implements Internal.EnumLite {
    /**
     * <pre>
     *开通vip客户协议tips
     * </pre>
     *
     * <code>OPEN_VIP_AGREEMENT_TIPS = 0;</code>
     */
    OPEN_VIP_AGREEMENT_TIPS(0),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *开通vip客户协议tips
     * </pre>
     *
     * <code>OPEN_VIP_AGREEMENT_TIPS = 0;</code>
     */
    public static final int OPEN_VIP_AGREEMENT_TIPS_VALUE = 0;
    private static final Internal.EnumLiteMap<
        TipsTypeEnum> internalValueMap =
        new Internal.EnumLiteMap<TipsTypeEnum>() {
          @Override
          public TipsTypeEnum findValueByNumber(int number) {
            return TipsTypeEnum.forNumber(number);
          }
        };

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TipsTypeEnum valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TipsTypeEnum forNumber(int value) {
      switch (value) {
        case 0:
          return OPEN_VIP_AGREEMENT_TIPS;
        default:
          return null;
      }
    }

    public static Internal.EnumLiteMap<TipsTypeEnum>
    internalGetValueMap() {
      return internalValueMap;
    }

    public static Internal.EnumVerifier
    internalGetVerifier() {
      return TipsTypeEnumVerifier.INSTANCE;
    }

    public static final class TipsTypeEnumVerifier implements
        Internal.EnumVerifier {
      public static final Internal.EnumVerifier INSTANCE =
          new TipsTypeEnumVerifier();

      private TipsTypeEnumVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return TipsTypeEnum.forNumber(number) != null;
      }
    }

    private final int value;

    TipsTypeEnum(int value) {
      this.value = value;
    }
  }
}
