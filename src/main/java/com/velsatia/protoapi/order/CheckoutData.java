package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.velsatia.protoapi.payment.PayNameBaseDTO;

import java.util.Collections;
import java.util.List;

public final class CheckoutData extends
        com.google.protobuf.GeneratedMessageLite<
                CheckoutData, CheckoutData.Builder> implements
        CheckoutDataOrBuilder {
    private CheckoutData() {
        shippingPackages_ = emptyProtobufList();
        coupons_ = emptyProtobufList();
        orderSummaryDetails_ = emptyProtobufList();
        shippingAddressErrors_ = emptyProtobufList();
        warnTips_ = emptyProtobufList();
    }

    public static final int SHIPPINGPACKAGES_FIELD_NUMBER = 1;
    public static final int COUPONS_FIELD_NUMBER = 2;
    public static final int ORDERSUMMARYDETAILS_FIELD_NUMBER = 3;
    public static final int ELEMENTINFO_FIELD_NUMBER = 4;
    public static final int PAYMENTMETHOD_FIELD_NUMBER = 5;
    public static final int PAYMENTAMOUNT_FIELD_NUMBER = 6;
    public static final int SHIPPINGINSURANCE_FIELD_NUMBER = 7;
    public static final int SCINFO_FIELD_NUMBER = 8;
    public static final int CASHBACK_FIELD_NUMBER = 9;
    public static final int SPECIALPRODUCTS_FIELD_NUMBER = 10;
    public static final int CONTAINSFLASHPRODUCT_FIELD_NUMBER = 11;
    public static final int MEETINGDDP_FIELD_NUMBER = 12;
    public static final int SUMMARYDETAILFOLDFLAG_FIELD_NUMBER = 13;
    public static final int SHIPPINGADDRESSERRORS_FIELD_NUMBER = 14;
    public static final int CODTIPS_FIELD_NUMBER = 15;
    public static final int WARNTIPS_FIELD_NUMBER = 16;
    public static final int CHECKOUTFEATURE_FIELD_NUMBER = 17;
    public static final int PUREFLASHPRODUCT_FIELD_NUMBER = 18;
    private static final CheckoutData DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CheckoutData();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CheckoutData.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<ShippingPackage> shippingPackages_;
    private Internal.ProtobufList<CouponReward> coupons_;
    private Internal.ProtobufList<DisplayText> orderSummaryDetails_;
    private ElementInfo elementInfo_;
    private PayNameBaseDTO paymentMethod_;
    private DisplayText paymentAmount_;
    private DisplayText shippingInsurance_;
    private ScInfo scInfo_;
    private Cashback cashback_;
    private OrderSpecialProduct specialProducts_;
    private boolean containsFlashProduct_;
    private boolean meetingDdp_;
    private boolean summaryDetailFoldFlag_;
    private Internal.ProtobufList<String> shippingAddressErrors_;
    private CodTips codTips_;
    private Internal.ProtobufList<WarnTip> warnTips_;
    private int checkoutFeature_;
    private boolean pureFlashProduct_;
    private static volatile com.google.protobuf.Parser<CheckoutData> PARSER;

    public static CheckoutData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<CheckoutData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CheckoutData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CheckoutData parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CheckoutData parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckoutData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CheckoutData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckoutData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CheckoutData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckoutData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CheckoutData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckoutData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckoutData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckoutData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CheckoutData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckoutData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "shippingPackages_",
                        ShippingPackage.class,
                        "coupons_",
                        CouponReward.class,
                        "orderSummaryDetails_",
                        DisplayText.class,
                        "elementInfo_",
                        "paymentMethod_",
                        "paymentAmount_",
                        "shippingInsurance_",
                        "scInfo_",
                        "cashback_",
                        "specialProducts_",
                        "containsFlashProduct_",
                        "meetingDdp_",
                        "summaryDetailFoldFlag_",
                        "shippingAddressErrors_",
                        "codTips_",
                        "warnTips_",
                        WarnTip.class,
                        "checkoutFeature_",
                        "pureFlashProduct_",
                };
                String info =
                        "\u0000\u0012\u0000\u0000\u0001\u0012\u0012\u0000\u0005\u0000\u0001\u001b\u0002" +
                                "\u001b\u0003\u001b\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\u0007\f\u0007" +
                                "\r\u0007\u000e\u021a\u000f\t\u0010\u001b\u0011\u0004\u0012\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CheckoutData> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckoutData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CheckoutData>(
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

    @Override
    public List<ShippingPackage> getShippingPackagesList() {
        return shippingPackages_;
    }

    public List<? extends ShippingPackageOrBuilder>
    getShippingPackagesOrBuilderList() {
        return shippingPackages_;
    }

    private void ensureShippingPackagesIsMutable() {
        Internal.ProtobufList<ShippingPackage> tmp = shippingPackages_;
        if (!tmp.isModifiable()) {
            shippingPackages_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setShippingPackages(
            int index, ShippingPackage value) {
        value.getClass();
        ensureShippingPackagesIsMutable();
        shippingPackages_.set(index, value);
    }

    private void addShippingPackages(ShippingPackage value) {
        value.getClass();
        ensureShippingPackagesIsMutable();
        shippingPackages_.add(value);
    }

    private void addShippingPackages(
            int index, ShippingPackage value) {
        value.getClass();
        ensureShippingPackagesIsMutable();
        shippingPackages_.add(index, value);
    }

    private void addAllShippingPackages(
            Iterable<? extends ShippingPackage> values) {
        ensureShippingPackagesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, shippingPackages_);
    }

    private void clearShippingPackages() {
        shippingPackages_ = emptyProtobufList();
    }

    private void removeShippingPackages(int index) {
        ensureShippingPackagesIsMutable();
        shippingPackages_.remove(index);
    }

    public ShippingPackageOrBuilder getShippingPackagesOrBuilder(
            int index) {
        return shippingPackages_.get(index);
    }

    @Override
    public ShippingPackage getShippingPackages(int index) {
        return shippingPackages_.get(index);
    }

    @Override
    public int getShippingPackagesCount() {
        return shippingPackages_.size();
    }

    @Override
    public List<CouponReward> getCouponsList() {
        return coupons_;
    }

    public List<? extends CouponRewardOrBuilder>
    getCouponsOrBuilderList() {
        return coupons_;
    }

    private void ensureCouponsIsMutable() {
        Internal.ProtobufList<CouponReward> tmp = coupons_;
        if (!tmp.isModifiable()) {
            coupons_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCoupons(
            int index, CouponReward value) {
        value.getClass();
        ensureCouponsIsMutable();
        coupons_.set(index, value);
    }

    private void addCoupons(CouponReward value) {
        value.getClass();
        ensureCouponsIsMutable();
        coupons_.add(value);
    }

    private void addCoupons(
            int index, CouponReward value) {
        value.getClass();
        ensureCouponsIsMutable();
        coupons_.add(index, value);
    }

    private void addAllCoupons(
            Iterable<? extends CouponReward> values) {
        ensureCouponsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, coupons_);
    }

    private void clearCoupons() {
        coupons_ = emptyProtobufList();
    }

    private void removeCoupons(int index) {
        ensureCouponsIsMutable();
        coupons_.remove(index);
    }

    public CouponRewardOrBuilder getCouponsOrBuilder(
            int index) {
        return coupons_.get(index);
    }

    @Override
    public CouponReward getCoupons(int index) {
        return coupons_.get(index);
    }

    @Override
    public int getCouponsCount() {
        return coupons_.size();
    }

    @Override
    public List<DisplayText> getOrderSummaryDetailsList() {
        return orderSummaryDetails_;
    }

    public List<? extends DisplayTextOrBuilder>
    getOrderSummaryDetailsOrBuilderList() {
        return orderSummaryDetails_;
    }

    private void ensureOrderSummaryDetailsIsMutable() {
        Internal.ProtobufList<DisplayText> tmp = orderSummaryDetails_;
        if (!tmp.isModifiable()) {
            orderSummaryDetails_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setOrderSummaryDetails(
            int index, DisplayText value) {
        value.getClass();
        ensureOrderSummaryDetailsIsMutable();
        orderSummaryDetails_.set(index, value);
    }

    private void addOrderSummaryDetails(DisplayText value) {
        value.getClass();
        ensureOrderSummaryDetailsIsMutable();
        orderSummaryDetails_.add(value);
    }

    private void addOrderSummaryDetails(
            int index, DisplayText value) {
        value.getClass();
        ensureOrderSummaryDetailsIsMutable();
        orderSummaryDetails_.add(index, value);
    }

    private void addAllOrderSummaryDetails(
            Iterable<? extends DisplayText> values) {
        ensureOrderSummaryDetailsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, orderSummaryDetails_);
    }

    private void clearOrderSummaryDetails() {
        orderSummaryDetails_ = emptyProtobufList();
    }

    private void removeOrderSummaryDetails(int index) {
        ensureOrderSummaryDetailsIsMutable();
        orderSummaryDetails_.remove(index);
    }

    public DisplayTextOrBuilder getOrderSummaryDetailsOrBuilder(
            int index) {
        return orderSummaryDetails_.get(index);
    }

    @Override
    public DisplayText getOrderSummaryDetails(int index) {
        return orderSummaryDetails_.get(index);
    }

    @Override
    public int getOrderSummaryDetailsCount() {
        return orderSummaryDetails_.size();
    }

    @Override
    public boolean hasElementInfo() {
        return elementInfo_ != null;
    }

    @Override
    public ElementInfo getElementInfo() {
        return elementInfo_ == null ? ElementInfo.getDefaultInstance() : elementInfo_;
    }

    private void setElementInfo(ElementInfo value) {
        value.getClass();
        elementInfo_ = value;
    }

    private void mergeElementInfo(ElementInfo value) {
        value.getClass();
        if (elementInfo_ != null &&
                elementInfo_ != ElementInfo.getDefaultInstance()) {
            elementInfo_ =
                    ElementInfo.newBuilder(elementInfo_).mergeFrom(value).buildPartial();
        } else {
            elementInfo_ = value;
        }
    }

    private void clearElementInfo() {
        elementInfo_ = null;
    }

    @Override
    public boolean hasPaymentMethod() {
        return paymentMethod_ != null;
    }

    @Override
    public PayNameBaseDTO getPaymentMethod() {
        return paymentMethod_ == null ? PayNameBaseDTO.getDefaultInstance() : paymentMethod_;
    }

    private void setPaymentMethod(PayNameBaseDTO value) {
        value.getClass();
        paymentMethod_ = value;
    }

    private void mergePaymentMethod(PayNameBaseDTO value) {
        value.getClass();
        if (paymentMethod_ != null &&
                paymentMethod_ != PayNameBaseDTO.getDefaultInstance()) {
            paymentMethod_ =
                    PayNameBaseDTO.newBuilder(paymentMethod_).mergeFrom(value).buildPartial();
        } else {
            paymentMethod_ = value;
        }
    }

    private void clearPaymentMethod() {
        paymentMethod_ = null;
    }

    @Override
    public boolean hasPaymentAmount() {
        return paymentAmount_ != null;
    }

    @Override
    public DisplayText getPaymentAmount() {
        return paymentAmount_ == null ? DisplayText.getDefaultInstance() : paymentAmount_;
    }

    private void setPaymentAmount(DisplayText value) {
        value.getClass();
        paymentAmount_ = value;
    }

    private void mergePaymentAmount(DisplayText value) {
        value.getClass();
        if (paymentAmount_ != null &&
                paymentAmount_ != DisplayText.getDefaultInstance()) {
            paymentAmount_ =
                    DisplayText.newBuilder(paymentAmount_).mergeFrom(value).buildPartial();
        } else {
            paymentAmount_ = value;
        }
    }

    private void clearPaymentAmount() {
        paymentAmount_ = null;
    }

    @Override
    public boolean hasShippingInsurance() {
        return shippingInsurance_ != null;
    }

    @Override
    public DisplayText getShippingInsurance() {
        return shippingInsurance_ == null ? DisplayText.getDefaultInstance() : shippingInsurance_;
    }

    private void setShippingInsurance(DisplayText value) {
        value.getClass();
        shippingInsurance_ = value;
    }

    private void mergeShippingInsurance(DisplayText value) {
        value.getClass();
        if (shippingInsurance_ != null &&
                shippingInsurance_ != DisplayText.getDefaultInstance()) {
            shippingInsurance_ =
                    DisplayText.newBuilder(shippingInsurance_).mergeFrom(value).buildPartial();
        } else {
            shippingInsurance_ = value;
        }
    }

    private void clearShippingInsurance() {
        shippingInsurance_ = null;
    }

    @Override
    public boolean hasScInfo() {
        return scInfo_ != null;
    }

    @Override
    public ScInfo getScInfo() {
        return scInfo_ == null ? ScInfo.getDefaultInstance() : scInfo_;
    }

    private void setScInfo(ScInfo value) {
        value.getClass();
        scInfo_ = value;
    }

    private void mergeScInfo(ScInfo value) {
        value.getClass();
        if (scInfo_ != null &&
                scInfo_ != ScInfo.getDefaultInstance()) {
            scInfo_ =
                    ScInfo.newBuilder(scInfo_).mergeFrom(value).buildPartial();
        } else {
            scInfo_ = value;
        }
    }

    private void clearScInfo() {
        scInfo_ = null;
    }

    @Override
    public boolean hasCashback() {
        return cashback_ != null;
    }

    @Override
    public Cashback getCashback() {
        return cashback_ == null ? Cashback.getDefaultInstance() : cashback_;
    }

    private void setCashback(Cashback value) {
        value.getClass();
        cashback_ = value;
    }

    private void mergeCashback(Cashback value) {
        value.getClass();
        if (cashback_ != null &&
                cashback_ != Cashback.getDefaultInstance()) {
            cashback_ =
                    Cashback.newBuilder(cashback_).mergeFrom(value).buildPartial();
        } else {
            cashback_ = value;
        }
    }

    private void clearCashback() {
        cashback_ = null;
    }

    @Override
    public boolean hasSpecialProducts() {
        return specialProducts_ != null;
    }

    @Override
    public OrderSpecialProduct getSpecialProducts() {
        return specialProducts_ == null ? OrderSpecialProduct.getDefaultInstance() : specialProducts_;
    }

    private void setSpecialProducts(OrderSpecialProduct value) {
        value.getClass();
        specialProducts_ = value;
    }

    private void mergeSpecialProducts(OrderSpecialProduct value) {
        value.getClass();
        if (specialProducts_ != null &&
                specialProducts_ != OrderSpecialProduct.getDefaultInstance()) {
            specialProducts_ =
                    OrderSpecialProduct.newBuilder(specialProducts_).mergeFrom(value).buildPartial();
        } else {
            specialProducts_ = value;
        }
    }

    private void clearSpecialProducts() {
        specialProducts_ = null;
    }

    @Override
    public boolean getContainsFlashProduct() {
        return containsFlashProduct_;
    }

    private void setContainsFlashProduct(boolean value) {

        containsFlashProduct_ = value;
    }

    private void clearContainsFlashProduct() {

        containsFlashProduct_ = false;
    }

    @Override
    public boolean getMeetingDdp() {
        return meetingDdp_;
    }

    private void setMeetingDdp(boolean value) {

        meetingDdp_ = value;
    }

    private void clearMeetingDdp() {

        meetingDdp_ = false;
    }

    @Override
    public boolean getSummaryDetailFoldFlag() {
        return summaryDetailFoldFlag_;
    }

    private void setSummaryDetailFoldFlag(boolean value) {

        summaryDetailFoldFlag_ = value;
    }

    private void clearSummaryDetailFoldFlag() {

        summaryDetailFoldFlag_ = false;
    }

    @Override
    public List<String>
    getShippingAddressErrorsList() {
        return shippingAddressErrors_;
    }

    @Override
    public int getShippingAddressErrorsCount() {
        return shippingAddressErrors_.size();
    }

    @Override
    public String getShippingAddressErrors(int index) {
        return shippingAddressErrors_.get(index);
    }

    @Override
    public ByteString
    getShippingAddressErrorsBytes(int index) {
        return ByteString.copyFromUtf8(shippingAddressErrors_.get(index));
    }

    private void ensureShippingAddressErrorsIsMutable() {
        Internal.ProtobufList<String> tmp = shippingAddressErrors_;
        if (!tmp.isModifiable()) {
            shippingAddressErrors_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setShippingAddressErrors(
            int index, String value) {
        value.getClass();
        ensureShippingAddressErrorsIsMutable();
        shippingAddressErrors_.set(index, value);
    }

    private void addShippingAddressErrors(String value) {
        value.getClass();
        ensureShippingAddressErrorsIsMutable();
        shippingAddressErrors_.add(value);
    }

    private void addAllShippingAddressErrors(
            Iterable<String> values) {
        ensureShippingAddressErrorsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, shippingAddressErrors_);
    }

    private void clearShippingAddressErrors() {
        shippingAddressErrors_ = emptyProtobufList();
    }

    private void addShippingAddressErrorsBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureShippingAddressErrorsIsMutable();
        shippingAddressErrors_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasCodTips() {
        return codTips_ != null;
    }

    @Override
    public CodTips getCodTips() {
        return codTips_ == null ? CodTips.getDefaultInstance() : codTips_;
    }

    private void setCodTips(CodTips value) {
        value.getClass();
        codTips_ = value;
    }

    private void mergeCodTips(CodTips value) {
        value.getClass();
        if (codTips_ != null &&
                codTips_ != CodTips.getDefaultInstance()) {
            codTips_ =
                    CodTips.newBuilder(codTips_).mergeFrom(value).buildPartial();
        } else {
            codTips_ = value;
        }
    }

    private void clearCodTips() {
        codTips_ = null;
    }

    @Override
    public List<WarnTip> getWarnTipsList() {
        return warnTips_;
    }

    public List<? extends WarnTipOrBuilder>
    getWarnTipsOrBuilderList() {
        return warnTips_;
    }

    private void ensureWarnTipsIsMutable() {
        Internal.ProtobufList<WarnTip> tmp = warnTips_;
        if (!tmp.isModifiable()) {
            warnTips_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setWarnTips(
            int index, WarnTip value) {
        value.getClass();
        ensureWarnTipsIsMutable();
        warnTips_.set(index, value);
    }

    private void addWarnTips(WarnTip value) {
        value.getClass();
        ensureWarnTipsIsMutable();
        warnTips_.add(value);
    }

    private void addWarnTips(
            int index, WarnTip value) {
        value.getClass();
        ensureWarnTipsIsMutable();
        warnTips_.add(index, value);
    }

    private void addAllWarnTips(
            Iterable<? extends WarnTip> values) {
        ensureWarnTipsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, warnTips_);
    }

    private void clearWarnTips() {
        warnTips_ = emptyProtobufList();
    }

    private void removeWarnTips(int index) {
        ensureWarnTipsIsMutable();
        warnTips_.remove(index);
    }

    public WarnTipOrBuilder getWarnTipsOrBuilder(
            int index) {
        return warnTips_.get(index);
    }

    @Override
    public WarnTip getWarnTips(int index) {
        return warnTips_.get(index);
    }

    @Override
    public int getWarnTipsCount() {
        return warnTips_.size();
    }

    @Override
    public int getCheckoutFeature() {
        return checkoutFeature_;
    }

    private void setCheckoutFeature(int value) {

        checkoutFeature_ = value;
    }

    private void clearCheckoutFeature() {

        checkoutFeature_ = 0;
    }

    @Override
    public boolean getPureFlashProduct() {
        return pureFlashProduct_;
    }

    private void setPureFlashProduct(boolean value) {

        pureFlashProduct_ = value;
    }

    private void clearPureFlashProduct() {

        pureFlashProduct_ = false;
    }

    // Static entry points through which the Builder mutates its instance.

    public static CheckoutData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeScInfoOf(CheckoutData data, ScInfo value) {
        data.mergeScInfo(value);
    }

    public static void clearScInfoOf(CheckoutData data) {
        data.clearScInfo();
    }

    public static void setCashbackOf(CheckoutData data, Cashback value) {
        data.setCashback(value);
    }

    public static void mergeCashbackOf(CheckoutData data, Cashback value) {
        data.mergeCashback(value);
    }

    public static void clearCashbackOf(CheckoutData data) {
        data.clearCashback();
    }

    public static void setSpecialProductsOf(CheckoutData data, OrderSpecialProduct value) {
        data.setSpecialProducts(value);
    }

    public static void mergeSpecialProductsOf(CheckoutData data, OrderSpecialProduct value) {
        data.mergeSpecialProducts(value);
    }

    public static void clearSpecialProductsOf(CheckoutData data) {
        data.clearSpecialProducts();
    }

    public static void addAllShippingPackagesOf(CheckoutData data, Iterable values) {
        data.addAllShippingPackages(values);
    }

    public static void setContainsFlashProductOf(CheckoutData data, boolean value) {
        data.setContainsFlashProduct(value);
    }

    public static void clearContainsFlashProductOf(CheckoutData data) {
        data.clearContainsFlashProduct();
    }

    public static void setMeetingDdpOf(CheckoutData data, boolean value) {
        data.setMeetingDdp(value);
    }

    public static void clearMeetingDdpOf(CheckoutData data) {
        data.clearMeetingDdp();
    }

    public static void setSummaryDetailFoldFlagOf(CheckoutData data, boolean value) {
        data.setSummaryDetailFoldFlag(value);
    }

    public static void clearSummaryDetailFoldFlagOf(CheckoutData data) {
        data.clearSummaryDetailFoldFlag();
    }

    public static void setShippingAddressErrorsAt(CheckoutData data, int index, String value) {
        data.setShippingAddressErrors(index, value);
    }

    public static void addShippingAddressErrorsOf(CheckoutData data, String value) {
        data.addShippingAddressErrors(value);
    }

    public static void addAllShippingAddressErrorsOf(CheckoutData data, Iterable values) {
        data.addAllShippingAddressErrors(values);
    }

    public static void clearShippingAddressErrorsOf(CheckoutData data) {
        data.clearShippingAddressErrors();
    }

    public static void clearShippingPackagesOf(CheckoutData data) {
        data.clearShippingPackages();
    }

    public static void addShippingAddressErrorsBytesOf(CheckoutData data, ByteString value) {
        data.addShippingAddressErrorsBytes(value);
    }

    public static void setCodTipsOf(CheckoutData data, CodTips value) {
        data.setCodTips(value);
    }

    public static void mergeCodTipsOf(CheckoutData data, CodTips value) {
        data.mergeCodTips(value);
    }

    public static void clearCodTipsOf(CheckoutData data) {
        data.clearCodTips();
    }

    public static void setWarnTipsAt(CheckoutData data, int index, WarnTip value) {
        data.setWarnTips(index, value);
    }

    public static void addWarnTipsOf(CheckoutData data, WarnTip value) {
        data.addWarnTips(value);
    }

    public static void addWarnTipsAt(CheckoutData data, int index, WarnTip value) {
        data.addWarnTips(index, value);
    }

    public static void setShippingPackagesAt(CheckoutData data, int index, ShippingPackage value) {
        data.setShippingPackages(index, value);
    }

    public static void addAllWarnTipsOf(CheckoutData data, Iterable values) {
        data.addAllWarnTips(values);
    }

    public static void addAllCouponsOf(CheckoutData data, Iterable values) {
        data.addAllCoupons(values);
    }

    public static void clearWarnTipsOf(CheckoutData data) {
        data.clearWarnTips();
    }

    public static void clearCouponsOf(CheckoutData data) {
        data.clearCoupons();
    }

    public static void removeWarnTipsAt(CheckoutData data, int index) {
        data.removeWarnTips(index);
    }

    public static void removeCouponsAt(CheckoutData data, int index) {
        data.removeCoupons(index);
    }

    public static void removeShippingPackagesAt(CheckoutData data, int index) {
        data.removeShippingPackages(index);
    }

    public static void setOrderSummaryDetailsAt(CheckoutData data, int index, DisplayText value) {
        data.setOrderSummaryDetails(index, value);
    }

    public static void setCheckoutFeatureOf(CheckoutData data, int value) {
        data.setCheckoutFeature(value);
    }

    public static void addOrderSummaryDetailsOf(CheckoutData data, DisplayText value) {
        data.addOrderSummaryDetails(value);
    }

    public static void clearCheckoutFeatureOf(CheckoutData data) {
        data.clearCheckoutFeature();
    }

    public static void addOrderSummaryDetailsAt(CheckoutData data, int index, DisplayText value) {
        data.addOrderSummaryDetails(index, value);
    }

    public static void setPureFlashProductOf(CheckoutData data, boolean value) {
        data.setPureFlashProduct(value);
    }

    public static void addAllOrderSummaryDetailsOf(CheckoutData data, Iterable values) {
        data.addAllOrderSummaryDetails(values);
    }

    public static void clearPureFlashProductOf(CheckoutData data) {
        data.clearPureFlashProduct();
    }

    public static void clearOrderSummaryDetailsOf(CheckoutData data) {
        data.clearOrderSummaryDetails();
    }

    public static void setCouponsAt(CheckoutData data, int index, CouponReward value) {
        data.setCoupons(index, value);
    }

    public static void removeOrderSummaryDetailsAt(CheckoutData data, int index) {
        data.removeOrderSummaryDetails(index);
    }

    public static void addCouponsOf(CheckoutData data, CouponReward value) {
        data.addCoupons(value);
    }

    public static void setElementInfoOf(CheckoutData data, ElementInfo value) {
        data.setElementInfo(value);
    }

    public static void addCouponsAt(CheckoutData data, int index, CouponReward value) {
        data.addCoupons(index, value);
    }

    public static void addShippingPackagesOf(CheckoutData data, ShippingPackage value) {
        data.addShippingPackages(value);
    }

    public static void mergeElementInfoOf(CheckoutData data, ElementInfo value) {
        data.mergeElementInfo(value);
    }

    public static void clearElementInfoOf(CheckoutData data) {
        data.clearElementInfo();
    }

    public static void setPaymentMethodOf(CheckoutData data, PayNameBaseDTO value) {
        data.setPaymentMethod(value);
    }

    public static void mergePaymentMethodOf(CheckoutData data, PayNameBaseDTO value) {
        data.mergePaymentMethod(value);
    }

    public static void clearPaymentMethodOf(CheckoutData data) {
        data.clearPaymentMethod();
    }

    public static void setPaymentAmountOf(CheckoutData data, DisplayText value) {
        data.setPaymentAmount(value);
    }

    public static void mergePaymentAmountOf(CheckoutData data, DisplayText value) {
        data.mergePaymentAmount(value);
    }

    public static void clearPaymentAmountOf(CheckoutData data) {
        data.clearPaymentAmount();
    }

    public static void setShippingInsuranceOf(CheckoutData data, DisplayText value) {
        data.setShippingInsurance(value);
    }

    public static void mergeShippingInsuranceOf(CheckoutData data, DisplayText value) {
        data.mergeShippingInsurance(value);
    }

    public static void addShippingPackagesAt(CheckoutData data, int index, ShippingPackage value) {
        data.addShippingPackages(index, value);
    }

    public static void clearShippingInsuranceOf(CheckoutData data) {
        data.clearShippingInsurance();
    }

    public static void setScInfoOf(CheckoutData data, ScInfo value) {
        data.setScInfo(value);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CheckoutData, Builder> implements
            CheckoutDataOrBuilder {
        // Construct using com.velsatia.protoapi.order.CheckoutData.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<ShippingPackage> getShippingPackagesList() {
            return Collections.unmodifiableList(
                    instance.getShippingPackagesList());
        }

        @Override
        public int getShippingPackagesCount() {
            return instance.getShippingPackagesCount();
        }

        @Override
        public ShippingPackage getShippingPackages(int index) {
            return instance.getShippingPackages(index);
        }

        public Builder setShippingPackages(
                int index, ShippingPackage value) {
            copyOnWrite();
            CheckoutData.setShippingPackagesAt(instance, index, value);
            return this;
        }

        public Builder setShippingPackages(
                int index, ShippingPackage.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setShippingPackagesAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addShippingPackages(ShippingPackage value) {
            copyOnWrite();
            CheckoutData.addShippingPackagesOf(instance, value);
            return this;
        }

        public Builder addShippingPackages(
                int index, ShippingPackage value) {
            copyOnWrite();
            CheckoutData.addShippingPackagesAt(instance, index, value);
            return this;
        }

        public Builder addShippingPackages(
                ShippingPackage.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addShippingPackagesOf(instance, builderForValue.build());
            return this;
        }

        public Builder addShippingPackages(
                int index, ShippingPackage.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addShippingPackagesAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllShippingPackages(
                Iterable<? extends ShippingPackage> values) {
            copyOnWrite();
            CheckoutData.addAllShippingPackagesOf(instance, values);
            return this;
        }

        public Builder clearShippingPackages() {
            copyOnWrite();
            CheckoutData.clearShippingPackagesOf(instance);
            return this;
        }

        public Builder removeShippingPackages(int index) {
            copyOnWrite();
            CheckoutData.removeShippingPackagesAt(instance, index);
            return this;
        }

        @Override
        public List<CouponReward> getCouponsList() {
            return Collections.unmodifiableList(
                    instance.getCouponsList());
        }

        @Override
        public int getCouponsCount() {
            return instance.getCouponsCount();
        }

        @Override
        public CouponReward getCoupons(int index) {
            return instance.getCoupons(index);
        }

        public Builder setCoupons(
                int index, CouponReward value) {
            copyOnWrite();
            CheckoutData.setCouponsAt(instance, index, value);
            return this;
        }

        public Builder setCoupons(
                int index, CouponReward.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setCouponsAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addCoupons(CouponReward value) {
            copyOnWrite();
            CheckoutData.addCouponsOf(instance, value);
            return this;
        }

        public Builder addCoupons(
                int index, CouponReward value) {
            copyOnWrite();
            CheckoutData.addCouponsAt(instance, index, value);
            return this;
        }

        public Builder addCoupons(
                CouponReward.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addCouponsOf(instance, builderForValue.build());
            return this;
        }

        public Builder addCoupons(
                int index, CouponReward.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addCouponsAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllCoupons(
                Iterable<? extends CouponReward> values) {
            copyOnWrite();
            CheckoutData.addAllCouponsOf(instance, values);
            return this;
        }

        public Builder clearCoupons() {
            copyOnWrite();
            CheckoutData.clearCouponsOf(instance);
            return this;
        }

        public Builder removeCoupons(int index) {
            copyOnWrite();
            CheckoutData.removeCouponsAt(instance, index);
            return this;
        }

        @Override
        public List<DisplayText> getOrderSummaryDetailsList() {
            return Collections.unmodifiableList(
                    instance.getOrderSummaryDetailsList());
        }

        @Override
        public int getOrderSummaryDetailsCount() {
            return instance.getOrderSummaryDetailsCount();
        }

        @Override
        public DisplayText getOrderSummaryDetails(int index) {
            return instance.getOrderSummaryDetails(index);
        }

        public Builder setOrderSummaryDetails(
                int index, DisplayText value) {
            copyOnWrite();
            CheckoutData.setOrderSummaryDetailsAt(instance, index, value);
            return this;
        }

        public Builder setOrderSummaryDetails(
                int index, DisplayText.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setOrderSummaryDetailsAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addOrderSummaryDetails(DisplayText value) {
            copyOnWrite();
            CheckoutData.addOrderSummaryDetailsOf(instance, value);
            return this;
        }

        public Builder addOrderSummaryDetails(
                int index, DisplayText value) {
            copyOnWrite();
            CheckoutData.addOrderSummaryDetailsAt(instance, index, value);
            return this;
        }

        public Builder addOrderSummaryDetails(
                DisplayText.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addOrderSummaryDetailsOf(instance, builderForValue.build());
            return this;
        }

        public Builder addOrderSummaryDetails(
                int index, DisplayText.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addOrderSummaryDetailsAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllOrderSummaryDetails(
                Iterable<? extends DisplayText> values) {
            copyOnWrite();
            CheckoutData.addAllOrderSummaryDetailsOf(instance, values);
            return this;
        }

        public Builder clearOrderSummaryDetails() {
            copyOnWrite();
            CheckoutData.clearOrderSummaryDetailsOf(instance);
            return this;
        }

        public Builder removeOrderSummaryDetails(int index) {
            copyOnWrite();
            CheckoutData.removeOrderSummaryDetailsAt(instance, index);
            return this;
        }

        @Override
        public boolean hasElementInfo() {
            return instance.hasElementInfo();
        }

        @Override
        public ElementInfo getElementInfo() {
            return instance.getElementInfo();
        }

        public Builder setElementInfo(ElementInfo value) {
            copyOnWrite();
            CheckoutData.setElementInfoOf(instance, value);
            return this;
        }

        public Builder setElementInfo(
                ElementInfo.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setElementInfoOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergeElementInfo(ElementInfo value) {
            copyOnWrite();
            CheckoutData.mergeElementInfoOf(instance, value);
            return this;
        }

        public Builder clearElementInfo() {
            copyOnWrite();
            CheckoutData.clearElementInfoOf(instance);
            return this;
        }

        @Override
        public boolean hasPaymentMethod() {
            return instance.hasPaymentMethod();
        }

        @Override
        public PayNameBaseDTO getPaymentMethod() {
            return instance.getPaymentMethod();
        }

        public Builder setPaymentMethod(PayNameBaseDTO value) {
            copyOnWrite();
            CheckoutData.setPaymentMethodOf(instance, value);
            return this;
        }

        public Builder setPaymentMethod(
                PayNameBaseDTO.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setPaymentMethodOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergePaymentMethod(PayNameBaseDTO value) {
            copyOnWrite();
            CheckoutData.mergePaymentMethodOf(instance, value);
            return this;
        }

        public Builder clearPaymentMethod() {
            copyOnWrite();
            CheckoutData.clearPaymentMethodOf(instance);
            return this;
        }

        @Override
        public boolean hasPaymentAmount() {
            return instance.hasPaymentAmount();
        }

        @Override
        public DisplayText getPaymentAmount() {
            return instance.getPaymentAmount();
        }

        public Builder setPaymentAmount(DisplayText value) {
            copyOnWrite();
            CheckoutData.setPaymentAmountOf(instance, value);
            return this;
        }

        public Builder setPaymentAmount(
                DisplayText.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setPaymentAmountOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergePaymentAmount(DisplayText value) {
            copyOnWrite();
            CheckoutData.mergePaymentAmountOf(instance, value);
            return this;
        }

        public Builder clearPaymentAmount() {
            copyOnWrite();
            CheckoutData.clearPaymentAmountOf(instance);
            return this;
        }

        @Override
        public boolean hasShippingInsurance() {
            return instance.hasShippingInsurance();
        }

        @Override
        public DisplayText getShippingInsurance() {
            return instance.getShippingInsurance();
        }

        public Builder setShippingInsurance(DisplayText value) {
            copyOnWrite();
            CheckoutData.setShippingInsuranceOf(instance, value);
            return this;
        }

        public Builder setShippingInsurance(
                DisplayText.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setShippingInsuranceOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergeShippingInsurance(DisplayText value) {
            copyOnWrite();
            CheckoutData.mergeShippingInsuranceOf(instance, value);
            return this;
        }

        public Builder clearShippingInsurance() {
            copyOnWrite();
            CheckoutData.clearShippingInsuranceOf(instance);
            return this;
        }

        @Override
        public boolean hasScInfo() {
            return instance.hasScInfo();
        }

        @Override
        public ScInfo getScInfo() {
            return instance.getScInfo();
        }

        public Builder setScInfo(ScInfo value) {
            copyOnWrite();
            CheckoutData.setScInfoOf(instance, value);
            return this;
        }

        public Builder setScInfo(
                ScInfo.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setScInfoOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergeScInfo(ScInfo value) {
            copyOnWrite();
            CheckoutData.mergeScInfoOf(instance, value);
            return this;
        }

        public Builder clearScInfo() {
            copyOnWrite();
            CheckoutData.clearScInfoOf(instance);
            return this;
        }

        @Override
        public boolean hasCashback() {
            return instance.hasCashback();
        }

        @Override
        public Cashback getCashback() {
            return instance.getCashback();
        }

        public Builder setCashback(Cashback value) {
            copyOnWrite();
            CheckoutData.setCashbackOf(instance, value);
            return this;
        }

        public Builder setCashback(
                Cashback.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setCashbackOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergeCashback(Cashback value) {
            copyOnWrite();
            CheckoutData.mergeCashbackOf(instance, value);
            return this;
        }

        public Builder clearCashback() {
            copyOnWrite();
            CheckoutData.clearCashbackOf(instance);
            return this;
        }

        @Override
        public boolean hasSpecialProducts() {
            return instance.hasSpecialProducts();
        }

        @Override
        public OrderSpecialProduct getSpecialProducts() {
            return instance.getSpecialProducts();
        }

        public Builder setSpecialProducts(OrderSpecialProduct value) {
            copyOnWrite();
            CheckoutData.setSpecialProductsOf(instance, value);
            return this;
        }

        public Builder setSpecialProducts(
                OrderSpecialProduct.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setSpecialProductsOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergeSpecialProducts(OrderSpecialProduct value) {
            copyOnWrite();
            CheckoutData.mergeSpecialProductsOf(instance, value);
            return this;
        }

        public Builder clearSpecialProducts() {
            copyOnWrite();
            CheckoutData.clearSpecialProductsOf(instance);
            return this;
        }

        @Override
        public boolean getContainsFlashProduct() {
            return instance.getContainsFlashProduct();
        }

        public Builder setContainsFlashProduct(boolean value) {
            copyOnWrite();
            CheckoutData.setContainsFlashProductOf(instance, value);
            return this;
        }

        public Builder clearContainsFlashProduct() {
            copyOnWrite();
            CheckoutData.clearContainsFlashProductOf(instance);
            return this;
        }

        @Override
        public boolean getMeetingDdp() {
            return instance.getMeetingDdp();
        }

        public Builder setMeetingDdp(boolean value) {
            copyOnWrite();
            CheckoutData.setMeetingDdpOf(instance, value);
            return this;
        }

        public Builder clearMeetingDdp() {
            copyOnWrite();
            CheckoutData.clearMeetingDdpOf(instance);
            return this;
        }

        @Override
        public boolean getSummaryDetailFoldFlag() {
            return instance.getSummaryDetailFoldFlag();
        }

        public Builder setSummaryDetailFoldFlag(boolean value) {
            copyOnWrite();
            CheckoutData.setSummaryDetailFoldFlagOf(instance, value);
            return this;
        }

        public Builder clearSummaryDetailFoldFlag() {
            copyOnWrite();
            CheckoutData.clearSummaryDetailFoldFlagOf(instance);
            return this;
        }

        @Override
        public List<String>
        getShippingAddressErrorsList() {
            return Collections.unmodifiableList(
                    instance.getShippingAddressErrorsList());
        }

        @Override
        public int getShippingAddressErrorsCount() {
            return instance.getShippingAddressErrorsCount();
        }

        @Override
        public String getShippingAddressErrors(int index) {
            return instance.getShippingAddressErrors(index);
        }

        @Override
        public ByteString
        getShippingAddressErrorsBytes(int index) {
            return instance.getShippingAddressErrorsBytes(index);
        }

        public Builder setShippingAddressErrors(
                int index, String value) {
            copyOnWrite();
            CheckoutData.setShippingAddressErrorsAt(instance, index, value);
            return this;
        }

        public Builder addShippingAddressErrors(
                String value) {
            copyOnWrite();
            CheckoutData.addShippingAddressErrorsOf(instance, value);
            return this;
        }

        public Builder addAllShippingAddressErrors(
                Iterable<String> values) {
            copyOnWrite();
            CheckoutData.addAllShippingAddressErrorsOf(instance, values);
            return this;
        }

        public Builder clearShippingAddressErrors() {
            copyOnWrite();
            CheckoutData.clearShippingAddressErrorsOf(instance);
            return this;
        }

        public Builder addShippingAddressErrorsBytes(
                ByteString value) {
            copyOnWrite();
            CheckoutData.addShippingAddressErrorsBytesOf(instance, value);
            return this;
        }

        @Override
        public boolean hasCodTips() {
            return instance.hasCodTips();
        }

        @Override
        public CodTips getCodTips() {
            return instance.getCodTips();
        }

        public Builder setCodTips(CodTips value) {
            copyOnWrite();
            CheckoutData.setCodTipsOf(instance, value);
            return this;
        }

        public Builder setCodTips(
                CodTips.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setCodTipsOf(instance, builderForValue.build());
            return this;
        }

        public Builder mergeCodTips(CodTips value) {
            copyOnWrite();
            CheckoutData.mergeCodTipsOf(instance, value);
            return this;
        }

        public Builder clearCodTips() {
            copyOnWrite();
            CheckoutData.clearCodTipsOf(instance);
            return this;
        }

        @Override
        public List<WarnTip> getWarnTipsList() {
            return Collections.unmodifiableList(
                    instance.getWarnTipsList());
        }

        @Override
        public int getWarnTipsCount() {
            return instance.getWarnTipsCount();
        }

        @Override
        public WarnTip getWarnTips(int index) {
            return instance.getWarnTips(index);
        }

        public Builder setWarnTips(
                int index, WarnTip value) {
            copyOnWrite();
            CheckoutData.setWarnTipsAt(instance, index, value);
            return this;
        }

        public Builder setWarnTips(
                int index, WarnTip.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.setWarnTipsAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addWarnTips(WarnTip value) {
            copyOnWrite();
            CheckoutData.addWarnTipsOf(instance, value);
            return this;
        }

        public Builder addWarnTips(
                int index, WarnTip value) {
            copyOnWrite();
            CheckoutData.addWarnTipsAt(instance, index, value);
            return this;
        }

        public Builder addWarnTips(
                WarnTip.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addWarnTipsOf(instance, builderForValue.build());
            return this;
        }

        public Builder addWarnTips(
                int index, WarnTip.Builder builderForValue) {
            copyOnWrite();
            CheckoutData.addWarnTipsAt(instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllWarnTips(
                Iterable<? extends WarnTip> values) {
            copyOnWrite();
            CheckoutData.addAllWarnTipsOf(instance, values);
            return this;
        }

        public Builder clearWarnTips() {
            copyOnWrite();
            CheckoutData.clearWarnTipsOf(instance);
            return this;
        }

        public Builder removeWarnTips(int index) {
            copyOnWrite();
            CheckoutData.removeWarnTipsAt(instance, index);
            return this;
        }

        @Override
        public int getCheckoutFeature() {
            return instance.getCheckoutFeature();
        }

        public Builder setCheckoutFeature(int value) {
            copyOnWrite();
            CheckoutData.setCheckoutFeatureOf(instance, value);
            return this;
        }

        public Builder clearCheckoutFeature() {
            copyOnWrite();
            CheckoutData.clearCheckoutFeatureOf(instance);
            return this;
        }

        @Override
        public boolean getPureFlashProduct() {
            return instance.getPureFlashProduct();
        }

        public Builder setPureFlashProduct(boolean value) {
            copyOnWrite();
            CheckoutData.setPureFlashProductOf(instance, value);
            return this;
        }

        public Builder clearPureFlashProduct() {
            copyOnWrite();
            CheckoutData.clearPureFlashProductOf(instance);
            return this;
        }
    }

}
