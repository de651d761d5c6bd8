package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class QueryPayStatusReq extends GeneratedMessageLite<QueryPayStatusReq, QueryPayStatusReq.Builder> implements QueryPayStatusReqOrBuilder {
    private static final QueryPayStatusReq DEFAULT_INSTANCE;
    public static final int PAYMENTSERIALNO_FIELD_NUMBER = 1;
    public static final int ORDERID_FIELD_NUMBER = 2;
    private static volatile Parser<QueryPayStatusReq> PARSER;

    static {
        DEFAULT_INSTANCE = new QueryPayStatusReq();
        GeneratedMessageLite.registerDefaultInstance(QueryPayStatusReq.class, DEFAULT_INSTANCE);
    }

    private QueryPayStatusReq() {
    }

    private String paymentSerialNo_ = "";

    @Override
    public String getPaymentSerialNo() {
        return this.paymentSerialNo_;
    }

    @Override
    public ByteString getPaymentSerialNoBytes() {
        return ByteString.copyFromUtf8(this.paymentSerialNo_);
    }

    private void setPaymentSerialNo(String value) {
        value.getClass();
        this.paymentSerialNo_ = value;
    }

    private void clearPaymentSerialNo() {
        this.paymentSerialNo_ = getDefaultInstance().getPaymentSerialNo();
    }

    private void setPaymentSerialNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.paymentSerialNo_ = value.toStringUtf8();
    }

    private long orderId_;

    @Override
    public long getOrderId() {
        return this.orderId_;
    }

    private void setOrderId(long value) {
        this.orderId_ = value;
    }

    private void clearOrderId() {
        this.orderId_ = 0L;
    }

    public static QueryPayStatusReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<QueryPayStatusReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QueryPayStatusReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QueryPayStatusReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryPayStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryPayStatusReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QueryPayStatusReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"paymentSerialNo_", "orderId_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<QueryPayStatusReq> parser = PARSER;
                if (parser == null) {
                    synchronized (QueryPayStatusReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<QueryPayStatusReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<QueryPayStatusReq, Builder> implements QueryPayStatusReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getPaymentSerialNo() {
            return ((QueryPayStatusReq) this.instance).getPaymentSerialNo();
        }

        @Override
        public ByteString getPaymentSerialNoBytes() {
            return ((QueryPayStatusReq) this.instance).getPaymentSerialNoBytes();
        }

        public Builder setPaymentSerialNo(String value) {
            copyOnWrite();
            ((QueryPayStatusReq) this.instance).setPaymentSerialNo(value);
            return this;
        }

        public Builder clearPaymentSerialNo() {
            copyOnWrite();
            ((QueryPayStatusReq) this.instance).clearPaymentSerialNo();
            return this;
        }

        public Builder setPaymentSerialNoBytes(ByteString value) {
            copyOnWrite();
            ((QueryPayStatusReq) this.instance).setPaymentSerialNoBytes(value);
            return this;
        }

        @Override
        public long getOrderId() {
            return ((QueryPayStatusReq) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((QueryPayStatusReq) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((QueryPayStatusReq) this.instance).clearOrderId();
            return this;
        }
    }
}
