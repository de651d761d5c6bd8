package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SelectAttributeVo extends
        GeneratedMessageLite<SelectAttributeVo, SelectAttributeVo.Builder> implements
        SelectAttributeVoOrBuilder {
    private SelectAttributeVo() {
        attributeType_ = "";
        attributeText_ = "";
        attributeCustomized_ = "";
    }

    public static final int ATTRIBUTETYPE_FIELD_NUMBER = 1;
    private String attributeType_;

    /**
     * <code>string attributeType = 1;</code>
     * @return The attributeType.
     */
    @Override
    public String getAttributeType() {
        return attributeType_;
    }

    /**
     * <code>string attributeType = 1;</code>
     * @return The bytes for attributeType.
     */
    @Override
    public ByteString
    getAttributeTypeBytes() {
        return ByteString.copyFromUtf8(attributeType_);
    }

    /**
     * <code>string attributeType = 1;</code>
     * @param value The attributeType to set.
     */
    private void setAttributeType(
            String value) {
        Objects.requireNonNull(value);

        attributeType_ = value;
    }

    /**
     * <code>string attributeType = 1;</code>
     */
    private void clearAttributeType() {

        attributeType_ = getDefaultInstance().getAttributeType();
    }

    /**
     * <code>string attributeType = 1;</code>
     * @param value The bytes for attributeType to set.
     */
    private void setAttributeTypeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        attributeType_ = value.toStringUtf8();
    }

    public static final int ATTRIBUTEID_FIELD_NUMBER = 2;
    private long attributeId_;

    /**
     * <code>int64 attributeId = 2;</code>
     * @return The attributeId.
     */
    @Override
    public long getAttributeId() {
        return attributeId_;
    }

    /**
     * <code>int64 attributeId = 2;</code>
     * @param value The attributeId to set.
     */
    private void setAttributeId(long value) {

        attributeId_ = value;
    }

    /**
     * <code>int64 attributeId = 2;</code>
     */
    private void clearAttributeId() {

        attributeId_ = 0L;
    }

    public static final int ATTRIBUTEVALUEID_FIELD_NUMBER = 3;
    private long attributeValueId_;

    /**
     * <code>int64 attributeValueId = 3;</code>
     * @return The attributeValueId.
     */
    @Override
    public long getAttributeValueId() {
        return attributeValueId_;
    }

    /**
     * <code>int64 attributeValueId = 3;</code>
     * @param value The attributeValueId to set.
     */
    private void setAttributeValueId(long value) {

        attributeValueId_ = value;
    }

    /**
     * <code>int64 attributeValueId = 3;</code>
     */
    private void clearAttributeValueId() {

        attributeValueId_ = 0L;
    }

    public static final int ATTRIBUTETEXT_FIELD_NUMBER = 4;
    private String attributeText_;

    /**
     * <code>string attributeText = 4;</code>
     * @return The attributeText.
     */
    @Override
    public String getAttributeText() {
        return attributeText_;
    }

    /**
     * <code>string attributeText = 4;</code>
     * @return The bytes for attributeText.
     */
    @Override
    public ByteString
    getAttributeTextBytes() {
        return ByteString.copyFromUtf8(attributeText_);
    }

    /**
     * <code>string attributeText = 4;</code>
     * @param value The attributeText to set.
     */
    private void setAttributeText(
            String value) {
        Objects.requireNonNull(value);

        attributeText_ = value;
    }

    /**
     * <code>string attributeText = 4;</code>
     */
    private void clearAttributeText() {

        attributeText_ = getDefaultInstance().getAttributeText();
    }

    /**
     * <code>string attributeText = 4;</code>
     * @param value The bytes for attributeText to set.
     */
    private void setAttributeTextBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        attributeText_ = value.toStringUtf8();
    }

    public static final int ATTRIBUTECUSTOMIZED_FIELD_NUMBER = 5;
    private String attributeCustomized_;

    /**
     * <code>string attributeCustomized = 5;</code>
     * @return The attributeCustomized.
     */
    @Override
    public String getAttributeCustomized() {
        return attributeCustomized_;
    }

    /**
     * <code>string attributeCustomized = 5;</code>
     * @return The bytes for attributeCustomized.
     */
    @Override
    public ByteString
    getAttributeCustomizedBytes() {
        return ByteString.copyFromUtf8(attributeCustomized_);
    }

    /**
     * <code>string attributeCustomized = 5;</code>
     * @param value The attributeCustomized to set.
     */
    private void setAttributeCustomized(
            String value) {
        Objects.requireNonNull(value);

        attributeCustomized_ = value;
    }

    /**
     * <code>string attributeCustomized = 5;</code>
     */
    private void clearAttributeCustomized() {

        attributeCustomized_ = getDefaultInstance().getAttributeCustomized();
    }

    /**
     * <code>string attributeCustomized = 5;</code>
     * @param value The bytes for attributeCustomized to set.
     */
    private void setAttributeCustomizedBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        attributeCustomized_ = value.toStringUtf8();
    }

    public static SelectAttributeVo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SelectAttributeVo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SelectAttributeVo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SelectAttributeVo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SelectAttributeVo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SelectAttributeVo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SelectAttributeVo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SelectAttributeVo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SelectAttributeVo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SelectAttributeVo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SelectAttributeVo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SelectAttributeVo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SelectAttributeVo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SelectAttributeVo, Builder> implements
            SelectAttributeVoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string attributeType = 1;</code>
         * @return The attributeType.
         */
        @Override
        public String getAttributeType() {
            return instance.getAttributeType();
        }

        /**
         * <code>string attributeType = 1;</code>
         * @return The bytes for attributeType.
         */
        @Override
        public ByteString
        getAttributeTypeBytes() {
            return instance.getAttributeTypeBytes();
        }

        /**
         * <code>string attributeType = 1;</code>
         * @param value The attributeType to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeType(
                String value) {
            copyOnWrite();
            instance.setAttributeType(value);
            return this;
        }
        /**
         * <code>string attributeType = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearAttributeType() {
            copyOnWrite();
            instance.clearAttributeType();
            return this;
        }
        /**
         * <code>string attributeType = 1;</code>
         * @param value The bytes for attributeType to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAttributeTypeBytes(value);
            return this;
        }

        /**
         * <code>int64 attributeId = 2;</code>
         * @return The attributeId.
         */
        @Override
        public long getAttributeId() {
            return instance.getAttributeId();
        }

        /**
         * <code>int64 attributeId = 2;</code>
         * @param value The attributeId to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeId(long value) {
            copyOnWrite();
            instance.setAttributeId(value);
            return this;
        }
        /**
         * <code>int64 attributeId = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAttributeId() {
            copyOnWrite();
            instance.clearAttributeId();
            return this;
        }

        /**
         * <code>int64 attributeValueId = 3;</code>
         * @return The attributeValueId.
         */
        @Override
        public long getAttributeValueId() {
            return instance.getAttributeValueId();
        }

        /**
         * <code>int64 attributeValueId = 3;</code>
         * @param value The attributeValueId to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeValueId(long value) {
            copyOnWrite();
            instance.setAttributeValueId(value);
            return this;
        }
        /**
         * <code>int64 attributeValueId = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearAttributeValueId() {
            copyOnWrite();
            instance.clearAttributeValueId();
            return this;
        }

        /**
         * <code>string attributeText = 4;</code>
         * @return The attributeText.
         */
        @Override
        public String getAttributeText() {
            return instance.getAttributeText();
        }

        /**
         * <code>string attributeText = 4;</code>
         * @return The bytes for attributeText.
         */
        @Override
        public ByteString
        getAttributeTextBytes() {
            return instance.getAttributeTextBytes();
        }

        /**
         * <code>string attributeText = 4;</code>
         * @param value The attributeText to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeText(
                String value) {
            copyOnWrite();
            instance.setAttributeText(value);
            return this;
        }
        /**
         * <code>string attributeText = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearAttributeText() {
            copyOnWrite();
            instance.clearAttributeText();
            return this;
        }
        /**
         * <code>string attributeText = 4;</code>
         * @param value The bytes for attributeText to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAttributeTextBytes(value);
            return this;
        }

        /**
         * <code>string attributeCustomized = 5;</code>
         * @return The attributeCustomized.
         */
        @Override
        public String getAttributeCustomized() {
            return instance.getAttributeCustomized();
        }

        /**
         * <code>string attributeCustomized = 5;</code>
         * @return The bytes for attributeCustomized.
         */
        @Override
        public ByteString
        getAttributeCustomizedBytes() {
            return instance.getAttributeCustomizedBytes();
        }

        /**
         * <code>string attributeCustomized = 5;</code>
         * @param value The attributeCustomized to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeCustomized(
                String value) {
            copyOnWrite();
            instance.setAttributeCustomized(value);
            return this;
        }
        /**
         * <code>string attributeCustomized = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearAttributeCustomized() {
            copyOnWrite();
            instance.clearAttributeCustomized();
            return this;
        }
        /**
         * <code>string attributeCustomized = 5;</code>
         * @param value The bytes for attributeCustomized to set.
         * @return This builder for chaining.
         */
        public Builder setAttributeCustomizedBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAttributeCustomizedBytes(value);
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
                return new SelectAttributeVo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "attributeType_",
                        "attributeId_",
                        "attributeValueId_",
                        "attributeText_",
                        "attributeCustomized_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0002\u0003\u0002\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SelectAttributeVo> parser = PARSER;
                if (parser == null) {
                    synchronized (SelectAttributeVo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final SelectAttributeVo DEFAULT_INSTANCE;
    static {
        SelectAttributeVo defaultInstance = new SelectAttributeVo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SelectAttributeVo.class, defaultInstance);
    }

    public static SelectAttributeVo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SelectAttributeVo> PARSER;

    public static Parser<SelectAttributeVo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
