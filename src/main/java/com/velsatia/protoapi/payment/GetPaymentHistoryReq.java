package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetPaymentHistoryReq extends GeneratedMessageLite<GetPaymentHistoryReq, GetPaymentHistoryReq.Builder> implements GetPaymentHistoryReqOrBuilder {
    private static final GetPaymentHistoryReq DEFAULT_INSTANCE;
    private static volatile Parser<GetPaymentHistoryReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetPaymentHistoryReq();
        GeneratedMessageLite.registerDefaultInstance(GetPaymentHistoryReq.class, DEFAULT_INSTANCE);
    }

    private GetPaymentHistoryReq() {
    }

    public static GetPaymentHistoryReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetPaymentHistoryReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPaymentHistoryReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetPaymentHistoryReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaymentHistoryReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaymentHistoryReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetPaymentHistoryReq();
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
                Parser<GetPaymentHistoryReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPaymentHistoryReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetPaymentHistoryReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetPaymentHistoryReq, Builder> implements GetPaymentHistoryReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
