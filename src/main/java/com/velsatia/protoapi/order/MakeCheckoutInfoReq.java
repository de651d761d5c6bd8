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

public final class MakeCheckoutInfoReq extends
        GeneratedMessageLite<MakeCheckoutInfoReq, MakeCheckoutInfoReq.Builder> implements
        MakeCheckoutInfoReqOrBuilder {
  private MakeCheckoutInfoReq() {
    this.payNameCode_ = "";
    this.selectedPackageInfo_ = emptyProtobufList();
    this.shippingAddressId_ = 0L;
    this.couponCode_ = "";
    this.checkedItems_ = emptyProtobufList();
    this.paymentAmount_ = "";
  }

  /**
   * <pre>
   * 결제수단
   * </pre>
   *
   * <code>string payNameCode = 1;</code>
   *
   * @return The payNameCode.
   */
  @Override
  public String getPayNameCode() {
    return payNameCode_;
  }

  /**
   * <pre>
   * 결제수단
   * </pre>
   *
   * <code>string payNameCode = 1;</code>
   *
   * @return The bytes for payNameCode.
   */
  @Override
  public ByteString
      getPayNameCodeBytes() {
    return ByteString.copyFromUtf8(payNameCode_);
  }

  /**
   * <pre>
   * 결제수단
   * </pre>
   *
   * <code>string payNameCode = 1;</code>
   *
   * @param value The payNameCode to set.
   */
  private void setPayNameCode(
      String value) {
    Objects.requireNonNull(value);

    payNameCode_ = value;
  }

  /**
   * <pre>
   * 결제수단
   * </pre>
   *
   * <code>string payNameCode = 1;</code>
   */
  private void clearPayNameCode() {

    payNameCode_ = getDefaultInstance().getPayNameCode();
  }

  /**
   * <pre>
   * 결제수단
   * </pre>
   *
   * <code>string payNameCode = 1;</code>
   *
   * @param value The bytes for payNameCode to set.
   */
  private void setPayNameCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    payNameCode_ = value.toStringUtf8();

  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  @Override
  public List<SelectedPackageInfo> getSelectedPackageInfoList() {
    return selectedPackageInfo_;
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  public List<? extends SelectedPackageInfoOrBuilder>
      getSelectedPackageInfoOrBuilderList() {
    return selectedPackageInfo_;
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  @Override
  public int getSelectedPackageInfoCount() {
    return selectedPackageInfo_.size();
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  @Override
  public SelectedPackageInfo getSelectedPackageInfo(int index) {
    return selectedPackageInfo_.get(index);
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  public SelectedPackageInfoOrBuilder getSelectedPackageInfoOrBuilder(
      int index) {
    return selectedPackageInfo_.get(index);
  }

  private void ensureSelectedPackageInfoIsMutable() {
    Internal.ProtobufList<SelectedPackageInfo> tmp = selectedPackageInfo_;
    if (!tmp.isModifiable()) {
      selectedPackageInfo_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  private void setSelectedPackageInfo(
      int index, SelectedPackageInfo value) {
    Objects.requireNonNull(value);
    ensureSelectedPackageInfoIsMutable();
    selectedPackageInfo_.set(index, value);
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  private void addSelectedPackageInfo(SelectedPackageInfo value) {
    Objects.requireNonNull(value);
    ensureSelectedPackageInfoIsMutable();
    selectedPackageInfo_.add(value);
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  private void addSelectedPackageInfo(
      int index, SelectedPackageInfo value) {
    Objects.requireNonNull(value);
    ensureSelectedPackageInfoIsMutable();
    selectedPackageInfo_.add(index, value);
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  private void addAllSelectedPackageInfo(
      Iterable<? extends SelectedPackageInfo> values) {
    ensureSelectedPackageInfoIsMutable();
    AbstractMessageLite.addAll(
        values, selectedPackageInfo_);
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  private void clearSelectedPackageInfo() {
    selectedPackageInfo_ = emptyProtobufList();
  }

  /**
   * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
   */
  private void removeSelectedPackageInfo(int index) {
    ensureSelectedPackageInfoIsMutable();
    selectedPackageInfo_.remove(index);
  }

  /**
   * <pre>
   * 배송지 id
   * </pre>
   *
   * <code>int64 shippingAddressId = 3;</code>
   * @return The shippingAddressId.
   */
  @Override
  public long getShippingAddressId() {
    return shippingAddressId_;
  }

  /**
   * <pre>
   * 배송지 id
   * </pre>
   *
   * <code>int64 shippingAddressId = 3;</code>
   */
  private void setShippingAddressId(long value) {

    shippingAddressId_ = value;
  }

  /**
   * <pre>
   * 배송지 id
   * </pre>
   *
   * <code>int64 shippingAddressId = 3;</code>
   */
  private void clearShippingAddressId() {

    shippingAddressId_ = 0L;
  }

  /**
   * <pre>
   * 배송비 보험 가입 여부
   * </pre>
   *
   * <code>bool shippingInsuranceSelected = 4;</code>
   * @return The shippingInsuranceSelected.
   */
  @Override
  public boolean getShippingInsuranceSelected() {
    return shippingInsuranceSelected_;
  }

  /**
   * <pre>
   * 배송비 보험 가입 여부
   * </pre>
   *
   * <code>bool shippingInsuranceSelected = 4;</code>
   * @param value The shippingInsuranceSelected to set.
   */
  private void setShippingInsuranceSelected(boolean value) {

    shippingInsuranceSelected_ = value;
  }

  /**
   * <pre>
   * 배송비 보험 가입 여부
   * </pre>
   *
   * <code>bool shippingInsuranceSelected = 4;</code>
   */
  private void clearShippingInsuranceSelected() {

    shippingInsuranceSelected_ = false;
  }

  /**
   * <code>bool scSelected = 5;</code>
   * @return The scSelected.
   */
  @Override
  public boolean getScSelected() {
    return scSelected_;
  }

  /**
   * <code>bool scSelected = 5;</code>
   * @param value The scSelected to set.
   */
  private void setScSelected(boolean value) {

    scSelected_ = value;
  }

  /**
   * <code>bool scSelected = 5;</code>
   */
  private void clearScSelected() {

    scSelected_ = false;
  }

  /**
   * <pre>
   * 사용한 쿠폰 코드
   * </pre>
   *
   * <code>string couponCode = 6;</code>
   * @return The couponCode.
   */
  @Override
  public String getCouponCode() {
    return couponCode_;
  }

  /**
   * <pre>
   * 사용한 쿠폰 코드
   * </pre>
   *
   * <code>string couponCode = 6;</code>
   * @return The bytes for couponCode.
   */
  @Override
  public ByteString
      getCouponCodeBytes() {
    return ByteString.copyFromUtf8(couponCode_);
  }

  /**
   * <pre>
   * 사용한 쿠폰 코드
   * </pre>
   *
   * <code>string couponCode = 6;</code>
   * @param value The couponCode to set.
   */
  private void setCouponCode(
      String value) {
    Objects.requireNonNull(value);

    couponCode_ = value;
  }

  /**
   * <pre>
   * 사용한 쿠폰 코드
   * </pre>
   *
   * <code>string couponCode = 6;</code>
   */
  private void clearCouponCode() {

    couponCode_ = getDefaultInstance().getCouponCode();
  }

  /**
   * <pre>
   * 사용한 쿠폰 코드
   * </pre>
   *
   * <code>string couponCode = 6;</code>
   * @param value The bytes for couponCode to set.
   */
  private void setCouponCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    couponCode_ = value.toStringUtf8();

  }

  /**
   * <code>int64 snapshotId = 7;</code>
   * @return The snapshotId.
   */
  @Override
  public long getSnapshotId() {
    return snapshotId_;
  }

  /**
   * <code>int64 snapshotId = 7;</code>
   * @param value The snapshotId to set.
   */
  private void setSnapshotId(long value) {

    snapshotId_ = value;
  }

  /**
   * <code>int64 snapshotId = 7;</code>
   */
  private void clearSnapshotId() {

    snapshotId_ = 0L;
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  @Override
  public List<CheckedProduct> getCheckedItemsList() {
    return checkedItems_;
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  public List<? extends CheckedProductOrBuilder>
      getCheckedItemsOrBuilderList() {
    return checkedItems_;
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  @Override
  public int getCheckedItemsCount() {
    return checkedItems_.size();
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  @Override
  public CheckedProduct getCheckedItems(int index) {
    return checkedItems_.get(index);
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  public CheckedProductOrBuilder getCheckedItemsOrBuilder(
      int index) {
    return checkedItems_.get(index);
  }

  private void ensureCheckedItemsIsMutable() {
    Internal.ProtobufList<CheckedProduct> tmp = checkedItems_;
    if (!tmp.isModifiable()) {
      checkedItems_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  private void setCheckedItems(
      int index, CheckedProduct value) {
    Objects.requireNonNull(value);
    ensureCheckedItemsIsMutable();
    checkedItems_.set(index, value);
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  private void addCheckedItems(CheckedProduct value) {
    Objects.requireNonNull(value);
    ensureCheckedItemsIsMutable();
    checkedItems_.add(value);
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  private void addCheckedItems(
      int index, CheckedProduct value) {
    Objects.requireNonNull(value);
    ensureCheckedItemsIsMutable();
    checkedItems_.add(index, value);
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  private void addAllCheckedItems(
      Iterable<? extends CheckedProduct> values) {
    ensureCheckedItemsIsMutable();
    AbstractMessageLite.addAll(
        values, checkedItems_);
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  private void clearCheckedItems() {
    checkedItems_ = emptyProtobufList();
  }

  /**
   * <pre>
   * 체크된 장바구니 아이템들의 리스트
   * </pre>
   *
   * <code>repeated CheckedProduct checkedItems = 8;</code>
   */
  private void removeCheckedItems(int index) {
    ensureCheckedItemsIsMutable();
    checkedItems_.remove(index);
  }

  /**
   * <pre>
   * 결제금액
   * </pre>
   *
   * <code>string paymentAmount = 9;</code>
   * @return The paymentAmount.
   */
  @Override
  public String getPaymentAmount() {
    return paymentAmount_;
  }

  /**
   * <pre>
   * 결제금액
   * </pre>
   *
   * <code>string paymentAmount = 9;</code>
   * @return The bytes for paymentAmount.
   */
  @Override
  public ByteString
      getPaymentAmountBytes() {
    return ByteString.copyFromUtf8(paymentAmount_);
  }

  /**
   * <pre>
   * 결제금액
   * </pre>
   *
   * <code>string paymentAmount = 9;</code>
   * @param value The paymentAmount to set.
   */
  private void setPaymentAmount(
      String value) {
    Objects.requireNonNull(value);

    paymentAmount_ = value;
  }

  /**
   * <pre>
   * 결제금액
   * </pre>
   *
   * <code>string paymentAmount = 9;</code>
   */
  private void clearPaymentAmount() {

    paymentAmount_ = getDefaultInstance().getPaymentAmount();
  }

  /**
   * <pre>
   * 결제금액
   * </pre>
   *
   * <code>string paymentAmount = 9;</code>
   * @param value The bytes for paymentAmount to set.
   */
  private void setPaymentAmountBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    paymentAmount_ = value.toStringUtf8();

  }

  /**
   * <pre>
   * primary key for unique identification of PreOrder
   * </pre>
   *
   * <code>int64 uniquePreOrderId = 10;</code>
   * @return The uniquePreOrderId.
   */
  @Override
  public long getUniquePreOrderId() {
    return uniquePreOrderId_;
  }

  /**
   * <pre>
   * primary key for unique identification of PreOrder
   * </pre>
   *
   * <code>int64 uniquePreOrderId = 10;</code>
   * @param value The uniquePreOrderId to set.
   */
  private void setUniquePreOrderId(long value) {

    uniquePreOrderId_ = value;
  }

  /**
   * <pre>
   * primary key for unique identification of PreOrder
   * </pre>
   *
   * <code>int64 uniquePreOrderId = 10;</code>
   */
  private void clearUniquePreOrderId() {

    uniquePreOrderId_ = 0L;
  }

  /**
   * <code>int32 agreeReceiveSms = 11;</code>
   * @return The agreeReceiveSms.
   */
  @Override
  public int getAgreeReceiveSms() {
    return agreeReceiveSms_;
  }

  /**
   * <code>int32 agreeReceiveSms = 11;</code>
   * @param value The agreeReceiveSms to set.
   */
  private void setAgreeReceiveSms(int value) {

    agreeReceiveSms_ = value;
  }

  /**
   * <code>int32 agreeReceiveSms = 11;</code>
   */
  private void clearAgreeReceiveSms() {

    agreeReceiveSms_ = 0;
  }

  /**
   * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
   */
  @Override
  public boolean hasOrderFeatureABForm() {
    return orderFeatureABForm_ != null;
  }

  /**
   * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
   */
  @Override
  public OrderFeatureABForm getOrderFeatureABForm() {
    return orderFeatureABForm_ == null ? OrderFeatureABForm.getDefaultInstance() : orderFeatureABForm_;
  }

  /**
   * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
   */
  private void setOrderFeatureABForm(OrderFeatureABForm value) {
    Objects.requireNonNull(value);
    orderFeatureABForm_ = value;
  }

  /**
   * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
   */
  private void clearOrderFeatureABForm() {
    orderFeatureABForm_ = null;
  }

  /**
   * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
   */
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

  /**
   * <code>int32 userChannelId = 13;</code>
   * @return The userChannelId.
   */
  @Override
  public int getUserChannelId() {
    return userChannelId_;
  }

  /**
   * <code>int32 userChannelId = 13;</code>
   * @param value The userChannelId to set.
   */
  private void setUserChannelId(int value) {

    userChannelId_ = value;
  }

  /**
   * <code>int32 userChannelId = 13;</code>
   */
  private void clearUserChannelId() {

    userChannelId_ = 0;
  }

  /**
   * <code>bool vipSelected = 14;</code>
   * @return The vipSelected.
   */
  @Override
  public boolean getVipSelected() {
    return vipSelected_;
  }

  /**
   * <code>bool vipSelected = 14;</code>
   * @param value The vipSelected to set.
   */
  private void setVipSelected(boolean value) {

    vipSelected_ = value;
  }

  /**
   * <code>bool vipSelected = 14;</code>
   */
  private void clearVipSelected() {

    vipSelected_ = false;
  }

  /**
   * <code>int64 referenceId = 15;</code>
   * @return The referenceId.
   */
  @Override
  public long getReferenceId() {
    return referenceId_;
  }

  /**
   * <code>int64 referenceId = 15;</code>
   * @param value The referenceId to set.
   */
  private void setReferenceId(long value) {

    referenceId_ = value;
  }

  /**
   * <code>int64 referenceId = 15;</code>
   */
  private void clearReferenceId() {

    referenceId_ = 0L;
  }

  /**
   * <code>ReferenceTypeEnum referenceType = 16;</code>
   * @return The enum numeric value on the wire for referenceType.
   */
  @Override
  public int getReferenceTypeValue() {
    return referenceType_;
  }

  /**
   * <code>ReferenceTypeEnum referenceType = 16;</code>
   * @return The referenceType.
   */
  @Override
  public ReferenceTypeEnum getReferenceType() {
    ReferenceTypeEnum result = ReferenceTypeEnum.forNumber(referenceType_);
    return result == null ? ReferenceTypeEnum.UNRECOGNIZED : result;
  }

  /**
   * <code>ReferenceTypeEnum referenceType = 16;</code>
   * @param value The enum numeric value on the wire for referenceType to set.
   */
  private void setReferenceTypeValue(int value) {
    referenceType_ = value;
  }

  /**
   * <code>ReferenceTypeEnum referenceType = 16;</code>
   * @param value The referenceType to set.
   */
  private void setReferenceType(ReferenceTypeEnum value) {
    referenceType_ = value.getNumber();

  }

  /**
   * <code>ReferenceTypeEnum referenceType = 16;</code>
   */
  private void clearReferenceType() {

    referenceType_ = 0;
  }

  public static MakeCheckoutInfoReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MakeCheckoutInfoReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MakeCheckoutInfoReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MakeCheckoutInfoReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MakeCheckoutInfoReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MakeCheckoutInfoReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MakeCheckoutInfoReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MakeCheckoutInfoReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MakeCheckoutInfoReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MakeCheckoutInfoReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MakeCheckoutInfoReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MakeCheckoutInfoReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MakeCheckoutInfoReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MakeCheckoutInfoReq, Builder> implements
      MakeCheckoutInfoReqOrBuilder {
    // Construct using com.velsatia.protoapi.order.MakeCheckoutInfoReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 결제수단
     * </pre>
     *
     * <code>string payNameCode = 1;</code>
     * @return The payNameCode.
     */
    @Override
    public String getPayNameCode() {
      return instance.getPayNameCode();
    }
    /**
     * <pre>
     * 결제수단
     * </pre>
     *
     * <code>string payNameCode = 1;</code>
     * @return The bytes for payNameCode.
     */
    @Override
    public ByteString
        getPayNameCodeBytes() {
      return instance.getPayNameCodeBytes();
    }
    /**
     * <pre>
     * 결제수단
     * </pre>
     *
     * <code>string payNameCode = 1;</code>
     * @param value The payNameCode to set.
     * @return This builder for chaining.
     */
    public Builder setPayNameCode(
        String value) {
      copyOnWrite();
      instance.setPayNameCode(value);
      return this;
    }
    /**
     * <pre>
     * 결제수단
     * </pre>
     *
     * <code>string payNameCode = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPayNameCode() {
      copyOnWrite();
      instance.clearPayNameCode();
      return this;
    }
    /**
     * <pre>
     * 결제수단
     * </pre>
     *
     * <code>string payNameCode = 1;</code>
     * @param value The bytes for payNameCode to set.
     * @return This builder for chaining.
     */
    public Builder setPayNameCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPayNameCodeBytes(value);
      return this;
    }

    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    @Override
    public List<SelectedPackageInfo> getSelectedPackageInfoList() {
      return Collections.unmodifiableList(
          instance.getSelectedPackageInfoList());
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    @Override
    public int getSelectedPackageInfoCount() {
      return instance.getSelectedPackageInfoCount();
    }/**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    @Override
    public SelectedPackageInfo getSelectedPackageInfo(int index) {
      return instance.getSelectedPackageInfo(index);
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder setSelectedPackageInfo(
        int index, SelectedPackageInfo value) {
      copyOnWrite();
      instance.setSelectedPackageInfo(index, value);
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder setSelectedPackageInfo(
        int index, SelectedPackageInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setSelectedPackageInfo(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder addSelectedPackageInfo(SelectedPackageInfo value) {
      copyOnWrite();
      instance.addSelectedPackageInfo(value);
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder addSelectedPackageInfo(
        int index, SelectedPackageInfo value) {
      copyOnWrite();
      instance.addSelectedPackageInfo(index, value);
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder addSelectedPackageInfo(
        SelectedPackageInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addSelectedPackageInfo(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder addSelectedPackageInfo(
        int index, SelectedPackageInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addSelectedPackageInfo(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder addAllSelectedPackageInfo(
        Iterable<? extends SelectedPackageInfo> values) {
      copyOnWrite();
      instance.addAllSelectedPackageInfo(values);
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder clearSelectedPackageInfo() {
      copyOnWrite();
      instance.clearSelectedPackageInfo();
      return this;
    }
    /**
     * <code>repeated SelectedPackageInfo selectedPackageInfo = 2;</code>
     */
    public Builder removeSelectedPackageInfo(int index) {
      copyOnWrite();
      instance.removeSelectedPackageInfo(index);
      return this;
    }

    /**
     * <pre>
     * 배송지 id
     * </pre>
     *
     * <code>int64 shippingAddressId = 3;</code>
     * @return The shippingAddressId.
     */
    @Override
    public long getShippingAddressId() {
      return instance.getShippingAddressId();
    }
    /**
     * <pre>
     * 배송지 id
     * </pre>
     *
     * <code>int64 shippingAddressId = 3;</code>
     * @param value The shippingAddressId to set.
     * @return This builder for chaining.
     */
    public Builder setShippingAddressId(long value) {
      copyOnWrite();
      instance.setShippingAddressId(value);
      return this;
    }
    /**
     * <pre>
     * 배송지 id
     * </pre>
     *
     * <code>int64 shippingAddressId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearShippingAddressId() {
      copyOnWrite();
      instance.clearShippingAddressId();
      return this;
    }

    /**
     * <pre>
     * 배송비 보험 가입 여부
     * </pre>
     *
     * <code>bool shippingInsuranceSelected = 4;</code>
     * @return The shippingInsuranceSelected.
     */
    @Override
    public boolean getShippingInsuranceSelected() {
      return instance.getShippingInsuranceSelected();
    }
    /**
     * <pre>
     * 배송비 보험 가입 여부
     * </pre>
     *
     * <code>bool shippingInsuranceSelected = 4;</code>
     * @param value The shippingInsuranceSelected to set.
     * @return This builder for chaining.
     */
    public Builder setShippingInsuranceSelected(boolean value) {
      copyOnWrite();
      instance.setShippingInsuranceSelected(value);
      return this;
    }
    /**
     * <pre>
     * 배송비 보험 가입 여부
     * </pre>
     *
     * <code>bool shippingInsuranceSelected = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearShippingInsuranceSelected() {
      copyOnWrite();
      instance.clearShippingInsuranceSelected();
      return this;
    }

    /**
     * <code>bool scSelected = 5;</code>
     * @return The scSelected.
     */
    @Override
    public boolean getScSelected() {
      return instance.getScSelected();
    }
    /**
     * <code>bool scSelected = 5;</code>
     * @param value The scSelected to set.
     * @return This builder for chaining.
     */
    public Builder setScSelected(boolean value) {
      copyOnWrite();
      instance.setScSelected(value);
      return this;
    }
    /**
     * <code>bool scSelected = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearScSelected() {
      copyOnWrite();
      instance.clearScSelected();
      return this;
    }

    /**
     * <pre>
     * 사용한 쿠폰 코드
     * </pre>
     *
     * <code>string couponCode = 6;</code>
     * @return The couponCode.
     */
    @Override
    public String getCouponCode() {
      return instance.getCouponCode();
    }
    /**
     * <pre>
     * 사용한 쿠폰 코드
     * </pre>
     *
     * <code>string couponCode = 6;</code>
     * @return The bytes for couponCode.
     */
    @Override
    public ByteString
        getCouponCodeBytes() {
      return instance.getCouponCodeBytes();
    }
    /**
     * <pre>
     * 사용한 쿠폰 코드
     * </pre>
     *
     * <code>string couponCode = 6;</code>
     * @param value The couponCode to set.
     * @return This builder for chaining.
     */
    public Builder setCouponCode(
        String value) {
      copyOnWrite();
      instance.setCouponCode(value);
      return this;
    }
    /**
     * <pre>
     * 사용한 쿠폰 코드
     * </pre>
     *
     * <code>string couponCode = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCouponCode() {
      copyOnWrite();
      instance.clearCouponCode();
      return this;
    }
    /**
     * <pre>
     * 사용한 쿠폰 코드
     * </pre>
     *
     * <code>string couponCode = 6;</code>
     * @param value The bytes for couponCode to set.
     * @return This builder for chaining.
     */
    public Builder setCouponCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCouponCodeBytes(value);
      return this;
    }

    /**
     * <code>int64 snapshotId = 7;</code>
     * @return The snapshotId.
     */
    @Override
    public long getSnapshotId() {
      return instance.getSnapshotId();
    }
    /**
     * <code>int64 snapshotId = 7;</code>
     * @param value The snapshotId to set.
     * @return This builder for chaining.
     */
    public Builder setSnapshotId(long value) {
      copyOnWrite();
      instance.setSnapshotId(value);
      return this;
    }
    /**
     * <code>int64 snapshotId = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSnapshotId() {
      copyOnWrite();
      instance.clearSnapshotId();
      return this;
    }

    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    @Override
    public List<CheckedProduct> getCheckedItemsList() {
      return Collections.unmodifiableList(
          instance.getCheckedItemsList());
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    @Override
    public int getCheckedItemsCount() {
      return instance.getCheckedItemsCount();
    }/**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    @Override
    public CheckedProduct getCheckedItems(int index) {
      return instance.getCheckedItems(index);
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder setCheckedItems(
        int index, CheckedProduct value) {
      copyOnWrite();
      instance.setCheckedItems(index, value);
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder setCheckedItems(
        int index, CheckedProduct.Builder builderForValue) {
      copyOnWrite();
      instance.setCheckedItems(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder addCheckedItems(CheckedProduct value) {
      copyOnWrite();
      instance.addCheckedItems(value);
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder addCheckedItems(
        int index, CheckedProduct value) {
      copyOnWrite();
      instance.addCheckedItems(index, value);
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder addCheckedItems(
        CheckedProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addCheckedItems(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder addCheckedItems(
        int index, CheckedProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addCheckedItems(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder addAllCheckedItems(
        Iterable<? extends CheckedProduct> values) {
      copyOnWrite();
      instance.addAllCheckedItems(values);
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder clearCheckedItems() {
      copyOnWrite();
      instance.clearCheckedItems();
      return this;
    }
    /**
     * <pre>
     * 체크된 장바구니 아이템들의 리스트
     * </pre>
     *
     * <code>repeated CheckedProduct checkedItems = 8;</code>
     */
    public Builder removeCheckedItems(int index) {
      copyOnWrite();
      instance.removeCheckedItems(index);
      return this;
    }

    /**
     * <pre>
     * 결제금액
     * </pre>
     *
     * <code>string paymentAmount = 9;</code>
     * @return The paymentAmount.
     */
    @Override
    public String getPaymentAmount() {
      return instance.getPaymentAmount();
    }
    /**
     * <pre>
     * 결제금액
     * </pre>
     *
     * <code>string paymentAmount = 9;</code>
     * @return The bytes for paymentAmount.
     */
    @Override
    public ByteString
        getPaymentAmountBytes() {
      return instance.getPaymentAmountBytes();
    }
    /**
     * <pre>
     * 결제금액
     * </pre>
     *
     * <code>string paymentAmount = 9;</code>
     * @param value The paymentAmount to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentAmount(
        String value) {
      copyOnWrite();
      instance.setPaymentAmount(value);
      return this;
    }
    /**
     * <pre>
     * 결제금액
     * </pre>
     *
     * <code>string paymentAmount = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearPaymentAmount() {
      copyOnWrite();
      instance.clearPaymentAmount();
      return this;
    }
    /**
     * <pre>
     * 결제금액
     * </pre>
     *
     * <code>string paymentAmount = 9;</code>
     * @param value The bytes for paymentAmount to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentAmountBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPaymentAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * primary key for unique identification of PreOrder
     * </pre>
     *
     * <code>int64 uniquePreOrderId = 10;</code>
     * @return The uniquePreOrderId.
     */
    @Override
    public long getUniquePreOrderId() {
      return instance.getUniquePreOrderId();
    }
    /**
     * <pre>
     * primary key for unique identification of PreOrder
     * </pre>
     *
     * <code>int64 uniquePreOrderId = 10;</code>
     * @param value The uniquePreOrderId to set.
     * @return This builder for chaining.
     */
    public Builder setUniquePreOrderId(long value) {
      copyOnWrite();
      instance.setUniquePreOrderId(value);
      return this;
    }
    /**
     * <pre>
     * primary key for unique identification of PreOrder
     * </pre>
     *
     * <code>int64 uniquePreOrderId = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearUniquePreOrderId() {
      copyOnWrite();
      instance.clearUniquePreOrderId();
      return this;
    }

    /**
     * <code>int32 agreeReceiveSms = 11;</code>
     * @return The agreeReceiveSms.
     */
    @Override
    public int getAgreeReceiveSms() {
      return instance.getAgreeReceiveSms();
    }
    /**
     * <code>int32 agreeReceiveSms = 11;</code>
     * @param value The agreeReceiveSms to set.
     * @return This builder for chaining.
     */
    public Builder setAgreeReceiveSms(int value) {
      copyOnWrite();
      instance.setAgreeReceiveSms(value);
      return this;
    }
    /**
     * <code>int32 agreeReceiveSms = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAgreeReceiveSms() {
      copyOnWrite();
      instance.clearAgreeReceiveSms();
      return this;
    }

    /**
     * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
     */
    @Override
    public boolean hasOrderFeatureABForm() {
      return instance.hasOrderFeatureABForm();
    }
    /**
     * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
     */
    @Override
    public OrderFeatureABForm getOrderFeatureABForm() {
      return instance.getOrderFeatureABForm();
    }
    /**
     * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
     */
    public Builder setOrderFeatureABForm(OrderFeatureABForm value) {
      copyOnWrite();
      instance.setOrderFeatureABForm(value);
      return this;
      }
    /**
     * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
     */
    public Builder setOrderFeatureABForm(
        OrderFeatureABForm.Builder builderForValue) {
      copyOnWrite();
      instance.setOrderFeatureABForm(builderForValue.build());
      return this;
    }
    /**
     * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
     */
    public Builder mergeOrderFeatureABForm(OrderFeatureABForm value) {
      copyOnWrite();
      instance.mergeOrderFeatureABForm(value);
      return this;
    }
    /**
     * <code>OrderFeatureABForm orderFeatureABForm = 12;</code>
     */
    public Builder clearOrderFeatureABForm() {
      copyOnWrite();
      instance.clearOrderFeatureABForm();
      return this;
    }

    /**
     * <code>int32 userChannelId = 13;</code>
     * @return The userChannelId.
     */
    @Override
    public int getUserChannelId() {
      return instance.getUserChannelId();
    }
    /**
     * <code>int32 userChannelId = 13;</code>
     * @param value The userChannelId to set.
     * @return This builder for chaining.
     */
    public Builder setUserChannelId(int value) {
      copyOnWrite();
      instance.setUserChannelId(value);
      return this;
    }
    /**
     * <code>int32 userChannelId = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserChannelId() {
      copyOnWrite();
      instance.clearUserChannelId();
      return this;
    }

    /**
     * <code>bool vipSelected = 14;</code>
     * @return The vipSelected.
     */
    @Override
    public boolean getVipSelected() {
      return instance.getVipSelected();
    }
    /**
     * <code>bool vipSelected = 14;</code>
     * @param value The vipSelected to set.
     * @return This builder for chaining.
     */
    public Builder setVipSelected(boolean value) {
      copyOnWrite();
      instance.setVipSelected(value);
      return this;
    }
    /**
     * <code>bool vipSelected = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearVipSelected() {
      copyOnWrite();
      instance.clearVipSelected();
      return this;
    }

    /**
     * <code>int64 referenceId = 15;</code>
     * @return The referenceId.
     */
    @Override
    public long getReferenceId() {
      return instance.getReferenceId();
    }
    /**
     * <code>int64 referenceId = 15;</code>
     * @param value The referenceId to set.
     * @return This builder for chaining.
     */
    public Builder setReferenceId(long value) {
      copyOnWrite();
      instance.setReferenceId(value);
      return this;
    }
    /**
     * <code>int64 referenceId = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearReferenceId() {
      copyOnWrite();
      instance.clearReferenceId();
      return this;
    }

    /**
     * <code>ReferenceTypeEnum referenceType = 16;</code>
     * @return The enum numeric value on the wire for referenceType.
     */
    @Override
    public int getReferenceTypeValue() {
      return instance.getReferenceTypeValue();
    }
    /**
     * <code>ReferenceTypeEnum referenceType = 16;</code>
     * @param value The enum numeric value on the wire for referenceType to set.
     * @return This builder for chaining.
     */
    public Builder setReferenceTypeValue(int value) {
      copyOnWrite();
      instance.setReferenceTypeValue(value);
      return this;
    }
    /**
     * <code>ReferenceTypeEnum referenceType = 16;</code>
     * @return The referenceType.
     */
    @Override
    public ReferenceTypeEnum getReferenceType() {
      return instance.getReferenceType();
    }
    /**
     * <code>ReferenceTypeEnum referenceType = 16;</code>
     * @param value The referenceType to set.
     * @return This builder for chaining.
     */
    public Builder setReferenceType(ReferenceTypeEnum value) {
      copyOnWrite();
      instance.setReferenceType(value);
      return this;
    }
    /**
     * <code>ReferenceTypeEnum referenceType = 16;</code>
     * @return This builder for chaining.
     */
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
        return new MakeCheckoutInfoReq();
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
            "paymentAmount_",
            "uniquePreOrderId_",
            "agreeReceiveSms_",
            "orderFeatureABForm_",
            "userChannelId_",
            "vipSelected_",
            "referenceId_",
            "referenceType_",
          };
          String info =
              "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0002\u0000\u0001\u0208\u0002\u001b" +
              "\u0003\u0002\u0004\u0007\u0005\u0007\u0006\u0208\u0007\u0002\b\u001b\t\u0208\n\u0002\u000b" +
              "\u0004\f\t\r\u0004\u000e\u0007\u000f\u0002\u0010\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MakeCheckoutInfoReq> parser = PARSER;
        if (parser == null) {
          synchronized (MakeCheckoutInfoReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MakeCheckoutInfoReq>(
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


  private static final MakeCheckoutInfoReq DEFAULT_INSTANCE;
  static {
    MakeCheckoutInfoReq defaultInstance = new MakeCheckoutInfoReq();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MakeCheckoutInfoReq.class, defaultInstance);
  }

  public static MakeCheckoutInfoReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MakeCheckoutInfoReq> PARSER;

  public static final int PAYNAMECODE_FIELD_NUMBER = 1;
  private String payNameCode_;
  public static final int SELECTEDPACKAGEINFO_FIELD_NUMBER = 2;
  private Internal.ProtobufList<SelectedPackageInfo> selectedPackageInfo_;
  public static final int SHIPPINGADDRESSID_FIELD_NUMBER = 3;
  private long shippingAddressId_;
  public static final int SHIPPINGINSURANCESELECTED_FIELD_NUMBER = 4;
  private boolean shippingInsuranceSelected_;
  public static final int SCSELECTED_FIELD_NUMBER = 5;
  private boolean scSelected_;
  public static final int COUPONCODE_FIELD_NUMBER = 6;
  private String couponCode_;
  public static final int SNAPSHOTID_FIELD_NUMBER = 7;
  private long snapshotId_;
  public static final int CHECKEDITEMS_FIELD_NUMBER = 8;
  private Internal.ProtobufList<CheckedProduct> checkedItems_;
  public static final int PAYMENTAMOUNT_FIELD_NUMBER = 9;
  private String paymentAmount_;
  public static final int UNIQUEPREORDERID_FIELD_NUMBER = 10;
  private long uniquePreOrderId_;
  public static final int AGREERECEIVESMS_FIELD_NUMBER = 11;
  private int agreeReceiveSms_;
  public static final int ORDERFEATUREABFORM_FIELD_NUMBER = 12;
  private OrderFeatureABForm orderFeatureABForm_;
  public static final int USERCHANNELID_FIELD_NUMBER = 13;
  private int userChannelId_;
  public static final int VIPSELECTED_FIELD_NUMBER = 14;
  private boolean vipSelected_;
  public static final int REFERENCEID_FIELD_NUMBER = 15;
  private long referenceId_;
  public static final int REFERENCETYPE_FIELD_NUMBER = 16;
  private int referenceType_;

  public static Parser<MakeCheckoutInfoReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
