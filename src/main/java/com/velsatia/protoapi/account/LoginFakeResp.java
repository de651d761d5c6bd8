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

public final class LoginFakeResp extends GeneratedMessageLite<LoginFakeResp, LoginFakeResp.Builder> implements LoginFakeRespOrBuilder {
    private static final LoginFakeResp DEFAULT_INSTANCE = new LoginFakeResp();
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<LoginFakeResp> PARSER;
    public static final int RESULT_FIELD_NUMBER = 1;
    private AccountInfo data_;
    private Result result_;

    private LoginFakeResp() {}

    public static LoginFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LoginFakeResp parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<LoginFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        Parser<LoginFakeResp> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"result_", "data_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                parser = PARSER;
                if (parser == null) {
                    synchronized (LoginFakeResp.class) {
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
    public AccountInfo getData() {
        return this.data_ == null ? AccountInfo.getDefaultInstance() : this.data_;
    }

    @Override
    public Result getResult() {
        return this.result_ == null ? Result.getDefaultInstance() : this.result_;
    }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public boolean hasResult() {
        return this.result_ != null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LoginFakeResp.class, DEFAULT_INSTANCE);
    }

    public static LoginFakeResp sharedDefault() {
        return DEFAULT_INSTANCE;
    }

    public static void assignResult(LoginFakeResp message, Result value) {
        message.setResult(value);
    }

    public static void mergeResultInto(LoginFakeResp message, Result value) {
        message.mergeResult(value);
    }

    public static void clearDataOf(LoginFakeResp message) {
        message.clearData();
    }

    public static void clearResultOf(LoginFakeResp message) {
        message.clearResult();
    }

    public static void assignData(LoginFakeResp message, AccountInfo value) {
        message.setData(value);
    }

    public static void mergeDataInto(LoginFakeResp message, AccountInfo value) {
        message.mergeData(value);
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearResult() {
        this.result_ = null;
    }

    private void mergeData(AccountInfo accountInfo) {
        Objects.requireNonNull(accountInfo);
        if (this.data_ == null || this.data_ == AccountInfo.getDefaultInstance()) {
            this.data_ = accountInfo;
        } else {
            this.data_ = AccountInfo.newBuilder(this.data_).mergeFrom(accountInfo).buildPartial();
        }
    }

    private void mergeResult(Result result) {
        Objects.requireNonNull(result);
        if (this.result_ == null || this.result_ == Result.getDefaultInstance()) {
            this.result_ = result;
        } else {
            this.result_ = Result.newBuilder(this.result_).mergeFrom(result).buildPartial();
        }
    }

    public static Builder newBuilder(LoginFakeResp msg) {
        return DEFAULT_INSTANCE.createBuilder(msg);
    }

    public static LoginFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginFakeResp parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void setData(AccountInfo accountInfo) {
        Objects.requireNonNull(accountInfo);
        this.data_ = accountInfo;
    }

    private void setResult(Result result) {
        Objects.requireNonNull(result);
        this.result_ = result;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LoginFakeResp, Builder> implements LoginFakeRespOrBuilder {
        private Builder() {
            super(LoginFakeResp.sharedDefault());
        }

        public Builder clearData() {
            copyOnWrite();
            LoginFakeResp.clearDataOf((LoginFakeResp) this.instance);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            LoginFakeResp.clearResultOf((LoginFakeResp) this.instance);
            return this;
        }

        @Override
        public AccountInfo getData() {
            return ((LoginFakeResp) this.instance).getData();
        }

        @Override
        public Result getResult() {
            return ((LoginFakeResp) this.instance).getResult();
        }

        @Override
        public boolean hasData() {
            return ((LoginFakeResp) this.instance).hasData();
        }

        @Override
        public boolean hasResult() {
            return ((LoginFakeResp) this.instance).hasResult();
        }

        public Builder mergeData(AccountInfo value) {
            copyOnWrite();
            LoginFakeResp.mergeDataInto((LoginFakeResp) this.instance, value);
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            LoginFakeResp.mergeResultInto((LoginFakeResp) this.instance, value);
            return this;
        }

        public Builder setData(AccountInfo value) {
            copyOnWrite();
            LoginFakeResp.assignData((LoginFakeResp) this.instance, value);
            return this;
        }

        public Builder setData(AccountInfo.Builder builderForValue) {
            copyOnWrite();
            LoginFakeResp.assignData((LoginFakeResp) this.instance, builderForValue.build());
            return this;
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            LoginFakeResp.assignResult((LoginFakeResp) this.instance, value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            LoginFakeResp.assignResult((LoginFakeResp) this.instance, builderForValue.build());
            return this;
        }
    }
}
