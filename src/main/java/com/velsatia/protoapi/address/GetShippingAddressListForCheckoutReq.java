package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetShippingAddressListForCheckoutReq extends GeneratedMessageLite<GetShippingAddressListForCheckoutReq, GetShippingAddressListForCheckoutReq.Builder> implements GetShippingAddressListForCheckoutReqOrBuilder {
    private static final GetShippingAddressListForCheckoutReq DEFAULT_INSTANCE;
    public static final int SHIPTOCOUNTRYID_FIELD_NUMBER = 1;
    public static final int USERSELECTEDADDRESSID_FIELD_NUMBER = 2;
    private static volatile Parser<GetShippingAddressListForCheckoutReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetShippingAddressListForCheckoutReq();
        GeneratedMessageLite.registerDefaultInstance(GetShippingAddressListForCheckoutReq.class, DEFAULT_INSTANCE);
    }

    private GetShippingAddressListForCheckoutReq() {
    }

    private int shipToCountryId_;

    @Override
    public int getShipToCountryId() {
        return this.shipToCountryId_;
    }

    private void setShipToCountryId(int value) {
        this.shipToCountryId_ = value;
    }

    private void clearShipToCountryId() {
        this.shipToCountryId_ = 0;
    }

    private int userSelectedAddressId_;

    @Override
    public int getUserSelectedAddressId() {
        return this.userSelectedAddressId_;
    }

    private void setUserSelectedAddressId(int value) {
        this.userSelectedAddressId_ = value;
    }

    private void clearUserSelectedAddressId() {
        this.userSelectedAddressId_ = 0;
    }

    public static GetShippingAddressListForCheckoutReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetShippingAddressListForCheckoutReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetShippingAddressListForCheckoutReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetShippingAddressListForCheckoutReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetShippingAddressListForCheckoutReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetShippingAddressListForCheckoutReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetShippingAddressListForCheckoutReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"shipToCountryId_", "userSelectedAddressId_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetShippingAddressListForCheckoutReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetShippingAddressListForCheckoutReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetShippingAddressListForCheckoutReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetShippingAddressListForCheckoutReq, Builder> implements GetShippingAddressListForCheckoutReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getShipToCountryId() {
            return ((GetShippingAddressListForCheckoutReq) this.instance).getShipToCountryId();
        }

        public Builder setShipToCountryId(int value) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutReq) this.instance).setShipToCountryId(value);
            return this;
        }

        public Builder clearShipToCountryId() {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutReq) this.instance).clearShipToCountryId();
            return this;
        }

        @Override
        public int getUserSelectedAddressId() {
            return ((GetShippingAddressListForCheckoutReq) this.instance).getUserSelectedAddressId();
        }

        public Builder setUserSelectedAddressId(int value) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutReq) this.instance).setUserSelectedAddressId(value);
            return this;
        }

        public Builder clearUserSelectedAddressId() {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutReq) this.instance).clearUserSelectedAddressId();
            return this;
        }
    }
}
