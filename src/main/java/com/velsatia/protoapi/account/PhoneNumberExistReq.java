package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class PhoneNumberExistReq extends GeneratedMessageLite<PhoneNumberExistReq, PhoneNumberExistReq.Builder> implements PhoneNumberExistReqOrBuilder {
    private static final PhoneNumberExistReq DEFAULT_INSTANCE;
    private static volatile Parser<PhoneNumberExistReq> PARSER;

    static {
        DEFAULT_INSTANCE = new PhoneNumberExistReq();
        GeneratedMessageLite.registerDefaultInstance(PhoneNumberExistReq.class, DEFAULT_INSTANCE);
    }

    private PhoneNumberExistReq() {
    }

    public static PhoneNumberExistReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PhoneNumberExistReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PhoneNumberExistReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneNumberExistReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneNumberExistReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneNumberExistReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneNumberExistReq();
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
                Parser<PhoneNumberExistReq> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneNumberExistReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PhoneNumberExistReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneNumberExistReq, Builder> implements PhoneNumberExistReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
