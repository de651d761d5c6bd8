package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Country;

import java.util.List;

/**
 * Read-only view shared by the OrderSummary message and its builder. Repeated-field getters never
 * return null; an unset list comes back empty with count 0, and indexed getters throw for an index
 * outside 0 to count minus 1. String getters return an empty string when unset, while hasCountry
 * and hasFlashDisplayInfo are the only way to tell an absent message field from a default one. On
 * a builder, these reads reflect edits made so far, since the builder delegates to its working
 * instance.
 */
public interface OrderSummaryOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.velsatia.protoapi.order.OrderSummary)
    MessageLiteOrBuilder {

  /**
   * <pre>
   *订单号
   * </pre>
   */
  long getOrderId();

  /**
   * <pre>
   *order_id对外展示id
   * </pre>
   */
  String getOrderNumber();
  /**
   * <pre>
   *order_id对外展示id
   * </pre>
   */
  com.google.protobuf.ByteString
      getOrderNumberBytes();

  /**
   * <pre>
   *订单标价
   * </pre>
   */
  String getTotalAmount();
  /**
   * <pre>
   *订单标价
   * </pre>
   */
  com.google.protobuf.ByteString
      getTotalAmountBytes();

  /**
   * <pre>
   *订单状态
   * </pre>
   */
  String getOrderStatus();
  /**
   * <pre>
   *订单状态
   * </pre>
   */
  com.google.protobuf.ByteString
      getOrderStatusBytes();

  /**
   * <pre>
   *创建日期
   * </pre>
   */
  long getCreateDate();

  /**
   * <pre>
   *下单国家
   * </pre>
   */
  boolean hasCountry();
  /**
   * <pre>
   *下单国家
   * </pre>
   */
  Country getCountry();

  /**
   * <pre>
   *物流历史
   * </pre>
   */
  List<OrderPackage> 
      getPackageListList();
  /**
   * <pre>
   *物流历史
   * </pre>
   */
  OrderPackage getPackageList(int index);
  /**
   * <pre>
   *物流历史
   * </pre>
   */
  int getPackageListCount();

  /**
   * <pre>
   *订单业务数字格式
   * </pre>
   */
  int getOrderOriginalStatus();

  /**
   * <pre>
   *数据版本
   * </pre>
   */
  int getDataVersion();

  /**
   * <pre>
   *可操作列表
   * </pre>
   */
  List<ActionVo> 
      getActionListList();
  /**
   * <pre>
   *可操作列表
   * </pre>
   */
  ActionVo getActionList(int index);
  /**
   * <pre>
   *可操作列表
   * </pre>
   */
  int getActionListCount();

  /**
   * <pre>
   *自动取消支付剩余时间
   * </pre>
   */
  long getTimeLeft();

  /**
   * <pre>
   *支付方式
   * </pre>
   */
  String getPayNameCode();
  /**
   * <pre>
   *支付方式
   * </pre>
   */
  com.google.protobuf.ByteString
      getPayNameCodeBytes();

  /**
   * <pre>
   * 客服中心请求列表
   * </pre>
   */
  List<CustomerServiceVo> 
      getCustomerActionVoListList();
  /**
   * <pre>
   * 客服中心请求列表
   * </pre>
   */
  CustomerServiceVo getCustomerActionVoList(int index);
  /**
   * <pre>
   * 客服中心请求列表
   * </pre>
   */
  int getCustomerActionVoListCount();

  /**
   * <pre>
   *新订单追踪
   * </pre>
   */
  boolean getNewOrderTrack();

  /**
   * <pre>
   **牛皮癣广告
   * </pre>
   */
  boolean hasFlashDisplayInfo();
  /**
   * <pre>
   **牛皮癣广告
   * </pre>
   */
  FlashDisplayInfo getFlashDisplayInfo();
}
