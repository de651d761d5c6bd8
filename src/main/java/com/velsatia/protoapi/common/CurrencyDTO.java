package com.velsatia.protoapi.common;

import com.google.protobuf.GeneratedMessageLite;

public final class CurrencyDTO extends
        GeneratedMessageLite<CurrencyDTO,CurrencyDTO.Builder> implements
        CurrencyDTOOrBuilder {
    private CurrencyDTO() {
        title_ = "";
        code_ = "";
        symbolLeft_ = "";
        decimalPoint_ = "";
        decimalPlaces_ = "";
        value_ = "";
        thousandsPoint_ = "";
        symbolRight_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>int64 id = 1;</code>
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }
    /**
     * <code>int64 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(long value) {

        id_ = value;
    }
    /**
     * <code>int64 id = 1;</code>
     */
    private void clearId() {

        id_ = 0L;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @Override
    public java.lang.String getTitle() {
        return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public com.google.protobuf.ByteString
    getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int CODE_FIELD_NUMBER = 3;
    private java.lang.String code_;
    /**
     * <code>string code = 3;</code>
     * @return The code.
     */
    @Override
    public java.lang.String getCode() {
        return code_;
    }
    /**
     * <code>string code = 3;</code>
     * @return The bytes for code.
     */
    @Override
    public com.google.protobuf.ByteString
    getCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }
    /**
     * <code>string code = 3;</code>
     * @param value The code to set.
     */
    private void setCode(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        code_ = value;
    }
    /**
     * <code>string code = 3;</code>
     */
    private void clearCode() {

        code_ = getDefaultInstance().getCode();
    }
    /**
     * <code>string code = 3;</code>
     * @param value The bytes for code to set.
     */
    private void setCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        code_ = value.toStringUtf8();

    }

    public static final int SYMBOLLEFT_FIELD_NUMBER = 4;
    private java.lang.String symbolLeft_;
    /**
     * <code>string symbolLeft = 4;</code>
     * @return The symbolLeft.
     */
    @Override
    public java.lang.String getSymbolLeft() {
        return symbolLeft_;
    }
    /**
     * <code>string symbolLeft = 4;</code>
     * @return The bytes for symbolLeft.
     */
    @Override
    public com.google.protobuf.ByteString
    getSymbolLeftBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(symbolLeft_);
    }
    /**
     * <code>string symbolLeft = 4;</code>
     * @param value The symbolLeft to set.
     */
    private void setSymbolLeft(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        symbolLeft_ = value;
    }
    /**
     * <code>string symbolLeft = 4;</code>
     */
    private void clearSymbolLeft() {

        symbolLeft_ = getDefaultInstance().getSymbolLeft();
    }
    /**
     * <code>string symbolLeft = 4;</code>
     * @param value The bytes for symbolLeft to set.
     */
    private void setSymbolLeftBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        symbolLeft_ = value.toStringUtf8();

    }

    public static final int SYMBOLRIGHT_FIELD_NUMBER = 9;
    private java.lang.String symbolRight_;
    /**
     * <code>string symbolRight = 9;</code>
     * @return The symbolRight.
     */
    @Override
    public java.lang.String getSymbolRight() {
        return symbolRight_;
    }
    /**
     * <code>string symbolRight = 9;</code>
     * @return The bytes for symbolRight.
     */
    @Override
    public com.google.protobuf.ByteString
    getSymbolRightBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(symbolRight_);
    }
    /**
     * <code>string symbolRight = 9;</code>
     * @param value The symbolRight to set.
     */
    private void setSymbolRight(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        symbolRight_ = value;
    }
    /**
     * <code>string symbolRight = 9;</code>
     */
    private void clearSymbolRight() {

        symbolRight_ = getDefaultInstance().getSymbolRight();
    }
    /**
     * <code>string symbolRight = 9;</code>
     * @param value The bytes for symbolRight to set.
     */
    private void setSymbolRightBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        symbolRight_ = value.toStringUtf8();

    }

    public static final int DECIMALPOINT_FIELD_NUMBER = 5;
    private java.lang.String decimalPoint_;
    /**
     * <code>string decimalPoint = 5;</code>
     * @return The decimalPoint.
     */
    @Override
    public java.lang.String getDecimalPoint() {
        return decimalPoint_;
    }
    /**
     * <code>string decimalPoint = 5;</code>
     * @return The bytes for decimalPoint.
     */
    @Override
    public com.google.protobuf.ByteString
    getDecimalPointBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(decimalPoint_);
    }
    /**
     * <code>string decimalPoint = 5;</code>
     * @param value The decimalPoint to set.
     */
    private void setDecimalPoint(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        decimalPoint_ = value;
    }
    /**
     * <code>string decimalPoint = 5;</code>
     */
    private void clearDecimalPoint() {

        decimalPoint_ = getDefaultInstance().getDecimalPoint();
    }
    /**
     * <code>string decimalPoint = 5;</code>
     * @param value The bytes for decimalPoint to set.
     */
    private void setDecimalPointBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        decimalPoint_ = value.toStringUtf8();

    }

    public static final int DECIMALPLACES_FIELD_NUMBER = 6;
    private java.lang.String decimalPlaces_;
    /**
     * <pre>
     * "2"
     * </pre>
     *
     * <code>string decimalPlaces = 6;</code>
     * @return The decimalPlaces.
     */
    @Override
    public java.lang.String getDecimalPlaces() {
        return decimalPlaces_;
    }
    /**
     * <pre>
     * "2"
     * </pre>
     *
     * <code>string decimalPlaces = 6;</code>
     * @return The bytes for decimalPlaces.
     */
    @Override
    public com.google.protobuf.ByteString
    getDecimalPlacesBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(decimalPlaces_);
    }
    /**
     * <pre>
     * "2"
     * </pre>
     *
     * <code>string decimalPlaces = 6;</code>
     * @param value The decimalPlaces to set.
     */
    private void setDecimalPlaces(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        decimalPlaces_ = value;
    }
    /**
     * <pre>
     * "2"
     * </pre>
     *
     * <code>string decimalPlaces = 6;</code>
     */
    private void clearDecimalPlaces() {

        decimalPlaces_ = getDefaultInstance().getDecimalPlaces();
    }
    /**
     * <pre>
     * "2"
     * </pre>
     *
     * <code>string decimalPlaces = 6;</code>
     * @param value The bytes for decimalPlaces to set.
     */
    private void setDecimalPlacesBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        decimalPlaces_ = value.toStringUtf8();

    }

    public static final int VALUE_FIELD_NUMBER = 7;
    private java.lang.String value_;
    /**
     * <pre>
     * 比率
     * </pre>
     *
     * <code>string value = 7;</code>
     * @return The value.
     */
    @Override
    public java.lang.String getValue() {
        return value_;
    }
    /**
     * <pre>
     * 比率
     * </pre>
     *
     * <code>string value = 7;</code>
     * @return The bytes for value.
     */
    @Override
    public com.google.protobuf.ByteString
    getValueBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(value_);
    }
    /**
     * <pre>
     * 比率
     * </pre>
     *
     * <code>string value = 7;</code>
     * @param value The value to set.
     */
    private void setValue(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        value_ = value;
    }
    /**
     * <pre>
     * 比率
     * </pre>
     *
     * <code>string value = 7;</code>
     */
    private void clearValue() {

        value_ = getDefaultInstance().getValue();
    }
    /**
     * <pre>
     * 比率
     * </pre>
     *
     * <code>string value = 7;</code>
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        value_ = value.toStringUtf8();

    }

    public static final int THOUSANDSPOINT_FIELD_NUMBER = 8;
    private java.lang.String thousandsPoint_;
    /**
     * <code>string thousandsPoint = 8;</code>
     * @return The thousandsPoint.
     */
    @Override
    public java.lang.String getThousandsPoint() {
        return thousandsPoint_;
    }
    /**
     * <code>string thousandsPoint = 8;</code>
     * @return The bytes for thousandsPoint.
     */
    @Override
    public com.google.protobuf.ByteString
    getThousandsPointBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(thousandsPoint_);
    }
    /**
     * <code>string thousandsPoint = 8;</code>
     * @param value The thousandsPoint to set.
     */
    private void setThousandsPoint(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        thousandsPoint_ = value;
    }
    /**
     * <code>string thousandsPoint = 8;</code>
     */
    private void clearThousandsPoint() {

        thousandsPoint_ = getDefaultInstance().getThousandsPoint();
    }
    /**
     * <code>string thousandsPoint = 8;</code>
     * @param value The bytes for thousandsPoint to set.
     */
    private void setThousandsPointBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        thousandsPoint_ = value.toStringUtf8();

    }

    public static CurrencyDTO parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CurrencyDTO parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrencyDTO parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CurrencyDTO parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrencyDTO parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CurrencyDTO parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrencyDTO parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CurrencyDTO parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CurrencyDTO parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CurrencyDTO parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CurrencyDTO parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CurrencyDTO parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CurrencyDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CurrencyDTO, Builder> implements
            CurrencyDTOOrBuilder {
        // Construct using CurrencyDTO.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 id = 1;</code>
         * @return The id.
         */
        @Override
        public long getId() {
            return instance.getId();
        }
        /**
         * <code>int64 id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>int64 id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string title = 2;</code>
         * @return The title.
         */
        @Override
        public java.lang.String getTitle() {
            return instance.getTitle();
        }
        /**
         * <code>string title = 2;</code>
         * @return The bytes for title.
         */
        @Override
        public com.google.protobuf.ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }
        /**
         * <code>string title = 2;</code>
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
         * <code>string title = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }
        /**
         * <code>string title = 2;</code>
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
         * <code>string code = 3;</code>
         * @return The code.
         */
        @Override
        public java.lang.String getCode() {
            return instance.getCode();
        }
        /**
         * <code>string code = 3;</code>
         * @return The bytes for code.
         */
        @Override
        public com.google.protobuf.ByteString
        getCodeBytes() {
            return instance.getCodeBytes();
        }
        /**
         * <code>string code = 3;</code>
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
         * <code>string code = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }
        /**
         * <code>string code = 3;</code>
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
         * <code>string symbolLeft = 4;</code>
         * @return The symbolLeft.
         */
        @Override
        public java.lang.String getSymbolLeft() {
            return instance.getSymbolLeft();
        }
        /**
         * <code>string symbolLeft = 4;</code>
         * @return The bytes for symbolLeft.
         */
        @Override
        public com.google.protobuf.ByteString
        getSymbolLeftBytes() {
            return instance.getSymbolLeftBytes();
        }
        /**
         * <code>string symbolLeft = 4;</code>
         * @param value The symbolLeft to set.
         * @return This builder for chaining.
         */
        public Builder setSymbolLeft(
                java.lang.String value) {
            copyOnWrite();
            instance.setSymbolLeft(value);
            return this;
        }
        /**
         * <code>string symbolLeft = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearSymbolLeft() {
            copyOnWrite();
            instance.clearSymbolLeft();
            return this;
        }
        /**
         * <code>string symbolLeft = 4;</code>
         * @param value The bytes for symbolLeft to set.
         * @return This builder for chaining.
         */
        public Builder setSymbolLeftBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSymbolLeftBytes(value);
            return this;
        }

        /**
         * <code>string symbolRight = 9;</code>
         * @return The symbolRight.
         */
        @Override
        public java.lang.String getSymbolRight() {
            return instance.getSymbolRight();
        }
        /**
         * <code>string symbolRight = 9;</code>
         * @return The bytes for symbolRight.
         */
        @Override
        public com.google.protobuf.ByteString
        getSymbolRightBytes() {
            return instance.getSymbolRightBytes();
        }
        /**
         * <code>string symbolRight = 9;</code>
         * @param value The symbolRight to set.
         * @return This builder for chaining.
         */
        public Builder setSymbolRight(
                java.lang.String value) {
            copyOnWrite();
            instance.setSymbolRight(value);
            return this;
        }
        /**
         * <code>string symbolRight = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearSymbolRight() {
            copyOnWrite();
            instance.clearSymbolRight();
            return this;
        }
        /**
         * <code>string symbolRight = 9;</code>
         * @param value The bytes for symbolRight to set.
         * @return This builder for chaining.
         */
        public Builder setSymbolRightBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSymbolRightBytes(value);
            return this;
        }

        /**
         * <code>string decimalPoint = 5;</code>
         * @return The decimalPoint.
         */
        @Override
        public java.lang.String getDecimalPoint() {
            return instance.getDecimalPoint();
        }
        /**
         * <code>string decimalPoint = 5;</code>
         * @return The bytes for decimalPoint.
         */
        @Override
        public com.google.protobuf.ByteString
        getDecimalPointBytes() {
            return instance.getDecimalPointBytes();
        }
        /**
         * <code>string decimalPoint = 5;</code>
         * @param value The decimalPoint to set.
         * @return This builder for chaining.
         */
        public Builder setDecimalPoint(
                java.lang.String value) {
            copyOnWrite();
            instance.setDecimalPoint(value);
            return this;
        }
        /**
         * <code>string decimalPoint = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearDecimalPoint() {
            copyOnWrite();
            instance.clearDecimalPoint();
            return this;
        }
        /**
         * <code>string decimalPoint = 5;</code>
         * @param value The bytes for decimalPoint to set.
         * @return This builder for chaining.
         */
        public Builder setDecimalPointBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDecimalPointBytes(value);
            return this;
        }

        /**
         * <pre>
         * "2"
         * </pre>
         *
         * <code>string decimalPlaces = 6;</code>
         * @return The decimalPlaces.
         */
        @Override
        public java.lang.String getDecimalPlaces() {
            return instance.getDecimalPlaces();
        }
        /**
         * <pre>
         * "2"
         * </pre>
         *
         * <code>string decimalPlaces = 6;</code>
         * @return The bytes for decimalPlaces.
         */
        @Override
        public com.google.protobuf.ByteString
        getDecimalPlacesBytes() {
            return instance.getDecimalPlacesBytes();
        }
        /**
         * <pre>
         * "2"
         * </pre>
         *
         * <code>string decimalPlaces = 6;</code>
         * @param value The decimalPlaces to set.
         * @return This builder for chaining.
         */
        public Builder setDecimalPlaces(
                java.lang.String value) {
            copyOnWrite();
            instance.setDecimalPlaces(value);
            return this;
        }
        /**
         * <pre>
         * "2"
         * </pre>
         *
         * <code>string decimalPlaces = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearDecimalPlaces() {
            copyOnWrite();
            instance.clearDecimalPlaces();
            return this;
        }
        /**
         * <pre>
         * "2"
         * </pre>
         *
         * <code>string decimalPlaces = 6;</code>
         * @param value The bytes for decimalPlaces to set.
         * @return This builder for chaining.
         */
        public Builder setDecimalPlacesBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDecimalPlacesBytes(value);
            return this;
        }

        /**
         * <pre>
         * 比率
         * </pre>
         *
         * <code>string value = 7;</code>
         * @return The value.
         */
        @Override
        public java.lang.String getValue() {
            return instance.getValue();
        }
        /**
         * <pre>
         * 比率
         * </pre>
         *
         * <code>string value = 7;</code>
         * @return The bytes for value.
         */
        @Override
        public com.google.protobuf.ByteString
        getValueBytes() {
            return instance.getValueBytes();
        }
        /**
         * <pre>
         * 比率
         * </pre>
         *
         * <code>string value = 7;</code>
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public Builder setValue(
                java.lang.String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }
        /**
         * <pre>
         * 比率
         * </pre>
         *
         * <code>string value = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }
        /**
         * <pre>
         * 比率
         * </pre>
         *
         * <code>string value = 7;</code>
         * @param value The bytes for value to set.
         * @return This builder for chaining.
         */
        public Builder setValueBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setValueBytes(value);
            return this;
        }

        /**
         * <code>string thousandsPoint = 8;</code>
         * @return The thousandsPoint.
         */
        @Override
        public java.lang.String getThousandsPoint() {
            return instance.getThousandsPoint();
        }
        /**
         * <code>string thousandsPoint = 8;</code>
         * @return The bytes for thousandsPoint.
         */
        @Override
        public com.google.protobuf.ByteString
        getThousandsPointBytes() {
            return instance.getThousandsPointBytes();
        }
        /**
         * <code>string thousandsPoint = 8;</code>
         * @param value The thousandsPoint to set.
         * @return This builder for chaining.
         */
        public Builder setThousandsPoint(
                java.lang.String value) {
            copyOnWrite();
            instance.setThousandsPoint(value);
            return this;
        }
        /**
         * <code>string thousandsPoint = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearThousandsPoint() {
            copyOnWrite();
            instance.clearThousandsPoint();
            return this;
        }
        /**
         * <code>string thousandsPoint = 8;</code>
         * @param value The bytes for thousandsPoint to set.
         * @return This builder for chaining.
         */
        public Builder setThousandsPointBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setThousandsPointBytes(value);
            return this;
        }

    }
    @Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CurrencyDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "id_",
                        "title_",
                        "code_",
                        "symbolLeft_",
                        "decimalPoint_",
                        "decimalPlaces_",
                        "value_",
                        "thousandsPoint_",
                        "symbolRight_",
                };
                java.lang.String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CurrencyDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (CurrencyDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CurrencyDTO>(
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


    private static final CurrencyDTO DEFAULT_INSTANCE;
    static {
        CurrencyDTO defaultInstance = new CurrencyDTO();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CurrencyDTO.class, defaultInstance);
    }

    public static CurrencyDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CurrencyDTO> PARSER;

    public static com.google.protobuf.Parser<CurrencyDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
