package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Empty;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GetUserInfoReq extends GeneratedMessageLite<GetUserInfoReq, GetUserInfoReq.Builder> implements GetUserInfoReqOrBuilder {
    private static final GetUserInfoReq DEFAULT_INSTANCE = new GetUserInfoReq();
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<GetUserInfoReq> PARSER;
    private Empty data_;

    private GetUserInfoReq() {}

    private void clearData() {
        this.data_ = null;
    }

    public static GetUserInfoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(Empty empty) {
        Objects.requireNonNull(empty);
        if (this.data_ == null || this.data_ == Empty.getDefaultInstance()) {
            this.data_ = empty;
        } else {
            this.data_ = Empty.newBuilder(this.data_).mergeFrom(empty).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static GetUserInfoReq parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserInfoReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<GetUserInfoReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(Empty empty) {
        Objects.requireNonNull(empty);
        this.data_ = empty;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        Parser<GetUserInfoReq> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetUserInfoReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"data_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\t", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                parser = PARSER;
                if (parser == null) {
                    synchronized (GetUserInfoReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Empty getData() {
        return this.data_ == null ? Empty.getDefaultInstance() : this.data_;
    }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GetUserInfoReq.class, DEFAULT_INSTANCE);
    }

    public static GetUserInfoReq sharedDefault() {
        return DEFAULT_INSTANCE;
    }

    public static void assignData(GetUserInfoReq message, Empty value) {
        message.setData(value);
    }

    public static void mergeDataInto(GetUserInfoReq message, Empty value) {
        message.mergeData(value);
    }

    public static void clearDataOf(GetUserInfoReq message) {
        message.clearData();
    }

    public static Builder newBuilder(GetUserInfoReq msg) {
        return DEFAULT_INSTANCE.createBuilder(msg);
    }

    public static GetUserInfoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserInfoReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserInfoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserInfoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserInfoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserInfoReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserInfoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserInfoReq parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserInfoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetUserInfoReq, Builder> implements GetUserInfoReqOrBuilder {
        private Builder() {
            super(GetUserInfoReq.sharedDefault());
        }

        public Builder clearData() {
            copyOnWrite();
            GetUserInfoReq.clearDataOf((GetUserInfoReq) this.instance);
            return this;
        }

        @Override
        public Empty getData() {
            return ((GetUserInfoReq) this.instance).getData();
        }

        @Override
        public boolean hasData() {
            return ((GetUserInfoReq) this.instance).hasData();
        }

        public Builder mergeData(Empty value) {
            copyOnWrite();
            GetUserInfoReq.mergeDataInto((GetUserInfoReq) this.instance, value);
            return this;
        }

        public Builder setData(Empty value) {
            copyOnWrite();
            GetUserInfoReq.assignData((GetUserInfoReq) this.instance, value);
            return this;
        }

        public Builder setData(Empty.Builder builderForValue) {
            copyOnWrite();
            GetUserInfoReq.assignData((GetUserInfoReq) this.instance, builderForValue.build());
            return this;
        }
    }
}
