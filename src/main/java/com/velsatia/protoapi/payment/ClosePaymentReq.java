package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ClosePaymentReq extends GeneratedMessageLite<ClosePaymentReq, ClosePaymentReq.Builder> implements ClosePaymentReqOrBuilder {
    private static final ClosePaymentReq DEFAULT_INSTANCE;
    private static volatile Parser<ClosePaymentReq> PARSER;

    static {
        DEFAULT_INSTANCE = new ClosePaymentReq();
        GeneratedMessageLite.registerDefaultInstance(ClosePaymentReq.class, DEFAULT_INSTANCE);
    }

    private ClosePaymentReq() {
    }

    public static ClosePaymentReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClosePaymentReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ClosePaymentReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ClosePaymentReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClosePaymentReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClosePaymentReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClosePaymentReq();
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
                Parser<ClosePaymentReq> parser = PARSER;
                if (parser == null) {
                    synchronized (ClosePaymentReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ClosePaymentReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ClosePaymentReq, Builder> implements ClosePaymentReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
