package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ModifyBillingAddressWithOrderReq extends GeneratedMessageLite<ModifyBillingAddressWithOrderReq, ModifyBillingAddressWithOrderReq.Builder> implements ModifyBillingAddressWithOrderReqOrBuilder {
    private static final ModifyBillingAddressWithOrderReq DEFAULT_INSTANCE;
    public static final int ADDRESS_FIELD_NUMBER = 1;
    public static final int ORDERID_FIELD_NUMBER = 2;
    private static volatile Parser<ModifyBillingAddressWithOrderReq> PARSER;

    static {
        DEFAULT_INSTANCE = new ModifyBillingAddressWithOrderReq();
        GeneratedMessageLite.registerDefaultInstance(ModifyBillingAddressWithOrderReq.class, DEFAULT_INSTANCE);
    }

    private ModifyBillingAddressWithOrderReq() {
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

    private long orderId_;

    @Override
    public long getOrderId() {
        return this.orderId_;
    }

    private void setOrderId(long value) {
        this.orderId_ = value;
    }

    private void clearOrderId() {
        this.orderId_ = 0L;
    }

    public static ModifyBillingAddressWithOrderReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ModifyBillingAddressWithOrderReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ModifyBillingAddressWithOrderReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ModifyBillingAddressWithOrderReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModifyBillingAddressWithOrderReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModifyBillingAddressWithOrderReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ModifyBillingAddressWithOrderReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"address_", "orderId_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ModifyBillingAddressWithOrderReq> parser = PARSER;
                if (parser == null) {
                    synchronized (ModifyBillingAddressWithOrderReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ModifyBillingAddressWithOrderReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ModifyBillingAddressWithOrderReq, Builder> implements ModifyBillingAddressWithOrderReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasAddress() {
            return ((ModifyBillingAddressWithOrderReq) this.instance).hasAddress();
        }

        @Override
        public Address getAddress() {
            return ((ModifyBillingAddressWithOrderReq) this.instance).getAddress();
        }

        public Builder setAddress(Address value) {
            copyOnWrite();
            ((ModifyBillingAddressWithOrderReq) this.instance).setAddress(value);
            return this;
        }

        public Builder setAddress(Address.Builder builderForValue) {
            copyOnWrite();
            ((ModifyBillingAddressWithOrderReq) this.instance).setAddress(builderForValue.build());
            return this;
        }

        public Builder mergeAddress(Address value) {
            copyOnWrite();
            ((ModifyBillingAddressWithOrderReq) this.instance).mergeAddress(value);
            return this;
        }

        public Builder clearAddress() {
            copyOnWrite();
            ((ModifyBillingAddressWithOrderReq) this.instance).clearAddress();
            return this;
        }

        @Override
        public long getOrderId() {
            return ((ModifyBillingAddressWithOrderReq) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((ModifyBillingAddressWithOrderReq) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((ModifyBillingAddressWithOrderReq) this.instance).clearOrderId();
            return this;
        }
    }
}
