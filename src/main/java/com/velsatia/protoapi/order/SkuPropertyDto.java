package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class SkuPropertyDto extends GeneratedMessageLite<SkuPropertyDto, SkuPropertyDto.Builder> implements SkuPropertyDtoOrBuilder {
    private static final SkuPropertyDto DEFAULT_INSTANCE;
    private static volatile Parser<SkuPropertyDto> PARSER;

    static {
        DEFAULT_INSTANCE = new SkuPropertyDto();
        GeneratedMessageLite.registerDefaultInstance(SkuPropertyDto.class, DEFAULT_INSTANCE);
    }

    private SkuPropertyDto() {
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";
    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_ = "";

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    @Override
    public String getValue() {
        return this.value_;
    }

    @Override
    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }

    private void setValue(String value) {
        value.getClass();
        this.value_ = value;
    }

    public static SkuPropertyDto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SkuPropertyDto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SkuPropertyDto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SkuPropertyDto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkuPropertyDto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkuPropertyDto parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SkuPropertyDto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"name_", "value_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SkuPropertyDto> parser = PARSER;
                if (parser == null) {
                    synchronized (SkuPropertyDto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<SkuPropertyDto>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<SkuPropertyDto, Builder> implements SkuPropertyDtoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getName() {
            return ((SkuPropertyDto) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((SkuPropertyDto) this.instance).getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((SkuPropertyDto) this.instance).setName(value);
            return this;
        }

        @Override
        public String getValue() {
            return ((SkuPropertyDto) this.instance).getValue();
        }

        @Override
        public ByteString getValueBytes() {
            return ((SkuPropertyDto) this.instance).getValueBytes();
        }

        public Builder setValue(String value) {
            copyOnWrite();
            ((SkuPropertyDto) this.instance).setValue(value);
            return this;
        }
    }
}
