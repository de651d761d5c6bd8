package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.CurrencyDTO;
import com.velsatia.protoapi.common.CurrencyDTOOrBuilder;
import com.velsatia.protoapi.common.FormTypeEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PayTypeEnum;
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PayNameDTO extends
        GeneratedMessageLite<PayNameDTO, PayNameDTO.Builder> implements
        PayNameDTOOrBuilder {
    private PayNameDTO() {
        payNameId_ = "";
        promptText_ = "";
        logoUrl_ = "";
        bankList_ = GeneratedMessageLite.emptyProtobufList();
        cardList_ = GeneratedMessageLite.emptyProtobufList();
        currencyList_ = GeneratedMessageLite.emptyProtobufList();
        taxCodeOrIdCard_ = "";
        installments_ = GeneratedMessageLite.emptyProtobufList();
        formText_ = GeneratedMessageLite.emptyProtobufList();
        payNameCodeStr_ = "";
        payChannel_ = "";
    }

    public static final int PAYNAMEID_FIELD_NUMBER = 1;

    private String payNameId_;

    @Override
    public String getPayNameId() {
        return payNameId_;
    }

    @Override
    public ByteString getPayNameIdBytes() {
        return ByteString.copyFromUtf8(payNameId_);
    }

    private void setPayNameId(String value) {
        Objects.requireNonNull(value);

        payNameId_ = value;
    }

    private void clearPayNameId() {

        payNameId_ = getDefaultInstance().getPayNameId();
    }

    private void setPayNameIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        payNameId_ = value.toStringUtf8();
    }

    public static final int PAYNAMECODE_FIELD_NUMBER = 2;

    private int payNameCode_;

    @Override
    public int getPayNameCodeValue() {
        return payNameCode_;
    }

    @Override
    public PayNameEnum getPayNameCode() {
        PayNameEnum result = PayNameEnum.forNumber(payNameCode_);
        return result == null ? PayNameEnum.UNRECOGNIZED : result;
    }

    private void setPayNameCodeValue(int value) {
        payNameCode_ = value;
    }

    private void setPayNameCode(PayNameEnum value) {
        payNameCode_ = value.getNumber();
    }

    private void clearPayNameCode() {

        payNameCode_ = 0;
    }

    public static final int DEFAULTPAYNAME_FIELD_NUMBER = 3;

    private boolean defaultPayName_;

    @Override
    public boolean getDefaultPayName() {
        return defaultPayName_;
    }

    private void setDefaultPayName(boolean value) {

        defaultPayName_ = value;
    }

    private void clearDefaultPayName() {

        defaultPayName_ = false;
    }

    public static final int PROMPTTEXT_FIELD_NUMBER = 4;

    private String promptText_;

    @Override
    public String getPromptText() {
        return promptText_;
    }

    @Override
    public ByteString getPromptTextBytes() {
        return ByteString.copyFromUtf8(promptText_);
    }

    private void setPromptText(String value) {
        Objects.requireNonNull(value);

        promptText_ = value;
    }

    private void clearPromptText() {

        promptText_ = getDefaultInstance().getPromptText();
    }

    private void setPromptTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        promptText_ = value.toStringUtf8();
    }

    public static final int LOGOURL_FIELD_NUMBER = 5;

    private String logoUrl_;

    @Override
    public String getLogoUrl() {
        return logoUrl_;
    }

    @Override
    public ByteString getLogoUrlBytes() {
        return ByteString.copyFromUtf8(logoUrl_);
    }

    private void setLogoUrl(String value) {
        Objects.requireNonNull(value);

        logoUrl_ = value;
    }

    private void clearLogoUrl() {

        logoUrl_ = getDefaultInstance().getLogoUrl();
    }

    private void setLogoUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        logoUrl_ = value.toStringUtf8();
    }

    public static final int BANKLIST_FIELD_NUMBER = 6;

    private Internal.ProtobufList<BankInfo> bankList_;

    @Override
    public List<BankInfo> getBankListList() {
        return bankList_;
    }

    public List<? extends BankInfoOrBuilder> getBankListOrBuilderList() {
        return bankList_;
    }

    @Override
    public int getBankListCount() {
        return bankList_.size();
    }

    @Override
    public BankInfo getBankList(int index) {
        return bankList_.get(index);
    }

    public BankInfoOrBuilder getBankListOrBuilder(int index) {
        return bankList_.get(index);
    }

    private void ensureBankListIsMutable() {
        Internal.ProtobufList<BankInfo> tmp = bankList_;
        if (!tmp.isModifiable()) {
            bankList_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setBankList(int index, BankInfo value) {
        Objects.requireNonNull(value);
        ensureBankListIsMutable();
        bankList_.set(index, value);

    }

    private void addBankList(BankInfo value) {
        Objects.requireNonNull(value);
        ensureBankListIsMutable();
        bankList_.add(value);

    }

    private void addBankList(int index, BankInfo value) {
        Objects.requireNonNull(value);
        ensureBankListIsMutable();
        bankList_.add(index, value);

    }

    private void addAllBankList(
            Iterable<? extends BankInfo> values) {
        ensureBankListIsMutable();
        AbstractMessageLite.addAll(
                values, bankList_);

    }

    private void clearBankList() {
        bankList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeBankList(int index) {
        ensureBankListIsMutable();
        bankList_.remove(index);

    }

    public static final int CARDLIST_FIELD_NUMBER = 7;

    private Internal.ProtobufList<CardTypeDTO> cardList_;

    @Override
    public List<CardTypeDTO> getCardListList() {
        return cardList_;
    }

    public List<? extends CardTypeDTOOrBuilder> getCardListOrBuilderList() {
        return cardList_;
    }

    @Override
    public int getCardListCount() {
        return cardList_.size();
    }

    @Override
    public CardTypeDTO getCardList(int index) {
        return cardList_.get(index);
    }

    public CardTypeDTOOrBuilder getCardListOrBuilder(int index) {
        return cardList_.get(index);
    }

    private void ensureCardListIsMutable() {
        Internal.ProtobufList<CardTypeDTO> tmp = cardList_;
        if (!tmp.isModifiable()) {
            cardList_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCardList(int index, CardTypeDTO value) {
        Objects.requireNonNull(value);
        ensureCardListIsMutable();
        cardList_.set(index, value);

    }

    private void addCardList(CardTypeDTO value) {
        Objects.requireNonNull(value);
        ensureCardListIsMutable();
        cardList_.add(value);

    }

    private void addCardList(int index, CardTypeDTO value) {
        Objects.requireNonNull(value);
        ensureCardListIsMutable();
        cardList_.add(index, value);

    }

    private void addAllCardList(
            Iterable<? extends CardTypeDTO> values) {
        ensureCardListIsMutable();
        AbstractMessageLite.addAll(
                values, cardList_);

    }

    private void clearCardList() {
        cardList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeCardList(int index) {
        ensureCardListIsMutable();
        cardList_.remove(index);

    }

    public static final int RISKSTATUS_FIELD_NUMBER = 8;

    private boolean riskStatus_;

    @Override
    public boolean getRiskStatus() {
        return riskStatus_;
    }

    private void setRiskStatus(boolean value) {

        riskStatus_ = value;
    }

    private void clearRiskStatus() {

        riskStatus_ = false;
    }

    public static final int CURRENCYLIST_FIELD_NUMBER = 9;

    private Internal.ProtobufList<CurrencyDTO> currencyList_;

    @Override
    public List<CurrencyDTO> getCurrencyListList() {
        return currencyList_;
    }

    public List<? extends CurrencyDTOOrBuilder> getCurrencyListOrBuilderList() {
        return currencyList_;
    }

    @Override
    public int getCurrencyListCount() {
        return currencyList_.size();
    }

    @Override
    public CurrencyDTO getCurrencyList(int index) {
        return currencyList_.get(index);
    }

    public CurrencyDTOOrBuilder getCurrencyListOrBuilder(int index) {
        return currencyList_.get(index);
    }

    private void ensureCurrencyListIsMutable() {
        Internal.ProtobufList<CurrencyDTO> tmp = currencyList_;
        if (!tmp.isModifiable()) {
            currencyList_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCurrencyList(int index, CurrencyDTO value) {
        Objects.requireNonNull(value);
        ensureCurrencyListIsMutable();
        currencyList_.set(index, value);

    }

    private void addCurrencyList(CurrencyDTO value) {
        Objects.requireNonNull(value);
        ensureCurrencyListIsMutable();
        currencyList_.add(value);

    }

    private void addCurrencyList(int index, CurrencyDTO value) {
        Objects.requireNonNull(value);
        ensureCurrencyListIsMutable();
        currencyList_.add(index, value);

    }

    private void addAllCurrencyList(
            Iterable<? extends CurrencyDTO> values) {
        ensureCurrencyListIsMutable();
        AbstractMessageLite.addAll(
                values, currencyList_);

    }

    private void clearCurrencyList() {
        currencyList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeCurrencyList(int index) {
        ensureCurrencyListIsMutable();
        currencyList_.remove(index);

    }

    public static final int REQUIRE3DS_FIELD_NUMBER = 10;

    private boolean require3Ds_;

    @Override
    public boolean getRequire3Ds() {
        return require3Ds_;
    }

    private void setRequire3Ds(boolean value) {

        require3Ds_ = value;
    }

    private void clearRequire3Ds() {

        require3Ds_ = false;
    }

    public static final int TAXCODEORIDCARDTYPEENUM_FIELD_NUMBER = 11;

    private int taxCodeOrIdCardTypeEnum_;

    @Override
    public int getTaxCodeOrIdCardTypeEnumValue() {
        return taxCodeOrIdCardTypeEnum_;
    }

    @Override
    public TaxCodeOrIdCardTypeEnum getTaxCodeOrIdCardTypeEnum() {
        TaxCodeOrIdCardTypeEnum result = TaxCodeOrIdCardTypeEnum.forNumber(taxCodeOrIdCardTypeEnum_);
        return result == null ? TaxCodeOrIdCardTypeEnum.UNRECOGNIZED : result;
    }

    private void setTaxCodeOrIdCardTypeEnumValue(int value) {
        taxCodeOrIdCardTypeEnum_ = value;
    }

    private void setTaxCodeOrIdCardTypeEnum(TaxCodeOrIdCardTypeEnum value) {
        taxCodeOrIdCardTypeEnum_ = value.getNumber();
    }

    private void clearTaxCodeOrIdCardTypeEnum() {

        taxCodeOrIdCardTypeEnum_ = 0;
    }

    public static final int TAXCODEORIDCARD_FIELD_NUMBER = 12;

    private String taxCodeOrIdCard_;

    @Override
    public String getTaxCodeOrIdCard() {
        return taxCodeOrIdCard_;
    }

    @Override
    public ByteString getTaxCodeOrIdCardBytes() {
        return ByteString.copyFromUtf8(taxCodeOrIdCard_);
    }

    private void setTaxCodeOrIdCard(String value) {
        Objects.requireNonNull(value);

        taxCodeOrIdCard_ = value;
    }

    private void clearTaxCodeOrIdCard() {

        taxCodeOrIdCard_ = getDefaultInstance().getTaxCodeOrIdCard();
    }

    private void setTaxCodeOrIdCardBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        taxCodeOrIdCard_ = value.toStringUtf8();
    }

    public static final int INSTALLMENTS_FIELD_NUMBER = 13;

    private Internal.ProtobufList<CalculateInstallmentDTO> installments_;

    @Override
    public List<CalculateInstallmentDTO> getInstallmentsList() {
        return installments_;
    }

    public List<? extends CalculateInstallmentDTOOrBuilder>
    getInstallmentsOrBuilderList() {
        return installments_;
    }

    @Override
    public int getInstallmentsCount() {
        return installments_.size();
    }

    @Override
    public CalculateInstallmentDTO getInstallments(int index) {
        return installments_.get(index);
    }

    public CalculateInstallmentDTOOrBuilder getInstallmentsOrBuilder(
            int index) {
        return installments_.get(index);
    }

    private void ensureInstallmentsIsMutable() {
        Internal.ProtobufList<CalculateInstallmentDTO> tmp = installments_;
        if (!tmp.isModifiable()) {
            installments_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setInstallments(
            int index, CalculateInstallmentDTO value) {
        Objects.requireNonNull(value);
        ensureInstallmentsIsMutable();
        installments_.set(index, value);

    }

    private void addInstallments(CalculateInstallmentDTO value) {
        Objects.requireNonNull(value);
        ensureInstallmentsIsMutable();
        installments_.add(value);

    }

    private void addInstallments(
            int index, CalculateInstallmentDTO value) {
        Objects.requireNonNull(value);
        ensureInstallmentsIsMutable();
        installments_.add(index, value);

    }

    private void addAllInstallments(
            Iterable<? extends CalculateInstallmentDTO> values) {
        ensureInstallmentsIsMutable();
        AbstractMessageLite.addAll(
                values, installments_);

    }

    private void clearInstallments() {
        installments_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeInstallments(int index) {
        ensureInstallmentsIsMutable();
        installments_.remove(index);

    }

    public static final int DISABLED_FIELD_NUMBER = 14;

    private boolean disabled_;

    @Override
    public boolean getDisabled() {
        return disabled_;
    }

    private void setDisabled(boolean value) {

        disabled_ = value;
    }

    private void clearDisabled() {

        disabled_ = false;
    }

    public static final int CODINFO_FIELD_NUMBER = 15;

    private CodInfo codInfo_;

    @Override
    public boolean hasCodInfo() {
        return codInfo_ != null;
    }

    @Override
    public CodInfo getCodInfo() {
        return codInfo_ == null ? CodInfo.getDefaultInstance() : codInfo_;
    }

    private void setCodInfo(CodInfo value) {
        Objects.requireNonNull(value);
        codInfo_ = value;

    }

    @SuppressWarnings("ReferenceEquality")
    private void mergeCodInfo(CodInfo value) {
        Objects.requireNonNull(value);
        if (codInfo_ != null &&
                codInfo_ != CodInfo.getDefaultInstance()) {
            codInfo_ =
                    CodInfo.newBuilder(codInfo_).mergeFrom(value).buildPartial();
        } else {
            codInfo_ = value;
        }

    }

    private void clearCodInfo() {
        codInfo_ = null;

    }

    public static final int FORMTYPE_FIELD_NUMBER = 16;

    private int formType_;

    @Override
    public int getFormTypeValue() {
        return formType_;
    }

    @Override
    public FormTypeEnum getFormType() {
        FormTypeEnum result = FormTypeEnum.forNumber(formType_);
        return result == null ? FormTypeEnum.UNRECOGNIZED : result;
    }

    private void setFormTypeValue(int value) {
        formType_ = value;
    }

    private void setFormType(FormTypeEnum value) {
        formType_ = value.getNumber();
    }

    private void clearFormType() {

        formType_ = 0;
    }

    public static final int PAYTYPE_FIELD_NUMBER = 17;

    private int payType_;

    @Override
    public int getPayTypeValue() {
        return payType_;
    }

    @Override
    public PayTypeEnum getPayType() {
        PayTypeEnum result = PayTypeEnum.forNumber(payType_);
        return result == null ? PayTypeEnum.UNRECOGNIZED : result;
    }

    private void setPayTypeValue(int value) {
        payType_ = value;
    }

    private void setPayType(PayTypeEnum value) {
        payType_ = value.getNumber();
    }

    private void clearPayType() {

        payType_ = 0;
    }

    public static final int FORMTEXT_FIELD_NUMBER = 18;

    private Internal.ProtobufList<FormTextDTO> formText_;

    @Override
    public List<FormTextDTO> getFormTextList() {
        return formText_;
    }

    public List<? extends FormTextDTOOrBuilder>
    getFormTextOrBuilderList() {
        return formText_;
    }

    @Override
    public int getFormTextCount() {
        return formText_.size();
    }

    @Override
    public FormTextDTO getFormText(int index) {
        return formText_.get(index);
    }

    public FormTextDTOOrBuilder getFormTextOrBuilder(
            int index) {
        return formText_.get(index);
    }

    private void ensureFormTextIsMutable() {
        Internal.ProtobufList<FormTextDTO> tmp = formText_;
        if (!tmp.isModifiable()) {
            formText_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setFormText(
            int index, FormTextDTO value) {
        Objects.requireNonNull(value);
        ensureFormTextIsMutable();
        formText_.set(index, value);

    }

    private void addFormText(FormTextDTO value) {
        Objects.requireNonNull(value);
        ensureFormTextIsMutable();
        formText_.add(value);

    }

    private void addFormText(
            int index, FormTextDTO value) {
        Objects.requireNonNull(value);
        ensureFormTextIsMutable();
        formText_.add(index, value);

    }

    private void addAllFormText(
            Iterable<? extends FormTextDTO> values) {
        ensureFormTextIsMutable();
        AbstractMessageLite.addAll(
                values, formText_);

    }

    private void clearFormText() {
        formText_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeFormText(int index) {
        ensureFormTextIsMutable();
        formText_.remove(index);

    }

    public static final int PAYNAMECODESTR_FIELD_NUMBER = 19;

    private String payNameCodeStr_;

    @Override
    public String getPayNameCodeStr() {
        return payNameCodeStr_;
    }

    @Override
    public ByteString getPayNameCodeStrBytes() {
        return ByteString.copyFromUtf8(payNameCodeStr_);
    }

    private void setPayNameCodeStr(String value) {
        Objects.requireNonNull(value);

        payNameCodeStr_ = value;
    }

    private void clearPayNameCodeStr() {

        payNameCodeStr_ = getDefaultInstance().getPayNameCodeStr();
    }

    private void setPayNameCodeStrBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        payNameCodeStr_ = value.toStringUtf8();
    }

    public static final int PAYCHANNEL_FIELD_NUMBER = 20;

    private String payChannel_;

    @Override
    public String getPayChannel() {
        return payChannel_;
    }

    @Override
    public ByteString getPayChannelBytes() {
        return ByteString.copyFromUtf8(payChannel_);
    }

    private void setPayChannel(String value) {
        Objects.requireNonNull(value);

        payChannel_ = value;
    }

    private void clearPayChannel() {

        payChannel_ = getDefaultInstance().getPayChannel();
    }

    private void setPayChannelBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        payChannel_ = value.toStringUtf8();
    }

    public static final int CLIENTPARAM_FIELD_NUMBER = 21;

    private PayChannelClientParam clientParam_;

    @Override
    public boolean hasClientParam() {
        return clientParam_ != null;
    }

    @Override
    public PayChannelClientParam getClientParam() {
        return clientParam_ == null ? PayChannelClientParam.getDefaultInstance() : clientParam_;
    }

    private void setClientParam(PayChannelClientParam value) {
        Objects.requireNonNull(value);
        clientParam_ = value;

    }

    @SuppressWarnings("ReferenceEquality")
    private void mergeClientParam(PayChannelClientParam value) {
        Objects.requireNonNull(value);
        if (clientParam_ != null &&
                clientParam_ != PayChannelClientParam.getDefaultInstance()) {
            clientParam_ =
                    PayChannelClientParam.newBuilder(clientParam_).mergeFrom(value).buildPartial();
        } else {
            clientParam_ = value;
        }

    }

    private void clearClientParam() {
        clientParam_ = null;

    }

    public static PayNameDTO parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayNameDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayNameDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayNameDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayNameDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayNameDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayNameDTO parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PayNameDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayNameDTO parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PayNameDTO parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayNameDTO parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PayNameDTO parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PayNameDTO prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PayNameDTO, Builder> implements
            PayNameDTOOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getPayNameId() {
            return instance.getPayNameId();
        }

        @Override
        public ByteString getPayNameIdBytes() {
            return instance.getPayNameIdBytes();
        }

        public Builder setPayNameId(String value) {
            copyOnWrite();
            instance.setPayNameId(value);
            return this;
        }

        public Builder clearPayNameId() {
            copyOnWrite();
            instance.clearPayNameId();
            return this;
        }

        public Builder setPayNameIdBytes(ByteString value) {
            copyOnWrite();
            instance.setPayNameIdBytes(value);
            return this;
        }

        @Override
        public int getPayNameCodeValue() {
            return instance.getPayNameCodeValue();
        }

        @Override
        public PayNameEnum getPayNameCode() {
            return instance.getPayNameCode();
        }

        public Builder setPayNameCodeValue(int value) {
            copyOnWrite();
            instance.setPayNameCodeValue(value);
            return this;
        }

        public Builder setPayNameCode(PayNameEnum value) {
            copyOnWrite();
            instance.setPayNameCode(value);
            return this;
        }

        public Builder clearPayNameCode() {
            copyOnWrite();
            instance.clearPayNameCode();
            return this;
        }

        @Override
        public boolean getDefaultPayName() {
            return instance.getDefaultPayName();
        }

        public Builder setDefaultPayName(boolean value) {
            copyOnWrite();
            instance.setDefaultPayName(value);
            return this;
        }

        public Builder clearDefaultPayName() {
            copyOnWrite();
            instance.clearDefaultPayName();
            return this;
        }

        @Override
        public String getPromptText() {
            return instance.getPromptText();
        }

        @Override
        public ByteString getPromptTextBytes() {
            return instance.getPromptTextBytes();
        }

        public Builder setPromptText(String value) {
            copyOnWrite();
            instance.setPromptText(value);
            return this;
        }

        public Builder clearPromptText() {
            copyOnWrite();
            instance.clearPromptText();
            return this;
        }

        public Builder setPromptTextBytes(ByteString value) {
            copyOnWrite();
            instance.setPromptTextBytes(value);
            return this;
        }

        @Override
        public String getLogoUrl() {
            return instance.getLogoUrl();
        }

        @Override
        public ByteString getLogoUrlBytes() {
            return instance.getLogoUrlBytes();
        }

        public Builder setLogoUrl(String value) {
            copyOnWrite();
            instance.setLogoUrl(value);
            return this;
        }

        public Builder clearLogoUrl() {
            copyOnWrite();
            instance.clearLogoUrl();
            return this;
        }

        public Builder setLogoUrlBytes(ByteString value) {
            copyOnWrite();
            instance.setLogoUrlBytes(value);
            return this;
        }

        @Override
        public List<BankInfo> getBankListList() {
            return Collections.unmodifiableList(
                    instance.getBankListList());
        }

        @Override
        public int getBankListCount() {
            return instance.getBankListCount();
        }

        @Override
        public BankInfo getBankList(int index) {
            return instance.getBankList(index);
        }

        public Builder setBankList(
                int index, BankInfo value) {
            copyOnWrite();
            instance.setBankList(index, value);
            return this;
        }

        public Builder setBankList(
                int index, BankInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setBankList(index, builderForValue.build());
            return this;
        }

        public Builder addBankList(BankInfo value) {
            copyOnWrite();
            instance.addBankList(value);
            return this;
        }

        public Builder addBankList(
                int index, BankInfo value) {
            copyOnWrite();
            instance.addBankList(index, value);
            return this;
        }

        public Builder addBankList(
                BankInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addBankList(builderForValue.build());
            return this;
        }

        public Builder addBankList(
                int index, BankInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addBankList(index, builderForValue.build());
            return this;
        }

        public Builder addAllBankList(
                Iterable<? extends BankInfo> values) {
            copyOnWrite();
            instance.addAllBankList(values);
            return this;
        }

        public Builder clearBankList() {
            copyOnWrite();
            instance.clearBankList();
            return this;
        }

        public Builder removeBankList(int index) {
            copyOnWrite();
            instance.removeBankList(index);
            return this;
        }

        @Override
        public List<CardTypeDTO> getCardListList() {
            return Collections.unmodifiableList(
                    instance.getCardListList());
        }

        @Override
        public int getCardListCount() {
            return instance.getCardListCount();
        }

        @Override
        public CardTypeDTO getCardList(int index) {
            return instance.getCardList(index);
        }

        public Builder setCardList(
                int index, CardTypeDTO value) {
            copyOnWrite();
            instance.setCardList(index, value);
            return this;
        }

        public Builder setCardList(
                int index, CardTypeDTO.Builder builderForValue) {
            copyOnWrite();
            instance.setCardList(index, builderForValue.build());
            return this;
        }

        public Builder addCardList(CardTypeDTO value) {
            copyOnWrite();
            instance.addCardList(value);
            return this;
        }

        public Builder addCardList(
                int index, CardTypeDTO value) {
            copyOnWrite();
            instance.addCardList(index, value);
            return this;
        }

        public Builder addCardList(
                CardTypeDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addCardList(builderForValue.build());
            return this;
        }

        public Builder addCardList(
                int index, CardTypeDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addCardList(index, builderForValue.build());
            return this;
        }

        public Builder addAllCardList(
                Iterable<? extends CardTypeDTO> values) {
            copyOnWrite();
            instance.addAllCardList(values);
            return this;
        }

        public Builder clearCardList() {
            copyOnWrite();
            instance.clearCardList();
            return this;
        }

        public Builder removeCardList(int index) {
            copyOnWrite();
            instance.removeCardList(index);
            return this;
        }

        @Override
        public boolean getRiskStatus() {
            return instance.getRiskStatus();
        }

        public Builder setRiskStatus(boolean value) {
            copyOnWrite();
            instance.setRiskStatus(value);
            return this;
        }

        public Builder clearRiskStatus() {
            copyOnWrite();
            instance.clearRiskStatus();
            return this;
        }

        @Override
        public List<CurrencyDTO> getCurrencyListList() {
            return Collections.unmodifiableList(
                    instance.getCurrencyListList());
        }

        @Override
        public int getCurrencyListCount() {
            return instance.getCurrencyListCount();
        }

        @Override
        public CurrencyDTO getCurrencyList(int index) {
            return instance.getCurrencyList(index);
        }

        public Builder setCurrencyList(
                int index, CurrencyDTO value) {
            copyOnWrite();
            instance.setCurrencyList(index, value);
            return this;
        }

        public Builder setCurrencyList(
                int index, CurrencyDTO.Builder builderForValue) {
            copyOnWrite();
            instance.setCurrencyList(index, builderForValue.build());
            return this;
        }

        public Builder addCurrencyList(CurrencyDTO value) {
            copyOnWrite();
            instance.addCurrencyList(value);
            return this;
        }

        public Builder addCurrencyList(
                int index, CurrencyDTO value) {
            copyOnWrite();
            instance.addCurrencyList(index, value);
            return this;
        }

        public Builder addCurrencyList(
                CurrencyDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addCurrencyList(builderForValue.build());
            return this;
        }

        public Builder addCurrencyList(
                int index, CurrencyDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addCurrencyList(index, builderForValue.build());
            return this;
        }

        public Builder addAllCurrencyList(
                Iterable<? extends CurrencyDTO> values) {
            copyOnWrite();
            instance.addAllCurrencyList(values);
            return this;
        }

        public Builder clearCurrencyList() {
            copyOnWrite();
            instance.clearCurrencyList();
            return this;
        }

        public Builder removeCurrencyList(int index) {
            copyOnWrite();
            instance.removeCurrencyList(index);
            return this;
        }

        @Override
        public boolean getRequire3Ds() {
            return instance.getRequire3Ds();
        }

        public Builder setRequire3Ds(boolean value) {
            copyOnWrite();
            instance.setRequire3Ds(value);
            return this;
        }

        public Builder clearRequire3Ds() {
            copyOnWrite();
            instance.clearRequire3Ds();
            return this;
        }

        @Override
        public int getTaxCodeOrIdCardTypeEnumValue() {
            return instance.getTaxCodeOrIdCardTypeEnumValue();
        }

        @Override
        public TaxCodeOrIdCardTypeEnum getTaxCodeOrIdCardTypeEnum() {
            return instance.getTaxCodeOrIdCardTypeEnum();
        }

        public Builder setTaxCodeOrIdCardTypeEnumValue(int value) {
            copyOnWrite();
            instance.setTaxCodeOrIdCardTypeEnumValue(value);
            return this;
        }

        public Builder setTaxCodeOrIdCardTypeEnum(TaxCodeOrIdCardTypeEnum value) {
            copyOnWrite();
            instance.setTaxCodeOrIdCardTypeEnum(value);
            return this;
        }

        public Builder clearTaxCodeOrIdCardTypeEnum() {
            copyOnWrite();
            instance.clearTaxCodeOrIdCardTypeEnum();
            return this;
        }

        @Override
        public String getTaxCodeOrIdCard() {
            return instance.getTaxCodeOrIdCard();
        }

        @Override
        public ByteString getTaxCodeOrIdCardBytes() {
            return instance.getTaxCodeOrIdCardBytes();
        }

        public Builder setTaxCodeOrIdCard(String value) {
            copyOnWrite();
            instance.setTaxCodeOrIdCard(value);
            return this;
        }

        public Builder clearTaxCodeOrIdCard() {
            copyOnWrite();
            instance.clearTaxCodeOrIdCard();
            return this;
        }

        public Builder setTaxCodeOrIdCardBytes(ByteString value) {
            copyOnWrite();
            instance.setTaxCodeOrIdCardBytes(value);
            return this;
        }

        @Override
        public List<CalculateInstallmentDTO> getInstallmentsList() {
            return Collections.unmodifiableList(
                    instance.getInstallmentsList());
        }

        @Override
        public int getInstallmentsCount() {
            return instance.getInstallmentsCount();
        }

        @Override
        public CalculateInstallmentDTO getInstallments(int index) {
            return instance.getInstallments(index);
        }

        public Builder setInstallments(
                int index, CalculateInstallmentDTO value) {
            copyOnWrite();
            instance.setInstallments(index, value);
            return this;
        }

        public Builder setInstallments(
                int index, CalculateInstallmentDTO.Builder builderForValue) {
            copyOnWrite();
            instance.setInstallments(index, builderForValue.build());
            return this;
        }

        public Builder addInstallments(CalculateInstallmentDTO value) {
            copyOnWrite();
            instance.addInstallments(value);
            return this;
        }

        public Builder addInstallments(
                int index, CalculateInstallmentDTO value) {
            copyOnWrite();
            instance.addInstallments(index, value);
            return this;
        }

        public Builder addInstallments(
                CalculateInstallmentDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addInstallments(builderForValue.build());
            return this;
        }

        public Builder addInstallments(
                int index, CalculateInstallmentDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addInstallments(index, builderForValue.build());
            return this;
        }

        public Builder addAllInstallments(
                Iterable<? extends CalculateInstallmentDTO> values) {
            copyOnWrite();
            instance.addAllInstallments(values);
            return this;
        }

        public Builder clearInstallments() {
            copyOnWrite();
            instance.clearInstallments();
            return this;
        }

        public Builder removeInstallments(int index) {
            copyOnWrite();
            instance.removeInstallments(index);
            return this;
        }

        @Override
        public boolean getDisabled() {
            return instance.getDisabled();
        }

        public Builder setDisabled(boolean value) {
            copyOnWrite();
            instance.setDisabled(value);
            return this;
        }

        public Builder clearDisabled() {
            copyOnWrite();
            instance.clearDisabled();
            return this;
        }

        @Override
        public boolean hasCodInfo() {
            return instance.hasCodInfo();
        }

        @Override
        public CodInfo getCodInfo() {
            return instance.getCodInfo();
        }

        public Builder setCodInfo(CodInfo value) {
            copyOnWrite();
            instance.setCodInfo(value);
            return this;
        }

        public Builder setCodInfo(
                CodInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setCodInfo(builderForValue.build());
            return this;
        }

        public Builder mergeCodInfo(CodInfo value) {
            copyOnWrite();
            instance.mergeCodInfo(value);
            return this;
        }

        public Builder clearCodInfo() {
            copyOnWrite();
            instance.clearCodInfo();
            return this;
        }

        @Override
        public int getFormTypeValue() {
            return instance.getFormTypeValue();
        }

        @Override
        public FormTypeEnum getFormType() {
            return instance.getFormType();
        }

        public Builder setFormTypeValue(int value) {
            copyOnWrite();
            instance.setFormTypeValue(value);
            return this;
        }

        public Builder setFormType(FormTypeEnum value) {
            copyOnWrite();
            instance.setFormType(value);
            return this;
        }

        public Builder clearFormType() {
            copyOnWrite();
            instance.clearFormType();
            return this;
        }

        @Override
        public int getPayTypeValue() {
            return instance.getPayTypeValue();
        }

        @Override
        public PayTypeEnum getPayType() {
            return instance.getPayType();
        }

        public Builder setPayTypeValue(int value) {
            copyOnWrite();
            instance.setPayTypeValue(value);
            return this;
        }

        public Builder setPayType(PayTypeEnum value) {
            copyOnWrite();
            instance.setPayType(value);
            return this;
        }

        public Builder clearPayType() {
            copyOnWrite();
            instance.clearPayType();
            return this;
        }

        @Override
        public List<FormTextDTO> getFormTextList() {
            return Collections.unmodifiableList(
                    instance.getFormTextList());
        }

        @Override
        public int getFormTextCount() {
            return instance.getFormTextCount();
        }

        @Override
        public FormTextDTO getFormText(int index) {
            return instance.getFormText(index);
        }

        public Builder setFormText(
                int index, FormTextDTO value) {
            copyOnWrite();
            instance.setFormText(index, value);
            return this;
        }

        public Builder setFormText(
                int index, FormTextDTO.Builder builderForValue) {
            copyOnWrite();
            instance.setFormText(index, builderForValue.build());
            return this;
        }

        public Builder addFormText(FormTextDTO value) {
            copyOnWrite();
            instance.addFormText(value);
            return this;
        }

        public Builder addFormText(
                int index, FormTextDTO value) {
            copyOnWrite();
            instance.addFormText(index, value);
            return this;
        }

        public Builder addFormText(
                FormTextDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addFormText(builderForValue.build());
            return this;
        }

        public Builder addFormText(
                int index, FormTextDTO.Builder builderForValue) {
            copyOnWrite();
            instance.addFormText(index, builderForValue.build());
            return this;
        }

        public Builder addAllFormText(
                Iterable<? extends FormTextDTO> values) {
            copyOnWrite();
            instance.addAllFormText(values);
            return this;
        }

        public Builder clearFormText() {
            copyOnWrite();
            instance.clearFormText();
            return this;
        }

        public Builder removeFormText(int index) {
            copyOnWrite();
            instance.removeFormText(index);
            return this;
        }

        @Override
        public String getPayNameCodeStr() {
            return instance.getPayNameCodeStr();
        }

        @Override
        public ByteString getPayNameCodeStrBytes() {
            return instance.getPayNameCodeStrBytes();
        }

        public Builder setPayNameCodeStr(String value) {
            copyOnWrite();
            instance.setPayNameCodeStr(value);
            return this;
        }

        public Builder clearPayNameCodeStr() {
            copyOnWrite();
            instance.clearPayNameCodeStr();
            return this;
        }

        public Builder setPayNameCodeStrBytes(ByteString value) {
            copyOnWrite();
            instance.setPayNameCodeStrBytes(value);
            return this;
        }

        @Override
        public String getPayChannel() {
            return instance.getPayChannel();
        }

        @Override
        public ByteString getPayChannelBytes() {
            return instance.getPayChannelBytes();
        }

        public Builder setPayChannel(String value) {
            copyOnWrite();
            instance.setPayChannel(value);
            return this;
        }

        public Builder clearPayChannel() {
            copyOnWrite();
            instance.clearPayChannel();
            return this;
        }

        public Builder setPayChannelBytes(ByteString value) {
            copyOnWrite();
            instance.setPayChannelBytes(value);
            return this;
        }

        @Override
        public boolean hasClientParam() {
            return instance.hasClientParam();
        }

        @Override
        public PayChannelClientParam getClientParam() {
            return instance.getClientParam();
        }

        public Builder setClientParam(PayChannelClientParam value) {
            copyOnWrite();
            instance.setClientParam(value);
            return this;
        }

        public Builder setClientParam(
                PayChannelClientParam.Builder builderForValue) {
            copyOnWrite();
            instance.setClientParam(builderForValue.build());
            return this;
        }

        public Builder mergeClientParam(PayChannelClientParam value) {
            copyOnWrite();
            instance.mergeClientParam(value);
            return this;
        }

        public Builder clearClientParam() {
            copyOnWrite();
            instance.clearClientParam();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PayNameDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "payNameId_",
                        "payNameCode_",
                        "defaultPayName_",
                        "promptText_",
                        "logoUrl_",
                        "bankList_",
                        BankInfo.class,
                        "cardList_",
                        CardTypeDTO.class,
                        "riskStatus_",
                        "currencyList_",
                        CurrencyDTO.class,
                        "require3Ds_",
                        "taxCodeOrIdCardTypeEnum_",
                        "taxCodeOrIdCard_",
                        "installments_",
                        CalculateInstallmentDTO.class,
                        "disabled_",
                        "codInfo_",
                        "formType_",
                        "payType_",
                        "formText_",
                        FormTextDTO.class,
                        "payNameCodeStr_",
                        "payChannel_",
                        "clientParam_",
                };
                String info =
                        "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0000\u0005\u0000\u0001\u0208\u0002" +
                                "\f\u0003\u0007\u0004\u0208\u0005\u0208\u0006\u001b\u0007\u001b\b\u0007\t\u001b" +
                                "\n\u0007\u000b\f\f\u0208\r\u001b\u000e\u0007\u000f\t\u0010\f\u0011\f\u0012" +
                                "\u001b\u0013\u0208\u0014\u0208\u0015\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PayNameDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (PayNameDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PayNameDTO>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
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


    private static final PayNameDTO DEFAULT_INSTANCE;

    static {
        PayNameDTO defaultInstance = new PayNameDTO();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PayNameDTO.class, defaultInstance);
    }

    public static PayNameDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PayNameDTO> PARSER;

    public static Parser<PayNameDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
