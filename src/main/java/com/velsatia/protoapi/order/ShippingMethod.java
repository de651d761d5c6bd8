package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 运货方式
 */
public final class ShippingMethod extends
        GeneratedMessageLite<ShippingMethod, ShippingMethod.Builder> implements
        ShippingMethodOrBuilder {
    private ShippingMethod() {
        code_ = "";
        title_ = "";
        transitTime_ = "";
        shippingFee_ = "";
        shippingDiscount_ = "";
        maxShippingDiscountAmt_ = "";
        currencyMaxShippingDiscountAmt_ = "";
        listShippingFee_ = "";
        currencyListShippingFee_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.String code_;

    /**
     * <pre>
     *运输方式代码
     * </pre>
     * <p>
     * <code>string code = 1;</code>
     *
     * @return The code.
     */
    @java.lang.Override
    public java.lang.String getCode() {
        return code_;
    }

    /**
     * <pre>
     *运输方式代码
     * </pre>
     * <p>
     * <code>string code = 1;</code>
     *
     * @return The bytes for code.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }

    private void setCode(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        code_ = value;
    }

    private void clearCode() {

        code_ = getDefaultInstance().getCode();
    }

    /**
     * <pre>
     *运输方式代码
     * </pre>
     * <p>
     * <code>string code = 1;</code>
     *
     * @param value The bytes for code to set.
     */
    private void setCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        code_ = value.toStringUtf8();

    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;

    /**
     * <pre>
     *具体运输方式
     * </pre>
     * <p>
     * <code>string title = 2;</code>
     *
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
        return title_;
    }

    /**
     * <pre>
     *具体运输方式
     * </pre>
     * <p>
     * <code>string title = 2;</code>
     *
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }

    private void setTitle(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        title_ = value;
    }

    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <pre>
     *具体运输方式
     * </pre>
     * <p>
     * <code>string title = 2;</code>
     *
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int TRANSITTIME_FIELD_NUMBER = 3;
    private java.lang.String transitTime_;

    /**
     * <pre>
     * 预计运输时间
     * </pre>
     * <p>
     * <code>string transitTime = 3;</code>
     *
     * @return The transitTime.
     */
    @java.lang.Override
    public java.lang.String getTransitTime() {
        return transitTime_;
    }

    /**
     * <pre>
     * 预计运输时间
     * </pre>
     * <p>
     * <code>string transitTime = 3;</code>
     *
     * @return The bytes for transitTime.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTransitTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(transitTime_);
    }

    private void setTransitTime(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        transitTime_ = value;
    }

    private void clearTransitTime() {

        transitTime_ = getDefaultInstance().getTransitTime();
    }

    /**
     * <pre>
     * 预计运输时间
     * </pre>
     * <p>
     * <code>string transitTime = 3;</code>
     *
     * @param value The bytes for transitTime to set.
     */
    private void setTransitTimeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        transitTime_ = value.toStringUtf8();

    }

    public static final int SHIPPINGFEE_FIELD_NUMBER = 4;
    private java.lang.String shippingFee_;

    /**
     * <pre>
     *运费金额
     * </pre>
     * <p>
     * <code>string shippingFee = 4;</code>
     *
     * @return The shippingFee.
     */
    @java.lang.Override
    public java.lang.String getShippingFee() {
        return shippingFee_;
    }

    /**
     * <pre>
     *运费金额
     * </pre>
     * <p>
     * <code>string shippingFee = 4;</code>
     *
     * @return The bytes for shippingFee.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getShippingFeeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(shippingFee_);
    }

    private void setShippingFee(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        shippingFee_ = value;
    }

    private void clearShippingFee() {

        shippingFee_ = getDefaultInstance().getShippingFee();
    }

    /**
     * <pre>
     *运费金额
     * </pre>
     * <p>
     * <code>string shippingFee = 4;</code>
     *
     * @param value The bytes for shippingFee to set.
     */
    private void setShippingFeeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        shippingFee_ = value.toStringUtf8();

    }

    public static final int SHIPPINGDISCOUNT_FIELD_NUMBER = 5;
    private java.lang.String shippingDiscount_;

    /**
     * <pre>
     *运费的折扣
     * </pre>
     * <p>
     * <code>string shippingDiscount = 5;</code>
     *
     * @return The shippingDiscount.
     */
    @java.lang.Override
    public java.lang.String getShippingDiscount() {
        return shippingDiscount_;
    }

    /**
     * <pre>
     *运费的折扣
     * </pre>
     * <p>
     * <code>string shippingDiscount = 5;</code>
     *
     * @return The bytes for shippingDiscount.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getShippingDiscountBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(shippingDiscount_);
    }

    private void setShippingDiscount(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        shippingDiscount_ = value;
    }

    private void clearShippingDiscount() {

        shippingDiscount_ = getDefaultInstance().getShippingDiscount();
    }

    /**
     * <pre>
     *运费的折扣
     * </pre>
     * <p>
     * <code>string shippingDiscount = 5;</code>
     *
     * @param value The bytes for shippingDiscount to set.
     */
    private void setShippingDiscountBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        shippingDiscount_ = value.toStringUtf8();

    }

    public static final int SELECTED_FIELD_NUMBER = 6;
    private boolean selected_;

    /**
     * <pre>
     *是否被选中
     * </pre>
     * <p>
     * <code>bool selected = 6;</code>
     *
     * @return The selected.
     */
    @java.lang.Override
    public boolean getSelected() {
        return selected_;
    }

    private void setSelected(boolean value) {

        selected_ = value;
    }

    private void clearSelected() {

        selected_ = false;
    }

    public static final int RECOMMEND_FIELD_NUMBER = 7;
    private boolean recommend_;

    /**
     * <pre>
     * 是否是推荐选项
     * </pre>
     * <p>
     * <code>bool recommend = 7;</code>
     *
     * @return The recommend.
     */
    @java.lang.Override
    public boolean getRecommend() {
        return recommend_;
    }

    private void setRecommend(boolean value) {

        recommend_ = value;
    }

    private void clearRecommend() {

        recommend_ = false;
    }

    public static final int MAXSHIPPINGDISCOUNTAMT_FIELD_NUMBER = 8;
    private java.lang.String maxShippingDiscountAmt_;

    /**
     * <code>string maxShippingDiscountAmt = 8;</code>
     *
     * @return The maxShippingDiscountAmt.
     */
    @java.lang.Override
    public java.lang.String getMaxShippingDiscountAmt() {
        return maxShippingDiscountAmt_;
    }

    /**
     * <code>string maxShippingDiscountAmt = 8;</code>
     *
     * @return The bytes for maxShippingDiscountAmt.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaxShippingDiscountAmtBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maxShippingDiscountAmt_);
    }

    private void setMaxShippingDiscountAmt(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        maxShippingDiscountAmt_ = value;
    }

    private void clearMaxShippingDiscountAmt() {

        maxShippingDiscountAmt_ = getDefaultInstance().getMaxShippingDiscountAmt();
    }

    /**
     * <code>string maxShippingDiscountAmt = 8;</code>
     *
     * @param value The bytes for maxShippingDiscountAmt to set.
     */
    private void setMaxShippingDiscountAmtBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        maxShippingDiscountAmt_ = value.toStringUtf8();

    }

    public static final int CURRENCYMAXSHIPPINGDISCOUNTAMT_FIELD_NUMBER = 9;
    private java.lang.String currencyMaxShippingDiscountAmt_;

    /**
     * <code>string currencyMaxShippingDiscountAmt = 9;</code>
     *
     * @return The currencyMaxShippingDiscountAmt.
     */
    @java.lang.Override
    public java.lang.String getCurrencyMaxShippingDiscountAmt() {
        return currencyMaxShippingDiscountAmt_;
    }

    /**
     * <code>string currencyMaxShippingDiscountAmt = 9;</code>
     *
     * @return The bytes for currencyMaxShippingDiscountAmt.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCurrencyMaxShippingDiscountAmtBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currencyMaxShippingDiscountAmt_);
    }

    private void setCurrencyMaxShippingDiscountAmt(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        currencyMaxShippingDiscountAmt_ = value;
    }

    private void clearCurrencyMaxShippingDiscountAmt() {

        currencyMaxShippingDiscountAmt_ = getDefaultInstance().getCurrencyMaxShippingDiscountAmt();
    }

    /**
     * <code>string currencyMaxShippingDiscountAmt = 9;</code>
     *
     * @param value The bytes for currencyMaxShippingDiscountAmt to set.
     */
    private void setCurrencyMaxShippingDiscountAmtBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        currencyMaxShippingDiscountAmt_ = value.toStringUtf8();

    }

    public static final int OVERMAXSHIPPINGDISCOUNTAMT_FIELD_NUMBER = 10;
    private boolean overMaxShippingDiscountAmt_;

    /**
     * <pre>
     * 运费是否高于最临界值
     * </pre>
     * <p>
     * <code>bool overMaxShippingDiscountAmt = 10;</code>
     *
     * @return The overMaxShippingDiscountAmt.
     */
    @java.lang.Override
    public boolean getOverMaxShippingDiscountAmt() {
        return overMaxShippingDiscountAmt_;
    }

    private void setOverMaxShippingDiscountAmt(boolean value) {

        overMaxShippingDiscountAmt_ = value;
    }

    private void clearOverMaxShippingDiscountAmt() {

        overMaxShippingDiscountAmt_ = false;
    }

    public static final int LISTSHIPPINGFEE_FIELD_NUMBER = 11;
    private java.lang.String listShippingFee_;

    /**
     * <pre>
     * 原运费
     * </pre>
     * <p>
     * <code>string listShippingFee = 11;</code>
     *
     * @return The listShippingFee.
     */
    @java.lang.Override
    public java.lang.String getListShippingFee() {
        return listShippingFee_;
    }

    /**
     * <pre>
     * 原运费
     * </pre>
     * <p>
     * <code>string listShippingFee = 11;</code>
     *
     * @return The bytes for listShippingFee.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getListShippingFeeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(listShippingFee_);
    }

    private void setListShippingFee(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        listShippingFee_ = value;
    }

    private void clearListShippingFee() {

        listShippingFee_ = getDefaultInstance().getListShippingFee();
    }

    /**
     * <pre>
     * 原运费
     * </pre>
     * <p>
     * <code>string listShippingFee = 11;</code>
     *
     * @param value The bytes for listShippingFee to set.
     */
    private void setListShippingFeeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        listShippingFee_ = value.toStringUtf8();

    }

    public static final int CURRENCYLISTSHIPPINGFEE_FIELD_NUMBER = 12;
    private java.lang.String currencyListShippingFee_;

    /**
     * <pre>
     * 原运费本地币种描述
     * </pre>
     * <p>
     * <code>string currencyListShippingFee = 12;</code>
     *
     * @return The currencyListShippingFee.
     */
    @java.lang.Override
    public java.lang.String getCurrencyListShippingFee() {
        return currencyListShippingFee_;
    }

    /**
     * <pre>
     * 原运费本地币种描述
     * </pre>
     * <p>
     * <code>string currencyListShippingFee = 12;</code>
     *
     * @return The bytes for currencyListShippingFee.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCurrencyListShippingFeeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currencyListShippingFee_);
    }

    private void setCurrencyListShippingFee(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        currencyListShippingFee_ = value;
    }

    private void clearCurrencyListShippingFee() {

        currencyListShippingFee_ = getDefaultInstance().getCurrencyListShippingFee();
    }

    /**
     * <pre>
     * 原运费本地币种描述
     * </pre>
     * <p>
     * <code>string currencyListShippingFee = 12;</code>
     *
     * @param value The bytes for currencyListShippingFee to set.
     */
    private void setCurrencyListShippingFeeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        currencyListShippingFee_ = value.toStringUtf8();

    }

    public static final int SHIPPINGTAG_FIELD_NUMBER = 13;
    private int shippingTag_;

    /**
     * <pre>
     *运货标签
     * </pre>
     * <p>
     * <code>int32 shippingTag = 13;</code>
     *
     * @return The shippingTag.
     */
    @java.lang.Override
    public int getShippingTag() {
        return shippingTag_;
    }

    private void setShippingTag(int value) {

        shippingTag_ = value;
    }

    private void clearShippingTag() {

        shippingTag_ = 0;
    }

    public static final int VIPOPENINFO_FIELD_NUMBER = 14;
    private VipOpenInfo vipOpenInfo_;

    /**
     * <code>VipOpenInfo vipOpenInfo = 14;</code>
     */
    @java.lang.Override
    public boolean hasVipOpenInfo() {
        return vipOpenInfo_ != null;
    }

    /**
     * <code>VipOpenInfo vipOpenInfo = 14;</code>
     */
    @java.lang.Override
    public VipOpenInfo getVipOpenInfo() {
        return vipOpenInfo_ == null ? VipOpenInfo.getDefaultInstance() : vipOpenInfo_;
    }

    private void setVipOpenInfo(VipOpenInfo value) {
        java.util.Objects.requireNonNull(value);
        vipOpenInfo_ = value;
    }

    private void mergeVipOpenInfo(VipOpenInfo value) {
        java.util.Objects.requireNonNull(value);
        if (vipOpenInfo_ != null &&
                vipOpenInfo_ != VipOpenInfo.getDefaultInstance()) {
            vipOpenInfo_ =
                    VipOpenInfo.newBuilder(vipOpenInfo_).mergeFrom(value).buildPartial();
        } else {
            vipOpenInfo_ = value;
        }
    }

    private void clearVipOpenInfo() {
        vipOpenInfo_ = null;
    }

    public static ShippingMethod parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ShippingMethod parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShippingMethod parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ShippingMethod parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShippingMethod parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ShippingMethod parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShippingMethod parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ShippingMethod parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShippingMethod parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ShippingMethod parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShippingMethod parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ShippingMethod parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.velsatia.protoapi.order.ShippingMethod.Builder newBuilder() {
        return (com.velsatia.protoapi.order.ShippingMethod.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static com.velsatia.protoapi.order.ShippingMethod.Builder newBuilder(com.velsatia.protoapi.order.ShippingMethod prototype) {
        return (com.velsatia.protoapi.order.ShippingMethod.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ShippingMethod, Builder> implements
            ShippingMethodOrBuilder {
        // Construct using com.velsatia.protoapi.order.ShippingMethod.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *运输方式代码
         * </pre>
         * <p>
         * <code>string code = 1;</code>
         *
         * @return The code.
         */
        @java.lang.Override
        public java.lang.String getCode() {
            return instance.getCode();
        }

        /**
         * <pre>
         *运输方式代码
         * </pre>
         * <p>
         * <code>string code = 1;</code>
         *
         * @return The bytes for code.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCodeBytes() {
            return instance.getCodeBytes();
        }

        /**
         * <pre>
         *运输方式代码
         * </pre>
         * <p>
         * <code>string code = 1;</code>
         *
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public Builder setCode(
                java.lang.String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        /**
         * <pre>
         *运输方式代码
         * </pre>
         * <p>
         * <code>string code = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }

        /**
         * <pre>
         *运输方式代码
         * </pre>
         * <p>
         * <code>string code = 1;</code>
         *
         * @param value The bytes for code to set.
         * @return This builder for chaining.
         */
        public Builder setCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCodeBytes(value);
            return this;
        }

        /**
         * <pre>
         *具体运输方式
         * </pre>
         * <p>
         * <code>string title = 2;</code>
         *
         * @return The title.
         */
        @java.lang.Override
        public java.lang.String getTitle() {
            return instance.getTitle();
        }

        /**
         * <pre>
         *具体运输方式
         * </pre>
         * <p>
         * <code>string title = 2;</code>
         *
         * @return The bytes for title.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }

        /**
         * <pre>
         *具体运输方式
         * </pre>
         * <p>
         * <code>string title = 2;</code>
         *
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                java.lang.String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        /**
         * <pre>
         *具体运输方式
         * </pre>
         * <p>
         * <code>string title = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }

        /**
         * <pre>
         *具体运输方式
         * </pre>
         * <p>
         * <code>string title = 2;</code>
         *
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        /**
         * <pre>
         * 预计运输时间
         * </pre>
         * <p>
         * <code>string transitTime = 3;</code>
         *
         * @return The transitTime.
         */
        @java.lang.Override
        public java.lang.String getTransitTime() {
            return instance.getTransitTime();
        }

        /**
         * <pre>
         * 预计运输时间
         * </pre>
         * <p>
         * <code>string transitTime = 3;</code>
         *
         * @return The bytes for transitTime.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTransitTimeBytes() {
            return instance.getTransitTimeBytes();
        }

        /**
         * <pre>
         * 预计运输时间
         * </pre>
         * <p>
         * <code>string transitTime = 3;</code>
         *
         * @param value The transitTime to set.
         * @return This builder for chaining.
         */
        public Builder setTransitTime(
                java.lang.String value) {
            copyOnWrite();
            instance.setTransitTime(value);
            return this;
        }

        /**
         * <pre>
         * 预计运输时间
         * </pre>
         * <p>
         * <code>string transitTime = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTransitTime() {
            copyOnWrite();
            instance.clearTransitTime();
            return this;
        }

        /**
         * <pre>
         * 预计运输时间
         * </pre>
         * <p>
         * <code>string transitTime = 3;</code>
         *
         * @param value The bytes for transitTime to set.
         * @return This builder for chaining.
         */
        public Builder setTransitTimeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTransitTimeBytes(value);
            return this;
        }

        /**
         * <pre>
         *运费金额
         * </pre>
         * <p>
         * <code>string shippingFee = 4;</code>
         *
         * @return The shippingFee.
         */
        @java.lang.Override
        public java.lang.String getShippingFee() {
            return instance.getShippingFee();
        }

        /**
         * <pre>
         *运费金额
         * </pre>
         * <p>
         * <code>string shippingFee = 4;</code>
         *
         * @return The bytes for shippingFee.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getShippingFeeBytes() {
            return instance.getShippingFeeBytes();
        }

        /**
         * <pre>
         *运费金额
         * </pre>
         * <p>
         * <code>string shippingFee = 4;</code>
         *
         * @param value The shippingFee to set.
         * @return This builder for chaining.
         */
        public Builder setShippingFee(
                java.lang.String value) {
            copyOnWrite();
            instance.setShippingFee(value);
            return this;
        }

        /**
         * <pre>
         *运费金额
         * </pre>
         * <p>
         * <code>string shippingFee = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShippingFee() {
            copyOnWrite();
            instance.clearShippingFee();
            return this;
        }

        /**
         * <pre>
         *运费金额
         * </pre>
         * <p>
         * <code>string shippingFee = 4;</code>
         *
         * @param value The bytes for shippingFee to set.
         * @return This builder for chaining.
         */
        public Builder setShippingFeeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setShippingFeeBytes(value);
            return this;
        }

        /**
         * <pre>
         *运费的折扣
         * </pre>
         * <p>
         * <code>string shippingDiscount = 5;</code>
         *
         * @return The shippingDiscount.
         */
        @java.lang.Override
        public java.lang.String getShippingDiscount() {
            return instance.getShippingDiscount();
        }

        /**
         * <pre>
         *运费的折扣
         * </pre>
         * <p>
         * <code>string shippingDiscount = 5;</code>
         *
         * @return The bytes for shippingDiscount.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getShippingDiscountBytes() {
            return instance.getShippingDiscountBytes();
        }

        /**
         * <pre>
         *运费的折扣
         * </pre>
         * <p>
         * <code>string shippingDiscount = 5;</code>
         *
         * @param value The shippingDiscount to set.
         * @return This builder for chaining.
         */
        public Builder setShippingDiscount(
                java.lang.String value) {
            copyOnWrite();
            instance.setShippingDiscount(value);
            return this;
        }

        /**
         * <pre>
         *运费的折扣
         * </pre>
         * <p>
         * <code>string shippingDiscount = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShippingDiscount() {
            copyOnWrite();
            instance.clearShippingDiscount();
            return this;
        }

        /**
         * <pre>
         *运费的折扣
         * </pre>
         * <p>
         * <code>string shippingDiscount = 5;</code>
         *
         * @param value The bytes for shippingDiscount to set.
         * @return This builder for chaining.
         */
        public Builder setShippingDiscountBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setShippingDiscountBytes(value);
            return this;
        }

        /**
         * <pre>
         *是否被选中
         * </pre>
         * <p>
         * <code>bool selected = 6;</code>
         *
         * @return The selected.
         */
        @java.lang.Override
        public boolean getSelected() {
            return instance.getSelected();
        }

        /**
         * <pre>
         *是否被选中
         * </pre>
         * <p>
         * <code>bool selected = 6;</code>
         *
         * @param value The selected to set.
         * @return This builder for chaining.
         */
        public Builder setSelected(boolean value) {
            copyOnWrite();
            instance.setSelected(value);
            return this;
        }

        /**
         * <pre>
         *是否被选中
         * </pre>
         * <p>
         * <code>bool selected = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSelected() {
            copyOnWrite();
            instance.clearSelected();
            return this;
        }

        /**
         * <pre>
         * 是否是推荐选项
         * </pre>
         * <p>
         * <code>bool recommend = 7;</code>
         *
         * @return The recommend.
         */
        @java.lang.Override
        public boolean getRecommend() {
            return instance.getRecommend();
        }

        /**
         * <pre>
         * 是否是推荐选项
         * </pre>
         * <p>
         * <code>bool recommend = 7;</code>
         *
         * @param value The recommend to set.
         * @return This builder for chaining.
         */
        public Builder setRecommend(boolean value) {
            copyOnWrite();
            instance.setRecommend(value);
            return this;
        }

        /**
         * <pre>
         * 是否是推荐选项
         * </pre>
         * <p>
         * <code>bool recommend = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRecommend() {
            copyOnWrite();
            instance.clearRecommend();
            return this;
        }

        /**
         * <code>string maxShippingDiscountAmt = 8;</code>
         *
         * @return The maxShippingDiscountAmt.
         */
        @java.lang.Override
        public java.lang.String getMaxShippingDiscountAmt() {
            return instance.getMaxShippingDiscountAmt();
        }

        /**
         * <code>string maxShippingDiscountAmt = 8;</code>
         *
         * @return The bytes for maxShippingDiscountAmt.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaxShippingDiscountAmtBytes() {
            return instance.getMaxShippingDiscountAmtBytes();
        }

        /**
         * <code>string maxShippingDiscountAmt = 8;</code>
         *
         * @param value The maxShippingDiscountAmt to set.
         * @return This builder for chaining.
         */
        public Builder setMaxShippingDiscountAmt(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaxShippingDiscountAmt(value);
            return this;
        }

        /**
         * <code>string maxShippingDiscountAmt = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMaxShippingDiscountAmt() {
            copyOnWrite();
            instance.clearMaxShippingDiscountAmt();
            return this;
        }

        /**
         * <code>string maxShippingDiscountAmt = 8;</code>
         *
         * @param value The bytes for maxShippingDiscountAmt to set.
         * @return This builder for chaining.
         */
        public Builder setMaxShippingDiscountAmtBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaxShippingDiscountAmtBytes(value);
            return this;
        }

        /**
         * <code>string currencyMaxShippingDiscountAmt = 9;</code>
         *
         * @return The currencyMaxShippingDiscountAmt.
         */
        @java.lang.Override
        public java.lang.String getCurrencyMaxShippingDiscountAmt() {
            return instance.getCurrencyMaxShippingDiscountAmt();
        }

        /**
         * <code>string currencyMaxShippingDiscountAmt = 9;</code>
         *
         * @return The bytes for currencyMaxShippingDiscountAmt.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCurrencyMaxShippingDiscountAmtBytes() {
            return instance.getCurrencyMaxShippingDiscountAmtBytes();
        }

        /**
         * <code>string currencyMaxShippingDiscountAmt = 9;</code>
         *
         * @param value The currencyMaxShippingDiscountAmt to set.
         * @return This builder for chaining.
         */
        public Builder setCurrencyMaxShippingDiscountAmt(
                java.lang.String value) {
            copyOnWrite();
            instance.setCurrencyMaxShippingDiscountAmt(value);
            return this;
        }

        /**
         * <code>string currencyMaxShippingDiscountAmt = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCurrencyMaxShippingDiscountAmt() {
            copyOnWrite();
            instance.clearCurrencyMaxShippingDiscountAmt();
            return this;
        }

        /**
         * <code>string currencyMaxShippingDiscountAmt = 9;</code>
         *
         * @param value The bytes for currencyMaxShippingDiscountAmt to set.
         * @return This builder for chaining.
         */
        public Builder setCurrencyMaxShippingDiscountAmtBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCurrencyMaxShippingDiscountAmtBytes(value);
            return this;
        }

        /**
         * <pre>
         * 运费是否高于最临界值
         * </pre>
         * <p>
         * <code>bool overMaxShippingDiscountAmt = 10;</code>
         *
         * @return The overMaxShippingDiscountAmt.
         */
        @java.lang.Override
        public boolean getOverMaxShippingDiscountAmt() {
            return instance.getOverMaxShippingDiscountAmt();
        }

        /**
         * <pre>
         * 运费是否高于最临界值
         * </pre>
         * <p>
         * <code>bool overMaxShippingDiscountAmt = 10;</code>
         *
         * @param value The overMaxShippingDiscountAmt to set.
         * @return This builder for chaining.
         */
        public Builder setOverMaxShippingDiscountAmt(boolean value) {
            copyOnWrite();
            instance.setOverMaxShippingDiscountAmt(value);
            return this;
        }

        /**
         * <pre>
         * 运费是否高于最临界值
         * </pre>
         * <p>
         * <code>bool overMaxShippingDiscountAmt = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOverMaxShippingDiscountAmt() {
            copyOnWrite();
            instance.clearOverMaxShippingDiscountAmt();
            return this;
        }

        /**
         * <pre>
         * 原运费
         * </pre>
         * <p>
         * <code>string listShippingFee = 11;</code>
         *
         * @return The listShippingFee.
         */
        @java.lang.Override
        public java.lang.String getListShippingFee() {
            return instance.getListShippingFee();
        }

        /**
         * <pre>
         * 原运费
         * </pre>
         * <p>
         * <code>string listShippingFee = 11;</code>
         *
         * @return The bytes for listShippingFee.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getListShippingFeeBytes() {
            return instance.getListShippingFeeBytes();
        }

        /**
         * <pre>
         * 原运费
         * </pre>
         * <p>
         * <code>string listShippingFee = 11;</code>
         *
         * @param value The listShippingFee to set.
         * @return This builder for chaining.
         */
        public Builder setListShippingFee(
                java.lang.String value) {
            copyOnWrite();
            instance.setListShippingFee(value);
            return this;
        }

        /**
         * <pre>
         * 原运费
         * </pre>
         * <p>
         * <code>string listShippingFee = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearListShippingFee() {
            copyOnWrite();
            instance.clearListShippingFee();
            return this;
        }

        /**
         * <pre>
         * 原运费
         * </pre>
         * <p>
         * <code>string listShippingFee = 11;</code>
         *
         * @param value The bytes for listShippingFee to set.
         * @return This builder for chaining.
         */
        public Builder setListShippingFeeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setListShippingFeeBytes(value);
            return this;
        }

        /**
         * <pre>
         * 原运费本地币种描述
         * </pre>
         * <p>
         * <code>string currencyListShippingFee = 12;</code>
         *
         * @return The currencyListShippingFee.
         */
        @java.lang.Override
        public java.lang.String getCurrencyListShippingFee() {
            return instance.getCurrencyListShippingFee();
        }

        /**
         * <pre>
         * 原运费本地币种描述
         * </pre>
         * <p>
         * <code>string currencyListShippingFee = 12;</code>
         *
         * @return The bytes for currencyListShippingFee.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCurrencyListShippingFeeBytes() {
            return instance.getCurrencyListShippingFeeBytes();
        }

        /**
         * <pre>
         * 原运费本地币种描述
         * </pre>
         * <p>
         * <code>string currencyListShippingFee = 12;</code>
         *
         * @param value The currencyListShippingFee to set.
         * @return This builder for chaining.
         */
        public Builder setCurrencyListShippingFee(
                java.lang.String value) {
            copyOnWrite();
            instance.setCurrencyListShippingFee(value);
            return this;
        }

        /**
         * <pre>
         * 原运费本地币种描述
         * </pre>
         * <p>
         * <code>string currencyListShippingFee = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCurrencyListShippingFee() {
            copyOnWrite();
            instance.clearCurrencyListShippingFee();
            return this;
        }

        /**
         * <pre>
         * 原运费本地币种描述
         * </pre>
         * <p>
         * <code>string currencyListShippingFee = 12;</code>
         *
         * @param value The bytes for currencyListShippingFee to set.
         * @return This builder for chaining.
         */
        public Builder setCurrencyListShippingFeeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCurrencyListShippingFeeBytes(value);
            return this;
        }

        /**
         * <pre>
         *运货标签
         * </pre>
         * <p>
         * <code>int32 shippingTag = 13;</code>
         *
         * @return The shippingTag.
         */
        @java.lang.Override
        public int getShippingTag() {
            return instance.getShippingTag();
        }

        /**
         * <pre>
         *运货标签
         * </pre>
         * <p>
         * <code>int32 shippingTag = 13;</code>
         *
         * @param value The shippingTag to set.
         * @return This builder for chaining.
         */
        public Builder setShippingTag(int value) {
            copyOnWrite();
            instance.setShippingTag(value);
            return this;
        }

        /**
         * <pre>
         *运货标签
         * </pre>
         * <p>
         * <code>int32 shippingTag = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShippingTag() {
            copyOnWrite();
            instance.clearShippingTag();
            return this;
        }

        /**
         * <code>VipOpenInfo vipOpenInfo = 14;</code>
         */
        @java.lang.Override
        public boolean hasVipOpenInfo() {
            return instance.hasVipOpenInfo();
        }

        /**
         * <code>VipOpenInfo vipOpenInfo = 14;</code>
         */
        @java.lang.Override
        public VipOpenInfo getVipOpenInfo() {
            return instance.getVipOpenInfo();
        }

        /**
         * <code>VipOpenInfo vipOpenInfo = 14;</code>
         */
        public Builder setVipOpenInfo(VipOpenInfo value) {
            copyOnWrite();
            instance.setVipOpenInfo(value);
            return this;
        }

        /**
         * <code>VipOpenInfo vipOpenInfo = 14;</code>
         */
        public Builder setVipOpenInfo(
                VipOpenInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setVipOpenInfo(builderForValue.build());
            return this;
        }

        /**
         * <code>VipOpenInfo vipOpenInfo = 14;</code>
         */
        public Builder mergeVipOpenInfo(VipOpenInfo value) {
            copyOnWrite();
            instance.mergeVipOpenInfo(value);
            return this;
        }

        /**
         * <code>VipOpenInfo vipOpenInfo = 14;</code>
         */
        public Builder clearVipOpenInfo() {
            copyOnWrite();
            instance.clearVipOpenInfo();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.velsatia.protoapi.order.ShippingMethod();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "code_",
                        "title_",
                        "transitTime_",
                        "shippingFee_",
                        "shippingDiscount_",
                        "selected_",
                        "recommend_",
                        "maxShippingDiscountAmt_",
                        "currencyMaxShippingDiscountAmt_",
                        "overMaxShippingDiscountAmt_",
                        "listShippingFee_",
                        "currencyListShippingFee_",
                        "shippingTag_",
                        "vipOpenInfo_",
                };
                String info =
                        "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0007\u0007\u0007\b\u0208\t\u0208\n\u0007" +
                                "\u000b\u0208\f\u0208\r\u0004\u000e\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.velsatia.protoapi.order.ShippingMethod> parser = PARSER;
                if (parser == null) {
                    synchronized (com.velsatia.protoapi.order.ShippingMethod.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.velsatia.protoapi.order.ShippingMethod>(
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


    private static final com.velsatia.protoapi.order.ShippingMethod DEFAULT_INSTANCE;

    static {
        com.velsatia.protoapi.order.ShippingMethod defaultInstance = new com.velsatia.protoapi.order.ShippingMethod();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                com.velsatia.protoapi.order.ShippingMethod.class, defaultInstance);
    }

    public static com.velsatia.protoapi.order.ShippingMethod getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.velsatia.protoapi.order.ShippingMethod> PARSER;

    public static com.google.protobuf.Parser<com.velsatia.protoapi.order.ShippingMethod> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
