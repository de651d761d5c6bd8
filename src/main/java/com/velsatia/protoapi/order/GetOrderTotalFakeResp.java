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

public final class GetOrderTotalFakeResp extends
        GeneratedMessageLite<GetOrderTotalFakeResp, GetOrderTotalFakeResp.Builder> implements
                GetOrderTotalFakeRespOrBuilder{

    private GetOrderTotalFakeResp(){
    }

    private static final GetOrderTotalFakeResp DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GetOrderTotalFakeResp();
        GeneratedMessageLite.registerDefaultInstance(GetOrderTotalFakeResp.class, DEFAULT_INSTANCE);
    }

    public static GetOrderTotalFakeResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int RESULT_FIELD_NUMBER = 1;

    private Result result_;

    public static void setResultOf(final GetOrderTotalFakeResp thiz, final Result result) {
        thiz.setResult(result);
    }

    public static void mergeResultOf(final GetOrderTotalFakeResp thiz, final Result result) {
        thiz.mergeResult(result);
    }

    public static void clearResultOf(final GetOrderTotalFakeResp thiz) {
        thiz.clearResult();
    }

    public static final int DATA_FIELD_NUMBER = 2;

    private GetOrderTotalResp data_;

    public static void setDataOf(final GetOrderTotalFakeResp thiz, final GetOrderTotalResp data_) {
        thiz.setData(data_);
    }

    public static void mergeDataOf(final GetOrderTotalFakeResp thiz, final GetOrderTotalResp data_) {
        thiz.mergeData(data_);
    }

    public static void clearDataOf(final GetOrderTotalFakeResp thiz) {
        thiz.clearData();
    }

    public static GetOrderTotalFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetOrderTotalFakeResp.Builder newBuilder() {
        return (GetOrderTotalFakeResp.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetOrderTotalFakeResp.Builder newBuilder(final GetOrderTotalFakeResp prototype) {
        return (GetOrderTotalFakeResp.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<GetOrderTotalFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GetOrderTotalFakeResp parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetOrderTotalFakeResp parseDelimitedFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetOrderTotalFakeResp parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderTotalFakeResp parseFrom(final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetOrderTotalFakeResp parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderTotalFakeResp parseFrom(final ByteString data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetOrderTotalFakeResp parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderTotalFakeResp parseFrom(final byte[] data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetOrderTotalFakeResp parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetOrderTotalFakeResp parseFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetOrderTotalFakeResp parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetOrderTotalFakeResp parseFrom(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void setResult(final Result value) {
        Objects.requireNonNull(value);
        result_ = value;
    }

    private void mergeResult(final Result value) {
        Objects.requireNonNull(value);
        if (result_ != null && result_ != Result.getDefaultInstance()) {
            result_ = Result.newBuilder(result_).mergeFrom(value).buildPartial();
        } else {
            result_ = value;
        }
    }

    private void clearResult() {
        result_ = null;
    }

    private void setData(final GetOrderTotalResp value) {
        Objects.requireNonNull(value);
        data_ = value;
    }

    private void mergeData(final GetOrderTotalResp value) {
        Objects.requireNonNull(value);
        if (data_ != null && data_ != GetOrderTotalResp.getDefaultInstance()) {
            data_ = GetOrderTotalResp.newBuilder(data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
    }

    private void clearData() {
        data_ = null;
    }

    @Override
    public boolean hasResult() {
        return Boolean.valueOf(this.result_ != null);
    }

    @Override
    public Result getResult() {
        return this.result_ != null
              ? this.result_
              : Result.getDefaultInstance();
    }

    @Override
    public boolean hasData() {
        return Boolean.valueOf(this.data_ != null);
    }

    @Override
    public GetOrderTotalResp getData() {
        return this.data_ != null
              ? this.data_
              : GetOrderTotalResp.getDefaultInstance();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke pMethod, Object pArg1, Object pArg2) {
        switch (pMethod) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetOrderTotalFakeResp();
            }
            case NEW_BUILDER: {
                return new GetOrderTotalFakeResp.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] { "result_", "data_", };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002"
                                + "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetOrderTotalFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetOrderTotalFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<GetOrderTotalFakeResp>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<GetOrderTotalFakeResp> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetOrderTotalFakeResp, GetOrderTotalFakeResp.Builder> implements
                    GetOrderTotalFakeRespOrBuilder {

        private Builder() {
            super(GetOrderTotalFakeResp.defaultInstance());
        }

        @Override
        public boolean hasResult() {
            final GetOrderTotalFakeResp msg = instance;
            return Boolean.valueOf(msg.hasResult());
        }

        @Override
        public Result getResult() {
            return this.instance.getResult();
        }

        public GetOrderTotalFakeResp.Builder setResult(final Result value) {
            copyOnWrite();
            GetOrderTotalFakeResp.setResultOf(instance, value);
            return this;
        }

        public GetOrderTotalFakeResp.Builder setResult(final Result.Builder value) {
            copyOnWrite();
            GetOrderTotalFakeResp
                  .setResultOf(instance, value.build());
            return this;
        }

        public GetOrderTotalFakeResp.Builder mergeResult(final Result value) {
            copyOnWrite();
            GetOrderTotalFakeResp.mergeResultOf(instance, value);
            return this;
        }

        public GetOrderTotalFakeResp.Builder clearResult() {
            copyOnWrite();
            GetOrderTotalFakeResp.clearResultOf(instance);
            return this;
        }

        @Override
        public boolean hasData() {
            final GetOrderTotalFakeResp msg = instance;
            return Boolean.valueOf(msg.hasData());
        }

        @Override
        public GetOrderTotalResp getData() {
            return this.instance.getData();
        }

        public GetOrderTotalFakeResp.Builder setData(final GetOrderTotalResp value) {
            copyOnWrite();
            GetOrderTotalFakeResp.setDataOf(instance, value);
            return this;
        }

        public GetOrderTotalFakeResp.Builder setData(final GetOrderTotalResp.Builder value) {
            copyOnWrite();
            GetOrderTotalFakeResp
                  .setDataOf(instance, value.build());
            return this;
        }

        public GetOrderTotalFakeResp.Builder mergeData(final GetOrderTotalResp value) {
            copyOnWrite();
            GetOrderTotalFakeResp.mergeDataOf(instance, value);
            return this;
        }

        public GetOrderTotalFakeResp.Builder clearData() {
            copyOnWrite();
            GetOrderTotalFakeResp.clearDataOf(instance);
            return this;
        }

    }
}
