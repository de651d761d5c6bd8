package com.velsatia.protoapi.address;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class GetShippingAddressListForCheckoutFakeResp extends GeneratedMessageLite<GetShippingAddressListForCheckoutFakeResp, GetShippingAddressListForCheckoutFakeResp.Builder> implements GetShippingAddressListForCheckoutFakeRespOrBuilder {
    private static final GetShippingAddressListForCheckoutFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<GetShippingAddressListForCheckoutFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new GetShippingAddressListForCheckoutFakeResp();
        GeneratedMessageLite.registerDefaultInstance(GetShippingAddressListForCheckoutFakeResp.class, DEFAULT_INSTANCE);
    }

    private GetShippingAddressListForCheckoutFakeResp() {
    }

    private Result result_;

    @Override
    public boolean hasResult() {
        return this.result_ != null;
    }

    @Override
    public Result getResult() {
        return this.result_ == null ? Result.getDefaultInstance() : this.result_;
    }

    private void setResult(Result value) {
        value.getClass();
        this.result_ = value;
    }

    private void mergeResult(Result value) {
        value.getClass();
        if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
            this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
        } else {
            this.result_ = value;
        }
    }

    private void clearResult() {
        this.result_ = null;
    }

    private Internal.ProtobufList<Address> data_ = emptyProtobufList();

    @Override
    public List<Address> getDataList() {
        return this.data_;
    }

    @Override
    public int getDataCount() {
        return this.data_.size();
    }

    @Override
    public Address getData(int index) {
        return this.data_.get(index);
    }

    private void ensureDataIsMutable() {
        Internal.ProtobufList<Address> tmp = this.data_;
        if (!tmp.isModifiable()) {
            this.data_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setData(int index, Address value) {
        value.getClass();
        ensureDataIsMutable();
        this.data_.set(index, value);
    }

    private void addData(Address value) {
        value.getClass();
        ensureDataIsMutable();
        this.data_.add(value);
    }

    private void addData(int index, Address value) {
        value.getClass();
        ensureDataIsMutable();
        this.data_.add(index, value);
    }

    private void addAllData(Iterable<? extends Address> values) {
        ensureDataIsMutable();
        AbstractMessageLite.addAll(values, this.data_);
    }

    private void clearData() {
        this.data_ = emptyProtobufList();
    }

    private void removeData(int index) {
        ensureDataIsMutable();
        this.data_.remove(index);
    }

    public static GetShippingAddressListForCheckoutFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetShippingAddressListForCheckoutFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetShippingAddressListForCheckoutFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetShippingAddressListForCheckoutFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetShippingAddressListForCheckoutFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetShippingAddressListForCheckoutFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetShippingAddressListForCheckoutFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"result_", "data_", Address.class};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0009\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetShippingAddressListForCheckoutFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetShippingAddressListForCheckoutFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetShippingAddressListForCheckoutFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetShippingAddressListForCheckoutFakeResp, Builder> implements GetShippingAddressListForCheckoutFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((GetShippingAddressListForCheckoutFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((GetShippingAddressListForCheckoutFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).clearResult();
            return this;
        }

        @Override
        public List<Address> getDataList() {
            return Collections.unmodifiableList(((GetShippingAddressListForCheckoutFakeResp) this.instance).getDataList());
        }

        @Override
        public int getDataCount() {
            return ((GetShippingAddressListForCheckoutFakeResp) this.instance).getDataCount();
        }

        @Override
        public Address getData(int index) {
            return ((GetShippingAddressListForCheckoutFakeResp) this.instance).getData(index);
        }

        public Builder setData(int index, Address value) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).setData(index, value);
            return this;
        }

        public Builder setData(int index, Address.Builder builderForValue) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).setData(index, builderForValue.build());
            return this;
        }

        public Builder addData(Address value) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).addData(value);
            return this;
        }

        public Builder addData(Address.Builder builderForValue) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).addData(builderForValue.build());
            return this;
        }

        public Builder addData(int index, Address value) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).addData(index, value);
            return this;
        }

        public Builder addData(int index, Address.Builder builderForValue) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).addData(index, builderForValue.build());
            return this;
        }

        public Builder addAllData(Iterable<? extends Address> values) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).addAllData(values);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).clearData();
            return this;
        }

        public Builder removeData(int index) {
            copyOnWrite();
            ((GetShippingAddressListForCheckoutFakeResp) this.instance).removeData(index);
            return this;
        }
    }
}
