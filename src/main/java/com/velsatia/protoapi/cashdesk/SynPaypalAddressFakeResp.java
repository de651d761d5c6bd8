package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SynPaypalAddressFakeResp extends GeneratedMessageLite<SynPaypalAddressFakeResp, SynPaypalAddressFakeResp.Builder> implements SynPaypalAddressFakeRespOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final SynPaypalAddressFakeResp DEFAULT_INSTANCE = new SynPaypalAddressFakeResp();
    private static volatile Parser<SynPaypalAddressFakeResp> PARSER = null;
    private int data_;
    private Result result_;

    private SynPaypalAddressFakeResp() {
    }

    private void clearData() {
        this.data_ = 0;
    }

    private void clearResult() {
        this.result_ = null;
    }

    public static SynPaypalAddressFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeResult(Result value) {
        Objects.requireNonNull(value);
        Result result = this.result_;
        if (result == null || result == Result.getDefaultInstance()) {
            this.result_ = value;
            return;
        }
        this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SynPaypalAddressFakeResp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SynPaypalAddressFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<SynPaypalAddressFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(int value) {
        this.data_ = value;
    }

    private void setResult(Result value) {
        Objects.requireNonNull(value);
        this.result_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SynPaypalAddressFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SynPaypalAddressFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (SynPaypalAddressFakeResp.class) {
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

    @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeRespOrBuilder
    public int getData() {
        return this.data_;
    }

    @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeRespOrBuilder
    public Result getResult() {
        Result result = this.result_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeRespOrBuilder
    public boolean hasResult() {
        return this.result_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SynPaypalAddressFakeResp, Builder> implements SynPaypalAddressFakeRespOrBuilder {
        private Builder() {
            super(SynPaypalAddressFakeResp.DEFAULT_INSTANCE);
        }

        public Builder clearData() {
            copyOnWrite();
            this.instance.clearData();
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            this.instance.clearResult();
            return this;
        }

        @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeRespOrBuilder
        public int getData() {
            return this.instance.getData();
        }

        @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeRespOrBuilder
        public Result getResult() {
            return this.instance.getResult();
        }

        @Override // com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeRespOrBuilder
        public boolean hasResult() {
            return this.instance.hasResult();
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            this.instance.mergeResult(value);
            return this;
        }

        public Builder setData(int value) {
            copyOnWrite();
            this.instance.setData(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            this.instance.setResult(builderForValue.build());
            return this;
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            this.instance.setResult(value);
            return this;
        }
    }

    public static Builder newBuilder(SynPaypalAddressFakeResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SynPaypalAddressFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SynPaypalAddressFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SynPaypalAddressFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SynPaypalAddressFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SynPaypalAddressFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SynPaypalAddressFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SynPaypalAddressFakeResp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SynPaypalAddressFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SynPaypalAddressFakeResp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SynPaypalAddressFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SynPaypalAddressFakeResp.class, DEFAULT_INSTANCE);
    }
}
