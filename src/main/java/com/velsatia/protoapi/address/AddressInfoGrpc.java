/*
 * Describes a unary-only gRPC service named address.AddressInfo with thirteen methods, and
 * provides both the client stubs that call it and the server base class that serves it. Each
 * method has a MethodDescriptor that is built on first use and cached in a volatile static field
 * behind double-checked locking. Every other part of the class fetches descriptors through those
 * getters, so clients, the server and the service descriptor share one instance per method.
 * getServiceDescriptor collects all thirteen; AddressInfoImplBase.bindService pairs each with a
 * MethodHandlers keyed by a METHODID constant, whose invoke switches on that id to reach the
 * matching service method. On the client side, newStub, newBlockingStub and newFutureStub wrap a
 * Channel in stubs that send the same requests as callbacks, blocking calls or ListenableFutures.
 */
package com.velsatia.protoapi.address;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holder for descriptors, stub factories and the server base; it has no instance state, and every
 * cached descriptor lives in a static field guarded by the monitor of this class object.
 */
public final class AddressInfoGrpc {

  /**
   * The private constructor keeps callers from creating instances, since everything here is
   * reached statically or through the nested types.
   */
  private AddressInfoGrpc() {}

  /**
   * Service name used by the RpcMethod annotations and by getServiceDescriptor; the descriptor
   * getters pass the same text as a literal to generateFullMethodName, so the constant and those
   * literals must stay equal or the service descriptor will list method names under a different
   * service.
   */
  public static final String SERVICE_NAME = "address.AddressInfo";

  /**
   * Cached addAddress descriptor, null until getAddAddressMethod first runs and then never
   * replaced; volatile so a thread that sees it non-null also sees the fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<AddAddressReq,
      AddAddressFakeResp> getAddAddressMethod;

  /**
   * The annotation records the same full name the builder below produces,
   * "address.AddressInfo/addAddress", along with the request and response classes and the UNARY
   * call type, so tools that read annotations agree with the runtime descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "addAddress",
      requestType = AddAddressReq.class,
      responseType = AddAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<AddAddressReq,
      AddAddressFakeResp> getAddAddressMethod() {
    // A local copy means the volatile field is read only once on the fast path, where the
    // descriptor already exists.
    io.grpc.MethodDescriptor<AddAddressReq, AddAddressFakeResp> getAddAddressMethod;
    // First check without the lock: once the descriptor exists, callers return it without ever
    // synchronizing.
    if ((getAddAddressMethod = AddressInfoGrpc.getAddAddressMethod) == null) {
      // All descriptor getters and getServiceDescriptor lock the same class monitor, so at most
      // one of them builds at a time.
      synchronized (AddressInfoGrpc.class) {
        // Second check under the lock: another thread may have built the descriptor while this one
        // waited, and building again would replace the shared instance.
        if ((getAddAddressMethod = AddressInfoGrpc.getAddAddressMethod) == null) {
          // Builds the descriptor and stores it in both the field and the local in one chained
          // assignment. It is marked UNARY (one request, one response) and sampled to local
          // tracing. Its marshallers come from ProtoLiteUtils, which use the default instances as
          // prototypes to parse incoming bytes into AddAddressReq and AddAddressFakeResp.
          AddressInfoGrpc.getAddAddressMethod = getAddAddressMethod = 
              io.grpc.MethodDescriptor.<AddAddressReq, AddAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "addAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddAddressFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the local rather than rereading the field, which keeps the result the one value
     // this call saw or built.
     return getAddAddressMethod;
  }

  /**
   * Cached deleteAddress descriptor; like every descriptor field here it is null only until its
   * getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<DeleteAddressReq,
      DeleteAddressFakeResp> getDeleteAddressMethod;

  /**
   * Full name recorded here and built below is "address.AddressInfo/deleteAddress".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "deleteAddress",
      requestType = DeleteAddressReq.class,
      responseType = DeleteAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<DeleteAddressReq,
      DeleteAddressFakeResp> getDeleteAddressMethod() {
    io.grpc.MethodDescriptor<DeleteAddressReq, DeleteAddressFakeResp> getDeleteAddressMethod;
    // Fast path: a non-null field skips the lock entirely.
    if ((getDeleteAddressMethod = AddressInfoGrpc.getDeleteAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        // Recheck under the lock so a concurrent first caller's descriptor is reused instead of
        // overwritten.
        if ((getDeleteAddressMethod = AddressInfoGrpc.getDeleteAddressMethod) == null) {
          // Same construction as the other getters, with DeleteAddressReq and
          // DeleteAddressFakeResp default instances as the marshaller prototypes.
          AddressInfoGrpc.getDeleteAddressMethod = getDeleteAddressMethod = 
              io.grpc.MethodDescriptor.<DeleteAddressReq, DeleteAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "deleteAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteAddressFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Callers always get the one cached instance, so descriptors can be compared by identity.
     return getDeleteAddressMethod;
  }

  /**
   * Cached editAddress descriptor, filled on first use of getEditAddressMethod.
   */
  private static volatile io.grpc.MethodDescriptor<EditAddressReq,
      EditAddressFakeResp> getEditAddressMethod;

  /**
   * Full method name here is "address.AddressInfo/editAddress".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "editAddress",
      requestType = EditAddressReq.class,
      responseType = EditAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<EditAddressReq,
      EditAddressFakeResp> getEditAddressMethod() {
    io.grpc.MethodDescriptor<EditAddressReq, EditAddressFakeResp> getEditAddressMethod;
    // Unlocked read; only the first callers ever reach the synchronized block.
    if ((getEditAddressMethod = AddressInfoGrpc.getEditAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getEditAddressMethod = AddressInfoGrpc.getEditAddressMethod) == null) {
          // Builds the editAddress descriptor with EditAddressReq and EditAddressFakeResp
          // marshallers and publishes it through the volatile field.
          AddressInfoGrpc.getEditAddressMethod = getEditAddressMethod = 
              io.grpc.MethodDescriptor.<EditAddressReq, EditAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "editAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EditAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EditAddressFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the descriptor that the stubs and bindService all share.
     return getEditAddressMethod;
  }

  /**
   * Cached descriptor for getAddressDetail; its field name doubles the "get" prefix because the
   * method name itself starts with "get".
   */
  private static volatile io.grpc.MethodDescriptor<GetAddressDetailReq,
      GetAddressDetailFakeResp> getGetAddressDetailMethod;

  /**
   * Full method name here is "address.AddressInfo/getAddressDetail".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getAddressDetail",
      requestType = GetAddressDetailReq.class,
      responseType = GetAddressDetailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetAddressDetailReq,
      GetAddressDetailFakeResp> getGetAddressDetailMethod() {
    io.grpc.MethodDescriptor<GetAddressDetailReq, GetAddressDetailFakeResp> getGetAddressDetailMethod;
    // Lock-free check for the common case after the first call.
    if ((getGetAddressDetailMethod = AddressInfoGrpc.getGetAddressDetailMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetAddressDetailMethod = AddressInfoGrpc.getGetAddressDetailMethod) == null) {
          // Creates the getAddressDetail descriptor with GetAddressDetailReq and
          // GetAddressDetailFakeResp prototypes for parsing.
          AddressInfoGrpc.getGetAddressDetailMethod = getGetAddressDetailMethod = 
              io.grpc.MethodDescriptor.<GetAddressDetailReq, GetAddressDetailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getAddressDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressDetailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressDetailFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the cached or freshly built descriptor.
     return getGetAddressDetailMethod;
  }

  /**
   * Cached descriptor for getAddressListForAddressBook, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<GetAddressListForAddressBookReq,
      GetAddressListForAddressBookFakeResp> getGetAddressListForAddressBookMethod;

  /**
   * Full method name here is "address.AddressInfo/getAddressListForAddressBook".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getAddressListForAddressBook",
      requestType = GetAddressListForAddressBookReq.class,
      responseType = GetAddressListForAddressBookFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetAddressListForAddressBookReq,
      GetAddressListForAddressBookFakeResp> getGetAddressListForAddressBookMethod() {
    io.grpc.MethodDescriptor<GetAddressListForAddressBookReq, GetAddressListForAddressBookFakeResp> getGetAddressListForAddressBookMethod;
    // Same double-checked pattern: read once, lock only if still null.
    if ((getGetAddressListForAddressBookMethod = AddressInfoGrpc.getGetAddressListForAddressBookMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetAddressListForAddressBookMethod = AddressInfoGrpc.getGetAddressListForAddressBookMethod) == null) {
          // Builds the descriptor whose marshallers parse GetAddressListForAddressBookReq requests
          // and GetAddressListForAddressBookFakeResp responses.
          AddressInfoGrpc.getGetAddressListForAddressBookMethod = getGetAddressListForAddressBookMethod = 
              io.grpc.MethodDescriptor.<GetAddressListForAddressBookReq, GetAddressListForAddressBookFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getAddressListForAddressBook"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressListForAddressBookReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetAddressListForAddressBookFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the shared descriptor instance.
     return getGetAddressListForAddressBookMethod;
  }

  /**
   * Cached descriptor for getBillingAddressDetail.
   */
  private static volatile io.grpc.MethodDescriptor<GetBillingAddressDetailReq,
      GetBillingAddressDetailFakeResp> getGetBillingAddressDetailMethod;

  /**
   * Full method name here is "address.AddressInfo/getBillingAddressDetail".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getBillingAddressDetail",
      requestType = GetBillingAddressDetailReq.class,
      responseType = GetBillingAddressDetailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetBillingAddressDetailReq,
      GetBillingAddressDetailFakeResp> getGetBillingAddressDetailMethod() {
    io.grpc.MethodDescriptor<GetBillingAddressDetailReq, GetBillingAddressDetailFakeResp> getGetBillingAddressDetailMethod;
    // Unsynchronized read of the volatile field.
    if ((getGetBillingAddressDetailMethod = AddressInfoGrpc.getGetBillingAddressDetailMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetBillingAddressDetailMethod = AddressInfoGrpc.getGetBillingAddressDetailMethod) == null) {
          // Builds the descriptor with GetBillingAddressDetailReq and
          // GetBillingAddressDetailFakeResp marshallers.
          AddressInfoGrpc.getGetBillingAddressDetailMethod = getGetBillingAddressDetailMethod = 
              io.grpc.MethodDescriptor.<GetBillingAddressDetailReq, GetBillingAddressDetailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getBillingAddressDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBillingAddressDetailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBillingAddressDetailFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the cached descriptor.
     return getGetBillingAddressDetailMethod;
  }

  /**
   * Cached descriptor for getCountryCascadeInfo.
   */
  private static volatile io.grpc.MethodDescriptor<GetCountryCascadeInfoReq,
      GetCountryCascadeInfoFakeResp> getGetCountryCascadeInfoMethod;

  /**
   * Full method name here is "address.AddressInfo/getCountryCascadeInfo".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getCountryCascadeInfo",
      requestType = GetCountryCascadeInfoReq.class,
      responseType = GetCountryCascadeInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetCountryCascadeInfoReq,
      GetCountryCascadeInfoFakeResp> getGetCountryCascadeInfoMethod() {
    io.grpc.MethodDescriptor<GetCountryCascadeInfoReq, GetCountryCascadeInfoFakeResp> getGetCountryCascadeInfoMethod;
    // Fast-path check before taking the class lock.
    if ((getGetCountryCascadeInfoMethod = AddressInfoGrpc.getGetCountryCascadeInfoMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetCountryCascadeInfoMethod = AddressInfoGrpc.getGetCountryCascadeInfoMethod) == null) {
          // Builds the descriptor with GetCountryCascadeInfoReq and GetCountryCascadeInfoFakeResp
          // prototypes.
          AddressInfoGrpc.getGetCountryCascadeInfoMethod = getGetCountryCascadeInfoMethod = 
              io.grpc.MethodDescriptor.<GetCountryCascadeInfoReq, GetCountryCascadeInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getCountryCascadeInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCountryCascadeInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCountryCascadeInfoFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the shared descriptor.
     return getGetCountryCascadeInfoMethod;
  }

  /**
   * Cached descriptor for getOrderAddressModifyPreview; unlike most methods here, its request type
   * GetOrderAddressReq and response type GetOrderAddressModifyFakeResp do not repeat the method
   * name.
   */
  private static volatile io.grpc.MethodDescriptor<GetOrderAddressReq,
      GetOrderAddressModifyFakeResp> getGetOrderAddressModifyPreviewMethod;

  /**
   * Full method name here is "address.AddressInfo/getOrderAddressModifyPreview"; the wire name
   * comes from this string, not from the class names.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getOrderAddressModifyPreview",
      requestType = GetOrderAddressReq.class,
      responseType = GetOrderAddressModifyFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetOrderAddressReq,
      GetOrderAddressModifyFakeResp> getGetOrderAddressModifyPreviewMethod() {
    io.grpc.MethodDescriptor<GetOrderAddressReq, GetOrderAddressModifyFakeResp> getGetOrderAddressModifyPreviewMethod;
    // Read once; lock only while still unbuilt.
    if ((getGetOrderAddressModifyPreviewMethod = AddressInfoGrpc.getGetOrderAddressModifyPreviewMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetOrderAddressModifyPreviewMethod = AddressInfoGrpc.getGetOrderAddressModifyPreviewMethod) == null) {
          // Builds the descriptor with GetOrderAddressReq as the request prototype and
          // GetOrderAddressModifyFakeResp as the response prototype.
          AddressInfoGrpc.getGetOrderAddressModifyPreviewMethod = getGetOrderAddressModifyPreviewMethod = 
              io.grpc.MethodDescriptor.<GetOrderAddressReq, GetOrderAddressModifyFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getOrderAddressModifyPreview"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetOrderAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetOrderAddressModifyFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the cached descriptor.
     return getGetOrderAddressModifyPreviewMethod;
  }

  /**
   * Cached descriptor for getShippingAddressListForCheckout, which is registered first in both the
   * service descriptor and bindService.
   */
  private static volatile io.grpc.MethodDescriptor<GetShippingAddressListForCheckoutReq,
      GetShippingAddressListForCheckoutFakeResp> getGetShippingAddressListForCheckoutMethod;

  /**
   * Full method name here is "address.AddressInfo/getShippingAddressListForCheckout".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getShippingAddressListForCheckout",
      requestType = GetShippingAddressListForCheckoutReq.class,
      responseType = GetShippingAddressListForCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetShippingAddressListForCheckoutReq,
      GetShippingAddressListForCheckoutFakeResp> getGetShippingAddressListForCheckoutMethod() {
    io.grpc.MethodDescriptor<GetShippingAddressListForCheckoutReq, GetShippingAddressListForCheckoutFakeResp> getGetShippingAddressListForCheckoutMethod;
    // Lock-free check on the volatile field.
    if ((getGetShippingAddressListForCheckoutMethod = AddressInfoGrpc.getGetShippingAddressListForCheckoutMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getGetShippingAddressListForCheckoutMethod = AddressInfoGrpc.getGetShippingAddressListForCheckoutMethod) == null) {
          // Builds the descriptor with GetShippingAddressListForCheckoutReq and
          // GetShippingAddressListForCheckoutFakeResp marshallers.
          AddressInfoGrpc.getGetShippingAddressListForCheckoutMethod = getGetShippingAddressListForCheckoutMethod = 
              io.grpc.MethodDescriptor.<GetShippingAddressListForCheckoutReq, GetShippingAddressListForCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "getShippingAddressListForCheckout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetShippingAddressListForCheckoutReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetShippingAddressListForCheckoutFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the shared descriptor.
     return getGetShippingAddressListForCheckoutMethod;
  }

  /**
   * Cached descriptor for modifyBillingAddressOnlyOrder; its request type is
   * ModifyBillingAddressWithOrderReq, the same message that modifyBillingAddressWithOrder and
   * modifyOrderAddress take, so the full method name alone decides which of the three a message
   * reaches.
   */
  private static volatile io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressOnlyOrderFakeResp> getModifyBillingAddressOnlyOrderMethod;

  /**
   * Full method name here is "address.AddressInfo/modifyBillingAddressOnlyOrder", paired with a
   * response type of its own.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyBillingAddressOnlyOrder",
      requestType = ModifyBillingAddressWithOrderReq.class,
      responseType = ModifyBillingAddressOnlyOrderFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressOnlyOrderFakeResp> getModifyBillingAddressOnlyOrderMethod() {
    io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq, ModifyBillingAddressOnlyOrderFakeResp> getModifyBillingAddressOnlyOrderMethod;
    // Unlocked first check.
    if ((getModifyBillingAddressOnlyOrderMethod = AddressInfoGrpc.getModifyBillingAddressOnlyOrderMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getModifyBillingAddressOnlyOrderMethod = AddressInfoGrpc.getModifyBillingAddressOnlyOrderMethod) == null) {
          // Builds the descriptor whose request marshaller parses ModifyBillingAddressWithOrderReq
          // and whose response marshaller parses ModifyBillingAddressOnlyOrderFakeResp.
          AddressInfoGrpc.getModifyBillingAddressOnlyOrderMethod = getModifyBillingAddressOnlyOrderMethod = 
              io.grpc.MethodDescriptor.<ModifyBillingAddressWithOrderReq, ModifyBillingAddressOnlyOrderFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "modifyBillingAddressOnlyOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressOnlyOrderFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the cached descriptor.
     return getModifyBillingAddressOnlyOrderMethod;
  }

  /**
   * Cached descriptor for modifyBillingAddressWithOrder, one of three methods sharing the
   * ModifyBillingAddressWithOrderReq request type.
   */
  private static volatile io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressWithOrderFakeResp> getModifyBillingAddressWithOrderMethod;

  /**
   * Full method name here is "address.AddressInfo/modifyBillingAddressWithOrder".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyBillingAddressWithOrder",
      requestType = ModifyBillingAddressWithOrderReq.class,
      responseType = ModifyBillingAddressWithOrderFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyBillingAddressWithOrderFakeResp> getModifyBillingAddressWithOrderMethod() {
    io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq, ModifyBillingAddressWithOrderFakeResp> getModifyBillingAddressWithOrderMethod;
    // Fast path without synchronization.
    if ((getModifyBillingAddressWithOrderMethod = AddressInfoGrpc.getModifyBillingAddressWithOrderMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getModifyBillingAddressWithOrderMethod = AddressInfoGrpc.getModifyBillingAddressWithOrderMethod) == null) {
          // Builds the descriptor with ModifyBillingAddressWithOrderReq and
          // ModifyBillingAddressWithOrderFakeResp prototypes.
          AddressInfoGrpc.getModifyBillingAddressWithOrderMethod = getModifyBillingAddressWithOrderMethod = 
              io.grpc.MethodDescriptor.<ModifyBillingAddressWithOrderReq, ModifyBillingAddressWithOrderFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "modifyBillingAddressWithOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the shared descriptor.
     return getModifyBillingAddressWithOrderMethod;
  }

  /**
   * Cached descriptor for modifyOrderAddress, the third method that takes
   * ModifyBillingAddressWithOrderReq as its request.
   */
  private static volatile io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyOrderAddressFakeResp> getModifyOrderAddressMethod;

  /**
   * Full method name here is "address.AddressInfo/modifyOrderAddress".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyOrderAddress",
      requestType = ModifyBillingAddressWithOrderReq.class,
      responseType = ModifyOrderAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq,
      ModifyOrderAddressFakeResp> getModifyOrderAddressMethod() {
    io.grpc.MethodDescriptor<ModifyBillingAddressWithOrderReq, ModifyOrderAddressFakeResp> getModifyOrderAddressMethod;
    // Read once; enter the lock only if the descriptor is missing.
    if ((getModifyOrderAddressMethod = AddressInfoGrpc.getModifyOrderAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getModifyOrderAddressMethod = AddressInfoGrpc.getModifyOrderAddressMethod) == null) {
          // Builds the descriptor with ModifyBillingAddressWithOrderReq for requests and
          // ModifyOrderAddressFakeResp for responses.
          AddressInfoGrpc.getModifyOrderAddressMethod = getModifyOrderAddressMethod = 
              io.grpc.MethodDescriptor.<ModifyBillingAddressWithOrderReq, ModifyOrderAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "modifyOrderAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyBillingAddressWithOrderReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ModifyOrderAddressFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the cached descriptor.
     return getModifyOrderAddressMethod;
  }

  /**
   * Cached descriptor for queryAddress.
   */
  private static volatile io.grpc.MethodDescriptor<QueryAddressReq,
      QueryAddressFakeResp> getQueryAddressMethod;

  /**
   * Full method name here is "address.AddressInfo/queryAddress".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "queryAddress",
      requestType = QueryAddressReq.class,
      responseType = QueryAddressFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QueryAddressReq,
      QueryAddressFakeResp> getQueryAddressMethod() {
    io.grpc.MethodDescriptor<QueryAddressReq, QueryAddressFakeResp> getQueryAddressMethod;
    // Lock-free check on the cached value.
    if ((getQueryAddressMethod = AddressInfoGrpc.getQueryAddressMethod) == null) {
      synchronized (AddressInfoGrpc.class) {
        if ((getQueryAddressMethod = AddressInfoGrpc.getQueryAddressMethod) == null) {
          // Builds the descriptor with QueryAddressReq and QueryAddressFakeResp marshallers.
          AddressInfoGrpc.getQueryAddressMethod = getQueryAddressMethod = 
              io.grpc.MethodDescriptor.<QueryAddressReq, QueryAddressFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "address.AddressInfo", "queryAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  QueryAddressReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  QueryAddressFakeResp.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the shared descriptor.
     return getQueryAddressMethod;
  }

  /**
   * Cached service descriptor listing all thirteen methods; volatile for the same safe-publication
   * reason as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the one ServiceDescriptor for address.AddressInfo, built on first call with the same
   * double-checked locking as the method getters; bindService depends on it to declare which
   * methods the server must bind.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single read of the volatile field; after the first build every caller returns here without
    // locking.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AddressInfoGrpc.class) {
        // Reread under the lock because another thread may have finished the build while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // Calls each method getter while already holding the class monitor; that monitor is
          // reentrant, so a getter that still has to build its own descriptor simply locks again
          // without deadlock. The methods are added in the order of the METHODID constants, 0
          // through 12, and the builder takes them by name, so the order has no effect on lookups.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetShippingAddressListForCheckoutMethod())
              .addMethod(getGetAddressListForAddressBookMethod())
              .addMethod(getGetAddressDetailMethod())
              .addMethod(getAddAddressMethod())
              .addMethod(getEditAddressMethod())
              .addMethod(getGetCountryCascadeInfoMethod())
              .addMethod(getGetBillingAddressDetailMethod())
              .addMethod(getModifyBillingAddressWithOrderMethod())
              .addMethod(getModifyBillingAddressOnlyOrderMethod())
              .addMethod(getDeleteAddressMethod())
              .addMethod(getQueryAddressMethod())
              .addMethod(getGetOrderAddressModifyPreviewMethod())
              .addMethod(getModifyOrderAddressMethod())
              .build();
        }
      }
    }
    // Returns the descriptor this call read or built.
    return result;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AddressInfoStub newStub(io.grpc.Channel channel) {
    // The factory lets the library's stub base create the concrete AddressInfoStub type with
    // whatever channel and call options it is given.
    io.grpc.stub.AbstractStub.StubFactory<AddressInfoStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AddressInfoStub>() {
        @java.lang.Override
        public AddressInfoStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AddressInfoStub(channel, callOptions);
        }
      };
    // Hands the factory and channel to AbstractAsyncStub, which builds the first stub; this method
    // supplies no call options of its own, so any deadline or other option must be added later
    // through the stub's with-methods.
    return io.grpc.stub.AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AddressInfoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory that produces AddressInfoBlockingStub instances for the blocking stub base.
    io.grpc.stub.AbstractStub.StubFactory<AddressInfoBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AddressInfoBlockingStub>() {
        @java.lang.Override
        public AddressInfoBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AddressInfoBlockingStub(channel, callOptions);
        }
      };
    // Creates the blocking stub from the channel alone; every call made through it waits on the
    // calling thread.
    return io.grpc.stub.AbstractBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AddressInfoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory that produces AddressInfoFutureStub instances for the future stub base.
    io.grpc.stub.AbstractStub.StubFactory<AddressInfoFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AddressInfoFutureStub>() {
        @java.lang.Override
        public AddressInfoFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AddressInfoFutureStub(channel, callOptions);
        }
      };
    // Creates the future stub from the channel; its calls return at once with a future for the
    // single response.
    return io.grpc.stub.AbstractFutureStub.newStub(factory, channel);
  }

  /**
   * Server base: a service subclasses this and overrides the methods it supports. Each default
   * body replies with an UNIMPLEMENTED status for its method, so a request to a method that is not
   * overridden fails cleanly instead of hanging. bindService ties every method to the running
   * server.
   */
  public static abstract class AddressInfoImplBase implements io.grpc.BindableService {

    public void getShippingAddressListForCheckout(GetShippingAddressListForCheckoutReq request,
        io.grpc.stub.StreamObserver<GetShippingAddressListForCheckoutFakeResp> responseObserver) {
      // Reports UNIMPLEMENTED for getShippingAddressListForCheckout through the response observer;
      // the request is ignored.
      asyncUnimplementedUnaryCall(getGetShippingAddressListForCheckoutMethod(), responseObserver);
    }

    public void getAddressListForAddressBook(GetAddressListForAddressBookReq request,
        io.grpc.stub.StreamObserver<GetAddressListForAddressBookFakeResp> responseObserver) {
      // Default reply for getAddressListForAddressBook: an UNIMPLEMENTED status and no response
      // message.
      asyncUnimplementedUnaryCall(getGetAddressListForAddressBookMethod(), responseObserver);
    }

    public void getAddressDetail(GetAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetAddressDetailFakeResp> responseObserver) {
      // Until overridden, getAddressDetail answers every request with UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetAddressDetailMethod(), responseObserver);
    }

    public void addAddress(AddAddressReq request,
        io.grpc.stub.StreamObserver<AddAddressFakeResp> responseObserver) {
      // Default addAddress fails with UNIMPLEMENTED; an override must finish the call itself, with
      // onNext then onCompleted or with onError.
      asyncUnimplementedUnaryCall(getAddAddressMethod(), responseObserver);
    }

    public void editAddress(EditAddressReq request,
        io.grpc.stub.StreamObserver<EditAddressFakeResp> responseObserver) {
      // Default editAddress reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getEditAddressMethod(), responseObserver);
    }

    public void getCountryCascadeInfo(GetCountryCascadeInfoReq request,
        io.grpc.stub.StreamObserver<GetCountryCascadeInfoFakeResp> responseObserver) {
      // Default getCountryCascadeInfo reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetCountryCascadeInfoMethod(), responseObserver);
    }

    public void getBillingAddressDetail(GetBillingAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetBillingAddressDetailFakeResp> responseObserver) {
      // Default getBillingAddressDetail reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetBillingAddressDetailMethod(), responseObserver);
    }

    public void modifyBillingAddressWithOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressWithOrderFakeResp> responseObserver) {
      // Default modifyBillingAddressWithOrder reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getModifyBillingAddressWithOrderMethod(), responseObserver);
    }

    public void modifyBillingAddressOnlyOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressOnlyOrderFakeResp> responseObserver) {
      // Default modifyBillingAddressOnlyOrder reports UNIMPLEMENTED; it takes the same request
      // type as modifyBillingAddressWithOrder but is a separate method to override.
      asyncUnimplementedUnaryCall(getModifyBillingAddressOnlyOrderMethod(), responseObserver);
    }

    public void deleteAddress(DeleteAddressReq request,
        io.grpc.stub.StreamObserver<DeleteAddressFakeResp> responseObserver) {
      // Default deleteAddress reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getDeleteAddressMethod(), responseObserver);
    }

    public void queryAddress(QueryAddressReq request,
        io.grpc.stub.StreamObserver<QueryAddressFakeResp> responseObserver) {
      // Default queryAddress reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getQueryAddressMethod(), responseObserver);
    }

    public void getOrderAddressModifyPreview(GetOrderAddressReq request,
        io.grpc.stub.StreamObserver<GetOrderAddressModifyFakeResp> responseObserver) {
      // Default getOrderAddressModifyPreview reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetOrderAddressModifyPreviewMethod(), responseObserver);
    }

    public void modifyOrderAddress(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyOrderAddressFakeResp> responseObserver) {
      // Default modifyOrderAddress reports UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getModifyOrderAddressMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change how methods are registered; a server gets the definition
     * by passing the service object to its builder.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from the shared service descriptor and registers all thirteen methods, each as
      // asyncUnaryCall over a MethodHandlers that holds this service object and one METHODID. The
      // id must match the descriptor on the same addMethod: pairing getAddAddressMethod with
      // METHODID_EDIT_ADDRESS, for example, would cast an AddAddressReq to EditAddressReq in
      // MethodHandlers.invoke and fail with a ClassCastException. The builder also checks that the
      // methods bound match the descriptor's list.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetShippingAddressListForCheckoutMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetShippingAddressListForCheckoutReq,
                GetShippingAddressListForCheckoutFakeResp>(
                  this, METHODID_GET_SHIPPING_ADDRESS_LIST_FOR_CHECKOUT)))
          .addMethod(
            getGetAddressListForAddressBookMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetAddressListForAddressBookReq,
                GetAddressListForAddressBookFakeResp>(
                  this, METHODID_GET_ADDRESS_LIST_FOR_ADDRESS_BOOK)))
          .addMethod(
            getGetAddressDetailMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetAddressDetailReq,
                GetAddressDetailFakeResp>(
                  this, METHODID_GET_ADDRESS_DETAIL)))
          .addMethod(
            getAddAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                AddAddressReq,
                AddAddressFakeResp>(
                  this, METHODID_ADD_ADDRESS)))
          .addMethod(
            getEditAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                EditAddressReq,
                EditAddressFakeResp>(
                  this, METHODID_EDIT_ADDRESS)))
          .addMethod(
            getGetCountryCascadeInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetCountryCascadeInfoReq,
                GetCountryCascadeInfoFakeResp>(
                  this, METHODID_GET_COUNTRY_CASCADE_INFO)))
          .addMethod(
            getGetBillingAddressDetailMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetBillingAddressDetailReq,
                GetBillingAddressDetailFakeResp>(
                  this, METHODID_GET_BILLING_ADDRESS_DETAIL)))
          .addMethod(
            getModifyBillingAddressWithOrderMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ModifyBillingAddressWithOrderReq,
                ModifyBillingAddressWithOrderFakeResp>(
                  this, METHODID_MODIFY_BILLING_ADDRESS_WITH_ORDER)))
          .addMethod(
            getModifyBillingAddressOnlyOrderMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ModifyBillingAddressWithOrderReq,
                ModifyBillingAddressOnlyOrderFakeResp>(
                  this, METHODID_MODIFY_BILLING_ADDRESS_ONLY_ORDER)))
          .addMethod(
            getDeleteAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                DeleteAddressReq,
                DeleteAddressFakeResp>(
                  this, METHODID_DELETE_ADDRESS)))
          .addMethod(
            getQueryAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                QueryAddressReq,
                QueryAddressFakeResp>(
                  this, METHODID_QUERY_ADDRESS)))
          .addMethod(
            getGetOrderAddressModifyPreviewMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetOrderAddressReq,
                GetOrderAddressModifyFakeResp>(
                  this, METHODID_GET_ORDER_ADDRESS_MODIFY_PREVIEW)))
          .addMethod(
            getModifyOrderAddressMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ModifyBillingAddressWithOrderReq,
                ModifyOrderAddressFakeResp>(
                  this, METHODID_MODIFY_ORDER_ADDRESS)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each call returns at once and delivers its result to the
   * StreamObserver supplied by the caller.
   */
  public static final class AddressInfoStub extends io.grpc.stub.AbstractAsyncStub<AddressInfoStub> {
    /**
     * Private so instances come only from newStub or build.
     */
    private AddressInfoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the stub base when a with-method such as a deadline or an interceptor yields a
     * copy with new call options; the original stub is left unchanged.
     */
    @java.lang.Override
    public AddressInfoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // The copy shares the channel and carries only the options it is given.
      return new AddressInfoStub(channel, callOptions);
    }

    /**
     * Sends one GetShippingAddressListForCheckoutReq; the observer receives one response and then
     * completion, or an error with the call's status.
     */
    public void getShippingAddressListForCheckout(GetShippingAddressListForCheckoutReq request,
        io.grpc.stub.StreamObserver<GetShippingAddressListForCheckoutFakeResp> responseObserver) {
      // Opens a new ClientCall for each invocation, using this stub's current call options, so
      // options such as deadlines apply per call.
      asyncUnaryCall(
          getChannel().newCall(getGetShippingAddressListForCheckoutMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getAddressListForAddressBook; the result arrives on responseObserver.
     */
    public void getAddressListForAddressBook(GetAddressListForAddressBookReq request,
        io.grpc.stub.StreamObserver<GetAddressListForAddressBookFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetAddressListForAddressBookMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getAddressDetail; the caller's thread is not blocked.
     */
    public void getAddressDetail(GetAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetAddressDetailFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetAddressDetailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async addAddress using the shared addAddress descriptor.
     */
    public void addAddress(AddAddressReq request,
        io.grpc.stub.StreamObserver<AddAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getAddAddressMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async editAddress.
     */
    public void editAddress(EditAddressReq request,
        io.grpc.stub.StreamObserver<EditAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getEditAddressMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getCountryCascadeInfo.
     */
    public void getCountryCascadeInfo(GetCountryCascadeInfoReq request,
        io.grpc.stub.StreamObserver<GetCountryCascadeInfoFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetCountryCascadeInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getBillingAddressDetail.
     */
    public void getBillingAddressDetail(GetBillingAddressDetailReq request,
        io.grpc.stub.StreamObserver<GetBillingAddressDetailFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetBillingAddressDetailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async modifyBillingAddressWithOrder.
     */
    public void modifyBillingAddressWithOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressWithOrderFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getModifyBillingAddressWithOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async modifyBillingAddressOnlyOrder; it sends the same request type as
     * modifyBillingAddressWithOrder but to a different method name.
     */
    public void modifyBillingAddressOnlyOrder(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyBillingAddressOnlyOrderFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getModifyBillingAddressOnlyOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async deleteAddress.
     */
    public void deleteAddress(DeleteAddressReq request,
        io.grpc.stub.StreamObserver<DeleteAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDeleteAddressMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async queryAddress.
     */
    public void queryAddress(QueryAddressReq request,
        io.grpc.stub.StreamObserver<QueryAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getQueryAddressMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getOrderAddressModifyPreview, which takes a GetOrderAddressReq.
     */
    public void getOrderAddressModifyPreview(GetOrderAddressReq request,
        io.grpc.stub.StreamObserver<GetOrderAddressModifyFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetOrderAddressModifyPreviewMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async modifyOrderAddress, again with a ModifyBillingAddressWithOrderReq request.
     */
    public void modifyOrderAddress(ModifyBillingAddressWithOrderReq request,
        io.grpc.stub.StreamObserver<ModifyOrderAddressFakeResp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getModifyOrderAddressMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits for the single response and returns it, or throws the
   * call's failure as a StatusRuntimeException.
   */
  public static final class AddressInfoBlockingStub extends io.grpc.stub.AbstractBlockingStub<AddressInfoBlockingStub> {
    /**
     * Private so instances come only from newBlockingStub or build.
     */
    private AddressInfoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Produces a copy with new call options when a with-method is applied to a blocking stub.
     */
    @java.lang.Override
    public AddressInfoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AddressInfoBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server answers getShippingAddressListForCheckout.
     */
    public GetShippingAddressListForCheckoutFakeResp getShippingAddressListForCheckout(GetShippingAddressListForCheckoutReq request) {
      // blockingUnaryCall starts the call on this stub's channel and options and waits on the
      // calling thread, so it must not run on a thread that the call itself needs to finish.
      return blockingUnaryCall(
          getChannel(), getGetShippingAddressListForCheckoutMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getAddressListForAddressBook.
     */
    public GetAddressListForAddressBookFakeResp getAddressListForAddressBook(GetAddressListForAddressBookReq request) {
      return blockingUnaryCall(
          getChannel(), getGetAddressListForAddressBookMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getAddressDetail.
     */
    public GetAddressDetailFakeResp getAddressDetail(GetAddressDetailReq request) {
      return blockingUnaryCall(
          getChannel(), getGetAddressDetailMethod(), getCallOptions(), request);
    }

    /**
     * Blocking addAddress; a failed call surfaces as an exception, not as a null response.
     */
    public AddAddressFakeResp addAddress(AddAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getAddAddressMethod(), getCallOptions(), request);
    }

    /**
     * Blocking editAddress.
     */
    public EditAddressFakeResp editAddress(EditAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getEditAddressMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getCountryCascadeInfo.
     */
    public GetCountryCascadeInfoFakeResp getCountryCascadeInfo(GetCountryCascadeInfoReq request) {
      return blockingUnaryCall(
          getChannel(), getGetCountryCascadeInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getBillingAddressDetail.
     */
    public GetBillingAddressDetailFakeResp getBillingAddressDetail(GetBillingAddressDetailReq request) {
      return blockingUnaryCall(
          getChannel(), getGetBillingAddressDetailMethod(), getCallOptions(), request);
    }

    /**
     * Blocking modifyBillingAddressWithOrder.
     */
    public ModifyBillingAddressWithOrderFakeResp modifyBillingAddressWithOrder(ModifyBillingAddressWithOrderReq request) {
      return blockingUnaryCall(
          getChannel(), getModifyBillingAddressWithOrderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking modifyBillingAddressOnlyOrder.
     */
    public ModifyBillingAddressOnlyOrderFakeResp modifyBillingAddressOnlyOrder(ModifyBillingAddressWithOrderReq request) {
      return blockingUnaryCall(
          getChannel(), getModifyBillingAddressOnlyOrderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking deleteAddress.
     */
    public DeleteAddressFakeResp deleteAddress(DeleteAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getDeleteAddressMethod(), getCallOptions(), request);
    }

    /**
     * Blocking queryAddress.
     */
    public QueryAddressFakeResp queryAddress(QueryAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getQueryAddressMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getOrderAddressModifyPreview.
     */
    public GetOrderAddressModifyFakeResp getOrderAddressModifyPreview(GetOrderAddressReq request) {
      return blockingUnaryCall(
          getChannel(), getGetOrderAddressModifyPreviewMethod(), getCallOptions(), request);
    }

    /**
     * Blocking modifyOrderAddress.
     */
    public ModifyOrderAddressFakeResp modifyOrderAddress(ModifyBillingAddressWithOrderReq request) {
      return blockingUnaryCall(
          getChannel(), getModifyOrderAddressMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method returns a Guava ListenableFuture that completes with the one
   * response or fails with the call's status.
   */
  public static final class AddressInfoFutureStub extends io.grpc.stub.AbstractFutureStub<AddressInfoFutureStub> {
    /**
     * Private so instances come only from newFutureStub or build.
     */
    private AddressInfoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Produces a copy with new call options for the future stub's with-methods.
     */
    @java.lang.Override
    public AddressInfoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AddressInfoFutureStub(channel, callOptions);
    }

    /**
     * Starts getShippingAddressListForCheckout and returns its pending result.
     */
    public com.google.common.util.concurrent.ListenableFuture<GetShippingAddressListForCheckoutFakeResp> getShippingAddressListForCheckout(
        GetShippingAddressListForCheckoutReq request) {
      // futureUnaryCall sends the request on a new ClientCall and returns without waiting;
      // cancelling the returned future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getGetShippingAddressListForCheckoutMethod(), getCallOptions()), request);
    }

    /**
     * Future-based getAddressListForAddressBook.
     */
    public com.google.common.util.concurrent.ListenableFuture<GetAddressListForAddressBookFakeResp> getAddressListForAddressBook(
        GetAddressListForAddressBookReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetAddressListForAddressBookMethod(), getCallOptions()), request);
    }

    /**
     * Future-based getAddressDetail.
     */
    public com.google.common.util.concurrent.ListenableFuture<GetAddressDetailFakeResp> getAddressDetail(
        GetAddressDetailReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetAddressDetailMethod(), getCallOptions()), request);
    }

    /**
     * Future-based addAddress.
     */
    public com.google.common.util.concurrent.ListenableFuture<AddAddressFakeResp> addAddress(
        AddAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getAddAddressMethod(), getCallOptions()), request);
    }

    /**
     * Future-based editAddress.
     */
    public com.google.common.util.concurrent.ListenableFuture<EditAddressFakeResp> editAddress(
        EditAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getEditAddressMethod(), getCallOptions()), request);
    }

    /**
     * Future-based getCountryCascadeInfo.
     */
    public com.google.common.util.concurrent.ListenableFuture<GetCountryCascadeInfoFakeResp> getCountryCascadeInfo(
        GetCountryCascadeInfoReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetCountryCascadeInfoMethod(), getCallOptions()), request);
    }

    /**
     * Future-based getBillingAddressDetail.
     */
    public com.google.common.util.concurrent.ListenableFuture<GetBillingAddressDetailFakeResp> getBillingAddressDetail(
        GetBillingAddressDetailReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetBillingAddressDetailMethod(), getCallOptions()), request);
    }

    /**
     * Future-based modifyBillingAddressWithOrder.
     */
    public com.google.common.util.concurrent.ListenableFuture<ModifyBillingAddressWithOrderFakeResp> modifyBillingAddressWithOrder(
        ModifyBillingAddressWithOrderReq request) {
      return futureUnaryCall(
          getChannel().newCall(getModifyBillingAddressWithOrderMethod(), getCallOptions()), request);
    }

    /**
     * Future-based modifyBillingAddressOnlyOrder.
     */
    public com.google.common.util.concurrent.ListenableFuture<ModifyBillingAddressOnlyOrderFakeResp> modifyBillingAddressOnlyOrder(
        ModifyBillingAddressWithOrderReq request) {
      return futureUnaryCall(
          getChannel().newCall(getModifyBillingAddressOnlyOrderMethod(), getCallOptions()), request);
    }

    /**
     * Future-based deleteAddress.
     */
    public com.google.common.util.concurrent.ListenableFuture<DeleteAddressFakeResp> deleteAddress(
        DeleteAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getDeleteAddressMethod(), getCallOptions()), request);
    }

    /**
     * Future-based queryAddress.
     */
    public com.google.common.util.concurrent.ListenableFuture<QueryAddressFakeResp> queryAddress(
        QueryAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getQueryAddressMethod(), getCallOptions()), request);
    }

    /**
     * Future-based getOrderAddressModifyPreview.
     */
    public com.google.common.util.concurrent.ListenableFuture<GetOrderAddressModifyFakeResp> getOrderAddressModifyPreview(
        GetOrderAddressReq request) {
      return futureUnaryCall(
          getChannel().newCall(getGetOrderAddressModifyPreviewMethod(), getCallOptions()), request);
    }

    /**
     * Future-based modifyOrderAddress.
     */
    public com.google.common.util.concurrent.ListenableFuture<ModifyOrderAddressFakeResp> modifyOrderAddress(
        ModifyBillingAddressWithOrderReq request) {
      return futureUnaryCall(
          getChannel().newCall(getModifyOrderAddressMethod(), getCallOptions()), request);
    }
  }

  /**
   * Local dispatch ids, used only between bindService and MethodHandlers.invoke and never sent
   * over the wire. Each must be unique and have a case in invoke; they run 0 to 12 in the order
   * methods are added to the service descriptor.
   */
  private static final int METHODID_GET_SHIPPING_ADDRESS_LIST_FOR_CHECKOUT = 0;
  private static final int METHODID_GET_ADDRESS_LIST_FOR_ADDRESS_BOOK = 1;
  private static final int METHODID_GET_ADDRESS_DETAIL = 2;
  private static final int METHODID_ADD_ADDRESS = 3;
  private static final int METHODID_EDIT_ADDRESS = 4;
  private static final int METHODID_GET_COUNTRY_CASCADE_INFO = 5;
  private static final int METHODID_GET_BILLING_ADDRESS_DETAIL = 6;
  private static final int METHODID_MODIFY_BILLING_ADDRESS_WITH_ORDER = 7;
  private static final int METHODID_MODIFY_BILLING_ADDRESS_ONLY_ORDER = 8;
  private static final int METHODID_DELETE_ADDRESS = 9;
  private static final int METHODID_QUERY_ADDRESS = 10;
  private static final int METHODID_GET_ORDER_ADDRESS_MODIFY_PREVIEW = 11;
  /**
   * Highest id, 12, for thirteen methods; an id added beyond it needs its own case in invoke, or
   * the call ends in the AssertionError default.
   */
  private static final int METHODID_MODIFY_ORDER_ADDRESS = 12;

  /**
   * Server-side adapter that turns one registered method id into a call on the service object. It
   * implements all four call shapes of the server call helpers, but bindService wraps every
   * instance in asyncUnaryCall, so only the unary invoke is reached.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service whose overridden methods receive the requests; it is set once per handler.
     */
    private final AddressInfoImplBase serviceImpl;
    /**
     * Selects which service method invoke calls; one of the METHODID constants.
     */
    private final int methodId;

    /**
     * bindService creates one handler per method, each with this same service object and a
     * different id.
     */
    public MethodHandlers(AddressInfoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unchecked casts are needed because Req and Resp are generic here while each service method
     * takes concrete types; the id guarantees the casts match only if bindService paired it with
     * the right descriptor.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Routes by id: for example, METHODID_DELETE_ADDRESS is 9, so a handler built with 9 casts
      // the request to DeleteAddressReq and calls serviceImpl.deleteAddress.
      switch (methodId) {
        // The server has already parsed the request with this method's marshaller, so the cast to
        // GetShippingAddressListForCheckoutReq holds.
        case METHODID_GET_SHIPPING_ADDRESS_LIST_FOR_CHECKOUT:
          serviceImpl.getShippingAddressListForCheckout((GetShippingAddressListForCheckoutReq) request,
              (io.grpc.stub.StreamObserver<GetShippingAddressListForCheckoutFakeResp>) responseObserver);
          break;
        // Id 1 goes to getAddressListForAddressBook.
        case METHODID_GET_ADDRESS_LIST_FOR_ADDRESS_BOOK:
          serviceImpl.getAddressListForAddressBook((GetAddressListForAddressBookReq) request,
              (io.grpc.stub.StreamObserver<GetAddressListForAddressBookFakeResp>) responseObserver);
          break;
        // Id 2 goes to getAddressDetail.
        case METHODID_GET_ADDRESS_DETAIL:
          serviceImpl.getAddressDetail((GetAddressDetailReq) request,
              (io.grpc.stub.StreamObserver<GetAddressDetailFakeResp>) responseObserver);
          break;
        // Id 3 goes to addAddress.
        case METHODID_ADD_ADDRESS:
          serviceImpl.addAddress((AddAddressReq) request,
              (io.grpc.stub.StreamObserver<AddAddressFakeResp>) responseObserver);
          break;
        // Id 4 goes to editAddress.
        case METHODID_EDIT_ADDRESS:
          serviceImpl.editAddress((EditAddressReq) request,
              (io.grpc.stub.StreamObserver<EditAddressFakeResp>) responseObserver);
          break;
        // Id 5 goes to getCountryCascadeInfo.
        case METHODID_GET_COUNTRY_CASCADE_INFO:
          serviceImpl.getCountryCascadeInfo((GetCountryCascadeInfoReq) request,
              (io.grpc.stub.StreamObserver<GetCountryCascadeInfoFakeResp>) responseObserver);
          break;
        // Id 6 goes to getBillingAddressDetail.
        case METHODID_GET_BILLING_ADDRESS_DETAIL:
          serviceImpl.getBillingAddressDetail((GetBillingAddressDetailReq) request,
              (io.grpc.stub.StreamObserver<GetBillingAddressDetailFakeResp>) responseObserver);
          break;
        // Ids 7, 8 and 12 all cast to ModifyBillingAddressWithOrderReq; what tells them apart is
        // the response observer type and the service method called.
        case METHODID_MODIFY_BILLING_ADDRESS_WITH_ORDER:
          serviceImpl.modifyBillingAddressWithOrder((ModifyBillingAddressWithOrderReq) request,
              (io.grpc.stub.StreamObserver<ModifyBillingAddressWithOrderFakeResp>) responseObserver);
          break;
        // Id 8 goes to modifyBillingAddressOnlyOrder.
        case METHODID_MODIFY_BILLING_ADDRESS_ONLY_ORDER:
          serviceImpl.modifyBillingAddressOnlyOrder((ModifyBillingAddressWithOrderReq) request,
              (io.grpc.stub.StreamObserver<ModifyBillingAddressOnlyOrderFakeResp>) responseObserver);
          break;
        // Id 9 goes to deleteAddress.
        case METHODID_DELETE_ADDRESS:
          serviceImpl.deleteAddress((DeleteAddressReq) request,
              (io.grpc.stub.StreamObserver<DeleteAddressFakeResp>) responseObserver);
          break;
        // Id 10 goes to queryAddress.
        case METHODID_QUERY_ADDRESS:
          serviceImpl.queryAddress((QueryAddressReq) request,
              (io.grpc.stub.StreamObserver<QueryAddressFakeResp>) responseObserver);
          break;
        // Id 11 goes to getOrderAddressModifyPreview with a GetOrderAddressReq.
        case METHODID_GET_ORDER_ADDRESS_MODIFY_PREVIEW:
          serviceImpl.getOrderAddressModifyPreview((GetOrderAddressReq) request,
              (io.grpc.stub.StreamObserver<GetOrderAddressModifyFakeResp>) responseObserver);
          break;
        // Id 12 goes to modifyOrderAddress.
        case METHODID_MODIFY_ORDER_ADDRESS:
          serviceImpl.modifyOrderAddress((ModifyBillingAddressWithOrderReq) request,
              (io.grpc.stub.StreamObserver<ModifyOrderAddressFakeResp>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 12, which bindService never assigns.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls; the service defines none, so this
     * switch has no cases.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Every id falls to the default, because no method here streams requests.
      switch (methodId) {
        default:
          // Throws for any id, since bindService registers no streaming handler that could call
          // this.
          throw new AssertionError();
      }
    }
  }

}
