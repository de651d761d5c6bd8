package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.ReferenceTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class GetCheckoutInfoReq extends
        GeneratedMessageLite<GetCheckoutInfoReq, GetCheckoutInfoReq.Builder> implements
        GetCheckoutInfoReqOrBuilder {
    private GetCheckoutInfoReq() {
        payNameCode_ = "";
        selectedPackageInfo_ = emptyProtobufList();
        couponCode_ = "";
        checkedItems_ = emptyProtobufList();
    }

    public static final int PAYNAMECODE_FIELD_NUMBER = 1;
    private String payNameCode_;

    @Override
    public String getPayNameCode() {
        return payNameCode_;
    }

    @Override
    public ByteString getPayNameCodeBytes() {
        return ByteString.copyFromUtf8(payNameCode_);
    }

    private void setPayNameCode(String value) {
        Objects.requireNonNull(value);

        payNameCode_ = value;
    }

    private void setPayNameCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        payNameCode_ = value.toStringUtf8();
    }

    private void clearPayNameCode() {
        payNameCode_ = getDefaultInstance().getPayNameCode();
    }

    public static final int SELECTEDPACKAGEINFO_FIELD_NUMBER = 2;
    private Internal.ProtobufList<SelectedPackageInfo> selectedPackageInfo_;

    @Override
    public List<SelectedPackageInfo> getSelectedPackageInfoList() {
        return selectedPackageInfo_;
    }

    public List<? extends SelectedPackageInfoOrBuilder>
    getSelectedPackageInfoOrBuilderList() {
        return selectedPackageInfo_;
    }

    @Override
    public int getSelectedPackageInfoCount() {
        return selectedPackageInfo_.size();
    }

    @Override
    public SelectedPackageInfo getSelectedPackageInfo(int index) {
        return selectedPackageInfo_.get(index);
    }

    public SelectedPackageInfoOrBuilder getSelectedPackageInfoOrBuilder(
            int index) {
        return selectedPackageInfo_.get(index);
    }

    private void ensureSelectedPackageInfoIsMutable() {
        if (!selectedPackageInfo_.isModifiable()) {
            selectedPackageInfo_ = mutableCopy(selectedPackageInfo_);
        }
    }

    private void setSelectedPackageInfo(
            int index, SelectedPackageInfo value) {
        Objects.requireNonNull(value);
        ensureSelectedPackageInfoIsMutable();
        selectedPackageInfo_.set(index, value);
    }

    private void addSelectedPackageInfo(SelectedPackageInfo value) {
        Objects.requireNonNull(value);
        ensureSelectedPackageInfoIsMutable();
        selectedPackageInfo_.add(value);
    }

    private void addSelectedPackageInfo(
            int index, SelectedPackageInfo value) {
        Objects.requireNonNull(value);
        ensureSelectedPackageInfoIsMutable();
        selectedPackageInfo_.add(index, value);
    }

    private void addAllSelectedPackageInfo(
            Iterable<? extends SelectedPackageInfo> values) {
        ensureSelectedPackageInfoIsMutable();
        AbstractMessageLite.addAll(
                values, selectedPackageInfo_);
    }

    private void clearSelectedPackageInfo() {
        selectedPackageInfo_ = emptyProtobufList();
    }

    private void removeSelectedPackageInfo(int index) {
        ensureSelectedPackageInfoIsMutable();
        selectedPackageInfo_.remove(index);
    }

    public static final int SHIPPINGADDRESSID_FIELD_NUMBER = 3;
    private long shippingAddressId_;

    @Override
    public long getShippingAddressId() {
        return shippingAddressId_;
    }

    private void setShippingAddressId(long value) {

        shippingAddressId_ = value;
    }

    private void clearShippingAddressId() {

        shippingAddressId_ = 0L;
    }

    public static final int SHIPPINGINSURANCESELECTED_FIELD_NUMBER = 4;
    private boolean shippingInsuranceSelected_;

    @Override
    public boolean getShippingInsuranceSelected() {
        return shippingInsuranceSelected_;
    }

    private void setShippingInsuranceSelected(boolean value) {

        shippingInsuranceSelected_ = value;
    }

    private void clearShippingInsuranceSelected() {

        shippingInsuranceSelected_ = false;
    }

    public static final int SCSELECTED_FIELD_NUMBER = 5;
    private boolean scSelected_;

    @Override
    public boolean getScSelected() {
        return scSelected_;
    }

    private void setScSelected(boolean value) {

        scSelected_ = value;
    }

    private void clearScSelected() {

        scSelected_ = false;
    }

    public static final int COUPONCODE_FIELD_NUMBER = 6;
    private String couponCode_;

    @Override
    public String getCouponCode() {
        return couponCode_;
    }

    @Override
    public ByteString getCouponCodeBytes() {
        return ByteString.copyFromUtf8(couponCode_);
    }

    private void setCouponCode(String value) {
        Objects.requireNonNull(value);

        couponCode_ = value;
    }

    private void setCouponCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        couponCode_ = value.toStringUtf8();
    }

    private void clearCouponCode() {
        couponCode_ = getDefaultInstance().getCouponCode();
    }

    public static final int SNAPSHOTID_FIELD_NUMBER = 7;
    private long snapshotId_;

    @Override
    public long getSnapshotId() {
        return snapshotId_;
    }

    private void setSnapshotId(long value) {

        snapshotId_ = value;
    }

    private void clearSnapshotId() {

        snapshotId_ = 0L;
    }

    public static final int CHECKEDITEMS_FIELD_NUMBER = 8;
    private Internal.ProtobufList<CheckedProduct> checkedItems_;

    @Override
    public List<CheckedProduct> getCheckedItemsList() {
        return checkedItems_;
    }

    public List<? extends CheckedProductOrBuilder>
    getCheckedItemsOrBuilderList() {
        return checkedItems_;
    }

    @Override
    public int getCheckedItemsCount() {
        return checkedItems_.size();
    }

    @Override
    public CheckedProduct getCheckedItems(int index) {
        return checkedItems_.get(index);
    }

    public CheckedProductOrBuilder getCheckedItemsOrBuilder(
            int index) {
        return checkedItems_.get(index);
    }

    private void ensureCheckedItemsIsMutable() {
        if (!checkedItems_.isModifiable()) {
            checkedItems_ = mutableCopy(checkedItems_);
        }
    }

    private void setCheckedItems(
            int index, CheckedProduct value) {
        Objects.requireNonNull(value);
        ensureCheckedItemsIsMutable();
        checkedItems_.set(index, value);
    }

    private void addCheckedItems(CheckedProduct value) {
        Objects.requireNonNull(value);
        ensureCheckedItemsIsMutable();
        checkedItems_.add(value);
    }

    private void addCheckedItems(
            int index, CheckedProduct value) {
        Objects.requireNonNull(value);
        ensureCheckedItemsIsMutable();
        checkedItems_.add(index, value);
    }

    private void addAllCheckedItems(
            Iterable<? extends CheckedProduct> values) {
        ensureCheckedItemsIsMutable();
        AbstractMessageLite.addAll(
                values, checkedItems_);
    }

    private void clearCheckedItems() {
        checkedItems_ = emptyProtobufList();
    }

    private void removeCheckedItems(int index) {
        ensureCheckedItemsIsMutable();
        checkedItems_.remove(index);
    }

    public static final int UNIQUEPREORDERID_FIELD_NUMBER = 9;
    private long uniquePreOrderId_;

    @Override
    public long getUniquePreOrderId() {
        return uniquePreOrderId_;
    }

    private void setUniquePreOrderId(long value) {

        uniquePreOrderId_ = value;
    }

    private void clearUniquePreOrderId() {

        uniquePreOrderId_ = 0L;
    }

    public static final int ORDERFEATUREABFORM_FIELD_NUMBER = 10;
    private OrderFeatureABForm orderFeatureABForm_;

    @Override
    public boolean hasOrderFeatureABForm() {
        return orderFeatureABForm_ != null;
    }

    @Override
    public OrderFeatureABForm getOrderFeatureABForm() {
        return orderFeatureABForm_ == null ? OrderFeatureABForm.getDefaultInstance() : orderFeatureABForm_;
    }

    private void setOrderFeatureABForm(OrderFeatureABForm value) {
        Objects.requireNonNull(value);
        orderFeatureABForm_ = value;

    }

    private void mergeOrderFeatureABForm(OrderFeatureABForm value) {
        Objects.requireNonNull(value);
        if (orderFeatureABForm_ != null &&
                orderFeatureABForm_ != OrderFeatureABForm.getDefaultInstance()) {
            orderFeatureABForm_ =
                    OrderFeatureABForm.newBuilder(orderFeatureABForm_).mergeFrom(value).buildPartial();
        } else {
            orderFeatureABForm_ = value;
        }

    }

    private void clearOrderFeatureABForm() {
        orderFeatureABForm_ = null;
    }

    public static final int USERCHANNELID_FIELD_NUMBER = 11;
    private int userChannelId_;

    @Override
    public int getUserChannelId() {
        return userChannelId_;
    }

    private void setUserChannelId(int value) {

        userChannelId_ = value;
    }

    private void clearUserChannelId() {

        userChannelId_ = 0;
    }

    public static final int FROMCHECKOUT_FIELD_NUMBER = 12;
    private boolean fromCheckout_;

    @Override
    public boolean getFromCheckout() {
        return fromCheckout_;
    }

    private void setFromCheckout(boolean value) {

        fromCheckout_ = value;
    }

    private void clearFromCheckout() {

        fromCheckout_ = false;
    }

    public static final int VIPSELECTED_FIELD_NUMBER = 13;
    private boolean vipSelected_;

    @Override
    public boolean getVipSelected() {
        return vipSelected_;
    }

    private void setVipSelected(boolean value) {

        vipSelected_ = value;
    }

    private void clearVipSelected() {

        vipSelected_ = false;
    }

    public static final int REFERENCEID_FIELD_NUMBER = 14;
    private long referenceId_;

    @Override
    public long getReferenceId() {
        return referenceId_;
    }

    private void setReferenceId(long value) {

        referenceId_ = value;
    }

    private void clearReferenceId() {

        referenceId_ = 0L;
    }

    public static final int REFERENCETYPE_FIELD_NUMBER = 15;
    private int referenceType_;

    @Override
    public int getReferenceTypeValue() {
        return referenceType_;
    }

    @Override
    public ReferenceTypeEnum getReferenceType() {
        ReferenceTypeEnum result = ReferenceTypeEnum.forNumber(referenceType_);
        return result == null ? ReferenceTypeEnum.UNRECOGNIZED : result;
    }

    private void setReferenceTypeValue(int value) {
        referenceType_ = value;
    }

    private void setReferenceType(ReferenceTypeEnum value) {
        referenceType_ = value.getNumber();

    }

    private void clearReferenceType() {

        referenceType_ = 0;
    }

    public static GetCheckoutInfoReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCheckoutInfoReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCheckoutInfoReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCheckoutInfoReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCheckoutInfoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCheckoutInfoReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCheckoutInfoReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCheckoutInfoReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCheckoutInfoReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCheckoutInfoReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCheckoutInfoReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCheckoutInfoReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetCheckoutInfoReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetCheckoutInfoReq, Builder> implements
            GetCheckoutInfoReqOrBuilder {
        // Construct using com.velsatia.protoapi.order.GetCheckoutInfoReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getPayNameCode() {
            return instance.getPayNameCode();
        }

        @Override
        public ByteString getPayNameCodeBytes() {
            return instance.getPayNameCodeBytes();
        }

        public Builder setPayNameCode(
                String value) {
            copyOnWrite();
            instance.setPayNameCode(value);
            return this;
        }

        public Builder setPayNameCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayNameCodeBytes(value);
            return this;
        }

        public Builder clearPayNameCode() {
            copyOnWrite();
            instance.clearPayNameCode();
            return this;
        }

        @Override
        public List<SelectedPackageInfo> getSelectedPackageInfoList() {
            return Collections.unmodifiableList(
                    instance.getSelectedPackageInfoList());
        }

        @Override
        public int getSelectedPackageInfoCount() {
            return instance.getSelectedPackageInfoCount();
        }
        @Override
        public SelectedPackageInfo getSelectedPackageInfo(int index) {
            return instance.getSelectedPackageInfo(index);
        }
        public Builder setSelectedPackageInfo(
                int index, SelectedPackageInfo value) {
            copyOnWrite();
            instance.setSelectedPackageInfo(index, value);
            return this;
        }
        public Builder setSelectedPackageInfo(
                int index, SelectedPackageInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setSelectedPackageInfo(index,
                    builderForValue.build());
            return this;
        }
        public Builder addSelectedPackageInfo(SelectedPackageInfo value) {
            copyOnWrite();
            instance.addSelectedPackageInfo(value);
            return this;
        }
        public Builder addSelectedPackageInfo(
                int index, SelectedPackageInfo value) {
            copyOnWrite();
            instance.addSelectedPackageInfo(index, value);
            return this;
        }
        public Builder addSelectedPackageInfo(
                SelectedPackageInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addSelectedPackageInfo(builderForValue.build());
            return this;
        }
        public Builder addSelectedPackageInfo(
                int index, SelectedPackageInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addSelectedPackageInfo(index, builderForValue.build());
            return this;
        }
        public Builder addAllSelectedPackageInfo(
                Iterable<? extends SelectedPackageInfo> values) {
            copyOnWrite();
            instance.addAllSelectedPackageInfo(values);
            return this;
        }
        public Builder clearSelectedPackageInfo() {
            copyOnWrite();
            instance.clearSelectedPackageInfo();
            return this;
        }
        public Builder removeSelectedPackageInfo(int index) {
            copyOnWrite();
            instance.removeSelectedPackageInfo(index);
            return this;
        }

        @Override
        public long getShippingAddressId() {
            return instance.getShippingAddressId();
        }

        public Builder setShippingAddressId(long value) {
            copyOnWrite();
            instance.setShippingAddressId(value);
            return this;
        }

        public Builder clearShippingAddressId() {
            copyOnWrite();
            instance.clearShippingAddressId();
            return this;
        }

        @Override
        public boolean getShippingInsuranceSelected() {
            return instance.getShippingInsuranceSelected();
        }

        public Builder setShippingInsuranceSelected(boolean value) {
            copyOnWrite();
            instance.setShippingInsuranceSelected(value);
            return this;
        }

        public Builder clearShippingInsuranceSelected() {
            copyOnWrite();
            instance.clearShippingInsuranceSelected();
            return this;
        }

        @Override
        public boolean getScSelected() {
            return instance.getScSelected();
        }

        public Builder setScSelected(boolean value) {
            copyOnWrite();
            instance.setScSelected(value);
            return this;
        }

        public Builder clearScSelected() {
            copyOnWrite();
            instance.clearScSelected();
            return this;
        }

        @Override
        public String getCouponCode() {
            return instance.getCouponCode();
        }

        @Override
        public ByteString getCouponCodeBytes() {
            return instance.getCouponCodeBytes();
        }

        public Builder setCouponCode(
                String value) {
            copyOnWrite();
            instance.setCouponCode(value);
            return this;
        }

        public Builder setCouponCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCouponCodeBytes(value);
            return this;
        }

        public Builder clearCouponCode() {
            copyOnWrite();
            instance.clearCouponCode();
            return this;
        }

        @Override
        public long getSnapshotId() {
            return instance.getSnapshotId();
        }

        public Builder setSnapshotId(long value) {
            copyOnWrite();
            instance.setSnapshotId(value);
            return this;
        }

        public Builder clearSnapshotId() {
            copyOnWrite();
            instance.clearSnapshotId();
            return this;
        }

        @Override
        public List<CheckedProduct> getCheckedItemsList() {
            return Collections.unmodifiableList(
                    instance.getCheckedItemsList());
        }

        @Override
        public int getCheckedItemsCount() {
            return instance.getCheckedItemsCount();
        }
        @Override
        public CheckedProduct getCheckedItems(int index) {
            return instance.getCheckedItems(index);
        }
        public Builder setCheckedItems(
                int index, CheckedProduct value) {
            copyOnWrite();
            instance.setCheckedItems(index, value);
            return this;
        }
        public Builder setCheckedItems(
                int index, CheckedProduct.Builder builderForValue) {
            copyOnWrite();
            instance.setCheckedItems(index,
                    builderForValue.build());
            return this;
        }
        public Builder addCheckedItems(CheckedProduct value) {
            copyOnWrite();
            instance.addCheckedItems(value);
            return this;
        }
        public Builder addCheckedItems(
                int index, CheckedProduct value) {
            copyOnWrite();
            instance.addCheckedItems(index, value);
            return this;
        }
        public Builder addCheckedItems(
                CheckedProduct.Builder builderForValue) {
            copyOnWrite();
            instance.addCheckedItems(builderForValue.build());
            return this;
        }
        public Builder addCheckedItems(
                int index, CheckedProduct.Builder builderForValue) {
            copyOnWrite();
            instance.addCheckedItems(index, builderForValue.build());
            return this;
        }
        public Builder addAllCheckedItems(
                Iterable<? extends CheckedProduct> values) {
            copyOnWrite();
            instance.addAllCheckedItems(values);
            return this;
        }
        public Builder clearCheckedItems() {
            copyOnWrite();
            instance.clearCheckedItems();
            return this;
        }
        public Builder removeCheckedItems(int index) {
            copyOnWrite();
            instance.removeCheckedItems(index);
            return this;
        }

        @Override
        public long getUniquePreOrderId() {
            return instance.getUniquePreOrderId();
        }

        public Builder setUniquePreOrderId(long value) {
            copyOnWrite();
            instance.setUniquePreOrderId(value);
            return this;
        }

        public Builder clearUniquePreOrderId() {
            copyOnWrite();
            instance.clearUniquePreOrderId();
            return this;
        }

        @Override
        public boolean hasOrderFeatureABForm() {
            return instance.hasOrderFeatureABForm();
        }
        @Override
        public OrderFeatureABForm getOrderFeatureABForm() {
            return instance.getOrderFeatureABForm();
        }
        public Builder setOrderFeatureABForm(OrderFeatureABForm value) {
            copyOnWrite();
            instance.setOrderFeatureABForm(value);
            return this;
        }
        public Builder setOrderFeatureABForm(
                OrderFeatureABForm.Builder builderForValue) {
            copyOnWrite();
            instance.setOrderFeatureABForm(builderForValue.build());
            return this;
        }
        public Builder mergeOrderFeatureABForm(OrderFeatureABForm value) {
            copyOnWrite();
            instance.mergeOrderFeatureABForm(value);
            return this;
        }
        public Builder clearOrderFeatureABForm() {
            copyOnWrite();
            instance.clearOrderFeatureABForm();
            return this;
        }

        @Override
        public int getUserChannelId() {
            return instance.getUserChannelId();
        }

        public Builder setUserChannelId(int value) {
            copyOnWrite();
            instance.setUserChannelId(value);
            return this;
        }

        public Builder clearUserChannelId() {
            copyOnWrite();
            instance.clearUserChannelId();
            return this;
        }

        @Override
        public boolean getFromCheckout() {
            return instance.getFromCheckout();
        }

        public Builder setFromCheckout(boolean value) {
            copyOnWrite();
            instance.setFromCheckout(value);
            return this;
        }

        public Builder clearFromCheckout() {
            copyOnWrite();
            instance.clearFromCheckout();
            return this;
        }

        @Override
        public boolean getVipSelected() {
            return instance.getVipSelected();
        }

        public Builder setVipSelected(boolean value) {
            copyOnWrite();
            instance.setVipSelected(value);
            return this;
        }

        public Builder clearVipSelected() {
            copyOnWrite();
            instance.clearVipSelected();
            return this;
        }

        @Override
        public long getReferenceId() {
            return instance.getReferenceId();
        }

        public Builder setReferenceId(long value) {
            copyOnWrite();
            instance.setReferenceId(value);
            return this;
        }

        public Builder clearReferenceId() {
            copyOnWrite();
            instance.clearReferenceId();
            return this;
        }

        @Override
        public int getReferenceTypeValue() {
            return instance.getReferenceTypeValue();
        }
        public Builder setReferenceTypeValue(int value) {
            copyOnWrite();
            instance.setReferenceTypeValue(value);
            return this;
        }

        @Override
        public ReferenceTypeEnum getReferenceType() {
            return instance.getReferenceType();
        }
        public Builder setReferenceType(ReferenceTypeEnum value) {
            copyOnWrite();
            instance.setReferenceType(value);
            return this;
        }
        public Builder clearReferenceType() {
            copyOnWrite();
            instance.clearReferenceType();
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
                return new GetCheckoutInfoReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "payNameCode_",
                        "selectedPackageInfo_",
                        SelectedPackageInfo.class,
                        "shippingAddressId_",
                        "shippingInsuranceSelected_",
                        "scSelected_",
                        "couponCode_",
                        "snapshotId_",
                        "checkedItems_",
                        CheckedProduct.class,
                        "uniquePreOrderId_",
                        "orderFeatureABForm_",
                        "userChannelId_",
                        "fromCheckout_",
                        "vipSelected_",
                        "referenceId_",
                        "referenceType_",
                };
                String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0002\u0000\u0001\u0208\u0002\u001b" +
                                "\u0003\u0002\u0004\u0007\u0005\u0007\u0006\u0208\u0007\u0002\b\u001b\t\u0002\n" +
                                "\t\u000b\u0004\f\u0007\r\u0007\u000e\u0002\u000f\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetCheckoutInfoReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCheckoutInfoReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetCheckoutInfoReq>(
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


    private static final GetCheckoutInfoReq DEFAULT_INSTANCE;
    static {
        GetCheckoutInfoReq defaultInstance = new GetCheckoutInfoReq();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetCheckoutInfoReq.class, defaultInstance);
    }

    public static GetCheckoutInfoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetCheckoutInfoReq> PARSER;

    public static com.google.protobuf.Parser<GetCheckoutInfoReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
