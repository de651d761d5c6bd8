package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class MaterialVo extends
        GeneratedMessageLite<MaterialVo, MaterialVo.Builder> implements
        MaterialVoOrBuilder {
    private MaterialVo() {
        imageUrl_ = "";
    }

    public static final int MATERIALTYPE_FIELD_NUMBER = 1;
    private int materialType_;
    /**
     * <pre>
     * 素材类型
     * </pre>
     *
     * <code>int32 materialType = 1;</code>
     * @return The materialType.
     */
    @Override
    public int getMaterialType() {
        return materialType_;
    }
    /**
     * <pre>
     * 素材类型
     * </pre>
     *
     * <code>int32 materialType = 1;</code>
     * @param value The materialType to set.
     */
    private void setMaterialType(int value) {
        materialType_ = value;
    }
    /**
     * <pre>
     * 素材类型
     * </pre>
     *
     * <code>int32 materialType = 1;</code>
     */
    private void clearMaterialType() {

        materialType_ = 0;
    }

    public static final int IMAGEURL_FIELD_NUMBER = 2;
    private String imageUrl_;
    /**
     * <pre>
     * 图片的url
     * </pre>
     *
     * <code>string imageUrl = 2;</code>
     * @return The imageUrl.
     */
    @Override
    public String getImageUrl() {
        return imageUrl_;
    }
    /**
     * <pre>
     * 图片的url
     * </pre>
     *
     * <code>string imageUrl = 2;</code>
     * @return The bytes for imageUrl.
     */
    @Override
    public ByteString
    getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }
    /**
     * <pre>
     * 图片的url
     * </pre>
     *
     * <code>string imageUrl = 2;</code>
     * @param value The imageUrl to set.
     */
    private void setImageUrl(
            String value) {
        java.lang.Class<?> valueClass = value.getClass();
        imageUrl_ = value;
    }
    /**
     * <pre>
     * 图片的url
     * </pre>
     *
     * <code>string imageUrl = 2;</code>
     */
    private void clearImageUrl() {

        imageUrl_ = getDefaultInstance().getImageUrl();
    }
    /**
     * <pre>
     * 图片的url
     * </pre>
     *
     * <code>string imageUrl = 2;</code>
     * @param value The bytes for imageUrl to set.
     */
    private void setImageUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        imageUrl_ = value.toStringUtf8();
    }

    public static MaterialVo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MaterialVo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MaterialVo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MaterialVo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MaterialVo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MaterialVo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MaterialVo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MaterialVo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MaterialVo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MaterialVo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MaterialVo parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MaterialVo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MaterialVo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MaterialVo, Builder> implements
            MaterialVoOrBuilder {
        // Construct using com.velsatia.protoapi.order.MaterialVo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 素材类型
         * </pre>
         *
         * <code>int32 materialType = 1;</code>
         * @return The materialType.
         */
        @Override
        public int getMaterialType() {
            return instance.getMaterialType();
        }
        /**
         * <pre>
         * 素材类型
         * </pre>
         *
         * <code>int32 materialType = 1;</code>
         * @param value The materialType to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialType(int value) {
            copyOnWrite();
            instance.setMaterialType(value);
            return this;
        }
        /**
         * <pre>
         * 素材类型
         * </pre>
         *
         * <code>int32 materialType = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaterialType() {
            copyOnWrite();
            instance.clearMaterialType();
            return this;
        }

        /**
         * <pre>
         * 图片的url
         * </pre>
         *
         * <code>string imageUrl = 2;</code>
         * @return The imageUrl.
         */
        @Override
        public String getImageUrl() {
            return instance.getImageUrl();
        }
        /**
         * <pre>
         * 图片的url
         * </pre>
         *
         * <code>string imageUrl = 2;</code>
         * @return The bytes for imageUrl.
         */
        @Override
        public ByteString
        getImageUrlBytes() {
            return instance.getImageUrlBytes();
        }
        /**
         * <pre>
         * 图片的url
         * </pre>
         *
         * <code>string imageUrl = 2;</code>
         * @param value The imageUrl to set.
         * @return This builder for chaining.
         */
        public Builder setImageUrl(
                String value) {
            copyOnWrite();
            instance.setImageUrl(value);
            return this;
        }
        /**
         * <pre>
         * 图片的url
         * </pre>
         *
         * <code>string imageUrl = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearImageUrl() {
            copyOnWrite();
            instance.clearImageUrl();
            return this;
        }
        /**
         * <pre>
         * 图片的url
         * </pre>
         *
         * <code>string imageUrl = 2;</code>
         * @param value The bytes for imageUrl to set.
         * @return This builder for chaining.
         */
        public Builder setImageUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImageUrlBytes(value);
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
                return new MaterialVo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "materialType_",
                        "imageUrl_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MaterialVo> parser = PARSER;
                if (parser == null) {
                    synchronized (MaterialVo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MaterialVo>(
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


    private static final MaterialVo DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new MaterialVo();
        GeneratedMessageLite.registerDefaultInstance(
                MaterialVo.class, DEFAULT_INSTANCE);
    }

    public static MaterialVo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MaterialVo> PARSER;

    public static Parser<MaterialVo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
