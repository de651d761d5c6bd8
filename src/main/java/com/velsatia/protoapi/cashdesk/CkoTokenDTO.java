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

public final class CkoTokenDTO extends
        GeneratedMessageLite<CkoTokenDTO, CkoTokenDTO.Builder> implements CkoTokenDTOOrBuilder {
    public static final int BIN_FIELD_NUMBER = 4;
    private static final CkoTokenDTO DEFAULT_INSTANCE;
    public static final int EXPIRYMONTH_FIELD_NUMBER = 8;
    public static final int EXPIRYYEAR_FIELD_NUMBER = 9;
    public static final int ISSUERCOUNTRY_FIELD_NUMBER = 6;
    public static final int LAST4_FIELD_NUMBER = 5;
    private static volatile Parser<CkoTokenDTO> PARSER = null;
    public static final int SCHEME_FIELD_NUMBER = 3;
    public static final int TOKENFORMAT_FIELD_NUMBER = 7;
    public static final int TOKEN_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private String bin_ = "";
    private String expiryMonth_ = "";
    private String expiryYear_ = "";
    private String issuerCountry_ = "";
    private String last4_ = "";
    private String scheme_ = "";
    private String token_ = "";
    private String tokenFormat_ = "";
    private String type_ = "";

    public static final class Builder extends
            GeneratedMessageLite.Builder<CkoTokenDTO, Builder> implements CkoTokenDTOOrBuilder {
        private Builder() {
            super(CkoTokenDTO.defaultInstance());
        }

        @Override
        public String getType() {
            return this.instance.getType();
        }

        @Override
        public ByteString getTypeBytes() {
            return this.instance.getTypeBytes();
        }

        public Builder setType(String value) {
            copyOnWrite();
            CkoTokenDTO.setType(this.instance, value);
            return this;
        }

        public Builder setTypeBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setTypeBytes(this.instance, value);
            return this;
        }

        @Override
        public String getToken() {
            return this.instance.getToken();
        }

        @Override
        public ByteString getTokenBytes() {
            return this.instance.getTokenBytes();
        }

        public Builder setToken(String value) {
            copyOnWrite();
            CkoTokenDTO.setToken(this.instance, value);
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            CkoTokenDTO.clearToken(this.instance);
            return this;
        }

        public Builder setTokenBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setTokenBytes(this.instance, value);
            return this;
        }

        @Override
        public String getScheme() {
            return this.instance.getScheme();
        }

        @Override
        public ByteString getSchemeBytes() {
            return this.instance.getSchemeBytes();
        }

        public Builder setScheme(String value) {
            copyOnWrite();
            CkoTokenDTO.setScheme(this.instance, value);
            return this;
        }

        public Builder clearScheme() {
            copyOnWrite();
            CkoTokenDTO.clearScheme(this.instance);
            return this;
        }

        public Builder setSchemeBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setSchemeBytes(this.instance, value);
            return this;
        }

        @Override
        public String getBin() {
            return this.instance.getBin();
        }

        @Override
        public ByteString getBinBytes() {
            return this.instance.getBinBytes();
        }

        public Builder setBin(String value) {
            copyOnWrite();
            CkoTokenDTO.setBin(this.instance, value);
            return this;
        }

        public Builder clearBin() {
            copyOnWrite();
            CkoTokenDTO.clearBin(this.instance);
            return this;
        }

        public Builder setBinBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setBinBytes(this.instance, value);
            return this;
        }

        @Override
        public String getLast4() {
            return this.instance.getLast4();
        }

        @Override
        public ByteString getLast4Bytes() {
            return this.instance.getLast4Bytes();
        }

        public Builder setLast4(String value) {
            copyOnWrite();
            CkoTokenDTO.setLast4(this.instance, value);
            return this;
        }

        public Builder clearLast4() {
            copyOnWrite();
            CkoTokenDTO.clearLast4(this.instance);
            return this;
        }

        public Builder setLast4Bytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setLast4Bytes(this.instance, value);
            return this;
        }

        @Override
        public String getIssuerCountry() {
            return this.instance.getIssuerCountry();
        }

        @Override
        public ByteString getIssuerCountryBytes() {
            return this.instance.getIssuerCountryBytes();
        }

        public Builder setIssuerCountry(String value) {
            copyOnWrite();
            CkoTokenDTO.setIssuerCountry(this.instance, value);
            return this;
        }

        public Builder clearIssuerCountry() {
            copyOnWrite();
            CkoTokenDTO.clearIssuerCountry(this.instance);
            return this;
        }

        public Builder setIssuerCountryBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setIssuerCountryBytes(this.instance, value);
            return this;
        }

        @Override
        public String getTokenFormat() {
            return this.instance.getTokenFormat();
        }

        @Override
        public ByteString getTokenFormatBytes() {
            return this.instance.getTokenFormatBytes();
        }

        public Builder setTokenFormat(String value) {
            copyOnWrite();
            CkoTokenDTO.setTokenFormat(this.instance, value);
            return this;
        }

        public Builder clearTokenFormat() {
            copyOnWrite();
            CkoTokenDTO.clearTokenFormat(this.instance);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            CkoTokenDTO.clearType(this.instance);
            return this;
        }

        public Builder setTokenFormatBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setTokenFormatBytes(this.instance, value);
            return this;
        }

        @Override
        public String getExpiryMonth() {
            return this.instance.getExpiryMonth();
        }

        @Override
        public ByteString getExpiryMonthBytes() {
            return this.instance.getExpiryMonthBytes();
        }

        public Builder setExpiryMonth(String value) {
            copyOnWrite();
            CkoTokenDTO.setExpiryMonth(this.instance, value);
            return this;
        }

        public Builder clearExpiryMonth() {
            copyOnWrite();
            CkoTokenDTO.clearExpiryMonth(this.instance);
            return this;
        }

        public Builder setExpiryMonthBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setExpiryMonthBytes(this.instance, value);
            return this;
        }

        @Override
        public String getExpiryYear() {
            return this.instance.getExpiryYear();
        }

        @Override
        public ByteString getExpiryYearBytes() {
            return this.instance.getExpiryYearBytes();
        }

        public Builder setExpiryYear(String value) {
            copyOnWrite();
            CkoTokenDTO.setExpiryYear(this.instance, value);
            return this;
        }

        public Builder clearExpiryYear() {
            copyOnWrite();
            CkoTokenDTO.clearExpiryYear(this.instance);
            return this;
        }

        public Builder setExpiryYearBytes(ByteString value) {
            copyOnWrite();
            CkoTokenDTO.setExpiryYearBytes(this.instance, value);
            return this;
        }
    }

    private CkoTokenDTO() {
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    private void setType(String value) {
        Objects.requireNonNull(value);
        this.type_ = value;
    }

    private void setTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.type_ = value.toStringUtf8();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    public static void setType(CkoTokenDTO dto, String value) {
        dto.setType(value);
    }

    public static void setTypeBytes(CkoTokenDTO dto, ByteString value) {
        dto.setTypeBytes(value);
    }

    public static void clearType(CkoTokenDTO dto) {
        dto.clearType();
    }

    @Override
    public String getToken() {
        return this.token_;
    }

    @Override
    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String value) {
        Objects.requireNonNull(value);
        this.token_ = value;
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    public static void setToken(CkoTokenDTO dto, String value) {
        dto.setToken(value);
    }

    public static void clearToken(CkoTokenDTO dto) {
        dto.clearToken();
    }

    public static void setTokenBytes(CkoTokenDTO dto, ByteString value) {
        dto.setTokenBytes(value);
    }

    @Override
    public String getScheme() {
        return this.scheme_;
    }

    @Override
    public ByteString getSchemeBytes() {
        return ByteString.copyFromUtf8(this.scheme_);
    }

    private void setScheme(String value) {
        Objects.requireNonNull(value);
        this.scheme_ = value;
    }

    private void clearScheme() {
        this.scheme_ = getDefaultInstance().getScheme();
    }

    private void setSchemeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.scheme_ = value.toStringUtf8();
    }

    public static void setScheme(CkoTokenDTO dto, String value) {
        dto.setScheme(value);
    }

    public static void clearScheme(CkoTokenDTO dto) {
        dto.clearScheme();
    }

    public static void setSchemeBytes(CkoTokenDTO dto, ByteString value) {
        dto.setSchemeBytes(value);
    }

    @Override
    public String getBin() {
        return this.bin_;
    }

    @Override
    public ByteString getBinBytes() {
        return ByteString.copyFromUtf8(this.bin_);
    }

    private void setBin(String value) {
        Objects.requireNonNull(value);
        this.bin_ = value;
    }

    private void clearBin() {
        this.bin_ = getDefaultInstance().getBin();
    }

    private void setBinBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.bin_ = value.toStringUtf8();
    }

    public static void setBin(CkoTokenDTO dto, String value) {
        dto.setBin(value);
    }

    public static void clearBin(CkoTokenDTO dto) {
        dto.clearBin();
    }

    public static void setBinBytes(CkoTokenDTO dto, ByteString value) {
        dto.setBinBytes(value);
    }

    @Override
    public String getLast4() {
        return this.last4_;
    }

    @Override
    public ByteString getLast4Bytes() {
        return ByteString.copyFromUtf8(this.last4_);
    }

    private void setLast4(String value) {
        Objects.requireNonNull(value);
        this.last4_ = value;
    }

    private void clearLast4() {
        this.last4_ = getDefaultInstance().getLast4();
    }

    private void setLast4Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.last4_ = value.toStringUtf8();
    }

    public static void setLast4(CkoTokenDTO dto, String value) {
        dto.setLast4(value);
    }

    public static void clearLast4(CkoTokenDTO dto) {
        dto.clearLast4();
    }

    public static void setLast4Bytes(CkoTokenDTO dto, ByteString value) {
        dto.setLast4Bytes(value);
    }

    @Override
    public String getIssuerCountry() {
        return this.issuerCountry_;
    }

    @Override
    public ByteString getIssuerCountryBytes() {
        return ByteString.copyFromUtf8(this.issuerCountry_);
    }

    private void setIssuerCountry(String value) {
        Objects.requireNonNull(value);
        this.issuerCountry_ = value;
    }

    private void clearIssuerCountry() {
        this.issuerCountry_ = getDefaultInstance().getIssuerCountry();
    }

    private void setIssuerCountryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.issuerCountry_ = value.toStringUtf8();
    }

    public static void setIssuerCountry(CkoTokenDTO dto, String value) {
        dto.setIssuerCountry(value);
    }

    public static void clearIssuerCountry(CkoTokenDTO dto) {
        dto.clearIssuerCountry();
    }

    public static void setIssuerCountryBytes(CkoTokenDTO dto, ByteString value) {
        dto.setIssuerCountryBytes(value);
    }

    @Override
    public String getTokenFormat() {
        return this.tokenFormat_;
    }

    @Override
    public ByteString getTokenFormatBytes() {
        return ByteString.copyFromUtf8(this.tokenFormat_);
    }

    private void setTokenFormat(String value) {
        Objects.requireNonNull(value);
        this.tokenFormat_ = value;
    }

    private void clearTokenFormat() {
        this.tokenFormat_ = getDefaultInstance().getTokenFormat();
    }

    private void setTokenFormatBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.tokenFormat_ = value.toStringUtf8();
    }

    public static void setTokenFormat(CkoTokenDTO dto, String value) {
        dto.setTokenFormat(value);
    }

    public static void clearTokenFormat(CkoTokenDTO dto) {
        dto.clearTokenFormat();
    }

    public static void setTokenFormatBytes(CkoTokenDTO dto, ByteString value) {
        dto.setTokenFormatBytes(value);
    }

    @Override
    public String getExpiryMonth() {
        return this.expiryMonth_;
    }

    @Override
    public ByteString getExpiryMonthBytes() {
        return ByteString.copyFromUtf8(this.expiryMonth_);
    }

    private void setExpiryMonth(String value) {
        Objects.requireNonNull(value);
        this.expiryMonth_ = value;
    }

    private void clearExpiryMonth() {
        this.expiryMonth_ = getDefaultInstance().getExpiryMonth();
    }

    private void setExpiryMonthBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.expiryMonth_ = value.toStringUtf8();
    }

    public static void setExpiryMonth(CkoTokenDTO dto, String value) {
        dto.setExpiryMonth(value);
    }

    public static void clearExpiryMonth(CkoTokenDTO dto) {
        dto.clearExpiryMonth();
    }

    public static void setExpiryMonthBytes(CkoTokenDTO dto, ByteString value) {
        dto.setExpiryMonthBytes(value);
    }

    @Override
    public String getExpiryYear() {
        return this.expiryYear_;
    }

    @Override
    public ByteString getExpiryYearBytes() {
        return ByteString.copyFromUtf8(this.expiryYear_);
    }

    private void setExpiryYear(String value) {
        Objects.requireNonNull(value);
        this.expiryYear_ = value;
    }

    private void clearExpiryYear() {
        this.expiryYear_ = getDefaultInstance().getExpiryYear();
    }

    private void setExpiryYearBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.expiryYear_ = value.toStringUtf8();
    }

    public static void setExpiryYear(CkoTokenDTO dto, String value) {
        dto.setExpiryYear(value);
    }

    public static void clearExpiryYear(CkoTokenDTO dto) {
        dto.clearExpiryYear();
    }

    public static void setExpiryYearBytes(CkoTokenDTO dto, ByteString value) {
        dto.setExpiryYearBytes(value);
    }

    public static CkoTokenDTO parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CkoTokenDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CkoTokenDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CkoTokenDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CkoTokenDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CkoTokenDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CkoTokenDTO parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CkoTokenDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CkoTokenDTO parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CkoTokenDTO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CkoTokenDTO parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CkoTokenDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CkoTokenDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CkoTokenDTO();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\tȈ", new Object[]{"type_", "token_", "scheme_", "bin_", "last4_", "issuerCountry_", "tokenFormat_", "expiryMonth_", "expiryYear_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CkoTokenDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (CkoTokenDTO.class) {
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

    public static CkoTokenDTO defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CkoTokenDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CkoTokenDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        CkoTokenDTO defaultInstance = new CkoTokenDTO();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CkoTokenDTO.class, defaultInstance);
    }
}
