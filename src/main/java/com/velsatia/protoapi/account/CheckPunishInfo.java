package com.velsatia.protoapi.account;

import com.google.protobuf.AbstractMessageLite;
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

public final class CheckPunishInfo extends GeneratedMessageLite<CheckPunishInfo, CheckPunishInfo.Builder> implements CheckPunishInfoOrBuilder {
    private static final CheckPunishInfo DEFAULT_INSTANCE;
    public static final int LOGIN_FIELD_NUMBER = 1;
    private static volatile Parser<CheckPunishInfo> PARSER = null;
    public static final int REGISTER_FIELD_NUMBER = 2;
    public static final int CAPTCHAKEY_FIELD_NUMBER = 3;
    public static final int PUNISHIP_FIELD_NUMBER = 4;
    private boolean login_;
    private boolean register_;
    private String captchaKey_ = "";
    private String punishIp_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<CheckPunishInfo, Builder> implements CheckPunishInfoOrBuilder {
        public Builder clearCaptchaKey() {
            copyOnWrite();
            CheckPunishInfo.clearCaptchaKeyOn(this.instance);
            return this;
        }

        public Builder clearLogin() {
            copyOnWrite();
            CheckPunishInfo.clearLoginOn(this.instance);
            return this;
        }

        public Builder clearPunishIp() {
            copyOnWrite();
            CheckPunishInfo.clearPunishIpOn(this.instance);
            return this;
        }

        public Builder clearRegister() {
            copyOnWrite();
            CheckPunishInfo.clearRegisterOn(this.instance);
            return this;
        }

        @Override
        public String getCaptchaKey() {
            return this.instance.getCaptchaKey();
        }

        @Override
        public ByteString getCaptchaKeyBytes() {
            return this.instance.getCaptchaKeyBytes();
        }

        @Override
        public boolean getLogin() {
            return this.instance.getLogin();
        }

        @Override
        public String getPunishIp() {
            return this.instance.getPunishIp();
        }

        @Override
        public ByteString getPunishIpBytes() {
            return this.instance.getPunishIpBytes();
        }

        @Override
        public boolean getRegister() {
            return this.instance.getRegister();
        }

        public Builder setCaptchaKey(String value) {
            copyOnWrite();
            CheckPunishInfo.setCaptchaKeyOn(this.instance, value);
            return this;
        }

        public Builder setCaptchaKeyBytes(ByteString value) {
            copyOnWrite();
            CheckPunishInfo.setCaptchaKeyBytesOn(this.instance, value);
            return this;
        }

        public Builder setLogin(boolean value) {
            copyOnWrite();
            CheckPunishInfo.setLoginOn(this.instance, value);
            return this;
        }

        public Builder setPunishIp(String value) {
            copyOnWrite();
            CheckPunishInfo.setPunishIpOn(this.instance, value);
            return this;
        }

        public Builder setPunishIpBytes(ByteString value) {
            copyOnWrite();
            CheckPunishInfo.setPunishIpBytesOn(this.instance, value);
            return this;
        }

        public Builder setRegister(boolean value) {
            copyOnWrite();
            CheckPunishInfo.setRegisterOn(this.instance, value);
            return this;
        }

        private Builder() {
            super(CheckPunishInfo.defaultInstance());
        }
    }

    static {
        CheckPunishInfo defaultInstance = new CheckPunishInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CheckPunishInfo.class, defaultInstance);
    }

    private CheckPunishInfo() {
    }

    public static CheckPunishInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLoginOn(CheckPunishInfo self, boolean value) {
        self.setLogin(value);
    }

    public static void setPunishIpBytesOn(CheckPunishInfo self, ByteString value) {
        self.setPunishIpBytes(value);
    }

    private void clearCaptchaKey() {
        this.captchaKey_ = getDefaultInstance().getCaptchaKey();
    }

    private void clearLogin() {
        this.login_ = false;
    }

    private void clearPunishIp() {
        this.punishIp_ = getDefaultInstance().getPunishIp();
    }

    private void clearRegister() {
        this.register_ = false;
    }

    public static void clearLoginOn(CheckPunishInfo self) {
        self.clearLogin();
    }

    public static void setRegisterOn(CheckPunishInfo self, boolean value) {
        self.setRegister(value);
    }

    public static void clearRegisterOn(CheckPunishInfo self) {
        self.clearRegister();
    }

    public static void setCaptchaKeyOn(CheckPunishInfo self, String value) {
        self.setCaptchaKey(value);
    }

    public static CheckPunishInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearCaptchaKeyOn(CheckPunishInfo self) {
        self.clearCaptchaKey();
    }

    public static void setCaptchaKeyBytesOn(CheckPunishInfo self, ByteString value) {
        self.setCaptchaKeyBytes(value);
    }

    public static void setPunishIpOn(CheckPunishInfo self, String value) {
        self.setPunishIp(value);
    }

    public static void clearPunishIpOn(CheckPunishInfo self) {
        self.clearPunishIp();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckPunishInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckPunishInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CheckPunishInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCaptchaKey(String value) {
        Objects.requireNonNull(value);
        this.captchaKey_ = value;
    }

    private void setCaptchaKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.captchaKey_ = value.toStringUtf8();
    }

    private void setLogin(boolean value) {
        this.login_ = value;
    }

    private void setPunishIp(String value) {
        Objects.requireNonNull(value);
        this.punishIp_ = value;
    }

    private void setPunishIpBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.punishIp_ = value.toStringUtf8();
    }

    private void setRegister(boolean value) {
        this.register_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0208\u0004\u0208", new Object[]{"login_", "register_", "captchaKey_", "punishIp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CheckPunishInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckPunishInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new CheckPunishInfo();
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getCaptchaKey() {
        return this.captchaKey_;
    }

    @Override
    public ByteString getCaptchaKeyBytes() {
        return ByteString.copyFromUtf8(this.captchaKey_);
    }

    @Override
    public boolean getLogin() {
        return this.login_;
    }

    @Override
    public String getPunishIp() {
        return this.punishIp_;
    }

    @Override
    public ByteString getPunishIpBytes() {
        return ByteString.copyFromUtf8(this.punishIp_);
    }

    @Override
    public boolean getRegister() {
        return this.register_;
    }

    public static Builder newBuilder(CheckPunishInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CheckPunishInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckPunishInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckPunishInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckPunishInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckPunishInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckPunishInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckPunishInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckPunishInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckPunishInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckPunishInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
