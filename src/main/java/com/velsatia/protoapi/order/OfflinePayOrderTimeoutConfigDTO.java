package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class OfflinePayOrderTimeoutConfigDTO extends
        GeneratedMessageLite<OfflinePayOrderTimeoutConfigDTO, OfflinePayOrderTimeoutConfigDTO.Builder> implements
        OfflinePayOrderTimeoutConfigDTOOrBuilder {
    private OfflinePayOrderTimeoutConfigDTO() {
        payChannel_ = "";
    }

    public static final int PAYCHANNEL_FIELD_NUMBER = 1;
    private String payChannel_;
    /**
     * <pre>
     * 支付渠道
     * </pre>
     *
     * <code>string payChannel = 1;</code>
     * @return The payChannel.
     */
    @Override
    public String getPayChannel() {
        return payChannel_;
    }
    /**
     * <pre>
     * 支付渠道
     * </pre>
     *
     * <code>string payChannel = 1;</code>
     * @return The bytes for payChannel.
     */
    @Override
    public ByteString
    getPayChannelBytes() {
        return ByteString.copyFromUtf8(payChannel_);
    }
    /**
     * <pre>
     * 支付渠道
     * </pre>
     *
     * <code>string payChannel = 1;</code>
     * @param value The payChannel to set.
     */
    private void setPayChannel(
            String value) {
        java.lang.Class<?> valueClass = value.getClass();
        payChannel_ = value;
    }
    /**
     * <pre>
     * 支付渠道
     * </pre>
     *
     * <code>string payChannel = 1;</code>
     */
    private void clearPayChannel() {

        payChannel_ = getDefaultInstance().getPayChannel();
    }
    /**
     * <pre>
     * 支付渠道
     * </pre>
     *
     * <code>string payChannel = 1;</code>
     * @param value The bytes for payChannel to set.
     */
    private void setPayChannelBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        payChannel_ = value.toStringUtf8();
    }

    public static final int TIMEOUT_FIELD_NUMBER = 2;
    private long timeout_;
    /**
     * <pre>
     * 超时时间
     * </pre>
     *
     * <code>int64 timeout = 2;</code>
     * @return The timeout.
     */
    @Override
    public long getTimeout() {
        return timeout_;
    }
    /**
     * <pre>
     * 超时时间
     * </pre>
     *
     * <code>int64 timeout = 2;</code>
     * @param value The timeout to set.
     */
    private void setTimeout(long value) {

        timeout_ = value;
    }
    /**
     * <pre>
     * 超时时间
     * </pre>
     *
     * <code>int64 timeout = 2;</code>
     */
    private void clearTimeout() {

        timeout_ = 0L;
    }

    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OfflinePayOrderTimeoutConfigDTO parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OfflinePayOrderTimeoutConfigDTO prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OfflinePayOrderTimeoutConfigDTO, Builder> implements
            OfflinePayOrderTimeoutConfigDTOOrBuilder {
        // Construct using com.velsatia.protoapi.order.OfflinePayOrderTimeoutConfigDTO.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 支付渠道
         * </pre>
         *
         * <code>string payChannel = 1;</code>
         * @return The payChannel.
         */
        @Override
        public String getPayChannel() {
            return instance.getPayChannel();
        }
        /**
         * <pre>
         * 支付渠道
         * </pre>
         *
         * <code>string payChannel = 1;</code>
         * @return The bytes for payChannel.
         */
        @Override
        public ByteString
        getPayChannelBytes() {
            return instance.getPayChannelBytes();
        }
        /**
         * <pre>
         * 支付渠道
         * </pre>
         *
         * <code>string payChannel = 1;</code>
         * @param value The payChannel to set.
         * @return This builder for chaining.
         */
        public Builder setPayChannel(
                String value) {
            copyOnWrite();
            instance.setPayChannel(value);
            return this;
        }
        /**
         * <pre>
         * 支付渠道
         * </pre>
         *
         * <code>string payChannel = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPayChannel() {
            copyOnWrite();
            instance.clearPayChannel();
            return this;
        }
        /**
         * <pre>
         * 支付渠道
         * </pre>
         *
         * <code>string payChannel = 1;</code>
         * @param value The bytes for payChannel to set.
         * @return This builder for chaining.
         */
        public Builder setPayChannelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayChannelBytes(value);
            return this;
        }

        /**
         * <pre>
         * 超时时间
         * </pre>
         *
         * <code>int64 timeout = 2;</code>
         * @return The timeout.
         */
        @Override
        public long getTimeout() {
            return instance.getTimeout();
        }
        /**
         * <pre>
         * 超时时间
         * </pre>
         *
         * <code>int64 timeout = 2;</code>
         * @param value The timeout to set.
         * @return This builder for chaining.
         */
        public Builder setTimeout(long value) {
            copyOnWrite();
            instance.setTimeout(value);
            return this;
        }
        /**
         * <pre>
         * 超时时间
         * </pre>
         *
         * <code>int64 timeout = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTimeout() {
            copyOnWrite();
            instance.clearTimeout();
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
                return new OfflinePayOrderTimeoutConfigDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "payChannel_",
                        "timeout_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OfflinePayOrderTimeoutConfigDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (OfflinePayOrderTimeoutConfigDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OfflinePayOrderTimeoutConfigDTO>(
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


    private static final OfflinePayOrderTimeoutConfigDTO DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new OfflinePayOrderTimeoutConfigDTO();
        GeneratedMessageLite.registerDefaultInstance(
                OfflinePayOrderTimeoutConfigDTO.class, DEFAULT_INSTANCE);
    }

    public static OfflinePayOrderTimeoutConfigDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OfflinePayOrderTimeoutConfigDTO> PARSER;

    public static Parser<OfflinePayOrderTimeoutConfigDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
