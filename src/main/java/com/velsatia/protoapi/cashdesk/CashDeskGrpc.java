/*
 * Defines the client and server bindings for a unary-only RPC service named cashDesk.CashDesk,
 * with fifteen methods that carry protobuf-lite messages. Each method has a MethodDescriptor that
 * is built on first use and then cached. The three client stub classes pass that descriptor to a
 * channel for asynchronous, blocking or future-based calls. On the server,
 * CashDeskImplBase.bindService pairs each descriptor with a MethodHandlers holding an integer id,
 * and MethodHandlers.invoke uses that id to route each request to the matching overridable method,
 * which replies UNIMPLEMENTED unless a subclass overrides it. All descriptor caches and the
 * service descriptor share one lock, the CashDeskGrpc class object.
 */
package com.velsatia.protoapi.cashdesk;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types. Every lazily built descriptor here is cached in a
 * volatile static field and created under the lock on CashDeskGrpc.class.
 */
public final class CashDeskGrpc {

  /**
   * Private so the class is never instantiated; callers use the static descriptor getters and the
   * newStub, newBlockingStub and newFutureStub factories.
   */
  private CashDeskGrpc() {}

  /**
   * Fully qualified service name, used as the prefix of each method's annotated full name and as
   * the name of the service descriptor. The descriptor builders repeat the same text as the
   * literal "cashDesk.CashDesk", so both must change together.
   */
  public static final String SERVICE_NAME = "cashDesk.CashDesk";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPayMethodReq,
      com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getGetPaymentMethodsMethod;

  /**
   * Returns the descriptor for getPaymentMethods and builds it on first use with double-checked
   * locking. The annotation states the same full name, types and call kind as the builder below,
   * so editing one without the other leaves them disagreeing.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPaymentMethods",
      requestType = com.velsatia.protoapi.cashdesk.GetPayMethodReq.class,
      responseType = com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPayMethodReq,
      com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getGetPaymentMethodsMethod() {
    // The volatile field is read once into this local. Once the descriptor exists, the common path
    // then costs a single volatile read, and the value returned is the same one that was checked.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPayMethodReq, com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getGetPaymentMethodsMethod;
    // Fast path: after a descriptor has been published, no lock is taken at all.
    if ((getGetPaymentMethodsMethod = CashDeskGrpc.getGetPaymentMethodsMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock on this same class object.
      // getServiceDescriptor calls these getters while it already holds the lock, which works
      // because Java monitors are reentrant.
      synchronized (CashDeskGrpc.class) {
        // Re-read under the lock. Another thread may have built and published the descriptor
        // between the unlocked check and taking the lock, and this second check keeps the
        // descriptor from being built twice.
        if ((getGetPaymentMethodsMethod = CashDeskGrpc.getGetPaymentMethodsMethod) == null) {
          // The builder finishes before the volatile write, so any thread that sees a non-null
          // field also sees a fully built descriptor. The full name comes out as
          // cashDesk.CashDesk/getPaymentMethods, and both marshallers use protobuf-lite, parsing
          // incoming bytes through each message type's default instance.
          CashDeskGrpc.getGetPaymentMethodsMethod = getGetPaymentMethodsMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.GetPayMethodReq, com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "getPaymentMethods"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPayMethodReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local instead of reading the field again; after the branch above, both hold the
    // same object.
    return getGetPaymentMethodsMethod;
  }

  /**
   * Cached descriptor for calculateInstallment. It stays null until getCalculateInstallmentMethod
   * first runs, and the volatile modifier is what lets the unlocked read in that getter see a
   * completely built object.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.CalculateInstallmentReq,
      com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp> getCalculateInstallmentMethod;

  /**
   * Uses the same lazy, locked construction as getGetPaymentMethodsMethod. The service part given
   * to generateFullMethodName is a literal, not SERVICE_NAME. Both read cashDesk.CashDesk, and
   * they must stay equal because ServiceDescriptor's builder rejects a method whose service part
   * differs from the service name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "calculateInstallment",
      requestType = com.velsatia.protoapi.cashdesk.CalculateInstallmentReq.class,
      responseType = com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.CalculateInstallmentReq,
      com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp> getCalculateInstallmentMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.CalculateInstallmentReq, com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp> getCalculateInstallmentMethod;
    if ((getCalculateInstallmentMethod = CashDeskGrpc.getCalculateInstallmentMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getCalculateInstallmentMethod = CashDeskGrpc.getCalculateInstallmentMethod) == null) {
          // Yields cashDesk.CashDesk/calculateInstallment. generateFullMethodName joins the
          // service name and the method name with a slash, and that path is what a call is routed
          // by.
          CashDeskGrpc.getCalculateInstallmentMethod = getCalculateInstallmentMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.CalculateInstallmentReq, com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "calculateInstallment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.CalculateInstallmentReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // On the first call this is the freshly built descriptor; on later calls it is the cached one.
    return getCalculateInstallmentMethod;
  }

  /**
   * Holds the pay descriptor once built. The stubs, bindService and getServiceDescriptor all fetch
   * it through getPayMethod, so they share this one instance.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PayReq,
      com.velsatia.protoapi.cashdesk.PayReqFakeResp> getPayMethod;

  /**
   * Unary call kind: exactly one PayReq goes out, and exactly one PayReqFakeResp or an error
   * status comes back. Every stub method below relies on this by using only the unary call
   * helpers.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "pay",
      requestType = com.velsatia.protoapi.cashdesk.PayReq.class,
      responseType = com.velsatia.protoapi.cashdesk.PayReqFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PayReq,
      com.velsatia.protoapi.cashdesk.PayReqFakeResp> getPayMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PayReq, com.velsatia.protoapi.cashdesk.PayReqFakeResp> getPayMethod;
    if ((getPayMethod = CashDeskGrpc.getPayMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getPayMethod = CashDeskGrpc.getPayMethod) == null) {
          // setSampledToLocalTracing(true) marks the method so that its calls may be recorded in
          // gRPC's local tracing data; each descriptor in this class sets it the same way.
          CashDeskGrpc.getPayMethod = getPayMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.PayReq, com.velsatia.protoapi.cashdesk.PayReqFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "pay"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PayReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PayReqFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the built pay descriptor, cashDesk.CashDesk/pay.
    return getPayMethod;
  }

  /**
   * getPaypalExpress and getPaypalExpressCountryList both take GetPaypalExpressReq but reply with
   * different types, so each has its own descriptor and its own cached field.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq,
      com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp> getGetPaypalExpressMethod;

  /**
   * Returns the getPaypalExpress descriptor, whose response type is GetPaypalExpressReqFakeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPaypalExpress",
      requestType = com.velsatia.protoapi.cashdesk.GetPaypalExpressReq.class,
      responseType = com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq,
      com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp> getGetPaypalExpressMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq, com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp> getGetPaypalExpressMethod;
    if ((getGetPaypalExpressMethod = CashDeskGrpc.getGetPaypalExpressMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getGetPaypalExpressMethod = CashDeskGrpc.getGetPaypalExpressMethod) == null) {
          // The request marshaller is made from GetPaypalExpressReq's default instance, the same
          // input type as getPaypalExpressCountryList. Only the method name and the response
          // marshaller differ between the two.
          CashDeskGrpc.getGetPaypalExpressMethod = getGetPaypalExpressMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq, com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "getPaypalExpress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPaypalExpressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPaypalExpressMethod;
  }

  /**
   * queryPayStatus and queryPayResultStatus use identical request and response types. Only the
   * method name inside the descriptor tells them apart on the wire.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.QueryPayStatusReq,
      com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> getQueryPayStatusMethod;

  /**
   * Returns the queryPayStatus descriptor. Because its types match getQueryPayResultStatusMethod,
   * passing the wrong one of the two to a channel still compiles but invokes the other RPC.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "queryPayStatus",
      requestType = com.velsatia.protoapi.cashdesk.QueryPayStatusReq.class,
      responseType = com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.QueryPayStatusReq,
      com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> getQueryPayStatusMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.QueryPayStatusReq, com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> getQueryPayStatusMethod;
    if ((getQueryPayStatusMethod = CashDeskGrpc.getQueryPayStatusMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getQueryPayStatusMethod = CashDeskGrpc.getQueryPayStatusMethod) == null) {
          // Full name cashDesk.CashDesk/queryPayStatus. Method paths are compared as exact
          // strings, so changing this literal changes which server method a call reaches.
          CashDeskGrpc.getQueryPayStatusMethod = getQueryPayStatusMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.QueryPayStatusReq, com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "queryPayStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.QueryPayStatusReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getQueryPayStatusMethod;
  }

  /**
   * Second cached descriptor over QueryPayStatusReq and QueryPayStatusReqFakeResp, this one for
   * queryPayResultStatus.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.QueryPayStatusReq,
      com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> getQueryPayResultStatusMethod;

  /**
   * Returns the queryPayResultStatus descriptor; see getQueryPayStatusMethod for why the two must
   * not be mixed up.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "queryPayResultStatus",
      requestType = com.velsatia.protoapi.cashdesk.QueryPayStatusReq.class,
      responseType = com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.QueryPayStatusReq,
      com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> getQueryPayResultStatusMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.QueryPayStatusReq, com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> getQueryPayResultStatusMethod;
    if ((getQueryPayResultStatusMethod = CashDeskGrpc.getQueryPayResultStatusMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getQueryPayResultStatusMethod = CashDeskGrpc.getQueryPayResultStatusMethod) == null) {
          // Full name cashDesk.CashDesk/queryPayResultStatus; this string is the only difference
          // from the queryPayStatus descriptor.
          CashDeskGrpc.getQueryPayResultStatusMethod = getQueryPayResultStatusMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.QueryPayStatusReq, com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "queryPayResultStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.QueryPayStatusReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getQueryPayResultStatusMethod;
  }

  /**
   * Cached descriptor for paypalCreate. As a static field, it is created at most once per loaded
   * class, and after that every read sees the same object.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PaypalCreateReq,
      com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp> getPaypalCreateMethod;

  /**
   * Returns the paypalCreate descriptor. Channels and servers match calls by the full name string,
   * not by this Java method, so renaming the getter does not affect routing but changing the name
   * string does.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "paypalCreate",
      requestType = com.velsatia.protoapi.cashdesk.PaypalCreateReq.class,
      responseType = com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PaypalCreateReq,
      com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp> getPaypalCreateMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PaypalCreateReq, com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp> getPaypalCreateMethod;
    if ((getPaypalCreateMethod = CashDeskGrpc.getPaypalCreateMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getPaypalCreateMethod = CashDeskGrpc.getPaypalCreateMethod) == null) {
          // Builds cashDesk.CashDesk/paypalCreate with PaypalCreateReq in and PaypalCreateFakeResp
          // out. The explicit type arguments on newBuilder bind both marshallers to those types at
          // compile time.
          CashDeskGrpc.getPaypalCreateMethod = getPaypalCreateMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.PaypalCreateReq, com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "paypalCreate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PaypalCreateReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPaypalCreateMethod;
  }

  /**
   * Cached descriptor for synPaypalAddress; once it is set, reads need no lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.SynPaypalAddressReq,
      com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp> getSynPaypalAddressMethod;

  /**
   * Returns the synPaypalAddress descriptor. If several threads call this at first use, they still
   * get one shared instance because of the check made inside the lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "synPaypalAddress",
      requestType = com.velsatia.protoapi.cashdesk.SynPaypalAddressReq.class,
      responseType = com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.SynPaypalAddressReq,
      com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp> getSynPaypalAddressMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.SynPaypalAddressReq, com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp> getSynPaypalAddressMethod;
    if ((getSynPaypalAddressMethod = CashDeskGrpc.getSynPaypalAddressMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getSynPaypalAddressMethod = CashDeskGrpc.getSynPaypalAddressMethod) == null) {
          // The marshallers come from the lite runtime, so SynPaypalAddressReq and
          // SynPaypalAddressFakeResp need only the lite message API; their default instances
          // supply the parsers.
          CashDeskGrpc.getSynPaypalAddressMethod = getSynPaypalAddressMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.SynPaypalAddressReq, com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "synPaypalAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.SynPaypalAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSynPaypalAddressMethod;
  }

  /**
   * Cached descriptor for getSupportAmount; a null value means only that no caller has needed it
   * yet.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetSupportAmountReq,
      com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp> getGetSupportAmountMethod;

  /**
   * Returns the getSupportAmount descriptor, whose full name is
   * cashDesk.CashDesk/getSupportAmount.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getSupportAmount",
      requestType = com.velsatia.protoapi.cashdesk.GetSupportAmountReq.class,
      responseType = com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetSupportAmountReq,
      com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp> getGetSupportAmountMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetSupportAmountReq, com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp> getGetSupportAmountMethod;
    if ((getGetSupportAmountMethod = CashDeskGrpc.getGetSupportAmountMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getGetSupportAmountMethod = CashDeskGrpc.getGetSupportAmountMethod) == null) {
          // Built and published in a single chained assignment: first the volatile field, then the
          // local that the method returns.
          CashDeskGrpc.getGetSupportAmountMethod = getGetSupportAmountMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.GetSupportAmountReq, com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "getSupportAmount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetSupportAmountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSupportAmountMethod;
  }

  /**
   * Cached descriptor for editPaypalOrder, typed EditPaypalOrderReq to EditPaypalOrderFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.EditPaypalOrderReq,
      com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp> getEditPaypalOrderMethod;

  /**
   * Built on first call. The async, blocking and future stubs and the server binding all reach
   * editPaypalOrder through this one getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "editPaypalOrder",
      requestType = com.velsatia.protoapi.cashdesk.EditPaypalOrderReq.class,
      responseType = com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.EditPaypalOrderReq,
      com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp> getEditPaypalOrderMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.EditPaypalOrderReq, com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp> getEditPaypalOrderMethod;
    if ((getEditPaypalOrderMethod = CashDeskGrpc.getEditPaypalOrderMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getEditPaypalOrderMethod = CashDeskGrpc.getEditPaypalOrderMethod) == null) {
          // Full name cashDesk.CashDesk/editPaypalOrder. The annotation above uses SERVICE_NAME +
          // '/' + "editPaypalOrder", which gives the same text.
          CashDeskGrpc.getEditPaypalOrderMethod = getEditPaypalOrderMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.EditPaypalOrderReq, com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "editPaypalOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.EditPaypalOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getEditPaypalOrderMethod;
  }

  /**
   * Cached descriptor for payConfirm, typed PayConfirmReq to PayConfirmFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PayConfirmReq,
      com.velsatia.protoapi.cashdesk.PayConfirmFakeResp> getPayConfirmMethod;

  /**
   * Returns the payConfirm descriptor. Like every getter here, it can be called on the client side
   * without touching any of the server types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "payConfirm",
      requestType = com.velsatia.protoapi.cashdesk.PayConfirmReq.class,
      responseType = com.velsatia.protoapi.cashdesk.PayConfirmFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PayConfirmReq,
      com.velsatia.protoapi.cashdesk.PayConfirmFakeResp> getPayConfirmMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PayConfirmReq, com.velsatia.protoapi.cashdesk.PayConfirmFakeResp> getPayConfirmMethod;
    if ((getPayConfirmMethod = CashDeskGrpc.getPayConfirmMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getPayConfirmMethod = CashDeskGrpc.getPayConfirmMethod) == null) {
          // Builds cashDesk.CashDesk/payConfirm. The response marshaller decodes server replies
          // into PayConfirmFakeResp through that type's default instance.
          CashDeskGrpc.getPayConfirmMethod = getPayConfirmMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.PayConfirmReq, com.velsatia.protoapi.cashdesk.PayConfirmFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "payConfirm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PayConfirmReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PayConfirmFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPayConfirmMethod;
  }

  /**
   * Cached descriptor for prePay, typed PrePayReq to PrePayFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PrePayReq,
      com.velsatia.protoapi.cashdesk.PrePayFakeResp> getPrePayMethod;

  /**
   * Returns the prePay descriptor with the same double-checked locking as the other getters.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "prePay",
      requestType = com.velsatia.protoapi.cashdesk.PrePayReq.class,
      responseType = com.velsatia.protoapi.cashdesk.PrePayFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PrePayReq,
      com.velsatia.protoapi.cashdesk.PrePayFakeResp> getPrePayMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.PrePayReq, com.velsatia.protoapi.cashdesk.PrePayFakeResp> getPrePayMethod;
    if ((getPrePayMethod = CashDeskGrpc.getPrePayMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getPrePayMethod = CashDeskGrpc.getPrePayMethod) == null) {
          // Builds cashDesk.CashDesk/prePay. The call kind is UNARY here and in the annotation,
          // matching the asyncUnaryCall that bindService wraps around it.
          CashDeskGrpc.getPrePayMethod = getPrePayMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.PrePayReq, com.velsatia.protoapi.cashdesk.PrePayFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "prePay"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PrePayReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.PrePayFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPrePayMethod;
  }

  /**
   * Shares its request type with the getPaypalExpress descriptor but has its own response type,
   * GetPaypalExpressCountryFakeResp, so it needs a separate cached field.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq,
      com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp> getGetPaypalExpressCountryListMethod;

  /**
   * Returns the getPaypalExpressCountryList descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPaypalExpressCountryList",
      requestType = com.velsatia.protoapi.cashdesk.GetPaypalExpressReq.class,
      responseType = com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq,
      com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp> getGetPaypalExpressCountryListMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq, com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp> getGetPaypalExpressCountryListMethod;
    if ((getGetPaypalExpressCountryListMethod = CashDeskGrpc.getGetPaypalExpressCountryListMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getGetPaypalExpressCountryListMethod = CashDeskGrpc.getGetPaypalExpressCountryListMethod) == null) {
          // Full name cashDesk.CashDesk/getPaypalExpressCountryList. The request marshaller is
          // built the same way as for getPaypalExpress, but the response marshaller is not.
          CashDeskGrpc.getGetPaypalExpressCountryListMethod = getGetPaypalExpressCountryListMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.GetPaypalExpressReq, com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "getPaypalExpressCountryList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPaypalExpressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPaypalExpressCountryListMethod;
  }

  /**
   * Cached descriptor for getPayAmount, typed GetPayAmountReq to GetPayAmountFakeResp.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPayAmountReq,
      com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp> getGetPayAmountMethod;

  /**
   * Returns the getPayAmount descriptor, cashDesk.CashDesk/getPayAmount.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPayAmount",
      requestType = com.velsatia.protoapi.cashdesk.GetPayAmountReq.class,
      responseType = com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPayAmountReq,
      com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp> getGetPayAmountMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetPayAmountReq, com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp> getGetPayAmountMethod;
    if ((getGetPayAmountMethod = CashDeskGrpc.getGetPayAmountMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getGetPayAmountMethod = CashDeskGrpc.getGetPayAmountMethod) == null) {
          // Published through the volatile field, so callers that take the unlocked fast path see
          // the finished builder result.
          CashDeskGrpc.getGetPayAmountMethod = getGetPayAmountMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.GetPayAmountReq, com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "getPayAmount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPayAmountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPayAmountMethod;
  }

  /**
   * Its response type, GetPayMethodFakeResp, is shared with getPaymentMethods, while its request
   * type, GetFrontPayMethodReq, is its own.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq,
      com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getGetFrontPayMethodsMethod;

  /**
   * Returns the getFrontPayMethods descriptor, the last of the fifteen methods.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getFrontPayMethods",
      requestType = com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq.class,
      responseType = com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq,
      com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getGetFrontPayMethodsMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq, com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getGetFrontPayMethodsMethod;
    if ((getGetFrontPayMethodsMethod = CashDeskGrpc.getGetFrontPayMethodsMethod) == null) {
      synchronized (CashDeskGrpc.class) {
        if ((getGetFrontPayMethodsMethod = CashDeskGrpc.getGetFrontPayMethodsMethod) == null) {
          // Builds cashDesk.CashDesk/getFrontPayMethods. Its response marshaller is a separate
          // object from the one in the getPaymentMethods descriptor, but it decodes the same
          // message type.
          CashDeskGrpc.getGetFrontPayMethodsMethod = getGetFrontPayMethodsMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq, com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "cashDesk.CashDesk", "getFrontPayMethods"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFrontPayMethodsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CashDeskStub newStub(io.grpc.Channel channel) {
    // AbstractAsyncStub.newStub calls this factory with default CallOptions. The factory is needed
    // because the stub constructor is private, so this anonymous class is the way the base class
    // gets an instance.
    return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CashDeskStub>() {
      @java.lang.Override
      public CashDeskStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // Creates the async stub on the given channel with the options the base class passes in.
        return new CashDeskStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CashDeskBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on the returned stub block the calling thread until the single reply or an error
    // status arrives.
    return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CashDeskBlockingStub>() {
      @java.lang.Override
      public CashDeskBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // Same factory pattern as newStub, but it produces the blocking stub type.
        return new CashDeskBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CashDeskFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on the returned stub return at once with a ListenableFuture that completes later with
    // the reply or the failure.
    return io.grpc.stub.AbstractFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CashDeskFutureStub>() {
      @java.lang.Override
      public CashDeskFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // Same factory pattern as newStub, but it produces the future stub type.
        return new CashDeskFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Server-side base. Subclass it, override the methods to serve, and register the instance with a
   * server, which obtains the routing table from bindService. Any method that is not overridden
   * answers with UNIMPLEMENTED.
   */
  public static abstract class CashDeskImplBase implements io.grpc.BindableService {

    /**
     * Default for getPaymentMethods: asyncUnimplementedUnaryCall ends the call with UNIMPLEMENTED
     * status, naming the method's full name. An override must call onNext once and then
     * onCompleted, or call onError, on responseObserver.
     */
    public void getPaymentMethods(com.velsatia.protoapi.cashdesk.GetPayMethodReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetPaymentMethodsMethod(), responseObserver);
    }

    public void calculateInstallment(com.velsatia.protoapi.cashdesk.CalculateInstallmentReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp> responseObserver) {
      // The request is ignored here; the descriptor only supplies the name reported in the
      // UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(getCalculateInstallmentMethod(), responseObserver);
    }

    public void pay(com.velsatia.protoapi.cashdesk.PayReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PayReqFakeResp> responseObserver) {
      // An override of pay receives a PayReq already decoded by the descriptor's request
      // marshaller.
      asyncUnimplementedUnaryCall(getPayMethod(), responseObserver);
    }

    public void getPaypalExpress(com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetPaypalExpressMethod(), responseObserver);
    }

    public void queryPayStatus(com.velsatia.protoapi.cashdesk.QueryPayStatusReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> responseObserver) {
      // queryPayStatus and queryPayResultStatus have the same signature, but the server routes to
      // each separately by id, so overriding one leaves the other UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getQueryPayStatusMethod(), responseObserver);
    }

    public void queryPayResultStatus(com.velsatia.protoapi.cashdesk.QueryPayStatusReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> responseObserver) {
      // Default for queryPayResultStatus; it is independent of the queryPayStatus override even
      // though the types are the same.
      asyncUnimplementedUnaryCall(getQueryPayResultStatusMethod(), responseObserver);
    }

    public void paypalCreate(com.velsatia.protoapi.cashdesk.PaypalCreateReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getPaypalCreateMethod(), responseObserver);
    }

    public void synPaypalAddress(com.velsatia.protoapi.cashdesk.SynPaypalAddressReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getSynPaypalAddressMethod(), responseObserver);
    }

    public void getSupportAmount(com.velsatia.protoapi.cashdesk.GetSupportAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetSupportAmountMethod(), responseObserver);
    }

    public void editPaypalOrder(com.velsatia.protoapi.cashdesk.EditPaypalOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getEditPaypalOrderMethod(), responseObserver);
    }

    public void payConfirm(com.velsatia.protoapi.cashdesk.PayConfirmReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PayConfirmFakeResp> responseObserver) {
      // An override of payConfirm replies with a single PayConfirmFakeResp or ends the call with
      // an error.
      asyncUnimplementedUnaryCall(getPayConfirmMethod(), responseObserver);
    }

    public void prePay(com.velsatia.protoapi.cashdesk.PrePayReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PrePayFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getPrePayMethod(), responseObserver);
    }

    public void getPaypalExpressCountryList(com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp> responseObserver) {
      // Takes the same request type as getPaypalExpress but replies on an observer typed for
      // GetPaypalExpressCountryFakeResp.
      asyncUnimplementedUnaryCall(getGetPaypalExpressCountryListMethod(), responseObserver);
    }

    public void getPayAmount(com.velsatia.protoapi.cashdesk.GetPayAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp> responseObserver) {
      asyncUnimplementedUnaryCall(getGetPayAmountMethod(), responseObserver);
    }

    public void getFrontPayMethods(com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> responseObserver) {
      // Default for getFrontPayMethods, the method with id 14.
      asyncUnimplementedUnaryCall(getGetFrontPayMethodsMethod(), responseObserver);
    }

    /**
     * Declared final, so subclasses cannot change the routing. It pairs each descriptor with a
     * MethodHandlers that carries that method's id. ServerServiceDefinition's builder checks in
     * build() that the methods added match the service descriptor's list, so adding an RPC means
     * changing getServiceDescriptor, this chain, a METHODID constant and the invoke switch
     * together.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // getServiceDescriptor is called here, so binding a service also builds and caches every
      // method descriptor.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetPaymentMethodsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.GetPayMethodReq,
                com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp>(
                  this, METHODID_GET_PAYMENT_METHODS)))
          .addMethod(
            getCalculateInstallmentMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.CalculateInstallmentReq,
                com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp>(
                  this, METHODID_CALCULATE_INSTALLMENT)))
          .addMethod(
            getPayMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.PayReq,
                com.velsatia.protoapi.cashdesk.PayReqFakeResp>(
                  this, METHODID_PAY)))
          .addMethod(
            getGetPaypalExpressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.GetPaypalExpressReq,
                com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp>(
                  this, METHODID_GET_PAYPAL_EXPRESS)))
          .addMethod(
            getQueryPayStatusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.QueryPayStatusReq,
                com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp>(
                  this, METHODID_QUERY_PAY_STATUS)))
          .addMethod(
            getQueryPayResultStatusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.QueryPayStatusReq,
                com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp>(
                  this, METHODID_QUERY_PAY_RESULT_STATUS)))
          .addMethod(
            getPaypalCreateMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.PaypalCreateReq,
                com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp>(
                  this, METHODID_PAYPAL_CREATE)))
          .addMethod(
            getSynPaypalAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.SynPaypalAddressReq,
                com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp>(
                  this, METHODID_SYN_PAYPAL_ADDRESS)))
          .addMethod(
            getGetSupportAmountMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.GetSupportAmountReq,
                com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp>(
                  this, METHODID_GET_SUPPORT_AMOUNT)))
          .addMethod(
            getEditPaypalOrderMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.EditPaypalOrderReq,
                com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp>(
                  this, METHODID_EDIT_PAYPAL_ORDER)))
          .addMethod(
            getPayConfirmMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.PayConfirmReq,
                com.velsatia.protoapi.cashdesk.PayConfirmFakeResp>(
                  this, METHODID_PAY_CONFIRM)))
          .addMethod(
            getPrePayMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.PrePayReq,
                com.velsatia.protoapi.cashdesk.PrePayFakeResp>(
                  this, METHODID_PRE_PAY)))
          .addMethod(
            getGetPaypalExpressCountryListMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.GetPaypalExpressReq,
                com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp>(
                  this, METHODID_GET_PAYPAL_EXPRESS_COUNTRY_LIST)))
          .addMethod(
            getGetPayAmountMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.GetPayAmountReq,
                com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp>(
                  this, METHODID_GET_PAY_AMOUNT)))
          .addMethod(
            getGetFrontPayMethodsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq,
                com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp>(
                  this, METHODID_GET_FRONT_PAY_METHODS)))
          .build();
    }
  }

  /**
   * Async client stub: each method starts a call and returns at once, delivering the outcome to
   * the given observer.
   */
  public static final class CashDeskStub extends io.grpc.stub.AbstractAsyncStub<CashDeskStub> {
    /**
     * Private, so instances come only from newStub or from build.
     */
    private CashDeskStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods, such as withDeadline, call build with changed CallOptions. Each
     * such call therefore returns a new stub, and the original keeps its own options.
     */
    @java.lang.Override
    public CashDeskStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new CashDeskStub(channel, callOptions);
    }

    /**
     * The reply reaches responseObserver through onNext followed by onCompleted, or through
     * onError carrying the failure status.
     */
    public void getPaymentMethods(com.velsatia.protoapi.cashdesk.GetPayMethodReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> responseObserver) {
      // A new ClientCall is created on each invocation, so options such as a deadline are read
      // from getCallOptions every time a method is called.
      asyncUnaryCall(
          getChannel().newCall(getGetPaymentMethodsMethod(), getCallOptions()), request, responseObserver);
    }

    public void calculateInstallment(com.velsatia.protoapi.cashdesk.CalculateInstallmentReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getCalculateInstallmentMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sends one PayReq and delivers one PayReqFakeResp, or an error, to the observer.
     */
    public void pay(com.velsatia.protoapi.cashdesk.PayReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PayReqFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getPayMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPaypalExpress(com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetPaypalExpressMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryPayStatus(com.velsatia.protoapi.cashdesk.QueryPayStatusReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getQueryPayStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses the queryPayResultStatus descriptor. Calling queryPayStatus instead with the same
     * request would reach a different server method.
     */
    public void queryPayResultStatus(com.velsatia.protoapi.cashdesk.QueryPayStatusReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getQueryPayResultStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void paypalCreate(com.velsatia.protoapi.cashdesk.PaypalCreateReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getPaypalCreateMethod(), getCallOptions()), request, responseObserver);
    }

    public void synPaypalAddress(com.velsatia.protoapi.cashdesk.SynPaypalAddressReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getSynPaypalAddressMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSupportAmount(com.velsatia.protoapi.cashdesk.GetSupportAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetSupportAmountMethod(), getCallOptions()), request, responseObserver);
    }

    public void editPaypalOrder(com.velsatia.protoapi.cashdesk.EditPaypalOrderReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getEditPaypalOrderMethod(), getCallOptions()), request, responseObserver);
    }

    public void payConfirm(com.velsatia.protoapi.cashdesk.PayConfirmReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PayConfirmFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getPayConfirmMethod(), getCallOptions()), request, responseObserver);
    }

    public void prePay(com.velsatia.protoapi.cashdesk.PrePayReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PrePayFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getPrePayMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPaypalExpressCountryList(com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetPaypalExpressCountryListMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPayAmount(com.velsatia.protoapi.cashdesk.GetPayAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetPayAmountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sends a GetFrontPayMethodReq; the reply type is the same as for getPaymentMethods.
     */
    public void getFrontPayMethods(com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetFrontPayMethodsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits for the single reply and returns it to the caller.
   */
  public static final class CashDeskBlockingStub extends io.grpc.stub.AbstractBlockingStub<CashDeskBlockingStub> {
    private CashDeskBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Channel and options are kept by AbstractBlockingStub and read back through getChannel and
      // getCallOptions.
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub with the given options, as used by the with-methods inherited
     * from the base class.
     */
    @java.lang.Override
    public CashDeskBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new CashDeskBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall waits for the reply and returns it. A non-OK status is thrown as
     * StatusRuntimeException rather than returned, so callers should catch that exception to
     * handle errors.
     */
    public com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp getPaymentMethods(com.velsatia.protoapi.cashdesk.GetPayMethodReq request) {
      return blockingUnaryCall(
          getChannel(), getGetPaymentMethodsMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp calculateInstallment(com.velsatia.protoapi.cashdesk.CalculateInstallmentReq request) {
      return blockingUnaryCall(
          getChannel(), getCalculateInstallmentMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until the pay reply arrives or the call fails, for example once a deadline set on the
     * stub expires.
     */
    public com.velsatia.protoapi.cashdesk.PayReqFakeResp pay(com.velsatia.protoapi.cashdesk.PayReq request) {
      return blockingUnaryCall(
          getChannel(), getPayMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp getPaypalExpress(com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request) {
      return blockingUnaryCall(
          getChannel(), getGetPaypalExpressMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp queryPayStatus(com.velsatia.protoapi.cashdesk.QueryPayStatusReq request) {
      return blockingUnaryCall(
          getChannel(), getQueryPayStatusMethod(), getCallOptions(), request);
    }

    /**
     * Same types as queryPayStatus but a different method path, so the two calls reach different
     * server methods.
     */
    public com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp queryPayResultStatus(com.velsatia.protoapi.cashdesk.QueryPayStatusReq request) {
      return blockingUnaryCall(
          getChannel(), getQueryPayResultStatusMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp paypalCreate(com.velsatia.protoapi.cashdesk.PaypalCreateReq request) {
      return blockingUnaryCall(
          getChannel(), getPaypalCreateMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp synPaypalAddress(com.velsatia.protoapi.cashdesk.SynPaypalAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getSynPaypalAddressMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp getSupportAmount(com.velsatia.protoapi.cashdesk.GetSupportAmountReq request) {
      return blockingUnaryCall(
          getChannel(), getGetSupportAmountMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp editPaypalOrder(com.velsatia.protoapi.cashdesk.EditPaypalOrderReq request) {
      return blockingUnaryCall(
          getChannel(), getEditPaypalOrderMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.PayConfirmFakeResp payConfirm(com.velsatia.protoapi.cashdesk.PayConfirmReq request) {
      return blockingUnaryCall(
          getChannel(), getPayConfirmMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.PrePayFakeResp prePay(com.velsatia.protoapi.cashdesk.PrePayReq request) {
      return blockingUnaryCall(
          getChannel(), getPrePayMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp getPaypalExpressCountryList(com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request) {
      return blockingUnaryCall(
          getChannel(), getGetPaypalExpressCountryListMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp getPayAmount(com.velsatia.protoapi.cashdesk.GetPayAmountReq request) {
      return blockingUnaryCall(
          getChannel(), getGetPayAmountMethod(), getCallOptions(), request);
    }

    /**
     * Returns GetPayMethodFakeResp, the same reply type as getPaymentMethods.
     */
    public com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp getFrontPayMethods(com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq request) {
      return blockingUnaryCall(
          getChannel(), getGetFrontPayMethodsMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method returns a Guava ListenableFuture for the single reply.
   */
  public static final class CashDeskFutureStub extends io.grpc.stub.AbstractFutureStub<CashDeskFutureStub> {
    private CashDeskFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Channel and options are held by AbstractFutureStub.
      super(channel, callOptions);
    }

    /**
     * Returns a new future stub with the given options; the receiving stub keeps its own options.
     */
    @java.lang.Override
    public CashDeskFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new CashDeskFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall returns immediately. The future completes with the reply or fails with a
     * StatusRuntimeException, and cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getPaymentMethods(
        com.velsatia.protoapi.cashdesk.GetPayMethodReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetPaymentMethodsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp> calculateInstallment(
        com.velsatia.protoapi.cashdesk.CalculateInstallmentReq request) {
      return futureUnaryCall(
          getChannel().newCall(getCalculateInstallmentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.PayReqFakeResp> pay(
        com.velsatia.protoapi.cashdesk.PayReq request) {
      // The returned future completes once, with either the PayReqFakeResp or the error.
      return futureUnaryCall(
          getChannel().newCall(getPayMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp> getPaypalExpress(
        com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetPaypalExpressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> queryPayStatus(
        com.velsatia.protoapi.cashdesk.QueryPayStatusReq request) {
      return futureUnaryCall(
          getChannel().newCall(getQueryPayStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp> queryPayResultStatus(
        com.velsatia.protoapi.cashdesk.QueryPayStatusReq request) {
      return futureUnaryCall(
          getChannel().newCall(getQueryPayResultStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp> paypalCreate(
        com.velsatia.protoapi.cashdesk.PaypalCreateReq request) {
      return futureUnaryCall(
          getChannel().newCall(getPaypalCreateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp> synPaypalAddress(
        com.velsatia.protoapi.cashdesk.SynPaypalAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getSynPaypalAddressMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp> getSupportAmount(
        com.velsatia.protoapi.cashdesk.GetSupportAmountReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetSupportAmountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp> editPaypalOrder(
        com.velsatia.protoapi.cashdesk.EditPaypalOrderReq request) {
      return futureUnaryCall(
          getChannel().newCall(getEditPaypalOrderMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.PayConfirmFakeResp> payConfirm(
        com.velsatia.protoapi.cashdesk.PayConfirmReq request) {
      return futureUnaryCall(
          getChannel().newCall(getPayConfirmMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.PrePayFakeResp> prePay(
        com.velsatia.protoapi.cashdesk.PrePayReq request) {
      return futureUnaryCall(
          getChannel().newCall(getPrePayMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp> getPaypalExpressCountryList(
        com.velsatia.protoapi.cashdesk.GetPaypalExpressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetPaypalExpressCountryListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp> getPayAmount(
        com.velsatia.protoapi.cashdesk.GetPayAmountReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetPayAmountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp> getFrontPayMethods(
        com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq request) {
      // Last future method. As with every unary call here, one request produces at most one reply.
      return futureUnaryCall(
          getChannel().newCall(getGetFrontPayMethodsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids used only inside this class, to choose the branch in MethodHandlers.invoke. They must be
   * distinct, since a switch cannot compile with duplicate case labels, and each id passed in
   * bindService needs a matching case.
   */
  private static final int METHODID_GET_PAYMENT_METHODS = 0;
  private static final int METHODID_CALCULATE_INSTALLMENT = 1;
  /**
   * Example: bindService gives the pay handler id 2, so invoke's case for 2 casts the request to
   * PayReq and calls serviceImpl.pay.
   */
  private static final int METHODID_PAY = 2;
  private static final int METHODID_GET_PAYPAL_EXPRESS = 3;
  private static final int METHODID_QUERY_PAY_STATUS = 4;
  /**
   * Id 5 versus id 4: the types are the same, so only these numbers separate queryPayResultStatus
   * from queryPayStatus on the server.
   */
  private static final int METHODID_QUERY_PAY_RESULT_STATUS = 5;
  private static final int METHODID_PAYPAL_CREATE = 6;
  private static final int METHODID_SYN_PAYPAL_ADDRESS = 7;
  private static final int METHODID_GET_SUPPORT_AMOUNT = 8;
  private static final int METHODID_EDIT_PAYPAL_ORDER = 9;
  private static final int METHODID_PAY_CONFIRM = 10;
  private static final int METHODID_PRE_PAY = 11;
  private static final int METHODID_GET_PAYPAL_EXPRESS_COUNTRY_LIST = 12;
  private static final int METHODID_GET_PAY_AMOUNT = 13;
  /**
   * Fifteen ids, 0 through 14, one per RPC and in the same order as the descriptor getters.
   */
  private static final int METHODID_GET_FRONT_PAY_METHODS = 14;

  /**
   * One instance per bound method, holding the service object and an id; gRPC's server call
   * handlers pass it each request. It implements all four handler interfaces, but bindService
   * wraps each one in asyncUnaryCall, so only the unary invoke is called through that binding.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The object whose overridable methods receive the requests; the bindService that creates each
     * handler passes this.
     */
    private final CashDeskImplBase serviceImpl;
    /**
     * Chosen from the METHODID constants; it selects the switch branch in both invoke methods.
     */
    private final int methodId;

    /**
     * Stores both values without checking them. An id without a case is detected only when invoke
     * runs.
     */
    public MethodHandlers(CashDeskImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary dispatch. The casts are unchecked but hold, because bindService pairs each id with the
     * descriptor whose marshallers produce that request type. Swapping ids in bindService would
     * instead fail with ClassCastException at runtime.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // Id 0 routes to getPaymentMethods.
        case METHODID_GET_PAYMENT_METHODS:
          serviceImpl.getPaymentMethods((com.velsatia.protoapi.cashdesk.GetPayMethodReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp>) responseObserver);
          break;
        case METHODID_CALCULATE_INSTALLMENT:
          serviceImpl.calculateInstallment((com.velsatia.protoapi.cashdesk.CalculateInstallmentReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp>) responseObserver);
          break;
        case METHODID_PAY:
          serviceImpl.pay((com.velsatia.protoapi.cashdesk.PayReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PayReqFakeResp>) responseObserver);
          break;
        case METHODID_GET_PAYPAL_EXPRESS:
          serviceImpl.getPaypalExpress((com.velsatia.protoapi.cashdesk.GetPaypalExpressReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPaypalExpressReqFakeResp>) responseObserver);
          break;
        case METHODID_QUERY_PAY_STATUS:
          serviceImpl.queryPayStatus((com.velsatia.protoapi.cashdesk.QueryPayStatusReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp>) responseObserver);
          break;
        // Ids 4 and 5 carry the same types, so a swapped pairing in bindService would not raise
        // ClassCastException; it would route calls to the wrong override without any error.
        case METHODID_QUERY_PAY_RESULT_STATUS:
          serviceImpl.queryPayResultStatus((com.velsatia.protoapi.cashdesk.QueryPayStatusReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp>) responseObserver);
          break;
        case METHODID_PAYPAL_CREATE:
          serviceImpl.paypalCreate((com.velsatia.protoapi.cashdesk.PaypalCreateReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PaypalCreateFakeResp>) responseObserver);
          break;
        case METHODID_SYN_PAYPAL_ADDRESS:
          serviceImpl.synPaypalAddress((com.velsatia.protoapi.cashdesk.SynPaypalAddressReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.SynPaypalAddressFakeResp>) responseObserver);
          break;
        case METHODID_GET_SUPPORT_AMOUNT:
          serviceImpl.getSupportAmount((com.velsatia.protoapi.cashdesk.GetSupportAmountReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetSupportAmountFakeResp>) responseObserver);
          break;
        case METHODID_EDIT_PAYPAL_ORDER:
          serviceImpl.editPaypalOrder((com.velsatia.protoapi.cashdesk.EditPaypalOrderReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.EditPaypalOrderFakeResp>) responseObserver);
          break;
        case METHODID_PAY_CONFIRM:
          serviceImpl.payConfirm((com.velsatia.protoapi.cashdesk.PayConfirmReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PayConfirmFakeResp>) responseObserver);
          break;
        case METHODID_PRE_PAY:
          serviceImpl.prePay((com.velsatia.protoapi.cashdesk.PrePayReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.PrePayFakeResp>) responseObserver);
          break;
        // Request cast to GetPaypalExpressReq, the same type as in the id 3 branch, but the
        // observer is typed for GetPaypalExpressCountryFakeResp.
        case METHODID_GET_PAYPAL_EXPRESS_COUNTRY_LIST:
          serviceImpl.getPaypalExpressCountryList((com.velsatia.protoapi.cashdesk.GetPaypalExpressReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPaypalExpressCountryFakeResp>) responseObserver);
          break;
        case METHODID_GET_PAY_AMOUNT:
          serviceImpl.getPayAmount((com.velsatia.protoapi.cashdesk.GetPayAmountReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp>) responseObserver);
          break;
        case METHODID_GET_FRONT_PAY_METHODS:
          serviceImpl.getFrontPayMethods((com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp>) responseObserver);
          break;
        // Reached only for an id with no case, such as a new constant used in bindService without
        // a branch added here.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming form, which takes only the response observer and returns an observer for incoming
     * requests. This service has no streaming methods, so the switch has only a default, and any
     * id that reaches it throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor listing all fifteen methods. It is null until getServiceDescriptor
   * first runs, and it uses the same volatile publication pattern as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once under the class lock and returns the cached instance after
   * that. Building it also forces every method descriptor to be built.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read on the fast path, as in the method getters.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same lock as the method getters. The addMethod calls below re-enter it through those
      // getters without deadlock because the monitor is reentrant.
      synchronized (CashDeskGrpc.class) {
        // Re-checked under the lock, so two threads arriving together build the descriptor only
        // once.
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor's builder checks that each method's service part equals SERVICE_NAME
          // and that no full name appears twice, so a mismatched literal in a getter fails here.
          // The list has to match the methods that bindService adds.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetPaymentMethodsMethod())
              .addMethod(getCalculateInstallmentMethod())
              .addMethod(getPayMethod())
              .addMethod(getGetPaypalExpressMethod())
              .addMethod(getQueryPayStatusMethod())
              .addMethod(getQueryPayResultStatusMethod())
              .addMethod(getPaypalCreateMethod())
              .addMethod(getSynPaypalAddressMethod())
              .addMethod(getGetSupportAmountMethod())
              .addMethod(getEditPaypalOrderMethod())
              .addMethod(getPayConfirmMethod())
              .addMethod(getPrePayMethod())
              .addMethod(getGetPaypalExpressCountryListMethod())
              .addMethod(getGetPayAmountMethod())
              .addMethod(getGetFrontPayMethodsMethod())
              .build();
        }
      }
    }
    // The same instance is returned on every call after the first.
    return result;
  }
}
