package com.velsatia.protoapi.comment;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class CommentOuterClass {
    private CommentOuterClass() {
    }

    public interface GetInvitationLinkReqOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class GetInvitationLinkReq extends GeneratedMessageLite<GetInvitationLinkReq, GetInvitationLinkReq.Builder> implements GetInvitationLinkReqOrBuilder {
        private static final GetInvitationLinkReq DEFAULT_INSTANCE;
        private static volatile Parser<GetInvitationLinkReq> PARSER;

        static {
            DEFAULT_INSTANCE = new GetInvitationLinkReq();
            GeneratedMessageLite.registerDefaultInstance(GetInvitationLinkReq.class, DEFAULT_INSTANCE);
        }

        private GetInvitationLinkReq() {
        }

        public static GetInvitationLinkReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetInvitationLinkReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetInvitationLinkReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetInvitationLinkReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetInvitationLinkReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetInvitationLinkReq parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetInvitationLinkReq();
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
                    Parser<GetInvitationLinkReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetInvitationLinkReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetInvitationLinkReq>(DEFAULT_INSTANCE);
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

        public static final class Builder extends GeneratedMessageLite.Builder<GetInvitationLinkReq, Builder> implements GetInvitationLinkReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface GetInvitationLinkFakeRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the result field is set.
         */
        boolean hasResult();

        /**
         * @return The result.
         */
        Result getResult();
    }

    public static final class GetInvitationLinkFakeResp extends GeneratedMessageLite<GetInvitationLinkFakeResp, GetInvitationLinkFakeResp.Builder> implements GetInvitationLinkFakeRespOrBuilder {
        private static final GetInvitationLinkFakeResp DEFAULT_INSTANCE;
        public static final int RESULT_FIELD_NUMBER = 1;
        private static volatile Parser<GetInvitationLinkFakeResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetInvitationLinkFakeResp();
            GeneratedMessageLite.registerDefaultInstance(GetInvitationLinkFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetInvitationLinkFakeResp() {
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

        public static GetInvitationLinkFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetInvitationLinkFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetInvitationLinkFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetInvitationLinkFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetInvitationLinkFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetInvitationLinkFakeResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetInvitationLinkFakeResp();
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
                    Parser<GetInvitationLinkFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetInvitationLinkFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetInvitationLinkFakeResp>(DEFAULT_INSTANCE);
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

        public static final class Builder extends GeneratedMessageLite.Builder<GetInvitationLinkFakeResp, Builder> implements GetInvitationLinkFakeRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasResult() {
                return ((GetInvitationLinkFakeResp) this.instance).hasResult();
            }

            @Override
            public Result getResult() {
                return ((GetInvitationLinkFakeResp) this.instance).getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                ((GetInvitationLinkFakeResp) this.instance).setResult(value);
                return this;
            }

            public Builder setResult(Result.Builder builderForValue) {
                copyOnWrite();
                ((GetInvitationLinkFakeResp) this.instance).setResult(builderForValue.build());
                return this;
            }

            public Builder mergeResult(Result value) {
                copyOnWrite();
                ((GetInvitationLinkFakeResp) this.instance).mergeResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                ((GetInvitationLinkFakeResp) this.instance).clearResult();
                return this;
            }
        }
    }
}
