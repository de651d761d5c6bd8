package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class GetAddressDetailFakeResp extends GeneratedMessageLite<GetAddressDetailFakeResp, GetAddressDetailFakeResp.Builder> implements GetAddressDetailFakeRespOrBuilder {
    private static final GetAddressDetailFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static volatile Parser<GetAddressDetailFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new GetAddressDetailFakeResp();
        GeneratedMessageLite.registerDefaultInstance(GetAddressDetailFakeResp.class, DEFAULT_INSTANCE);
    }

    private GetAddressDetailFakeResp() {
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

    public static GetAddressDetailFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetAddressDetailFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAddressDetailFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetAddressDetailFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAddressDetailFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAddressDetailFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetAddressDetailFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"result_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetAddressDetailFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAddressDetailFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetAddressDetailFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetAddressDetailFakeResp, Builder> implements GetAddressDetailFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((GetAddressDetailFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((GetAddressDetailFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((GetAddressDetailFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((GetAddressDetailFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((GetAddressDetailFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetAddressDetailFakeResp) this.instance).clearResult();
            return this;
        }
    }
}
