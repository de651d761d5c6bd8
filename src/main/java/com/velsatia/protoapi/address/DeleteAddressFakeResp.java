package com.velsatia.protoapi.address;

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

public final class DeleteAddressFakeResp
        extends GeneratedMessageLite<DeleteAddressFakeResp, DeleteAddressFakeResp.Builder>
        implements DeleteAddressFakeRespOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static final DeleteAddressFakeResp DEFAULT_INSTANCE = new DeleteAddressFakeResp();
    private static volatile Parser<DeleteAddressFakeResp> PARSER;
    private Result result_;
    private Empty data_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeleteAddressFakeResp.class, DEFAULT_INSTANCE);
    }

    private DeleteAddressFakeResp() {
    }

    public static DeleteAddressFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeleteAddressFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DeleteAddressFakeResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeleteAddressFakeResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeleteAddressFakeResp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeleteAddressFakeResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeleteAddressFakeResp parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeleteAddressFakeResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeleteAddressFakeResp parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeleteAddressFakeResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeleteAddressFakeResp parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeleteAddressFakeResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeleteAddressFakeResp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeleteAddressFakeResp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeleteAddressFakeResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DeleteAddressFakeResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setResult5(
            DeleteAddressFakeResp instance,
            Result value) {
        instance.setResult(value);
    }

    public static void mergeResult5(
            DeleteAddressFakeResp instance,
            Result value) {
        instance.mergeResult(value);
    }

    public static void clearResult5(
            DeleteAddressFakeResp instance) {
        instance.clearResult();
    }

    public static void setData6(
            DeleteAddressFakeResp instance,
            Empty value) {
        instance.setData(value);
    }

    public static void mergeData5(
            DeleteAddressFakeResp instance,
            Empty value) {
        instance.mergeData(value);
    }

    public static void clearData6(
            DeleteAddressFakeResp instance) {
        instance.clearData();
    }

    @Override
    public Result getResult() {
        return result_ == null ? Result.getDefaultInstance() : result_;
    }

    private void setResult(Result value) {
        value.getClass();
        result_ = value;
    }

    private void mergeResult(Result value) {
        value.getClass();
        if (result_ == null
                || result_ == Result.getDefaultInstance()) {
            result_ = value;
        } else {
            result_ = Result.newBuilder((Result) result_)
                    .mergeFrom(value)
                    .buildPartial();
        }
    }

    private void clearResult() {
        result_ = null;
    }

    @Override
    public boolean hasResult() {
        return result_ != null;
    }

    @Override
    public Empty getData() {
        return data_ == null ? Empty.getDefaultInstance() : data_;
    }

    private void setData(Empty value) {
        value.getClass();
        data_ = value;
    }

    private void mergeData(Empty value) {
        value.getClass();
        if (data_ == null
                || data_ == Empty.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = Empty.newBuilder((Empty) data_)
                    .mergeFrom(value)
                    .buildPartial();
        }
    }

    private void clearData() {
        data_ = null;
    }

    @Override
    public boolean hasData() {
        return data_ != null;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeleteAddressFakeResp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "result_",
                        "data_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DeleteAddressFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteAddressFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DeleteAddressFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder
            extends com.google.protobuf.GeneratedMessageLite.Builder<DeleteAddressFakeResp, Builder> implements
            DeleteAddressFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public Result getResult() {
            return instance.getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            setResult5(instance, value);
            return this;
        }

        public Builder setResult(
                Result.Builder builderForValue) {
            copyOnWrite();
            setResult5(instance,
                    builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            mergeResult5(instance, value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            clearResult5(instance);
            return this;
        }

        @Override
        public boolean hasResult() {
            return instance.hasResult();
        }

        @Override
        public Empty getData() {
            return instance.getData();
        }

        public Builder setData(Empty value) {
            copyOnWrite();
            setData6(instance, value);
            return this;
        }

        public Builder setData(
                Empty.Builder builderForValue) {
            copyOnWrite();
            setData6(instance,
                    builderForValue.build());
            return this;
        }

        public Builder mergeData(Empty value) {
            copyOnWrite();
            mergeData5(instance, value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            clearData6(instance);
            return this;
        }

        @Override
        public boolean hasData() {
            return instance.hasData();
        }
    }
}
