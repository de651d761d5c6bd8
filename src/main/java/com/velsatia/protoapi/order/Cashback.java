package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Cashback extends GeneratedMessageLite<Cashback, Cashback.Builder> implements CashbackOrBuilder {
    private static final Cashback DEFAULT_INSTANCE;
    public static final int DISPLAYAMOUNT_FIELD_NUMBER = 1;
    public static final int REWARDEFFECTRATIO_FIELD_NUMBER = 2;
    private static volatile Parser<Cashback> PARSER;

    static {
        DEFAULT_INSTANCE = new Cashback();
        GeneratedMessageLite.registerDefaultInstance(Cashback.class, DEFAULT_INSTANCE);
    }

    private Cashback() {
    }

    private String displayAmount_ = "";

    @Override
    public String getDisplayAmount() {
        return this.displayAmount_;
    }

    @Override
    public ByteString getDisplayAmountBytes() {
        return ByteString.copyFromUtf8(this.displayAmount_);
    }

    private void setDisplayAmount(String value) {
        value.getClass();
        this.displayAmount_ = value;
    }

    private void clearDisplayAmount() {
        this.displayAmount_ = getDefaultInstance().getDisplayAmount();
    }

    private void setDisplayAmountBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.displayAmount_ = value.toStringUtf8();
    }

    private String rewardEffectRatio_ = "";

    @Override
    public String getRewardEffectRatio() {
        return this.rewardEffectRatio_;
    }

    @Override
    public ByteString getRewardEffectRatioBytes() {
        return ByteString.copyFromUtf8(this.rewardEffectRatio_);
    }

    private void setRewardEffectRatio(String value) {
        value.getClass();
        this.rewardEffectRatio_ = value;
    }

    private void clearRewardEffectRatio() {
        this.rewardEffectRatio_ = getDefaultInstance().getRewardEffectRatio();
    }

    private void setRewardEffectRatioBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.rewardEffectRatio_ = value.toStringUtf8();
    }

    public static Cashback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Cashback> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Cashback prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Cashback parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Cashback parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Cashback parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Cashback();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"displayAmount_", "rewardEffectRatio_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Cashback> parser = PARSER;
                if (parser == null) {
                    synchronized (Cashback.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<Cashback>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<Cashback, Builder> implements CashbackOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getDisplayAmount() {
            return ((Cashback) this.instance).getDisplayAmount();
        }

        @Override
        public ByteString getDisplayAmountBytes() {
            return ((Cashback) this.instance).getDisplayAmountBytes();
        }

        public Builder setDisplayAmount(String value) {
            copyOnWrite();
            ((Cashback) this.instance).setDisplayAmount(value);
            return this;
        }

        public Builder clearDisplayAmount() {
            copyOnWrite();
            ((Cashback) this.instance).clearDisplayAmount();
            return this;
        }

        public Builder setDisplayAmountBytes(ByteString value) {
            copyOnWrite();
            ((Cashback) this.instance).setDisplayAmountBytes(value);
            return this;
        }

        @Override
        public String getRewardEffectRatio() {
            return ((Cashback) this.instance).getRewardEffectRatio();
        }

        @Override
        public ByteString getRewardEffectRatioBytes() {
            return ((Cashback) this.instance).getRewardEffectRatioBytes();
        }

        public Builder setRewardEffectRatio(String value) {
            copyOnWrite();
            ((Cashback) this.instance).setRewardEffectRatio(value);
            return this;
        }

        public Builder clearRewardEffectRatio() {
            copyOnWrite();
            ((Cashback) this.instance).clearRewardEffectRatio();
            return this;
        }

        public Builder setRewardEffectRatioBytes(ByteString value) {
            copyOnWrite();
            ((Cashback) this.instance).setRewardEffectRatioBytes(value);
            return this;
        }
    }
}
