package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.payment.PayNameBaseDTO;

import java.util.List;

public interface CheckoutDataOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The shippingPackagesList.
   */
  List<ShippingPackage> getShippingPackagesList();

  ShippingPackage getShippingPackages(int index);

  int getShippingPackagesCount();

  /**
   * @return The couponsList.
   */
  List<CouponReward> getCouponsList();

  CouponReward getCoupons(int index);

  int getCouponsCount();

  /**
   * @return The orderSummaryDetailsList.
   */
  List<DisplayText> getOrderSummaryDetailsList();

  DisplayText getOrderSummaryDetails(int index);

  int getOrderSummaryDetailsCount();

  /**
   * @return Whether the elementInfo field is set.
   */
  boolean hasElementInfo();

  /**
   * @return The elementInfo.
   */
  ElementInfo getElementInfo();

  /**
   * @return Whether the paymentMethod field is set.
   */
  boolean hasPaymentMethod();

  /**
   * @return The paymentMethod.
   */
  PayNameBaseDTO getPaymentMethod();

  /**
   * @return Whether the paymentAmount field is set.
   */
  boolean hasPaymentAmount();

  /**
   * @return The paymentAmount.
   */
  DisplayText getPaymentAmount();

  /**
   * @return Whether the shippingInsurance field is set.
   */
  boolean hasShippingInsurance();

  /**
   * @return The shippingInsurance.
   */
  DisplayText getShippingInsurance();

  /**
   * @return Whether the scInfo field is set.
   */
  boolean hasScInfo();

  /**
   * @return The scInfo.
   */
  ScInfo getScInfo();

  /**
   * @return Whether the cashback field is set.
   */
  boolean hasCashback();

  /**
   * @return The cashback.
   */
  Cashback getCashback();

  /**
   * @return Whether the specialProducts field is set.
   */
  boolean hasSpecialProducts();

  /**
   * @return The specialProducts.
   */
  OrderSpecialProduct getSpecialProducts();

  /**
   * @return The containsFlashProduct.
   */
  boolean getContainsFlashProduct();

  /**
   * @return The meetingDdp.
   */
  boolean getMeetingDdp();

  /**
   * @return The summaryDetailFoldFlag.
   */
  boolean getSummaryDetailFoldFlag();

  /**
   * @return The shippingAddressErrorsList.
   */
  List<String> getShippingAddressErrorsList();

  int getShippingAddressErrorsCount();

  String getShippingAddressErrors(int index);

  /**
   * @return The bytes for shippingAddressErrors.
   */
  ByteString getShippingAddressErrorsBytes(int index);

  /**
   * @return Whether the codTips field is set.
   */
  boolean hasCodTips();

  /**
   * @return The codTips.
   */
  CodTips getCodTips();

  /**
   * @return The warnTipsList.
   */
  List<WarnTip> getWarnTipsList();

  WarnTip getWarnTips(int index);

  int getWarnTipsCount();

  /**
   * @return The checkoutFeature.
   */
  int getCheckoutFeature();

  /**
   * @return The pureFlashProduct.
   */
  boolean getPureFlashProduct();
}
