package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class EditPaypalOrderFakeResp extends GeneratedMessageLite<EditPaypalOrderFakeResp, EditPaypalOrderFakeResp.Builder> implements EditPaypalOrderFakeRespOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<EditPaypalOrderFakeResp> PARSER;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final EditPaypalOrderFakeResp DEFAULT_INSTANCE = new EditPaypalOrderFakeResp();
    private Empty data_;
    private Result result_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EditPaypalOrderFakeResp, EditPaypalOrderFakeResp.Builder> implements EditPaypalOrderFakeRespOrBuilder {
        public Empty getData() {
            return this.instance.getData();
        }

        public Builder clearData() {
            copyOnWrite();
            EditPaypalOrderFakeResp.clearDataOf(this.instance);
            return this;
        }

        public Builder setData(Empty value) {
            copyOnWrite();
            EditPaypalOrderFakeResp.assignDataOf(this.instance, value);
            return this;
        }

        public Builder setData(Empty.Builder builderForValue) {
            copyOnWrite();
            EditPaypalOrderFakeResp.assignDataOf(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeData(Empty value) {
            copyOnWrite();
            EditPaypalOrderFakeResp.mergeDataOf(this.instance, value);
            return this;
        }

        public boolean hasData() {
            return this.instance.hasData();
        }

        public Result getResult() {
            return this.instance.getResult();
        }

        public boolean hasResult() {
            return this.instance.hasResult();
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            EditPaypalOrderFakeResp.mergeResultOf(this.instance, value);
            return this;
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            EditPaypalOrderFakeResp.assignResultOf(this.instance, value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            EditPaypalOrderFakeResp.assignResultOf(this.instance, builderForValue.build());
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            EditPaypalOrderFakeResp.clearResultOf(this.instance);
            return this;
        }

        private Builder() {
            super(EditPaypalOrderFakeResp.defaultInstance());
        }
    }

    private EditPaypalOrderFakeResp() {
    }

    public static EditPaypalOrderFakeResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignResultOf(EditPaypalOrderFakeResp self, Result value) {
        self.setResult(value);
    }

    public static void mergeResultOf(EditPaypalOrderFakeResp self, Result value) {
        self.mergeResult(value);
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearResult() {
        this.result_ = null;
    }

    public static void clearResultOf(EditPaypalOrderFakeResp self) {
        self.clearResult();
    }

    public static void assignDataOf(EditPaypalOrderFakeResp self, Empty value) {
        self.setData(value);
    }

    public static void mergeDataOf(EditPaypalOrderFakeResp self, Empty value) {
        self.mergeData(value);
    }

    public static void clearDataOf(EditPaypalOrderFakeResp self) {
        self.clearData();
    }

    public static EditPaypalOrderFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(Empty value) {
        Objects.requireNonNull(value);
        Empty currentValue = this.data_;
        if (currentValue == null || currentValue == Empty.getDefaultInstance()) {
            this.data_ = value;
        } else {
            this.data_ = Empty.newBuilder(this.data_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeResult(Result value) {
        Objects.requireNonNull(value);
        Result currentValue = this.result_;
        if (currentValue == null || currentValue == Result.getDefaultInstance()) {
            this.result_ = value;
        } else {
            this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<EditPaypalOrderFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(Empty value) {
        Objects.requireNonNull(value);
        this.data_ = value;
    }

    private void setResult(Result value) {
        Objects.requireNonNull(value);
        this.result_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EditPaypalOrderFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EditPaypalOrderFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (EditPaypalOrderFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EditPaypalOrderFakeResp.class, DEFAULT_INSTANCE);
    }

    public Empty getData() {
        Empty empty = this.data_;
        return empty == null ? Empty.getDefaultInstance() : empty;
    }

    public boolean hasData() {
        return this.data_ != null;
    }

    public Result getResult() {
        Result result = this.result_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    public boolean hasResult() {
        return this.result_ != null;
    }

    public static Builder newBuilder(EditPaypalOrderFakeResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EditPaypalOrderFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPaypalOrderFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPaypalOrderFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPaypalOrderFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPaypalOrderFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPaypalOrderFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPaypalOrderFakeResp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPaypalOrderFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditPaypalOrderFakeResp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPaypalOrderFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditPaypalOrderFakeResp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPaypalOrderFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
