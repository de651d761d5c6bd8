package com.velsatia.protoapi.order;

public final class OrderFeatureABForm extends
        com.google.protobuf.GeneratedMessageLite<
                OrderFeatureABForm, OrderFeatureABForm.Builder> implements
        OrderFeatureABFormOrBuilder {
    private OrderFeatureABForm() {
        super();
    }

    public static final int ZEUSCOD202012_FIELD_NUMBER = 1;
    private boolean zeusCod202012_;

    @Override
    public boolean getZeusCod202012() {
        return zeusCod202012_;
    }

    public static void assignZeusCod202012(OrderFeatureABForm OrderFeatureABForm, boolean extValue) {
        OrderFeatureABForm.setZeusCod202012(extValue);
    }

    public static void resetZeusCod202012(OrderFeatureABForm OrderFeatureABForm) {
        OrderFeatureABForm.clearZeusCod202012();
    }

    private void setZeusCod202012(boolean value) {

        zeusCod202012_ = value;
    }

    private void clearZeusCod202012() {

        zeusCod202012_ = false;
    }

    public static final int SHIPPINGSUBSIDY_FIELD_NUMBER = 2;
    private boolean shippingSubSidy_;

    @Override
    public boolean getShippingSubSidy() {
        return shippingSubSidy_;
    }

    public static void assignShippingSubSidy(OrderFeatureABForm OrderFeatureABForm,
                                             boolean extValue) {
        OrderFeatureABForm.setShippingSubSidy(extValue);
    }

    public static void resetShippingSubSidy(OrderFeatureABForm OrderFeatureABForm) {
        OrderFeatureABForm.clearShippingSubSidy();
    }

    private void setShippingSubSidy(boolean value) {

        shippingSubSidy_ = value;
    }

    private void clearShippingSubSidy() {

        shippingSubSidy_ = false;
    }

    public static OrderFeatureABForm parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderFeatureABForm parseFrom(java.nio.ByteBuffer data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderFeatureABForm parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderFeatureABForm parseFrom(com.google.protobuf.ByteString data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderFeatureABForm parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderFeatureABForm parseFrom(byte[] data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderFeatureABForm parseFrom(java.io.InputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderFeatureABForm parseFrom(java.io.InputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static OrderFeatureABForm parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderFeatureABForm parseDelimitedFrom(java.io.InputStream input,
                                                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderFeatureABForm parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderFeatureABForm parseFrom(com.google.protobuf.CodedInputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderFeatureABForm prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderFeatureABForm();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "zeusCod202012_",
                        "shippingSubSidy_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007"
                                +
                                "\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OrderFeatureABForm> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderFeatureABForm.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderFeatureABForm>(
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


    private static final OrderFeatureABForm DEFAULT_INSTANCE;

    static {
        OrderFeatureABForm defaultInstance = new OrderFeatureABForm();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OrderFeatureABForm.class,
                defaultInstance);
    }

    public static OrderFeatureABForm getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderFeatureABForm getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OrderFeatureABForm> PARSER;

    public static com.google.protobuf.Parser<OrderFeatureABForm> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code com.velsatia.protoapi.order.OrderFeatureABForm}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<OrderFeatureABForm, Builder> implements
            OrderFeatureABFormOrBuilder {
        // Construct using com.velsatia.protoapi.order.OrderFeatureABForm.newBuilder()
        private Builder() {
            super(OrderFeatureABForm.getDefaultInstanceForBuilder());
        }


        @Override
        public boolean getZeusCod202012() {
            return instance.getZeusCod202012();
        }

        /**
         * <code>bool zeusCod202012 = 1;</code>
         */
        public Builder setZeusCod202012(boolean value) {
            copyOnWrite();
            OrderFeatureABForm.assignZeusCod202012(instance, value);
            return this;
        }

        /**
         * <code>bool zeusCod202012 = 1;</code>
         */
        public Builder clearZeusCod202012() {
            copyOnWrite();
            OrderFeatureABForm.resetZeusCod202012(instance);
            return this;
        }

        @Override
        public boolean getShippingSubSidy() {
            return instance.getShippingSubSidy();
        }

        /**
         * <code>bool shippingSubSidy = 2;</code>
         */
        public Builder setShippingSubSidy(boolean value) {
            copyOnWrite();
            OrderFeatureABForm.assignShippingSubSidy(instance, value);
            return this;
        }

        /**
         * <code>bool shippingSubSidy = 2;</code>
         */
        public Builder clearShippingSubSidy() {
            copyOnWrite();
            OrderFeatureABForm.resetShippingSubSidy(instance);
            return this;
        }
    }
}
