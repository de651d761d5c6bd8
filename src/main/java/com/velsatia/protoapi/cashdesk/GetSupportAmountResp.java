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

public final class GetSupportAmountResp extends
        GeneratedMessageLite<GetSupportAmountResp, GetSupportAmountResp.Builder> implements
        GetSupportAmountRespOrBuilder {
    private GetSupportAmountResp() {
        supportCurrencyCode_ = "";
        supportAmount_ = "";
        usdAmount_ = "";
    }
    public static final int SUPPORTCURRENCYCODE_FIELD_NUMBER = 1;
    private String supportCurrencyCode_;
    /**
     * <code>string supportCurrencyCode = 1;</code>
     */
    @Override
    public String getSupportCurrencyCode() {
        return supportCurrencyCode_;
    }
    /**
     * <code>string supportCurrencyCode = 1;</code>
     */
    @Override
    public ByteString
            getSupportCurrencyCodeBytes() {
        return ByteString.copyFromUtf8(supportCurrencyCode_);
    }
    /**
     * <code>string supportCurrencyCode = 1;</code>
     */
    private void setSupportCurrencyCode(
            String value) {
        Objects.requireNonNull(value);
        supportCurrencyCode_ = value;
    }
    /**
     * <code>string supportCurrencyCode = 1;</code>
     */
    private void clearSupportCurrencyCode() {
        
        supportCurrencyCode_ = getDefaultInstance().getSupportCurrencyCode();
    }
    /**
     * <code>string supportCurrencyCode = 1;</code>
     */
    private void setSupportCurrencyCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        supportCurrencyCode_ = value.toStringUtf8();
        
    }
    public static final int SUPPORTAMOUNT_FIELD_NUMBER = 2;
    private String supportAmount_;
    /**
     * <code>string supportAmount = 2;</code>
     */
    @Override
    public String getSupportAmount() {
        return supportAmount_;
    }
    /**
     * <code>string supportAmount = 2;</code>
     */
    @Override
    public ByteString
            getSupportAmountBytes() {
        return ByteString.copyFromUtf8(supportAmount_);
    }
    /**
     * <code>string supportAmount = 2;</code>
     */
    private void setSupportAmount(
            String value) {
        Objects.requireNonNull(value);
        supportAmount_ = value;
    }
    /**
     * <code>string supportAmount = 2;</code>
     */
    private void clearSupportAmount() {
        
        supportAmount_ = getDefaultInstance().getSupportAmount();
    }
    /**
     * <code>string supportAmount = 2;</code>
     */
    private void setSupportAmountBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        supportAmount_ = value.toStringUtf8();
        
    }
    public static final int USDAMOUNT_FIELD_NUMBER = 3;
    private String usdAmount_;
    /**
     * <code>string usdAmount = 3;</code>
     */
    @Override
    public String getUsdAmount() {
        return usdAmount_;
    }
    /**
     * <code>string usdAmount = 3;</code>
     */
    @Override
    public ByteString
            getUsdAmountBytes() {
        return ByteString.copyFromUtf8(usdAmount_);
    }
    /**
     * <code>string usdAmount = 3;</code>
     */
    private void setUsdAmount(
            String value) {
        Objects.requireNonNull(value);
        usdAmount_ = value;
    }
    /**
     * <code>string usdAmount = 3;</code>
     */
    private void clearUsdAmount() {
        
        usdAmount_ = getDefaultInstance().getUsdAmount();
    }
    /**
     * <code>string usdAmount = 3;</code>
     */
    private void setUsdAmountBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        usdAmount_ = value.toStringUtf8();
        
    }

    public static GetSupportAmountResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetSupportAmountResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetSupportAmountResp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetSupportAmountResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetSupportAmountResp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetSupportAmountResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetSupportAmountResp parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetSupportAmountResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetSupportAmountResp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetSupportAmountResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetSupportAmountResp parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetSupportAmountResp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetSupportAmountResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetSupportAmountResp, Builder> implements
            GetSupportAmountRespOrBuilder {
        // Construct using com.velsatia.protoapi.cashdesk.GetSupportAmountResp.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string supportCurrencyCode = 1;</code>
         */
        @Override
        public String getSupportCurrencyCode() {
            return instance.getSupportCurrencyCode();
        }
        /**
         * <code>string supportCurrencyCode = 1;</code>
         */
        @Override
        public ByteString
                getSupportCurrencyCodeBytes() {
            return instance.getSupportCurrencyCodeBytes();
        }
        /**
         * <code>string supportCurrencyCode = 1;</code>
         */
        public Builder setSupportCurrencyCode(
                String value) {
            copyOnWrite();
            instance.setSupportCurrencyCode(value);
            return this;
        }
        /**
         * <code>string supportCurrencyCode = 1;</code>
         */
        public Builder clearSupportCurrencyCode() {
            copyOnWrite();
            instance.clearSupportCurrencyCode();
            return this;
        }
        /**
         * <code>string supportCurrencyCode = 1;</code>
         */
        public Builder setSupportCurrencyCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSupportCurrencyCodeBytes(value);
            return this;
        }

        /**
         * <code>string supportAmount = 2;</code>
         */
        @Override
        public String getSupportAmount() {
            return instance.getSupportAmount();
        }
        /**
         * <code>string supportAmount = 2;</code>
         */
        @Override
        public ByteString
                getSupportAmountBytes() {
            return instance.getSupportAmountBytes();
        }
        /**
         * <code>string supportAmount = 2;</code>
         */
        public Builder setSupportAmount(
                String value) {
            copyOnWrite();
            instance.setSupportAmount(value);
            return this;
        }
        /**
         * <code>string supportAmount = 2;</code>
         */
        public Builder clearSupportAmount() {
            copyOnWrite();
            instance.clearSupportAmount();
            return this;
        }
        /**
         * <code>string supportAmount = 2;</code>
         */
        public Builder setSupportAmountBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSupportAmountBytes(value);
            return this;
        }

        /**
         * <code>string usdAmount = 3;</code>
         */
        @Override
        public String getUsdAmount() {
            return instance.getUsdAmount();
        }
        /**
         * <code>string usdAmount = 3;</code>
         */
        @Override
        public ByteString
                getUsdAmountBytes() {
            return instance.getUsdAmountBytes();
        }
        /**
         * <code>string usdAmount = 3;</code>
         */
        public Builder setUsdAmount(
                String value) {
            copyOnWrite();
            instance.setUsdAmount(value);
            return this;
        }
        /**
         * <code>string usdAmount = 3;</code>
         */
        public Builder clearUsdAmount() {
            copyOnWrite();
            instance.clearUsdAmount();
            return this;
        }
        /**
         * <code>string usdAmount = 3;</code>
         */
        public Builder setUsdAmountBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUsdAmountBytes(value);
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
                return new GetSupportAmountResp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "supportCurrencyCode_",
                        "supportAmount_",
                        "usdAmount_",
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
                Parser<GetSupportAmountResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetSupportAmountResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser= new DefaultInstanceBasedParser<GetSupportAmountResp>(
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


    public static void assignSupportCurrencyCode(GetSupportAmountResp instance, String value) { instance.setSupportCurrencyCode (value); }

    public static void resetSupportCurrencyCode(GetSupportAmountResp instance) { instance.clearSupportCurrencyCode (); }

    public static void assignSupportCurrencyCodeBytes(GetSupportAmountResp instance, ByteString value) { instance.setSupportCurrencyCodeBytes (value); }

    public static void assignSupportAmount(GetSupportAmountResp instance, String value) { instance.setSupportAmount (value); }

    public static void resetSupportAmount(GetSupportAmountResp instance) { instance.clearSupportAmount (); }

    public static void assignSupportAmountBytes(GetSupportAmountResp instance, ByteString value) { instance.setSupportAmountBytes (value); }

    public static void assignUsdAmount(GetSupportAmountResp instance, String value) { instance.setUsdAmount (value); }

    public static void resetUsdAmount(GetSupportAmountResp instance) { instance.clearUsdAmount (); }

    public static void assignUsdAmountBytes(GetSupportAmountResp instance, ByteString value) { instance.setUsdAmountBytes (value); }


    public static GetSupportAmountResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final GetSupportAmountResp DEFAULT_INSTANCE;
    static {
        GetSupportAmountResp defaultInstance = new GetSupportAmountResp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetSupportAmountResp.class, defaultInstance);
    }

    public static GetSupportAmountResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetSupportAmountResp> PARSER;

    public static Parser<GetSupportAmountResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
