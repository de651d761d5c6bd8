package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class UserExistReqFakeResp extends GeneratedMessageLite<UserExistReqFakeResp, UserExistReqFakeResp.Builder> implements UserExistReqFakeRespOrBuilder {
    private static final UserExistReqFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<UserExistReqFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new UserExistReqFakeResp();
        GeneratedMessageLite.registerDefaultInstance(UserExistReqFakeResp.class, DEFAULT_INSTANCE);
    }

    private UserExistReqFakeResp() {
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

    private UserExistResp data_;

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public UserExistResp getData() {
        return this.data_ == null ? UserExistResp.getDefaultInstance() : this.data_;
    }

    private void setData(UserExistResp value) {
        value.getClass();
        this.data_ = value;
    }

    private void mergeData(UserExistResp value) {
        value.getClass();
        if (this.data_ != null && this.data_ != UserExistResp.getDefaultInstance()) {
            this.data_ = UserExistResp.newBuilder(this.data_).mergeFrom(value).buildPartial();
        } else {
            this.data_ = value;
        }
    }

    private void clearData() {
        this.data_ = null;
    }

    public static UserExistReqFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserExistReqFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserExistReqFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserExistReqFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserExistReqFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserExistReqFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserExistReqFakeResp();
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
                Parser<UserExistReqFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (UserExistReqFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<UserExistReqFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<UserExistReqFakeResp, Builder> implements UserExistReqFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((UserExistReqFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((UserExistReqFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).clearResult();
            return this;
        }

        @Override
        public boolean hasData() {
            return ((UserExistReqFakeResp) this.instance).hasData();
        }

        @Override
        public UserExistResp getData() {
            return ((UserExistReqFakeResp) this.instance).getData();
        }

        public Builder setData(UserExistResp value) {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).setData(value);
            return this;
        }

        public Builder setData(UserExistResp.Builder builderForValue) {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).setData(builderForValue.build());
            return this;
        }

        public Builder mergeData(UserExistResp value) {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).mergeData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((UserExistReqFakeResp) this.instance).clearData();
            return this;
        }
    }
}
