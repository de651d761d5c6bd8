package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class ModifyUserInfoFakeResp extends GeneratedMessageLite<ModifyUserInfoFakeResp, ModifyUserInfoFakeResp.Builder> implements ModifyUserInfoFakeRespOrBuilder {
    private static final ModifyUserInfoFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<ModifyUserInfoFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new ModifyUserInfoFakeResp();
        GeneratedMessageLite.registerDefaultInstance(ModifyUserInfoFakeResp.class, DEFAULT_INSTANCE);
    }

    private ModifyUserInfoFakeResp() {
    }

    private Result result_;

    @Override
    public boolean hasResult() {
        return this.result_ != null;
    }

    @Override
    public Result getResult() {
        return this.result_ == null ? Result.getDefaultInstance() : this.result_;
    }

    private void setResult(Result value) {
        value.getClass();
        this.result_ = value;
    }

    private void mergeResult(Result value) {
        value.getClass();
        if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
            this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
        } else {
            this.result_ = value;
        }
    }

    private void clearResult() {
        this.result_ = null;
    }

    private Empty data_;

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public Empty getData() {
        return this.data_ == null ? Empty.getDefaultInstance() : this.data_;
    }

    private void setData(Empty value) {
        value.getClass();
        this.data_ = value;
    }

    private void mergeData(Empty value) {
        value.getClass();
        if (this.data_ != null && this.data_ != Empty.getDefaultInstance()) {
            this.data_ = Empty.newBuilder(this.data_).mergeFrom(value).buildPartial();
        } else {
            this.data_ = value;
        }
    }

    private void clearData() {
        this.data_ = null;
    }

    public static ModifyUserInfoFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ModifyUserInfoFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ModifyUserInfoFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ModifyUserInfoFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModifyUserInfoFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModifyUserInfoFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ModifyUserInfoFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"result_", "data_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ModifyUserInfoFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (ModifyUserInfoFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ModifyUserInfoFakeResp>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ModifyUserInfoFakeResp, Builder> implements ModifyUserInfoFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((ModifyUserInfoFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((ModifyUserInfoFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).clearResult();
            return this;
        }

        @Override
        public boolean hasData() {
            return ((ModifyUserInfoFakeResp) this.instance).hasData();
        }

        @Override
        public Empty getData() {
            return ((ModifyUserInfoFakeResp) this.instance).getData();
        }

        public Builder setData(Empty value) {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).setData(value);
            return this;
        }

        public Builder setData(Empty.Builder builderForValue) {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).setData(builderForValue.build());
            return this;
        }

        public Builder mergeData(Empty value) {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).mergeData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((ModifyUserInfoFakeResp) this.instance).clearData();
            return this;
        }
    }
}
