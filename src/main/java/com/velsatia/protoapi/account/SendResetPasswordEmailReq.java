package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class SendResetPasswordEmailReq extends GeneratedMessageLite<SendResetPasswordEmailReq, SendResetPasswordEmailReq.Builder> implements SendResetPasswordEmailReqOrBuilder {
    private static final SendResetPasswordEmailReq DEFAULT_INSTANCE;
    private static volatile Parser<SendResetPasswordEmailReq> PARSER;

    static {
        DEFAULT_INSTANCE = new SendResetPasswordEmailReq();
        GeneratedMessageLite.registerDefaultInstance(SendResetPasswordEmailReq.class, DEFAULT_INSTANCE);
    }

    private SendResetPasswordEmailReq() {
    }

    public static SendResetPasswordEmailReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SendResetPasswordEmailReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SendResetPasswordEmailReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SendResetPasswordEmailReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SendResetPasswordEmailReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SendResetPasswordEmailReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SendResetPasswordEmailReq();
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
                Parser<SendResetPasswordEmailReq> parser = PARSER;
                if (parser == null) {
                    synchronized (SendResetPasswordEmailReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<SendResetPasswordEmailReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<SendResetPasswordEmailReq, Builder> implements SendResetPasswordEmailReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
