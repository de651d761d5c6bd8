package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetFrontPayMethodReq extends GeneratedMessageLite<GetFrontPayMethodReq, GetFrontPayMethodReq.Builder> implements GetFrontPayMethodReqOrBuilder {
    private static final GetFrontPayMethodReq DEFAULT_INSTANCE;
    public static final int COUNTRYCODE_FIELD_NUMBER = 1;
    public static final int PAYMENTAMOUNT_FIELD_NUMBER = 2;
    public static final int SUBTOTALAMOUNT_FIELD_NUMBER = 3;
    private static volatile Parser<GetFrontPayMethodReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetFrontPayMethodReq();
        GeneratedMessageLite.registerDefaultInstance(GetFrontPayMethodReq.class, DEFAULT_INSTANCE);
    }

    private GetFrontPayMethodReq() {
    }

    private String countryCode_ = "";

    @Override
    public String getCountryCode() {
        return this.countryCode_;
    }

    @Override
    public ByteString getCountryCodeBytes() {
        return ByteString.copyFromUtf8(this.countryCode_);
    }

    private void setCountryCode(String value) {
        value.getClass();
        this.countryCode_ = value;
    }

    private void clearCountryCode() {
        this.countryCode_ = getDefaultInstance().getCountryCode();
    }

    private void setCountryCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.countryCode_ = value.toStringUtf8();
    }

    private String paymentAmount_ = "";

    @Override
    public String getPaymentAmount() {
        return this.paymentAmount_;
    }

    @Override
    public ByteString getPaymentAmountBytes() {
        return ByteString.copyFromUtf8(this.paymentAmount_);
    }

    private void setPaymentAmount(String value) {
        value.getClass();
        this.paymentAmount_ = value;
    }

    private void clearPaymentAmount() {
        this.paymentAmount_ = getDefaultInstance().getPaymentAmount();
    }

    private void setPaymentAmountBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.paymentAmount_ = value.toStringUtf8();
    }

    private String subTotalAmount_ = "";

    @Override
    public String getSubTotalAmount() {
        return this.subTotalAmount_;
    }

    @Override
    public ByteString getSubTotalAmountBytes() {
        return ByteString.copyFromUtf8(this.subTotalAmount_);
    }

    private void setSubTotalAmount(String value) {
        value.getClass();
        this.subTotalAmount_ = value;
    }

    private void clearSubTotalAmount() {
        this.subTotalAmount_ = getDefaultInstance().getSubTotalAmount();
    }

    private void setSubTotalAmountBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.subTotalAmount_ = value.toStringUtf8();
    }

    public static GetFrontPayMethodReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetFrontPayMethodReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetFrontPayMethodReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetFrontPayMethodReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetFrontPayMethodReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetFrontPayMethodReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetFrontPayMethodReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"countryCode_", "paymentAmount_", "subTotalAmount_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetFrontPayMethodReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetFrontPayMethodReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetFrontPayMethodReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetFrontPayMethodReq, Builder> implements GetFrontPayMethodReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getCountryCode() {
            return ((GetFrontPayMethodReq) this.instance).getCountryCode();
        }

        @Override
        public ByteString getCountryCodeBytes() {
            return ((GetFrontPayMethodReq) this.instance).getCountryCodeBytes();
        }

        public Builder setCountryCode(String value) {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).setCountryCode(value);
            return this;
        }

        public Builder clearCountryCode() {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).clearCountryCode();
            return this;
        }

        public Builder setCountryCodeBytes(ByteString value) {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).setCountryCodeBytes(value);
            return this;
        }

        @Override
        public String getPaymentAmount() {
            return ((GetFrontPayMethodReq) this.instance).getPaymentAmount();
        }

        @Override
        public ByteString getPaymentAmountBytes() {
            return ((GetFrontPayMethodReq) this.instance).getPaymentAmountBytes();
        }

        public Builder setPaymentAmount(String value) {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).setPaymentAmount(value);
            return this;
        }

        public Builder clearPaymentAmount() {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).clearPaymentAmount();
            return this;
        }

        public Builder setPaymentAmountBytes(ByteString value) {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).setPaymentAmountBytes(value);
            return this;
        }

        @Override
        public String getSubTotalAmount() {
            return ((GetFrontPayMethodReq) this.instance).getSubTotalAmount();
        }

        @Override
        public ByteString getSubTotalAmountBytes() {
            return ((GetFrontPayMethodReq) this.instance).getSubTotalAmountBytes();
        }

        public Builder setSubTotalAmount(String value) {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).setSubTotalAmount(value);
            return this;
        }

        public Builder clearSubTotalAmount() {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).clearSubTotalAmount();
            return this;
        }

        public Builder setSubTotalAmountBytes(ByteString value) {
            copyOnWrite();
            ((GetFrontPayMethodReq) this.instance).setSubTotalAmountBytes(value);
            return this;
        }
    }
}
