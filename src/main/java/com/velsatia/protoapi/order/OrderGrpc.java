/*
 * Defines the unary RPC service order.Order with fourteen calls and gives both ends of it: three
 * client stub styles and a server base class to extend. Each call has a MethodDescriptor that is
 * built on first use and then cached, holding the call's full name, kind and protobuf-lite
 * marshallers. The stubs, the server binding and the service descriptor all fetch descriptors
 * through the same static getters, so every part shares one descriptor per call. On the server,
 * bindService pairs each descriptor with a MethodHandlers that holds an integer ID, and that
 * handler's switch turns the ID back into the matching OrderImplBase method, so the ID constants,
 * switch cases and binding list must agree.
 */
package com.velsatia.protoapi.order;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holder for the order.Order service with no instances; all shared state lives in its static
 * volatile fields, which start null, are filled once under the class lock, and are then reused by
 * every stub and server binding.
 */
public final class OrderGrpc {

  /**
   * The private constructor means no instance can be made; every useful member is static or a
   * nested type.
   */
  private OrderGrpc() {}

  /**
   * Prefix of every full method name below; getServiceDescriptor also uses it as the service name,
   * so changing it changes the wire path of all fourteen calls, for example from
   * "order.Order/cancelOrder" to the new prefix plus "/cancelOrder".
   */
  public static final String SERVICE_NAME = "order.Order";

  /**
   * Cached descriptor for addPackageReview, null until its getter first runs; volatile makes a
   * descriptor written under the lock visible in full to threads that later read it without
   * locking.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.AddPackageReviewReq,
      com.velsatia.protoapi.order.AddPackageReviewFakeResp> getAddPackageReviewMethod;

  /**
   * Returns the one shared descriptor for the unary call order.Order/addPackageReview, building it
   * on first use. The RpcMethod annotation repeats the name, types and kind so that tools can read
   * them by reflection, so it must stay equal to the values passed to the builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "addPackageReview",
      requestType = com.velsatia.protoapi.order.AddPackageReviewReq.class,
      responseType = com.velsatia.protoapi.order.AddPackageReviewFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.AddPackageReviewReq,
      com.velsatia.protoapi.order.AddPackageReviewFakeResp> getAddPackageReviewMethod() {
    // Local copy, so the volatile field is read once on the fast path and the value returned
    // cannot change between the check and the return.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.AddPackageReviewReq, com.velsatia.protoapi.order.AddPackageReviewFakeResp> getAddPackageReviewMethod;
    // First check, without the lock: once the descriptor exists, every later caller returns it
    // without contention.
    if ((getAddPackageReviewMethod = OrderGrpc.getAddPackageReviewMethod) == null) {
      // Locks on the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor, so only one thread builds at a time.
      synchronized (OrderGrpc.class) {
        // Second check under the lock: a thread that waited here while another thread built the
        // descriptor picks up that result instead of building a second one.
        if ((getAddPackageReviewMethod = OrderGrpc.getAddPackageReviewMethod) == null) {
          // The right side is evaluated first, so the field is written only after build() returns
          // a complete object; if build() throws, the field stays null and the next caller tries
          // again.
          OrderGrpc.getAddPackageReviewMethod = getAddPackageReviewMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.AddPackageReviewReq, com.velsatia.protoapi.order.AddPackageReviewFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "addPackageReview"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.AddPackageReviewReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.AddPackageReviewFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached or freshly built descriptor; a normal return never yields null.
    return getAddPackageReviewMethod;
  }

  /**
   * Cached descriptor for batchCancelOrder; it follows the same null-until-built, build-once rule
   * as the field above.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BatchCancelOrderReq,
      com.velsatia.protoapi.order.BatchCancelOrderFakeResp> getBatchCancelOrderMethod;

  /**
   * Descriptor for order.Order/batchCancelOrder, with request BatchCancelOrderReq and response
   * BatchCancelOrderFakeResp; generateFullMethodName joins the service name and the method name
   * with a slash to give that exact string.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "batchCancelOrder",
      requestType = com.velsatia.protoapi.order.BatchCancelOrderReq.class,
      responseType = com.velsatia.protoapi.order.BatchCancelOrderFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BatchCancelOrderReq,
      com.velsatia.protoapi.order.BatchCancelOrderFakeResp> getBatchCancelOrderMethod() {
    // Reading the volatile field into this local means the common path costs one volatile read.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BatchCancelOrderReq, com.velsatia.protoapi.order.BatchCancelOrderFakeResp> getBatchCancelOrderMethod;
    if ((getBatchCancelOrderMethod = OrderGrpc.getBatchCancelOrderMethod) == null) {
      synchronized (OrderGrpc.class) {
        // Without this re-check, two threads that both saw null at the first check would each
        // build and publish their own descriptor.
        if ((getBatchCancelOrderMethod = OrderGrpc.getBatchCancelOrderMethod) == null) {
          // ProtoLiteUtils uses each default instance as the prototype to parse bytes, so these
          // classes must match the generic types, or the casts in MethodHandlers.invoke fail at
          // run time.
          OrderGrpc.getBatchCancelOrderMethod = getBatchCancelOrderMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.BatchCancelOrderReq, com.velsatia.protoapi.order.BatchCancelOrderFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "batchCancelOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.BatchCancelOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.BatchCancelOrderFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Callers such as OrderStub.batchCancelOrder and bindService get this same instance each time.
    return getBatchCancelOrderMethod;
  }

  /**
   * Cached descriptor for cancelOrder, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.CancelOrderReq,
      com.velsatia.protoapi.order.CancelOrderFakeResp> getCancelOrderMethod;

  /**
   * Descriptor for order.Order/cancelOrder; on the server its handler carries
   * METHODID_CANCEL_ORDER, so a request on this path reaches OrderImplBase.cancelOrder through
   * switch case 2.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "cancelOrder",
      requestType = com.velsatia.protoapi.order.CancelOrderReq.class,
      responseType = com.velsatia.protoapi.order.CancelOrderFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.CancelOrderReq,
      com.velsatia.protoapi.order.CancelOrderFakeResp> getCancelOrderMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.CancelOrderReq, com.velsatia.protoapi.order.CancelOrderFakeResp> getCancelOrderMethod;
    // After the first successful build, this test is false for good, because no code here resets
    // the field to null.
    if ((getCancelOrderMethod = OrderGrpc.getCancelOrderMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getCancelOrderMethod = OrderGrpc.getCancelOrderMethod) == null) {
          // setSampledToLocalTracing(true) flags this method for the gRPC library's local trace
          // sampling; every descriptor in this class sets the same flag.
          OrderGrpc.getCancelOrderMethod = getCancelOrderMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.CancelOrderReq, com.velsatia.protoapi.order.CancelOrderFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "cancelOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.CancelOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.CancelOrderFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // The unary type set above is what the stubs rely on when they use the unary helpers in
    // ClientCalls and ServerCalls.
    return getCancelOrderMethod;
  }

  /**
   * Cached descriptor for confirmDelivery; its request type BaseOrderPackageReq is shared with
   * getLogisticsInfo and getPackagePreReview.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq,
      com.velsatia.protoapi.order.ConfirmDeliveryFakeResp> getConfirmDeliveryMethod;

  /**
   * Descriptor for order.Order/confirmDelivery. Three calls take BaseOrderPackageReq, so the
   * server tells them apart only by full method name and the handler ID (8 here), never by the
   * request type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "confirmDelivery",
      requestType = com.velsatia.protoapi.order.BaseOrderPackageReq.class,
      responseType = com.velsatia.protoapi.order.ConfirmDeliveryFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq,
      com.velsatia.protoapi.order.ConfirmDeliveryFakeResp> getConfirmDeliveryMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq, com.velsatia.protoapi.order.ConfirmDeliveryFakeResp> getConfirmDeliveryMethod;
    // Same lazy pattern as the other getters; the field is filled at most once per loaded class.
    if ((getConfirmDeliveryMethod = OrderGrpc.getConfirmDeliveryMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getConfirmDeliveryMethod = OrderGrpc.getConfirmDeliveryMethod) == null) {
          // The request marshaller is built from the same default instance as in getLogisticsInfo
          // and getPackagePreReview, while the response marshaller differs per call.
          OrderGrpc.getConfirmDeliveryMethod = getConfirmDeliveryMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.BaseOrderPackageReq, com.velsatia.protoapi.order.ConfirmDeliveryFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "confirmDelivery"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.BaseOrderPackageReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.ConfirmDeliveryFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returned by the stubs' confirmDelivery calls and used in bindService with
    // METHODID_CONFIRM_DELIVERY.
    return getConfirmDeliveryMethod;
  }

  /**
   * Cached descriptor for getAllOrderList; the field name is the getter's name,
   * getGetAllOrderListMethod, with the get prefix doubled because the call name itself starts with
   * get.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetAllOrderListReq,
      com.velsatia.protoapi.order.GetAllOrderListFakeResp> getGetAllOrderListMethod;

  /**
   * Descriptor for order.Order/getAllOrderList, request GetAllOrderListReq and response
   * GetAllOrderListFakeResp; handler ID 5.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getAllOrderList",
      requestType = com.velsatia.protoapi.order.GetAllOrderListReq.class,
      responseType = com.velsatia.protoapi.order.GetAllOrderListFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetAllOrderListReq,
      com.velsatia.protoapi.order.GetAllOrderListFakeResp> getGetAllOrderListMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetAllOrderListReq, com.velsatia.protoapi.order.GetAllOrderListFakeResp> getGetAllOrderListMethod;
    if ((getGetAllOrderListMethod = OrderGrpc.getGetAllOrderListMethod) == null) {
      synchronized (OrderGrpc.class) {
        // Under the lock, a null field here means no thread has finished a build yet.
        if ((getGetAllOrderListMethod = OrderGrpc.getGetAllOrderListMethod) == null) {
          OrderGrpc.getGetAllOrderListMethod = getGetAllOrderListMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.GetAllOrderListReq, com.velsatia.protoapi.order.GetAllOrderListFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getAllOrderList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetAllOrderListReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetAllOrderListFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // The getter, not the field, is what other code uses, so the lazy build always runs before
    // first use.
    return getGetAllOrderListMethod;
  }

  /**
   * Cached descriptor for getLogisticsInfo, another call that takes BaseOrderPackageReq.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq,
      com.velsatia.protoapi.order.GetLogisticsInfoFakeResp> getGetLogisticsInfoMethod;

  /**
   * Descriptor for order.Order/getLogisticsInfo with response GetLogisticsInfoFakeResp; handler ID
   * 7.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getLogisticsInfo",
      requestType = com.velsatia.protoapi.order.BaseOrderPackageReq.class,
      responseType = com.velsatia.protoapi.order.GetLogisticsInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq,
      com.velsatia.protoapi.order.GetLogisticsInfoFakeResp> getGetLogisticsInfoMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq, com.velsatia.protoapi.order.GetLogisticsInfoFakeResp> getGetLogisticsInfoMethod;
    if ((getGetLogisticsInfoMethod = OrderGrpc.getGetLogisticsInfoMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetLogisticsInfoMethod = OrderGrpc.getGetLogisticsInfoMethod) == null) {
          // Built with the same settings as the other unary descriptors; only the name and the
          // response marshaller set it apart from confirmDelivery.
          OrderGrpc.getGetLogisticsInfoMethod = getGetLogisticsInfoMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.BaseOrderPackageReq, com.velsatia.protoapi.order.GetLogisticsInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getLogisticsInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.BaseOrderPackageReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetLogisticsInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // The same instance is added to the service descriptor and to the server binding, and the two
    // must refer to the same call.
    return getGetLogisticsInfoMethod;
  }

  /**
   * Cached descriptor for getOrderDetail, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderDetailReq,
      com.velsatia.protoapi.order.GetOrderDetailFakeResp> getGetOrderDetailMethod;

  /**
   * Descriptor for order.Order/getOrderDetail, request GetOrderDetailReq and response
   * GetOrderDetailFakeResp; handler ID 6.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getOrderDetail",
      requestType = com.velsatia.protoapi.order.GetOrderDetailReq.class,
      responseType = com.velsatia.protoapi.order.GetOrderDetailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderDetailReq,
      com.velsatia.protoapi.order.GetOrderDetailFakeResp> getGetOrderDetailMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderDetailReq, com.velsatia.protoapi.order.GetOrderDetailFakeResp> getGetOrderDetailMethod;
    if ((getGetOrderDetailMethod = OrderGrpc.getGetOrderDetailMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetOrderDetailMethod = OrderGrpc.getGetOrderDetailMethod) == null) {
          // The chained assignment keeps the local and the field equal, so the return below gives
          // back what was just published.
          OrderGrpc.getGetOrderDetailMethod = getGetOrderDetailMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.GetOrderDetailReq, com.velsatia.protoapi.order.GetOrderDetailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderDetailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderDetailFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Used by all three stub styles and by bindService.
    return getGetOrderDetailMethod;
  }

  /**
   * Cached descriptor for getOrderInfo, the call with handler ID 0 that comes first in both
   * bindService and getServiceDescriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderInfoReq,
      com.velsatia.protoapi.order.GetOrderInfoFakeResp> getGetOrderInfoMethod;

  /**
   * Descriptor for order.Order/getOrderInfo, request GetOrderInfoReq and response
   * GetOrderInfoFakeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getOrderInfo",
      requestType = com.velsatia.protoapi.order.GetOrderInfoReq.class,
      responseType = com.velsatia.protoapi.order.GetOrderInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderInfoReq,
      com.velsatia.protoapi.order.GetOrderInfoFakeResp> getGetOrderInfoMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderInfoReq, com.velsatia.protoapi.order.GetOrderInfoFakeResp> getGetOrderInfoMethod;
    if ((getGetOrderInfoMethod = OrderGrpc.getGetOrderInfoMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetOrderInfoMethod = OrderGrpc.getGetOrderInfoMethod) == null) {
          // The marshallers here decide how GetOrderInfoReq and GetOrderInfoFakeResp are turned
          // into and read from bytes on both client and server.
          OrderGrpc.getGetOrderInfoMethod = getGetOrderInfoMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.GetOrderInfoReq, com.velsatia.protoapi.order.GetOrderInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first call this costs one volatile read and a null test.
    return getGetOrderInfoMethod;
  }

  /**
   * Cached descriptor for getOrderListCount; its message types are named GetAllOrderListCount
   * while the wire name is getOrderListCount, since Java type names and method names are set
   * apart.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetAllOrderListCountReq,
      com.velsatia.protoapi.order.GetAllOrderListCountFakeResp> getGetOrderListCountMethod;

  /**
   * Descriptor for order.Order/getOrderListCount; a client must use exactly this path string,
   * because the type names do not take part in routing. Handler ID 10.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getOrderListCount",
      requestType = com.velsatia.protoapi.order.GetAllOrderListCountReq.class,
      responseType = com.velsatia.protoapi.order.GetAllOrderListCountFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetAllOrderListCountReq,
      com.velsatia.protoapi.order.GetAllOrderListCountFakeResp> getGetOrderListCountMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetAllOrderListCountReq, com.velsatia.protoapi.order.GetAllOrderListCountFakeResp> getGetOrderListCountMethod;
    if ((getGetOrderListCountMethod = OrderGrpc.getGetOrderListCountMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetOrderListCountMethod = OrderGrpc.getGetOrderListCountMethod) == null) {
          // The name passed to generateFullMethodName gives "order.Order/getOrderListCount", which
          // matches the annotation above.
          OrderGrpc.getGetOrderListCountMethod = getGetOrderListCountMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.GetAllOrderListCountReq, com.velsatia.protoapi.order.GetAllOrderListCountFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderListCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetAllOrderListCountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetAllOrderListCountFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Shared with the stubs' getOrderListCount methods and with the binding that uses
    // METHODID_GET_ORDER_LIST_COUNT.
    return getGetOrderListCountMethod;
  }

  /**
   * Cached descriptor for getOrderRiskInfo; the request type here is GetOrderRiskInfo, not a
   * Req-suffixed type.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderRiskInfo,
      com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp> getGetOrderRiskInfoMethod;

  /**
   * Descriptor for order.Order/getOrderRiskInfo with response GetOrderRiskInfoFakeResp; handler ID
   * 3.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getOrderRiskInfo",
      requestType = com.velsatia.protoapi.order.GetOrderRiskInfo.class,
      responseType = com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderRiskInfo,
      com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp> getGetOrderRiskInfoMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderRiskInfo, com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp> getGetOrderRiskInfoMethod;
    if ((getGetOrderRiskInfoMethod = OrderGrpc.getGetOrderRiskInfoMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetOrderRiskInfoMethod = OrderGrpc.getGetOrderRiskInfoMethod) == null) {
          // The request marshaller uses GetOrderRiskInfo's default instance, which must match the
          // cast in MethodHandlers case 3.
          OrderGrpc.getGetOrderRiskInfoMethod = getGetOrderRiskInfoMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.GetOrderRiskInfo, com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderRiskInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderRiskInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared descriptor for getOrderRiskInfo.
    return getGetOrderRiskInfoMethod;
  }

  /**
   * Cached descriptor for getOrderTotalAmount, whose request type is GetOrderTotalReq.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderTotalReq,
      com.velsatia.protoapi.order.GetOrderTotalFakeResp> getGetOrderTotalAmountMethod;

  /**
   * Descriptor for order.Order/getOrderTotalAmount, response GetOrderTotalFakeResp; handler ID 1,
   * second in the binding order.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getOrderTotalAmount",
      requestType = com.velsatia.protoapi.order.GetOrderTotalReq.class,
      responseType = com.velsatia.protoapi.order.GetOrderTotalFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderTotalReq,
      com.velsatia.protoapi.order.GetOrderTotalFakeResp> getGetOrderTotalAmountMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetOrderTotalReq, com.velsatia.protoapi.order.GetOrderTotalFakeResp> getGetOrderTotalAmountMethod;
    if ((getGetOrderTotalAmountMethod = OrderGrpc.getGetOrderTotalAmountMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetOrderTotalAmountMethod = OrderGrpc.getGetOrderTotalAmountMethod) == null) {
          // Same lazy, one-time build; a failure in build() leaves the field null for a retry.
          OrderGrpc.getGetOrderTotalAmountMethod = getGetOrderTotalAmountMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.GetOrderTotalReq, com.velsatia.protoapi.order.GetOrderTotalFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getOrderTotalAmount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderTotalReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetOrderTotalFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared descriptor for getOrderTotalAmount.
    return getGetOrderTotalAmountMethod;
  }

  /**
   * Cached descriptor for getPackagePreReview, the third call that takes BaseOrderPackageReq.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq,
      com.velsatia.protoapi.order.GetPackagePreReviewFakeResp> getGetPackagePreReviewMethod;

  /**
   * Descriptor for order.Order/getPackagePreReview with response GetPackagePreReviewFakeResp;
   * handler ID 11.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPackagePreReview",
      requestType = com.velsatia.protoapi.order.BaseOrderPackageReq.class,
      responseType = com.velsatia.protoapi.order.GetPackagePreReviewFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq,
      com.velsatia.protoapi.order.GetPackagePreReviewFakeResp> getGetPackagePreReviewMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.BaseOrderPackageReq, com.velsatia.protoapi.order.GetPackagePreReviewFakeResp> getGetPackagePreReviewMethod;
    if ((getGetPackagePreReviewMethod = OrderGrpc.getGetPackagePreReviewMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetPackagePreReviewMethod = OrderGrpc.getGetPackagePreReviewMethod) == null) {
          // Distinct from the confirmDelivery and getLogisticsInfo descriptors even though the
          // request marshaller is built from the same prototype.
          OrderGrpc.getGetPackagePreReviewMethod = getGetPackagePreReviewMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.BaseOrderPackageReq, com.velsatia.protoapi.order.GetPackagePreReviewFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getPackagePreReview"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.BaseOrderPackageReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetPackagePreReviewFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared descriptor for getPackagePreReview.
    return getGetPackagePreReviewMethod;
  }

  /**
   * Cached descriptor for getUserOrderLocation, the call with the highest handler ID, 13.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetUserOrderLocationReq,
      com.velsatia.protoapi.order.GetUserOrderLocationFakeResp> getGetUserOrderLocationMethod;

  /**
   * Descriptor for order.Order/getUserOrderLocation, request GetUserOrderLocationReq and response
   * GetUserOrderLocationFakeResp; it is added last in both bindService and getServiceDescriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getUserOrderLocation",
      requestType = com.velsatia.protoapi.order.GetUserOrderLocationReq.class,
      responseType = com.velsatia.protoapi.order.GetUserOrderLocationFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetUserOrderLocationReq,
      com.velsatia.protoapi.order.GetUserOrderLocationFakeResp> getGetUserOrderLocationMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.GetUserOrderLocationReq, com.velsatia.protoapi.order.GetUserOrderLocationFakeResp> getGetUserOrderLocationMethod;
    if ((getGetUserOrderLocationMethod = OrderGrpc.getGetUserOrderLocationMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getGetUserOrderLocationMethod = OrderGrpc.getGetUserOrderLocationMethod) == null) {
          // Built the same way as the other descriptors; only names and marshallers change.
          OrderGrpc.getGetUserOrderLocationMethod = getGetUserOrderLocationMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.GetUserOrderLocationReq, com.velsatia.protoapi.order.GetUserOrderLocationFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getUserOrderLocation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetUserOrderLocationReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.GetUserOrderLocationFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared descriptor for getUserOrderLocation.
    return getGetUserOrderLocationMethod;
  }

  /**
   * Cached descriptor for updateOrder, whose response type is SimpleFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.order.UpdateOrderReq,
      com.velsatia.protoapi.order.SimpleFakeResp> getUpdateOrderMethod;

  /**
   * Descriptor for order.Order/updateOrder, request UpdateOrderReq; handler ID 9.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "updateOrder",
      requestType = com.velsatia.protoapi.order.UpdateOrderReq.class,
      responseType = com.velsatia.protoapi.order.SimpleFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.order.UpdateOrderReq,
      com.velsatia.protoapi.order.SimpleFakeResp> getUpdateOrderMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.order.UpdateOrderReq, com.velsatia.protoapi.order.SimpleFakeResp> getUpdateOrderMethod;
    if ((getUpdateOrderMethod = OrderGrpc.getUpdateOrderMethod) == null) {
      synchronized (OrderGrpc.class) {
        if ((getUpdateOrderMethod = OrderGrpc.getUpdateOrderMethod) == null) {
          // The response marshaller parses with SimpleFakeResp's default instance, so the stubs'
          // updateOrder return types match it.
          OrderGrpc.getUpdateOrderMethod = getUpdateOrderMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.order.UpdateOrderReq, com.velsatia.protoapi.order.SimpleFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "updateOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.UpdateOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.order.SimpleFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared descriptor for updateOrder.
    return getUpdateOrderMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OrderStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library create OrderStub through its private constructor;
    // AbstractStub.newStub passes the channel and default CallOptions to it.
    io.grpc.stub.AbstractStub.StubFactory<OrderStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderStub>() {
        @java.lang.Override
        public OrderStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderStub(channel, callOptions);
        }
      };
    // Returns a stub bound to the given channel; deadlines and other options are added later
    // through the library's with methods, which call build on a copy.
    return OrderStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static OrderBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub, built the same way as the async one so the library can
    // construct it with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<OrderBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderBlockingStub>() {
        @java.lang.Override
        public OrderBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderBlockingStub(channel, callOptions);
        }
      };
    // Each call on the returned stub blocks the calling thread until the single response or an
    // error arrives.
    return OrderBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static OrderFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub; the private constructor is reached only through this factory or
    // build.
    io.grpc.stub.AbstractStub.StubFactory<OrderFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderFutureStub>() {
        @java.lang.Override
        public OrderFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderFutureStub(channel, callOptions);
        }
      };
    // Calls on the returned stub start at once and hand back a ListenableFuture rather than
    // blocking.
    return OrderFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class: a subclass overrides the calls it serves and passes the instance to a
   * server, which calls bindService to get the routing table. Any call left alone answers with
   * UNIMPLEMENTED rather than failing to bind.
   */
  public static abstract class OrderImplBase implements io.grpc.BindableService {

    /**
     * Reached through MethodHandlers case 12. The default does not read the request.
     */
    public void addPackageReview(com.velsatia.protoapi.order.AddPackageReviewReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.AddPackageReviewFakeResp> responseObserver) {
      // Closes the call on the given observer with an UNIMPLEMENTED status that names the method,
      // so the client gets an error instead of waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAddPackageReviewMethod(), responseObserver);
    }

    /**
     * Reached through MethodHandlers case 4; by default it ends with UNIMPLEMENTED like every call
     * here.
     */
    public void batchCancelOrder(com.velsatia.protoapi.order.BatchCancelOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.BatchCancelOrderFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchCancelOrderMethod(), responseObserver);
    }

    /**
     * Reached through case 2. An override must finish the call, such as onNext then onCompleted or
     * onError, or the client never gets its single response.
     */
    public void cancelOrder(com.velsatia.protoapi.order.CancelOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.CancelOrderFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelOrderMethod(), responseObserver);
    }

    /**
     * Reached through case 8 for requests on order.Order/confirmDelivery.
     */
    public void confirmDelivery(com.velsatia.protoapi.order.BaseOrderPackageReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.ConfirmDeliveryFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConfirmDeliveryMethod(), responseObserver);
    }

    /**
     * Reached through case 5 for order.Order/getAllOrderList.
     */
    public void getAllOrderList(com.velsatia.protoapi.order.GetAllOrderListReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetAllOrderListFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAllOrderListMethod(), responseObserver);
    }

    /**
     * Reached through case 7; it shares its request type with confirmDelivery and
     * getPackagePreReview, but the route is chosen by path.
     */
    public void getLogisticsInfo(com.velsatia.protoapi.order.BaseOrderPackageReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetLogisticsInfoFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLogisticsInfoMethod(), responseObserver);
    }

    /**
     * Reached through case 6 for order.Order/getOrderDetail.
     */
    public void getOrderDetail(com.velsatia.protoapi.order.GetOrderDetailReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderDetailFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderDetailMethod(), responseObserver);
    }

    /**
     * Reached through case 0 for order.Order/getOrderInfo.
     */
    public void getOrderInfo(com.velsatia.protoapi.order.GetOrderInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderInfoFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderInfoMethod(), responseObserver);
    }

    /**
     * Reached through case 10; the request arrives already parsed into GetAllOrderListCountReq by
     * the descriptor's marshaller.
     */
    public void getOrderListCount(com.velsatia.protoapi.order.GetAllOrderListCountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetAllOrderListCountFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderListCountMethod(), responseObserver);
    }

    /**
     * Reached through case 3 with a GetOrderRiskInfo request.
     */
    public void getOrderRiskInfo(com.velsatia.protoapi.order.GetOrderRiskInfo request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderRiskInfoMethod(), responseObserver);
    }

    /**
     * Reached through case 1 with a GetOrderTotalReq request.
     */
    public void getOrderTotalAmount(com.velsatia.protoapi.order.GetOrderTotalReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderTotalFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderTotalAmountMethod(), responseObserver);
    }

    /**
     * Reached through case 11 for order.Order/getPackagePreReview.
     */
    public void getPackagePreReview(com.velsatia.protoapi.order.BaseOrderPackageReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetPackagePreReviewFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPackagePreReviewMethod(), responseObserver);
    }

    /**
     * Reached through case 13 for order.Order/getUserOrderLocation.
     */
    public void getUserOrderLocation(com.velsatia.protoapi.order.GetUserOrderLocationReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetUserOrderLocationFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserOrderLocationMethod(), responseObserver);
    }

    /**
     * Reached through case 9; the response an override sends must be a SimpleFakeResp.
     */
    public void updateOrder(com.velsatia.protoapi.order.UpdateOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.SimpleFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateOrderMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. The builder checks the bound methods against
     * getServiceDescriptor, so a call listed there but not added here, or the reverse, makes
     * binding fail.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Fourteen addMethod entries in ID order 0 to 13; each wraps a MethodHandlers for this
      // instance and its ID in asyncUnaryCall, which turns the incoming request into a single
      // invoke call. Pairing a descriptor with the wrong ID would send requests to the wrong
      // override and fail the cast there.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetOrderInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.GetOrderInfoReq,
                com.velsatia.protoapi.order.GetOrderInfoFakeResp>(
                  this, METHODID_GET_ORDER_INFO)))
          .addMethod(
            getGetOrderTotalAmountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.GetOrderTotalReq,
                com.velsatia.protoapi.order.GetOrderTotalFakeResp>(
                  this, METHODID_GET_ORDER_TOTAL_AMOUNT)))
          .addMethod(
            getCancelOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.CancelOrderReq,
                com.velsatia.protoapi.order.CancelOrderFakeResp>(
                  this, METHODID_CANCEL_ORDER)))
          .addMethod(
            getGetOrderRiskInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.GetOrderRiskInfo,
                com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp>(
                  this, METHODID_GET_ORDER_RISK_INFO)))
          .addMethod(
            getBatchCancelOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.BatchCancelOrderReq,
                com.velsatia.protoapi.order.BatchCancelOrderFakeResp>(
                  this, METHODID_BATCH_CANCEL_ORDER)))
          .addMethod(
            getGetAllOrderListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.GetAllOrderListReq,
                com.velsatia.protoapi.order.GetAllOrderListFakeResp>(
                  this, METHODID_GET_ALL_ORDER_LIST)))
          .addMethod(
            getGetOrderDetailMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.GetOrderDetailReq,
                com.velsatia.protoapi.order.GetOrderDetailFakeResp>(
                  this, METHODID_GET_ORDER_DETAIL)))
          .addMethod(
            getGetLogisticsInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.BaseOrderPackageReq,
                com.velsatia.protoapi.order.GetLogisticsInfoFakeResp>(
                  this, METHODID_GET_LOGISTICS_INFO)))
          .addMethod(
            getConfirmDeliveryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.BaseOrderPackageReq,
                com.velsatia.protoapi.order.ConfirmDeliveryFakeResp>(
                  this, METHODID_CONFIRM_DELIVERY)))
          .addMethod(
            getUpdateOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.UpdateOrderReq,
                com.velsatia.protoapi.order.SimpleFakeResp>(
                  this, METHODID_UPDATE_ORDER)))
          .addMethod(
            getGetOrderListCountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.GetAllOrderListCountReq,
                com.velsatia.protoapi.order.GetAllOrderListCountFakeResp>(
                  this, METHODID_GET_ORDER_LIST_COUNT)))
          .addMethod(
            getGetPackagePreReviewMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.BaseOrderPackageReq,
                com.velsatia.protoapi.order.GetPackagePreReviewFakeResp>(
                  this, METHODID_GET_PACKAGE_PRE_REVIEW)))
          .addMethod(
            getAddPackageReviewMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.AddPackageReviewReq,
                com.velsatia.protoapi.order.AddPackageReviewFakeResp>(
                  this, METHODID_ADD_PACKAGE_REVIEW)))
          .addMethod(
            getGetUserOrderLocationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.order.GetUserOrderLocationReq,
                com.velsatia.protoapi.order.GetUserOrderLocationFakeResp>(
                  this, METHODID_GET_USER_ORDER_LOCATION)))
          .build();
    }
  }

  /**
   * Async client stub: each call returns at once, and the response or the error is delivered to
   * the caller's StreamObserver.
   */
  public static final class OrderStub extends io.grpc.stub.AbstractAsyncStub<OrderStub> {
    /**
     * Private, so instances come only from newStub's factory or from build.
     */
    private OrderStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the library when a with method such as a deadline or interceptor change needs a
     * copy with new CallOptions; the original stub is left unchanged.
     */
    @java.lang.Override
    public OrderStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OrderStub(channel, callOptions);
    }

    /**
     * Starts order.Order/addPackageReview on the stub's channel without blocking.
     */
    public void addPackageReview(com.velsatia.protoapi.order.AddPackageReviewReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.AddPackageReviewFakeResp> responseObserver) {
      // A new ClientCall is made on every invocation with the stub's current CallOptions, so one
      // stub can run many calls at once; the observer gets one onNext then onCompleted, or
      // onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAddPackageReviewMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async batchCancelOrder; results go to responseObserver.
     */
    public void batchCancelOrder(com.velsatia.protoapi.order.BatchCancelOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.BatchCancelOrderFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchCancelOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async cancelOrder; the caller must not expect a return value, only observer callbacks.
     */
    public void cancelOrder(com.velsatia.protoapi.order.CancelOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.CancelOrderFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async confirmDelivery with a BaseOrderPackageReq request.
     */
    public void confirmDelivery(com.velsatia.protoapi.order.BaseOrderPackageReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.ConfirmDeliveryFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getConfirmDeliveryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getAllOrderList.
     */
    public void getAllOrderList(com.velsatia.protoapi.order.GetAllOrderListReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetAllOrderListFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAllOrderListMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getLogisticsInfo with a BaseOrderPackageReq request.
     */
    public void getLogisticsInfo(com.velsatia.protoapi.order.BaseOrderPackageReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetLogisticsInfoFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLogisticsInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getOrderDetail.
     */
    public void getOrderDetail(com.velsatia.protoapi.order.GetOrderDetailReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderDetailFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOrderDetailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getOrderInfo.
     */
    public void getOrderInfo(com.velsatia.protoapi.order.GetOrderInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderInfoFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOrderInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getOrderListCount; the wire path is order.Order/getOrderListCount.
     */
    public void getOrderListCount(com.velsatia.protoapi.order.GetAllOrderListCountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetAllOrderListCountFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOrderListCountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getOrderRiskInfo with a GetOrderRiskInfo request.
     */
    public void getOrderRiskInfo(com.velsatia.protoapi.order.GetOrderRiskInfo request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOrderRiskInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getOrderTotalAmount.
     */
    public void getOrderTotalAmount(com.velsatia.protoapi.order.GetOrderTotalReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderTotalFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOrderTotalAmountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getPackagePreReview.
     */
    public void getPackagePreReview(com.velsatia.protoapi.order.BaseOrderPackageReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetPackagePreReviewFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPackagePreReviewMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getUserOrderLocation.
     */
    public void getUserOrderLocation(com.velsatia.protoapi.order.GetUserOrderLocationReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetUserOrderLocationFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserOrderLocationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async updateOrder; the observer receives a SimpleFakeResp.
     */
    public void updateOrder(com.velsatia.protoapi.order.UpdateOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.SimpleFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateOrderMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits on the calling thread for the one response, so it
   * should not run on threads that must stay responsive.
   */
  public static final class OrderBlockingStub extends io.grpc.stub.AbstractBlockingStub<OrderBlockingStub> {
    /**
     * Private; reached through newBlockingStub or build.
     */
    private OrderBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Makes a copy with new CallOptions for the library's with methods.
     */
    @java.lang.Override
    public OrderBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OrderBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall sends the request and waits; a call that ends with a non-OK status is
     * thrown as a StatusRuntimeException instead of being returned.
     */
    public com.velsatia.protoapi.order.AddPackageReviewFakeResp addPackageReview(com.velsatia.protoapi.order.AddPackageReviewReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAddPackageReviewMethod(), getCallOptions(), request);
    }

    /**
     * Blocking batchCancelOrder; returns the response or throws on a failed status.
     */
    public com.velsatia.protoapi.order.BatchCancelOrderFakeResp batchCancelOrder(com.velsatia.protoapi.order.BatchCancelOrderReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchCancelOrderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking cancelOrder.
     */
    public com.velsatia.protoapi.order.CancelOrderFakeResp cancelOrder(com.velsatia.protoapi.order.CancelOrderReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCancelOrderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking confirmDelivery.
     */
    public com.velsatia.protoapi.order.ConfirmDeliveryFakeResp confirmDelivery(com.velsatia.protoapi.order.BaseOrderPackageReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getConfirmDeliveryMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getAllOrderList.
     */
    public com.velsatia.protoapi.order.GetAllOrderListFakeResp getAllOrderList(com.velsatia.protoapi.order.GetAllOrderListReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAllOrderListMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getLogisticsInfo.
     */
    public com.velsatia.protoapi.order.GetLogisticsInfoFakeResp getLogisticsInfo(com.velsatia.protoapi.order.BaseOrderPackageReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetLogisticsInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getOrderDetail.
     */
    public com.velsatia.protoapi.order.GetOrderDetailFakeResp getOrderDetail(com.velsatia.protoapi.order.GetOrderDetailReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderDetailMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getOrderInfo.
     */
    public com.velsatia.protoapi.order.GetOrderInfoFakeResp getOrderInfo(com.velsatia.protoapi.order.GetOrderInfoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getOrderListCount.
     */
    public com.velsatia.protoapi.order.GetAllOrderListCountFakeResp getOrderListCount(com.velsatia.protoapi.order.GetAllOrderListCountReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderListCountMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getOrderRiskInfo.
     */
    public com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp getOrderRiskInfo(com.velsatia.protoapi.order.GetOrderRiskInfo request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderRiskInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getOrderTotalAmount.
     */
    public com.velsatia.protoapi.order.GetOrderTotalFakeResp getOrderTotalAmount(com.velsatia.protoapi.order.GetOrderTotalReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderTotalAmountMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getPackagePreReview.
     */
    public com.velsatia.protoapi.order.GetPackagePreReviewFakeResp getPackagePreReview(com.velsatia.protoapi.order.BaseOrderPackageReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPackagePreReviewMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getUserOrderLocation.
     */
    public com.velsatia.protoapi.order.GetUserOrderLocationFakeResp getUserOrderLocation(com.velsatia.protoapi.order.GetUserOrderLocationReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserOrderLocationMethod(), getCallOptions(), request);
    }

    /**
     * Blocking updateOrder; returns a SimpleFakeResp.
     */
    public com.velsatia.protoapi.order.SimpleFakeResp updateOrder(com.velsatia.protoapi.order.UpdateOrderReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateOrderMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method starts the call and returns a ListenableFuture that completes
   * with the response or fails with the call's error.
   */
  public static final class OrderFutureStub extends io.grpc.stub.AbstractFutureStub<OrderFutureStub> {
    /**
     * Private; reached through newFutureStub or build.
     */
    private OrderFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Makes a copy with new CallOptions for the library's with methods.
     */
    @java.lang.Override
    public OrderFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OrderFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call at once; cancelling the returned future also cancels the
     * call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.AddPackageReviewFakeResp> addPackageReview(
        com.velsatia.protoapi.order.AddPackageReviewReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAddPackageReviewMethod(), getCallOptions()), request);
    }

    /**
     * Future-style batchCancelOrder.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.BatchCancelOrderFakeResp> batchCancelOrder(
        com.velsatia.protoapi.order.BatchCancelOrderReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchCancelOrderMethod(), getCallOptions()), request);
    }

    /**
     * Future-style cancelOrder.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.CancelOrderFakeResp> cancelOrder(
        com.velsatia.protoapi.order.CancelOrderReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelOrderMethod(), getCallOptions()), request);
    }

    /**
     * Future-style confirmDelivery.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.ConfirmDeliveryFakeResp> confirmDelivery(
        com.velsatia.protoapi.order.BaseOrderPackageReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getConfirmDeliveryMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getAllOrderList.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetAllOrderListFakeResp> getAllOrderList(
        com.velsatia.protoapi.order.GetAllOrderListReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAllOrderListMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getLogisticsInfo.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetLogisticsInfoFakeResp> getLogisticsInfo(
        com.velsatia.protoapi.order.BaseOrderPackageReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLogisticsInfoMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getOrderDetail.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetOrderDetailFakeResp> getOrderDetail(
        com.velsatia.protoapi.order.GetOrderDetailReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOrderDetailMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getOrderInfo.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetOrderInfoFakeResp> getOrderInfo(
        com.velsatia.protoapi.order.GetOrderInfoReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOrderInfoMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getOrderListCount.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetAllOrderListCountFakeResp> getOrderListCount(
        com.velsatia.protoapi.order.GetAllOrderListCountReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOrderListCountMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getOrderRiskInfo.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp> getOrderRiskInfo(
        com.velsatia.protoapi.order.GetOrderRiskInfo request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOrderRiskInfoMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getOrderTotalAmount.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetOrderTotalFakeResp> getOrderTotalAmount(
        com.velsatia.protoapi.order.GetOrderTotalReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOrderTotalAmountMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getPackagePreReview.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetPackagePreReviewFakeResp> getPackagePreReview(
        com.velsatia.protoapi.order.BaseOrderPackageReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPackagePreReviewMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getUserOrderLocation.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.GetUserOrderLocationFakeResp> getUserOrderLocation(
        com.velsatia.protoapi.order.GetUserOrderLocationReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserOrderLocationMethod(), getCallOptions()), request);
    }

    /**
     * Future-style updateOrder; the future yields a SimpleFakeResp.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.order.SimpleFakeResp> updateOrder(
        com.velsatia.protoapi.order.UpdateOrderReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateOrderMethod(), getCallOptions()), request);
    }
  }

  /**
   * Handler IDs 0 to 13, one per call, used only inside this class; bindService stores one in each
   * MethodHandlers and invoke switches on it. The values must be distinct, or the switch would not
   * compile.
   */
  private static final int METHODID_GET_ORDER_INFO = 0;
  /**
   * ID 1 maps to getOrderTotalAmount.
   */
  private static final int METHODID_GET_ORDER_TOTAL_AMOUNT = 1;
  /**
   * ID 2 maps to cancelOrder.
   */
  private static final int METHODID_CANCEL_ORDER = 2;
  /**
   * ID 3 maps to getOrderRiskInfo.
   */
  private static final int METHODID_GET_ORDER_RISK_INFO = 3;
  /**
   * ID 4 maps to batchCancelOrder.
   */
  private static final int METHODID_BATCH_CANCEL_ORDER = 4;
  /**
   * ID 5 maps to getAllOrderList.
   */
  private static final int METHODID_GET_ALL_ORDER_LIST = 5;
  /**
   * ID 6 maps to getOrderDetail.
   */
  private static final int METHODID_GET_ORDER_DETAIL = 6;
  /**
   * ID 7 maps to getLogisticsInfo.
   */
  private static final int METHODID_GET_LOGISTICS_INFO = 7;
  /**
   * ID 8 maps to confirmDelivery.
   */
  private static final int METHODID_CONFIRM_DELIVERY = 8;
  /**
   * ID 9 maps to updateOrder.
   */
  private static final int METHODID_UPDATE_ORDER = 9;
  /**
   * ID 10 maps to getOrderListCount.
   */
  private static final int METHODID_GET_ORDER_LIST_COUNT = 10;
  /**
   * ID 11 maps to getPackagePreReview.
   */
  private static final int METHODID_GET_PACKAGE_PRE_REVIEW = 11;
  /**
   * ID 12 maps to addPackageReview.
   */
  private static final int METHODID_ADD_PACKAGE_REVIEW = 12;
  /**
   * ID 13 maps to getUserOrderLocation, the last ID in use.
   */
  private static final int METHODID_GET_USER_ORDER_LOCATION = 13;

  /**
   * One object per bound call that routes a request to the right OrderImplBase method by ID. It
   * implements all four ServerCalls method shapes, but bindService wraps it only with
   * asyncUnaryCall, so only the unary invoke is used.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overrides receive the calls; set once in the constructor.
     */
    private final OrderImplBase serviceImpl;
    /**
     * Selects the switch case in invoke; expected to be one of the METHODID constants.
     */
    private final int methodId;

    /**
     * Public, but bindService is the only caller here, always passing this and a matching ID.
     */
    public MethodHandlers(OrderImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary dispatch: casts the generic request and observer to the call's real types and hands
     * them to the override. The unchecked casts hold only because bindService pairs each ID with
     * the descriptor of the same call.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a request on order.Order/cancelOrder arrives with methodId 2 and goes to
      // serviceImpl.cancelOrder with a CancelOrderReq.
      switch (methodId) {
        case METHODID_GET_ORDER_INFO:
          serviceImpl.getOrderInfo((com.velsatia.protoapi.order.GetOrderInfoReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderInfoFakeResp>) responseObserver);
          break;
        case METHODID_GET_ORDER_TOTAL_AMOUNT:
          serviceImpl.getOrderTotalAmount((com.velsatia.protoapi.order.GetOrderTotalReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderTotalFakeResp>) responseObserver);
          break;
        case METHODID_CANCEL_ORDER:
          serviceImpl.cancelOrder((com.velsatia.protoapi.order.CancelOrderReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.CancelOrderFakeResp>) responseObserver);
          break;
        case METHODID_GET_ORDER_RISK_INFO:
          serviceImpl.getOrderRiskInfo((com.velsatia.protoapi.order.GetOrderRiskInfo) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderRiskInfoFakeResp>) responseObserver);
          break;
        case METHODID_BATCH_CANCEL_ORDER:
          serviceImpl.batchCancelOrder((com.velsatia.protoapi.order.BatchCancelOrderReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.BatchCancelOrderFakeResp>) responseObserver);
          break;
        case METHODID_GET_ALL_ORDER_LIST:
          serviceImpl.getAllOrderList((com.velsatia.protoapi.order.GetAllOrderListReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetAllOrderListFakeResp>) responseObserver);
          break;
        case METHODID_GET_ORDER_DETAIL:
          serviceImpl.getOrderDetail((com.velsatia.protoapi.order.GetOrderDetailReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetOrderDetailFakeResp>) responseObserver);
          break;
        case METHODID_GET_LOGISTICS_INFO:
          serviceImpl.getLogisticsInfo((com.velsatia.protoapi.order.BaseOrderPackageReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetLogisticsInfoFakeResp>) responseObserver);
          break;
        case METHODID_CONFIRM_DELIVERY:
          serviceImpl.confirmDelivery((com.velsatia.protoapi.order.BaseOrderPackageReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.ConfirmDeliveryFakeResp>) responseObserver);
          break;
        case METHODID_UPDATE_ORDER:
          serviceImpl.updateOrder((com.velsatia.protoapi.order.UpdateOrderReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.SimpleFakeResp>) responseObserver);
          break;
        case METHODID_GET_ORDER_LIST_COUNT:
          serviceImpl.getOrderListCount((com.velsatia.protoapi.order.GetAllOrderListCountReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetAllOrderListCountFakeResp>) responseObserver);
          break;
        case METHODID_GET_PACKAGE_PRE_REVIEW:
          serviceImpl.getPackagePreReview((com.velsatia.protoapi.order.BaseOrderPackageReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetPackagePreReviewFakeResp>) responseObserver);
          break;
        case METHODID_ADD_PACKAGE_REVIEW:
          serviceImpl.addPackageReview((com.velsatia.protoapi.order.AddPackageReviewReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.AddPackageReviewFakeResp>) responseObserver);
          break;
        case METHODID_GET_USER_ORDER_LOCATION:
          serviceImpl.getUserOrderLocation((com.velsatia.protoapi.order.GetUserOrderLocationReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.order.GetUserOrderLocationFakeResp>) responseObserver);
          break;
        // An ID outside 0 to 13 means the handler was built wrongly, so this fails loudly with
        // AssertionError.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls; every call in this service is
     * unary, so the switch has no cases.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Any ID that reaches this switch throws AssertionError, since no call here is bound as a
      // streaming method.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, null until getServiceDescriptor first runs; volatile for the same
   * safe publication as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the one ServiceDescriptor listing all fourteen calls under order.Order, built on first
   * use with the same double-checked lock as the method getters; bindService starts from it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Local copy, so the volatile field is read once on the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (OrderGrpc.class) {
        // Re-read under the lock, so a thread that waited sees the descriptor another thread has
        // just built.
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here lock OrderGrpc.class again; Java monitors are
          // reentrant, so the same thread re-enters without blocking. The list follows ID order
          // and must hold the same calls that bindService adds.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetOrderInfoMethod())
              .addMethod(getGetOrderTotalAmountMethod())
              .addMethod(getCancelOrderMethod())
              .addMethod(getGetOrderRiskInfoMethod())
              .addMethod(getBatchCancelOrderMethod())
              .addMethod(getGetAllOrderListMethod())
              .addMethod(getGetOrderDetailMethod())
              .addMethod(getGetLogisticsInfoMethod())
              .addMethod(getConfirmDeliveryMethod())
              .addMethod(getUpdateOrderMethod())
              .addMethod(getGetOrderListCountMethod())
              .addMethod(getGetPackagePreReviewMethod())
              .addMethod(getAddPackageReviewMethod())
              .addMethod(getGetUserOrderLocationMethod())
              .build();
        }
      }
    }
    // Returns the cached or freshly built descriptor; if the build throws, the field stays null
    // and a later call retries.
    return result;
  }
}
