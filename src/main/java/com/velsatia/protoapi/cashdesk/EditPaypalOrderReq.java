package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class EditPaypalOrderReq extends GeneratedMessageLite<EditPaypalOrderReq, EditPaypalOrderReq.Builder> implements EditPaypalOrderReqOrBuilder {
    public static final int IDEMPOTENTKEY_FIELD_NUMBER = 3;
    public static final int ORDERID_FIELD_NUMBER = 2;
    private static volatile Parser<EditPaypalOrderReq> PARSER;
    public static final int THIRDTRANSCATIONID_FIELD_NUMBER = 1;
    private static final EditPaypalOrderReq DEFAULT_INSTANCE = new EditPaypalOrderReq();
    private long orderId_;
    private String thirdTranscationId_ = "";
    private String idempotentKey_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EditPaypalOrderReq, EditPaypalOrderReq.Builder> implements EditPaypalOrderReqOrBuilder {
        public String getThirdTranscationId() {
            return this.instance.getThirdTranscationId();
        }

        public Builder setThirdTranscationId(String value) {
            copyOnWrite();
            EditPaypalOrderReq.assignThirdTranscationIdOf(this.instance, value);
            return this;
        }

        public Builder clearThirdTranscationId() {
            copyOnWrite();
            EditPaypalOrderReq.clearThirdTranscationIdOf(this.instance);
            return this;
        }

        public ByteString getThirdTranscationIdBytes() {
            return this.instance.getThirdTranscationIdBytes();
        }

        public Builder setThirdTranscationIdBytes(ByteString value) {
            copyOnWrite();
            EditPaypalOrderReq.assignThirdTranscationIdBytesOf(this.instance, value);
            return this;
        }

        public long getOrderId() {
            return this.instance.getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            EditPaypalOrderReq.assignOrderIdOf(this.instance, value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            EditPaypalOrderReq.clearOrderIdOf(this.instance);
            return this;
        }

        public String getIdempotentKey() {
            return this.instance.getIdempotentKey();
        }

        public Builder setIdempotentKey(String value) {
            copyOnWrite();
            EditPaypalOrderReq.assignIdempotentKeyOf(this.instance, value);
            return this;
        }

        public Builder clearIdempotentKey() {
            copyOnWrite();
            EditPaypalOrderReq.clearIdempotentKeyOf(this.instance);
            return this;
        }

        public ByteString getIdempotentKeyBytes() {
            return this.instance.getIdempotentKeyBytes();
        }

        public Builder setIdempotentKeyBytes(ByteString value) {
            copyOnWrite();
            EditPaypalOrderReq.assignIdempotentKeyBytesOf(this.instance, value);
            return this;
        }

        private Builder() {
            super(EditPaypalOrderReq.defaultInstance());
        }
    }

    private EditPaypalOrderReq() {
    }

    public static EditPaypalOrderReq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignThirdTranscationIdOf(EditPaypalOrderReq self, String value) {
        self.setThirdTranscationId(value);
    }

    public static void clearThirdTranscationIdOf(EditPaypalOrderReq self) {
        self.clearThirdTranscationId();
    }

    private void clearIdempotentKey() {
        this.idempotentKey_ = getDefaultInstance().getIdempotentKey();
    }

    private void clearOrderId() {
        this.orderId_ = 0;
    }

    private void clearThirdTranscationId() {
        this.thirdTranscationId_ = getDefaultInstance().getThirdTranscationId();
    }

    public static void assignThirdTranscationIdBytesOf(EditPaypalOrderReq self, ByteString value) {
        self.setThirdTranscationIdBytes(value);
    }

    public static void assignOrderIdOf(EditPaypalOrderReq self, long value) {
        self.setOrderId(value);
    }

    public static void clearOrderIdOf(EditPaypalOrderReq self) {
        self.clearOrderId();
    }

    public static void assignIdempotentKeyOf(EditPaypalOrderReq self, String value) {
        self.setIdempotentKey(value);
    }

    public static EditPaypalOrderReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearIdempotentKeyOf(EditPaypalOrderReq self) {
        self.clearIdempotentKey();
    }

    public static void assignIdempotentKeyBytesOf(EditPaypalOrderReq self, ByteString value) {
        self.setIdempotentKeyBytes(value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<EditPaypalOrderReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdempotentKey(String value) {
        Objects.requireNonNull(value);
        this.idempotentKey_ = value;
    }

    private void setIdempotentKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.idempotentKey_ = value.toStringUtf8();
    }

    private void setOrderId(long value) {
        this.orderId_ = value;
    }

    private void setThirdTranscationId(String value) {
        Objects.requireNonNull(value);
        this.thirdTranscationId_ = value;
    }

    private void setThirdTranscationIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.thirdTranscationId_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EditPaypalOrderReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0208", new Object[]{"thirdTranscationId_", "orderId_", "idempotentKey_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EditPaypalOrderReq> parser = PARSER;
                if (parser == null) {
                    synchronized (EditPaypalOrderReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EditPaypalOrderReq.class, DEFAULT_INSTANCE);
    }

    public String getThirdTranscationId() {
        return this.thirdTranscationId_;
    }

    public ByteString getThirdTranscationIdBytes() {
        return ByteString.copyFromUtf8(this.thirdTranscationId_);
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public String getIdempotentKey() {
        return this.idempotentKey_;
    }

    public ByteString getIdempotentKeyBytes() {
        return ByteString.copyFromUtf8(this.idempotentKey_);
    }

    public static Builder newBuilder(EditPaypalOrderReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EditPaypalOrderReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPaypalOrderReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPaypalOrderReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPaypalOrderReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPaypalOrderReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPaypalOrderReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPaypalOrderReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPaypalOrderReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditPaypalOrderReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPaypalOrderReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditPaypalOrderReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPaypalOrderReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
