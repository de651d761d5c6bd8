package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class PayChannelClientParam extends GeneratedMessageLite<PayChannelClientParam, PayChannelClientParam.Builder> implements PayChannelClientParamOrBuilder {
    private static final PayChannelClientParam DEFAULT_INSTANCE;
    public static final int CKO_FIELD_NUMBER = 1;
    public static final int GOOGLEPAY_FIELD_NUMBER = 2;
    private static volatile Parser<PayChannelClientParam> PARSER;

    static {
        DEFAULT_INSTANCE = new PayChannelClientParam();
        GeneratedMessageLite.registerDefaultInstance(PayChannelClientParam.class, DEFAULT_INSTANCE);
    }

    private PayChannelClientParam() {
    }

    private CkoClientParam cko_;

    @Override
    public boolean hasCko() {
        return this.cko_ != null;
    }

    @Override
    public CkoClientParam getCko() {
        return this.cko_ == null ? CkoClientParam.getDefaultInstance() : this.cko_;
    }

    private void setCko(CkoClientParam value) {
        value.getClass();
        this.cko_ = value;
    }

    private void mergeCko(CkoClientParam value) {
        value.getClass();
        if (this.cko_ != null && this.cko_ != CkoClientParam.getDefaultInstance()) {
            this.cko_ = CkoClientParam.newBuilder(this.cko_).mergeFrom(value).buildPartial();
        } else {
            this.cko_ = value;
        }
    }

    private void clearCko() {
        this.cko_ = null;
    }

    private GooglePayClientParam googlePay_;

    @Override
    public boolean hasGooglePay() {
        return this.googlePay_ != null;
    }

    @Override
    public GooglePayClientParam getGooglePay() {
        return this.googlePay_ == null ? GooglePayClientParam.getDefaultInstance() : this.googlePay_;
    }

    private void setGooglePay(GooglePayClientParam value) {
        value.getClass();
        this.googlePay_ = value;
    }

    private void mergeGooglePay(GooglePayClientParam value) {
        value.getClass();
        if (this.googlePay_ != null && this.googlePay_ != GooglePayClientParam.getDefaultInstance()) {
            this.googlePay_ = GooglePayClientParam.newBuilder(this.googlePay_).mergeFrom(value).buildPartial();
        } else {
            this.googlePay_ = value;
        }
    }

    private void clearGooglePay() {
        this.googlePay_ = null;
    }

    public static PayChannelClientParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PayChannelClientParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PayChannelClientParam prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PayChannelClientParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayChannelClientParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayChannelClientParam parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PayChannelClientParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"cko_", "googlePay_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PayChannelClientParam> parser = PARSER;
                if (parser == null) {
                    synchronized (PayChannelClientParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PayChannelClientParam>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PayChannelClientParam, Builder> implements PayChannelClientParamOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasCko() {
            return ((PayChannelClientParam) this.instance).hasCko();
        }

        @Override
        public CkoClientParam getCko() {
            return ((PayChannelClientParam) this.instance).getCko();
        }

        public Builder setCko(CkoClientParam value) {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).setCko(value);
            return this;
        }

        public Builder setCko(CkoClientParam.Builder builderForValue) {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).setCko(builderForValue.build());
            return this;
        }

        public Builder mergeCko(CkoClientParam value) {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).mergeCko(value);
            return this;
        }

        public Builder clearCko() {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).clearCko();
            return this;
        }

        @Override
        public boolean hasGooglePay() {
            return ((PayChannelClientParam) this.instance).hasGooglePay();
        }

        @Override
        public GooglePayClientParam getGooglePay() {
            return ((PayChannelClientParam) this.instance).getGooglePay();
        }

        public Builder setGooglePay(GooglePayClientParam value) {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).setGooglePay(value);
            return this;
        }

        public Builder setGooglePay(GooglePayClientParam.Builder builderForValue) {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).setGooglePay(builderForValue.build());
            return this;
        }

        public Builder mergeGooglePay(GooglePayClientParam value) {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).mergeGooglePay(value);
            return this;
        }

        public Builder clearGooglePay() {
            copyOnWrite();
            ((PayChannelClientParam) this.instance).clearGooglePay();
            return this;
        }
    }
}
