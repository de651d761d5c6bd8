package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class OrderProduct extends
        GeneratedMessageLite<OrderProduct, OrderProduct.Builder> implements
        OrderProductOrBuilder {
    private OrderProduct() {
        productKey_ = "";
        productName_ = "";
        salePrice_ = "";
        displaySkus_ = emptyProtobufList();
        imageUrl_ = "";
        warnIds_ = emptyProtobufList();
        tags_ = emptyProtobufList();
    }

    public static final int PRODUCTKEY_FIELD_NUMBER = 1;
    private java.lang.String productKey_;

    @java.lang.Override
    public java.lang.String getProductKey() {
        return productKey_;
    }

    @java.lang.Override
    public ByteString getProductKeyBytes() {
        return ByteString.copyFromUtf8(productKey_);
    }

    private void setProductKey(java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        productKey_ = value;
    }

    private void clearProductKey() {

        productKey_ = getDefaultInstance().getProductKey();
    }

    private void setProductKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        productKey_ = value.toStringUtf8();

    }

    public static final int PRODUCTID_FIELD_NUMBER = 2;
    private long productId_;

    @java.lang.Override
    public long getProductId() {
        return productId_;
    }

    private void setProductId(long value) {

        productId_ = value;
    }

    private void clearProductId() {

        productId_ = 0L;
    }

    public static final int PRODUCTNAME_FIELD_NUMBER = 3;
    private java.lang.String productName_;

    @java.lang.Override
    public java.lang.String getProductName() {
        return productName_;
    }

    @java.lang.Override
    public ByteString getProductNameBytes() {
        return ByteString.copyFromUtf8(productName_);
    }

    private void setProductName(java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        productName_ = value;
    }

    private void clearProductName() {

        productName_ = getDefaultInstance().getProductName();
    }

    private void setProductNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        productName_ = value.toStringUtf8();

    }

    public static final int SALEPRICE_FIELD_NUMBER = 4;
    private java.lang.String salePrice_;

    @java.lang.Override
    public java.lang.String getSalePrice() {
        return salePrice_;
    }

    @java.lang.Override
    public ByteString getSalePriceBytes() {
        return ByteString.copyFromUtf8(salePrice_);
    }

    private void setSalePrice(java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        salePrice_ = value;
    }

    private void clearSalePrice() {

        salePrice_ = getDefaultInstance().getSalePrice();
    }

    private void setSalePriceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        salePrice_ = value.toStringUtf8();

    }

    public static final int QUANTITY_FIELD_NUMBER = 5;
    private int quantity_;

    @java.lang.Override
    public int getQuantity() {
        return quantity_;
    }

    private void setQuantity(int value) {

        quantity_ = value;
    }

    private void clearQuantity() {

        quantity_ = 0;
    }

    public static final int DISPLAYSKUS_FIELD_NUMBER = 6;
    private Internal.ProtobufList<String> displaySkus_;

    @java.lang.Override
    public List<String> getDisplaySkusList() {
        return displaySkus_;
    }

    @java.lang.Override
    public int getDisplaySkusCount() {
        return displaySkus_.size();
    }

    @java.lang.Override
    public java.lang.String getDisplaySkus(int index) {
        return displaySkus_.get(index);
    }

    @java.lang.Override
    public ByteString getDisplaySkusBytes(int index) {
        return ByteString.copyFromUtf8(displaySkus_.get(index));
    }

    private void ensureDisplaySkusIsMutable() {
        if (!displaySkus_.isModifiable()) {
            displaySkus_ =
                    GeneratedMessageLite.mutableCopy(displaySkus_);
        }
    }

    private void setDisplaySkus(int index, java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        ensureDisplaySkusIsMutable();
        displaySkus_.set(index, value);
    }

    private void addDisplaySkus(java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        ensureDisplaySkusIsMutable();
        displaySkus_.add(value);
    }

    private void addAllDisplaySkus(
            Iterable<String> values) {
        ensureDisplaySkusIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, displaySkus_);
    }

    private void clearDisplaySkus() {
        displaySkus_ = emptyProtobufList();
    }

    private void addDisplaySkusBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureDisplaySkusIsMutable();
        displaySkus_.add(value.toStringUtf8());
    }

    public static final int IMAGEURL_FIELD_NUMBER = 7;
    private java.lang.String imageUrl_;

    @java.lang.Override
    public java.lang.String getImageUrl() {
        return imageUrl_;
    }

    @java.lang.Override
    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }

    private void setImageUrl(java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        imageUrl_ = value;
    }

    private void clearImageUrl() {

        imageUrl_ = getDefaultInstance().getImageUrl();
    }

    private void setImageUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        imageUrl_ = value.toStringUtf8();

    }

    public static final int ADJUSTQUANTITY_FIELD_NUMBER = 8;
    private int adjustQuantity_;

    @java.lang.Override
    public int getAdjustQuantity() {
        return adjustQuantity_;
    }

    private void setAdjustQuantity(int value) {

        adjustQuantity_ = value;
    }

    private void clearAdjustQuantity() {

        adjustQuantity_ = 0;
    }

    public static final int WARNIDS_FIELD_NUMBER = 9;
    private Internal.ProtobufList<String> warnIds_;

    @java.lang.Override
    public List<String> getWarnIdsList() {
        return warnIds_;
    }

    @java.lang.Override
    public int getWarnIdsCount() {
        return warnIds_.size();
    }

    @java.lang.Override
    public java.lang.String getWarnIds(int index) {
        return warnIds_.get(index);
    }

    @java.lang.Override
    public ByteString getWarnIdsBytes(int index) {
        return ByteString.copyFromUtf8(warnIds_.get(index));
    }

    private void ensureWarnIdsIsMutable() {
        if (!warnIds_.isModifiable()) {
            warnIds_ =
                    GeneratedMessageLite.mutableCopy(warnIds_);
        }
    }

    private void setWarnIds(int index, java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        ensureWarnIdsIsMutable();
        warnIds_.set(index, value);
    }

    private void addWarnIds(java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        ensureWarnIdsIsMutable();
        warnIds_.add(value);
    }

    private void addAllWarnIds(
            Iterable<String> values) {
        ensureWarnIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, warnIds_);
    }

    private void clearWarnIds() {
        warnIds_ = emptyProtobufList();
    }

    private void addWarnIdsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureWarnIdsIsMutable();
        warnIds_.add(value.toStringUtf8());
    }

    public static final int TAGS_FIELD_NUMBER = 10;
    private Internal.ProtobufList<ProductTag> tags_;

    @java.lang.Override
    public List<ProductTag> getTagsList() {
        return tags_;
    }

    public List<? extends ProductTagOrBuilder>
    getTagsOrBuilderList() {
        return tags_;
    }

    @java.lang.Override
    public int getTagsCount() {
        return tags_.size();
    }

    @java.lang.Override
    public ProductTag getTags(int index) {
        return tags_.get(index);
    }

    public ProductTagOrBuilder getTagsOrBuilder(
            int index) {
        return tags_.get(index);
    }

    private void ensureTagsIsMutable() {
        if (!tags_.isModifiable()) {
            tags_ =
                    GeneratedMessageLite.mutableCopy(tags_);
        }
    }

    private void setTags(
            int index, ProductTag value) {
        java.util.Objects.requireNonNull(value);
        ensureTagsIsMutable();
        tags_.set(index, value);
    }

    private void addTags(ProductTag value) {
        java.util.Objects.requireNonNull(value);
        ensureTagsIsMutable();
        tags_.add(value);
    }

    private void addTags(
            int index, ProductTag value) {
        java.util.Objects.requireNonNull(value);
        ensureTagsIsMutable();
        tags_.add(index, value);
    }

    private void addAllTags(
            Iterable<? extends ProductTag> values) {
        ensureTagsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, tags_);
    }

    private void clearTags() {
        tags_ = emptyProtobufList();
    }

    private void removeTags(int index) {
        ensureTagsIsMutable();
        tags_.remove(index);
    }

    public static OrderProduct parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OrderProduct parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderProduct parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OrderProduct parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderProduct parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OrderProduct parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderProduct parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OrderProduct parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderProduct parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderProduct parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderProduct parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OrderProduct parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderProduct prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OrderProduct, Builder> implements
            OrderProductOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public java.lang.String getProductKey() {
            return instance.getProductKey();
        }

        @java.lang.Override
        public ByteString getProductKeyBytes() {
            return instance.getProductKeyBytes();
        }

        public Builder setProductKey(
                java.lang.String value) {
            copyOnWrite();
            instance.setProductKey(value);
            return this;
        }

        public Builder clearProductKey() {
            copyOnWrite();
            instance.clearProductKey();
            return this;
        }

        public Builder setProductKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProductKeyBytes(value);
            return this;
        }

        @java.lang.Override
        public long getProductId() {
            return instance.getProductId();
        }

        public Builder setProductId(long value) {
            copyOnWrite();
            instance.setProductId(value);
            return this;
        }

        public Builder clearProductId() {
            copyOnWrite();
            instance.clearProductId();
            return this;
        }

        @java.lang.Override
        public java.lang.String getProductName() {
            return instance.getProductName();
        }

        @java.lang.Override
        public ByteString getProductNameBytes() {
            return instance.getProductNameBytes();
        }

        public Builder setProductName(
                java.lang.String value) {
            copyOnWrite();
            instance.setProductName(value);
            return this;
        }

        public Builder clearProductName() {
            copyOnWrite();
            instance.clearProductName();
            return this;
        }

        public Builder setProductNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProductNameBytes(value);
            return this;
        }

        @java.lang.Override
        public java.lang.String getSalePrice() {
            return instance.getSalePrice();
        }

        @java.lang.Override
        public ByteString getSalePriceBytes() {
            return instance.getSalePriceBytes();
        }

        public Builder setSalePrice(
                java.lang.String value) {
            copyOnWrite();
            instance.setSalePrice(value);
            return this;
        }

        public Builder clearSalePrice() {
            copyOnWrite();
            instance.clearSalePrice();
            return this;
        }

        public Builder setSalePriceBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSalePriceBytes(value);
            return this;
        }

        @java.lang.Override
        public int getQuantity() {
            return instance.getQuantity();
        }

        public Builder setQuantity(int value) {
            copyOnWrite();
            instance.setQuantity(value);
            return this;
        }

        public Builder clearQuantity() {
            copyOnWrite();
            instance.clearQuantity();
            return this;
        }

        @java.lang.Override
        public List<String> getDisplaySkusList() {
            return java.util.Collections.unmodifiableList(
                    instance.getDisplaySkusList());
        }

        @java.lang.Override
        public int getDisplaySkusCount() {
            return instance.getDisplaySkusCount();
        }

        @java.lang.Override
        public java.lang.String getDisplaySkus(int index) {
            return instance.getDisplaySkus(index);
        }

        @java.lang.Override
        public ByteString getDisplaySkusBytes(int index) {
            return instance.getDisplaySkusBytes(index);
        }

        public Builder setDisplaySkus(
                int index, java.lang.String value) {
            copyOnWrite();
            instance.setDisplaySkus(index, value);
            return this;
        }

        public Builder addDisplaySkus(
                java.lang.String value) {
            copyOnWrite();
            instance.addDisplaySkus(value);
            return this;
        }

        public Builder addAllDisplaySkus(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllDisplaySkus(values);
            return this;
        }

        public Builder clearDisplaySkus() {
            copyOnWrite();
            instance.clearDisplaySkus();
            return this;
        }

        public Builder addDisplaySkusBytes(
                ByteString value) {
            copyOnWrite();
            instance.addDisplaySkusBytes(value);
            return this;
        }

        @java.lang.Override
        public java.lang.String getImageUrl() {
            return instance.getImageUrl();
        }

        @java.lang.Override
        public ByteString getImageUrlBytes() {
            return instance.getImageUrlBytes();
        }

        public Builder setImageUrl(
                java.lang.String value) {
            copyOnWrite();
            instance.setImageUrl(value);
            return this;
        }

        public Builder clearImageUrl() {
            copyOnWrite();
            instance.clearImageUrl();
            return this;
        }

        public Builder setImageUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImageUrlBytes(value);
            return this;
        }

        @java.lang.Override
        public int getAdjustQuantity() {
            return instance.getAdjustQuantity();
        }

        public Builder setAdjustQuantity(int value) {
            copyOnWrite();
            instance.setAdjustQuantity(value);
            return this;
        }

        public Builder clearAdjustQuantity() {
            copyOnWrite();
            instance.clearAdjustQuantity();
            return this;
        }

        @java.lang.Override
        public List<String> getWarnIdsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getWarnIdsList());
        }

        @java.lang.Override
        public int getWarnIdsCount() {
            return instance.getWarnIdsCount();
        }

        @java.lang.Override
        public java.lang.String getWarnIds(int index) {
            return instance.getWarnIds(index);
        }

        @java.lang.Override
        public ByteString getWarnIdsBytes(int index) {
            return instance.getWarnIdsBytes(index);
        }

        public Builder setWarnIds(
                int index, java.lang.String value) {
            copyOnWrite();
            instance.setWarnIds(index, value);
            return this;
        }

        public Builder addWarnIds(
                java.lang.String value) {
            copyOnWrite();
            instance.addWarnIds(value);
            return this;
        }

        public Builder addAllWarnIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllWarnIds(values);
            return this;
        }

        public Builder clearWarnIds() {
            copyOnWrite();
            instance.clearWarnIds();
            return this;
        }

        public Builder addWarnIdsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addWarnIdsBytes(value);
            return this;
        }

        @java.lang.Override
        public List<ProductTag> getTagsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getTagsList());
        }

        @java.lang.Override
        public int getTagsCount() {
            return instance.getTagsCount();
        }

        @java.lang.Override
        public ProductTag getTags(int index) {
            return instance.getTags(index);
        }

        public Builder setTags(
                int index, ProductTag value) {
            copyOnWrite();
            instance.setTags(index, value);
            return this;
        }

        public Builder setTags(
                int index, ProductTag.Builder builderForValue) {
            copyOnWrite();
            instance.setTags(index,
                    builderForValue.build());
            return this;
        }

        public Builder addTags(ProductTag value) {
            copyOnWrite();
            instance.addTags(value);
            return this;
        }

        public Builder addTags(
                int index, ProductTag value) {
            copyOnWrite();
            instance.addTags(index, value);
            return this;
        }

        public Builder addTags(
                ProductTag.Builder builderForValue) {
            copyOnWrite();
            instance.addTags(builderForValue.build());
            return this;
        }

        public Builder addTags(
                int index, ProductTag.Builder builderForValue) {
            copyOnWrite();
            instance.addTags(index,
                    builderForValue.build());
            return this;
        }

        public Builder addAllTags(
                Iterable<? extends ProductTag> values) {
            copyOnWrite();
            instance.addAllTags(values);
            return this;
        }

        public Builder removeTags(int index) {
            copyOnWrite();
            instance.removeTags(index);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderProduct();
            }
            case NEW_BUILDER: {
                return new OrderProduct.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "productKey_",
                        "productId_",
                        "productName_",
                        "salePrice_",
                        "quantity_",
                        "displaySkus_",
                        "imageUrl_",
                        "adjustQuantity_",
                        "warnIds_",
                        "tags_",
                        ProductTag.class,
                };
                String info =
                        "\0\n\0\0\u0001\n\n\0\u0003\0\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u0208\u0005\u0004" +
                                "\u0006\u021a\u0007\u0208\b\u0004\t\u021a\n\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OrderProduct> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderProduct.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderProduct>(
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


    private static final OrderProduct DEFAULT_INSTANCE;

    static {
        OrderProduct defaultInstance = new OrderProduct();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OrderProduct.class, defaultInstance);
    }

    public static OrderProduct getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OrderProduct> PARSER;

    public static com.google.protobuf.Parser<OrderProduct> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
