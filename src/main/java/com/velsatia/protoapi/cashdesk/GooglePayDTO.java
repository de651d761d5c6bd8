package com.velsatia.protoapi.cashdesk;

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

public final class GooglePayDTO extends
        GeneratedMessageLite<GooglePayDTO, GooglePayDTO.Builder> implements
        GooglePayDTOOrBuilder {
    private GooglePayDTO() {
        signature_ = "";
        protocolVersion_ = "";
        signedMessage_ = "";
    }

    public static final int SIGNATURE_FIELD_NUMBER = 1;
    private String signature_;

    /**
     * <pre>
     *签名
     * </pre>
     *
     * <code>string signature = 1;</code>
     * @return The signature.
     */
    @Override
    public String getSignature() {
        return signature_;
    }

    /**
     * <pre>
     *签名
     * </pre>
     *
     * <code>string signature = 1;</code>
     * @return The bytes for signature.
     */
    @Override
    public ByteString getSignatureBytes() {
        return ByteString.copyFromUtf8(signature_);
    }

    /**
     * <pre>
     *签名
     * </pre>
     *
     * <code>string signature = 1;</code>
     * @param value The signature to set.
     */
    private void setSignature(String value) {
        Objects.requireNonNull(value);
        signature_ = value;
    }

    /**
     * <pre>
     *签名
     * </pre>
     *
     * <code>string signature = 1;</code>
     */
    private void clearSignature() {

        signature_ = getDefaultInstance().getSignature();
    }

    /**
     * <pre>
     *签名
     * </pre>
     *
     * <code>string signature = 1;</code>
     * @param value The bytes for signature to set.
     */
    private void setSignatureBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        signature_ = value.toStringUtf8();

    }

    public static final int PROTOCOLVERSION_FIELD_NUMBER = 2;
    private String protocolVersion_;

    /**
     * <pre>
     *协议版本
     * </pre>
     *
     * <code>string protocolVersion = 2;</code>
     * @return The protocolVersion.
     */
    @Override
    public String getProtocolVersion() {
        return protocolVersion_;
    }

    /**
     * <pre>
     *协议版本
     * </pre>
     *
     * <code>string protocolVersion = 2;</code>
     * @return The bytes for protocolVersion.
     */
    @Override
    public ByteString getProtocolVersionBytes() {
        return ByteString.copyFromUtf8(protocolVersion_);
    }

    /**
     * <pre>
     *协议版本
     * </pre>
     *
     * <code>string protocolVersion = 2;</code>
     * @param value The protocolVersion to set.
     */
    private void setProtocolVersion(String value) {
        Objects.requireNonNull(value);
        protocolVersion_ = value;
    }

    /**
     * <pre>
     *协议版本
     * </pre>
     *
     * <code>string protocolVersion = 2;</code>
     */
    private void clearProtocolVersion() {

        protocolVersion_ = getDefaultInstance().getProtocolVersion();
    }

    /**
     * <pre>
     *协议版本
     * </pre>
     *
     * <code>string protocolVersion = 2;</code>
     * @param value The bytes for protocolVersion to set.
     */
    private void setProtocolVersionBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        protocolVersion_ = value.toStringUtf8();

    }

    public static final int SIGNEDMESSAGE_FIELD_NUMBER = 3;
    private String signedMessage_;

    /**
     * <pre>
     *签名信息
     * </pre>
     *
     * <code>string signedMessage = 3;</code>
     * @return The signedMessage.
     */
    @Override
    public String getSignedMessage() {
        return signedMessage_;
    }

    /**
     * <pre>
     *签名信息
     * </pre>
     *
     * <code>string signedMessage = 3;</code>
     * @return The bytes for signedMessage.
     */
    @Override
    public ByteString getSignedMessageBytes() {
        return ByteString.copyFromUtf8(signedMessage_);
    }

    /**
     * <pre>
     *签名信息
     * </pre>
     *
     * <code>string signedMessage = 3;</code>
     * @param value The signedMessage to set.
     */
    private void setSignedMessage(String value) {
        Objects.requireNonNull(value);
        signedMessage_ = value;
    }

    /**
     * <pre>
     *签名信息
     * </pre>
     *
     * <code>string signedMessage = 3;</code>
     */
    private void clearSignedMessage() {

        signedMessage_ = getDefaultInstance().getSignedMessage();
    }

    /**
     * <pre>
     *签名信息
     * </pre>
     *
     * <code>string signedMessage = 3;</code>
     * @param value The bytes for signedMessage to set.
     */
    private void setSignedMessageBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        signedMessage_ = value.toStringUtf8();

    }

    public static GooglePayDTO parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GooglePayDTO parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GooglePayDTO parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GooglePayDTO parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GooglePayDTO parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GooglePayDTO parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GooglePayDTO parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GooglePayDTO parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GooglePayDTO parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GooglePayDTO parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GooglePayDTO parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GooglePayDTO parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GooglePayDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GooglePayDTO, Builder> implements
            GooglePayDTOOrBuilder {
        // Construct using com.velsatia.protoapi.cashdesk.GooglePayDTO.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *签名
         * </pre>
         *
         * <code>string signature = 1;</code>
         * @return The signature.
         */
        @Override
        public String getSignature() {
            return instance.getSignature();
        }

        /**
         * <pre>
         *签名
         * </pre>
         *
         * <code>string signature = 1;</code>
         * @return The bytes for signature.
         */
        @Override
        public ByteString
        getSignatureBytes() {
            return instance.getSignatureBytes();
        }

        /**
         * <pre>
         *签名
         * </pre>
         *
         * <code>string signature = 1;</code>
         * @param value The signature to set.
         * @return This builder for chaining.
         */
        public Builder setSignature(
                String value) {
            copyOnWrite();
            instance.setSignature(value);
            return this;
        }

        /**
         * <pre>
         *签名
         * </pre>
         *
         * <code>string signature = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSignature() {
            copyOnWrite();
            instance.clearSignature();
            return this;
        }

        /**
         * <pre>
         *签名
         * </pre>
         *
         * <code>string signature = 1;</code>
         * @param value The bytes for signature to set.
         * @return This builder for chaining.
         */
        public Builder setSignatureBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSignatureBytes(value);
            return this;
        }

        /**
         * <pre>
         *协议版本
         * </pre>
         *
         * <code>string protocolVersion = 2;</code>
         * @return The protocolVersion.
         */
        @Override
        public String getProtocolVersion() {
            return instance.getProtocolVersion();
        }

        /**
         * <pre>
         *协议版本
         * </pre>
         *
         * <code>string protocolVersion = 2;</code>
         * @return The bytes for protocolVersion.
         */
        @Override
        public ByteString
        getProtocolVersionBytes() {
            return instance.getProtocolVersionBytes();
        }

        /**
         * <pre>
         *协议版本
         * </pre>
         *
         * <code>string protocolVersion = 2;</code>
         * @param value The protocolVersion to set.
         * @return This builder for chaining.
         */
        public Builder setProtocolVersion(
                String value) {
            copyOnWrite();
            instance.setProtocolVersion(value);
            return this;
        }

        /**
         * <pre>
         *协议版本
         * </pre>
         *
         * <code>string protocolVersion = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearProtocolVersion() {
            copyOnWrite();
            instance.clearProtocolVersion();
            return this;
        }

        /**
         * <pre>
         *协议版本
         * </pre>
         *
         * <code>string protocolVersion = 2;</code>
         * @param value The bytes for protocolVersion to set.
         * @return This builder for chaining.
         */
        public Builder setProtocolVersionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProtocolVersionBytes(value);
            return this;
        }

        /**
         * <pre>
         *签名信息
         * </pre>
         *
         * <code>string signedMessage = 3;</code>
         * @return The signedMessage.
         */
        @Override
        public String getSignedMessage() {
            return instance.getSignedMessage();
        }

        /**
         * <pre>
         *签名信息
         * </pre>
         *
         * <code>string signedMessage = 3;</code>
         * @return The bytes for signedMessage.
         */
        @Override
        public ByteString
        getSignedMessageBytes() {
            return instance.getSignedMessageBytes();
        }

        /**
         * <pre>
         *签名信息
         * </pre>
         *
         * <code>string signedMessage = 3;</code>
         * @param value The signedMessage to set.
         * @return This builder for chaining.
         */
        public Builder setSignedMessage(
                String value) {
            copyOnWrite();
            instance.setSignedMessage(value);
            return this;
        }

        /**
         * <pre>
         *签名信息
         * </pre>
         *
         * <code>string signedMessage = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSignedMessage() {
            copyOnWrite();
            instance.clearSignedMessage();
            return this;
        }

        /**
         * <pre>
         *签名信息
         * </pre>
         *
         * <code>string signedMessage = 3;</code>
         * @param value The bytes for signedMessage to set.
         * @return This builder for chaining.
         */
        public Builder setSignedMessageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSignedMessageBytes(value);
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
                return new GooglePayDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "signature_",
                        "protocolVersion_",
                        "signedMessage_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GooglePayDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (GooglePayDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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


    private static final GooglePayDTO DEFAULT_INSTANCE;

    static {
        GooglePayDTO defaultInstance = new GooglePayDTO();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GooglePayDTO.class, defaultInstance);
    }

    public static GooglePayDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GooglePayDTO> PARSER;

    public static Parser<GooglePayDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
