package com.velsatia.protoapi.common;

public final class Country extends
        com.google.protobuf.GeneratedMessageLite<
                Country, Country.Builder> implements
        CountryOrBuilder {
    private Country() {
        name_ = "";
        isoCode2_ = "";
        isoCode3_ = "";
        phoneAreaCode_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    /**
     * <code>int32 id = 1;</code>
     *
     * @return The id.
     */
    @java.lang.Override
    public int getId() {
        return id_;
    }

    /**
     * <code>int32 id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(int value) {

        id_ = value;
    }

    /**
     * <code>int32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.String name_;

    /**
     * <code>string name = 2;</code>
     *
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
        return name_;
    }

    /**
     * <code>string name = 2;</code>
     *
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 2;</code>
     *
     * @param value The name to set.
     */
    private void setName(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        name_ = value;
    }

    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 2;</code>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int ISOCODE2_FIELD_NUMBER = 3;
    private java.lang.String isoCode2_;

    /**
     * <code>string isoCode2 = 3;</code>
     *
     * @return The isoCode2.
     */
    @java.lang.Override
    public java.lang.String getIsoCode2() {
        return isoCode2_;
    }

    /**
     * <code>string isoCode2 = 3;</code>
     *
     * @return The bytes for isoCode2.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getIsoCode2Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(isoCode2_);
    }

    /**
     * <code>string isoCode2 = 3;</code>
     *
     * @param value The isoCode2 to set.
     */
    private void setIsoCode2(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        isoCode2_ = value;
    }

    /**
     * <code>string isoCode2 = 3;</code>
     */
    private void clearIsoCode2() {

        isoCode2_ = getDefaultInstance().getIsoCode2();
    }

    /**
     * <code>string isoCode2 = 3;</code>
     *
     * @param value The bytes for isoCode2 to set.
     */
    private void setIsoCode2Bytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        isoCode2_ = value.toStringUtf8();

    }

    public static final int ISOCODE3_FIELD_NUMBER = 4;
    private java.lang.String isoCode3_;

    /**
     * <code>string isoCode3 = 4;</code>
     *
     * @return The isoCode3.
     */
    @java.lang.Override
    public java.lang.String getIsoCode3() {
        return isoCode3_;
    }

    /**
     * <code>string isoCode3 = 4;</code>
     *
     * @return The bytes for isoCode3.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getIsoCode3Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(isoCode3_);
    }

    /**
     * <code>string isoCode3 = 4;</code>
     *
     * @param value The isoCode3 to set.
     */
    private void setIsoCode3(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        isoCode3_ = value;
    }

    /**
     * <code>string isoCode3 = 4;</code>
     */
    private void clearIsoCode3() {

        isoCode3_ = getDefaultInstance().getIsoCode3();
    }

    /**
     * <code>string isoCode3 = 4;</code>
     *
     * @param value The bytes for isoCode3 to set.
     */
    private void setIsoCode3Bytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        isoCode3_ = value.toStringUtf8();

    }

    public static final int PHONEAREACODE_FIELD_NUMBER = 5;
    private java.lang.String phoneAreaCode_;

    /**
     * <code>string phoneAreaCode = 5;</code>
     *
     * @return The phoneAreaCode.
     */
    @java.lang.Override
    public java.lang.String getPhoneAreaCode() {
        return phoneAreaCode_;
    }

    /**
     * <code>string phoneAreaCode = 5;</code>
     *
     * @return The bytes for phoneAreaCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPhoneAreaCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phoneAreaCode_);
    }

    /**
     * <code>string phoneAreaCode = 5;</code>
     *
     * @param value The phoneAreaCode to set.
     */
    private void setPhoneAreaCode(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        phoneAreaCode_ = value;
    }

    /**
     * <code>string phoneAreaCode = 5;</code>
     */
    private void clearPhoneAreaCode() {

        phoneAreaCode_ = getDefaultInstance().getPhoneAreaCode();
    }

    /**
     * <code>string phoneAreaCode = 5;</code>
     *
     * @param value The bytes for phoneAreaCode to set.
     */
    private void setPhoneAreaCodeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        phoneAreaCode_ = value.toStringUtf8();

    }

    public static final int ADDRESSFORMATID_FIELD_NUMBER = 6;
    private int addressFormatId_;

    /**
     * <code>int32 addressFormatId = 6;</code>
     *
     * @return The addressFormatId.
     */
    @java.lang.Override
    public int getAddressFormatId() {
        return addressFormatId_;
    }

    /**
     * <code>int32 addressFormatId = 6;</code>
     *
     * @param value The addressFormatId to set.
     */
    private void setAddressFormatId(int value) {

        addressFormatId_ = value;
    }

    /**
     * <code>int32 addressFormatId = 6;</code>
     */
    private void clearAddressFormatId() {

        addressFormatId_ = 0;
    }

    // Static access helpers used by the Builder to reach the private mutators.

    public static Country defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignId(Country country, int value) {
        country.setId(value);
    }

    public static void resetId(Country country) {
        country.clearId();
    }

    public static void assignName(Country country, java.lang.String value) {
        country.setName(value);
    }

    public static void resetName(Country country) {
        country.clearName();
    }

    public static void assignNameBytes(Country country, com.google.protobuf.ByteString value) {
        country.setNameBytes(value);
    }

    public static void assignIsoCode2(Country country, java.lang.String value) {
        country.setIsoCode2(value);
    }

    public static void resetIsoCode2(Country country) {
        country.clearIsoCode2();
    }

    public static void assignIsoCode2Bytes(Country country, com.google.protobuf.ByteString value) {
        country.setIsoCode2Bytes(value);
    }

    public static void assignIsoCode3(Country country, java.lang.String value) {
        country.setIsoCode3(value);
    }

    public static void resetIsoCode3(Country country) {
        country.clearIsoCode3();
    }

    public static void assignIsoCode3Bytes(Country country, com.google.protobuf.ByteString value) {
        country.setIsoCode3Bytes(value);
    }

    public static void assignPhoneAreaCode(Country country, java.lang.String value) {
        country.setPhoneAreaCode(value);
    }

    public static void resetPhoneAreaCode(Country country) {
        country.clearPhoneAreaCode();
    }

    public static void assignPhoneAreaCodeBytes(Country country, com.google.protobuf.ByteString value) {
        country.setPhoneAreaCodeBytes(value);
    }

    public static void assignAddressFormatId(Country country, int value) {
        country.setAddressFormatId(value);
    }

    public static void resetAddressFormatId(Country country) {
        country.clearAddressFormatId();
    }

    public static Country parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Country parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Country parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Country parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Country parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Country parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Country parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Country parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Country parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Country parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Country parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Country parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Country.Builder newBuilder() {
        return (Country.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Country.Builder newBuilder(Country prototype) {
        return (Country.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Country, Country.Builder> implements
            CountryOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int32 id = 1;</code>
         *
         * @return The id.
         */
        @java.lang.Override
        public int getId() {
            return instance.getId();
        }

        /**
         * <code>int32 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Country.Builder setId(int value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignId(instance, value);

            return this;
        }

        /**
         * <code>int32 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Country.Builder clearId() {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.resetId(instance);
            return this;
        }

        /**
         * <code>string name = 2;</code>
         *
         * @return The name.
         */
        @java.lang.Override
        public java.lang.String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 2;</code>
         *
         * @return The bytes for name.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 2;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Country.Builder setName(
                java.lang.String value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignName(instance, value);
            return this;
        }

        /**
         * <code>string name = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Country.Builder clearName() {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.resetName(instance);
            return this;
        }

        /**
         * <code>string name = 2;</code>
         *
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Country.Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignNameBytes(instance, value);
            return this;
        }

        /**
         * <code>string isoCode2 = 3;</code>
         *
         * @return The isoCode2.
         */
        @java.lang.Override
        public java.lang.String getIsoCode2() {
            return instance.getIsoCode2();
        }

        /**
         * <code>string isoCode2 = 3;</code>
         *
         * @return The bytes for isoCode2.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIsoCode2Bytes() {
            return instance.getIsoCode2Bytes();
        }

        /**
         * <code>string isoCode2 = 3;</code>
         *
         * @param value The isoCode2 to set.
         * @return This builder for chaining.
         */
        public Country.Builder setIsoCode2(
                java.lang.String value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignIsoCode2(instance, value);
            return this;
        }

        /**
         * <code>string isoCode2 = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Country.Builder clearIsoCode2() {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.resetIsoCode2(instance);
            return this;
        }

        /**
         * <code>string isoCode2 = 3;</code>
         *
         * @param value The bytes for isoCode2 to set.
         * @return This builder for chaining.
         */
        public Country.Builder setIsoCode2Bytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignIsoCode2Bytes(instance, value);
            return this;
        }

        /**
         * <code>string isoCode3 = 4;</code>
         *
         * @return The isoCode3.
         */
        @java.lang.Override
        public java.lang.String getIsoCode3() {
            return instance.getIsoCode3();
        }

        /**
         * <code>string isoCode3 = 4;</code>
         *
         * @return The bytes for isoCode3.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIsoCode3Bytes() {
            return instance.getIsoCode3Bytes();
        }

        /**
         * <code>string isoCode3 = 4;</code>
         *
         * @param value The isoCode3 to set.
         * @return This builder for chaining.
         */
        public Country.Builder setIsoCode3(
                java.lang.String value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignIsoCode3(instance, value);
            return this;
        }

        /**
         * <code>string isoCode3 = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Country.Builder clearIsoCode3() {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.resetIsoCode3(instance);
            return this;
        }

        /**
         * <code>string isoCode3 = 4;</code>
         *
         * @param value The bytes for isoCode3 to set.
         * @return This builder for chaining.
         */
        public Country.Builder setIsoCode3Bytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignIsoCode3Bytes(instance, value);
            return this;
        }

        /**
         * <code>string phoneAreaCode = 5;</code>
         *
         * @return The phoneAreaCode.
         */
        @java.lang.Override
        public java.lang.String getPhoneAreaCode() {
            return instance.getPhoneAreaCode();
        }

        /**
         * <code>string phoneAreaCode = 5;</code>
         *
         * @return The bytes for phoneAreaCode.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPhoneAreaCodeBytes() {
            return instance.getPhoneAreaCodeBytes();
        }

        /**
         * <code>string phoneAreaCode = 5;</code>
         *
         * @param value The phoneAreaCode to set.
         * @return This builder for chaining.
         */
        public Country.Builder setPhoneAreaCode(
                java.lang.String value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignPhoneAreaCode(instance, value);
            return this;
        }

        /**
         * <code>string phoneAreaCode = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Country.Builder clearPhoneAreaCode() {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.resetPhoneAreaCode(instance);
            return this;
        }

        /**
         * <code>string phoneAreaCode = 5;</code>
         *
         * @param value The bytes for phoneAreaCode to set.
         * @return This builder for chaining.
         */
        public Country.Builder setPhoneAreaCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignPhoneAreaCodeBytes(instance, value);
            return this;
        }

        /**
         * <code>int32 addressFormatId = 6;</code>
         *
         * @return The addressFormatId.
         */
        @java.lang.Override
        public int getAddressFormatId() {
            return instance.getAddressFormatId();
        }

        /**
         * <code>int32 addressFormatId = 6;</code>
         *
         * @param value The addressFormatId to set.
         * @return This builder for chaining.
         */
        public Country.Builder setAddressFormatId(int value) {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.assignAddressFormatId(instance, value);
            return this;
        }

        /**
         * <code>int32 addressFormatId = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Country.Builder clearAddressFormatId() {
            copyOnWrite();
            com.velsatia.protoapi.common.Country.resetAddressFormatId(instance);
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
                return new Country();
            }
            case NEW_BUILDER: {
                return new Country.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "id_",
                        "name_",
                        "isoCode2_",
                        "isoCode3_",
                        "phoneAreaCode_",
                        "addressFormatId_",
                };
                java.lang.String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Country> parser = PARSER;
                if (parser == null) {
                    synchronized (Country.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Country>(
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


    private static final Country DEFAULT_INSTANCE;

    static {
        Country defaultInstance = new Country();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Country.class, defaultInstance);
    }

    public static Country getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Country> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<Country> PARSER;

}
