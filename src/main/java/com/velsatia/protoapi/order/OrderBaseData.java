package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class OrderBaseData extends GeneratedMessageLite<OrderBaseData, OrderBaseData.Builder> implements OrderBaseDataOrBuilder {
    private static final OrderBaseData DEFAULT_INSTANCE;
    public static final int CURRENCY_FIELD_NUMBER = 2;
    public static final int ORDERID_FIELD_NUMBER = 1;
    private static volatile Parser<OrderBaseData> PARSER = null;
    public static final int PAYAMOUNT_FIELD_NUMBER = 3;
    public static final int SHIPPINGADDRESSERRORS_FIELD_NUMBER = 5;
    public static final int SKIPCHECKOUTCOUNTER_FIELD_NUMBER = 4;
    private String currency_ = "";
    private long orderId_;
    private DisplayText payAmount_;
    private Internal.ProtobufList<String> shippingAddressErrors_ = emptyProtobufList();
    private boolean skipCheckoutCounter_;

    private OrderBaseData() {
    }

    private void setOrderId(long value) {
        this.orderId_ = value;
    }

    private void clearOrderId() {
        this.orderId_ = 0;
    }

    private void setCurrency(String value) {
        if (value != null) {
            this.currency_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearCurrency() {
        this.currency_ = getDefaultInstance().getCurrency();
    }

    private void setCurrencyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.currency_ = value.toStringUtf8();
    }

    private void setPayAmount(DisplayText value) {
        if (value != null) {
            this.payAmount_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void mergePayAmount(DisplayText value) {
        if (value != null) {
            DisplayText displayText = this.payAmount_;
            if (displayText == null || displayText == DisplayText.getDefaultInstance()) {
                this.payAmount_ = value;
            } else {
                this.payAmount_ = DisplayText.newBuilder(this.payAmount_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void clearPayAmount() {
        this.payAmount_ = null;
    }

    private void setSkipCheckoutCounter(boolean value) {
        this.skipCheckoutCounter_ = value;
    }

    private void clearSkipCheckoutCounter() {
        this.skipCheckoutCounter_ = false;
    }

    private void setShippingAddressErrors(int index, String value) {
        if (value != null) {
            ensureShippingAddressErrorsIsMutable();
            this.shippingAddressErrors_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addShippingAddressErrors(String value) {
        if (value != null) {
            ensureShippingAddressErrorsIsMutable();
            this.shippingAddressErrors_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllShippingAddressErrors(Iterable<String> values) {
        ensureShippingAddressErrorsIsMutable();
        addAll(values, this.shippingAddressErrors_);
    }

    private void clearShippingAddressErrors() {
        this.shippingAddressErrors_ = emptyProtobufList();
    }

    private void addShippingAddressErrorsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureShippingAddressErrorsIsMutable();
        this.shippingAddressErrors_.add(value.toStringUtf8());
    }

    // Static accessors used by the Builder.
    public static OrderBaseData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setOrderId(OrderBaseData data, long value) {
        data.setOrderId(value);
    }

    public static void clearSkipCheckoutCounter(OrderBaseData data) {
        data.clearSkipCheckoutCounter();
    }

    public static void setShippingAddressErrors(OrderBaseData data, int index, String value) {
        data.setShippingAddressErrors(index, value);
    }

    public static void addShippingAddressErrors(OrderBaseData data, String value) {
        data.addShippingAddressErrors(value);
    }

    public static void addAllShippingAddressErrors(OrderBaseData data, Iterable values) {
        data.addAllShippingAddressErrors(values);
    }

    public static void clearShippingAddressErrors(OrderBaseData data) {
        data.clearShippingAddressErrors();
    }

    public static void addShippingAddressErrorsBytes(OrderBaseData data, ByteString value) {
        data.addShippingAddressErrorsBytes(value);
    }

    public static void clearOrderId(OrderBaseData data) {
        data.clearOrderId();
    }

    public static void setCurrency(OrderBaseData data, String value) {
        data.setCurrency(value);
    }

    public static void clearCurrency(OrderBaseData data) {
        data.clearCurrency();
    }

    public static void setCurrencyBytes(OrderBaseData data, ByteString value) {
        data.setCurrencyBytes(value);
    }

    public static void setPayAmount(OrderBaseData data, DisplayText value) {
        data.setPayAmount(value);
    }

    public static void mergePayAmount(OrderBaseData data, DisplayText value) {
        data.mergePayAmount(value);
    }

    public static void clearPayAmount(OrderBaseData data) {
        data.clearPayAmount();
    }

    public static void setSkipCheckoutCounter(OrderBaseData data, boolean value) {
        data.setSkipCheckoutCounter(value);
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public long getOrderId() {
        return this.orderId_;
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public String getCurrency() {
        return this.currency_;
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public ByteString getCurrencyBytes() {
        return ByteString.copyFromUtf8(this.currency_);
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public boolean hasPayAmount() {
        return this.payAmount_ != null;
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public DisplayText getPayAmount() {
        DisplayText displayText = this.payAmount_;
        return displayText == null ? DisplayText.getDefaultInstance() : displayText;
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public boolean getSkipCheckoutCounter() {
        return this.skipCheckoutCounter_;
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public List<String> getShippingAddressErrorsList() {
        return this.shippingAddressErrors_;
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public int getShippingAddressErrorsCount() {
        return this.shippingAddressErrors_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public String getShippingAddressErrors(int index) {
        return this.shippingAddressErrors_.get(index);
    }

    @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
    public ByteString getShippingAddressErrorsBytes(int index) {
        return ByteString.copyFromUtf8(this.shippingAddressErrors_.get(index));
    }

    private void ensureShippingAddressErrorsIsMutable() {
        if (!this.shippingAddressErrors_.isModifiable()) {
            this.shippingAddressErrors_ = GeneratedMessageLite.mutableCopy(this.shippingAddressErrors_);
        }
    }

    public static OrderBaseData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderBaseData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderBaseData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderBaseData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderBaseData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderBaseData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderBaseData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderBaseData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderBaseData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderBaseData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderBaseData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderBaseData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderBaseData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderBaseData, Builder> implements OrderBaseDataOrBuilder {
        private Builder() {
            super(OrderBaseData.defaultInstance());
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public long getOrderId() {
            return this.instance.getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            OrderBaseData.setOrderId(this.instance, value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            OrderBaseData.clearOrderId(this.instance);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public String getCurrency() {
            return this.instance.getCurrency();
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public ByteString getCurrencyBytes() {
            return this.instance.getCurrencyBytes();
        }

        public Builder setCurrency(String value) {
            copyOnWrite();
            OrderBaseData.setCurrency(this.instance, value);
            return this;
        }

        public Builder clearCurrency() {
            copyOnWrite();
            OrderBaseData.clearCurrency(this.instance);
            return this;
        }

        public Builder setCurrencyBytes(ByteString value) {
            copyOnWrite();
            OrderBaseData.setCurrencyBytes(this.instance, value);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public boolean hasPayAmount() {
            return this.instance.hasPayAmount();
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public DisplayText getPayAmount() {
            return this.instance.getPayAmount();
        }

        public Builder setPayAmount(DisplayText value) {
            copyOnWrite();
            OrderBaseData.setPayAmount(this.instance, value);
            return this;
        }

        public Builder setPayAmount(DisplayText.Builder builderForValue) {
            copyOnWrite();
            OrderBaseData.setPayAmount(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergePayAmount(DisplayText value) {
            copyOnWrite();
            OrderBaseData.mergePayAmount(this.instance, value);
            return this;
        }

        public Builder clearPayAmount() {
            copyOnWrite();
            OrderBaseData.clearPayAmount(this.instance);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public boolean getSkipCheckoutCounter() {
            return this.instance.getSkipCheckoutCounter();
        }

        public Builder setSkipCheckoutCounter(boolean value) {
            copyOnWrite();
            OrderBaseData.setSkipCheckoutCounter(this.instance, value);
            return this;
        }

        public Builder clearSkipCheckoutCounter() {
            copyOnWrite();
            OrderBaseData.clearSkipCheckoutCounter(this.instance);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public List<String> getShippingAddressErrorsList() {
            return Collections.unmodifiableList(((OrderBaseData) this.instance).getShippingAddressErrorsList());
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public int getShippingAddressErrorsCount() {
            return this.instance.getShippingAddressErrorsCount();
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public String getShippingAddressErrors(int index) {
            return this.instance.getShippingAddressErrors(index);
        }

        @Override // com.velsatia.protoapi.order.OrderBaseDataOrBuilder
        public ByteString getShippingAddressErrorsBytes(int index) {
            return this.instance.getShippingAddressErrorsBytes(index);
        }

        public Builder setShippingAddressErrors(int index, String value) {
            copyOnWrite();
            OrderBaseData.setShippingAddressErrors(this.instance, index, value);
            return this;
        }

        public Builder addShippingAddressErrors(String value) {
            copyOnWrite();
            OrderBaseData.addShippingAddressErrors(this.instance, value);
            return this;
        }

        public Builder addAllShippingAddressErrors(Iterable<String> values) {
            copyOnWrite();
            OrderBaseData.addAllShippingAddressErrors(this.instance, values);
            return this;
        }

        public Builder clearShippingAddressErrors() {
            copyOnWrite();
            OrderBaseData.clearShippingAddressErrors(this.instance);
            return this;
        }

        public Builder addShippingAddressErrorsBytes(ByteString value) {
            copyOnWrite();
            OrderBaseData.addShippingAddressErrorsBytes(this.instance, value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderBaseData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0\u0001\u0002\u0002\u0208\u0003\t\u0004\u0007\u0005\u021a", new Object[]{"orderId_", "currency_", "payAmount_", "skipCheckoutCounter_", "shippingAddressErrors_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderBaseData> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderBaseData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        OrderBaseData defaultInstance = new OrderBaseData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OrderBaseData.class, defaultInstance);
    }

    public static OrderBaseData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderBaseData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
