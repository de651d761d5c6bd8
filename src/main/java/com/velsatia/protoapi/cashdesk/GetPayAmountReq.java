package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetPayAmountReq extends GeneratedMessageLite<GetPayAmountReq, GetPayAmountReq.Builder> implements GetPayAmountReqOrBuilder {
    private static final GetPayAmountReq DEFAULT_INSTANCE;
    public static final int ORDERID_FIELD_NUMBER = 1;
    public static final int PAYNAMECODESTR_FIELD_NUMBER = 2;
    private static volatile Parser<GetPayAmountReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetPayAmountReq();
        GeneratedMessageLite.registerDefaultInstance(GetPayAmountReq.class, DEFAULT_INSTANCE);
    }

    private GetPayAmountReq() {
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

    private String payNameCodeStr_ = "";

    @Override
    public String getPayNameCodeStr() {
        return this.payNameCodeStr_;
    }

    @Override
    public ByteString getPayNameCodeStrBytes() {
        return ByteString.copyFromUtf8(this.payNameCodeStr_);
    }

    private void setPayNameCodeStr(String value) {
        value.getClass();
        this.payNameCodeStr_ = value;
    }

    private void clearPayNameCodeStr() {
        this.payNameCodeStr_ = getDefaultInstance().getPayNameCodeStr();
    }

    private void setPayNameCodeStrBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.payNameCodeStr_ = value.toStringUtf8();
    }

    public static GetPayAmountReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetPayAmountReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPayAmountReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetPayAmountReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayAmountReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayAmountReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetPayAmountReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderId_", "payNameCodeStr_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetPayAmountReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPayAmountReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetPayAmountReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetPayAmountReq, Builder> implements GetPayAmountReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getOrderId() {
            return ((GetPayAmountReq) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((GetPayAmountReq) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((GetPayAmountReq) this.instance).clearOrderId();
            return this;
        }

        @Override
        public String getPayNameCodeStr() {
            return ((GetPayAmountReq) this.instance).getPayNameCodeStr();
        }

        @Override
        public ByteString getPayNameCodeStrBytes() {
            return ((GetPayAmountReq) this.instance).getPayNameCodeStrBytes();
        }

        public Builder setPayNameCodeStr(String value) {
            copyOnWrite();
            ((GetPayAmountReq) this.instance).setPayNameCodeStr(value);
            return this;
        }

        public Builder clearPayNameCodeStr() {
            copyOnWrite();
            ((GetPayAmountReq) this.instance).clearPayNameCodeStr();
            return this;
        }

        public Builder setPayNameCodeStrBytes(ByteString value) {
            copyOnWrite();
            ((GetPayAmountReq) this.instance).setPayNameCodeStrBytes(value);
            return this;
        }
    }
}
