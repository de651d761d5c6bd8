package com.velsatia.protoapi.cashdesk;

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

public final class GooglePayClientParam extends
        GeneratedMessageLite<GooglePayClientParam, GooglePayClientParam.Builder> implements
        GooglePayClientParamOrBuilder {
    private GooglePayClientParam() {
        gateway_ = "";
        gatewayMerchantId_ = "";
    }
    public static final int GATEWAY_FIELD_NUMBER = 1;
    private String gateway_;
    /**
     * <code>string gateway = 1;</code>
     */
    @Override
    public String getGateway() {
        return gateway_;
    }
    /**
     * <code>string gateway = 1;</code>
     */
    @Override
    public ByteString
            getGatewayBytes() {
        return ByteString.copyFromUtf8(gateway_);
    }
    /**
     * <code>string gateway = 1;</code>
     */
    private void setGateway(
            String value) {
        Objects.requireNonNull(value);
        gateway_ = value;
    }
    /**
     * <code>string gateway = 1;</code>
     */
    private void clearGateway() {
        
        gateway_ = getDefaultInstance().getGateway();
    }
    /**
     * <code>string gateway = 1;</code>
     */
    private void setGatewayBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        gateway_ = value.toStringUtf8();
        
    }
    public static final int GATEWAYMERCHANTID_FIELD_NUMBER = 2;
    private String gatewayMerchantId_;
    /**
     * <code>string gatewayMerchantId = 2;</code>
     */
    @Override
    public String getGatewayMerchantId() {
        return gatewayMerchantId_;
    }
    /**
     * <code>string gatewayMerchantId = 2;</code>
     */
    @Override
    public ByteString
            getGatewayMerchantIdBytes() {
        return ByteString.copyFromUtf8(gatewayMerchantId_);
    }
    /**
     * <code>string gatewayMerchantId = 2;</code>
     */
    private void setGatewayMerchantId(
            String value) {
        Objects.requireNonNull(value);
        gatewayMerchantId_ = value;
    }
    /**
     * <code>string gatewayMerchantId = 2;</code>
     */
    private void clearGatewayMerchantId() {
        
        gatewayMerchantId_ = getDefaultInstance().getGatewayMerchantId();
    }
    /**
     * <code>string gatewayMerchantId = 2;</code>
     */
    private void setGatewayMerchantIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        gatewayMerchantId_ = value.toStringUtf8();
        
    }

    public static GooglePayClientParam parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GooglePayClientParam parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GooglePayClientParam parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GooglePayClientParam parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GooglePayClientParam parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GooglePayClientParam parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GooglePayClientParam parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GooglePayClientParam parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GooglePayClientParam parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GooglePayClientParam parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GooglePayClientParam parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GooglePayClientParam parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GooglePayClientParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GooglePayClientParam, Builder> implements
            GooglePayClientParamOrBuilder {
        // Construct using com.velsatia.protoapi.cashdesk.GooglePayClientParam.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string gateway = 1;</code>
         */
        @Override
        public String getGateway() {
            return instance.getGateway();
        }
        /**
         * <code>string gateway = 1;</code>
         */
        @Override
        public ByteString
                getGatewayBytes() {
            return instance.getGatewayBytes();
        }
        /**
         * <code>string gateway = 1;</code>
         */
        public Builder setGateway(
                String value) {
            copyOnWrite();
            instance.setGateway(value);
            return this;
        }
        /**
         * <code>string gateway = 1;</code>
         */
        public Builder clearGateway() {
            copyOnWrite();
            instance.clearGateway();
            return this;
        }
        /**
         * <code>string gateway = 1;</code>
         */
        public Builder setGatewayBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGatewayBytes(value);
            return this;
        }

        /**
         * <code>string gatewayMerchantId = 2;</code>
         */
        @Override
        public String getGatewayMerchantId() {
            return instance.getGatewayMerchantId();
        }
        /**
         * <code>string gatewayMerchantId = 2;</code>
         */
        @Override
        public ByteString
                getGatewayMerchantIdBytes() {
            return instance.getGatewayMerchantIdBytes();
        }
        /**
         * <code>string gatewayMerchantId = 2;</code>
         */
        public Builder setGatewayMerchantId(
                String value) {
            copyOnWrite();
            instance.setGatewayMerchantId(value);
            return this;
        }
        /**
         * <code>string gatewayMerchantId = 2;</code>
         */
        public Builder clearGatewayMerchantId() {
            copyOnWrite();
            instance.clearGatewayMerchantId();
            return this;
        }
        /**
         * <code>string gatewayMerchantId = 2;</code>
         */
        public Builder setGatewayMerchantIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGatewayMerchantIdBytes(value);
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
                return new GooglePayClientParam();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "gateway_",
                        "gatewayMerchantId_",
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
                Parser<GooglePayClientParam> parser = PARSER;
                if (parser == null) {
                    synchronized (GooglePayClientParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser= new DefaultInstanceBasedParser<GooglePayClientParam>(
                                            DEFAULT_INSTANCE);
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


    public static void assignGateway(GooglePayClientParam instance, String value) { instance.setGateway (value); }

    public static void resetGateway(GooglePayClientParam instance) { instance.clearGateway (); }

    public static void assignGatewayBytes(GooglePayClientParam instance, ByteString value) { instance.setGatewayBytes (value); }

    public static void assignGatewayMerchantId(GooglePayClientParam instance, String value) { instance.setGatewayMerchantId (value); }

    public static void resetGatewayMerchantId(GooglePayClientParam instance) { instance.clearGatewayMerchantId (); }

    public static void assignGatewayMerchantIdBytes(GooglePayClientParam instance, ByteString value) { instance.setGatewayMerchantIdBytes (value); }


    public static GooglePayClientParam defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final GooglePayClientParam DEFAULT_INSTANCE;
    static {
        GooglePayClientParam defaultInstance = new GooglePayClientParam();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GooglePayClientParam.class, defaultInstance);
    }

    public static GooglePayClientParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GooglePayClientParam> PARSER;

    public static Parser<GooglePayClientParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
