package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Source;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class LoginReq extends
        GeneratedMessageLite<LoginReq,
                LoginReq.Builder> implements
        LoginReqOrBuilder {
    private LoginReq() {
        accessToken_ = "";
        providerUid_ = "";
        firebaseIdToken_ = "";
        phoneNumber_ = "";
        email_ = "";
        password_ = "";
        captcha_ = "";
        enterpriseCaptcha_ = "";
        currency_ = "";
        amount_ = "";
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

    public static final int ACCESSTOKEN_FIELD_NUMBER = 2;
    private String accessToken_;
    /**
     * <code>string accessToken = 2;</code>
     */
    @java.lang.Override
    public String getAccessToken() {
        return accessToken_;
    }
    /**
     * <code>string accessToken = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getAccessTokenBytes() {
        return ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <code>string accessToken = 2;</code>
     */
    private void setAccessToken(
            String value) {
        Objects.requireNonNull(value);

        accessToken_ = value;
    }
    /**
     * <code>string accessToken = 2;</code>
     */
    private void clearAccessToken() {

        accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <code>string accessToken = 2;</code>
     */
    private void setAccessTokenBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        accessToken_ = value.toStringUtf8();
    }

    public static final int PROVIDERUID_FIELD_NUMBER = 3;
    private String providerUid_;
    /**
     * <code>string providerUid = 3;</code>
     */
    @java.lang.Override
    public String getProviderUid() {
        return providerUid_;
    }
    /**
     * <code>string providerUid = 3;</code>
     */
    @java.lang.Override
    public ByteString
    getProviderUidBytes() {
        return ByteString.copyFromUtf8(providerUid_);
    }
    /**
     * <code>string providerUid = 3;</code>
     */
    private void setProviderUid(
            String value) {
        Objects.requireNonNull(value);

        providerUid_ = value;
    }
    /**
     * <code>string providerUid = 3;</code>
     */
    private void clearProviderUid() {

        providerUid_ = getDefaultInstance().getProviderUid();
    }
    /**
     * <code>string providerUid = 3;</code>
     */
    private void setProviderUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        providerUid_ = value.toStringUtf8();
    }

    public static final int FIREBASEIDTOKEN_FIELD_NUMBER = 4;
    private String firebaseIdToken_;
    /**
     * <code>string firebaseIdToken = 4;</code>
     */
    @java.lang.Override
    public String getFirebaseIdToken() {
        return firebaseIdToken_;
    }
    /**
     * <code>string firebaseIdToken = 4;</code>
     */
    @java.lang.Override
    public ByteString
    getFirebaseIdTokenBytes() {
        return ByteString.copyFromUtf8(firebaseIdToken_);
    }
    /**
     * <code>string firebaseIdToken = 4;</code>
     */
    private void setFirebaseIdToken(
            String value) {
        Objects.requireNonNull(value);

        firebaseIdToken_ = value;
    }
    /**
     * <code>string firebaseIdToken = 4;</code>
     */
    private void clearFirebaseIdToken() {

        firebaseIdToken_ = getDefaultInstance().getFirebaseIdToken();
    }
    /**
     * <code>string firebaseIdToken = 4;</code>
     */
    private void setFirebaseIdTokenBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        firebaseIdToken_ = value.toStringUtf8();
    }

    public static final int PHONENUMBER_FIELD_NUMBER = 5;
    private String phoneNumber_;
    /**
     * <code>string phoneNumber = 5;</code>
     */
    @java.lang.Override
    public String getPhoneNumber() {
        return phoneNumber_;
    }
    /**
     * <code>string phoneNumber = 5;</code>
     */
    @java.lang.Override
    public ByteString
    getPhoneNumberBytes() {
        return ByteString.copyFromUtf8(phoneNumber_);
    }
    /**
     * <code>string phoneNumber = 5;</code>
     */
    private void setPhoneNumber(
            String value) {
        Objects.requireNonNull(value);

        phoneNumber_ = value;
    }
    /**
     * <code>string phoneNumber = 5;</code>
     */
    private void clearPhoneNumber() {

        phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }
    /**
     * <code>string phoneNumber = 5;</code>
     */
    private void setPhoneNumberBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        phoneNumber_ = value.toStringUtf8();
    }

    public static final int EMAIL_FIELD_NUMBER = 6;
    private String email_;
    /**
     * <code>string email = 6;</code>
     */
    @java.lang.Override
    public String getEmail() {
        return email_;
    }
    /**
     * <code>string email = 6;</code>
     */
    @java.lang.Override
    public ByteString
    getEmailBytes() {
        return ByteString.copyFromUtf8(email_);
    }
    /**
     * <code>string email = 6;</code>
     */
    private void setEmail(
            String value) {
        Objects.requireNonNull(value);

        email_ = value;
    }
    /**
     * <code>string email = 6;</code>
     */
    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }
    /**
     * <code>string email = 6;</code>
     */
    private void setEmailBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();
    }

    public static final int PASSWORD_FIELD_NUMBER = 7;
    private String password_;
    /**
     * <code>string password = 7;</code>
     */
    @java.lang.Override
    public String getPassword() {
        return password_;
    }
    /**
     * <code>string password = 7;</code>
     */
    @java.lang.Override
    public ByteString
    getPasswordBytes() {
        return ByteString.copyFromUtf8(password_);
    }
    /**
     * <code>string password = 7;</code>
     */
    private void setPassword(
            String value) {
        Objects.requireNonNull(value);

        password_ = value;
    }
    /**
     * <code>string password = 7;</code>
     */
    private void clearPassword() {

        password_ = getDefaultInstance().getPassword();
    }
    /**
     * <code>string password = 7;</code>
     */
    private void setPasswordBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        password_ = value.toStringUtf8();
    }

    public static final int CAPTCHA_FIELD_NUMBER = 8;
    private String captcha_;
    /**
     * <code>string captcha = 8;</code>
     */
    @java.lang.Override
    public String getCaptcha() {
        return captcha_;
    }
    /**
     * <code>string captcha = 8;</code>
     */
    @java.lang.Override
    public ByteString
    getCaptchaBytes() {
        return ByteString.copyFromUtf8(captcha_);
    }
    /**
     * <code>string captcha = 8;</code>
     */
    private void setCaptcha(
            String value) {
        Objects.requireNonNull(value);

        captcha_ = value;
    }
    /**
     * <code>string captcha = 8;</code>
     */
    private void clearCaptcha() {

        captcha_ = getDefaultInstance().getCaptcha();
    }
    /**
     * <code>string captcha = 8;</code>
     */
    private void setCaptchaBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        captcha_ = value.toStringUtf8();
    }

    public static final int ENTERPRISECAPTCHA_FIELD_NUMBER = 9;
    private String enterpriseCaptcha_;
    /**
     * <code>string enterpriseCaptcha = 9;</code>
     */
    @java.lang.Override
    public String getEnterpriseCaptcha() {
        return enterpriseCaptcha_;
    }
    /**
     * <code>string enterpriseCaptcha = 9;</code>
     */
    @java.lang.Override
    public ByteString
    getEnterpriseCaptchaBytes() {
        return ByteString.copyFromUtf8(enterpriseCaptcha_);
    }
    /**
     * <code>string enterpriseCaptcha = 9;</code>
     */
    private void setEnterpriseCaptcha(
            String value) {
        Objects.requireNonNull(value);

        enterpriseCaptcha_ = value;
    }
    /**
     * <code>string enterpriseCaptcha = 9;</code>
     */
    private void clearEnterpriseCaptcha() {

        enterpriseCaptcha_ = getDefaultInstance().getEnterpriseCaptcha();
    }
    /**
     * <code>string enterpriseCaptcha = 9;</code>
     */
    private void setEnterpriseCaptchaBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        enterpriseCaptcha_ = value.toStringUtf8();
    }

    public static final int CURRENCY_FIELD_NUMBER = 10;
    private String currency_;
    /**
     * <code>string currency = 10;</code>
     */
    @java.lang.Override
    public String getCurrency() {
        return currency_;
    }
    /**
     * <code>string currency = 10;</code>
     */
    @java.lang.Override
    public ByteString
    getCurrencyBytes() {
        return ByteString.copyFromUtf8(currency_);
    }
    /**
     * <code>string currency = 10;</code>
     */
    private void setCurrency(
            String value) {
        Objects.requireNonNull(value);

        currency_ = value;
    }
    /**
     * <code>string currency = 10;</code>
     */
    private void clearCurrency() {

        currency_ = getDefaultInstance().getCurrency();
    }
    /**
     * <code>string currency = 10;</code>
     */
    private void setCurrencyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        currency_ = value.toStringUtf8();
    }

    public static final int AMOUNT_FIELD_NUMBER = 11;
    private String amount_;
    /**
     * <code>string amount = 11;</code>
     */
    @java.lang.Override
    public String getAmount() {
        return amount_;
    }
    /**
     * <code>string amount = 11;</code>
     */
    @java.lang.Override
    public ByteString
    getAmountBytes() {
        return ByteString.copyFromUtf8(amount_);
    }
    /**
     * <code>string amount = 11;</code>
     */
    private void setAmount(
            String value) {
        Objects.requireNonNull(value);

        amount_ = value;
    }
    /**
     * <code>string amount = 11;</code>
     */
    private void clearAmount() {

        amount_ = getDefaultInstance().getAmount();
    }
    /**
     * <code>string amount = 11;</code>
     */
    private void setAmountBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        amount_ = value.toStringUtf8();
    }

    public static final int INVITECODE_FIELD_NUMBER = 12;
    private String inviteCode_;
    /**
     * <code>string inviteCode = 12;</code>
     */
    @java.lang.Override
    public String getInviteCode() {
        return inviteCode_;
    }
    /**
     * <code>string inviteCode = 12;</code>
     */
    @java.lang.Override
    public ByteString
    getInviteCodeBytes() {
        return ByteString.copyFromUtf8(inviteCode_);
    }
    /**
     * <code>string inviteCode = 12;</code>
     */
    private void setInviteCode(
            String value) {
        Objects.requireNonNull(value);

        inviteCode_ = value;
    }
    /**
     * <code>string inviteCode = 12;</code>
     */
    private void clearInviteCode() {

        inviteCode_ = getDefaultInstance().getInviteCode();
    }
    /**
     * <code>string inviteCode = 12;</code>
     */
    private void setInviteCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        inviteCode_ = value.toStringUtf8();
    }

    public static final int DEVICEUID_FIELD_NUMBER = 13;
    private String deviceUid_;
    /**
     * <code>string deviceUid = 13;</code>
     */
    @java.lang.Override
    public String getDeviceUid() {
        return deviceUid_;
    }
    /**
     * <code>string deviceUid = 13;</code>
     */
    @java.lang.Override
    public ByteString
    getDeviceUidBytes() {
        return ByteString.copyFromUtf8(deviceUid_);
    }
    /**
     * <code>string deviceUid = 13;</code>
     */
    private void setDeviceUid(
            String value) {
        Objects.requireNonNull(value);

        deviceUid_ = value;
    }
    /**
     * <code>string deviceUid = 13;</code>
     */
    private void clearDeviceUid() {

        deviceUid_ = getDefaultInstance().getDeviceUid();
    }
    /**
     * <code>string deviceUid = 13;</code>
     */
    private void setDeviceUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        deviceUid_ = value.toStringUtf8();
    }

    public static LoginReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LoginReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LoginReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LoginReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LoginReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LoginReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LoginReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LoginReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LoginReq, Builder> implements
            LoginReqOrBuilder {
        // Construct using com.velsatia.protoapi.account.LoginReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getSourceValue() {
            return instance.getSourceValue();
        }
        public Builder setSourceValue(int value) {
            copyOnWrite();
            instance.setSourceValue(value);
            return this;
        }
        @java.lang.Override
        public Source getSource() {
            return instance.getSource();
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

        /**
         * <code>string accessToken = 2;</code>
         */
        @java.lang.Override
        public String getAccessToken() {
            return instance.getAccessToken();
        }
        /**
         * <code>string accessToken = 2;</code>
         */
        @java.lang.Override
        public ByteString
        getAccessTokenBytes() {
            return instance.getAccessTokenBytes();
        }
        /**
         * <code>string accessToken = 2;</code>
         */
        public Builder setAccessToken(
                String value) {
            copyOnWrite();
            instance.setAccessToken(value);
            return this;
        }
        /**
         * <code>string accessToken = 2;</code>
         */
        public Builder clearAccessToken() {
            copyOnWrite();
            instance.clearAccessToken();
            return this;
        }
        /**
         * <code>string accessToken = 2;</code>
         */
        public Builder setAccessTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAccessTokenBytes(value);
            return this;
        }

        /**
         * <code>string providerUid = 3;</code>
         */
        @java.lang.Override
        public String getProviderUid() {
            return instance.getProviderUid();
        }
        /**
         * <code>string providerUid = 3;</code>
         */
        @java.lang.Override
        public ByteString
        getProviderUidBytes() {
            return instance.getProviderUidBytes();
        }
        /**
         * <code>string providerUid = 3;</code>
         */
        public Builder setProviderUid(
                String value) {
            copyOnWrite();
            instance.setProviderUid(value);
            return this;
        }
        /**
         * <code>string providerUid = 3;</code>
         */
        public Builder clearProviderUid() {
            copyOnWrite();
            instance.clearProviderUid();
            return this;
        }
        /**
         * <code>string providerUid = 3;</code>
         */
        public Builder setProviderUidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProviderUidBytes(value);
            return this;
        }

        /**
         * <code>string firebaseIdToken = 4;</code>
         */
        @java.lang.Override
        public String getFirebaseIdToken() {
            return instance.getFirebaseIdToken();
        }
        /**
         * <code>string firebaseIdToken = 4;</code>
         */
        @java.lang.Override
        public ByteString
        getFirebaseIdTokenBytes() {
            return instance.getFirebaseIdTokenBytes();
        }
        /**
         * <code>string firebaseIdToken = 4;</code>
         */
        public Builder setFirebaseIdToken(
                String value) {
            copyOnWrite();
            instance.setFirebaseIdToken(value);
            return this;
        }
        /**
         * <code>string firebaseIdToken = 4;</code>
         */
        public Builder clearFirebaseIdToken() {
            copyOnWrite();
            instance.clearFirebaseIdToken();
            return this;
        }
        /**
         * <code>string firebaseIdToken = 4;</code>
         */
        public Builder setFirebaseIdTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFirebaseIdTokenBytes(value);
            return this;
        }

        /**
         * <code>string phoneNumber = 5;</code>
         */
        @java.lang.Override
        public String getPhoneNumber() {
            return instance.getPhoneNumber();
        }
        /**
         * <code>string phoneNumber = 5;</code>
         */
        @java.lang.Override
        public ByteString
        getPhoneNumberBytes() {
            return instance.getPhoneNumberBytes();
        }
        /**
         * <code>string phoneNumber = 5;</code>
         */
        public Builder setPhoneNumber(
                String value) {
            copyOnWrite();
            instance.setPhoneNumber(value);
            return this;
        }
        /**
         * <code>string phoneNumber = 5;</code>
         */
        public Builder clearPhoneNumber() {
            copyOnWrite();
            instance.clearPhoneNumber();
            return this;
        }
        /**
         * <code>string phoneNumber = 5;</code>
         */
        public Builder setPhoneNumberBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhoneNumberBytes(value);
            return this;
        }

        /**
         * <code>string email = 6;</code>
         */
        @java.lang.Override
        public String getEmail() {
            return instance.getEmail();
        }
        /**
         * <code>string email = 6;</code>
         */
        @java.lang.Override
        public ByteString
        getEmailBytes() {
            return instance.getEmailBytes();
        }
        /**
         * <code>string email = 6;</code>
         */
        public Builder setEmail(
                String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }
        /**
         * <code>string email = 6;</code>
         */
        public Builder clearEmail() {
            copyOnWrite();
            instance.clearEmail();
            return this;
        }
        /**
         * <code>string email = 6;</code>
         */
        public Builder setEmailBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEmailBytes(value);
            return this;
        }

        /**
         * <code>string password = 7;</code>
         */
        @java.lang.Override
        public String getPassword() {
            return instance.getPassword();
        }
        /**
         * <code>string password = 7;</code>
         */
        @java.lang.Override
        public ByteString
        getPasswordBytes() {
            return instance.getPasswordBytes();
        }
        /**
         * <code>string password = 7;</code>
         */
        public Builder setPassword(
                String value) {
            copyOnWrite();
            instance.setPassword(value);
            return this;
        }
        /**
         * <code>string password = 7;</code>
         */
        public Builder clearPassword() {
            copyOnWrite();
            instance.clearPassword();
            return this;
        }
        /**
         * <code>string password = 7;</code>
         */
        public Builder setPasswordBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPasswordBytes(value);
            return this;
        }

        /**
         * <code>string captcha = 8;</code>
         */
        @java.lang.Override
        public String getCaptcha() {
            return instance.getCaptcha();
        }
        /**
         * <code>string captcha = 8;</code>
         */
        @java.lang.Override
        public ByteString
        getCaptchaBytes() {
            return instance.getCaptchaBytes();
        }
        /**
         * <code>string captcha = 8;</code>
         */
        public Builder setCaptcha(
                String value) {
            copyOnWrite();
            instance.setCaptcha(value);
            return this;
        }
        /**
         * <code>string captcha = 8;</code>
         */
        public Builder clearCaptcha() {
            copyOnWrite();
            instance.clearCaptcha();
            return this;
        }
        /**
         * <code>string captcha = 8;</code>
         */
        public Builder setCaptchaBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCaptchaBytes(value);
            return this;
        }

        /**
         * <code>string enterpriseCaptcha = 9;</code>
         */
        @java.lang.Override
        public String getEnterpriseCaptcha() {
            return instance.getEnterpriseCaptcha();
        }
        /**
         * <code>string enterpriseCaptcha = 9;</code>
         */
        @java.lang.Override
        public ByteString
        getEnterpriseCaptchaBytes() {
            return instance.getEnterpriseCaptchaBytes();
        }
        /**
         * <code>string enterpriseCaptcha = 9;</code>
         */
        public Builder setEnterpriseCaptcha(
                String value) {
            copyOnWrite();
            instance.setEnterpriseCaptcha(value);
            return this;
        }
        /**
         * <code>string enterpriseCaptcha = 9;</code>
         */
        public Builder clearEnterpriseCaptcha() {
            copyOnWrite();
            instance.clearEnterpriseCaptcha();
            return this;
        }
        /**
         * <code>string enterpriseCaptcha = 9;</code>
         */
        public Builder setEnterpriseCaptchaBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEnterpriseCaptchaBytes(value);
            return this;
        }

        /**
         * <code>string currency = 10;</code>
         */
        @java.lang.Override
        public String getCurrency() {
            return instance.getCurrency();
        }
        /**
         * <code>string currency = 10;</code>
         */
        @java.lang.Override
        public ByteString
        getCurrencyBytes() {
            return instance.getCurrencyBytes();
        }
        /**
         * <code>string currency = 10;</code>
         */
        public Builder setCurrency(
                String value) {
            copyOnWrite();
            instance.setCurrency(value);
            return this;
        }
        /**
         * <code>string currency = 10;</code>
         */
        public Builder clearCurrency() {
            copyOnWrite();
            instance.clearCurrency();
            return this;
        }
        /**
         * <code>string currency = 10;</code>
         */
        public Builder setCurrencyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCurrencyBytes(value);
            return this;
        }

        /**
         * <code>string amount = 11;</code>
         */
        @java.lang.Override
        public String getAmount() {
            return instance.getAmount();
        }
        /**
         * <code>string amount = 11;</code>
         */
        @java.lang.Override
        public ByteString
        getAmountBytes() {
            return instance.getAmountBytes();
        }
        /**
         * <code>string amount = 11;</code>
         */
        public Builder setAmount(
                String value) {
            copyOnWrite();
            instance.setAmount(value);
            return this;
        }
        /**
         * <code>string amount = 11;</code>
         */
        public Builder clearAmount() {
            copyOnWrite();
            instance.clearAmount();
            return this;
        }
        /**
         * <code>string amount = 11;</code>
         */
        public Builder setAmountBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAmountBytes(value);
            return this;
        }

        /**
         * <code>string inviteCode = 12;</code>
         */
        @java.lang.Override
        public String getInviteCode() {
            return instance.getInviteCode();
        }
        /**
         * <code>string inviteCode = 12;</code>
         */
        @java.lang.Override
        public ByteString
        getInviteCodeBytes() {
            return instance.getInviteCodeBytes();
        }
        /**
         * <code>string inviteCode = 12;</code>
         */
        public Builder setInviteCode(
                String value) {
            copyOnWrite();
            instance.setInviteCode(value);
            return this;
        }
        /**
         * <code>string inviteCode = 12;</code>
         */
        public Builder clearInviteCode() {
            copyOnWrite();
            instance.clearInviteCode();
            return this;
        }
        /**
         * <code>string inviteCode = 12;</code>
         */
        public Builder setInviteCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setInviteCodeBytes(value);
            return this;
        }

        /**
         * <code>string deviceUid = 13;</code>
         */
        @java.lang.Override
        public String getDeviceUid() {
            return instance.getDeviceUid();
        }
        /**
         * <code>string deviceUid = 13;</code>
         */
        @java.lang.Override
        public ByteString
        getDeviceUidBytes() {
            return instance.getDeviceUidBytes();
        }
        /**
         * <code>string deviceUid = 13;</code>
         */
        public Builder setDeviceUid(
                String value) {
            copyOnWrite();
            instance.setDeviceUid(value);
            return this;
        }
        /**
         * <code>string deviceUid = 13;</code>
         */
        public Builder clearDeviceUid() {
            copyOnWrite();
            instance.clearDeviceUid();
            return this;
        }
        /**
         * <code>string deviceUid = 13;</code>
         */
        public Builder setDeviceUidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDeviceUidBytes(value);
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LoginReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "source_",
                        "accessToken_",
                        "providerUid_",
                        "firebaseIdToken_",
                        "phoneNumber_",
                        "email_",
                        "password_",
                        "captcha_",
                        "enterpriseCaptcha_",
                        "currency_",
                        "amount_",
                        "inviteCode_",
                        "deviceUid_",
                };
                String info =
                        "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\f\u0002\u0208"+
                        "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208"+
                        "\n\u0208\u000b\u0208\f\u0208\r\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LoginReq> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LoginReq>(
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


    private static final LoginReq DEFAULT_INSTANCE;
    static {
        LoginReq defaultInstance = new LoginReq();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LoginReq.class, defaultInstance);
    }

    public static LoginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LoginReq> PARSER;

    public static com.google.protobuf.Parser<LoginReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
