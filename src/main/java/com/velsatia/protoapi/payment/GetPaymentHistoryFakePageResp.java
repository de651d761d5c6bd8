package com.velsatia.protoapi.payment;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

/**
 * Protobuf type {@code GetPaymentHistoryFakePageResp}
 */
public final class GetPaymentHistoryFakePageResp extends
    GeneratedMessageLite<
            GetPaymentHistoryFakePageResp, GetPaymentHistoryFakePageResp.Builder> implements
    GetPaymentHistoryFakePageRespOrBuilder {
  private GetPaymentHistoryFakePageResp() {
    pageData_ = emptyProtobufList();
  }
  public static final int TOTAL_FIELD_NUMBER = 1;
  private int total_;
  /**
   * <code>int32 total = 1;</code>
   * @return The total.
   */
  @Override
  public int getTotal() {
    return total_;
  }
  private void setTotal(int value) {
    
    total_ = value;
  }
  private void clearTotal() {

    total_ = 0;
  }

  public static final int PAGEDATA_FIELD_NUMBER = 2;
  private Internal.ProtobufList<GetPaymentHistoryDTO> pageData_;
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  @Override
  public List<GetPaymentHistoryDTO> getPageDataList() {
    return pageData_;
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  public List<? extends GetPaymentHistoryDTOOrBuilder>
      getPageDataOrBuilderList() {
    return pageData_;
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  @Override
  public int getPageDataCount() {
    return pageData_.size();
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  @Override
  public GetPaymentHistoryDTO getPageData(int index) {
    return pageData_.get(index);
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  public GetPaymentHistoryDTOOrBuilder getPageDataOrBuilder(
      int index) {
    return pageData_.get(index);
  }
  private void ensurePageDataIsMutable() {
    if (!pageData_.isModifiable()) {
      pageData_ =
          GeneratedMessageLite.mutableCopy(pageData_);
    }
  }

  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  private void setPageData(
      int index, GetPaymentHistoryDTO value) {
    value.getClass();
  ensurePageDataIsMutable();
    pageData_.set(index, value);
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  private void addPageData(GetPaymentHistoryDTO value) {
    value.getClass();
  ensurePageDataIsMutable();
    pageData_.add(value);
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  private void addPageData(
      int index, GetPaymentHistoryDTO value) {
    value.getClass();
  ensurePageDataIsMutable();
    pageData_.add(index, value);
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  private void addAllPageData(
      Iterable<? extends GetPaymentHistoryDTO> values) {
    ensurePageDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, pageData_);
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  private void clearPageData() {
    pageData_ = emptyProtobufList();
  }
  /**
   * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
   */
  private void removePageData(int index) {
    ensurePageDataIsMutable();
    pageData_.remove(index);
  }

  public static GetPaymentHistoryFakePageResp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPaymentHistoryFakePageResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryFakePageResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryFakePageResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetPaymentHistoryFakePageResp prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GetPaymentHistoryFakePageResp}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<GetPaymentHistoryFakePageResp, Builder> implements
      GetPaymentHistoryFakePageRespOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 total = 1;</code>
     * @return The total.
     */
    @Override
    public int getTotal() {
      return instance.getTotal();
    }
    /**
     * <code>int32 total = 1;</code>
     * @param value The total to set.
     * @return This builder for chaining.
     */
    public Builder setTotal(int value) {
      copyOnWrite();
      instance.setTotal(value);
      return this;
    }
    /**
     * <code>int32 total = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotal() {
      copyOnWrite();
      instance.clearTotal();
      return this;
    }

    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    @Override
    public List<GetPaymentHistoryDTO> getPageDataList() {
      return java.util.Collections.unmodifiableList(
          instance.getPageDataList());
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    @Override
    public int getPageDataCount() {
      return instance.getPageDataCount();
    }/**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    @Override
    public GetPaymentHistoryDTO getPageData(int index) {
      return instance.getPageData(index);
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder setPageData(
        int index, GetPaymentHistoryDTO value) {
      copyOnWrite();
      instance.setPageData(index, value);
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder setPageData(
        int index, GetPaymentHistoryDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setPageData(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder addPageData(GetPaymentHistoryDTO value) {
      copyOnWrite();
      instance.addPageData(value);
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder addPageData(
        int index, GetPaymentHistoryDTO value) {
      copyOnWrite();
      instance.addPageData(index, value);
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder addPageData(
        GetPaymentHistoryDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addPageData(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder addPageData(
        int index, GetPaymentHistoryDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addPageData(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder addAllPageData(
        Iterable<? extends GetPaymentHistoryDTO> values) {
      copyOnWrite();
      instance.addAllPageData(values);
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder clearPageData() {
      copyOnWrite();
      instance.clearPageData();
      return this;
    }
    /**
     * <code>repeated GetPaymentHistoryDTO pageData = 2;</code>
     */
    public Builder removePageData(int index) {
      copyOnWrite();
      instance.removePageData(index);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetPaymentHistoryFakePageResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "total_",
            "pageData_",
            GetPaymentHistoryDTO.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetPaymentHistoryFakePageResp> parser = PARSER;
        if (parser == null) {
          synchronized (GetPaymentHistoryFakePageResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<GetPaymentHistoryFakePageResp>(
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


  private static final GetPaymentHistoryFakePageResp DEFAULT_INSTANCE;
  static {
    GetPaymentHistoryFakePageResp defaultInstance = new GetPaymentHistoryFakePageResp();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetPaymentHistoryFakePageResp.class, defaultInstance);
  }

  public static GetPaymentHistoryFakePageResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetPaymentHistoryFakePageResp> PARSER;

  public static com.google.protobuf.Parser<GetPaymentHistoryFakePageResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
