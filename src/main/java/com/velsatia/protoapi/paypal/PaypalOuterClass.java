package com.velsatia.protoapi.paypal;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PaypalOuterClass {
    private PaypalOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface PayPalGetAddressDTOOrBuilder extends MessageLiteOrBuilder {
        String getAddressLine1();

        ByteString getAddressLine1Bytes();

        String getAddressLine2();

        ByteString getAddressLine2Bytes();

        String getAddressLine3();

        ByteString getAddressLine3Bytes();

        String getAdminArea1();

        ByteString getAdminArea1Bytes();

        String getAdminArea2();

        ByteString getAdminArea2Bytes();

        String getAdminArea3();

        ByteString getAdminArea3Bytes();

        String getAdminArea4();

        ByteString getAdminArea4Bytes();

        String getCountryCode();

        ByteString getCountryCodeBytes();

        String getPostalCode();

        ByteString getPostalCodeBytes();
    }

    public static final class PayPalGetAddressDTO extends GeneratedMessageLite<PayPalGetAddressDTO, PayPalGetAddressDTO.Builder> implements PayPalGetAddressDTOOrBuilder {
        public static final int ADDRESSLINE1_FIELD_NUMBER = 1;
        private String addressLine1_ = "";
        public static final int ADDRESSLINE2_FIELD_NUMBER = 2;
        private String addressLine2_ = "";
        public static final int ADDRESSLINE3_FIELD_NUMBER = 3;
        private String addressLine3_ = "";
        public static final int ADMINAREA1_FIELD_NUMBER = 4;
        private String adminArea1_ = "";
        public static final int ADMINAREA2_FIELD_NUMBER = 5;
        private String adminArea2_ = "";
        public static final int ADMINAREA3_FIELD_NUMBER = 6;
        private String adminArea3_ = "";
        public static final int ADMINAREA4_FIELD_NUMBER = 7;
        private String adminArea4_ = "";
        public static final int COUNTRYCODE_FIELD_NUMBER = 8;
        private String countryCode_ = "";
        public static final int POSTALCODE_FIELD_NUMBER = 9;
        private String postalCode_ = "";
        private static final PayPalGetAddressDTO DEFAULT_INSTANCE = new PayPalGetAddressDTO();
        private static volatile Parser<PayPalGetAddressDTO> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(PayPalGetAddressDTO.class, DEFAULT_INSTANCE);
        }

        private PayPalGetAddressDTO() {
        }

        public String getAddressLine1() {
            return this.addressLine1_;
        }

        public ByteString getAddressLine1Bytes() {
            return ByteString.copyFromUtf8(this.addressLine1_);
        }

        private void setAddressLine1(String value) {
            Objects.requireNonNull(value);
            this.addressLine1_ = value;
        }

        private void clearAddressLine1() {
            this.addressLine1_ = getDefaultInstance().getAddressLine1();
        }

        private void setAddressLine1Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.addressLine1_ = value.toStringUtf8();
        }

        public String getAddressLine2() {
            return this.addressLine2_;
        }

        public ByteString getAddressLine2Bytes() {
            return ByteString.copyFromUtf8(this.addressLine2_);
        }

        private void setAddressLine2(String value) {
            Objects.requireNonNull(value);
            this.addressLine2_ = value;
        }

        private void clearAddressLine2() {
            this.addressLine2_ = getDefaultInstance().getAddressLine2();
        }

        private void setAddressLine2Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.addressLine2_ = value.toStringUtf8();
        }

        public String getAddressLine3() {
            return this.addressLine3_;
        }

        public ByteString getAddressLine3Bytes() {
            return ByteString.copyFromUtf8(this.addressLine3_);
        }

        private void setAddressLine3(String value) {
            Objects.requireNonNull(value);
            this.addressLine3_ = value;
        }

        private void clearAddressLine3() {
            this.addressLine3_ = getDefaultInstance().getAddressLine3();
        }

        private void setAddressLine3Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.addressLine3_ = value.toStringUtf8();
        }

        public String getAdminArea1() {
            return this.adminArea1_;
        }

        public ByteString getAdminArea1Bytes() {
            return ByteString.copyFromUtf8(this.adminArea1_);
        }

        private void setAdminArea1(String value) {
            Objects.requireNonNull(value);
            this.adminArea1_ = value;
        }

        private void clearAdminArea1() {
            this.adminArea1_ = getDefaultInstance().getAdminArea1();
        }

        private void setAdminArea1Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adminArea1_ = value.toStringUtf8();
        }

        public String getAdminArea2() {
            return this.adminArea2_;
        }

        public ByteString getAdminArea2Bytes() {
            return ByteString.copyFromUtf8(this.adminArea2_);
        }

        private void setAdminArea2(String value) {
            Objects.requireNonNull(value);
            this.adminArea2_ = value;
        }

        private void clearAdminArea2() {
            this.adminArea2_ = getDefaultInstance().getAdminArea2();
        }

        private void setAdminArea2Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adminArea2_ = value.toStringUtf8();
        }

        public String getAdminArea3() {
            return this.adminArea3_;
        }

        public ByteString getAdminArea3Bytes() {
            return ByteString.copyFromUtf8(this.adminArea3_);
        }

        private void setAdminArea3(String value) {
            Objects.requireNonNull(value);
            this.adminArea3_ = value;
        }

        private void clearAdminArea3() {
            this.adminArea3_ = getDefaultInstance().getAdminArea3();
        }

        private void setAdminArea3Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adminArea3_ = value.toStringUtf8();
        }

        public String getAdminArea4() {
            return this.adminArea4_;
        }

        public ByteString getAdminArea4Bytes() {
            return ByteString.copyFromUtf8(this.adminArea4_);
        }

        private void setAdminArea4(String value) {
            Objects.requireNonNull(value);
            this.adminArea4_ = value;
        }

        private void clearAdminArea4() {
            this.adminArea4_ = getDefaultInstance().getAdminArea4();
        }

        private void setAdminArea4Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adminArea4_ = value.toStringUtf8();
        }

        public String getCountryCode() {
            return this.countryCode_;
        }

        public ByteString getCountryCodeBytes() {
            return ByteString.copyFromUtf8(this.countryCode_);
        }

        private void setCountryCode(String value) {
            Objects.requireNonNull(value);
            this.countryCode_ = value;
        }

        private void clearCountryCode() {
            this.countryCode_ = getDefaultInstance().getCountryCode();
        }

        private void setCountryCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.countryCode_ = value.toStringUtf8();
        }

        public String getPostalCode() {
            return this.postalCode_;
        }

        public ByteString getPostalCodeBytes() {
            return ByteString.copyFromUtf8(this.postalCode_);
        }

        private void setPostalCode(String value) {
            Objects.requireNonNull(value);
            this.postalCode_ = value;
        }

        private void clearPostalCode() {
            this.postalCode_ = getDefaultInstance().getPostalCode();
        }

        private void setPostalCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.postalCode_ = value.toStringUtf8();
        }

        public static PayPalGetAddressDTO parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PayPalGetAddressDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PayPalGetAddressDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PayPalGetAddressDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PayPalGetAddressDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PayPalGetAddressDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PayPalGetAddressDTO parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PayPalGetAddressDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PayPalGetAddressDTO parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PayPalGetAddressDTO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PayPalGetAddressDTO parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PayPalGetAddressDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PayPalGetAddressDTO.Builder newBuilder() {
            return (PayPalGetAddressDTO.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static PayPalGetAddressDTO.Builder newBuilder(PayPalGetAddressDTO prototype) {
            return (PayPalGetAddressDTO.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PayPalGetAddressDTO();
                case NEW_BUILDER:
                    return new PayPalGetAddressDTO.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"addressLine1_", "addressLine2_", "addressLine3_", "adminArea1_", "adminArea2_", "adminArea3_", "adminArea4_", "countryCode_", "postalCode_"};
                    String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PayPalGetAddressDTO> parser = PARSER;
                    if (parser == null) {
                        synchronized(PayPalGetAddressDTO.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PayPalGetAddressDTO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PayPalGetAddressDTO> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static accessors through which the Builder mutates its instance.
        public static void setAddressLine12(PayPalGetAddressDTO message, String value) {
            message.setAddressLine1(value);
        }

        public static void clearAddressLine12(PayPalGetAddressDTO message) {
            message.clearAddressLine1();
        }

        public static void setAddressLine1Bytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setAddressLine1Bytes(value);
        }

        public static void setAddressLine22(PayPalGetAddressDTO message, String value) {
            message.setAddressLine2(value);
        }

        public static void clearAddressLine22(PayPalGetAddressDTO message) {
            message.clearAddressLine2();
        }

        public static void setAddressLine2Bytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setAddressLine2Bytes(value);
        }

        public static void setAddressLine32(PayPalGetAddressDTO message, String value) {
            message.setAddressLine3(value);
        }

        public static void clearAddressLine32(PayPalGetAddressDTO message) {
            message.clearAddressLine3();
        }

        public static void setAddressLine3Bytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setAddressLine3Bytes(value);
        }

        public static void setAdminArea12(PayPalGetAddressDTO message, String value) {
            message.setAdminArea1(value);
        }

        public static void clearAdminArea12(PayPalGetAddressDTO message) {
            message.clearAdminArea1();
        }

        public static void setAdminArea1Bytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setAdminArea1Bytes(value);
        }

        public static void setAdminArea22(PayPalGetAddressDTO message, String value) {
            message.setAdminArea2(value);
        }

        public static void clearAdminArea22(PayPalGetAddressDTO message) {
            message.clearAdminArea2();
        }

        public static void setAdminArea2Bytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setAdminArea2Bytes(value);
        }

        public static void setAdminArea32(PayPalGetAddressDTO message, String value) {
            message.setAdminArea3(value);
        }

        public static void clearAdminArea32(PayPalGetAddressDTO message) {
            message.clearAdminArea3();
        }

        public static void setAdminArea3Bytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setAdminArea3Bytes(value);
        }

        public static void setAdminArea42(PayPalGetAddressDTO message, String value) {
            message.setAdminArea4(value);
        }

        public static void clearAdminArea42(PayPalGetAddressDTO message) {
            message.clearAdminArea4();
        }

        public static void setAdminArea4Bytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setAdminArea4Bytes(value);
        }

        public static void setCountryCode2(PayPalGetAddressDTO message, String value) {
            message.setCountryCode(value);
        }

        public static void clearCountryCode2(PayPalGetAddressDTO message) {
            message.clearCountryCode();
        }

        public static void setCountryCodeBytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setCountryCodeBytes(value);
        }

        public static void setPostalCode2(PayPalGetAddressDTO message, String value) {
            message.setPostalCode(value);
        }

        public static void clearPostalCode2(PayPalGetAddressDTO message) {
            message.clearPostalCode();
        }

        public static void setPostalCodeBytes2(PayPalGetAddressDTO message, ByteString value) {
            message.setPostalCodeBytes(value);
        }

        public static PayPalGetAddressDTO defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PayPalGetAddressDTO, PayPalGetAddressDTO.Builder> implements PayPalGetAddressDTOOrBuilder {
            private Builder() {
                super(PayPalGetAddressDTO.defaultInstance());
            }

            public String getAddressLine1() {
                return this.instance.getAddressLine1();
            }

            public ByteString getAddressLine1Bytes() {
                return this.instance.getAddressLine1Bytes();
            }

            public PayPalGetAddressDTO.Builder setAddressLine1(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAddressLine12(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearAddressLine1() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearAddressLine12(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setAddressLine1Bytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAddressLine1Bytes2(this.instance, value);
                return this;
            }

            public String getAddressLine2() {
                return this.instance.getAddressLine2();
            }

            public ByteString getAddressLine2Bytes() {
                return this.instance.getAddressLine2Bytes();
            }

            public PayPalGetAddressDTO.Builder setAddressLine2(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAddressLine22(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearAddressLine2() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearAddressLine22(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setAddressLine2Bytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAddressLine2Bytes2(this.instance, value);
                return this;
            }

            public String getAddressLine3() {
                return this.instance.getAddressLine3();
            }

            public ByteString getAddressLine3Bytes() {
                return this.instance.getAddressLine3Bytes();
            }

            public PayPalGetAddressDTO.Builder setAddressLine3(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAddressLine32(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearAddressLine3() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearAddressLine32(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setAddressLine3Bytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAddressLine3Bytes2(this.instance, value);
                return this;
            }

            public String getAdminArea1() {
                return this.instance.getAdminArea1();
            }

            public ByteString getAdminArea1Bytes() {
                return this.instance.getAdminArea1Bytes();
            }

            public PayPalGetAddressDTO.Builder setAdminArea1(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea12(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearAdminArea1() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearAdminArea12(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setAdminArea1Bytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea1Bytes2(this.instance, value);
                return this;
            }

            public String getAdminArea2() {
                return this.instance.getAdminArea2();
            }

            public ByteString getAdminArea2Bytes() {
                return this.instance.getAdminArea2Bytes();
            }

            public PayPalGetAddressDTO.Builder setAdminArea2(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea22(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearAdminArea2() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearAdminArea22(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setAdminArea2Bytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea2Bytes2(this.instance, value);
                return this;
            }

            public String getAdminArea3() {
                return this.instance.getAdminArea3();
            }

            public ByteString getAdminArea3Bytes() {
                return this.instance.getAdminArea3Bytes();
            }

            public PayPalGetAddressDTO.Builder setAdminArea3(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea32(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearAdminArea3() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearAdminArea32(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setAdminArea3Bytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea3Bytes2(this.instance, value);
                return this;
            }

            public String getAdminArea4() {
                return this.instance.getAdminArea4();
            }

            public ByteString getAdminArea4Bytes() {
                return this.instance.getAdminArea4Bytes();
            }

            public PayPalGetAddressDTO.Builder setAdminArea4(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea42(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearAdminArea4() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearAdminArea42(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setAdminArea4Bytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setAdminArea4Bytes2(this.instance, value);
                return this;
            }

            public String getCountryCode() {
                return this.instance.getCountryCode();
            }

            public ByteString getCountryCodeBytes() {
                return this.instance.getCountryCodeBytes();
            }

            public PayPalGetAddressDTO.Builder setCountryCode(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setCountryCode2(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearCountryCode() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearCountryCode2(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setCountryCodeBytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setCountryCodeBytes2(this.instance, value);
                return this;
            }

            public String getPostalCode() {
                return this.instance.getPostalCode();
            }

            public ByteString getPostalCodeBytes() {
                return this.instance.getPostalCodeBytes();
            }

            public PayPalGetAddressDTO.Builder setPostalCode(String value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setPostalCode2(this.instance, value);
                return this;
            }

            public PayPalGetAddressDTO.Builder clearPostalCode() {
                this.copyOnWrite();
                PayPalGetAddressDTO.clearPostalCode2(this.instance);
                return this;
            }

            public PayPalGetAddressDTO.Builder setPostalCodeBytes(ByteString value) {
                this.copyOnWrite();
                PayPalGetAddressDTO.setPostalCodeBytes2(this.instance, value);
                return this;
            }
        }
    }

    public interface PayPalQueryInfoDetailDTOOrBuilder extends MessageLiteOrBuilder {
        boolean hasPaypalAddress();

        PayPalGetAddressDTO getPaypalAddress();

        String getCurrencyCode();

        ByteString getCurrencyCodeBytes();

        String getAmount();

        ByteString getAmountBytes();

        String getPayerGivenName();

        ByteString getPayerGivenNameBytes();

        String getPayerSurName();

        ByteString getPayerSurNameBytes();

        String getPayerEmailAddress();

        ByteString getPayerEmailAddressBytes();

        String getPayerId();

        ByteString getPayerIdBytes();

        String getPayerCountryCode();

        ByteString getPayerCountryCodeBytes();

        String getFullName();

        ByteString getFullNameBytes();

        String getPhoneNumber();

        ByteString getPhoneNumberBytes();
    }

    public static final class PayPalQueryInfoDetailDTO extends GeneratedMessageLite<PayPalQueryInfoDetailDTO, PayPalQueryInfoDetailDTO.Builder> implements PayPalQueryInfoDetailDTOOrBuilder {
        public static final int PAYPALADDRESS_FIELD_NUMBER = 1;
        private PayPalGetAddressDTO paypalAddress_;
        public static final int CURRENCYCODE_FIELD_NUMBER = 2;
        private String currencyCode_ = "";
        public static final int AMOUNT_FIELD_NUMBER = 3;
        private String amount_ = "";
        public static final int PAYERGIVENNAME_FIELD_NUMBER = 4;
        private String payerGivenName_ = "";
        public static final int PAYERSURNAME_FIELD_NUMBER = 5;
        private String payerSurName_ = "";
        public static final int PAYEREMAILADDRESS_FIELD_NUMBER = 6;
        private String payerEmailAddress_ = "";
        public static final int PAYERID_FIELD_NUMBER = 7;
        private String payerId_ = "";
        public static final int PAYERCOUNTRYCODE_FIELD_NUMBER = 8;
        private String payerCountryCode_ = "";
        public static final int FULLNAME_FIELD_NUMBER = 9;
        private String fullName_ = "";
        public static final int PHONENUMBER_FIELD_NUMBER = 10;
        private String phoneNumber_ = "";
        private static final PayPalQueryInfoDetailDTO DEFAULT_INSTANCE = new PayPalQueryInfoDetailDTO();
        private static volatile Parser<PayPalQueryInfoDetailDTO> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(PayPalQueryInfoDetailDTO.class, DEFAULT_INSTANCE);
        }

        private PayPalQueryInfoDetailDTO() {
        }

        public boolean hasPaypalAddress() {
            return this.paypalAddress_ != null;
        }

        public PayPalGetAddressDTO getPaypalAddress() {
            return this.paypalAddress_ == null ? PayPalGetAddressDTO.getDefaultInstance() : this.paypalAddress_;
        }

        private void setPaypalAddress(PayPalGetAddressDTO value) {
            Objects.requireNonNull(value);
            this.paypalAddress_ = value;
        }

        private void mergePaypalAddress(PayPalGetAddressDTO value) {
            Objects.requireNonNull(value);
            if (this.paypalAddress_ != null && this.paypalAddress_ != PayPalGetAddressDTO.getDefaultInstance()) {
                this.paypalAddress_ = PayPalGetAddressDTO.newBuilder(this.paypalAddress_).mergeFrom(value).buildPartial();
            } else {
                this.paypalAddress_ = value;
            }

        }

        private void clearPaypalAddress() {
            this.paypalAddress_ = null;
        }

        public String getCurrencyCode() {
            return this.currencyCode_;
        }

        public ByteString getCurrencyCodeBytes() {
            return ByteString.copyFromUtf8(this.currencyCode_);
        }

        private void setCurrencyCode(String value) {
            Objects.requireNonNull(value);
            this.currencyCode_ = value;
        }

        private void clearCurrencyCode() {
            this.currencyCode_ = getDefaultInstance().getCurrencyCode();
        }

        private void setCurrencyCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.currencyCode_ = value.toStringUtf8();
        }

        public String getAmount() {
            return this.amount_;
        }

        public ByteString getAmountBytes() {
            return ByteString.copyFromUtf8(this.amount_);
        }

        private void setAmount(String value) {
            Objects.requireNonNull(value);
            this.amount_ = value;
        }

        private void clearAmount() {
            this.amount_ = getDefaultInstance().getAmount();
        }

        private void setAmountBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.amount_ = value.toStringUtf8();
        }

        public String getPayerGivenName() {
            return this.payerGivenName_;
        }

        public ByteString getPayerGivenNameBytes() {
            return ByteString.copyFromUtf8(this.payerGivenName_);
        }

        private void setPayerGivenName(String value) {
            Objects.requireNonNull(value);
            this.payerGivenName_ = value;
        }

        private void clearPayerGivenName() {
            this.payerGivenName_ = getDefaultInstance().getPayerGivenName();
        }

        private void setPayerGivenNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payerGivenName_ = value.toStringUtf8();
        }

        public String getPayerSurName() {
            return this.payerSurName_;
        }

        public ByteString getPayerSurNameBytes() {
            return ByteString.copyFromUtf8(this.payerSurName_);
        }

        private void setPayerSurName(String value) {
            Objects.requireNonNull(value);
            this.payerSurName_ = value;
        }

        private void clearPayerSurName() {
            this.payerSurName_ = getDefaultInstance().getPayerSurName();
        }

        private void setPayerSurNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payerSurName_ = value.toStringUtf8();
        }

        public String getPayerEmailAddress() {
            return this.payerEmailAddress_;
        }

        public ByteString getPayerEmailAddressBytes() {
            return ByteString.copyFromUtf8(this.payerEmailAddress_);
        }

        private void setPayerEmailAddress(String value) {
            Objects.requireNonNull(value);
            this.payerEmailAddress_ = value;
        }

        private void clearPayerEmailAddress() {
            this.payerEmailAddress_ = getDefaultInstance().getPayerEmailAddress();
        }

        private void setPayerEmailAddressBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payerEmailAddress_ = value.toStringUtf8();
        }

        public String getPayerId() {
            return this.payerId_;
        }

        public ByteString getPayerIdBytes() {
            return ByteString.copyFromUtf8(this.payerId_);
        }

        private void setPayerId(String value) {
            Objects.requireNonNull(value);
            this.payerId_ = value;
        }

        private void clearPayerId() {
            this.payerId_ = getDefaultInstance().getPayerId();
        }

        private void setPayerIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payerId_ = value.toStringUtf8();
        }

        public String getPayerCountryCode() {
            return this.payerCountryCode_;
        }

        public ByteString getPayerCountryCodeBytes() {
            return ByteString.copyFromUtf8(this.payerCountryCode_);
        }

        private void setPayerCountryCode(String value) {
            Objects.requireNonNull(value);
            this.payerCountryCode_ = value;
        }

        private void clearPayerCountryCode() {
            this.payerCountryCode_ = getDefaultInstance().getPayerCountryCode();
        }

        private void setPayerCountryCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payerCountryCode_ = value.toStringUtf8();
        }

        public String getFullName() {
            return this.fullName_;
        }

        public ByteString getFullNameBytes() {
            return ByteString.copyFromUtf8(this.fullName_);
        }

        private void setFullName(String value) {
            Objects.requireNonNull(value);
            this.fullName_ = value;
        }

        private void clearFullName() {
            this.fullName_ = getDefaultInstance().getFullName();
        }

        private void setFullNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.fullName_ = value.toStringUtf8();
        }

        public String getPhoneNumber() {
            return this.phoneNumber_;
        }

        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(this.phoneNumber_);
        }

        private void setPhoneNumber(String value) {
            Objects.requireNonNull(value);
            this.phoneNumber_ = value;
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        private void setPhoneNumberBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.phoneNumber_ = value.toStringUtf8();
        }

        public static PayPalQueryInfoDetailDTO parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PayPalQueryInfoDetailDTO parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PayPalQueryInfoDetailDTO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PayPalQueryInfoDetailDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PayPalQueryInfoDetailDTO.Builder newBuilder() {
            return (PayPalQueryInfoDetailDTO.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static PayPalQueryInfoDetailDTO.Builder newBuilder(PayPalQueryInfoDetailDTO prototype) {
            return (PayPalQueryInfoDetailDTO.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PayPalQueryInfoDetailDTO();
                case NEW_BUILDER:
                    return new PayPalQueryInfoDetailDTO.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"paypalAddress_", "currencyCode_", "amount_", "payerGivenName_", "payerSurName_", "payerEmailAddress_", "payerId_", "payerCountryCode_", "fullName_", "phoneNumber_"};
                    String info = "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PayPalQueryInfoDetailDTO> parser = PARSER;
                    if (parser == null) {
                        synchronized(PayPalQueryInfoDetailDTO.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PayPalQueryInfoDetailDTO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PayPalQueryInfoDetailDTO> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static accessors through which the Builder mutates its instance.
        public static void setPaypalAddress2(PayPalQueryInfoDetailDTO message, PayPalGetAddressDTO value) {
            message.setPaypalAddress(value);
        }

        public static void mergePaypalAddress2(PayPalQueryInfoDetailDTO message, PayPalGetAddressDTO value) {
            message.mergePaypalAddress(value);
        }

        public static void clearPaypalAddress2(PayPalQueryInfoDetailDTO message) {
            message.clearPaypalAddress();
        }

        public static void setCurrencyCode2(PayPalQueryInfoDetailDTO message, String value) {
            message.setCurrencyCode(value);
        }

        public static void clearCurrencyCode2(PayPalQueryInfoDetailDTO message) {
            message.clearCurrencyCode();
        }

        public static void setCurrencyCodeBytes2(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setCurrencyCodeBytes(value);
        }

        public static void setAmount4(PayPalQueryInfoDetailDTO message, String value) {
            message.setAmount(value);
        }

        public static void clearAmount4(PayPalQueryInfoDetailDTO message) {
            message.clearAmount();
        }

        public static void setAmountBytes4(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setAmountBytes(value);
        }

        public static void setPayerGivenName2(PayPalQueryInfoDetailDTO message, String value) {
            message.setPayerGivenName(value);
        }

        public static void clearPayerGivenName2(PayPalQueryInfoDetailDTO message) {
            message.clearPayerGivenName();
        }

        public static void setPayerGivenNameBytes2(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setPayerGivenNameBytes(value);
        }

        public static void setPayerSurName2(PayPalQueryInfoDetailDTO message, String value) {
            message.setPayerSurName(value);
        }

        public static void clearPayerSurName2(PayPalQueryInfoDetailDTO message) {
            message.clearPayerSurName();
        }

        public static void setPayerSurNameBytes2(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setPayerSurNameBytes(value);
        }

        public static void setPayerEmailAddress2(PayPalQueryInfoDetailDTO message, String value) {
            message.setPayerEmailAddress(value);
        }

        public static void clearPayerEmailAddress2(PayPalQueryInfoDetailDTO message) {
            message.clearPayerEmailAddress();
        }

        public static void setPayerEmailAddressBytes2(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setPayerEmailAddressBytes(value);
        }

        public static void setPayerId2(PayPalQueryInfoDetailDTO message, String value) {
            message.setPayerId(value);
        }

        public static void clearPayerId2(PayPalQueryInfoDetailDTO message) {
            message.clearPayerId();
        }

        public static void setPayerIdBytes2(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setPayerIdBytes(value);
        }

        public static void setPayerCountryCode2(PayPalQueryInfoDetailDTO message, String value) {
            message.setPayerCountryCode(value);
        }

        public static void clearPayerCountryCode2(PayPalQueryInfoDetailDTO message) {
            message.clearPayerCountryCode();
        }

        public static void setPayerCountryCodeBytes2(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setPayerCountryCodeBytes(value);
        }

        public static void setFullName2(PayPalQueryInfoDetailDTO message, String value) {
            message.setFullName(value);
        }

        public static void clearFullName2(PayPalQueryInfoDetailDTO message) {
            message.clearFullName();
        }

        public static void setFullNameBytes2(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setFullNameBytes(value);
        }

        public static void setPhoneNumber3(PayPalQueryInfoDetailDTO message, String value) {
            message.setPhoneNumber(value);
        }

        public static void clearPhoneNumber3(PayPalQueryInfoDetailDTO message) {
            message.clearPhoneNumber();
        }

        public static void setPhoneNumberBytes3(PayPalQueryInfoDetailDTO message, ByteString value) {
            message.setPhoneNumberBytes(value);
        }

        public static PayPalQueryInfoDetailDTO defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PayPalQueryInfoDetailDTO, PayPalQueryInfoDetailDTO.Builder> implements PayPalQueryInfoDetailDTOOrBuilder {
            private Builder() {
                super(PayPalQueryInfoDetailDTO.defaultInstance());
            }

            public boolean hasPaypalAddress() {
                return this.instance.hasPaypalAddress();
            }

            public PayPalGetAddressDTO getPaypalAddress() {
                return this.instance.getPaypalAddress();
            }

            public PayPalQueryInfoDetailDTO.Builder setPaypalAddress(PayPalGetAddressDTO value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPaypalAddress2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setPaypalAddress(PayPalGetAddressDTO.Builder builderForValue) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPaypalAddress2(this.instance, builderForValue.build());
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder mergePaypalAddress(PayPalGetAddressDTO value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.mergePaypalAddress2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearPaypalAddress() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearPaypalAddress2(this.instance);
                return this;
            }

            public String getCurrencyCode() {
                return this.instance.getCurrencyCode();
            }

            public ByteString getCurrencyCodeBytes() {
                return this.instance.getCurrencyCodeBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setCurrencyCode(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setCurrencyCode2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearCurrencyCode() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearCurrencyCode2(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setCurrencyCodeBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setCurrencyCodeBytes2(this.instance, value);
                return this;
            }

            public String getAmount() {
                return this.instance.getAmount();
            }

            public ByteString getAmountBytes() {
                return this.instance.getAmountBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setAmount(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setAmount4(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearAmount() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearAmount4(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setAmountBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setAmountBytes4(this.instance, value);
                return this;
            }

            public String getPayerGivenName() {
                return this.instance.getPayerGivenName();
            }

            public ByteString getPayerGivenNameBytes() {
                return this.instance.getPayerGivenNameBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerGivenName(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerGivenName2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearPayerGivenName() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearPayerGivenName2(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerGivenNameBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerGivenNameBytes2(this.instance, value);
                return this;
            }

            public String getPayerSurName() {
                return this.instance.getPayerSurName();
            }

            public ByteString getPayerSurNameBytes() {
                return this.instance.getPayerSurNameBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerSurName(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerSurName2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearPayerSurName() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearPayerSurName2(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerSurNameBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerSurNameBytes2(this.instance, value);
                return this;
            }

            public String getPayerEmailAddress() {
                return this.instance.getPayerEmailAddress();
            }

            public ByteString getPayerEmailAddressBytes() {
                return this.instance.getPayerEmailAddressBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerEmailAddress(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerEmailAddress2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearPayerEmailAddress() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearPayerEmailAddress2(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerEmailAddressBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerEmailAddressBytes2(this.instance, value);
                return this;
            }

            public String getPayerId() {
                return this.instance.getPayerId();
            }

            public ByteString getPayerIdBytes() {
                return this.instance.getPayerIdBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerId(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerId2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearPayerId() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearPayerId2(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerIdBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerIdBytes2(this.instance, value);
                return this;
            }

            public String getPayerCountryCode() {
                return this.instance.getPayerCountryCode();
            }

            public ByteString getPayerCountryCodeBytes() {
                return this.instance.getPayerCountryCodeBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerCountryCode(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerCountryCode2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearPayerCountryCode() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearPayerCountryCode2(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setPayerCountryCodeBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPayerCountryCodeBytes2(this.instance, value);
                return this;
            }

            public String getFullName() {
                return this.instance.getFullName();
            }

            public ByteString getFullNameBytes() {
                return this.instance.getFullNameBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setFullName(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setFullName2(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearFullName() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearFullName2(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setFullNameBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setFullNameBytes2(this.instance, value);
                return this;
            }

            public String getPhoneNumber() {
                return this.instance.getPhoneNumber();
            }

            public ByteString getPhoneNumberBytes() {
                return this.instance.getPhoneNumberBytes();
            }

            public PayPalQueryInfoDetailDTO.Builder setPhoneNumber(String value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPhoneNumber3(this.instance, value);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder clearPhoneNumber() {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.clearPhoneNumber3(this.instance);
                return this;
            }

            public PayPalQueryInfoDetailDTO.Builder setPhoneNumberBytes(ByteString value) {
                this.copyOnWrite();
                PayPalQueryInfoDetailDTO.setPhoneNumberBytes3(this.instance, value);
                return this;
            }
        }
    }

    public interface GetPaypalInfoReqOrBuilder extends MessageLiteOrBuilder {
        int getAppId();

        String getTransactionId();

        ByteString getTransactionIdBytes();

        String getCurrency();

        ByteString getCurrencyBytes();

        String getAmount();

        ByteString getAmountBytes();
    }

    public static final class GetPaypalInfoReq extends GeneratedMessageLite<GetPaypalInfoReq, GetPaypalInfoReq.Builder> implements GetPaypalInfoReqOrBuilder {
        public static final int APPID_FIELD_NUMBER = 1;
        private int appId_;
        public static final int TRANSACTIONID_FIELD_NUMBER = 2;
        private String transactionId_ = "";
        public static final int CURRENCY_FIELD_NUMBER = 3;
        private String currency_ = "";
        public static final int AMOUNT_FIELD_NUMBER = 4;
        private String amount_ = "";
        private static final GetPaypalInfoReq DEFAULT_INSTANCE = new GetPaypalInfoReq();
        private static volatile Parser<GetPaypalInfoReq> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(GetPaypalInfoReq.class, DEFAULT_INSTANCE);
        }

        private GetPaypalInfoReq() {
        }

        public int getAppId() {
            return this.appId_;
        }

        private void setAppId(int value) {
            this.appId_ = value;
        }

        private void clearAppId() {
            this.appId_ = 0;
        }

        public String getTransactionId() {
            return this.transactionId_;
        }

        public ByteString getTransactionIdBytes() {
            return ByteString.copyFromUtf8(this.transactionId_);
        }

        private void setTransactionId(String value) {
            Objects.requireNonNull(value);
            this.transactionId_ = value;
        }

        private void clearTransactionId() {
            this.transactionId_ = getDefaultInstance().getTransactionId();
        }

        private void setTransactionIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.transactionId_ = value.toStringUtf8();
        }

        public String getCurrency() {
            return this.currency_;
        }

        public ByteString getCurrencyBytes() {
            return ByteString.copyFromUtf8(this.currency_);
        }

        private void setCurrency(String value) {
            Objects.requireNonNull(value);
            this.currency_ = value;
        }

        private void clearCurrency() {
            this.currency_ = getDefaultInstance().getCurrency();
        }

        private void setCurrencyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.currency_ = value.toStringUtf8();
        }

        public String getAmount() {
            return this.amount_;
        }

        public ByteString getAmountBytes() {
            return ByteString.copyFromUtf8(this.amount_);
        }

        private void setAmount(String value) {
            Objects.requireNonNull(value);
            this.amount_ = value;
        }

        private void clearAmount() {
            this.amount_ = getDefaultInstance().getAmount();
        }

        private void setAmountBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.amount_ = value.toStringUtf8();
        }

        public static GetPaypalInfoReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPaypalInfoReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPaypalInfoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPaypalInfoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPaypalInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPaypalInfoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPaypalInfoReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPaypalInfoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPaypalInfoReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPaypalInfoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPaypalInfoReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPaypalInfoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPaypalInfoReq.Builder newBuilder() {
            return (GetPaypalInfoReq.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static GetPaypalInfoReq.Builder newBuilder(GetPaypalInfoReq prototype) {
            return (GetPaypalInfoReq.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetPaypalInfoReq();
                case NEW_BUILDER:
                    return new GetPaypalInfoReq.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"appId_", "transactionId_", "currency_", "amount_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetPaypalInfoReq> parser = PARSER;
                    if (parser == null) {
                        synchronized(GetPaypalInfoReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static GetPaypalInfoReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetPaypalInfoReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static accessors through which the Builder mutates its instance.
        public static void setAppId2(GetPaypalInfoReq message, int value) {
            message.setAppId(value);
        }

        public static void clearAppId2(GetPaypalInfoReq message) {
            message.clearAppId();
        }

        public static void setTransactionId2(GetPaypalInfoReq message, String value) {
            message.setTransactionId(value);
        }

        public static void clearTransactionId2(GetPaypalInfoReq message) {
            message.clearTransactionId();
        }

        public static void setTransactionIdBytes2(GetPaypalInfoReq message, ByteString value) {
            message.setTransactionIdBytes(value);
        }

        public static void setCurrency5(GetPaypalInfoReq message, String value) {
            message.setCurrency(value);
        }

        public static void clearCurrency5(GetPaypalInfoReq message) {
            message.clearCurrency();
        }

        public static void setCurrencyBytes4(GetPaypalInfoReq message, ByteString value) {
            message.setCurrencyBytes(value);
        }

        public static void setAmount3(GetPaypalInfoReq message, String value) {
            message.setAmount(value);
        }

        public static void clearAmount3(GetPaypalInfoReq message) {
            message.clearAmount();
        }

        public static void setAmountBytes3(GetPaypalInfoReq message, ByteString value) {
            message.setAmountBytes(value);
        }

        public static GetPaypalInfoReq defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetPaypalInfoReq, GetPaypalInfoReq.Builder> implements GetPaypalInfoReqOrBuilder {
            private Builder() {
                super(GetPaypalInfoReq.defaultInstance());
            }

            public int getAppId() {
                return this.instance.getAppId();
            }

            public GetPaypalInfoReq.Builder setAppId(int value) {
                this.copyOnWrite();
                GetPaypalInfoReq.setAppId2(this.instance, value);
                return this;
            }

            public GetPaypalInfoReq.Builder clearAppId() {
                this.copyOnWrite();
                GetPaypalInfoReq.clearAppId2(this.instance);
                return this;
            }

            public String getTransactionId() {
                return this.instance.getTransactionId();
            }

            public ByteString getTransactionIdBytes() {
                return this.instance.getTransactionIdBytes();
            }

            public GetPaypalInfoReq.Builder setTransactionId(String value) {
                this.copyOnWrite();
                GetPaypalInfoReq.setTransactionId2(this.instance, value);
                return this;
            }

            public GetPaypalInfoReq.Builder clearTransactionId() {
                this.copyOnWrite();
                GetPaypalInfoReq.clearTransactionId2(this.instance);
                return this;
            }

            public GetPaypalInfoReq.Builder setTransactionIdBytes(ByteString value) {
                this.copyOnWrite();
                GetPaypalInfoReq.setTransactionIdBytes2(this.instance, value);
                return this;
            }

            public String getCurrency() {
                return this.instance.getCurrency();
            }

            public ByteString getCurrencyBytes() {
                return this.instance.getCurrencyBytes();
            }

            public GetPaypalInfoReq.Builder setCurrency(String value) {
                this.copyOnWrite();
                GetPaypalInfoReq.setCurrency5(this.instance, value);
                return this;
            }

            public GetPaypalInfoReq.Builder clearCurrency() {
                this.copyOnWrite();
                GetPaypalInfoReq.clearCurrency5(this.instance);
                return this;
            }

            public GetPaypalInfoReq.Builder setCurrencyBytes(ByteString value) {
                this.copyOnWrite();
                GetPaypalInfoReq.setCurrencyBytes4(this.instance, value);
                return this;
            }

            public String getAmount() {
                return this.instance.getAmount();
            }

            public ByteString getAmountBytes() {
                return this.instance.getAmountBytes();
            }

            public GetPaypalInfoReq.Builder setAmount(String value) {
                this.copyOnWrite();
                GetPaypalInfoReq.setAmount3(this.instance, value);
                return this;
            }

            public GetPaypalInfoReq.Builder clearAmount() {
                this.copyOnWrite();
                GetPaypalInfoReq.clearAmount3(this.instance);
                return this;
            }

            public GetPaypalInfoReq.Builder setAmountBytes(ByteString value) {
                this.copyOnWrite();
                GetPaypalInfoReq.setAmountBytes3(this.instance, value);
                return this;
            }
        }
    }

    public interface GetPaypalInfoFakeRespOrBuilder extends MessageLiteOrBuilder {
        boolean hasResult();

        Result getResult();

        boolean hasData();

        PayPalQueryInfoDetailDTO getData();
    }

    public static final class GetPaypalInfoFakeResp extends GeneratedMessageLite<GetPaypalInfoFakeResp, GetPaypalInfoFakeResp.Builder> implements GetPaypalInfoFakeRespOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        private Result result_;
        public static final int DATA_FIELD_NUMBER = 2;
        private PayPalQueryInfoDetailDTO data_;
        private static final GetPaypalInfoFakeResp DEFAULT_INSTANCE = new GetPaypalInfoFakeResp();
        private static volatile Parser<GetPaypalInfoFakeResp> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(GetPaypalInfoFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetPaypalInfoFakeResp() {
        }

        public boolean hasResult() {
            return this.result_ != null;
        }

        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            Objects.requireNonNull(value);
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            Objects.requireNonNull(value);
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }

        }

        private void clearResult() {
            this.result_ = null;
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public PayPalQueryInfoDetailDTO getData() {
            return this.data_ == null ? PayPalQueryInfoDetailDTO.getDefaultInstance() : this.data_;
        }

        private void setData(PayPalQueryInfoDetailDTO value) {
            Objects.requireNonNull(value);
            this.data_ = value;
        }

        private void mergeData(PayPalQueryInfoDetailDTO value) {
            Objects.requireNonNull(value);
            if (this.data_ != null && this.data_ != PayPalQueryInfoDetailDTO.getDefaultInstance()) {
                this.data_ = PayPalQueryInfoDetailDTO.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }

        }

        private void clearData() {
            this.data_ = null;
        }

        public static GetPaypalInfoFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPaypalInfoFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPaypalInfoFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPaypalInfoFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPaypalInfoFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPaypalInfoFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPaypalInfoFakeResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPaypalInfoFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPaypalInfoFakeResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPaypalInfoFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPaypalInfoFakeResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPaypalInfoFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPaypalInfoFakeResp.Builder newBuilder() {
            return (GetPaypalInfoFakeResp.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static GetPaypalInfoFakeResp.Builder newBuilder(GetPaypalInfoFakeResp prototype) {
            return (GetPaypalInfoFakeResp.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetPaypalInfoFakeResp();
                case NEW_BUILDER:
                    return new GetPaypalInfoFakeResp.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"result_", "data_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetPaypalInfoFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized(GetPaypalInfoFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static GetPaypalInfoFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetPaypalInfoFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static accessors through which the Builder mutates its instance.
        public static void setResult3(GetPaypalInfoFakeResp message, Result value) {
            message.setResult(value);
        }

        public static void mergeResult3(GetPaypalInfoFakeResp message, Result value) {
            message.mergeResult(value);
        }

        public static void clearResult3(GetPaypalInfoFakeResp message) {
            message.clearResult();
        }

        public static void setData4(GetPaypalInfoFakeResp message, PayPalQueryInfoDetailDTO value) {
            message.setData(value);
        }

        public static void mergeData4(GetPaypalInfoFakeResp message, PayPalQueryInfoDetailDTO value) {
            message.mergeData(value);
        }

        public static void clearData4(GetPaypalInfoFakeResp message) {
            message.clearData();
        }

        public static GetPaypalInfoFakeResp defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetPaypalInfoFakeResp, GetPaypalInfoFakeResp.Builder> implements GetPaypalInfoFakeRespOrBuilder {
            private Builder() {
                super(GetPaypalInfoFakeResp.defaultInstance());
            }

            public boolean hasResult() {
                return this.instance.hasResult();
            }

            public Result getResult() {
                return this.instance.getResult();
            }

            public GetPaypalInfoFakeResp.Builder setResult(Result value) {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.setResult3(this.instance, value);
                return this;
            }

            public GetPaypalInfoFakeResp.Builder setResult(Result.Builder builderForValue) {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.setResult3(this.instance, builderForValue.build());
                return this;
            }

            public GetPaypalInfoFakeResp.Builder mergeResult(Result value) {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.mergeResult3(this.instance, value);
                return this;
            }

            public GetPaypalInfoFakeResp.Builder clearResult() {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.clearResult3(this.instance);
                return this;
            }

            public boolean hasData() {
                return this.instance.hasData();
            }

            public PayPalQueryInfoDetailDTO getData() {
                return this.instance.getData();
            }

            public GetPaypalInfoFakeResp.Builder setData(PayPalQueryInfoDetailDTO value) {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.setData4(this.instance, value);
                return this;
            }

            public GetPaypalInfoFakeResp.Builder setData(PayPalQueryInfoDetailDTO.Builder builderForValue) {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.setData4(this.instance, builderForValue.build());
                return this;
            }

            public GetPaypalInfoFakeResp.Builder mergeData(PayPalQueryInfoDetailDTO value) {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.mergeData4(this.instance, value);
                return this;
            }

            public GetPaypalInfoFakeResp.Builder clearData() {
                this.copyOnWrite();
                GetPaypalInfoFakeResp.clearData4(this.instance);
                return this;
            }
        }
    }

    public interface BindResultRespOrBuilder extends MessageLiteOrBuilder {
        boolean getBind();
    }

    public static final class BindResultResp extends GeneratedMessageLite<BindResultResp, BindResultResp.Builder> implements BindResultRespOrBuilder {
        public static final int BIND_FIELD_NUMBER = 1;
        private boolean bind_;
        private static final BindResultResp DEFAULT_INSTANCE = new BindResultResp();
        private static volatile Parser<BindResultResp> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(BindResultResp.class, DEFAULT_INSTANCE);
        }

        private BindResultResp() {
        }

        public boolean getBind() {
            return this.bind_;
        }

        private void setBind(boolean value) {
            this.bind_ = value;
        }

        private void clearBind() {
            this.bind_ = false;
        }

        public static BindResultResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BindResultResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BindResultResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BindResultResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BindResultResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BindResultResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BindResultResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BindResultResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BindResultResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BindResultResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BindResultResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BindResultResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BindResultResp.Builder newBuilder() {
            return (BindResultResp.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static BindResultResp.Builder newBuilder(BindResultResp prototype) {
            return (BindResultResp.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BindResultResp();
                case NEW_BUILDER:
                    return new BindResultResp.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bind_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BindResultResp> parser = PARSER;
                    if (parser == null) {
                        synchronized(BindResultResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static BindResultResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BindResultResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static accessors through which the Builder mutates its instance.
        public static void setBind2(BindResultResp message, boolean value) {
            message.setBind(value);
        }

        public static void clearBind2(BindResultResp message) {
            message.clearBind();
        }

        public static BindResultResp defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BindResultResp, BindResultResp.Builder> implements BindResultRespOrBuilder {
            private Builder() {
                super(BindResultResp.defaultInstance());
            }

            public boolean getBind() {
                return this.instance.getBind();
            }

            public BindResultResp.Builder setBind(boolean value) {
                this.copyOnWrite();
                BindResultResp.setBind2(this.instance, value);
                return this;
            }

            public BindResultResp.Builder clearBind() {
                this.copyOnWrite();
                BindResultResp.clearBind2(this.instance);
                return this;
            }
        }
    }

    public interface GetBindResultFakeRespOrBuilder extends MessageLiteOrBuilder {
        boolean hasResult();

        Result getResult();

        boolean hasData();

        BindResultResp getData();
    }

    public static final class GetBindResultFakeResp extends GeneratedMessageLite<GetBindResultFakeResp, GetBindResultFakeResp.Builder> implements GetBindResultFakeRespOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        private Result result_;
        public static final int DATA_FIELD_NUMBER = 2;
        private BindResultResp data_;
        private static final GetBindResultFakeResp DEFAULT_INSTANCE = new GetBindResultFakeResp();
        private static volatile Parser<GetBindResultFakeResp> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(GetBindResultFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetBindResultFakeResp() {
        }

        public boolean hasResult() {
            return this.result_ != null;
        }

        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            Objects.requireNonNull(value);
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            Objects.requireNonNull(value);
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }

        }

        private void clearResult() {
            this.result_ = null;
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public BindResultResp getData() {
            return this.data_ == null ? BindResultResp.getDefaultInstance() : this.data_;
        }

        private void setData(BindResultResp value) {
            Objects.requireNonNull(value);
            this.data_ = value;
        }

        private void mergeData(BindResultResp value) {
            Objects.requireNonNull(value);
            if (this.data_ != null && this.data_ != BindResultResp.getDefaultInstance()) {
                this.data_ = BindResultResp.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }

        }

        private void clearData() {
            this.data_ = null;
        }

        public static GetBindResultFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetBindResultFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetBindResultFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetBindResultFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetBindResultFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetBindResultFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetBindResultFakeResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetBindResultFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetBindResultFakeResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetBindResultFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetBindResultFakeResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetBindResultFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetBindResultFakeResp.Builder newBuilder() {
            return (GetBindResultFakeResp.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static GetBindResultFakeResp.Builder newBuilder(GetBindResultFakeResp prototype) {
            return (GetBindResultFakeResp.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetBindResultFakeResp();
                case NEW_BUILDER:
                    return new GetBindResultFakeResp.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"result_", "data_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetBindResultFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized(GetBindResultFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static GetBindResultFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetBindResultFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static accessors through which the Builder mutates its instance.
        public static void setResult2(GetBindResultFakeResp message, Result value) {
            message.setResult(value);
        }

        public static void mergeResult2(GetBindResultFakeResp message, Result value) {
            message.mergeResult(value);
        }

        public static void clearResult2(GetBindResultFakeResp message) {
            message.clearResult();
        }

        public static void setData2(GetBindResultFakeResp message, BindResultResp value) {
            message.setData(value);
        }

        public static void mergeData2(GetBindResultFakeResp message, BindResultResp value) {
            message.mergeData(value);
        }

        public static void clearData2(GetBindResultFakeResp message) {
            message.clearData();
        }

        public static GetBindResultFakeResp defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetBindResultFakeResp, GetBindResultFakeResp.Builder> implements GetBindResultFakeRespOrBuilder {
            private Builder() {
                super(GetBindResultFakeResp.defaultInstance());
            }

            public boolean hasResult() {
                return this.instance.hasResult();
            }

            public Result getResult() {
                return this.instance.getResult();
            }

            public GetBindResultFakeResp.Builder setResult(Result value) {
                this.copyOnWrite();
                GetBindResultFakeResp.setResult2(this.instance, value);
                return this;
            }

            public GetBindResultFakeResp.Builder setResult(Result.Builder builderForValue) {
                this.copyOnWrite();
                GetBindResultFakeResp.setResult2(this.instance, builderForValue.build());
                return this;
            }

            public GetBindResultFakeResp.Builder mergeResult(Result value) {
                this.copyOnWrite();
                GetBindResultFakeResp.mergeResult2(this.instance, value);
                return this;
            }

            public GetBindResultFakeResp.Builder clearResult() {
                this.copyOnWrite();
                GetBindResultFakeResp.clearResult2(this.instance);
                return this;
            }

            public boolean hasData() {
                return this.instance.hasData();
            }

            public BindResultResp getData() {
                return this.instance.getData();
            }

            public GetBindResultFakeResp.Builder setData(BindResultResp value) {
                this.copyOnWrite();
                GetBindResultFakeResp.setData2(this.instance, value);
                return this;
            }

            public GetBindResultFakeResp.Builder setData(BindResultResp.Builder builderForValue) {
                this.copyOnWrite();
                GetBindResultFakeResp.setData2(this.instance, builderForValue.build());
                return this;
            }

            public GetBindResultFakeResp.Builder mergeData(BindResultResp value) {
                this.copyOnWrite();
                GetBindResultFakeResp.mergeData2(this.instance, value);
                return this;
            }

            public GetBindResultFakeResp.Builder clearData() {
                this.copyOnWrite();
                GetBindResultFakeResp.clearData2(this.instance);
                return this;
            }
        }
    }

    public interface GetBindResultReqOrBuilder extends MessageLiteOrBuilder {
        boolean hasData();

        Empty getData();
    }

    public static final class GetBindResultReq extends GeneratedMessageLite<GetBindResultReq, GetBindResultReq.Builder> implements GetBindResultReqOrBuilder {
        public static final int DATA_FIELD_NUMBER = 1;
        private Empty data_;
        private static final GetBindResultReq DEFAULT_INSTANCE = new GetBindResultReq();
        private static volatile Parser<GetBindResultReq> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(GetBindResultReq.class, DEFAULT_INSTANCE);
        }

        private GetBindResultReq() {
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public Empty getData() {
            return this.data_ == null ? Empty.getDefaultInstance() : this.data_;
        }

        private void setData(Empty value) {
            Objects.requireNonNull(value);
            this.data_ = value;
        }

        private void mergeData(Empty value) {
            Objects.requireNonNull(value);
            if (this.data_ != null && this.data_ != Empty.getDefaultInstance()) {
                this.data_ = Empty.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }

        }

        private void clearData() {
            this.data_ = null;
        }

        public static GetBindResultReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetBindResultReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetBindResultReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetBindResultReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetBindResultReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetBindResultReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetBindResultReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetBindResultReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetBindResultReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetBindResultReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetBindResultReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetBindResultReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetBindResultReq.Builder newBuilder() {
            return (GetBindResultReq.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static GetBindResultReq.Builder newBuilder(GetBindResultReq prototype) {
            return (GetBindResultReq.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetBindResultReq();
                case NEW_BUILDER:
                    return new GetBindResultReq.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"data_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetBindResultReq> parser = PARSER;
                    if (parser == null) {
                        synchronized(GetBindResultReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static GetBindResultReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetBindResultReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static accessors through which the Builder mutates its instance.
        public static void setData3(GetBindResultReq message, Empty value) {
            message.setData(value);
        }

        public static void mergeData3(GetBindResultReq message, Empty value) {
            message.mergeData(value);
        }

        public static void clearData3(GetBindResultReq message) {
            message.clearData();
        }

        public static GetBindResultReq defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetBindResultReq, GetBindResultReq.Builder> implements GetBindResultReqOrBuilder {
            private Builder() {
                super(GetBindResultReq.defaultInstance());
            }

            public boolean hasData() {
                return this.instance.hasData();
            }

            public Empty getData() {
                return this.instance.getData();
            }

            public GetBindResultReq.Builder setData(Empty value) {
                this.copyOnWrite();
                GetBindResultReq.setData3(this.instance, value);
                return this;
            }

            public GetBindResultReq.Builder setData(Empty.Builder builderForValue) {
                this.copyOnWrite();
                GetBindResultReq.setData3(this.instance, builderForValue.build());
                return this;
            }

            public GetBindResultReq.Builder mergeData(Empty value) {
                this.copyOnWrite();
                GetBindResultReq.mergeData3(this.instance, value);
                return this;
            }

            public GetBindResultReq.Builder clearData() {
                this.copyOnWrite();
                GetBindResultReq.clearData3(this.instance);
                return this;
            }
        }
    }
}
