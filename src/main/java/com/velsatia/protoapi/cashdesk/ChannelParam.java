package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelParam extends
        com.google.protobuf.GeneratedMessageLite<
                ChannelParam, ChannelParam.Builder> implements
        // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.cashdesk.ChannelParam)
        ChannelParamOrBuilder {
    private ChannelParam() {
        md_ = "";
        paRes_ = "";
        billingToken_ = "";
        facilitatorAccessToken_ = "";
        oneTimePasscode_ = "";
        orderID_ = "";
        payerID_ = "";
        payload_ = "";
        paymentID_ = "";
        paymentStatus_ = "";
        redirectResult_ = "";
        returnUrlQueryString_ = "";
    }

    public static final int MD_FIELD_NUMBER = 1;
    private String md_;

    /**
     * <code>string md = 1;</code>
     *
     * @return The md.
     */
    @Override
    public String getMd() {
        return md_;
    }

    /**
     * <code>string md = 1;</code>
     *
     * @return The bytes for md.
     */
    @Override
    public com.google.protobuf.ByteString
    getMdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(md_);
    }

    /**
     * <code>string md = 1;</code>
     *
     * @param value The md to set.
     */
    private void setMd(
            String value) {
        Objects.requireNonNull(value);
        md_ = value;
    }

    /**
     * <code>string md = 1;</code>
     */
    private void clearMd() {

        md_ = getDefaultInstance().getMd();
    }

    /**
     * <code>string md = 1;</code>
     *
     * @param value The bytes for md to set.
     */
    private void setMdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        md_ = value.toStringUtf8();

    }

    public static final int PARES_FIELD_NUMBER = 2;
    private String paRes_;

    /**
     * <code>string paRes = 2;</code>
     *
     * @return The paRes.
     */
    @Override
    public String getPaRes() {
        return paRes_;
    }

    /**
     * <code>string paRes = 2;</code>
     *
     * @return The bytes for paRes.
     */
    @Override
    public com.google.protobuf.ByteString
    getPaResBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(paRes_);
    }

    /**
     * <code>string paRes = 2;</code>
     *
     * @param value The paRes to set.
     */
    private void setPaRes(
            String value) {
        Objects.requireNonNull(value);
        paRes_ = value;
    }

    /**
     * <code>string paRes = 2;</code>
     */
    private void clearPaRes() {

        paRes_ = getDefaultInstance().getPaRes();
    }

    /**
     * <code>string paRes = 2;</code>
     *
     * @param value The bytes for paRes to set.
     */
    private void setPaResBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        paRes_ = value.toStringUtf8();

    }

    public static final int BILLINGTOKEN_FIELD_NUMBER = 3;
    private String billingToken_;

    /**
     * <code>string billingToken = 3;</code>
     *
     * @return The billingToken.
     */
    @Override
    public String getBillingToken() {
        return billingToken_;
    }

    /**
     * <code>string billingToken = 3;</code>
     *
     * @return The bytes for billingToken.
     */
    @Override
    public com.google.protobuf.ByteString
    getBillingTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingToken_);
    }

    /**
     * <code>string billingToken = 3;</code>
     *
     * @param value The billingToken to set.
     */
    private void setBillingToken(
            String value) {
        Objects.requireNonNull(value);
        billingToken_ = value;
    }

    /**
     * <code>string billingToken = 3;</code>
     */
    private void clearBillingToken() {

        billingToken_ = getDefaultInstance().getBillingToken();
    }

    /**
     * <code>string billingToken = 3;</code>
     *
     * @param value The bytes for billingToken to set.
     */
    private void setBillingTokenBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        billingToken_ = value.toStringUtf8();

    }

    public static final int FACILITATORACCESSTOKEN_FIELD_NUMBER = 4;
    private String facilitatorAccessToken_;

    /**
     * <code>string facilitatorAccessToken = 4;</code>
     *
     * @return The facilitatorAccessToken.
     */
    @Override
    public String getFacilitatorAccessToken() {
        return facilitatorAccessToken_;
    }

    /**
     * <code>string facilitatorAccessToken = 4;</code>
     *
     * @return The bytes for facilitatorAccessToken.
     */
    @Override
    public com.google.protobuf.ByteString
    getFacilitatorAccessTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(facilitatorAccessToken_);
    }

    /**
     * <code>string facilitatorAccessToken = 4;</code>
     *
     * @param value The facilitatorAccessToken to set.
     */
    private void setFacilitatorAccessToken(
            String value) {
        Objects.requireNonNull(value);
        facilitatorAccessToken_ = value;
    }

    /**
     * <code>string facilitatorAccessToken = 4;</code>
     */
    private void clearFacilitatorAccessToken() {

        facilitatorAccessToken_ = getDefaultInstance().getFacilitatorAccessToken();
    }

    /**
     * <code>string facilitatorAccessToken = 4;</code>
     *
     * @param value The bytes for facilitatorAccessToken to set.
     */
    private void setFacilitatorAccessTokenBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        facilitatorAccessToken_ = value.toStringUtf8();

    }

    public static final int ONETIMEPASSCODE_FIELD_NUMBER = 5;
    private String oneTimePasscode_;

    /**
     * <code>string oneTimePasscode = 5;</code>
     *
     * @return The oneTimePasscode.
     */
    @Override
    public String getOneTimePasscode() {
        return oneTimePasscode_;
    }

    /**
     * <code>string oneTimePasscode = 5;</code>
     *
     * @return The bytes for oneTimePasscode.
     */
    @Override
    public com.google.protobuf.ByteString
    getOneTimePasscodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(oneTimePasscode_);
    }

    /**
     * <code>string oneTimePasscode = 5;</code>
     *
     * @param value The oneTimePasscode to set.
     */
    private void setOneTimePasscode(
            String value) {
        Objects.requireNonNull(value);
        oneTimePasscode_ = value;
    }

    /**
     * <code>string oneTimePasscode = 5;</code>
     */
    private void clearOneTimePasscode() {

        oneTimePasscode_ = getDefaultInstance().getOneTimePasscode();
    }

    /**
     * <code>string oneTimePasscode = 5;</code>
     *
     * @param value The bytes for oneTimePasscode to set.
     */
    private void setOneTimePasscodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        oneTimePasscode_ = value.toStringUtf8();

    }

    public static final int ORDERID_FIELD_NUMBER = 6;
    private String orderID_;

    /**
     * <code>string orderID = 6;</code>
     *
     * @return The orderID.
     */
    @Override
    public String getOrderID() {
        return orderID_;
    }

    /**
     * <code>string orderID = 6;</code>
     *
     * @return The bytes for orderID.
     */
    @Override
    public com.google.protobuf.ByteString
    getOrderIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(orderID_);
    }

    /**
     * <code>string orderID = 6;</code>
     *
     * @param value The orderID to set.
     */
    private void setOrderID(
            String value) {
        Objects.requireNonNull(value);
        orderID_ = value;
    }

    /**
     * <code>string orderID = 6;</code>
     */
    private void clearOrderID() {

        orderID_ = getDefaultInstance().getOrderID();
    }

    /**
     * <code>string orderID = 6;</code>
     *
     * @param value The bytes for orderID to set.
     */
    private void setOrderIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        orderID_ = value.toStringUtf8();

    }

    public static final int PAYERID_FIELD_NUMBER = 7;
    private String payerID_;

    /**
     * <code>string payerID = 7;</code>
     *
     * @return The payerID.
     */
    @Override
    public String getPayerID() {
        return payerID_;
    }

    /**
     * <code>string payerID = 7;</code>
     *
     * @return The bytes for payerID.
     */
    @Override
    public com.google.protobuf.ByteString
    getPayerIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(payerID_);
    }

    /**
     * <code>string payerID = 7;</code>
     *
     * @param value The payerID to set.
     */
    private void setPayerID(
            String value) {
        Objects.requireNonNull(value);
        payerID_ = value;
    }

    /**
     * <code>string payerID = 7;</code>
     */
    private void clearPayerID() {

        payerID_ = getDefaultInstance().getPayerID();
    }

    /**
     * <code>string payerID = 7;</code>
     *
     * @param value The bytes for payerID to set.
     */
    private void setPayerIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        payerID_ = value.toStringUtf8();

    }

    public static final int PAYLOAD_FIELD_NUMBER = 8;
    private String payload_;

    /**
     * <code>string payload = 8;</code>
     *
     * @return The payload.
     */
    @Override
    public String getPayload() {
        return payload_;
    }

    /**
     * <code>string payload = 8;</code>
     *
     * @return The bytes for payload.
     */
    @Override
    public com.google.protobuf.ByteString
    getPayloadBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(payload_);
    }

    /**
     * <code>string payload = 8;</code>
     *
     * @param value The payload to set.
     */
    private void setPayload(
            String value) {
        Objects.requireNonNull(value);
        payload_ = value;
    }

    /**
     * <code>string payload = 8;</code>
     */
    private void clearPayload() {

        payload_ = getDefaultInstance().getPayload();
    }

    /**
     * <code>string payload = 8;</code>
     *
     * @param value The bytes for payload to set.
     */
    private void setPayloadBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        payload_ = value.toStringUtf8();

    }

    public static final int PAYMENTID_FIELD_NUMBER = 9;
    private String paymentID_;

    /**
     * <code>string paymentID = 9;</code>
     *
     * @return The paymentID.
     */
    @Override
    public String getPaymentID() {
        return paymentID_;
    }

    /**
     * <code>string paymentID = 9;</code>
     *
     * @return The bytes for paymentID.
     */
    @Override
    public com.google.protobuf.ByteString
    getPaymentIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(paymentID_);
    }

    /**
     * <code>string paymentID = 9;</code>
     *
     * @param value The paymentID to set.
     */
    private void setPaymentID(
            String value) {
        Objects.requireNonNull(value);
        paymentID_ = value;
    }

    /**
     * <code>string paymentID = 9;</code>
     */
    private void clearPaymentID() {

        paymentID_ = getDefaultInstance().getPaymentID();
    }

    /**
     * <code>string paymentID = 9;</code>
     *
     * @param value The bytes for paymentID to set.
     */
    private void setPaymentIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        paymentID_ = value.toStringUtf8();

    }

    public static final int PAYMENTSTATUS_FIELD_NUMBER = 10;
    private String paymentStatus_;

    /**
     * <code>string paymentStatus = 10;</code>
     *
     * @return The paymentStatus.
     */
    @Override
    public String getPaymentStatus() {
        return paymentStatus_;
    }

    /**
     * <code>string paymentStatus = 10;</code>
     *
     * @return The bytes for paymentStatus.
     */
    @Override
    public com.google.protobuf.ByteString
    getPaymentStatusBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(paymentStatus_);
    }

    /**
     * <code>string paymentStatus = 10;</code>
     *
     * @param value The paymentStatus to set.
     */
    private void setPaymentStatus(
            String value) {
        Objects.requireNonNull(value);
        paymentStatus_ = value;
    }

    /**
     * <code>string paymentStatus = 10;</code>
     */
    private void clearPaymentStatus() {

        paymentStatus_ = getDefaultInstance().getPaymentStatus();
    }

    /**
     * <code>string paymentStatus = 10;</code>
     *
     * @param value The bytes for paymentStatus to set.
     */
    private void setPaymentStatusBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        paymentStatus_ = value.toStringUtf8();

    }

    public static final int REDIRECTRESULT_FIELD_NUMBER = 11;
    private String redirectResult_;

    /**
     * <code>string redirectResult = 11;</code>
     *
     * @return The redirectResult.
     */
    @Override
    public String getRedirectResult() {
        return redirectResult_;
    }

    /**
     * <code>string redirectResult = 11;</code>
     *
     * @return The bytes for redirectResult.
     */
    @Override
    public com.google.protobuf.ByteString
    getRedirectResultBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(redirectResult_);
    }

    /**
     * <code>string redirectResult = 11;</code>
     *
     * @param value The redirectResult to set.
     */
    private void setRedirectResult(
            String value) {
        Objects.requireNonNull(value);
        redirectResult_ = value;
    }

    /**
     * <code>string redirectResult = 11;</code>
     */
    private void clearRedirectResult() {

        redirectResult_ = getDefaultInstance().getRedirectResult();
    }

    /**
     * <code>string redirectResult = 11;</code>
     *
     * @param value The bytes for redirectResult to set.
     */
    private void setRedirectResultBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        redirectResult_ = value.toStringUtf8();

    }

    public static final int RETURNURLQUERYSTRING_FIELD_NUMBER = 12;
    private String returnUrlQueryString_;

    /**
     * <code>string returnUrlQueryString = 12;</code>
     *
     * @return The returnUrlQueryString.
     */
    @Override
    public String getReturnUrlQueryString() {
        return returnUrlQueryString_;
    }

    /**
     * <code>string returnUrlQueryString = 12;</code>
     *
     * @return The bytes for returnUrlQueryString.
     */
    @Override
    public com.google.protobuf.ByteString
    getReturnUrlQueryStringBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(returnUrlQueryString_);
    }

    /**
     * <code>string returnUrlQueryString = 12;</code>
     *
     * @param value The returnUrlQueryString to set.
     */
    private void setReturnUrlQueryString(
            String value) {
        Objects.requireNonNull(value);
        returnUrlQueryString_ = value;
    }

    /**
     * <code>string returnUrlQueryString = 12;</code>
     */
    private void clearReturnUrlQueryString() {

        returnUrlQueryString_ = getDefaultInstance().getReturnUrlQueryString();
    }

    /**
     * <code>string returnUrlQueryString = 12;</code>
     *
     * @param value The bytes for returnUrlQueryString to set.
     */
    private void setReturnUrlQueryStringBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        returnUrlQueryString_ = value.toStringUtf8();

    }

    // Static accessors used by the Builder to mutate its instance.
    public static void setMdFor(ChannelParam param, String value) {
        param.setMd(value);
    }

    public static void clearMdFor(ChannelParam param) {
        param.clearMd();
    }

    public static void setMdBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setMdBytes(value);
    }

    public static void setPaResFor(ChannelParam param, String value) {
        param.setPaRes(value);
    }

    public static void clearPaResFor(ChannelParam param) {
        param.clearPaRes();
    }

    public static void setPaResBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setPaResBytes(value);
    }

    public static void setBillingTokenFor(ChannelParam param, String value) {
        param.setBillingToken(value);
    }

    public static void clearBillingTokenFor(ChannelParam param) {
        param.clearBillingToken();
    }

    public static void setBillingTokenBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setBillingTokenBytes(value);
    }

    public static void setFacilitatorAccessTokenFor(ChannelParam param, String value) {
        param.setFacilitatorAccessToken(value);
    }

    public static void clearFacilitatorAccessTokenFor(ChannelParam param) {
        param.clearFacilitatorAccessToken();
    }

    public static void setFacilitatorAccessTokenBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setFacilitatorAccessTokenBytes(value);
    }

    public static void setOneTimePasscodeFor(ChannelParam param, String value) {
        param.setOneTimePasscode(value);
    }

    public static void clearOneTimePasscodeFor(ChannelParam param) {
        param.clearOneTimePasscode();
    }

    public static void setOneTimePasscodeBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setOneTimePasscodeBytes(value);
    }

    public static void setOrderIDFor(ChannelParam param, String value) {
        param.setOrderID(value);
    }

    public static void clearOrderIDFor(ChannelParam param) {
        param.clearOrderID();
    }

    public static void setOrderIDBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setOrderIDBytes(value);
    }

    public static void setPayerIDFor(ChannelParam param, String value) {
        param.setPayerID(value);
    }

    public static void clearPayerIDFor(ChannelParam param) {
        param.clearPayerID();
    }

    public static void setPayerIDBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setPayerIDBytes(value);
    }

    public static void setPayloadFor(ChannelParam param, String value) {
        param.setPayload(value);
    }

    public static void clearPayloadFor(ChannelParam param) {
        param.clearPayload();
    }

    public static void setPayloadBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setPayloadBytes(value);
    }

    public static void setPaymentIDFor(ChannelParam param, String value) {
        param.setPaymentID(value);
    }

    public static void clearPaymentIDFor(ChannelParam param) {
        param.clearPaymentID();
    }

    public static void setPaymentIDBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setPaymentIDBytes(value);
    }

    public static void setPaymentStatusFor(ChannelParam param, String value) {
        param.setPaymentStatus(value);
    }

    public static void clearPaymentStatusFor(ChannelParam param) {
        param.clearPaymentStatus();
    }

    public static void setPaymentStatusBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setPaymentStatusBytes(value);
    }

    public static void setRedirectResultFor(ChannelParam param, String value) {
        param.setRedirectResult(value);
    }

    public static void clearRedirectResultFor(ChannelParam param) {
        param.clearRedirectResult();
    }

    public static void setRedirectResultBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setRedirectResultBytes(value);
    }

    public static void setReturnUrlQueryStringFor(ChannelParam param, String value) {
        param.setReturnUrlQueryString(value);
    }

    public static void clearReturnUrlQueryStringFor(ChannelParam param) {
        param.clearReturnUrlQueryString();
    }

    public static void setReturnUrlQueryStringBytesFor(ChannelParam param, com.google.protobuf.ByteString value) {
        param.setReturnUrlQueryStringBytes(value);
    }

    public static ChannelParam parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChannelParam parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChannelParam parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChannelParam parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChannelParam parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChannelParam parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChannelParam parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChannelParam parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChannelParam parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChannelParam parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChannelParam parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChannelParam parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChannelParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChannelParam, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.cashdesk.ChannelParam)
            ChannelParamOrBuilder {
        // Construct using com.velsatia.protoapi.cashdesk.ChannelParam.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string md = 1;</code>
         *
         * @return The md.
         */
        @Override
        public String getMd() {
            return instance.getMd();
        }

        /**
         * <code>string md = 1;</code>
         *
         * @return The bytes for md.
         */
        @Override
        public com.google.protobuf.ByteString
        getMdBytes() {
            return instance.getMdBytes();
        }

        /**
         * <code>string md = 1;</code>
         *
         * @param value The md to set.
         * @return This builder for chaining.
         */
        public Builder setMd(
                String value) {
            copyOnWrite();
            ChannelParam.setMdFor(instance, value);
            return this;
        }

        /**
         * <code>string md = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMd() {
            copyOnWrite();
            ChannelParam.clearMdFor(instance);
            return this;
        }

        /**
         * <code>string md = 1;</code>
         *
         * @param value The bytes for md to set.
         * @return This builder for chaining.
         */
        public Builder setMdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setMdBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string paRes = 2;</code>
         *
         * @return The paRes.
         */
        @Override
        public String getPaRes() {
            return instance.getPaRes();
        }

        /**
         * <code>string paRes = 2;</code>
         *
         * @return The bytes for paRes.
         */
        @Override
        public com.google.protobuf.ByteString
        getPaResBytes() {
            return instance.getPaResBytes();
        }

        /**
         * <code>string paRes = 2;</code>
         *
         * @param value The paRes to set.
         * @return This builder for chaining.
         */
        public Builder setPaRes(
                String value) {
            copyOnWrite();
            ChannelParam.setPaResFor(instance, value);
            return this;
        }

        /**
         * <code>string paRes = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPaRes() {
            copyOnWrite();
            ChannelParam.clearPaResFor(instance);
            return this;
        }

        /**
         * <code>string paRes = 2;</code>
         *
         * @param value The bytes for paRes to set.
         * @return This builder for chaining.
         */
        public Builder setPaResBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setPaResBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string billingToken = 3;</code>
         *
         * @return The billingToken.
         */
        @Override
        public String getBillingToken() {
            return instance.getBillingToken();
        }

        /**
         * <code>string billingToken = 3;</code>
         *
         * @return The bytes for billingToken.
         */
        @Override
        public com.google.protobuf.ByteString
        getBillingTokenBytes() {
            return instance.getBillingTokenBytes();
        }

        /**
         * <code>string billingToken = 3;</code>
         *
         * @param value The billingToken to set.
         * @return This builder for chaining.
         */
        public Builder setBillingToken(
                String value) {
            copyOnWrite();
            ChannelParam.setBillingTokenFor(instance, value);
            return this;
        }

        /**
         * <code>string billingToken = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBillingToken() {
            copyOnWrite();
            ChannelParam.clearBillingTokenFor(instance);
            return this;
        }

        /**
         * <code>string billingToken = 3;</code>
         *
         * @param value The bytes for billingToken to set.
         * @return This builder for chaining.
         */
        public Builder setBillingTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setBillingTokenBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string facilitatorAccessToken = 4;</code>
         *
         * @return The facilitatorAccessToken.
         */
        @Override
        public String getFacilitatorAccessToken() {
            return instance.getFacilitatorAccessToken();
        }

        /**
         * <code>string facilitatorAccessToken = 4;</code>
         *
         * @return The bytes for facilitatorAccessToken.
         */
        @Override
        public com.google.protobuf.ByteString
        getFacilitatorAccessTokenBytes() {
            return instance.getFacilitatorAccessTokenBytes();
        }

        /**
         * <code>string facilitatorAccessToken = 4;</code>
         *
         * @param value The facilitatorAccessToken to set.
         * @return This builder for chaining.
         */
        public Builder setFacilitatorAccessToken(
                String value) {
            copyOnWrite();
            ChannelParam.setFacilitatorAccessTokenFor(instance, value);
            return this;
        }

        /**
         * <code>string facilitatorAccessToken = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFacilitatorAccessToken() {
            copyOnWrite();
            ChannelParam.clearFacilitatorAccessTokenFor(instance);
            return this;
        }

        /**
         * <code>string facilitatorAccessToken = 4;</code>
         *
         * @param value The bytes for facilitatorAccessToken to set.
         * @return This builder for chaining.
         */
        public Builder setFacilitatorAccessTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setFacilitatorAccessTokenBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string oneTimePasscode = 5;</code>
         *
         * @return The oneTimePasscode.
         */
        @Override
        public String getOneTimePasscode() {
            return instance.getOneTimePasscode();
        }

        /**
         * <code>string oneTimePasscode = 5;</code>
         *
         * @return The bytes for oneTimePasscode.
         */
        @Override
        public com.google.protobuf.ByteString
        getOneTimePasscodeBytes() {
            return instance.getOneTimePasscodeBytes();
        }

        /**
         * <code>string oneTimePasscode = 5;</code>
         *
         * @param value The oneTimePasscode to set.
         * @return This builder for chaining.
         */
        public Builder setOneTimePasscode(
                String value) {
            copyOnWrite();
            ChannelParam.setOneTimePasscodeFor(instance, value);
            return this;
        }

        /**
         * <code>string oneTimePasscode = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOneTimePasscode() {
            copyOnWrite();
            ChannelParam.clearOneTimePasscodeFor(instance);
            return this;
        }

        /**
         * <code>string oneTimePasscode = 5;</code>
         *
         * @param value The bytes for oneTimePasscode to set.
         * @return This builder for chaining.
         */
        public Builder setOneTimePasscodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setOneTimePasscodeBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string orderID = 6;</code>
         *
         * @return The orderID.
         */
        @Override
        public String getOrderID() {
            return instance.getOrderID();
        }

        /**
         * <code>string orderID = 6;</code>
         *
         * @return The bytes for orderID.
         */
        @Override
        public com.google.protobuf.ByteString
        getOrderIDBytes() {
            return instance.getOrderIDBytes();
        }

        /**
         * <code>string orderID = 6;</code>
         *
         * @param value The orderID to set.
         * @return This builder for chaining.
         */
        public Builder setOrderID(
                String value) {
            copyOnWrite();
            ChannelParam.setOrderIDFor(instance, value);
            return this;
        }

        /**
         * <code>string orderID = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderID() {
            copyOnWrite();
            ChannelParam.clearOrderIDFor(instance);
            return this;
        }

        /**
         * <code>string orderID = 6;</code>
         *
         * @param value The bytes for orderID to set.
         * @return This builder for chaining.
         */
        public Builder setOrderIDBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setOrderIDBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string payerID = 7;</code>
         *
         * @return The payerID.
         */
        @Override
        public String getPayerID() {
            return instance.getPayerID();
        }

        /**
         * <code>string payerID = 7;</code>
         *
         * @return The bytes for payerID.
         */
        @Override
        public com.google.protobuf.ByteString
        getPayerIDBytes() {
            return instance.getPayerIDBytes();
        }

        /**
         * <code>string payerID = 7;</code>
         *
         * @param value The payerID to set.
         * @return This builder for chaining.
         */
        public Builder setPayerID(
                String value) {
            copyOnWrite();
            ChannelParam.setPayerIDFor(instance, value);
            return this;
        }

        /**
         * <code>string payerID = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayerID() {
            copyOnWrite();
            ChannelParam.clearPayerIDFor(instance);
            return this;
        }

        /**
         * <code>string payerID = 7;</code>
         *
         * @param value The bytes for payerID to set.
         * @return This builder for chaining.
         */
        public Builder setPayerIDBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setPayerIDBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string payload = 8;</code>
         *
         * @return The payload.
         */
        @Override
        public String getPayload() {
            return instance.getPayload();
        }

        /**
         * <code>string payload = 8;</code>
         *
         * @return The bytes for payload.
         */
        @Override
        public com.google.protobuf.ByteString
        getPayloadBytes() {
            return instance.getPayloadBytes();
        }

        /**
         * <code>string payload = 8;</code>
         *
         * @param value The payload to set.
         * @return This builder for chaining.
         */
        public Builder setPayload(
                String value) {
            copyOnWrite();
            ChannelParam.setPayloadFor(instance, value);
            return this;
        }

        /**
         * <code>string payload = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayload() {
            copyOnWrite();
            ChannelParam.clearPayloadFor(instance);
            return this;
        }

        /**
         * <code>string payload = 8;</code>
         *
         * @param value The bytes for payload to set.
         * @return This builder for chaining.
         */
        public Builder setPayloadBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setPayloadBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string paymentID = 9;</code>
         *
         * @return The paymentID.
         */
        @Override
        public String getPaymentID() {
            return instance.getPaymentID();
        }

        /**
         * <code>string paymentID = 9;</code>
         *
         * @return The bytes for paymentID.
         */
        @Override
        public com.google.protobuf.ByteString
        getPaymentIDBytes() {
            return instance.getPaymentIDBytes();
        }

        /**
         * <code>string paymentID = 9;</code>
         *
         * @param value The paymentID to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentID(
                String value) {
            copyOnWrite();
            ChannelParam.setPaymentIDFor(instance, value);
            return this;
        }

        /**
         * <code>string paymentID = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPaymentID() {
            copyOnWrite();
            ChannelParam.clearPaymentIDFor(instance);
            return this;
        }

        /**
         * <code>string paymentID = 9;</code>
         *
         * @param value The bytes for paymentID to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentIDBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setPaymentIDBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string paymentStatus = 10;</code>
         *
         * @return The paymentStatus.
         */
        @Override
        public String getPaymentStatus() {
            return instance.getPaymentStatus();
        }

        /**
         * <code>string paymentStatus = 10;</code>
         *
         * @return The bytes for paymentStatus.
         */
        @Override
        public com.google.protobuf.ByteString
        getPaymentStatusBytes() {
            return instance.getPaymentStatusBytes();
        }

        /**
         * <code>string paymentStatus = 10;</code>
         *
         * @param value The paymentStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentStatus(
                String value) {
            copyOnWrite();
            ChannelParam.setPaymentStatusFor(instance, value);
            return this;
        }

        /**
         * <code>string paymentStatus = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPaymentStatus() {
            copyOnWrite();
            ChannelParam.clearPaymentStatusFor(instance);
            return this;
        }

        /**
         * <code>string paymentStatus = 10;</code>
         *
         * @param value The bytes for paymentStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentStatusBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setPaymentStatusBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string redirectResult = 11;</code>
         *
         * @return The redirectResult.
         */
        @Override
        public String getRedirectResult() {
            return instance.getRedirectResult();
        }

        /**
         * <code>string redirectResult = 11;</code>
         *
         * @return The bytes for redirectResult.
         */
        @Override
        public com.google.protobuf.ByteString
        getRedirectResultBytes() {
            return instance.getRedirectResultBytes();
        }

        /**
         * <code>string redirectResult = 11;</code>
         *
         * @param value The redirectResult to set.
         * @return This builder for chaining.
         */
        public Builder setRedirectResult(
                String value) {
            copyOnWrite();
            ChannelParam.setRedirectResultFor(instance, value);
            return this;
        }

        /**
         * <code>string redirectResult = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRedirectResult() {
            copyOnWrite();
            ChannelParam.clearRedirectResultFor(instance);
            return this;
        }

        /**
         * <code>string redirectResult = 11;</code>
         *
         * @param value The bytes for redirectResult to set.
         * @return This builder for chaining.
         */
        public Builder setRedirectResultBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setRedirectResultBytesFor(instance, value);
            return this;
        }

        /**
         * <code>string returnUrlQueryString = 12;</code>
         *
         * @return The returnUrlQueryString.
         */
        @Override
        public String getReturnUrlQueryString() {
            return instance.getReturnUrlQueryString();
        }

        /**
         * <code>string returnUrlQueryString = 12;</code>
         *
         * @return The bytes for returnUrlQueryString.
         */
        @Override
        public com.google.protobuf.ByteString
        getReturnUrlQueryStringBytes() {
            return instance.getReturnUrlQueryStringBytes();
        }

        /**
         * <code>string returnUrlQueryString = 12;</code>
         *
         * @param value The returnUrlQueryString to set.
         * @return This builder for chaining.
         */
        public Builder setReturnUrlQueryString(
                String value) {
            copyOnWrite();
            ChannelParam.setReturnUrlQueryStringFor(instance, value);
            return this;
        }

        /**
         * <code>string returnUrlQueryString = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReturnUrlQueryString() {
            copyOnWrite();
            ChannelParam.clearReturnUrlQueryStringFor(instance);
            return this;
        }

        /**
         * <code>string returnUrlQueryString = 12;</code>
         *
         * @param value The bytes for returnUrlQueryString to set.
         * @return This builder for chaining.
         */
        public Builder setReturnUrlQueryStringBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChannelParam.setReturnUrlQueryStringBytesFor(instance, value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.cashdesk.ChannelParam)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelParam();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "md_",
                        "paRes_",
                        "billingToken_",
                        "facilitatorAccessToken_",
                        "oneTimePasscode_",
                        "orderID_",
                        "payerID_",
                        "payload_",
                        "paymentID_",
                        "paymentStatus_",
                        "redirectResult_",
                        "returnUrlQueryString_",
                };
                String info =
                        "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004" +
                                "\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208" +
                                "\f\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ChannelParam> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ChannelParam>(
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


    // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.cashdesk.ChannelParam)
    private static final ChannelParam DEFAULT_INSTANCE;

    static {
        ChannelParam defaultInstance = new ChannelParam();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ChannelParam.class, defaultInstance);
    }

    public static ChannelParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChannelParam> PARSER;

    public static com.google.protobuf.Parser<ChannelParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
