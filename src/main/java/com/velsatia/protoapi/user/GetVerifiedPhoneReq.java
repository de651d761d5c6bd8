package com.velsatia.protoapi.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velsatia.protoapi.common.Empty;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.velsatia.protoapi.user.GetVerifiedPhoneReq}
 */
public final class GetVerifiedPhoneReq extends
        com.google.protobuf.GeneratedMessageLite<
                GetVerifiedPhoneReq, GetVerifiedPhoneReq.Builder> implements
        GetVerifiedPhoneReqOrBuilder {
    private GetVerifiedPhoneReq() {
    }
    public static final int EMPTY_FIELD_NUMBER = 1;
    private Empty empty_;
    /**
     * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
     */
    @java.lang.Override
    public boolean hasEmpty() {
        return empty_ != null;
    }
    /**
     * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
     */
    @java.lang.Override
    public Empty getEmpty() {
        return empty_ == null ? Empty.getDefaultInstance() : empty_;
    }
    /**
     * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
     */
    private void setEmpty(Empty value) {
        java.lang.Class<?> valueClass = value.getClass();
        empty_ = value;
    }
    /**
     * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeEmpty(Empty value) {
        java.lang.Class<?> valueClass = value.getClass();
        if (empty_ != null &&
                empty_ != Empty.getDefaultInstance()) {
            Empty.Builder builder = Empty.newBuilder(empty_);
            builder.mergeFrom(value);
            empty_ = builder.buildPartial();
        } else {
            empty_ = value;
        }

    }
    /**
     * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
     */
    private void clearEmpty() { empty_ = null; }

    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.velsatia.protoapi.user.GetVerifiedPhoneReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.velsatia.protoapi.user.GetVerifiedPhoneReq}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.velsatia.protoapi.user.GetVerifiedPhoneReq, Builder> implements
            com.velsatia.protoapi.user.GetVerifiedPhoneReqOrBuilder {
        // Construct using com.velsatia.protoapi.user.GetVerifiedPhoneReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public boolean hasEmpty() {
            return instance.hasEmpty();
        }
        /**
         * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
         */
        @java.lang.Override
        public Empty getEmpty() {
            return instance.getEmpty();
        }
        /**
         * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
         */
        public Builder setEmpty(Empty value) {
            copyOnWrite();
            instance.setEmpty(value);
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
         */
        public Builder setEmpty(
                Empty.Builder builderForValue) {
            copyOnWrite();
            instance.setEmpty(builderForValue.build());
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
         */
        public Builder mergeEmpty(Empty value) {
            copyOnWrite();
            instance.mergeEmpty(value);
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.common.Empty empty = 1;</code>
         */
        public Builder clearEmpty() {
            copyOnWrite();
            instance.clearEmpty();
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.velsatia.protoapi.user.GetVerifiedPhoneReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "empty_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.velsatia.protoapi.user.GetVerifiedPhoneReq> parser = PARSER;
                if (parser == null) {
                    synchronized (com.velsatia.protoapi.user.GetVerifiedPhoneReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.velsatia.protoapi.user.GetVerifiedPhoneReq>(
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


    private static final com.velsatia.protoapi.user.GetVerifiedPhoneReq DEFAULT_INSTANCE;
    static {
        GetVerifiedPhoneReq defaultInstance = new GetVerifiedPhoneReq();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetVerifiedPhoneReq.class, defaultInstance);
    }

    public static com.velsatia.protoapi.user.GetVerifiedPhoneReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetVerifiedPhoneReq> PARSER;

    public static com.google.protobuf.Parser<GetVerifiedPhoneReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
