package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.ReferenceTypeEnum;

import java.util.List;

public interface GetCheckoutInfoReqOrBuilder extends MessageLiteOrBuilder {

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
   * @return The uniquePreOrderId.
   */
  long getUniquePreOrderId();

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
   * @return The fromCheckout.
   */
  boolean getFromCheckout();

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
