package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.EncInfoDTO;
import com.velsatia.protoapi.common.InterfaceModeEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PaymentModeEnum;
import com.velsatia.protoapi.common.RequestTypeEnum;
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PayReq extends
        GeneratedMessageLite<PayReq, PayReq.Builder> implements
        PayReqOrBuilder {
    public static final int AUTHTOKEN_FIELD_NUMBER = 13;
    public static final int BANKCODE_FIELD_NUMBER = 8;
    public static final int CANCELURL_FIELD_NUMBER = 12;
    public static final int CARDINFO_FIELD_NUMBER = 5;
    public static final int ENCINFO_FIELD_NUMBER = 16;
    public static final int FORMTEXT_FIELD_NUMBER = 14;
    public static final int IDEMPOTENTKEY_FIELD_NUMBER = 1;
    public static final int INSTALLMENTINFO_FIELD_NUMBER = 6;
    public static final int INTERFACEMODE_FIELD_NUMBER = 18;
    public static final int ORDERID_FIELD_NUMBER = 2;
    public static final int PAYCHANNEL_FIELD_NUMBER = 19;
    public static final int PAYMENTMODE_FIELD_NUMBER = 21;
    public static final int PAYNAMECODESTR_FIELD_NUMBER = 15;
    public static final int PAYNAMECODE_FIELD_NUMBER = 3;
    public static final int PAYNAMEREQDATA_FIELD_NUMBER = 20;
    public static final int REQUEST3DS_FIELD_NUMBER = 7;
    public static final int REQUESTTYPE_FIELD_NUMBER = 17;
    public static final int RETURNURL_FIELD_NUMBER = 11;
    public static final int RISKSESSIONID_FIELD_NUMBER = 4;
    public static final int TAXCODEORIDCARDTYPEENUM_FIELD_NUMBER = 9;
    public static final int TAXCODEORIDCARD_FIELD_NUMBER = 10;

    private PayReq() {
        idempotentKey_ = "";
        riskSessionId_ = "";
        bankCode_ = "";
        taxCodeOrIdCard_ = "";
        returnUrl_ = "";
        cancelUrl_ = "";
        authToken_ = "";
        formText_ = emptyProtobufList();
        payNameCodeStr_ = "";
        payChannel_ = "";
    }

    @Override
    public String getIdempotentKey() {
        return idempotentKey_;
    }

    @Override
    public ByteString getIdempotentKeyBytes() {
        return ByteString.copyFromUtf8(idempotentKey_);
    }

    private void setIdempotentKey(
            String value) {
        Objects.requireNonNull(value);

        idempotentKey_ = value;
    }

    private void clearIdempotentKey() {

        idempotentKey_ = getDefaultInstance().getIdempotentKey();
    }

    private void setIdempotentKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        idempotentKey_ = value.toStringUtf8();

    }

    @Override
    public long getOrderId() {
        return orderId_;
    }

    private void setOrderId(long value) {

        orderId_ = value;
    }

    private void clearOrderId() {

        orderId_ = 0L;
    }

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

    @Override
    public String getRiskSessionId() {
        return riskSessionId_;
    }

    @Override
    public ByteString getRiskSessionIdBytes() {
        return ByteString.copyFromUtf8(riskSessionId_);
    }

    private void setRiskSessionId(
            String value) {
        Objects.requireNonNull(value);

        riskSessionId_ = value;
    }

    private void clearRiskSessionId() {

        riskSessionId_ = getDefaultInstance().getRiskSessionId();
    }

    private void setRiskSessionIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        riskSessionId_ = value.toStringUtf8();

    }

    @Override
    public boolean hasCardInfo() {
        return cardInfo_ != null;
    }

    @Override
    public CardInfo getCardInfo() {
        return cardInfo_ == null ? CardInfo.getDefaultInstance() : cardInfo_;
    }

    private void setCardInfo(CardInfo value) {
        Objects.requireNonNull(value);
        cardInfo_ = value;

    }

    private void mergeCardInfo(CardInfo value) {
        Objects.requireNonNull(value);
        if (cardInfo_ != null &&
                cardInfo_ != CardInfo.getDefaultInstance()) {
            cardInfo_ =
                    CardInfo.newBuilder(cardInfo_).mergeFrom(value).buildPartial();
        } else {
            cardInfo_ = value;
        }

    }

    private void clearCardInfo() {
        cardInfo_ = null;

    }

    @Override
    public boolean hasInstallmentInfo() {
        return installmentInfo_ != null;
    }

    @Override
    public CalculateInstallmentDTO getInstallmentInfo() {
        return installmentInfo_ == null ? CalculateInstallmentDTO.getDefaultInstance() : installmentInfo_;
    }

    private void setInstallmentInfo(CalculateInstallmentDTO value) {
        Objects.requireNonNull(value);
        installmentInfo_ = value;

    }

    private void mergeInstallmentInfo(CalculateInstallmentDTO value) {
        Objects.requireNonNull(value);
        if (installmentInfo_ != null &&
                installmentInfo_ != CalculateInstallmentDTO.getDefaultInstance()) {
            installmentInfo_ =
                    CalculateInstallmentDTO.newBuilder(installmentInfo_).mergeFrom(value).buildPartial();
        } else {
            installmentInfo_ = value;
        }

    }

    private void clearInstallmentInfo() {
        installmentInfo_ = null;

    }

    @Override
    public boolean hasRequest3Ds() {
        return request3Ds_ != null;
    }

    @Override
    public Request3DSParam getRequest3Ds() {
        return request3Ds_ == null ? Request3DSParam.getDefaultInstance() : request3Ds_;
    }

    private void setRequest3Ds(Request3DSParam value) {
        Objects.requireNonNull(value);
        request3Ds_ = value;

    }

    private void mergeRequest3Ds(Request3DSParam value) {
        Objects.requireNonNull(value);
        if (request3Ds_ != null &&
                request3Ds_ != Request3DSParam.getDefaultInstance()) {
            request3Ds_ =
                    Request3DSParam.newBuilder(request3Ds_).mergeFrom(value).buildPartial();
        } else {
            request3Ds_ = value;
        }

    }

    private void clearRequest3Ds() {
        request3Ds_ = null;

    }

    @Override
    public String getBankCode() {
        return bankCode_;
    }

    @Override
    public ByteString getBankCodeBytes() {
        return ByteString.copyFromUtf8(bankCode_);
    }

    private void setBankCode(
            String value) {
        Objects.requireNonNull(value);

        bankCode_ = value;
    }

    private void clearBankCode() {

        bankCode_ = getDefaultInstance().getBankCode();
    }

    private void setBankCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        bankCode_ = value.toStringUtf8();

    }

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

    @Override
    public String getTaxCodeOrIdCard() {
        return taxCodeOrIdCard_;
    }

    @Override
    public ByteString getTaxCodeOrIdCardBytes() {
        return ByteString.copyFromUtf8(taxCodeOrIdCard_);
    }

    private void setTaxCodeOrIdCard(
            String value) {
        Objects.requireNonNull(value);

        taxCodeOrIdCard_ = value;
    }

    private void clearTaxCodeOrIdCard() {

        taxCodeOrIdCard_ = getDefaultInstance().getTaxCodeOrIdCard();
    }

    private void setTaxCodeOrIdCardBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        taxCodeOrIdCard_ = value.toStringUtf8();

    }

    @Override
    public String getReturnUrl() {
        return returnUrl_;
    }

    @Override
    public ByteString getReturnUrlBytes() {
        return ByteString.copyFromUtf8(returnUrl_);
    }

    private void setReturnUrl(
            String value) {
        Objects.requireNonNull(value);

        returnUrl_ = value;
    }

    private void clearReturnUrl() {

        returnUrl_ = getDefaultInstance().getReturnUrl();
    }

    private void setReturnUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        returnUrl_ = value.toStringUtf8();

    }

    @Override
    public String getCancelUrl() {
        return cancelUrl_;
    }

    @Override
    public ByteString getCancelUrlBytes() {
        return ByteString.copyFromUtf8(cancelUrl_);
    }

    private void setCancelUrl(
            String value) {
        Objects.requireNonNull(value);

        cancelUrl_ = value;
    }

    private void clearCancelUrl() {

        cancelUrl_ = getDefaultInstance().getCancelUrl();
    }

    private void setCancelUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        cancelUrl_ = value.toStringUtf8();

    }

    @Override
    public String getAuthToken() {
        return authToken_;
    }

    @Override
    public ByteString getAuthTokenBytes() {
        return ByteString.copyFromUtf8(authToken_);
    }

    private void setAuthToken(
            String value) {
        Objects.requireNonNull(value);

        authToken_ = value;
    }

    private void clearAuthToken() {

        authToken_ = getDefaultInstance().getAuthToken();
    }

    private void setAuthTokenBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        authToken_ = value.toStringUtf8();

    }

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
        formText_ = emptyProtobufList();
    }

    private void removeFormText(int index) {
        ensureFormTextIsMutable();
        formText_.remove(index);
    }

    @Override
    public String getPayNameCodeStr() {
        return payNameCodeStr_;
    }

    @Override
    public ByteString getPayNameCodeStrBytes() {
        return ByteString.copyFromUtf8(payNameCodeStr_);
    }

    private void setPayNameCodeStr(
            String value) {
        Objects.requireNonNull(value);

        payNameCodeStr_ = value;
    }

    private void clearPayNameCodeStr() {

        payNameCodeStr_ = getDefaultInstance().getPayNameCodeStr();
    }

    private void setPayNameCodeStrBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        payNameCodeStr_ = value.toStringUtf8();

    }

    @Override
    public boolean hasEncInfo() {
        return encInfo_ != null;
    }

    @Override
    public EncInfoDTO getEncInfo() {
        return encInfo_ == null ? EncInfoDTO.getDefaultInstance() : encInfo_;
    }

    private void setEncInfo(EncInfoDTO value) {
        Objects.requireNonNull(value);
        encInfo_ = value;

    }

    private void mergeEncInfo(EncInfoDTO value) {
        Objects.requireNonNull(value);
        if (encInfo_ != null &&
                encInfo_ != EncInfoDTO.getDefaultInstance()) {
            encInfo_ =
                    EncInfoDTO.newBuilder(encInfo_).mergeFrom(value).buildPartial();
        } else {
            encInfo_ = value;
        }

    }

    private void clearEncInfo() {
        encInfo_ = null;

    }

    @Override
    public int getRequestTypeValue() {
        return requestType_;
    }

    @Override
    public RequestTypeEnum getRequestType() {
        RequestTypeEnum result = RequestTypeEnum.forNumber(requestType_);
        return result == null ? RequestTypeEnum.UNRECOGNIZED : result;
    }

    private void setRequestTypeValue(int value) {
        requestType_ = value;
    }

    private void setRequestType(RequestTypeEnum value) {
        requestType_ = value.getNumber();

    }

    private void clearRequestType() {

        requestType_ = 0;
    }

    @Override
    public int getInterfaceModeValue() {
        return interfaceMode_;
    }

    @Override
    public InterfaceModeEnum getInterfaceMode() {
        InterfaceModeEnum result = InterfaceModeEnum.forNumber(interfaceMode_);
        return result == null ? InterfaceModeEnum.UNRECOGNIZED : result;
    }

    private void setInterfaceModeValue(int value) {
        interfaceMode_ = value;
    }

    private void setInterfaceMode(InterfaceModeEnum value) {
        interfaceMode_ = value.getNumber();

    }

    private void clearInterfaceMode() {

        interfaceMode_ = 0;
    }

    @Override
    public String getPayChannel() {
        return payChannel_;
    }

    @Override
    public ByteString getPayChannelBytes() {
        return ByteString.copyFromUtf8(payChannel_);
    }

    private void setPayChannel(
            String value) {
        Objects.requireNonNull(value);

        payChannel_ = value;
    }

    private void clearPayChannel() {

        payChannel_ = getDefaultInstance().getPayChannel();
    }

    private void setPayChannelBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        payChannel_ = value.toStringUtf8();

    }

    @Override
    public boolean hasPayNameReqData() {
        return payNameReqData_ != null;
    }

    @Override
    public PayNameReqData getPayNameReqData() {
        return payNameReqData_ == null ? PayNameReqData.getDefaultInstance() : payNameReqData_;
    }

    private void setPayNameReqData(PayNameReqData value) {
        Objects.requireNonNull(value);
        payNameReqData_ = value;

    }

    private void mergePayNameReqData(PayNameReqData value) {
        Objects.requireNonNull(value);
        if (payNameReqData_ != null &&
                payNameReqData_ != PayNameReqData.getDefaultInstance()) {
            payNameReqData_ =
                    PayNameReqData.newBuilder(payNameReqData_).mergeFrom(value).buildPartial();
        } else {
            payNameReqData_ = value;
        }

    }

    private void clearPayNameReqData() {
        payNameReqData_ = null;

    }

    @Override
    public int getPaymentModeValue() {
        return paymentMode_;
    }

    @Override
    public PaymentModeEnum getPaymentMode() {
        PaymentModeEnum result = PaymentModeEnum.forNumber(paymentMode_);
        return result == null ? PaymentModeEnum.UNRECOGNIZED : result;
    }

    private void setPaymentModeValue(int value) {
        paymentMode_ = value;
    }

    private void setPaymentMode(PaymentModeEnum value) {
        paymentMode_ = value.getNumber();

    }

    private void clearPaymentMode() {

        paymentMode_ = 0;
    }

    public static PayReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PayReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PayReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PayReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PayReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PayReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PayReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PayReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PayReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PayReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PayReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PayReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PayReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PayReq, Builder> implements
            PayReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getIdempotentKey() {
            return instance.getIdempotentKey();
        }

        @Override
        public ByteString getIdempotentKeyBytes() {
            return instance.getIdempotentKeyBytes();
        }

        public Builder setIdempotentKey(
                String value) {
            copyOnWrite();
            instance.setIdempotentKey(value);
            return this;
        }
        public Builder clearIdempotentKey() {
            copyOnWrite();
            instance.clearIdempotentKey();
            return this;
        }
        public Builder setIdempotentKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdempotentKeyBytes(value);
            return this;
        }

        @Override
        public long getOrderId() {
            return instance.getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }
        public Builder clearOrderId() {
            copyOnWrite();
            instance.clearOrderId();
            return this;
        }

        @Override
        public int getPayNameCodeValue() {
            return instance.getPayNameCodeValue();
        }
        public Builder setPayNameCodeValue(int value) {
            copyOnWrite();
            instance.setPayNameCodeValue(value);
            return this;
        }

        @Override
        public PayNameEnum getPayNameCode() {
            return instance.getPayNameCode();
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
        public String getRiskSessionId() {
            return instance.getRiskSessionId();
        }

        @Override
        public ByteString getRiskSessionIdBytes() {
            return instance.getRiskSessionIdBytes();
        }

        public Builder setRiskSessionId(
                String value) {
            copyOnWrite();
            instance.setRiskSessionId(value);
            return this;
        }
        public Builder clearRiskSessionId() {
            copyOnWrite();
            instance.clearRiskSessionId();
            return this;
        }
        public Builder setRiskSessionIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRiskSessionIdBytes(value);
            return this;
        }

        @Override
        public boolean hasCardInfo() {
            return instance.hasCardInfo();
        }

        @Override
        public CardInfo getCardInfo() {
            return instance.getCardInfo();
        }

        public Builder setCardInfo(CardInfo value) {
            copyOnWrite();
            instance.setCardInfo(value);
            return this;
        }
        public Builder setCardInfo(
                CardInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setCardInfo(builderForValue.build());
            return this;
        }
        public Builder mergeCardInfo(CardInfo value) {
            copyOnWrite();
            instance.mergeCardInfo(value);
            return this;
        }
        public Builder clearCardInfo() {
            copyOnWrite();
            instance.clearCardInfo();
            return this;
        }

        @Override
        public boolean hasInstallmentInfo() {
            return instance.hasInstallmentInfo();
        }

        @Override
        public CalculateInstallmentDTO getInstallmentInfo() {
            return instance.getInstallmentInfo();
        }

        public Builder setInstallmentInfo(CalculateInstallmentDTO value) {
            copyOnWrite();
            instance.setInstallmentInfo(value);
            return this;
        }
        public Builder setInstallmentInfo(
                CalculateInstallmentDTO.Builder builderForValue) {
            copyOnWrite();
            instance.setInstallmentInfo(builderForValue.build());
            return this;
        }
        public Builder mergeInstallmentInfo(CalculateInstallmentDTO value) {
            copyOnWrite();
            instance.mergeInstallmentInfo(value);
            return this;
        }
        public Builder clearInstallmentInfo() {
            copyOnWrite();
            instance.clearInstallmentInfo();
            return this;
        }

        @Override
        public boolean hasRequest3Ds() {
            return instance.hasRequest3Ds();
        }

        @Override
        public Request3DSParam getRequest3Ds() {
            return instance.getRequest3Ds();
        }

        public Builder setRequest3Ds(Request3DSParam value) {
            copyOnWrite();
            instance.setRequest3Ds(value);
            return this;
        }
        public Builder setRequest3Ds(
                Request3DSParam.Builder builderForValue) {
            copyOnWrite();
            instance.setRequest3Ds(builderForValue.build());
            return this;
        }
        public Builder mergeRequest3Ds(Request3DSParam value) {
            copyOnWrite();
            instance.mergeRequest3Ds(value);
            return this;
        }
        public Builder clearRequest3Ds() {
            copyOnWrite();
            instance.clearRequest3Ds();
            return this;
        }

        @Override
        public String getBankCode() {
            return instance.getBankCode();
        }

        @Override
        public ByteString getBankCodeBytes() {
            return instance.getBankCodeBytes();
        }

        public Builder setBankCode(
                String value) {
            copyOnWrite();
            instance.setBankCode(value);
            return this;
        }
        public Builder clearBankCode() {
            copyOnWrite();
            instance.clearBankCode();
            return this;
        }
        public Builder setBankCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBankCodeBytes(value);
            return this;
        }

        @Override
        public int getTaxCodeOrIdCardTypeEnumValue() {
            return instance.getTaxCodeOrIdCardTypeEnumValue();
        }
        public Builder setTaxCodeOrIdCardTypeEnumValue(int value) {
            copyOnWrite();
            instance.setTaxCodeOrIdCardTypeEnumValue(value);
            return this;
        }

        @Override
        public TaxCodeOrIdCardTypeEnum getTaxCodeOrIdCardTypeEnum() {
            return instance.getTaxCodeOrIdCardTypeEnum();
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

        public Builder setTaxCodeOrIdCard(
                String value) {
            copyOnWrite();
            instance.setTaxCodeOrIdCard(value);
            return this;
        }
        public Builder clearTaxCodeOrIdCard() {
            copyOnWrite();
            instance.clearTaxCodeOrIdCard();
            return this;
        }
        public Builder setTaxCodeOrIdCardBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTaxCodeOrIdCardBytes(value);
            return this;
        }

        @Override
        public String getReturnUrl() {
            return instance.getReturnUrl();
        }

        @Override
        public ByteString getReturnUrlBytes() {
            return instance.getReturnUrlBytes();
        }

        public Builder setReturnUrl(
                String value) {
            copyOnWrite();
            instance.setReturnUrl(value);
            return this;
        }
        public Builder clearReturnUrl() {
            copyOnWrite();
            instance.clearReturnUrl();
            return this;
        }
        public Builder setReturnUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setReturnUrlBytes(value);
            return this;
        }

        @Override
        public String getCancelUrl() {
            return instance.getCancelUrl();
        }

        @Override
        public ByteString getCancelUrlBytes() {
            return instance.getCancelUrlBytes();
        }

        public Builder setCancelUrl(
                String value) {
            copyOnWrite();
            instance.setCancelUrl(value);
            return this;
        }
        public Builder clearCancelUrl() {
            copyOnWrite();
            instance.clearCancelUrl();
            return this;
        }
        public Builder setCancelUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCancelUrlBytes(value);
            return this;
        }

        @Override
        public String getAuthToken() {
            return instance.getAuthToken();
        }

        @Override
        public ByteString getAuthTokenBytes() {
            return instance.getAuthTokenBytes();
        }

        public Builder setAuthToken(
                String value) {
            copyOnWrite();
            instance.setAuthToken(value);
            return this;
        }
        public Builder clearAuthToken() {
            copyOnWrite();
            instance.clearAuthToken();
            return this;
        }
        public Builder setAuthTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAuthTokenBytes(value);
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

        public Builder setPayNameCodeStr(
                String value) {
            copyOnWrite();
            instance.setPayNameCodeStr(value);
            return this;
        }
        public Builder clearPayNameCodeStr() {
            copyOnWrite();
            instance.clearPayNameCodeStr();
            return this;
        }
        public Builder setPayNameCodeStrBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayNameCodeStrBytes(value);
            return this;
        }

        @Override
        public boolean hasEncInfo() {
            return instance.hasEncInfo();
        }

        @Override
        public EncInfoDTO getEncInfo() {
            return instance.getEncInfo();
        }

        public Builder setEncInfo(EncInfoDTO value) {
            copyOnWrite();
            instance.setEncInfo(value);
            return this;
        }
        public Builder setEncInfo(
                EncInfoDTO.Builder builderForValue) {
            copyOnWrite();
            instance.setEncInfo(builderForValue.build());
            return this;
        }
        public Builder mergeEncInfo(EncInfoDTO value) {
            copyOnWrite();
            instance.mergeEncInfo(value);
            return this;
        }
        public Builder clearEncInfo() {
            copyOnWrite();
            instance.clearEncInfo();
            return this;
        }

        @Override
        public int getRequestTypeValue() {
            return instance.getRequestTypeValue();
        }
        public Builder setRequestTypeValue(int value) {
            copyOnWrite();
            instance.setRequestTypeValue(value);
            return this;
        }

        @Override
        public RequestTypeEnum getRequestType() {
            return instance.getRequestType();
        }
        public Builder setRequestType(RequestTypeEnum value) {
            copyOnWrite();
            instance.setRequestType(value);
            return this;
        }
        public Builder clearRequestType() {
            copyOnWrite();
            instance.clearRequestType();
            return this;
        }

        @Override
        public int getInterfaceModeValue() {
            return instance.getInterfaceModeValue();
        }
        public Builder setInterfaceModeValue(int value) {
            copyOnWrite();
            instance.setInterfaceModeValue(value);
            return this;
        }

        @Override
        public InterfaceModeEnum getInterfaceMode() {
            return instance.getInterfaceMode();
        }
        public Builder setInterfaceMode(InterfaceModeEnum value) {
            copyOnWrite();
            instance.setInterfaceMode(value);
            return this;
        }
        public Builder clearInterfaceMode() {
            copyOnWrite();
            instance.clearInterfaceMode();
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

        public Builder setPayChannel(
                String value) {
            copyOnWrite();
            instance.setPayChannel(value);
            return this;
        }
        public Builder clearPayChannel() {
            copyOnWrite();
            instance.clearPayChannel();
            return this;
        }
        public Builder setPayChannelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayChannelBytes(value);
            return this;
        }

        @Override
        public boolean hasPayNameReqData() {
            return instance.hasPayNameReqData();
        }

        @Override
        public PayNameReqData getPayNameReqData() {
            return instance.getPayNameReqData();
        }

        public Builder setPayNameReqData(PayNameReqData value) {
            copyOnWrite();
            instance.setPayNameReqData(value);
            return this;
        }
        public Builder setPayNameReqData(
                PayNameReqData.Builder builderForValue) {
            copyOnWrite();
            instance.setPayNameReqData(builderForValue.build());
            return this;
        }
        public Builder mergePayNameReqData(PayNameReqData value) {
            copyOnWrite();
            instance.mergePayNameReqData(value);
            return this;
        }
        public Builder clearPayNameReqData() {
            copyOnWrite();
            instance.clearPayNameReqData();
            return this;
        }

        @Override
        public int getPaymentModeValue() {
            return instance.getPaymentModeValue();
        }
        public Builder setPaymentModeValue(int value) {
            copyOnWrite();
            instance.setPaymentModeValue(value);
            return this;
        }

        @Override
        public PaymentModeEnum getPaymentMode() {
            return instance.getPaymentMode();
        }
        public Builder setPaymentMode(PaymentModeEnum value) {
            copyOnWrite();
            instance.setPaymentMode(value);
            return this;
        }
        public Builder clearPaymentMode() {
            copyOnWrite();
            instance.clearPaymentMode();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PayReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in schema order; the element class follows the repeated field
                Object[] objects = new Object[]{
                        "idempotentKey_",
                        "orderId_",
                        "payNameCode_",
                        "riskSessionId_",
                        "cardInfo_",
                        "installmentInfo_",
                        "request3Ds_",
                        "bankCode_",
                        "taxCodeOrIdCardTypeEnum_",
                        "taxCodeOrIdCard_",
                        "returnUrl_",
                        "cancelUrl_",
                        "authToken_",
                        "formText_",
                        FormTextDTO.class,
                        "payNameCodeStr_",
                        "encInfo_",
                        "requestType_",
                        "interfaceMode_",
                        "payChannel_",
                        "payNameReqData_",
                        "paymentMode_",
                };
                String info =
                        "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0000\u0001\u0000\u0001Ȉ\u0002\u0002" +
                                "\u0003\f\u0004Ȉ\u0005\t\u0006\t\u0007\t\bȈ\t\f\nȈ\u000bȈ\fȈ\rȈ\u000e\u001b" +
                                "\u000fȈ\u0010\t\u0011\f\u0012\f\u0013Ȉ\u0014\t\u0015\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PayReq> parser = PARSER;
                if (parser == null) {
                    synchronized (PayReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PayReq>(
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

    public static PayReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final PayReq DEFAULT_INSTANCE;

    static {
        PayReq defaultInstance = new PayReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PayReq.class, defaultInstance);
    }

    public static Parser<PayReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<PayReq> PARSER;

    private String idempotentKey_;
    private long orderId_;
    private int payNameCode_;
    private String riskSessionId_;
    private CardInfo cardInfo_;
    private CalculateInstallmentDTO installmentInfo_;
    private Request3DSParam request3Ds_;
    private String bankCode_;
    private int taxCodeOrIdCardTypeEnum_;
    private String taxCodeOrIdCard_;
    private String returnUrl_;
    private String cancelUrl_;
    private String authToken_;
    private Internal.ProtobufList<FormTextDTO> formText_ =
            emptyProtobufList();
    private String payNameCodeStr_;
    private EncInfoDTO encInfo_;
    private int requestType_;
    private int interfaceMode_;
    private String payChannel_;
    private PayNameReqData payNameReqData_;
    private int paymentMode_;
}
