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

public final class CkoClientParam extends GeneratedMessageLite<CkoClientParam, CkoClientParam.Builder> implements CkoClientParamOrBuilder {
    private static final CkoClientParam DEFAULT_INSTANCE;
    public static final int ENVIRONMENT_FIELD_NUMBER = 2;
    private static volatile Parser<CkoClientParam> PARSER = null;
    public static final int PUBLICKEY_FIELD_NUMBER = 1;
    private String environment_ = "";
    private String publickey_ = "";

    private CkoClientParam() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CkoClientParam, Builder> implements CkoClientParamOrBuilder {
        private Builder() {
            super(CkoClientParam.defaultInstance());
        }

        public Builder clearEnvironment() {
            copyOnWrite();
            CkoClientParam.resetEnvironment(this.instance);
            return this;
        }

        public Builder clearPublickey() {
            copyOnWrite();
            CkoClientParam.resetPublickey(this.instance);
            return this;
        }

        @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
        public String getEnvironment() {
            return this.instance.getEnvironment();
        }

        @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
        public ByteString getEnvironmentBytes() {
            return this.instance.getEnvironmentBytes();
        }

        @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
        public String getPublickey() {
            return this.instance.getPublickey();
        }

        @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
        public ByteString getPublickeyBytes() {
            return this.instance.getPublickeyBytes();
        }

        public Builder setEnvironment(String value) {
            copyOnWrite();
            CkoClientParam.assignEnvironment(this.instance, value);
            return this;
        }

        public Builder setEnvironmentBytes(ByteString value) {
            copyOnWrite();
            CkoClientParam.assignEnvironmentBytes(this.instance, value);
            return this;
        }

        public Builder setPublickey(String value) {
            copyOnWrite();
            CkoClientParam.assignPublickey(this.instance, value);
            return this;
        }

        public Builder setPublickeyBytes(ByteString value) {
            copyOnWrite();
            CkoClientParam.assignPublickeyBytes(this.instance, value);
            return this;
        }
    }

    public static CkoClientParam defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignPublickey(CkoClientParam instance, String v) {
        instance.setPublickey(v);
    }

    private void setPublickey(String value) {
        Objects.requireNonNull(value);
        this.publickey_ = value;
    }

    private void clearPublickey() {
        this.publickey_ = getDefaultInstance().getPublickey();
    }

    public static void resetPublickey(CkoClientParam instance) {
        instance.clearPublickey();
    }

    @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
    public String getPublickey() {
        return this.publickey_;
    }

    @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
    public ByteString getPublickeyBytes() {
        return ByteString.copyFromUtf8(this.publickey_);
    }

    public static void assignPublickeyBytes(CkoClientParam instance, ByteString v) {
        instance.setPublickeyBytes(v);
    }

    private void setPublickeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.publickey_ = value.toStringUtf8();
    }

    public static void assignEnvironment(CkoClientParam instance, String v) {
        instance.setEnvironment(v);
    }

    private void setEnvironment(String value) {
        Objects.requireNonNull(value);
        this.environment_ = value;
    }

    private void clearEnvironment() {
        this.environment_ = getDefaultInstance().getEnvironment();
    }

    public static void resetEnvironment(CkoClientParam instance) {
        instance.clearEnvironment();
    }

    @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
    public String getEnvironment() {
        return this.environment_;
    }

    @Override // com.velsatia.protoapi.cashdesk.CkoClientParamOrBuilder
    public ByteString getEnvironmentBytes() {
        return ByteString.copyFromUtf8(this.environment_);
    }

    public static void assignEnvironmentBytes(CkoClientParam instance, ByteString v) {
        instance.setEnvironmentBytes(v);
    }

    private void setEnvironmentBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.environment_ = value.toStringUtf8();
    }

    public static CkoClientParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CkoClientParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CkoClientParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CkoClientParam parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    static {
        CkoClientParam defaultInstance = new CkoClientParam();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CkoClientParam.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CkoClientParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"publickey_", "environment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CkoClientParam> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (CkoClientParam.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder(CkoClientParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CkoClientParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CkoClientParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CkoClientParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CkoClientParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CkoClientParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CkoClientParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CkoClientParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CkoClientParam parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CkoClientParam parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CkoClientParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
