package com.velsatia.protoapi.order;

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

public final class GetAllOrderListCountFakeResp extends GeneratedMessageLite<GetAllOrderListCountFakeResp, GetAllOrderListCountFakeResp.Builder> implements GetAllOrderListCountFakeRespOrBuilder {
    private static final GetAllOrderListCountFakeResp DEFAULT_INSTANCE;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser<GetAllOrderListCountFakeResp> PARSER;

    static {
        DEFAULT_INSTANCE = new GetAllOrderListCountFakeResp();
        GeneratedMessageLite.registerDefaultInstance(GetAllOrderListCountFakeResp.class, DEFAULT_INSTANCE);
    }

    private GetAllOrderListCountFakeResp() {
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

    private Internal.ProtobufList<OrderCountSummary> data_ = emptyProtobufList();

    @Override
    public List<OrderCountSummary> getDataList() {
        return this.data_;
    }

    @Override
    public int getDataCount() {
        return this.data_.size();
    }

    @Override
    public OrderCountSummary getData(int index) {
        return this.data_.get(index);
    }

    private void ensureDataIsMutable() {
        Internal.ProtobufList<OrderCountSummary> tmp = this.data_;
        if (!tmp.isModifiable()) {
            this.data_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setData(int index, OrderCountSummary value) {
        value.getClass();
        ensureDataIsMutable();
        this.data_.set(index, value);
    }

    private void addData(OrderCountSummary value) {
        value.getClass();
        ensureDataIsMutable();
        this.data_.add(value);
    }

    private void addData(int index, OrderCountSummary value) {
        value.getClass();
        ensureDataIsMutable();
        this.data_.add(index, value);
    }

    private void addAllData(Iterable<? extends OrderCountSummary> values) {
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

    public static GetAllOrderListCountFakeResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetAllOrderListCountFakeResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAllOrderListCountFakeResp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetAllOrderListCountFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAllOrderListCountFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAllOrderListCountFakeResp parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetAllOrderListCountFakeResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"result_", "data_", OrderCountSummary.class};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0009\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetAllOrderListCountFakeResp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAllOrderListCountFakeResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<GetAllOrderListCountFakeResp>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetAllOrderListCountFakeResp, Builder> implements GetAllOrderListCountFakeRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasResult() {
            return ((GetAllOrderListCountFakeResp) this.instance).hasResult();
        }

        @Override
        public Result getResult() {
            return ((GetAllOrderListCountFakeResp) this.instance).getResult();
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).setResult(value);
            return this;
        }

        public Builder setResult(Result.Builder builderForValue) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).setResult(builderForValue.build());
            return this;
        }

        public Builder mergeResult(Result value) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).mergeResult(value);
            return this;
        }

        public Builder clearResult() {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).clearResult();
            return this;
        }

        @Override
        public List<OrderCountSummary> getDataList() {
            return Collections.unmodifiableList(((GetAllOrderListCountFakeResp) this.instance).getDataList());
        }

        @Override
        public int getDataCount() {
            return ((GetAllOrderListCountFakeResp) this.instance).getDataCount();
        }

        @Override
        public OrderCountSummary getData(int index) {
            return ((GetAllOrderListCountFakeResp) this.instance).getData(index);
        }

        public Builder setData(int index, OrderCountSummary value) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).setData(index, value);
            return this;
        }

        public Builder setData(int index, OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).setData(index, builderForValue.build());
            return this;
        }

        public Builder addData(OrderCountSummary value) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).addData(value);
            return this;
        }

        public Builder addData(OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).addData(builderForValue.build());
            return this;
        }

        public Builder addData(int index, OrderCountSummary value) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).addData(index, value);
            return this;
        }

        public Builder addData(int index, OrderCountSummary.Builder builderForValue) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).addData(index, builderForValue.build());
            return this;
        }

        public Builder addAllData(Iterable<? extends OrderCountSummary> values) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).addAllData(values);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).clearData();
            return this;
        }

        public Builder removeData(int index) {
            copyOnWrite();
            ((GetAllOrderListCountFakeResp) this.instance).removeData(index);
            return this;
        }
    }
}
