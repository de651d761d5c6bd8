package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class MakeCheckoutResp extends GeneratedMessageLite<MakeCheckoutResp, MakeCheckoutResp.Builder> implements MakeCheckoutRespOrBuilder {
    private static final MakeCheckoutResp DEFAULT_INSTANCE;
    public static final int ORDERID_FIELD_NUMBER = 1;
    public static final int PAYAMOUNT_FIELD_NUMBER = 2;
    public static final int SHIPPINGADDRESSERRORS_FIELD_NUMBER = 3;
    public static final int SKIPCHECKOUTCOUNTER_FIELD_NUMBER = 4;
    private static volatile Parser<MakeCheckoutResp> PARSER;

    static {
        DEFAULT_INSTANCE = new MakeCheckoutResp();
        GeneratedMessageLite.registerDefaultInstance(MakeCheckoutResp.class, DEFAULT_INSTANCE);
    }

    private MakeCheckoutResp() {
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

    private DisplayText payAmount_;

    @Override
    public boolean hasPayAmount() {
        return this.payAmount_ != null;
    }

    @Override
    public DisplayText getPayAmount() {
        return this.payAmount_ == null ? DisplayText.getDefaultInstance() : this.payAmount_;
    }

    private void setPayAmount(DisplayText value) {
        value.getClass();
        this.payAmount_ = value;
    }

    private void mergePayAmount(DisplayText value) {
        value.getClass();
        if (this.payAmount_ != null && this.payAmount_ != DisplayText.getDefaultInstance()) {
            this.payAmount_ = DisplayText.newBuilder(this.payAmount_).mergeFrom(value).buildPartial();
        } else {
            this.payAmount_ = value;
        }
    }

    private void clearPayAmount() {
        this.payAmount_ = null;
    }

    private Internal.ProtobufList<String> shippingAddressErrors_ = emptyProtobufList();

    @Override
    public List<String> getShippingAddressErrorsList() {
        return this.shippingAddressErrors_;
    }

    @Override
    public int getShippingAddressErrorsCount() {
        return this.shippingAddressErrors_.size();
    }

    @Override
    public String getShippingAddressErrors(int index) {
        return this.shippingAddressErrors_.get(index);
    }

    private void ensureShippingAddressErrorsIsMutable() {
        Internal.ProtobufList<String> tmp = this.shippingAddressErrors_;
        if (!tmp.isModifiable()) {
            this.shippingAddressErrors_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setShippingAddressErrors(int index, String value) {
        ensureShippingAddressErrorsIsMutable();
        this.shippingAddressErrors_.set(index, value);
    }

    private void addShippingAddressErrors(String value) {
        ensureShippingAddressErrorsIsMutable();
        this.shippingAddressErrors_.add(value);
    }

    private void addAllShippingAddressErrors(Iterable<? extends String> values) {
        ensureShippingAddressErrorsIsMutable();
        AbstractMessageLite.addAll(values, this.shippingAddressErrors_);
    }

    private void clearShippingAddressErrors() {
        this.shippingAddressErrors_ = emptyProtobufList();
    }

    @Override
    public ByteString getShippingAddressErrorsBytes(int index) {
        return ByteString.copyFromUtf8(this.shippingAddressErrors_.get(index));
    }

    private void addShippingAddressErrorsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureShippingAddressErrorsIsMutable();
        this.shippingAddressErrors_.add(value.toStringUtf8());
    }

    private boolean skipCheckoutCounter_;

    @Override
    public boolean getSkipCheckoutCounter() {
        return this.skipCheckoutCounter_;
    }

    private void setSkipCheckoutCounter(boolean value) {
        this.skipCheckoutCounter_ = value;
    }

    private void clearSkipCheckoutCounter() {
        this.skipCheckoutCounter_ = false;
    }

    public static MakeCheckoutResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MakeCheckoutResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MakeCheckoutResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MakeCheckoutResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MakeCheckoutResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MakeCheckoutResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MakeCheckoutResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"orderId_", "payAmount_", "shippingAddressErrors_", "skipCheckoutCounter_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0002\u0002\u0009\u0003\u021a\u0004\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<MakeCheckoutResp> parser = PARSER;
                if (parser == null) {
                    synchronized (MakeCheckoutResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<MakeCheckoutResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<MakeCheckoutResp, Builder> implements MakeCheckoutRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getOrderId() {
            return ((MakeCheckoutResp) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).clearOrderId();
            return this;
        }

        @Override
        public boolean hasPayAmount() {
            return ((MakeCheckoutResp) this.instance).hasPayAmount();
        }

        @Override
        public DisplayText getPayAmount() {
            return ((MakeCheckoutResp) this.instance).getPayAmount();
        }

        public Builder setPayAmount(DisplayText value) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).setPayAmount(value);
            return this;
        }

        public Builder setPayAmount(DisplayText.Builder builderForValue) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).setPayAmount(builderForValue.build());
            return this;
        }

        public Builder mergePayAmount(DisplayText value) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).mergePayAmount(value);
            return this;
        }

        public Builder clearPayAmount() {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).clearPayAmount();
            return this;
        }

        @Override
        public List<String> getShippingAddressErrorsList() {
            return Collections.unmodifiableList(((MakeCheckoutResp) this.instance).getShippingAddressErrorsList());
        }

        @Override
        public int getShippingAddressErrorsCount() {
            return ((MakeCheckoutResp) this.instance).getShippingAddressErrorsCount();
        }

        @Override
        public String getShippingAddressErrors(int index) {
            return ((MakeCheckoutResp) this.instance).getShippingAddressErrors(index);
        }

        public Builder setShippingAddressErrors(int index, String value) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).setShippingAddressErrors(index, value);
            return this;
        }

        public Builder addShippingAddressErrors(String value) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).addShippingAddressErrors(value);
            return this;
        }

        public Builder addAllShippingAddressErrors(Iterable<? extends String> values) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).addAllShippingAddressErrors(values);
            return this;
        }

        public Builder clearShippingAddressErrors() {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).clearShippingAddressErrors();
            return this;
        }

        @Override
        public ByteString getShippingAddressErrorsBytes(int index) {
            return ((MakeCheckoutResp) this.instance).getShippingAddressErrorsBytes(index);
        }

        public Builder addShippingAddressErrorsBytes(ByteString value) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).addShippingAddressErrorsBytes(value);
            return this;
        }

        @Override
        public boolean getSkipCheckoutCounter() {
            return ((MakeCheckoutResp) this.instance).getSkipCheckoutCounter();
        }

        public Builder setSkipCheckoutCounter(boolean value) {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).setSkipCheckoutCounter(value);
            return this;
        }

        public Builder clearSkipCheckoutCounter() {
            copyOnWrite();
            ((MakeCheckoutResp) this.instance).clearSkipCheckoutCounter();
            return this;
        }
    }
}
