package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class LogoutReq extends GeneratedMessageLite<LogoutReq, LogoutReq.Builder> implements LogoutReqOrBuilder {
    private static final LogoutReq DEFAULT_INSTANCE;
    private static volatile Parser<LogoutReq> PARSER;

    static {
        DEFAULT_INSTANCE = new LogoutReq();
        GeneratedMessageLite.registerDefaultInstance(LogoutReq.class, DEFAULT_INSTANCE);
    }

    private LogoutReq() {
    }

    public static LogoutReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LogoutReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LogoutReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LogoutReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogoutReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogoutReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LogoutReq();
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
                Parser<LogoutReq> parser = PARSER;
                if (parser == null) {
                    synchronized (LogoutReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<LogoutReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<LogoutReq, Builder> implements LogoutReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
