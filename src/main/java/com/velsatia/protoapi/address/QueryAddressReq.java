package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QueryAddressReq extends GeneratedMessageLite<QueryAddressReq, QueryAddressReq.Builder> implements QueryAddressReqOrBuilder {
  public static final int QUERYTYPE_FIELD_NUMBER = 1;
  private int queryType_;
  public static final int COUNTRYID_FIELD_NUMBER = 2;
  private int countryId_;
  private static final QueryAddressReq DEFAULT_INSTANCE = new QueryAddressReq();
  private static volatile Parser<QueryAddressReq> PARSER;

  @Override
  public int getQueryType() {
    return this.queryType_;
  }

  private void setQueryType(int value) {
    this.queryType_ = value;
  }

  // Static accessors let the Builder reach the private mutators.
  public static void setQueryTypeOn(QueryAddressReq instance, int value) {
    instance.setQueryType(value);
  }

  private void clearQueryType() {
    this.queryType_ = 0;
  }

  public static void clearQueryTypeOn(QueryAddressReq instance) {
    instance.clearQueryType();
  }

  @Override
  public int getCountryId() {
    return this.countryId_;
  }

  private void setCountryId(int value) {
    this.countryId_ = value;
  }

  public static void setCountryIdOn(QueryAddressReq instance, int value) {
    instance.setCountryId(value);
  }

  private void clearCountryId() {
    this.countryId_ = 0;
  }

  public static void clearCountryIdOn(QueryAddressReq instance) {
    instance.clearCountryId();
  }

  public static QueryAddressReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static QueryAddressReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static QueryAddressReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static QueryAddressReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static QueryAddressReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static QueryAddressReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static QueryAddressReq parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static QueryAddressReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static QueryAddressReq parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static QueryAddressReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static QueryAddressReq parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static QueryAddressReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static QueryAddressReq.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static QueryAddressReq.Builder newBuilder(QueryAddressReq prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static QueryAddressReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<QueryAddressReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static QueryAddressReq getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  private QueryAddressReq() {
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new QueryAddressReq();

      case NEW_BUILDER:
        return new QueryAddressReq.Builder();

      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = {
            "queryType_",
            "countryId_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER:
        {
          Parser<QueryAddressReq> tmpPARSER = PARSER;
          if (tmpPARSER == null) {
            synchronized (QueryAddressReq.class) {
              tmpPARSER = PARSER;
              if (tmpPARSER == null) {
                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = tmpPARSER;
              }
            }
          }
          return tmpPARSER;
        }

      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;

      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(QueryAddressReq.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<QueryAddressReq, QueryAddressReq.Builder> implements QueryAddressReqOrBuilder {

    private Builder() {
      super(QueryAddressReq.getDefaultInstanceForBuilder());
    }

    @Override
    public int getQueryType() {
      return instance.getQueryType();
    }
    public QueryAddressReq.Builder setQueryType(int value) {
      copyOnWrite();
      QueryAddressReq.setQueryTypeOn(instance, value);
      return this;
    }
    public QueryAddressReq.Builder clearQueryType() {
      copyOnWrite();
      QueryAddressReq.clearQueryTypeOn(instance);
      return this;
    }

    @Override
    public int getCountryId() {
      return instance.getCountryId();
    }
    public QueryAddressReq.Builder setCountryId(int value) {
      copyOnWrite();
      QueryAddressReq.setCountryIdOn(instance, value);
      return this;
    }
    public QueryAddressReq.Builder clearCountryId() {
      copyOnWrite();
      QueryAddressReq.clearCountryIdOn(instance);
      return this;
    }
  }

}
