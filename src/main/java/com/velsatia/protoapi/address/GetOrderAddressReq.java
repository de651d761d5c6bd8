package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetOrderAddressReq extends GeneratedMessageLite<GetOrderAddressReq, GetOrderAddressReq.Builder> implements GetOrderAddressReqOrBuilder {
    private static final GetOrderAddressReq DEFAULT_INSTANCE;
    private static volatile Parser<GetOrderAddressReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetOrderAddressReq();
        GeneratedMessageLite.registerDefaultInstance(GetOrderAddressReq.class, DEFAULT_INSTANCE);
    }

    private GetOrderAddressReq() {
    }

    public static GetOrderAddressReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetOrderAddressReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetOrderAddressReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetOrderAddressReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderAddressReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderAddressReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetOrderAddressReq();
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
                Parser<GetOrderAddressReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetOrderAddressReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetOrderAddressReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetOrderAddressReq, Builder> implements GetOrderAddressReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
