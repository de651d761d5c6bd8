package com.velsatia.protoapi.order;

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

public final class GetLogisticsInfoFakeResp extends GeneratedMessageLite<GetLogisticsInfoFakeResp, GetLogisticsInfoFakeResp.Builder> implements GetLogisticsInfoFakeRespOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final GetLogisticsInfoFakeResp DEFAULT_INSTANCE;
    private static volatile Parser<GetLogisticsInfoFakeResp> PARSER = null;
    public static final int RESULT_FIELD_NUMBER = 1;
    private GetLogisticsInfoVo data_;
    private Result result_;

    private GetLogisticsInfoFakeResp() {
    }

    public GetLogisticsInfoVo getData() {
        GetLogisticsInfoVo getLogisticsInfoVo = this.data_;
        return getLogisticsInfoVo == null ? GetLogisticsInfoVo.getDefaultInstance() : getLogisticsInfoVo;
    }

    public Result getResult() {
        Result result = this.result_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    public boolean hasData() {
        return this.data_ != null;
    }

    public boolean hasResult() {
        return this.result_ != null;
    }

    static {
        GetLogisticsInfoFakeResp getLogisticsInfoFakeResp = new GetLogisticsInfoFakeResp();
        DEFAULT_INSTANCE = getLogisticsInfoFakeResp;
        GeneratedMessageLite.registerDefaultInstance(GetLogisticsInfoFakeResp.class, getLogisticsInfoFakeResp);
    }

    private void setData(GetLogisticsInfoVo getLogisticsInfoVo) {
        Objects.requireNonNull(getLogisticsInfoVo);
        this.data_ = getLogisticsInfoVo;
    }

    private void mergeData(GetLogisticsInfoVo getLogisticsInfoVo) {
        Objects.requireNonNull(getLogisticsInfoVo);
        GetLogisticsInfoVo getLogisticsInfoVo2 = this.data_;
        if (getLogisticsInfoVo2 == null || getLogisticsInfoVo2 == GetLogisticsInfoVo.getDefaultInstance()) {
            this.data_ = getLogisticsInfoVo;
        } else {
            this.data_ = GetLogisticsInfoVo.newBuilder(this.data_).mergeFrom(getLogisticsInfoVo).buildPartial();
        }
    }

    private void clearData() {
        this.data_ = null;
    }

    private void setResult(Result result) {
        Objects.requireNonNull(result);
        this.result_ = result;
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

    private void clearResult() {
        this.result_ = null;
    }

    public static GetLogisticsInfoFakeResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetLogisticsInfoFakeResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetLogisticsInfoFakeResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetLogisticsInfoFakeResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetLogisticsInfoFakeResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetLogisticsInfoFakeResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetLogisticsInfoFakeResp parseFrom(InputStream inputStream) throws IOException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetLogisticsInfoFakeResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetLogisticsInfoFakeResp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetLogisticsInfoFakeResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetLogisticsInfoFakeResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetLogisticsInfoFakeResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetLogisticsInfoFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetLogisticsInfoFakeResp getLogisticsInfoFakeResp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getLogisticsInfoFakeResp);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetLogisticsInfoFakeResp, Builder> implements GetLogisticsInfoFakeRespOrBuilder {
        private Builder() {
            super(GetLogisticsInfoFakeResp.DEFAULT_INSTANCE);
        }

        public GetLogisticsInfoVo getData() {
            return ((GetLogisticsInfoFakeResp) this.instance).getData();
        }

        public Builder setData(GetLogisticsInfoVo getLogisticsInfoVo) {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).setData(getLogisticsInfoVo);
            return this;
        }

        public Builder setData(GetLogisticsInfoVo.Builder builder) {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).setData((GetLogisticsInfoVo) builder.build());
            return this;
        }

        public Builder mergeData(GetLogisticsInfoVo getLogisticsInfoVo) {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).mergeData(getLogisticsInfoVo);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).clearData();
            return this;
        }

        public Result getResult() {
            return ((GetLogisticsInfoFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result result) {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).setResult(result);
            return this;
        }

        public Builder setResult(Result.Builder builder) {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).setResult((Result) builder.build());
            return this;
        }

        public Builder mergeResult(Result result) {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).mergeResult(result);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetLogisticsInfoFakeResp) this.instance).clearResult();
            return this;
        }

        public boolean hasData() {
            return ((GetLogisticsInfoFakeResp) this.instance).hasData();
        }

        public boolean hasResult() {
            return ((GetLogisticsInfoFakeResp) this.instance).hasResult();
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetLogisticsInfoFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetLogisticsInfoFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetLogisticsInfoFakeResp.class) {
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

    public static GetLogisticsInfoFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetLogisticsInfoFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
