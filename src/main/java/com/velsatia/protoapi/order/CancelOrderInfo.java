package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CancelOrderInfo extends GeneratedMessageLite<CancelOrderInfo, CancelOrderInfo.Builder> implements CancelOrderInfoOrBuilder {
    private static final CancelOrderInfo DEFAULT_INSTANCE;
    private static volatile Parser<CancelOrderInfo> PARSER;

    static {
        DEFAULT_INSTANCE = new CancelOrderInfo();
        GeneratedMessageLite.registerDefaultInstance(CancelOrderInfo.class, DEFAULT_INSTANCE);
    }

    private CancelOrderInfo() {
    }

    public static CancelOrderInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CancelOrderInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CancelOrderInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CancelOrderInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancelOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancelOrderInfo parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CancelOrderInfo();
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
                Parser<CancelOrderInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CancelOrderInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<CancelOrderInfo>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<CancelOrderInfo, Builder> implements CancelOrderInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
