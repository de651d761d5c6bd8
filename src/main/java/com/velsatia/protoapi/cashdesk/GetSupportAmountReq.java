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

public final class GetSupportAmountReq extends GeneratedMessageLite<GetSupportAmountReq, GetSupportAmountReq.Builder> implements GetSupportAmountReqOrBuilder {
    public static final int COUNTRYCODE3_FIELD_NUMBER = 2;
    private static volatile Parser<GetSupportAmountReq> PARSER = null;
    public static final int PAYMENTAMOUNT_FIELD_NUMBER = 3;
    public static final int PAYNAMECODESTR_FIELD_NUMBER = 1;
    private static final GetSupportAmountReq DEFAULT_INSTANCE = new GetSupportAmountReq();
    private String payNameCodeStr_ = "";
    private String countryCode3_ = "";
    private String paymentAmount_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GetSupportAmountReq.class, DEFAULT_INSTANCE);
    }

    private GetSupportAmountReq() {
    }

    public static GetSupportAmountReq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignPayNameCodeStr(GetSupportAmountReq getSupportAmountReq, String str) {
        getSupportAmountReq.setPayNameCodeStr(str);
    }

    public static void resetPayNameCodeStr(GetSupportAmountReq getSupportAmountReq) {
        getSupportAmountReq.clearPayNameCodeStr();
    }

    private void clearCountryCode3() {
        this.countryCode3_ = getDefaultInstance().getCountryCode3();
    }

    private void clearPayNameCodeStr() {
        this.payNameCodeStr_ = getDefaultInstance().getPayNameCodeStr();
    }

    private void clearPaymentAmount() {
        this.paymentAmount_ = getDefaultInstance().getPaymentAmount();
    }

    public static void assignPayNameCodeStrBytes(GetSupportAmountReq getSupportAmountReq, ByteString byteString) {
        getSupportAmountReq.setPayNameCodeStrBytes(byteString);
    }

    public static void assignCountryCode3(GetSupportAmountReq getSupportAmountReq, String str) {
        getSupportAmountReq.setCountryCode3(str);
    }

    public static void resetCountryCode3(GetSupportAmountReq getSupportAmountReq) {
        getSupportAmountReq.clearCountryCode3();
    }

    public static void assignCountryCode3Bytes(GetSupportAmountReq getSupportAmountReq, ByteString byteString) {
        getSupportAmountReq.setCountryCode3Bytes(byteString);
    }

    public static GetSupportAmountReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignPaymentAmount(GetSupportAmountReq getSupportAmountReq, String str) {
        getSupportAmountReq.setPaymentAmount(str);
    }

    public static void resetPaymentAmount(GetSupportAmountReq getSupportAmountReq) {
        getSupportAmountReq.clearPaymentAmount();
    }

    public static void assignPaymentAmountBytes(GetSupportAmountReq getSupportAmountReq, ByteString byteString) {
        getSupportAmountReq.setPaymentAmountBytes(byteString);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetSupportAmountReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetSupportAmountReq) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetSupportAmountReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetSupportAmountReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCountryCode3(String str) {
        Objects.requireNonNull(str);
        this.countryCode3_ = str;
    }

    private void setCountryCode3Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.countryCode3_ = byteString.toStringUtf8();
    }

    private void setPayNameCodeStr(String str) {
        Objects.requireNonNull(str);
        this.payNameCodeStr_ = str;
    }

    private void setPayNameCodeStrBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.payNameCodeStr_ = byteString.toStringUtf8();
    }

    private void setPaymentAmount(String str) {
        Objects.requireNonNull(str);
        this.paymentAmount_ = str;
    }

    private void setPaymentAmountBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.paymentAmount_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetSupportAmountReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"payNameCodeStr_", "countryCode3_", "paymentAmount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetSupportAmountReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetSupportAmountReq.class) {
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

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
    public String getCountryCode3() {
        return this.countryCode3_;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
    public ByteString getCountryCode3Bytes() {
        return ByteString.copyFromUtf8(this.countryCode3_);
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
    public String getPayNameCodeStr() {
        return this.payNameCodeStr_;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
    public ByteString getPayNameCodeStrBytes() {
        return ByteString.copyFromUtf8(this.payNameCodeStr_);
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
    public String getPaymentAmount() {
        return this.paymentAmount_;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
    public ByteString getPaymentAmountBytes() {
        return ByteString.copyFromUtf8(this.paymentAmount_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetSupportAmountReq, Builder> implements GetSupportAmountReqOrBuilder {
        private Builder() {
            super(GetSupportAmountReq.defaultInstance());
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
        public String getPayNameCodeStr() {
            return ((GetSupportAmountReq) this.instance).getPayNameCodeStr();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
        public ByteString getPayNameCodeStrBytes() {
            return ((GetSupportAmountReq) this.instance).getPayNameCodeStrBytes();
        }

        public Builder setPayNameCodeStr(String str) {
            copyOnWrite();
            GetSupportAmountReq.assignPayNameCodeStr((GetSupportAmountReq) this.instance, str);
            return this;
        }

        public Builder clearPayNameCodeStr() {
            copyOnWrite();
            GetSupportAmountReq.resetPayNameCodeStr((GetSupportAmountReq) this.instance);
            return this;
        }

        public Builder setPayNameCodeStrBytes(ByteString byteString) {
            copyOnWrite();
            GetSupportAmountReq.assignPayNameCodeStrBytes((GetSupportAmountReq) this.instance, byteString);
            return this;
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
        public String getCountryCode3() {
            return ((GetSupportAmountReq) this.instance).getCountryCode3();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
        public ByteString getCountryCode3Bytes() {
            return ((GetSupportAmountReq) this.instance).getCountryCode3Bytes();
        }

        public Builder setCountryCode3(String str) {
            copyOnWrite();
            GetSupportAmountReq.assignCountryCode3((GetSupportAmountReq) this.instance, str);
            return this;
        }

        public Builder clearCountryCode3() {
            copyOnWrite();
            GetSupportAmountReq.resetCountryCode3((GetSupportAmountReq) this.instance);
            return this;
        }

        public Builder setCountryCode3Bytes(ByteString byteString) {
            copyOnWrite();
            GetSupportAmountReq.assignCountryCode3Bytes((GetSupportAmountReq) this.instance, byteString);
            return this;
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
        public String getPaymentAmount() {
            return ((GetSupportAmountReq) this.instance).getPaymentAmount();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetSupportAmountReqOrBuilder
        public ByteString getPaymentAmountBytes() {
            return ((GetSupportAmountReq) this.instance).getPaymentAmountBytes();
        }

        public Builder setPaymentAmount(String str) {
            copyOnWrite();
            GetSupportAmountReq.assignPaymentAmount((GetSupportAmountReq) this.instance, str);
            return this;
        }

        public Builder clearPaymentAmount() {
            copyOnWrite();
            GetSupportAmountReq.resetPaymentAmount((GetSupportAmountReq) this.instance);
            return this;
        }

        public Builder setPaymentAmountBytes(ByteString byteString) {
            copyOnWrite();
            GetSupportAmountReq.assignPaymentAmountBytes((GetSupportAmountReq) this.instance, byteString);
            return this;
        }
    }

    public static Builder newBuilder(GetSupportAmountReq getSupportAmountReq) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getSupportAmountReq);
    }

    public static GetSupportAmountReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetSupportAmountReq) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetSupportAmountReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetSupportAmountReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetSupportAmountReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetSupportAmountReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetSupportAmountReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetSupportAmountReq parseFrom(InputStream inputStream) throws IOException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetSupportAmountReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetSupportAmountReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetSupportAmountReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetSupportAmountReq) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
