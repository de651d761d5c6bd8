package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class GetOrderDetailFakeResp extends GeneratedMessageLite<GetOrderDetailFakeResp, GetOrderDetailFakeResp.Builder> implements GetOrderDetailFakeRespOrBuilder {
    private static final GetOrderDetailFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static volatile Parser<GetOrderDetailFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new GetOrderDetailFakeResp();
        GeneratedMessageLite.registerDefaultInstance(GetOrderDetailFakeResp.class, DEFAULT_INSTANCE);
    }

    private GetOrderDetailFakeResp() {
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

    public static final int DATA_FIELD_NUMBER = 2;
    private OrderDetail data_;

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public OrderDetail getData() {
        return this.data_ == null ? OrderDetail.getDefaultInstance() : this.data_;
    }

    private void setData(OrderDetail value) {
        value.getClass();
        this.data_ = value;
    }

    public static GetOrderDetailFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetOrderDetailFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetOrderDetailFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetOrderDetailFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderDetailFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderDetailFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetOrderDetailFakeResp();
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
                Parser<GetOrderDetailFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetOrderDetailFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetOrderDetailFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetOrderDetailFakeResp, Builder> implements GetOrderDetailFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((GetOrderDetailFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((GetOrderDetailFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((GetOrderDetailFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((GetOrderDetailFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((GetOrderDetailFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetOrderDetailFakeResp) this.instance).clearResult();
            return this;
        }

        @Override
        public boolean hasData() {
            return ((GetOrderDetailFakeResp) this.instance).hasData();
        }

        @Override
        public OrderDetail getData() {
            return ((GetOrderDetailFakeResp) this.instance).getData();
        }

        public Builder setData(OrderDetail value) {
            copyOnWrite();
            ((GetOrderDetailFakeResp) this.instance).setData(value);
            return this;
        }
    }
}
