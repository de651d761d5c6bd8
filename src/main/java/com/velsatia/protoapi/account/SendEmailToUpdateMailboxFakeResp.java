package com.velsatia.protoapi.account;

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

public final class SendEmailToUpdateMailboxFakeResp extends GeneratedMessageLite<SendEmailToUpdateMailboxFakeResp, SendEmailToUpdateMailboxFakeResp.Builder> implements SendEmailToUpdateMailboxFakeRespOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final SendEmailToUpdateMailboxFakeResp DEFAULT_INSTANCE;
    private static volatile Parser<SendEmailToUpdateMailboxFakeResp> PARSER;
    public static final int RESULT_FIELD_NUMBER = 1;
    private Empty data_;
    private Result result_;

    private SendEmailToUpdateMailboxFakeResp() {
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearResult() {
        this.result_ = null;
    }

    public static SendEmailToUpdateMailboxFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(Empty empty) {
        if (empty != null) {
            Empty empty2 = this.data_;
            if (empty2 == null || empty2 == Empty.getDefaultInstance()) {
                this.data_ = empty;
            } else {
                this.data_ = Empty.newBuilder(this.data_).mergeFrom(empty).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void mergeResult(Result result) {
        if (result != null) {
            Result result2 = this.result_;
            if (result2 == null || result2 == Result.getDefaultInstance()) {
                this.result_ = result;
            } else {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(result).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SendEmailToUpdateMailboxFakeResp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<SendEmailToUpdateMailboxFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(Empty empty) {
        if (empty != null) {
            this.data_ = empty;
            return;
        }
        throw new NullPointerException();
    }

    private void setResult(Result result) {
        if (result != null) {
            this.result_ = result;
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SendEmailToUpdateMailboxFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SendEmailToUpdateMailboxFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (SendEmailToUpdateMailboxFakeResp.class) {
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

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
    public Empty getData() {
        Empty empty = this.data_;
        return empty == null ? Empty.getDefaultInstance() : empty;
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
    public Result getResult() {
        Result result = this.result_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
    public boolean hasResult() {
        return this.result_ != null;
    }

    public static Builder newBuilder(SendEmailToUpdateMailboxFakeResp sendEmailToUpdateMailboxFakeResp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(sendEmailToUpdateMailboxFakeResp);
    }

    public static SendEmailToUpdateMailboxFakeResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SendEmailToUpdateMailboxFakeResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        SendEmailToUpdateMailboxFakeResp sendEmailToUpdateMailboxFakeResp = new SendEmailToUpdateMailboxFakeResp();
        DEFAULT_INSTANCE = sendEmailToUpdateMailboxFakeResp;
        GeneratedMessageLite.registerDefaultInstance(SendEmailToUpdateMailboxFakeResp.class, sendEmailToUpdateMailboxFakeResp);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SendEmailToUpdateMailboxFakeResp, Builder> implements SendEmailToUpdateMailboxFakeRespOrBuilder {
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

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
        public Empty getData() {
            return this.instance.getData();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
        public Result getResult() {
            return this.instance.getResult();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
        public boolean hasData() {
            return this.instance.hasData();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeRespOrBuilder
        public boolean hasResult() {
            return this.instance.hasResult();
        }

        public Builder mergeData(Empty empty) {
            copyOnWrite();
            this.instance.mergeData(empty);
            return this;
        }

        public Builder mergeResult(Result result) {
            copyOnWrite();
            this.instance.mergeResult(result);
            return this;
        }

        public Builder setData(Empty.Builder builder) {
            copyOnWrite();
            this.instance.setData(builder.build());
            return this;
        }

        public Builder setResult(Result.Builder builder) {
            copyOnWrite();
            this.instance.setResult(builder.build());
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setData(Empty empty) {
            copyOnWrite();
            this.instance.setData(empty);
            return this;
        }

        public Builder setResult(Result result) {
            copyOnWrite();
            this.instance.setResult(result);
            return this;
        }
    }
}
