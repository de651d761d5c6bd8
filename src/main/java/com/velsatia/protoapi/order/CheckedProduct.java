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

public final class CheckedProduct extends GeneratedMessageLite<CheckedProduct, CheckedProduct.Builder> implements CheckedProductOrBuilder {

    private static final CheckedProduct DEFAULT_INSTANCE = new CheckedProduct();

    private CheckedProduct() {
    }

    public static CheckedProduct defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CheckedProduct, CheckedProduct.Builder> implements CheckedProductOrBuilder {
        // Construct using CheckedProduct.newBuilder()
        private Builder() {
            super(defaultInstance());
        }

        public Builder addAllProductAttributes(Iterable<? extends ProductAttribute> attributes) {
            copyOnWrite();
            applyAddAllProductAttributes(instance, attributes);
            return this;
        }

        public Builder addProductAttributes(int index, ProductAttribute.Builder builder) {
            copyOnWrite();
            applyAddProductAttributeAt(instance, index, builder.build());
            return this;
        }

        public Builder addProductAttributes(int index, ProductAttribute attribute) {
            copyOnWrite();
            applyAddProductAttributeAt(instance, index, attribute);
            return this;
        }

        public Builder addProductAttributes(ProductAttribute.Builder builder) {
            copyOnWrite();
            applyAddProductAttribute(instance, builder.build());
            return this;
        }

        public Builder addProductAttributes(ProductAttribute attribute) {
            copyOnWrite();
            applyAddProductAttribute(instance, attribute);
            return this;
        }

        public Builder clearProductAttributes() {
            copyOnWrite();
            applyClearProductAttributes(instance);
            return this;
        }

        public Builder clearProductDesignInfo() {
            copyOnWrite();
            applyClearProductDesignInfo(instance);
            return this;
        }

        public Builder clearProductId() {
            copyOnWrite();
            applyClearProductId(instance);
            return this;
        }

        public Builder clearProductKey() {
            copyOnWrite();
            applyClearProductKey(instance);
            return this;
        }

        public Builder clearQuantity() {
            copyOnWrite();
            applyClearQuantity(instance);
            return this;
        }

        public ProductAttribute getProductAttributes(int index) {
            return Builder.this.instance.getProductAttributes(index);
        }

        public int getProductAttributesCount() {
            return Builder.this.instance.getProductAttributesCount();
        }

        public List<ProductAttribute> getProductAttributesList() {
            return java.util.Collections.unmodifiableList(Builder.this.instance.getProductAttributesList());
        }

        public ProductDesignVo getProductDesignInfo() {
            return Builder.this.instance.getProductDesignInfo();
        }

        public long getProductId() {
            return Builder.this.instance.getProductId();
        }

        public String getProductKey() {
            return Builder.this.instance.getProductKey();
        }

        public ByteString getProductKeyBytes() {
            return Builder.this.instance.getProductKeyBytes();
        }

        public int getQuantity() {
            return Builder.this.instance.getQuantity();
        }

        public boolean hasProductDesignInfo() {
            return Builder.this.instance.hasProductDesignInfo();
        }

        public Builder mergeProductDesignInfo(ProductDesignVo designInfo) {
            copyOnWrite();
            applyMergeProductDesignInfo(instance, designInfo);
            return this;
        }

        public Builder removeProductAttributes(int index) {
            copyOnWrite();
            applyRemoveProductAttributes(instance, index);
            return this;
        }

        public Builder setProductAttributes(int index, ProductAttribute.Builder builder) {
            copyOnWrite();
            applySetProductAttributeAt(instance, index, builder.build());
            return this;
        }

        public Builder setProductAttributes(int index, ProductAttribute attribute) {
            copyOnWrite();
            applySetProductAttributeAt(instance, index, attribute);
            return this;
        }

        public Builder setProductDesignInfo(ProductDesignVo.Builder builder) {
            copyOnWrite();
            applySetProductDesignInfo(instance, builder.build());
            return this;
        }

        public Builder setProductDesignInfo(ProductDesignVo designInfo) {
            copyOnWrite();
            applySetProductDesignInfo(instance, designInfo);
            return this;
        }

        public Builder setProductId(long productId) {
            copyOnWrite();
            applyProductId(instance, productId);
            return this;
        }

        public Builder setProductKey(String productKey) {
            copyOnWrite();
            applySetProductKey(instance, productKey);
            return this;
        }

        public Builder setProductKeyBytes(ByteString bytes) {
            copyOnWrite();
            applySetProductKeyBytes(instance, bytes);
            return this;
        }

        public Builder setQuantity(int quantity) {
            copyOnWrite();
            applySetQuantity(instance, quantity);
            return this;
        }
    }

    public static final int PRODUCTATTRIBUTES_FIELD_NUMBER = 4;
    private Internal.ProtobufList<ProductAttribute> productAttributes_ = emptyProtobufList();

    private void addAllProductAttributes(Iterable<? extends ProductAttribute> attributes) {
        ensureProductAttributesIsMutable();
        AbstractMessageLite.addAll(attributes, productAttributes_);
    }

    public static void applyAddAllProductAttributes(CheckedProduct instance, Iterable attributes) {
        instance.addAllProductAttributes(attributes);
    }

    private void addProductAttributes(ProductAttribute attribute) {
        Objects.requireNonNull(attribute);
        ensureProductAttributesIsMutable();
        productAttributes_.add(attribute);
    }

    public static void applyAddProductAttribute(CheckedProduct instance, ProductAttribute attribute) {
        instance.addProductAttributes(attribute);
    }

    private void addProductAttributes(int index, ProductAttribute attribute) {
        Objects.requireNonNull(attribute);
        ensureProductAttributesIsMutable();
        productAttributes_.add(index, attribute);
    }

    public static void applyAddProductAttributeAt(CheckedProduct instance, int index, ProductAttribute attribute) {
        instance.addProductAttributes(index, attribute);
    }

    private void clearProductAttributes() {
        productAttributes_ = emptyProtobufList();
    }

    public static void applyClearProductAttributes(CheckedProduct instance) {
        instance.clearProductAttributes();
    }

    private void clearProductDesignInfo() {
        productDesignInfo_ = null;
    }

    public static void applyClearProductDesignInfo(CheckedProduct instance) {
        instance.clearProductDesignInfo();
    }

    public static final int PRODUCTID_FIELD_NUMBER = 1;
    private long productId_;

    private void clearProductId() {
        productId_ = 0L;
    }

    public static void applyClearProductId(CheckedProduct instance) {
        instance.clearProductId();
    }

    public static final int PRODUCTKEY_FIELD_NUMBER = 2;
    private String productKey_ = "";

    private void clearProductKey() {
        productKey_ = defaultInstance().getProductKey();
    }

    public static void applyClearProductKey(CheckedProduct instance) {
        instance.clearProductKey();
    }

    public static final int QUANTITY_FIELD_NUMBER = 3;
    private int quantity_;

    private void clearQuantity() {
        quantity_ = 0;
    }

    public static void applyClearQuantity(CheckedProduct instance) {
        instance.clearQuantity();
    }

    private void ensureProductAttributesIsMutable() {
        if (!productAttributes_.isModifiable()) {
            productAttributes_ = mutableCopy(productAttributes_);
        }
    }

    private void removeProductAttributes(int index) {
        ensureProductAttributesIsMutable();
        productAttributes_.remove(index);
    }

    public static void applyRemoveProductAttributes(CheckedProduct instance, int index) {
        instance.removeProductAttributes(index);
    }

    private void setProductAttributes(int index, ProductAttribute attribute) {
        Objects.requireNonNull(attribute);
        ensureProductAttributesIsMutable();
        productAttributes_.set(index, attribute);
    }

    public static void applySetProductAttributeAt(CheckedProduct instance, int index, ProductAttribute attribute) {
        instance.setProductAttributes(index, attribute);
    }

    public static final int PRODUCTDESIGNINFO_FIELD_NUMBER = 5;
    private ProductDesignVo productDesignInfo_;

    private void setProductDesignInfo(ProductDesignVo designInfo) {
        Objects.requireNonNull(designInfo);
        productDesignInfo_ = designInfo;
    }

    public static void applySetProductDesignInfo(CheckedProduct instance, ProductDesignVo designInfo) {
        instance.setProductDesignInfo(designInfo);
    }

    private void mergeProductDesignInfo(ProductDesignVo designInfo) {
        Objects.requireNonNull(designInfo);
        ProductDesignVo current = productDesignInfo_;
        if (current != null && current != ProductDesignVo.getDefaultInstance()) {
            productDesignInfo_ = ProductDesignVo.newBuilder(productDesignInfo_).mergeFrom(designInfo).buildPartial();
        } else {
            productDesignInfo_ = designInfo;
        }
    }

    public static void applyMergeProductDesignInfo(CheckedProduct instance, ProductDesignVo designInfo) {
        instance.mergeProductDesignInfo(designInfo);
    }

    private void setProductId(long productId) {
        productId_ = productId;
    }

    public static void applyProductId(CheckedProduct instance, long productId) {
        instance.setProductId(productId);
    }

    private void setProductKey(String productKey) {
        Objects.requireNonNull(productKey);
        productKey_ = productKey;
    }

    public static void applySetProductKey(CheckedProduct instance, String productKey) {
        instance.setProductKey(productKey);
    }

    private void setProductKeyBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        productKey_ = bytes.toStringUtf8();
    }

    public static void applySetProductKeyBytes(CheckedProduct instance, ByteString bytes) {
        instance.setProductKeyBytes(bytes);
    }

    private void setQuantity(int quantity) {
        quantity_ = quantity;
    }

    public static void applySetQuantity(CheckedProduct instance, int quantity) {
        instance.setQuantity(quantity);
    }

    @java.lang.Override
    public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CheckedProduct();
            case NEW_BUILDER:
                return new CheckedProduct.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fields = new Object[]{"productId_", "productKey_", "quantity_", "productAttributes_", ProductAttribute.class, "productDesignInfo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0004\u0004\u001b\u0005\t", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CheckedProduct.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public ProductAttribute getProductAttributes(int index) {
        return productAttributes_.get(index);
    }

    public int getProductAttributesCount() {
        return productAttributes_.size();
    }

    public List<ProductAttribute> getProductAttributesList() {
        return productAttributes_;
    }

    public ProductAttributeOrBuilder getProductAttributesOrBuilder(int index) {
        return productAttributes_.get(index);
    }

    public List<? extends ProductAttributeOrBuilder> getProductAttributesOrBuilderList() {
        return productAttributes_;
    }

    public ProductDesignVo getProductDesignInfo() {
        ProductDesignVo designInfo = productDesignInfo_;
        return designInfo == null ? ProductDesignVo.getDefaultInstance() : designInfo;
    }

    public long getProductId() {
        return productId_;
    }

    public String getProductKey() {
        return productKey_;
    }

    public ByteString getProductKeyBytes() {
        return ByteString.copyFromUtf8(productKey_);
    }

    public int getQuantity() {
        return quantity_;
    }

    public boolean hasProductDesignInfo() {
        return productDesignInfo_ != null;
    }

    public static CheckedProduct.Builder newBuilder() {
        return (CheckedProduct.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckedProduct.Builder newBuilder(CheckedProduct prototype) {
        return (CheckedProduct.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CheckedProduct parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckedProduct parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckedProduct parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckedProduct parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckedProduct parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckedProduct parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckedProduct parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckedProduct parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckedProduct parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckedProduct parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckedProduct parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckedProduct parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<CheckedProduct> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<CheckedProduct> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(CheckedProduct.class, DEFAULT_INSTANCE);
    }

}
