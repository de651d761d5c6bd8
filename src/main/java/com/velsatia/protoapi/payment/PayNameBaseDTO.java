package com.velsatia.protoapi.payment;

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

public final class PayNameBaseDTO extends GeneratedMessageLite<PayNameBaseDTO, PayNameBaseDTO.Builder> implements PayNameBaseDTOOrBuilder {
    public static final int LOGOURL_FIELD_NUMBER = 4;
    private static final PayNameBaseDTO DEFAULT_INSTANCE = new PayNameBaseDTO();
    private static volatile Parser<PayNameBaseDTO> PARSER = null;
    public static final int PAYCHANNELCODE_FIELD_NUMBER = 6;
    public static final int PAYNAMECODE_FIELD_NUMBER = 2;
    public static final int PAYNAMEDESC_FIELD_NUMBER = 5;
    public static final int PAYNAMEID_FIELD_NUMBER = 1;
    public static final int PROMPTTEXT_FIELD_NUMBER = 3;
    private String logoUrl_;
    private String payChannelCode_;
    private String payNameCode_;
    private String payNameDesc_;
    private long payNameId_;
    private String promptText_;

    public static final class Builder extends GeneratedMessageLite.Builder<PayNameBaseDTO, Builder> implements PayNameBaseDTOOrBuilder {
        private Builder() {
            super(PayNameBaseDTO.defaultInstance());
        }

        public Builder clearLogoUrl() {
            copyOnWrite();
            PayNameBaseDTO.clearLogoUrlOf(this.instance);
            return this;
        }

        public Builder clearPayChannelCode() {
            copyOnWrite();
            PayNameBaseDTO.clearPayChannelCodeOf(this.instance);
            return this;
        }

        public Builder clearPayNameCode() {
            copyOnWrite();
            PayNameBaseDTO.clearPayNameCodeOf(this.instance);
            return this;
        }

        public Builder clearPayNameDesc() {
            copyOnWrite();
            PayNameBaseDTO.clearPayNameDescOf(this.instance);
            return this;
        }

        public Builder clearPayNameId() {
            copyOnWrite();
            PayNameBaseDTO.clearPayNameIdOf(this.instance);
            return this;
        }

        public Builder clearPromptText() {
            copyOnWrite();
            PayNameBaseDTO.clearPromptTextOf(this.instance);
            return this;
        }

        @Override
        public String getLogoUrl() {
            return this.instance.getLogoUrl();
        }

        @Override
        public ByteString getLogoUrlBytes() {
            return this.instance.getLogoUrlBytes();
        }

        @Override
        public String getPayChannelCode() {
            return this.instance.getPayChannelCode();
        }

        @Override
        public ByteString getPayChannelCodeBytes() {
            return this.instance.getPayChannelCodeBytes();
        }

        @Override
        public String getPayNameCode() {
            return this.instance.getPayNameCode();
        }

        @Override
        public ByteString getPayNameCodeBytes() {
            return this.instance.getPayNameCodeBytes();
        }

        @Override
        public String getPayNameDesc() {
            return this.instance.getPayNameDesc();
        }

        @Override
        public ByteString getPayNameDescBytes() {
            return this.instance.getPayNameDescBytes();
        }

        @Override
        public long getPayNameId() {
            return this.instance.getPayNameId();
        }

        @Override
        public String getPromptText() {
            return this.instance.getPromptText();
        }

        @Override
        public ByteString getPromptTextBytes() {
            return this.instance.getPromptTextBytes();
        }

        public Builder setLogoUrl(String value) {
            copyOnWrite();
            PayNameBaseDTO.assignLogoUrl(this.instance, value);
            return this;
        }

        public Builder setLogoUrlBytes(ByteString value) {
            copyOnWrite();
            PayNameBaseDTO.assignLogoUrlBytes(this.instance, value);
            return this;
        }

        public Builder setPayChannelCode(String value) {
            copyOnWrite();
            PayNameBaseDTO.assignPayChannelCode(this.instance, value);
            return this;
        }

        public Builder setPayChannelCodeBytes(ByteString value) {
            copyOnWrite();
            PayNameBaseDTO.assignPayChannelCodeBytes(this.instance, value);
            return this;
        }

        public Builder setPayNameCode(String value) {
            copyOnWrite();
            PayNameBaseDTO.assignPayNameCode(this.instance, value);
            return this;
        }

        public Builder setPayNameCodeBytes(ByteString value) {
            copyOnWrite();
            PayNameBaseDTO.assignPayNameCodeBytes(this.instance, value);
            return this;
        }

        public Builder setPayNameDesc(String value) {
            copyOnWrite();
            PayNameBaseDTO.assignPayNameDesc(this.instance, value);
            return this;
        }

        public Builder setPayNameDescBytes(ByteString value) {
            copyOnWrite();
            PayNameBaseDTO.assignPayNameDescBytes(this.instance, value);
            return this;
        }

        public Builder setPayNameId(long value) {
            copyOnWrite();
            PayNameBaseDTO.assignPayNameId(this.instance, value);
            return this;
        }

        public Builder setPromptText(String value) {
            copyOnWrite();
            PayNameBaseDTO.assignPromptText(this.instance, value);
            return this;
        }

        public Builder setPromptTextBytes(ByteString value) {
            copyOnWrite();
            PayNameBaseDTO.assignPromptTextBytes(this.instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PayNameBaseDTO.class, DEFAULT_INSTANCE);
    }

    private PayNameBaseDTO() {
        String str = "";
        this.payNameCode_ = str;
        this.promptText_ = str;
        this.logoUrl_ = str;
        this.payNameDesc_ = str;
        this.payChannelCode_ = str;
    }

    public static PayNameBaseDTO defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignPayNameId(PayNameBaseDTO instance, long value) {
        instance.setPayNameId(value);
    }

    public static void clearLogoUrlOf(PayNameBaseDTO instance) {
        instance.clearLogoUrl();
    }

    private void clearLogoUrl() {
        this.logoUrl_ = getDefaultInstance().getLogoUrl();
    }

    private void clearPayChannelCode() {
        this.payChannelCode_ = getDefaultInstance().getPayChannelCode();
    }

    private void clearPayNameCode() {
        this.payNameCode_ = getDefaultInstance().getPayNameCode();
    }

    private void clearPayNameDesc() {
        this.payNameDesc_ = getDefaultInstance().getPayNameDesc();
    }

    private void clearPayNameId() {
        this.payNameId_ = 0;
    }

    private void clearPromptText() {
        this.promptText_ = getDefaultInstance().getPromptText();
    }

    public static void assignLogoUrlBytes(PayNameBaseDTO instance, ByteString value) {
        instance.setLogoUrlBytes(value);
    }

    public static void assignPayNameDesc(PayNameBaseDTO instance, String value) {
        instance.setPayNameDesc(value);
    }

    public static void clearPayNameDescOf(PayNameBaseDTO instance) {
        instance.clearPayNameDesc();
    }

    public static void assignPayNameDescBytes(PayNameBaseDTO instance, ByteString value) {
        instance.setPayNameDescBytes(value);
    }

    public static PayNameBaseDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignPayChannelCode(PayNameBaseDTO instance, String value) {
        instance.setPayChannelCode(value);
    }

    public static void clearPayChannelCodeOf(PayNameBaseDTO instance) {
        instance.clearPayChannelCode();
    }

    public static void assignPayChannelCodeBytes(PayNameBaseDTO instance, ByteString value) {
        instance.setPayChannelCodeBytes(value);
    }

    public static void clearPayNameIdOf(PayNameBaseDTO instance) {
        instance.clearPayNameId();
    }

    public static void assignPayNameCode(PayNameBaseDTO instance, String value) {
        instance.setPayNameCode(value);
    }

    public static void clearPayNameCodeOf(PayNameBaseDTO instance) {
        instance.clearPayNameCode();
    }

    public static void assignPayNameCodeBytes(PayNameBaseDTO instance, ByteString value) {
        instance.setPayNameCodeBytes(value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void assignPromptText(PayNameBaseDTO instance, String value) {
        instance.setPromptText(value);
    }

    public static void clearPromptTextOf(PayNameBaseDTO instance) {
        instance.clearPromptText();
    }

    public static PayNameBaseDTO parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PayNameBaseDTO parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PayNameBaseDTO> parser() {
        return getDefaultInstance().getParserForType();
    }

    public static void assignPromptTextBytes(PayNameBaseDTO instance, ByteString value) {
        instance.setPromptTextBytes(value);
    }

    public static void assignLogoUrl(PayNameBaseDTO instance, String value) {
        instance.setLogoUrl(value);
    }

    private void setLogoUrl(String value) {
        Objects.requireNonNull(value);
        this.logoUrl_ = value;
    }

    private void setLogoUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.logoUrl_ = value.toStringUtf8();
    }

    private void setPayChannelCode(String value) {
        Objects.requireNonNull(value);
        this.payChannelCode_ = value;
    }

    private void setPayChannelCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.payChannelCode_ = value.toStringUtf8();
    }

    private void setPayNameCode(String value) {
        Objects.requireNonNull(value);
        this.payNameCode_ = value;
    }

    private void setPayNameCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.payNameCode_ = value.toStringUtf8();
    }

    private void setPayNameDesc(String value) {
        Objects.requireNonNull(value);
        this.payNameDesc_ = value;
    }

    private void setPayNameDescBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.payNameDesc_ = value.toStringUtf8();
    }

    private void setPayNameId(long value) {
        this.payNameId_ = value;
    }

    private void setPromptText(String value) {
        Objects.requireNonNull(value);
        this.promptText_ = value;
    }

    private void setPromptTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.promptText_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PayNameBaseDTO();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"payNameId_", "payNameCode_", "promptText_", "logoUrl_", "payNameDesc_", "payChannelCode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PayNameBaseDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (PayNameBaseDTO.class) {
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

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public String getLogoUrl() {
        return this.logoUrl_;
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public ByteString getLogoUrlBytes() {
        return ByteString.copyFromUtf8(this.logoUrl_);
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public String getPayChannelCode() {
        return this.payChannelCode_;
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public ByteString getPayChannelCodeBytes() {
        return ByteString.copyFromUtf8(this.payChannelCode_);
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public String getPayNameCode() {
        return this.payNameCode_;
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public ByteString getPayNameCodeBytes() {
        return ByteString.copyFromUtf8(this.payNameCode_);
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public String getPayNameDesc() {
        return this.payNameDesc_;
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public ByteString getPayNameDescBytes() {
        return ByteString.copyFromUtf8(this.payNameDesc_);
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public long getPayNameId() {
        return this.payNameId_;
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public String getPromptText() {
        return this.promptText_;
    }

    @Override // com.velsatia.protoapi.payment.PayNameBaseDTOOrBuilder
    public ByteString getPromptTextBytes() {
        return ByteString.copyFromUtf8(this.promptText_);
    }

    public static Builder newBuilder(PayNameBaseDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PayNameBaseDTO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayNameBaseDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayNameBaseDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayNameBaseDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayNameBaseDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayNameBaseDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayNameBaseDTO parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PayNameBaseDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayNameBaseDTO parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PayNameBaseDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
