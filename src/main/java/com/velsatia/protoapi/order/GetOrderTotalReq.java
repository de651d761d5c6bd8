package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetOrderTotalReq extends
        GeneratedMessageLite<GetOrderTotalReq, GetOrderTotalReq.Builder> implements
                GetOrderTotalReqOrBuilder{

    private GetOrderTotalReq(){
    }

    private static final GetOrderTotalReq DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GetOrderTotalReq();
        GeneratedMessageLite.registerDefaultInstance(GetOrderTotalReq.class, DEFAULT_INSTANCE);
    }

    public static GetOrderTotalReq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int ORDERID_FIELD_NUMBER = 1;

    private long orderId_;

    public static void setOrderIdOf(final GetOrderTotalReq thiz, final long orderId_) {
        thiz.setOrderId(orderId_);
    }

    public static void clearOrderIdOf(final GetOrderTotalReq thiz) {
        thiz.clearOrderId();
    }

    public static final int NEEDPERSIST_FIELD_NUMBER = 2;

    private boolean needPersist_;

    public static void setNeedPersistOf(final GetOrderTotalReq thiz, final boolean needPersist_) {
        thiz.setNeedPersist(needPersist_);
    }

    public static void clearNeedPersistOf(final GetOrderTotalReq thiz) {
        thiz.clearNeedPersist();
    }

    public static final int NEEDDETAIL_FIELD_NUMBER = 3;

    private boolean needDetail_;

    public static void setNeedDetailOf(final GetOrderTotalReq thiz, final boolean needDetail_) {
        thiz.setNeedDetail(needDetail_);
    }

    public static void clearNeedDetailOf(final GetOrderTotalReq thiz) {
        thiz.clearNeedDetail();
    }

    public static GetOrderTotalReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetOrderTotalReq.Builder newBuilder() {
        return (GetOrderTotalReq.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetOrderTotalReq.Builder newBuilder(final GetOrderTotalReq prototype) {
        return (GetOrderTotalReq.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<GetOrderTotalReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GetOrderTotalReq parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetOrderTotalReq parseDelimitedFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetOrderTotalReq parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderTotalReq parseFrom(final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetOrderTotalReq parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderTotalReq parseFrom(final ByteString data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetOrderTotalReq parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetOrderTotalReq parseFrom(final byte[] data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetOrderTotalReq parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetOrderTotalReq parseFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetOrderTotalReq parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetOrderTotalReq parseFrom(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void setOrderId(final long value) {
        orderId_ = value;
    }

    private void clearOrderId() {
        orderId_ = 0L;
    }

    private void setNeedPersist(final boolean value) {
        needPersist_ = value;
    }

    private void clearNeedPersist() {
        needPersist_ = false;
    }

    private void setNeedDetail(final boolean value) {
        needDetail_ = value;
    }

    private void clearNeedDetail() {
        needDetail_ = false;
    }

    @Override
    public long getOrderId() {
        return orderId_;
    }

    @Override
    public boolean getNeedPersist() {
        return needPersist_;
    }

    @Override
    public boolean getNeedDetail() {
        return needDetail_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke pMethod, Object pArg1, Object pArg2) {
        switch (pMethod) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetOrderTotalReq();
            }
            case NEW_BUILDER: {
                return new GetOrderTotalReq.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] { "orderId_", "needPersist_", "needDetail_", };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002"
                                + "\u0002\u0007\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetOrderTotalReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetOrderTotalReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<GetOrderTotalReq>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<GetOrderTotalReq> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetOrderTotalReq, GetOrderTotalReq.Builder> implements
                    GetOrderTotalReqOrBuilder {

        private Builder() {
            super(GetOrderTotalReq.defaultInstance());
        }

        @Override
        public long getOrderId() {
            return this.instance.getOrderId();
        }

        public GetOrderTotalReq.Builder setOrderId(final long value) {
            copyOnWrite();
            GetOrderTotalReq.setOrderIdOf(instance, value);
            return this;
        }

        public GetOrderTotalReq.Builder clearOrderId() {
            copyOnWrite();
            GetOrderTotalReq.clearOrderIdOf(instance);
            return this;
        }

        @Override
        public boolean getNeedPersist() {
            return this.instance.getNeedPersist();
        }

        public GetOrderTotalReq.Builder setNeedPersist(final boolean value) {
            copyOnWrite();
            GetOrderTotalReq.setNeedPersistOf(instance, value);
            return this;
        }

        public GetOrderTotalReq.Builder clearNeedPersist() {
            copyOnWrite();
            GetOrderTotalReq.clearNeedPersistOf(instance);
            return this;
        }

        @Override
        public boolean getNeedDetail() {
            return this.instance.getNeedDetail();
        }

        public GetOrderTotalReq.Builder setNeedDetail(final boolean value) {
            copyOnWrite();
            GetOrderTotalReq.setNeedDetailOf(instance, value);
            return this;
        }

        public GetOrderTotalReq.Builder clearNeedDetail() {
            copyOnWrite();
            GetOrderTotalReq.clearNeedDetailOf(instance);
            return this;
        }

    }
}
