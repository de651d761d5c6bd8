package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class StripeResp extends GeneratedMessageLite<StripeResp, StripeResp.Builder> implements StripeRespOrBuilder {
    private static final StripeResp DEFAULT_INSTANCE;
    public static final int CLIENTSECRET_FIELD_NUMBER = 1;
    public static final int PUBLISHABLEKEY_FIELD_NUMBER = 2;
    private static volatile Parser<StripeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new StripeResp();
        GeneratedMessageLite.registerDefaultInstance(StripeResp.class, DEFAULT_INSTANCE);
    }

    private StripeResp() {
    }

    private String clientSecret_ = "";

    @Override
    public String getClientSecret() {
        return this.clientSecret_;
    }

    @Override
    public ByteString getClientSecretBytes() {
        return ByteString.copyFromUtf8(this.clientSecret_);
    }

    private void setClientSecret(String value) {
        value.getClass();
        this.clientSecret_ = value;
    }

    private void clearClientSecret() {
        this.clientSecret_ = getDefaultInstance().getClientSecret();
    }

    private void setClientSecretBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.clientSecret_ = value.toStringUtf8();
    }

    private String publishableKey_ = "";

    @Override
    public String getPublishableKey() {
        return this.publishableKey_;
    }

    @Override
    public ByteString getPublishableKeyBytes() {
        return ByteString.copyFromUtf8(this.publishableKey_);
    }

    private void setPublishableKey(String value) {
        value.getClass();
        this.publishableKey_ = value;
    }

    private void clearPublishableKey() {
        this.publishableKey_ = getDefaultInstance().getPublishableKey();
    }

    private void setPublishableKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.publishableKey_ = value.toStringUtf8();
    }

    public static StripeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StripeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StripeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StripeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StripeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StripeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StripeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"clientSecret_", "publishableKey_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<StripeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (StripeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<StripeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<StripeResp, Builder> implements StripeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getClientSecret() {
            return ((StripeResp) this.instance).getClientSecret();
        }

        @Override
        public ByteString getClientSecretBytes() {
            return ((StripeResp) this.instance).getClientSecretBytes();
        }

        public Builder setClientSecret(String value) {
            copyOnWrite();
            ((StripeResp) this.instance).setClientSecret(value);
            return this;
        }

        public Builder clearClientSecret() {
            copyOnWrite();
            ((StripeResp) this.instance).clearClientSecret();
            return this;
        }

        public Builder setClientSecretBytes(ByteString value) {
            copyOnWrite();
            ((StripeResp) this.instance).setClientSecretBytes(value);
            return this;
        }

        @Override
        public String getPublishableKey() {
            return ((StripeResp) this.instance).getPublishableKey();
        }

        @Override
        public ByteString getPublishableKeyBytes() {
            return ((StripeResp) this.instance).getPublishableKeyBytes();
        }

        public Builder setPublishableKey(String value) {
            copyOnWrite();
            ((StripeResp) this.instance).setPublishableKey(value);
            return this;
        }

        public Builder clearPublishableKey() {
            copyOnWrite();
            ((StripeResp) this.instance).clearPublishableKey();
            return this;
        }

        public Builder setPublishableKeyBytes(ByteString value) {
            copyOnWrite();
            ((StripeResp) this.instance).setPublishableKeyBytes(value);
            return this;
        }
    }
}
