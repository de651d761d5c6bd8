package com.velsatia.protoapi.order;

import java.util.List;

/**
 * Read-only view shared by the message and its Builder; list getters on the Builder wrap results
 * unmodifiable, while the message returns its internal list directly, so callers must not mutate
 * it.
 */
public interface GetAllOrderListVoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .OrderSummary orderSummary = 1;</code>
     */
    List<OrderSummary>
    getOrderSummaryList();
    /**
     * <code>repeated .OrderSummary orderSummary = 1;</code>
     */
    OrderSummary getOrderSummary(int index);
    /**
     * <code>repeated .OrderSummary orderSummary = 1;</code>
     */
    int getOrderSummaryCount();

    /**
     * <code>repeated .OrderCountSummary orderCount = 2;</code>
     */
    List<OrderCountSummary>
    getOrderCountList();
    /**
     * <code>repeated .OrderCountSummary orderCount = 2;</code>
     */
    OrderCountSummary getOrderCount(int index);
    /**
     * <code>repeated .OrderCountSummary orderCount = 2;</code>
     */
    int getOrderCountCount();
}
