package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ScanPayResp extends GeneratedMessageLite<ScanPayResp, ScanPayResp.Builder> implements ScanPayRespOrBuilder {
    private static final ScanPayResp DEFAULT_INSTANCE;
    private static volatile Parser<ScanPayResp> PARSER;

    static {
        DEFAULT_INSTANCE = new ScanPayResp();
        GeneratedMessageLite.registerDefaultInstance(ScanPayResp.class, DEFAULT_INSTANCE);
    }

    private ScanPayResp() {
    }

    public static ScanPayResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ScanPayResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ScanPayResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ScanPayResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanPayResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScanPayResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScanPayResp();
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
                Parser<ScanPayResp> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanPayResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ScanPayResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ScanPayResp, Builder> implements ScanPayRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
