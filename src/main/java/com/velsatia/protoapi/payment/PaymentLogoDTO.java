package com.velsatia.protoapi.payment;

import com.google.protobuf.GeneratedMessageLite;

/**
 * <pre>
 * 支付辅助法
 * </pre>
 *
 * Protobuf type {@code com.velsatia.protoapi.payment.PaymentLogoDTO}
 */
public final class PaymentLogoDTO extends
        GeneratedMessageLite<
                PaymentLogoDTO, PaymentLogoDTO.Builder> implements
        PaymentLogoDTOOrBuilder {
    private PaymentLogoDTO() {
        code_ = "";
        name_ = "";
        logoUrl_ = "";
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

    public static final int LOGOTYPE_FIELD_NUMBER = 2;
    private int logoType_;
    /**
     * <pre>
     * 1-支付方式LOGO
     * 2-支付商图标
     * </pre>
     *
     * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
     * @return The enum numeric value on the wire for logoType.
     */
    @Override
    public int getLogoTypeValue() {
        return logoType_;
    }
    /**
     * <pre>
     * 1-支付方式LOGO
     * 2-支付商图标
     * </pre>
     *
     * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
     * @return The logoType.
     */
    @Override
    public com.velsatia.protoapi.common.LogoTypeEnum getLogoType() {
        com.velsatia.protoapi.common.LogoTypeEnum result = com.velsatia.protoapi.common.LogoTypeEnum.forNumber(logoType_);
        return result == null ? com.velsatia.protoapi.common.LogoTypeEnum.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 1-支付方式LOGO
     * 2-支付商图标
     * </pre>
     *
     * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
     * @param value The enum numeric value on the wire for logoType to set.
     */
    private void setLogoTypeValue(int value) {
        logoType_ = value;
    }
    /**
     * <pre>
     * 1-支付方式LOGO
     * 2-支付商图标
     * </pre>
     *
     * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
     * @param value The logoType to set.
     */
    private void setLogoType(com.velsatia.protoapi.common.LogoTypeEnum value) {
        logoType_ = value.getNumber();

    }
    /**
     * <pre>
     * 1-支付方式LOGO
     * 2-支付商图标
     * </pre>
     *
     * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
     */
    private void clearLogoType() {

        logoType_ = 0;
    }

    public static final int CODE_FIELD_NUMBER = 3;
    private String code_;
    /**
     * <pre>
     * 支付商编码 logoType为2时不存在
     * </pre>
     *
     * <code>string code = 3;</code>
     * @return The code.
     */
    @Override
    public String getCode() {
        return code_;
    }
    /**
     * <pre>
     * 支付商编码 logoType为2时不存在
     * </pre>
     *
     * <code>string code = 3;</code>
     * @return The bytes for code.
     */
    @Override
    public com.google.protobuf.ByteString
    getCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }
    /**
     * <pre>
     * 支付商编码 logoType为2时不存在
     * </pre>
     *
     * <code>string code = 3;</code>
     * @param value The code to set.
     */
    private void setCode(
            String value) {
        java.util.Objects.requireNonNull(value);

        code_ = value;
    }
    /**
     * <pre>
     * 支付商编码 logoType为2时不存在
     * </pre>
     *
     * <code>string code = 3;</code>
     */
    private void clearCode() {

        code_ = getDefaultInstance().getCode();
    }
    /**
     * <pre>
     * 支付商编码 logoType为2时不存在
     * </pre>
     *
     * <code>string code = 3;</code>
     * @param value The bytes for code to set.
     */
    private void setCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        code_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 4;
    private String name_;
    /**
     * <pre>
     * 支付商名称 logoType为2时 存放支付商名称
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }
    /**
     * <pre>
     * 支付商名称 logoType为2时 存放支付商名称
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     * 支付商名称 logoType为2时 存放支付商名称
     * </pre>
     *
     * <code>string name = 4;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        java.util.Objects.requireNonNull(value);

        name_ = value;
    }
    /**
     * <pre>
     * 支付商名称 logoType为2时 存放支付商名称
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     * 支付商名称 logoType为2时 存放支付商名称
     * </pre>
     *
     * <code>string name = 4;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    public static final int LOGOURL_FIELD_NUMBER = 5;
    private String logoUrl_;
    /**
     * <pre>
     * logo url
     * </pre>
     *
     * <code>string logoUrl = 5;</code>
     * @return The logoUrl.
     */
    @Override
    public String getLogoUrl() {
        return logoUrl_;
    }
    /**
     * <pre>
     * logo url
     * </pre>
     *
     * <code>string logoUrl = 5;</code>
     * @return The bytes for logoUrl.
     */
    @Override
    public com.google.protobuf.ByteString
    getLogoUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(logoUrl_);
    }
    /**
     * <pre>
     * logo url
     * </pre>
     *
     * <code>string logoUrl = 5;</code>
     * @param value The logoUrl to set.
     */
    private void setLogoUrl(
            String value) {
        java.util.Objects.requireNonNull(value);

        logoUrl_ = value;
    }
    /**
     * <pre>
     * logo url
     * </pre>
     *
     * <code>string logoUrl = 5;</code>
     */
    private void clearLogoUrl() {

        logoUrl_ = getDefaultInstance().getLogoUrl();
    }
    /**
     * <pre>
     * logo url
     * </pre>
     *
     * <code>string logoUrl = 5;</code>
     * @param value The bytes for logoUrl to set.
     */
    private void setLogoUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        logoUrl_ = value.toStringUtf8();
    }

    // Static mutators through which the Builder changes its instance.
    public static void assignId(PaymentLogoDTO message, long value) {
        message.setId(value);
    }

    public static void resetId(PaymentLogoDTO message) {
        message.clearId();
    }

    public static void assignLogoTypeValue(PaymentLogoDTO message, int value) {
        message.setLogoTypeValue(value);
    }

    public static void assignLogoType(PaymentLogoDTO message, com.velsatia.protoapi.common.LogoTypeEnum value) {
        message.setLogoType(value);
    }

    public static void resetLogoType(PaymentLogoDTO message) {
        message.clearLogoType();
    }

    public static void assignCode(PaymentLogoDTO message, String value) {
        message.setCode(value);
    }

    public static void resetCode(PaymentLogoDTO message) {
        message.clearCode();
    }

    public static void assignCodeBytes(PaymentLogoDTO message, com.google.protobuf.ByteString value) {
        message.setCodeBytes(value);
    }

    public static void assignName(PaymentLogoDTO message, String value) {
        message.setName(value);
    }

    public static void resetName(PaymentLogoDTO message) {
        message.clearName();
    }

    public static void assignNameBytes(PaymentLogoDTO message, com.google.protobuf.ByteString value) {
        message.setNameBytes(value);
    }

    public static void assignLogoUrl(PaymentLogoDTO message, String value) {
        message.setLogoUrl(value);
    }

    public static void resetLogoUrl(PaymentLogoDTO message) {
        message.clearLogoUrl();
    }

    public static void assignLogoUrlBytes(PaymentLogoDTO message, com.google.protobuf.ByteString value) {
        message.setLogoUrlBytes(value);
    }

    public static PaymentLogoDTO parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PaymentLogoDTO parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaymentLogoDTO parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PaymentLogoDTO parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaymentLogoDTO parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PaymentLogoDTO parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaymentLogoDTO parseFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PaymentLogoDTO parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PaymentLogoDTO parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PaymentLogoDTO parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PaymentLogoDTO parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PaymentLogoDTO parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PaymentLogoDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 支付辅助法
     * </pre>
     *
     * Protobuf type {@code com.velsatia.protoapi.payment.PaymentLogoDTO}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PaymentLogoDTO, Builder> implements
            PaymentLogoDTOOrBuilder {
        // Construct using com.velsatia.protoapi.payment.PaymentLogoDTO.newBuilder()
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
        public PaymentLogoDTO.Builder setId(long value) {
            copyOnWrite();
            PaymentLogoDTO.assignId(instance, value);
            return this;
        }
        /**
         * <code>int64 id = 1;</code>
         * @return This builder for chaining.
         */

        public PaymentLogoDTO.Builder clearId() {
            copyOnWrite();
            PaymentLogoDTO.resetId(instance);
            return this;
        }

        /**
         * <pre>
         * 1-支付方式LOGO
         * 2-支付商图标
         * </pre>
         *
         * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
         * @return The enum numeric value on the wire for logoType.
         */
        @Override
        public int getLogoTypeValue() {
            return instance.getLogoTypeValue();
        }
        /**
         * <pre>
         * 1-支付方式LOGO
         * 2-支付商图标
         * </pre>
         *
         * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
         * @param value The enum numeric value on the wire for logoType to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setLogoTypeValue(int value) {
            copyOnWrite();
            PaymentLogoDTO.assignLogoTypeValue(instance, value);
            return this;
        }
        /**
         * <pre>
         * 1-支付方式LOGO
         * 2-支付商图标
         * </pre>
         *
         * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
         * @return The logoType.
         */
        @Override
        public com.velsatia.protoapi.common.LogoTypeEnum getLogoType() {
            return instance.getLogoType();
        }
        /**
         * <pre>
         * 1-支付方式LOGO
         * 2-支付商图标
         * </pre>
         *
         * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
         * @param value The logoType to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setLogoType(com.velsatia.protoapi.common.LogoTypeEnum value) {
            copyOnWrite();
            PaymentLogoDTO.assignLogoType(instance, value);
            return this;
        }
        /**
         * <pre>
         * 1-支付方式LOGO
         * 2-支付商图标
         * </pre>
         *
         * <code>.litb.protoapi.common.LogoTypeEnum logoType = 2;</code>
         * @return This builder for chaining.
         */

        public PaymentLogoDTO.Builder clearLogoType() {
            copyOnWrite();
            PaymentLogoDTO.resetLogoType(instance);
            return this;
        }

        /**
         * <pre>
         * 支付商编码 logoType为2时不存在
         * </pre>
         *
         * <code>string code = 3;</code>
         * @return The code.
         */
        @Override
        public String getCode() {
            return instance.getCode();
        }
        /**
         * <pre>
         * 支付商编码 logoType为2时不存在
         * </pre>
         *
         * <code>string code = 3;</code>
         * @return The bytes for code.
         */
        @Override
        public com.google.protobuf.ByteString
        getCodeBytes() {
            return instance.getCodeBytes();
        }
        /**
         * <pre>
         * 支付商编码 logoType为2时不存在
         * </pre>
         *
         * <code>string code = 3;</code>
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setCode(
                String value) {
            copyOnWrite();
            PaymentLogoDTO.assignCode(instance, value);
            return this;
        }
        /**
         * <pre>
         * 支付商编码 logoType为2时不存在
         * </pre>
         *
         * <code>string code = 3;</code>
         * @return This builder for chaining.
         */

        public PaymentLogoDTO.Builder clearCode() {
            copyOnWrite();
            PaymentLogoDTO.resetCode(instance);
            return this;
        }
        /**
         * <pre>
         * 支付商编码 logoType为2时不存在
         * </pre>
         *
         * <code>string code = 3;</code>
         * @param value The bytes for code to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            PaymentLogoDTO.assignCodeBytes(instance, value);
            return this;
        }

        /**
         * <pre>
         * 支付商名称 logoType为2时 存放支付商名称
         * </pre>
         *
         * <code>string name = 4;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }
        /**
         * <pre>
         * 支付商名称 logoType为2时 存放支付商名称
         * </pre>
         *
         * <code>string name = 4;</code>
         * @return The bytes for name.
         */
        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <pre>
         * 支付商名称 logoType为2时 存放支付商名称
         * </pre>
         *
         * <code>string name = 4;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setName(
                String value) {
            copyOnWrite();
            PaymentLogoDTO.assignName(instance, value);
            return this;
        }
        /**
         * <pre>
         * 支付商名称 logoType为2时 存放支付商名称
         * </pre>
         *
         * <code>string name = 4;</code>
         * @return This builder for chaining.
         */

        public PaymentLogoDTO.Builder clearName() {
            copyOnWrite();
            PaymentLogoDTO.resetName(instance);
            return this;
        }
        /**
         * <pre>
         * 支付商名称 logoType为2时 存放支付商名称
         * </pre>
         *
         * <code>string name = 4;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            PaymentLogoDTO.assignNameBytes(instance, value);
            return this;
        }

        /**
         * <pre>
         * logo url
         * </pre>
         *
         * <code>string logoUrl = 5;</code>
         * @return The logoUrl.
         */
        @Override
        public String getLogoUrl() {
            return instance.getLogoUrl();
        }
        /**
         * <pre>
         * logo url
         * </pre>
         *
         * <code>string logoUrl = 5;</code>
         * @return The bytes for logoUrl.
         */
        @Override
        public com.google.protobuf.ByteString
        getLogoUrlBytes() {
            return instance.getLogoUrlBytes();
        }
        /**
         * <pre>
         * logo url
         * </pre>
         *
         * <code>string logoUrl = 5;</code>
         * @param value The logoUrl to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setLogoUrl(
                String value) {
            copyOnWrite();
            PaymentLogoDTO.assignLogoUrl(instance, value);
            return this;
        }
        /**
         * <pre>
         * logo url
         * </pre>
         *
         * <code>string logoUrl = 5;</code>
         * @return This builder for chaining.
         */

        public PaymentLogoDTO.Builder clearLogoUrl() {
            copyOnWrite();
            PaymentLogoDTO.resetLogoUrl(instance);
            return this;
        }
        /**
         * <pre>
         * logo url
         * </pre>
         *
         * <code>string logoUrl = 5;</code>
         * @param value The bytes for logoUrl to set.
         * @return This builder for chaining.
         */
        public PaymentLogoDTO.Builder setLogoUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            PaymentLogoDTO.assignLogoUrlBytes(instance, value);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PaymentLogoDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "logoType_",
                        "code_",
                        "name_",
                        "logoUrl_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002" +
                                "\f\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PaymentLogoDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (PaymentLogoDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PaymentLogoDTO>(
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


    private static final PaymentLogoDTO DEFAULT_INSTANCE;
    static {
        PaymentLogoDTO defaultInstance = new PaymentLogoDTO();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PaymentLogoDTO.class, defaultInstance);
    }

    public static PaymentLogoDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PaymentLogoDTO> PARSER;

    public static com.google.protobuf.Parser<PaymentLogoDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
