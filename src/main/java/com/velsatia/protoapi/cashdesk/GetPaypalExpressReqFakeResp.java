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

public final class GetPaypalExpressReqFakeResp extends
        GeneratedMessageLite<GetPaypalExpressReqFakeResp, GetPaypalExpressReqFakeResp.Builder> implements
        GetPaypalExpressReqFakeRespOrBuilder {
    public static final int  DATA_FIELD_NUMBER = 2;
    private static final     GetPaypalExpressReqFakeResp DEFAULT_INSTANCE;
    private static volatile  Parser<GetPaypalExpressReqFakeResp> PARSER;
    public static final int  RESULT_FIELD_NUMBER = 1;
    private                  boolean data_;
    private                  Result result_;

    private GetPaypalExpressReqFakeResp() {
    }

    public static GetPaypalExpressReqFakeResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignResult(GetPaypalExpressReqFakeResp getPaypalExpressReqFakeResp, Result result) {
        getPaypalExpressReqFakeResp.setResult(result);
    }

    public static void mergeResultInto(GetPaypalExpressReqFakeResp getPaypalExpressReqFakeResp, Result result) {
        getPaypalExpressReqFakeResp.mergeResult(result);
    }

    private void clearData() {
        this.data_ = false;
    }

    private void clearResult() {
        this.result_ = null;
    }

    public static void clearResultOf(GetPaypalExpressReqFakeResp getPaypalExpressReqFakeResp) {
        getPaypalExpressReqFakeResp.clearResult();
    }

    public static void assignData(GetPaypalExpressReqFakeResp getPaypalExpressReqFakeResp, boolean data) {
        getPaypalExpressReqFakeResp.setData(data);
    }

    public static void clearDataOf(GetPaypalExpressReqFakeResp getPaypalExpressReqFakeResp) {
        getPaypalExpressReqFakeResp.clearData();
    }

    public static GetPaypalExpressReqFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeResult(Result result) {
        Result result2;
        Objects.requireNonNull(result);
        if (this.result_ == null || (result2 = this.result_) == Result.getDefaultInstance()) {
            this.result_ = result;
        } else {
            this.result_ = Result.newBuilder(result2).mergeFrom(result).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetPaypalExpressReqFakeResp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetPaypalExpressReqFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(boolean z) {
        this.data_ = z;
    }

    private void setResult(Result result) {
        Objects.requireNonNull(result);
        this.result_ = result;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetPaypalExpressReqFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0007", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetPaypalExpressReqFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPaypalExpressReqFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<GetPaypalExpressReqFakeResp>(DEFAULT_INSTANCE);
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
    public boolean getData() {
        return this.data_;
    }

    @Override
    public Result getResult() {
        Result result = this.result_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    @Override
    public boolean hasResult() {
        return this.result_ != null;
    }

    public static Builder newBuilder(GetPaypalExpressReqFakeResp getPaypalExpressReqFakeResp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getPaypalExpressReqFakeResp);
    }

    public static GetPaypalExpressReqFakeResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetPaypalExpressReqFakeResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetPaypalExpressReqFakeResp, Builder> implements GetPaypalExpressReqFakeRespOrBuilder {
        private Builder() {
            super(GetPaypalExpressReqFakeResp.defaultInstance());
        }

        @Override
        public boolean getData() {
            return this.instance.getData();
        }

        @Override
        public Result getResult() {
            return this.instance.getResult();
        }

        @Override
        public boolean hasResult() {
            return this.instance.hasResult();
        }

        public Builder mergeResult(Result result) {
            copyOnWrite();
            GetPaypalExpressReqFakeResp.mergeResultInto(this.instance, result);
            return this;
        }

        public Builder setData(boolean z) {
            copyOnWrite();
            GetPaypalExpressReqFakeResp.assignData(this.instance, z);
            return this;
        }

        public Builder setResult(Result result) {
            copyOnWrite();
            GetPaypalExpressReqFakeResp.assignResult(this.instance, result);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            GetPaypalExpressReqFakeResp.clearResultOf(this.instance);
            return this;
        }

        public Builder setResult(Result.Builder builder) {
            copyOnWrite();
            GetPaypalExpressReqFakeResp.assignResult(this.instance, builder.build());
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            GetPaypalExpressReqFakeResp.clearDataOf(this.instance);
            return this;
        }
    }

    static {
        GetPaypalExpressReqFakeResp getPaypalExpressReqFakeResp = new GetPaypalExpressReqFakeResp();
        DEFAULT_INSTANCE = getPaypalExpressReqFakeResp;
        GeneratedMessageLite.registerDefaultInstance(GetPaypalExpressReqFakeResp.class, getPaypalExpressReqFakeResp);
    }
}
