package com.velsatia.protoapi.order;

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

public final class OrderDetail extends GeneratedMessageLite<OrderDetail, OrderDetail.Builder> implements OrderDetailOrBuilder {
    public static final int ACTIONLIST_FIELD_NUMBER = 13;
    public static final int ADDRESSMODIFYINFO_FIELD_NUMBER = 21;
    public static final int ADDRESS_FIELD_NUMBER = 6;
    public static final int BILLADDRESS_FIELD_NUMBER = 18;
    public static final int CREATEDATE_FIELD_NUMBER = 7;
    public static final int CUSTOMERACTIONVOLIST_FIELD_NUMBER = 17;
    private static final OrderDetail DEFAULT_INSTANCE = new OrderDetail();
    public static final int DISPLAYORDERID_FIELD_NUMBER = 2;
    public static final int FLASHDISPLAYINFO_FIELD_NUMBER = 15;
    public static final int NEWORDERTRACK_FIELD_NUMBER = 19;
    public static final int ORDERID_FIELD_NUMBER = 1;
    public static final int ORDERSTATUS_FIELD_NUMBER = 3;
    public static final int ORDERSUMMARYDETAILS_FIELD_NUMBER = 11;
    public static final int PACKAGELIST_FIELD_NUMBER = 10;
    private static volatile Parser<OrderDetail> PARSER = null;
    public static final int PAYMENTMETHODCODE_FIELD_NUMBER = 5;
    public static final int PAYMENTMETHODNAME_FIELD_NUMBER = 16;
    public static final int SCPAYMENTDESC_FIELD_NUMBER = 20;
    public static final int SHIPPINGMETHOD_FIELD_NUMBER = 4;
    public static final int SKIPCHECKOUTCOUNTER_FIELD_NUMBER = 14;
    public static final int TIMELEFT_FIELD_NUMBER = 9;
    public static final int TOTALAMOUNT_FIELD_NUMBER = 12;
    public static final int UPDATEDATE_FIELD_NUMBER = 8;
    private AddressModifyBaseInfo addressModifyInfo_;
    private OrderAddress address_;
    private OrderAddress billAddress_;
    private long createDate_;
    private FlashDisplayInfo flashDisplayInfo_;
    private boolean newOrderTrack_;
    private long orderId_;
    private ShippingMethod shippingMethod_;
    private boolean skipCheckoutCounter_;
    private long timeLeft_;
    private DisplayText totalAmount_;
    private long updateDate_;
    private String displayOrderId_ = "";
    private String orderStatus_ = "";
    private String paymentMethodCode_ = "";
    private Internal.ProtobufList<OrderPackage> packageList_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<DisplayText> orderSummaryDetails_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ActionVo> actionList_ = GeneratedMessageLite.emptyProtobufList();
    private String paymentMethodName_ = "";
    private Internal.ProtobufList<CustomerServiceVo> customerActionVoList_ = GeneratedMessageLite.emptyProtobufList();
    private String scPaymentDesc_ = "";

    private OrderDetail() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderDetail, Builder> implements OrderDetailOrBuilder {
        private Builder() {
            super(OrderDetail.DEFAULT_INSTANCE);
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public long getOrderId() {
            return ((OrderDetail) this.instance).getOrderId();
        }

        public Builder setOrderId(long value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setOrderId(value);
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearOrderId();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public String getDisplayOrderId() {
            return ((OrderDetail) this.instance).getDisplayOrderId();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public ByteString getDisplayOrderIdBytes() {
            return ((OrderDetail) this.instance).getDisplayOrderIdBytes();
        }

        public Builder setDisplayOrderId(String value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setDisplayOrderId(value);
            return this;
        }

        public Builder setDisplayOrderIdBytes(ByteString value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setDisplayOrderIdBytes(value);
            return this;
        }

        public Builder clearDisplayOrderId() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearDisplayOrderId();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public String getOrderStatus() {
            return ((OrderDetail) this.instance).getOrderStatus();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public ByteString getOrderStatusBytes() {
            return ((OrderDetail) this.instance).getOrderStatusBytes();
        }

        public Builder setOrderStatus(String value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setOrderStatus(value);
            return this;
        }

        public Builder setOrderStatusBytes(ByteString value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setOrderStatusBytes(value);
            return this;
        }

        public Builder clearOrderStatus() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearOrderStatus();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean hasShippingMethod() {
            return ((OrderDetail) this.instance).hasShippingMethod();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public ShippingMethod getShippingMethod() {
            return ((OrderDetail) this.instance).getShippingMethod();
        }

        public Builder setShippingMethod(ShippingMethod value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setShippingMethod(value);
            return this;
        }

        public Builder setShippingMethod(ShippingMethod.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setShippingMethod(builderForValue.build());
            return this;
        }

        public Builder mergeShippingMethod(ShippingMethod value) {
            copyOnWrite();
            ((OrderDetail) this.instance).mergeShippingMethod(value);
            return this;
        }

        public Builder clearShippingMethod() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearShippingMethod();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public String getPaymentMethodCode() {
            return ((OrderDetail) this.instance).getPaymentMethodCode();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public ByteString getPaymentMethodCodeBytes() {
            return ((OrderDetail) this.instance).getPaymentMethodCodeBytes();
        }

        public Builder setPaymentMethodCode(String value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setPaymentMethodCode(value);
            return this;
        }

        public Builder setPaymentMethodCodeBytes(ByteString value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setPaymentMethodCodeBytes(value);
            return this;
        }

        public Builder clearPaymentMethodCode() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearPaymentMethodCode();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean hasAddress() {
            return ((OrderDetail) this.instance).hasAddress();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public OrderAddress getAddress() {
            return ((OrderDetail) this.instance).getAddress();
        }

        public Builder setAddress(OrderAddress value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setAddress(value);
            return this;
        }

        public Builder setAddress(OrderAddress.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setAddress(builderForValue.build());
            return this;
        }

        public Builder mergeAddress(OrderAddress value) {
            copyOnWrite();
            ((OrderDetail) this.instance).mergeAddress(value);
            return this;
        }

        public Builder clearAddress() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearAddress();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public long getCreateDate() {
            return ((OrderDetail) this.instance).getCreateDate();
        }

        public Builder setCreateDate(long value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setCreateDate(value);
            return this;
        }

        public Builder clearCreateDate() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearCreateDate();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public long getUpdateDate() {
            return ((OrderDetail) this.instance).getUpdateDate();
        }

        public Builder setUpdateDate(long value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setUpdateDate(value);
            return this;
        }

        public Builder clearUpdateDate() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearUpdateDate();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public long getTimeLeft() {
            return ((OrderDetail) this.instance).getTimeLeft();
        }

        public Builder setTimeLeft(long value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setTimeLeft(value);
            return this;
        }

        public Builder clearTimeLeft() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearTimeLeft();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public List<OrderPackage> getPackageListList() {
            return Collections.unmodifiableList(((OrderDetail) this.instance).getPackageListList());
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public int getPackageListCount() {
            return ((OrderDetail) this.instance).getPackageListCount();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public OrderPackage getPackageList(int index) {
            return ((OrderDetail) this.instance).getPackageList(index);
        }

        public Builder setPackageList(int index, OrderPackage value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setPackageList(index, value);
            return this;
        }

        public Builder setPackageList(int index, OrderPackage.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setPackageList(index, builderForValue.build());
            return this;
        }

        public Builder addPackageList(OrderPackage value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addPackageList(value);
            return this;
        }

        public Builder addPackageList(int index, OrderPackage value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addPackageList(index, value);
            return this;
        }

        public Builder addPackageList(OrderPackage.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addPackageList(builderForValue.build());
            return this;
        }

        public Builder addPackageList(int index, OrderPackage.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addPackageList(index, builderForValue.build());
            return this;
        }

        public Builder addAllPackageList(Iterable<? extends OrderPackage> values) {
            copyOnWrite();
            ((OrderDetail) this.instance).addAllPackageList(values);
            return this;
        }

        public Builder clearPackageList() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearPackageList();
            return this;
        }

        public Builder removePackageList(int index) {
            copyOnWrite();
            ((OrderDetail) this.instance).removePackageList(index);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public List<DisplayText> getOrderSummaryDetailsList() {
            return Collections.unmodifiableList(((OrderDetail) this.instance).getOrderSummaryDetailsList());
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public int getOrderSummaryDetailsCount() {
            return ((OrderDetail) this.instance).getOrderSummaryDetailsCount();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public DisplayText getOrderSummaryDetails(int index) {
            return ((OrderDetail) this.instance).getOrderSummaryDetails(index);
        }

        public Builder setOrderSummaryDetails(int index, DisplayText value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setOrderSummaryDetails(index, value);
            return this;
        }

        public Builder setOrderSummaryDetails(int index, DisplayText.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setOrderSummaryDetails(index, builderForValue.build());
            return this;
        }

        public Builder addOrderSummaryDetails(DisplayText value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addOrderSummaryDetails(value);
            return this;
        }

        public Builder addOrderSummaryDetails(int index, DisplayText value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addOrderSummaryDetails(index, value);
            return this;
        }

        public Builder addOrderSummaryDetails(DisplayText.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addOrderSummaryDetails(builderForValue.build());
            return this;
        }

        public Builder addOrderSummaryDetails(int index, DisplayText.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addOrderSummaryDetails(index, builderForValue.build());
            return this;
        }

        public Builder addAllOrderSummaryDetails(Iterable<? extends DisplayText> values) {
            copyOnWrite();
            ((OrderDetail) this.instance).addAllOrderSummaryDetails(values);
            return this;
        }

        public Builder clearOrderSummaryDetails() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearOrderSummaryDetails();
            return this;
        }

        public Builder removeOrderSummaryDetails(int index) {
            copyOnWrite();
            ((OrderDetail) this.instance).removeOrderSummaryDetails(index);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean hasTotalAmount() {
            return ((OrderDetail) this.instance).hasTotalAmount();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public DisplayText getTotalAmount() {
            return ((OrderDetail) this.instance).getTotalAmount();
        }

        public Builder setTotalAmount(DisplayText value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setTotalAmount(value);
            return this;
        }

        public Builder setTotalAmount(DisplayText.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setTotalAmount(builderForValue.build());
            return this;
        }

        public Builder mergeTotalAmount(DisplayText value) {
            copyOnWrite();
            ((OrderDetail) this.instance).mergeTotalAmount(value);
            return this;
        }

        public Builder clearTotalAmount() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearTotalAmount();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public List<ActionVo> getActionListList() {
            return Collections.unmodifiableList(((OrderDetail) this.instance).getActionListList());
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public int getActionListCount() {
            return ((OrderDetail) this.instance).getActionListCount();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public ActionVo getActionList(int index) {
            return ((OrderDetail) this.instance).getActionList(index);
        }

        public Builder setActionList(int index, ActionVo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setActionList(index, value);
            return this;
        }

        public Builder setActionList(int index, ActionVo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setActionList(index, builderForValue.build());
            return this;
        }

        public Builder addActionList(ActionVo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addActionList(value);
            return this;
        }

        public Builder addActionList(int index, ActionVo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addActionList(index, value);
            return this;
        }

        public Builder addActionList(ActionVo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addActionList(builderForValue.build());
            return this;
        }

        public Builder addActionList(int index, ActionVo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addActionList(index, builderForValue.build());
            return this;
        }

        public Builder addAllActionList(Iterable<? extends ActionVo> values) {
            copyOnWrite();
            ((OrderDetail) this.instance).addAllActionList(values);
            return this;
        }

        public Builder clearActionList() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearActionList();
            return this;
        }

        public Builder removeActionList(int index) {
            copyOnWrite();
            ((OrderDetail) this.instance).removeActionList(index);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean getSkipCheckoutCounter() {
            return ((OrderDetail) this.instance).getSkipCheckoutCounter();
        }

        public Builder setSkipCheckoutCounter(boolean value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setSkipCheckoutCounter(value);
            return this;
        }

        public Builder clearSkipCheckoutCounter() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearSkipCheckoutCounter();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean hasFlashDisplayInfo() {
            return ((OrderDetail) this.instance).hasFlashDisplayInfo();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public FlashDisplayInfo getFlashDisplayInfo() {
            return ((OrderDetail) this.instance).getFlashDisplayInfo();
        }

        public Builder setFlashDisplayInfo(FlashDisplayInfo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setFlashDisplayInfo(value);
            return this;
        }

        public Builder setFlashDisplayInfo(FlashDisplayInfo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setFlashDisplayInfo(builderForValue.build());
            return this;
        }

        public Builder mergeFlashDisplayInfo(FlashDisplayInfo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).mergeFlashDisplayInfo(value);
            return this;
        }

        public Builder clearFlashDisplayInfo() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearFlashDisplayInfo();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public String getPaymentMethodName() {
            return ((OrderDetail) this.instance).getPaymentMethodName();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public ByteString getPaymentMethodNameBytes() {
            return ((OrderDetail) this.instance).getPaymentMethodNameBytes();
        }

        public Builder setPaymentMethodName(String value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setPaymentMethodName(value);
            return this;
        }

        public Builder setPaymentMethodNameBytes(ByteString value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setPaymentMethodNameBytes(value);
            return this;
        }

        public Builder clearPaymentMethodName() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearPaymentMethodName();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public List<CustomerServiceVo> getCustomerActionVoListList() {
            return Collections.unmodifiableList(((OrderDetail) this.instance).getCustomerActionVoListList());
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public int getCustomerActionVoListCount() {
            return ((OrderDetail) this.instance).getCustomerActionVoListCount();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public CustomerServiceVo getCustomerActionVoList(int index) {
            return ((OrderDetail) this.instance).getCustomerActionVoList(index);
        }

        public Builder setCustomerActionVoList(int index, CustomerServiceVo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setCustomerActionVoList(index, value);
            return this;
        }

        public Builder setCustomerActionVoList(int index, CustomerServiceVo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setCustomerActionVoList(index, builderForValue.build());
            return this;
        }

        public Builder addCustomerActionVoList(CustomerServiceVo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addCustomerActionVoList(value);
            return this;
        }

        public Builder addCustomerActionVoList(int index, CustomerServiceVo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).addCustomerActionVoList(index, value);
            return this;
        }

        public Builder addCustomerActionVoList(CustomerServiceVo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addCustomerActionVoList(builderForValue.build());
            return this;
        }

        public Builder addCustomerActionVoList(int index, CustomerServiceVo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).addCustomerActionVoList(index, builderForValue.build());
            return this;
        }

        public Builder addAllCustomerActionVoList(Iterable<? extends CustomerServiceVo> values) {
            copyOnWrite();
            ((OrderDetail) this.instance).addAllCustomerActionVoList(values);
            return this;
        }

        public Builder clearCustomerActionVoList() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearCustomerActionVoList();
            return this;
        }

        public Builder removeCustomerActionVoList(int index) {
            copyOnWrite();
            ((OrderDetail) this.instance).removeCustomerActionVoList(index);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean hasBillAddress() {
            return ((OrderDetail) this.instance).hasBillAddress();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public OrderAddress getBillAddress() {
            return ((OrderDetail) this.instance).getBillAddress();
        }

        public Builder setBillAddress(OrderAddress value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setBillAddress(value);
            return this;
        }

        public Builder setBillAddress(OrderAddress.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setBillAddress(builderForValue.build());
            return this;
        }

        public Builder mergeBillAddress(OrderAddress value) {
            copyOnWrite();
            ((OrderDetail) this.instance).mergeBillAddress(value);
            return this;
        }

        public Builder clearBillAddress() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearBillAddress();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean getNewOrderTrack() {
            return ((OrderDetail) this.instance).getNewOrderTrack();
        }

        public Builder setNewOrderTrack(boolean value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setNewOrderTrack(value);
            return this;
        }

        public Builder clearNewOrderTrack() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearNewOrderTrack();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public String getScPaymentDesc() {
            return ((OrderDetail) this.instance).getScPaymentDesc();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public ByteString getScPaymentDescBytes() {
            return ((OrderDetail) this.instance).getScPaymentDescBytes();
        }

        public Builder setScPaymentDesc(String value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setScPaymentDesc(value);
            return this;
        }

        public Builder setScPaymentDescBytes(ByteString value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setScPaymentDescBytes(value);
            return this;
        }

        public Builder clearScPaymentDesc() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearScPaymentDesc();
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public boolean hasAddressModifyInfo() {
            return ((OrderDetail) this.instance).hasAddressModifyInfo();
        }

        @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
        public AddressModifyBaseInfo getAddressModifyInfo() {
            return ((OrderDetail) this.instance).getAddressModifyInfo();
        }

        public Builder setAddressModifyInfo(AddressModifyBaseInfo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).setAddressModifyInfo(value);
            return this;
        }

        public Builder setAddressModifyInfo(AddressModifyBaseInfo.Builder builderForValue) {
            copyOnWrite();
            ((OrderDetail) this.instance).setAddressModifyInfo(builderForValue.build());
            return this;
        }

        public Builder mergeAddressModifyInfo(AddressModifyBaseInfo value) {
            copyOnWrite();
            ((OrderDetail) this.instance).mergeAddressModifyInfo(value);
            return this;
        }

        public Builder clearAddressModifyInfo() {
            copyOnWrite();
            ((OrderDetail) this.instance).clearAddressModifyInfo();
            return this;
        }
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public long getOrderId() {
        return this.orderId_;
    }

    private void setOrderId(long value) {
        this.orderId_ = value;
    }

    private void clearOrderId() {
        this.orderId_ = 0L;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public String getDisplayOrderId() {
        return this.displayOrderId_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public ByteString getDisplayOrderIdBytes() {
        return ByteString.copyFromUtf8(this.displayOrderId_);
    }

    private void setDisplayOrderId(String value) {
        Objects.requireNonNull(value);
        this.displayOrderId_ = value;
    }

    private void setDisplayOrderIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.displayOrderId_ = value.toStringUtf8();
    }

    private void clearDisplayOrderId() {
        this.displayOrderId_ = getDefaultInstance().getDisplayOrderId();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public String getOrderStatus() {
        return this.orderStatus_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public ByteString getOrderStatusBytes() {
        return ByteString.copyFromUtf8(this.orderStatus_);
    }

    private void setOrderStatus(String value) {
        Objects.requireNonNull(value);
        this.orderStatus_ = value;
    }

    private void setOrderStatusBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.orderStatus_ = value.toStringUtf8();
    }

    private void clearOrderStatus() {
        this.orderStatus_ = getDefaultInstance().getOrderStatus();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean hasShippingMethod() {
        return this.shippingMethod_ != null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public ShippingMethod getShippingMethod() {
        ShippingMethod shippingMethod = this.shippingMethod_;
        return shippingMethod == null ? ShippingMethod.getDefaultInstance() : shippingMethod;
    }

    private void setShippingMethod(ShippingMethod value) {
        Objects.requireNonNull(value);
        this.shippingMethod_ = value;
    }

    private void mergeShippingMethod(ShippingMethod value) {
        Objects.requireNonNull(value);
        ShippingMethod shippingMethod = this.shippingMethod_;
        if (shippingMethod == null || shippingMethod == ShippingMethod.getDefaultInstance()) {
            this.shippingMethod_ = value;
        } else {
            this.shippingMethod_ = ShippingMethod.newBuilder(this.shippingMethod_).mergeFrom(value).buildPartial();
        }
    }

    private void clearShippingMethod() {
        this.shippingMethod_ = null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public String getPaymentMethodCode() {
        return this.paymentMethodCode_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public ByteString getPaymentMethodCodeBytes() {
        return ByteString.copyFromUtf8(this.paymentMethodCode_);
    }

    private void setPaymentMethodCode(String value) {
        Objects.requireNonNull(value);
        this.paymentMethodCode_ = value;
    }

    private void setPaymentMethodCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.paymentMethodCode_ = value.toStringUtf8();
    }

    private void clearPaymentMethodCode() {
        this.paymentMethodCode_ = getDefaultInstance().getPaymentMethodCode();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean hasAddress() {
        return this.address_ != null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public OrderAddress getAddress() {
        OrderAddress orderAddress = this.address_;
        return orderAddress == null ? OrderAddress.getDefaultInstance() : orderAddress;
    }

    private void setAddress(OrderAddress value) {
        Objects.requireNonNull(value);
        this.address_ = value;
    }

    private void mergeAddress(OrderAddress value) {
        Objects.requireNonNull(value);
        OrderAddress orderAddress = this.address_;
        if (orderAddress == null || orderAddress == OrderAddress.getDefaultInstance()) {
            this.address_ = value;
        } else {
            this.address_ = OrderAddress.newBuilder(this.address_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAddress() {
        this.address_ = null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public long getCreateDate() {
        return this.createDate_;
    }

    private void setCreateDate(long value) {
        this.createDate_ = value;
    }

    private void clearCreateDate() {
        this.createDate_ = 0L;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public long getUpdateDate() {
        return this.updateDate_;
    }

    private void setUpdateDate(long value) {
        this.updateDate_ = value;
    }

    private void clearUpdateDate() {
        this.updateDate_ = 0L;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public long getTimeLeft() {
        return this.timeLeft_;
    }

    private void setTimeLeft(long value) {
        this.timeLeft_ = value;
    }

    private void clearTimeLeft() {
        this.timeLeft_ = 0L;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public List<OrderPackage> getPackageListList() {
        return this.packageList_;
    }

    public List<? extends OrderPackageOrBuilder> getPackageListOrBuilderList() {
        return this.packageList_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public int getPackageListCount() {
        return this.packageList_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public OrderPackage getPackageList(int index) {
        return this.packageList_.get(index);
    }

    public OrderPackageOrBuilder getPackageListOrBuilder(int index) {
        return this.packageList_.get(index);
    }

    private void setPackageList(int index, OrderPackage value) {
        Objects.requireNonNull(value);
        ensurePackageListIsMutable();
        this.packageList_.set(index, value);
    }

    private void addPackageList(OrderPackage value) {
        Objects.requireNonNull(value);
        ensurePackageListIsMutable();
        this.packageList_.add(value);
    }

    private void addPackageList(int index, OrderPackage value) {
        Objects.requireNonNull(value);
        ensurePackageListIsMutable();
        this.packageList_.add(index, value);
    }

    private void addAllPackageList(Iterable<? extends OrderPackage> values) {
        ensurePackageListIsMutable();
        AbstractMessageLite.addAll(values, this.packageList_);
    }

    private void clearPackageList() {
        this.packageList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removePackageList(int index) {
        ensurePackageListIsMutable();
        this.packageList_.remove(index);
    }

    private void ensurePackageListIsMutable() {
        Internal.ProtobufList<OrderPackage> tmp = this.packageList_;
        if (!tmp.isModifiable()) {
            this.packageList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public List<DisplayText> getOrderSummaryDetailsList() {
        return this.orderSummaryDetails_;
    }

    public List<? extends DisplayTextOrBuilder> getOrderSummaryDetailsOrBuilderList() {
        return this.orderSummaryDetails_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public int getOrderSummaryDetailsCount() {
        return this.orderSummaryDetails_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public DisplayText getOrderSummaryDetails(int index) {
        return this.orderSummaryDetails_.get(index);
    }

    public DisplayTextOrBuilder getOrderSummaryDetailsOrBuilder(int index) {
        return this.orderSummaryDetails_.get(index);
    }

    private void setOrderSummaryDetails(int index, DisplayText value) {
        Objects.requireNonNull(value);
        ensureOrderSummaryDetailsIsMutable();
        this.orderSummaryDetails_.set(index, value);
    }

    private void addOrderSummaryDetails(DisplayText value) {
        Objects.requireNonNull(value);
        ensureOrderSummaryDetailsIsMutable();
        this.orderSummaryDetails_.add(value);
    }

    private void addOrderSummaryDetails(int index, DisplayText value) {
        Objects.requireNonNull(value);
        ensureOrderSummaryDetailsIsMutable();
        this.orderSummaryDetails_.add(index, value);
    }

    private void addAllOrderSummaryDetails(Iterable<? extends DisplayText> values) {
        ensureOrderSummaryDetailsIsMutable();
        AbstractMessageLite.addAll(values, this.orderSummaryDetails_);
    }

    private void clearOrderSummaryDetails() {
        this.orderSummaryDetails_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderSummaryDetails(int index) {
        ensureOrderSummaryDetailsIsMutable();
        this.orderSummaryDetails_.remove(index);
    }

    private void ensureOrderSummaryDetailsIsMutable() {
        Internal.ProtobufList<DisplayText> tmp = this.orderSummaryDetails_;
        if (!tmp.isModifiable()) {
            this.orderSummaryDetails_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean hasTotalAmount() {
        return this.totalAmount_ != null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public DisplayText getTotalAmount() {
        DisplayText displayText = this.totalAmount_;
        return displayText == null ? DisplayText.getDefaultInstance() : displayText;
    }

    private void setTotalAmount(DisplayText value) {
        Objects.requireNonNull(value);
        this.totalAmount_ = value;
    }

    private void mergeTotalAmount(DisplayText value) {
        Objects.requireNonNull(value);
        DisplayText displayText = this.totalAmount_;
        if (displayText == null || displayText == DisplayText.getDefaultInstance()) {
            this.totalAmount_ = value;
        } else {
            this.totalAmount_ = DisplayText.newBuilder(this.totalAmount_).mergeFrom(value).buildPartial();
        }
    }

    private void clearTotalAmount() {
        this.totalAmount_ = null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public List<ActionVo> getActionListList() {
        return this.actionList_;
    }

    public List<? extends ActionVoOrBuilder> getActionListOrBuilderList() {
        return this.actionList_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public int getActionListCount() {
        return this.actionList_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public ActionVo getActionList(int index) {
        return this.actionList_.get(index);
    }

    public ActionVoOrBuilder getActionListOrBuilder(int index) {
        return this.actionList_.get(index);
    }

    private void setActionList(int index, ActionVo value) {
        Objects.requireNonNull(value);
        ensureActionListIsMutable();
        this.actionList_.set(index, value);
    }

    private void addActionList(ActionVo value) {
        Objects.requireNonNull(value);
        ensureActionListIsMutable();
        this.actionList_.add(value);
    }

    private void addActionList(int index, ActionVo value) {
        Objects.requireNonNull(value);
        ensureActionListIsMutable();
        this.actionList_.add(index, value);
    }

    private void addAllActionList(Iterable<? extends ActionVo> values) {
        ensureActionListIsMutable();
        AbstractMessageLite.addAll(values, this.actionList_);
    }

    private void clearActionList() {
        this.actionList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeActionList(int index) {
        ensureActionListIsMutable();
        this.actionList_.remove(index);
    }

    private void ensureActionListIsMutable() {
        Internal.ProtobufList<ActionVo> tmp = this.actionList_;
        if (!tmp.isModifiable()) {
            this.actionList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean getSkipCheckoutCounter() {
        return this.skipCheckoutCounter_;
    }

    private void setSkipCheckoutCounter(boolean value) {
        this.skipCheckoutCounter_ = value;
    }

    private void clearSkipCheckoutCounter() {
        this.skipCheckoutCounter_ = false;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean hasFlashDisplayInfo() {
        return this.flashDisplayInfo_ != null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public FlashDisplayInfo getFlashDisplayInfo() {
        FlashDisplayInfo flashDisplayInfo = this.flashDisplayInfo_;
        return flashDisplayInfo == null ? FlashDisplayInfo.getDefaultInstance() : flashDisplayInfo;
    }

    private void setFlashDisplayInfo(FlashDisplayInfo value) {
        Objects.requireNonNull(value);
        this.flashDisplayInfo_ = value;
    }

    private void mergeFlashDisplayInfo(FlashDisplayInfo value) {
        Objects.requireNonNull(value);
        FlashDisplayInfo flashDisplayInfo = this.flashDisplayInfo_;
        if (flashDisplayInfo == null || flashDisplayInfo == FlashDisplayInfo.getDefaultInstance()) {
            this.flashDisplayInfo_ = value;
        } else {
            this.flashDisplayInfo_ = FlashDisplayInfo.newBuilder(this.flashDisplayInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearFlashDisplayInfo() {
        this.flashDisplayInfo_ = null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public String getPaymentMethodName() {
        return this.paymentMethodName_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public ByteString getPaymentMethodNameBytes() {
        return ByteString.copyFromUtf8(this.paymentMethodName_);
    }

    private void setPaymentMethodName(String value) {
        Objects.requireNonNull(value);
        this.paymentMethodName_ = value;
    }

    private void setPaymentMethodNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.paymentMethodName_ = value.toStringUtf8();
    }

    private void clearPaymentMethodName() {
        this.paymentMethodName_ = getDefaultInstance().getPaymentMethodName();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public List<CustomerServiceVo> getCustomerActionVoListList() {
        return this.customerActionVoList_;
    }

    public List<? extends CustomerServiceVoOrBuilder> getCustomerActionVoListOrBuilderList() {
        return this.customerActionVoList_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public int getCustomerActionVoListCount() {
        return this.customerActionVoList_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public CustomerServiceVo getCustomerActionVoList(int index) {
        return this.customerActionVoList_.get(index);
    }

    public CustomerServiceVoOrBuilder getCustomerActionVoListOrBuilder(int index) {
        return this.customerActionVoList_.get(index);
    }

    private void setCustomerActionVoList(int index, CustomerServiceVo value) {
        Objects.requireNonNull(value);
        ensureCustomerActionVoListIsMutable();
        this.customerActionVoList_.set(index, value);
    }

    private void addCustomerActionVoList(CustomerServiceVo value) {
        Objects.requireNonNull(value);
        ensureCustomerActionVoListIsMutable();
        this.customerActionVoList_.add(value);
    }

    private void addCustomerActionVoList(int index, CustomerServiceVo value) {
        Objects.requireNonNull(value);
        ensureCustomerActionVoListIsMutable();
        this.customerActionVoList_.add(index, value);
    }

    private void addAllCustomerActionVoList(Iterable<? extends CustomerServiceVo> values) {
        ensureCustomerActionVoListIsMutable();
        AbstractMessageLite.addAll(values, this.customerActionVoList_);
    }

    private void clearCustomerActionVoList() {
        this.customerActionVoList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeCustomerActionVoList(int index) {
        ensureCustomerActionVoListIsMutable();
        this.customerActionVoList_.remove(index);
    }

    private void ensureCustomerActionVoListIsMutable() {
        Internal.ProtobufList<CustomerServiceVo> tmp = this.customerActionVoList_;
        if (!tmp.isModifiable()) {
            this.customerActionVoList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean hasBillAddress() {
        return this.billAddress_ != null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public OrderAddress getBillAddress() {
        OrderAddress orderAddress = this.billAddress_;
        return orderAddress == null ? OrderAddress.getDefaultInstance() : orderAddress;
    }

    private void setBillAddress(OrderAddress value) {
        Objects.requireNonNull(value);
        this.billAddress_ = value;
    }

    private void mergeBillAddress(OrderAddress value) {
        Objects.requireNonNull(value);
        OrderAddress orderAddress = this.billAddress_;
        if (orderAddress == null || orderAddress == OrderAddress.getDefaultInstance()) {
            this.billAddress_ = value;
        } else {
            this.billAddress_ = OrderAddress.newBuilder(this.billAddress_).mergeFrom(value).buildPartial();
        }
    }

    private void clearBillAddress() {
        this.billAddress_ = null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean getNewOrderTrack() {
        return this.newOrderTrack_;
    }

    private void setNewOrderTrack(boolean value) {
        this.newOrderTrack_ = value;
    }

    private void clearNewOrderTrack() {
        this.newOrderTrack_ = false;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public String getScPaymentDesc() {
        return this.scPaymentDesc_;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public ByteString getScPaymentDescBytes() {
        return ByteString.copyFromUtf8(this.scPaymentDesc_);
    }

    private void setScPaymentDesc(String value) {
        Objects.requireNonNull(value);
        this.scPaymentDesc_ = value;
    }

    private void setScPaymentDescBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.scPaymentDesc_ = value.toStringUtf8();
    }

    private void clearScPaymentDesc() {
        this.scPaymentDesc_ = getDefaultInstance().getScPaymentDesc();
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public boolean hasAddressModifyInfo() {
        return this.addressModifyInfo_ != null;
    }

    @Override // com.velsatia.protoapi.order.OrderDetailOrBuilder
    public AddressModifyBaseInfo getAddressModifyInfo() {
        AddressModifyBaseInfo addressModifyBaseInfo = this.addressModifyInfo_;
        return addressModifyBaseInfo == null ? AddressModifyBaseInfo.getDefaultInstance() : addressModifyBaseInfo;
    }

    private void setAddressModifyInfo(AddressModifyBaseInfo value) {
        Objects.requireNonNull(value);
        this.addressModifyInfo_ = value;
    }

    private void mergeAddressModifyInfo(AddressModifyBaseInfo value) {
        Objects.requireNonNull(value);
        AddressModifyBaseInfo addressModifyBaseInfo = this.addressModifyInfo_;
        if (addressModifyBaseInfo == null || addressModifyBaseInfo == AddressModifyBaseInfo.getDefaultInstance()) {
            this.addressModifyInfo_ = value;
        } else {
            this.addressModifyInfo_ = AddressModifyBaseInfo.newBuilder(this.addressModifyInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAddressModifyInfo() {
        this.addressModifyInfo_ = null;
    }

    public static OrderDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderDetail parseFrom(InputStream input) throws IOException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderDetail parseDelimitedFrom(InputStream input) throws IOException {
        return (OrderDetail) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderDetail) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderDetail parseFrom(CodedInputStream input) throws IOException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderDetail prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static OrderDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderDetail();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0000\u0004\u0000\u0001\u0002\u0002Ȉ\u0003Ȉ\u0004\t\u0005Ȉ\u0006\t\u0007\u0002\b\u0002\t\u0002\n\u001b\u000b\u001b\f\t\r\u001b\u000e\u0007\u000f\t\u0010Ȉ\u0011\u001b\u0012\t\u0013\u0007\u0014Ȉ\u0015\t", new Object[]{"orderId_", "displayOrderId_", "orderStatus_", "shippingMethod_", "paymentMethodCode_", "address_", "createDate_", "updateDate_", "timeLeft_", "packageList_", OrderPackage.class, "orderSummaryDetails_", DisplayText.class, "totalAmount_", "actionList_", ActionVo.class, "skipCheckoutCounter_", "flashDisplayInfo_", "paymentMethodName_", "customerActionVoList_", CustomerServiceVo.class, "billAddress_", "newOrderTrack_", "scPaymentDesc_", "addressModifyInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OrderDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(OrderDetail.class, DEFAULT_INSTANCE);
    }
}
