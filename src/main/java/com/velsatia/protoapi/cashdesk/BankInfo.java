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

public final class BankInfo extends GeneratedMessageLite<BankInfo, BankInfo.Builder>
        implements BankInfoOrBuilder {
    public static final int BANKID_FIELD_NUMBER = 1;
    public static final int BANKCODE_FIELD_NUMBER = 2;
    public static final int BANKNAME_FIELD_NUMBER = 3;
    private long bankId_;
    private String bankCode_ = "";
    private String bankName_ = "";
    private static final BankInfo DEFAULT_INSTANCE;
    private static volatile Parser<BankInfo> PARSER;

    private BankInfo() {
    }

    @Override
    public long getBankId() {
        return this.bankId_;
    }

    private void setBankId(long value) {
        bankId_ = value;
    }

    private void clearBankId() {
        bankId_ = 0L;
    }

    @Override
    public String getBankCode() {
        return this.bankCode_;
    }

    @Override
    public ByteString getBankCodeBytes() {
        return ByteString.copyFromUtf8(this.bankCode_);
    }

    private void setBankCode(String value) {
        Objects.requireNonNull(value);
        this.bankCode_ = value;
    }

    private void clearBankCode() {
        this.bankCode_ = getDefaultInstance().getBankCode();
    }

    private void setBankCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.bankCode_ = value.toStringUtf8();
    }

    @Override
    public String getBankName() {
        return this.bankName_;
    }

    @Override
    public ByteString getBankNameBytes() {
        return ByteString.copyFromUtf8(this.bankName_);
    }

    private void setBankName(String value) {
        Objects.requireNonNull(value);
        this.bankName_ = value;
    }

    private void clearBankName() {
        bankName_ = getDefaultInstance().getBankName();
    }

    private void setBankNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.bankName_ = value.toStringUtf8();
    }

    public static BankInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BankInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BankInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BankInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BankInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BankInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BankInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BankInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BankInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BankInfo parseDelimitedFrom(InputStream input,
                                              ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BankInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BankInfo parseFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BankInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BankInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bankId_", "bankCode_", "bankName_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BankInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BankInfo.class) {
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

    public static BankInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BankInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new BankInfo();
        GeneratedMessageLite.registerDefaultInstance(BankInfo.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BankInfo, Builder>
            implements BankInfoOrBuilder {
        private Builder() {
            super(BankInfo.DEFAULT_INSTANCE);
        }

        @Override
        public long getBankId() {
            return this.instance.getBankId();
        }

        public Builder setBankId(long value) {
            this.copyOnWrite();
            this.instance.setBankId(value);
            return this;
        }

        public Builder clearBankId() {
            this.copyOnWrite();
            this.instance.clearBankId();
            return this;
        }

        @Override
        public String getBankCode() {
            return this.instance.getBankCode();
        }

        @Override
        public ByteString getBankCodeBytes() {
            return this.instance.getBankCodeBytes();
        }

        public Builder setBankCode(String value) {
            this.copyOnWrite();
            this.instance.setBankCode(value);
            return this;
        }

        public Builder clearBankCode() {
            this.copyOnWrite();
            this.instance.clearBankCode();
            return this;
        }

        public Builder setBankCodeBytes(ByteString value) {
            this.copyOnWrite();
            this.instance.setBankCodeBytes(value);
            return this;
        }

        @Override
        public String getBankName() {
            return this.instance.getBankName();
        }

        @Override
        public ByteString getBankNameBytes() {
            return this.instance.getBankNameBytes();
        }

        public Builder setBankName(String value) {
            this.copyOnWrite();
            this.instance.setBankName(value);
            return this;
        }

        public Builder clearBankName() {
            this.copyOnWrite();
            this.instance.clearBankName();
            return this;
        }

        public Builder setBankNameBytes(ByteString value) {
            this.copyOnWrite();
            this.instance.setBankNameBytes(value);
            return this;
        }
    }
}
