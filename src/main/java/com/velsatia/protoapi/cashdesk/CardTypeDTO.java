package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CardTypeDTO extends GeneratedMessageLite<CardTypeDTO, CardTypeDTO.Builder> implements CardTypeDTOOrBuilder {
    public static final int CARDBIN_FIELD_NUMBER = 5;
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LOGOURL_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 3;
    private static final CardTypeDTO DEFAULT_INSTANCE = new CardTypeDTO();
    private static volatile Parser<CardTypeDTO> PARSER;
    private Internal.ProtobufList<String> cardbin_;
    private String code_;
    private long id_;
    private String logoUrl_;
    private String name_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CardTypeDTO.class, DEFAULT_INSTANCE);
    }

    private void setId(long id) {
        this.id_ = id;
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void setCode(String str) {
        Objects.requireNonNull(str);
        this.code_ = str;
    }

    private void clearCode() {
        this.code_ = getDefaultInstance().getCode();
    }

    private void setCodeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.code_ = byteString.toStringUtf8();
    }

    private void setName(String str) {
        Objects.requireNonNull(str);
        this.name_ = str;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setLogoUrl(String str) {
        Objects.requireNonNull(str);
        this.logoUrl_ = str;
    }

    private void clearLogoUrl() {
        this.logoUrl_ = getDefaultInstance().getLogoUrl();
    }

    private void setLogoUrlBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.logoUrl_ = byteString.toStringUtf8();
    }

    private void setCardbin(int i, String str) {
        Objects.requireNonNull(str);
        ensureCardbinIsMutable();
        this.cardbin_.set(i, str);
    }

    private void addCardbin(String str) {
        Objects.requireNonNull(str);
        ensureCardbinIsMutable();
        this.cardbin_.add(str);
    }

    private void addAllCardbin(Iterable<String> iterable) {
        ensureCardbinIsMutable();
        AbstractMessageLite.addAll(iterable, this.cardbin_);
    }

    private void clearCardbin() {
        this.cardbin_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addCardbinBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        ensureCardbinIsMutable();
        this.cardbin_.add(byteString.toStringUtf8());
    }

    private CardTypeDTO() {
        String str = "";
        this.code_ = str;
        this.name_ = str;
        this.logoUrl_ = str;
        this.cardbin_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public long getId() {
        return this.id_;
    }

    @Override
    public String getCode() {
        return this.code_;
    }

    @Override
    public ByteString getCodeBytes() {
        return ByteString.copyFromUtf8(this.code_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getLogoUrl() {
        return this.logoUrl_;
    }

    @Override
    public ByteString getLogoUrlBytes() {
        return ByteString.copyFromUtf8(this.logoUrl_);
    }

    @Override
    public List<String> getCardbinList() {
        return this.cardbin_;
    }

    @Override
    public int getCardbinCount() {
        return this.cardbin_.size();
    }

    @Override
    public String getCardbin(int i) {
        return this.cardbin_.get(i);
    }

    @Override
    public ByteString getCardbinBytes(int i) {
        return ByteString.copyFromUtf8(this.cardbin_.get(i));
    }

    private void ensureCardbinIsMutable() {
        if (!this.cardbin_.isModifiable()) {
            this.cardbin_ = GeneratedMessageLite.mutableCopy(this.cardbin_);
        }
    }

    public static CardTypeDTO parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CardTypeDTO parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CardTypeDTO parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CardTypeDTO parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CardTypeDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CardTypeDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CardTypeDTO parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CardTypeDTO parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CardTypeDTO parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CardTypeDTO parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CardTypeDTO parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CardTypeDTO parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CardTypeDTO cardTypeDTO) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(cardTypeDTO);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object argument, Object extraArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CardTypeDTO();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"id_", "code_", "name_", "logoUrl_", "cardbin_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u021a", objects);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser<CardTypeDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (CardTypeDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static CardTypeDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CardTypeDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CardTypeDTO, Builder> implements CardTypeDTOOrBuilder {
        @Override
        public long getId() {
            return this.instance.getId();
        }

        public Builder setId(long id) {
            copyOnWrite();
            this.instance.setId(id);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            this.instance.clearId();
            return this;
        }

        @Override
        public String getCode() {
            return this.instance.getCode();
        }

        @Override
        public ByteString getCodeBytes() {
            return this.instance.getCodeBytes();
        }

        public Builder setCode(String str) {
            copyOnWrite();
            this.instance.setCode(str);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            this.instance.clearCode();
            return this;
        }

        public Builder setCodeBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setCodeBytes(byteString);
            return this;
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        public Builder setName(String str) {
            copyOnWrite();
            this.instance.setName(str);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            this.instance.clearName();
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setNameBytes(byteString);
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

        public Builder setLogoUrl(String str) {
            copyOnWrite();
            this.instance.setLogoUrl(str);
            return this;
        }

        public Builder clearLogoUrl() {
            copyOnWrite();
            this.instance.clearLogoUrl();
            return this;
        }

        public Builder setLogoUrlBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setLogoUrlBytes(byteString);
            return this;
        }

        @Override
        public List<String> getCardbinList() {
            return Collections.unmodifiableList(((CardTypeDTO) this.instance).getCardbinList());
        }

        @Override
        public int getCardbinCount() {
            return this.instance.getCardbinCount();
        }

        @Override
        public String getCardbin(int i) {
            return this.instance.getCardbin(i);
        }

        @Override
        public ByteString getCardbinBytes(int i) {
            return this.instance.getCardbinBytes(i);
        }

        public Builder setCardbin(int i, String str) {
            copyOnWrite();
            this.instance.setCardbin(i, str);
            return this;
        }

        public Builder addCardbin(String str) {
            copyOnWrite();
            this.instance.addCardbin(str);
            return this;
        }

        public Builder addAllCardbin(Iterable<String> iterable) {
            copyOnWrite();
            this.instance.addAllCardbin(iterable);
            return this;
        }

        public Builder clearCardbin() {
            copyOnWrite();
            this.instance.clearCardbin();
            return this;
        }

        public Builder addCardbinBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.addCardbinBytes(byteString);
            return this;
        }

        private Builder() {
            super(CardTypeDTO.DEFAULT_INSTANCE);
        }
    }
}
