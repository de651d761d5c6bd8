/*
 * Declares the read accessors that an order message and its builder both expose, so callers can
 * read fields through either one. Repeated fields each come as a list getter, an indexed getter
 * and a count, and nested messages pair a has check with their getter.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface OrderDetailOrBuilder extends
    MessageLiteOrBuilder {

  long getOrderId();

  String getDisplayOrderId();
  /**
   * Byte form of the same text that getDisplayOrderId returns.
   */
  ByteString
      getDisplayOrderIdBytes();

  String getOrderStatus();
  ByteString
      getOrderStatusBytes();

  List<DisplayText>
  getOrderSummaryDetailsList();
  DisplayText getOrderSummaryDetails(int index);
  int getOrderSummaryDetailsCount();

  long getCreateDate();

  long getUpdateDate();

  /**
   * Tells whether the nested amount was set, which getTotalAmount alone does not show.
   */
  boolean hasTotalAmount();
  DisplayText getTotalAmount();

  List<ActionVo>
  getActionListList();
  /**
   * The index should stay below getActionListCount().
   */
  ActionVo getActionList(int index);
  int getActionListCount();

  String getScPaymentDesc();
  ByteString
      getScPaymentDescBytes();

  boolean hasAddress();
  OrderAddress getAddress();

  boolean hasBillAddress();
  OrderAddress getBillAddress();

  String getPaymentMethodCode();
  ByteString
      getPaymentMethodCodeBytes();

  String getPaymentMethodName();
  ByteString
      getPaymentMethodNameBytes();

  List<OrderPackage>
  getPackageListList();
  OrderPackage getPackageList(int index);
  int getPackageListCount();

  List<CustomerServiceVo>
  getCustomerActionVoListList();
  CustomerServiceVo getCustomerActionVoList(int index);
  int getCustomerActionVoListCount();

  boolean getSkipCheckoutCounter();

  boolean getNewOrderTrack();

  boolean hasAddressModifyInfo();
  AddressModifyBaseInfo getAddressModifyInfo();

  long getTimeLeft();

  boolean hasShippingMethod();
  ShippingMethod getShippingMethod();

  boolean hasFlashDisplayInfo();
  FlashDisplayInfo getFlashDisplayInfo();
}
