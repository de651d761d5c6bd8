package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class LadderCouponInfo extends GeneratedMessageLite<LadderCouponInfo, LadderCouponInfo.Builder> implements LadderCouponInfoOrBuilder {
    private static final LadderCouponInfo DEFAULT_INSTANCE;
    private static volatile Parser<LadderCouponInfo> PARSER;

    static {
        DEFAULT_INSTANCE = new LadderCouponInfo();
        GeneratedMessageLite.registerDefaultInstance(LadderCouponInfo.class, DEFAULT_INSTANCE);
    }

    private LadderCouponInfo() {
    }

    public static LadderCouponInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LadderCouponInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LadderCouponInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LadderCouponInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LadderCouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LadderCouponInfo parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LadderCouponInfo();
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
                Parser<LadderCouponInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (LadderCouponInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<LadderCouponInfo>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<LadderCouponInfo, Builder> implements LadderCouponInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
