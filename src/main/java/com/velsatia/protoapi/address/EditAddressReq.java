package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class EditAddressReq extends GeneratedMessageLite<EditAddressReq, EditAddressReq.Builder> implements EditAddressReqOrBuilder {
    private static final EditAddressReq DEFAULT_INSTANCE;
    public static final int ADDRESS_FIELD_NUMBER = 1;
    private static volatile Parser<EditAddressReq> PARSER;

    static {
        DEFAULT_INSTANCE = new EditAddressReq();
        GeneratedMessageLite.registerDefaultInstance(EditAddressReq.class, DEFAULT_INSTANCE);
    }

    private EditAddressReq() {
    }

    private Address address_;

    @Override
    public boolean hasAddress() {
        return this.address_ != null;
    }

    @Override
    public Address getAddress() {
        return this.address_ == null ? Address.getDefaultInstance() : this.address_;
    }

    private void setAddress(Address value) {
        value.getClass();
        this.address_ = value;
    }

    private void mergeAddress(Address value) {
        value.getClass();
        if (this.address_ != null && this.address_ != Address.getDefaultInstance()) {
            this.address_ = Address.newBuilder(this.address_).mergeFrom(value).buildPartial();
        } else {
            this.address_ = value;
        }
    }

    private void clearAddress() {
        this.address_ = null;
    }

    public static EditAddressReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EditAddressReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EditAddressReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EditAddressReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditAddressReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditAddressReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EditAddressReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"address_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<EditAddressReq> parser = PARSER;
                if (parser == null) {
                    synchronized (EditAddressReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<EditAddressReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<EditAddressReq, Builder> implements EditAddressReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasAddress() {
            return ((EditAddressReq) this.instance).hasAddress();
        }

        @Override
        public Address getAddress() {
            return ((EditAddressReq) this.instance).getAddress();
        }

        public Builder setAddress(Address value) {
            copyOnWrite();
            ((EditAddressReq) this.instance).setAddress(value);
            return this;
        }

        public Builder setAddress(Address.Builder builderForValue) {
            copyOnWrite();
            ((EditAddressReq) this.instance).setAddress(builderForValue.build());
            return this;
        }

        public Builder mergeAddress(Address value) {
            copyOnWrite();
            ((EditAddressReq) this.instance).mergeAddress(value);
            return this;
        }

        public Builder clearAddress() {
            copyOnWrite();
            ((EditAddressReq) this.instance).clearAddress();
            return this;
        }
    }
}
