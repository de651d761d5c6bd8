package com.velsatia.protoapi.encypt;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class EncyptOuterClass {
    private EncyptOuterClass() {
    }

    public interface GetPubKeyReqOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class GetPubKeyReq extends GeneratedMessageLite<GetPubKeyReq, GetPubKeyReq.Builder> implements GetPubKeyReqOrBuilder {
        private static final GetPubKeyReq DEFAULT_INSTANCE;
        private static volatile Parser<GetPubKeyReq> PARSER;

        static {
            DEFAULT_INSTANCE = new GetPubKeyReq();
            GeneratedMessageLite.registerDefaultInstance(GetPubKeyReq.class, DEFAULT_INSTANCE);
        }

        private GetPubKeyReq() {
        }

        public static GetPubKeyReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetPubKeyReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetPubKeyReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetPubKeyReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPubKeyReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPubKeyReq parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetPubKeyReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {};
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetPubKeyReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetPubKeyReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetPubKeyReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetPubKeyReq, Builder> implements GetPubKeyReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface GetPubKeyFakeRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the result field is set.
         */
        boolean hasResult();

        /**
         * @return The result.
         */
        Result getResult();
    }

    public static final class GetPubKeyFakeResp extends GeneratedMessageLite<GetPubKeyFakeResp, GetPubKeyFakeResp.Builder> implements GetPubKeyFakeRespOrBuilder {
        private static final GetPubKeyFakeResp DEFAULT_INSTANCE;
        public static final int RESULT_FIELD_NUMBER = 1;
        private static volatile Parser<GetPubKeyFakeResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetPubKeyFakeResp();
            GeneratedMessageLite.registerDefaultInstance(GetPubKeyFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetPubKeyFakeResp() {
        }

        private Result result_;

        @Override
        public boolean hasResult() {
            return this.result_ != null;
        }

        @Override
        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            value.getClass();
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            value.getClass();
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }
        }

        private void clearResult() {
            this.result_ = null;
        }

        public static GetPubKeyFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetPubKeyFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetPubKeyFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetPubKeyFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPubKeyFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPubKeyFakeResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetPubKeyFakeResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"result_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetPubKeyFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetPubKeyFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetPubKeyFakeResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetPubKeyFakeResp, Builder> implements GetPubKeyFakeRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasResult() {
                return ((GetPubKeyFakeResp) this.instance).hasResult();
            }

            @Override
            public Result getResult() {
                return ((GetPubKeyFakeResp) this.instance).getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                ((GetPubKeyFakeResp) this.instance).setResult(value);
                return this;
            }

            public Builder setResult(Result.Builder builderForValue) {
                copyOnWrite();
                ((GetPubKeyFakeResp) this.instance).setResult(builderForValue.build());
                return this;
            }

            public Builder mergeResult(Result value) {
                copyOnWrite();
                ((GetPubKeyFakeResp) this.instance).mergeResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                ((GetPubKeyFakeResp) this.instance).clearResult();
                return this;
            }
        }
    }
}
