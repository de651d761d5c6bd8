package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QueryPayStatusReqFakeResp extends
        GeneratedMessageLite<QueryPayStatusReqFakeResp, QueryPayStatusReqFakeResp.Builder> implements
        QueryPayStatusReqFakeRespOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static final QueryPayStatusReqFakeResp DEFAULT_INSTANCE;
    private static volatile Parser<QueryPayStatusReqFakeResp> PARSER;
    private Result result_;
    private QueryPayStatusResp data_;

    private QueryPayStatusReqFakeResp() {
    }

    public static QueryPayStatusReqFakeResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QueryPayStatusReqFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QueryPayStatusReqFakeResp prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QueryPayStatusReqFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryPayStatusReqFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryPayStatusReqFakeResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static QueryPayStatusReqFakeResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static QueryPayStatusReqFakeResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static QueryPayStatusReqFakeResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static QueryPayStatusReqFakeResp parseFrom(ByteString bs) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static QueryPayStatusReqFakeResp parseFrom(ByteString bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static QueryPayStatusReqFakeResp parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryPayStatusReqFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryPayStatusReqFakeResp parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static QueryPayStatusReqFakeResp parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static Parser<QueryPayStatusReqFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setResult(Result value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.result_ = value;
        }
    }

    private void mergeResult(Result value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }

        }
    }

    private void clearResult() {
        this.result_ = null;
    }

    private void setData(QueryPayStatusResp value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.data_ = value;
        }
    }

    private void mergeData(QueryPayStatusResp value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            if (this.data_ != null && this.data_ != QueryPayStatusResp.getDefaultInstance()) {
                this.data_ = QueryPayStatusResp.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }

        }
    }

    private void clearData() {
        this.data_ = null;
    }

    @Override
    public Result getResult() {
        return this.result_ == null ? Result.getDefaultInstance() : this.result_;
    }

    @Override
    public boolean hasResult() {
        return this.result_ != null;
    }

    @Override
    public QueryPayStatusResp getData() {
        return this.data_ == null ? QueryPayStatusResp.getDefaultInstance() : this.data_;
    }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QueryPayStatusReqFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"result_", "data_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QueryPayStatusReqFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (QueryPayStatusReqFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<QueryPayStatusReqFakeResp>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Static accessors used by the Builder to modify its instance.
    public static void setResult7(QueryPayStatusReqFakeResp _this, Result value) {
        _this.setResult(value);
    }

    public static void mergeResult7(QueryPayStatusReqFakeResp _this, Result value) {
        _this.mergeResult(value);
    }

    public static void clearResult7(QueryPayStatusReqFakeResp _this) {
        _this.clearResult();
    }

    public static void setData8(QueryPayStatusReqFakeResp _this, QueryPayStatusResp value) {
        _this.setData(value);
    }

    public static void mergeData6(QueryPayStatusReqFakeResp _this, QueryPayStatusResp value) {
        _this.mergeData(value);
    }

    public static void clearData8(QueryPayStatusReqFakeResp _this) {
        _this.clearData();
    }

    static {
        QueryPayStatusReqFakeResp defaultInstance = new QueryPayStatusReqFakeResp();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(QueryPayStatusReqFakeResp.class, defaultInstance);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<QueryPayStatusReqFakeResp, QueryPayStatusReqFakeResp.Builder> implements QueryPayStatusReqFakeRespOrBuilder {

        @Override
        public Result getResult() {
            return this.instance.getResult();
        }

        public Builder setResult(Result.Builder builder) {
            copyOnWrite();
            QueryPayStatusReqFakeResp.setResult7(this.instance, builder.build());
            return this;
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            QueryPayStatusReqFakeResp.setResult7(this.instance, value);
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            QueryPayStatusReqFakeResp.mergeResult7(this.instance, value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            QueryPayStatusReqFakeResp.clearResult7(this.instance);
            return this;
        }

        @Override
        public boolean hasResult() {
            return this.instance.hasResult();
        }

        @Override
        public QueryPayStatusResp getData() {
            return this.instance.getData();
        }

        public Builder setData(QueryPayStatusResp.Builder builder) {
            copyOnWrite();
            QueryPayStatusReqFakeResp.setData8(this.instance, builder.build());
            return this;
        }

        public Builder setData(QueryPayStatusResp value) {
            copyOnWrite();
            QueryPayStatusReqFakeResp.setData8(this.instance, value);
            return this;
        }

        public Builder mergeData(QueryPayStatusResp value) {
            copyOnWrite();
            QueryPayStatusReqFakeResp.mergeData6(this.instance, value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            QueryPayStatusReqFakeResp.clearData8(this.instance);
            return this;
        }

        @Override
        public boolean hasData() {
            return this.instance.hasData();
        }

        private Builder() {
            super(defaultInstance());
        }
    }
}
