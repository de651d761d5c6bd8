package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CodTips extends GeneratedMessageLite<CodTips, CodTips.Builder> implements CodTipsOrBuilder {
    private static final CodTips DEFAULT_INSTANCE;
    public static final int ISSUPPORT_FIELD_NUMBER = 1;
    public static final int TIPSTYPE_FIELD_NUMBER = 2;
    public static final int MINAMT_FIELD_NUMBER = 3;
    public static final int NEEDMOREAMT_FIELD_NUMBER = 4;
    public static final int MAXAMT_FIELD_NUMBER = 5;
    public static final int CURRENCY_FIELD_NUMBER = 6;
    private static volatile Parser<CodTips> PARSER;

    static {
        DEFAULT_INSTANCE = new CodTips();
        GeneratedMessageLite.registerDefaultInstance(CodTips.class, DEFAULT_INSTANCE);
    }

    private CodTips() {
    }

    private boolean isSupport_;

    @Override
    public boolean getIsSupport() {
        return this.isSupport_;
    }

    private void setIsSupport(boolean value) {
        this.isSupport_ = value;
    }

    private void clearIsSupport() {
        this.isSupport_ = false;
    }

    private int tipsType_;

    @Override
    public int getTipsType() {
        return this.tipsType_;
    }

    private void setTipsType(int value) {
        this.tipsType_ = value;
    }

    private void clearTipsType() {
        this.tipsType_ = 0;
    }

    private String minAmt_ = "";

    @Override
    public String getMinAmt() {
        return this.minAmt_;
    }

    @Override
    public ByteString getMinAmtBytes() {
        return ByteString.copyFromUtf8(this.minAmt_);
    }

    private void setMinAmt(String value) {
        value.getClass();
        this.minAmt_ = value;
    }

    private void clearMinAmt() {
        this.minAmt_ = getDefaultInstance().getMinAmt();
    }

    private void setMinAmtBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.minAmt_ = value.toStringUtf8();
    }

    private String needMoreAmt_ = "";

    @Override
    public String getNeedMoreAmt() {
        return this.needMoreAmt_;
    }

    @Override
    public ByteString getNeedMoreAmtBytes() {
        return ByteString.copyFromUtf8(this.needMoreAmt_);
    }

    private void setNeedMoreAmt(String value) {
        value.getClass();
        this.needMoreAmt_ = value;
    }

    private void clearNeedMoreAmt() {
        this.needMoreAmt_ = getDefaultInstance().getNeedMoreAmt();
    }

    private void setNeedMoreAmtBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.needMoreAmt_ = value.toStringUtf8();
    }

    private String maxAmt_ = "";

    @Override
    public String getMaxAmt() {
        return this.maxAmt_;
    }

    @Override
    public ByteString getMaxAmtBytes() {
        return ByteString.copyFromUtf8(this.maxAmt_);
    }

    private void setMaxAmt(String value) {
        value.getClass();
        this.maxAmt_ = value;
    }

    private void clearMaxAmt() {
        this.maxAmt_ = getDefaultInstance().getMaxAmt();
    }

    private void setMaxAmtBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.maxAmt_ = value.toStringUtf8();
    }

    private String currency_ = "";

    @Override
    public String getCurrency() {
        return this.currency_;
    }

    @Override
    public ByteString getCurrencyBytes() {
        return ByteString.copyFromUtf8(this.currency_);
    }

    private void setCurrency(String value) {
        value.getClass();
        this.currency_ = value;
    }

    private void clearCurrency() {
        this.currency_ = getDefaultInstance().getCurrency();
    }

    private void setCurrencyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.currency_ = value.toStringUtf8();
    }

    public static CodTips getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CodTips> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CodTips prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CodTips parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CodTips parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CodTips parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CodTips();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"isSupport_", "tipsType_", "minAmt_", "needMoreAmt_", "maxAmt_", "currency_"};
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<CodTips> parser = PARSER;
                if (parser == null) {
                    synchronized (CodTips.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<CodTips>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<CodTips, Builder> implements CodTipsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean getIsSupport() {
            return ((CodTips) this.instance).getIsSupport();
        }

        public Builder setIsSupport(boolean value) {
            copyOnWrite();
            ((CodTips) this.instance).setIsSupport(value);
            return this;
        }

        public Builder clearIsSupport() {
            copyOnWrite();
            ((CodTips) this.instance).clearIsSupport();
            return this;
        }

        @Override
        public int getTipsType() {
            return ((CodTips) this.instance).getTipsType();
        }

        public Builder setTipsType(int value) {
            copyOnWrite();
            ((CodTips) this.instance).setTipsType(value);
            return this;
        }

        public Builder clearTipsType() {
            copyOnWrite();
            ((CodTips) this.instance).clearTipsType();
            return this;
        }

        @Override
        public String getMinAmt() {
            return ((CodTips) this.instance).getMinAmt();
        }

        @Override
        public ByteString getMinAmtBytes() {
            return ((CodTips) this.instance).getMinAmtBytes();
        }

        public Builder setMinAmt(String value) {
            copyOnWrite();
            ((CodTips) this.instance).setMinAmt(value);
            return this;
        }

        public Builder clearMinAmt() {
            copyOnWrite();
            ((CodTips) this.instance).clearMinAmt();
            return this;
        }

        public Builder setMinAmtBytes(ByteString value) {
            copyOnWrite();
            ((CodTips) this.instance).setMinAmtBytes(value);
            return this;
        }

        @Override
        public String getNeedMoreAmt() {
            return ((CodTips) this.instance).getNeedMoreAmt();
        }

        @Override
        public ByteString getNeedMoreAmtBytes() {
            return ((CodTips) this.instance).getNeedMoreAmtBytes();
        }

        public Builder setNeedMoreAmt(String value) {
            copyOnWrite();
            ((CodTips) this.instance).setNeedMoreAmt(value);
            return this;
        }

        public Builder clearNeedMoreAmt() {
            copyOnWrite();
            ((CodTips) this.instance).clearNeedMoreAmt();
            return this;
        }

        public Builder setNeedMoreAmtBytes(ByteString value) {
            copyOnWrite();
            ((CodTips) this.instance).setNeedMoreAmtBytes(value);
            return this;
        }

        @Override
        public String getMaxAmt() {
            return ((CodTips) this.instance).getMaxAmt();
        }

        @Override
        public ByteString getMaxAmtBytes() {
            return ((CodTips) this.instance).getMaxAmtBytes();
        }

        public Builder setMaxAmt(String value) {
            copyOnWrite();
            ((CodTips) this.instance).setMaxAmt(value);
            return this;
        }

        public Builder clearMaxAmt() {
            copyOnWrite();
            ((CodTips) this.instance).clearMaxAmt();
            return this;
        }

        public Builder setMaxAmtBytes(ByteString value) {
            copyOnWrite();
            ((CodTips) this.instance).setMaxAmtBytes(value);
            return this;
        }

        @Override
        public String getCurrency() {
            return ((CodTips) this.instance).getCurrency();
        }

        @Override
        public ByteString getCurrencyBytes() {
            return ((CodTips) this.instance).getCurrencyBytes();
        }

        public Builder setCurrency(String value) {
            copyOnWrite();
            ((CodTips) this.instance).setCurrency(value);
            return this;
        }

        public Builder clearCurrency() {
            copyOnWrite();
            ((CodTips) this.instance).clearCurrency();
            return this;
        }

        public Builder setCurrencyBytes(ByteString value) {
            copyOnWrite();
            ((CodTips) this.instance).setCurrencyBytes(value);
            return this;
        }
    }
}
