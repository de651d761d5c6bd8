package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

/**
 * 用于开通提示信息
 * <pre>
 * 用于开通提示信息
 * </pre>
 */
public  final class VipOpenInfo extends
        com.google.protobuf.GeneratedMessageLite<
                VipOpenInfo, VipOpenInfo.Builder> implements
        VipOpenInfoOrBuilder {
    private VipOpenInfo() {
        vipRuleTip1_ = "";
        vipRuleTip2_ = "";
        openPrice_ = "";
        openOriginPrice_ = "";
        vipServiceTimeDesc_ = "";
    }
    public static final int VIPSELECTED_FIELD_NUMBER = 1;
    private boolean vipSelected_;
    /**
     * <pre>
     * 是否选中，0不选中，1选中
     * </pre>
     *
     * <code>bool vipSelected = 1;</code>
     * @return The vipSelected.
     */
    @java.lang.Override
    public boolean getVipSelected() {
        return vipSelected_;
    }
    /**
     * <pre>
     * 是否选中，0不选中，1选中
     * </pre>
     *
     * <code>bool vipSelected = 1;</code>
     * @param value The vipSelected to set.
     */
    private void setVipSelected(boolean value) {

        vipSelected_ = value;
    }
    /**
     * <pre>
     * 是否选中，0不选中，1选中
     * </pre>
     *
     * <code>bool vipSelected = 1;</code>
     */
    private void clearVipSelected() {

        vipSelected_ = false;
    }

    public static final int VIPRULETIP1_FIELD_NUMBER = 2;
    private String vipRuleTip1_;
    /**
     * <pre>
     * 开通提示1
     * </pre>
     *
     * <code>string vipRuleTip1 = 2;</code>
     * @return The vipRuleTip1.
     */
    @java.lang.Override
    public String getVipRuleTip1() {
        return vipRuleTip1_;
    }
    /**
     * <pre>
     * 开通提示1
     * </pre>
     *
     * <code>string vipRuleTip1 = 2;</code>
     * @return The bytes for vipRuleTip1.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getVipRuleTip1Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(vipRuleTip1_);
    }
    /**
     * <pre>
     * 开通提示1
     * </pre>
     *
     * <code>string vipRuleTip1 = 2;</code>
     * @param value The vipRuleTip1 to set.
     */
    private void setVipRuleTip1(
            String value) {
        Objects.requireNonNull(value);

        vipRuleTip1_ = value;
    }
    /**
     * <pre>
     * 开通提示1
     * </pre>
     *
     * <code>string vipRuleTip1 = 2;</code>
     */
    private void clearVipRuleTip1() {

        vipRuleTip1_ = getDefaultInstance().getVipRuleTip1();
    }
    /**
     * <pre>
     * 开通提示1
     * </pre>
     *
     * <code>string vipRuleTip1 = 2;</code>
     * @param value The bytes for vipRuleTip1 to set.
     */
    private void setVipRuleTip1Bytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        vipRuleTip1_ = value.toStringUtf8();

    }

    public static final int VIPRULETIP2_FIELD_NUMBER = 3;
    private String vipRuleTip2_;
    /**
     * <pre>
     * 开通提示2
     * </pre>
     *
     * <code>string vipRuleTip2 = 3;</code>
     * @return The vipRuleTip2.
     */
    @java.lang.Override
    public String getVipRuleTip2() {
        return vipRuleTip2_;
    }
    /**
     * <pre>
     * 开通提示2
     * </pre>
     *
     * <code>string vipRuleTip2 = 3;</code>
     * @return The bytes for vipRuleTip2.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getVipRuleTip2Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(vipRuleTip2_);
    }
    /**
     * <pre>
     * 开通提示2
     * </pre>
     *
     * <code>string vipRuleTip2 = 3;</code>
     * @param value The vipRuleTip2 to set.
     */
    private void setVipRuleTip2(
            String value) {
        Objects.requireNonNull(value);

        vipRuleTip2_ = value;
    }
    /**
     * <pre>
     * 开通提示2
     * </pre>
     *
     * <code>string vipRuleTip2 = 3;</code>
     */
    private void clearVipRuleTip2() {

        vipRuleTip2_ = getDefaultInstance().getVipRuleTip2();
    }
    /**
     * <pre>
     * 开通提示2
     * </pre>
     *
     * <code>string vipRuleTip2 = 3;</code>
     * @param value The bytes for vipRuleTip2 to set.
     */
    private void setVipRuleTip2Bytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        vipRuleTip2_ = value.toStringUtf8();

    }

    public static final int OPENPRICE_FIELD_NUMBER = 4;
    private String openPrice_;
    /**
     * <pre>
     * 开通价格
     * </pre>
     *
     * <code>string openPrice = 4;</code>
     * @return The openPrice.
     */
    @java.lang.Override
    public String getOpenPrice() {
        return openPrice_;
    }
    /**
     * <pre>
     * 开通价格
     * </pre>
     *
     * <code>string openPrice = 4;</code>
     * @return The bytes for openPrice.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getOpenPriceBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(openPrice_);
    }
    /**
     * <pre>
     * 开通价格
     * </pre>
     *
     * <code>string openPrice = 4;</code>
     * @param value The openPrice to set.
     */
    private void setOpenPrice(
            String value) {
        Objects.requireNonNull(value);

        openPrice_ = value;
    }
    /**
     * <pre>
     * 开通价格
     * </pre>
     *
     * <code>string openPrice = 4;</code>
     */
    private void clearOpenPrice() {

        openPrice_ = getDefaultInstance().getOpenPrice();
    }
    /**
     * <pre>
     * 开通价格
     * </pre>
     *
     * <code>string openPrice = 4;</code>
     * @param value The bytes for openPrice to set.
     */
    private void setOpenPriceBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        openPrice_ = value.toStringUtf8();

    }

    public static final int OPENORIGINPRICE_FIELD_NUMBER = 5;
    private String openOriginPrice_;
    /**
     * <pre>
     * 开通原价
     * </pre>
     *
     * <code>string openOriginPrice = 5;</code>
     * @return The openOriginPrice.
     */
    @java.lang.Override
    public String getOpenOriginPrice() {
        return openOriginPrice_;
    }
    /**
     * <pre>
     * 开通原价
     * </pre>
     *
     * <code>string openOriginPrice = 5;</code>
     * @return The bytes for openOriginPrice.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getOpenOriginPriceBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(openOriginPrice_);
    }
    /**
     * <pre>
     * 开通原价
     * </pre>
     *
     * <code>string openOriginPrice = 5;</code>
     * @param value The openOriginPrice to set.
     */
    private void setOpenOriginPrice(
            String value) {
        Objects.requireNonNull(value);

        openOriginPrice_ = value;
    }
    /**
     * <pre>
     * 开通原价
     * </pre>
     *
     * <code>string openOriginPrice = 5;</code>
     */
    private void clearOpenOriginPrice() {

        openOriginPrice_ = getDefaultInstance().getOpenOriginPrice();
    }
    /**
     * <pre>
     * 开通原价
     * </pre>
     *
     * <code>string openOriginPrice = 5;</code>
     * @param value The bytes for openOriginPrice to set.
     */
    private void setOpenOriginPriceBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        openOriginPrice_ = value.toStringUtf8();

    }

    public static final int VIPSERVICETIMEDESC_FIELD_NUMBER = 6;
    private String vipServiceTimeDesc_;
    /**
     * <pre>
     * VIP到期时间
     * </pre>
     *
     * <code>string vipServiceTimeDesc = 6;</code>
     * @return The vipServiceTimeDesc.
     */
    @java.lang.Override
    public String getVipServiceTimeDesc() {
        return vipServiceTimeDesc_;
    }
    /**
     * <pre>
     * VIP到期时间
     * </pre>
     *
     * <code>string vipServiceTimeDesc = 6;</code>
     * @return The bytes for vipServiceTimeDesc.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getVipServiceTimeDescBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(vipServiceTimeDesc_);
    }
    /**
     * <pre>
     * VIP到期时间
     * </pre>
     *
     * <code>string vipServiceTimeDesc = 6;</code>
     * @param value The vipServiceTimeDesc to set.
     */
    private void setVipServiceTimeDesc(
            String value) {
        Objects.requireNonNull(value);

        vipServiceTimeDesc_ = value;
    }
    /**
     * <pre>
     * VIP到期时间
     * </pre>
     *
     * <code>string vipServiceTimeDesc = 6;</code>
     */
    private void clearVipServiceTimeDesc() {

        vipServiceTimeDesc_ = getDefaultInstance().getVipServiceTimeDesc();
    }
    /**
     * <pre>
     * VIP到期时间
     * </pre>
     *
     * <code>string vipServiceTimeDesc = 6;</code>
     * @param value The bytes for vipServiceTimeDesc to set.
     */
    private void setVipServiceTimeDescBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        vipServiceTimeDesc_ = value.toStringUtf8();

    }

    public static final int EXPIRESTIME_FIELD_NUMBER = 7;
    private long expiresTime_;
    /**
     * <pre>
     * 过期时间，时间戳
     * </pre>
     *
     * <code>int64 expiresTime = 7;</code>
     * @return The expiresTime.
     */
    @java.lang.Override
    public long getExpiresTime() {
        return expiresTime_;
    }
    /**
     * <pre>
     * 过期时间，时间戳
     * </pre>
     *
     * <code>int64 expiresTime = 7;</code>
     * @param value The expiresTime to set.
     */
    private void setExpiresTime(long value) {

        expiresTime_ = value;
    }
    /**
     * <pre>
     * 过期时间，时间戳
     * </pre>
     *
     * <code>int64 expiresTime = 7;</code>
     */
    private void clearExpiresTime() {

        expiresTime_ = 0L;
    }

    public static final int VIPTYPE_FIELD_NUMBER = 8;
    private int vipType_;
    /**
     * <pre>
     * vip产品类型：1-店铺订阅\2-Pro计划
     * </pre>
     *
     * <code>VipTypeEnum vipType = 8;</code>
     * @return The enum numeric value on the wire for vipType.
     */
    @java.lang.Override public int getVipTypeValue() {
        return vipType_;
    }
    /**
     * <pre>
     * vip产品类型：1-店铺订阅\2-Pro计划
     * </pre>
     *
     * <code>VipTypeEnum vipType = 8;</code>
     * @param value The enum numeric value on the wire for vipType to set.
     */
    private void setVipTypeValue(int value) {
        vipType_ = value;
    }
    /**
     * <pre>
     * vip产品类型：1-店铺订阅\2-Pro计划
     * </pre>
     *
     * <code>VipTypeEnum vipType = 8;</code>
     * @return The vipType.
     */
    @java.lang.Override
    public com.velsatia.protoapi.common.VipTypeEnum getVipType() {
        com.velsatia.protoapi.common.VipTypeEnum result = com.velsatia.protoapi.common.VipTypeEnum.forNumber(vipType_);
        return result == null ? com.velsatia.protoapi.common.VipTypeEnum.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * vip产品类型：1-店铺订阅\2-Pro计划
     * </pre>
     *
     * <code>VipTypeEnum vipType = 8;</code>
     * @param value The vipType to set.
     */
    private void setVipType(com.velsatia.protoapi.common.VipTypeEnum value) {
        vipType_ = value.getNumber();

    }
    /**
     * <pre>
     * vip产品类型：1-店铺订阅\2-Pro计划
     * </pre>
     *
     * <code>VipTypeEnum vipType = 8;</code>
     */
    private void clearVipType() {

        vipType_ = 0;
    }

    public static final int VIPEXPIRED_FIELD_NUMBER = 9;
    private boolean vipExpired_;
    /**
     * <pre>
     * 当前状态是否开通
     * </pre>
     *
     * <code>bool vipExpired = 9;</code>
     * @return The vipExpired.
     */
    @java.lang.Override
    public boolean getVipExpired() {
        return vipExpired_;
    }
    /**
     * <pre>
     * 当前状态是否开通
     * </pre>
     *
     * <code>bool vipExpired = 9;</code>
     * @param value The vipExpired to set.
     */
    private void setVipExpired(boolean value) {

        vipExpired_ = value;
    }
    /**
     * <pre>
     * 当前状态是否开通
     * </pre>
     *
     * <code>bool vipExpired = 9;</code>
     */
    private void clearVipExpired() {

        vipExpired_ = false;
    }

    public static final int VIPRULEID_FIELD_NUMBER = 10;
    private long vipRuleId_;
    /**
     * <pre>
     * vip规则id
     * </pre>
     *
     * <code>int64 vipRuleId = 10;</code>
     * @return The vipRuleId.
     */
    @java.lang.Override
    public long getVipRuleId() {
        return vipRuleId_;
    }
    /**
     * <pre>
     * vip规则id
     * </pre>
     *
     * <code>int64 vipRuleId = 10;</code>
     * @param value The vipRuleId to set.
     */
    private void setVipRuleId(long value) {

        vipRuleId_ = value;
    }
    /**
     * <pre>
     * vip规则id
     * </pre>
     *
     * <code>int64 vipRuleId = 10;</code>
     */
    private void clearVipRuleId() {

        vipRuleId_ = 0L;
    }

    public static VipOpenInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static VipOpenInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VipOpenInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static VipOpenInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VipOpenInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static VipOpenInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VipOpenInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static VipOpenInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VipOpenInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VipOpenInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VipOpenInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static VipOpenInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VipOpenInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 用于开通提示信息
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    VipOpenInfo, Builder> implements
            VipOpenInfoOrBuilder {
        // Construct using com.velsatia.protoapi.order.VipOpenInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 是否选中，0不选中，1选中
         * </pre>
         *
         * <code>bool vipSelected = 1;</code>
         * @return The vipSelected.
         */
        @java.lang.Override
        public boolean getVipSelected() {
            return instance.getVipSelected();
        }
        /**
         * <pre>
         * 是否选中，0不选中，1选中
         * </pre>
         *
         * <code>bool vipSelected = 1;</code>
         * @param value The vipSelected to set.
         * @return This builder for chaining.
         */
        public Builder setVipSelected(boolean value) {
            copyOnWrite();
            instance.setVipSelected(value);
            return this;
        }
        /**
         * <pre>
         * 是否选中，0不选中，1选中
         * </pre>
         *
         * <code>bool vipSelected = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearVipSelected() {
            copyOnWrite();
            instance.clearVipSelected();
            return this;
        }

        /**
         * <pre>
         * 开通提示1
         * </pre>
         *
         * <code>string vipRuleTip1 = 2;</code>
         * @return The vipRuleTip1.
         */
        @java.lang.Override
        public String getVipRuleTip1() {
            return instance.getVipRuleTip1();
        }
        /**
         * <pre>
         * 开通提示1
         * </pre>
         *
         * <code>string vipRuleTip1 = 2;</code>
         * @return The bytes for vipRuleTip1.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getVipRuleTip1Bytes() {
            return instance.getVipRuleTip1Bytes();
        }
        /**
         * <pre>
         * 开通提示1
         * </pre>
         *
         * <code>string vipRuleTip1 = 2;</code>
         * @param value The vipRuleTip1 to set.
         * @return This builder for chaining.
         */
        public Builder setVipRuleTip1(
                String value) {
            copyOnWrite();
            instance.setVipRuleTip1(value);
            return this;
        }
        /**
         * <pre>
         * 开通提示1
         * </pre>
         *
         * <code>string vipRuleTip1 = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearVipRuleTip1() {
            copyOnWrite();
            instance.clearVipRuleTip1();
            return this;
        }
        /**
         * <pre>
         * 开通提示1
         * </pre>
         *
         * <code>string vipRuleTip1 = 2;</code>
         * @param value The bytes for vipRuleTip1 to set.
         * @return This builder for chaining.
         */
        public Builder setVipRuleTip1Bytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setVipRuleTip1Bytes(value);
            return this;
        }

        /**
         * <pre>
         * 开通提示2
         * </pre>
         *
         * <code>string vipRuleTip2 = 3;</code>
         * @return The vipRuleTip2.
         */
        @java.lang.Override
        public String getVipRuleTip2() {
            return instance.getVipRuleTip2();
        }
        /**
         * <pre>
         * 开通提示2
         * </pre>
         *
         * <code>string vipRuleTip2 = 3;</code>
         * @return The bytes for vipRuleTip2.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getVipRuleTip2Bytes() {
            return instance.getVipRuleTip2Bytes();
        }
        /**
         * <pre>
         * 开通提示2
         * </pre>
         *
         * <code>string vipRuleTip2 = 3;</code>
         * @param value The vipRuleTip2 to set.
         * @return This builder for chaining.
         */
        public Builder setVipRuleTip2(
                String value) {
            copyOnWrite();
            instance.setVipRuleTip2(value);
            return this;
        }
        /**
         * <pre>
         * 开通提示2
         * </pre>
         *
         * <code>string vipRuleTip2 = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearVipRuleTip2() {
            copyOnWrite();
            instance.clearVipRuleTip2();
            return this;
        }
        /**
         * <pre>
         * 开通提示2
         * </pre>
         *
         * <code>string vipRuleTip2 = 3;</code>
         * @param value The bytes for vipRuleTip2 to set.
         * @return This builder for chaining.
         */
        public Builder setVipRuleTip2Bytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setVipRuleTip2Bytes(value);
            return this;
        }

        /**
         * <pre>
         * 开通价格
         * </pre>
         *
         * <code>string openPrice = 4;</code>
         * @return The openPrice.
         */
        @java.lang.Override
        public String getOpenPrice() {
            return instance.getOpenPrice();
        }
        /**
         * <pre>
         * 开通价格
         * </pre>
         *
         * <code>string openPrice = 4;</code>
         * @return The bytes for openPrice.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOpenPriceBytes() {
            return instance.getOpenPriceBytes();
        }
        /**
         * <pre>
         * 开通价格
         * </pre>
         *
         * <code>string openPrice = 4;</code>
         * @param value The openPrice to set.
         * @return This builder for chaining.
         */
        public Builder setOpenPrice(
                String value) {
            copyOnWrite();
            instance.setOpenPrice(value);
            return this;
        }
        /**
         * <pre>
         * 开通价格
         * </pre>
         *
         * <code>string openPrice = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearOpenPrice() {
            copyOnWrite();
            instance.clearOpenPrice();
            return this;
        }
        /**
         * <pre>
         * 开通价格
         * </pre>
         *
         * <code>string openPrice = 4;</code>
         * @param value The bytes for openPrice to set.
         * @return This builder for chaining.
         */
        public Builder setOpenPriceBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOpenPriceBytes(value);
            return this;
        }

        /**
         * <pre>
         * 开通原价
         * </pre>
         *
         * <code>string openOriginPrice = 5;</code>
         * @return The openOriginPrice.
         */
        @java.lang.Override
        public String getOpenOriginPrice() {
            return instance.getOpenOriginPrice();
        }
        /**
         * <pre>
         * 开通原价
         * </pre>
         *
         * <code>string openOriginPrice = 5;</code>
         * @return The bytes for openOriginPrice.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOpenOriginPriceBytes() {
            return instance.getOpenOriginPriceBytes();
        }
        /**
         * <pre>
         * 开通原价
         * </pre>
         *
         * <code>string openOriginPrice = 5;</code>
         * @param value The openOriginPrice to set.
         * @return This builder for chaining.
         */
        public Builder setOpenOriginPrice(
                String value) {
            copyOnWrite();
            instance.setOpenOriginPrice(value);
            return this;
        }
        /**
         * <pre>
         * 开通原价
         * </pre>
         *
         * <code>string openOriginPrice = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearOpenOriginPrice() {
            copyOnWrite();
            instance.clearOpenOriginPrice();
            return this;
        }
        /**
         * <pre>
         * 开通原价
         * </pre>
         *
         * <code>string openOriginPrice = 5;</code>
         * @param value The bytes for openOriginPrice to set.
         * @return This builder for chaining.
         */
        public Builder setOpenOriginPriceBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOpenOriginPriceBytes(value);
            return this;
        }

        /**
         * <pre>
         * VIP到期时间
         * </pre>
         *
         * <code>string vipServiceTimeDesc = 6;</code>
         * @return The vipServiceTimeDesc.
         */
        @java.lang.Override
        public String getVipServiceTimeDesc() {
            return instance.getVipServiceTimeDesc();
        }
        /**
         * <pre>
         * VIP到期时间
         * </pre>
         *
         * <code>string vipServiceTimeDesc = 6;</code>
         * @return The bytes for vipServiceTimeDesc.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getVipServiceTimeDescBytes() {
            return instance.getVipServiceTimeDescBytes();
        }
        /**
         * <pre>
         * VIP到期时间
         * </pre>
         *
         * <code>string vipServiceTimeDesc = 6;</code>
         * @param value The vipServiceTimeDesc to set.
         * @return This builder for chaining.
         */
        public Builder setVipServiceTimeDesc(
                String value) {
            copyOnWrite();
            instance.setVipServiceTimeDesc(value);
            return this;
        }
        /**
         * <pre>
         * VIP到期时间
         * </pre>
         *
         * <code>string vipServiceTimeDesc = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearVipServiceTimeDesc() {
            copyOnWrite();
            instance.clearVipServiceTimeDesc();
            return this;
        }
        /**
         * <pre>
         * VIP到期时间
         * </pre>
         *
         * <code>string vipServiceTimeDesc = 6;</code>
         * @param value The bytes for vipServiceTimeDesc to set.
         * @return This builder for chaining.
         */
        public Builder setVipServiceTimeDescBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setVipServiceTimeDescBytes(value);
            return this;
        }

        /**
         * <pre>
         * 过期时间，时间戳
         * </pre>
         *
         * <code>int64 expiresTime = 7;</code>
         * @return The expiresTime.
         */
        @java.lang.Override
        public long getExpiresTime() {
            return instance.getExpiresTime();
        }
        /**
         * <pre>
         * 过期时间，时间戳
         * </pre>
         *
         * <code>int64 expiresTime = 7;</code>
         * @param value The expiresTime to set.
         * @return This builder for chaining.
         */
        public Builder setExpiresTime(long value) {
            copyOnWrite();
            instance.setExpiresTime(value);
            return this;
        }
        /**
         * <pre>
         * 过期时间，时间戳
         * </pre>
         *
         * <code>int64 expiresTime = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearExpiresTime() {
            copyOnWrite();
            instance.clearExpiresTime();
            return this;
        }

        /**
         * <pre>
         * vip产品类型：1-店铺订阅\2-Pro计划
         * </pre>
         *
         * <code>VipTypeEnum vipType = 8;</code>
         * @return The enum numeric value on the wire for vipType.
         */
        @java.lang.Override
        public int getVipTypeValue() {
            return instance.getVipTypeValue();
        }
        /**
         * <pre>
         * vip产品类型：1-店铺订阅\2-Pro计划
         * </pre>
         *
         * <code>VipTypeEnum vipType = 8;</code>
         * @param value The enum numeric value on the wire for vipType to set.
         * @return This builder for chaining.
         */
        public Builder setVipTypeValue(int value) {
            copyOnWrite();
            instance.setVipTypeValue(value);
            return this;
        }
        /**
         * <pre>
         * vip产品类型：1-店铺订阅\2-Pro计划
         * </pre>
         *
         * <code>VipTypeEnum vipType = 8;</code>
         * @return The vipType.
         */
        @java.lang.Override
        public com.velsatia.protoapi.common.VipTypeEnum getVipType() {
            return instance.getVipType();
        }
        /**
         * <pre>
         * vip产品类型：1-店铺订阅\2-Pro计划
         * </pre>
         *
         * <code>VipTypeEnum vipType = 8;</code>
         * @param value The vipType to set.
         * @return This builder for chaining.
         */
        public Builder setVipType(com.velsatia.protoapi.common.VipTypeEnum value) {
            copyOnWrite();
            instance.setVipType(value);
            return this;
        }
        /**
         * <pre>
         * vip产品类型：1-店铺订阅\2-Pro计划
         * </pre>
         *
         * <code>VipTypeEnum vipType = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearVipType() {
            copyOnWrite();
            instance.clearVipType();
            return this;
        }

        /**
         * <pre>
         * 当前状态是否开通
         * </pre>
         *
         * <code>bool vipExpired = 9;</code>
         * @return The vipExpired.
         */
        @java.lang.Override
        public boolean getVipExpired() {
            return instance.getVipExpired();
        }
        /**
         * <pre>
         * 当前状态是否开通
         * </pre>
         *
         * <code>bool vipExpired = 9;</code>
         * @param value The vipExpired to set.
         * @return This builder for chaining.
         */
        public Builder setVipExpired(boolean value) {
            copyOnWrite();
            instance.setVipExpired(value);
            return this;
        }
        /**
         * <pre>
         * 当前状态是否开通
         * </pre>
         *
         * <code>bool vipExpired = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearVipExpired() {
            copyOnWrite();
            instance.clearVipExpired();
            return this;
        }

        /**
         * <pre>
         * vip规则id
         * </pre>
         *
         * <code>int64 vipRuleId = 10;</code>
         * @return The vipRuleId.
         */
        @java.lang.Override
        public long getVipRuleId() {
            return instance.getVipRuleId();
        }
        /**
         * <pre>
         * vip规则id
         * </pre>
         *
         * <code>int64 vipRuleId = 10;</code>
         * @param value The vipRuleId to set.
         * @return This builder for chaining.
         */
        public Builder setVipRuleId(long value) {
            copyOnWrite();
            instance.setVipRuleId(value);
            return this;
        }
        /**
         * <pre>
         * vip规则id
         * </pre>
         *
         * <code>int64 vipRuleId = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearVipRuleId() {
            copyOnWrite();
            instance.clearVipRuleId();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VipOpenInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "vipSelected_",
                        "vipRuleTip1_",
                        "vipRuleTip2_",
                        "openPrice_",
                        "openOriginPrice_",
                        "vipServiceTimeDesc_",
                        "expiresTime_",
                        "vipType_",
                        "vipExpired_",
                        "vipRuleId_",
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0208" +
                                "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\f\t\u0007\n\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VipOpenInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (VipOpenInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<VipOpenInfo>(
                                            DEFAULT_INSTANCE);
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


    private static final VipOpenInfo DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new VipOpenInfo();
        GeneratedMessageLite.registerDefaultInstance(
                VipOpenInfo.class, DEFAULT_INSTANCE);
    }

    public static VipOpenInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VipOpenInfo> PARSER;

    public static com.google.protobuf.Parser<VipOpenInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
