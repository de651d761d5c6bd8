package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ShippingPackageOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The duty.
   */
  DisplayText getDuty();

  /**
   * @return The dutyInsurance.
   */
  DisplayText getDutyInsurance();

  /**
   * @return The dutyInsuranceDisabledInfo.
   */
  OrderCostDisabledText getDutyInsuranceDisabledInfo();

  OrderProduct getPackageProducts(int i);

  int getPackageProductsCount();

  /**
   * @return The packageProductsList.
   */
  List<OrderProduct> getPackageProductsList();

  ShippingMethod getShippingMethods(int i);

  int getShippingMethodsCount();

  /**
   * @return The shippingMethodsList.
   */
  List<ShippingMethod> getShippingMethodsList();

  /**
   * @return Whether the duty field is set.
   */
  boolean hasDuty();

  /**
   * @return Whether the dutyInsurance field is set.
   */
  boolean hasDutyInsurance();

  /**
   * @return Whether the dutyInsuranceDisabledInfo field is set.
   */
  boolean hasDutyInsuranceDisabledInfo();
}
