package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class GetOrderAddressModifyFakeResp extends GeneratedMessageLite<GetOrderAddressModifyFakeResp, GetOrderAddressModifyFakeResp.Builder> implements GetOrderAddressModifyFakeRespOrBuilder {
    private static final GetOrderAddressModifyFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static volatile Parser<GetOrderAddressModifyFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new GetOrderAddressModifyFakeResp();
        GeneratedMessageLite.registerDefaultInstance(GetOrderAddressModifyFakeResp.class, DEFAULT_INSTANCE);
    }

    private GetOrderAddressModifyFakeResp() {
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

    public static GetOrderAddressModifyFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetOrderAddressModifyFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetOrderAddressModifyFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetOrderAddressModifyFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderAddressModifyFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderAddressModifyFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetOrderAddressModifyFakeResp();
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
                Parser<GetOrderAddressModifyFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetOrderAddressModifyFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetOrderAddressModifyFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetOrderAddressModifyFakeResp, Builder> implements GetOrderAddressModifyFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((GetOrderAddressModifyFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((GetOrderAddressModifyFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((GetOrderAddressModifyFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((GetOrderAddressModifyFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((GetOrderAddressModifyFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetOrderAddressModifyFakeResp) this.instance).clearResult();
            return this;
        }
    }
}
