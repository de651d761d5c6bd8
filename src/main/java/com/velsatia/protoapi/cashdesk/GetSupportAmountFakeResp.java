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

public final class GetSupportAmountFakeResp extends GeneratedMessageLite<GetSupportAmountFakeResp, GetSupportAmountFakeResp.Builder> implements GetSupportAmountFakeRespOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<GetSupportAmountFakeResp> PARSER = null;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final GetSupportAmountFakeResp DEFAULT_INSTANCE = new GetSupportAmountFakeResp();
    private GetSupportAmountResp data_;
    private Result result_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetSupportAmountFakeResp.class, DEFAULT_INSTANCE);
    }

    private GetSupportAmountFakeResp() {
    }

    public static GetSupportAmountFakeResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignResult(GetSupportAmountFakeResp getSupportAmountFakeResp, Result result) {
        getSupportAmountFakeResp.setResult(result);
    }

    public static void mergeResultInto(GetSupportAmountFakeResp getSupportAmountFakeResp, Result result) {
        getSupportAmountFakeResp.mergeResult(result);
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearResult() {
        this.result_ = null;
    }

    public static void resetResult(GetSupportAmountFakeResp getSupportAmountFakeResp) {
        getSupportAmountFakeResp.clearResult();
    }

    public static void assignData(GetSupportAmountFakeResp getSupportAmountFakeResp, GetSupportAmountResp getSupportAmountResp) {
        getSupportAmountFakeResp.setData(getSupportAmountResp);
    }

    public static void mergeDataInto(GetSupportAmountFakeResp getSupportAmountFakeResp, GetSupportAmountResp getSupportAmountResp) {
        getSupportAmountFakeResp.mergeData(getSupportAmountResp);
    }

    public static void resetData(GetSupportAmountFakeResp getSupportAmountFakeResp) {
        getSupportAmountFakeResp.clearData();
    }

    public static GetSupportAmountFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(GetSupportAmountResp getSupportAmountResp) {
        Objects.requireNonNull(getSupportAmountResp);
        GetSupportAmountResp getSupportAmountResp2 = this.data_;
        if (getSupportAmountResp2 == null || getSupportAmountResp2 == GetSupportAmountResp.getDefaultInstance()) {
            this.data_ = getSupportAmountResp;
        } else {
            this.data_ = GetSupportAmountResp.newBuilder(this.data_).mergeFrom(getSupportAmountResp).buildPartial();
        }
    }

    private void mergeResult(Result result) {
        Objects.requireNonNull(result);
        Result result2 = this.result_;
        if (result2 == null || result2 == Result.getDefaultInstance()) {
            this.result_ = result;
        } else {
            this.result_ = Result.newBuilder(this.result_).mergeFrom(result).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetSupportAmountFakeResp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetSupportAmountFakeResp) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetSupportAmountFakeResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetSupportAmountFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(GetSupportAmountResp getSupportAmountResp) {
        Objects.requireNonNull(getSupportAmountResp);
        this.data_ = getSupportAmountResp;
    }

    private void setResult(Result result) {
        Objects.requireNonNull(result);
        this.result_ = result;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetSupportAmountFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetSupportAmountFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetSupportAmountFakeResp.class) {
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

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
    public GetSupportAmountResp getData() {
        GetSupportAmountResp getSupportAmountResp = this.data_;
        return getSupportAmountResp == null ? GetSupportAmountResp.getDefaultInstance() : getSupportAmountResp;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
    public Result getResult() {
        Result result = this.result_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
    public boolean hasResult() {
        return this.result_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetSupportAmountFakeResp, Builder> implements GetSupportAmountFakeRespOrBuilder {
        private Builder() {
            super(GetSupportAmountFakeResp.defaultInstance());
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
        public boolean hasResult() {
            return ((GetSupportAmountFakeResp) this.instance).hasResult();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
        public Result getResult() {
            return ((GetSupportAmountFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result result) {
            copyOnWrite();
            GetSupportAmountFakeResp.assignResult((GetSupportAmountFakeResp) this.instance, result);
            return this;
        }

        public Builder setResult(Result.Builder builder) {
            copyOnWrite();
            GetSupportAmountFakeResp.assignResult((GetSupportAmountFakeResp) this.instance, builder.build());
            return this;
        }

        public Builder mergeResult(Result result) {
            copyOnWrite();
            GetSupportAmountFakeResp.mergeResultInto((GetSupportAmountFakeResp) this.instance, result);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            GetSupportAmountFakeResp.resetResult((GetSupportAmountFakeResp) this.instance);
            return this;
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
        public boolean hasData() {
            return ((GetSupportAmountFakeResp) this.instance).hasData();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountFakeRespOrBuilder
        public GetSupportAmountResp getData() {
            return ((GetSupportAmountFakeResp) this.instance).getData();
        }

        public Builder setData(GetSupportAmountResp getSupportAmountResp) {
            copyOnWrite();
            GetSupportAmountFakeResp.assignData((GetSupportAmountFakeResp) this.instance, getSupportAmountResp);
            return this;
        }

        public Builder setData(GetSupportAmountResp.Builder builder) {
            copyOnWrite();
            GetSupportAmountFakeResp.assignData((GetSupportAmountFakeResp) this.instance, builder.build());
            return this;
        }

        public Builder mergeData(GetSupportAmountResp getSupportAmountResp) {
            copyOnWrite();
            GetSupportAmountFakeResp.mergeDataInto((GetSupportAmountFakeResp) this.instance, getSupportAmountResp);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            GetSupportAmountFakeResp.resetData((GetSupportAmountFakeResp) this.instance);
            return this;
        }
    }

    public static Builder newBuilder(GetSupportAmountFakeResp getSupportAmountFakeResp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getSupportAmountFakeResp);
    }

    public static GetSupportAmountFakeResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetSupportAmountFakeResp) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetSupportAmountFakeResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetSupportAmountFakeResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetSupportAmountFakeResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetSupportAmountFakeResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetSupportAmountFakeResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetSupportAmountFakeResp parseFrom(InputStream inputStream) throws IOException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetSupportAmountFakeResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetSupportAmountFakeResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetSupportAmountFakeResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetSupportAmountFakeResp) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
