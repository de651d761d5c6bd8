package com.velsatia.protoapi.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ProductDTO extends
        GeneratedMessageLite<ProductDTO, ProductDTO.Builder> implements
        ProductDTOOrBuilder {
    private ProductDTO() {
        lsin_ = "";
        productId_ = "";
        productsKey_ = "";
        skuCode_ = "";
        sequence_ = "";
        qty_ = "";
    }

    public static final int LSIN_FIELD_NUMBER = 1;
    private String lsin_;

    /**
     * <code>string lsin = 1;</code>
     *
     * @return The lsin.
     */
    @Override
    public String getLsin() {
        return lsin_;
    }

    /**
     * <code>string lsin = 1;</code>
     *
     * @return The bytes for lsin.
     */
    @Override
    public ByteString getLsinBytes() {
        return ByteString.copyFromUtf8(lsin_);
    }

    /**
     * <code>string lsin = 1;</code>
     *
     * @param value The lsin to set.
     */
    private void setLsin(
            String value) {
        Objects.requireNonNull(value);

        lsin_ = value;
    }

    private void clearLsin() {

        lsin_ = getDefaultInstance().getLsin();
    }

    /**
     * <code>string lsin = 1;</code>
     *
     * @param value The bytes for lsin to set.
     */
    private void setLsinBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        lsin_ = value.toStringUtf8();

    }

    public static final int PRODUCT_ID_FIELD_NUMBER = 2;
    private String productId_;

    /**
     * <code>string product_id = 2;</code>
     *
     * @return The productId.
     */
    @Override
    public String getProductId() {
        return productId_;
    }

    /**
     * <code>string product_id = 2;</code>
     *
     * @return The bytes for productId.
     */
    @Override
    public ByteString getProductIdBytes() {
        return ByteString.copyFromUtf8(productId_);
    }

    /**
     * <code>string product_id = 2;</code>
     *
     * @param value The productId to set.
     */
    private void setProductId(
            String value) {
        Objects.requireNonNull(value);

        productId_ = value;
    }

    private void clearProductId() {

        productId_ = getDefaultInstance().getProductId();
    }

    /**
     * <code>string product_id = 2;</code>
     *
     * @param value The bytes for productId to set.
     */
    private void setProductIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        productId_ = value.toStringUtf8();

    }

    public static final int PRODUCTS_KEY_FIELD_NUMBER = 3;
    private String productsKey_;

    /**
     * <code>string products_key = 3;</code>
     *
     * @return The productsKey.
     */
    @Override
    public String getProductsKey() {
        return productsKey_;
    }

    /**
     * <code>string products_key = 3;</code>
     *
     * @return The bytes for productsKey.
     */
    @Override
    public ByteString getProductsKeyBytes() {
        return ByteString.copyFromUtf8(productsKey_);
    }

    /**
     * <code>string products_key = 3;</code>
     *
     * @param value The productsKey to set.
     */
    private void setProductsKey(
            String value) {
        Objects.requireNonNull(value);

        productsKey_ = value;
    }

    private void clearProductsKey() {

        productsKey_ = getDefaultInstance().getProductsKey();
    }

    /**
     * <code>string products_key = 3;</code>
     *
     * @param value The bytes for productsKey to set.
     */
    private void setProductsKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        productsKey_ = value.toStringUtf8();

    }

    public static final int SKUCODE_FIELD_NUMBER = 4;
    private String skuCode_;

    /**
     * <code>string skucode = 4;</code>
     *
     * @return The skuCode.
     */
    @Override
    public String getSkuCode() {
        return skuCode_;
    }

    /**
     * <code>string skucode = 4;</code>
     *
     * @return The bytes for skuCode.
     */
    @Override
    public ByteString getSkuCodeBytes() {
        return ByteString.copyFromUtf8(skuCode_);
    }

    /**
     * <code>string skucode = 4;</code>
     *
     * @param value The skuCode to set.
     */
    private void setSkuCode(
            String value) {
        Objects.requireNonNull(value);

        skuCode_ = value;
    }

    private void clearSkuCode() {

        skuCode_ = getDefaultInstance().getSkuCode();
    }

    /**
     * <code>string skucode = 4;</code>
     *
     * @param value The bytes for skuCode to set.
     */
    private void setSkuCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        skuCode_ = value.toStringUtf8();

    }

    public static final int SEQUENCE_FIELD_NUMBER = 5;
    private String sequence_;

    /**
     * <code>string sequence = 5;</code>
     *
     * @return The sequence.
     */
    @Override
    public String getSequence() {
        return sequence_;
    }

    /**
     * <code>string sequence = 5;</code>
     *
     * @return The bytes for sequence.
     */
    @Override
    public ByteString getSequenceBytes() {
        return ByteString.copyFromUtf8(sequence_);
    }

    /**
     * <code>string sequence = 5;</code>
     *
     * @param value The sequence to set.
     */
    private void setSequence(
            String value) {
        Objects.requireNonNull(value);

        sequence_ = value;
    }

    private void clearSequence() {

        sequence_ = getDefaultInstance().getSequence();
    }

    /**
     * <code>string sequence = 5;</code>
     *
     * @param value The bytes for sequence to set.
     */
    private void setSequenceBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        sequence_ = value.toStringUtf8();

    }

    public static final int QTY_FIELD_NUMBER = 6;
    private String qty_;

    /**
     * <code>string qty = 6;</code>
     *
     * @return The qty.
     */
    @Override
    public String getQty() {
        return qty_;
    }

    /**
     * <code>string qty = 6;</code>
     *
     * @return The bytes for qty.
     */
    @Override
    public ByteString getQtyBytes() {
        return ByteString.copyFromUtf8(qty_);
    }

    /**
     * <code>string qty = 6;</code>
     *
     * @param value The qty to set.
     */
    private void setQty(
            String value) {
        Objects.requireNonNull(value);

        qty_ = value;
    }

    private void clearQty() {

        qty_ = getDefaultInstance().getQty();
    }

    /**
     * <code>string qty = 6;</code>
     *
     * @param value The bytes for qty to set.
     */
    private void setQtyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        qty_ = value.toStringUtf8();

    }

    public static ProductDTO parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ProductDTO parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProductDTO parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ProductDTO parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProductDTO parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ProductDTO parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProductDTO parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ProductDTO parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProductDTO parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProductDTO parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProductDTO parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ProductDTO parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ProductDTO prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ProductDTO, Builder> implements
            ProductDTOOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string lsin = 1;</code>
         *
         * @return The lsin.
         */
        @Override
        public String getLsin() {
            return instance.getLsin();
        }

        /**
         * <code>string lsin = 1;</code>
         *
         * @return The bytes for lsin.
         */
        @Override
        public ByteString getLsinBytes() {
            return instance.getLsinBytes();
        }

        /**
         * <code>string lsin = 1;</code>
         *
         * @param value The lsin to set.
         * @return This builder for chaining.
         */
        public Builder setLsin(
                String value) {
            copyOnWrite();
            instance.setLsin(value);
            return this;
        }

        /**
         * <code>string lsin = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLsin() {
            copyOnWrite();
            instance.clearLsin();
            return this;
        }

        /**
         * <code>string lsin = 1;</code>
         *
         * @param value The bytes for lsin to set.
         * @return This builder for chaining.
         */
        public Builder setLsinBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLsinBytes(value);
            return this;
        }

        /**
         * <code>string product_id = 2;</code>
         *
         * @return The productId.
         */
        @Override
        public String getProductId() {
            return instance.getProductId();
        }

        /**
         * <code>string product_id = 2;</code>
         *
         * @return The bytes for productId.
         */
        @Override
        public ByteString getProductIdBytes() {
            return instance.getProductIdBytes();
        }

        /**
         * <code>string product_id = 2;</code>
         *
         * @param value The productId to set.
         * @return This builder for chaining.
         */
        public Builder setProductId(
                String value) {
            copyOnWrite();
            instance.setProductId(value);
            return this;
        }

        /**
         * <code>string product_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductId() {
            copyOnWrite();
            instance.clearProductId();
            return this;
        }

        /**
         * <code>string product_id = 2;</code>
         *
         * @param value The bytes for productId to set.
         * @return This builder for chaining.
         */
        public Builder setProductIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProductIdBytes(value);
            return this;
        }

        /**
         * <code>string products_key = 3;</code>
         *
         * @return The productsKey.
         */
        @Override
        public String getProductsKey() {
            return instance.getProductsKey();
        }

        /**
         * <code>string products_key = 3;</code>
         *
         * @return The bytes for productsKey.
         */
        @Override
        public ByteString getProductsKeyBytes() {
            return instance.getProductsKeyBytes();
        }

        /**
         * <code>string products_key = 3;</code>
         *
         * @param value The productsKey to set.
         * @return This builder for chaining.
         */
        public Builder setProductsKey(
                String value) {
            copyOnWrite();
            instance.setProductsKey(value);
            return this;
        }

        /**
         * <code>string products_key = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductsKey() {
            copyOnWrite();
            instance.clearProductsKey();
            return this;
        }

        /**
         * <code>string products_key = 3;</code>
         *
         * @param value The bytes for productsKey to set.
         * @return This builder for chaining.
         */
        public Builder setProductsKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProductsKeyBytes(value);
            return this;
        }

        /**
         * <code>string skucode = 4;</code>
         *
         * @return The skuCode.
         */
        @Override
        public String getSkuCode() {
            return instance.getSkuCode();
        }

        /**
         * <code>string skucode = 4;</code>
         *
         * @return The bytes for skuCode.
         */
        @Override
        public ByteString getSkuCodeBytes() {
            return instance.getSkuCodeBytes();
        }

        /**
         * <code>string skucode = 4;</code>
         *
         * @param value The skuCode to set.
         * @return This builder for chaining.
         */
        public Builder setSkuCode(
                String value) {
            copyOnWrite();
            instance.setSkuCode(value);
            return this;
        }

        /**
         * <code>string skucode = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSkuCode() {
            copyOnWrite();
            instance.clearSkuCode();
            return this;
        }

        /**
         * <code>string skucode = 4;</code>
         *
         * @param value The bytes for skuCode to set.
         * @return This builder for chaining.
         */
        public Builder setSkuCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSkuCodeBytes(value);
            return this;
        }

        /**
         * <code>string sequence = 5;</code>
         *
         * @return The sequence.
         */
        @Override
        public String getSequence() {
            return instance.getSequence();
        }

        /**
         * <code>string sequence = 5;</code>
         *
         * @return The bytes for sequence.
         */
        @Override
        public ByteString getSequenceBytes() {
            return instance.getSequenceBytes();
        }

        /**
         * <code>string sequence = 5;</code>
         *
         * @param value The sequence to set.
         * @return This builder for chaining.
         */
        public Builder setSequence(
                String value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }

        /**
         * <code>string sequence = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
            return this;
        }

        /**
         * <code>string sequence = 5;</code>
         *
         * @param value The bytes for sequence to set.
         * @return This builder for chaining.
         */
        public Builder setSequenceBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSequenceBytes(value);
            return this;
        }

        /**
         * <code>string qty = 6;</code>
         *
         * @return The qty.
         */
        @Override
        public String getQty() {
            return instance.getQty();
        }

        /**
         * <code>string qty = 6;</code>
         *
         * @return The bytes for qty.
         */
        @Override
        public ByteString getQtyBytes() {
            return instance.getQtyBytes();
        }

        /**
         * <code>string qty = 6;</code>
         *
         * @param value The qty to set.
         * @return This builder for chaining.
         */
        public Builder setQty(
                String value) {
            copyOnWrite();
            instance.setQty(value);
            return this;
        }

        /**
         * <code>string qty = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQty() {
            copyOnWrite();
            instance.clearQty();
            return this;
        }

        /**
         * <code>string qty = 6;</code>
         *
         * @param value The bytes for qty to set.
         * @return This builder for chaining.
         */
        public Builder setQtyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setQtyBytes(value);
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
                return new ProductDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "lsin_",
                        "productId_",
                        "productsKey_",
                        "skuCode_",
                        "sequence_",
                        "qty_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ProductDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProductDTO>(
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


    private static final ProductDTO DEFAULT_INSTANCE;

    static {
        ProductDTO defaultInstance = new ProductDTO();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProductDTO.class, defaultInstance);
    }

    public static ProductDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ProductDTO> PARSER;

    public static com.google.protobuf.Parser<ProductDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
