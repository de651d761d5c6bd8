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

public final class PayNameResult extends GeneratedMessageLite<PayNameResult, PayNameResult.Builder> implements PayNameResultOrBuilder {
    private BoletoTicket boletoTicket_;
    private KlarnaSessionResp klarnaSessionResp_;
    private MultibancoResp multibancoResp_;
    private OxxoResp oxxoResp_;
    private ScanPayResp scanPayResp_;
    private StripeResp stripeResp_;
    private TransferInfo transferInfo_;
    public static final int REDIRECTURL_FIELD_NUMBER = 1;
    public static final int TRANSFERINFO_FIELD_NUMBER = 2;
    public static final int BOLETOTICKET_FIELD_NUMBER = 3;
    public static final int OXXORESP_FIELD_NUMBER = 4;
    public static final int SCANPAYRESP_FIELD_NUMBER = 5;
    public static final int MULTIBANCORESP_FIELD_NUMBER = 6;
    public static final int KLARNASESSIONRESP_FIELD_NUMBER = 7;
    public static final int STRIPERESP_FIELD_NUMBER = 8;
    public static final int THIRDTRANSCATIONID_FIELD_NUMBER = 9;
    private static final PayNameResult DEFAULT_INSTANCE = new PayNameResult();
    private String reDirectUrl_ = "";
    private String thirdTranscationId_ = "";
    private static volatile Parser<PayNameResult> PARSER;

    private PayNameResult() {
    }


    @Override
    public String getReDirectUrl() {
        return this.reDirectUrl_;
    }

    @Override
    public ByteString getReDirectUrlBytes() {
        return ByteString.copyFromUtf8(this.reDirectUrl_);
    }

    private void setReDirectUrl(String value) {
        Objects.requireNonNull(value);
        this.reDirectUrl_ = value;
    }

    private void clearReDirectUrl() {
        this.reDirectUrl_ = getDefaultInstance().getReDirectUrl();
    }

    private void setReDirectUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.reDirectUrl_ = value.toStringUtf8();
    }

    @Override
    public boolean hasTransferInfo() {
        return this.transferInfo_ != null;
    }

    @Override
    public TransferInfo getTransferInfo() {
        TransferInfo current = this.transferInfo_;
        return current == null ? TransferInfo.getDefaultInstance() : current;
    }

    private void setTransferInfo(TransferInfo value) {
        Objects.requireNonNull(value);
        this.transferInfo_ = value;
    }

    private void mergeTransferInfo(TransferInfo value) {
        Objects.requireNonNull(value);
        TransferInfo current = this.transferInfo_;
        if (current != null && current != TransferInfo.getDefaultInstance()) {
            this.transferInfo_ = TransferInfo.newBuilder(this.transferInfo_).mergeFrom(value).buildPartial();
        } else {
            this.transferInfo_ = value;
        }

    }

    private void clearTransferInfo() {
        this.transferInfo_ = null;
    }

    @Override
    public boolean hasBoletoTicket() {
        return this.boletoTicket_ != null;
    }

    @Override
    public BoletoTicket getBoletoTicket() {
        BoletoTicket current = this.boletoTicket_;
        return current == null ? BoletoTicket.getDefaultInstance() : current;
    }

    private void setBoletoTicket(BoletoTicket value) {
        Objects.requireNonNull(value);
        this.boletoTicket_ = value;
    }

    private void mergeBoletoTicket(BoletoTicket value) {
        Objects.requireNonNull(value);
        BoletoTicket current = this.boletoTicket_;
        if (current != null && current != BoletoTicket.getDefaultInstance()) {
            this.boletoTicket_ = BoletoTicket.newBuilder(this.boletoTicket_).mergeFrom(value).buildPartial();
        } else {
            this.boletoTicket_ = value;
        }

    }

    private void clearBoletoTicket() {
        this.boletoTicket_ = null;
    }

    @Override
    public boolean hasOxxoResp() {
        return this.oxxoResp_ != null;
    }

    @Override
    public OxxoResp getOxxoResp() {
        OxxoResp current = this.oxxoResp_;
        return current == null ? OxxoResp.getDefaultInstance() : current;
    }

    private void setOxxoResp(OxxoResp value) {
        Objects.requireNonNull(value);
        this.oxxoResp_ = value;
    }

    private void mergeOxxoResp(OxxoResp value) {
        Objects.requireNonNull(value);
        OxxoResp current = this.oxxoResp_;
        if (current != null && current != OxxoResp.getDefaultInstance()) {
            this.oxxoResp_ = OxxoResp.newBuilder(this.oxxoResp_).mergeFrom(value).buildPartial();
        } else {
            this.oxxoResp_ = value;
        }

    }

    private void clearOxxoResp() {
        this.oxxoResp_ = null;
    }

    @Override
    public boolean hasScanPayResp() {
        return this.scanPayResp_ != null;
    }

    @Override
    public ScanPayResp getScanPayResp() {
        ScanPayResp current = this.scanPayResp_;
        return current == null ? ScanPayResp.getDefaultInstance() : current;
    }

    private void setScanPayResp(ScanPayResp value) {
        Objects.requireNonNull(value);
        this.scanPayResp_ = value;
    }

    private void mergeScanPayResp(ScanPayResp value) {
        Objects.requireNonNull(value);
        ScanPayResp current = this.scanPayResp_;
        if (current != null && current != ScanPayResp.getDefaultInstance()) {
            this.scanPayResp_ = ScanPayResp.newBuilder(this.scanPayResp_).mergeFrom(value).buildPartial();
        } else {
            this.scanPayResp_ = value;
        }

    }

    private void clearScanPayResp() {
        this.scanPayResp_ = null;
    }

    @Override
    public boolean hasMultibancoResp() {
        return this.multibancoResp_ != null;
    }

    @Override
    public MultibancoResp getMultibancoResp() {
        MultibancoResp current = this.multibancoResp_;
        return current == null ? MultibancoResp.getDefaultInstance() : current;
    }

    private void setMultibancoResp(MultibancoResp value) {
        Objects.requireNonNull(value);
        this.multibancoResp_ = value;
    }

    private void mergeMultibancoResp(MultibancoResp value) {
        Objects.requireNonNull(value);
        MultibancoResp current = this.multibancoResp_;
        if (current != null && current != MultibancoResp.getDefaultInstance()) {
            this.multibancoResp_ = MultibancoResp.newBuilder(this.multibancoResp_).mergeFrom(value).buildPartial();
        } else {
            this.multibancoResp_ = value;
        }

    }

    private void clearMultibancoResp() {
        this.multibancoResp_ = null;
    }

    @Override
    public boolean hasKlarnaSessionResp() {
        return this.klarnaSessionResp_ != null;
    }

    @Override
    public KlarnaSessionResp getKlarnaSessionResp() {
        KlarnaSessionResp current = this.klarnaSessionResp_;
        return current == null ? KlarnaSessionResp.getDefaultInstance() : current;
    }

    private void setKlarnaSessionResp(KlarnaSessionResp value) {
        Objects.requireNonNull(value);
        this.klarnaSessionResp_ = value;
    }

    private void mergeKlarnaSessionResp(KlarnaSessionResp value) {
        Objects.requireNonNull(value);
        KlarnaSessionResp current = this.klarnaSessionResp_;
        if (current != null && current != KlarnaSessionResp.getDefaultInstance()) {
            this.klarnaSessionResp_ = KlarnaSessionResp.newBuilder(this.klarnaSessionResp_).mergeFrom(value).buildPartial();
        } else {
            this.klarnaSessionResp_ = value;
        }

    }

    private void clearKlarnaSessionResp() {
        this.klarnaSessionResp_ = null;
    }

    @Override
    public boolean hasStripeResp() {
        return this.stripeResp_ != null;
    }

    @Override
    public StripeResp getStripeResp() {
        StripeResp current = this.stripeResp_;
        return current == null ? StripeResp.getDefaultInstance() : current;
    }

    private void setStripeResp(StripeResp value) {
        Objects.requireNonNull(value);
        this.stripeResp_ = value;
    }

    private void mergeStripeResp(StripeResp value) {
        Objects.requireNonNull(value);
        StripeResp current = this.stripeResp_;
        if (current != null && current != StripeResp.getDefaultInstance()) {
            this.stripeResp_ = StripeResp.newBuilder(this.stripeResp_).mergeFrom(value).buildPartial();
        } else {
            this.stripeResp_ = value;
        }

    }

    private void clearStripeResp() {
        this.stripeResp_ = null;
    }

    @Override
    public String getThirdTranscationId() {
        return this.thirdTranscationId_;
    }

    @Override
    public ByteString getThirdTranscationIdBytes() {
        return ByteString.copyFromUtf8(this.thirdTranscationId_);
    }

    private void setThirdTranscationId(String value) {
        Objects.requireNonNull(value);
        this.thirdTranscationId_ = value;
    }

    private void clearThirdTranscationId() {
        this.thirdTranscationId_ = getDefaultInstance().getThirdTranscationId();
    }

    private void setThirdTranscationIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.thirdTranscationId_ = value.toStringUtf8();
    }

    public static PayNameResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PayNameResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PayNameResult parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static PayNameResult parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static PayNameResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayNameResult parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PayNameResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayNameResult parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PayNameResult parseFrom(InputStream stream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static PayNameResult parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static PayNameResult parseDelimitedFrom(InputStream stream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static PayNameResult parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static PayNameResult parseFrom(CodedInputStream stream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static PayNameResult parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PayNameResult prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PayNameResult getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignRedirectUrl(PayNameResult result, String value) {
        result.setReDirectUrl(value);
    }

    public static void resetRedirectUrl(PayNameResult result) {
        result.clearReDirectUrl();
    }

    public static void assignRedirectUrlBytes(PayNameResult result, ByteString value) {
        result.setReDirectUrlBytes(value);
    }

    public static void assignTransferInfo(PayNameResult result, TransferInfo value) {
        result.setTransferInfo(value);
    }

    public static void mergeTransferInfoInto(PayNameResult result, TransferInfo value) {
        result.mergeTransferInfo(value);
    }

    public static void resetTransferInfo(PayNameResult result) {
        result.clearTransferInfo();
    }

    public static void assignBoletoTicket(PayNameResult result, BoletoTicket value) {
        result.setBoletoTicket(value);
    }

    public static void mergeBoletoTicketInto(PayNameResult result, BoletoTicket value) {
        result.mergeBoletoTicket(value);
    }

    public static void resetBoletoTicket(PayNameResult result) {
        result.clearBoletoTicket();
    }

    public static void assignOxxoResp(PayNameResult result, OxxoResp value) {
        result.setOxxoResp(value);
    }

    public static void mergeOxxoRespInto(PayNameResult result, OxxoResp value) {
        result.mergeOxxoResp(value);
    }

    public static void resetOxxoResp(PayNameResult result) {
        result.clearOxxoResp();
    }

    public static void assignScanPayResp(PayNameResult result, ScanPayResp value) {
        result.setScanPayResp(value);
    }

    public static void mergeScanPayRespInto(PayNameResult result, ScanPayResp value) {
        result.mergeScanPayResp(value);
    }

    public static void resetScanPayResp(PayNameResult result) {
        result.clearScanPayResp();
    }

    public static void assignMultibancoResp(PayNameResult result, MultibancoResp value) {
        result.setMultibancoResp(value);
    }

    public static void mergeMultibancoRespInto(PayNameResult result, MultibancoResp value) {
        result.mergeMultibancoResp(value);
    }

    public static void resetMultibancoResp(PayNameResult result) {
        result.clearMultibancoResp();
    }

    public static void assignKlarnaSessionResp(PayNameResult result, KlarnaSessionResp value) {
        result.setKlarnaSessionResp(value);
    }

    public static void mergeKlarnaSessionRespInto(PayNameResult result, KlarnaSessionResp value) {
        result.mergeKlarnaSessionResp(value);
    }

    public static void resetKlarnaSessionResp(PayNameResult result) {
        result.clearKlarnaSessionResp();
    }

    public static void assignStripeResp(PayNameResult result, StripeResp value) {
        result.setStripeResp(value);
    }

    public static void mergeStripeRespInto(PayNameResult result, StripeResp value) {
        result.mergeStripeResp(value);
    }

    public static void resetStripeResp(PayNameResult result) {
        result.clearStripeResp();
    }

    public static void assignThirdTranscationId(PayNameResult result, String value) {
        result.setThirdTranscationId(value);
    }

    public static void resetThirdTranscationId(PayNameResult result) {
        result.clearThirdTranscationId();
    }

    public static void assignThirdTranscationIdBytes(PayNameResult result, ByteString value) {
        result.setThirdTranscationIdBytes(value);
    }


    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PayNameResult();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"reDirectUrl_", "transferInfo_", "boletoTicket_", "oxxoResp_", "scanPayResp_", "multibancoResp_", "klarnaSessionResp_", "stripeResp_", "thirdTranscationId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\u0208", fieldNames);
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser parser;
                if ((parser = PARSER) == null) {
                    Class lockClass = PayNameResult.class;
                    synchronized(lockClass) {
                        if ((parser = PARSER) == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }

                    return parser;
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PayNameResult.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PayNameResult, Builder> implements PayNameResultOrBuilder {
        private Builder() {
            super(PayNameResult.getSharedDefaultInstance());
        }

        @Override
        public String getReDirectUrl() {
            return this.instance.getReDirectUrl();
        }

        @Override
        public ByteString getReDirectUrlBytes() {
            return this.instance.getReDirectUrlBytes();
        }

        public Builder setReDirectUrl(String value) {
            this.copyOnWrite();
            PayNameResult.assignRedirectUrl(this.instance, value);
            return this;
        }

        public Builder clearReDirectUrl() {
            this.copyOnWrite();
            PayNameResult.resetRedirectUrl(this.instance);
            return this;
        }

        public Builder setReDirectUrlBytes(ByteString value) {
            this.copyOnWrite();
            PayNameResult.assignRedirectUrlBytes(this.instance, value);
            return this;
        }

        @Override
        public boolean hasTransferInfo() {
            return this.instance.hasTransferInfo();
        }

        @Override
        public TransferInfo getTransferInfo() {
            return this.instance.getTransferInfo();
        }

        public Builder setTransferInfo(TransferInfo value) {
            this.copyOnWrite();
            PayNameResult.assignTransferInfo(this.instance, value);
            return this;
        }

        public Builder setTransferInfo(TransferInfo.Builder builder) {
            this.copyOnWrite();
            PayNameResult.assignTransferInfo(this.instance, builder.build());
            return this;
        }

        public Builder mergeTransferInfo(TransferInfo value) {
            this.copyOnWrite();
            PayNameResult.mergeTransferInfoInto(this.instance, value);
            return this;
        }

        public Builder clearTransferInfo() {
            this.copyOnWrite();
            PayNameResult.resetTransferInfo(this.instance);
            return this;
        }

        @Override
        public boolean hasBoletoTicket() {
            return this.instance.hasBoletoTicket();
        }

        @Override
        public BoletoTicket getBoletoTicket() {
            return this.instance.getBoletoTicket();
        }

        public Builder setBoletoTicket(BoletoTicket value) {
            this.copyOnWrite();
            PayNameResult.assignBoletoTicket(this.instance, value);
            return this;
        }

        public Builder setBoletoTicket(BoletoTicket.Builder builder) {
            this.copyOnWrite();
            PayNameResult.assignBoletoTicket(this.instance, builder.build());
            return this;
        }

        public Builder mergeBoletoTicket(BoletoTicket value) {
            this.copyOnWrite();
            PayNameResult.mergeBoletoTicketInto(this.instance, value);
            return this;
        }

        public Builder clearBoletoTicket() {
            this.copyOnWrite();
            PayNameResult.resetBoletoTicket(this.instance);
            return this;
        }

        @Override
        public boolean hasOxxoResp() {
            return this.instance.hasOxxoResp();
        }

        @Override
        public OxxoResp getOxxoResp() {
            return this.instance.getOxxoResp();
        }

        public Builder setOxxoResp(OxxoResp value) {
            this.copyOnWrite();
            PayNameResult.assignOxxoResp(this.instance, value);
            return this;
        }

        public Builder setOxxoResp(OxxoResp.Builder builder) {
            this.copyOnWrite();
            PayNameResult.assignOxxoResp(this.instance, builder.build());
            return this;
        }

        public Builder mergeOxxoResp(OxxoResp value) {
            this.copyOnWrite();
            PayNameResult.mergeOxxoRespInto(this.instance, value);
            return this;
        }

        public Builder clearOxxoResp() {
            this.copyOnWrite();
            PayNameResult.resetOxxoResp(this.instance);
            return this;
        }

        @Override
        public boolean hasScanPayResp() {
            return this.instance.hasScanPayResp();
        }

        @Override
        public ScanPayResp getScanPayResp() {
            return this.instance.getScanPayResp();
        }

        public Builder setScanPayResp(ScanPayResp value) {
            this.copyOnWrite();
            PayNameResult.assignScanPayResp(this.instance, value);
            return this;
        }

        public Builder setScanPayResp(ScanPayResp.Builder builder) {
            this.copyOnWrite();
            PayNameResult.assignScanPayResp(this.instance, builder.build());
            return this;
        }

        public Builder mergeScanPayResp(ScanPayResp value) {
            this.copyOnWrite();
            PayNameResult.mergeScanPayRespInto(this.instance, value);
            return this;
        }

        public Builder clearScanPayResp() {
            this.copyOnWrite();
            PayNameResult.resetScanPayResp(this.instance);
            return this;
        }

        @Override
        public boolean hasMultibancoResp() {
            return this.instance.hasMultibancoResp();
        }

        @Override
        public MultibancoResp getMultibancoResp() {
            return this.instance.getMultibancoResp();
        }

        public Builder setMultibancoResp(MultibancoResp value) {
            this.copyOnWrite();
            PayNameResult.assignMultibancoResp(this.instance, value);
            return this;
        }

        public Builder setMultibancoResp(MultibancoResp.Builder builder) {
            this.copyOnWrite();
            PayNameResult.assignMultibancoResp(this.instance, builder.build());
            return this;
        }

        public Builder mergeMultibancoResp(MultibancoResp value) {
            this.copyOnWrite();
            PayNameResult.mergeMultibancoRespInto(this.instance, value);
            return this;
        }

        public Builder clearMultibancoResp() {
            this.copyOnWrite();
            PayNameResult.resetMultibancoResp(this.instance);
            return this;
        }

        @Override
        public boolean hasKlarnaSessionResp() {
            return this.instance.hasKlarnaSessionResp();
        }

        @Override
        public KlarnaSessionResp getKlarnaSessionResp() {
            return this.instance.getKlarnaSessionResp();
        }

        public Builder setKlarnaSessionResp(KlarnaSessionResp value) {
            this.copyOnWrite();
            PayNameResult.assignKlarnaSessionResp(this.instance, value);
            return this;
        }

        public Builder setKlarnaSessionResp(KlarnaSessionResp.Builder builder) {
            this.copyOnWrite();
            PayNameResult.assignKlarnaSessionResp(this.instance, builder.build());
            return this;
        }

        public Builder mergeKlarnaSessionResp(KlarnaSessionResp value) {
            this.copyOnWrite();
            PayNameResult.mergeKlarnaSessionRespInto(this.instance, value);
            return this;
        }

        public Builder clearKlarnaSessionResp() {
            this.copyOnWrite();
            PayNameResult.resetKlarnaSessionResp(this.instance);
            return this;
        }

        @Override
        public boolean hasStripeResp() {
            return this.instance.hasStripeResp();
        }

        @Override
        public StripeResp getStripeResp() {
            return this.instance.getStripeResp();
        }

        public Builder setStripeResp(StripeResp value) {
            this.copyOnWrite();
            PayNameResult.assignStripeResp(this.instance, value);
            return this;
        }

        public Builder setStripeResp(StripeResp.Builder builder) {
            this.copyOnWrite();
            PayNameResult.assignStripeResp(this.instance, builder.build());
            return this;
        }

        public Builder mergeStripeResp(StripeResp value) {
            this.copyOnWrite();
            PayNameResult.mergeStripeRespInto(this.instance, value);
            return this;
        }

        public Builder clearStripeResp() {
            this.copyOnWrite();
            PayNameResult.resetStripeResp(this.instance);
            return this;
        }

        @Override
        public String getThirdTranscationId() {
            return this.instance.getThirdTranscationId();
        }

        @Override
        public ByteString getThirdTranscationIdBytes() {
            return this.instance.getThirdTranscationIdBytes();
        }

        public Builder setThirdTranscationId(String value) {
            this.copyOnWrite();
            PayNameResult.assignThirdTranscationId(this.instance, value);
            return this;
        }

        public Builder clearThirdTranscationId() {
            this.copyOnWrite();
            PayNameResult.resetThirdTranscationId(this.instance);
            return this;
        }

        public Builder setThirdTranscationIdBytes(ByteString value) {
            this.copyOnWrite();
            PayNameResult.assignThirdTranscationIdBytes(this.instance, value);
            return this;
        }
    }
}
