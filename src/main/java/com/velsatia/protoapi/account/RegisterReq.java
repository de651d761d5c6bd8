package com.velsatia.protoapi.account;

import com.google.protobuf.GeneratedMessageLite;
import com.velsatia.protoapi.common.Source;

public final class RegisterReq extends
        GeneratedMessageLite<RegisterReq,
                RegisterReq.Builder> implements
        RegisterReqOrBuilder {
    private RegisterReq() {
        firebaseIdToken_ = "";
        email_ = "";
        password_ = "";
        captcha_ = "";
        enterpriseCaptcha_ = "";
        inviteCode_ = "";
        deviceUid_ = "";
    }

    public static final int SOURCE_FIELD_NUMBER = 1;
    private int source_;

    @java.lang.Override
    public int getSourceValue() {
        return source_;
    }

    @java.lang.Override
    public Source getSource() {
        Source result = Source.forNumber(source_);
        return result == null ? Source.UNRECOGNIZED : result;
    }

    private void setSourceValue(int value) {
        source_ = value;
    }

    private void setSource(Source value) {
        source_ = value.getNumber();
    }

    private void clearSource() {
        source_ = 0;
    }

    public static final int FIREBASEIDTOKEN_FIELD_NUMBER = 2;
    private java.lang.String firebaseIdToken_;

    @java.lang.Override
    public java.lang.String getFirebaseIdToken() {
        return firebaseIdToken_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
    getFirebaseIdTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(firebaseIdToken_);
    }

    private void setFirebaseIdToken(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        firebaseIdToken_ = value;
    }

    private void setFirebaseIdTokenBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        firebaseIdToken_ = value.toStringUtf8();
    }

    private void clearFirebaseIdToken() {

        firebaseIdToken_ = getDefaultInstance().getFirebaseIdToken();
    }

    public static final int EMAIL_FIELD_NUMBER = 3;
    private java.lang.String email_;

    @java.lang.Override
    public java.lang.String getEmail() {
        return email_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
    getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }

    private void setEmail(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        email_ = value;
    }

    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();
    }

    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }

    public static final int PASSWORD_FIELD_NUMBER = 4;
    private java.lang.String password_;

    @java.lang.Override
    public java.lang.String getPassword() {
        return password_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
    getPasswordBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(password_);
    }

    private void setPassword(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        password_ = value;
    }

    private void setPasswordBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        password_ = value.toStringUtf8();
    }

    private void clearPassword() {

        password_ = getDefaultInstance().getPassword();
    }

    public static final int AGREEPRIVACY_FIELD_NUMBER = 5;
    private boolean agreePrivacy_;

    @java.lang.Override
    public boolean getAgreePrivacy() {
        return agreePrivacy_;
    }

    private void setAgreePrivacy(boolean value) {

        agreePrivacy_ = value;
    }

    private void clearAgreePrivacy() {

        agreePrivacy_ = false;
    }

    public static final int CAPTCHA_FIELD_NUMBER = 6;
    private java.lang.String captcha_;

    @java.lang.Override
    public java.lang.String getCaptcha() {
        return captcha_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
    getCaptchaBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(captcha_);
    }

    private void setCaptcha(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        captcha_ = value;
    }

    private void setCaptchaBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        captcha_ = value.toStringUtf8();
    }

    private void clearCaptcha() {

        captcha_ = getDefaultInstance().getCaptcha();
    }

    public static final int ENTERPRISECAPTCHA_FIELD_NUMBER = 7;
    private java.lang.String enterpriseCaptcha_;

    @java.lang.Override
    public java.lang.String getEnterpriseCaptcha() {
        return enterpriseCaptcha_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
    getEnterpriseCaptchaBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(enterpriseCaptcha_);
    }

    private void setEnterpriseCaptcha(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        enterpriseCaptcha_ = value;
    }

    private void setEnterpriseCaptchaBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        enterpriseCaptcha_ = value.toStringUtf8();
    }

    private void clearEnterpriseCaptcha() {

        enterpriseCaptcha_ = getDefaultInstance().getEnterpriseCaptcha();
    }

    public static final int INVITECODE_FIELD_NUMBER = 8;
    private java.lang.String inviteCode_;

    @java.lang.Override
    public java.lang.String getInviteCode() {
        return inviteCode_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
    getInviteCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(inviteCode_);
    }

    private void setInviteCode(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        inviteCode_ = value;
    }

    private void setInviteCodeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        inviteCode_ = value.toStringUtf8();
    }

    private void clearInviteCode() {

        inviteCode_ = getDefaultInstance().getInviteCode();
    }

    public static final int DEVICEUID_FIELD_NUMBER = 9;
    private java.lang.String deviceUid_;

    @java.lang.Override
    public java.lang.String getDeviceUid() {
        return deviceUid_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString
    getDeviceUidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(deviceUid_);
    }

    private void setDeviceUid(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        deviceUid_ = value;
    }

    private void setDeviceUidBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        deviceUid_ = value.toStringUtf8();
    }

    private void clearDeviceUid() {

        deviceUid_ = getDefaultInstance().getDeviceUid();
    }

    public static RegisterReq parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RegisterReq parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegisterReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RegisterReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegisterReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RegisterReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegisterReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RegisterReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegisterReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegisterReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegisterReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RegisterReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RegisterReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RegisterReq, Builder> implements
            RegisterReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public int getSourceValue() {
            return instance.getSourceValue();
        }

        @java.lang.Override
        public Source getSource() {
            return instance.getSource();
        }

        public Builder setSourceValue(int value) {
            copyOnWrite();
            instance.setSourceValue(value);
            return this;
        }

        public Builder setSource(Source value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public Builder clearSource() {
            copyOnWrite();
            instance.clearSource();
            return this;
        }

        @java.lang.Override
        public java.lang.String getFirebaseIdToken() {
            return instance.getFirebaseIdToken();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getFirebaseIdTokenBytes() {
            return instance.getFirebaseIdTokenBytes();
        }

        public Builder setFirebaseIdToken(
                java.lang.String value) {
            copyOnWrite();
            instance.setFirebaseIdToken(value);
            return this;
        }

        public Builder setFirebaseIdTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFirebaseIdTokenBytes(value);
            return this;
        }

        public Builder clearFirebaseIdToken() {
            copyOnWrite();
            instance.clearFirebaseIdToken();
            return this;
        }

        @java.lang.Override
        public java.lang.String getEmail() {
            return instance.getEmail();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getEmailBytes() {
            return instance.getEmailBytes();
        }

        public Builder setEmail(
                java.lang.String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public Builder setEmailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEmailBytes(value);
            return this;
        }

        public Builder clearEmail() {
            copyOnWrite();
            instance.clearEmail();
            return this;
        }

        @java.lang.Override
        public java.lang.String getPassword() {
            return instance.getPassword();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getPasswordBytes() {
            return instance.getPasswordBytes();
        }

        public Builder setPassword(
                java.lang.String value) {
            copyOnWrite();
            instance.setPassword(value);
            return this;
        }

        public Builder setPasswordBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPasswordBytes(value);
            return this;
        }

        public Builder clearPassword() {
            copyOnWrite();
            instance.clearPassword();
            return this;
        }

        @java.lang.Override
        public boolean getAgreePrivacy() {
            return instance.getAgreePrivacy();
        }

        public Builder setAgreePrivacy(boolean value) {
            copyOnWrite();
            instance.setAgreePrivacy(value);
            return this;
        }

        public Builder clearAgreePrivacy() {
            copyOnWrite();
            instance.clearAgreePrivacy();
            return this;
        }

        @java.lang.Override
        public java.lang.String getCaptcha() {
            return instance.getCaptcha();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getCaptchaBytes() {
            return instance.getCaptchaBytes();
        }

        public Builder setCaptcha(
                java.lang.String value) {
            copyOnWrite();
            instance.setCaptcha(value);
            return this;
        }

        public Builder setCaptchaBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCaptchaBytes(value);
            return this;
        }

        public Builder clearCaptcha() {
            copyOnWrite();
            instance.clearCaptcha();
            return this;
        }

        @java.lang.Override
        public java.lang.String getEnterpriseCaptcha() {
            return instance.getEnterpriseCaptcha();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getEnterpriseCaptchaBytes() {
            return instance.getEnterpriseCaptchaBytes();
        }

        public Builder setEnterpriseCaptcha(
                java.lang.String value) {
            copyOnWrite();
            instance.setEnterpriseCaptcha(value);
            return this;
        }

        public Builder setEnterpriseCaptchaBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEnterpriseCaptchaBytes(value);
            return this;
        }

        public Builder clearEnterpriseCaptcha() {
            copyOnWrite();
            instance.clearEnterpriseCaptcha();
            return this;
        }

        @java.lang.Override
        public java.lang.String getInviteCode() {
            return instance.getInviteCode();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getInviteCodeBytes() {
            return instance.getInviteCodeBytes();
        }

        public Builder setInviteCode(
                java.lang.String value) {
            copyOnWrite();
            instance.setInviteCode(value);
            return this;
        }

        public Builder setInviteCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setInviteCodeBytes(value);
            return this;
        }

        public Builder clearInviteCode() {
            copyOnWrite();
            instance.clearInviteCode();
            return this;
        }

        @java.lang.Override
        public java.lang.String getDeviceUid() {
            return instance.getDeviceUid();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceUidBytes() {
            return instance.getDeviceUidBytes();
        }

        public Builder setDeviceUid(
                java.lang.String value) {
            copyOnWrite();
            instance.setDeviceUid(value);
            return this;
        }

        public Builder setDeviceUidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDeviceUidBytes(value);
            return this;
        }

        public Builder clearDeviceUid() {
            copyOnWrite();
            instance.clearDeviceUid();
            return this;
        }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegisterReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "source_",
                        "firebaseIdToken_",
                        "email_",
                        "password_",
                        "agreePrivacy_",
                        "captcha_",
                        "enterpriseCaptcha_",
                        "inviteCode_",
                        "deviceUid_",
                };
                java.lang.String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208" +
                                "\u0004\u0208\u0005\u0007\u0006\u0208\u0007\u0208\b\u0208\t\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RegisterReq> parser = PARSER;
                if (parser == null) {
                    synchronized (RegisterReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RegisterReq>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final RegisterReq DEFAULT_INSTANCE;
    static {
        RegisterReq defaultInstance = new RegisterReq();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RegisterReq.class, defaultInstance);
    }

    public static RegisterReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RegisterReq> PARSER;

    public static com.google.protobuf.Parser<RegisterReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
