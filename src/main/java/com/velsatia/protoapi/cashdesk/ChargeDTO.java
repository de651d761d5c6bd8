package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.ChargeTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChargeDTO extends GeneratedMessageLite<ChargeDTO, ChargeDTO.Builder> implements ChargeDTOOrBuilder {
    private static final ChargeDTO DEFAULT_INSTANCE;
    public static final int CHARGEAMOUNT_FIELD_NUMBER = 2;
    public static final int CHARGEDISPLAYAMOUNT_FIELD_NUMBER = 3;
    public static final int CHARGETYPE_FIELD_NUMBER = 1;
    private static volatile Parser<ChargeDTO> PARSER;
    private String chargeAmount_ = "";
    private String chargeDisplayAmount_ = "";
    private int chargeType_;

    private ChargeDTO() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChargeDTO, Builder> implements ChargeDTOOrBuilder {
        private Builder() {
            super(ChargeDTO.defaultInstance());
        }

        public Builder clearChargeAmount() {
            copyOnWrite();
            ChargeDTO.resetChargeAmount(this.instance);
            return this;
        }

        public Builder clearChargeDisplayAmount() {
            copyOnWrite();
            ChargeDTO.resetChargeDisplayAmount(this.instance);
            return this;
        }

        public Builder clearChargeType() {
            copyOnWrite();
            ChargeDTO.resetChargeType(this.instance);
            return this;
        }

        @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
        public String getChargeAmount() {
            return this.instance.getChargeAmount();
        }

        @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
        public ByteString getChargeAmountBytes() {
            return this.instance.getChargeAmountBytes();
        }

        @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
        public String getChargeDisplayAmount() {
            return this.instance.getChargeDisplayAmount();
        }

        @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
        public ByteString getChargeDisplayAmountBytes() {
            return this.instance.getChargeDisplayAmountBytes();
        }

        @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
        public ChargeTypeEnum getChargeType() {
            return this.instance.getChargeType();
        }

        @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
        public int getChargeTypeValue() {
            return this.instance.getChargeTypeValue();
        }

        public Builder setChargeAmount(String value) {
            copyOnWrite();
            ChargeDTO.assignChargeAmount(this.instance, value);
            return this;
        }

        public Builder setChargeAmountBytes(ByteString value) {
            copyOnWrite();
            ChargeDTO.assignChargeAmountBytes(this.instance, value);
            return this;
        }

        public Builder setChargeDisplayAmount(String value) {
            copyOnWrite();
            ChargeDTO.assignChargeDisplayAmount(this.instance, value);
            return this;
        }

        public Builder setChargeDisplayAmountBytes(ByteString value) {
            copyOnWrite();
            ChargeDTO.assignChargeDisplayAmountBytes(this.instance, value);
            return this;
        }

        public Builder setChargeType(ChargeTypeEnum value) {
            copyOnWrite();
            ChargeDTO.assignChargeType(this.instance, value);
            return this;
        }

        public Builder setChargeTypeValue(int value) {
            copyOnWrite();
            ChargeDTO.assignChargeTypeValue(this.instance, value);
            return this;
        }
    }

    public static ChargeDTO defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignChargeTypeValue(ChargeDTO instance, int v) {
        instance.setChargeTypeValue(v);
    }

    public static void assignChargeType(ChargeDTO instance, ChargeTypeEnum v) {
        instance.setChargeType(v);
    }

    private void setChargeType(ChargeTypeEnum value) {
        this.chargeType_ = value.getNumber();
    }

    private void setChargeTypeValue(int value) {
        this.chargeType_ = value;
    }

    private void clearChargeType() {
        this.chargeType_ = 0;
    }

    public static void resetChargeType(ChargeDTO instance) {
        instance.clearChargeType();
    }

    @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
    public int getChargeTypeValue() {
        return this.chargeType_;
    }

    @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
    public ChargeTypeEnum getChargeType() {
        ChargeTypeEnum result = ChargeTypeEnum.forNumber(this.chargeType_);
        return result == null ? ChargeTypeEnum.UNRECOGNIZED : result;
    }

    public static void assignChargeAmount(ChargeDTO instance, String v) {
        instance.setChargeAmount(v);
    }

    private void setChargeAmount(String value) {
        Objects.requireNonNull(value);
        this.chargeAmount_ = value;
    }

    private void clearChargeAmount() {
        this.chargeAmount_ = getDefaultInstance().getChargeAmount();
    }

    public static void resetChargeAmount(ChargeDTO instance) {
        instance.clearChargeAmount();
    }

    @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
    public String getChargeAmount() {
        return this.chargeAmount_;
    }

    @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
    public ByteString getChargeAmountBytes() {
        return ByteString.copyFromUtf8(this.chargeAmount_);
    }

    public static void assignChargeAmountBytes(ChargeDTO instance, ByteString v) {
        instance.setChargeAmountBytes(v);
    }

    private void setChargeAmountBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.chargeAmount_ = value.toStringUtf8();
    }

    public static void assignChargeDisplayAmount(ChargeDTO instance, String v) {
        instance.setChargeDisplayAmount(v);
    }

    private void setChargeDisplayAmount(String value) {
        Objects.requireNonNull(value);
        this.chargeDisplayAmount_ = value;
    }

    private void clearChargeDisplayAmount() {
        this.chargeDisplayAmount_ = getDefaultInstance().getChargeDisplayAmount();
    }

    public static void resetChargeDisplayAmount(ChargeDTO instance) {
        instance.clearChargeDisplayAmount();
    }

    @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
    public String getChargeDisplayAmount() {
        return this.chargeDisplayAmount_;
    }

    @Override // com.velsatia.protoapi.cashdesk.ChargeDTOOrBuilder
    public ByteString getChargeDisplayAmountBytes() {
        return ByteString.copyFromUtf8(this.chargeDisplayAmount_);
    }

    public static void assignChargeDisplayAmountBytes(ChargeDTO instance, ByteString v) {
        instance.setChargeDisplayAmountBytes(v);
    }

    private void setChargeDisplayAmountBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.chargeDisplayAmount_ = value.toStringUtf8();
    }

    public static ChargeDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChargeDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChargeDTO parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChargeDTO parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    static {
        ChargeDTO defaultInstance = new ChargeDTO();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChargeDTO.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChargeDTO();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003Ȉ", new Object[]{"chargeType_", "chargeAmount_", "chargeDisplayAmount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChargeDTO> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (ChargeDTO.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder(ChargeDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ChargeDTO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChargeDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChargeDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChargeDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChargeDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChargeDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChargeDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChargeDTO parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChargeDTO parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChargeDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
