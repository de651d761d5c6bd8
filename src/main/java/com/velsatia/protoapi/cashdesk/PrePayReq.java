package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.PayNameEnum;

import java.io.IOException;
import java.io.InputStream;

public final class PrePayReq extends GeneratedMessageLite<PrePayReq, PrePayReq.Builder> implements PrePayReqOrBuilder {
    private static final PrePayReq DEFAULT_INSTANCE;
    public static final int ORDERID_FIELD_NUMBER = 1;
    public static final int PAYNAMECODE_FIELD_NUMBER = 2;
    private static volatile Parser<PrePayReq> PARSER;

    static {
        DEFAULT_INSTANCE = new PrePayReq();
        GeneratedMessageLite.registerDefaultInstance(PrePayReq.class, DEFAULT_INSTANCE);
    }

    private PrePayReq() {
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

    private int payNameCode_;

    @Override
    public int getPayNameCodeValue() {
        return this.payNameCode_;
    }

    @Override
    public PayNameEnum getPayNameCode() {
        PayNameEnum result = PayNameEnum.forNumber(this.payNameCode_);
        return result == null ? PayNameEnum.UNRECOGNIZED : result;
    }

    private void setPayNameCodeValue(int value) {
        this.payNameCode_ = value;
    }

    private void setPayNameCode(PayNameEnum value) {
        this.payNameCode_ = value.getNumber();
    }

    private void clearPayNameCode() {
        this.payNameCode_ = 0;
    }

    public static PrePayReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PrePayReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PrePayReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PrePayReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrePayReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrePayReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PrePayReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderId_", "payNameCode_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PrePayReq> parser = PARSER;
                if (parser == null) {
                    synchronized (PrePayReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PrePayReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PrePayReq, Builder> implements PrePayReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getOrderId() {
            return ((PrePayReq) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((PrePayReq) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((PrePayReq) this.instance).clearOrderId();
            return this;
        }

        @Override
        public int getPayNameCodeValue() {
            return ((PrePayReq) this.instance).getPayNameCodeValue();
        }

        @Override
        public PayNameEnum getPayNameCode() {
            return ((PrePayReq) this.instance).getPayNameCode();
        }

        public Builder setPayNameCodeValue(int value) {
            copyOnWrite();
            ((PrePayReq) this.instance).setPayNameCodeValue(value);
            return this;
        }

        public Builder setPayNameCode(PayNameEnum value) {
            copyOnWrite();
            ((PrePayReq) this.instance).setPayNameCode(value);
            return this;
        }

        public Builder clearPayNameCode() {
            copyOnWrite();
            ((PrePayReq) this.instance).clearPayNameCode();
            return this;
        }
    }
}
