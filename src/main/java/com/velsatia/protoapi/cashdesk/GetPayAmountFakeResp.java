package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class GetPayAmountFakeResp extends GeneratedMessageLite<GetPayAmountFakeResp, GetPayAmountFakeResp.Builder> implements GetPayAmountFakeRespOrBuilder {
    private static final GetPayAmountFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<GetPayAmountFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new GetPayAmountFakeResp();
        GeneratedMessageLite.registerDefaultInstance(GetPayAmountFakeResp.class, DEFAULT_INSTANCE);
    }

    private GetPayAmountFakeResp() {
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

    private GetPayAmountResp data_;

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public GetPayAmountResp getData() {
        return this.data_ == null ? GetPayAmountResp.getDefaultInstance() : this.data_;
    }

    private void setData(GetPayAmountResp value) {
        value.getClass();
        this.data_ = value;
    }

    private void mergeData(GetPayAmountResp value) {
        value.getClass();
        if (this.data_ != null && this.data_ != GetPayAmountResp.getDefaultInstance()) {
            this.data_ = GetPayAmountResp.newBuilder(this.data_).mergeFrom(value).buildPartial();
        } else {
            this.data_ = value;
        }
    }

    private void clearData() {
        this.data_ = null;
    }

    public static GetPayAmountFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetPayAmountFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPayAmountFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetPayAmountFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayAmountFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayAmountFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetPayAmountFakeResp();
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
                Parser<GetPayAmountFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPayAmountFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetPayAmountFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetPayAmountFakeResp, Builder> implements GetPayAmountFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((GetPayAmountFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((GetPayAmountFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).clearResult();
            return this;
        }

        @Override
        public boolean hasData() {
            return ((GetPayAmountFakeResp) this.instance).hasData();
        }

        @Override
        public GetPayAmountResp getData() {
            return ((GetPayAmountFakeResp) this.instance).getData();
        }

        public Builder setData(GetPayAmountResp value) {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).setData(value);
            return this;
        }

        public Builder setData(GetPayAmountResp.Builder builderForValue) {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).setData(builderForValue.build());
            return this;
        }

        public Builder mergeData(GetPayAmountResp value) {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).mergeData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((GetPayAmountFakeResp) this.instance).clearData();
            return this;
        }
    }
}
