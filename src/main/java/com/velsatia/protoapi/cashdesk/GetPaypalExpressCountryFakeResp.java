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

public final class GetPaypalExpressCountryFakeResp extends
        GeneratedMessageLite<
                GetPaypalExpressCountryFakeResp, GetPaypalExpressCountryFakeResp.Builder> implements
        GetPaypalExpressCountryFakeRespOrBuilder {
    private GetPaypalExpressCountryFakeResp() {
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private Result result_;

    public static void assignResult(GetPaypalExpressCountryFakeResp instance,
                                    Result value) { instance.setResult(value); }


    public static void combineResult(GetPaypalExpressCountryFakeResp instance,
                                     Result value) { instance.mergeResult(value); }

    @Override
    public boolean hasResult() {
        return this.result_ != null;
    }

    private void clearResult() { this.result_ = null; }

    public static void resetResult(GetPaypalExpressCountryFakeResp instance) {
        instance.clearResult();
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private GetPaypalExpressCountry data_;

    public static void assignData(GetPaypalExpressCountryFakeResp instance,
                                  GetPaypalExpressCountry value) { instance.setData(value); }


    public static void combineData(GetPaypalExpressCountryFakeResp instance,
                                   GetPaypalExpressCountry value) { instance.mergeData(value); }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    private void clearData() { this.data_ = null; }

    public static void resetData(GetPaypalExpressCountryFakeResp instance) {
        instance.clearData();
    }

    public static GetPaypalExpressCountryFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setResult(
            Result value) {
        Objects.requireNonNull(value);
        this.result_ = value;
    }

    @SuppressWarnings({"ReferenceEquality"})
    private void mergeResult(Result value) {
        Objects.requireNonNull(value);
        if (this.result_ != null &&
                this.result_ != Result.getDefaultInstance()) {
            this.result_ =
                    Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
        } else {
            this.result_ = value;
        }
    }


    private void setData(
            GetPaypalExpressCountry value) {
        Objects.requireNonNull(value);
        this.data_ = value;
    }

    @SuppressWarnings({"ReferenceEquality"})
    private void mergeData(GetPaypalExpressCountry value) {
        Objects.requireNonNull(value);
        if (this.data_ != null &&
                this.data_ != GetPaypalExpressCountry.getDefaultInstance()) {
            this.data_ =
                    GetPaypalExpressCountry.newBuilder(this.data_).mergeFrom(value).buildPartial();
        } else {
            this.data_ = value;
        }
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPaypalExpressCountryFakeResp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPaypalExpressCountryFakeResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPaypalExpressCountryFakeResp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPaypalExpressCountryFakeResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetPaypalExpressCountryFakeResp, GetPaypalExpressCountryFakeResp.Builder> implements
            GetPaypalExpressCountryFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasResult() {
            return instance.hasResult();
        }

        @Override
        public Result getResult() {
            return instance.getResult();
        }

        public Builder setResult(
                Result.Builder builderForValue) {
            copyOnWrite();
            assignResult(instance, builderForValue.build());
            return this;
        }

        public Builder setResult(
                Result value) {
            copyOnWrite();
            assignResult(instance, value);
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            combineResult(instance, value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            resetResult(instance);
            return this;
        }


        @Override
        public boolean hasData() {
            return instance.hasData();
        }

        @Override
        public GetPaypalExpressCountry getData() {
            return instance.getData();
        }

        public Builder setData(
                GetPaypalExpressCountry.Builder builderForValue) {
            copyOnWrite();
            assignData(instance, builderForValue.build());
            return this;
        }

        public Builder setData(
                GetPaypalExpressCountry value) {
            copyOnWrite();
            assignData(instance, value);
            return this;
        }

        public Builder mergeData(GetPaypalExpressCountry value) {
            copyOnWrite();
            combineData(instance, value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            resetData(instance);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetPaypalExpressCountryFakeResp();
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
                Parser<GetPaypalExpressCountryFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPaypalExpressCountryFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetPaypalExpressCountryFakeResp>(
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


    private static final GetPaypalExpressCountryFakeResp DEFAULT_INSTANCE;

    static {
        GetPaypalExpressCountryFakeResp defaultInstance =
                new GetPaypalExpressCountryFakeResp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetPaypalExpressCountryFakeResp.class, defaultInstance);
    }

    public static GetPaypalExpressCountryFakeResp sharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetPaypalExpressCountryFakeResp> PARSER;

    public static Parser<GetPaypalExpressCountryFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }


    @Override
    public Result getResult() {
        return result_ == null ? Result.getDefaultInstance() : result_;
    }


    @Override
    public GetPaypalExpressCountry getData() {
        return data_ == null ? GetPaypalExpressCountry.getDefaultInstance() : data_;
    }

}
