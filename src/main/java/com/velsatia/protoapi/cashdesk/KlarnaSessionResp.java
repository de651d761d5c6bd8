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

/**
 * <pre>
 *klarna
 * </pre>
 */
public final class KlarnaSessionResp extends
        GeneratedMessageLite<KlarnaSessionResp, KlarnaSessionResp.Builder> implements
        KlarnaSessionRespOrBuilder {
    private KlarnaSessionResp() {
        clientToken_ = "";
        sessionId_ = "";
    }

    public static final int CLIENTTOKEN_FIELD_NUMBER = 1;
    private String clientToken_;

    /**
     * <code>string clientToken = 1;</code>
     * @return The clientToken.
     */
    @Override
    public String getClientToken() {
        return clientToken_;
    }

    /**
     * <code>string clientToken = 1;</code>
     * @return The bytes for clientToken.
     */
    @Override
    public ByteString getClientTokenBytes() {
        return ByteString.copyFromUtf8(clientToken_);
    }

    /**
     * <code>string clientToken = 1;</code>
     * @param value The clientToken to set.
     */
    private void setClientToken(String value) {
        Objects.requireNonNull(value);
        clientToken_ = value;
    }

    /**
     * <code>string clientToken = 1;</code>
     */
    private void clearClientToken() {

        clientToken_ = getDefaultInstance().getClientToken();
    }

    /**
     * <code>string clientToken = 1;</code>
     * @param value The bytes for clientToken to set.
     */
    private void setClientTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        clientToken_ = value.toStringUtf8();

    }

    public static final int SESSIONID_FIELD_NUMBER = 2;
    private String sessionId_;

    /**
     * <code>string sessionId = 2;</code>
     * @return The sessionId.
     */
    @Override
    public String getSessionId() {
        return sessionId_;
    }

    /**
     * <code>string sessionId = 2;</code>
     * @return The bytes for sessionId.
     */
    @Override
    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(sessionId_);
    }

    /**
     * <code>string sessionId = 2;</code>
     * @param value The sessionId to set.
     */
    private void setSessionId(String value) {
        Objects.requireNonNull(value);
        sessionId_ = value;
    }

    /**
     * <code>string sessionId = 2;</code>
     */
    private void clearSessionId() {

        sessionId_ = getDefaultInstance().getSessionId();
    }

    /**
     * <code>string sessionId = 2;</code>
     * @param value The bytes for sessionId to set.
     */
    private void setSessionIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        sessionId_ = value.toStringUtf8();

    }

    public static KlarnaSessionResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KlarnaSessionResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KlarnaSessionResp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KlarnaSessionResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KlarnaSessionResp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KlarnaSessionResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KlarnaSessionResp parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KlarnaSessionResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KlarnaSessionResp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static KlarnaSessionResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KlarnaSessionResp parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KlarnaSessionResp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(KlarnaSessionResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *klarna
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    KlarnaSessionResp, Builder> implements
            KlarnaSessionRespOrBuilder {
        // Construct using com.velsatia.protoapi.cashdesk.KlarnaSessionResp.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string clientToken = 1;</code>
         * @return The clientToken.
         */
        @Override
        public String getClientToken() {
            return instance.getClientToken();
        }

        /**
         * <code>string clientToken = 1;</code>
         * @return The bytes for clientToken.
         */
        @Override
        public ByteString
        getClientTokenBytes() {
            return instance.getClientTokenBytes();
        }

        /**
         * <code>string clientToken = 1;</code>
         * @param value The clientToken to set.
         * @return This builder for chaining.
         */
        public Builder setClientToken(
                String value) {
            copyOnWrite();
            instance.setClientToken(value);
            return this;
        }

        /**
         * <code>string clientToken = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearClientToken() {
            copyOnWrite();
            instance.clearClientToken();
            return this;
        }

        /**
         * <code>string clientToken = 1;</code>
         * @param value The bytes for clientToken to set.
         * @return This builder for chaining.
         */
        public Builder setClientTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setClientTokenBytes(value);
            return this;
        }

        /**
         * <code>string sessionId = 2;</code>
         * @return The sessionId.
         */
        @Override
        public String getSessionId() {
            return instance.getSessionId();
        }

        /**
         * <code>string sessionId = 2;</code>
         * @return The bytes for sessionId.
         */
        @Override
        public ByteString
        getSessionIdBytes() {
            return instance.getSessionIdBytes();
        }

        /**
         * <code>string sessionId = 2;</code>
         * @param value The sessionId to set.
         * @return This builder for chaining.
         */
        public Builder setSessionId(
                String value) {
            copyOnWrite();
            instance.setSessionId(value);
            return this;
        }

        /**
         * <code>string sessionId = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessionId() {
            copyOnWrite();
            instance.clearSessionId();
            return this;
        }

        /**
         * <code>string sessionId = 2;</code>
         * @param value The bytes for sessionId to set.
         * @return This builder for chaining.
         */
        public Builder setSessionIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSessionIdBytes(value);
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
                return new KlarnaSessionResp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "clientToken_",
                        "sessionId_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<KlarnaSessionResp> parser = PARSER;
                if (parser == null) {
                    synchronized (KlarnaSessionResp.class) {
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


    private static final KlarnaSessionResp DEFAULT_INSTANCE;

    static {
        KlarnaSessionResp defaultInstance = new KlarnaSessionResp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                KlarnaSessionResp.class, defaultInstance);
    }

    public static KlarnaSessionResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<KlarnaSessionResp> PARSER;

    public static Parser<KlarnaSessionResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
