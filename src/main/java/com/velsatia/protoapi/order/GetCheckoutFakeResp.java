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

public final class GetCheckoutFakeResp extends GeneratedMessageLite<GetCheckoutFakeResp, GetCheckoutFakeResp.Builder> implements GetCheckoutFakeRespOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final GetCheckoutFakeResp DEFAULT_INSTANCE;
    private static volatile Parser<GetCheckoutFakeResp> PARSER = null;
    public static final int RESULT_FIELD_NUMBER = 1;
    private CheckoutData data_;
    private Result result_;

    private GetCheckoutFakeResp() {
    }

    public CheckoutData getData() {
        CheckoutData checkoutData = this.data_;
        return checkoutData == null ? CheckoutData.getDefaultInstance() : checkoutData;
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
        GetCheckoutFakeResp getCheckoutFakeResp = new GetCheckoutFakeResp();
        DEFAULT_INSTANCE = getCheckoutFakeResp;
        GeneratedMessageLite.registerDefaultInstance(GetCheckoutFakeResp.class, getCheckoutFakeResp);
    }

    private void setData(CheckoutData checkoutData) {
        Objects.requireNonNull(checkoutData);
        this.data_ = checkoutData;
    }

    private void mergeData(CheckoutData checkoutData) {
        Objects.requireNonNull(checkoutData);
        CheckoutData checkoutData2 = this.data_;
        if (checkoutData2 == null || checkoutData2 == CheckoutData.getDefaultInstance()) {
            this.data_ = checkoutData;
        } else {
            this.data_ = CheckoutData.newBuilder(this.data_).mergeFrom(checkoutData).buildPartial();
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

    public static GetCheckoutFakeResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetCheckoutFakeResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetCheckoutFakeResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetCheckoutFakeResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetCheckoutFakeResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetCheckoutFakeResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetCheckoutFakeResp parseFrom(InputStream inputStream) throws IOException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetCheckoutFakeResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetCheckoutFakeResp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetCheckoutFakeResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetCheckoutFakeResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetCheckoutFakeResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetCheckoutFakeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetCheckoutFakeResp getCheckoutFakeResp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getCheckoutFakeResp);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetCheckoutFakeResp, Builder> implements GetCheckoutFakeRespOrBuilder {
        private Builder() {
            super(GetCheckoutFakeResp.DEFAULT_INSTANCE);
        }

        public CheckoutData getData() {
            return ((GetCheckoutFakeResp) this.instance).getData();
        }

        public Builder setData(CheckoutData checkoutData) {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).setData(checkoutData);
            return this;
        }

        public Builder setData(CheckoutData.Builder builder) {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).setData((CheckoutData) builder.build());
            return this;
        }

        public Builder mergeData(CheckoutData checkoutData) {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).mergeData(checkoutData);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).clearData();
            return this;
        }

        public Result getResult() {
            return ((GetCheckoutFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result result) {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).setResult(result);
            return this;
        }

        public Builder setResult(Result.Builder builder) {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).setResult((Result) builder.build());
            return this;
        }

        public Builder mergeResult(Result result) {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).mergeResult(result);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetCheckoutFakeResp) this.instance).clearResult();
            return this;
        }

        public boolean hasData() {
            return ((GetCheckoutFakeResp) this.instance).hasData();
        }

        public boolean hasResult() {
            return ((GetCheckoutFakeResp) this.instance).hasResult();
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetCheckoutFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"result_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetCheckoutFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCheckoutFakeResp.class) {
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

    public static GetCheckoutFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetCheckoutFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
