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

public final class SynPaypalAddressReq extends GeneratedMessageLite<SynPaypalAddressReq, SynPaypalAddressReq.Builder> implements SynPaypalAddressReqOrBuilder {
    private static final SynPaypalAddressReq DEFAULT_INSTANCE = new SynPaypalAddressReq();
    private static volatile Parser<SynPaypalAddressReq> PARSER = null;
    public static final int THIRDTRANSCATIONID_FIELD_NUMBER = 1;
    private String thirdTranscationId_ = "";

    private SynPaypalAddressReq() {
    }

    private void clearThirdTranscationId() {
        this.thirdTranscationId_ = getDefaultInstance().getThirdTranscationId();
    }

    public static SynPaypalAddressReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SynPaypalAddressReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SynPaypalAddressReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<SynPaypalAddressReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setThirdTranscationId(String value) {
        Objects.requireNonNull(value);
        this.thirdTranscationId_ = value;
    }

    private void setThirdTranscationIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.thirdTranscationId_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SynPaypalAddressReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"thirdTranscationId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SynPaypalAddressReq> parser = PARSER;
                if (parser == null) {
                    synchronized (SynPaypalAddressReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressReqOrBuilder
    public String getThirdTranscationId() {
        return this.thirdTranscationId_;
    }

    @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressReqOrBuilder
    public ByteString getThirdTranscationIdBytes() {
        return ByteString.copyFromUtf8(this.thirdTranscationId_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SynPaypalAddressReq, Builder> implements SynPaypalAddressReqOrBuilder {
        private Builder() {
            super(SynPaypalAddressReq.DEFAULT_INSTANCE);
        }

        public Builder clearThirdTranscationId() {
            copyOnWrite();
            this.instance.clearThirdTranscationId();
            return this;
        }

        @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressReqOrBuilder
        public String getThirdTranscationId() {
            return this.instance.getThirdTranscationId();
        }

        @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressReqOrBuilder
        public ByteString getThirdTranscationIdBytes() {
            return this.instance.getThirdTranscationIdBytes();
        }

        public Builder setThirdTranscationId(String value) {
            copyOnWrite();
            this.instance.setThirdTranscationId(value);
            return this;
        }

        public Builder setThirdTranscationIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setThirdTranscationIdBytes(value);
            return this;
        }
    }

    public static Builder newBuilder(SynPaypalAddressReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SynPaypalAddressReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SynPaypalAddressReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SynPaypalAddressReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SynPaypalAddressReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SynPaypalAddressReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SynPaypalAddressReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SynPaypalAddressReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SynPaypalAddressReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SynPaypalAddressReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SynPaypalAddressReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SynPaypalAddressReq.class, DEFAULT_INSTANCE);
    }
}
