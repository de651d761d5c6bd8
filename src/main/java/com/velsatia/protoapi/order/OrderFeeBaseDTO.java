package com.velsatia.protoapi.order;

import java.util.Objects;

/**
 * Protobuf type {@code com.velsatia.protoapi.order.OrderFeeBaseDTO}
 */
public final class OrderFeeBaseDTO extends
        com.google.protobuf.GeneratedMessageLite<
                OrderFeeBaseDTO, OrderFeeBaseDTO.Builder> implements
        OrderFeeBaseDTOOrBuilder {
    private OrderFeeBaseDTO() {
        super();
    }

    public static final int FEETYPE_FIELD_NUMBER = 1;
    private String feeType_ = "";

    /**
     * <code>string feeType = 1;</code>
     */
    @Override
    public String getFeeType() {
        return feeType_;
    }

    /**
     * <code>string feeType = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getFeeTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(feeType_);
    }

    public static void assignFeeType(OrderFeeBaseDTO OrderFeeBaseDTO,
                                     String extValue) {
        OrderFeeBaseDTO.setFeeType(extValue);
    }

    public static void resetFeeType(OrderFeeBaseDTO OrderFeeBaseDTO) {
        OrderFeeBaseDTO.clearFeeType();
    }

    public static void assignFeeTypeBytes(OrderFeeBaseDTO OrderFeeBaseDTO,
                                          com.google.protobuf.ByteString extValue) {
        OrderFeeBaseDTO.setFeeTypeBytes(extValue);
    }

    /**
     * <code>string feeType = 1;</code>
     */
    private void setFeeType(
            String value) {
        Objects.requireNonNull(value);

        feeType_ = value;
    }

    /**
     * <code>string feeType = 1;</code>
     */
    private void clearFeeType() {

        feeType_ = getDefaultInstance().getFeeType();
    }

    /**
     * <code>string feeType = 1;</code>
     */
    private void setFeeTypeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        feeType_ = value.toStringUtf8();
    }

    public static final int CURRENCYAMOUNT_FIELD_NUMBER = 2;
    private String currencyAmount_ = "";

    /**
     * <code>string currencyAmount = 2;</code>
     */
    @Override
    public String getCurrencyAmount() {
        return currencyAmount_;
    }

    /**
     * <code>string currencyAmount = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getCurrencyAmountBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currencyAmount_);
    }

    public static void assignCurrencyAmount(OrderFeeBaseDTO OrderFeeBaseDTO,
                                            String extValue) {
        OrderFeeBaseDTO.setCurrencyAmount(extValue);
    }

    public static void resetCurrencyAmount(OrderFeeBaseDTO OrderFeeBaseDTO) {
        OrderFeeBaseDTO.clearCurrencyAmount();
    }

    public static void assignCurrencyAmountBytes(OrderFeeBaseDTO OrderFeeBaseDTO,
                                                 com.google.protobuf.ByteString extValue) {
        OrderFeeBaseDTO.setCurrencyAmountBytes(extValue);
    }

    /**
     * <code>string currencyAmount = 2;</code>
     */
    private void setCurrencyAmount(
            String value) {
        Objects.requireNonNull(value);

        currencyAmount_ = value;
    }

    /**
     * <code>string currencyAmount = 2;</code>
     */
    private void clearCurrencyAmount() {

        currencyAmount_ = getDefaultInstance().getCurrencyAmount();
    }

    /**
     * <code>string currencyAmount = 2;</code>
     */
    private void setCurrencyAmountBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        currencyAmount_ = value.toStringUtf8();
    }

    public static OrderFeeBaseDTO parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderFeeBaseDTO parseFrom(java.nio.ByteBuffer data,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderFeeBaseDTO parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderFeeBaseDTO parseFrom(com.google.protobuf.ByteString data,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderFeeBaseDTO parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderFeeBaseDTO parseFrom(byte[] data,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderFeeBaseDTO parseFrom(java.io.InputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderFeeBaseDTO parseFrom(java.io.InputStream input,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static OrderFeeBaseDTO parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderFeeBaseDTO parseDelimitedFrom(java.io.InputStream input,
                                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderFeeBaseDTO parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderFeeBaseDTO parseFrom(com.google.protobuf.CodedInputStream input,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderFeeBaseDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderFeeBaseDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "feeType_",
                        "currencyAmount_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208"
                                +
                                "\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OrderFeeBaseDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderFeeBaseDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderFeeBaseDTO>(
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


    private static final OrderFeeBaseDTO DEFAULT_INSTANCE;

    static {
        OrderFeeBaseDTO defaultInstance = new OrderFeeBaseDTO();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OrderFeeBaseDTO.class,
                defaultInstance);
    }

    public static OrderFeeBaseDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderFeeBaseDTO getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OrderFeeBaseDTO> PARSER;

    public static com.google.protobuf.Parser<OrderFeeBaseDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code com.velsatia.protoapi.order.OrderFeeBaseDTO}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<OrderFeeBaseDTO, Builder> implements
            OrderFeeBaseDTOOrBuilder {
        // Construct using com.velsatia.protoapi.order.OrderFeeBaseDTO.newBuilder()
        private Builder() {
            super(OrderFeeBaseDTO.getDefaultInstanceForBuilder());
        }


        /**
         * <code>string feeType = 1;</code>
         */
        @Override
        public String getFeeType() {
            return instance.getFeeType();
        }

        /**
         * <code>string feeType = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getFeeTypeBytes() {
            return instance.getFeeTypeBytes();
        }

        /**
         * <code>string feeType = 1;</code>
         */
        public Builder setFeeType(
                String value) {
            copyOnWrite();
            OrderFeeBaseDTO.assignFeeType(instance, value);
            return this;
        }

        /**
         * <code>string feeType = 1;</code>
         */
        public Builder clearFeeType() {
            copyOnWrite();
            OrderFeeBaseDTO.resetFeeType(instance);
            return this;
        }

        /**
         * <code>string feeType = 1;</code>
         */
        public Builder setFeeTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            OrderFeeBaseDTO.assignFeeTypeBytes(instance, value);
            return this;
        }

        /**
         * <code>string currencyAmount = 2;</code>
         */
        @Override
        public String getCurrencyAmount() {
            return instance.getCurrencyAmount();
        }

        /**
         * <code>string currencyAmount = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getCurrencyAmountBytes() {
            return instance.getCurrencyAmountBytes();
        }

        /**
         * <code>string currencyAmount = 2;</code>
         */
        public Builder setCurrencyAmount(
                String value) {
            copyOnWrite();
            OrderFeeBaseDTO.assignCurrencyAmount(instance, value);
            return this;
        }

        /**
         * <code>string currencyAmount = 2;</code>
         */
        public Builder clearCurrencyAmount() {
            copyOnWrite();
            OrderFeeBaseDTO.resetCurrencyAmount(instance);
            return this;
        }

        /**
         * <code>string currencyAmount = 2;</code>
         */
        public Builder setCurrencyAmountBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            OrderFeeBaseDTO.assignCurrencyAmountBytes(instance, value);
            return this;
        }
    }
}
