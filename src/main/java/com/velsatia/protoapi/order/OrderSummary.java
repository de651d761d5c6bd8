package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Country;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class OrderSummary extends GeneratedMessageLite<OrderSummary, OrderSummary.Builder> implements OrderSummaryOrBuilder {
    public static final int ACTIONLIST_FIELD_NUMBER = 7;
    private Internal.ProtobufList<ActionVo> actionList_ = emptyProtobufList();

    public static final int COUNTRY_FIELD_NUMBER = 6;
    private Country country_;

    public static final int CREATEDATE_FIELD_NUMBER = 2;
    private long createDate_;

    public static final int CUSTOMERACTIONVOLIST_FIELD_NUMBER = 10;
    private Internal.ProtobufList<CustomerServiceVo> customerActionVoList_ = emptyProtobufList();

    public static final int DATAVERSION_FIELD_NUMBER = 13;
    private int dataVersion_;

    public static final int FLASHDISPLAYINFO_FIELD_NUMBER = 14;
    private FlashDisplayInfo flashDisplayInfo_;

    public static final int NEWORDERTRACK_FIELD_NUMBER = 15;
    private boolean newOrderTrack_;

    public static final int ORDERID_FIELD_NUMBER = 1;
    private long orderId_;

    public static final int ORDERNUMBER_FIELD_NUMBER = 9;
    private String orderNumber_ = "";

    public static final int ORDERORIGINALSTATUS_FIELD_NUMBER = 11;
    private int orderOriginalStatus_;

    public static final int ORDERSTATUS_FIELD_NUMBER = 4;
    private String orderStatus_ = "";

    public static final int PACKAGELIST_FIELD_NUMBER = 8;
    private Internal.ProtobufList<OrderPackage> packageList_ = emptyProtobufList();

    public static final int PAYNAMECODE_FIELD_NUMBER = 12;
    private String payNameCode_ = "";

    public static final int TIMELEFT_FIELD_NUMBER = 5;
    private long timeLeft_;

    public static final int TOTALAMOUNT_FIELD_NUMBER = 3;
    private String totalAmount_ = "";

    private static final OrderSummary DEFAULT_INSTANCE;

    private static volatile Parser<OrderSummary> PARSER;

    private OrderSummary() {
    }

    @java.lang.Override
    public List<ActionVo> getActionListList() {
        return actionList_;
    }

    public List<? extends ActionVoOrBuilder> getActionListOrBuilderList() {
        return actionList_;
    }

    @java.lang.Override
    public int getActionListCount() {
        return actionList_.size();
    }

    @java.lang.Override
    public ActionVo getActionList(int index) {
        return actionList_.get(index);
    }

    public ActionVoOrBuilder getActionListOrBuilder(int index) {
        return actionList_.get(index);
    }

    private void ensureActionListIsMutable() {
        if (!actionList_.isModifiable()) {
            actionList_ = GeneratedMessageLite.mutableCopy(actionList_);
        }
    }

    private void setActionList(int index, ActionVo value) {
        value.getClass();
        ensureActionListIsMutable();
        actionList_.set(index, value);
    }

    private void addActionList(ActionVo value) {
        value.getClass();
        ensureActionListIsMutable();
        actionList_.add(value);
    }

    private void addActionList(int index, ActionVo value) {
        value.getClass();
        ensureActionListIsMutable();
        actionList_.add(index, value);
    }

    private void addAllActionList(Iterable<? extends ActionVo> values) {
        ensureActionListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, actionList_);
    }

    private void clearActionList() {
        actionList_ = emptyProtobufList();
    }

    private void removeActionList(int index) {
        ensureActionListIsMutable();
        actionList_.remove(index);
    }

    @java.lang.Override
    public Country getCountry() {
        return country_ == null ? Country.getDefaultInstance() : country_;
    }

    private void setCountry(Country value) {
        value.getClass();
        country_ = value;
    }

    private void mergeCountry(Country value) {
        value.getClass();
        if (country_ != null && country_ != Country.getDefaultInstance()) {
            country_ = Country.newBuilder(country_).mergeFrom(value).buildPartial();
        } else {
            country_ = value;
        }
    }

    private void clearCountry() {
        country_ = null;
    }

    @java.lang.Override
    public long getCreateDate() {
        return createDate_;
    }

    private void setCreateDate(long value) {
        
        createDate_ = value;
    }

    private void clearCreateDate() {
        
        createDate_ = 0L;
    }

    @java.lang.Override
    public List<CustomerServiceVo> getCustomerActionVoListList() {
        return customerActionVoList_;
    }

    public List<? extends CustomerServiceVoOrBuilder> getCustomerActionVoListOrBuilderList() {
        return customerActionVoList_;
    }

    @java.lang.Override
    public int getCustomerActionVoListCount() {
        return customerActionVoList_.size();
    }

    @java.lang.Override
    public CustomerServiceVo getCustomerActionVoList(int index) {
        return customerActionVoList_.get(index);
    }

    public CustomerServiceVoOrBuilder getCustomerActionVoListOrBuilder(int index) {
        return customerActionVoList_.get(index);
    }

    private void ensureCustomerActionVoListIsMutable() {
        if (!customerActionVoList_.isModifiable()) {
            customerActionVoList_ = GeneratedMessageLite.mutableCopy(customerActionVoList_);
        }
    }

    private void setCustomerActionVoList(int index, CustomerServiceVo value) {
        value.getClass();
        ensureCustomerActionVoListIsMutable();
        customerActionVoList_.set(index, value);
    }

    private void addCustomerActionVoList(CustomerServiceVo value) {
        value.getClass();
        ensureCustomerActionVoListIsMutable();
        customerActionVoList_.add(value);
    }

    private void addCustomerActionVoList(int index, CustomerServiceVo value) {
        value.getClass();
        ensureCustomerActionVoListIsMutable();
        customerActionVoList_.add(index, value);
    }

    private void addAllCustomerActionVoList(Iterable<? extends CustomerServiceVo> values) {
        ensureCustomerActionVoListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, customerActionVoList_);
    }

    private void clearCustomerActionVoList() {
        customerActionVoList_ = emptyProtobufList();
    }

    private void removeCustomerActionVoList(int index) {
        ensureCustomerActionVoListIsMutable();
        customerActionVoList_.remove(index);
    }

    @java.lang.Override
    public int getDataVersion() {
        return dataVersion_;
    }

    private void setDataVersion(int value) {
        
        dataVersion_ = value;
    }

    private void clearDataVersion() {
        
        dataVersion_ = 0;
    }

    @java.lang.Override
    public FlashDisplayInfo getFlashDisplayInfo() {
        return flashDisplayInfo_ == null ? FlashDisplayInfo.getDefaultInstance() : flashDisplayInfo_;
    }

    private void setFlashDisplayInfo(FlashDisplayInfo value) {
        value.getClass();
        flashDisplayInfo_ = value;
    }

    private void mergeFlashDisplayInfo(FlashDisplayInfo value) {
        value.getClass();
        if (flashDisplayInfo_ != null && flashDisplayInfo_ != FlashDisplayInfo.getDefaultInstance()) {
            flashDisplayInfo_ = FlashDisplayInfo.newBuilder(flashDisplayInfo_).mergeFrom(value).buildPartial();
        } else {
            flashDisplayInfo_ = value;
        }
    }

    private void clearFlashDisplayInfo() {
        flashDisplayInfo_ = null;
    }

    @java.lang.Override
    public boolean getNewOrderTrack() {
        return newOrderTrack_;
    }

    private void setNewOrderTrack(boolean value) {
        
        newOrderTrack_ = value;
    }

    private void clearNewOrderTrack() {
        
        newOrderTrack_ = false;
    }

    @java.lang.Override
    public long getOrderId() {
        return orderId_;
    }

    private void setOrderId(long value) {
        
        orderId_ = value;
    }

    private void clearOrderId() {
        
        orderId_ = 0L;
    }

    @java.lang.Override
    public String getOrderNumber() {
        return orderNumber_;
    }

    @java.lang.Override
    public ByteString getOrderNumberBytes() {
        return ByteString.copyFromUtf8(orderNumber_);
    }

    private void setOrderNumber(String value) {
        value.getClass();
        orderNumber_ = value;
    }

    private void setOrderNumberBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        orderNumber_ = value.toStringUtf8();
    }

    private void clearOrderNumber() {
        
        orderNumber_ = getDefaultInstance().getOrderNumber();
    }

    @java.lang.Override
    public int getOrderOriginalStatus() {
        return orderOriginalStatus_;
    }

    private void setOrderOriginalStatus(int value) {
        
        orderOriginalStatus_ = value;
    }

    private void clearOrderOriginalStatus() {
        
        orderOriginalStatus_ = 0;
    }

    @java.lang.Override
    public String getOrderStatus() {
        return orderStatus_;
    }

    @java.lang.Override
    public ByteString getOrderStatusBytes() {
        return ByteString.copyFromUtf8(orderStatus_);
    }

    private void setOrderStatus(String value) {
        value.getClass();
        orderStatus_ = value;
    }

    private void setOrderStatusBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        orderStatus_ = value.toStringUtf8();
    }

    private void clearOrderStatus() {
        
        orderStatus_ = getDefaultInstance().getOrderStatus();
    }

    @java.lang.Override
    public List<OrderPackage> getPackageListList() {
        return packageList_;
    }

    public List<? extends OrderPackageOrBuilder> getPackageListOrBuilderList() {
        return packageList_;
    }

    @java.lang.Override
    public int getPackageListCount() {
        return packageList_.size();
    }

    @java.lang.Override
    public OrderPackage getPackageList(int index) {
        return packageList_.get(index);
    }

    public OrderPackageOrBuilder getPackageListOrBuilder(int index) {
        return packageList_.get(index);
    }

    private void ensurePackageListIsMutable() {
        if (!packageList_.isModifiable()) {
            packageList_ = GeneratedMessageLite.mutableCopy(packageList_);
        }
    }

    private void setPackageList(int index, OrderPackage value) {
        value.getClass();
        ensurePackageListIsMutable();
        packageList_.set(index, value);
    }

    private void addPackageList(OrderPackage value) {
        value.getClass();
        ensurePackageListIsMutable();
        packageList_.add(value);
    }

    private void addPackageList(int index, OrderPackage value) {
        value.getClass();
        ensurePackageListIsMutable();
        packageList_.add(index, value);
    }

    private void addAllPackageList(Iterable<? extends OrderPackage> values) {
        ensurePackageListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, packageList_);
    }

    private void clearPackageList() {
        packageList_ = emptyProtobufList();
    }

    private void removePackageList(int index) {
        ensurePackageListIsMutable();
        packageList_.remove(index);
    }

    @java.lang.Override
    public String getPayNameCode() {
        return payNameCode_;
    }

    @java.lang.Override
    public ByteString getPayNameCodeBytes() {
        return ByteString.copyFromUtf8(payNameCode_);
    }

    private void setPayNameCode(String value) {
        value.getClass();
        payNameCode_ = value;
    }

    private void setPayNameCodeBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        payNameCode_ = value.toStringUtf8();
    }

    private void clearPayNameCode() {
        
        payNameCode_ = getDefaultInstance().getPayNameCode();
    }

    @java.lang.Override
    public long getTimeLeft() {
        return timeLeft_;
    }

    private void setTimeLeft(long value) {
        
        timeLeft_ = value;
    }

    private void clearTimeLeft() {
        
        timeLeft_ = 0L;
    }

    @java.lang.Override
    public String getTotalAmount() {
        return totalAmount_;
    }

    @java.lang.Override
    public ByteString getTotalAmountBytes() {
        return ByteString.copyFromUtf8(totalAmount_);
    }

    private void setTotalAmount(String value) {
        value.getClass();
        totalAmount_ = value;
    }

    private void setTotalAmountBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        totalAmount_ = value.toStringUtf8();
    }

    private void clearTotalAmount() {
        
        totalAmount_ = getDefaultInstance().getTotalAmount();
    }

    @java.lang.Override
    public boolean hasCountry() {
        return country_ != null;
    }

    @java.lang.Override
    public boolean hasFlashDisplayInfo() {
        return flashDisplayInfo_ != null;
    }

    public static OrderSummary parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderSummary parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderSummary parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderSummary parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderSummary parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OrderSummary parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderSummary parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderSummary parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderSummary parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OrderSummary parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderSummary parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderSummary parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OrderSummary prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OrderSummary, Builder> implements
            OrderSummaryOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public List<ActionVo> getActionListList() {
            return Collections.unmodifiableList(
                    instance.getActionListList());
        }
        @java.lang.Override
        public int getActionListCount() {
            return instance.getActionListCount();
        }
        @java.lang.Override
        public ActionVo getActionList(int index) {
            return instance.getActionList(index);
        }
        public Builder setActionList(
                int index, ActionVo value) {
            copyOnWrite();
            instance.setActionList(index, value);
            return this;
        }
        public Builder setActionList(
                int index, ActionVo.Builder builderForValue) {
            copyOnWrite();
            instance.setActionList(index, builderForValue.build());
            return this;
        }
        public Builder addActionList(ActionVo value) {
            copyOnWrite();
            instance.addActionList(value);
            return this;
        }
        public Builder addActionList(
                int index, ActionVo value) {
            copyOnWrite();
            instance.addActionList(index, value);
            return this;
        }
        public Builder addActionList(
                ActionVo.Builder builderForValue) {
            copyOnWrite();
            instance.addActionList(builderForValue.build());
            return this;
        }
        public Builder addActionList(
                int index, ActionVo.Builder builderForValue) {
            copyOnWrite();
            instance.addActionList(index, builderForValue.build());
            return this;
        }
        public Builder addAllActionList(
                Iterable<? extends ActionVo> values) {
            copyOnWrite();
            instance.addAllActionList(values);
            return this;
        }
        public Builder clearActionList() {
            copyOnWrite();
            instance.clearActionList();
            return this;
        }
        public Builder removeActionList(int index) {
            copyOnWrite();
            instance.removeActionList(index);
            return this;
        }

        @java.lang.Override
        public Country getCountry() {
            return instance.getCountry();
        }
        public Builder setCountry(Country value) {
            copyOnWrite();
            instance.setCountry(value);
            return this;
        }
        public Builder setCountry(
                Country.Builder builderForValue) {
            copyOnWrite();
            instance.setCountry(builderForValue.build());
            return this;
        }
        public Builder mergeCountry(Country value) {
            copyOnWrite();
            instance.mergeCountry(value);
            return this;
        }
        public Builder clearCountry() {
            copyOnWrite();
            instance.clearCountry();
            return this;
        }

        @java.lang.Override
        public long getCreateDate() {
            return instance.getCreateDate();
        }
        public Builder setCreateDate(long value) {
            copyOnWrite();
            instance.setCreateDate(value);
            return this;
        }
        public Builder clearCreateDate() {
            copyOnWrite();
            instance.clearCreateDate();
            return this;
        }

        @java.lang.Override
        public List<CustomerServiceVo> getCustomerActionVoListList() {
            return Collections.unmodifiableList(
                    instance.getCustomerActionVoListList());
        }
        @java.lang.Override
        public int getCustomerActionVoListCount() {
            return instance.getCustomerActionVoListCount();
        }
        @java.lang.Override
        public CustomerServiceVo getCustomerActionVoList(int index) {
            return instance.getCustomerActionVoList(index);
        }
        public Builder setCustomerActionVoList(
                int index, CustomerServiceVo value) {
            copyOnWrite();
            instance.setCustomerActionVoList(index, value);
            return this;
        }
        public Builder setCustomerActionVoList(
                int index, CustomerServiceVo.Builder builderForValue) {
            copyOnWrite();
            instance.setCustomerActionVoList(index, builderForValue.build());
            return this;
        }
        public Builder addCustomerActionVoList(CustomerServiceVo value) {
            copyOnWrite();
            instance.addCustomerActionVoList(value);
            return this;
        }
        public Builder addCustomerActionVoList(
                int index, CustomerServiceVo value) {
            copyOnWrite();
            instance.addCustomerActionVoList(index, value);
            return this;
        }
        public Builder addCustomerActionVoList(
                CustomerServiceVo.Builder builderForValue) {
            copyOnWrite();
            instance.addCustomerActionVoList(builderForValue.build());
            return this;
        }
        public Builder addCustomerActionVoList(
                int index, CustomerServiceVo.Builder builderForValue) {
            copyOnWrite();
            instance.addCustomerActionVoList(index, builderForValue.build());
            return this;
        }
        public Builder addAllCustomerActionVoList(
                Iterable<? extends CustomerServiceVo> values) {
            copyOnWrite();
            instance.addAllCustomerActionVoList(values);
            return this;
        }
        public Builder clearCustomerActionVoList() {
            copyOnWrite();
            instance.clearCustomerActionVoList();
            return this;
        }
        public Builder removeCustomerActionVoList(int index) {
            copyOnWrite();
            instance.removeCustomerActionVoList(index);
            return this;
        }

        @java.lang.Override
        public int getDataVersion() {
            return instance.getDataVersion();
        }
        public Builder setDataVersion(int value) {
            copyOnWrite();
            instance.setDataVersion(value);
            return this;
        }
        public Builder clearDataVersion() {
            copyOnWrite();
            instance.clearDataVersion();
            return this;
        }

        @java.lang.Override
        public FlashDisplayInfo getFlashDisplayInfo() {
            return instance.getFlashDisplayInfo();
        }
        public Builder setFlashDisplayInfo(FlashDisplayInfo value) {
            copyOnWrite();
            instance.setFlashDisplayInfo(value);
            return this;
        }
        public Builder setFlashDisplayInfo(
                FlashDisplayInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setFlashDisplayInfo(builderForValue.build());
            return this;
        }
        public Builder mergeFlashDisplayInfo(FlashDisplayInfo value) {
            copyOnWrite();
            instance.mergeFlashDisplayInfo(value);
            return this;
        }
        public Builder clearFlashDisplayInfo() {
            copyOnWrite();
            instance.clearFlashDisplayInfo();
            return this;
        }

        @java.lang.Override
        public boolean getNewOrderTrack() {
            return instance.getNewOrderTrack();
        }
        public Builder setNewOrderTrack(boolean value) {
            copyOnWrite();
            instance.setNewOrderTrack(value);
            return this;
        }
        public Builder clearNewOrderTrack() {
            copyOnWrite();
            instance.clearNewOrderTrack();
            return this;
        }

        @java.lang.Override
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

        @java.lang.Override
        public String getOrderNumber() {
            return instance.getOrderNumber();
        }
        @java.lang.Override
        public ByteString getOrderNumberBytes() {
            return instance.getOrderNumberBytes();
        }
        public Builder setOrderNumber(String value) {
            copyOnWrite();
            instance.setOrderNumber(value);
            return this;
        }
        public Builder clearOrderNumber() {
            copyOnWrite();
            instance.clearOrderNumber();
            return this;
        }
        public Builder setOrderNumberBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOrderNumberBytes(value);
            return this;
        }

        @java.lang.Override
        public int getOrderOriginalStatus() {
            return instance.getOrderOriginalStatus();
        }
        public Builder setOrderOriginalStatus(int value) {
            copyOnWrite();
            instance.setOrderOriginalStatus(value);
            return this;
        }
        public Builder clearOrderOriginalStatus() {
            copyOnWrite();
            instance.clearOrderOriginalStatus();
            return this;
        }

        @java.lang.Override
        public String getOrderStatus() {
            return instance.getOrderStatus();
        }
        @java.lang.Override
        public ByteString getOrderStatusBytes() {
            return instance.getOrderStatusBytes();
        }
        public Builder setOrderStatus(String value) {
            copyOnWrite();
            instance.setOrderStatus(value);
            return this;
        }
        public Builder clearOrderStatus() {
            copyOnWrite();
            instance.clearOrderStatus();
            return this;
        }
        public Builder setOrderStatusBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOrderStatusBytes(value);
            return this;
        }

        @java.lang.Override
        public List<OrderPackage> getPackageListList() {
            return Collections.unmodifiableList(
                    instance.getPackageListList());
        }
        @java.lang.Override
        public int getPackageListCount() {
            return instance.getPackageListCount();
        }
        @java.lang.Override
        public OrderPackage getPackageList(int index) {
            return instance.getPackageList(index);
        }
        public Builder setPackageList(
                int index, OrderPackage value) {
            copyOnWrite();
            instance.setPackageList(index, value);
            return this;
        }
        public Builder setPackageList(
                int index, OrderPackage.Builder builderForValue) {
            copyOnWrite();
            instance.setPackageList(index, builderForValue.build());
            return this;
        }
        public Builder addPackageList(OrderPackage value) {
            copyOnWrite();
            instance.addPackageList(value);
            return this;
        }
        public Builder addPackageList(
                int index, OrderPackage value) {
            copyOnWrite();
            instance.addPackageList(index, value);
            return this;
        }
        public Builder addPackageList(
                OrderPackage.Builder builderForValue) {
            copyOnWrite();
            instance.addPackageList(builderForValue.build());
            return this;
        }
        public Builder addPackageList(
                int index, OrderPackage.Builder builderForValue) {
            copyOnWrite();
            instance.addPackageList(index, builderForValue.build());
            return this;
        }
        public Builder addAllPackageList(
                Iterable<? extends OrderPackage> values) {
            copyOnWrite();
            instance.addAllPackageList(values);
            return this;
        }
        public Builder clearPackageList() {
            copyOnWrite();
            instance.clearPackageList();
            return this;
        }
        public Builder removePackageList(int index) {
            copyOnWrite();
            instance.removePackageList(index);
            return this;
        }

        @java.lang.Override
        public String getPayNameCode() {
            return instance.getPayNameCode();
        }
        @java.lang.Override
        public ByteString getPayNameCodeBytes() {
            return instance.getPayNameCodeBytes();
        }
        public Builder setPayNameCode(String value) {
            copyOnWrite();
            instance.setPayNameCode(value);
            return this;
        }
        public Builder clearPayNameCode() {
            copyOnWrite();
            instance.clearPayNameCode();
            return this;
        }
        public Builder setPayNameCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPayNameCodeBytes(value);
            return this;
        }

        @java.lang.Override
        public long getTimeLeft() {
            return instance.getTimeLeft();
        }
        public Builder setTimeLeft(long value) {
            copyOnWrite();
            instance.setTimeLeft(value);
            return this;
        }
        public Builder clearTimeLeft() {
            copyOnWrite();
            instance.clearTimeLeft();
            return this;
        }

        @java.lang.Override
        public String getTotalAmount() {
            return instance.getTotalAmount();
        }
        @java.lang.Override
        public ByteString getTotalAmountBytes() {
            return instance.getTotalAmountBytes();
        }
        public Builder setTotalAmount(String value) {
            copyOnWrite();
            instance.setTotalAmount(value);
            return this;
        }
        public Builder clearTotalAmount() {
            copyOnWrite();
            instance.clearTotalAmount();
            return this;
        }
        public Builder setTotalAmountBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTotalAmountBytes(value);
            return this;
        }

        @java.lang.Override
        public boolean hasCountry() {
            return instance.hasCountry();
        }

        @java.lang.Override
        public boolean hasFlashDisplayInfo() {
            return instance.hasFlashDisplayInfo();
        }
    }
    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderSummary();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "orderId_",
                        "createDate_",
                        "totalAmount_",
                        "orderStatus_",
                        "timeLeft_",
                        "country_",
                        "actionList_",
                        ActionVo.class,
                        "packageList_",
                        OrderPackage.class,
                        "orderNumber_",
                        "customerActionVoList_",
                        CustomerServiceVo.class,
                        "orderOriginalStatus_",
                        "payNameCode_",
                        "dataVersion_",
                        "flashDisplayInfo_",
                        "newOrderTrack_",
                };
                // Field layout descriptor read by the lite runtime
                String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0003\u0000\u0001\u0002\u0002\u0002" +
                                "\u0003\u0208\u0004\u0208\u0005\u0002\u0006\t\u0007\u001b\b\u001b\t\u0208\n\u001b\u000b" +
                                "\u0004\f\u0208\r\u0004\u000e\t\u000f\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OrderSummary> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderSummary.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderSummary>(DEFAULT_INSTANCE);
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

    static {
        OrderSummary defaultInstance = new OrderSummary();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OrderSummary.class, defaultInstance);
    }

    public static OrderSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderSummary> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }


    // Static delegates to the private mutators
    public static OrderSummary defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setOrderIdOf(OrderSummary orderSummary, long orderId) {
        orderSummary.setOrderId(orderId);
    }

    public static void clearOrderIdOf(OrderSummary orderSummary) {
        orderSummary.clearOrderId();
    }


    public static void setCountryOf(OrderSummary orderSummary, Country country) {
        orderSummary.setCountry(country);
    }

    public static void mergeCountryOf(OrderSummary orderSummary, Country country) {
        orderSummary.mergeCountry(country);
    }

    public static void clearCountryOf(OrderSummary orderSummary) {
        orderSummary.clearCountry();
    }


    public static void setCreateDateOf(OrderSummary orderSummary, long createDate) {
        orderSummary.setCreateDate(createDate);
    }

    public static void clearCreateDateOf(OrderSummary orderSummary) {
        orderSummary.clearCreateDate();
    }


    public static void setTotalAmountOf(OrderSummary orderSummary, String totalAmount) {
        orderSummary.setTotalAmount(totalAmount);
    }

    public static void setTotalAmountBytesOf(OrderSummary orderSummary, ByteString totalAmountBytes) {
        orderSummary.setTotalAmountBytes(totalAmountBytes);
    }

    public static void clearTotalAmountOf(OrderSummary orderSummary) {
        orderSummary.clearTotalAmount();
    }


    public static void setOrderStatusOf(OrderSummary orderSummary, String orderStatus) {
        orderSummary.setOrderStatus(orderStatus);
    }

    public static void setOrderStatusBytesOf(OrderSummary orderSummary, ByteString orderStatusBytes) {
        orderSummary.setOrderStatusBytes(orderStatusBytes);
    }

    public static void clearOrderStatusOf(OrderSummary orderSummary) {
        orderSummary.clearOrderStatus();
    }


    public static void setTimeLeftOf(OrderSummary orderSummary, long timeLeft) {
        orderSummary.setTimeLeft(timeLeft);
    }

    public static void clearTimeLeftOf(OrderSummary orderSummary) {
        orderSummary.clearTimeLeft();
    }


    public static void setActionListAt(OrderSummary orderSummary, int index, ActionVo actionVo) {
        orderSummary.setActionList(index, actionVo);
    }

    public static void addActionListOf(OrderSummary orderSummary, ActionVo actionVo) {
        orderSummary.addActionList(actionVo);
    }

    public static void addActionListAt(OrderSummary orderSummary, int index, ActionVo actionVo) {
        orderSummary.addActionList(index, actionVo);
    }

    public static void removeActionListAt(OrderSummary orderSummary, int index) {
        orderSummary.removeActionList(index);
    }

    public static void addAllActionListOf(OrderSummary orderSummary, Iterable<? extends ActionVo> actionVo) {
        orderSummary.addAllActionList(actionVo);
    }

    public static void clearActionListOf(OrderSummary orderSummary) {
        orderSummary.clearActionList();
    }


    public static void setPackageListAt(OrderSummary orderSummary, int index, OrderPackage aPackage) {
        orderSummary.setPackageList(index, aPackage);
    }

    public static void addPackageListOf(OrderSummary orderSummary, OrderPackage aPackage) {
        orderSummary.addPackageList(aPackage);
    }

    public static void addPackageListAt(OrderSummary orderSummary, int index, OrderPackage aPackage) {
        orderSummary.addPackageList(index, aPackage);
    }

    public static void removePackageListAt(OrderSummary orderSummary, int index) {
        orderSummary.removePackageList(index);
    }

    public static void addAllPackageListOf(OrderSummary orderSummary, Iterable<? extends OrderPackage> aPackage) {
        orderSummary.addAllPackageList(aPackage);
    }

    public static void clearPackageListOf(OrderSummary orderSummary) {
        orderSummary.clearPackageList();
    }


    public static void setCustomerActionVoAt(OrderSummary orderSummary, int index, CustomerServiceVo customerServiceVo) {
        orderSummary.setCustomerActionVoList(index, customerServiceVo);
    }

    public static void addCustomerActionVo(OrderSummary orderSummary, CustomerServiceVo customerServiceVo) {
        orderSummary.addCustomerActionVoList(customerServiceVo);
    }

    public static void addCustomerActionVoAt(OrderSummary orderSummary, int index, CustomerServiceVo customerServiceVo) {
        orderSummary.addCustomerActionVoList(index, customerServiceVo);
    }

    public static void removeCustomerActionVo(OrderSummary orderSummary, int index) {
        orderSummary.removeCustomerActionVoList(index);
    }

    public static void addAllCustomerActionVo(OrderSummary orderSummary, Iterable<? extends CustomerServiceVo> customerServiceVo) {
        orderSummary.addAllCustomerActionVoList(customerServiceVo);
    }

    public static void clearCustomerActionVoListOf(OrderSummary orderSummary) {
        orderSummary.clearCustomerActionVoList();
    }


    public static void setOrderNumberOf(OrderSummary orderSummary, String orderNumber) {
        orderSummary.setOrderNumber(orderNumber);
    }

    public static void setOrderNumberBytesOf(OrderSummary orderSummary, ByteString orderNumberBytes) {
        orderSummary.setOrderNumberBytes(orderNumberBytes);
    }

    public static void clearOrderNumberOf(OrderSummary orderSummary) {
        orderSummary.clearOrderNumber();
    }


    public static void setOrderOriginalStatusOf(OrderSummary orderSummary, int orderOriginalStatus) {
        orderSummary.setOrderOriginalStatus(orderOriginalStatus);
    }

    public static void clearOrderOriginalStatusOf(OrderSummary orderSummary) {
        orderSummary.clearOrderOriginalStatus();
    }


    public static void setPayNameCodeOf(OrderSummary orderSummary, String payNameCode) {
        orderSummary.setPayNameCode(payNameCode);
    }

    public static void setPayNameCodeBytesOf(OrderSummary orderSummary, ByteString payNameCodeBytes) {
        orderSummary.setPayNameCodeBytes(payNameCodeBytes);
    }

    public static void clearPayNameCodeOf(OrderSummary orderSummary) {
        orderSummary.clearPayNameCode();
    }


    public static void setDataVersionOf(OrderSummary orderSummary, int dataVersion) {
        orderSummary.setDataVersion(dataVersion);
    }

    public static void clearDataVersionOf(OrderSummary orderSummary) {
        orderSummary.clearDataVersion();
    }


    public static void setFlashDisplayInfoOf(OrderSummary orderSummary, FlashDisplayInfo flashDisplayInfo) {
        orderSummary.setFlashDisplayInfo(flashDisplayInfo);
    }

    public static void mergeFlashDisplayInfoOf(OrderSummary orderSummary, FlashDisplayInfo flashDisplayInfo) {
        orderSummary.mergeFlashDisplayInfo(flashDisplayInfo);
    }

    public static void clearFlashDisplayInfoOf(OrderSummary orderSummary) {
        orderSummary.clearFlashDisplayInfo();
    }


    public static void setNewOrderTrackOf(OrderSummary orderSummary, boolean newOrderTrack) {
        orderSummary.setNewOrderTrack(newOrderTrack);
    }

    public static void clearNewOrderTrackOf(OrderSummary orderSummary) {
        orderSummary.clearNewOrderTrack();
    }

}
