package com.velsatia.protoapi.account;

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

public final class CheckPunishFakeResp extends GeneratedMessageLite<CheckPunishFakeResp, CheckPunishFakeResp.Builder> implements CheckPunishFakeRespOrBuilder {
    private static final CheckPunishFakeResp DEFAULT_INSTANCE;
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<CheckPunishFakeResp> PARSER = null;
    public static final int RESULT_FIELD_NUMBER = 1;
    private CheckPunishInfo data_;
    private Result result_;

    public static final class Builder extends GeneratedMessageLite.Builder<CheckPunishFakeResp, Builder> implements CheckPunishFakeRespOrBuilder {
        public Builder clearData() {
            copyOnWrite();
            CheckPunishFakeResp.clearDataOn(this.instance);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            CheckPunishFakeResp.clearResultOn(this.instance);
            return this;
        }

        @Override
        public CheckPunishInfo getData() {
            return this.instance.getData();
        }

        @Override
        public Result getResult() {
            return this.instance.getResult();
        }

        @Override
        public boolean hasData() {
            return this.instance.hasData();
        }

        @Override
        public boolean hasResult() {
            return this.instance.hasResult();
        }

        public Builder mergeData(CheckPunishInfo value) {
            copyOnWrite();
            CheckPunishFakeResp.mergeDataOn(this.instance, value);
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            CheckPunishFakeResp.mergeResultOn(this.instance, value);
            return this;
        }

        public Builder setData(com.velsatia.protoapi.account.CheckPunishInfo.Builder builderForValue) {
            copyOnWrite();
            CheckPunishFakeResp.setDataOn(this.instance, builderForValue.build());
            return this;
        }

        public Builder setData(CheckPunishInfo value) {
            copyOnWrite();
            CheckPunishFakeResp.setDataOn(this.instance, value);
            return this;
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            CheckPunishFakeResp.setResultOn(this.instance, value);
            return this;
        }

        public Builder setResult(com.velsatia.protoapi.common.Result.Builder builderForValue) {
            copyOnWrite();
            CheckPunishFakeResp.setResultOn(this.instance, builderForValue.build());
            return this;
        }

        private Builder() {
            super(CheckPunishFakeResp.defaultInstance());
        }
    }

    static {
        CheckPunishFakeResp defaultInstance = new CheckPunishFakeResp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CheckPunishFakeResp.class, defaultInstance);
    }

    private CheckPunishFakeResp() {
    }

    public static CheckPunishFakeResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setResultOn(CheckPunishFakeResp self, Result value) {
        self.setResult(value);
    }

    public static void mergeResultOn(CheckPunishFakeResp self, Result value) {
        self.mergeResult(value);
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearResult() {
        this.result_ = null;
    }

    public static void clearResultOn(CheckPunishFakeResp self) {
        self.clearResult();
    }

    public static void setDataOn(CheckPunishFakeResp self, CheckPunishInfo value) {
        self.setData(value);
    }

    public static void mergeDataOn(CheckPunishFakeResp self, CheckPunishInfo value) {
        self.mergeData(value);
    }

    public static void clearDataOn(CheckPunishFakeResp self) {
        self.clearData();
    }

    public static CheckPunishFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(CheckPunishInfo value) {
        Objects.requireNonNull(value);
        CheckPunishInfo checkPunishInfo = this.data_;
        if (checkPunishInfo == null || checkPunishInfo == CheckPunishInfo.getDefaultInstance()) {
            this.data_ = value;
        } else {
            this.data_ = CheckPunishInfo.newBuilder(this.data_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeResult(Result value) {
        Objects.requireNonNull(value);
        Result result = this.result_;
        if (result == null || result == Result.getDefaultInstance()) {
            this.result_ = value;
        } else {
            this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckPunishFakeResp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckPunishFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CheckPunishFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(CheckPunishInfo value) {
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
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CheckPunishFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckPunishFakeResp.class) {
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
            case NEW_MUTABLE_INSTANCE:
                return new CheckPunishFakeResp();
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public CheckPunishInfo getData() {
        CheckPunishInfo checkPunishInfo = this.data_;
        return checkPunishInfo == null ? CheckPunishInfo.getDefaultInstance() : checkPunishInfo;
    }

    @Override
    public Result getResult() {
        Result result = this.result_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public boolean hasResult() {
        return this.result_ != null;
    }

    public static Builder newBuilder(CheckPunishFakeResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CheckPunishFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckPunishFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckPunishFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckPunishFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckPunishFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckPunishFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckPunishFakeResp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckPunishFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckPunishFakeResp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckPunishFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
