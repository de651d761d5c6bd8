package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.ReferenceTypeEnum;

import java.util.List;

public interface MakeCheckoutInfoReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The payNameCode.
   */
  String getPayNameCode();

  /**
   * @return The bytes for payNameCode.
   */
  ByteString getPayNameCodeBytes();

  /**
   * @return The selectedPackageInfoList.
   */
  List<SelectedPackageInfo> getSelectedPackageInfoList();

  int getSelectedPackageInfoCount();

  SelectedPackageInfo getSelectedPackageInfo(int index);

  /**
   * @return The shippingAddressId.
   */
  long getShippingAddressId();

  /**
   * @return The shippingInsuranceSelected.
   */
  boolean getShippingInsuranceSelected();

  /**
   * @return The scSelected.
   */
  boolean getScSelected();

  /**
   * @return The couponCode.
   */
  String getCouponCode();

  /**
   * @return The bytes for couponCode.
   */
  ByteString getCouponCodeBytes();

  /**
   * @return The snapshotId.
   */
  long getSnapshotId();

  /**
   * @return The checkedItemsList.
   */
  List<CheckedProduct> getCheckedItemsList();

  int getCheckedItemsCount();

  CheckedProduct getCheckedItems(int index);

  /**
   * @return The paymentAmount.
   */
  String getPaymentAmount();

  /**
   * @return The bytes for paymentAmount.
   */
  ByteString getPaymentAmountBytes();

  /**
   * @return The uniquePreOrderId.
   */
  long getUniquePreOrderId();

  /**
   * @return The agreeReceiveSms.
   */
  int getAgreeReceiveSms();

  /**
   * @return Whether the orderFeatureABForm field is set.
   */
  boolean hasOrderFeatureABForm();

  /**
   * @return The orderFeatureABForm.
   */
  OrderFeatureABForm getOrderFeatureABForm();

  /**
   * @return The userChannelId.
   */
  int getUserChannelId();

  /**
   * @return The vipSelected.
   */
  boolean getVipSelected();

  /**
   * @return The referenceId.
   */
  long getReferenceId();

  /**
   * @return The referenceTypeValue.
   */
  int getReferenceTypeValue();

  /**
   * @return The referenceType.
   */
  ReferenceTypeEnum getReferenceType();
}
