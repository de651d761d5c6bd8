package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.CurrencyDTO;

import java.util.List;

public interface GetOrderTotalRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The orderNo.
   */
  String getOrderNo();

  /**
   * @return The bytes for orderNo.
   */
  ByteString getOrderNoBytes();

  /**
   * @return The paymentAmount.
   */
  String getPaymentAmount();

  /**
   * @return The bytes for paymentAmount.
   */
  ByteString getPaymentAmountBytes();

  /**
   * @return The displayAmount.
   */
  String getDisplayAmount();

  /**
   * @return The bytes for displayAmount.
   */
  ByteString getDisplayAmountBytes();

  /**
   * @return Whether the currency field is set.
   */
  boolean hasCurrency();

  /**
   * @return The currency.
   */
  CurrencyDTO getCurrency();

  /**
   * @return The orderProductListList.
   */
  List<OrderProductDTO> getOrderProductListList();

  int getOrderProductListCount();

  OrderProductDTO getOrderProductList(int index);

  /**
   * @return The orderFeeListList.
   */
  List<OrderFeeBaseDTO> getOrderFeeListList();

  int getOrderFeeListCount();

  OrderFeeBaseDTO getOrderFeeList(int index);
}
