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

public final class GetPayMethodDetailDTO extends GeneratedMessageLite<GetPayMethodDetailDTO, GetPayMethodDetailDTO.Builder> implements GetPayMethodDetailDTOOrBuilder {
    public static final int CARDLIST_FIELD_NUMBER = 3;
    private static final GetPayMethodDetailDTO DEFAULT_INSTANCE;
    public static final int ORDERINFO_FIELD_NUMBER = 1;
    private static volatile Parser<GetPayMethodDetailDTO> PARSER = null;
    public static final int PAYNAMELIST_FIELD_NUMBER = 2;
    private OrderInfoDTO orderInfo_;
    private Internal.ProtobufList<PayNameDTO> payNameList_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<CardTypeDTO> cardList_ = GeneratedMessageLite.emptyProtobufList();

    private GetPayMethodDetailDTO() {
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public boolean hasOrderInfo() {
        if (this.orderInfo_ != null) {
            return true;
        }
        return false;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public OrderInfoDTO getOrderInfo() {
        OrderInfoDTO orderInfoDTO = this.orderInfo_;
        if (orderInfoDTO == null) {
            return OrderInfoDTO.getDefaultInstance();
        }
        return orderInfoDTO;
    }

    private void setOrderInfo(OrderInfoDTO orderInfoDTO) {
        Objects.requireNonNull(orderInfoDTO);
        this.orderInfo_ = orderInfoDTO;
    }

    private void mergeOrderInfo(OrderInfoDTO orderInfoDTO) {
        Objects.requireNonNull(orderInfoDTO);
        OrderInfoDTO orderInfoDTO2 = this.orderInfo_;
        if (orderInfoDTO2 == null || orderInfoDTO2 == OrderInfoDTO.getDefaultInstance()) {
            this.orderInfo_ = orderInfoDTO;
        } else {
            this.orderInfo_ = OrderInfoDTO.newBuilder(this.orderInfo_).mergeFrom(orderInfoDTO).buildPartial();
        }
    }

    private void clearOrderInfo() {
        this.orderInfo_ = null;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public List<PayNameDTO> getPayNameListList() {
        return this.payNameList_;
    }

    public List<? extends PayNameDTOOrBuilder> getPayNameListOrBuilderList() {
        return this.payNameList_;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public int getPayNameListCount() {
        return this.payNameList_.size();
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public PayNameDTO getPayNameList(int i) {
        return this.payNameList_.get(i);
    }

    public PayNameDTOOrBuilder getPayNameListOrBuilder(int i) {
        return this.payNameList_.get(i);
    }

    private void ensurePayNameListIsMutable() {
        if (!this.payNameList_.isModifiable()) {
            this.payNameList_ = GeneratedMessageLite.mutableCopy(this.payNameList_);
        }
    }

    private void setPayNameList(int i, PayNameDTO payNameDTO) {
        Objects.requireNonNull(payNameDTO);
        ensurePayNameListIsMutable();
        this.payNameList_.set(i, payNameDTO);
    }

    private void addPayNameList(PayNameDTO payNameDTO) {
        Objects.requireNonNull(payNameDTO);
        ensurePayNameListIsMutable();
        this.payNameList_.add(payNameDTO);
    }

    private void addPayNameList(int i, PayNameDTO payNameDTO) {
        Objects.requireNonNull(payNameDTO);
        ensurePayNameListIsMutable();
        this.payNameList_.add(i, payNameDTO);
    }

    private void addAllPayNameList(Iterable<? extends PayNameDTO> iterable) {
        ensurePayNameListIsMutable();
        AbstractMessageLite.addAll(iterable, this.payNameList_);
    }

    private void removePayNameList(int i) {
        ensurePayNameListIsMutable();
        this.payNameList_.remove(i);
    }

    private void clearPayNameList() {
        this.payNameList_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public List<CardTypeDTO> getCardListList() {
        return this.cardList_;
    }

    public List<? extends CardTypeDTOOrBuilder> getCardListOrBuilderList() {
        return this.cardList_;
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public int getCardListCount() {
        return this.cardList_.size();
    }

    @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
    public CardTypeDTO getCardList(int i) {
        return this.cardList_.get(i);
    }

    public CardTypeDTOOrBuilder getCardListOrBuilder(int i) {
        return this.cardList_.get(i);
    }

    private void ensureCardListIsMutable() {
        if (!this.cardList_.isModifiable()) {
            this.cardList_ = GeneratedMessageLite.mutableCopy(this.cardList_);
        }
    }

    private void setCardList(int i, CardTypeDTO cardTypeDTO) {
        Objects.requireNonNull(cardTypeDTO);
        ensureCardListIsMutable();
        this.cardList_.set(i, cardTypeDTO);
    }

    private void addCardList(CardTypeDTO cardTypeDTO) {
        Objects.requireNonNull(cardTypeDTO);
        ensureCardListIsMutable();
        this.cardList_.add(cardTypeDTO);
    }

    private void addCardList(int i, CardTypeDTO cardTypeDTO) {
        Objects.requireNonNull(cardTypeDTO);
        ensureCardListIsMutable();
        this.cardList_.add(i, cardTypeDTO);
    }

    private void addAllCardList(Iterable<? extends CardTypeDTO> iterable) {
        ensureCardListIsMutable();
        AbstractMessageLite.addAll(iterable, this.cardList_);
    }

    private void removeCardList(int i) {
        ensureCardListIsMutable();
        this.cardList_.remove(i);
    }

    private void clearCardList() {
        this.cardList_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static GetPayMethodDetailDTO parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetPayMethodDetailDTO parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetPayMethodDetailDTO parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetPayMethodDetailDTO parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetPayMethodDetailDTO parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetPayMethodDetailDTO parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetPayMethodDetailDTO parseFrom(InputStream inputStream) throws IOException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPayMethodDetailDTO parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetPayMethodDetailDTO parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPayMethodDetailDTO parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetPayMethodDetailDTO parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetPayMethodDetailDTO parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetPayMethodDetailDTO) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPayMethodDetailDTO getPayMethodDetailDTO) {
        return DEFAULT_INSTANCE.createBuilder(getPayMethodDetailDTO);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetPayMethodDetailDTO();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\t\u0002\u001b\u0003\u001b", new Object[]{"orderInfo_", "payNameList_", PayNameDTO.class, "cardList_", CardTypeDTO.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetPayMethodDetailDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPayMethodDetailDTO.class) {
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

    static {
        GetPayMethodDetailDTO getPayMethodDetailDTO = new GetPayMethodDetailDTO();
        DEFAULT_INSTANCE = getPayMethodDetailDTO;
        GeneratedMessageLite.registerDefaultInstance(GetPayMethodDetailDTO.class, getPayMethodDetailDTO);
    }

    public static GetPayMethodDetailDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetPayMethodDetailDTO, Builder> implements GetPayMethodDetailDTOOrBuilder {
        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public CardTypeDTO getCardList(int i) {
            return ((GetPayMethodDetailDTO) this.instance).getCardList(i);
        }

        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public int getCardListCount() {
            return ((GetPayMethodDetailDTO) this.instance).getCardListCount();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public List<CardTypeDTO> getCardListList() {
            return Collections.unmodifiableList(((GetPayMethodDetailDTO) this.instance).getCardListList());
        }

        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public OrderInfoDTO getOrderInfo() {
            return ((GetPayMethodDetailDTO) this.instance).getOrderInfo();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public PayNameDTO getPayNameList(int i) {
            return ((GetPayMethodDetailDTO) this.instance).getPayNameList(i);
        }

        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public int getPayNameListCount() {
            return ((GetPayMethodDetailDTO) this.instance).getPayNameListCount();
        }

        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public List<PayNameDTO> getPayNameListList() {
            return Collections.unmodifiableList(((GetPayMethodDetailDTO) this.instance).getPayNameListList());
        }

        @Override // com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTOOrBuilder
        public boolean hasOrderInfo() {
            return ((GetPayMethodDetailDTO) this.instance).hasOrderInfo();
        }

        private Builder() {
            super(GetPayMethodDetailDTO.DEFAULT_INSTANCE);
        }

        public Builder setOrderInfo(OrderInfoDTO orderInfoDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).setOrderInfo(orderInfoDTO);
            return this;
        }

        public Builder setOrderInfo(OrderInfoDTO.Builder builder) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).setOrderInfo(builder.build());
            return this;
        }

        public Builder mergeOrderInfo(OrderInfoDTO orderInfoDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).mergeOrderInfo(orderInfoDTO);
            return this;
        }

        public Builder clearOrderInfo() {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).clearOrderInfo();
            return this;
        }

        public Builder setPayNameList(int i, PayNameDTO payNameDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).setPayNameList(i, payNameDTO);
            return this;
        }

        public Builder setPayNameList(int i, PayNameDTO.Builder builder) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).setPayNameList(i, builder.build());
            return this;
        }

        public Builder addPayNameList(PayNameDTO payNameDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addPayNameList(payNameDTO);
            return this;
        }

        public Builder addPayNameList(int i, PayNameDTO payNameDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addPayNameList(i, payNameDTO);
            return this;
        }

        public Builder addPayNameList(PayNameDTO.Builder builder) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addPayNameList(builder.build());
            return this;
        }

        public Builder addPayNameList(int i, PayNameDTO.Builder builder) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addPayNameList(i, builder.build());
            return this;
        }

        public Builder addAllPayNameList(Iterable<? extends PayNameDTO> iterable) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addAllPayNameList(iterable);
            return this;
        }

        public Builder removePayNameList(int i) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).removePayNameList(i);
            return this;
        }

        public Builder clearPayNameList() {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).clearPayNameList();
            return this;
        }

        public Builder setCardList(int i, CardTypeDTO cardTypeDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).setCardList(i, cardTypeDTO);
            return this;
        }

        public Builder setCardList(int i, CardTypeDTO.Builder builder) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).setCardList(i, builder.build());
            return this;
        }

        public Builder addCardList(CardTypeDTO cardTypeDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addCardList(cardTypeDTO);
            return this;
        }

        public Builder addCardList(int i, CardTypeDTO cardTypeDTO) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addCardList(i, cardTypeDTO);
            return this;
        }

        public Builder addCardList(CardTypeDTO.Builder builder) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addCardList(builder.build());
            return this;
        }

        public Builder addCardList(int i, CardTypeDTO.Builder builder) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addCardList(i, builder.build());
            return this;
        }

        public Builder addAllCardList(Iterable<? extends CardTypeDTO> iterable) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).addAllCardList(iterable);
            return this;
        }

        public Builder removeCardList(int i) {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).removeCardList(i);
            return this;
        }

        public Builder clearCardList() {
            copyOnWrite();
            ((GetPayMethodDetailDTO) this.instance).clearCardList();
            return this;
        }
    }
}
