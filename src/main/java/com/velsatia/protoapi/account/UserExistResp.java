package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class UserExistResp extends GeneratedMessageLite<UserExistResp, UserExistResp.Builder> implements UserExistRespOrBuilder {
    private static final UserExistResp DEFAULT_INSTANCE;
    public static final int EXIST_FIELD_NUMBER = 1;
    private static volatile Parser<UserExistResp> PARSER;

    static {
        DEFAULT_INSTANCE = new UserExistResp();
        GeneratedMessageLite.registerDefaultInstance(UserExistResp.class, DEFAULT_INSTANCE);
    }

    private UserExistResp() {
    }

    private boolean exist_;

    @Override
    public boolean getExist() {
        return this.exist_;
    }

    private void setExist(boolean value) {
        this.exist_ = value;
    }

    private void clearExist() {
        this.exist_ = false;
    }

    public static UserExistResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserExistResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserExistResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserExistResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserExistResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserExistResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserExistResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"exist_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UserExistResp> parser = PARSER;
                if (parser == null) {
                    synchronized (UserExistResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<UserExistResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<UserExistResp, Builder> implements UserExistRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean getExist() {
            return ((UserExistResp) this.instance).getExist();
        }

        public Builder setExist(boolean value) {
            copyOnWrite();
            ((UserExistResp) this.instance).setExist(value);
            return this;
        }

        public Builder clearExist() {
            copyOnWrite();
            ((UserExistResp) this.instance).clearExist();
            return this;
        }
    }
}
