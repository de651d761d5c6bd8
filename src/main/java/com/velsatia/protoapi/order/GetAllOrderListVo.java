package com.velsatia.protoapi.order;

import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code GetAllOrderListVo}
 */
public final class GetAllOrderListVo extends
        com.google.protobuf.GeneratedMessageLite<
                GetAllOrderListVo, GetAllOrderListVo.Builder> implements
        GetAllOrderListVoOrBuilder {
    private GetAllOrderListVo() {
        orderSummary_ = emptyProtobufList();
        orderCount_ = emptyProtobufList();
    }

    public static final int ORDERSUMMARY_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<OrderSummary> orderSummary_;

    @Override
    public List<OrderSummary> getOrderSummaryList() {
        return orderSummary_;
    }

    public List<? extends OrderSummaryOrBuilder>
    getOrderSummaryOrBuilderList() {
        return orderSummary_;
    }

    @Override
    public int getOrderSummaryCount() {
        return orderSummary_.size();
    }

    @Override
    public OrderSummary getOrderSummary(int index) {
        return orderSummary_.get(index);
    }

    public OrderSummaryOrBuilder getOrderSummaryOrBuilder(
            int index) {
        return orderSummary_.get(index);
    }

    private void ensureOrderSummaryIsMutable() {
        if (!orderSummary_.isModifiable()) {
            orderSummary_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(orderSummary_);
        }
    }

    private void setOrderSummary(
            int index, OrderSummary value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOrderSummaryIsMutable();
        orderSummary_.set(index, value);
    }

    private void addOrderSummary(OrderSummary value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOrderSummaryIsMutable();
        orderSummary_.add(value);
    }

    private void addOrderSummary(
            int index, OrderSummary value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOrderSummaryIsMutable();
        orderSummary_.add(index, value);
    }

    private void addAllOrderSummary(
            Iterable<? extends OrderSummary> values) {
        ensureOrderSummaryIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, orderSummary_);
    }

    private void clearOrderSummary() {
        orderSummary_ = emptyProtobufList();
    }

    private void removeOrderSummary(int index) {
        ensureOrderSummaryIsMutable();
        orderSummary_.remove(index);
    }

    public static final int ORDERCOUNT_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<OrderCountSummary> orderCount_;

    @Override
    public List<OrderCountSummary> getOrderCountList() {
        return orderCount_;
    }

    public List<? extends OrderCountSummaryOrBuilder>
    getOrderCountOrBuilderList() {
        return orderCount_;
    }

    @Override
    public int getOrderCountCount() {
        return orderCount_.size();
    }

    @Override
    public OrderCountSummary getOrderCount(int index) {
        return orderCount_.get(index);
    }

    public OrderCountSummaryOrBuilder getOrderCountOrBuilder(
            int index) {
        return orderCount_.get(index);
    }

    private void ensureOrderCountIsMutable() {
        if (!orderCount_.isModifiable()) {
            orderCount_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(orderCount_);
        }
    }

    private void setOrderCount(
            int index, OrderCountSummary value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOrderCountIsMutable();
        orderCount_.set(index, value);
    }

    private void addOrderCount(OrderCountSummary value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOrderCountIsMutable();
        orderCount_.add(value);
    }

    private void addOrderCount(
            int index, OrderCountSummary value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOrderCountIsMutable();
        orderCount_.add(index, value);
    }

    private void addAllOrderCount(
            Iterable<? extends OrderCountSummary> values) {
        ensureOrderCountIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, orderCount_);
    }

    private void clearOrderCount() {
        orderCount_ = emptyProtobufList();
    }

    private void removeOrderCount(int index) {
        ensureOrderCountIsMutable();
        orderCount_.remove(index);
    }

    public static GetAllOrderListVo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetAllOrderListVo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllOrderListVo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetAllOrderListVo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllOrderListVo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetAllOrderListVo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAllOrderListVo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetAllOrderListVo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAllOrderListVo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetAllOrderListVo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAllOrderListVo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetAllOrderListVo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetAllOrderListVo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GetAllOrderListVo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetAllOrderListVo, Builder> implements
            GetAllOrderListVoOrBuilder {
        // Construct using GetAllOrderListVo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<OrderSummary> getOrderSummaryList() {
            return Collections.unmodifiableList(
                    instance.getOrderSummaryList());
        }

        @Override
        public int getOrderSummaryCount() {
            return instance.getOrderSummaryCount();
        }
        @Override
        public OrderSummary getOrderSummary(int index) {
            return instance.getOrderSummary(index);
        }
        public Builder setOrderSummary(
                int index, OrderSummary value) {
            copyOnWrite();
            instance.setOrderSummary(index, value);
            return this;
        }
        public Builder setOrderSummary(
                int index,
                OrderSummary.Builder builderForValue) {
            copyOnWrite();
            instance.setOrderSummary(index,
                    builderForValue.build());
            return this;
        }
        public Builder addOrderSummary(OrderSummary value) {
            copyOnWrite();
            instance.addOrderSummary(value);
            return this;
        }
        public Builder addOrderSummary(
                int index, OrderSummary value) {
            copyOnWrite();
            instance.addOrderSummary(index, value);
            return this;
        }
        public Builder addOrderSummary(
                OrderSummary.Builder builderForValue) {
            copyOnWrite();
            instance.addOrderSummary(builderForValue.build());
            return this;
        }
        public Builder addOrderSummary(
                int index,
                OrderSummary.Builder builderForValue) {
            copyOnWrite();
            instance.addOrderSummary(index, builderForValue.build());
            return this;
        }
        public Builder addAllOrderSummary(
                Iterable<? extends OrderSummary> values) {
            copyOnWrite();
            instance.addAllOrderSummary(values);
            return this;
        }
        public Builder clearOrderSummary() {
            copyOnWrite();
            instance.clearOrderSummary();
            return this;
        }
        public Builder removeOrderSummary(int index) {
            copyOnWrite();
            instance.removeOrderSummary(index);
            return this;
        }

        @Override
        public List<OrderCountSummary> getOrderCountList() {
            return Collections.unmodifiableList(
                    instance.getOrderCountList());
        }

        @Override
        public int getOrderCountCount() {
            return instance.getOrderCountCount();
        }
        @Override
        public OrderCountSummary getOrderCount(int index) {
            return instance.getOrderCount(index);
        }
        public Builder setOrderCount(
                int index, OrderCountSummary value) {
            copyOnWrite();
            instance.setOrderCount(index, value);
            return this;
        }
        public Builder setOrderCount(
                int index,
                OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            instance.setOrderCount(index,
                    builderForValue.build());
            return this;
        }
        public Builder addOrderCount(OrderCountSummary value) {
            copyOnWrite();
            instance.addOrderCount(value);
            return this;
        }
        public Builder addOrderCount(
                int index, OrderCountSummary value) {
            copyOnWrite();
            instance.addOrderCount(index, value);
            return this;
        }
        public Builder addOrderCount(
                OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            instance.addOrderCount(builderForValue.build());
            return this;
        }
        public Builder addOrderCount(
                int index,
                OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            instance.addOrderCount(index, builderForValue.build());
            return this;
        }
        public Builder addAllOrderCount(
                Iterable<? extends OrderCountSummary> values) {
            copyOnWrite();
            instance.addAllOrderCount(values);
            return this;
        }
        public Builder clearOrderCount() {
            copyOnWrite();
            instance.clearOrderCount();
            return this;
        }
        public Builder removeOrderCount(int index) {
            copyOnWrite();
            instance.removeOrderCount(index);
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
                return new GetAllOrderListVo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "orderSummary_",
                        OrderSummary.class,
                        "orderCount_",
                        OrderCountSummary.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001" +
                                "\u001b\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetAllOrderListVo> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAllOrderListVo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetAllOrderListVo>(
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


    private static final GetAllOrderListVo DEFAULT_INSTANCE;
    static {
        GetAllOrderListVo defaultInstance = new GetAllOrderListVo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetAllOrderListVo.class, defaultInstance);
    }

    public static GetAllOrderListVo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAllOrderListVo> PARSER;

    public static com.google.protobuf.Parser<GetAllOrderListVo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
