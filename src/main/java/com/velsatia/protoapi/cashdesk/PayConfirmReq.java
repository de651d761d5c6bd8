package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.InterfaceModeEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.RequestTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * 支付确认请求
 *
 * Protobuf type {@code com.velsatia.protoapi.cashdesk.PayConfirmReq}
 */
public final class PayConfirmReq extends
        GeneratedMessageLite<PayConfirmReq,
                PayConfirmReq.Builder> implements
        // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.cashdesk.PayConfirmReq)
        PayConfirmReqOrBuilder {
    private PayConfirmReq() {
        thirdTranscationId_ = "";
        idempotentKey_ = "";
        paymentSerialNo_ = "";
        payNameCodeStr_ = "";
        sessionId_ = "";
        authorizationToken_ = "";
    }

    public static final int THIRDTRANSCATIONID_FIELD_NUMBER = 1;
    private String thirdTranscationId_;

    /**
     * <code>string thirdTranscationId = 1;</code>
     *
     * @return The thirdTranscationId.
     */
    @Override
    public String getThirdTranscationId() {
        return thirdTranscationId_;
    }

    /**
     * <code>string thirdTranscationId = 1;</code>
     *
     * @return The bytes for thirdTranscationId.
     */
    @Override
    public ByteString
    getThirdTranscationIdBytes() {
        return ByteString.copyFromUtf8(thirdTranscationId_);
    }

    /**
     * <code>string thirdTranscationId = 1;</code>
     *
     * @param value The thirdTranscationId to set.
     */
    private void setThirdTranscationId(
            String value) {
        Objects.requireNonNull(value);
        thirdTranscationId_ = value;
    }

    /**
     * <code>string thirdTranscationId = 1;</code>
     */
    private void clearThirdTranscationId() {

        thirdTranscationId_ = getDefaultInstance().getThirdTranscationId();
    }

    /**
     * <code>string thirdTranscationId = 1;</code>
     *
     * @param value The bytes for thirdTranscationId to set.
     */
    private void
    setThirdTranscationIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        thirdTranscationId_ = value.toStringUtf8();

    }

    public static final int ORDERID_FIELD_NUMBER = 2;
    private long orderId_;

    /**
     * <code>int64 orderId = 2;</code>
     *
     * @return The orderId.
     */
    @Override
    public long getOrderId() {
        return orderId_;
    }

    /**
     * <code>int64 orderId = 2;</code>
     *
     * @param value The orderId to set.
     */
    private void setOrderId(long value) {

        orderId_ = value;
    }

    /**
     * <code>int64 orderId = 2;</code>
     */
    private void clearOrderId() {

        orderId_ = 0L;
    }

    public static final int IDEMPOTENTKEY_FIELD_NUMBER = 3;
    private String idempotentKey_;

    /**
     * <code>string idempotentKey = 3;</code>
     *
     * @return The idempotentKey.
     */
    @Override
    public String getIdempotentKey() {
        return idempotentKey_;
    }

    /**
     * <code>string idempotentKey = 3;</code>
     *
     * @return The bytes for idempotentKey.
     */
    @Override
    public ByteString
    getIdempotentKeyBytes() {
        return ByteString.copyFromUtf8(idempotentKey_);
    }

    /**
     * <code>string idempotentKey = 3;</code>
     *
     * @param value The idempotentKey to set.
     */
    private void setIdempotentKey(
            String value) {
        Objects.requireNonNull(value);
        idempotentKey_ = value;
    }

    /**
     * <code>string idempotentKey = 3;</code>
     */
    private void clearIdempotentKey() {

        idempotentKey_ = getDefaultInstance().getIdempotentKey();
    }

    /**
     * <code>string idempotentKey = 3;</code>
     *
     * @param value The bytes for idempotentKey to set.
     */
    private void
    setIdempotentKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        idempotentKey_ = value.toStringUtf8();

    }

    public static final int PAYNAMECODE_FIELD_NUMBER = 4;
    private int payNameCode_;

    /**
     * <pre>
     * 支付平台枚举
     * </pre>
     *
     * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
     *
     * @return The enum numeric value on the wire for payNameCode.
     */
    @Override
    public int getPayNameCodeValue() {
        return payNameCode_;
    }

    /**
     * <pre>
     * 支付平台枚举
     * </pre>
     *
     * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
     *
     * @return The payNameCode.
     */
    @Override
    public PayNameEnum getPayNameCode() {
        PayNameEnum result = PayNameEnum.forNumber(payNameCode_);
        return result == null ? PayNameEnum.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 支付平台枚举
     * </pre>
     *
     * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
     *
     * @param value The enum numeric value on the wire for payNameCode to set.
     */
    private void setPayNameCodeValue(int value) {
        payNameCode_ = value;
    }

    /**
     * <pre>
     * 支付平台枚举
     * </pre>
     *
     * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
     *
     * @param value The payNameCode to set.
     */
    private void setPayNameCode(PayNameEnum value) {
        payNameCode_ = value.getNumber();

    }

    /**
     * <pre>
     * 支付平台枚举
     * </pre>
     *
     * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
     */
    private void clearPayNameCode() {
        payNameCode_ = 0;
    }

    public static final int PAYMENTSERIALNO_FIELD_NUMBER = 5;
    private String paymentSerialNo_;

    /**
     * <code>string paymentSerialNo = 5;</code>
     *
     * @return The paymentSerialNo.
     */
    @Override
    public String getPaymentSerialNo() {
        return paymentSerialNo_;
    }

    /**
     * <code>string paymentSerialNo = 5;</code>
     *
     * @return The bytes for paymentSerialNo.
     */
    @Override
    public ByteString
    getPaymentSerialNoBytes() {
        return ByteString.copyFromUtf8(paymentSerialNo_);
    }

    /**
     * <code>string paymentSerialNo = 5;</code>
     *
     * @param value The paymentSerialNo to set.
     */
    private void setPaymentSerialNo(
            String value) {
        Objects.requireNonNull(value);
        paymentSerialNo_ = value;
    }

    /**
     * <code>string paymentSerialNo = 5;</code>
     */
    private void clearPaymentSerialNo() {

        paymentSerialNo_ = getDefaultInstance().getPaymentSerialNo();
    }

    /**
     * <code>string paymentSerialNo = 5;</code>
     *
     * @param value The bytes for paymentSerialNo to set.
     */
    private void
    setPaymentSerialNoBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        paymentSerialNo_ = value.toStringUtf8();

    }

    public static final int CHANNELPARAM_FIELD_NUMBER = 6;
    private ChannelParam channelParam_;

    /**
     * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
     */
    @Override
    public boolean hasChannelParam() {
        return channelParam_ != null;
    }

    /**
     * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
     *
     * @return The channelParam.
     */
    @Override
    public ChannelParam getChannelParam() {
        return channelParam_ == null ? ChannelParam.getDefaultInstance() : channelParam_;
    }

    /**
     * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
     */
    private void setChannelParam(ChannelParam value) {
        Objects.requireNonNull(value);
        channelParam_ = value;

    }

    /**
     * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
     */
    private void clearChannelParam() {
        channelParam_ = null;

    }

    /**
     * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
     */
    private void mergeChannelParam(ChannelParam value) {
        Objects.requireNonNull(value);
        if (channelParam_ != null &&
                channelParam_ != ChannelParam.getDefaultInstance()) {
            channelParam_ =
                    ChannelParam.newBuilder(channelParam_).mergeFrom(value).buildPartial();
        } else {
            channelParam_ = value;
        }

    }

    public static final int PAYNAMECODESTR_FIELD_NUMBER = 7;
    private String payNameCodeStr_;

    /**
     * <code>string payNameCodeStr = 7;</code>
     *
     * @return The payNameCodeStr.
     */
    @Override
    public String getPayNameCodeStr() {
        return payNameCodeStr_;
    }

    /**
     * <code>string payNameCodeStr = 7;</code>
     *
     * @return The bytes for payNameCodeStr.
     */
    @Override
    public ByteString
    getPayNameCodeStrBytes() {
        return ByteString.copyFromUtf8(payNameCodeStr_);
    }

    /**
     * <code>string payNameCodeStr = 7;</code>
     *
     * @param value The payNameCodeStr to set.
     */
    private void setPayNameCodeStr(
            String value) {
        Objects.requireNonNull(value);
        payNameCodeStr_ = value;
    }

    /**
     * <code>string payNameCodeStr = 7;</code>
     */
    private void clearPayNameCodeStr() {

        payNameCodeStr_ = getDefaultInstance().getPayNameCodeStr();
    }

    /**
     * <code>string payNameCodeStr = 7;</code>
     *
     * @param value The bytes for payNameCodeStr to set.
     */
    private void
    setPayNameCodeStrBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        payNameCodeStr_ = value.toStringUtf8();

    }

    public static final int REQUESTTYPE_FIELD_NUMBER = 8;
    private int requestType_;

    /**
     * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
     *
     * @return The enum numeric value on the wire for requestType.
     */
    @Override
    public int getRequestTypeValue() {
        return requestType_;
    }

    /**
     * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
     *
     * @return The requestType.
     */
    @Override
    public RequestTypeEnum getRequestType() {
        RequestTypeEnum result = RequestTypeEnum.forNumber(requestType_);
        return result == null ? RequestTypeEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
     *
     * @param value The enum numeric value on the wire for requestType to set.
     */
    private void setRequestTypeValue(int value) {
        requestType_ = value;
    }

    /**
     * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
     *
     * @param value The requestType to set.
     */
    private void setRequestType(RequestTypeEnum value) {
        requestType_ = value.getNumber();

    }

    /**
     * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
     */
    private void clearRequestType() {
        requestType_ = 0;
    }

    public static final int INTERFACEMODE_FIELD_NUMBER = 9;
    private int interfaceMode_;

    /**
     * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
     *
     * @return The enum numeric value on the wire for interfaceMode.
     */
    @Override
    public int getInterfaceModeValue() {
        return interfaceMode_;
    }

    /**
     * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
     *
     * @return The interfaceMode.
     */
    @Override
    public InterfaceModeEnum getInterfaceMode() {
        InterfaceModeEnum result = InterfaceModeEnum.forNumber(interfaceMode_);
        return result == null ? InterfaceModeEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
     *
     * @param value The enum numeric value on the wire for interfaceMode to set.
     */
    private void setInterfaceModeValue(int value) {
        interfaceMode_ = value;
    }

    /**
     * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
     *
     * @param value The interfaceMode to set.
     */
    private void setInterfaceMode(InterfaceModeEnum value) {
        interfaceMode_ = value.getNumber();

    }

    /**
     * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
     */
    private void clearInterfaceMode() {
        interfaceMode_ = 0;
    }

    public static final int SESSIONID_FIELD_NUMBER = 10;
    private String sessionId_;

    /**
     * <code>string sessionId = 10;</code>
     *
     * @return The sessionId.
     */
    @Override
    public String getSessionId() {
        return sessionId_;
    }

    /**
     * <code>string sessionId = 10;</code>
     *
     * @return The bytes for sessionId.
     */
    @Override
    public ByteString
    getSessionIdBytes() {
        return ByteString.copyFromUtf8(sessionId_);
    }

    /**
     * <code>string sessionId = 10;</code>
     *
     * @param value The sessionId to set.
     */
    private void setSessionId(
            String value) {
        Objects.requireNonNull(value);
        sessionId_ = value;
    }

    /**
     * <code>string sessionId = 10;</code>
     */
    private void clearSessionId() {

        sessionId_ = getDefaultInstance().getSessionId();
    }

    /**
     * <code>string sessionId = 10;</code>
     *
     * @param value The bytes for sessionId to set.
     */
    private void
    setSessionIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        sessionId_ = value.toStringUtf8();

    }

    public static final int AUTHORIZATIONTOKEN_FIELD_NUMBER = 11;
    private String authorizationToken_;

    /**
     * <code>string authorizationToken = 11;</code>
     *
     * @return The authorizationToken.
     */
    @Override
    public String getAuthorizationToken() {
        return authorizationToken_;
    }

    /**
     * <code>string authorizationToken = 11;</code>
     *
     * @return The bytes for authorizationToken.
     */
    @Override
    public ByteString
    getAuthorizationTokenBytes() {
        return ByteString.copyFromUtf8(authorizationToken_);
    }

    /**
     * <code>string authorizationToken = 11;</code>
     *
     * @param value The authorizationToken to set.
     */
    private void setAuthorizationToken(
            String value) {
        Objects.requireNonNull(value);
        authorizationToken_ = value;
    }

    /**
     * <code>string authorizationToken = 11;</code>
     */
    private void clearAuthorizationToken() {

        authorizationToken_ = getDefaultInstance().getAuthorizationToken();
    }

    /**
     * <code>string authorizationToken = 11;</code>
     *
     * @param value The bytes for authorizationToken to set.
     */
    private void
    setAuthorizationTokenBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        authorizationToken_ = value.toStringUtf8();

    }

    // Static accessors through which the Builder mutates its wrapped instance.
    public static PayConfirmReq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyThirdTranscationId(PayConfirmReq message, String value) {
        message.setThirdTranscationId(value);
    }

    public static void resetThirdTranscationId(PayConfirmReq message) {
        message.clearThirdTranscationId();
    }

    public static void applyThirdTranscationIdBytes(PayConfirmReq message, ByteString value) {
        message.setThirdTranscationIdBytes(value);
    }

    public static void applyOrderId(PayConfirmReq message, long value) {
        message.setOrderId(value);
    }

    public static void resetOrderId(PayConfirmReq message) {
        message.clearOrderId();
    }

    public static void applyIdempotentKey(PayConfirmReq message, String value) {
        message.setIdempotentKey(value);
    }

    public static void resetIdempotentKey(PayConfirmReq message) {
        message.clearIdempotentKey();
    }

    public static void applyIdempotentKeyBytes(PayConfirmReq message, ByteString value) {
        message.setIdempotentKeyBytes(value);
    }

    public static void applyPayNameCodeValue(PayConfirmReq message, int value) {
        message.setPayNameCodeValue(value);
    }

    public static void applyPayNameCode(PayConfirmReq message, PayNameEnum value) {
        message.setPayNameCode(value);
    }

    public static void resetPayNameCode(PayConfirmReq message) {
        message.clearPayNameCode();
    }

    public static void applyPaymentSerialNo(PayConfirmReq message, String value) {
        message.setPaymentSerialNo(value);
    }

    public static void resetPaymentSerialNo(PayConfirmReq message) {
        message.clearPaymentSerialNo();
    }

    public static void applyPaymentSerialNoBytes(PayConfirmReq message, ByteString value) {
        message.setPaymentSerialNoBytes(value);
    }

    public static void applyChannelParam(PayConfirmReq message, ChannelParam value) {
        message.setChannelParam(value);
    }

    public static void applyMergeChannelParam(PayConfirmReq message, ChannelParam value) {
        message.mergeChannelParam(value);
    }

    public static void resetChannelParam(PayConfirmReq message) {
        message.clearChannelParam();
    }

    public static void applyPayNameCodeStr(PayConfirmReq message, String value) {
        message.setPayNameCodeStr(value);
    }

    public static void resetPayNameCodeStr(PayConfirmReq message) {
        message.clearPayNameCodeStr();
    }

    public static void applyPayNameCodeStrBytes(PayConfirmReq message, ByteString value) {
        message.setPayNameCodeStrBytes(value);
    }

    public static void applyRequestTypeValue(PayConfirmReq message, int value) {
        message.setRequestTypeValue(value);
    }

    public static void applyRequestType(PayConfirmReq message, RequestTypeEnum value) {
        message.setRequestType(value);
    }

    public static void resetRequestType(PayConfirmReq message) {
        message.clearRequestType();
    }

    public static void applyInterfaceModeValue(PayConfirmReq message, int value) {
        message.setInterfaceModeValue(value);
    }

    public static void applyInterfaceMode(PayConfirmReq message, InterfaceModeEnum value) {
        message.setInterfaceMode(value);
    }

    public static void resetInterfaceMode(PayConfirmReq message) {
        message.clearInterfaceMode();
    }

    public static void applySessionId(PayConfirmReq message, String value) {
        message.setSessionId(value);
    }

    public static void resetSessionId(PayConfirmReq message) {
        message.clearSessionId();
    }

    public static void applySessionIdBytes(PayConfirmReq message, ByteString value) {
        message.setSessionIdBytes(value);
    }

    public static void applyAuthorizationToken(PayConfirmReq message, String value) {
        message.setAuthorizationToken(value);
    }

    public static void resetAuthorizationToken(PayConfirmReq message) {
        message.clearAuthorizationToken();
    }

    public static void applyAuthorizationTokenBytes(PayConfirmReq message, ByteString value) {
        message.setAuthorizationTokenBytes(value);
    }

    public static PayConfirmReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PayConfirmReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayConfirmReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PayConfirmReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayConfirmReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PayConfirmReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayConfirmReq parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PayConfirmReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayConfirmReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PayConfirmReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayConfirmReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PayConfirmReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PayConfirmReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 支付确认请求
     * </pre>
     *
     * Protobuf type {@code com.velsatia.protoapi.cashdesk.PayConfirmReq}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PayConfirmReq, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.cashdesk.PayConfirmReq)
            PayConfirmReqOrBuilder {
        // Construct using com.velsatia.protoapi.cashdesk.PayConfirmReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string thirdTranscationId = 1;</code>
         *
         * @return The thirdTranscationId.
         */
        @Override
        public String getThirdTranscationId() {
            return instance.getThirdTranscationId();
        }

        /**
         * <code>string thirdTranscationId = 1;</code>
         *
         * @return The bytes for thirdTranscationId.
         */
        @Override
        public ByteString
        getThirdTranscationIdBytes() {
            return instance.getThirdTranscationIdBytes();
        }

        /**
         * <code>string thirdTranscationId = 1;</code>
         *
         * @param value The thirdTranscationId to set.
         * @return This builder for chaining.
         */
        public Builder setThirdTranscationId(
                String value) {
            copyOnWrite();
            applyThirdTranscationId(instance, value);
            return this;
        }

        /**
         * <code>string thirdTranscationId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearThirdTranscationId() {
            copyOnWrite();
            resetThirdTranscationId(instance);
            return this;
        }

        /**
         * <code>string thirdTranscationId = 1;</code>
         *
         * @param value The bytes for thirdTranscationId to set.
         * @return This builder for chaining.
         */
        public Builder
        setThirdTranscationIdBytes(
                ByteString value) {
            copyOnWrite();
            applyThirdTranscationIdBytes(instance, value);
            return this;
        }

        /**
         * <code>int64 orderId = 2;</code>
         *
         * @return The orderId.
         */
        @Override
        public long getOrderId() {
            return instance.getOrderId();
        }

        /**
         * <code>int64 orderId = 2;</code>
         *
         * @param value The orderId to set.
         * @return This builder for chaining.
         */
        public Builder setOrderId(long value) {
            copyOnWrite();
            applyOrderId(instance, value);
            return this;
        }

        /**
         * <code>int64 orderId = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderId() {
            copyOnWrite();
            resetOrderId(instance);
            return this;
        }

        /**
         * <code>string idempotentKey = 3;</code>
         *
         * @return The idempotentKey.
         */
        @Override
        public String getIdempotentKey() {
            return instance.getIdempotentKey();
        }

        /**
         * <code>string idempotentKey = 3;</code>
         *
         * @return The bytes for idempotentKey.
         */
        @Override
        public ByteString
        getIdempotentKeyBytes() {
            return instance.getIdempotentKeyBytes();
        }

        /**
         * <code>string idempotentKey = 3;</code>
         *
         * @param value The idempotentKey to set.
         * @return This builder for chaining.
         */
        public Builder setIdempotentKey(
                String value) {
            copyOnWrite();
            applyIdempotentKey(instance, value);
            return this;
        }

        /**
         * <code>string idempotentKey = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIdempotentKey() {
            copyOnWrite();
            resetIdempotentKey(instance);
            return this;
        }

        /**
         * <code>string idempotentKey = 3;</code>
         *
         * @param value The bytes for idempotentKey to set.
         * @return This builder for chaining.
         */
        public Builder
        setIdempotentKeyBytes(
                ByteString value) {
            copyOnWrite();
            applyIdempotentKeyBytes(instance, value);
            return this;
        }

        /**
         * <pre>
         * 支付平台枚举
         * </pre>
         *
         * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
         *
         * @return The enum numeric value on the wire for payNameCode.
         */
        @Override
        public int getPayNameCodeValue() {
            return instance.getPayNameCodeValue();
        }

        /**
         * <pre>
         * 支付平台枚举
         * </pre>
         *
         * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
         *
         * @param value The enum numeric value on the wire for payNameCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayNameCodeValue(int value) {
            copyOnWrite();
            applyPayNameCodeValue(instance, value);
            return this;
        }

        /**
         * <pre>
         * 支付平台枚举
         * </pre>
         *
         * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
         *
         * @return The payNameCode.
         */
        @Override
        public PayNameEnum getPayNameCode() {
            return instance.getPayNameCode();
        }

        /**
         * <pre>
         * 支付平台枚举
         * </pre>
         *
         * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
         *
         * @param value The payNameCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayNameCode(PayNameEnum value) {
            copyOnWrite();
            applyPayNameCode(instance, value);
            return this;
        }

        /**
         * <pre>
         * 支付平台枚举
         * </pre>
         *
         * <code>.litb.protoapi.common.PayNameEnum payNameCode = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayNameCode() {
            copyOnWrite();
            resetPayNameCode(instance);
            return this;
        }

        /**
         * <code>string paymentSerialNo = 5;</code>
         *
         * @return The paymentSerialNo.
         */
        @Override
        public String getPaymentSerialNo() {
            return instance.getPaymentSerialNo();
        }

        /**
         * <code>string paymentSerialNo = 5;</code>
         *
         * @return The bytes for paymentSerialNo.
         */
        @Override
        public ByteString
        getPaymentSerialNoBytes() {
            return instance.getPaymentSerialNoBytes();
        }

        /**
         * <code>string paymentSerialNo = 5;</code>
         *
         * @param value The paymentSerialNo to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentSerialNo(
                String value) {
            copyOnWrite();
            applyPaymentSerialNo(instance, value);
            return this;
        }

        /**
         * <code>string paymentSerialNo = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPaymentSerialNo() {
            copyOnWrite();
            resetPaymentSerialNo(instance);
            return this;
        }

        /**
         * <code>string paymentSerialNo = 5;</code>
         *
         * @param value The bytes for paymentSerialNo to set.
         * @return This builder for chaining.
         */
        public Builder
        setPaymentSerialNoBytes(
                ByteString value) {
            copyOnWrite();
            applyPaymentSerialNoBytes(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
         */
        @Override
        public boolean hasChannelParam() {
            return instance.hasChannelParam();
        }

        /**
         * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
         *
         * @return The channelParam.
         */
        @Override
        public ChannelParam getChannelParam() {
            return instance.getChannelParam();
        }

        /**
         * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
         */
        public Builder setChannelParam(ChannelParam value) {
            copyOnWrite();
            applyChannelParam(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
         */
        public Builder setChannelParam(
                ChannelParam.Builder builderForValue) {
            copyOnWrite();
            applyChannelParam(instance, builderForValue.build());
            return this;
        }

        /**
         * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
         */
        public Builder mergeChannelParam(ChannelParam value) {
            copyOnWrite();
            applyMergeChannelParam(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.cashdesk.ChannelParam channelParam = 6;</code>
         */
        public Builder clearChannelParam() {
            copyOnWrite();
            resetChannelParam(instance);
            return this;
        }

        /**
         * <code>string payNameCodeStr = 7;</code>
         *
         * @return The payNameCodeStr.
         */
        @Override
        public String getPayNameCodeStr() {
            return instance.getPayNameCodeStr();
        }

        /**
         * <code>string payNameCodeStr = 7;</code>
         *
         * @return The bytes for payNameCodeStr.
         */
        @Override
        public ByteString
        getPayNameCodeStrBytes() {
            return instance.getPayNameCodeStrBytes();
        }

        /**
         * <code>string payNameCodeStr = 7;</code>
         *
         * @param value The payNameCodeStr to set.
         * @return This builder for chaining.
         */
        public Builder setPayNameCodeStr(
                String value) {
            copyOnWrite();
            applyPayNameCodeStr(instance, value);
            return this;
        }

        /**
         * <code>string payNameCodeStr = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayNameCodeStr() {
            copyOnWrite();
            resetPayNameCodeStr(instance);
            return this;
        }

        /**
         * <code>string payNameCodeStr = 7;</code>
         *
         * @param value The bytes for payNameCodeStr to set.
         * @return This builder for chaining.
         */
        public Builder
        setPayNameCodeStrBytes(
                ByteString value) {
            copyOnWrite();
            applyPayNameCodeStrBytes(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
         *
         * @return The enum numeric value on the wire for requestType.
         */
        @Override
        public int getRequestTypeValue() {
            return instance.getRequestTypeValue();
        }

        /**
         * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
         *
         * @param value The enum numeric value on the wire for requestType to set.
         * @return This builder for chaining.
         */
        public Builder setRequestTypeValue(int value) {
            copyOnWrite();
            applyRequestTypeValue(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
         *
         * @return The requestType.
         */
        @Override
        public RequestTypeEnum getRequestType() {
            return instance.getRequestType();
        }

        /**
         * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
         *
         * @param value The requestType to set.
         * @return This builder for chaining.
         */
        public Builder setRequestType(RequestTypeEnum value) {
            copyOnWrite();
            applyRequestType(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.common.RequestTypeEnum requestType = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRequestType() {
            copyOnWrite();
            resetRequestType(instance);
            return this;
        }

        /**
         * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
         *
         * @return The enum numeric value on the wire for interfaceMode.
         */
        @Override
        public int getInterfaceModeValue() {
            return instance.getInterfaceModeValue();
        }

        /**
         * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
         *
         * @param value The enum numeric value on the wire for interfaceMode to set.
         * @return This builder for chaining.
         */
        public Builder setInterfaceModeValue(int value) {
            copyOnWrite();
            applyInterfaceModeValue(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
         *
         * @return The interfaceMode.
         */
        @Override
        public InterfaceModeEnum getInterfaceMode() {
            return instance.getInterfaceMode();
        }

        /**
         * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
         *
         * @param value The interfaceMode to set.
         * @return This builder for chaining.
         */
        public Builder setInterfaceMode(InterfaceModeEnum value) {
            copyOnWrite();
            applyInterfaceMode(instance, value);
            return this;
        }

        /**
         * <code>.litb.protoapi.common.InterfaceModeEnum interfaceMode = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInterfaceMode() {
            copyOnWrite();
            resetInterfaceMode(instance);
            return this;
        }

        /**
         * <code>string sessionId = 10;</code>
         *
         * @return The sessionId.
         */
        @Override
        public String getSessionId() {
            return instance.getSessionId();
        }

        /**
         * <code>string sessionId = 10;</code>
         *
         * @return The bytes for sessionId.
         */
        @Override
        public ByteString
        getSessionIdBytes() {
            return instance.getSessionIdBytes();
        }

        /**
         * <code>string sessionId = 10;</code>
         *
         * @param value The sessionId to set.
         * @return This builder for chaining.
         */
        public Builder setSessionId(
                String value) {
            copyOnWrite();
            applySessionId(instance, value);
            return this;
        }

        /**
         * <code>string sessionId = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessionId() {
            copyOnWrite();
            resetSessionId(instance);
            return this;
        }

        /**
         * <code>string sessionId = 10;</code>
         *
         * @param value The bytes for sessionId to set.
         * @return This builder for chaining.
         */
        public Builder
        setSessionIdBytes(
                ByteString value) {
            copyOnWrite();
            applySessionIdBytes(instance, value);
            return this;
        }

        /**
         * <code>string authorizationToken = 11;</code>
         *
         * @return The authorizationToken.
         */
        @Override
        public String getAuthorizationToken() {
            return instance.getAuthorizationToken();
        }

        /**
         * <code>string authorizationToken = 11;</code>
         *
         * @return The bytes for authorizationToken.
         */
        @Override
        public ByteString
        getAuthorizationTokenBytes() {
            return instance.getAuthorizationTokenBytes();
        }

        /**
         * <code>string authorizationToken = 11;</code>
         *
         * @param value The authorizationToken to set.
         * @return This builder for chaining.
         */
        public Builder setAuthorizationToken(
                String value) {
            copyOnWrite();
            applyAuthorizationToken(instance, value);
            return this;
        }

        /**
         * <code>string authorizationToken = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAuthorizationToken() {
            copyOnWrite();
            resetAuthorizationToken(instance);
            return this;
        }

        /**
         * <code>string authorizationToken = 11;</code>
         *
         * @param value The bytes for authorizationToken to set.
         * @return This builder for chaining.
         */
        public Builder
        setAuthorizationTokenBytes(
                ByteString value) {
            copyOnWrite();
            applyAuthorizationTokenBytes(instance, value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.cashdesk.PayConfirmReq)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PayConfirmReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "thirdTranscationId_",
                        "orderId_",
                        "idempotentKey_",
                        "payNameCode_",
                        "paymentSerialNo_",
                        "channelParam_",
                        "payNameCodeStr_",
                        "requestType_",
                        "interfaceMode_",
                        "sessionId_",
                        "authorizationToken_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0002\u0003\u0208\u0004\f\u0005\u0208\u0006\t\u0007\u0208\b\f\t\f\n\u0208" +
                                "\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PayConfirmReq> parser = PARSER;
                if (parser == null) {
                    synchronized (PayConfirmReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PayConfirmReq>(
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

    // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.cashdesk.PayConfirmReq)
    private static final PayConfirmReq DEFAULT_INSTANCE;

    static {
        PayConfirmReq defaultInstance = new PayConfirmReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PayConfirmReq.class, defaultInstance);
    }

    public static PayConfirmReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PayConfirmReq> PARSER;

    public static Parser<PayConfirmReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
