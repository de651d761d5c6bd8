package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.PaymentStatusEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PayConfirmResp extends GeneratedMessageLite<PayConfirmResp, PayConfirmResp.Builder> implements PayConfirmRespOrBuilder {
    public static final int PAYMENTSTATUS_FIELD_NUMBER = 1;
    public static final int PAYMENTSERIALNO_FIELD_NUMBER = 2;
    public static final int PAYCHANNEL_FIELD_NUMBER = 3;
    public static final int PAYNAMERESULT_FIELD_NUMBER = 4;
    private static final PayConfirmResp DEFAULT_INSTANCE = new PayConfirmResp();
    private static volatile Parser<PayConfirmResp> PARSER;
    private int paymentStatus_;
    private String paymentSerialNo_ = "";
    private String payChannel_ = "";
    private PayNameResult payNameResult_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PayConfirmResp.class, DEFAULT_INSTANCE);
    }

    private PayConfirmResp() {
    }

    public static PayConfirmResp defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static void applyPaymentStatusValue(PayConfirmResp payConfirmResp, int i) {
        payConfirmResp.setPaymentStatusValue(i);
    }

    public static void applyPayNameResult(PayConfirmResp payConfirmResp, PayNameResult payNameResult) {
        payConfirmResp.setPayNameResult(payNameResult);
    }

    private void clearPayChannel() {
        this.payChannel_ = getDefaultInstance().getPayChannel();
    }

    private void clearPayNameResult() {
        this.payNameResult_ = null;
    }

    private void clearPaymentSerialNo() {
        this.paymentSerialNo_ = getDefaultInstance().getPaymentSerialNo();
    }

    private void clearPaymentStatus() {
        this.paymentStatus_ = 0;
    }

    public static void applyMergePayNameResult(PayConfirmResp payConfirmResp, PayNameResult payNameResult) {
        payConfirmResp.mergePayNameResult(payNameResult);
    }

    public static void applyClearPayNameResult(PayConfirmResp payConfirmResp) {
        payConfirmResp.clearPayNameResult();
    }

    public static void applyPaymentStatus(PayConfirmResp payConfirmResp, PaymentStatusEnum paymentStatusEnum) {
        payConfirmResp.setPaymentStatus(paymentStatusEnum);
    }

    public static void applyClearPaymentStatus(PayConfirmResp payConfirmResp) {
        payConfirmResp.clearPaymentStatus();
    }

    public static PayConfirmResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyPaymentSerialNo(PayConfirmResp payConfirmResp, String str) {
        payConfirmResp.setPaymentSerialNo(str);
    }

    public static void applyClearPaymentSerialNo(PayConfirmResp payConfirmResp) {
        payConfirmResp.clearPaymentSerialNo();
    }

    public static void applyPaymentSerialNoBytes(PayConfirmResp payConfirmResp, ByteString byteString) {
        payConfirmResp.setPaymentSerialNoBytes(byteString);
    }

    public static void applyPayChannel(PayConfirmResp payConfirmResp, String str) {
        payConfirmResp.setPayChannel(str);
    }

    public static void applyClearPayChannel(PayConfirmResp payConfirmResp) {
        payConfirmResp.clearPayChannel();
    }

    public static void applyPayChannelBytes(PayConfirmResp payConfirmResp, ByteString byteString) {
        payConfirmResp.setPayChannelBytes(byteString);
    }

    private void mergePayNameResult(PayNameResult payNameResult) {
        Objects.requireNonNull(payNameResult);
        PayNameResult payNameResult2 = this.payNameResult_;
        if (payNameResult2 == null || payNameResult2 == PayNameResult.getDefaultInstance()) {
            this.payNameResult_ = payNameResult;
        } else {
            this.payNameResult_ = PayNameResult.newBuilder(this.payNameResult_).mergeFrom(payNameResult).buildPartial();
        }
    }

    public static PayConfirmResp.Builder newBuilder() {
        return (PayConfirmResp.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PayConfirmResp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PayConfirmResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PayConfirmResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PayConfirmResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPayChannel(String str) {
        Objects.requireNonNull(str);
        this.payChannel_ = str;
    }

    private void setPayChannelBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.payChannel_ = byteString.toStringUtf8();
    }

    private void setPayNameResult(PayNameResult payNameResult) {
        Objects.requireNonNull(payNameResult);
        this.payNameResult_ = payNameResult;
    }

    private void setPaymentSerialNo(String str) {
        Objects.requireNonNull(str);
        this.paymentSerialNo_ = str;
    }

    private void setPaymentSerialNoBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.paymentSerialNo_ = byteString.toStringUtf8();
    }

    private void setPaymentStatus(PaymentStatusEnum paymentStatusEnum) {
        this.paymentStatus_ = paymentStatusEnum.getNumber();
    }

    private void setPaymentStatusValue(int i) {
        this.paymentStatus_ = i;
    }

    public static PayConfirmResp.Builder newBuilder(PayConfirmResp payConfirmResp) {
        return (PayConfirmResp.Builder) DEFAULT_INSTANCE.createBuilder(payConfirmResp);
    }

    public static PayConfirmResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PayConfirmResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PayConfirmResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PayConfirmResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PayConfirmResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PayConfirmResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PayConfirmResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PayConfirmResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PayConfirmResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PayConfirmResp parseFrom(InputStream inputStream) throws IOException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PayConfirmResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PayConfirmResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PayConfirmResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"paymentStatus_", "paymentSerialNo_", "payChannel_", "payNameResult_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003Ȉ\u0004\t", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PayConfirmResp> parser = PARSER;
                if (parser == null) {
                    synchronized (PayConfirmResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getPayChannel() {
        return this.payChannel_;
    }

    @Override
    public ByteString getPayChannelBytes() {
        return ByteString.copyFromUtf8(this.payChannel_);
    }

    @Override
    public PayNameResult getPayNameResult() {
        PayNameResult payNameResult = this.payNameResult_;
        return payNameResult == null ? PayNameResult.getDefaultInstance() : payNameResult;
    }

    @Override
    public String getPaymentSerialNo() {
        return this.paymentSerialNo_;
    }

    @Override
    public ByteString getPaymentSerialNoBytes() {
        return ByteString.copyFromUtf8(this.paymentSerialNo_);
    }

    @Override
    public PaymentStatusEnum getPaymentStatus() {
        PaymentStatusEnum forNumber = PaymentStatusEnum.forNumber(this.paymentStatus_);
        return forNumber == null ? PaymentStatusEnum.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getPaymentStatusValue() {
        return this.paymentStatus_;
    }

    @Override
    public boolean hasPayNameResult() {
        return this.payNameResult_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PayConfirmResp, PayConfirmResp.Builder> implements PayConfirmRespOrBuilder {
        private Builder() {
            super(PayConfirmResp.defaultInstanceForBuilder());
        }

        public PayConfirmResp.Builder clearPayChannel() {
            copyOnWrite();
            PayConfirmResp.applyClearPayChannel(this.instance);
            return this;
        }

        public PayConfirmResp.Builder clearPayNameResult() {
            copyOnWrite();
            PayConfirmResp.applyClearPayNameResult(this.instance);
            return this;
        }

        public PayConfirmResp.Builder clearPaymentSerialNo() {
            copyOnWrite();
            PayConfirmResp.applyClearPaymentSerialNo(this.instance);
            return this;
        }

        public PayConfirmResp.Builder clearPaymentStatus() {
            copyOnWrite();
            PayConfirmResp.applyClearPaymentStatus(this.instance);
            return this;
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public String getPayChannel() {
            return this.instance.getPayChannel();
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public ByteString getPayChannelBytes() {
            return this.instance.getPayChannelBytes();
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public PayNameResult getPayNameResult() {
            return this.instance.getPayNameResult();
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public String getPaymentSerialNo() {
            return this.instance.getPaymentSerialNo();
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public ByteString getPaymentSerialNoBytes() {
            return this.instance.getPaymentSerialNoBytes();
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public PaymentStatusEnum getPaymentStatus() {
            return this.instance.getPaymentStatus();
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public int getPaymentStatusValue() {
            return this.instance.getPaymentStatusValue();
        }

        @Override
        // com.velsatia.protoapi.cashdesk.PayConfirmRespOrBuilder
        public boolean hasPayNameResult() {
            return this.instance.hasPayNameResult();
        }

        public PayConfirmResp.Builder mergePayNameResult(PayNameResult payNameResult) {
            copyOnWrite();
            PayConfirmResp.applyMergePayNameResult(this.instance, payNameResult);
            return this;
        }

        public PayConfirmResp.Builder setPayChannel(String str) {
            copyOnWrite();
            PayConfirmResp.applyPayChannel(this.instance, str);
            return this;
        }

        public PayConfirmResp.Builder setPayChannelBytes(ByteString byteString) {
            copyOnWrite();
            PayConfirmResp.applyPayChannelBytes(this.instance, byteString);
            return this;
        }

        public PayConfirmResp.Builder setPayNameResult(PayNameResult payNameResult) {
            copyOnWrite();
            PayConfirmResp.applyPayNameResult(this.instance, payNameResult);
            return this;
        }

        public PayConfirmResp.Builder setPaymentSerialNo(String str) {
            copyOnWrite();
            PayConfirmResp.applyPaymentSerialNo(this.instance, str);
            return this;
        }

        public PayConfirmResp.Builder setPaymentSerialNoBytes(ByteString byteString) {
            copyOnWrite();
            PayConfirmResp.applyPaymentSerialNoBytes(this.instance, byteString);
            return this;
        }

        public PayConfirmResp.Builder setPaymentStatus(PaymentStatusEnum paymentStatusEnum) {
            copyOnWrite();
            PayConfirmResp.applyPaymentStatus(this.instance, paymentStatusEnum);
            return this;
        }

        public PayConfirmResp.Builder setPaymentStatusValue(int i) {
            copyOnWrite();
            PayConfirmResp.applyPaymentStatusValue(this.instance, i);
            return this;
        }

        public PayConfirmResp.Builder setPayNameResult(PayNameResult.Builder builder) {
            copyOnWrite();
            PayConfirmResp.applyPayNameResult(this.instance, builder.build());
            return this;
        }
    }
}
