package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetUserOrderLocationReq extends GeneratedMessageLite<GetUserOrderLocationReq, GetUserOrderLocationReq.Builder> implements GetUserOrderLocationReqOrBuilder {
    private static final GetUserOrderLocationReq DEFAULT_INSTANCE;
    private static volatile Parser<GetUserOrderLocationReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetUserOrderLocationReq();
        GeneratedMessageLite.registerDefaultInstance(GetUserOrderLocationReq.class, DEFAULT_INSTANCE);
    }

    private GetUserOrderLocationReq() {
    }

    public static GetUserOrderLocationReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetUserOrderLocationReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetUserOrderLocationReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetUserOrderLocationReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserOrderLocationReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserOrderLocationReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetUserOrderLocationReq();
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
                Parser<GetUserOrderLocationReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetUserOrderLocationReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetUserOrderLocationReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetUserOrderLocationReq, Builder> implements GetUserOrderLocationReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
