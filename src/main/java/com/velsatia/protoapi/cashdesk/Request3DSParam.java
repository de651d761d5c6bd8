package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Request3DSParam extends GeneratedMessageLite<Request3DSParam, Request3DSParam.Builder> implements Request3DSParamOrBuilder {
    public static final int ACCEPTHEADER_FIELD_NUMBER = 9;
    public static final int COLORDEPTH_FIELD_NUMBER = 6;
    private static final Request3DSParam DEFAULT_INSTANCE = new Request3DSParam();
    public static final int JAVAENABLED_FIELD_NUMBER = 4;
    public static final int JAVASCRIPTENABLED_FIELD_NUMBER = 5;
    public static final int LOCALE_FIELD_NUMBER = 2;
    private static volatile Parser<Request3DSParam> PARSER = null;
    public static final int SCREENHEIGHT_FIELD_NUMBER = 7;
    public static final int SCREENWIDTH_FIELD_NUMBER = 8;
    public static final int TIMEZONEOFFSETUTCMINUTES_FIELD_NUMBER = 1;
    public static final int USERAGENT_FIELD_NUMBER = 3;
    private int colorDepth_;
    private String timezoneOffsetUtcMinutes_ = "";
    private String locale_ = "";
    private String userAgent_ = "";
    private String javaEnabled_ = "";
    private String javaScriptEnabled_ = "";
    private String acceptHeader_ = "";
    private int screenHeight_;
    private int screenWidth_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Request3DSParam.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Request3DSParam, Builder> implements Request3DSParamOrBuilder {
        public Builder clearAcceptHeader() {
            copyOnWrite();
            Request3DSParam.resetAcceptHeader(this.instance);
            return this;
        }

        public Builder clearColorDepth() {
            copyOnWrite();
            Request3DSParam.resetColorDepth(this.instance);
            return this;
        }

        public Builder clearJavaEnabled() {
            copyOnWrite();
            Request3DSParam.resetJavaEnabled(this.instance);
            return this;
        }

        public Builder clearJavaScriptEnabled() {
            copyOnWrite();
            Request3DSParam.resetJavaScriptEnabled(this.instance);
            return this;
        }

        public Builder clearLocale() {
            copyOnWrite();
            Request3DSParam.resetLocale(this.instance);
            return this;
        }

        public Builder clearScreenHeight() {
            copyOnWrite();
            Request3DSParam.resetScreenHeight(this.instance);
            return this;
        }

        public Builder clearScreenWidth() {
            copyOnWrite();
            Request3DSParam.resetScreenWidth(this.instance);
            return this;
        }

        public Builder clearTimezoneOffsetUtcMinutes() {
            copyOnWrite();
            Request3DSParam.resetTimezoneOffsetUtcMinutes(this.instance);
            return this;
        }

        public Builder clearUserAgent() {
            copyOnWrite();
            Request3DSParam.resetUserAgent(this.instance);
            return this;
        }

        @Override
        public String getAcceptHeader() {
            return this.instance.getAcceptHeader();
        }

        @Override
        public ByteString getAcceptHeaderBytes() {
            return this.instance.getAcceptHeaderBytes();
        }

        @Override
        public int getColorDepth() {
            return this.instance.getColorDepth();
        }

        @Override
        public String getJavaEnabled() {
            return this.instance.getJavaEnabled();
        }

        @Override
        public ByteString getJavaEnabledBytes() {
            return this.instance.getJavaEnabledBytes();
        }

        @Override
        public String getJavaScriptEnabled() {
            return this.instance.getJavaScriptEnabled();
        }

        @Override
        public ByteString getJavaScriptEnabledBytes() {
            return this.instance.getJavaScriptEnabledBytes();
        }

        @Override
        public String getLocale() {
            return this.instance.getLocale();
        }

        @Override
        public ByteString getLocaleBytes() {
            return this.instance.getLocaleBytes();
        }

        @Override
        public int getScreenHeight() {
            return this.instance.getScreenHeight();
        }

        @Override
        public int getScreenWidth() {
            return this.instance.getScreenWidth();
        }

        @Override
        public String getTimezoneOffsetUtcMinutes() {
            return this.instance.getTimezoneOffsetUtcMinutes();
        }

        @Override
        public ByteString getTimezoneOffsetUtcMinutesBytes() {
            return this.instance.getTimezoneOffsetUtcMinutesBytes();
        }

        @Override
        public String getUserAgent() {
            return this.instance.getUserAgent();
        }

        @Override
        public ByteString getUserAgentBytes() {
            return this.instance.getUserAgentBytes();
        }

        public Builder setAcceptHeader(String value) {
            copyOnWrite();
            Request3DSParam.assignAcceptHeader(this.instance, value);
            return this;
        }

        public Builder setAcceptHeaderBytes(ByteString value) {
            copyOnWrite();
            Request3DSParam.assignAcceptHeaderBytes(this.instance, value);
            return this;
        }

        public Builder setColorDepth(int value) {
            copyOnWrite();
            Request3DSParam.assignColorDepth(this.instance, value);
            return this;
        }

        public Builder setJavaEnabled(String value) {
            copyOnWrite();
            Request3DSParam.assignJavaEnabled(this.instance, value);
            return this;
        }

        public Builder setJavaEnabledBytes(ByteString value) {
            copyOnWrite();
            Request3DSParam.assignJavaEnabledBytes(this.instance, value);
            return this;
        }

        public Builder setJavaScriptEnabled(String value) {
            copyOnWrite();
            Request3DSParam.assignJavaScriptEnabled(this.instance, value);
            return this;
        }

        public Builder setJavaScriptEnabledBytes(ByteString value) {
            copyOnWrite();
            Request3DSParam.assignJavaScriptEnabledBytes(this.instance, value);
            return this;
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            Request3DSParam.assignLocale(this.instance, value);
            return this;
        }

        public Builder setLocaleBytes(ByteString value) {
            copyOnWrite();
            Request3DSParam.assignLocaleBytes(this.instance, value);
            return this;
        }

        public Builder setScreenHeight(int value) {
            copyOnWrite();
            Request3DSParam.assignScreenHeight(this.instance, value);
            return this;
        }

        public Builder setScreenWidth(int value) {
            copyOnWrite();
            Request3DSParam.assignScreenWidth(this.instance, value);
            return this;
        }

        public Builder setTimezoneOffsetUtcMinutes(String value) {
            copyOnWrite();
            Request3DSParam.assignTimezoneOffsetUtcMinutes(this.instance, value);
            return this;
        }

        public Builder setTimezoneOffsetUtcMinutesBytes(ByteString value) {
            copyOnWrite();
            Request3DSParam.assignTimezoneOffsetUtcMinutesBytes(this.instance, value);
            return this;
        }

        public Builder setUserAgent(String value) {
            copyOnWrite();
            Request3DSParam.assignUserAgent(this.instance, value);
            return this;
        }

        public Builder setUserAgentBytes(ByteString value) {
            copyOnWrite();
            Request3DSParam.assignUserAgentBytes(this.instance, value);
            return this;
        }

        private Builder() {
            super(Request3DSParam.defaultInstance());
        }
    }

    private Request3DSParam() {
    }

    public static Request3DSParam defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignTimezoneOffsetUtcMinutes(Request3DSParam instance, String s) {
        instance.setTimezoneOffsetUtcMinutes(s);
    }

    public static void assignTimezoneOffsetUtcMinutesBytes(Request3DSParam instance, ByteString value) {
        instance.setTimezoneOffsetUtcMinutesBytes(value);
    }

    public static void assignLocale(Request3DSParam instance, String s) {
        instance.setLocale(s);
    }

    public static void assignLocaleBytes(Request3DSParam instance, ByteString value) {
        instance.setLocaleBytes(value);
    }

    public static void assignUserAgent(Request3DSParam instance, String s) {
        instance.setUserAgent(s);
    }

    public static void assignUserAgentBytes(Request3DSParam instance, ByteString value) {
        instance.setUserAgentBytes(value);
    }

    public static void assignJavaEnabled(Request3DSParam instance, String s) {
        instance.setJavaEnabled(s);
    }

    public static void assignJavaEnabledBytes(Request3DSParam instance, ByteString value) {
        instance.setJavaEnabledBytes(value);
    }

    public static void assignJavaScriptEnabled(Request3DSParam instance, String s) {
        instance.setJavaScriptEnabled(s);
    }

    public static void assignJavaScriptEnabledBytes(Request3DSParam instance, ByteString value) {
        instance.setJavaScriptEnabledBytes(value);
    }

    public static void assignColorDepth(Request3DSParam instance, int value) {
        instance.setColorDepth(value);
    }

    public static void assignScreenHeight(Request3DSParam instance, int value) {
        instance.setScreenHeight(value);
    }

    public static void assignScreenWidth(Request3DSParam instance, int value) {
        instance.setScreenWidth(value);
    }

    public static void assignAcceptHeader(Request3DSParam instance, String s) {
        instance.setAcceptHeader(s);
    }

    public static void assignAcceptHeaderBytes(Request3DSParam instance, ByteString value) {
        instance.setAcceptHeaderBytes(value);
    }

    public static void resetTimezoneOffsetUtcMinutes(Request3DSParam instance) {
        instance.clearTimezoneOffsetUtcMinutes();
    }

    public static void resetLocale(Request3DSParam instance) {
        instance.clearLocale();
    }

    public static void resetUserAgent(Request3DSParam instance) {
        instance.clearUserAgent();
    }

    public static void resetJavaEnabled(Request3DSParam instance) {
        instance.clearJavaEnabled();
    }

    public static void resetJavaScriptEnabled(Request3DSParam instance) {
        instance.clearJavaScriptEnabled();
    }

    public static void resetColorDepth(Request3DSParam instance) {
        instance.clearColorDepth();
    }

    public static void resetScreenHeight(Request3DSParam instance) {
        instance.clearScreenHeight();
    }

    public static void resetScreenWidth(Request3DSParam instance) {
        instance.clearScreenWidth();
    }

    public static void resetAcceptHeader(Request3DSParam instance) {
        instance.clearAcceptHeader();
    }

    public static Request3DSParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Request3DSParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Request3DSParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Request3DSParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Request3DSParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Request3DSParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Request3DSParam parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Request3DSParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Request3DSParam parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Request3DSParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Request3DSParam parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Request3DSParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Request3DSParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Request3DSParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Request3DSParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<Request3DSParam> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Request3DSParam();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0004\b\u0004\t\u0208", new Object[]{"timezoneOffsetUtcMinutes_", "locale_", "userAgent_", "javaEnabled_", "javaScriptEnabled_", "colorDepth_", "screenHeight_", "screenWidth_", "acceptHeader_"});
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Request3DSParam> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (Request3DSParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    parser2 = parser;
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getTimezoneOffsetUtcMinutes() {
        return this.timezoneOffsetUtcMinutes_;
    }

    @Override
    public ByteString getTimezoneOffsetUtcMinutesBytes() {
        return ByteString.copyFromUtf8(this.timezoneOffsetUtcMinutes_);
    }

    private void setTimezoneOffsetUtcMinutes(String value) {
        Objects.requireNonNull(value);
        this.timezoneOffsetUtcMinutes_ = value;
    }

    private void setTimezoneOffsetUtcMinutesBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.timezoneOffsetUtcMinutes_ = value.toStringUtf8();
    }

    private void clearTimezoneOffsetUtcMinutes() {
        this.timezoneOffsetUtcMinutes_ = getDefaultInstance().getTimezoneOffsetUtcMinutes();
    }

    @Override
    public String getLocale() {
        return this.locale_;
    }

    @Override
    public ByteString getLocaleBytes() {
        return ByteString.copyFromUtf8(this.locale_);
    }

    private void setLocale(String value) {
        Objects.requireNonNull(value);
        this.locale_ = value;
    }

    private void setLocaleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.locale_ = value.toStringUtf8();
    }

    private void clearLocale() {
        this.locale_ = getDefaultInstance().getLocale();
    }

    @Override
    public String getUserAgent() {
        return this.userAgent_;
    }

    @Override
    public ByteString getUserAgentBytes() {
        return ByteString.copyFromUtf8(this.userAgent_);
    }

    private void setUserAgent(String value) {
        Objects.requireNonNull(value);
        this.userAgent_ = value;
    }

    private void setUserAgentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userAgent_ = value.toStringUtf8();
    }

    private void clearUserAgent() {
        this.userAgent_ = getDefaultInstance().getUserAgent();
    }

    @Override
    public String getJavaEnabled() {
        return this.javaEnabled_;
    }

    @Override
    public ByteString getJavaEnabledBytes() {
        return ByteString.copyFromUtf8(this.javaEnabled_);
    }

    private void setJavaEnabled(String value) {
        Objects.requireNonNull(value);
        this.javaEnabled_ = value;
    }

    private void setJavaEnabledBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.javaEnabled_ = value.toStringUtf8();
    }

    private void clearJavaEnabled() {
        this.javaEnabled_ = getDefaultInstance().getJavaEnabled();
    }

    @Override
    public String getJavaScriptEnabled() {
        return this.javaScriptEnabled_;
    }

    @Override
    public ByteString getJavaScriptEnabledBytes() {
        return ByteString.copyFromUtf8(this.javaScriptEnabled_);
    }

    private void setJavaScriptEnabled(String value) {
        Objects.requireNonNull(value);
        this.javaScriptEnabled_ = value;
    }

    private void setJavaScriptEnabledBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.javaScriptEnabled_ = value.toStringUtf8();
    }

    private void clearJavaScriptEnabled() {
        this.javaScriptEnabled_ = getDefaultInstance().getJavaScriptEnabled();
    }

    @Override
    public int getColorDepth() {
        return this.colorDepth_;
    }

    private void setColorDepth(int value) {
        this.colorDepth_ = value;
    }

    private void clearColorDepth() {
        this.colorDepth_ = 0;
    }

    @Override
    public int getScreenHeight() {
        return this.screenHeight_;
    }

    private void setScreenHeight(int value) {
        this.screenHeight_ = value;
    }

    private void clearScreenHeight() {
        this.screenHeight_ = 0;
    }

    @Override
    public int getScreenWidth() {
        return this.screenWidth_;
    }

    private void setScreenWidth(int value) {
        this.screenWidth_ = value;
    }

    private void clearScreenWidth() {
        this.screenWidth_ = 0;
    }

    @Override
    public String getAcceptHeader() {
        return this.acceptHeader_;
    }

    @Override
    public ByteString getAcceptHeaderBytes() {
        return ByteString.copyFromUtf8(this.acceptHeader_);
    }

    private void setAcceptHeader(String value) {
        Objects.requireNonNull(value);
        this.acceptHeader_ = value;
    }

    private void setAcceptHeaderBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.acceptHeader_ = value.toStringUtf8();
    }

    private void clearAcceptHeader() {
        this.acceptHeader_ = getDefaultInstance().getAcceptHeader();
    }
}
