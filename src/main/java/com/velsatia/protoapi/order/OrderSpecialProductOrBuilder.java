/*
 * Read-only view, shared by a message and its builder, over three repeated OrderProduct fields;
 * each field offers a count, an indexed getter and the whole list, so callers can read it either
 * way.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface OrderSpecialProductOrBuilder extends MessageLiteOrBuilder {

  int getUnShippingProductsCount();

  /**
   * Valid indexes run from zero to the matching count minus one.
   */
  OrderProduct getUnShippingProducts(int index);

  int getOosProductsCount();

  OrderProduct getOosProducts(int index);

  int getAdjustQuantityProductsCount();

  OrderProduct getAdjustQuantityProducts(int index);

  /**
   * @return The unShippingProductsList.
   */
  List<OrderProduct> getUnShippingProductsList();

  /**
   * @return The oosProductsList.
   */
  List<OrderProduct> getOosProductsList();

  /**
   * @return The adjustQuantityProductsList.
   */
  List<OrderProduct> getAdjustQuantityProductsList();
}
