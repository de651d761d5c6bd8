package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetAllOrderListCountReq extends GeneratedMessageLite<GetAllOrderListCountReq, GetAllOrderListCountReq.Builder> implements GetAllOrderListCountReqOrBuilder {
    private static final GetAllOrderListCountReq DEFAULT_INSTANCE;
    public static final int ORDERSTATUS_FIELD_NUMBER = 1;
    private static volatile Parser<GetAllOrderListCountReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetAllOrderListCountReq();
        GeneratedMessageLite.registerDefaultInstance(GetAllOrderListCountReq.class, DEFAULT_INSTANCE);
    }

    private GetAllOrderListCountReq() {
    }

    private int orderStatus_;

    @Override
    public int getOrderStatus() {
        return this.orderStatus_;
    }

    private void setOrderStatus(int value) {
        this.orderStatus_ = value;
    }

    private void clearOrderStatus() {
        this.orderStatus_ = 0;
    }

    public static GetAllOrderListCountReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetAllOrderListCountReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAllOrderListCountReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetAllOrderListCountReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAllOrderListCountReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAllOrderListCountReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetAllOrderListCountReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderStatus_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetAllOrderListCountReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAllOrderListCountReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetAllOrderListCountReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetAllOrderListCountReq, Builder> implements GetAllOrderListCountReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getOrderStatus() {
            return ((GetAllOrderListCountReq) this.instance).getOrderStatus();
        }

        public Builder setOrderStatus(int value) {
            copyOnWrite();
            ((GetAllOrderListCountReq) this.instance).setOrderStatus(value);
            return this;
        }

        public Builder clearOrderStatus() {
            copyOnWrite();
            ((GetAllOrderListCountReq) this.instance).clearOrderStatus();
            return this;
        }
    }
}
