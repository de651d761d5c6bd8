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

public final class BoletoTicket extends
        GeneratedMessageLite<BoletoTicket, BoletoTicket.Builder> implements
        BoletoTicketOrBuilder {
    public static final int TICKETURL_FIELD_NUMBER = 1;
    public static final int NUMBER_FIELD_NUMBER = 2;
    public static final int EXPIRATIONDATE_FIELD_NUMBER = 3;
    public static final int BARCODE_FIELD_NUMBER = 4;
    private String ticketUrl_ = "";
    private String number_ = "";
    private String expirationDate_ = "";
    private String barcode_ = "";

    private BoletoTicket() {
    }

    /**
     * <code>string ticketUrl = 1;</code>
     */
    @Override
    public String getTicketUrl() {
        return ticketUrl_;
    }

    /**
     * <code>string ticketUrl = 1;</code>
     */
    @Override
    public ByteString
    getTicketUrlBytes() {
        return ByteString.copyFromUtf8(ticketUrl_);
    }

    /**
     * <code>string ticketUrl = 1;</code>
     */
    private void setTicketUrl(String value) {
        Objects.requireNonNull(value);

        ticketUrl_ = value;
    }

    /**
     * <code>string ticketUrl = 1;</code>
     */
    private void clearTicketUrl() {
        ticketUrl_ = getDefaultInstance().getTicketUrl();
    }

    /**
     * <code>string ticketUrl = 1;</code>
     */
    private void setTicketUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ticketUrl_ = value.toStringUtf8();
    }

    /**
     * <code>string number = 2;</code>
     */
    @Override
    public String getNumber() {
        return number_;
    }

    /**
     * <code>string number = 2;</code>
     */
    @Override
    public ByteString
    getNumberBytes() {
        return ByteString.copyFromUtf8(number_);
    }

    /**
     * <code>string number = 2;</code>
     */
    private void setNumber(String value) {
        Objects.requireNonNull(value);

        number_ = value;
    }

    /**
     * <code>string number = 2;</code>
     */
    private void clearNumber() {
        number_ = getDefaultInstance().getNumber();
    }

    /**
     * <code>string number = 2;</code>
     */
    private void setNumberBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        number_ = value.toStringUtf8();
    }

    /**
     * <code>string expirationDate = 3;</code>
     */
    @Override
    public String getExpirationDate() {
        return expirationDate_;
    }

    /**
     * <code>string expirationDate = 3;</code>
     */
    @Override
    public ByteString
    getExpirationDateBytes() {
        return ByteString.copyFromUtf8(expirationDate_);
    }

    /**
     * <code>string expirationDate = 3;</code>
     */
    private void setExpirationDate(String value) {
        Objects.requireNonNull(value);

        expirationDate_ = value;
    }

    /**
     * <code>string expirationDate = 3;</code>
     */
    private void clearExpirationDate() {
        expirationDate_ = getDefaultInstance().getExpirationDate();
    }

    /**
     * <code>string expirationDate = 3;</code>
     */
    private void setExpirationDateBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        expirationDate_ = value.toStringUtf8();
    }

    /**
     * <code>string barcode = 4;</code>
     */
    @Override
    public String getBarcode() {
        return barcode_;
    }

    /**
     * <code>string barcode = 4;</code>
     */
    @Override
    public ByteString
    getBarcodeBytes() {
        return ByteString.copyFromUtf8(barcode_);
    }

    /**
     * <code>string barcode = 4;</code>
     */
    private void setBarcode(String value) {
        Objects.requireNonNull(value);

        barcode_ = value;
    }

    /**
     * <code>string barcode = 4;</code>
     */
    private void clearBarcode() {
        barcode_ = getDefaultInstance().getBarcode();
    }

    /**
     * <code>string barcode = 4;</code>
     */
    private void setBarcodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        barcode_ = value.toStringUtf8();
    }

    public static BoletoTicket parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static BoletoTicket parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BoletoTicket parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BoletoTicket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BoletoTicket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static BoletoTicket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BoletoTicket parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static BoletoTicket parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BoletoTicket parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static BoletoTicket parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BoletoTicket parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static BoletoTicket parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BoletoTicket prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BoletoTicket();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "ticketUrl_",
                        "number_",
                        "expirationDate_",
                        "barcode_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser p = PARSER;
                if (p == null) {
                    synchronized (BoletoTicket.class) {
                        p = PARSER;
                        if (p == null) {
                            p =
                                    PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return p;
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

    /**
     * Protobuf type {@code BoletoTicket}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BoletoTicket, Builder> implements
            BoletoTicketOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string ticketUrl = 1;</code>
         */
        @Override
        public String getTicketUrl() {
            return instance.getTicketUrl();
        }

        /**
         * <code>string ticketUrl = 1;</code>
         */
        @Override
        public ByteString
        getTicketUrlBytes() {
            return instance.getTicketUrlBytes();
        }

        /**
         * <code>string ticketUrl = 1;</code>
         */
        public Builder setTicketUrl(
                String value) {
            copyOnWrite();
            instance.setTicketUrl(value);
            return this;
        }

        /**
         * <code>string ticketUrl = 1;</code>
         */
        public Builder clearTicketUrl() {
            copyOnWrite();
            instance.clearTicketUrl();
            return this;
        }

        /**
         * <code>string ticketUrl = 1;</code>
         */
        public Builder setTicketUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTicketUrlBytes(value);
            return this;
        }

        /**
         * <code>string number = 2;</code>
         */
        @Override
        public String getNumber() {
            return instance.getNumber();
        }

        /**
         * <code>string number = 2;</code>
         */
        @Override
        public ByteString
        getNumberBytes() {
            return instance.getNumberBytes();
        }

        /**
         * <code>string number = 2;</code>
         */
        public Builder setNumber(
                String value) {
            copyOnWrite();
            instance.setNumber(value);
            return this;
        }

        /**
         * <code>string number = 2;</code>
         */
        public Builder clearNumber() {
            copyOnWrite();
            instance.clearNumber();
            return this;
        }

        /**
         * <code>string number = 2;</code>
         */
        public Builder setNumberBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNumberBytes(value);
            return this;
        }

        /**
         * <code>string expirationDate = 3;</code>
         */
        @Override
        public String getExpirationDate() {
            return instance.getExpirationDate();
        }

        /**
         * <code>string expirationDate = 3;</code>
         */
        @Override
        public ByteString
        getExpirationDateBytes() {
            return instance.getExpirationDateBytes();
        }

        /**
         * <code>string expirationDate = 3;</code>
         */
        public Builder setExpirationDate(
                String value) {
            copyOnWrite();
            instance.setExpirationDate(value);
            return this;
        }

        /**
         * <code>string expirationDate = 3;</code>
         */
        public Builder clearExpirationDate() {
            copyOnWrite();
            instance.clearExpirationDate();
            return this;
        }

        /**
         * <code>string expirationDate = 3;</code>
         */
        public Builder setExpirationDateBytes(
                ByteString value) {
            copyOnWrite();
            instance.setExpirationDateBytes(value);
            return this;
        }

        /**
         * <code>string barcode = 4;</code>
         */
        @Override
        public String getBarcode() {
            return instance.getBarcode();
        }

        /**
         * <code>string barcode = 4;</code>
         */
        @Override
        public ByteString
        getBarcodeBytes() {
            return instance.getBarcodeBytes();
        }

        /**
         * <code>string barcode = 4;</code>
         */
        public Builder setBarcode(
                String value) {
            copyOnWrite();
            instance.setBarcode(value);
            return this;
        }

        /**
         * <code>string barcode = 4;</code>
         */
        public Builder clearBarcode() {
            copyOnWrite();
            instance.clearBarcode();
            return this;
        }

        /**
         * <code>string barcode = 4;</code>
         */
        public Builder setBarcodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBarcodeBytes(value);
            return this;
        }
    }

    private static final BoletoTicket DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BoletoTicket();
        GeneratedMessageLite.registerDefaultInstance(
                BoletoTicket.class, DEFAULT_INSTANCE);
    }

    public static BoletoTicket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BoletoTicket> PARSER;

    public static Parser<BoletoTicket> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
