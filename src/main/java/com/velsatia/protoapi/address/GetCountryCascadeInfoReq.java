package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetCountryCascadeInfoReq extends GeneratedMessageLite<GetCountryCascadeInfoReq, GetCountryCascadeInfoReq.Builder> implements GetCountryCascadeInfoReqOrBuilder {
    private static final GetCountryCascadeInfoReq DEFAULT_INSTANCE;
    public static final int COUNTRYID_FIELD_NUMBER = 1;
    private static volatile Parser<GetCountryCascadeInfoReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetCountryCascadeInfoReq();
        GeneratedMessageLite.registerDefaultInstance(GetCountryCascadeInfoReq.class, DEFAULT_INSTANCE);
    }

    private GetCountryCascadeInfoReq() {
    }

    private int countryId_;

    @Override
    public int getCountryId() {
        return this.countryId_;
    }

    private void setCountryId(int value) {
        this.countryId_ = value;
    }

    private void clearCountryId() {
        this.countryId_ = 0;
    }

    public static GetCountryCascadeInfoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetCountryCascadeInfoReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetCountryCascadeInfoReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetCountryCascadeInfoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCountryCascadeInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCountryCascadeInfoReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetCountryCascadeInfoReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"countryId_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetCountryCascadeInfoReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCountryCascadeInfoReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetCountryCascadeInfoReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetCountryCascadeInfoReq, Builder> implements GetCountryCascadeInfoReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getCountryId() {
            return ((GetCountryCascadeInfoReq) this.instance).getCountryId();
        }

        public Builder setCountryId(int value) {
            copyOnWrite();
            ((GetCountryCascadeInfoReq) this.instance).setCountryId(value);
            return this;
        }

        public Builder clearCountryId() {
            copyOnWrite();
            ((GetCountryCascadeInfoReq) this.instance).clearCountryId();
            return this;
        }
    }
}
