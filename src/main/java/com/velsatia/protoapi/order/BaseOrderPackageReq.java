package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class BaseOrderPackageReq extends GeneratedMessageLite<BaseOrderPackageReq, BaseOrderPackageReq.Builder> implements BaseOrderPackageReqOrBuilder {
    private static final BaseOrderPackageReq DEFAULT_INSTANCE;
    public static final int ORDERID_FIELD_NUMBER = 1;
    public static final int PACKAGENO_FIELD_NUMBER = 2;
    private static volatile Parser<BaseOrderPackageReq> PARSER;

    static {
        DEFAULT_INSTANCE = new BaseOrderPackageReq();
        GeneratedMessageLite.registerDefaultInstance(BaseOrderPackageReq.class, DEFAULT_INSTANCE);
    }

    private BaseOrderPackageReq() {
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

    private String packageNo_ = "";

    @Override
    public String getPackageNo() {
        return this.packageNo_;
    }

    @Override
    public ByteString getPackageNoBytes() {
        return ByteString.copyFromUtf8(this.packageNo_);
    }

    private void setPackageNo(String value) {
        value.getClass();
        this.packageNo_ = value;
    }

    private void clearPackageNo() {
        this.packageNo_ = getDefaultInstance().getPackageNo();
    }

    private void setPackageNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.packageNo_ = value.toStringUtf8();
    }

    public static BaseOrderPackageReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BaseOrderPackageReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BaseOrderPackageReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BaseOrderPackageReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BaseOrderPackageReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BaseOrderPackageReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BaseOrderPackageReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderId_", "packageNo_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<BaseOrderPackageReq> parser = PARSER;
                if (parser == null) {
                    synchronized (BaseOrderPackageReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<BaseOrderPackageReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<BaseOrderPackageReq, Builder> implements BaseOrderPackageReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getOrderId() {
            return ((BaseOrderPackageReq) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((BaseOrderPackageReq) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((BaseOrderPackageReq) this.instance).clearOrderId();
            return this;
        }

        @Override
        public String getPackageNo() {
            return ((BaseOrderPackageReq) this.instance).getPackageNo();
        }

        @Override
        public ByteString getPackageNoBytes() {
            return ((BaseOrderPackageReq) this.instance).getPackageNoBytes();
        }

        public Builder setPackageNo(String value) {
            copyOnWrite();
            ((BaseOrderPackageReq) this.instance).setPackageNo(value);
            return this;
        }

        public Builder clearPackageNo() {
            copyOnWrite();
            ((BaseOrderPackageReq) this.instance).clearPackageNo();
            return this;
        }

        public Builder setPackageNoBytes(ByteString value) {
            copyOnWrite();
            ((BaseOrderPackageReq) this.instance).setPackageNoBytes(value);
            return this;
        }
    }
}
