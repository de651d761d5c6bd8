package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Empty;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GetPaypalExpressReq extends
        GeneratedMessageLite<GetPaypalExpressReq, GetPaypalExpressReq.Builder> implements
        GetPaypalExpressReqOrBuilder {
    public static final int  DATA_FIELD_NUMBER = 1;
    private static final     GetPaypalExpressReq DEFAULT_INSTANCE;
    private static volatile  Parser<GetPaypalExpressReq> PARSER;
    private                  Empty data_;

    private GetPaypalExpressReq() {
    }

    public static GetPaypalExpressReq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignData(GetPaypalExpressReq getPaypalExpressReq, Empty empty) {
        getPaypalExpressReq.setData(empty);
    }

    public static void mergeDataInto(GetPaypalExpressReq getPaypalExpressReq, Empty empty) {
        getPaypalExpressReq.mergeData(empty);
    }

    private void clearData() {
        this.data_ = null;
    }

    public static void clearDataOf(GetPaypalExpressReq getPaypalExpressReq) {
        getPaypalExpressReq.clearData();
    }

    public static GetPaypalExpressReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(Empty empty) {
        Empty empty2;
        Objects.requireNonNull(empty);
        if (this.data_ == null || (empty2 = this.data_) == Empty.getDefaultInstance()) {
            this.data_ = empty;
        } else {
            this.data_ = Empty.newBuilder(empty2).mergeFrom(empty).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetPaypalExpressReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPaypalExpressReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetPaypalExpressReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(Empty empty) {
        Objects.requireNonNull(empty);
        this.data_ = empty;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetPaypalExpressReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetPaypalExpressReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPaypalExpressReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<GetPaypalExpressReq>(DEFAULT_INSTANCE);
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
    public Empty getData() {
        Empty empty = this.data_;
        return empty == null ? Empty.getDefaultInstance() : empty;
    }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    public static Builder newBuilder(GetPaypalExpressReq getPaypalExpressReq) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getPaypalExpressReq);
    }

    public static GetPaypalExpressReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetPaypalExpressReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetPaypalExpressReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetPaypalExpressReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetPaypalExpressReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetPaypalExpressReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetPaypalExpressReq parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPaypalExpressReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetPaypalExpressReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetPaypalExpressReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        GetPaypalExpressReq getPaypalExpressReq = new GetPaypalExpressReq();
        DEFAULT_INSTANCE = getPaypalExpressReq;
        GeneratedMessageLite.registerDefaultInstance(GetPaypalExpressReq.class, getPaypalExpressReq);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetPaypalExpressReq, Builder> implements GetPaypalExpressReqOrBuilder {
        private Builder() {
            super(GetPaypalExpressReq.defaultInstance());
        }

        @Override
        public Empty getData() {
            return this.instance.getData();
        }

        @Override
        public boolean hasData() {
            return this.instance.hasData();
        }

        public Builder mergeData(Empty empty) {
            copyOnWrite();
            GetPaypalExpressReq.mergeDataInto(this.instance, empty);
            return this;
        }

        public Builder setData(Empty empty) {
            copyOnWrite();
            GetPaypalExpressReq.assignData(this.instance, empty);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            GetPaypalExpressReq.clearDataOf(this.instance);
            return this;
        }

        public Builder setData(Empty.Builder builder) {
            copyOnWrite();
            GetPaypalExpressReq.assignData(this.instance, builder.build());
            return this;
        }
    }
}
