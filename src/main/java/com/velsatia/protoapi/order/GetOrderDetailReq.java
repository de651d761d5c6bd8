package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetOrderDetailReq extends GeneratedMessageLite<GetOrderDetailReq, GetOrderDetailReq.Builder> implements GetOrderDetailReqOrBuilder {
    private static final GetOrderDetailReq DEFAULT_INSTANCE;
    private static volatile Parser<GetOrderDetailReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetOrderDetailReq();
        GeneratedMessageLite.registerDefaultInstance(GetOrderDetailReq.class, DEFAULT_INSTANCE);
    }

    private GetOrderDetailReq() {
    }

    public static final int ORDERID_FIELD_NUMBER = 1;
    private long orderId_;
    public static final int ORDERLOCATIONVALUE_FIELD_NUMBER = 2;
    private int orderLocationValue_;

    @Override
    public long getOrderId() {
        return this.orderId_;
    }

    private void setOrderId(long value) {
        this.orderId_ = value;
    }

    @Override
    public int getOrderLocationValue() {
        return this.orderLocationValue_;
    }

    private void setOrderLocationValue(int value) {
        this.orderLocationValue_ = value;
    }

    public static GetOrderDetailReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetOrderDetailReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetOrderDetailReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetOrderDetailReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderDetailReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetOrderDetailReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderId_", "orderLocationValue_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetOrderDetailReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetOrderDetailReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetOrderDetailReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetOrderDetailReq, Builder> implements GetOrderDetailReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getOrderId() {
            return ((GetOrderDetailReq) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((GetOrderDetailReq) this.instance).setOrderId(value);
            return this;
        }

        @Override
        public int getOrderLocationValue() {
            return ((GetOrderDetailReq) this.instance).getOrderLocationValue();
        }

        public Builder setOrderLocationValue(int value) {
            copyOnWrite();
            ((GetOrderDetailReq) this.instance).setOrderLocationValue(value);
            return this;
        }
    }
}
