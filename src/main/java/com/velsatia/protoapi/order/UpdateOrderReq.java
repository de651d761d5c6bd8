package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UpdateOrderReq extends
        com.google.protobuf.GeneratedMessageLite<
                UpdateOrderReq, UpdateOrderReq.Builder> implements
        UpdateOrderReqOrBuilder {
    private UpdateOrderReq() {
        payNameCode_ = "";
    }

    public static final int ORDERID_FIELD_NUMBER = 1;
    private long orderId_;

    /**
     * <pre>
     *订单id
     * </pre>
     * <p>
     * <code>int64 orderId = 1;</code>
     *
     * @return The orderId.
     */
    @Override
    public long getOrderId() {
        return orderId_;
    }

    /**
     * <pre>
     *订单id
     * </pre>
     * <p>
     * <code>int64 orderId = 1;</code>
     *
     * @param value The orderId to set.
     */
    private void setOrderId(long value) {

        orderId_ = value;
    }

    private void clearOrderId() {

        orderId_ = 0L;
    }

    public static final int PAYNAMECODE_FIELD_NUMBER = 2;
    private String payNameCode_;

    /**
     * <pre>
     *支付方式
     * </pre>
     * <p>
     * <code>string payNameCode = 2;</code>
     *
     * @return The payNameCode.
     */
    @Override
    public String getPayNameCode() {
        return payNameCode_;
    }

    /**
     * <pre>
     *支付方式
     * </pre>
     * <p>
     * <code>string payNameCode = 2;</code>
     *
     * @return The bytes for payNameCode.
     */
    @Override
    public ByteString
    getPayNameCodeBytes() {
        return ByteString.copyFromUtf8(payNameCode_);
    }

    /**
     * <pre>
     *支付方式
     * </pre>
     * <p>
     * <code>string payNameCode = 2;</code>
     *
     * @param value The payNameCode to set.
     */
    private void setPayNameCode(
            String value) {
        Objects.requireNonNull(value);

        payNameCode_ = value;
    }

    private void clearPayNameCode() {

        payNameCode_ = getDefaultInstance().getPayNameCode();
    }

    /**
     * <pre>
     *支付方式
     * </pre>
     * <p>
     * <code>string payNameCode = 2;</code>
     *
     * @param value The bytes for payNameCode to set.
     */
    private void setPayNameCodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        payNameCode_ = value.toStringUtf8();

    }

    public static UpdateOrderReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateOrderReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateOrderReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateOrderReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateOrderReq parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateOrderReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateOrderReq parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UpdateOrderReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateOrderReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateOrderReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateOrderReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UpdateOrderReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateOrderReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    UpdateOrderReq, Builder> implements
            UpdateOrderReqOrBuilder {
        // Construct using com.velsatia.protoapi.order.UpdateOrderReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *订单id
         * </pre>
         * <p>
         * <code>int64 orderId = 1;</code>
         *
         * @return The orderId.
         */
        @Override
        public long getOrderId() {
            return instance.getOrderId();
        }

        /**
         * <pre>
         *订单id
         * </pre>
         * <p>
         * <code>int64 orderId = 1;</code>
         *
         * @param value The orderId to set.
         * @return This builder for chaining.
         */
        public Builder setOrderId(long value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }

        /**
         * <pre>
         *订单id
         * </pre>
         * <p>
         * <code>int64 orderId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderId() {
            copyOnWrite();
            instance.clearOrderId();
            return this;
        }

        /**
         * <pre>
         *支付方式
         * </pre>
         * <p>
         * <code>string payNameCode = 2;</code>
         *
         * @return The payNameCode.
         */
        @Override
        public String getPayNameCode() {
            return instance.getPayNameCode();
        }

        /**
         * <pre>
         *支付方式
         * </pre>
         * <p>
         * <code>string payNameCode = 2;</code>
         *
         * @return The bytes for payNameCode.
         */
        @Override
        public ByteString
        getPayNameCodeBytes() {
            return instance.getPayNameCodeBytes();
        }

        /**
         * <pre>
         *支付方式
         * </pre>
         * <p>
         * <code>string payNameCode = 2;</code>
         *
         * @param value The payNameCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayNameCode(
                String value) {
            copyOnWrite();
            instance.setPayNameCode(value);
            return this;
        }

        /**
         * <pre>
         *支付方式
         * </pre>
         * <p>
         * <code>string payNameCode = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayNameCode() {
            copyOnWrite();
            instance.clearPayNameCode();
            return this;
        }

        /**
         * <pre>
         *支付方式
         * </pre>
         * <p>
         * <code>string payNameCode = 2;</code>
         *
         * @param value The bytes for payNameCode to set.
         * @return This builder for chaining.
         */
        public Builder setPayNameCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayNameCodeBytes(value);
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
                return new UpdateOrderReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "orderId_",
                        "payNameCode_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UpdateOrderReq> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateOrderReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UpdateOrderReq>(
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

    private static final UpdateOrderReq DEFAULT_INSTANCE;

    static {
        UpdateOrderReq defaultInstance = new UpdateOrderReq();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UpdateOrderReq.class, defaultInstance);
    }

    public static UpdateOrderReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdateOrderReq> PARSER;

    public static com.google.protobuf.Parser<UpdateOrderReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
