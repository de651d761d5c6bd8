package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.EmailSendTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SendEmailToUpdateMailboxReq extends GeneratedMessageLite<SendEmailToUpdateMailboxReq, SendEmailToUpdateMailboxReq.Builder> implements SendEmailToUpdateMailboxReqOrBuilder {
    public static final int EMAILLINK_FIELD_NUMBER = 3;
    public static final int EMAIL_FIELD_NUMBER = 2;
    private static final SendEmailToUpdateMailboxReq DEFAULT_INSTANCE;
    private static volatile Parser<SendEmailToUpdateMailboxReq> PARSER;
    public static final int SENDTYPE_FIELD_NUMBER = 1;
    private String emailLink_ = "";
    private String email_ = "";
    private int sendType_;

    private SendEmailToUpdateMailboxReq() {
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearEmailLink() {
        this.emailLink_ = getDefaultInstance().getEmailLink();
    }

    private void clearSendType() {
        this.sendType_ = 0;
    }

    public static SendEmailToUpdateMailboxReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SendEmailToUpdateMailboxReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<SendEmailToUpdateMailboxReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEmail(String str) {
        if (str != null) {
            this.email_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setEmailBytes(ByteString byteString) {
        if (byteString != null) {
            checkByteStringIsUtf8(byteString);
            this.email_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setEmailLink(String str) {
        if (str != null) {
            this.emailLink_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setEmailLinkBytes(ByteString byteString) {
        if (byteString != null) {
            checkByteStringIsUtf8(byteString);
            this.emailLink_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setSendType(EmailSendTypeEnum emailSendTypeEnum) {
        if (emailSendTypeEnum != null) {
            this.sendType_ = emailSendTypeEnum.getNumber();
        } else {
            throw new NullPointerException();
        }
    }

    private void setSendTypeValue(int i) {
        this.sendType_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SendEmailToUpdateMailboxReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003Ȉ", new Object[]{"sendType_", "email_", "emailLink_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SendEmailToUpdateMailboxReq> parser = PARSER;
                if (parser == null) {
                    synchronized (SendEmailToUpdateMailboxReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
    public String getEmail() {
        return this.email_;
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
    public String getEmailLink() {
        return this.emailLink_;
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
    public ByteString getEmailLinkBytes() {
        return ByteString.copyFromUtf8(this.emailLink_);
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
    public EmailSendTypeEnum getSendType() {
        EmailSendTypeEnum forNumber = EmailSendTypeEnum.forNumber(this.sendType_);
        return forNumber == null ? EmailSendTypeEnum.UNRECOGNIZED : forNumber;
    }

    @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
    public int getSendTypeValue() {
        return this.sendType_;
    }

    public static Builder newBuilder(SendEmailToUpdateMailboxReq sendEmailToUpdateMailboxReq) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(sendEmailToUpdateMailboxReq);
    }

    public static SendEmailToUpdateMailboxReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SendEmailToUpdateMailboxReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        SendEmailToUpdateMailboxReq sendEmailToUpdateMailboxReq = new SendEmailToUpdateMailboxReq();
        DEFAULT_INSTANCE = sendEmailToUpdateMailboxReq;
        GeneratedMessageLite.registerDefaultInstance(SendEmailToUpdateMailboxReq.class, sendEmailToUpdateMailboxReq);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SendEmailToUpdateMailboxReq, Builder> implements SendEmailToUpdateMailboxReqOrBuilder {
        public Builder clearEmail() {
            copyOnWrite();
            this.instance.clearEmail();
            return this;
        }

        public Builder clearEmailLink() {
            copyOnWrite();
            this.instance.clearEmailLink();
            return this;
        }

        public Builder clearSendType() {
            copyOnWrite();
            this.instance.clearSendType();
            return this;
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
        public String getEmail() {
            return this.instance.getEmail();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
        public ByteString getEmailBytes() {
            return this.instance.getEmailBytes();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
        public String getEmailLink() {
            return this.instance.getEmailLink();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
        public ByteString getEmailLinkBytes() {
            return this.instance.getEmailLinkBytes();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
        public EmailSendTypeEnum getSendType() {
            return this.instance.getSendType();
        }

        @Override // com.velsatia.protoapi.account.SendEmailToUpdateMailboxReqOrBuilder
        public int getSendTypeValue() {
            return this.instance.getSendTypeValue();
        }

        public Builder setEmail(String str) {
            copyOnWrite();
            this.instance.setEmail(str);
            return this;
        }

        public Builder setEmailBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setEmailBytes(byteString);
            return this;
        }

        public Builder setEmailLink(String str) {
            copyOnWrite();
            this.instance.setEmailLink(str);
            return this;
        }

        public Builder setEmailLinkBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setEmailLinkBytes(byteString);
            return this;
        }

        public Builder setSendType(EmailSendTypeEnum emailSendTypeEnum) {
            copyOnWrite();
            this.instance.setSendType(emailSendTypeEnum);
            return this;
        }

        public Builder setSendTypeValue(int i) {
            copyOnWrite();
            this.instance.setSendTypeValue(i);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
