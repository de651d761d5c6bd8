package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetAddressDetailReq extends GeneratedMessageLite<GetAddressDetailReq, GetAddressDetailReq.Builder> implements GetAddressDetailReqOrBuilder {
    private static final GetAddressDetailReq DEFAULT_INSTANCE;
    private static volatile Parser<GetAddressDetailReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetAddressDetailReq();
        GeneratedMessageLite.registerDefaultInstance(GetAddressDetailReq.class, DEFAULT_INSTANCE);
    }

    private GetAddressDetailReq() {
    }

    public static GetAddressDetailReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetAddressDetailReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAddressDetailReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetAddressDetailReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAddressDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAddressDetailReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetAddressDetailReq();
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
                Parser<GetAddressDetailReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAddressDetailReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetAddressDetailReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetAddressDetailReq, Builder> implements GetAddressDetailReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
