package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.RequestTypeEnum;

import java.io.IOException;
import java.io.InputStream;

public final class GetPayMethodReq extends GeneratedMessageLite<GetPayMethodReq, GetPayMethodReq.Builder> implements GetPayMethodReqOrBuilder {
    private static final GetPayMethodReq DEFAULT_INSTANCE;
    public static final int ORDERID_FIELD_NUMBER = 1;
    public static final int RISKSESSIONID_FIELD_NUMBER = 2;
    public static final int REQUESTTYPE_FIELD_NUMBER = 3;
    private static volatile Parser<GetPayMethodReq> PARSER;

    static {
        DEFAULT_INSTANCE = new GetPayMethodReq();
        GeneratedMessageLite.registerDefaultInstance(GetPayMethodReq.class, DEFAULT_INSTANCE);
    }

    private GetPayMethodReq() {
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

    private String riskSessionId_ = "";

    @Override
    public String getRiskSessionId() {
        return this.riskSessionId_;
    }

    @Override
    public ByteString getRiskSessionIdBytes() {
        return ByteString.copyFromUtf8(this.riskSessionId_);
    }

    private void setRiskSessionId(String value) {
        value.getClass();
        this.riskSessionId_ = value;
    }

    private void clearRiskSessionId() {
        this.riskSessionId_ = getDefaultInstance().getRiskSessionId();
    }

    private void setRiskSessionIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.riskSessionId_ = value.toStringUtf8();
    }

    private int requestType_;

    @Override
    public int getRequestTypeValue() {
        return this.requestType_;
    }

    @Override
    public RequestTypeEnum getRequestType() {
        RequestTypeEnum result = RequestTypeEnum.forNumber(this.requestType_);
        return result == null ? RequestTypeEnum.UNRECOGNIZED : result;
    }

    private void setRequestTypeValue(int value) {
        this.requestType_ = value;
    }

    private void setRequestType(RequestTypeEnum value) {
        this.requestType_ = value.getNumber();
    }

    private void clearRequestType() {
        this.requestType_ = 0;
    }

    public static GetPayMethodReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetPayMethodReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPayMethodReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetPayMethodReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayMethodReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayMethodReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetPayMethodReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderId_", "riskSessionId_", "requestType_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetPayMethodReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPayMethodReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetPayMethodReq>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetPayMethodReq, Builder> implements GetPayMethodReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getOrderId() {
            return ((GetPayMethodReq) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).clearOrderId();
            return this;
        }

        @Override
        public String getRiskSessionId() {
            return ((GetPayMethodReq) this.instance).getRiskSessionId();
        }

        @Override
        public ByteString getRiskSessionIdBytes() {
            return ((GetPayMethodReq) this.instance).getRiskSessionIdBytes();
        }

        public Builder setRiskSessionId(String value) {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).setRiskSessionId(value);
            return this;
        }

        public Builder clearRiskSessionId() {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).clearRiskSessionId();
            return this;
        }

        public Builder setRiskSessionIdBytes(ByteString value) {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).setRiskSessionIdBytes(value);
            return this;
        }

        @Override
        public int getRequestTypeValue() {
            return ((GetPayMethodReq) this.instance).getRequestTypeValue();
        }

        @Override
        public RequestTypeEnum getRequestType() {
            return ((GetPayMethodReq) this.instance).getRequestType();
        }

        public Builder setRequestTypeValue(int value) {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).setRequestTypeValue(value);
            return this;
        }

        public Builder setRequestType(RequestTypeEnum value) {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).setRequestType(value);
            return this;
        }

        public Builder clearRequestType() {
            copyOnWrite();
            ((GetPayMethodReq) this.instance).clearRequestType();
            return this;
        }
    }
}
