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

public final class ProductPreReviewInfo
        extends GeneratedMessageLite<ProductPreReviewInfo, ProductPreReviewInfo.Builder>
        implements ProductPreReviewInfoOrBuilder {
    private static final ProductPreReviewInfo DEFAULT_INSTANCE;
    public static final int IMAGEENABLE_FIELD_NUMBER = 1;
    public static final int ORDERITEM_FIELD_NUMBER = 3;
    private static volatile Parser<ProductPreReviewInfo> PARSER = null;
    public static final int PRODUCTREVIEWTAG_FIELD_NUMBER = 2;
    private boolean imageEnable_;
    private OrderItem orderItem_;
    private Internal.ProtobufList<ReviewTag> productReviewTag_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ProductPreReviewInfo productPreReviewInfo = new ProductPreReviewInfo();
        DEFAULT_INSTANCE = productPreReviewInfo;
        GeneratedMessageLite.registerDefaultInstance(ProductPreReviewInfo.class, productPreReviewInfo);
    }

    private ProductPreReviewInfo() {
    }

    private void addAllProductReviewTag(Iterable<? extends ReviewTag> iterable) {
        ensureProductReviewTagIsMutable();
        AbstractMessageLite.addAll(iterable, this.productReviewTag_);
    }

    private void addProductReviewTag(ReviewTag reviewTag) {
        Objects.requireNonNull(reviewTag);
        ensureProductReviewTagIsMutable();
        this.productReviewTag_.add(reviewTag);
    }

    private void clearImageEnable() {
        this.imageEnable_ = false;
    }

    private void clearOrderItem() {
        this.orderItem_ = null;
    }

    private void clearProductReviewTag() {
        this.productReviewTag_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureProductReviewTagIsMutable() {
        if (!this.productReviewTag_.isModifiable()) {
            this.productReviewTag_ = GeneratedMessageLite.mutableCopy(this.productReviewTag_);
        }
    }

    public static ProductPreReviewInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeOrderItem(OrderItem orderItem) {
        Objects.requireNonNull(orderItem);
        OrderItem orderItem2 = this.orderItem_;
        if (orderItem2 == null || orderItem2 == OrderItem.getDefaultInstance()) {
            this.orderItem_ = orderItem;
        } else {
            this.orderItem_ = OrderItem.newBuilder(this.orderItem_).mergeFrom(orderItem).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProductPreReviewInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProductPreReviewInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ProductPreReviewInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeProductReviewTag(int i) {
        ensureProductReviewTagIsMutable();
        this.productReviewTag_.remove(i);
    }

    private void setImageEnable(boolean z) {
        this.imageEnable_ = z;
    }

    private void setOrderItem(OrderItem orderItem) {
        Objects.requireNonNull(orderItem);
        this.orderItem_ = orderItem;
    }

    private void setProductReviewTag(int i, ReviewTag reviewTag) {
        Objects.requireNonNull(reviewTag);
        ensureProductReviewTagIsMutable();
        this.productReviewTag_.set(i, reviewTag);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProductPreReviewInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"imageEnable_", "productReviewTag_", ReviewTag.class, "orderItem_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0007\u0002\u001b\u0003\t", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProductPreReviewInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductPreReviewInfo.class) {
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

    @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
    public boolean getImageEnable() {
        return this.imageEnable_;
    }

    @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
    public OrderItem getOrderItem() {
        OrderItem orderItem = this.orderItem_;
        return orderItem == null ? OrderItem.getDefaultInstance() : orderItem;
    }

    @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
    public ReviewTag getProductReviewTag(int i) {
        return this.productReviewTag_.get(i);
    }

    @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
    public int getProductReviewTagCount() {
        return this.productReviewTag_.size();
    }

    @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
    public List<ReviewTag> getProductReviewTagList() {
        return this.productReviewTag_;
    }

    public ReviewTagOrBuilder getProductReviewTagOrBuilder(int i) {
        return this.productReviewTag_.get(i);
    }

    public List<? extends ReviewTagOrBuilder> getProductReviewTagOrBuilderList() {
        return this.productReviewTag_;
    }

    @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
    public boolean hasOrderItem() {
        return this.orderItem_ != null;
    }

    public static Builder newBuilder(ProductPreReviewInfo productPreReviewInfo) {
        return DEFAULT_INSTANCE.createBuilder(productPreReviewInfo);
    }

    public static ProductPreReviewInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProductPreReviewInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProductPreReviewInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addProductReviewTag(int i, ReviewTag reviewTag) {
        Objects.requireNonNull(reviewTag);
        ensureProductReviewTagIsMutable();
        this.productReviewTag_.add(i, reviewTag);
    }

    public static ProductPreReviewInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProductPreReviewInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProductPreReviewInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProductPreReviewInfo parseFrom(InputStream inputStream) throws IOException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProductPreReviewInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProductPreReviewInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProductPreReviewInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProductPreReviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProductPreReviewInfo, Builder> implements ProductPreReviewInfoOrBuilder {
        public Builder addAllProductReviewTag(Iterable<? extends ReviewTag> iterable) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).addAllProductReviewTag(iterable);
            return this;
        }

        public Builder addProductReviewTag(ReviewTag reviewTag) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).addProductReviewTag(reviewTag);
            return this;
        }

        public Builder clearImageEnable() {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).clearImageEnable();
            return this;
        }

        public Builder clearOrderItem() {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).clearOrderItem();
            return this;
        }

        public Builder clearProductReviewTag() {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).clearProductReviewTag();
            return this;
        }

        @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
        public boolean getImageEnable() {
            return ((ProductPreReviewInfo) this.instance).getImageEnable();
        }

        @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
        public OrderItem getOrderItem() {
            return ((ProductPreReviewInfo) this.instance).getOrderItem();
        }

        @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
        public ReviewTag getProductReviewTag(int i) {
            return ((ProductPreReviewInfo) this.instance).getProductReviewTag(i);
        }

        @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
        public int getProductReviewTagCount() {
            return ((ProductPreReviewInfo) this.instance).getProductReviewTagCount();
        }

        @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
        public List<ReviewTag> getProductReviewTagList() {
            return Collections.unmodifiableList(((ProductPreReviewInfo) this.instance).getProductReviewTagList());
        }

        @Override // com.velsatia.protoapi.order.ProductPreReviewInfoOrBuilder
        public boolean hasOrderItem() {
            return ((ProductPreReviewInfo) this.instance).hasOrderItem();
        }

        public Builder mergeOrderItem(OrderItem orderItem) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).mergeOrderItem(orderItem);
            return this;
        }

        public Builder removeProductReviewTag(int i) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).removeProductReviewTag(i);
            return this;
        }

        public Builder setImageEnable(boolean z) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).setImageEnable(z);
            return this;
        }

        public Builder setOrderItem(OrderItem orderItem) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).setOrderItem(orderItem);
            return this;
        }

        public Builder setProductReviewTag(int i, ReviewTag reviewTag) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).setProductReviewTag(i, reviewTag);
            return this;
        }

        private Builder() {
            super(ProductPreReviewInfo.defaultInstance());
        }

        public Builder addProductReviewTag(int i, ReviewTag reviewTag) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).addProductReviewTag(i, reviewTag);
            return this;
        }

        public Builder setOrderItem(OrderItem.Builder builder) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).setOrderItem((OrderItem) builder.build());
            return this;
        }

        public Builder setProductReviewTag(int i, ReviewTag.Builder builder) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).setProductReviewTag(i, (ReviewTag) builder.build());
            return this;
        }

        public Builder addProductReviewTag(ReviewTag.Builder builder) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).addProductReviewTag((ReviewTag) builder.build());
            return this;
        }

        public Builder addProductReviewTag(int i, ReviewTag.Builder builder) {
            copyOnWrite();
            ((ProductPreReviewInfo) this.instance).addProductReviewTag(i, (ReviewTag) builder.build());
            return this;
        }
    }

    public static ProductPreReviewInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyMergeOrderItem(ProductPreReviewInfo productPreReviewInfo, OrderItem orderItem) {
        productPreReviewInfo.mergeOrderItem(orderItem);
    }

    public static void applyRemoveProductReviewTag(ProductPreReviewInfo productPreReviewInfo, int i) {
        productPreReviewInfo.removeProductReviewTag(i);
    }

    public static void applyClearImageEnable(ProductPreReviewInfo productPreReviewInfo) {
        productPreReviewInfo.clearImageEnable();
    }

    public static void applyClearOrderItem(ProductPreReviewInfo productPreReviewInfo) {
        productPreReviewInfo.clearOrderItem();
    }

    public static void applyClearProductReviewTag(ProductPreReviewInfo productPreReviewInfo) {
        productPreReviewInfo.clearProductReviewTag();
    }

    public static void applySetImageEnable(ProductPreReviewInfo productPreReviewInfo, boolean z) {
        productPreReviewInfo.setImageEnable(z);
    }

    public static void applySetOrderItem(ProductPreReviewInfo productPreReviewInfo, OrderItem orderItem) {
        productPreReviewInfo.setOrderItem(orderItem);
    }

    public static void applyAddAllProductReviewTag(ProductPreReviewInfo productPreReviewInfo, Iterable iterable) {
        productPreReviewInfo.addAllProductReviewTag(iterable);
    }

    public static void applyAddProductReviewTag(ProductPreReviewInfo productPreReviewInfo, ReviewTag reviewTag) {
        productPreReviewInfo.addProductReviewTag(reviewTag);
    }

    public static void applyAddProductReviewTagAt(ProductPreReviewInfo productPreReviewInfo, int i, ReviewTag reviewTag) {
        productPreReviewInfo.addProductReviewTag(i, reviewTag);
    }

    public static void applySetProductReviewTag(ProductPreReviewInfo productPreReviewInfo, int i, ReviewTag reviewTag) {
        productPreReviewInfo.setProductReviewTag(i, reviewTag);
    }
}
