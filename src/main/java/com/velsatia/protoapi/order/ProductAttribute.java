package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ProductAttribute extends GeneratedMessageLite<ProductAttribute, ProductAttribute.Builder> implements ProductAttributeOrBuilder {
    private static final ProductAttribute DEFAULT_INSTANCE;
    public static final int ATTRIBUTEKEY_FIELD_NUMBER = 1;
    public static final int ATTRIBUTEVALUE_FIELD_NUMBER = 2;
    private static volatile Parser<ProductAttribute> PARSER;

    static {
        DEFAULT_INSTANCE = new ProductAttribute();
        GeneratedMessageLite.registerDefaultInstance(ProductAttribute.class, DEFAULT_INSTANCE);
    }

    private ProductAttribute() {
    }

    private String attributeKey_ = "";

    @Override
    public String getAttributeKey() {
        return this.attributeKey_;
    }

    @Override
    public ByteString getAttributeKeyBytes() {
        return ByteString.copyFromUtf8(this.attributeKey_);
    }

    private void setAttributeKey(String value) {
        value.getClass();
        this.attributeKey_ = value;
    }

    private void clearAttributeKey() {
        this.attributeKey_ = getDefaultInstance().getAttributeKey();
    }

    private void setAttributeKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.attributeKey_ = value.toStringUtf8();
    }

    private String attributeValue_ = "";

    @Override
    public String getAttributeValue() {
        return this.attributeValue_;
    }

    @Override
    public ByteString getAttributeValueBytes() {
        return ByteString.copyFromUtf8(this.attributeValue_);
    }

    private void setAttributeValue(String value) {
        value.getClass();
        this.attributeValue_ = value;
    }

    private void clearAttributeValue() {
        this.attributeValue_ = getDefaultInstance().getAttributeValue();
    }

    private void setAttributeValueBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.attributeValue_ = value.toStringUtf8();
    }

    public static ProductAttribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProductAttribute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ProductAttribute prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProductAttribute parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProductAttribute parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProductAttribute parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProductAttribute();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"attributeKey_", "attributeValue_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ProductAttribute> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductAttribute.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ProductAttribute>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProductAttribute, Builder> implements ProductAttributeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getAttributeKey() {
            return ((ProductAttribute) this.instance).getAttributeKey();
        }

        @Override
        public ByteString getAttributeKeyBytes() {
            return ((ProductAttribute) this.instance).getAttributeKeyBytes();
        }

        public Builder setAttributeKey(String value) {
            copyOnWrite();
            ((ProductAttribute) this.instance).setAttributeKey(value);
            return this;
        }

        public Builder clearAttributeKey() {
            copyOnWrite();
            ((ProductAttribute) this.instance).clearAttributeKey();
            return this;
        }

        public Builder setAttributeKeyBytes(ByteString value) {
            copyOnWrite();
            ((ProductAttribute) this.instance).setAttributeKeyBytes(value);
            return this;
        }

        @Override
        public String getAttributeValue() {
            return ((ProductAttribute) this.instance).getAttributeValue();
        }

        @Override
        public ByteString getAttributeValueBytes() {
            return ((ProductAttribute) this.instance).getAttributeValueBytes();
        }

        public Builder setAttributeValue(String value) {
            copyOnWrite();
            ((ProductAttribute) this.instance).setAttributeValue(value);
            return this;
        }

        public Builder clearAttributeValue() {
            copyOnWrite();
            ((ProductAttribute) this.instance).clearAttributeValue();
            return this;
        }

        public Builder setAttributeValueBytes(ByteString value) {
            copyOnWrite();
            ((ProductAttribute) this.instance).setAttributeValueBytes(value);
            return this;
        }
    }
}
