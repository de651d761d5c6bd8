package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class PostCodeOrPhoneNumberRegex extends GeneratedMessageLite<PostCodeOrPhoneNumberRegex, PostCodeOrPhoneNumberRegex.Builder> implements PostCodeOrPhoneNumberRegexOrBuilder {
    private static final PostCodeOrPhoneNumberRegex DEFAULT_INSTANCE;
    public static final int COUNTRYID_FIELD_NUMBER = 1;
    public static final int REGEX_FIELD_NUMBER = 2;
    public static final int STRONGCHECK_FIELD_NUMBER = 3;
    public static final int TIP_FIELD_NUMBER = 4;
    private static volatile Parser<PostCodeOrPhoneNumberRegex> PARSER;

    static {
        DEFAULT_INSTANCE = new PostCodeOrPhoneNumberRegex();
        GeneratedMessageLite.registerDefaultInstance(PostCodeOrPhoneNumberRegex.class, DEFAULT_INSTANCE);
    }

    private PostCodeOrPhoneNumberRegex() {
    }

    private int countryId_;

    @Override
    public int getCountryId() {
        return this.countryId_;
    }

    private void setCountryId(int value) {
        this.countryId_ = value;
    }

    private void clearCountryId() {
        this.countryId_ = 0;
    }

    private String regex_ = "";

    @Override
    public String getRegex() {
        return this.regex_;
    }

    @Override
    public ByteString getRegexBytes() {
        return ByteString.copyFromUtf8(this.regex_);
    }

    private void setRegex(String value) {
        value.getClass();
        this.regex_ = value;
    }

    private void clearRegex() {
        this.regex_ = getDefaultInstance().getRegex();
    }

    private void setRegexBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.regex_ = value.toStringUtf8();
    }

    private boolean strongCheck_;

    @Override
    public boolean getStrongCheck() {
        return this.strongCheck_;
    }

    private void setStrongCheck(boolean value) {
        this.strongCheck_ = value;
    }

    private void clearStrongCheck() {
        this.strongCheck_ = false;
    }

    private String tip_ = "";

    @Override
    public String getTip() {
        return this.tip_;
    }

    @Override
    public ByteString getTipBytes() {
        return ByteString.copyFromUtf8(this.tip_);
    }

    private void setTip(String value) {
        value.getClass();
        this.tip_ = value;
    }

    private void clearTip() {
        this.tip_ = getDefaultInstance().getTip();
    }

    private void setTipBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.tip_ = value.toStringUtf8();
    }

    public static PostCodeOrPhoneNumberRegex getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PostCodeOrPhoneNumberRegex> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PostCodeOrPhoneNumberRegex prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PostCodeOrPhoneNumberRegex parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PostCodeOrPhoneNumberRegex parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PostCodeOrPhoneNumberRegex parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PostCodeOrPhoneNumberRegex();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"countryId_", "regex_", "strongCheck_", "tip_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0007\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PostCodeOrPhoneNumberRegex> parser = PARSER;
                if (parser == null) {
                    synchronized (PostCodeOrPhoneNumberRegex.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PostCodeOrPhoneNumberRegex>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PostCodeOrPhoneNumberRegex, Builder> implements PostCodeOrPhoneNumberRegexOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getCountryId() {
            return ((PostCodeOrPhoneNumberRegex) this.instance).getCountryId();
        }

        public Builder setCountryId(int value) {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).setCountryId(value);
            return this;
        }

        public Builder clearCountryId() {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).clearCountryId();
            return this;
        }

        @Override
        public String getRegex() {
            return ((PostCodeOrPhoneNumberRegex) this.instance).getRegex();
        }

        @Override
        public ByteString getRegexBytes() {
            return ((PostCodeOrPhoneNumberRegex) this.instance).getRegexBytes();
        }

        public Builder setRegex(String value) {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).setRegex(value);
            return this;
        }

        public Builder clearRegex() {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).clearRegex();
            return this;
        }

        public Builder setRegexBytes(ByteString value) {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).setRegexBytes(value);
            return this;
        }

        @Override
        public boolean getStrongCheck() {
            return ((PostCodeOrPhoneNumberRegex) this.instance).getStrongCheck();
        }

        public Builder setStrongCheck(boolean value) {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).setStrongCheck(value);
            return this;
        }

        public Builder clearStrongCheck() {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).clearStrongCheck();
            return this;
        }

        @Override
        public String getTip() {
            return ((PostCodeOrPhoneNumberRegex) this.instance).getTip();
        }

        @Override
        public ByteString getTipBytes() {
            return ((PostCodeOrPhoneNumberRegex) this.instance).getTipBytes();
        }

        public Builder setTip(String value) {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).setTip(value);
            return this;
        }

        public Builder clearTip() {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).clearTip();
            return this;
        }

        public Builder setTipBytes(ByteString value) {
            copyOnWrite();
            ((PostCodeOrPhoneNumberRegex) this.instance).setTipBytes(value);
            return this;
        }
    }
}
