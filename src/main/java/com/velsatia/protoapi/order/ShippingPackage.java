package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class ShippingPackage extends GeneratedMessageLite<ShippingPackage, ShippingPackage.Builder> implements ShippingPackageOrBuilder {
    public static final int DUTYINSURANCEDISABLEDINFO_FIELD_NUMBER = 5;
    public static final int DUTYINSURANCE_FIELD_NUMBER = 4;
    public static final int DUTY_FIELD_NUMBER = 3;
    public static final int PACKAGEPRODUCTS_FIELD_NUMBER = 2;
    private static volatile Parser<ShippingPackage> PARSER = null;
    public static final int SHIPPINGMETHODS_FIELD_NUMBER = 1;
    private static final ShippingPackage DEFAULT_INSTANCE = new ShippingPackage();
    private DisplayText duty_;
    private DisplayText dutyInsurance_;
    private OrderCostDisabledText dutyInsuranceDisabledInfo_;
    private Internal.ProtobufList<OrderProduct> packageProducts_ = emptyProtobufList();
    private Internal.ProtobufList<ShippingMethod> shippingMethods_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ShippingPackage.class, DEFAULT_INSTANCE);
    }

    private ShippingPackage() {
    }

    public static ShippingPackage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShippingPackage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ShippingPackage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void addAllPackageProducts(Iterable<? extends OrderProduct> iterable) {
        ensurePackageProductsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.packageProducts_);
    }

    public static void addAllPackageProductsTo(ShippingPackage instance, Iterable<? extends OrderProduct> iterable) {
        instance.addAllPackageProducts(iterable);
    }

    private void addAllShippingMethods(Iterable<? extends ShippingMethod> iterable) {
        ensureShippingMethodsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.shippingMethods_);
    }

    public static void addAllShippingMethodsTo(ShippingPackage instance, Iterable<? extends ShippingMethod> iterable) {
        instance.addAllShippingMethods(iterable);
    }

    private void addPackageProducts(int i, OrderProduct orderProduct) {
        Objects.requireNonNull(orderProduct);
        ensurePackageProductsIsMutable();
        this.packageProducts_.add(i, orderProduct);
    }

    public static void addPackageProductAt(ShippingPackage instance, int i, OrderProduct orderProduct) {
        instance.addPackageProducts(i, orderProduct);
    }

    private void addPackageProducts(OrderProduct orderProduct) {
        Objects.requireNonNull(orderProduct);
        ensurePackageProductsIsMutable();
        this.packageProducts_.add(orderProduct);
    }

    public static void addPackageProductTo(ShippingPackage instance, OrderProduct orderProduct) {
        instance.addPackageProducts(orderProduct);
    }

    private void addShippingMethods(int i, ShippingMethod shippingMethod) {
        Objects.requireNonNull(shippingMethod);
        ensureShippingMethodsIsMutable();
        this.shippingMethods_.add(i, shippingMethod);
    }

    public static void addShippingMethodAt(ShippingPackage instance, int i, ShippingMethod shippingMethod) {
        instance.addShippingMethods(i, shippingMethod);
    }

    private void addShippingMethods(ShippingMethod shippingMethod) {
        Objects.requireNonNull(shippingMethod);
        ensureShippingMethodsIsMutable();
        this.shippingMethods_.add(shippingMethod);
    }

    public static void addShippingMethodTo(ShippingPackage instance, ShippingMethod shippingMethod) {
        instance.addShippingMethods(shippingMethod);
    }

    private void clearDuty() {
        this.duty_ = null;
    }

    public static void clearDutyOf(ShippingPackage instance) {
        instance.clearDuty();
    }

    private void clearDutyInsurance() {
        this.dutyInsurance_ = null;
    }

    public static void clearDutyInsuranceOf(ShippingPackage instance) {
        instance.clearDutyInsurance();
    }

    private void clearDutyInsuranceDisabledInfo() {
        this.dutyInsuranceDisabledInfo_ = null;
    }

    public static void clearDutyInsuranceDisabledInfoOf(ShippingPackage instance) {
        instance.clearDutyInsuranceDisabledInfo();
    }

    private void clearPackageProducts() {
        this.packageProducts_ = emptyProtobufList();
    }

    public static void clearPackageProductsOf(ShippingPackage instance) {
        instance.clearPackageProducts();
    }

    private void clearShippingMethods() {
        this.shippingMethods_ = emptyProtobufList();
    }

    public static void clearShippingMethodsOf(ShippingPackage instance) {
        instance.clearShippingMethods();
    }

    private void ensurePackageProductsIsMutable() {
        if (!this.packageProducts_.isModifiable()) {
            this.packageProducts_ = mutableCopy(this.packageProducts_);
        }
    }

    private void ensureShippingMethodsIsMutable() {
        if (!this.shippingMethods_.isModifiable()) {
            this.shippingMethods_ = mutableCopy(this.shippingMethods_);
        }
    }

    public static ShippingPackage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ShippingPackage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ShippingPackage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ShippingPackage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ShippingPackage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ShippingPackage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ShippingPackage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ShippingPackage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ShippingPackage parseFrom(InputStream inputStream) throws IOException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ShippingPackage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ShippingPackage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ShippingPackage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ShippingPackage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ShippingPackage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ShippingPackage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    private void mergeDuty(DisplayText displayText) {
        Objects.requireNonNull(displayText);
        DisplayText displayText2 = this.duty_;
        if (displayText2 == null || displayText2 == DisplayText.getDefaultInstance()) {
            this.duty_ = displayText;
        } else {
            this.duty_ = DisplayText.newBuilder(this.duty_).mergeFrom(displayText).buildPartial();
        }
    }

    public static void mergeDutyOf(ShippingPackage instance, DisplayText displayText) {
        instance.mergeDuty(displayText);
    }

    private void mergeDutyInsurance(DisplayText displayText) {
        Objects.requireNonNull(displayText);
        DisplayText displayText2 = this.dutyInsurance_;
        if (displayText2 == null || displayText2 == DisplayText.getDefaultInstance()) {
            this.dutyInsurance_ = displayText;
        } else {
            this.dutyInsurance_ = DisplayText.newBuilder(this.dutyInsurance_).mergeFrom(displayText).buildPartial();
        }
    }

    public static void mergeDutyInsuranceOf(ShippingPackage instance, DisplayText displayText) {
        instance.mergeDutyInsurance(displayText);
    }

    private void mergeDutyInsuranceDisabledInfo(OrderCostDisabledText orderCostDisabledText) {
        Objects.requireNonNull(orderCostDisabledText);
        OrderCostDisabledText orderCostDisabledText2 = this.dutyInsuranceDisabledInfo_;
        if (orderCostDisabledText2 == null || orderCostDisabledText2 == OrderCostDisabledText.getDefaultInstance()) {
            this.dutyInsuranceDisabledInfo_ = orderCostDisabledText;
        } else {
            this.dutyInsuranceDisabledInfo_ = OrderCostDisabledText.newBuilder(this.dutyInsuranceDisabledInfo_).mergeFrom(orderCostDisabledText).buildPartial();
        }
    }

    public static void mergeDutyInsuranceDisabledInfoOf(ShippingPackage instance, OrderCostDisabledText orderCostDisabledText) {
        instance.mergeDutyInsuranceDisabledInfo(orderCostDisabledText);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ShippingPackage shippingPackage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(shippingPackage);
    }

    private void removePackageProducts(int i) {
        ensurePackageProductsIsMutable();
        this.packageProducts_.remove(i);
    }

    public static void removePackageProductAt(ShippingPackage instance, int i) {
        instance.removePackageProducts(i);
    }

    private void removeShippingMethods(int i) {
        ensureShippingMethodsIsMutable();
        this.shippingMethods_.remove(i);
    }

    public static void removeShippingMethodAt(ShippingPackage instance, int i) {
        instance.removeShippingMethods(i);
    }

    private void setDuty(DisplayText displayText) {
        Objects.requireNonNull(displayText);
        this.duty_ = displayText;
    }

    public static void setDutyOf(ShippingPackage instance, DisplayText displayText) {
        instance.setDuty(displayText);
    }

    private void setDutyInsurance(DisplayText displayText) {
        Objects.requireNonNull(displayText);
        this.dutyInsurance_ = displayText;
    }

    public static void setDutyInsuranceOf(ShippingPackage instance, DisplayText displayText) {
        instance.setDutyInsurance(displayText);
    }

    private void setDutyInsuranceDisabledInfo(OrderCostDisabledText orderCostDisabledText) {
        Objects.requireNonNull(orderCostDisabledText);
        this.dutyInsuranceDisabledInfo_ = orderCostDisabledText;
    }

    public static void setDutyInsuranceDisabledInfoOf(ShippingPackage instance, OrderCostDisabledText orderCostDisabledText) {
        instance.setDutyInsuranceDisabledInfo(orderCostDisabledText);
    }

    private void setPackageProducts(int i, OrderProduct orderProduct) {
        Objects.requireNonNull(orderProduct);
        ensurePackageProductsIsMutable();
        this.packageProducts_.set(i, orderProduct);
    }

    public static void setPackageProductAt(ShippingPackage instance, int i, OrderProduct orderProduct) {
        instance.setPackageProducts(i, orderProduct);
    }

    private void setShippingMethods(int i, ShippingMethod shippingMethod) {
        Objects.requireNonNull(shippingMethod);
        ensureShippingMethodsIsMutable();
        this.shippingMethods_.set(i, shippingMethod);
    }

    public static void setShippingMethodAt(ShippingPackage instance, int i, ShippingMethod shippingMethod) {
        instance.setShippingMethods(i, shippingMethod);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ShippingPackage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003\t\u0004\t\u0005\t", new Object[]{"shippingMethods_", ShippingMethod.class, "packageProducts_", OrderProduct.class, "duty_", "dutyInsurance_", "dutyInsuranceDisabledInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ShippingPackage> parser = PARSER;
                if (parser == null) {
                    synchronized (ShippingPackage.class) {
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

    @Override // ShippingPackageOrBuilder
    public DisplayText getDuty() {
        DisplayText displayText = this.duty_;
        return displayText == null ? DisplayText.getDefaultInstance() : displayText;
    }

    @Override // ShippingPackageOrBuilder
    public DisplayText getDutyInsurance() {
        DisplayText displayText = this.dutyInsurance_;
        return displayText == null ? DisplayText.getDefaultInstance() : displayText;
    }

    @Override // ShippingPackageOrBuilder
    public OrderCostDisabledText getDutyInsuranceDisabledInfo() {
        OrderCostDisabledText orderCostDisabledText = this.dutyInsuranceDisabledInfo_;
        return orderCostDisabledText == null ? OrderCostDisabledText.getDefaultInstance() : orderCostDisabledText;
    }

    @Override // ShippingPackageOrBuilder
    public OrderProduct getPackageProducts(int i) {
        return this.packageProducts_.get(i);
    }

    @Override // ShippingPackageOrBuilder
    public int getPackageProductsCount() {
        return this.packageProducts_.size();
    }

    @Override // ShippingPackageOrBuilder
    public List<OrderProduct> getPackageProductsList() {
        return this.packageProducts_;
    }

    public OrderProductOrBuilder getPackageProductsOrBuilder(int i) {
        return this.packageProducts_.get(i);
    }

    public List<? extends OrderProductOrBuilder> getPackageProductsOrBuilderList() {
        return this.packageProducts_;
    }

    @Override // ShippingPackageOrBuilder
    public ShippingMethod getShippingMethods(int i) {
        return this.shippingMethods_.get(i);
    }

    @Override // ShippingPackageOrBuilder
    public int getShippingMethodsCount() {
        return this.shippingMethods_.size();
    }

    @Override // ShippingPackageOrBuilder
    public List<ShippingMethod> getShippingMethodsList() {
        return this.shippingMethods_;
    }

    public ShippingMethodOrBuilder getShippingMethodsOrBuilder(int i) {
        return this.shippingMethods_.get(i);
    }

    public List<? extends ShippingMethodOrBuilder> getShippingMethodsOrBuilderList() {
        return this.shippingMethods_;
    }

    @Override // ShippingPackageOrBuilder
    public boolean hasDuty() {
        return this.duty_ != null;
    }

    @Override // ShippingPackageOrBuilder
    public boolean hasDutyInsurance() {
        return this.dutyInsurance_ != null;
    }

    @Override // ShippingPackageOrBuilder
    public boolean hasDutyInsuranceDisabledInfo() {
        return this.dutyInsuranceDisabledInfo_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ShippingPackage, Builder> implements ShippingPackageOrBuilder {
        private Builder() {
            super(ShippingPackage.defaultInstance());
        }

        public final Builder addAllPackageProducts(Iterable<? extends OrderProduct> iterable) {
            copyOnWrite();
            ShippingPackage.addAllPackageProductsTo((ShippingPackage) this.instance, iterable);
            return this;
        }

        public final Builder addAllShippingMethods(Iterable<? extends ShippingMethod> iterable) {
            copyOnWrite();
            ShippingPackage.addAllShippingMethodsTo((ShippingPackage) this.instance, iterable);
            return this;
        }

        public final Builder addPackageProducts(int i, OrderProduct orderProduct) {
            copyOnWrite();
            ShippingPackage.addPackageProductAt((ShippingPackage) this.instance, i, orderProduct);
            return this;
        }

        public final Builder addPackageProducts(int i, OrderProduct.Builder builder) {
            copyOnWrite();
            ShippingPackage.addPackageProductAt((ShippingPackage) this.instance, i, builder.build());
            return this;
        }

        public final Builder addPackageProducts(OrderProduct orderProduct) {
            copyOnWrite();
            ShippingPackage.addPackageProductTo((ShippingPackage) this.instance, orderProduct);
            return this;
        }

        public final Builder addPackageProducts(OrderProduct.Builder builder) {
            copyOnWrite();
            ShippingPackage.addPackageProductTo((ShippingPackage) this.instance, builder.build());
            return this;
        }

        public final Builder addShippingMethods(int i, ShippingMethod shippingMethod) {
            copyOnWrite();
            ShippingPackage.addShippingMethodAt((ShippingPackage) this.instance, i, shippingMethod);
            return this;
        }

        public final Builder addShippingMethods(int i, ShippingMethod.Builder builder) {
            copyOnWrite();
            ShippingPackage.addShippingMethodAt((ShippingPackage) this.instance, i, builder.build());
            return this;
        }

        public final Builder addShippingMethods(ShippingMethod shippingMethod) {
            copyOnWrite();
            ShippingPackage.addShippingMethodTo((ShippingPackage) this.instance, shippingMethod);
            return this;
        }

        public final Builder addShippingMethods(ShippingMethod.Builder builder) {
            copyOnWrite();
            ShippingPackage.addShippingMethodTo((ShippingPackage) this.instance, builder.build());
            return this;
        }

        public final Builder clearDuty() {
            copyOnWrite();
            ShippingPackage.clearDutyOf((ShippingPackage) this.instance);
            return this;
        }

        public final Builder clearDutyInsurance() {
            copyOnWrite();
            ShippingPackage.clearDutyInsuranceOf((ShippingPackage) this.instance);
            return this;
        }

        public final Builder clearDutyInsuranceDisabledInfo() {
            copyOnWrite();
            ShippingPackage.clearDutyInsuranceDisabledInfoOf((ShippingPackage) this.instance);
            return this;
        }

        public final Builder clearPackageProducts() {
            copyOnWrite();
            ShippingPackage.clearPackageProductsOf((ShippingPackage) this.instance);
            return this;
        }

        public final Builder clearShippingMethods() {
            copyOnWrite();
            ShippingPackage.clearShippingMethodsOf((ShippingPackage) this.instance);
            return this;
        }

        @Override // ShippingPackageOrBuilder
        public final DisplayText getDuty() {
            return ((ShippingPackage) this.instance).getDuty();
        }

        @Override // ShippingPackageOrBuilder
        public final DisplayText getDutyInsurance() {
            return ((ShippingPackage) this.instance).getDutyInsurance();
        }

        @Override // ShippingPackageOrBuilder
        public final OrderCostDisabledText getDutyInsuranceDisabledInfo() {
            return ((ShippingPackage) this.instance).getDutyInsuranceDisabledInfo();
        }

        @Override // ShippingPackageOrBuilder
        public final OrderProduct getPackageProducts(int i) {
            return ((ShippingPackage) this.instance).getPackageProducts(i);
        }

        @Override // ShippingPackageOrBuilder
        public final int getPackageProductsCount() {
            return ((ShippingPackage) this.instance).getPackageProductsCount();
        }

        @Override // ShippingPackageOrBuilder
        public final List<OrderProduct> getPackageProductsList() {
            return Collections.unmodifiableList(((ShippingPackage) this.instance).getPackageProductsList());
        }

        @Override // ShippingPackageOrBuilder
        public final ShippingMethod getShippingMethods(int i) {
            return ((ShippingPackage) this.instance).getShippingMethods(i);
        }

        @Override // ShippingPackageOrBuilder
        public final int getShippingMethodsCount() {
            return ((ShippingPackage) this.instance).getShippingMethodsCount();
        }

        @Override // ShippingPackageOrBuilder
        public final List<ShippingMethod> getShippingMethodsList() {
            return Collections.unmodifiableList(((ShippingPackage) this.instance).getShippingMethodsList());
        }

        @Override // ShippingPackageOrBuilder
        public final boolean hasDuty() {
            return ((ShippingPackage) this.instance).hasDuty();
        }

        @Override // ShippingPackageOrBuilder
        public final boolean hasDutyInsurance() {
            return ((ShippingPackage) this.instance).hasDutyInsurance();
        }

        @Override // ShippingPackageOrBuilder
        public final boolean hasDutyInsuranceDisabledInfo() {
            return ((ShippingPackage) this.instance).hasDutyInsuranceDisabledInfo();
        }

        public final Builder mergeDuty(DisplayText displayText) {
            copyOnWrite();
            ShippingPackage.mergeDutyOf((ShippingPackage) this.instance, displayText);
            return this;
        }

        public final Builder mergeDutyInsurance(DisplayText displayText) {
            copyOnWrite();
            ShippingPackage.mergeDutyInsuranceOf((ShippingPackage) this.instance, displayText);
            return this;
        }

        public final Builder mergeDutyInsuranceDisabledInfo(OrderCostDisabledText orderCostDisabledText) {
            copyOnWrite();
            ShippingPackage.mergeDutyInsuranceDisabledInfoOf((ShippingPackage) this.instance, orderCostDisabledText);
            return this;
        }

        public final Builder removePackageProducts(int i) {
            copyOnWrite();
            ShippingPackage.removePackageProductAt((ShippingPackage) this.instance, i);
            return this;
        }

        public final Builder removeShippingMethods(int i) {
            copyOnWrite();
            ShippingPackage.removeShippingMethodAt((ShippingPackage) this.instance, i);
            return this;
        }

        public final Builder setDuty(DisplayText displayText) {
            copyOnWrite();
            ShippingPackage.setDutyOf((ShippingPackage) this.instance, displayText);
            return this;
        }

        public final Builder setDuty(DisplayText.Builder builder) {
            copyOnWrite();
            ShippingPackage.setDutyOf((ShippingPackage) this.instance, builder.build());
            return this;
        }

        public final Builder setDutyInsurance(DisplayText displayText) {
            copyOnWrite();
            ShippingPackage.setDutyInsuranceOf((ShippingPackage) this.instance, displayText);
            return this;
        }

        public final Builder setDutyInsurance(DisplayText.Builder builder) {
            copyOnWrite();
            ShippingPackage.setDutyInsuranceOf((ShippingPackage) this.instance, builder.build());
            return this;
        }

        public final Builder setDutyInsuranceDisabledInfo(OrderCostDisabledText orderCostDisabledText) {
            copyOnWrite();
            ShippingPackage.setDutyInsuranceDisabledInfoOf((ShippingPackage) this.instance, orderCostDisabledText);
            return this;
        }

        public final Builder setDutyInsuranceDisabledInfo(OrderCostDisabledText.Builder builder) {
            copyOnWrite();
            ShippingPackage.setDutyInsuranceDisabledInfoOf((ShippingPackage) this.instance, builder.build());
            return this;
        }

        public final Builder setPackageProducts(int i, OrderProduct orderProduct) {
            copyOnWrite();
            ShippingPackage.setPackageProductAt((ShippingPackage) this.instance, i, orderProduct);
            return this;
        }

        public final Builder setPackageProducts(int i, OrderProduct.Builder builder) {
            copyOnWrite();
            ShippingPackage.setPackageProductAt((ShippingPackage) this.instance, i, builder.build());
            return this;
        }

        public final Builder setShippingMethods(int i, ShippingMethod shippingMethod) {
            copyOnWrite();
            ShippingPackage.setShippingMethodAt((ShippingPackage) this.instance, i, shippingMethod);
            return this;
        }

        public final Builder setShippingMethods(int i, ShippingMethod.Builder builder) {
            copyOnWrite();
            ShippingPackage.setShippingMethodAt((ShippingPackage) this.instance, i, builder.build());
            return this;
        }
    }
}
