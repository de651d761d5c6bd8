package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetBillingAddressDetailReq extends GeneratedMessageLite<GetBillingAddressDetailReq, GetBillingAddressDetailReq.Builder> implements GetBillingAddressDetailReqOrBuilder {
    private static final GetBillingAddressDetailReq DEFAULT_INSTANCE;
    private static volatile Parser<GetBillingAddressDetailReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetBillingAddressDetailReq();
        GeneratedMessageLite.registerDefaultInstance(GetBillingAddressDetailReq.class, DEFAULT_INSTANCE);
    }

    private GetBillingAddressDetailReq() {
    }

    public static GetBillingAddressDetailReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetBillingAddressDetailReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetBillingAddressDetailReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetBillingAddressDetailReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBillingAddressDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBillingAddressDetailReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetBillingAddressDetailReq();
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
                Parser<GetBillingAddressDetailReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetBillingAddressDetailReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetBillingAddressDetailReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetBillingAddressDetailReq, Builder> implements GetBillingAddressDetailReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
